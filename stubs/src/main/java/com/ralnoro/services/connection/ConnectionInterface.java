// Stand-in for the maker's connection services: an open connection to a server object.
package com.ralnoro.services.connection;

public interface ConnectionInterface {
    org.omg.CORBA.Object getObject();
}
