package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home for the FactManagerLocal bean. Callers in the same JVM look it up by COMP_NAME or
 * JNDI_NAME, and create() throws no RemoteException.
 */
public interface FactManagerLocalHome extends EJBLocalHome
{
  /**
   * The component name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/FactManagerLocal";

  /**
   * The JNDI name for the bean
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FactManagerLocal";

  /**
   * Creates a new local FactManagerLocal
   *
   * @return a new FactManagerLocal
   */
  public FactManagerLocal create()
      throws CreateException;
}
