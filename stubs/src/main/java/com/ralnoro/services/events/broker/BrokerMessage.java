// Stand-in for the platform event broker's received message: an event of the broker's XML form
// (<Event name ...><Property name value/>...<Body>...</Body></Event>) read back into its name, properties and body.
package com.ralnoro.services.events.broker;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BrokerMessage implements MessageInterface {

	private final String eventName;

	private final Map properties = new HashMap();

	private final String body;

	/** Reads an event of the broker's XML form; text that is no such event is refused. */
	public BrokerMessage(String event) throws MessageBodyConversionException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(event))).getDocumentElement();
			eventName = root.getAttribute("name");
			NodeList list = root.getElementsByTagName("Property");
			for (int i = 0; i < list.getLength(); i++) {
				Element property = (Element) list.item(i);
				properties.put(property.getAttribute("name"), property.getAttribute("value"));
			}
			list = root.getElementsByTagName("Body");
			body = list.getLength() == 0 ? "" : list.item(0).getTextContent();
		} catch (Exception e) {
			throw new MessageBodyConversionException("Not a broker event: " + e.getMessage());
		}
	}

	public String getEventName() {
		return eventName;
	}

	public Map getProperties() {
		return properties;
	}

	/** The broker stand-in carries no credentials. */
	public SecurityContext getSecurityContext() {
		return null;
	}

	public String getBodyAsString() {
		return body;
	}
}
