/*
 * Starts the engine over JNDI-bound H2 data sources after turning off the database check and
 * remote events, checks that startup reports true and leaves exactly one SAS_CONFIG row, then
 * shuts the engine down.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

/**
 * The engine's start, as the web layer's StartupServlet runs it, over H2 with the engine's schema
 * bound as the data sources SASSDM and ODCSDS.
 */
public class StartupTest {
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	@Test
	public void engineStartsOverItsDataSourceAndStops() throws Exception {
		// the database check reads PostgreSQL's settings
		System.setProperty("odcs.db.check", "false");
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		// the query dispatcher's RMI registry on a free port of this machine
		try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
			// Port 0 yields a free port number, and the socket closes before the engine binds it.
			System.setProperty("odcs.dispatcher.port", String.valueOf(free.getLocalPort()));
		}
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		// A shared memory context lets every new InitialContext, the engine's included, see these
		// bindings; "/" splits names into path segments.
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.delimiter", "/");
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(URL);
		new InitialContext().rebind("SASSDM", ds);
		// Both names resolve to the same data source, so both reach one database.
		new InitialContext().rebind("ODCSDS", ds);
		assertTrue(Startup.startup());
		try (Connection c = ds.getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM SAS_CONFIG")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
		Shutdown.shutdown();
	}
}
