/*
 * Calls the employee-profile public API with a mock HTTP request whose session carries the
 * analyst's security object. It checks that row and column security shape what comes back. The
 * test database starts once before all tests and stops after them. Every call reuses the one
 * shared request.
 */
package com.ralnoro.solutions.hcm.publicapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericResultBean;
import com.ralnoro.solutions.hcm.publicapi.connector.PublicAPIFactory;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The public API, as custom code in the HCM web application calls it with the request of a
 * signed-on user: the employees and their details, through the row and column security.
 */
public class PublicAPITest {

	private static final PublicAPIInterface API = PublicAPIFactory.getEmployeeProfilePublicAPI();

	private static MockHttpServletRequest request;

	@BeforeClass
	public static void setUp() throws Exception {
		HcmTestDatabase.start();
		request = new MockHttpServletRequest();
		// The session attribute is the only way the shown code hands the signed-on user to the
		// API, so its key must stay as written.
		request.getSession().setAttribute("HCMSecurityDTO", HcmTestDatabase.analyst());
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	@Test
	public void employeeListHoldsTheRowsAndColumnsTheUserMaySee() throws Exception {
		GenericResultBean list = API.getEmployeeList(request);
		List<String> columns = list.getColumnNameList();
		assertTrue(columns.contains("EMPLOYEE_NAME"));
		assertTrue(columns.toString(), !columns.contains("SALARY"));
		// Each row is a list in column order, so this index picks the name out of every row. The
		// expected string holds two visible employees, each followed by a space.
		int name = columns.indexOf("EMPLOYEE_NAME");
		StringBuilder names = new StringBuilder();
		for (Object row : list.getRowDataList()) {
			names.append(((List<?>) row).get(name)).append(' ');
		}
		assertEquals("Ann Bob ", names.toString());
	}

	@Test
	public void detailsOfAnEmployeeAndOfAnUnknownOne() throws Exception {
		GenericResultBean bob = API.getEmployeeDetails("2", request);
		List<?> row = (List<?>) bob.getRowDataList().get(0);
		assertEquals("Bob", row.get(bob.getColumnNameList().indexOf("EMPLOYEE_NAME")));
		// An unknown id gives an empty row list rather than an exception.
		assertTrue(API.getEmployeeDetails("99", request).getRowDataList().isEmpty());
	}
}
