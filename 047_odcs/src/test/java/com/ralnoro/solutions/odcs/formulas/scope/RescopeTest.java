/*
 * Seeds one formula target with a list-style scope in an in-memory H2 database, runs the rescoping
 * tool's main on the same URL, then reads the row back and checks both the rewritten text and that
 * LHSScope can parse it.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * The command-line tool that rewrites the formula targets' list-style scopes in MDX set syntax,
 * over H2 with the engine's schema.
 */
public class RescopeTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection closes, so
	 * the tool and the final read see the same table; the escaped semicolon separates the two
	 * RUNSCRIPT commands inside INIT.
	 */
	private static final String URL = "jdbc:h2:mem:rescope;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	@Test
	public void listStyleScopesAreRewrittenInMdx() throws Exception {
		System.setProperty("jdbc.drivers", "org.h2.Driver");
		try (Connection c = DriverManager.getConnection(URL)) {
			c.createStatement().execute("INSERT INTO SAS_FORMULA_TARGET (FORMULA_TARGET_ID, REVISION, FORMULA_LHS_SCOPE, FORMULA_TYPE, "
					+ "VALID_FROM_DTTM, VALID_TO_DTTM) VALUES (1, 1, '[Account=Sales,Cost][Time=2024]', 1, "
					+ "TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '9999-12-31 00:00:00')");
		}
		Rescope.main(new String[] { URL });
		try (Connection c = DriverManager.getConnection(URL);
				ResultSet rs = c.createStatement().executeQuery("SELECT FORMULA_LHS_SCOPE FROM SAS_FORMULA_TARGET")) {
			rs.next();
			String scope = rs.getString(1);
			// Each bracket group becomes a brace set of [Dim].[Member] tuples, so
			// Account=Sales,Cost gives two tuples, and the groups are joined by " * ".
			assertEquals("{[Account].[Sales],[Account].[Cost]} * {[Time].[2024]}", scope);
			// and the engine reads it back as the same members
			assertEquals(2, LHSScope.toFormulaScopeMap(scope).size());
		}
	}
}
