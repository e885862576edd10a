/*
 * Holds one geographic analysis document, loaded through GeoAnalysisDocumentBroker, along with one
 * user's drill-down position and the code chosen at each level, and turns them into parameter maps
 * and filter strings. The constructor or refresh fills documentData, whose PROPERTIES entry is the
 * map that most getters read on demand and cache until refresh calls reset. Levels are numbered
 * from 1 and written as "level_n". extractLevel parses that form back to n, and the MAPLEVEL_n,
 * LINK_n and DISPLAYFIELDS_n properties describe each level. saveUserSelection records codes by
 * level number, the where-clause builders join them with the LINK_n field names of the levels
 * above, and saveDocument normalizes edited properties, writes them back and reloads.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisDocumentBroker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 The GeographicAnalysisContext represents a Geographic Analysis document together with
 the drill state (current level and user selections) of the user working with it.
 
 The document properties used here are: 
 GEOTABLE, MAPLEVEL_n, LINK_n, DISPLAYFIELDS_n, ANALYSISFIELDS,
 LEGENDLABEL, LEGENDLEVELS, SPGUID, PROFILEDOCID and ISHEADCOUNT.
  */

public class GeographicAnalysisContext {
    private static final Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext.class);

	/**
	 * Prepended by saveDocument to a GEOTABLE value that has no dot, so "EMPSTATS" is stored as
	 * "HCMData.EMPSTATS"; getGeoTable strips everything up to the last dot again.
	 */
	private final String HCM_LIBRARY_PREFIX = "HCMData.";
	/**
	 * Prepended by saveDocument to each MAPLEVEL_n value that has no dot.
	 */
	public final static String HCM_LIBRARY_MAPS_PREFIX = "MAPS.";

	/**
	 * Splits one measure into variable and statistic; getStatsLabels keeps the text after its
	 * first occurrence.
	 */
	private static String GEOGRAPHIC_VARSTAT_DELIMITER = "-";
	
	/**
	 * Lowest drill level and the first index the where-clause loops read, so slot 0 of the
	 * selection arrays is never used by them.
	 */
	private static final int GEOGRAPHIC_DEFAULT_LEVEL = 1;
	
	/**
	 * Joined with GEOGRAPHIC_LEVEL_DELIMITER to form level descriptors such as "level_2".
	 */
	private static final String GEOGRAPHIC_DOCUMENT_LEVEL_PREFIX     = "level";	

	// geographic stored process parameter names
	private static final String GEO_STORED_PROCESS_PARAM_VAR          = "varstat";
	private static final String GEO_STORED_PROCESS_PARAM_STATLABELS   = "statlbls";
	private static final String GEO_STORED_PROCESS_PARAM_STATDATASET  = "statdata";
	private static final String GEO_STORED_PROCESS_PARAM_MAPDATASET   = "mapdata";
	private static final String GEO_STORED_PROCESS_PARAM_LINKVAR      = "linkvar";
	private static final String GEO_STORED_PROCESS_PARAM_DISPVAR      = "dispvar"; 
	private static final String GEO_STORED_PROCESS_PARAM_LEGENDLEVELS = "legendLevels"; 
	private static final String GEO_STORED_PROCESS_PARAM_DATASRC      = "datasrc";
	private static final String GEO_STORED_PROCESS_PARAM_LEGENDLABEL  = "legendLabel";
	/**
	 * nextlevel and prevlevel carry level descriptors; prevlevel is the literal text "null" at
	 * level 1.
	 */
	private static final String GEO_STORED_PROCESS_PARAM_NEXTLEVEL    = "nextlevel";
	private static final String GEO_STORED_PROCESS_PARAM_PREVLEVEL    = "prevlevel";
	private static final String GEO_STORED_PROCESS_PARAM_WHERE        = "whereclause";
	private static final String GEO_STORED_PROCESS_PARAM_GIFNAME      = "gifName";
	private static final String GEO_STORED_PROCESS_PARAM_HEADCOUNT    = "headcount";
	

	
	// geographic analysis table names
	private static final String GEOGRAPHIC_DOCUMENT_NAME = "NAME";
	private static final String GEOGRAPHIC_DOCUMENT_DESCRIPTION = "DESC";
	private static final String GEOGRAPHIC_DOCUMENT_META_ID = "ID";
	private static final String GEOGRAPHIC_DOCUMENT_GUID = "GUID";
	/**
	 * documentData is keyed by these names, and PROPERTIES holds the nested HashMap of document
	 * properties.
	 */
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTIES = "PROPERTIES";

	/**
	 * Separates measures in ANALYSISFIELDS and joins the built statistic and measure lists.
	 * String.split treats it as a regex, and "~" has no special meaning there, so it splits
	 * literally.
	 */
	public static String GEOGRAPHIC_MEASURES_DELIMITER = "~";

	/**
	 * Separates name from level number in keys like MAPLEVEL_2 and descriptors like level_2;
	 * extractLevel reads whatever follows the last one.
	 */
	public static final String GEOGRAPHIC_LEVEL_DELIMITER = "_";
	
	public static final String RB_KEY_STAT = "GeographicAnalysis.field.statistics.value.";
	
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_ANALYSISFIELD = "ANALYSISFIELDS"; 
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_STATISTICS = "STATISTICS"; 
	
	// other constants
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE = "GEOTABLE";
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLABEL = "LEGENDLABEL"; 
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLEVEL = "LEGENDLEVELS"; 
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_SPGUID = "SPGUID";
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_PROFILEDOCID = "PROFILEDOCID";
	public static final String GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT = "ISHEADCOUNT";
	/**
	 * isHeadCount compares against this ignoring case; saveDocument writes either this or "N".
	 */
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT_VALUE = "Y";

	/**
	 * Values derived from documentProperties on first use; null means not yet derived, and reset
	 * puts them back to null after a reload.
	 */
	private String geoTable = null;
	private String geoLegendLabel = null;
	private String geoLegendLevels = null;
	private String geoStatLabels = null;
	/**
	 * Selected code per level, indexed by level number; allocated by the first accepted
	 * saveUserSelection call.
	 */
	private String[] 	whereList = null;
	/**
	 * Display text for each selection, indexed the same way as whereList.
	 */
	private String[] 	whereDescription = null;
	private String[] geoMeasures = null;
	
	/**
	 * Level the user is viewing; feeds levelDesc, gifName, prevlevel and the drill where clause.
	 */
	private int currentLevel = GEOGRAPHIC_DEFAULT_LEVEL;
	/**
	 * 0 means not yet computed. reset does not clear it, so it keeps the value from the first
	 * document loaded.
	 */
	private int maxLevelCount = 0;
	
	/**
	 * The PROPERTIES map inside documentData; replaced whenever the document is reloaded.
	 */
	private HashMap documentProperties = null;
	private HashMap documentData = null;
	
	private HashMap statMap = new HashMap();

 	/**
 	 * Read once in the loading constructor; the no-argument constructor leaves it false, so
 	 * nothing is logged.
 	 */
 	private boolean debugEnabled;


	/**
	 * getGeoName
	 *
	 */
	public String getGeoName(){
		// Before any document is loaded, this and the other documentData getters return null.
		if ( this.documentData != null ) {
			return (String) documentData.get(GEOGRAPHIC_DOCUMENT_NAME);
		}
		return null;
	}
	

	/**
	 * getGeoDesc
	 *
	 */
	public String getGeoDesc(){
		if( this.documentData != null ) {
			return (String) documentData.get(GEOGRAPHIC_DOCUMENT_DESCRIPTION);
		}
		return null;
	}


	/**
	 * setGeoTable
	 *
	 * @param geoTable
	 */
	public void setGeoTable(String geoTable){
		this.geoTable = geoTable;
	}
	

	/**
	 * getGeoTable
	 *
	 */
	public String getGeoTable(){
		if ( this.geoTable == null ) {
			if ( this.documentProperties != null ) {
				// GEOTABLE holds a library-qualified name once saveDocument has run.
				String dsName = (String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE);
				// Uses lastIndexOf > 0, so "HCMData.EMPSTATS" becomes "EMPSTATS", while a name
				// whose only dot is at position 0 is kept whole.
				if(dsName.lastIndexOf(".")>0){
					dsName = dsName.substring(dsName.lastIndexOf(".") + 1); //Need to remove the library Name
				}

				this.geoTable = dsName;
			}	
		}
		return this.geoTable;
	}
		
		
	/**
	 * getGeoMeasures
	 *
	 * @return
	 */
	public String[] getGeoMeasures(){
		
		// Parsed once and cached until reset; a missing or empty ANALYSISFIELDS leaves the result
		// null, so every call reparses.
		if ( this.geoMeasures == null ) {
			String geoMeasureStr = (String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_ANALYSISFIELD);
			if ((geoMeasureStr != null) && (geoMeasureStr.length() > 0)) {
				this.geoMeasures = ((String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_ANALYSISFIELD)).split(GEOGRAPHIC_MEASURES_DELIMITER);
			}	
		}	
		
		return this.geoMeasures;
	}
	
	
	/**
	 * setGeoMeasures
	 *
	 * @param geoMeasures
	 */
	public void setGeoMeasures(String[] geoMeasures){
		this.geoMeasures = geoMeasures;
	}
	
	
	/**
	 * setGeoLegendLabel
	 *
	 * @param geoLegendLabel
	 */
	public void setGeoLegendLabel(String geoLegendLabel){
		this.geoLegendLabel = geoLegendLabel;
	}
	

	/**
	 * getGeoLegendLabel
	 *
	 */
	public String getGeoLegendLabel(){
		// Cached on first read; a setter value takes precedence until reset clears it.
		if ( this.geoLegendLabel == null ) {
			if ( this.documentProperties != null ) {
				this.geoLegendLabel = (String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLABEL);
			}	
		}
		return this.geoLegendLabel;
	}
		
		
	/**
	 * setGeoLegendLevels
	 *
	 * @param geoLegendLevels
	 */
	public void setGeoLegendLevels(String geoLegendLevels){
		this.geoLegendLevels = geoLegendLevels;
	}
	

	/**
	 * getGeoLegendLevels
	 *
	 */
	public String getGeoLegendLevels(){
		if ( this.geoLegendLevels == null ) {
			if ( this.documentProperties != null ) {
				this.geoLegendLevels = (String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLEVEL);
			}	
		}
		return this.geoLegendLevels;
	}
	
	/**
	 * Check if the Document is HeadCount
	 * */
	public boolean isHeadCount() {
		// True only when ISHEADCOUNT is "Y" or "y"; a missing property compares as false.
		if (this.documentData != null) {
			return GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT_VALUE
					.equalsIgnoreCase((String) this.documentProperties
							.get(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT));
		}
		return false;
	}

	/**
	 * getMaxLevelCount
	 *
	 */
	public int getMaxLevelCount(){
		// Scanned only while the count is still 0. A document with no MAPLEVEL_ keys is rescanned
		// on every call and returns 0.
		if ( this.maxLevelCount == 0 &&  this.documentProperties != null) {
			Set keySet = this.documentProperties.keySet();
		    Iterator iter = keySet.iterator();
		    while(iter.hasNext()){
		    	String key = (String) iter.next();
		    	if(key.indexOf(GEOGRAPHIC_LEVEL_DELIMITER)>0){
		    		// Counts a key only when everything up to and including its last underscore is
		    		// exactly "MAPLEVEL_". Example: keys MAPLEVEL_1, MAPLEVEL_3 and LINK_1 give 3.
		    		// The suffix must be numeric, or extractLevel throws NumberFormatException.
		    		if(key.substring(0,key.lastIndexOf(GEOGRAPHIC_LEVEL_DELIMITER)+1).equals("MAPLEVEL"+GEOGRAPHIC_LEVEL_DELIMITER)){
		    			if(this.maxLevelCount<this.extractLevel(key)){
		    				this.maxLevelCount = extractLevel(key);
		    			}
		    		}
		    	}
		    }
		}
		return this.maxLevelCount;
	}
	
	
	
	/**
	 * getStatsLabels
	 *
	 */
	public String getStatsLabels(Locale locale){
		// keep only the statistic part of each measure
		String statName = null;	
		StringBuffer sb = new StringBuffer();

		String[] tempMeasures = getGeoMeasures();
		if (tempMeasures != null) {
			for ( int i = 0; i < tempMeasures.length; i++ ) {
				// A measure without "-" yields indexOf -1 + 1 = 0, so the whole measure is kept.
				statName = tempMeasures[i].substring ( (tempMeasures[i].indexOf( this.getVarStatDelimiter() ) + 1) );
				// Skips a statistic whose text already appears in the buffer. Example:
				// "SALARY-MEAN~AGE-MEAN~SALARY-SUM" yields "MEAN~SUM".
				if ( sb.indexOf(statName) < 0 ) {
					if ( i > 0 ) {
						sb.append( GEOGRAPHIC_MEASURES_DELIMITER );
					}
					sb.append ( statName);
				}
			}
		}
		// Rebuilt on every call; the stored copy is only cleared by reset.
		this.geoStatLabels = sb.toString();

		
		return this.geoStatLabels;
	}

	
	/**
	 * getDocumentLevelData
	 *
	 * @param locale
	 * @param currentLevel
	 */
	public HashMap getDocumentLevelData(Locale locale, String currentLevel){
		HashMap dataMap = new HashMap();
		// iLevel is fixed here, so the level-specific properties below are read for the requested
		// level whatever the next step does to currentLevel.
		int iLevel = extractLevel(currentLevel);
		
		// step back a level if the requested level is undefined
		String levelData = (String) documentProperties.get("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + iLevel);
				
		// A missing or blank MAPLEVEL_n for the requested level moves currentLevel down by one,
		// but not below 1. gifName, prevlevel and the where clause below all read currentLevel.
		if(null == levelData || "".equals(levelData.trim())){
			this.setPreviousLevel(this.levelDesc());
		}
		
		
		// varstat gets the full measures (variable and statistic), while statlbls below gets only
		// the deduplicated statistics.
		dataMap.put(GEO_STORED_PROCESS_PARAM_VAR, generateMeasure());
		dataMap.put(GEOGRAPHIC_DOCUMENT_GUID, (String) documentData.get(GEOGRAPHIC_DOCUMENT_GUID));
		dataMap.put(GEO_STORED_PROCESS_PARAM_STATDATASET, getGeoTable());
		
			
		// The loop body runs once, with i equal to iLevel.
		for(int i = iLevel; i <= iLevel; i++){
			dataMap.put(GEO_STORED_PROCESS_PARAM_MAPDATASET, (String) documentProperties.get("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + i ));
			dataMap.put(GEO_STORED_PROCESS_PARAM_LINKVAR, (String) documentProperties.get("LINK" + GEOGRAPHIC_LEVEL_DELIMITER + i ));
			dataMap.put(GEO_STORED_PROCESS_PARAM_DISPVAR, (String) documentProperties.get("DISPLAYFIELDS" + GEOGRAPHIC_LEVEL_DELIMITER + i ));
			dataMap.put(GEO_STORED_PROCESS_PARAM_LEGENDLABEL, (String) documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLABEL));
			dataMap.put(GEO_STORED_PROCESS_PARAM_LEGENDLEVELS, (String) documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEGENDLEVEL));
			// Example: iLevel 2 gives nextlevel "level_3", with no check against the highest
			// defined level.
			dataMap.put(GEO_STORED_PROCESS_PARAM_NEXTLEVEL, getNextLevel( i ));
			dataMap.put(GEO_STORED_PROCESS_PARAM_WHERE, buildWhereClauseDrill());
			dataMap.put(GEO_STORED_PROCESS_PARAM_STATLABELS,  getStatsLabels(locale));
			
			dataMap.put(GEO_STORED_PROCESS_PARAM_DATASRC, getGeoTable());
			// gifName follows currentLevel, not the requested level. Example: currentLevel 2 gives
			// "level_2".
			dataMap.put(GEO_STORED_PROCESS_PARAM_GIFNAME, this.getLevelPrefix() + this.getCurrentLevel());
			dataMap.put(GEO_STORED_PROCESS_PARAM_HEADCOUNT, (String) this.documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT));
	
			// need to handle no previous case 
			if ( i == 1 ) {
				// The text "null", not a null value, because level 1 has no parent.
				dataMap.put(GEO_STORED_PROCESS_PARAM_PREVLEVEL, "null");
			} else {
				// Built from currentLevel - 1. Example: currentLevel 3 gives "level_2".
				dataMap.put(GEO_STORED_PROCESS_PARAM_PREVLEVEL, getLevelPrefix() + this.getPreviousLevel() );
			}
			
		}
		
		if(debugEnabled){
			logger.debug("DocumentLevelData : \n" + dataMap);
		}

		return dataMap;
	}


	/**
	 *  Checks to see if there is another level
	 * 
	 * @param currentLevel
	 */
	public boolean isNextLevel(String currentLevel){
		//if this is the last available level return false
		if(currentLevel == null ) return false;
			
		// Blank input cannot reach here; extractLevel would treat it as level 1.
		int level = extractLevel(currentLevel);
		String levelData = null;
		boolean ret = true;
			
		//check to see if level data exists
		for(int i = level; i <= level; i++){
			// Tests the level passed in: both its MAPLEVEL_n and LINK_n must be non-blank for the
			// result to be true.
			levelData = (String) documentProperties.get("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + i);
			
			//make sure we get a string with valid data
			if( levelData == null || "".equals(levelData.trim()) ){
				ret = false;
			}
			
			//selection data for the current level
			if(ret){
				levelData = (String) documentProperties.get("LINK" + GEOGRAPHIC_LEVEL_DELIMITER + i);
				//make sure we get a string with valid data
				if( levelData == null || "".equals(levelData.trim()) ){
					ret = false;
				}
			}
		}		
		return ret;
	}


	/**
	 * This will return true / false based on whether there is a previous level
	 * 
	 * @param currentLevel
	 */
	public boolean isPreviousLevel(String currentLevel){
		// A null or blank descriptor parses to 1, so it also yields false.
		if(this.extractLevel(currentLevel) == 1 ){
			return false;
		}else {
			return true;
		}	
	}


	/**
	 * getDocumentProperties
	 *
	 */
	public HashMap getDocumentProperties(){
		return documentProperties;
	}


	/**
	 * setCurrentLevel
	 *
	 * @param currentLevel
	 */
	public void setCurrentLevel( String currentLevel ){
		// Null or blank resets the level to 1; a non-numeric suffix throws NumberFormatException.
		this.currentLevel = extractLevel( currentLevel );
	}
	

    /**
     * buildWhereClauseDrill
     *
     */
    public String buildWhereClauseDrill(){
    		
    	StringBuffer localWhereClause = new StringBuffer("");	
    	String selectKey = "";
    		
    	// build the where clause to work with all joins
    	if ( this.whereList != null ) {
    		// Covers only levels above the current one. Example: currentLevel 3,
    		// whereList[1]="NC", whereList[2]="Wake", LINK_1=STATE, LINK_2=COUNTY gives
    		// WHERE=(STATE="NC" AND COUNTY="Wake").
    		for ( int i = GEOGRAPHIC_DEFAULT_LEVEL; i < this.currentLevel; i++ ) {
    			if ( (this.whereList[i] != null) && (!"".equals(this.whereList[i])) ) {
    				// " AND " is placed before every included entry after level 1.
    				if ( i > 1 ) {
    					localWhereClause.append(" AND ");
    				}
    				selectKey = (String) this.documentProperties.get("LINK" + GEOGRAPHIC_LEVEL_DELIMITER + i );
    				// double embedded quotes so the value stays a single literal
    				localWhereClause.append ( selectKey + "=" + "\"" + this.whereList[i].replace("\"", "\"\"") + "\"");
    			}
    		}
    	}

	    if ( debugEnabled ) {
	    	logger.debug("buildWhereClauseDrill : WHERE=(" + localWhereClause.toString() + ")");
	    }
		
	    // No saved selections give an empty string instead of an empty WHERE=().
	    if ( localWhereClause.toString().length() > 0 ) {
	    	return "WHERE=(" + localWhereClause.toString() + ")";
	    	
	    } else {
	    	return "";
	    }

    }


    /**
     * buildWhereClauseTableView
     *
     * @param tableViewLevel
     */
    public String buildWhereClauseTableView(String tableViewLevel){
    		
    	StringBuffer localWhereClause = new StringBuffer("");	
    	String selectKey = "";
    	int nextLevel = 0;		
    		
    	if ( this.whereList != null ) {
    		if (tableViewLevel == null ) {
    			// Without a level, the clause reaches one level deeper than the drill clause and
    			// includes the current level's own selection.
    			nextLevel = this.currentLevel + 1;
    		} else {
    			nextLevel = this.extractLevel(tableViewLevel);
    		}
    		
    		// Levels beyond the array length throw ArrayIndexOutOfBoundsException, since the array
    		// size was fixed at allocation.
    		for ( int i = GEOGRAPHIC_DEFAULT_LEVEL; i < nextLevel; i++ ) {
    			if ( (this.whereList[i] != null) && (!"".equals(this.whereList[i])) ) {
    				if ( i > 1 ) {
    					localWhereClause.append(" AND ");
    				}
    				selectKey = (String) this.documentProperties.get("LINK" + GEOGRAPHIC_LEVEL_DELIMITER + i );
    				// double embedded quotes so the value stays a single literal
    				localWhereClause.append ( selectKey + "=" + "\"" + this.whereList[i].replace("\"", "\"\"") + "\"");
    			}
    		}
    	}

	    if ( debugEnabled ) {
	    	logger.debug("buildWhereClauseTableView : level = " + tableViewLevel
					+ " where = " + localWhereClause.toString());
	    }
		
	    // Returned bare, without the WHERE=( ) wrapper that buildWhereClauseDrill adds.
	    return localWhereClause.toString();
    }

	/** 
	 * This will return the join fields seperated by spaces for analytics
	 * 
	 */
	public String levelLinkFieldsDelimited(String tableViewLevel){
		StringBuffer localWhereClause = new StringBuffer("");	
		int levelIndex = 0;
		
		if(tableViewLevel != null){
			// A null level leaves levelIndex 0, so the loop never runs and "" is returned.
			levelIndex = this.extractLevel(tableViewLevel);
		}
	
		// Example: "level_3" gives the LINK_1 and LINK_2 field names separated by one space.
		for(int i=1; i<levelIndex; i++){
			if( i > 1) localWhereClause.append(" ");
			localWhereClause.append( (String) this.documentProperties.get("LINK" + GEOGRAPHIC_LEVEL_DELIMITER + i ));
		}
		
		return localWhereClause.toString();
	}
	
   /**
    * getWhereList
    *
    */
   public String[] getWhereList(){
	   String[] localWhereList = null;

	   if ( this.whereList != null ) {
		   // Returns a copy, so callers cannot change the stored selections through it.
		   localWhereList = (String[])this.whereList.clone();
	   }

	   return localWhereList;
   }
   

   /**
    * getWhereDescription
    *
    */
   public String[] getWhereDescription(){
	   String[] localWhereDescription = null;

	   if ( this.whereDescription != null ) {
		   localWhereDescription = (String[])this.whereDescription.clone();
	   }

	   return localWhereDescription;
   }
	
	/**
	 * assignSelectedDesc
	 *
	 * @param selected2
	 */
	public void assignSelectedDesc(String[] selected2) {
		if (selected2 == null) {
			// do nothing
			
		} else {
			// Copies position by position up to the shorter array, keeps existing text where the
			// input has null, and expects whereDescription to be already allocated by
			// saveUserSelection.
			for (int i=0; i<selected2.length && i<this.whereDescription.length; i++) {
				if (selected2[i] != null) {
					this.whereDescription[i] = selected2[i];
				}
			}
		}
	}


	/**
	 * assignSelectedCodes
	 *
	 * @param selected2
	 */
	public void assignSelectedCodes(String[] selected2) {
		if (selected2 == null) {
			// do nothing
			
		} else {
			// Same rules as assignSelectedDesc, applied to the code array.
			for (int i=0; i<selected2.length && i<this.whereList.length; i++) {
				if (selected2[i] != null) {
					this.whereList[i] = selected2[i];
				}
			}
		}
	}


	/**
	 * levelSelectedCodes
	 *
	 */
	public String levelSelectedCodes(String level) {
		int whereIndex = extractLevel(level);
		// Null when nothing is saved yet or the level lies beyond the allocated array.
		if ( (whereList == null) || (whereList.length <= whereIndex) ) {
			return null;
		} else {
			return whereList[whereIndex];
		}
		
	}

	
	/**
	 * saveUserSelection
	 *
	 * @param userSelection
	 * @param selectDesc
	 */
	public void saveUserSelection (String userSelection, String selectDesc){
		this.saveUserSelection(null, userSelection, selectDesc);
	}


	/**
	 * saveUserSelection
	 *
	 * @param currentLevel
	 * @param userSelection
	 * @param selectDesc
	 */
	public void saveUserSelection (String currentLevel, String userSelection, String selectDesc){
			
		int whereIndex = 0; 
		int iLevel     = 0;
		
		// Returns with nothing stored when the level is null or the selection is blank; the arrays
		// are only allocated after this check.
		if (currentLevel == null || userSelection == null || "".equals(userSelection.trim())) return;
			
		if (this.whereList == null) {
			// Both arrays are sized one past the highest MAPLEVEL_n number so each level indexes
			// its own slot, and are created once; later changes to the document do not resize them.
			this.whereList = new String[this.getMaxLevelCount() + 1];
		}
	
		if ( this.whereDescription == null ) {
			this.whereDescription = new String[this.getMaxLevelCount() + 1];
		}
		
		// if there is a current level then use it other use the previous level
		if (currentLevel != null) {
			iLevel = extractLevel(currentLevel);
			whereIndex = iLevel;
		} else {
			whereIndex = this.getPreviousLevel();
		}
		
		// Replaces any earlier selection at this level and leaves other levels unchanged. A level
		// above the allocated size throws ArrayIndexOutOfBoundsException.
		this.whereList[whereIndex] = userSelection;
		this.whereDescription[whereIndex] = selectDesc;
		
		if ( debugEnabled ) {
			logger.debug("saveUserSelection : where index = " + whereIndex
					+ " selection = " + this.whereList[whereIndex]
					+ " selectDesc = " + this.whereDescription[whereIndex]);
		}

	}


	/**
	 * getGeoMetaId
	 *
	 */
	public String getGeoMetaId(){
		if ( this.documentData != null ) {
			return (String) documentData.get(GEOGRAPHIC_DOCUMENT_META_ID);
		}
		return null;
	}
	
	
	/**
	 * setPreviousLevel
	 *
	 * @param currentLevel
	 */
	public void setPreviousLevel(String currentLevel){
		// Example: "level_3" sets currentLevel to 2, while "level_1" or blank input changes
		// nothing.
		if(isPreviousLevel(currentLevel)){
			if(currentLevel==null) {
				throw new IllegalArgumentException("Level can not be null ");  
			}else {
				this.currentLevel = extractLevel(currentLevel);
				this.currentLevel -=1;
			}
		}
	}

	
	/**
	 * getSPGuid
	 *
	 */
	public String getSPGuid(){
		if ( this.documentProperties != null ) {
			return (String) documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_SPGUID);
		}
		return null;
	}
	
	
	/**
	 * getProfileDocID
	 *
	 */
	public String getProfileDocID(){
		if ( this.documentProperties != null ) {
			return (String) documentProperties.get(GEOGRAPHIC_DOCUMENT_PROPERTY_PROFILEDOCID);
		}
		return null;
	}
	

	/**
	 * saveDocument
	 *
	 * @param sessionContext
	 * @param properties
	 * @throws Exception
	 */
	public void saveDocument(SessionContextInterface sessionContext, HashMap properties)  throws Exception {
		String dataSet = null;
		HashMap props = properties;
		
 		// GeoTable
		dataSet = (String) props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE);
		// Only a non-blank name without a library part gets the HCMData. prefix; qualified names
		// are stored as given.
		if(dataSet!=null &&!"".equals(dataSet.trim())){
			if(dataSet.indexOf(".") == -1 ){
				props.remove(GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE);
				props.put(GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE , HCM_LIBRARY_PREFIX + dataSet);
			}
		}
		
		dataSet = null;
		// Bounded by getMaxLevelCount of the loaded document, not the incoming map, so MAPLEVEL
		// keys beyond that count are saved unprefixed.
		for(int i=0; i<this.getMaxLevelCount(); i++ ){
			dataSet = (String) props.get("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + (i+1));
			if(dataSet!=null &&!"".equals(dataSet.trim())){
				if(dataSet.indexOf(".") == -1 ){
					props.remove("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + (i+1));
					props.put("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + (i+1), HCM_LIBRARY_MAPS_PREFIX + dataSet);
				}
			}
		}
			
		// HeadCount flag
		dataSet =  (String)props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT);
		// Boolean.valueOf is true only for "true" in any case, so null or any other value is saved
		// as "N".
		props.remove(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT);
		
		boolean isCheckBoxSelected = Boolean.valueOf(dataSet).booleanValue();
		if(isCheckBoxSelected) {
			props.put(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT , "Y");			
		}
		else {
			props.put(GEOGRAPHIC_DOCUMENT_PROPERTY_HEADCOUNT , "N");
		}
			
		// props is the caller's map, so the caller sees these changes, and the ID is taken from
		// the document loaded now.
		GeoAnalysisDocumentBroker.saveDocumentData(sessionContext, getGeoMetaId(), props );	
		// Reloads so the cached values are rebuilt from what was just saved.
		refresh(sessionContext);
	}
	
	
	/**
	 * refresh
	 *
	 * @param sessionContext
	 * @throws Exception
	 */
	public void refresh(SessionContextInterface sessionContext) throws Exception { 
		// getGeoMetaId reads the old documentData before this assignment replaces it; the reload
		// passes a null guid.
		documentData = GeoAnalysisDocumentBroker.getDocumentProperties(sessionContext, getGeoMetaId(), null);
		this.documentProperties = (HashMap)documentData.get(GEOGRAPHIC_DOCUMENT_PROPERTIES);
		reset();
	}
	
	
	/**
	 * getCurrentLevel
	 *
	 */
	public int getCurrentLevel(){
		return this.currentLevel;
	}


	/**
	 * levelDesc
	 *
	 */
	public String levelDesc(){
		// Example: currentLevel 2 gives "level_2".
		return getLevelPrefix() + this.currentLevel;
	}

	/**
	 * getLevelPrefix
	 *
	 */
	public static String getLevelPrefix(){
        return GEOGRAPHIC_DOCUMENT_LEVEL_PREFIX + GEOGRAPHIC_LEVEL_DELIMITER;
	}
	
	/**
	 * getVarStatDelimiter
	 *
	 */
	public String getVarStatDelimiter(){	
         return GEOGRAPHIC_VARSTAT_DELIMITER;
	}

	
	/**
	 * reset
	 *
	 */
	private void reset(){
		// Leaves maxLevelCount, currentLevel and the selection arrays as they are.
		this.geoTable = null;
		this.geoLegendLabel =  null;
		this.geoLegendLevels = null;
		this.geoStatLabels = null;
		this.geoMeasures = null;
	}



	/**
	 * getPreviousLevel
	 *
	 */
	private int getPreviousLevel(){
		return this.currentLevel - 1; 
	}


	/**
	 * extractLevel
	 *
	 * @param currentLevel
	 */
	private int extractLevel(String currentLevel){
		int ret = 1;
		// Parses the digits after the last underscore: "level_3" gives 3, "4" gives 4, and null or
		// blank gives 1. Any other suffix throws NumberFormatException.
		if(currentLevel!=null && !"".equals(currentLevel.trim()))
			ret = Integer.parseInt(currentLevel.substring( currentLevel.lastIndexOf(GEOGRAPHIC_LEVEL_DELIMITER) + 1 ));
		return ret;
	}

	
	/**
	 * getValidLevel
	 *
	 * @param currentLevel
	 */
	public String getValidLevel(String currentLevel){
		String validLevel = "";
		int maxLevel = 1;
		int dataLevel = extractLevel(currentLevel);

		// Keeps the highest level up to the requested one with a non-blank MAPLEVEL_n. Example:
		// "level_4" with only MAPLEVEL_1 and MAPLEVEL_2 set gives "level_2", and with none set it
		// gives "level_1".
		for(int i=1; i<=dataLevel; i++){
			validLevel = (String) documentProperties.get("MAPLEVEL" + GEOGRAPHIC_LEVEL_DELIMITER + i);
			if( validLevel != null && !"".equals(validLevel.trim())) {
				maxLevel = i; 
			}
		}

		return getLevelPrefix() + maxLevel;
	}


	/**
	 * generateMeasure
	 *
	 */
	private String generateMeasure(){
		StringBuffer geoMeasureList = new StringBuffer("");
		
		// Returns "" when no measures are defined.
		String[] tempMeasures = getGeoMeasures();
		if (tempMeasures != null) {
			// measures are passed on whole, including the variable name
			for ( int i = 0; i < tempMeasures.length; i++ ) {
				if ( i > 0 ) {
					geoMeasureList.append( GEOGRAPHIC_MEASURES_DELIMITER );
				}
				geoMeasureList.append( tempMeasures[i] );
			}
		}
		
		return geoMeasureList.toString();
	}

	
	/**
	 * getPreviousLevel
	 *
	 * @param currentLevel
	 */
	public String getPreviousLevel(String currentLevel){
		String previousLevel = "";
		int dataLevel = extractLevel(currentLevel); 
		// There is no lower bound: "level_1" gives "level_0".
		dataLevel-=1;
		
			previousLevel += getLevelPrefix() + dataLevel;
		
		return previousLevel;
	}


	/**
	 * getNextLevel
	 *
	 * @param currentLevel
	 * @return
	 */
	private String getNextLevel(int currentLevel){
		int nextLevel = 0;
		int dataLevel = currentLevel;
		String ret = "";
	
		// There is no upper bound against getMaxLevelCount.
		dataLevel++;
		nextLevel = dataLevel;
		
		ret += getLevelPrefix() + nextLevel;
		return ret;
	}

	
	/**
	 * getNextLevel
	 *
	 */
	private int getNextLevel(){
		return this.currentLevel + 1; 
	}


	/**
	 * GeographicAnalysisContext
	 *
	 */
	public GeographicAnalysisContext(){
		
	}


	/**
	 * GeographicAnalysisContext
	 *
	 * @param sessionContext
	 * @param metaId
	 * @param guid
	 * @throws Exception
	 */
	public GeographicAnalysisContext(SessionContextInterface sessionContext, String metaId, String guid) throws Exception{
		this.debugEnabled = logger.isDebugEnabled();  // cache the value once
		// The broker's map must contain PROPERTIES, or documentProperties stays null and the
		// getters that read it without a check fail.
		this.documentData = GeoAnalysisDocumentBroker.getDocumentProperties(sessionContext, metaId, guid);
		this.documentProperties = (HashMap)documentData.get(GEOGRAPHIC_DOCUMENT_PROPERTIES);
		
		if ( logger.isDebugEnabled() )  {
			logger.debug("documentProperties : " + documentProperties);
		}
	}

}
