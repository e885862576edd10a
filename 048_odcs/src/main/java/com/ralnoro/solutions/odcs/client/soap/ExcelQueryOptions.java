/*
 * Holds the options that shape an Excel query as a serializable bean. Getters and setters store
 * and return each value unchanged, including arrays by reference. Apart from returnCellTypes,
 * every field starts at its Java default: null, false or 0.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class ExcelQueryOptions
	implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String logRequest;
	/**
	 * Defaults to true, so cell types are returned unless a caller explicitly turns them off.
	 */
	private boolean returnCellTypes = true;
	
	/**
	 * The three override arrays are held independently; this class does not relate or validate
	 * them against each other.
	 */
	private int[] cellTypeOverrideDimTypeIds;
	private int[] cellTypeOverrideOldMemberIds;
	private int[] cellTypeOverrideNewMemberIds;
	
	private boolean returnCellTypesRollupFormulaInfo;
	private boolean returnCellTypesTimeRollupFormulaInfo;
	
    /**
     * Stored as a plain int; its bits are not interpreted anywhere in this class.
     */
    private int visRulesBitMask;
    private String filterMemberCombinationRules;
	private int formSetId;
	private int formId;
    
	public String getLogRequest()
	{
		return logRequest;
	}

	public void setLogRequest(String logRequest)
	{
		this.logRequest = logRequest;
	}
	
	public boolean isReturnCellTypes()
	{
		return returnCellTypes;
	}

	public void setReturnCellTypes(boolean returnCellTypes)
	{
		this.returnCellTypes = returnCellTypes;
	}

	public int[] getCellTypeOverrideDimTypeIds()
	{
		return cellTypeOverrideDimTypeIds;
	}

	public void setCellTypeOverrideDimTypeIds(int[] cellTypeOverrideDimTypeIds)
	{
		this.cellTypeOverrideDimTypeIds = cellTypeOverrideDimTypeIds;
	}

	public int[] getCellTypeOverrideNewMemberIds()
	{
		return cellTypeOverrideNewMemberIds;
	}

	public void setCellTypeOverrideNewMemberIds(
			int[] cellTypeOverrideNewMemberIds)
	{
		this.cellTypeOverrideNewMemberIds = cellTypeOverrideNewMemberIds;
	}

	public int[] getCellTypeOverrideOldMemberIds()
	{
		return cellTypeOverrideOldMemberIds;
	}

	public void setCellTypeOverrideOldMemberIds(int[] cellTypeOverrideOldMemberIds)
	{
		this.cellTypeOverrideOldMemberIds = cellTypeOverrideOldMemberIds;
	}

	/**
	 * Uses a get prefix for a boolean, unlike isReturnCellTypes. Bean introspection accepts both
	 * forms as the read method.
	 */
	public boolean getReturnCellTypesRollupFormulaInfo()
	{
		return returnCellTypesRollupFormulaInfo;
	}

	public void setReturnCellTypesRollupFormulaInfo(
			boolean returnCellTypesRollupFormulaInfo)
	{
		this.returnCellTypesRollupFormulaInfo = returnCellTypesRollupFormulaInfo;
	}

	public boolean getReturnCellTypesTimeRollupFormulaInfo()
	{
		return returnCellTypesTimeRollupFormulaInfo;
	}

	public void setReturnCellTypesTimeRollupFormulaInfo(
			boolean returnCellTypesTimeRollupFormulaInfo)
	{
		this.returnCellTypesTimeRollupFormulaInfo = returnCellTypesTimeRollupFormulaInfo;
	}

    /**
     * The bean property name here is visibilityRulesBitMask, which differs from the field name
     * visRulesBitMask.
     */
    public int getVisibilityRulesBitMask() {
        return visRulesBitMask;
    }


    public void setVisibilityRulesBitMask(int bitMask)
    {
        this.visRulesBitMask = bitMask;
    }

    
    public String getFilterMemberCombinationRules()
    {
        return filterMemberCombinationRules;
    }

    
    public void setFilterMemberCombinationRules(
            String filterMemberCombinationRules)
    {
        this.filterMemberCombinationRules = filterMemberCombinationRules;
    }
    
    /**
     * formSetId and formId read as 0 until a setter is called.
     */
    public void setFormSetId(int formSetId){
    	this.formSetId = formSetId;
    }
    
    public int getFormSetId(){
    	return formSetId;
    }
    
    public void setFormId(int formId){
    	this.formId = formId;
    }
    
    public int getFormId(){
    	return formId;
    }
    
}
