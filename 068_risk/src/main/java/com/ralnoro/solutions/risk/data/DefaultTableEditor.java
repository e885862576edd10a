/*
 * Edits a table through a working copy. setup records the session and the two table names.
 * setValues, insert and delete run named SAS code against the working table, and save copies the
 * working table over the master. close optionally saves, deletes the working table and clears all
 * state, so every later call fails. Values are quoted, or turned into "." for non-character
 * columns, using working-table metadata read once through the connection factory. The executor and
 * the factory must both be injected before use.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.ColumnMetadata;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataConnectionFactory;
import com.ralnoro.risk.common.data.TableMetadata;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * An implementation of the <TableEditor> interface. Uses SAS code to perform
 * necessary operations.
 * 
 * @see TableEditor
 * 
 */
public class DefaultTableEditor implements TableEditor, SasCodeExecutorAware {

	private static final String ROWS_ARG = "ROWS";
	private static final String TABLE_ROW_DELETER = "tableRowDeleter";
	private static final String TABLE_ROW_INSERTER = "tableRowInserter";
	private static final String TABLE_DELETER = "tableDeleter";
	private static final String TABLE_UPDATER = "tableUpdater";
	private static final String VALUES_ARG = "VALUES";
	private static final String TABLE_ARG = "TABLE";
	private static final String CHARACTER = "C";
	private static final String DOT = ".";
	private static final String DOUBLE_SINGLE_QUOTE = "''";
	private static final String SINGLE_QUOTE = "'";
	private static final String TABLE_COPIER = "tableCopier";
	/**
	 * Column that save passes as the sort key to the copier step.
	 */
	private static final String BY_ROW = "__ROW__";
	private static final String SORTBY_ARG = "SORTBY";
	private static final String DROP = "DROP";
	private static final String KEYACTION_ARG = "KEYACTION";
	private static final String DEST_ARG = "DEST";
	private static final String SOURCE_ARG = "SOURCE";
	private SasCodeExecutor _executor;
	private String _masterTable;
	private String _workingTable;
	private RiskSession _session;
	/**
	 * Once true, validateState rejects every further call.
	 */
	private boolean _closed = false;
	private DataConnectionFactory _dataConnectionFactory;
	/**
	 * Cached after the first lookup and cleared by close.
	 */
	private TableMetadata _tableMetadata;

	public String getWorkingTable() {

		return _workingTable;
	}

	public String getMasterTable() {
		return _masterTable;
	}

	public void setup(RiskSession session, String masterTable,
			String workingTable) {

		_masterTable = masterTable;
		_workingTable = workingTable;
		_session = session;
	}

	public void save() throws Exception {
		// save may be called repeatedly; the working table stays in place until close.
		validateState();

		Map<String, Object> args = new HashMap<String, Object>();

		args.put(SOURCE_ARG, _workingTable);
		args.put(DEST_ARG, _masterTable);
		args.put(KEYACTION_ARG, DROP);
		args.put(SORTBY_ARG, BY_ROW);

		_executor.execute(_session, TABLE_COPIER, args);

	}

	private TableMetadata getTableMetadata() throws Exception {
		if (_tableMetadata == null) {
			// Opens with page size 0 and closes right away, because only the column metadata is
			// needed.
			DataConnection connection = _dataConnectionFactory.open(_session,
					_workingTable, 0, false);
			_tableMetadata = connection.getMetadata();
			connection.close();
		}
		return _tableMetadata;
	}

	private Map<String, Map<String, Object>> makeValuesSafe(
			Map<String, Map<String, Object>> values) throws Exception {
		// Builds a copy and never changes the caller's maps. Row keys are kept as they are, and an
		// unknown column aborts with IllegalArgumentException before any SAS code runs.
		Map<String, Map<String, Object>> safeValues = new HashMap<String, Map<String, Object>>();
		Iterator<Entry<String, Map<String, Object>>> rowIterator = values
				.entrySet().iterator();
		TableMetadata metadata = getTableMetadata();
		while (rowIterator.hasNext()) {
			Entry<String, Map<String, Object>> entry = rowIterator.next();
			String row = entry.getKey();
			Map<String, Object> rowValues = entry.getValue();
			Map<String, Object> safeRowValues = new HashMap<String, Object>();
			Iterator<Entry<String, Object>> columnIterator = rowValues.entrySet()
					.iterator();
			while (columnIterator.hasNext()) {
				Entry<String, Object> columnEntry = columnIterator.next();
				String columnName = columnEntry.getKey();
				ColumnMetadata column = metadata.getColumn(columnName);
				if (column == null) {
					throw new IllegalArgumentException("No such column "
							+ columnName);
				}
				Object value = columnEntry.getValue();
				if (column.getType().equals(CHARACTER)) {
					// Character values get single quotes with inner quotes doubled, so O'Neil
					// becomes 'O''Neil' and null becomes ''. A non-String value in a character
					// column fails the cast.
					value = SINGLE_QUOTE
							+ (value == null ? "" : (String) value).replaceAll(SINGLE_QUOTE,
									DOUBLE_SINGLE_QUOTE) + SINGLE_QUOTE;
				} else {
					// Null or blank strings in non-character columns become "."; all other values
					// pass through unchanged.
					if (value == null || (value instanceof String &&
							((String)value).trim().length() == 0)) {
						value = DOT;
					}
				}

				safeRowValues.put(columnName, value);
			}
			safeValues.put(row, safeRowValues);
		}
		return safeValues;
	}

	public void setValues(Map<String, Map<String, Object>> values)
			throws Exception {
		validateState();

		Map<String, Object> args = new HashMap<String, Object>();

		Map<String, Map<String, Object>> safeValues = makeValuesSafe(values);

		args.put(TABLE_ARG, _workingTable);
		args.put(VALUES_ARG, safeValues);

		_executor.execute(_session, TABLE_UPDATER, args);

	}

	private void validateState() {
		// The closed check comes first because close also nulls the session, so a closed editor
		// reports "Already closed" rather than not initialized.
		if (_closed) {
			throw new IllegalStateException("Already closed");
		}
		if (_session == null) {
			throw new IllegalStateException("Editor not initialized");
		}

	}

	public void close(boolean save) throws Exception {

		validateState();
		// Saving happens before the working table is deleted. If either step throws, the fields
		// are not cleared and the editor stays usable.
		if (save) {
			save();
		}

		Map<String, Object> args = new HashMap<String, Object>();

		args.put(TABLE_ARG, _workingTable);

		_executor.execute(_session, TABLE_DELETER, args);

		_closed = true;
		_session = null;
		_masterTable = null;
		_workingTable = null;
		_tableMetadata = null;
	}

	public void setSasCodeExecutor(SasCodeExecutor executor) {
		_executor = executor;

	}

	public void setDataConnectionFactory(DataConnectionFactory factory) {
		_dataConnectionFactory = factory;
	}

	public void insert(Map<String, Map<String, Object>> values)
			throws Exception {
		validateState();
		Map<String, Object> args = new HashMap<String, Object>();

		Map<String, Map<String, Object>> safeValues = makeValuesSafe(values);

		args.put(TABLE_ARG, _workingTable);
		args.put(VALUES_ARG, safeValues);

		_executor.execute(_session, TABLE_ROW_INSERTER, args);

	}

	public void delete(List<Double> rowsToDelete) throws Exception {
		validateState();
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(TABLE_ARG, _workingTable);
		// Row numbers are passed to the deleter step as given, without any check against the
		// table.
		args.put(ROWS_ARG, rowsToDelete);
		_executor.execute(_session, TABLE_ROW_DELETER, args);

	}
}
