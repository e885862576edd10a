/*
 * Serves the search screen by turning a free-text search into SQL over a configured data source,
 * fetching the matching HCM_UNIQ_ID values through a secure connection, and building table models
 * and email lists from those ids. getMetadataModel must run first: it reads the data source, link,
 * key and email columns from configuration, checks them against the data dictionary, and loads the
 * user's saved Search settings into a SearchModel that the other methods then read. A usual flow
 * is getFullWhere, then getSearchResults, then getSearchTableModel or getFullModel, with
 * removed-column sets passed back so the caller can report them. Display-column choices are stored
 * per user under module "Search" through UserModuleSettingOperations. setDisplayAttributes
 * rewrites that stored list when a saved column no longer exists.
 */
package com.ralnoro.solutions.hcm.core.search.businessobject;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.admin.operations.DefaultSearchColumnsOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.common.operations.UserModuleSettingOperations;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.SearchUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * The Class SearchBO is used to perform all business logic
 */

public class SearchBO {
	public static final String className = "com.ralnoro.solutions.hcm.core.search.BuisnessObject.SearchBO";

	private static final Logger logger = Logger.getLogger(SearchBO.class);
	public static final String HCM_MODULE_ORGCHART = "Org";

	public static final String DASH_STRING = " - ";
	public static final String BLANK_STRING = " ";
	public static final String EMPTY_STRING = "";
	/**
	 * The SQL fragments carry their own surrounding spaces, so they can be appended one after
	 * another with no extra separators.
	 */
	public static final String SQL_SELECT = " SELECT ";
	public static final String SQL_WHERE = " WHERE ";
	public static final String SQL_FROM = " FROM ";
	public static final String SQL_IN = " IN ";

	
	/**
	 * For dispalying the search results table
	 * 
	 * @param metadatModel
	 * @param id_list
	 * @return
	 * @throws HCMCoreException
	 */
	public DefaultTableModel getSearchTableModel(SearchModel metadatModel,
			int[] id_list,SessionContextInterface sci) throws HCMCoreException {
		
		DefaultTableModel searchTableModel = null;
		// The model's display row count caps how many ids are passed on; a zero count is replaced
		// by 10 and written back to the model, but only when id_list is non-null.
		int rowSize = metadatModel.getDisplayrows();;
		try {

			StringBuffer sb = new StringBuffer();
			if (id_list != null) {
				int rowcnt = id_list.length;
				
				if(rowSize == 0){
					rowSize = 10;
					metadatModel.setDisplayrows(rowSize);
				}
				// Fewer ids than display rows shrinks the page: 4 ids with 10 display rows gives
				// rowSize 4, and an empty array gives 0, so no model is built and null is
				// returned.
				if (rowcnt < rowSize) {
					rowSize = rowcnt;
				}


				// Joins the first rowSize ids with commas, e.g. {7, 12, 30} with rowSize 2 gives
				// "7,12"; the full id_list is still handed to displayList.
				for (int i = 0; i < rowSize; i++) {

					int value = id_list[i];

					if (i != 0) {
						sb.append(',');
					}
					sb.append(value);
				}
			}

			// With a null id_list, rowSize keeps the model's value, so a non-zero count still
			// calls displayList with an empty id string.
			if (rowSize != 0) {
				searchTableModel = SearchUtil.displayList(metadatModel, sb,
				id_list,sci);
			}

		} catch (HCMException e) {
			 // The HCMException is rewrapped with only its message, so its stack trace does not
			 // travel with the new exception.
			 throw new HCMCoreException(e.getMessage());
		}

		return searchTableModel;

	}


	
/**
 * Returns String of sql where clause against default colums vs search string, Active-In Active statements, Last Rec Y or N.
 * Returns null if the search string yields no where clause
 * 
 * @param searchString
 * @param table
 * @param locale
 * @param caseSensitive
 * @param isActive
 * @param isInActive
 * @param removedWrongColumn
 * @return
 * @throws HCMCoreException
 */
	public String getFullWhere(String searchString, String table,
			Locale locale, boolean caseSensitive, boolean isActive,
			boolean isInActive, HashSet <String> removedWrongColumn) throws HCMCoreException {
		// Parts are appended in a fixed order: search clause, then status filter, then _lastrec
		// filter. Each later part adds its own AND only when text already precedes it.
		StringBuffer whereBuff = new StringBuffer();
		
		CacheManager cacheManager = CacheManager.getCacheManager();
		
		boolean skipWhere = false;
		// A null or blank search string skips only the free-text part; the status and _lastrec
		// filters can still be added, so the result may be an empty string.
		if (searchString == null || searchString.trim().equals(EMPTY_STRING)) {
			skipWhere = true;
		}

		if (!skipWhere) {
		 
			// For case-insensitive searches the text is upper-cased here, and the same flag is
			// also passed on to parseSearchString.
			if (caseSensitive == false) {
				searchString = searchString.toUpperCase();
			}
			List colList = DataDictionaryService.getColumnsMetaData(table);
			List<DefaultSearchColumns> defaultList = null;
			// Default searchable columns come from the cache keyed by table name; on a cache miss
			// they are loaded with DefaultSearchColumnsOperation.getAll, which takes no table
			// argument.
			defaultList= (ArrayList)cacheManager.getCacheObject(table, true, "HCM_SEARCH_DEFAULT_COLS");
			
			
	        if (defaultList == null) {
	        	DefaultSearchColumnsOperation defaultSearchColumnsOpr = new DefaultSearchColumnsOperation();
	        	defaultList = defaultSearchColumnsOpr.getAll();
		    }
	        
			int listSize = 0;
			if(defaultList != null){
				listSize = defaultList.size();
			}
			
			// use the EMPLOYEE_NAME column in case default columns not present
			if( listSize == 0 ){
				defaultList = new ArrayList<DefaultSearchColumns>();
				
				DefaultSearchColumns defaultCol= new DefaultSearchColumns(); 
				defaultCol.setColumnName("EMPLOYEE_NAME");

				defaultList.add(defaultCol);
				listSize = 1;
					
			}
			
			// Only the column names are passed on, e.g. defaults NAME and DEPT give defCol
			// {"NAME", "DEPT"}.
			String[] defCol = new String[listSize];
			for (int i = 0; i < listSize; i++) {
				
				DefaultSearchColumns defaultSearchCol = defaultList.get(i);
				defCol[i] = defaultSearchCol.getColumnName();
			}
			
			// removedWrongColumn is the caller's set and is passed straight through; any names it
			// gains come from parseSearchString.
			String searchWhereString = SearchUtil.parseSearchString(
					searchString, colList, defCol, caseSensitive, removedWrongColumn);
			
				// Returns null before any status or _lastrec filter is added, so a non-blank
				// search that produces no clause never turns into a query filtered only by status.
				if (searchWhereString == null || searchWhereString.equals(EMPTY_STRING)) {
					return null;
				}
				whereBuff.append(searchWhereString);
		}

		StringBuilder subWhere = new StringBuilder();
		String colName = null;
		String colValue = null;
		// When both flags are true every status is wanted and this block is skipped. When both are
		// false it runs but adds nothing, so a status filter appears only when exactly one flag is
		// set.
		if ((!isActive) || (!isInActive)) {

			if (isActive) {
				// The column and value come from configuration and default to EMPLOYEE_STATUS_CD
				// and "A" when missing or blank; active rows are the ones equal to that value.
				colName = ConfigurationUtility
						.getPropertyValue("Employee_Status_Cd_Column");

				if (colName == null || colName.trim().equals(EMPTY_STRING)) {
					colName = "EMPLOYEE_STATUS_CD";
				}

				colValue = ConfigurationUtility
						.getPropertyValue("Employee_Status_Cd_Value");
				if (colValue == null || colValue.trim().equals(EMPTY_STRING)) {
					colValue = "A";
				}

				if (colValue != null) {
					colValue = colValue.trim();
				}
				if (colName != null) {
					colName = colName.trim();
				}

				ColMetaBean colBean = DataDictionaryService
						.getColumnMetaData(table, colName);

				// If the status column is not in the table's metadata, no filter is added and
				// isActive is cleared, which also feeds the _lastrec AND test below.
				if (colBean != null) {

					subWhere.append(colName);
					subWhere.append(" = '");
					subWhere.append(colValue);
					subWhere.append('\'');
				} else {
					isActive = false;
				}
			}

			// Inactive rows are the ones not equal to the same configured value, e.g.
			// EMPLOYEE_STATUS_CD != 'A' with the defaults.
			if (isInActive) {

				colName = ConfigurationUtility
						.getPropertyValue("Employee_Status_Cd_Column");
				if (colName == null || colName.trim().equals(EMPTY_STRING)) {
					colName = "EMPLOYEE_STATUS_CD";
				}

				colValue = ConfigurationUtility
						.getPropertyValue("Employee_Status_Cd_Value");
				if (colValue == null || colValue.trim().equals(EMPTY_STRING)) {
					colValue = "A";
				}

				if (colValue != null) {
					colValue = colValue.trim();
				}
				if (colName != null) {
					colName = colName.trim();
				}

				ColMetaBean colBean = DataDictionaryService
						.getColumnMetaData(table, colName);

				if (colBean != null) {

					if ((isActive)
							&& (!HcmCoreUtil.isEmpty(subWhere.toString()))) {
						subWhere.append(" OR ");
					}

					subWhere.append(colName);
					subWhere.append(" != '");
					subWhere.append(colValue);
					subWhere.append('\'');
				} else {
					isInActive = false;
				}
			}
            
			// The status comparison is wrapped in parentheses and joined with AND only when a
			// search clause is already present, giving "<search clause> AND (EMPLOYEE_STATUS_CD =
			// 'A')".
			if (!EMPTY_STRING.equals(subWhere.toString().trim())) {

				if (!EMPTY_STRING.equals(whereBuff.toString().trim())
						&& (!HcmCoreUtil.isEmpty(whereBuff.toString()))) {
					whereBuff.append(" AND ");
				}
				whereBuff.append('(');
				whereBuff.append(subWhere);
				whereBuff.append(')');
			}
		}

	    boolean lastrecflag = false;
		StringBuilder subWherelastrec = new StringBuilder();
		
		// Tables that have a _lastrec column are always limited to rows whose _lastrec is 'Y',
		// even when no search or status filter applies.
		ColMetaBean colBean = DataDictionaryService.getColumnMetaData(table, "_lastrec");
		
		if (colBean != null) {
			
			// The leading AND is added only when HcmCoreUtil.isEmpty reports whereBuff as
			// non-empty; with nothing before it, the clause starts directly with " _lastrec =
			// 'Y'".
			if((isActive || isInActive || !EMPTY_STRING.equals(whereBuff)) && (!HcmCoreUtil.isEmpty(whereBuff.toString())) ){
				subWherelastrec.append(" AND ");
			}
			subWherelastrec.append(' ');
			subWherelastrec.append("_lastrec");
			subWherelastrec.append(" = ");
			subWherelastrec.append('\'');
			subWherelastrec.append('Y');
			subWherelastrec.append('\'');
			lastrecflag = true;
		}

		whereBuff.append(subWherelastrec);
		
		// Example with default configuration, an empty search, isActive only and a table with
		// _lastrec: "(EMPLOYEE_STATUS_CD = 'A') AND  _lastrec = 'Y'".
		return whereBuff.toString();
	}

	
	/**
	 * For all records search
	 * 
	 * @param metadatModel
	 * @param id_list
	 * @param sci
	 * @return
	 * @throws HCMCoreException
	 */
	public DefaultTableModel getFullModel(SearchModel metadatModel,
			int[] id_list, SessionContextInterface sci) throws HCMCoreException {
		DefaultTableModel searchTableModel = null;
		
		try {
			StringBuffer sb = new StringBuffer();
			
			// Unlike getSearchTableModel, every id is listed with no display-row cap. A null
			// id_list gives a blank model from getBlankTableModel rather than null.
			if (id_list != null) {
				for (int i = 0; i < id_list.length; i++) {

					int value = id_list[i];
					if (i != 0) {
						sb.append(',');
					}
					sb.append(value);

				}
				searchTableModel = SearchUtil.displayList(metadatModel, sb,
						id_list, sci);
			} else {
				searchTableModel = SearchUtil.getBlankTableModel(sci,
						metadatModel);
			}
		} catch (HCMException e) {
			throw new HCMCoreException(e.getMessage());
		}
		return searchTableModel;
	}

	/**
	 * Gives the List of Search Results for a SQL where clause constructed from links
	 * 
	 * @param whereClause
	 * @param table
	 * @param sci
	 * @param removedWhere
	 * @return
	 * @throws HCMCoreException
	 */
	public int[] getSearchResults(String whereClause, String table,
			SessionContextInterface sci, HashSet <String> removedWhere) throws HCMCoreException {
		int id_list[] = new int[0];
		SecureConnection dbConnection = null;
		ResultSet rs = null;
		
		// For tables with a _lastrec column, getFullWhere always produces a non-blank clause. So a
		// null or blank clause here returns the empty array without querying, instead of returning
		// every row.
		boolean lastRecPresent = false;
		ColMetaBean lastRecBean = DataDictionaryService.getColumnMetaData(table, "_lastrec");
		if(lastRecBean != null){
			lastRecPresent = true;
		}
		
		
		if( lastRecPresent && (whereClause == null || whereClause.trim().equals(EMPTY_STRING))){
			return id_list;
		}
		
		// With no _lastrec column, a blank clause leaves the query with no WHERE and selects every
		// HCM_UNIQ_ID in the table.
		String query = getQueryString(whereClause, table); 
		
		try {

			String iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
			dbConnection = getConnection(iLibName + "." + table);
		    ConnectionFactory factory=ConnectionFactoryImpl.getInstance();
		    // The query runs with the session's SecurityDTO. Any columns the connection reports as
		    // removed from the where clause are copied into the caller's removedWhere set.
		    SecurityDTO secDTO = factory.getSecurityDTO(sci);
		    rs = dbConnection.executeSecure(query, secDTO); 
		    
		    HashSet<String> removedWhereset = (HashSet<String>)dbConnection.getRemovedWhereColumns();
		    for(String s: removedWhereset){
		    	removedWhere.add(s);
		    }
		    
			if (rs != null) {

				// The row count is read by moving to the last row, which JDBC allows only on a
				// scrollable result set. An empty set gives getRow 0 and a zero-length array.
				rs.last();
				int rowcnt = rs.getRow();

				// Moves the cursor to the front of the result set, just before
				// the first row.
				rs.beforeFirst();

				id_list = new int[rowcnt];
				// Each id is stored at its 1-based row number minus one, so the array keeps the
				// order of the query results.
				while (rs.next()) {
					id_list[(rs.getRow() - 1)] = rs
							.getInt("HCM_UNIQ_ID");
				}
			} 
		} catch (SQLException e) {
		    throw  new HCMCoreException(e.getMessage());
		}
		finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				logger.debug("SQLException in finally Clause" + e.getMessage());
			}
			finally{
				try {
					if (dbConnection !=null) {
						dbConnection.close();
					}
				} catch (HCMCoreException e1) {
					throw new HCMCoreException(e1.getMessage());
				}
			}
		
		}
		return id_list;
	}

	/**
	 * Saves display columns for individual user
	 * 
	 * @param columns
	 * @param sci
	 * @throws HCMCoreException
	 * @throws RemoteException
	 */
	public void saveDisplayColumns(List columns, SessionContextInterface sci)
			throws HCMCoreException, RemoteException {

		// The list must be an ArrayList of UserModuleSettingDTO, or the cast fails; all of the
		// user's DISPLAYCOLUMNS entries for Search are deleted before the new ones are stored.
		UserModuleSettingOperations userModuleSettingOperations = new UserModuleSettingOperations();
		ArrayList<UserModuleSettingDTO> columnList = (ArrayList<UserModuleSettingDTO>) columns;
		UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(sci.getUserContext().getName());	
		userModuleSetting.setPropertyName("DISPLAYCOLUMNS");
		userModuleSetting.setModule("Search");	
	
		// The delete uses a template DTO holding only user, property and module. The stored DTOs
		// are not given a user or module here and keep whatever they already hold.
		userModuleSettingOperations.deleteComponentsForProperty(userModuleSetting);

		int profTableListSize = columnList.size();
		for (int i = 0; i < profTableListSize; i++) {

			UserModuleSettingDTO dispColumn = columnList
					.get(i);
			// Each entry is marked with storedInDb false before store is called on it.
			dispColumn.setStoredInDb(false);
			userModuleSettingOperations.store(dispColumn);
		}
	}

	/**
	 * Saves the currently selected display columns. Replaces the display
	 * columns saved earlier.
	 * 
	 * @param columns
	 * @param sci
	 * @throws HCMCoreException
	 * @throws RemoteException
	 */
	public void saveSelectedDisplayColumns(List columns,
			SessionContextInterface sci) throws HCMCoreException, RemoteException{

		UserModuleSettingOperations userModuleSettingOperations = new UserModuleSettingOperations();
		ArrayList<UserModuleSettingDTO> columnList = (ArrayList<UserModuleSettingDTO>) columns;
		ArrayList<UserModuleSettingDTO> searchColumnList = new ArrayList<UserModuleSettingDTO>();
		// i starts at 1 and is incremented once per entry, so i > 1 means the list was non-empty.
		int i = 1;
	
		for (UserModuleSettingDTO userModuleSetting : columnList) {
			userModuleSetting.setUserID(sci.getUserContext()
					.getName());
			userModuleSetting.setModule("Search");
			searchColumnList.add(userModuleSetting);
			i++;
		}

		if (i > 1) {
			// With entries, the first one, after its user and module are set, is the template
			// passed to deleteComponent. With none, a DISPLAYCOLUMNS template for the user is
			// built and passed instead.
			userModuleSettingOperations.deleteComponent(searchColumnList
					.get(0));
		} else {
			UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
			userModuleSetting.setUserID(sci.getUserContext()
					.getName());
			userModuleSetting
					.setPropertyName("DISPLAYCOLUMNS");
			userModuleSetting.setModule("Search");
			
			userModuleSettingOperations.deleteComponent(userModuleSetting);
		}

		int profTableListSize = searchColumnList.size();

		for (i = 0; i < profTableListSize; i++) {

			UserModuleSettingDTO dispColumn = searchColumnList
					.get(i);
			// The doc id of each entry is blanked before store; i is reused and reset to 0 for
			// this loop.
			dispColumn.setDocId(EMPTY_STRING);
			userModuleSettingOperations.store(dispColumn);
		}

	}

	

	/**
	 * Builds " SELECT HCM_UNIQ_ID FROM <table>" and adds " WHERE <clause>" only when the clause is
	 * non-blank, e.g. " SELECT HCM_UNIQ_ID FROM EMP WHERE X = 1".
	 */
	private String getQueryString(String whereClause, String table) {
		
		StringBuffer query = new StringBuffer();
		
		query.append(SQL_SELECT);
		query.append("HCM_UNIQ_ID");
		query.append(SQL_FROM);
		query.append(table);

		if (whereClause != null && !whereClause.trim().equals(EMPTY_STRING)) {
			query.append(SQL_WHERE);
			query.append(whereClause);
		}

		return query.toString();
	}

	/**
	 * Used by various methods in BO
	 * 
	 * @param datasrcName
	 * @return
	 * @throws HCMCoreException
	 */
	public  SecureConnection getConnection(String datasrcName)
			throws HCMCoreException {
	
		// The secure connection is requested for the HCMLibName property. Any exception from the
		// factory is logged at debug level and rethrown wrapped in HCMCoreException.
		ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
		SecureConnection connection = null;
		try {
			String iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
			connection = factory.getSecureConnection(iLibName);
			
		} catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"Exception @SearchBO.getconnection()", ex);
			logger.debug("Error in getting exception", ex);
			throw hcmCoreEx;
		}
		return connection;
	}

	/**
	 * Used by various methods in BO
	 * 
	 * @param metadataModel
	 * @param sci
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 * @throws RemoteException
	 */
	public SearchModel getMetadataModel(SearchModel metadataModel,
			SessionContextInterface sci, Locale locale) throws HCMCoreException,
			RemoteException {

		String dataSourceName;
		TableMetaBean tableMetaBean = null;
		
		// A null model is replaced with a new one, so callers must use the returned model rather
		// than the argument.
		if (metadataModel == null) {
			metadataModel = new SearchModel();
		}
		
        // search_dataSource names the table; it is trimmed and upper-cased to match metadata keys.
        // A table that is hidden or absent from the metadata is treated as not defined.
        dataSourceName = ConfigurationUtility
		.getPropertyValue("search_dataSource");
        if (dataSourceName != null) {
        	dataSourceName = dataSourceName.trim().toUpperCase();
        }
        
        if(dataSourceName != null){
        	tableMetaBean = DataDictionaryService.getTableMetadata(dataSourceName).get(dataSourceName.toUpperCase());    	
          
        	if(tableMetaBean != null && tableMetaBean.isHidden()){
        		tableMetaBean = null;
        	}
        }
		
        // Without a valid data source, the model is returned with exceptionFlag set and
        // dataSourceName null, and no further setup is done.
        if (null != dataSourceName  && tableMetaBean != null) {
			metadataModel.setDataSourceName(dataSourceName);
		} else {
			metadataModel.setExceptionFlag(true);

			metadataModel.setExceptionMessage(RB.getString(
					"GeneralSearch.configerror.DataSourceNotDefined.txt",
					locale));
			metadataModel.setDataSourceName(null);
			return metadataModel;
        }
		// The link, email and key columns come from configuration and are upper-cased. Each is
		// wrapped in an AttributeModel built from its name twice and 0; setSearchData then checks
		// it against the metadata.
		String linkAttr = ConfigurationUtility
				.getPropertyValue("search_linkField");
		if( linkAttr != null){
			linkAttr = linkAttr.trim().toUpperCase();
		}
		AttributeModel linkAttrModel = new AttributeModel(
                linkAttr,
                linkAttr,
                0);
		metadataModel.setLinkAttribute(linkAttrModel);
	
		String emailColumn = ConfigurationUtility
				.getPropertyValue("search_emailColumn");
		if( emailColumn != null){
			emailColumn = emailColumn.trim().toUpperCase();
		}
		AttributeModel emailColumnModel = new AttributeModel(
				emailColumn,
				emailColumn,
                0);
		metadataModel.setEmailColumn(emailColumnModel);
		
		String keyAttr = ConfigurationUtility
				.getPropertyValue("search_keyAttribute");
		if( keyAttr != null){
			keyAttr = keyAttr.trim().toUpperCase();
		}
		
		AttributeModel keyAttrModel = new AttributeModel(
				keyAttr,
				keyAttr,
                0);
		metadataModel.setKeyAttribute(keyAttrModel);
		
		
		// A true result means setSearchData has already set an exception message, so the model is
		// returned without checking default columns or loading user settings.
		boolean errorFlag = setSearchData(metadataModel, locale);

		if (errorFlag) {
			return metadataModel;
		}

		CacheManager cacheManager = CacheManager.getCacheManager();
		
		List<DefaultSearchColumns> defaultList = null;
		// Every cached default search column must exist in the data source, and the first missing
		// one sets the exception flag and returns. On a cache miss this check is skipped.
		defaultList= (ArrayList)cacheManager.getCacheObject(dataSourceName.toUpperCase(), true, "HCM_SEARCH_DEFAULT_COLS");
		
		
		int listSize = 0;
		if(defaultList != null){
			listSize = defaultList.size();
			for (DefaultSearchColumns defaultSearchCol:defaultList ) {
				
				String searchCol = defaultSearchCol.getColumnName();
				ColMetaBean colMetaDataBean = DataDictionaryService
						.getColumnMetaData(dataSourceName, searchCol);

				if (colMetaDataBean == null) {
					metadataModel.setExceptionFlag(true);
					metadataModel.setExceptionMessage(RB.get(
							"GeneralSearch.configerror.DefaultSearchableColumn.txt",
							locale));
					return metadataModel;
				}
			}
		}

		UserModuleSettingOperations userStOpr = new UserModuleSettingOperations();

		// The user's Search settings are sorted by property: DISPLAYCOLUMNS entries become
		// selected columns, SELECTEDCATEGORY entries are collected, and DISPLAYROWS sets the row
		// count.
		List<UserModuleSettingDTO> settingList = userStOpr
				.getUserSettingsForModule((sci.getUserContext().getName()),
				"Search");
		
		List<UserModuleSettingDTO> selectedCols = new ArrayList<UserModuleSettingDTO>();
		List<UserModuleSettingDTO> selectedCat = new ArrayList<UserModuleSettingDTO>();
		
		UserModuleSettingDTO userDto;
		for(Iterator iterator = settingList.iterator(); iterator.hasNext();){
			
			userDto = (UserModuleSettingDTO)iterator.next();
			
			if(userDto.getPropertyName().equals("DISPLAYCOLUMNS")){
				selectedCols.add(userDto);
			} else if(userDto.getPropertyName().equals("SELECTEDCATEGORY")) {
				selectedCat.add(userDto);
			} else if(userDto.getPropertyName().equals("DISPLAYROWS")) {
				
				try{
					// A non-numeric DISPLAYROWS value falls back to 10; if several DISPLAYROWS
					// entries exist, the last one read wins.
					metadataModel.setDisplayrows(Integer.parseInt(userDto.getPropertyValue()));
				}catch(NumberFormatException nfe) {
					logger.debug("NumberFormatException :"
							+ nfe.getMessage());
					metadataModel.setDisplayrows(10);
				}
			}
		}
		

		setDisplayAttributes(metadataModel, selectedCols, sci,locale);
		
		// A row count of zero or less becomes 10, so the returned model always has a positive
		// display row count.
		if(metadataModel.getDisplayrows() <= 0){
			metadataModel.setDisplayrows(10);
		}

		return metadataModel;
	}

	/**
	 * 
	 * @param metadataModel
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	private boolean setSearchData(SearchModel metadataModel, Locale locale)
			throws HCMCoreException {

		// Checks run as a chain: link column, then key column, then email column, and each must
		// exist and not be hidden. A failing link or key sets exceptionFlag and returns true,
		// while a failing email only sets a warning and returns false.
		String attrDataSource = metadataModel.getDataSourceName();

		AttributeModel linkAttrModel = metadataModel
				.getLinkAttribute();

		ColMetaBean columnMD = null;

		columnMD = DataDictionaryService.getColumnMetaData(
				attrDataSource, linkAttrModel.getName());
		// The label falls back to the column name when the metadata label is null or empty. The
		// type becomes 1 for DATE, 2 for NUM, 4 for CURRENCY and 0 otherwise, compared
		// case-insensitively.
		if (null != columnMD && (!columnMD.isIshidden())) {

			// for label of attribute
			if (null != columnMD.getLabel()
					&& !"".equals(columnMD.getLabel())) {
				linkAttrModel.setLabel(columnMD.getLabel());
			} else {
				linkAttrModel.setLabel(columnMD.getName());
			}

			// for Type of attribute
			if ("DATE".equalsIgnoreCase(columnMD.getType())) {
				linkAttrModel
						.setType(1);
			} else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
				linkAttrModel
						.setType(2);
			} else if ("CURRENCY".equalsIgnoreCase(columnMD
					.getType())) {
				linkAttrModel
						.setType(4);
			} else {
				linkAttrModel.setType(0);
			}

			metadataModel.setLinkAttribute(linkAttrModel);

			// The key column is checked only after the link column has passed; it uses the same
			// label and type rules.
			AttributeModel keyAttrModel = metadataModel.getKeyAttribute();
			columnMD = DataDictionaryService.getColumnMetaData(
					attrDataSource, keyAttrModel.getName());

			if (null != columnMD && (!columnMD.isIshidden())) {
				// for label of attribute
				if (null != columnMD.getLabel()
						&& !"".equals(columnMD.getLabel())) {
					keyAttrModel.setLabel(columnMD.getLabel());
				} else {
					keyAttrModel.setLabel(columnMD.getName());
				}

				// for Type of attribute
				if ("DATE".equalsIgnoreCase(columnMD.getType())) {
					keyAttrModel
							.setType(1);
				} else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
					keyAttrModel
							.setType(2);
				} else if ("CURRENCY".equalsIgnoreCase(columnMD
						.getType())) {
					keyAttrModel
							.setType(4);
				} else {
					keyAttrModel.setType(0);
				}

				metadataModel.setKeyAttribute(keyAttrModel);
                
				AttributeModel emailModel = metadataModel.getEmailColumn();

				columnMD = DataDictionaryService.getColumnMetaData(
						attrDataSource, emailModel.getName());

				// A bad email column does not stop the search: the email column is set to null,
				// and getAllEmail then logs an error and returns null.
				if (null != columnMD && (!columnMD.isIshidden())) {
					// for label of attribute
					if (null != columnMD.getLabel()
							&& !"".equals(columnMD.getLabel())) {
						emailModel.setLabel(columnMD.getLabel());
					} else {
						emailModel.setLabel(columnMD.getName());
					}

					// for Type of attribute
					if ("DATE".equalsIgnoreCase(columnMD.getType())) {
						emailModel
								.setType(1);
					} else if ("NUM"
							.equalsIgnoreCase(columnMD.getType())) {
						emailModel
								.setType(2);
					} else if ("CURRENCY".equalsIgnoreCase(columnMD
							.getType())) {
						emailModel
								.setType(4);
					} else {
						emailModel.setType(0);
					}

					metadataModel.setEmailColumn(emailModel);

				} else {
					metadataModel.setWarningFlag(true);
					metadataModel.setWarningMessage(RB.get(
							"GeneralSearch.configerror.EmailColumnNotValid.txt",
							locale));
					metadataModel.setEmailColumn(null);
                }
				
	    	} else {
				metadataModel.setExceptionFlag(true);
				metadataModel.setExceptionMessage(RB.get(
						"GeneralSearch.configerror.KeyAttributeNotValid.txt",
						locale));
				return true;
	    	}
		} else {
			metadataModel.setExceptionFlag(true);
			metadataModel.setExceptionMessage(RB.get(
					"GeneralSearch.configerror.LinkAttributeNotDefined.txt",
					locale));
			return true;
		}
		return false;
	}

	
	/**
	 * 
	 * @param metadataModel
	 * @param summaryAttributes
	 * @param sci
	 * @param locale
	 * @throws HCMCoreException
	 * @throws RemoteException
	 */
	private void setDisplayAttributes(
			SearchModel metadataModel,
			List<UserModuleSettingDTO> summaryAttributes,
			SessionContextInterface sci, Locale locale) throws HCMCoreException,
			RemoteException {

		ArrayList<ProfileAttributeModel> summaryAttrModels = new ArrayList<ProfileAttributeModel>();
		List<UserModuleSettingDTO> updatedSummaryAttributes = new ArrayList<UserModuleSettingDTO>();
		boolean updateFlag = false;
		
		// Each saved DISPLAYCOLUMNS value is trimmed and upper-cased, then looked up in the data
		// source metadata.
		for (UserModuleSettingDTO summAttr : summaryAttributes) {
		
			int type = 0;
			String summaryAttributeName = (summAttr).getPropertyValue();
			if( summaryAttributeName != null){
				summaryAttributeName = summaryAttributeName.trim().toUpperCase();
			}
			String attrDataSource = metadataModel
					.getDataSourceName();

			
			ColMetaBean columnMD = null;
			columnMD = DataDictionaryService.getColumnMetaData(attrDataSource,
					summaryAttributeName);

			// if column is no longer present in the tableMD
			if (null == columnMD) {
				 
				metadataModel.setWarningFlag(true);
					
				StringBuilder strBuild = new StringBuilder();
				strBuild.append(RB.formatString(
						"GeneralSearch.warning.UpdateSummaryAttribute.txt",
						locale, attrDataSource, summaryAttributeName));
				metadataModel.setWarningMessage(strBuild.toString());
				updateFlag = true;
			} else {
				// Columns that exist but are hidden stay in the saved list but are not shown, so
				// hiding a column does not erase the user's choice.
				updatedSummaryAttributes.add(summAttr);
				if (!columnMD.isIshidden()) {
					// for label of attribute
					String label = null;
					if (null != columnMD.getLabel()
							&& !"".equals(columnMD.getLabel())) {
						label = columnMD.getLabel();
					} else {
						label = columnMD.getName();
					}
					// for Type of attribute

					if (null != columnMD.getType()
							&& !"".equals(columnMD.getType())) {

						// The type comes from getType: CHAR and unknown types give 0, NUM gives 2,
						// CURRENCY gives 4. A null or empty type keeps 0.
						type = getType(columnMD.getType());
					}
					
					ProfileAttributeModel attrModel =new ProfileAttributeModel(
							summaryAttributeName, label, type, "","");
					attrModel.setUseFormat(columnMD.getUseFormat());
					attrModel.setFormat(columnMD.getFormat());
					summaryAttrModels.add(attrModel);
				}
			}
		}
		
		// Only when a column was dropped is the list re-saved with the survivors, through
		// saveDisplayColumns, which deletes and re-stores all DISPLAYCOLUMNS entries.
		if (updateFlag) {
			saveDisplayColumns(updatedSummaryAttributes, sci);
		}

		// Copies the models into the array the SearchModel takes, keeping the saved order.
		int size = summaryAttrModels.size();
		ProfileAttributeModel[] attributeArray = new ProfileAttributeModel[size];

		for (int i = 0; i < size; i++) {
			attributeArray[i] = summaryAttrModels.get(i);
		}

		metadataModel.setSummaryTableAttributes(attributeArray);

	}

	/**
	 * Used by various methods in BO to get attribute type
	 * @param colType
	 * @return
	 */
	private int getType(String colType) {
		
		// The comparison is case-sensitive, unlike the checks in setSearchData; e.g. "num" gives
		// 0.
		if (colType.equals("CHAR")) {
			return 0;
		} else if (colType.equals("NUM")) {
			return 2;
		} else if (colType.equals("CURRENCY")) {
			return 4;
		} 
			return 0;
	}

	
	
	public List<String> getAllEmail(int[] id_list, SearchModel metadataModel, SecurityDTO securityDTO )
	throws HCMCoreException {

List<String> emails = new ArrayList<String>();

AttributeModel emailCol = metadataModel.getEmailColumn();
AttributeModel subSetColumns[] = new AttributeModel[1];
subSetColumns[0] = emailCol;

// A null email column returns null rather than an empty list, so callers must check for null.
if( emailCol == null ) {
    logger.error( "The Email column defined in the admin configuration properties is not present in the table or not authorized or hidden" );
    return null;
}

String emailColumnName = emailCol.getName();
String table = metadataModel.getDataSourceName();
StringBuffer sb = new StringBuffer();
// Ids become the filter "HCM_UNIQ_ID in (3, 8, 15)" for {3, 8, 15}; id_list must not be null.
for( int i = 0; i < id_list.length; i++ ){
    if( i > 0 )
        sb.append( ", " );

    sb.append( id_list[i] );
}

StringBuffer whereBuff = new StringBuffer();
whereBuff.append( "HCM_UNIQ_ID" );
whereBuff.append( " in (" );
whereBuff.append( sb.toString() );
whereBuff.append( ')' );

String email;
ResultSet rs = null;
SecureConnection dbConnection = null;
try{
    String iLibName = ConfigurationUtility
            .getPropertyValue("HCMLibName");
    
    ConnectionFactory factory=ConnectionFactoryImpl.getInstance();
     // The connection is opened for the HCMLibName property, as getConnection does. The caller's
     // SecurityDTO is used directly rather than one derived from a session.
     try{
           dbConnection =  factory.getSecureConnection(iLibName);
     }catch(Exception ex){
           HCMCoreException hcmCoreEx = new HCMCoreException(
                      "Exception @SearchBO.getconnection()", ex);
          logger.debug("Exception @SearchBO.getconnection()", ex);
           throw hcmCoreEx;
     }
    // createQueryStatement is given the data source table, the single email column and the id
    // filter.
    String query = JDBCUtility.createQueryStatement( table, subSetColumns, whereBuff.toString() );

    rs = dbConnection.executeSecure( query, securityDTO ); 

    // Emails are trimmed and kept in result order, and null values are added as null. So the list
    // may hold nulls, and its length follows the rows returned, not id_list.
    while( rs.next() ){
        email = rs.getString( emailColumnName );
        if(null != email)
        {
        	email=email.trim();
        }
        emails.add( email );
    }
}
catch( SQLException e ){
    throw new HCMCoreException( e.getMessage(), e );
}
finally{
    // The result set is closed first, and the inner finally closes the connection even when that
    // fails; a close failure is rethrown as HCMCoreException.
    try{
        if( rs != null ) rs.close();
    }
    catch( SQLException e ){
        throw new HCMCoreException( e.getMessage(), e );
    }
    finally{
    	if( dbConnection != null ) dbConnection.close();
    }
}

return emails;
}
}
