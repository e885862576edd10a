/*
 * Wraps one row map from the data cache and offers typed reads and writes on its columns. Each get
 * method calls the matching check method and turns a null into a default. The check methods coerce
 * a value of an unexpected type to zero instead of throwing. The DAO passed in supplies the column
 * names and type names that setValues uses to copy values in from an XML element, and addToElement
 * and toXml copy the values out.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.cdc.BaseDataObject;
import com.ralnoro.solutions.cdc.DataFactoryInterface;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SpmCDCDTO extends BaseDataObject implements SpmDTO
{
    /**
     * Also handed to the superclass; getDAO casts it, so it must implement SpmDAO for that call to
     * work.
     */
    private DataFactoryInterface factory = null;
    /**
     * Stays -1 until setPermissions is called.
     */
    private int _permissions;
           
    public SpmCDCDTO(Map dataObject, DataFactoryInterface factory) {
        super(dataObject, factory);
        this.factory = factory;
        this._permissions = -1;
    }

    
	public Object getValue(String name) {
		return _getData(name);
	}
   
    public String getString(String name) {
        String s = checkString(name);
        if (s == null) {
            // A null value reads as an empty string, so callers need no null check.
            s = "";
        }
        return s;
    }
    
    public int getInt(String name) {
        Integer n = checkInt(name);
        // Null gives 0, and checkInt already maps non-Integer values to 0, so a stored Short 5
        // also reads as 0.
        if (n == null) { 
        	return 0; 
        }
        return n.intValue();
    }

    public boolean getBoolean(String name) {
        Boolean b = checkBoolean(name);
        if (b == null) { 
        	return false;
        }
        return b.booleanValue();
    }

    public double getDouble(String name) {
        Double d = checkDouble(name);
        if (d == null) {
            // Null reads as NaN, unlike getInt, so callers can tell an unset number from 0.0 with
            // Double.isNaN.
            return Double.NaN;
        }
        return d.doubleValue();
    }

    public void addToElement(Element parent) {
        Set set = _getData().entrySet();
        Iterator i = set.iterator();
        while(i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            Object valueObj = entry.getValue();
            // Null values become empty text; element names are the lowercased keys, in the map's
            // iteration order.
            String value = valueObj == null ? "" : valueObj.toString();
            Dom.addElement(parent, entry.getKey().toString().toLowerCase(), value);
        }
    }

    public Document toXml() {
        // Uses the same key and value conversion as addToElement, but the elements go into a new
        // document made by Dom.newDocument.
        Document d = Dom.newDocument("DynamicData");
        Set set = _getData().entrySet();
        Iterator i = set.iterator();
        while(i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            String value = null;
            Object valueObj = entry.getValue();
            if(valueObj == null) {
            	value = "";
            }
            else {
            	value = valueObj.toString();
            }

            Dom.addElement(d, entry.getKey().toString().toLowerCase(), value);
        }
        return d;
    }
    
    public SpmDAO getDAO() {
        return (SpmDAO)factory;
    }
    
    public void setValues(Element root) throws IOException {
        SpmDAO dao = this.getDAO();
        // Names and type names are parallel arrays from the DAO, matched by index.
        String attributeNames[] = dao.getAttributes();
        String javaTypes[] = dao.getJavaTypes();
        Element childNode = null;

        for(int i = 0; i < attributeNames.length; ++i) {
        	// An attribute with no matching child element, or with a type name not listed below,
        	// keeps its current value.
        	if((childNode = Dom.getElement(root, attributeNames[i], false)) != null) {
        		if(javaTypes[i].equals("String")) {
        			setValue(attributeNames[i], Dom.getTextValue(childNode));
                } else if(javaTypes[i].equals("Integer") || javaTypes[i].equals("Short")) {
                    setValue(attributeNames[i], Dom.getIntValue(childNode));
                }
        		else if(javaTypes[i].equals("Double") || javaTypes[i].equals("Float")) {
        			setValue(attributeNames[i], Dom.getDoubleValue(childNode));
        		}
        		else if(javaTypes[i].equals("Date")) {
        			setValue(attributeNames[i], Dom.getTextValue(childNode));
        		}
        		else if(javaTypes[i].equals("Time")) {
        			setValue(attributeNames[i], Dom.getTextValue(childNode));
        		}
        	}
        }
    }
    
    public void setValue(String name, String value) {
        _setData(name, value);
    }

    public void setValue(String name, int value) {
        _setData(name, new Integer(value));
    }

    public void setValue(String name, double value) {
        _setData(name, new Double(value));
    }

    public void setValue(String name, boolean value) {
        _setData(name, new Boolean(value));
    }

    public String checkString(String name) {
        Object o = _getData(name);
        if(o == null) { 
        	return null;
        }
        else {
            return o.toString();
        }
    }

    public Integer checkInt(String name) {
        Object o = _getData(name);
        if(o == null) { 
        	return null;
        }
        try {
            // Any non-Integer value, such as a Long or a String "5", gives 0 instead of throwing.
            return (Integer)o;
        }
        catch (ClassCastException e) {
            return new Integer(0);	        	            
        }
    }

    public Boolean checkBoolean(String name) {
        String o = checkString(name);
        if(o == null) { 
        	return null;
        }
        boolean b = false;
        try {
            // Parses the text form: "1" or "-3" give true through the integer parse, "2.5" gives
            // true through the double parse, and "0", "0.0" or "yes" give false.
            int x = Integer.valueOf(o).intValue();
            if(x != 0) {
            	b = true;
            }
        }
        catch (NumberFormatException e0) {
            try {
                double d = Double.valueOf(o).doubleValue();
                if(d != 0) {
                	b = true;
                }
            }
            catch (NumberFormatException e1) {
            }
        }
        return new Boolean(b);	        	
    }

    public Double checkDouble(String name) {
        Object o = _getData(name);
        if(o == null) { 
        	return null;
        }
        Double result = null ;
        try {
            // A Double is kept, a Float is widened, and anything else, such as an Integer 5, gives
            // 0.0.
            Double doubleValue = (Double) o ;
            result = doubleValue ;
        } catch( ClassCastException e0 ) { 
            try {
                Float floatValue = (Float) o ;
                Double converted = new Double( floatValue.doubleValue() ) ;
                result = converted ;
            } catch( ClassCastException e1 ) { result = new Double( 0 ) ; }
        }
        return result ;
    }

    /**
     * No coercion here: null stays null, and a value of another type throws ClassCastException.
     */
    public Date getDate( String name ) { return (Date)_getData(name) ; }

    public void setValue(String name, Date value) {
        _setData(name, value);
    }

    public Timestamp getTimestamp( String name ) {
        Timestamp t1 = checkTimestamp( name ) ;
        // A null value becomes the epoch instant, time 0, so this never returns null.
        if( null == t1 ) t1 = new Timestamp( (long) 0 ) ;
        return t1 ;
    }

    public Timestamp checkTimestamp(String name)
    {
        Object o = _getData(name);
        if( null == o ) return null ;

        Timestamp ts = null ;
        try {
            // A non-Timestamp value, java.sql.Date included, becomes time 0 instead of throwing.
            ts = (Timestamp) o ;
        } catch( ClassCastException ex ) { ts = new Timestamp( (long) 0 ) ; }
        return ts ;
    }
    
    public void setValue(String name, Timestamp value) {
        _setData(name, value);
    }
    
    public Object getData( String name ) { 
        return _getData(name); 
    }
    
    public void setData( String name, Object value ) {
        _setData(name, value);
    }

    public void setPermissions(int permissions) {
        _permissions = permissions;
    }
    
    public int getPermissions() {
        return _permissions;
    }
}
