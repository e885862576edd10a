// Stand-in for the platform's software component metadata bean: the components deployed with it.
package com.ralnoro.framework.services.metadata;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;

public class OMRSoftwareComponent extends Metadata {

	private final List deployedComponents = new ArrayList();

	public OMRSoftwareComponent() throws RemoteException {
	}

	public OMRSoftwareComponent(Object repositoryObject) throws RemoteException {
		super(repositoryObject);
	}

	public List getDeployedComponents() throws RemoteException, ServiceException {
		return deployedComponents;
	}
}
