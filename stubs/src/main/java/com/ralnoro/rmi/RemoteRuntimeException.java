// Stand-in for the platform's unchecked remote failure.
package com.ralnoro.rmi;

public class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(String message) {
        super(message);
    }
}
