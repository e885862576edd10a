/*
 * Local home whose create call hands in-process callers a new MemberFinderLocal, or throws
 * CreateException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MemberFinderLocalHome extends EJBLocalHome
{
  /**
   * Looked up relative to the calling component's java:comp/env context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/MemberFinderLocal";
  public static final String JNDI_NAME = "sas/solutions/odcs/MemberFinderLocal";

  /**
   * Create an MemberFinderLocal.
   *
   * @return an MemberFinderLocal
   */
  public MemberFinderLocal create() throws CreateException;
}
