// Stand-in for the platform RMI utilities: the address of this machine.
package com.ralnoro.rmi;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class RMIUtil {
    public static InetAddress getInetAddress() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }
}
