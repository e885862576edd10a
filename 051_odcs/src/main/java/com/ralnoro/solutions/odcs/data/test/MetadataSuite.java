/*
 * Collects eleven metadata test classes into one JUnit suite, which main runs with the text
 * runner. Each class is loaded by name through classForName, and the resulting Class objects are
 * cached in static fields so repeat calls to suite skip the lookup. The suites run in the order
 * they are added, from dimension types and dimensions through to exchange rate sets and rates, so
 * tests of the later types run after those listed earlier. setUp also creates a DBTrack for an
 * instance that has none.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.fixtures.test.DBTrack;
import com.ralnoro.solutions.util.ObjectUtil;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/** runs the metadata unit tests.
 */
public class MetadataSuite
    extends TestCase
{
    public static Test suite(String[] args)
    {
        ObjectUtil.touch(args);
        TestSuite s = new TestSuite();
        // Each line checks its static field first; classForName runs only while the field is still
        // null, and the result is stored for later calls.
        s.addTestSuite(testDimensionTypeClass == null ? (testDimensionTypeClass = classForName("com.ralnoro.solutions.odcs.data.test.TestDimensionType")) : testDimensionTypeClass);
        s.addTestSuite(testDimensionClass == null ? (testDimensionClass = classForName("com.ralnoro.solutions.odcs.data.test.TestDimension")) : testDimensionClass);
        // This class and the other exchange rate classes live in the rates.test package, not
        // data.test.
        s.addTestSuite(testExchangeRateTypeClass == null ? (testExchangeRateTypeClass = classForName("com.ralnoro.solutions.odcs.rates.test.TestExchangeRateType")) : testExchangeRateTypeClass);
        s.addTestSuite(testMemberClass == null ? (testMemberClass = classForName("com.ralnoro.solutions.odcs.data.test.TestMember")) : testMemberClass);
        s.addTestSuite(testPropertyClass == null ? (testPropertyClass = classForName("com.ralnoro.solutions.odcs.data.test.TestProperty")) : testPropertyClass);
        s.addTestSuite(testMemberPropertyValueClass == null ? (testMemberPropertyValueClass = classForName("com.ralnoro.solutions.odcs.data.test.TestMemberPropertyValue")) : testMemberPropertyValueClass);
        s.addTestSuite(testHierarchyClass == null ? (testHierarchyClass = classForName("com.ralnoro.solutions.odcs.data.test.TestHierarchy")) : testHierarchyClass);
        s.addTestSuite(testFactsClass == null ? (testFactsClass = classForName("com.ralnoro.solutions.odcs.data.test.TestFacts")) : testFactsClass);
        s.addTestSuite(testVCubesClass == null ? (testVCubesClass = classForName("com.ralnoro.solutions.odcs.data.test.TestVCubes")) : testVCubesClass);
        s.addTestSuite(testExchangeRateSetClass == null ? (testExchangeRateSetClass = classForName("com.ralnoro.solutions.odcs.rates.test.TestExchangeRateSet")) : testExchangeRateSetClass);
        s.addTestSuite(testExchangeRateClass == null ? (testExchangeRateClass = classForName("com.ralnoro.solutions.odcs.rates.test.TestExchangeRate")) : testExchangeRateClass);
        return s;
    }


    public static void main(String[] args)
    {
        TestRunner.run(suite(args));
    }

    /**
     * The field is held per instance, so the null check in setUp only prevents a second DBTrack
     * from being created within the same MetadataSuite object.
     */
    private DBTrack dbTrack;

    public MetadataSuite(String testMethodName)
    {
        super(testMethodName);
    }

    protected void setUp()
        throws Exception
    {
        super.setUp();

        if (dbTrack == null)
        {
            dbTrack = new DBTrack();
        }
    }

    protected void tearDown()
        throws Exception
    {
        super.tearDown();
    }

    // Loads a class by name, turning a missing class into an error.
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // The unchecked error lets suite call this without declaring ClassNotFoundException,
            // so a misspelled class name stops the suite from being built.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
        /**
         * Cached Class objects for the eleven suites, each null until suite first looks it up.
         */
        static Class testDimensionTypeClass;
        static Class testDimensionClass;
        static Class testExchangeRateTypeClass;
        static Class testMemberClass;
        static Class testPropertyClass;
        static Class testMemberPropertyValueClass;
        static Class testHierarchyClass;
        static Class testFactsClass;
        static Class testVCubesClass;
        static Class testExchangeRateSetClass;
        static Class testExchangeRateClass;
}
