package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Home interface for the Stateless Session Bean FormulaManager.
 */
public interface FormulaManagerHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/FormulaManager";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FormulaManager";

  /**
   * Create an FormulaManager.
   *
   * @return an FormulaManager
   */
  public FormulaManager create() throws CreateException, RemoteException;
}
