package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.EmptyIndexSet;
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
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Formula node for leaf formulas. The chunk result is built by the
 * {@link LeafFormulaCellHandler leaf formula cell handler}, and the node may be
 * executed over an execution chunk that is larger than its own chunk
 * (distributive execution).
 */
public final class LeafFormulaNode extends FormulaNode {
	private static final Logger logger = Logger.getLogger(LeafFormulaNode.class);
	/**
	 * When set, every operand reads as the invalid functional currency NaN instead of its cube
	 * value.
	 */
	private final boolean useNaNEnv;
	private Chunk execChunk;
	private IndexSet[] execBounds;
	/**
	 * Starts from the handler's distributive flag and only ever goes from true to false; once
	 * false, bounds are no longer collected and the execution chunk is the node's own chunk.
	 */
	private boolean liftable;
	
	LeafFormulaNode(FormulaCellHandler handler, Query query) {
		this(handler, query, false);
	}
		
	LeafFormulaNode(FormulaCellHandler handler, Query query, boolean useNaNEnv) {
		super(handler, query);
		this.useNaNEnv = useNaNEnv;
		liftable = ((LeafFormulaCellHandler) handler).isDistributive();
	}
	
	/**
	 * The chunk may be set after bounds were added, so the currency check that
	 * addDistributiveBounds skips while chunk is null is repeated here.
	 */
	public void setChunk(Chunk chunk) {
		super.setChunk(chunk);
		
		// a complex balance cell that needs a currency conversion cannot be
		// executed over the distributive bounds
		if (liftable && execBounds != null && isCplxBal() && needsCrncConvert(execBounds)) {
			liftable = false;
		}
	}
	
	/**
	 * Both the currency test and the execution chunk lookup read state that must already be set:
	 * chunk, execChunk and execBounds.
	 */
	protected boolean appliesToDistributiveBounds(IndexSet[] bounds) {
		assert color == 2;
		
		if (needsCrncConvert(bounds) && isCplxBal()) {
			return false;
		}
		
		CompressedIndexTree[] trees = handler.trees;
		// Dimensions are walked from last to first; any single rollup ascendant link between the
		// execution chunk and the given bounds rejects the merge.
		for (int i=execBounds.length -1; i >= 0; i--) {
			// if there is any rollup ascendant relationship between the bounds of
			// execution and the given bounds, then the bounds cannot be merged
			IndexSet exec = execChunk.getIndexSet(i);
			if (trees[i].hasRollupAscendants(exec, bounds[i])) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Adding bounds changes the execution chunk, so predecessor edges built from the old bounds
	 * are dropped and rebuilt later.
	 */
	public void addDistributiveBounds(IndexSet[] bounds) {
		if (!liftable) {
			return;
		}
		
		// the edges are no longer correct
		if (predsBuilt) {
			predsBuilt = false;
			edges.clear();
		}
		
		// The first bounds array is kept by reference; mergeBounds clones before writing, so the
		// caller's array is never changed after that.
		if (execBounds == null) {
			execBounds = bounds;
		} else {
			mergeBounds(bounds);
		}
			
		// Checked against the new bounds only; with no chunk yet, setChunk repeats this check.
		if (liftable && chunk != null && isCplxBal() && needsCrncConvert(bounds)) {
			liftable = false;
		}
	}
	
	/*
	 * @ returns true iff this cell is a complex balance cell
	 */
	private boolean isCplxBal() {
		LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;
		return h.cplxAccts.intersects(chunk.getIndexSet(h.acctIdx));
	}
	
	
	/*
	 * @return true iff the currency of the given bounds differs from the
	 * currency of this chunk
	 */
	private boolean needsCrncConvert(IndexSet[] bounds) {
		int crncIdx = handler.crncIdx;
		int ourCrnc = chunk.getIndexSet(crncIdx).getLowValue();
		int sucCrnc = bounds[crncIdx].getLowValue();
		return sucCrnc != ourCrnc;
	}
	
	/**
	 * Widens execBounds on the handler's distributive dimensions to the union of the current and
	 * given bounds; other dimensions keep the current bounds.
	 */
	private void mergeBounds(final IndexSet[] bounds) {
		LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;
		// Cloned so that an array shared with a caller or with a copy made by newInstance is not
		// changed in place.
		execBounds = execBounds.clone();
		byte[] dims = h.distribDims;
		
		for (int i=dims.length -1; i >= 0; i--) {
			int dim = dims[i];
			
			// dimensions with a single member in this chunk are left unchanged
			if (chunk != null && chunk.getIndexSet(dim).size() == 1) {
				continue;
			}
			
			IndexSet e = execBounds[dim];
			IndexSet b = bounds[dim];
			if (!e.equals(b)) {
				// The new set is sized for the larger high value so both sets fit, e.g. {2,5} and
				// {7} give a set sized for 7 holding {2,5,7}.
				int max = Math.max(e.getHighValue(), b.getHighValue());
				execBounds[dim] = IndexSetFactory.getInstance(max);
				execBounds[dim].add(e);
				execBounds[dim].add(b);
			}
		}
	}
	
	/**
	 * A LeafFormulaNode is distributive if its execution chunk differs from
	 * its own chunk.
	 */
	public boolean isDistributive() {
		// getExecutionChunk is called rather than reading execChunk, so the execution chunk is
		// computed and cached on first use.
		return !getExecutionChunk().equals(chunk);
	}
	
	/**
	 * For a distributive leaf formula node, the execution predecessor is the
	 * execution chunk of the given chunk within the execution bounds.
	 */
	public Chunk getExecutionPredecessor(Chunk c) {
		if (isDistributive()) {
			LeafFormulaCellHandler h = (LeafFormulaCellHandler) handler;
			return h.getExecutionChunk(c, execBounds);
		} else {
			return super.getExecutionPredecessor(c);
		}
	}
	
	public void setNotDistributive() {
		if (liftable) {
			liftable = false;
			
			// the edges are no longer correct
			if (predsBuilt) {
				predsBuilt = false;
				edges.clear();
			}
		}
	}
	
	/*
	 * @returns true iff this cell has a chance at being distributive. This
	 * = false means there is no chance for a chunk to be created with an
	 * execution chunk distinct from the request chunk.
	 */
	public boolean supportsDistributiveOptimization() {
		return liftable;
	}
	
	/**
	 * Computed once and cached; later changes to execBounds or liftable do not refresh a cached
	 * execChunk.
	 */
	public Chunk getExecutionChunk() {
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
	
	/**
	* Returns the execution chunk narrowed, on the dimensions the formula has no
	* reference on, to the members for which the predecessor results hold values.
	* Constant or semi-constant formulas and formulas with a division operator
	* keep the full execution chunk.
	*/
  public Chunk getRuntimeExecutionChunk()  {
		// Called for its side effect of filling execChunk, which the rest of the method reads
		// directly.
		getExecutionChunk();
		if (!ODCSConfig.USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION){
			return execChunk;
		}
		CubeFormulaMetadata meta = handler.vf.getMetadata();
		if (meta.isConstantOrSemiConstantFormula() || meta.hasDivisionOperator()){
			return execChunk;
		}
			
		boolean pureMultiplicationOrDivisionFormula = ODCSConfig.USE_FORMULA_PUREMULTIPLICATION_OPTIMIZATION
													  ? meta.isItAPureMultiplicationOrDivisionFormula() : false;
		ArrayList<Integer> nonRefDims = new ArrayList<Integer>();
		IndexSet[] execIdxSetClone = execChunk.getIndexSetsClone();
		Chunk resultSubsetExecChunk;
				
		// Every dimension the formula does not reference is reset to an empty set sized like the
		// execution chunk, to be refilled below from operand results.
		for(int dimIdx = query.getQueryCube().getDimTypeCount() - 1; dimIdx >= 0; dimIdx--) {
			if (!meta.hasReference(dimIdx)) {
				// check to see if the formula has any reference on the dimension.
				// If there is no reference then you do not need to calculate that
				// dimension. If formula does have a reference on the dimension then
				// keep the execChunk as it is.
				nonRefDims.add(dimIdx);
				execIdxSetClone[dimIdx] = IndexSetFactory.getInstance(execIdxSetClone[dimIdx].getHighValue());
			}
		}
		
		if(nonRefDims.size() > 0) {
			//iterate over all predecessor/punched chunk nodes and update the resultIdxSet to get the union of 
            //resultIdxSets for all result chunks of all predecessor nodes for each of the dimension/hierarchies.
			List<IndexSet[]> operandResultIdxSets = new ArrayList<IndexSet[]>();
			// With at least two predecessor edges, results are grouped per right-hand-side operand
			// chunk so that operands can later be intersected instead of merged by union.
			if (pureMultiplicationOrDivisionFormula && this.edges.size() > 1) {
				Collection<Chunk> rhsChunks = handler.vf.getRHSChunks();
				for(Chunk operandChunk: rhsChunks) {
					IndexSet[] operandIdxSets = null;
					Iterator<ChunkGraphNode> edgeNodeIterator = edges.keySet().iterator();
					while (edgeNodeIterator.hasNext()) {
						ChunkGraphNode edgeNode  = edgeNodeIterator.next();
						Chunk nodeExecChunk = edgeNode.getExecutionChunk();
						// An edge counts for this operand if the operand contains its execution
						// chunk, or if it covers the operand on every referenced dimension.
						if (!(operandChunk.contains(nodeExecChunk)) && !(checkRefDims(operandChunk, nodeExecChunk, meta)))
							continue;						
						if (operandIdxSets == null)
							operandIdxSets = new IndexSet[execIdxSetClone.length];
						IndexSet[] edgeResultIdxSet = null;
						// A fixed value node contributes its whole execution chunk, since it has a
						// value at every cell.
						if (edgeNode.getResult() instanceof FixedValueChunkResult)
							edgeResultIdxSet = edgeNode.getExecutionChunk().getIndexSetsClone();
						else
							edgeResultIdxSet = edgeNode.getResult().getResultIndexSet(edgeNode.getExecutionChunk());
						assert(edgeResultIdxSet != null); // not able to handle null value of result

						for(int nonRefDimIdx: nonRefDims) {
							if (!edgeResultIdxSet[nonRefDimIdx].isEmpty()) {
								if (operandIdxSets[nonRefDimIdx] == null){
									operandIdxSets[nonRefDimIdx] = IndexSetFactory.getInstance(edgeResultIdxSet[nonRefDimIdx].getHighValue());
								}
								else if (edgeResultIdxSet[nonRefDimIdx].getHighValue() > operandIdxSets[nonRefDimIdx].getMaxValue()) {
									IndexSet temp = operandIdxSets[nonRefDimIdx];
									operandIdxSets[nonRefDimIdx] = IndexSetFactory.getInstance(edgeResultIdxSet[nonRefDimIdx].getHighValue());
									operandIdxSets[nonRefDimIdx].add(temp);
								}
								operandIdxSets[nonRefDimIdx].add(edgeResultIdxSet[nonRefDimIdx]);
							}
							else {
								// An operand that has no results on this dimension is recorded as
								// empty, which makes the whole result empty for pure
								// multiplication or division.
								if (operandIdxSets[nonRefDimIdx] == null) {
									operandIdxSets[nonRefDimIdx] = EmptyIndexSet.getInstance();
								}
							}
						}
					}
					if( operandIdxSets != null)
						operandResultIdxSets.add(operandIdxSets );
				}
			} else {
				for (ChunkGraphNode edgeNode : this.edges.keySet()) {
					IndexSet[] edgeResultIdxSet = null;
					if (edgeNode.getResult() instanceof FixedValueChunkResult)
						edgeResultIdxSet = edgeNode.getExecutionChunk().getIndexSetsClone();
					else
						edgeResultIdxSet = edgeNode.getResult().getResultIndexSet(edgeNode.getExecutionChunk());
					operandResultIdxSets.add(edgeResultIdxSet );
				}
			}
			boolean initExecClone = false;
			for (IndexSet[] resultIndexSet : operandResultIdxSets) {
				boolean init = false;
				// The first operand result seeds the sets by union; each later one is intersected
				// with them only for pure multiplication or division, and unioned otherwise.
				if (initExecClone) {
					init = true;
				} else {
					initExecClone = true;
				}
				if (pureMultiplicationOrDivisionFormula) {
					boolean isEmptySet = false;
					IndexSet[] emptyIndexSet = new IndexSet[resultIndexSet.length];
					for (int dimIdx = 0; dimIdx < resultIndexSet.length; dimIdx++) {
						emptyIndexSet[dimIdx] = EmptyIndexSet.getInstance();
						// For a pure product or quotient, one operand that is empty on a
						// non-referenced dimension makes every cell empty, so an all-empty chunk
						// is returned at once.
						if (nonRefDims.contains(dimIdx) && resultIndexSet[dimIdx].size() == 0) {
							//if any of the dimensions is empty then the result is empty for all dimensions
							isEmptySet = true;
						}
					}
					if (isEmptySet)
						return new Chunk(emptyIndexSet, true, false);
				}	
				for (int nonRefDimIdx : nonRefDims) {
					IndexSet currResultIndexSet = resultIndexSet[nonRefDimIdx];
					if (init && pureMultiplicationOrDivisionFormula) {
						BitSetIndexSet intersection = (BitSetIndexSet) IndexSetFactory.getInstance(currResultIndexSet.getHighValue());
						execIdxSetClone[nonRefDimIdx].intersect(currResultIndexSet, intersection);
						execIdxSetClone[nonRefDimIdx] = intersection;
					} else {
						if (currResultIndexSet.size() > 0 && currResultIndexSet.getHighValue() > execIdxSetClone[nonRefDimIdx].getMaxValue()) {
							IndexSet temp = execIdxSetClone[nonRefDimIdx];
							execIdxSetClone[nonRefDimIdx] = IndexSetFactory.getInstance(currResultIndexSet.getHighValue());
							execIdxSetClone[nonRefDimIdx].add(temp);
						}
						execIdxSetClone[nonRefDimIdx].add(resultIndexSet[nonRefDimIdx]);
					}
				}
			}
						
			// With no operand results the sets stay empty; when constant leaf formulas are
			// executed, the full execution chunk is used instead.
			if(operandResultIdxSets.isEmpty() && ODCSConfig.EXECUTE_CONSTANT_LEAF_FORMULAS) {
				//return the unchanged execution chunk for a formula without operand results
				//if execution of constant leaf formulas is enabled
				return execChunk;
			}

			// Clips the gathered members to the execution chunk, so the runtime chunk never leaves
			// it.
			for(int nonRefDimIdx: nonRefDims) {
				BitSetIndexSet intersection = (BitSetIndexSet) IndexSetFactory.getInstance(execChunk.getIndexSet(nonRefDimIdx).getHighValue());
				execChunk.getIndexSet(nonRefDimIdx).intersect(execIdxSetClone[nonRefDimIdx], intersection);
				execIdxSetClone[nonRefDimIdx] = intersection;
			} 
			resultSubsetExecChunk = new Chunk(execIdxSetClone, true, false);
			return resultSubsetExecChunk;
		}
		else
			return execChunk;
	}
	
	/**
	 * Returns true when, on every dimension the formula references, the node chunk holds the
	 * operand chunk's members.
	 */
	private boolean checkRefDims(Chunk operandChunk, Chunk nodeChunk, CubeFormulaMetadata meta) {
		boolean nodeContainsOperand = true ;
		int dimensionality = operandChunk.getDimensionality();
		for ( int i = 0; i< dimensionality; i++) {
			if(meta.hasReference(i)) {
				if (!nodeChunk.getIndexSet(i).contains(operandChunk.getIndexSet(i))) {
					nodeContainsOperand = false;
				}
			}
		}
		return nodeContainsOperand;
	}

	protected ChunkFormulaExecutionEnv getExecutionEnv(Query q) {
		if (useNaNEnv) {
			return new NaNEnv(q, handler.vf);
		} else {
			return new ChunkFormulaExecutionEnv(q, handler.vf);
		}
	}
	
	protected Logger getLogger() {
		return logger;
	}

	/**
	 * The copy takes over liftability and a shallow copy of the bounds, but not the chunk or the
	 * cached execution chunk.
	 */
	public final ChunkGraphNode newInstance() {
		LeafFormulaNode n = new LeafFormulaNode(handler, query, useNaNEnv);
		n.liftable = liftable;
		if (execBounds != null) {
			n.execBounds = execBounds.clone();
		}
		return n;
	}

	protected boolean assertLHSValid() {

		QueryCube qcube = handler.qcube;

		// frequency slice must be the PTD frequency
		IndexSet freqs = chunk.getIndexSet(qcube.getFrequencyIdx());
		assert freqs.equals(qcube.getFrequencyPTDIndexSet());

		// currency slice must be a single currency
		IndexSet crncs = chunk.getIndexSet(handler.crncIdx);
		assert crncs.size() == 1;

		int tgtCrnc = chunk.getIndexSet(handler.crncIdx).getLowValue();
		if (tgtCrnc != qcube.getCurrencyNoneMemberIdx()) {
			OrgHierarchy hier = qcube.getOrgHierarchy();
			IndexSet orgs = chunk.getIndexSet(qcube.getOrgIdx());
			IndexIterator itr = orgs.iterator();

			// The org set must not be empty; the first org fixes the functional currency that
			// every other org must share, and a negative currency is accepted for the first org
			// only.
			int x = itr.next();
			int crnc = hier.getFunctionalCurrency(x);
			assert (crnc == tgtCrnc || crnc < 0);
			// A negative value from the iterator marks the end.
			for (x = itr.next(); x >= 0; x = itr.next()) {
				assert (hier.getFunctionalCurrency(x) == crnc);
			}
		}
		
		return true;
	}
	
	public boolean isLeafFormula() {
		return true;
	}

	protected ChunkResult buildChunkResult(Query q) {
		// The chunk and the larger execution chunk are both passed, so values computed outside the
		// chunk can still feed the result.
		return ((LeafFormulaCellHandler)handler).buildChunkResult(chunk, getExecutionChunk(), q.getResult());
	}
	
	/*
	 * Since a leaf formula implies, the existence of raw data accessed outside the bounds
	 * of its chunk iteration, we must add the raw data chunk context to the read set.
	 */
	protected Collection getReadSet() {

		// validate the input chunk
		assert assertLHSValid();

		QueryCube qcube = handler.qcube;
		int[] maxVals = qcube.getMaxMbrIdxs();
		ChunkSet set = new ChunkSet(maxVals, qcube.getIndexMapper());
		handler.vf.addReadSetToChunkSet(getExecutionChunk(), query, set);
		return set.getChunks(null);
	}
	
	/*
	 * An execution environment that reads every operand as an invalid
	 * functional currency value
	 */
	private final static class NaNEnv extends ChunkFormulaExecutionEnv {
		public NaNEnv(Query query, VCubeFormula vf) {
			super(query, vf);
		}

		public double getValue(CubeAddress addr) {
		    return NaNConstants.INVALID_FUNCTIONAL_CRNC; 
		}
	}
	
	public boolean isLHSScopedInTime() {
		return ((LeafFormulaCellHandler)handler).isLHSScopedInTime();
	}
	
	protected void append(StringBuilder sb, ChunkFormatter formatter) {
		super.append(sb, formatter);
		// The execution chunk is printed only when it differs from the node's own chunk.
		if (isDistributive()) {
			sb.append("\n      size=");
			NumberFormat nf = NumberFormat.getInstance();
			sb.append(nf.format(execChunk.size()));
			sb.append(" ");
			sb.append(execChunk.toString(formatter));
		}
	}

}
