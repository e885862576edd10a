/*
 * Validates RLS results in one of two modes chosen by the parameter name. "count" compares the
 * number of rows in a ResultSet with the configured integer. "exception" checks that the object
 * has the configured class name and, ignoring case, the configured message.
 */
package com.ralnoro.solutions.hcm.test.security.rls;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.test.common.Validator;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Parameter;
import org.w3c.dom.Element;

import java.sql.ResultSet;
import java.util.List;

/**
 * This common validator class validates the RLS row count
 */
public class ValidateRLS implements Validator {
	
	private int count = 0;
	private String name = null;
	private String message = null;
	private String type = null;
	
    public ValidateRLS() {
    	
    	super();
    }
    
    public ValidateRLS(List parameters) {
    	
        // Each parameter overwrites name and type, so the last parameter's name decides the mode
        // validate uses.
        for (Object param : parameters) {
            Parameter p = (Parameter)param;
            name = p.getName();
            type = p.getType();
            Element element = (Element)p.getValue();
            if (name.equalsIgnoreCase("count")) {
            	// Count text that is not a number makes parseInt throw NumberFormatException in
            	// this constructor.
            	count = Integer.parseInt(element.getTextContent());
            }
            else if (name.equalsIgnoreCase("exception")) {
            	message = element.getTextContent();
            }
        }
    	
    }
    
    public boolean validate(Object ...result) throws Exception {
    	
    	Object o = result[0];
    	
    	if (name.equalsIgnoreCase("count")) {
        	ResultSet rs = (ResultSet)o;
        	int rlscount = 0;
    		// Counting consumes the ResultSet. For example, a configured count of 2 against three
    		// rows returns false.
    		while (rs.next()) {
    			rlscount++;
    		}
    		return count==rlscount;
    	}
    	else if (name.equalsIgnoreCase("exception") && o.getClass().getName().equals(type)) {
    		HCMCoreException exception = (HCMCoreException)o;
    		if (exception.getMessage().equalsIgnoreCase(message)) {
    			return true;
    		}
    	}
    	return false;
    }
}
