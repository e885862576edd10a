package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home for FormulaManagerLocal. Both names must match the deployment descriptor entries
 * exactly, or the lookup fails with a naming error.
 */
public interface FormulaManagerLocalHome extends EJBLocalHome
{
  /**
   * The component name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/FormulaManagerLocal";

  /**
   * The JNDI name for the bean
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FormulaManagerLocal";

  /**
   * Creates a new local FormulaManagerLocal
   *
   * @return a new FormulaManagerLocal
   */
  public FormulaManagerLocal create()
      throws CreateException;
}
