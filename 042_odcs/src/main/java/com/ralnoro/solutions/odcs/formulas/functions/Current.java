/*
 * Identity index function: transform returns the member index unchanged, and the offset is used
 * only in the horizontal relative reference registered during setup.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

@SuppressWarnings("serial")
public class Current extends NestableIndexFunction {

    public Current( String dimTypeCode ) {
        // Omitting the offset means an offset of zero.
        this( dimTypeCode, 0 );
    }

    public Current( String dimTypeCode, int offset ) {
        super( dimTypeCode, offset );
    }

    public Current( NestableIndexFunction nestedFunction ) {
        this( nestedFunction, 0 );
    }

    public Current( NestableIndexFunction nestedFunction, int offset ) {
        super( nestedFunction, offset );
    }

    public Current( NestableStringFunction stringFunction ) {
        this( stringFunction, 0 );
    }

    public Current( NestableStringFunction stringFunction, int offset ) {
        super( stringFunction, offset );
    }

    @Override
    public void initTransform( short dimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // ClosingPeriod and FirstChild register fixed steps, but this registers the amount
        // getTotalOffset reports, so the offset affects setup metadata rather than the returned
        // index.
        setupEnv.getMetadataContext().addHorizontalRelativeReference( dimTypeIdx, getTotalOffset() );
    }

    @Override
    public short transform( short mIdx, CompressedIndexTree tree ) {
        return mIdx;
    }

}
