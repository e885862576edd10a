package com.ralnoro.solutions.odcs;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Contains configuration settings for the ODCS server.
 */

public class ODCSConfig {
  private static final Logger logger = Logger.getLogger(ODCSConfig.class);

  public static final int DP_USE_BITSETS_CUTOFF = getIntegerProperty("odcs.dp.optimizer.indexset.cutoff", 1024);

  public static final boolean OPTIMIZE_CONTRIBUTING_FACT_QUERIES = getBooleanProperty(
      "odcs.optimize.contributing.fact.queries", true);

  public static final boolean OPTIMIZE_POST_WRITEBACK_QCW_HANDLING = getBooleanProperty("odcs.optimize.pw.qcw", true);

  public static final boolean OPTIMIZE_POST_WRITEBACK_CFL_HANDLING = getBooleanProperty("odcs.optimize.pw.cfl", true);

  /**
   * Use this parameter cap number of values passed in a prepared statement
   */
  public static final int PREPARED_STATEMENT_CUTOFF = getIntegerProperty("odcs.prepared.statement.parameter.cap", 32000);

  public static final boolean CLEAN_BIN_FILE_CACHE_ON_STARTUP = getBooleanProperty("odcs.clean.bin.files.on.startup",
      false);

  public static final int MAXIMUM_CFS_SHUTDOWN_WAIT_TIME_SECS = getIntegerProperty(
      "odcs.max.serializer.shutdown.time.secs", 120);

  public static final double SAFE_MEMORY_ALLOCATION_PERCENTAGE = getDoubleProperty(
      "odcs.safe.memory.allocation.percentage", 2.0);

  /**
   * If Using PostWriteback CFL handling, this should always be true. If the
   * above is false, This is needed to allow cfl diffing for ca deltas of
   * embedded CFL queries.
   */
  public static final boolean ENABLE_TRUE_DIFF = getBooleanProperty("odcs.enable.true.diff", true);

  public static final String WRITEBACK_SERVICE = getStringProperty("odcs.writeback.service.class", null);

  /** The class to be instantiated for a MDX Query Service. */
  public static final String MDX_QUERY_SERVICE = getStringProperty("odcs.mdx.query.service.class",
      "com.ralnoro.solutions.odcs.mdx.interpreter.MDXInterpreter");

  public static final String FACT_DATASOURCE_NAME = getStringProperty("odcs.fact.datasource", "SASSDM");

  public static final boolean AUTO_SHUTDOWN_REMOTE_QPS = getBooleanProperty("odcs.qp.auto.shutdown", true);

  public static final double SERVER_POWER_SCALER = getDoubleProperty("odcs.server.power.scaler", 1.0);

  public static final int DEFAULT_DETAIL_INSERT_SIZE = getIntegerProperty("odcs.default.detail.insert.size", 100);

  // Using this setting will prevent a server from shutting down due to an error
  // during BDB initialization.
  public static final boolean DEVELOPMENT_ENVIRONMENT = getBooleanProperty("odcs.dev.env", false);

  // Allow the designation of a PRIMARY VCube to be picked up and used
  // at QP boot time
  public static final String PRELOAD_VCUBE_IDS = getStringProperty("odcs.preload.vcubes", "");

  // Controls CFL/MFL indexing
  // CFL Indexing Configuration
  public static boolean CFL_INDEXING_ENABLE = getBooleanProperty("odcs.cfl.index.enable", true);
  public static final int CFL_INDEXING_CUTOFF = getIntegerProperty("odcs.cfl.index.cutoff", 100000);
  public static final double CFL_INDEXING_DISCRIMINATION_FACTOR = getDoubleProperty(
      "odcs.cfl.index.discrimination.factor", 0.75);
  public static final double CFL_INDEXING_SHORT_CIRCUIT_PERCENTAGE = getDoubleProperty(
      "odcs.cfl.index.short.circuit.percentage", 0.02);
  public static final boolean CFL_INDEXING_ACCOUNT = getBooleanProperty("odcs.cfl.index.account", true);
  public static final boolean CFL_INDEXING_ANALYSIS = getBooleanProperty("odcs.cfl.index.analysis", true);
  public static final boolean CFL_INDEXING_SOURCE = getBooleanProperty("odcs.cfl.index.source", false);
  public static final boolean CFL_INDEXING_OTHER = getBooleanProperty("odcs.cfl.index.other", true);
  public static final boolean ENABLE_FFL_TRUE_DIFF = getBooleanProperty("odcs.enable.ffl.truediff", true);

  // The number of times that the server will attempt to register itself with
  // the dispatcher
  public static final int SERVER_REGISTRATION_RETRY = getIntegerProperty("odcs.server.registration.retry", 60);
  // The server verification timeout (in ticks of the registration verification
  // thread)
  public static final int SERVER_VERIFICATION_TIMEOUT = getIntegerProperty("odcs.server.verification.timeout", 100);

  // Controls whether to use formula distributivity optimizations or not
  public static final boolean USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS = getBooleanProperty(
      "odcs.formula.useDistributivityOptimizations", true);
  // Controls whether Operand collections are used.
  public static final boolean USE_OPERAND_COLLECTION = getBooleanProperty("odcs.formula.useOperandCollection", true);

  // Controls usage of MinusZero data space check
  public static final boolean USE_MINUS_ZERO = getBooleanProperty("odcs.query.useMinusZero", false);

  // Used to control whether the sparse double method of storing data will be
  // used
  public static final boolean USE_RTA_SPARSE_STORAGE = getBooleanProperty("odcs.rta.useSparseStorage", true);

  // Used to control whether the ICE HACK will be used
  public static final boolean ICE_ENABLED = getBooleanProperty("odcs.query.ice.enabled", true);

  // The number of times to recompute a formula query (default = 3) if the RTA
  // sequence number is don't care
  public static final String GRAPH_PASS_COUNT_NAME = "odcs.query.graph.rerun.count";
  public static final int GRAPH_PASS_COUNT = getIntegerProperty(GRAPH_PASS_COUNT_NAME, 3);

  // Specify the maximum depth to go in building a hierarchical agregation
  // required to solve
  // a formula query (default = 20000)
  public static final String GRAPH_DEPTH_NAME = "odcs.query.graph.depth";
  public static final int GRAPH_DEPTH = getIntegerProperty(GRAPH_DEPTH_NAME, 20000);

  // Specify the maximum depth to go in building a hierarchical agregation
  // required to solve
  // a formula query (default = 5000)
  public static final String BUILD_GRAPH_DEPTH_NAME = "odcs.query.graph.build.depth";
  public static final int BUILD_GRAPH_DEPTH = getIntegerProperty(BUILD_GRAPH_DEPTH_NAME, 5000);

  // Specify the maximum member nodes to traverse when building a hierarchical
  // agregation
  // required to solve a formula query (default = 40000)
  public static final String GRAPH_COUNT_NAME = "odcs.query.graph.count";
  public static final int GRAPH_COUNT = getIntegerProperty(GRAPH_COUNT_NAME, 40000);

  // Specify the number of missing cells above data derived ratio
  // for which the Rates functor will compute the needed index tuples
  // and use that instead of scanning the range of facts
  public static final int RATES_DENSE_THRESHOLD = getIntegerProperty("odcs.rates.dense.threshold", 10000000);

  // Split queries to a min of N chunks long
  public static final String CHUNK_SPLIT_MAX_NAME = "odcs.chunk.split.max";
  /**
   * A default of 0 is kept as 0 here; the comment above says min while the name says max, and
   * nothing in this class checks either bound.
   */
  public static final int CHUNK_SPLIT_MAX = getIntegerProperty(CHUNK_SPLIT_MAX_NAME, 0);

  // Allow the dispatcher to use internal QPs
  public static final boolean USE_INTERNAL_QP = getBooleanProperty("odcs.dispatcher.use.internal.qp", true);

  // Allow the dispatcher to update the query log query counts based on
  // queryIds passed from a remote QP
  public static final boolean QUERY_LOG_REQUEST_ENABLED = getBooleanProperty("odcs.query.allowLogRequest", false);

  // Allowed formula to recompile if inputs have changed from another VCube
  public static final boolean RECOMPILE = getBooleanProperty("formula.recompile", true);

  // Used to control how scope conversion of members from other dimensions
  // is handled.
  public static final boolean RESCOPE = getBooleanProperty("formula.rescope", true);

  // Allow the ODCSManager to check and update the database schema
  public static final boolean CHECK_DB = getBooleanProperty("odcs.db.check", true);

  public static final boolean RUNAS_ENABLED = getBooleanProperty("odcs.allowRunAsSuperUser", false);

  // Allow the ODCSManager to compute ChunkletId counts when a new load is
  // started
  public static final boolean COMPUTE_CHUNKLET_COUNTS = getBooleanProperty("odcs.compute.chunklet.counts", false);

  // Allow the server to switch over the PatrieChunkMap implementation
  public static final String USE_NEW_PATRIE_CHUNK_MAP_NAME = "odcs.use.PatrieChunkMap";
  public static final String USE_NEW_PATRIE_CHUNKLET_MAP_NAME = "odcs.use.PatrieChunkletMap";
  public static final String USE_CHUNKLET_MAPPED_INDEX_SET_NAME = "odcs.use.ChunkletMappedIndexSet";
  public static final String USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME = "odcs.use.PatrieFactHandlerMap";

  public static final String USE_NEW_PATRIE_CHUNK_MAP_FILE = getStringProperty("odcs.use.PatrieChunkMap.file", null);
  /**
   * A null default means no file unless odcs.use.PatrieChunkletMap.file is set.
   */
  public static final String USE_NEW_PATRIE_CHUNKLET_MAP_FILE = getStringProperty("odcs.use.PatrieChunkletMap.file",
      null);
  /**
   * The *_NAME constants hold the property keys themselves, so other code can read or set the same
   * keys.
   */
  public static final boolean USE_PATRIE_FACT_HANDLER_MAP = (getBooleanProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME, true));
  public static final String USE_PATRIE_FACT_HANDLER_MAP_FILE = getStringProperty(
      "odcs.use.PatrieFactHandlerMap.file", null);
  public static final boolean USE_NEW_PATRIE_CHUNK_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME, true);
  public static final boolean USE_NEW_PATRIE_CHUNKLET_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME, false);
  public static final int INDEXSET_CACHE_SIZE = getIntegerProperty("odcs.indexset.cache.size", 1000);

  // Check queries which have a length less than the below value to ensure
  // we don't have problems with driver formulas
  public static final int MAXIMUM_QUERY_SIZE_DRIVER_FORMULA_OPTIMIZATION = getIntegerProperty(
      "odcs.maximum.query.size.driver.formula.optimization", 25000000);

  // How many CompressedFactLists should be cached by default
  public static final int COMPRESSEDFACTLIST_CACHE_PINNED = getIntegerProperty(
      "odcs.compressedFactList.cache.pinned", 16);

  public static final int COMPRESSEDFACTLIST_CACHE_MAX = getIntegerProperty("odcs.compressedFactList.cache.max", 256);

  public static final int COMPRESSEDFACTLIST_SER_TYPE = getIntegerProperty(
      "odcs.compressedFactList.serialization.type", 1);

  public static final int COMPRESSEDFACTLIST_SER_DEFAULT_SIZE = getIntegerProperty(
      "odcs.compressedFactList.serialization.default.size", 1024);

  // Control new fact list serialization implementation
  public static final boolean USE_FACT_SERIALIZATION = getBooleanProperty("odcs.fact.serialization.enabled", true);

  // Control enable/disable of cell validation
  public static final boolean CELL_VALIDATION_ENABLED = getBooleanProperty("odcs.cell.validation.enabled", false);
  public static final boolean SPLIT_QUERIES = getBooleanProperty("odcs.split.queries", false);
  /**
   * Reads the environment variable named catalina.base; it is only the fallback when the system
   * property of the same name is unset.
   */
  public static final String CATALINA_BASE_ENV = System.getenv("catalina.base");

  public static final String CATALINA_BASE = getStringProperty("catalina.base", CATALINA_BASE_ENV);
  /**
   * The default name depends on odcs.readonly.server, read here separately from IS_READONLY_SERVER
   * in the static block, so both follow the same property.
   */
  public static final String DATA_DIR = getStringProperty("odcs.data.dir",
      (getBooleanProperty("odcs.readonly.server", false)) ? "odcsReadOnly" : "odcs");

  private static String dataDir = null;

  /**
   * Gets the ODCS data directory. The default directory names are resolved
   * under catalina.base when it is set.
   *
   * @return path of the data directory
   */
  public static String getDataDirectory() {
    // The path is computed once and cached; later calls return the cached value and only repeat
    // the log line. There is no locking, so concurrent first calls may each build the same string.
    if (dataDir == null) {
      StringBuilder sb = new StringBuilder(DATA_DIR);
      // Only the two default names are placed under catalina.base; any other value of
      // odcs.data.dir, absolute or relative, is used exactly as given.
      if ((DATA_DIR.equals("odcs") || DATA_DIR.equals("odcsReadOnly")) && CATALINA_BASE != null) {

        logger.info("getDataDirectory() generate dataDir using catalina.base=" + CATALINA_BASE);
        sb = new StringBuilder(CATALINA_BASE);
        sb.append(File.separator).append(DATA_DIR);
      }
      dataDir = sb.toString();

    }

    logger.info("getDataDirectory() dataDir=" + dataDir);

    return dataDir;
  }

  public static final boolean FORMULA_IN_RETAIL = getBooleanProperty("odcs.retail.useODCSFormula", false);
  public static final boolean IS_FORMULA_ENABLED = getBooleanProperty("odcs.formula.enabled", true);
  public static boolean USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION = getBooleanProperty(
      "odcs.formula.use.leaf.formula.execution.optimization", true);
  public static boolean USE_FORMULA_PUREMULTIPLICATION_OPTIMIZATION = getBooleanProperty(
      "odcs.formula.use.puremultiplication.optimization", false);
  public static boolean FLOWYTD = getBooleanProperty("odcs.accounting.flowytd", false);
  public static final boolean MEMBER_SECURITY_IGNORE_TRADER = getBooleanProperty(
      "odcs.member.security.ignoreTrader", true);
  public static final boolean USE_QUERY_CACHE = getBooleanProperty("odcs.use.query.cache", false);
  /**
   * parseInt("2M") is 2 * 1024 * 1024 = 2097152. A property value may use the same K or M
   * suffixes.
   */
  public static final int QUERY_CACHE_SIZE = getIntegerProperty("odcs.query.cache.size", parseInt("2M"));

  public static final boolean USE_SECURITY = getBooleanProperty("odcs.security.enabled", true);

  public static final boolean LOG_QUERY_HISTORY = getBooleanProperty("odcs.log.query.history", true);

  public static final int ODCS_MAX_VECTOR_SIZE = getIntegerProperty("odcs.max.vector.size", 1024000);
  public static final int ODCS_VECTOR_BLOCK_SIZE = getIntegerProperty("odcs.vector.block.size", 512);
  public static int ODCS_VECTOR_DEBUG_LOG_SIZE = getIntegerProperty("odcs.vector.debug.log.size", 256);
  public static final int ODCS_FACT_COMPACTION_THRESHOLD = getIntegerProperty("odcs.fact.compaction.threshold", 20000);
  public static final boolean EXECUTE_CONSTANT_LEAF_FORMULAS = getBooleanProperty(
      "odcs.formula.execute.constant.formulas", false);

  public static final boolean SUPPORT_SOAP_COMPRESSION = getBooleanProperty("odcs.support.soap.compression", true);

  /**
   * Blank finals declared above must be assigned exactly once in the static block below; static
   * initializers run in source order, so fields declared after that block are not yet set while it
   * runs.
   */
  public static final String CTA_ELIM_BEHAVIOR;

  public static final String ASSOC_PROP = "odcs.associative.pruning.enabled";
  public static boolean USE_ASSOCIATIVE_PRUNING;

  public static final String PERSIST_FORMULA_FACTS_PROP = "odcs.formula.persist.facts";
  public static final boolean PERSIST_FORMULA_FACTS;

  public static final String PERSIST_FORMULA_NAN_PROP = "odcs.formula.persist.nan.facts";
  public static final boolean PERSIST_FORMULA_NAN_FACTS;

  public static final boolean PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP;
  public static final boolean PERSIST_LARGE_FACT_QUERY_WITH_IDS;
  public static final int FACT_QUERY_WITH_IDS_THRESHOLD;
  public static final int SPARSE_DOUBLE_ARRAY_THRESHOLD;
  public static final int SPARSE_DOUBLE_BLOCK_SIZE;
  public static final double RESULT_CHUNK_THRESHOLD;
  public static final String DEBUG_TRACE_DIR;
  public static final boolean USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH;
  public static final boolean PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND;
  public static final boolean HONOR_CONSTANT_LEAF_FORMULA;
  public static final boolean HONOR_FORMULA_IN_RETAIL;
  public static final double MATERIALITY_THRESHOLD;
  public static final double FILTER_ROUNDING_DIGITS;
  public static final int MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE;

  public static final boolean IS_READONLY_SERVER;
  public static final boolean SEND_REMOTE_DBEVENTS;
  public static final int MAXIMUM_AUDIT_RECORD_BATCH_SIZE;

  static {
    // Matching ignores case but the stored value is the canonical spelling, so callers can compare
    // with equals. Any unknown value becomes null, the same as leaving the property unset.
    String s = getStringProperty("odcs.cta.elim.behavior", null);
    if (s != null) {
      if (s.equalsIgnoreCase("ReportingCurrency")) {
        s = "ReportingCurrency";
      } else if (s.equalsIgnoreCase("TransactionCurrency")) {
        s = "TransactionCurrency";
      } else {
        s = null;
      }
    }
    CTA_ELIM_BEHAVIOR = s;

    // Kept in a public method so USE_ASSOCIATIVE_PRUNING, which is not final, can be reloaded from
    // the system properties after startup.
    loadUseAssocPruning();

    PERSIST_FORMULA_FACTS = getBooleanProperty(PERSIST_FORMULA_FACTS_PROP, true);
    PERSIST_FORMULA_NAN_FACTS = getBooleanProperty(PERSIST_FORMULA_NAN_PROP, false);
    PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP = getBooleanProperty(
        "odcs.perform.writeback.queries.on.internal.qp", true);
    PERSIST_LARGE_FACT_QUERY_WITH_IDS = getBooleanProperty("odcs.persist.factQueryWithIds", true);
    FACT_QUERY_WITH_IDS_THRESHOLD = getIntegerProperty("odcs.persist.factQueryWithIds.threshold", 1000000);
    SPARSE_DOUBLE_ARRAY_THRESHOLD = getIntegerProperty("odcs.formula.sparse.double.threshold", 1000000);
    SPARSE_DOUBLE_BLOCK_SIZE = getIntegerProperty("odcs.formula.sparse.double.blocksize", 8192);
    RESULT_CHUNK_THRESHOLD = getDoubleProperty("odcs.formula.result.chunk.compression.threshold", .25);
    DEBUG_TRACE_DIR = getStringProperty("odcs.trace.dir", null);
    USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH = getBooleanProperty("odcs.time.depth.usingLevel", true);
    PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND = getBooleanProperty(
        "odcs.perform.writeback.based.on.formula.operand", true);
    HONOR_CONSTANT_LEAF_FORMULA = getBooleanProperty("odcs.honor.constant.leaf.formula", false);
    // Reads the same property as FORMULA_IN_RETAIL, so the two fields always hold the same value.
    HONOR_FORMULA_IN_RETAIL = getBooleanProperty("odcs.retail.useODCSFormula", false);
    MATERIALITY_THRESHOLD = getDoubleProperty("threshold.materiality", 1.0e-3);
    // The int result is widened to double; a non-numeric value keeps 3.
    FILTER_ROUNDING_DIGITS = getIntegerProperty("odcs.mdx.filter.rounding.digits", 3);
    MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE = getIntegerProperty("odcs.server.maxSQLWhereInObjectSize", 5000);
    IS_READONLY_SERVER = getBooleanProperty("odcs.readonly.server", false);
    SEND_REMOTE_DBEVENTS = getBooleanProperty("odcs.sendRemoteDBEvents", true);
    MAXIMUM_AUDIT_RECORD_BATCH_SIZE = getIntegerProperty("odcs.server.maxAuditBatchSize", 5000);
  }

  public static void loadUseAssocPruning() {
    USE_ASSOCIATIVE_PRUNING = getBooleanProperty(ASSOC_PROP, false);
  }

  /**
   * Get boolean property value. If the property is not specified, the default
   * value is used. If a property is specified but is an invalid boolean value,
   * false is used.
   *
   * @param name
   *          short property name
   * @param dflt
   *          default value
   * @return property value
   */
  public static boolean getBooleanProperty(String name, boolean dflt) {
    boolean b = dflt;
    String s = System.getProperty(name);
    if (s == null) {
      // An unset property is logged at debug, a set one at info, so overrides stand out in the
      // log.
      logger.debug(name + "=" + b);
    } else {
      s = s.trim();
      if (s.length() != 0) {
        // Boolean.valueOf gives true only for "true" in any case; any other non-empty text such as
        // "yes" or "1" gives false, not the default. An empty or all-blank value keeps the
        // default.
        b = Boolean.valueOf(s).booleanValue();
      }
      logger.info(name + "=" + b);
    }
    return b;
  }

  /**
   * Get string property value. If the property is not specified, the default
   * value is used.
   *
   * @param name
   *          short property name
   * @param dflt
   *          default value
   * @return property value
   */
  static String getStringProperty(String name, String dflt) {
    String s = System.getProperty(name);
    // Unlike the boolean reader, the value is not trimmed and an empty string is returned as is
    // rather than replaced by the default.
    if (s == null) {
      s = dflt;
      logger.debug(name + "=" + s);
    } else {
      logger.info(name + "=" + s);
    }
    return s;
  }

  private static int getIntegerProperty(String name, int dflt) {
    String s = System.getProperty(name);
    int n = dflt;
    if (s == null) {
      logger.debug(name + "=" + n);
    } else {
      try {
        // The raw text is not trimmed, so surrounding blanks cause a parse failure and the default
        // is kept.
        n = parseInt(s);
      }
      catch (NumberFormatException ex) {
        // keep the default value
      }
      logger.info(name + "=" + n);
    }
    return n;
  }

  private static double getDoubleProperty(String name, double dflt) {
    String s = System.getProperty(name);
    double n = dflt;
    if (s != null) {
      try {
        n = Double.parseDouble(s);
      }
      catch (NumberFormatException ex) {
        logger.info("Invalid setting for " + name + ". Using default " + n);
      }
    }
    // Unlike the other readers this logs at info even when the property is unset.
    logger.info(name + "=" + n);
    return n;
  }

  // Parses an integer with an optional K/k or M/m size suffix
  private static int parseInt(String s) {
    // A null input returns 0 rather than throwing.
    int n = 0;
    if (s != null) {
      long mult = 1;
      if (s.endsWith("M") || s.endsWith("m")) {
        mult = 1024 * 1024;
        s = s.substring(0, s.length() - 1);
      } else if (s.endsWith("K") || s.endsWith("k")) {
        mult = 1024;
        s = s.substring(0, s.length() - 1);
      }
      // A suffix with nothing before it, such as "K", or an empty string throws
      // NumberFormatException, which the caller turns into the default.
      n = Integer.parseInt(s);
      // The product is computed in long and narrowed back to int without a range check, so a value
      // such as "4096M" (4294967296) wraps to 0.
      n *= mult;
    }
    return n;
  }
}
