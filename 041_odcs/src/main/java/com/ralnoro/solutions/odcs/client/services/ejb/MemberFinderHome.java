package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for MemberFinder. create() may throw CreateException or RemoteException.
 */
public interface MemberFinderHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/MemberFinder";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/MemberFinder";

  /**
   * Create an MemberFinder.
   *
   * @return an MemberFinder
   */
  public MemberFinder create() throws CreateException, RemoteException;
}
