/*
 * Base for functions that act on the members of a dimension type named by code, with an optional
 * second code. Subclasses supply initTransform, which DimTypeXform calls with the source dimension
 * type index during setup. The defaults report the function as relative, with a total offset of
 * zero.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class DimTypeFunction implements Serializable {

    protected final String dimTypeCode;
    protected final String dimTypeCode2;

    public DimTypeFunction( String dimTypeCode ) {
        this(dimTypeCode, null);
    }
    public DimTypeFunction(String dimTypeCode, String dimTypeCode2){
    	this.dimTypeCode = dimTypeCode;
    	this.dimTypeCode2 = dimTypeCode2;
    }

    /**
     * Package-private, so only classes in this package can implement it; subclasses may widen it
     * to public.
     */
    abstract void initTransform( short dimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException;

    public String getDimTypeCode() {
        return dimTypeCode;
    }

    public boolean isRelative() {
        return true;
    }

    public short getTotalOffset() {
        return 0;
    }

    @Override
    public boolean equals( Object o ) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Classes are compared by name, so a subclass instance never equals an instance of its
        // parent class. dimTypeCode2 is not compared.
        if (!o.getClass().getName().equals( this.getClass().getName() )) {
            return false;
        }
        DimTypeFunction that = (DimTypeFunction)o;
        if (!ObjectUtil.equals( this.dimTypeCode, that.dimTypeCode )) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String s = getClass().getName();
        sb.append( s.substring( s.lastIndexOf( "." ) + 1 ) ).append( ": " );
        sb.append( " dimTypeCode " ).append( dimTypeCode );
        // isRelative is true unless a subclass overrides it, so the flag normally appears.
        if (isRelative()) {
            sb.append( " isRelative " );
        }
        return sb.toString();
    }

}
