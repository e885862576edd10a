/*
 * Runs one of three fixed groups of test classes and prints a summary of the results. The static
 * arrays are built while the class is initialized, in the order they are written, and they share
 * one set of cached Class fields, so a class loaded for one array is reused by the arrays after
 * it. main picks a group from its first argument and hands it to TestUtil to run and report. A
 * test class that cannot be found stops initialization before main runs.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;

public class FMQuerySuite {

	// cached test classes, resolved lazily by the arrays below
	static Class testCurrencyClass,
		testCTAClass,
		testTimeFrequencyClass,
		testRetainedEarningsClass,
		testSpecialMembersClass,
		testInvalidAccountsClass,
		testFormulaEvalClass,
		testFormulaFunctionsClass,
		testFMQueryClass,
		testFormulaQueryClass,
		testGOFFormulasClass,
		testFMWritebackClass,
		testMultiCurrencyClass,
		testStatAccountsClass,
		testElimQueryClass,
		testPOCQueryClass;

	/**
	 * The six tests without formula coverage. This is the first array built, so every cache field
	 * is still null here and each entry is loaded through classForName.
	 */
	private static Class[] basicNoFormulas = {
					testCurrencyClass == null ? (testCurrencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCurrency")) : testCurrencyClass,
					testCTAClass == null ? (testCTAClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCTA")) : testCTAClass,
					testTimeFrequencyClass == null ? (testTimeFrequencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestTimeFrequency")) : testTimeFrequencyClass,
					testRetainedEarningsClass == null ? (testRetainedEarningsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestRetainedEarnings")) : testRetainedEarningsClass,
					testSpecialMembersClass == null ? (testSpecialMembersClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers")) : testSpecialMembersClass,
					testInvalidAccountsClass == null ? (testInvalidAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestInvalidAccounts")) : testInvalidAccountsClass
	};

	/**
	 * The default group: the six basic tests plus the two formula tests. The first six entries
	 * find their cache fields already set by basicNoFormulas and reuse those Class objects; only
	 * the last two are loaded here.
	 */
	private static Class[] basicWithFormulas = {
					testCurrencyClass == null ? (testCurrencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCurrency")) : testCurrencyClass,
					testCTAClass == null ? (testCTAClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCTA")) : testCTAClass,
					testTimeFrequencyClass == null ? (testTimeFrequencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestTimeFrequency")) : testTimeFrequencyClass,
					testRetainedEarningsClass == null ? (testRetainedEarningsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestRetainedEarnings")) : testRetainedEarningsClass,
					testSpecialMembersClass == null ? (testSpecialMembersClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers")) : testSpecialMembersClass,
					testInvalidAccountsClass == null ? (testInvalidAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestInvalidAccounts")) : testInvalidAccountsClass,
					testFormulaEvalClass == null ? (testFormulaEvalClass = classForName("com.ralnoro.solutions.odcs.query.test.TestFormulaEval")) : testFormulaEvalClass,
					testFormulaFunctionsClass == null ? (testFormulaFunctionsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFormulaFunctions")) : testFormulaFunctionsClass
	};

	/**
	 * Every test class, sixteen in all. The first eight come from the cache filled by the two
	 * earlier arrays; the last eight are loaded here.
	 */
	private static Class[] allTests = {
					testCurrencyClass == null ? (testCurrencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCurrency")) : testCurrencyClass,
					testCTAClass == null ? (testCTAClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestCTA")) : testCTAClass,
					testTimeFrequencyClass == null ? (testTimeFrequencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestTimeFrequency")) : testTimeFrequencyClass,
					testRetainedEarningsClass == null ? (testRetainedEarningsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestRetainedEarnings")) : testRetainedEarningsClass,
					testSpecialMembersClass == null ? (testSpecialMembersClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers")) : testSpecialMembersClass,
					testInvalidAccountsClass == null ? (testInvalidAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestInvalidAccounts")) : testInvalidAccountsClass,
					testFormulaEvalClass == null ? (testFormulaEvalClass = classForName("com.ralnoro.solutions.odcs.query.test.TestFormulaEval")) : testFormulaEvalClass,
					testFormulaFunctionsClass == null ? (testFormulaFunctionsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFormulaFunctions")) : testFormulaFunctionsClass,
					testFMQueryClass == null ? (testFMQueryClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFMQuery")) : testFMQueryClass,
					testFormulaQueryClass == null ? (testFormulaQueryClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFormulaQuery")) : testFormulaQueryClass,
					testGOFFormulasClass == null ? (testGOFFormulasClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestGOFFormulas")) : testGOFFormulasClass,
					testFMWritebackClass == null ? (testFMWritebackClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFMWriteback")) : testFMWritebackClass,
					testMultiCurrencyClass == null ? (testMultiCurrencyClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestMultiCurrency")) : testMultiCurrencyClass,
					testStatAccountsClass == null ? (testStatAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestStatAccounts")) : testStatAccountsClass,
					testElimQueryClass == null ? (testElimQueryClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestElimQuery")) : testElimQueryClass,
					testPOCQueryClass == null ? (testPOCQueryClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestPOCQuery")) : testPOCQueryClass
	};

	/**
	 * Selection is case-insensitive and reads only the first argument: "noformulas" runs 6
	 * classes, "ALL" or "all" runs 16, and anything else, or no argument, runs the default 8.
	 */
	public static void main(String[] args) {
		// Null means no group was chosen, and the default is applied when the tests are run.
		Class[] tests = null;
		// The length check keeps an empty argument array from failing on args[0].
		if (args != null && args.length > 0) {
			if (args[0].equalsIgnoreCase("noformulas")) {
				tests = basicNoFormulas;
			} else if (args[0].equalsIgnoreCase("all")) {
				tests = allTests;
			}
		}
		// An unrecognised argument such as "formulas" leaves tests null, so it falls back to
		// basicWithFormulas.
		TestUtil.printSummaryResults(TestUtil.runTests(tests == null ? basicWithFormulas : tests));
	}

	/**
	 * Loads a test class by its fully qualified name and initializes it.
	 */
	static Class classForName(String clname) {
		Class cl = null;

		try {
			// Class.forName throws the checked ClassNotFoundException, which a static array
			// initializer cannot throw.
			cl = Class.forName(clname);
		} catch (ClassNotFoundException ex) {
			// Rethrowing as NoClassDefFoundError, an unchecked Error, lets this method be called
			// inside the static initializers. Because it is an Error, it leaves class
			// initialization unwrapped and still carries the missing class name.
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return cl;
	}


}
