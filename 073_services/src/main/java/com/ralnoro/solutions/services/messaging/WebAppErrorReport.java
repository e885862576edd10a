/*
 * Collects, through plain setters, what is known about a failed web request, and toString renders
 * it as one row per item, either as "label: value" text or as rows of an HTML table. The fixed
 * rows come first in a set order, then the stack trace, then every entry of the four maps sorted
 * by key. A string field left unset prints as null in text and as an empty cell in HTML. The id is
 * fixed when the object is built.
 */
package com.ralnoro.solutions.services.messaging;

import com.ralnoro.framework.config.ApplicationInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.dgc.VMID;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The report of an error in a web application: the exception, the client, the request, the session,
 * the application and the system it ran on. Its text (plain or HTML) is the body of the error event.
 */
public class WebAppErrorReport {

	/**
	 * Assigned once at construction, so every toString of the same report shows the same id.
	 */
	private final String id = new VMID().toString();

	private Throwable exception;

	private String hostIP;

	private String browserType;

	private String browserVersion;

	private String userName;

	private Map requestAttributes;

	private Map httpFormParameters;

	private Map sessionAttributes;

	private String sessionID;

	private String sessionKey;

	private String sessionCreateTime;

	private String sessionLastAccessedTime;

	private String type;

	private String applicationVersion;

	private String applicationBuildDate;

	private ApplicationInfo softwareComponentInfo;

	private Properties systemProperties;

	private boolean formatHTML;

	/** The report's identity, unique across JVMs. */
	public String getID() {
		return id;
	}

	public void setException(Throwable exception) {
		this.exception = exception;
	}

	public void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}

	public void setBrowserType(String browserType) {
		this.browserType = browserType;
	}

	public void setBrowserVersion(String browserVersion) {
		this.browserVersion = browserVersion;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setRequestAttributes(Map requestAttributes) {
		this.requestAttributes = requestAttributes;
	}

	public void setHttpFormParameters(Map httpFormParameters) {
		this.httpFormParameters = httpFormParameters;
	}

	public void setSessionAttributes(Map sessionAttributes) {
		this.sessionAttributes = sessionAttributes;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setSessionCreateTime(String sessionCreateTime) {
		this.sessionCreateTime = sessionCreateTime;
	}

	public void setSessionLastAccessedTime(String sessionLastAccessedTime) {
		this.sessionLastAccessedTime = sessionLastAccessedTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public void setApplicationBuildDate(String applicationBuildDate) {
		this.applicationBuildDate = applicationBuildDate;
	}

	public void setSoftwareComponentInfo(ApplicationInfo softwareComponentInfo) {
		this.softwareComponentInfo = softwareComponentInfo;
	}

	public void setSystemProperties(Properties systemProperties) {
		this.systemProperties = systemProperties;
	}

	public void setFormatHTML(boolean formatHTML) {
		this.formatHTML = formatHTML;
	}

	/** The report as plain text, or as an HTML table when the HTML format is set. */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (formatHTML) {
			sb.append("<html><body><table border=\"1\">\n");
		}
		row(sb, "Report", id);
		row(sb, "Type", type);
		row(sb, "User", userName);
		row(sb, "Host IP", hostIP);
		// Joined before row sees it, so unset values show as text: with neither browser field set
		// the row reads "null null", in HTML as well.
		row(sb, "Browser", browserType + " " + browserVersion);
		row(sb, "Application version", applicationVersion);
		row(sb, "Application build date", applicationBuildDate);
		// Both application rows are left out entirely when no ApplicationInfo was set.
		if (softwareComponentInfo != null) {
			row(sb, "Application host", softwareComponentInfo.getHostServerName());
			row(sb, "Application URI", softwareComponentInfo.getUri());
		}
		row(sb, "Session ID", sessionID);
		row(sb, "Session key", sessionKey);
		row(sb, "Session created", sessionCreateTime);
		row(sb, "Session last accessed", sessionLastAccessedTime);
		if (exception != null) {
			// The whole trace, causes included, goes into one row; in HTML the pre cell keeps its
			// line breaks.
			StringWriter trace = new StringWriter();
			exception.printStackTrace(new PrintWriter(trace));
			row(sb, "Exception", trace.toString());
		}
		// The maps come after the fixed rows, and each entry becomes its own row; Properties is
		// accepted because it is a Map.
		rows(sb, "Form parameter ", httpFormParameters);
		rows(sb, "Request attribute ", requestAttributes);
		rows(sb, "Session attribute ", sessionAttributes);
		rows(sb, "System property ", systemProperties);
		if (formatHTML) {
			sb.append("</table></body></html>\n");
		}
		return sb.toString();
	}

	private void rows(StringBuffer sb, String prefix, Map map) {
		if (map == null) {
			return;
		}
		// Copying into a TreeMap sorts the entries by key, so the output order does not depend on
		// the source map; keys must be comparable with one another, and a null key makes the
		// TreeMap constructor throw.
		for (Iterator i = new TreeMap(map).entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			// String.valueOf turns a null value into the text null.
			row(sb, prefix + entry.getKey(), String.valueOf(entry.getValue()));
		}
	}

	private void row(StringBuffer sb, String label, String value) {
		if (formatHTML) {
			// Label and value are escaped so request or session content cannot open tags inside
			// the table; a null value becomes an empty cell.
			sb.append("<tr><th align=\"left\">").append(escape(label)).append("</th><td><pre>")
					.append(escape(value)).append("</pre></td></tr>\n");
		} else {
			// Plain text is appended as it is, and a null value appears as null.
			sb.append(label).append(": ").append(value).append('\n');
		}
	}

	private static String escape(String value) {
		if (value == null) {
			return "";
		}
		// The ampersand is replaced first; replacing it later would turn the & of "&lt;" into
		// "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
