package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Server manager
 */
public interface ServerManager extends java.rmi.Remote
{
  /**
   * Create a server reference.
   *
   * @param aServer The server to create.
   * @param aSecurityContext The security context for this session.
   * @return The new ServerDTO according to create request.
   */
  public ServerDTO createServer( ServerDTO aServer, 
      SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Add this server to a master server's cluster.
   *
   * @param aServer Provides the master server's portal info.
   */
  public void registerWithMasterServer( ServerDTO aServer )
    throws java.rmi.RemoteException;

  /**
   * Return a server's information.
   *
   * @param ID The ID of the wanted server.
   * @return The server definition/configuration.
   */
  public ServerDTO getServer( ServerID ID )
    throws java.rmi.RemoteException;

}
