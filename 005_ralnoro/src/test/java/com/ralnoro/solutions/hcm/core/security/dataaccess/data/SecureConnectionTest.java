package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Secured SQL through ConnectionFactoryImpl and SecureConnection on an H2 database with the
 * shipped schema: the metadata withholds SALARY from the user and marks EMPLOYEE for row-level
 * security; the RLS table lets the user see the SALES organisation only.
 */
public class SecureConnectionTest {

	/** The JNDI names of the test, bound to the H2 data source. */
	public static class Naming implements InitialContextFactory {
		static final Map<String, Object> BOUND = new HashMap<String, Object>();

		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
					(proxy, method, args) -> {
						if (method.getName().equals("lookup") && BOUND.containsKey(String.valueOf(args[0]))) {
							return BOUND.get(String.valueOf(args[0]));
						}
						if (method.getName().equals("close")) {
							return null;
						}
						throw new javax.naming.NameNotFoundException(String.valueOf(args == null ? method : args[0]));
					});
		}
	}

	private static SecurityDTO analyst;

	@BeforeClass
	public static void setUp() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL("jdbc:h2:mem:hcmsecure;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS HCM\\;SET SCHEMA HCM");
		Naming.BOUND.put("HCMData", ds);
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
		try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
			st.execute("RUNSCRIPT FROM 'classpath:hcm/schema.sql'");
			st.execute("INSERT INTO SAS_HCMMETATABLE (ID, TABLE_NM, TABLE_DESC, IS_HISTORY) VALUES (1, 'EMPLOYEE', 'Employees', 'N')");
			String[] columns = { "EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE", "SALARY" };
			for (int i = 0; i < columns.length; i++) {
				st.execute("INSERT INTO SAS_HCMMETACOLUMN (ID, TABLE_ID, HCM_COLUMN_NM, COLUMN_LABEL, COLUMN_DESC, DATA_TYPE) VALUES ("
						+ (i + 1) + ", 1, '" + columns[i] + "', '" + columns[i] + "', '" + columns[i] + "', 'CHAR')");
			}
			st.execute("INSERT INTO EMPLOYEE (EMPLOYEE_ID, EMPLOYEE_NAME, INTORG, JOB_TITLE, SALARY) VALUES "
					+ "('1', 'Ann', 'SALES', 'Manager', 90000), ('2', 'Bob', 'SALES', 'Clerk', 40000), "
					+ "('3', 'Cid', 'HR', 'Recruiter', 50000)");
			st.execute("INSERT INTO SAS_WRKGRPHIER (HIERARCHY_CD, HIERARCHY_DESC, HIERARCHY_NM, IS_DEFAULT, SECURITY_LINK_FIELD, "
					+ "IS_SECURITY_DEFAULT) VALUES ('ORG', 'Organization', 'Organization', '1', 'INTORG', '1')");
			st.execute("INSERT INTO CWRKGRP VALUES ('ALL', NULL, 'Ann', '1', 'Company', 'ORG'), ('SALES', 'ALL', 'Ann', '1', 'Sales', 'ORG'), "
					+ "('HR', 'ALL', 'Cid', '3', 'Human resources', 'ORG')");
			st.execute("INSERT INTO SAS_ROWLEVELSECURITY VALUES ('1', 'T', 'U', 'analyst', 'EMPLOYEE', NULL, NULL, NULL, NULL), "
					+ "('2', 'R', 'U', 'analyst', 'EMPLOYEE', 'INTORG', '=', 'SALES', 'C')");
		}
		File config = File.createTempFile("HCMConfig", ".xml");
		config.deleteOnExit();
		String xml = new String(Files.readAllBytes(new File(SecureConnectionTest.class.getClassLoader()
				.getResource("hcm/HCMConfig.xml").toURI()).toPath()), StandardCharsets.UTF_8);
		xml = xml.replace("org.eclipse.jetty.jndi.InitialContextFactory", Naming.class.getName());
		Files.write(config.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		System.setProperty("hcm.config", config.getPath());

		analyst = new SecurityDTO();
		analyst.setUserName("analyst");
		analyst.setEntityKey("session-1");
		UserContextInterface user = new UserContextInterface() {
			@Override
			public RepositoryInterface getRepository(String name) {
				return new Metadata();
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
		analyst.setSci(new SessionContextInterface() {
			@Override
			public UserContextInterface getUserContext() {
				return user;
			}
		});
	}

	@AfterClass
	public static void tearDown() {
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
	}

	@Test
	public void secureSelectDropsWithheldColumnsAndAddsTheRowFilter() throws Exception {
		SecureConnection connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
		try {
			ResultSet rs = connection.executeSecure("select * from EMPLOYEE where SALARY > 1000 order by EMPLOYEE_ID", analyst);
			ResultSetMetaData md = rs.getMetaData();
			Set<String> names = new TreeSet<String>();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				names.add(md.getColumnName(i).toUpperCase());
			}
			assertEquals(new TreeSet<String>(Arrays.asList("EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE")), names);
			List<String> ids = new ArrayList<String>();
			while (rs.next()) {
				ids.add(rs.getString("EMPLOYEE_ID"));
			}
			assertEquals(Arrays.asList("1", "2"), ids);
			assertTrue(connection.getRemovedWhereColumns().contains("SALARY"));
		} finally {
			connection.close();
		}
	}

	@Test(expected = PermissionDeniedException.class)
	public void aUserWithoutAccessToTheTableIsRefused() throws Exception {
		SecurityDTO guest = new SecurityDTO();
		guest.setUserName("guest");
		guest.setEntityKey("session-2");
		guest.setSci(analyst.getSci());
		SecureConnection connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
		try {
			connection.executeSecure("select EMPLOYEE_NAME from EMPLOYEE", guest);
		} finally {
			connection.close();
		}
	}

	/** The metadata server's answer for EMPLOYEE: every column but SALARY, with table security on. */
	static class Metadata implements RepositoryInterface {
		@Override
		public List browseSearch(BaseAssociationFilter filter) {
			List<Object> columns = new ArrayList<Object>();
			for (String name : new String[] { "EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE" }) {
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

		private static BrowseMetadataInterface entity(Map<String, Object> data) {
			return new BrowseMetadataInterface() {
				public Object get(String key) { return data.get(key); }
				public Map<String, Object> getRawData() { return data; }
				public String getISEntityKey() { return null; }
				public boolean isAFolder() { return false; }
				public Date getCreateDate() { return null; }
				public String getName() { return (String) data.get("Name"); }
			};
		}
	}
}
