/*
 * Looks up server connection records, converts them into client ServerDTOs through ServerMill, and
 * checks which servers are live. Most methods are a single factory call followed by conversion;
 * none of them consults the security context it accepts. getVerifiedServers builds on getServers:
 * it sends a ping work item to each eligible server through the local JMS work item manager. It
 * keeps a server only if a completed response arrives within the configured timeout.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocalHome;
import com.ralnoro.solutions.odcs.data.ServerConnection;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.ServerMill;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.msg.PingRequest;
import com.ralnoro.solutions.odcs.msg.SimpleResponseHandler;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Session Bean implementation class ServerFinderBean
 */
public class ServerFinderBean extends AbstractStatelessSessionBean {

    private static final Logger logger = Logger.getLogger(ServerFinderBean.class);
    
    /**
     * Shared result for null or empty input; being empty, its contents cannot be changed by
     * callers.
     */
    private static ServerID[] EMPTY_ARRAY = new ServerID[0];
    
    public ServerID[] findIdsByVCubeIds(VCubeID[] vids, SecurityContext sec) {
        if (vids == null || vids.length == 0) {
            return EMPTY_ARRAY;
        }
        // The result length follows the cubes found, not the ids given, and each entry takes that
        // cube's server id.
        VCube[] cubes = VCubeFactory.getInstance().findById(Arrays.asList(vids));
        ServerID[] retval = new ServerID[cubes.length];
        for (int i = 0; i < cubes.length; i++) {
            retval[i] = new ServerID(cubes[i].getServerId());
        }
        return retval;
    }

    public ServerDTO[] getServers(SecurityContext sec) {
        ServerConnection[] conn = ServerFactory.getInstance().getServers();
        ServerDTO[] dtos = (ServerDTO[]) ServerMill.getInstance().toDTOs(conn);
        return dtos;
    }

    /**
     * 
     * This method sends a ping request to each non-aliased server and returns
     * those servers that responded (meaning they are listening to JMS requests)
     * 
     * @param sec the security context
     * @return the servers that answered the ping
     */
	public ServerDTO[] getVerifiedServers(SecurityContext sec) {
		ServerDTO[] allServers = getServers(sec);
		List validServers = new ArrayList();
		// Looked up once and reused for every ping.
		JMSWorkItemManagerLocal bean = (JMSWorkItemManagerLocal) getEJBLocalObject(
				"java:comp/env/ejb/JMSWorkItemManagerLocal",
				JMSWorkItemManagerLocalHome.class);
		for (int i=0; i < allServers.length; i++) {
			/* aliased servers are skipped */
			if (!(allServers[i].isAliasedServer())) {
				// A server with no environment properties is logged and skipped without being
				// pinged.
				if (allServers[i].getEnvironmentProperties().size() > 0) { // the server needs a defined environment to be pinged
					try {
						PingRequest request = new PingRequest();
						SimpleResponseHandler handler = new SimpleResponseHandler();
						// The handler's monitor is taken before the request is sent because wait
						// may only be called while holding it; wait releases it while blocking.
						synchronized(handler) {
							bean.invokeWorkItemRequest(
									allServers[i].getID(), request, handler);
							// Waits at most the configured number of seconds, converted to
							// milliseconds in long arithmetic, so a timeout of 5 gives 5000 ms; it
							// can return earlier if the handler is notified.
							handler.wait(ODCSConfig.SERVER_VERIFICATION_TIMEOUT * 1000L);
							WorkItemResponse response = handler.getResponse();
							// A null response, as after a timeout with no answer, drops the server
							// without any log entry.
							if (response != null) {
								if (response.getStatus() == WorkItemResponse.STATUS_COMPLETE) {
									validServers.add(allServers[i]);
								} else {
									logger.warn("SERVER " + allServers[i].toString() + 
											" cannot be verified at this time (the server may be down for maintenance or malfunctioning, see stack trace below for more information)", response.getException());
								}
							}
						}
					} catch (Exception iae) {
						// Any failure, including an interrupted wait, is logged for this server
						// and the loop moves on to the next one.
						logger.warn("SERVER " + allServers[i].toString() + 
								" cannot be verified at this time (the server may be crashed or malfunctioning, see stack trace below for more information)", iae);
					}
				} else {
					logger.warn("SERVER " + allServers[i].toString() + 
							" cannot be verified at this time (the server may be defunct or malfunctioning)");
				}
			}
		}
		// Returns an empty array when no server qualified.
		return (ServerDTO[]) validServers.toArray(new ServerDTO[0]);
	}
    
    public ServerDTO get(ServerID serverId, SecurityContext sec) {
        ServerConnection conn = ServerFactory.getInstance().find(serverId);
        return (ServerDTO) ServerMill.getInstance().toDTO(conn);
    }
    
    public ServerDTO findByCode(String code, SecurityContext sec) {
        ServerConnection conn = ServerFactory.getInstance().findByCode(code);
        return (ServerDTO) ServerMill.getInstance().toDTO(conn);
    }

    public ServerDTO[] findByIds(Collection serverIds, SecurityContext sec) {
        ServerConnection[] conns = ServerFactory.getInstance().findById(
                serverIds);
        return (ServerDTO[]) ServerMill.getInstance().toDTOs(conns);
    }

    public ServerDTO[] get(ServerID[] serverIds, SecurityContext sec) {
        ServerConnection[] conns = ServerFactory.getInstance().get(serverIds);
        return (ServerDTO[]) ServerMill.getInstance().toDTOs(conns);
    }

    public ServerDTO getMasterServer(SecurityContext sec) {
        ServerConnection conn = ServerFactory.getInstance().getMasterServer();
        return (ServerDTO) ServerMill.getInstance().toDTO(conn);
    }
}
