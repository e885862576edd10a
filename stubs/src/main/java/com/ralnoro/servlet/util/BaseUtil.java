// Stand-in for the platform's servlet helpers: a writer over a response's output stream; the default form of a
// component and its additional parameters as hidden fields; the character set of its pages.
package com.ralnoro.servlet.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ralnoro.servlet.commands.jdbc.export.Util;
import com.ralnoro.servlet.tbeans.form.html.Form;

public final class BaseUtil {

	private BaseUtil() {
	}

	/** A writer over the response's output stream, in the charset its content type names, else in the exports' charset. */
	public static Writer createOutputStreamWriter(ServletResponse response) {
		String type = response.getContentType();
		try {
			return new OutputStreamWriter(response.getOutputStream(), type != null && type.toLowerCase(Locale.ROOT).contains("charset=")
					? response.getCharacterEncoding() : Util.CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The character set of the pages written for the request: the request's own, else UTF-8. */
	public static String getOutputCharacterEncoding(HttpServletRequest request) {
		return request.getCharacterEncoding() != null ? request.getCharacterEncoding() : "UTF-8";
	}

	/** The form of a component: named after its class, posting to the request's page. */
	public static Form getDefaultFormObject(Object component, HttpServletRequest request, HttpServletResponse response) {
		Form form = new Form("FORM_" + component.getClass().getSimpleName());
		form.setRequest(request);
		form.setResponse(response);
		form.setAction(response == null ? request.getRequestURI() : response.encodeURL(request.getRequestURI()));
		return form;
	}

	/** Each parameter as a hidden field of the form. */
	public static void writeAdditionalParameters(Map<?, ?> parameters, PrintWriter out) {
		if (parameters == null)
			return;
		for (Map.Entry<?, ?> parameter : parameters.entrySet())
			out.println("<input type=\"hidden\" name=\"" + escape(parameter.getKey()) + "\" value=\"" + escape(parameter.getValue()) + "\"/>");
	}

	private static String escape(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
