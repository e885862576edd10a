// Stand-in for the platform's return servlet: sends the browser back to the application the user came from (the session attribute
// "com.ralnoro.solutions.Referrer"); its properties are the Spring root context's beans of their names.
package com.ralnoro.svcs.webapp.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ReturnServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String REFERRER = "com.ralnoro.solutions.Referrer";

	public void init() throws ServletException {
		WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getAutowireCapableBeanFactory()
				.autowireBeanProperties(this, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	/** Redirects to the application the user came from; an IllegalStateException when the session names none. */
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		HttpSession session = request.getSession();
		String url = (String) session.getAttribute(REFERRER);
		if (url == null) {
			throw new IllegalStateException("The session names no application to return to.");
		}
		cleanSession(session);
		response.sendRedirect(url);
	}

	/** Forgets the application to return to. */
	protected void cleanSession(HttpSession session) {
		session.removeAttribute(REFERRER);
	}
}
