package com.ralnoro.solutions.risk.irm.mid.db;

public class DatabasePostgres extends Database {
	public static final String    POSTGRES_DRIVER_NAME           = "org.postgresql.Driver";
	public static final String    POSTGRES_JDBC_NETWORK_PROTOCOL = "jdbc:postgresql:";
	private final static String[] _initSql                       = { "SET SCHEMA '@SCHEMA_REPLACEMENT@'" };

	public DatabasePostgres() {
		_jdbcDriverName   = POSTGRES_DRIVER_NAME;
		_jdbcProtocolName = POSTGRES_JDBC_NETWORK_PROTOCOL;
	}

	@Override
	public boolean supportsAutoCommit() {
		return true;
	}

	@Override
	public String getValidationQuery() {
		// The same rule as the Oracle class applies: both properties must be non-empty, or null is
		// returned.
		final String dbname                   = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbname");
		final String validationQueryTable     = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbcp.transact.validationQueryTable");
		String       validationQuery          = null;

		// build the validation query
		if (dbname != null && dbname.length() > 0 && validationQueryTable != null && validationQueryTable.length() > 0) {
			validationQuery = "select count(1) from " + getSchema() + "." + validationQueryTable;
		}

		return validationQuery;
	}

	@Override
	public String getSequenceQueryStatement(final String sequenceName) {
		// The name is upper-cased and quoted, so "seq_a" gives "SELECT NEXTVAL('SEQ_A')".
		return "SELECT NEXTVAL('" + sequenceName.toUpperCase() + "')";
	}

	@Override
	public String[] getInitSqls() {
		// Cloning keeps the placeholder in the static template; getSchema must not be null here.
		final String[] ret = _initSql.clone();
		ret[0] = _initSql[0].replace("@SCHEMA_REPLACEMENT@", getSchema());

		return ret;
	}
}
