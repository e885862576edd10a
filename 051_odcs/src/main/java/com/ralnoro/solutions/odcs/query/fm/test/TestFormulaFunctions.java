/*
 * Tests the formula engine's member-navigation and lookup functions end to end. Each test builds a
 * small fact set, attaches a formula string to one account member (or one org member), builds a
 * virtual cube over six dimensions, queries it with one selector per dimension and compares cell
 * values with hand-computed numbers. Formula text is built by joining dimension type codes and
 * member codes into bracketed addresses such as [dim = Parent('dim')], or into If(...) expressions
 * that return constants. createSTDFactSet, createSTDVCube, createVCubeNoRates and _createFormula
 * wrap the inherited fixture factories and record each created object in the inherited temp lists.
 * Every test creates its facts and formula first, then the cube, then calls fmquery, and the
 * positions it checks follow the order of the selectors it passes. The suite is wrapped by
 * BaseFixture.getSuiteWrapper with a setup file name derived from the class name.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * The dimensions, hierarchies, dimension types and members used here (dAccount, hTime, dtOrg,
 * Jan2005, orgParent, usd and the rest) are inherited from the fixture. Only the two fields below
 * are declared in this class, and findAccountDim fills them.
 */
public final class TestFormulaFunctions extends FMQueryFixture {
    /**
     * Member fetched by the code "CPI" in findAccountDim. testPRateFunction01 puts its code inside
     * PRate(...) and uses it as the rate-type member of every rate row. It stays null until
     * findAccountDim has run, so any test that reads it depends on that lookup.
     */
    private MemberDTO cpi;
    /**
     * Account member fetched by code in findAccountDim. The Parent and Ancestor account tests
     * attach their formulas to it. Their expectations show that both its parent and its ancestor
     * one level up carry the values entered on flowLChild.
     */
    private MemberDTO flowLNAChild;

    /**
     * Attaches Account = Parent(Account) * 2 to flowLNAChild as a leaf formula. It then checks
     * that the parent address reads flowLChild's stored values, month by month.
     */
    public void testParentAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Each fact row holds a member array and then its Double value. The array order is
        // analysis, account, org, time, currency, source, which matches the dimension type order
        // createSTDFactSet passes to createFactSet. Changing either order without the other would
        // put members on the wrong axes.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)}};
        // Named with the running test's code, so each test gets its own fact set. The helper also
        // records it in tempFactSetDTOs.
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // The bracketed address replaces only the account coordinate. The results still vary by
        // month, so time stays the one of the cell being computed. The trailing * 2 doubles
        // whatever the address reads.
        String formula = "[" + dtAccount.getCode() + " = Parent('" + dtAccount.getCode() + "')]" + " * 2";
        // FORMULA_TYPE_LEAF with no title. The formula is attached to flowLNAChild in the account
        // dimension.
        _createFormula(dAccount, flowLNAChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        // Neither rowsTR nor rates are given, so this cube is built with no rate data.
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Two account members and three months. They are the only selectors with more than one
        // member, so results form a 2 x 3 grid with account first and time second.
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLChild, flowLNAChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        // sourceTotal, not sourceBase where the facts are entered. The expected values show the
        // sourceBase facts appearing under sourceTotal.
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        // In every check in this class, a selector with a single member adds no index to the
        // checked positions. Each multi-member selector adds one index, in the order the selectors
        // are passed; here that is account, then time.
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // flowLChild row holds the raw facts: Jan2005 = 2, Feb2005 = 3, and 0 for Mar2005, which
        // has no fact. A missing cell therefore reads as 0.
        checker.checkValue(new int[] {0, 0}, 2);
        checker.checkValue(new int[] {0, 1}, 3);
        checker.checkValue(new int[] {0, 2}, 0);
        // flowLNAChild row is twice its parent: 2 * 2 = 4, 3 * 2 = 6, and 0 * 2 = 0 for Mar2005.
        checker.checkValue(new int[] {1, 0}, 4);
        checker.checkValue(new int[] {1, 1}, 6);
        checker.checkValue(new int[] {1, 2}, 0);
        log(checker.status());
        // errorCount counts the checkValue mismatches. The assertion message is the checker's
        // report, so a failure shows every mismatch, not just the first.
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Puts a two-part address on flowLLChild as a leaf formula: account fixed to flowRRChild, time
     * moved to its parent. The checks show how a leaf formula's month results roll up to the
     * quarter.
     */
    public void testParentAddress02() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Three monthly flowRRChild facts for Q1 2005 (2, 3, 4). No fact is entered for Apr2005,
        // so the second quarter is empty.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(4.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Two addresses are chained. The first fixes the account to flowRRChild; the second
        // replaces time with the current period's parent. At Jan2005 the formula therefore reads
        // flowRRChild at Q1Y2005.
        String formula = "[" + dtAccount.getCode() + " ='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + " = Parent('" + dtTime.getCode() + "')]";
        // Leaf type. The formula runs on the months, and flowLLChild at Q1Y2005 is the sum of
        // those month results, as the 27 below shows, not the formula evaluated at the quarter.
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowRRChild, flowLLChild});
        // Q1Y2005 comes first, so position 0 on the time axis is the quarter and positions 1 to 4
        // are Jan to Apr.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2005, Jan2005, Feb2005, Mar2005, Apr2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        
        // flowRRChild row: Q1Y2005 = 2 + 3 + 4 = 9, then the monthly facts 2, 3, 4, and 0 for
        // Apr2005.
        checker.checkValue(new int[] {0, 0}, 9);
        checker.checkValue(new int[] {0, 1}, 2);
        checker.checkValue(new int[] {0, 2}, 3);
        checker.checkValue(new int[] {0, 3}, 4);
        checker.checkValue(new int[] {0, 4}, 0);
        
        // flowLLChild at Q1Y2005 = 9 + 9 + 9 = 27, the sum of its three leaf results. Evaluating
        // the formula at the quarter itself would read the quarter's parent instead.
        checker.checkValue(new int[] {1, 0}, 27);
        // Each Q1 month reads flowRRChild at its parent Q1Y2005, which is 9.
        checker.checkValue(new int[] {1, 1}, 9);
        checker.checkValue(new int[] {1, 2}, 9);
        checker.checkValue(new int[] {1, 3}, 9);
        // Apr2005's parent is the second quarter, which holds no flowRRChild facts, so 0.
        checker.checkValue(new int[] {1, 4}, 0);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Nests Parent twice on the time address with an all-members formula, so quarters and months
     * both evaluate the formula themselves. The checks pin down what two levels up means from a
     * month and from a quarter.
     */
    public void testNestedAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // The Dec2004 fact lies in the previous year. It shows up only where the nested parent
        // climbs above the year level, which is what the 25 below relies on.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Dec2004, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2005, usd, sourceBase}, new Double(9.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // From a month, Parent(Parent(...)) reaches its year. From a quarter it reaches the level
        // above the year, which covers both 2004 and 2005 here.
        String formula = "[" + dtAccount.getCode() + " ='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + " = Parent(Parent('" + dtTime.getCode() + "'))]";
        // All-members type, unlike testParentAddress02. Q1Y2005 gets its own formula result
        // instead of the sum of the months.
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowRRChild, flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2005, Jan2005, Feb2005, Mar2005, Apr2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        
        // flowRRChild row: Q1Y2005 = 3 + 5 + 7 = 15, then the monthly facts 3, 5, 7, 9. Dec2004 is
        // not among the selected periods.
        checker.checkValue(new int[] {0, 0}, 15);
        checker.checkValue(new int[] {0, 1}, 3);
        checker.checkValue(new int[] {0, 2}, 5);
        checker.checkValue(new int[] {0, 3}, 7);
        checker.checkValue(new int[] {0, 4}, 9);
        
        // Two levels above Q1Y2005 takes in both years: 1 + 3 + 5 + 7 + 9 = 25. Summing the three
        // month results would give 3 * 24 = 72, so this value shows the quarter was computed on
        // its own.
        checker.checkValue(new int[] {1, 0}, 25);
        // Each month, Apr2005 included, goes two levels up to Y2005: 3 + 5 + 7 + 9 = 24. The
        // Dec2004 fact is outside that year.
        checker.checkValue(new int[] {1, 1}, 24);
        checker.checkValue(new int[] {1, 2}, 24);
        checker.checkValue(new int[] {1, 3}, 24);
        checker.checkValue(new int[] {1, 4}, 24);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Combines VirtualChild with Parent on the org axis. From orgLChild the address goes up to
     * orgParent and then to orgParent's virtual child, which holds the facts entered on orgParent
     * itself.
     */
    public void testNestedAddress02() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // The same account and months carry one set of facts on orgParent (3, 5, 7) and another on
        // orgLChild (11, 13, 17). This lets the checks tell which org member the address lands on.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgLChild, Jan2005, usd, sourceBase}, new Double(11.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgLChild, Feb2005, usd, sourceBase}, new Double(13.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgLChild, Mar2005, usd, sourceBase}, new Double(17.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // VirtualChild is applied to the result of Parent, so the inner call runs first and its
        // member feeds the outer one.
        String formula = "[" + dtAccount.getCode() + " ='" + flowRRChild.getCode() + "']" + "[" + dtOrg.getCode() + " = VirtualChild(Parent('" + dtOrg.getCode() + "'))]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Only flowLLChild is selected. The address fixes the account to flowRRChild, so the facts
        // are still reached.
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        // orgLChild and orgRChild. The org selector is passed first and time second, so positions
        // are {org, time}.
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgLChild, orgRChild});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sOrg, sTime, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        
        // orgLChild row: orgParent's own facts 3, 5, 7. These are neither orgLChild's 11, 13, 17
        // nor orgParent's rolled-up totals.
        checker.checkValue(new int[] {0, 0}, 3);
        checker.checkValue(new int[] {0, 1}, 5);
        checker.checkValue(new int[] {0, 2}, 7);
        
        checker.checkValue(new int[] {0, 0}, 3);
        checker.checkValue(new int[] {0, 1}, 5);
        checker.checkValue(new int[] {0, 2}, 7);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Checks ClosingPeriod over Ancestor with a level name and an offset. The time address moves
     * to the year of the current period, shifted back one year, then to that year's last period.
     */
    public void testNestedAddress03() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // The facts run from Dec2003 to Jan2005, so the closing periods of both earlier years
        // carry values: Dec2003 holds 1 and Dec2004 holds 7.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Dec2003, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2004, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2004, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Dec2004, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(9.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Ancestor('...','Year',-1) gives the year one before the current period's year, and
        // ClosingPeriod takes that year's last period. For any 2004 period this is Dec2003.
        String formula = "[" + dtAccount.getCode() + " ='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + " = ClosingPeriod(Ancestor('" + dtTime.getCode() + "','Year',-1))]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowRRChild, flowLLChild});
        // The selected periods include months from three years plus Q3Y2005 and Y2005. The offset
        // is thus tested from leaves, from a quarter and from a year.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2003, Jan2004, Feb2004, Mar2004, Jan2005, Q3Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        
        // flowRRChild row: the facts 1, 3, 5, then 0 for Mar2004, 9 for Jan2005, 0 for Q3Y2005,
        // and Y2005 = 9 from its only fact.
        checker.checkValue(new int[] {0, 0}, 1);
        checker.checkValue(new int[] {0, 1}, 3);
        checker.checkValue(new int[] {0, 2}, 5);
        checker.checkValue(new int[] {0, 3}, 0);
        checker.checkValue(new int[] {0, 4}, 9);
        checker.checkValue(new int[] {0, 5}, 0);
        checker.checkValue(new int[] {0, 6}, 9);
        
        // Dec2003 looks one year back to 2002, whose closing period has no fact, so 0.
        checker.checkValue(new int[] {1, 0}, 0);
        // Every 2004 period reads Dec2003 = 1.
        checker.checkValue(new int[] {1, 1}, 1);
        checker.checkValue(new int[] {1, 2}, 1);
        checker.checkValue(new int[] {1, 3}, 1);
        // Every 2005 period, Q3Y2005 and Y2005 included, reads Dec2004 = 7. The shift works the
        // same from a month, a quarter and the year itself.
        checker.checkValue(new int[] {1, 4}, 7);
        checker.checkValue(new int[] {1, 5}, 7);
        checker.checkValue(new int[] {1, 6}, 7);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * test handling of special function Parent() within if statement.
     */
    
    public void testParentFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // The fact set is empty because the formula returns only the constants 7 or 9 and never
        // reads a cell.
        Object[][] rows = new Object[][] {
                };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Parent returns a member, which is compared with Q1Y2005's code written as a quoted
        // string. Here Parent is used inside an If condition rather than in an address.
        String formula = "If(Parent('" + dtTime.getCode() + "')='" + Q1Y2005.getCode() + "',7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2005, Jan2005, Feb2005, Mar2005, Apr2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Q1Y2005's parent is not Q1Y2005, so 9.
        checker.checkValue(new int[] {0, 0}, 9);
        // Jan, Feb and Mar have Q1Y2005 as parent, so 7.
        checker.checkValue(new int[] {0, 1}, 7);
        checker.checkValue(new int[] {0, 2}, 7);
        checker.checkValue(new int[] {0, 3}, 7);
        // Apr2005 belongs to the next quarter, so 9.
        checker.checkValue(new int[] {0, 4}, 9);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * test handling of nested Parent() within if statement.
     */
    
    public void testNestedParentFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // The nested Parent calls run inside the If condition and are compared with Y2005's code.
        String formula = "If(Parent(Parent('" + dtTime.getCode() + "'))='" + Y2005.getCode() + "',7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2005, Jan2005, Feb2005, Mar2005, Apr2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Two levels above Q1Y2005 is not Y2005, so 9. Every month, Apr2005 included, reaches
        // Y2005, so 7 in each month column.
        checker.checkValue(new int[] {0, 0}, 9);
        checker.checkValue(new int[] {0, 1}, 7);
        checker.checkValue(new int[] {0, 2}, 7);
        checker.checkValue(new int[] {0, 3}, 7);
        checker.checkValue(new int[] {0, 4}, 7);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * Repeats testParentAddress01 with Ancestor(Account, 1), an all-members formula and a third
     * month of data.
     */
    public void testAncestorAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Mar2005, usd, sourceBase}, new Double(4.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Ancestor with the number 1 reaches the same member Parent did in testParentAddress01, as
        // the doubled flowLChild values below show.
        String formula = "[" + dtAccount.getCode() + " = Ancestor('" + dtAccount.getCode() + "',1)]" + " * 2";
        _createFormula(dAccount, flowLNAChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLChild, flowLNAChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // flowLChild row holds its raw facts 2, 3, 4.
        checker.checkValue(new int[] {0, 0}, 2);
        checker.checkValue(new int[] {0, 1}, 3);
        checker.checkValue(new int[] {0, 2}, 4);
        // flowLNAChild row is twice flowLChild: 4, 6, 8.
        checker.checkValue(new int[] {1, 0}, 4);
        checker.checkValue(new int[] {1, 1}, 6);
        checker.checkValue(new int[] {1, 2}, 8);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Uses Ancestor on time with a step of 2 while fixing the account to flowLRChild. It also
     * checks the out-of-range result at the year level.
     */
    public void testAncestorAddress02() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Facts are entered on flowLRChild only. flowLChild is selected to show them rolled into
        // it.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLRChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLRChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowLRChild, orgParent, Mar2005, usd, sourceBase}, new Double(4.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // From Jan2005, two levels up is Y2005. From Q1Y2005 it is the level above the year. From
        // Y2005 the result is 0, as checked below.
        String formula = "[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']" + "[" + dtTime.getCode() + " = Ancestor('" + dtTime.getCode() + "',2)]" + " * 2";
        _createFormula(dAccount, flowLNAChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLChild, flowLNAChild});
        // Time points run month, quarter, year, so the same step of 2 starts from three levels.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Q1Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // flowLChild row shows flowLRChild's facts rolled into it: Jan2005 = 2, and both Q1Y2005
        // and Y2005 = 2 + 3 + 4 = 9.
        checker.checkValue(new int[] {0, 0}, 2);
        checker.checkValue(new int[] {0, 1}, 9);
        checker.checkValue(new int[] {0, 2}, 9);
        // flowLNAChild at Jan2005 and at Q1Y2005 both reach a member totalling 9, since only 2005
        // holds facts, and double it to 18.
        checker.checkValue(new int[] {1, 0}, 18);
        checker.checkValue(new int[] {1, 1}, 18);
        // Two levels above Y2005 gives 0.
        checker.checkValue(new int[] {1, 2}, 0);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    
    
    
    
    /**
     * Fixes the account to statFlow and moves time with Cousin, given Feb2005's code, in a leaf
     * formula. The checks expect 2 at Feb2005 for both statFlow and flowLLChild and 0 in every
     * other month.
     */
    public void xxtestCousin01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, statFlow, orgParent, Feb2005, usd, sourceBase}, new Double(2.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Cousin takes the time dimension code and a member code as its second argument.
        String formula = "[" + dtAccount.getCode() + "='" + statFlow.getCode() + "']" + "[" + dtTime.getCode() +
                         " = Cousin('" + dtTime.getCode() + "','" + Feb2005.getCode() + "')]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {statFlow, flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2004, Jan2005, Feb2005, Mar2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        // The selectors are passed as account, source, time, so positions are {account, time};
        // source has a single member.
        results = fmquery(vcube, new Selector[] {sAccount, sSource, sTime, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);

        checker.checkValue(new int[] {0, 0}, 0);
        checker.checkValue(new int[] {0, 1}, 0);
        checker.checkValue(new int[] {0, 2}, 2);
        checker.checkValue(new int[] {0, 3}, 0);
        checker.checkValue(new int[] {1, 0}, 0);
        checker.checkValue(new int[] {1, 1}, 0);
        checker.checkValue(new int[] {1, 2}, 2);
        checker.checkValue(new int[] {1, 3}, 0);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * IsCurrent tests whether the current time member is the one named. Facts are present but the
     * formula never reads them.
     */
    public void testIsCurrentFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Takes two arguments: the dimension type code and Feb2005's code.
        String formula = "If(IsCurrent('" + dtTime.getCode() + "','" + Feb2005.getCode() + "'),7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        // Time is the only multi-member selector and is passed first, so every position is a
        // single index.
        results = fmquery(query, new Selector[] {sTime, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan 9, Feb 7, Mar 9: only the named month takes the true branch.
        checker.checkValue(new int[] {0}, 9);
        checker.checkValue(new int[] {1}, 7);
        checker.checkValue(new int[] {2}, 9);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    public void testCurrentNameFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Compares with Feb2005.getName(), not its code, so CurrentName yields the current
        // member's name.
        String formula = "If(CurrentName('" + dtTime.getCode() + "')='" + Feb2005.getName() + "',7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Only Feb2005's name matches: 7 there, 9 for Jan and Mar.
        checker.checkValue(new int[] {0}, 9);
        checker.checkValue(new int[] {1}, 7);
        checker.checkValue(new int[] {2}, 9);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Tests IsLeaf on the org axis. The true branch reads flowLRChild at the current org and the
     * false branch returns the constant 11.
     */
    public void testIsLeafFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // flowLRChild facts at Jan2005 on orgParent (5), orgLLChild (7) and orgLRChild (9). The
        // value entered on orgParent is what its virtual child should show.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLRChild, orgParent, Jan2005, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, flowLRChild, orgLLChild, Jan2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, flowLRChild, orgLRChild, Jan2005, usd, sourceBase}, new Double(9.0)}};
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // The If mixes an address (the true branch) with a constant (the false branch), so the
        // result is a stored value on some cells and 11 on others.
        String formula = "If(IsLeaf('" + dtOrg.getCode() + "')," + "[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']," + "11)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // vc(orgParent) selects orgParent's virtual child. Positions run orgLLChild, orgLRChild,
        // orgParent, vc(orgParent).
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgLLChild, orgLRChild, orgParent, vc(orgParent)});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sOrg, sTime, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // The two leaves read their own facts: 7 and 9.
        checker.checkValue(new int[] {0}, 7);
        checker.checkValue(new int[] {1}, 9);
        // orgParent is not a leaf, so 11.
        checker.checkValue(new int[] {2}, 11);
        // orgParent's virtual child counts as a leaf and carries the 5 entered on orgParent
        // itself.
        checker.checkValue(new int[] {3}, 5);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * IsLeafCrossing takes no argument. Per the twelve checks below, it is true only where every
     * multi-member axis sits on a leaf.
     */
    public void testIsLeafXingFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // rows is null, so the fact set holds no facts. createFactSet is called directly and the
        // result is added to tempFactSetDTOs by hand, the same steps createSTDFactSet performs.
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        String formula = "If(IsLeafCrossing()," + "7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Leaf months Jan2005 and Mar2005 surround Q1Y2005, which varies the time axis.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Q1Y2005, Mar2005});
        // sourceTotal against the virtual child of sourceAdj. Only the virtual child behaves as a
        // leaf in the checks.
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {
                sourceTotal, vc(sourceAdj)});
        // orgParent against the leaf orgLLChild.
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent, orgLLChild});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        // Three multi-member selectors give positions {time, source, org}; account and the other
        // dimensions have one member each.
        results = fmquery(query, new Selector[] {sTime, sSource, sOrg, sFrequency, sAccount, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Every cell with sourceTotal at index 1 = 0 is 9, whatever time and org are.
        checker.checkValue(new int[] {0, 0, 0}, 9);
        checker.checkValue(new int[] {1, 0, 0}, 9);
        checker.checkValue(new int[] {2, 0, 0}, 9);
        checker.checkValue(new int[] {0, 1, 0}, 9);
        checker.checkValue(new int[] {1, 1, 0}, 9);
        checker.checkValue(new int[] {2, 1, 0}, 9);
        // orgParent at index 2 = 0 makes every crossing 9, even with vc(sourceAdj).
        checker.checkValue(new int[] {0, 0, 1}, 9);
        checker.checkValue(new int[] {1, 0, 1}, 9);
        checker.checkValue(new int[] {2, 0, 1}, 9);
        // Only Jan2005 or Mar2005 combined with vc(sourceAdj) and orgLLChild is an all-leaf
        // crossing, giving 7 at {0,1,1} and {2,1,1}. Q1Y2005 at {1,1,1} gives 9.
        checker.checkValue(new int[] {0, 1, 1}, 7);
        checker.checkValue(new int[] {1, 1, 1}, 9);
        checker.checkValue(new int[] {2, 1, 1}, 7);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests FirstSibling in an If condition, comparing the result with Jan2005's code across
     * months, a quarter and a year.
     */
    public void testFirstSiblingFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // FirstSibling returns the first member under the same parent as the current member.
        String formula = "If(FirstSibling('" + dtTime.getCode() + "')='" + Jan2005.getCode() + "',7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Months from two quarters plus Q1Y2005 and Y2005. Only the first quarter's months have
        // Jan2005 as first sibling.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005, Apr2005, Q1Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sSource, sOrg, sFrequency, sAccount, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan, Feb and Mar share the parent Q1Y2005, whose first child is Jan2005, so 7.
        checker.checkValue(new int[] {0}, 7);
        checker.checkValue(new int[] {1}, 7);
        checker.checkValue(new int[] {2}, 7);
        // Apr2005's first sibling is in the second quarter, so 9.
        checker.checkValue(new int[] {3}, 9);
        // Q1Y2005 and Y2005 have siblings on their own level, never Jan2005, so 9.
        checker.checkValue(new int[] {4}, 9);
        checker.checkValue(new int[] {5}, 9);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Uses FirstSibling plus an offset as a time address, fixing the account to flowRRChild. It
     * reads a different stored month per quarter and a whole quarter at the quarter level.
     */
    public void testFirstSiblingAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // One flowRRChild fact per month from Jan to Jun 2005, valued 1 to 6, so each month's
        // value names that month.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(2.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2005, usd, sourceBase}, new Double(4.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, May2005, usd, sourceBase}, new Double(5.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jun2005, usd, sourceBase}, new Double(6.0)}, 
                };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // FirstSibling(...)+1 moves one step past the first sibling, so every month of a quarter
        // reads that quarter's second month.
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + "=FirstSibling('" + dtTime.getCode() + "')+1]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Months from two quarters plus Q1Y2005 and Y2005, checked as positions 0 to 7.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005, Apr2005, May2005, Jun2005, Q1Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sSource, sOrg, sFrequency, sAccount, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan, Feb and Mar read Feb2005 = 2.
        checker.checkValue(new int[] {0}, 2);
        checker.checkValue(new int[] {1}, 2);
        checker.checkValue(new int[] {2}, 2);
        // Apr, May and Jun read May2005 = 5.
        checker.checkValue(new int[] {3}, 5);
        checker.checkValue(new int[] {4}, 5);
        checker.checkValue(new int[] {5}, 5);
        // Q1Y2005's first sibling is Q1Y2005, and +1 gives the second quarter: 4 + 5 + 6 = 15.
        checker.checkValue(new int[] {6}, 15);
        // From Y2005 the address lands on a year other than 2005, the only year with facts, so 0.
        checker.checkValue(new int[] {7}, 0);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Shows that Current(Time)+1 and Current(Time,1) address the same period. One formula goes on
     * flowLLChild and one on flowLMChild, and both rows are checked against the same numbers.
     */
    public void testCurrentAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Facts only for Jan to Apr 2005 (1 to 4), so a step to May2005 or to any later year reads
        // 0.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(2.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2005, usd, sourceBase}, new Double(4.0)}, 
                };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        
        // The offset is added after the call.
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + "=Current('" + dtTime.getCode() + "')+1]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        
        // Here the offset is passed as a second argument to Current instead of being added after
        // the call.
        String formula2 = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + "=Current('" + dtTime.getCode() + "',1)]";
        _createFormula(dAccount, flowLMChild, formula2, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Two accounts and eight time points give positions {account, time}.
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowLLChild,flowLMChild});
        // Months, a quarter on each side of the 2004/2005 boundary and two years test the offset
        // at every level.
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005, Apr2005, Q1Y2005, Q4Y2004, Y2005, Y2004});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sOrg, 
                sFrequency, sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Each month reads the next one: Jan gets Feb = 2, Feb gets Mar = 3, Mar gets Apr = 4.
        checker.checkValue(new int[] {0, 0}, 2);
        checker.checkValue(new int[] {0, 1}, 3);
        checker.checkValue(new int[] {0, 2}, 4);
        // Apr2005 reads May2005, which has no fact, so 0.
        checker.checkValue(new int[] {0, 3}, 0);
        // Q1Y2005 reads Q2Y2005 = Apr only = 4.
        checker.checkValue(new int[] {0, 4}, 4);
        // Q4Y2004 crosses the year boundary to Q1Y2005 = 1 + 2 + 3 = 6.
        checker.checkValue(new int[] {0, 5}, 6);
        // Y2005 reads the following year, which has no facts, so 0.
        checker.checkValue(new int[] {0, 6}, 0);
        // Y2004 reads Y2005 = 1 + 2 + 3 + 4 = 10.
        checker.checkValue(new int[] {0, 7}, 10);
        // flowLMChild row repeats every flowLLChild number, which is the point of the test.
        checker.checkValue(new int[] {1, 0}, 2);
        checker.checkValue(new int[] {1, 1}, 3);
        checker.checkValue(new int[] {1, 2}, 4);
        checker.checkValue(new int[] {1, 3}, 0);
        checker.checkValue(new int[] {1, 4}, 4);
        checker.checkValue(new int[] {1, 5}, 6);
        checker.checkValue(new int[] {1, 6}, 0);
        checker.checkValue(new int[] {1, 7}, 10);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests ClosingPeriod with only the dimension code, so the closing period is that of the
     * current time member.
     */
    public void testClosingPeriodAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Apr2005 = 7 is entered but is never anyone's closing period. Dec2005 = 11 serves both
        // Q4Y2005 and Y2005.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(5.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2005, usd, sourceBase}, new Double(7.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Dec2005, usd, sourceBase}, new Double(11.0)},
                };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // ClosingPeriod takes the last leaf period under the current time member.
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + "=ClosingPeriod('" + dtTime.getCode() + "')]";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Q1Y2005, Q4Y2005, Y2005});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowLLChild});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sAccount, sSource, sOrg, 
                sFrequency, sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan2005 is its own closing period: 1.
        checker.checkValue(new int[] {0}, 1);
        // Q1Y2005 closes on Mar2005 = 5.
        checker.checkValue(new int[] {1}, 5);
        // Q4Y2005 and Y2005 both close on Dec2005 = 11.
        checker.checkValue(new int[] {2}, 11);
        checker.checkValue(new int[] {3}, 11);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    


    /**
     * Applies ClosingPeriod to the org axis instead of time.
     */
    public void testClosingPeriodAddressOrgWithVC() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // 99 is entered on orgRChild itself and 11 on orgRRChild. The result shows which of them
        // the closing member is.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgRChild, Jan2005, usd, sourceBase}, new Double(99.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(11.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + "='" + balanceLChild.getCode() + "']" + "[" + dtOrg.getCode() + " = ClosingPeriod('" + dtOrg.getCode() + "')]";
        // The formula goes on balanceRRChild and reads balanceLChild at the closing org member.
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sOrg, sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency
        });
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // From orgParent the closing member is orgRRChild, 11. The 99 entered on orgRChild is not
        // used.
        checker.checkValue(new int[] {0}, 11);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Same pattern as testFirstSiblingFunction01 with LastSibling, compared with Jun2005's code.
     */
    public void testLastSiblingFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // LastSibling returns the last member under the same parent as the current member.
        String formula = "If(LastSibling('" + dtTime.getCode() + "')='" + Jun2005.getCode() + "',7,9)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Apr2005, Jun2005, Q1Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sSource, sOrg, sFrequency, sAccount, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan2005's last sibling is Mar2005, so 9.
        checker.checkValue(new int[] {0}, 9);
        // Apr2005 and Jun2005 share the last sibling Jun2005, so 7.
        checker.checkValue(new int[] {1}, 7);
        checker.checkValue(new int[] {2}, 7);
        // Q1Y2005 and Y2005 have last siblings on their own level, so 9.
        checker.checkValue(new int[] {3}, 9);
        checker.checkValue(new int[] {4}, 9);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    
    /**
     * Uses LastSibling minus one as a time address in a leaf formula, fixing the account to
     * flowRRChild.
     */
    public void testLastSiblingAddress01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Besides the monthly facts 1 to 6, values are entered directly on Q3Y2005 and Y2004. The
        // month cells checked below do not reach them.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(2.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2005, usd, sourceBase}, new Double(4.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, May2005, usd, sourceBase}, new Double(5.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jun2005, usd, sourceBase}, new Double(6.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Q3Y2005, usd, sourceBase}, new Double(13.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Y2004, usd, sourceBase}, new Double(19.0)}, 
                };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // LastSibling(...)-1 gives the second-to-last member among the current member's siblings.
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "[" + dtTime.getCode() + "=Lastsibling('" + dtTime.getCode() + "')-1]";
        // Leaf type, so non-leaf time members are not computed by the formula itself.
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005, Apr2005, May2005, Jun2005, Q1Y2005, Y2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sSource, sOrg, sFrequency, sAccount, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan, Feb and Mar read Feb2005 = 2.
        checker.checkValue(new int[] {0}, 2);
        checker.checkValue(new int[] {1}, 2);
        checker.checkValue(new int[] {2}, 2);
        // Apr, May and Jun read May2005 = 5.
        checker.checkValue(new int[] {3}, 5);
        checker.checkValue(new int[] {4}, 5);
        checker.checkValue(new int[] {5}, 5);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests Property with the 'Level' key on time, compared with the key of PeriodTypeName.YEAR.
     */
    public void testPropertyFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // No facts are needed, since both branches are constants.
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // Property takes a dimension type code and a property name. The result is compared with
        // PeriodTypeName.YEAR.getKey() as a quoted string.
        String formula = "If(Property('" + dtTime.getCode() + "','" + "Level" + "')=" +
                         "'" + PeriodTypeName.YEAR.getKey() + "',1,-1)";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Q1Y2005, Y2005});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sAccount, sSource, sOrg, 
                sFrequency, sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Jan2005 is not at year level: -1.
        checker.checkValue(new int[] {0}, -1);
        // Q1Y2005 is not at year level: -1.
        checker.checkValue(new int[] {1}, -1);
        // Y2005 is at year level: 1.
        checker.checkValue(new int[] {2}, 1);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests Property with 'AccountBehavior' across four accounts, with the formula on an org
     * member.
     */
    public void testPropertyFunction02() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // The account's AccountBehavior property is compared with the literal Flow.
        String formula = "If(Property('" + dtAccount.getCode() + "','" + "AccountBehavior" + "')=" +
                         "'" + "Flow" + "',1,-1)";
        // The formula belongs to orgLLChild in the org dimension. Every account selected at that
        // org evaluates it, so the account axis can vary.
        _createFormula(dOrg, orgLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        // Two flow-named and two balance-named accounts. They are the only multi-member selector,
        // so positions are single indices in this order.
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild, balanceLLChild, statFlow, statBal});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sOrg, 
                sFrequency, sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // flowLLChild and statFlow report Flow, giving 1. balanceLLChild and statBal do not,
        // giving -1.
        checker.checkValue(new int[] {0}, 1);
        checker.checkValue(new int[] {1}, -1);
        checker.checkValue(new int[] {2}, 1);
        checker.checkValue(new int[] {3}, -1);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Checks the else branch of Property by comparing with a value no account behavior equals.
     */
    public void testPropertyFunction03() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = null;
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // NOTAPROPERTYCODE matches no account behavior, so the If must take its false branch.
        String formula = "If(Property('" + dtAccount.getCode() + "','" + "AccountBehavior" + "')=" +
                         "'" + "NOTAPROPERTYCODE" + "',9,-9)";
        _createFormula(dOrg, orgLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, null);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgLLChild});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sAccount, sTime, sSource, sOrg, 
                sFrequency, sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // flowLLChild takes the false branch: -9.
        checker.checkValue(new int[] {0}, -9);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests XRate: flowRRChild is multiplied by a monthly PeriodAverage rate from usd to cad
     * supplied through an exchange-rate group.
     */
    public void testXRateFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // flowRRChild facts 3, 5, 7 for Jan to Mar 2005 in usd.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2005, usd, sourceBase}, new Double(5.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2005, usd, sourceBase}, new Double(7.0)}, 
                };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // XRate takes the rate type code (PeriodAverage) and the target currency code (cad).
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "* XRate('" + PeriodAverage.getCode() + "','" + cad.getCode() + "')";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        // Rate dimension order is rate type, from-currency, to-currency, time, and each member
        // array in trRows follows it.
        DimensionTypeDTO[] trDimTypes = new DimensionTypeDTO[] {dtXrateType, dtCurrency, dtToCurrency, dtTime};        
        // One usd-to-cad PeriodAverage rate per month: 0.1, 0.2, 0.3.
        Object[][] trRows = new Object[][] {
                {new MemberDTO[] {PeriodAverage,     usd,   cad, Jan2005}, new Double(0.1)},
                {new MemberDTO[] {PeriodAverage,     usd,   cad, Feb2005}, new Double(0.2)},
                {new MemberDTO[] {PeriodAverage,     usd,   cad, Mar2005}, new Double(0.3)},
                };
        ExchangeRateGroupDTO rates = createXRates(testCode, trDimTypes, usd, trRows);
        // The rate group is tied to the actuals analysis member through ratesByAnalysis. Without
        // this pairing the cube built by createSTDVCube has no rates.
        VCubeDTO vcube = createSTDVCube(testCode, factSet, null, new Object[][] {
                {actuals, rates}
        });
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005, Feb2005, Mar2005});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        results = fmquery(query, new Selector[] {sTime, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // Each month uses its own rate: 3 * 0.1, 5 * 0.2, 7 * 0.3.
        checker.checkValue(new int[] {0}, 3 * 0.1);
        checker.checkValue(new int[] {1}, 5 * 0.2);
        checker.checkValue(new int[] {2}, 7 * 0.3);
        
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Tests PRate: flowRRChild is multiplied by a cpi rate looked up by the cell's own time and
     * org. The cube is built directly so it can carry a rate-type hierarchy.
     */
    public void testPRateFunction01() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // flowRRChild facts on two orgs: orgRRChild with 3, 5, 7 and orgLLChild with 11, 13, 17.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(3.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgRRChild, Feb2005, usd, sourceBase}, new Double(5.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgRRChild, Mar2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgLLChild, Jan2005, usd, sourceBase}, new Double(11.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgLLChild, Feb2005, usd, sourceBase}, new Double(13.0)}, 
                {new MemberDTO[] {actuals, flowRRChild, orgLLChild, Mar2005, usd, sourceBase}, new Double(17.0)}, 
        };
        FactSetDTO factSet = createFactSet(testCode, new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, rows);
        tempFactSetDTOs.add(factSet);
        // PRate is given cpi's code. The rate it applies depends on the current time and org, as
        // the checks show.
        String formula = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" + "* PRate('" + cpi.getCode() + "')";
        _createFormula(dAccount, flowLLChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        
        // The same six dimension/hierarchy pairs createSTDVCube uses. They are spelled out here
        // because this cube is built by the longer createVCube that also takes rateHier.
        Object[][] dimHierarchies = new Object[][] {
                {dAnalysis, hAnalysis},
                {dAccount, hAccount},
                {dOrg, hOrg},
                {dTime, hTime},
                {dCurrency, hCurrency},
                {dSource, hSource}
        };
        
        Object[][] extraDims = null;
        
        DimensionTypeDTO[] trDimTypes;
        Object[][] trRows;
        // Rate rows are keyed by rate type, time and org, in that order.
        trDimTypes = new DimensionTypeDTO[] {dtRateType, dtTime, dtOrg};        
        // Separate cpi rates for orgRRChild (0.1 to 0.3), orgLLChild (1.1 to 1.3) and orgParent
        // (-1 to -3), so a wrong org lookup shows in the results.
        trRows = new Object[][] {
                {new MemberDTO[] {cpi, Jan2005, orgRRChild}, new Double(0.1)},
                {new MemberDTO[] {cpi, Feb2005, orgRRChild}, new Double(0.2)},
                {new MemberDTO[] {cpi, Mar2005, orgRRChild}, new Double(0.3)},
                {new MemberDTO[] {cpi, Jan2005, orgLLChild}, new Double(1.1)},
                {new MemberDTO[] {cpi, Feb2005, orgLLChild}, new Double(1.2)},
                {new MemberDTO[] {cpi, Mar2005, orgLLChild}, new Double(1.3)},
                {new MemberDTO[] {cpi, Jan2005, orgParent}, new Double(-1.0)},
                {new MemberDTO[] {cpi, Feb2005, orgParent}, new Double(-2.0)},
                {new MemberDTO[] {cpi, Mar2005, orgParent}, new Double(-3.0)},
                };
        PRateGroupDTO rates = createPRates(testCode, trDimTypes, trRows);
        // The rate group is tied to actuals, the analysis member being queried.
        Object[][] ratesByAnalysis = new Object[][] {
                {actuals, rates}
        };
        // Pairs the rate-type dimension with its hierarchy by id; the third argument is null.
        VCubeHierarchyDTO rateHier = new VCubeHierarchyDTO(id(dRateType), id(hRateType), null);
        // Adds extraDims (null here) and rateHier to the standard arguments. The cube is recorded
        // in tempVCubeDTOs on the next line.
        VCubeDTO vcube = createVCube(testCode, dimHierarchies,
                new FactSetDTO[] {factSet},
                ratesByAnalysis, extraDims, rateHier);
        tempVCubeDTOs.add(vcube);
                
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {
                Jan2005, Feb2005, Mar2005});
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgRRChild, orgLLChild});
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                flowLLChild});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd});
        
        MDVector results;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        // Time and org are the multi-member selectors, passed in that order, so positions are
        // {time, org}.
        results = fmquery(query, new Selector[] {sTime, sOrg, sAccount, sSource, sFrequency, 
                sAnalysis, sCurrency});
        log(results.toString());
        checker = new QueryResultsChecker(results);
        // orgRRChild uses its own rates: 3 * 0.1, 5 * 0.2, 7 * 0.3.
        checker.checkValue(new int[] {0,0}, 3 * 0.1);
        checker.checkValue(new int[] {1,0}, 5 * 0.2);
        checker.checkValue(new int[] {2,0}, 7 * 0.3);
        // orgLLChild uses its own rates: 11 * 1.1, 13 * 1.2, 17 * 1.3. The negative orgParent
        // rates reach neither child.
        checker.checkValue(new int[] {0,1}, 11 * 1.1);
        checker.checkValue(new int[] {1,1}, 13 * 1.2);
        checker.checkValue(new int[] {2,1}, 17 * 1.3);
        
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Extends the fixture's account lookup. The superclass version runs first, then cpi and
     * flowLNAChild are fetched by code with getMember. Both fields depend on this override having
     * run.
     */
    protected void findAccountDim() throws Exception {
        super.findAccountDim();
        cpi = getMember("CPI");
        flowLNAChild = getMember("flowLNAChild");
    }
    /**
     * Overrides only to call the superclass version, adding no lookups of its own.
     */
    protected void findRateTypeDim() throws Exception {
        super.findRateTypeDim();
    }
    /**
     * Absolute account address: a quoted member code instead of a navigation function, read from
     * balanceRRChild.
     */
    public void testAbsoluteAddressAccount() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // A single address naming balanceLChild by code, so only the account coordinate changes.
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        // createVCubeNoRates, since nothing here needs rates.
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // The single cell must equal balanceLChild's fact, 1.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Uses VirtualChild with the org dimension code, so the member it addresses depends on the
     * current org. The expected values are 1 and 3 for orgLChild and orgParent.
     */
    public void ftestVirtualChildAddressOrgRelative() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLChild, Jan2005, usd, sourceBase}, new Double(3.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Unlike testVirtualChildAddressAccountAbsolute, VirtualChild here receives the dimension
        // type code rather than a member code.
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtOrg.getCode() + " = VirtualChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgLChild, orgParent
        });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        checker.checkValues(new double[] {1, 3});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Passes a member code rather than a dimension code to VirtualChild, addressing
     * balanceLChild's virtual child directly.
     */
    public void testVirtualChildAddressAccountAbsolute() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // The argument is balanceLChild's code, so the target is the same for every cell the
        // formula runs on.
        String formula = "[" + dtAccount.getCode() + " = VirtualChild('" + balanceLChild.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 1, the fact entered on balanceLChild. testAbsoluteAddressAccount reaches the
        // same value without VirtualChild.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Account has no data, should retrieve data from child
     */
    public void testAbsoluteVC() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Appends .vc to the member code inside the quoted address. This names the virtual child
        // as text instead of through VirtualChild, and the expected value is the same 1.
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + ".vc']";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Uses Previous as a time address on a leaf formula and reads the result through
     * balanceParent.
     */
    public void testPreviousAddressTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // No account part: only the time coordinate is replaced.
        String formula = "[" + dtTime.getCode() + " = Previous('" + dtTime.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        // The query is on balanceParent at Feb2005. The only fact is balanceLChild at Jan2005, one
        // period earlier.
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceParent});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Feb2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;

        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource,
                sFrequency, sAnalysis, sCurrency, sOrg});

        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 3, the Jan2005 fact.
        checker.checkValues(new double[] {3});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Steps back past Jan2001 with Previous(...)-1 from Feb2001. Facts on the two nearby months
     * make sure neither of them is picked up.
     */
    public void testPreviousAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Jan2001 = 1 and Feb2001 = 2. A result of either value would mean the step was clamped or
        // ignored.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Previous('" + dtTime.getCode() + "')-1]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Feb2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;

        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource,
                sFrequency, sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 or 2 entered at Jan2001 and Feb2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * The mirror of the test above: Previous(...)+2 from Dec2005 goes past Dec2005.
     */
    public void testPreviousAddressTimeAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Nov2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Dec2005, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Previous('" + dtTime.getCode() + "')+2]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;

        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource,
                sFrequency, sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 or 2 entered at Nov2005 and Dec2005.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Uses Previous on the org axis across five leaves under two parents, plus the virtual child
     * of orgLChild.
     */
    public void testPreviousAddressOrgWithVC() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Leaf facts 1, 3, 5, 7, 11 on orgLL, orgLM, orgLR, orgRL, orgRR. Each value names the
        // leaf it was entered on.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgLLChild, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLMChild, Jan2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLRChild, Jan2005, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgRLChild, Jan2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(11.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + "='" + balanceLChild.getCode() + "']" +
                "[" + dtOrg.getCode() + " = Previous('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        // Six org positions: the five leaves in order, then vc(orgLChild).
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgLLChild, orgLMChild, orgLRChild, orgRLChild, orgRRChild,
                vc(orgLChild)
        });
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {
                Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {
                sourceTotal });
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {
                PTD });
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {
                actuals });
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {
                usd });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {
                sOrg, sAccount, sTime, sSource, sFrequency, sAnalysis, sCurrency
        });
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // need to verify that these leaf levels of the series are ordered as well
        // that is orgLL, orgLM, orgLR, orgRL, orgRR in the case below
        checker.checkValue(new int[] {0},0);
        // orgLMChild reads orgLLChild = 1 and orgLRChild reads orgLMChild = 3.
        checker.checkValue(new int[] {1},1);
        checker.checkValue(new int[] {2},3);
        // orgRLChild reads orgLRChild = 5, so Previous crosses from orgLChild's children to
        // orgRChild's.
        checker.checkValue(new int[] {3},5);
        // orgRRChild reads orgRLChild = 7.
        checker.checkValue(new int[] {4},7);
        // vc(orgLChild) gives 0.
        checker.checkValue(new int[] {5},0);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Current(Time)-1 as an address on a leaf formula. It is expected to match
     * testPreviousAddressTime.
     */
    public void testCurrentAddressTimeMinus1() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // Like testPreviousAddressTime, only the time coordinate is replaced, here as Current
        // minus one.
        String formula = "[" + dtTime.getCode() + " = Current('" + dtTime.getCode() + "')-1]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceParent});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Feb2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 3, the same result Previous gave from Feb2005.
        checker.checkValues(new double[] {3});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Current(Time)+1 from Dec2004, with the account fixed to balanceLChild.
     */
    public void testCurrentAddressTimePlus1() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        // +1 from Dec2004 crosses the year boundary into Jan2005.
        String formula = "[" + dtAccount.getCode() + "='" + balanceLChild.getCode() + "']" + "[" + dtTime.getCode() + " = Current('" + dtTime.getCode() + "')+1]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceParent});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2004});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 3, the Jan2005 fact reached one period after Dec2004.
        checker.checkValues(new double[] {3});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Current(Time)-1 at Jan2001 goes one period before the only fact entered.
     */
    public void testCurrentAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Current('" + dtTime.getCode() + "')-1]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 entered at Jan2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Current(Time)+2 at Dec2005 goes two periods past the only fact entered.
     */
    public void testCurrentAddressTimeAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Dec2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Current('" + dtTime.getCode() + "')+2]"; 
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {orgParent});
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 entered at Dec2005.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * Next as a time address from Dec2004, reading balanceLChild's Jan2005 fact.
     */
    public void testNextAddressTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(3.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + "='" + balanceLChild.getCode() + "']" +
        "[" + dtTime.getCode() + " = Next('" + dtTime.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceParent});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Dec2004});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 3, from Jan2005, the period after Dec2004.
        checker.checkValues(new double[] {3});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Next(...)-2 from Jan2001: Next gives Feb2001 and -2 goes one period before Jan2001.
     */
    public void testNextAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Next('" + dtTime.getCode() + "')-2]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 or 2 entered at Jan2001 and Feb2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * Next(...)+1 from Nov2005: Next gives Dec2005 and +1 goes past it.
     */
    public void testNextAddressTimeAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Nov2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Dec2005, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = Next('" + dtTime.getCode() + "')+1]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Nov2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 or 2 entered at Nov2005 and Dec2005.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    /**
     * The Next counterpart of testPreviousAddressOrgWithVC, over the same five org leaves and
     * vc(orgLChild).
     */
    public void testNextAddressOrgWithVC() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Same leaf facts as the Previous test, 1, 3, 5, 7, 11, so each result names the leaf
        // read.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgLLChild, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLMChild, Jan2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLRChild, Jan2005, usd, sourceBase}, new Double(5.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgRLChild, Jan2005, usd, sourceBase}, new Double(7.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(11.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + "='" + balanceLChild.getCode() + "']" +
                "[" + dtOrg.getCode() + " = Next('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgLLChild, orgLMChild, orgLRChild, orgRLChild, orgRRChild,
                vc(orgLChild)
        });
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {
                Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {
                sourceTotal });
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {
                PTD });
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {
                actuals });
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {
                usd });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {
                sOrg, sAccount, sTime, sSource, sFrequency, sAnalysis, sCurrency
        });
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // need to verify that these leaf levels of the series are ordered as well
        // that is orgLL, orgLM, orgLR, orgRL, orgRR in the case below
        checker.checkValue(new int[] {0},3);
        // orgLMChild reads orgLRChild = 5.
        checker.checkValue(new int[] {1},5);
        // orgLRChild reads orgRLChild = 7, crossing from orgLChild's children to orgRChild's.
        checker.checkValue(new int[] {2},7);
        // orgRLChild reads orgRRChild = 11.
        checker.checkValue(new int[] {3},11);
        // orgRRChild, the last leaf, gives 0.
        checker.checkValue(new int[] {4},0);
        // vc(orgLChild) also gives 0.
        checker.checkValue(new int[] {5},0);
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * FirstSibling(...)-1 from Feb2001 goes one period before Jan2001, the first sibling.
     */
    public void testFirstAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = FirstSibling('" + dtTime.getCode() + "')-1]";
        _createFormula(dAccount, balanceRRChild, formula, null,
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Feb2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 or 2 entered at Jan2001 and Feb2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * FirstSibling(...)+3 from Nov2005, with facts on Jan2005 and Oct2005 that the address must
     * not reach.
     */
    public void testFirstAddressTimeAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Oct2005, usd, sourceBase}, new Double(5.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = FirstSibling('" + dtTime.getCode() + "')+3]";
        _createFormula(dAccount, balanceRRChild, formula, null,
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Nov2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, neither the 1 on Jan2005 nor the 5 on Oct2005.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    
    /**
     * LastSibling(...)-3 from Feb2001: the last sibling Mar2001 minus three goes one period before
     * Jan2001.
     */
    public void testLastAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Mar2001, usd, sourceBase}, new Double(3.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = LastSibling('" + dtTime.getCode() + "')-3]";
                
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Feb2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not any of the 1, 2, 3 entered on Jan to Mar 2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * LastSibling(...)+1 from Nov2005: the last sibling Dec2005 plus one goes past it.
     */
    public void testLastAddressTimeAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Oct2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Nov2005, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Dec2005, usd, sourceBase}, new Double(4.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = LastSibling('" + dtTime.getCode() + "')+1]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Nov2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, none of the four 2005 facts.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    

    
    /**
     * Parent on the org axis from orgParent, with a fact entered below it on orgLChild.
     */
    public void testParentAddressOrgAboveBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgLChild, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtOrg.getCode() + " = Parent('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0: the address from orgParent reads nothing, although orgLChild's 1 sits under
        // orgParent.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * FirstChild on the org axis from orgParent, with facts on both orgParent and orgLChild.
     */
    public void testFirstChildAddressOrg() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgLChild, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                           "[" + dtOrg.getCode() + " = FirstChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 1, orgLChild's fact, not the 2 entered on orgParent itself.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * FirstChild from the leaf orgLLChild, which holds a fact of its own.
     */
    public void testFirstChildAddressOrgBelowBoundLowerLevel() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgLLChild, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
        "[" + dtOrg.getCode() + " = FirstChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgLLChild,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                        sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not orgLLChild's own 1.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0); 
    }
    
    /**
     * FirstChild(...)-1 on time from Q1Y2001: the first child Jan2001 minus one is before Jan2001.
     */
    public void testFirstChildAddressTimeBelowBoundSameLevel() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula =
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = FirstChild('" + dtTime.getCode() + "')-1]";
        _createFormula(dAccount, balanceRRChild, formula, null, 
                FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 entered at Jan2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * LastChild on the org axis from orgParent, with facts on orgRChild, orgLChild and orgParent.
     */
    public void testLastChildAddressOrgFirstLevel() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgRChild, Jan2005, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgLChild, Jan2005, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Jan2005, usd, sourceBase}, new Double(5.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" + "[" + dtOrg.getCode() + " = LastChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());checker = new QueryResultsChecker(vector);
        // Expected 1 from orgRChild, not the 2 on orgLChild or the 5 on orgParent itself.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * LastChild from orgRChild, one level down.
     */
    public void testLastChildAddressOrgSecondLevel() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" + "[" + dtOrg.getCode() + " = LastChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgRChild,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 1, the fact on orgRRChild.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    /**
     * LastChild from the leaf orgRRChild.
     */
    public void testLastChildAddressOrgBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgRRChild, Jan2005, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" + "[" + dtOrg.getCode() + " = LastChild('" + dtOrg.getCode() + "')]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2005});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgRRChild,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                          sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not orgRRChild's own 1.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * LastChild(...)-3 from Q1Y2001: the last child Mar2001 minus three goes one period before
     * Jan2001.
     */
    public void testLastChildAddressTimeBelowBound() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, balanceLChild, orgParent, Mar2001, usd, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
                "[" + dtAccount.getCode() + " = '" + balanceLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = LastChild('" + dtTime.getCode() + "')-3]";
        _createFormula(dAccount, balanceRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {balanceRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 0, not the 1 entered at Mar2001.
        checker.checkValues(new double[] {0});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * OpeningPeriod over Ancestor with a year offset of -1, from May2002. Facts in both 2001 and
     * 2002 make sure only the right one is picked.
     */
    public void testOpeningPeriodAddressTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        // Jan2001 = 1, Feb2001 = 2, Jan2002 = 3, May2002 = 4. Only Jan2001 is the opening period
        // of the year before 2002.
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, Jan2002, usd, sourceBase}, new Double(3.0)},
                {new MemberDTO[] {actuals, flowLChild, orgParent, May2002, usd, sourceBase}, new Double(4.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
                "[" + dtAccount.getCode() + " = '" + flowLChild.getCode() + "']" +
                "[" + dtTime.getCode() + " = OpeningPeriod(Ancestor('" + dtTime.getCode() + "','Year',-1))]";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {May2002});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Expected 1 from Jan2001. The facts on Feb2001, Jan2002 and May2002 are not read.
        checker.checkValues(new double[] {1});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    
    /**
     * IsVirtualChild on the org axis, comparing a virtual child with a real member. The facts are
     * not read by the formula.
     */
    public void testIsVirtualChildFunctionOrg() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgLChild, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgRChild, Jan2001, usd, sourceBase}, new Double(2.0)},
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
                "If(IsVirtualChild('" + dtOrg.getCode() + "'),7,9)";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );

        // vc(orgLChild) is first and orgRChild second, so the two results come in that order.
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                vc(orgLChild), orgRChild,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // vc(orgLChild) takes the true branch (7) and orgRChild the false one (9).
        checker.checkValues(new double[] {7,9});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    
    /**
     * Compares Previous with OpeningPeriod of the current year, both on time, inside an If.
     */
    public void testPreviousFunctionTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Feb2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
                "If(Previous('" + dtTime.getCode() + "') = OpeningPeriod(Ancestor('" + dtTime.getCode() + "','Year')),7,9)";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Jan2001, Feb2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );

        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Jan2001's previous period is not the opening period of 2001, giving 9. Feb2001's
        // previous is Jan2001, which is, giving 7.
        checker.checkValues(new double[] {9,7});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * Compares Next with ClosingPeriod of the current year, the mirror of
     * testPreviousFunctionTime.
     */
    public void testNextFunctionTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Nov2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Dec2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
                "If(Next('" + dtTime.getCode() + "') = ClosingPeriod(Ancestor('" + dtTime.getCode() + "','Year')),7,9)";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Nov2001, Dec2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Nov2001's next is Dec2001, the year's closing period, giving 7. Dec2001's next is not,
        // giving 9.
        checker.checkValues(new double[] {7,9});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * FirstChild of a quarter, compared with Apr2001's code.
     */
    public void testFirstChildFunctionTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jan2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Apr2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
            "If(FirstChild('" + dtTime.getCode() + "')='" + Apr2001.getCode() + "',7,9)";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2001,Q2Y2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Q1Y2001 starts with Jan2001, giving 9. Q2Y2001 starts with Apr2001, giving 7.
        checker.checkValues(new double[] {9,7});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }
    
    
    /**
     * LastChild of a quarter, compared with Jun2001's code.
     */
    public void testLastChildFunctionTime() {
        String testCode;
        testCode = getCodeForRunningTestCase();
        Object[][] rows = new Object[][] {
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Mar2001, usd, sourceBase}, new Double(1.0)},
                {new MemberDTO[] {actuals, flowRRChild, orgParent, Jun2001, usd, sourceBase}, new Double(2.0)}
        };
        FactSetDTO factSet = createSTDFactSet(testCode, rows);
        String formula = 
            "If(LastChild('" + dtTime.getCode() + "')=" + "'" + Jun2001.getCode() + "',7,9)";
        _createFormula(dAccount, flowRRChild, formula, null, FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS);
        VCubeDTO vcube = createVCubeNoRates(testCode, factSet);
        Selector sAccount = getSelector(dAccount, hAccount, new MemberDTO[] {flowRRChild});
        Selector sTime = getSelector(dTime, hTime, new MemberDTO[] {Q1Y2001,Q2Y2001});
        Selector sSource = getSelector(dSource, hSource, new MemberDTO[] {sourceTotal});
        Selector sFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[] {PTD});
        Selector sAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[] {actuals});
        Selector sCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[] {usd} );
        Selector sOrg = getSelector(dOrg, hOrg, new MemberDTO[] {
                orgParent,  });
        MDVector vector;
        QueryResultsChecker checker;
        VCubeDTO query = vcube;
        vector = fmquery(query, new Selector[] {sAccount, sTime, sSource, sFrequency, 
                            sAnalysis, sCurrency, sOrg});
        log("Result = " + vector.toString());
        checker = new QueryResultsChecker(vector);
        // Q1Y2001 ends with Mar2001, giving 9. Q2Y2001 ends with Jun2001, giving 7.
        checker.checkValues(new double[] {9,7});
        log(checker.status());
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    
    /**
     * JUnit 3 runs the test method whose name is given here. suite(args) uses this constructor to
     * build a single named test.
     */
    public TestFormulaFunctions(String name) {
        super(name);
    }
    
    /**
     * Builds a fact set over analysis, account, org, time, currency and source in that order and
     * records it in tempFactSetDTOs. Every member array in rows must follow the same order, or
     * members land on the wrong dimensions.
     */
    protected FactSetDTO createSTDFactSet(String code, Object[][] rows) {
        FactSetDTO factSet = createFactSet(code, 
                new DimensionTypeDTO[] {dtAnalysis, dtAccount, dtOrg, dtTime, dtCurrency, dtSource}, 
                rows);
        tempFactSetDTOs.add(factSet);
        return factSet;
    }
    
    /**
     * Pairs each of the same six dimensions with its hierarchy and puts the one fact set in the
     * cube. rowsTR and ratesByAnalysis are passed on unchanged: all callers here give null for
     * rowsTR, and only testXRateFunction01 gives rates. Unlike the fact-set helper, this one
     * records nothing in a temp list.
     */
    protected VCubeDTO createSTDVCube(String code, FactSetDTO factSet, Object[][] rowsTR, Object[][] ratesByAnalysis) {
        return createVCube(code,
                new Object[][] {
                new Object[] {dAnalysis, hAnalysis},
                new Object[] {dAccount, hAccount},
                new Object[] {dOrg, hOrg},
                new Object[] {dTime, hTime},
                new Object[] {dCurrency, hCurrency},
                new Object[] {dSource, hSource},
        },
        new FactSetDTO[] {factSet},
        rowsTR,
        ratesByAnalysis);
    }
    
    /**
     * The standard cube with neither rowsTR nor rates.
     */
    protected VCubeDTO createVCubeNoRates(String code, FactSetDTO factSet) {
        return createSTDVCube(code, factSet, null, null);
    }
    
    /**
     * Logs the formula text so a failing test shows what was parsed, creates the formula on the
     * given member of the dimension, and records the result in tempFormulaTargetDTOs. formulaType
     * is FORMULA_TYPE_LEAF or FORMULA_TYPE_ALL_MEMBERS, and testParentAddress02 and
     * testNestedAddress01 show how results differ on non-leaf members.
     */
    protected void _createFormula(DimensionDTO dimension, MemberDTO member, String formula, String title, int formulaType) {
        log("Formula = " + formula);
        FormulaTargetDTO fDTO = createFormula(dimension, member, formula, title, formulaType);
        tempFormulaTargetDTOs.add(fDTO);
    }
    
    /**
     * Runs the suite in the text runner. With a command-line argument only that named test is run,
     * otherwise the whole class.
     */
    public static void main(String[] args) {
        TestRunner.run(suite(args));
    }
    
    /**
     * Cache for this class's Class object. It is filled on first use by the fileName initializer
     * or by suite(args), whichever runs first, and reused after that.
     */
    static Class testClass;
    /**
     * Built once at class load: testClass is still null here, so classForName runs, and dots
     * become slashes with "_setup.xml" appended, e.g.
     * com/ralnoro/solutions/odcs/query/fm/test/TestFormulaFunctions_setup.xml. getSuiteWrapper is
     * given this name.
     */
    static String fileName = new StringBuffer().append((testClass == null
            ? (testClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFormulaFunctions"))
            : testClass).getName().replace('.', '/')).append("_setup.xml").toString();
    
    /**
     * No-argument form, which builds the whole suite.
     */
    public static Test suite() {
        return suite(new String[0]);
    }
    
    /**
     * With no arguments, TestSuite collects the test methods of this class by reflection. With
     * arguments, only args[0] is used, as the name of a single test. Either way the suite is
     * wrapped together with fileName by BaseFixture.getSuiteWrapper.
     */
    public static Test suite(String[] args) {
        TestSuite suite;
        if (args.length == 0) {
            // Reuses testClass, which the fileName initializer has normally set already. If not,
            // it looks the class up and stores it.
            suite = new TestSuite(testClass == null ? (testClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFormulaFunctions")) : testClass);
        } else {
            suite = new TestSuite();
            // Any arguments after the first are ignored.
            suite.addTest(new TestFormulaFunctions(args[0]));
        }
        return BaseFixture.getSuiteWrapper(suite, fileName);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. The static
     * initializer and suite can therefore call it without declaring or catching anything. The
     * class name passed here is this class's own, so the lookup is expected to succeed.
     */
    static Class classForName(String cls) {
        try {
            return Class.forName(cls);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Only delegates to the fixture's setUp.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }
    
    /**
     * Only delegates to the fixture's tearDown.
     */
    protected void tearDown() throws Exception {
        super.tearDown();
    }
    
}
