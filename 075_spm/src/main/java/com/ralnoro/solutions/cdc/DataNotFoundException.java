/*
 * Extends IOException, so callers that catch IOException also catch a missing row.
 */
package com.ralnoro.solutions.cdc;

import java.io.IOException;

/**
 * No row of a data cache table has the key asked for.
 */
public class DataNotFoundException extends IOException {

    public DataNotFoundException(String message) {
        super(message);
    }
}
