/*
 * Supplies the opening and closing tag strings that wrap an XML element.
 */
package com.ralnoro.solutions.risk.util;

public interface XmlElementWriter {
	public String getBeginElementTag();
	public String getEndElementTag();
}
