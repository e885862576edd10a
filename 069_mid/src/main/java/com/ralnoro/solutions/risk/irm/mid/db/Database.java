package com.ralnoro.solutions.risk.irm.mid.db;

import java.sql.SQLException;

/**
 * The database class must be augmented with
 * <ul>
 * <li>The hibernate properties that define which dialect to use
 * <li>How to construct the jdbc url.
 * </ul>
 * 
 * @see DatabaseORCL for an example.
 * 
 * By default <code>Database</code> and the classes that inherit this interface is instantiated by the DatabaseManager.
 */
public abstract class Database {
	protected String  _name;
	protected String  _host;
	protected String  _user;
	protected String  _password;
	protected int     _port;
	protected String  _jdbcDriverName;      // the name of the driver to use to create the connection string.
	protected String  _jdbcProtocolName;    // the connection protocol (e.g.jdbc:oracle:thin:@)
	protected String  _dbPath;
	protected String  _hibernateDialect;    // the hiberate dialect to use for this database.
	protected String  _libName;
	protected String  _schema;
	protected String  _portSeparator;
	protected String  _dbSeparator;
	protected String  _sequenceTableName   = null;
	protected boolean _autoCommit          = false;
	private int       _transactionIsolationLevel;

	/**
	 * Subclasses set the driver and protocol in their own constructors; the separators here suit
	 * the host:port/db form.
	 */
	public Database() {
		_portSeparator             = ":"; // this is the default
		_dbSeparator               = "/";
		_transactionIsolationLevel = 0;   // isolation level none.
	}

	public void init(final String name, final String host, final int port, final String user, final String password)
			throws SQLException {
		_name     = name;
		// Subclasses may set _dbPath differently; getDatabaseUrl appends it after the separator.
		_dbPath   = _name; // by default, use the name as the db path.
		_host     = host;
		_port     = port;
		_user     = user;
		_password = password;
	}

	public String getName() {
		return _name;
	}

	public String getSchema() {
		return _schema;
	}

	public void setSchema(final String s) {
		_schema = s;
	}

	/**
	 * Returns the SQL statements to run on a new connection; none by default.
	 * 
	 * @return the init statements, or null.
	 */
	public String[] getInitSqls() {
		return null;
	}

	/**
	 * Returns the connection url.
	 * 
	 * @return the connection url.
	 */
	public String getConnectionUrl() throws SQLException {
		final String connectionUrl =
				(_jdbcProtocolName.length() == 0 ? "" : _jdbcProtocolName + "//") + _host
						+ (_port == 0 ? "" : _portSeparator + _port);

		return connectionUrl;
	}

	/**
	 * gets the database URL -- this is the connection URL plus the database name.
	 * 
	 * @return the database url.
	 */
	public String getDatabaseUrl() throws SQLException {
		return getConnectionUrl() + _dbSeparator + _dbPath;
	}

	public String getHibernateDialect() {
		return _hibernateDialect;
	}

	public void setHibernateDialect(final String dialect) {
		_hibernateDialect = dialect;
	}

	public String getUser() {
		return _user;
	}

	public String getPassword() {
		return _password;
	}

	public String getJdbcDriverClassName() {
		return _jdbcDriverName;
	}

	public String getLibname() {
		return _libName;
	}

	public void setLibname(final String libName) {
		_libName = libName;
	}

	public String getHost() {
		return _host;
	}

	public int getPort() {
		return _port;
	}

	public int getTransactionIsolationLevel() {
		return _transactionIsolationLevel;
	}

	public void setTransactionIsolationLevel(final int transactionIsolationLevel) {
		_transactionIsolationLevel = transactionIsolationLevel;
	}

	/**
	 * Returns the query used to validate connections; none by default.
	 * 
	 * @return the validation query, or null.
	 */
	public String getValidationQuery() {
		return null;
	}

	/**
	 * A value, once found, is cached; the system property is read again only while no value has
	 * been cached.
	 */
	public String getSequenceTableName() {
		if (_sequenceTableName != null)
			return _sequenceTableName;
		final String name = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbsequencetable");
		if (name != null) {
			_sequenceTableName = name;
			return name;
		}
		// Null means no sequence table; DatabaseORCL falls back to DUAL.
		return null;
	}

	public String getSequenceQueryStatement(final String sequenceName) {
		return null;
	}

	public abstract boolean supportsAutoCommit();
}
