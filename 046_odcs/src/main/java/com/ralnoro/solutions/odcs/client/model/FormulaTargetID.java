/*
 * Typed integer ID for a formula target, built on BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class FormulaTargetID extends BaseEntityID
{
    public FormulaTargetID()
    {
        super();
    }

    public FormulaTargetID(int id)
    {
        super(id);
    }
}
