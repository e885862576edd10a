package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 *  utility class to facilitate comparing expected query results with actual query results.
 *  The client creates an instance then compares 'expected' values with 'actual' results
 *  using one of the check methods. The checkers compare the values and record any errors.
 *
 *  These errors may be found in 2 places: 1) in the return value of the check method
 *  and 2) by adding this instance to an assertTrue call. The latter usage accumulates
 *  errors over multiple checks and reports them in one assertion.
 *
 *  Works with FactDTO's in addition to MDVectors.
 *
 *  The constructors differ:
 *    the no-arg constructor lets callers with particular test cases assign the
 *    values they want.
 *
 *    The MDVector constructor lets clients use the value and QueryStats check methods.
 *
 *    The FactQueryResults constructor lets callers check the facts of
 *    a FactQueryResults instance directly.
 *
 *  The java docs on the checkers explain their usage and return values.
 * */
public class QueryResultsChecker {
	public static final double DEFAULT_TEST_TOLERANCE = 1e-11;

	private String testName;
	private MDVector vector; // in some constructors
	private double tolerance;
	private int testCount;
	private java.util.ArrayList errorz = new java.util.ArrayList();

	private int cubeDimCount;
	/**
	 * Holds the last full coordinate used; checkValue with a shorter coordinate overwrites only
	 * the leading entries and keeps the rest.
	 */
	int[] lookupCoords; // used as arg to checkValue

	private FactQueryResults factQueryResults; // required in some constructors

	// for FactQueryResults constructor
	private boolean checkObjectIds;
	private boolean expectCompleteFacts;
	private boolean expectValidFacts;


	/** toss your own */
	public QueryResultsChecker()
	{
	}

	/** for MDVector tests --- tolerance is set to DEFAULT_TEST_TOLERANCE */
	public QueryResultsChecker(MDVector vector)
	{
		this(null, vector, DEFAULT_TEST_TOLERANCE);
	}

	/** for MDVector tests with test identifier */
	public QueryResultsChecker(String identifier, MDVector vector, double tolerance)
	{
		this.testName = identifier;
		this.vector = vector;
		this.tolerance = tolerance;
		this.testCount = 0;
		// Only the MDVector constructors size lookupCoords; checkValue on an instance built any
		// other way has nothing to look values up in.
		this.cubeDimCount = vector.getDimCardinalities().length;
		this.lookupCoords = new int[cubeDimCount];
	}

	/** for FactQueryResults tests -- object identifiers are checked, complete and valid facts are expected */
	public QueryResultsChecker(String identifier, FactQueryResults factQueryResults)
	{
		this(identifier, factQueryResults, true, true, true);
	}

	/** for FactQueryResults tests -- the flags are used by the checkFactDTOs method */
	public QueryResultsChecker(String identifier, FactQueryResults factQueryResults,
			boolean checkObjectIds,
			boolean expectCompleteFacts,
			boolean expectValidFacts
	)
	{
		this.testName = identifier;
		this.factQueryResults = factQueryResults;
		this.checkObjectIds = checkObjectIds;
		this.expectCompleteFacts = expectCompleteFacts;
		this.expectValidFacts = expectValidFacts;
	}

	public void add(String err)
	{
		// Null or empty messages are dropped, so passing a check method's null return adds
		// nothing.
		if (!Utils.isNullOrEmpty(err)) {
			errorz.add(err);
		}
	}

	/**
	 * Unlike add(String), this keeps every element, including nulls and empty strings, so each one
	 * raises errorCount.
	 */
	public void add(String[] errs)
	{
		if (errs != null) {
			for (int i = 0; i < errs.length; i++) {
				errorz.add(errs[i]);
			}
		}
	}

	public int errorCount()
	{
		return errorz.size();
	}

	public int testCount()
	{
		return testCount;
	}

	/** checks a single value. Shorter coordinates only replace the leading lookup coordinates. */
	public String checkValue(int[] vectorCoord, double expected)
	{
		// A full-length coordinate replaces lookupCoords with the caller's own array, so later
		// partial calls write into that array.
		if (vectorCoord.length == cubeDimCount) {
			lookupCoords = vectorCoord;
			// all other values remain same down the line
		}
		else {
			// E.g. with 3 dimensions, last lookup {1,2,3} and argument {5}, the lookup becomes
			// {5,2,3}.
			System.arraycopy(vectorCoord, 0, lookupCoords, 0, vectorCoord.length);
		}
		double actual = vector.get(lookupCoords);
		testCount++;

		boolean failed = !compareValue(expected, actual);
		if (failed) {
			// The message shows the caller's coordinate, not the filled-in lookup coordinate.
			String err = "coord: " + Utils.toString(vectorCoord) + " expecting <" + expected + "> found <" + actual + ">";
			errorz.add(err);
			return err;
		} else {
			return null;
		}
	}

	/**
	 * Compares the argument array to the test vector. The expected length
	 * is checked against the vector size to catch tests that are not
	 * iterating over all of the test cube.
	 * */
	public String[] checkValues(double[] expecteds)
	{
		java.util.ArrayList tmpErrorz = new java.util.ArrayList();

		// A length mismatch is recorded but comparison still runs, indexing the vector up to
		// expecteds.length.
		if (expecteds.length != vector.size()) {
			tmpErrorz.add("expected values " + expecteds + " length " + expecteds.length + " does not match cube length " + vector.size());
		}

		for (int i = 0; i < expecteds.length; i++) {
			double actual = vector.get(i);
			testCount++;

			boolean failed = !compareValue(expecteds[i], actual);
			if (failed) {
				tmpErrorz.add("coord: " + Utils.toString(vector.denormalize(i)) + " expecting <" + expecteds[i] + "> found <" + actual + ">");
			}
		}

		// Errors reach the instance list only after all values are compared; null means no error
		// was found.
		if (tmpErrorz.size() == 0) {
			return null;
		} else {
			errorz.addAll(tmpErrorz);
			return (String[]) tmpErrorz.toArray(new String[tmpErrorz.size()]);
		}
	}

	/**
	 * Order must match the order of the array returned by getFactCounts and the expCounts array
	 * below.
	 */
	final static String[] factStrings = new String[]{
			"total", "filtered", "relevant", "excluded", "invalid", "trapped"
	};

	/**
	 * checks the QueryStats of the test vector against the argument array.
	 *
	 * @return same as checkValues.
	 */
	public String[] checkFactQueryStats(
			int expCountTotal,
			int expCountFiltered,
			int expCountRelevant,
			int expCountExcluded,
			int expCountInvalid,
			int expCountTrapped
	)
	{
		// Reads the stats of the vector's entry 0 only.
		QueryStatValues qvalues = vector.getStatValues(0);
		return checkFactQueryStats(qvalues, expCountTotal, expCountFiltered
				, expCountRelevant, expCountExcluded , expCountInvalid, expCountTrapped);
	}

	/**
	 * checks expected fact counts against the fact count from the
	 * argument QueryStats.
	 * @return same as checkValues.
	 */
	public String[] checkFactQueryStats(QueryStatValues qvalues,
			int expCountTotal,
			int expCountFiltered,
			int expCountRelevant,
			int expCountExcluded,
			int expCountInvalid,
			int expCountTrapped
	)
	{
		// Order follows factStrings, so the label at index i names the count being compared.
		int[] expCounts = new int[]{
				expCountTotal, expCountFiltered, expCountRelevant, expCountExcluded, expCountInvalid, expCountTrapped
		};
		java.util.ArrayList tmpErrorz = new java.util.ArrayList();

		// Assumes getFactCounts returns at least six entries; fewer would throw on indexing.
		int[] counts =  qvalues.getFactCounts();
		for (int i = 0; i < expCounts.length; i++) {
			testCount++;
			if (counts[i] != expCounts[i]) {
				String err = "QueryStats("+factStrings[i]+" facts): expecting <" + expCounts[i] + "> found <" + counts[i] + ">";
				tmpErrorz.add(err);
			}
		}

		if (tmpErrorz.size() == 0) {
			return null;
		} else {
			errorz.addAll(tmpErrorz);
			return (String[]) tmpErrorz.toArray(new String[tmpErrorz.size()]);
		}
	}

	/**
	 * Order must match the counts array built in checkFormulaQueryStats.
	 */
	final static String[] formulaStrings = new String[]{
			"basicCellCount", "reportingCellCount"
	};

	/** Compares expected and actual formula stats for the main qvector. */
	public String[] checkFormulaQueryStats(long expCountBasicCells, long expCountReportingCells) 
	{
		QueryStatValues qvalues = vector.getStatValues(0);
		return checkFormulaQueryStats(qvalues, expCountBasicCells, expCountReportingCells);
	}

	/** Compares expected and actual formula stats of the argument QueryStats. */
	public String[] checkFormulaQueryStats(QueryStatValues qvalues, long expCountBasicCells, long expCountReportingCells) 
	{
		long expCounts[] = new long[]{
			expCountBasicCells,
			expCountReportingCells
		};
		java.util.ArrayList tmpErrorz = new java.util.ArrayList();

		long[] counts = new long[] {
			qvalues.basicFormulaCellCount,
			qvalues.reportingFormulaCellCount
		};

		for (int i = 0; i < expCounts.length; i++) {
			testCount++;
			if (counts[i] != expCounts[i]) {
				String err = "QueryStats(" + formulaStrings[i] + "): expecting <" + expCounts[i] + "> found <" + counts[i] + ">";
				tmpErrorz.add(err);
			}
		}

		if (tmpErrorz.size() == 0) {
			return null;
		} else {
			errorz.addAll(tmpErrorz);
			return (String[]) tmpErrorz.toArray(new String[tmpErrorz.size()]);
		}
	}
	/** checks the FactDTOs of the factQueryResults against the argument array.
	 * All comparisons first work as separate checks and then are added to the
	 * instance's error list if there are problems.
	 * 
	 * @return same as checkValues.
	 */
	public String[] checkFactDTOs(FactDTO[] expectedFacts)
	{
		java.util.ArrayList tmpErrorz = new java.util.ArrayList();

		// compare facts
		FactDTO[] facts = factQueryResults.getFacts();
		// When lengths differ the fact contents are not compared at all; only the length error is
		// reported.
		if (expectedFacts.length != facts.length) {
			tmpErrorz.add("expected values length " + expectedFacts.length
					+ " does not match fact array length " + facts.length);
		}
		else {
			// Order of facts is ignored; matching uses factDTOsEqual on each pair.
			if (!equalsUnorderedFactDTOs(expectedFacts, facts, checkObjectIds)) {
				tmpErrorz.add("expected facts do not match");
			}
		}

		// compare completeness
		boolean isComplete = factQueryResults.isComplete();
		if (isComplete != expectCompleteFacts) {
			tmpErrorz.add("expectComplete does not match (expected " + expectCompleteFacts + ")");
		}

		// compare fact validities
		for (int i = 0; i < facts.length; i++) {
			testCount++;
			boolean isValid = factQueryResults.isFactValid(i);
			if (isValid != expectValidFacts) {
				tmpErrorz.add("fact " + i + " doesn't match validity check (expected " + expectValidFacts + ")");
			}
		}

		if (tmpErrorz.size() == 0) {
			return null;
		} else {
			errorz.addAll(tmpErrorz);
			return (String[]) tmpErrorz.toArray(new String[tmpErrorz.size()]);
		}
	}

	/** Internal check value - numbers must match within the tolerance, NaN must match NaN. */
	private boolean compareValue(double expectedCellValue, double actualCellValue)
	{
		// A NaN never matches a number; two NaNs are then compared by their specific NaN kinds.
		if (Double.isNaN(expectedCellValue) && !Double.isNaN(actualCellValue)) {
			if (!Double.isNaN(actualCellValue)) {
				return false;
			}
		} else {
			if (Double.isNaN(actualCellValue) && !Double.isNaN(expectedCellValue)) {
				if (!Double.isNaN(expectedCellValue)) {
					return false;
				}
			} else {
				// Here both values are non-NaN or both are NaN; the else branch below handles two
				// NaNs.
				if (!Double.isNaN(expectedCellValue) && !Double.isNaN(actualCellValue)) {
					// Inclusive absolute band: expected 2.0 with tolerance 1e-11 accepts
					// 1.99999999999 through 2.00000000001.
					double minVal = expectedCellValue-tolerance;
					double maxVal = expectedCellValue+tolerance;
					if ((actualCellValue < minVal) || (actualCellValue > maxVal)) {
						return false;
					}
				} else {
					if (NaNConstants.isNaNDueToFormulaCellLimitError(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToFormulaCellLimitError(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToFormulaDivZeroError(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToFormulaDivZeroError(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToFormulaError(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToFormulaError(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToInvalidFrequency(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToInvalidFrequency(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToInvalidMember(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToInvalidMember(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToMissingExchangeRate(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToMissingExchangeRate(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToMissingPRate(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToMissingPRate(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToSecurity(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToSecurity(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToSourceAccountError(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToSourceAccountError(actualCellValue)) {
							return false;
						}
					}
					if (NaNConstants.isNaNDueToStatAccountRollup(expectedCellValue)) {
						if (!NaNConstants.isNaNDueToStatAccountRollup(actualCellValue)) {
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	/** returns all errors */
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		buff.append("\n");
		if (testName != null) {
			buff.append("\n test ").append(testName).append(" ");
		}
		if (errorCount() != 0) {
			// Only reached with errors; testCount can be smaller than errorCount when entries came
			// through add(), giving more than 100%.
			String pctErr = NumberFormat.getPercentInstance().format(errorCount() / (double) testCount);
			buff.append("failed with ").append(errorCount()).append(" errors (")
					.append(pctErr)
					.append(") in ").append(testCount).append(" tests: \n");
			for (Iterator iter = errorz.iterator(); iter.hasNext();) {
				String e = (String) iter.next();
				buff.append(e).append("\n");
			}
		} else {
			buff.append("passed with 0 errors in ").append(testCount).append(" tests.");
		}
		return buff.toString();
	}

	// additional convenience methods

	/* compares expected facts to actual facts , factQueryResults.isComplete() should also be checked
	 *
	 * put this in a junit assert*
	 */
	public static boolean equalsUnorderedFactDTOs(FactDTO[] a, FactDTO[] ebya)
	{
		return equalsUnorderedFactDTOs(a, ebya, true);
	}

	/* compares expected facts to actual facts , factQueryResults.isComplete() should also be checked
	 *
	 * put this in a junit assert*
	 */
	public static boolean equalsUnorderedFactDTOs(FactDTO[] a, FactDTO[] ebya, boolean matchObjectIDs)
	{
		// Exactly one array null means no match; both null counts as equal.
		if (a == null ^ ebya == null) {
			return false;
		}
		if (a == null) {
			return true;
		}
		if (a.length != ebya.length) {
			return false;
		}

		// Checks in both directions that each fact has a match in the other array. Duplicates are
		// not counted, so {x,x,y} and {x,y,y} compare equal.
		for (int i = 0; i < a.length; i++) {
			boolean foundIt = false;
			for (int j = 0; j < ebya.length && !foundIt; j++) {
				foundIt |= factDTOsEqual(a[i], ebya[j], matchObjectIDs);
			}
			if (foundIt == false) {
				return false;
			}
		}

		for (int i = 0; i < ebya.length; i++) {
			boolean foundIt = false;
			for (int j = 0; j < a.length && !foundIt; j++) {
				foundIt |= factDTOsEqual(ebya[i], a[j], matchObjectIDs);
			}
			if (foundIt == false) {
				return false;
			}
		}

		return true;
	}

	/** returns true if value and member ids match, and optionally the object type and id */
	public static boolean factDTOsEqual(FactDTO a, FactDTO b, boolean matchObjectIDs)
	{
		// Same reference, or both null, gives true; if only one is null the getValue call below
		// throws.
		if (a == b) {
			return true;
		}
		// can't do exact matches b/c these single values could be formula-derived.
		if (Math.abs(a.getValue() - b.getValue()) > 1e-6) {
			return false;
		}
		// Member IDs must match in the same order, compared element by element with equals.
		if (!Arrays.equals(a.getMemberIDs(), b.getMemberIDs())) {
			return false;
		}

		if (matchObjectIDs) {
			// Compared with != on the returned values; for object types this tests identity, not
			// equals.
			if (a.getObjectTypeID() != b.getObjectTypeID()) {
				return false;
			}
			if (a.getObjectID() != b.getObjectID()) {
				return false;
			}
		}

		return true;
	}

	public String status()
	{
		// testName may be null, in which case the text starts with "null".
		return testName + " completed with " + errorCount() + " errors in " + testCount()
				+ " tests.";
	}

}
