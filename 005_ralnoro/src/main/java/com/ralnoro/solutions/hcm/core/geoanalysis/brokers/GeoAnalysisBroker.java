package com.ralnoro.solutions.hcm.core.geoanalysis.brokers;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoBO;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.StatusCheckDTO;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Middle man
 */
public abstract class GeoAnalysisBroker {
	/** Logger **/
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoAnalysisBroker.class);


	/**
	 * Returns the default map
	 * 
	 * @param geoContainder
	 * @param id_list
	 * @param securityDTO
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	public static Map<String, Object> getDefaultMap(GeographicAnalysisContainer geoContainder, int[] id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		
		// Each call creates a new GeoBO and keeps no state between calls.
		GeoBO bo = new GeoBO();
		return bo.getDefaultMap(geoContainder, id_list,securityDTO, locale);
	}


	/**
	 * 
	 * @param geoContainer
	 * @param isBreadCrumb
	 * @param id_list
	 * @param securityDTO
	 * @param locale
	 * @return Map Object
	 * @throws HCMCoreException
	 */
	public static Map<String, Object> getMap(GeographicAnalysisContainer geoContainer, boolean isBreadCrumb, int[] id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
				
		GeoBO bo = new GeoBO();
		return bo.getMap(geoContainer, isBreadCrumb, id_list, securityDTO, locale);
	}


	/**
	 * Getting the geomapping table info
	 * @return Map<String,GeomappingTableBean>
	 * @throws HCMCoreException
	 */
	public static Map<String,GeomappingTableBean> getGeomappingTableInfo() throws HCMCoreException{
		GeoBO bo = new GeoBO();
		return bo.getGeomappingTableInfo();
	}
	/**
	 * Getting all the master tables 
	 * @param tableList
	 * @return Map<String,String>
	 * @throws HCMCoreException
	 */
	public static Map<String,String> getAllAuthorizedMasterTables(List<String> tableList) throws HCMCoreException{
		// Delegates to GeoUtil as-is; this broker adds no checks.
		return GeoUtil.getAllAuthorizedMasterTables(tableList);
	}
	
	
	/**
	 * 
	 * @param securityDTO
	 * @return Map<String,TableMetaBean>
	 * @throws HCMCoreException
	 */
	public static Map<String,TableMetaBean> getAllAuthorizedTables(SecurityDTO securityDTO) throws HCMCoreException{
		return GeoUtil.getAllAuthorizedTables(securityDTO);		
	} 
	

	/**
	 * 
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	public static String getMapRefTableId(Locale locale) throws HCMCoreException {
		return GeoUtil.getMapRefTableId(locale);		
	} 


	/**
	 * 
	 * @param mapReferenceTable
	 * @param all_authorized_tables
	 * @return
	 * @throws HCMCoreException
	 */
	public static String getMapRefTableCache(String mapReferenceTable, Map<String,String> all_authorized_tables) throws HCMCoreException {
		return GeoUtil.getMapRefTableCache(mapReferenceTable, all_authorized_tables);
	}


	/**
	 * 
	 * @param mapRefTableCache
	 * @param sas_geoMappingTableInfo
	 * @param securityDTO
	 * @return
	 * @throws HCMCoreException
	 */
	public static StatusCheckDTO checkLinkColumns(String mapRefTableCache, Map<String, GeomappingTableBean> sas_geoMappingTableInfo, SecurityDTO securityDTO) throws HCMCoreException {
		return GeoUtil.checkLinkColumns(mapRefTableCache, sas_geoMappingTableInfo, securityDTO);
	}


	
	/**
	 * 
	 * @param masterTableList
	 * @param securityDTO
	 * @param locale
	 * @return
	 */
	public static Map<String, Boolean> getActiveStatus(Map<String, String> masterTableList, SecurityDTO securityDTO, Locale locale) throws HCMCoreException{
		GeoBO bo = new GeoBO();
		return bo.getActiveStatus(  masterTableList,  securityDTO,  locale);
	}
	
	/**
	 * @return the avaliableStatistics
	 */
	public static String[] getAvailableStatistics() {
		return GeoUtil.availableStatistics();
	}
	
	/**
	 * 
	 * @param tableName
	 * @return
	 * @throws HCMCoreException
	 */
	public static String setTableDescription(String tableName) throws HCMCoreException {
		return GeoUtil.setTableDescription(tableName);
	}
	/**
	 * 
	 * @param geoContainer
	 * @param securityDTO
	 * @param locale
	 * @throws HCMCoreException
	 */
	public static void getGeoDefaultSearchableColumns(GeographicAnalysisContainer geoContainer, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		GeoUtil.getGeoDefaultSearchableColumns(geoContainer, securityDTO, locale);
	}
	/**
	 * 
	 * @param geoAnalysisContainer
	 * @param locale
	 */
	public static void populateMapLegentNColorDefaultValues(GeographicAnalysisContainer geoAnalysisContainer, Locale locale){
		GeoUtil.populateMapLegentNColorDefaultValues(geoAnalysisContainer, locale);
	}
	/**
	 * 
	 * @param levelId
	 * @param sas_geoMappingTableInfo
	 * @param geoAnalysisContainer
	 */
	public static void populateMapDefaultValues( int levelId,  Map<String, GeomappingTableBean> sas_geoMappingTableInfo, GeographicAnalysisContainer geoAnalysisContainer){
		GeoUtil.populateMapDefaultValues( levelId,  sas_geoMappingTableInfo, geoAnalysisContainer);
	}
	
	
	/**
	 * Checks whether the configured employee status column exists in mapReferenceTable.
	 */
	public static boolean validateActiveEmployee(String mapReferenceTable, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		String empStatusCol = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
		// When the property is absent the default column name is used, so a null never reaches the
		// check below.
		if (empStatusCol == null) {
			empStatusCol = "EMPLOYEE_STATUS_CD";
		}
		// Only an empty configured value reaches the else branch and throws GeoAnalysisException.
		if (empStatusCol != null && !"".equals(empStatusCol)) {
			return GeoUtil.isColumnExist(mapReferenceTable, empStatusCol, securityDTO);

		} else {
			logger.debug("Property with ID Employee_Status_Cd_Column is not found");
			throw new GeoAnalysisException(RB.formatString("BIPGraph.missing.field.config.txt", locale, new Object[] { 
					"Employee_Status_Cd_Column" }));
		}
	}
	
	/**
	 * 
	 * @param geoContainer
	 * @param metaColumnBeanMap
	 * @param securityDTO
	 * @param locale
	 */
	public static void validateColumns(GeographicAnalysisContainer geoContainer, Map<String, ColMetaBean>metaColumnBeanMap, SecurityDTO securityDTO, Locale locale){
		GeoUtil.validateColumns(geoContainer, metaColumnBeanMap, securityDTO, locale);
	}
	
	/**
	 * 
	 * @return
	 */
	public static String[] getAvailableStatisticsForGeo() {
		return GeoUtil.availableStatisticsForGeo();
	}
	
	
	/**
	 * 
	 * @param mapReferenceTable
	 * @param securityDTO
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	public static boolean getActiveEmployeeCdStatus(String mapReferenceTable, SecurityDTO securityDTO, Locale locale) throws HCMCoreException{
		GeoBO bo = new GeoBO();
		return bo.getActiveEmployeeCdStatus(mapReferenceTable, securityDTO, locale);
	}
	
	
	/**
	 * 
	 * @param mapRefTableCache
	 * @return
	 * @throws HCMCoreException
	 */
	public static boolean checkIsMasterTable(String mapRefTableCache) throws HCMCoreException {
		return GeoUtil.checkIsMasterTable(mapRefTableCache);
	}
	
}
