/*
 * JUnit 3 tests that load small fact sets into a temporary vcube, run an fmquery across org and
 * source members, and compare the returned cells against expected values within a 1e-11 tolerance.
 * Each test builds its fact set and its vcube under one freshly generated name and records both in
 * the fixture's tempFactSetDTOs and tempVCubeDTOs lists. It then queries with one selector per
 * dimension, tallies mismatches in a QueryResultsChecker, and fails once at the end with the full
 * report. The org members used by the facts come from findOrgDim, so findOrgDim must have run
 * before a test body reads them.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public final class TestICE extends FMQueryFixture {
    /**
     * Cached Class object for this test, null until the first expression that reads it. Every use
     * repeats the same null check and fills it through classForName, so whichever use runs first
     * sets it.
     */
    static Class testICEClass;

    /**
     * Setup resource name passed to getSuiteWrapper: the class name with dots replaced by slashes,
     * plus a suffix, giving com/ralnoro/solutions/odcs/query/fm/test/TestICE_setup.xml.
     * testICEClass has no initializer and is still null here, so this line is where it is first
     * set.
     */
    static String fileName = (testICEClass == null ? (testICEClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestICE")) : testICEClass).getName().replace('.', '/') + "_setup.xml";

    /**
     * Org members resolved by name in findOrgDim and null until then. The tests use them as both
     * org and trader members, because the vcube binds both dimensions to hOrg.
     */
    private MemberDTO orgALL;
    private MemberDTO orgEXT;
    private MemberDTO orgA;
    private MemberDTO orgB;
    private MemberDTO orgC;
    private MemberDTO orgD;
    private MemberDTO orgE;
    private MemberDTO orgF;
    private MemberDTO orgG;

    /**
     * Nine facts share trader orgC and differ only in org, with values 1, 3, 5, 7, 11, 13, 17, 19
     * and 23, which sum to 99.
     */
    public void testTraderC() throws Exception {
        // Serves as a label for log lines, the generated name and the checker report; JUnit picks
        // the method by the constructor name, so this label need not match it.
        final String testName = "testTRaderC";
        log("running:" + testName);

        final String name = NameGenerator.nextName(testName);

        // Each member row follows the order of the dimension type array (org, trader, analysis,
        // account, time, currency, source), and every row sits on sourceBase.
        FactSetDTO factSet = createFactSet(name,
                new DimensionTypeDTO[]{
                        dtOrg, dtTrader, dtAnalysis, dtAccount, dtTime, dtCurrency, dtSource
                },
                new Object[][]{
                        {new MemberDTO[]{orgEXT, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(1.0)},
                        {new MemberDTO[]{orgALL, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(3.0)},
                        {new MemberDTO[]{orgA, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(5.0)},
                        {new MemberDTO[]{orgB, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(7.0)},
                        {new MemberDTO[]{orgC, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(11.0)},
                        {new MemberDTO[]{orgD, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(13.0)},
                        {new MemberDTO[]{orgE, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(17.0)},
                        {new MemberDTO[]{orgF, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(19.0)},
                        {new MemberDTO[]{orgG, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(23.0)},
                });
        tempFactSetDTOs.add(factSet);

        // Trader is bound to hOrg, the same hierarchy as org, so the trader selector below can
        // pick orgALL from it.
        VCubeDTO vc = createVCube(name,
                new Object[][]{
                        {dOrg, hOrg},
                        {dTrader, hOrg},
                        {dAnalysis, hAnalysis},
                        {dAccount, hAccount},
                        {dTime, hTime},
                        {dCurrency, hCurrency},
                        {dSource, hSource},
                },
                new FactSetDTO[]{factSet},
                null,
                null);
        tempVCubeDTOs.add(vc);

        // Row axis of the result: the nine org members in this order, so index 0 is orgEXT and
        // index 1 is orgALL in the checks below.
        Selector orgSelector = getSelector(dOrg, hOrg,
                new MemberDTO[]{orgEXT, orgALL, orgA, orgB, orgC, orgD, orgE, orgF, orgG});
        // Column axis: four source members, with the member returned by vc(sourceTotal) at index
        // 1.
        Selector sourceSelector = getSelector(dSource, hSource,
                new MemberDTO[]{sourceTotal, vc(sourceTotal), sourceElim, sourceTBElim});
        // Trader is fixed at orgALL, although every fact was loaded with trader orgC.
        Selector traderSelector = getSelector(dTrader, hOrg,
                new MemberDTO[]{orgALL});
        Selector accountSelector = getSelector(dAccount, hAccount,
                new MemberDTO[]{balanceParent});
        Selector timeSelector = getSelector(dTime, hTime,
                new MemberDTO[]{Jan2005});
        // Frequency is selected even though neither the fact set nor the vcube lists a frequency
        // dimension.
        Selector freqSelector = getSelector(dFrequency, hFrequency,
                new MemberDTO[]{PA});
        Selector analSelector = getSelector(dAnalysis, hAnalysis,
                new MemberDTO[]{actuals});
        Selector currSelector = getSelector(dCurrency, hCurrency,
                new MemberDTO[]{usd});

        MDVector v = fmquery(vc, new Selector[]{
                orgSelector,
                sourceSelector,
                traderSelector,
                accountSelector,
                timeSelector,
                freqSelector,
                analSelector,
                currSelector
        });
        log(v.formatForPrinting());

        // Counts checks and errors per cell instead of stopping at the first mismatch, so one run
        // reports every wrong cell.
        QueryResultsChecker checker = new QueryResultsChecker(testName, v, 1e-11);
        {
            // Column 0, sourceTotal: orgEXT and orgC through orgG read back their own facts, for
            // example orgD gives 13. orgALL, orgA and orgB instead give 12, 11 and 37, not their
            // own facts of 3, 5 and 7.
            checker.checkValue(new int[]{0, 0}, 1.0);
            checker.checkValue(new int[]{1, 0}, 12.0);
            checker.checkValue(new int[]{2, 0}, 11.0);
            checker.checkValue(new int[]{3, 0}, 37.0);
            checker.checkValue(new int[]{4, 0}, 11.0);
            checker.checkValue(new int[]{5, 0}, 13.0);
            checker.checkValue(new int[]{6, 0}, 17.0);
            checker.checkValue(new int[]{7, 0}, 19.0);
            checker.checkValue(new int[]{8, 0}, 23.0);
        }
        {
            // Column 1 is expected to be zero for every org.
            checker.checkValue(new int[]{0, 1}, 0.0);
            checker.checkValue(new int[]{1, 1}, 0.0);
            checker.checkValue(new int[]{2, 1}, 0.0);
            checker.checkValue(new int[]{3, 1}, 0.0);
            checker.checkValue(new int[]{4, 1}, 0.0);
            checker.checkValue(new int[]{5, 1}, 0.0);
            checker.checkValue(new int[]{6, 1}, 0.0);
            checker.checkValue(new int[]{7, 1}, 0.0);
            checker.checkValue(new int[]{8, 1}, 0.0);
        }
        {
            // Column 2, sourceElim, is nonzero only for orgALL, orgA and orgC, at -87, -84 and
            // -42.
            checker.checkValue(new int[]{0, 2}, 0.0);
            checker.checkValue(new int[]{1, 2}, -87.0);
            checker.checkValue(new int[]{2, 2}, -84.0);
            checker.checkValue(new int[]{3, 2}, 0.0);
            checker.checkValue(new int[]{4, 2}, -42.0);
            checker.checkValue(new int[]{5, 2}, 0.0);
            checker.checkValue(new int[]{6, 2}, 0.0);
            checker.checkValue(new int[]{7, 2}, 0.0);
            checker.checkValue(new int[]{8, 2}, 0.0);
        }
        {
            // Column 3, sourceTBElim, equals column 0 minus column 2 in every row. For example,
            // orgALL gives 12 - (-87) = 99, the sum of all nine facts, and orgA gives 11 - (-84) =
            // 95.
            checker.checkValue(new int[]{0, 3}, 1.0);
            checker.checkValue(new int[]{1, 3}, 99.0);
            checker.checkValue(new int[]{2, 3}, 95.0);
            checker.checkValue(new int[]{3, 3}, 37.0);
            checker.checkValue(new int[]{4, 3}, 53.0);
            checker.checkValue(new int[]{5, 3}, 13.0);
            checker.checkValue(new int[]{6, 3}, 17.0);
            checker.checkValue(new int[]{7, 3}, 19.0);
            checker.checkValue(new int[]{8, 3}, 23.0);
        }
        log("test completed with " + checker.errorCount() + " errors out of " + checker.testCount() + " cells.");
        // Runs after all cells are checked, so the failure message lists every mismatch together.
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }


    /**
     * Six facts mix traders and org/trader pairs. Besides sourceBase, they put values directly on
     * sourceElim (11) and sourceTotal (13) for the orgD/orgG pair.
     */
    public void testOmittedElims() throws Exception {
        final String testName = "testOmittedElims";
        log("running:" + testName);

        final String name = NameGenerator.nextName(testName);

        FactSetDTO factSet = createFactSet(name,
                new DimensionTypeDTO[]{
                        dtOrg, dtTrader, dtAnalysis, dtAccount, dtTime, dtCurrency, dtSource
                },
                new Object[][]{
                        {new MemberDTO[]{orgD, orgG, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(1.0)},
                        {new MemberDTO[]{orgC, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(3.0)},
                        {new MemberDTO[]{orgEXT, orgC, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(5.0)},
                        {new MemberDTO[]{orgC, orgEXT, actuals, balanceParent, Jan2005, usd, sourceBase}, new Double(7.0)},
                        {new MemberDTO[]{orgD, orgG, actuals, balanceParent, Jan2005, usd, sourceElim}, new Double(11.0)},
                        {new MemberDTO[]{orgD, orgG, actuals, balanceParent, Jan2005, usd, sourceTotal}, new Double(13.0)},
                });
        tempFactSetDTOs.add(factSet);

        VCubeDTO vc = createVCube(name,
                new Object[][]{
                        {dOrg, hOrg},
                        {dTrader, hOrg},
                        {dAnalysis, hAnalysis},
                        {dAccount, hAccount},
                        {dTime, hTime},
                        {dCurrency, hCurrency},
                        {dSource, hSource},
                },
                new FactSetDTO[]{factSet},
                null,
                null);
        tempVCubeDTOs.add(vc);

        // Rows are orgA at 0 and orgEXT at 1; columns are sourceTotal, sourceElim and
        // sourceTBElim.
        Selector orgSelector = getSelector(dOrg, hOrg,
                new MemberDTO[]{orgA, orgEXT});
        Selector sourceSelector = getSelector(dSource, hSource,
                new MemberDTO[]{sourceTotal, sourceElim, sourceTBElim});
        Selector traderSelector = getSelector(dTrader, hOrg,
                new MemberDTO[]{orgALL});
        Selector accountSelector = getSelector(dAccount, hAccount,
                new MemberDTO[]{balanceParent});
        Selector timeSelector = getSelector(dTime, hTime,
                new MemberDTO[]{Jan2005});
        Selector freqSelector = getSelector(dFrequency, hFrequency,
                new MemberDTO[]{PA});
        Selector analSelector = getSelector(dAnalysis, hAnalysis,
                new MemberDTO[]{actuals});
        Selector currSelector = getSelector(dCurrency, hCurrency,
                new MemberDTO[]{usd});

        MDVector v = fmquery(vc, new Selector[]{
                orgSelector,
                sourceSelector,
                traderSelector,
                accountSelector,
                timeSelector,
                freqSelector,
                analSelector,
                currSelector
        });
        log(v.formatForPrinting());

        QueryResultsChecker checker = new QueryResultsChecker(testName, v, 1e-11);
        {
            // Only four cells are checked: orgA against all three sources, and orgEXT against
            // sourceTotal. The orgEXT value of 5 equals the one fact whose org is orgEXT.
            checker.checkValue(new int[]{0, 0}, 34.0);
            checker.checkValue(new int[]{0, 1}, 10.0);
            checker.checkValue(new int[]{0, 2}, 11.0);
            checker.checkValue(new int[]{1, 0}, 5.0);
        }
        log("test completed with " + checker.errorCount() + " errors out of " + checker.testCount() + " cells.");
        Assert.assertTrue(checker.toString(), checker.errorCount() == 0);
    }

    /**
     * Runs the inherited lookup first, then resolves the nine org members by name into the fields
     * the tests read.
     */
    protected void findOrgDim() throws Exception {
        super.findOrgDim();
        orgALL = getMember("ALL");
        orgEXT = getMember("EXT");
        orgA = getMember("orgA");
        orgB = getMember("orgB");
        orgC = getMember("orgC");
        orgD = getMember("orgD");
        orgE = getMember("orgE");
        orgF = getMember("orgF");
        orgG = getMember("orgG");
    }

    /**
     * JUnit 3 runs the test method whose name is given here.
     */
    public TestICE(String name) {
        super(name);
    }

    /**
     * Runs from the command line; an optional first argument names the single test method to run.
     */
    public static void main(String[] args) {
        TestRunner.run(suite(args));
    }


    /**
     * Entry point used by JUnit runners; wraps every test of the class with the setup file.
     */
    public static Test suite() {
        return BaseFixture.getSuiteWrapper(testICEClass == null ? (testICEClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestICE")) : testICEClass, fileName);
    }

    /**
     * With no arguments, the suite collects every test method by reflection. Otherwise it runs
     * only the method named by args[0] and ignores any further arguments. Both paths get the same
     * setup wrapper.
     */
    public static Test suite(String[] args) {
        TestSuite suite;
        if (args.length == 0) {
            suite = new TestSuite(testICEClass == null ? (testICEClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestICE")) : testICEClass);
        } else {
            suite = new TestSuite();
            suite.addTest(new TestICE(args[0]));
        }
        return BaseFixture.getSuiteWrapper(suite, fileName);
    }

    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the lookup can be used inside static field initializers and expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
