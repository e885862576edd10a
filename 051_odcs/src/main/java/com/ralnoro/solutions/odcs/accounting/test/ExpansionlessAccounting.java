/*
 * A JUnit case whose testSimple only checks that a freshly started TimeSpaceTracker reports an
 * elapsed time under 1000, and whose test1 returns at once.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class ExpansionlessAccounting extends TestCase {

	public static void main(String[] args) {
		TestRunner.run(ExpansionlessAccounting.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public ExpansionlessAccounting(String arg0) {
		super(arg0);
	}

	public void testSimple(){
		TimeSpaceTracker tt = new TimeSpaceTracker();
		tt.start();
		
		assertTrue(tt.time()<1000);
	}
	
	public void test1(){
		return;

	}
}
