/*
 * Plans and runs one formula that reads only cube data, as a node in the chunk graph. Successors
 * hand in the bounds they need through addDistributiveBounds. While the formula stays liftable,
 * those bounds are merged per distributive dimension, and the handler turns them into an execution
 * chunk. getExecutionChunk computes that chunk once and caches it, so all bounds must arrive
 * before its first call. Adding bounds or disabling distribution drops any predecessor edges
 * already built, and getRuntimeExecutionChunk can further shrink dimensions the formula never
 * references to what its predecessors produced.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.FixedValueChunkResult;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.OrgHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.NaNConstants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * A Formula node that represents a formula that is only dependent on the cube
 * data.
 */
public final class LeafFormulaNode extends FormulaNode {
	private static final Logger logger = Logger.getLogger(LeafFormulaNode.class);
	/**
	 * When true, reads go through NaNEnv, so every cell value the formula sees is the
	 * invalid-functional-currency NaN.
	 */
	private final boolean useNaNEnv;
	/**
	 * Set once by getExecutionChunk and never cleared afterwards, so bounds added after that call
	 * do not change it.
	 */
	private Chunk execChunk;
	/**
	 * Merged successor bounds indexed by dimension; null until the first addDistributiveBounds
	 * call made while liftable.
	 */
	private IndexSet[] execBounds;
	/**
	 * Starts as the handler's isDistributive answer; inside this node it can only be cleared,
	 * never set back to true.
	 */
	private boolean liftable; // is formula currently distributable.
    
	/**
	 * Constructs a new leaf formula node.
	 * 
	 * @param handler the formula containing the formula definition.
	 * @param query the query containing the leaf formula.
	 */
	LeafFormulaNode(FormulaCellHandler handler, Query query) {
		this(handler, query, false);
	}

	LeafFormulaNode(FormulaCellHandler handler, Query query, boolean useNaNEnv) {
		super(handler, query);
		this.useNaNEnv = useNaNEnv;
		liftable = ((LeafFormulaCellHandler) handler).isDistributive();
	}

	public void setChunk(Chunk chunk) {
		super.setChunk(chunk);

		/*
		 * Handle balance formula differently at complex accounts and functional
		 * currency level.
		 */
		if (liftable && execBounds != null && isCplxBal() && needsCrncConvert(execBounds)) {
			liftable = false;
		}
	}

	/*
	 * A complex balance formula needing currency conversion can't be
	 * distributed, nor can any formula whose bounds have rollup ascendants.
	 */
	protected boolean appliesToDistributiveBounds(IndexSet[] bounds) {
		assert color == 2;

		if (needsCrncConvert(bounds) && isCplxBal())
			return false;

		// Rejects when, in any dimension, the tree reports rollup ascendants between the cached
		// execution chunk's members and the offered bounds; this needs execBounds and execChunk
		// already set and walks every dimension, not only the distributive ones.
		CompressedIndexTree[] trees = handler.trees;
		for (int i = execBounds.length - 1; i >= 0; i--) {
			IndexSet exec = execChunk.getIndexSet(i);
			if (trees[i].hasRollupAscendants(exec, bounds[i]))
				return false;
		}

		return true;
	}

	public void addDistributiveBounds(IndexSet[] bounds) {
		if (!liftable) {
			return;
		}

		/* invalidate any preds we may have built */
		if (predsBuilt) {
			predsBuilt = false;
			edges.clear();
		}

		/* if we're first guy in... */
		if (execBounds == null) {
			// The caller's array is kept by reference; mergeBounds clones it before any change, so
			// the caller's copy is not altered.
			execBounds = bounds;
		}
		/* see if we can get along with someone */
		else {
			mergeBounds(bounds);
		}

		// Only checked once a chunk exists because both helpers read it; the test uses the newly
		// added bounds, not the merged ones.
		if (liftable && chunk != null) {
			/*
			 * Handle balance formula differently at complex accounts and
			 * functional currency level - recheck.
			 */
			if (isCplxBal() && needsCrncConvert(bounds)) {
				liftable = false;
			}
		}
	}

	private boolean isCplxBal() {
		LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;

		// True when any account in this node's chunk is one of the handler's complex accounts.
		return h.cplxAccts.intersects(chunk.getIndexSet(h.acctIdx));
	}

	private boolean needsCrncConvert(IndexSet[] bounds) {
		int crncIdx = handler.crncIdx;
		// Compares only the lowest currency index on each side, relying on one currency per chunk
		// as assertLHSValid checks; e.g. our currency 3 against bounds currency 5 gives true.
		int ourCrnc = chunk.getIndexSet(crncIdx).getLowValue();

		int sucCrnc = bounds[crncIdx].getLowValue();

		return sucCrnc != ourCrnc;
	}

	private void mergeBounds(IndexSet[] c) {
		LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;

		// Shallow clone: the array is new, but dimensions left unmerged still share their IndexSet
		// objects with the earlier bounds.
		execBounds = (IndexSet[]) execBounds.clone();
		byte[] dims = h.distribDims;
		for (int i = dims.length - 1; i >= 0; i--) {
			int dim = dims[i];
			// A dimension where this node's chunk has a single member keeps its first bounds
			// unmerged.
			if (chunk != null && chunk.getIndexSet(dim).size() == 1) {
				continue;
			}

			IndexSet e = execBounds[dim];
			IndexSet b = c[dim];

			if (e.equals(b)) {
				continue;
			}

			// Builds a fresh set sized for the larger high value and unions both into it, e.g.
			// {2,4} and {7} become a set sized for 7 holding {2,4,7}; neither input is modified.
			int max = Math.max(e.getHighValue(), b.getHighValue());

			execBounds[dim] = IndexSetFactory.getInstance(max);
			execBounds[dim].add(e);
			execBounds[dim].add(b);
		}
	}

	public boolean isDistributive() {
		// True only when bounding produced a chunk different from the node's own, so a liftable
		// node whose bounds leave the chunk unchanged counts as not distributive.
		return !getExecutionChunk().equals(chunk);
	}

	public Chunk getExecutionPredecessor(Chunk c) {
		if (isDistributive()) {
			LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;

			// Maps the requested chunk through the merged bounds the same way the execution chunk
			// is built.
			return h.getExecutionChunk(c, execBounds);
		} else
			return super.getExecutionPredecessor(c);
	}

	/**
	 * Disables distributivity at this node.
	 */
	public void setNotDistributive() {
		if (liftable) {
			liftable = false;

			/* invalidate any preds we may have built */
			if (predsBuilt) {
				predsBuilt = false;
				edges.clear();
			}
		}
	}

	public boolean supportsDistributiveOptimization() {
		return liftable;
	}
	 
	public Chunk getExecutionChunk() {
		// The first call fixes the result; later bound or liftability changes are not seen, and a
		// node that is not liftable runs over its own chunk.
		if (execChunk == null) {
			if (liftable) {
				LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;

				execChunk = h.getExecutionChunk(chunk, execBounds);
			} else {
				execChunk = chunk;
			}
		}

		return execChunk;
	}
	
	public Chunk getRuntimeExecutionChunk() {
	    getExecutionChunk();
	    
	    // With the optimization switched off, the cached execution chunk is used as is.
	    if (!ODCSConfig.USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION) {
	        return execChunk;
	    }
	    
	    //additional bounding on exec chunk
	    CubeFormulaMetadata meta = handler.vf
	            .getMetadata();
	    
	    ArrayList noReferenceDim = new ArrayList();
	    // Works on a copy so the cached execution chunk's sets stay intact.
	    IndexSet[] indexSets = execChunk.getIndexSetsClone();
	    
	    //dimensions the formula doesn't reference start out with empty bounds
	    for (int i = query.getQueryCube().getDimTypeCount() - 1; i >= 0; i--) {
	        if (!meta.hasReference(i)) {
	            noReferenceDim.add(new Integer(i));
	            // Same high value but no members, so only values produced by predecessors get
	            // added below.
	            indexSets[i] = IndexSetFactory.getInstance(indexSets[i].getHighValue());
	        }
	    }
	    
	    Chunk tempChunk = null;

	    if (noReferenceDim.size() > 0) {

            boolean hasPredecessors = false;
            // union the predecessor results range  
            for (Iterator eitr = edges.keySet().iterator(); eitr.hasNext();) {
                hasPredecessors = true;
                ChunkGraphNode node = (ChunkGraphNode)eitr.next();

                IndexSet[] resultIndexSet;
                if (node.getResult() instanceof FixedValueChunkResult) {
                    // resultIndexSet should be what we had from our execution
                    // chunk.
                    resultIndexSet = node.getExecutionChunk()
                            .getIndexSetsClone();
                } else {
                    resultIndexSet = node.getResult().getResultIndexSet(
                            node.getExecutionChunk());
                }

                if (resultIndexSet == null)
                    continue;

                for (Iterator it = noReferenceDim.iterator(); it.hasNext();) {
                    int currentIndex = (Integer) it.next();
                    IndexSet curIndexSet = resultIndexSet[currentIndex];

                    // if currentindexSet's high value is higher than our current
                    // max, 
                    // set it to currentIndexSet's max
                    if (curIndexSet.size() > 0
                            && curIndexSet.getHighValue() > indexSets[currentIndex]
                                    .getMaxValue()) {
                        IndexSet temp = indexSets[currentIndex];
                        indexSets[currentIndex] = IndexSetFactory
                                .getInstance(curIndexSet.getHighValue());
                        indexSets[currentIndex].add(temp);
                    }

                    // union the result index set
                    indexSets[currentIndex].add(resultIndexSet[currentIndex]);
                }
            }
            
            // Without predecessors and with this flag off, the unreferenced dimensions stay empty,
            // so the intersection below leaves them empty.
            if (!hasPredecessors && ODCSConfig.EXECUTE_CONSTANT_LEAF_FORMULAS) {
                // with no predecessors, a constant formula runs over the whole execution chunk
                return execChunk;
            }

            //finally intersect the union range with the current execution chunk indexSet
            for (Iterator it = noReferenceDim.iterator(); it.hasNext();) {
                Integer currentIndex = (Integer) it.next();
                // Clips the union to the execution chunk so the result never exceeds it; the cast
                // expects the factory to return a BitSetIndexSet.
                BitSetIndexSet intersection = (BitSetIndexSet)IndexSetFactory.getInstance(execChunk.getIndexSet(currentIndex).getHighValue());
                execChunk.getIndexSet(currentIndex).intersect(indexSets[currentIndex], intersection);
                indexSets[currentIndex] = intersection;
            }

            // A new chunk is built on each call and is not cached in execChunk.
            tempChunk = new Chunk(indexSets);
	        return tempChunk;
	    }
	    
	    return execChunk;
        
	}

	protected ChunkFormulaExecutionEnv getExecutionEnv(Query q) {
		if (useNaNEnv) {
			return new NaNEnv(q, handler.vf);
		}

		return new ChunkFormulaExecutionEnv(q, handler.vf);
	}

	/**
	 * {@inheritDoc}
	 */
	protected Logger getLogger() {
		return logger;
	}

	/**
	 * {@inheritDoc}
	 */
	public final ChunkGraphNode newInstance() {
		// Copies liftability and a clone of the bounds, but not the chunk or the cached execution
		// chunk, so the copy computes its own.
		LeafFormulaNode n = new LeafFormulaNode(handler, query, useNaNEnv);

		n.liftable = liftable;
		if (execBounds != null) {
			n.execBounds = (IndexSet[]) execBounds.clone();
		}

		return n;
	}

	/**
	 * Always returns true so it can sit inside an assert, and its checks run only with assertions
	 * enabled: frequencies must equal the cube's frequency PTD set and the chunk must hold exactly
	 * one currency.
	 */
	protected boolean assertLHSValid() {
		QueryCube qcube = handler.qcube;
		IndexSet freqs = chunk.getIndexSet(qcube.getFrequencyIdx());
		assert freqs.equals(qcube.getFrequencyPTDIndexSet());

		IndexSet crncs = chunk.getIndexSet(handler.crncIdx);
		assert crncs.size() == 1;

		int tgtCrnc = chunk.getIndexSet(handler.crncIdx).getLowValue();
		if (tgtCrnc != qcube.getCurrencyNoneMemberIdx()) {
			OrgHierarchy hier = qcube.getOrgHierarchy();
			IndexSet orgs = chunk.getIndexSet(qcube.getOrgIdx());

			IndexIterator itr = orgs.iterator();

			// The first org fixes the functional currency, which must equal the target or be
			// negative; every later org must share it, and the iterator signals its end with a
			// negative value.
			int x = itr.next();
			int crnc = hier.getFunctionalCurrency(x);
			assert crnc == tgtCrnc || crnc < 0;

			for (x = itr.next(); x >= 0; x = itr.next()) {
				assert hier.getFunctionalCurrency(x) == crnc;
			}
		}

		return true;
	}

	public boolean isLeafFormula() {
		return true;
	}

	protected ChunkResult buildChunkResult(Query q) {
		// Passes both the node's own chunk and the execution chunk, which can differ from it when
		// distributed.
		return ((LeafFormulaCellHandler) handler).buildChunkResult(chunk, getExecutionChunk(), q.getResult());
	}

	protected Collection getReadSet() {
		assert assertLHSValid();

		QueryCube qcube = handler.qcube;

		int[] maxVals = qcube.getMaxMbrIdxs();

		// Collects the chunks the formula reads over its execution chunk, in a set sized by the
		// cube's maximum member indexes.
		ChunkSet set = new ChunkSet(maxVals, qcube.getIndexMapper());
		handler.vf.addReadSetToChunkSet(getExecutionChunk(), query, set);

		return set.getChunks(null);
	}

	private static final class NaNEnv extends ChunkFormulaExecutionEnv {
		public NaNEnv(Query query, VCubeFormula vf) {
			super(query, vf);
		}

		public double getValue(CubeAddress addr) {
			// Every cell read yields this NaN, whatever the address.
			return NaNConstants.INVALID_FUNCTIONAL_CRNC;
		}
	}

	public boolean isLHSScopedInTime() {
		return ((LeafFormulaCellHandler) handler).isLHSScopedInTime();
	}

	protected void append(StringBuffer sb, ChunkFormatter formatter) {
		super.append(sb, formatter);

		// Execution chunk details are printed only when it differs from the node's chunk, with the
		// size in the default locale's number format.
		if (isDistributive()) {
			sb.append("\n      size=");

			NumberFormat nf = NumberFormat.getInstance();
			sb.append(nf.format(execChunk.size()));

			sb.append(" ");
			sb.append(execChunk.toString(formatter));
		}
	}
}
