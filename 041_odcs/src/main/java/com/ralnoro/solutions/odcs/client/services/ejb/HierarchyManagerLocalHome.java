/*
 * Local home whose create call hands in-process callers a new HierarchyManagerLocal, or throws
 * CreateException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HierarchyManagerLocalHome extends EJBLocalHome
{
  /**
   * Looked up relative to the calling component's java:comp/env naming context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/HierarchyManagerLocal";
  public static final String JNDI_NAME = "sas/solutions/odcs/HierarchyManagerLocal";

  /**
   * Create an HierarchyManagerLocal.
   *
   * @return an HierarchyManagerLocal
   */
  public HierarchyManagerLocal create() throws CreateException;
}
