/*
 * Builds one DavLocation element as a string. Every string value goes through the commons-lang
 * escapeXml, so quotes, ampersands and angle brackets become entities inside the attribute values.
 * The port and the three flags are written as plain decimal or true/false text; for example, port
 * 8443 with secure true gives port="8443" secure="true".
 */
package com.ralnoro.solutions.content.util;

import org.apache.commons.lang.StringEscapeUtils;

/** Where the Excel client finds a workbook on the content server, and how it signs on to fetch and send it back. */
public final class ExcelTemplateXml {

	private ExcelTemplateXml() {
	}

	public static String createDavLocationXml(String brokerURL, String host, int port, String authKey, String folder, String fileName,
			String displayName, boolean checkout, boolean sendback, boolean secure) {
		return "<DavLocation broker=\"" + StringEscapeUtils.escapeXml(brokerURL) + "\" host=\"" + StringEscapeUtils.escapeXml(host)
				+ "\" port=\"" + port + "\" secure=\"" + secure + "\" authKey=\"" + StringEscapeUtils.escapeXml(authKey) + "\" folder=\""
				+ StringEscapeUtils.escapeXml(folder) + "\" file=\"" + StringEscapeUtils.escapeXml(fileName) + "\" displayName=\""
				+ StringEscapeUtils.escapeXml(displayName) + "\" checkout=\"" + checkout + "\" sendback=\"" + sendback + "\"/>";
	}
}
