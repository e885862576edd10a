package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for PRateFinder. create() may throw CreateException or RemoteException.
 */
public interface PRateFinderHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/PRateFinder";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/PRateFinder";

  /**
   * Create an PRateFinder.
   *
   * @return an PRateFinder
   */
  public PRateFinder create() throws CreateException, RemoteException;
}
