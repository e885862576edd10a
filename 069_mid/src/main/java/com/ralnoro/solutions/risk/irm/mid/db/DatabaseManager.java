/*
 * Builds Database objects from JVM system properties. createTransactionDatabase picks the vendor
 * class from a type property (default "postgres"), then reads the connection settings and passes
 * the password through RepositoryHelper. It calls init, and then sets dialect, schema, library
 * name and isolation level. createSASDatabase does the same for a DatabaseSAS. No state is kept
 * between calls, and each call returns a new object.
 */
package com.ralnoro.solutions.risk.irm.mid.db;

import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public final class DatabaseManager {

	private final static Logger logger = Logger.getLogger(DatabaseManager.class);

	public static Database createTransactionDatabase() throws SQLException {
		final String type = System.getProperty("com.ralnoro.solutions.risk.irm.mid.transactiondb", "postgres");
		String dbname = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbname2");
		final String user = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid2");
		String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword2");

		// The two RepositoryHelper steps run in this order before init; the SAS path applies only
		// the first.
		password = RepositoryHelper.toClear(password);
		password = RepositoryHelper.decodeSASPassword(password);

		final String host = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbhost2");
		// Integer.parseInt throws NumberFormatException if the port property is missing or not
		// numeric. That exception is not caught, so no Database is returned.
		final int port = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbport2"));
		final String schema = System.getProperty("com.ralnoro.solutions.risk.irm.mid.transactiondbschema");
		final String libName = System.getProperty("com.ralnoro.solutions.risk.irm.mid.transactionlibname");
		final Database theDb;
		int isolationlevel = 0;

		// A missing or non-numeric isolation level only logs warnings and leaves isolationlevel at
		// 0, the same value the Database constructor sets.
		try {
			isolationlevel = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.transactionisolationlevel"));
			logger.info("Using transaction isolation: " + isolationlevel);
		} catch (final Exception e) {
			logger.warn("Transaction isolation level is not valid in server.xml!");
			logger.warn(e);
		}

		// Matching ignores case, so "Oracle" or "POSTGRES" also match; any other type ends in
		// SQLException.
		if (type.compareToIgnoreCase("oracle") == 0) {
			final DatabaseORCL db = new DatabaseORCL();
			db.init(dbname, host, port, user, password);
			db.setHibernateDialect("org.hibernate.dialect.Oracle10gDialect");
			db.setSchema(schema);
			theDb = db;
		}
		else if (type.compareToIgnoreCase("postgres") == 0) {
			final DatabasePostgres db = new DatabasePostgres();
			db.init(dbname, host, port, user, password);
			db.setHibernateDialect("org.hibernate.dialect.PostgreSQLDialect");
			db.setSchema(schema);
			theDb = db;
		}
		else {
			throw new SQLException("Unsupported database type: " + type);
		}

		// Set after the branch so both vendors get the same library name and isolation level.
		theDb.setLibname(libName);
		theDb.setTransactionIsolationLevel(isolationlevel);

		return theDb;
	}

	public static DatabaseSAS createSASDatabase() throws SQLException {
		final String dbname = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbname");
		final String user = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid");
		String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword");

		password = RepositoryHelper.toClear(password);

		final String host = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbhost");
		final int port = Integer.parseInt(System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbport"));
		// The library name comes from the same dbname property as dbname.
		final String libName = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbname");

		final DatabaseSAS db = new DatabaseSAS();
		db.setLibname(libName);
		db.init(dbname, host, port, user, password);

		return db;
	}
}
