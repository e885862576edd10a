package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The Home interface for the Stateless Session Bean FormulaFinder.
 */
public interface FormulaFinderHome extends EJBHome
{
  /**
   * The Component Name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/FormulaFinder";
  /**
   * The JNDI name for this bean.
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FormulaFinder";

  /**
   * Create an FormulaFinder.
   *
   * @return an FormulaFinder
   */
  public FormulaFinder create() throws CreateException, RemoteException;
}
