// Stand-in for the analytics server's IOM helper: narrows an object to a connection-point container.
package com.ralnoro.iom.SASIOMDefs;

public final class ConnectionPointContainerHelper {
    private ConnectionPointContainerHelper() {
    }

    public static ConnectionPointContainer narrow(Object object) {
        if (object == null || object instanceof ConnectionPointContainer) {
            return (ConnectionPointContainer) object;
        }
        throw new org.omg.CORBA.BAD_PARAM(object.getClass().getName() + " holds no connection points");
    }
}
