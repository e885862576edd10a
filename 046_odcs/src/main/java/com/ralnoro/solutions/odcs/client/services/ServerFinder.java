package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Lookups of OLAP server definitions, filtered by the caller's permissions. Null handling differs
 * by method. getServers returns null when none exist. findByCode returns null when nothing
 * matches. findByIds returns one entry per ID, with null wherever a server was not accessible.
 * get(ServerID, ...) throws IllegalArgumentException for a null id. get(ServerID[], ...) returns
 * servers in ServerID order.
 */
public interface ServerFinder extends Remote {

    /**
     * Retrieves all distinct IDs for given VCubeIDs. 
     * @param vCubeIds VCubeIDs for which ServerIDs are being found.
     * @param sc SecurityContext for Operation.
     * @return all unique servers that have VCubeIds.
     * @throws RemoteException
     */
    public ServerID[] findIdsByVCubeIds(VCubeID[] vCubeIds, SecurityContext sc) throws RemoteException;
    
    /**
     * Retrieves all of the Servers that the Authenticated User has permission to get.
     * @param sc SecurityContext
     * @return all servers.   null if none exists.
     * @throws RemoteException generated if there is a process problem.
     * @throws SecurityException if no permission to get servers.
     * @throws IllegalArgumentException security component of sc is null.
     */
    public ServerDTO[] getServers( SecurityContext sc ) throws RemoteException;
    
    /**
     * Returns array of ServerDTOs that user's RoleDTO
     * nominates as being full-service servers.
     * 
     * @param context security container for the method.
     * @return array of ServerDTOs that contain no null ServerDTOs or Server_ids.
	 * @throws RemoteException
     */
    public ServerDTO[] getVerifiedServers( SecurityContext context) throws RemoteException; 
    
    /**
     * Retrieve a ServerDTO by ID.
     * 
     * @param id ServerID of the Server to retrieve.  May not be null.
     * @param sc Security Context Requires svr_id and any member_id.
     * @return a fully populated ServerDTO.  Returns null if no servers exist.  
     * @throws RemoteException for any failures.
     * @throws SecurityException when user does not have permission to access this Server object or set of Servers.
     * @throws IllegalArgumentException when id is null.
     */
    public ServerDTO get( ServerID id, SecurityContext sc ) throws RemoteException;
    
    /**
     * Locates a ServerDTO that the authenticated User has permission to get.
     * If no Server exist, then this returns null.
     *  
     * @param server code as specified in the ServerID.
     * @param sc Security Context Requires svr_id and any member_id.
     * @return a populated ServerDTO if matched. Null otherwise.
     * @throws RemoteException for any failures.
     * @throws SecurityException when user does not have permission to access this Server object or set of Servers.
     * @throws IllegalArgumentException when vcube_code is null.
     */
    public ServerDTO findByCode( String server, SecurityContext sc ) throws RemoteException;

    /**
     * Retrieves the ServerDTOs as specied in SeverIDs, if the Authenticated User has permission to get.
     * Will return null for serverIDs that are missing, etc.
     * 
     * @param serverIDs array of Locators for vcube_id.
     * @param sc security context.
     * @return array of ServerDTO, one for each Locator in vcubeDTOs.   null entries indicate Server was not accessible or available.
     * @throws RemoteException
     */
    public ServerDTO[] findByIds( Collection serverIDs, SecurityContext sc ) throws RemoteException;

    /**
     * Retrieve servers as specified in servers.  .<br/>
     * Implemented:
     * <ul>
     * <li>Retrieve servers in order of their ServerID</li>
     * </ul>
     * Not Implemented:
     * <ul>
     * <li>Populate fields of server_promotion routing rules.  If provided, these are ignored.</li>
     * <ul>
     * 
     * @param servers ServerIDs.  .<br/>
     * @param sc Security Context and Filters.
     * @return
     * @throws RemoteException
     */
    public ServerDTO[] get( ServerID[] servers, SecurityContext sc) throws RemoteException;

    /**
     * Returns the Master Server.
     * @param sc
     * @return
     */
    public ServerDTO getMasterServer( SecurityContext sc ) throws RemoteException;

}
