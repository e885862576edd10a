package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home for FormulaPersistFactsLocal. JNDI_NAME has no "Local" suffix, unlike COMP_NAME and
 * the other local homes. Lookups must use these exact strings.
 */
public interface FormulaPersistFactsLocalHome extends EJBLocalHome
{
  /**
   * The component name
   */
  public static final String COMP_NAME = "java:comp/env/ejb/FormulaPersistFactsLocal";

  /**
   * The JNDI name for the bean
   */
  public static final String JNDI_NAME = "sas/solutions/odcs/FormulaPersistFacts";

  /**
   * Creates a new local FormulaPersistFactsLocal
   *
   * @return a new FormulaPersistFactsLocal
   */
  public FormulaPersistFactsLocal create()
      throws CreateException;
}
