/*
 * Provides static helpers for the geographic analysis feature. Some run SQL and turn result sets
 * into Swing table models, row vectors or a single count; others read table and column metadata
 * from DataDictionaryService to find master, reference and authorized tables and columns. Others
 * fill or prune a GeographicAnalysisContainer with map level settings, colours, searchable columns
 * and measures. The rest add WHERE conditions to a response query held in a StringBuilder, so
 * callers that chain several of these helpers share one mutable query buffer. Nothing is stored
 * between calls apart from the logger.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.StatusCheckDTO;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * @ClassName GeoUtil
 *            <p>
 *            Description: Geo Analysis utility functions
 *            </p>
 */
public class GeoUtil {
	/**
	 * Shared logger; it is only written to at debug level, so no method's result depends on it.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoUtil.class.getName());

	/**
	 * Constructs a GeoUtil.
	 */
	private GeoUtil() {
	}

	/**
	 * Runs the query on a connection from getNonSecureConnection, with no SecurityDTO applied.
	 * Every cell is read as a String and column headers are the result set's column names. If the
	 * factory returns a null connection, the model is built from two null vectors.
	 */
	public static TableModel createTableModel(String query) throws HCMCoreException {
		Vector<String> columnVector = null;
		Vector<Vector<?>> rowVector = null;
		Connection connection = null;
		ResultSet rs = null;
		Statement statement = null;
		try {
			connection = GeoUtil.getNonSecureConnection();
			if (connection != null) {
				statement = connection.createStatement();
				rs = statement.executeQuery(query);
				// Column names come from the metadata, and getRowVector then walks the cursor to
				// its end, so the result set is fully consumed here.
				columnVector = GeoUtil.getColumnVector(rs);
				rowVector = GeoUtil.getRowVector(rs);
			}
		} catch (SQLException e) {
			// Any SQL failure while querying is wrapped in HCMCoreException, so callers only catch
			// that type.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @GeoUtil.TableModel()", e);
			throw hcmCoreEx;
		}

		finally {
			// The result set is closed before its statement. Closing failures are also wrapped,
			// and that exception replaces any exception already in flight.
			try {
				if (rs != null) {
					rs.close();
				}
				if (statement != null) {
					statement.close();
				}
			} catch (SQLException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"SQLException @GeoUtil.TableModel() while closing the result set in finally", e);
				throw hcmCoreEx;
			} finally {
				// The connection is closed in an inner finally, so it is released even when
				// closing the result set or the statement throws.
				try {
					if (connection != null) {
						connection.close();
					}
				} catch (SQLException e) {
					HCMCoreException hcmCoreEx = new HCMCoreException(
							"SQLException @GeoUtil.TableModel() while closing the connection finally", e);
					throw hcmCoreEx;
				}
			}
		}
		TableModel tableModel = new DefaultTableModel(rowVector, columnVector);
		return tableModel;
	}

	/**
	 * Get data into vector
	 * 
	 * @param rs
	 * @return
	 * @throws SQLException
	 */
	public static Vector<Vector<Object>> getRowVector(ResultSet rs, SecurityDTO securityDTO)
			throws SQLException, HCMCoreException {
		// Each column is tagged from the data dictionary type of its source table and column: 'D'
		// for DATE, 'N' for CURRENCY or NUM, and 'C' for any other type. Columns with no metadata
		// or no type keep the char value 0 and fall to the default branch, which reads them as
		// strings.
		Vector<Vector<Object>> rowVector = new Vector<Vector<Object>>();
		int cols = rs.getMetaData().getColumnCount();
		ColMetaBean colMetaBean = null;
		char datatType[] = new char[cols];

		for (int i = 0; i < cols; i++) {
			// Table and column names are upper-cased before lookup, so the dictionary is matched
			// on upper-case keys whatever case the driver reports.
			colMetaBean = DataDictionaryService.getColumnMetaData(
					rs.getMetaData().getTableName(i + 1).toUpperCase(),
					rs.getMetaData().getColumnName(i + 1).toUpperCase());
			if (colMetaBean != null) {
				String hcmDataType = colMetaBean.getType();
				if (hcmDataType != null) {
					if (hcmDataType.equalsIgnoreCase("DATE"))
						datatType[i] = 'D';
					else if (hcmDataType.equalsIgnoreCase("CURRENCY")
							|| hcmDataType.equalsIgnoreCase("NUM"))
						datatType[i] = 'N';
					else
						datatType[i] = 'C';
				}
			}

		}
		// Each row becomes a Vector whose cell types follow the tags: java.sql.Date, String or
		// Double. A NUM column that is SQL NULL is stored as 0.0, because getDouble returns zero
		// for null.
		while (rs.next()) {
			Vector<Object> vector = new Vector<Object>();
			char type = 0;
			for (int i = 1; i <= cols; i++) {
				type = datatType[i - 1];
				try {
					switch (type) {
					case 'D':
						vector.add(rs.getDate(i));
						break;
					case 'C':
						vector.add(rs.getString(i));
						break;
					case 'N':
						vector.add(new Double(rs.getDouble(i)));
						break;
					default:
						vector.add(rs.getString(i));
						break;
					}
				} catch (SQLException exception) {
					// If typed reading fails, the value is fetched again with getString and added
					// in place of the typed value.
					logger.debug(
							"SQLException in getRowVector while getting data from resultset "
									+ exception.getMessage());
					vector.add(rs.getString(i));
					break;
				}
			}
			rowVector.add(vector);
		}
		return rowVector;
	}

	/**
	 * Get data into vector
	 * 
	 * @param rs
	 * @return
	 * @throws SQLException
	 */
	public static Vector<Vector<?>> getRowVector(ResultSet rs) throws SQLException {
		// Reads every column of every remaining row as a String. Rows come back in result-set
		// order, and an empty result gives an empty vector.
		Vector<Vector<?>> rowVector = new Vector<Vector<?>>();
		int cols = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Vector<String> vector = new Vector<String>();
			for (int i = 1; i <= cols; i++) {
				vector.add(rs.getString(i));
			}
			rowVector.add(vector);
		}
		return rowVector;
	}

	/**
	 * Add column names to a vector from resultset
	 * 
	 * @param rs
	 * @return
	 * @throws SQLException
	 */
	public static Vector<String> getColumnVector(ResultSet rs) throws SQLException {
		Vector<String> vector = null;
		ResultSetMetaData rsMetaData = rs.getMetaData();
		int cols = rsMetaData.getColumnCount();
		// The vector is sized to the column count, and names are added in column order starting at
		// JDBC index 1.
		vector = new Vector<String>(cols);
		for (int i = 1; i <= cols; i++) {
			String columnName = rsMetaData.getColumnName(i);
			vector.add(columnName);
		}
		return vector;
	}

	/**
	 * Cut the query off at the last occurrence of the given string
	 * 
	 * @return
	 */
	public static String trimLastChar(String query, String remove) {
		// Keeps everything before the last occurrence of remove; for example "A, B," with ","
		// gives "A, B". If remove does not occur, lastIndexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException. A null query gives null.
		return (query != null) ? query.substring(0, query.lastIndexOf(remove)) : null;
	}

	/**
	 * Get the non secure connection
	 * 
	 * @return
	 */
	public static Connection getNonSecureConnection() throws HCMCoreException {
		Connection connection = null;

		// Takes a plain connection from the shared factory without any SecurityDTO; callers own it
		// and must close it.
		connection = ConnectionFactoryImpl.getInstance().getConnection();
		return connection;
	}

	/**
	 * Get vector for table rows
	 * 
	 * @param rows
	 * @return
	 */
	protected static Vector<Vector<?>> convertToVector(Object[][] rows) {
		// A null outer array gives null. A null inner row becomes a null element, because the
		// single-array overload returns null for it.
		if (rows == null) {
			return null;
		} else {
			Vector<Vector<?>> vector = new Vector<Vector<?>>(rows.length);
			for (int i = 0; i < rows.length; i++) {
				vector.addElement(convertToVector(rows[i]));
			}
			return vector;
		}
	}

	/**
	 * Get vector for a column
	 * 
	 * @param values
	 * @return
	 */
	protected static Vector<Object> convertToVector(Object[] values) {
		if (values == null) {
			return null;
		}
		// Copies references in order without cloning the values.
		Vector<Object> vector = new Vector<Object>(values.length);
		for (int i = 0; i < values.length; i++) {
			vector.addElement(values[i]);
		}
		return vector;
	}

	/**
	 * Get the available master tables
	 * 
	 * @return Map
	 */
	public static Map<String, String> getAllAuthorizedMasterTables(List<String> authorizedTableList)
			throws HCMCoreException {
		// Returns table name mapped to description for each authorized table that the dictionary
		// marks as master. Entries whose metadata is missing or non-master are dropped, and
		// repeated names collapse to one key.
		Map<String, String> list = new HashMap<String, String>();
		Map<String, TableMetaBean> tableMetadataMap = DataDictionaryService.getTablesMetaData();
		TableMetaBean tableMetaBean = null;
		if (tableMetadataMap != null) {
			Iterator<String> iterator = authorizedTableList.iterator();
			while (iterator.hasNext()) {
				String table = iterator.next();
				// Authorized names are upper-cased and trimmed before lookup, so " region " finds
				// the REGION entry. A null name in the list throws NullPointerException.
				tableMetaBean = tableMetadataMap.get(table.toUpperCase().trim());
				if (tableMetaBean != null && tableMetaBean.isMaster()) {
					list.put(tableMetaBean.getName(), tableMetaBean.getDescription());
				}
			}
		}
		return list;
	}

	/**
	 * Get all the tables available
	 * 
	 * @return
	 * @throws HCMCoreException
	 */
	public static Map<String, TableMetaBean> getAllAuthorizedTables(SecurityDTO securityDTO)
			throws HCMCoreException {
		// Delegates directly; the returned map is keyed by table name.
		return DataDictionaryService.getAuthorizedTables(securityDTO);
	}

	/**
	 * Get the reference table id
	 * 
	 * @return
	 * @throws HCMCoreException
	 */
	public static String getMapRefTableId(Locale locale) throws HCMCoreException {
		String key = "Geo - GeoMapReferenceTableId";
		// The reference table id is a configured default property, looked up through
		// HCMBIPGraphUtil for the given locale.
		String tableId = HCMBIPGraphUtil.getDefautPropertyValue(key, locale);
		if (logger.isDebugEnabled()) {
			logger.debug("refercence table id is" + tableId);
		}
		return tableId;
	}

	/**
	 * Fetch the reference Table
	 * 
	 */
	public static String getMapRefTableCache(String tableId, Map<String, String> masterTableList)
			throws HCMCoreException {
		// Scans all table metadata for the entry whose id, as a string, equals tableId ignoring
		// case. It returns that entry's key only if masterTableList holds a non-null value for it.
		// For example, tableId "12" matching an entry keyed REGION with id 12 gives "REGION" when
		// masterTableList contains REGION.
		String table = null;
		TableMetaBean tableMetaData = null;
		Map<String, TableMetaBean> metaTableDataMap = DataDictionaryService.getTablesMetaData();
		boolean found = false;
		if (tableId != null) {
			if (metaTableDataMap != null) {
				for (Map.Entry<String, TableMetaBean> items : metaTableDataMap.entrySet()) {
					if (items != null && (items.getValue()) != null) {
						table = items.getKey();
						tableMetaData = items.getValue();
						if (tableId.equalsIgnoreCase(String.valueOf(tableMetaData.getId()))) {
							found = true;
							break;
						}
					}
				}
			}

			// With no matching id the method returns null before the master check is reached.
			if (!found) {
				return null;
			}
		}
		// When tableId is null the scan is skipped, so table is still null here and the master map
		// is asked for a null key.
		if (masterTableList.get(table) != null)
			return table;

		return null;
	}

	/**
	 * Fetch the reference Table
	 * 
	 */
	public static String getMapRefTable(String tableId, SecurityDTO securityDTO, Locale locale)
			throws HCMCoreException {
		// Same id scan as getMapRefTableCache, but only over tables the SecurityDTO may access,
		// and without the master table filter. A null tableId returns null, because table is never
		// assigned.
		String table = null;
		TableMetaBean tableMetaData = null;
		Map<String, TableMetaBean> metaTableDataMap = DataDictionaryService
				.getAuthorizedTables(securityDTO);
		boolean found = false;
		if (tableId != null) {
			if (metaTableDataMap != null) {
				for (Map.Entry<String, TableMetaBean> items : metaTableDataMap.entrySet()) {
					if (items != null) {
						// The key is taken before the value check, so an entry with a null value
						// still updates table but cannot end the search.
						table = items.getKey();
						if ((items.getValue()) != null) {
							tableMetaData = items.getValue();
							if (tableId.equalsIgnoreCase(String.valueOf(tableMetaData.getId()))) {
								found = true;
								break;
							}
						}

					}
				}
			}

			if (!found) {
				return null;
			}
		}

		return table;
	}

	/**
	 * create Searchable column list model
	 * 
	 * @return
	 */
	public static ListModel getGeoSearchableColumnListModel(String[] columnNames) {
		// Builds a DefaultListModel with the names in array order. A null array throws
		// NullPointerException in the for-each loop.
		ListModel listmodel = new DefaultListModel();

		for (String cols : columnNames) {
			((DefaultListModel) listmodel).addElement(cols);
		}
		return listmodel;
	}

	/**
	 * create Searchable column description list model
	 * 
	 * @return
	 */
	public static ListModel getGeoSearchableColumnDescListModel(String[] columnDesc) {
		// Same as getGeoSearchableColumnListModel, but for the description array; order is kept so
		// indexes line up with the names model.
		ListModel listmodel = new DefaultListModel();

		for (String cols : columnDesc) {
			((DefaultListModel) listmodel).addElement(cols);
		}
		return listmodel;
	}

	/**
	 * create Customize Searchable column target list model
	 * 
	 * @return
	 */
	public static ListModel getCustomizeSearchableColumnTargetListModel() {
		// Starts empty, so the target list holds nothing until elements are added to it.
		ListModel listmodel = new DefaultListModel();
		return listmodel;
	}

	/**
	 * Get all analysis variables available to geographic analysis
	 * 
	 * @return
	 */
	public static List<String> getGeoAnalysisVariableList(HCMBIPVariable[] analysisVariableList) {
		// Upper-cases each variable name so later comparisons can use one case. Null entries are
		// skipped, and a null array gives an empty list.
		List<String> list = new ArrayList<String>();
		if (analysisVariableList != null) {
			for (HCMBIPVariable geoAnalysisVariableList : analysisVariableList) {
				if (geoAnalysisVariableList != null) {
					list.add(geoAnalysisVariableList.getName().toUpperCase());
				}
			}
		}
		return list;
	}

	/**
	 * Check whether link columns are present
	 * 
	 * @return
	 */
	public static StatusCheckDTO checkLinkColumns(String tableName,
			Map<String, GeomappingTableBean> sas_geoMappingTableInfo, SecurityDTO securityDTO)
			throws HCMCoreException {
		// The mapping bean is the one stored under the map's size as a string; with three entries
		// the key is "3". If no entry has that key, the next line throws NullPointerException.
		GeomappingTableBean geomappingTableBean = sas_geoMappingTableInfo
				.get(String.valueOf(sas_geoMappingTableInfo.size()));
		String[] linkFields = geomappingTableBean.getRespose_link_fields();
		StatusCheckDTO statusDTO = new StatusCheckDTO();
		Map<String, Boolean> statusMap = new HashMap<String, Boolean>();
		List<ColMetaBean> columnMetaBeanList = DataDictionaryService.getAuthorizedColumns(tableName,
				securityDTO);
		boolean found = false;
		boolean allfound = true;
		// Each non-null response link field is compared, ignoring case, with every authorized
		// column of the table and recorded as true or false. For example, fields STATE and ZIP
		// against columns containing only State give {STATE=true, ZIP=false} and allPresent false.
		for (String fldClmns : linkFields) {
			if (fldClmns != null) {
				found = false;
				// A null column list leaves found false, so every link field is reported missing.
				if (columnMetaBeanList != null) {
					int _size = columnMetaBeanList.size();
					for (int i = 0; i < _size; i++) {
						ColMetaBean metaCols = columnMetaBeanList.get(i);
						if (fldClmns.equalsIgnoreCase(metaCols.getName())) {
							statusMap.put(fldClmns, true);
							found = true;
						}
					}

				}
				if (!found) {
					allfound = false;
					statusMap.put(fldClmns, false);
				}
			}
		}
		if (!allfound) {
			statusDTO.setAllPresent(false);
		} else {
			statusDTO.setAllPresent(true);
		}
		statusDTO.setColumnStatus(statusMap);
		return statusDTO;
	}

	/**
	 * Returns a new array on each call, so callers may change it freely; these names match the
	 * keys handled by replaceStatistics.
	 */
	public static String[] availableStatistics() {
		String[] statcsList = { "COUNT", "SUM", "MEAN", "MAX", "MIN", "FIRST", "LAST",
				"PERCENTAGE_FREQ", "CUMULATIVE_FREQ", "PERCENTAGE_SUM", "CUMULATIVE_SUM",
				"CUMULATIVE_PERCENTAGE_SUM", "CUMULATIVE_PERCENTAGE_FREQ" };
		return statcsList;
	}

	/**
	 * Same statistics as availableStatistics minus COUNT, again returned as a new array on each
	 * call.
	 */
	public static String[] availableStatisticsForGeo() {
		String[] statcsList = { "SUM", "MEAN", "MAX", "MIN", "FIRST", "LAST", "PERCENTAGE_FREQ",
				"CUMULATIVE_FREQ", "PERCENTAGE_SUM", "CUMULATIVE_SUM", "CUMULATIVE_PERCENTAGE_SUM",
				"CUMULATIVE_PERCENTAGE_FREQ" };
		return statcsList;
	}

	public static String setTableDescription(String table) throws HCMCoreException {
		// Returns the description of the named table. If the table has no metadata entry, the
		// dereference throws NullPointerException.
		Map<String, TableMetaBean> metaTable = DataDictionaryService.getTableMetadata(table);
		TableMetaBean tableMetaData = metaTable.get(table);
		return tableMetaData.getDescription();
	}

	/**
	 * To get the Map for columns
	 * 
	 * @param metaColumnBeanList
	 * @return
	 */
	public static Map<String, ColMetaBean> getMetaColumnMap(List<ColMetaBean> metaColumnBeanList) {
		// A null list gives a null map, not an empty one. Columns that share a name keep the last
		// one in list order.
		Map<String, ColMetaBean> metaColumnBeanMap = null;
		int _size = 0;
		if (metaColumnBeanList != null) {
			_size = metaColumnBeanList.size();
			metaColumnBeanMap = new HashMap<String, ColMetaBean>(_size);
			for (int i = 0; i < _size; i++) {
				ColMetaBean metaCols = metaColumnBeanList.get(i);
				metaColumnBeanMap.put(metaCols.getName(), metaCols);
			}
		}
		return metaColumnBeanMap;

	}

	/**
	 * To populate the map container with default map related details
	 * 
	 * @param level
	 * @param sas_geoMappingTableInfo
	 * @param geoContainer
	 */
	public static void populateMapDefaultValues(int level,
			Map<String, GeomappingTableBean> sas_geoMappingTableInfo,
			GeographicAnalysisContainer geoContainer) {
		// Map levels are keyed by their number as a string, so level 2 reads key "2". A missing
		// level leaves the container unchanged, including its current level.
		GeomappingTableBean geomappingTableBean = sas_geoMappingTableInfo.get(String.valueOf(level));
		if (geomappingTableBean != null) {
			geoContainer.setCurrentMaplevel(level);
			geoContainer.setMapTableName(geomappingTableBean.getMap_table_name());
			geoContainer.setMapLegend(geomappingTableBean.getLevel_name());
			geoContainer.setMapLinkFields(geomappingTableBean.getMap_link_fields());
			geoContainer.setResponseLinkFields(geomappingTableBean.getRespose_link_fields());
			geoContainer.setMap_default_filter_fieldValues(geomappingTableBean
					.getMap_default_filter_fieldValues());
			geoContainer.setResponse_default_filter_fieldValues(geomappingTableBean
					.getResponse_default_filter_fieldValues());
		}
	}

	/**
	 * To populate the map container with default color and legend
	 * 
	 * @param geoContainer
	 */
	public static void populateMapLegentNColorDefaultValues(
			GeographicAnalysisContainer geoContainer, Locale locale) {
		String startColor = null;
		String endColor = null;
		// The legend label comes from the resource bundle for the locale, and both colours come
		// straight from configuration; either colour may be null if its property is not set.
		geoContainer.setLegendName(RB.getString("GeographicAnalysis.legend.label.fmt.txt",
				locale));
		startColor = ConfigurationUtility.getPropertyValue("Geo_StartColor");
		endColor = ConfigurationUtility.getPropertyValue("Geo_EndColor");
		geoContainer.setStartColor(startColor);
		geoContainer.setEndColor(endColor);
	}

	/**
	 * To attach search id to the data extraction query of response table
	 * 
	 * @param response_data_query
	 * @param id_list
	 * @param geoContainer
	 * @return
	 */
	public static StringBuilder appendSearchId(StringBuilder response_data_query,
			int[] id_list, GeographicAnalysisContainer geoContainer) {
		// Adds a filter on the response table's HCM_UNIQ_ID. With ids {3,7}, table R and no "
		// WHERE " in the query, it appends " WHERE  R.HCM_UNIQ_ID  IN (3,7)" and returns " IN
		// (3,7)". The return value is null when id_list or the query is null.
		StringBuilder whereTableBuff = null;
		StringBuilder whereBuff = null;
		if (id_list != null && response_data_query != null) {
			whereTableBuff = new StringBuilder();
			StringBuilder sb = new StringBuilder();
			whereBuff = new StringBuilder();
			for (int i = 0; i < id_list.length; i++) {
				int value = id_list[i];
				// Commas go only between ids, so a single id gives "IN (5)" with no separator.
				if (i != 0) {
					sb.append(',');
				}
				sb.append(value);
			}
			whereTableBuff.append(' ').append(geoContainer.getResponseTableName()).append('.')
					.append("HCM_UNIQ_ID").append(' ');
			whereBuff.append(" IN (");
			whereBuff.append(sb.toString());
			whereBuff.append(')');
			// An empty id array adds no IN clause, which avoids emitting "IN ()".
			if (id_list.length > 0) {
				if (response_data_query.indexOf(" WHERE ") != -1) {
					if (response_data_query.indexOf(" AND ") == -1) {
						response_data_query.append(" AND ");
					} else {
						response_data_query.append(" AND ");
					}
				} else {

					response_data_query.append(" WHERE ");

				}
				response_data_query.append(whereTableBuff.append(whereBuff));

			}
			// An empty array in search mode adds the always-false EMPLOYEE_ID condition and sets
			// zeroSearchResult, so the query returns no rows. In any other case with a non-null
			// array, the flag is cleared.
			if (geoContainer.isSearchType() && id_list.length == 0) {
				GeoUtil.attachEmptyRecordQuery(geoContainer.getResponseTableName(),
						response_data_query);
				geoContainer.setZeroSearchResult(true);
			} else {
				geoContainer.setZeroSearchResult(false);
			}
		} else if (id_list == null && geoContainer.isSearchType() && response_data_query != null) {
			GeoUtil.attachEmptyRecordQuery(geoContainer.getResponseTableName(),
					response_data_query);
		}
		return whereBuff;
	}

	/**
	 * Append Query to avoid record retrival in case of zero search result
	 * 
	 * @param table
	 * @param response_data_query
	 */
	public static void attachEmptyRecordQuery(String table, StringBuilder response_data_query) {
		// Joins with AND if the buffer already contains " WHERE ", and starts a WHERE clause
		// otherwise. The match is on the spaced upper-case keyword only.
		if (response_data_query.indexOf(" WHERE ") != -1) {
			if (response_data_query.indexOf(" AND ") == -1) {
				response_data_query.append(" AND ");
			} else {
				response_data_query.append(" AND ");
			}
		} else {

			response_data_query.append(" WHERE ");

		}
		// Appends "T.EMPLOYEE_ID != T.EMPLOYEE_ID". In SQL a value never differs from itself, and
		// NULL compares as unknown, so no row qualifies.
		response_data_query.append(table).append('.').append("EMPLOYEE_ID");
		response_data_query.append(" != ");
		response_data_query.append(table).append('.').append("EMPLOYEE_ID");
	}

	/**
	 * To check whether particular column exist in the table
	 * 
	 * @param table
	 * @param colunName
	 * @return
	 * @throws HCMCoreException
	 */
	public static boolean isColumnExist(String table, String colunName, SecurityDTO securityDTO)
			throws HCMCoreException {
		// Compares names ignoring case against the columns the SecurityDTO may see; a null list
		// from the service throws NullPointerException.
		List<ColMetaBean> metaColumnList = DataDictionaryService.getAuthorizedColumns(table,
				securityDTO);
		Iterator<ColMetaBean> colsIterator = metaColumnList.iterator();
		while (colsIterator.hasNext()) {
			ColMetaBean columnMetaBean = colsIterator.next();
			if (colunName.equalsIgnoreCase(columnMetaBean.getName()))
				return true;
		}
		return false;
	}

	/**
	 * To check whether particular column exist in the table
	 * 
	 * @param table
	 * @param colunName
	 * @return
	 * @throws HCMCoreException
	 */
	public static boolean isAuthorizedColumnExist(String table, String colunName,
			SecurityDTO securityDTO) throws HCMCoreException {
		// Same check as isColumnExist, but over the ordered authorized column list, so only the
		// data source differs.
		List<ColMetaBean> metaColumnList = DataDictionaryService.getOrderedAuthorizedColumns(table,
				securityDTO);
		Iterator<ColMetaBean> colsIterator = metaColumnList.iterator();
		while (colsIterator.hasNext()) {
			ColMetaBean columnMetaBean = colsIterator.next();
			if (colunName.equalsIgnoreCase(columnMetaBean.getName()))
				return true;
		}
		return false;
	}

	/**
	 * Get the default searchable columns
	 * 
	 * @param geoContainer
	 */
	public static void getGeoDefaultSearchableColumns(GeographicAnalysisContainer geoContainer,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		String key = null;
		String defaultSearchableString = null;
		String[] defaultSearchableColumns = null;
		String searchableColumn;
		key = "Geo - geo_default_searchable_columns";
		// The configured default is a "::"-separated list of column names, for example
		// "STATE::ZIP". When the property is null, nothing is changed.
		defaultSearchableString = HCMBIPGraphUtil.getDefautPropertyValue(key, locale);
		if (defaultSearchableString != null) {
			defaultSearchableColumns = defaultSearchableString.split("::");
		}

		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService.getAuthorizedColumnsMap(
				geoContainer.getResponseTableName(), securityDTO);

		List<String> list = null;
		ColMetaBean colMetaBean = null;
		if (defaultSearchableColumns != null) {
			int count = defaultSearchableColumns.length;
			list = new ArrayList<String>();
			for (int index = 0; index < count; index++) {
				searchableColumn = defaultSearchableColumns[index];
				// Lookup is exact and case-sensitive against the authorized columns of the
				// response table. Names that are not authorized are dropped silently.
				colMetaBean = metaColumnBeanMap.get(searchableColumn);
				if (colMetaBean != null)
					list.add(colMetaBean.getName());
			}
			int _size = list.size();
			// The container is only updated when at least one configured column survives, so an
			// all-unauthorized list leaves any previous selection in place.
			if (_size > 0) {
				String[] selectedSearchableColumnms = new String[_size];
				selectedSearchableColumnms = list.toArray(selectedSearchableColumnms);
				geoContainer.setSelectedSearchableColumnms(selectedSearchableColumnms);
			}

		}
	}

	/**
	 * To validate whether user can access available columns in geo measures and
	 * analysis variable holder. If access not required columns will be filtered
	 * and such columns and respective analysis variables will not be present.
	 * 
	 * @param geoContainer
	 * @param metaColumnBeanMap
	 * @param securityDTO
	 */
	public static void validateColumns(GeographicAnalysisContainer geoContainer,
			Map<String, ColMetaBean> metaColumnBeanMap, SecurityDTO securityDTO, Locale locale) {
		// Each measure is read as "COLUMN::STATISTIC". A measure is kept only if its column is in
		// metaColumnBeanMap, and a label is built alongside each kept measure so both arrays stay
		// index-aligned.
		String[] selectedMeasures = geoContainer.getSelectedMeasures();
		String selectedColumn = null;
		ColMetaBean metaColumnBean = null;
		if (selectedMeasures != null) {
			List<String> selectedMeasuresList = null;
			List<String> selectedMeasuresLabelList = null;
			selectedMeasuresList = new ArrayList<String>();
			selectedMeasuresLabelList = new ArrayList<String>();

			int count = selectedMeasures.length;
			for (int index = 0; index < count; index++) {
				selectedColumn = selectedMeasures[index];
				if (selectedColumn != null) {
					// A measure string without "::" makes indexOf return -1, and substring then
					// throws StringIndexOutOfBoundsException.
					String column = selectedColumn.substring(0, selectedColumn.indexOf("::"));
					metaColumnBean = metaColumnBeanMap.get(column);
					if (metaColumnBean != null) {
						selectedMeasuresList.add(selectedColumn);
						// setting label
						String columnLabel = (metaColumnBean.getLabel() != null && !metaColumnBean
								.getLabel().equals("")) ? metaColumnBean.getLabel() : metaColumnBean
								.getName();
						String statistics = selectedColumn.substring(
								selectedColumn.indexOf("::") + 2, selectedColumn.length());
						// For "SALARY::SUM" with column label "Salary", the text is "Salary(" plus
						// the bundle text for key
						// GeographicAnalysis.field.statistics.value.SUM.txt plus ")". An empty or
						// null label falls back to the column name.
						String fullLabel = columnLabel
								+ '('
								+ RB.get(
										"GeographicAnalysis.field.statistics.value." + statistics
												+ ".txt", locale) + ')';
						selectedMeasuresLabelList.add(fullLabel);

					}

				}
			}

			String[] newSelectedMeasures = new String[selectedMeasuresList.size()];
			String[] newSelectedMeasuresLabel = new String[selectedMeasuresLabelList.size()];
			newSelectedMeasures = selectedMeasuresList.toArray(newSelectedMeasures);
			newSelectedMeasuresLabel = selectedMeasuresLabelList.toArray(newSelectedMeasuresLabel);

			// Set it in container
			geoContainer.setSelectedMeasures(newSelectedMeasures);
			geoContainer.setSelectedMeasuresLabel(newSelectedMeasuresLabel);
		}
		HCMBIPVariable[] hcmBIPVariableNew = null;
		HCMBIPVariable[] hcmBIPVariableExisting = null;
		HCMBIPVariable bipVar = null;
		// Analysis variables are filtered per map level from start to end, inclusive, keeping
		// those whose name is an accessible column. Levels left with no variables are omitted from
		// the new holder.
		Map<String, HCMBIPVariable[]> analysisHolder = geoContainer.getAnalysisBIPVariableHolder();
		Map<String, HCMBIPVariable[]> analysisHolderNew = null;
		List<HCMBIPVariable> hcmBIPVariableNewList = null;
		int curLevel = 0;
		int endLevel = geoContainer.getEndMaplevel();
		if (analysisHolder != null) {
			for (curLevel = geoContainer.getStartMaplevel(); curLevel <= endLevel; curLevel++) {
				hcmBIPVariableNewList = null;
				hcmBIPVariableExisting = analysisHolder.get(String.valueOf(curLevel));
				if (hcmBIPVariableExisting != null) {
					hcmBIPVariableNewList = new ArrayList<HCMBIPVariable>();
					for (int count = 0; count < hcmBIPVariableExisting.length; count++) {
						bipVar = hcmBIPVariableExisting[count];
						if (bipVar != null) {
							metaColumnBean = metaColumnBeanMap.get(bipVar.getName());
							if (metaColumnBean != null) {
								hcmBIPVariableNewList.add(bipVar);
							}
						}
					}
					int _size = hcmBIPVariableNewList.size();
					if (_size > 0) {
						hcmBIPVariableNew = new HCMBIPVariable[_size];
						hcmBIPVariableNew = hcmBIPVariableNewList.toArray(hcmBIPVariableNew);
						if (analysisHolderNew == null) {
							analysisHolderNew = new HashMap<String, HCMBIPVariable[]>();
						}
						analysisHolderNew.put(String.valueOf(curLevel), hcmBIPVariableNew);
					}
				}
			}
			// If no level keeps any variable, analysisHolderNew is still null, so the container's
			// holder is set to null and not to an empty map.
			geoContainer.setAnalysisBIPVariableHolder(analysisHolderNew);
		}
	}

	/**
	 * Checks whether the given column holds no non-blank value
	 * 
	 * @param responseDataModel
	 * @param columnIndex
	 * @param colMetaBean
	 */
	public static boolean checkCategoryDataStatus(TableModel responseDataModel, int columnIndex,
			ColMetaBean colMetaBean) {
		// Returns true when every cell of the column is null or blank, and false at the first
		// non-blank cell. A negative column index returns false, and a null model returns true.
		// For example, cells "" and " " give true, while "" and "X" give false.
		String value = null;
		if (columnIndex >= 0) {
			if (responseDataModel != null) {
				for (int i = 0; i < responseDataModel.getRowCount(); i++) {
					// Without metadata or a type, value is never assigned, so it stays null and
					// every row counts as blank.
					if (colMetaBean != null) {
						String hcmDataType = colMetaBean.getType();
						if (hcmDataType != null) {
							if (hcmDataType.equalsIgnoreCase("DATE"))
								try {
									Object cell = responseDataModel.getValueAt(i, columnIndex);
									// DATE cells are expected to be java.sql.Date; if a cell holds
									// another type, the catch reads it as a String.
									value = (cell != null) ? ((Date) cell).toString() : null;
								} catch (ClassCastException ex) {
									logger.debug("Exception in checkCategoryDataStatus: "
											+ ex.getMessage());
									value = (String) responseDataModel.getValueAt(i, columnIndex);
								}
							else if (hcmDataType.equalsIgnoreCase("CURRENCY")
									|| hcmDataType.equalsIgnoreCase("NUM"))
								value = ((Double) responseDataModel.getValueAt(i, columnIndex))
										.toString();
							else
								value = (String) responseDataModel.getValueAt(i, columnIndex);

						}

					}

					if (value != null && !value.trim().equals("")) {
						return false;
					}
				}
			}
			return true;
		} else
			return false;
	}

	/**
	 * Check whether the particular table is master or not
	 * 
	 * @param table
	 * @return
	 */
	public static boolean checkIsMasterTable(String table) throws HCMCoreException {

		// Returns false when the dictionary has no metadata map or no entry for the exact table
		// name.
		Map<String, TableMetaBean> tableMetaBeanMap = DataDictionaryService
				.getTableMetadata(table);
		if (tableMetaBeanMap != null) {
			TableMetaBean tableMetaBean = tableMetaBeanMap.get(table);
			if (tableMetaBean != null)
				return tableMetaBean.isMaster();

		}
		return false;
	}

	/**
	 * TO detect the query needs to append either current employee or previous
	 * employee
	 * 
	 * @param table
	 */
	public static String updateCurrentEmployeeQuery(String table, SecurityDTO securityDTO)
			throws HCMCoreException {
		// Returns "T._lastrec = 'Y'" for table T when _lastrec is an authorized column of T, and
		// null otherwise, so callers add the condition only when one is returned.
		boolean _lastRec_Present = isColumnExist(table, "_lastrec", securityDTO);
		StringBuilder query = null;
		if (_lastRec_Present) {
			query = new StringBuilder();
			query.append(table).append('.');
			query.append("_lastrec").append(" = '");
			query.append("Y").append('\'');
		}
		return (query != null) ? query.toString() : null;
	}

	/**
	 * To detect the query needs to append whether the employee is active or
	 * inactive.
	 * 
	 * @param geoContainer
	 */
	public static String updateActiveInactiveEmployeeQuery(GeographicAnalysisContainer geoContainer,
			Locale locale) throws HCMCoreException {

		StringBuilder query = null;
		// The XOR builds a condition only when exactly one of active or inactive is set. When both
		// or neither are set, the result is null and no status filter applies.
		if (geoContainer.isActive() ^ geoContainer.isInactive()) {
			query = new StringBuilder();
			// Read with employee status code column name
			String employeeStatusCodeColumnName = ConfigurationUtility
					.getPropertyValue("Employee_Status_Cd_Column");
			if (employeeStatusCodeColumnName == null) {
				employeeStatusCodeColumnName = "EMPLOYEE_STATUS_CD";
			}
			if (employeeStatusCodeColumnName == null || "".equals(employeeStatusCodeColumnName)) {
				logger.debug("Property with ID Employee_Status_Cd_Column is not found");
				throw new GeoAnalysisException(RB.formatString("BIPGraph.missing.field.config.txt", locale,
						"Employee_Status_Cd_Column"));
			}
			// Read with employee status code column value
			String employeeStatusCodeColumnValue = ConfigurationUtility
					.getPropertyValue("Employee_Status_Cd_Value");
			if (employeeStatusCodeColumnValue == null) {
				employeeStatusCodeColumnValue = "A";
			}
			if (employeeStatusCodeColumnValue == null || "".equals(employeeStatusCodeColumnValue)) {
				logger.debug("Property with ID Employee_Status_Cd_Value is not found");
				throw new GeoAnalysisException(RB.formatString("BIPGraph.missing.field.config.txt", locale,
						"Employee_Status_Cd_Value"));
			}

			if (logger.isDebugEnabled()) {
				logger.debug("employeeStatusCodeColumnName=" + employeeStatusCodeColumnName);
				logger.debug("employeeStatusCodeColumnValue=" + employeeStatusCodeColumnValue);
			}


			// With defaults and response table T, active gives "T.EMPLOYEE_STATUS_CD = 'A'" and
			// inactive gives "T.EMPLOYEE_STATUS_CD != 'A'".
			if (geoContainer.isActive()) {
				query.append(geoContainer.getResponseTableName()).append('.');
				query.append(employeeStatusCodeColumnName).append(" = '");
				query.append(employeeStatusCodeColumnValue).append('\'');
			}
			if (geoContainer.isInactive()) {
				query.append(geoContainer.getResponseTableName()).append('.');
				query.append(employeeStatusCodeColumnName).append(" != '");
				query.append(employeeStatusCodeColumnValue).append('\'');
			}


		}
		return (query != null) ? query.toString() : null;
	}

	/**
	 * Runs the query through a secure connection with the SecurityDTO and returns the first column
	 * of the first row as an int. An empty result, or a null result set, returns 0.
	 */
	public static int getLinkFieldDataMatchingStatus(String query, SecurityDTO securityDTO)
			throws HCMCoreException {
		SecureConnection connection = null;
		ResultSet rs = null;
		int count = 0;
		
		try {
			connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
			rs = connection.executeSecure(query, securityDTO);
			if(rs != null && rs.next())
				count = rs.getInt(1);
			return count;
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException@GeoUtil.getLinkFieldDataMatchingStatus()", e);
			throw hcmCoreEx;
		} finally {
			// The result set is closed first. The connection is closed in an inner finally, so it
			// is released even when closing the result set throws.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"SQLException@GeoUtil.getLinkFieldDataMatchingStatus() while closing resultSet", e);
				throw hcmCoreEx;
			} finally {
				connection.close();
			}
		}

	}

	/**
	 * Map a statistic name to its summary function code
	 * 
	 * @param statistics
	 */
	public static int replaceStatistics(String statistics) {

		// Each statistic name is matched ignoring case to a fixed code. An unknown or null name
		// returns the same code as COUNT.
		if ("MAX".equalsIgnoreCase(statistics)) {
			return 10511;
		} else if ("MIN".equalsIgnoreCase(statistics)) {
			return 10510;
		} else if ("COUNT".equalsIgnoreCase(statistics)) {
			return 10502;
		} else if ("PERCENTAGE_FREQ".equalsIgnoreCase(statistics)) {
			return 10503;
		} else if ("CUMULATIVE_FREQ".equalsIgnoreCase(statistics)) {
			return 10504;
		} else if ("CUMULATIVE_PERCENTAGE_FREQ".equalsIgnoreCase(statistics)) {
			return 10505;
		} else if ("SUM".equalsIgnoreCase(statistics)) {
			return 10506;
		} else if ("PERCENTAGE_SUM".equalsIgnoreCase(statistics)) {
			return 10507;
		} else if ("CUMULATIVE_SUM".equalsIgnoreCase(statistics)) {
			return 10508;
		} else if ("CUMULATIVE_PERCENTAGE_SUM".equalsIgnoreCase(statistics)) {
			return 10509;
		} else if ("MEAN".equalsIgnoreCase(statistics)) {
			return 10501;
		} else if ("FIRST".equalsIgnoreCase(statistics)) {
			return 10512;
		} else if ("LAST".equalsIgnoreCase(statistics)) {
			return 10500;
		} else {
			return 10502;
		}
	}

}
