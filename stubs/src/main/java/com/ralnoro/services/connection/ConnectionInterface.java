// Stand-in for the maker's com.ralnoro.services.connection.ConnectionInterface: an open connection and the server object it reaches.
package com.ralnoro.services.connection;

public interface ConnectionInterface
{
    org.omg.CORBA.Object getObject();
}
