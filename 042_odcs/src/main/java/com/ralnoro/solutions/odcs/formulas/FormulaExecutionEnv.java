/*
 * Holds the state one formula evaluation works against: the cell being written, a read address one
 * slot wider, and period- and exchange-rate lookups keyed by an address. Lookup tuples and scratch
 * arrays are allocated once and overwritten on every call, so one instance must not serve
 * concurrent calls. Reading values throws unless a subclass overrides it.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

/**
 * Execution environment for standard formulas.
 */
public class FormulaExecutionEnv {

	/**
	 * Use FORMULA_OPERAND_OOB_VALUE as value
	 * for a formula operand that is out of bounds (OOB) of the cube.
	 */
	public static final double FORMULA_OPERAND_OOB_VALUE = 0;
	
	/**
	 * Not final: setWriteAddress swaps in the caller's address, which later lookups and isLeaf
	 * read.
	 */
	private CubeAddress writeAddress;

	/**
	 * Address of value which is being read.
	 */
	private final CubeAddress readAddress;
	
	/**
	 * Rate type in slot 0, then the address members; e.g. four dimension types give five slots.
	 */
	private final short[] prateLookupTuple;

	private final short[] xrateLookupTuple;

	private final PRateCube pRateCube;
	
	private final XRateCube xRateCube;
	
	/**
	 * Sized to the exchange-rate tuple, the longer of the two, so both rate cubes can use them as
	 * working space.
	 */
	private final int[] scratch1;
	
	private final int[] scratch2;
	
	/**
	 * Created on first request and cleared on each later one, so every caller gets the same
	 * emptied instance.
	 */
	private VarDoubleArray scratchVarDoubleArray;
	
	private VarShortArray scratchVarShortArray;
	
	/**
	 * Created on first request and, unlike the arrays above, handed out again without clearing.
	 */
	protected CubeAddress scratchAddress;
	    
    private VCubeFormula vcubeFormula ;
    
    protected final QueryCube queryCube;

    /**
     * Dimension hierarchy member trees
     */
	protected final CompressedIndexTree[] trees;

    protected FormulaExecutionEnv(QueryCube queryCube, VCubeFormula vcubeFormula,
            PRateCube pRateCube, XRateCube xRateCube){
        
        this.queryCube = queryCube;
        this.trees = queryCube.getHierarchyTrees();
        
        this.vcubeFormula = vcubeFormula;
        this.pRateCube = pRateCube;
        this.xRateCube = xRateCube ;
        
        this.writeAddress = new CubeAddress(queryCube.getDimTypeCount());
        
        int width = queryCube.getDimTypeCount() + 1;
        this.readAddress = new CubeAddress(width);
        
        this.xrateLookupTuple = new short[width + 1];  // rate type and to-currency, then the write address
        this.prateLookupTuple = new short[width]; 
        this.scratch1 = new int[this.xrateLookupTuple.length];
        this.scratch2 = new int[this.xrateLookupTuple.length];
    }    

	/**
	 * Determines whether the write address represents a leaf cell.
	 * @return <code>true</code> for leaf cells
	 */
	public boolean isLeaf() {
		// Returns false at the first dimension whose member is not a leaf of its tree; needs a
		// tree for every slot of the write tuple.
		short[] writeAddressTuple = this.writeAddress.get();
		for (int i=writeAddressTuple.length-1; i >= 0; --i) {
			if (!trees[i].isLeaf(writeAddressTuple[i])) {
				return false;
			}
		}
		return true;
	}
	
	public double getValue(CubeAddress address) {
        throw new UnsupportedOperationException(address.toString());
	}

	public String toString(CubeAddress addr) {
		return DebugUtil.tupleToCodes(addr, queryCube, true);
	}
	
	public CubeAddress getWriteAddress(){
		return this.writeAddress ;
	}
	
	public short getWriteMemberIdx(short dimTypeIdx) {
		return this.writeAddress.get()[dimTypeIdx];
	}

	public void setWriteAddress(CubeAddress writeAddress){
		this.writeAddress = writeAddress ;
	}
	
	public CubeAddress getReadAddress(){
		return this.readAddress ;
	}
	
	public double getPRate(short rateTypeMemberIdx){
		return getPRate(rateTypeMemberIdx, this.writeAddress);
	}
	
	public double getPRate(short rateTypeMemberIdx, CubeAddress address){
		this.prateLookupTuple[0] = rateTypeMemberIdx;
		// Copies one member per dimension type from the address, so the address must have at least
		// that many slots.
		System.arraycopy(address.get(), 0, this.prateLookupTuple, 1, this.prateLookupTuple.length - 1);
		double rate = this.pRateCube.lookup(this.prateLookupTuple, this.scratch1, this.scratch2);
		return rate ;
	}
	
	public double getXRate(short xrateTypeMemberIdx, short toCurrencyMemberIdx){
		this.xrateLookupTuple[0] = xrateTypeMemberIdx;
		this.xrateLookupTuple[1] = toCurrencyMemberIdx;
		// Always keyed by the current write address, placed after the rate type and target
		// currency.
		System.arraycopy(this.writeAddress.get(), 0, this.xrateLookupTuple, 2, this.xrateLookupTuple.length - 2);
		double rate = this.xRateCube.lookup(this.xrateLookupTuple, this.scratch1, this.scratch2);
		return rate ;
	}

	public VarDoubleArray getScratchVarDoubleArray() {
		if (this.scratchVarDoubleArray == null) {
			this.scratchVarDoubleArray = new VarDoubleArray(64);
		} else {
			this.scratchVarDoubleArray.clear();
		}
		return this.scratchVarDoubleArray;
	}
	
	public VarShortArray getScratchVarShortArray() {
		if (this.scratchVarShortArray == null) {
			this.scratchVarShortArray = new VarShortArray(64);
		} else {
			this.scratchVarShortArray.clear();
		}
		return this.scratchVarShortArray;
	}

	public CubeAddress getScratchAddress() {
		if (this.scratchAddress == null) {
			this.scratchAddress = new CubeAddress(queryCube.getDimTypeCount());
		}
		return this.scratchAddress;
	}
	
    public String toString(){
        StringBuffer sb = new StringBuffer() ;
        sb.append(" writeAddr ").append(this.writeAddress) ;
        sb.append(" readAddr ").append(this.readAddress) ;
        sb.append(" vcubeFormula ").append(this.vcubeFormula) ;
        return sb.toString() ;
    }
}
