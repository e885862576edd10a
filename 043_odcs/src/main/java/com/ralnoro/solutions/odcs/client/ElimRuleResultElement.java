/*
 * Holds one row of an elimination-rule result: org, trader and optional currency members, with an
 * org value and a trader value. The two doubles are stored as raw long bits through
 * doubleToRawLongBits and read back with longBitsToDouble, so the getters return exactly the bit
 * pattern given to the setters, distinct NaN patterns included.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

public class ElimRuleResultElement implements Serializable
{
    private com.ralnoro.solutions.odcs.client.model.MemberID orgMember = null;
    private com.ralnoro.solutions.odcs.client.model.MemberID traderMember = null;
    private com.ralnoro.solutions.odcs.client.model.MemberID currencyMember = null;
    /**
     * Zero bits decode to 0.0, so both values read as 0.0 until a setter runs.
     */
    private long orgValue = 0;
    private long traderValue = 0;

    /**
     * Leaves all members null and both values at 0.0, for callers that fill the element through
     * the setters.
     */
    public ElimRuleResultElement()
    {
    }

    public ElimRuleResultElement(final com.ralnoro.solutions.odcs.client.model.MemberID orgMember,
                                 final com.ralnoro.solutions.odcs.client.model.MemberID traderMember,
                                 final com.ralnoro.solutions.odcs.client.model.MemberID currencyMember,
                                 final double orgValue, final double traderValue)
    {
        this.setOrgMember(orgMember);
        this.setTraderMember(traderMember);
        this.setOrgValue(orgValue);
        this.setTraderValue(traderValue);
        this.setCurrencyMember(currencyMember);
    }

    /**
     * Delegates with a null currency member, so getCurrencyMember returns null for elements built
     * this way.
     */
    public ElimRuleResultElement(final com.ralnoro.solutions.odcs.client.model.MemberID orgMember,
                                 final com.ralnoro.solutions.odcs.client.model.MemberID traderMember,
                                 final double orgValue, final double traderValue)
    {
        this(orgMember, traderMember, null, orgValue, traderValue);
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getOrgMember()
    {
        return orgMember;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getTraderMember()
    {
        return traderMember;
    }

    public double getOrgValue()
    {
        return Double.longBitsToDouble(this.orgValue);
    }

    public double getTraderValue()
    {
        return Double.longBitsToDouble(this.traderValue);
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getCurrencyMember()
    {
        return currencyMember;
    }

    public void setOrgMember(final com.ralnoro.solutions.odcs.client.model.MemberID orgMember)
    {
        this.orgMember = orgMember;
    }

    public void setTraderMember(final com.ralnoro.solutions.odcs.client.model.MemberID traderMember)
    {
        this.traderMember = traderMember;
    }

    public void setOrgValue(final double orgValue)
    {
        this.orgValue = Double.doubleToRawLongBits(orgValue);
    }

    public void setTraderValue(final double traderValue)
    {
        this.traderValue = Double.doubleToRawLongBits(traderValue);
    }

    public void setCurrencyMember(final com.ralnoro.solutions.odcs.client.model.MemberID currencyMember)
    {
        this.currencyMember = currencyMember;
    }

    /**
     * Renders both members with their decoded values on one line, for example org A value 12.5
     * trader B value -12.5 when the members print as A and B; the currency member is not included.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("org ").append(getOrgMember());
        buffer.append(" value ").append(getOrgValue());
        buffer.append(" trader ").append(getTraderMember());
        buffer.append(" value ").append(getTraderValue());
        return buffer.toString();
    }
}
