package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.data.CompressedFact;

import java.util.ArrayList;

/**
 * Utility methods used by the query code
 */
public final class QueryUtil {

	/**
	 * Null axes are skipped; the same holds for axesPostRollup and rollup.
	 */
	public static void axesPreRollup(final Axis[] axes) {
		for (int i = 0; i < axes.length; i++) {
			if (axes[i] != null) {
				axes[i].preRollup();
			}
		}
	}

	public static void axesPostRollup(final Axis[] axes) {
		for (int i = 0; i < axes.length; i++) {
			if (axes[i] != null) {
				axes[i].postRollup();
			}
		}
	}

	/**
	 * Perform a rollup using the provided axes.
	 * 
	 * @param cube
	 *          The solution to roll up
	 * @param axes
	 *          The axes to use
	 * @return the number of rollups performed
	 */
	public static int rollup(final MDVector cube, final Axis[] axes) {
		// Counts only the additions where the source cell is nonzero.
		int rollups = 0;
		final int[] dimCardinality = cube.getDimCardinalities();
		final int[] dimMultipliers = cube.getDimMultipliers();
		final int size = cube.size();

		for (int dim = 0; dim < axes.length; dim++) {
			final short[][] dimRollups =
				(axes[dim] != null) ? axes[dim].getRollups() : null;
			if (dimRollups != null && dimRollups.length > 0) {
				// For example, with cardinality 4 and multiplier 6, a cycle spans 24 cells; within
				// each cycle, member m occupies cells m*6 through m*6+5.
				final int cycleSize = dimCardinality[dim] * dimMultipliers[dim]; // a cycle is a set of all possible values for the
																													// rollup dimension
				for (int i = 0; i < dimRollups.length; i++) {
					final int fromIdx = dimRollups[i][0] * dimMultipliers[dim]; // position of the from member cell
					final int toIdx = dimRollups[i][1] * dimMultipliers[dim]; // position of the to member cell
					for (int cycle = 0; cycle < size; cycle += cycleSize) { // each iteration of this loop sums up one coordinate of the
																																	// rollup member cell
						for (int part = 0; part < dimMultipliers[dim]; part++) {
							final double value = cube.get(cycle + fromIdx + part);
							if (value != 0) {
								final int to = cycle + toIdx + part;
								cube.set(to, cube.get(to) + value);
								rollups++;
							}
						}
					}
				}
			}
		}
		return rollups;
	}

	/**
	 * A record is excluded only if its member is excluded on every axis. dimMap maps axis
	 * positions to the record's member positions.
	 */
	public static boolean isFactRecordExcluded(final CompressedFact rec, final Axis[] axes, final int[] dimMap) {
		for (int i = 0; i < axes.length; i++) {
			final short idx = rec.memberIdxs[dimMap[i]];
			if (!axes[i].isMemberExcluded(idx)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fills indices as a side effect; on an early false return, later entries keep stale values.
	 */
	public static boolean isFactRelevant(final CompressedFact rec, final Axis[] axes, final short[] indices) {
		for (short i = 0; i < rec.memberIdxs.length; i++) {
			indices[i] = axes[i].getIndirectionIndex(rec.memberIdxs[i]);
			if (indices[i] < 0) {
				return false;
			}
		}
		return true;
	}

	public static boolean isFactRelevant(final CompressedFact rec, final Axis[] axes, final short[] indices,
			final short[] limitDimensions) {
		// Checks only the listed dimensions; indices for the other dimensions are left untouched.
		for (short i = 0; i < limitDimensions.length; i++) {
			final short dim = limitDimensions[i];
			indices[dim] = axes[dim].getIndirectionIndex(rec.memberIdxs[dim]);
			if (indices[dim] < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each cube dimension is sized by the length of its axis, in axis order.
	 */
	public static MDVector createCube(final int solutionId, final Axis[] axes) {
		final int dimCount = axes.length;
		final int[] sizes = new int[dimCount];
		for (int i = 0; i < axes.length; i++) {
			sizes[i] = axes[i].length();
		}
		final VCubeID vcubeId = new VCubeID(solutionId);
		return new MDVector(vcubeId, sizes);
	}

	/**
	 * Get the Axis objects for these selectors
	 * 
	 * @param selectors
	 *          the selectors, in query cube order
	 * @param qcube
	 *          the query cube the selectors belong to
	 * @return one axis per selector
	 */
	protected static Axis[] convertAxes(final Selector[] selectors, final QueryCube qcube) {
		final Axis[] axes = new Axis[selectors.length];
		for (short index = 0; index < selectors.length; index++) {
			final Selector s = selectors[index];
			// Axis i must come from the selector whose canonical index is i, or the cube layout
			// would be misaligned.
			if (s.getCanonicalIndex() != index) throw new ODCSRuntimeException("Selectors do not match query cube order");
			final MemberID[] ids = s.getMemberIDs();
			assert ids.length != 0;
			final short[] idxs = new short[ids.length];
			// a single -1 id selects all members
			if (ids.length != 1 || ids[0].intValue() != -1) {
				for (int j = 0; j < ids.length; j++) {
					final MemberID iid = ids[j];
					// The sign of the id is dropped for the lookup; virtual-child status comes
					// from getIsVirtualChild instead.
					short idx = qcube.getMemberIdx(index, Math.abs(iid.intValue()));
					// A virtual child that maps to a non-leaf member is redirected to its
					// virtual-child index.
					if (idx != -1 && iid.getIsVirtualChild() && !qcube.getHierarchyTrees()[index].isLeaf(idx)) {
						// remap to vcid
						idx = qcube.getVCFor(index, idx);
					}
					if (idx == -1) { throw new ODCSRuntimeException("Member id "
						+ iid
						+ " does not belong to hierarchy "
						+ qcube.getHierarchyIds()[index]
						+ " ("
						+ qcube.getHierarchyCodes()[index]
						+ ") in dim "
						+ qcube.getDimensionIds()[index]
						+ " ("
						+ qcube.getDimensionCodes()[index]
						+ ")"); }
					idxs[j] = idx;
				}
			} else {
				idxs[0] = -1;
			}
			final short[] excIdxs = new short[s.getExcludedMemberIDs().length];
			for (int j = 0; j < s.getExcludedMemberIDs().length; j++) {
				final MemberID iid = s.getExcludedMemberIDs()[j];
				// Excluded ids are not checked for -1 before being stored, unlike the selected
				// ids.
				final short idx = qcube.getMemberIdx(index, Math.abs(iid.intValue()));
				excIdxs[j] = (!iid.getIsVirtualChild()) ? idx : qcube.getVCFor(index, idx);
			}
			// Passing -1 as the only index marks the axis as selecting all members.
			axes[index] = new Axis(index, idxs, excIdxs, null, qcube.getHierarchyTrees()[index]);
		}
		return axes;
	}

	public static short getIdxFromMap(final FastIntMap map, final int id) {
		final Short idx = (Short) map.get(id);
		return (idx == null) ? -1 : idx.shortValue();
	}

	/**
	 * Perform pre-rollup, rollup, and post-rollup on the provided solution cube
	 * with the provided axes
	 * 
	 * @param axes
	 * @param solutionCube
	 * @return the number of rollups performed
	 */
	public static int rollupSolution(final Axis[] axes, final MDVector solutionCube) {
		// The order is pre-rollup, rollup, then post-rollup; axis rollups can depend on this
		// preparation.
		axesPreRollup(axes);
		final int rollups = rollup(solutionCube, axes);
		axesPostRollup(axes);
		return rollups;
	}

	/**
	 * Perform pre-rollup, rollup, and post-rollup on the provided solution cube
	 * with its own axes
	 * 
	 * @param solCube
	 * @return the number of rollups performed
	 */
	public static int rollupSolution(final SolutionCube solCube) {
		return rollupSolution(solCube.getAxes(), solCube.getCube());
	}

	/**
	 * Set the value in a 2-d section of the cube. This works on a plane within an
	 * nd cube. The two given dimensions are fixed to the given member indices;
	 * all other axes ranges are permuted.
	 * 
	 * @param vr
	 * @param dim0
	 *          the first fixed dimension
	 * @param member0
	 *          index of value of dim0
	 * @param dim1
	 *          the second fixed dimension
	 * @param member1
	 *          index of value of dim1
	 * @param val
	 *          the value to place at (member0, member1)
	 */
	public static void setIntersection(final MDVector vr, final short dim0, final short member0, final short dim1, final short member1,
			final double val) {
		// The assertion is on the total cell count, not the number of dimensions.
		assert (vr.size() > 2);
		final int[] cardinality = vr.getDimCardinalities();
		final int[][] idxArrays = new int[cardinality.length][];
		for (int i = 0; i < cardinality.length; i++)
			if (i != dim0 && i != dim1)
				idxArrays[i] = new int[cardinality[i]]; // use actual index into vector
			else
				idxArrays[i] = new int[1]; // special case for 2 dims

		final Permuter permuter = new Permuter(idxArrays);
		final int[] corrInd = new int[cardinality.length];
		while (permuter.next()) {
			// Loop over all the other coordinates
			System.arraycopy(permuter.currentIndexes, 0, corrInd, 0, corrInd.length);
			// Set vector values
			corrInd[dim0] = member0;
			corrInd[dim1] = member1;
			// Every cell on the plane, across all other coordinates, receives val.
			vr.set(corrInd, val);
		}
	}

	/**
	 * 
	 * @param vr
	 * @param dim0
	 * @param members0
	 * @param dim1
	 * @param members1
	 * @return array of short[], looks like array[#of unique members][# of dims]
	 */
	public static short[][] getIntersections(final MDVector vr, final short dim0, final short[] members0, final short dim1,
			final short[] members1) {
		// The result holds one coordinate array per pair of (other-coordinate combination,
		// member0, member1), so duplicate members produce duplicate entries.
		final ArrayList<short[]> results = new ArrayList<short[]>();

		final int[] cardinality = vr.getDimCardinalities();
		final int[][] idxArrays = new int[cardinality.length][];
		for (int i = 0; i < cardinality.length; i++)
			if (i != dim0 && i != dim1)
				idxArrays[i] = new int[cardinality[i]]; // use actual index into vector
			else
				idxArrays[i] = new int[1]; // special case for 2 dims

		final Permuter permuter = new Permuter(idxArrays);
		final short[] corrInd = new short[cardinality.length];
		while (permuter.next()) {
			// Loop over all the other coordinates
			for (short i = 0; i < corrInd.length; i++) {
				corrInd[i] = (short) permuter.currentIndexes[i];

			}
			for (short i = 0; i < members0.length; i++) {
				for (short j = 0; j < members1.length; j++) { // set the intersection array
					corrInd[dim0] = members0[i];
					corrInd[dim1] = members1[j];
					// The clone is required because corrInd is reused on each iteration.
					final short[] intersection = corrInd.clone();
					results.add(intersection);
				}
			}
		}

		return results.toArray(new short[results.size()][]);
	}
}
