// Stand-in for the platform's source of service deployment metadata.
package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;

public interface MetadataSourceInterface {

	String getMetadata() throws ServiceException;

	String getApplicationServiceDeployment() throws ServiceException;
}
