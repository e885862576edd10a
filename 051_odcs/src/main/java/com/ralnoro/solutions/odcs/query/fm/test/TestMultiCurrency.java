/*
 * Checks that querying the FM cube for several currency members at once gives the same
 * per-currency values as querying each currency alone, whatever the member order and whether the
 * result cache is on. Each test first loads the same USD facts through factDlgt. It then builds an
 * eight-slot Selector array whose slot 4 holds the currency selection, and swaps only that slot
 * between successive fmQueryDlgt.query calls on vcube. testMultiCurrency compares whole result
 * vectors cell by cell, while testMultiCurrencyResultCache asserts fixed figures for one cell per
 * currency.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.SimpleQueryFixture;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Unit test for FM multiple currency tests
 */
@SuppressWarnings("deprecation")
public class TestMultiCurrency extends SimpleQueryFixture {

    /**
     * Resource path made from the fully qualified class name with dots turned into slashes plus
     * "_setup.xml", so it sits beside this class's package path; suite() hands it to BaseFixture.
     */
    static String fileName =
            TestMultiCurrency.class.getName().replace('.', '/') + "_setup.xml";

    protected static final String DENY_PERMISSION = "00000000";

    protected static final String GRANT_PERMISSION = "00000011";

    /**
     * The name picks which test method JUnit runs, as getTests relies on.
     */
    public TestMultiCurrency(String name) {
        super(name);
    }

    /**
     * Suite used by main; it wraps this class with the setup file, unlike getTests, which builds a
     * bare suite.
     */
    public static Test suite() {
        return BaseFixture.getSuiteWrapper(TestMultiCurrency.class, fileName);
    }

    /**
     * Holds only testMultiCurrencyResultCache; testMultiCurrency is not added to this suite.
     */
    public static TestSuite getTests() {
        TestSuite s = new TestSuite();
        s.addTest(new TestMultiCurrency("testMultiCurrencyResultCache"));
        return s;
    }

    /**
     * Runs suite(), not getTests(), so the setup file named by fileName is passed along.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Only delegates to the fixture; no extra state is prepared for these tests.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * Checks that a query selecting several currencies returns, for each
     * currency, the same values as a query selecting that currency alone.
     */
    public void testMultiCurrency() throws Exception {

        // Eighteen facts, all in usd and adjTypeBase on flowLLChild: seven actuals for Jan2001,
        // seven actuals for Feb2001 and four budget facts for orgRRChild in Feb2001. Each fact
        // carries seven members, while the queries below use eight selectors, the extra one being
        // frequency.
        FactDTO factDTOs[] = new FactDTO[] {
                new FactDTO(new MemberID[] { id(orgParent), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 46.4),
                new FactDTO(new MemberID[] { id(orgLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 12.34),
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 1.0),
                new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 2.0),
                new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 35.534),
                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 4.9),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 8.1),
                new FactDTO(new MemberID[] { id(orgParent), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 43.54),
                new FactDTO(new MemberID[] { id(orgLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 67.0),
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 5.543),
                new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 99.6),
                new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 21.0),
                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 55.43543),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0) };

        // Facts must be written before any query runs, since every compared value below comes from
        // them.
        factDlgt.createFacts(factSet.getID(), factDTOs, this.createOptions);
        try {
            // SETUP
            // -----
            int curCurrencyInd = 4;
            // Slot order fixes the index positions the loop below uses to address result cells,
            // one index per slot, so positions must not move. curCurrencyInd marks the only slot
            // that changes between the four queries and the position the loop forces to 0 and then
            // 1.
            Selector[] selectors = new Selector[8];

            // Selection expression
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
                    new MemberID[] { orgParent.getID(), orgRChild.getID(),
                            orgLLChild.getID(), orgRRChild.getID() });

            selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
                    new MemberID[] { actuals.getID() });
            selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
                    new MemberID[] { flowLLChild.getID() });

            // time members Jan2001, Feb2001 and Q1 2001
            selectors[3] = new Selector(dTime.getID(), hTime.getID(),
                    new MemberID[] { Jan2001.getID(), Feb2001.getID(),
                            Q1Y2001.getID() });

            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID() });
            selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
                    new MemberID[] { adjTypeBase.getID() });
            // The trader dimension is selected through the org hierarchy hOrg, with orgRRChild as
            // its single member.
            selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
                    new MemberID[] { orgRRChild.getID() });
            // Two frequency members, so the result has two cells along this position.
            selectors[7] = new Selector(dFrequency.getID(), hFrequency.getID(),
                    new MemberID[] { ptd.getID(), qtd.getID() });

            // Statistics are requested; the result cache flag is not touched in this test.
            QueryOptions queryOptions = new QueryOptions();
            queryOptions.setStatsIncluded(true);

            // Execute query with Yen as the only selection
            MDVector md1 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            // Yen alone; this slot is replaced before each later query while the other seven
            // selectors are reused unchanged.
            log("MD1: " + md1);
            // Execute query with USD as the only selection
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { usd.getID() });
            MDVector md2 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            log("MD2: " + md2);

            // Execute query with Yen, USD in that order in selection
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID(),
                            usd.getID() });
            // Yen is listed first, so in md3 currency position 0 holds Yen and position 1 holds
            // USD.
            MDVector md3 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            log("MD3: " + md3);

            // Execute query with USD, Yen in that order in selection
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { usd.getID(),
                            yen.getID() });
            // Reversed order: in md4 position 0 is USD and position 1 is Yen, which the loop
            // checks crosswise.
            MDVector md4 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            log("MD4: " + md4);

            // One array per selector, sized to its member count, so the lengths give the range of
            // each index position. The currency slot gets length 1 so every visited index has
            // currency position 0. The sizes above multiply to 4 × 1 × 1 × 3 × 1 × 1 × 1 × 2 = 24
            // combinations.
            int[][] indexes = new int[selectors.length][];
            for (int i = 0; i < selectors.length; i++)
                if (i != curCurrencyInd)
                    indexes[i] = new int[selectors[i].size()];
                else
                    // Currency select
                    indexes[i] = new int[1];

            Permuter permuter = new Permuter(indexes);

            // Working copy of the current index, so the loop can overwrite the currency position
            // without writing into permuter.currentIndexes.
            int[] md1Index = new int[indexes.length];
            while (permuter.next()) {
                // Refreshes all eight positions each pass. This also resets the currency position
                // to 0 after the previous pass set it to 1.
                System.arraycopy(permuter.currentIndexes, 0, md1Index, 0,
                        md1Index.length);
                // md1 and md2 each hold one currency, so they are read only while the currency
                // position is 0; these reads must come before that position is changed below.
                double Y1 = md1.get(md1Index);
                double U1 = md2.get(md1Index);

                // assert md1 index in [Yen] == md3 index in [Yen]
                MetadataFixture.assertEquals(Y1, md3.get(md1Index), 1E-6);
                // assert md2 index in [USD] == md4 index in [USD]
                MetadataFixture.assertEquals(U1, md4.get(md1Index), 1E-6);

                // assert md2 index in [USD] equals md3 index in [USD]
                md1Index[curCurrencyInd] = 1;
                // With position 1, md3 (Yen, USD) yields USD and md4 (USD, Yen) yields Yen. Each
                // single-currency value must therefore reappear at the other position of the
                // reversed query, within 1E-6.
                MetadataFixture.assertEquals(U1, md3.get(md1Index), 1E-6);
                // assert md1 index in [Yen] equals md4 index in [Yen]
                MetadataFixture.assertEquals(Y1, md4.get(md1Index), 1E-6);
            }

        } finally {

        }
    }

    /**
     * Checks multi-currency query results with the result cache disabled
     * and then enabled.
     */
    public void testMultiCurrencyResultCache() throws Exception {

        // Same eighteen facts as in testMultiCurrency. The seven Jan2001 actuals sum to 46.4 +
        // 12.34 + 1.0 + 2.0 + 35.534 + 4.9 + 8.1 = 110.274, the USD figure asserted below.
        FactDTO factDTOs[] = new FactDTO[] {
                new FactDTO(new MemberID[] { id(orgParent), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 46.4),
                new FactDTO(new MemberID[] { id(orgLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 12.34),
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 1.0),
                new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 2.0),
                new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 35.534),
                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 4.9),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Jan2001), id(usd),
                        id(adjTypeBase) }, 8.1),
                new FactDTO(new MemberID[] { id(orgParent), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 43.54),
                new FactDTO(new MemberID[] { id(orgLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 67.0),
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 5.543),
                new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 99.6),
                new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 21.0),
                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 55.43543),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(actuals), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0),
                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
                        id(budget), id(flowLLChild), id(Feb2001), id(usd),
                        id(adjTypeBase) }, 34.0) };

        factDlgt.createFacts(factSet.getID(), factDTOs, this.createOptions);
        try {
            // SETUP
            // -----
            int curCurrencyInd = 4;
            // Every selector here has one member except the currency slot, so each result has one
            // cell per selected currency. The assertions read those cells by a single position, in
            // the order the currencies are listed.
            Selector[] selectors = new Selector[8];

            // Selection expression
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
                    new MemberID[] { orgParent.getID() });

            selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
                    new MemberID[] { actuals.getID() });
            selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
                    new MemberID[] { flowLLChild.getID() });

            selectors[3] = new Selector(dTime.getID(), hTime.getID(),
                    new MemberID[] { Jan2001.getID() });

            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID() });
            selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
                    new MemberID[] { adjTypeBase.getID() });
            selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
                    new MemberID[] { orgRRChild.getID() });
            selectors[7] = new Selector(dFrequency.getID(), hFrequency.getID(),
                    new MemberID[] { ptd.getID() });

            QueryOptions queryOptions = new QueryOptions();
            queryOptions.setStatsIncluded(true);
            // The cache is switched off for the first two queries, which gives baseline values
            // computed without it.
            queryOptions.setResultCacheEnabled(false);

            MDVector md1 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            log("Yen: " + md1);
            // 330.822 is exactly three times 110.274, the USD value asserted later for the same
            // cell.
            MetadataFixture.assertEquals(330.822d, md1.get(0), 1E-6);

            // Execute query with Yen and USD as the only
            // selection without using the cache
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID(),
                            usd.getID() });
            MDVector md2 = fmQueryDlgt.query(vcube.getID(), selectors,
                    queryOptions).getSolution();
            log("Yen, USD: " + md2);
            // Position 0 follows the Yen-first member order and must match the Yen-only result;
            // position 1 is USD.
            MetadataFixture.assertEquals(330.822d, md2.get(0), 1E-6);
            MetadataFixture.assertEquals(110.274d, md2.get(1), 1E-6);

            // The same QueryOptions object is reused, so every query from here on runs with the
            // cache enabled while the earlier results stay as computed.
            queryOptions.setResultCacheEnabled(true);

            // Execute query with Yen selection while using the cache
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID() });
            // First cached query; it repeats the Yen-only selection and must return the uncached
            // figure.
            MDVector md3 = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions)
                    .getSolution();
            log("Yen: " + md3);
            MetadataFixture.assertEquals(330.822d, md3.get(0), 1E-6);
            // Execute query with Yen, USD selection which
            // is a superset of the previous one
            // while using the cache
            selectors[curCurrencyInd] = new Selector(dCurrency.getID(),
                    hCurrency.getID(), new MemberID[] { yen.getID(),
                            usd.getID() });
            // A superset of the previous cached selection. Both currencies must still match the
            // uncached baseline values, 330.822 and 110.274, within 1E-6.
            MDVector md4 = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions)
                    .getSolution();
            log("Yen, USD: " + md4);
            MetadataFixture.assertEquals(330.822d, md4.get(0), 1E-6);
            MetadataFixture.assertEquals(110.274d, md4.get(1), 1E-6);

        } finally {

        }
    }
}
