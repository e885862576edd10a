package com.ralnoro.solutions.profitability.diagnostic.ui;

import java.util.ArrayList;

import javax.swing.JCheckBox;

/**
 * CheckBox which holds the Info for the corresponding test
 *
 * @see TestInfo
 */
@SuppressWarnings("serial")
public class TestCheckBox extends JCheckBox  {

    /**
     * Creates a checkbox with no text or icon.
     */
    public TestCheckBox () {
    }

    /**
     * Creates a checkbox with text.
     *
     * @param text a String containing the checkbox's text and name
     * @param tests an existing ArrayList of TestInfo objects
     * @see TestInfo
     */
    
    public TestCheckBox (String text, ArrayList<TestInfo> tests) {
        super(text);
        // The component name is set to the label text, so two boxes with the same text share a
        // name.
        this.setName(text);
        this.tests = tests;
    }
    
    /**
     * Get the TestInfo ArrayList for this TestCheckBox
     *
     * @return ArrayList<TestInfo>
     */
    public ArrayList<TestInfo> getTests() {
        return this.tests;
    }
    
    /**
     * Return the number of tests for this CheckBox
     *
     * @return int indicating the number of tests
     */
    public int getTestNumber() {
        // Fails with a NullPointerException when the box was made with the no-argument
        // constructor, since tests is then null.
        return this.tests.size();
    }
    
    private static final long serialVersionUID = 1L;
    private ArrayList<TestInfo> tests;
}
