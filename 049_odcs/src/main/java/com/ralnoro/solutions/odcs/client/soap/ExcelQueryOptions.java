package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * This class holds options to control the retrieval of cells during a cube query.
 */
public class ExcelQueryOptions implements Serializable {
   
    private static final long serialVersionUID = 1L; 
    private String logRequest;
    /**
     * Defaults to true, unlike every other flag here, so a freshly built options object asks for
     * cell types unless the caller turns them off.
     */
    private boolean returnCellTypes = true;
    /**
     * The three override arrays are read as parallel lists, so entry i of each names one dimension
     * type, the member it replaces and the member that takes its place. Keep all three the same
     * length.
     */
    private int[] cellTypeOverrideDimTypeIds;
    private int[] cellTypeOverrideOldMemberIds;
    private int[] cellTypeOverrideNewMemberIds;
    private boolean returnCellTypesRollupFormulaInfo;
    private boolean returnCellTypesTimeRollupFormulaInfo;
    /**
     * Stored and returned as given, with no check that the bits are valid. The meaning of each bit
     * is left to whoever reads the mask.
     */
    private int visRulesBitMask;
    private String filterMemberCombinationRules;
    /**
     * Both form IDs default to 0 when they are never set.
     */
    private int formSetId;
    private int formId;
    /**
     * Null and an empty array are both possible values for these index arrays. The array is stored
     * and returned as the same reference, so changing it after the call also changes these
     * options.
     */
    private int[] ignoreZeroAxisIdxs;
    private int[] ignoreNaNAxisIdxs;
    private boolean applyCellVisibility;
    
    
    /**
     * Returns the requested server-side logging level.
     * 
     * @return  logging level
     */
    public String getLogRequest() {
        return logRequest;
    }
    
    /**
     * Sets the requested server-side logging level.
     * 
     * @param logRequest  logging level
     */
    public void setLogRequest(String logRequest) {
        this.logRequest = logRequest;
    }

    /**
     * Returns whether the cell types of the result are retrieved. The default is TRUE.
     * 
     * @return  return cell types flag
     */
    public boolean isReturnCellTypes() {
        return returnCellTypes;
    }

    /**
     * Sets whether the cell types of the result are retrieved. The default is TRUE.
     * 
     * @param returnCellTypes  return cell types flag
     */
    public void setReturnCellTypes(boolean returnCellTypes) {
        this.returnCellTypes = returnCellTypes;
    }

    /**
     * Returns the dimension type IDs whose member selection is overridden
     * for the computation of the cell types.
     * 
     * @return  override dimension type IDs
     */
    public int[] getCellTypeOverrideDimTypeIds() {
        // Returns the stored array itself rather than a copy, so changes made by the caller show
        // up in these options.
        return cellTypeOverrideDimTypeIds;
    }

    /**
     * Sets the dimension type IDs whose member selection is overridden
     * for the computation of the cell types.
     * 
     * @param cellTypeOverrideDimTypeIds  override dimension type IDs
     */
    public void setCellTypeOverrideDimTypeIds(
            int[] cellTypeOverrideDimTypeIds) {
        this.cellTypeOverrideDimTypeIds = cellTypeOverrideDimTypeIds;
    }

    /**
     * Returns the new member IDs used to override the member selection
     * for the computation of the cell types.
     * 
     * @return  new member IDs
     */
    public int[] getCellTypeOverrideNewMemberIds() {
        return cellTypeOverrideNewMemberIds;
    }

    /**
     * Sets the new member IDs used to override the member selection
     * for the computation of the cell types.
     * 
     * @param cellTypeOverrideNewMemberIds  new member IDs
     */
    public void setCellTypeOverrideNewMemberIds(
            int[] cellTypeOverrideNewMemberIds) {
        this.cellTypeOverrideNewMemberIds = cellTypeOverrideNewMemberIds;
    }

    /**
     * Returns the old member IDs whose selection is overridden
     * for the computation of the cell types.
     * 
     * @return  old member IDs
     */
    public int[] getCellTypeOverrideOldMemberIds() {
        return cellTypeOverrideOldMemberIds;
    }

    /**
     * Sets the old member IDs whose selection is overridden
     * for the computation of the cell types.
     * 
     * @param cellTypeOverrideOldMemberIds  old member IDs
     */
    public void setCellTypeOverrideOldMemberIds(
            int[] cellTypeOverrideOldMemberIds) {
        this.cellTypeOverrideOldMemberIds = cellTypeOverrideOldMemberIds;
    }

    /**
     * Returns the returnCellTypesRollupFormulaInfo flag.
     * 
     * @return return cell types rollup formula info flag
     */
    public boolean getReturnCellTypesRollupFormulaInfo() {
        return returnCellTypesRollupFormulaInfo;
    }

    /**
     * Sets the returnCellTypesRollupFormulaInfo flag.
     * 
     * @param returnCellTypesRollupFormulaInfo  return cell types rollup formula info flag
     */
    public void setReturnCellTypesRollupFormulaInfo(
            boolean returnCellTypesRollupFormulaInfo) {
        this.returnCellTypesRollupFormulaInfo = returnCellTypesRollupFormulaInfo;
    }

    /**
     * Returns the returnCellTypesTimeRollupFormulaInfo flag.
     * 
     * @return return cell types time rollup formula info flag
     */
    public boolean getReturnCellTypesTimeRollupFormulaInfo() {
        return returnCellTypesTimeRollupFormulaInfo;
    }

    /**
     * Sets the returnCellTypesTimeRollupFormulaInfo flag.
     * 
     * @param returnCellTypesTimeRollupFormulaInfo  return cell types time rollup formula info flag
     */
    public void setReturnCellTypesTimeRollupFormulaInfo(
            boolean returnCellTypesTimeRollupFormulaInfo) {
        this.returnCellTypesTimeRollupFormulaInfo = returnCellTypesTimeRollupFormulaInfo;
    }

    /**
     * Sets the visibility rules bit mask.
     * 
     * @param bitMask  the visibility rules bit mask
     */
    public void setVisibilityRulesBitMask(int bitMask){
        this.visRulesBitMask = bitMask;
    }
    
    /**
     * Returns the visibility rules bit mask.
     * 
     * @return the visibility rules bit mask
     */
    public int getVisibilityRulesBitMask(){
        return this.visRulesBitMask;
    }
    
    /**
     * Returns the rules used to filter member combinations.
     * 
     * @return the filter member combination rules
     */
    public String getFilterMemberCombinationRules() {
        return filterMemberCombinationRules;
    }

    /**
     * Sets the rules used to filter member combinations.
     * 
     * @param filterMemberCombinationRules  the filter member combination rules
     */
    public void setFilterMemberCombinationRules( String filterMemberCombinationRules) {
        this.filterMemberCombinationRules = filterMemberCombinationRules;
    }

    /**
     * Sets the form set ID for this query.
     * 
     * @param formSetId  the form set ID
     */
    public void setFormSetId(
        int formSetId) {
        this.formSetId = formSetId;
    }

    /**
     * Returns the form set ID.
     * 
     * @return  the form set ID
     */
    public int getFormSetId() {
        return formSetId;
    }

    /**
     * @param formId  the form ID
     */
    public void setFormId(
        int formId) {
        this.formId = formId;
    }

    /**
     * @return  the form ID
     */
    public int getFormId() {
        return formId;
    }
    
    /**
     * Returns the 0 based indices of the axes to consider for ignoring
     * rows or columns that only contain empty cells.
     * 
     * @return  the array of indices to consider for ignoring zero axes
     */
    public int[] getIgnoreZeroAxisIdxs() {
        return ignoreZeroAxisIdxs;
    }
    
    /**
     * Sets the 0 based indices of the axes to consider for ignoring
     * rows or columns that only contain empty cells.
     * 
     * @param axisIdxs  the array of indices to consider for ignoring zero axes
     */
    public void setIgnoreZeroAxisIdxs(int[] axisIdxs) {
        this.ignoreZeroAxisIdxs = axisIdxs;
    }
    
    /**
     * Returns the 0 based indices of the axes to consider for ignoring
     * rows or columns that only contain NaN cells.
     * 
     * @return  the array of indices to consider for ignoring NaN axes
     */
    public int[] getIgnoreNaNAxisIdxs() {
        return ignoreNaNAxisIdxs;
    }

    /**
     * Sets the 0 based indices of the axes to consider for ignoring
     * rows or columns that only contain NaN cells.
     * 
     * @param axisIdxs  the array of indices to consider for ignoring NaN axes
     */
    public void setIgnoreNaNAxisIdxs(int[] axisIdxs) {
        this.ignoreNaNAxisIdxs = axisIdxs;
    }
    
    /**
     * Returns true if cell visibility is to be applied and false if not.
     * 
     * @return  true if cell visibility is to be applied
     */
    public boolean isCellVisibilityApplied() {
        return applyCellVisibility;
    }

    /**
     * Sets true if cell visibility is to be applied and false if not.
     * 
     * @param vis  true if cell visibility is to be applied
     */
    public void setCellVisibilityApplied(boolean vis) {
        this.applyCellVisibility = vis;
    }
}
