package com.ralnoro.solutions.hcm.webapp.migration;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeographicAnalysisMigration {

	private static final String GEO44CONTENT_NAME = "Geographic";
	
	/**
	 * Finds every 4.4 document whose TextType is "Geographic" and rebuilds each one as a 5.1
	 * geographic analysis; one object's failure ends the loop for the rest.
	 */
	public static void migrate44To51(UserContextInterface uci) throws HCMCoreException {
		try {
			Filter filter = MigrationCommon.create44Filter(GEO44CONTENT_NAME);
			ServerInterface si = uci.getAuthServer();
		    List<MetadataInterface> geoObjects = si.search(filter);
		    for (int i = 0; i < geoObjects.size(); i++) {
		    	MetadataInterface mi = geoObjects.get(i);
		    	// The folder argument is passed on, but the per-object migration reads its
		    	// location from the "folderLoc" property.
		    	migrateObjectFrom44To51(mi.getName(), mi.getParent(), MigrationCommon.get44Properties(mi));
		    }
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @GeographicAnalysisMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @GeographicAnalysisMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		} catch (Exception e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @GeographicAnalysisMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		}
	}
	
	public static void migrateObjectFrom44To51(String geoName, FolderInterface fi, HashMap<String, String> properties) throws HCMCoreException{

		// setup the MAP levels
	    Map<String, GeomappingTableBean> sas_geoMappingTableInfo = null;
		
		// Get the mapping table info from the cache
	    sas_geoMappingTableInfo = (Map<String, GeomappingTableBean>)CacheManager.getCacheManager().getCacheObject("GeoMapListKey", true, "HCM_GEO_MAPPING");
		
		// If it is not cached then load it
		if (sas_geoMappingTableInfo == null) {
		    // Load the MAPPING TABLE Info
		    sas_geoMappingTableInfo = GeoAnalysisBroker.getGeomappingTableInfo();
		}
		
		GeographicAnalysisContainer geoContainer = null;
		geoContainer = new GeographicAnalysisContainer();
		// set the new value to container to be later serialized as XML
		geoContainer.setFolderLocation(properties.get("folderLoc"));
		geoContainer.setGeoDocumentName(geoName);	
		geoContainer.setGeoDocumentDescription(properties.get("geoTable"));
		
		geoContainer.setGuid(properties.get("docID"));

		// Migrated maps always span levels 1 to 3, whatever the 4.4 document held.
		int startLevel = 1;
		int endLevel = 3;
		
		String startColor = ConfigurationUtility.getPropertyValue("Geo_StartColor");
		String endColor = ConfigurationUtility.getPropertyValue("Geo_EndColor");
		geoContainer.setStartColor(startColor);
		geoContainer.setEndColor(endColor);
		
		// Defaults are filled from the start level before the level bounds are set on the
		// container.
		GeoAnalysisBroker.populateMapDefaultValues(startLevel, sas_geoMappingTableInfo, geoContainer);
		geoContainer.setEndMaplevel(endLevel);
		geoContainer.setStartMaplevel(startLevel);

		geoContainer.setResponseTableName(properties.get("geoTable"));

		geoContainer.setActive(true);
		geoContainer.setInactive(false);
		geoContainer.setLegendName(properties.get("legendLabel"));

		// A missing "analysisFields" property makes the replace below throw a
		// NullPointerException.
		String analysisFieldStr = properties.get("analysisFields");
		
		// Turns the 4.4 "column-statistic" form into "column::statistic"; e.g.
		// "Salary-Mean~Age-Sum" becomes "Salary::Mean~Age::Sum", then splits into two entries. A
		// hyphen inside a column name is converted too.
		analysisFieldStr = analysisFieldStr.replaceAll("-", "::");
		
		String[] analysisFields = analysisFieldStr.split("~");
		
		//set the last selected measures
		geoContainer.setSelectedMeasures(analysisFields);
		
		HashMap<String, String[]> hierachyLevelMap = new HashMap<String, String[]>();
		
		// split never returns null, so every level from start to end always gets the full field
		// list.
		if(analysisFields != null){
		    // The same analysis fields are used for every level
		    for(int i = startLevel; i <= endLevel; i++){
			hierachyLevelMap.put(String.valueOf(i), analysisFields);
		    }
		}
		
		
		int no_of_columns = analysisFields.length;
		HCMBIPVariable[] variableList = new HCMBIPVariable[no_of_columns];
		String column = null;
		String statistics = null; 

		// Each entry must contain "::" or substring throws; "Salary::Mean" yields column "Salary"
		// and statistic "Mean".
		for(int indx = 0; indx < no_of_columns; indx++){
		    // Get the column and Statistics names from the string
			column = analysisFields[indx].substring(0, analysisFields[indx].indexOf("::"));
		    statistics = analysisFields[indx].substring((analysisFields[indx].indexOf("::") + 2), analysisFields[indx].length());
		    // Populate HCMBIPVariable object 
		    variableList[indx] = new HCMBIPVariable(column, column);
		    variableList[indx].setStatisticsName(statistics);		
		}
		
		String analysisColumnsArray[] = null;
		HashMap<String, HCMBIPVariable[]> analysisHolder = new HashMap<String, HCMBIPVariable[]>();
		/*
		 * If multiple analysis variables are selected, the same variable list (n variables) is 
		 * associated with each of the levels
		 */
		for(int indx2 = geoContainer.getStartMaplevel(); indx2 <= endLevel; indx2++){
			//If the hashmap has any value corresponding to the level 
			if(hierachyLevelMap.containsKey(String.valueOf(indx2))){
				//Get the List of On Top Analysis for the given level 
				analysisColumnsArray = hierachyLevelMap.get(String.valueOf(indx2));
				//Associate the HCMBIPVariable[] with each level that had some significance
				analysisHolder.put(String.valueOf(indx2), variableList);				
			}
		}
		geoContainer.setAnalysisBIPVariableHolder(analysisHolder);
		
		// Load the Default Searchable Columns for Region Search/Column Search
		String key = null;
		String defaultSearchableString = null;
		String[] defaultSearchableColumns = null;
		// The default searchable columns are a "::"-separated list; if the property is absent the
		// container gets null.
		key = "Geo - geo_default_searchable_columns";
		defaultSearchableString = HCMBIPGraphUtil.getDefautPropertyValue(key, null);
		if (defaultSearchableString != null) {
		    // String Array containing names of the selected columns
		    defaultSearchableColumns = defaultSearchableString.split("::");
		}
		// Set the searchable columns on the container
		geoContainer.setSelectedSearchableColumnms(defaultSearchableColumns);
		
		// save the object configuration
		XMLDocumentReader<GeographicAnalysisContainer> xmlDocumentReader = new XMLDocumentReader<GeographicAnalysisContainer>();
		// The 4.4 document ID becomes the GUID of the saved object, and "geoTable" serves as both
		// description and response table.
		xmlDocumentReader.saveNewUserObject(geoContainer.getGuid(),
						    geoContainer.getGeoDocumentName(),
						    geoContainer.getGeoDocumentDescription(),
						    new GeoXMLToObjectConvertor(),
						    "usercontextinterface.getName()",
						    geoContainer);
	}
	
}
