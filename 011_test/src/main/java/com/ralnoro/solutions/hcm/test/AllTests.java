/*
 * Builds the top-level JUnit suite from two XML files. It reads the configuration file into an
 * HCMTest with XMLUtility and hands it to SessionFactory.init. It then reads the security test
 * file into a SecurityJUnitTest and wraps the security suite built from it. Initialization comes
 * first because the security tests' setUp methods call SessionFactory.createSession. main runs the
 * result with the text runner.
 */
package com.ralnoro.solutions.hcm.test;

import com.ralnoro.solutions.hcm.test.security.HCMSecurityTestSuite;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.SecurityJUnitTest;
import com.ralnoro.solutions.hcm.test.util.SessionFactory;
import com.ralnoro.solutions.hcm.test.util.XMLUtility;
import com.ralnoro.solutions.hcm.test.xmlbeans.HCMTest;

import java.io.FileInputStream;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This class is the base test suite class for HCM unit tests
 */
public class AllTests {
	
    public static Test suite() throws Exception  {
    	
    	TestSuite suite = null;
    	
    	String path = "C:\\devtest\\src\\HCMApp\\conf\\HCMConfiguration.xml";   	
    	XMLUtility<HCMTest> utility = new XMLUtility<HCMTest>();
		FileInputStream file = null;

		file = new FileInputStream(path);
    	HCMTest config = utility.getXMLTree(file, "com.ralnoro.solutions.hcm.test.xmlbeans");	    	
    	
    	/** Initialize the session context for unit tests **/
    	SessionFactory.init(config);
    	
        suite = new TestSuite();
        suite.addTest(addSecurityTestCases());
        file.close();
        
        return suite;
        
    }
    
    public static void main(String[] args) throws Exception {
    	
        TestRunner.run(suite());
    	
    }
    
	/**
	 * This method initializes the Security test cases
	 * 
	 * @return Test
	 */
	private static Test addSecurityTestCases() throws Exception {
		
		SecurityJUnitTest security = null;
		TestSuite suite = new TestSuite();
		
		String path = "C:\\devtest\\src\\HCMApp\\conf\\HCMSecurityTest.xml";
		
		XMLUtility<SecurityJUnitTest> utility = new XMLUtility<SecurityJUnitTest>();
		FileInputStream file = null;
		
		file = new FileInputStream(path);
		security = utility.getXMLTree(file, "com.ralnoro.solutions.hcm.test.security.xmlbeans");
		// A null parse result leaves the returned suite empty instead of failing, so no security
		// tests run.
		if (security != null) {
			Test secTest = HCMSecurityTestSuite.suite(security);
			suite.addTest(secTest);	
		}
		file.close();
		return suite;	
		
	}
}
