/*
 * Local home used by components in the same container to get a MetadataETLStatusManagerLocal
 * through create, found under the component name or global name below.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home interface for Enterprise Bean: MetadataETLStatus */
public interface MetadataETLStatusManagerLocalHome extends EJBLocalHome
{
  public String COMP_NAME = "java:comp/env/ejb/MetadataETLStatusManagerLocal";
  public String JNDI_NAME = "sas/solutions/odcs/MetadataETLStatusManagerLocal";

  public MetadataETLStatusManagerLocal create()
          throws CreateException;
}
