/*
 * Reads paged rows and column metadata from a table, view or query over JDBC, and formats or
 * fetches single values by running named SAS code through the inherited bridge. The constructor
 * only records settings. Whether the name is a table or a view, the temporary view for a query,
 * and the metadata are all worked out on first use and cached in fields. readPage either selects
 * directly with row-window options or, for views and queries, builds an intermediate view per page
 * and drops it after reading. close drops the query's view, so it should be called when reading is
 * finished.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.rio.RIOResultSetMetaDataInterface;
import com.ralnoro.risk.common.RiskException;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.ColumnMetadata;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataUtil;
import com.ralnoro.risk.common.data.DefaultColumnMetadata;
import com.ralnoro.risk.common.data.DefaultTableMetadata;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;
import com.ralnoro.risk.common.data.QueryOptions;
import com.ralnoro.risk.common.data.TableMetadata;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.rmi.dgc.VMID;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Class to read data from tables, views or queries. This implementation uses
 * JDBC and makes heavy use of SAS specific features, so it won't work with other
 * databases. It interprets the "table name" as a simple or complex query when
 * the constructor is provided with "isQuery" enabled.
 * 
 * @see DataConnection
 * 
 */
public class DefaultDataConnection extends MvaBridge implements DataConnection {

	/**
	 * Names of the SAS code steps run through the bridge; each step reads the argument keys that
	 * its calling method puts in the map.
	 */
	private static final String SINGLE_VALUE_FORMATTER = "singleValueFormatter";

	private static final String SINGLE_TABLE_VALUE_RETRIEVER = "singleTableValueRetriever";

	private static final String INTERMEDIATE_DATA_STEP_VIEW_CREATOR = "intermediateDataStepViewCreator";

	/**
	 * Holds a table reference such as LIB.MEMBER, or the raw query text when _isQuery is true.
	 */
	private String _tableNameOrQuery;
	private TableMetadata _metadata;

	/**
	 * Rows per page. -1 reads everything in one statement with no row-window options, and 0 yields
	 * the window obs=0, so no rows are returned.
	 */
	private int _pageSize;
	/**
	 * Set once in the constructor; equals and hashCode rely only on it.
	 */
	private String _id;
	private boolean _isQuery;
	/**
	 * Prefix for temporary view names; the default generator appends four random characters to it.
	 */
	private static String TEMP_TABLE_NAME_PREFIX = "WORK.__Q";

	private Logger log = Logger.getLogger(DefaultDataConnection.class);
	private RiskSession _session;
	/**
	 * Meaningful only once _viewOrTableDetermined is true.
	 */
	private boolean _isView;
	/**
	 * Set only for tables, uppercased by splitName.
	 */
	private String _libname;
	private String _memname;
	/**
	 * The temporary view created for a query. Every page read and getRawValue reuse it, and close
	 * drops it; it is null until first needed.
	 */
	private String _viewForQuery;
	private boolean _viewOrTableDetermined;
	private TableNameGenerator _temporaryTableNameGenerator = new TableNameGenerator() {
		public String newTableName(String prefix) {
			return prefix + SubmitUtils.randomString(4);
		}
	};
	private JdbcConnectionFactory<RiskSession> _jdbcConnectionFactory;
	private QueryOptions _queryOptions;

	/**
	 * Constructor
	 * 
	 * @param session
	 *            the session
	 * 
	 * @param factory
	 *            bridge to DB
	 * @param tableOrQuery
	 *            the name of the table or view to open, or the query
	 * @param pageSize
	 *            size of pages to read from the table or view
	 * @param isQuery
	 *            if true, the tableOrQuery parameter is interpreted as a query
	 * @throws Exception
	 */
	public DefaultDataConnection(RiskSession session,
			JdbcConnectionFactory<RiskSession> factory, String tableOrQuery,
			int pageSize, boolean isQuery) throws Exception {

		// splitName runs only for tables, because query text is never looked up by library and
		// member.
		_session = session;
		_jdbcConnectionFactory = factory;
		_tableNameOrQuery = tableOrQuery;
		_pageSize = pageSize;
		if (!isQuery) {
			splitName(tableOrQuery);
		}
		_isQuery = isQuery;
		// The VMID suffix makes the id unique, so two connections to the same table still get
		// different ids and never compare equal.
		_id = (_isQuery ? "QUERY" : tableOrQuery) + ":"
				+ (new VMID()).toString();

	}

	/**
	 * Sets the <TableNameGenerator> instance used to generate temporary view
	 * names
	 * 
	 * @param generator
	 *            a non-null <TableNameGenerator> instance
	 */
	public void setTemporaryTableNameGenerator(TableNameGenerator generator) {
		_temporaryTableNameGenerator = generator;
	}

	/**
	 * This function will create a temporary view for a SQL query
	 */
	private void ensureViewForQuery() throws Exception {
		// Tables need no view, and a query creates its view at most once per instance.
		if (!_isQuery) {
			return;
		}
		if (_viewForQuery != null) {
			return; // reuse the same temp view for this
		}
		// instance

		String viewForQuery = getTempTableName();
		String sql = "create view " + viewForQuery + " as "
				+ _tableNameOrQuery;
		executeSql(sql);
		// The field is assigned only after create view succeeds, so a failed attempt is tried
		// again on the next call.
		_viewForQuery = viewForQuery;

	}

	private void executeSql(String sql) throws Exception {
		// Each call opens its own unformatted connection and closes it even when the statement
		// fails.
		Connection c = getConnection(false);
		try {
			executeSql(c, sql);
		} finally {
			DataUtil.close(c);
		}

	}

	private void executeSql(Connection c, String sql) throws Exception {
		Statement statement = null;
		try {
			statement = c.createStatement();
			statement.execute(sql);
		} finally {
			DataUtil.close(statement);
		}
	}

	/**
	 * Helper function that determines if the table name given to the
	 * constructor was for a table, view or something like that.
	 */
	private void checkIfTableIsView() throws Exception {
		// The dictionary lookup runs at most once per instance.
		if (_viewOrTableDetermined) {
			return;
		}

		Connection c = getConnection(false);
		Statement statement = null;
		ResultSet rs = null;
		try {
			statement = c.createStatement();
			// Single quotes in the names are doubled so that they stay inside the SQL string
			// literals.
			String query = "select memtype from sashelp.vmember where libname='"
					+ _libname.replace("'", "''") + "' and memname='"
					+ _memname.replace("'", "''") + "'";

			rs = statement.executeQuery(query);
			// No matching row means the library or member was not found, which is raised as a
			// RiskException.
			if (!rs.next()) {
				throw new RiskException("risk.table.not.exist");
			}
			// memtype is trimmed before it is compared. Any value other than VIEW is treated as a
			// table and later read directly.
			_isView = "VIEW".equals(rs.getString(1).trim());
			_viewOrTableDetermined = true;
		} finally {
			DataUtil.close(rs);
			DataUtil.close(statement);
			DataUtil.close(c);
		}

	}

	private void splitName(String tableOrQuery) {
		// For example, "sashelp.class" gives SASHELP and CLASS, and "class" gives WORK and CLASS;
		// any part after the second is ignored.
		String[] split = tableOrQuery.toUpperCase().split("\\.");
		if (split.length > 1) {
			_libname = split[0];
			_memname = split[1];
		} else {
			_libname = "WORK";
			_memname = split[0];
		}
	}

	/**
	 * Gets metadata
	 * 
	 * @return Returns the metadata for the table or the query used in the
	 *         constructor.
	 * @throws Exception
	 */
	public TableMetadata getMetadata() throws Exception {
		// Metadata is fetched once and then reused, so the column list and row count reflect the
		// moment of the first call.
		if (_metadata == null) {
			fetchMetadata();
		}
		return _metadata;
	}

	/**
	 * Only stores the options for getQueryOptions, and always returns 0.
	 */
	public int applyQueryOptions(QueryOptions options) throws Exception {
		_queryOptions = options;
		return 0;
	}

	/**
	 * Reads a paged by number. Always uses 0-based numbering
	 * 
	 * @param pageNo
	 *            the page number (0-based)
	 * @return a page of data
	 * @throws Exception
	 */
	public List<Object[]> readPage(int pageNo) throws Exception {
		return readPage(pageNo, false);
	}

	/**
	 * Reads a page by number
	 * 
	 * @param pageNo
	 *            the page number (0-based)
	 * @param formatted
	 *            if true, formatted values are returned
	 * @return A list of object arrays. Each row is an object array. The objects
	 *         are simple Java types such as Integer, Double or String.
	 */
	public List<Object[]> readPage(int pageNo, boolean formatted)
			throws Exception {

		// With page size -1 no view is created and no table-type check runs, because the whole
		// source is read directly.
		if (_pageSize != -1) {
			if (_isQuery) {
				ensureViewForQuery();
			} else {
				checkIfTableIsView();
			}
		}

		// The formatted flag only decides whether the connection gets the applyFormats property.
		Connection c = getConnection(formatted);

		try {
			// Paged reads of views and queries go through an intermediate view. Tables, and all
			// unpaged reads, select directly; prePaged is true for -1 so that no row window is
			// appended.
			if ((_isQuery || _isView) && _pageSize > -1) {
				return handleQuery(c, pageNo);
			} else {
				return handleTableDirect(c, _tableNameOrQuery, pageNo,
						_pageSize == -1);
			}
		} finally {
			// The rows are already copied into the list, so the connection can be closed here.
			DataUtil.close(c);
		}

	}

	private String getTempTableName() {
		return _temporaryTableNameGenerator.newTableName(TEMP_TABLE_NAME_PREFIX);
	}

	/**
	 * Runs the view-creator step with OBS_OPTIONS as the page's row window, IN as the query's view
	 * or the table, and OUT as a fresh temporary name, which is returned so the caller can read
	 * and drop it.
	 */
	private String createIntermediateDataStepView(int pageNo) throws Exception {

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("OBS_OPTIONS", getObsOptions(pageNo));
		args.put("IN", (_isQuery ? _viewForQuery : _tableNameOrQuery));
		String tempTableName = getTempTableName();
		args.put("OUT", tempTableName);

		execute(_session, INTERMEDIATE_DATA_STEP_VIEW_CREATOR, args);

		return tempTableName;

	}

	private List<Object[]> handleQuery(Connection connection, int pageNo)
			throws Exception {
		// The row window is already applied inside the intermediate view, so it is read in full as
		// page 0 with prePaged set.
		String tempViewName = createIntermediateDataStepView(pageNo);
		List<Object[]> rows = handleTableDirect(connection, tempViewName, 0,
				true);
		if (log.isDebugEnabled()) {
			log.debug("deleting " + tempViewName);
		}
		Statement st = connection.createStatement();
		// The per-page view is dropped on the same connection right after its rows are read.
		st.execute("drop table " + tempViewName);
		DataUtil.close(st);
		return rows;
	}

	/**
	 * Builds the 1-based, inclusive row window. For example, page size 50 and page 2 give
	 * firstobs=101 obs=150. A negative size gives every row from row 1, and a size of 0 gives no
	 * rows.
	 */
	private String getObsOptions(int pageNo) {
		if (_pageSize < 0) {
			return "firstObs=1";
		}
		if (_pageSize == 0) {
			return "firstObs=1 obs=0";
		}
		// page numbers are zero based
		int firstObs = pageNo * _pageSize + 1;
		int obs = firstObs + _pageSize - 1;

		return "firstobs=" + firstObs + " obs=" + obs;

	}

	private List<Object[]> handleTableDirect(Connection connection,
			String tableName, int pageNo, boolean prePaged) throws Exception {
		Statement st = connection.createStatement();
		// The column count comes from cached metadata, which may be fetched here on a separate
		// connection.
		TableMetadata metadata = getMetadata();
		int numCols = metadata.getColumns().size();
		ResultSet rs = null;
		try {

			// For an unpaged query the text is executed as it stands. Everything else is wrapped
			// in select *.
			String sql = tableName;
			if (!_isQuery || _pageSize > -1) {

				sql = "select * from " + tableName;

			}

			if (!prePaged) {
				// The window is appended as dataset options, for example "select * from
				// LIB.T(firstobs=1 obs=10)".
				sql += "(" + getObsOptions(pageNo) + ")";
			}

			if (log.isDebugEnabled()) {
				log.debug("reading data table using SQL:\n" + sql);
			}

			rs = st.executeQuery(sql);
			List<Object[]> rows = new ArrayList<Object[]>();
			while (rs.next()) {

				Object row[] = new Object[numCols];
				for (int i = 1; i <= numCols; i++) {

					// Values are copied in column order as the driver's own Java objects.
					row[i - 1] = rs.getObject(i);

				}
				rows.add(row);
			}
			return rows;
		} finally {
			DataUtil.close(rs);
			DataUtil.close(st);

		}
	}

	private void fetchMetadata() throws Exception {
		Statement statement = null;
		ResultSet rs = null;
		Connection c = getConnection(false);
		try {
			// The statement is scrollable so the cursor can jump to the last row and count the
			// rows, which means the whole table or query is run once.
			statement = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (_isQuery) {
				rs = statement.executeQuery(_tableNameOrQuery);
			} else {
				rs = statement.executeQuery("select * from "
						+ _tableNameOrQuery);
			}

			ResultSetMetaData metadata = rs.getMetaData();
			RIOResultSetMetaDataInterface sasMeta = null;
			// The extended format and informat details are available only when the driver's
			// metadata implements the RIO interface. Otherwise those column fields keep their
			// defaults.
			if (metadata instanceof RIOResultSetMetaDataInterface) {
				sasMeta = (RIOResultSetMetaDataInterface) metadata;
			}

			int colCount = metadata.getColumnCount();
			List<ColumnMetadata> columns = new ArrayList<ColumnMetadata>(
					colCount);
			for (int i = 1; i <= colCount; i++) {

				String name = metadata.getColumnName(i);
				String label = metadata.getColumnLabel(i);

				int type = metadata.getColumnType(i);
				// VARCHAR and CHAR map to C, DATE to D, TIMESTAMP and TIME to T, and every other
				// JDBC type to N.
				String stype = "N";
				if (type == Types.VARCHAR || type == Types.CHAR) {
					stype = "C";
				} else if (type == Types.DATE) {
					stype = "D";

				} else if (type == Types.TIMESTAMP || type == Types.TIME) {
					stype = "T";
				}
				DefaultColumnMetadata columnMeta = new DefaultColumnMetadata(
						name, label, stype, i);
				if (sasMeta != null) {
					columnMeta.setFormat(sasMeta.getColumnFormatName(i));
					columnMeta.setInformat(sasMeta.getColumnInformatName(i));
					columnMeta.setDisplaySize(sasMeta.getColumnDisplaySize(i));
					columnMeta.setFormatWidth(sasMeta.getColumnFormatWidth(i));
					columnMeta
							.setInformatWidth(sasMeta.getColumnInformatWidth(i));
					columnMeta.setFormatLength(sasMeta.getColumnFormatLength(i));
					columnMeta.setInformatLength(sasMeta
							.getColumnInformatLength(i));
					columnMeta.setFormatDecimal(sasMeta
							.getColumnFormatDecimal(i));
					columnMeta.setInformatDecimal(sasMeta
							.getColumnInformatDecimal(i));
				}
				columns.add(columnMeta);
			}

			// The row count is the number of the last row; getRow returns 0 when the result is
			// empty.
			rs.last();
			int rowCount = rs.getRow();

			_metadata = new DefaultTableMetadata(_tableNameOrQuery, columns,
					rowCount);

		} finally {
			DataUtil.close(rs);
			DataUtil.close(statement);
			DataUtil.close(c);
		}
	}

	/**
	 * Gets the id for this object, built from the table name (or "QUERY") and
	 * a unique suffix.
	 * 
	 * @return the id
	 */
	public String getId() {
		return _id;
	}

	/**
	 * Closes this object and all resources related to it.
	 */
	public void close() throws Exception {
		// Only query connections create a view, so closing a table connection does nothing.
		if (_viewForQuery != null) {
			executeSql("drop view " + _viewForQuery);
		}
	}

	/**
	 * Compares this object with another one based on the id of both objects.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof DefaultDataConnection)) {
			return false;
		}
		return ((DefaultDataConnection) o).getId().equals(_id);

	}

	/**
	 * Gets a hashcode for this object based on the id of this object.
	 */
	public int hashCode() {
		return _id.hashCode();
	}

	private Connection getConnection(boolean formatted) throws Exception {
		Properties p = null;
		// The properties stay null for unformatted reads; formatted reads ask the factory for
		// applyFormats=true.
		if (formatted) {
			p = new Properties();
			p.setProperty("applyFormats", "true");
		}
		return _jdbcConnectionFactory.connect(_session, p);
	}

	public int getCurrentPageCount() throws Exception {
		// Always returns 0.
		return 0;
	}
	
	public Object getRawValue(int row, String columnName) throws Exception {
		// The metadata name is the same table or query string that was given to the constructor.
		String table = getMetadata().getName();

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ROW", row);
		args.put("COLUMN", columnName);
		if (_isQuery) {
			ensureViewForQuery();
			args.put("TABLE", _viewForQuery);
			// Queries select the row through a __ROW__ column on their view, while tables select
			// observation number row with an obs window of width one.
			args.put("FILTER", "where __ROW__ = " + row);
		} else {
			args.put("TABLE", table);
			args.put("FILTER", "(obs=" + row + " firstobs=" + row + ")");
		}

		Map<String, Object> result = executeWithMapResult(_session,
				SINGLE_TABLE_VALUE_RETRIEVER, args);

		// The step's result map is keyed by lowercased column names.
		return result.get(columnName.toLowerCase());
	}

	public String formatValue(String columnName, Object value) throws Exception {

		TableMetadata metadata = getMetadata();
		// An unknown column is rejected with IllegalArgumentException before any SAS code runs.
		ColumnMetadata column = metadata.getColumn(columnName);
		if (column == null) {
			throw new IllegalArgumentException("No such column " + columnName
					+ " in table");
		}

		String type = column.getType();
		String format = column.getFormat();
		// Numeric columns with no format default to BEST and character columns to $; other types
		// keep their stored format.
		if (format == null || format.length() < 1) {
			if (type.equals("N")) {
				format = "BEST";
			} else if (type.equals("C")) {
				format = "$";
			}
		}

		int formatDecimal = column.getFormatDecimal();
		// The length and any nonzero decimal are appended, so a length of 8 with decimal 2 gives
		// "BEST8.2", and "$" with length 10 and decimal 0 gives "$10.".
		format = format + column.getFormatLength() + "."
				+ (formatDecimal == 0 ? "" : formatDecimal);
		if (type.equals("C")) {
			if (value == null) {
				value = "";
			}
			// Character values are escaped as a macro argument and wrapped in double quotes, and
			// null becomes an empty string; null non-character values become ".".
			value = '"' + SubmitUtils.escapeForMacroArgument((String) value)
					+ '"';
		} else {
			if (value == null) {
				value = ".";
			}
		}

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("VALUE", value);
		args.put("FORMAT", format);

		Map<String, Object> result = executeWithMapResult(_session,
				SINGLE_VALUE_FORMATTER, args);

		return (String) result.get("value");

	}

	public QueryOptions getQueryOptions() {
		// Returns whatever applyQueryOptions last stored, or null before it is called.
		return _queryOptions;
	}
}
