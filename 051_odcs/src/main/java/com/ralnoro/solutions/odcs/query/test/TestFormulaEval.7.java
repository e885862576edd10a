package com.ralnoro.solutions.odcs.query.test;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;

import junit.framework.Assert;

public class TestFormulaEval extends QueryJunitBase {


	protected static final Double PI = new Double(3.1415927);

	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtAnalysis;

	protected DimensionDTO dTrader;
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

	protected MemberDTO flowRChild;
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO Y2001;
	protected MemberDTO Q1Y2001;
	protected MemberDTO JAN2001;
	protected MemberDTO FEB2001;
	protected MemberDTO MAR2001;
	protected MemberDTO APR2001;
	protected MemberDTO MAY2001;
	protected MemberDTO JUN2001;
	protected MemberDTO JUL2001;
	protected MemberDTO AUG2001;

	protected MemberDTO orgParent;
	protected MemberDTO orgLChild;
	protected MemberDTO orgRChild;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLMChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;

	protected MemberDTO actuals;

	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;

	protected FactSetDTO factSet;




	/*
	 * Test a range formula combined with a formula on a time member
	 */
	public void testRangeDependencies() throws Exception {

		// Each fact key lists members in the order org, trader, analysis, account, time, value
		// type, adjustment type. The two FEB2001 rows and the two APR2001 rows share a key, and
		// the asserted 31 counts both values of each pair.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		// Facts must exist before the formulas and the query. Only flowRRChild is loaded, so any
		// value on flowRLChild has to come from the formula.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		FormulaTargetDTO dto1 = null;
		// The finally block removes the formulas even when an assertion fails, so later tests do
		// not evaluate them.
		try {

			/* create a range formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("sum([").append(dtAccount.getCode())
							.append("='").append(flowRRChild.getCode()).append(
									"']").append("[").append(
									dtTime.getCode()).append("='").append(
									FEB2001.getCode()).append("']").append(":")
							.append("[").append(dtAccount.getCode()).append(
									"='").append(flowRRChild.getCode()).append(
									"']").append("[").append(
									dtTime.getCode()).append("='").append(
									APR2001.getCode()).append("'])").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			// This formula sets MAR2001 to the MAY2001 value, 16. The range then sums to 1 + 2
			// (Feb) + 16 (Mar, from the formula) + 4 + 8 (Apr) = 31. Without this formula the
			// expected value would be 15.
			dto1 = createBasicFormula(dTime.getID(), MAR2001.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, new StringBuffer().append(
							"[").append(dtTime.getCode()).append("='").append(
							MAY2001.getCode()).append("']").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 1);

			// Each query needs one selector per dimension, seven in all. The coordinate used in
			// solution.get follows the order of this array.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			// The trader is fixed to orgRRChild, which matches the trader member in every fact
			// row.
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			/* check that proper calculated result is returned, 31.0 */
			MetadataFixture.assertEquals(31.0, result.getSolution().get(
					new int[] { 0, 0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
			tearDown(dto1);

		}

	}

	/*
	 * Test All Members formula
	 */
	public void testAll() throws Exception {

		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create all members formula */

			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			Selector[] selectors = new Selector[7];
			// The first coordinate of the solution indexes these five org members in the order
			// listed here, so indices 0 to 4 below check each of them.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgRChild.getID(), orgLRChild.getID(),
							orgRRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi for each org member */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 0,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 1,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 2,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 3,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 4,
					0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/*
	 * All members formula queried on parent members in several dimensions
	 */
	public void testAllRollup() throws Exception {

		// Only the first three facts fall in Q1Y2001 (JAN, FEB and MAR). The later months lie
		// outside the queried quarter and do not add to the result.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JAN2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
						id(actuals), id(flowRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create all members formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			Selector[] selectors = new Selector[7];
			// This queries parent members in org, account and time at once, to check how an
			// all-members formula combines with ordinary rollup.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { Q1Y2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi + 1 + 2 + 4 */
			MetadataFixture.assertEquals(PI.doubleValue() + 1.0 + 2.0 + 4.0, solution
					.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/*
	 * Leaf formula rolled up over several org levels
	 */
	public void testLeafRollup() throws Exception {

		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create leaf formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			Selector[] selectors = new Selector[7];
			// The positions in this list fix the expected multipliers below: 8, 4, 3, 1 and 1
			// times PI for indices 0 to 4. Reordering the list means reordering the assertions.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgRChild.getID(), orgLRChild.getID(),
							orgRRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi * 8 */
			MetadataFixture.assertEquals(8.0 * PI.doubleValue(), solution.get(new int[] {
					0, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi * 4 */
			MetadataFixture.assertEquals(4.0 * PI.doubleValue(), solution.get(new int[] {
					1, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi * 3 */
			MetadataFixture.assertEquals(3.0 * PI.doubleValue(), solution.get(new int[] {
					2, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 3,
					0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 4,
					0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/* test to verify that facts get proper ratios in cover and cut interactions */
	public void testCoverCutRollupInteraction() throws Exception {

		// The facts are spread over orgLLChild, orgLMChild, orgLRChild and orgRRChild so that each
		// selected org level gets a different total.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(
						new MemberID[] { id(orgRRChild), id(orgRRChild),
								id(actuals), id(flowRRChild), id(APR2001),
								id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),

		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create formula referencing another account member */
			dto = createBasicFormula(
					dAccount.getID(),
					flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtAccount.getCode())
							.append("='").append(flowRRChild.getCode()).append(
									"']").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 1);

			/*
			 * slice by cover and cut in org so that there will be three levels:
			 * parent, lchild and llchild
			 */
			Selector[] selectors = new Selector[7];
			// Selecting a parent, a child and a grandchild in one selector forces the formula to
			// roll up across three levels within a single query.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgLLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			// Y2001 is chosen so that all months with facts (FEB, APR, MAY) are included.
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { Y2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			// Statistics must be requested before the query runs, because the assertion on
			// basicFormulaCellCount reads them from the result.
			queryOptions.setStatsIncluded(true);

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			MDVector solution = result.getSolution();

			/*
			 * + 2 1 4 8 16 (no effect) => 31
			 */
			MetadataFixture.assertEquals(31.0, solution.get(new int[] { 0, 0, 0, 0, 0,
					0, 0 }), .000001);

			// orgLChild totals 1 + 2 + 4 = 7 from its three children. The orgRRChild facts (8 and
			// 16) count only at the parent.
			MetadataFixture.assertEquals(7.0,
					solution.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), .000001);

			// orgLLChild holds only the single FEB2001 fact, 1.
			MetadataFixture.assertEquals(1.0, solution.get(new int[] { 2, 0, 0, 0, 0,
					0, 0 }), .000001);

			// The formula is expected to be evaluated on exactly 6 cells for this selection. A
			// change in how cells are expanded changes this count even when the values stay the
			// same.
			Assert.assertEquals(6L, result.getSolution().getStatValues(0).basicFormulaCellCount);

		} finally {

			tearDown(dto);
		}

	}

}
