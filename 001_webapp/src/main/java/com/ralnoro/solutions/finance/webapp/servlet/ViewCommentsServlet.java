/*
 * Sends the user to another application's ViewComments directive, building its query string from
 * the directive object kept in a request attribute and appending a comment id when one is set.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.svcs.comments.client.ViewCommentsDirective;

import javax.servlet.http.HttpServletRequest;

/**
 * A servlet extending from {@link InterapplicationRedirectionServlet} that
 * sends the ViewComments target directive.
 * 
 */
public class ViewCommentsServlet extends InterapplicationRedirectionServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getTargetDirectiveName() {
		return "ViewComments";
	}

	@Override
	protected String getTargetDirectiveQueryString(HttpServletRequest request) {
		// The request must already carry a ViewCommentsDirective under this key.
		final ViewCommentsDirective directive = (ViewCommentsDirective) request.getAttribute("InterapplicationRedirectionServlet.Directive");
		String queryString = directive.getQueryString();
		String commentID = (String)request.getAttribute("ViewCommentsServlet.CommentID");
		
		// Blank or whitespace-only ids are skipped; an id of "42" adds "&c_id=42" to the query
		// string.
		if (commentID != null && commentID.trim().length() > 0) {
			queryString = queryString + "&c_id=" + commentID;
		}
		return queryString;
	}

}
