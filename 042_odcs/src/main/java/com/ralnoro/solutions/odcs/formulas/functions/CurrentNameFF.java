/*
 * Returns the name of the current write member of a dimension type, optionally after first mapping
 * the member through a nested cached function. setup prepares the nested function, loads the tree
 * and member names, and precomputes a member-to-member index table only when a nested function
 * exists. execute applies that table if it is present and then looks up the name.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

@SuppressWarnings("serial")
public final class CurrentNameFF extends DimTypeFF {

    private String[] memberNames;
    private short[] memberIdxTransform;
    private CachedStringFF nestedFF;
    private CompressedIndexTree tree;

    public CurrentNameFF( String dimTypeCode ) {
        super( dimTypeCode );
    }

    public CurrentNameFF( CachedStringFF nestedFunction ) {
        super( nestedFunction.getDimTypeCode() );
        this.nestedFF = nestedFunction;
    }

    @Override
	public void setup( FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        if (nestedFF != null) {
            nestedFF.setup( setupEnv );
        }
        dimTypeIdx = setupEnv.getDimTypeIdx( dimTypeCode );
        tree = setupEnv.getTree( dimTypeIdx );
        memberNames = setupEnv.getMemberNames( dimTypeIdx );
        if (nestedFF != null) {
            memberIdxTransform = new short[tree.size()];
            for (short mIdx = 0; mIdx < tree.size(); mIdx++) {
                // Each member's code goes through the nested function's string transform and is
                // looked up again in this same tree, so the stored value is an index in this
                // dimension type.
                memberIdxTransform[mIdx] = transform( tree.code( mIdx ) );
            }
        }
    }

    protected short transform( String mCode ) {
        mCode = nestedFF.transform( mCode );
        return tree.idx( mCode );
    }

    @Override
	public String execute( Object obj ) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
        short mIdx = execEnv.getWriteMemberIdx( dimTypeIdx );
        if (memberIdxTransform != null) {
            mIdx = memberIdxTransform[mIdx];
        }
        // A negative index after mapping gives the empty string instead of an array access.
        return (mIdx >= 0) ? memberNames[mIdx] : DimTypeXform.EMPTY_STRING;
    }

}
