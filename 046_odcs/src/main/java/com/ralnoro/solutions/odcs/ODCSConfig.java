/*
 * Reads the server's tuning settings from JVM system properties once, when the class is
 * initialized, and exposes them as static fields. Each field calls one of the typed readers below,
 * which fall back to a given default and log the value they settle on. Initialization follows
 * textual order: the logger first, then the field initializers, then the static block that fills
 * the blank finals and normalizes one value. A few fields are not final and can be changed or
 * reloaded later. The slave flag is not a property at all: setSlave must be called before isSlave
 * is read.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import org.apache.log4j.Logger;

public class ODCSConfig {
    /**
     * Declared first because static initializers run in textual order and every property reader
     * below logs through it; a reader called before this line runs would hit a null logger.
     */
    private static final Logger logger = Logger.getLogger(ODCSConfig.class);

    public static final String FACT_DATASOURCE_NAME = getStringProperty("odcs.fact.datasource", "FACTDS");

    public static final double SERVER_POWER_SCALER = getDoubleProperty("odcs.server.power.scaler", 1.0);

    public static final int DEFAULT_DETAIL_INSERT_SIZE = getIntegerProperty("odcs.default.detail.insert.size", 100);

    /**
     * Tri-state flag where null means not yet decided, so isSlave can tell "unset" apart from
     * false.
     */
    private static Boolean IS_SLAVE = null;

    /**
     * Blank final assigned in the static block from
     * "odcs.perform.writeback.queries.on.internal.qp", default true.
     */
    public static final boolean PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP;

    public static final int OP_EVENT_LOAD_DETAIL_FACTS_COUNT = getIntegerProperty("odcs.op.loadDetailData.event.count",
            4);

    public static final int OP_EVENT_GEN_FORMULA_FACTS_COUNT = getIntegerProperty(
            "odcs.op.generateFormulaFacts.event.count", 4);

    public static final boolean OP_USE_COMPRESSED_FACTS = getBooleanProperty("odcs.op.use.CompressedFacts", true);
    public static final boolean OP_USE_BUCKET_CONSOLIDATOR = getBooleanProperty("odcs.op.use.BucketConsolidator", false);

    public static final int OP_BC_MAX_FILES = getIntegerProperty("odcs.op.bc.max.files", 300);
    public static final int OP_SC_BUCKET_SIZE = getIntegerProperty("odcs.op.sc.bucket.size", 750000);
    public static final int OP_SC_MAX_OPEN_FILES = getIntegerProperty("odcs.op.sc.max.files.open", 64);
    public static final int OP_FACT_BUFFER_SIZE = getIntegerProperty("odcs.op.fact.buffer.size", 10000);
    public static final int OP_MAX_DETAIL_FACT_SIZE = getIntegerProperty("odcs.op.detailFact.max.size", 500000);

    public static final int SERVER_REGISTRATION_RETRY = getIntegerProperty("odcs.server.registration.retry", 60);

    public static final int SERVER_VERIFICATION_TIMEOUT = getIntegerProperty("odcs.server.verification.timeout", 100);

    public static final int CYCLE_SEEDING_MAX_FACT = getIntegerProperty("odcs.cycle.seeding.maxFact", 1000000);

    public static final boolean USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS = getBooleanProperty(
            "odcs.formula.useDistributivityOptimizations", true);

    public static final boolean USE_OPERAND_COLLECTION = getBooleanProperty("odcs.formula.useOperandCollection", true);

    public static final boolean USE_MINUS_ZERO = getBooleanProperty("odcs.query.useMinusZero", false);

    public static final boolean USE_RTA_SPARSE_STORAGE = getBooleanProperty("odcs.rta.useSparseStorage", true);

    public static final boolean ICE_ENABLED = getBooleanProperty("odcs.query.ice.enabled", true);

    /**
     * Public key constants such as this one hold the exact property name that the paired field is
     * read from.
     */
    public static final String GRAPH_PASS_COUNT_NAME = "odcs.query.graph.rerun.count";
    public static final int GRAPH_PASS_COUNT = getIntegerProperty(GRAPH_PASS_COUNT_NAME, 3);

    public static final String GRAPH_DEPTH_NAME = "odcs.query.graph.depth";
    public static final int GRAPH_DEPTH = getIntegerProperty(GRAPH_DEPTH_NAME, 20000);

    public static final String BUILD_GRAPH_DEPTH_NAME = "odcs.query.graph.build.depth";
    public static final int BUILD_GRAPH_DEPTH = getIntegerProperty(BUILD_GRAPH_DEPTH_NAME, 5000);

    public static final String GRAPH_COUNT_NAME = "odcs.query.graph.count";
    public static final int GRAPH_COUNT = getIntegerProperty(GRAPH_COUNT_NAME, 40000);

    public static final int RATES_DENSE_THRESHOLD = getIntegerProperty("odcs.rates.dense.threshold", 10000000);

    public static final String CHUNK_SPLIT_MAX_NAME = "odcs.chunk.split.max";
    /**
     * Stays 0 when the property is unset or is not a number.
     */
    public static final int CHUNK_SPLIT_MAX = getIntegerProperty(CHUNK_SPLIT_MAX_NAME, 0);

    public static final boolean USE_INTERNAL_QP = getBooleanProperty("odcs.dispatcher.use.internal.qp", true);

    public static final boolean QUERY_LOG_REQUEST_ENABLED = getBooleanProperty("odcs.query.allowLogRequest", false);
    /** allow the solve order to be recompiled if <code>true</code>. */
    public static final boolean RECOMPILE = getBooleanProperty("formula.recompile", true);
    /** allow formulas to be rescoped if <code>true</code>. */
    public static final boolean RESCOPE = getBooleanProperty("formula.rescope", true);
    /** check database point in queries if <code>true</code>. */
    public static final boolean CHECK_DB = getBooleanProperty("odcs.db.check", true);
    /** allow superuser functionality if <code>true</code>. */
    public static final boolean RUNAS_ENABLED = getBooleanProperty("odcs.allowRunAsSuperUser", false);

    public static final boolean COMPUTE_CHUNKLET_COUNTS = getBooleanProperty("odcs.compute.chunklet.counts", false);
    public static final String USE_NEW_PATRIE_CHUNK_MAP_NAME = "odcs.use.PatrieChunkMap";
    public static final String USE_NEW_PATRIE_CHUNKLET_MAP_NAME = "odcs.use.PatrieChunkletMap";
    public static final String USE_CHUNKLET_MAPPED_INDEX_SET_NAME = "odcs.use.ChunkletMappedIndexSet";
    public static final String USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME = "odcs.use.PatrieFactHandlerMap";
    /**
     * The key is the map property name plus ".file", e.g. "odcs.use.PatrieChunkMap.file"; null
     * when unset, and an empty value stays an empty string because getStringProperty does not
     * trim.
     */
    public static final String USE_NEW_PATRIE_CHUNK_MAP_FILE = getStringProperty(
            USE_NEW_PATRIE_CHUNK_MAP_NAME + ".file", null);
    public static final String USE_NEW_PATRIE_CHUNKLET_MAP_FILE = getStringProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME
            + ".file", null);
    public static final boolean USE_PATRIE_FACT_HANDLER_MAP = getBooleanProperty(
            USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME, true);
    public static final String USE_PATRIE_FACT_HANDLER_MAP_FILE = getStringProperty(
            USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME + ".file", null);

    public static final boolean USE_NEW_PATRIE_CHUNK_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME, true);
    public static final boolean USE_NEW_PATRIE_CHUNKLET_MAP = getBooleanProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME, 
            false);

    public static final int INDEXSET_CACHE_SIZE = getIntegerProperty("odcs.indexset.cache.size", 1000);
    public static final int MAXIMUM_QUERY_SIZE = getIntegerProperty("odcs.maximum.query.size", 100000000);
    public static final int MAXIMUM_QUERY_SIZE_DRIVER_FORMULA_OPTIMIZATION = 
        getIntegerProperty("odcs.maximum.query.size.driver.formula.optimization", 25000000);
    public static final int COMPRESSEDFACTLIST_CACHE_PINNED = getIntegerProperty("odcs.compressedFactList.cache.pinned",
            16);
    public static final int COMPRESSEDFACTLIST_CACHE_MAX = getIntegerProperty("odcs.compressedFactList.cache.max", 256);
    public static final boolean USE_FACT_SERIALIZATION = getBooleanProperty("odcs.fact.serialization.enabled", true);

    public static final boolean CELL_VALIDATION_ENABLED = getBooleanProperty("odcs.cell.validation.enabled", false);

    public static final boolean SPLIT_QUERIES = getBooleanProperty("odcs.split.queries", false);

    public static final String DATA_DIR = getStringProperty("odcs.data.dir", "odcs");

    public static final boolean IS_FORMULA_ENABLED = getBooleanProperty("odcs.formula.enabled", true);
    /**
     * Not final, so it can be reassigned at runtime after being read once at class initialization;
     * nothing here re-reads the property.
     */
    public static boolean USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION = getBooleanProperty(
            "odcs.formula.use.leaf.formula.execution.optimization", false);

    /** Query/CubeLoad flowYTD property. */
    public static final boolean FLOWYTD = getBooleanProperty("odcs.accounting.flowytd", false);

    /**
     * Setting the Member Security to ignore the traders property.
     */
    public final static boolean MEMBER_SECURITY_IGNORE_TRADER = getBooleanProperty("odcs.member.security.ignoreTrader",
            false);
    
    public static final boolean USE_QUERY_CACHE = getBooleanProperty("odcs.use.query.cache", false);
    /**
     * The default goes through parseInt, so "2M" becomes 2 * 1048576 = 2097152; a property value
     * may use the same K/M suffixes.
     */
    public static final int QUERY_CACHE_SIZE = getIntegerProperty("odcs.query.cache.size", parseInt("2M"));
    public static final boolean USE_SECURITY = getBooleanProperty("odcs.security.enabled", true);
    public static final boolean LOG_QUERY_HISTORY = getBooleanProperty("odcs.log.query.history", true);

    public static final int ODCS_MAX_VECTOR_SIZE = getIntegerProperty("odcs.max.vector.size", 1024000);
    public static final int ODCS_VECTOR_BLOCK_SIZE = getIntegerProperty("odcs.vector.block.size", 512);
    /**
     * Not final, unlike its neighbours, so other code can change the value after startup.
     */
    public static int ODCS_VECTOR_DEBUG_LOG_SIZE = getIntegerProperty("odcs.vector.debug.log.size", 256);
    public static final int ODCS_FACT_COMPACTION_THRESHOLD = getIntegerProperty("odcs.fact.compaction.threshold",
            10000);
    public static final boolean EXECUTE_CONSTANT_LEAF_FORMULAS = getBooleanProperty(
            "odcs.formula.execute.constant.formulas", false);

    /** support soap compression protocol. */
    public static final boolean SUPPORT_SOAP_COMPRESSION = getBooleanProperty("odcs.support.soap.compression", true);
    /**
     * Ends up holding only "ReportingCurrency", "TransactionCurrency" or null, as set by the
     * normalization in the static block.
     */
    public static final String CTA_ELIM_BEHAVIOR;

    public final static String ASSOC_PROP = "odcs.associative.pruning.enabled";
    /**
     * Not final: loadUseAssocPruning sets it during class initialization and can be called again
     * to re-read the property, e.g. after System.setProperty has changed it.
     */
    public static boolean USE_ASSOCIATIVE_PRUNING;
    public static void loadUseAssocPruning() {
        USE_ASSOCIATIVE_PRUNING = getBooleanProperty(ASSOC_PROP, false);
    }
    
    // Write the formula facts back into ODS
    public static final String PERSIST_FORMULA_FACTS_PROP = "odcs.formula.persist.facts";
    /**
     * Blank finals like this one get their values in the static block, and the compiler requires
     * each to be assigned exactly once there.
     */
    public static final boolean PERSIST_FORMULA_FACTS;
    public static final String PERSIST_FORMULA_NAN_PROP = "odcs.formula.persist.nan.facts";
    public static final boolean PERSIST_FORMULA_NAN_FACTS;
    
    public static final boolean PERSIST_LARGE_FACT_QUERY_WITH_IDS;
    public static final int FACT_QUERY_WITH_IDS_THRESHOLD;

    public static final int SPARSE_DOUBLE_ARRAY_THRESHOLD;
    public static final int SPARSE_DOUBLE_BLOCK_SIZE;
    
    // max compression ratio where a result chunk is saved as compressed facts
    public static final double RESULT_CHUNK_THRESHOLD;
    // directory for debug trace output
    public static final String DEBUG_TRACE_DIR;

    public static final boolean USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH;
    public static final boolean PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND;
    public static final boolean HONOR_CONSTANT_LEAF_FORMULA;
    
    static {
        // Accepts the two currency names in any letter case and stores the canonical spelling, so
        // "reportingcurrency" becomes "ReportingCurrency"; any other value such as "Both" becomes
        // null, the same as leaving the property unset.
        String s = ODCSConfig.getStringProperty("odcs.cta.elim.behavior", null);
        if(s != null){
            if(s.equalsIgnoreCase("ReportingCurrency"))
                s="ReportingCurrency";
            else    
                if(s.equalsIgnoreCase("TransactionCurrency"))
                    s="TransactionCurrency";
                else 
                    s = null;
        }
        CTA_ELIM_BEHAVIOR = s;
        // Fills the non-final USE_ASSOCIATIVE_PRUNING through the same method callers use to
        // reload it.
        loadUseAssocPruning();

        PERSIST_FORMULA_FACTS = getBooleanProperty(PERSIST_FORMULA_FACTS_PROP,  true);
        PERSIST_FORMULA_NAN_FACTS = getBooleanProperty(PERSIST_FORMULA_NAN_PROP,  false);

        PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP = getBooleanProperty("odcs.perform.writeback.queries.on.internal.qp", true);

        PERSIST_LARGE_FACT_QUERY_WITH_IDS = getBooleanProperty("odcs.persist.factQueryWithIds", true);
        FACT_QUERY_WITH_IDS_THRESHOLD = getIntegerProperty("odcs.persist.factQueryWithIds.threshold", 100000);
        SPARSE_DOUBLE_ARRAY_THRESHOLD = getIntegerProperty("odcs.formula.sparse.double.threshold",1000000);
        SPARSE_DOUBLE_BLOCK_SIZE = getIntegerProperty("odcs.formula.sparse.double.blocksize", 8192);
        RESULT_CHUNK_THRESHOLD = getDoubleProperty("odcs.formula.result.chunk.compression.threshold",0.25);
        DEBUG_TRACE_DIR= getStringProperty("odcs.trace.dir",null);
        
        USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH = getBooleanProperty("odcs.time.depth.usingLevel", true);
        PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND = getBooleanProperty(
                "odcs.perform.writeback.based.on.formula.operand", true);
        HONOR_CONSTANT_LEAF_FORMULA = getBooleanProperty("odcs.honor.constant.leaf.formula", false);
    }

    /**
     * Only a value equal to "true", ignoring case, gives true; any other non-blank value, such as
     * "yes" or "1", gives false rather than the default.
     */
    public static boolean getBooleanProperty(String name, boolean dflt) {
        // Read from the System properties, falling back to the default.
        boolean b = dflt;

        String s = System.getProperty(name);
        if (s == null) {
            logger.debug(name + "=" + b);
        } else {
            s = s.trim();
            // A blank or whitespace-only value keeps the default but is still logged at info,
            // since the property was set.
            if (s.length() != 0) {
                b = Boolean.valueOf(s).booleanValue();
            }
            logger.info(name + "=" + b);
        }

        return b;
    }

    /**
     * Returns the raw value untrimmed, so an empty string comes back as is; only an unset property
     * falls back to dflt, which may be null.
     */
    static String getStringProperty(String name, String dflt) {
        // Read from the System properties, falling back to the default.
        String s = System.getProperty(name);
        if (s == null) {
            s = dflt;
            logger.debug(name + "=" + s);
        } else {
            logger.info(name + "=" + s);
        }
        return s;
    }

    /**
     * A set but invalid value such as "abc" or "12x" keeps dflt with no warning; only the final
     * value is logged at info.
     */
    private static int getIntegerProperty(String name, int dflt) {
        // Read from the System properties, falling back to the default
        // when the value is missing or not a number.
        String s = System.getProperty(name);
        int n = dflt;
        if (s == null) {
            logger.debug(name + "=" + n);
        } else {
            try {
                // Allows K/M suffixes; parseInt does not trim, so " 10" fails and the default is
                // kept.
                n = parseInt(s);
            } catch (NumberFormatException ex) {
            }
            logger.info(name + "=" + n);
        }
        return n;
    }
    
    /**
     * Unlike the other readers, logs at info even when the property is unset, and adds an extra
     * line when the value does not parse.
     */
    private static double getDoubleProperty(String name, double dflt) {
        // Read from the System properties, falling back to the default.
        String s = System.getProperty(name);
        double n = dflt;
        if (s != null) {
            try {
                n = Double.parseDouble(s);
            } catch (NumberFormatException ex) {
                logger.info("Invalid setting for " + name + ". Using default " + n);
            }
        }
        logger.info(name + "=" + n);
        return n;
    }


    // Parses an int with an optional K (1024) or M (1024*1024) suffix.
    private static int parseInt(String s) {
        // Returns 0 for null input; a bare suffix such as "M" leaves an empty string, which, like
        // any other non-digit text, makes Integer.parseInt throw NumberFormatException.
        int n = 0;
        if (s != null) {
            long mult = 1;

            // Only one trailing letter is stripped, so "10MB" fails to parse, while "64K" becomes
            // 64 * 1024 = 65536.
            if (s.endsWith("M") || s.endsWith("m")) {
                mult = 1024 * 1024;
                s = s.substring(0, s.length() - 1);
            } else if (s.endsWith("K") || s.endsWith("k")) {
                mult = 1024;
                s = s.substring(0, s.length() - 1);
            }

            n = Integer.parseInt(s);
            // The int times long product is computed as a long and then cast, so results past the
            // int range wrap: "2048M" gives 2147483648, which becomes -2147483648, and "4096M"
            // becomes 0.
            n = (int) (n * mult);
        }
        return n;
    }
    
    /**
     * Passing null puts the flag back to unset, after which isSlave throws again.
     */
    public static void setSlave(Boolean isSlave){
        IS_SLAVE = isSlave;
    }
    
    /**
     * Logs an error and throws ODCSRuntimeException until setSlave has been given a non-null
     * value; the Boolean is unboxed on return.
     */
    public static boolean isSlave(){
        if(null == IS_SLAVE){
            logger.error("IS_SLAVE has not been set, this could be due to ODCS initialization failure or MySQL DataSource issue. ");
            throw new ODCSRuntimeException("ODCS initialization not completed properly");
        }
        return IS_SLAVE;
    }

}
