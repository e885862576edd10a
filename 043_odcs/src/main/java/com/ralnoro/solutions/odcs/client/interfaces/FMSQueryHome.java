package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <p>
 * Description: EJB Home Definition
 * </p>
 * <p>
 * FMSQuery component definition Home: FMSQueryHome Object: FMSQuery
 * Description: A component which allows the user to query facts applying
 * elimination rules to the values.
 * </p>
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQueryBeanInterface
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQuery
 */

public interface FMSQueryHome
    extends EJBHome {

  /**
   * JNDI referral name for this home object.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FMSQuery";

  /**
   * Creates an FMSQuery session object.
   * @return FMSQuery
   * @exception javax.ejb.CreateException if a createException occurs
   * @exception java.rmi.RemoteException  if a remoteException occurs
   */
  public FMSQuery create()
      throws CreateException, RemoteException;
}
