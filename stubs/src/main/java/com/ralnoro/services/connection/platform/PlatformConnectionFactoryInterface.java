// Stand-in for the platform's connection factory of a platform server.
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryAdminInterface;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;

public interface PlatformConnectionFactoryInterface
{
    ConnectionInterface getConnection(UserContextInterface user) throws ServiceException;

    ConnectionFactoryAdminInterface getAdminInterface();
}
