/*
 * Checks roll-up results by building a fact set with six yen facts for one org leaf, two accounts
 * and the three months of Q1 2003. It then wraps that fact set, two exchange-rate groups and six
 * hierarchies into a virtual cube and queries it over org, time and account selections.
 * testStatAccounts drives the flow: createFacts, then createCurrencyVCube, which calls
 * getHierarchies and createXRateGroups before createVCube. Each created object is added to the
 * inherited temp lists. The suite methods wrap the tests with the setup options file named in
 * fileName.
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
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/** Tests statistical accounts. */
public final class TestStatAccounts extends FMQueryFixture
{
    /** The file containing setup options. */
    static String fileName = "TestStatAccounts_setup.xml";

    /**
     * Cached class object, filled on first use by either suite method through loadClass.
     */
    static Class testStatAccountsClass;

    public TestStatAccounts(String s)
    {
        super(s);
    }


    public static void main(String args[])
    {
        TestRunner.run(suite(args));
    }


    public static Test suite()
    {
        // The conditional assignment loads the class only once and reuses the cached value on
        // later calls.
        return BaseFixture.getSuiteWrapper(
            testStatAccountsClass != null ? testStatAccountsClass : (testStatAccountsClass = loadClass("com.ralnoro.solutions.odcs.query.fm.test.TestStatAccounts")), fileName);
    }


    public static Test suite(String args[])
    {
        TestSuite suite;
        // With no arguments every test method in the class runs; otherwise only the method named
        // by args[0] runs.
        if (args.length == 0)
        {
            suite = new TestSuite(
                testStatAccountsClass != null ? testStatAccountsClass : (testStatAccountsClass = loadClass("com.ralnoro.solutions.odcs.query.fm.test.TestStatAccounts")));
        }
        else
        {
            suite = new TestSuite();
            suite.addTest(new TestStatAccounts(args[0]));
        }
        return BaseFixture.getSuiteWrapper(suite, fileName);
    }


    protected void setUp() throws Exception
    {
        super.setUp();
    }


    public void testStatAccounts() throws Exception
    {
        String checkerName = "statAccounts";
        // One generated name is shared by the fact set, the cube and both rate sets, with suffixes
        // "1" and "2" on the rate sets.
        String vCubeDTOName = NameGenerator.nextName(checkerName);

        FactSetDTO baseFacts = createFacts(vCubeDTOName);

        VCubeDTO dto = createCurrencyVCube(vCubeDTOName, baseFacts);

        // The member order inside each selector sets the result index: org 0 is orgLLChild, 1 is
        // orgParent, 2 is vc(orgParent); time runs 0 to 4 over Jan, Feb, Mar, Q1 and the year.
        Selector selOrg = getSelector(dOrg, hOrg, new MemberDTO[]{orgLLChild, orgParent, vc(orgParent)});
        Selector selTime = getSelector(dTime, hTime, new MemberDTO[]{Jan2003, Feb2003, Mar2003, Q1Y2003, Y2003});
        Selector selCurrency = getSelector(dCurrency, hCurrency, new MemberDTO[]{yen});
        Selector selAnalysis = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
        // Account index 0 is nonFrequencyLChild and index 1 is flowLLChild, matching the third
        // coordinate in the checks below.
        Selector selAccount = getSelector(dAccount, hAccount, new MemberDTO[]{nonFrequencyLChild, flowLLChild});
        Selector selFrequency = getSelector(dFrequency, hFrequency, new MemberDTO[]{PA});
        Selector selSource = getSelector(dSource, hSource, new MemberDTO[]{sourceBase});
        // The first three selectors are org, time and account, so the checked locations read {org,
        // time, account}; the remaining selectors each pick a single member.
        MDVector resultVector = fmquery(dto,
                                        new Selector[]{selOrg, selTime, selAccount, selFrequency, selAnalysis,
                                                       selCurrency, selSource});

        log(resultVector.toString());

        // Absolute tolerance for comparing doubles; the expected values below are small exact
        // sums, so this only absorbs rounding.
        final double tollerance = 1.0e-11;
        QueryResultsChecker checker = new QueryResultsChecker(checkerName, resultVector, tollerance);
        // locations are {org, time, account}
        checker.checkValue(new int[]{0, 0, 0}, 1.0d);
        // Month cells for the leaf return the stored yen facts unchanged, even though actuals has
        // a rate group attached.
        checker.checkValue(new int[]{0, 1, 0}, 10.0d);
        checker.checkValue(new int[]{0, 2, 0}, 100.0d);
        // For account 0, Q1 and the year do not sum to 111; they yield the special
        // STAT_ACCOUNT_ROLLUP_NAN value instead.
        checker.checkValue(new int[]{0, 3, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{0, 4, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        // For the same account, moving up to orgParent gives the special NaN even for single
        // months, because that is also an aggregation.
        checker.checkValue(new int[]{1, 0, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{1, 1, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{1, 2, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{1, 3, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{1, 4, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        // The third org entry gives 0 for months with account 0, but the special NaN again for the
        // Q1 and year roll-ups.
        checker.checkValue(new int[]{2, 0, 0}, 0.0d);
        checker.checkValue(new int[]{2, 1, 0}, 0.0d);
        checker.checkValue(new int[]{2, 2, 0}, 0.0d);
        checker.checkValue(new int[]{2, 3, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
        checker.checkValue(new int[]{2, 4, 0}, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);

        // Account 1 aggregates normally: Q1 = 2 + 20 + 200 = 222, and the year also equals 222
        // because facts exist only for Jan to Mar.
        checker.checkValue(new int[]{0, 0, 1}, 2.0d);
        checker.checkValue(new int[]{0, 1, 1}, 20d);
        checker.checkValue(new int[]{0, 2, 1}, 200d);
        checker.checkValue(new int[]{0, 3, 1}, 222d);
        checker.checkValue(new int[]{0, 4, 1}, 222d);
        // orgParent matches the leaf exactly, since orgLLChild is the only org member with facts.
        checker.checkValue(new int[]{1, 0, 1}, 2d);
        checker.checkValue(new int[]{1, 1, 1}, 20d);
        checker.checkValue(new int[]{1, 2, 1}, 200d);
        checker.checkValue(new int[]{1, 3, 1}, 222d);
        checker.checkValue(new int[]{1, 4, 1}, 222d);
        // The third org entry returns 0 for account 1 at every time level, including the roll-ups.
        checker.checkValue(new int[]{2, 0, 1}, 0d);
        checker.checkValue(new int[]{2, 1, 1}, 0d);
        checker.checkValue(new int[]{2, 2, 1}, 0d);
        checker.checkValue(new int[]{2, 3, 1}, 0d);
        checker.checkValue(new int[]{2, 4, 1}, 0d);

        log("test completed with " + checker.errorCount() + " errors");
        // Asserting only after every check lets all mismatches be logged and reported together in
        // the checker's message.
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);

    }

    protected FactSetDTO createFacts(String setName)
    {
        // Each row pairs a member tuple with its value; tuple positions must follow the
        // dimension-type order passed to createFactSet.
        Object factDtoArray[][] =
        {
            {
                new MemberDTO[]{orgLLChild, actuals, nonFrequencyLChild, Jan2003, yen, sourceBase}, new Double(1.0)
            },
            {
                new MemberDTO[]{orgLLChild, actuals, nonFrequencyLChild, Feb2003, yen, sourceBase}, new Double(10.0)
            },
            {
                new MemberDTO[]{orgLLChild, actuals, nonFrequencyLChild, Mar2003, yen, sourceBase}, new Double(100.0)
            },
            {
                new MemberDTO[]{orgLLChild, actuals, flowLLChild, Jan2003, yen, sourceBase}, new Double(2.0)
            },
            {
                new MemberDTO[]{orgLLChild, actuals, flowLLChild, Feb2003, yen, sourceBase}, new Double(20.0)
            },
            {
                new MemberDTO[]{orgLLChild, actuals, flowLLChild, Mar2003, yen, sourceBase}, new Double(200.0)
            }
        };
        // Dimension types in order org, analysis, account, time, currency, source, matching each
        // tuple above.
        FactSetDTO factSetDTO = createFactSet(setName, new DimensionTypeDTO[]{dtOrg, dtAnalysis, dtAccount, dtTime, dtCurrency, dtSource}, factDtoArray);
        tempFactSetDTOs.add(factSetDTO);
        return factSetDTO;
    }


    /**
     * Returns pairs of an analysis member and its rate group; createCurrencyVCube passes them to
     * createVCube as xRateGroups.
     */
    public Object[][] createXRateGroups(String setName)
    {
        // commonDims supplies the ids for both groups, while set 1 is built with the wider
        // commonDimsAll that adds org and account columns.
        DimensionTypeDTO commonDims[] = new DimensionTypeDTO[]{dtXrateType, dtCurrency, dtToCurrency, dtTime};
        DimensionTypeDTO commonDimsAll[] = new DimensionTypeDTO[]{dtXrateType, dtCurrency, dtToCurrency, dtTime, dtOrg, dtAccount};
        // wildcard member matching any org and account
        MemberDTO all = new MemberDTO(MemberID.WILDCARD, 0, null, null, null, null);

        // Columns are rate type, from currency, to currency, time, org and account; the last two
        // use the wildcard member. Custom1 has a rate only for Feb.
        Object xrateArray1[][] =
        {
            {new MemberDTO[]{PeriodClose, yen, usd, Jan2003, all, all}, new Double(0.5)},
            {new MemberDTO[]{PeriodClose, yen, usd, Feb2003, all, all}, new Double(0.6)},
            {new MemberDTO[]{PeriodClose, yen, usd, Mar2003, all, all}, new Double(0.7)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Jan2003, all, all}, new Double(1.5)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Feb2003, all, all}, new Double(1.6)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Mar2003, all, all}, new Double(1.7)},
            {new MemberDTO[]{PeriodClose, eur, usd, Jan2003, all, all}, new Double(0.1)},
            {new MemberDTO[]{PeriodClose, eur, usd, Feb2003, all, all}, new Double(0.2)},
            {new MemberDTO[]{PeriodClose, eur, usd, Mar2003, all, all}, new Double(0.3)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Jan2003, all, all}, new Double(1.1)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Feb2003, all, all}, new Double(1.2)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Mar2003, all, all}, new Double(1.3)},
            {new MemberDTO[]{Custom1, eur, usd, Feb2003, all, all}, new Double(5.0)}
        };
        ExchangeRateSetDTO xRateSetFullDTO = createXRateSet(setName + "1", commonDimsAll, eur, xrateArray1);

        tempXRateSetDTOs.add(xRateSetFullDTO);

        // Group 1 holds only the full set, and the "1" suffix matches that set's name.
        ExchangeRateGroupDTO xRateGroupFull = createXRateGroup(setName + "1", eur, null, new ExchangeRateSetDTO[]{xRateSetFullDTO}, ids(commonDims));
        tempXRateGroupDTOs.add(xRateGroupFull);
        // Same rate layout as set 1 minus the org and account columns, with different values and
        // no Custom1 row.
        Object xrateArray2[][] =
        {
            {new MemberDTO[]{PeriodClose, yen, usd, Jan2003}, new Double(2.5)},
            {new MemberDTO[]{PeriodClose, yen, usd, Feb2003}, new Double(2.6)},
            {new MemberDTO[]{PeriodClose, yen, usd, Mar2003}, new Double(2.7)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Jan2003}, new Double(4.5)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Feb2003}, new Double(4.6)},
            {new MemberDTO[]{PeriodAverage, yen, usd, Mar2003}, new Double(4.7)},
            {new MemberDTO[]{PeriodClose, eur, usd, Jan2003}, new Double(2.1)},
            {new MemberDTO[]{PeriodClose, eur, usd, Feb2003}, new Double(2.2)},
            {new MemberDTO[]{PeriodClose, eur, usd, Mar2003}, new Double(2.3)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Jan2003}, new Double(4.1)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Feb2003}, new Double(4.2)},
            {new MemberDTO[]{PeriodAverage, eur, usd, Mar2003}, new Double(4.3)}
        };

        ExchangeRateSetDTO xRateSetDTO2 = createXRateSet(setName + "2", commonDims, eur, xrateArray2);

        tempXRateSetDTOs.add(xRateSetDTO2);

        ExchangeRateGroupDTO xRateGroup2 = createXRateGroup(setName + "2", eur, null, new ExchangeRateSetDTO[]{xRateSetDTO2}, ids(commonDims));
        tempXRateGroupDTOs.add(xRateGroup2);
        // actuals maps to group 1 and budget to group 2; the test query selects only actuals.
        return new Object[][]{{actuals, xRateGroupFull}, {budget, xRateGroup2}};
    }


    protected Object[][] getHierarchies()
    {
        return new Object[][]{{dOrg, hOrg}, {dAnalysis, hAnalysis}, {dAccount, hAccount}, {dTime, hTime}, {dCurrency, hCurrency}, {dSource, hSource}};
    }


    protected VCubeDTO createCurrencyVCube(String setName, FactSetDTO facts)
    {
        Object hierarchies[][] = getHierarchies();
        // The cube is built without filters.
        Object filters[][] = null;
        Object xRateGroups[][] = createXRateGroups(setName);
        // The cube combines the hierarchies, the single fact set and the rate-group pairs, and is
        // recorded in tempVCubeDTOs.
        VCubeDTO dto = createVCube(setName, hierarchies, new FactSetDTO[]{facts}, filters, xRateGroups);
        tempVCubeDTOs.add(dto);
        return dto;
    }


    protected void findAccountDim() throws Exception
    {
        super.findAccountDim();
    }


    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the suite methods
     * need no throws clause or try block.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
