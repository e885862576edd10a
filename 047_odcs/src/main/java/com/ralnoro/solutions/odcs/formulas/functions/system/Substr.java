/*
 * Wraps the library SUBSTR routine as a nestable formula function that takes its input from a
 * dimension type code or a nested string or index function. startPos and endPos are fixed at
 * construction. transform calls the three-argument overload when endPos is zero or more and the
 * two-argument overload otherwise, and any exception yields the empty string.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function SUBSTR - extracts continuous characters from the value
 * 
 * - SUBSTR(mbrName, start [, n])
 * 
 * A negative endPos means that no length was given.
 * An empty string is returned when the characters can not be extracted.
 */
public final class Substr extends NestableStringFunction {

    private int startPos;
    /**
     * The two-argument constructors store -1 here; zero is a real value and takes the
     * three-argument call.
     */
    private int endPos;

    public Substr(String dimTypeCode, int startPos) {
        this(dimTypeCode, startPos, -1);
    }

    public Substr(String dimTypeCode, int startPos, int endPos) {
        super(dimTypeCode);
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public Substr(NestableStringFunction nestedFunction, int startPos) {
        this(nestedFunction, startPos, -1);
    }

    public Substr(NestableStringFunction nestedFunction, int startPos, int endPos) {
        super(nestedFunction);
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public Substr(NestableIndexFunction nestedFunction, int startPos) {
        this(nestedFunction, startPos, -1);
    }

    public Substr(NestableIndexFunction nestedFunction, int startPos, int endPos) {
        super(nestedFunction);
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        String finalStr = "";
        try {
        	// For example, Substr(code, 3) holds endPos -1 and calls substr(s, 3), Substr(code, 3,
        	// 2) calls substr(s, 3, 2), and Substr(code, 3, 0) also takes the three-argument
        	// branch.
        	finalStr = endPos >= 0 ?
        			com.ralnoro.solutions.formula.functions.Substr.substr(s, startPos, endPos) :
        			com.ralnoro.solutions.formula.functions.Substr.substr(s, startPos);
        } catch (Exception e) {}
        return finalStr;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Substr)) {
            return false;
        }

        Substr that = (Substr) o;

        if (startPos != that.startPos) {
            return false;
        }
        // The raw endPos is compared, so instances holding -1 and -5 are unequal even though both
        // take the two-argument call in transform.
        if (endPos != that.endPos) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" startPos ").append(startPos);
        sb.append(" endPos ").append(endPos);
        return sb.toString();
    }
}
