package com.ralnoro.solutions.itms.models.data;

public class AdapterNotFoundException extends Exception {
    /**
     * Keeps only the cause of the given exception, not the exception itself; a
     * NullPointerException usually has no cause, so the cause is then null.
     */
    public AdapterNotFoundException(Exception e) {
        super(e.getCause());
    }

}
