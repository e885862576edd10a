/*
 * Tests currency conversion in financial-model queries. Each test builds a new virtual cube over a
 * fact set and fresh exchange-rate groups, queries it with one selector per dimension, and
 * compares result cells with values worked out by hand. createCurrencyVCube connects the pieces:
 * createXRateGroups maps the actuals member to one rate group and budget to another, then
 * createVCube combines those groups with the pairs from getHierarchies and the fact set.
 * findAccountDim fills the account-member fields by name after the inherited lookup. Every fact
 * set, rate set, rate group and cube made here is added to the fixture's temp lists.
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

/**
 * Currency conversion tests over the Account dimension, covering simple and
 * complex exchange rates, missing rates, accounts without exchange rate
 * settings and members with currency &lt;none&gt;.
 */
public final class TestCurrency extends FMQueryFixture {
    /**
     * Setup file path built from the class name, e.g.
     * com/ralnoro/solutions/odcs/query/fm/test/TestCurrency_setup.xml; the suite wrapper loads and
     * deletes its objects around the tests.
     */
    static String fileName = TestCurrency.class.getName().replace('.','/') + "_setup.xml";
    
    // Account members used by these tests
    protected MemberDTO historicBalance;
    /**
     * derivedFlow and historicBalance hold aud facts that only the account-restricted Derived and
     * Historic rates can convert. testComplexXRates expects complexBalanceParent and
     * complexFlowParent to show the same numbers as these two.
     */
    protected MemberDTO derivedFlow;
    protected MemberDTO complexBalanceParent;
    protected MemberDTO complexFlowParent;
    /**
     * Both accounts hold an aud fact that testMissingRates queries in cad, a pair no rate row
     * covers.
     */
    protected MemberDTO missingRateAccount;
    protected MemberDTO missingComplexRateAccount;
    /**
     * These accounts hold facts in eur and yen, yet testNoXRate expects their raw local amounts
     * back with no rate applied.
     */
    protected MemberDTO noXrateFlow;
    protected MemberDTO noXrateBalance;
    /**
     * Facts for these two members are stored under currencyNone: 1.0 per month for the first and
     * 2.0 per month for the second.
     */
    protected MemberDTO memWithCurrNoneFacts;
    protected MemberDTO cplxMemWithCurrNoneFacts;
    /**
     * balance0PC through balance7Derived each get one Feb2003 fact of 1.0 in createFacts, in eur
     * except balance6Hist and balance7Derived, which are in aud. The three xrate-type tests read
     * them in Feb2003 MA.
     */
    protected MemberDTO balance0PC;
    protected MemberDTO balance1PC;
    protected MemberDTO balance2PC;
    protected MemberDTO balance3PC;
    protected MemberDTO balance4PA;
    protected MemberDTO balance5PA;
    protected MemberDTO balance6Hist;
    protected MemberDTO balance7Derived;
    
    /**
     * JUnit 3 uses the name to pick the test method to run, which is how suite(String[]) runs a
     * single method.
     */
    public TestCurrency(String name) {
        super(name);
    }

    /**
     * Runs the whole suite, or only the test named by the first argument.
     * @param args
     *            optional test name
     */
    public static void main(String[] args) {
        // With no arguments every test method runs; with a method name as the first argument, only
        // that method runs, still inside the load and delete wrapper.
        TestRunner.run(TestCurrency.suite(args));
    }

    /**
     * Return a TestSuite instance wrapped to take care of loading/deleting
     * objects from the DB
     * 
     * @return TestSuite return a test encapsulating the loading/deleting from
     *         the DB around a TestSuite instance containing the TestCases given
     */
    public static Test suite() {
        // The class form lets JUnit collect every public test method by reflection before the
        // wrapper adds loading and deleting of the setup file's objects.
        return BaseFixture.getSuiteWrapper(TestCurrency.class, fileName);
    }
    
    /**
     * Returns the same wrapped suite as suite(), except that a nonempty args keeps only the test
     * named by args[0] and ignores any further arguments. A null array throws NullPointerException
     * at args.length.
     */
    public static Test suite(String[] args) {
        TestSuite tc;

        if (args.length == 0) {
            tc = new TestSuite(TestCurrency.class);
        } else {
            tc = new TestSuite();
            tc.addTest(new TestCurrency(args[0]));
        }

        // Both branches wrap with the same setup file, so a single test still has the XML objects
        // loaded before it and deleted after it.
        return BaseFixture.getSuiteWrapper(tc, fileName);
    }

    /**
     * Only delegates to the inherited setup. No per-test field is reset here because each test
     * makes its own objects under a newly generated name.
     */
    protected void setUp() throws Exception {
    	super.setUp();
    }

    /**
     * Run a query to return Balance/Parent, Balance/LChild, Flow/Parent, 
     * Flow/LChild for specified elements of other dimensions, show that 
     * appropriate signage is applied.
     */    
    public void testCurrencySimple() throws Exception {
        // write out name of current test now
        String testname = "testCurrencySimple";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        // createFacts makes the fact set, and createCurrencyVCube then builds new rate sets and
        // groups for this cube, so no rate object is shared with another test.
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        // The expected values below are indexed account, month, frequency, analysis. The account
        // positions run 0 to 3 in this list's order.
        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balanceParent,
        			balanceLChild,
        			flowParent,
        			flowLChild,
        		});
        
        // Three months are needed because the LTD cells at Mar2003 accumulate Jan and Feb as well.
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Jan2003,
        			Feb2003,
        			Mar2003,
        		});

        // MA gives the single month and LTD the total to date. The checks read LTD only at
        // Mar2003, time index 2.
        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        			LTD,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        			budget,
        		});

        // usd is the target currency, so the yen and eur facts are converted and the usd facts
        // pass through as stored.
        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
            };

		// The query runs against the cube built above with the selectors in this order. Reordering
		// the array would change which index position the checks below read.
		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        // The 1e-11 tolerance covers floating-point error in products such as 1.0 x 0.7 and in
        // sums of several converted months.
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        // balanceParent holds 1.0 yen in Jan, converted at the actuals PeriodClose yen-to-usd rate
        // of 0.5. Adding balanceLChild's 3.0 usd gives 3.5, and Feb and Mar use rates 0.6 and 0.7
        // to give 3.6 and 3.7.
        checker.checkValue(new int[] {0, 0, 0, 0}, 3.5);
        checker.checkValue(new int[] {0, 1, 0, 0}, 3.6);
        checker.checkValue(new int[] {0, 2, 0, 0}, 3.7);
        // For the balance, LTD at Mar sums the three local 1.0 yen values to 3.0 and converts them
        // at Mar close 0.7, giving 2.1. Adding 3 x 3.0 usd gives 11.1, whereas summing the
        // separately converted months would give 10.8.
        checker.checkValue(new int[] {0, 2, 1, 0}, 11.1);

        // balanceLChild is stored in usd, so no rate applies: 3.0 each month and 9.0 to date.
        checker.checkValue(new int[] {1, 0, 0, 0}, 3.0);
        checker.checkValue(new int[] {1, 1, 0, 0}, 3.0);
        checker.checkValue(new int[] {1, 2, 0, 0}, 3.0);
        checker.checkValue(new int[] {1, 2, 1, 0}, 9.0);

        // flowParent's -1.0 eur converts at the PeriodAverage eur-to-usd rate for its month (1.1,
        // 1.2, 1.3), then flowLChild's -3.0 usd is added. For Jan that is -1.1 - 3.0 = -4.1.
        checker.checkValue(new int[] {2, 0, 0, 0}, -4.1);
        checker.checkValue(new int[] {2, 1, 0, 0}, -4.2);
        checker.checkValue(new int[] {2, 2, 0, 0}, -4.3);
        // Unlike the balance, the flow's LTD is the sum of the separately converted months: -4.1 -
        // 4.2 - 4.3 = -12.6. Converting the -3.0 eur total at Mar's 1.3 would instead give -12.9.
        checker.checkValue(new int[] {2, 2, 1, 0}, -12.6);

        // flowLChild is stored in usd, so it returns -3.0 each month and -9.0 to date, for actuals
        // and budget alike.
        checker.checkValue(new int[] {3, 0, 0, 0}, -3.0);
        checker.checkValue(new int[] {3, 1, 0, 0}, -3.0);
        checker.checkValue(new int[] {3, 2, 0, 0}, -3.0);
        checker.checkValue(new int[] {3, 2, 1, 0}, -9.0);

        // Budget cells use the second rate group. For Jan, yen close 2.5 gives 1.0 x 2.5 + 3.0 =
        // 5.5, and LTD at Mar is 3 x 2.7 + 9.0 = 17.1.
        checker.checkValue(new int[] {0, 0, 0, 1}, 5.5);
        checker.checkValue(new int[] {0, 1, 0, 1}, 5.6);
        checker.checkValue(new int[] {0, 2, 0, 1}, 5.7);
        checker.checkValue(new int[] {0, 2, 1, 1}, 17.1);

        checker.checkValue(new int[] {1, 0, 0, 1}, 3.0);
        checker.checkValue(new int[] {1, 1, 0, 1}, 3.0);
        checker.checkValue(new int[] {1, 2, 0, 1}, 3.0);
        checker.checkValue(new int[] {1, 2, 1, 1}, 9.0);

        // Budget flows use the second group's eur average rates 4.1, 4.2 and 4.3. Jan is -4.1 -
        // 3.0 = -7.1, and the LTD adds the three months to -21.6.
        checker.checkValue(new int[] {2, 0, 0, 1}, -7.1);
        checker.checkValue(new int[] {2, 1, 0, 1}, -7.2);
        checker.checkValue(new int[] {2, 2, 0, 1}, -7.3);
        checker.checkValue(new int[] {2, 2, 1, 1}, -21.6);

        checker.checkValue(new int[] {3, 0, 0, 1}, -3.0);
        checker.checkValue(new int[] {3, 1, 0, 1}, -3.0);
        checker.checkValue(new int[] {3, 2, 0, 1}, -3.0);
        checker.checkValue(new int[] {3, 2, 1, 1}, -9.0);

        // The error count is logged before the assert, so it appears in the log even when the
        // assert fails and reports the checker's text.
        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * Queries one leaf cell whose facts share every coordinate except the stored currency. The
     * single result must be the sum of three conversions, each at its own currency's rate.
     */
    public void testDifferentCurrencies() throws Exception {
        // write out name of current test now
        String testname = "testDiffCurrs";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        // This test uses the three-fact set from createSimpleFacts instead of the common facts, so
        // nothing else is stored on balanceLLChild.
        VCubeDTO vcube = createCurrencyVCube(myname, createSimpleFacts(myname));

        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balanceLLChild,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Jan2003,
        		});

        // PA is the only frequency here. The expected value below shows which rate type converts
        // each of the three facts.
        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	PA,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        // Every selector holds one member, so the result is read at the single position {0, 0, 0,
        // 0}.
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        // With the Jan close rates: 2.0 yen x 0.5 = 1.0, 4.0 usd unchanged, and 6.0 eur x 0.1 =
        // 0.6, totalling 5.6. The Jan average rates would give 2 x 1.5 + 4 + 6 x 1.1 = 13.6
        // instead.
        checker.checkValue(new int[] {0, 0, 0, 0}, 5.6);

        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }

    /**
     * Run a query to return results for Balance/Parent with definitions
     * for results of this query in different xrate types.
     */    
    public void testBalanceWithDifferentXRateTypesAllOnAxis() throws Exception {
        // write out name of current test now
        String testname = "diffXRateTypesAllOnAxis";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        // The common facts include the Feb2003 facts for balance0PC through balance7Derived that
        // this test reads.
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        // Only this axis has more than one member, so each check below uses a single index into
        // this list. Reordering or inserting entries shifts which expected value meets which cell.
        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balance0PC,
		        	vc(balance0PC),
		        	balance1PC,
		        	vc(balance1PC),
		        	balance2PC,
		        	vc(balance2PC),
		        	balance3PC,
		        	balance4PA,
		        	balance5PA,
		        	vc(balance5PA),
		        	balance6Hist,
		        	balance7Derived,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Feb2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		// Org is fixed to orgParent, where the account-restricted Historic and Derived rates
		// apply.
		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        
        // Each named value matches one converted Feb2003 fact. average 0.2 is 1.0 eur at the
        // PeriodClose eur-to-usd Feb rate. close and average2, both 1.2, are 1.0 eur at the
        // PeriodAverage Feb rate. historic 9.0 and derived 7.0 are 1.0 aud at the Historic and
        // Derived rates set for balance6Hist and balance7Derived.
        double average = 0.2;
        double close = 1.2;
        double average2 = 1.2;
        double historic = 9.0;
        double derived = 7.0;
        
        // Index 0 expects 4 x 0.2 + 1.2 + 1.2 + 9.0 + 7.0 = 19.2.
        // testBalanceWithDifferentXRateTypesRollupsOnly repeats this figure with balance0PC alone
        // on the axis.
        checker.checkValue(new int[] {0}, 
        		average + average + average + average
        		+ close + average2 + historic + derived);
        checker.checkValue(new int[] {1}, average);
        // balance1PC expects 0.2 + 0.2 + 1.2 = 1.6, while index 3 expects 0.2 alone.
        checker.checkValue(new int[] {2}, 
        		average + average + close);
        checker.checkValue(new int[] {3}, average);
        // balance2PC expects 0.2 + 1.2 = 1.4. The Custom1 rate of 5.0 appears in none of these
        // sums.
        checker.checkValue(new int[] {4}, 
        		average + close);
        checker.checkValue(new int[] {5}, average);
        checker.checkValue(new int[] {6}, average);
        checker.checkValue(new int[] {7}, close);
        // balance5PA expects 0.2 + 1.2 = 1.4 and index 9 expects 1.2. The two aud accounts at
        // indexes 10 and 11 expect their account-specific rates times 1.0.
        checker.checkValue(new int[] {8}, average + average2);
        checker.checkValue(new int[] {9}, average2);
        checker.checkValue(new int[] {10}, historic);
        checker.checkValue(new int[] {11}, derived);

        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }

    /**
     * Run a query to return results for Balance/Parent with definitions
     * for results of this query in different xrate types.
     */    
    public void testBalanceWithDifferentXRateTypesSomeOnAxis() throws Exception {
        // write out name of current test now
        String testname = "diffXRateTypesSomeOnAxis";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);

        // The same facts and rates as the all-on-axis test, so the three accounts below can be
        // compared with it value for value.
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        // These three entries stood at indexes 2, 4 and 9 of the all-on-axis test. The expected
        // 1.6, 1.4 and 1.2 below equal the values there, so dropping the other accounts from the
        // axis must not change them.
        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balance1PC,
		        	balance2PC,
		        	vc(balance5PA),
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Feb2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        
        double average = 0.2;
        double close = 1.2;
        
        // 0.2 + 0.2 + 1.2 = 1.6 for balance1PC.
        checker.checkValue(new int[] {0}, average + average + close);
        checker.checkValue(new int[] {1}, average + close);
        // Only the 1.2 converted at the eur average rate is expected for this entry.
        checker.checkValue(new int[] {2}, close);

        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * Run a query to return results for Balance/Parent with definitions
     * for results of this query in different xrate types.
     */    
    public void testBalanceWithDifferentXRateTypesRollupsOnly() throws Exception {
        // write out name of current test now
        String testname = "diffXRateTypesRlps";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);

        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        // balance0PC alone on the axis must still give 19.2, the same total checked at index 0 of
        // the all-on-axis test.
        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balance0PC,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Feb2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        
        double average = 0.2;
        double close = 1.2;
        double average2 = 1.2;
        double historic = 9.0;
        double derived = 7.0;
        
        // 4 x 0.2 + 1.2 + 1.2 + 9.0 + 7.0 = 19.2.
        checker.checkValue(new int[] {0}, 
        		average + average + average + average
        		+ close + average2 + historic + derived);

        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * Balance and Flow accounts that don't have any xrate settings.
     * 
     * @throws Exception
     */
    public void testNoXRate() throws Exception {
        // write out name of current test now
        String testname = "noXRate";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector usdSel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
        				usd,
    	        	});
        
        Selector actualsSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
        				actuals,
    	        	});
        
        Selector orgSel = getSelector(dOrg, hOrg,
        		new MemberDTO[] {
        				orgParent,
	        		});
        
        // Checks are indexed account, month, frequency. Position 0 is noXrateBalance and position
        // 1 is noXrateFlow.
        Selector account = 
        	getSelector(dAccount, hAccount,
        			new MemberDTO[] {
        					noXrateBalance,
        					noXrateFlow,
        				});
        
        Selector time = 
        	getSelector(dTime, hTime,
        			new MemberDTO[] {
        					Mar2003,
        				});

        // Three frequencies are read for the single month Mar2003. Their positions 0, 1 and 2
        // follow this order: PTD, PA, LTD.
        Selector frequency = 
        	getSelector(dFrequency, hFrequency,
        			new MemberDTO[] {
        					PTD,
        					PA,
        					LTD,
        				});

        Selector[] selectors = new Selector[] {
        		account,
        		time,
        		frequency,
        		actualsSel,
        		usdSel,
        		orgSel,
            };
		
		MDVector result = fmquery(vcube, selectors);

        log(result.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, result, 0.00000000001);
        
        // noXrateBalance holds 1.0 eur in each of Jan to Mar and no rate is applied. The LTD of
        // 3.0 is the plain sum of those three facts, and the PA of 1.0 is a single month's amount.
        checker.checkValue(new int[] {0, 0, 0}, 3.0);
        checker.checkValue(new int[] {0, 0, 1}, 1.0);
        checker.checkValue(new int[] {0, 0, 2}, 3.0);
        
        // The flow's -1.0 yen facts likewise come back unconverted, with -3.0 to date as the sum
        // of the three months.
        checker.checkValue(new int[] {1, 0, 0}, -1.0);
        checker.checkValue(new int[] {1, 0, 1}, -1.0);
        checker.checkValue(new int[] {1, 0, 2}, -3.0);
        
        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);
    }

    /**
     * One of the stored, non-currency 
     * accounts in the CurrencyFacts has currency <none> for its Devise,  
     * so is not run through currency conversion.
     */
    public void testNonCurrency() throws Exception {
        // write out name of current test now
        String testname = "nonCurrency";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));
        
        Selector usdSel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
        				usd,
    	        	});
        
        Selector actualsSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
        				actuals,
    	        	});
        
        Selector orgSel = getSelector(dOrg, hOrg,
        		new MemberDTO[] {
        				orgParent,
	        		});
        
        // Position 0 is memWithCurrNoneFacts and position 1 is cplxMemWithCurrNoneFacts. Both
        // store their facts under currencyNone.
        Selector account = 
        	getSelector(dAccount, hAccount,
        			new MemberDTO[] {
        					memWithCurrNoneFacts,
        					cplxMemWithCurrNoneFacts,
        				});
        
        Selector time = 
        	getSelector(dTime, hTime,
        			new MemberDTO[] {
        					Mar2003,
        				});

        Selector frequency = 
        	getSelector(dFrequency, hFrequency,
        			new MemberDTO[] {
        					PTD,
        				});

        Selector[] selectors = new Selector[] {
        		account,
        		time,
        		frequency,
        		actualsSel,
        		usdSel,
        		orgSel,
            };
		
		MDVector result = fmquery(vcube, selectors);

        log(result.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, result, 0.00000000001);
        
        // 3.0 equals the three monthly 1.0 facts of the first account and 6.0 the three 2.0 facts
        // of the second. Both come back unconverted although the target is usd.
        checker.checkValue(new int[] {0}, 3.0);
        checker.checkValue(new int[] {1}, 6.0);
        
        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);
    }

    /**
     * Query the currency <none> members.
     */
    public void testCurrencyNone() throws Exception {
        // write out name of current test now
        String testname = "currencyNone";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	currencyNone,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	balanceParent,
		        	balanceLChild,
		        	flowParent,
		        	flowLChild,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Jan2003,
        			Feb2003,
        			Mar2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        			LTD,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        // Analysis holds only actuals here, so the indexes are account, month, frequency, with LTD
        // at frequency position 1.
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        // balanceParent's 1.0 yen and balanceLChild's 3.0 usd are added as raw numbers: 4.0 per
        // month and 12.0 to date at Mar. Compare 3.5 per month when converting to usd.
        checker.checkValue(new int[] {0, 0, 0}, 4.0);
        checker.checkValue(new int[] {0, 1, 0}, 4.0);
        checker.checkValue(new int[] {0, 2, 0}, 4.0);
        checker.checkValue(new int[] {0, 2, 1}, 12.0);

        checker.checkValue(new int[] {1, 0, 0}, 3.0);
        checker.checkValue(new int[] {1, 1, 0}, 3.0);
        checker.checkValue(new int[] {1, 2, 0}, 3.0);
        checker.checkValue(new int[] {1, 2, 1}, 9.0);

        // The flows add -1.0 eur and -3.0 usd without conversion: -4.0 per month and -12.0 to
        // date.
        checker.checkValue(new int[] {2, 0, 0}, -4.0);
        checker.checkValue(new int[] {2, 1, 0}, -4.0);
        checker.checkValue(new int[] {2, 2, 0}, -4.0);
        checker.checkValue(new int[] {2, 2, 1}, -12.0);

        checker.checkValue(new int[] {3, 0, 0}, -3.0);
        checker.checkValue(new int[] {3, 1, 0}, -3.0);
        checker.checkValue(new int[] {3, 2, 0}, -3.0);
        checker.checkValue(new int[] {3, 2, 1}, -9.0);

        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * There is no aud average rate, so we get no values
     */
    public void testMissingRates() throws Exception {
        // write out name of current test now
        String testname = "missingRates";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        // No rate row in either group has cad as its source or target currency, so the aud facts
        // of both accounts have no applicable rate.
        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	cad,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	missingRateAccount,
		        	missingComplexRateAccount,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Jan2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        // The expected result is the dedicated missing-rate NaN constant rather than zero, for
        // both the simple and the complex account.
        checker.checkValue(new int[] {0}, NaNConstants.MISSING_EXCHANGE_RATE_NAN);
        checker.checkValue(new int[] {1}, NaNConstants.MISSING_EXCHANGE_RATE_NAN);


        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }

    /**
     * Special cases, complex rates for balance and flow
     */
    public void testComplexXRates() throws Exception {
        // The label names the test in the checker and is the base from which NameGenerator makes
        // unique object names.
        String testname = "complexXR";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        // Indexes run account, month, frequency, with the account positions in this list's order.
        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	complexBalanceParent,
		        	complexFlowParent,
        			derivedFlow,
        			historicBalance,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Jan2003,
        			Feb2003,
        		});

        // YTD is checked only at Feb2003, time index 1.
        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	MA,
        			YTD,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        
        // complexBalanceParent expects the same numbers as historicBalance at index 3: nothing in
        // Jan and 13.0 in Feb.
        checker.checkValue(new int[] {0, 0, 0}, 0.0);
        checker.checkValue(new int[] {0, 1, 0}, 13.0);
        checker.checkValue(new int[] {0, 1, 1}, 13.0);
        
        // complexFlowParent expects the same numbers as derivedFlow at index 2.
        checker.checkValue(new int[] {1, 0, 0}, 11.0);
        checker.checkValue(new int[] {1, 1, 0}, 0.0);
        checker.checkValue(new int[] {1, 1, 1}, 11.0);
        
        // derivedFlow has 1.0 aud only in Jan, converted at its Derived rate 11.0. Feb MA is 0.0
        // with no Feb fact, and Feb YTD carries Jan's 11.0 forward.
        checker.checkValue(new int[] {2, 0, 0}, 11.0);
        checker.checkValue(new int[] {2, 1, 0}, 0.0);
        checker.checkValue(new int[] {2, 1, 1}, 11.0);
        
        // historicBalance has 1.0 aud only in Feb, at its Historic rate 13.0. Jan MA is 0.0, and
        // Feb YTD equals Feb's 13.0.
        checker.checkValue(new int[] {3, 0, 0}, 0.0);
        checker.checkValue(new int[] {3, 1, 0}, 13.0);
        checker.checkValue(new int[] {3, 1, 1}, 13.0);
        
        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * Special cases, complex rates for balance and flow with parents only.
     * In this test, the parents also are sourced by differing xrate.
     */
    public void testComplexXRatesParentsOnly() throws Exception {
        String testname = "complexXRPar";
        
        // make test object name
        String myname = NameGenerator.nextName(testname);
        
        VCubeDTO vcube = createCurrencyVCube(myname, createFacts(myname));

        Selector currencySel = getSelector(dCurrency, hCurrency, 
        		new MemberDTO[] {
		        	usd,
        		});

        Selector analysisSel = getSelector(dAnalysis, hAnalysis, 
        		new MemberDTO[] {
		        	actuals,
        		});
        
        Selector orgSel = getSelector(dOrg, hOrg, 
        		new MemberDTO[] {
		        	orgParent,
        		});

        Selector accountSel = getSelector(dAccount, hAccount, 
        		new MemberDTO[] {
		        	complexBalanceParent,
		        	complexFlowParent,
        		});
        
        Selector timeSel = getSelector(dTime, hTime, 
        		new MemberDTO[] {
		        	Feb2003,
        		});

        Selector freqSel = getSelector(dFrequency, hFrequency, 
        		new MemberDTO[] {
		        	YTD,
        		});
        
        Selector[] selectors = new Selector[] {
        		accountSel,
        		timeSel,
        		freqSel,
        		analysisSel,
        		currencySel,
        		orgSel,
            };

		MDVector vector = fmquery(vcube, selectors);
        
        log(vector.toString());
        
        QueryResultsChecker checker = new QueryResultsChecker(testname, vector, 0.00000000001);
        
        // The parent accounts alone at Feb2003 YTD must give the figures from the wider test: 13.0
        // for the balance parent and 11.0 for the flow parent.
        checker.checkValue(new int[] {0}, 13.0);
        
        checker.checkValue(new int[] {1}, 11.0);
        
        log("test completed with " + checker.errorCount() + " errors");
        // make sure there are no data errors
        Assert.assertTrue(checker.toString(),
                          checker.errorCount() == 0);

    }
    
    /**
     * Facts over Org, Analysis, Account, Time, Currency and Source.
     * 
     * @return all the common facts for these tests.
     */
    protected FactSetDTO createFacts(String prefix) {
        
        // Each row is a six-member key, in the order of the DimensionTypeDTO array passed to
        // createFactSet below, followed by the value. Changing either order without the other puts
        // members on the wrong dimension. Every fact is on orgParent and sourceBase, which is why
        // several tests fix org to orgParent.
        Object[][] values = 
        	new Object[][] {
        		// Orgs parent
                { new MemberDTO[] {orgParent,  	actuals, 	balanceParent, 		Jan2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	balanceParent, 		Feb2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	balanceParent, 		Mar2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	balanceLChild, 		Jan2003, usd, 		sourceBase}, new Double(3.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	balanceLChild, 		Feb2003, usd, 		sourceBase}, new Double(3.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	balanceLChild, 		Mar2003, usd, 		sourceBase}, new Double(3.0) },
                
                { new MemberDTO[] {orgParent,  	actuals, 	flowParent, 		Jan2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	flowParent, 		Feb2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	flowParent, 		Mar2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	flowLChild, 		Jan2003, usd, 		sourceBase}, new Double(-3.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	flowLChild, 		Feb2003, usd, 		sourceBase}, new Double(-3.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	flowLChild, 		Mar2003, usd, 		sourceBase}, new Double(-3.0) },
                
                { new MemberDTO[] {orgParent,  	budget, 	balanceParent, 		Jan2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	balanceParent, 		Feb2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	balanceParent, 		Mar2003, yen, 		sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	balanceLChild, 		Jan2003, usd, 		sourceBase}, new Double(3.0) },
                { new MemberDTO[] {orgParent,  	budget, 	balanceLChild, 		Feb2003, usd, 		sourceBase}, new Double(3.0) },
                { new MemberDTO[] {orgParent,  	budget, 	balanceLChild, 		Mar2003, usd, 		sourceBase}, new Double(3.0) },
                
                { new MemberDTO[] {orgParent,  	budget, 	flowParent, 		Jan2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	flowParent, 		Feb2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	flowParent, 		Mar2003, eur, 		sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	budget, 	flowLChild, 		Jan2003, usd, 		sourceBase}, new Double(-3.0) },
                { new MemberDTO[] {orgParent,  	budget, 	flowLChild, 		Feb2003, usd, 		sourceBase}, new Double(-3.0) },
                { new MemberDTO[] {orgParent,  	budget, 	flowLChild, 		Mar2003, usd, 		sourceBase}, new Double(-3.0) },
                
                // Missing rate accounts.
                { new MemberDTO[] {orgParent,  	actuals, 	missingRateAccount, 
                		Jan2003, aud, sourceBase}, new Double(1.0) },

                { new MemberDTO[] {orgParent,  	actuals, 	missingComplexRateAccount, 
                		Jan2003, aud, sourceBase}, new Double(1.0) },

                // accounts that don't have any xrate configuration defined.
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateBalance, 
                		Jan2003, eur, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateFlow, 
                		Jan2003, yen, sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateBalance, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateFlow, 
                		Feb2003, yen, sourceBase}, new Double(-1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateBalance, 
                		Mar2003, eur, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	noXrateFlow, 
                		Mar2003, yen, sourceBase}, new Double(-1.0) },

                // database data for complex xrate derived and historic accounts.
                { new MemberDTO[] {orgParent,  	actuals, 	derivedFlow, 
                		Jan2003, aud, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	historicBalance, 
                		Feb2003, aud, sourceBase}, new Double(1.0) },

                // one fact for store, non-currency account with currency <none>
                { new MemberDTO[] {orgParent,  	actuals, 	memWithCurrNoneFacts, 
                		Jan2003, currencyNone, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	memWithCurrNoneFacts, 
                		Feb2003, currencyNone, sourceBase}, new Double(1.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	memWithCurrNoneFacts, 
            		Mar2003, currencyNone, sourceBase}, new Double(1.0) },
                
                // one fact for store, <complex> non-currency account with currency <none>
                { new MemberDTO[] {orgParent,  	actuals, 	cplxMemWithCurrNoneFacts, 
                		Jan2003, currencyNone, sourceBase}, new Double(2.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	cplxMemWithCurrNoneFacts, 
            		Feb2003, currencyNone, sourceBase}, new Double(2.0) },
                { new MemberDTO[] {orgParent,  	actuals, 	cplxMemWithCurrNoneFacts, 
                		Mar2003, currencyNone, sourceBase}, new Double(2.0) },

                // various configurations of entered and loaded values
                
                // stored/simple/currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance0PC, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                
                // input/simple/currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance1PC, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                
                // input/complex/currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance2PC, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },

                // stored/complex/currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance3PC, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                
                // stored/complex/non-currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance4PA, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                
                // stored/derived/non-currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance5PA, 
                		Feb2003, eur, sourceBase}, new Double(1.0) },
                
                // stored/historic/non-currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance6Hist, 
                		Feb2003, aud, sourceBase}, new Double(1.0) },
                
                // stored/derived/currency
                { new MemberDTO[] {orgParent,  	actuals, 	balance7Derived, 
                		Feb2003, aud, sourceBase}, new Double(1.0) },
            };
        // The prefix names the fact set, so each test's set is distinct from the others made in
        // the same run.
        FactSetDTO factSet = createFactSet(prefix, 
        		new DimensionTypeDTO[] {
        				dtOrg,
        				dtAnalysis,
        				dtAccount,
        				dtTime,
        				dtCurrency,
        				dtSource
	        		},
        			values);
        // Registered in the fixture's temp list before being returned.
        tempFactSetDTOs.add(factSet);
        return factSet;
    }
    
    /**
     * Simple facts used to ensure that a query spanning the three currencies
     * downlevel from vc actually brings back the right xrate.
     */ 
    protected FactSetDTO createSimpleFacts(String prefix) {
    	// The three facts differ only in currency, so the one cell queried by
    	// testDifferentCurrencies must sum three separately converted amounts.
    	Object[][] values = new Object[][] {
    		{ new MemberDTO[] {orgLLChild, 		actuals, 		balanceLLChild, 		Jan2003, yen, 		sourceBase}, new Double(2.0) },
    		{ new MemberDTO[] {orgLLChild, 		actuals, 		balanceLLChild, 		Jan2003, usd, 		sourceBase}, new Double(4.0) },
    		{ new MemberDTO[] {orgLLChild, 		actuals, 		balanceLLChild, 		Jan2003, eur, 		sourceBase}, new Double(6.0) },
		};

    	// Uses the same dimension order as createFacts, with orgLLChild and balanceLLChild in
    	// place of the parent members.
    	FactSetDTO factSet = createFactSet(prefix, 
        		new DimensionTypeDTO[] {
        				dtOrg,
        				dtAnalysis,
        				dtAccount,
        				dtTime,
        				dtCurrency,
        				dtSource
	        		},
        			values);
        // Registered in the fixture's temp list, the same way createFacts registers its set.
        tempFactSetDTOs.add(factSet);
        return factSet;
    }

    /**
     * Add xrate groups: the first group applies to actuals, the second
     * to budget.
     * 
     * @return pairs of analysis member and xrate group
     */
    public Object[][] createXRateGroups(String prefix) {
		// used in both xrate groups
		DimensionTypeDTO[] xrateDimTypes =
			new DimensionTypeDTO[] {
	        		dtXrateType,
	        		dtCurrency,
	        		dtToCurrency, 
	        		dtTime,
	        	};
		
        // also the above plus general xrate can vary by generic dims
		DimensionTypeDTO[] xrateSetDimTypes =
			new DimensionTypeDTO[] {
	        		dtXrateType,
	        		dtCurrency,
	        		dtToCurrency, 
	        		dtTime,
	        		dtOrg,
	        		dtAccount,
	        	};
		
		// A member with MemberID.WILDCARD fills the org and account positions of the general rows,
		// so those rates apply to every org and account.
		MemberDTO wildcard = new MemberDTO(
				   								MemberID.WILDCARD,
												0,
												null,
												null,
												null,
												null);
		
        // Each key follows xrateSetDimTypes: rate type, from currency, to currency, month, org,
        // account. The last four rows name orgParent and one account, so the Derived and Historic
        // aud-to-usd rates reach only those accounts, and only in the month given: Jan for
        // derivedFlow and Feb for the other three.
        Object[][] values = new Object[][] {
            { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Jan2003, wildcard, wildcard}, new Double(0.5) },
          
            { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Feb2003, wildcard, wildcard}, new Double(0.6) },

            { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Mar2003, wildcard, wildcard}, new Double(0.7) },

            { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Jan2003, wildcard, wildcard}, new Double(1.5) },

            { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Feb2003, wildcard, wildcard}, new Double(1.6) },

            { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Mar2003, wildcard, wildcard}, new Double(1.7) },

            { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Jan2003, wildcard, wildcard}, new Double(0.1) },

            { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Feb2003, wildcard, wildcard}, new Double(0.2) },

            { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Mar2003, wildcard, wildcard}, new Double(0.3) },

            { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Jan2003, wildcard, wildcard}, new Double(1.1) },

            { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Feb2003, wildcard, wildcard}, new Double(1.2) },

            { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Mar2003, wildcard, wildcard}, new Double(1.3) },

            { new MemberDTO[] {Custom1, 		eur, 			usd, 			Feb2003, wildcard, wildcard}, new Double(5.0) },

            // complex xrate cases, restricted to orgParent and a single account
            
            // derivedFlow, Derived XRATE
            { new MemberDTO[] {Derived, aud, usd, Jan2003, orgParent, derivedFlow}, new Double(11.0) },

            // historicBalance, Historic XRATE
            { new MemberDTO[] {Historic, aud, usd, Feb2003, orgParent, historicBalance}, new Double(13.0) },
            
            // balance6Hist, Historic XRATE
            { new MemberDTO[] {Historic, aud, usd, Feb2003, orgParent, balance6Hist}, new Double(9.0) },
            // balance7Derived, Derived XRATE
            { new MemberDTO[] {Derived, aud, usd, Feb2003, orgParent, balance7Derived}, new Double(7.0) },
        };

        // The "1" and "2" suffixes keep the two sets and groups apart under the same test prefix.
        // The first set keeps the wider key that includes org and account.
        ExchangeRateSetDTO xrateMainUsd = createXRateSet(prefix + "1", xrateSetDimTypes, eur, values);
        tempXRateSetDTOs.add(xrateMainUsd);
        // The group wraps the one rate set and receives the ids of the four types shared by both
        // groups.
        ExchangeRateGroupDTO xrateMainUsdGrp = createXRateGroup(prefix + "1", eur, null, new ExchangeRateSetDTO[] {xrateMainUsd},
        		ids(xrateDimTypes));
        tempXRateGroupDTOs.add(xrateMainUsdGrp);
     
        // Values to test applying multiple xrate groups to the same query.
        // Apply these rates for budget, not actuals
        Object[][] values2 = new Object[][] {
              { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Jan2003},			new Double(2.5) },
            
              { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Feb2003},			new Double(2.6) },
  
              { new MemberDTO[] {PeriodClose, 	yen, 			usd, 			Mar2003},			new Double(2.7) },
  
              { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Jan2003},			new Double(4.5) },
  
              { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Feb2003},			new Double(4.6) },
  
              { new MemberDTO[] {PeriodAverage, 	yen, 			usd, 			Mar2003},			new Double(4.7) },
  
              { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Jan2003},			new Double(2.1) },
  
              { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Feb2003},			new Double(2.2) },
  
              { new MemberDTO[] {PeriodClose, 	eur, 			usd, 			Mar2003},			new Double(2.3) },
  
              { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Jan2003},			new Double(4.1) },
  
              { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Feb2003},			new Double(4.2) },
  
              { new MemberDTO[] {PeriodAverage, 	eur, 			usd, 			Mar2003},			new Double(4.3) },
          };
  
          // The second set's keys have four members with no org or account, matching
          // xrateDimTypes. Each of its rates exceeds the first group's (for example yen close Jan
          // 2.5 against 0.5), so budget and actuals cells differ.
          ExchangeRateSetDTO xrate2MainUsd = createXRateSet(prefix + "2", xrateDimTypes, eur, values2);
          tempXRateSetDTOs.add(xrate2MainUsd);
          ExchangeRateGroupDTO xrate2MainUsdGrp = createXRateGroup(prefix + "2", eur, null, new ExchangeRateSetDTO[] {xrate2MainUsd},
          		ids(xrateDimTypes));
          tempXRateGroupDTOs.add(xrate2MainUsdGrp);
  
        
        // Pairs of analysis member and rate group for createVCube: actuals converts with the first
        // group and budget with the second, as the budget checks in testCurrencySimple expect.
        return new Object[][] {
        		{actuals,
        			xrateMainUsdGrp,},
        			
            	{budget,
            		xrate2MainUsdGrp},
        	};
    }

    /**
     * Dimension_Type , Hierarchy_Name
     * 
     * @return Object [][] array of dimtype
     */
    protected Object [][] getHierarchies() {
        
        // Each pair gives a dimension and the hierarchy to use for it, for the same six dimensions
        // as the fact-set keys.
        return new Object[][] {
        		{dOrg, hOrg},
                   { dAnalysis, hAnalysis},
                   { dAccount, hAccount},
                   { dTime, hTime},
                   { dCurrency, hCurrency},
                   { dSource, hSource},
        };
    }

    /**
     * Creates a vcube over the given facts with the xrate groups of these tests.
     */
    protected VCubeDTO createCurrencyVCube(String prefix, FactSetDTO factSetDTO) { 
        // Hierarchy pairs, an empty hierarchy content and the rate groups are gathered first
        // because createVCube receives them all in one call.
        Object [][] hierarchyInfo = getHierarchies();
        Object [][] hierarchyContent = null;
        // Built under the same prefix as the cube, so every call produces new rate sets and groups
        // tied to that test.
        Object [][] xrateGroups = createXRateGroups(prefix);
        VCubeDTO vcube = createVCube(prefix, hierarchyInfo,
        		new FactSetDTO[] {factSetDTO},
        			hierarchyContent,
        				 xrateGroups);
        
        // Registered like the fact sets and rate objects, so each test's cube joins the fixture's
        // temp list.
        tempVCubeDTOs.add(vcube);
        return vcube;
    }
    
    /**
     * The inherited lookup runs first and sets the shared account members, such as balanceParent,
     * before the members specific to these tests are fetched.
     */
    protected void findAccountDim() throws Exception {
    	super.findAccountDim();
    	// account members specific to these tests
    	historicBalance = getMember("historicBalance");
    	// Each string is the member name passed to getMember. Renaming one of these members means
    	// changing its string here.
    	derivedFlow = getMember("derivedFlow");
    	complexBalanceParent = getMember("complexBalanceParent");
    	complexFlowParent = getMember("complexFlowParent");
    	missingRateAccount = getMember("missingRateAccount");
    	missingComplexRateAccount = getMember("missingComplexRateAccount");
    	noXrateFlow = getMember("noXrateFlow");
    	noXrateBalance = getMember("noXrateBalance");
    	memWithCurrNoneFacts = getMember("memWithCurrNoneFacts");
    	cplxMemWithCurrNoneFacts = getMember("cplxMemWithCurrNoneFacts");
    	balance0PC = getMember("balance0PC");
    	balance1PC = getMember("balance1PC");
    	balance2PC = getMember("balance2PC");
    	balance3PC = getMember("balance3PC");
    	balance4PA = getMember("balance4PA");
    	balance5PA = getMember("balance5PA");
    	balance6Hist = getMember("balance6Hist");
    	balance7Derived = getMember("balance7Derived");
    }

    /**
     * Loads a class by its full name and turns the checked ClassNotFoundException into an
     * unchecked NoClassDefFoundError carrying only the original message.
     */
    static Class class$(String className) {
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
