/*
 * Sets up a shared test environment once per JVM. start installs a fake JNDI context, creates an
 * in-memory H2 database, loads the schema and sample rows, and writes a copy of the HCM
 * configuration that points at the fake context. Tests then reach the database through JNDI
 * lookups of HCMData or HCMLIB, or directly through execute, and analyst supplies a signed-on user
 * whose metadata comes from in-memory stubs. stop only removes the JNDI property; the database and
 * its rows stay for the next start.
 */
package com.ralnoro.solutions.hcm.core;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;

/**
 * An H2 database with the shipped HCM schema and a small company (SALES and HR under ALL), bound
 * under the JNDI name HCMData, and the shipped configuration pointed at that naming.
 */
public final class HcmTestDatabase {

	/** The JNDI names of the tests. */
	public static class Naming implements InitialContextFactory {
		/**
		 * One static map behind every Context this factory creates, so all contexts share the
		 * bindings that start fills in.
		 */
		static final Map<String, Object> BOUND = new HashMap<String, Object>();

		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			// A dynamic proxy implements only what the tests need: a lookup of a bound name
			// returns its object, and close does nothing.
			return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
					(proxy, method, args) -> {
						if (method.getName().equals("lookup") && BOUND.containsKey(String.valueOf(args[0]))) {
							return BOUND.get(String.valueOf(args[0]));
						}
						if (method.getName().equals("close")) {
							return null;
						}
						// Every other call, and a lookup of an unbound name, fails with
						// NameNotFoundException carrying the name, or the method when the call has
						// no arguments.
						throw new javax.naming.NameNotFoundException(String.valueOf(args == null ? method : args[0]));
					});
		}
	}

	private static boolean started;

	private HcmTestDatabase() {
	}

	public static synchronized void start() throws Exception {
		// Set before the started check, so start after stop restores the factory even though the
		// database is not rebuilt.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
		if (started) {
			return;
		}
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
		// INIT creates and selects schema HCM on every connection, and the backslash escapes the
		// semicolon between the two commands inside the URL.
		ds.setURL("jdbc:h2:mem:hcm;DB_CLOSE_DELAY=-1;OLD_INFORMATION_SCHEMA=TRUE;INIT=CREATE SCHEMA IF NOT EXISTS HCM\\;SET SCHEMA HCM");
		Naming.BOUND.put("HCMData", ds);
		// the library of the HCM tables (HCMLibName), which the search opens as a data source of its own
		Naming.BOUND.put("HCMLIB", ds);
		try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
			// The schema script is read from the test classpath; every insert below depends on its
			// tables.
			st.execute("RUNSCRIPT FROM 'classpath:hcm/schema.sql'");
			st.execute("INSERT INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_HISTORY) VALUES (1, 'EMPLOYEE', 'Employees', 0)");
			String[] columns = { "EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE", "SALARY", "EMAIL_ADDRESS", "HCM_UNIQ_ID" };
			for (int i = 0; i < columns.length; i++) {
				// Adds one searchable metadata column per name, all in table 1: i = 0 gives ID 1
				// for EMPLOYEE_ID, and i = 6 gives ID 7 for HCM_UNIQ_ID.
				st.execute("INSERT INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE, IS_SEARCHABLE) VALUES ("
						+ (i + 1) + ", 1, '" + columns[i] + "', '" + columns[i] + "', '" + columns[i] + "', 'CHAR', 1)");
			}
			st.execute("INSERT INTO EMPLOYEE (HCM_UNIQ_ID, EMPLOYEE_ID, EMPLOYEE_NAME, INTORG, JOB_TITLE, SALARY, EMAIL_ADDRESS) VALUES "
					+ "(1, '1', 'Ann', 'SALES', 'Manager', 90000, 'ann@example.com'), (2, '2', 'Bob', 'SALES', 'Clerk', 40000, 'bob@example.com'), "
					+ "(3, '3', 'Cid', 'HR', 'Recruiter', 50000, 'cid@example.com')");
			// the analyst's grant on EMPLOYEE, and its row filter: the SALES organisation only
			st.execute("INSERT INTO SAS_ROWLEVELSECURITY VALUES ('1', 'T', 'U', 'analyst', 'EMPLOYEE', NULL, NULL, NULL, NULL), "
					+ "('2', 'R', 'U', 'analyst', 'EMPLOYEE', 'INTORG', '=', 'SALES', 'C')");
			st.execute("INSERT INTO SAS_WRKGRPHIER (HIERARCHY_CD, HIERARCHY_DESC, HIERARCHY_NM, IS_DEFAULT, SECURITY_LINK_FIELD, "
					+ "IS_SECURITY_DEFAULT) VALUES ('ORG', 'Organization', 'Organization', '1', 'INTORG', '1')");
			st.execute("INSERT INTO CWRKGRP VALUES ('ALL', NULL, 'Ann', '1', 'Company', 'ORG'), ('SALES', 'ALL', 'Ann', '1', 'Sales', 'ORG'), "
					+ "('HR', 'ALL', 'Cid', '3', 'Human resources', 'ORG')");
			// Links the analyst account to employee id 2.
			st.execute("INSERT INTO SAS_USER_EMPLOYEE VALUES ('analyst', '2')");
		}
		File config = File.createTempFile("HCMConfig", ".xml");
		config.deleteOnExit();
		// Turning the resource URI into a File requires the resource to be a plain file on disk,
		// not an entry inside a jar.
		String xml = new String(Files.readAllBytes(new File(HcmTestDatabase.class.getClassLoader()
				.getResource("hcm/HCMConfig.xml").toURI()).toPath()), StandardCharsets.UTF_8);
		// Every occurrence of the Jetty factory class name is replaced by Naming, so the
		// configuration's lookups land in BOUND.
		xml = xml.replace("org.eclipse.jetty.jndi.InitialContextFactory", Naming.class.getName());
		Files.write(config.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		System.setProperty("hcm.config", config.getPath());
		started = true;
	}

	/** Runs SQL on the test database. */
	public static void execute(String sql) throws Exception {
		// start must have run first, since the data source comes from BOUND; each call opens and
		// closes its own connection.
		try (Connection c = ((JdbcDataSource) Naming.BOUND.get("HCMData")).getConnection(); Statement st = c.createStatement()) {
			st.execute(sql);
		}
	}

	public static void stop() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	/** A metadata-server browse result holding the given properties (its name under "Name"). */
	public static BrowseMetadataInterface entity(Map<String, Object> data) {
		return new BrowseMetadataInterface() {
			// Only get, getRawData and getName read the map; getName casts the Name entry to
			// String, and the other methods return fixed empty answers.
			public Object get(String key) { return data.get(key); }
			public Map<String, Object> getRawData() { return data; }
			public String getISEntityKey() { return null; }
			public boolean isAFolder() { return false; }
			public Date getCreateDate() { return null; }
			public String getName() { return (String) data.get("Name"); }
		};
	}

	/**
	 * The signed-on analyst: the metadata server shows it every column of EMPLOYEE but SALARY and
	 * marks the table for row-level security.
	 */
	public static SecurityDTO analyst() {
		RepositoryInterface metadata = new RepositoryInterface() {
			@Override
			public List browseSearch(BaseAssociationFilter filter) {
				List<Object> columns = new ArrayList<Object>();
				for (String name : new String[] { "HCM_UNIQ_ID", "EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE" }) {
					columns.add(entity(Collections.<String, Object>singletonMap("Name", name)));
				}
				Map<String, Object> extension = new HashMap<String, Object>();
				extension.put("Name", "HonorTableSecurity");
				extension.put("Value", "Y");
				Map<String, Object> table = new HashMap<String, Object>();
				table.put("Name", "EMPLOYEE");
				table.put("Columns", columns);
				table.put("Extensions", Collections.singletonList(entity(extension)));
				return Collections.singletonList(entity(table));
			}

			@Override
			public String getBase() {
				return "A5TEST01";
			}

			/** The analyst as a person of no group. */
			@Override
			public List search(Filter filter) {
				return Collections.singletonList(new IdentityInterface() {
					public String getName() { return "analyst"; }
					public String getDisplayName() { return "Analyst"; }
					public List getIdentityGroups() { return new ArrayList(); }
					public String getType() { return "Person"; }
				});
			}
		};
		UserContextInterface user = new UserContextInterface() {
			@Override
			public RepositoryInterface getRepository(String name) {
				// The same stub repository is returned for every repository name.
				return metadata;
			}

			@Override
			public List getGroups() {
				return new ArrayList();
			}

			@Override
			public String getName() {
				return "analyst";
			}
		};
		SecurityDTO analyst = new SecurityDTO();
		analyst.setUserName("analyst");
		analyst.setEntityKey("session-1");
		// The session context reports the same key as setEntityKey, and its user context is the
		// stub above.
		analyst.setSci(new SessionContextInterface() {
			@Override
			public UserContextInterface getUserContext() {
				return user;
			}

			@Override
			public String getEntityKey() {
				return "session-1";
			}
		});
		return analyst;
	}
}
