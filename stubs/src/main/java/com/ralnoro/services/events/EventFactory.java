// Stand-in for the platform's event factory: events that serialize to XML.
package com.ralnoro.services.events;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventFactory {

	public EventInterface newEvent(String name) {
		return new Event(name);
	}

	private static class Event implements EventInterface {

		private final String name;

		private final Map<String, String> header = new HashMap<String, String>();

		private Map properties = new HashMap();

		private String body = "";

		Event(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setIdentity(String identity) {
			header.put("Identity", identity);
		}

		public void setCredentials(String user, String password, String domain) {
			header.put("User", user);
			header.put("Domain", domain);
		}

		public void setCredentials(String sessionKey, String lockName) {
			header.put("SessionKey", sessionKey);
			header.put("LockName", lockName);
		}

		public void setPriority(int priority) {
			header.put("Priority", String.valueOf(priority));
		}

		public void setFrom(String from) {
			header.put("From", from);
		}

		public void setResponseType(String responseType) {
			header.put("ResponseType", responseType);
		}

		public void setProperties(Map properties) {
			this.properties = properties;
		}

		public Map getProperties() {
			return properties;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getBody() {
			return body;
		}

		public Object serialize(int format) {
			StringBuilder xml = new StringBuilder("<Event name=\"").append(escape(name)).append("\">");
			for (Map.Entry<String, String> entry : header.entrySet()) {
				xml.append('<').append(entry.getKey()).append('>').append(escape(entry.getValue())).append("</")
						.append(entry.getKey()).append('>');
			}
			xml.append("<Properties>");
			for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				xml.append("<Property name=\"").append(escape(String.valueOf(entry.getKey()))).append("\">")
						.append(escape(String.valueOf(entry.getValue()))).append("</Property>");
			}
			return xml.append("</Properties><Body>").append(escape(body)).append("</Body></Event>").toString();
		}

		private static String escape(String value) {
			return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					.replace("\"", "&quot;");
		}
	}
}
