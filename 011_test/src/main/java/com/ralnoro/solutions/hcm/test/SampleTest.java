/*
 * Minimal JUnit 3 test: setUp sets a to 1 and b to 2 before each test, and testSample asserts
 * their sum is 3.
 */
package com.ralnoro.solutions.hcm.test;

import junit.framework.TestCase;

/**
 * This class is a sample test case
 */
public class SampleTest  extends TestCase  {
	
    int a = 0;
    int b = 0;
    public SampleTest()  {
        super();
    }

    protected void setUp() throws Exception {        
        super.setUp();
        a = 1;
        b = 2;
    }
   
    public void testSample() {
        assertEquals(3, a + b);
    }
}
