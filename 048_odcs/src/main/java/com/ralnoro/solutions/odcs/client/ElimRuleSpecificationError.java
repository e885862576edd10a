/*
 * Signals an invalid elimination rule specification and records whether exchange-rate types,
 * account types or both were mismatched; toString appends whichever flags are set to the inherited
 * text.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * An ElimRuleSpecificationError exception indicates that there was a problem with the elim rule spec.
 */
public final class ElimRuleSpecificationError extends ODCSRuntimeException
{
    private final boolean mismatchedXrateTypes;
    private final boolean mismatchedAccountTypes;

    /**
     * The parameter order is xrate first, then account, which is the reverse of the order toString
     * lists them in.
     */
    public ElimRuleSpecificationError(boolean mismatchedXrateTypes, boolean mismatchedAccountTypes)
    {
        super("Error in elim rule specification");
        this.mismatchedAccountTypes = mismatchedAccountTypes;
        this.mismatchedXrateTypes = mismatchedXrateTypes;
    }

    public boolean isMismatchedAccountTypes()
    {
        return mismatchedAccountTypes;
    }

    public boolean isMismatchedXrateTypes()
    {
        return mismatchedXrateTypes;
    }

    public String toString()
    {
        String s = super.toString();
        if (mismatchedXrateTypes || mismatchedAccountTypes)
        {
            s += ": ";
            if (mismatchedAccountTypes)
            {
                s += "mismatched account types";
            }
            // With both flags true the suffix reads ": mismatched account types, mismatched xrate
            // types"; with neither flag set, the inherited text is returned alone.
            if (mismatchedXrateTypes)
            {
                if (mismatchedAccountTypes) s += ", ";
                s += "mismatched xrate types";
            }
        }
        return s;
    }
}
