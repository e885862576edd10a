/*
 * getMessageString walks the errors, then the warnings, then the infos, and append escapes each
 * text before adding it, so the spans always come in these three groups in that order.
 */
package com.ralnoro.solutions.finance.commons.ui.tags;

import com.ralnoro.framework.webapp.util.Messages;

import org.apache.commons.lang.StringEscapeUtils;

/** Writes a request's messages as the HTML a page (or an AJAX caller) shows: one span of its kind per message. */
public class MessageTagUtil {

	public String getMessageString(Messages messages) {
		StringBuilder html = new StringBuilder();
		append(html, "error", messages.getErrors());
		append(html, "warning", messages.getWarnings());
		append(html, "info", messages.getInfos());
		return html.toString();
	}

	private static void append(StringBuilder html, String kind, Iterable<String> texts) {
		for (String text : texts) {
			// Example: a warning "a<b" becomes <span class="warning">a&lt;b</span>; an empty group
			// adds nothing.
			html.append("<span class=\"").append(kind).append("\">").append(StringEscapeUtils.escapeHtml(text)).append("</span>");
		}
	}
}
