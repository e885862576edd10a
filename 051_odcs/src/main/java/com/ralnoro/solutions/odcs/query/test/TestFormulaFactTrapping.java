/*
 * Integration tests for fact queries where formulas overlap stored facts. Each test defines two
 * account formulas and loads a fact set of constant-valued facts. It builds a vcube over that fact
 * set and queries Jan–Apr 2003 for a parent account and its two children. The expected cells show
 * three things: the filtered formula replaces stored values only in its months, the unfiltered
 * formula replaces them in every queried month, and the parent adds its children. The second test
 * also loads 2005 facts that fall outside the query, then loads every fact a second time,
 * expecting stored values and query statistics to double while formula cells stay put.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.query.fm.test.FMQueryFixture;

import junit.framework.Test;
import junit.textui.TestRunner;

/**
 * Uses members, dimensions, hierarchies and helpers inherited from FMQueryFixture; suite() hands
 * that fixture the setup file named by fileName.
 */
public class TestFormulaFactTrapping extends FMQueryFixture {
	/**
	 * The name is passed up unchanged; under the JUnit 3 runner used by main it selects which test
	 * method this instance runs.
	 */
	public TestFormulaFactTrapping(String name) {
		super(name);
	}

	/**
	 * create a fact query with the a formula in the stored fact slice, a
	 * formula fixed in summarization mode over the same range, and a fixed
	 * formula elsewhere
	 * 
	 */
	public void testFactTrapping() throws Exception {
		// Labels both the log lines and the results checker, so failures can be traced to this
		// test.
		String methodName = "testFactTrapping";
		log("running: " + methodName);

		// Declared outside the try so the finally block can reach them; each stays null if
		// createFormula throws before its assignment, and tearDown then receives null.
		FormulaTargetDTO factSliceFormula = null;
		FormulaTargetDTO fixedFormula = null;

		// The filter string comes out as [TIME='<Jan code>','<Feb code>'], so the "1" formula on
		// balanceLLChild covers only Jan and Feb 2003. The "2" formula on balanceRRChild has a
		// null filter, and the checks below expect it in every queried month.
		try {
			// create a formula in the slice of interest
			factSliceFormula = createFormula(dAccount, balanceLLChild, "1", "["
					+ "TIME" + "='" + Jan2003.getCode() + "','"
					+ Feb2003.getCode() + "']", ALL);

			// create a formula fixed elsewhere
			fixedFormula = createFormula(dAccount, balanceRRChild, "2", null,
					ALL);

			// value stored in every fact
			double f = 100;
			// Twelve 2003 months for each of the two child accounts gives 24 facts, each worth f =
			// 100. Each member array lines up positionally with dims below: account, time, org,
			// trader, source, analysis, currency, so orgRRChild occupies the trader slot.
			Object[][] facts = { { new MemberDTO[] { balanceLLChild, Jan2003,
					orgLLChild, orgRRChild, sourceBase, actuals, usd },
					new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Feb2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Mar2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Apr2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, May2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jun2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jul2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Aug2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Sep2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Oct2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Nov2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Dec2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },

					{ new MemberDTO[] { balanceRRChild, Jan2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Feb2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Mar2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Apr2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, May2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jun2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jul2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Aug2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Sep2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Oct2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Nov2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Dec2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) } };

			// create a single factset with all of the facts
			DimensionTypeDTO[] dims = { dtAccount, dtTime, dtOrg, dtTrader,
					dtSource, dtAnalysis, dtCurrency };

			// The vcube created below reuses this same generated name.
			String name = NameGenerator.nextName("Test_FactTrap1");
			FactSetDTO fs1 = createFactSet(name, dims, facts);
			// Added to the temp list straight after creation, before the later steps that can
			// throw.
			tempFactSetDTOs.add(fs1);

			// create a single vcube over the factset
			VCubeDTO vc1 = createVCube(name, new Object[][] {
					{ dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
					{ dTrader, hOrg }, { dSource, hSource },
					{ dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
					new FactSetDTO[] { fs1 }, null, null);
			// The trader dimension is bound to hOrg, matching orgRRChild in the trader slot of
			// every fact; the vcube also goes onto its temp list at once.
			tempVCubeDTOs.add(vc1);

			// use a selector over all of the accounts, to force default
			// formulas
			Selector accts = getSelector(dAccount, hAccount,
					new MemberDTO[] { balanceParent, balanceLLChild,
							balanceRRChild });

			// Only Jan–Apr 2003 are queried, so the stored May–Dec facts lie outside the requested
			// cells.
			Selector time = getSelector(dTime, hTime, new MemberDTO[] { Jan2003,
					Feb2003, Mar2003, Apr2003 });

			Selector analysis = getSelector(dAnalysis, hAnalysis,
					new MemberDTO[] { actuals });

			// Every fact carries actuals and usd, so these two selectors keep all stored 2003
			// facts in range.
			Selector currency = getSelector(dCurrency, hCurrency,
					new MemberDTO[] { usd });

			// evaluate the query (fixed selectors plus 'all' other selectors
			MDVector result = fmquery(vc1, new Selector[] { accts, time,
					analysis, currency });
			// The whole result is logged before checking, so a failing run leaves the full vector
			// in the log.
			log(result.toString());

			// check formula cell values
			QueryResultsChecker checker = new QueryResultsChecker(methodName,
					result, 0);

			// The index pairs read as [account, month] in selector order (0 parent, 1
			// balanceLLChild, 2 balanceRRChild; 0 Jan through 3 Apr), which is what the expected
			// values fit. In Jan the child formulas give 1 and 2, and the parent is expected to be
			// their sum, 3.
			checker.checkValue(new int[] { 0, 0 }, 3);
			checker.checkValue(new int[] { 1, 0 }, 1);
			checker.checkValue(new int[] { 2, 0 }, 2);

			// Feb repeats Jan because the balanceLLChild formula's filter names both months.
			checker.checkValue(new int[] { 0, 1 }, 3);
			checker.checkValue(new int[] { 1, 1 }, 1);
			checker.checkValue(new int[] { 2, 1 }, 2);

			// Mar lies outside the filter, so balanceLLChild shows its stored f = 100 while
			// balanceRRChild still shows 2; the parent is 100 + 2 = 102.
			checker.checkValue(new int[] { 0, 2 }, f + 2);
			checker.checkValue(new int[] { 1, 2 }, f);
			checker.checkValue(new int[] { 2, 2 }, 2);

			// Apr is checked only for balanceRRChild, where the unfiltered formula still yields 2.
			checker.checkValue(new int[] { 2, 3 }, 2);

			// Exactly one statistics entry is expected, read below at index 0. Its 24 derived
			// facts equal every fact in the set, not just the Jan–Apr ones. The fifth figure,
			// which the next test labels invalid facts, is 0 here because no 2005 facts exist.
			assertEquals(1, result.getStatValues().size());
			// 24 derived facts; 10 target cells; 2 evals; 0 cached
			checker.checkFactQueryStats(result.getStatValues(0), 24, 10, 2, 0,
					0, 14);

			log("test completed with " + checker.errorCount() + " errors in "
					+ checker.testCount() + " cells");

			// The assertion message is the checker's toString, so a failure reports the checker's
			// own account of the mismatched cells.
			assertTrue(checker.toString(), checker.errorCount() == 0);
		} finally {
			// Runs even when an assertion fails, so both formulas are passed to tearDown in every
			// outcome.
			tearDown(factSliceFormula);
			tearDown(fixedFormula);
		}
	}

	/**
	 * create a fact query with the a formula in the stored fact slice, a
	 * formula fixed in summarization mode over a new set of facts accessed by
	 * the query, and a fixed formula elsewhere
	 * 
	 */
	public void testFactTrappingWithInvalidFacts() throws Exception {
		// Shares the formulas, selectors and expected cells of testFactTrapping, adding
		// out-of-range facts and a second load of every fact.
		String methodName = "testFactTrappingWithInvalidFacts";
		log("running: " + methodName);

		// Declared outside the try for the finally block; either stays null if its createFormula
		// call never completes.
		FormulaTargetDTO factSliceFormula = null;
		FormulaTargetDTO fixedFormula = null;

		try {
			// create a formula in the slice of interest
			factSliceFormula = createFormula(dAccount, balanceLLChild, "1", "["
					+ "TIME" + "='" + Jan2003.getCode() + "','"
					+ Feb2003.getCode() + "']", ALL);

			// create a formula fixed elsewhere
			fixedFormula = createFormula(dAccount, balanceRRChild, "2", null,
					ALL);

			// value stored in every fact
			double f = 100;
			// The 24 facts for 2005 come first, then the same 24 facts for 2003 as in
			// testFactTrapping, 48 in all. The 2005 facts share every member except time and lie
			// outside the Jan–Apr 2003 selection.
			Object[][] facts = {

			{ new MemberDTO[] { balanceLLChild, Jan2005, orgLLChild,
					orgRRChild, sourceBase, actuals, usd }, new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Feb2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Mar2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Apr2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, May2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jun2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jul2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Aug2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Sep2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Oct2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Nov2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Dec2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },

					{ new MemberDTO[] { balanceRRChild, Jan2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Feb2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Mar2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Apr2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, May2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jun2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jul2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Aug2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Sep2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Oct2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Nov2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Dec2005, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },

					{ new MemberDTO[] { balanceLLChild, Jan2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Feb2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Mar2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Apr2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, May2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jun2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Jul2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Aug2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Sep2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Oct2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Nov2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceLLChild, Dec2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },

					{ new MemberDTO[] { balanceRRChild, Jan2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Feb2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Mar2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Apr2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, May2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jun2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Jul2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Aug2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Sep2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Oct2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Nov2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) },
					{ new MemberDTO[] { balanceRRChild, Dec2003, orgLLChild,
							orgRRChild, sourceBase, actuals, usd },
							new Double(f) } };

			// create a single factset with all of the facts
			DimensionTypeDTO[] dims = { dtAccount, dtTime, dtOrg, dtTrader,
					dtSource, dtAnalysis, dtCurrency };

			String name = NameGenerator.nextName("Test_FactTrap1");
			FactSetDTO fs1 = createFactSet(name, dims, facts);
			// Registered on the temp list right after creation, before any step that can throw.
			tempFactSetDTOs.add(fs1);

			// create a single vcube over the factset
			VCubeDTO vc1 = createVCube(name, new Object[][] {
					{ dAccount, hAccount }, { dTime, hTime }, { dOrg, hOrg },
					{ dTrader, hOrg }, { dSource, hSource },
					{ dAnalysis, hAnalysis }, { dCurrency, hCurrency } },
					new FactSetDTO[] { fs1 }, null, null);
			// Same dimension-to-hierarchy binding as testFactTrapping, trader again bound to hOrg.
			tempVCubeDTOs.add(vc1);

			// use a selector over all of the accounts, to force default
			// formulas
			Selector accts = getSelector(dAccount, hAccount,
					new MemberDTO[] { balanceParent, balanceLLChild,
							balanceRRChild });

			// The same Jan–Apr 2003 range, so none of the 2005 facts fall in a requested cell.
			Selector time = getSelector(dTime, hTime, new MemberDTO[] { Jan2003,
					Feb2003, Mar2003, Apr2003 });

			Selector analysis = getSelector(dAnalysis, hAnalysis,
					new MemberDTO[] { actuals });

			Selector currency = getSelector(dCurrency, hCurrency,
					new MemberDTO[] { usd });

			// evaluate the query (fixed selectors plus 'all' other selectors
			MDVector result = fmquery(vc1, new Selector[] { accts, time,
					analysis, currency });
			log(result.toString());

			// check formula cell values
			QueryResultsChecker checker = new QueryResultsChecker(methodName,
					result, 0);

			// The expected cells match testFactTrapping exactly, so the extra 2005 facts must
			// leave every queried value unchanged.
			checker.checkValue(new int[] { 0, 0 }, 3);
			checker.checkValue(new int[] { 1, 0 }, 1);
			checker.checkValue(new int[] { 2, 0 }, 2);

			checker.checkValue(new int[] { 0, 1 }, 3);
			checker.checkValue(new int[] { 1, 1 }, 1);
			checker.checkValue(new int[] { 2, 1 }, 2);

			checker.checkValue(new int[] { 0, 2 }, f + 2);
			checker.checkValue(new int[] { 1, 2 }, f);
			checker.checkValue(new int[] { 2, 2 }, 2);

			checker.checkValue(new int[] { 2, 3 }, 2);

			// Compared with testFactTrapping, derived facts rise from 24 to 48 and the invalid
			// count from 0 to 24, the number of 2005 facts. Target cells, evaluations and the last
			// figure stay at 10, 2 and 14.
			assertEquals(1, result.getStatValues().size());
			// 48 derived facts; 10 target cells; 2 evals; 0 cached; 24 invalid
			// facts
			checker.checkFactQueryStats(result.getStatValues(0), 48, 10, 2, 0,
					24, 14);

			log("test completed with " + checker.errorCount() + " errors in "
					+ checker.testCount() + " cells");

			// The first query must pass before the duplicate load below is attempted.
			assertTrue(checker.toString(), checker.errorCount() == 0);

            //now add the same facts again to the factset
            FactDTO[] newFacts = new FactDTO[facts.length];
            // Rebuilds each fact from the array as a FactDTO, turning its members into MemberID
            // keys with ids and unboxing its Double. newFacts[i] lines up with facts[i], so all 48
            // facts are added again with identical keys and values.
            for (int i = 0 ; i < facts.length; i++) {
                    MemberID[] keys = ids((MemberDTO[]) facts[i][0]);
                    double value = ((Double) facts[i][1]).doubleValue();

                    newFacts[i] =
                            new FactDTO(keys, value);
            }
            // Loads the duplicates into the existing fact set fs1 by its ID; the expectations
            // below assume the next query on vc1 sees them without rebuilding the cube.
            factDlgt.createFacts(
                    fs1.getID(), newFacts, null);

			// Same vcube and same four selectors as the first query, so any difference comes from
			// the duplicate load alone.
			MDVector result2 = fmquery(vc1, new Selector[] { accts, time,
					analysis, currency });
			log(result2.toString());

			// check formula cell values
			QueryResultsChecker checker2 = new QueryResultsChecker(methodName,
					result2, 0);

			// Formula cells are expected to stay at 3, 1 and 2 despite the doubled facts.
			checker2.checkValue(new int[] { 0, 0 }, 3);
			checker2.checkValue(new int[] { 1, 0 }, 1);
			checker2.checkValue(new int[] { 2, 0 }, 2);

			checker2.checkValue(new int[] { 0, 1 }, 3);
			checker2.checkValue(new int[] { 1, 1 }, 1);
			checker2.checkValue(new int[] { 2, 1 }, 2);

            // The duplicates are expected to add up: each stored cell now holds 100 + 100, so f
            // becomes 200 and the Mar parent 202. f is not used after these checks.
            f *= 2;
			checker2.checkValue(new int[] { 0, 2 }, f + 2);
			checker2.checkValue(new int[] { 1, 2 }, f);
			checker2.checkValue(new int[] { 2, 2 }, 2);

			checker2.checkValue(new int[] { 2, 3 }, 2);

			// Every figure doubles from the first query: 48 to 96 derived facts, 10 to 20 target
			// cells, 2 to 4 evaluations, 24 to 48 invalid facts and 14 to 28, while cached stays
			// 0.
			assertEquals(1, result2.getStatValues().size());
			// 96 derived facts; 20 target cells; 4 evals; 0 cached; 48 invalid
			// facts
			checker2.checkFactQueryStats(result2.getStatValues(0), 96, 20, 4, 0,
					48, 28);

			log("test completed with " + checker2.errorCount() + " errors in "
					+ checker2.testCount() + " cells");

			// Reports through the second checker, so its count covers only the re-query's cells.
			assertTrue(checker2.toString(), checker2.errorCount() == 0);

		} finally {
			// Runs whether the first or second round of assertions fails, so both formulas are
			// always handed to tearDown.
			tearDown(factSliceFormula);
			tearDown(fixedFormula);
		}
	}

	public static Test suite() {
		// fileName is a static field set during class initialization, so it is already filled in
		// when suite() runs even though it is declared further down.
		return getSuiteWrapper(TestFormulaFactTrapping.class, fileName);
	}

	public static void main(String[] args) {
		// Runs the wrapped suite from the command line with JUnit's text runner.
		TestRunner.run(suite());
	}

	/**
	 * For this class the path is
	 * com/ralnoro/solutions/odcs/query/test/TestFormulaFactTrapping_setup.xml.
	 */
	static String fileName = TestFormulaFactTrapping.class.getName().replace(
			'.', '/')
			+ "_setup.xml";
}
