package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * A class for managing the calculations of multiple transforms in general.
 *
 * 
 */
public class AddressXform {

    /**
     * table of index transforms by dimension type index
     */
    protected final IndexXform[]    dtIdxToIndexXform;
    /**
     * A compressed version of the {@code dtIdxToIndexXform}, not including dimensions that have no transform
     * or do not belong to the cube.  It is used for improved performance when executing not recursive
     * address trassforms
     */
    protected final IndexXform[]    IndexXforms;

    /**
     * state used to protect formula from using setup operands that are not
     * properly set up.
     */
    protected boolean               isValid = true;

    public AddressXform(IndexFE[] indexFes, FormulaSetupEnv setupEnv) {

        /*
         * allocate array whose length is max number of dimension types
         */
        this.dtIdxToIndexXform = new IndexXform[setupEnv.getDimTypeCount()];

        /*
         * allocate arrays whose are the max number of index formula elements, 
         * these are used at run-time for doing the transforms, so no extra checking
         * must be done.
         */
        this.IndexXforms         = new IndexXform[indexFes.length];
        
        IndexXform indexTxform  = null;

        // Setup stops at the first invalid transform, so later entries of IndexXforms stay null;
        // transform is then guarded by isValid.
        for (int dtIdx = 0; dtIdx < indexFes.length && isValid; dtIdx++) {
            indexTxform   = indexFes[dtIdx].getXform(setupEnv);
            if (indexTxform.isValid()) {
                this.IndexXforms[dtIdx]   = indexTxform;
                /*
                 * make sure the dimension type belongs to the cube before assigning
                 * in the general mapping table
                 */
                if (indexTxform.getDimTypeIdx() < setupEnv.getDimTypeCount())
                    this.dtIdxToIndexXform[indexTxform.getDimTypeIdx()] = indexTxform;
                
            } else 
                this.isValid = false;
        }
    }

    /**
     * transform into the read address of the execution environment using its write address.
     * 
     * @param execEnv represents the execution environment
     * @return if read was success
     */
    public boolean transform(FormulaExecutionEnv execEnv) {
        return transform(execEnv.getWriteAddress(), execEnv.getReadAddress(), null);
    }
    /**
     * Transform into the read address using the write address and returning true if
     * all the source members had actual index values.
     * 
     * @param writeIndex   the address of the member to be transformed
     * @param readIndex  the addresses resulting from the transform
     * @param dtOverrides  optional mapping of dimension type indexes; {@code null} to use them unchanged
     * 
     * @return if read was success
     */
    public boolean transform(CubeAddress writeIndex, CubeAddress readIndex, short[] dtOverrides) {
        if (!isValid)
            return false;
        // The read address starts as a copy of the write address, so dimensions without a
        // transform read the same member they write.
        readIndex.set(writeIndex);

        short  memberIndex = -1;
        boolean nonNull     = true;
        for (int mix = 0; mix < this.IndexXforms.length; mix++) {
            // dtOverrides, when given, remaps each transform's dimension type index before the
            // transform writes into the read address.
            memberIndex =  dtOverrides == null ? IndexXforms[mix].getDimTypeIdx() : dtOverrides[IndexXforms[mix].getDimTypeIdx()] ;
            // The non-short-circuit & runs every transform even after one fails, so the whole read
            // address is always filled in.
            nonNull = nonNull & this.IndexXforms[mix].transform(readIndex, memberIndex);
        }
        return nonNull;
    }
    
    /**
     * Adds the read scope to the read address in to a destination address.  This is typically used
     * by LeftValue constraints of a formula to determine the union of boundaries for the read cube 
     * side of a formula. 
     * 
     * @param fromSource    source queue scope from the formula's left value constraint.
     * @param into          destination queue scope
     * @param mentioned     true add the address dimension if it is referenced and those that are not referenced
     *                      false add only the referenced dimensions to the "into"
     *             
     * @return  false if any dimension reference is invalid indicating something has not be set up correctly
     */
    public boolean addReadScopeToUnion(CubeAddressRange fromSource, CubeAddressRange into, boolean mentioned)  {
        if (!isValid)
            return false;
        /*
         * iterate over all the dimension in the cube address
         */
        
        for (short dimTypeIdx = 0; dimTypeIdx < dtIdxToIndexXform.length ; dimTypeIdx++) {
            /*
             * do the transform, which will transform the given member index to find
             * the members referenced in the read cube
             */
            if (dtIdxToIndexXform[dimTypeIdx] != null) {
                dtIdxToIndexXform[dimTypeIdx].addRHSScopeToUnion(fromSource, into);
            }
            /*
             * dimension type is not references in the dependent cube. if include, then add 
             * the entire dimension read scope to the union, otherwise it is ignored.
             */
            else if (mentioned)
                into.add(fromSource, dimTypeIdx);
        }
        return true;
    }
    /**
     * Adds the references in this address to the accumulating references by dimension type index.
     * References are represented as an array of ints, where the index to the array is the dimension
     * type index.  The array values are the maximum number of indexes that must be reside back
     * on the queue.
     * 
     * @param  recordOffsets   array indicating the number of records that must reside back on the queue.
     * @return   true if this address is valid; false otherwise
     */
    public boolean addReferencesByDimType(int[] recordOffsets) {
        if (!isValid)
            return false;
        
        for (short dimTypeIdx = 0; dimTypeIdx < dtIdxToIndexXform.length ; dimTypeIdx++) {
            IndexXform indexTransform = dtIdxToIndexXform[dimTypeIdx];
            if (indexTransform != null) {
                // A relative transform needs at least one record back on the queue; a fixed one
                // needs none. Taking the maximum keeps larger needs already recorded by other
                // addresses.
                recordOffsets[dimTypeIdx] = Math.max(indexTransform.isRelative() ? 1 : 0, recordOffsets[dimTypeIdx]);
            }
        }
        return true;
    }
    /**
     * Used to determine if the {@code AddressXform} is properly initialized.  This is preferred 
     * over throwing an exception so that formulas can be determined to be "not runnable".  
     *
     * @return  true if all required calculations are complete and the {@code AddressXform} is executable
     */
    public boolean isValid() {
        return isValid;
    }
    /**
     * Convert object to formatted string.
     * @return string 
     */
    public String toString () {
        StringBuffer sb  = new StringBuffer();
        if (!isValid)
            sb.append(" not valid ");
        for (int i = 0; i < dtIdxToIndexXform.length ; i++) {
            if (i > 0)
                sb.append(" , ");
            sb.append(dtIdxToIndexXform[i]);
        }
        return sb.toString();
    }
}
