/*
 * Enumerates the kinds of analysis input, each with a string code and a display label that is
 * empty when only a code is given. fromString resolves a code or a constant name, ignoring case
 * and surrounding blanks, through a lookup map built on the first call. toPlural and toSingular
 * pair each single-item constant with its collection constant. isRiskDimensionsObject maps
 * constants onto RiskDimObjectType, and gives null for those with no counterpart.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;

import java.util.HashMap;
import java.util.Map;

public enum AnalysisInputType {

	ANALYSIS("analysisInfo", "Analysis Specification"),
	ANALYSIS_INPUT("analysisInput"),

	PORTFOLIO("portfolio"),
	PORTFOLIO_FILE("portfolioFile", "Portfolio"),
	PORTFOLIO_FILTER("portfolioFilter", "Portfolio Filter"),
	MARKET_DATA_SOURCE("marketDataSource", "Market Data Source"),
	TIME_GRID("timeGrid", "Cash Flow Bucket Specification"),
	CROSS_CLASS("crossClassification", "Cross Classification"),
	DRIVER("riskDriver"),
	STRESS_CATEGORY("stressCategory"),
	RD_PROJECT("project", "Risk Dimensions Project"),
	CASH_FLOW_BUCKET("cashFlowBucket"),

	ANALYSIS_INFOS("analysisInfos"),
	ANALYSIS_INPUTS("analysisInputs"),
	PORTFOLIO_FILES("portfolioFiles"),
	PORTFOLIO_FILTERS("portfolioFilters"),
	MARKET_DATA_SOURCES("marketDataSources"),
	TIME_GRIDS("timeGrids"),
	CROSS_CLASSIFICATIONS("crossClassifications"),
	DRIVERS("riskDrivers"),
	AVAILABLE_DRIVERS("availableRiskDrivers"),
	STRESS_CATEGORIES("stressCategories"),
	RD_PROJECTS("projects"),

	VARIABLES_CROSS_CLASSES("crossClassVariables"),
	VARIABLES_INSTRUMENTS("instrumentVariables"),
	VARIABLES_FILTERS("filterVariables"),
	VARIABLES_RISKFACTOR_CURVES("riskFactorCurves"),
	VARIABLES_RISKFACTORS("riskFactorVariables"),
	VARIABLES_DRIVERS_INST_AVAIL("availableInstVars"),

	CASH_FLOW_BUCKETS("cashFlowBuckets"),
	PORTFOLIOS("portfolios"),
	PORTFOLIO_GROUP("portfolioGroup"),
	SCENARIOS("scenarios"),
	LIQUIDITY_HEDGE("liquidityHedge"),
	
	SELECTED_LIQUIDITY_RESERVE_GROUP("selectedLiquidityReserveGroup"),
	SELECTED_TIME_GRID("selectedTimeGrid"),
	SELECTED_STRATEGY_SCENARIOS("selectedStrategyScenarios"),
	SELECTED_LIQUIDITY_STRATEGY("selectedStrategy");

	private final String _code;
	private final String _typeStr;

	/**
	 * Shared by every fromString call; it stays null until the first non-blank lookup fills it
	 * with both the uppercased code and the uppercased name of each constant.
	 */
	private static Map<String, AnalysisInputType> _codetypexref = null;

	/**
	 * Constants built through this constructor report an empty string, not null, from getTypeStr.
	 */
	private AnalysisInputType(String code) {
		_code = code;
		_typeStr = "";
	}

	private AnalysisInputType(String code, String typeStr) {
		_code = code;
		_typeStr = typeStr;
	}

	public String getCode() {
		return _code;
	}

	public String getTypeStr() {
		return _typeStr;
	}

	public static AnalysisInputType fromString(String s) {

		// Null or blank input gives null before the map is touched, so callers cannot tell blank
		// input from an unknown code.
		if( s == null ) return null;
		if( s.trim().length() == 0) return null;

		if( _codetypexref == null){
		   	_codetypexref = new HashMap<String, AnalysisInputType>();
		   	AnalysisInputType[] values = AnalysisInputType.values();
		   	for( int i = 0; i < values.length; ++i ){
		   		// Both keys point at the same constant, so "crossClassification" and "CROSS_CLASS"
		   		// both resolve to CROSS_CLASS; if two keys ever matched, the later put would win.
		   		_codetypexref.put(values[i].getCode().toUpperCase(), values[i]);
		   		_codetypexref.put(values[i].name().toUpperCase(), values[i]);
		   	}
		}

		// Input is trimmed and uppercased to match the stored keys; for example " timeGrid "
		// becomes "TIMEGRID" and yields TIME_GRID, and an unknown string yields null.
		return _codetypexref.get(s.trim().toUpperCase());
	}

	/**
	 * Returns the collection constant for a single-item constant; a constant with no pairing, such
	 * as SCENARIOS or AVAILABLE_DRIVERS, returns itself.
	 */
	public AnalysisInputType toPlural() {

		switch( this ){
			case ANALYSIS: return ANALYSIS_INFOS;
			case ANALYSIS_INPUT: return ANALYSIS_INPUTS;
			case PORTFOLIO: return PORTFOLIOS;
			case PORTFOLIO_FILE: return PORTFOLIO_FILES;
			case PORTFOLIO_FILTER: return PORTFOLIO_FILTERS;
			case MARKET_DATA_SOURCE: return MARKET_DATA_SOURCES;
			case TIME_GRID: return TIME_GRIDS;
			case CROSS_CLASS: return CROSS_CLASSIFICATIONS;
			case DRIVER: return DRIVERS;
			case STRESS_CATEGORY: return STRESS_CATEGORIES;
			case CASH_FLOW_BUCKET: return CASH_FLOW_BUCKETS;
			case RD_PROJECT: return RD_PROJECTS;
			default: return this;
		}

	}

	/**
	 * Inverse of toPlural for the same twelve pairs, so toSingular(toPlural(x)) gives x back for
	 * each paired single-item constant.
	 */
	public AnalysisInputType toSingular() {

		switch( this ){
			case ANALYSIS_INFOS: return ANALYSIS;
			case ANALYSIS_INPUTS: return ANALYSIS_INPUT;
			case PORTFOLIOS: return PORTFOLIO;
			case PORTFOLIO_FILES: return PORTFOLIO_FILE;
			case PORTFOLIO_FILTERS: return PORTFOLIO_FILTER;
			case MARKET_DATA_SOURCES: return MARKET_DATA_SOURCE;
			case TIME_GRIDS: return TIME_GRID;
			case CROSS_CLASSIFICATIONS: return CROSS_CLASS;
			case DRIVERS: return DRIVER;
			case STRESS_CATEGORIES: return STRESS_CATEGORY;
			case CASH_FLOW_BUCKETS: return CASH_FLOW_BUCKET;
			case RD_PROJECTS: return RD_PROJECT;
			default: return this;
		}

	}

	/**
	 * Despite its name this returns a type, not a boolean; null means the constant has no
	 * counterpart (PORTFOLIO, CASH_FLOW_BUCKET and the SELECTED_ constants, for example), and a
	 * null argument makes the switch throw NullPointerException.
	 */
	public static RiskDimObjectType isRiskDimensionsObject(AnalysisInputType ait ){

		switch( ait ){
			case ANALYSIS: return RiskDimObjectType.RISKD_ANALYSIS;
			case PORTFOLIO_FILE: return RiskDimObjectType.RISKD_PORTFOLIO_FILE;
			case PORTFOLIO_FILTER: return RiskDimObjectType.RISKD_PORTFOLIO_FILTER;
			case MARKET_DATA_SOURCE: return RiskDimObjectType.RISKD_DATA_SOURCE_MARKET;
			case TIME_GRID: return RiskDimObjectType.RISKD_TIME_GRID;
			case CROSS_CLASS: return RiskDimObjectType.RISKD_CROSS_CLASS;
			case DRIVER: return RiskDimObjectType.RISKD_DRIVER;
			// Stress categories share the driver object type, in both the single and the
			// collection form.
			case STRESS_CATEGORY: return RiskDimObjectType.RISKD_DRIVER;
			
			case ANALYSIS_INFOS: return RiskDimObjectType.RISKD_ANALYSIS;
			case PORTFOLIO_FILES: return RiskDimObjectType.RISKD_PORTFOLIO_FILE;
			case PORTFOLIO_FILTERS: return RiskDimObjectType.RISKD_PORTFOLIO_FILTER;
			case MARKET_DATA_SOURCES: return RiskDimObjectType.RISKD_DATA_SOURCE_MARKET;
			case TIME_GRIDS: return RiskDimObjectType.RISKD_TIME_GRID;
			case CROSS_CLASSIFICATIONS: return RiskDimObjectType.RISKD_CROSS_CLASS;
			case DRIVERS: return RiskDimObjectType.RISKD_DRIVER;
			case STRESS_CATEGORIES: return RiskDimObjectType.RISKD_DRIVER;

			case RD_PROJECT: return RiskDimObjectType.RISKD_PROJECT;
			case RD_PROJECTS: return RiskDimObjectType.RISKD_PROJECT;
			
			// All six variable-list constants collapse onto the one variable object type.
			case VARIABLES_CROSS_CLASSES: return RiskDimObjectType.RISKD_VARIABLE;
			case VARIABLES_INSTRUMENTS: return RiskDimObjectType.RISKD_VARIABLE;
			case VARIABLES_FILTERS: return RiskDimObjectType.RISKD_VARIABLE;
			case VARIABLES_RISKFACTOR_CURVES: return RiskDimObjectType.RISKD_VARIABLE;
			case VARIABLES_RISKFACTORS: return RiskDimObjectType.RISKD_VARIABLE;
			case VARIABLES_DRIVERS_INST_AVAIL: return RiskDimObjectType.RISKD_VARIABLE;
			
			default: return null;
		}

	}
}
