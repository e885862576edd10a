/*
 * Seeds one formula target with a list-style scope in an in-memory H2 database, runs Rescope's
 * main on that database's URL and reads the rewritten scope back. The URL's INIT clause runs both
 * schema scripts from the classpath on connect, and DB_CLOSE_DELAY=-1 keeps the in-memory database
 * alive between the separate connections of the seeding, the tool and the check.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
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
	 * The backslash before the semicolon keeps H2 from splitting the URL there, so both RUNSCRIPT
	 * commands stay inside the one INIT setting.
	 */
	private static final String URL = "jdbc:h2:mem:rescope;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	@Test
	public void listStyleScopesAreRewrittenInMdx() throws Exception {
		insertListStyleScope(URL);
		Rescope.main(new String[] { URL });
		try (Connection c = DriverManager.getConnection(URL);
				ResultSet rs = c.createStatement().executeQuery("SELECT FORMULA_LHS_SCOPE FROM SAS_FORMULA_TARGET")) {
			rs.next();
			String scope = rs.getString(1);
			// The list form becomes one braced set per dimension joined by a cross join: two
			// Account members times one Time member.
			assertEquals("{[Account].[Sales],[Account].[Cost]} * {[Time].[2024]}", scope);
			// and the engine reads it back as the same members
			assertEquals(2, LHSScope.toFormulaScopeMap(scope).size());
		}
	}

	@Test
	public void theUrlArgumentWinsOverAJdbcUrlSetAtLaunch() throws Exception {
		// A database name of its own keeps this row apart from the first test's database, which
		// stays alive in the same JVM.
		String url = URL.replace("mem:rescope", "mem:rescope-argument");
		insertListStyleScope(url);
		// the tool launched with -Djdbc.url naming another database: its class is loaded anew, as in its own JVM
		System.setProperty("jdbc.url", "jdbc:h2:mem:launch;DB_CLOSE_DELAY=-1");
		// The loader defines every class whose name starts with Rescope's name from its class
		// bytes, so Rescope's static initialization runs again while jdbc.url is set;
		// findLoadedClass makes each such class defined once per loader, and all other classes go
		// to the parent.
		ClassLoader launch = new ClassLoader(getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(Rescope.class.getName()) || findLoadedClass(name) != null)
					return super.loadClass(name, resolve);
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] b = in.readAllBytes();
					return defineClass(name, b, 0, b.length);
				} catch (IOException x) {
					throw new ClassNotFoundException(name, x);
				}
			}
		};
		try {
			// The freshly defined class is not the Rescope this test was compiled against, so main
			// is found and invoked reflectively; the cast to Object passes the array as the single
			// argument rather than spreading it as varargs.
			launch.loadClass(Rescope.class.getName()).getMethod("main", String[].class).invoke(null, (Object) new String[] { url });
		} finally {
			// Cleared in finally so the property does not reach later tests, whether or not main
			// throws.
			System.clearProperty("jdbc.url");
		}
		try (Connection c = DriverManager.getConnection(url);
				ResultSet rs = c.createStatement().executeQuery("SELECT FORMULA_LHS_SCOPE FROM SAS_FORMULA_TARGET")) {
			rs.next();
			assertEquals("{[Account].[Sales],[Account].[Cost]} * {[Time].[2024]}", rs.getString(1));
		}
	}

	private static void insertListStyleScope(String url) throws Exception {
		// DriverManager reads the jdbc.drivers property when it initializes and loads the drivers
		// it names.
		System.setProperty("jdbc.drivers", "org.h2.Driver");
		try (Connection c = DriverManager.getConnection(url)) {
			// One row at revision 1 whose scope is in list form: one bracket per dimension,
			// holding the dimension name, an equals sign and its comma-separated members.
			c.createStatement().execute("INSERT INTO SAS_FORMULA_TARGET (FORMULA_TARGET_ID, REVISION, FORMULA_LHS_SCOPE, FORMULA_TYPE, "
					+ "VALID_FROM_DTTM, VALID_TO_DTTM) VALUES (1, 1, '[Account=Sales,Cost][Time=2024]', 1, "
					+ "TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '9999-12-31 00:00:00')");
		}
	}
}
