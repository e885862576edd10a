package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.DuplicateKeyException;
import com.ralnoro.solutions.odcs.data.beans.BaseBean;
import com.ralnoro.solutions.odcs.data.beans.BaseVersionedTable;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for all data access objects.
 * 
 */
public abstract class BaseFactory
{
	/** Class logger.  */
	protected static final ODCSLogger logger = new ODCSLogger(BaseFactory.class.getName());

		/** Maximum number of records per insert statement      */
		private final static int MAX_RECORDS_IN_BULK_INSERT = 100;

		/** Maximum number of records to retrieve per query     */
		private final static int FIND_LASTS_MAX_CHUNK_SIZE = 100;

		/** String to prepend to key spaces                     */
		public static final String KEYGEN_PREFIX = "odcs/";

	/** Future date value                                   */
	protected final static Timestamp FUTURE;

	/** Past date value                                     */
	protected final static Timestamp PAST;

		/** Don't instantiate this more than necessary          */
		private final static Integer ONE = new Integer(1);

		/** Use the versioned (temporal) data model             */
		private final static boolean SLC_ENABLED = ODCSConfig.USE_VERSIONING;

	/** Data Cache Library instance                         */
	private final DataCacheInterface cdc;

	/** data source name                                    */
	private final String dataSourceName;

	/** table name                                          */
	private final String tableName;

	/** keyspace name                                       */
	private final String keyspaceName;

	/** stats index                                   */
	private int statsIndex;

	/** fully qualified table name                          */
	private String fullTableName;

	/** database table name                                 */
	private String databaseTableName;

	/** comma seperated list of columns                     */
	private String columnList;

	/** where clause to find a single instance              */
	private final String primaryWhereClause = getPrimaryWhereClause();

			/** where clause to find a single logical instance for version tables     */
			private final String primaryWhereClauseNoRevision = getPrimaryWhereClauseNoRevision();

	/** MySQL insert statement                              */
	private String insertStatement;

	/** MySQL update statement                              */
	private String updateStatement;

	/** SASSDM keyspace id generator                        */
	private KeyGenDelegate keyGen;

	// make sure we're set to the right transaction isolation level
	static
	{
		// FUTURE and PAST mark open-ended validity bounds; every current row has FUTURE as its end
		// time.
		FUTURE = new Timestamp(new GregorianCalendar(5999, Calendar.JANUARY, 1).getTimeInMillis());
		PAST = new Timestamp(new GregorianCalendar(0, Calendar.JANUARY, 1).getTimeInMillis());
		Connection con = null;
		try
		{
			// Class loading fails unless the SASSDM data source is READ COMMITTED, so every
			// subclass depends on that isolation level.
			con = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource("SASSDM");
			int isolation = con.getTransactionIsolation();

			if(isolation != Connection.TRANSACTION_READ_COMMITTED)
			{
				IllegalStateException e = new IllegalStateException("The database has not been configured properly.  " + "A transaction isolation level of \"READ COMMITTED\" is required.  " + "Add \"transaction-isolation=READ-COMMITTED\" (without the quotes) to the [mysqld] section of WINDIR\\my.ini and then stop/start MySQL.  " + "See http://dev.mysql.com/doc/mysql/en/Option_files.html for more information about this file.");
				logger.fatal(e);
				throw e;
			}
		}
		catch(SASSolutionsException e)
		{
			IllegalStateException illegalState = new IllegalStateException("an error occured while trying to determine the transaction isolation level");
			illegalState.initCause(e);
			logger.fatal(illegalState);
			throw illegalState;
		}
		catch(SQLException e)
		{
			IllegalStateException illegalState = new IllegalStateException("an error occured while trying to determine the transaction isolation level");
			illegalState.initCause(e);
			logger.fatal(illegalState);
			throw illegalState;
		}
		finally
		{
			close(con);
		}

	}


	/**
	 * Construct a factory.
	 * @param cdc cached data manager used to notify listeners of updates to tables
	 * @param dataSourceName data source name
	 * @param tableName table name
	 * @throws IllegalArgumentException if any of the parameters are <code>null</code>
	 */
	public BaseFactory(final DataCacheInterface cdc, final String dataSourceName, final String tableName)
	{
		Utils.throwIfNull(cdc, "cdc");
		Utils.throwIfNull(dataSourceName, "dataSourceName");
		Utils.throwIfNull(tableName, "tableName");

		this.cdc = cdc;
		this.dataSourceName = dataSourceName;
		this.tableName = tableName;
		// The key space is "odcs/" plus the lower-cased table name, so "Orders" maps to
		// "odcs/orders".
		this.keyspaceName = KEYGEN_PREFIX + tableName.toLowerCase();

		this.statsIndex = DataAccessStats.getInstance().addTable(this.tableName);
		this.keyGen = new KeyGenDelegate();
	}


	/**
	 * Accesses the Cached Data Library, which is used to determine if
	 * the table has been locked and to fire "dirty bit" events to
	 * notify listeners when a table has been modified.
	 * @return Cached Data Library
	 */
	public DataCacheInterface getDataCache()
	{
		return cdc;
	}


	/**
	 * Answers if the table contains uncommitted transaction
	 * data.
	 * @return <code>true</code> if the table contains
	 * uncommitted transaction data
	 */
	public boolean tableContainsUncommittedData()
	{
		return cdc.tableContainsUncommittedData(getFullTableName());
	}


	/**
	 * Accesses the data source name.
	 * @return data source name
	 */
	public String getDataSourceName()
	{
		return dataSourceName;
	}


	/**
	 * Accesses the table name.
	 * @return table name
	 */
	public String getTableName()
	{
		return tableName;
	}


	/**
	 * Accesses stats index.
	 */
	public int getStatsIndex()
	{
		return statsIndex;
	}


	/**
	 * Accesses full table name.
	 * @return full table name
	 */
	public String getFullTableName()
	{
		if(fullTableName == null)
		{
			fullTableName = (new StringBuffer(dataSourceName).append('.').append(this.tableName)).toString();
		}
		return fullTableName;
	}


	/**
	 * Accesses database table name.
	 * @return database table name
	 * @throws SQLException
	 */
	public String getDatabaseTableName() throws SQLException
	{
		// A connection is opened only to set databaseTableName as a side effect of getConnection.
		if(databaseTableName == null)
		{
			Connection conn = null;
			try
			{
				conn = getConnection();

			}
			finally
			{
				close(conn);
			}
		}
		return databaseTableName;
	}


	/**
	 * Get a connection to the database.
	 * @return an instance of <code>java.sql.Connection</code>
	 * @throws SQLException if an error occurs
	 */
	public Connection getConnection() throws SQLException
	{
		Connection con = null;
		try
		{

			// Connections are looked up by the full name "dataSource.table".
			con = ConnectionLocator.getInstance().getConnection(getFullTableName());

			if(databaseTableName == null)
			{
				databaseTableName =  this.tableName;
			}
			return con;
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			SQLException sqlException = new SQLException(ex.getMessage());
			sqlException.initCause(ex);
			throw sqlException;
		}
		catch(SASSolutionsException ex)
		{
			ex.printStackTrace();
			SQLException sqlException = new SQLException(ex.getMessage());
			sqlException.initCause(ex);
			throw sqlException;
		}
	}


	/**
	 * Find all records.
	 * @param timestamp timestamp (required if class is temporally based) or
	 * <code>null</code> for current timestamp
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	public List findAll(final Timestamp timestamp) throws SQLException
	{
		return _findCurrent(null, null, timestamp, null);
	}


	/**
	 * Find all records and order them.
	 * @param timestamp timestamp (required if class is temporally based) or
	 * <code>null</code> for current timestamp
	 * @param orderColumns column ids to order by
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	public List findAll(final Timestamp timestamp, final int[] orderColumns) throws SQLException
	{
		return _findCurrent(null, null, timestamp, orderColumns);
	}


	/**
	 * Find a single instance.
	 * @param values primary key values
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	protected List find(final Object[] values) throws SQLException
	{
		String sql = getPrimaryWhereClause();
		return find(sql, values);
	}


	/**
	 * Find a single instance.
	 * @param values key values or <code>null</code> to find all records
	 * @param timestamp timestamp (required if class is temporally based) or
	 * <code>null</code> for current timestamp
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	public List _findCurrent(final Object[] values, final Timestamp timestamp) throws SQLException
	{
		return _findCurrent(values, timestamp, null);
	}


	/**
	 * Find a single instance.
	 * @param values key values or <code>null</code> to find all records
	 * @param timestamp timestamp (required if class is temporally based) or
	 * <code>null</code> for current timestamp
	 * @param orderColumns column ids to order by
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	public List _findCurrent(final Object[] values, final Timestamp timestamp, final int[] orderColumns) throws SQLException
	{
		// Filters on key columns other than the timestamp and revision columns, so values must
		// list only those in key order.
		int count = getPrimaryKeyColumnCount();

		List cols = new ArrayList();
		String allColumnNames[] = getColumnNames();

		int start = getFromTimestampColumn();
		int end = getToTimestampColumn();
		int revision = getRevisionColumn();
		// primary key columns other than the timestamp and revision columns
		for(int i = 0; i < count; i++)
		{
			if(i != start && i != end && i != revision)
			{
				cols.add(allColumnNames[i]);
			}
		}
		String[] colsarr = (String[]) cols.toArray(new String[0]);

		return _findCurrent(colsarr, values, timestamp, orderColumns);
	}


	/**
	 * Find a single instance.
	 * @param whereColumnNames where clause column names
	 * @param values key values or <code>null</code> to find all records
	 * @param timestamp timestamp (required if class is temporally based) or
	 * <code>null</code> for current timestamp
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	protected List findCurrent(final String[] whereColumnNames, final Object[] values, final Timestamp timestamp) throws SQLException
	{
		return _findCurrent(whereColumnNames, values, timestamp, null);
	}


	/**
	 * Find latest revision for last period.
	 * @param column column to search in
	 * @param value value to search for
	 * @return latest record or <code>null</code> if none found
	 * @throws SQLException if an error occurs
	 */
	protected Object findLast(final int column, final Object value) throws SQLException
	{
		return findLast(new int[] { column }, new Object[] { value });
	}


	/**
	 * Find latest revision for last period.
	 * @param columns columns to search in
	 * @param values values to search for
	 * @return latest record or <code>null</code> if none found
	 * @throws SQLException if an error occurs
	 */
	protected Object findLast(final int[] columns, final Object[] values) throws SQLException
	{
		// Only versioned tables have a revision column; without one there is no latest revision to
		// sort on.
		int revision = getRevisionColumn();
		if(revision < 0)
		{
			throw new IllegalStateException();
		}

		String allColumnNames[] = getColumnNames();

		StringBuffer qry = new StringBuffer("WHERE ");
		for(int i = 0; i < columns.length; i++)
		{
			if(i > 0)
			{
				qry.append(" AND ");
			}
			qry.append(allColumnNames[columns[i]]).append("=?");
		}
		// The highest revision wins. LIMIT 1 is MySQL syntax and keeps the result at 0 or 1 rows.
		qry.append(" ORDER BY ").append(allColumnNames[revision]).append(" DESC LIMIT 1");

		List ret = find(qry.toString(), values);
		if(ret.size() == 1)
		{
			return ret.get(0);
		}
		else if(ret.size() == 0)
		{
			return null;
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}


	/**
	 * Find latest revision for last period.
	 * @param column column to search in
	 * @param value value to search for
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	protected List findLasts(final int column, final Object value) throws SQLException
	{
		return findLasts(new int[] { column }, new Object[] { value });
	}


	/**
	 * Find latest revision for last period(s).
	 * @param columns columns to search in
	 * @param values where parameter values with "=" conditions
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	protected List findLasts(final int[] columns, final Object[] values) throws SQLException
	{
		String allColumnNames[] = getColumnNames();
		StringBuffer qry = new StringBuffer();
		for(int i = 0; i < columns.length; i++)
		{
			if(i > 0)
			{
				qry.append(" AND ");
			}
			qry.append(allColumnNames[columns[i]]).append("=?");
		}

		return findLasts(qry.toString(), values);
	}


	/**
	 * Find latest revision for last period(s).
	 * @param condition condition such as "x AND y OR z"
	 * @param values parameter values
	 * @return list of matching records
	 * @throws SQLException if an error occurs
	 */
	protected List findLasts(final String condition, final Object[] values) throws SQLException
	{
		// Two steps: a grouped query finds the keys of the latest revisions, then the full rows
		// are fetched by those keys. Without MAX on the revision the grouping would return
		// arbitrary revisions.
		String allColumnNames[] = getColumnNames();
		int revision = getRevisionColumn();

		StringBuffer qry = new StringBuffer(55 + condition.length() + (allColumnNames.length * 40));
		qry.append("SELECT ");
		for(int i = 0; i < allColumnNames.length; i++)
		{
			if(i > 0)
			{
				qry.append(",");
			}
			if(i == revision)
			{
				qry.append("MAX(").append(allColumnNames[i]).append(")");
			}
			else
			{
				qry.append(allColumnNames[i]);
			}
		}
		qry.append(" FROM ").append(getDatabaseTableName());
		qry.append(" WHERE ").append(condition);
		// Grouping by the key minus the revision gives one row per logical record, with MAX
		// finding its latest revision.
		qry.append(" GROUP BY ");
		int keyCount = getPrimaryKeyColumnCount();
		for(int i = 0; i < keyCount; i++)
		{
			if(i != revision)
			{
				// With the revision at column 0 this comma check adds a leading comma; the
				// grouping assumes the revision is not first.
				if(i > 0)
				{
					qry.append(",");
				}
				qry.append(allColumnNames[i]);
			}
		}

		List found = findImpl(qry.toString(), values);

		int foundCount = found.size();
		if(foundCount == 0)
		{
			return found;
		}

		List ret = new ArrayList(foundCount);

		int idx = 0;
		while(foundCount > 0)
		{
			// Found keys are queried back in chunks of at most 100 OR groups to limit statement
			// size; 230 keys give queries of 100, 100 and 30.
			int subListSize = Math.min(foundCount, FIND_LASTS_MAX_CHUNK_SIZE);
			foundCount -= subListSize;
			// reserve room for positional parameters
			Object[] params = new Object[subListSize * keyCount];

			// generate sql to pull back maxes
			StringBuffer whereClause = new StringBuffer(subListSize * (6 + (keyCount * 20)));
			whereClause.append("WHERE ");

			int paramCount = 0;
			for(int i = 0; i < subListSize; i++)
			{
				Object[] oldKeys = unload(found.get(idx++));
				if(i > 0)
				{
					whereClause.append(" OR ");
				}
				whereClause.append("(");
				// Each group matches all key columns, revision included, so exactly the latest
				// revision row comes back.
				for(int k = 0; k < keyCount; k++)
				{
					if(k > 0)
					{
						whereClause.append(" AND ");
					}
					whereClause.append(allColumnNames[k]).append("=?");
					params[paramCount] = oldKeys[k];
					paramCount++;
				}
				whereClause.append(")");
			}

			ret.addAll(find(whereClause.toString(), params));
		}
		return ret;
	}


	/**
	 * Find a collection of entries matching the given column values.
	 * @param whereColumnNames where clause column names
	 * @param values parameter values
	 * @param timestamp timestamp or <code>null</code> for current timestamp
	 * @param orderColumns column ids to order by
	 * @return collection of result matching the condition
	 * @throws SQLException if an error occurs
	 */
	public List _findCurrent(final String[] whereColumnNames, final Object[] values, final Timestamp timestamp, final int[] orderColumns) throws SQLException
	{
		// With no timestamp, rows valid now are returned.
		Timestamp sqlTimestamp = timestamp;
		if(timestamp == null)
		{
			sqlTimestamp = Now.getTimestamp();
		}

		WhereClause clause = getWhereClause(whereColumnNames, values, sqlTimestamp, orderColumns);

		return find(clause.getClause(), clause.getValues());
	}


	/**
	 * Find an collection of results based on a condition.
	 * @param whereClause parameterized where clause
	 * @param values parameter values
	 * @return collection of result matching the condition
	 * @throws SQLException if an error occurs
	 */
	protected List find(final String whereClause, final Object[] values) throws SQLException
	{
		StringBuffer qry = new StringBuffer("SELECT ");
		qry.append(getColumnList());
		qry.append(" FROM ");
		qry.append(getDatabaseTableName());
		if(whereClause != null)
		{
			qry.append(" ");
			qry.append(whereClause);
		}

		return findImpl(qry.toString(), values);
	}


	/**
	 * Implement an single and multiple row queries.
	 * @param sql sql
	 * @param values params
	 * @return list of loaded records
	 * @throws SQLException if an error occurs
	 */
	protected List findImpl(final String sql, final Object[] values) throws SQLException
	{
		long profileStart = 0;
		long profileQueryEnd = 0;
		if(isSQLLogEnabled())
		{
			profileStart = System.currentTimeMillis();
		}

		// The connection is taken outside the try, so a failure here skips logging and cleanup.
		Connection con = getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List ret = new ArrayList();
		StringBuffer logbuf = null;
		try
		{
			if(profileStart != 0)
			{
				logbuf = new StringBuffer(sql).append(": ");
			}

			stmt = con.prepareStatement(sql);
			// An Integer.MIN_VALUE fetch size makes MySQL Connector/J stream rows instead of
			// buffering the whole result; WebSphere wraps the statement, so a helper does it
			// there.
			if(ODCSConfig.USE_MYSQL_STREAMING)
			{
				if(WebSphereHelper.isWebSphere())
				{
					// do some crazy dynamic hacking
					WebSphereHelper.enableStreamingResults(stmt);
				}
				else
				{
					stmt.setFetchSize(Integer.MIN_VALUE);
				}
			}

			if(values != null)
			{
				for(int i = 0; i < values.length; i++)
				{
					if(logbuf != null)
					{
						logbuf.append(" \"").append(values[i]).append("\"");
					}
					stmt.setObject(i + 1, values[i]);
				}
			}

			DataAccessStats stats = DataAccessStats.getInstance();
			stats.incrementDatabaseRead(this);

			rs = stmt.executeQuery();

			if(profileStart != 0)
			{
				profileQueryEnd = System.currentTimeMillis();
			}

			int[] sqlTypes = getColumnTypes();

			while(rs.next())
			{
				// Each loaded bean is locked before it is returned.
				Object value = load(rs, sqlTypes);
				((BaseBean) value).lock();
				ret.add(value);
			}

		}

		catch(SQLException e)
		{
			if(logbuf != null)
			{
				logbuf.append(": FAILED: ").append(e.getMessage());
				logSQL(logbuf);
			}
			throw e;
		}
		finally
		{
			close(rs);
			close(stmt);
			close(con);
		}

		if(logbuf != null)
		{
			long queryTime = profileQueryEnd - profileStart;
			long loadTime = System.currentTimeMillis() - profileQueryEnd;
			long totalTime = queryTime + loadTime;
			logbuf.append(": returned ").append(ret.size());
			logbuf.append(" row(s) in ").append(totalTime).append("ms");
			logbuf.append(" (query: ").append(queryTime).append("ms");
			logbuf.append(", load: ").append(loadTime).append("ms)");

			// Throughput is logged only for queries over one second; 5000 rows in 2500 ms logs
			// 2000 rows/sec.
			if(ret.size() > 0 && totalTime > 1000)
			{
				logbuf.append(": ").append((long) (1000.0 * (ret.size() / (double) totalTime)));
				logbuf.append(" rows/sec");
			}
			logSQL(logbuf);
		}

		return ret;
	}


	/**
	 * Fetch the number of rows in the database.
	 * @return -1 on error, otherwise the total number of rows
	 * @throws SQLException if an error occurs
	 */
	public int getRowCount() throws SQLException
	{
		int ret = -1;
		long profileStart = 0;
		StringBuffer logbuf = null;
		if(isSQLLogEnabled())
		{
			profileStart = System.currentTimeMillis();
			logbuf = new StringBuffer();
		}

		Connection con = getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			String sql = getCountStatement();
			if(logbuf != null)
			{
				logbuf.append(sql).append(": ");
			}

			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);
			// from MySQL manual:
			//  All aggregate functions except COUNT() return NULL if there
			//  are no rows to return. COUNT() returns 0.
			// so we should get a result even if there are no rows
			if(rs.next())
			{
				// COUNT(*) always returns one row, so a -1 result comes only from a null value.
				Integer val = (Integer) getValue(rs, 0, Types.INTEGER);
				if(val != null)
				{
					ret = val.intValue();
				}
			}
		}
		catch(SQLException e)
		{
			if(logbuf != null)
			{
				logbuf.append(": FAILED: ").append(e.getMessage());
				logSQL(logbuf);
			}
			throw e;
		}
		finally
		{
			close(rs);
			close(stmt);
			close(con);
		}

		if(logbuf != null)
		{
			long totalTime = System.currentTimeMillis() - profileStart;
			logbuf.append("returned ").append(ret);
			logbuf.append(" in ").append(totalTime).append("ms");
			logSQL(logbuf);
		}
		return ret;
	}


	/**
	 * Create a collection of new object(s).
	 * @param items collection of Object[]
	 * @return the number of records created
	 * @throws SQLException if an error occurs
	 */
	public int create(final Collection items) throws SQLException
	{
		return insert(items, true);
	}


	/**
	 * Create a new object.
	 * @param item item to create
	 * @return the number of records created
	 * @throws SQLException if an error occurs
	 */
	public int create(final BaseBean item) throws SQLException
	{
		return insert(item, true);
	}


	/**
	 * Create a new object.
	 * @param item item to create
	 * @return the number of records created
	 * @throws SQLException if an error occurs
	 */
	public int create(final BaseVersionedTable item) throws SQLException
	{
		// New versioned rows always start at revision 1.
		item.setRevision(1);
		return insert(item, true);
	}


	/**
	 * Insert a new object.
	 * @param item item to create
	 * @return the number of records created
	 * @throws SQLException if an error occurs
	 */
	public int insert(final BaseBean item) throws SQLException
	{
		return insert(item, false);
	}


	public int insert(final BaseBean item, boolean create) throws SQLException
	{
		List items = new ArrayList(1);
		items.add(item);
		return insert(items, create);
	}


	/**
	 * Add a listener notified when this table is modified.
	 * @param listener listener to add
	 */
	public void addDataCacheListener(final DataCacheListener listener)
	{
		cdc.addDataCacheListener(listener, getFullTableName());
	}


	/**
	 * Template method.  Must be implemented by all factories that do
	 * database managed keys.
	 */
	protected String getKeyspace()
	{

		return keyspaceName;
	}


	/**
	 * Template method.  Must be implemented by all factories that do
	 * database managed keys.
	 */
	protected String getKeyIdColumnName()
	{
		return null;
	}


	/**
	 * Template method.  Must be implemented by all factories that do
	 * database managed keys.
	 */
	protected int getKeyIdColumnIndex()
	{
		return -1;
	}


	/**
	 * Template method.  Must be implemented by all factories that do
	 * database managed keys.
	 */
	protected void setKeyId(final Object item, final Integer keyId)
	{
		// NOOP
	}


	/**
	 * Fetch a database generated key.
	 */
	public Integer getNextKeyId() throws SQLException
	{
		String keyspaceName = getKeyspace();

		try
		{
			// Reserves one id; a block of n gives the ids id through id+n-1, which getNextKeyIds
			// lists in order.
			int id = keyGen.getKeyBlock(keyspaceName, 1);
			return new Integer(id);
		}
		catch(DataException e)
		{
			throw (SQLException) new SQLException(e.getMessage()).initCause(e);
		}
	}


	private Collection getNextKeyIds(final int keysNeeded) throws SQLException
	{
		String keyspaceName = getKeyspace();

		try
		{
			int id = keyGen.getKeyBlock(keyspaceName, keysNeeded);
			ArrayList keys = new ArrayList(keysNeeded);
			for(int i = 0; i < keysNeeded; i++)
			{
				keys.add(new Integer(id++));
			}
			return keys;
		}
		catch(DataException e)
		{
			throw (SQLException) new SQLException(e.getMessage()).initCause(e);
		}

	}


	private void fixKeyIdGen() throws SQLException
	{

		Connection con = null;
		try
		{
			con = getConnection();
			String keyspaceName = getKeyspace();

			// The opened connection is not used by the reset; it is only closed in finally.
			keyGen.resetNextKey(keyspaceName);
		}
		catch(DataException e)
		{
			throw (SQLException) new SQLException(e.getMessage()).initCause(e);
		}
		finally
		{
			close(con);
		}
	}


	public int insert(final Collection items) throws SQLException
	{
		return insertImpl(items, false);
	}


	public int insert(final Collection items, boolean create) throws SQLException
	{
		return insertImpl(items, create);
	}


	/**
	 * Shared insert path; forceCheck marks a genuine create, which pulls fresh key ids, forces
	 * revision to 1 and enables the duplicate-key fallback. An empty collection returns 0 without
	 * opening a connection.
	 */
	private int insertImpl(final Collection items, boolean forceCheck) throws SQLException
	{
		if(items.size() == 0)
		{
			return 0;
		}

		Connection con = null;
		PreparedStatement stmt = null;
		int count = 0;
		int itemCount = items.size();
		try
		{
			int currentStmtSize = 0;
			String sql = null;
			boolean isLogEnabled = isSQLLogEnabled();
			StringBuffer logbuf = null;

			con = getConnection();
			int startTimeCol = getFromTimestampColumn();
			int endTimeCol = getToTimestampColumn();
			int keyId = getKeyIdColumnIndex();
			Iterator tmpkeys = null;
			// Key ids are reserved in one block sized to the whole collection, so each item takes
			// the next id in iteration order; without forceCheck or a key column the item keeps
			// its own key.
			if(forceCheck && keyId >= 0)
			{
				tmpkeys = getNextKeyIds(items.size()).iterator();
			}

			Timestamp now = Now.getTimestamp();

			// These buffers hold the values and items of the current chunk so insert events fire
			// only after that chunk's statement succeeds; their size caps a chunk at
			// MAX_RECORDS_IN_BULK_INSERT.
			Object[] oldValues = new Object[MAX_RECORDS_IN_BULK_INSERT];
			Object[] oldItems = new Object[MAX_RECORDS_IN_BULK_INSERT];

			Iterator iter = items.iterator();
			while(itemCount > 0)
			{

				// Items go out in multi-row statements of at most 100 rows; 250 items give
				// statements of 100, 100 and 50, and the 100-row statement is prepared once and
				// reused.
				int stmtSize = Math.min(itemCount, MAX_RECORDS_IN_BULK_INSERT);
				itemCount -= stmtSize;
				// The first chunk always prepares a statement because currentStmtSize starts at 0
				// and stmtSize is at least 1.
				if(currentStmtSize == stmtSize)
				{
					// same size as previous so don't create a new statement
					stmt.clearParameters();
					stmt.clearWarnings();
				}
				else
				{
					sql = getInsertStatement(stmtSize);
					close(stmt);
					stmt = con.prepareStatement(sql);
					currentStmtSize = stmtSize;
				}

				if(isLogEnabled)
				{
					logbuf = new StringBuffer(sql).append(": ");
				}

				int count2 = 1;
				int idx = 0;
				while(stmtSize-- > 0)
				{
					Object item = iter.next();

					if(tmpkeys != null)
					{
						setKeyId(item, (Integer) tmpkeys.next());
					}

					Object[] vals = unload(item);
					oldValues[idx] = vals;
					oldItems[idx] = item;
					idx++;

					// For temporal tables a missing start time takes the shared "now", the end
					// time is always FUTURE, and the bean is kept in step with the bound values.
					if(startTimeCol >= 0)
					{
						if(vals[startTimeCol] == null)
						{
							vals[startTimeCol] = now;
							((BaseVersionedTable) item).setFromTimestamp(now);
						}

						vals[endTimeCol] = FUTURE;
						((BaseVersionedTable) item).setToTimestamp(FUTURE);

						// if we're creating with a supposedly new entry we're
						// going to set the revision to one.  Just an extra sanity
						// test to make sure someone didn't do something else
						// like try to create the following revision
						if(forceCheck || ((!SLC_ENABLED) && (((BaseVersionedTable) item).getRevision() == -1)))
						{

							vals[getRevisionColumn()] = ONE;
							((BaseVersionedTable) item).setRevision(1);
						}
					}

					if(logbuf != null)
					{
						logbuf.append(" (");
					}

					for(int i = 0; i < vals.length; i++)
					{
						Object val = vals[i];
						if(logbuf != null)
						{
							if(i != 0)
							{
								logbuf.append(" ");
							}

							if(val instanceof Number)
							{
								logbuf.append(val);
							}
							else
							{
								logbuf.append("\"").append(val).append("\"");
							}
						}
						// Parameters run across every row of the statement, so count2 keeps
						// growing from row to row: with 5 columns the second row binds positions 6
						// to 10.
						stmt.setObject(count2++, val);
					}
					if(logbuf != null)
					{
						logbuf.append(")");
					}
				}

				try
				{
					DataAccessStats stats = DataAccessStats.getInstance();
					stats.incrementDatabaseInsert(this);
					// count holds only the last statement's row count, so for inputs over 100
					// items the return value is not the total inserted.
					count = stmt.executeUpdate();

					if(logbuf != null)
					{
						logbuf.append(": inserted ").append(count).append(" row(s)");
						logSQL(logbuf);
					}

					// Events are fired per item with the values actually bound, including any
					// stamped timestamps and revision.
					for(int i = 0; i < idx; i++)
					{
						Object vals[] = (Object[]) oldValues[i];
						fireInsertEvent(vals, oldItems[i]);
					}
				}
				catch(SQLException ex)
				{
					if(logbuf != null)
					{
						logbuf.append(": FAILED: ").append(ex.getMessage());
						logSQL(logbuf);
					}

					// on a duplicate key the failing entry can't be identified,
					// so fall back to inserting the entries one at a time
					if(forceCheck)
					{
						// Only a duplicate-key failure on MySQL during a create falls back to
						// row-by-row inserts; every other failure is rethrown.
						if(ex.getErrorCode() == 1062) // the MySQL duplicate key error code
						{

							// check to see if we're actually a MySQL db
							String prodName = con.getMetaData().getDatabaseProductName();
							if("MySQL".equals(prodName))
							{
								logger.warn("duplicate key error during bulk insert, attempting the inserts one at a time:", ex);

								// batch insert throws something like
								// Duplicate entry '7200020' for key 1
								// and we can't figure out which entry
								// caused it. Do the insert one at a time
								// at this point.
								count = insertOneAtATime(new ArrayList(items).subList(items.size() - itemCount - idx, items.size()), con, forceCheck);

								// some entries might have been created at this point,
								// so fire an event to say that the table might have
								// been reloaded.  This may produce duplicate events.
								fireReloadEvent();
								// break leaves the chunk loop, so count returns the row-by-row
								// total.
								break;
							}
						}
					}
					throw ex;
				}
			}
		}
		finally
		{
			close(stmt);
			close(con);
		}

		return count;
	}


	/**
	 * Inserts each item separately on the caller's connection, which is closed here as well as by
	 * the caller. On a MySQL duplicate key during a create, the key generator is reset and the row
	 * retried once with a new id; tables without a key id column get a DuplicateKeyException.
	 */
	private int insertOneAtATime(final Collection items, Connection con, boolean forceCheck) throws SQLException
	{
		// calling getInsertStatement() may throw an SQLException
		String sql = getInsertStatement();

		PreparedStatement stmt = null;
		int keyIdCol = getKeyIdColumnIndex();
		StringBuffer logbuf = null;

		int count = 0;
		try
		{
			if(isSQLLogEnabled())
			{
				logbuf = new StringBuffer(sql).append(": ");
			}

			stmt = con.prepareStatement(sql);
			Iterator iter = items.iterator();
			while(iter.hasNext())
			{

				Object item = iter.next();
				// Values are read from the bean again, so keys set during the bulk attempt are
				// kept.
				Object vals[] = unload(item);
				try
				{
					count += executeInsert(stmt, item, vals, logbuf);
				}
				catch(SQLException ex)
				{
					// check to see if the key generator has failed
					// if so we will fix it and try again

					if(forceCheck)
					{
						if(ex.getErrorCode() == 1062) // the MySQL duplicate key error code
						{

							// check to see if we're actually a MySQL db
							String prodName = con.getMetaData().getDatabaseProductName();
							if("MySQL".equals(prodName))
							{
								if(keyIdCol >= 0)
								{
									logger.info("duplicate key error during insert, attempting to fix the keygen table and trying again:", ex);
									fixKeyIdGen();
									Integer newID = getNextKeyId();
									// The new id goes into both the bound values and the bean so
									// the event and the caller's object match the stored row.
									vals[keyIdCol] = newID;
									setKeyId(item, newID);
									// The retry is not inside the catch, so a second duplicate
									// propagates as a plain SQLException.
									count += executeInsert(stmt, item, vals, logbuf);
									continue;
								}
								else
								{
									Object primaryKey = getPrimaryKey(vals);
									throw new DuplicateKeyException(getTableName(), primaryKey);
								}
							}
						}
					}
					throw ex;
				}
			}
		}

		finally
		{
			close(stmt);
			close(con);
		}
		return count;
	}


	/**
	 * Binds one row to a single-row insert statement; a zero update count is treated as failure so
	 * no insert event fires for a row that wasn't written.
	 */
	private int executeInsert(PreparedStatement stmt, Object item, Object vals[], StringBuffer logbuf) throws SQLException
	{
		StringBuffer buf = null;

		if(logbuf != null)
		{
			// Copies the prefix so each row's log line starts from the bare SQL instead of piling
			// onto the previous row.
			buf = new StringBuffer(logbuf.toString());
		}

		int count = 0;

		try
		{

			for(int i = 0; i < vals.length; i++)
			{
				if(buf != null)
				{
					buf.append(" \"").append(vals[i]).append("\"");
				}

				stmt.setObject(i + 1, vals[i]);
			}

			DataAccessStats.getInstance().incrementDatabaseInsert(this);
			count = stmt.executeUpdate();
			if(buf != null)
			{
				buf.append(": inserted ").append(count).append(" row(s)");
				logSQL(buf);
			}

			if(count > 0)
			{
				fireInsertEvent(vals, item);
			}
			else
			{
				throw new SQLException("insert/update aborted (not clear why)");
			}
		}
		catch(SQLException ex)
		{
			if(buf != null)
			{
				buf.append(": FAILED: ").append(ex.getMessage());
				logSQL(buf);
			}
			throw ex;
		}
		return count;
	}


	/**
	 * Copy records creating denormalized rows.
	 * @param valcol column position of values to update
	 * @param keysval keys to update
	 * @param newvals new list keys
	 * @param timestamp if <code>null</code> the current timestamp
	 * @return number of created records
	 * @throws SQLException if an error occurs
	 */
	protected int copyRecords(final int valcol, final Object keysval, final Object newvals, final Timestamp timestamp) throws SQLException
	{
		return copyRecords(new int[] { valcol }, new Object[] { keysval }, new Object[] { newvals }, timestamp, null);
	}


	/**
	 * Copy records creating denormalized rows.
	 * @param valcol column position of values to update
	 * @param keysval keys to update
	 * @param newvals new list keys
	 * @param timestamp if <code>null</code> the current timestamp
	 * @param condition additional condition appended to the statement or <code>null</code>
	 * @return number of created records
	 * @throws SQLException if an error occurs
	 */
	protected int copyRecords(final int[] valcol, final Object[] keysval, final Object[] newvals, final Timestamp timestamp, final String condition) throws SQLException
	{
		// starting here the new (sql) insert statement is generated
		// removing whichever constraints we've put in on the insert case
		String insertStmt = getCopyStatement(valcol);

		if(condition != null)
		{
			// The condition is appended straight onto the SQL and needs its own leading space or
			// AND.
			insertStmt = new StringBuffer().append(insertStmt).append(condition).toString();
		}

		PreparedStatement stmt = null;
		Connection con = getConnection();
		try
		{
			stmt = con.prepareStatement(insertStmt);
			StringBuffer logbuf = null;

			Timestamp now;
			if(timestamp == null)
			{
				now = Now.getTimestamp();
			}
			else
			{
				now = timestamp;
			}

			if(isSQLLogEnabled())
			{
				logbuf = new StringBuffer(insertStmt).append(": ");
			}

			int idx = 1;
			int columns = getColumnNames().length;

			try
			{
				// Values are bound in column order, not in valcol order, to match the placeholders
				// in the SELECT list; the where values then follow in valcol order.
				for(int i = 0; i < columns; i++)
				{
					inner: for(int k = 0; k < valcol.length; k++)
					{
						if(i == valcol[k])
						{
							Object val = newvals[k];
							stmt.setObject(idx++, val);
							if(logbuf != null)
							{
								logbuf.append(" \"").append(val).append("\"");
							}
							break inner;
						}
					}
				}

				for(int i = 0; i < valcol.length; i++)
				{
					stmt.setObject(idx++, keysval[i]);
					if(logbuf != null)
					{
						logbuf.append(" \"").append(keysval[i]).append("\"");
					}
				}

				int start = getFromTimestampColumn();
				int end = getToTimestampColumn();

				if(start >= 0)
				{
					if(logbuf != null)
					{
						logbuf.append(" \"").append(now).append("\"");
					}
					stmt.setObject(idx++, now);
				}

				if(end >= 0)
				{
					if(logbuf != null)
					{
						logbuf.append(" \"").append(now).append("\"");
					}
					stmt.setObject(idx++, now);
				}

				DataAccessStats stats = DataAccessStats.getInstance();
				stats.incrementDatabaseInsert(this);
				int count = stmt.executeUpdate();
				if(logbuf != null)
				{
					logbuf.append(": copy created ").append(count).append(" row(s)");
					logSQL(logbuf);
				}

				// Copies can write many rows at once, so listeners get one reload event, not
				// per-row events.
				if(count > 0)
				{
					fireReloadEvent();
				}
				return count;
			}
			catch(SQLException e)
			{
				if(logbuf != null)
				{
					logbuf.append(": FAILED: ").append(e.getMessage());
					logSQL(logbuf);
				}
				throw e;
			}
		}
		finally
		{
			close(stmt);
			close(con);
		}
	}


	private void fireInsertEvent(final Object[] values, Object item) throws SQLException
	{
		// Event codes: 1 insert, 2 update, 3 delete, 4 reload.
		Map keys = getSecondaryKeys(values);
		fireEvent(1, values, keys, item);
	}


	private void fireDeleteEvent(final Object[] values) throws SQLException
	{
		fireEvent(3, values, null);
	}


	private void fireUpdateEvent(final Object[] values, Object item) throws SQLException
	{
		Map keys = getSecondaryKeys(values);
		fireEvent(2, values, keys, item);
	}


	private void fireReloadEvent() throws SQLException
	{
		fireEvent(4, null, null);
	}


	private void fireEvent(final int evttype, final Object[] values, final Map keys) throws SQLException
	{
		fireEvent(evttype, values, keys, null);
	}


	/**
	 * Events are built and sent only when notification is on for this table; each fired event also
	 * clears the local XA cache for this factory.
	 */
	private void fireEvent(final int evttype, final Object[] values, final Map keys, final Object item) throws SQLException
	{
		if(cdc.isNotificationEnabled(getFullTableName()))
		{
			Object primaryKey = getPrimaryKey(values);
			DataCacheModificationEvent event = new DataCacheModificationEvent(getFullTableName(), primaryKey, keys, evttype , item);
			try
			{
				cdc.fireEvent(event);
				HelperUtil.clearLocalXADataCache(this);
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
				SQLException sqlException = new SQLException(ex.getMessage());
				sqlException.initCause(ex);
				throw sqlException;
			}
		}
	}


	/**
	 * Returns null when the subclass has no secondary keys; otherwise maps column names to their
	 * values in this row.
	 */
	private Map getSecondaryKeys(final Object[] values)
	{
		Map keys = null;
		int cols[] = getSecondaryKeyColumns();
		if(cols != null)
		{
			keys = new HashMap();
			String allColumnNames[] = getColumnNames();
			for(int i = 0; i < cols.length; i++)
			{
				keys.put(allColumnNames[cols[i]], values[cols[i]]);
			}
		}
		return keys;
	}


	/**
	 * A single value is used directly as the key; a longer array becomes a compound key without
	 * the revision, and null values give a null key, as for reload events.
	 */
	private Object getPrimaryKey(final Object[] values)
	{
		Object primaryKey = null;

		if(values != null)
		{
			if(values.length == 1)
			{
				primaryKey = values[0];
			}
			else if(values.length > 1)
			{

				primaryKey = new CompoundPrimaryKey(getPrimaryKeyValues(values, true));
			}
		}
		return primaryKey;
	}


	/**
	 * Copies the leading primary key values. With dropRevision and the revision inside the key,
	 * that column is removed; for keys (id, revision, date) with revision at 1 the result is (id,
	 * date).
	 */
	private Object[] getPrimaryKeyValues(final Object[] vals, boolean dropRevision)
	{
		int revisionCol = getRevisionColumn();
		int keys = getPrimaryKeyColumnCount();
		int cnt = keys;
		// The full key is returned when the revision is kept, missing, or not part of the key.
		if(!dropRevision || revisionCol < 0 || revisionCol >= keys)
		{
			Object ret[] = new Object[cnt];
			System.arraycopy(vals, 0, ret, 0, keys);
			return ret;
		}

		cnt -= 1;
		Object ret[] = new Object[cnt];
		System.arraycopy(vals, 0, ret, 0, revisionCol);
		// When the revision is the last key column nothing follows it to copy.
		if(revisionCol < ret.length)
		{
			System.arraycopy(vals, revisionCol + 1, ret, revisionCol, cnt - revisionCol);
		}
		return ret;
	}


	/**
	 * Remove collection of rows matching given criteria.
	 * @param whereColumnNames where clause column names
	 * @param whereValues where clause values
	 * @param timestamp timestamp or <code>null</code>
	 * @param options delete options
	 * @return number of deleted records
	 * @throws SQLException if an error occurs
	 */
	protected int bulkDelete(final String[] whereColumnNames, final Object[] whereValues, final Timestamp timestamp, final DeleteOptions options) throws SQLException
	{

		// Without versioning every delete is a physical purge and the options are ignored.
		final boolean purge = SLC_ENABLED ? options.isPurge() : true;

		Timestamp t = timestamp;

		// A soft retire without a timestamp uses the current time so only rows valid now get
		// retired.
		if(t == null && !purge && SLC_ENABLED)
		{
			t = Now.getTimestamp();
		}

		WhereClause clause = getWhereClause(whereColumnNames, whereValues, t, null);

		boolean isNotificationEnabled = false;

		// Per-row events are turned off for the bulk delete and replaced by one reload event; the
		// finally block turns notification back on even when the delete throws.
		if(cdc.isNotificationEnabled(getFullTableName()))
		{
			isNotificationEnabled = true;
			cdc.enableNotification(getFullTableName(), false);
		}

		int ret = 0;
		try
		{
			List values = new ArrayList(1);
			values.add(clause.getValues());
			ret = deleteImpl(clause.getClause(), values, purge);
		}
		finally
		{
			if(isNotificationEnabled)
			{
				cdc.enableNotification(getFullTableName(), true);
			}
		}

		if(isNotificationEnabled)
		{
			if(ret > 0)
			{
				fireReloadEvent();
			}
		}

		return ret;
	}


	/**
	 * Delete the underlying record.
	 * @param item record to delete
	 * @param purge perform full delete
	 * @return the number of deleted records (should be zero or one)
	 * @throws SQLException if an error occurs
	 */
	public int delete(final BaseBean item, final boolean purge) throws SQLException
	{
		List items = new ArrayList(1);
		items.add(item);
		return delete(items, purge);
	}


	/**
	 * Delete the underlying record correcting timestamps.
	 * @param items the rows to delete. The row number equals the number of rows to delete
	 * @param isDirect perform full delete
	 * @return the number of deleted records
	 * @throws SQLException if the number of rows found is different from the number of records supplied or if an error occurs
	 */
	public int delete(final Collection items, final boolean isDirect) throws SQLException
	{
		if(items.size() == 0)
		{
			return 0;
		}

		// Without versioning a delete always purges physically.
		boolean purge = isDirect;

		if(!SLC_ENABLED)
		{
			purge = true;
		}

		List vals = new ArrayList(items.size());
		for(Iterator iter = items.iterator(); iter.hasNext();)
		{
			Object value = iter.next();
			// A purge matches on the key without the revision, so every revision of the logical
			// row is removed; a retire matches the exact revision.
			vals.add(getPrimaryKeyValues(unload(value), purge));
		}

		String sql = purge ? getPrimaryWhereClauseNoRevision() : getPrimaryWhereClause();
		int count = deleteImpl(sql, vals, purge);

		// A retire must touch exactly one row per item; a different count throws after the rows
		// already retired stay updated.
		if(!purge && count != vals.size())
		{
			StringBuffer message = new StringBuffer();
			message.append("delete aborted - ");
			message.append(count).append(" of ");
			message.append(vals.size()).append(" records found");
			throw new SQLException(message.toString());
		}

		return count;
	}


	/**
	 * Generate SQL delete statement.
	 * @param whereClause where clause (or <code>null</code> if none required)
	 * @return SQL delete statement.
	 */
	private String getDeleteStatement(final String whereClause, final boolean purge) throws SQLException
	{
		StringBuffer qry = new StringBuffer();
		int end = getToTimestampColumn();
		if(purge || end < 0)
		{
			qry.append("DELETE FROM ").append(getDatabaseTableName());
		}
		else
		{
			qry.append("UPDATE ").append(getDatabaseTableName());
			qry.append(" SET ").append(getColumnNames()[end]).append("=?");
		}

		if(whereClause != null)
		{
			qry.append(" ").append(whereClause);
		}
		return qry.toString();
	}


	/**
	 * Delete the underlying record using the supplied where clause removing values.
	 * @param whereClause parameterized where clause
	 * @param vals values to remove
	 * @return the number of deleted records
	 * @throws SQLException if an error occurs
	 */
	private int deleteImpl(final String whereClause, final List vals, final boolean purge) throws SQLException
	{
		boolean localPurge = purge;

		if(!SLC_ENABLED)
		{
			localPurge = true;
		}

		// getDeleteStatement() may throw an SQLException
		final String sql = getDeleteStatement(whereClause, localPurge);
		Connection con = getConnection();
		PreparedStatement stmt = null;
		Timestamp ts = Now.getTimestamp();
		int count = 0;
		StringBuffer logbuf = null;

		try
		{
			if(isSQLLogEnabled())
			{
				logbuf = (new StringBuffer(sql)).append(": ");
			}
			stmt = con.prepareStatement(sql);
			for(int i = 0; i < vals.size(); i++)
			{
				count += executeDelete(stmt, (Object[]) vals.get(i), ts, localPurge, logbuf);
			}
		}

		finally
		{
			close(stmt);
			close(con);
		}
		return count;
	}


	/**
	 * Binds the retire timestamp first when the statement is an UPDATE, then the where values,
	 * skipping the revision slot on a purge. A null vals runs the statement unbound and fires a
	 * reload event, not a per-row delete.
	 */
	private int executeDelete(PreparedStatement stmt, Object[] vals, Timestamp ts, boolean purge, StringBuffer logbuf) throws SQLException
	{

		StringBuffer buf = null;
		if(logbuf != null)
		{
			buf = new StringBuffer(logbuf.toString());
		}

		// Despite its name this holds the end timestamp column; it decides whether the UPDATE form
		// was built.
		int revisionCol = getToTimestampColumn();

		try
		{
			int count = 0;
			if(vals != null)
			{

				int colid = 1;
				if(!purge && revisionCol >= 0)
				{
					if(buf != null)
					{
						buf.append(" \"").append(ts).append("\"");
					}

					stmt.setObject(colid++, ts);
				}

				for(int i = 0; i < vals.length; i++)
				{
					// Delete passes values with the revision already dropped and bulk delete
					// passes its where values, so each value fills the next placeholder.
					if(buf != null)
					{
						buf.append(" \"").append(vals[i]).append("\"");
					}
					stmt.setObject(colid++, vals[i]);
				}
			}

			DataAccessStats stats = DataAccessStats.getInstance();
			stats.incrementDatabaseDelete(this);
			count = stmt.executeUpdate();
			if(buf != null)
			{
				if(!purge && revisionCol >= 0)
				{
					buf.append(": retired ");
				}
				else
				{
					buf.append(": deleted ");
				}

				buf.append(count).append(" row(s)");
				logSQL(buf);
			}

			if(count > 0)
			{
				if(vals != null)
				{
					fireDeleteEvent(vals);
				}
				else
				{
					fireReloadEvent();
				}
			}
			return count;
		}
		catch(SQLException ex)
		{
			if(buf != null)
			{
				buf.append(": FAILED: ").append(ex.getMessage());
				logSQL(buf);
			}
			throw ex;
		}
	}


	/**
	 * Update the underlying record.
	 * @param item item to be updated
	 * @return the number of updated records (should be zero or one)
	 * @throws SQLException if the row can not be found or an error occurs
	 */
	public int update(final BaseBean item) throws SQLException
	{
		return update(item, false);
	}


	/**
	 * Update the underlying record.
	 * @param item item to be updated
	 * @return the number of updated records (should be zero or one)
	 * @throws SQLException if the row can not be found or an error occurs
	 */
	protected int update(final BaseBean item, final Timestamp timestamp) throws SQLException
	{
		return update(item, false);
	}


	/**
	 * Update the underlying record.
	 * @param item item to be updated
	 * @param block <code>true</code> to update the row in place instead of creating a new revision
	 * @return the number of updated records (should be zero or one)
	 * @throws SQLException if the row can not be found or an error occurs
	 */
	protected int update(final BaseBean item, final boolean block) throws SQLException
	{
		List items = new ArrayList(1);
		items.add(item);
		return updateImpl(items, block);
	}


	/**
	 * Update a collection of rows by incrementing the record revision numbers.
	 * @param items rows to be updated
	 * @return the number of updated records
	 * @throws SQLException if an error occurs or if not all records could be updated
	 */
	public int update(final Collection items) throws SQLException
	{
		return updateImpl(items, false);
	}


	/**
	 * Update a collection of rows by incrementing the record revision numbers.
	 * @param items rows to be updated
	 * @return the number of updated records
	 * @throws SQLException if an error occurs or if not all records could be updated
	 */
	private int updateImpl(final Collection items, final boolean block) throws SQLException
	{
		// Without versioning every update is done in place.
		boolean localBlock = block;

		if(!SLC_ENABLED)
		{
			localBlock = true;
		}

		int start = getFromTimestampColumn();
		// A versioned update retires the current row, then inserts a copy with a new start time,
		// open end and revision plus one. The two steps are not done in one transaction here, so a
		// failed insert leaves the row retired.
		if(!localBlock && start >= 0)
		{
			delete(items, false);
			Timestamp ts = Now.getTimestamp();
			for(Iterator iter = items.iterator(); iter.hasNext();)
			{
				BaseVersionedTable item = (BaseVersionedTable) iter.next();
				item.setFromTimestamp(ts);
				item.setToTimestamp(FUTURE);
				item.setRevision(item.getRevision() + 1);
			}
			// The insert passes forceCheck=false so the incremented revision is kept and no new
			// key is assigned.
			return insertImpl(items, false);
		}
		return updateDirect(items);
	}


	/**
	 * Issue update directly.
	 */
	private int updateDirect(final Collection items) throws SQLException
	{

		// Parameter order must match getUpdateDirectStatement: non-key columns except the start
		// time, then the revision if it is part of the key, the key values, the old revision if it
		// is outside the key, and the current time for the end check.
		String sql = getUpdateDirectStatement();

		Connection con = getConnection();

		PreparedStatement stmt = null;
		StringBuffer logbuf = null;

		int count = 0;
		try
		{

			stmt = con.prepareStatement(sql);
			int keyCount = getPrimaryKeyColumnCount();
			Iterator iter = items.iterator();

			int ridx = getRevisionColumn();
			int end = getToTimestampColumn();
			int start = getFromTimestampColumn();

			while(iter.hasNext())
			{
				Object item = iter.next();
				// The end time is reset to FUTURE before unloading so the row stays current after
				// the update.
				if(end >= 0)
				{
					((BaseVersionedTable) item).setToTimestamp(FUTURE);
				}
				Object[] oldVals = unload(item);

				logbuf = null;
				if(isSQLLogEnabled())
				{
					logbuf = (new StringBuffer(sql)).append(": ");
				}

				int c;
				try
				{
					int np = 1;
					for(int i = keyCount; i < oldVals.length; i++)
					{
						if(i == start)
						{
							continue;
						}
						// A revision outside the key is set to its next value here.
						Object val = (i == ridx) ? new Integer(((BaseVersionedTable) item).getRevision() + 1) : oldVals[i];
						if(logbuf != null)
						{
							logbuf.append(" \"").append(val).append("\"");
						}
						stmt.setObject(np++, val);
					}

					// The new revision is bound here as the SET value when the revision is part
					// of the key; when it lies outside the key it was set above, and oldVals,
					// which still holds the old value, fills the where clause.
					if(ridx >= 0)
					{
						BaseVersionedTable t = (BaseVersionedTable) item;
						int rev = t.getRevision() + 1;
						t.setRevision(rev);
						if(ridx < keyCount)
						{
							if(logbuf != null)
							{
								logbuf.append(" \"").append(rev).append("\"");
							}
							stmt.setObject(np++, new Integer(rev));
						}
					}

					for(int i = 0; i < keyCount; i++)
					{
						if(logbuf != null)
						{
							logbuf.append(" \"").append(oldVals[i]).append("\"");
						}
						stmt.setObject(np++, oldVals[i]);
					}

					if(ridx >= keyCount)
					{
						if(logbuf != null)
						{
							logbuf.append(" \"").append(oldVals[ridx]).append("\"");
						}
						stmt.setObject(np++, oldVals[ridx]);
					}

					if(end >= 0)
					{
						Timestamp now = Now.getTimestamp();
						if(logbuf != null)
						{
							logbuf.append(" \"").append(now).append("\"");
						}
						stmt.setObject(np++, now);
					}

					DataAccessStats stats = DataAccessStats.getInstance();
					stats.incrementDatabaseUpdate(this);
					c = stmt.executeUpdate();
				}
				catch(SQLException ex)
				{
					if(logbuf != null)
					{
						logbuf.append(": FAILED: ").append(ex.getMessage());
						logSQL(logbuf);
					}
					throw ex;
				}

				if(logbuf != null)
				{
					logbuf.append(": updated ").append(c).append(" row(s)");
					logSQL(logbuf);
				}

				// Anything but exactly one row, such as a stale revision or a retired row, aborts
				// with an error; earlier items in the collection stay updated.
				if(c != 1)
				{
					throw new SQLException("update aborted - record not found");
				}
				count += c;

				// The update event carries values unloaded before the revision increment.
				fireUpdateEvent(oldVals, item);
			}
		}
		finally
		{
			close(stmt);
			close(con);
		}
		return count;
	}


	/**
	 * Returns INSERT statement.
	 */
	private String getInsertStatement() throws SQLException
	{
		if(insertStatement == null)
		{
			StringBuffer qry = new StringBuffer(65);
			qry.append("INSERT INTO ").append(getDatabaseTableName());
			qry.append(" (").append(getColumnList()).append(" ) VALUES (");

			String allColumnNames[] = getColumnNames();
			for(int i = 0; i < allColumnNames.length; i++)
			{
				if(i > 0)
				{
					qry.append(",");
				}
				qry.append("?");
			}
			qry.append(")");
			insertStatement = qry.toString();
		}
		return insertStatement;
	}


	/**
	 * Return the INSERT statement for the given number of rows.
	 */
	private String getInsertStatement(final int rows) throws SQLException
	{
		// Builds one "(?,...)" group per row; for 3 columns and 2 rows the values part is
		// "(?,?,?),(?,?,?)". Not cached, since the row count changes.
		StringBuffer qry = new StringBuffer(65);
		qry.append("INSERT INTO ").append(getDatabaseTableName());
		qry.append(" (").append(getColumnList()).append(") VALUES ");

		String allColumnNames[] = getColumnNames();
		StringBuffer start = new StringBuffer("(");
		for(int i = 0; i < allColumnNames.length; i++)
		{
			if(i > 0)
			{
				start.append(",");
			}
			start.append("?");
		}
		start.append(")");

		for(int i = 0; i < rows; i++)
		{
			if(i != 0)
			{
				qry.append(",");
			}
			qry.append(start);
		}
		return qry.toString();
	}


	/**
	 * Returns update attribute by replacement update only.
	 */
	private String getUpdateDirectStatement() throws SQLException
	{
		// Cached after the first call; built as "SET non-key columns (without start time) WHERE
		// key ... [AND revision=?] [AND end>?]".
		if(updateStatement == null)
		{
			StringBuffer qry = new StringBuffer(100);
			qry.append("UPDATE ").append(getDatabaseTableName());
			qry.append(" SET ");
			String allColumnNames[] = getColumnNames();
			int offset = getPrimaryKeyColumnCount();
			int revision = getRevisionColumn();
			int revision2;
			revision2 = getToTimestampColumn();
			int start = getFromTimestampColumn();

			for(int i = offset; i < allColumnNames.length; i++)
			{
				if(i == start)
				{
					continue; // skip start time.  can't set
				}

				// A comma is placed before every column but the first one written, also when the
				// start time at offset is skipped.
				if(i > offset && !(start == offset && i == offset + 1))
				{
					qry.append(",");
				}
				qry.append(allColumnNames[i]).append("=?");
			}
			// A revision inside the key is also set, so the key where clause matches the old
			// revision while the row takes the new one.
			if(revision >= 0 && revision < offset)
			{
				qry.append(",").append(allColumnNames[revision]).append("=?");
			}

			qry.append(" ").append(getPrimaryWhereClause());
			if(revision >= offset)
			{
				qry.append(" AND ").append(allColumnNames[revision]).append("=?");
			}

			// The end>? check, bound to now, limits the update to a row that has not been retired.
			if(revision2 >= 0)
			{
				qry.append(" AND ").append(allColumnNames[revision2]).append(">?");
			}
			updateStatement = qry.toString();
		}
		return updateStatement;
	}


	/**
	 * Get copy statement.
	 * @param col columns
	 * @return SQL copy statement
	 * @throws SQLException if an error occurs
	 */
	private String getCopyStatement(final int[] col) throws SQLException
	{
		// Builds INSERT ... SELECT that copies every currently valid row matching the old values,
		// replacing the given columns with parameters, setting revision 1, start now and end
		// FUTURE. The start time is written into the SQL text, not bound.
		int revcol = getRevisionColumn();
		int startcol = getFromTimestampColumn();
		int endcol = getToTimestampColumn();
		Timestamp now = Now.getTimestamp();
		StringBuffer qry = new StringBuffer(100);
		qry.append("INSERT INTO ").append(getDatabaseTableName());
		qry.append(" (").append(getColumnList()).append(" ) SELECT ");

		String cols[] = getColumnNames();

		for(int i = 0; i < cols.length; i++)
		{
			if(i == revcol)
			{
				qry.append("1");
			}
			else if(i == startcol)
			{
				qry.append("'").append(now).append("'");
			}
			else if(i == endcol)
			{
				qry.append("'").append(FUTURE).append("'");
			}
			else
			{
				// Columns being replaced become placeholders; all others copy the source column.
				int j = 0;
				for(j = 0; j < col.length; j++)
				{
					if(i == col[j])
					{
						qry.append("?");
						break;
					}
				}
				if(j >= col.length)
				{
					qry.append(cols[i]);
				}
			}

			if(i != cols.length - 1)
			{
				qry.append(",");
			}
		}
		qry.append(" FROM ").append(getDatabaseTableName()).append(" WHERE ");

		for(int i = 0; i < col.length; i++)
		{
			qry.append(cols[col[i]]).append("=?");
			if(i < col.length - 1)
			{
				qry.append(" AND ");
			}
		}

		int start = getFromTimestampColumn();
		int end = getToTimestampColumn();

		// These bind after the where values: start<=now and end>now pick the rows valid at copy
		// time.
		if(start >= 0)
		{
			qry.append(" AND ").append(cols[start]).append("<=?");
		}
		if(end >= 0)
		{
			qry.append(" AND ").append(cols[end]).append(">?");
		}
		return qry.toString();
	}


	/**
	 * Generate statement to count the number of rows in the table.
	 * @return sql statement
	 * @throws SQLException if an error occurs
	 */
	private String getCountStatement() throws SQLException
	{
		StringBuffer qry = new StringBuffer();
		qry.append("SELECT COUNT(*) FROM ").append(getDatabaseTableName());
		return qry.toString();
	}


	/**
	 * Accesses clause to get a single record (or a set of records for version tables) for a table.
	 * @return clause
	 */
	private String getPrimaryWhereClause()
	{
		// The field initializer calls this while the field is still null, so the clause is built
		// during construction from subclass methods; later calls return the cached copy.
		if(primaryWhereClause == null)
		{
			String cols[] = getColumnNames();
			int offset = getPrimaryKeyColumnCount();
			StringBuffer clause = new StringBuffer("WHERE ");
			for(int i = 0; i < offset; i++)
			{
				if(i > 0)
				{
					clause.append(" AND ");
				}
				clause.append(cols[i]).append("=?");
			}
			return clause.toString();
		}
		return this.primaryWhereClause;
	}


	/**
	 * Same as the primary where clause but without the revision; this matches the key values purge
	 * deletes bind.
	 */
	private String getPrimaryWhereClauseNoRevision()
	{
		if(primaryWhereClauseNoRevision == null)
		{
			String cols[] = getColumnNames();
			int offset = getPrimaryKeyColumnCount();
			int rev = getRevisionColumn();
			StringBuffer clause = new StringBuffer("WHERE ");
			boolean needSep = false;
			for(int i = 0; i < offset; i++)
			{
				if(i == rev)
				{
					continue;
				}
				if(needSep)
				{
					clause.append(" AND ");
				}
				clause.append(cols[i]).append("=?");
				needSep = true;
			}
			return clause.toString();
		}
		return this.primaryWhereClauseNoRevision;
	}


	/**
	 * Accesses comma-delimited list of columns.
	 * @return list of columns
	 */
	protected String getColumnList()
	{
		if(columnList == null)
		{
			StringBuffer buf = new StringBuffer();
			String cols[] = getColumnNames();
			for(int i = 0; i < cols.length; i++)
			{
				if(i > 0)
				{
					buf.append(",");
				}
				buf.append(cols[i]);
			}
			columnList = buf.toString();
		}
		return columnList;
	}


	/**
	 * Get a column from the result set based on the sql type.
	 * @param rs the result set
	 * @param i column position
	 * @param sqlType SQL type
	 * @return column value
	 */
	private Object getValue(final ResultSet rs, final int i, final int sqlType) throws SQLException
	{
		Object ret = null;
		switch(sqlType)
		{
		case Types.INTEGER:
			ret =  new Integer(rs.getInt(i + 1));
			break;

		case Types.VARCHAR:
			ret =  rs.getString(i + 1);
			break;

		case Types.DOUBLE:
			ret =  new Double(rs.getDouble(i + 1));
			break;

		case Types.BOOLEAN:
			ret =  new Boolean(rs.getBoolean(i + 1));
			break;

		case Types.TIMESTAMP:
			ret =  rs.getTimestamp(i + 1);
			break;

		case Types.DATE:
			ret =  rs.getDate(i + 1);
			break;

		case Types.TIME:
			ret =  rs.getTime(i + 1);
			break;

		// BIGINT columns load as BigDecimal.
		case Types.BIGINT:
			ret =  rs.getBigDecimal(i + 1);
			break;

		case Types.BLOB:
			// BLOB contents are read as UTF-8 text
			try
			{
				// BLOB bytes are decoded as UTF-8 text; a NULL BLOB loads as null.
				byte[] bytes = rs.getBytes(i + 1);
				ret =  (bytes == null) ? null : new String(bytes, "utf-8");
			}
			catch(Exception e)
			{
				throw new SQLException("BLOB convertion failed in utf-8");

			}
			break;

		case Types.SMALLINT:
			ret =  new Short(rs.getShort(i + 1));
			break;

		default:
			throw new SQLException("unsupported data type for column \"" + getColumnNames()[i], "\"");
		}
		// wasNull is checked after the read since primitive getters return 0 or false for NULL;
		// without it a NULL INTEGER would load as 0.
		if(rs.wasNull())
		{
			ret = null;
		}
		return ret;
	}


	/**
	 * Accesses an integer value
	 * @param values attribute list
	 * @param position position of the integer value
	 */
	protected final int getIntValue(Object[] values, int position)
	{
		int val = 0;
		// Missing values read as 0; a non-Integer value throws ClassCastException.
		Integer obj =  ((Integer) values[position]);
		if(obj != null)
		{
			val = obj.intValue();
		}
		return val;
	}


	/**
	 * Accesses a double value
	 * @param values attribute list
	 * @param position position of the double value
	 */
	protected final double getDoubleValue(Object[] values, int position)
	{
		// A missing double reads as NaN, not 0.
		double val = Double.NaN;
		Double obj =  ((Double) values[position]);
		if(obj != null)
		{
			val = obj.doubleValue();
		}
		return val;
	}


	/**
	 * Accesses a boolean value
	 * @param values attribute list
	 * @param position position of the boolean value
	 */
	protected final boolean getBooleanValue(Object[] values, int position)
	{
		boolean val = false;
		Boolean obj =  (Boolean) values[position];
		if(obj != null)
		{
			val = obj.booleanValue();
		}
		return val;
	}


	/**
	 * Close a ResultSet in a safe fashion.
	 * @param rs
	 */
	public void close(final ResultSet rs)
	{
		if(rs != null)
		{
			try
			{
				rs.close();
			}
			catch(SQLException e)
			{
			}
		}
	}


	/**
	 * Close a Statement in a safe fashion.
	 * @param stmt
	 */
	public void close(final Statement stmt)
	{
		if(stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch(SQLException e)
			{
			}
		}
	}


	/**
	 * Close a Connection in a safe fashion.
	 * @param conn
	 */
	public static void close(final Connection conn)
	{
		if(conn != null)
		{
			try
			{
				conn.close();
			}
			catch(SQLException e)
			{
			}
		}
	}


	/** Accesses column names.
	 * @return column names in order of storage in database
	 */
	public abstract String[] getColumnNames();


	/**
	 * Accesses column types.
	 * @return column SQL types in column name order
	 */
	public abstract int[] getColumnTypes();


	/** Accesses the number of primary key columns.
	 * Assumes that the column(s) making up the primary key are the first (n) columns.
	 * @return the number of primary key columns
	 */
	public abstract int getPrimaryKeyColumnCount();


	/**
	 * Returns the column holding the start of a record's validity period.
	 * @return column holding the start timestamp
	 */
	public abstract int getFromTimestampColumn();


	/**
	 * Returns the column used to indicate a retired record.
	 * @return column used to indicate a retired record
	 */
	public abstract int getToTimestampColumn();


	/**
	 * Returns the column used to indicate a revision number to maintain.
	 * @return column used to indicate a revision number to maintain
	 */
	protected abstract int getRevisionColumn();


	/**
	 * Create an Object from column values.
	 * @param qry column values
	 * @return an object
	 */
	protected abstract Object load(final Object qry[]);


	protected Object load(final ResultSet rs, final int[] sqlTypes) throws SQLException
	{
		Object[] vals = new Object[sqlTypes.length];
		for(int i = 0; i < vals.length; i++)
		{
			vals[i] = getValue(rs, i, sqlTypes[i]);
		}
		return load(vals);
	}


	/**
	 * Get unloaded array of object values.
	 * @return an object
	 */
	protected abstract Object[] unload(final Object obj);


	/**
	 * Accesses secondary key column numbers.
	 * @return secondary key column numbers or <code>null</code> if none
	 */
	protected abstract int[] getSecondaryKeyColumns();


	/**
	 * Answers is SQL INFO logging is enabled.
	 * @return <code>true</code> if SQL statements are logged
	 */
	protected boolean isSQLLogEnabled()
	{
		return logger.isInfoEnabled();
	}


	/**
	 * Log SQL statement.
	 */
	private void logSQL(StringBuffer logbuf)
	{
		logger.info(logbuf.toString());
	}


	/**
	 * Key filters come first, then the validity window start<=t AND end>t, then ORDER BY. Only a
	 * temporal table with a timestamp gets the window, and values follow placeholder order.
	 */
	private WhereClause getWhereClause(final String[] whereColumnNames, final Object[] whereValues, final Timestamp timestamp, final int[] orderColumns)
	{

		WhereClause clause = new WhereClause();

		StringBuffer clauseBuf = new StringBuffer();

		int start = getFromTimestampColumn();
		int end = getToTimestampColumn();

		String allColumnNames[] = getColumnNames();

		List values = new ArrayList();

		if(whereColumnNames != null && whereColumnNames.length > 0)
		{
			clauseBuf.append("WHERE ");
			for(int i = 0; i < whereColumnNames.length; i++)
			{
				if(i > 0)
				{
					clauseBuf.append(" AND ");
				}
				clauseBuf.append(whereColumnNames[i]).append("=?");
				values.add(whereValues[i]);
			}
		}

		if(timestamp != null)
		{
			if(start >= 0)
			{
				if(values.size() > 0)
				{
					clauseBuf.append(" AND ");
				}
				else
				{
					clauseBuf.append("WHERE ");
				}
				clauseBuf.append(allColumnNames[start]).append("<=?");
				values.add(timestamp);
				clauseBuf.append(" AND ").append(allColumnNames[end]).append(">?");
				values.add(timestamp);
			}
		}

		if(orderColumns != null)
		{
			clauseBuf.append(" ORDER BY ");
			for(int i = 0; i < orderColumns.length; i++)
			{
				if(i > 0)
				{
					clauseBuf.append(",");
				}
				clauseBuf.append(allColumnNames[orderColumns[i]]);
			}
		}

		clause.setClause(clauseBuf.toString());
		clause.setValues(values.toArray());

		return clause;
	}


	private final class WhereClause
	{

		private String clause;
		private Object[] values;

		public String getClause()
		{
			return clause;
		}


		public Object[] getValues()
		{
			return values;
		}


		public void setClause(final String clause)
		{
			this.clause = clause;
		}


		public void setValues(final Object[] values)
		{
			this.values = values;
		}
	}
}
