// Stand-in for the platform's factory of event broker events; an event serializes to XML
// (<Event name id from priority response><Property name value/>…<Body>…</Body></Event>).
package com.ralnoro.services.events;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class EventFactory {

	public EventInterface newEvent(final String name) {
		return new EventInterface() {
			private String identity;

			private String from;

			private String responseType;

			private int priority;

			private Map properties = new TreeMap();

			private String body = "";

			public void setIdentity(String identity) {
				this.identity = identity;
			}

			public void setCredentials(String user, String password, String domain) {
				// the stand-in broker asks for no credentials
			}

			public void setCredentials(String sessionKey, String lockName) {
				// the stand-in broker asks for no credentials
			}

			public void setPriority(int priority) {
				this.priority = priority;
			}

			public void setFrom(String from) {
				this.from = from;
			}

			public void setResponseType(String responseType) {
				this.responseType = responseType;
			}

			public void setProperties(Map properties) {
				this.properties = new TreeMap(properties);
			}

			public void setBody(String body) {
				this.body = body;
			}

			public Object serialize(int flags) {
				StringBuilder xml = new StringBuilder("<Event name=\"").append(escape(name)).append("\" id=\"")
						.append(escape(identity)).append("\" from=\"").append(escape(from)).append("\" priority=\"")
						.append(priority).append("\" response=\"").append(escape(responseType)).append("\">");
				for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
					Map.Entry property = (Map.Entry) i.next();
					xml.append("<Property name=\"").append(escape(String.valueOf(property.getKey()))).append("\" value=\"")
							.append(escape(String.valueOf(property.getValue()))).append("\"/>");
				}
				return xml.append("<Body>").append(escape(body)).append("</Body></Event>").toString();
			}
		};
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
