/*
 * Wraps the library SCAN routine as a nestable formula function that picks word n out of each
 * value. Constructors choose the input source and an optional delimiter set, and the two-argument
 * forms store an empty set. transform uses that emptiness to choose between the library's
 * default-delimiter and explicit-delimiter overloads.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function SCAN - extracts word n from the value.
 * 
 * - SCAN(mbrName, n [, 'delimiters'])
 * 
 * Without delimiters the default delimiters of the SCAN formula function are
 * used. An empty string is returned when the word can not be extracted.
 */
public final class Scan extends NestableStringFunction {

    private int n;
    /**
     * Empty means the library defaults are used; a null value makes length() throw inside the try
     * block of transform, so the result is the empty string.
     */
    private String delimiters;

    public Scan(String dimTypeCode, int n) {
        this(dimTypeCode, n, "");
        this.n = n;
        this.delimiters = "";
    }

    public Scan(String dimTypeCode, int n, String delimiters) {
        super(dimTypeCode);
        this.n = n;
        this.delimiters = delimiters;
    }

    public Scan(NestableStringFunction nestedFunction, int n) {
        this(nestedFunction, n, "");
        this.n = n;
        this.delimiters = "";
    }

    public Scan(NestableStringFunction nestedFunction, int n, String delimiters) {
        super(nestedFunction);
        this.n = n;
        this.delimiters = delimiters;
    }

    public Scan(NestableIndexFunction nestedFunction, int n) {
        this(nestedFunction, n, "");
        this.n = n;
        this.delimiters = "";
    }

    public Scan(NestableIndexFunction nestedFunction, int n, String delimiters) {
        super(nestedFunction);
        this.n = n;
        this.delimiters = delimiters;
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        String finalStr = "";
        try {
        	// For example, delimiters "" calls scan(s, n) and delimiters "," calls scan(s, n,
        	// ","); an exception from either call is swallowed and leaves finalStr empty.
        	finalStr = delimiters.length() == 0 ?
        			com.ralnoro.solutions.formula.functions.Scan.scan(s, n) :
        				com.ralnoro.solutions.formula.functions.Scan.scan(s, n, delimiters);
        } catch (Exception e) {}
        return finalStr;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Scan)) {
            return false;
        }

        Scan that = (Scan) o;

        if (n != that.n) {
            return false;
        }
        // Null-safe comparison, so a null delimiter set equals only another null set, and the
        // empty set stored by the two-argument constructors differs from null.
        if (delimiters == null ? that.delimiters != null
                : !delimiters.equals(that.delimiters)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" startPos ").append(n);
        sb.append(" endPos ").append(delimiters);
        return sb.toString();
    }
}
