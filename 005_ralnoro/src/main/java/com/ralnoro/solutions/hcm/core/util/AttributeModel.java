/*
 * Holds one attribute's name, label, integer type code and value, and converts it to and from a
 * HashMap of strings. Keys are an optional prefix followed by NAME, LABEL, TYPE or VALUE.
 * restoreModel reads those keys and getModelMap writes them, so a map written with one prefix
 * restores under the same prefix.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.util.HashMap;

/**
 *                                           AttributeModel
 * @file AttributeModel.java
 */
public class AttributeModel extends TransformationBeanModelAbstract {
		@Override
		public String getClassName() {			
			return className;			
		}
	     public final static String className
	     = "com.ralnoro.solutions.hcm.core.util.AttributeModel";
	/**
	 * MetaData Types
	 */
	public static final int UNKNOWN_ATTRTYPE  = -1;
	public static final int CHARACTER = 0;
	public static final int DATE      = 1;
	public static final int NUMERIC   = 2;
	public static final int BOOLEAN   = 3;
	public static final int CURRENCY  = 4;
	/**
	 * member(s)
	 */
	protected String _name     = "";
	protected String _label    = "";
	protected int    _type     = UNKNOWN_ATTRTYPE;
	protected Object _value    = null;
	/**
	 * Constructor
	 */
	public AttributeModel(String name, String label, int type) {
		_name    = name;
		_label   = label;
		_type = type;
	}
	public AttributeModel(String name, String label, int type, Object value) {
		_name    = name;
		_label   = label;
		_type = type;
		_value  = value;
	}
	public AttributeModel(HashMap hmap)
	throws HCMCoreException {
		restoreModel(hmap);
	}
	public AttributeModel(HashMap hmap, String fieldPrefix) {
		restoreModel(hmap, fieldPrefix);
	}
	/**
	 * Restore
	 */
	public void restoreModel(HashMap hmap, String fieldPrefix) {
		// A null prefix means bare keys such as "NAME".
		if (fieldPrefix == null) {
			fieldPrefix = "";
		}

		String name = (String)
		              hmap.get(fieldPrefix + "NAME");
		String label = (String)
		              hmap.get(fieldPrefix + "LABEL");
		String type = (String)
		              hmap.get(fieldPrefix + "TYPE");
		// The cast means a restored value is always a String and is never converted according to
		// TYPE.
		String value = (String)
		              hmap.get(fieldPrefix + "VALUE");

		// Only keys present in the map overwrite fields; missing keys leave the current values,
		// such as UNKNOWN_ATTRTYPE for the type.
		if (name != null) {
			setName(name);
		}
		if (label != null) {
			setLabel(label);
		}
		if (type  != null) {
			// TYPE must hold a decimal integer, e.g. "2" becomes NUMERIC; other text makes
			// parseInt throw NumberFormatException.
			setType(Integer.parseInt(type));
		}
		if (value != null) {
			setValue(value);
		}
	}
	/**
	 * Build HashMap for persistence
	 */
	public HashMap getModelMap(HashMap hmap, String fieldPrefix) {
		// validate prefix
		if (fieldPrefix == null) {
			fieldPrefix = "";
		}
		// validate HashMap
		if (hmap == null) {
			// With a null map a new one is created and returned; otherwise the caller's map is
			// filled in place and returned.
			hmap = new HashMap();
		}

		String value = null;
		if (_value != null) {
			// The value is flattened to text, so an Integer 5 is stored as "5" and comes back from
			// restoreModel as the String "5".
			value = _value.toString();
		}

		// All four keys are always written, and VALUE is null when there is no value.
		hmap.put((fieldPrefix + "NAME"),
		         (_name));
		hmap.put((fieldPrefix + "LABEL"),
		         (_label));
		hmap.put((fieldPrefix + "TYPE"),
		         (Integer.toString(_type)));
		hmap.put((fieldPrefix + "VALUE"),
		         (value));

		return hmap;
	}
	/**
	 * getValue()
	 */
	public Object getValue() {
			return _value;
	}
	public void setValue(Object value) {
			_value = value;
	}
	/**
	 * getName()
	 */
	public String getName() {
			return _name;
	}
	public void setName(String name) {
			_name = name;
	}
	/**
	 * getLabel()
	 */
	public String getLabel() {
			return _label;
	}
	public void setLabel(String label) {
			_label = label;
	}
	/**
	 * getType()
	 */
	public int getType() {
			return _type;
	}
	public void setType(int type) {
			_type = type;
	}
	/*****************
	 * toString
	 *****************/
	public String toString() {

		StringBuffer outputBuffer = new StringBuffer();
		String NEW_LINE = "\n";

		outputBuffer.append(
		  NEW_LINE
		+ "// AttributeModel Class"
		+ NEW_LINE
		+ "name:  "
		+ _name
		+ NEW_LINE
		+ "type:  "
		+ _type
		+ NEW_LINE
		+ "label: "
		+ _label
		+ NEW_LINE
		+ "value: "
		+ _value
		);
		return outputBuffer.toString();
	}
}
