/*
 * Local home through which same-JVM clients create the bean.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SendMessageUserGroupDeletionManagerLocalHome extends EJBLocalHome {
  /**
   * Environment-relative lookup name, as opposed to the global JNDI name below.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/SendMessageUserGroupDeletionManagerLocal";
  public static final String JNDI_NAME = "ejb/sas/solutions/messaging/SendMessageUserGroupDeletionManagerLocal";
       public SendMessageUserGroupDeletionManagerLocal create() throws CreateException;
}
