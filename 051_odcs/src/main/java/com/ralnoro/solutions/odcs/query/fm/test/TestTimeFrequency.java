/*
 * Tests the values that fmquery returns for different frequency members over small, fixed sets of
 * facts. Each test builds a FactSetDTO, either from createFacts or from two inline rows, and
 * builds a VCubeDTO over it with createVCube. It records both objects in the inherited temp lists
 * and then runs fmquery with one Selector per dimension. Cells of the returned MDVector are then
 * compared through a QueryResultsChecker. A cell is addressed by the positions of its members in
 * the selectors that list more than one member, taken in selector order. Each block of checks ends
 * with one assertion on the checker's error count.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * The cube, hierarchy and member fields used below (dAccount, hTime, Dec2003, PTD and the rest)
 * and the helpers createVCube, createFactSet, getSelector and fmquery are all inherited from
 * FMQueryFixture. The fixed values asserted in the tests depend on those shared members and on the
 * setup file.
 */
public final class TestTimeFrequency extends FMQueryFixture {

	/**
	 * Under JUnit 3 the name given here is the test method that this instance runs, which is how
	 * suite(String[]) can run a single test.
	 */
	public TestTimeFrequency(String name) {
		super(name);
	}

	/**
	 * Runs the suite in the text runner and passes the command line through, so a method name
	 * given as the first argument runs only that test.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite(args));
	}

	/**
	 * Runs every test method of the class by passing an empty argument array to suite(String[]).
	 */
	public static Test suite() {
		return TestTimeFrequency.suite(new String[] {});
	}

	// setup data file located next to this class
	static String fileName = TestTimeFrequency.class.getName().replace('.', '/') + "_setup.xml";

	/**
	 * Chooses between the whole class and a single named test, then wraps the result together with
	 * the setup file path. For this class that path is
	 * com/ralnoro/solutions/odcs/query/fm/test/TestTimeFrequency_setup.xml. Only args[0] is read,
	 * and any further arguments are ignored.
	 */
	public static Test suite(String[] args) {
		TestSuite suite = null;
		if (args.length == 0) {
			// With no arguments, JUnit collects every public test method of the class by
			// reflection.
			suite = new TestSuite(TestTimeFrequency.class);
		} else {
			suite = new TestSuite();
			// args[0] must match a test method name exactly; JUnit 3 reports a mismatch as a
			// failing test when the suite runs, not at this point.
			suite.addTest(new TestTimeFrequency(args[0]));
		}
		// Both branches go through the same wrapper, so a single test runs with the same setup
		// data as the full suite.
		return BaseFixture.getSuiteWrapper(suite, fileName);
	}

	/**
	 * Queries one time member with PTD for the three account parents. It shows that the balance
	 * parent adds up the whole history, while the flow parent and the non-frequency parent report
	 * only the month itself.
	 */
	public void testPTDSimple() throws Exception {
		String runningMethod = getRunningMethodName();
		log("running:" + runningMethod);
		// One generated name is used for both the fact set and the cube, so the objects of one
		// test stay paired by name.
		String name = NameGenerator.nextName(runningMethod);
		FactSetDTO facts = this.createFacts(name);
		// The fact set is recorded before the cube is built, so it is already in the list if
		// createVCube throws.
		tempFactSetDTOs.add(facts);

		// Each pair binds a dimension to the hierarchy it is queried through. The trader dimension
		// is paired with hOrg, which is why the trader selectors pick orgRRChild. The frequency
		// dimension is not listed here, yet every query below still selects a frequency member
		// through dFrequency and hFrequency.
		VCubeDTO vc = createVCube(name, new Object[][] { { dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
				{ dTrader, hOrg }, { dSource, hSource }, { dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
				new FactSetDTO[] { facts }, null, null);
		tempVCubeDTOs.add(vc);

		// The order of these three accounts gives result indices 0, 1 and 2. Reordering them
		// changes which expected value belongs to which cell.
		Selector accountSelector = getSelector(dAccount, hAccount, new MemberDTO[] { balanceParent, flowParent,
				nonFrequencyParent });
		Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[] { Dec2003 });
		// PTD is the only frequency selected, so the result has one index, running over the
		// accounts.
		Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[] { PTD });
		Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
		Selector currencyDimensionSelector = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });
		Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[] { sourceBase });
		// The org and trader members match those in every row of createFacts; any other member
		// here would leave the cells without data.
		Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[] { orgLLChild });
		Selector traderSelector = getSelector(dTrader, hOrg, new MemberDTO[] { orgRRChild });

		// This is the only selector with more than one member, so it supplies the single index
		// used in the checks below.
		Selector[] selectors = { accountSelector, timeSelector, frequencySelector, analysisSelector,
				currencyDimensionSelector, sourceSelector, orgSelector, traderSelector };

		MDVector vector = fmquery(vc, selectors);
		log(vector.toString());

		QueryResultsChecker checker = new QueryResultsChecker(name, vector, 0.0);
		// 14 equals the number of balanceLChild facts dated on or before Dec2003: Dec2001, Dec2002
		// and the twelve months of 2003, at 1.0 each.
		checker.checkValue(new int[] { 0 }, 14.00);
		// The flow parent at Dec2003 PTD expects 1, only the Dec2003 fact, although the flow and
		// balance accounts hold the same fourteen rows.
		checker.checkValue(new int[] { 1 }, 1.00);
		// The non-frequency parent holds its facts directly and expects the single Dec2003 value.
		checker.checkValue(new int[] { 2 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		// Any mismatch counted by the checks above fails the test, with the checker's text as the
		// message.
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
	}

	/**
	 * Runs every combination of three accounts, nine time members and twelve frequencies, and
	 * checks all 324 cells. Each cell holds a number, INVALID_FREQUENCY_NAN for a frequency that
	 * does not fit the time member, or STAT_ACCOUNT_ROLLUP_NAN for the non-frequency account above
	 * month level.
	 */
	public void testFrequencies() throws Exception {
		String runningMethod = getRunningMethodName();
		log("running:" + runningMethod);
		String name = NameGenerator.nextName(runningMethod);
		FactSetDTO facts = this.createFacts(name);
		tempFactSetDTOs.add(facts);

		VCubeDTO vc = createVCube(name, new Object[][] { { dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
				{ dTrader, hOrg }, { dSource, hSource }, { dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
				new FactSetDTO[] { facts }, null, null);
		tempVCubeDTOs.add(vc);

		Selector accountSelector = getSelector(dAccount, hAccount, new MemberDTO[] { balanceParent, flowParent,
				nonFrequencyParent });
		// The second index follows this order: 0 Jan2003, 1 Feb2003, 2 Mar2003, 3 Apr2003, 4
		// Dec2003, 5 Q1Y2003, 6 Q2Y2003, 7 Q4Y2003 and 8 Y2003.
		Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[] { Jan2003, Feb2003, Mar2003, Apr2003,
				Dec2003, Q1Y2003, Q2Y2003, Q4Y2003, Y2003 });
		// The third index follows this order: 0 PTD, 1 LTD, 2 YTD, 3 QTD, 4 MTD, 5 LA, 6 YA, 7 QA,
		// 8 MA, 9 HTD, 10 WTD and 11 DTD. HTD, WTD and DTD are expected as INVALID_FREQUENCY_NAN
		// in every cell of this test.
		Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[] { PTD, LTD, YTD, QTD, MTD, LA,
				YA, QA, MA, HTD, WTD, DTD });
		Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
		Selector currencyDimensionSelector = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });
		Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[] { sourceBase });
		Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[] { orgLLChild });
		Selector traderSelector = getSelector(dTrader, hOrg, new MemberDTO[] { orgRRChild });

		Selector[] selectors = { accountSelector, timeSelector, frequencySelector, analysisSelector,
				currencyDimensionSelector, sourceSelector, orgSelector, traderSelector };
 
		MDVector vector = fmquery(vc, selectors);
		log(vector.toString());

		QueryResultsChecker checker = new QueryResultsChecker(name, vector, 0.0);
		// For the balance account, PTD through LA all expect the running total of all facts up to
		// the month. At Jan2003 that total is 3: Dec2001, Dec2002 and Jan2003.
		checker.checkValue(new int[] { 0, 0, 0 }, 3.00);
		checker.checkValue(new int[] { 0, 0, 1 }, 3.00);
		checker.checkValue(new int[] { 0, 0, 2 }, 3.00);
		checker.checkValue(new int[] { 0, 0, 3 }, 3.00);
		checker.checkValue(new int[] { 0, 0, 4 }, 3.00);
		checker.checkValue(new int[] { 0, 0, 5 }, 3.00);
		// From YA on, the balance count is limited to a shorter window. YA and QA both give 1 at
		// Jan2003, because only Jan2003 falls in 2003 and in the first quarter. MA always gives
		// the single month's 1.
		checker.checkValue(new int[] { 0, 0, 6 }, 1.00);
		checker.checkValue(new int[] { 0, 0, 7 }, 1.00);
		checker.checkValue(new int[] { 0, 0, 8 }, 1.00);
		checker.checkValue(new int[] { 0, 0, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 0, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 0, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// Feb2003 adds one fact, so the running total is 4. YA and QA are 2 (Jan and Feb), while
		// MA stays at 1.
		checker.checkValue(new int[] { 0, 1, 0 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 1 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 2 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 3 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 4 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 5 }, 4.00);
		checker.checkValue(new int[] { 0, 1, 6 }, 2.00);
		checker.checkValue(new int[] { 0, 1, 7 }, 2.00);
		checker.checkValue(new int[] { 0, 1, 8 }, 1.00);
		checker.checkValue(new int[] { 0, 1, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 1, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 1, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 0, 2, 0 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 1 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 2 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 3 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 4 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 5 }, 5.00);
		checker.checkValue(new int[] { 0, 2, 6 }, 3.00);
		checker.checkValue(new int[] { 0, 2, 7 }, 3.00);
		checker.checkValue(new int[] { 0, 2, 8 }, 1.00);
		checker.checkValue(new int[] { 0, 2, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 2, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 2, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Apr2003 the running total is 6 and YA is 4. QA drops back to 1 because April starts a
		// new quarter, unlike Mar2003, where QA is 3.
		checker.checkValue(new int[] { 0, 3, 0 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 1 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 2 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 3 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 4 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 5 }, 6.00);
		checker.checkValue(new int[] { 0, 3, 6 }, 4.00);
		checker.checkValue(new int[] { 0, 3, 7 }, 1.00);
		checker.checkValue(new int[] { 0, 3, 8 }, 1.00);
		checker.checkValue(new int[] { 0, 3, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 3, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 3, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Dec2003 all fourteen facts count, giving 14. YA is 12 for the months of 2003, and QA
		// is 3 for Oct through Dec.
		checker.checkValue(new int[] { 0, 4, 0 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 1 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 2 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 3 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 4 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 5 }, 14.00);
		checker.checkValue(new int[] { 0, 4, 6 }, 12.00);
		checker.checkValue(new int[] { 0, 4, 7 }, 3.00);
		checker.checkValue(new int[] { 0, 4, 8 }, 1.00);
		checker.checkValue(new int[] { 0, 4, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 4, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 4, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Q1Y2003 the balance equals the total through Mar2003: 2 + 3 = 5. YA and QA are 3.
		checker.checkValue(new int[] { 0, 5, 0 }, 5.00);
		checker.checkValue(new int[] { 0, 5, 1 }, 5.00);
		checker.checkValue(new int[] { 0, 5, 2 }, 5.00);
		checker.checkValue(new int[] { 0, 5, 3 }, 5.00);
		// MTD and MA are expected as INVALID_FREQUENCY_NAN whenever the time member is a quarter
		// or a year, not a month.
		checker.checkValue(new int[] { 0, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 5, 5 }, 5.00);
		checker.checkValue(new int[] { 0, 5, 6 }, 3.00);
		checker.checkValue(new int[] { 0, 5, 7 }, 3.00);
		checker.checkValue(new int[] { 0, 5, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 5, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 5, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 5, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Q2Y2003 the total runs through Jun2003, so it is 2 + 6 = 8. YA is 6, and QA is 3 for
		// Apr through Jun.
		checker.checkValue(new int[] { 0, 6, 0 }, 8.00);
		checker.checkValue(new int[] { 0, 6, 1 }, 8.00);
		checker.checkValue(new int[] { 0, 6, 2 }, 8.00);
		checker.checkValue(new int[] { 0, 6, 3 }, 8.00);
		checker.checkValue(new int[] { 0, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 6, 5 }, 8.00);
		checker.checkValue(new int[] { 0, 6, 6 }, 6.00);
		checker.checkValue(new int[] { 0, 6, 7 }, 3.00);
		checker.checkValue(new int[] { 0, 6, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 6, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 6, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 6, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Q4Y2003 the total runs to Dec2003, so it is 14, with YA at 12 and QA at 3.
		checker.checkValue(new int[] { 0, 7, 0 }, 14.00);
		checker.checkValue(new int[] { 0, 7, 1 }, 14.00);
		checker.checkValue(new int[] { 0, 7, 2 }, 14.00);
		checker.checkValue(new int[] { 0, 7, 3 }, 14.00);
		checker.checkValue(new int[] { 0, 7, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 7, 5 }, 14.00);
		checker.checkValue(new int[] { 0, 7, 6 }, 12.00);
		checker.checkValue(new int[] { 0, 7, 7 }, 3.00);
		checker.checkValue(new int[] { 0, 7, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 7, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 7, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 7, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// For Y2003 the total is again 14 and YA is 12. QTD, MTD, QA and MA are all
		// INVALID_FREQUENCY_NAN at year level.
		checker.checkValue(new int[] { 0, 8, 0 }, 14.00);
		checker.checkValue(new int[] { 0, 8, 1 }, 14.00);
		checker.checkValue(new int[] { 0, 8, 2 }, 14.00);
		checker.checkValue(new int[] { 0, 8, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 5 }, 14.00);
		checker.checkValue(new int[] { 0, 8, 6 }, 12.00);
		checker.checkValue(new int[] { 0, 8, 7 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 0, 8, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// For the flow account, PTD, MTD and MA at a month expect only that month, 1. LTD and LA
		// count every fact to date, 3 at Jan2003. YTD, QTD, YA and QA count within 2003 or within
		// the quarter.
		checker.checkValue(new int[] { 1, 0, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 1 }, 3.00);
		checker.checkValue(new int[] { 1, 0, 2 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 3 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 4 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 5 }, 3.00);
		checker.checkValue(new int[] { 1, 0, 6 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 7 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 8 }, 1.00);
		checker.checkValue(new int[] { 1, 0, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 0, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 0, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Feb2003 flow LTD and LA are 4 (all facts to Feb). YTD, QTD, YA and QA are 2 (Jan and
		// Feb), and PTD stays 1.
		checker.checkValue(new int[] { 1, 1, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 1, 1 }, 4.00);
		checker.checkValue(new int[] { 1, 1, 2 }, 2.00);
		checker.checkValue(new int[] { 1, 1, 3 }, 2.00);
		checker.checkValue(new int[] { 1, 1, 4 }, 1.00);
		checker.checkValue(new int[] { 1, 1, 5 }, 4.00);
		checker.checkValue(new int[] { 1, 1, 6 }, 2.00);
		checker.checkValue(new int[] { 1, 1, 7 }, 2.00);
		checker.checkValue(new int[] { 1, 1, 8 }, 1.00);
		checker.checkValue(new int[] { 1, 1, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 1, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 1, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 1, 2, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 2, 1 }, 5.00);
		checker.checkValue(new int[] { 1, 2, 2 }, 3.00);
		checker.checkValue(new int[] { 1, 2, 3 }, 3.00);
		checker.checkValue(new int[] { 1, 2, 4 }, 1.00);
		checker.checkValue(new int[] { 1, 2, 5 }, 5.00);
		checker.checkValue(new int[] { 1, 2, 6 }, 3.00);
		checker.checkValue(new int[] { 1, 2, 7 }, 3.00);
		checker.checkValue(new int[] { 1, 2, 8 }, 1.00);
		checker.checkValue(new int[] { 1, 2, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 2, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 2, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Apr2003, QTD and QA restart at 1 while YTD and YA reach 4 and LTD and LA reach 6.
		// This is the quarter boundary seen for the flow account.
		checker.checkValue(new int[] { 1, 3, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 3, 1 }, 6.00);
		checker.checkValue(new int[] { 1, 3, 2 }, 4.00);
		checker.checkValue(new int[] { 1, 3, 3 }, 1.00);
		checker.checkValue(new int[] { 1, 3, 4 }, 1.00);
		checker.checkValue(new int[] { 1, 3, 5 }, 6.00);
		checker.checkValue(new int[] { 1, 3, 6 }, 4.00);
		checker.checkValue(new int[] { 1, 3, 7 }, 1.00);
		checker.checkValue(new int[] { 1, 3, 8 }, 1.00);
		checker.checkValue(new int[] { 1, 3, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 3, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 3, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Dec2003 flow LTD is 14, YTD is 12 and QTD is 3. PTD and MTD are 1 because a month
		// period holds only its own fact.
		checker.checkValue(new int[] { 1, 4, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 4, 1 }, 14.00);
		checker.checkValue(new int[] { 1, 4, 2 }, 12.00);
		checker.checkValue(new int[] { 1, 4, 3 }, 3.00);
		checker.checkValue(new int[] { 1, 4, 4 }, 1.00);
		checker.checkValue(new int[] { 1, 4, 5 }, 14.00);
		checker.checkValue(new int[] { 1, 4, 6 }, 12.00);
		checker.checkValue(new int[] { 1, 4, 7 }, 3.00);
		checker.checkValue(new int[] { 1, 4, 8 }, 1.00);
		checker.checkValue(new int[] { 1, 4, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 4, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 4, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// For Q1Y2003, flow PTD is 3, the sum of Jan, Feb and Mar, unlike the balance account,
		// whose PTD at this quarter is 5. LTD and LA are 5, counting Dec2001 and Dec2002 as well.
		checker.checkValue(new int[] { 1, 5, 0 }, 3.00);
		checker.checkValue(new int[] { 1, 5, 1 }, 5.00);
		checker.checkValue(new int[] { 1, 5, 2 }, 3.00);
		checker.checkValue(new int[] { 1, 5, 3 }, 3.00);
		checker.checkValue(new int[] { 1, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 5, 5 }, 5.00);
		checker.checkValue(new int[] { 1, 5, 6 }, 3.00);
		checker.checkValue(new int[] { 1, 5, 7 }, 3.00);
		checker.checkValue(new int[] { 1, 5, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 5, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 5, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 5, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// For Q2Y2003, PTD and QTD are 3 (Apr to Jun), YTD and YA are 6, and LTD and LA are 8.
		checker.checkValue(new int[] { 1, 6, 0 }, 3.00);
		checker.checkValue(new int[] { 1, 6, 1 }, 8.00);
		checker.checkValue(new int[] { 1, 6, 2 }, 6.00);
		checker.checkValue(new int[] { 1, 6, 3 }, 3.00);
		checker.checkValue(new int[] { 1, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 6, 5 }, 8.00);
		checker.checkValue(new int[] { 1, 6, 6 }, 6.00);
		checker.checkValue(new int[] { 1, 6, 7 }, 3.00);
		checker.checkValue(new int[] { 1, 6, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 6, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 6, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 6, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 1, 7, 0 }, 3.00);
		checker.checkValue(new int[] { 1, 7, 1 }, 14.00);
		checker.checkValue(new int[] { 1, 7, 2 }, 12.00);
		checker.checkValue(new int[] { 1, 7, 3 }, 3.00);
		checker.checkValue(new int[] { 1, 7, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 7, 5 }, 14.00);
		checker.checkValue(new int[] { 1, 7, 6 }, 12.00);
		checker.checkValue(new int[] { 1, 7, 7 }, 3.00);
		checker.checkValue(new int[] { 1, 7, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 7, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 7, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 7, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// For Y2003, flow PTD is 12, the twelve months of 2003, while LTD and LA are 14 because
		// they also count Dec2001 and Dec2002.
		checker.checkValue(new int[] { 1, 8, 0 }, 12.00);
		checker.checkValue(new int[] { 1, 8, 1 }, 14.00);
		checker.checkValue(new int[] { 1, 8, 2 }, 12.00);
		checker.checkValue(new int[] { 1, 8, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 5 }, 14.00);
		checker.checkValue(new int[] { 1, 8, 6 }, 12.00);
		checker.checkValue(new int[] { 1, 8, 7 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 1, 8, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// The non-frequency account expects its own stored value of 1 for every valid frequency at
		// month level. Its facts are at the parent member itself, not at a child.
		checker.checkValue(new int[] { 2, 0, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 2 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 3 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 4 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 5 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 6 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 7 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 8 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 0, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 0, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 1, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 2 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 3 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 4 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 5 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 6 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 7 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 8 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 1, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 1, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 2, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 2 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 3 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 4 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 5 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 6 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 7 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 8 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 2, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 2, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 3, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 2 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 3 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 4 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 5 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 6 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 7 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 8 }, 1.00);
		checker.checkValue(new int[] { 2, 3, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 3, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 3, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 4, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 2 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 3 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 4 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 5 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 6 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 7 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 8 }, 1.00);
		checker.checkValue(new int[] { 2, 4, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 4, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 4, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// Above month level, the non-frequency account expects STAT_ACCOUNT_ROLLUP_NAN for each
		// frequency that is valid for the time member.
		checker.checkValue(new int[] { 2, 5, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 3 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		// Where the frequency is also invalid for the period, as MTD is at a quarter, the expected
		// marker is INVALID_FREQUENCY_NAN instead of STAT_ACCOUNT_ROLLUP_NAN.
		checker.checkValue(new int[] { 2, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 5, 5 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 6 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 7 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 5, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 5, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 5, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 6, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 3 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 6, 5 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 6 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 7 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 6, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 6, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 6, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		checker.checkValue(new int[] { 2, 7, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 3 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 7, 5 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 6 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 7 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 7, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 7, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 7, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 7, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		// At Y2003, QTD and QA join MTD and MA as INVALID_FREQUENCY_NAN, just as they do for the
		// other two accounts.
		checker.checkValue(new int[] { 2, 8, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 8, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 8, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 8, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 5 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 8, 6 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 8, 7 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 8 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 9 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 10 }, NaNConstants.INVALID_FREQUENCY_NAN);
		checker.checkValue(new int[] { 2, 8, 11 }, NaNConstants.INVALID_FREQUENCY_NAN);

		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		// This single assertion covers all 324 checks in the method, so one run reports every
		// mismatching cell at once.
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
	}

	/**
	 * Checks YTBOP, LTBOP and LTBOY across three accounts and seven time members, 63 cells in all.
	 * Y2001 is included as a year that comes before most of the facts.
	 */
	public void testRFMFrequencies() throws Exception {
		String runningMethod = getRunningMethodName();
		log("running:" + runningMethod);
		String name = NameGenerator.nextName(runningMethod);
		FactSetDTO facts = this.createFacts(name);
		tempFactSetDTOs.add(facts);

		VCubeDTO vc = createVCube(name, new Object[][] { { dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
				{ dTrader, hOrg }, { dSource, hSource }, { dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
				new FactSetDTO[] { facts }, null, null);
		tempVCubeDTOs.add(vc);

		Selector accountSelector = getSelector(dAccount, hAccount, new MemberDTO[] { balanceParent, flowParent,
				nonFrequencyParent });
		// The second index follows this order: 0 Jan2003, 1 Feb2003, 2 Dec2003, 3 Q1Y2003, 4
		// Q4Y2003, 5 Y2001 and 6 Y2003.
		Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[] { Jan2003, Feb2003, Dec2003, Q1Y2003,
				Q4Y2003, Y2001, Y2003 });
		// The third index follows this order: 0 YTBOP, 1 LTBOP and 2 LTBOY.
		Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[] { YTBOP, LTBOP, LTBOY });
		Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
		Selector currencyDimensionSelector = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });
		Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[] { sourceBase });
		Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[] { orgLLChild });
		Selector traderSelector = getSelector(dTrader, hOrg, new MemberDTO[] { orgRRChild });

		Selector[] selectors = { accountSelector, timeSelector, frequencySelector, analysisSelector,
				currencyDimensionSelector, sourceSelector, orgSelector, traderSelector };
 
		MDVector vector = fmquery(vc, selectors);
		log(vector.toString());

		QueryResultsChecker checker = new QueryResultsChecker(name, vector, 0.0);
		// For the balance account at Jan2003, all three frequencies expect 2, the running total
		// through Dec2002. The Jan2003 fact itself is left out.
		checker.checkValue(new int[] { 0, 0, 0 }, 2.00);
		checker.checkValue(new int[] { 0, 0, 1 }, 2.00);
		checker.checkValue(new int[] { 0, 0, 2 }, 2.00);

		// At Feb2003, YTBOP and LTBOP both give 3, the total through Jan2003. LTBOY stays at 2,
		// the total through Dec2002, for every 2003 time member.
		checker.checkValue(new int[] { 0, 1, 0 }, 3.00);
		checker.checkValue(new int[] { 0, 1, 1 }, 3.00);
		checker.checkValue(new int[] { 0, 1, 2 }, 2.00);

		// At Dec2003 the value before the period is the total through Nov2003: 2 + 11 = 13.
		checker.checkValue(new int[] { 0, 2, 0 }, 13.00);
		checker.checkValue(new int[] { 0, 2, 1 }, 13.00);
		checker.checkValue(new int[] { 0, 2, 2 }, 2.00);

		// Q1Y2003 starts in January, so the balance before it is the total through Dec2002, which
		// is 2.
		checker.checkValue(new int[] { 0, 3, 0 }, 2.00);
		checker.checkValue(new int[] { 0, 3, 1 }, 2.00);
		checker.checkValue(new int[] { 0, 3, 2 }, 2.00);

		// At Q4Y2003 the total runs through Sep2003, so it is 2 + 9 = 11.
		checker.checkValue(new int[] { 0, 4, 0 }, 11.00);
		checker.checkValue(new int[] { 0, 4, 1 }, 11.00);
		checker.checkValue(new int[] { 0, 4, 2 }, 2.00);

		// Y2001 expects 0 for every frequency, since none of the facts fall before that year.
		checker.checkValue(new int[] { 0, 5, 0 }, 0.00);
		checker.checkValue(new int[] { 0, 5, 1 }, 0.00);
		checker.checkValue(new int[] { 0, 5, 2 }, 0.00);

		// Y2003 starts in January, so all three frequencies give the total through Dec2002, which
		// is 2.
		checker.checkValue(new int[] { 0, 6, 0 }, 2.00);
		checker.checkValue(new int[] { 0, 6, 1 }, 2.00);
		checker.checkValue(new int[] { 0, 6, 2 }, 2.00);

		// For the flow account at Jan2003, YTBOP expects 0 because no 2003 flow comes before
		// January. LTBOP and LTBOY are 2, counting Dec2001 and Dec2002.
		checker.checkValue(new int[] { 1, 0, 0 }, 0.00);
		checker.checkValue(new int[] { 1, 0, 1 }, 2.00);
		checker.checkValue(new int[] { 1, 0, 2 }, 2.00);

		// At Feb2003, YTBOP is 1 (Jan only), LTBOP is 3 (everything before Feb), and LTBOY is 2.
		checker.checkValue(new int[] { 1, 1, 0 }, 1.00);
		checker.checkValue(new int[] { 1, 1, 1 }, 3.00);
		checker.checkValue(new int[] { 1, 1, 2 }, 2.00);

		// At Dec2003, YTBOP counts Jan through Nov, which is 11, and LTBOP adds the two earlier
		// facts, giving 13.
		checker.checkValue(new int[] { 1, 2, 0 }, 11.00);
		checker.checkValue(new int[] { 1, 2, 1 }, 13.00);
		checker.checkValue(new int[] { 1, 2, 2 }, 2.00);

		checker.checkValue(new int[] { 1, 3, 0 }, 0.00);
		checker.checkValue(new int[] { 1, 3, 1 }, 2.00);
		checker.checkValue(new int[] { 1, 3, 2 }, 2.00);

		// At Q4Y2003, YTBOP counts Jan through Sep, which is 9, and LTBOP adds Dec2001 and
		// Dec2002, giving 11.
		checker.checkValue(new int[] { 1, 4, 0 }, 9.00);
		checker.checkValue(new int[] { 1, 4, 1 }, 11.00);
		checker.checkValue(new int[] { 1, 4, 2 }, 2.00);

		checker.checkValue(new int[] { 1, 5, 0 }, 0.00);
		checker.checkValue(new int[] { 1, 5, 1 }, 0.00);
		checker.checkValue(new int[] { 1, 5, 2 }, 0.00);

		// For Y2003, YTBOP is 0, while LTBOP and LTBOY both count Dec2001 and Dec2002, giving 2.
		checker.checkValue(new int[] { 1, 6, 0 }, 0.00);
		checker.checkValue(new int[] { 1, 6, 1 }, 2.00);
		checker.checkValue(new int[] { 1, 6, 2 }, 2.00);

		// At month level the non-frequency account expects its own stored 1 for all three
		// frequencies, with no shift to an earlier period.
		checker.checkValue(new int[] { 2, 0, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 0, 2 }, 1.00);

		checker.checkValue(new int[] { 2, 1, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 1, 2 }, 1.00);

		checker.checkValue(new int[] { 2, 2, 0 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 1 }, 1.00);
		checker.checkValue(new int[] { 2, 2, 2 }, 1.00);

		// At the quarters and years, including Y2001, every non-frequency cell expects
		// STAT_ACCOUNT_ROLLUP_NAN. None of these frequencies is marked invalid here.
		checker.checkValue(new int[] { 2, 3, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 3, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 3, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);

		checker.checkValue(new int[] { 2, 4, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 4, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 4, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);

		checker.checkValue(new int[] { 2, 5, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 5, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);

		checker.checkValue(new int[] { 2, 6, 0 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 1 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
		checker.checkValue(new int[] { 2, 6, 2 }, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);

		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
	}

	/**
	 * Stores one flow fact at flowLChild and one at flowLLChild, then queries several members of
	 * that branch, each through id or vcid. Each query is checked right away.
	 */
	public void testFlowVC() throws Exception {
		String runningMethod = getRunningMethodName();
		log("running:" + runningMethod);

		String name = NameGenerator.nextName(runningMethod);
		double amount = 1.0;
		// Both rows use orgLChild, not the orgLLChild used by createFacts. The first row holds the
		// fact at the intermediate member flowLChild.
		Object[][] rows = { { new MemberDTO[] { flowLChild, Dec2001, orgLChild, orgRRChild, sourceBase, actuals, usd },
				new Double(amount) },
				{ new MemberDTO[] { flowLLChild, Dec2001, orgLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(amount) }, };
		// The member order in each row must follow this array of dimension types: account, time,
		// org, trader, source, analysis, currency.
		FactSetDTO facts = createFactSet(name, new DimensionTypeDTO[] { dtAccount, dtTime, dtOrg, dtTrader, dtSource,
				dtAnalysis, dtCurrency }, rows);
		tempFactSetDTOs.add(facts);

		VCubeDTO vc = createVCube(name, new Object[][] { { dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
				{ dTrader, hOrg }, { dSource, hSource }, { dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
				new FactSetDTO[] { facts }, null, null);
		tempVCubeDTOs.add(vc);

		// There are five selectors and no org, trader or source selector, unlike the tests built
		// on createFacts. Slot 0 selects the account, and slots 1 to 4 select time, frequency,
		// analysis and currency.
		Selector[] accountSelector = new Selector[] { null, null, null, null, null };
		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(flowLLChild) });
		accountSelector[1] = getSelector(dTime, hTime, new MemberDTO[] { Dec2001 });
		// Dec2001 is the only time with data here, so PTD at that month covers exactly the two
		// rows.
		accountSelector[2] = getSelector(dFrequency, hFrequency, new MemberDTO[] { PTD });
		accountSelector[3] = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
		accountSelector[4] = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

		MDVector vector = fmquery(vc, accountSelector);
		log(vector.toString());

		// Unlike the other tests, the checker is labelled with the running method name and not
		// with the generated name.
		QueryResultsChecker checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// Selecting flowLLChild through id expects its single fact, 1.
		checker.checkValue(new int[] { 0 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		// Only slot 0 is replaced, so the time, frequency, analysis and currency selections carry
		// over unchanged between queries.
		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { vcid(flowLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// flowLChild through vcid expects 1, only one of the two rows.
		checker.checkValue(new int[] { 0 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(flowLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// flowLChild through id expects 2, the two 1.0 rows added together, which is not what vcid
		// gives for the same member.
		checker.checkValue(new int[] { 0 }, 2.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { vcid(flowParent) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// flowParent through vcid expects 0; no row is stored at flowParent itself.
		checker.checkValue(new int[] { 0 }, 0.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(flowParent) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// flowParent through id expects 2, again both rows.
		checker.checkValue(new int[] { 0 }, 2.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		// Selects all five ids at once. The result index follows this list, and each cell should
		// repeat the single-query value above: 2, 0, 2, 1, 1.
		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(flowParent), vcid(flowParent),
				id(flowLChild), vcid(flowLChild), id(flowLLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		checker.checkValue(new int[] { 0 }, 2.00);
		checker.checkValue(new int[] { 1 }, 0.00);
		checker.checkValue(new int[] { 2 }, 2.00);
		checker.checkValue(new int[] { 3 }, 1.00);
		checker.checkValue(new int[] { 4 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
	}

	/**
	 * Repeats testFlowVC with the balance members and the same rows, and expects the same values.
	 * At Dec2001, the first month with data, a running balance total and a flow PTD both give the
	 * amounts of that month.
	 */
	public void testBalanceVC() throws Exception {
		String runningMethod = getRunningMethodName();
		log("running:" + runningMethod);

		String name = NameGenerator.nextName(runningMethod);
		double amount = 1.0;
		// These rows match those of testFlowVC, but for balanceLChild and balanceLLChild, and also
		// use orgLChild.
		Object[][] rows = {
				{ new MemberDTO[] { balanceLChild, Dec2001, orgLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(amount) },
				{ new MemberDTO[] { balanceLLChild, Dec2001, orgLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(amount) }, };
		FactSetDTO facts = createFactSet(name, new DimensionTypeDTO[] { dtAccount, dtTime, dtOrg, dtTrader, dtSource,
				dtAnalysis, dtCurrency }, rows);
		tempFactSetDTOs.add(facts);

		VCubeDTO vc = createVCube(name, new Object[][] { { dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
				{ dTrader, hOrg }, { dSource, hSource }, { dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
				new FactSetDTO[] { facts }, null, null);
		tempVCubeDTOs.add(vc);

		Selector[] accountSelector = new Selector[] { null, null, null, null, null };
		// balanceLLChild through id expects its own fact, 1.
		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(balanceLLChild) });
		accountSelector[1] = getSelector(dTime, hTime, new MemberDTO[] { Dec2001 });
		accountSelector[2] = getSelector(dFrequency, hFrequency, new MemberDTO[] { PTD });
		accountSelector[3] = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
		accountSelector[4] = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

		MDVector vector = fmquery(vc, accountSelector);
		log(vector.toString());

		QueryResultsChecker checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		checker.checkValue(new int[] { 0 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { vcid(balanceLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// balanceLChild through vcid expects 1, and through id, below, expects 2.
		checker.checkValue(new int[] { 0 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(balanceLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		checker.checkValue(new int[] { 0 }, 2.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { vcid(balanceParent) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		// balanceParent through vcid expects 0 because no row is stored at the parent.
		checker.checkValue(new int[] { 0 }, 0.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(balanceParent) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		checker.checkValue(new int[] { 0 }, 2.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

		// The batched query over five ids expects the same 2, 0, 2, 1, 1 pattern as the flow
		// version.
		accountSelector[0] = getSelector(dAccount, hAccount, new MemberID[] { id(balanceParent), vcid(balanceParent),
				id(balanceLChild), vcid(balanceLChild), id(balanceLLChild) });
		vector = fmquery(vc, accountSelector);
		log(vector.toString());

		checker = new QueryResultsChecker(runningMethod, vector, 0.0);
		checker.checkValue(new int[] { 0 }, 2.00);
		checker.checkValue(new int[] { 1 }, 0.00);
		checker.checkValue(new int[] { 2 }, 2.00);
		checker.checkValue(new int[] { 3 }, 1.00);
		checker.checkValue(new int[] { 4 }, 1.00);
		log("test completed with " + checker.errorCount() + " errors in " + checker.testCount() + " tests.");
		Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
	}

	/**
	 * Builds fourteen facts for each of balanceLChild, flowLChild and nonFrequencyParent, 42 rows
	 * in all. Each row is 1.0, so every expected value in the tests that use this set equals a
	 * count of months.
	 */
	private FactSetDTO createFacts(String name) {
		// With a value of 1.0, a total over any period equals the number of months it covers. For
		// example, a balance at Dec2003 reads 14.
		double value = 1.0;
		// Each row pairs a member array, in the order of the dimension types passed below, with a
		// Double amount. All rows share orgLLChild, orgRRChild, sourceBase, actuals and usd, so
		// only the account and the month vary. The fourteen months are Dec2001, Dec2002 and
		// Jan2003 through Dec2003.
		Object[][] rowsz = new Object[][] {
				{ new MemberDTO[] { balanceLChild, Dec2001, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Dec2002, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Jan2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Feb2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Mar2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Apr2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, May2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Jun2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Jul2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Aug2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Sep2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Oct2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Nov2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { balanceLChild, Dec2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Dec2001, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Dec2002, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Jan2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Feb2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Mar2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Apr2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, May2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Jun2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Jul2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Aug2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Sep2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Oct2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Nov2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { flowLChild, Dec2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Dec2001, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Dec2002, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Jan2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Feb2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Mar2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Apr2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, May2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Jun2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Jul2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Aug2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Sep2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Oct2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Nov2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) },
				{ new MemberDTO[] { nonFrequencyParent, Dec2003, orgLLChild, orgRRChild, sourceBase, actuals, usd },
						new Double(value) }, };

		// The dimension types follow the member positions in every row; the counts in the tests
		// depend on this exact set of rows.
		return createFactSet(name, new DimensionTypeDTO[] { dtAccount, dtTime, dtOrg, dtTrader, dtSource, dtAnalysis,
				dtCurrency }, rowsz);
	}
}
