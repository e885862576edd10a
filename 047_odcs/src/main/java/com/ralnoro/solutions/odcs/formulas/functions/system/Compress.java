/*
 * Wraps the library COMPRESS routine as a nestable formula function whose input comes from a
 * dimension type code or from another nestable string or index function, chosen by the
 * constructor. The character set is fixed at construction, and transform passes it with each value
 * to the library call. equals and toString extend the superclass versions with that one field, so
 * two instances over the same input differ when their sets differ.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function COMPRESS - removes the characters in removeStringItems from the
 * value; a single blank is removed when no characters are given.
 * An empty string is returned when the value can not be compressed.
 */
public final class Compress extends NestableStringFunction {

    private String removeStringItems;

    /**
     * Delegates to the two-argument form with a single blank as the character set, as do the other
     * one-argument constructors.
     */
    public Compress(String dimTypeCode) {
    	this(dimTypeCode, " ");
    }

    public Compress(String dimTypeCode, 
    		String removeStringItems) {
    	super(dimTypeCode);
        this.removeStringItems = removeStringItems;
    }

    public Compress(NestableStringFunction nestedFunction) {
    	this(nestedFunction, " ");
    }

    public Compress(NestableStringFunction nestedFunction, String removeStringItems) {
		super(nestedFunction);
        this.removeStringItems = removeStringItems;
	}

	public Compress(NestableIndexFunction nestedFunction) {
        this(nestedFunction, " ");
    }

    public Compress(NestableIndexFunction nestedFunction, String removeStringItems) {
        super(nestedFunction);
        this.removeStringItems = removeStringItems;
    }

    
    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // finalStr starts empty and the catch block does nothing, so any Exception thrown by the
        // library call stops in transform and the caller gets that initial empty string.
        String finalStr = "";
        try {
        	finalStr = com.ralnoro.solutions.formula.functions.Compress.compress(s, removeStringItems);
        } catch (Exception e) {}
        return finalStr;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Compress)) {
            return false;
        }

        Compress that = (Compress) o;

        // Null-safe comparison: two instances with a null character set are equal, while null
        // against a non-null set is not.
        if (removeStringItems == null ? that.removeStringItems != null
                : !removeStringItems.equals(that.removeStringItems)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" removeStringItems ").append(removeStringItems);
        return sb.toString();
    }
}
