package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.framework.services.metadata.OMRSoftwareComponent;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Representation of an OMR view of a SAS Solutions Application.
 */
public class OMRApplication extends OMRSoftwareComponent implements  SolutionsApplicationInterface {

	public OMRApplication() throws RemoteException {
	}

	public OMRApplication(Object key) throws RemoteException {
		super(key);
	}

	/*
	 * Collects the information maps of the deployed directives.
	 */
	public List getDirectives() throws RemoteException, ServiceException {
		// Only deployed components that are directives are kept, and each contributes its
		// information map, not itself.
		List  directives  = new ArrayList ();
		List entities = getDeployedComponents();
		for (Iterator i = entities.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof DirectiveInterface) {
				directives.add(((DirectiveInterface)o).getInformationMap());
			}
		}
		return directives ;
	}

	/**
	 * Get system properties for the services running in a JVM.
	 * @return - system properties for the JVM hsoting the services.
	 */
	public Properties getServicesSystemProperties( ) throws ServiceException, RemoteException {
		Properties properties = null;
		try {
			// A security manager may refuse access; that refusal is rethrown as a
			// ServiceException.
			properties = System.getProperties();
		} catch (SecurityException se) {
			throw new ServiceException(se.getMessage());
		}

		return properties;
	}

}
