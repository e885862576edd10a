/*
 * Holds a multidimensional array of doubles (MDVector) with one coordinate per Axis, and maps fact
 * records, which carry one member index per axis, onto positions in that array through each axis's
 * lookups. Writes go through writeIfRelevant: it checks exclusions and relevance, which fills the
 * shared tempCoord buffer, then applies a SET, ADD, SUBTRACT, MULTIPLY or DIVIDE operation. The
 * formula-aware variant also repeats the write up the target axis's rollup chain for as long as
 * members are additive. Every lookup reuses tempCoord, so a returned coordinate array stays valid
 * only until the next lookup on the same instance.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.QueryFormulaDriver;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;

import java.util.ArrayList;

/**
 * A SolutionCube is a mutable cube.
 * It is maintained in a strict Cartesian product.
 */
public abstract class AbstractSolutionCube  {

	/**
	 * Operation codes passed as op to write; any other value throws ODCSRuntimeException.
	 */
	public static final int SET = 0;
	public static final int ADD = 1;
	public static final int SUBTRACT = 2;
	public static final int MULTIPLY = 3;
	public static final int DIVIDE = 4;

	protected final Axis[] axes;

	/**
	 * The first constructor leaves this null, so it must be assigned before any read or write.
	 */
	protected MDVector cube;

	/**
	 * Stays null until getIndicesOfAxesWithExclusions first runs; after that it is never
	 * recomputed, so exclusions added to an axis later are not seen.
	 */
	protected int[] indicesOfAxesWithExclusions;
	/**
	 * Scratch buffer with one entry per axis; it is filled and returned by the lookup methods. It
	 * is null on instances built from an existing cube, so only axis-built instances can translate
	 * member indexes.
	 */
	final protected short[] tempCoord;
	final protected int[] axisLengths;

	protected AbstractSolutionCube(Axis[] axes) {
		this.axes = axes;
		this.tempCoord = new short[axes.length];
		this.axisLengths = new int[axes.length];
		for (int i = 0; i < axes.length; i++)
			axisLengths[i] = axes[i].length();
	}

	protected AbstractSolutionCube(MDVector cube, Axis[] axes) {
		this.axes = axes;
		this.tempCoord = null;
		this.axisLengths = null;
		this.cube = cube;
	}

	/**
	 * The first call also refreshes axisLengths from the axes' current lengths.
	 */
	protected int[] getIndicesOfAxesWithExclusions() {
		if(this.indicesOfAxesWithExclusions == null) {
			// gather any axis with exclusions and cache them
			final ArrayList axesIdxs = new ArrayList();
			for (int i = 0; i < axes.length; i++) {
				this.axisLengths[i] = axes[i].length();
				if (axes[i].hasExcludedMembers())
					axesIdxs.add(new Integer(i));
			}
			this.indicesOfAxesWithExclusions = Utils.toIntArray(axesIdxs);
		}
		return this.indicesOfAxesWithExclusions;

	}

	protected MDVector allocateCube() {
		// Sized from axisLengths, which gives each axis one slot per axis position.
		return new MDVector(axisLengths);
	}

	public Axis[] getAxes() {
		return axes;
	}
	public MDVector getCube() {
		return cube;
	}

	/**
	 * Returns tempCoord itself, not a copy. A member that has no position on its axis passes its
	 * negative index through unchecked.
	 */
	protected short[] memberIxsToAxisIdxs(final short[] memberIxs) {
		for (int i=0; i<memberIxs.length; i++)
			tempCoord[i] = axes[i].getAxisIndex(memberIxs[i]);
		return tempCoord;
	}
	/**
	 * Stops at the first member that has no position on its axis and returns null; tempCoord may
	 * then hold a partly filled set of coordinates.
	 */
	protected short[] memberIxsToAxisIdxsIfPresent(final short[] memberIxs) {
		for (int i=0; i<memberIxs.length; i++) {
			tempCoord[i] = axes[i].getAxisIndex(memberIxs[i]);
			if (tempCoord[i] < 0)
				return null;
		}
		return tempCoord;
	}

	public double readMembers(final short[] memberIxs) {
		return cube.get(memberIxsToAxisIdxs(memberIxs));
	}
	/**
	 * A member absent from its axis reads as 0 instead of causing a lookup at a negative position.
	 */
	public double readMembersIfPresent(final short[] memberIxs) {
		final short[] cubeCoords = memberIxsToAxisIdxsIfPresent(memberIxs);
		if (cubeCoords == null)
			return 0;
		else
			return cube.get(cubeCoords);
	}

	protected double read(final short[] cubeCoords) {
		return cube.get(cubeCoords);
	}

	protected short[] getRelevantCoords(final short[] facts ) {
		// The exclusion check runs first; isFactRelevant then fills tempCoord from indirection
		// indexes. The result is null if the fact is excluded or if any axis lacks its member.
		return (isFactRecordExcluded(facts) == false && isFactRelevant(facts, tempCoord) == true) ? tempCoord : null;
	}

	protected short[] getRelevantCoords(final short[] facts, final ShortSet[] filters ) {
		return (isFactRecordExcluded(facts) == false && isFactRelevant(facts,tempCoord, filters) == true) ? tempCoord : null;
	}

	public boolean writeIfRelevant(final short[] facts, double value, int op) {
		final short[] axisIdxs = getRelevantCoords(facts);
		if (axisIdxs==null) {
			 return false;
		} else {
			writeToBaseCube(axisIdxs, value, op);
			return true;
		}
	}
	/**
	 * After the base write, adds the value at each rollup ancestor on the formula's target axis.
	 * This happens only when the driver reports more than one dimension and both the fact's member
	 * and the member at the written position are additive.
	 */
	public boolean writeIfRelevant(final short[] facts, double value, int op, final ShortSet[] filters, final VCubeFormula formula, final QueryFormulaDriver driver) {
		final short[] axisIdxs = getRelevantCoords(facts,filters);
		if (axisIdxs==null) {
			return false;
		} else {
			writeToBaseCube(axisIdxs, value, op);
			if (driver.hasFormulaMoreThanOneDimension()) {
				final short targetIdx = formula.getTargetDimTypeIdx();
				// The cube position on the target axis, used as an index into getMemberIdxs to
				// find the member stored at that position.
				final short targetIdxInFacts = axisIdxs[targetIdx];
				if (driver.getQueryCube().isMemberAdditive(targetIdx, facts[targetIdx])) {
					final Axis targetAxis = axes[targetIdx];
					final short memberIxs[] = targetAxis.getMemberIdxs();
					final short rolledUpMemberIx = memberIxs[targetIdxInFacts];
					if (driver.getQueryCube().isMemberAdditive(targetIdx, rolledUpMemberIx)) {
						writeIfRelevantRecursive(targetAxis,axisIdxs,value,op,memberIxs,targetIdxInFacts,targetIdx, formula,driver);
					}
				}
			}
			return true;
		}
	}

	private void writeIfRelevantRecursive(final Axis targetAxis, final short[] axisIdxs, double value, int op, short[] memberIxs, short targetIdxInFacts, short targetIdx, VCubeFormula formula, QueryFormulaDriver driver) {
		// getRollupInto gives, for each axis position, the memberIxs position of its parent, or -1
		// at the top. Example: if position 3 rolls into 1 and 1 rolls into -1, a write at 3 also
		// writes at the axis index of memberIxs[1] and then stops.
		short parentLocation = targetAxis.getRollupInto()[targetIdxInFacts];
		if (parentLocation!=-1) {
			short parentIdx = memberIxs[parentLocation];
			short axisIdx = targetAxis.getAxisIndex(parentIdx );
			// Overwrites the caller's coordinate array in place; the restore after the recursion
			// returns it to its original value.
			axisIdxs[targetIdx] = axisIdx;
			writeToBaseCube(axisIdxs, value, op);
			// Climbing continues only while the parent member is additive, so a non-additive
			// parent receives the value but its own ancestors do not.
			if (driver.getQueryCube().isMemberAdditive(targetIdx, parentIdx)) {
				writeIfRelevantRecursive(targetAxis, axisIdxs,value,op,memberIxs,axisIdx,targetIdx, formula,driver);
			}
			axisIdxs[targetIdx] = targetIdxInFacts;
		}
	}

	public boolean writeIfRelevant(final QueryFact fact, int op) {
		return writeIfRelevant(fact.memberIdxs, fact.value, op);
	}
	public boolean writeIfRelevant(final short[] facts, double value) {
		// Defaults to ADD, so repeated facts at one position accumulate.
		return writeIfRelevant(facts, value, ADD);
	}
	
	
	protected void writeToBaseCube(final short[] coords, double value, int op) {
		write(coords, value, op, cube);
	}
	
	/**
	 * Writes into the given cube, which need not be this.cube.
	 */
	protected void write(final short[] coords, double value, int op, final MDVector cube) {
		switch (op) {
		  case ADD		:	cube.add(coords,value); break;
		  case SET		:	cube.set(coords,value); break;
		  case SUBTRACT	:	cube.subtract(coords,value); break;
		  case MULTIPLY	:	cube.multiply(coords,value); break;
		  case DIVIDE	:	cube.divide(coords,value); break;
		  default:
			throw new ODCSRuntimeException(new StringBuffer().append("Invalid fact operation ").append(op).toString());
		}
	}

	/** return true if all members are excluded */
	public boolean isFactRecordExcluded(final QueryFact fact) {

		// Only axes with exclusions are counted, yet the total is compared with the full axis
		// count. For example, with 3 axes of which 2 have exclusions the count is at most 2, so
		// this returns false.
		int excludedAxesCount = 0;

		// The first call to getIndicesOfAxesWithExclusions fills the field, which the loop body
		// then reads directly.
		for (int k = 0; k < getIndicesOfAxesWithExclusions().length; k++) {
			short memberIdx = fact.getMemberIdxs()[indicesOfAxesWithExclusions[k]];
			if (this.axes[indicesOfAxesWithExclusions[k]].isMemberExcluded(memberIdx))
				excludedAxesCount++;
		}
		return excludedAxesCount == this.axes.length;
	}

	/** return true if all members are excluded */
	public boolean isFactRecordExcluded(final short[] memberIdxs) {

		int excludedAxesCount = 0;

		for (int k = 0; k < getIndicesOfAxesWithExclusions().length; k++) {
			short memberIdx = memberIdxs[indicesOfAxesWithExclusions[k]];
			if (this.axes[indicesOfAxesWithExclusions[k]].isMemberExcluded(memberIdx))
				excludedAxesCount++;
		}
		return excludedAxesCount == this.axes.length;
	}

	public boolean isFactRelevant(final QueryFact fact,final short[] axisIndex) {
		final short[] memberIndex = fact.getMemberIdxs();
		for (int axisIdx = 0; axisIdx < memberIndex.length; axisIdx++) {
			// A negative indirection index ends the check at once, leaving axisIndex only partly
			// filled.
			axisIndex[axisIdx] = axes[axisIdx].getIndirectionIndex(memberIndex[axisIdx]);
			if (axisIndex[axisIdx] < 0)
				return false;
		}
		return true;
	}

	public boolean isFactRelevant(final short[] memberIndex,final short[] axisIndex) {
		for (int axisIdx = 0; axisIdx < memberIndex.length; axisIdx++) {
			axisIndex[axisIdx] = axes[axisIdx].getIndirectionIndex(memberIndex[axisIdx]);
			if (axisIndex[axisIdx] < 0)
				return false;
		}
		return true;
	}

	/**
	 * ShortSet[] is the additional per-axis filter info: filtered members use the
	 * indirection index, all others the plain axis index.
	 */
	public boolean isFactRelevant(final short[] memberIndex,final short[] axisIndex, final ShortSet[] filters) {
		for (int axisIdx = 0; axisIdx < memberIndex.length; axisIdx++) {
			// Axes beyond the end of filters, and members not in their axis's filter, use the
			// plain axis index.
			if (axisIdx<filters.length && filters[axisIdx].contains(memberIndex[axisIdx]))
				axisIndex[axisIdx] = axes[axisIdx].getIndirectionIndex(memberIndex[axisIdx]);
			else 
				axisIndex[axisIdx] = axes[axisIdx].getAxisIndex(memberIndex[axisIdx]);
			// A negative result from either lookup makes the whole fact irrelevant.
			if (axisIndex[axisIdx] < 0)
				return false;
		}
		return true;
	}


}
