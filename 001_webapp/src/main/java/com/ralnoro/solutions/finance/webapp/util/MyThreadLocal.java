package com.ralnoro.solutions.finance.webapp.util;

/**
 * Thread-local flag whose value starts out as false for each thread.
 */
final class MyThreadLocal extends ThreadLocal<Boolean> {
    /**
     * Each thread sees false until it sets its own value.
     */
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
