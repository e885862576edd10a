/*
 * Holds one named, labelled, typed attribute and its current value, and converts it to and from a
 * string-keyed map. getModelMap writes NAME, LABEL, TYPE and VALUE under a caller's prefix.
 * restoreModel reads the same keys back and changes only the fields it finds. JDBCUtility uses the
 * name as a column name and stores row values into the value.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.HashMap;
import java.util.Map;

public class ProfileAttributeModel extends TransformationBeanModelAbstract 
{
    public static final String className = "com.ralnoro.solutions.hcm.core.util.AttributeModel";
    
    /**
     * Type codes are kept in _type and written to the map as decimal strings, so DATE becomes "1";
     * setType accepts any int without checking it against these codes.
     */
    public static final int UNKNOWN_ATTRTYPE = -1;
    public static final int CHARACTER = 0;
    public static final int DATE = 1;
    public static final int NUMERIC = 2;

    protected String _name = "";
    protected String _label = "";
    protected int _type = UNKNOWN_ATTRTYPE;
    /**
     * Holds any object; JDBCUtility stores either the column's object or its string here.
     */
    protected Object _value = null;

    public String getClassName() {
        return ProfileAttributeModel.className;
    }
    
	public ProfileAttributeModel(String name, String label, int type) {
		super();
		_name = name;
		_label = label;
		_type = type;
	}

	public ProfileAttributeModel(String name, String label, int type, Object value) {
		super();
		_name = name;
		_label = label;
		_type = type;
		_value = value;
	}
	
	/**
	 * Calls the inherited restoreModel(Map), whose prefix is getClassName, so the keys read are
	 * className followed by NAME, LABEL, TYPE and VALUE.
	 */
	public ProfileAttributeModel(Map modelMap) {
		super();
		restoreModel(modelMap);
	}
	
	public ProfileAttributeModel(Map modelMap, String prefixKey) {
		super();
		restoreModel(modelMap, prefixKey);
	}
	
	public void restoreModel(Map modelMap, String prefixKey) {
		  // a null prefix is treated as an empty one
          if (prefixKey == null)
        	 prefixKey = "";
        
          // For prefix "P1_" the keys read are "P1_NAME", "P1_LABEL", "P1_TYPE" and "P1_VALUE"; a
          // non-String entry under any of them throws ClassCastException.
          String name = (String) modelMap.get(prefixKey + "NAME");
          String label = (String) modelMap.get(prefixKey + "LABEL");
          String type = (String) modelMap.get(prefixKey + "TYPE");
          String value = (String) modelMap.get(prefixKey + "VALUE");

          // only set fields that are present in the map
   	      if (name != null)
		          setName(name);
		  if (label != null)
			      setLabel(label);
		  if (type != null)
			      setType(Integer.parseInt(type));
		  if (value != null)
			      setValue(value);
          
	}
	
    /**
     * This is a generic method for accessing this model's contents
     * prefixKey is a unique prefix appended to elements of the map
     */    
    public Map getModelMap(Map modelMap, String prefixKey) {
        if (prefixKey == null)
        	prefixKey = "";
        if (modelMap == null)
           modelMap = new HashMap();
        String value = null;
        // A null value is put into the map as null, and restoreModel then skips it, leaving the
        // existing value in place.
        if (_value != null)
        	value = _value.toString();
    	modelMap.put(prefixKey + "NAME", _name);
    	modelMap.put(prefixKey + "LABEL", _label);
    	modelMap.put(prefixKey  +"TYPE", Integer.toString(_type));
    	modelMap.put(prefixKey + "VALUE", value);
    	return modelMap;
    }    
	
	public Object getValue() {
		return _value;
	}

	public void setValue(Object value) {
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getLabel() {
		return _label;
	}

	public void setLabel(String label) {
		_label = label;
	}

	public int getType() {
		return _type;
	}

	public void setType(int type) {
		_type = type;
	}
	    
    public String toString() {
        StringBuffer sb = new StringBuffer();
		sb.append("\n// AttributeModel Class");
        sb.append("\nname:  " + _name);
        sb.append("\ntype:  " + _type);
        sb.append("\nlabel: " + _label);
        sb.append("\nvalue: " + _value);

        return sb.toString();
    }

}
