/*
 * Home interface through which remote clients look up the bean under one of the two names below
 * and call create to get a MetadataETLStatusManager.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Home interface for Enterprise Bean: MetadataETLStatus */
public interface MetadataETLStatusManagerHome extends EJBHome
{
  public String COMP_NAME = "java:comp/env/ejb/MetadataETLStatusManager";
  public String JNDI_NAME = "sas/solutions/odcs/MetadataETLStatusManager";

  public MetadataETLStatusManager create()
          throws CreateException, RemoteException;
}
