/*
 * Local home whose create call hands in-process callers a new MemberManagerLocal, or throws
 * CreateException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MemberManagerLocalHome extends EJBLocalHome
{
  /**
   * Looked up relative to the calling component's java:comp/env naming context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/MemberManagerLocal";
  public static final String JNDI_NAME = "sas/solutions/odcs/MemberManagerLocal";

  /**
   * Create an MemberManagerLocal.
   *
   * @return an MemberManagerLocal
   */
  public MemberManagerLocal create() throws CreateException;
}
