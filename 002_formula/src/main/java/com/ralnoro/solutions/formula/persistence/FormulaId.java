/*
 * Wraps an int formula key with value equality, hashing and numeric ordering, so it can key maps
 * such as the definition cache and be sorted. toClassName gives the generated class name, for
 * example 42 gives "Formula42". The String constructor throws NumberFormatException on non-numeric
 * text.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.util.transforms.TransformInterface;

public final class FormulaId implements Comparable {

    public static final TransformInterface TO_STRING_TRANSFORM = new TransformInterface() {
        public Object transform(final Object object) {
            return String.valueOf(((FormulaId) object).intValue());
        }
    };

    private int id;

    public FormulaId(final int id) {
        this.id = id;
    }

    public FormulaId(final String id) {
        this.id = Integer.parseInt(id);
    }

    public int intValue() {
        return id;
    }

    public String toString() {
        return String.valueOf(id);
    }

    public boolean equals(final FormulaId formulaId) {
        return id == formulaId.id;
    }

    public boolean equals(final Object object) {
        return object instanceof FormulaId ? equals((FormulaId) object) : false;
    }

    public int hashCode() {
        return id;
    }

    public String toClassName() {
        return new StringBuffer()
                .append("Formula")
                .append(id)
                .toString();
    }

    public int compareTo(final Object object) {
        // Casts first, so comparing with anything other than a FormulaId throws
        // ClassCastException.
        return compareTo((FormulaId) object);
    }

    public int compareTo(final FormulaId formulaId) {
        return id < formulaId.id ? -1 : id == formulaId.id ? 0 : 1;
    }

}
