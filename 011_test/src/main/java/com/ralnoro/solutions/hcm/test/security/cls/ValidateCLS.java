/*
 * Checks one column of a ResultSet against the emptiness the configuration expects. The expected
 * value EMPTY, in any letter case, requires every row to be empty, and any other value requires
 * the opposite. A value counts as empty when it is null, blank after trimming, or "0".
 */
package com.ralnoro.solutions.hcm.test.security.cls;

import com.ralnoro.solutions.hcm.test.common.Validator;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Parameter;
import org.w3c.dom.Element;

import java.sql.ResultSet;
import java.util.List;

/**
 * This common validator class validates the CLS data
 */
public class ValidateCLS implements Validator {
	
	private String column = null;
	private String columnvalue = null;
	private String type = null;
	
    public ValidateCLS() {
    	
    	super();
    }
    
    public ValidateCLS(List parameters) {
    	
        // Each parameter overwrites all three fields, so with several parameters only the last one
        // takes effect.
        for (Object param : parameters) {
            Parameter p = (Parameter)param;
            Element element = (Element)p.getValue();
            column = p.getName();
            type = p.getType();
            columnvalue = element.getTextContent(); 
        }
    	
    }
    
    public boolean validate(Object ...result) throws Exception {
    	
    	Object o = result[0];
    	ResultSet rs = (ResultSet)o;
    	boolean valid = true;
    	// Any row with a non-empty value makes the result false; a ResultSet with no rows gives
    	// true.
    	if (columnvalue.equalsIgnoreCase("EMPTY")) {
    		while (rs.next()) {
    			String value  = rs.getString(column.toUpperCase());
    			if (value == null || value.trim().equals("") || value.trim().equals("0")) {
    				continue;
    			}
    			valid = false;
    			break;
    		}
    	}
    	else {
    		// valid only if at least one row holds a non-empty value
    		valid = false;
    		while (rs.next()) {
    			String value  = rs.getString(column.toUpperCase());
    			if (value == null || value.trim().equals("") || value.trim().equals("0")) {
    				continue;
    			}
    			valid = true;
    			break;
    		}
    	}   	
    	return valid;
    }
}
