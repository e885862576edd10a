package com.ralnoro.solutions.odcs.util;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Starts the engine from the command line: binds the engine's database as the data sources
 * SASSDM and ODCSDS in JNDI, as the application server does, runs {@link Startup} (caches,
 * formulas, the query dispatcher with its RMI registry) and serves until the JVM is stopped.
 */
public final class StandaloneStartup {

	/**
	 * @param args the JDBC URL of the engine's database
	 */
	public static void main(String[] args) throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(args[0]);
		InitialContext ctx = new InitialContext();
		ctx.rebind("SASSDM", ds);
		ctx.rebind("ODCSDS", ds);
		if (!Startup.startup())
			return;
		Runtime.getRuntime().addShutdownHook(new Thread(Shutdown::shutdown));
		Thread.currentThread().join();
	}
}
