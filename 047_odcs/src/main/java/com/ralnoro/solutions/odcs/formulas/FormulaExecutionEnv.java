/*
 * Per-evaluation context for a formula: the cell being written, a read address, and rate lookups
 * into the period-rate and exchange-rate cubes keyed by that cell. isLeaf, getWriteMemberIdx,
 * getPRate and getXRate all read the write address, so callers must set it first. Lookup tuples,
 * scratch arrays and scratch objects are reused on every call without locking, so each call
 * overwrites what the previous one left. getValue is not supported at this level and throws.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class FormulaExecutionEnv {
	/** log4j logger **/	
	private static final Logger logger = Logger.getLogger(FormulaExecutionEnv.class);

	public static final double FORMULA_OPERAND_OOB_VALUE = 0D;
	
	/**
	 * Not final: setWriteAddress stores the caller's object itself, so later changes made through
	 * that object are seen here.
	 */
	private CubeAddress writeAddress;
	private final CubeAddress readAddress;

	private final int[] prateLookupTuple;
	private final int[] xrateLookupTuple;

	private final PRateCube pRateCube;
	private final XRateCube xRateCube;

	private final int[] scratch1;
	private final int[] scratch2;
	
	/** scratch space **/
	private VarDoubleArray scratchVarDoubleArray;
	private VarIntArray scratchVarIntArray;
	protected CubeAddress scratchAddress;
	
	private VCubeFormula vcubeFormula;
	
    protected final QueryCube queryCube;
    protected final CompressedIndexTree[] trees;

    protected FormulaExecutionEnv(QueryCube queryCube,
								  VCubeFormula vcubeFormula,
								  PRateCube pRateCube,
								  XRateCube xRateCube) {

        this.queryCube = queryCube;
        this.trees = queryCube.getHierarchyTrees();
		this.vcubeFormula = vcubeFormula;
		
		this.pRateCube = pRateCube;
		this.xRateCube = xRateCube;
		
		this.writeAddress = new CubeAddress(queryCube.getDimTypeCount());
		
		int width = queryCube.getDimTypeCount()+1;
		this.readAddress = new CubeAddress(width);
		
		//The xrate lookup tuple holds the xrate type and to-currency
		//members followed by the write address
		this.xrateLookupTuple = new int[width+1];
		this.prateLookupTuple = new int[width];
		// Both scratch arrays take the larger tuple length, so the period-rate and exchange-rate
		// lookups can share them.
		this.scratch1 = new int[xrateLookupTuple.length];
		this.scratch2 = new int[xrateLookupTuple.length];
	}

	public boolean isLeaf() {
		int[] writeAddressTuple = writeAddress.get();
		// The cell is a leaf only if every coordinate is a leaf in its dimension's hierarchy; the
		// first non-leaf returns false.
		for(int i = writeAddressTuple.length-1; i >=0; i--) {
			if(!trees[i].isLeaf(writeAddressTuple[i])) return false;
		}
		return true;
	}
	
	public double getValue(CubeAddress address) {
		throw new UnsupportedOperationException(address.toString());
	}
	
	public String toString(CubeAddress addr) {
		return DebugUtil.tupleToCodes(addr, queryCube, true);
	}

	public CubeAddress getWriteAddress() {
		return writeAddress;
	}
	
	public int getWriteMemberIdx(int dimTypeIdx) {
		return writeAddress.get()[dimTypeIdx];
	}
	
	/**
	 * Set write address
	 * @param writeAddress
	 */
	public void setWriteAddress(CubeAddress writeAddress) {
		this.writeAddress = writeAddress;
	}
	
	/**
	 * Returns the read address, which is one position wider than
	 * the number of dimension types.
	 */
	public CubeAddress getReadAddress() {
		return readAddress;
	}
	
	/**
	 * If write instance is a write with temporary (non-unique members)
	 * dimensions, the write address is a temporary address but needs to
	 * be translated to the original (unique members) address to use for
	 * PRate lookups.
	 */

	public double getPRate(int rateTypeMemberIdx) {
		
		CubeAddress lookupAddress = writeAddress;
		
		// Clone, so remapping temporary members never alters the write address itself.
		int[] idxs = writeAddress.get().clone();
		
		//If the formula is a temporary formula,
		// i.e. non-unique members, get the underlying
		// member position that these duplicate
		// member positions point to.
		if(vcubeFormula.isTemporary()){
			Map<Integer, Map<Integer, Integer>> temporaryMappings = vcubeFormula.getTemporaryMappings();
			Iterator<Integer> dimIter = temporaryMappings.keySet().iterator();
			while(dimIter.hasNext()){
				Integer dim = dimIter.next();
				Map<Integer, Integer> mbrMapping = temporaryMappings.get(dim);
				// A member that is absent from the mapping, or mapped to a negative index, keeps
				// its index.
				if(mbrMapping.containsKey(idxs[dim])){
					int originalMbr = mbrMapping.get(idxs[dim]);
					if(originalMbr >= 0) {
						idxs[dim] = originalMbr;
					}
				}
			}
			// A fresh address is built only for temporary formulas; otherwise the write address is
			// used as is.
			lookupAddress = new CubeAddress(idxs.length);
			lookupAddress.set(idxs);
		}
		
		double rate = getPRate(rateTypeMemberIdx,lookupAddress);
		
		// The log shows both the incoming and the remapped crossing. NaN rates are printed through
		// NaNConstants.toString rather than as a plain NaN.
		if(logger.isDebugEnabled()){
			StringBuilder sb = new StringBuilder(256);
			sb.append("input crossing: ");
			sb.append(queryCube.getChunkFormatter().format(writeAddress.get()));
			sb.append("; output crossing: ");
			sb.append(queryCube.getChunkFormatter().format(idxs));
			sb.append("; rate type member idx: ");
			sb.append(rateTypeMemberIdx);
			sb.append("; rate: ");
			if(!Double.isNaN(rate)){
				sb.append(rate);
			}else{
				sb.append(NaNConstants.toString(rate));
			}
			logger.debug(sb.toString());
		}
		
		return rate;
	}
	
	public double getPRate(int rateTypeMemberIdx, CubeAddress address) {
		this.prateLookupTuple[0] = rateTypeMemberIdx;
		// Position 0 holds the rate type. The next tuple-length-minus-one entries, one per
		// dimension type, come from the address.
		System.arraycopy(address.get(), 0,
				                    this.prateLookupTuple, 1,
				                    this.prateLookupTuple.length - 1);
		double rate = pRateCube.lookup(this.prateLookupTuple, this.scratch1, this.scratch2);
		
		return rate;
	}

	public double getXRate(int xrateTypeMemberIdx, int toCurrencyMemberIdx) {
		this.xrateLookupTuple[0] = xrateTypeMemberIdx;
		this.xrateLookupTuple[1] = toCurrencyMemberIdx;
		//Copy the write address into the lookup tuple
		//starting at position 2
		System.arraycopy(this.writeAddress.get(), 0,
					     this.xrateLookupTuple, 2,
					     this.xrateLookupTuple.length - 2);
		double rate = xRateCube.lookup(this.xrateLookupTuple, this.scratch1, this.scratch2);
		return rate;
	}
	
	/** scratch space **/
	public VarDoubleArray getScratchVarDoubleArray() {
		// The same instance is handed out each time and cleared first, so anything a previous
		// caller left in it is lost.
		if (scratchVarDoubleArray == null) {
			scratchVarDoubleArray = new VarDoubleArray(64);
		} else {
			scratchVarDoubleArray.clear();
		}
		return scratchVarDoubleArray;
	}

	/** scratch space **/
	public VarIntArray getScratchVarIntArray() {
		if (scratchVarIntArray == null) {
			scratchVarIntArray = new VarIntArray(64);
		} else {
			scratchVarIntArray.clear();
		}
		return scratchVarIntArray;
	}

	/** Lazily created on first use.  **/
	public CubeAddress getScratchAddress() {
		// Unlike the scratch arrays, this address is not cleared between calls.
		if (scratchAddress == null) {
			scratchAddress = new CubeAddress(queryCube.getDimTypeCount());
		}

		return scratchAddress;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(" writeAddr ").append(writeAddress);
		sb.append(" readAddr ").append(readAddress);
		sb.append(" vcubeFormula ").append(vcubeFormula);
		return sb.toString();
	}
}
