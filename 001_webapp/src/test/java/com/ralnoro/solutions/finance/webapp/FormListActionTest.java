/*
 * Drives the finance web actions through the servlet API as a browser would: every request carries
 * a remote user and passes through LocalSignOnFilter, whose chain runs the action. Each test loads
 * the user's form list first. That leaves the list's table in the session, and the workflow and
 * checkbox actions then run on that same session. All of them read and write an H2 in-memory
 * database named by a system property that is set before the first test and cleared after the
 * last.
 */
package com.ralnoro.solutions.finance.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import com.ralnoro.framework.webapp.servlet.LocalSignOnFilter;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.services.WorkflowServiceImpl;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.client.FormManagerDelegate;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.server.FormSubsetManagerImpl;
import com.ralnoro.solutions.finance.webapp.actions.CheckAllCheckboxAction;
import com.ralnoro.solutions.finance.webapp.actions.FormListAction;
import com.ralnoro.solutions.finance.webapp.actions.InvokeWorkflowAction;
import com.ralnoro.solutions.finance.webapp.actions.InvokeWorkflowMultipleFormAction;
import com.ralnoro.solutions.finance.webapp.actions.MultiSelectCheckboxAction;
import com.ralnoro.solutions.finance.webapp.util.MultipleFormSelectionHelper;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacade;
import com.ralnoro.swing.models.SortableTableModelAdapter;

/**
 * The form list of a signed-on user, sorted by a column, the selection of its forms and a workflow action on the
 * checked ones or on one of them, through the servlet API (a locator of the date stands in for the ODCS locales).
 */
public class FormListActionTest {

	@BeforeClass
	public static void database() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes. A
		// state written by one request, such as a submitted form, is then still there for the next
		// request and the next test.
		System.setProperty("finance.jdbc.url", "jdbc:h2:mem:financeFormListTest;DB_CLOSE_DELAY=-1");
	}

	@AfterClass
	public static void clear() {
		// Removed so tests in other classes do not inherit this URL.
		System.clearProperty("finance.jdbc.url");
	}

	/**
	 * Runs the form list action once for the user, with an optional sort parameter, and checks
	 * that it forwards to the list page. Returns the form names in the row order of the table the
	 * action left in the session.
	 */
	private static List<String> list(MockHttpSession session, String user, String sort) throws Exception {
		FormListAction action = new FormListAction();
		WebHelper webHelper = new WebHelper();
		webHelper.setFormSubsetManager(new FormSubsetManagerImpl());
		action.setWebHelper(webHelper);
		action.setServicesFacade(new WebappServicesFacade());
		action.setLocatorFactory((date, locale) -> new Locator(date));
		ActionMapping mapping = new ActionMapping();
		mapping.addForwardConfig(new ActionForward("success", "/WEB-INF/jsp/formList.jsp", false));
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ListView.do");
		request.setSession(session);
		request.setRemoteUser(user);
		if (sort != null) {
			request.setParameter("sort", sort);
		}
		// A one-element array lets the lambda hand the forward back, since a lambda cannot assign
		// a local variable.
		ActionForward[] forward = new ActionForward[1];
		new LocalSignOnFilter().doFilter(request, new MockHttpServletResponse(), (req, res) -> {
			try {
				forward[0] = action.executeAction(mapping, null, (HttpServletRequest) req, (HttpServletResponse) res);
			} catch (Exception e) {
				// The chain's doFilter may only throw servlet and I/O exceptions, so any other
				// failure of the action is wrapped and fails the test.
				throw new IllegalStateException(e);
			}
		});
		assertEquals("/WEB-INF/jsp/formList.jsp", forward[0].getPath());
		// The table is kept in the session, which is why later actions must be given the same
		// session.
		SortableTableModelAdapter table = (SortableTableModelAdapter) session.getAttribute("FormListTable");
		List<String> names = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			names.add(((IFormIDO) table.getValueAt(row, table.findColumn("formIDO"))).getName());
		}
		return names;
	}

	/**
	 * Each call builds a new action and shares only the session and the database with the other
	 * calls, so the flip on the second and third calls rests on state carried between requests. No
	 * sort parameter gives ascending target order, and each sort=target reverses the previous
	 * order.
	 */
	@Test
	public void formsTheUserAuthorsAreListedByTargetAndEachSortRequestTogglesTheOrder() throws Exception {
		MockHttpSession session = new MockHttpSession();
		List<String> ascending = new ArrayList<String>();
		ascending.add("Administration");
		ascending.add("Marketing");
		ascending.add("Sales East");
		List<String> descending = new ArrayList<String>(ascending);
		java.util.Collections.reverse(descending);
		assertEquals(ascending, list(session, "author", null));
		assertEquals(descending, list(session, "author", "target"));
		assertEquals(ascending, list(session, "author", "target"));
	}

	/** Runs the action for the signed-on user on a request with the parameters (name, value, ...). */
	private static MockHttpServletResponse run(Action action, MockHttpSession session, String user, String... parameters) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/action.do");
		request.setSession(session);
		request.setRemoteUser(user);
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new LocalSignOnFilter().doFilter(request, response, (req, res) -> {
			try {
				assertNull(action.execute(new ActionMapping(), null, (HttpServletRequest) req, (HttpServletResponse) res));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return response;
	}

	private static MockHttpServletResponse select(Action action, MockHttpSession session, String... parameters) throws Exception {
		return run(action, session, "author", parameters);
	}

	/**
	 * affectedFormIdAndTypes lists forms separated by commas, each as FormID=n&formType=t. A
	 * success leaves one info message per form in the session's workflowMessages. A failure
	 * answers 500 with an error naming the action and the form, and the form keeps the state read
	 * before the request.
	 */
	@Test
	public void actionIsTakenOnEachCheckedFormAndAFailureIsReported() throws Exception {
		MockHttpSession session = new MockHttpSession();
		list(session, "author", null);
		InvokeWorkflowMultipleFormAction action = new InvokeWorkflowMultipleFormAction();
		action.setWorkflowService(new WorkflowServiceImpl());
		MockHttpServletResponse submitted = run(action, session, "author", "FORM_ACTION", "SUBMIT", "comment", "all set",
				"affectedFormIdAndTypes", "FormID=1&formType=Finance,FormID=2&formType=Finance");
		assertEquals(200, submitted.getStatus());
		FormManagerDelegate forms = new FormManagerDelegate();
		assertEquals("SUBMITTED", forms.getForm(new FormID(1), null).getState());
		assertEquals("SUBMITTED", forms.getForm(new FormID(2), null).getState());
		assertEquals(2, ((Messages) session.getAttribute("workflowMessages")).getInfoCount());
		String before = forms.getForm(new FormID(3), null).getState();
		MockHttpServletResponse refused = run(action, session, "author", "FORM_ACTION", "APPROVE",
				"affectedFormIdAndTypes", "FormID=3&formType=Finance");
		assertEquals(500, refused.getStatus());
		assertEquals("The action Approve on the form Forecast Q1 - Administration failed.",
				((Messages) session.getAttribute("workflowMessages")).getErrors().get(0));
		assertEquals(before, forms.getForm(new FormID(3), null).getState());
	}

	/**
	 * A single form is answered with an HTML span, plain for success and of class error for
	 * failure. Rejecting form 3 as the reviewer moves it to EDITED, submitting form 4 fails, and a
	 * request without FormID answers 400.
	 */
	@Test
	public void actionOnOneFormIsAnsweredWithItsOutcome() throws Exception {
		MockHttpSession session = new MockHttpSession();
		InvokeWorkflowAction action = new InvokeWorkflowAction();
		action.setWorkflowService(new WorkflowServiceImpl());
		list(session, "reviewer", null);
		assertEquals("<span>Forecast Q1 - Administration: Reject done.</span>",
				run(action, session, "reviewer", "FORM_ACTION", "REJECT", "FormID", "3", "formType", "Finance").getContentAsString());
		assertEquals("EDITED", new FormManagerDelegate().getForm(new FormID(3), null).getState());
		assertEquals("<span class=\"error\">The action Submit on the form Research failed.</span>",
				run(action, session, "reviewer", "FORM_ACTION", "SUBMIT", "FormID", "4", "formType", "Finance").getContentAsString());
		assertEquals(400, run(action, session, "reviewer", "FORM_ACTION", "SUBMIT", "formType", "Finance").getStatus());
	}

	/**
	 * Checked forms collect in the session one request at a time. A request without FORM_ACTION
	 * answers 400 with a message naming that parameter, and a single unchecked request for the
	 * listed forms empties the selection.
	 */
	@Test
	public void formsOfTheListAreCheckedOneByOneAndUncheckedAllAtOnce() throws Exception {
		MockHttpSession session = new MockHttpSession();
		list(session, "author", null);
		assertEquals(200, select(new MultiSelectCheckboxAction(), session, "FORM_ACTION", "checked", "FormID", "1", "formType", "Finance").getStatus());
		select(new MultiSelectCheckboxAction(), session, "FORM_ACTION", "checked", "FormID", "3", "formType", "Finance");
		assertEquals(2, MultipleFormSelectionHelper.getCheckedFormsFromSession(session).size());
		MockHttpServletResponse missing = select(new MultiSelectCheckboxAction(), session, "FormID", "2", "formType", "Finance");
		assertEquals(400, missing.getStatus());
		assertTrue(missing.getContentAsString().contains("The request has no FORM_ACTION parameter."));
		select(new CheckAllCheckboxAction(), session, "FORM_ACTION", "unchecked", "affectedFormIdAndTypes", "FormID=1&formType=Finance,FormID=3&formType=Finance");
		assertEquals(0, MultipleFormSelectionHelper.getCheckedFormsFromSession(session).size());
	}
}
