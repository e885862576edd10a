// Stand-in for the platform's sign-on of web service clients: a POST with the parameters user and password signs the
// user on through the sign-in service of the web application's Spring context and answers the logon ID (the key of
// the user's platform session) as text; a refused sign-on answers 403.
package com.ralnoro.svcs.webapp.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class LogonIdServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		AuthenticationServiceInterface signIn = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
				.getBean(AuthenticationServiceInterface.class);
		try {
			String key = signIn.logon(request.getParameter("user"), request.getParameter("password")).getKey();
			response.setContentType("text/plain");
			response.getWriter().print(key);
		} catch (AuthenticationException e) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
		}
	}
}
