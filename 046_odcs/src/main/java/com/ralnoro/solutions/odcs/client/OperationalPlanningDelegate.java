/*
 * Forwards four planning operations (load and store of detail data, consolidation and distribution
 * of facts) to a remote OperationalPlanningManager service. The service is looked up on first use
 * and cached. Each operation has one overload that takes a SecurityContext and one that passes the
 * context given at construction. Each RemoteException is rethrown as an unchecked
 * ODCSRuntimeException. A static helper groups the fact set IDs of virtual cubes by their server
 * ID.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OperationalPlanningDelegate {

/**
 * Starts null and is set by the first getManager call; every operation reaches the service only
 * through that method.
 */
private OperationalPlanningManager mngr;
/**
 * Context passed by the short overloads; with the no-argument constructor it is null.
 */
private final SecurityContext security;

public OperationalPlanningDelegate() {
	this(null);
}

public OperationalPlanningDelegate(SecurityContext sec) {
	this.security = sec;
}

	/**
	 * Cubes A(s1, [f1,f2]), B(s1, [f3]) and C(s2, [f4]) give {s1: [f1,f2,f3], s2: [f4]}; a null or
	 * empty array gives an empty map. Duplicate IDs are kept, and the map and lists are new on
	 * each call.
	 */
	public static Map getServerIdFactSetMap(final VCubeDTO[] cubes) {
		Map retval = new HashMap();
		if (cubes != null && cubes.length > 0) {
			for (int i = 0; i < cubes.length; i++) {
				final ServerID sid = cubes[i].getServerId();
				// Reuses the list already stored for this server, so IDs from later cubes append
				// to those of earlier ones.
				final List factSets = 
					retval.containsKey(sid)
					? (List)retval.get(sid)
					: new LinkedList();
				Collections.addAll(factSets, cubes[i].getFactSetIDs());
				// Needed when the list was just created; for an existing list it only stores the
				// same reference again.
				retval.put(sid, factSets);
			}
		}
		return retval;
	}

	public void loadDetailData(int detailFactLocationId, DimensionID targetDimensionId, HierarchyID targetHierarchyId, Timestamp targetHierarchyAsOf, Collection loadDataInfo, Map trimSelectorMap) {
		// Delegates to the full overload with the context stored at construction.
		loadDetailData(detailFactLocationId, targetDimensionId, targetHierarchyId, targetHierarchyAsOf, loadDataInfo, trimSelectorMap, this.security);
	}
	
	public void loadDetailData(int detailFactLocationId, DimensionID targetDimensionId, HierarchyID targetHierarchyId, Timestamp targetHierarchyAsOf, Collection loadDataInfo, Map trimSelectorMap, SecurityContext sec) {
			try {
				getManager().loadDetailData(detailFactLocationId, targetDimensionId, targetHierarchyId, targetHierarchyAsOf, loadDataInfo, trimSelectorMap, sec);
			} catch (RemoteException e) {
				// Wrapping lets callers skip declaring RemoteException while the cause stays
				// attached.
				throw new ODCSRuntimeException(e);
			}
	}

	public void storeDetailData(int detailFactLocationId, Map vCubeFactSetIds, int sourceId) {
		// Same pattern as loadDetailData: the stored context is passed to the full overload.
		storeDetailData(detailFactLocationId, vCubeFactSetIds, sourceId, security);
	}
	
	public void storeDetailData( int detailFactLocationId, Map vCubeFactSetIds, int sourceId, SecurityContext sec) {
		try {
			getManager().storeDetailData(detailFactLocationId, vCubeFactSetIds, sourceId, sec);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void consolidateFacts(VCubeID fromVCubeId, VCubeID toVCubeId, FactSetID targetFactSetId, Collection sourceFactSetIds, Selector[] trimSelectors) {
		// Passes the stored context, which may be null.
		consolidateFacts(fromVCubeId, toVCubeId, targetFactSetId, sourceFactSetIds, trimSelectors, this.security);
	}

	public void consolidateFacts(VCubeID fromVCubeId, VCubeID toVCubeId, FactSetID targetFactSetId, Collection sourceFactSetIds, Selector[] trimSelectors, SecurityContext sec) {
		try {
			getManager().consolidateFacts(fromVCubeId, toVCubeId, targetFactSetId, sourceFactSetIds, trimSelectors, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public void distributeFacts(VCubeID sourceVCubeId, List sourceFactSetIds, List targetObjects, DimensionID targetDimId) {
		distributeFacts(sourceVCubeId, sourceFactSetIds, targetObjects, targetDimId, this.security);
	}
	
	/**
	 * The security parameter shadows the field, so the caller's context is used here, not the
	 * stored one.
	 */
	public void distributeFacts(VCubeID sourceVCubeId, List sourceFactSetIds, List targetObjects, DimensionID targetDimId, SecurityContext security) {
		try {
			getManager().distributeFacts(sourceVCubeId, sourceFactSetIds, targetObjects, targetDimId, security);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}
	
	/**
	 * Looks the service up through ServicesUtils on the first call and returns the same cached
	 * instance afterwards.
	 */
	private OperationalPlanningManager getManager() {
		if ( this.mngr == null )
		this.mngr = (OperationalPlanningManager)ServicesUtils.getService(com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager.class);
		return this.mngr;
	}
	
}
