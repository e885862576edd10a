package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Secured SQL through ConnectionFactoryImpl and SecureConnection on an H2 database with the
 * shipped schema: the metadata withholds SALARY from the user and marks EMPLOYEE for row-level
 * security; the RLS table lets the user see the SALES organisation only.
 */
public class SecureConnectionTest {

	private static SecurityDTO analyst;

	@BeforeClass
	public static void setUp() throws Exception {
		HcmTestDatabase.start();
		HcmTestDatabase.execute("INSERT INTO SAS_ROWLEVELSECURITY VALUES ('1', 'T', 'U', 'analyst', 'EMPLOYEE', NULL, NULL, NULL, NULL), "
				+ "('2', 'R', 'U', 'analyst', 'EMPLOYEE', 'INTORG', '=', 'SALES', 'C')");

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
		HcmTestDatabase.stop();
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

	/** With an alias, a withheld column leaves its branch of an OR and the select list; the row filter still holds. */
	@Test
	public void aliasedColumnsAreSecuredInEveryClause() throws Exception {
		SecureConnection connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
		try {
			ResultSet rs = connection.executeSecure("SELECT e.EMPLOYEE_NAME, e.SALARY AS pay FROM EMPLOYEE e "
					+ "WHERE (e.SALARY > 45000 OR e.JOB_TITLE LIKE 'C%') ORDER BY e.EMPLOYEE_NAME", analyst);
			assertEquals(1, rs.getMetaData().getColumnCount());
			List<String> names = new ArrayList<String>();
			while (rs.next()) {
				names.add(rs.getString(1));
			}
			assertEquals(Arrays.asList("Bob"), names);
			assertEquals(Collections.singleton("SALARY"), connection.getRemovedWhereColumns());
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
				columns.add(HcmTestDatabase.entity(Collections.<String, Object>singletonMap("Name", name)));
			}
			Map<String, Object> extension = new HashMap<String, Object>();
			extension.put("Name", "HonorTableSecurity");
			extension.put("Value", "Y");
			Map<String, Object> table = new HashMap<String, Object>();
			table.put("Name", "EMPLOYEE");
			table.put("Columns", columns);
			table.put("Extensions", Collections.singletonList(HcmTestDatabase.entity(extension)));
			return Collections.singletonList(HcmTestDatabase.entity(table));
		}

		@Override
		public String getBase() {
			return "A5TEST01";
		}
	}
}
