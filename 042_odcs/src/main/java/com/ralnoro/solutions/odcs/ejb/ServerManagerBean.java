/*
 * Creates, registers and looks up server records through ServerFactory; only createServer checks
 * for the master server first and takes a security context.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.data.ServerConnection;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.ServerMill;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Session Bean implementation class ServerManagerBean
 */
public class ServerManagerBean extends AbstractStatelessSessionBean {

    public ServerDTO createServer(ServerDTO serverInfo, SecurityContext sec) {
    	// The master check runs before the DTO is converted, so a refused call creates no record.
    	throwIfNotMaster();
    	ServerConnection s = (ServerConnection) ServerMill.getInstance().toEntity(serverInfo);
    	ServerFactory.getInstance().create(s);
        // The id assigned by create is copied onto the caller's DTO, and that same object is
        // returned.
        serverInfo.setID(new ServerID(s.getServerId()));
        return serverInfo;
    }

    /**
     * 
     * Registers a new slave server with the master server so that its
     * record is stored in the database.
     * 
     * @param serverInfo the server to register
     */
    public void registerWithMasterServer(ServerDTO serverInfo) {
        ServerFactory.getInstance().registerWithMasterServer(serverInfo);
    }
    
    /**
     * Returns the ServerDTO for the specified ServerID.
     * 
     * @param sid the id of the server to look up
     * @return the server
     */
    public ServerDTO getServer(ServerID sid) {
        return ServerFactory.getInstance().getServer(sid);
    }
}
