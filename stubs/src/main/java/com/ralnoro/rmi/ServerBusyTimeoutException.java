// Stand-in for the platform exception raised when the remote server stays busy too long.
package com.ralnoro.rmi;

public class ServerBusyTimeoutException extends java.rmi.RemoteException {
    public ServerBusyTimeoutException(String message) {
        super(message);
    }
}
