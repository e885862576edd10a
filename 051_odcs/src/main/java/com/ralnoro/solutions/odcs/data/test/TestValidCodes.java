/*
 * Table-driven checks of BaseEntityDTO.isValidCode and FormulaScopeParser.isValid, with each row
 * pairing an input string with its expected validity. suite(argv) runs the whole class, or only
 * the one test method named by argv[0].
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestValidCodes extends TestCase {

    public TestValidCodes(String name) {
        super(name);
    }

    //============================================================

    public static void main(String argv[]) {
        TestRunner.run(suite(argv));
    }

    public static Test suite(String argv[]) {
        if (argv.length == 0) {
            // Loads the class by name once and keeps it in testValidCodesClass for later calls.
            return new TestSuite(testValidCodesClass == null ? (testValidCodesClass = loadClass("com.ralnoro.solutions.odcs.data.test.TestValidCodes")) : testValidCodesClass);
        } else {
            TestSuite suite = new TestSuite();
            // argv[0] is a test method name; TestCase runs the method with that name.
            suite.addTest(new TestValidCodes(argv[0]));
            return suite;
        }
    }

    public void testCodes() throws Exception {

        // By these rows, an empty code, a newline, or a tab at either end is invalid. A tab, space
        // or slash inside the code is valid, and so is a single quote or dot on its own.
        Object[][] data = new Object[][] {
            {"\02" + "13", Boolean.TRUE},
            {"ABC", Boolean.TRUE},
            {"A BC", Boolean.TRUE},
            {"AB/C", Boolean.TRUE},
            {"A\nBC", Boolean.FALSE},
            {"A\tBC", Boolean.TRUE},
            {"", Boolean.FALSE},
            {"\tABC", Boolean.FALSE},
            {"ABC\t", Boolean.FALSE},
            {"\'", Boolean.TRUE},
            {".", Boolean.TRUE},
        };

        for (int i=0; i<data.length; i++) {
            // The message wraps the input in quotes so a failing row can be told apart.
            Assert.assertEquals(
                    "'" + (String) data[i][0] + "'",
                    BaseEntityDTO.isValidCode((String) data[i][0]),
                    ((Boolean) data[i][1]).booleanValue());
        }

    }

    public void testScopeParser() throws Exception {

        //     scope,      valid/invalid
        Object[][] data = new Object[][] {
                {"[\"Analysis\"=\"A\",\"B\"]", Boolean.TRUE},
                {"[Org=\"FAD\"][\"Product\"=\"A\"][\"Analysis\"=\"A\",\"B\",\"C\"]", Boolean.TRUE},
                {"[Org=\"FAD\"][\"Product\"=\"A\"]", Boolean.TRUE},
                {"['Org'='FAD']['Product'='A']", Boolean.TRUE},
                {"[Org=FAD][Product=A]", Boolean.TRUE},
                {"[TIME=\"2000/01\"]", Boolean.TRUE},
                {"[Org=\"FAD\"][TIME=\"2000 / 01\"]", Boolean.TRUE},
                {"[Org=\']", Boolean.TRUE},
                {"[ACCOUNT]", Boolean.FALSE},
                {"[ACCOUNT=]", Boolean.TRUE},
                {"[]", Boolean.FALSE},
                {"", Boolean.FALSE},
        };

        for (int i = 0; i < data.length; i++) {
            String scope = (String) data[i][0];
    
            FormulaScopeParser parser = new FormulaScopeParser(scope);
            Assert.assertEquals("'" + scope + "'", parser.isValid(), ((Boolean) data[i][1]).booleanValue());        
    
    		if (parser.isValid()) {
            }
        }
    }

    static Class testValidCodesClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the caller in
     * suite needs no try/catch.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
