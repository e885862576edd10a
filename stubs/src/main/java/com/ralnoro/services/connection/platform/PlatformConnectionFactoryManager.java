// Stand-in for the platform's registry of connection factories, one per configuration.
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryAdminInterface;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;

public class PlatformConnectionFactoryManager {
    public static Object getPlatformConnectionFactory(PlatformConnectionFactoryConfiguration configuration) {
        return new PlatformConnectionFactory(configuration);
    }
    public PlatformConnectionFactoryInterface getPlatformFactory(ConnectionFactoryConfiguration configuration)
            throws com.ralnoro.services.connection.ConnectionFactoryException
    {
        return new PlatformConnectionFactoryInterface()
        {
            public ConnectionInterface getConnection(UserContextInterface user) throws ServiceException
            {
                throw new ServiceException("No workspace server can be reached in this build");
            }

            public ConnectionFactoryAdminInterface getAdminInterface()
            {
                return new ConnectionFactoryAdminInterface()
                {
                    public void destroy()
                    {
                    }
                };
            }
        };
    }
}
