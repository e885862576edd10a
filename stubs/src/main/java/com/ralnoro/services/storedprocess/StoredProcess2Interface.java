// Stand-in for the stored process service's runnable stored process.
package com.ralnoro.services.storedprocess;

public interface StoredProcess2Interface {
    void setParameterValue(String name, String value) throws Exception;

    Execution2Interface execute(boolean async, Object resultOptions, boolean debug, Object output) throws Exception;
}
