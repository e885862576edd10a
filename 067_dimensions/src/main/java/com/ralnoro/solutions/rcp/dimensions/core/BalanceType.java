package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Comparator;

/**
 * Provides helper methods and constants specific to account balance type.
 */
public enum BalanceType implements FilterInterface
{
    // Constants
    CREDIT( Resources.BalanceType_Credit_txt(), "Credit" ),
    /**
     * Member property values must match these type strings exactly; the labels are localized and
     * only for display.
     */
    DEBIT( Resources.BalanceType_Debit_txt(), "Debit" );

    /** The dimension property name for the account balance type. */
    public static final String BALANCE_TYPE_PROPERTY_NAME = "balanceType";

    // Instance Data
    private String _label; // use accessor methods
    private String _type; // use accessor methods

    /**
     * Constructor.
     * @param label The label text for the account balance type.  This should be NL enabled.
     * @param type The logical account balance type.
     */
    BalanceType(String label, String type)
    {
        _label = label;
        _type = type;
    }

    /**
     * @return Returns the label for the account balance type.
     */
    public String getLabel()
    {
        return _label;
    }

    /**
     * @return Gets the string that describes the account balance type.
     */
    public String getType()
    {
        return _type;
    }

    @Override
    public String toString()
    {
        return getLabel();
    }

    /**
     * Gets the balance type enumeration value from the specified member.<br>
     * An error is logged if the member has no valid balance type.
     * @param member The member to query for the account balance type.
     * @return The balance type, or null if none matches.
     * @throws OLAPException 
     */
    public static BalanceType getBalanceType(MemberInterface member) throws OLAPException
    {
        // Reads the raw "BalanceType" property; a missing or unrecognized value leads to the null
        // return below.
        final String strAcctType = PropertyUtilities.getRawPropertyValue(member, "BalanceType");

        if( DEBIT.getType().equals(strAcctType) )
        {
            return BalanceType.DEBIT;
        }
        else if( BalanceType.CREDIT.getType().equals(strAcctType) )
        {
            return BalanceType.CREDIT;
        }

        // Invalid values are logged and reported as null rather than thrown, so callers must check
        // for null.
        DimensionsCoreActivator.logError( BalanceType.class, "Member (" + OLAPUtilities.getName(member) + ") does not contain a valid balance type ("+strAcctType+")." );
        return null;
    }

   /**
     * NOTE:  This method is deprecated.  Use explicit logic rather than isMatch.
     * @param item - the {@link BalanceType} or member to check for a match
     * @return if the balance type item matches this type, or if the member's balance type 
     * matches this type
     * @description  check to see if an account balance type matches the type in question.  The method 
     * is capable of handing MemberInterface objects as well as BalanceType objects.
     * - BalanceTypes simply need to be @link equals} compared.  This method checks for NULL and
     * instance of BalanceType, then simply applies {@link equals}
     * - IF the item is an instance of {@link MemberInterface} then the method will find 
     * the member's actual @link {@link BalanceType}
     */
    @Deprecated
    public final boolean isMatch(final Object item)
    {
        if (item instanceof BalanceType)
        {
            return equals(item);
        }
        
        if (item instanceof MemberInterface)
        {
            try
            {
                // An unknown balance type resolves to null, which is not a BalanceType and so
                // gives false.
                return isMatch(getBalanceType((MemberInterface)item));
            }
            catch (final OLAPException ex)
            {
                DimensionsCoreActivator.logError(this, ex);
                return false;
            }
        }
        
        return false;
    }
    
    public static Comparator<MemberInterface> getLabelComparator() {
        return getLabelComparator(null);
    }

    public static Comparator<MemberInterface> getLabelComparator(final Comparator comparator)
    {
        return new Comparator<MemberInterface>()
        {
            public int compare(final MemberInterface m1, final MemberInterface m2)
            {
                try
                {
                    BalanceType balType1 = BalanceType.getBalanceType(m1);
                    BalanceType balType2 = BalanceType.getBalanceType(m2);
                    // A member with no valid balance type compares as equal to everything, which
                    // can make a sort inconsistent.
                    if (balType1 == null || balType2 == null)
                        return 0;
                    String label1 = balType1.getLabel();
                    String label2 = balType2.getLabel();
                    if( comparator != null )
                    {
                        return comparator.compare(label1, label2);
                    }
                    // Labels are compared with the locale-aware comparator for the current data
                    // locale when no comparator is given.
                    return SolutionsCommonsUtils.getSASComparator(DimensionsMode.getCurrentDataLocale()).compare(label1, label2);
                }
                catch (final OLAPException ex)
                {
                    DimensionsCoreActivator.logError(this, ex);
                    return 0;
                }
            }
        };
    }

}
