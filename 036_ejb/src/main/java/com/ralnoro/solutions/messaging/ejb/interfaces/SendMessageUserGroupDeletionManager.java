/*
 * Remote EJB view through which callers publish deletion messages, with one call for a list of
 * user ids and one for a list of group ids.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ralnoro.solutions.j2ee.messaging.MessagingException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of the facade that publishes user and group deletion messages.
 */
public interface SendMessageUserGroupDeletionManager extends EJBObject {
  public void sendUserMessage(List userIDs) throws MessagingException, RemoteException;
  public void sendGroupMessage(List groupIDs) throws MessagingException, RemoteException;
}
