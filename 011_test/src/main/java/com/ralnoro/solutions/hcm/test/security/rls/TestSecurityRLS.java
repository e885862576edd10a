/*
 * Builds the RLS suite with one TestRLS for each RLSTest entry in the configuration's RLS section.
 * Each entry's Method value gets a "test" prefix, so Execute becomes testExecute, which TestRLS
 * later invokes by reflection.
 */
package com.ralnoro.solutions.hcm.test.security.rls;

import com.ralnoro.solutions.hcm.test.common.Validator;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Parameter;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.RLSTest;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.SecurityJUnitTest;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.Validation;

import java.lang.reflect.Constructor;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is the test suite class for the Row level security service
 */
public class TestSecurityRLS {
	
    public static Test suite(SecurityJUnitTest config) throws Exception {
    	
    	TestSuite suite = new TestSuite();
    	suite.setName("RLS Test Suite");
    	
    	List<RLSTest> rlstests = config.getFunctionalTest().getRLS().getRLSTest();
    	
		for (RLSTest rlsconfig : rlstests) {
			
			String method = "test"+rlsconfig.getMethod();
			Validation validation = rlsconfig.getValidation();
			// Validators are created while the suite is built, so a bad class name stops the
			// entire suite rather than one test.
			Validator validator = getValidator(validation);
			TestRLS test = new TestRLS(rlsconfig.getId(), method, rlsconfig.getUser(), rlsconfig.getPassword(), rlsconfig.getDomain(), rlsconfig.getTable(), validator);
			suite.addTest(test);
			
		}
		return suite;
        
    }   
    
@SuppressWarnings({ "unchecked", "rawtypes" })
private static Validator getValidator(Validation validation) throws Exception {

        List<Parameter> parameters = validation.getParameter();
		String classname = validation.getClazz();
		// The class is loaded by name and built through its one-argument List constructor,
		// receiving the raw Parameter list. A class that does not implement Validator makes the
		// cast throw ClassCastException.
		Class cls = Class.forName(classname);
		Class[] paratypes = new Class[1];
		paratypes[0] = List.class;
		Constructor ct = cls.getConstructor(paratypes);
		Object retobj = ct.newInstance(parameters);
		return  (Validator) retobj;
	    
    }

}
