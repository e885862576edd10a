package com.ralnoro.solutions.odcs.formulas.operands;

/**
 * The previous operand refers to the node before the current node of a dimension type
 */

public final class Previous extends Current {
    
    /**
     * Same as Current except the base offset, which steps one node back.
     */
    public Previous(String dimTypeCode) {
        this( dimTypeCode, 0 );
    }

    public Previous(String dimTypeCode, int gmOffset) {
        super(dimTypeCode, gmOffset);
    }

    public Previous(IndexFE dt) {
        this(dt,0 );
    }

    public Previous(IndexFE dt, int gmOffset) {
        super(dt, gmOffset);
    }
    
    /**
     * One node before the current one, so the member index is shifted by -1.
     */
    protected int getBaseOffset(){
        return -1; 
    }    
}
