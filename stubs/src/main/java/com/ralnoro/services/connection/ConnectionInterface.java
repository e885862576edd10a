// Stand-in for the platform's connection to a platform server.
package com.ralnoro.services.connection;

import com.ralnoro.services.ServiceException;

public interface ConnectionInterface
{
    org.omg.CORBA.Object getObject() throws ServiceException;

    void close() throws ServiceException;
}
