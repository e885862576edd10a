// Stand-in for the platform's com.ralnoro.workflow.framework.client.DataObject (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

import java.util.Date;
import java.util.List;

public class DataObject {

	/** The kinds of value a data object holds. */
	public enum ObjectType {
		TEXT, NUMBER, DATE, XML_OBJECT, ITEM_LIST, URL
	}

	private final String label;

	private final Object value;

	public DataObject(String label, Object value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public ObjectType getType() {
		if (value instanceof Number) {
			return ObjectType.NUMBER;
		}
		if (value instanceof Date) {
			return ObjectType.DATE;
		}
		if (value instanceof List) {
			return ObjectType.ITEM_LIST;
		}
		return ObjectType.TEXT;
	}

	public String getText() {
		return value == null ? null : value.toString();
	}

	public Number getNumber() {
		return value instanceof Number ? (Number) value : Double.valueOf(getText());
	}

	public Date getDate() {
		return (Date) value;
	}

	public String getXMLValue() {
		return getText();
	}

	public List getList() {
		return (List) value;
	}

	public String getURL() {
		return getText();
	}
}
