/*
 * Declares fact counting, fact retrieval and fact-set lookup for fact sets. Facts are selected by
 * a slicer of member IDs, by dimension selections, or by a row window of startRow and maxRows, and
 * the count overloads accept the same slicer and dimension-selection shapes as the find overloads.
 * Fact sets are looked up by ID array, single ID, name array or Locator alone.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;

import java.rmi.Remote;

/**
 * Extends the java.rmi.Remote marker interface, which declares no methods of its own.
 */
public interface FactFinderInterfaceRemote
extends Remote
{
    public static final String SPRING_SERVICE_KEY =
        "odcs.factFinderHttpService";

	int countFacts(
		FactSetID factSetID,
		MemberID[] slicer);

	int countFacts(
		FactSetID factSetID,
		MemberDimensionTypeIdSet[] dimensionSelections);

	/**
	 * Takes startRow as a boxed Integer, so null is an accepted argument, along with a countAll
	 * flag.
	 */
	int countFacts(
		FactSetID factSetID,
		MemberDimensionTypeIdSet[] dimensionSelections,
		Integer startRow,
		boolean countAll);


    FactSetDTO[] findFactSets(FactSetID[] factSetIDs, Locator locator);

    FactSetDTO getFactSet(FactSetID factSetID, Locator locator);

    FactSetDTO[] findFactSets(String [] factSetName,Locator locator);

    FactSetDTO[] getFactSets(Locator locator);

    FactDTO[] getFacts(FactSetID factSetID);

	FactDTO[] findFacts(
		FactSetID factSetID,
		MemberID[] slicer);

	/**
	 * Two overloads take (FactSetID, int) and (FactSetID, int, int): a lone int is maxRows, and a
	 * pair is startRow then maxRows.
	 */
	FactDTO[] findFacts(
		FactSetID factSetID,
		int maxRows);

	FactDTO[] findFacts(
		FactSetID factSetID,
		MemberID[] slicer,
		int startRow,
		int maxRows);

	FactDTO[] findFacts(
		FactSetID factSetID,
		int startRow,
		int maxRows);

	/**
	 * The most general find: dimension selections, a nullable Integer start row, Integer sort
	 * offsets and MDX tuples to retrieve; unlike the other paged overloads it takes no maxRows.
	 */
	FactDTO[] findFacts(
		FactSetID factSetID,
		MemberDimensionTypeIdSet[] dimensionSelections,
		Integer startRow,
		Integer[] sortOffsets,
		MDXTuple[] retrieveTuples);
}
