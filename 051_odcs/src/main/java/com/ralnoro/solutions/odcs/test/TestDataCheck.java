package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.fixtures.test.DBTrack;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Testcase that captures the startup data and reports on any data differences at teardown.
 *
 */
public final class TestDataCheck extends TestCase {

	private final DBTrack dbTrack = new DBTrack();

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// Captures the data before the test runs.
		dbTrack.start();
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		// Runs before super.tearDown so the comparison sees the state the test left.
		dbTrack.findDifferences();
		super.tearDown();
	}
	
	/**
	 * Constructor for TestDataCheck.
	 * @param arg0 name of the test
	 */
	public TestDataCheck(String arg0) {
		super(arg0);
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestDataCheck.class);
	}
	
	/**
	 * Empty test.
	 */
	public void testExample() {
	}
	
}
