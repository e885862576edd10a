// Stand-in for the stored process service's runnable stored process.
package com.ralnoro.services.storedprocess;

public interface StoredProcess2Interface {
    void setParameterValue(String name, String value) throws Exception;

    Execution2Interface execute(boolean async, Object resultOptions, boolean debug, Object output) throws Exception;

    default void setParameterValues(java.util.Map values) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setParameterValues");
    }

    default void destroy() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold destroy");
    }
}
