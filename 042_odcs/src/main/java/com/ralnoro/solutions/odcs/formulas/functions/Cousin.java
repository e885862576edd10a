/*
 * Index function that maps a member to its cousin relative to a template member given by code.
 * initTransform registers an indeterminate reference and resolves the template code to an index.
 * transform then passes both indices to the tree's cousin lookup, so initTransform must run before
 * transform can use the template.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

@SuppressWarnings("serial")
public final class Cousin extends NestableIndexFunction {

    private final String templateMemberCode;
    /**
     * Stays -1 until initTransform resolves templateMemberCode against the dimension type it is
     * given.
     */
    private short templateMemberIdx = -1;

    public Cousin( String dimTypeCode, String templateMemberCode ) {
        this( dimTypeCode, templateMemberCode, 0 );
    }

    public Cousin( String dimTypeCode, String templateMemberCode, int offset ) {
        super( dimTypeCode, offset );
        this.templateMemberCode = templateMemberCode;
    }

    public Cousin( NestableIndexFunction nestedFE, String templateMemberCode ) {
        this( nestedFE, templateMemberCode, 0 );
    }

    public Cousin( NestableIndexFunction nestedFE, String templateMemberCode, int offset ) {
        super( nestedFE, offset );
        this.templateMemberCode = templateMemberCode;
    }

    public Cousin( NestableStringFunction stringFE, String templateMemberCode ) {
        this( stringFE, templateMemberCode, 0 );
    }

    public Cousin( NestableStringFunction stringFE, String templateMemberCode, int offset ) {
        super( stringFE, offset );
        this.templateMemberCode = templateMemberCode;
    }

    @Override
    public void initTransform( short dimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        setupEnv.getMetadataContext().addIndeterminateReference( dimTypeIdx );
        // The index is looked up in the dimension type passed in, which DimTypeXform supplies as
        // the source dimension type.
        templateMemberIdx = setupEnv.getMemberIdx( dimTypeIdx, templateMemberCode );
	}

    @Override
    public short transform( short mIdx, CompressedIndexTree tree ) {
        return tree.cousin( mIdx, templateMemberIdx );
    }

    @Override
    public boolean equals( Object o ) {
        if (!super.equals( o )) {
            return false;
        }
        if (!(o instanceof Cousin)) {
            return false;
        }
        Cousin that = (Cousin)o;
        // Because the resolved index is compared, an instance that has been set up and an
        // otherwise equal one that has not (still -1) compare unequal.
        if (this.templateMemberIdx != that.templateMemberIdx) {
            return false;
        }
        if (!ObjectUtil.equals( this.templateMemberCode, that.templateMemberCode ) ) {
            return false;
        }
        return true;
	}

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append( super.toString() );
        // Both the resolved index and the code are printed, so a value of -1 shows an instance
        // that has not been set up yet.
        sb.append( " mIdx " ).append( templateMemberIdx );
        sb.append( " mCode " ).append( templateMemberCode );
        return sb.toString();
    }

}
