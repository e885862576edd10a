/*
 * Offers employee, table, column, profile, hierarchy and configuration lookups on top of the core
 * HCM services, and turns every checked core exception into an HCMPublicAPIException so callers
 * handle a single exception type. The employee lookups chain together: the overloads without a
 * table read the default data source from configuration, the table-only overloads fetch the user's
 * authorized column metadata and keep its names, and the overloads with a column list build a
 * SELECT and run it through HcmCoreUtil into a GenericResultBean. The profile and header lookups
 * first load a ProfileViewerModel for the user and then hand it to PublicAPIUtil. The class holds
 * no instance state; only the static logger is shared.
 */
package com.ralnoro.solutions.hcm.publicapi.internal;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMNullParameterException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileCategoryModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericBean;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericResultBean;
import com.ralnoro.solutions.hcm.publicapi.beans.ProfileBean;
import com.ralnoro.solutions.hcm.publicapi.exceptions.HCMPublicAPIException;
import com.ralnoro.solutions.hcm.publicapi.models.PublicAPITableModel;
import com.ralnoro.solutions.hcm.publicapi.util.PublicAPIUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Public API class which exposes APIs for internal operations
 *
 */
public class PublicAPI {

	/** The classname. */
	private static String className = "com.ralnoro.solutions.hcm.publicapi.internal";
	
	/** The logger. */
	private static LoggerInterface logger = HcmCoreUtil.getLogger(className);
	
	/**
	 * Retrieves list of employees for the table which has been set as default.
	 *
	 * @param securityDTO the security dto containing session details
	 * @return the employee list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeList(SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		// The configured default data source is passed on as the table name, so authorized columns
		// and rows both come from that source.
		String dataSource = ConfigurationUtility.getPropertyValue("search_dataSource");
		return getEmployeeList(dataSource, securityDTO);
	}
	
	
	/**
	 * Retrieves employee details for the table which has been set as default.
	 *
	 * @param employeeId the employee id
	 * @param securityDTO the security dto containing session details
	 * @return the employee details
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeDetails(String employeeId, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		// get default data source
		String dataSource = ConfigurationUtility.getPropertyValue("search_dataSource");
		// Passes the default data source in as the table argument of the three-argument overload;
		// the employee id goes through unchanged.
		return getEmployeeDetails(dataSource, employeeId, securityDTO);
	}
	
	/**
	 * Retrives list of tables (result table) which a user is authorized to access.
	 *
	 * @param securityDTO the security dto containing session details
	 * @return the table list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public List<String> getTableList(SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		List<String> tableList = new ArrayList<String>();
		Set<String> keySet = null;
		try 
		{
			// Only the keys of the authorized-table map are used, and the list follows that key
			// set's iteration order.
			keySet = (DataDictionaryService.getAuthorizedTables(securityDTO)).keySet();
		} 
		catch (HCMCoreException e) 
		{
			// The core exception is kept as the cause so callers can still inspect what failed
			// underneath.
			throw new HCMPublicAPIException("Error while getting table list", e);
		}
		
		// The key set is copied into a new list, so the caller gets its own ArrayList rather than
		// a view of the map.
		for(String table : keySet) 
		{
			tableList.add(table);
		}
		return tableList;
	}
	
	/**
	 * Retrives a list of column names for given table name.
	 *
	 * @param tableName the table name
	 * @param securityDTO the security dto containing session details
	 * @return the column name list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public List<String> getColumnNameList(String tableName, SecurityDTO securityDTO) throws HCMPublicAPIException {
		List<String> columnList = new ArrayList<String>();
		
		List<ColMetaBean> colMetaBeanList;
		try 
		{
			// The data dictionary filters columns by the session in securityDTO, so different
			// users can get different lists for the same table.
			colMetaBeanList = DataDictionaryService.getAuthorizedColumns(tableName, securityDTO);
		} 
		catch (HCMCoreException e)
		{
			throw new HCMPublicAPIException("Error while getting column name list", e);
		}
		
		// Null metadata entries are skipped, so the result can be shorter than the metadata list;
		// hidden columns are still included here.
		for(ColMetaBean colMetaBean : colMetaBeanList) 
		{
			if(colMetaBean != null)
			{
				columnList.add(colMetaBean.getName());	
			}
		}
		
		return columnList;
	}
	
	/**
	 * Retrives list of column labels for a given table name.
	 *
	 * @param tableName the table name
	 * @param securityDTO the security dto containing session details
	 * @return the column label list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public List<String> getColumnLabelList(String tableName, SecurityDTO securityDTO) throws HCMPublicAPIException {
		List<String> columnLabelList = new ArrayList<String>();
		
		List<ColMetaBean> colMetaBeanList;
		try
		{
			colMetaBeanList = DataDictionaryService.getAuthorizedColumns(tableName, securityDTO);
		}
		catch (HCMCoreException e) 
		{
			throw new HCMPublicAPIException("Error while getting column label list.", e);
		}
		
		// Same filtering as the name list: nulls are dropped and labels keep the metadata order.
		for(ColMetaBean colMetaBean : colMetaBeanList) 
		{
			if(colMetaBean != null)
			{
				columnLabelList.add(colMetaBean.getLabel());	
			}
		}

		return columnLabelList;
	}
	
	/**
	 * Retrives list of employees for a given table name.
	 *
	 * @param tableName the table name
	 * @param securityDTO the security dto containing session details
	 * @return the employee list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeList(String tableName, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		// call getAuthorizedColumns(String dataSourceName)
		List<ColMetaBean> columnList = null;
		
		try {
			// The names collected below become the SELECT list, so the query asks only for columns
			// this user is authorized to see.
			columnList = DataDictionaryService.getAuthorizedColumns(tableName, securityDTO);
		} 
		catch (HCMCoreException e)
		{
			throw new HCMPublicAPIException("Error while getting employee list.", e);
		}
		
		List<String> columnNameList = new ArrayList<String>();
		for(ColMetaBean colMetaBean : columnList) {
			if(colMetaBean != null)
			{
				columnNameList.add(colMetaBean.getName());	
			}
		}
		
		// If every metadata entry was null the name list is empty, and the overload below returns
		// an empty bean without running a query.
		return getEmployeeList(tableName, columnNameList, securityDTO);
	}
	
	/**
	 * Retrives details for a particular employee (id) for given table name.
	 *
	 * @param tableName the table name
	 * @param employeeId the employee id
	 * @param securityDTO the security dto containing session details
	 * @return the employee details
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeDetails(String tableName, String employeeId, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		// call getAuthorizedColumns(String dataSourceName)
		List<ColMetaBean> columnList = null;
		
		try {
			columnList = DataDictionaryService.getAuthorizedColumns(tableName, securityDTO);
		} 
		catch (HCMCoreException e)
		{
			throw new HCMPublicAPIException("Error while getting employee details", e);
		
		}
		
		List<String> columnNameList = new ArrayList<String>();
		for(ColMetaBean colMetaBean : columnList) 
		{
			if(colMetaBean != null)
			{
				columnNameList.add(colMetaBean.getName());	
			}
		}
		
		return getEmployeeDetails(tableName, employeeId, columnNameList, securityDTO);
	}
	
	/**
	 * Retrives list of employees for a given table name and given column values.
	 *
	 * @param tableName the table name
	 * @param columnList the column list
	 * @param securityDTO the security dto containing session details
	 * @return the employee list
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeList(String tableName, List<String> columnList, SecurityDTO securityDTO) throws HCMPublicAPIException {

		GenericResultBean genericResultBean = new GenericResultBean();
		// A null or empty column list skips the query and returns a bean with no column names or
		// rows set.
		if(columnList != null && columnList.size() > 0)
		{
			// construct a query
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ");
			for(String columnName : columnList) 
			{
				sb.append(columnName);
				sb.append(", ");
			}
			// Removes the comma from the trailing ", ". For columns A and B the builder holds
			// "SELECT A, B, "; index length-2 is the final comma, so the query becomes "SELECT A,
			// B  FROM T" once the table is appended.
			sb.deleteCharAt(sb.length() - 2);
			sb.append(" FROM ");
			sb.append(tableName);
			
			// The column count tells the helper how many values to read from each row, so it must
			// match the number of names in the SELECT list.
			int columnCount = columnList.size();
			List<List<String>> rowDataList;
			try
			{
				// The query runs with securityDTO, and the SQL and core failures below are wrapped
				// with the same message.
				rowDataList = HcmCoreUtil.getRowDataList(sb.toString(), securityDTO, columnCount);
			}
			catch (SQLException e) 
			{
				throw new HCMPublicAPIException("Error in getting employee list", e);
			}
			catch (HCMCoreException e)
			{
				throw new HCMPublicAPIException("Error in getting employee list", e);
			}
			
			// The column names are stored exactly as passed, so each name lines up by index with
			// the values in every row list.
			genericResultBean.setColumnNameList(columnList);
			genericResultBean.setRowDataList(rowDataList);
			
			return genericResultBean;
		}
		else 
		{
			return genericResultBean;
		}
	}

	
	/**
	 * Retrives a details for an employee for a given table name and for list of columns.
	 *
	 * @param tableName the table name
	 * @param employeeId the employee id
	 * @param columnList the column list
	 * @param securityDTO the security dto containing session details
	 * @return the employee details
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public GenericResultBean getEmployeeDetails(String tableName, String employeeId, List<String> columnList, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		GenericResultBean genericResultBean = new GenericResultBean();
		if(columnList != null && columnList.size() > 0)
		{
			// construct a query
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ");
			for(String columnName : columnList) 
			{
				sb.append(columnName);
				sb.append(", ");
			}
			sb.deleteCharAt(sb.length() - 2);
			sb.append(" FROM ");
			sb.append(tableName);
			// The employee id is compared as a quoted string literal, whatever the column's type.
			sb.append(" WHERE EMPLOYEE_ID='");
			// escape quotes so the id cannot break out of the string literal
			sb.append(employeeId == null ? null : employeeId.replace("'", "''"));
			// Closes the literal; the trailing space does not change the query.
			sb.append("' ");
			
			int columnCount = columnList.size();
			List<List<String>> rowDataList;
			try
			{
				// Returns a row list even when no employee matches, so an unknown id gives a bean
				// with column names and no rows, not an exception.
				rowDataList = HcmCoreUtil.getRowDataList(sb.toString(), securityDTO, columnCount);
			}
			catch (SQLException e) 
			{
				throw new HCMPublicAPIException("Error in getting employee details.", e);
			}
			catch (HCMCoreException e)
			{
				throw new HCMPublicAPIException("Error in getting employee details.", e);
			}
			
			genericResultBean.setColumnNameList(columnList);
			genericResultBean.setRowDataList(rowDataList);
			
			
			return genericResultBean;
		}
		else
		{
			return genericResultBean;
		}
	}
	
	/**
	 * Retrieves profile details for given profile id, and employee id, and has option of retrieving for custom or fixed category.
	 *
	 * @param profileId the profile id
	 * @param employeeId the employee id
	 * @param categoryId the category id
	 * @param securityDTO the security dto containing session details
	 * @return the profile details
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public ProfileBean getProfileDetails(String profileId, String employeeId, String categoryId, SecurityDTO securityDTO,String docId, HttpServletRequest request) throws HCMPublicAPIException {
		
		// securityDTO is dereferenced at once, so it must not be null; its user name is the user
		// id for loading the viewer model.
		String userId =securityDTO.getUserName();
		
		// The locale comes from the HTTP request, unlike getHeaderDetails, which takes it as a
		// parameter.
		Locale locale = HcmWebUtil.getHCMLocale(request);
		
		ProfileViewerModel profileViewerModel ;
		
		try {
			profileViewerModel= ProfileUtil.getViewerModel(profileId, userId, docId, securityDTO, locale);
		} 
		catch (HCMCoreException e)
		{
			
			throw new HCMPublicAPIException("Error in getting profile details", e);
			
		}
		catch(HCMConfigurationException e)
		{
			
			throw new HCMPublicAPIException("Error in getting profile details", e);
		}

		// Stays false when no category id is given, so the default category is always treated as a
		// fixed one.
		boolean isCustomCategorySelected=false;
		
		// Remains empty unless a category resolves to a data source; an empty value skips the
		// key-column check below.
		String categoryDataSourceName="";
		
		if(!HcmCoreUtil.isEmpty(categoryId)){
			
			isCustomCategorySelected=PublicAPIUtil.isCustomCategorySelected(profileViewerModel, categoryId);
			
		}else{//Case when CategoryId is not provided, use the first fixed category
			
			// Takes the first key of the fixed-category map; which key comes first depends on that
			// map's iteration order, and an empty map makes next() throw NoSuchElementException.
			Map<String, String> fixedCategoriesMap= profileViewerModel.getCategoriesMap();
			Iterator<String> itrFixedCategory=fixedCategoriesMap.keySet().iterator();
			categoryId=itrFixedCategory.next();
			
		}
		
		if(isCustomCategorySelected){// Case when category is custom category
		
			String key="INFO_MAP";
			// An index of 0 means the id begins with the prefix; an id that merely contains it
			// further along is treated as a custom table.
			int indexOfINFO_MAP=categoryId.indexOf(key);
			if(indexOfINFO_MAP==0){//When Custom Category started with INFO_MAP keyword its an Information Maps
				
				// Strips the prefix, so the id "INFO_MAPabc" yields the information map id "abc".
				String infoMapId =categoryId.substring(key.length());
				HcmSASInfoMaps hcmSASInfoMaps;
				try {
					hcmSASInfoMaps = ProfileUtil.getInfoMapByInfoMapId(infoMapId);
				} catch (HCMCoreException e) {
					throw new HCMPublicAPIException("Error in getting Informaption Map details", e);
				}
				
				// The information map's source name is the table compared against the profile's
				// data source.
				categoryDataSourceName =hcmSASInfoMaps.getSourceName();
			
			}else{//When Custom Category started without INFO_MAP keyword its an Custom Table
				
				// For a custom table the category id itself is used as the table name.
				categoryDataSourceName=categoryId;
				
			}
			
		}else{//Case when category is fixed
			
			ProfileCategoryModel profileCategoryModel=profileViewerModel.getCategory(categoryId);
			// An unknown category gives an empty source name, which skips the check below.
			categoryDataSourceName= (profileCategoryModel!=null)?profileCategoryModel.getDataSourceName():"";
			
		}
		
		String profileDataSourceName= profileViewerModel.getDataSourceName();
		
		// The check runs only when the category reads from a different table than the profile
		// (ignoring case); it makes sure that table has the profile's unique key column before
		// details are fetched.
		if((!HcmCoreUtil.isEmpty(categoryDataSourceName)) && (!profileDataSourceName.equalsIgnoreCase(categoryDataSourceName))){
		
			String keyAttributeName=profileViewerModel.getUniquekeyAttribute().getName();
			
			try {
				if(!HcmWebUtil.isColumnExists(categoryDataSourceName, keyAttributeName, request)){
					String keyAttributeDesc=profileViewerModel.getUniquekeyAttribute().getLabel();
					
					// Thrown inside the try, this is caught by the HCMConfigurationException
					// handler below and rewrapped with its message appended.
					throw new HCMConfigurationException("Column "+keyAttributeDesc+" is restricted or not found in table "+categoryDataSourceName);
				}
			} 
			catch (HCMCoreException e)
			{
				throw new HCMPublicAPIException("Error in getting Category details", e);
			}
			catch (HCMConfigurationException e)
			{
				throw new HCMPublicAPIException("Error in getting Category Map details "+e.getMessage(), e);
			}
		}
		
		// categoryId may have been replaced above by the first fixed category, and that resolved
		// id is what PublicAPIUtil receives.
		return PublicAPIUtil.getProfileDetails(profileViewerModel, employeeId, categoryId, securityDTO);
	}
	
	/**
	 * Retrieves header details for given profile id, and employee id.
	 *
	 * @param profileId the profile id
	 * @param employeeId the employee id
	 * @param securityDTO the security dto containing session details
	 * @return the header details
	 * @throws HCMPublicAPIException the HCM public api exception
	 */
	public List<GenericBean> getHeaderDetails(String profileId, String employeeId, SecurityDTO securityDTO,String docId, Locale locale) throws HCMPublicAPIException {
		
		String userId = securityDTO.getUserName();
		
		ProfileViewerModel profileViewerModel;
		
		try {
			// Loads the same viewer model as getProfileDetails, but with the caller-supplied
			// locale and no category resolution.
			profileViewerModel = ProfileUtil.getViewerModel(profileId, userId, docId, securityDTO, locale);
		} 
		catch (HCMCoreException e)
		{
			throw new HCMPublicAPIException("Error in getting header details", e);
		}
		catch(HCMConfigurationException e)
		{
			throw new HCMPublicAPIException("Error in getting header details", e);
		}
		
		// Header content is built entirely from the viewer model and the employee id.
		return PublicAPIUtil.getHeaderDetails(profileViewerModel, employeeId, securityDTO);
	}
	
	/**
	 * Return configuration value for a given key.
	 *
	 * @param configKey the config key
	 * @param securityDTO the security dto
	 * @return the config value
	 */
	public String getConfigValue(String configKey, SecurityDTO securityDTO) {
		// Reads the property directly from configuration; securityDTO is not passed to the lookup.
		return ConfigurationUtility.getPropertyValue(configKey);
	}
	
	/**
	 * Retrives a FastRelationshipTree for a given hierarchy code.
	 * 
	 * @param hierarchyCode the hierarchy code
	 * @param securityDTO the security dto
	 * @return the hierarchy tree, or null if no tree builder is available
	 * @throws HCMPublicAPIException : HCM PublicAPI exception if exception thrown by underlying code
	 */
	public FastRelationshipTree getHierarchyTree(String hierarchyCode, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		BuildFastRelationshipTree treeBuilder = null;
		FastRelationshipTree tree = null;
		try {
			
			// When no builder instance is returned, the method returns a null tree instead of
			// throwing.
			treeBuilder = BuildFastRelationshipTree.getInstance();
			
			if(treeBuilder != null)
			{
				// The tree is looked up by hierarchy code only; securityDTO is not passed to the
				// builder.
				tree = treeBuilder.getFastRelationshipTree(hierarchyCode);
			}
		} 
		catch (HCMCoreException coreException)
		{
			throw new HCMPublicAPIException("Error while building hierarchy tree.", coreException);
		}
		
		return tree;
	}
	
	/**
	 * Retrives the TableModel which is created for result table.
	 * 
	 * @param columnNames the required columns
	 * @param tableName the table name
	 * @param where the where clause
	 * @param securityDTO the security dto
	 * @return the table model
	 * @throws HCMPublicAPIException : HCM PublicAPI exception if exception thrown by underlying code
	 */
	public PublicAPITableModel getTableModel(String [] columnNames, String tableName, String where, SecurityDTO securityDTO) throws HCMPublicAPIException {
	
		AttributeModel [] subset=null;
	
		// A null or empty column array leaves subset null, and it is passed that way to the query
		// builder.
		if (null != columnNames && columnNames.length>0){
			subset = new AttributeModel [columnNames.length];
			for(int i=0;i<columnNames.length;i++)
			{
				// Each column name is used for both the first and second AttributeModel arguments,
				// with 0 as the third.
				subset [i] = new AttributeModel (columnNames[i], columnNames[i], 0);
			}
		}
	
		String query;
		try {
			query = JDBCUtility.createQueryStatement(tableName, subset, where);
		} catch (HCMNullParameterException e) {
			// The exception is created without a message and the missing-parameter failure is
			// attached with initCause, so the detail is only in the cause.
			HCMPublicAPIException publicAPIException = new HCMPublicAPIException();	
			publicAPIException.initCause(e);
			throw publicAPIException;
		}
	
		ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
		SecureConnection connection;
		ResultSet rs;
		PublicAPITableModel formattedTableModel = null;
		try {
			connection = factory.getSecureConnection();
			// The query runs through a secure connection with the caller's securityDTO, and the
			// rows are formatted using the table name.
			rs = connection.executeSecure(query, securityDTO);
			formattedTableModel = new PublicAPITableModel (FormatsUtility.getFormattedHcmDefaultTableModel(rs, tableName));
		} catch (HCMCoreException hce)
		{
			// Both core and configuration failures are logged here before being rethrown as a
			// message-less HCMPublicAPIException carrying the cause.
			logger.error(hce);
			HCMPublicAPIException pae=new HCMPublicAPIException(); 
			pae.initCause(hce);
			throw pae;
		} catch (HCMConfigurationException hce) {
			logger.error(hce);
			HCMPublicAPIException pae = new HCMPublicAPIException();
			pae.initCause(hce);
			throw pae;
		}
		return formattedTableModel;
	}
	
	/**
	 * This method will return the list of authorized columns for the given table name. 
	 * 
	 * @param tableName
	 * @param securityDTO
	 * @return list of columns
	 * @throws HCMPublicAPIException
	 */
	public List<GenericBean> getAuthorizedColumns(String tableName, SecurityDTO securityDTO) throws HCMPublicAPIException {
		
		// Returned empty, not null, when the data dictionary gives no list.
		List<GenericBean> columnsList = new ArrayList<GenericBean>();
		try {
			List <ColMetaBean> columnBeanList = DataDictionaryService.getAuthorizedColumns(tableName, securityDTO);
			
			if(columnBeanList !=null){
			for(ColMetaBean colBean:columnBeanList){
				
				// Unlike getColumnNameList and getColumnLabelList, this also drops columns marked
				// hidden, so its size can differ from theirs for the same table.
				if(colBean!=null && !colBean.isIshidden()){
					// Each bean pairs a column's name with its display label, keeping the order of
					// the authorized metadata.
					GenericBean columnGenericBean= new GenericBean();
		            columnGenericBean.setName(colBean.getName());
		            columnGenericBean.setLabel(colBean.getLabel());
		            columnsList.add(columnGenericBean);
				}
			}
			}
		} catch (HCMCoreException coreEx) {
			throw new HCMPublicAPIException("Error while getting authorized columns.", coreEx);
		}
		
		return columnsList;
	}
}
