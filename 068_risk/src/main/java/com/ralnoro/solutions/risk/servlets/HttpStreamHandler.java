/*
 * Contract for a component that reads an HTTP request and writes the matching content into the
 * servlet response.
 */
package com.ralnoro.solutions.risk.servlets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface HttpStreamHandler {
	@SuppressWarnings({"unchecked"})
	public void handleStream(
		HttpServletRequest request,
		HttpServletResponse response
	) throws java.io.IOException, javax.servlet.ServletException;
}
