// Stand-in for the platform's administration side of a connection factory.
package com.ralnoro.services.connection;

public interface ConnectionFactoryAdminInterface
{
    void destroy() throws ConnectionFactoryException;
}
