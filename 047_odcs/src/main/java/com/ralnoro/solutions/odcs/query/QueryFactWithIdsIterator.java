/*
 * Yields QueryFactWithIds: createFact, run by the base constructor, gives the shared result that
 * type, and fillFact adds ids from each compressed fact.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedFactWithIds;

import java.util.Set;

class QueryFactWithIdsIterator extends NonNullQueryFactIterator {

	QueryFactWithIdsIterator(
			QueryCube qcube, 
			int[] queryFactIdxMappings,
			Set<Integer>[] requestedMembers,
			CubeFactInfo factInfo,
			CompressedFactList[] factLists) {
		
		super(qcube,queryFactIdxMappings,requestedMembers,factInfo,factLists);
	}

	protected QueryFact createFact() {
		return new QueryFactWithIds();
	}

	/**
	 * The ids are copied even when the base fill returns false, and the cast needs every listed
	 * fact to be a CompressedFactWithIds.
	 */
	protected boolean fillFact() {
		boolean rv = super.fillFact();
		
		QueryFactWithIds qfact = (QueryFactWithIds) queryCubeFact;
		CompressedFactWithIds cfact = (CompressedFactWithIds) factSetFact;
		
		qfact.setObjectTypeId(cfact.objectTypeId);
		qfact.setObjectId(cfact.objectId);
		qfact.setUserId(cfact.userID);
		qfact.setTimestamp(cfact.timestamp);
		
		return rv;
	}
	
}
