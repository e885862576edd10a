/*
 * Declares one local EJB method that stores a Map of detail facts under an int id and an int mode.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface StoreDetailFactsLocal extends javax.ejb.EJBLocalObject {

  public void storeDetailFacts(java.util.Map detailFacts, int id, int mode, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}
