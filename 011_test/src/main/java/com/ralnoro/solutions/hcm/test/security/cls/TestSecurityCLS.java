/*
 * Builds the CLS suite with one TestCLS for each CLSTest entry in the configuration's CLS section.
 * Each entry's Method value gets a "test" prefix, so ExecuteSecure selects testExecuteSecure. Its
 * Validation element names the validator class, which is loaded by reflection.
 */
package com.ralnoro.solutions.hcm.test.security.cls;

import com.ralnoro.solutions.hcm.test.common.Validator;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.CLSTest;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Parameter;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.SecurityJUnitTest;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Validation;

import java.lang.reflect.Constructor;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is the test suite class for the Column level security service
 */
public class TestSecurityCLS {
	
    public static Test suite(SecurityJUnitTest config) throws Exception {
    	
    	TestSuite suite = new TestSuite();
    	suite.setName("CLS Test Suite");
    	
    	List<CLSTest> clstests = config.getFunctionalTest().getCLS().getCLSTest();
    	
		for (CLSTest clsconfig : clstests) {
			
			String method = "test"+clsconfig.getMethod();
			Validation validation = clsconfig.getValidation();
			Validator validator = getValidator(validation);
			TestCLS test = new TestCLS(clsconfig.getId(), method, clsconfig.getUser(), clsconfig.getPassword(), clsconfig.getDomain(), clsconfig.getTable(), clsconfig.getColumn(), validator);
			suite.addTest(test);
			
		}
		return suite;
	    
    }
    
@SuppressWarnings({ "unchecked", "rawtypes" })
private static Validator getValidator(Validation validation) throws Exception {

        List<Parameter> parameters = validation.getParameter();
		String classname = validation.getClazz();
		// The named class must be on the classpath, implement Validator and have a public
		// constructor taking a List. Otherwise forName, getConstructor or the cast throws, and
		// building the whole suite fails.
		Class cls = Class.forName(classname);
		Class[] paratypes = new Class[1];
		paratypes[0] = List.class;
		Constructor ct = cls.getConstructor(paratypes);
		Object retobj = ct.newInstance(parameters);
		return  (Validator) retobj;
	    
    }
}
