package com.ralnoro.solutions.profitability.diagnostic.ui;

import junit.framework.TestCase;

/**
 * Holds information related to a given Test for a CheckBox
 *
 */
public class TestInfo {
    /**
     * Create an object to hold a TestCase
     */
    public TestInfo() {
    }
    
    /**
     * Create an object to hold a TestCase and its information
     * @param checkName String
     * @param testClass Class
     * @param testName String
     * @param enable boolean
     */
    @SuppressWarnings("unchecked")
    public TestInfo(String checkName, 
                    @SuppressWarnings("rawtypes") Class testClass, 
                    String testName, 
                    boolean enable) {
        // The raw Class is stored as Class<TestCase>; nothing checks that testClass extends
        // TestCase, so a wrong class shows up only when it is used.
        this.checkBoxName   = checkName;
        this.testClass      = testClass;
        // testName is kept as a method name on testClass, for example "testRegistry" on
        // ServerTests.
        this.testName       = testName;
        this.enable         = enable;
    }
    
    /**
     * Get the name of the CheckBox named
     *
     * @return String name of the checkbox
     */
    public String getCheckBoxName() {
        return checkBoxName;
    }
    
    /**
     * Get the Class which holds this test
     *
     * @return Class which to instantiate
     */
    public Class<TestCase> getTestClass() {
        return testClass;
    }
    
    /**
     * Get the MethodName for the test
     *
     * @return String method name
     */
    public String getTestName() {
        return testName;
    }
    
    /**
     * Is the Test enabled
     *
     * @return boolean flag enabling the test
     */
    public boolean isEnabled() {
        return enable;
    }
    
    private String  checkBoxName;
    private Class<TestCase> testClass;
    private String  testName;
    private boolean enable;
}
