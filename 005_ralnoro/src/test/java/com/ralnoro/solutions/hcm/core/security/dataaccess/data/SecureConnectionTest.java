package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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
		analyst = HcmTestDatabase.analyst();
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
			assertEquals(new TreeSet<String>(Arrays.asList("HCM_UNIQ_ID", "EMPLOYEE_ID", "EMPLOYEE_NAME", "INTORG", "JOB_TITLE")), names);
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

	/** A predicate that combines a withheld column with a permitted one, or a join condition on a withheld column, is taken out whole. */
	@Test
	public void aWithheldColumnIsTakenOutOfMixedPredicatesAndJoinConditions() throws Exception {
		for (String sql : new String[] { "select EMPLOYEE_NAME from EMPLOYEE where SALARY + HCM_UNIQ_ID > 45000 order by EMPLOYEE_NAME",
				"select e.EMPLOYEE_NAME from EMPLOYEE e join EMPLOYEE f on e.HCM_UNIQ_ID = f.HCM_UNIQ_ID and f.SALARY > 45000 order by e.EMPLOYEE_NAME" }) {
			SecureConnection connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
			try {
				ResultSet rs = connection.executeSecure(sql, analyst);
				List<String> names = new ArrayList<String>();
				while (rs.next()) {
					names.add(rs.getString(1));
				}
				assertEquals(sql, Arrays.asList("Ann", "Bob"), names);
			} finally {
				connection.close();
			}
		}
	}

	/** Without the parser, the row filter still holds over a where clause with an OR. */
	@Test
	public void theRowFilterHoldsOverAnOrWithoutTheParser() throws Exception {
		String sql = DataSecurityManager.applyDataSecurity(analyst, "select EMPLOYEE_NAME from EMPLOYEE where EMPLOYEE_ID = '3' or EMPLOYEE_ID = '2'", null);
		try (java.sql.Connection c = ConnectionFactoryImpl.getInstance().getConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			List<String> names = new ArrayList<String>();
			while (rs.next()) {
				names.add(rs.getString(1));
			}
			assertEquals(Arrays.asList("Bob"), names);
		}
	}

	/** Without the parser, SQL for a user whose security is unknown is refused, not run unsecured. */
	@Test(expected = HCMCoreException.class)
	public void sqlWithoutTheUsersSecurityIsRefusedWithoutTheParser() throws Exception {
		DataSecurityManager.applyDataSecurity(null, "select SALARY from EMPLOYEE", null);
	}

	/** Without the parser, a withheld column beside a function of a permitted one is not read. */
	@Test
	public void aWithheldColumnBesideAFunctionIsNotReadWithoutTheParser() throws Exception {
		String sql = DataSecurityManager.applyDataSecurity(analyst, "select UPPER(EMPLOYEE_NAME)||SALARY from EMPLOYEE", null);
		try (java.sql.Connection c = ConnectionFactoryImpl.getInstance().getConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				assertFalse(sql, rs.getString(1).matches(".*[0-9].*"));
			}
		} catch (java.sql.SQLException refused) {
			// the expression is withheld whole, under no column's name
		}
	}
}
