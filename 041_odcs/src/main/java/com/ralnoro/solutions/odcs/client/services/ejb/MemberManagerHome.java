package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for MemberManager. create() may throw CreateException or RemoteException.
 */
public interface MemberManagerHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/MemberManager";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/MemberManager";

  /**
   * Create an MemberManager.
   *
   * @return an MemberManager
   */
  public MemberManager create() throws CreateException, RemoteException;
}
