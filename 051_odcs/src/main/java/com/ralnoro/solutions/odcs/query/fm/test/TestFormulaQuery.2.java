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
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;

import junit.framework.Assert;

/**
 * Tests of formula query results and of how many formula cells are evaluated with associative
 * pruning on, off, or limited to chosen VCube dimension types. Each test stores four facts, puts a
 * leaf formula on flowLLChild that squares the flowRRChild value, and queries one cell that rolls
 * up those facts.
 */
public class TestFormulaQuery extends QueryJunitBase {

	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtTrader;
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtOrg;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;
	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hValueType;
	protected HierarchyDTO hAdjType;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO Y2001;
	protected MemberDTO JAN2001;
	protected MemberDTO FEB2001;
	protected MemberDTO MAR2001;
	protected MemberDTO APR2001;
	protected MemberDTO DEC2003;
	protected MemberDTO orgParent;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;
	protected MemberDTO actuals;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;
	protected FactSetDTO factSet;

	/**
	 * test that pruning query solution using VCube association and choose
	 * overlapping member using dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningConflict1() throws Exception {

		// Four facts with values 1, 2, 4 and 8. Being powers of two, each fact's share of any sum
		// can be told apart. Here they sit on four different org members and spread over JAN, FEB
		// and MAR of 2001.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		// The formula must be deleted in the finally block whatever happens, because it lives on
		// shared metadata and would change the results of later tests.
		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// One selector per dimension, each with a single member, so the solution holds exactly
			// one cell. The order here sets the order of the indexes used in solution.get.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			// The VCube dimension property value has the form vcubeId(typeId,typeId). Here pruning
			// is limited to the org and time dimension types of this VCube.
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtOrg.getID()).append(",").append(dtTime.getID()).append(")").toString());
			// The new properties take effect only after this reload, so it must follow the
			// setProperty calls and come before the query.
			ssrvDlgt.reloadAssocPruningConfig();

			// Stats are needed for basicFormulaCellCount below; without them getStatValues has
			// nothing to check.
			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			// expected value and actual are in swapped positions, but equality still holds either
			// way.
			Assert.assertEquals(solution.size(), 1);
			// The leaf formula is applied to each leaf cell before the roll-up, so the result is a
			// sum of squares: 1*1 + 2*2 + 4*4 + 8*8 = 1 + 4 + 16 + 64 = 85. Squaring the rolled-up
			// total would give 15*15 = 225 instead.
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// The value is the same as with other settings; only the number of formula cells
			// evaluated shows the effect of VCube pruning on org and time.
			Assert.assertEquals(16L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test that pruning query solution using VCube association and not choose
	 * overlapping member using dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningConflict2() throws Exception {
		// Same four facts as in testVCubeAssocPruningConflict1, so the value and cell count can be
		// compared directly with that test.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		// Declared outside the try so the finally block can restore dependency constriction
		// through the same delegate.
		ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// second leaf formula on the time member DEC2003
			createFormula(dTime, DEC2003, "0", null, null, BaseFixture.LEAF);

			// Y2001 is selected, so DEC2003 and its formula are not part of the query. The
			// expected value stays 85.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			// Dependency constriction is turned off for this test only, and reloaded so the change
			// applies to the query below.
			ssrvDlgt.setProperty("odcs.dependency.constriction.enabled", "false");
			ssrvDlgt.reloadDependConstrictConfig();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtOrg.getID()).append(",").append(dtTime.getID()).append(")").toString());
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// This is 12 against 16 in testVCubeAssocPruningConflict1. The only differences are
			// the DEC2003 formula and dependency constriction being off.
			Assert.assertEquals(12L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// Constriction is restored to true and reloaded before the formulas are deleted, so
			// later tests run with it enabled even if an assertion above failed.
			ssrvDlgt.setProperty("odcs.dependency.constriction.enabled", "true");
			ssrvDlgt.reloadDependConstrictConfig();
			// delete the formulas on flowLLChild and DEC2003
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			// The DEC2003 formula is removed as well as the flowLLChild one, or it would stay on
			// the time dimension for other tests.
			deleteFormula(dTime.getID(), DEC2003.getID());
		}
	}

	/**
	 * test formula query association pruning
	 * @throws Exception
	 */
	public void testQueryAssocPruning() throws Exception {

		// All four facts are in JAN2001, matching the single time member selected below.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// JAN2001 is selected instead of Y2001, so every fact falls inside the query cell.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ JAN2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			// No VCube dimension list is set here, so only the general associative pruning switch
			// applies.
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// With pruning on, 4 formula cells are evaluated, one per stored fact.
			// testNoAssocPruning uses the same data with pruning off and expects 28.
			Assert.assertEquals(4L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}


	/**
	 * test no association pruning
	 * @throws Exception
	 */
	public void testNoAssocPruning() throws Exception {

		// Same data and selectors as testQueryAssocPruning. Only the pruning switch differs.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ JAN2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			// Pruning is turned off and reloaded so the query evaluates formula cells without
			// association pruning.
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "false");
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// The value is still 85, so pruning changes only how many cells are evaluated (28 here
			// against 4 with pruning), not the result.
			Assert.assertEquals(28L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test query association pruning with facts spread over different
	 * org and time members
	 * @throws Exception
	 */
	public void testQueryAssocPruningDiffDims() throws Exception {

		// The first member is orgLLChild in every fact, while the second member and the month (JAN
		// to APR) vary. This spreads the facts over different members in two dimensions.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLLChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			// General associative pruning only, with no VCube dimension list, as in
			// testQueryAssocPruning.
			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// Even with facts spread over different members and months, only 4 formula cells are
			// evaluated, one per fact.
			Assert.assertEquals(4L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test VCube association pruning on the TIME and TRADER dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningDiffDims() throws Exception {

		// Same facts as testQueryAssocPruningDiffDims.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLLChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			// Here pruning is limited to the time and trader dimension types, not org and time as
			// in the conflict tests.
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtTime.getID()).append(",").append(dtTrader.getID()).append(")").toString());
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// Limiting pruning to these two dimension types gives 12 evaluated cells, against 4
			// with unrestricted query pruning on the same data.
			Assert.assertEquals(12L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

}
