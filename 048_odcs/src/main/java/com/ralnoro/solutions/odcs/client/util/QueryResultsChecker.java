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
 * A utility class that verifies a set of expected values. The checker can record multiple errors
 * during the test, allowing displaying of all expected/found mismatches at once rather
 * than having to correct errors one by one.
 */
public final class QueryResultsChecker {
    public static final double DEFAULT_TEST_TOLERANCE = 1e-11;

    // derived values
    private String testName;
    private MDVector v; // (the test case)
    private final double tolerance;
    private int testCount;

    // public status
    private ArrayList<String> errors = new ArrayList<>();

    // lookup variables
    private int cubeDimCount;
    private int[] lookupCoords;
    private FactQueryResults factQueryResults;
    private FactDTO[] facts;
    private boolean checkObjectIds;
    private boolean expectCompleteFacts, expectValidFacts;

    // optional testing parameters
    private boolean checkNaNVariants = true;
    private double cutoff;

    // stat things
    static final String[] factStrings = { "total", "filtered", "relevant", "excluded", "invalid", "trapped" };
    static final String[] formulaStrings = { "basicCellCount", "reportingCellCount" };

    /**
     * Uses DEFAULT_TEST_TOLERANCE, so values within 1e-11 of each other count as matching.
     */
    public QueryResultsChecker(MDVector v) {
        this(null, v, DEFAULT_TEST_TOLERANCE);
    }


    public QueryResultsChecker(MDVector v, double tolerance) {
        this(null, v, tolerance);
    }

    /**
     * Create a QueryResultsChecker instance with
     *
     * @param testName   an (optional) name to use in summary messages
     * @param v          the values to test
     * @param tolerance  the allowable difference between expected and computed results before failing.
     */
    public QueryResultsChecker(String testName, MDVector v, double tolerance) {
        // A null or empty name becomes "", so status() and toString() never print "null" for it.
        this.testName = Utils.isNullOrEmpty(testName) ? "" : testName;
        this.tolerance = tolerance;

        // The fact constructors pass a null vector. That leaves cubeDimCount at 0 and lookupCoords
        // null, so the cube checks (checkValue, checkValues, checkCellTypes and the stats checks)
        // are only usable when a vector was given.
        if (v != null) {
            this.v = v;
            this.cubeDimCount = v.getDimCardinalities().length;
            lookupCoords = new int[cubeDimCount];
        }
    }

    /**
     * Create a QueryResultsChecker instance for testing fact values. Equivalant to
     * QueryResultsChecker(testName, fqr, true, true, true).
     *
     * @param testName   an (optional) name to use in summary messages
     * @param fqr        fact query results to test
     */
    public QueryResultsChecker(String testName, FactQueryResults fqr) {
        this(testName, fqr, true, true, true);
    }

    /**
     * Create a QueryResultsChecker instance for testing fact values.
     *
     * @param testName       an (optional) name to use in summary messages
     * @param facts          the facts to test
     * @param checkObjectIds true if test includes check of the object ids of the facts.
     */
    public QueryResultsChecker(String testName, FactDTO[] facts, boolean checkObjectIds) {
        // No cube is attached, and factQueryResults stays null, so checkFactDTOs skips the
        // completeness and validity checks.
        this(testName, null, DEFAULT_TEST_TOLERANCE);
        this.facts = facts;
        this.checkObjectIds = checkObjectIds;
    }

    /**
     * Create a QueryResultsChecker instance for testing fact values.
     *
     * @param testName       an (optional) name to use in summary messages
     * @param fqr            fact results to test
     * @param checkObjectIds true if test includes check of the object ids of the facts.
     * @param expectComplete true if the fact query results are expected to be complete
     * @param expectValid    true if the facts in the results are expected to be valid
     */
    public QueryResultsChecker(String testName, FactQueryResults fqr, boolean checkObjectIds,
                               boolean expectComplete, boolean expectValid) {
        this(testName, null, DEFAULT_TEST_TOLERANCE);
        this.factQueryResults = fqr;
        // fqr must not be null. Its facts are read once here, and checkFactDTOs compares against
        // that array.
        this.facts = fqr.getFacts();
        this.checkObjectIds = checkObjectIds;
        this.expectCompleteFacts = expectComplete;
        this.expectValidFacts = expectValid;
    }

    /**
     * The cutoff is passed to every DoubleUtils.equals comparison. It is 0.0 until set.
     */
    public void setCutOff(double cutoff) {
        this.cutoff = cutoff;
    }

    /**
     * The flag is stored inverted: passing true turns off the NaN-variant distinction, and the
     * default is to distinguish variants.
     */
    public void setUseGeneralNaNCheck(boolean val) {
        this.checkNaNVariants = !val;
    }

    /**
     * If the QueryResultsChecker has found errors, the errorCount() method
     * will return the number of errors found.
     * @return int -- the number of errors
     */
    public int errorCount() {
        return errors.size();
    }

    /**
     * If the QueryResultsChecker has found errors, they can be retrieved
     * using this method.
     * @return ArrayList -- a list of the detected errors
     */
    public ArrayList<String> getErrors() {
        return errors;
    }

    /**
     * The total number of tests performed.
     * @return int -- the number of tests performed
     */
    public int testCount() {
        return testCount;
    }

    /**
     * Test that the provided value matches the expected value.
     *
     * @param expValue the expected value
     * @param coords the coordinates at which the expected value should appear
     */
    public void checkValue(double expValue, int[] coords) {
        checkValue(coords, expValue);
    }

    /**
     * Test that the provided value matches the expected value.
     *
     * @param coords the coordinates at which the expected value should appear
     * @param expValue the expected value
     */
    public void checkValue(int[] coords, double expValue) {
        // A full-length coords array is used directly as lookupCoords, not copied. After that, a
        // later shorter call copies into the caller's array.
        if (coords.length == this.cubeDimCount) {
            this.lookupCoords = coords;
        }
        else {
            // A shorter coords array overwrites only the leading positions. The trailing positions
            // keep whatever the previous call left there, or 0 on first use. For example, with a
            // 3-D cube, calling with {1,2,0} and then {4} looks up {4,2,0}.
            System.arraycopy(coords, 0, lookupCoords, 0, coords.length);
        }

        double cellValue = this.v.get(lookupCoords);
        testCount++;

        boolean error = !DoubleUtils.equals(expValue, cellValue, tolerance,
                checkNaNVariants, cutoff);

        if (error) {
            String exp = DoubleUtils.toString(expValue);
            String cell = DoubleUtils.toString(cellValue);
            String s = "coord: " + Utils.toString(coords) +
                    " expecting " + exp +
                    " found " + cell + "";

            errors.add(s);
        }
    }

    /**
     * Test that the provided values match the expected values.
     *
     * @param expValues an array of expected values, in the cube index order
     */
    public void checkValues(double[] expValues) {
        // A length mismatch is recorded as a single error, but the loop still compares each of
        // expValues by flat cube index.
        if (expValues.length != v.size()) {
            errors.add("expected values " + expValues + " length " + expValues.length +
                    " does not match cube length " + this.v.size());
        }

        // The index i is the flat cube position. denormalize(i) turns it back into coordinates
        // only for the error message.
        for (int i = 0; i < expValues.length; i++) {
            double cellValue = this.v.get(i);
            testCount++;

            boolean error = !DoubleUtils.equals(expValues[i], cellValue, tolerance,
                    checkNaNVariants, cutoff);

            if (error) {
                String exp = DoubleUtils.toString(expValues[i]);
                String cell = DoubleUtils.toString(cellValue);
                String s = "coord: " + Utils.toString(v.denormalize(i)) +
                        " expecting " + exp +
                        " found " + cell + "";

                errors.add(s);
            }
        }
    }

    /**
     * Test that the cell types for the cube match exactly the cell types provided.
     *
     * @param expValues an String of chars with the cell types, in the order given by the cube
     */
    public void checkCellTypes(String expValues) {
        char[] expChars = expValues.toCharArray();

        if (expChars.length != v.size()) {
            errors.add("expected values " + expValues + " length " + expChars.length +
                    " does not match cube length " + this.v.size());
        }

        // Cell types must match exactly, character for character. There is no tolerance here,
        // unlike the numeric checks.
        for (int i = 0; i < expChars.length; i++) {
            char cellType = this.v.getCellType(i);
            testCount++;
            boolean error = expChars[i] != cellType;

            if (error) {
                String s =  "coord: " + Utils.toString(v.denormalize(i)) +
                " expecting " + expChars[i] +
                " found " + cellType + "";

            errors.add(s);
            }
        }
    }

    /**
     * Test that the appropriate fact counts agree with the expected values.
     * @param totalCount    expected total fact count
     * @param relevantCount expected relevant fact count
     */
    public void checkFactQueryStats(int totalCount, int relevantCount) {
        // The stats are taken from index 0 of the vector's stat values.
        checkFactQueryStats(v.getStatValues(0), totalCount, relevantCount);
    }

    /**
     * Test that the appropriate fact counts agree with the expected values.
     * @param values        the stat values to retrieve counts from
     * @param totalCount    expected total fact count
     * @param relevantCount expected relevant fact count
     */
    public void checkFactQueryStats(QueryStatValues values, int totalCount, int relevantCount) {
        int[] expected = {totalCount, relevantCount};
        int[] factValues = values.getFactCounts();
        // the labels of total and relevant in factStrings
        int[] slots = {0, 2};

        // Each expected count is compared with the fact count at the same position and adds one to
        // testCount.
        for (int i = 0; i < expected.length; i++) {
            testCount++;
            if (factValues[i] != expected[i]) {
                String s = "QueryStats(" + factStrings[slots[i]] + " facts): expecting " +
                    expected[i] + " found " + factValues[i] + "";

                errors.add(s);
            }
        }
    }

    /**
     * Test that the appropriate formula cell count agrees with the expected value.
     * @param basicCellCount             the expected corresponding count
     */
    public void checkFormulaQueryStats(long basicCellCount) {
        checkFormulaQueryStats(v.getStatValues(0), basicCellCount);
    }

    /**
     * Test that the appropriate formula cell count agrees with the expected value.
     * @param values                     the stat values to retrieve counts from
     * @param basicCellCount             the expected corresponding count
     */
    private void checkFormulaQueryStats(QueryStatValues values, long basicCellCount) {
        long[] expected = {basicCellCount};
        long[] formulaValues = {values.basicFormulaCellCount};

        for (int i = 0; i < expected.length; i++) {
            testCount++;
            if (formulaValues[i] != expected[i]) {
                String s = "QueryStats(" + formulaStrings[i] + "): expecting " +
                    expected[i] + " found " + formulaValues[i] + "";

                errors.add(s);
            }
        }
    }

    public void checkFactDTOs(FactDTO[] expValues) {
        // A length mismatch is reported in place of the content comparison, not in addition to it.
        // The completeness and validity checks below still run either way.
        if (expValues.length != this.facts.length) {
            errors.add("expected values length " + expValues.length +
                    " does not match fact array length " + this.facts.length);
        }
        else if (!equalsUnorderedFactDTOs(expValues, this.facts, this.checkObjectIds)) {
            errors.add("expected facts do not match");
        }

        if (this.factQueryResults != null) {
            if (this.factQueryResults.isComplete() != this.expectCompleteFacts) {
                errors.add("expectComplete does not match (expected " + this.expectCompleteFacts + ")");
            }

            // Every fact is expected to share the same validity flag, and each one adds one to
            // testCount.
            for (int i = 0; i < this.facts.length; i++) {
                testCount++;
                if (this.factQueryResults.isFactValid(i) != this.expectValidFacts) {
                    errors.add("fact " + i + " doesn't match validity check (expected "
                            + this.expectValidFacts + ")");
                }
            }
        }
    }


    /**
     * The match is by membership, not by multiset. Each element must have an equal partner on the
     * other side, so [a,a,b] and [a,b,b] compare as equal.
     */
    private boolean equalsUnorderedFactDTOs(FactDTO[] facts1, FactDTO[] facts2, boolean checkIds) {
        if (facts1 == null) {
            return facts2 == null;
        }

        if (facts2 == null) {
            return false;
        }

        if (facts1.length != facts2.length) {
            return false;
        }

        for (int i = 0; i < facts1.length; i++) {
            boolean found = false;
            for (int j = 0; j < facts2.length && !found; j++) {
                found |= factDTOsEqual(facts1[i], facts2[j], checkIds);
            }

            if (!found) {
                return false;
            }
        }

        // need to check the other direction in case of duplication.
        for (int i = 0; i < facts2.length; i++) {
            boolean found = false;
            for (int j = 0; j < facts1.length && !found; j++) {
                found |= factDTOsEqual(facts2[i], facts1[j], checkIds);
            }

            if (!found) {
                return false;
            }
        }
        return true;
    }

    private boolean factDTOsEqual(FactDTO fact1, FactDTO fact2, boolean checkIds) {
        // The same reference, including both null, matches without reading any fields. A single
        // null against a non-null fact is not handled before the calls below.
        if (fact1 == fact2) {
            return true;
        }

        // The value difference is absolute, using the same tolerance as the cube checks. For
        // example, with 1e-11, values 1.0 and 1.0+5e-12 match.
        if (Math.abs(fact1.getValue() - fact2.getValue()) > this.tolerance) {
            return false;
        }

        // Member IDs must be equal element by element, in the same order.
        if (!Arrays.equals(fact1.getMemberIDs(), fact2.getMemberIDs())) {
            return false;
        }

        // Object type and object ID are compared only when the checker was built with
        // checkObjectIds true.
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


    /**
     *  Generate summary report of the status of the test.
     *
     *  @return String -- the summary line
     */
    public String status() {
        return testName + " completed with " + this.errorCount()
                + " errors in " + testCount() + " tests.";
    }

    /**
     *  Generate summary report of the status of the test, including detailed error
     *  report if necessary.
     *
     *  @return -- the formatted summary lines
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("\n test ").append(testName).append(" ");
        if (errorCount() == 0) {
            sb.append("passed with 0 errors in ").append(testCount).append(" tests.");
        }
        else {
        double ec = errorCount(),
            tc = testCount;
            // The percentage is errors divided by tests, in the default locale's percent format.
            // For example, 3 errors in 12 tests gives 25%.
            String pctg = NumberFormat.getPercentInstance().format(ec / tc);

            sb.append("failed with ").append(errorCount()).append(" errors (")
                    .append(pctg);
            sb.append(") in ").append(testCount).append(" tests: \n");

            Iterator iter = errors.iterator();

            while (iter.hasNext()) {
                sb.append((String) iter.next()).append("\n");
            }
        }

        return sb.toString();
    }
}
