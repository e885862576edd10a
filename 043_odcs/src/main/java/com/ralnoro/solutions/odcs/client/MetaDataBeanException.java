/*
 * Exception type for the metadata bean layer; each constructor hands its message and/or cause
 * unchanged to ODCSException.
 */
package com.ralnoro.solutions.odcs.client;

public class MetaDataBeanException extends ODCSException {
    public MetaDataBeanException() {

    }

    public MetaDataBeanException(String msg) {
        super(msg);
    }

    public MetaDataBeanException(String msg, Throwable throwable) {
        super(msg,throwable);
    }

    public MetaDataBeanException(Throwable throwable) {
        super(throwable);
    }
}
