/*
 * Runs queries against a virtual cube and checks the numbers it returns, using dimensions,
 * hierarchies, members, delegates and options inherited from SimpleQueryFixture. Each test first
 * stores facts through factDlgt.createFacts and then builds one Selector per dimension. It queries
 * with statistics turned on and reads the MDVector solution, either by direct assertion or through
 * QueryResultsChecker. Some tests change metadata between queries (a new member, a hierarchy link,
 * a member type) and re-query to check the effect. The order of calls matters: the facts must
 * exist before the query that is meant to see them.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.textui.TestRunner;

/**
 * Tests a simple query.
 */
public class TestQuery extends SimpleQueryFixture
{
	/**
	 * Setup file name that suite() passes to BaseFixture.getSuiteWrapper together with the test
	 * class.
	 */
	protected static String fileName = "simple_query_setup.xml";

	public TestQuery(String name)
	{
		super(name);
	}

	public static Test suite()
	{
		// The class object is looked up by name on the first call and kept in testQueryClass, so
		// later calls reuse it.
		return (BaseFixture.getSuiteWrapper(
			testQueryClass == null ?
				testQueryClass = classForName("com.ralnoro.solutions.odcs.query.test.TestQuery") :
				testQueryClass,
			fileName
		));
	}

	/**
	 * Lazily filled cache for this class's Class object, used only by suite().
	 */
	static Class testQueryClass;

	/**
	 * Main method to run all tests in this test class
	 */
	public static void main(String[] args)
	{
		// Runs the wrapped suite in the text runner, so the setup file takes part exactly as it
		// does under a build.
		TestRunner.run(suite());
	}

	/**
	 * Test retrieving a value from the RDBMS
	 */
	public void testQuery() throws Exception
	{
		// Indices 0-6 are January actuals and 7-13 are February actuals, one per org member, in
		// the same org order for both months. Indices 14-17 are four identical budget facts. The
		// query selects only actuals, so they never reach a cell, but they still count in the
		// statistics.
		FactDTO[] facts = new FactDTO[] {
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},46.4),
			new FactDTO(new MemberID[] { id(orgLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},12.34),
			new FactDTO(new MemberID[] { id(orgLLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},1.00),
			new FactDTO(new MemberID[] { id(orgLRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},2.00),
			new FactDTO(new MemberID[] { id(orgRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},35.534),
			new FactDTO(new MemberID[] { id(orgRLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},4.9),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},8.1),

			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},43.54),
			new FactDTO(new MemberID[] { id(orgLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},67.00),
			new FactDTO(new MemberID[] { id(orgLLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},5.543),
			new FactDTO(new MemberID[] { id(orgLRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},99.6),
			new FactDTO(new MemberID[] { id(orgRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},21.0),
			new FactDTO(new MemberID[] { id(orgRLChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},55.43543),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},34.0),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(budget), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},34.0),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(budget), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},34.0),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(budget), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},34.0),
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(budget), id(flowLLChild), id(Feb2001),id(usd),id(adjTypeBase)},34.0),
		};

		// The facts must be stored before the query, because the assertions below compare the
		// solution with sums of these same values.
		factDlgt.createFacts(factSet.getID(),facts,createOptions);

		try {
			Selector[] selectors = new Selector[7];
			// Solution indices follow this member order: 0 orgParent, 1 the vcid of orgLChild, 2
			// orgRChild, 3 orgLLChild, 4 orgRRChild. Position 1 goes through vcid rather than the
			// plain ID, and its expected values below are only orgLChild's own fact.
			selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),
					new MemberID[] {orgParent.getID(), vcid(orgLChild), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(),hAnalysis.getID(),new MemberID[] {actuals.getID()});
			selectors[2] = new Selector(dAccount.getID(),hAccount.getID(),new MemberID[] {flowLLChild.getID()});
			// On the time axis, index 0 is January, 1 is February and 2 is Q1. The Q1 checks
			// expect the two months added together.
			selectors[3] = new Selector(dTime.getID(),hTime.getID(),new MemberID[] {Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID()});
			selectors[4] = new Selector(dCurrency.getID(),hCurrency.getID(),new MemberID[] {usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
			// The trader dimension is filtered with the org hierarchy, and every fact above uses
			// orgRRChild as its trader.
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions queryOptions = new QueryOptions();
			queryOptions.setStatsIncluded(true);

			// Statistics were switched on in queryOptions, which is what lets getStatValues be
			// read further down.
			QueryResult result1 = queryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result1);
			MDVector md = result1.getSolution();

			// Each md.get index holds one position per selector, in selector order. orgParent in
			// January is expected to be facts 0 to 6 together: 46.4 + 12.34 + 1 + 2 + 35.534 + 4.9
			// + 8.1 = 110.274, compared within 1e-6.
			MetadataFixture.assertEquals(sum(facts,0,6), md.get(new int[] {0,0,0,0,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,7,13), md.get(new int[] {0,0,0,1,0,0,0}), 1e-6);
			// Q1 for orgParent covers both months' actuals, facts 0 to 13.
			MetadataFixture.assertEquals(sum(facts,0,13), md.get(new int[] {0,0,0,2,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,0,6), md.get(new int[] {0,0,0,0,0,0,0}), 1e-6);
			// Only facts[1] (12.34) is expected for orgLChild. The values of its children,
			// orgLLChild and orgLRChild, are left out here, while orgParent includes them.
			MetadataFixture.assertEquals(facts[1].getValue(), md.get(new int[] {1,0,0,0,0,0,0}), 1e-6);
			// orgRChild in January is its own fact plus orgRLChild and orgRRChild: 35.534 + 4.9 +
			// 8.1 = 48.534.
			MetadataFixture.assertEquals(sum(facts,4,6), md.get(new int[] {2,0,0,0,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(facts[2].getValue(), md.get(new int[] {3,0,0,0,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(facts[6].getValue(), md.get(new int[] {4,0,0,0,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,7,13), md.get(new int[] {0,0,0,1,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(facts[8].getValue(), md.get(new int[] {1,0,0,1,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,11,13), md.get(new int[] {2,0,0,1,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(facts[9].getValue(), md.get(new int[] {3,0,0,1,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(facts[13].getValue(), md.get(new int[] {4,0,0,1,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,0,13), md.get(new int[] {0,0,0,2,0,0,0}), 1e-6);
			// For the Q1 column, each member takes the matching entries from both months, which
			// sit exactly seven indices apart (1 and 8).
			MetadataFixture.assertEquals(sum(facts,new int[] {1,8}), md.get(new int[] {1,0,0,2,0,0,0}), 1e-6);
			// orgRChild's subtree for both months: January 4, 5, 6 and February 11, 12, 13.
			MetadataFixture.assertEquals(sum(facts,new int[] {4,5,6,11,12,13}), md.get(new int[] {2,0,0,2,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,new int[] {2,9}), md.get(new int[] {3,0,0,2,0,0,0}), 1e-6);
			MetadataFixture.assertEquals(sum(facts,new int[] {6,13}), md.get(new int[] {4,0,0,2,0,0,0}), 1e-6);
			// Statistics are read from the solution at position 0.
			QueryStatValues stats = md.getStatValues(0);
			// 18 facts in total minus the 4 budget facts leaves 14 relevant facts.
			Assert.assertEquals(facts.length - 4, stats.relevantFacts);
			Assert.assertEquals(0, stats.excludedFacts);
			Assert.assertEquals(0, stats.formulaCount);
			// The total counts all 18 stored facts, including the budget ones the selection leaves
			// out.
			Assert.assertEquals(facts.length, stats.totalFacts);
		 }
		 finally {
		 }
	}

	/**
	 * Stores facts in usd and yen, then re-queries after adding a budget fact and then an actuals
	 * fact at orgRRChild in yen. The results are only printed, so the test fails only if a call
	 * throws.
	 */
	public void testQueryFactInfo() throws Exception
	{
		// All six facts share every coordinate except currency and value. Four are in usd and two
		// in yen, all on orgParent.
		FactDTO[] facts1 = new FactDTO[] {
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},2.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},4.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},6.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},8.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},2.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},4.00),
		};

		factDlgt.createFacts(factSet.getID(),facts1,createOptions);

		Selector[] selectors = new Selector[8];
		selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),new MemberID[] {orgRRChild.getID()});
		selectors[1] = new Selector(dAnalysis.getID(),hAnalysis.getID(),new MemberID[] {actuals.getID()});
		selectors[2] = new Selector(dAccount.getID(),hAccount.getID(),new MemberID[] {flowLLChild.getID()});
		selectors[3] = new Selector(dTime.getID(),hTime.getID(),new MemberID[] {Jan2001.getID()});
		selectors[4] = new Selector(dCurrency.getID(),hCurrency.getID(),new MemberID[] {yen.getID()});
		selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
		selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
		// An eighth selector adds the frequency dimension, restricted to ptd.
		selectors[7] = new Selector(dFrequency.getID(), hFrequency.getID(), new MemberID[] { ptd.getID() });

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		MDVector md = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
		System.out.println("testCubeFactInfo MD="+md);
		
		// This fact uses the budget analysis member while the selectors ask for actuals.
		FactDTO[] budgetFact = new FactDTO[] {
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(budget), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},2.00)
		};

		factDlgt.createFacts(factSet.getID(),budgetFact,createOptions);
		md = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
		System.out.println("after create facts MD="+md);
		
		// Same coordinates as the budget fact, but under actuals, which the selection does
		// include.
		FactDTO[] actualsFact = new FactDTO[] {
			new FactDTO(new MemberID[] { id(orgRRChild),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},2.00)
		};
		factDlgt.createFacts(factSet.getID(),actualsFact,createOptions);
		md = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
		System.out.println("after 2nd create facts MD="+md);
		
	}
	
	/**
	 * Test updating a hierarchy
	 */
	public void testHierarchyUpdate() throws Exception
	{
		final String testName = "testHierarchyUpdate";

		FactDTO[] facts1 = new FactDTO[] {
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},2.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},4.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},6.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},8.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},2.00),
			new FactDTO(new MemberID[] { id(orgParent),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase)},4.00),
		};

		factDlgt.createFacts(factSet.getID(),facts1,createOptions);

		Selector[] selectors = new Selector[8];
		selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),new MemberID[] {orgRRChild.getID()});
		selectors[1] = new Selector(dAnalysis.getID(),hAnalysis.getID(),new MemberID[] {actuals.getID()});
		selectors[2] = new Selector(dAccount.getID(),hAccount.getID(),new MemberID[] {flowLLChild.getID()});
		selectors[3] = new Selector(dTime.getID(),hTime.getID(),new MemberID[] {Jan2001.getID()});
		selectors[4] = new Selector(dCurrency.getID(),hCurrency.getID(),new MemberID[] {yen.getID()});
		selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
		selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
		selectors[7] = new Selector(dFrequency.getID(), hFrequency.getID(), new MemberID[] { ptd.getID() });

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);

		// This first solution is the baseline; every later check in the try block compares against
		// it.
		MDVector md = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();

		MemberDTO newOrg = null;

		try
		{
			// newOrg is assigned before createMember runs. If creation throws, the cleanup below
			// relies on the missing ID instead of on a null reference.
			newOrg = new MemberDTO();
			newOrg.setCode(NameGenerator.nextName("NewMem"));
			newOrg.setName(newOrg.getCode());
			newOrg.setDescription(newOrg.getCode());
			newOrg = mbrDlgt.createMember(dOrg.getID(), newOrg, null, null);

			// The new member exists in dOrg but has not yet been added to hOrg.
			MDVector md2 = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();

			// Zero tolerance, so each re-query must reproduce the baseline cell for cell.
			QueryResultsChecker chk = new QueryResultsChecker(testName,md,0.0);
			chk.checkValues(md2.toArray());
			Assert.assertTrue(chk.toString(),chk.errorCount() == 0);

			FactDTO[] facts2 = new FactDTO[] {
				new FactDTO(new MemberID[] { id(newOrg),id(orgRRChild),id(actuals), id(flowLLChild), id(Jan2001),id(yen),id(adjTypeBase) },2.00),
			};

			// The fact is on newOrg, so the cell selected for orgRRChild must not change.
			factDlgt.createFacts(factSet.getID(), facts2, createOptions);

			chk.checkValues(queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution().toArray());
			Assert.assertTrue(chk.toString(),chk.errorCount() == 0);

			// The ChildParentDTO uses newOrg's ID as both child and parent, with a last argument
			// of 1. The check that follows expects the selected cell to stay unchanged after this
			// link.
			ChildParentDTO pcp = new ChildParentDTO(newOrg.getID(), newOrg.getID(), 1);
			hierDelegate.addMember(hOrg.getID(), pcp);

			chk.checkValues(queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution().toArray());
			Assert.assertTrue(chk.toString(), chk.errorCount() == 0);

			// Caches are flushed before the selector is pointed at the new member and the final
			// query runs.
			flushCaches();

			// Only the org selector is swapped; the other seven selectors still pick the same
			// single members, so the solution has one cell.
			selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),new MemberID[] {newOrg.getID()});
			MDVector md4 = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			// The single cell is expected to hold just the 2.00 stored on newOrg.
			MetadataFixture.assertEquals(facts2[0].getValue(), md4.get(0), 0.000001);

		}
		finally
		{
			// Cleanup runs whether or not the checks passed. It removes the hierarchy entry and
			// its descendants, then the member, but only if the member was actually created.
			if (newOrg != null && newOrg.getID() != null)
			{
				hierDelegate.removeMemberAndDescendants(hOrg.getID(), newOrg.getID(), deleteOptions);
				tearDown(dOrg.getID(), newOrg);
			}
		}
	}

	/**
	 * Test a non-additive solve
	 */
	public void testNonAdditive() throws Exception
	{
		// The "member" exclusion is added before any member is updated further down.
		dbTrack.addExclude("member");
		// Expected relations, taken from the checks below: otherOrgLLChild starts out counting
		// toward otherOrgLChildNA, and otherOrgLChildNA starts out not counting toward
		// otherOrgParent.
		FactDTO[] facts = new FactDTO[] {
			new FactDTO(new MemberID[] { id(otherOrgParent),id(otherOrgParent),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},100.0),
			new FactDTO(new MemberID[] { id(otherOrgLChildNA),id(otherOrgParent),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},25.0),
			new FactDTO(new MemberID[] { id(otherOrgLLChild),id(otherOrgParent),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},30.0),
			new FactDTO(new MemberID[] { id(otherOrgRChild),id(otherOrgParent),id(actuals), id(flowLLChild), id(Jan2001),id(usd),id(adjTypeBase)},45.0),
		};

		factDlgt.createFacts(factSet.getID(),facts,createOptions);

		Selector[] selectors = new Selector[7];
		// Checker positions 0 to 5 follow this list. Each vcid entry is expected to give only that
		// member's own fact, while the plain entry gives the aggregated value.
		selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),
				new MemberID[] {otherOrgParent.getID(), vcid(otherOrgParent), otherOrgLChildNA.getID(), vcid(otherOrgLChildNA), otherOrgLLChild.getID(), otherOrgRChild.getID()});
		selectors[1] = new Selector(dAnalysis.getID(),hAnalysis.getID(),new MemberID[] {actuals.getID()});
		selectors[2] = new Selector(dAccount.getID(),hAccount.getID(),new MemberID[] {flowLLChild.getID()});
		selectors[3] = new Selector(dTime.getID(),hTime.getID(),new MemberID[] {Jan2001.getID()});
		selectors[4] = new Selector(dCurrency.getID(),hCurrency.getID(),new MemberID[] {usd.getID()});
		selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
		selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { otherOrgParent.getID() });

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		final double delta = 1e-6;
		QueryResult result1 = queryDlgt.query(vcube.getID(), selectors, queryOptions);
		Assert.assertNotNull(result1);
		MDVector md = result1.getSolution();

		QueryResultsChecker chk = new QueryResultsChecker("na test", md, delta);

		// 145 = 100 (the parent's own fact) + 45 (otherOrgRChild). The 25 and 30 under
		// otherOrgLChildNA are not added.
		chk.checkValue(new int[] {0}, 145.);
		chk.checkValue(new int[] {1}, 100.);
		// 55 = 25 + 30: otherOrgLLChild's value rolls up into otherOrgLChildNA.
		chk.checkValue(new int[] {2}, 55.);
		chk.checkValue(new int[] {3}, 25.);
		chk.checkValue(new int[] {4}, 30.);
		chk.checkValue(new int[] {5}, 45.);
		Assert.assertTrue(chk.toString(), chk.errorCount() == 0);

		// The changed type must be saved through updateMember before the next query can reflect
		// it.
		otherOrgLLChild.setType(2);
		mbrDlgt.updateMember(otherOrgLLChild, null);

		MDVector md2 = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();

		QueryResultsChecker chk2 = new QueryResultsChecker("na test", md2, delta);
		chk2.checkValue(new int[] {0}, 145.);
		chk2.checkValue(new int[] {1}, 100.);
		// After the type change, otherOrgLLChild's 30 no longer adds to otherOrgLChildNA, so the
		// expected value drops from 55 to 25.
		chk2.checkValue(new int[] {2}, 25.);
		chk2.checkValue(new int[] {3}, 25.);
		chk2.checkValue(new int[] {4}, 30.);
		chk2.checkValue(new int[] {5}, 45.);
		Assert.assertTrue(chk2.toString(), chk2.errorCount() == 0);

		// otherOrgLChildNA is now changed as well, which the next checks expect to bring its 25
		// into the parent.
		otherOrgLChildNA.setType(1);
		mbrDlgt.updateMember(otherOrgLChildNA, null);

		MDVector md3 = queryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();

		QueryResultsChecker chk3 = new QueryResultsChecker("na test", md3, delta);
		// 170 = 100 + 25 + 45. otherOrgLLChild's 30 is still left out, because its earlier type
		// change holds.
		chk3.checkValue(new int[] {0}, 170.);
		chk3.checkValue(new int[] {1}, 100.);
		chk3.checkValue(new int[] {2}, 25.);
		chk3.checkValue(new int[] {3}, 25.);
		chk3.checkValue(new int[] {4}, 30.);
		chk3.checkValue(new int[] {5}, 45.);
		Assert.assertTrue(chk3.toString(), chk3.errorCount() == 0);

		// fmQueryDlgt, a second query delegate, runs the same selection and must produce the same
		// six values as the previous check.
		MDVector md4 = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();

		QueryResultsChecker chk4 = new QueryResultsChecker("na test", md4, delta);
		chk4.checkValue(new int[] {0}, 170.);
		chk4.checkValue(new int[] {1}, 100.);
		chk4.checkValue(new int[] {2}, 25.);
		chk4.checkValue(new int[] {3}, 25.);
		chk4.checkValue(new int[] {4}, 30.);
		chk4.checkValue(new int[] {5}, 45.);
		Assert.assertTrue(chk4.toString(), chk4.errorCount() == 0);
	}

	/**
	 * Used only by suite() to resolve this class by name on first use.
	 */
	static Class classForName(String className)
	{
		try
		{
			return (Class.forName(className));
		}
		catch (ClassNotFoundException exc)
		{
			// The checked ClassNotFoundException is turned into an unchecked error, so suite()
			// does not have to declare it.
			throw new NoClassDefFoundError(exc.getMessage());
		}

	}

}
