/*
 * Signals an invalid elimination-rule specification and can carry two flags, mismatchedXrateTypes
 * and mismatchedAccountTypes.
 */
package com.ralnoro.solutions.odcs.client;

public class ElimRuleSpecificationError extends ODCSEJBException
{
    boolean mismatchedXrateTypes;
    boolean mismatchedAccountTypes;

    /**
     * Uses a fixed message and sets both flags; every other constructor leaves both flags false
     * unless the setters are called later.
     */
    public ElimRuleSpecificationError(final boolean mismatchedXrateTypes, final boolean mismatchedAccountTypes)
    {
        super("Error in elim rule specification");
        this.setMismatchedAccountTypes(mismatchedAccountTypes);
        this.setMismatchedXrateTypes(mismatchedXrateTypes);
    }

    public ElimRuleSpecificationError(String message)
    {
        super(message);
    }

    public ElimRuleSpecificationError(Throwable cause)
    {
        super(cause);
    }

    /**
     * For an argument typed as Exception, Java picks this overload over the Throwable one as the
     * more specific; both forward the cause to the superclass unchanged.
     */
    public ElimRuleSpecificationError(Exception cause)
    {
        super(cause);
    }

    public ElimRuleSpecificationError(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ElimRuleSpecificationError(String message, Exception cause)
    {
        super(message, cause);
    }

    public boolean isMismatchedAccountTypes()
    {
        return mismatchedAccountTypes;
    }

    public void setMismatchedAccountTypes(boolean mismatchedAccountTypes)
    {
        this.mismatchedAccountTypes = mismatchedAccountTypes;
    }

    public boolean isMismatchedXrateTypes()
    {
        return mismatchedXrateTypes;
    }

    public void setMismatchedXrateTypes(boolean mismatchedXrateTypes)
    {
        this.mismatchedXrateTypes = mismatchedXrateTypes;
    }
}
