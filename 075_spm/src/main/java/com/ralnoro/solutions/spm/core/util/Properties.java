/*
 * A HashMap of string keys to string values that parses and prints delimited key/value text. The
 * outside delimiter separates entries (a space by default) and the inside delimiter separates key
 * from value ("=" by default). Both tokenizers are given double quotes as aggregators. parse fills
 * the map, toString prints it back with quoted values, and addToElement writes each entry as a
 * child element.
 */
package com.ralnoro.solutions.spm.core.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;

public class Properties extends HashMap {

    /**
     * Set by parse when the first entry is a bare word with no value. It is not part of the map
     * and toString does not print it.
     */
    String _name = "";
    String _outside;
    String _inside;

    public Properties() {
        _outside = " ";
        _inside = "=";
    }

    public Properties(String properties) {
        _outside = " ";
        _inside = "=";
        parse(properties);
    }

    /**
     * Only stores the delimiters; nothing is parsed until parse or setProperties is called.
     */
    public Properties(String outside, String inside) {
        _outside = outside;
        _inside = inside;
    }

    public Properties(String properties, String outside, String inside) {
        _outside = outside;
        _inside = inside;
        parse(properties);
    }

    public void delete() {
        clear();
    }

    public void setProperties(String properties) {
        // A null or empty string just empties the map, so the tokenizer never sees it.
        if (properties == null || properties.length() == 0) {
            clear();
        } else {
            parse(properties);
        }     
    }

    void parse(String properties) {
        // Clears the map and the name first, so each call replaces earlier content instead of
        // adding to it.
        clear();

        _name = "";
        Tokenizer outside = new Tokenizer(properties);
        Tokenizer inside = new Tokenizer();
        outside.setDelimiter(_outside);
        outside.setAggregators("\"", "\"");
        inside.setDelimiter(_inside);
        inside.setAggregators("\"", "\"");
        inside.includeAggregators(false);
        int i = 0;
        String s;
        // Each outer token is one entry. The loop ends when the outer tokenizer returns null, or
        // early when an entry yields no key.
        while ((s = outside.getString(0)) != null) {
            inside.setString(s);
            // name
            String key;
            if ((key = inside.getString(0)) == null) {
                break;
            }
            // assignment
            char c = inside.getLastDelimiter();
            // value
            String value = inside.getString(0);
            // A key with no value becomes the name only when it is the first entry (i == 0) and
            // the delimiter that ended it is not one of the inside delimiters. Any other bare key
            // is stored with an empty value.
            if (value == null) {
                if (i == 0 && _inside.indexOf(c) == -1) {
                    _name = key;
                } else {
                    value = "";
                }
            }
            if (value != null) {
                put(key, value);
            }
            i++;
        }
    }

    /**
     * Replaces the content with the other map's entries, each key and value converted with
     * toString. The delimiters and the name stay as they are.
     */
    public void setProperties(Properties properties) {
        clear();
        Iterator i = properties.entrySet().iterator();
        int n = 0;
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            put(entry.getKey().toString(), entry.getValue().toString());
            n++;
        }
    }

    public String toString() {
        String value = "";

        if (size() > 0) {
            Iterator i = entrySet().iterator();
            // Only the first character of the inside delimiter goes between key and value, while
            // the whole outside string goes between entries. Both delimiters must be non-empty
            // when the map has entries, or charAt(0) throws. For example, entries a→1 and b→x with
            // the defaults print as a="1" b="x", in HashMap iteration order.
            char insideChar = _inside.charAt(0);
            char outsideChar = _outside.charAt(0);
            int n = 0;
            String key;
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                key = entry.getKey().toString();
                String s = entry.getValue().toString();
                if (n > 0) {
                    value += _outside;
                }
                value += key.toString();
                value += insideChar;
                value += "\"";
                value += s;
                value += "\"";
                n++;
            }
        }
        return value;
    }

    public void addToElement(Element element) {
        Iterator i = entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            Dom.addElement(element, key, value);
        }
    }

    public void setOutside(String _outside) {
        this._outside = _outside;
    }

    public void setInside(String _inside) {
        this._inside = _inside;
    }

    public void setProperty(String key, String value) {
        put(key, value);
    }

    /**
     * An absent key reads as "", while checkProperty returns null.
     */
    public String getProperty(String key) {
        String value = (String) get(key);
        if (value == null) {
            return "";
        }
        return value;
    }

    public String checkProperty(String key) {
        return (String) get(key);
    }

    public String getName() {
        return _name;
    }
}
