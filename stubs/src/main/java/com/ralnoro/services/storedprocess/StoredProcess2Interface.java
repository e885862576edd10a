// Stand-in for the stored process service's runnable stored process.
package com.ralnoro.services.storedprocess;

public interface StoredProcess2Interface {
    /** The stored process prompts for parameters before it runs. */
    default boolean hasParameters() throws java.rmi.RemoteException {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold hasParameters");
    }

    void setParameterValue(String name, String value) throws Exception;

    Execution2Interface execute(boolean async, Object resultOptions, boolean debug, Object output) throws Exception;

    default void setParameterValues(java.util.Map values) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setParameterValues");
    }

    default void destroy() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold destroy");
    }
}
