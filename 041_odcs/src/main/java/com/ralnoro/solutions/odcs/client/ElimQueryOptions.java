package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * Query Options for the Elimination Query service. 
 *
 * You can use one of the following types:
 *   INTER_COMPANY - used to calculate Inter-Company Eliminations
 *   NET_INTER_COMPANY - used to calculate Net-Inter-Company Eliminations 
 *   REPORTING_ENTITY - Calculates Inter-Company Eliminations for Entity Unit Holdings
 *    
 * 
 *
 */

public final class ElimQueryOptions extends FactQueryOptions {

    /**
      * constant for Inter Company Elimination Queries
      */
    public static final int INTER_COMPANY = 1;
    /**
     * constant for Net Inter Company Elimination Queries
     */
    public static final int NET_INTER_COMPANY = 2;
    /**
     * constant for Reporting Entity Elimination Queries
     */
    public static final int REPORTING_ENTITY = 3;
    /**
 	 * use the default of using the ORG specified
     */
	public static final int LCP_ORG = 1;
    /**
     * trader has entry that is a debit to the parent who is the credit
     */
	public static final int DEBIT_ORG = 2;
    /**
     * trader has entry that is a credit to the parent who is the debit
     */
	public static final int CREDIT_ORG = 3;
    /**
     * default elimination threshold used during a query
     */
	public static final double DEFAULT_ELIMINATION_THRESHOLD = 0.00001d;
    /**
     * the elimination type to execute
     */
	private int  elimType = 0;
    /**
     * Filter by a particular set of Accounts
     */
	private HierarchyID accountHierarchy = null;
    /**
     * Filter by a particular set of Accounts
     */
	private DimensionID accountDimension = null;
    /**
     * Filter by the Set of LCP Entities specified
     */
	private HierarchyID orgHierarchy = null;
    /**
     * Filter by the Set of LCP Entities specified
     */
	private DimensionID orgDimension = null;
    /**
     * trader org for Reporting Entity Eliminations
     */
	private HierarchyID traderHierarchy = null;
    /**
     * trader org dimension for Reporting Entity Eliminations
     */
	private DimensionID traderDimension = null;
    /**
     * Gets by Account Members designated as credits to the parent companies
     */
	private MemberID[] creditAccountMembers = new MemberID[0];
    /**
     * Gets by Account Members designated as debits to the parent companies
     */
	private MemberID[] debitAccountMembers = new MemberID[0];
	/**
	 * the dims used to identify elimination source data
	 */
	private DimensionTypeID[] fineGrainedDims = new DimensionTypeID[0];
    /**
     * the Filter elements
     */
	private AxisTupleElement[] slicers = new AxisTupleElement[0];
	/**
	 * the name of the ORG Property
	 */
	private String orgPropertyName=null;
	/**
	 * the value of the ORG Property to filter on
	 */	
	private String orgPropertyValue=null;
    /**
     * how the currency is treated
     */
	private int currencySetting = 1;
	/**
	 * Fixed at construction; there is no setter, so the threshold can only be chosen through the
	 * constructor.
	 */
	private final double eliminationThreshold;

	/**
	 * Create Options with default elimThreshold
	 */
	public ElimQueryOptions() {
		// Default is 0.00001, a tolerance for matching amounts as equal.
		this(DEFAULT_ELIMINATION_THRESHOLD);
	}

	/**
	 * Create Options with specified elim threshold
	 * @param elimThreshold
	 */
	public ElimQueryOptions(double elimThreshold) {
		this.eliminationThreshold = elimThreshold;
	}
	/**
	 * the Org Hierarchy to get to the set of entities
	 * @return HierarchyID
	 */
	public HierarchyID getOrgHierarchy() {
		return orgHierarchy;
	}

	/**
	 * the Org Dimension to get to the set of entities
	 * @return DimensionID
	 */
	public DimensionID getOrgDimension() {
		return orgDimension;
	}

	/**
	 * set the org dimension and the hierarchy (or null) to walk
	 * @param orgDim the org dimension
	 * @param orgHier the org hierarchy
	 */
	public void setOrg(DimensionID orgDim, HierarchyID orgHier) {
		this.orgHierarchy = orgHier;
		// Both values are replaced together; the hierarchy may be null, which the setter's Javadoc
		// describes as a dimension with no hierarchy to walk.
		this.orgDimension = orgDim;
	}

	/**
	 * set the account dimension and the hierarchy (or null) to walk  
	 * @param accountDim the account dimension
	 * @param accountHier the account hierarchy
	 */
	public void setAccount(DimensionID accountDim, HierarchyID accountHier) {
		this.accountHierarchy = accountHier;
		this.accountDimension = accountDim;
	}

	/**
	 * the Account Hierarchy to get to the set of entities
	 * @return HierarchyID
	 */
	public HierarchyID getAccountHierarchy() {
		return accountHierarchy;
	}

	/**
	 * the Account Dimension to get to the set of entities
	 * @return DimensionID
	 */
	public DimensionID getAccountDimension() {
		return accountDimension;
	}

	/**
	 * the trader Hierarchy to use for Reporting Entity Eliminations
	 * @return HierarchyID
	 */
	public HierarchyID getTraderHierarchy() {
		return traderHierarchy;
	}

	/**
	 * the trader Dimension to use for Reporting Entity Eliminations
	 * @return DimensionID
	 */
	public DimensionID getTraderDimension() {
		return traderDimension;
	}

	/**
	 * the trader Dimension to use for Reporting Entity Eliminations
	 * @param traderDim DimensionID to use for traders
	 * @param traderHier HierarchyID to use for traders
	 */
	public void setTrader(DimensionID traderDim,HierarchyID traderHier) {
	this.traderHierarchy = traderHier;
	this.traderDimension = traderDim;
	}

	/**
	 * if set then we will return the elimination entries for the specified credit member ids
	 * @return MemberID[]
	 */
	public MemberID[] getCreditAccountMembers() {
		return creditAccountMembers;
	}

    /**
     * If set then we will return the elimination entries for the specified credit member ids
     *
     * @param creditAccountMembers the credit members to use.
     */
    public void setCreditAccountMembers(MemberID[] creditAccountMembers) {
	// The array is stored by reference, not copied, so later changes to it by the caller show up
	// here. Null is accepted; verifyRequiredFields treats null as empty.
	this.creditAccountMembers = creditAccountMembers;
    }

    /**
     * If set then we will return the elimination entries for the specified debit member ids
     *
     * @return MemberID[]
     */
    public MemberID[] getDebitAccountMembers() {
	return debitAccountMembers;
    }

    /**
     * If set then we will return the elimination entries for the specified debit member ids
     *
     * @param debitAccountMembers the debit members to use.
     */
    public void setDebitAccountMembers(MemberID[] debitAccountMembers) {
	this.debitAccountMembers = debitAccountMembers;
    }

    /**
     * get slicers for the query
     * @return AxisTupleElement[]
     */

    public AxisTupleElement[] getSlicers() {
	return slicers;
    }

    /**
     * Filter on the specified context
     *
     * @param slicers the filter elements.
     */
    public void setSlicers(AxisTupleElement[] slicers) {
	this.slicers = slicers;
    }

    /**
     * value for the LCP_Org property 
     * @return String
     */
    public String getOrgPropertyValue() {
	return orgPropertyValue;
    }


    /**
     * use and if necessary filter any specified ORG Property
     * @param orgPropertyName the ORG property name
     * @param orgPropertyValue the value for the property
     */
    public void setOrgProperty(String orgPropertyName, String orgPropertyValue) {
	this.orgPropertyName = orgPropertyName;
	this.orgPropertyValue = orgPropertyValue;
    }

    
    /**
     * use the specified ORG Property without a value
     * @param orgPropertyName the ORG property name
     */
    public void setOrgProperty(String orgPropertyName) {
	// Passing a null value clears any earlier value, so only the name is set after this call.
	setOrgProperty(orgPropertyName, null);
    }
   

   /**
     * property  name for the LCP_Org property 
     * @return String
     */
    public String getOrgPropertyName() {
	return orgPropertyName;
    }

    /**
     * the elim type for the query
     * @return int
     */
    public int getElimType() {
	return elimType;
    }

    /**
     * the elim type for the query
     * @param elimType the elim type.
     */
    public void setElimType(int elimType) {
	// No range check is made here; values other than 1 to 3 are only caught by
	// verifyRequiredFields, which returns false for them.
	this.elimType = elimType;
    }

    /**
     * how the currency is to be treated
     * @return int
     */
    public int getCurrencySetting() {
	return currencySetting;
    }

    /**
     * how the currency is treated
     * @param currencySetting set to indicate how the currency is to be treated
     */
    public void setCurrencySetting(int currencySetting) {
	this.currencySetting = currencySetting;
    }

    /**
     * the threshold for equality matching
     */
    public double getEliminationThreshold() {
	return eliminationThreshold;
    }

    
    /**
     * the list of dims to use for looking up eliminations.
     * @return DimensionTypeID[]
     */
    public DimensionTypeID[] getFineGrainedDims() {
	return fineGrainedDims;
    }

	/**
	 * the list of dims to use for looking up eliminations.
	 * @param types the dims to use
	 */
	public void setFineGrainedDims(DimensionTypeID[] types) {
		this.fineGrainedDims = types;
	}
    /**
     * Ensure that have the minimum parameters
     * @return boolean
     */

    public boolean verifyRequiredFields() {
	// elimType starts at 0, which falls to the default branch, so verification fails until a type
	// is set.
	switch (elimType) {
	    case INTER_COMPANY:
		// Inter-company needs both sides: a null or empty credit or debit list fails.
		if (creditAccountMembers == null || creditAccountMembers.length == 0) return false;
		if (debitAccountMembers == null || debitAccountMembers.length == 0) return false;
		// Only currency settings 1, 2 and 3 are accepted, and only for inter-company; the other
		// types skip this check.
		if (!(currencySetting == 1 ||
		      currencySetting == 2 ||
		      currencySetting == 3)) return false;
		break;

	    case REPORTING_ENTITY:
		// One non-empty side is enough here, e.g. credit members only passes, while both null or
		// empty fails.
		if ((creditAccountMembers == null || creditAccountMembers.length == 0) &&
		    (debitAccountMembers == null || debitAccountMembers.length == 0)) return false;
		// Reporting entity also needs an ORG property name; the value may be null.
		if (orgPropertyName == null) return false;
		break;

	    case NET_INTER_COMPANY:
		// Same rule as reporting entity: at least one non-empty side, with no ORG property or
		// currency checks.
		if ((creditAccountMembers == null || creditAccountMembers.length == 0) &&
		    (debitAccountMembers == null || debitAccountMembers.length == 0)) return false;
		break;

	    default:
		return false;

	}
	return true;
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append("org hierarchy: ");
	sb.append(getOrgHierarchy());
	// Null arrays are skipped; an empty array still prints its label with nothing after it.
	if (creditAccountMembers != null) {
	    sb.append("\ncredit account members: ");
	    ArrayUtil.toString(sb, creditAccountMembers, ",");
	}
	if (debitAccountMembers != null) {
	    sb.append("\ndebit account members: ");
	    ArrayUtil.toString(sb, debitAccountMembers, ",");
	}
	// The account, trader, fine-grained dimensions, type, currency and threshold are not printed;
	// only the org hierarchy, members, slicers and ORG property are.
	if (slicers != null) {
	    for (int i = 0; i < slicers.length; i++) {
		sb.append("\nslicer: ").append(slicers[i]);
	    }
	}
	if (orgPropertyName != null) sb.append("\norg Property Name: ").append(orgPropertyName);
	if (orgPropertyValue != null ) sb.append("\norg Property Value: ").append(orgPropertyValue);
	
	return sb.toString();
    }

}
