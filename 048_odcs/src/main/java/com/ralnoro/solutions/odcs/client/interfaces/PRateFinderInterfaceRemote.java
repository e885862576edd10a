/*
 * Declares remote lookups for PRate groups, PRate sets and the PRates inside a set. Each is
 * reached by id arrays or code arrays, or fetched as a whole. Every lookup takes a Locator except
 * getPRateGroupCodes and the two getPRates overloads. Groups and sets each have paired get and
 * find methods with matching parameters.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

public interface PRateFinderInterfaceRemote {

	public final static String SPRING_SERVICE_KEY = "odcs.prateFinderHttpService";

	/**
	 * Returns group codes as plain strings rather than DTOs.
	 */
	public String[] getPRateGroupCodes();

	public PRateGroupDTO getPRateGroup(PRateGroupID prateGroupId, Locator locator);

	public PRateGroupDTO[] getPRateGroups(PRateGroupID[] prateGroupIds, Locator locator);

	public PRateGroupDTO[] findPRateGroups(PRateGroupID[] prateGroupIds, Locator locator);

	public PRateGroupDTO[] findPRateGroups(Locator locator);
	
	public PRateSetDTO[] findPRateSets(PRateSetID[] prateSetIds, Locator locator);
	
	public PRateSetDTO[] getPRateSets(Locator locator);

	public PRateSetDTO[] getPRateSets(PRateSetID[] prateSetIds, Locator locator);

	/**
	 * Takes only the set id; the overload at the end also takes a MemberID.
	 */
	public PRateDTO[] getPRates(PRateSetID prateSetId);

	/**
	 * Code-based counterparts of the id-based findPRateSets and findPRateGroups.
	 */
	public PRateSetDTO[] findPRateSets(String[] prateSetCodes, Locator locator);

	public PRateGroupDTO[] findPRateGroups(String[] prateGroupCodes, Locator locator);

	/**
	 * Returns an empty array if prateSet or member is null or empty - 
	 * includes virtual currencies if member is a formula.
	 */
	public PRateDTO[] getPRates(PRateSetID prateSetId, MemberID memberId);

 }
