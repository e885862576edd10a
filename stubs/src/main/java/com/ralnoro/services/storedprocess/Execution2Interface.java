// Stand-in for the stored process service's running execution.
package com.ralnoro.services.storedprocess;

public interface Execution2Interface {
    void waitForCompletion() throws Exception;

    Exception[] getExceptions();

    void abort();

    void destroy();
}
