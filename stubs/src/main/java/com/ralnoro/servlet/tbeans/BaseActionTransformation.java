// Stand-in for the platform's HTML bean base: a component written into a page for a request, in the user's locale.
package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BaseActionTransformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient HttpServletRequest request;
	private transient HttpServletResponse response;
	private Locale locale;

	public HttpServletRequest getRequest() { return request; }
	public void setRequest(HttpServletRequest request) { this.request = request; }
	public HttpServletResponse getResponse() { return response; }
	public void setResponse(HttpServletResponse response) { this.response = response; }
	public Locale getLocale() { return locale; }
	public void setLocale(Locale locale) { this.locale = locale; }

	/** Writes the component's HTML; a component of its own kind writes it (the base has none). */
	public void write(PrintWriter out) throws IOException {
	}
}
