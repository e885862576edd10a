package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ServerFinder;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Provides access to ODCS Servers
 */
public final class ServerDelegate {
	
	private final SecurityContext security;
	/**
	 * Looked up on first use and cached; the check is not synchronized, so concurrent first calls
	 * may each do the lookup.
	 */
	private ServerFinder fndr;
	
	/**
	 * ctor
	 */
	public ServerDelegate() {
		// A delegate built this way passes a null security context to every overload that does not
		// take one.
		this(null);
	}
	
	/**
	 * ctor
	 *
	 * @param sec
	 */
	public ServerDelegate(SecurityContext sec) {
		security = sec;
	}
	
	/**
	 * Get a list of all registered server flags.
	 */
	public ServerDTO[] getServers() {
		return getServers(security);
	}
	
	/**
	 * Get a list of all registered server flags.
	 */
	public ServerDTO[] getServers(SecurityContext sec) {
		try {
			return getFinder().getServers(sec);
		} catch (RemoteException x) {
			// RemoteException is checked; wrapping it lets callers skip a throws clause but loses
			// the checked signal.
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Gets a list of verified ODCS servers.
	 */
	public ServerDTO[] getVerifiedServers() {
		return getVerifiedServers(security);  	
	}
	
	
	/**
	 * Gets a list of verified ODCS servers.
	 */
	public ServerDTO[] getVerifiedServers(SecurityContext sec) {		
		try {
		    return getFinder().getVerifiedServers(sec);
		} catch (RemoteException x) {
		  throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Get a registered server flag by id.
	 */
	public ServerDTO getServer(ServerID serverId) {
		return getServer(serverId, security);
	}
	
	/**
	 * Get a registered server flag by id.
	 */
	public ServerDTO getServer(ServerID serverId, SecurityContext sec) {
		try {
			return getFinder().get(serverId, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Uses the delegate-level security context, which may be null.
	 */
	public ServerDTO findByCode(String code) {
		return findByCode(code, security);
	}
	
	/**
	 * Finds the id of the server for the given vcube id.
	 */
	
	public ServerID findIdByVCubeId(VCubeID id) {
		return findIdByVCubeId(id, security);
	}
	
	/**
	 * Finds the id of the server for the given vcube id.
	 */
	
	public ServerID findIdByVCubeId(VCubeID id, SecurityContext sec) {		
		// Wraps the single id in a one-element array and returns element 0, so a null result for
		// that id comes back as null.
		return findIdsByVCubeIds(new VCubeID[]{id}, sec)[0];
	}
	
	public ServerID[] findIdsByVCubeIds(VCubeID[] ids) {
		return findIdsByVCubeIds(ids, security);
	}
	
	public ServerID[] findIdsByVCubeIds(VCubeID[] ids, SecurityContext sec) {
		try {
		    // The finder's answer is passed through unchanged, with no check for nulls or length.
		    return getFinder().findIdsByVCubeIds(ids, sec);
		} catch (RemoteException e) {
		  throw new ODCSRuntimeException(e);
		}		
	}
	
	/**
	 * Get a registered server flag by code.
	 */
	public ServerDTO findByCode(String code, SecurityContext sec) {
		try {
			return getFinder().findByCode(code, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Get registered server flags by their ids.
	 */
	public ServerDTO[] findByIds(Collection hasIds) {
		// The raw Collection is handed to the finder unchecked; what its elements must be is set
		// by the finder.
		return findByIds(hasIds, security);
	}
	
	/**
	 * Get registered server flags by their ids.
	 */
	public ServerDTO[] findByIds(Collection hasIds, SecurityContext sec) {	
		try {
			return getFinder().findByIds(hasIds, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
		
	/**
	 * Get registered server flags by their ids.
	 */
	public ServerDTO[] getServers(ServerID[] serverIds) {
		return getServers(serverIds, security);
	}
	
	/**
	 * Get registered server flags by their ids.
	 */
	public ServerDTO[] getServers(ServerID[] serverIds, SecurityContext sec) {
		try {
			return getFinder().get(serverIds, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/** Gets the SecurityContext for this delegate */	
	public SecurityContext getSecurityContext() {
		// Null when the no-argument constructor was used.
		return security;
	}
	
	private ServerFinder getFinder() {
		if (fndr == null) {
			// The cast relies on ServicesUtils returning an instance of the requested interface.
			fndr = (ServerFinder)ServicesUtils.getService(ServerFinder.class);
		}
		return fndr;
	}	
}
