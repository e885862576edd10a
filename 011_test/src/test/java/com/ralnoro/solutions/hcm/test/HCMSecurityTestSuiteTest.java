package com.ralnoro.solutions.hcm.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.test.security.HCMSecurityTestSuite;
import com.ralnoro.solutions.hcm.test.security.xmlbeans.SecurityJUnitTest;
import com.ralnoro.solutions.hcm.test.util.SessionFactory;
import com.ralnoro.solutions.hcm.test.util.XMLUtility;
import com.ralnoro.solutions.hcm.test.xmlbeans.HCMTest;

import java.io.File;
import java.io.FileInputStream;

import junit.framework.Test;
import junit.framework.TestResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * The harness's security suite, set up as AllTests sets it up (the connection configuration, then
 * the test cases of the security configuration), over the sample configurations and the tests'
 * H2 database; the platform's session and user services are the stand-ins.
 */
public class HCMSecurityTestSuiteTest {

	private static final File SAMPLES = new File(System.getProperty("user.dir"), "../011_test/src/test/resources");

	@BeforeClass
	public static void setUp() throws Exception {
		// JAXB builds the DOM of a parameter's value with a transformer: the JDK's, as the old Xalan that
		// other parts bring on the class path lacks the JAXP 1.4 members JAXB calls
		System.setProperty("javax.xml.transform.TransformerFactory",
				"com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
		HcmTestDatabase.start();
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	@org.junit.Test
	public void configuredSecurityCasesRunAndPass() throws Exception {
		try (FileInputStream config = new FileInputStream(new File(SAMPLES, "HCMConfiguration.xml"));
				FileInputStream cases = new FileInputStream(new File(SAMPLES, "HCMSecurityTest.xml"))) {
			SessionFactory.init(new XMLUtility<HCMTest>().getXMLTree(config, "com.ralnoro.solutions.hcm.test.xmlbeans"));
			SecurityJUnitTest security = new XMLUtility<SecurityJUnitTest>().getXMLTree(cases,
					"com.ralnoro.solutions.hcm.test.security.xmlbeans");
			Test suite = HCMSecurityTestSuite.suite(security);
			assertEquals(2, suite.countTestCases());
			TestResult result = new TestResult();
			suite.run(result);
			assertEquals(2, result.runCount());
			assertTrue(result.errors().hasMoreElements() ? String.valueOf(result.errors().nextElement()) : String.valueOf(result.failureCount()),
					result.wasSuccessful());
		}
	}
}
