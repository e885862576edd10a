/*
 * Serves paged table data to a Flex client by wrapping DataConnection objects from the
 * DataConnectionFactory handler and keeping them in a per-session map keyed by connection id.
 * Opening a table or running a query creates a connection, reads page 0 and registers it. Later
 * calls such as readPage, applyViewCriteria, getRawValue and formatValue look the connection up by
 * that id, and closeDataConnection closes it and removes it. Single-cell lookups and formatting
 * run named code bundles through the inherited executor. An id must therefore be opened before
 * use; one never opened or already closed yields null and a NullPointerException in the next call.
 */
package com.ralnoro.solutions.risk.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.ColumnMetadata;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataConnectionFactory;
import com.ralnoro.risk.common.data.DataPagingInterface;
import com.ralnoro.risk.common.data.QueryOptions;
import com.ralnoro.risk.common.data.TableMetadata;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.solutions.risk.rmx.data.RmxDataUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A data service for the flex UI.
 * 
 */
public class DataService extends BlazeProxy<DataConnectionFactory> implements
		DataServiceInterface, DataPagingInterface {

	private static final String TABLE_ARG = "TABLE";

	private static final String OPEN_PAREN = "(";

	private static final String START_OF_SELECT_CLAUSE = "select [^\\s].*";

	private static final String FILTER_ARG = "FILTER";

	private static final String COLUMN_ARG = "COLUMN";

	private static final String CLOSE_PAREN = ")";

	private static final String FIRSTOBS_OPTION = " firstobs=";

	private static final String OBS_OPTION = "(obs=";

	private static final String ROW_ARG = "ROW";

	private static final String FORMAT_ARG = "FORMAT";

	private static final String VALUE_ARG = "VALUE";

	private static final String BLANK = "";

	private static final String DOT = ".";

	private static final String DOLLAR_FORMAT = "$";

	private static final String TYPE_CHARACTER = "C";

	private static final String BEST_FORMAT = "BEST";

	private static final String TYPE_NUMERIC = "N";

	private static final String VALUE_KEY = "value";

	private static final String COLUMN_KEY = "column";

	private static final String ROW_KEY = "row";

	private static final String NROWS_KEY = "nrows";

	private static final String QUERY_KEY = "query";

	private static final String CONTEXT_KEY = "context";

	private static final String PAGE_SIZE_KEY = "pageSize";

	private static final String PAGE_NO_KEY = "pageNo";

	private static final String DATA_KEY = "data";

	private static final String COLUMNS_KEY = "columns";

	private static final String ROW_COUNT_KEY = "rowCount";

	private static final String ID_KEY = "id";

	private static final String SINGLE_VALUE_FORMATTER = "singleValueFormatter";

	private static final String SINGLE_TABLE_VALUE_RETRIEVER = "singleTableValueRetriever";

	private static final String DATA_CONNECTIONS = "data.connections";

	private Logger log = Logger.getLogger(DataService.class);

	/**
	 * Optional hook. When it is null, dataFromConnection returns its map exactly as built.
	 */
	private DataConnectionMetadataPostProcessor _dataConnectionResultPostProcessor;

	/**
	 * @param metadataPostProcessor
	 *            the DataConnectionMetadataPostProcessor to set
	 */
	public void setDataConnectionMetadataPostProcessor(
			DataConnectionMetadataPostProcessor metadataPostProcessor) {
		_dataConnectionResultPostProcessor = metadataPostProcessor;
	}

	@SuppressWarnings("unchecked")
	private Map<String, DataConnection> getDataConnections(RiskSession session) {
		// The map is created on first use and stored back into the session under DATA_CONNECTIONS,
		// so every later call in the same session sees the same map.
		Map<String, DataConnection> connections = (Map<String, DataConnection>) session
				.getAttribute(DATA_CONNECTIONS);
		if (connections == null) {
			connections = new HashMap<String, DataConnection>();
			session.setAttribute(DATA_CONNECTIONS, connections);
		}
		return connections;
	}

	private DataConnection getDataConnection(RiskSession session, String id) {
		Map<String, DataConnection> connections = getDataConnections(session);
		// Returns null for an unknown or closed id, and none of the callers check for that.
		return connections.get(id);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> dataFromConnection(RiskSession session, DataConnection connection, int pageSize)
			throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		
		result.put(ID_KEY, connection.getId());

		TableMetadata meta = connection.getMetadata();
		result.put(ROW_COUNT_KEY, meta.getRowCount());
		List<ColumnMetadata> columns = meta.getColumns();
		List<Map<String, String>> resultColumns = RmxDataUtil
				.columnsMetaToMap(columns);
		result.put(COLUMNS_KEY, resultColumns);

		// Always reads page 0 with the page size the connection was created with. The pageSize
		// parameter is only echoed back in the result.
		List<Object[]> data = connection.readPage(0);
		result.put(DATA_KEY, data);
		result.put(PAGE_NO_KEY, 0);
		result.put(PAGE_SIZE_KEY, pageSize);
		Map<String, DataConnection> connections = getDataConnections(session);
		// Registering the connection here is what makes its id usable by readPage and the other
		// id-based calls.
		connections.put(connection.getId(), connection);

		// Runs last, so the hook sees every entry already put in the result and can change any of
		// them.
		if (_dataConnectionResultPostProcessor != null) {
			_dataConnectionResultPostProcessor.process(session, connection,
					meta, result);
		}

		return result;

	}

	@Override
	@Deprecated
	public Map<String, Object> query(String query, int pageSize)
			throws Exception {
		return query(query, pageSize, null);
	}

	@Override
	@Deprecated
	public Map<String, Object> query(String query, int pageSize,
			Serializable context) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// The optional context is only echoed back and plays no part in running the query.
		if (context != null)
			result.put(CONTEXT_KEY, context);

		result.put(QUERY_KEY, query);

		try {
			RiskSession session = getSession();

			if (log.isDebugEnabled())
				log.debug("Got query :" + query);

			DataConnection connection = getServiceHandler().query(session,
					query, pageSize);

			// The connection's map is nested under DATA_KEY, so its rows end up at data.data.
			// readPage, by contrast, puts its rows directly under data.
			result.put(DATA_KEY, dataFromConnection(session, connection, pageSize));

			return result;
		} catch (Exception e) {
			// The exception is logged and then rethrown, so the caller still receives the original
			// exception.
			log.error(e, e);

			throw e;
		}
	}

	public Map<String, Object> openDataConnection(String tableName, int pageSize)
	throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		RiskSession session = getSession();
		DataConnection connection = getServiceHandler().open(session, tableName,
				pageSize, true);
		// Uses the same nesting as query, and also copies the id to the top level of the result.
		result.put(DATA_KEY, dataFromConnection(session, connection, pageSize));
		result.put(ID_KEY, connection.getId());
		
		return result;
	}


	/**
	 * Deprecated in favor of openDataConnection
	 */
	@Override
	@Deprecated
	public Map<String, Object> open(String tableName, int pageSize)
			throws Exception {
		return openDataConnection(tableName, pageSize);
	}

	
	@Override
	@Deprecated
	public Map<String, Object> readPage(int pageNo, String id)
			throws Exception {
		// The argument order is swapped here: this entry point takes the page number first and
		// forwards to readPage(id, pageNo).
		return readPage(id, pageNo);
	}
	

	public Map<String, Object> readPage(String id, int pageNo) throws Exception {

		log.debug("Reading page " + pageNo);

		RiskSession session = getSession();
		DataConnection connection = getDataConnection(session, id);
		Map<String, Object> result = new HashMap<String, Object>();

		// Unlike the open path, the result carries only rows, id and page number, and the
		// post-processor is not applied.
		List<Object[]> data = connection.readPage(pageNo);

		result.put(DATA_KEY, data);
		result.put(ID_KEY, id);
		result.put(PAGE_NO_KEY, pageNo);

		return result;
	}


	public Map<String, Object> applyViewCriteria(String dataConnectionId,
			String columns, String adhocFilter, String sort) throws Exception {

		RiskSession session = getSession();
		DataConnection connection = getDataConnection(session, dataConnectionId);

		// The returned row count goes to the client as nrows, and reading restarts at page 0 once
		// the options are applied.
		int nrows = connection.applyQueryOptions(new QueryOptions(adhocFilter,
				columns, sort));

		/** apply adhoc filter, list of columns, and perhaps sort */

		Map<String, Object> result = new HashMap<String, Object>();
		result.put(NROWS_KEY, nrows);

		List<Object[]> data = connection.readPage(0);

		result.put(DATA_KEY, data);
		result.put(ID_KEY, dataConnectionId);
		result.put(PAGE_NO_KEY, 0);

		return result;

	}

	public void closeDataConnection(String id) throws Exception {
		RiskSession session = getSession();
		Map<String, DataConnection> connections = getDataConnections(session);
		DataConnection connection = connections.get(id);
		// The connection is closed before it is removed, so if close throws, the entry stays in
		// the session map.
		connection.close();

		connections.remove(id);
	}

	
	@Override
	@Deprecated
	public void close(String id) throws Exception {
		closeDataConnection(id);		
	}

	

	@Override
	public Map<String, Object> getRawValue(int row, String columnName, String id)
			throws Exception {

		RiskSession session = getSession();
		DataConnection connection = getDataConnection(session, id);
		// The bundle works on the table name taken from the connection metadata, not on the
		// connection object itself.
		String table = connection.getMetadata().getName();

		Object value = getRawValue(session, table, row, columnName);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put(ROW_KEY, row);
		map.put(COLUMN_KEY, columnName);
		map.put(VALUE_KEY, value);

		return map;
	}

	@Override
	public Map<String, Object> formatValue(String columnName, Object value,
			String id) throws Exception {
		RiskSession session = getSession();
		// TODO keep session in connection?
		DataConnection connection = getDataConnection(getSession(), id);
		TableMetadata metadata = connection.getMetadata();

		String formattedValue = formatValue(session, metadata, columnName,
				value);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put(COLUMN_KEY, columnName);
		map.put(VALUE_KEY, formattedValue);

		return map;
	}

	public String formatValue(RiskSession session, 
			TableMetadata metadata, String columnName, Object value)
			throws Exception {

		ColumnMetadata column = metadata.getColumn(columnName);
		if (column == null)
			throw new IllegalArgumentException("No such column " + columnName
					+ " in table");
		String type = column.getType();

		String format = column.getFormat();

		// Default formats apply only to types N and C. For example, a numeric column with no
		// format gets BEST.
		if (format == null || format.length() < 1) {
			if (type.equals(TYPE_NUMERIC)) {
				format = BEST_FORMAT;
			} else if (type.equals(TYPE_CHARACTER)) {
				format = DOLLAR_FORMAT;
			}
		}

		int formatDecimal = column.getFormatDecimal();

		// Appends length, a dot and the decimals, leaving out a zero decimal. A numeric column
		// with length 8 and decimals 2 gives BEST8.2; a character column with length 10 and
		// decimals 0 gives $10.
		format += ""
				+ column.getFormatLength()
				+ DOT
				+ (formatDecimal == 0 ? BLANK
						: Integer.valueOf(formatDecimal));

		// Character values are escaped for use as a macro argument and wrapped in double quotes,
		// so a null becomes a quoted empty string. Other types send a null as a lone dot.
		if (type.equals(TYPE_CHARACTER)) {
			if (value == null)
				value = BLANK;
			value = SubmitUtils.escapeForMacroArgument((String) value);
			value = '"' + (String) value + '"';
		} else {
			if (value == null)
				value = DOT;
		}

		Map<String, Object> args = new HashMap<String, Object>();
		args.put(VALUE_ARG, value);
		args.put(FORMAT_ARG, format);

		@SuppressWarnings("unchecked")
		Map<String, Object> result = executeWithMapResult(session, SINGLE_VALUE_FORMATTER,
				args);
		// The formatted text is read from the value entry of the bundle's result map.
		return (String) result.get(VALUE_KEY);
	}

	/**
	 * Retrieve a single value from a table and return its value
	 */

	public Object getRawValue(RiskSession session, final String table,
			int row, String columnName) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(ROW_ARG, row);
		// Limits the read to one observation. For row 5 this yields (obs=5 firstobs=5), which is
		// appended directly to the table name.
		String filter = OBS_OPTION + row + FIRSTOBS_OPTION + row + CLOSE_PAREN;
		// TODO pick some filter
		args.put(COLUMN_ARG, columnName);
		String actualTable = table + filter;
		// FILTER is always sent empty, because the row restriction travels in the table string
		// instead.
		args.put(FILTER_ARG, BLANK);

		// Matching on a lower-cased copy makes the test case-insensitive. A string starting with
		// select followed by non-space text is wrapped in parentheses, and the appended row option
		// ends up inside them too.
		if (actualTable.toLowerCase().matches(START_OF_SELECT_CLAUSE)) {
			actualTable = OPEN_PAREN + actualTable + CLOSE_PAREN;
		}

		args.put(TABLE_ARG, actualTable);

		@SuppressWarnings("unchecked")
		Map<String, Object> result = executeWithMapResult(session, SINGLE_TABLE_VALUE_RETRIEVER,
				args);

		// The result is looked up by the lower-cased column name, so the caller's spelling of the
		// column's case makes no difference here.
		return result.get(columnName.toLowerCase());

	}

}
