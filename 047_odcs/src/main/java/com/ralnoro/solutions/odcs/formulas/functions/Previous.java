/*
 * Reuses Current for every constructor form (a dimension type code, a nested index function or a
 * nested string function) and differs only in the base offset it reports. An omitted offset
 * defaults to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class Previous extends Current {

    public Previous( String dimTypeCode) {        
        this( dimTypeCode, 0);
    }
    
    public Previous( String dimTypeCode, int offset) {
        super( dimTypeCode, offset);
    }

    public Previous( NestableIndexFunction nestedFunction) {
        this( nestedFunction, 0);
    }

    public Previous( NestableIndexFunction nestedFunction, int offset) {
        super( nestedFunction, offset);
    }

    public Previous( NestableStringFunction stringFunction) {
        this( stringFunction, 0);
    }
    
    public Previous( NestableStringFunction stringFunction, int offset) {
        super( stringFunction, offset);
    }
    
    /**
     * Current's logic works from this base offset, and -1 is what sets Previous apart from it.
     */
    protected int getBaseOffset() {
        return -1;
    }
    
}
