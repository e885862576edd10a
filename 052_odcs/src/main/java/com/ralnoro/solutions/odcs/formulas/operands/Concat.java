package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * An operand that concatenates prefix/suffix before or after a string
 * represented by the dimension member index being transformed or added to.
 * 
 *
 */
public final class Concat extends StringFE {
    
    /**
     * prefix is string to be prepended before the dimension value code
     */
    private String prefix;
    /**
     * suffix is string to the appended to the dimension value code
     */
    private String suffix;

    /**
     * Constructs a StringFE that concatenates prefix to the beginning of the dimension value 
     * code as the dimension member is being transformed or to be added to. 
     *
     * @param dimTypeCode  dimension type code of the dimension being operated upon
     * @param prefix   string to prepend
     * @param suffix   string to append
     */
    public Concat( String dimTypeCode, String prefix, String suffix) {
        super( dimTypeCode );
        // Exactly one of prefix or suffix must be non-null. The check runs only when assertions
        // are enabled, and transform treats a null prefix as suffix mode.
        assert (( suffix != null) ^ (prefix != null)) : "must have only one of prefix or suffix";
        this.prefix = prefix;
        this.suffix = suffix;
    }
    /**
     * Constructs a StringFE that concatenates prefix to the beginning of the dimension value 
     * code as the dimension member is being transformed or to be added to.  The other param
     * operand indicates that the member code to be operated upon is provided dynamically
     * at run time.  StringFE allows for composing string operations.
     * 
     * @param stringFE string fromula element on which to perform the concatenation
     * @param prefix   string to prepend
     * @param suffix   string to append
     * 
     */
    public Concat(StringFE stringFE, String prefix, String suffix) {
        super(stringFE);
        assert (( suffix != null) ^ (prefix != null)) : "must have only one of prefix or suffix";
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String transform(String stringVal) {

        // The leading "" forces string concatenation, so a null value becomes the text "null",
        // e.g. prefix "Q" with null gives "Qnull".
        return prefix != null ?
                "" +prefix+stringVal :
                "" +stringVal+suffix;
    }
    
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        
        if (!(obj instanceof Concat)) 
            return false;
        
        Concat other = (Concat) obj;
        
        if (!ObjectUtil.equals(this.prefix, other.prefix))
            return false;
        
        if (!ObjectUtil.equals(this.suffix, other.suffix))
            return false;

        return true;
    }
    /**
     * Convert object to formatted string.
     * @return string 
     */
    public String toString () {
        StringBuffer sb  = new StringBuffer();
        sb.append(super.toString());
        if (prefix != null)
            sb.append(" prefix ").append(prefix);
        else 
            sb.append(" suffix ").append(suffix);
        return sb.toString();
    }
   
}
