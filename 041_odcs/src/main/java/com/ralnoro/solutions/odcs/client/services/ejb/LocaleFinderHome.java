package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for LocaleFinder. create() may throw CreateException or RemoteException.
 */
public interface LocaleFinderHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/LocaleFinder";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/LocaleFinder";

  /**
   * Create an LocaleFinder.
   *
   * @return an LocaleFinder
   */
  public LocaleFinder create() throws CreateException, RemoteException;
}
