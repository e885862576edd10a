/*
 * Loads format definitions into the "HCM_FORMAT" region of the shared CacheManager, in three
 * public entry points that each open their own connection from ConnectionFactoryImpl and close it
 * in a finally block. populateFormatsCache reads the format table sorted by name and start, groups
 * rows into one HCMFormat per name, and sets a FORMAT_ROWS_LOADED marker. populateNumFormatsCache
 * caches a map of SASFormat instances for non-CHAR column formats absent from that table, plus two
 * default formats. populateFormatsExamplesInCache builds, per format, a set of example formatted
 * values drawn from the profiles' real data. That step looks up HCMFormat entries in the cache, so
 * it can use table-defined formats only when populateFormatsCache has already run; otherwise it
 * falls back to SASFormat.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaColumnOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.formats.FormatRow;
import com.ralnoro.solutions.hcm.core.common.formats.HCMFormat;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSearchAttrOperation;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Workhorse class for populating caches.  Reads the format catalog
 * and populates cache for use by the HCM format code.
 */
public class FormatCacheLoader {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(FormatCacheLoader.class.getName());

	/**
	 * Reads the example count from the "no_of_fmt_tooltip_examples" property, keeping 2 when the
	 * property is empty, then delegates the actual work to getFormattedListWithExamples.
	 */
	public static void populateFormatsExamplesInCache() throws HCMCoreException{
		boolean debugOn = logger.isDebugEnabled();	  
	    if(debugOn){
	    	logger.debug("Entered JDBCUtility.populateFormatsCache");
	    }  
	    CacheManager cacheManager = CacheManager.getCacheManager();
	    
	    int defaultNumberOfExamples = 2;
		String sDefaultNumberOfExamples = ConfigurationUtility.getPropertyValue("no_of_fmt_tooltip_examples");
		if(!HcmCoreUtil.isEmpty(sDefaultNumberOfExamples)){
			// A non-numeric property value makes parseInt throw NumberFormatException, which is
			// unchecked and propagates out of this method.
			defaultNumberOfExamples = Integer.parseInt(sDefaultNumberOfExamples);
		}
		getFormattedListWithExamples(cacheManager, defaultNumberOfExamples);
	}

	/**
	 * Populates the format cache from the format catalog when the cache is empty.
	 * @throws HCMCoreException 
	 */
	public static void populateFormatsCache() throws HCMCoreException, HCMConfigurationException {

		//Switch on for debugging
		boolean debugOn = logger.isDebugEnabled();	  
	    if(debugOn){
	    	logger.debug("Entered JDBCUtility.populateFormatsCache");
	    }      
	    CacheManager cacheManager = CacheManager.getCacheManager();
	    ResultSet rs = null;
	    Connection con = null;
	    
	    try {        
	        // Loading only when the format rows are not yet marked as loaded makes repeated calls
	        // no-ops; the mark is set once all rows are cached.
	        if (!cacheManager.isPresent("FORMAT_ROWS_LOADED", "HCM_FORMAT")){         	
	            if(debugOn){
	            	logger.debug("Cache HCM_FORMAT is empty");	            	
	            }
			    // Selects name, label, start, end and type, sorted by name and then start, so that
			    // all rows of one format arrive together; the grouping loop below depends on this
			    // order.
			    StringBuffer  query = new StringBuffer();
			    query.append("select ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString()).append(", ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTVALUE.toString()).append(", ").			    	
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString()).append(", ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString()).append(", ").
			    	append(PersistenceConstants.SASFormatsConstants.TYPE_CD.toString()).
			    	append(" from ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_TABLE.toString()).				    	  
			    	append(" ORDER BY ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString()).
			    	append(", ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString()).
			    	append(';');					    
			    
			    if(debugOn){
			    	logger.debug("Formats is being fetched with the query:\n\t" + query);
			    }
			
				ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
				con =factory.getConnection();				
				rs = con.createStatement().executeQuery(query.toString());
			
			    // The empty string serves as "no format seen yet", so the first row never triggers
			    // a put of a previous format.
			    String previousFormatName = "";
			    String formatName, formatValue, formatType;			    
			    Object formatStart;
			    Object formatEnd;
			    // lookup collects exact-match rows keyed by start value and ranges collects
			    // start/end rows, both for the format currently being read.
			    Map<Object, FormatRow> lookup = new HashMap<Object, FormatRow>();
			    List<FormatRow> ranges = new ArrayList<FormatRow>();
			    
			    while (rs.next()) {
			    	formatName=rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString());
			    	formatStart=null;
			    	formatEnd=null;
			    	formatValue=rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTVALUE.toString());
			    	formatType=rs.getString(PersistenceConstants.SASFormatsConstants.TYPE_CD.toString());
			    	// if the format name doesnt start with '$'  get start and End as double.
			    	// use the try catch to get the line in case it might be a problem.
			    	FormatRow formatRow = null;
			    	// A row is read as numeric unless its type code is "C" or its trimmed name
			    	// begins with '$'. For example, "AGEGRP" with type "N" takes this branch,
			    	// while "$DEPT" takes the string branch.
			    	if(!("C".equals(formatType)) && formatName.trim().indexOf('$') != 0){
			    		try{
			    			// When the driver cannot read the start as a number it raises
			    			// SQLException, and the catch re-reads the column as text to look for
			    			// the LOW keyword.
			    			formatStart = new Double(rs.getDouble(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString()));
			    		}catch(SQLException sqe){
			    			String formatStartString = rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString());
							if(debugOn){
								logger.debug("There is a sql exception here taking double for start value:");
								logger.debug("Parsed the string for double as:" + formatStartString);
							}
							if(formatStartString.trim().equalsIgnoreCase("LOW")){
								if(debugOn){
									logger.debug("Making the format start with double.minvalue");
								}
								// The most negative double is used, so a "LOW" start covers
								// zero and negative values as well.
								formatStart = new Double(-Double.MAX_VALUE);
							}else{
								// Any other non-numeric start aborts the whole load with a
								// configuration error naming the format, and the loaded marker is
								// not set.
								throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.IllegalNumFormatStart.txt", formatName));
							}
			    		}
			    		try{
			    			// The end column is handled like the start, except that an unreadable
			    			// value other than "HIGH" throws nothing and leaves formatEnd null.
			    			formatEnd = new Double(rs.getDouble(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString()));
			    		}catch(SQLException sqe){
			    			if(debugOn){
			    				logger.debug("There is a sql exception here taking double for end value:");
							}
			    			String formatEndString = rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString());
							if(debugOn){
								logger.debug("Parsed the string for double as:" + formatEndString);
							}
							if(formatEndString.trim().equalsIgnoreCase("HIGH")){
								if(debugOn){
									logger.debug("Making the format end with double.maxvalue");
								}
								formatEnd = new Double(Double.MAX_VALUE);
							}
			    		}
			    		// Numeric rows are built with kind 1 and Double bounds, while string rows
			    		// below use kind 0 and String bounds.
			    		formatRow = new FormatRow( formatName, 1, formatStart,formatEnd,formatValue );
			    	}else{
			    		formatStart=rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString());
			    		// Null starts and ends become empty strings, so string rows never carry
			    		// null bounds or null lookup keys.
			    		if(formatStart==null){
			    			formatStart="";
			    		}
			    		formatEnd=rs.getString(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString());
			    		if(formatEnd==null){
			    			formatEnd="";
			    		}
						formatRow = new FormatRow( formatName, 0, formatStart,formatEnd,formatValue );
			    	}				
					
					// the resultset is read as an whole set of rows. Each row
					// will be an instance of FormatRow. All FormatRows with 
					// same formatname will be read and added to a list. 
					// then this list will be made an object to be put
					// into cache. When a new format name is reached, the
					// previous format is put into cache.
					if (!previousFormatName.equals(formatName)) {
						if (!previousFormatName.equals("")) {
							// The collections passed here belong to this format, and new ones are
							// created below instead of clearing these.
							HCMFormat oneFormat = new HCMFormat(previousFormatName, lookup, ranges);		
							if(debugOn){
								logger.debug("Putting HCMFormat:"+previousFormatName+" in cache:"+oneFormat);							
							}
							cacheManager.putCacheObject(previousFormatName, oneFormat, "HCM_FORMAT",false);
						}
						// start new lookup and range collections for the new format name.
						lookup = new HashMap<Object, FormatRow>();
						ranges = new ArrayList<FormatRow>();
					}			
					// Lookup rows with an equal start replace one another in the map, so only the
					// last such row per start survives, whereas range rows are all kept in start
					// order.
					if(formatRow.isLookup()){
						lookup.put(formatRow.getStart(), formatRow);
						if(debugOn){
							logger.debug("For format name:"+formatName+", adding "+formatRow.getStart()+ " to lookup");
						}
					}else{
						ranges.add(formatRow);
						if(debugOn){
							logger.debug("For format name:"+formatName+", adding "+formatRow.getStart()+" :: "+formatRow.getEnd()+ " to range");
						}
					}				
					previousFormatName = formatName;
					
			    }
			    // when result set is iterated over last created HCMFormat may need to be put into 
			    // the cache - thats what this following code does.
			    HCMFormat oneFormat = new HCMFormat(previousFormatName, lookup, ranges);
			    if(debugOn){
					logger.debug("Putting last HCMFormat in cache:"+oneFormat);							
				}
			    cacheManager.putCacheObject(previousFormatName, oneFormat, "HCM_FORMAT",false);
			    // The marker is written only after every format is cached, so a load that fails
			    // part way is retried in full on the next call.
			    cacheManager.putCacheObject("FORMAT_ROWS_LOADED", Boolean.TRUE, "HCM_FORMAT", false);
				
	       }
	    } catch (SQLException e) {
	    	// Only SQLException is wrapped in HCMCoreException; HCMConfigurationException from the
	    	// start parsing propagates as is.
	    	HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatCacheLoader.populateFormatsCache()",e);
	    	throw hcmCoreEx;
		} finally {
			try{
				if(debugOn){
					logger.debug("Closing resultset and con in finally clause");					
				}
				if(rs!=null){
					rs.close();
				}
			}catch (SQLException e) {
				logger.error("Exception :" + e + " while closing resultSet in @FormatCacheLoader.populateFormatsCache()");
			}finally{
				try {
					if (con != null && !con.isClosed()) {
						con.close();
					}
				} catch (SQLException e) {
					logger.error("Exception :"+e+" while closing connection in @FormatCacheLoader.populateFormatsCache()");
				}
			}
		}
		
	}

	/**
	 * For every employee profile, resolves the meta table of its data source and, for each search
	 * attribute, the column's format. It then formats up to defaultNumberOfExamples distinct
	 * stored values and caches them as a set under the format name plus "example".
	 */
	private static void getFormattedListWithExamples(CacheManager cacheManager, int defaultNumberOfExamples)
			throws HCMCoreException {
//		Get a list of all the profiles in profile operations
		
		ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
		Connection con = factory.getConnection();
		ProfileOperation profOp = new ProfileOperation();
		List<Profile> profileList = profOp.getEmployeeProfiles();
		
		/*		Get a list of all search attributes for the profile
		 * 		for every searchattribute get tableId using tableOperation
		 * 		for every searchAttribute get column meta data id from metaColumnOPeration*/

		Set<String> formatSet = new HashSet<String>();
		String formatName = null;
		List<ProfileSearchAttr> searchAttributes;

		String searchAttributeName = null;

		
		
		try{
			for(Profile profile : profileList){
				String dataSource = profile.getDatasource();
				ProfileSearchAttrOperation profSearchAttrOperation = new ProfileSearchAttrOperation();
				searchAttributes = profSearchAttrOperation.getSearchAttributes(profile.getProfileId());
				List<HcmMetaTable> hcmMetaTable;
				int tableId = 0;
				hcmMetaTable = new HcmMetaTableOperation().getTableIdForTable(dataSource);
				// Profiles whose data source has no meta table row are skipped, and when several
				// rows match only the first one's id is used.
				if(hcmMetaTable.size()>0){
					tableId = hcmMetaTable.get(0).getId();
					for(ProfileSearchAttr profileSearchAttr : searchAttributes){
						HcmMetaColumnOperation hcmMetaColumnOperation = new HcmMetaColumnOperation();
						searchAttributeName = profileSearchAttr.getAttributeValue();
						HcmMetaColumn hcmMetaColumn = hcmMetaColumnOperation.getMetaColumnForTableId(searchAttributeName, Integer.toString(tableId));


						formatName = hcmMetaColumn.getFormat();
						ColMetaBean searchColumn = DataDictionaryService.getColumnMetaData(dataSource,searchAttributeName);
						Set<String> examplesSet = new LinkedHashSet<String>();
						// A format that is empty or the literal text "null" counts as no format,
						// so no examples are built or cached for that attribute.
						if(!(HcmCoreUtil.isEmpty(formatName) || "null".equals(formatName))){
							if(formatSet.add(formatName)){
								StringBuffer rawValuesQuery = new StringBuffer(50);
								// The query returns the distinct non-null values of the attribute
								// in sorted order, so the examples come from the lowest values in
								// that order.
								rawValuesQuery.append("select distinct ").append(searchAttributeName)
								.append(" from ").append(dataSource)
								.append(" where ").append(searchAttributeName).append(" is not null")
								.append(" order by ")
								.append(searchAttributeName)
								.append(';');

								ResultSet rawValuesResultSet = null;
								rawValuesResultSet = con.createStatement().executeQuery(rawValuesQuery.toString());
								if("CHAR".equals(searchColumn.getType())){
									// The character class removes every '$', '.', '|' and space
									// from the name, and the stripped name is then used both for
									// the cache lookup and for the example key.
									formatName =formatName.replaceAll("[\\$ || \\.]", "");									
								}
								
								// An HCMFormat is found here only if populateFormatsCache has
								// already loaded this name; otherwise the SASFormat path below is
								// used.
								if(cacheManager.isPresent( formatName, "HCM_FORMAT")){
									HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
									// Because examplesSet is a LinkedHashSet, raw values whose
									// labels coincide count once. With a limit of 2 and values 1,
									// 2, 3, where 1 and 2 both map to "Low", the loop keeps
									// reading and ends with {"Low", label of 3}.
									while(rawValuesResultSet.next() && examplesSet.size() < defaultNumberOfExamples){
										String rawValue = rawValuesResultSet.getString(searchAttributeName);
										String formattedValue = (String)hcmFormat.getFormattedValue(rawValue);										
										// Apostrophes are replaced with the HTML entity &rsquo; in
										// each example.
										formattedValue = formattedValue.replaceAll("'", "&rsquo;");
										examplesSet.add(formattedValue);
									}
								}else{
								SASFormat sasFormat = SASFormat.getInstance(formatName);						

									// Only NUM and CURRENCY columns with a resolvable SASFormat
									// get formatted examples; DATE columns are handled below, and
									// any other type leaves the set empty.
									if(searchColumn.getType().equals("NUM") || searchColumn.getType().equals("CURRENCY")){
										if(sasFormat != null){
											while(rawValuesResultSet.next() && examplesSet.size() < defaultNumberOfExamples){
												String rawValue = rawValuesResultSet.getString(searchAttributeName);
												// A stored value that is not a valid number makes
												// parseDouble throw NumberFormatException, which
												// this method does not catch.
												double rawDouble = Double.parseDouble(rawValue);
												if(searchColumn.getType().equals("CURRENCY")){
													// Two independent random numbers in [0,1) give a
													// factor strictly between 0 and 2, so a currency
													// example differs from the stored amount. For
													// example, 1000 with draws 0.7 and 0.2 becomes 1500.
													rawDouble = rawDouble * (1 + Math.random() - Math.random());
												}
												String formattedValue = sasFormat.format(new Double(rawDouble));
												formattedValue = formattedValue.replaceAll("'", "&rsquo;");
												examplesSet.add(formattedValue);
											}
										}										
									}
									else if(searchColumn.getType().equals("DATE")){
										while(rawValuesResultSet.next() && examplesSet.size() < defaultNumberOfExamples){
											String rawValue = rawValuesResultSet.getString(searchAttributeName);
											// Date examples are the raw strings returned by the
											// driver, with no format applied.
											String formattedValue = rawValue;
											formattedValue = formattedValue.replaceAll("'", "&rsquo;");
											examplesSet.add(formattedValue);
										}									
									}
								}
							}
							// The set is stored only when no example entry exists yet, so the
							// first set cached for a name is kept.
							if(!cacheManager.isPresent( formatName + "example", "HCM_FORMAT")){
								cacheManager.putCacheObject(formatName + "example",examplesSet, "HCM_FORMAT", false);
							}
						}
					}
				}
			}
		}catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatCacheLoader.GetFormattedListWithExamples()",e);
			throw hcmCoreEx;			
		}
		finally{
			try {
				// The connection obtained before the try is closed here on both normal and
				// exceptional exit from the loop.
				if (con != null && ! con.isClosed()){
					con.close();
				}
			} catch (SQLException e) {
				logger.error("Exception :"+e+" while closing connection in @FormatCacheLoader.getFormattedListWithExamples()");
			}
		}
	}
	
	
	/**
	 * Caches a map from format name to SASFormat for every distinct format used by a non-CHAR meta
	 * column and not defined in the format table, plus DOLLAR and DATE instances under fixed keys.
	 * The map's own key doubles as the loaded marker.
	 */
	public static void populateNumFormatsCache() throws HCMCoreException, HCMConfigurationException {

		//Switch on for debugging
		boolean debugOn = logger.isDebugEnabled();	  
	    if(debugOn){
	    	logger.debug("Entered FormatCacheLoader.populateNumFormatsCache");
	    }      
	    CacheManager cacheManager = CacheManager.getCacheManager();
	    ResultSet rs = null;
	    Connection con = null;
	    
	    try {       
	    	//Put only those non-char formats into cache whose name is not in the formats table
	        if (!cacheManager.isPresent("META_COLUMN_FORMATS", "HCM_FORMAT")){         	
	            if(debugOn){
	            	logger.debug("Cache CACHE_REGION_HCM_FORMAT is empty");	            	
	            }
			    StringBuffer  query = new StringBuffer();
			    query.append("select distinct ").
			    	append(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_FORMAT.toString()).
			    	append(", ").
			    	append(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString()).
			    	append(" from ").
			    	append(PersistenceConstants.SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString()).
			    	append(" where ").
			    	append(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString()).
			    	append(" != 'CHAR'").
			    	append(" AND ").
			    	append(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_FORMAT.toString()).
			    	append(" != ''").
			    	append(" AND ").
			    	append(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_FORMAT.toString()).
			    	append(" NOT IN ( ").
			    	append("select distinct ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString()).
			    	append(" from ").
			    	append(PersistenceConstants.SASFormatsConstants.HCM_FORMATS_TABLE.toString()).			    	
			    	append(" ) ");
			    if(debugOn){
			    	logger.debug("Format Names are being fetched with the query:\n\t" + query);
			    }			    
				ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
				con =factory.getConnection();				
				rs = con.createStatement().executeQuery(query.toString());			
			    String formatName;		    
			    Map<String, SASFormat> formatsMap = new HashMap<String, SASFormat>();
			    
			    // Format names are distinct in the query, so each name maps to exactly one
			    // SASFormat instance.
			    while (rs.next()){			    	
			    	formatName=rs.getString(PersistenceConstants.SASMetaColumnConstants.META_COLUMN_FORMAT.toString());			    								
					SASFormat formatInstance = SASFormat.getInstance(formatName);
					formatsMap.put(formatName, formatInstance);										
			    }
			    cacheManager.putCacheObject("META_COLUMN_FORMATS", formatsMap, "HCM_FORMAT", false);			    
			    // The defaults are created only in the same pass that stores the map, so they
			    // appear in the cache together with it.
			    SASFormat formatInstance = SASFormat.getInstance("DOLLAR", 14, 2);
			    cacheManager.putCacheObject("DOLLAR_DEFAULT", formatInstance, "HCM_FORMAT", false);
			    formatInstance = SASFormat.getInstance("DATE", 9);
			    cacheManager.putCacheObject("DATE_DEFAULT", formatInstance, "HCM_FORMAT", false);			    
	       }
	    } catch (SQLException e) {
	    	HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatCacheLoader.populateNumFormatsCache()",e);
	    	throw hcmCoreEx;
		}catch (Exception ex){
			logger.debug("Exception while populating format cache for non char fields" + ex);
		} finally {
			// The result set and the connection are closed in separate nested blocks, so a failure
			// in one close does not skip the other.
			try{
				if(debugOn){
					logger.debug("Closing resultset and con in finally clause");			
				}
				if(rs!=null){
					rs.close();
				}
			}catch (SQLException e) {
				logger.error("Exception :" + e + " while closing resultSet in @FormatCacheLoader.populateNumFormatsCache()");
			}finally{
				try {
					if (con != null && !con.isClosed()) {
						con.close();
					}
				} catch (SQLException e) {
					logger.error("Exception :"+e+" while closing connection in @FormatCacheLoader.populateNumFormatsCache()");
				}
			}
		}		
	}
}
