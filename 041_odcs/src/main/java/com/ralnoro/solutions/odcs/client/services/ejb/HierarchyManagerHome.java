package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for HierarchyManager. create() may throw CreateException or RemoteException.
 */
public interface HierarchyManagerHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/HierarchyManager";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/HierarchyManager";

  /**
   * Create an HierarchyManager.
   *
   * @return an HierarchyManager
   */
  public HierarchyManager create() throws CreateException, RemoteException;
}
