/*
 * Holds one band of a Range: a numeric threshold, an inclusive flag, an optional name and id, and
 * a string-to-string map of display values. The map is filled either from the descendant elements
 * of an XML node or from a "key=value;key=value" string parsed by Properties. addToElement writes
 * the map back out as child elements, and Range calls it when serializing. Only the map is written
 * that way; num, name, id and the inclusive flag are not.
 */
package com.ralnoro.solutions.spm.core.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Interval {
    private Range _range;
    private String _name;
    private double _num;
    private String _id;
    private boolean _inclusive;
    /**
     * Keyed by tag or property name. Every value stored is a String, which getValue and checkValue
     * cast back to.
     */
    private HashMap _values;

    public Interval(Range range) {
        _range = range;
        _values = new HashMap();
    }

    protected void finalize() throws Throwable {
        super.finalize();
        _values = null;
    }

    public void setProperties(Element xml) {
        // Replaces rather than merges, because earlier values are dropped first.
        // getElementsByTagName("*") returns all descendant elements, not only direct children, so
        // nested tags are flattened and a repeated tag name keeps its last value in document
        // order.
        _values.clear();
        NodeList children = xml.getElementsByTagName("*");
        Element elem;          
        for (int i = 0; i < children.getLength(); i++) {
            elem = (Element)children.item(i);
            _values.put(elem.getTagName(), Dom.getTextValue(elem));
        }        
    }
                                           
    /**
     * Merges into the existing values without clearing, unlike the Element overload. Entries are
     * separated by ";" and key from value by "=", so "color=red;label=Low" adds two entries.
     */
    public void setProperties(String props) {
        Properties properties = new Properties(props, ";", "=");
        Iterator i = properties.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            _values.put(entry.getKey().toString(), entry.getValue().toString());
        }
    }
    
    public String getValue(String name) {
        String value = (String)_values.get(name);
        if (value == null) {
            // An absent key reads as an empty string; use checkValue to tell absence from an empty
            // value.
            return "";
        }
        return value;
    }
    
    /**
     * Returns null when the key is absent.
     */
    public String checkValue(String name) {
        return (String)_values.get(name);
    }

    public double getNum() {
        return _num;
    }

    public void setNum(double num) {
        _num = num;
    }

    public void setName(String name) {
        _name = name;
    }    
    
    public String getName() {
        return _name;
    }
    
    public void setValue(String name, String value) {
        _values.put(name, value);
    }
    
    public void addToElement(Element elem) {
        Iterator i = _values.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            Dom.addElement(elem, entry.getKey().toString(), entry.getValue().toString());
        }
    }
    
    public String toString() {
        Document doc = Dom.newDocument("Interval");
        addToElement(doc.getDocumentElement());
        return Dom.nodestr(doc);
    }   
    
    public Range getRange() {
        return _range;
    }
    
    public void setId(String id) {
        _id = id;
    }
    
    public String getId() {
        // An unset id reads as "", and Range tests length() > 0 before it writes an id attribute.
        return _id != null ? _id:"";
    }
    
    public boolean isInclusive() {
        return _inclusive;
    }
    
    public void setInclusive(boolean b) {
        _inclusive = b;
    }
    
}
