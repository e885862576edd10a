package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.CellTypeOverride;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Used in conjunction with the Query interface.
 */
public class QueryOptions implements Serializable
{
	/** Specifies a default query. */
	public static final int QUERY_TYPE_BASE = 0;

	/** Specifies a finance query. */
	public static final int QUERY_TYPE_FINANCE = 1;

	/** Valid types include:{@link #QUERY_TYPE_BASE} or {@link #QUERY_TYPE_FINANCE} */
	private int queryType;
	/**
	 * Primitive flags default to false, so a new instance has every one of them off.
	 */
	private boolean statsIncluded;
	private boolean returnMissingXrates;
	private boolean runAsSuperUser;
	private boolean returnCellTypes;
	private boolean zeroForIgnoredEnabled;
	/**
	 * When true, the query is always run on the internal QP.
	 */
	private boolean runOnInternalQP;	// if true, will always run query on internal QP
	
	/**
	 * Overrides the default query result cache setting: when not set
	 * then the {@link ODCSConfig#USE_QUERY_CACHE} will be used.
	 */
	private Boolean useResultCache;

	/**
	 * Overrides the default associative pruning setting: when not set
	 * then the {@link ODCSConfig#USE_ASSOCIATIVE_PRUNING} will be used.
	 */
	private Boolean useAssociativePruning;
	
	/**
	 * No shown code reads this map; it is held and returned by reference, not copied.
	 */
	private HashMap associatingPruningMap;

	/**
	 * Overrides the default cell validation: when not set
	 * then the {@link ODCSConfig#CELL_VALIDATION_ENABLED} will be used.
	 */
	private Boolean cellValidationEnabled;

	/**
	 * Overrides the default split queries setting: when not set
	 * then the {@link ODCSConfig#SPLIT_QUERIES} will be used.
	 */
	private Boolean splitQuery;

	/**
	 * Enable provisional formula calculations.
	 */
	private boolean provisionalFormulasEnabled;

	/**
	 * The array is stored and returned by reference, so changes made by the caller after the set
	 * are visible through this object.
	 */
	private FactDTO[][] additionalFacts;
	private CellTypeOverride[] cellTypeOverrides;
	private String logRequest;
	private String comment;

	private DimensionTypeID splitDimensionType;

	/**
	 * Create a QueryOptions instance with default settings.
	 * @return QueryOptions instance with default values.
	 */
	public static QueryOptions getDefaultOptions () {
		return new QueryOptions (); 
	}

	/**
	 * Set whether the query will be run as a SuperUser.
	 * @param runAsSuperUser - defaults to false.
	 */
	public void setRunAsSuperUserEnabled (final boolean runAsSuperUser) {
		this.runAsSuperUser = runAsSuperUser;
	}

	/**
	 * Check whether the query will be run as a SuperUser.
	 * @return boolean
	 */
	public boolean isRunAsSuperUserEnabled() {
		return this.runAsSuperUser;
	}
	
	public int getQueryType () {
		return this.queryType;
	}

	/**
	 * Any int is accepted; only QUERY_TYPE_BASE (0, the default) and QUERY_TYPE_FINANCE (1) are
	 * named.
	 */
	public void setQueryType (final int queryType) {
		this.queryType = queryType;
	}

	public boolean isStatsIncluded () {
		return this.statsIncluded;
	}

	public void setStatsIncluded (final boolean statsIncluded) {
		this.statsIncluded = statsIncluded;
	}

	/**
	 * Retrieve whether to return missing exchange rate values.
	 * @return boolean.
	 */ 
	public boolean isReturnMissingXrates () {
		return this.returnMissingXrates;
	}

	/**
	 * Set whether to return missing exchange rate values.
	 * @param enabled - defaults to false.
	 */ 
	public void setReturnMissingXrates (final boolean enabled) {
		this.returnMissingXrates = enabled;
	}

	/**
	 * Overrides the {@link ODCSConfig#USE_QUERY_CACHE} setting.
	 * @param value - whether to use the query results cache
	 * @see ODCSConfig#USE_QUERY_CACHE
	 */
	public void setUseResultCache (final boolean value) {
		// Once set, the override is never cleared; there is no way to return to the configuration
		// default.
		this.useResultCache = new Boolean (value);
	}
	
	/**
	 * Whether to use the query result cache.
	 * @return the value set by {@link #setUseResultCache}, or
	 * {@link ODCSConfig#USE_QUERY_CACHE} if it was not set.
	 * @see ODCSConfig#USE_QUERY_CACHE
	 */
	public boolean isUseResultCache () { 
		// A null field means no override was set, so the value from ODCSConfig applies.
		return this.useResultCache != null
		?	this.useResultCache.booleanValue() 
		:	ODCSConfig.USE_QUERY_CACHE;
	}
	
	public HashMap getAssociatingPruningMap() {
		return this.associatingPruningMap;
	}

	public void setAssociatingPruningMap(HashMap associatingPruningMap) {
		this.associatingPruningMap = associatingPruningMap;
	}
	
	/**
	 * Whether to use the associative query pruning.
	 * @return the value set by {@link #setUseAssociativePruning}, or
	 * {@link ODCSConfig#USE_ASSOCIATIVE_PRUNING} if it was not set.
	 * @see ODCSConfig#USE_ASSOCIATIVE_PRUNING
	 */
	public boolean isUseAssociativePruning() {
		// Same pattern: null falls back to ODCSConfig.USE_ASSOCIATIVE_PRUNING.
		return this.useAssociativePruning != null
		?	this.useAssociativePruning.booleanValue() 
		:	ODCSConfig.USE_ASSOCIATIVE_PRUNING;
	}

	
	/**
	 * Overrides the {@link ODCSConfig#USE_ASSOCIATIVE_PRUNING} setting.
	 * @param value - whether to use associative pruning
	 * @see ODCSConfig#USE_ASSOCIATIVE_PRUNING
	 */
	public void setUseAssociativePruning (boolean value) {
		this.useAssociativePruning = new Boolean(value);
	}
	
	/**
	 * Whether to use cell validation.
	 * @return the value set by {@link #setCellValidationEnabled}, or
	 * {@link ODCSConfig#CELL_VALIDATION_ENABLED} if it was not set.
	 * @see ODCSConfig#CELL_VALIDATION_ENABLED
	 */
	public boolean isCellValidationEnabled () 
	{ 
		// Null falls back to ODCSConfig.CELL_VALIDATION_ENABLED.
		return this.cellValidationEnabled != null
		?	this.cellValidationEnabled.booleanValue() 
		:	ODCSConfig.CELL_VALIDATION_ENABLED;
	}

	/**
	 * Overrides the {@link ODCSConfig#CELL_VALIDATION_ENABLED} setting.
	 * @param value - whether to validate cell values
	 * @see ODCSConfig#CELL_VALIDATION_ENABLED
	 */
	public void setCellValidationEnabled (final boolean value) {
		this.cellValidationEnabled = new Boolean (value);
	}


	/**
     * Set the log request used for query tracking.
     *
     * @param logRequest
     */
	public void setLogRequest( String logRequest )
	{
        this.logRequest = logRequest;
	}

	/**
     * Return the log request used for query tracking.
     *
     * @return logRequest
     */
	public String getLogRequest()
	{
        return logRequest;
	}

	/**
	 * The comment for the current query.
	 * @return String
	 */
	public String getComment () {
		return this.comment;
	}

	/**
	 * Set the comment for the query.
	 * @param comment
	 */
	public void setComment (final String comment) {
		this.comment = comment;
	}
	
	/**
	 * Return if the provisional formula dimension operations will be
	 * processed.
	 * @return boolean
	 */
	public boolean isProvisionalFormulasEnabled () {
		return this.provisionalFormulasEnabled;
	}

	/**
	 * Sets whether provisional formula calculations should be made.  The default for
	 * this setting is false.
	 * @param provisionalFormulasEnabled
	 */
	public void setProvisionalFormulasEnabled (final boolean provisionalFormulasEnabled) {
		this.provisionalFormulasEnabled = provisionalFormulasEnabled;
	}
	
	
	public FactDTO[][] getAdditionalFacts() {
		return this.additionalFacts;
	}

	public void setAdditionalFacts(FactDTO[][] additionalFacts) {
		this.additionalFacts = additionalFacts;
	}

	/**
	 * Retrieve whether to return cell type values on the cells.
	 * @return boolean.
	 */
	public boolean isReturnCellTypes () {
		return this.returnCellTypes;
	}

	/**
	 * Set whether to return cell type values.  Default will be false.
	 * @param returnCellTypes
	 */
	public void setReturnCellTypes(boolean returnCellTypes) {
		this.returnCellTypes = returnCellTypes;
	}
	
	/**
	 * Return whether to split the queries or not.
	 * @return the value set by {@link #setSplitQuery}, or
	 * {@link ODCSConfig#SPLIT_QUERIES} if it was not set.
	 */
	public boolean isSplitQuery () {
		// Null falls back to ODCSConfig.SPLIT_QUERIES; the split dimension type is stored
		// independently and is not checked against this flag.
		return this.splitQuery != null
			?	this.splitQuery.booleanValue()
			: 	ODCSConfig.SPLIT_QUERIES;
	}

	/**
	 * Set whether the query should be split into multiple individual queries.
	 * Overrides the {@link ODCSConfig#SPLIT_QUERIES} setting.
	 * @param splitQuery whether to split the query
	 * @see #getSplitDimensionType()
	 */
	public void setSplitQuery(boolean splitQuery) {
		this.splitQuery = new Boolean(splitQuery);
	}

	public CellTypeOverride[] getCellTypeOverrides() {
		return this.cellTypeOverrides;
	}

	public void setCellTypeOverrides(CellTypeOverride[] cellTypeOverrides) {
		this.cellTypeOverrides = cellTypeOverrides;
	}

	/**
	 * Method to return a string representation of the QueryOptions object
	 * @return String
	 */
	public String toString()
	{
		// The text comes from ObjectUtil.dump over the whole object.
		return ObjectUtil.dump (this).toString();
	}

	/**
	 * The dimension type that the queries will be split on.
	 * @return DimensionTypeID
	 */
	final public DimensionTypeID getSplitDimensionType() {
		return this.splitDimensionType;
	}

	/**
	 * Sets the dimension type that the query should be split on.
	 * @param splitDimensionType the Dimension type that the query should be split on
	 */
	final public void setSplitDimensionType(DimensionTypeID splitDimensionType) {
		this.splitDimensionType = splitDimensionType;
	}

	public boolean isZeroForIgnoredEnabled() 
	{
		return this.zeroForIgnoredEnabled;
	}

	/**
	 * The parameter name differs from the property, but the value is stored in
	 * zeroForIgnoredEnabled unchanged.
	 */
	public void setZeroForIgnoredEnabled(boolean sasIncludeIfNull) 
	{
		this.zeroForIgnoredEnabled = sasIncludeIfNull;
	}

	/**
	 * Whether the query will always be run on the internal query provider.
	 * @return boolean
	 */
	public boolean isRunOnInternalQP() 
	{
		return this.runOnInternalQP;
	}

	/**
	 * Set whether the query will always be run on the internal query provider.
	 * Default is false.
	 * @param runOnInternalQP
	 */
	public void setRunOnInternalQP(boolean runOnInternalQP) 
	{
		this.runOnInternalQP = runOnInternalQP;
	}

}
