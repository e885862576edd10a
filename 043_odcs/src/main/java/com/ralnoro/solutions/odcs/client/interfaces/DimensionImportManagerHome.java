package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** EJB Home interface for the DimensionImportManager bean.
 */
public interface DimensionImportManagerHome extends EJBHome
{
  /**
   * COMP_NAME is the component-scoped name a caller looks up in its own java:comp/env, while
   * JNDI_NAME is the global name the home is bound to. A rename must change both the bindings and
   * these constants.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/DimensionImportManager";
  public static final String JNDI_NAME = "sas/solutions/odcs/DimensionImportManager";

  //==========================//
  //        operations        //
  //==========================//

	/** Creates a new instance of <link>DimensionImportManagerEJB<>
	 *
	 * @return Instance of DimensionImportManagerEJB
	 * @exception CreateException Thrown in the event of an exception while creating
	 * @exception RemoteException Thrown when a system exception occurs
	 */
  public DimensionImportManager create()
      throws CreateException, RemoteException;
}
