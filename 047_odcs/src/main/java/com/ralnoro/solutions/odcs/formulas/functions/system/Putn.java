/*
 * Exposes PUTN as a nestable formula function built from a dimension type code or a nested string
 * or index function. transform hands each value and the stored format to the same library routine
 * that Putc uses. Because equals checks instanceof Putn, a Putn never equals a Putc holding the
 * same format.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function PUTN - applies the format charFormat to the value, using the
 * PUTC implementation.
 * An empty string is returned when the format can not be applied.
 */
public final class Putn extends NestableStringFunction {

    private String charFormat;

    public Putn(String dimTypeCode, String charFormat) {
        super(dimTypeCode);
        this.charFormat = charFormat;
    }

    public Putn(NestableStringFunction nestedFunction, String charFormat) {
        super(nestedFunction);
        this.charFormat = charFormat;
    }

    public Putn(NestableIndexFunction nestedFunction, String charFormat) {
        super(nestedFunction);
        this.charFormat = charFormat;
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Any exception from the library call is caught and discarded, leaving the initial empty
        // string as the result.
        String finalStr = "";
        try {
        	finalStr = com.ralnoro.solutions.formula.functions.Putc.putc(s, charFormat);
        } catch (Exception e) {}
        return finalStr;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Putn)) {
            return false;
        }

        Putn that = (Putn) o;

        // Null-safe comparison: a null format matches only another null format, and an empty
        // format differs from a null one.
        if (charFormat == null ? that.charFormat != null
                : !charFormat.equals(that.charFormat)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        // The text differs from a Putc with the same format only in what the superclass part
        // prints.
        sb.append(" charFormat ").append(charFormat);
        return sb.toString();
    }
}
