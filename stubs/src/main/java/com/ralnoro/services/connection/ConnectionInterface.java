// Stand-in for the platform's connection to a server object.
package com.ralnoro.services.connection;

import com.ralnoro.services.ServiceException;

public interface ConnectionInterface {
    org.omg.CORBA.Object getObject();

    void close();
}
