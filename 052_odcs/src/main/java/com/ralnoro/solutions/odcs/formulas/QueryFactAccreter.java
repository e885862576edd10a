/*
 * Gathers, in a single sweep over facts, the distinct positions of facts over the dimensions that
 * lie outside every formula context, leaving out the currency dimension, and later replays them as
 * member tuples. The constructor picks those dimensions, computes cardinalities, row-major
 * multipliers and per-member relevance tables, and marks the accreter invalid when there are no
 * such dimensions or their volume exceeds an int. encounter drops facts that hold a member outside
 * the pruned leaf cover and records each remaining position once. FactAccreterPermuter walks the
 * inherited factContexts and writes each decoded position back into full-context slots of its
 * permutation.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.util.ArrayList;
import java.util.BitSet;

import org.apache.log4j.Logger;

public final class QueryFactAccreter extends AbstractFactAccreter {

	private static final Logger logger = Logger.getLogger(QueryFactAccreter.class);

	private boolean isInfoEnabled;

	/**
	 * relevantLeafs[i][m] is true when member m of the i-th non-formula dimension lies in the
	 * pruned leaf cover of that dimension's cut.
	 */
	private final boolean[][] relevantLeafs;

	/**
	 * This is the dimension index that holds role 5, the currency role. It is skipped when the
	 * non-formula dimensions are picked.
	 */
	private final short currencyIdx;
	/**
	 * accretes all facts that occur outside of formula scopes. This can make a
	 * very large number of entries, however it allows us to collapse multiple
	 * traversals/sweeps of the fact cube into 1.
	 * 
	 */
	public QueryFactAccreter(QueryCube queryCubeFacts, FormulaDependencyGraph graph,
			QueryDependencyInfo queryDepInfo) {
		super();

		isInfoEnabled = logger.isInfoEnabled();

		this.valid = true;

		short[] lfToPt = graph.getFullCtxToPrtlCtx();

		short numDims = queryCubeFacts.getDimTypeCount();

		currencyIdx = queryCubeFacts.getDimTypeIdxForRole(5);
		
		// lfNum counts the dimensions that have no partial context, shown by a negative mapping.
		short lfNum = 0;
		// count the dims outside the formula context
		for (short i = 0; i < numDims; i++) {
			if (lfToPt[i] < 0) {
				lfNum++;
			}
		}

		// don't include currency idx.
		short nfNum = (short) (lfNum - 1);

		// When no non-formula dimension is left after one is subtracted for currency, the accreter
		// is marked invalid and all of its tables stay null.
		if (nfNum == 0) {
			valid = false;
			multipliers = null;
			cardinalities = null;
			relevantLeafs = null;
			this.nonFormCtxToFullCtx = null;
			this.allFacts = null;
			return;
		} else {

			// don't include currency index
			this.nonFormCtxToFullCtx = new short[nfNum];
			short addIdx = 0;
			for (short i = 0; i < numDims; i++) {
				// don't include currency index
				if ((lfToPt[i] < 0) && (i != currencyIdx)) {
					nonFormCtxToFullCtx[addIdx] = i;
					addIdx++;
				}			
			}

			this.cardinalities = new int[nonFormCtxToFullCtx.length];
			this.multipliers = new int[nonFormCtxToFullCtx.length];

			// The volume is a long, so the product of the cardinalities can be checked against
			// Integer.MAX_VALUE. For example, 50000 × 50000 = 2.5e9 exceeds it and makes the
			// accreter invalid. After that early return, multipliers and cardinalities stay
			// allocated but only partly filled.
			long volume = 1;

			for (short i = 0; i < nonFormCtxToFullCtx.length; i++) {
				// special case, we don't need number of currencies
				if (nonFormCtxToFullCtx[i] != currencyIdx) {
					this.cardinalities[i] = queryCubeFacts
							.getMemberIds(nonFormCtxToFullCtx[i]).length;
				} else {
					this.cardinalities[i] = 1;
				}
				volume *= this.cardinalities[i];
				// can't make an array this big.
				if (volume > Integer.MAX_VALUE) {
					if (isInfoEnabled) {
						logger
								.info("Non-Formula volume too big to apply associative pruning.  It may be beneficial to define dims for associative pruning.");
					}
					valid = false;
					this.allFacts = null;
					relevantLeafs = null;
					return;
				}
			}

			// we just append along the last dimension
			this.multipliers[this.nonFormCtxToFullCtx.length - 1] = 1;

			// These are row-major strides: each dimension's multiplier is the product of the
			// cardinalities after it. For example, cardinalities [3,4,5] give multipliers
			// [20,5,1].
			for (int i = this.nonFormCtxToFullCtx.length - 2; i >= 0; i--) {
				this.multipliers[i] = this.cardinalities[i + 1]
						* this.multipliers[i + 1];
			}

			// set relevant leaf positions.
			relevantLeafs = new boolean[nonFormCtxToFullCtx.length][];

			for (int i = 0; i < nonFormCtxToFullCtx.length; i++) {
				relevantLeafs[i] = new boolean[cardinalities[i]];
				// Pruned-leaf member indices are used directly as array positions, so each one
				// must be below that dimension's cardinality.
				short[] prunedLeafCover = queryDepInfo.getCuts()[nonFormCtxToFullCtx[i]]
						.getPrunedLeafCover();
				for (int j = 0; j < prunedLeafCover.length; j++) {
					relevantLeafs[i][prunedLeafCover[j]] = true;
				}
			}

		}

		// These structures are created only on the fully valid path; both invalid returns leave
		// them null or unset.
		this.allFacts = new ArrayList<Integer>();
		this.nonFormCube = new BitSet();
		this.dimTypeIdxs = new ShortSet(nonFormCtxToFullCtx);
	}

	/**
	 * A fact is rejected as soon as any non-formula member is not relevant. The BitSet removes
	 * duplicate positions, so allFacts holds each index once, in the order it was first met.
	 */
	public void encounter(CompressedFact fact) {

		final short[] member = fact.memberIdxs;

		boolean containsExcluded = false;
		for (int i = 0; i < nonFormCtxToFullCtx.length; i++) {
			if (!relevantLeafs[i][member[nonFormCtxToFullCtx[i]]]) {
				containsExcluded = true;
				break;
			}
		}
		if (!containsExcluded) {
			int idx = normalizeContext(member);

			if (!nonFormCube.get(idx)) {
				nonFormCube.set(idx);
				allFacts.add(new Integer(idx));
			}
		}
	}

	/**
	 * Every formula set is accepted here.
	 */
	public boolean validForFormulaSet(FormulaDependencyGraph formulaGraph) {
		return true;
	}

	public void addFacts(CompressedFact[] facts) {
		throw new IllegalStateException("can't add facts to a single query accreter");
	}

	public AbstractFactAccreter quickClone() {
		throw new IllegalStateException("can't clone a single query accreter");
	}

	/**
	 * Each call to next takes the next stored index, decodes it into per-dimension members and
	 * copies them into the permutation at their full-context positions. Other permutation slots
	 * are left untouched. The method returns false once the indices run out, and reset rewinds to
	 * the start.
	 */
	public final class FactAccreterPermuter extends AbstractPermuter {

		private short[] nonFormCtx;

		private int currentLoc;

		protected FactAccreterPermuter(short[] memberLimitIdxs) {
			super(memberLimitIdxs);

			// This allocation needs the accreter's cardinalities, so it is done before the loaded
			// check throws.
			nonFormCtx = new short[QueryFactAccreter.this.cardinalities.length];

			if (!loaded) {
				throw new IllegalStateException("Cannot call permuter before load");
			}
			reset();
		}

		public boolean next() {

			if (currentLoc >= factContexts.length) {
				return false;
			}

			int idx = factContexts[currentLoc++];

			denormalize(idx, nonFormCtx);

			for (int i = 0; i < nonFormCtxToFullCtx.length; i++) {
				permutation[nonFormCtxToFullCtx[i]] = nonFormCtx[i];
			}

			return true;

		}

		public void reset() {
			currentLoc = 0;
		}

	}

	public AbstractPermuter getFactIterator(short[] limitIdxs) {
		return new FactAccreterPermuter(limitIdxs);
	}

}
