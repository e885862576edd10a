/*
 * Base for formula functions bound to one dimension type by code. The index stays -1 until a
 * subclass's setup resolves it.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

public abstract class DimTypeFF implements FormulaSetupInterface, Serializable {

    protected final String dimTypeCode;
    protected short dimTypeIdx = -1;
    
    public DimTypeFF( String dimTypeCode ) {
        this.dimTypeCode = dimTypeCode;
    }

    public short getDimTypeIdx() {
        return dimTypeIdx;
    }

    public String getDimTypeCode() {
        return dimTypeCode;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String s = getClass().getName();
        // Only the simple class name is kept; for a CurrentNameFF with code D this prints
        // "CurrentNameFF:  dtCode D".
        sb.append( s.substring( s.lastIndexOf( "." ) + 1 ) ).append( ": " );
        sb.append( " dtCode " ).append( dimTypeCode );
        return sb.toString();
    }

}
