/*
 * JUnit tests that load facts in several currencies, store a partial table of exchange rates,
 * query with QueryOptions asking for missing exchange rates, and check exactly which rates the
 * query solution reports as missing. Each test keeps the same order: create facts in factSet,
 * create rates in xrateSet, then build selectors and query vcube, since the reported gaps depend
 * on what was stored before the query runs. Members, dimension and hierarchy ids, delegates and
 * the two rate type ids are inherited through SimpleQueryFixture. The three tests differ only in
 * the currencies selected: yen, yen plus eur, or none.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.query.test.SimpleQueryFixture;
import com.ralnoro.solutions.odcs.util.test.MissingXrate;

import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests the missing exchange rate reporting of the query options.
 */
public class TestQueryOptions extends SimpleQueryFixture {
	/**
	 * Constructor for the TestQueryOptions object
	 */
	public TestQueryOptions(String name) {
		// The name picks which test method JUnit runs, which getTests relies on when it passes
		// "testDefaultQuery".
		super(name);
	}

	/** Setup file handed to the suite wrapper. */
	protected static String
			fileName =
			"simple_query_setup.xml";

	/**
	 * Hands the class and the setup file name to the fixture's getSuiteWrapper; main runs this
	 * wrapped suite, not the one from getTests.
	 */
	public static Test suite() {
		return getSuiteWrapper(TestQueryOptions.class, fileName);
	}

	/**
	 * Builds a suite holding only the default query test.
	 */
	public static TestSuite getTests() {
		// Plain TestSuite with no wrapper around it, so nothing here applies fileName to it.
		TestSuite
				suite =
				new TestSuite();
		suite.addTest(new TestQueryOptions("testDefaultQuery"));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run
				(suite());
	}

	/**
	 * The four dimension types, in order rate type, currency, to-currency and time, match the
	 * argument order of every ExchangeRateDTO built below: rate type, from currency, to currency,
	 * period, then the rate. usd is passed along with them to the fixture's createExchangeRateSet.
	 */
	protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {
		// NameGenerator with the Test_ prefix gives each created set its own name.
		String
				exchangeRateSetName =
				NameGenerator.nextName("Test_");
		DimensionTypeID[]
				dimTypes =
				new DimensionTypeID[]{
				id(dtXRateType), id(dtCurrency), id(dtToCurrency), id(dtTime)
		};
		return createExchangeRateSet(exchangeRateSetName, usd.getID(), dimTypes);
	}

	/**
	 * Expects three missing pe rates into yen. pe rates exist for usd in Feb2001 and Mar2001 and
	 * for cad in Feb2001, leaving cad in Mar2001 and gbp in both months. The pa rate for cad to
	 * yen in Mar2001 is also absent, yet the assertions only list pe entries.
	 */
	public void testQuery() {
		// Eight facts over Feb2001 and Mar2001 in usd, cad and gbp, with two usd facts per month
		// (1.0 and 8.0). Only which currency and period pairs occur matters to the assertions, not
		// the values.
		FactDTO[] redFacts = new FactDTO[]{
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 8.0)
		};

		// Facts must be stored before the query so their currencies and periods appear in the
		// result.
		factDlgt.createFacts(factSet.getID(), redFacts, createOptions);

		// create some exchange rate records
		ExchangeRateDTO[]
				xrates =
				new ExchangeRateDTO[]{
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(cad), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(cad), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Feb2001), 2.0),

				// do not add xrate record for missing
				// elements...
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Mar2001), 2.0)
		};
		// Stored into xrateSet with null options; which pairs are left out here is what decides
		// the expected missing set.
		xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);

		try {
			// define selectors
			Selector[]
					sels =
					new Selector[]{
					new Selector(dOrg.getID(), hOrg.getID(),
							new MemberID[]{
							orgParent.getID()}
					),
					new Selector(dAnalysis.getID(), hAnalysis.getID(),
							new MemberID[]{
							actuals.getID()}
					),
					new Selector(dAccount.getID(), hAccount.getID(),
							new MemberID[]{
							balanceLLChild.getID()}
					),
					new Selector(dTime.getID(), hTime.getID(),
							new MemberID[]{
							Y2001.getID()}
					),
					new Selector(dCurrency.getID(), hCurrency.getID(),
							new MemberID[]{
							yen.getID()}
					)
			};
			QueryOptions
					qOpts =
					new QueryOptions
					();
			qOpts.setStatsIncluded(true);
			// Asks for missing rates to be gathered into the solution, which getMissingXRates
			// reads below.
			qOpts.setReturnMissingXrates(true);
			QueryResult
					result =
					fmQueryDlgt.query(vcube.getID(),
							sels, qOpts);
			Assert.assertNotNull(result);
			Collection
					missingXRates =
					result.getSolution
					().getMissingXRates();
			// Three entries, matching the three pe gaps traced above; a wrong count fails before
			// any single entry is checked.
			Assert.assertEquals(3, missingXRates.size());
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(cad.getID(), yen.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), yen.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), yen.getID(),
											Feb2001.getID(), peXrateTypeID)
							)
			);
		}
		catch (Throwable t) {
			// Rethrows unchanged, so an assertion failure or query error reaches JUnit as it was
			// raised.
			throw t;
		}
	}

	/**
	 * Selects yen and eur together and expects five missing pe rates. cad to yen in Mar2001 has no
	 * direct pe rate yet is not expected, while the cad to usd and usd to yen pe rates for Mar2001
	 * both exist. gbp has no pe rate to usd, so both gbp to yen months are expected.
	 */
	public void testMultCurrQuery() {
		FactDTO[] redFacts = new FactDTO[]{
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id
						(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 8.0)
		};

		// Same eight facts as testQuery, so only the rate table and the currency selector change
		// the outcome.
		factDlgt.createFacts(factSet.getID(), redFacts, createOptions);

		// create some exchange rate records
		ExchangeRateDTO[]
				xrates =
				new ExchangeRateDTO[]{
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(cad), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(cad), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Feb2001), 2.0),

				// do not add xrate record for missing elements...
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Mar2001), 2.0),

				new ExchangeRateDTO(peXrateTypeID, id(cad), id(usd), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(cad), id(usd), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(
						gbp), id(eur), id(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID,
						id(gbp), id(eur), id(Mar2001), 2.0),

				// with this, we have only three peXrates for eur
				new ExchangeRateDTO(peXrateTypeID, id(cad), id(eur), id(Mar2001), 2.0)
		};
		// Adds pe rates from cad to usd, gbp to eur in both months, and cad to eur only in
		// Mar2001. That leaves usd to eur absent in both months and cad to eur absent in Feb2001.
		xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);

		try {
			// define selectors
			Selector[]
					sels =
					new Selector[]{
					new Selector(dOrg.getID(), hOrg.getID(),
							new MemberID[]{
							orgParent.getID()}
					),
					new Selector(dAnalysis.getID(), hAnalysis.getID(),
							new MemberID[]{
							actuals.getID()}
					),
					new Selector(dAccount.getID(), hAccount.getID(),
							new MemberID[]{
							balanceLLChild.getID()}
					),
					new Selector(dTime.getID(), hTime.getID(),
							new MemberID[]{
							Y2001.getID()}
					),
					new Selector(dCurrency.getID(), hCurrency.getID(),
							new MemberID[]{
							yen.getID(), eur
									.getID()}
					)
			};
			QueryOptions
					qOpts =
					new QueryOptions
					();
			qOpts.setStatsIncluded(true);
			// Without this flag the expected missing rates would not be requested.
			qOpts.setReturnMissingXrates(true);
			QueryResult
					result =
					fmQueryDlgt.query(vcube.getID(),
							sels, qOpts);
			Assert.assertNotNull(result);
			Collection
					missingXRates =
					result.getSolution
					().getMissingXRates();
			// Five entries: two gbp to yen months, two usd to eur months, and cad to eur in
			// Feb2001. cad to eur in Feb2001 is expected even though cad to usd exists for
			// Feb2001, because usd to eur has no pe rate in any month.
			Assert.assertEquals(5, missingXRates.size());
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), yen.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), yen.getID(),
											Feb2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(usd.getID(), eur.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(usd.getID(), eur.getID(),
											Feb2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(cad.getID(), eur.getID(),
											Feb2001.getID(), peXrateTypeID)
							)
			);
		}
		catch (Throwable t) {
			// Rethrows unchanged so the test outcome is the original failure.
			throw t;
		}
	}

	/**
	 * With no currency selector, all three expected entries have usd as the target currency, the
	 * currency createExchangeRateSet passes to the fixture. The rate table here uses usd as the
	 * target for cad, and yen for usd and gbp.
	 */
	public void testDefaultQuery() {
		FactDTO[] redFacts = new FactDTO[]{
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id
						(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(cad), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(gbp), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{
				id(orgRRChild), id(orgRRChild), id(actuals), id
						(balanceLLChild), id(Mar2001), id(usd), id(adjTypeBase)}, 8.0)
		};

		// Same facts again; only the rates and the missing currency selector differ from the other
		// tests.
		factDlgt.createFacts(factSet.getID(), redFacts, createOptions);

		// create some exchange rate records
		ExchangeRateDTO[]
				xrates =
				new ExchangeRateDTO[]{
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(usd), id(yen), id
						(Mar2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(cad), id(usd), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(peXrateTypeID, id(cad), id(usd), id
						(Feb2001), 2.0),
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Feb2001), 2.0),

				// do not add xrate record for missing
				// elements...
				new ExchangeRateDTO(paXrateTypeID, id(gbp), id(yen), id
						(Mar2001), 2.0)
		};
		// The only pe rate into usd is cad in Feb2001, so cad in Mar2001 and gbp in both months
		// have none.
		xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);

		// Leaving out the dCurrency selector is the case under test; adding one would change the
		// target currency of the expected entries.
		try {
			// define selectors, without a currency selector
			Selector[]
					sels =
					new Selector[]{
					new Selector(dOrg.getID(), hOrg.getID(),
							new MemberID[]{
							orgParent.getID()}
					),
					new Selector(dAnalysis.getID(), hAnalysis.getID(),
							new MemberID[]{
							actuals.getID()}
					),
					new Selector(dAccount.getID(), hAccount.getID(),
							new MemberID[]{
							balanceLLChild.getID()}
					),
					new Selector(dTime.getID(), hTime.getID(),
							new MemberID[]{
							Y2001.getID()}
					)
			};
			QueryOptions
					qOpts =
					new QueryOptions
					();
			qOpts.setStatsIncluded(true);
			// The flag is set as in the other tests, so any difference in the result comes from
			// the selectors alone.
			qOpts.setReturnMissingXrates(true);
			QueryResult
					result =
					fmQueryDlgt.query(vcube.getID(),
							sels, qOpts);
			Assert.assertNotNull(result);
			Collection
					missingXRates =
					result.getSolution
					().getMissingXRates();
			// Three entries into usd, one for each pe gap traced above. usd facts add none, and
			// the usd to yen rates play no part here.
			Assert.assertEquals(3, missingXRates.size());
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(cad.getID(), usd.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), usd.getID(),
											Mar2001.getID(), peXrateTypeID)
							)
			);
			Assert.assertTrue(
					TestUtil.contains
							(missingXRates, new MissingXrate
									(gbp.getID(), usd.getID(),
											Feb2001.getID(), peXrateTypeID)
							)
			);
		}
		catch (Throwable t) {
			// Rethrows so JUnit records the original error or assertion failure.
			throw t;
		}
	}

}
