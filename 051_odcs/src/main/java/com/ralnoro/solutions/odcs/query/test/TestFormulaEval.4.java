package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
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
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;

/*
 * Tests of formula evaluation run through queries.
 */
public class TestFormulaEval extends QueryJunitBase {
	// fixture data
	protected VCubeDTO vcube;

	// dimension types
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtOrg;
	protected DimensionTypeDTO dtAnalysis;
	protected DimensionTypeDTO dtAdjType;

	// dimensions
	protected DimensionDTO dTrader;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;

	// hierarchies
	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hValueType;
	protected HierarchyDTO hAdjType;

	// dimension members
	// account
	protected MemberDTO flowLChild;
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowLMChild;
	protected MemberDTO flowLRChild;
	protected MemberDTO flowRRChild;

	// time
	protected MemberDTO JAN2001;

	// org
	protected MemberDTO orgParent;
	protected MemberDTO orgLChild;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLMChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;

	// analysis
	protected MemberDTO actuals;
	protected MemberDTO budget;

	// valuetype
	protected MemberDTO usd;

	// adjtype
	protected MemberDTO adjTypeBase;

	// fact sets
	protected FactSetDTO factSet;

	/*
	 * Two formulas whose operand scopes restrict different dimensions: the first restricts analysis
	 * and adjustment type, the second only adjustment type. The query spans both analysis members and
	 * both formula targets.
	 */
	public void testDifferingScopeDims() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(budget),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(budget),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(budget),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(budget),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) },
			createOptions);

		// formulas
		// flow RR child is computed from the flow LL child facts,
		// balance RR child from the balance LL child facts
		FormulaTargetDTO flowFormula = null;
		// Both formula fields start null so the finally block can call tearDown even if creation
		// fails partway through.
		FormulaTargetDTO balanceFormula = null;
		try {
			// The account operand selects flow LL child, and the scope restricts analysis and
			// adjustment type. The next formula restricts only adjustment type, which gives the
			// two formulas their differing scope dimensions.
			flowFormula = createBasicFormula(
				dAccount.getID(),
				flowRRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.append("[").append(dtAdjType.getCode()).append("='").append(adjTypeBase.getCode()).append("']").toString(),
				2);
			// The balance formula restricts only adjustment type, so it applies to both analysis
			// members in the query.
			balanceFormula = createBasicFormula(
				dAccount.getID(),
				balanceRRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceLLChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAdjType.getCode()).append("='").append(adjTypeBase.getCode()).append("']")
					.toString(),
				1);
			Selector[] selectors;
			// Each index in the solution's coordinate arrays follows this selector order: org,
			// analysis, account, time, value type, adjustment type, trader.
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID(), budget.getID() });
			selectors[2] = new Selector(
				dAccount.getID(),
				hAccount.getID(),
				new MemberID[] { flowRRChild.getID(), balanceRRChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			// The trader dimension is selected through the org hierarchy, and trader is the second
			// member in every fact's coordinates.
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() });

			// This reuses the shared queryOptions field rather than a new QueryOptions, so the
			// setting persists on that object. Stats must be included for getStatValues below to
			// report the formula cell count.
			queryOptions.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result2);
			MDVector solution = result2.getSolution();

			// minimal analysis of query solution
			Assert.assertEquals(3L, solution.getStatValues(0).basicFormulaCellCount);
			// With analysis at index 0 (actuals) and account at index 0 (flow RR child), the flow
			// formula sums the two actuals flow LL child facts: 1 + 2 = 3.
			MetadataFixture.assertEquals(3d, solution.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
			// The balance formula at actuals sums the two actuals balance LL child facts: 4 + 8 =
			// 12.
			MetadataFixture.assertEquals(12d, solution.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 1e-06);
			// The flow formula's scope is limited to actuals, so at budget the flow RR child gets
			// nothing and stays 0 even though budget flow LL child facts (16, 32) exist.
			MetadataFixture.assertEquals(0d, solution.get(new int[] { 0, 1, 0, 0, 0, 0, 0 }), 1e-06);
			// The balance formula's scope does not restrict analysis, so it also applies at
			// budget: 64 + 128 = 192.
			MetadataFixture.assertEquals(192d, solution.get(new int[] { 0, 1, 1, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(flowFormula);
			tearDown(balanceFormula);
		}
	}

	/*
	 * A formula whose operand combines an org member with the PARENT keyword on the account
	 * dimension, evaluated on top of a second formula it depends on.
	 */
	public void testParent() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 4.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		// This formula's operand reads org LL child, which is itself a formula target. The result
		// is only right if formula1's value is available when this formula is evaluated.
		FormulaTargetDTO xorFormula = null;
		try {
			// org LL child is computed from org LM child, scoped to actuals
			formula1 = createBasicFormula(
				dOrg.getID(),
				orgLLChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.toString(),
				2);

			// org LR child is computed from org LL child at the parent account
			xorFormula = createBasicFormula(
				dOrg.getID(),
				orgLRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLLChild.getCode()).append("'][")
					.append(dtAccount.getCode()).append("=PARENT('").append(dtAccount.getCode()).append("')]").toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.toString(),
				1);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			// These options are built fresh with stats included and are local to this query.
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The flow L child total at org LM child is 1 + 2 + 4 = 7. Org LL child copies it at
			// each leaf account, adding 7. Org LR child takes the org LL child value at the parent
			// account, which is 7 for each of the three leaf accounts, adding 21. The org L child
			// total is therefore 7 + 7 + 21 = 35.
			MetadataFixture.assertEquals(35d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			// Both formulas are removed in finally so a failed assertion does not leave them
			// behind for later tests.
			tearDown(formula1);
			tearDown(xorFormula);
		}
	}

	/*
	 * As testParent, but with the operand scope restricted to the account leaf members instead of the
	 * analysis member.
	 */
	public void testParentWithScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 4.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		FormulaTargetDTO xorFormula = null;
		try {
			// org LL child is computed from org LM child, scoped to the flow leaf accounts
			String nonLeafAccountString =
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("','")
					.append(flowLMChild.getCode()).append("','").append(flowLRChild.getCode()).append("']").toString();
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
						.toString(),
					nonLeafAccountString,
					2);

			// org LR child is computed from org LL child at the parent account
			xorFormula =
				createBasicFormula(dOrg.getID(),
					orgLRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLLChild.getCode()).append("'][")
						.append(dtAccount.getCode()).append("=PARENT('").append(dtAccount.getCode()).append("')]").toString(),
					nonLeafAccountString,
					1);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The expected value is the same 35 as in testParent, so restricting the scope to the
			// three flow leaf accounts covers every cell that the analysis scope covered there.
			MetadataFixture.assertEquals(35d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
			tearDown(xorFormula);
		}

	}

	/*
	 * An operand scope naming a dimension type that the cube does not have.
	 */
	public void testMissingDimTypeInScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString();
			// The scope string names a dimension type code that is not built from any fixture
			// dimension type.
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					operatorRestriction,
					"[Product='Apples']",
					2);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The facts give 3 at org LM child and 5 at org LR child. Org LL child copies org LM
			// child, giving 3 + 5 + 3 = 11, so the unknown dimension type in the scope did not
			// stop the formula from applying.
			MetadataFixture.assertEquals(11d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
		}
	}

	/*
	 * An operand referring to a member that is removed after the formula was created yields a value
	 * flagged as a formula operand error.
	 */
	public void testInvalidMemberInOperand() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			// A fresh generated name keeps this member from colliding with fixture members or with
			// members from other runs.
			MemberDTO invalidMemberDTO = createMember(dOrg, NameGenerator.nextName("T_", 32));
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(invalidMemberDTO.getCode()).append("']")
					.toString();
			formula1 =
				createBasicFormula(dOrg.getID(), orgLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, operatorRestriction, null, 2);
			// The member is removed after the formula is created and before the query, so the
			// operand refers to a member that no longer exists when the formula is evaluated.
			// Moving this removal before createBasicFormula would test a different case.
			removeMember(dOrg.getID(), invalidMemberDTO.getID());

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The cell is expected to be a NaN marked as a formula operand error rather than a
			// number, so a plain numeric comparison would not work here.
			Assert.assertTrue(NaNConstants
				.isNaNDueToFormulaOperandError(result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 })));
		} finally {
			tearDown(formula1);
		}
	}

	/*
	 * An operand scope naming a member that does not exist, next to one that does.
	 */
	public void testMissingMemberInScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString();
			// The scope lists org L child together with a code that matches no member. The result
			// below shows that the unknown code does not stop the formula from applying.
			String orgRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLChild.getCode()).append("','DXYQZZ']")
					.toString();
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					operatorRestriction,
					orgRestriction,
					2);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The result is the same 11 as in testMissingDimTypeInScope: 3 + 5 from the facts plus
			// 3 copied into org LL child.
			MetadataFixture.assertEquals(11d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
		}
	}
}
