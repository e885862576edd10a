/*
 * Renders the status report as one HTML page by overriding formatting hooks, each writing one
 * fragment to the given PrintWriter. The fragments form valid HTML only when called in nesting
 * order: a content header opens a table, entry start and end wrap each row, name and value cells
 * go between them, and the content footer closes the table. All text passes through escape.
 */
package com.ralnoro.solutions.status;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The status report as an HTML page: the sections are tables.
 */
public class HTMLStatusReport extends StatusReport {

	private static final long serialVersionUID = 1L;

	public HTMLStatusReport(Locale locale) {
		super(locale);
	}

	/**
	 * Null becomes an empty string, so missing text prints nothing. The ampersand is replaced
	 * first; done later, it would turn the "&lt;" already written into "&amp;lt;".
	 */
	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	protected void formatHeader(PrintWriter pw) {
		// The title is read from getTitle when the header is written, so it must be set before
		// this hook runs.
		pw.println("<html><head><meta charset=\"UTF-8\"><title>" + escape(getTitle()) + "</title></head><body>");
	}

	protected void formatFooter(PrintWriter pw) {
		pw.println("</body></html>");
	}

	protected void formatTitle(PrintWriter pw, String title) {
		pw.println("<h1>" + escape(title) + "</h1>");
	}

	protected void formatSubtitle(PrintWriter pw, String subTitle) {
		pw.println("<h2>" + escape(subTitle) + "</h2>");
	}

	protected void formatReportInfo(PrintWriter pw, String line1, String line2, String line3) {
		// line1 is always written; a null line2 or line3 is skipped rather than printed as an
		// empty break.
		pw.println("<p>" + escape(line1));
		if (line2 != null) {
			pw.println("<br>" + escape(line2));
		}
		if (line3 != null) {
			pw.println("<br>" + escape(line3));
		}
		pw.println("</p>");
	}

	protected void formatTitleSectionDivider(PrintWriter pw) {
		pw.println("<hr>");
	}

	protected void formatPreface(PrintWriter pw, String preface) {
		pw.println("<p>" + escape(preface) + "</p>");
	}

	protected void formatSectionGroupTitle(PrintWriter pw, String title) {
		pw.println("<h2>" + escape(title) + "</h2>");
	}

	protected void formatSectionDivider(PrintWriter pw) {
		pw.println("<br>");
	}

	protected void formatSectionTitle(PrintWriter pw, String title) {
		pw.println("<h3>" + escape(title) + "</h3>");
	}

	protected void formatSectionDescription(PrintWriter pw, String description) {
		pw.println("<p>" + escape(description) + "</p>");
	}

	protected void formatSectionContentHeader(PrintWriter pw, String name, String value) {
		// Opens the table and writes a closed header row, but leaves the table open for the
		// entries and formatSectionContentFooter.
		pw.println("<table border=\"1\"><tr><th>" + escape(name) + "</th><th>" + escape(value) + "</th></tr>");
	}

	protected void formatSectionContentHeader(PrintWriter pw, List columnLabels) {
		pw.print("<table border=\"1\"><tr>");
		for (Iterator i = columnLabels.iterator(); i.hasNext();) {
			// Each label is cast to String; a null label, such as a gap that addColumnLabel
			// filled, prints an empty header cell.
			pw.print("<th>" + escape((String) i.next()) + "</th>");
		}
		pw.println("</tr>");
	}

	protected void formatSectionContentFooter(PrintWriter pw) {
		pw.println("</table>");
	}

	protected void formatSectionContentEmpty(PrintWriter pw, String text) {
		// The message cell spans two columns, the width of the name and value header.
		pw.println("<tr><td colspan=\"2\">" + escape(text) + "</td></tr>");
	}

	protected void formatSectionContentEntryStart(PrintWriter pw) {
		pw.print("<tr>");
	}

	protected void formatSectionContentEntryEnd(PrintWriter pw) {
		pw.println("</tr>");
	}

	protected void formatSectionContentEntryName(PrintWriter pw, String name) {
		pw.print("<td>" + escape(name) + "</td>");
	}

	protected void formatSectionContentEntryValue(PrintWriter pw, String value) {
		// sanitizeContentValue runs before escape, so anything it leaves is still escaped.
		pw.print("<td>" + escape(sanitizeContentValue(value)) + "</td>");
	}

	protected void formatSectionContentEntryEmptyValue(PrintWriter pw) {
		pw.print("<td></td>");
	}
}
