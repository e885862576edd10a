/*
 * Builds a CachedStringFF around a Current index function, so each member passes through an
 * identity index step, optionally after a nested cached function.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

@SuppressWarnings("serial")
public final class CurrentFF extends CachedStringFF {

    public CurrentFF( String dimTypeCode ) {
        this( dimTypeCode, 0 );
    }

    public CurrentFF( String dimTypeCode, int offset ) {
        super( new Current( dimTypeCode, offset ) );
    }

    public CurrentFF( CachedStringFF nestedFunction ) {
        this( nestedFunction, 0 );
    }

    public CurrentFF( CachedStringFF nestedFunction, int offset ) {
        super( nestedFunction, new Current( nestedFunction.getDimTypeCode(), offset ) );
    }

}
