/*
 * Regression tests for an fmquery over a virtual cube, built from fixture members and hierarchies.
 * Each test builds its own fact set with createFacts and may add an exchange-rate group or a leaf
 * formula. It then maps six dimensions to hierarchies in a new vcube, queries it with seven
 * selectors and compares each returned cell with an expected number or NaN code through
 * QueryResultsChecker. Every created fact set, rate set, rate group, formula and vcube is added to
 * the fixture's temp lists. The member and hierarchy fields stay null until findAccountDim looks
 * them up by name. The exception tests instead require fmquery to throw and then inspect the
 * exception.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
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

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Regression tests for retained earnings issues
 * 
 */
public final class TestRetainedEarnings extends FMQueryFixture {
	/**
	 * Setup resource path derived from the class name with dots turned into slashes, e.g.
	 * com/ralnoro/solutions/odcs/query/fm/test/TestRetainedEarnings_setup.xml. getSuiteWrapper
	 * receives it with every suite built here, so renaming or moving the class also changes which
	 * setup file is loaded.
	 */
	static String fileName = TestRetainedEarnings.class.getName().replace('.', '/') + "_setup.xml";

  /**
   * impREBOY has fact rows of 1000 only in Jan2002 and Jan2003. testRFMAndBasis expects 2000 for
   * it at Feb2003, which is those two rows added together.
   */
  private MemberDTO impREBOY;
  /**
   * impREBOP has a row of 10 in every month of 2002 and 2003, 24 rows in all. The 140 expected in
   * testRFMAndBasis equals the fourteen rows from Jan2002 through Feb2003.
   */
  private MemberDTO impREBOP;
  /**
   * reParent and reGrandParent have no fact rows of their own, yet testRFMAndBasis expects both to
   * reach the same sourceTotal of 2312.
   */
  private MemberDTO reParent;
  private MemberDTO reGrandParent;
  /**
   * calcREPAAll is the only calc member with fact rows: 1000 in each month of 2003 under
   * sourceBase. The other calc fields carry no facts and are read only by the selectors in
   * testRFMAndFreq, plus calcRELTDAll in testRFMAndBasis.
   */
  private MemberDTO calcREPAAll;
  private MemberDTO calcRELTDAll;
  private MemberDTO calcREYTDAll;
  private MemberDTO calcRELTBOYAll;
  private MemberDTO calcRELTBOPAll;
  private MemberDTO calcREYTBOPAll;
  /**
   * flowTwo and flowThree appear only in createFacts rows and no selector names them. flowTwo
   * moves from sourceBase in 2002 to sourceBaseForm in 2003, while flowThree stays at -2 under
   * sourceBase throughout.
   */
  private MemberDTO flowTwo;
  private MemberDTO flowThree;
  /**
   * complexBalance has a single fact, -5 in aud for Jan2003. It is also the account key of the one
   * 1.50 rate row built in testWithBalanceSources.
   */
  private MemberDTO complexBalance;
  /**
   * Selected only in testWithBalanceSources, where its expected value is the sum of the three
   * other checked numbers, 11.5.
   */
  private MemberDTO mixedSourceHybridLTDAll;
  /**
   * Third account in the formula tests. It is expected to be FORMULA_ERROR_NAN in all of them
   * except notestScopedFormulaNoCollisionFails, which expects 100.
   */
  private MemberDTO formulaSourceHybridLTDAll;
  private MemberDTO formulaParent;
  /**
   * Target member of every leaf formula created in the formula tests. It holds one fact, 100 at
   * Feb2003 under sourceManual.
   */
  private MemberDTO formulaMember;
  /**
   * notInHier, notInDim and wrongDim source accounts are each expected to give
   * SOURCE_ACCOUNT_ERROR_NAN in their own test, next to flowParent at 2.
   */
  private MemberDTO notInHierSourceHybridLTDAll;
  private MemberDTO notInDimSourceHybridLTDAll;
  private MemberDTO wrongDimSourceHybridLTDAll;
  /**
   * Expected to be 0 in testNoSourceAccounts. It is also the member selected when
   * testHybridWithDirectChild expects fmquery to throw.
   */
  private MemberDTO noSourceHybridLTDAll;
  /**
   * Queried only through the hybridWithCTASource account hierarchy, where FORMULA_ERROR_NAN is
   * expected.
   */
  private MemberDTO ctaSourceHybridLTDAll;
  /**
   * Queried only through the hybridWithHybridSource account hierarchy, where FORMULA_ERROR_NAN is
   * expected.
   */
  private MemberDTO hybridSourceHybridLTDAll;
  /**
   * Selected through hybridWithNoBasis in testMissingBasisDataPty, where fmquery must throw an
   * exception whose message mentions BasisData.
   */
  private MemberDTO missingBasisDataMethod;
  
  /**
   * Each of these hierarchies replaces hAccount as the account mapping of the vcube in one of the
   * last four tests. The rest of the tests map dAccount to hAccount.
   */
  private HierarchyDTO hybridWithChild;
	private HierarchyDTO hybridWithCTASource;
	private HierarchyDTO hybridWithHybridSource;
	private HierarchyDTO hybridWithNoBasis;


  private boolean initialized = false;

  /**
	 * Construct the TestRetainedEarnings fixture.
	 * @param test The name of the individual test to run.
	 */
  public TestRetainedEarnings(String test) {
	  // JUnit 3 runs the public method whose name equals test, so the string must match a method
	  // of this class.
	  super(test);
  }


  /**
   * The first command-line argument, if present, restricts the run to that single method.
   */
  public static void main(String args[]) {
    // The suite passed here is already wrapped by getSuiteWrapper with the setup file.
    TestRunner.run(suite(args));
  }


  /**
   * JUnit 3 runners look up this no-argument static suite() by reflection. The empty array selects
   * the branch that collects every test.
   */
  public static Test suite() {
    return suite(new String[0]);
  }

  /**
   * Create a test suite from the given arguments, honoring a single test name
   * if available and defaulting to all tests if no name is specified.
   * @param args Command line arguments.
   * @return The test suite to run.
   */
  public static Test suite(String args[]) {
    TestSuite suite;
    // With no arguments, TestSuite(Class) collects every public void method whose name begins with
    // "test". notestScopedFormulaNoCollisionFails is therefore left out of a full run.
    if (args.length == 0) {
      suite = new TestSuite(TestRetainedEarnings.class);
    } else {
      suite = new TestSuite();
      // Only args[0] is used and any further arguments are ignored. Naming
      // notestScopedFormulaNoCollisionFails here is the only way this class runs it.
      suite.addTest(new TestRetainedEarnings(args[0]));
    }
    // Both branches go through the same wrapper with fileName, so a single-test run loads the same
    // setup file as a full run.
    return BaseFixture.getSuiteWrapper(suite, fileName);
  }

  /**
	 * Set up the fixture.
   *
   */
  protected void setUp() throws Exception {
  	// The superclass setUp runs before anything here.
  	super.setUp();
  	if (!initialized) {
  		init();
  	}
  }

  /**
   * Tear down the fixture.
   */
  protected void tearDown() throws Exception {
  	super.tearDown();
  }

  /**
   * Test a simple RFM case and validate REQuery with BasisData
   */
  public void testRFMAndBasis() throws Exception {
  	// testName labels the log lines, seeds the generated unique name and names the checker.
  	String testName = "testRFMAndBasis";
  	log("running: " + testName);
  	// The same generated name is given to both the fact set and the vcube built below.
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	// The new fact set goes into the fixture's temp list, just as the vcube goes into
  	// tempVCubeDTOs.
  	tempFactSetDTOs.add(facts);
  	
  	// Each row pairs a dimension with the hierarchy the vcube uses for it. Frequency is not among
  	// the six, though s4 still selects PTD from dFrequency.
  	Object[][] dimMappings = new Object[][]{
		 		{ dAnalysis, hAnalysis },
		 		{ dAccount, hAccount },
		 		{ dOrg, hOrg },
		 		{ dTime, hTime },
		 		{ dCurrency, hCurrency },
		 		{ dSource, hSource } };
		// The two nulls leave out the hierarchy mappings and exchange-rate mappings that
		// testWithBalanceSources passes as hierMappings and xhierMappings.
		VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts },
		    null, null );
		tempVCubeDTOs.add(vc);
		
		// Eight account members. Their order fixes the first index of every checked cell, from 0
		// for reParent to 7 for the last entry.
		Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
				reParent, reGrandParent, flowParent, impREBOP,
				impREBOY, calcRELTDAll, vc(reParent), vc(reGrandParent) });
		// Two source members give the second index: 0 for sourceTotal and 1 for sourceRE. s3
		// through s7 hold one member each, and the checks below use no index for them.
		Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{
				sourceTotal, sourceRE });
		Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
		Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
		Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
		Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
		Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
		
		// The selector order here matches the index order used by the checks: account first, then
		// source.
		MDVector results = fmquery(vc, new Selector[] { s1, s2, s3, s4, s5, s6, s7 });
		
		log(results.toString());
		
		// 100+58+14 = 172. This is the reParent value expected under sourceRE at {0, 1}.
		double reCalcs = 100+58+14;
		// 172 + 2000 + 140 = 2312. The 2000 and 140 are the values checked for impREBOY at {4, 0}
		// and impREBOP at {3, 0}, so the sourceTotal of reParent must equal its sourceRE part plus
		// those two.
		double reTotal = reCalcs + 2000 + 140;
		
		// 1e-11 is the tolerance the checker applies to every comparison in this test.
		QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
		qrc.checkValue(new int[] { 0, 0 }, reTotal);
		qrc.checkValue(new int[] { 1, 0 }, reTotal);
		// 1+0+1 = 2, the same flowParent value the other tests expect at Feb2003 under
		// sourceTotal.
		qrc.checkValue(new int[] { 2, 0 }, 1+0+1);
		// 33+12+95 = 140, the fourteen impREBOP rows of 10 from Jan2002 through Feb2003.
		qrc.checkValue(new int[] { 3, 0 }, 33+12+95);
		qrc.checkValue(new int[] { 4, 0 }, 200*10);
		// 18+6+4 = 28, the same figure testWithBalanceSources uses as totalFeb.
		qrc.checkValue(new int[] { 5, 0 }, 18+6+4);
		// Indexes 6 and 7 are the last two members of s1, and both are expected to be 0 under
		// sourceTotal.
		qrc.checkValue(new int[] { 6, 0 }, 0);
		qrc.checkValue(new int[] { 7, 0 }, 0);
		// Only reParent is checked under sourceRE. The other cells of that column are left
		// unchecked.
		qrc.checkValue(new int[] { 0, 1 }, 100+58+14);
		log("test completed with " + qrc.errorCount() + " errors");
		// Fails when any check above missed, using the checker's text as the failure message.
		Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  
  /**
   * Test a balance with inflows in basis data
   */
  public void testWithBalanceSources() {
  	String testName = "testWithBalanceSources";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The order of these six dimension types sets the key layout of every rate row passed to
  	// createXRateSet.
  	DimensionTypeDTO[] pars = new DimensionTypeDTO[]{
  			dtXrateType,
  			dtCurrency, dtToCurrency, 
  			dtTime, dtOrg,
  			dtAccount };
  	// One rate row. Its member array follows pars position by position (Historic, aud, usd,
  	// Jan2003, orgParent, complexBalance), followed by the rate 1.50.
  	Object[][] calcs = new Object[][]{
  			{
  				new MemberDTO[]{Historic, aud, usd, Jan2003, orgParent, complexBalance},
  				new Double(1.50)} };
  	// usd is passed as the set's currency argument and again to createXRateGroup below.
  	ExchangeRateSetDTO xset = createXRateSet(testName, pars, usd, calcs);
  	tempXRateSetDTOs.add(xset);
  	
  	ExchangeRateSetDTO[] xsets = new ExchangeRateSetDTO[]{ xset };
  	// The group holds the single rate set. Its fourth argument is null and its last is ids(pars),
  	// built from the same dimension types as the set.
  	ExchangeRateGroupDTO xgrp = createXRateGroup(testName, usd, null, xsets, ids(pars));
  	tempXRateGroupDTOs.add(xgrp);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	// No hierarchy mappings are needed here, only the exchange-rate mapping.
  	Object[][] hierMappings = null;
  	// Ties the actuals member to the new rate group, and s5 queries actuals.
  	Object[][] xhierMappings = new Object[][]{ { actuals, xgrp } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts },
  	    hierMappings, xhierMappings );
  	tempVCubeDTOs.add(vc);
  	
  	// Four accounts and the only multi-member selector, so each check below takes a single index
  	// in this order: balanceParent, complexBalance, flowParent, mixedSourceHybridLTDAll.
  	Selector s1= getSelector(dAccount, hAccount,
  			new MemberDTO[]{ balanceParent, complexBalance, flowParent, mixedSourceHybridLTDAll});
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	
  	log(results.toString());
  	
  	// Checked at index 0, which is balanceParent. -9 equals the two balanceLChild rows, -2 in
  	// Jan2003 and -7 in Feb2003.
  	double complexFeb = -9;
  	// Checked at index 1, which is complexBalance. -7.5 is its aud fact of -5 times the 1.50 rate.
  	double balParentFeb = -7.5;
  	// flowParent at Feb2003, the same 2 the other tests expect.
  	double flowFeb = 2;
  	// Used only in the sum for index 3.
  	double totalFeb = 28;
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, complexFeb);
  	qrc.checkValue(new int[]{ 1 }, balParentFeb);
  	qrc.checkValue(new int[]{ 2 }, flowFeb);
  	// -9 + -7.5 + 28 = 11.5 for mixedSourceHybridLTDAll.
  	qrc.checkValue(new int[]{ 3 }, complexFeb + balParentFeb + totalFeb);
		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  
  /**
   * Test analysis dimension formula collision - formula and leaf not in same hierarchy
   */
  public void testUnScopedFormulaCollision() {
  	String testName = "testUnScopedFormulaCollision";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// Builds a bracketed equality from the codes. With an account type code A and a member code F
  	// it reads [A='F'].
  	String leafExpression = "[" + dtAccount.getCode() + "='" + flowParent.getCode() + "']";
  	// Leaf formula on dAccount for formulaMember with a null scope, so no scope expression limits
  	// it.
  	FormulaTargetDTO ft = createFormula(dAccount, formulaMember,
  			leafExpression, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
  	tempFormulaTargetDTOs.add(ft);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
        { dAccount, hAccount },
        { dOrg, hOrg },
        { dTime, hTime },
        { dCurrency, hCurrency },
        { dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings,
  			new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);

  	// Three accounts give one index each: 0 flowParent, 1 formulaParent, 2
  	// formulaSourceHybridLTDAll.
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, formulaParent, formulaSourceHybridLTDAll});
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	// flowParent is expected to be 2, as in the other tests at Feb2003.
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// formulaParent is also expected to be 2, the value of the flowParent member that the formula
  	// names.
  	qrc.checkValue(new int[]{ 1 }, 2);
  	// The hybrid account built on the formula member must come out as the formula-error NaN, not
  	// as a number.
  	qrc.checkValue(new int[]{ 2 }, NaNConstants.FORMULA_ERROR_NAN);
		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  	
  }
  
  
  /**
   * Test analysis dimension formula resolution - formula and leaf not in same hierarchy
   * but in the same scope
   */
  public void notestScopedFormulaNoCollisionFails() {
  	// The method name does not begin with "test", so only suite(args) naming it can run it.
  	String testName = "testScopedFormulaNoCollision";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	String leafExpression = "[" + dtAccount.getCode() + "='" + flowParent.getCode() + "']";
  	// Same bracket form as the leaf, but on the analysis type and the budget member, which becomes
  	// the formula's scope.
  	String scopeExpression = "[" + dtAnalysis.getCode() + "='" + budget.getCode() + "']";
  	FormulaTargetDTO ft = createFormula(dAccount, formulaMember,
  			leafExpression, scopeExpression, FormulaTargetDTO.FORMULA_TYPE_LEAF);
  	tempFormulaTargetDTOs.add(ft);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings,
  			new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, formulaParent, formulaSourceHybridLTDAll});
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	// The query asks for actuals, which lies outside the formula's budget scope.
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// 100 is formulaMember's own Feb2003 fact. formulaParent and the hybrid account are both
  	// expected to carry it.
  	qrc.checkValue(new int[]{ 1 }, 100);
  	qrc.checkValue(new int[]{ 2 }, 100);
		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }

  
  /**
   * Test analysis dimension formula resolution - formula and leaf not in same hierarchy
   * but in the same scope
   */
  public void testScopedFormulaAnalysisWithIndirectCollision() {
  	String testName = "testScopedFormulaNoCollision";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	String leafExpression = "[" + dtAccount.getCode() + "='" + flowParent.getCode() + "']";
  	// The formula is scoped to budget, the same analysis member that s5 selects below.
  	String scopeExpression = "[" + dtAnalysis.getCode() + "='" + budget.getCode() + "']";
  	FormulaTargetDTO ft = createFormula(dAccount, formulaMember,
  			leafExpression, scopeExpression, FormulaTargetDTO.FORMULA_TYPE_LEAF);
  	tempFormulaTargetDTOs.add(ft);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings,
  			new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	// A single account, so the lone check uses index 0.
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			formulaSourceHybridLTDAll});
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	// Queries budget, although every row built by createFacts uses actuals.
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ budget });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	// Within the formula's own scope, the hybrid account is still expected to give the
  	// formula-error NaN.
  	qrc.checkValue(new int[]{ 0 }, NaNConstants.FORMULA_ERROR_NAN);
		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  
  /**
   * Test analysis dimension formula collision - formula in the same hierarchy but
   * not defined in the scope
   */
  public void testScopedFormulaCollision() {
  	String testName = "testScopedFormulaCollision";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The appended *2 doubles the referenced flowParent value.
  	String leafExpression = "[" + dtAccount.getCode() + "='" + flowParent.getCode() + "']*2";
  	// The scope is the Y2003 time member, while the query below asks for Feb2003.
  	String scopeExpression = "[" + dtTime.getCode() + "='" + Y2003.getCode() + "']";
  	FormulaTargetDTO ft = createFormula(dAccount, formulaMember,
  			leafExpression, scopeExpression, FormulaTargetDTO.FORMULA_TYPE_LEAF);
  	tempFormulaTargetDTOs.add(ft);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings,
  			new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, formulaParent, formulaSourceHybridLTDAll});
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// 4 = 2 × 2: formulaParent is expected to be twice flowParent's 2, which matches the *2 in the
  	// leaf expression.
  	qrc.checkValue(new int[]{ 1 }, 4);
  	// The hybrid account based on the formula is expected to be the formula-error NaN.
  	qrc.checkValue(new int[]{ 2 }, NaNConstants.FORMULA_ERROR_NAN);
		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  
  // sets up Fact to be used in the fixture
  private FactSetDTO createFacts(String uniqName) {
  	// Column order of every fact row below: analysis, account, org, time, currency, source.
  	DimensionTypeDTO[] dts = new DimensionTypeDTO[] {
  			dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource };
  	
  	// Each row is a member array in dts order plus a Double value. Nearly every row is actuals,
  	// orgParent and usd, repeated per month of 2002 and 2003. The exceptions are complexBalance
  	// (aud, Jan2003 only), balanceLChild (Jan and Feb 2003) and formulaMember (Feb2003 only).
  	// Facts for flowRChild are split across sourceBaseForm (3) and sourceElim (1), and
  	// flowParent's own rows sit under sourceManual (-7).
  	Object[][] plutoGigs = new Object[][] {
  			{ new MemberDTO[] { actuals, impREBOY, orgParent, Jan2002, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, impREBOY, orgParent, Jan2003, usd, sourceBase }, new Double(1000) },

  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jan2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Feb2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Mar2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Apr2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, May2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jun2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jul2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Aug2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Sep2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Oct2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Nov2002, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Dec2002, usd, sourceBase }, new Double(10) },

  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jan2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Feb2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Mar2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Apr2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, May2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jun2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Jul2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Aug2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Sep2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Oct2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Nov2003, usd, sourceBase }, new Double(10) },
  			{ new MemberDTO[] { actuals, impREBOP, orgParent, Dec2003, usd, sourceBase }, new Double(10) },

  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Jan2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Feb2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Mar2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Apr2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, May2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Jun2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Jul2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Aug2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Sep2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Oct2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Nov2003, usd, sourceBase }, new Double(1000) },
  			{ new MemberDTO[] { actuals, calcREPAAll, orgParent, Dec2003, usd, sourceBase }, new Double(1000) },

  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jan2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Feb2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Mar2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Apr2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, May2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jun2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jul2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Aug2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Sep2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Oct2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Nov2002, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Dec2002, usd, sourceBase }, new Double(5) },

  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jan2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Feb2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Mar2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Apr2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, May2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jun2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Jul2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Aug2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Sep2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Oct2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Nov2003, usd, sourceBase }, new Double(5) },
  			{ new MemberDTO[] { actuals, flowLChild, orgParent, Dec2003, usd, sourceBase }, new Double(5) },

  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jan2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Feb2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Mar2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Apr2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, May2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jun2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jul2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Aug2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Sep2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Oct2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Nov2002, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Dec2002, usd, sourceBaseForm }, new Double(3) },

  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jan2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Feb2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Mar2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Apr2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, May2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jun2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jul2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Aug2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Sep2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Oct2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Nov2003, usd, sourceBaseForm }, new Double(3) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Dec2003, usd, sourceBaseForm }, new Double(3) },

  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jan2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Feb2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Mar2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Apr2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, May2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jun2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jul2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Aug2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Sep2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Oct2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Nov2002, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Dec2002, usd, sourceElim }, new Double(1) },

  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jan2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Feb2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Mar2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Apr2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, May2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jun2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Jul2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Aug2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Sep2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Oct2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Nov2003, usd, sourceElim }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowRChild, orgParent, Dec2003, usd, sourceElim }, new Double(1) },

  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jan2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Feb2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Mar2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Apr2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, May2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jun2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jul2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Aug2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Sep2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Oct2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Nov2002, usd, sourceBase }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Dec2002, usd, sourceBase }, new Double(1) },

  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jan2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Feb2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Mar2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Apr2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, May2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jun2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Jul2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Aug2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Sep2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Oct2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Nov2003, usd, sourceBaseForm }, new Double(1) },
  			{ new MemberDTO[] { actuals, flowTwo, orgParent, Dec2003, usd, sourceBaseForm }, new Double(1) },

  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jan2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Feb2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Mar2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Apr2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, May2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jun2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jul2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Aug2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Sep2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Oct2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Nov2002, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Dec2002, usd, sourceBase }, new Double(-2) },

  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jan2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Feb2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Mar2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Apr2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, May2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jun2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Jul2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Aug2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Sep2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Oct2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Nov2003, usd, sourceBase }, new Double(-2) },
  			{ new MemberDTO[] { actuals, flowThree, orgParent, Dec2003, usd, sourceBase }, new Double(-2) },

  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jan2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Feb2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Mar2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Apr2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, May2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jun2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jul2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Aug2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Sep2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Oct2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Nov2002, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Dec2002, usd, sourceManual }, new Double(-7) },

  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jan2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Feb2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Mar2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Apr2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, May2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jun2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Jul2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Aug2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Sep2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Oct2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Nov2003, usd, sourceManual }, new Double(-7) },
  			{ new MemberDTO[] { actuals, flowParent, orgParent, Dec2003, usd, sourceManual }, new Double(-7) },

  			{ new MemberDTO[] { actuals, complexBalance, orgParent, Jan2003, aud, sourceManual }, new Double(-5) },

  			{ new MemberDTO[] { actuals, balanceLChild, orgParent, Jan2003, usd, sourceManual }, new Double(-2) },
  			{ new MemberDTO[] { actuals, balanceLChild, orgParent, Feb2003, usd, sourceManual }, new Double(-7) },

  			{ new MemberDTO[] { actuals, formulaMember, orgParent, Feb2003, usd, sourceManual }, new Double(100) },
  	};

  	// The caller's unique name keeps each test's fact set distinct.
  	FactSetDTO fs = createFactSet(uniqName, dts, plutoGigs);
  	return fs;
  }

  /**
	 * @see FMQueryFixture#findAccountDim()
	 */
	protected void findAccountDim() throws Exception {
		// The superclass lookups run before this class reads its own members.
		super.findAccountDim();
		// Each string must name a member that getMember can find, and the result is stored in the
		// matching field used by the tests and createFacts.
		impREBOY = getMember("impREBOY");
		impREBOP = getMember("impREBOP");
		reParent = getMember("reParent");
		reGrandParent = getMember("reGrandParent");
		calcREPAAll = getMember("calcREPAAll");
		calcRELTDAll = getMember("calcRELTDAll");
		calcREYTDAll = getMember("calcREYTDAll");
		calcRELTBOYAll = getMember("calcRELTBOYAll");
		calcRELTBOPAll = getMember("calcRELTBOPAll");
		calcREYTBOPAll = getMember("calcREYTBOPAll");
		flowTwo = getMember("flowTwo");
		flowThree = getMember("flowThree");
		
		complexBalance = getMember("complexBalance");
		mixedSourceHybridLTDAll = getMember("mixedSourceHybridLTDAll");
		
		formulaSourceHybridLTDAll = getMember("formulaSourceHybridLTDAll");
		formulaParent = getMember("formulaParent");
		formulaMember = getMember("formulaMember");
		
		notInHierSourceHybridLTDAll = getMember("notInHierSourceHybridLTDAll");
		notInDimSourceHybridLTDAll = getMember("notInDimSourceHybridLTDAll");
		wrongDimSourceHybridLTDAll = getMember("wrongDimSourceHybridLTDAll");
		noSourceHybridLTDAll = getMember("noSourceHybridLTDAll");
		// Hierarchy fields are found the same way, through getHierarchy, and are used only as
		// vcube account mappings.
		hybridWithChild = getHierarchy("hybridWithChild");
		hybridWithCTASource = getHierarchy("hybridWithCTASource");
		ctaSourceHybridLTDAll = getMember("ctaSourceHybridLTDAll");
		
		hybridSourceHybridLTDAll = getMember("hybridSourceHybridLTDAll");
		hybridWithHybridSource = getHierarchy("hybridWithHybridSource");
		missingBasisDataMethod = getMember("missingBasisDataMethod");
		hybridWithNoBasis = getHierarchy("hybridWithNoBasis");
	}


	private void init() {
  }

  /**
	 * Test reGetY used with LTD and LTBOP freq and for multiple times in fact
	 */
  public void testRFMAndFreq() throws Exception {
  	// Three selectors have several members here, so every check takes three indexes: account,
  	// time, frequency.
  	String testName = "testRFMAndFreq";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
        { dAccount, hAccount },
        { dOrg, hOrg },
        { dTime, hTime },
        { dCurrency, hCurrency },
        { dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	// Account index: 0 calcREPAAll, 1 calcREYTDAll, 2 calcRELTDAll, 3 calcREYTBOPAll, 4
  	// calcRELTBOPAll, 5 calcRELTBOYAll.
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			calcREPAAll, calcREYTDAll, calcRELTDAll, calcREYTBOPAll, calcRELTBOPAll, calcRELTBOYAll });
  	// Time index: 0 Jan2003, 1 Dec2003, 2 Q1Y2003, 3 Q4Y2003, 4 Y2002, 5 Y2003, 6 allTime.
  	Selector s2 = getSelector(dTime, hTime, new MemberDTO[]{
  			Jan2003, Dec2003, Q1Y2003, Q4Y2003, Y2002, Y2003, allTime});
  	// Frequency index 0 to 7, in the order LTD, LA, YA, QA, MA, LTBOP, LTBOY, YTBOP. The trailing
  	// comma adds no element.
  	Selector s3 = getSelector(dFrequency, hFrequency, new MemberDTO[]{
  			LTD, LA, YA, QA, MA, LTBOP, LTBOY, YTBOP, });
  	Selector s4 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	// The query covers 6 × 7 × 8 = 336 cells. Only calcREPAAll is checked at all eight
  	// frequencies, and the other accounts only at indexes 0 to 4.
  	MDVector results = fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	// calcREPAAll gives 2 for a single month at every accumulating frequency, and 0 for the three
  	// BOP and BOY frequencies.
  	qrc.checkValue(new int[]{ 0, 0, 0 }, 2);	// LTD
  	qrc.checkValue(new int[]{ 0, 0, 1 }, 2);	// LA
  	qrc.checkValue(new int[]{ 0, 0, 2 }, 2);	// YA
  	qrc.checkValue(new int[]{ 0, 0, 3 }, 2);  // QA
  	qrc.checkValue(new int[]{ 0, 0, 4 }, 2);  // MA
  	qrc.checkValue(new int[]{ 0, 0, 5 }, 0);  // LTBOP
  	qrc.checkValue(new int[]{ 0, 0, 6 }, 0);  // LTBOY
  	qrc.checkValue(new int[]{ 0, 0, 7 }, 0);  // YTBOP
		
  	qrc.checkValue(new int[]{ 0, 1, 0 }, 2);  // LTD
		qrc.checkValue(new int[]{ 0, 1, 1 }, 2);  // LA
		qrc.checkValue(new int[]{ 0, 1, 2 }, 2);  // YA
		qrc.checkValue(new int[]{ 0, 1, 3 }, 2);  // QA
		qrc.checkValue(new int[]{ 0, 1, 4 }, 2);  // MA
		qrc.checkValue(new int[]{ 0, 1, 5 }, 0);  // LTBOP
		qrc.checkValue(new int[]{ 0, 1, 6 }, 0);  // LTBOY
		qrc.checkValue(new int[]{ 0, 1, 7 }, 0);  // YTBOP

		// A quarter doubles up to 3*2 = 6. MA against a quarter is expected to be
		// INVALID_FREQUENCY_NAN.
		qrc.checkValue(new int[]{ 0, 2, 0 }, 3*2);  // LTD
    qrc.checkValue(new int[]{ 0, 2, 1 }, 3*2);  // LA
    qrc.checkValue(new int[]{ 0, 2, 2 }, 3*2);  // YA
    qrc.checkValue(new int[]{ 0, 2, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 0, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA
    qrc.checkValue(new int[]{ 0, 2, 5 }, 0);  // LTBOP
    qrc.checkValue(new int[]{ 0, 2, 6 }, 0);  // LTBOY
    qrc.checkValue(new int[]{ 0, 2, 7 }, 0);  // YTBOP

    qrc.checkValue(new int[]{ 0, 3, 0 }, 3*2);  // LTD
    qrc.checkValue(new int[]{ 0, 3, 1 }, 3*2);  // LA
    qrc.checkValue(new int[]{ 0, 3, 2 }, 3*2);  // YA
    qrc.checkValue(new int[]{ 0, 3, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 0, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA
    qrc.checkValue(new int[]{ 0, 3, 5 }, 0);  // LTBOP
    qrc.checkValue(new int[]{ 0, 3, 6 }, 0);  // LTBOY
    qrc.checkValue(new int[]{ 0, 3, 7 }, 0);  // YTBOP

    // A year is 4*3*2 = 24, and both QA and MA are invalid against it.
    qrc.checkValue(new int[]{ 0, 4, 0 }, 4*2*3);  // LTD
    qrc.checkValue(new int[]{ 0, 4, 1 }, 4*2*3);  // LA
    qrc.checkValue(new int[]{ 0, 4, 2 }, 4*2*3);  // YA
    qrc.checkValue(new int[]{ 0, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 0, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA
    qrc.checkValue(new int[]{ 0, 4, 5 }, 0);  // LTBOP
    qrc.checkValue(new int[]{ 0, 4, 6 }, 0);  // LTBOY
    qrc.checkValue(new int[]{ 0, 4, 7 }, 0);  // YTBOP

    qrc.checkValue(new int[]{ 0, 5, 0 }, 2*4*3);  // LTD
    qrc.checkValue(new int[]{ 0, 5, 1 }, 2*4*3);  // LA
    qrc.checkValue(new int[]{ 0, 5, 2 }, 2*4*3);  // YA
    qrc.checkValue(new int[]{ 0, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 0, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA
    qrc.checkValue(new int[]{ 0, 5, 5 }, 0);  // LTBOP
    qrc.checkValue(new int[]{ 0, 5, 6 }, 0);  // LTBOY
    qrc.checkValue(new int[]{ 0, 5, 7 }, 0);  // YTBOP

    // allTime is 2*2*3*4 = 48, twice a year. Only LTD and LA are valid, and every other frequency
    // expects the invalid-frequency NaN.
    qrc.checkValue(new int[]{ 0, 6, 0 }, 2*2*3*4);  // LTD
    qrc.checkValue(new int[]{ 0, 6, 1 }, 2*2*3*4);  // LA
    qrc.checkValue(new int[]{ 0, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 0, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 0, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA
    qrc.checkValue(new int[]{ 0, 6, 5 }, NaNConstants.INVALID_FREQUENCY_NAN);  // LTBOP
    qrc.checkValue(new int[]{ 0, 6, 6 }, NaNConstants.INVALID_FREQUENCY_NAN);  // LTBOY
    qrc.checkValue(new int[]{ 0, 6, 7 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YTBOP

    // For the remaining accounts only LTD, LA, YA, QA and MA are checked.
    qrc.checkValue(new int[]{ 1, 0, 0 }, 2);  // LTD
    qrc.checkValue(new int[]{ 1, 0, 1 }, 2);  // LA
    qrc.checkValue(new int[]{ 1, 0, 2 }, 2);  // YA
    qrc.checkValue(new int[]{ 1, 0, 3 }, 2);  // QA
    qrc.checkValue(new int[]{ 1, 0, 4 }, 2);  // MA

    // calcREYTDAll at Dec2003 is a full year, 24 at LTD, LA and YA, but 3*2 = 6 at QA and 2 at MA.
    qrc.checkValue(new int[]{ 1, 1, 0 }, 3*2*4); // LTD
    qrc.checkValue(new int[]{ 1, 1, 1 }, 3*2*4); // LA
    qrc.checkValue(new int[]{ 1, 1, 2 }, 3*2*4); // YA
    qrc.checkValue(new int[]{ 1, 1, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 1, 1, 4 }, 2);  // MA

    qrc.checkValue(new int[]{ 1, 2, 0 }, 3*2);  // LTD
    qrc.checkValue(new int[]{ 1, 2, 1 }, 3*2);  // LA
    qrc.checkValue(new int[]{ 1, 2, 2 }, 3*2);  // YA
    qrc.checkValue(new int[]{ 1, 2, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 1, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 1, 3, 0 }, 3*2*4);  // LTD
    qrc.checkValue(new int[]{ 1, 3, 1 }, 3*2*4);  // LA
    qrc.checkValue(new int[]{ 1, 3, 2 }, 3*2*4);  // YA
    qrc.checkValue(new int[]{ 1, 3, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 1, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 1, 4, 0 }, 3*2*4);  // LTD
    qrc.checkValue(new int[]{ 1, 4, 1 }, 3*2*4);  // LA
    qrc.checkValue(new int[]{ 1, 4, 2 }, 3*2*4);  // YA
    qrc.checkValue(new int[]{ 1, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 1, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 1, 5, 0 }, 3*2*4);  // LTD
    qrc.checkValue(new int[]{ 1, 5, 1 }, 3*2*4);  // LA
    qrc.checkValue(new int[]{ 1, 5, 2 }, 3*2*4);  // YA
    qrc.checkValue(new int[]{ 1, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 1, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // calcREYTDAll is expected to be 0 at allTime for LTD and LA.
    qrc.checkValue(new int[]{ 1, 6, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 1, 6, 1 }, 0);  // LA
    qrc.checkValue(new int[]{ 1, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 1, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 1, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // calcRELTDAll at Jan2003 LTD is 2 + 24 = 26, which is the YA value of 2 plus the 24
    // calcREPAAll shows for Y2002.
    qrc.checkValue(new int[]{ 2, 0, 0 }, 2+4*3*2);  // LTD
    qrc.checkValue(new int[]{ 2, 0, 1 }, 2+4*3*2);  // LA
    qrc.checkValue(new int[]{ 2, 0, 2 }, 2);  // YA
    qrc.checkValue(new int[]{ 2, 0, 3 }, 2);  // QA
    qrc.checkValue(new int[]{ 2, 0, 4 }, 2);  // MA

    // 2*2*4*3 = 48 at LTD and LA for Dec2003, against 24 at YA.
    qrc.checkValue(new int[]{ 2, 1, 0 }, 2*2*4*3);  // LTD
    qrc.checkValue(new int[]{ 2, 1, 1 }, 2*2*4*3); // LA
    qrc.checkValue(new int[]{ 2, 1, 2 }, 2*4*3);  // YA
    qrc.checkValue(new int[]{ 2, 1, 3 }, 3*2);  // QA
    qrc.checkValue(new int[]{ 2, 1, 4 }, 2);  // MA

    // 30 = 24 + 6 for Q1Y2003 LTD and LA, where YA and QA give 6.
    qrc.checkValue(new int[]{ 2, 2, 0 }, 30);  // LTD
    qrc.checkValue(new int[]{ 2, 2, 1 }, 30);  // LA
    qrc.checkValue(new int[]{ 2, 2, 2 }, 2*3);  // YA
    qrc.checkValue(new int[]{ 2, 2, 3 }, 2*3);  // QA
    qrc.checkValue(new int[]{ 2, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 2, 3, 0 }, 2*2*4*3);  // LTD
    qrc.checkValue(new int[]{ 2, 3, 1 }, 2*2*4*3); // LA
    qrc.checkValue(new int[]{ 2, 3, 2 }, 2*4*3);  // YA
    qrc.checkValue(new int[]{ 2, 3, 3 }, 2*3);  // QA
    qrc.checkValue(new int[]{ 2, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 2, 4, 0 }, 2*4*3);  // LTD
    qrc.checkValue(new int[]{ 2, 4, 1 }, 2*4*3);  // LA
    qrc.checkValue(new int[]{ 2, 4, 2 }, 2*4*3);  // YA
    qrc.checkValue(new int[]{ 2, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 2, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 2, 5, 0 }, 2*2*4*3);  // LTD
    qrc.checkValue(new int[]{ 2, 5, 1 }, 2*2*4*3); // LA
    qrc.checkValue(new int[]{ 2, 5, 2 }, 2*4*3);  // YA
    qrc.checkValue(new int[]{ 2, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 2, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 2, 6, 0 }, 2*2*4*3);  // LTD
    qrc.checkValue(new int[]{ 2, 6, 1 }, 2*2*4*3); // LA
    qrc.checkValue(new int[]{ 2, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 2, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 2, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // calcREYTBOPAll is 0 at Jan2003 for every checked frequency.
    qrc.checkValue(new int[]{ 3, 0, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 3, 0, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 3, 0, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 3, 0, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 3, 0, 4 }, 0);  // MA

    // At Dec2003 the expected values are 22 for LTD, LA and YA, 4 for QA and 0 for MA.
    qrc.checkValue(new int[]{ 3, 1, 0 }, 22);  // LTD
    qrc.checkValue(new int[]{ 3, 1, 1 }, 22); // LA
    qrc.checkValue(new int[]{ 3, 1, 2 }, 22);  // YA
    qrc.checkValue(new int[]{ 3, 1, 3 }, 4);  // QA
    qrc.checkValue(new int[]{ 3, 1, 4 }, 0);  // MA

    qrc.checkValue(new int[]{ 3, 2, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 3, 2, 1 }, 0);  // LA
    qrc.checkValue(new int[]{ 3, 2, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 3, 2, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 3, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // 3*3*2 = 18 for Q4Y2003 at LTD, LA and YA, and 0 at QA.
    qrc.checkValue(new int[]{ 3, 3, 0 }, 3*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 3, 3, 1 }, 3*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 3, 3, 2 }, 3*3*2/*TB*/);  // YA
    qrc.checkValue(new int[]{ 3, 3, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 3, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 3, 4, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 3, 4, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 3, 4, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 3, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 3, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 3, 5, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 3, 5, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 3, 5, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 3, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 3, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 3, 6, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 3, 6, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 3, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 3, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 3, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // calcRELTBOPAll at Jan2003 is 24 at LTD and LA but 0 at YA, QA and MA.
    qrc.checkValue(new int[]{ 4, 0, 0 }, 4*3*2);  // LTD
    qrc.checkValue(new int[]{ 4, 0, 1 }, 4*3*2); // LA
    qrc.checkValue(new int[]{ 4, 0, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 4, 0, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 4, 0, 4 }, 0);  // MA

    // 46 at LTD and LA is 24 more than the YA value of 22, the same 24 offset seen for Jan2003.
    qrc.checkValue(new int[]{ 4, 1, 0 }, 46);  // LTD
    qrc.checkValue(new int[]{ 4, 1, 1 }, 46); // LA
    qrc.checkValue(new int[]{ 4, 1, 2 }, 22);  // YA
    qrc.checkValue(new int[]{ 4, 1, 3 }, 4);  // QA
    qrc.checkValue(new int[]{ 4, 1, 4 }, 0);  // MA

    qrc.checkValue(new int[]{ 4, 2, 0 }, 4*3*2);  // LTD
    qrc.checkValue(new int[]{ 4, 2, 1 }, 4*3*2); // LA
    qrc.checkValue(new int[]{ 4, 2, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 4, 2, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 4, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // 42 = 24 + 18, the YA value for Q4Y2003 plus that same offset of 24.
    qrc.checkValue(new int[]{ 4, 3, 0 }, 42);  // LTD
    qrc.checkValue(new int[]{ 4, 3, 1 }, 42); // LA
    qrc.checkValue(new int[]{ 4, 3, 2 }, 3*3*2);  // YA
    qrc.checkValue(new int[]{ 4, 3, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 4, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 4, 4, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 4, 4, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 4, 4, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 4, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 4, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 4, 5, 0 }, 4*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 4, 5, 1 }, 4*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 4, 5, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 4, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 4, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 4, 6, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 4, 6, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 4, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 4, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 4, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    // calcRELTBOYAll is 24 at LTD and LA for every time except Y2002 and allTime, where it is 0,
    // and 0 at YA and QA wherever those are valid.
    qrc.checkValue(new int[]{ 5, 0, 0 }, 4*3*2);  // LTD
    qrc.checkValue(new int[]{ 5, 0, 1 }, 4*3*2); // LA
    qrc.checkValue(new int[]{ 5, 0, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 0, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 5, 0, 4 }, 0);  // MA

    qrc.checkValue(new int[]{ 5, 1, 0 }, 4*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 5, 1, 1 }, 4*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 5, 1, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 1, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 5, 1, 4 }, 0);  // MA

    qrc.checkValue(new int[]{ 5, 2, 0 }, 4*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 5, 2, 1 }, 4*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 5, 2, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 2, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 5, 2, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 5, 3, 0 }, 4*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 5, 3, 1 }, 4*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 5, 3, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 3, 3 }, 0);  // QA
    qrc.checkValue(new int[]{ 5, 3, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 5, 4, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 5, 4, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 5, 4, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 4, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 5, 4, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 5, 5, 0 }, 4*3*2/*TB*/);  // LTD
    qrc.checkValue(new int[]{ 5, 5, 1 }, 4*3*2/*TB*/); // LA
    qrc.checkValue(new int[]{ 5, 5, 2 }, 0);  // YA
    qrc.checkValue(new int[]{ 5, 5, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 5, 5, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

    qrc.checkValue(new int[]{ 5, 6, 0 }, 0);  // LTD
    qrc.checkValue(new int[]{ 5, 6, 1 }, 0); // LA
    qrc.checkValue(new int[]{ 5, 6, 2 }, NaNConstants.INVALID_FREQUENCY_NAN);  // YA
    qrc.checkValue(new int[]{ 5, 6, 3 }, NaNConstants.INVALID_FREQUENCY_NAN);  // QA
    qrc.checkValue(new int[]{ 5, 6, 4 }, NaNConstants.INVALID_FREQUENCY_NAN);  // MA

  	// The assertion below fails if any of the checks above missed.
  	log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

  }

  /**
   * Test basis source member that is in the dimension but not in the hierarchy
   */
  public void testSourceInDimButNotHier() {
  	String testName = "testSourceInDimButNotHier";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	// flowParent sits beside the hybrid account as a control value that must stay 2.
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, notInHierSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// A basis source in the dimension but outside the hierarchy must give
  	// SOURCE_ACCOUNT_ERROR_NAN.
  	qrc.checkValue(new int[]{ 1 }, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);

		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }

  
  /**
   * Test basis dimension is not a dimension
   */
  public void testSourceNotInDim() {
  	String testName = "testSourceNotInDim";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, notInDimSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// Same error code as when the source is outside the hierarchy.
  	qrc.checkValue(new int[]{ 1 }, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
  	
		log("test completed with " + qrc.errorCount() + " errors");
	  // assertEquals shows the expected 0 and the actual error count in the failure message.
	  Assert.assertEquals(qrc.toString(), 0, qrc.errorCount());
  }

  
  /**
   * Test basis dimension member has no descendents
   */
  public void testNoSourceAccounts() {
  	String testName = "testNoSourceAccounts";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, noSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// With no source accounts, the result is expected to be 0, not an error NaN.
  	qrc.checkValue(new int[]{ 1 }, 0);

		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  	
  }
 
  /**
   * Test basis dimension member is in the basis data for a different dimension
   */
  public void testSourceWrongDim() {
  	String testName = "testSourceWrongDim";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },
  			{ dAccount, hAccount },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			flowParent, wrongDimSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results= fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	qrc.checkValue(new int[]{ 0 }, 2);
  	// A source member bound to another dimension is expected to give SOURCE_ACCOUNT_ERROR_NAN.
  	qrc.checkValue(new int[]{ 1 }, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);

		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  /**
   * Test a hybrid basis method where basis is a dimension but there is an
   * outline with BASIS plus children
   */
  public void testHybridWithDirectChild() {
  	String testName = "testHybridWithDirectChild";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The account dimension is mapped to hybridWithChild instead of hAccount, which is what this
  	// test exercises.
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hybridWithChild },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			noSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	try {
  		// The result is discarded, since this call is expected to throw.
  		fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  		// Reached only when fmquery returns normally. Its AssertionFailedError is an Error, so the
  		// catch below for ODCSRuntimeException does not swallow it.
  		Assert.fail("did not throw expected InvalidAccountException");
  	}
  	catch (ODCSRuntimeException e) {
  		// The fixture's getRootCause must yield an InvalidAccountException. A wrapped exception of
  		// any other cause fails here.
  		Assert.assertTrue((Throwable)getRootCause(e) instanceof InvalidAccountException);
  		// The error count is a fixed "0" because no checker runs in this test.
  		log("test completed with " + "0" + " errors");
  	}
  }
  
  /**
   * Test a basis method hybrid source account where the CTA account is a source
   */
  public void testHybridWithCTASource() {
  	String testName = "testHybridWithCTASource";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The account dimension is mapped to hybridWithCTASource.
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hybridWithCTASource },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			ctaSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results = fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	// The hybrid account whose source is the CTA account is expected to give the formula-error
  	// NaN.
  	qrc.checkValue(new int[]{ 0 }, NaNConstants.FORMULA_ERROR_NAN);

		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }
  
  /**
   * Test a hybrid basis method where basis is a hybrid but there is an
   * outline with BASIS plus children
   */
  public void testHybridWithHybridSource() {
  	String testName = "testHybridWithHybridSource";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The account dimension is mapped to hybridWithHybridSource.
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hybridWithHybridSource },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hAccount, new MemberDTO[]{
  			hybridSourceHybridLTDAll });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	MDVector results = fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  	
  	log(results.toString());
  	
  	QueryResultsChecker qrc = new QueryResultsChecker(testName, results, 1e-11);
  	// A hybrid whose source is itself a hybrid is expected to give the formula-error NaN.
  	qrc.checkValue(new int[]{ 0 }, NaNConstants.FORMULA_ERROR_NAN);

		log("test completed with " + qrc.errorCount() + " errors");
	  Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
  }

  /**
   * Test a member assigned to a PTY with BasisData and trying to execute REQuery but
   * no PTY context specified with missingBasisDataHandling "ERROR"
   */
  public void testMissingBasisDataPty() {
  	String testName = "testMissingBasisDataPty";
  	log("running: " + testName);
  	String uniqName = NameGenerator.nextName(testName);
  	FactSetDTO facts = createFacts(uniqName);
  	tempFactSetDTOs.add(facts);
  	
  	// The account dimension is mapped to hybridWithNoBasis, and s1 below also selects from that
  	// hierarchy.
  	Object[][] dimMappings = new Object[][]{
  			{ dAnalysis, hAnalysis },    
  			{ dAccount, hybridWithNoBasis },
  			{ dOrg, hOrg },
  			{ dTime, hTime },
  			{ dCurrency, hCurrency },
  			{ dSource, hSource } };
  	VCubeDTO vc = createVCube(uniqName, dimMappings, new FactSetDTO[]{ facts }, null, null );
  	tempVCubeDTOs.add(vc);
  	
  	Selector s1= getSelector(dAccount, hybridWithNoBasis, new MemberDTO[]{
  			missingBasisDataMethod });
  	Selector s2 = getSelector(dSource, hSource, new MemberDTO[]{ sourceTotal });
  	Selector s3 = getSelector(dTime, hTime, new MemberDTO[]{ Feb2003 });
  	Selector s4 = getSelector(dFrequency, hFrequency, new MemberDTO[]{ PTD });
  	Selector s5 = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{ actuals });
  	Selector s6 = getSelector(dCurrency, hCurrency, new MemberDTO[]{ usd });
  	Selector s7 = getSelector(dOrg, hOrg, new MemberDTO[]{ orgParent });
  	
  	try {
  		// Expected to throw an ODCSRuntimeException. Assert.fail on the next line runs only if it
  		// does not.
  		fmquery(vc, new Selector[]{ s1, s2, s3, s4, s5, s6, s7 });
  		Assert.fail("did not throw expected Exception");
  	}
  	catch (ODCSRuntimeException e) {
  	  // Passes only when "BasisData" occurs in the exception message after its first character.
  	  Assert.assertTrue(e.getMessage().indexOf("BasisData") > 0);
  		log("test completed with " + "0" + " errors");
  	}
  }
}
