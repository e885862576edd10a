/*
 * A JUnit 3 test case for row-level security where each instance runs one configured test method,
 * chosen by runTest through reflection. setUp opens a session for the configured user, password
 * and domain and derives a SecurityDTO, and tearDown destroys it. Each test method selects every
 * row of the configured table and lets the injected Validator judge the ResultSet, failing on a
 * false result or a null ResultSet.
 */
package com.ralnoro.solutions.hcm.test.security.rls;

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
 * This class is the test class for the Row level security service
 */
public class TestRLS extends TestCase {
	
	private SecurityDTO dto = null;
	private Validator validator = null;
	private String user = null;
	private String password = null;
	private String domain = null;
	private String table = null;
	/**
	 * Holds the full method name built by TestSecurityRLS, such as testExecuteSecure.
	 */
	String method = null;
	
	public TestRLS(String id, String method, String user, String password, String domain, String table, Validator validator) throws Exception {
		// For id 7 and method testExecute the display name is "TestRLS - testExecute - 7", which
		// is never used to find the method.
		super("TestRLS - "+method+" - "+id);
		this.method = method;
		this.user = user;
		this.password = password;
		this.domain = domain;
		this.table = table;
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
		// Only this test uses the "HCMData" connection and passes the session DTO to
		// executeSecure. testExecute runs the same query without either.
		con = ConnectionFactoryImpl.getInstance().getSecureConnection("HCMData");

		String query = "SELECT * FROM " + table;
		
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
		
		String query = "SELECT * FROM " + table;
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
        	
            // Rethrowing the cause makes JUnit report the test method's own failure or exception.
            throw ite.getCause();
            
        }
    }
}
