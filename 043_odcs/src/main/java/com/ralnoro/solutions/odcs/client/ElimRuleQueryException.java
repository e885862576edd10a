/*
 * Reports an elimination-rule query failure tied to a numeric value that may be NaN, plus a
 * currency member set separately; the superclass message is empty. The value is kept as raw long
 * bits, so getNaNValue returns exactly the bit pattern passed in, NaN payload included.
 */
package com.ralnoro.solutions.odcs.client;

public class ElimRuleQueryException extends ODCSEJBException
{
    long rawNaNValue;
    com.ralnoro.solutions.odcs.client.model.MemberID currencyID;

    public ElimRuleQueryException(final double rawNaNValue)
    {
        super("");
        this.setNaNValue(rawNaNValue);
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getCurrencyID()
    {
        return currencyID;
    }

    public void setCurrencyID(final com.ralnoro.solutions.odcs.client.model.MemberID currencyID)
    {
        this.currencyID = currencyID;
    }

    public double getNaNValue()
    {
        return Double.longBitsToDouble(this.rawNaNValue);
    }

    public void setNaNValue(final double number)
    {
        this.rawNaNValue = Double.doubleToRawLongBits(number);
    }
}
