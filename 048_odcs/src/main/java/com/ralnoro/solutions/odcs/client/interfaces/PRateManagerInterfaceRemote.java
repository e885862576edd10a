/*
 * Declares remote writes on PRate groups, PRate sets and PRates. Create, update and delete exist
 * at every level. Groups can be copied whole, and PRates can be copied from one set to another.
 * PRates can also be imported from, or deleted by, a file path. Every method takes an options
 * object: CreateOptions for creation and import, CopyOptions for copies, UpdateOptions for updates
 * and DeleteOptions for deletions. Nested creation uses a PRateDTO[][] beside the sets, in
 * createPRateSets and createPRateGroup.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

public interface PRateManagerInterfaceRemote {

	public final static String SPRING_SERVICE_KEY = "odcs.prateManagerHttpService";

	public PRateDTO[] createPRates(PRateSetID prateSetId, PRateDTO[] prates, CreateOptions options);

	public PRateSetDTO[] createPRateSets(PRateSetDTO[] prateSets, PRateDTO[][] prates, CreateOptions options);

	public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] prateGroups, CreateOptions options);

	/**
	 * Creates a group together with its sets and their PRates in a single call.
	 */
	public PRateGroupDTO createPRateGroup(
			PRateGroupDTO prateGroup,
			PRateSetDTO[] prateSets,
			PRateDTO[][] prates,
			CreateOptions options);

	/**
	 * Returns the resulting group DTO, unlike copyPRates, which returns nothing.
	 */
	public PRateGroupDTO copyPRateGroup(
			PRateGroupID sourceGroupId,
			PRateGroupDTO targetGroup, 
			CopyOptions options);

	public void copyPRates(PRateSetID sourcePRateSetId, PRateSetID targetPRateSetId, CopyOptions options);

	public void updatePRates(PRateSetID prateSetId, PRateDTO[] prates, UpdateOptions options);

	public PRateSetDTO[] updatePRateSets(PRateSetDTO[] prateSets, UpdateOptions options);

	public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] prateGroups, UpdateOptions options);

	/**
	 * deletePRates has four overloads that pick PRates by DTO array, by a from member, by a from
	 * member plus to members, or by a file path.
	 */
	public void deletePRates(PRateSetID prateSetId, PRateDTO[] prates, DeleteOptions options);

	public void deletePRates(PRateSetID prateSetId, MemberID fromMemberId, DeleteOptions options);

	public void deletePRates(PRateSetID prateSetId, MemberID fromMemberId, MemberID[] toMemberId, DeleteOptions options);
	
	public void deletePRateSets(PRateSetID[] prateSetIds, DeleteOptions options);

	public void deletePRateGroup(PRateGroupID prateGroupId, DeleteOptions options);
	
	public void deletePRateGroups(PRateGroupID[] prateGroupIds, DeleteOptions options);
	
	/**
	 * Import is configured through CreateOptions, the same options type the create methods use.
	 */
	public void importPRates(PRateSetID prateSetId, String filePath, CreateOptions options);
	
	public void deletePRates(PRateSetID prateSetId, String filePath, DeleteOptions options);
}
