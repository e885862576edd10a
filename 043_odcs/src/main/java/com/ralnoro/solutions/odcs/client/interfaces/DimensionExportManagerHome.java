/*
 * Home through which clients look up the export bean and obtain remote references to it.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** EJB Home interface for the DimensionExportManager bean.
 */
public interface DimensionExportManagerHome extends EJBHome
{
  /**
   * Clients look up the home under this JNDI name before calling create.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/DimensionExportManager";

  /**
   * Each call gives a remote reference on which export can then be invoked.
   */
  public DimensionExportManager create()
      throws CreateException, RemoteException;
}
