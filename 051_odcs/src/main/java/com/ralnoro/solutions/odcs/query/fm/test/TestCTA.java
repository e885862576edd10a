/*
 * JUnit 3 tests that run FM queries over accounts named CTA and compare each result cell with
 * values traced by hand from fixed facts and exchange rates. Each test builds a fresh fact set
 * with createFacts and a rate group with createXRates. It creates a vcube over six dimension axes,
 * with the rate group attached to the actuals analysis member, then builds one selector per
 * dimension and runs fmquery. A QueryResultsChecker compares the returned MDVector cell by cell,
 * and the test fails when the checker counted any error. Every object a test creates is added to
 * one of the fixture's temp lists, and findAccountDim fills the CTA member and hierarchy fields by
 * name from the setup file that fileName points to.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Dimensions, hierarchies and members such as dAccount, hTime, usd, Jun2001, orgParent or
 * sourceBase are not declared in this class, so they come from FMQueryFixture or its ancestors, as
 * do createVCube, getSelector, fmquery and the temp lists.
 */
public final class TestCTA extends FMQueryFixture {

  /**
   * Setup data file named after this class, e.g.
   * com/ralnoro/solutions/odcs/query/fm/test/TestCTA_setup.xml; it is passed to every suite wrapper
   * built here.
   */
  static String fileName = TestCTA.class.getName().replace('.', '/') + "_setup.xml";

  /**
   * Account members of the setup data, each filled by name in findAccountDim and then used by the
   * tests as selector members or fact keys.
   */
  private MemberDTO ctaGrandParent;
  private MemberDTO ctaParent;
  /**
   * The tests expect this member to equal flowLChild plus flowRChild; for example, at Jun2001 LTD
   * in usd it is 60 + 21 = 81.
   */
  private MemberDTO multiFlowHybridLTDAll;
  private MemberDTO complexBalanceParent;
  /**
   * In createFacts, derivedBalance gets 3 cad and historicBalance gets 7 cad each month, and the
   * complex-rate test's expected values convert them with the Derived and Historic cad rates.
   */
  private MemberDTO derivedBalance;
  private MemberDTO historicBalance;
  /**
   * createFacts also loads 1000 yen per month for both ctaPE and ctaPA.
   */
  private MemberDTO ctaPE;
  private MemberDTO ctaPA;
  private MemberDTO ctaPEComplex;
  private MemberDTO ctaPAOneCurrencyParent;
  private MemberDTO ctaPAOneCurrency;
  /**
   * These members are each selected by exactly one test, which checks a zero or a NaN result.
   */
  private MemberDTO ctaWithNoSourceAccounts;
  private MemberDTO formulaMember;
  private MemberDTO ctaWithFormulaSource;

  /**
   * The member each of the next two tests selects from its own alternative account hierarchy.
   */
  private MemberDTO ctaWithFlowSource;
  private MemberDTO ctaWithMissingSource;

  /**
   * Alternative account hierarchies that replace hAccount on the vcube's account axis in
   * testWithFlowSource and testWithMissingSource.
   */
  private HierarchyDTO flowSourceCTA;
  private HierarchyDTO missingSourceCTA;

  private boolean initialized = false;

  /**
   * The name picks the test method JUnit 3 runs, as suite(String[]) uses it for a single named
   * test.
   */
  public TestCTA(String name) {
    super(name);
  }

  /**
   * Runs this test through the text console.
   * 
   * @param args optional name of a single test to run
   */
  public static void main(String[] args) {
    // The suite built here is wrapped with the setup file, just like the one from suite().
    Test suite = TestCTA.suite(args);
    TestRunner.run(suite);
  }

  /**
   * Builds the wrapped suite of all tests in this class.
   * 
   * @return the wrapped suite
   */
  public static Test suite() {
    // The wrapper ties every test in the class to the setup data named by fileName.
    return BaseFixture.getSuiteWrapper(TestCTA.class, fileName);
  }

  /**
   * Builds the wrapped suite of all tests, or of the single named test.
   * 
   * @param args optional name of a single test to run
   * @return the wrapped suite
   */
  public static Test suite(String args[]) {
    TestSuite suite;
    if (args.length == 0) {
      // With no arguments, every public test method of the class is collected.
      suite = new TestSuite(TestCTA.class);
    } else {
      suite = new TestSuite();
      // Otherwise only the test named by args[0] is run, and any further arguments are ignored.
      suite.addTest(new TestCTA(args[0]));
    }
    // Both branches wrap the suite with the same setup file, so a single test sees the same data
    // as the full run.
    return BaseFixture.getSuiteWrapper(suite, fileName);
  }

  /**
   * @throws java.lang.Exception
   * @see TestCase#setUp()
   */
  protected void setUp() throws Exception {
    // The fixture's own setUp runs before anything in this class.
    super.setUp();
    if (initialized == false) {
      init();
    }
  }

  /**
   * @throws java.lang.Exception
   * @see TestCase#tearDown()
   */
  protected void tearDown() throws Exception {
    super.tearDown();
  }

  /**
   * Checks the CTA parents, the CTA accounts and their virtual children
   * for a PTD query in usd. (See setup data in TestCTA_setup.xml.)
   * 
   * @throws Exception on any failure
   */
  public void testCTAWithMinimalAxisMembers() throws Exception {
    // The name is used for logging, for the checker and as the seed of a generated testID.
    String testName = "testCTAWithMinimalAxisMembers";
    log("running:" + testName);
    // testID names the fact set, the rate set, the rate group and the vcube built below.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    // Only actuals is paired with a rate group, and createFacts puts every fact under actuals.
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    // Axis rows pair each dimension with the hierarchy used on it, in the order org, analysis,
    // account, time, currency, source, which is also the key order of createFacts.
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list like every other object the test creates.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaGrandParent, ctaParent, ctaPE, ctaPA,
                        multiFlowHybridLTDAll,
                        vc(ctaParent), vc(ctaGrandParent)});
    // Every query in this test is at Jun2001 only.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector sourceSelector = getSelector(dSource, hSource,
        new MemberDTO[]{sourceTotal, sourceCTA});
    // Frequency is not one of the vcube axes above, yet it still gets a selector; PTD is chosen
    // here.
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    // Results are reported in usd, the currency every rate row in createXRates converts into.
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        sourceSelector,
        timeSelector,
        frequencySelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    // The full result is logged before checking, so a failing run shows every cell.
    log(results.toString());

    // expected PTD values
    double baseP = 7.199999999999999,  baseE = 60,  baseOI = 21;
    // peOI is 180, which is 6 eur times 30, the Jun2001 eur close rate; peP and peE equal their
    // base values, so those terms cancel.
    double peP = 7.199999999999999,  peE = 60,  peOI = 180;
    // paP is 48, which is 12 yen times 4.0, the Jun2001 yen average rate; paOI is 36, which is 6
    // eur times 6, the Jun2001 eur average rate.
    double paP = 48,  paE = 60,  paOI = 36;

    // ctaPEValue is (7.2 − 7.2) + (60 − 60) + (180 − 21) = 159.
    double ctaPEValue = peP - baseP + (peE - baseE) + (peOI - baseOI);
    // ctaPAValue is (48 − 7.2) + 0 + (36 − 21) = 55.8, so each CTA parent below expects 159 + 55.8
    // = 214.8.
    double ctaPAValue = paP - baseP + (paE - baseE) + (paOI - baseOI);

    // Every check below is compared with the tolerance 1.0E-11 that is passed to the checker.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);

    // Account, sourceTotal
    checker.checkValue(new int[]{0}, ctaPEValue + ctaPAValue);  // ctaGrandParent
    // Account indices follow the account selector's order. The one-index checks address the first
    // source member, sourceTotal, as the comment above marks, and each parent expects the sum of
    // its two CTA children.
    checker.checkValue(new int[]{1}, ctaPEValue + ctaPAValue);  // ctaParent
    checker.checkValue(new int[]{2}, ctaPEValue);  // ctaPE
    checker.checkValue(new int[]{3}, ctaPAValue);  // ctaPA
    // 60 + 21 = 81, which is the same value testWithFlowsOnAxis checks for this account at
    // Jun2001.
    checker.checkValue(new int[]{4}, baseE + baseOI);  // multiFlowHybridLTDAll
    // Both vc rows are expected to give exactly zero.
    checker.checkValue(new int[]{5}, 0.0);  // vc(ctaParent)
    checker.checkValue(new int[]{6}, 0.0);  // vc(ctaGrandParent)

    // Account, sourceCTA
    checker.checkValue(new int[]{0, 1}, ctaPEValue + ctaPAValue);
    // Under sourceCTA, at second index 1, the CTA rows expect the same values as under
    // sourceTotal; rows 4 to 6 are not checked there.
    checker.checkValue(new int[]{1, 1}, ctaPEValue + ctaPAValue);
    checker.checkValue(new int[]{2, 1}, ctaPEValue);
    checker.checkValue(new int[]{3, 1}, ctaPAValue);

    // The error count is logged before the assertion, so the log records the count whether or not
    // the test fails.
    log("test completed with " + checker.errorCount() + " errors");
    // The test fails if the checker recorded any mismatch, and checker.toString() is the failure
    // message.
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Queries with sourceCTA as the source slicer.
   * 
   * @throws Exception on any failure
   */
  public void testWithCTASlicer() throws Exception {
    String testName = "testWithCTASlicer";
    log("running:" + testName);
    // The name is generated from testName, like every other test here.
    String testID = NameGenerator.nextName(testName);

    /* setup the source data */
    FactSetDTO cubeFacts = createFacts(testID);

    /* setup the exchange rates */
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // These are the same six axes and hierarchies the other hAccount-based tests use.
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis},
        {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    // As in every test, the rate group applies to actuals only.
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    // One fact set and no cube table are passed, with the single actuals rate pairing.
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{cubeFacts}, cubes, xrates);
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPE, balanceParent, multiFlowHybridLTDAll,
                        flowLChild, flowRChild});
    
    // Four months, from the first and second years of data, so the LTD values below grow across
    // columns.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jan2001, Jun2001, Jan2002, Jun2002});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{LTD});    
    // sourceCTA is the only source member, in place of sourceTotal.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceCTA});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});
    // Account and time are the multi-member selectors, and the checks index the results as
    // [account][time].
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    // ctaPE keeps its CTA values under sourceCTA. The balance and usd flow terms cancel, leaving
    // eur at close minus eur at average: Jan2001 1 × 25 − 1 = 24; Jun2001 6 × 30 − 21 = 159;
    // Jan2002 13 × 37 − 91 = 390; Jun2002 18 × 42 − 171 = 585.
    checker.checkValue(new int[]{0,0}, 24d);
    checker.checkValue(new int[]{0,1}, 159d);
    checker.checkValue(new int[]{0,2}, 390d);
    checker.checkValue(new int[]{0,3}, 585d);
    // The non-CTA accounts are expected to be zero in every month under sourceCTA, while
    // testWithFlowsOnAxis expects them nonzero under sourceTotal.
    checker.checkValue(new int[]{1,0}, 0d);
    checker.checkValue(new int[]{1,1}, 0d);
    checker.checkValue(new int[]{1,2}, 0d);
    checker.checkValue(new int[]{1,3}, 0d);
    checker.checkValue(new int[]{1,0}, 0d);
    checker.checkValue(new int[]{1,1}, 0d);
    checker.checkValue(new int[]{1,2}, 0d);
    checker.checkValue(new int[]{1,3}, 0d);
    checker.checkValue(new int[]{2,0}, 0d);
    checker.checkValue(new int[]{2,1}, 0d);
    checker.checkValue(new int[]{2,2}, 0d);
    checker.checkValue(new int[]{2,3}, 0d);
    checker.checkValue(new int[]{3,0}, 0d);
    checker.checkValue(new int[]{3,1}, 0d);
    checker.checkValue(new int[]{3,2}, 0d);
    checker.checkValue(new int[]{3,3}, 0d);
    checker.checkValue(new int[]{4,0}, 0d);
    checker.checkValue(new int[]{4,1}, 0d);
    checker.checkValue(new int[]{4,2}, 0d);
    checker.checkValue(new int[]{4,3}, 0d);

    // The error count is logged before the assertion.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Checks that the CTA accounts are zero when queried in yen.
   * 
   * @throws Exception on any failure
   */
  public void testAllOneCurrencyShouldBeZero() throws Exception {
    String testName = "testAllOneCurrencyShouldBeZero";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPAOneCurrencyParent, ctaPAOneCurrency,
                        balanceLChild});
    // A single month, Jun2001, with PTD frequency.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    // sourceTotal is used here, unlike the sourceCTA slicer test.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    // Yen is the currency of balanceLChild's facts, so that row needs no conversion.
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{yen});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        sourceSelector,
        timeSelector,
        frequencySelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // Account indices follow the selector: 0 ctaPAOneCurrencyParent, 1 ctaPAOneCurrency, 2
    // balanceLChild.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    // Account
    checker.checkValue(new int[]{0}, 0d);
    // Both one-currency CTA rows, the child and its parent at index 0, are expected to be zero in
    // yen.
    checker.checkValue(new int[]{1}, 0d);
    // 6 is six monthly 1-yen facts accumulated to Jun2001 with no conversion; the same facts give
    // 3.6 in usd in other tests.
    checker.checkValue(new int[]{2}, 6d);

    log("test completed with " + checker.errorCount() + " errors");
    // The test fails if any of the three checks recorded an error.
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * CTA and its source accounts queried in euros.
   * 
   * @throws Exception on any failure
   */
  public void testCTAInEuros() throws Exception {
    String testName = "testCTAInEuros";
    log("running:" + testName);
    // testID names the fact set, rates and vcube of this test.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPE, balanceParent, multiFlowHybridLTDAll,
                        flowLChild, flowRChild});
    // Mar2001 is the third month of data, so LTD covers three monthly facts per account.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Mar2001});
    // Life-to-date values are used for every account.
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{LTD});
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    // Results are reported in eur, while every rate converts into usd; the expected values below
    // divide usd amounts by eur rates.
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{eur});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        sourceSelector,
        timeSelector,
        frequencySelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // Account indices follow the selector: ctaPE, balanceParent, multiFlowHybridLTDAll,
    // flowLChild, flowRChild.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);

    // 0.0667 = (6 yen × 0.3 Mar2001 yen close) / 27 Mar2001 eur close, that is 1.8 usd expressed
    // in eur.
    double pe = 0.06666666666666667;
    // 18.333 = 10/1 + 10/2 + 10/3, which is each month's 10 usd divided by that month's eur
    // average rate.
    double flowLLTD = 18.333333333333332;
    // Three 1-eur facts need no conversion, so the total is 3.
    double flowRLTD = 3.0;

    // 1.1111 is 30 usd divided by 27, the Mar2001 eur close rate. The balance and eur terms
    // cancel, so ctaPE expects about 1.1111 − 18.3333 = −17.2222.
    checker.checkValue(new int[]{0}, 0.06666666666666667 - pe + (1.1111111111111112 - flowLLTD) + (3.0 - flowRLTD));  // ctaPE
    checker.checkValue(new int[]{1}, pe);  // balanceParent
    // The parent is expected to be the sum of the two flow children, 18.333 + 3 = 21.333.
    checker.checkValue(new int[]{2}, flowLLTD + flowRLTD);  // multiFlowHybridLTDAll
    checker.checkValue(new int[]{3}, flowLLTD);  // flowLChild
    checker.checkValue(new int[]{4}, flowRLTD);  // flowRChild

    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * The CTA is zero when the source slicer is sourceAdj.
   * 
   * @throws Exception on any failure
   */
  public void testSkipCTADueToSourceSlicer() throws Exception {
    // The string is spelled as shown, and it is used for the log and the checker.
    String testName = "testSkipCTADueToSoureSlicer";
    log("running:" + testName);
    // testID names everything this test creates.
    String testID = NameGenerator.nextName(testName);

    //setup the source data
    FactSetDTO facts = createFacts(testID);

    //setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount, new MemberDTO[]{ctaPE});
    // No fact in createFacts uses sourceAdj, because every fact is keyed to sourceBase.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceAdj});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // Only ctaPE is queried, so the result holds a single cell.
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        sourceSelector,
        timeSelector,
        frequencySelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // ctaPE at index 0 is expected to be exactly zero under sourceAdj.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    // Account
    checker.checkValue(new int[]{0}, 0d);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Test CTA whose source accounts include balances converted with
   * derived and historic rates.
   * 
   * @throws Exception on any failure
   */
  public void testCTAWithComplexRateSource() throws Exception {
    String testName = "testCTAWithComplexRateSource";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPEComplex, balanceParent, multiFlowHybridLTDAll,
                        complexBalanceParent, derivedBalance, historicBalance});
    // Feb2001 is the second month, so LTD covers two facts per account.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Feb2001});
    // Life-to-date values are used, reported in usd.
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{LTD});
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    // The result is logged before the expected values are set up.
    log(results.toString());

    // 62.25 = 3 cad × 10.25 + 3 cad × 10.5, each month's derivedBalance fact at that month's
    // Derived rate.
    double derived = 62.25;
    // 5.25 = 7 × 0.25 + 7 × 0.5, the historicBalance facts at the Jan2001 and Feb2001 Historic
    // rates.
    double historic = 5.25;
    // 0.8 = 4 yen of balance facts times 0.2, the Feb2001 yen close rate.
    double balance = 0.8;
    // 20 is two months of 10 usd; flowR is 1 × 1 + 1 × 2 at the eur average rates.
    double flowL = 20.0;
    double flowR = 3.0;
    // The cta values put every source at Feb2001 close rates: the balance stays 0.8 and the usd
    // flow stays 20.
    double ctaBalance = 0.8;
    double ctaFlowL = 20.0;
    // 52 = 2 eur × 26, the Feb2001 eur close rate.
    double ctaFlowR = 52.0;
    // 1.56 = 6 cad × 0.26 and 3.64 = 14 cad × 0.26, both at the Feb2001 cad close rate.
    double ctaDerived = 1.56;
    double ctaHistoric = 3.64;
    // ctaPEComplex at index 0 expects 0 + 0 + (52 − 3) + (1.56 − 62.25) + (3.64 − 5.25) = −13.3.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);

    //Account
    checker.checkValue(new int[]{0}, ctaBalance - balance
                                     + (ctaFlowL - flowL)
                                     + (ctaFlowR - flowR)
                                     + (ctaDerived - derived)
                                     + (ctaHistoric - historic));
    checker.checkValue(new int[]{1}, balance);
    checker.checkValue(new int[]{2}, flowL + flowR);
    // complexBalanceParent is expected to be the sum of its two children, 62.25 + 5.25 = 67.5.
    checker.checkValue(new int[]{3}, derived + historic);
    checker.checkValue(new int[]{4}, derived);
    checker.checkValue(new int[]{5}, historic);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * A CTA account without source accounts yields zero.
   * 
   * @throws Exception on any failure
   */
  public void testCTAWithNoSourceAccounts() throws Exception {
    String testName = "testCTAWithNoSourceAccounts";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaWithNoSourceAccounts, balanceLChild});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    // sourceTotal with PTD at Jun2001, in usd.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // Index 0 is ctaWithNoSourceAccounts, which is expected to be zero.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account Hierarchy
    checker.checkValue(new int[]{0}, 0d);
    // 3.6 = 6 yen accumulated to Jun2001 × 0.6, the Jun2001 yen close rate; the literal is that
    // product as a double.
    checker.checkValue(new int[]{1}, 3.5999999999999996);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Test CTA whose source account is a leaf formula; the CTA yields
   * the formula error NaN.
   * 
   * @throws Exception on any failure
   */
  public void testCTAWithFormulaSource() throws Exception {
    String testName = "testCTAWithFormulaSource";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // create the leaf formula on formulaMember
    String acctPred = "[" + dtAccount.getCode() + "='" + flowParent.getCode() + "']";
    // Creates a leaf formula on formulaMember whose predicate, built just above, is [<account type
    // code>='<flowParent code>'] from the codes of dtAccount and flowParent.
    FormulaTargetDTO form = createFormula(dAccount, formulaMember, acctPred, null,
        FormulaTargetDTO.FORMULA_TYPE_LEAF);
    // The formula target goes into its own temp list next to the fact sets, rate sets and vcubes.
    tempFormulaTargetDTOs.add(form);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    // The vcube is created after the formula, using the usual axes and the actuals rate pairing.
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaWithFormulaSource, balanceLChild});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    // sourceTotal with PTD at Jun2001, in usd.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // ctaWithFormulaSource at index 0 is expected to give NaNConstants.FORMULA_ERROR_NAN rather
    // than a number.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account Hierarchy
    checker.checkValue(new int[]{0}, NaNConstants.FORMULA_ERROR_NAN);
    // balanceLChild is expected to keep its 3.6 next to the error cell.
    checker.checkValue(new int[]{1}, 3.5999999999999996);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Test with the CTA account and the flow accounts on the account
   * axis over several months, LTD.
   * 
   * @throws Exception on any failure
   */
  public void testWithFlowsOnAxis() throws Exception {
    String testName = "testWithFlowsOnAxis";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPE, balanceParent, multiFlowHybridLTDAll,
                        flowLChild, flowRChild});
    // The same four months as testWithCTASlicer, so the two tests can be compared column by
    // column.
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jan2001, Jun2001, Jan2002, Jun2002});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{LTD});
    // Unlike testWithCTASlicer, the source is sourceTotal here.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // Indices are [account][time], with accounts in selector order and months in the order
    // Jan2001, Jun2001, Jan2002, Jun2002.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);

    //Account Hierarchy
    checker.checkValue(new int[]{0, 0}, 24d);
    // ctaPE matches the sourceCTA slicer values: 18 eur × 42 − 171 = 585 at Jun2002, for example.
    checker.checkValue(new int[]{0, 1}, 159d);
    checker.checkValue(new int[]{0, 2}, 390d);
    checker.checkValue(new int[]{0, 3}, 585d);
    // LTD balances multiply the accumulated yen by that month's close rate: 2 × 0.1 = 0.2, 12 ×
    // 0.6 = 7.2, 26 × 2.3 = 59.8, 36 × 2.8 = 100.8.
    checker.checkValue(new int[]{1, 0}, 0.2d);
    checker.checkValue(new int[]{1, 1}, 7.2d);
    checker.checkValue(new int[]{1, 2}, 59.8d);
    checker.checkValue(new int[]{1, 3}, 100.8d);
    // Each cell is flowLChild plus flowRChild, for example 130 + 91 = 221.
    checker.checkValue(new int[]{2, 0}, 11d);
    checker.checkValue(new int[]{2, 1}, 81d);
    checker.checkValue(new int[]{2, 2}, 221d);
    checker.checkValue(new int[]{2, 3}, 351d);
    // 10 usd a month accumulated over 1, 6, 13 and 18 months.
    checker.checkValue(new int[]{3, 0}, 10d);
    checker.checkValue(new int[]{3, 1}, 60d);
    checker.checkValue(new int[]{3, 2}, 130d);
    checker.checkValue(new int[]{3, 3}, 180d);
    // Sums of each month's 1 eur at that month's average rate: 1, 1 + ... + 6 = 21, 1 + ... + 13 =
    // 91, 1 + ... + 18 = 171.
    checker.checkValue(new int[]{4, 0}, 1d);
    checker.checkValue(new int[]{4, 1}, 21d);
    checker.checkValue(new int[]{4, 2}, 91d);
    checker.checkValue(new int[]{4, 3}, 171d);
    

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Create a set of facts with 36 months' worth of data.
   * 
   * @param testID the name of the fact set
   * @return fact set with data
   */
  private FactSetDTO createFacts(String testID) {
    // Every fact key lists its members in this order: org, analysis, account, time, currency,
    // source.
    DimensionTypeDTO[] dims = new DimensionTypeDTO[]{dtOrg, dtAnalysis, dtAccount, dtTime, dtCurrency, dtSource};
    // Facts cover 36 months, but createXRates has rates only for the first 24, so the 2003 facts
    // have no matching rate rows.
    MemberDTO[] months = new MemberDTO[]{Jan2001, Feb2001, Mar2001, Apr2001, May2001, Jun2001,
            Jul2001, Aug2001, Sep2001, Oct2001, Nov2001, Dec2001, Jan2002, Feb2002, Mar2002,
            Apr2002, May2002, Jun2002, Jul2002, Aug2002, Sep2002, Oct2002, Nov2002, Dec2002,
            Jan2003, Feb2003, Mar2003, Apr2003, May2003, Jun2003, Jul2003, Aug2003, Sep2003,
            Oct2003, Nov2003, Dec2003};
    // Eight facts per month make 288 rows; 360 is only the initial capacity.
    ArrayList dataList = new ArrayList(360);
    // Every fact is at orgParent, actuals and sourceBase. The accounts differ by currency: cad for
    // derivedBalance and historicBalance, usd for flowLChild, eur for flowRChild, and yen for the
    // balance children, ctaPA and ctaPE.
    for (int i = 0; i < months.length; i++) {
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, derivedBalance, months[i], cad, sourceBase},
          new Double(3)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, historicBalance, months[i], cad, sourceBase},
          new Double(7)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, flowLChild, months[i], usd, sourceBase},
          new Double(10)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, flowRChild, months[i], eur, sourceBase},
          new Double(1)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, balanceLChild, months[i], yen, sourceBase},
          new Double(1)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, balanceRChild, months[i], yen, sourceBase},
          new Double(1)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, ctaPA, months[i], yen, sourceBase},
          new Double(1000)});
      dataList.add(new Object[]{new MemberDTO[]{orgParent, actuals, ctaPE, months[i], yen, sourceBase},
          new Double(1000)});
    }
    // The typed toArray returns an Object[][] at runtime, which makes the cast valid; each row is
    // {key members, value}.
    FactSetDTO facts = createFactSet(testID, dims, (Object[][]) dataList.toArray(new Object[dataList.size()][]));
    // The fact set is added to the temp list before it is returned, so every caller's fact set is
    // recorded.
    tempFactSetDTOs.add(facts);
    return facts;
  }

  /**
   * Create the exchange rates to usd for yen, eur and cad.
   * 
   * @param testID the name of the rate set and group
   * @return exchange rate group holding the rates
   */
  private ExchangeRateGroupDTO createXRates(String testID) {
    // Rate keys list their members in this order: rate type, currency, to-currency, time.
    DimensionTypeDTO[] dims = new DimensionTypeDTO[]{dtXrateType, dtCurrency, dtToCurrency, dtTime};
    // There are 168 rows: 24 months, Jan2001 to Dec2002, for each of seven pairs (yen close and
    // average, eur average and close, cad close, Historic and Derived), all into usd. The yen
    // close rate rises by 0.1 a month except from Dec2001 1.2 to Jan2002 2.3.
    Object[][] data = new Object[][]{
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jan2001},   new Double(0.1)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Feb2001},   new Double(0.2)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Mar2001},   new Double(0.3)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Apr2001},   new Double(0.4)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    May2001},   new Double(0.5)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jun2001},   new Double(0.6)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jul2001},   new Double(0.7)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Aug2001},   new Double(0.8)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Sep2001},   new Double(0.9)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Oct2001},   new Double(1.0)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Nov2001},   new Double(1.1)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Dec2001},   new Double(1.2)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jan2002},   new Double(2.3)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Feb2002},   new Double(2.4)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Mar2002},   new Double(2.5)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Apr2002},   new Double(2.6)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    May2002},   new Double(2.7)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jun2002},   new Double(2.8)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Jul2002},   new Double(2.9)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Aug2002},   new Double(3.0)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Sep2002},   new Double(3.1)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Oct2002},   new Double(3.2)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Nov2002},   new Double(3.3)},
      {new MemberDTO[]{PeriodClose,   yen,    usd,    Dec2002},   new Double(3.4)},

      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jan2001},   new Double(3.5)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Feb2001},   new Double(3.6)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Mar2001},   new Double(3.7)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Apr2001},   new Double(3.8)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    May2001},   new Double(3.9)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jun2001},   new Double(4.0)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jul2001},   new Double(4.1)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Aug2001},   new Double(4.2)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Sep2001},   new Double(4.3)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Oct2001},   new Double(4.4)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Nov2001},   new Double(4.5)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Dec2001},   new Double(4.6)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jan2002},   new Double(4.7)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Feb2002},   new Double(4.8)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Mar2002},   new Double(4.9)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Apr2002},   new Double(5.0)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    May2002},   new Double(5.1)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jun2002},   new Double(5.2)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Jul2002},   new Double(5.3)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Aug2002},   new Double(5.4)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Sep2002},   new Double(5.5)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Oct2002},   new Double(5.6)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Nov2002},   new Double(5.7)},
      {new MemberDTO[]{PeriodAverage, yen,    usd,    Dec2002},   new Double(5.8)},

      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jan2001},   new Double(1)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Feb2001},   new Double(2)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Mar2001},   new Double(3)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Apr2001},   new Double(4)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    May2001},   new Double(5)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jun2001},   new Double(6)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jul2001},   new Double(7)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Aug2001},   new Double(8)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Sep2001},   new Double(9)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Oct2001},   new Double(10)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Nov2001},   new Double(11)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Dec2001},   new Double(12)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jan2002},   new Double(13)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Feb2002},   new Double(14)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Mar2002},   new Double(15)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Apr2002},   new Double(16)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    May2002},   new Double(17)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jun2002},   new Double(18)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Jul2002},   new Double(19)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Aug2002},   new Double(20)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Sep2002},   new Double(21)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Oct2002},   new Double(22)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Nov2002},   new Double(23)},
      {new MemberDTO[]{PeriodAverage, eur,    usd,    Dec2002},   new Double(24)},

      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jan2001},   new Double(25)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Feb2001},   new Double(26)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Mar2001},   new Double(27)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Apr2001},   new Double(28)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    May2001},   new Double(29)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jun2001},   new Double(30)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jul2001},   new Double(31)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Aug2001},   new Double(32)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Sep2001},   new Double(33)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Oct2001},   new Double(34)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Nov2001},   new Double(35)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Dec2001},   new Double(36)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jan2002},   new Double(37)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Feb2002},   new Double(38)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Mar2002},   new Double(39)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Apr2002},   new Double(40)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    May2002},   new Double(41)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jun2002},   new Double(42)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Jul2002},   new Double(43)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Aug2002},   new Double(44)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Sep2002},   new Double(45)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Oct2002},   new Double(46)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Nov2002},   new Double(47)},
      {new MemberDTO[]{PeriodClose,   eur,    usd,    Dec2002},   new Double(48)},

      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jan2001},   new Double(0.25)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Feb2001},   new Double(0.26)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Mar2001},   new Double(0.27)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Apr2001},   new Double(0.28)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    May2001},   new Double(0.29)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jun2001},   new Double(0.30)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jul2001},   new Double(0.31)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Aug2001},   new Double(0.32)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Sep2001},   new Double(0.33)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Oct2001},   new Double(0.34)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Nov2001},   new Double(0.35)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Dec2001},   new Double(0.36)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jan2002},   new Double(0.37)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Feb2002},   new Double(0.38)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Mar2002},   new Double(0.39)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Apr2002},   new Double(0.40)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    May2002},   new Double(0.41)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jun2002},   new Double(0.42)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Jul2002},   new Double(0.43)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Aug2002},   new Double(0.44)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Sep2002},   new Double(0.45)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Oct2002},   new Double(0.46)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Nov2002},   new Double(0.47)},
      {new MemberDTO[]{PeriodClose,   cad,    usd,    Dec2002},   new Double(0.48)},

      {new MemberDTO[]{Historic,      cad,    usd,    Jan2001},   new Double(0.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Feb2001},   new Double(0.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Mar2001},   new Double(0.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Apr2001},   new Double(1.0)},
      {new MemberDTO[]{Historic,      cad,    usd,    May2001},   new Double(1.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Jun2001},   new Double(1.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Jul2001},   new Double(1.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Aug2001},   new Double(2.0)},
      {new MemberDTO[]{Historic,      cad,    usd,    Sep2001},   new Double(2.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Oct2001},   new Double(2.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Nov2001},   new Double(2.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Dec2001},   new Double(3.0)},
      {new MemberDTO[]{Historic,      cad,    usd,    Jan2002},   new Double(3.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Feb2002},   new Double(3.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Mar2002},   new Double(3.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Apr2002},   new Double(4.0)},
      {new MemberDTO[]{Historic,      cad,    usd,    May2002},   new Double(4.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Jun2002},   new Double(4.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Jul2002},   new Double(4.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Aug2002},   new Double(5.0)},
      {new MemberDTO[]{Historic,      cad,    usd,    Sep2002},   new Double(5.25)},
      {new MemberDTO[]{Historic,      cad,    usd,    Oct2002},   new Double(5.5)},
      {new MemberDTO[]{Historic,      cad,    usd,    Nov2002},   new Double(5.75)},
      {new MemberDTO[]{Historic,      cad,    usd,    Dec2002},   new Double(6.0)},

      {new MemberDTO[]{Derived,       cad,    usd,    Jan2001},   new Double(10.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Feb2001},   new Double(10.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Mar2001},   new Double(10.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Apr2001},   new Double(11.0)},
      {new MemberDTO[]{Derived,       cad,    usd,    May2001},   new Double(11.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Jun2001},   new Double(11.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Jul2001},   new Double(11.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Aug2001},   new Double(12.0)},
      {new MemberDTO[]{Derived,       cad,    usd,    Sep2001},   new Double(12.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Oct2001},   new Double(12.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Nov2001},   new Double(12.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Dec2001},   new Double(13.0)},
      {new MemberDTO[]{Derived,       cad,    usd,    Jan2002},   new Double(13.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Feb2002},   new Double(13.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Mar2002},   new Double(13.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Apr2002},   new Double(14.0)},
      {new MemberDTO[]{Derived,       cad,    usd,    May2002},   new Double(14.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Jun2002},   new Double(14.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Jul2002},   new Double(14.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Aug2002},   new Double(15.0)},
      {new MemberDTO[]{Derived,       cad,    usd,    Sep2002},   new Double(15.25)},
      {new MemberDTO[]{Derived,       cad,    usd,    Oct2002},   new Double(15.5)},
      {new MemberDTO[]{Derived,       cad,    usd,    Nov2002},   new Double(15.75)},
      {new MemberDTO[]{Derived,       cad,    usd,    Dec2002},   new Double(16.0)}
    };
    // The rate set is created with usd, which is the to-currency of every row.
    ExchangeRateSetDTO rateSet = createXRateSet(testID, dims, usd, data);
    // The rate set is recorded in its own temp list.
    tempXRateSetDTOs.add(rateSet);
    // The tests attach this group, not the set, to actuals in createVCube; the group holds this
    // single set.
    ExchangeRateGroupDTO rateGroup
        = createXRateGroup(testID, usd, null, new ExchangeRateSetDTO[]{rateSet}, ids(dims));
    // The group is recorded in a separate temp list from the rate set.
    tempXRateGroupDTOs.add(rateGroup);
    return rateGroup;
  }

  /**
   * Looks up the CTA test accounts and hierarchies created in the
   * setup phase.
   * 
   * @throws Exception on any failures
   */
  protected void findAccountDim() throws Exception {
    // The inherited lookup runs first, then each CTA field is read by its name in the setup file.
    super.findAccountDim();

    ctaGrandParent = getMember("ctaGrandParent");
    ctaParent = getMember("ctaParent");
    multiFlowHybridLTDAll = getMember("multiFlowHybridLTDAll");
    complexBalanceParent = getMember("complexBalanceParent");
    derivedBalance = getMember("derivedBalance");
    historicBalance = getMember("historicBalance");
    ctaPE = getMember("ctaPE");
    ctaPA = getMember("ctaPA");
    // The member used as the account in testCTAWithComplexRateSource.
    ctaPEComplex = getMember("ctaPEComplex");
    ctaPAOneCurrencyParent = getMember("ctaPAOneCurrencyParent");
    ctaPAOneCurrency = getMember("ctaPAOneCurrency");
    ctaWithNoSourceAccounts = getMember("ctaWithNoSourceAccounts");
    // The member that testCTAWithFormulaSource turns into a leaf formula target.
    formulaMember = getMember("formulaMember");
    ctaWithFormulaSource = getMember("ctaWithFormulaSource");

    // Each of these hierarchies is looked up together with the member that its test selects from
    // it.
    flowSourceCTA = getHierarchy("flowSourceCTA");
    ctaWithFlowSource = getMember("ctaWithFlowSource");

    missingSourceCTA = getHierarchy("missingSourceCTA");
    ctaWithMissingSource = getMember("ctaWithMissingSource");
  }

  /**
   * Initialization hook; currently does nothing.
   */
  private void init() {
  }

  /**
   * A CTA whose source is a flow account yields the source account
   * error NaN.
   * 
   * @throws Exception on any failure
   */
  public void testWithFlowSource() throws Exception {
    String testName = "testWithFlowSource";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, flowSourceCTA},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    // The vcube's account axis uses flowSourceCTA instead of hAccount, and the selector below
    // takes its member from that same hierarchy.
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, flowSourceCTA, new MemberDTO[]{ctaWithFlowSource});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    // sourceTotal with PTD at Jun2001, in usd.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // The single cell is expected to be NaNConstants.SOURCE_ACCOUNT_ERROR_NAN rather than a
    // number.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account
    checker.checkValue(new int[]{0}, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * A CTA whose source account is missing yields the source account
   * error NaN.
   * 
   * @throws Exception on any failure
   */
  public void testWithMissingSource() throws Exception {
    String testName = "testWithMissingSource";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, missingSourceCTA},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    // The vcube is built on missingSourceCTA for accounts, and its member ctaWithMissingSource is
    // selected from the same hierarchy.
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, missingSourceCTA, new MemberDTO[]{ctaWithMissingSource});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    // sourceTotal with PTD at Jun2001, in usd.
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        timeSelector,
        frequencySelector,
        sourceSelector,
        analysisSelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // As with the flow source, the expected result is NaNConstants.SOURCE_ACCOUNT_ERROR_NAN.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account
    checker.checkValue(new int[]{0}, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);

    // The error count is logged, then asserted to be zero.
    log("test completed with " + checker.errorCount() + " errors");
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }

  /**
   * Checks balance rollups next to the one-currency CTA accounts, with
   * the analysis members in both orders.
   * 
   * @throws Exception on any failure
   */
  public void testUnrelatedRollups() throws Exception {
    String testName = "testUnrelatedRollups";
    log("running:" + testName);
    // testID names the objects this test creates.
    String testID = NameGenerator.nextName(testName);

    // setup the source data
    FactSetDTO facts = createFacts(testID);

    // setup the exchange rates
    ExchangeRateGroupDTO xRates = createXRates(testID);

    // setup the vcube specs and create the vcube
    Object[][] axes = new Object[][]{
        {dOrg, hOrg},
        {dAnalysis, hAnalysis}, {dAccount, hAccount},
        {dTime, hTime},
        {dCurrency, hCurrency},
        {dSource, hSource}
    };
    Object[][] cubes = null;
    Object[][] xrates = new Object[][]{{actuals, xRates}};
    VCubeDTO vcube = createVCube(testID, axes, new FactSetDTO[]{facts}, cubes, xrates);
    // The vcube is recorded in the fixture's temp list.
    tempVCubeDTOs.add(vcube);

    // create the selectors
    Selector accountSelector = getSelector(dAccount, hAccount,
        new MemberDTO[]{ctaPAOneCurrencyParent, ctaPAOneCurrency,
                        balanceLChild, balanceRChild, balanceParent});
    Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Jun2001});
    Selector frequencySelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{PTD});
    Selector sourceSelector = getSelector(dSource, hSource, new MemberDTO[]{sourceTotal});
    // Two analysis members; only actuals has facts and an attached rate group.
    Selector analysisSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals, budget});
    // Yen is the currency of the balance facts, so the balance rows below are unconverted yen.
    Selector currencySelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{yen});
    Selector orgSelector = getSelector(dOrg, hOrg, new MemberDTO[]{orgParent});

    // run the query
    MDVector results = fmquery(vcube, new Selector[]{
        accountSelector,
        analysisSelector,
        sourceSelector,
        timeSelector,
        frequencySelector,
        currencySelector,
        orgSelector
    });
    log(results.toString());

    // Indices are [account][analysis]; with actuals listed first, column 0 is actuals, and the
    // budget column is not checked.
    QueryResultsChecker checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account hierarchy
        checker.checkValue(new int[]{0, 0}, 0d);
        // The one-currency CTA child and its parent, at index 0, are both expected to be zero.
        checker.checkValue(new int[]{1, 0}, 0d);
        // Six 1-yen facts to Jun2001 give 6 for each balance child, and balanceParent is their
        // sum, 12.
        checker.checkValue(new int[]{2, 0}, 6d);
        checker.checkValue(new int[]{3, 0}, 6d);
        checker.checkValue(new int[]{4, 0}, 12d);

    log("1st test completed with " + checker.errorCount() + " errors");
    // If the first query fails, this assertion ends the test before the reversed query runs.
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

    // run the same query with the analysis members in reverse order
    results = fmquery(vcube, new Selector[]{
        accountSelector,
        getSelector(dAnalysis, hAnalysis, new MemberDTO[]{budget, actuals}),
        sourceSelector,
        timeSelector,
        frequencySelector,
        currencySelector,
        orgSelector
    });
    // The reordered result is logged before it is checked.
    log(results.toString());

    // A new checker is needed for the second result. With actuals now listed second, column 1 is
    // checked, and the expected values are the same.
    checker = new QueryResultsChecker(testName, results, 1.0E-11);
    //Account hierarchy
        checker.checkValue(new int[]{0, 1}, 0d);
        checker.checkValue(new int[]{1, 1}, 0d);
        checker.checkValue(new int[]{2, 1}, 6d);
        checker.checkValue(new int[]{3, 1}, 6d);
        checker.checkValue(new int[]{4, 1}, 12d);

    log("2nd test completed with " + checker.errorCount() + " errors");
    // The test fails if the second checker recorded any mismatch.
    Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
  }
}
