/*
 * Static helpers for geographic analysis documents. They fetch and save document metadata through
 * OMRService and list authorized tables and columns from DataDictionaryService as display maps.
 * They also pass stored-process runs and WebDAV URL lookups through to their services. Nothing is
 * kept between calls except constants, so the methods may be called in any order.
 * validateDocumentData checks a document's property map (GEOTABLE, ANALYSISFIELDS, MAPLEVEL_n and
 * LINK_n) against those tables and the map library, and raises chained HCMConfigurationExceptions
 * ranked by priority.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.brokers;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.ItemNotFoundException;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.services.DAVService;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.OMRService;
import com.ralnoro.solutions.hcm.core.services.StoredProcessService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GeoAnalysisDocumentBroker {


	private static final Logger logger = Logger.getLogger(GeoAnalysisDocumentBroker.class);
	
	
	/*Path global constants*/
	private static final String HR_REPOSITORY = "HR";
	public static final String HR_MAP_LIBRARY = "Maps";
	public static final String HR_DATA_LIBRARY = "HCMData";
	public static final int HCM_TYPE_DOCUMENT = 1;
	public static final String HCM_GEO_DOCUMENT = "Geo";	
	/**
	 * ANALYSISFIELDS is a list of column-statistic entries joined by "~"; the column name is the
	 * part before the first "-", as in "SALARY-MEAN~AGE-MAX".
	 */
	private static String GEOGRAPHIC_VARSTAT_DELIMITER = "-";
	private static String GEOGRAPHIC_MEASURES_DELIMITER = "~";	
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTY_ANALYSISFIELD = "ANALYSISFIELDS";
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE = "GEOTABLE";	
	
	/**
	 * Level properties are numbered from 1, as MAPLEVEL_1 with LINK_1; the number after the last
	 * "_" is the level.
	 */
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_MAPDATA_PREFIX = "MAPLEVEL_";	
	private static final String GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_LINK_PREFIX =	"LINK_";
	public static final String GEOGRAPHIC_LEVEL_DELIMITER = "_";	
	
	
		
	/**
	 * The id takes precedence: the GUID is used only when the id is null. When both are null no
	 * lookup is done and IllegalArgumentException is thrown.
	 */
	public static HashMap getDocumentProperties(SessionContextInterface sci, String documentId, String documentGuid) 
		throws HCMCoreException, ItemNotFoundException {
		
		if(logger.isDebugEnabled()) logger.debug("getDocumentProperties : IN");
		
		HashMap documentHashMap =null;
		
		if(documentId!=null){
			documentHashMap = OMRService.getDocumentMetadataByID(sci, documentId);
		}
		
		if((documentGuid!=null)&&(documentId==null)){
			documentHashMap =OMRService.getDocumentMetadataByGUID(sci,documentGuid);
		}
		if(logger.isDebugEnabled()) logger.debug("DocumentProperties : " +	 documentHashMap);
		
		if (documentId ==null && documentGuid==null){
			throw new IllegalArgumentException();		}
		if(logger.isDebugEnabled()) logger.debug("getDocumentProperties : EXIT");
		return documentHashMap; 
		
	
	}
	
	public static String executeStoredProcess(SessionContextInterface sci, 
			String storedProcessName, HashMap sourceParms, HashMap storedProcessParams) throws HCMCoreException {
		if(logger.isDebugEnabled()) logger.debug("executeStoredProcess : IN");
		
		return(StoredProcessService.executeStoredProcess(sci,storedProcessName, sourceParms, storedProcessParams));
	}
	
	/**
	 * Looks up the host name registered for the "Solutions Common" software component and passes
	 * it to DAVService to build the servlet URL.
	 */
	public static String getDAVServletUrl() throws HCMCoreException {
		if(logger.isDebugEnabled()) logger.debug("getDAVServletUrl : IN");
    	String url = DAVService.DAVServletURL(getUrlWithHostName("Solutions Common"));
    	return(url);
	}

	/**
	 * Builds a map from each non-hidden table's upper-case name to its trimmed description, or to
	 * its name when the description is blank. If two tables share an upper-case name, the later
	 * one in the HashMap's iteration order wins. A null dictionary result gives an empty map.
	 */
	public static Map getAllTables(SessionContextInterface sci,Locale locale) throws HCMCoreException{
		if(logger.isDebugEnabled()) logger.debug("getAllTables : IN");

		HashMap tables = (HashMap) DataDictionaryService.getAuthorizedTables(sci,locale);
		
		HashMap selectTableMap = new HashMap();
		if(tables!=null){
			Iterator it = tables.keySet().iterator();
			while(it.hasNext()){
				String tKey = (String) it.next();
				TableMetaBean tBean = (TableMetaBean)tables.get(tKey);
				
				if(!tBean.isHidden()){
					selectTableMap.put(tBean.getName().toUpperCase(), 
						(tBean.getDescription()!=null && (!"".equals(tBean.getDescription().trim())))
						?tBean.getDescription().trim():tBean.getName());


				}
				
			}
			
			return(selectTableMap);
		}
		
		return(selectTableMap);
	}
	
	/**
	 * Returns the authorized columns of the table in the detailed per-column form built by
	 * loadColumnMap.
	 */
	public static Map getAllColumnsInTable(SessionContextInterface sci,Locale locale, String tableName) throws HCMCoreException{
		if(logger.isDebugEnabled()) logger.debug("getAllColumnsInTable : IN");
		ArrayList cols = (ArrayList) DataDictionaryService.getAuthorizedColumns(sci, locale, tableName);


		return(loadColumnMap(cols));
	}
	
	public static Map getAllMapsTables(SessionContextInterface sci) throws HCMCoreException{
		if(logger.isDebugEnabled()) logger.debug("getAllTables : IN");
	
		return(OMRService.getAuthorizedTableNames(sci,GeoAnalysisDocumentBroker.HR_REPOSITORY,GeoAnalysisDocumentBroker.HR_MAP_LIBRARY));
	}
	
	/**
	 * A qualified name such as "Maps.COUNTRY" is split at its first dot, and only "COUNTRY" is
	 * passed to OMRService. A name with no dot, or with a leading dot, is passed unchanged.
	 */
	public static Map getAllMapsColumnsInTable(SessionContextInterface sci,String tableName) throws HCMCoreException{
		if(logger.isDebugEnabled()) logger.debug("getAllTables : IN");
		String mapsTable = tableName;
		String mapsLib = GeoAnalysisDocumentBroker.HR_MAP_LIBRARY;
		
		if(tableName.indexOf(".")>0){
			mapsLib = tableName.substring(0,tableName.indexOf("."));
			mapsTable = tableName.substring(tableName.indexOf(".")+1);
			}
	
		return(OMRService.getAuthorizedColumns(sci,mapsTable));
	}
	
	public static Map getAnalysisFields(SessionContextInterface sci,Locale locale, String tableName) throws HCMCoreException{
		
		if(logger.isDebugEnabled()) logger.debug("getAnalysisFields : IN");
		ArrayList cols = (ArrayList) DataDictionaryService.getAnalysisColumns(sci, locale, tableName);

		return(loadColumnMap(cols));
	}
	
	/**
	 * Unlike getAllColumnsInTable, this gives only upper-case name to label (or to name when the
	 * label is blank).
	 */
	public static Map getDisplayFields(SessionContextInterface sci,Locale locale, String tableName) throws HCMCoreException{
		if(logger.isDebugEnabled()) logger.debug("getDisplayFields : IN");
		ArrayList cols = (ArrayList) DataDictionaryService.getDisplayColumns(sci, locale, tableName);

		return(loadColumnNames(cols));
	}
	
	/**
	 * Returns a new list on each call, holding the seven statistic codes in this fixed order.
	 */
	public static ArrayList availableStatistics(){
		ArrayList statistics = new ArrayList();
		statistics.add(0,"MEAN");
		statistics.add(1,"N");
		statistics.add(2,"MAX");
		statistics.add(3,"MIN");
		statistics.add(4,"NMISS");
		statistics.add(5,"RANGE");
		statistics.add(6,"SUM");
		
		return statistics;
	}
	
	public static String getUrlWithHostName(String softwareComponentName) throws HCMCoreException {
		if(logger.isDebugEnabled()) logger.debug("getUrlWithHostName : IN");
		String hostName = "";

		
		 // Assumes OMRService returns a map for the component; the host name is read from its
		 // "HostName" key.
		 HashMap swComps = OMRService.getSoftwareComponentInformation(softwareComponentName);
		

		hostName = (String) swComps.get("HostName");
		return hostName;
	}
	
	 public static void saveDocumentData(SessionContextInterface sci, String documentId,HashMap documentProperties) throws HCMCoreException, ItemNotFoundException {
	    		    	
	    	if(logger.isDebugEnabled()) logger.debug("saveDocumentData : IN");
	    	
	    	OMRService.saveDocument(sci, documentId,documentProperties);
	    	
	    	if(logger.isDebugEnabled()) logger.debug("saveDocumentData : EXIT");

	    }

	 /**
	  * Compares the trimmed name against every existing document name, exactly and with case kept,
	  * so " Sales" clashes with "Sales" but "sales" does not. It reads every key even after a
	  * match.
	  */
	 public static boolean isDocumentNameUnique(SessionContextInterface sci,String documentName) throws HCMCoreException {
	    		 	
		HashMap documentMap = OMRService.getAllDocumentNames(sci);
		
		Iterator itr = documentMap.keySet().iterator();
		
		String key = null;
		boolean isUnique = true;
		
		while(itr.hasNext()){
			
			key = (String) itr.next();
			if(key.equals(documentName.trim())){
				isUnique = false;
						
			}
			
		}
		 return isUnique;

	    }
	 
	public static HashMap getDefaultProperties(SessionContextInterface sci) throws HCMCoreException {

		DefaultPropertiesOperation op = null;
		// RemoteException from building the operation is rewrapped as HCMCoreException, with the
		// remote error kept as its cause.
		try{
			op = new DefaultPropertiesOperation(
					sci.getEntityKey());
		} catch (RemoteException re){
			HCMCoreException ex = new HCMCoreException(
					"RemoteException @GeoAnalysisDocumentBroker.getDefaultProperties()");
			ex.initCause(re);
			throw ex;
		}
		// Default properties are those for the "Geo" document name with document type 1. A
		// property name listed twice keeps the last value read.
		List defaultPropertiesList = op.getDefaultProperties(GeoAnalysisDocumentBroker.HCM_GEO_DOCUMENT,
				GeoAnalysisDocumentBroker.HCM_TYPE_DOCUMENT);

		HashMap props = new HashMap();
		Iterator listIterator = defaultPropertiesList.iterator();
		while (listIterator.hasNext()) {
			DefaultProperty defaultProperties = (DefaultProperty) listIterator
					.next();
			props.put(defaultProperties.getPropertyName(), defaultProperties
					.getDefaultValue());
		}

		return props;
	}
	
    public static HashMap createNewDocument(SessionContextInterface sc, String parentPath,
					String docName,	String docTitle, String docTypeName, String localID,
					String docLocation, HashMap docProperties, String entityKey)
    	throws HCMCoreException, ItemNotFoundException {
		
       	
    	entityKey =null;
    	HashMap newDocGeo = OMRService.createNewDocument(sc,
					parentPath, docName, docTitle, docTypeName, null,
					docLocation, docProperties, null);
		
		
		return newDocGeo;
	}

	
	/**
	 * Keyed by upper-case column name. A LinkedHashMap keeps the order the dictionary returned.
	 * Each value is a map with NAME, DESC, COLID, COLUMNNAME, FORMAT, STATISTICS and LABEL. DESC
	 * and LABEL fall back to the name when blank. DESC is not trimmed, unlike the table
	 * descriptions in getAllTables.
	 */
	private static LinkedHashMap loadColumnMap(ArrayList tables) {
		LinkedHashMap selectTableMap = new LinkedHashMap();		
		if(tables!=null && tables.size()!=0){
			HashMap tColInfo = new HashMap();
			Iterator it3 = tables.iterator();
			while(it3.hasNext()){
				ColMetaBean tBean = (ColMetaBean) it3.next();
				
				HashMap colMap = new HashMap();
				colMap.put("NAME",tBean.getName().toUpperCase());
				colMap.put("DESC",(tBean.getDescription()!=null && 
						(!"".equals(tBean.getDescription().trim())))
						?tBean.getDescription():tBean.getName());	
				colMap.put("COLID",String.valueOf(tBean.getId()));
				colMap.put("COLUMNNAME",tBean.getLabel());
				colMap.put("FORMAT",tBean.getFormat());
				colMap.put("STATISTICS",tBean.getAvailableStatistics());										
				colMap.put("LABEL",(tBean.getLabel()!=null && 
						(!"".equals(tBean.getLabel().trim())))
						?tBean.getLabel():tBean.getName());				
				selectTableMap.put(tBean.getName().toUpperCase(), colMap);				
			}
			return(selectTableMap);
		}
		
		return(selectTableMap);
	}

	/**
	 * Same order and upper-case keys as loadColumnMap, but each value is just the label, or the
	 * name when the label is blank.
	 */
	private static LinkedHashMap loadColumnNames(ArrayList tCols) {
		LinkedHashMap selectTableMap = new LinkedHashMap();
		if(tCols!=null && tCols.size()!=0){
		
			Iterator it3 = tCols.iterator();
			while(it3.hasNext()){
				ColMetaBean tBean = (ColMetaBean) it3.next();
			
				selectTableMap.put(tBean.getName().toUpperCase(), (tBean.getLabel()!=null && 
						(!"".equals(tBean.getLabel().trim())))
						?tBean.getLabel():tBean.getName());
			}
			
			return(selectTableMap);
		}
		
		return(selectTableMap);
	}
	
	/**
	 * Fails straight away for missing properties, no authorized tables, no map tables, an empty
	 * GEOTABLE, a GEOTABLE not in the dictionary (1000), a hidden table (1002) or a table with no
	 * columns. Problems with analysis fields and map levels are gathered and thrown only at the
	 * end.
	 */
	public static void validateDocumentData(SessionContextInterface sci,Locale locale,HashMap props) throws HCMCoreException,HCMConfigurationException{
		if(props == null){
			throw new HCMConfigurationException(RB.getString("Hcmconfig.error.omr.document.noproperties.txt",locale));
		}
		HashMap availableTables = (HashMap) DataDictionaryService.getAuthorizedTables(sci,locale);
		
		if(availableTables==null || (availableTables!=null && availableTables.size()==0)){
			throw new HCMConfigurationException(RB.getString("Hcmconfig.error.datadictionary.tables.txt",locale));
		}
		
		HashMap availMapsTables = (HashMap) getAllMapsTables(sci);
		String statDataTable="";
		if(availMapsTables==null || (availMapsTables!=null && availMapsTables.isEmpty())){
			throw new HCMConfigurationException(RB.getString("Hcmconfig.error.omr.maps.notfound.txt",locale));
		}
		 
		statDataTable = (String) props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_GEOTABLE);
		if(statDataTable == null || statDataTable.length()==0){
			throw new HCMConfigurationException("Statdata not defined for document",
					1001);
		}
		String statDataOnly ="";
		// Drops any library prefix after the last dot, so "HCMData.EMPLOYEE" is looked up as
		// "EMPLOYEE", upper-cased to match the keys of the table map.
		if(statDataTable!=null && statDataTable.lastIndexOf(".")>0){
			statDataOnly = statDataTable.substring(statDataTable.lastIndexOf(".")+1);
		}else{
			statDataOnly = statDataTable;
		}
		
		if(!availableTables.containsKey(statDataOnly.toUpperCase())){
			HCMConfigurationException ex = new HCMConfigurationException(
					"Entry not found in hcmmetatable for table :"+statDataOnly,1000);
			ex.setErrorData(statDataOnly);
			throw ex;
		}
		TableMetaBean tBean = (TableMetaBean) availableTables.get(statDataOnly.toUpperCase());
		
		if(tBean.isHidden()){
			//Table is marked as 'hidden'
			HCMConfigurationException ex = new HCMConfigurationException(
					"Table "+tBean.getDescription()+" is marked as hidden",1002);
			ex.setErrorData(tBean.getDescription());
			throw ex;
		}
		
		ArrayList columns = (ArrayList) DataDictionaryService.getAuthorizedColumns(sci, locale,statDataOnly);
		String tableDescription = tBean.getDescription();
		
		
		if(columns==null || (columns!=null && columns.size()==0)){
			throw new HCMConfigurationException(RB.formatString("Hcmconfig.error.datadictionary.columns.fmt.txt",locale,tableDescription));
		}
		
		String analysisColumnString = (String) props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_ANALYSISFIELD);
		
		//validate the analysis column string 
		
		HCMConfigurationException statDataException =null;
		HCMConfigurationException analysisException = null;
		if(analysisColumnString!=null && analysisColumnString.length()>0){
			
			HashMap analysisVariables = null;
			ArrayList missingVarsList = null;
			ArrayList invalidVarsList = null;
			
			 // The split is a regex split, but "~" has no special meaning there. Each entry must
			 // contain "-": an entry without it gives an index of -1, and the substring call
			 // throws StringIndexOutOfBoundsException.
			 String[] analysisVariablesArray =analysisColumnString.split(GeoAnalysisDocumentBroker.GEOGRAPHIC_MEASURES_DELIMITER);
			 HashMap analysisVariablesMap = new HashMap();
			 for(int i=0;i<analysisVariablesArray.length;i++){
				 String analysisColString = analysisVariablesArray[i].substring(0,analysisVariablesArray[i].indexOf(GeoAnalysisDocumentBroker.GEOGRAPHIC_VARSTAT_DELIMITER));
				 
					if(analysisVariablesMap.containsKey(analysisColString.toUpperCase())){
						
					}
					// Names are keyed upper-case so the match against dictionary columns ignores
					// case. A repeated column keeps one entry.
					analysisVariablesMap.put(analysisColString.toUpperCase(),analysisColString);
				
			 }
			 
			 if(analysisVariablesMap!=null){
				 analysisVariables = analysisVariablesMap;
				 HashMap invalidAnalysisVariables = new HashMap();
				 // Each dictionary column found in the requested set is removed from it. Found
				 // columns not marked as analysis columns are recorded by name with their label.
				 // Whatever stays in the set after the loop was not found in the table at all.
				 Iterator columnsIt = columns.iterator();
				 while(columnsIt.hasNext()){
					
					 ColMetaBean columnBean = (ColMetaBean) columnsIt.next();
					 if(analysisVariables.containsKey(columnBean.getName().toUpperCase())){
						 if(!columnBean.isIsanalysis()){
							 invalidAnalysisVariables.put(columnBean.getName(),
									 (columnBean.getLabel()!=null && 
					(!"".equals(columnBean.getLabel().trim())))
					?columnBean.getLabel():columnBean.getName());
						 }
						 
						 analysisVariables.remove(columnBean.getName().toUpperCase());
						 
					 }
					 
				 }
				//Check if there are any unprocessed variables
				 if(analysisVariables.size()>0){
					 // The table description is stored under "TABLE" in the same map as the
					 // missing names, for the exception's error data.
					 analysisVariables.put("TABLE",tableDescription);
					 
					 statDataException = new HCMConfigurationException("Missing Analysis fields in hcmmetacolumn",1003);
					 statDataException.setErrorData(analysisVariables);
					 
				 }
				 if(invalidAnalysisVariables.size()>0){
					 invalidAnalysisVariables.put("TABLE",tableDescription);
					 analysisException = new HCMConfigurationException("Invalid analysis fields for Geographic document in OMR",1004);
					 analysisException.setErrorData(invalidAnalysisVariables);
					 if(statDataException!=null)statDataException.setNextException(analysisException);
				 }
				
			 }
		}
		//check the details for the map levels	
		int numLevels = getMaxLevelCount(props);
		
		StringBuffer mapDataMissingBuff = new StringBuffer();
		
		HashMap mapLinkExceptionsMap = new HashMap();
		// Levels are walked from 1 up to the highest MAPLEVEL_n, but the loop stops at the first
		// blank or absent level. With MAPLEVEL_1 and MAPLEVEL_3 set and MAPLEVEL_2 absent, only
		// level 1 is checked.
		for(int lc=1;lc<=numLevels;lc++){
		
			String mapData = (String) props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_MAPDATA_PREFIX+lc);
			String linkName = null;
			String mapFound = null;
			if(mapData!=null && !(("".equals(mapData.trim())))){
				
				
				if(mapData.lastIndexOf(".")>0){
					mapFound = mapData.substring(mapData.lastIndexOf(".")+1);
				}else{
					mapFound = mapData;
				}
				
				// The map table named by the level must be listed in the map library. Its LINK_n
				// column is then checked against that table's columns, ignoring case, and a null
				// link is not checked.
				if(availMapsTables.containsKey(mapFound.toUpperCase())){
					HashMap mapColumns = (HashMap) getAllMapsColumnsInTable(sci, mapFound);
	
						linkName = (String) props.get(GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_LINK_PREFIX+lc);
						
						if(linkName!=null && !(mapColumns.containsKey(linkName.toUpperCase()))){
								// Records, for example, "MAPLEVEL_2" with the value formed from
								// the map table's listed entry, a "-", and the upper-cased link
								// name.
								mapLinkExceptionsMap.put(GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_MAPDATA_PREFIX+lc,
										availMapsTables.get(mapFound.toUpperCase())+"-"+linkName.toUpperCase());
						}
							
					
					
				}else{
					if(mapDataMissingBuff.length()>0){
						mapDataMissingBuff.append(", ");
					}
					// Missing map tables are gathered into one comma-separated list, as "COUNTRY,
					// REGION".
					mapDataMissingBuff.append(mapFound);
				}
			}else if(mapData == null || "".equals(mapData.trim())) {
				break;
			}
		}
		HCMConfigurationException mapTableException = null;
		if(mapDataMissingBuff.length()>0){
			mapTableException = new HCMConfigurationException("Map table not found in OMR",1005);
			mapTableException.setErrorData(mapDataMissingBuff.toString());
		}
		HCMConfigurationException mapLinkException = null;
		
		if(mapLinkExceptionsMap.size()>0){
			mapLinkException = new HCMConfigurationException("Link Column not found in OMR",1006);
			mapLinkException.setErrorData(mapLinkExceptionsMap);
			// The link failure (1006) is chained behind the missing-table failure (1005), so a
			// 1005 exception also carries 1006.
			if(mapTableException != null) mapTableException.setNextException(mapLinkException);
		}
		
		//prioritize the exceptions to be thrown
		if(statDataException != null){
			
			if(mapTableException != null){
				statDataException.setNextException(mapTableException);
			}else if(mapLinkException!=null){
				statDataException.setNextException(mapLinkException);
			}
			throw statDataException;
		}else if(analysisException != null){
			if(mapTableException != null){
				analysisException.setNextException(mapTableException);
			}else if(mapLinkException!=null){
				analysisException.setNextException(mapLinkException);
			}
			
			throw analysisException;
		}else if(mapTableException != null){
			throw mapTableException;
		}else if(mapLinkException!=null){
			throw mapLinkException;
		}
		
	}
	
	/**
	 * Finds the highest n among keys whose text up to and including the last "_" is exactly
	 * "MAPLEVEL_". For MAPLEVEL_1 and MAPLEVEL_12 this gives 12; LINK_5 is ignored. A null map or
	 * no such key gives 0. Keys must be Strings.
	 */
	private static int getMaxLevelCount(HashMap props){
		int maxLevelCount = 0;
		if(props!=null){
			
			Iterator it = props.keySet().iterator();
			while(it.hasNext()){
				String key = (String)(it.next());
				if(key.indexOf(GEOGRAPHIC_LEVEL_DELIMITER)>0){
					if((key.substring(0,key.lastIndexOf(GEOGRAPHIC_LEVEL_DELIMITER)+1)).equals(GEOGRAPHIC_DOCUMENT_PROPERTY_LEVEL_MAPDATA_PREFIX)){
						if(maxLevelCount<extractLevel(key)){
							maxLevelCount = extractLevel(key);
						}
							
					}
					
				}
			}
			return maxLevelCount;
			
		}
		return maxLevelCount;
	}

	
	/**
	 * Parses the digits after the last "_", so "MAPLEVEL_12" gives 12. A suffix that is not a
	 * number throws NumberFormatException.
	 */
	private static int extractLevel(String propKey){
		 int extractedLevel =0;
		 if(propKey!=null){
			 String level = propKey.substring(propKey.lastIndexOf(GEOGRAPHIC_LEVEL_DELIMITER)+1);
			 extractedLevel = Integer.parseInt(level);
		 }
		 
		 return extractedLevel;
	}
	 
}
