package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Define the right-most descendant of the index formula element current dimension member being transformed or iterated.
 * 
 *
 */
public final  class ClosingPeriod extends IndexFE {
    
    public ClosingPeriod( String dimTypeCode) {
        this( dimTypeCode, 0);
    }
    public ClosingPeriod( String dimTypeCode, int spanOffset) {
        super(dimTypeCode, spanOffset);
    }  
    public ClosingPeriod( IndexFE lhsIndexFe) {
        this(lhsIndexFe, 0);
    }  
    public ClosingPeriod( IndexFE lhsIndexFe, int spanOffset) {
        super(lhsIndexFe, spanOffset);
    }  

    public short transform(short memberIndex, CompressedIndexTree tree) {
        
        // This returns the right-most descendant of the current member, for example the last
        // period within the current one.
        return tree.rightMostDescendant(memberIndex, true, true);
    }
   
}
