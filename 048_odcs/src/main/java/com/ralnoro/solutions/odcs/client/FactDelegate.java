package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.FactFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.FactManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides methods for interacting with FactSets and their Facts.
 *
 */
public class FactDelegate extends ODCSBaseDelegate {

	/**
	 * Null when built with the no-argument constructor; the overloads without a Locator argument
	 * pass this value through unchanged.
	 */
	private final Locator locator;
	/**
	 * Filled lazily by getFinder on first use and reused after that.
	 */
	private FactFinderInterfaceRemote fndr = null;
	/**
	 * Filled lazily by getMngr on first use and reused after that.
	 */
	private FactManagerInterfaceRemote mngr = null;

	/**
	 * Instantiates a FactDelegate without a Locator.
	 */
	public FactDelegate() {
		this(null);
	}
	
	/**
	 * Instantiates a FactDelegate.
	 * @param loc Locator.
	 */
	public FactDelegate(Locator loc) {
		this.locator = loc;
	}


	// FACT TABLE MANAGEMENT


	public void createFactTable(String dataSource, String tableName, List dimensionIds){
		getMngr().createFactTable(dataSource, tableName, dimensionIds);
	}


	public void deleteFactTable(String dataSource, String tableName){
		getMngr().deleteFactTable(dataSource, tableName);
	}

	/**
	 * Imports fact data into a FactSet from 
	 * a fact table.
	 * @param setId The fact set ID to import facts into.
	 * @param table The db fact table to import facts from.
	 * @param options The import options.
	 */
	public void importFacts(FactSetID setId, String table, CreateOptions options) {
		if(setId == null) throw new IllegalArgumentException("invalid fact set ID");
		if(table == null || table.length() == 0) throw new IllegalArgumentException("invalid table name");
		getMngr().importFacts(setId,table, options);
	}

	public void importFactsETL(FactSetID setId, String table, CreateOptions options) {
		if(setId == null) throw new IllegalArgumentException("invalid fact set ID");
		if(table == null || table.length() == 0) throw new IllegalArgumentException("invalid table name");
		getMngr().importFactsETL(setId,table, options);
	}


	public void deleteFacts(FactSetID setId, String table, DeleteOptions options){
		if(setId == null) throw new IllegalArgumentException("invalid fact set ID");
		if(table == null || table.length() == 0) throw new IllegalArgumentException("invalid table name");
		getMngr().deleteFacts(setId, table, options);
	}



	// READ TO DTOS


	/**
	 * Returns FactSetDTO.
	 * This method returns null if the FactSet is not found; it does not throw an exception.
	 * @param factSetId ID of the FactSet.
	 */
	public FactSetDTO findFactSet(FactSetID factSetId){
		return findFactSet(factSetId, locator);
	}
	
	/**
	 * Returns FactSetDTO.
	 * This method returns null if the FactSet is not found; it does not throw an exception.
	 * @param factSetId ID of the FactSet.
	 * @param loc Locator.
	 */
	public FactSetDTO findFactSet(FactSetID factSetId, Locator loc){
		if(factSetId == null) throw new IllegalArgumentException("invalid fact set ID");
		// Wraps the single ID in a one-element array, so element 0 is null when the set is not
		// found.
		return (findFactSets(new FactSetID[]{factSetId}, loc))[0];
	}

	/**
	 * Returns FactSetDTO.
	 * This method throws a NotFoundRuntimeException if the FactSet is not found.
	 * @param factSetId ID of the FactSet.
	 */
	public FactSetDTO getFactSet(FactSetID factSetId){
		return getFactSet(factSetId, locator);
	}

	/**
	 * Returns FactSetDTO.
	 * This method throws a NotFoundRuntimeException if the FactSet is not found.
	 * @param factSetId ID of the FactSet.
	 * @param loc Locator.
	 */
	public FactSetDTO getFactSet(FactSetID factSetId, Locator loc){
		if(factSetId == null) throw new IllegalArgumentException("invalid fact set ID");
		// findFactSet reports a missing set as null, which is turned into an exception here so
		// callers never see null.
		FactSetDTO dto = findFactSet(factSetId, loc);
		if(dto == null) throw new NotFoundRuntimeException(factSetId.toString());
		return dto;
	}


	/**
	 * Returns FactSet DTOs.
	 * Individual FactSetDTO objects within the returned set that are null will
	 * correspond to fact sets in the input set that were not found.
	 * @param factSetIds IDs of the FactSets.
	 */
	public FactSetDTO[] findFactSets(FactSetID[] factSetIds){
		return findFactSets(factSetIds, locator);
	}

	/**
	 * Returns FactSet DTOs.
	 * Individual FactSetDTO objects within the returned set that are null will
	 * correspond to fact sets in the input set that were not found.
	 * @param factSetIds IDs of the FactSets.
	 * @param loc Locator.
	 */
	public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator loc){
		// The array and every element must be non-null; an empty array is passed on to the finder
		// as is.
		ObjectUtil.affirmNotNull("factSetIds", factSetIds);
		ArrayUtil.affirmNoNulls("factSetIds", factSetIds);
		return getFinder().findFactSets(factSetIds, loc);
	}

	/**
	 * Returns FactSet DTOs.
	 * This method throws a NotFoundRuntimeException if any of the DTOs are not found.
	 * @param factSetIds IDs of the FactSets.
	 */
	public FactSetDTO[] getFactSets(FactSetID[] factSetIds){
		return getFactSets(factSetIds, locator);
	}

	/**
	 * Returns FactSet DTOs.
	 * This method throws a NotFoundRuntimeException if any of the DTOs are not found.
	 * @param factSetIds IDs of the FactSets.
	 * @param loc Locator.
	 */
	public FactSetDTO[] getFactSets(FactSetID[] factSetIds, Locator loc){
		FactSetDTO[] dtos = findFactSets(factSetIds, loc);
		// Only the first missing set is reported; its index lines up with factSetIds because
		// findFactSets returns one entry per input ID.
		int x = ArrayUtil.indexOfNull(dtos);
		if(x >= 0) throw new NotFoundRuntimeException(factSetIds[x].toString());
		return dtos;
	}


	/**
	 * Returns all Fact Set DTOs.
	 */
	public FactSetDTO[] getFactSets(){
		return getFactSets(locator);
	}

	/**
	 * Returns all Fact Set DTOs.
	 * @param loc Locator.
	 */
	public FactSetDTO[] getFactSets(Locator loc){
		return getFinder().getFactSets(loc);
	}



	// PK


	/**
	 * Searches the FactSets for the one that matches the given code.
	 * This method returns null if no FactSet is found; it does not throw an exception.
	 */
	public FactSetDTO findFactSet(String code){
		return findFactSet(code, locator);
	}

	/**
	 * Searches the FactSets for the one that matches the given code.
	 * This method returns null if no FactSet is found; it does not throw an exception.
	 */
	public FactSetDTO findFactSet(String code, Locator loc){
		// A null code is not checked here; it is caught by the no-null check in findFactSets.
		return findFactSets(new String[]{code}, loc)[0];
	}


	/**
	 * Searches the FactSets for the ones that match the given codes.
	 * Individual DTOs within the resulting array will be null if they are not found.
	 */
	public FactSetDTO[] findFactSets(String[] codes){
		return findFactSets(codes, locator);
	}

	/**
	 * Searches the FactSets for the ones that match the given codes.
	 * Individual DTOs within the resulting array will be null if they are not found.
	 */
	public FactSetDTO[] findFactSets(String[] codes, Locator loc){
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findFactSets(codes, loc);
	}



	// CREATE


	public FactSetDTO createFactSet(FactSetDTO set, CreateOptions options){
		FactSetDTO[] dtos = createFactSets(new FactSetDTO[]{set}, options);
		// Guards a null array from the manager; element 0 can itself still be null.
		return dtos == null ? null : dtos[0];
	}

	/*
	 * @param options May be null.
	 */
	public FactSetDTO[] createFactSets(FactSetDTO[] sets, CreateOptions options){
		ObjectUtil.affirmNotNull("sets", sets);
		// Every DTO is validated before anything is sent, so one bad element rejects the whole
		// batch.
		DTO.affirmValid(sets);
		return getMngr().createFactSets(sets, options);
	}


	public FactDTO createFact(FactSetID setId, FactDTO fact, CreateOptions options){
		FactDTO[] dtos = createFacts(setId, new FactDTO[]{fact}, options);
		return dtos == null ? null : dtos[0];
	}


	/**
	 * setId is not checked here, unlike setFacts.
	 */
	public FactDTO[] createFacts(FactSetID setId, FactDTO[] facts, CreateOptions options){
		ObjectUtil.affirmNotNull("facts", facts);
		DTO.affirmValid(facts);
		// The manager's return value is ignored and the input array is returned, so callers get
		// back the same DTO instances they passed in.
		getMngr().createFacts(setId, facts, options);
		return facts;
	}



	// UPDATE FACTS


	public void setFact(FactSetID setId, FactDTO fact, UpdateOptions options){
		setFacts(setId, new FactDTO[]{fact}, options);
	}

	
	public void setFacts(FactSetID setId, FactDTO[] facts, UpdateOptions options){
		// setId, the array and each DTO's validity are checked before the remote call.
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("facts", facts);
		DTO.affirmValid(facts);
		getMngr().setFacts(setId, facts, options);
	}


	/**
	 * Updates the object IDs of the facts specified by factSetId.
	 *
	 * @param factSetId	The fact set to update the facts of. Required.
	 * @param objectTypeId The object type ID.
	 * @param oldObjectIds The old object IDs.
	 * @param newObjectIds The new object IDs.
	 */
	public void updateFactObjectIds(FactSetID factSetId, int objectTypeId, int[] oldObjectIds, int[] newObjectIds) {
		ObjectUtil.affirmNotNull("setId", factSetId);
		getMngr().updateFactObjectIds(factSetId, objectTypeId, oldObjectIds, newObjectIds);
	}


	/**
	 * Updates the member IDs of the facts specified by factSetId.
	 *
	 * @param factSetId	The fact set to update the facts of. Required.
	 * @param objectTypeId The object type ID.
	 * @param objectId The object ID.
	 * @param oldMemberIds The old member IDs.
	 * @param newMemberIds The new member IDs.
	 */
	public void updateFactMemberIds(FactSetID factSetId, int objectTypeId, int objectId, int[] oldMemberIds, int[] newMemberIds) {
		ObjectUtil.affirmNotNull("setId", factSetId);
		getMngr().updateFactMemberIds(factSetId, objectTypeId, objectId,  oldMemberIds, newMemberIds);
	}



	// GET
	

	public FactDTO[] getFacts(FactSetID setId){
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().getFacts(setId);
	}

	public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds){
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().findFacts(setId, mbrIds);
	}

	public FactDTO[] getFacts(FactSetID setId, int objTypeId, int objId){
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().findFacts(setId, objTypeId, objId);
	}

	public FactDTO[] getFacts(FactSetID setId, int objTypeId){
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().findFacts(setId, objTypeId);
	}

	public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId){
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().findFacts(setId, mbrIds, objTypeId, objId);
	}

	/**
	 * Gets facts from the specified factset, filtering against criteria.
	 *
	 * @param setId The fact set owning the facts.
	 * @param mbrDimTypeIdSets The filter on member dimension/type combinations.
	 * @param objectTypeId The filter on object type ID.
	 * @param objectIds The filter on object IDs.
	 * @param tuples The filter on MDX tuples.
	 */
	public FactDTO[] getFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		Integer objectTypeId,
		Integer[] objectIds,
		MDXTuple[] tuples) {
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().findFacts(setId, mbrDimTypeIdSets, objectTypeId, objectIds, tuples);
	}



	// DELETE


	public int deleteFacts(FactSetID setId, int objTypeId, DeleteOptions options){
		// Integer.MIN_VALUE is passed as objId, the same value the member-ID overload below uses
		// for both IDs.
		return deleteFacts(setId, null, objTypeId, Integer.MIN_VALUE, options);
	}

	public int deleteFacts(FactSetID setId, int objTypeId, int objId, DeleteOptions options){
		return deleteFacts(setId, null, objTypeId, objId, options);
	}



	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrIds Optional filter on member IDs.
	 * @param objTypeId The object type ID filter.
	 * @param objId The object ID filter.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberID[] mbrIds,
		int objTypeId,
		int objId,
		DeleteOptions options) {
		// mbrIds may be null, as the shorter overloads above pass it that way.
		ObjectUtil.affirmNotNull("setId", setId);
		return getMngr().deleteFacts(setId, mbrIds, objTypeId, objId, options);
	}


	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrDimTypeIdSets The filter on member dimension/type combinations.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		DeleteOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
		return getMngr().deleteFacts(setId, mbrDimTypeIdSets, options);
	}

	/**
	 * Deletes a virtual cube's facts
	 *
	 * @param vcubeId the virtual cube ID
	 * @param setId The fact set to delete facts from.
	 * @param mbrDimTypeIdSets The filter on member dimension/type combinations.
	 * @param options delete options
	 */
	public int deleteFacts(
		VCubeID vcubeId,
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		DeleteOptions options) {
		ObjectUtil.affirmNotNull("vcubeId", vcubeId);
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
		return getMngr().deleteFacts(vcubeId, setId, mbrDimTypeIdSets, options);
	}
	

	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrDimTypeIdSets The filter on member dimension/type 
	 * 	combinations.
	 * @param objectType The filter on object type.
	 * @param ignoreDriverFormulaFact Whether driver formula facts are ignored.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		Integer objectType,
		boolean ignoreDriverFormulaFact,
		DeleteOptions options) {

		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
		return getMngr().deleteFacts(
			setId, mbrDimTypeIdSets, objectType, ignoreDriverFormulaFact, options);
	}


	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrDimTypeIdSets The filter on member dimension/type 
	 * 	combinations.
	 * @param objectType The type of objects being filtered against.
	 * @param objectIds A list of object IDs to filter against.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		Integer objectType,
		Integer[] objectIds,
		DeleteOptions options) {

		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
		// Unlike the boolean overload above, objectType and objectIds are required here.
		ObjectUtil.affirmNotNull("objectType", objectType);
		ObjectUtil.affirmNotNull("objectIds", objectIds);
		return getMngr().deleteFacts(
			setId, mbrDimTypeIdSets, objectType, objectIds, options);
	}

	
	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrDimTypeIdSets The filter on member dimension/type 
	 * 	combinations.
	 * @param objectType The type of objects being filtered against.
	 * @param objectIds A list of object IDs to filter against.
	 * @param tuples The filter on MDX tuples.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimTypeIdSets,
		Integer objectType,
		Integer[] objectIds,
		MDXTuple[] tuples,
		DeleteOptions options) {

		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
		ObjectUtil.affirmNotNull("objectType", objectType);
		ObjectUtil.affirmNotNull("objectIds", objectIds);
		return getMngr().deleteFacts(
			setId, mbrDimTypeIdSets, objectType, objectIds, tuples, options);
	}

	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param trgMbrDimTypeIdSet The filter on target member dimension/type combinations.
	 * @param xings The list of crossings representing the query.
	 * @param objectTypeId The object type ID filter. Required.
	 * @param objectId The object ID filter. Required.
	 * @param tuples	The MDX tuples to filter by.
	 * @param dpq	Data protection.
	 * @param dimTypesNotOnForm	The dimension/type pairs that are not on the form.
	 * @param dfltWriteMbrMap	The default write member map.
	 * @param dfltReadMbrMap	The default read member map.
	 * @param lhsMapVc	A map of the form dimension/type to set of valid member IDs.
	 * @param options	The delete options.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet trgMbrDimTypeIdSet,
		Crossing[] xings,
		Integer objectTypeId,
		Integer objectId,
		MDXTuple[] tuples,
		DataProtectionQuery dpq,
		Set<DimensionTypeID> dimTypesNotOnForm,
		Map<DimensionTypeID, MemberID> dfltWriteMbrMap,
		Map<DimensionTypeID, MemberID> dfltReadMbrMap,
		Map<DimensionTypeID, Set<MemberID>> lhsMapVc,
		DeleteOptions options) {

		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("trgMbrDimTypeIdSet", trgMbrDimTypeIdSet);
		// Object type and ID are boxed but must still be non-null; the maps, crossings, tuples and
		// dpq are passed on without checks.
		ObjectUtil.affirmNotNull("objectTypeId", objectTypeId);
		ObjectUtil.affirmNotNull("objectId", objectId);
		return getMngr().deleteFacts(
			setId,
			trgMbrDimTypeIdSet,
			xings,
			objectTypeId,
			objectId,
			tuples,
			dpq,
			dimTypesNotOnForm,
			dfltWriteMbrMap,
			dfltReadMbrMap,
			lhsMapVc,
			options);
	}

	
	/**
	 * 
	 * @param setId fact set id
	 * @param mbrIds
	 * @return count
	 */
	public int countFacts(
		FactSetID setId,
		MemberID[] mbrIds) {
			
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().countFacts(setId, mbrIds);
	}
	
	
	/**
	 * Gets the count of facts that match the specified criteria.
	 *
	 * @param setId The fact set to count facts in.
	 * @param mbrDimensionTypeIds The filter on member dimension/type combinations.
	 */
	public int countFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimensionTypeIds) {
		// Passes a null object type and false for ignoreDriverFormulaFact.
		return countFacts(
			setId, mbrDimensionTypeIds, null, false);
	}

	
	/**
	 * Gets the count of facts that match the specified criteria.
	 *
	 * @param setId The fact set to count facts in.
	 * @param mbrDimensionTypeIds The filter on member dimension/type combinations.
	 * @param objectType is @Nullable
	 * @param ignoreDriverFormulaFact Whether driver formula facts are ignored.
	 */
	public int countFacts(
		FactSetID setId,
		MemberDimensionTypeIdSet[] mbrDimensionTypeIds,
		Integer objectType,
		boolean ignoreDriverFormulaFact) {

		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().countFacts(
			setId, mbrDimensionTypeIds, objectType, ignoreDriverFormulaFact);
	}


	/**
	 * Copies facts from the source fact set to the destination
	 * fact set.
	 *
	 * @param srcSetId
	 * @param tgtSetId
	 * @param options
	 * @param requestingUserID
	 */
	public void copyFacts(
		FactSetID srcSetId, 
		FactSetID tgtSetId, 
		CopyOptions options,
		String requestingUserID) {

		ObjectUtil.affirmNotNull("srcSetId", srcSetId);
		ObjectUtil.affirmNotNull("tgtSetId", tgtSetId);
		// The requesting user ID must be non-null; options may be null.
		ObjectUtil.affirmNotNull("requestingUserId", requestingUserID);
		getMngr().copyFacts(srcSetId, tgtSetId, options, requestingUserID);
	}


	public void deleteFact(FactSetID setId, FactDTO fact, DeleteOptions options){
		// Sends a one-element array, so a null fact fails the no-null check in the array overload.
		deleteFacts(setId, new FactDTO[]{fact}, options);
	}


	public void deleteFacts(FactSetID setId, DeleteOptions options){
		ObjectUtil.affirmNotNull("setId", setId);
		getMngr().deleteFacts(setId, options);
	}


	/**
	 * Deletes all facts in the given fact set that have
	 * one or more object ID < 0.
	 *
	 * @param setId The fact set to operate on.
	 */
	public void deleteFactsWithNegativeObjectIds(FactSetID setId, DeleteOptions options){
		ObjectUtil.affirmNotNull("setId", setId);
		getMngr().deleteFactsWithNegativeObjectIds(setId, options);
	}
	
	
	public void deleteFacts(FactSetID setId, FactDTO[] facts, DeleteOptions options){
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("facts", facts);
		ArrayUtil.affirmNoNulls("facts", facts);
		getMngr().deleteFacts(setId, facts, options);
	}

	/**
	 * Deletes facts that match the specified criteria.
	 *
	 * @param setId The fact set to delete facts from.
	 * @param mbrIds The filter on member IDs.
	 */
	public int deleteFacts(
		FactSetID setId,
		MemberID[] mbrIds,
		DeleteOptions options) {
		// Integer.MIN_VALUE is passed for both objTypeId and objId.
		return deleteFacts(setId, mbrIds, Integer.MIN_VALUE, Integer.MIN_VALUE, options);
	}

	

	// FACT SET WRITES


	public FactSetDTO updateFactSet(FactSetDTO set, UpdateOptions options){
		// Takes element 0 of the manager's result directly, with no null check on the returned
		// array.
		return updateFactSets(new FactSetDTO[]{set}, options)[0];
	}

	
	/**
	 * @param options May be null.
	 */
	public FactSetDTO[] updateFactSets(FactSetDTO[] sets, UpdateOptions options){
		ObjectUtil.affirmNotNull("sets", sets);
		ArrayUtil.affirmNoNulls("sets", sets);
		return getMngr().updateFactSets(sets, options);
	}

	
	public void deleteFactSet(FactSetID setId, DeleteOptions options){
		deleteFactSets(new FactSetID[]{setId}, options);
	}
	

	public void deleteFactSets(FactSetID[] setIds, DeleteOptions options){
		ObjectUtil.affirmNotNull("setIds", setIds);
		ArrayUtil.affirmNoNulls("setIds", setIds);
		// An empty array makes no remote call.
		if(setIds.length > 0) {
			getMngr().deleteFactSets(setIds, options);
		}
	}


	/**
	 * Gets the Locator that was used to create this delegate, or null if no locator was provided.
	 */
	public Locator getLocator(){
		return locator;
	}


	private FactManagerInterfaceRemote getMngr() {
		// getBean receives the cached proxy and the service name; the result is stored so later
		// calls reuse it.
		mngr = (FactManagerInterfaceRemote)getBean(mngr, "odcs.factManagerHttpService");
		return mngr;
	}

	private FactFinderInterfaceRemote getFinder() {
		// Same lazy lookup as getMngr, using the finder service name.
		fndr = (FactFinderInterfaceRemote)getBean(fndr, "odcs.factFinderHttpService");
		return fndr;
	}
}
