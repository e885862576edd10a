/*
 * Runs the JUnit 3 suite from AllTests under JUnit 4. It first copies the two sample XML files to
 * the fixed location that AllTests reads. It also points the HCM configuration and the Simple-JNDI
 * root at the harness configuration through system properties. It then runs the suite, expects
 * both configured cases to pass, and deletes the copies afterwards.
 */
package com.ralnoro.solutions.hcm.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import junit.framework.Test;
import junit.framework.TestResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * The harness as the README runs it: AllTests reads its two files at the fixed paths it names
 * (files of those names in the working folder, copies of the samples), the HCM database is 005's
 * sample company, bound as HCMData by Simple-JNDI through the harness's configuration
 * (011_test/src/main/config). In a JVM of its own (hcm-harness), as the configuration is read once.
 */
public class HCMSecurityTestSuiteTest {

	/**
	 * Resolved against the working directory, so the test must run from a folder beside 011_test.
	 */
	private static final File SAMPLES = new File(System.getProperty("user.dir"), "../011_test/src/test/resources");

	private static final String[] FILES = { "HCMConfiguration.xml", "HCMSecurityTest.xml" };

	private static File fixed(String name) {
		return new File("C:\\devtest\\src\\HCMApp\\conf\\" + name);
	}

	@BeforeClass
	public static void setUp() throws Exception {
		for (String name : FILES) {
			// REPLACE_EXISTING lets a rerun overwrite copies left by an earlier run.
			Files.copy(new File(SAMPLES, name).toPath(), fixed(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Set before AllTests.suite is called, so both paths are in place when the configuration
		// and the JNDI binding are first read.
		System.setProperty("hcm.config", "../011_test/src/main/config/HCMConfig.xml");
		System.setProperty("org.osjava.sj.root", "../011_test/src/main/config/jndi");
	}

	@AfterClass
	public static void tearDown() {
		for (String name : FILES) {
			fixed(name).delete();
		}
	}

	@org.junit.Test
	public void configuredSecurityCasesRunAndPass() throws Exception {
		Test suite = AllTests.suite();
		assertEquals(2, suite.countTestCases());
		TestResult result = new TestResult();
		suite.run(result);
		assertEquals(2, result.runCount());
		// On failure the message shows the first error if there is one, and otherwise only the
		// failure count.
		assertTrue(result.errors().hasMoreElements() ? String.valueOf(result.errors().nextElement()) : String.valueOf(result.failureCount()),
				result.wasSuccessful());
	}
}
