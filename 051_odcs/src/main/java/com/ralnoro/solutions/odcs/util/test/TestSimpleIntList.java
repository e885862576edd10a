/*
 * Checks that SimpleIntList counts every add by default, and that a list built with true ignores a
 * value it already holds; main runs the test through JUnit's text runner.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.util.SimpleIntList;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Test SimpleIntList, an int list that can optionally keep only unique values
 * 
 */
public class TestSimpleIntList extends TestCase {

	public static void main(String args[]) {
		TestRunner.run(TestSimpleIntList.class);
		}

	protected void setUp() throws Exception {
		super.setUp();
		}

	protected void tearDown() throws Exception {
		super.tearDown();
		}

	public TestSimpleIntList(String name) {
		super(name);
		}

	/**
	 * Test "happy path" cases
	 * @throws Exception
	 */
	public void test1() throws Exception {
		SimpleIntList list = new SimpleIntList();
		list.add(17);
		list.add(3);
		list.add(17);
		list.add(24);
		// Four adds that repeat 17 must give size 4, so the default list keeps duplicates.
		Assert.assertEquals(list.size(),4);
		SimpleIntList list2 = new SimpleIntList(true);
		list2.add(17);
		list2.add(3);
		list2.add(17);
		list2.add(24);
		// The same four adds with the true flag must not store the second 17, so the size is 3.
		Assert.assertEquals(list2.size(),3);		
		}
	
	}
