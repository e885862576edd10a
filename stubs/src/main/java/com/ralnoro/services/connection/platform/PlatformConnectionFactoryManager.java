// Stand-in for the platform's registry of connection factories, one per configuration: a logical server's connection is a local analytics server session (com.ralnoro.iom.LocalWorkspace).
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryAdminInterface;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;

public class PlatformConnectionFactoryManager {
    public static Object getPlatformConnectionFactory(PlatformConnectionFactoryConfiguration configuration) {
        return new PlatformConnectionFactory(configuration);
    }
    public PlatformConnectionFactoryInterface getPlatformFactory(final ConnectionFactoryConfiguration configuration)
            throws com.ralnoro.services.connection.ConnectionFactoryException
    {
        return new PlatformConnectionFactoryInterface()
        {
            /** A session of the configuration's logical server; refused when it names none. */
            public ConnectionInterface getConnection(UserContextInterface user) throws ServiceException
            {
                if (!(configuration instanceof PlatformConnectionFactoryConfiguration)
                        || ((PlatformConnectionFactoryConfiguration) configuration).getLogicalServer() == null)
                {
                    throw new ServiceException("No logical server to connect to: " + configuration);
                }
                return ConnectionFactoryManager.localWorkspaceConnection();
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
