/*
 * Collects pass/fail results for query tests by comparing expected data with either the cells of a
 * cube result held in an MDVector or the FactDTO array of a fact query. The cube constructors
 * store the vector and size a coordinate buffer from its dimension count. The fact constructors
 * leave the vector null and keep the facts plus the flags that checkFactDTOs reads. Each check
 * method raises testCount and, on a mismatch, appends a message to the shared errors list instead
 * of throwing. A caller therefore runs all its checks first and then reads errorCount, status or
 * toString.
 */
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

/*
 *
 *  This class is a utility for implementing either cube or fact query tests. 
 *  
 *  To use to test a cube, construct and then call
 *  checkValue() for each entry to be tested
 *  
 *  To use to test a fact query, construct and then call
 *  checkFactDTOs() to test the facts themselves.  For fact 
 *  queries the constructor takes a full FactQueryResults
 *  object in order to do some extra checkups (nominally all
 *  facts in the query are valid and complete).
 *   
 *  Test methods accumulate error messages.  In order to see
 *  the errors call toString() which will summarize errorCount(),
 *  testCount(), and display error messages.  Can also ask for
 *  status() for simple display
 */
     
public final class QueryResultsChecker
{
    /**
     * Absolute tolerance for every constructor that is not given one; all fact checkers get this
     * value, and factDTOsEqual always compares with the tolerance field.
     */
    public static final double DEFAULT_TEST_TOLERANCE = 1.0e-11;
    
    /**
     * Grows for the life of the checker and nothing clears it, so errorCount and toString cover
     * every check run so far.
     */
    private ArrayList<String>   errors = new ArrayList<String>();
    private int                 cubeDimCount;
    private String              testName;
    /**
     * Scratch coordinates of length cubeDimCount used by checkValue; it stays null when no vector
     * was given.
     */
    private int[]               lookupCoords;
    private final double        tolerance;
    /**
     * Passed unchanged to every DoubleUtils.equals call; it is 0.0 until setCutOff is called.
     */
    private double              cutoff;
    private MDVector          vector;
    private int                 testCount;
    
    private FactQueryResults factQueryResults;
    /**
     * The facts under test, either taken from factQueryResults.getFacts() or passed in directly;
     * checkFactDTOs reads its length, so it must be non-null by then.
     */
    private FactDTO     [] facts;
    private boolean checkObjectIds;
    private boolean expectCompleteFacts;
    private boolean expectValidFacts;

    /**
     * Passed to DoubleUtils.equals on every cell comparison; it is true by default and
     * setUseGeneralNaNCheck(true) clears it.
     */
    private boolean checkNaNVariants = true;
    
    public QueryResultsChecker(MDVector v)
    {
        this(null, v, DEFAULT_TEST_TOLERANCE);
    }
    
    public QueryResultsChecker(MDVector v, double tolerance)
    {
        this(null, v, tolerance);
    }
    
    /**
     * A null or empty name becomes "", so status and toString never print "null". When v is null,
     * vector, cubeDimCount and lookupCoords keep their defaults; this is how the fact constructors
     * reuse this one.
     */
    public QueryResultsChecker(String testName, MDVector v, double tolerance)
    {
        this.testName = (Utils.isNullOrEmpty(testName) ? "" : testName);
        this.tolerance = tolerance;
        if (v != null)
        {
            this.vector = v;
            cubeDimCount = v.getDimCardinalities().length;
            lookupCoords = new int[cubeDimCount];
        }
    }
    
    /**
     * Defaults: object ids must match, the result must be complete and every fact must be valid.
     */
    public QueryResultsChecker(String testName, FactQueryResults factQueryResults)
    {
        this(testName, factQueryResults, true, true, true);
    }
    
    /**
     * No FactQueryResults is stored, so checkFactDTOs compares only the facts and skips the
     * completeness and validity checks.
     */
    public QueryResultsChecker(String testName, FactDTO[] facts, boolean checkObjectIds)
    {
        this(testName, null, DEFAULT_TEST_TOLERANCE);
        this.facts = facts;
        this.checkObjectIds = checkObjectIds;
    }
    
    public QueryResultsChecker(
            String testName, 
            FactQueryResults factQueryResults, 
            boolean checkObjectIds, 
            boolean expectCompleteFacts,
            boolean expectValidFacts)
    {
        // The cast selects the MDVector overload, so only the name and the default tolerance are
        // set here.
        this(testName, (MDVector)null, DEFAULT_TEST_TOLERANCE);
        this.factQueryResults = factQueryResults;
        // factQueryResults must be non-null, because getFacts is called on it at once.
        this.facts = factQueryResults.getFacts();
        this.checkObjectIds = checkObjectIds;
        this.expectCompleteFacts = expectCompleteFacts;
        this.expectValidFacts = expectValidFacts;
    }
    
    /**
     * The value is only stored here; it takes effect in the DoubleUtils.equals calls of later
     * checkValue and checkValues calls.
     */
    public void setCutOff(double cutoff)
    {
    	this.cutoff = cutoff;
    }
    
    /**
     * The meaning is inverted: true turns checkNaNVariants off, and false turns it back on.
     */
    public void setUseGeneralNaNCheck(boolean val)
    {
    	this.checkNaNVariants = (!val);
    }
    
    public int errorCount()
    {
        return errors.size();
    }
    
    /**
     * Returns the live list, so any change a caller makes shows up in errorCount and toString.
     */
    public ArrayList<String> getErrors()
    {
    	return errors;
    }
    
    public int testCount()
    {
        return testCount;
    }
    
    // test a single value
    // this method has the method signature opposite of the checkValue(int[], double)
    public void checkValue(double expValue, int[] coords)
    {
        checkValue(coords, expValue);       
    }
    
    // tests a single value
    public void checkValue(int[] coords, double expValue)
    {
        // When coords covers every dimension, the caller's array is used directly. A shorter array
        // is copied over the front of lookupCoords, and the remaining slots keep their values from
        // the previous lookup. For a 3-dimension cube, coords {4, 1} fills slots 0 and 1 and
        // leaves slot 2 as it was.
        if (coords.length == cubeDimCount)
        {
            lookupCoords = coords;
        }
        else
        {
            System.arraycopy(coords, 0, lookupCoords, 0, coords.length);
        }

        // Needs a vector, so this works only on checkers built with a non-null MDVector.
        double cellValue = vector.get(lookupCoords);
        // Counted before the comparison, so every call adds one test whether or not it passes.
        testCount++;
        
        boolean error = (!DoubleUtils.equals(expValue, cellValue, tolerance, checkNaNVariants, cutoff));
        if (error)
        {
            String exp = DoubleUtils.toString(expValue);
            String cell = DoubleUtils.toString(cellValue);
            // The message shows coords as passed in, not the filled lookupCoords.
            String s = "coord: " + Utils.toString(coords) + " expecting " + exp + " found " + cell + "";
            errors.add(s);
        }
    }
    
    // checks all values one by one
    public void checkValues(double[] expValues)
    {
    	// A length mismatch is recorded but does not stop the loop, which still walks expValues by
    	// flat index.
    	if (expValues.length != vector.size())
    	{
    		errors.add("expected values " + expValues + " length " + expValues.length + " does not match cube length " + vector.size());
    	}

    	for (int i=0; i<expValues.length; i++)
    	{
    		// Cells are read by flat index i, the order expValues must follow; the message reports
    		// i through vector.denormalize.
    		double cellValue = vector.get(i);
            testCount++;

            boolean error = (!DoubleUtils.equals(expValues[i], cellValue, tolerance, checkNaNVariants, cutoff));
            if (error)
            {
                String exp = DoubleUtils.toString(expValues[i]);
                String cell = DoubleUtils.toString(cellValue);
                String s = "coord: " + Utils.toString(vector.denormalize(i)) + " expecting " + exp + " found " + cell + "";
                errors.add(s);
            }
    	}
    }

    /**
     * Each character of expValues is the expected cell type of the cell at the same flat index, so
     * "ab" checks cell 0 against 'a' and cell 1 against 'b'.
     */
    public void checkCellTypes(String expValues)
    {
    	char[] expChars = expValues.toCharArray();
    	
    	if (expChars.length != vector.size())
    	{
    		errors.add("expected values " + expValues + " length " + expChars.length + " does not match cube length " + vector.size());
    	}

    	for (int i=0; i<expChars.length; i++)
    	{
    		char cellType = vector.getCellType(i);
            testCount++;
    		
            boolean error = (expChars[i] != cellType);
            if (error)
            {
                String s = "coord: " + Utils.toString(vector.denormalize(i)) + " expecting " + expChars[i] + " found " + cellType + "";
                errors.add(s);
            }
    	}
    }

    /**
     * Labels for the fact-count messages; checkFactQueryStats prints entries 0 and 2.
     */
    final static String[] factStrings = 
    { 
        "total",
        "filtered",
        "relevant",
        "excluded",
        "invalid",
        "trapped"        
    };
    
    final static String[] formulaStrings = 
    { 
        "basicCellCount",
        "reportingCellCount"        
    };
        
    /*
     * Fact query stats tests are normally run on both total and relevant fact set sizes (total, relevant)
     */
    public void checkFactQueryStats(int total, int relevant)
    {
        // Reads the stats from the vector's stat slot 0.
        checkFactQueryStats(vector.getStatValues(0), total, relevant);
    }
    
    public void checkFactQueryStats(QueryStatValues values, int total, int relevant)
    {    
        int[] expected = 
        {
            total,
            relevant
        };
        
        // Expected and actual share index i, and slots only picks the label. factCountValues[0] is
        // checked against total and factCountValues[1] against relevant, so the array needs at
        // least two entries. With total 10 and 9 found, the message is "QueryStats(total facts):
        // expecting 10 found 9".
        int[] factCountValues = values.getFactCounts();
        // the labels of total and relevant in factStrings
        int[] slots = {0, 2};
        for (int i=0; i<expected.length; i++)
        {
            testCount++;
            if (factCountValues[i] != expected[i])
            {
                String s = "QueryStats(" + factStrings[slots[i]] + " facts): expecting " + expected[i] + " found " + factCountValues[i] + "";
                errors.add(s);
            }
        }
    }
 
    // checks the overall cube result cell count
    public void checkFormulaQueryStats(long basicCellCount)
    {
        // Uses stat slot 0, like checkFactQueryStats.
        checkFormulaQueryStats(vector.getStatValues(0), basicCellCount);
    }
    
    // checks the overall cube result cell count
    private void checkFormulaQueryStats(QueryStatValues values, long basicCellCount)
    {    
        long[] expected = 
        {
            basicCellCount
        };
        
        // Kept as a one-element array parallel to expected, so the loop labels each message with
        // formulaStrings[i].
        long[] formulaValues = 
        {
            values.basicFormulaCellCount
        };
        
        for (int i=0; i<expected.length; i++)
        {
            testCount++;
            if (formulaValues[i] != expected[i])
            {
                String s = "QueryStats(" + formulaStrings[i] + "): expecting " + expected[i] + " found " + formulaValues[i] + "";
                errors.add(s);
            }
        }
    }
    
    
    public void checkFactDTOs(FactDTO[] expValues)
    {
        // On a length mismatch only that error is added and the content comparison is skipped,
        // while the completeness and validity checks below still run. testCount is not raised for
        // the fact comparison itself; only the per-fact validity checks count as tests.
        if (expValues.length != facts.length)
        {
            errors.add("expected values length " + expValues.length + " does not match fact array length " + facts.length);
        }
        else if (!equalsUnorderedFactDTOs(expValues, facts, checkObjectIds))
        {
            errors.add("expected facts do not match");
        }
        
        if (factQueryResults != null)
        {
            if (factQueryResults.isComplete() != expectCompleteFacts)
            {
                errors.add("expectComplete does not match (expected " + expectCompleteFacts + ")");
            }
            
            // One test per fact index: each validity flag must equal expectValidFacts, so a single
            // expected value applies to every fact.
            for (int i=0; i<facts.length; i++)
            {
                testCount++;
                
                if (factQueryResults.isFactValid(i) != expectValidFacts)
                {
                    errors.add("fact " + i + " doesn't match validity check (expected " + expectValidFacts + ")");
                }
            }
        }
    }
    
    /**
     * Set-style comparison: every fact in facts1 must have an equal fact somewhere in facts2, and
     * then the reverse, in any order. How often a fact occurs is not counted, so {a, a, b} and {a,
     * b, b} compare equal. The cost is quadratic in the array length.
     */
    private boolean equalsUnorderedFactDTOs(FactDTO[] facts1, FactDTO[] facts2, boolean checkIds)
    {
        if (facts1 == null)
            return (facts2 == null);
        if (facts2 == null)
            return false;
    
        if (facts1.length != facts2.length)
            return false;
    
        for (int i=0; i<facts1.length; i++)
        {
            boolean found = false;
            for (int j=0; j<facts2.length && !found; j++)
            {
                found |= factDTOsEqual(facts1[i], facts2[j], checkIds);
            }
            if (!found)
                return false;
        }
        
        // do the reverse
        for (int i=0; i<facts2.length; i++)
        {
            boolean found = false;
            for (int j=0; j<facts1.length && !found; j++)
            {
                found |= factDTOsEqual(facts2[i], facts1[j], checkIds);
            }
            if (!found)
                return false;
        }
        
        return true;
    }
    
    private boolean factDTOsEqual(FactDTO fact1, FactDTO fact2, boolean checkIds)
    {
        // The same reference, including two nulls, matches without looking at any field.
        if (fact1 == fact2)
            return true;
        
        // Values match when their absolute difference is at most tolerance; with the default
        // 1.0e-11, 2.0 and 2.0 + 1.0e-12 match.
        if (Math.abs(fact1.getValue() - fact2.getValue()) > tolerance)  // same value
            return false;
        
        // Member IDs are compared in order, element by element, with equals.
        if (!Arrays.equals(fact1.getMemberIDs(), fact2.getMemberIDs())) // same dims
            return false;
        
        // Object type and object id are compared with != and only when checkIds is set.
        if (checkIds)
        {
         	if (fact1.getObjectTypeID() != fact2.getObjectTypeID())
         		return false;
        	if (fact1.getObjectID() != fact2.getObjectID())
        		return false;
        }

        return true;
    }

    public String status()
    {
        // For a test named "cube1" with 2 errors in 40 tests this reads "cube1 completed with 2
        // errors in 40 tests."
        return testName + " completed with " + errorCount() + " errors in " + testCount() + " tests.";
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        Iterator<String> iter;
        
        sb.append("\n test ").append(testName).append(" ");
        if (errorCount() == 0)
        {
            sb.append("passed with 0 errors in ").append(testCount).append(" tests.");
        }
        else
        {
            double ec = errorCount();
            double tc = testCount;
            // The ratio is formatted as a percentage in the default locale, so 3 errors in 12
            // tests shows as 25%.
            String pctg = NumberFormat.getPercentInstance().format(ec / tc);
            
            sb.append("failed with ").append(errorCount()).append(" errors (").append(pctg);
            sb.append(") in ").append(testCount).append(" tests: \n");
            iter = errors.iterator();
            while (iter.hasNext())
                sb.append(iter.next()).append("\n");
        }
        
        return sb.toString();       
    }
}
