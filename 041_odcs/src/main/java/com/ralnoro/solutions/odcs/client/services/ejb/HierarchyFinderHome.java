package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home. create() can fail with CreateException from the container or with RemoteException
 * from the transport, so callers must handle both.
 */
public interface HierarchyFinderHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/HierarchyFinder";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/HierarchyFinder";

  /**
   * Create an HierarchyFinder.
   *
   * @return an HierarchyFinder
   */
  public HierarchyFinder create() throws CreateException, RemoteException;
}
