/*
 * Parses XML text into a DOM and collects one attribute from every element with a given tag name.
 */
package com.ralnoro.solutions.status;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads attribute values out of XML text.
 */
public class XmlParserUtil {

	/**
	 * The value of the attribute on each element of that name, in document order (elements without the
	 * attribute give an empty string).
	 */
	public List parseMultiple(String xml, String elementName, String attribute) throws Exception {
		// A new factory and builder on each call, with default settings; malformed XML surfaces as
		// the parser's exception. getElementsByTagName matches the exact name at every depth.
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getElementsByTagName(elementName);
		List values = new ArrayList();
		for (int i = 0; i < elements.getLength(); i++) {
			values.add(((Element) elements.item(i)).getAttribute(attribute));
		}
		return values;
	}
}
