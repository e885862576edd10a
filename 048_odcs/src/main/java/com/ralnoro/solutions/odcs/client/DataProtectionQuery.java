package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A DataProtectionQuery provides query context for finding appropriate data
 * protection rules.
 */
@SuppressWarnings("serial")
public class DataProtectionQuery implements Serializable {
	
    /**
     * Upper bound for reconciliation hierarchy levels; it is a public constant and nothing in this
     * class checks values against it, so any limit is applied by the code that reads the query.
     */
    public static final int MAX_RECONCILIATION_LEVEL = 1000000;
    
    /**
     * Arrays here and below are stored and returned by reference, so a caller changing an array
     * after setting it also changes this query.
     */
    private MemberSelectionHierarchyRule[] hierarchyRules;
    private MemberSelectionHierarchyRule analysisMsrOnFormSet;
    /**
     * Only the bitMask and ignoreRuleBitMask fields are int bit masks; their bit meanings are not
     * defined in this class.
     */
    private int bitMask;
    private VCubeID vCubeId;
    private int formSetId;
    private int formId;
    private int appType;
	/** Ignore all rules of the specified dimension type */
	private DimensionTypeID[] dimTypeInRuleToIgnore;
	/** Only match read-only rules */
	private boolean isReadOnlyTable = false;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly as
     * well as through getTableId.
     */
    String tableId;
    /**
     * Floating time defaults to off with both offsets 0; the offsets are stored even when floating
     * time is off.
     */
    private boolean isFloatingTimeOn;
    private int floatingTimeStartOffset;
    private int floatingTimeEndOffset;
    /** true if editing leaf members results in writeable rollup cells. */
    private boolean isRollupsWriteable;
	/** Only match rules with the same name/code if set.*/
    private String filterMemberCombinationRules;
    /**
     * reconcileDimTypeId and reconcileHierarchyMaxLevel are set independently, and nothing here
     * checks that their lengths match.
     */
    private int[] reconcileDimTypeId;
    private int[] reconcileHierarchyMaxLevel;
    private int[] dimTypeIdsAllowNonLeafMemberInRange;
	/**
	 * Zero by default, the same as for bitMask.
	 */
	private int ignoreRuleBitMask;

    /**
     * Get the filterMemberCombinationRules.
     * 
     * @return filterMemberCombinationRules, if set, matching rules must have
     *         the same member combination name/code.
     * @see #setFilterMemberCombinationRules
     */
    public String getFilterMemberCombinationRules(){
        return filterMemberCombinationRules;
    }    
  
    /**
     * Set the filterMemberCombinationRules.
     * 
     * @param filterMemberCombinationRules, if set, matching rules must have
     *            the same member combination name/code.
     * @see #getFilterMemberCombinationRules()
     */
    public void setFilterMemberCombinationRules(String filterMemberCombinationRules){
        this.filterMemberCombinationRules = filterMemberCombinationRules;
    }


    /**
     * Get the HierarchyRules.
     * 
     * @return the HierarchyRules.
     * @see #setHierarchyRules
     */
    public MemberSelectionHierarchyRule[] getHierarchyRules(){
        // May be null when never set; callers must handle null as well as an empty array.
        return hierarchyRules;
    }
    
    /**
     * Set the HierarchyRules.
     * 
     * @param hierarchyRules the HierarchyRules to use.
     * @see #getHierarchyRules
     */
    public void setHierarchyRules(MemberSelectionHierarchyRule[] hierarchyRules){
        this.hierarchyRules=hierarchyRules;
    }
    
    /**
     * Get the applicable hierarchy rules on a specific analysis measure.
     * 
     * @return the HierarchyRules.
     * @see #setAnalysisHierarchyRulesOnFormSet
     */
    public MemberSelectionHierarchyRule getAnalysisHierarchyRulesOnFormSet(){
        return analysisMsrOnFormSet;
    }
    
    /**
     * Set the applicable hierarchy rules on a specific analysis measure.
     * 
     * @param analysisMsrOnFormSet the HierarchyRules to use.
     * @see #getAnalysisHierarchyRulesOnFormSet
     */
    public void setAnalysisHierarchyRulesOnFormSet(
    		MemberSelectionHierarchyRule analysisMsrOnFormSet){
        this.analysisMsrOnFormSet = analysisMsrOnFormSet;
    }

    public int getBitMask() {
        return bitMask;
    }

    public void setBitMask(int bitMask) {
        this.bitMask = bitMask;
    }


	/**
	 * Returns null until setVCubeId is called.
	 */
	public VCubeID getVCubeId() {
		return vCubeId;
	}


	public void setVCubeId(VCubeID cubeId) {
		vCubeId = cubeId;
	}


	public int getFormSetId() {
		return formSetId;
	}


	public void setFormSetId(int formSetId) {
		this.formSetId = formSetId;
	}


	public int getFormId() {
		return formId;
	}


	public void setFormId(int formId) {
		this.formId = formId;
	}


	public int getAppType() {
		return appType;
	}


	public void setAppType(int appType) {
		this.appType = appType;
	}


	/** @see #ignoreRuleBitMask */
	public int getIgnoreRuleBitMask() {
		return ignoreRuleBitMask;
	}


	/** @see #ignoreRuleBitMask */
	public void setIgnoreRuleBitMask(int ignoreRuleBitMask) {
		this.ignoreRuleBitMask = ignoreRuleBitMask;
	}

   
	/** @see #dimTypeInRuleToIgnore */
	public DimensionTypeID[] getDimTypeInRuleToIgnore() {
		return dimTypeInRuleToIgnore;
	}

	
	/** @see #dimTypeInRuleToIgnore */
	public void setDimTypeInRuleToIgnore(DimensionTypeID[] dimTypeInRuleToIgnore) {
		this.dimTypeInRuleToIgnore = dimTypeInRuleToIgnore;
	}

	
	/** @see #isReadOnlyTable */
	public boolean isReadOnlyTable() {
		return isReadOnlyTable;
	}

	
	/** @see #isReadOnlyTable */
	public void setReadOnlyTable(boolean isReadOnlyTable) {
		this.isReadOnlyTable = isReadOnlyTable;
	}


	public String getTableId() {
		return tableId;
	}


	public void setTableId(String tableId) {
		this.tableId = tableId;
	}


	/**
	 * True when floating time is enabled
	 * @return True when floating time is enabled
	 */
	public boolean isFloatingTimeOn(){
		// The offsets only define a range when this is true.
		return isFloatingTimeOn;
	}

	/** True when floating time is enabled */
	public void setFloatingTimeOn(boolean on){
		isFloatingTimeOn=on;
	}

	
	/**
	 * Gets an offset (in periods) that is subtracted from the current period to
	 * determine the time dimension member that acts as the beginning of the
	 * data entry range.
	 * 
	 * @return Offset to subtract from the current period during a data entry operation
	 *         to determine the beginning of the data entry range.
	 */
	public int getFloatingTimeStartOffset(){
		return floatingTimeStartOffset;
	}

	
	/**
	 * Set an offset (in periods) that is subtracted from the current period to
	 * determine the time dimension member that acts as the beginning of the
	 * data entry range.
	 */
	public void setFloatingTimeStartOffset(int n){
		// Any int is accepted, including negative values; nothing here enforces a sign or a range.
		floatingTimeStartOffset=n;
	}
	
	
	
	/**
	 * Returns an offset (in periods) that is added to the current period to
	 * determine the time dimension member that acts as the end of the
	 * data entry range.
	 * 
	 * @return  number of periods to add to current time period
	 */
	public int getFloatingTimeEndOffset(){
		return floatingTimeEndOffset;
	}

	
	/**
	 * Set an offset (in periods) that is added to the current period to
	 * determine the time dimension member that acts as the end of the
	 * data entry range.
	 * 
	 * @param n number of periods to add to current time period
	 */
	public void setFloatingTimeEndOffset(int n){
		// Any int is accepted, with no ordering check against the start offset.
		floatingTimeEndOffset=n;
	}

	public boolean isRollupsWriteable() {
		return isRollupsWriteable;
	}


	public void setRollupsWriteable(boolean isRollupsWriteable) {
		this.isRollupsWriteable = isRollupsWriteable;
	}


	public int[] getReconcileDimTypeId() {
		return reconcileDimTypeId;
	}


	public void setReconcileDimTypeId(int[] reconcileDimTypeId) {
		this.reconcileDimTypeId = reconcileDimTypeId;
	}


	public int[] getReconcileHierarchyMaxLevel() {
		return reconcileHierarchyMaxLevel;
	}


	public void setReconcileHierarchyMaxLevel(int[] reconcileHierarchyMaxLevel) {
		this.reconcileHierarchyMaxLevel = reconcileHierarchyMaxLevel;
	}


	public int[] getDimTypeIdsAllowNonLeafMemberInRange() {
		return dimTypeIdsAllowNonLeafMemberInRange;
	}


	public void setDimTypeIdsAllowNonLeafMemberInRange(
			int[] dimTypeIdsAllowNonLeafMemberInRange) {
		this.dimTypeIdsAllowNonLeafMemberInRange = dimTypeIdsAllowNonLeafMemberInRange;
	}

	/**
	 * Arrays.toString prints "null" for unset arrays instead of throwing. Fields left out of this
	 * output are bitMask, ignoreRuleBitMask, dimTypeInRuleToIgnore, isReadOnlyTable,
	 * analysisMsrOnFormSet and dimTypeIdsAllowNonLeafMemberInRange.
	 */
	@Override
	public String toString(){
		StringBuilder buf=new StringBuilder();
		buf.append("filterMemberCombinationRules=").append(filterMemberCombinationRules)
			.append(";formSetId=").append(formSetId)
			.append(";formId=").append(formId)
			.append(";vCubeId=").append(vCubeId)
			.append(";appType=").append(appType)
			.append(";tableId=").append(tableId)
			.append(";isFloatingTimeOn=").append(isFloatingTimeOn)
			.append(";floatingTimeStartOffset=").append(floatingTimeStartOffset)
			.append(";floatingTimeEndOffset=").append(floatingTimeEndOffset)
			.append(";isRollupsWriteable=").append(isRollupsWriteable)
			.append(";hierarchyRules=").append(Arrays.toString(hierarchyRules))
			.append(";reconcileDimTypeId=").append(Arrays.toString(reconcileDimTypeId))
			.append(";reconcileHierarchyMaxLevel=").append(Arrays.toString(reconcileHierarchyMaxLevel))
			;
		return buf.toString();
	}
}
