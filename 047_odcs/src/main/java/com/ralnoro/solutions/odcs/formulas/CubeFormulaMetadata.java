/*
 * Records, per cube dimension, which kinds of references a cube formula makes as bit flags, plus
 * whether it uses the prate, xrate or if-leaf functions and its formula type; the add methods fill
 * the flags and the query methods read them back. References added while conditional mode is on
 * are shifted into the upper 16 bits, so only hasReference sees them, and the type-based
 * predicates each test membership in a fixed set of formula types.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.formula.persistence.FormulaType;

import java.io.Serializable;

/**
 * Cube formula metadata.
 *
 */
public final class CubeFormulaMetadata implements Serializable {
    /**
     * Bits in the lower half: 0x01 and 0x02 are horizontal references with negative and positive
     * offset, 0x04 and 0x08 vertical with positive and negative offset, 0x10 absolute and 0x20
     * indeterminate.
     */
    private static final int HORIZONTAL             = 0x03;
    private static final int VERTICAL               = 0x0C;
    /**
     * Covers the relative and indeterminate bits but not the absolute bit 0x10.
     */
    private static final int NON_CONDITIONAL        = 0x2F;
    /**
     * One flag word per dimension, indexed by dimension; dim arguments outside 0..cubeWidth-1
     * throw.
     */
    private final int[] references;
    private boolean conditionalMode;
    private boolean usesIfLeaf;
    private boolean usesPrate;
    private boolean usesXrate;
    private FormulaType type;

    CubeFormulaMetadata(int cubeWidth) {
        references = new int[cubeWidth];
    }
    public void setUsesFunctionPrate() {
        usesPrate = true;
    }
    public void setUsesFunctionXrate() {
        usesXrate = true;
    }
    public void setType(FormulaType type) {
        this.type = type;
    }

    public boolean isDistributive() {
        if (type == null) {
            return false;
        }

        // True only for the DISTRIBUTIVE type and only when none of the prate, xrate or if-leaf
        // functions was recorded.
        if ((type.equals(FormulaType.DISTRIBUTIVE))
        && !usesPrate && !usesXrate && !usesIfLeaf) {
            return true;
        }
        return false;
    }

    public void setUsesFunctionIfLeaf() {
        usesIfLeaf = true;
    }
    public boolean isConditionalModeEnabled() {
        return conditionalMode;
    }
    public boolean hasReference(int dim) {
        return references[dim] != 0;
    }
    /**
     * Returns true if the given dimension has at least one unconditional
     * reference otherwise returns false.
     *
     * @return true if the given dimension has at least one unconditional
     * reference otherwise returns false.
     */
    public boolean hasNonConditionalReference(int dim) {
        return (references[dim] & NON_CONDITIONAL) != 0;
    }
    public boolean hasHorizontalRelativeReference(int dim) {
        return (references[dim] & HORIZONTAL) != 0;
    }
    public boolean hasVerticalRelativeReference(int dim) {
        return (references[dim] & VERTICAL) != 0;
    }
    public boolean hasIndeterminateReference(int dim) {
        return (references[dim] & 0x20) != 0;
    }
    public void addVerticalRelativeReference(int dimIdx, int offset) {
        setDimensionReferenceBit(dimIdx, getVerticalReferenceType(offset));
    }
    public void addHorizontalRelativeReference(int dimIdx, int offset) {
        setDimensionReferenceBit(dimIdx, getHorizontalReferenceType(offset));
    }
    public void addAbsoluteReference(int dimIdx) {
        setDimensionReferenceBit(dimIdx, 0x10);
    }
    public void addIndeterminateReference(int dimIdx) {
        setDimensionReferenceBit(dimIdx, 0x20);
    }
    private int getVerticalReferenceType(int offset) {
        // A zero offset gives no bit, so outside conditional mode a same-cell relative reference
        // leaves the flags unchanged.
        return offset < 0 ? 0x08 : offset > 0 ? 0x04 : 0;
    }
    private int getHorizontalReferenceType(int offset) {
        return offset < 0 ? 0x01 : offset > 0 ? 0x02 : 0;
    }
    public void setConditionalMode(boolean enabled) {
        this.conditionalMode = enabled;
    }
    private void setDimensionReferenceBit(int dim, int type) {
        // In conditional mode a zero-offset reference is recorded as indeterminate, and every bit
        // moves up 16 places; for example a conditional horizontal offset of -1 sets 0x10000,
        // which hasHorizontalRelativeReference does not see.
        if (conditionalMode) {
            if (type == 0) {
                type = 0x20;
            }
            type <<= 16;
        }
        references[dim] |= type;
    }

    public boolean isConstantOrSemiConstantFormula() {
        if (type == null) {
            return false;
        }

        if (type.equals(FormulaType.CONSTANT) 
                || type.equals(FormulaType.ADDRESSWITHCONSTANT)
                || type.equals(FormulaType.HASIFCONSTANT)
                || type.equals(FormulaType.HASPRATE)
                || type.equals(FormulaType.PARM_VALUE_ZERO_NOT_RESULT_ZERO_FUNCTIONS)) {
            return true;
        }

        return false;
    }

    public boolean hasDivisionOperator() {
        if (type == null) {
            return false;
        }

        if (type.equals(FormulaType.HASDIVISIONOPERATOR) ||
                type.equals(FormulaType.PUREMULTIPLYWITHDIVIDE)) {
            return true;
        }
        return false;
    }

    public boolean isItAPureMultiplicationOrDivisionFormula() {
        if (type == null) {
            return false;
        }

        if (type.equals(FormulaType.PUREMULTIPLY)
                || type.equals(FormulaType.PUREMULTIPLYWITHDIVIDE)) {
            return true;
        }
        return false;
    }

    public boolean isItDRate() {
        if (type == null) {
            return false;
        }

        if (type.equals(FormulaType.HASPRATE)) {
            return true;
        }
        return false;
    }
}
