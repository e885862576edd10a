/*
 * Local home that hands out StoreDetailFactsLocal through create(), with names for
 * component-environment and global JNDI lookup.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface StoreDetailFactsLocalHome extends javax.ejb.EJBLocalHome {

  String COMP_NAME = "java:comp/env/ejb/StoreDetailFactsLocal";

  String JNDI_NAME = "sas/solutions/odcs/StoreDetailFactsLocal";

  com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFactsLocal create() throws javax.ejb.CreateException;

}
