/*
 * Wraps the library PUTC routine as a nestable formula function. Each constructor picks the input
 * source (a dimension type code, a nested string function or a nested index function) and fixes
 * the format. transform then applies that format to each value it receives.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function PUTC - applies the character format charFormat to the value.
 * An empty string is returned when the format can not be applied.
 */
public final class Putc extends NestableStringFunction {

    private String charFormat;

    public Putc(String dimTypeCode, String charFormat) {
        super(dimTypeCode);
        this.charFormat = charFormat;
    }

    public Putc(NestableStringFunction nestedFunction, String charFormat) {
        super(nestedFunction);
        this.charFormat = charFormat;
    }

    public Putc(NestableIndexFunction nestedFunction, String charFormat) {
        super(nestedFunction);
        this.charFormat = charFormat;
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        // Starting from the empty string and catching every Exception means a failing format call
        // never escapes transform.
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
        if (!(o instanceof Putc)) {
            return false;
        }

        Putc that = (Putc) o;

        // The format is compared null-safely, so two instances with a null charFormat are equal
        // once the superclass check passes.
        if (charFormat == null ? that.charFormat != null
                : !charFormat.equals(that.charFormat)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Appends the format to the superclass text, so a format of X prints as the superclass
        // output followed by " charFormat X".
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" charFormat ").append(charFormat);
        return sb.toString();
    }
}
