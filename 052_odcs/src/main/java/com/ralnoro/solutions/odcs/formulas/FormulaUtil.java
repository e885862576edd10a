package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class holds methods that support Formulas.
 *
 */

public final class FormulaUtil {
	/** A formula that covers all of its structural scope for all dims */
	public final static int ALL_FORMULA = 0;
	/** A formula that returns an address that is distributive by all dims in the 
	 * calculation scope. */
	public final static int LEAF_DISTRIB = 1;
	/** A formula that returns a leaf address that is not fully distributive and 
	 * depends on constant leaf operands. */
	public final static int LEAF_NON_DISTRIB = 2;
	/** A formula that covers a leaf scope without depending on constant leaf operands. */
	public final static int PRUNABLE_LEAF = 3;
	
	/**
	 * Determines the cover type of a formula from its formula type, distributivity and
	 * dependence on constant elements.
	 * @param formula QueryFormula to check type of.
	 * @return ALL_FORMULA(0), LEAF_DISTRIB(1), LEAF_NON_DISTRIB(2) or PRUNABLE_LEAF(3).
	 */
	public static int getFormulaCoverType(
		QueryFormula formula, VCubeFormula vCubeFormula, int itemIndex, boolean bIgnoreDistribFormulas) 
	{
		if (vCubeFormula.getFormulaType() == FormulaType.LEAF) {
			// Distributivity is a bit per item in a cumulative mask; when bIgnoreDistribFormulas
			// is set, a distributive leaf formula is classed as if not distributive.
			if (Utils.getBit(formula.getCummulativeDistributivity(), itemIndex) && !bIgnoreDistribFormulas)  {
				return LEAF_DISTRIB;								
			}
			else {
				if (!formula.getDependsConstElement()) {
					return PRUNABLE_LEAF;
				} 
				else {
					return LEAF_NON_DISTRIB;
				}
			}
		} 
		else {
			// Every formula type other than LEAF is treated as covering its whole structural
			// scope.
			return ALL_FORMULA;
		}
	}
	
	
	/** 
	 * Copies the FormulaTargets of one dimension to another dimension member.
	 */
	public static final void copy(
			final Integer origDimInternalId,
			final Integer targetDimMemberId,
			final Timestamp asOf,
			final SecurityDTO jsDTO)
	{
		copy(
				Arrays.asList(
						FormulaTargetFactory.getInstance().find(
								origDimInternalId,
								asOf)),
						targetDimMemberId,
						jsDTO);
	}
	
	/** 
	 * Copies the FormulaTargets for a collection of dimension member to another dimension member.
	 */
	public static final void copy(
			final Integer origDimInternalId,
			final Collection origDimMembers,
			final Integer targetDimMemberId,
			final Timestamp asOf,
			final SecurityDTO jsDTO)
	{
		int[] origDimMemberIds = new int[origDimMembers.size()];
		int k = 0;
		for (Iterator iterator = origDimMembers.iterator(); iterator.hasNext();) {
			Member member = (Member) iterator.next();
			origDimMemberIds[k++] = member.getId();
		}
		
		copy(
				FormulaTargetFactory.getInstance().find(
						origDimInternalId, origDimMemberIds, asOf),
				targetDimMemberId,
				jsDTO);
	}

	private static final void copy(
			final List formulaTargets,
			final Integer targetDimMemberId, 
			final SecurityDTO jsDTO)
	{
		// Each copied target keeps its formula id but is moved to the new dimension member, and
		// all are created in one call.
		FormulaTarget[] targetFormulaTargets = new FormulaTarget[formulaTargets.size()];
		int k = 0;
		for (Iterator iterator = formulaTargets.iterator(); iterator.hasNext();) {
			FormulaTarget origFormulaTarget = (FormulaTarget) iterator.next();
			
			targetFormulaTargets[k] = new FormulaTarget(origFormulaTarget);
			targetFormulaTargets[k].setTargetDimInternalId(targetDimMemberId);
			targetFormulaTargets[k].setFormulaId(origFormulaTarget.getFormulaId());
			
			k++;
		}
		
		FormulaTargetFactory.getInstance().create(
				targetDimMemberId.intValue(), targetFormulaTargets, jsDTO);
	}
	
	/**
	 * Removes the given formula.
	 */
	public static final void removeFormula(final int formulaId){
		try {
			// Any failure from removal is rethrown as ODCSEJBException, so callers see a single
			// unchecked type.
			ODCSFormula.getInstance().removeFormula(Integer.toString(formulaId), "ODCS");
		} catch (Exception e) {
			throw new ODCSEJBException(e);
		}
	}
	
	/**
	 * Calculates the set of required dimension types for a particular query
	 * @param queryCube QueryCube to examine.
	 * @return Set of required dimension types.
	 */
	public static final Set getRequiredDimTypes(QueryCube queryCube) {
		Set result = new HashSet();
		int[] dimTypeIds = queryCube.getDimTypeIds();
		for (int i=0; i<queryCube.getDimTypeCount(); i++)
			result.add(new Integer(dimTypeIds[i]));
		return result;
	}
    
	/**
	 * Extracts the cardinalities from the passed-in queryCube.
	 * @param queryCube QueryCube to examine.
	 * @return short[] of cardinalities.
	 */
	public static final short[] getCardinalities(QueryCube queryCube) {
		short[] result = new short[queryCube.getDimTypeCount()];
		// Only the first getDimTypeCount entries are copied, even if the cube's array is longer.
		for (int i=0; i<result.length; i++)
			result[i] = queryCube.getCardinalities()[i];
		return result;
	}
    
	/**
	 * Takes an array of members, and removes any members that do not have data per the hasData
	 * parameter.
	 * @param memberIdxs Array of member indexes.
	 * @param hasData Boolean array of whether each member index points to a smallest member containing data.
	 * @return Array of smallest members that contain data.
	 */
	public static final short[] pruneMembersWithoutData(
			short[] memberIdxs, boolean[] hasData
	) {
		VarShortArray smallestMbrIdxs = new VarShortArray(memberIdxs.length);
		for (int i=0; i<memberIdxs.length; i++) {
			// hasData is indexed by member index, not by position, so it must be as large as the
			// largest member index plus one.
			if (hasData[memberIdxs[i]])
				smallestMbrIdxs.add(memberIdxs[i]);
		}
		return smallestMbrIdxs.toArray();
	}

	/**
	 * Gets targets of formula type for a particular member index in a given tree.
	 * @param mbrIdx Member index to get targets for.
	 * @param targetFormulaType FormulaType.
	 * @param tree CompressedIndexTree for getting members.
	 * @param targets List to add targets to.
	 */
	public static final void getFormulaTypeTargets(
		short mbrIdx, 
		FormulaType targetFormulaType,
		CompressedIndexTree tree,
		VarShortArray targets
	) {
		if (targetFormulaType == FormulaType.ALL) {
			targets.add(mbrIdx);
		}
		else if (targetFormulaType == FormulaType.LEAF) {
			// A leaf target adds only itself; a non-leaf adds its descendants for the true flag
			// passed to descendants.
			if (tree.isLeaf(mbrIdx))
				targets.add(mbrIdx);
			else
				targets.add(tree.descendants(mbrIdx, true));
		}
		else if (targetFormulaType == FormulaType.ROLLUP) {
			targets.add(tree.descendants(mbrIdx, true));
		}
	}
	
	private static final void descendToMember(
		ShortSet surfaceMbrs,
		ShortSet targetMbrs,
		short mbrIdx,
		CompressedIndexTree tree
	) {
		// The member is recorded before the check, so a target member is part of the surface but
		// its children are not visited.
		surfaceMbrs.add(mbrIdx);
		if (targetMbrs.contains(mbrIdx))
			return;
		short[] childIdxs = tree.children(mbrIdx);
		for (int i=0; i<childIdxs.length; i++)
			descendToMember(surfaceMbrs, targetMbrs, childIdxs[i], tree);
	}   
    
	/**
	 * Creates a set of ShortSets, one per dimension type, each holding the members visited
	 * while descending from the tree roots down to the members of the range passed in.
	 * @param range Cube address range to get surface of.
	 * @param dimTypeTrees CompressedIndexTree for each dimension type.
	 * @return Array of ShortSets specifying resulting cube address range, or null if the
	 * range has more dimensions than there are trees.
	 */
	public static final ShortSet[] getRangeSurface(
		CubeAddressRange range, CompressedIndexTree[] dimTypeTrees
	) {
		short[][] rangeMembers = range.toArray();
		// A range with more dimensions than trees has no tree to walk, so null is returned.
		if( rangeMembers.length > dimTypeTrees.length ) {
			return null;
		}

		// Convert range to set
		ShortSet[] targetSets = new ShortSet[rangeMembers.length];
		ShortSet[] surfaceSets = new ShortSet[rangeMembers.length];
		for( int i=0; i<targetSets.length; i++ ) {
			targetSets[i] = new ShortSet(rangeMembers[i]);
			surfaceSets[i] = new ShortSet();
		}
		
		// Descend from the roots to build surface
		for( int i=0; i<targetSets.length; i++ ) {
			// Descent starts at the root children of each tree and stops at each branch once a
			// range member is reached.
			short[] childIdxs = dimTypeTrees[i].children();
			for( int j=0; j<childIdxs.length; j++ ) {
				descendToMember(surfaceSets[i], targetSets[i], childIdxs[j], dimTypeTrees[i]);
			}
		}

		return surfaceSets;
	}
}
