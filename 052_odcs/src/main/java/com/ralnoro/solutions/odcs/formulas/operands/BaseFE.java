package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * A formula element that represents the dimension to use and/or the value code.
 * 
 *
 * 
 */
public abstract class BaseFE {
    /**
     * dimension type code of the dimension that belongs
     */
    protected final String dimTypeCode;

    
    /**
     * Constructor for dimension type only when the member code is privided dynamically at runtime 
     * 
     * @param dimTypeCode   dimension type code of the dimension being operated upon
     */
    public BaseFE(String dimTypeCode) {
        // This class is the base of every formula element.
        super();
        this.dimTypeCode = dimTypeCode;
    }
    
    boolean initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv) {
        /*
         * touch to prevent compile warnings
         */
        ObjectUtil.touch(dimTypeIdx);
        ObjectUtil.touch(setupEnv);
        // The default setup always succeeds; subclasses with lookups override this method.
        return true;
    }
    

    
    
    /**
     * Gets the dimension type code or dimension reference by this formula element
     * @return dimension type code
     */
    public String getDimTypeCode() {
        return dimTypeCode;
    }

    
    public boolean isRelative() {
        // By default every element depends on the member being transformed; fixed operands such as
        // Absolute override this to return false.
        return true;
    }
    /**
     * Compares this object against the specified object. The result is 
     * {@code true} if and only if the argument is not {@code null} and is
     * a formula element with attributes that are equals() equal to
     * this formula element.
     * 
     * @return {@code true} if the objects are the same; {@code false} otherwise.
     */
    public boolean equals(Object obj) {
        if (obj == null) 
            return false;

        if (this == obj)
            return true;

        if (!(obj instanceof BaseFE)) 
            return false;
        
        BaseFE other = (BaseFE) obj;

        if (!ObjectUtil.equals(this.dimTypeCode, other.dimTypeCode))
            return false;

        return true;
    }
    /**
     * Convert object to formatted string.
     * @return string 
     */
    public String toString () {
        StringBuffer sb  = new StringBuffer();
        String className = this.getClass().getName();
        // The short class name is taken from after the last dot, e.g. "a.b.Absolute" becomes
        // "Absolute".
        sb.append(className.substring(className.lastIndexOf(".") + 1)).append(": ");
        sb.append(" dtCode ").append(dimTypeCode);
        if (this.isRelative())
            sb.append(" isRelative ");
        return sb.toString();
    }
}
