package com.ralnoro.solutions.finance.webapp.util;

/**
 * INTERNAL API - Used by the test harness.
 * <p/>
 * Holds a per-thread test context flag indicating whether the caller is treated as an administrator or not.
 */
public class TestContextHolder {

    /**
     * Inheritable, so a child thread starts with its parent's flag instead of the default.
     */
    private static class MyThreadLocal extends InheritableThreadLocal<Boolean> {
        /*
         * (non-Javadoc)
         *
         * @see java.lang.ThreadLocal#initialValue()
         */
        @Override
        protected Boolean initialValue() {
            // by default the admin is suppressed
            return Boolean.valueOf(false);
        }
    }

    private static final MyThreadLocal testContext = new MyThreadLocal();

    /**
     * Sets the test context flag, indicating whether we are an administrator or not.
     *
     * @param b
     *            the test context flag.
     */
    public static void setTestContext(Boolean b) {
        // Setting null makes getTestContext return null, not FALSE; unboxing it would throw.
        testContext.set(b);
    }

    /**
     * Gets the test context flag, indicating whether we are an administrator or not.
     *
     * @return the test context flag.
     */
    public static Boolean getTestContext() {
        return testContext.get();
    }

    /**
     * sets the test context flag to "suppress admin" (so we can validate non-admin views)
     */
    public static void clear() {
        // Resets to FALSE rather than removing the value, so the entry stays on the thread.
        setTestContext(Boolean.FALSE);
    }
}
