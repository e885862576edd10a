/*
 * Index expression that moves an index to its leftmost descendant in the table's compressed index
 * tree. Constructors without an offset pass 0.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class OpeningPeriod extends IndexFE {


    public OpeningPeriod ( String dimTypeCode ) {
	this(dimTypeCode, 0);
    } // end OpeningPeriod 2

    public OpeningPeriod(String dimTypeCode, int offset) {
	super ( dimTypeCode, offset ); 
    } // end OpeningPeriod 3

    public OpeningPeriod(IndexFE fe) {
	this(fe, 0);
    } // end OpeningPeriod 2

    public OpeningPeriod(IndexFE fe, int offset) {
	super(fe, offset);

    } // end OpeningPeriod 3

    /**
     * Delegates to leftMostDescendant with true as the flag and returns that tree's answer
     * unchanged.
     */
    public short transform ( short idx, CompressedIndexTree tableCIT ) {
	return tableCIT.leftMostDescendant ( idx, true );
    }
    

    
}
