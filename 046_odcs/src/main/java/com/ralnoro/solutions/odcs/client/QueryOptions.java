package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.CellTypeOverride;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Query settings sent with each request. The Boolean fields are null until their setter is called,
 * and while null the matching getter falls back to the ODCSConfig default.
 */
public class QueryOptions implements Serializable {

    public static final int QUERY_TYPE_BASE = 0;
    public static final int QUERY_TYPE_FINANCE = 1;
    /**
     * Defaults to QUERY_TYPE_BASE. setQueryType stores any int without checking it against the
     * constants.
     */
    private int queryType = QUERY_TYPE_BASE;
    private boolean statsIncluded;
    private boolean returnMissingXrates;
    private boolean runAsSuperUser;
    private boolean returnCellTypes;
    private boolean zeroForIgnoredEnabled;
    /**
     * Tri-state field. null means "use ODCSConfig.USE_QUERY_CACHE", so once the setter has been
     * called the config default can no longer apply.
     */
    private Boolean useResultCache;
    private Boolean useAssociativePruning;
    private HashMap associatingPruningMap;
    private Boolean cellValidationEnabled;
    private Boolean splitQuery;
    private boolean provisionalFormulasEnabled;
    private FactDTO[][] additionalFacts;
    private CellTypeOverride [] cellTypeOverrides;
    private String logRequest;
    private String comment;
    private DimensionTypeID splitDimensionType;
    private String runAsId;
    private boolean runOnInternalQP;
    

    public static QueryOptions getDefaultOptions() {
        return new QueryOptions();
    }
    
    public void setRunAsSuperUserEnabled(boolean b) {
        runAsSuperUser = b;
    }
    
    public boolean isRunAsSuperUserEnabled() {
        return runAsSuperUser;
    }

    /**
     * @return a query type.
     */
    public int getQueryType() {
        return queryType;
    }

    /**
     * Sets a query type
     * @param queryType a query type
     */
    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    /**
     * @return <code>true</code> if the flag for returning
     *     query statistics was set; <code>false</code> otherwise.
     */
    public boolean isStatsIncluded() {
        return statsIncluded;
    }
    
    /**
     * Sets the flag for returning query statistics.
     * @param queryStatsIncluded true= return stats; false= don't return them
     */
    public void setStatsIncluded(boolean queryStatsIncluded) {
        statsIncluded = queryStatsIncluded;
    }

    /**
     * @return Returns the returnMissingXrates flag.
     * If set to true, those cells whose values could not be returned
     * because of lack of xRates for currency conversions are also returned.
     */
    public boolean isReturnMissingXrates() {
        return returnMissingXrates;
    }

    /**
     * reset returnMissingXrates flag.
     * @param returnMissingXrates The returnMissingXrates to set.
     * If set to true, those cells whose values could not be returned
     * because of lack of xRates for currency conversions are also returned.
     */
    public void setReturnMissingXrates(boolean returnMissingXrates) {
        this.returnMissingXrates = returnMissingXrates;
    }

    public void setUseResultCache(boolean useResultCache) {
        this.useResultCache = new Boolean(useResultCache);
    }

    /**
     * Returns an explicitly set value if there is one, and otherwise the value of
     * ODCSConfig.USE_QUERY_CACHE at the time of the call.
     */
    public boolean isUseResultCache() {
        return useResultCache != null ?
                useResultCache.booleanValue() :
                ODCSConfig.USE_QUERY_CACHE;
    }
    
    public HashMap getAssociatingPruningMap() {
        return associatingPruningMap;
    }

    public void setAssociatingPruningMap(HashMap associatingPruningMap) {
        this.associatingPruningMap = associatingPruningMap;
    }

    /**
     * Same fallback pattern as isUseResultCache, using ODCSConfig.USE_ASSOCIATIVE_PRUNING.
     */
    public boolean isUseAssociativePruning() {
        return useAssociativePruning != null ?
                useAssociativePruning.booleanValue() :
                ODCSConfig.USE_ASSOCIATIVE_PRUNING;
    }

    public void setUseAssociativePruning(boolean useAssociativePruning) {
        this.useAssociativePruning = new Boolean(useAssociativePruning);
    }
    
    /**
     * Falls back to ODCSConfig.CELL_VALIDATION_ENABLED until the setter is called.
     */
    public boolean isCellValidationEnabled() {
        return cellValidationEnabled != null ?
                cellValidationEnabled.booleanValue() :
                ODCSConfig.CELL_VALIDATION_ENABLED;
    }

    public void setCellValidationEnabled(boolean cellValidationEnabled) {
        this.cellValidationEnabled = new Boolean(cellValidationEnabled);
    }

    public void setLogRequest(String config) {
        this.logRequest = config;
    }
    
    public String getLogRequest() {
        return this.logRequest;
    }

    /**
     * Sets an optional comment
     * @param comment comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * @return provisionalFormulasEnabled flag
     */
    public boolean isProvisionalFormulasEnabled() {
        return provisionalFormulasEnabled;
    }

    /**
     * Sets a flag for enabling provisional formulas
     * @param provisionalFormulasEnabled enabled flag
     */
    public void setProvisionalFormulasEnabled(boolean provisionalFormulasEnabled) {
        this.provisionalFormulasEnabled = provisionalFormulasEnabled;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in these options.
     */
    public FactDTO[][] getAdditionalFacts() {
        return additionalFacts;
    }
    
    /**
     * Sets additional provisional facts for this query
     * @param additionalFacts provisional facts
     */
    public void setAdditionalFacts(FactDTO[][] additionalFacts) {
        this.additionalFacts = additionalFacts;
    }

    /**
     * @return Returns the returnCellTypes flag.
     * If set to true, cells will be assigned cell types as per their nature
     */
    public boolean isReturnCellTypes() {
        return returnCellTypes;
    }

    /**
     * reset returnCellTypes flag.
     * @param returnCellTypes The returnCellTypes flag setting
     * If set to true, cells will be assigned cell types as per their nature
     */
    public void setReturnCellTypes(boolean returnCellTypes) {
        this.returnCellTypes = returnCellTypes;
    }
    
    /**
     * Falls back to ODCSConfig.SPLIT_QUERIES until the setter is called.
     */
    public boolean isSplitQuery() {
        return splitQuery != null ? 
                splitQuery.booleanValue() :
                ODCSConfig.SPLIT_QUERIES;
    }
    
    public void setSplitQuery(boolean splitQuery) {
        this.splitQuery = new Boolean(splitQuery);
    }

    /**
     * @return an array of explicit value overrides for cells whose values cannot
     * have additional components for cell overriding
     */
    public CellTypeOverride[] getCellTypeOverrides() {
        return cellTypeOverrides;
    }

    /**
     * reset cell type overrides.
     * @param cellTypeOverrides The cellTypeOverrides to set.
     * These overrides are to be used when cell types are to be
     * overridden without the use of additional components on cells.
     */
    public void setCellTypeOverrides(CellTypeOverride[] cellTypeOverrides) {
        this.cellTypeOverrides = cellTypeOverrides;
    }


    /**
     * Dumps the fields reflectively through ObjectUtil.dump, so every field added to this class
     * appears in the output.
     */
    @Override
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

    public final DimensionTypeID getSplitDimensionType() {
        return splitDimensionType;
    }

    public final void setSplitDimensionType(DimensionTypeID splitDimensionType) {
        this.splitDimensionType = splitDimensionType;
    }

    /**
     * @return Returns the returnZeroForIgnored flag.
     * If set to true, cells will be assigned zero value instead of ignored
     */
    public boolean isZeroForIgnoredEnabled() {
        return zeroForIgnoredEnabled;
    }

    /**
     * reset returnZeroForIgnored flag.
     * @param returnZeroForIgnored The returnZeroForIgnoredvalue to set.
     * If set to true, cells will be assigned zero value instead of ignored
     */
    public void setZeroForIgnoredEnabled(boolean returnZeroForIgnored) {
        this.zeroForIgnoredEnabled = returnZeroForIgnored;
    }

	public String getRunAsId() {
		return runAsId;
	}

	public void setRunAsId(String runAsId) {
		this.runAsId = runAsId;
	}

	public boolean isRunOnInternalQP() {
		return runOnInternalQP;
	}

	public void setRunOnInternalQP(boolean runOnInternalQP) {
		this.runOnInternalQP = runOnInternalQP;
	}
    
	
}
