/*
 * Checks how the fmquery call aggregates around non-additive and excluded members by building a
 * small virtual cube, querying it and comparing each result cell with a hand-worked number. Each
 * test follows the same path: createFacts lays ten fact rows on org and account members,
 * createCurrencyVCube wraps them with the hierarchies and an exchange-rate group, fmquery runs six
 * selectors, and a QueryResultsChecker collects mismatches before one assertion. The deeper org
 * and account members are instance fields filled by findAccountDim, so they must be set before
 * createFacts reads them. Static code derives the name of the setup file and wraps the suite that
 * loads it.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 *  Specific to Special Member aggregation: Excluded members and non-additive
 *  members with and without children.
 *
 */
public final class TestSpecialMembers extends FMQueryFixture
{

    /**
     * Setup file named after the class, for example com/ralnoro/.../TestSpecialMembers_setup.xml,
     * loaded by the suite wrapper.
     */
    static String fileName = null;
    /**
     * Runs after the null initializer of fileName above, because static initializers run in text
     * order; moving that declaration below this block would wipe the computed name. testClass has
     * no initializer, so the value cached here survives even though it is declared near the end of
     * the class.
     */
    static
    {
        // Reuses the cached class when set, otherwise loads and caches it; classForName turns a
        // missing class into NoClassDefFoundError, so no catch is needed here.
        Class c = (TestSpecialMembers.testClass != null) ?
            TestSpecialMembers.testClass :
            (testClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers"));
        // For example com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers becomes
        // com/ralnoro/solutions/odcs/query/fm/test/TestSpecialMembers_setup.xml, a resource-style
        // path.
        fileName = c.getName().replace('.', '/') + "_setup.xml";
    }

    /**
     * With no arguments every test method runs; with an argument only the test of that name runs.
     */
    public static void main(String[] args)
    {
        TestRunner.run(suite(args));
    }

    /**
     * JUnit 3 runners find this no-argument suite by reflection; it wraps all test methods of the
     * class together with the setup file.
     */
    public static Test suite()
    {
        Class c = (testClass != null) ?
            testClass :
            (testClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers"));

        return BaseFixture.getSuiteWrapper(c, fileName);
    }
    /**
     * args[0], when given, must name a test method, because a JUnit 3 TestCase runs the method
     * matching its name; any further arguments are ignored.
     */
    public static Test suite(String[] args)
    {
        TestSuite suite;
        // An empty array gives every test in the class, built as a TestSuite before wrapping.
        if( args.length == 0 )
        {
            Class c = (testClass != null) ?
                testClass :
                (testClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestSpecialMembers"));
            suite = new TestSuite(c);
        }
        else
        {
            suite = new TestSuite();
            // A name that matches no method is not caught here; JUnit 3 reports it as a failure
            // when the test runs.
            suite.addTest(new TestSpecialMembers(args[0]));
        }
        // Both branches go through the same wrapper and setup file, so a single test gets the same
        // data as a full run.
        return BaseFixture.getSuiteWrapper(suite, fileName);
    }

    public TestSpecialMembers(String testName)
    {
        super(testName);
    }

    protected void setUp() throws Exception
    {
        super.setUp();
    }

    /**
     * Extra account and org members looked up by name in findAccountDim; they stay null until that
     * runs, and createFacts and every test's selectors read them directly.
     */
    protected MemberDTO balanceLGrandChildNA;
    protected MemberDTO balanceLGreatGrandChild;
    protected MemberDTO orgLGrandChildNA;
    protected MemberDTO orgLGreatGrandChild;

    /**
     * The expected cells match non-additive members that still total their own fact and the member
     * under them but add nothing to their parents.
     */
    public void testNonAdditiveWithChildren()
        throws Exception
    {

        String name = "nonAddwChildren";
        // The generated uName goes to every object the test creates, while the plain name only
        // labels the checker report.
        String uName = NameGenerator.nextName(name);
        VCubeDTO vcube =
            createCurrencyVCube(uName, createFacts(uName));

        //query simple selector columns, constant month

        Selector accountSized = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceParent,
                balanceLChild,
                balanceLGrandChildNA,
                balanceLGreatGrandChild,
                balanceRChild
            });

        // Result columns follow this member order, as the account list above gives the row order:
        // cell {r, c} is account r crossed with org c.
        Selector orgSized = getSelector(dOrg, hOrg, new MemberDTO[] { orgParent, orgLChild, orgLGrandChildNA, orgLGreatGrandChild, orgRChild });
        // The remaining four selectors each hold one member, so each checked cell is fixed to
        // Jan2003, MA, actuals and usd.
        Selector timeSized = getSelector(dTime, hTime, new MemberDTO[] { Jan2003 });
        Selector frequencySized = getSelector(dFrequency, hFrequency, new MemberDTO[] { MA });
        Selector analysisSized = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
        Selector currencySized = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

        MDVector results = fmquery(vcube,
                new Selector[] { accountSized, orgSized, timeSized, frequencySized, analysisSized, currencySized });

        log(results.toString()); //DEBUG

        // The 1e-11 argument is the tolerance used when comparing the double results.
        QueryResultsChecker checker = new QueryResultsChecker(name, results, 1e-11);
        // 60 = 1 + 11 from the two facts at orgParent and balanceParent, plus 3 and 9 from
        // orgLChild and orgRChild, plus 13 and 23 from balanceLChild and balanceRChild; the 5, 7,
        // 17 and 19 booked on the NA and GreatGrandChild members are not counted.
        checker.checkValue(new int[] { 0, 0 }, 60); // accounts x org
        // orgLChild shows only its own 3, so the 12 at orgLGrandChildNA does not roll up into it.
        checker.checkValue(new int[] { 0, 1 }, 3);
        // 12 = 5 + 7: the NA member totals its own fact and orgLGreatGrandChild's.
        checker.checkValue(new int[] { 0, 2 }, 12);
        checker.checkValue(new int[] { 0, 3 }, 7);
        checker.checkValue(new int[] { 0, 4 }, 9);

        // Facts for accounts other than balanceParent exist only at orgParent, so columns 1 to 4
        // of rows 1 to 4 are expected 0.
        checker.checkValue(new int[] { 1, 0 }, 13); // accounts x org
        checker.checkValue(new int[] { 1, 1 }, 0);
        checker.checkValue(new int[] { 1, 2 }, 0);
        checker.checkValue(new int[] { 1, 3 }, 0);
        checker.checkValue(new int[] { 1, 4 }, 0);

        // 36 = 17 + 19, the account-side match of the 12 in row 0.
        checker.checkValue(new int[] { 2, 0 }, 36);    // accounts x org
        checker.checkValue(new int[] { 2, 1 }, 0);
        checker.checkValue(new int[] { 2, 2 }, 0);
        checker.checkValue(new int[] { 2, 3 }, 0);
        checker.checkValue(new int[] { 2, 4 }, 0);

        checker.checkValue(new int[] { 3, 0 }, 19);    // accounts x org
        checker.checkValue(new int[] { 3, 1 }, 0);
        checker.checkValue(new int[] { 3, 2 }, 0);
        checker.checkValue(new int[] { 3, 3 }, 0);
        checker.checkValue(new int[] { 3, 4 }, 0);

        checker.checkValue(new int[] { 4, 0 }, 23);    // accounts x org
        checker.checkValue(new int[] { 4, 1 }, 0);
        checker.checkValue(new int[] { 4, 2 }, 0);
        checker.checkValue(new int[] { 4, 3 }, 0);
        checker.checkValue(new int[] { 4, 4 }, 0);

        // errorCount counts every failed checkValue, so all mismatches reach the assertion message
        // together instead of stopping at the first.
        log("test completed" + " with " + checker.errorCount() + " errors"); //DEBUG
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Queries the single cell balanceParent by orgParent, which must still be 60 when no child or
     * non-additive member is itself selected.
     */
    public void testNonAdditiveWithoutChildren()
        throws Exception
    {

        String name = "nonAddwoChildren";
        String uName = NameGenerator.nextName(name);
        VCubeDTO vcube =
            createCurrencyVCube(uName, createFacts(uName));

        //query simple selector columns, constant month

        Selector accountSized = getSelector(dAccount, hAccount, new MemberDTO[] { balanceParent });
        Selector orgSized = getSelector(dOrg, hOrg, new MemberDTO[] { orgParent });
        Selector timeSized = getSelector(dTime, hTime, new MemberDTO[] { Jan2003 });
        Selector frequencySized = getSelector(dFrequency, hFrequency, new MemberDTO[] { MA });
        Selector analysisSized = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
        Selector currencySized = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

        MDVector results = fmquery(vcube,
                new Selector[] { accountSized, orgSized, timeSized, frequencySized, analysisSized, currencySized });

        log(results.toString()); //DEBUG

        QueryResultsChecker checker = new QueryResultsChecker(name, results, 1e-11);
        // Same 60 as cell {0, 0} in testNonAdditiveWithChildren, so the parent total does not
        // depend on which descendants are requested.
        checker.checkValue(new int[] { 0, 0 }, 60); // account x org

        log("test completed" + " with " + checker.errorCount() + " errors"); //DEBUG
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Excluding orgLChild is expected to blank it and both members listed after it: columns 1 to 3
     * go to 0, orgRChild keeps 9, and the top-left total drops by 3.
     */
    public void testExcludedMember()
        throws Exception
    {

        String name = "excludedMember";
        String uName = NameGenerator.nextName(name);
        VCubeDTO vcube =
            createCurrencyVCube(uName, createFacts(uName));

        //query simple selector columns, constant month

        Selector accountSized = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceParent,
                balanceLChild,
                balanceLGrandChildNA,
                balanceLGreatGrandChild,
                balanceRChild
            });

        Selector orgSized = getSelector(dOrg, hOrg, new MemberDTO[] { orgParent, orgLChild, orgLGrandChildNA, orgLGreatGrandChild, orgRChild });
        // getID gives the member's own id; testExcludedMemberVC builds the id with an extra true
        // flag and expects different cells.
        orgSized.setExcludedMemberIDs(new MemberID[] { orgLChild.getID() });

        Selector timeSized = getSelector(dTime, hTime, new MemberDTO[] { Jan2003 });
        Selector frequencySized = getSelector(dFrequency, hFrequency, new MemberDTO[] { MA });
        Selector analysisSized = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
        Selector currencySized = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

        MDVector results = fmquery(vcube,
                new Selector[] { accountSized, orgSized, timeSized, frequencySized, analysisSized, currencySized });

        log(results.toString()); //DEBUG

        QueryResultsChecker checker = new QueryResultsChecker(name, results, 1e-11);
        // 57 = 60 - 3: only orgLChild's own 3 leaves the parent total, since the 12 at
        // orgLGrandChildNA never reached it.
        checker.checkValue(new int[] { 0, 0 }, 57); // accounts x org
        checker.checkValue(new int[] { 0, 1 }, 0);
        checker.checkValue(new int[] { 0, 2 }, 0);
        checker.checkValue(new int[] { 0, 3 }, 0);
        checker.checkValue(new int[] { 0, 4 }, 9);

        // Rows 1 to 4 are unchanged from the non-excluded query because their facts sit only at
        // orgParent, which is not excluded.
        checker.checkValue(new int[] { 1, 0 }, 13); // accounts x org
        checker.checkValue(new int[] { 1, 1 }, 0);
        checker.checkValue(new int[] { 1, 2 }, 0);
        checker.checkValue(new int[] { 1, 3 }, 0);
        checker.checkValue(new int[] { 1, 4 }, 0);

        checker.checkValue(new int[] { 2, 0 }, 36);    // accounts x org
        checker.checkValue(new int[] { 2, 1 }, 0);
        checker.checkValue(new int[] { 2, 2 }, 0);
        checker.checkValue(new int[] { 2, 3 }, 0);
        checker.checkValue(new int[] { 2, 4 }, 0);

        checker.checkValue(new int[] { 3, 0 }, 19);    // accounts x org
        checker.checkValue(new int[] { 3, 1 }, 0);
        checker.checkValue(new int[] { 3, 2 }, 0);
        checker.checkValue(new int[] { 3, 3 }, 0);
        checker.checkValue(new int[] { 3, 4 }, 0);

        checker.checkValue(new int[] { 4, 0 }, 23);    // accounts x org
        checker.checkValue(new int[] { 4, 1 }, 0);
        checker.checkValue(new int[] { 4, 2 }, 0);
        checker.checkValue(new int[] { 4, 3 }, 0);
        checker.checkValue(new int[] { 4, 4 }, 0);

        log("test completed" + " with " + checker.errorCount() + " errors"); //DEBUG
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Same as testExcludedMember except for how the excluded id is built; orgLChild is still 0 and
     * the parent still 57, but orgLGrandChildNA keeps 12 and orgLGreatGrandChild keeps 7.
     */
    public void testExcludedMemberVC()
        throws Exception
    {

        String name = "excludedMemberVC";
        String uName = NameGenerator.nextName(name);
        VCubeDTO vcube =
            createCurrencyVCube(uName, createFacts(uName));

        //query simple selector columns, constant month

        Selector accountSized = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceParent,
                balanceLChild,
                balanceLGrandChildNA,
                balanceLGreatGrandChild,
                balanceRChild
            });

        Selector orgSized = getSelector(dOrg, hOrg, new MemberDTO[] { orgParent, orgLChild, orgLGrandChildNA, orgLGreatGrandChild, orgRChild });
        MemberDTO exclMem = orgLChild;
        // The id is rebuilt from the member's integer value with true as the second constructor
        // argument; that flag is the only difference from testExcludedMember.
        MemberID exclID = new MemberID(exclMem.getID().intValue(), true);
        orgSized.setExcludedMemberIDs(new MemberID[] { exclID });

        Selector timeSized = getSelector(dTime, hTime, new MemberDTO[] { Jan2003 });
        Selector frequencySized = getSelector(dFrequency, hFrequency, new MemberDTO[] { MA });
        Selector analysisSized = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
        Selector currencySized = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

        MDVector results = fmquery(vcube,
                new Selector[] { accountSized, orgSized, timeSized, frequencySized, analysisSized, currencySized });

        log(results.toString()); //DEBUG

        QueryResultsChecker checker = new QueryResultsChecker(name, results, 1e-11);
        checker.checkValue(new int[] { 0, 0 }, 57); // accounts x org
        checker.checkValue(new int[] { 0, 1 }, 0);
        checker.checkValue(new int[] { 0, 2 }, 12);
        checker.checkValue(new int[] { 0, 3 }, 7);
        checker.checkValue(new int[] { 0, 4 }, 9);

        checker.checkValue(new int[] { 1, 0 }, 13); // accounts x org
        checker.checkValue(new int[] { 1, 1 }, 0);
        checker.checkValue(new int[] { 1, 2 }, 0);
        checker.checkValue(new int[] { 1, 3 }, 0);
        checker.checkValue(new int[] { 1, 4 }, 0);

        checker.checkValue(new int[] { 2, 0 }, 36);    // accounts x org
        checker.checkValue(new int[] { 2, 1 }, 0);
        checker.checkValue(new int[] { 2, 2 }, 0);
        checker.checkValue(new int[] { 2, 3 }, 0);
        checker.checkValue(new int[] { 2, 4 }, 0);

        checker.checkValue(new int[] { 3, 0 }, 19);    // accounts x org
        checker.checkValue(new int[] { 3, 1 }, 0);
        checker.checkValue(new int[] { 3, 2 }, 0);
        checker.checkValue(new int[] { 3, 3 }, 0);
        checker.checkValue(new int[] { 3, 4 }, 0);

        checker.checkValue(new int[] { 4, 0 }, 23);    // accounts x org
        checker.checkValue(new int[] { 4, 1 }, 0);
        checker.checkValue(new int[] { 4, 2 }, 0);
        checker.checkValue(new int[] { 4, 3 }, 0);
        checker.checkValue(new int[] { 4, 4 }, 0);

        log("test completed" + " with " + checker.errorCount() + " errors"); //DEBUG
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Excludes one member on each axis at once and checks the cells where the two exclusions meet.
     */
    public void testExcludedMemberCrossing()
        throws Exception
    {

        String name = "exclMbrCrossing";
        String uName = NameGenerator.nextName(name);
        VCubeDTO vcube =
            createCurrencyVCube(uName, createFacts(uName));

        //query simple selector columns, constant month

        Selector accountSized = getSelector(dAccount, hAccount, new MemberDTO[] {
                balanceParent,
                balanceLChild,
                balanceLGrandChildNA,
                balanceLGreatGrandChild,
                balanceRChild
            });

        // Excluding balanceRChild zeroes row 4 and takes its 23 out of the top-left cell: 60 - 23
        // = 37.
        accountSized.setExcludedMemberIDs(new MemberID[] { balanceRChild.getID() });

        Selector orgSized = getSelector(dOrg, hOrg, new MemberDTO[] { orgParent, orgLChild, orgLGrandChildNA, orgLGreatGrandChild, orgRChild });

        // orgParent is excluded here, yet the expectations keep its column filled (37, 13, 36,
        // 19); relative to testNonAdditiveWithChildren only the account exclusion changes numbers.
        orgSized.setExcludedMemberIDs(new MemberID[] { orgParent.getID() });

        Selector timeSized = getSelector(dTime, hTime, new MemberDTO[] { Jan2003 });
        Selector frequencySized = getSelector(dFrequency, hFrequency, new MemberDTO[] { MA });
        Selector analysisSized = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { actuals });
        Selector currencySized = getSelector(dCurrency, hCurrency, new MemberDTO[] { usd });

        MDVector results = fmquery(vcube,
                new Selector[] { accountSized, orgSized, timeSized, frequencySized, analysisSized, currencySized });

        log(results.toString()); //DEBUG

        QueryResultsChecker checker = new QueryResultsChecker(name, results, 1e-11);
        checker.checkValue(new int[] { 0, 0 }, 37); // accounts x org
        // Row 0 keeps 3, 12, 7 and 9, as in testNonAdditiveWithChildren, because excluding
        // orgParent leaves its child columns intact.
        checker.checkValue(new int[] { 0, 1 }, 3);
        checker.checkValue(new int[] { 0, 2 }, 12);
        checker.checkValue(new int[] { 0, 3 }, 7);
        checker.checkValue(new int[] { 0, 4 }, 9);

        checker.checkValue(new int[] { 1, 0 }, 13); // accounts x org
        checker.checkValue(new int[] { 1, 1 }, 0);
        checker.checkValue(new int[] { 1, 2 }, 0);
        checker.checkValue(new int[] { 1, 3 }, 0);
        checker.checkValue(new int[] { 1, 4 }, 0);

        checker.checkValue(new int[] { 2, 0 }, 36);    // accounts x org
        checker.checkValue(new int[] { 2, 1 }, 0);
        checker.checkValue(new int[] { 2, 2 }, 0);
        checker.checkValue(new int[] { 2, 3 }, 0);
        checker.checkValue(new int[] { 2, 4 }, 0);

        checker.checkValue(new int[] { 3, 0 }, 19);    // accounts x org
        checker.checkValue(new int[] { 3, 1 }, 0);
        checker.checkValue(new int[] { 3, 2 }, 0);
        checker.checkValue(new int[] { 3, 3 }, 0);
        checker.checkValue(new int[] { 3, 4 }, 0);

        // Row 4 is balanceRChild, the excluded account, so all five cells are 0, including the 23
        // booked at orgParent.
        checker.checkValue(new int[] { 4, 0 }, 0);    // accounts x org
        checker.checkValue(new int[] { 4, 1 }, 0);
        checker.checkValue(new int[] { 4, 2 }, 0);
        checker.checkValue(new int[] { 4, 3 }, 0);
        checker.checkValue(new int[] { 4, 4 }, 0);

        log("test completed" + " with " + checker.errorCount() + " errors"); //DEBUG
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Each row is {members, value}, and each member array must list members in the order of the
     * dimension types given to createFactSet below: org, analysis, account, time, currency,
     * source.
     */
    protected FactSetDTO createFacts(String vcubeName)
    {

        // The first block varies org with balanceParent fixed, the second varies account with
        // orgParent fixed, so each query axis can be read on its own; the coordinate orgParent and
        // balanceParent appears twice (1 and 11), and the expected totals count both as 12.
        Object[][] factData = {
                {
                    new MemberDTO[] { orgParent, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(1)
                },
                {
                    new MemberDTO[] { orgLChild, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(3)
                },
                {
                    new MemberDTO[] { orgLGrandChildNA, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(5)
                },
                {
                    new MemberDTO[] { orgLGreatGrandChild, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(7)
                },
                {
                    new MemberDTO[] { orgRChild, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(9)
                },

                {
                    new MemberDTO[] { orgParent, actuals, balanceParent, Jan2003, usd, sourceBase }, new Double(11)
                },

                {
                    new MemberDTO[] { orgParent, actuals, balanceLChild, Jan2003, usd, sourceBase }, new Double(13)
                },
                {
                    new MemberDTO[] { orgParent, actuals, balanceLGrandChildNA, Jan2003, usd, sourceBase }, new Double(17)
                },
                {
                    new MemberDTO[] { orgParent, actuals, balanceLGreatGrandChild, Jan2003, usd, sourceBase }, new Double(19)
                },
                {
                    new MemberDTO[] { orgParent, actuals, balanceRChild, Jan2003, usd, sourceBase }, new Double(23)
                },
            };

        // This order fixes how each member array above is read, so the two must stay in step.
        FactSetDTO factSet =
            createFactSet(vcubeName,
                new DimensionTypeDTO[] {
                    dtOrg,
                    dtAnalysis,
                    dtAccount,
                    dtTime,
                    dtCurrency,
                    dtSource,

                },
                factData);
        // Records the fact set in tempFactSetDTOs, as the rate sets, groups and vcube are recorded
        // in their own lists.
        tempFactSetDTOs.add(factSet);
        return factSet;
    }

    /**
     * Builds one exchange-rate set and a group around it for eur, and returns a one-row table
     * pairing the actuals member with that group for createVCube.
     */
    public Object[][] createXRateGroups(String vcubeName)
    {
        // fields is the four-column key passed to the group through ids; fields2 adds org and
        // account and is the layout of the rate rows below.
        DimensionTypeDTO[] fields =
            {
                dtXrateType,
                dtCurrency,
                dtToCurrency,
                dtTime,
            };

        DimensionTypeDTO[] fields2 =
            {
                dtXrateType,
                dtCurrency,
                dtToCurrency,
                dtTime,
                dtOrg,
                dtAccount
            };

        // A member with MemberID.WILDCARD and all other fields empty fills the org and account
        // columns of every rate row.
        MemberDTO wc = new MemberDTO(MemberID.WILDCARD, 0, null, null, null, null);
        // Rows cover PeriodClose and PeriodAverage for three months plus one Custom1 row; facts
        // and queries in this class are all in usd.
        Object[][] rates =
            {
                { new MemberDTO[] { PeriodClose, yen, usd, Jan2003, wc, wc }, new Double(.5) },
                { new MemberDTO[] { PeriodClose, yen, usd, Feb2003, wc, wc }, new Double(.6) },
                { new MemberDTO[] { PeriodClose, yen, usd, Mar2003, wc, wc }, new Double(.7) },
                { new MemberDTO[] { PeriodAverage, yen, usd, Jan2003, wc, wc }, new Double(1.5) },
                { new MemberDTO[] { PeriodAverage, yen, usd, Feb2003, wc, wc }, new Double(1.6) },
                { new MemberDTO[] { PeriodAverage, yen, usd, Mar2003, wc, wc }, new Double(1.7) },
                { new MemberDTO[] { PeriodClose, eur, usd, Jan2003, wc, wc }, new Double(.1) },
                { new MemberDTO[] { PeriodClose, eur, usd, Feb2003, wc, wc }, new Double(.2) },
                { new MemberDTO[] { PeriodClose, eur, usd, Mar2003, wc, wc }, new Double(.3) },
                { new MemberDTO[] { PeriodAverage, eur, usd, Jan2003, wc, wc }, new Double(1.1) },
                { new MemberDTO[] { PeriodAverage, eur, usd, Feb2003, wc, wc }, new Double(1.2) },
                { new MemberDTO[] { PeriodAverage, eur, usd, Mar2003, wc, wc }, new Double(1.3) },
                { new MemberDTO[] { Custom1, eur, usd, Feb2003, wc, wc }, new Double(5) },
            };

        // The set and the group share the name vcubeName + "1", so each vcube gets its own pair.
        ExchangeRateSetDTO xrSet = createXRateSet(vcubeName + "1", fields2, eur, rates);
        tempXRateSetDTOs.add(xrSet);

        // The group takes eur as from-currency and null as to-currency, wrapping only the set just
        // built.
        ExchangeRateGroupDTO xrGrp =
            createXRateGroup(vcubeName + "1"/*name*/, eur /*fromCurrency*/, null /*toCurrency*/, new ExchangeRateSetDTO[] { xrSet }, ids( fields));
        tempXRateGroupDTOs.add(xrGrp);

        // Each row pairs an analysis member with a rate group; createCurrencyVCube passes this
        // table on as xrateGroups.
        return new Object[][] {
                        { actuals, xrGrp},
                };
    }

    /**
     * Same six dimensions, in the same order, as the dimension types in createFacts.
     */
    protected Object[][] getHierarchies()
    {
        return new Object[][] {
                        { dOrg, hOrg },
                        { dAnalysis, hAnalysis },
                        { dAccount, hAccount },
                        { dTime, hTime },
                        { dCurrency, hCurrency },
                        { dSource, hSource },
                    };
    }

    /**
     * Assembles the vcube from the hierarchies, the one fact set, no dimension properties and rate
     * groups built under the same name, then records it in tempVCubeDTOs.
     */
    protected VCubeDTO createCurrencyVCube(String vcubeName, FactSetDTO factSet)
    {
        Object[][] hiers = getHierarchies();
        Object[][] dimProperties = null;
        // Rate objects are created anew for each vcube, named from vcubeName.
        Object[][] xrateGroups = createXRateGroups(vcubeName);

        VCubeDTO vcube =
            createVCube(
                vcubeName,
                hiers,
                new FactSetDTO[] {
                    factSet
                },
                dimProperties,
                xrateGroups);
        tempVCubeDTOs.add(vcube);
        return vcube;
    }

    /**
     *  Also looks up the deeper account and org members.
     */
    protected void findAccountDim()
        throws Exception
    {
        // Runs the fixture's own lookup first, then fetches four more members by name; createFacts
        // and all test selectors read those four.
        super.findAccountDim();
        this.balanceLGrandChildNA = getMember("balanceLGrandChildNA");
        this.balanceLGreatGrandChild = getMember("balanceLGreatGrandChild");
        this.orgLGrandChildNA = getMember("orgLGrandChildNA");
        this.orgLGreatGrandChild = getMember("orgLGreatGrandChild");

    }

    /**
     * Cached class shared by the static block and both suite methods; having no initializer, it
     * keeps the value the static block sets.
     */
    static Class testClass;

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError so static code and suite methods can call it without a try block.
     */
    static java.lang.Class classForName(String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // Only the message of the original exception is kept; it is not attached as the cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
