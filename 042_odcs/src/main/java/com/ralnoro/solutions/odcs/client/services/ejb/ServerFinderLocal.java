/*
 * Declares the local EJB view for looking up servers: by VCube, by ID, by code, all servers,
 * verified servers or the master server. Each method takes a SecurityContext.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface ServerFinderLocal extends javax.ejb.EJBLocalObject {

  /**
   * Maps VCubeIDs to ServerIDs, returning IDs rather than DTOs.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerID[] findIdsByVCubeIds(com.ralnoro.solutions.odcs.client.model.VCubeID[] vCubeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getServers(com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getVerifiedServers(com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * get is overloaded for one ServerID returning one DTO and for a ServerID array returning an
   * array.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO get(com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.ServerDTO findByCode(String code, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes a raw Collection of ids, so the element type is not fixed by the signature.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] findByIds(java.util.Collection ids, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] get(com.ralnoro.solutions.odcs.client.model.ServerID[] serverIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes no key and returns a single DTO.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO getMasterServer(com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}
