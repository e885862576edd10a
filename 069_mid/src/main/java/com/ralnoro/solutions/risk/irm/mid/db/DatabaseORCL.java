/*
 * Oracle form of Database. The constructor's driver and protocol make getConnectionUrl return e.g.
 * "jdbc:oracle:thin:@//dbhost:1521", and getDatabaseUrl then appends "/" and the name. It supplies
 * session init statements with the schema put in, a validation query, and sequence queries that
 * fall back to DUAL.
 */
package com.ralnoro.solutions.risk.irm.mid.db;

public class DatabaseORCL extends Database {
	public static final String         ORCL_JDBC_DRIVER           = "oracle.jdbc.OracleDriver";
	public static final String         ORCL_JDBC_NETWORK_PROTOCOL = "jdbc:oracle:thin:@";
	public static final String         ORCL_TIMESTAMP_FORMAT      = "'YYYY-MM-DD HH24:MI:SS.FF'";
	public static final String         ORCL_DATE_FORMAT           = "'YYYY-MM-DD HH24:MI:SS'";

	private static final String        DEFAULT_SEQUENCE_TABLE     = "DUAL";
	private final static String[]      _initSql                   = { "ALTER SESSION SET CURRENT_SCHEMA=@SCHEMA_REPLACEMENT@",
			"ALTER SESSION SET NLS_DATE_FORMAT = 'YYYY-MM-DD HH24:MI:SS'" };

	public DatabaseORCL() {
		_jdbcDriverName   = ORCL_JDBC_DRIVER;
		_jdbcProtocolName = ORCL_JDBC_NETWORK_PROTOCOL;
	}

	@Override
	public String[] getInitSqls() {
		// Cloning keeps the static template's placeholder for later calls; only the first
		// statement has it. The schema must be set first, because String.replace throws
		// NullPointerException on a null replacement.
		final String[] ret = _initSql.clone();
		ret[0] = _initSql[0].replace("@SCHEMA_REPLACEMENT@", getSchema());

		return ret;
	}

	@Override
	public String getValidationQuery() {
		// Built only when the dbname and validationQueryTable properties are both non-empty. For
		// example, schema "RISK" and table "T1" give "select count(1) from RISK.T1"; otherwise
		// null.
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
	public String getSequenceTableName() {
		// A name already cached or set by the sequence-table property wins; otherwise DUAL is
		// used.
		final String name = super.getSequenceTableName();
		if (name != null)
			return name;
		return DEFAULT_SEQUENCE_TABLE;
	}

	@Override
	public String getSequenceQueryStatement(final String sequenceName) {
		// For example, "SEQ_A" with no property set gives "SELECT SEQ_A.NEXTVAL FROM DUAL".
		return "SELECT " + sequenceName + ".NEXTVAL FROM " + getSequenceTableName();
	}

	@Override
	public boolean supportsAutoCommit() {
		return true;
	}
}
