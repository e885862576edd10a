/*
 * Migrates stored org chart documents by searching for DOCUMENT objects typed "OrgChart", turning
 * each into a property map and building an OrgProperty from it. The per-object step qualifies the
 * measure source with the configured library name, requires it and the hierarchy code, copies the
 * view, data, column and flag values, fixes the employee selection flags and saves through
 * OrgChartBroker. Objects are handled in search order, and an exception that escapes the
 * per-object step stops the loop so that later objects are not attempted.
 */
package com.ralnoro.solutions.hcm.webapp.migration;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

public class OrgChartMigration {

	private static final String ORGCHART44CONTENT_NAME = "OrgChart";
	
	  /**
	   * Used only to log configuration errors raised while building or saving an org chart.
	   */
	  private static final LoggerInterface logger                = HcmCoreUtil.getLogger(OrgChartMigration.class);
	
	/**
	 * Every failure is wrapped in an HCMCoreException with the original as cause. The generic
	 * catch also wraps the HCMCoreException thrown for a missing measure source or hierarchy code,
	 * and runtime errors such as a ClassCastException from get44Properties.
	 */
	public static void migrate44To51(UserContextInterface uci) throws HCMCoreException {
		try {
			Filter filter = MigrationCommon.create44Filter(ORGCHART44CONTENT_NAME);
			ServerInterface si = uci.getAuthServer();
		    List<MetadataInterface> orgObjects = si.search(filter);
		    for (int i = 0; i < orgObjects.size(); i++) {
		    	MetadataInterface mi = orgObjects.get(i);
		    	migrateObjectFrom44To51(mi.getName(), mi.getParent(), MigrationCommon.get44Properties(mi));
		    }
		} catch (RemoteException e) {
			e.printStackTrace();
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OrgChartMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		} catch (ServiceException e) {
			e.printStackTrace();
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OrgChartMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		} catch (Exception e) {
			e.printStackTrace();
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @OrgChartMigration.migrate44To51()");
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		}
	}
	
	public static void migrateObjectFrom44To51(String orgName, FolderInterface fi, HashMap<String, String> properties) throws HCMCoreException{
		String measureSource = properties.get("MeasureSource");
		String iLibName = ConfigurationUtility.getPropertyValue("HCMLibName"); 
		// A source name without a dot gets the library prefix: "EMP_MEASURES" with HCMLibName
		// "HCMLIB" becomes "HCMLIB.EMP_MEASURES". A name such as "LIB.TABLE" is kept as is, and
		// null stays null for the check below.
		if(measureSource != null && measureSource.indexOf(".") < 0){
			measureSource = iLibName + "." + measureSource;
		}
		String hierarchy_cd = properties.get("HierarchyCode");
		// Both values are required, and throwing here skips the save and ends the migration loop
		// in migrate44To51.
		if(measureSource == null || hierarchy_cd == null)
		{	           
		   HCMCoreException hcmCoreEx = new HCMCoreException("Measure Source or Hierarchy code is null in Document ");
		   hcmCoreEx.initCause(new HCMConfigurationException("Measure Source or Hierarchy code is null in Document "));
		   throw hcmCoreEx;
		}

		try{
	    		OrgProperty newOrgProperty = null ; 
	    		// Starts from the broker's default property for this hierarchy and qualified
	    		// source, and the stored values set below replace the matching defaults.
	    		newOrgProperty = OrgChartBroker.getDefaultOrgProperty(properties.get("HierarchyCode"),measureSource);
	            
	            newOrgProperty.setViewXML(properties.get("ViewXML"));
	            newOrgProperty.setDataXML(properties.get("DataXML"));
	          
	            // Space-separated strings become arrays, so "A B" gives ["A", "B"]. A missing key
	            // makes split throw NullPointerException, which the catch below does not handle.
	            newOrgProperty.setNodeAttributes(properties.get("NodeAttributes").split(" "));
	            newOrgProperty.setAnalysisColumns(properties.get("AnalysisColumns").split(" "));
	            
	            
	            // Measures are taken from the same AnalysisColumns string as the analysis columns.
	            newOrgProperty.setMeasures(properties.get("AnalysisColumns").split(" "));
	            
	            newOrgProperty.setIsModified(properties.get("IsModified"));
	            newOrgProperty.setIsStatic(properties.get("IsStatic"));
	            newOrgProperty.setScoreCardProject(properties.get("ScoreCardProject"));
	          
	            newOrgProperty.setIsModified(properties.get("IsModified"));
	          
	            // Identity values come from the fixed document attributes unless an object
	            // property of the same name replaced them in get44Properties.
	            newOrgProperty.setOrgGUId(properties.get(MigrationCommon.DOCUMENT_GUID));
	            newOrgProperty.setOrgName(orgName);
	            newOrgProperty.setOrgDesc(properties.get(MigrationCommon.DOCUMENT_DESC));
	            
	            newOrgProperty.setIsSameHierarchy(properties.get("isSameHierarchy"));
	            // These flags are fixed whatever the stored document held: active employees and
	            // employee nodes on, inactive employees and department nodes off.
	            newOrgProperty.setActiveEmployeeSelected(true);
	            newOrgProperty.setInActiveEmployeeSelected(false);
	            newOrgProperty.setEmployeeNodeChecked(true);
		        newOrgProperty.setDepartmentNodeChecked(false);
	            
	            
	            OrgChartBroker.saveNewOrg(newOrgProperty, false);
	            	
			
		}catch(HCMConfigurationException e){
			// A configuration error is logged and printed but not rethrown, so that object is
			// skipped and migrate44To51 goes on to the next one.
			HCMCoreException hcmCoreEx = new HCMCoreException("HCMConfigurationException OrgChartMigration.migrateObjectFrom44To51()");
			hcmCoreEx.initCause(e);
			logger.error(hcmCoreEx);
			e.printStackTrace();
		}
	}	
}
