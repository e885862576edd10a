package com.ralnoro.solutions.itms.models.data;

public class AdapterNotFoundException extends Exception {
    /**
     * Keeps the given exception itself as the cause, so its message and stack
     * trace are preserved.
     */
    public AdapterNotFoundException(Exception e) {
        super(e);
    }

    public AdapterNotFoundException(String message) {
        super(message);
    }

}
