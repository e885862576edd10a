/*
 * Builds a tree of XML elements in memory and renders it as indented text. Each tag holds a name,
 * an optional text value, attributes and child tags. toString() walks the tree depth first and
 * writes each child on its own line, one tab deeper than its parent. A parent closes on a new line
 * only when it has children. Text values are escaped for &, < and >. Attribute values are wrapped
 * in double quotes as given.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Representation of an xml tag.
 */
public class XmlTag {
	private static String INDENT_STRING = "\t";
	private static String NEW_LINE = "\n";

	private List _tags;
	@SuppressWarnings("unused")
	private String _value;
	private String _name;
	private Map _attributes;

	/**
	 * Both public constructors chain here, so every tag starts with empty child and attribute
	 * collections.
	 */
	@SuppressWarnings("unused")
	private XmlTag() {
		_tags = new Vector<XmlTag>();
		_attributes = new Hashtable();
	}

	public XmlTag(final String name) {
		this(name, null);
	}

	@SuppressWarnings("unused")
	public XmlTag(final String name, final String value) {
		this();
		_name = name;
		_value = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public String toString() {
		return this.toString(0);
	}

	/**
	 * Example: a "project" tag at depth 0 with one child "Id" valued 5 renders as <project >, then
	 * a newline and tab, <Id >5</Id>, a newline and </project>.
	 */
	private String toString(int indents) {
		StringBuffer buffer = new StringBuffer();
		String indent = getIndentFor(indents);
		String closeIndent = "";

		buffer.append(indent);
		buffer.append(getOpen());

		// value exists add it
		if (null != this._value) {
			buffer.append(escaped(this._value));
		}

		// iterate over set of xml tags.
		Iterator tags = _tags.iterator();
		// closeIndent stays empty unless this loop runs, so a childless tag closes on the same
		// line as its value.
		while (tags.hasNext()) {
			buffer.append(NEW_LINE);
			XmlTag tag = (XmlTag) tags.next();
			// increase indent
			buffer.append(tag.toString(indents + 1));
			// update close indent
			closeIndent = NEW_LINE + indent;
		}

		// add close indent for last tag
		buffer.append(closeIndent);
		buffer.append(getClose());

		return buffer.toString();
	}

	private String getIndentFor(int indents) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < indents; i++) {
			buf.append(INDENT_STRING);
		}
		return buf.toString();
	}

	private String getOpen() {
		String endMark = ">";
		// The space after the name is always written, so a tag without attributes opens as <Id >.
		// Attributes come out in Hashtable iteration order, not insertion order.
		return "<" + this._name + " " + getAttrList() + endMark;
	}

	private String getClose() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("</");
		buffer.append(_name);
		buffer.append(">");
		return buffer.toString();
	}

	@SuppressWarnings("unchecked")
	private String getAttrList() {
		StringBuffer buffer = new StringBuffer();
		Iterator keys = _attributes.keySet().iterator();
		while (keys.hasNext()) {
			Object key = keys.next();
			buffer.append(key);
			buffer.append("=");
			buffer.append(quoted(this._attributes.get(key)));
			buffer.append(" ");
		}
		return buffer.toString();
	}

	private String escaped(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private String quoted(Object object) {
		return "\"" + object.toString() + "\"";
	}

	/**
	 * Hashtable throws NullPointerException for a null key or value. A repeated key replaces the
	 * earlier value.
	 */
	@SuppressWarnings("unchecked")
	public void addAttrib(String key, String value) {
		this._attributes.put(key, value);
	}

	public void add(XmlTag tag) {
		_tags.add(tag);
	}

	public void add(XmlTagList tags) {
		_tags.addAll(tags.getList());
	}
}
