// Stand-in for the platform's HTML form bean: the name and action of the form a component posts with, written
// around the component's fields.
package com.ralnoro.servlet.tbeans.form.html;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Form implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public Form(String name) { this.name = name; }

	public String getName() { return name; }

	private String action;
	private transient HttpServletRequest request;
	private transient HttpServletResponse response;
	private Locale locale;

	public void setName(String name) { this.name = name; }
	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }
	public void setRequest(HttpServletRequest request) { this.request = request; }
	public void setResponse(HttpServletResponse response) { this.response = response; }
	public void setLocale(Locale locale) { this.locale = locale; }

	/** The form's start tag; it posts to its action (the request's page when none is set). */
	public void writeHeader(PrintWriter out) {
		String target = action != null || request == null ? action : request.getRequestURI();
		out.println("<form name=\"" + name + "\" method=\"post\" action=\"" + (target == null ? "" : target.replace("\"", "&quot;")) + "\">");
	}

	public void writeFooter(PrintWriter out) {
		out.println("</form>");
	}
}
