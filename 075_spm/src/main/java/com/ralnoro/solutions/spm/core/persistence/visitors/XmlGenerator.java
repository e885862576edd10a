/*
 * Builds an XML document as a list of lines, one per tag call, using a tab indent that openTag
 * raises and closeTag lowers. Subclasses call openTag, simpleTag and closeTag in document order,
 * then read the result with getXml or getXmlString. Each open needs a matching close for the
 * indentation to stay correct. Static strings hold the SOAP envelope, body and method-tag
 * fragments, and an abstract service name supplies the method tag.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds code common to generating XML.
 * 
 */

public abstract class XmlGenerator implements Visitor {

	/**
	 * Each entry is one emitted tag line, already prefixed with the tabs for the indent in force
	 * when it was added.
	 */
	private List _xml = new Vector();

	/**
	 * Nesting depth. openTag adds its line before raising this, and closeTag lowers it before
	 * adding its line, so a closing tag lines up with its opening tag.
	 */
	private int _indent = 0;

	private static String INDENT_STRING = "\t";

	private static String NEW_LINE = "\n";

	protected static String TAG_NAME_ENVELOPE = "env:Envelope";

	protected static String TAG_NAME_HEADER = "env:Header";

	protected static String TAG_NAME_BODY = "env:Body";

	protected static String TAG_DATA_ENVELOPE;

	protected static String TAG_DATA_BODY;

	private static String TAG_METHOD_DATA = "xmlns:m=\"services\" ";

	protected static String TAG_RESULT = "result";

	protected static String TAG_STRING_RESULT_DATA = "xsi:type=\"xsd:string\" ";

	static {
        // Assembles the SOAP namespace declarations used as attribute data for the envelope tag,
        // and then the encoding style for the body tag. Each fragment ends in a space.
        StringBuffer buf = new StringBuffer(40);
		buf.append("xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\"  ");
		buf.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
		buf.append("xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" ");
		buf.append("xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" ");

		TAG_DATA_ENVELOPE = buf.toString();
		buf = new StringBuffer();
		buf
				.append("env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" ");
		TAG_DATA_BODY = buf.toString();
	}

	protected void closeTag(String tagName) {
		_indent--;
		addXml(getCloseTagFor(tagName));
	}


	private void addXml(String string) {
		_xml.add(indented(string));
	}

	private void deleteLastXml() {
		if (_xml.size() > 0)
			_xml.remove(_xml.size() - 1);
	}

	/*
	 * Helper methods
	 */

	private String indented(String string) {
        StringBuffer indented = new StringBuffer();
		// A depth of zero or below adds no tabs, so extra closeTag calls leave later lines flush
		// left and do not throw.
		for (int i = 0; i < _indent; i++)
			indented.append(INDENT_STRING);
		indented.append(string);
		return indented.toString();
	}

	private String getCloseTagFor(String tagName) {
		return "</" + tagName + ">";
	}

	protected void simpleTag(String tagName, String value) {
		String xml;
		// A null value writes a self-closing tag: simpleTag("id", null) gives <id />, while "5"
		// gives <id>5</id>. The value is inserted as given, without escaping.
		if (null == value) {
			xml = getEmptyTagFor(tagName);
		} else {
			xml = getOpenTagFor(tagName) + value + getCloseTagFor(tagName);
		}
		addXml(xml);
	}

	protected void simpleTag(String tagName, boolean value) {
		simpleTag(tagName, value, false);
	}

	protected void simpleTag(String tagName, int value) {
		simpleTag(tagName, Integer.toString(value));
	}

	/**
	 * isWord picks the text form: with it set, true gives <flag>true</flag>; without it, true
	 * gives <flag>1</flag>.
	 */
	protected void simpleTag(String tagName, boolean value, boolean isWord) {
		String xml = getOpenTagFor(tagName) + getBooleanValueFor(value, isWord)
				+ getCloseTagFor(tagName);
		addXml(xml);
	}

	protected void simpleTag(String tagName, String tagData, String value) {
		String xml;
		if (null == value) {
			xml = getEmptyTagFor(tagName);
		} else {
			xml = getOpenTagFor(tagName, tagData) + value
					+ getCloseTagFor(tagName);
		}
		addXml(xml);
	}

	private String getBooleanValueFor(boolean value, boolean isWord) {
		if (value) {
			if (!isWord)
				return "1";
			return "true";
		}
		if (!isWord)
			return "0";
		return "false";
	}

	private String getEmptyTagFor(String tagName) {
		return "<" + tagName + " />";
	}

	protected void openTag(String tagName, String data) {
		addXml(getOpenTagFor(tagName, data));
		_indent++;
	}

	/**
	 * Matches an openTag only when the last added line came from one. After a simpleTag, it
	 * removes that line and still lowers the indent, and on an empty list it lowers the indent
	 * alone.
	 */
	protected void deleteLastTag() {
		deleteLastXml();
		_indent--;
	}

	protected void openTag(String tagName) {
		openTag(tagName, null);
	}

	private String getOpenTagFor(String tagName) {
		return getOpenTagFor(tagName, null);
	}

	private String getOpenTagFor(String tagName, String data) {
		if (null != data)
			return "<" + tagName + " " + data + ">";
		return "<" + tagName + ">";
	}

	/**
	 * String concatenation turns null into the text null, so quoted(null) gives "null" and
	 * quoted(7) gives "7", double quotes included.
	 */
	protected String quoted(Object object) {
		String ans = "" + object;
		return "\"" + ans + "\"";
	}

	/**
	 * Returns the internal list itself, so changes the caller makes to it alter this generator's
	 * output.
	 */
	public List getXml() {
		return _xml;
	}

    /**
     * Lines are joined in order with nothing between them, so the text keeps the tab indents but
     * has no line breaks.
     */
    public String getXmlString() {
        StringBuffer buff = new StringBuffer(4096);
        Iterator xmlStrings = _xml.iterator();
        while (xmlStrings.hasNext()) {
            buff.append(xmlStrings.next());
        }

        return buff.toString();
    }

	protected void openTagWithTimeStamp(String tagName) {
		openTagWithTimeStamp(tagName, null);
	}

	protected void openTagWithTimeStamp(String tagName, String data) {
		// The timestamp attribute comes first, then any extra data, e.g. <tag timestamp="1000"
		// x="1">.
		String timeStamp = "timestamp=\"" + System.currentTimeMillis() + "\"";
		if (data != null)
			timeStamp = timeStamp + " " + data;
		openTag(tagName, timeStamp);
	}

	protected void openMethodTag() {
		openTag(getMethodNameTag(getServiceName()), TAG_METHOD_DATA);
	}

	protected void closeMethodTag() {
		closeTag(getMethodNameTag(getServiceName()));
	}

	/**
	 * Name of the service used for the method tag; implemented by subclasses.
	 */
	protected abstract String getServiceName();

	/*
	 * Helper methods
	 */

	private String getMethodNameTag(String methodName) {
		return "m:" + methodName;
	}

}
