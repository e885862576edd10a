/*
 * Declares fact-table creation and removal, bulk import, fact and fact-set creation, copying,
 * updating and many deletion variants. Deletions fall into two families: int-returning overloads
 * that select facts by slicer, row window, dimension selections, sort offsets or grid crossings,
 * and void overloads that delete given facts, whole sets, ID arrays or lists of requests. Where an
 * options argument is present its type matches the verb. The table methods name a database and
 * table directly instead of a FactSetID.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactRequestDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.soap.Crossing;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface FactManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY =
        "odcs.factManagerHttpService";

	/**
     * Creates the empty fact table for the fact set.
	 */
	void createFactTable(
		String dbName,
		String tableName,
		List columns);

	/**
     * Deletes the fact table for the fact set.
	 */
	void deleteFactTable(
		String dbName,
		String tableName);


	/// BULK imports
	void importFacts(
		FactSetID factSetID,
		String remoteFileName,
		CreateOptions options);	 

	/**
	 * ETL variant takes a service name where importFacts takes a remote file name; both use
	 * CreateOptions.
	 */
	void importFactsETL(
		FactSetID factSetID,
		String serviceName,
		CreateOptions options);


	/**
	 * File-driven delete that returns void, unlike the int-returning selection deletes that
	 * follow.
	 */
	void deleteFacts(
		FactSetID factSetID,
		String remoteFileName,
		DeleteOptions options);

	/**
	 * Takes no selection argument, so the method itself decides which facts qualify; it returns an
	 * int like the slice deletes.
	 */
	int deleteFactsWithNegativeObjectIds(
		FactSetID factSetID	,
		DeleteOptions options);

	/// SLICE of a FACTSET
	int deleteFacts(
		FactSetID factSetID	,
		MemberID[] slicer,
		DeleteOptions options);

	/**
	 * Row-window deletes take startRow alone or startRow with maxRows, all primitive ints, so null
	 * cannot be passed.
	 */
	int deleteFacts(
		FactSetID factSetID	,
		int startRow,
		DeleteOptions options);

	int deleteFacts(
		FactSetID factSetID,
		int startRow,
		int maxRows,
		DeleteOptions options);

	/**
	 * Combines a member-ID slicer with the startRow and maxRows window.
	 */
	int deleteFacts(
		FactSetID factSetID,
		MemberID[] slicer,
		int startRow,
		int maxRows,
		DeleteOptions options);

    int deleteFacts(
        FactSetID factSetID,
        MemberDimensionTypeIdSet[] dimensionSelections,
        DeleteOptions options);

	/**
	 * Differs from the next overload only by boolean versus Integer[] in the fourth position;
	 * since boolean is primitive, a null literal there can only bind to the Integer[] overload.
	 */
	int deleteFacts(FactSetID factSetID,
        MemberDimensionTypeIdSet[] dimensionSelections,
        Integer startRow,
        boolean unused,
        DeleteOptions options);

	int deleteFacts(FactSetID factSetID,
        MemberDimensionTypeIdSet[] dimensionSelections,
        Integer startRow,
        Integer[] sortOffsets,
        DeleteOptions options);

	/**
	 * The only delete overload that takes a VCubeID ahead of the fact set ID.
	 */
	int deleteFacts(VCubeID vcid,
        FactSetID factSetID,
        MemberDimensionTypeIdSet[] dimensionSelections,
        DeleteOptions options);

	int deleteFacts(
        FactSetID factSetID,
        MemberDimensionTypeIdSet[] dimensionSelections,
        Integer startRow,
        Integer[] sortOffsets,
        MDXTuple[] retrieveTuples,
        DeleteOptions options);

	/**
	 * Grid-style delete: a row slicer, column crossings, nullable Integer row and column starts,
	 * selected cell tuples, a DataProtectionQuery, the set of all dimension IDs, row and column
	 * static slicers holding one member per dimension, and excluded member sets per dimension.
	 */
	int deleteFacts(FactSetID factSetID,   
                    MemberDimensionTypeIdSet rowSlicer, 
                    Crossing[] crossings,
                    Integer rowStart,
					Integer colStart,
                    MDXTuple[] selectedCells,
					DataProtectionQuery dataProtectionQuery,
                    Set<DimensionTypeID> allDimensionIDs,
					Map<DimensionTypeID, MemberID> rowStaticSlicer,
					Map<DimensionTypeID, MemberID> colStaticSlicer,
					Map<DimensionTypeID, Set<MemberID>> excludedMemberIDs,
                    DeleteOptions options);

	///////////////CREATING
	FactDTO[] createFacts(
		FactSetID factSetID,
		FactDTO[] theFacts,
		CreateOptions options);

	/**
	 * Single and array forms of fact-set creation each return the DTO shape they were given.
	 */
	FactSetDTO createFactSet(FactSetDTO factSetDTO,
											CreateOptions options);

	FactSetDTO[] createFactSets(FactSetDTO[] factSetDTOs,
											CreateOptions options);

	void copyFacts(
		FactSetID fromFactSetID,
		FactSetID toFactSetID,
		CopyOptions options);    

	/**
	 * Adds a description string to the three-argument copy.
	 */
	void copyFacts(
		FactSetID fromFactSetID,
		FactSetID toFactSetID,
		CopyOptions options,
		String description);


	/////////// UPDATING Fact sets
	FactSetDTO[] updateFactSets(FactSetDTO[] factSetDTOs,
										UpdateOptions options);
	
	void setFact (FactSetID factSetID,
								FactDTO fact,
								UpdateOptions options);


	/**
	 * setFact and setFacts both take UpdateOptions and differ only in one DTO versus an array.
	 */
	void setFacts (FactSetID factSetID,
								FactDTO[] factDTOs,
								UpdateOptions options);    

	//updates old object ids to new object ids in specified factset
	void updateFactObjectIds(
        FactSetID factSetID,    //in factset
        int objectTypeID,       // with object type
		int[] oldObjectIDs,		// the olds
		int[] newObjectIDs);		// the news


	/**
	 * Unlike updateFactObjectIds, which takes old and new object ID arrays, this method takes one
	 * old member ID plus old and new dimension-type ID arrays; neither update takes options.
	 */
	void updateFactMemberIds(FactSetID factSetID,
			int dimensionTypeID, int oldMemberID,
			int []oldDimTypeIDs, int []newDimtypeIDs);


	/////////////// Delete given fact or FACT SET
	void deleteFacts(FactSetID factSetID,
										FactDTO[] factDTOs,
										DeleteOptions options);

	/**
	 * deleteFactSets below has this same parameter list under a different name.
	 */
	void deleteFacts(FactSetID[] factSetIDs,
										DeleteOptions options);

	/**
	 * Takes a List of FactRequestDTO slices with no separate FactSetID argument.
	 */
	void deleteFacts(List<FactRequestDTO> slices,
										DeleteOptions options);    

	/**
	 * deleteFactSet below takes these same arguments under a different name.
	 */
	void deleteFacts(FactSetID factSetID,
										DeleteOptions options);

	void deleteFactSet(FactSetID factSetID,
										 DeleteOptions options);


	void deleteFactSets(FactSetID[] factSetIDs,
										 DeleteOptions options);
}
