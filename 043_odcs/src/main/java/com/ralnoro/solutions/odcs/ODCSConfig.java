package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This is a class for common constants and configuration data, read from system properties.
 */
public class ODCSConfig {

  /**
   * The logger is built first, so it exists before any property below is read and logged;
   * configClass is set here as a side effect and is not assigned anywhere else.
   */
  private static final Logger logger = Logger.getLogger( ODCSConfig.configClass = ODCSConfig.configClass == null ? classForName("com.ralnoro.solutions.odcs.ODCSConfig") : ODCSConfig.configClass );
  
  /*
   * the vcubes to be pinned
   */
  private static final String PINNED_VCUBES_PROP_NAME = "odcs.cache.pinned.vcubes";
  /**
   * Null when the property is unset; no default list of pinned vcubes exists.
   */
  public static final String PINNED_VCUBES = getStringProperty(PINNED_VCUBES_PROP_NAME, null);

  //------------------------------------------------------------------------
  //	cache initialization
  //------------------------------------------------------------------------
	
  /**
   * Run with versioning enabled (default is true).
   */
  public static final boolean USE_VERSIONING = getBooleanProperty("odcs.versioning.enabled", true);
	
  /**
	 * Indicates whether or not ODCS should operate in Standalone mode.
	 */		
  public static final boolean IS_STANDALONE = getBooleanProperty("odcs.standalone", false);
	
  /**
   * Should ODCS run with the formula engine enabled?
   */
  public static final boolean IS_FORMULA_ENABLED	= getBooleanProperty("odcs.formula.enabled", true);
  
  /**
	 * Use query caching.
	 */
  public static final boolean USE_QUERY_CACHE = getBooleanProperty("odcs.use.query.cache", false);
	
  /*
   * the query cache size in bytes, defaults to 100M
   */
  public static final long QUERY_CACHE_SIZE = getLongProperty("odcs.query.cache.size", parseLongProperty("100m"));
	
  /**
   * Should ODCS use security?
   */
  public static final boolean USE_SECURITY = getBooleanProperty("odcs.security.enabled", true);
	
  /**
   * Shall reports log their execution.
   */
  public static final boolean LOG_QUERY_HISTORY = getBooleanProperty("odcs.log.query.history", true);

  /**
   * Validate metadata objects that are updated via or added to the ETL or other programmatic
   * processing.
   */
  public static final boolean VALIDATE_METADATA_ETL = getBooleanProperty("odcs.validate.metadata.etl", true);
	
  /*
   * the caches to be pre-loaded
   */
  private static final String PRELOAD_CACHE_PROP_NAME = "odcs.preload.caches";
  /**
   * Read the same way as the other flags, so an unset or blank value gives false.
   */
  public static final boolean PRELOAD_CACHES = getBooleanProperty(PRELOAD_CACHE_PROP_NAME, false);
  /**
   * True whenever the property is present, even when it is blank or false; the static block uses
   * this to log the deprecation warning.
   */
  public static final boolean PRELOAD_CACHES_DEFINED = System.getProperty(PRELOAD_CACHE_PROP_NAME) != null;
  
  /** 
   * Perform auditing (only when security is enabled)
   */
  public static final boolean USE_AUDITING = USE_SECURITY && getBooleanProperty("odcs.audit.enabled", true);
  
  //------------------------------------------------------------------------------
  //  cache handling - odcs.cache
  //------------------------------------------------------------------------------
  
  /**
   *  the odcs cache timeout value (in seconds)
   */
  public static final int ODCS_CACHE_TIMEOUT_SECONDS = getIntegerProperty("odcs.cache.timeout.seconds", 1800);

  //------------------------------------------------------------------------------
  //  queries - odcs.query
  //------------------------------------------------------------------------------
  
  /**
   * SQL Wildcard Vector Size Limitation - an advanced tuning option.
   */
  public static final int ODCS_MAX_VECTOR_SIZE = getIntegerProperty("odcs.max.vector.size", 1024000);

  /**
   * The ODCS Vector Block Size controls the number of wildcard parameters used in 
   * each statement that is produced when querying with IN clauses on specific members.
   */
  public static final int ODCS_VECTOR_BLOCK_SIZE = getIntegerProperty("odcs.vector.block.size", 512);

  /** 
   * Use MySQL streaming (default is true).
   */
  public static final boolean USE_MYSQL_STREAMING = getBooleanProperty("odcs.mysql.streaming", true);
	
  /**
   * The max number of cells we'll support per formula
   */
  public final static int ODCS_PER_FORMULA_CELL_LIMIT = getIntegerProperty("odcs.per.formula.cell.limit", 1000);

  /**
   * The total max number of cells we'll support for formulas in aggregate
   */
  public final static int ODCS_FORMULA_TOTAL_CELL_LIMIT = getIntegerProperty("odcs.formula.total.cell.limit", 5000);

  /**
   * Use this flag to enable debugging into viewing VCs through ODL.
   */
  public final static boolean ODCS_FORMULA_OMIT_VC = getBooleanProperty("odcs.formula.omit.vc", false);
	
  /**
   * On the server, do we want to use compression when we return SOAP?
   */
  public final static boolean SUPPORT_SOAP_COMPRESSION = getBooleanProperty("odcs.support.soap.compression", false);
	
  //------------------------------------------------------------------------
  //	Associative Pruning
  //------------------------------------------------------------------------
  
  private static final String ASSOC_PROP = "odcs.associative.pruning.enabled";
  /**
   * Reads the same key as ASSOC_PROP and must be set before ASSOCIATIVE_PRUNING_MAP, because
   * getAssociativePruningMap checks this flag.
   */
  public final static boolean USE_ASSOCIATIVE_PRUNING = getBooleanProperty("odcs.associative.pruning.enabled", false);

  /**
   * Null when the property is unset, when pruning is disabled, or when any entry fails to parse.
   */
  public static final Map ASSOCIATIVE_PRUNING_MAP = getAssociativePruningMap("odcs.formula.pruning.vcubedims" );

  /**
   * Defaults to 0; the value is read and logged but is not range checked.
   */
  public final static int DEFAULT_ASSOCIATIVE_PRUNING_SIZE = getIntegerProperty("odcs.associative.pruning.default", 0);

  /**
   * Static fields run top to bottom, so the logger line assigns this before its own declaration is
   * reached; the declaration has no initializer and so does not reset it.
   */
  static Class configClass;

  //------------------------------------------------------------------------------
  //  supporting utility methods
  //------------------------------------------------------------------------------
  
	/*
	 * test and deprecation warning
	 */
	static { 
	  // Runs after every static field above has been initialised, because it comes after them in
	  // the text.
	  if (PRELOAD_CACHES_DEFINED) logger.warn( "the use of the "+PRELOAD_CACHE_PROP_NAME+" option is deprecated, use "+PINNED_VCUBES_PROP_NAME+" instead" );
	}
	
  /**
   * get a boolean attribute value
   * @param name the attribute name
   * @param defaultValue the default value
   * @return the attribute value
   */
  private static boolean getBooleanProperty(String name, boolean defaultValue) {
	  // An unset property is logged at debug level, while a set one is logged at info level, even
	  // if the default is kept.
	  boolean value = defaultValue;
    String attr = System.getProperty(name);
    if (attr == null) {
      logger.debug ( name+"="+value );
    } else {
      String v = attr.trim();
      // A blank value keeps the default; any other text besides "true" (case ignored) gives false,
      // not the default.
      if (v.length() != 0) {
        value = Boolean.valueOf(v).booleanValue();
      }
      logger.info( name + "=" + value );
    }
	  return value;
  }
  
  /**
   * get a String attribute value
   * @param name the attribute name
   * @param defaultValue the default value
   * @return the attribute value
   */
  private static String getStringProperty(String name, String defaultValue) {
    String value = System.getProperty(name);
    if (value == null) {
      value = defaultValue;
      logger.debug( name+"="+value );
    } else {
      logger.info( name+"="+value );
    }
    return value;
  }

  /**
   * Reads an int system property. A value that does not parse silently keeps the default, for
   * example "12x" leaves 1800 for the cache timeout.
   */
  private static int getIntegerProperty(String name, int defaultValue) {
    String attr = System.getProperty(name);
    int value = defaultValue;
		if (attr == null) {
      logger.debug( name+"="+value );
		} else {
		  try {
			  // No trimming is done, so " 512" fails to parse and the default is kept.
			  value = Integer.parseInt(attr);
      } catch (Exception e) {
			}
      logger.info( name+"="+value );
		}
    return value;
  }

  /**
   * Reads a long with an optional k/m suffix. A parse failure silently keeps the default.
   */
  private static long getLongProperty(String name, long defaultValue) {
    String attr = System.getProperty(name);
    long value = defaultValue;
    if (attr == null) {
      logger.debug( name+"="+value );
    } else {
      try {
        value = parseLongProperty(attr);
      } catch (Exception e) {
      }
      logger.info( name+"="+value );
    }
    return value;
  }
  
  /**
   * parse a string value, allowing a 'k' or 'm' trailer on 
   * the value
   * @param attr the value string
   * @return the long value
   */
  private static long parseLongProperty(String attr) {
    long value = 0;
    if(attr != null) {
      long factor = 1;
      if(attr.endsWith("M") || attr.endsWith("m")) {
        // "m" multiplies by 1024000, not 1048576, so "100m" gives 102400000.
        factor = 1024000;
        attr = attr.substring(0, attr.length() - 1);          
      } else if(attr.endsWith("K") || attr.endsWith("k")) {
        factor = 1024;
        attr = attr.substring(0, attr.length() - 1);          
      }
      // A lone suffix such as "k" leaves an empty string and throws NumberFormatException; callers
      // must catch it.
      value = Long.parseLong(attr) * factor;
    }
    return value;
  }
  
  /**
   * Parses "vcube(dim,dim);vcube(dim)" into a map from VCubeID to a DimensionTypeID array. For
   * example "8(123,432);24(214)" maps 8 to {123,432} and 24 to {214}.
   */
  private static Map getAssociativePruningMap(String pName)
	{
		String s = getStringProperty(pName, null );
	  	if (s == null) return null;
	  	if (!USE_ASSOCIATIVE_PRUNING)
	  	{
	  		// Reported on stdout, not through the logger.
	  		System.out.println("Error: To use associative pruning, must define "+ASSOC_PROP+" to be TRUE");
	  		return null;
	  	}
	  	Pattern pattern = Pattern.compile("([0-9]+)\\((.+)\\)");
	  	Map mappedDims = new HashMap();
	  	try
	  	{
	  		String[] mappedStrings = s.split(";");
	  		for (int i = 0; i < mappedStrings.length; i++)
	  		{
	  			Matcher matcher = pattern.matcher(mappedStrings[i]);
	  			// The group count is always 2, so in practice only a failed match ends the loop;
	  			// the map is then nulled.
	  			if (!matcher.matches() && matcher.groupCount()!=2)
	  			{
	  				mappedDims = null;
	  				break;
	  			}
	  			Integer vCubeIDInt = new Integer(matcher.group(1));
	  			VCubeID vCubeIDForTrouble = new VCubeID(vCubeIDInt);
	  			// The dimension ids are not trimmed, so "8(1, 2)" fails on " 2" and the catch
	  			// below nulls the map.
	  			String[] dimTypeStrings = matcher.group(2).split(",");
	  			DimensionTypeID[] dimTypeIDArray = new DimensionTypeID[dimTypeStrings.length];
	  			for (int j = 0; j < dimTypeStrings.length; j++)
	  				dimTypeIDArray[j]= new DimensionTypeID(Integer.parseInt(dimTypeStrings[j]));
	  			// A vcube id that appears twice keeps only its last dimension list.
	  			mappedDims.put(vCubeIDForTrouble, dimTypeIDArray);
	  		}
	  	}
	  	catch (RuntimeException e)
	  	{
	  		mappedDims = null;
	  	}
	  	// Also prints when the property is an empty string, because split then yields a single
	  	// entry that does not match.
	  	if (mappedDims == null || mappedDims.isEmpty())
	  	{
		  		System.out.println("Incorrect format of property .  Please use format: " +
		  			"vcube1Id(dimType1Id,dimType2Id);vcube2Id(dimType1Id,dimType2Id,dimType3Id).  Example: 8(123,432,532);24(324,432,532);83(214)");
	  	}
	  	return mappedDims;
	}
  
  /**
   * Wraps the checked ClassNotFoundException in an Error so it can be used in static field
   * initialisers.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
