/*
 * Declares the local EJB view for creating a server, registering it with the master server and
 * reading one back by ID.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface ServerManagerLocal extends javax.ejb.EJBLocalObject {

  public com.ralnoro.solutions.odcs.client.model.ServerDTO createServer(com.ralnoro.solutions.odcs.client.model.ServerDTO server, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Unlike createServer, this method and getServer take no SecurityContext.
   */
  public void registerWithMasterServer(com.ralnoro.solutions.odcs.client.model.ServerDTO server);

  public com.ralnoro.solutions.odcs.client.model.ServerDTO getServer(com.ralnoro.solutions.odcs.client.model.ServerID serverID);

}
