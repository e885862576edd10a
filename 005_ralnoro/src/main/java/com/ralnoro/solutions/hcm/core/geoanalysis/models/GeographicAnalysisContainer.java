/*
 * Holds the settings and running state of one geographic analysis as a mutable bean that other
 * code fills through setters and reads back through getters. It carries the document's identity,
 * the map and response table names, the link fields between them, the drill-down levels, the
 * colour range, the chosen measures and columns, several boolean flags, and an error code and
 * message. Every setter stores the reference it is given, so arrays and maps are shared with the
 * caller. A change the caller makes to one of them later is seen through the container. The only
 * logic is toString, which builds a multi-line text dump of most fields in a fixed order. Before
 * any setter runs, isTopLevelMap, drillDownEnabled and metatDataWritePerm are true, the other
 * flags are false, the three map levels are 0, and all references are null.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;

import java.util.Map;

/**
 * The Class GeographicAnalysisContainer.
 */
public class GeographicAnalysisContainer {

    /** The geo document name. */
    private String geoDocumentName;
    
    /** The geo document description. */
    private String geoDocumentDescription;
    
    /** The guid. */
    private String guid;
    
    /** The module type. */
    private String moduleType;
    
    /** The folder location. */
    private String folderLocation;
    
    /** The map reference table. */
    private String mapReferenceTable;
    
    /** The response table name. */
    private String responseTableName;
    
    /** The response table name description. */
    private String responseTableNameDescription;
    
    /** The analysis bip variable list. */
    private HCMBIPVariable[] analysisBIPVariableList;
    
    /** The analysis bip variable holder. */
    private Map<String, HCMBIPVariable[]> analysisBIPVariableHolder;
    
    /** The legend name. */
    private String legendName;
    
    /** The start color. */
    private String startColor;
    
    /** The end color. */
    private String endColor;
    
    /** The bread crumb url. */
    private String breadCrumbUrl;
    
    /** The bread crumb table url. */
    private String breadCrumbTableUrl;
    
    /** The drilled data holder. */
    private Map<String, GeoDrillDownData> drilledDataHolder;
    
    /** The active and last rec query. */
    private String activeAND_lastRecQuery;
    
    /** The map link field request param value. */
    private Map<String, String> mapLinkFieldRequestParamValue;
    
    /** The response link field request param value. */
    private Map<String, String> responseLinkFieldRequestParamValue;
    
    /** The selected measures. */
    private String[] selectedMeasures;
    
    /** The selected measures label. */
    private String[] selectedMeasuresLabel;
    
    /** The selected searchable columnms. */
    private String[] selectedSearchableColumnms;
    
    /** The selected searchable columnms desc. */
    private String[] selectedSearchableColumnmsDesc;
    
    /** The selected disply columnms. */
    private String[] selectedDisplyColumnms;
    
    /** The selected disply columnms desc. */
    private String[] selectedDisplyColumnmsDesc;
    
    /** The current maplevel. */
    private int currentMaplevel;
    
    /** The start maplevel. */
    private int startMaplevel;
    
    /** The end maplevel. */
    private int endMaplevel;
    
    /** The Map table name. */
    private String MapTableName;
    
    /** The Map legend. */
    private String MapLegend;
    
    /** The map link fields. */
    private String[] mapLinkFields;
    
    /** The response link fields. */
    private String[] responseLinkFields;
    
    /** The map_default_filter_field values. */
    private Map<String, String> map_default_filter_fieldValues;
    
    /** The response_default_filter_field values. */
    private Map<String, String> response_default_filter_fieldValues;
    
    /** The is top level map. */
    private boolean isTopLevelMap = true;
    
    /** The max level. */
    private boolean maxLevel = false;
    
    /** The map link field column present. */
    private boolean mapLinkFieldColumnPresent;
    
    /** The search type. */
    private boolean searchType;
    
    /** The active and inactive flags. */
    private boolean active, inactive;
    
    /** The level changed. */
    private boolean levelChanged = false;
    
    /** The zero search result. */
    private boolean zeroSearchResult = false;
    
    /** The drill down enabled. */
    private boolean drillDownEnabled = true;
    
    /** The from bip graph. */
    private boolean fromBIPGraph = false;
    
    /** The meta data write perm. */
    private boolean metatDataWritePerm = true;
    
    /** The link fields with drilled values. */
    private Map<String,Map<String,String>> linkFieldsWithDrilledValues;

    /**
     * The error code starts at 0 and the message at null; they are reached through getErrorCode
     * and getErrorMsg, not through matching field-style accessors, and toString prints neither.
     */
    private int ERROR_CODE = 0 ;
    private String ERROR_MSG = null;
    
	/**
	 * Returns the stored array itself rather than a copy, so writing into it changes what toString
	 * and later readers see.
	 */
	public String[] getMapLinkFields() {
		return mapLinkFields;
	}
	public void setMapLinkFields(String[] mapLinkFields) {
		this.mapLinkFields = mapLinkFields;
	}
	public String[] getResponseLinkFields() {
		return responseLinkFields;
	}
	public void setResponseLinkFields(String[] responseLinkFields) {
		this.responseLinkFields = responseLinkFields;
	}
	/**
	 * MapLegend is a separate field from legendName; toString prints them under different labels
	 * ("MapLegend" and "Legend Label"), so setting one does not affect the other.
	 */
	public String getMapLegend() {
		return MapLegend;
	}
	public void setMapLegend(String mapLegend) {
		MapLegend = mapLegend;
	}
	public String getMapTableName() {
		return MapTableName;
	}
	public void setMapTableName(String mapTableName) {
		MapTableName = mapTableName;
	}
	
	/**
	 * Starts as true, so an unconfigured container reports itself as the top-level map until
	 * setTopLevelMap(false) is called.
	 */
	public boolean isTopLevelMap() {
		return isTopLevelMap;
	}
	public void setTopLevelMap(boolean isTopLevelMap) {
		this.isTopLevelMap = isTopLevelMap;
	}
	
	/**
	 * Defaults to false and is set independently of endMaplevel; reaching the end level does not
	 * flip it here.
	 */
	public boolean isMaxLevel() {
		return maxLevel;
	}
	public void setMaxLevel(boolean maxLevel) {
		this.maxLevel = maxLevel;
	}
	
	public String getModuleType() {
		return moduleType;
	}
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	public String getFolderLocation() {
		return folderLocation;
	}
	public void setFolderLocation(String folderLocation) {
		this.folderLocation = folderLocation;
	}

	/**
	 * The current, start and end levels are plain ints stored independently, and no ordering among
	 * them is checked in this class; all three read 0 until set.
	 */
	public int getCurrentMaplevel() {
		return currentMaplevel;
	}
	public void setCurrentMaplevel(int currentMaplevel) {
		this.currentMaplevel = currentMaplevel;
	}
	
	public int getEndMaplevel() {
		return endMaplevel;
	}
	public void setEndMaplevel(int endMaplevel) {
		this.endMaplevel = endMaplevel;
	}
	public int getStartMaplevel() {
		return startMaplevel;
	}
	public void setStartMaplevel(int startMaplevel) {
		this.startMaplevel = startMaplevel;
	}
	
	public String getMapReferenceTable() {
		return mapReferenceTable;
	}
	public void setMapReferenceTable(String mapReferenceTable) {
		this.mapReferenceTable = mapReferenceTable;
	}
	public String getGeoDocumentDescription() {
		return geoDocumentDescription;
	}
	public void setGeoDocumentDescription(String geoDocumentDescription) {
		this.geoDocumentDescription = geoDocumentDescription;
	}
	public String getGeoDocumentName() {
		return geoDocumentName;
	}
	public void setGeoDocumentName(String geoDocumentName) {
		this.geoDocumentName = geoDocumentName;
	}
	public String getEndColor() {
		return endColor;
	}
	public void setEndColor(String endColor) {
		this.endColor = endColor;
	}
	
	public String getLegendName() {
		return legendName;
	}
	public void setLegendName(String legendName) {
		this.legendName = legendName;
	}
	
	public String getResponseTableName() {
		return responseTableName;
	}
	public void setResponseTableName(String responseTableName) {
		this.responseTableName = responseTableName;
	}
	public String getStartColor() {
		return startColor;
	}
	public void setStartColor(String startColor) {
		this.startColor = startColor;
	}
	public String getResponseTableNameDescription() {
		return responseTableNameDescription;
	}
	public void setResponseTableNameDescription(String responseTableNameDescription) {
		this.responseTableNameDescription = responseTableNameDescription;
	}
	/**
	 * active and inactive are two separate flags, so both can be true or both false at once;
	 * toString prints them as "active employee" and "In active employee".
	 */
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public boolean isInactive() {
		return inactive;
	}
	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}
	
	/**
	 * Although named like a kind, the search type is stored only as a boolean.
	 */
	public boolean isSearchType() {
		return searchType;
	}
	public void setSearchType(boolean searchType) {
		this.searchType = searchType;
	}
	/**
	 * Held by reference; the map passed in is the one toString prints, and only when it is
	 * non-null.
	 */
	public Map<String, String> getMapLinkFieldRequestParamValue() {
		return mapLinkFieldRequestParamValue;
	}
	public void setMapLinkFieldRequestParamValue(Map<String, String> mapLinkFieldRequestParamValue) {
		this.mapLinkFieldRequestParamValue = mapLinkFieldRequestParamValue;
	}
	public Map<String, String> getResponseLinkFieldRequestParamValue() {
		return responseLinkFieldRequestParamValue;
	}
	public void setResponseLinkFieldRequestParamValue(Map<String, String> responseLinkFieldRequestParamValue) {
		this.responseLinkFieldRequestParamValue = responseLinkFieldRequestParamValue;
	}
	
	public boolean isMapLinkFieldColumnPresent() {
		return mapLinkFieldColumnPresent;
	}
	/**
	 * toString prints this flag under the label "mapColumnsPresent".
	 */
	public void setMapLinkFieldColumnPresent(boolean mapLinkFieldColumnPresent) {
		this.mapLinkFieldColumnPresent = mapLinkFieldColumnPresent;
	}
	
	/**
	 * toString calls getName, getStatisticsName and getLabel on each element of this array, so
	 * every element must be non-null or toString will throw a NullPointerException.
	 */
	public HCMBIPVariable[] getAnalysisBIPVariableList() {
		return analysisBIPVariableList;
	}
	public void setAnalysisBIPVariableList(HCMBIPVariable[] analysisBIPVariableList) {
		this.analysisBIPVariableList = analysisBIPVariableList;
	}
	
	/**
	 * Keyed by a string, with an array of variables per key; toString appends this map without a
	 * null check, so an unset holder shows up as "Analysis holder: null".
	 */
	public Map<String, HCMBIPVariable[]> getAnalysisBIPVariableHolder() {
		return analysisBIPVariableHolder;
	}
	public void setAnalysisBIPVariableHolder(Map<String, HCMBIPVariable[]> analysisBIPVariableHolder) {
		this.analysisBIPVariableHolder = analysisBIPVariableHolder;
	}
	/**
	 * toString lists the searchable and display column arrays but never their description arrays.
	 */
	public String[] getSelectedSearchableColumnms() {
		return selectedSearchableColumnms;
	}
	public void setSelectedSearchableColumnms(String[] selectedSearchableColumnms) {
		this.selectedSearchableColumnms = selectedSearchableColumnms;
	}
	public String[] getSelectedDisplyColumnmsDesc() {
		return selectedDisplyColumnmsDesc;
	}
	public String[] getSelectedSearchableColumnmsDesc() {
		return selectedSearchableColumnmsDesc;
	}
	public void setSelectedSearchableColumnmsDesc(String[] selectedSearchableColumnmsDesc) {
		this.selectedSearchableColumnmsDesc = selectedSearchableColumnmsDesc;
	}
	public void setSelectedDisplyColumnmsDesc(String[] selectedDisplyColumnmsDesc) {
		this.selectedDisplyColumnmsDesc = selectedDisplyColumnmsDesc;
	}
	public String[] getSelectedDisplyColumnms() {
		return selectedDisplyColumnms;
	}
	public void setSelectedDisplyColumnms(String[] selectedDisplyColumnms) {
		this.selectedDisplyColumnms = selectedDisplyColumnms;
	}
	public String getBreadCrumbUrl() {
		return breadCrumbUrl;
	}
	public void setBreadCrumbUrl(String breadCrumbUrl) {
		this.breadCrumbUrl = breadCrumbUrl;
	}
	
	/**
	 * Defaults to false; toString prints it under the label "Level Chaged".
	 */
	public boolean isLevelChanged() {
		return levelChanged;
	}
	public void setLevelChanged(boolean levelChanged) {
		this.levelChanged = levelChanged;
	}
	public boolean isZeroSearchResult() {
		return zeroSearchResult;
	}
	public void setZeroSearchResult(boolean zeroSearchResult) {
		this.zeroSearchResult = zeroSearchResult;
	}
	
	/**
	 * Starts as true, so drill-down is on unless a caller turns it off.
	 */
	public boolean isDrillDownEnabled() {
		return drillDownEnabled;
	}
	public void setDrillDownEnabled(boolean drillDownEnabled) {
		this.drillDownEnabled = drillDownEnabled;
	}
	
	
	/**
	 * This nested map, keyed by string with inner string-to-string maps, is not printed by
	 * toString.
	 */
	public Map<String, Map<String, String>> getLinkFieldsWithDrilledValues() {
		return linkFieldsWithDrilledValues;
	}
	public void setLinkFieldsWithDrilledValues(Map<String, Map<String, String>> linkFieldsWithDrilledValues) {
		this.linkFieldsWithDrilledValues = linkFieldsWithDrilledValues;
	}
	public Map<String, String> getMap_default_filter_fieldValues() {
		return map_default_filter_fieldValues;
	}
	public void setMap_default_filter_fieldValues(Map<String, String> map_default_filter_fieldValues) {
		this.map_default_filter_fieldValues = map_default_filter_fieldValues;
	}
	
	public Map<String, String> getResponse_default_filter_fieldValues() {
		return response_default_filter_fieldValues;
	}
	public void setResponse_default_filter_fieldValues(Map<String, String> response_default_filter_fieldValues) {
		this.response_default_filter_fieldValues = response_default_filter_fieldValues;
	}
	/**
	 * toString prints this map only when it is non-null, relying on the map's own toString and on
	 * that of each GeoDrillDownData value.
	 */
	public Map<String, GeoDrillDownData> getDrilledDataHolder() {
		return drilledDataHolder;
	}
	public void setDrilledDataHolder(Map<String, GeoDrillDownData> drilledDataHolder) {
		this.drilledDataHolder = drilledDataHolder;
	}
	/**
	 * toString prints the label array, not this measure array; a container with measures but no
	 * labels shows an empty "Selected Statistics" section.
	 */
	public String[] getSelectedMeasures() {
		return selectedMeasures;
	}
	public void setSelectedMeasures(String[] selectedMeasures) {
		this.selectedMeasures = selectedMeasures;
	}
	public String[] getSelectedMeasuresLabel() {
		return selectedMeasuresLabel;
	}
	public void setSelectedMeasuresLabel(String[] selectedMeasuresLabel) {
		this.selectedMeasuresLabel = selectedMeasuresLabel;
	}
	/**
	 * Defaults to false until a caller marks the analysis as coming from a BIP graph.
	 */
	public boolean isFromBIPGraph() {
		return fromBIPGraph;
	}
	public void setFromBIPGraph(boolean fromBIPGraph) {
		this.fromBIPGraph = fromBIPGraph;
	}
	
	public String getBreadCrumbTableUrl() {
		return breadCrumbTableUrl;
	}
	public void setBreadCrumbTableUrl(String breadCrumbTableUrl) {
		this.breadCrumbTableUrl = breadCrumbTableUrl;
	}
	/**
	 * Builds the dump with a StringBuilder in a fixed order: header, document fields, variable
	 * list, selected statistics, colours and map names, link fields, filter and request maps,
	 * levels and flags, then searchable and display columns. Null string fields appear as the text
	 * "null". Null arrays, and most null maps, are skipped without output. For mapLinkFields
	 * {"STATE","COUNTY"} the link section gets, for each entry, a row of asterisks, then
	 * "mapLinkFields= STATE" (then COUNTY), then an empty line.
	 */
	@Override
	public String toString(){
		// Uses the platform's line separator, so the dump uses "\n" on Unix-like systems and
		// "\r\n" on Windows.
		String line_separator =System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append("------------------------------").append(line_separator);
		sb.append("GeographicAnalysisContainer Object has these values set.....");
		sb.append(line_separator).append("Document Name : ").append(geoDocumentName);
		sb.append(line_separator).append("Document Description : ").append(geoDocumentDescription);
		sb.append(line_separator).append("Meta Data Write Permission : ").append(metatDataWritePerm);
		sb.append(line_separator).append("GUI Id : ").append(guid);
		sb.append(line_separator).append("Map Reference Table : ").append(mapReferenceTable);
		sb.append(line_separator).append("Response Table Name : ").append(responseTableName);
		sb.append(line_separator).append("Response Table Description : ").append(responseTableNameDescription);
		sb.append(line_separator).append("Legend Label  : ").append(legendName);
		
		// Unlike the maps printed later, this one is appended without a null check.
		sb.append(line_separator).append("Analysis holder: ").append(analysisBIPVariableHolder);
		
		// The drilledDataHolder line, when present, is written between this heading and the
		// variable entries, so it appears inside the variable list section.
		sb.append(line_separator).append("GeoAnalysisVariableList  : ");
		sb.append(line_separator);
		if(drilledDataHolder != null){
			sb.append(line_separator).append("drilledDataHolder : ").append(drilledDataHolder);
		}
		
		if(analysisBIPVariableList != null){
			for(HCMBIPVariable list: analysisBIPVariableList){
				// Each variable yields three lines: its name after a row of asterisks, then its
				// statistics name, then its label.
				sb.append(line_separator).append("***************** list.analysisBIPVariableList :").append(list.getName());
				sb.append(line_separator).append(" list.statistics :" ).append(list.getStatisticsName());
				sb.append(line_separator).append(" list.label ").append(list.getLabel());
			}
		}
		
		sb.append(line_separator).append("Selected Statistics : ");
		sb.append(line_separator);		
		if(selectedMeasuresLabel !=null){
			for(String selectedStatisticsVar: selectedMeasuresLabel){
				sb.append(line_separator).append("*******************");
				// The label is joined with + before append, so a null entry prints as "Selected
				// Statistics= null" instead of throwing.
				sb.append(line_separator).append("Selected Statistics= "+selectedStatisticsVar);
				sb.append(line_separator);
			}
		}
		sb.append(line_separator).append("Start Color : ").append(startColor);
		sb.append(line_separator).append("End Color : ").append(endColor);
		sb.append(line_separator).append("map Table Name : ").append(MapTableName);
		sb.append(line_separator).append("MapLegend : ").append(MapLegend);
		sb.append(line_separator).append("Links List ==  ");
		// Map link fields are printed before response link fields, each block skipped entirely
		// when its array is null; an empty array also adds nothing.
		if(mapLinkFields !=null){
			for(String linkFields: mapLinkFields){
				sb.append(line_separator).append("*******************");
				sb.append(line_separator).append("mapLinkFields= "+linkFields);
				sb.append(line_separator);
			}
		}
		if(responseLinkFields !=null){
			for(String linkFields: responseLinkFields){
				sb.append(line_separator).append("*******************");
				sb.append(line_separator).append("responseLinkFields= "+linkFields);
				sb.append(line_separator);
			}
		}
		
		// Response default filter values are printed before map default filter values, each only
		// when non-null.
		if(response_default_filter_fieldValues!= null){
			sb.append(line_separator).append("response_default_filter_fieldValues : ").append(response_default_filter_fieldValues);
		}
		if(map_default_filter_fieldValues!= null){
			sb.append(line_separator).append("map_default_filter_fieldValues : ").append(map_default_filter_fieldValues);
		}

		
		// The map-side request parameter values come before the response-side ones, both shown
		// through the map's own toString.
		if(mapLinkFieldRequestParamValue!= null){
			sb.append(line_separator).append("mapLinkFieldRequestParamValue : ").append(mapLinkFieldRequestParamValue);
		}
		if(responseLinkFieldRequestParamValue!= null){
			sb.append(line_separator).append("responseLinkFieldRequestParamValue : ").append(responseLinkFieldRequestParamValue);
		}

		// The three levels are printed as raw ints, so unset levels appear as 0.
		sb.append(line_separator).append("currentMaplevel : ").append(currentMaplevel);
		sb.append(line_separator).append("startMaplevel : ").append(startMaplevel);
		sb.append(line_separator).append("endMaplevel : ").append(endMaplevel);
		sb.append(line_separator).append("mapColumnsPresent : ").append(mapLinkFieldColumnPresent);
		sb.append(line_separator).append("isTopLevelMap : ").append(isTopLevelMap);
		
		sb.append(line_separator).append("active employee : ").append(active);
		sb.append(line_separator).append("In active employee : ").append(inactive);
		sb.append(line_separator).append("breadCrumbUrl : ").append(breadCrumbUrl);
		sb.append(line_separator).append("breadCrumbTableUrl : ").append(breadCrumbTableUrl);
		sb.append(line_separator).append("Search Type : ").append(searchType);
		sb.append(line_separator).append("Level Chaged : ").append(levelChanged);
		sb.append(line_separator).append("zeroSearchResult : ").append(zeroSearchResult);
		sb.append(line_separator).append("drillDownEnabled : ").append(drillDownEnabled);
		sb.append(line_separator).append(" Geo fromBIPGraphd : ").append(fromBIPGraph);
		// The stored query string is printed verbatim, or as "null" when unset.
		sb.append(line_separator).append("activeAND_lastRecQuery : ").append(activeAND_lastRecQuery);
		// The index loop has the same effect as a for-each; each column gets a heading line, a
		// "Columns= " line and an empty line.
		if(selectedSearchableColumnms !=null){
			int size = selectedSearchableColumnms.length;
			for(int i=0;i<size;i++){
				sb.append(line_separator).append("*****Selected Searchable Columns :**************");
				sb.append(line_separator).append("Columns= "+selectedSearchableColumnms[i]);
				sb.append(line_separator);
			}
		}
		if(selectedDisplyColumnms !=null){
			int size = selectedDisplyColumnms.length;
			for(int i=0;i<size;i++){
				sb.append(line_separator).append("*********Selected Disply Columns :**********");
				sb.append(line_separator).append("Columns= "+selectedDisplyColumnms[i]);
				sb.append(line_separator);
			}
		}
		
		// The closing dashed line matches the opening one so that consecutive dumps in a log can
		// be told apart.
		sb.append(line_separator).append("------------------------------").append(line_separator);
		
		return sb.toString();
	}
	public int getErrorCode() {
		return ERROR_CODE;
	}
	/**
	 * Only stores the code; it does not touch the error message, so the two can be set in either
	 * order.
	 */
	public void setErrorCode(int error_code) {
		this.ERROR_CODE = error_code;
	}
	public String getErrorMsg() {
		return ERROR_MSG;
	}
	public void setErrorMsg(String error_msg) {
		this.ERROR_MSG = error_msg;
	}
	/**
	 * Defaults to true; toString shows it near the top under "Meta Data Write Permission".
	 */
	public boolean isMetatDataWritePerm() {
		return metatDataWritePerm;
	}
	public void setMetatDataWritePerm(boolean metatDataWritePerm) {
		this.metatDataWritePerm = metatDataWritePerm;
	}
	/**
	 * Stored and returned as an opaque string; this class never builds or parses the query.
	 */
	public String getActiveAND_lastRecQuery() {
		return activeAND_lastRecQuery;
	}
	public void setActiveAND_lastRecQuery(String activeAND_lastRecQuery) {
		this.activeAND_lastRecQuery = activeAND_lastRecQuery;
	}
	
}
