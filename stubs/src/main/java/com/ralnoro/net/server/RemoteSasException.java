// Stand-in for the platform exception raised when a remote server call fails.
package com.ralnoro.net.server;

public class RemoteSasException extends Exception {
    public RemoteSasException(String message) {
        super(message);
    }
}
