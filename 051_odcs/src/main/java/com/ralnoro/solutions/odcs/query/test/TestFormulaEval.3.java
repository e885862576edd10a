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

/**
 * Tests dealing with MD Query with formulas in place
 */
public class TestFormulaEval extends QueryJunitBase{
  protected VCubeDTO            vcube;
  protected DimensionTypeDTO    dtAccount;
  protected DimensionTypeDTO    dtOrg;
  protected DimensionTypeDTO    dtAnalysis;
  protected DimensionDTO        dTrader;
  protected DimensionDTO        dAccount;
  protected DimensionDTO        dTime;
  protected DimensionDTO        dOrg;
  protected DimensionDTO        dAnalysis;
  protected DimensionDTO        dValueType;
  protected DimensionDTO        dAdjType;
  protected HierarchyDTO        hAccount;
  protected HierarchyDTO        hTime;
  protected HierarchyDTO        hOrg;
  protected HierarchyDTO        hAnalysis;
  protected HierarchyDTO        hValueType;
  protected HierarchyDTO        hAdjType;
  protected MemberDTO           balanceParent;
  protected MemberDTO           flowRChild;
  protected MemberDTO           balanceLLChild;
  protected MemberDTO           balanceLMChild;
  protected MemberDTO           balanceLRChild;
  protected MemberDTO           balanceRRChild;
  protected MemberDTO           flowLLChild;
  protected MemberDTO           flowLMChild;
  protected MemberDTO           flowLRChild;
  protected MemberDTO           flowRLChild;
  protected MemberDTO           flowRRChild;
  protected MemberDTO           JAN2001;
  protected MemberDTO           orgLChild;
  protected MemberDTO           orgLLChild;
  protected MemberDTO           orgLRChild;
  protected MemberDTO           orgRLChild;
  protected MemberDTO           orgRRChild;
  protected MemberDTO           actuals;
  protected MemberDTO           usd;
  protected MemberDTO           adjTypeBase;
  protected FactSetDTO          factSet;

  /**
   * Checks a chain of two leaf formulas where flowLLChild depends on flowLMChild, which is itself
   * a formula over balanceLLChild. With balanceLLChild = 2, flowLMChild = 2 and flowLLChild = 2 *
   * 3 = 6.
   */
  public void testNested() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    // Facts must exist before the query. Only the balanceLLChild fact (2.0) feeds the formulas
    // here; the others give data on nearby accounts that must not leak into the results.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    // Both targets start as null so the finally block can run even when a formula is never
    // created.
    FormulaTargetDTO leafTarget = null; FormulaTargetDTO leafTarget2 = null;
    try {
      // Formula on flowLLChild: the flowLMChild value times 3, limited to the actuals analysis
      // member.
      leafTarget = createBasicFormula(dAccount.getID(), flowLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLMChild.getCode() + "'] * 3",
          "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']", 1);

      // Formula on flowLMChild: the value of balanceLLChild. flowLLChild is therefore resolved
      // through two formulas.
      leafTarget2 = createBasicFormula(dAccount.getID(), flowLMChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceLLChild.getCode() + "']", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      // One selector per dimension with one member each, so the solution has a single cell. The
      // trader selector uses the org hierarchy.
      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // Each index position follows the selector order; position 2 is the account dimension. 6.0 =
      // balanceLLChild 2 * 3.
      MetadataFixture.assertEquals(6.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);

      // Asks for both formula members in one query. Each must give the same value as when it is
      // queried alone.
      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID(), flowLMChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      // Index 2 = 0 is flowLLChild (6.0), and index 2 = 1 is flowLMChild (2.0 = balanceLLChild).
      MetadataFixture.assertEquals(6.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(2.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

    } finally {
      // Formulas are removed in finally so a failed assertion does not leave them behind for later
      // tests.
      tearDown(leafTarget);
      tearDown(leafTarget2);
    }
  }

  /**
   * flowRRChild reads balanceParent, and one of that parent's children, balanceRRChild, is itself
   * a formula. The nesting therefore runs through an aggregate member.
   */
  public void testIndirectNested() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    // At orgRRChild, balanceLLChild = 16 and balanceLMChild = 128. The flow facts and the facts at
    // other org members should not reach the expected value.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg3 = null;
    try {
      // Formula on flowRRChild: the value of balanceParent for actuals.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceParent.getCode() + "']", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      // Formula on balanceRRChild: balanceLLChild * 2, which is 16 * 2 = 32 here.
      formulaTarg3 = createBasicFormula(dAccount.getID(), balanceRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceLLChild.getCode() + "'] * 2", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // 176 = 16 (balanceLLChild) + 128 (balanceLMChild) + 32 (balanceRRChild from its formula).
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);

      // Queries the formula member and the parent it reads in the same call. Both cells must
      // match.
      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceParent.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      // Index 2 = 0 is flowRRChild and index 2 = 1 is balanceParent. Both are 176 because
      // flowRRChild copies balanceParent.
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

      // Same two members in reverse order. The values must not depend on which member is evaluated
      // first.
      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { balanceParent.getID(), flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      // Here index 2 = 0 is balanceParent and index 2 = 1 is flowRRChild.
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg3);

    }
  }

  /**
   * Two formulas on different dimensions, account and org, where the account formula reads a cell
   * that the org formula targets.
   */
  public void testZorroDepends() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRLChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    // All facts use orgLLChild in the second coordinate, which matches the trader selector below.
    // The flowLLChild fact at orgRLChild is 16.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg2 = null;

    try {
      // Formula on flowRRChild: flowLLChild at orgRRChild plus 0.5. Its last argument is 2, while
      // the org formula uses 1.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgRRChild.getCode() + "'] + 0.5", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 2);
      // Formula on orgRRChild: the orgRLChild value plus 3. The cell flowLLChild at orgRRChild
      // therefore comes from this formula.
      formulaTarg2 = createBasicFormula(dOrg.getID(), orgRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtOrg.getCode() + "='" + orgRLChild.getCode() + "'] + 3", "[" + dtAnalysis.getCode() + "='" + actuals.getCode()
              + "']", 1);
      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // Expected 22.5, written as 16 (flowLLChild at orgRLChild) + 3 + 3.5. Changing either
      // formula's constant changes this sum.
      MetadataFixture.assertEquals(16 + 3.0 + 3.5, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg2);

    }
  }

  /**
   * Only one fact exists, so the queried value comes entirely from the formulas. The org member
   * changes between formula steps, while the trader dimension stays fixed.
   */
  public void testIndirectNestingWithDataMovementInNonFormulaDim() throws Exception {
    // The single fact is flowLRChild = 1.0 at orgLLChild in both org coordinates.
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(flowLRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0) };
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg2 = null;

    try {
      // Formula on flowLMChild: flowLRChild taken at orgLLChild, plus 0.5.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowLMChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgLLChild.getCode() + "'] + 0.5", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 2);

      // Formula on flowLLChild: flowLMChild taken at orgLChild, times 3. The org reference differs
      // from the queried org member orgLLChild.
      formulaTarg2 = createBasicFormula(dAccount.getID(), flowLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLMChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgLChild.getCode() + "'] * 3", "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']", 1);

      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // Expected value is 18, written as 15 + 3.
      MetadataFixture.assertEquals(15.0 + 3, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg2);

    }
  }

}
