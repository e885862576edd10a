/*
 * Precomputes one result string per member of a dimension type at setup, so that execution is a
 * single array lookup. setup must run before execute. It prepares any nested function, gets a
 * non-cached transform, and passes each member code through the nested chain and then through this
 * transform.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public abstract class CachedStringFF extends DimTypeFF {

    protected final NestableIndexFunction function;
    protected final CachedStringFF nestedFunction;

    protected IndexXform transform;
    protected String[] strings;

    public CachedStringFF( NestableIndexFunction function ) {
        this( null, function );
    }

    public CachedStringFF( CachedStringFF nestedFunction, NestableIndexFunction function ) {
        super( function.getDimTypeCode() );
        this.nestedFunction = nestedFunction;
        this.function = function;
    }

    @Override
	public boolean supportsNesting() {
        return true;
    }

    @Override
	public void setup( FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // The nested function is set up first because transform calls its transform, which needs
        // that function's transform field to be assigned.
        if (nestedFunction != null) {
            nestedFunction.setup( setupEnv );
        }
        transform = function.getXform( setupEnv, DimTypeXform.NON_CACHED_XFORM );
        dimTypeIdx = transform.getSourceDimTypeIdx();
        CompressedIndexTree tree = setupEnv.getTree( dimTypeIdx );
        strings = new String[tree.size()];
        for (short mIdx = 0; mIdx < tree.size(); mIdx++) {
            String mCode = tree.code( mIdx );
            // Members with no code get the empty string, so every slot in the array is filled.
            strings[mIdx] = (mCode != null) ? transform( mCode ) : DimTypeXform.EMPTY_STRING;
        }
    }

    protected String transform( String str ) {
        String s = (nestedFunction != null) ? nestedFunction.transform( str ) : str;
        short mIdx = transform.transform( s );
        // A negative target index gives the empty string instead of a code from the target tree.
        return (mIdx >= 0) ? transform.getTargetDimTypeTree().code( mIdx ) : DimTypeXform.EMPTY_STRING;
    }

    @Override
	public String execute( Object obj ) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
        // The strings array is indexed by source-tree member index, which matches the dimTypeIdx
        // assigned in setup.
        short mIdx = execEnv.getWriteMemberIdx( dimTypeIdx );
        return strings[mIdx];
    }

}
