package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.db.Database;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Title: CAS helper methods.
 * </p>
 * <p>
 * Description: Static helper methods to facilitate working with CAS servers.
 * </p>
 *
 */
public class CASHelper
{
	private static final Logger logger = LogManager.getLogger(CASHelper.class);

	// Sessions...

	private static String _casSessionPrefix = null;
	private static final String CAS_SESSION_PREFIX_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cas.sessionprefix";

	private static String _casLibPrefix = null;
	private static final String CAS_LIB_PREFIX_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.cas.libprefix";

	public static final String CAS_SESSION_TEMP_DATASET = "IRMCASSESSTMP";
	public static final String CAS_CASLIB_TEMP_DATASET = "IRMCASCASLBTMP";
	public static final String OUR_SESSION_TEMP_DATASET = "IRMCASSESSLCL";
	public static final String OUR_CASLIB_TEMP_DATASET = "IRMCASCASLBLCL";


	private static final String SESSION_NAME_COLUMN = "SessionName";
	private static final String SESSION_UUID_COLUMN = "UUID";
	private static final String SESSION_STATE_COLUMN = "State";
	private static final String SESSION_AUTH_COLUMN = "Authentication";
	private static final String SESSION_USERID_COLUMN = "Userid";
	public static final String NUMBER_OF_RUNNING_CAS_TASKS = "NumberRunningCASTasks";
	public static final String SESSION_LOCK_KEY = "CASSessionLockKey";
	public static final String SESSION_LOCK_VALUE= "CASSessionLockValue";
	public static final String [] SESSION_COLUMN_NAMES =
		{SESSION_NAME_COLUMN, SESSION_UUID_COLUMN, SESSION_STATE_COLUMN, SESSION_AUTH_COLUMN, SESSION_USERID_COLUMN};
	public static final int [] SESSION_COLUMN_TYPES =
		{1, 1, 1, 1, 1};
	/**
	 * Only the session name column must be non-null.
	 */
	public static final boolean [] SESSION_NULLS_OK =
		{false, true, true, true, true};


	// CAS libs...

	private static final String CASLIB_NAME_COLUMN = "objName";
	private static final String CASLIB_OWNER_COLUMN = "objOwner";
	private static final String CASLIB_TYPE_COLUMN = "CaslibType";
	private static final String CASLIB_PATH_COLUMN = "CaslibPath";
	private static final String CASLIB_UUID_COLUMN = "CaslibUUID";
	public static final String [] CASLIB_COLUMN_NAMES =
		{CASLIB_NAME_COLUMN, CASLIB_OWNER_COLUMN, CASLIB_TYPE_COLUMN, CASLIB_PATH_COLUMN, CASLIB_UUID_COLUMN};
	public static final int [] CASLIB_COLUMN_TYPES =
		{1, 1, 1, 1, 1};
	/**
	 * For CASLIBs, the name, owner and path columns must be non-null.
	 */
	public static final boolean [] CASLIB_NULLS_OK =
		{false, false, true, false, true};


	// Database sequence names for sessions and caslibs...

	private static final String SESSION_SEQUENCE_NAME = "SEQ_CAS_SESSION_KEY";
	private static final String CASLIB_SEQUENCE_NAME = "SEQ_CAS_LIB_KEY";


	// Certain data set data states indicate the data set is "cas only".
	// That is CAS only and there is no reason to bring the data back
	// and forth between CAS and SAS 9.

	public static final String IS_CASONLY_TABLE_DATASTATE = "casonly";

	private static final String OUR_SESSION_PREFIX = "IRMCS";


	// Our custom lock for sessions...

	private static EntityCache<String, String> _sessionLock = null;
	private static EntityCache<String, AtomicInteger> _casLibLock = null;

	// Values for the SAS to CAS table upload locks.
	public static final int UPLOADED_FALSE = 0;
	public static final int UPLOADED_TRUE = 1;
	private static EntityCache<String, AtomicInteger> _sasToCasTableLock = null;

	/**
	 * Matches table, optional spaces, a single '=', optional spaces, then a double-quoted single
	 * letter, digit or underscore.
	 */
	public static final String SIMPLE_TABLE_EQUALS = "table\\s*={1}\\s*\"[a-zA-Z_0-9]\"";


	/**
	 * Adds SAS RSUBMIT code to code code stored in the sasCodeLines array.
	 *
	 * @param taskId Task id (if available).
	 * @param taskName Task name (if available).
	 * @param sasCodeLines SAS code to execute the task.
	 * @param logLines Stored log messages ready to print to the task log file.
	 * @param indent Indentation of lines in the file.
	 *
	 * @throws IllegalArgumentException Will be thrown when taskId or taskName is null, as an example.
	 */
	public static void addRSubmitCode(String taskId, String taskName, List<String> sasCodeLines, List<String> logLines, String indent)
			throws IllegalArgumentException
	{
		// The OPTIONS line follows RSUBMIT, so it takes effect in the remote session.
		sasCodeLines.add("RSUBMIT;");
		sasCodeLines.add(indent + "OPTIONS OBS=MAX NOSYNTAXCHECK NOTES SOURCE;");
	}


	/**
	 * Ends <code>RSUBMIT</code> code.
	 *
	 * @param sasCodeLines SAS code to execute the task.
	 */
	public static void addEndRSubmitCode(List<String> sasCodeLines)
	{
		sasCodeLines.add("ENDRSUBMIT;");
	}


	/**
	 * Adds SAS code that connects to the CAS server.  CAS parameters are read
	 * from system properties.
	 *
	 * @param taskId Task id (if available).
	 * @param taskName Task name (if available).
	 * @param sasCodeLines SAS code to run the task.
	 * @param logLines Storing log data. Can be null.
	 * @param indent Indentation of each line of code.
	 *
	 * @throws IllegalArgumentException Will be thrown when the CAS host or port is not set.
	 */
	public static void addCASSetupCode(String taskId, String taskName, List<String> sasCodeLines, List<String> logLines, String indent)
			throws IllegalArgumentException
	{
		// Retrieve CAS information from the system properties...

		String casHost = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cashost");
		String casPort = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.casport");
		String casUser = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.casuser");

		// The host and port are required, and the user is optional. The error is also copied to
		// the task log lines when a list is given.
		if ((casHost == null) || (casPort == null))
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCASParms.fmt.txt", new Object[]{taskId, taskName});

			IllegalArgumentException iae = new IllegalArgumentException(msg);

			if (logLines != null)
				logLines.add(msg);

			throw iae;
		}

		logger.debug("Using CAS at host '" + casHost + "' on port=" + casPort + ".");

		if (logger.isDebugEnabled() && (casUser != null))
			logger.debug("Using CAS userid '" + casUser + "'.");

		StringBuffer buf = new StringBuffer();

		// Example with host "h", port 5570 and user "u": OPTIONS CASHOST="h" CASPORT=5570
		// CASUSER="u";
		buf.append(indent + "OPTIONS");
		buf.append(" CASHOST=\"" + casHost + "\"");
		buf.append(" CASPORT=" + casPort);

		if (casUser != null)
			buf.append(" CASUSER=\"" + casUser + "\"");

		buf.append(";");

		sasCodeLines.add(buf.toString());
	}


	/**
	 * Deletes sessions from database.
	 *
	 * @param sessionsToDelete Primary keys of the sessions to delete.
	 *
	 * @throws IllegalStateException Database errors.
	 */
	public static void deleteCASSessionsInDatabase(Set<Long> sessionsToDelete)
	{
		Connection conn = null;
		PreparedStatement pStmt = null;
		String query = null;
		int[] rows = null;
		int count = 0;

		if ((sessionsToDelete == null) || (sessionsToDelete.size() <= 0))
		{
			logger.debug("Nothing to delete, session list is null or empty!");
			return;
		}

		logger.debug("Deleting " + sessionsToDelete.size() + " CAS sessions.");


		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			conn = getTransactionalConnection();


			query = "DELETE FROM CAS_SESSION WHERE CAS_SESSION_KEY=?";

			logger.debug("PSQL: " + query);

			pStmt = conn.prepareStatement(query);

			for (Long key: sessionsToDelete)
			{
				logger.debug("Adding key=" + key.longValue() + " to be deleted from CAS_SESSION.");

				pStmt.setLong(1, key);
				pStmt.addBatch();
			}

			rows = pStmt.executeBatch();

			count = (rows == null) ? 0 : rows.length;

			pStmt.close();
			logger.debug("Delete of sessions returned " + count + " rows.");
			pStmt = null;

			conn.close();
			conn = null;
		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}
	}



	/**
	 * Updates sessions in database.
	 *
	 * @param sessionsIn List of CASSession objects to update.
	 *
	 * @throws IllegalStateException Database errors.
	 */
	public static void updateCASSessionsInDatabase(List<CASSession> sessionsIn)
		throws IllegalStateException
	{
		Connection conn = null;
		PreparedStatement pStmt = null;
		String query = null;
		int[] rows = null;
		int count = 0;

		if ((sessionsIn == null) || (sessionsIn.size() <= 0))
		{
			logger.debug("Nothing to update, session list is null or empty!");
			return;
		}

		logger.debug("Updating CAS session information for " + sessionsIn.size() + " sessions.");

		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			conn = getTransactionalConnection();


			query = "UPDATE CAS_SESSION SET UUID=?, STATE=?, AUTH=?, USERID=? WHERE CAS_SESSION_KEY=?";

			logger.debug("PSQL: " + query);

			pStmt = conn.prepareStatement(query);

			for (CASSession curSession: sessionsIn)
			{
				pStmt.setString(1, curSession.getUUID());
				pStmt.setString(2, curSession.getState());
				pStmt.setString(3, curSession.getAuthentication());
				pStmt.setString(4, curSession.getUserid());
				pStmt.setLong(5, curSession.getSessionKey());
				pStmt.addBatch();
			}

			rows = pStmt.executeBatch();

			count = (rows == null) ? 0 : rows.length;

			logger.debug("Query returned " + count + " rows.");

			pStmt.close();
			pStmt = null;

			conn.close();
			conn = null;
		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}
	}


	/**
	 * Updates additional information retrieved from CAS such as the UUID, State, Authentication,
	 * and Userid.
	 *
	 * @param sessionIn The CASSession object to be updated.
	 *
	 */
	public static void updateCASSession(CASSession sessionIn)
	{
		logger.debug("Updating CAS session information for session '" + sessionIn.getName() + "'.");

		Connection conn = null;

		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			conn = getTransactionalConnection();

			if (conn == null)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}

			// The row is looked up by name, and the key read from it is not used.
			long key = 0L; // Ignored, use the retrieved primary key.
			String name = null;
			String uuid = null;
			String state = null;
			String auth = null;
			String userid = null;
			Date d = null;
			int inUse = 0;


			PreparedStatement pStmt = null;

			String query = "SELECT CAS_SESSION_KEY, NAME, UUID, STATE, AUTH, USERID, CREATED, INUSE" +
				" FROM CAS_SESSION" +
				" WHERE NAME=?";


			pStmt = conn.prepareStatement(query);

			logger.debug("PSQL: " + query);

			pStmt.setString(1, sessionIn.getName());

			ResultSet rs = pStmt.executeQuery();

			// If no row has this name, the session object is left unchanged.
			if (rs.next())
			{
				key = rs.getLong(1);
				name = rs.getString(2);
				uuid = rs.getString(3);
				state = rs.getString(4);
				auth = rs.getString(5);
				userid = rs.getString(6);
				Timestamp ts = rs.getTimestamp(7);
				d = new Date(ts.getTime());
				inUse = rs.getInt(8);

				sessionIn.setUUID(uuid);
				sessionIn.setState(state);
				sessionIn.setAuthentication(auth);
				sessionIn.setUserid(userid);
				sessionIn.setCreated(d);
				sessionIn.setInUse(inUse);
			}

			rs.close();
			rs = null;
			pStmt.close();
			conn.close();
		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			logger.debug("Releasing CAS session lock.");
			sessionLock.unlock();
			logger.debug("CAS session lock released.");
		}
	}


	/**
	 * Returns a list of CASSession instances from the repository.  An optional WHERE clause
	 * can be specified with the <code>whereClause</code> parameter.
	 *
	 * @param connIn Optional connection to use.  If null, a new connection is opened and closed.
	 * @param whereClause Optional WHERE clause to further restrict the sessions returned.
	 *
	 * @return A list of CASSession instances from repository.  May be empty but not null.
	 *
	 * @throws IllegalStateException Database errors.
	 */
	public static List<CASSession> getAllCASSessionsInDatabase(Connection connIn, String whereClause)
		throws IllegalStateException
	{
		List<CASSession> out = new ArrayList<CASSession>();

		Connection conn = connIn;

		if (logger.isDebugEnabled())
		{
			String where = (whereClause == null) ? "" : whereClause;
			logger.debug("Getting all CAS sessions in database (" + where + ").");
		}

		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			if (conn == null)
				conn = getTransactionalConnection();

			if (conn == null)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}

			long key;
			String name;
			String uuid;
			String state;
			String auth;
			String userid;
			Date d;
			int inUse = 0;

			String query = "SELECT CAS_SESSION_KEY, NAME, UUID, STATE, AUTH, USERID, CREATED, INUSE" +
				" FROM CAS_SESSION";

			// The where clause is appended as raw SQL text. Callers in this class pass only fixed
			// strings such as "INUSE = 0" and "UUID IS NULL".
			if (whereClause != null)
				query += " WHERE " + whereClause;

			Statement stmt = conn.createStatement();

			logger.debug("SQL: " + query);

			ResultSet rs = stmt.executeQuery(query);

			while (rs.next())
			{
				key = rs.getLong(1);
				name = rs.getString(2);
				uuid = rs.getString(3);
				state = rs.getString(4);
				auth = rs.getString(5);
				userid = rs.getString(6);
				Timestamp ts = rs.getTimestamp(7);
				d = new Date(ts.getTime());
				inUse = rs.getInt(8);

				CASSession curSess = new CASSession(key, name, uuid, state, auth, userid, d, inUse);

				out.add(curSess);
			}

			rs.close();
			rs = null;
			stmt.close();

			// Only close the connection if we opened it...

			if (connIn == null)
			{
				conn.close();
				conn = null;
			}
			else
				conn = null;
		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if ((conn != null) && (connIn == null))
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}

		return out;
	}


	/**
	 * Returns a connection to the transactional database.
	 * A new connection is returned every time.
	 *
	 * @return Connection to transactional database.
	 *
	 * @throws SQLException Database errors.
	 */
	private static Connection getTransactionalConnection()
		throws SQLException
	{
		// A new connection is opened on every call. Each caller must close it, which all callers
		// here do in finally blocks.
		Database db = PersistenceManager.getTransactDatabase();
		String url = db.getDatabaseUrl();
		String userid = db.getUser();
		String password = db.getPassword();

		Properties props = new Properties();
		props.setProperty("user", userid);
		props.setProperty("password", password);

		Connection out = DriverManager.getConnection(url, props);

		return out;
	}


	/**
	 * Generate next sequence key for sessions and caslibs.
	 *
	 * @param conn Valid connection to repository.
	 * @param seqName Database sequence name.  Should be one of <code>SESSION_SEQUENCE_NAME</code> or
	 *  <code>CASLIB_SEQUENCE_NAME</code>.
	 *
	 * @return A new key from the given sequence.
	 *
	 * @throws SQLException If database errors are encountered.
	 */
	private static long getNextSequenceKey(Connection conn, String seqName)
		throws SQLException
	{
		long out = 0L;

		Statement stmt = null;
		ResultSet rs = null;

		// The sequence name is concatenated into the SQL, so only the two sequence constants of
		// this class are passed. NEXTVAL(...) is the sequence call form this repository uses.
		String query = "SELECT NEXTVAL('" + seqName + "');";


		// So we can close in finally block...

		try
		{
			logger.debug("SQL: " + query);
			stmt = conn.createStatement();

			rs = stmt.executeQuery(query);

			// Exactly one row is expected from NEXTVAL.
			rs.next();

			out = rs.getLong(1);

			rs.close();
			rs = null;
			stmt.close();
			stmt = null;
		}

		finally
		{
			if (stmt != null)
			{
				stmt.close();
				stmt = null;
			}

			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}

		return out;
	}


	/**
	 * Generates next sequence key for session objects.
	 *
	 * @param conn Connection to repository.
	 *
	 * @return Next primary key.
	 *
	 * @throws SQLException If database errors are encountered.
	 */
	private static long getNextCASSessionKey(Connection conn)
		throws SQLException
	{
		return getNextSequenceKey(conn, SESSION_SEQUENCE_NAME);
	}


	/**
	 * Generates next sequence key for CASLIB objects.
	 *
	 * @param conn Connection to repository.
	 *
	 * @return Next primary key.
	 *
	 * @throws SQLException If database errors are encountered.
	 */
	private static long getNextCASLibKey(Connection conn)
		throws SQLException
	{
		return getNextSequenceKey(conn, CASLIB_SEQUENCE_NAME);
	}


	/**
	 * Return CAS sessions to database.
	 *
	 * @param sessionsIn Sessions to mark as no longer in use.
	 * @throws IllegalStateException Database errors.
	 */
	public static void returnCASSessions(List<CASSession> sessionsIn)
		throws IllegalStateException
	{
		Connection conn = null;

		if ((sessionsIn == null) || (sessionsIn.size() <= 0))
		{
			logger.debug("CAS session list is null or empty, nothing to return.");
			return;
		}

		logger.debug("Returning " + sessionsIn.size() + " CAS sessions.");


		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			conn = getTransactionalConnection();

			// Use primary key constrainnt for index...

			String query = "UPDATE CAS_SESSION SET INUSE=? WHERE CAS_SESSION_KEY=?";

			logger.debug("PSQL: " + query);

			PreparedStatement pStmt = conn.prepareStatement(query);

			for (CASSession curSession: sessionsIn)
			{
				// Returning a session only clears its INUSE flag, so a later getCASSession can
				// reuse it.
				pStmt.setInt(1, 0);
				pStmt.setLong(2, curSession.getSessionKey());
				pStmt.addBatch();
			}

			int[] rows = pStmt.executeBatch();
			int nRows = (rows == null) ? 0 : rows.length;

			logger.debug("Query returned " + nRows + " rows.");

			pStmt.close();
			pStmt = null;

			conn.close();
			conn = null;
		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}
	}


	/**
	 * Deletes multiple CASLIBs from the repository.
	 *
	 * @param dataObjectPoolingIds Data object pooling ids of the CASLIBs to delete.
	 *
	 * @throws IllegalStateException If the database operation is unsuccessful.
	 */
	public static void deleteCASLibs(Set<String> dataObjectPoolingIds)
		throws IllegalStateException
	{
		Connection conn = null;
		PreparedStatement pStmt = null;

		if ((dataObjectPoolingIds == null) || (dataObjectPoolingIds.size() <= 0))
		{
			logger.debug("No ids specified, no CASLIBs will be deleted.");
			return;
		}

		logger.debug("Deleting the CASLIBs for " + Integer.toString(dataObjectPoolingIds.size()) + " ids.");

		AtomicInteger caslibLock = getCASLibLock();

		synchronized (caslibLock)
		{
			try
			{
				logger.debug("Inside acquire CASLIB lock.");

				//Throws illegal state exception if unsuccessful...

				conn = getTransactionalConnection();

				if (conn == null)
				{
					String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
					IllegalStateException ise = new IllegalStateException(msg);
					logger.error(msg, ise);
					throw ise;
				}

				// Delete rows from the table where the POOL_ID matches...

				String query = "DELETE FROM CAS_LIB WHERE POOL_ID=?";

				logger.debug("PSQL: " + query);

				pStmt = conn.prepareStatement(query);

				// Add all the id's in the set to delete...

				String curId;

				for (String id: dataObjectPoolingIds)
				{
					// Ids are upper-cased to match the upper-case POOL_ID values written by
					// createCASLib.
					curId = id.toUpperCase(); // for safety!
					pStmt.setString(1, curId);
					pStmt.addBatch();
				}

				int[] nRows = pStmt.executeBatch();

				pStmt.close();
				pStmt = null;

				if (logger.isDebugEnabled())
				{
					int count = (nRows == null) ? 0 : nRows.length;
					logger.debug("Deleted " + count + " CASLIBs.");
				}

				conn.close();
				conn = null;
			}
			catch (SQLException e)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetCASLIBFromRDBMS.txt");
				logger.error(msg, e);
				throw new IllegalStateException(msg, e);
			}
			finally
			{
				try
				{
					if (conn != null)
					{
						try
						{
							conn.close();
							conn = null;
						}
						catch (SQLException e)
						{
							logger.debug("Could not close connection to transactional database!");
						}
					}
				}
				finally
				{
					logger.debug("Leaving acquire CASLIB lock.");
				}
			}
		}
	}



	/**
	 * Returns all CASLIBs in database.
	 *
	 * @return List may be empty but not null.
	 *
	 * @throws IllegalStateException Database errors, etc.
	 */
	public static List<CASLib> getCASLibs()
		throws IllegalStateException
	{
		Connection conn = null;
		List<CASLib> out = new ArrayList<CASLib>();

		logger.debug("Getting all CASLIBs in database");


		AtomicInteger caslibLock = getCASLibLock();

		// Synchronize on the shared CASLIB lock object...

		synchronized (caslibLock)
		{
			try
			{
				logger.debug("Inside acquire CASLIB lock.");

				// Throws illegal state exception if unsuccessful...

				conn = getTransactionalConnection();

				if (conn == null)
				{
					String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
					IllegalStateException ise = new IllegalStateException(msg);
					logger.error(msg, ise);
					throw ise;
				}

				String query = "SELECT CAS_LIB_KEY, NAME, POOL_ID, DATASOURCE, PATH, FA_ID FROM CAS_LIB ";

				logger.debug("SQL: " + query);

				Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(query);

				long casLibKey;
				String name;
				String poolId;
				String dataSource;
				String path;
				String faId;

				while (rs.next())
				{
					casLibKey = rs.getLong(1);
					name = rs.getString(2);
					poolId = rs.getString(3);
					dataSource = rs.getString(4);
					path = rs.getString(5);
					faId = rs.getString(6);

					out.add(new CASLib(casLibKey, name, poolId, dataSource, path, faId));
				}

				rs.close();
				rs = null;
				stmt.close();
				stmt = null;
				conn.close();
				conn = null;
			}
			catch (SQLException e)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetCASLIBFromRDBMS.txt");
				logger.error(msg, e);
				throw new IllegalStateException(msg, e);
			}
			finally
			{
				try
				{
					if (conn != null)
					{
						try
						{
							conn.close();
							conn = null;
						}
						catch (SQLException e)
						{
							logger.debug("Could not close connection to transactional database!");
						}
					}
				}
				finally
				{
					logger.debug("Leaving acquire CASLIB lock.");
				}
			}
		}

		logger.debug("Returning " + out.size() + " CASLIBs from database");

		return out;
	}


	/**
	 *
	 * Returns a CAS session that can be used exclusively
	 * by a job flow task.
	 *
	 * @param forceNewSession True to always create a new session instead of reusing an unused one.
	 * @return CASSession instance currently not in use by another task.
	 * @throws IllegalStateException if the database cannot get a session.
	 */
	public static CASSession getCASSession(boolean forceNewSession)
		throws IllegalStateException
	{
		Connection conn = null;
		CASSession sessionToUse = null;

		logger.debug("Getting CAS session.");

		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			conn = getTransactionalConnection();

			if (conn == null)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}

			Long keyToUse = null;

			PreparedStatement pStmt = null;
			String query = null;
			int nRows = 0;

			// With forceNewSession set, the reuse search is skipped and a fresh key and session
			// name are always produced.
			if (forceNewSession == false)
			{
				// This passes our own connection, so getAllCASSessionsInDatabase leaves it open.
				// The select and the following update both run while this method holds the session
				// lock, which keeps two tasks from claiming the same free session.
				List<CASSession> notInUseSessions =
						getAllCASSessionsInDatabase(conn, "INUSE = 0");

				if (notInUseSessions.size() > 0)
				{
					// Use the first session not in use...
					sessionToUse = notInUseSessions.get(0);
					keyToUse = new Long(sessionToUse.getSessionKey());
				}
			}


			if (keyToUse != null)
			{
				// Mark the session not in use by another task as in use by the current task...

				logger.debug("Retrieved CAS session '" + sessionToUse + "' with key=" + keyToUse.toString());

				query = "UPDATE CAS_SESSION SET INUSE=? WHERE CAS_SESSION_KEY=?";

				logger.debug("Marking CAS session '" + sessionToUse + "' with key=" + keyToUse.toString() + " as in use.");

				logger.debug("PSQL: " + query);

				pStmt = conn.prepareStatement(query);
				pStmt.setInt(1, 1); // true
				pStmt.setLong(2, keyToUse);

				nRows = pStmt.executeUpdate();

				logger.debug("Updated returned " + nRows + " row(s).");
			}
			else
			{
				logger.debug("Generating new CAS session.");

				keyToUse = new Long(getNextCASSessionKey(conn));

				logger.debug("New session key=" + keyToUse.toString());

				Date now = new Date();

				// A new session is named prefix plus key, for example "IRMCS" + 17 gives
				// "IRMCS17". It is stored as in use (1) for the calling task.
				sessionToUse = new CASSession(keyToUse, getCASSessionPrefix() + keyToUse.toString(), null, null, null, null, now, 1);

				query = "INSERT INTO CAS_SESSION (CAS_SESSION_KEY, NAME, CREATED, INUSE) VALUES(?, ?, ?, ?)";

				logger.debug("PSQL: " + query);

				pStmt = conn.prepareStatement(query);
				pStmt.setLong(1, keyToUse);
				pStmt.setString(2, sessionToUse.getName());
				pStmt.setTimestamp(3, new Timestamp(now.getTime()));

				pStmt.setInt(4, 1); // boolean in use = true;

				nRows = pStmt.executeUpdate();

				logger.debug("Insert returned " + nRows + " row(s).");
			}

			if (pStmt != null)
			{
				pStmt.close();
				pStmt = null;
			}

			conn.close();
			conn = null;

		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}

		// sessionToUse is always set here, because both branches assign it before any statement
		// can throw.
		logger.debug("Returning CAS session '" + sessionToUse.getName() + "'.");

		return sessionToUse;
	}



	/**
	 * Saves sessions to repository.  If a session has a primary key of zero, it is considered new.
	 * Then a new key is needed.  If a key is not zero, then the session in repository must be updated.
	 *
	 * @param sessionsToSave Sessions to save.
	 *
	 * @throws IllegalArgumentException If any of the session names are not valid.
	 */
	public static void saveCASSessions(List<CASSession> sessionsToSave)
		throws IllegalArgumentException
	{
		if ((sessionsToSave == null) || (sessionsToSave.size() <= 0))
		{
			logger.debug("No CAS sessions to save.");
			return;
		}

		Connection conn = null;


		// These two lists put the session into a batch for
		// insert or update based primary key is 0 or not.

		List<CASSession> newSessions = new ArrayList<CASSession>();
		List<CASSession> existingSessions = new ArrayList<CASSession>();

		logger.debug("Acquiring CAS session.");

		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			conn = getTransactionalConnection();

			if (conn == null)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				logger.error(msg, ise);
				throw ise;
			}


			// Get the primary key for all non-existent sessions if needed...

			for (CASSession curSession: sessionsToSave)
			{
				// A key of 0 means the row does not exist yet. The new key is written back into
				// the caller's CASSession object before the insert runs.
				if (curSession.getSessionKey() == 0L)
				{
					long key = getNextCASSessionKey(conn);
					curSession.setSessionKey(key);
					newSessions.add(curSession);
				}
				else
					existingSessions.add(curSession);
			}


			PreparedStatement pStmt = null;
			String query = null;
			int[] rows = null;
			int count = 0;

			if (newSessions.size() > 0)
			{

				try
				{
					query = "INSERT INTO CAS_SESSION (CAS_SESSION_KEY, NAME, CREATED, INUSE) VALUES(?, ?, ?, ?)";

					logger.debug("PSQL: " + query);

					pStmt = conn.prepareStatement(query);

					// Batch all sessions into one insert statement...

					for (CASSession curSession: newSessions)
					{
						pStmt.setLong(1, curSession.getSessionKey());
						pStmt.setString(2, curSession.getName());
						pStmt.setTimestamp(3, new Timestamp(curSession.getCreated().getTime()));
						// Inserted sessions are always stored as not in use, whatever getInUse
						// returns.
						pStmt.setInt(4, 0); // not in use
						pStmt.addBatch();
					}

					rows = pStmt.executeBatch();

					pStmt.close();
					pStmt = null;

					count = (rows == null) ? 0 : rows.length;

					logger.debug("Insert returned " + count + " row(s).");
				}

				finally
				{
					if (pStmt != null)
					{
						pStmt.close();
						pStmt = null;
					}
				}
			}


			if (existingSessions.size() > 0)
			{
				try
				{
					// An update overwrites every column, including INUSE, with the values held in
					// the object.
					query = "UPDATE CAS_SESSION SET NAME=?, UUID=?, STATE=?, AUTH=?, USERID=?, CREATED=?, INUSE=? WHERE CAS_SESSION_KEY=?";

					logger.debug("PSQL: " + query);

					pStmt = conn.prepareStatement(query);


					for (CASSession curSession: existingSessions)
					{
						pStmt.setString(1, curSession.getName());
						pStmt.setString(2, curSession.getUUID());
						pStmt.setString(3, curSession.getState());
						pStmt.setString(4, curSession.getAuthentication());
						pStmt.setString(5, curSession.getUserid());
						pStmt.setTimestamp(6, new Timestamp(curSession.getCreated().getTime()));
						pStmt.setInt(7, curSession.getInUse());
						pStmt.setLong(8, curSession.getSessionKey());
						pStmt.addBatch();
					}

					rows = pStmt.executeBatch();

					pStmt.close();
					pStmt = null;

					count = (rows == null) ? 0 : rows.length;

					logger.debug("Insert returned " + count + " row(s).");
				}

				finally
				{
					if (pStmt != null)
					{
						pStmt.close();
						pStmt = null;
					}
				}
			}


		}
		catch (SQLException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetSessionFromRDBMS.txt");
			logger.error(msg, e);
			throw new IllegalStateException(msg, e);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					try
					{
						conn.close();
						conn = null;
					}
					catch (SQLException e)
					{
						logger.debug("Could not close connection to transactional database!");
					}
				}
			}

			finally
			{
				logger.debug("Releasing CAS session lock.");
				sessionLock.unlock();
				logger.debug("CAS session lock released.");
			}
		}
	}


	/**
	 * Returns the CAS session prefix to use for CAS sessions.  By default,
	 * it will be IRMCS.
	 *
	 * @return CAS session prefix. Never null.
	 */
	private static String getCASSessionPrefix()
	{
		// The prefix is read once from system properties and cached. Later property changes have
		// no effect. A blank value falls back to "IRMCS". The value is trimmed and upper-cased.
		if (_casSessionPrefix != null)
			return _casSessionPrefix;

		String s = System.getProperty(CAS_SESSION_PREFIX_PROP);

		if ((s != null) && (s.trim().length() > 0))
			_casSessionPrefix = s.trim().toUpperCase();
		else
			_casSessionPrefix = "IRMCS";

		logger.debug("Using CAS session prefix '" + _casSessionPrefix + "' for CAS sessions.");


		return _casSessionPrefix;
	}


	/**
	 * Returns the CASLIB prefix to use for CASLIBS.  By default,
	 * it will be ICL.
	 *
	 * @return CASLIB prefix. Never null.
	 */
	private static String getCASLibPrefix()
	{
		// Same caching rule as the session prefix, with the default "ICL".
		if (_casLibPrefix != null)
			return _casLibPrefix;

		String s = System.getProperty(CAS_LIB_PREFIX_PROP);

		if ((s != null) && (s.trim().length() > 0))
			_casLibPrefix = s.trim().toUpperCase();
		else
			_casLibPrefix = "ICL";

		logger.debug("Using CASLIB prefix '" + _casLibPrefix + "' for CASLIBs.");


		return _casLibPrefix;
	}


	/**
	 * Convenience method to help determine if this is a CAS
	 * session or not by looking at the name.
	 *
	 * @param sessionName name of the session to check
	 *
	 * @return Returns true if the session is identified as an IRM session.
	 */
	private static boolean isIRMCasSession(String sessionName)
	{
		if (sessionName == null)
			return false;

		// Names are compared in upper case against the upper-case prefix, for example "irmcs5"
		// matches "IRMCS".
		sessionName = sessionName.toUpperCase();

		String prefix = getCASSessionPrefix();

		return sessionName.startsWith(prefix);
	}


	/**
	 * Convenience method to determine whether or not the
	 * CASLIB is an IRM CASLIB or not by looking at the name.
	 *
	 * @param casLibName name of the CAS library to check.
	 *
	 * @return Returns true if the CAS library is identified as an IRM library.
	 */
	private static boolean isIRMCasLib(String casLibName)
	{
		if (casLibName == null)
			return false;

		casLibName = casLibName.toUpperCase();

		String prefix = getCASLibPrefix();

		return casLibName.startsWith(prefix);
	}


	/**
	 * Helper method to return an IRM CASLIB name based on
	 * the primary key passed into this method.
	 *
	 * @param key This should be the primary key generated
	 * from the CASLIB database sequence.
	 *
	 * @return The CASLIB name.  The prefix is configurable.
	 */
	private static String getCASLibName(long key)
	{
		String s = getCASLibPrefix();

		String name = s + Long.toString(key);

		return name;
	}


	/**
	 * Creates the CASLIB record and returns it.  If it already exists in the repository,
	 * return the existing CASLIB.
	 *
	 * @param dopId Data object pooling id.
	 * @param dataSource Data source for the CASLIB.
	 * @param path File system path for the CASLIB.
	 * @param faIdIn Federated area id, can be null.
	 *
	 * @return The CAS library object with its new or existing name, key, pool id, data source, and path.
	 *
	 * @throws IllegalStateException Database errors.
	 * @throws IllegalArgumentException If the data object pooling id is null or empty.
	 *
	 */
	public static CASLib createCASLib(String dopId, String dataSource, String path, String faIdIn)
		throws IllegalStateException
	{
		Connection conn = null;
		CASLib out = null;

		// Standard for CASLIBs is lowercase paths!

		path = path.toLowerCase();

		logger.debug("Creating CASLIB for DATASOURCE(" + dataSource + ") PATH=" + path + ".");

		if ((dopId == null) || (dopId.trim().length() <= 0))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.CASLIBEmptyId.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		// Pool ids are always stored upper case. deleteCASLibs and getCASLIBIdForTaskData
		// upper-case theirs too, so lookups by POOL_ID match.
		dopId = dopId.toUpperCase(); // sanity check



		AtomicInteger caslibLock = getCASLibLock();

		// Synchronize on the shared CASLIB lock object...

		synchronized (caslibLock)
		{
			// The existence check and the insert run under the CASLIB monitor, so two callers
			// cannot both insert a row for the same pool id.
			try
			{
				logger.debug("Inside acquire CASLIB lock.");

				// Throws illegal state exception if unsuccessful...

				conn = getTransactionalConnection();

				if (conn == null)
				{
					String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetTrans.txt");
					IllegalStateException ise = new IllegalStateException(msg);
					logger.error(msg, ise);
					throw ise;
				}


				// Check to see if CASLIB already exists for the dop id passed in...

				logger.debug("Checking to see if a CASLIB with pooling id=" + dopId + " already exists.");

				String query = "SELECT CAS_LIB_KEY, NAME, POOL_ID, DATASOURCE, PATH, FA_ID FROM CAS_LIB WHERE POOL_ID=?";

				logger.debug("SQL: " + query);

				PreparedStatement pStmt = conn.prepareStatement(query);

				pStmt.setString(1, dopId);

				ResultSet rs = pStmt.executeQuery();

				long key;
				String name;
				String id;
				String ds;
				String p;
				String faId;

				if (rs.next())
				{
					key = rs.getLong(1);
					name = rs.getString(2);
					id = rs.getString(3);
					ds = rs.getString(4);
					p = rs.getString(5);
					faId = rs.getString(6);
					out = new CASLib(key, name, id, ds, p, faId);
				}

				rs.close();
				pStmt.close();


				if (out == null)
				{
					// Not found, create a new record in the database...

					logger.debug("Creating new CASLIB with pooling id=" + dopId + ".");

					// Get new primary key and CASLIB name...

					logger.debug("SQL: " + query);

					long primaryKey = getNextCASLibKey(conn);

					// The CASLIB name is prefix plus key, for example "ICL" + 42 gives "ICL42".
					// isIRMCasLib relies on that prefix.
					name = getCASLibName(primaryKey);

					out = new CASLib(primaryKey, name, dopId, dataSource, path, faIdIn);

					query = "INSERT INTO CAS_LIB (CAS_LIB_KEY, NAME, POOL_ID, DATASOURCE, PATH, FA_ID) VALUES(?, ?, ?, ?, ?, ?)";

					logger.debug("PSQL: " + query);

					pStmt = conn.prepareStatement(query);
					pStmt.setLong(1, primaryKey);
					pStmt.setString(2, name);
					pStmt.setString(3, dopId);
					pStmt.setString(4, dataSource);
					pStmt.setString(5, path);
					pStmt.setString(6, faIdIn);

					int nRows = pStmt.executeUpdate();

					pStmt.close();
					logger.debug("Creating CASLIB '" + name + "' dopid=" + dopId + " updated " + Integer.toString(nRows) + " rows.");
				}
				else
				{
					logger.debug("CASLIB with pooling id=" + dopId + " already exists with name '" + out.getName() + "' and key=" + out.getCASLibKey() + ".");
				}

				pStmt = null;

				conn.close();
				// An existing record is returned as stored. The dataSource, path and faIdIn passed
				// in are not compared with it or applied to it.
				conn = null;
			}
			catch (SQLException e)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetCASLIBFromRDBMS.txt");
				logger.error(msg, e);
				throw new IllegalStateException(msg, e);
			}
			finally
			{
				try
				{
					if (conn != null)
					{
						try
						{
							conn.close();
							conn = null;
						}
						catch (SQLException e)
						{
							logger.debug("Could not close connection to transactional database!");
						}
					}
				}
				finally
				{
					logger.debug("Leaving acquire CASLIB lock.");
				}
			}
		}

		return out;
	}


	/**
	 * Returns the LIBNAME statement to use in the task
	 * to reference a particular CASLIB.
	 *
	 * @param indent Indentation
	 * @param libRef External library reference.
	 * @param casLibame CASLIB for the libname statement.
	 *
	 * @return Libname statement to use in the task.
	 */
	public static String getLibnameStatementFromExternalLibRef(String indent, ExternalLibRef libRef, String casLibame)
	{
		// A libname statement is produced only for CAS library references. Any other reference, or
		// null, returns null.
		if ((libRef != null) && (libRef instanceof ExternalCASLibRef))
		{
			String libStmt = indent + "LIBNAME " + libRef.getLibname().toUpperCase() + " CAS CASLIB=" + casLibame + ";";

			return libStmt;
		}

		return null;
	}


	/**
	 * If the task is a CAS task and the task data has a flag
	 * indicating that it should not be brought back into SAS 9 and it
	 * should be treated as a CAS only table, then return true.
	 *
	 * @param taskIn Task being evaluated.
	 * @param dataIn Task data being evaluated.
	 *
	 * @return True if the task is a CAS task and the task data has a flag
	 * indicating that it should not be brought back into SAS 9 and it
	 * should be treated as a CAS only table.  False otherwise.
	 *
	 */
	public static boolean isCASOnlyTable(JobFlowTask taskIn, TaskData dataIn)
	{
		// Only CAS tasks can have CAS-only data. Other task types return false without looking at
		// the data state.
		if (taskIn instanceof CASTask == false)
			return false;

		return isCASOnlyTable(dataIn);
	}

	/**
	 * Returns true if the task data should be treated as a CAS table only.
	 *
	 * @param dataIn Task data being evaluated.
	 *
	 * @return True if CAS task data should be treated as a CAS table only.
	 * False otherwise.
	 */
	public static boolean isCASOnlyTable(TaskData dataIn)
	{
		boolean out = false;

		String dataState = dataIn.getDataState();

		// A null or blank data state means not CAS only.
		dataState = (dataState == null) ? null :
			((dataState.trim().length() <= 0) ? null : dataState.trim());

		if (dataState == null)
		{

			logger.debug("Task data '" + dataIn.getName() + "' is not CAS only table by default.");
			return out;
		}

		// The data state is a comma separated list of options; look for the CAS only option.

		StringBuffer curBuf = new StringBuffer();
		String option;

		String right = dataState.substring(0);

		StringBuffer bufRight = new StringBuffer(right);

		char curChar;

		// Options are split on commas, trimmed, and compared case-insensitively. For example
		// "keep, CasOnly" is true, while "casonlyx" or "cas only" are false. Empty segments such
		// as ",," never match.
		for (int i = 0; i < bufRight.length(); i++)
		{
			curChar = bufRight.charAt(i);

			if (curChar == ',')
			{
				option = (curBuf.toString().trim());

				if (option.equalsIgnoreCase(IS_CASONLY_TABLE_DATASTATE))
				{
					logger.debug("Task data '" + dataIn.getName() + "' is CAS only table");
					out = true;
					return out;
				}

				curBuf.setLength(0);
			}
			else
				curBuf.append(curChar);
		}


		// Take care of the remaining data left in the string...

		if (curBuf.length() > 0)
		{
			option = (curBuf.toString().trim());

			if (option.equalsIgnoreCase(IS_CASONLY_TABLE_DATASTATE))
			{
				logger.debug("Task data '" + dataIn.getName() + "' is CAS only table");
				out = true;
				curBuf.setLength(0);
			}
		}

		return out;
	}


	/**
	 * Retrieve the root path of the CAS pooled folders from the system properties.
	 *
	 * @throws IllegalStateException If the path is not set.
	 *
	 * @return Absolute file system path to where the CAS data is to be output pooled.
	 */
	public static String getCASPooledFolderRootPath()
		throws IllegalStateException
	{
		String casPoolPath = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.caspool");

		// A missing or blank pool root is an error rather than defaulting. The value is normalized
		// before it is returned.
		if ((casPoolPath == null) || (casPoolPath.trim().length() <= 0))
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyCASPoolPath.fmt.txt", "com.ralnoro.solutions.risk.irm.server.taskexec.caspool");

			throw new IllegalStateException(msg);
		}

		casPoolPath = IOUtils.normalizePath(casPoolPath);

		return casPoolPath;
	}

	/**
	 * Returns the data object pooling id from a pooled folder path or null
	 * if there was an error.
	 *
	 * @param pooledFolderPath Pooled folder absolute path.
	 *
	 * @return Pooled folder id, starting with the last underscore, or null if there
	 * was no data object pooling postfix.
	 */
	public static String getPooledFolderId(String pooledFolderPath)
	{
		// Examples: "/pool/out_ab12" gives "_AB12". "/pool/out" and "/pool/out_" give null. The
		// leading underscore is part of the id.
		if ((pooledFolderPath == null) || (pooledFolderPath.length() <= 0))
		{
			logger.debug("Pooled folder path is null or empty, no integer id can be returned.");

			return null;
		}


		int lastUnderscoreIdx = pooledFolderPath.lastIndexOf('_');

		if (lastUnderscoreIdx < 0)
		{
			logger.debug("Pooled folder path '" + pooledFolderPath + "' has no underscore, no integer id can be returned.");

			return null;
		}

		if (lastUnderscoreIdx >= (pooledFolderPath.length() - 1))
		{
			logger.debug("Pooled folder path '" + pooledFolderPath + "' ends with an underscore, no integer id can be returned.");

			return null;
		}

		// Include the underscore in the id...

		String numberStrgWithUnderScore = pooledFolderPath.substring(lastUnderscoreIdx);

		// Canonicalize the data beforehand!

		return numberStrgWithUnderScore.toUpperCase();

	}


	/**
	 * Convert the federated area id into something CASLIB friendly and compliant.
	 *
	 * @param fedIdIn Federated area id.
	 *
	 * @return The federated id replacing dots with undercase characters, and prefix id
	 * with an undercase as needed.  Can be null.
	 */
	private static String getFederatedAreaIdWithNoDots(String fedIdIn)
	{
		// Example: "fa.core.v1" gives "_fa_core_v1". An id that already starts with '_' gets no
		// second one, and an empty id stays empty.
		if (fedIdIn == null)
			return null;

		StringBuffer buf = new StringBuffer(fedIdIn);
		char curChar;

		for (int i = 0; i < buf.length(); i++)
		{
			curChar = buf.charAt(i);

			if (curChar == '.')
				buf.setCharAt(i, '_');
		}

		if ((buf.length() > 0) && (buf.charAt(0) != '_'))
			buf.insert(0, '_');

		return buf.toString();
	}


 	/**
	 * If the task data is an output, use the id of the task's pooled output folder.
	 * Otherwise, if the FA id is set, use the FA id and the data libname to form the CASLIB id.
	 * Otherwise, get a map of the IRM input pooled paths for data with no FA id,
	 * and use their respective the CASLIB ids.
	 *
	 * @param theTask The task that has the data in question.
	 * @param theData The data to use to look up the CASLIB id.
	 * @param isOutput True if the task data is an output, false if it will be an input.
	 *
	 * @return Data object pooling id of the pooled folder that will temporarily hold
	 * the data of interest for this CAS only task data.
	 *
	 * @throws IllegalStateException Bad arguments, etc.
	 */
	public static String getCASLIBIdForTaskData(JobFlowTask theTask, TaskData theData, boolean isOutput)
		throws IllegalStateException
	{
		if (isOutput)
		{
			// An output's id comes from the task's own pooled folder path, using the same rule as
			// getPooledFolderId.
			String pooledOutputpath = SASHelper.getIRMPooledFolderPath(theTask);

			if (logger.isDebugEnabled())
			{
				String libname = theData.getLibname().toUpperCase();
				String libAndMember = (theData.getBaseName() == null) ? libname :
					(libname + "." + theData.getBaseName().toUpperCase());

				logger.debug("Output path for '" + libAndMember + "' is '" + pooledOutputpath + "'.");
			}

			String id = getPooledFolderId(pooledOutputpath);
			return id;
		}
		else
		{
			// An input from a federated area uses the converted FA id plus the upper-case libname.
			// For example "fa.x" with libname "mylib" gives "_fa_x_MYLIB".
			if (theData.getFederatedAreaId() != null)
			{
				String id = getFederatedAreaIdWithNoDots(theData.getFederatedAreaId()) + "_" + theData.getLibname().toUpperCase();

				return id;
			}
			else
			{
				// Inputs without an FA id must find their pooled folder in the task property map,
				// keyed by task data name. A missing map or a missing entry throws.
				Object obj = theTask.getTaskProperty("casonlydata_poolfolder_map");

				if (obj == null)
				{
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotGetInputPoolMap.fmt.txt",
						new Object[]{theTask.getId(), theTask.getName()});

					// This is usually fatal...

					IllegalStateException ise = new IllegalStateException(msg);
					throw ise;
				}

				@SuppressWarnings("unchecked")
				Map<String, String> inputToFolderMap = (Map<String, String>) obj;

				String pooledFolderPath = inputToFolderMap.get(theData.getName());

				if (pooledFolderPath == null)
				{
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotGetInputDataPooledFolder.fmt.txt",
						new Object[]{theTask.getId(), theTask.getName(), theData.getName()});

					// This is usually fatal...

					IllegalStateException ise = new IllegalStateException(msg);
					throw ise;
				}


				if (logger.isDebugEnabled())
				{
					String libname = theData.getLibname().toUpperCase();
					String libAndMember = (theData.getBaseName() == null) ? libname :
						(libname + "." + theData.getBaseName().toUpperCase());

					logger.debug("Output path for '" + libAndMember + "' is '" + pooledFolderPath + "'.");
				}

				String id = getPooledFolderId(pooledFolderPath);
				return id;
			}
		}
	}


	/**
	 * Returns the singleton instance of the CAS
	 * session cache lock.
	 *
	 * @return Cache lock to the session entity
	 * stored in the cache.
	 */
	private static synchronized Lock getSessionLock()
	{
		logger.debug("Getting CAS session lock.");

		DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();

		_sessionLock = cacheService.getEntityCache("sas_gemfire_region_irm_cas_sessions");

		if (_sessionLock == null)
		{
			logger.debug("Creating CAS session lock.");

			// Create a region that is specific to CAS data...

			_sessionLock = cacheService.addEntityCache(
				"sas_gemfire_region_irm_cas_sessions", String.class, String.class);

			// Add the common lock key...

			_sessionLock.put(SESSION_LOCK_KEY, SESSION_LOCK_VALUE);
		}

		Lock out = _sessionLock.getLock(SESSION_LOCK_KEY);

		logger.debug("Returning CAS session lock '" + out.toString() + "' for key '" + SESSION_LOCK_KEY + "'.");

		return out;
	}


	/**
	 * Returns a lock that will be used to acquire CAS lib cache locks by
	 * synchronizing on the result of this method
	 * in a synchronized (CASHelper.getCASLibLock()) block.
	 *
	 * @return Atomic integer to clock on and release.
	 */
	public static synchronized AtomicInteger getCASLibLock()
	{
		logger.debug("Getting CASLIB lock.");

		DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();

		_casLibLock = cacheService.getEntityCache("sas_gemfire_region_irm_cas_libs");

		if (_casLibLock == null)
		{
			logger.debug("Adding CASLIB lock cache");

			// Create a region that is specific to CAS data...

			_casLibLock = cacheService.addEntityCache("sas_gemfire_region_irm_cas_libs", String.class, AtomicInteger.class);

			logger.debug("CASLIB lock cache is '" + _casLibLock.toString() + "'");

			// Now add the common lock for synchronization...

			_casLibLock.put(NUMBER_OF_RUNNING_CAS_TASKS, new AtomicInteger(0));
		}

		logger.debug("Returning CASLIB lock cache '" + _casLibLock.toString() + "'");

		return _casLibLock.get(NUMBER_OF_RUNNING_CAS_TASKS);
	}


	/**
	 * Returns a handle to the table loading cache.
	 *
	 * @return Handle to the lock for uploading sas tables to the cas library.
	 */
	private static EntityCache<String, AtomicInteger> getUploadLockCache()
	{
		DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();

		// Unlike the other two accessors this one is not synchronized. It looks up or creates the
		// upload region.
		_sasToCasTableLock = cacheService.getEntityCache("sas_gemfire_region_irm_cas_upload");

		if (_sasToCasTableLock == null)
		{

			// Create a region that is specific to CAS data...

			_sasToCasTableLock = cacheService.addEntityCache("sas_gemfire_region_irm_cas_upload", String.class, AtomicInteger.class);
		}

		return _sasToCasTableLock;
	}


	/**
	 * Returns the upload status lock for a SAS data set, creating it if needed.
	 *
	 * @param sasLibname The name of the SAS library.
	 * @param sasMemberName The SAS data set base name.
	 *
	 * @return The upload status lock for the data set.
	 */
	public static AtomicInteger acquireUploadLock(String sasLibname, String sasMemberName)
	{
		logger.debug("Upload lock requested for '" + sasLibname + "." + sasMemberName + "'.");

		EntityCache<String, AtomicInteger> upLoadCache = getUploadLockCache();

		try
		{
			// The whole cache is locked around the lookup and insert, so concurrent callers for
			// the same data set share one AtomicInteger.
			upLoadCache.lockCache();

			String upperLib = sasLibname.toUpperCase();
			String upperMem = sasMemberName.toUpperCase();

			// Key format is LIB.MEMBER in upper case, for example "work", "cars" gives
			// "WORK.CARS". Release uses the same key.
			String key =  upperLib + '.' + upperMem;

			AtomicInteger lock = upLoadCache.get(key);

			if (lock != null)
			{
				logger.debug("Returning upload lock requested for '" + sasLibname + "." + sasMemberName + "'.");
				return lock;
			}

			logger.debug("Creating upload lock requested for '" + sasLibname + "." + sasMemberName + "'.");

			// A new entry starts as UPLOADED_FALSE.
			lock = new AtomicInteger(UPLOADED_FALSE);

			upLoadCache.put(key, lock);

			return lock;
		}
		finally
		{
			upLoadCache.unlockCache();
		}
	}


	/**
	 * Returns resources back to the table upload status cache.
	 *
	 * @param sasLibname The name of the SAS library.
	 * @param sasMemberName The SAS data set base name.
	 * @param lockValue The value to set for the lock.
	 *
	 * @return True if the lock for the data set key was pre-existing, false if a new lock was created.
	 */
	public static boolean releaseUploadLock(String sasLibname, String sasMemberName, int lockValue)
	{
		EntityCache<String, AtomicInteger> upLoadCache = getUploadLockCache();

		try
		{
			upLoadCache.lockCache();

			String upperLib = sasLibname.toUpperCase();
			String upperMem = sasMemberName.toUpperCase();
			String key =  upperLib + '.' + upperMem;

			AtomicInteger lock = upLoadCache.get(key);

			// An existing entry keeps its identity and only its value changes, so callers already
			// holding it see the new value.
			if (lock != null)
			{
				// Preexisting lock just changes value...

				lock.set(lockValue);
				return true;
			}

			// Create a new lock...

			lock = new AtomicInteger(lockValue);

			upLoadCache.put(key, lock);

			return false;
		}
		finally
		{
			upLoadCache.unlockCache();
		}
	}


	// Sessions...



	/**
	 * CAS sessions names are returned with the connection port
	 * also in the name.  Strip the port part to get our session name.
	 *
	 * @param casSessionName Session name as returned by CAS.
	 *
	 * @return Upper case session name up to the first colon, or null if there is no such name.
	 */
	private static String convertFromCASSessionNameToOurSessionName(Object casSessionName)
	{
		// Example: "irmcs12:5570" becomes "IRMCS12". A name with no colon, or one that starts with
		// a colon (idx 0), returns null and is skipped by every caller.
		if (casSessionName == null)
			return null;

		String oldValue = casSessionName.toString();

		String ourName = casSessionName.toString();
		int idx = ourName.indexOf(':');

		if (idx > 0)
		{
			ourName = ourName.substring(0,idx); // up to the matched colon, not incuding idx's character...
			ourName = ourName.toUpperCase();

			logger.trace("Mapped old name '" + oldValue.toString() + "' to our name '" + ourName + "'.");

			return ourName;
		}

		return null;
	}


	/**
	 * The in memory region of CAS sessions can be missing
	 * needed information from the database.  So we
	 * pull the returned rows names for known information
	 * that should be in the region so that we can update
	 * the database.
	 *
	 * @return Another list of maps containing information needed to update
	 * the sessions in our database.  Never null.
	 */
	private static List<Map<String, String>> findMissingCASSessionsInformation(List<Map<String, Object>> sessionsFoundInCAS)
	{
		// Returns one map per CAS session with a usable "name:port" value. The name is converted
		// to our upper-case form and the other values become strings or null.
		if ((sessionsFoundInCAS == null) || (sessionsFoundInCAS.size() <= 0))
		{
			logger.debug("Session list in is null or empty, session information cannot be updated, returning empty matched sessions!");
			return new ArrayList<Map<String, String>>();
		}

		logger.debug("Looking for CAS sessions without UUIDs.");

		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		int curIdx = 0;

		for (Map<String, Object> curMap: sessionsFoundInCAS)
		{
			curIdx++;

			if (curMap == null)
				continue;

			// Rows without a name, or whose name has no ":port" part, are skipped.
			Object obj = curMap.get(SESSION_NAME_COLUMN);

			if (obj == null)
			{
				logger.debug("Session column name not found for session " + curIdx + " in list, information cannot be updated!");
				continue;
			}

			String curName = convertFromCASSessionNameToOurSessionName(obj);

			if (curName == null)
				continue;

			Map<String, String> newMap = new HashMap<String, String>();
			newMap.put(SESSION_NAME_COLUMN, curName);

			if (logger.isTraceEnabled())
				logger.trace("Mapped old name '" + obj.toString() + "' to our name '" + curName + "' in output map.");



			obj = curMap.get(SESSION_UUID_COLUMN);
			String s = (obj == null) ? null : obj.toString();
			newMap.put(SESSION_UUID_COLUMN, s);

			obj = curMap.get(SESSION_STATE_COLUMN);
			s = (obj == null) ? null : obj.toString();
			newMap.put(SESSION_STATE_COLUMN, s);


			obj = curMap.get(SESSION_AUTH_COLUMN);
			s = (obj == null) ? null : obj.toString();
			newMap.put(SESSION_AUTH_COLUMN, s);

			obj = curMap.get(SESSION_USERID_COLUMN);
			s = (obj == null) ? null : obj.toString();
			newMap.put(SESSION_USERID_COLUMN, s);

			out.add(newMap);
		}


		logger.debug("Found " + out.size() + " sessions with UUIDs.");

		return out;
	}


	/**
	 * For the session, look for names that match the COLUMN_SESSION_NAME and if
	 * they match, update the information in the session.
	 *
	 * @param sessionIn The session to examine for information to update.
	 * @param infoIn Map of information that should be updated.
	 *
	 * @return The updated session or null if information could not be found.
	 */
	private static CASSession findSessionInformationMapAndUpdate(CASSession sessionIn, List<Map<String, String>> infoIn)
	{
		if ((sessionIn == null) || (sessionIn.getName() == null))
		{
			logger.debug("Session or name is null, cannot locate information map!");
			return null;
		}

		if ((infoIn == null) || (infoIn.size() <= 0))
		{
			logger.debug("Map is null or empty, cannot locate information map for session '" + sessionIn.getName() + "'!");
			return null;
		}


		String upperSessionName = sessionIn.getName().toUpperCase();

		// The match is case-insensitive on name. The first matching map wins and overwrites the
		// state, authentication, UUID and userid, even with null.
		for (Map<String, String> curMap: infoIn)
		{
			Object obj = curMap.get(SESSION_NAME_COLUMN);

			if (obj == null)
				continue;

			String upperMapName = obj.toString().toUpperCase();

			if (upperMapName.equals(upperSessionName))
			{
				logger.debug("Found session '" + upperSessionName + "' to update.");


				obj = curMap.get(SESSION_STATE_COLUMN);
				String s = (obj == null) ? null : obj.toString();
				sessionIn.setState(s);

				obj = curMap.get(SESSION_AUTH_COLUMN);
				s = (obj == null) ? null : obj.toString();
				sessionIn.setAuthentication(s);

				obj = curMap.get(SESSION_UUID_COLUMN);
				s = (obj == null) ? null : obj.toString();
				sessionIn.setUUID(s);

				obj = curMap.get(SESSION_USERID_COLUMN);
				s = (obj == null) ? null : obj.toString();
				sessionIn.setUserid(s);

				return sessionIn;
			}
		}

		return null;
	}


	/**
	 *
	 * For the sessions in the session list, update database information with the
	 * information from the list of strings.
	 *
	 * @param matchedSessions Retrieved from a previous activity that
	 * isolated the session information that we want.
	 */
	private static void updateSessionsWithMissingInformation(List<Map<String, String>> matchedSessions)
	{
		CASSession updated;

		logger.debug("Updating CAS sessions.");

		if ((matchedSessions == null) || (matchedSessions.size() <= 0))
		{
			logger.debug("No matched sessions were input, no sessions will be updated in the database.");
			return;
		}


		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");

			// Throws illegal state exception if unsuccessful...

			List<CASSession> allSessionsInRDBMS = getAllCASSessionsInDatabase(null, "UUID IS NULL");

			List<CASSession> sessionsToUpdate = new ArrayList<CASSession>();

			for (CASSession curSess: allSessionsInRDBMS)
			{
				updated = findSessionInformationMapAndUpdate(curSess, matchedSessions);

				if (updated == null)
					continue;

				sessionsToUpdate.add(updated);
			}

			updateCASSessionsInDatabase(sessionsToUpdate);
		}
		finally
		{
			logger.debug("Releasing CAS session lock.");
			sessionLock.unlock();
			logger.debug("CAS session lock released.");
		}
	}


	/**
	 * Examine each of the CAS sessions found in CAS versus each of the
	 * CAS session found in our database.   If our session is not part of
	 * the CAS session list (active), we will add it to a list of sessions to be
	 * deleted.  The match is based on our session naming convention.
	 *
	 * @param sessionInfoFromCAS Session information from CAS that may contain our session.
	 * @param allSessionsInDatabase Session information from our database that
	 * may no longer be valid.
	 * @param sessionsToDelete Any sessions from our database that are not current and need to be deleted.
	 */
	private static void findSessionsToRemove(List<Map<String, Object>> sessionInfoFromCAS, List<CASSession> allSessionsInDatabase,
		Set<Long> sessionsToDelete)
	{
		Object obj;

		logger.debug("Checking for expired or terminated CAS sessions.");

		Set<String> upperSessionNamesToKeep = new HashSet<String>();

		// Collect our sessions that are still active in CAS...

		for (CASSession curSession: allSessionsInDatabase)
		{
			if (curSession == null)
				continue;

			// Keys already present in sessionsToDelete are skipped in both passes, so a caller can
			// pre-seed the set.
			if (sessionsToDelete.contains(new Long(curSession.getSessionKey())))
				continue;

			String upperSessionName = curSession.getName().toUpperCase();

			for (Map<String, Object> curMap: sessionInfoFromCAS)
			{
				obj = curMap.get(SESSION_NAME_COLUMN);

				if (obj == null)
					continue;

				String upperMapName = convertFromCASSessionNameToOurSessionName(obj);

				if (upperMapName == null)
					continue;

				upperMapName = upperMapName.toUpperCase();

				if (upperSessionName.equals(upperMapName))
				{
					// In use.  Keep me!

					logger.debug("CAS session '" + upperSessionName + "' is still active.");

					upperSessionNamesToKeep.add(upperSessionName);
				}
			}


		}


		// Make a list of which of our sessions need to be deleted...

		for (CASSession curSession: allSessionsInDatabase)
		{
			if (curSession == null)
				continue;

			if (sessionsToDelete.contains(new Long(curSession.getSessionKey())))
				continue;

			String upperSessionName = curSession.getName().toUpperCase();

			if (upperSessionNamesToKeep.contains(upperSessionName))
			{
				logger.debug("Not deleting active session '" + upperSessionName + "'.");
				continue;
			}


			// Mark this for deletion ...

			if (logger.isDebugEnabled())
			{
				String inuseStatus = Boolean.toString((curSession.getInUse() == 1));
				logger.debug("Deleting session '" + upperSessionName + "' key=" + curSession.getSessionKey() + " inuse=" + inuseStatus + ".");
			}


			sessionsToDelete.add(new Long(curSession.getSessionKey()));
		}
	}


	/**
	 * Add new CAS sessions not in our session table based on our session naming convention and
	 * store them as a list.  The match is based on our session naming convention.
	 *
	 * @param sessionInfoFromCAS Session information from CAS that may contain our session.
	 * @param allSessionsInDatabase Session information from our database that
	 * may no longer be valid.
	 * @param newSessions If the session is not current, it will be added to
	 * the list for updating the database.
	 */
	private static void findSessionsToAdd(List<Map<String, Object>> sessionInfoFromCAS,
			List<CASSession> allSessionsInDatabase, List<CASSession> newSessions)
	{
		Object obj;

		logger.debug("Checking for new CAS sessions not in the database.");

		Map<String, CASSession> sessionsToAdd = new HashMap<String, CASSession>();

		int curIdx = 0;

		for (Map<String, Object> curMap: sessionInfoFromCAS)
		{
			curIdx++;

			if (curMap == null)
				continue;

			obj = curMap.get(SESSION_NAME_COLUMN);

			if (obj == null)
			{
				logger.debug("Session column name not found for session " + curIdx + " in list, information cannot be updated!");
				continue;
			}

			String curName = convertFromCASSessionNameToOurSessionName(obj);


			if (curName == null)
			{
				logger.debug("Current CAS session name is null, skipping for session " + curIdx + ".");
				continue;
			}

			curName = curName.toUpperCase();

			// Only sessions carrying our name prefix are added. Sessions CAS reports for other
			// clients are ignored.
			if (isIRMCasSession(curName) == false)
			{
				logger.debug("Session '" + curName + "' is not an IRM session, skipping.");
				continue;
			}

			// CAS can report the same session once per connection. The map keeps one new session
			// per upper-case name.
			if (sessionsToAdd.containsKey(curName))
			{
				// Already added, skip.
				continue;
			}

			boolean foundName = false;

			for (CASSession curSession: allSessionsInDatabase)
			{
				if (curSession == null)
					continue;

				String curRDBMSSessionName = curSession.getName();

				if (curRDBMSSessionName == null)
					continue;

				curRDBMSSessionName = curRDBMSSessionName.toUpperCase();

				if (curName.equalsIgnoreCase(curRDBMSSessionName) == true)
				{
					logger.debug("Skipping session '" + curName + "' because it is already in the database.");
					foundName = true;
					break;
				}
			}

			if (foundName == false)
			{
				// New session ... Create objects and add to store for later persistence...

				obj = curMap.get(SESSION_UUID_COLUMN);
				String uuid = (obj == null) ? null : obj.toString();

				obj = curMap.get(SESSION_STATE_COLUMN);
				String state = (obj == null) ? null : obj.toString();

				obj = curMap.get(SESSION_AUTH_COLUMN);
				String auth = (obj == null) ? null : obj.toString();

				obj = curMap.get(SESSION_USERID_COLUMN);
				String userid = (obj == null) ? null : obj.toString();

				// Key 0 marks the session as new, so saveCASSessions assigns a sequence key and
				// inserts it with INUSE 0.
				CASSession newSession = new CASSession(0L, curName, uuid, state, auth, userid, new Date(), 0);

				sessionsToAdd.put(curName, newSession);
			}
		}

		logger.debug("Found " + sessionsToAdd.size() + " new CAS sessions not in the database.");

		for (CASSession curSession: sessionsToAdd.values())
		{
			newSessions.add(curSession);
		}
	}


	/**
	 * Update, remove and add the sessions in our database so that they
	 * match the sessions found in CAS.
	 *
	 * @param sessionsFoundInCAS Session information returned from CAS.
	 *
	 * @throws IllegalStateException Database errors.
	 */
	public static void synchronizeSessionsInCAS(List<Map<String, Object>> sessionsFoundInCAS)
	{
		// The session lock is held across all the steps so the repository cannot change between
		// reading, deleting and inserting. Every helper called here takes the same lock again
		// while it is held, so this relies on the lock being reentrant.
		Lock sessionLock = getSessionLock();

		try
		{
			logger.debug("Acquiring CAS session lock.");
			sessionLock.lock();
			logger.debug("CAS session lock acquired.");


			// Update sessions that were missing certain pieces of
			// information that was only available from a CAS session list...

			List<Map<String, String>> matchedSessionMap = findMissingCASSessionsInformation(sessionsFoundInCAS);
			updateSessionsWithMissingInformation(matchedSessionMap);


			// Remove any sessions that are no longer in existence in CAS...

			Set<Long> sessionsToDelete = new HashSet<Long>();
			List<CASSession> allSessionsInRDBMS = getAllCASSessionsInDatabase(null, null);

			findSessionsToRemove(sessionsFoundInCAS, allSessionsInRDBMS, sessionsToDelete);
			deleteCASSessionsInDatabase(sessionsToDelete);

			List<CASSession> newSessions = new ArrayList<CASSession>();
			// This uses the snapshot read before the deletions. A session deleted just now is
			// still in that list, so it is not added back.
			findSessionsToAdd(sessionsFoundInCAS, allSessionsInRDBMS, newSessions);

			saveCASSessions(newSessions);
		}
		finally
		{
			logger.debug("Releasing CAS session lock.");
			sessionLock.unlock();
			logger.debug("CAS session lock released.");
		}
	}


	// CASLIBs...



	/**
	 * Returns the CASLIBs in our database whose names are not among the IRM CASLIBs found in CAS.
	 *
	 * @param caslibsFoundInCAS A list of caslibs from from the CAS callback.
	 * @param casLibsInRDBMS A list of caslibs contained in our database.
	 *
	 * @return List of CASLIBs from our database that no longer exist in CAS.
	 *
	 */
	private static List<CASLib> getCASLibsNoLongerInCAS(List<Map<String, Object>> caslibsFoundInCAS,
			List<CASLib> casLibsInRDBMS)
	{
		List<CASLib> casLibsToRemoveFromRDBMS = new ArrayList<CASLib>();

		for (CASLib curLib: casLibsInRDBMS)
		{
			if (curLib == null)
				continue;

			// Only names from CAS that carry our CASLIB prefix count as a match. A repository
			// CASLIB whose name lacks the prefix is therefore always returned for removal.
			String casLibName = curLib.getName().trim().toUpperCase();

			boolean foundInCAS = false;

			for (Map<String, Object> curMap: caslibsFoundInCAS)
			{
				if (curMap == null)
					continue;

				Object obj = curMap.get(CASLIB_NAME_COLUMN);

				if (obj == null)
					continue;

				String casLibnameFromCAS = obj.toString().trim().toUpperCase();

				if (isIRMCasLib(casLibnameFromCAS) == false)
				{
					logger.debug("CASLIB '" + casLibnameFromCAS + "' is not an IRM CASLIB, skipping.");
					continue;
				}

				if (casLibName.equals(casLibnameFromCAS))
				{
					logger.debug("CASLIB '" + casLibName + "' is still active.");
					foundInCAS = true;
					break;
				}
			}


			if (foundInCAS == false)
			{
				logger.debug("CASLIB '" + casLibName + "' not longer exists in CAS and will be removed.");
				casLibsToRemoveFromRDBMS.add(curLib);
			}
		}

		return casLibsToRemoveFromRDBMS;
	}


	/**
	 * Returns the CASLib object that matches the
	 * dop id passed in.
	 *
	 * @param casLibs A list of the CAS libs read
	 * from the database
	 * @param dopId The dop id to search for.
	 *
	 * @return The matching CASLIB instance from the list,
	 * or null if not found or a bad array is given.
	 */
	private static CASLib getCASLIBByPooledId(List<CASLib> casLibs, String dopId)
	{
		if ((casLibs == null) || (casLibs.size() <= 0))
			return null;

		for (CASLib curLib: casLibs)
		{
			if (curLib == null)
				continue;

			String id = curLib.getPoolId();

			// The pool id comparison is case-insensitive. A null dopId never matches.
			if ((id != null) && (id.equalsIgnoreCase(dopId)))
				return curLib;
			else
				continue;
		}

		return null;
	}

	/**
	 * For each IRM caslib in our database, make sure its pooled folder still exists
	 * in the OUTPUT_POOL table or that it is an FA input.
	 *
	 * @param casLibsInRDBMS CASLIBs contained in our database.
	 *
	 * @return A map of CASLIB dopids and their names that were no longer in the OUTPUT_POOL
	 * table.  Could be empty map but never null.
	 *
	 * @throws SQLException Database errors.
	 */
	private static Map<String, String> getCASLIBsNoLongerInDataObjectPooling(List<CASLib> casLibsInRDBMS)
		throws SQLException
	{
		Map<String, String> out = new HashMap<String, String>();

		// Data object pooling ids that are still active...
		Map<String, String> pooledIdsFound = new HashMap<String, String>();

		Connection conn = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;


		for (CASLib casLib: casLibsInRDBMS)
		{
			if (casLib == null)
				continue;

			// CASLIBs with a federated area id are kept without consulting OUTPUT_POOL.
			if (casLib.getFAId() != null)
			{

				logger.debug("CASLIB '" + casLib.getName() + "' is an FA input, CASLIB will be kept.");
				pooledIdsFound.put(casLib.getPoolId(), casLib.getName());
			}
		}



		try
		{
			conn = getTransactionalConnection();

			// We need to take the POOLED_FOLDER names and probe them
			// to find their DOPId.

			String query = "SELECT POOLED_FOLDER FROM OUTPUT_POOL";

			logger.debug("PSQL: " + query);

			pStmt = conn.prepareStatement(query);

			rs = pStmt.executeQuery();

			String poolPath;
			String dopid;
			CASLib casLib;

			while (rs.next())
			{
				poolPath = rs.getString(1);

				// Each pooled folder path is reduced to its "_ID" suffix and matched
				// case-insensitively against the CASLIB pool ids. Paths that yield no id keep
				// nothing alive.
				dopid = CASHelper.getPooledFolderId(poolPath);

				if (dopid == null)
				{
					logger.debug("Could not extract pooled id from path '" + poolPath + "' CASLIB will be removed.");
					continue;
				}

				dopid = dopid.toUpperCase();

				casLib = CASHelper.getCASLIBByPooledId(casLibsInRDBMS, dopid);

				if (casLib == null)
				{
					logger.debug("Could not find key for pooled id '" + dopid + "'.");
					continue;
				}

				pooledIdsFound.put(dopid, casLib.getName());
			}


			rs.close();
			rs = null;
			pStmt.close();
			pStmt = null;
			conn.close();
			conn = null;



			for (CASLib curLib: casLibsInRDBMS)
			{
				if (curLib == null)
					continue;

				dopid = curLib.getPoolId();


				// Any CASLIB whose pool id was neither an FA input nor found in OUTPUT_POOL is
				// returned, keyed by pool id.
				if (pooledIdsFound.get(dopid) != null)
				{
					logger.debug("CASLIB '" + curLib.getName() + "' is still active.");
					continue;
				}

				logger.debug("CASLIB '" + curLib.getName() + "' not longer exists in data object pooling and will be removed.");
				out.put(dopid, curLib.getName());
			}


		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
					rs = null;
				}
				catch (SQLException e)
				{
					logger.debug("Could not close result set to transactional database!");
				}
			}

			if (pStmt != null)
			{
				try
				{
					pStmt.close();
					pStmt = null;
				}
				catch (SQLException e)
				{
					logger.debug("Could not close prepared statement to transactional database!");
				}
			}

			if (conn != null)
			{
				try
				{
					conn.close();
					conn = null;
				}
				catch (SQLException e)
				{
					logger.debug("Could not close connection to transactional database!");
				}
			}
		}

		return out;
	}


	/**
	 * Examines all CASLIB information associated with an active connection
	 * to make sure the information in the database matches what is CAS
	 * and what is in the data object pooling tables.
	 *
	 * @param casSession The session on which we based our examination of the CASLIBs.
	 * @param caslibsFoundInCAS All the caslibs from CAS for this session
	 * @param dropCasLibCode A list of code to drop the removed CASLIBs
	 * inside a PROC CAS block.
	 *
	 * @return True if CASLIBs were removed and the drop code needs to be run.
	 *
	 */

	public static boolean synchronizeCASLIBsInCAS(CASSession casSession, List<Map<String, Object>> caslibsFoundInCAS,
			List<String> dropCasLibCode)
	{
		boolean needToRunDropCode = false;


		// With no CASLIBs reported by CAS, nothing is checked or deleted.
		if ((caslibsFoundInCAS == null) || (caslibsFoundInCAS.size() <= 0))
		{
			logger.debug("No CASLIBs in CAS, nothing to synchronize");
			return needToRunDropCode;
		}


		AtomicInteger caslibLock = getCASLibLock();
		List<CASLib> allCasLibs = null;

		// Synchronize on the shared CASLIB lock object...

		synchronized (caslibLock)
		{
			try
			{
				// All CASLIBs that likely need to be removed, keyed by dop id.

				Map<String, String> casLibsToDelete = new HashMap<String, String>();

				allCasLibs = getCASLibs();

				// First, get the CASLIBs that were in RDBMS, but no longer in CAS.

				List<CASLib> casLibsNotInCAS =
					CASHelper.getCASLibsNoLongerInCAS(caslibsFoundInCAS, allCasLibs);


				// Create a list of key and names that match the pooled id...

				if ((casLibsNotInCAS != null) && (casLibsNotInCAS.size() > 0))
				{
					for (CASLib curLib: casLibsNotInCAS)
					{
						if (curLib == null)
							continue;

						casLibsToDelete.put(curLib.getPoolId(), curLib.getName());
					}
				}


				// Now look in the data object pooling database to see if there are
				// any CASLIBs that need to be removed...

				Map<String, String> noLongerActivePooledIds =
						CASHelper.getCASLIBsNoLongerInDataObjectPooling(allCasLibs);

				if ((noLongerActivePooledIds != null) && (noLongerActivePooledIds.size() > 0))
				{
					for (String key: noLongerActivePooledIds.keySet())
					{
						casLibsToDelete.put(key, noLongerActivePooledIds.get(key));
					}
				}


				Set<String> idsToDelete = new HashSet<String>();

				// The only information we are deleting is the dopid, so it is the key...

				for (String key: casLibsToDelete.keySet())
				{
					idsToDelete.add(key);
				}

				CASHelper.deleteCASLibs(idsToDelete);


				// Drop code is produced only when at least one pooling id was deleted from the
				// repository.
				needToRunDropCode = idsToDelete.size() > 0;

				if (needToRunDropCode)
				{
					dropCasLibCode.add("  PROC CAS;");

					// The drop actions are built from the names returned by the data object
					// pooling check.
					for (String casLibName: noLongerActivePooledIds.values())
					{
						dropCasLibCode.add("    ACTION dropCaslib / CASLIB=\"" + casLibName + "\" quiet=true;");
					}

					dropCasLibCode.add("  RUN;");
					dropCasLibCode.add("  QUIT;");
				}
			}
			catch (SQLException e)
			{
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cannotGetCASLIBFromRDBMS.txt");
				logger.error(msg, e);
				throw new IllegalStateException(msg, e);
			}
			finally
			{
				logger.debug("Leaving acquire CASLIB lock.");
			}
		}

		return needToRunDropCode;
	}
}
