/*
 * Carries the parameters of an elimination-rule query as a serializable value: dimension and
 * hierarchy pairs for account, org and trader, credit and debit account member arrays, slicer
 * tuples, an optional org property name and value, a query type and a currency setting. Callers
 * fill it through the setters in any order and then call verifyRequiredFields, which checks only
 * the fields the chosen query type needs. The query type starts at 0, which matches none of the
 * type constants, so verification returns false until setQueryType is called with 1, 2 or 3.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.io.Serializable;

public class ElimRuleQuery implements Serializable
{
    private int queryType = 0;
    private HierarchyID accountHierarchy = null;
    private DimensionID accountDimension = null;
    private HierarchyID orgHierarchy = null;
    private DimensionID orgDimension = null;
    private HierarchyID traderHierarchy = null;
    private DimensionID traderDimension = null;
    /**
     * Both member arrays start empty rather than null; the setters store the caller's array
     * reference as given, and verifyRequiredFields treats a null array the same as an empty one.
     */
    private com.ralnoro.solutions.odcs.client.model.MemberID[] creditAccountMembers =
        new com.ralnoro.solutions.odcs.client.model.MemberID[0];
    private com.ralnoro.solutions.odcs.client.model.MemberID[] debitAccountMembers =
        new com.ralnoro.solutions.odcs.client.model.MemberID[0];
    private AxisTupleElement[] slicers = new AxisTupleElement[0];
    private String orgPropertyName = null;
    private String orgPropertyValue = null;
    /**
     * Defaults to 1, the value of LCP_ORG, so an INTER_COMPANY query passes the currency check
     * without an explicit setting.
     */
    private int currencySetting = 1;
    /**
     * Query type values for setQueryType. They share numbers with the currency constants below, so
     * an int alone does not tell which set it belongs to.
     */
    public static final int INTER_COMPANY = 1;
    public static final int NET_INTER_COMPANY = 2;
    public static final int REPORTING_ENTITY = 3;
    /**
     * Currency setting values; only these three pass the INTER_COMPANY check in
     * verifyRequiredFields.
     */
    public static final int LCP_ORG = 1;
    public static final int DEBIT_ORG = 2;
    public static final int CREDIT_ORG = 3;

    public HierarchyID getOrgHierarchy()
    {
        return orgHierarchy;
    }

    public DimensionID getOrgDimension()
    {
        return orgDimension;
    }

    /**
     * Takes the dimension first and the hierarchy second; the two are kept as separate fields and
     * read back through separate getters.
     */
    public void setOrg(final DimensionID orgDimension, final HierarchyID orgHierarchy)
    {
        this.orgHierarchy = orgHierarchy;
        this.orgDimension = orgDimension;
    }

    public void setAccount(final DimensionID accountDimension, final HierarchyID accountHierarchy)
    {
        this.accountHierarchy = accountHierarchy;
        this.accountDimension = accountDimension;
    }

    public HierarchyID getAccountHierarchy()
    {
        return accountHierarchy;
    }

    public DimensionID getAccountDimension()
    {
        return accountDimension;
    }

    public HierarchyID getTraderHierarchy()
    {
        return traderHierarchy;
    }

    public DimensionID getTraderDimension()
    {
        return traderDimension;
    }

    public void setTrader(final DimensionID traderDimension, final HierarchyID traderHierarchy)
    {
        this.traderHierarchy = traderHierarchy;
        this.traderDimension = traderDimension;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID[] getCreditAccountMembers()
    {
        return creditAccountMembers;
    }

    public void setCreditAccountMembers(final com.ralnoro.solutions.odcs.client.model.MemberID[] creditAccountMembers)
    {
        this.creditAccountMembers = creditAccountMembers;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID[] getDebitAccountMembers()
    {
        return debitAccountMembers;
    }

    public void setDebitAccountMembers(final com.ralnoro.solutions.odcs.client.model.MemberID[] debitAccountMembers)
    {
        this.debitAccountMembers = debitAccountMembers;
    }

    public AxisTupleElement[] getSlicers()
    {
        return slicers;
    }

    public void setSlicers(final AxisTupleElement[] slicers)
    {
        this.slicers = slicers;
    }

    public String getOrgPropertyValue()
    {
        return orgPropertyValue;
    }

    public void setOrgProperty(final String orgPropertyName, final String orgPropertyValue)
    {
        this.orgPropertyName = orgPropertyName;
        this.orgPropertyValue = orgPropertyValue;
    }

    /**
     * Sets only the name and resets any earlier value to null; REPORTING_ENTITY verification needs
     * just the name.
     */
    public void setOrgProperty(final String name)
    {
        this.setOrgProperty(name, null);
    }

    public String getOrgPropertyName()
    {
        return orgPropertyName;
    }

    public int getQueryType()
    {
        return queryType;
    }

    public void setQueryType(final int queryType)
    {
        this.queryType = queryType;
    }

    public int getCurrencySetting()
    {
        return currencySetting;
    }

    public void setCurrencySetting(final int currencySetting)
    {
        this.currencySetting = currencySetting;
    }

    /**
     * Returns true when the fields required by the current query type are present, and false
     * otherwise, including for any unknown type. Example: NET_INTER_COMPANY with two credit
     * members and a null debit array passes, while the same arrays under INTER_COMPANY fail
     * because both sides must be non-empty.
     */
    public boolean verifyRequiredFields()
    {
        switch (this.queryType)
        {
        case INTER_COMPANY:

            if ((this.creditAccountMembers == null) || (this.creditAccountMembers.length == 0))
            {
                return false;
            }

            if ((this.debitAccountMembers == null) || (this.debitAccountMembers.length == 0))
            {
                return false;
            }

            // The currency setting is checked only for INTER_COMPANY; the other types ignore it.
            if ((this.currencySetting != this.LCP_ORG) && (this.currencySetting != this.DEBIT_ORG) && (this.currencySetting != this.CREDIT_ORG))
            {
                return false;
            }

            return true;

        case NET_INTER_COMPANY:

            // Net and reporting-entity queries need at least one side: a null or empty array on
            // one side is accepted if the other side has members.
            if ((((this.creditAccountMembers == null) || (this.creditAccountMembers.length == 0)))
                && (((this.debitAccountMembers == null) || (this.debitAccountMembers.length == 0))))
            {
                return false;
            }

            return true;

        case REPORTING_ENTITY:

            if ((((this.creditAccountMembers == null) || (this.creditAccountMembers.length == 0)))
                && (((this.debitAccountMembers == null) || (this.debitAccountMembers.length == 0))))
            {
                return false;
            }

            // The property value may still be null here; only the name is required.
            if (this.orgPropertyName == null)
            {
                return false;
            }

            return true;

        default:
            return false;
        }
    }

    /**
     * Builds multi-line debug text from the org hierarchy, both member lists joined by commas, one
     * line per slicer and the org property fields; null arrays and null property fields are left
     * out, and the text ends with an extra blank line.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("org hierarchy ").append(getOrgHierarchy()).append("\n");

        if (creditAccountMembers != null)
        {
            buffer.append("credit account members ");

            for (int i = 0; i < creditAccountMembers.length; i++)
            {
                if (i > 0)
                {
                    buffer.append(",");
                }

                buffer.append(creditAccountMembers[i]);
            }

            buffer.append("\n");
        }

        if (debitAccountMembers != null)
        {
            buffer.append("debit account members ");

            for (int i = 0; i < debitAccountMembers.length; i++)
            {
                if (i > 0)
                {
                    buffer.append(",");
                }

                buffer.append(debitAccountMembers[i]);
            }

            buffer.append("\n");
        }

        if (slicers != null)
        {
            for (int i = 0; i < slicers.length; i++)
            {
                buffer.append("slicer: ").append(slicers[i]).append("\n");
            }
        }

        if (this.orgPropertyName != null)
        {
            buffer.append("org Property Name: ").append(this.orgPropertyName).append("\n");
        }

        if (this.orgPropertyValue != null)
        {
            buffer.append("org Property Value: ").append(this.orgPropertyValue).append("\n");
        }

        buffer.append("\n");
        return buffer.toString();
    }
}
