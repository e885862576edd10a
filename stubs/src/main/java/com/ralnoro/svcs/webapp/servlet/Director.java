// Stand-in for the platform's Director servlet: sends a directive (_directive) to the page that the init parameter of its name gives, in this web app.
package com.ralnoro.svcs.webapp.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Director extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String directive = request.getParameter("_directive");
		String target = directive == null ? null : getInitParameter(directive);
		if (target == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No application serves the directive " + directive);
			return;
		}
		request.getRequestDispatcher(target).forward(request, response);
	}
}
