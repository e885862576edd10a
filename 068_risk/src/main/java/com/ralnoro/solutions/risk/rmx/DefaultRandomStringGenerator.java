/*
 * Implements RandomStringGenerator by delegating each request to the shared SubmitUtils helper.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.solutions.risk.util.SubmitUtils;

public class DefaultRandomStringGenerator implements RandomStringGenerator {

    public String randomString(int len) {
        // Passes len unchanged, so SubmitUtils alone decides how zero or negative lengths behave.
        return SubmitUtils.randomString(len);
    }
}
