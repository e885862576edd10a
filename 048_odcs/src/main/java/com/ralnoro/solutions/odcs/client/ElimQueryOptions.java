/*
 * Holds the settings of an elimination query on top of the fact query options: the elimination
 * type, the dimension and hierarchy for the org, account and trader sides, the credit and debit
 * account members, slicers, fine-grained dimension types, an org property filter, a currency
 * setting and a threshold. Callers fill it through setters, then call verifyRequiredFields to
 * check that the fields the chosen type depends on are present. toString gives a multi-line
 * summary of part of the state.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * Data object that describes the options for elimination tab query. 
 */
public final class ElimQueryOptions extends FactQueryOptions {
	/**
	 * Elimination type codes read by verifyRequiredFields; any other value, including the field's
	 * default of 0, fails verification.
	 */
	public static final int INTER_COMPANY = 1;
    public static final int NET_INTER_COMPANY = 2;
    public static final int REPORTING_ENTITY = 3;    
    
    // organization property
    public static final int LCP_ORG = 1;
    public static final int DEBIT_ORG = 2;
    public static final int CREDIT_ORG = 3;
    
    /**
     * Used by the no-argument constructor as the threshold.
     */
    public static final double DEFAULT_ELIMINATION_THRESHOLD = 1E-5;
	
	/* elimination type */
	private int elimType = 0;
	/**
	 * Each side (org, account, trader) is a dimension paired with one of its hierarchies, set
	 * together through setOrg, setAccount or setTrader.
	 */
	private HierarchyID accountHierarchy = null;
	private DimensionID accountDimension = null;
	private HierarchyID orgHierarchy = null;
	private DimensionID orgDimension = null;
	private HierarchyID traderHierarchy = null;
	private DimensionID traderDimension = null;
	/**
	 * Start as empty arrays, not null, but verifyRequiredFields treats empty the same as null, so
	 * they still have to be set for any elimination type to pass.
	 */
	private MemberID[] creditAccountMembers = new MemberID[0];
	private MemberID[] debitAccountMembers = new MemberID[0];
	private DimensionTypeID[] fineGrainedDims = new DimensionTypeID[0];
	
	private AxisTupleElement[] slicers = new AxisTupleElement[0]; 

	private String orgPropertyName = null;
	private String orgPropertyValue = null;

	/**
	 * The default of 1 already lies in the range 1 to 3 that INTER_COMPANY requires.
	 */
	private int currencySetting = 1;

    /**
     * Final and fixed at construction; no setter exists, so a different threshold needs the
     * one-argument constructor.
     */
    private final double eliminationThreshold;

	public ElimQueryOptions() {
		this(DEFAULT_ELIMINATION_THRESHOLD);
	}

	public ElimQueryOptions(double eliminationThreshold) {
		this.eliminationThreshold = eliminationThreshold;
	}
	
	public HierarchyID getOrgHierarchy() {
		return orgHierarchy;
	}
	
	public DimensionID getOrgDimension() {
		return orgDimension;
	}
	
	/**
	 * The dimension comes first in the parameters, though the hierarchy is stored first.
	 */
	public void setOrg(DimensionID orgDimension, HierarchyID orgHierarchy) {
		this.orgHierarchy = orgHierarchy;
		this.orgDimension = orgDimension;
	}
	
	public void setAccount(DimensionID accountDimension, HierarchyID accountHierarchy) {
		this.accountHierarchy = accountHierarchy;
		this.accountDimension = accountDimension;
	}
	
	public HierarchyID getAccountHierarchy() {
		return accountHierarchy;
	}
	
	public DimensionID getAccountDimension() {
		return accountDimension;
	}
	
	public HierarchyID getTraderHierarchy() {
		return traderHierarchy;
	}
	
	public DimensionID getTraderDimension() {
		return traderDimension;
	}
	
	public void setTrader(DimensionID traderDimension, HierarchyID traderHierarchy) {
		this.traderHierarchy = traderHierarchy;
		this.traderDimension = traderDimension;
	}
	
	public MemberID[] getCreditAccountMembers() {
		return creditAccountMembers;
	}

	/**
	 * Stores the caller's array itself, and the getter hands the same reference back, so changing
	 * the array later changes these options. The other array setters behave the same way.
	 */
	public void setCreditAccountMembers(MemberID[] creditAccountMembers) {
		this.creditAccountMembers = creditAccountMembers;
	}
	
	public MemberID[] getDebitAccountMembers() {
		return debitAccountMembers;
	}

	public void setDebitAccountMembers(MemberID[] debitAccountMembers) {
		this.debitAccountMembers = debitAccountMembers;
	}
	
	public AxisTupleElement[] getSlicers() {
		return slicers;
	}
	
	public void setSlicers(AxisTupleElement[] slicers) {
		this.slicers = slicers;
	}
	
	public String getOrgPropertyValue() {
		return orgPropertyValue;
	}
	
	/**
	 * Must be set if elimType = REPORTING_ENTITY
	 */
	public void setOrgProperty(String name, String value){
		this.orgPropertyName = name;
		this.orgPropertyValue = value;
	}
	
	/**
	 * Must be set if elimType = REPORTING_ENTITY
	 */
	public void setOrgProperty(String name){
		// Leaves the value null; verifyRequiredFields checks only the name, so this is enough for
		// REPORTING_ENTITY.
		setOrgProperty(name, null);
	}
	
	public String getOrgPropertyName() {
		return orgPropertyName;
	}
	
	public int getElimType() {
		return elimType;
	}
	
	public void setElimType(int type) {
		elimType = type;
	}
	
	public int getCurrencySetting() {
		return currencySetting;
	}

	public void setCurrencySetting(int currencySetting) {
		this.currencySetting = currencySetting;
	}
	
	public double getEliminationThreshold() {
		return eliminationThreshold;
	}

	public DimensionTypeID[] getFineGrainedDims() {
		return fineGrainedDims;
	}

	public void setFineGrainedDims(DimensionTypeID[] fineGrainedDims) {
		this.fineGrainedDims = fineGrainedDims;
	}
	
	/**
	 * This method verifies the fields that need to be populated for each
	 * elimination type
	 * Inter-Company Elimination
	 * - creditAccounts
	 * - debitAccounts
	 * - currencySetting (1, 2 or 3)
	 * 
	 * Net Inter-Company Elimination
	 * - creditAccounts or debitAccounts
	 * 
	 * Reporting Entity Elimination (Inter-Company Elimination within a Group)
	 * - creditAccounts or debitAccounts
	 * - orgPropertyName
	 * 
	 * @return true if all required fields for an elimination type are defined
	 */
	public boolean verifyRequiredFields() {
		// For example, NET_INTER_COMPANY with two credit members and an empty debit array returns
		// true, while INTER_COMPANY with the same arrays returns false because it needs both, and
		// INTER_COMPANY with currencySetting 4 fails even when both arrays are filled.
		switch(elimType) {
		case INTER_COMPANY:
			return 
				(creditAccountMembers != null && creditAccountMembers.length != 0) && 
				(debitAccountMembers != null && debitAccountMembers.length != 0) && 
				(currencySetting == 1 ||
				 currencySetting == 2 ||
				 currencySetting == 3);
		case NET_INTER_COMPANY:
			return 
				(creditAccountMembers != null && creditAccountMembers.length != 0) || 
				(debitAccountMembers != null && debitAccountMembers.length != 0);
		case REPORTING_ENTITY:
			return ((creditAccountMembers != null && creditAccountMembers.length != 0) || 
					(debitAccountMembers != null && debitAccountMembers.length != 0)) &&
					(orgPropertyName != null);
		default:
			return false;
				
		}
		
	}
	
	@Override
	public String toString() {
		// Prints only the org hierarchy, the member arrays, the slicers and the org property.
		// Every array is checked for null first because the setters accept null.
		StringBuffer sb = new StringBuffer();
		sb.append("org hierarchy: ").append(getOrgHierarchy());//$NON-NLS-1$
		if (creditAccountMembers != null) {
			sb.append("\ncredit account members: "); //$NON-NLS-1$
			ArrayUtil.toString(sb, creditAccountMembers, ","); //$NON-NLS-1$
		}
		if (debitAccountMembers != null) {
			sb.append("\ndebit account members: "); //$NON-NLS-1$
			ArrayUtil.toString(sb, debitAccountMembers, ","); //$NON-NLS-1$
		}
		if (slicers != null) {
			for (int i = 0; i < slicers.length; i++) {
				sb.append("\nslicer: ").append(slicers[i]); //$NON-NLS-1$
			}
		}
		if (orgPropertyName != null) {
			sb.append("\norg Property Name: " + orgPropertyName); //$NON-NLS-1$
		}
		if (orgPropertyValue != null) {
			sb.append("\norg Property Value: " + orgPropertyValue); //$NON-NLS-1$
		}
		return sb.toString();
	}

}
