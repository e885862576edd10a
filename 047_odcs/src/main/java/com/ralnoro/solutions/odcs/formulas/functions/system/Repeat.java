/*
 * Wraps the library REPEAT routine as a nestable formula function that takes its input from a
 * dimension type code or a nested string or index function. The count is fixed at construction and
 * passed unchanged with each value to the library call in transform. No range check is made here,
 * so zero or negative counts are left to the library, and any exception it throws ends as an empty
 * result.
 */
package com.ralnoro.solutions.odcs.formulas.functions.system;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * 
 * Function REPEAT - applies the REPEAT formula function to the value with
 * numberOfDuplicate as its count.
 * An empty string is returned when the value can not be repeated.
 */
public final class Repeat extends NestableStringFunction {

    private int numberOfDuplicate;

    public Repeat(String dimTypeCode, int numberOfDuplicate) {
        super(dimTypeCode);
        this.numberOfDuplicate = numberOfDuplicate;
    }

    public Repeat(NestableStringFunction nestedFunction, int numberOfDuplicate) {
        super(nestedFunction);
        this.numberOfDuplicate = numberOfDuplicate;
    }

    public Repeat(NestableIndexFunction nestedFunction, int numberOfDuplicate) {
        super(nestedFunction);
        this.numberOfDuplicate = numberOfDuplicate;
    }

    public boolean supportsAddressing() {
        return true;
    }

    @Override
    public String transform(String s, CompressedIndexTree tree) {
        String finalStr = "";
        try {
        	finalStr = com.ralnoro.solutions.formula.functions.Repeat.repeat(s, numberOfDuplicate);
        } catch (Exception e) {}
        return finalStr;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Repeat)) {
            return false;
        }

        Repeat that = (Repeat) o;

        // A primitive comparison, so instances built with counts 2 and 3 over the same input are
        // unequal.
        if (numberOfDuplicate != that.numberOfDuplicate) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        // For example, a count of 3 appends " numberOfDuplicate 3" to the superclass text.
        sb.append(" numberOfDuplicate ").append(numberOfDuplicate);
        return sb.toString();
    }
}
