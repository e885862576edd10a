package com.ralnoro.solutions.risk.rmx;

/**
 * interface used to generate random strings
 */
public interface RandomStringGenerator {

    /**
     * generate random string
     * @param size of result
     * @return result
     */
    public String randomString(int size);
}
