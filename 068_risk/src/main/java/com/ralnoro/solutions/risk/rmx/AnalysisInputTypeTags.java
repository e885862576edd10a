/*
 * Republishes the code of each AnalysisInputType constant from ANALYSIS through LIQUIDITY_HEDGE as
 * a String field, so classes that implement or import the interface can refer to codes by name.
 * The values come from calls to getCode, so they are not compile-time constants: they cannot serve
 * as switch case labels or annotation values, and reading one first initializes the enum.
 */
package com.ralnoro.solutions.risk.rmx;

public interface AnalysisInputTypeTags {

		/**
		 * Single-item codes, in the same order as the first enum block.
		 */
		public static final String ANALYSIS_CODE = AnalysisInputType.ANALYSIS.getCode();
		public static final String ANALYSIS_INPUT_CODE = AnalysisInputType.ANALYSIS_INPUT.getCode();
		public static final String PORTFOLIO_CODE = AnalysisInputType.PORTFOLIO.getCode();
		public static final String PORTFOLIO_FILE_CODE = AnalysisInputType.PORTFOLIO_FILE.getCode();
		public static final String PORTFOLIO_FILTER_CODE = AnalysisInputType.PORTFOLIO_FILTER.getCode();
		public static final String MARKET_DATA_SOURCE_CODE = AnalysisInputType.MARKET_DATA_SOURCE.getCode();
		public static final String TIME_GRID_CODE = AnalysisInputType.TIME_GRID.getCode();
		public static final String CROSS_CLASS_CODE = AnalysisInputType.CROSS_CLASS.getCode();
		public static final String DRIVER_CODE = AnalysisInputType.DRIVER.getCode();
		public static final String STRESS_CATEGORY_CODE = AnalysisInputType.STRESS_CATEGORY.getCode();
		public static final String RD_PROJECT_CODE = AnalysisInputType.RD_PROJECT.getCode();
		public static final String CASH_FLOW_BUCKET_CODE = AnalysisInputType.CASH_FLOW_BUCKET.getCode();

		/**
		 * Collection codes; AVAILABLE_DRIVERS_CODE has no single-item partner in the enum.
		 */
		public static final String ANALYSIS_INFOS_CODE = AnalysisInputType.ANALYSIS_INFOS.getCode();
		public static final String ANALYSIS_INPUTS_CODE = AnalysisInputType.ANALYSIS_INPUTS.getCode();
		public static final String PORTFOLIO_FILES_CODE = AnalysisInputType.PORTFOLIO_FILES.getCode();
		public static final String PORTFOLIO_FILTERS_CODE = AnalysisInputType.PORTFOLIO_FILTERS.getCode();
		public static final String MARKET_DATA_SOURCES_CODE = AnalysisInputType.MARKET_DATA_SOURCES.getCode();
		public static final String TIME_GRIDS_CODE = AnalysisInputType.TIME_GRIDS.getCode();
		public static final String CROSS_CLASSIFICATIONS_CODE = AnalysisInputType.CROSS_CLASSIFICATIONS.getCode();
		public static final String DRIVERS_CODE = AnalysisInputType.DRIVERS.getCode();
		public static final String AVAILABLE_DRIVERS_CODE = AnalysisInputType.AVAILABLE_DRIVERS.getCode();
		public static final String STRESS_CATEGORIES_CODE = AnalysisInputType.STRESS_CATEGORIES.getCode();
		public static final String RD_PROJECTS_CODE = AnalysisInputType.RD_PROJECTS.getCode();

		/**
		 * Variable-list codes, each of which isRiskDimensionsObject maps to the variable object
		 * type.
		 */
		public static final String VARIABLES_CROSS_CLASSES_CODE = AnalysisInputType.VARIABLES_CROSS_CLASSES.getCode();
		public static final String VARIABLES_INSTRUMENTS_CODE = AnalysisInputType.VARIABLES_INSTRUMENTS.getCode();
		public static final String VARIABLES_FILTERS_CODE = AnalysisInputType.VARIABLES_FILTERS.getCode();
		public static final String VARIABLES_RISKFACTOR_CURVES_CODE = AnalysisInputType.VARIABLES_RISKFACTOR_CURVES.getCode();
		public static final String VARIABLES_RISKFACTORS_CODE = AnalysisInputType.VARIABLES_RISKFACTORS.getCode();
		public static final String VARIABLES_DRIVERS_INST_AVAIL_CODE = AnalysisInputType.VARIABLES_DRIVERS_INST_AVAIL.getCode();

		/**
		 * Codes with no single and plural pairing in the enum.
		 */
		public static final String CASH_FLOW_BUCKETS_CODE = AnalysisInputType.CASH_FLOW_BUCKETS.getCode();
		public static final String PORTFOLIOS_CODE = AnalysisInputType.PORTFOLIOS.getCode();
		public static final String PORTFOLIO_GROUP_CODE = AnalysisInputType.PORTFOLIO_GROUP.getCode();
		public static final String SCENARIOS_CODE = AnalysisInputType.SCENARIOS.getCode();
		public static final String LIQUIDITY_HEDGE_CODE = AnalysisInputType.LIQUIDITY_HEDGE.getCode();

}
