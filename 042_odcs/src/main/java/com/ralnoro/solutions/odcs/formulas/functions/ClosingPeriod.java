/*
 * Index function that maps a member to the descendant chosen by the tree's rightMostDescendant
 * call, and registers its relative references with the metadata context at setup.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

@SuppressWarnings("serial")
public final class ClosingPeriod extends NestableIndexFunction {

    public ClosingPeriod( String dimTypeCode ) {
        // Each constructor that takes no offset argument passes an offset of zero.
        this( dimTypeCode, 0 );
    }

    public ClosingPeriod( String dimTypeCode, int offset ) {
        super( dimTypeCode, offset );
    }

    public ClosingPeriod( NestableIndexFunction nestedFE ) {
        this( nestedFE, 0 );
    }

    public ClosingPeriod( NestableIndexFunction nestedFE, int offset ) {
        super( nestedFE, offset );
    }

    public ClosingPeriod( NestableStringFunction stringFE ) {
        this( stringFE, 0 );
    }

    public ClosingPeriod( NestableStringFunction stringFE, int offset ) {
        super( stringFE, offset );
    }

    @Override
    public void initTransform( short dimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // Both references use fixed amounts, a horizontal step of 1 and a vertical step of -1; the
        // offset given to the constructor is not consulted here.
        setupEnv.getMetadataContext().addHorizontalRelativeReference( dimTypeIdx, 1 );
        setupEnv.getMetadataContext().addVerticalRelativeReference( dimTypeIdx, -1 );
	}

    @Override
    public short transform( short mIdx, CompressedIndexTree tree ) {
        return tree.rightMostDescendant( mIdx, true, true );
    }

}
