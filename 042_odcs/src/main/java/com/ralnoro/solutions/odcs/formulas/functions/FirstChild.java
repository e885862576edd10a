/*
 * Index function that maps a member to the tree's leftMostChild of it. At setup it registers
 * vertical and horizontal relative references of -1 on the source dimension type.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

@SuppressWarnings("serial")
public final class FirstChild extends NestableIndexFunction {

    public FirstChild( String dimTypeCode ) {
        // Constructors without an offset use zero; the offset is passed to the superclass and not
        // used in this class.
        this( dimTypeCode, 0 );
    }

    public FirstChild( String dimTypeCode, int offset ) {
        super( dimTypeCode, offset );
    }

    public FirstChild( NestableIndexFunction nestedFunction ) {
        this( nestedFunction, 0 );
    }

    public FirstChild( NestableIndexFunction nestedFunction, int offset ) {
        super( nestedFunction, offset );
    }

    public FirstChild( NestableStringFunction stringFunction ) {
        this( stringFunction, 0 );
    }

    public FirstChild( NestableStringFunction stringFunction, int offset ) {
        super( stringFunction, offset );
    }

    @Override
    public void initTransform( short dimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // Both steps are fixed at -1 whatever the offset, whereas ClosingPeriod registers -1
        // vertically and +1 horizontally.
        setupEnv.getMetadataContext().addVerticalRelativeReference( dimTypeIdx, -1 );
        setupEnv.getMetadataContext().addHorizontalRelativeReference( dimTypeIdx, -1 );
    }

    @Override
    public short transform( short mIdx, CompressedIndexTree tree ) {
        return tree.leftMostChild( mIdx );
    }

}
