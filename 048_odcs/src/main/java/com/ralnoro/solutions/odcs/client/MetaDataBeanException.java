/*
 * Checked exception for failures involving MetaDataBean objects; it sits under ODCSException, so
 * handlers for that base type also catch it.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Exception for errors related to MetaDataBean objects.
 */
public class MetaDataBeanException extends com.ralnoro.solutions.odcs.client.ODCSException {
    public MetaDataBeanException() {
        super();
    }

    public MetaDataBeanException(String msg) {
        super(msg);
    }

    /**
     * Keeps t as the cause, so the underlying failure stays reachable through getCause.
     */
    public MetaDataBeanException(String msg, Throwable t) {
        super(msg, t);
    }

    public MetaDataBeanException(Throwable t) {
        super(t);
    }
}
