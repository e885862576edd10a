/*
 * Combines the row-level and column-level security suites into one suite. Each is added only when
 * the functional-test section of the configuration has the matching RLS or CLS element, so with
 * neither the suite is empty.
 */
package com.ralnoro.solutions.hcm.test.security;

import com.ralnoro.solutions.hcm.test.security.cls.TestSecurityCLS;
import com.ralnoro.solutions.hcm.test.security.rls.TestSecurityRLS;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.SecurityJUnitTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is the main test suite for HCM RLS and CLS functions
 */
public class HCMSecurityTestSuite {
	
    public static Test suite(SecurityJUnitTest config) throws Exception {
    	
    	TestSuite suite = null;

        suite = new TestSuite();
        // getFunctionalTest() must return non-null, or this check throws before any suite is
        // added.
        if (config.getFunctionalTest().getRLS() != null) {
	        Test rlsTest = TestSecurityRLS.suite(config);
	        suite.addTest(rlsTest);
        }
        if (config.getFunctionalTest().getCLS() != null) {
	        Test clsTest = TestSecurityCLS.suite(config);
	        suite.addTest(clsTest);
	    }
        return suite;
        
    }
}
