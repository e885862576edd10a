package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local access to searching for PRateGroups, PRateSets and PRates.
 */
public interface PRateFinderLocal extends EJBLocalObject {
	/**
	 * Get the PRateGroup Codes.
	 */
	public java.lang.String[] getPRateGroupCodes(
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Find the PRateGroups.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			com.ralnoro.solutions.odcs.client.model.PRateGroupID[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Find the PRateGroups.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Find the PRateSets.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(
			com.ralnoro.solutions.odcs.client.model.PRateSetID[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Get the PRateSets.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Get the PRates of a set.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(
			com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetId,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Find the PRateSets by code.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(
			java.lang.String[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Find the PRateGroups by code.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			java.lang.String[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Get the PRates for a particular member and set.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(
			com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID,
			com.ralnoro.solutions.odcs.client.model.MemberID pMemberID,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

}
