package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.solutions.profitability.diagnostic.ui.BaseTab;
import com.ralnoro.solutions.profitability.diagnostic.ui.TestCheckBox;
import com.ralnoro.solutions.profitability.diagnostic.ui.TestInfo;

import java.util.ArrayList;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class allows JUnit test cases to be executed programmatically.
 */

public class TestServices implements Runnable {

    public TestSuite testSuite = null;
    public TestResult results = null;
    private BaseTab tab = null;
    private TestCheckBox box = null;
    private static final Log log = LogFactory.getLog(TestServices.class);

    /**
     * Constructs the test runner for the given tab.
     */
    public TestServices(BaseTab tab) {
        this.tab = tab;
    }

    /**
     * Adds a test case having the name testName from the class
     * testClass to the test suite.
     */
    public void addTest(Class<TestCase> testClass, String testName) {

        // The suite is created lazily, so adding a test after clearTests starts a fresh suite.
        if (testSuite == null)
            testSuite = new TestSuite();
        try {
            // A null class or name is silently skipped rather than reported.
            if (testClass != null && testName != null)
                testSuite.addTest((Test) testClass.getConstructor(String.class)
                                      .newInstance(new Object[] { testName }));
        } catch (Exception e) {
            // Any failure to build a test case is logged and the remaining tests are still added.
            log.error("Cannot add test cases", e);
        }
    }

    /**
     * Adds a list of test cases
     */
    public void addTests(TestCheckBox box) {

        // The box is kept so run can log its name.
        this.box = box;

        ArrayList<TestInfo> tests = box.getTests();

        for (int i = 0; i < tests.size(); i++) {
            TestInfo test = tests.get(i);
            addTest(test.getTestClass(), test.getTestName());
        }
    }

    /**
     * Adds a test suite contained in the testCase class to the test
     * suite.
     */
    public void addTestSuite(Class<TestCase> testClass) {

        if (testSuite == null)
            testSuite = new TestSuite();
        if (testClass != null)
            testSuite.addTestSuite(testClass);
    }

    /**
     * Drops all collected tests; the next add creates a new suite.
     */
    public void clearTests() {
        testSuite = null;
    }

    /**
     * Runs the collected tests if the tab allows it to continue.
     */
    public void run() {

        // Nothing runs and results keeps its earlier value when the tab refuses to continue.
        if (tab.okToContinue()) {

            // A new TestResult per run, so results only ever reflect the latest run.
            results = new TestResult();
            log.debug("Starting test "+(box != null ? box.getName() : ""));
            // The suite must have been filled by one of the add methods before run is called.
            testSuite.run(results);
        }
    }
}
