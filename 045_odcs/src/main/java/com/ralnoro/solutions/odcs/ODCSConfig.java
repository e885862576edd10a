package com.ralnoro.solutions.odcs;

import org.apache.log4j.Logger;

/** Configuration values for ODCS.  The properties here are used to configure 
 *  the performance and operation of the ODCS engine as a whole.
 *  Properties are set via Java <code>-D</code> arguments and loaded by the static methods
 *  here to initialize the static final constants.
 */
public class ODCSConfig {

    /** Logger to use for diagnostics. */
    private static final Logger logger = Logger.getLogger(ODCSConfig.class);
    
    /** Push off distributivity optimizations onto the metadata */
    public static final boolean PROPOGATE_FORMULA_DISTRIBUTIVITY =
            getBooleanProperty("odcs.formula.propogateDistributivity", false);

    /** Use code optimizations based on metadata distributivity */
    public static final boolean USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS =
            getBooleanProperty("odcs.formula.useDistributivityOptimizations", true);

    /** For ICE, should we use the Operand Collection code? */
    public static final boolean USE_OPERAND_COLLECTION =
            getBooleanProperty("odcs.formula.useOperandCollection",true);

	/** Use the special kind of zero if values are both 0
	 *  will cause kind of "-0.0", "+0.0" and "0.0" to appear in the results.
	 */
	public static final boolean USE_MINUS_ZERO =
			getBooleanProperty("odcs.query.useMinusZero",false);

    /** Use the RTA sparse storage? */
    public static final boolean USE_RTA_SPARSE_STORAGE =
            getBooleanProperty("odcs.rta.useSparseStorage", true);

    /** Flag for enabling ICE
     * 
     */
	 public static final boolean ICE_ENABLED =
            getBooleanProperty("odcs.query.ice.enabled",true);

	/** Setting for number of passes to do when graphing formulas */
	public static final String GRAPH_PASS_COUNT_NAME = "odcs.query.graph.rerun.count";
	/**
	 * This and the other int settings accept K or M suffixes, for example "20k" gives 20480. They
	 * are not range-checked, so zero or a negative value is passed through unchanged.
	 */
	public static final int    GRAPH_PASS_COUNT =
	    getIntegerProperty(GRAPH_PASS_COUNT_NAME, 3);

	/** Setting for depth of a graph for ICE */
	public static final String GRAPH_DEPTH_NAME = "odcs.query.graph.depth";
	public static final int    GRAPH_DEPTH =
	    getIntegerProperty(GRAPH_DEPTH_NAME, 20000);

	/** Setting for depth of a graph for ICE at build.  Used instead of GRAPH_DEPTH to prevent infinite
	 *  graph building if there is a cycle */
	public static final String BUILD_GRAPH_DEPTH_NAME = "odcs.query.graph.build.depth";
	/**
	 * This is kept separate from GRAPH_DEPTH so that graph building stops on a cycle even when the
	 * query depth is raised.
	 */
	public static final int    BUILD_GRAPH_DEPTH =
		getIntegerProperty(BUILD_GRAPH_DEPTH_NAME, 5000);

	/** Setting for number of vertices allowed in a graph for ICE */
	public static final String GRAPH_COUNT_NAME = "odcs.query.graph.count";
	public static final int    GRAPH_COUNT =
	    getIntegerProperty(GRAPH_COUNT_NAME, 40000);


    /** Cell-limit for using the "dense" computation page type for currency conversion */
    public static final int RATES_DENSE_THRESHOLD =
            getIntegerProperty("odcs.rates.dense.threshold", 10000000);

    /** Number of threads to use for splitting chunk results. */
    public static final String CHUNK_SPLIT_MAX_NAME = "odcs.chunk.split.max";
	/**
	 * Defaults to 0. Nothing here treats 0 specially, so its meaning is left to the readers of
	 * this setting.
	 */
	public static final int CHUNK_SPLIT_MAX =
	    getIntegerProperty(CHUNK_SPLIT_MAX_NAME,0);

	/** Internal query dispatcher, current default */
	public static final boolean USE_INTERNAL_QP =
	     getBooleanProperty("odcs.dispatcher.use.internal.qp", true);

	/** Allow clients to logging to all components of the ODCS server simultaneously */
	public static final boolean QUERY_LOG_REQUEST_ENABLED =
			getBooleanProperty("odcs.query.allowLogRequest",false);

	/** Recompile ufuncs, even of something hasn't changed in the metadata? */
	public static final boolean RECOMPILE =
		getBooleanProperty("formula.recompile",true);
	
	/** Rescope ufuncs, even of something hasn't changed in the metadata? */
	public static final boolean RESCOPE =
		getBooleanProperty("formula.rescope",true);
	
	/** Run ODCS check DB during database boot */
	public static final boolean CHECK_DB =
			getBooleanProperty("odcs.db.check",true);

    /** Whether or not the request interceptor that translates account/password
     *  in the SOAP header into a System Client X509 certificate is used. */
    public static final boolean RUNAS_ENABLED =
            getBooleanProperty("odcs.allowRunAsSuperUser",false);

	/** Compute chunklet counts during oplog merge */
	public static final boolean COMPUTE_CHUNKLET_COUNTS =
			getBooleanProperty("odcs.compute.chunklet.counts", false);
	
	/** Switch to new Patrie chunk map. */
	public static final String USE_NEW_PATRIE_CHUNK_MAP_NAME =
			"odcs.use.PatrieChunkMap";
	
	/** Switch to new Patrie chunklet map. */
	public static final String USE_NEW_PATRIE_CHUNKLET_MAP_NAME =
			"odcs.use.PatrieChunkletMap";
	
	/** Switch to new chunklet mapped index set. */
	public static final String USE_CHUNKLET_MAPPED_INDEX_SET_NAME =
            "odcs.use.ChunkletMappedIndexSet";
    
	/** Switch to Patrie fact handler map. */
	public static final String USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME =
			"odcs.use.PatrieFactHandlerMap";
	
	/** File for Patrie chunk map */
	public static final String USE_NEW_PATRIE_CHUNK_MAP_FILE =
			getStringProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME+".file", null);
	
	/** File for Patrie chunklet map */
	public static final String USE_NEW_PATRIE_CHUNKLET_MAP_FILE =
			getStringProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME+".file", null);
	
	/** switch to patrie fact handler map */
	public static final boolean USE_PATRIE_FACT_HANDLER_MAP =
			getBooleanProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME, true);
	
	/** File for Patrie fact handler map */
	public static final String USE_PATRIE_FACT_HANDLER_MAP_FILE =
			getStringProperty(USE_NEW_PATRIE_CHUNK_FACT_HANDLER_MAP_NAME+".file", null);
	
	/** switch to new patrie chunk map */
	public static final boolean USE_NEW_PATRIE_CHUNK_MAP =
			getBooleanProperty(USE_NEW_PATRIE_CHUNK_MAP_NAME, true);
	
	/** switch to new patrie chunklet map */
	public static final boolean USE_NEW_PATRIE_CHUNKLET_MAP =
			getBooleanProperty(USE_NEW_PATRIE_CHUNKLET_MAP_NAME, false);
	
	/** Size of index set cache in elements */
	public static final int INDEXSET_CACHE_SIZE = 
			getIntegerProperty("odcs.indexset.cache.size", 1000);
	
	/**
	 * The default is 100000000, which is below Integer.MAX_VALUE.
	 */
	public static final int MAXIMUM_QUERY_SIZE = 
			getIntegerProperty("odcs.maximum.query.size", 100000000);
	
	public static final boolean USE_FACT_SERIALIZATION =
			getBooleanProperty("odcs.fact.serialization.enabled", true);
	
	public static final boolean CELL_VALIDATION_ENABLED =
			getBooleanProperty("odcs.cell.validation.enabled",false);
	
	public static final boolean SPLIT_QUERIES =
			getBooleanProperty("odcs.split.queries",false);

	/**
	 * This is a relative path by default, so it resolves against the JVM working directory.
	 */
	public static final String DATA_DIR = getStringProperty("odcs.data.dir", "odcs");
	
	
    /** ODCS formula enable flag */
    public static final boolean IS_FORMULA_ENABLED =
            getBooleanProperty("odcs.formula.enabled", true);

    /**
     * This field is not final, so it can be reassigned after class initialization, unlike most
     * settings here.
     */
    public static boolean USE_LEAF_FORMULA_EXECUTION_OPTIMIZATION =
    			getBooleanProperty("odcs.formula.use.leaf.formula.execution.optimization", false);
	   
	/** use flow ytd in accounting queries */
	public static final boolean FLOWYTD =
			getBooleanProperty("odcs.accounting.flowytd", false);

	/** query cache options
	 * 
	 */
	 public static final boolean USE_QUERY_CACHE =
	            getBooleanProperty("odcs.use.query.cache",true);;

	/**
	 * The default uses parseInt, so "2M" is 2097152. An override may also use the K or M suffix.
	 */
	public static final int QUERY_CACHE_SIZE = 
	            getIntegerProperty("odcs.query.cache.size", parseInt("2M"));
			
	public static final boolean USE_SECURITY =
	            getBooleanProperty("odcs.security.enabled",true);;
	/**
	 * query queueing/history log configuration
	 */
	public static final boolean LOG_QUERY_HISTORY =
			getBooleanProperty("odcs.log.query.history",true);
	/**
	 * Vector and Chunklet dataset sizes
	 */
	public static final int ODCS_MAX_VECTOR_SIZE = 
			getIntegerProperty("odcs.max.vector.size", 1024000);
	/**
	 * size of blocks used by data set, should be powers of 2 
	 */
	public static final int ODCS_VECTOR_BLOCK_SIZE = 
			getIntegerProperty("odcs.vector.block.size", 512);
	
	/**
	 * This field is not final, so it can be changed at runtime.
	 */
	public static int ODCS_VECTOR_DEBUG_LOG_SIZE = 
	        getIntegerProperty("odcs.vector.debug.log.size", 256);
	
	public static final int ODCS_FACT_COMPACTION_THRESHOLD = 
			getIntegerProperty("odcs.fact.compaction.threshold", 10000);
	
	public static final boolean EXECUTE_CONSTANT_LEAF_FORMULAS =
            getBooleanProperty("odcs.formula.execute.constant.formulas", false);
	
	public static final boolean SUPPORT_SOAP_COMPRESSION = 
			getBooleanProperty("odcs.support.soap.compression", true);

    /** CTA elimination behavior: "ReportingCurrency", "TransactionCurrency",
     *  or null if the property is unset or not recognized.
     */
    
     public static final String CTA_ELIM_BEHAVIOR;   
	 /**
	  * Normalizes the case of the two accepted values, so later string comparisons can be exact.
	  * Any other setting becomes null, the same as leaving the property unset.
	  */
	 static
	 {
	 	String cta =
		 getStringProperty("odcs.cta.elim.behavior", null);
	 
	 	if (cta != null)
		 {
		 	if (cta.equalsIgnoreCase("ReportingCurrency"))
		 	{
		 		cta = "ReportingCurrency";
		 	}
		 	else if (cta.equalsIgnoreCase("TransactionCurrency"))
			{
			cta = "TransactionCurrency";	
			}	
		 	else cta = null;
		 }
		 
		CTA_ELIM_BEHAVIOR = cta;
	 }

	  /**
	   * Returns the raw property text with no trimming. An unset property is logged at debug and a
	   * set one at info.
	   */
	  static String getStringProperty ( String name, String defaultValue ) {
	        String 	value;

	        value = System.getProperty ( name );
	        if ( value == null ) {
	            value = defaultValue;
	            logger.debug ( name+"="+value );
	        }
	        else logger.info ( name+"="+value );
	        return value;
	    }
	  
	  public static final String ASSOC_PROP = "odcs.associative.pruning.enabled";
	  /**
	   * This block runs in textual order during class initialization, after every static field
	   * declared above it has been set. The logger must therefore be declared before any property
	   * read.
	   */
	  static
	  {
		  loadUseAssocPruning();
	  }
	  
	  /**
	   * This field is not final and is not volatile. Calling loadUseAssocPruning again rereads the
	   * system property at runtime, but other threads are not guaranteed to see the new value.
	   */
	  public static boolean USE_ASSOCIATIVE_PRUNING;
	  public static void loadUseAssocPruning()
	  {
		  USE_ASSOCIATIVE_PRUNING = getBooleanProperty(ASSOC_PROP, false);
	  }

	  /**
	   * An unset or blank property keeps the default. Any other text is true only if it equals
	   * "true" ignoring case, so a typo such as "yes" turns a default-true switch off.
	   */
	  public static boolean getBooleanProperty ( String name, boolean defaultValue ) {
		String proptext;
		boolean value = defaultValue;

	        proptext = System.getProperty ( name );
	        if ( proptext == null )
	            logger.debug ( name+"="+value );
	        else {
	    	    // Trimming first means "  " counts as blank and keeps the default, instead of
	    	    // being parsed as false.
	    	    proptext = proptext.trim();
	    	    if ( proptext.length() != 0 )
	    	        value = Boolean.valueOf ( proptext ).booleanValue();
	            logger.info ( name+"="+value );
	        }
	        return value;
	    }

	  /**
	   * A malformed value falls back to the default, but the info log still shows the result as if
	   * it had been set. Callers cannot tell from the returned value that the property was
	   * rejected.
	   */
	  private static int getIntegerProperty ( String name, int defaultValue )
	    {
	        int 			value = defaultValue;
	        String   		text;

	        text = System.getProperty ( name );
	        if ( text == null )
	            logger.debug ( name+"="+value );
	        else {
	            try {
	                value = parseInt ( text );
	            }
	            catch ( NumberFormatException nfe ) {
	                // Bad configuration, use default instead
	            }
	            logger.info ( name+"="+value );
	        }
	        return value;
	    }

	  /**
	   * Unlike the int reader, this logs the final value even when the property is unset.
	   */
	  private static double getDoubleProperty ( String name, double defaultValue )
	    {
	        double 			value = defaultValue;
	        String   		text;

	        text = System.getProperty ( name );
	        if ( text != null ) {
	            try {
	                value = Double.parseDouble( text );
	            }
	            catch ( NumberFormatException nfe ) {
	                // Bad configuration, use default instead
	            	logger.info("Invalid setting for " + name +
						". Using default " + value);
	            }
	        }    
	        	
	        logger.info ( name+"="+value );
	        return value;
	    }

	    /**
	     * Parses a decimal int with an optional K or M suffix in either case, scaled by 1024 or
	     * 1024*1024. For example, "2M" gives 2097152 and "8k" gives 8192. A null text gives 0, and
	     * anything else that Integer.parseInt rejects, including surrounding spaces or a suffix
	     * with no digits, throws NumberFormatException.
	     */
	    private static int parseInt ( String text )
	    {
	        long 		multiplier = 1;
	        int 		value = 0;

	        if ( text != null ) {
	            if ( text.endsWith("M") || text.endsWith("m") ) {
	                multiplier = 1024*1024;
	                text = text.substring ( 0, text.length()-1 );
	            }
	            else if ( text.endsWith("K") || text.endsWith("k") ) {
	                multiplier = 1024;
	                text = text.substring ( 0, text.length()-1 );
	            }
	            // The product is computed as a long and then cast to int, so a scaled value past
	            // Integer.MAX_VALUE wraps silently. For example, "2048M" yields Integer.MIN_VALUE,
	            // not an error.
	            value = (int) (Integer.parseInt(text) * multiplier);
	        }
	        return value;
	    }
	    
	    public static final String PERSIST_FORMULA_FACTS_PROP = "odcs.formula.persist.facts";
	    
	    /**
	     * The property name is exposed as a constant so other code can refer to the same key.
	     */
	    public static final boolean PERSIST_FORMULA_FACTS =
	    		getBooleanProperty(PERSIST_FORMULA_FACTS_PROP, true);
	    
	    public static final String PERSIST_FORMULA_NAN_PROP = "odcs.formula.persist.nan.facts";
	    
	    public static final boolean PERSIST_FORMULA_NAN_FACTS =
	    		getBooleanProperty(PERSIST_FORMULA_NAN_PROP, false);
	    
	    public static final String SPLIT_DRIVER_REFRESH_QUERY_PROP = "odcs.split.driver.refresh.query";
	    
	    public static final boolean SPLIT_DRIVER_REFRESH_QUERY =
	    		getBooleanProperty(SPLIT_DRIVER_REFRESH_QUERY_PROP, true);
	    
	    /** set to true to enable performing writeback queries on internal dispatcher */
	    public static final boolean PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP = 
	            getBooleanProperty("odcs.perform.writeback.queries.on.internal.qp",true);
	    
	    /** set to true to persist large fact queries with ids **/
	    public static final boolean PERSIST_LARGE_FACT_QUERY_WITH_IDS = getBooleanProperty("odcs.persist.factQueryWithIds",true);

	    /**
	     * Read independently of PERSIST_LARGE_FACT_QUERY_WITH_IDS, so it is set even when that
	     * switch is off.
	     */
	    public static final int FACT_QUERY_WITH_IDS_THRESHOLD = getIntegerProperty("odcs.persist.factQueryWithIds.threshold",100000);
	    
	    /**Config prop for specifying directory to dump debugging information when an exception is thrown
	     * If this property is not set, no information will be dumped
	     * */
	    public static final String DEBUG_TRACE_DIR = getStringProperty("odcs.trace.dir",null);

	    /** Threshold for switching to a Patrie backed sparse double array */
		public static final int SPARSE_DOUBLE_ARRAY_THRESHOLD =
			getIntegerProperty("odcs.formula.sparse.double.threshold", 1000000);
		
		/** Block size for Patrie sparse double arrays */
		public static final int SPARSE_DOUBLE_BLOCK_SIZE =
			getIntegerProperty("odcs.formula.sparse.double.blocksize", 8192);
	    
		/** Threshold for what percent of the result is occupied before chunking down */
		public static final double RESULT_CHUNK_THRESHOLD =
				getDoubleProperty("odcs.formula.result.chunk.compression.threshold",0.25);

}
