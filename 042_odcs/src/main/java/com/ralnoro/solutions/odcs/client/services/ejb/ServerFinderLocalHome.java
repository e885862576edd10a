/*
 * Local home that hands out ServerFinderLocal through create(), with names for
 * component-environment and global JNDI lookup.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface ServerFinderLocalHome extends javax.ejb.EJBLocalHome {

  String COMP_NAME = "java:comp/env/ejb/ServerFinderLocal";

  String JNDI_NAME = "sas/solutions/odcs/ServerFinderLocal";

  com.ralnoro.solutions.odcs.client.services.ejb.ServerFinderLocal create() throws javax.ejb.CreateException;

}
