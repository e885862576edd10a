/*
 * Exercises SimpleIntMap: put replacing the value of an existing key, counting keys, building a
 * map from an int array that has passed through SimpleIntList, and the static where lookup of each
 * value's position in another array. main runs it under JUnit's text runner.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.util.SimpleIntList;
import com.ralnoro.solutions.odcs.util.SimpleIntMap;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Test SimpleIntMap, an int to int map
 * 
 */
public class TestSimpleIntMap extends TestCase {

	public static void main(String args[]) {
		TestRunner.run(TestSimpleIntMap.class);
		}

	public TestSimpleIntMap(String name) {
		super(name);
		}

	/**
	 * Test "happy path" cases
	 * @throws Exception
	 */
	public void test1() throws Exception {
		SimpleIntMap map = new SimpleIntMap();
		map.put(3,10);
		// Putting key 3 a second time must replace 10 with 11 rather than add an entry, so get(3)
		// is 11 and keys() holds only 3 and 4.
		map.put(3,11);
		map.put(4,77);
		Assert.assertEquals(map.get(3),11);
		Assert.assertEquals(map.keys().length,2);
		Integer[] something = { new Integer(123), new Integer(17), new Integer(123), new Integer(456)};
		int[] one = new SimpleIntList(something).toArray();
		int[] two = new SimpleIntList(one,true).toArray();
		SimpleIntMap map3 = new SimpleIntMap(two);
		//map searching: position of each needle within the haystack, -1 when absent
		int[] needles = { 17, 23, 56 };
		int[] haystack = { 23, 57, 17, 99 };
		// Worked case: 17 sits at haystack index 2, 23 at index 0, and 56 is absent, so the result
		// is {2, 0, -1}.
		int[] results = SimpleIntMap.where(needles, haystack);
		Assert.assertEquals(results[0],2);
		Assert.assertEquals(results[1],0);
		Assert.assertEquals(results[2],-1);
		}
	
	}
