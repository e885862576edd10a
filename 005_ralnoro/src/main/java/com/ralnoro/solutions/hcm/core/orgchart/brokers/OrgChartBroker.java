package com.ralnoro.solutions.hcm.core.orgchart.brokers;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.businessobjects.OrgChartBO;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgActionList;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DAVService;
import com.ralnoro.solutions.hcm.core.services.OMRService;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrgChartBroker
{
	/** Static Logger */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker");

	/** the folder name for the xml file stored in the dav. */
	private static final String ORGCHART_DAV_FOLDER = "OrgChart";

	/**
	 * get hierarchies list
	 *
	 * @return hier
	 * @throws HCMCoreException
	 */
	public static HashMap Hierarchies() throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		return (HashMap) bo.getHierarchies();
	}

	/**
	 * @param hierarchyCode
	 * @param locale
	 */
	public static Map<String, String> Infotables(String hierarchyCode, Locale locale) throws HCMCoreException,
			HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();

		return bo.getInfoTables(hierarchyCode, locale);
	}

	/**
	 * @param orgModel
	 * @param orgProperty
	 * @param locale
	 * @param hideFlag
	 * @param securityDTO
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static void refreshOrgStats(OrgModel orgModel, OrgProperty orgProperty, Locale locale,
			boolean hideFlag, SecurityDTO securityDTO) throws HCMCoreException,
			HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();
		bo.refreshOrgStats(orgModel, orgProperty, locale, hideFlag, securityDTO);
	}

	/**
	 * @param orgProperty
	 * @param orgModel
	 * @param davService
	 * @throws HCMCoreException
	 */
	public static void saveXMLOrgModel(OrgProperty orgProperty, OrgModel orgModel,
			DAVContentServiceInterface davService) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		bo.saveXMLOrgModel(orgProperty, orgModel, davService);
	}

	/**
	 * @param orgProperty
	 * @throws HCMCoreException
	 *
	 */
	public static void saveOrgProperty(OrgProperty orgProperty) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		bo.saveOrgProperty(orgProperty);
	}

	/**
	 * @param thisSessionContext
	 * @param orgProperty
	 * @param orgModel
	 * @param actionList
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 *
	 */
	public static void refreshOrgModel(SessionContextInterface thisSessionContext, OrgProperty orgProperty,
			OrgModel orgModel, OrgActionList actionList) throws HCMCoreException, HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();
		bo.refreshOrgModel(orgProperty, orgModel, actionList, thisSessionContext);
	}

	/**
	 * @param tableId
	 * @return the table columns
	 */
	public static HashMap getTableColumns(String tableId) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getTableColumns(tableId);
	}

	/**
	 * @param tableId
	 * @return the analysis and non-hidden table columns
	 */
	public static HashMap getAnalysisAndNonHiddenTableColumns(String tableId) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getAnalysisAndNonHiddenTableColumns(tableId);
	}

	/**
	 * @param hierarchyCode
	 * @return the projects for the hierarchy
	 */
	public static List getProjectsForDimensionAndHierarchy(String hierarchyCode)
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getProjectsForDimensionAndHierarchy(hierarchyCode);
	}

	/**
	 * @param orgProperty
	 * @param orgModel
	 * @param davService
	 */
	public static void createDefaultXMLOrgModel(OrgProperty orgProperty, OrgModel orgModel,
			DAVContentServiceInterface davService)
	{
		OrgChartBO bo = new OrgChartBO();
		bo.createDefaultXMLOrgModel(orgProperty, orgModel, davService);

	}

	/**
	 * @param orgProperty
	 * @param locale
	 * @param securityDTO
	 * @param columnList
	 * @return the SDM org model
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static OrgModel getSDMOrgModel(OrgProperty orgProperty, Locale locale,
			SecurityDTO securityDTO, List<String> columnList) throws HCMCoreException,
			HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getSDMOrgModel(orgProperty, locale, securityDTO, columnList);
	}

	/**
	 * @return the DAV servlet url
	 */
	public static String getDAVServletUrl()
	{
		if (logger.isDebugEnabled())
			logger.debug("getDAVServletUrl : IN");
		String davURL = DAVService.DAVServletURL(OrgChartBroker
				.getUrlWithHostName("Solutions Common"));
		return davURL;
	}

	/**
	 * @param SolutionsKey
	 * @return the host name of the software component, or an empty string if it is not found
	 */
	public static String getUrlWithHostName(String SolutionsKey)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("getUrlWithHostName : IN");
		}
		HashMap scInfo = OMRService.getSoftwareComponentInformation(SolutionsKey);
		if (scInfo == null)
		{
			return "";
		}
		return (String) scInfo.get("HostName");
	}

	/**
	 * @param orgProperty
	 * @param reportPath
	 * @param davService
	 * @return the org model read from the DAV
	 * @throws HCMCoreException
	 */
	public static OrgModel getXMLOrgModel(OrgProperty orgProperty, String reportPath,
			DAVContentServiceInterface davService) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getXMLOrgModel(orgProperty, reportPath, davService);
	}

	/**
	 * @param thisSessionContext
	 * @param orgProperty
	 * @param orgModel
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static void applyStatsToOrgModel(SessionContextInterface thisSessionContext, OrgProperty orgProperty,
			OrgModel orgModel) throws HCMCoreException, HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();
		bo.applyStatsToOrgModel(orgProperty, orgModel, thisSessionContext);

	}

	/**
	 * @param thisSessionContext
	 * @return the path to where orgModel is stored on the DAV.
	 * @throws HCMCoreException
	 */
	public static String getOrgPathInDav(SessionContextInterface thisSessionContext) throws HCMCoreException
	{
		return DAVService.personalFolderPath(thisSessionContext, 2)
				+ "/" + OrgChartBroker.ORGCHART_DAV_FOLDER;

	}

	/**
	 * @param orgProperty
	 * @param locale
	 * @param securityDTO
	 * @return OrgModel
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static OrgModel getOrgModel(OrgProperty orgProperty, Locale locale, SecurityDTO securityDTO)
			throws HCMCoreException, HCMConfigurationException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getOrgModel(orgProperty, locale, securityDTO);
	}

	/**
	 * @param empId
	 * @return nodeID
	 */
	public static String getNodeIdByEmpId(String empId)
	{
		return HcmCoreUtil.getNodeIdByEmployeeId(empId);
	}

	/**
	 * @param nodeId
	 * @return nodeType
	 */
	public static String getNodeType(String nodeId)
	{
		return HcmCoreUtil.getNodeType(nodeId);
	}

	/**
	 * convert deptID to orgNodeID.
	 *
	 * @param deptId
	 * @return OrgnodeID
	 */
	public static String getNodeIdByDeptId(String deptId)
	{
		return HcmCoreUtil.getNodeIdByDeptId(deptId);
	}

	/**
	 * @param nodeId
	 * @return employeeID
	 */
	public static String getEmployeeIdByNodeId(String nodeId)
	{
		return HcmCoreUtil.getEmployeeIdByNodeId(nodeId);
	}

	/**
	 * @param hierarchyCode
	 * @param infoTableName
	 * @return the link field of the info table
	 */
	public static String getInfoTableLinkName(String hierarchyCode, String infoTableName)
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getInfoTableLinkField(hierarchyCode, infoTableName);
	}

	/**
	 * @param securityDTO
	 * @param hollOverNode
	 * @param orgProperty
	 * @param locale
	 * @return the node data
	 */
	public static String getNodeData(SecurityDTO securityDTO, String hollOverNode, OrgProperty orgProperty,
			Locale locale) throws HCMCoreException
	{
		OrgChartBO bo = new OrgChartBO();
		return bo.getNodeData(securityDTO, hollOverNode, orgProperty, locale);
	}
	
	/* get document properties for opening existing document.
	 *
	 * @param docId
	 */
	public static OrgProperty getOrgDccumentProperties(String docId) throws HCMCoreException, HCMConfigurationException {
		OrgChartBO orgChartBO = new OrgChartBO();
		return orgChartBO.getOrgDccumentProperties(docId);	
	}
	
	/**
	 * @param hierarchyCode
	 * @param infoTableName
	 * @return the default org property
	 */
	public static OrgProperty getDefaultOrgProperty(String hierarchyCode, String infoTableName) throws HCMConfigurationException {
		OrgChartBO orgChartBO = new OrgChartBO();
		return orgChartBO.getDefaultOrgProperty(hierarchyCode, infoTableName);	
	}
	
	/**
	 * @param orgProperty object
	 * @param isExist whether the org already exists
	 */
	public static void saveNewOrg(OrgProperty orgProperty, boolean isExist) throws HCMCoreException {
		OrgChartBO orgChartBO = new OrgChartBO();
		orgChartBO.saveNewOrg(orgProperty, isExist);	
	}
	
	/**
	 * delete dav file of orgChart.
	 * 
	 * @param docID
	 * @param davService
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 * 
	 */
	public static void deleteDAVOrgXML(String docID,
			DAVContentServiceInterface davService) throws HCMCoreException, HCMConfigurationException
			{
		OrgChartBO orgChartBO = new OrgChartBO();
		orgChartBO.deleteDAVOrgXML(docID, davService);
	}
	
}
