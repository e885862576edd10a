/*
 * Local home that hands out ServerManagerLocal through create(), with names for
 * component-environment and global JNDI lookup.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface ServerManagerLocalHome extends javax.ejb.EJBLocalHome {

  String COMP_NAME = "java:comp/env/ejb/ServerManagerLocal";

  String JNDI_NAME = "sas/solutions/odcs/ServerManagerLocal";

  com.ralnoro.solutions.odcs.client.services.ejb.ServerManagerLocal create() throws javax.ejb.CreateException;

}
