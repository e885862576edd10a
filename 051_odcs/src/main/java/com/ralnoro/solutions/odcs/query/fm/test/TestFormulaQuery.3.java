package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ServerSideTestingDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;

import junit.framework.Assert;

/**
 * JUnit tests for formula queries, including associative pruning, fact updates
 * and read redirection.
 */
public class TestFormulaQuery extends QueryJunitBase {
	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtTrader, dtAccount;
	protected DimensionTypeDTO dtOrg;
	protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType;
	protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType;
	protected MemberDTO flowLLChild, flowRLChild, flowRRChild;
	protected MemberDTO Y2001, JAN2001;
	protected MemberDTO orgParent, orgLLChild, orgLRChild, orgRLChild, orgRRChild;
	protected MemberDTO actuals, budget;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;
	protected FactSetDTO factSet;

	/**
	 * Four actuals facts for JAN2001, split over two org members that both use trader orgLLChild,
	 * so the formula is evaluated at two cells.
	 */
	public void testAssociativePruning() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		// Facts are created before the formula, so the formula reads data that already exists.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		queryOptions.setStatsIncluded(true);

		try {
			String dtAccountCode = dtAccount.getCode();
			// flowLLChild = flowRRChild * flowRLChild
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "[" + dtAccountCode + "='" + flowRLChild.getCode() + "']";
			// Per org the product is RR * RL: orgLLChild gives 1 * 2 = 2 and orgLRChild gives 4 *
			// 8 = 32. Rolled up to orgParent and Y2001, that is 34.
			createBasicFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, formula, null, 0);

			// The trader selector uses the org hierarchy, because traders are members of hOrg.
			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { Y2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																			 new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() })
																																																					};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// All seven selectors hold one member each, so the result is a single cell addressed
			// by seven zero indices.
			Assert.assertEquals(1, resultVector.size());
			MetadataFixture.assertEquals(34.0, resultVector.get(new int[]{0,0,0,0,0,0,0}), 0.0001);
			// Only the two org/trader combinations that have facts should reach basic formula
			// evaluation.
			Assert.assertEquals(2L, resultVector.getStatValues(0).basicFormulaCellCount);
		} finally {
			// The formula is deleted in finally so that a failed assertion does not leave it
			// behind for later tests.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * Runs the same query with associative pruning off and on, before and after a fact is added.
	 * The value must not change, and only the formula cell count should fall.
	 */
	public void testFactAccreterUpdates() throws Exception {
		final String methodname = "testFactAccreterUpdates";

		queryOptions.setStatsIncluded(true);
		// The result cache is off so that each query after a property change or a new fact is
		// evaluated again instead of served from the cache.
		queryOptions.setResultCacheEnabled(false);
		ServerSideTestingDelegate sst = new ServerSideTestingDelegate();

		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		// The budget fact on orgRRChild falls outside the actuals selector and must not
		// contribute.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try {
			String dtAccountCode = dtAccount.getCode();
			// flowLLChild = flowRRChild * flowRRChild
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']";
			// Squaring each actuals fact gives 1 + 4 + 16 = 21.
			createFormula(dAccount, flowLLChild, formula, null, null, BaseFixture.LEAF);

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																																																					};
			// Without pruning, the formula is evaluated over the full cross product, which gives
			// the 28 cells checked below.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			QueryResultsChecker qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			qrc.checkValue(new int[]{0}, 21.0);
			// All four facts are read, including the budget one; the analysis filter is applied
			// afterwards.
			qrc.checkFactQueryStats(4, 4, 0, 0, 0, 0);
			qrc.checkFormulaQueryStats(28L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// No change to solution.
			sst.setProperty("odcs.associative.pruning.enabled", "true");
			// The pruning scope has the form vcubeID(dimTypeID,dimTypeID). Here org and trader are
			// the associative dimension types for this vcube.
			sst.setProperty("odcs.formula.pruning.vcubedims", vcube.getID() + "(" + dtOrg.getID() + "," + dtTrader.getID() + ")");
			// Properties take effect only after this reload, so every setProperty call is followed
			// by one.
			sst.reloadAssocPruningConfig();
			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			qrc.checkValue(new int[]{0}, 21.0);
			qrc.checkFactQueryStats(4, 4, 0, 0, 0, 0);
			// Pruning cuts formula evaluation to the 3 org/trader pairs that have actuals facts,
			// while the value stays 21.
			qrc.checkFormulaQueryStats(3L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// Same as a few steps ago, but new fact [orgRRChild, orgRRChild, actuals, flowRRChild, *].
			facts = new FactDTO[] { new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0), };
			// A new actuals fact on orgRRChild must become visible to the pruning set without a
			// reload of the configuration.
			factDlgt.createFacts(factSet.getID(), facts, createOptions);

			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			// 21 + 8 * 8 = 85.
			qrc.checkValue(new int[]{0}, 85.0);
			qrc.checkFactQueryStats(5, 5, 0, 0, 0, 0);
			// The new fact adds one pruned cell: 3 becomes 4.
			qrc.checkFormulaQueryStats(4L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// Restore non-pruning for comparison.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			// Without pruning the result must be the same 85, which confirms that pruning did not
			// drop the new cell.
			qrc.checkValue(new int[]{0}, 85.0);
			qrc.checkFactQueryStats(5, 5, 0, 0, 0, 0);
			qrc.checkFormulaQueryStats(28L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			// The global pruning property is reset so that it does not leak into other tests in
			// the same server.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
		}
	}

	/**
	 * The trader formula redirects the formula's reads on the trader dimension to orgLLChild.
	 */
	public void testReadRedir() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try {
			String dtOrgCode = dtOrg.getCode();
			String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";

			// flowLLChild = flowRRChild * 3
			String dtAccountCode = dtAccount.getCode();
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "3";
			// The fifth argument is the trader redirection formula; the fourth is left null.
			createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);

			// There is no trader selector, so each result cell has six indices with org first.
			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }), };

			queryOptions.setStatsIncluded(true);
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// Each of the four org members must yield 3.0, that is a source value of 1.0 times 3.
			Assert.assertEquals(resultVector.size(), 4);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 2, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 3, 0, 0, 0, 0, 0 }), 0.0001);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/** Read redirection with associative pruning. */
	public void testReadRedirWithAssocPrun1() throws Exception
	{
		// Facts
		FactDTO facts[] =
		{
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};

		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try
		{
			String dtOrgCode = dtOrg.getCode();
			String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";

			// flowLLChild = flowRRChild * flowRRChild
			String dtAccountCode = dtAccount.getCode();
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] *" + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']" ;
			// This is the same redirection as in testReadRedir, but with a product of two reads,
			// which goes through associative pruning.
			createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }), };

			queryOptions.setStatsIncluded(true);

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			Assert.assertEquals(resultVector.size(), 4);
			// Each org must yield 1.0, that is 1 * 1.
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 2, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 3, 0, 0, 0, 0, 0 }), 0.0001);
		}
		finally
		{
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/** Read redirection with associative pruning. */
	public void testReadRedirWithAssocPrun2() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
		};

		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		// The two blocks keep the local names of each formula apart.
		try {
			{
				// flowLLChild = flowRRChild * flowRRChild
				String dtOrgCode = dtOrg.getCode();
				String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";
				String dtAccountCode = dtAccount.getCode();
				String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] *" + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']";
				createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);
			}
			{
				// orgRRChild = 1 (all accounts)
				String traderFormula = null;
				String formula = "1";
				// This is a leaf formula on the org dimension. It sets orgRRChild to 1 for every
				// account, and it is also deleted in finally.
				createFormula(dOrg, orgRRChild, formula, null, traderFormula, BaseFixture.LEAF);
			}

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																			 new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRLChild.getID() }), };

			queryOptions.setStatsIncluded(true);
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// Two org members times single members elsewhere give 2 cells with seven indices each,
			// because a trader selector is present.
			Assert.assertEquals(resultVector.size(), 2);
			// Both cells must yield 1.0, that is 1 * 1.
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), 0.0001);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dOrg.getID(), orgRRChild.getID());
		}
	}

}
