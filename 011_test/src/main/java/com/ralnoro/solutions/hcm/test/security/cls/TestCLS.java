/*
 * A JUnit 3 test case for column-level security where each instance runs one configured test
 * method. runTest invokes that method by reflection, and the JUnit name is only a display label.
 * setUp creates a session for the configured user and derives a SecurityDTO from it, and tearDown
 * destroys that session. Both test methods select one column and pass the ResultSet to the
 * injected Validator, failing on a false result or a null ResultSet.
 */
package com.ralnoro.solutions.hcm.test.security.cls;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.test.common.Validator;
import com.ralnoro.solutions.hcm.test.util.SessionFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;

import junit.framework.TestCase;

/**
 * This class is the test class for the Column level security service
 */
public class TestCLS extends TestCase {
	
	private SecurityDTO dto = null;
	private Validator validator = null;
	private String user = null;
	private String password = null;
	private String domain = null;
	private String table = null;
	private String column = null;
	private String method = null;
	
	public TestCLS(String id, String method, String user, String password, String domain, String table, String column, Validator validator) throws Exception {
		// For example, method testExecute with id 3 gives the name "TestCLS - testExecute - 3",
		// which is not a method name.
		super("TestCLS - "+method+" - "+id);
		this.method = method;
		this.user = user;
		this.password = password;
		this.domain = domain;
		this.table = table;
		this.column = column;
		this.validator = validator;
	}
	public void setUp() throws Exception {
		if (dto == null) {
			SessionContextInterface sci = SessionFactory.createSession(user, password, domain);
			dto = ConnectionFactoryImpl.getInstance().getSecurityDTO(sci);
		}
	}
	
	public void tearDown() throws Exception {
		SessionFactory.destroySession(dto.getSci());
	}	
	public void testExecuteSecure() throws Exception {
		
		ResultSet rs = null;
		SecureConnection con = null;
		// This test uses the "HCMData" connection and passes the session DTO to executeSecure.
		// testExecute runs the same query on the default connection with plain execute and no DTO.
		con = ConnectionFactoryImpl.getInstance().getSecureConnection("HCMData");

		// The column is upper-cased here and again in ValidateCLS's getString lookup.
		String query = "SELECT "+column.toUpperCase()+" FROM " + table;
		
		rs = con.executeSecure(query, dto);
		
		if (rs != null) {
			boolean dataMatches = validator.validate(rs);
			if (dataMatches == true) {
				assertTrue(true);
			}
			else {
				fail("Data mismatch");
			}
		}
		else {
			fail("Null resultset");
		}
		con.close();
	}

	public void testExecute() throws Exception {
		
		ResultSet rs = null;
		SecureConnection con = null;
		con = ConnectionFactoryImpl.getInstance().getSecureConnection();
		
		String query = "SELECT "+column.toUpperCase()+" FROM " + table;
		rs = con.execute(query);
		
		if (rs != null) {
			boolean dataMatches = validator.validate(rs);
			if (dataMatches == true) {
				assertTrue(true);
			}
			else {
				fail("Data mismatch");
			}
		}
		else {
			fail("Null resultset");
		}
		con.close();
	}
	
    public void runTest() throws Throwable {

        try {
        	
            Class clazz = this.getClass();
            // call test-method
            Method m = clazz.getMethod(method);
            m.invoke(this);
            
        } catch(InvocationTargetException ite) {
        	
            // Rethrowing the cause lets JUnit report the test method's own assertion failure or
            // exception, not the reflection wrapper.
            throw ite.getCause();
            
        }
        
    }
}
