package com.ralnoro.solutions.spm.core.persistence.batch.importer;

import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.business.BusinessQueryProperty;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemActionType;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSelectionFactory;
import com.ralnoro.iquery.metadata.business.DataSourceTable;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDatasetInfoBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImportSBIPUrlMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utility class used to generate a preview of the contents of a registered or unregistered SBIP.
 * Use methods 'previewRegisteredTable' and 'previewUnregisteredTable', respectively, for preview.
 *
 */
public class BatchImportPreview {

  private static Logger logger = Logger.getLogger(BatchImportPreview.class.getName());
  private static final String MAP_ID = "myID";

  //OBJECT TYPE KEYS
  private static final String DATE = "bmf.object.type.import.date";
  private static final String DOUBLE = "bmf.object.type.import.double";
  private static final String DECIMAL = "bmf.object.type.import.decimal";
  private static final String FLOAT = "bmf.object.type.import.float";
  private static final String INTEGER = "bmf.object.type.import.integer";
  private static final String UNKNOWN = "bmf.object.type.import.unknown";
  private static final String VARCHAR = "bmf.object.type.import.varchar";

  private static final String IMSG_COLUMNS = "bmf.imsg.import.column.types.fmt";
  private static final String EMSG_UNREGISTERED_PREVIEW_ERROR = "bmf.emsg.import.datasource.preview.unregistered.error.fmt.txt";
  private static final String EMSG_DATASOURCE_PREVIEW_ERROR = "bmf.emsg.import.datasource.preview.error.fmt.txt";
  private static final String EMSG_GENERIC = "bmf.emsg.error.generic.fmt";
  private static final String EMSG_DOUBLE = "bmf.emsg.double.txt";
  private static final String EMSG_INTEGER = "bmf.emsg.integer.txt";
  private static final String EMSG_DATE = "bmf.emsg.date.format.txt";

  /**
   * Retrieves preview content for a registered SBIP.
   *
   * @param sessionContextInterface current session context
   * @param dsBean a bean used to identify the selected SBIP for preview
   * @param includeRowData indicates whether the preview should include row data or not
   * @param rows the number of rows to preview
   * @return a bean containing preview content
   * @throws SPMException if an error occurs during preview generation
   */
  public static BatchDatasetInfoBean previewRegisteredTable(SessionContextInterface sessionContextInterface,
      BatchImporterDatasourceBean dsBean, boolean includeRowData, int rows, Locale locale) throws SPMException {
    InformationMap map = null;
    DataSourceTable dsTable = null;
    IntelligentQueryMetadataServiceInterface iqFactory = null;
    BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();

    // The flag is read by submitQuery to decide whether row data is queried at all.
    if (includeRowData) {
      infoBean.setIncludeRows(true);
    }

    try {
      // Retrieve the DataSourceTable from IqMetaData
      iqFactory = new IntelligentQueryMetadataServiceFactory().newService();
      map = iqFactory.newInformationMap(sessionContextInterface);
      // Every map built here uses the same fixed id.
      map.setID(MAP_ID);
      dsTable = BatchImporterUtil.getDatasourceReference(dsBean, map, sessionContextInterface);
      // The data source must be added to the map before submitQuery builds data items from
      // dsTable.
      map.addDataSource(dsTable);

      // Retrieve the column and row preview data
      submitQuery(map, dsTable, infoBean, rows, sessionContextInterface, locale);

    } catch (Exception e) {
      String url;
      // The error message should name the source. SBIP-type beans already carry a URL, while
      // others have their entity id converted to one.
      if (dsBean.isSbiptype()) {
        url = dsBean.getSbipURL();
      } else {
        try {
          url = BatchImportSBIPUrlMethods.convertIdToSBIP(dsBean.getEntityId(), sessionContextInterface.getUserContext());
        } catch (Exception se) {
          logger.error(se);
          url = dsBean.getEntityId();
        }
      }
      String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_DATASOURCE_PREVIEW_ERROR, url);
      logger.error(emsg,e);
      // The original exception is logged with the message, but only the message is passed on in
      // the SPMException.
      throw new SPMException(emsg);
    } finally {
      // The map is disposed on both the success and the failure path. It stays null if the service
      // or map creation failed before it was assigned.
      if (map != null) {
        map.dispose();
      }
    }

    return infoBean;
  }

  /**
   * Retrieves preview content for an unregistered SBIP.
   *
   * @param sessionContextInterface current session context
   * @param dsBean a bean used to identify the selected SBIP for preview
   * @param includeRowData indicates whether the preview should include row data or not
   * @param rows the number of rows to preview
   * @return a bean containing preview content
   * @throws SPMException if an error occurs during preview generation
   */
  public static BatchDatasetInfoBean previewUnregisteredTable(SessionContextInterface sessionContextInterface,
      BatchImporterDatasourceBean dsBean, boolean includeRowData, int rows, Locale locale) throws SPMException {
    InformationMap map = null;
    DataSourceTable dsTable = null;
    IntelligentQueryMetadataServiceInterface iqFactory = null;
    BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();

    if (includeRowData) {
      infoBean.setIncludeRows(true);
    }

    try {
      // Retrieve the DataSourceTable from IqMetaData
      iqFactory = new IntelligentQueryMetadataServiceFactory().newService();
      map = iqFactory.newInformationMap(sessionContextInterface);
      map.setID(MAP_ID);
      dsTable = BatchImporterUtil.getUnregisteredDatasourceReference(dsBean, map, iqFactory, sessionContextInterface);
      map.addDataSource(dsTable);

      // Retrieve the column and row preview data
      submitQuery(map, dsTable, infoBean, rows, sessionContextInterface, locale);

    } catch (Exception e) {
      // For unregistered sources the spreadsheet file name identifies the source in the error
      // message instead of a URL.
      String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_UNREGISTERED_PREVIEW_ERROR, dsBean.getSpreadsheetFileName());
      logger.error(emsg,e);
      throw new SPMException(emsg);
    } finally {
      if (map != null) {
        map.dispose();
      }
    }

    return infoBean;
  }

  /**
   * Retrieves a list of unique Strings for a given SBIP column.
   *
   * @param dsBean a bean used to identify the given SBIP
   * @param columnName the name of the column used to identify unique Strings
   * @param sessionContextInterface current session context
   * @return a bean containing the list of unique Strings
   * @throws SPMException if an error occurs while retrieving unique Strings
   */
  public static BatchDatasetInfoBean getUniqueDataForColumn(BatchImporterDatasourceBean dsBean, String columnName,
      SessionContextInterface sessionContextInterface, Locale locale) throws SPMException {
    InformationMap map = null;
    DataSourceTable dsTable = null;
    IntelligentQueryMetadataServiceInterface iqFactory = null;
    BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();
    try {
      // Retrieve the DataSourceTable from IqMetaData
      iqFactory = new IntelligentQueryMetadataServiceFactory().newService();
      map = iqFactory.newInformationMap(sessionContextInterface);
      map.setID(MAP_ID);
      // Unlike the preview methods, no finally block disposes the map here. Cleanup happens in
      // closeAll inside submitQueryForUniqueColumnPreview.
      dsTable = BatchImporterUtil.getDatasourceReference(dsBean, map, sessionContextInterface);
      map.addDataSource(dsTable);

      // Retrieve the 'unique' data for this column
      submitQueryForUniqueColumnPreview(map, dsTable, columnName, infoBean, sessionContextInterface, locale);
    } catch (Exception e) {
      String url;
      if (dsBean.isSbiptype()) {
        url = dsBean.getSbipURL();
      } else {
        try {
          url = BatchImportSBIPUrlMethods.convertIdToSBIP(dsBean.getEntityId(), sessionContextInterface.getUserContext());
        } catch (Exception se) {
          logger.error(se);
          url = dsBean.getEntityId();
        }
      }
      String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_DATASOURCE_PREVIEW_ERROR, url);
      logger.error(emsg,e);
      throw new SPMException(emsg);
    }

    return infoBean;
  }

  /**
   * Retrieves a list of unique Strings for a given SBIP column.
   *
   * @param dsBean a bean used to identify the given SBIP
   * @param columnName the name of the column used to identify unique Strings
   * @param sessionContextInterface current session context
   * @return a bean containing the list of unique Strings
   * @throws SPMException if an error occurs while retrieving unique Strings
   */
  public static BatchDatasetInfoBean getUniqueDataForColumnUnregistered(BatchImporterDatasourceBean dsBean,
      String columnName, SessionContextInterface sessionContextInterface, Locale locale) throws SPMException {
    InformationMap map = null;
    DataSourceTable dsTable = null;
    IntelligentQueryMetadataServiceInterface iqFactory = null;
    BatchDatasetInfoBean infoBean = new BatchDatasetInfoBean();
    try {
      // Retrieve the DataSourceTable from IqMetaData
      iqFactory = new IntelligentQueryMetadataServiceFactory().newService();
      map = iqFactory.newInformationMap(sessionContextInterface);
      map.setID(MAP_ID);
      dsTable = BatchImporterUtil.getUnregisteredDatasourceReference(dsBean, map, iqFactory, sessionContextInterface);
      map.addDataSource(dsTable);

      // Retrieve the 'unique' data for this column
      submitQueryForUniqueColumnPreview(map, dsTable, columnName, infoBean, sessionContextInterface, locale);
    } catch (Exception e) {
      String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_UNREGISTERED_PREVIEW_ERROR, dsBean.getSpreadsheetFileName());
      logger.error(emsg,e);
      throw new SPMException(emsg);
    }

    return infoBean;
  }

  /**
   * Generates, submits a query and retrieves unique Strings for a SBIP column.
   *
   * @param map the InformationMap representing this SBIP
   * @param dsTable the dataSourceTable of this SBIP
   * @param columnName the name of the column used to identify unique Strings
   * @param infoBean a bean used for storing the unique values
   * @param sessionContextInterface current session context
   * @throws SPMException if an error occurs while generating the unique values query
   */
  private static void submitQueryForUniqueColumnPreview(InformationMap map, DataSourceTable dsTable,
      String columnName, BatchDatasetInfoBean infoBean, SessionContextInterface sessionContextInterface, Locale locale) throws SPMException {
    DataSelection dataSelection = null;
    ArrayList<String> rows = null;
    RetrievalPolicy policy = null;
    Map results = null;
    ResultSetInterface resultset = null;
    ResultSetMetaData rsMeta = null;
    String value = null;
    QueryConnector qc = null;

    ResultSet rs = null;
    NumberFormat nf = NumberFormat.getInstance(locale);
    // At least one fraction digit is kept, so a double value of 3 shows as "3.0" in an English
    // locale.
    nf.setMinimumFractionDigits(1);

    NumberFormat inf = NumberFormat.getInstance(locale);
    // At least one integer digit is kept, so zero renders as "0".
    inf.setMinimumIntegerDigits(1);

    // Dates are always shown month first, regardless of the locale, which only affects localized
    // symbols.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", locale);

    rows = new ArrayList<String>();

    try {
      // Create a dataSelection
      dataSelection = DataSelectionFactory.newDataSelection(map);
      // Unformatted data is requested so the values arrive raw and the type-based formatting in
      // formatValue is the only formatting applied.
      dataSelection.setQueryProperty(BusinessQueryProperty.RETURN_UNFORMATTED_DATA, true);
      List<DataItem> dataItems = map.newDataItems(dsTable);
      Iterator<DataItem> iter = dataItems.iterator();
      DataItem di = null;
      boolean found = false;

      // Only the first data item whose label matches columnName, ignoring case, is added to the
      // selection. Items with blank labels are skipped, and any later duplicates of the same label
      // are never looked at.
      while (iter.hasNext() && !found) {
        di = iter.next();
        value = di.getLabel();
        if (!Utility.isBlank(value) && value.equalsIgnoreCase(columnName)) {
          found = true;
          di.setUsage(DataItemActionType.USAGE_DETAIL);
          map.addBusinessItem(di);
          dataSelection.addResultItem(di, Role.COLUMN);
        }
      }

      // If the column name is not a valid column then throw an exception
      if (!found) {
        // An unmatched column name is reported as an error rather than returning an empty unique
        // list.
        String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.import.dataset.column.not.found.fmt.txt", columnName);
        logger.error(emsg);
        throw new SPMException(emsg);
      }

      // Create a columns list to be set on infoBean
      ArrayList<String> columns = new ArrayList<String>(1);
      columns.add(columnName);
      infoBean.setColumnNames(columns);
      infoBean.setColumnNumber(1);

      // Submit the query
      policy = new RetrievalPolicy();
      // The same policy value is used for the row preview query in submitQuery.
      policy.setPolicyValue(0);
      qc = new QueryConnector();
      qc.setRetrievalPolicy(policy);
      results = qc.retrieveQueryResultMap(Collections.singletonList(dataSelection));
      // The result set is looked up by the selection id, because retrieveQueryResultMap is keyed
      // by selection.
      resultset = (ResultSetInterface) results.get(dataSelection.getID());
      rs = (ResultSet) resultset.getResultSet();
      rsMeta = rs.getMetaData();

      if (logger.isDebugEnabled()) {
        logger.debug(qc.getPhysicalQuery(dataSelection));
      }

      while (rs.next()) {
        // Assign values based on column data type
        value = formatValue(rs, nf, inf, sdf, rsMeta, 1);
        rows.add(value);
      }
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    } finally {
      // Closes the result set, map, connector and selection whether the query succeeds or fails.
      // The unique-row pass below runs only after a successful query.
      BatchImporterUtil.closeAll(sessionContextInterface, rs, map, qc, dataSelection, logger);
    } // end try-catch-finally

    // Determine the unique rows
    getUniqueRows(rows, infoBean);
  }

  /**
   * Determines unique Strings from a previously submitted query.
   *
   * @param rows a list of all rows returned by a query
   * @param infoBean a bean used for storing unique values
   */
  private static void getUniqueRows(ArrayList<String> rows, BatchDatasetInfoBean infoBean)  {
    // Find unique rows
    ArrayList<String> uniqueRows = new ArrayList<String>();
    int rc;
    String columnValue;

    Iterator<String> iter = rows.iterator();
    while (iter.hasNext()) {
      columnValue = iter.next();
      if (columnValue == null) {
        columnValue = "";
      }
      // Values are trimmed before comparison, so "abc " and "abc" count as one unique value, and
      // the stored value is the trimmed form.
      columnValue = columnValue.trim();
      // Collections.binarySearch is only valid on a sorted list. The sort after each insert keeps
      // uniqueRows in ascending natural order, so a negative result reliably means the value is
      // new.
      rc = Collections.binarySearch(uniqueRows, columnValue);

      // Search the list
      if (rc < 0) {
        uniqueRows.add(columnValue);
        // Re-sorting after each add keeps the search invariant. The final list is therefore
        // returned in ascending String order, not in query order. For example, rows "b", "a", "b "
        // give the unique rows "a", "b".
        Collections.sort(uniqueRows);
      }
    }

    infoBean.setUniqueRows(uniqueRows);
    infoBean.setUniqueRowNumber(uniqueRows.size());
    // Marks the bean as holding unique values even when the list is empty.
    infoBean.setIncludeUniqueRows(true);
  }

  /**
   * Generates, submits a query and retrieves column and row data for a SBIP.
   *
   * @param map the InformationMap representing this SBIP
   * @param dsTable the dataSourceTable of this SBIP
   * @param infoBean a bean used for storing column and row data
   * @param rows the number of rows to preview
   * @param sessionContextInterface current session context
   * @throws Exception if an error occurs while generating the preview query
   */
  private static void submitQuery(InformationMap map, DataSourceTable dsTable,
      BatchDatasetInfoBean infoBean, int rows, SessionContextInterface sessionContextInterface, Locale locale) throws Exception {
    DataSelection dataSelection = null;
    ArrayList<String> columns = null;
    ArrayList<String[]> rowdata = null;
    RetrievalPolicy policy = null;
    Map results = null;
    ResultSetInterface resultset = null;
    ResultSetMetaData rsMeta = null;
    QueryConnector qc = null;

    ResultSet rs = null;
    NumberFormat nf = NumberFormat.getInstance(locale);
    // Keeps at least one fraction digit, so a value of 3 from a numeric column shows as "3.0" in
    // an English locale.
    nf.setMinimumFractionDigits(1);

    NumberFormat inf = NumberFormat.getIntegerInstance(locale);
    // At least one integer digit is kept, so zero renders as "0" rather than an empty string.
    inf.setMinimumIntegerDigits(1);

    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", locale);

    columns = new ArrayList<String>();
    if (infoBean.isIncludeRows()) {
      rowdata = new ArrayList<String[]>();
    }
    // Create a dataSelection
    dataSelection = DataSelectionFactory.newDataSelection(map);
    dataSelection.setQueryProperty(BusinessQueryProperty.RETURN_UNFORMATTED_DATA, true);
    List<DataItem> dataItems = map.newDataItems(dsTable);
    Iterator<DataItem> iter = dataItems.iterator();
    DataItem di = null;
    while (iter.hasNext()) {
      di = iter.next();
      columns.add(di.getLabel());
      di.setUsage(DataItemActionType.USAGE_DETAIL);
      map.addBusinessItem(di);
      dataSelection.addResultItem(di, Role.COLUMN);
    }
    // The column count comes from the data items, so it always matches the size of the column
    // names list built above.
    infoBean.setColumnNumber(dataItems.size());
    infoBean.setColumnNames(columns);

    // Rows are queried only when requested and when the table has at least one column. Otherwise
    // only the column names and column count are filled in, and the query connector is never
    // created.
    if (infoBean.isIncludeRows() && infoBean.getColumnNumber() > 0) {
      int i = 0;
      String[] variables;
      try {
        // Submit the query
        policy = new RetrievalPolicy();
        policy.setPolicyValue(0);
        qc = new QueryConnector();
        qc.setRetrievalPolicy(policy);
        results = qc.retrieveQueryResultMap(Collections.singletonList(dataSelection));
        resultset = (ResultSetInterface) results.get(dataSelection.getID());
        rs = (ResultSet) resultset.getResultSet();

        if (logger.isDebugEnabled()) {
          logger.debug(qc.getPhysicalQuery(dataSelection));
        }
        rsMeta = rs.getMetaData();
        int col = rsMeta.getColumnCount();
        boolean keepProcessing = true;

        // rs.next() is evaluated before keepProcessing, so one extra row is fetched after the
        // limit is reached but never added. The limit is tested after a row is stored, so a rows
        // value of 0 or less still yields one row when data exists.
        while (rs.next() && keepProcessing) {
          variables = new String[col];
          // ResultSet columns are 1-based while the array is 0-based, hence k = j + 1.
          for (int j = 0; j < col; j++) {
            int k = j + 1;
            variables[j] = formatValue(rs, nf, inf, sdf, rsMeta, k);
          }
          rowdata.add(variables);
          i++;
          // Once i reaches rows the loop stops. For example, rows = 5 on a 100-row table stores
          // exactly 5 rows and sets the row number to 5.
          if (i >= rows) {
            keepProcessing = false;
          }
        }
        infoBean.setRowNumber(i);
        infoBean.setRowdata(rowdata);
        infoBean.setIncludeRows(true);

      } catch (Exception e) {
        logger.error(e);
        throw new SPMException(e);
      } finally {
        BatchImporterUtil.closeAll(sessionContextInterface, rs, map, qc, dataSelection, logger);
      } // end try-catch-finally
    } // end row retrieval
  }

  /**
   * Utility method used to re-parse type codes for use in more robust error messages.
   *
   * @param type the type code to match to a given type name
   * @return the type name for a given type code
   */
  private static String getTypeString(int type) {
    String typeString = null;

    // Only these six JDBC type codes have their own names. Every other code maps to the
    // unknown-type message.
    switch (type) {
      case java.sql.Types.VARCHAR:
        typeString = RB.getString(VARCHAR);
        break;
      case java.sql.Types.INTEGER:
        typeString = RB.getString(INTEGER);
        break;
      case java.sql.Types.DATE:
        typeString = RB.getString(DATE);
        break;
      case java.sql.Types.DECIMAL:
        typeString = RB.getString(DECIMAL);
        break;
      case java.sql.Types.DOUBLE:
        typeString = RB.getString(DOUBLE);
        break;
      case java.sql.Types.FLOAT:
        typeString = RB.getString(FLOAT);
        break;
      default:
        typeString = RB.getString(UNKNOWN);
    }
    return typeString;
  }

  /**
   * Formats a String value based on the SQL type.
   *
   * @param rs a ResultSet used to retrieve values
   * @param nf a NumberFormat used to format double values
   * @param inf a NumberFormat used to format int values
   * @param sdf a SimpleDateFormat used to format dates
   * @param rsMeta used to find result column types
   * @param index the current result column
   * @return a formatted String
   * @throws SQLException if an error occurs while retrieving values from the ResultSet
   */
  private static String formatValue(ResultSet rs, NumberFormat nf, NumberFormat inf, SimpleDateFormat sdf,
      ResultSetMetaData rsMeta, int index) throws SQLException, SPMException {
    String formattedValue = null;
    String emsg1 = null;
    String emsg2 = null;
    String emsg3 = null;
    // The -1 starting value makes getTypeString report the unknown type if getColumnType itself
    // fails.
    int type = -1;
    double doubleValue;
    int integerValue;
    java.sql.Date sqlDate;

    try {
      // See if this is a supported object type
      type = rsMeta.getColumnType(index);
      // Assign values based on column object type
      if (logger.isDebugEnabled()) {
        String typeString = getTypeString(type);
        logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_COLUMNS, rsMeta.getColumnName(index),
          rsMeta.getColumnLabel(index), typeString));
      }

      switch (type) {
        case java.sql.Types.DECIMAL:
        case java.sql.Types.FLOAT:
        case java.sql.Types.DOUBLE:
          // emsg3 is set before the value is read so that a failure while reading or formatting
          // reports the expected type in the error message.
          emsg3 = RB.getString(EMSG_DOUBLE);
          // Per JDBC, getDouble returns 0 for an SQL NULL, so a missing numeric value shows as a
          // formatted zero, not a blank.
          doubleValue = rs.getDouble(index);
          formattedValue = formatDouble(doubleValue, nf);
          break;
        case java.sql.Types.INTEGER:
          emsg3 = RB.getString(EMSG_INTEGER);
          // Per JDBC, getInt returns 0 for an SQL NULL, so a missing integer value shows as "0".
          integerValue = rs.getInt(index);
          formattedValue = formatInteger(integerValue, inf);
          break;
        case java.sql.Types.DATE:
          emsg3 = RB.getString(EMSG_DATE);
          // getDate returns null for an SQL NULL. formatDate then falls back to a single blank.
          sqlDate = rs.getDate(index);
          formattedValue = formatDate(sqlDate, sdf);
          break;
        case java.sql.Types.VARCHAR:
        // VARCHAR and every unlisted type are read as plain strings with no formatting, so such
        // values may be null.
        default:
          formattedValue = rs.getString(index);
          break;
      }

    } catch (Exception e) {
      logger.error(e);
      String typeString = getTypeString(type);
      // The column name and label are read again here, so a metadata failure at this point
      // surfaces as an SQLException rather than an SPMException.
      emsg1 = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMNS, rsMeta.getColumnName(index),
          rsMeta.getColumnLabel(index), typeString);
      emsg2 = BatchOperationsUtil.generateErrorMsg(EMSG_GENERIC, emsg1, emsg3, " ");
      throw new SPMException(emsg2);
    }
    return formattedValue;
  }

  /**
   * Formats a given double value.
   *
   * @param dval a double value to format
   * @param nf a NumberFormat used to format this double value
   * @return a formatted double String
   */
  private static String formatDouble(double dval, NumberFormat nf) {
    // A single blank, not an empty string, is returned when formatting fails.
    String value = " ";
    try {
      value = nf.format(dval);
    } catch (Exception e) {
      // Falls back to a blank value
    }
    return value;
  }

  /**
   * Formats a given integer value.
   *
   * @param ival an integer value to format
   * @param nf a NumberFormat used to format this integer value
   * @return a formatted integer String
   */
  private static String formatInteger(int ival, NumberFormat nf) {
    String value = " ";
    try {
      value = nf.format(ival);
    } catch (Exception e) {
      // Falls back to a blank value
    }
    return value;
  }

  /**
   * Formats a given date value.
   *
   * @param sqlDate the date to format
   * @param sdf the SimpleDateFormat used to format this date
   * @return a formatted date String
   */
  private static String formatDate(java.sql.Date sqlDate, SimpleDateFormat sdf) {
    String value = " ";
    try {
      // The time is copied into a java.util.Date before formatting. A null date throws here and
      // leaves the blank value.
      java.util.Date date = new java.util.Date(sqlDate.getTime());
      value = sdf.format(date);
    } catch (Exception e) {
      // Falls back to a blank value, e.g. for a null date
    }
    return value;
  }
}
