package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** EJB Home interface for the DimensionTypeImportManager bean. 
*/
public interface DimensionTypeImportManagerHome extends EJBHome {
  /**
   * Lookup inside a component's own environment goes through COMP_NAME, and JNDI_NAME is the
   * global binding. Changing either string here breaks every lookup that still uses the old name.
   */
  public static final String COMP_NAME = 
    "java:comp/env/ejb/DimensionTypeImportManager";
  public static final String JNDI_NAME = 
    "sas/solutions/odcs/DimensionTypeImportManager";

  //==========================//
  //        operations        //
  //==========================//

  /** Creates a new instance of <link>DimensionTypeImportManagerEJB<>

      @return Instance of DimensionTypeImportManagerEJB

      @exception CreateException Thrown in the event of an exception
      while creating

      @exception RemoteException Thrown when a system exception occurs
   */
  public DimensionTypeImportManager create()
    throws CreateException, RemoteException;
}
