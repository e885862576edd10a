/*
 * Gives each thread its own Boolean flag, which reads FALSE until that thread sets it.
 */
package com.ralnoro.solutions.finance.webapp.util;

public class ProcessAdministratorThreadLocal extends ThreadLocal<Boolean> {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }

}
