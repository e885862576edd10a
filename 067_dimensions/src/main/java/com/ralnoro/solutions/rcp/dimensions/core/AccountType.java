package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Provides helper methods and constants specific to account dimensions and members.
 */
public enum AccountType implements FilterInterface
{
    // Constants
    LIABILITY( Resources.AccountType_Liability_txt(), "Liability", "Balance" ),
    EQUITY( Resources.AccountType_Equity_txt(), "Equity", "Balance" ),
    RETAINED_EARNINGS( Resources.AccountType_RetainedEarnings_txt(), "RetainedEarnings", "Hybrid" ),
    REVENUE( Resources.AccountType_Revenue_txt(), "Revenue", "Flow" ),
    EXPENSE( Resources.AccountType_Expense_txt(), "Expense", "Flow" ),
    ASSET( Resources.AccountType_Asset_txt(), "Asset", "Balance" ),
    CTA( Resources.AccountType_CTA_txt(), "CTA", "CTA" ),
    STATISTICAL_FLOW( Resources.AccountType_StatisticalFlow_txt(), "StatisticalFlow", "Flow" ),
    STATISTICAL_BALANCE( Resources.AccountType_StatisticalBalance_txt(), "StatisticalBalance", "Balance" ),
    NON_FREQUENCY( Resources.AccountType_NonFrequency_txt(), "NonFrequency", "NonFrequency" );

    /** The dimension property name for the account type. */
    public static final String ACCOUNT_TYPE_PROPERTY_NAME = "accountType";
    
    // Instance Data
    private String _label; // use accessor methods
    private String _type; // use accessor methods
    private String _behavior; // use accessor methods

    /**
     * Constructor.
     * @param label The label text for the account type.  This should be NL enabled.
     * @param type The logical account type.
     * @param behavior The account behavior.
     */
    AccountType(String label, String type, String behavior)
    {
        _label = label;
        _type = type;
        _behavior = behavior;
    }

    /**
     * @return Returns the label for the account type.
     */
    public String getLabel()
    {
        return _label;
    }

    /**
     * @return Gets the string that describes the member type.
     */
    public String getType()
    {
        return _type;
    }

    /**
     * @return Gets the behavior assigned to the account type (e.g. flow vs. balance sheet accounts).
     */
    public String getBehavior()
    {
        return _behavior;
    }

    /**
     * Gets the account type enumeration value from the specified member.
     * An error is logged if the member has no valid account type.
     * @param member The member to query for the account type.
     * @return An enumerated value, or null if none matches.
     * @throws OLAPException 
     */
    public static AccountType getAccountType(MemberInterface member) throws OLAPException
    {
        // The raw "AccountType" property must hold exactly one of the constants' type strings;
        // matching is case-sensitive and a null value matches nothing.
        final String strAcctType = PropertyUtilities.getRawPropertyValue(member, "AccountType");

        if( AccountType.LIABILITY.getType().equals( strAcctType ) )
        {
            return AccountType.LIABILITY;
        }
        else if( AccountType.EQUITY.getType().equals( strAcctType ) )
        {
            return AccountType.EQUITY;
        }
        else if( AccountType.RETAINED_EARNINGS.getType().equals( strAcctType ) )
        {
            return AccountType.RETAINED_EARNINGS;
        }
        else if( AccountType.REVENUE.getType().equals( strAcctType ) )
        {
            return AccountType.REVENUE;
        }
        else if( AccountType.EXPENSE.getType().equals( strAcctType ) )
        {
            return AccountType.EXPENSE;
        }
        else if( AccountType.ASSET.getType().equals( strAcctType ) )
        {
            return AccountType.ASSET;
        }
        else if( AccountType.CTA.getType().equals( strAcctType ) )
        {
            return AccountType.CTA;
        }
        else if( AccountType.STATISTICAL_FLOW.getType().equals( strAcctType ) )
        {
            return AccountType.STATISTICAL_FLOW;
        }
        else if( AccountType.STATISTICAL_BALANCE.getType().equals( strAcctType ) )
        {
            return AccountType.STATISTICAL_BALANCE;
        }
        else if( AccountType.NON_FREQUENCY.getType().equals( strAcctType ) )
        {
            return AccountType.NON_FREQUENCY;
        }

        // Unknown or missing values are logged and reported as null, so every caller has to handle
        // a null result rather than an exception.
        DimensionsCoreActivator.logError( AccountType.class, "Member (" + OLAPUtilities.getName(member) + ") does not contain a valid account type ("+strAcctType+")." );
        return null;
    }

    /**
     * Gets the default balance type for account types.
     * @return The balance type.
     */
    public BalanceType getDefaultBalanceType()
    {
        // Debit-normal types are assets, expenses and all statistical and non-frequency accounts;
        // every other type, including RETAINED_EARNINGS and CTA, defaults to credit.
        if ((this == AccountType.ASSET) || (this == AccountType.EXPENSE) || (this == AccountType.STATISTICAL_FLOW) || (this == AccountType.STATISTICAL_BALANCE) || (this == AccountType.NON_FREQUENCY))
        {
            return BalanceType.DEBIT;
        }
        return BalanceType.CREDIT;
    }

    /**
     * Gets the default exchange rate type for account types.
     * @return The exchange rate type.
     */
    public ExchangeRateType getDefaultExchangeRateType()
    {
        // Balance-sheet style types translate at the period-close rate, flow types at the period
        // average, and statistical and retained-earnings types are not translated.
        if ((this == AccountType.ASSET) || (this == AccountType.LIABILITY) || (this == AccountType.EQUITY) || (this == AccountType.CTA))
        {
            return ExchangeRateType.PERIOD_CLOSE;
        }
        else if ((this == AccountType.REVENUE) || (this == AccountType.EXPENSE))
        {
            return ExchangeRateType.PERIOD_AVERAGE;
        }
        else if ((this == AccountType.STATISTICAL_BALANCE) || (this == AccountType.STATISTICAL_FLOW) || (this == AccountType.NON_FREQUENCY) || (this == AccountType.RETAINED_EARNINGS))
        {
            return ExchangeRateType.NONE;
        }
        // Reached only if a new constant is added without a branch above, so new types silently
        // default to no translation.
        return ExchangeRateType.NONE;
    }

    /**
     * Gets the boolean that describes if the member type is an additive type.
     * 
     * @return Whether the member type contributes its value to a parent member or not.
     */
    public boolean isAdditive()
    {
        // Not additive if the account type is RETAINED_EARNINGS || CTA || NON_FREQUENCY
        return ((this != AccountType.RETAINED_EARNINGS) && (this != AccountType.CTA) && (this != AccountType.NON_FREQUENCY));
    }

    /**
     * Gets the potential account types that may be added to the account hierarchy.
     * 
     * @param parentMember The parent whose hierarchy we are adding a potential account to.
     * @return The list of potential account types.
     */
    public static List<AccountType> getPotentialAccountTypes(MemberInterface parentMember) throws OLAPException
    {
        List<AccountType> list;

        // The account types offered depend on the grandparent, i.e. the parent of parentMember,
        // not on parentMember itself.
        MemberInterface super_ = parentMember.getParentMember();
        if( null == super_ )
        {
            // No parent: return all enumerated types.
            list = Arrays.asList(values());
        }
        else
        {
            // Find the immediate parent account type.
            AccountType type = getAccountType(super_);
            if( null == type )
            {
                // An invalid account type on the grandparent offers no types at all rather than
                // every type.
                list = new ArrayList<AccountType>(0);
            }
            else
            {
                // The child type list is restricted by
                // the immediate parent account type.
                list = type.getChildAccountTypes();
            }
        }
        // Restrict calculated accounts.  If a child exists, then RETAINED_EARNINGS and CTA are not offered.
        if( null != OLAPUtilities.getHierarchy(parentMember) && parentMember.getChildCount()>0 )
        {
            // Copied because Arrays.asList returns a fixed-size list whose remove would throw; the
            // copy also leaves the list returned by getChildAccountTypes untouched.
            ArrayList<AccountType> temp = new ArrayList<AccountType>(list);
            temp.remove(AccountType.RETAINED_EARNINGS);
            temp.remove(AccountType.CTA);
            list = temp;
        }
        return list;
    }

    /**
     * Gets the valid account types for a child account given this account type.
     * @return The list.
     */
    public List<AccountType> getChildAccountTypes()
    {
        // A new list is built on every call, so callers may modify it freely.
        final List<AccountType> list = new ArrayList<AccountType>(5);

        // Balance-sheet parents accept every balance-sheet type plus the calculated
        // RETAINED_EARNINGS and CTA accounts; RETAINED_EARNINGS and CTA themselves fall through
        // and get an empty list.
        if ((this == AccountType.ASSET) || (this == AccountType.LIABILITY) || (this == AccountType.EQUITY))
        {
            list.add(AccountType.ASSET);
            list.add(AccountType.LIABILITY);
            list.add(AccountType.EQUITY);
            list.add(AccountType.RETAINED_EARNINGS);
            list.add(AccountType.CTA);
        }
        else if ((this == AccountType.REVENUE) || (this == AccountType.EXPENSE))
        {
            list.add(AccountType.REVENUE);
            list.add(AccountType.EXPENSE);
        }
        else if (this == AccountType.STATISTICAL_BALANCE)
        {
            list.add(STATISTICAL_BALANCE);
        }
        else if (this == AccountType.STATISTICAL_FLOW)
        {
            list.add(STATISTICAL_FLOW);
        }
        else if( this == AccountType.NON_FREQUENCY )
        {
            // NEVER add a NON_FREQUENCY as a child account
        }

        return list;
    }

    /**
     * Checks to see if the specified member is a candidate to be the source account type for a RETAINED EARNINGS account.
     * Calculated Accounts are not valid source account types.
     * @param member The member to test.
     * @return TRUE if the member is a potential source; FALSE otherwise.
     */
    private static boolean isPossibleRetainedEarningsSourceAccount(MemberInterface member) throws OLAPException
    {
        final AccountType accountType = AccountType.getAccountType(member);

        // Calculated types (RETAINED_EARNINGS, CTA) and NON_FREQUENCY are excluded; a member with
        // no valid type yields null and is also excluded.
        return ( accountType == AccountType.EXPENSE || accountType == AccountType.REVENUE 
              || accountType == AccountType.ASSET || accountType == AccountType.EQUITY || accountType == AccountType.LIABILITY
              || accountType == AccountType.STATISTICAL_BALANCE || accountType == AccountType.STATISTICAL_FLOW );
    }

    /**
     * Checks to see if the specified member is a candidate to be the source account type for a CTA account.
     * @param member The member to test.
     * @return TRUE if the member is a potential source; FALSE otherwise.
     */
    private static boolean isPossibleCTASourceAccount(MemberInterface member) throws OLAPException
    {
        final AccountType accountType = AccountType.getAccountType(member);
        // Unlike the retained-earnings check, RETAINED_EARNINGS is itself an allowed CTA source.
        return ( accountType == AccountType.ASSET || accountType == AccountType.EQUITY || accountType == AccountType.LIABILITY || accountType == AccountType.RETAINED_EARNINGS );
    }

    /**
     * Finds all members usable as sources for RETAINED EARNINGS calculations.
     * @param dimension The dimension from which to find the accounts.
     * @return The list of potential members.
     * @throws OLAPException 
     */
    public static List<MemberInterface> getRetainedEarningsSourceAccounts(DimensionInterface dimension) throws OLAPException
    {
        final List<MemberInterface> list = new ArrayList<MemberInterface>(3);

        // Every member of the dimension is checked, and each check reads a property and may log an
        // error for members without a valid type.
        MemberInterface[] members = dimension.getMembers();
        if( null != members )
        {
            int cnt = members.length;
            for( int i=0; i<cnt; i++ )
            {
                if( isPossibleRetainedEarningsSourceAccount(members[i]) )
                {
                    list.add( members[i] );
                }
            }
        }

        return list;
    }

    /**
     * Finds all members used for building a CTA account.
     * @param dimension The dimension from which to find the account.
     * @return The list of potential members.
     */
    public static List<MemberInterface> getCTASourceAccounts(DimensionInterface dimension) throws OLAPException
    {
        final List<MemberInterface> list = new ArrayList<MemberInterface>(3);

        MemberInterface[] members = dimension.getMembers();
        if( null != members )
        {
            int cnt = members.length;
            for( int i=0; i<cnt; i++ )
            {
                if( isPossibleCTASourceAccount(members[i]) )
                {
                    list.add( members[i] );
                }
            }
        }

        return list;
    }

    /**
     * Gets the potential exchange rate types that may be associated with this account type.
     * @return The list of potential exchange rate types.
     */
    public List<ExchangeRateType> getPotentialExchangeRateTypes()
    {
        // CTA accounts are restricted to period-close translation, matching their default rate
        // type.
        if(CTA == this)
        {
        	List<ExchangeRateType> list = new ArrayList<ExchangeRateType>(1);
        	list.add(ExchangeRateType.PERIOD_CLOSE);
        	return list;
        }
        if(RETAINED_EARNINGS == this)
        {
        	List<ExchangeRateType> list = new ArrayList<ExchangeRateType>(1);
        	list.add(ExchangeRateType.NONE);
        	return list;
        }
        
        // Fixed-size list backed by an array; callers cannot add or remove entries.
        final List<ExchangeRateType> xRateTypes = Arrays.asList(ExchangeRateType.values());

        return xRateTypes;
    }

    @Override
    public String toString()
    {
        // The localized label is returned, so toString output must not be parsed back to a
        // constant; use getType for the stored value.
        return getLabel();
    }

    public boolean isValidAsChild(final AccountType type)
    {
        // If not additive then returns false
        if (!isAdditive())
        {
            return false;
        }
        // If not legal child type doesn't allow one in the hierarchy
        final List<?> childTypes = getChildAccountTypes();
        if ((childTypes == null) || (childTypes.isEmpty()))
        {
            return false;
        }
        return childTypes.contains(type);
    }
    
    /**
     * @return true if formulas/calculations are allowed for this account type, false otherwise
     */
    public boolean isFormulasAllowed()
    {
        // Calculated accounts carry their own computation, so formulas are disallowed only for
        // RETAINED_EARNINGS and CTA.
        boolean acctTypeOK = !RETAINED_EARNINGS.equals(this) && !CTA.equals(this);
        return acctTypeOK;
    }
    
    /**
     * NOTE:  This method is deprecated.  Use explicit logic rather than isMatch.
     * @param item the account type or member to match
     * @return if the account type item matches this type, or if the member's account type 
     * matches this type
     * @description  check to see if an account type matches the type in question.  The method 
     * is capable of handing MemberInterface objects as well as AccountType objects.
     * - AccountTypes simply need to be @link equals} compared.  This method checks for NULL and
     * instance of AccountType, then simply applies {@link equals}
     * - IF the item is an instance of {@link MemberInterface} then the method will find 
     * the member's actual @link {@link AccountType}
     */
    @Deprecated
    public boolean isMatch(final Object item)
    {
    	if (item instanceof AccountType)
    	{
    		return equals(item);
    	}
    	
    	if (item instanceof MemberInterface)
    	{
			try
			{
				// The member is resolved to its type and matched again through the AccountType
				// branch; an unknown type resolves to null and gives false.
				return isMatch(getAccountType((MemberInterface)item));
			}
			catch (final OLAPException ex)
			{
				DimensionsCoreActivator.logError(this, ex);
				return false;
			}
    	}
    	
        return false;
    }
    
    /**
     * Copies this account type into a properties instance
     * @param aProperties - the properties map to copy into 
     * @deprecated 
     */
    @Deprecated
    public void copyTo(final Map aProperties)
    {
    	// Writes the same property keys that getAccountType reads, so the values round-trip.
    	aProperties.put("AccountType", getType());
    	aProperties.put("AccountBehavior", getBehavior());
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
					AccountType acctType1 = AccountType.getAccountType(m1);
					AccountType acctType2 = AccountType.getAccountType(m2);
					// Members with an unknown type compare as equal to everything, so the ordering
					// is not transitive when such members are mixed in.
					if (acctType1 == null || acctType2 == null)
					{
						return 0;
					}
					String label1 = acctType1.getLabel();
					String label2 = acctType2.getLabel();
					if( comparator != null )
					{
						return comparator.compare(label1, label2);
					}
					// Without a caller comparator, labels are ordered by the locale-aware
					// comparator for the current data locale.
					return SolutionsCommonsUtils.getSASComparator(DimensionsMode.getCurrentDataLocale())
							.compare(label1, label2);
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
