package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * A class for managing the calculation of a range of transforms into a given index dimension.  
 * This accumulates a list of all the members that can qualify, thus a range.
 *
 */
public class AddressRangeXform extends AddressXform {
    /**
     * index of the dimension type that is used to define the address range
     */
    private short                   rangingDimTypeIdx;
    /**
     * Index tree to use with the to defined range
     */
    private CompressedIndexTree     tree;
    /**
     * index formula element that defines the start of the address range
     */
    private IndexXform              startTransform;
    /**
     * index formula element that defines the end of the address range
     */
    private IndexXform              endTransform;
    /**
     * when neither end of the range is relative, the member indexes are
     * computed once and stored
     */
    private short[]                 rangingMemberIdxs;

    /**
     * Constructor for the address range from two {@code IndexFE} elements and 
     * all dimensions not being referenced.
     * 
     * @param indexFEs   index formula elements for all dimensions
     * @param startFE    index formula element that defines the start of the address range
     * @param endFE      index formula element that defines the end of the address range
     * @param rangingDimTypeIdx index of the dimension type that is used to define the addressrange
     * @param setupEnv   environment for doing setup
     */
    public AddressRangeXform(IndexFE[] indexFEs, IndexFE startFE, IndexFE endFE, 
                                                 short rangingDimTypeIdx, FormulaSetupEnv setupEnv) {
        super(indexFEs, setupEnv);
        // When the base address is already invalid, the ranging fields stay null; every later
        // method checks isValid before using them.
        if (!this.isValid)
            return;
        
        this.rangingDimTypeIdx  = rangingDimTypeIdx;
        this.tree = setupEnv.getTree(this.rangingDimTypeIdx);
   
        this.startTransform = new IndexXform(startFE, setupEnv);
        if (!this.startTransform.isValid()) {
            this.isValid = false;
            return;
        }
        this.endTransform = new IndexXform(endFE, setupEnv);
        if (!this.endTransform.isValid()) {
            this.isValid = false;
            return;
        }
        
        /*
         * see if there is really a range dependent on the starting point or is it absolute
         * if the later, create a list of the member indexes
         */
        if (startFE.isRelative() || endFE.isRelative())
            this.rangingMemberIdxs = null;
        else {
            // The address contents are ignored on this path, since neither fixed transform reads
            // the source member; an all-default address is enough.
            CubeAddress address     = new CubeAddress(setupEnv.getDimTypeCount());
            VarShortArray indexes   = new VarShortArray();
            this.getRangingMemberIdxs(address, indexes);
            this.rangingMemberIdxs  = indexes.toArray();
        }
    }

    /**
     * Transform the member associated with the {@code rangingDimTypeIdx} to get a list
     * of the members in the range.  the array is cleared and then the member indexes 
     * that are in the range are added to the array.
     * 
     * @param address   the address of the source member (read address)
     * @param indexes   a variable size array to be filled.  Normally the same array will be
     *                  reused for performance, so the array must be able to save records.
     */
    public void getRangingMemberIdxs (CubeAddress address, VarShortArray indexes) {

        this.getRangingMemberIdxs(address.get()[this.rangingDimTypeIdx], indexes);
    }
    
    /**
     * Transform the member to return a list of the member indexes in the range specified.
     * 
     * @param memberIndex   the index of the source member (read from)
     * @param indexes       a variable size array to be filled.  Normally the same array will be
     *                      reused for performance, so the array must be able to define cleared.
     */
    public void getRangingMemberIdxs (short memberIndex, VarShortArray indexes) {
        
        // The array is cleared first so a reused array never keeps members from a previous call,
        // even when this address is invalid.
        indexes.clear();
        if (!this.isValid)
            return;
     
        if (rangingMemberIdxs != null) {
            indexes.add(rangingMemberIdxs);
            return;
        }
        
        short startIndex    = startTransform.transform(memberIndex);
        short endIndex      = endTransform.transform(memberIndex);
        /*
         * if both the starting index and end index were found,
         * use the tree range method directly.
         */
        if ((startIndex >= 0) && (endIndex >= 0))
            tree.membersInRange(startIndex, endIndex, indexes);
        else {
            /*
             * either the start or end is dependent on where reading 
             * from, so use the offsets 
             */
            if (startTransform.isRelative() & endTransform.isRelative()) {
                
                short startOffset = startTransform.getTotalOffset();
                short endOffset   = endTransform.getTotalOffset();
                tree.membersInRange(memberIndex, (int) startOffset, (int) endOffset, indexes);
                
            } else if (startTransform.isRelative() & !endTransform.isRelative()) {
                
                short startOffset = startTransform.getTotalOffset();
                tree.membersInRange(memberIndex, (int) startOffset, endIndex, indexes);
       
            } else if (!startTransform.isRelative() & endTransform.isRelative()) {
                
                short endOffset = endTransform.getTotalOffset();
                tree.membersInRange(memberIndex, startIndex, (int) endOffset, indexes);
       
            } else
                indexes.add((short)-1);
        }
    }
    /**
     * Get the dimension type index used as ranging dimension type
     * @return the index of the ranging dimension type
     */
    public short getRangingDimTypeIdx () {
        return rangingDimTypeIdx;
    }
    
    public boolean addReadScopeToUnion(CubeAddressRange source, CubeAddressRange into, boolean mentioned) {
        if (!isValid)
            return false;
        /*
         * first add the explicit references in this address
         */
        boolean addedReferenced = super.addReadScopeToUnion(source, into, mentioned);
        
        if (addedReferenced) {
            // Only the source members of the ranging dimension are expanded; each one contributes
            // its whole range to the union.
            short[] members = source.toArray()[rangingDimTypeIdx];
            VarShortArray indexes = new VarShortArray();
            /*
             * iterate thru each source member of the ranging dimension and add its range to "into"
             */
            for (int i = 0; i < members.length; i++) {
                this.getRangingMemberIdxs(members[i], indexes);
                short[] range = indexes.toArray();
                for (int j = 0; j < range.length; j++) {
                    // Negative entries are the unresolved marker added above and must not reach
                    // the union.
                    if (range[j] >= 0)
                        into.add(rangingDimTypeIdx, range[j]);
                }
            }
        }
        return addedReferenced;
    }
    /**
     * Adds the references in this address to the accumulating references by dimension type index.
     * References are represented as an array of ints, where the index to the array is the dimension
     * type index.  The array values are the maximum number of indexes that must be reside back
     * on the queue.
     * 
     * The reference count of the ranging dimension type is reset to zero.
     * 
     * @param  refs   array indicating the number of records that must reside back on the queue.
     * @return   true if this address is valid; false otherwise
     */
    public boolean addReferencesByDimType(int[] refs) {
        if (!this.isValid)
            return false;
        boolean hasReferences = super.addReferencesByDimType(refs);
        
        /*
         * reset the reference count of the ranging dimension type to zero
         */
        refs[rangingDimTypeIdx] = 0;
        return hasReferences;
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
