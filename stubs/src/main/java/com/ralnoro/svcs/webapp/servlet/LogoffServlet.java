// Stand-in for the platform's log-off servlet: ends the user's HTTP session (which holds the platform session) and sends the browser to the
// page of the init parameter "logoffPage" (the web app's root when none), after which the sign-on asks for the user again; its properties are the Spring root context's beans of their names.
package com.ralnoro.svcs.webapp.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.ralnoro.framework.webapp.servlet.LocalSignOnFilter;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class LogoffServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public void init() throws ServletException {
		WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getAutowireCapableBeanFactory()
				.autowireBeanProperties(this, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		onLogoff(request);
		String page = request.getContextPath() + (getInitParameter("logoffPage") != null ? getInitParameter("logoffPage") : "/");
		response.addCookie(LocalSignOnFilter.signedOffCookie(request, page));
		response.sendRedirect(page);
	}

	protected void onLogoff(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		if (session != null) {
			session.invalidate();
		}
	}
}
