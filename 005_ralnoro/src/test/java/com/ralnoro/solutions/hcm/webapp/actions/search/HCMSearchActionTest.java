/*
 * Runs the employee search action against the H2 test database, which is started once for the
 * class, as Struts would call it. Each request carries a session that holds the analyst's security
 * object and the list of actions the analyst may take. mapping() supplies the four named forwards
 * the action can return. The tests check which forward comes back and what the action leaves in
 * the session or the request. One test compares two WHERE clauses built by SearchWebUtil to show
 * what the session contributes, and the last checks row indexing in HcmDefaultTableModel.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The employee search of the HCM web application, driven as Struts drives it: the signed-on
 * user's session holds its security context and the actions it may take (as the start action
 * leaves them); the search runs through the secured SQL on the H2 database.
 */
public class HCMSearchActionTest {

	@BeforeClass
	public static void setUp() throws Exception {
		// Started once for the whole class, so every test shares the same data; tearDown stops it
		// after the last test.
		HcmTestDatabase.start();
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	private static ActionMapping mapping() {
		ActionMapping mapping = new ActionMapping();
		// Module config with the empty prefix, the default module, set before any forward is added
		// to the mapping.
		mapping.setModuleConfig(new ModuleConfigImpl(""));
		for (String name : new String[] { "success", "searchError", "ConfigError", "hcmerror" }) {
			// Each forward points at "/" plus its name plus ".jsp", for example "/hcmerror.jsp",
			// without redirect; the tests only compare forward names.
			mapping.addForwardConfig(new ActionForward(name, "/" + name + ".jsp", false));
		}
		return mapping;
	}

	/** A request of the signed-on analyst, who may take the given actions. */
	private static MockHttpServletRequest request(String... actions) {
		SecurityDTO dto = HcmTestDatabase.analyst();
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/hcm/HCMSearch.do");
		request.getSession().setAttribute("HCMSecurityDTO", dto);
		// Copied into an ArrayList so the session holds a growable list rather than the fixed-size
		// view that Arrays.asList returns.
		request.getSession().setAttribute("SECURED_ACTION_LIST", new ArrayList<String>(Arrays.asList(actions)));
		return request;
	}

	@Test
	public void searchListsTheMatchingEmployeesTheUserMaySee() throws Exception {
		// Both actions are granted here; the refusal test grants only HHSEARCH and gets hcmerror,
		// so GSSEARCH is the one the search needs.
		MockHttpServletRequest request = request("HHSEARCH", "GSSEARCH");
		request.addParameter("searchText", "JOB_TITLE = Clerk OR JOB_TITLE = Recruiter");
		// No action form is passed; the search text reaches the action only as the searchText
		// request parameter.
		ActionForward forward = new HCMSearchAction().execute(mapping(), null, request, new MockHttpServletResponse());
		assertEquals("success", forward.getName());
		// The action leaves its result in the session, not the request, under
		// searchResultTableModel.
		DefaultTableModel rows = (DefaultTableModel) request.getSession().getAttribute("searchResultTableModel");
		// Cid, the HR recruiter, is outside the analyst's row filter; Bob, the SALES clerk, is listed
		assertEquals(1, rows.getRowCount());
		// findColumn looks the column up by name, so the check does not depend on the column order
		// of the result.
		assertEquals("Bob", rows.getValueAt(0, rows.findColumn("EMPLOYEE_NAME")));
	}

	@Test
	public void aUserWithoutTheSearchPermissionIsRefused() throws Exception {
		MockHttpServletRequest request = request("HHSEARCH");
		request.addParameter("searchText", "JOB_TITLE = Clerk");
		ActionForward forward = new HCMSearchAction().execute(mapping(), null, request, new MockHttpServletResponse());
		assertEquals("hcmerror", forward.getName());
		// The refusal text is left as a request attribute, and the forward named hcmerror is
		// chosen.
		assertEquals("You do not have permission to perform this action.", request.getAttribute("HcmErrorKey"));
	}

	@Test
	public void aSearchRepeatedFromTheHistoryUsesTheCurrentOptions() throws Exception {
		MockHttpServletRequest request = request("HHSEARCH", "GSSEARCH");
		request.addParameter("searchText", "JOB_TITLE = clerk");
		// The forward is not checked here; this run matters only for what it leaves in the
		// session: the metadata model that names the data source, and the search history.
		new HCMSearchAction().execute(mapping(), null, request, new MockHttpServletResponse());
		javax.servlet.http.HttpSession session = request.getSession();
		String source = ((com.ralnoro.solutions.hcm.core.search.models.SearchModel) session.getAttribute("searchProfileMetadataModel")).getDataSourceName();
		// the text is in the search history now; searched again case-sensitive, it gets the case-sensitive clause
		String matchCase = com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil.getWhere("JOB_TITLE = clerk", source, null, Locale.ENGLISH, true, true, true, true, new HashSet<String>());
		// Only the session and that first flag differ from the call above, so equality shows that
		// the session's setting decides over the flag passed in.
		assertEquals(matchCase, com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil.getWhere("JOB_TITLE = clerk", source, session, Locale.ENGLISH, false, true, true, true, new HashSet<String>()));
	}

	@Test
	public void aTableHeldWholeShowsEachRowAtItsOwnIndex() {
		// Built from an array of rows, one value each, and a one-name header; row i must read back
		// at index i.
		com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel table = new com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel(
				new Object[][] { { "Ann" }, { "Bob" } }, new Object[] { "EMPLOYEE_NAME" });
		assertEquals("Ann", table.getValueAt(0, 0));
		assertEquals("Bob", table.getValueAt(1, 0));
	}
}
