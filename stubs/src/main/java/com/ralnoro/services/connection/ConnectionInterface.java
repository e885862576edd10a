// Stand-in for the platform's connection to a server object.
package com.ralnoro.services.connection;

public interface ConnectionInterface {
    org.omg.CORBA.Object getObject() throws Exception;

    void close() throws Exception;
}
