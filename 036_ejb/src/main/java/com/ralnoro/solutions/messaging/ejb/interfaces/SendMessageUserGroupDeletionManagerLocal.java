/*
 * Local business view of the bean, declaring user and group message sends that may throw
 * MessagingException.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ralnoro.solutions.j2ee.messaging.MessagingException;

import java.util.List;

import javax.ejb.EJBLocalObject;

public interface SendMessageUserGroupDeletionManagerLocal extends EJBLocalObject {
  public void sendUserMessage(List userIDs) throws MessagingException;
  public void sendGroupMessage(List groupIDs) throws MessagingException;
}
