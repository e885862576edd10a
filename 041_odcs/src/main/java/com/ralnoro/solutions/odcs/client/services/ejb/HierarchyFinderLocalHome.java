/*
 * Local home whose create call hands in-process callers a new HierarchyFinderLocal, or throws
 * CreateException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HierarchyFinderLocalHome extends EJBLocalHome
{
  /**
   * Looked up relative to the calling component's java:comp/env naming context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/HierarchyFinderLocal";
  public static final String JNDI_NAME = "sas/solutions/odcs/HierarchyFinderLocal";

  /**
   * Create an HierarchyFinderLocal.
   *
   * @return an HierarchyFinderLocal
   */
  public HierarchyFinderLocal create() throws CreateException;

}
