// Stand-in for the platform web framework's navigation helper: back links kept as a stack of breadcrumbs in the session ("sas.framework.BackURLStack").
package com.ralnoro.framework.webapp.helpers;

import java.util.Stack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;

public class NavigationHelper {

	public static final String BACK_URL_STACK = "sas.framework.BackURLStack";

	/** Adds the link to the top breadcrumbs, or as new breadcrumbs. */
	public static void addBackToLink(HttpServletRequest request, String url, String label, boolean intraApplication, boolean addToExisting) {
		HttpSession session = request.getSession();
		Stack<Breadcrumbs> stack = (Stack<Breadcrumbs>) session.getAttribute(BACK_URL_STACK);
		if (stack == null) {
			stack = new Stack<Breadcrumbs>();
			session.setAttribute(BACK_URL_STACK, stack);
		}
		if (!addToExisting || stack.isEmpty()) {
			stack.push(new Breadcrumbs());
		}
		stack.peek().getLinks().add(new BackToLink(url, label, intraApplication));
	}

	/** Drops the top breadcrumbs. */
	public static void removeLastBreadcrumb(HttpServletRequest request) {
		Stack<Breadcrumbs> stack = (Stack<Breadcrumbs>) request.getSession().getAttribute(BACK_URL_STACK);
		if (stack != null && !stack.isEmpty()) {
			stack.pop();
		}
	}

	/** Drops the last link of the top breadcrumbs. */
	public static void removeLastLinkFromLastBreadcrumb(HttpServletRequest request) {
		Stack<Breadcrumbs> stack = (Stack<Breadcrumbs>) request.getSession().getAttribute(BACK_URL_STACK);
		if (stack != null && !stack.isEmpty() && !stack.peek().getLinks().isEmpty()) {
			stack.peek().getLinks().remove(stack.peek().getLinks().size() - 1);
		}
	}
}
