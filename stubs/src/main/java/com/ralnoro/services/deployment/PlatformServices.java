// Stand-in for the platform's service registry: finds the services deployed in this JVM through the discovery service.
package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;

public final class PlatformServices
{
    private PlatformServices()
    {
    }

    /**
     * @return a deployed service that implements every type of the template
     * @throws ServiceException when none is deployed
     */
    public static Object findService(ServiceTemplate template) throws ServiceException
    {
        try
        {
            return DiscoveryService.defaultInstance().findService(template);
        }
        catch (java.rmi.RemoteException e)
        {
            throw new ServiceException(e, e.getMessage());
        }
    }
}
