/*
 * Exercises the factory StaticIntIntMap.create and its two implementations, DirectStaticIntIntMap
 * and ChainedStaticIntIntMap, using JUnit 3. Most tests fill a HashMap<Integer,Integer> and build
 * one map through create and a second by passing an ObjectMapInput over the same HashMap straight
 * to the ChainedStaticIntIntMap constructor. Each map is then checked against the HashMap. A
 * present key must give its value from both get and getWithRangeCheck. An absent key must give -1
 * from getWithRangeCheck, while get may either return -1 or throw an Exception. Other tests check
 * that construction rejects bad input and that createReverseMap maps array elements back to their
 * indexes.
 */
package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.util.ChainedStaticIntIntMap;
import com.ralnoro.solutions.odcs.util.DirectStaticIntIntMap;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Every test uses a fixed Random seed, so the generated keys and values, and therefore the
 * expected results, are the same on each run.
 */
public class TestStaticIntIntMap extends TestCase {
	/**
     * Create a new test case with a specified name
     * @param name	test case name
     */
    public TestStaticIntIntMap(String name) {
        // The name is the test method that JUnit runs for this instance.
        super(name);
    }


    /**
     * Return a JUnit "Test" for this class
     * @return JUnit "Test" for this class
     */
    public static Test suite() {
        // TestSuite(Class) collects every public void method whose name starts with "test", so
        // notestCompareResults is left out. The Class object is looked up once through class$ and
        // then reused from the static field.
        return new TestSuite(class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap == null 
        		? class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap = 
        			class$("com.ralnoro.solutions.odcs.util.test.TestStaticIntIntMap") : 
        				class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap);
    }


    /**
     * Run the full suite of tests in text mode
     * @param args	unused
     */
    public static void main(String[] args) {
        // Runs the whole suite and prints the results to standard output.
        TestRunner.run(suite());
    }


    /**
     * Get list of tests to run.
     * @return		TestSuite containing list of tests to execute
     */
    public static TestSuite getTests() {
        TestSuite s = new TestSuite();
        // Only testReverseMaps is in this list; the other tests run only through suite().
        s.addTest(new TestStaticIntIntMap("testReverseMaps"));
        return s;
    }


    /**
     * Return a Test for this class with either the entire suite of tests or
     * for a specific test method.
     * 
     * @param args	If present a test method to be executed. Otherwise take
     * 				all test defined for this class.
     * @return	A JUnit Test ready to run.
     */
    public static junit.framework.Test suite(String[] args) {
        // With no argument the whole suite is returned. Otherwise args[0] must name a single test
        // method, and a name that matches no method fails when the test runs.
        if (args.length == 0) {
            return new TestSuite(class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap == null ? class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap = class$("com.ralnoro.solutions.odcs.util.test.TestStaticIntIntMap") : class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap);
        } else {
            TestSuite s = new TestSuite();
            s.addTest(new TestStaticIntIntMap(args[0]));
            return s;
        }
    }


    /**
     * Simple test where an explicit pattern must be detected.
     * @throws Exception
     */
    public void testSimple01() throws Exception {
    	
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	
    	// Keys 0 to 10 are contiguous and each value is the key plus 4, so create is expected to
    	// choose the direct implementation.
    	inputMap.put(new Integer(0), new Integer(4));
    	inputMap.put(new Integer(1), new Integer(5));
    	inputMap.put(new Integer(2), new Integer(6));
    	inputMap.put(new Integer(3), new Integer(7));
    	inputMap.put(new Integer(4), new Integer(8));
    	inputMap.put(new Integer(5), new Integer(9));
    	inputMap.put(new Integer(6), new Integer(10));
    	inputMap.put(new Integer(7), new Integer(11));
    	inputMap.put(new Integer(8), new Integer(12));
    	inputMap.put(new Integer(9), new Integer(13));
    	inputMap.put(new Integer(10), new Integer(14));
    	
    	// create decides which implementation to return; the assertion below fixes that choice for
    	// this input.
    	StaticIntIntMap map1 = StaticIntIntMap.create(inputMap);
    	
    	Assert.assertTrue(map1 instanceof DirectStaticIntIntMap);
    	
    	Assert.assertEquals(4, map1.get(0));
    	Assert.assertEquals(5, map1.get(1));
    	Assert.assertEquals(6, map1.get(2));
    	Assert.assertEquals(7, map1.get(3));
    	Assert.assertEquals(8, map1.get(4));
    	Assert.assertEquals(9, map1.get(5));
    	Assert.assertEquals(10, map1.get(6));
    	Assert.assertEquals(11, map1.get(7));
    	Assert.assertEquals(12, map1.get(8));
    	Assert.assertEquals(13, map1.get(9));
    	Assert.assertEquals(14, map1.get(10));
    	
    	// -1 lies below the smallest key and 11 and 100 lie above the largest, so each
    	// range-checked lookup must report a miss as -1.
    	Assert.assertEquals(-1, map1.getWithRangeCheck(-1));
    	Assert.assertEquals(-1, map1.getWithRangeCheck(11));
    	Assert.assertEquals(-1, map1.getWithRangeCheck(100));
    	
    	// A miss passes if get throws an Exception or returns -1. Assert.fail raises an Error
    	// rather than an Exception, so the empty catch cannot swallow that failure.
    	try {
    		if (-1 != map1.get(-1)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    	
    	}
    	try {
    		if (-1 != map1.get(11)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map1.get(100)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    		
    	}
    	
    	// The chained map is built directly, bypassing create, so both implementations face the
    	// same expectations for the same input.
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	StaticIntIntMap map2 = new ChainedStaticIntIntMap(input);
    	
    	Assert.assertEquals(4, map2.get(0));
    	Assert.assertEquals(5, map2.get(1));
    	Assert.assertEquals(6, map2.get(2));
    	Assert.assertEquals(7, map2.get(3));
    	Assert.assertEquals(8, map2.get(4));
    	Assert.assertEquals(9, map2.get(5));
    	Assert.assertEquals(10, map2.get(6));
    	Assert.assertEquals(11, map2.get(7));
    	Assert.assertEquals(12, map2.get(8));
    	Assert.assertEquals(13, map2.get(9));
    	Assert.assertEquals(14, map2.get(10));
    	
    	Assert.assertEquals(-1, map2.getWithRangeCheck(-1));
    	Assert.assertEquals(-1, map2.getWithRangeCheck(11));
    	Assert.assertEquals(-1, map2.getWithRangeCheck(100));
    	
    	try {
    		if (-1 != map2.get(-1)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    	
    	}
    	try {
    		if (-1 != map2.get(11)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map2.get(100)) {
    			Assert.fail("Fetch missing value did not fail");
    		}
    	} catch (Exception e) {
    		
    	}
    	
    }
    
    /**
     * Simple test where an explicit pattern must be detected.
     * @throws Exception
     */
    public void testSimple02() throws Exception {
    	
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	
    	// Keys 10 to 19 are contiguous, and 110 leaves a gap from 20 to 109; the direct
    	// implementation is still expected.
    	inputMap.put(new Integer(10), new Integer(4));
    	inputMap.put(new Integer(11), new Integer(5));
    	inputMap.put(new Integer(12), new Integer(6));
    	inputMap.put(new Integer(13), new Integer(7));
    	inputMap.put(new Integer(14), new Integer(8));
    	inputMap.put(new Integer(15), new Integer(9));
    	inputMap.put(new Integer(16), new Integer(10));
    	inputMap.put(new Integer(17), new Integer(11));
    	inputMap.put(new Integer(18), new Integer(12));
    	inputMap.put(new Integer(19), new Integer(13));
    	inputMap.put(new Integer(110), new Integer(14));
    	
    	StaticIntIntMap map1 = StaticIntIntMap.create(inputMap);
    	
    	Assert.assertTrue(map1 instanceof DirectStaticIntIntMap);
    	
    	Assert.assertEquals(4, map1.get(10));
    	Assert.assertEquals(5, map1.get(11));
    	Assert.assertEquals(6, map1.get(12));
    	Assert.assertEquals(7, map1.get(13));
    	Assert.assertEquals(8, map1.get(14));
    	Assert.assertEquals(9, map1.get(15));
    	Assert.assertEquals(10, map1.get(16));
    	Assert.assertEquals(11, map1.get(17));
    	Assert.assertEquals(12, map1.get(18));
    	Assert.assertEquals(13, map1.get(19));
    	Assert.assertEquals(14, map1.get(110));
    	
    	// -1, 0 and 9 fall below the smallest key, and 21 falls inside the gap between 19 and 110.
    	Assert.assertEquals(-1, map1.getWithRangeCheck(-1));
    	Assert.assertEquals(-1, map1.getWithRangeCheck(0));
    	Assert.assertEquals(-1, map1.getWithRangeCheck(9));
    	Assert.assertEquals(-1, map1.getWithRangeCheck(21));

    	try {
    		if (-1 != map1.get(-1)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map1.get(0)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map1.get(9)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map1.get(21)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	StaticIntIntMap map2 = new ChainedStaticIntIntMap(input);
    	
    	Assert.assertEquals(4, map2.get(10));
    	Assert.assertEquals(5, map2.get(11));
    	Assert.assertEquals(6, map2.get(12));
    	Assert.assertEquals(7, map2.get(13));
    	Assert.assertEquals(8, map2.get(14));
    	Assert.assertEquals(9, map2.get(15));
    	Assert.assertEquals(10, map2.get(16));
    	Assert.assertEquals(11, map2.get(17));
    	Assert.assertEquals(12, map2.get(18));
    	Assert.assertEquals(13, map2.get(19));
    	Assert.assertEquals(14, map2.get(110));
    	
    	Assert.assertEquals(-1, map2.getWithRangeCheck(-1));
    	Assert.assertEquals(-1, map2.getWithRangeCheck(0));
    	Assert.assertEquals(-1, map2.getWithRangeCheck(9));
    	Assert.assertEquals(-1, map2.getWithRangeCheck(21));
    	
    	try {
    		if (-1 != map2.get(-1)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map2.get(0)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map2.get(9)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	try {
    		if (-1 != map2.get(21)) {
    			Assert.fail("Fetch missing value did not throw");
    		}
    	} catch (Exception e) {
    		
    	}
    	
    }
    

    /**
     * Test where keys present are dense.
     * @throws Exception
     */
    public void testDense() throws Exception {
    	
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	// There are 10000 draws from [0, 20000), and repeated keys overwrite each other, so fewer
    	// than 10000 distinct keys remain. Values come from [0, Integer.MAX_VALUE), so no stored
    	// value can equal the -1 miss marker.
    	Random r = new Random(123);
    	
    	for (int i = 0; i < 10000; i++) {
    		inputMap.put(new Integer(r.nextInt(20000)), new Integer(r.nextInt(Integer.MAX_VALUE)));
    	}
    	
    	StaticIntIntMap map1 = StaticIntIntMap.create(inputMap);
    	
    	Assert.assertTrue(map1 instanceof DirectStaticIntIntMap);
    	
    	// The scan starts 1000 below the key range and ends past its top, so it covers misses
    	// below the range, every slot inside it, and misses above it.
    	for (int i = -1000; i <= 25000; i++) {
    		
    		Integer key = new Integer(i);
    		Integer value = (Integer)inputMap.get(key);
    		
    		// A null from the HashMap means the key is absent, because no null values were put.
    		if (null == value) {
    			Assert.assertEquals(-1, map1.getWithRangeCheck(i));
    			try {
    				if (map1.get(i) != -1) {
    					Assert.fail("Get for value " + i +  " did not fail.");
    				}
    			} catch (Exception e) {
    				
    			}
    			
    		} else {
    			int intKey = key.intValue();
    			int intVal = value.intValue();
    			
    			Assert.assertEquals(intVal, map1.get(intKey));
    			Assert.assertEquals(intVal, map1.getWithRangeCheck(intKey));
    		}
    		
    	}
    	
    	
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	StaticIntIntMap map2 = new ChainedStaticIntIntMap(input);
    	
    	for (int i = -1000; i <= 25000; i++) {
    		
    		Integer key = new Integer(i);
    		Integer value = (Integer)inputMap.get(key);
    		
    		if (null == value) {
    			Assert.assertEquals(-1, map2.getWithRangeCheck(i));
    			try {
    				if (map2.get(i) != -1) {
    					Assert.fail("Get for value " + i +  " did not fail.");
    				}
    			} catch (Exception e) {
    				
    			}
    			
    		} else {
    			int intKey = key.intValue();
    			int intVal = value.intValue();
    			
    			Assert.assertEquals(intVal, map2.get(intKey));
    			Assert.assertEquals(intVal, map2.getWithRangeCheck(intKey));
    		}
    		
    	}
    	
    }

    /**
     * Test where keys present are sparse.
     * @throws Exception
     */
    public void testSparse() throws Exception {
    	
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	// With 10000 draws from [0, 1000000), roughly one slot in a hundred is filled, and the
    	// direct implementation is still expected.
    	Random r = new Random(456);
    	
    	for (int i = 0; i < 10000; i++) {
    		inputMap.put(new Integer(r.nextInt(1000000)), new Integer(r.nextInt(Integer.MAX_VALUE)));
    	}
    	
    	StaticIntIntMap map1 = StaticIntIntMap.create(inputMap);
    	
    	Assert.assertTrue(map1 instanceof DirectStaticIntIntMap);
    	
    	// This loop makes about a million lookups per implementation, which dominates this test's
    	// running time.
    	for (int i = -1000; i <= 1000000; i++) {
    		
    		Integer key = new Integer(i);
    		Integer value = (Integer)inputMap.get(key);
    		
    		if (null == value) {
    			Assert.assertEquals(-1, map1.getWithRangeCheck(i));
    			try {
    				if (map1.get(i) != -1) {
    					Assert.fail("Get for value " + i +  " did not fail.");
    				}
    			} catch (Exception e) {
    				
    			}
    			
    		} else {
    			int intKey = key.intValue();
    			int intVal = value.intValue();
    			
    			Assert.assertEquals(intVal, map1.get(intKey));
    			Assert.assertEquals(intVal, map1.getWithRangeCheck(intKey));
    		}
    		
    	}
    	
    	
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	StaticIntIntMap map2 = new ChainedStaticIntIntMap(input);
    	
    	for (int i = -1000; i <= 1000000; i++) {
    		
    		Integer key = new Integer(i);
    		Integer value = (Integer)inputMap.get(key);
    		
    		if (null == value) {
    			Assert.assertEquals(-1, map2.getWithRangeCheck(i));
    			try {
    				if (map2.get(i) != -1) {
    					Assert.fail("Get for value " + i +  " did not fail.");
    				}
    			} catch (Exception e) {
    				
    			}
    			
    		} else {
    			int intKey = key.intValue();
    			int intVal = value.intValue();
    			
    			Assert.assertEquals(intVal, map2.get(intKey));
    			Assert.assertEquals(intVal, map2.getWithRangeCheck(intKey));
    		}
    		
    	}
    	
    }
    
    /**
     * Test that create handles failure of the direct map creation.
     */
    public void testDirectConstructionFailure() {
    	
    	// There are 100 keys drawn from the whole non-negative int range.
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	Random r = new Random(789);
    	
    	for (int i = 0; i < 100; i++) {
    		inputMap.put(new Integer(r.nextInt(Integer.MAX_VALUE)), new Integer(r.nextInt(Integer.MAX_VALUE)));
    	}

    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	// For this input the constructor is expected to return normally and report failure through
    	// isValid() instead of throwing.
    	DirectStaticIntIntMap direct = new DirectStaticIntIntMap(input);
    	Assert.assertTrue(!direct.isValid());
    	
    	// create must still return a working map here; the test does not check which
    	// implementation it is.
    	StaticIntIntMap map = StaticIntIntMap.create(inputMap);
    	
    	// Raw Iterator and Map.Entry types are used, so the key and value are cast back to Integer
    	// before unboxing.
    	for (Iterator iter = inputMap.entrySet().iterator(); iter.hasNext();) {
    		Map.Entry entry = (Map.Entry)iter.next();
    		int key = ((Integer)entry.getKey()).intValue();
    		int value = ((Integer)entry.getValue()).intValue();
    		
    		Assert.assertEquals(value, map.get(key));
    		Assert.assertEquals(value, map.getWithRangeCheck(key));
    		
    	}
    	
    	// The probes continue the same Random sequence. Any probe that hits a real key is skipped,
    	// so only true misses are checked.
    	for (int i = 0; i < 10000; i++) {
    		int iKey = r.nextInt(Integer.MAX_VALUE);
    		if (!inputMap.containsKey(new Integer(iKey))) {
    			Assert.assertEquals(-1, map.getWithRangeCheck(iKey));
    			try {
    				if (map.get(iKey) != -1) {
    					Assert.fail("Get for value " + iKey +  " did not fail.");
    				}
    			} catch (Exception e) {
    				
    			}
    		}
    	}
    	
    }

    /**
     * Test error checks on map creation.
     */
    public void testErrorChecks() {
    	
		// A plain Object serves as the non-Integer key or value in the cases below.
		Object o1 = new Object();
    	
    	// The map is typed Object to Object so that non-Integer keys and values compile.
    	Map<Object, Object> inputMap1 = new HashMap<Object, Object>();
    	
    	// In each block, create must throw. Reaching Assert.fail raises an Error, which the catch
    	// of Exception does not catch, so the test fails.
    	try {
    		StaticIntIntMap.create(inputMap1);
    		Assert.fail("Allowed creation of empty map");
    	} catch (Exception e) {
    	}
    	try {
    		StaticIntIntMap.create(null);
    		Assert.fail("Allowed creation of null map");
    	} catch (Exception e) {
    	}
    	
    	// The cases below require that keys and values are non-negative Integers.
    	inputMap1.put(new Integer(-1), new Integer(100));
    	try {
    		StaticIntIntMap.create(inputMap1);
    		Assert.fail("Allowed creation of map with negative key");
    	} catch (Exception e) {
    	}
    	
    	// Clearing the map before each case leaves exactly one entry under test.
    	inputMap1.clear();
    	inputMap1.put(o1, new Integer(100));
    	try {
    		StaticIntIntMap.create(inputMap1);
    		Assert.fail("Allowed creation of map with non-Integer key");
    	} catch (Exception e) {
    	}
    	
    	inputMap1.clear();
    	inputMap1.put(new Integer(100), new Integer(-1));
    	try {
    		StaticIntIntMap.create(inputMap1);
    		Assert.fail("Allowed creation of map with negative value");
    	} catch (Exception e) {
    	}
    	
    	inputMap1.clear();
    	inputMap1.put(new Integer(100), o1);
    	try {
    		StaticIntIntMap.create(inputMap1);
    		Assert.fail("Allowed creation of map with non-Integer value");
    	} catch (Exception e) {
    	}
    	
    	Map<Object, Object> inputMap2 = new HashMap<Object, Object>();
    	// The same input object is reused for every constructor call below, and inputMap2 is
    	// changed between calls.
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap2);
    	
    	try {
    		// The direct constructor is expected to throw on empty input rather than return with
    		// isValid() false.
    		new DirectStaticIntIntMap(input);
    		Assert.fail("Allowed creation of empty map");
    	} catch (Exception e) {
    	}
    	try {
    		new DirectStaticIntIntMap(input);
    		Assert.fail("Allowed creation of null map");
    	} catch (Exception e) {
    	}
    	
    	// A single entry with key -1 is expected to be rejected by the direct constructor.
    	inputMap2.put(new Integer(-1), new Integer(100));
    	try {
    		new DirectStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with negative key");
    	} catch (Exception e) {
    	}
    	
    	inputMap2.clear();
    	inputMap2.put(o1, new Integer(100));
    	try {
    		new DirectStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with non-Integer key");
    	} catch (Exception e) {
    	}
    		
    	inputMap2.clear();
    	inputMap2.put(new Integer(100), new Integer(-1));
    	try {
    		new DirectStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with negative value");
    	} catch (Exception e) {
    	}
    	
    	inputMap2.clear();
    	inputMap2.put(new Integer(100), o1);
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with non-Integer value");
    	} catch (Exception e) {
    	}

    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of empty map");
    	} catch (Exception e) {
    	}
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of null map");
    	} catch (Exception e) {
    	}
    	
    	inputMap2.put(new Integer(-1), new Integer(100));
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with negative key");
    	} catch (Exception e) {
    	}
    	
    	inputMap2.clear();
    	inputMap2.put(o1, new Integer(100));
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with non-Integer key");
    	} catch (Exception e) {
    	}
    		
    	inputMap2.clear();
    	// A single entry with value -1 is expected to be rejected by the chained constructor.
    	inputMap2.put(new Integer(100), new Integer(-1));
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with negative value");
    	} catch (Exception e) {
    	}
    	
    	inputMap2.clear();
    	inputMap2.put(new Integer(100), o1);
    	try {
    		new ChainedStaticIntIntMap(input);
    		Assert.fail("Allowed creation of map with non-Integer value");
    	} catch (Exception e) {
    	}

    }

    /**
     * Compare results/timings between standard and static maps.
     */
    public void notestCompareResults() {
    	
    	// Without the "test" prefix this method is not collected by suite(). It runs only when
    	// named through suite(String[]).
    	Map<Integer, Integer> inputMap = new HashMap<Integer, Integer>();
    	Random random = new Random(1011);
    	
    	int numKeys = 500000;
    	int numTries = numKeys;
    	// Keys are kept both boxed and primitive, so each loop can time its own lookup style
    	// without paying for boxing inside the timed section.
    	Integer[] keysIn = new Integer[numKeys];
    	int[] keysPrim = new int[numKeys];
    	for (int i = 0; i < numKeys; i++) {
    		Integer key = new Integer(random.nextInt(1000000));
    		inputMap.put(key, new Integer(random.nextInt(Integer.MAX_VALUE)));
    		keysIn[i] = key;
    		keysPrim[i] = key.intValue();
    	}
    	
    	long startTime;
    	long endTime;
    		
    	StaticIntIntMap.ObjectMapInput input = new StaticIntIntMap.ObjectMapInput(inputMap);
    	// With 500000 draws from [0, 1000000) the key range is dense, so the direct map must be
    	// valid here.
    	DirectStaticIntIntMap direct = new DirectStaticIntIntMap(input);
    	if (!direct.isValid()) {
    		Assert.fail("Direct map creation failed");
    	}
    	
    	int value;
    	
    	// Timing uses wall-clock milliseconds, so the results vary with machine load.
    	startTime = System.currentTimeMillis();
    	for (int i = 0; i < numTries; i++) {
    		value = ((Integer)inputMap.get(keysIn[i])).intValue();
    	}
    	endTime = System.currentTimeMillis();
    	long standardTime = endTime - startTime;
    	
    	startTime = System.currentTimeMillis();
    	for (int i = 0; i < numTries; i++) {
    		value = direct.get(keysPrim[i]);
    	}
    	endTime = System.currentTimeMillis();
    	long directTime = endTime - startTime;
    	
    	// The direct lookups must be more than three times faster. For example, a standard time of
    	// 90 ms requires a direct time below 30 ms, because 3 × 30 = 90 already fails.
    	if (3*directTime >= standardTime) {
    		Assert.fail("Standard time:" + standardTime + " Direct time:" + directTime);
    	}
    	
    	// A fresh ObjectMapInput over the same HashMap feeds the chained map.
    	StaticIntIntMap.ObjectMapInput input1 = new StaticIntIntMap.ObjectMapInput(inputMap);
    	ChainedStaticIntIntMap chained = new ChainedStaticIntIntMap(input1);
    	
    	startTime = System.currentTimeMillis();
    	for (int i = 0; i < numTries; i++) {
    		value = chained.get(keysPrim[i]);
    	}
    	endTime = System.currentTimeMillis();
    	long chainedTime = endTime - startTime;
    	
    	// The chained lookups must be nearly twice as fast. With a standard time of 100 ms, a
    	// chained time of 50 passes (99 < 100), while 51 fails (100.98 >= 100).
    	if ((1.98)*chainedTime >= standardTime) {
    		Assert.fail("Standard time:" + standardTime + " Chained time:" + chainedTime);
    	}
    	
    }

    /**
     * Test simple use of create method which generates a "reverse map" to a set
     * of keys embodied in an int array.
     * @throws Exception
     */
    public void testReverseMaps() throws Exception {
    	
    	// n sets how many distinct keys the reverse map receives.
    	int n = 10;
    	
    	HashSet<Integer> keys = new HashSet<Integer>();
    	Random random = new Random(12345678);
    	int[] reverseKey = new int[n];
    	for (int i = 0; i < reverseKey.length; i++) {
    		int key = random.nextInt(Integer.MAX_VALUE);
    		// HashSet.add returns false for a key already drawn, so the loop redraws until every
    		// key in reverseKey is distinct.
    		while (!keys.add(new Integer(key))) {
    			key = random.nextInt();
    		}
    		reverseKey[i] = key;
    	}
    	
    	// createReverseMap maps each array element to its index. For example, if reverseKey[3]
    	// holds k, then get(k) must return 3.
    	StaticIntIntMap map1 = StaticIntIntMap.createReverseMap(reverseKey);
    	
    	for (int i = 0; i < reverseKey.length; i++) {
    		Assert.assertEquals(i, map1.get(reverseKey[i]));
    	}
    	
    }
    
    // Cached class reference used by suite()
    static Class class$com$sas$solutions$odcs$util$test$TestStaticIntIntMap;
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError
     * with the same message, so suite() needs no throws clause.
     */
    static Class class$(String className) 
    {
	try {
		return java.lang.Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
}
