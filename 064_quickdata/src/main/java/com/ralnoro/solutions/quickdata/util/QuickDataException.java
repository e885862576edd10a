/*
 * Wraps any Throwable cause, such as JDBCUtility's IOExceptions, as a SolutionsException.
 */
package com.ralnoro.solutions.quickdata.util;

import com.ralnoro.solutions.util.SolutionsException;

public class QuickDataException extends SolutionsException {
    
    public QuickDataException(Throwable t) {
        super(t);
    }
    
}
