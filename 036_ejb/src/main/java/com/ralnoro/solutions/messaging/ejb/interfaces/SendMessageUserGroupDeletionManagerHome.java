/*
 * Remote home that creates the deletion facade. COMP_NAME is its reference in the component's
 * java:comp/env naming context, and JNDI_NAME is its global binding.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the facade that publishes user and group deletion messages.
 */
public interface SendMessageUserGroupDeletionManagerHome extends EJBHome {
  public static final String COMP_NAME = "java:comp/env/ejb/SendMessageUserGroupDeletionManager";
  public static final String JNDI_NAME = "ejb/sas/solutions/messaging/SendMessageUserGroupDeletionManager";
  public SendMessageUserGroupDeletionManager create() throws CreateException, RemoteException;
}
