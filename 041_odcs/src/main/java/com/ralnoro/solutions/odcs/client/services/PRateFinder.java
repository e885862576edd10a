/*
 * Declares Java RMI lookups for PRate groups, sets and rates, by id list, by code list or
 * unfiltered. Each takes a SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PRateFinder extends Remote
{

	public String[] getPRateGroupCodes( SecurityDTO security )
		throws RemoteException;

	/**
	 * findPRateGroups has three overloads: an id array, a String code array, or only a Locator. A
	 * null first argument to the three-argument form must be cast to choose between the two array
	 * forms.
	 */
	public PRateGroupDTO[] findPRateGroups( PRateGroupID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException;

	public PRateGroupDTO[] findPRateGroups( Locator locator, SecurityDTO security )
		throws RemoteException;

	/**
	 * findPRateSets has the same id-array and code-array split, with the same null ambiguity.
	 */
	public PRateSetDTO[] findPRateSets( PRateSetID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException;
		
	public PRateSetDTO[] getPRateSets( Locator locator, SecurityDTO security )
		throws RemoteException;

	public PRateDTO[] getPRates( PRateSetID pRateSetID, SecurityDTO security )
		throws RemoteException;

	public PRateSetDTO[] findPRateSets( String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;

	public PRateGroupDTO[] findPRateGroups( String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;

	/**
	 * Adds a source MemberID to the PRateSetID-only getPRates above.
	 */
	public PRateDTO[] getPRates( PRateSetID pRateSetID, MemberID sourceMemberID, SecurityDTO security )
		throws RemoteException;

}
