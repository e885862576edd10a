package com.ralnoro.solutions.odcs;

import org.apache.log4j.Logger;

/**
 * ODCSConfig loads system properties and provides settings to the application.
 */
public class ODCSConfig
{
	/**
	 * The logger is declared first because every property getter below logs through it, and static
	 * fields initialize in source order.
	 */
	private static final Logger logger = Logger.getLogger(
		(ODCSConfig.odcsConfigClass == null ? (odcsConfigClass = loadClass("com.ralnoro.solutions.odcs.ODCSConfig")) : ODCSConfig.odcsConfigClass));

	/**
	 * Indicates whether or not the FormulaCalculator should propogate the
	 * Distributivity of a formula back into the formula's Operation.
	 */
	public static final boolean PROPOGATE_FORMULA_DISTRIBUTIVITY = getBooleanProperty("odcs.formula.propogateDistributivity", false);

	/**
	 * Indicates if ODCS should utilize the Distributivity Optimizations when
	 * calculating formulas
	 */
	public static final boolean USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS =
		getBooleanProperty("odcs.formula.useDistributivityOptimizations", true);

	/**
	 * Indicates if ODCS should use OperandCollections to apply optimizations
	 * across Formula calculation.
	 */
	public static final boolean USE_OPERAND_COLLECTION = getBooleanProperty("odcs.formula.useOperandCollection", true);

	public static final boolean USE_MINUS_ZERO = getBooleanProperty("odcs.query.useMinusZero", false);

	/**
	 * Indicates whether RTA uses sparse storage.
	 */
	public static final boolean USE_RTA_SPARSE_STORAGE = getBooleanProperty("odcs.rta.useSparseStorage", true);

	/**
	 * Use Intelligent Caching Engine when running formulas.
	 * This is a global flag -- if it is <code>false</code>
	 * the ICE Cache is turned off across ODCS.
	 */
	public static final boolean ICE_ENABLED = getBooleanProperty("odcs.query.ice.enabled", true);

	/**
	 * the maximum number of passes into ODCS by the Graph when running formulas.
	 * Valid settings: [1..MAX_INT]
	 */
	public static final String GRAPH_PASS_COUNT_NAME = "odcs.query.graph.rerun.count";
	/**
	 * Unset or unparseable values fall back to 3. K and M suffixes are also accepted here, as for
	 * every integer property.
	 */
	public static final int GRAPH_PASS_COUNT = getIntegerProperty(GRAPH_PASS_COUNT_NAME, 3);
	/**
	 * The maximum graph depth allowed.
	 * Valid settings: [1..MAX_INT]
	 */
	public static final String GRAPH_DEPTH_NAME = "odcs.query.graph.depth";
	public static final int GRAPH_DEPTH = getIntegerProperty(GRAPH_DEPTH_NAME, 20000);
	/**
	 * The maximum graph depth allowed for building the graph, not running it.
	 * Valid settings: [1..MAX_INT]
	 */
	public static final String BUILD_GRAPH_DEPTH_NAME = "odcs.query.graph.build.depth";
	public static final int BUILD_GRAPH_DEPTH = getIntegerProperty(BUILD_GRAPH_DEPTH_NAME, 5000);
	/**
	 * The maximum graph size allowed.
	 * Valid settings: [1..MAX_INT]
	 */
	public static final String GRAPH_COUNT_NAME = "odcs.query.graph.count";
	public static final int GRAPH_COUNT = getIntegerProperty(GRAPH_COUNT_NAME, 40000);

	public static final int RATES_DENSE_THRESHOLD = getIntegerProperty("odcs.rates.dense.threshold", 10000000);
	/**
	 * Defines the number of cells used when deciding whether to chunk/multi-thread a query.
	 */
	public static final String CHUNK_SPLIT_MAX_NAME = "odcs.chunk.split.max";
	/**
	 * The default of 0 applies unless odcs.chunk.split.max is set.
	 */
	public static final int CHUNK_SPLIT_MAX = getIntegerProperty(CHUNK_SPLIT_MAX_NAME, 0);

	/**
	 * Configure query router for ODCS Logic.
	 */
	public static final boolean USE_INTERNAL_QP = getBooleanProperty("odcs.dispatcher.use.internal.qp", true);

	/**
	 * This property indicates whether logging events can be requested by the query engine.
	 */
	public static final boolean QUERY_LOG_REQUEST_ENABLED = getBooleanProperty("odcs.query.allowLogRequest", false);

	/**
	 * Indicates whether queries should be recompiled.
	 */
	public static final boolean RECOMPILE = getBooleanProperty("formula.recompile", true);

	/**
	 * Indicates whether queries should be rescoped.
	 */
	public static final boolean RESCOPE = getBooleanProperty("formula.rescope", true);

	public static final boolean CHECK_DB = getBooleanProperty("odcs.db.check", true);

	/**
	 * Configure whether ODCS allows 'Run As' the super user.
	 */
	public static final boolean RUNAS_ENABLED = getBooleanProperty("odcs.allowRunAsSuperUser", false);

	/**
	 * Configure whether ODCS returns the chunklet count for query runs.
	 */
	public static final boolean COMPUTE_CHUNKLET_COUNTS = getBooleanProperty("odcs.compute.chunklet.counts", false);

	public static final String USE_NEW_PATRIE_CHUNK_MAP_NAME = "odcs.use.PatrieChunkMap";
	public static final String USE_NEW_PATRIE_CHUNKLET_MAP_NAME = "odcs.use.PatrieChunkletMap";
	public static final String USE_CHUNKLET_MAPPED_INDEX_SET_NAME = "odcs.use.ChunkletMappedIndexSet";
	public static final String USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME = "odcs.use.PatrieFactHandlerMap";
	public static final String USE_NEW_PATRIE_CHUNK_MAP_FILE = getStringProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME+".file", null);
	public static final String USE_NEW_PATRIE_CHUNKLET_MAP_FILE = getStringProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME+".file", null);
	public static final boolean USE_PATRIE_FACT_HANDLER_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME, true);
	public static final String USE_PATRIE_FACT_HANDLER_MAP_FILE = getStringProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME+".file", null);
	public static final boolean USE_NEW_PATRIE_CHUNK_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME, true);
	public static final boolean USE_NEW_PATRIE_CHUNKLET_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME, false);

	/**
	 * Written as 1_000 for readability. It is the plain integer 1000.
	 */
	public static final int INDEXSET_CACHE_SIZE = getIntegerProperty("odcs.indexset.cache.size", 1_000);

	/**
	 * Sets the maximum query size.
	 *
	 */
	public static final int MAXIMUM_QUERY_SIZE = getIntegerProperty("odcs.maximum.query.size", 100_000_000);

	/**
	 * Determines if RTA serializes portions of the Facts in a Catalog.
	 */
	public static final boolean USE_FACT_SERIALIZATION = getBooleanProperty("odcs.fact.serialization.enabled", true);

	public static final boolean CELL_VALIDATION_ENABLED = getBooleanProperty("odcs.cell.validation.enabled", false);


	/**
	 * Toggles query splitting.
	 */
	public static final boolean SPLIT_QUERIES = getBooleanProperty("odcs.split.queries", false);

	/**
	 * Name of the ODCS data directory.
	 */
	public static final String DATA_DIR = getStringProperty("odcs.data.dir", "odcs");

	/**
	 * Is Formula enabled
	 */
	public static final boolean IS_FORMULA_ENABLED = getBooleanProperty("odcs.formula.enabled", true);

	/**
	 * Controls whether accounting flows are treated as year-to-date values.
	 *
	 */
	public static final boolean FLOWYTD = getBooleanProperty("odcs.accounting.flowytd", false);

	/**
	 * Use memory cache to store queries.
	 *
	 */
	public static final boolean USE_QUERY_CACHE = getBooleanProperty("odcs.use.query.cache", true);
	/**
	 * Max size of query result cache.
	 *
	 */
	public static final int QUERY_CACHE_SIZE = getIntegerProperty("odcs.query.cache.size", parseInt("2M"));

	/**
	 * Turns Security on/off.
	 *
	 */
	public static final boolean USE_SECURITY = getBooleanProperty("odcs.security.enabled", true);

	/**
	 * Logs all incoming queries from clients to ODCS.
	 *
	 */
	public static final boolean LOG_QUERY_HISTORY = getBooleanProperty("odcs.log.query.history", true);

	/**
	 * Sizes of vectors allocated in ODCS.
	 *
	 */
	public static final int ODCS_MAX_VECTOR_SIZE = getIntegerProperty("odcs.max.vector.size", 1024000);
	public static final int ODCS_VECTOR_BLOCK_SIZE = getIntegerProperty("odcs.vector.block.size", 512);

	/**
	 * Sets the size of the debug log. If the vector size exceeds this value, the ODCS will stop debug logging
	 */
	public static int ODCS_VECTOR_DEBUG_LOG_SIZE = getIntegerProperty("odcs.vector.debug.log.size", 256);

	/**
	 * Set the fact compaction threshold, ie. the number of facts in a catalog before compaction runs and merges
	 * adjacent facts together
	 */
	public static final int ODCS_FACT_COMPACTION_THRESHOLD = getIntegerProperty("odcs.fact.compaction.threshold", 10_000);

	/**
	 * Configure whether to support Receiving GZIP'd data when running the engine
	 * as a SOAP service
	 *
	 */
	public static final boolean SUPPORT_SOAP_COMPRESSION = getBooleanProperty("odcs.support.soap.compression", true);

	/**
	 * Valid values are "ReportingCurrency" and "TransactionCurrency"; anything else yields null.
	 */
	public static final String CTA_ELIM_BEHAVIOR;


	/* ---- POC Related stuff----- */
	static
	{
		// The value is normalized to exact casing, so any casing of the two accepted names works.
		// Any other text becomes null, the same as leaving it unset.
		String localValid_CTA_ELIM_BEHAVIOR = getStringProperty("odcs.cta.elim.behavior", null);

		if (localValid_CTA_ELIM_BEHAVIOR != null)
		{
			if (localValid_CTA_ELIM_BEHAVIOR.equalsIgnoreCase("ReportingCurrency")) localValid_CTA_ELIM_BEHAVIOR = "ReportingCurrency";
			else if(localValid_CTA_ELIM_BEHAVIOR.equalsIgnoreCase("TransactionCurrency")) localValid_CTA_ELIM_BEHAVIOR = "TransactionCurrency";
			else localValid_CTA_ELIM_BEHAVIOR = null;
		}

		CTA_ELIM_BEHAVIOR = localValid_CTA_ELIM_BEHAVIOR;
	}

	public static final String ASSOC_PROP = "odcs.associative.pruning.enabled";
	/**
	 * Indicates whether or not the ODCS should prepare higher-order structures needed
	 * for construction of Association schemes.
	 */
	public static boolean USE_ASSOCIATIVE_PRUNING; static {
		// The loader is a separate public method so callers can re-read the property later. That
		// is also why USE_ASSOCIATIVE_PRUNING is not final.
		loadUseAssocPruning();
	}
	public static void loadUseAssocPruning()
	{
		USE_ASSOCIATIVE_PRUNING = getBooleanProperty(ASSOC_PROP, false);
	}

	/**
	 * Indicates whether Formula Calculator will persist the resulting Facts or not.
	 *
	 */
	public static final String PERSIST_FORMULA_FACTS_PROP = "odcs.formula.persist.facts";
	public static final boolean PERSIST_FORMULA_FACTS = getBooleanProperty(PERSIST_FORMULA_FACTS_PROP, true);

	/**
	 * Indicates whether to perform a refresh Query during the Refresh stage of
	 * a SplitQuery.
	 *
	 */
	public static final String SPLIT_DRIVER_REFRESH_QUERY_PROP = "odcs.split.driver.refresh.query";
	public static final boolean SPLIT_DRIVER_REFRESH_QUERY = getBooleanProperty(SPLIT_DRIVER_REFRESH_QUERY_PROP, true);

	/* ---- Debugging routines ----- */
	public static final String DEBUG_TRACE_DIR = getStringProperty("odcs.trace.dir", null);

	/**
	 * An absent property keeps the default and logs at debug level. A set property logs at info
	 * level, even when it is blank.
	 */
	public static boolean getBooleanProperty(String name, boolean valid) {

		boolean valid_ = valid;
		String propValue = System.getProperty(name);
		if (propValue == null)
		{
			logger.debug(name + "=" + valid_);
		}
		else
		{
			propValue = propValue.trim();
			// a blank value keeps the default
			if (propValue.length() != 0) valid_ = Boolean.valueOf(propValue).booleanValue();

			logger.info(name + "=" + valid_);
		}
		return valid_;
	}
	/**
	 * The value is neither trimmed nor checked for blank. An empty property is returned as the
	 * empty string, not the default.
	 */
	static String getStringProperty(String name, String valid) {

		String valid_ = valid;
		valid_ = System.getProperty(name);
		if (valid_ == null)
		{
			valid_ = valid;
			logger.debug(name + "=" + valid_);
		}
		else
		{
			logger.info(name + "=" + valid_);
		}
		return valid_;
	}

	/**
	 * Supports integers up to <code>Integer.MAX_VALUE</code>, or integers suffixed
	 * with K for Kilo(bytes|units) and M for Mega(bytes|units), in upper or
	 * lower case.
	 *
	 */
	private static int getIntegerProperty(String name, int valid) {

		String propValue = System.getProperty(name);
		int valid_ = valid;
		if (propValue == null)
		{
			logger.debug(name + "=" + valid_);
		}
		else
		{
			// A value that fails to parse, such as "12X" or " 5" with a space, silently keeps the
			// default but is still logged.
			try
			{
				valid_ = parseInt(propValue);
			}
			catch (NumberFormatException ex) {}
			logger.info(name + "=" + valid_);
		}
		return valid_;
	}

	/**
	 * A single trailing K or M, in either case, scales by 1024 or 1024*1024, so "4K" gives 4096.
	 * Null gives 0.
	 */
	private static int parseInt(String s)
	{
		int i = 0;
		if (s != null)
		{
			long multiplier = 1L;
			if (s.endsWith("M") || s.endsWith("m"))
			{
				multiplier = 1024L * 1024L;
				s = s.substring(0, s.length() - 1);
			}
			else if (s.endsWith("K") || s.endsWith("k"))
			{
				multiplier = 1024L;
				s = s.substring(0, s.length() - 1);
			}
			// The multiplication is done in long, then cast to int.
			i = (int) (Integer.parseInt(s) * multiplier);
		}
		return i;
	}

	static Class loadClass(String cl) {
		try {
			return Class.forName(cl);
		}
		catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * This field starts as null and is filled on first use by the lookups above.
	 */
	static Class odcsConfigClass;
}
