// Stand-in for the platform's handler of a page's script includes: the script tags of a named library, each once a request.
package com.ralnoro.servlet.util;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

public final class JavaScriptIncludeHandler {

	private JavaScriptIncludeHandler() {
	}

	/** The script tag of the library (e.g. "DOJO", served under /scripts), unless the request has written it before. */
	public static void writeIncludes(Writer out, String library, HttpServletRequest request) throws IOException {
		String key = JavaScriptIncludeHandler.class.getName() + "." + library;
		if (request.getAttribute(key) == null) {
			request.setAttribute(key, Boolean.TRUE);
			out.write("<script type=\"text/javascript\" src=\"" + request.getContextPath() + "/scripts/" + library.toLowerCase() + ".js\"></script>");
		}
	}

	public static String getStartScript() { return "<script type=\"text/javascript\">"; }

	public static String getEndScript() { return "</script>"; }
}
