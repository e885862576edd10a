/*
 * Builds org chart models with OrgChartBroker over the shared test database. setUp first adds a
 * mapping of hierarchy ORG to table EMPLOYEE through INTORG, plus a default node property, and
 * then fills the hierarchy caches. Trees are checked through children and find, which work on node
 * texts. hover drives OrgChartHollOverAction with a mock request whose session holds the analyst's
 * security, the allowed actions and the default org property. It returns either the response body
 * or the forward name with the error key. One test adds employees and deletes them in finally, so
 * the other tests see the original rows.
 */
package com.ralnoro.solutions.hcm.core.orgchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.caching.loaders.HierarchyCacheLoader;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;

import com.ralnoro.solutions.hcm.webapp.actions.orgchart.OrgChartHollOverAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The org chart of a hierarchy, built as a new org chart is: the default property of the hierarchy
 * and its information table, then the departments of CWRKGRP with their employees.
 */
public class OrgChartBrokerTest {

	@BeforeClass
	public static void setUp() throws Exception {
		HcmTestDatabase.start();
		// The caches are filled only after these inserts, so they hold the new mapping and default
		// property.
		HcmTestDatabase.execute("INSERT INTO SAS_HIERARCHY_MAPPING VALUES ('ORG', 0, 'EMPLOYEE', 'INTORG', 'yes')");
		HcmTestDatabase.execute("INSERT INTO SAS_DEFAULT_PROPERTIES VALUES ('NodeAttributes', 1, 'Org', 'EMPLOYEE_NAME', 'Node text')");
		// the caches of the org chart, filled as the start servlet's cache loader fills them
		HierarchyCacheLoader.populateDefaultPropertyCache();
		HierarchyCacheLoader.populateHierarchyCache();
		HierarchyCacheLoader.populateHierarchyMappingCache();
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	/**
	 * The texts of the direct children in child order, e.g. "[Ann, Bob]" for a department; a node
	 * without children gives an empty list.
	 */
	private static List<String> children(TreeNode node) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < node.getChildCount(); i++) {
			names.add(((TreeNode) node.getChildAt(i)).getNodeText());
		}
		return names;
	}

	/**
	 * Depth-first, pre-order search that returns the first node with this text, or null when none
	 * matches.
	 */
	private static TreeNode find(TreeNode node, String text) {
		if (text.equals(node.getNodeText())) {
			return node;
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			TreeNode found = find((TreeNode) node.getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theOrgChartListsTheChildrenOfAManager() throws Exception {
		OrgProperty property = OrgChartBroker.getDefaultOrgProperty("ORG", "EMPLOYEE");
		// With both flags on, the tree holds department nodes with their employee nodes below
		// them.
		property.setEmployeeNodeChecked(true);
		property.setDepartmentNodeChecked(true);
		OrgModel model = OrgChartBroker.getOrgModel(property, Locale.US, HcmTestDatabase.analyst());
		TreeNode root = (TreeNode) model.getRoot();
		assertEquals("[Sales, Human resources]", children(find(root, "Company")).toString());
		// Ann manages SALES: its employees are Ann and Bob; Cid of HR is outside the analyst's row filter
		assertEquals("[Ann, Bob]", children(find(root, "Sales")).toString());
		// The HR department stays in the tree but has no employee children, since its employee is
		// outside the analyst's row filter.
		assertEquals("[]", children(find(root, "Human resources")).toString());
	}

	/** The hover of a node, asked by the org chart page of a user who may take the given actions. */
	private static String hover(String node, String... actions) throws Exception {
		// The session attributes the action reads. SECURED_ACTION_LIST holds the action codes the
		// user may perform, as passed in actions.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/hcm/OrgChartHollOver.do");
		request.getSession().setAttribute("HCMSecurityDTO", HcmTestDatabase.analyst());
		request.getSession().setAttribute("SECURED_ACTION_LIST", new ArrayList<String>(Arrays.asList(actions)));
		request.getSession().setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty",
				OrgChartBroker.getDefaultOrgProperty("ORG", "EMPLOYEE"));
		request.addParameter("hollOverNode", node);
		ActionMapping mapping = new ActionMapping();
		// An empty module config lets addForwardConfig register hcmerror, the forward a refusal
		// returns.
		mapping.setModuleConfig(new ModuleConfigImpl(""));
		mapping.addForwardConfig(new ActionForward("hcmerror", "/error.jsp", false));
		MockHttpServletResponse response = new MockHttpServletResponse();
		ActionForward forward = new OrgChartHollOverAction().execute(mapping, null, request, response);
		// A null forward means the action wrote its answer to the response itself. Otherwise the
		// result is the forward name plus the HcmErrorKey request attribute, e.g. "hcmerror: You
		// do not have permission to perform this action."
		return forward == null ? response.getContentAsString() : forward.getName() + ": " + request.getAttribute("HcmErrorKey");
	}

	@Test
	public void theHoverOfAnEmployeeNodeShowsHisName() throws Exception {
		assertEquals("<table><tr><td>EMPLOYEE_NAME:</td><td>Bob</td></tr></table>", hover("2", "ORGANALYSISVIEW"));
		// an unknown employee, and Cid, outside the analyst's row filter, show nothing
		assertEquals("", hover("99", "ORGANALYSISVIEW"));
		assertEquals("", hover("3", "ORGANALYSISVIEW"));
		// Without ORGANALYSISVIEW in the action list, the same node's hover is refused.
		assertEquals("hcmerror: You do not have permission to perform this action.", hover("2", "HHSEARCH"));
	}

	@Test
	public void aTableWithoutAMappingToTheHierarchyIsRefused() throws Exception {
		try {
			// JOBS has no SAS_HIERARCHY_MAPPING row for ORG, so the lookup throws an
			// HCMConfigurationException that names both the table and the hierarchy.
			OrgChartBroker.getDefaultOrgProperty("ORG", "JOBS");
			fail();
		}
		catch (HCMConfigurationException e) {
			assertEquals("The table JOBS is not mapped to hierarchy ORG in SAS_HIERARCHY_MAPPING.", e.getMessage());
		}
	}

	@Test
	public void employeesWithADotOrBlankIdAreLeftOutOfTheOrgChart() throws Exception {
		// Two SALES employees whose EMPLOYEE_ID is "." or a single blank; neither may appear
		// beside the two regular employees.
		HcmTestDatabase.execute("INSERT INTO EMPLOYEE (HCM_UNIQ_ID, EMPLOYEE_ID, EMPLOYEE_NAME, INTORG) VALUES (8, '.', 'Dot', 'SALES'), (9, ' ', 'Blank', 'SALES')");
		try {
			OrgProperty property = OrgChartBroker.getDefaultOrgProperty("ORG", "EMPLOYEE");
			property.setEmployeeNodeChecked(true);
			property.setDepartmentNodeChecked(true);
			TreeNode root = (TreeNode) OrgChartBroker.getOrgModel(property, Locale.US, HcmTestDatabase.analyst()).getRoot();
			assertEquals("[Ann, Bob]", children(find(root, "Sales")).toString());
		}
		finally {
			// Deleted in finally, so the extra rows never reach the other tests that list the
			// SALES employees.
			HcmTestDatabase.execute("DELETE FROM EMPLOYEE WHERE HCM_UNIQ_ID IN (8, 9)");
		}
	}
}
