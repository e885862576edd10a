/*
 * ODCS exception built on SASSolutionsRuntimeException; each constructor hands its message and/or
 * cause straight to the matching superclass constructor.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.SASSolutionsRuntimeException;

/**
 * Runtime exception for ODCS errors.
 */
public class ODCSRuntimeException extends SASSolutionsRuntimeException{

    public ODCSRuntimeException(){
        super();
    }

    public ODCSRuntimeException(String aMessage){
        super(aMessage);
    }

    public ODCSRuntimeException(Throwable aCause){
        super(aCause);
    }

    /**
     * The argument order is message then cause, the same order used in the superclass call.
     */
    public ODCSRuntimeException(String aMessage, Throwable aCause){
        super(aMessage,aCause);
    }
}
