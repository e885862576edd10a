// Stand-in for the platform base of remote (RMI) object interfaces.
package com.ralnoro.rmi;

public interface RMIBaseInterface extends java.rmi.Remote {
}
