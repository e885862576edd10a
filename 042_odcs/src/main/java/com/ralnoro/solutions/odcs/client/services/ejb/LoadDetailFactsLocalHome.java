/*
 * Declares the local home that creates LoadDetailFactsLocal beans, with environment and direct
 * lookup names.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface LoadDetailFactsLocalHome
  extends EJBLocalHome
{
  /**
   * Resolved through the calling component's java:comp/env references, unlike JNDI_NAME.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/LoadDetailFactsLocal";
  public static final String JNDI_NAME = "sas/solutions/odcs/LoadDetailFactsLocal";
  
  public abstract LoadDetailFactsLocal create()
    throws CreateException;
}
