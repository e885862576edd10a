/*
 * Remote lookups over fact sets and facts, each taking a SecurityDTO. Fact sets are found by name,
 * by id or listed whole with a Locator. Facts are fetched per FactSetID, either all at once,
 * filtered by MemberIDs, limited by a range or size, or counted. countFacts takes the same
 * MemberID filter as findFacts.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface FactFinder extends EJBObject {    
    public FactSetDTO[] findFactSets(String names[], Locator locator,SecurityDTO security) throws RemoteException;	
	/**
	 * This overload and the String[] one differ only in the array type, so a literal null needs a
	 * cast.
	 */
	public FactSetDTO[] findFactSets(FactSetID idArray[], Locator locator, SecurityDTO security) throws RemoteException;
	public FactSetDTO[] getFactSets(Locator locator, SecurityDTO security) throws RemoteException;
	public FactDTO[] getFacts(FactSetID id, SecurityDTO security)throws RemoteException;
	public FactDTO[] findFacts(FactSetID factID, MemberID[] idArray, SecurityDTO security)throws RemoteException;
	/**
	 * The range overloads take int bounds or a single rangeSize, so results can be fetched in
	 * pieces instead of all at once as getFacts does.
	 */
	public FactDTO[] findFacts(FactSetID id, int rangeStart, int rangeEnd, SecurityDTO security)throws RemoteException;
	public FactDTO[] findFacts(FactSetID factID, MemberID[] idArray, int rangeStart, int rangeEnd, SecurityDTO security)throws RemoteException;
	public FactDTO[] findFacts(FactSetID id, int rangeSize, SecurityDTO security)throws RemoteException;
	/**
	 * Returns only a count for the same FactSetID and MemberID filter that findFacts takes,
	 * without transferring any FactDTOs.
	 */
	public int countFacts(FactSetID id, MemberID[] idArray, SecurityDTO security)throws RemoteException;
	
}
