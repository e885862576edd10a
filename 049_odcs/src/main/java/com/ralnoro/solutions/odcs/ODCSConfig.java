package com.ralnoro.solutions.odcs;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ODCSConfig {
    /**
     * The logger is declared before every property field because static initializers run in
     * textual order and each property getter logs; declared any later, the first lookup would hit
     * a null logger.
     */
    private static final Logger logger = LogManager.getLogger(ODCSConfig.class);
    /**
     * Turns on some basic restriction when deserializing an object.
     */
    public static boolean USE_DESERIALIZATION_WHITELIST = ODCSConfig.getBooleanProperty("odcs.use.deserialization.whitelist", true);

    /**
     * Allows for additional prefixes to be whitelisted if needed.
     */
    public static String WHITELIST_ADDITIONAL_PREFIXES = ODCSConfig.getStringProperty("odcs.additional.whitelist.prefixes", "");


    /**
     * ETL deletes facts based on the keys. This is the when the fact IID list
     * gets executed
     */
    public final static int ETL_DELETE_BUFFER_SIZE = ODCSConfig.getIntegerProperty("odcs.etl.delete.buffer.size", 10000);

    /**
     * If the number of distinct facts to delete is greateser than this
     * percentage of the number of facts in the source then a clear will be
     * done.
     */
    public final static double ETL_DELETE_OR_CLEAR_CUTOFF_PERCENTAGE = ODCSConfig.getDoubleProperty("odcs.etl.delete.or.clear.percentage", 1.0);

    /**
     * If the number of distinct facts to delete is greater than this then
     * starflake statistics will be deferred until all the processes are
     * complete.
     */
    public final static int ETL_DELETE_MAX_FACTS = ODCSConfig.getIntegerProperty("odcs.etl.delete.max.facts", Integer.MAX_VALUE);

    /**
     * When the partition selector is being optimized, if the key set for a
     * given namespace is less than this cutoff then LinkedLists will be used
     * instead of Bitsets.
     */
    public final static int DP_USE_BITSETS_CUTOFF = ODCSConfig.getIntegerProperty("odcs.dp.optimizer.indexset.cutoff", 1024);

    /**
     * <B>Description:</B><br>
     * If this is set to true ODCS will keep a list of all the contributing fact
     * chunklet maps for queries. If the total number of contributing fact chunk
     * maps is less than or is equal to the threshold value the number of
     * contributing fact chunklet maps for each query will be kept as well.
     *
     * <br><br><b>Parameter Name: odcs.optimize.contributing.fact.queries</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean OPTIMIZE_CONTRIBUTING_FACT_QUERIES = ODCSConfig.getBooleanProperty("odcs.optimize.contributing.fact.queries", true);

    /**
     * <B>Description:</B><br>
     * By default ODCS will remove QCW/QCD contributing fact mappings when all
     * their writeback operations have been rolled into the base fact. In some
     * cases it is preferable/necessary to keep some of this information around
     * for comparison against a release replay. This setting tells ODCS to not
     * construct the fact handlers pending removal for these post writeback facts.
     *
     * <br><br><b>Parameter Name: odcs.optimize.pw.qcw</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean OPTIMIZE_POST_WRITEBACK_QCW_HANDLING = ODCSConfig.getBooleanProperty("odcs.optimize.pw.qcw", true);

    /**
     * <B>Description:</B><br>
     * This property tells ODCS to not remove writeback contributing fact info
     * for the CFL chunk that writeback facts reside in. By default writeback
     * operations store the pre-op and post-op version for the CFL chunk. This
     * information is no longer needed if the writeback operation is rolled into
     * the base fact. Leaving this data around can be useful if replaying
     * releases against a writeback info release.
     *
     * <br><br><b>Parameter Name: odcs.optimize.pw.cfl</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean OPTIMIZE_POST_WRITEBACK_CFL_HANDLING = ODCSConfig.getBooleanProperty("odcs.optimize.pw.cfl", true);

    /**
     * <B>Description:</B><br>
     * The maximum number of parameters allowed for a prepared statement. If the
     * cube updating process in ODCS exceeds this number it will execute a batch
     * and create a new prepared statement. This is only valid for platforms
     * such as Oracle that has a true concept of batch execution.
     *
     * <br><br><b>Parameter Name: odcs.prepared.statement.parameter.cap</b><br>
     * <b>Type: </b> integer <br>
     * <b>Default: 32000</b>
     */
    public final static int PREPARED_STATEMENT_CUTOFF = ODCSConfig.getIntegerProperty("odcs.prepared.statement.parameter.cap", 32000);

    /**
     * Ability to clean the BIN file directory when ODCS starts up.
     * This would be an explicit action on the part of the admin and not normal
     * usage. The BIN file directory persists when the server is restarted. This
     * is useful for quick startup when all of the cubes do not need to be
     * preloaded. In other scenarios this may interfere with efficient startup.
     *
     * <br><br><b>Parameter Name: odcs.clean.bin.files.on.startup</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: false</b>
     */
    public final static boolean CLEAN_BIN_FILE_CACHE_ON_STARTUP = ODCSConfig.getBooleanProperty("odcs.clean.bin.files.on.startup", false);

    /**
     * Maximum time in seconds to wait for all CFS entries to finish
     * serialization during server shutdown in order to minimize loss of data.
     *
     * <br><br><b>Parameter Name: odcs.max.serializer.shutdown.time.secs</b><br>
     * <b>Type: </b> integer <br>
     * <b>Default: 120</b>
     */
    public final static int MAXIMUM_CFS_SHUTDOWN_WAIT_TIME_SECS = ODCSConfig.getIntegerProperty("odcs.max.serializer.shutdown.time.secs", 120);

    /**
     * Whether to block during index rebuild.
     *
     * <br><br><b>Parameter Name: odcs.block.on.index.rebuild</b><br>
     * <b>Type: </b> boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean BLOCK_ON_INDEX_REBUILD = ODCSConfig.getBooleanProperty("odcs.block.on.index.rebuild", true);

    /**
     * Describes the percentage of currently unallocated memory that a single operation, such as a MDX query, will attempt to keep unallocated.
     */
    public final static double SAFE_MEMORY_ALLOCATION_PERCENTAGE = ODCSConfig.getDoubleProperty("odcs.safe.memory.allocation.percentage", 2.0);

    /**
     * Indicates if the TrueDiff logic should be used when computing fact
     * additions and deletions.
     *
     * <br><br><b>Parameter Name: odcs.enable.true.diff</b><br>
     * <b>Type: </b> boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean ENABLE_TRUE_DIFF = ODCSConfig.getBooleanProperty("odcs.enable.true.diff", true);

    /**
     * <B>Description:</B><br>
     * Just the class name of a custom WritebackService class.
     *
     * <br><br><b>Parameter Name: odcs.writeback.service.class</b><br>
     * <b>Type: </b> String <br>
     * <b>Default: null</b>
     */
    public final static String WRITEBACK_SERVICE = ODCSConfig.getStringProperty("odcs.writeback.service.class", null);

    /**
     * Class name of custom MDX query service implementation.
     * <pre>
     *   {@code <parameter name="odcs.mdx.query.service.class" value="com.ralnoro.solutions.odcs.MDXService"/>}
     * </pre>
     *
     * <br><br><b>Parameter Name: odcs.mdx.query.service.class</b><br>
     * <b>Type: </b> String (Java Class Name) <br>
     * <b>Default: com.ralnoro.solutions.odcs.mdx.interpreter.MDXInterpreter</b>
     */
    public final static String MDX_QUERY_SERVICE = ODCSConfig.getStringProperty("odcs.mdx.query.service.class", "com.ralnoro.solutions.odcs.mdx.interpreter.MDXInterpreter");

    /**
     * Read once at class load; changing the system property afterwards has no effect on this
     * value.
     */
    public final static String FACT_DATASOURCE_NAME = ODCSConfig.getStringProperty("odcs.fact.datasource", "SASSDM");

    /**
     * <B>Description:</B>
     * <BR> Indicates if ODCS should manage the life cycle of replay machines or not. For a vast majority use cases
 * it is recommended to leave this property unspecified (default).
   * <pre>
     * true - ODCS will start and stop replay machines as needed.
     * false - ODCS will not manage replay machine statues.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.qp.auto.shutdown</b><br>
 * <b>Type: </b>  Boolean<br>
     * <b>Default: true</b>
     */
    public static final boolean AUTO_SHUTDOWN_REMOTE_QPS = ODCSConfig.getBooleanProperty("odcs.qp.auto.shutdown", true);

    /**
     * <B>Description:</B><br>
     * This value is set on startup and used to determine how much work should be allocated on this server. A value of 1.0 signifies using a value of Runtime.availableProcessors().
 If a value of 2.0 is used then 2 x number of processors are used. The default value is the sensible choice for most production environments.
     *
     * <br><br><b>Parameter Name: odcs.server.power.scaler</b><br>
 * <b>Type: </b> double<br>
     * <b>Default: 1.0</b>
     */
    public final static double SERVER_POWER_SCALER = ODCSConfig.getDoubleProperty("odcs.server.power.scaler", 1.0);

    /**
     * The default size for a partitined detail insert. Partitioned detail inserts allow large numbers of detail rows to be loaded without
     * running into data-types that do not support or can not efficently handle large string values.
     */
    public final static int DEFAULT_DETAIL_INSERT_SIZE = ODCSConfig.getIntegerProperty("odcs.default.detail.insert.size", 100);

    /**
     * <B>Description:</B><br>
     * For development purposes.
     *
     * <br><br><b>Parameter Name: odcs.dev.env</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: false</b>
     */
    public static final boolean DEVELOPMENT_ENVIRONMENT = ODCSConfig.getBooleanProperty("odcs.dev.env", false);



    /**
     * <B>Description:</B><br>
     * This property determines the number of threads that will be used to
     * concurrently load initial inputs. Increasing the number of threads
     * increases the effective speed of load operations that use materalized
     * checkpoints. There is a strong relationship to Available Processors.
     *
     * <br><br><b>Parameter Name: odcs.load.vcubes.threads</b><br>
 * <b>Type: </b> Integer<br>
     * <b>Default: 10</b>
     */
    public static final int LOAD_VCUBES_WORKER_THREADS = ODCSConfig.getIntegerProperty ("odcs.load.vcubes.threads", 10);

    /**
     * <B>Description:</B><br>
     * This property determines the number of threads that will be used to
     * concurrently preload cubes at startup. Increasing this improves startup
     * time.
     *
     * <br><br><b>Parameter Name: odcs.preload.threads</b><br>
     * <b>Type: </b> Integer <br>
     * <b>Default: 10</b>
     */
    public final static int STARTUP_PRELOAD_WORKER_THREADS = ODCSConfig.getIntegerProperty("odcs.preload.threads", 10);

    /**
     * <B>Description:</B><br>
     * This property contains a comma separted list of vcube ids that should be
     * preloaded. This is a workaround to handle models that contain corrupted
     * input metadata and such. When this property is specified ODCS will only
     * preload the cubes specified by this property.
     *
     * <br><br><b>Parameter Name: odcs.preload.vcubes</b><br>
     * <b>Type: </b> String <br>
     * <b>Default: empty string</b>
     */
    public final static String PRELOAD_VCUBE_IDS = ODCSConfig.getStringProperty("odcs.preload.vcubes", "");

    /**
     * <B>Description:</B><br>
     * If true the fact list indexing (CFL) is enabled
     * <br><br><b>Parameter Name: odcs.cfl.index.enable</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public static boolean CFL_INDEXING_ENABLE = ODCSConfig.getBooleanProperty("odcs.cfl.index.enable", true);

    /**
     * <B>Description:</B><br>
     * <pre>
     * The minimum number of facts required in the CFL before indexing structures are treated. A value of 0 indicates that indexes should be built for all runs
     * no matter how small. A negative value indicates no indexing.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.cutoff</b><br>
     * <b>Type: </b> Integer <br>
     * <b>Default: 100000</b>
     */
    public final static int CFL_INDEXING_CUTOFF = ODCSConfig.getIntegerProperty("odcs.cfl.index.cutoff", 100000);

    /**
     * <B>Description:</B><br>
     * <pre>
     * The percentage of data that must be excluded from an internal query for an indexing indirection to be utilized instead of a direct iteration.
     * A value greater than 1.0 indicates that indexing should not be used (Equivalent to CFL_INDEXING_ENABLE=false). A value of 0.0 indicates that indexing should always be used if available.
     * 0.50 is a good starting value for warehouse mode.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.discrimination.factor</b><br>
     * <b>Type: </b> Double <br>
     * <b>Default: 0.75</b>
     */
    public static final double CFL_INDEXING_DISCRIMINATION_FACTOR = ODCSConfig.getDoubleProperty("odcs.cfl.index.discrimination.factor", 0.75);

	/**
	 * Read through the same helper as the qualified calls, so an unparsable value falls back to
	 * 0.02 and is logged.
	 */
	public static final double CFL_INDEXING_SHORT_CIRCUIT_PERCENTAGE = getDoubleProperty("odcs.cfl.index.short.circuit.percentage", 0.02);

	/**
     * <B>Description:</B><br>
     * <pre>
     * CFL_INDEXING_ACCOUNT=TRUE indicates that account (or any variable signifying a measure account) should be indexed. An example would be provision or income.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.account</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public final static boolean CFL_INDEXING_ACCOUNT = ODCSConfig.getBooleanProperty("odcs.cfl.index.account", true);

    /**
     * <B>Description:</B><br>
     * <pre>
     * CFL_INDEXING_ANALYSIS=TRUE indicates that analysis (or any variable signifying a measure analysis) should be indexed. An example would be gl_bus_unit.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.analysis</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public static final boolean CFL_INDEXING_ANALYSIS = ODCSConfig.getBooleanProperty("odcs.cfl.index.analysis", true);

    /**
     * <B>Description:</B><br>
     * <pre>
     * CFL_INDEXING_SOURCE=TRUE indicates that source (or any variable signifying a measure source) should be indexed. An example would be source.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.source</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: false</b>
     */
    public static final boolean CFL_INDEXING_SOURCE = ODCSConfig.getBooleanProperty("odcs.cfl.index.source", false);

    /**
     * <B>Description:</B><br>
     * <pre>
     * CFL_INDEXING_OTHER=TRUE indicates that other dimensions which participate positively in syntheic measures that should be indexed. An example would be balance_type.
 * </pre>
     *
     * <br><br><b>Parameter Name: odcs.cfl.index.other</b><br>
     * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public static final boolean CFL_INDEXING_OTHER = ODCSConfig.getBooleanProperty("odcs.cfl.index.other", true);

    /**
     * When true a TrueDiff will be used to determine the facts that actually need to be written/deleted.
     */
    public final static boolean ENABLE_FFL_TRUE_DIFF = ODCSConfig.getBooleanProperty("odcs.enable.ffl.truediff", true);

    /**
     * Time between server registration attempts. Used by time triggered server registration. This is used when explicit service registration is disabled and after new archives are uploaded.
     */
    public final static int SERVER_REGISTRATION_RETRY = ODCSConfig.getIntegerProperty("odcs.server.registration.retry", 60);

    /**
     * Timeout value for fetching status from minions.
     */
    public final static int SERVER_VERIFICATION_TIMEOUT = ODCSConfig.getIntegerProperty("odcs.server.verification.timeout", 100);

    /**
     * Enables the use of new distributivity structures.
     */
    public final static boolean USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS = ODCSConfig.getBooleanProperty("odcs.formula.useDistributivityOptimizations", true);

    /**
     * Controls whether the formula sequencer creates operand objects for each node in the formula graph.
     */
    public final static boolean USE_OPERAND_COLLECTION = ODCSConfig.getBooleanProperty("odcs.formula.useOperandCollection", true);

    /**
     * If set to true, numbers that would get rendered out as "-0" are set to "0" instead
     */
    public final static boolean USE_MINUS_ZERO = ODCSConfig.getBooleanProperty("odcs.query.useMinusZero", false);
    
    /**
     * When true, the SparseStorage class is in use.
     */
    public static final boolean USE_RTA_SPARSE_STORAGE = ODCSConfig.getBooleanProperty("odcs.rta.useSparseStorage", true);
    
    /**
     * If true ODCS will use the IntelligentCubeEngine by default. This property is mainly for debugging.
     *
     * <B>Parameter Name:</B><br>
     * odcs.query.ice.enabled
     */
    public static final boolean ICE_ENABLED = ODCSConfig.getBooleanProperty("odcs.query.ice.enabled", true);

    /**
     * The key names are public constants so other code can read or set the same system property
     * without repeating the string.
     */
    public static final String GRAPH_PASS_COUNT_NAME = "odcs.query.graph.rerun.count";
    
    /**
     * The number of additional passes to take when queries are flagged as potential thread deadlocks
     *
     * <B>Parameter Name:</B><br>
     * odcs.query.graph.rerun.count
     */
    public final static int GRAPH_PASS_COUNT = ODCSConfig.getIntegerProperty(GRAPH_PASS_COUNT_NAME, 3);

    /**
     * Only the key is held here; the value is read on each call to getGraphDepth().
     */
    public static final String GRAPH_DEPTH_NAME = "odcs.query.graph.depth";

    public static final String BUILD_GRAPH_DEPTH_NAME = "odcs.query.graph.build.depth";

    public static final String GRAPH_COUNT_NAME = "odcs.query.graph.count";

    /**
     * Determines the number of graphs to build upfront during initialization.
     * <p>
     * If the number of graphs required to build a request is larger than this
     * value, a graph will be dynamically built for reuse.
     *
     * <B>Parameter Name:</B><br>
     * odcs.query.graph.count
     */
    public static int getGraphCount() {
        // Unlike the final fields, these getters read the system property on every call, so a
        // value set after class load is picked up by the next call.
        return ODCSConfig.getIntegerProperty(GRAPH_COUNT_NAME, 400000);
    }

    /**
     * For each graph that is created, this value is used to determine what the maximum depth. If a graph requires a larger depth, then it will
     * dynamically be built.
     *
     * <B>Parameter Name:</B><br>
     * odcs.query.graph.depth
     */
    public static int getGraphDepth() {
        // The default of 200000 applies when the property is absent or does not parse as an
        // integer, including a "K"/"M" suffixed value that is not a whole number.
        return ODCSConfig.getIntegerProperty(GRAPH_DEPTH_NAME, 200000);
    }

    /**
     * For each graph that is created, this value is used to determine what the maximum depth. If a graph requires a larger depth, then it will
     * dynamically be built.
     *
     * This is used for build, and define, the maximum graph depth is used for queries against those graphs.
     *
     * <B>Parameter Name:</B><br>
     * odcs.query.graph.build.depth
     */
    public static int getBuildGraphDepth() {
        // A separate, much smaller default (5000) from getGraphDepth(), so build and query depths
        // can be tuned independently.
        return ODCSConfig.getIntegerProperty(BUILD_GRAPH_DEPTH_NAME, 5000);
    }

    /**
     * Chain rates formulas always require the READ and DEAD namespaces, but sometime this includes multiple terabytes of data. Creating maps for this
     * spans sized causes a variety of issues (Not the least of which is that the memory consumption alone was too great). This property adjusts the
     * point at which ODCS loadMap(..) and loadMapArray() side-steps the map creation logic and simply uses a dense implementation. This value is
     * measured in number of predicted bits, and does not take into account any compression or partial chunk checks, which may show that the actual cost
     * would be far lower. This will also attempt to take into account map overhead in addition to the bit size, but for large containers this will
     * rapidly become inaccurate.
     *
     * <B>Parameter Name:</B><br>
     * odcs.rates.dense.threshold
     */
    public final static int RATES_DENSE_THRESHOLD = ODCSConfig.getIntegerProperty("odcs.rates.dense.threshold", 10000000);

    /**
     * Per the description, the value n gives up to 2^n partitions per chunk; the default 0 gives
     * 2^0 = 1, so a chunk is not split further.
     */
    public static final String CHUNK_SPLIT_MAX_NAME = "odcs.chunk.split.max";
    /**
     * When splitting a single chunk into a series of much smaller runs, ODCS can over split. We may only need 10 runs of 100MB for parallel execution,
     * and not more. This value sets an upper-bound on the amount of splitting that a single chunk can have. The value is expressed as zero based internal
     * chunk bits per split.
     * Restated, this means every chunk can be further partitioned into 2^n partitions, where n is this value.
     *
     * <B>Parameter Name:</B><br>
     * odcs.chunk.split.max
     */
    public static final int CHUNK_SPLIT_MAX = ODCSConfig.getIntegerProperty(CHUNK_SPLIT_MAX_NAME, 0);
    
    /**
     * Enabled the use of ODCS's internal Query Processor.
     */    
    public final static boolean USE_INTERNAL_QP = ODCSConfig.getBooleanProperty("odcs.dispatcher.use.internal.qp", true);
    
    /**
    * Enables the use of a query logging service.
    */
    public final static boolean QUERY_LOG_REQUEST_ENABLED = ODCSConfig.getBooleanProperty("odcs.query.allowLogRequest", false);
    
    /**
    * Controls the recompilation of formula which contain scopes. This is used by the dataload process
    */
    public final static boolean RECOMPILE = ODCSConfig.getBooleanProperty("formula.recompile", true);
    
    /**
    * Controls the rescoping of formula which contain scopes. This is used by the dataload process.
    */
    public final static boolean RESCOPE = ODCSConfig.getBooleanProperty("formula.rescope", true);
    
    public static final boolean EXECUTE_SCOPE_BYTECODE = ODCSConfig.getBooleanProperty("odcs.execute.scope.bytecode", true);

    public static final boolean CHECK_DB = ODCSConfig.getBooleanProperty("odcs.db.check", true);

    public static final boolean RUNAS_ENABLED = ODCSConfig.getBooleanProperty("odcs.allowRunAsSuperUser", false);

    public static final boolean COMPUTE_CHUNKLET_COUNTS = ODCSConfig.getBooleanProperty("odcs.compute.chunklet.counts", false);

    /**
     * <B>Description:</B><br>
     * Name of the configuration property that enables the Patrie Chunk Map for the READ and DEAD namespaces.
     *
     * <br><br><b>Parameter Name: odcs.use.PatrieChunkMap</b><br>
 * <b>Type: </b> Boolean <br>
     * <b>Default: true</b>
     */
    public final static String USE_NEW_PATRIE_CHUNK_MAP_NAME = "odcs.use.PatrieChunkMap";

    public final static String USE_NEW_PATRIE_CHUNKLET_MAP_NAME = "odcs.use.PatrieChunkletMap";
    
    public final static String USE_CHUNKLET_MAPPED_INDEX_SET_NAME = "odcs.use.ChunkletMappedIndexSet";

    public final static String USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME = "odcs.use.PatrieFactHandlerMap";

    public final static String USE_NEW_PATRIE_CHUNK_MAP_FILE = ODCSConfig.getStringProperty("odcs.use.PatrieChunkMap.file", null);
    
    public final static String USE_NEW_PATRIE_CHUNKLET_MAP_FILE = ODCSConfig.getStringProperty("odcs.use.PatrieChunkletMap.file", null);
    
    public final static boolean USE_PATRIE_FACT_HANDLER_MAP = ODCSConfig.getBooleanProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME, true);

    public final static String USE_PATRIE_FACT_HANDLER_MAP_FILE = ODCSConfig.getStringProperty("odcs.use.PatrieFactHandlerMap.file", null);

    /**
     * If true implements can use the Pratie indirection tables.
     */
    public final static boolean USE_NEW_PATRIE_CHUNK_MAP = ODCSConfig.getBooleanProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME, true);
    
    public final static boolean USE_NEW_PATRIE_CHUNKLET_MAP = ODCSConfig.getBooleanProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME, false);

    /**
     * When resolving unions and intersections ODCS can cache the results of previously used ODCSBitSets. This setting configures the number the overall number of list that are kept.
     * this value is inclusive of all lists kept for compressedFactList.
     */
    public final static int INDEXSET_CACHE_SIZE = ODCSConfig.getIntegerProperty("odcs.indexset.cache.size", 1000);
    
    /**
    * The size of query that is necessary to consider doing driver formula optimization
    */
    public final static int MAXIMUM_QUERY_SIZE_DRIVER_FORMULA_OPTIMIZATION = ODCSConfig.getIntegerProperty("odcs.maximum.query.size.driver.formula.optimization", 25000000);
    
    /**
     * ODCS uses a cache to reuse compressedFactlist that are commonly used. This value defines the number of faclists to pin in the cache.
     */
    public final static int COMPRESSEDFACTLIST_CACHE_PINNED = ODCSConfig.getIntegerProperty("odcs.compressedFactList.cache.pinned", 16);

    /**
     * ODCS uses a cache to pin compressedFactlist that are commonly used. This value defines the total number of facts that will fit in the cache.
     */
    public final static int COMPRESSEDFACTLIST_CACHE_MAX = ODCSConfig.getIntegerProperty("odcs.compressedFactList.cache.max", 256);
    
    /**
     * Serialization type used during index persistency
     */
    public final static int COMPRESSEDFACTLIST_SER_TYPE = ODCSConfig.getIntegerProperty("odcs.compressedFactList.serialization.type", 1);
    
    /**
     * Initial size for the serialization buffer
     */
    public final static int COMPRESSEDFACTLIST_SER_DEFAULT_SIZE = ODCSConfig.getIntegerProperty("odcs.compressedFactList.serialization.default.size", 1024);

    /**
     * Enabled serialization of facts to disc for materalized checkpoint generation.
     */
    public final static boolean USE_FACT_SERIALIZATION = ODCSConfig.getBooleanProperty("odcs.fact.serialization.enabled", true);

    /**
     * If set to true contributing fact chunks will be validated to verify that the cell is actually present in one or more of the fact interfaces before attempting to write. This should be turned on in development mode
     * to quickly identify and correct data placement errors.
     */
    public final static boolean CELL_VALIDATION_ENABLED = ODCSConfig.getBooleanProperty("odcs.cell.validation.enabled", false);
    
    /**
     * Determines if an ODCS query can span multiple cubes, default setting is false.
     */
    public final static boolean SPLIT_QUERIES = ODCSConfig.getBooleanProperty("odcs.split.queries", false);

    /**
     * The Tomcat Catalina base environment variable.
     */
    public static final String CATALINA_BASE_ENV=System.getenv("catalina.base");
    
    
    /**
     * The Tomcat Catalina base directory.
     */
    public static final String CATALINA_BASE=getStringProperty("catalina.base", CATALINA_BASE_ENV);
    
    /**
     * The data directory to store all ODCS artifacts. 
     * When running as a Read Only Server, a value of "odcsReadOnly" is used instead of "odcs".
     */
    public static final String DATA_DIR = getStringProperty("odcs.data.dir", getBooleanProperty("odcs.readonly.server", false) ? "odcsReadOnly" : "odcs");

    /**
     * This is the full data directory, which is derived from CATALINA_BASE and DATA_DIR.
     */
    private static String dataDir;

    /**
	 * @return The data directory to store all ODCS artifacts. When running as a
	 *         Read Only Server, a value of "odcsReadOnly" is used instead of
	 *         "odcs".
	 */
    public static String getDataDirectory() {
    	// The full directory is computed on the first call and reused afterwards; later changes to
    	// catalina.base or odcs.data.dir are not seen.
    	if (ODCSConfig.dataDir==null) {
        	StringBuilder sb=new StringBuilder(DATA_DIR);
        	// The Catalina base is prefixed only when DATA_DIR is one of the two built-in names. A
        	// value set through odcs.data.dir is returned unchanged, so it must already be a
        	// complete path. Example: catalina.base "base" with the default gives "base" +
        	// separator + "odcs".
        	if ((DATA_DIR.equals("odcs") || DATA_DIR.equals("odcsReadOnly"))  && CATALINA_BASE != null) {
	            logger.info("getDataDirectory() generate dataDir using catalina.base=" + CATALINA_BASE);
	            sb=new StringBuilder(CATALINA_BASE);
	            sb.append(File.separator).append(DATA_DIR);	            
	        }    	
		    // If CATALINA_BASE is null, the bare relative name ("odcs" or "odcsReadOnly") is
		    // cached and later resolved against the working directory.
		    dataDir=sb.toString();	       		    
		}	
	    // This logs at info level on every call, not only when the value is first computed.
	    logger.info("getDataDirectory() dataDir="+dataDir);		
	    return dataDir;
	}
    
    /**
     * <B>Description:</B><br>
     * Configuration property that controls the ability to run formula in retail.
     *
     *
     * <br><br><b>Parameter Name: odcs.retail.useODCSFormula</b><br>
     * <b>Type: </b> boolean <br>
     * <b>Default: false</b>
     */
    public final static boolean FORMULA_IN_RETAIL = ODCSConfig.getBooleanProperty("odcs.retail.useODCSFormula", false);
    /**
     * Read once at class load, like the other final flags.
     */
    public final static boolean IS_FORMULA_ENABLED = ODCSConfig.getBooleanProperty("odcs.formula.enabled", true);
    /**
     * When true and when the model supports it formula leaf nodes are eliminated from the graph.
     */
    public static boolean USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION = ODCSConfig.getBooleanProperty("odcs.formula.use.leaf.formula.execution.optimization", true);
    /**
     * Not final, so other code may change it at runtime; the property only gives the starting
     * value.
     */
    public static boolean USE_FORMULA_PUREMULTIPLICATION_OPTIMIZATION = ODCSConfig.getBooleanProperty("odcs.formula.use.puremultiplication.optimization", false);
    /**
     * Member security can pollute the default privilege. This setting removes those default atoms.
     */
    public final static boolean MEMBER_SECURITY_IGNORE_TRADER = ODCSConfig.getBooleanProperty("odcs.member.security.ignoreTrader", true);

    public final static boolean USE_QUERY_CACHE = ODCSConfig.getBooleanProperty("odcs.use.query.cache", false);
    /**
     * parseInt("2M") is 2 * 1024 * 1024 = 2097152. The property may use the same suffixes, for
     * example "4M" or "512k".
     */
    public final static int QUERY_CACHE_SIZE = ODCSConfig.getIntegerProperty("odcs.query.cache.size", parseInt("2M"));
    /**
     * If set to true security will be enforced on queries.
     */
    public final static boolean USE_SECURITY = ODCSConfig.getBooleanProperty("odcs.security.enabled", true);

    public final static boolean LOG_QUERY_HISTORY = ODCSConfig.getBooleanProperty("odcs.log.query.history", true);
    
    /**
     * The initial number of rows support before the requested vector is expanded.
     */
    public static final int ODCS_MAX_VECTOR_SIZE = ODCSConfig.getIntegerProperty("odcs.max.vector.size", 1024000);

    /**
     * The default block size for each requested vector
     */
    public static final int ODCS_VECTOR_BLOCK_SIZE = ODCSConfig.getIntegerProperty("odcs.vector.block.size", 512);
    
    /**
     * log messge size for vector exceptions before trucatin
     */
    public static int ODCS_VECTOR_DEBUG_LOG_SIZE = ODCSConfig.getIntegerProperty("odcs.vector.debug.log.size", 256);
    
    /**
     * Compaction process is triggered when the number of repeats in the fact grossly exceeds this value.
     * */
    public static final int ODCS_FACT_COMPACTION_THRESHOLD = ODCSConfig.getIntegerProperty("odcs.fact.compaction.threshold", 25000);
    
    /**
     * If true, an ODCS formula leaf shortcut is taken. 
     */
    public static final boolean EXECUTE_CONSTANT_LEAF_FORMULAS = ODCSConfig.getBooleanProperty("odcs.formula.execute.constant.formulas", false);

    /**
     * If true soap compression is used.
     */
    public static final boolean SUPPORT_SOAP_COMPRESSION = ODCSConfig.getBooleanProperty("odcs.support.soap.compression", true);

    /**
     "ReportingCurrency" or "TransactionCurrency" (matched case-insensitively);
     null when the property is unset or has any other value.
     */
    public static final String CTA_ELIM_BEHAVIOR;

    /**
     * Key for USE_ASSOCIATIVE_PRUNING, kept public so the property can be set before
     * loadUseAssocPruning() is called again.
     */
    public static final String ASSOC_PROP = "odcs.associative.pruning.enabled";
    /**
     * Not final, because loadUseAssocPruning() may reassign it after class load.
     */
    public static boolean USE_ASSOCIATIVE_PRUNING; //reloadable via loadUseAssocPruning()
    
    /**
     * If true, ODCS will update any non cached chunks to be persisted. 
     */
    public static final String PERSIST_FORMULA_FACTS_PROP = "odcs.formula.persist.facts";
    
    /**
     * Assigned in the static block below; every blank final must be assigned exactly once there.
     */
    public static final boolean PERSIST_FORMULA_FACTS;

    public static final String PERSIST_FORMULA_NAN_PROP = "odcs.formula.persist.nan.facts";
    
    /**
     * Defaults to false, while PERSIST_FORMULA_FACTS defaults to true.
     */
    public static final boolean PERSIST_FORMULA_NAN_FACTS;

    public static final boolean PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP;

    public static final boolean PERSIST_LARGE_FACT_QUERY_WITH_IDS;
    
    public static final int FACT_QUERY_WITH_IDS_THRESHOLD;
    
    /**
     * High value set to indicate format does not support sparse double arrays.
     */
    public static final int SPARSE_DOUBLE_ARRAY_THRESHOLD;
    /**
     * Read together with SPARSE_DOUBLE_ARRAY_THRESHOLD in the static block.
     */
    public static final int SPARSE_DOUBLE_BLOCK_SIZE;

    /**
     * Keep the fact cache on while processing dataloads
     */
    public static final boolean DATALOAD_KEEP_FACTCACHE;
    /**
     * Defaults to false.
     */
    public static final boolean DATALOAD_USE_CREATE;
 
    /**
     * The percentage of the SPV that is allowed to be non-zero before ODCS will induce a chunk compaction when returning query results as a section.
     * A value of 0 indicates no compactions while a value of 1 indicates that it should happen for every result.
    */
    public static final double RESULT_CHUNK_THRESHOLD;
 
    /**
     * By default formula facts cannot be used by another object.
     */
    public static final boolean EXCLUDE_REPORTING_FORMULA_FACTS;

	/*
	 * Directory to place debug trace data
	 */
	public static final String DEBUG_TRACE_DIR; 
	 
	 /**
     * Determines how time series navigation is evaluated
     */
	public static final boolean USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH;

	/**
	 * Defaults to true.
	 */
	public static final boolean PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND;

	/**
	 * If true, an ODCS formula model leaf shortcut is taken. 
	 */
	public static final boolean HONOR_CONSTANT_LEAF_FORMULA;

	/**
	 * Reads the same key as FORMULA_IN_RETAIL, so the two always hold the same value.
	 */
	public final static boolean HONOR_FORMULA_IN_RETAIL;
	/**
	 * Defaults to true.
	 */
	public static final boolean HONOR_QUERY_FORMULA_CELLTYPE_SHORTCUT;
	
	/**
	 * The materality threshold for identifying facts.
	 */
	public static final double MATERIALITY_THRESHOLD;

	/**
	 * Read as an integer and widened to double, so a fractional setting such as "2.5" fails
	 * integer parsing and the default 3 is kept.
	 */
	public static final double FILTER_ROUNDING_DIGITS;

	/**
	 * The maximum number of rows pulled in at once for writeback
	 */
	public final static int MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE;

	/**
	 * Uses the same key that chooses the DATA_DIR default, so read-only mode and the
	 * "odcsReadOnly" directory agree unless odcs.data.dir is set explicitly.
	 */
	public static final boolean IS_READONLY_SERVER;

	/**
	 * Defaults to true.
	 */
	public static final boolean SEND_REMOTE_DBEVENTS;

	/**
	 * Accepts "K"/"M" suffixes through parseInt; for example "5k" gives 5120.
	 */
	public static final int MAXIMUM_AUDIT_RECORD_BATCH_SIZE;
	
	static {
    	// Only the two known spellings are kept, stored in their canonical case. For example
    	// "reportingcurrency" becomes "ReportingCurrency", and any other text becomes null, the
    	// same result as leaving the property unset.
    	String s=getStringProperty("odcs.cta.elim.behavior", null);
    	if (s!=null){
    		if (s.equalsIgnoreCase("ReportingCurrency")){
    			s="ReportingCurrency";
    		} else if (s.equalsIgnoreCase("TransactionCurrency")){
    			s="TransactionCurrency";
    		} else {
    			s=null;
    		}
    	}
		// This is the single assignment of the blank final; every branch above leaves s either
		// canonical or null.
		CTA_ELIM_BEHAVIOR = s;
		
		// Uses the same method callers use to reload the flag, so the value at startup and after a
		// reload come from one rule.
		loadUseAssocPruning();
		
		//if true ODCS will store facts in the actual core they are defined in.
		PERSIST_FORMULA_FACTS = getBooleanProperty(PERSIST_FORMULA_FACTS_PROP, true);
		// Uses the public key constant so other code and this read cannot drift apart.
		PERSIST_FORMULA_NAN_FACTS = getBooleanProperty(PERSIST_FORMULA_NAN_PROP, false);
		PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP = getBooleanProperty("odcs.perform.writeback.queries.on.internal.qp", true);
		PERSIST_LARGE_FACT_QUERY_WITH_IDS = getBooleanProperty("odcs.persist.factQueryWithIds", true);
		// Integer settings accept "K"/"M" suffixes; for example "1M" gives 1048576.
		FACT_QUERY_WITH_IDS_THRESHOLD = getIntegerProperty("odcs.persist.factQueryWithIds.threshold", 1000000);
		
		// Integer settings accept "K"/"M" suffixes; for example "1M" gives 1048576.
		SPARSE_DOUBLE_ARRAY_THRESHOLD = getIntegerProperty("odcs.formula.sparse.double.threshold", 1000000);
		// "8k" gives 8192, the same as the default.
		SPARSE_DOUBLE_BLOCK_SIZE = getIntegerProperty("odcs.formula.sparse.double.blocksize", 8192);
		
		DATALOAD_KEEP_FACTCACHE=getBooleanProperty("odcs.dataload.keepfactcache", true);
		DATALOAD_USE_CREATE=getBooleanProperty("odcs.dataload.use.create", false);
		
		// A value that fails Double.parseDouble keeps 0.25; the result is not range checked
		// against the 0 to 1 range described above.
		RESULT_CHUNK_THRESHOLD=getDoubleProperty("odcs.formula.result.chunk.compression.threshold", 0.25);
		
		EXCLUDE_REPORTING_FORMULA_FACTS=getBooleanProperty("odcs.excludeReportingFormulaFacts", true);

		// Null when unset; there is no default directory.
		DEBUG_TRACE_DIR=getStringProperty("odcs.trace.dir", null);

		USE_TIME_HIERARCHY_FROM_LEVEL_NOT_ROOT_DEPTH=getBooleanProperty("odcs.time.depth.usingLevel", true);
		
		PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND=getBooleanProperty("odcs.perform.writeback.based.on.formula.operand", true);
		
		HONOR_CONSTANT_LEAF_FORMULA=getBooleanProperty("odcs.honor.constant.leaf.formula", false);
		
		HONOR_FORMULA_IN_RETAIL=getBooleanProperty("odcs.retail.useODCSFormula", false);
		
		HONOR_QUERY_FORMULA_CELLTYPE_SHORTCUT=getBooleanProperty("odcs.query_formula_celltype_shortcut", true);
		
		// The key has no "odcs." prefix, unlike most settings here.
		MATERIALITY_THRESHOLD=getDoubleProperty("threshold.materiality", 0.001);

		// Settings with the "odcs." prefix and those without are both read from system properties.
		FILTER_ROUNDING_DIGITS=getIntegerProperty("odcs.mdx.filter.rounding.digits", 3);
		
		// Defaults to 5000.
		MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE = getIntegerProperty("odcs.server.maxSQLWhereInObjectSize", 5000);

		// Defaults to false.
		IS_READONLY_SERVER = getBooleanProperty("odcs.readonly.server", false);

		// Defaults to true.
		SEND_REMOTE_DBEVENTS = getBooleanProperty("odcs.sendRemoteDBEvents", true);

		// Defaults to 5000.
		MAXIMUM_AUDIT_RECORD_BATCH_SIZE = getIntegerProperty("odcs.server.maxAuditBatchSize", 5000);
	}
	
	/**
	 * Re-reads the system property each time it is called and overwrites USE_ASSOCIATIVE_PRUNING,
	 * so a property changed at runtime takes effect only after this call.
	 */
	public static void loadUseAssocPruning(){
		 USE_ASSOCIATIVE_PRUNING = getBooleanProperty(ASSOC_PROP, false);
	}
	
    /**
     * Public, so code outside the class can read flags with the same logging. An absent property
     * is logged at debug level and a present one at info level.
     */
    public static boolean getBooleanProperty(String property, boolean defaultValue) {
        boolean result = defaultValue;
        String value = System.getProperty(property);
        
        if (value == null) {
            logger.debug(property + "=" + result);
        } else {
            // The value is trimmed, so blank or empty text keeps the default. Any other text is
            // true only when it equals "true" ignoring case; for example "yes" or "1" gives false.
            value = value.trim();
            if (value.length()!=0)
                result = Boolean.valueOf(value).booleanValue(); 
            logger.info(property + "=" + result);
        }
        return result;
    }
    
    /**
     * Package-private. Unlike the boolean reader it does not trim, so an empty or space-only value
     * is returned as is rather than replaced by the default.
     */
    static String getStringProperty(String property, String defaultValue) {
        String result = System.getProperty(property);
        
        if (result == null) {
            result = defaultValue;
            logger.debug(property + "=" + result);
        } else {
            logger.info(property + "=" + result);
        }
        return result;
    }
    
   /**
    * A value that fails parsing keeps the default without any separate message, but the resulting
    * value is still logged. The value is not trimmed, so " 10" fails and the default is kept.
    */
   private static int getIntegerProperty(String property, int defaultValue) {
        int result = defaultValue;
        
        String value = System.getProperty(property);
        if (value == null) {
            logger.debug(property + "=" + result);
        } else {
            try {
                // Parses through parseInt below, so "K"/"M" suffixes are accepted; "1.5M" throws
                // and the default is kept.
                result = parseInt(value);
            } catch(NumberFormatException nfe) {
                //ignore
            }
            logger.info(property + "=" + result);
        }
        return result;
    }
   
	   /**
	    * Unlike the other readers, this logs at info level whether or not the property is set, and
	    * logs an extra line when the text cannot be parsed. Double.parseDouble itself ignores
	    * leading and trailing whitespace.
	    */
	   private static double getDoubleProperty(String property, double defaultValue) {
	        double result = defaultValue;
	        String value = System.getProperty(property);

	        if (value != null) {
	        	try {
	        	result = Double.parseDouble(value);
	        	} catch(NumberFormatException ex) {
	                logger.info("Invalid setting for "+ property +". Using default " + result);
	            } 
	        }
            logger.info(property + "=" + result);
	        return result;
	    }
   
    /**
     * A friendly integer parsing helper for common hardware size measurements.
     * 
     * @param value
     * @return value in integer from string value
     */
	private static int parseInt(String value) {
        // A null input returns 0. The callers here only pass non-null text.
        int multiplier = 0;
        if (value != null) {
            long factor = 1;
            // Only a single trailing K/k (x1024) or M/m (x1048576) is recognised. For example "2M"
            // gives 2097152, "16k" gives 16384 and "100" gives 100.
            if (value.endsWith("M") || value.endsWith("m")) {
                factor = 1024*1024;
                value = value.substring(0, value.length()-1);   
            } else if (value.endsWith("K") || value.endsWith("k")) {
                factor = 1024;
                value = value.substring(0, value.length()-1);   
            }
            // Throws NumberFormatException for an empty number part (for example "M"), a fraction
            // or spaces; getIntegerProperty catches it.
            multiplier = Integer.parseInt(value);
            // The compound assignment narrows the long product back to int, so results above
            // Integer.MAX_VALUE wrap. For example "2048M" gives 2048 * 1048576 = 2147483648, which
            // becomes -2147483648.
            multiplier *= factor;
        }
		return multiplier;
	}

    // The graph limits as fields, read once at class load (the getters above read them on each call)
    public static final int GRAPH_DEPTH = getGraphDepth();
    public static final int BUILD_GRAPH_DEPTH = getBuildGraphDepth();
    public static final int GRAPH_COUNT = getGraphCount();
    public static boolean FLOWYTD = getBooleanProperty("odcs.accounting.flowytd", false);
}
