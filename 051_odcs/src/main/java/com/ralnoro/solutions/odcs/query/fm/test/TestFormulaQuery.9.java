package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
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
 * Tests formula evaluation on balance accounts, where one account formula refers to another
 * formula member and the values are checked over leaf months and their rollups.
 */
public class TestFormulaQuery extends QueryJunitBase {

  // vcube
  protected VCubeDTO vcube;
  // dimension types
  protected DimensionTypeDTO dtAccount;
  // dimensions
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
  // members
  protected MemberDTO balanceLLChild;
  protected MemberDTO balanceLMChild;
  protected MemberDTO balanceLRChild;
  protected MemberDTO balanceRLChild;
  protected MemberDTO balanceRMChild;
  protected MemberDTO balanceRRChild;
  protected MemberDTO NOV2001;
  protected MemberDTO DEC2001;
  protected MemberDTO Y2002;
  protected MemberDTO Q1Y2002;
  protected MemberDTO JAN2002;
  protected MemberDTO FEB2002;
  protected MemberDTO MAR2002;
  protected MemberDTO orgLLChild;
  protected MemberDTO orgRRChild;
  protected MemberDTO actuals;
  protected MemberDTO usd;
  protected MemberDTO adjTypeBase;
  // factset
  protected FactSetDTO factSet;

  /**
   * Balance accounts are read as running totals over time. Each month's value is the previous
   * balance plus that month's fact. A parent period takes its last month's balance.
   */
  public void testNestedBalance() throws Exception {

    NOV2001 = getMember("NOV2001");
    DEC2001 = getMember("DEC2001");
    JAN2002 = getMember("JAN2002");
    FEB2002 = getMember("FEB2002");
    MAR2002 = getMember("MAR2002");
    Y2002 = getMember("Y2002");
    Q1Y2002 = getMember("Q1Y2002");

    balanceLLChild = getMember("balanceLLChild");
    balanceLMChild = getMember("balanceLMChild");
    balanceLRChild = getMember("balanceLRChild");

    balanceRLChild = getMember("balanceRLChild");
    balanceRMChild = getMember("balanceRMChild");
    balanceRRChild = getMember("balanceRRChild");

    // There are five facts per leaf account, one per month from NOV2001 to MAR2002. Changing any
    // value changes every later balance asserted below.
    FactDTO[] facts =
      {
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLLChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              70.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              40.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              80.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              65.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              50.0),

          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLMChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              125.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              10.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              30.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              29.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              20.0),

          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLRChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              -25.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              -5.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              -5.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              -4.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              -10.0)};

    // The facts must exist before the query. They are created outside the try, so a failure here
    // skips the formula cleanup, since no formulas exist yet.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    // The inner formula (balanceRLChild) is created first because the outer one refers to it.
    try {
      // balanceRLChild = balanceLMChild + balanceLRChild
      createFormula(
          dAccount.getID(),
          balanceRLChild.getID(),
          BaseFixture.ALL,
          "["+dtAccount.getCode()+"='"+balanceLMChild.getCode()+"']" +
          " + " +
          "["+dtAccount.getCode()+"='"+balanceLRChild.getCode()+"'] ");
  
      // balanceRMChild = balanceLLChild + balanceRLChild (nests the formula above)
      createFormula(
          dAccount.getID(),
          balanceRMChild.getID(),
          BaseFixture.ALL,
          "["+dtAccount.getCode()+"='"+balanceLLChild.getCode()+"']" +
          " + " +
          "["+dtAccount.getCode()+"='"+balanceRLChild.getCode()+"'] ");

      // The selector order fixes the axis order of the solution. Org, analysis, account, time,
      // value type, adjustment type give index positions 0 to 5. Reordering these selectors or
      // their members invalidates every index in the asserts.
      Selector[] selectors = new Selector[]
        {
          new Selector(dOrg.getID  (), hOrg.getID  (), new MemberID[]{orgLLChild.getID    ()}),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID(),}),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{
              balanceLLChild.getID(),
              balanceLMChild.getID(),
              balanceLRChild.getID(),
              balanceRLChild.getID(),
              balanceRMChild.getID()}),
          new Selector(dTime.getID  (), hTime.getID  (), new MemberID[]
              {
              NOV2001.getID(),
              DEC2001.getID(),
              Y2002  .getID(),
              Q1Y2002.getID(),
              JAN2002.getID(),
              FEB2002.getID(),
              MAR2002.getID(),
              }),
          new Selector(dValueType.getID  (), hValueType.getID  (), new MemberID[]{usd.getID    ()}),
          new Selector(dAdjType.getID  (), hAdjType.getID  (), new MemberID[]{adjTypeBase.getID()})
        };

      // The third argument is passed as null. Only the solution vector is checked.
      MDVector solution = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      // Every dimension except account (5 members) and time (7 members) has one selected member,
      // so the solution has 5 * 7 = 35 cells.
      Assert.assertEquals(solution.size(), 7 * 5);

      // The index is {org, analysis, account, time, value type, adj type}. At NOV2001 the balances
      // are just the first facts: 70, 125 and -25. The nested formulas give RL = 125 + -25 = 100
      // and RM = 70 + 100 = 170.
      MetadataFixture.assertEquals(70.0, solution.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(125.0, solution.get(new int[] { 0, 0, 1, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-25.0, solution.get(new int[] { 0, 0, 2, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(100.0, solution.get(new int[] { 0, 0, 3, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(170.0, solution.get(new int[] { 0, 0, 4, 0, 0, 0 }), 0.0001);

      // DEC2001 adds that month's facts to November: 70+40=110, 125+10=135, -25-5=-30. So RL = 105
      // and RM = 215. This shows the formulas apply to balances, not to monthly facts.
      MetadataFixture.assertEquals(110.0, solution.get(new int[] { 0, 0, 0, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(135.0, solution.get(new int[] { 0, 0, 1, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-30.0, solution.get(new int[] { 0, 0, 2, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(105.0, solution.get(new int[] { 0, 0, 3, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(215.0, solution.get(new int[] { 0, 0, 4, 1, 0, 0 }), 0.0001);

      // Y2002 has the same values as MAR2002 (its last month), not the sum of its months. MAR2002
      // is 305, 214 and -49.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 2, 0, 0 }), 0.0001);

      // Q1Y2002 also ends in MAR2002, so it repeats the Y2002 values.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 3, 0, 0 }), 0.0001);

      // JAN2002: 110+80=190, 135+30=165, -30-5=-35. That gives RL = 130 and RM = 320.
      MetadataFixture.assertEquals(190.0, solution.get(new int[] { 0, 0, 0, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 1, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-35.0, solution.get(new int[] { 0, 0, 2, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(130.0, solution.get(new int[] { 0, 0, 3, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(320.0, solution.get(new int[] { 0, 0, 4, 4, 0, 0 }), 0.0001);

      // FEB2002: 190+65=255, 165+29=194, -35-4=-39. That gives RL = 155 and RM = 410.
      MetadataFixture.assertEquals(255.0, solution.get(new int[] { 0, 0, 0, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(194.0, solution.get(new int[] { 0, 0, 1, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-39.0, solution.get(new int[] { 0, 0, 2, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(155.0, solution.get(new int[] { 0, 0, 3, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(410.0, solution.get(new int[] { 0, 0, 4, 5, 0, 0 }), 0.0001);

      // MAR2002: 255+50=305, 194+20=214, -39-10=-49. That gives RL = 165 and RM = 470.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 6, 0, 0 }), 0.0001);
    }
    finally {
      // Formulas are removed whether or not the asserts pass, so later tests see plain members.
      // The outer formula goes first because it refers to balanceRLChild.
      deleteFormula(dAccount.getID(), balanceRMChild.getID());
      deleteFormula(dAccount.getID(), balanceRLChild.getID());
    }

  }
}
