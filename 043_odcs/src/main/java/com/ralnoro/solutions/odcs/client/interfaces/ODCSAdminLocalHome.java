package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * <p>Title: ODCSAdminLocalHome.java </p>
 *
 * <p>Description: local home interface for ODCSAdminLocal</p>
 *
 * @ejb.home extends="javax.ejb.EJBLocalHome"
 */
public interface ODCSAdminLocalHome extends EJBLocalHome {
	/**
	 * Global lookup name of the local admin home; must match deployment.
	 */
	public static final String JNDI_NAME = "sas/solutions/odcs/ODCSAdminLocal";
	/**
	 * Component environment reference for the local bean.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ODCSAdminLocal";
	
	/**
	 * @method create
	 * @return a <code>ODCSAdminLocal</code>
	 * @throws CreateException
	 */
	public ODCSAdminLocal create()
		throws CreateException;

}
