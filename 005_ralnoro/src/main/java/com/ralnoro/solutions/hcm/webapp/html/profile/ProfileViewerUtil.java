/*
 * Writes one profile attribute as HTML table cells to a PrintWriter, with optional row tags around
 * them. writeAttribute reads the attribute's label, value, styles, format and URL. It regroups the
 * value as a number when a format is set, then HTML-escapes the label, value and URL. Finally it
 * picks the CSS classes and lays out the cells by label location.
 */
package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.io.PrintWriter;

public class ProfileViewerUtil extends BaseActionTransformation {
	private static final long serialVersionUID = -7882132518997232314L;

	public static final String className = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerUtil";

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(ProfileViewerUtil.class);

	/**
	 * Label locations are compared case-sensitively with labelLocation; any other value, or null,
	 * writes no cells, only the optional row tags.
	 */
	private static final String LABELS_ABOVE = "above";
	private static final String LABELS_LEFT = "left";
	private static final String LABELS_RIGHT = "right";

	// defaults
	public static final String DEFAULT_LABEL_LOCATION = LABELS_LEFT;

	public static void writeAttribute(PrintWriter out,
			ProfileAttributeModel attribute, boolean includeBeginRowTag,
			boolean includeEndRowTag, String areaDefaultLabelStyle,
			String areaDefaultDataStyle, String areaDefaultRowStyle,
			String styleSheet, String defaultLabelStyle,
			String defaultDataStyle, String labelLocation) {
		TraceUtility.TRACE_IN(className, "writeAttribute", "out, attribute, "
				+ includeBeginRowTag + ", " + includeEndRowTag + ", "
				+ areaDefaultLabelStyle + ", " + areaDefaultDataStyle + ", "
				+ areaDefaultRowStyle + ", " + styleSheet + ", "
				+ defaultLabelStyle + ", " + defaultDataStyle + ", "
				+ labelLocation);

		String label = "";
		String value = "";
		String labelStyle = null;
		String dataStyle = null;
		String format = null;
		String url = null;

		// A null attribute renders an empty value with no label, link or format, so only the
		// default styles apply.
		if (attribute != null) {
			label = attribute.getLabel();
			Object oValue = attribute.getValue();
			value = "";
			if (oValue != null) {
				value = oValue.toString();
			}
			labelStyle = attribute.getLabelStyle();
			dataStyle = attribute.getDataStyle();
			format = attribute.getFormat();
			url = attribute.getUrl();
		}

		if (value == null) {
			value = "";
		}

		if (TraceUtility.isTraceOn(className)) {
			logger.debug("   value=" + value);
		}

		// A format is an optional dollar sign, a digit count, a dot and a decimal count, such as
		// "$10.2"; without a dot and integers on both sides, substring or parseInt throws. Empty
		// values are left unformatted.
		if (format != null && (format.length() > 0) && (value.length() > 0)) {
			if (TraceUtility.isTraceOn(className)) {
				logger.debug("   format=" + format);
			}
			boolean currency = format.startsWith("$");
			int dot;
			int startIdx = 0;
			if (currency) {
				startIdx = 1;
			}
			dot = format.indexOf(".");
			String sdigitsCnt = format.substring(startIdx, dot);
			String sdecimalCnt = format.substring(dot + 1);
			// the digit count is only validated, not used
			Integer.parseInt(sdigitsCnt);
			int decimalCnt = Integer.parseInt(sdecimalCnt);
			String digits = "";
			String decimal = "";
			dot = value.indexOf(".");
			if (dot < 0) {
				digits = value;
			} else if (dot == 0) {
				decimal = value.substring(1);
			} else {
				digits = value.substring(0, dot);
				decimal = value.substring(dot + 1);
			}
			StringBuffer formatedValue = new StringBuffer();
			if (currency) {
				formatedValue.append('$');
			}
			int digitsLength = digits.length();
			// A comma goes before each position that leaves a multiple of three digits to its
			// right: for "1234567" (length 7), commas go before indexes 1 and 4, giving
			// "1,234,567".
			for (int i = 0; i < digitsLength; i++) {
				if ((i > 0) && (((digitsLength - i) % 3) == 0)) {
					formatedValue.append(',');
				}
				formatedValue.append(digits.charAt(i));
			}
			if (decimalCnt > 0) {
				formatedValue.append('.');
			}
			int decimalLength = decimal.length();
			// Decimals are cut or zero-padded to decimalCnt, never rounded: with "$10.2",
			// "1234567.5" becomes "$1,234,567.50" and "3.149" becomes "$3.14".
			for (int i = 0; i < decimalCnt; i++) {
				char c = '0';
				if (i < decimalLength) {
					c = decimal.charAt(i);
				}
				formatedValue.append(c);
			}

			if (TraceUtility.isTraceOn(className)) {
				logger.debug("   formatedValue=" + formatedValue.toString());
			}

			value = formatedValue.toString();
		}

		// Escaping comes after formatting; a null label from the attribute stays null and is
		// caught by the label checks below.
		value = escapeHtml(value);
		label = escapeHtml(label);

		String openLink = "";
		String closeLink = "";

		if (url != null && url.length() > 0) {
			openLink = "<a href=\"" + escapeHtml(url) + "\" target=\"_top\">";
			closeLink = "</a>";
		}

		// The class is the attribute's style, else the caller's default when that is null, else
		// the area default when the result is null or empty; an attribute style of "" skips the
		// caller's default.
		if (labelStyle == null) {
			labelStyle = defaultLabelStyle;
		}

		if (labelStyle != null && labelStyle.length() > 0) {
			labelStyle = " class=\"" + labelStyle + "\" ";
		} else {
			labelStyle = " class=\"" + areaDefaultLabelStyle + "\" ";
		}

		if (dataStyle == null) {
			dataStyle = defaultDataStyle;
		}

		if (dataStyle != null && dataStyle.length() > 0) {
			dataStyle = " class=\"" + dataStyle + "\" ";
		} else {
			dataStyle = " class=\"" + areaDefaultDataStyle + "\" ";
		}

		if (includeBeginRowTag) {
			String rowStyle = "";
			if (areaDefaultRowStyle != null) {
				rowStyle = " class=\"" + areaDefaultRowStyle + "\"";
			}
			out.println("<tr");
			out.println(rowStyle);
			out.println('>');
		}

		// The left layout writes the label, a spacer and the data as three cells; without a label,
		// the data cell spans all three columns.
		if (labelLocation != null && labelLocation.equals(LABELS_LEFT)) {
			if (label != null && !(label.equalsIgnoreCase(""))) {
				out.println("<td");
				out.println(labelStyle);
				out.println('>');
				out.println(label);
				out.println(":</td>");
				out.println("<td>&nbsp;&nbsp;</td>");
				out.println("<td");
				out.println(dataStyle);
				out.println('>');
				out.println(openLink);
				out.println(value);
				out.println(closeLink);
				out.println("</td>");
			} else {
				out.println("<td colspan=\"3\" ");
				out.println(dataStyle);
				out.println('>');
				out.println(openLink);
				out.println(value);
				out.println(closeLink);
				out.println("</td>");
			}
		} else if (labelLocation != null && labelLocation.equals(LABELS_RIGHT)) {
			out.println("<td");
			out.println(dataStyle);
			out.println('>');
			out.println(openLink);
			out.println(value);
			out.println(closeLink);
			out.println(":</td>");
			if (label != null && !(label.equalsIgnoreCase(""))) {
				out.println("<td>&nbsp;&nbsp;</td>");
				out.println("<td");
				out.println(labelStyle);
				out.println('>');
				out.println(label);
				out.println("</td>");
			}
		}

		// The above layout puts the label and the data in one cell, separated by a line break.
		if (labelLocation != null && labelLocation.equals(LABELS_ABOVE)) {
			if (label != null && !(label.equalsIgnoreCase(""))) {
				out.println("<td><span");
				out.println(labelStyle);
				out.println('>');
				out.println(label);
				out.println(":</span><br>");
			}
			out.println("<span");
			out.println(dataStyle);
			out.println('>');
			out.println(openLink);
			out.println(value);
			out.println(closeLink);
			out.println("</span></td>");
		}

		if (includeEndRowTag) {
			out.println("</tr>");
		}

		TraceUtility.TRACE_OUT(className, "writeAttribute", null, false);
	}

	/**
	 * Replaces the five characters special in HTML text and quoted attributes with entity
	 * references; null in gives null out.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
