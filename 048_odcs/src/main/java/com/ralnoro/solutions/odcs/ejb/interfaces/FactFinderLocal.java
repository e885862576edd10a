/*
 * Local view of the FactFinder lookups for callers in the same container. It has the same
 * signatures without RemoteException and is created through FactFinderLocalHome.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

public interface FactFinderLocal extends EJBLocalObject {
	
	public FactSetDTO[] findFactSets(String names[], Locator locator, SecurityDTO security) ;

	public FactSetDTO[] findFactSets(FactSetID idArray[], Locator locator, SecurityDTO security); 

	public FactSetDTO[] getFactSets(Locator locator, SecurityDTO security) ;

	public FactDTO[] getFacts(FactSetID id, SecurityDTO security);

	public FactDTO[] findFacts(FactSetID factID, MemberID[] idArray, SecurityDTO security);

	/**
	 * Keep these overloads in step with FactFinder so that local and remote callers have the same
	 * range and filter options.
	 */
	public FactDTO[] findFacts(FactSetID id, int rangeStart, int rangeEnd, SecurityDTO security);

	public FactDTO[] findFacts(FactSetID factID, MemberID[] idArray, int rangeStart, int rangeEnd, SecurityDTO security);

	public FactDTO[] findFacts(FactSetID id, int rangeSize, SecurityDTO security);

	/**
	 * Counts facts for the same FactSetID and MemberID filter used by findFacts.
	 */
	public int countFacts(FactSetID id, MemberID[] idArray, SecurityDTO security);
	
}
