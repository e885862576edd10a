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
 * Class used to check query results.
 *
 */
public final class QueryResultsChecker
{
    public static final double DEFAULT_TEST_TOLERANCE = 1.0E-11;
    
    private final double tolerance;
    private double cutoff;
    private String testName;
    private MDVector vector;
    private ArrayList errors = new ArrayList();
    private int testCount;
    /**
     * Reused on each lookup to avoid allocating; checkValue may replace it with the caller's array
     * when the lengths match.
     */
    private int[] lookupCoords; //buffer
    private int cubeDimCount;
    /**
     * Defaults to strict matching, where NaNs must share the same bits.
     */
    private boolean checkNaNVariants = true;
    
    private boolean checkObjectIds;
    private FactDTO[] facts;
    private FactQueryResults factQueryResults;
    private boolean expectCompleteFacts;
    private boolean expectValidFacts;
    
    static final String[] factStrings = new String[] {
    	"total", "filtered", "relevant", "excluded", "invalid", "trapped"
    };

    static final String[] formulaStrings = new String[] {
    	"basicCellCount", "reportingCellCount"
    };

    public QueryResultsChecker(MDVector vector)
    {
        this(null, vector, DEFAULT_TEST_TOLERANCE);
    }
    
    public QueryResultsChecker(MDVector vector, double tolerance)
    {
        this(null, vector, tolerance);
    }
    
    public QueryResultsChecker(String testName, MDVector vector, double tolerance)
    {
    	this.testName = Utils.isNullOrEmpty(testName) ? "" : testName;
        this.tolerance = tolerance;

        if (vector != null)
        {
            this.vector = vector;
            this.cubeDimCount = vector.getDimCardinalities().length;
            this.lookupCoords = new int[cubeDimCount];
        }
    }

    public QueryResultsChecker(String testName, FactQueryResults factQueryResults)
    {
    	this(testName, factQueryResults, true/*checkObjectIds*/, true, true);
    }

    public QueryResultsChecker(String testName, FactDTO[] facts, boolean checkObjectIds)
    {
        // Without a vector the cube-based checks would throw on their first call; only
        // checkFactDTOs works here.
        this(testName, (MDVector) null, DEFAULT_TEST_TOLERANCE);
        this.facts = facts;
        this.checkObjectIds = checkObjectIds;
    }
    
    public QueryResultsChecker(String testName, FactQueryResults fqr,
    		boolean checkObjectIds, boolean expectCompleteFacts, boolean expectValidFacts)
    {
        this(testName, (MDVector) null, DEFAULT_TEST_TOLERANCE);
        this.factQueryResults = fqr;
        // fqr must not be null, since its facts are read at once.
        this.facts = fqr.getFacts();
        this.checkObjectIds = checkObjectIds;
        this.expectCompleteFacts = expectCompleteFacts;
        this.expectValidFacts = expectValidFacts;
    }
    
    /**
     * Sets an absolute tolerance for value checks. Values that differ by
     * less than this amount are treated as equal.
     */
    public void setCutOff(double cutoff)
    {
    	this.cutoff = cutoff;
    }
    
    /**
     * @param generalCheck setting this to true calls back to the DoubleUtils.equals(...)
     * method setting considerNaNVariants to false.
     */
    public void setUseGeneralNaNCheck(boolean generalCheck)
    {
    	checkNaNVariants = !generalCheck;
    }
    
    public int errorCount()
    {
        return this.errors.size();
    }
    
    public ArrayList getErrors()
    {
        return this.errors;
    }
    
    public int testCount()
    {
        return this.testCount;
    }

    /** check that value at specified coordinate matches expected value */
    public void checkValue(double expectedValue, int[] cubeCoord)
    {
        checkValue(cubeCoord, expectedValue);
    }
    
    /** check that value at specified coordinate matches expected value */
    public void checkValue(int[] cubeCoord, double expectedValue)
    {
        // use buffer to populate coordinate
        if (cubeCoord.length == cubeDimCount)
            lookupCoords = cubeCoord;
        else
            System.arraycopy(cubeCoord, 0, lookupCoords, 0, cubeCoord.length);
            
        // With a shorter coordinate the trailing positions keep the values left by the previous
        // lookup.
        double value = vector.get(lookupCoords);

        this.testCount++;
        
        if (DoubleUtils.equals(expectedValue, value, this.tolerance, this.checkNaNVariants, this.cutoff) == false)
        {
        	String expected = DoubleUtils.toString(expectedValue);
        	String found = DoubleUtils.toString(value);
            String error = "coord: " + Utils.toString(cubeCoord)+ " expecting " + expected + " found " + found + "";
            this.errors.add(error);
        }
    }

    /** 
     * check that values in specified order match specified value. This method is
     * faster than checkValue(int[], cubeCoord) for validating an entire cube
     * as it avoids:<ul>
     *   <li>coordinate denormalization
     *   <li>coordinate to offset myltiplication
     *</ul>
     *
     */
    public void checkValues(double[] expectedValues)
    {
        String msg;
        
        // A length mismatch is logged but the loop still runs; a longer expected array may then
        // index past the vector.
        if (expectedValues.length != this.vector.size())
        {
            // Concatenating the array gives its identity string, not its contents.
            msg = "expected values " + expectedValues + " length " + expectedValues.length
                 + " does not match cube length " + this.vector.size();
            this.errors.add(msg);
        }
        
        int[] cubeCoord;
        for (int i = 0; i < expectedValues.length; i++)
        {
            double val = this.vector.get(i);
            this.testCount++;
        
            if (DoubleUtils.equals(expectedValues[i], val, this.tolerance, this.checkNaNVariants, this.cutoff) == false)
            {
            	cubeCoord = this.vector.denormalize(i);
                msg = "coord: " + Utils.toString(cubeCoord)+ " expecting " + DoubleUtils.toString(expectedValues[i]) + " found " + DoubleUtils.toString(val) + "";
                this.errors.add(msg);
            }
        }
    }
    
    /** 
     * check that cell types in specified order match specified types. This method is
     * faster than checkValue(int[], cubeCoord) for validating an entire cube
     * as it avoids:<ul>
     *   <li>coordinate denormalization
     *   <li>coordinate to offset myltiplication
     *</ul>
     *
     */
    public void checkCellTypes(String expectedTypes)
    {
        String msg;
        
        char[] expectedCells = expectedTypes.toCharArray();
        if (expectedCells.length != vector.size())
        {
            msg = "expected values " + expectedTypes + " length " + expectedCells.length
                 + " does not match cube length " + this.vector.size();
            this.errors.add(msg);
        }
        
        char cell;
        int[] cubeCoord;
        for (int i = 0; i < expectedCells.length; i++)
        {
            cell = vector.getCellType(i);
            this.testCount++;
        
            if (expectedCells[i] != cell)
            {
            	cubeCoord = this.vector.denormalize(i);
                msg = "coord: " + Utils.toString(cubeCoord)+ " expecting " + (expectedCells[i]) + " found " + (cell) + "";
                this.errors.add(msg);
            }
        }
    }
    
    
    /**
     * Confirms that query stats object on vector matches the specified values.
     * 
     * <p>Note that the vector must have its fact query stats
     * returned set to contain the stats of interest (as in the query).
     *
     */
    public void checkFactQueryStats(int totalFacts, int filteredFacts, 
    		int relevantFacts, int excludedFacts, int invalidFacts, int trappedFacts)
    {
    	// Only the first stat set, index 0, is checked.
    	checkFactQueryStats(vector.getStatValues(0), 
				totalFacts, filteredFacts, relevantFacts, excludedFacts, invalidFacts, trappedFacts);
    }

    /**
     * Confirms that query stats object on vector matches the specified values.
     * 
     * <p>Note that the vector must have its fact query stats
     * returned set to contain the stats of interest (as in the query).
     *
     */
    public void checkFactQueryStats(QueryStatValues stats,
    		int totalFacts, int filteredFacts, 
    		int relevantFacts, int excludedFacts, int invalidFacts, int trappedFacts)
    {
    	int[] values = new int[] {totalFacts, filteredFacts, relevantFacts, excludedFacts, 
    			invalidFacts, trappedFacts};
    	
    	// Values are matched by position, so the stats order must follow factStrings.
    	int[] found = stats.getFactCounts();
    	
    	for (int i = 0; i < values.length; i++ )
      {
          testCount++;
          
          if (found[i] != values[i]) 
          {
              String err = "QueryStats(" + factStrings[i] + " facts): expecting " 
                  + values[i] + " found " + found[i] + "";
              this.errors.add(err);
          }
      }
    }

    /**
     * Confirms that query stats object on vector matches the specified values.
     * 
     * <p>Note that the vector must have its fact query stats
     * returned set to contain the stats of interest (as in the query).
     *
     */
    public void checkFormulaQueryStats(long basicFormulaCellCount)
    {
    	checkFormulaQueryStats(vector.getStatValues(0),
    			basicFormulaCellCount);
    }

    /**
     * Confirms that query stats object on vector matches the specified values.
     * 
     * <p>Note that the vector must have its fact query stats
     * returned set to contain the stats of interest (as in the query).
     *
     */
    private void checkFormulaQueryStats(QueryStatValues stats, long basicFormulaCellCount)
    {
    	long[] values = new long[] {basicFormulaCellCount};
    	
    	long[] found = new long[] {stats.basicFormulaCellCount};
    	
    	for (int i = 0; i < values.length; i++ )
      {
          testCount++;
          
          if (found[i] != values[i]) 
          {
              String err = "QueryStats(" + formulaStrings[i] + "): expecting " 
                  + values[i] + " found " + found[i] + "";
              this.errors.add(err);
          }
      }
    }

    public void checkFactDTOs(FactDTO[] values)
    {
    	String err;
    	// On a length mismatch the contents are not compared, but the completeness and validity
    	// checks below still run.
    	if (values.length != this.facts.length)
        {
            err = "expected values length " + values.length
                 + " does not match fact array length " + this.facts.length;
            this.errors.add(err);
        }
    	else
    	{
    		if (!equalsUnorderedFactDTOs(values, this.facts, this.checkObjectIds))
    		{
    			this.errors.add("expected facts do not match");
    		}
    	}

		if (this.factQueryResults == null)
			return;
    	
    	if (this.factQueryResults.isComplete() != this.expectCompleteFacts) 
    	{
    		err = "expectComplete does not match (expected " + this.expectCompleteFacts + ")";
    		this.errors.add(err);
    	}
        
        // Validity is checked by index over the stored facts and not the expected ones; each index
        // adds to the test count.
        for (int i = 0; i < this.facts.length; i++)
        {
            this.testCount++;
            if (this.factQueryResults.isFactValid(i) != this.expectValidFacts)
			{
				err = "fact " + i + " doesn't match validity check (expected " + this.expectValidFacts + ")";
				this.errors.add(err);
			}
        }
    }

	private boolean equalsUnorderedFactDTOs(FactDTO[] a, FactDTO[] values, boolean checkObjectIDs)
	{
		if (a == null)
		{
			return values == null;
		}
		if (values == null)
		{
			return false;
		}

		if (a.length != values.length)
		{
			return false;
		}
		//check every element of a has a match in values
		for (int i = 0; i < a.length; i++)
		{
			boolean found = false;
			// Matching is done in both directions rather than as a one-to-one pairing, so
			// duplicates in one array can match a single element of the other; equal lengths are
			// still required.
			for (int j = 0; j < values.length && !found; j++)
			{
				found |= factDTOsEqual(a[i], values[j], checkObjectIDs);
			}
			if (!found)
			{
				return false;
			}
		}
		//check every element of values has a match in a
		for (int i = 0; i < values.length; i++)
		{
			boolean found = false;
			for (int j = 0; j < a.length && !found; j++)
			{
				found |= factDTOsEqual(values[i], a[j], checkObjectIDs);
			}
			if (!found)
			{
				return false;
			}
		}
		return true;
	}

	private boolean factDTOsEqual(FactDTO a, FactDTO b, boolean checkObjectIDs)
	{
		if (a == b)
			return true;

		// The absolute tolerance is used here, not the relative rule in DoubleUtils.equals; a NaN
		// difference is not greater than the tolerance, so NaN values pass this step.
		if (Math.abs(a.getValue() - b.getValue()) > this.tolerance)
			return false;
		if (!Arrays.equals(a.getMemberIDs(), b.getMemberIDs()))
		{
			return false;
		}
		if (checkObjectIDs)
		{
			if (a.getObjectTypeID() != b.getObjectTypeID())
			{
				return false;
			}
			if (a.getObjectID() != b.getObjectID())
			{
				return false;
			}
		}
		return true;
	}
	
	public String status()
	{
		return this.testName + " completed with " + this.errorCount() 
			+ " errors in " + this.testCount() + " tests.";
	}

    public String toString()
    {
        StringBuffer msg = new StringBuffer();
        msg.append("\n test ").append(this.testName).append(" ");
        
        if (this.errorCount() != 0)
        {
        	// This runs only when there are errors, so testCount is normally non-zero; errors
        	// added without a count, such as a length mismatch, can push the rate above 100%.
        	String fail = NumberFormat.getPercentInstance().format((double) this.errorCount()/ (double) this.testCount);
            msg.append("failed with ").append(this.errorCount()).append(" errors (").append(fail);
            msg.append(") in ").append(this.testCount).append(" tests: \n");
            Iterator iter = this.errors.iterator();
            while (iter.hasNext())
            {
                msg.append(iter.next()).append("\n");
            }
        }
        else
        {
            msg.append("passed with 0 errors in ").append(this.testCount).append(" tests.");
        }
        
        return msg.toString();
    }
}
