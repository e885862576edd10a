/*
 * Declares lookups of formula targets by target ID, by dimension, or by dimension with one or more
 * members, some of them narrowed by a Collection of FormulaType values. It also covers
 * ignored-formula lookups per virtual cube, formula-cell searches that return an MDShortVector
 * from slice selectors and QueryOptions, and a string-to-string expression lookup. Every lookup
 * except the cell searches and the expression lookup takes a Locator.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface FormulaFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY =
        "odcs.formulaFinderHttpService";

    FormulaTargetDTO[] findFormulaTargets(
        FormulaTargetID[] formulaTargetIDs,
        Locator locator);

    /**
     * Returns a two-dimensional DTO array for an array of dimension IDs; the next overload adds a
     * collection of formula types.
     */
    FormulaTargetDTO[][] findFormulaTargetsByDimension(
        DimensionID[] dimensionIDs,
        Locator locator);
    FormulaTargetDTO[][] findFormulaTargetsByDimension(
        DimensionID[] dimensionIDs,
		Collection<FormulaType> formulaTypes,
        Locator locator);

	/**
	 * The member overloads go from one MemberID, to a MemberID array, to a MemberID array with
	 * formula types.
	 */
	FormulaTargetDTO[] findFormulaTargets(
		DimensionID dimensionID,
		MemberID memberID,
		Locator locator);

	FormulaTargetDTO[] findFormulaTargets(
		DimensionID dimensionID,
		MemberID[] memberIDs,
        Locator locator);

	FormulaTargetDTO[] findFormulaTargets(
		DimensionID dimensionID,
		MemberID[] memberIDs,
		Collection<FormulaType> formulaTypes,
        Locator locator);

	/**
	 * These overloads return raw ArrayList and Map, so elements come back as Object; the Map
	 * overload takes member sets for several cubes in one call.
	 */
	public ArrayList findIgnoredFormulasByVCubeID(VCubeID vCubeID,
												Locator locator);

	public ArrayList findIgnoredFormulasByVCubeID( VCubeID vCubeID,
												Locator locator,
												Set<MemberID> memberIDs);
	public Map findIgnoredFormulasByVCubeID( Map<VCubeID, Set<MemberID>> vCubeIDsToMemberIDs,
												Locator locator);

	 MDShortVector findFormulaCells( VCubeID sourceVCube_ID,Selector[] sliceSelectors,	QueryOptions queryOptions);

     /**
      * Extends the three-argument form with a logging flag and a source definition cell given as
      * an MDShortVector.
      */
     MDShortVector findFormulaCells( VCubeID sourceVCube_ID,Selector[] sliceSelectors,
                        QueryOptions queryOptions, boolean isLoggingActive,MDShortVector sourceDefCell );

	FormulaTargetDTO getFormulaTarget(FormulaTargetID formuylaTargetID,
									   Locator locator );

	/**
	 * getFormulaTargets and findFormulaTargets share this exact parameter list and differ only in
	 * name.
	 */
	FormulaTargetDTO[] getFormulaTargets(
										FormulaTargetID[] formulaTargetIDs,
										Locator locator);

    /**
     * Takes an array of formula target strings and returns an array of expression strings, with no
     * Locator.
     */
    String[] findFormulaExpressions(String[] formulaTargets);
}
