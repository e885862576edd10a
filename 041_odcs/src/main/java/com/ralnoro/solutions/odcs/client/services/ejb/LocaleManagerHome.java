package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for LocaleManager. create() may throw CreateException or RemoteException.
 */
public interface LocaleManagerHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/LocaleManager";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/LocaleManager";

  /**
   * Create an LocaleManager.
   *
   * @return an LocaleManager
   */
  public LocaleManager create() throws CreateException, RemoteException;
}
