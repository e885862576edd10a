package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * QueryResultsChecker is a general utility for checking a MDVector
 * or an Array of FactDTOs returned from a QueryService, used in tests
 * and for other ad-hoc applications.
 * <p>
 * The standard constructor accepts an MDVector to be checked, and can run
 * any number of checkValue(coords, expectedValue).  
 * Cell and fact type and count checking can also be performed.
 * <p>
 * An alternate constructor accepts FactDTO[] instead,  these can
 * be checked against an expected set of FactDTos in a single call.
 * <p>
 */

public final class QueryResultsChecker {
	
	public final static double DEFAULT_TEST_TOLERANCE = 0.00000000001;
    
    private String testName;
    private MDVector v;
    private final double tolerance;
    private int testCount;
    private ArrayList errors = new ArrayList();  // use String errors
    private int cubeDimCount;
    private int[] lookupCoords;
    private FactQueryResults factQueryResults;
    private FactDTO[] facts;
    
    private boolean checkObjectIds;
    private boolean expectCompleteFacts;
    private boolean expectValidFacts;
    private boolean checkNaNVariants = true;
    private double cutoff;
    
    static final String[] factStrings = { "total", "filtered", "relevant", "excluded", "invalid", "trapped" };
    static final String[] formulaStrings = { "basicCellCount", "reportingCellCount" };

    
    /**
     * Creates a results checker for use on a MDVector result.
     * @param v cube to be checked
     */
    public QueryResultsChecker(MDVector v) {
        this(null, v, DEFAULT_TEST_TOLERANCE);
    }

    /**
     * Creates a results checker for use on a MDVector result, with optional tolerance.
     * @param v
     * @param tolerance
     */
    public QueryResultsChecker(MDVector v, double tolerance) {
        this(null, v, tolerance);
    }
    
    /**
     * Creates a results checker for use on a MDVector result.
     * @param testName String
     * @param v cube to be checked
     * @param tolerance double
     */
    public QueryResultsChecker(String testName, MDVector v, double tolerance) {
    	// Null and empty names both become "", so status() and toString() never print "null".
    	this.testName = !Utils.isNullOrEmpty(testName) ? testName : "";
        this.tolerance = tolerance;
        if (v != null){
        	this.v = v;
            // Set only for an MDVector; in the fact constructors lookupCoords stays null and
            // checkValue cannot be used.
            cubeDimCount = v.getDimCardinalities().length;
            lookupCoords = new int[cubeDimCount];
        }
    }
    
    
    /**
     * Creates a results checker for use on a FactDTO[] results, with no info
     * regarding validation of the results.  
     * @param testName name of the test
     * @param facts result of a query operation or other FactDTO set.
     * @param checkObjectIds will we check object ids or not
     */
    public QueryResultsChecker(String testName, FactDTO[] facts, boolean checkObjectIds) {
        this(testName, null, DEFAULT_TEST_TOLERANCE);
        this.facts = facts;
        this.checkObjectIds = checkObjectIds;
    }
    
    /**
     * Creates a results checker for use on a FactQueryResults result.
     * @param testName
     * @param factQueryResults
     */
    public QueryResultsChecker(String testName, FactQueryResults factQueryResults) {
        this(testName, factQueryResults, true, true, true);
    }    
    
    /**
     * Creates a results checker for use on a FactQueryResults result.
     * @param testName name of the test
     * @param factQueryResults result to be checked
     * @param checkObjectIds will we check object ids or not
     * @param expectCompleteFacts will facts be tested for complete or not
     * @param expectValidFacts will facts be tested for valid or not
     */
    public QueryResultsChecker(String testName, FactQueryResults factQueryResults, boolean checkObjectIds, boolean expectCompleteFacts, boolean expectValidFacts) {
        this(testName, null, DEFAULT_TEST_TOLERANCE);
        this.factQueryResults = factQueryResults;
        this.facts = factQueryResults.getFacts();
        this.checkObjectIds = checkObjectIds;
        this.expectCompleteFacts = expectCompleteFacts;
        this.expectValidFacts = expectValidFacts;
    }    

    /**
     * Set a cutoff value for the differences of two values to be treated as equal
     * if math.abs(difference) is smaller than cutOff:
     * The comparison between two doubles is first performed with a relative tolerance.
     * However, the difference of two values can be larger if e.g. one value is 0 or close to 0.
     * This usually happens when a value much larger than another value should be canceled to 0.
     * In this case the static DoubleUtils.equals() method can be used with a cutoff 
     * value for the difference tolerance.
     * Note that setting this value may lead to false-positives.
     * @param val
     */
    public void setCutOff(double val) {
    	cutoff = val;
    }

    /**
     * Set if NaN variants should be checked strictly or not. When set to false then the
     * bit patterns of the two NaN values are compared strictly to each other.
     * If set to true then just a general not-a-number check is used.
     * @param val
     */
    public void setUseGeneralNaNCheck(boolean val) {
    	checkNaNVariants = !val;
    }
    
    /**
     * Returns the count of errors found during testing.
     * @return test error count
     */
    public int errorCount() {
        return errors.size();
    }
    
    /**
     * Returns an ArrayList of error strings found during testing.
     * @return test errors
     */
    public ArrayList getErrors(){
        return errors;
    }
    
    /**
     * Returns the total number of test checks performed.
     * @return count of tests
     */
    public int testCount() {
        return testCount;
    }
      
    /**
     * @param expValue double value to test against
     * @param coords int[] of coordinates within the cube
     */
    public void checkValue(double expValue, final int[]coords){
    	checkValue(coords, expValue);   // just call the other one
    }
    
    /**
     * @param coords int[] of coordinates within the cube
     * @param expValue double value to test against
     */
    public void checkValue(final int[]coords, double expValue){
    	if (coords.length == cubeDimCount){
	        // A full coordinate array replaces the field, so that caller array becomes the buffer
	        // later shorter lookups copy into.
	        lookupCoords = coords;
    	} else {
    		// looking up a 1 or 2d coord in n-d cube.  Copy leftmost in
    		System.arraycopy(coords, 0, lookupCoords, 0, coords.length);
    	}
    	double cellValue = v.get(lookupCoords);
        testCount++;
        final boolean error = !DoubleUtils.equals(expValue, cellValue, tolerance, checkNaNVariants, cutoff);
        if (error){
        	String exp = DoubleUtils.toString(expValue);
        	String cell = DoubleUtils.toString(cellValue);
        	String s = "coord: " + Utils.toString(coords) + " expecting " + exp + " found " + cell + "";
            errors.add(s);
        }
    }

    /**
     * Check an entire result matrix against an array of expected values
     * @param expValues Array of expected values, must match size of returned MDVector
     */
    public void checkValues (final double[] expValues){
        // On a length mismatch the error is recorded but the loop still runs; a longer expected
        // array reaches indexes past v.size().
        if (expValues.length != v.size()) {
            errors.add("expected values " + expValues + " length " + expValues.length + " does not match cube length " + v.size());
        }
        for (int i=0; i<expValues.length; i++){
            double cellValue = v.get(i);
            testCount++;
            boolean error = !DoubleUtils.equals(expValues[i], cellValue, tolerance, checkNaNVariants, cutoff);
            if (error){
            	String exp = DoubleUtils.toString(expValues[i]);
            	String cell = DoubleUtils.toString(cellValue);
            	String s = "coord: " + Utils.toString(v.denormalize(i)) + " expecting " + exp + " found " + cell + "";
                errors.add(s);
            }
        }
    }
    
    /**
     * Check entire cell type vector against a string of expected type characters.
     * @param expValues String of expected cell type values, must match size of returned MDVector
     */
    public void checkCellTypes (final String expValues){
    	// Cell types are compared one char per cell, in normalized cell order.
    	char[] expChars = expValues.toCharArray();
        if (expChars.length != v.size()) {
            errors.add("expected values " + expValues + " length " + expChars.length + " does not match cube length " + v.size());
        }
        for (int i=0; i<expChars.length; i++){
        	char cellType = v.getCellType(i);
        	testCount++;
            boolean error = expChars[i]  != cellType;
            if (error){
            	String s = "coord: " + Utils.toString(v.denormalize(i)) + " expecting " + expChars[i] + " found " + cellType + "";
                errors.add(s);
            }
        }
    }
    
    /*
     * Examine the statistics on a fact query, IE the counts of qualifying and relevant facts.
     */
    public void checkFactQueryStats (int total, int relevant){
    	checkFactQueryStats(v.getStatValues(0), total, relevant);
    }
     	
    /*
     * Examine the statistics on a fact query, IE the counts of qualifying and relevant facts.
     */
    public void checkFactQueryStats (QueryStatValues values, int total, int relevant){
    	// Only the two fact counts, total and relevant, are compared; slots gives their labels in factStrings.
    	final int[] expected = new int[]{total, relevant};
    	final int[] slots = new int[]{0, 2};
    	final int[] factCountValues = values.getFactCounts();
        for (int i=0;i<expected.length; i++){
            testCount++;
            if (factCountValues[i] != expected[i]) {
            	String s = "QueryStats(" + factStrings[slots[i]] + " facts): expecting " + expected[i] + " found " + factCountValues[i] + "";
                errors.add(s);
            }
        }
    }
    
    /*
     * Examine the statistics on a formula query, IE the count of basic cells.
     */
    public void checkFormulaQueryStats (long basicCellCount){
    	checkFormulaQueryStats(v.getStatValues(0), basicCellCount);
    }
     	
    /*
     * Examine the statistics on a formula query, IE the count of basic cells.
     */
    private void checkFormulaQueryStats (QueryStatValues values, long basicCellCount){
    	final long[] expected = new long[]{basicCellCount};
    	final long[] formulaValues = new long[]{values.basicFormulaCellCount};
        for (int i=0;i<expected.length; i++){
            testCount++;
            if (formulaValues[i] != expected[i]) {
            	String s = "QueryStats(" + formulaStrings[i] + "): expecting " + expected[i] + " found " + formulaValues[i] + "";
                errors.add(s);
            }
        }
    }
    

    /*
     * compare two arrays of facts, reporting any differences.
     */
    public void checkFactDTOs (final FactDTO[] expValues) {
        // Fact content is compared only when the lengths match; validity checks still run either
        // way.
        if (expValues.length != facts.length) {
            errors.add("expected values length " + expValues.length + " does not match fact array length " + facts.length);
        } else if (!equalsUnorderedFactDTOs(expValues, facts, checkObjectIds)) {
            errors.add("expected facts do not match");      
        }
        
        if (this.factQueryResults != null){
            if (factQueryResults.isComplete() != expectCompleteFacts){
                errors.add("expectComplete does not match (expected " + expectCompleteFacts + ")");
            }
            // Each fact validity check adds to testCount, but the content and completeness checks
            // above do not.
            for (int i=0; i<facts.length; i++){
                testCount++;
                if (factQueryResults.isFactValid(i) != this.expectValidFacts){
                    errors.add("fact " + i + " doesn't match validity check (expected " + expectValidFacts + ")");
                }
            }
        }
    }

    /**
     * Each side is searched in the other, so order is ignored but multiplicity is not; [a, a, b]
     * matches [a, b, b].
     */
    private boolean equalsUnorderedFactDTOs(final FactDTO[] facts1, final FactDTO[] facts2, boolean checkIds) {
        if (facts1 == null) return facts2 == null;
        if (facts2 == null) return false;
        if (facts1.length != facts2.length) return false;
        boolean listsSame=true;
        for (int i=0;i<facts1.length;i++){
            boolean found = false;
            for (int j=0;j<facts2.length && !found;j++){
                found |= factDTOsEqual(facts1[i], facts2[j], checkIds);
            }
            if (!found) {
                listsSame = false;  break;
            }
        }
        for (int i=0;i<facts2.length;i++){
            boolean found = false;
            for (int j=0;j<facts1.length && !found;j++){
                found |= factDTOsEqual(facts2[i], facts1[j], checkIds);
            }
            if (!found) {
                listsSame = false;  break;
            }
        }
        
        return listsSame;
    }
    
    private boolean factDTOsEqual(final FactDTO fact1, final FactDTO fact2, boolean checkIds) {
        if (fact1==fact2) return true;
        // This uses the tolerance as an absolute difference, unlike checkValue, which uses a
        // relative one.
        if (Math.abs(fact1.getValue()-fact2.getValue()) > tolerance) {
            return false;
        }
        if (!Arrays.equals(fact1.getMemberIDs(), fact2.getMemberIDs())) {
            return false;
        }
        
        if (checkIds) {
            if (fact1.getObjectTypeID() != fact2.getObjectTypeID()) {
                return false;
            }
            if (fact1.getObjectID() != fact2.getObjectID()) {
                return false;
            }
        }
        return true;
    }
    
    public String status(){
        return this.testName + " completed with " + errorCount() + " errors in " + testCount() + " tests.";
    }
    
    /**
     * Returns a formatted check of the test results, including any errors found.
     * If no errors, just shows the test name and test count.  Otherwise shows all errors found.
     * @return test results string
     */
    public String toString(){
        final StringBuffer sb = new StringBuffer();
        sb.append("\n test ").append(testName).append(" ");
        if (errorCount() == 0) 
        {
            sb.append("passed with 0 errors in ").append(testCount).append(" tests.");
        }
        else 
        {
        	double ec = (double)errorCount();
        	double tc = (double)testCount;
        	// errorCount is nonzero here, so a zero testCount gives an infinite percentage rather
        	// than a division error.
        	String pctg =  NumberFormat.getPercentInstance().format(ec/tc);
        	sb.append("failed with ").append(errorCount()).append(" errors (").append(pctg); 
            sb.append(") in ").append(testCount).append(" tests: \n");
            for (Iterator iter = errors.iterator(); iter.hasNext();){
                sb.append((String)iter.next()).append("\n");
            }
        }
        return sb.toString();
    }
  
}
