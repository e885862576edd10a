package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Title:        ODCSAdminHome Interface
 * Description:  Interface for ODCS Admin
 * @ejb.home extends="javax.ejb.EJBHome"
 * generate="remote"
 */

public interface ODCSAdminHome extends EJBHome {
	/**
	 * Global lookup name of the remote admin home; clients must use this exact string.
	 */
	public static final String JNDI_NAME = "sas/solutions/odcs/ODCSAdmin";
	/**
	 * Component environment reference name for the same bean.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ODCSAdmin";

/**
 * @method create
 * @return a <code>ODCSAdmin</code>
 * @throws CreateException, RemoteException
 */
public ODCSAdmin create()
  throws CreateException, RemoteException;

}
