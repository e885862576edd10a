/*
 * Checked exception that carries a failed data request's message together with the SQLException or
 * other cause beneath it.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A data service request that failed.
 */
public class DataException extends SASSolutionsException {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
