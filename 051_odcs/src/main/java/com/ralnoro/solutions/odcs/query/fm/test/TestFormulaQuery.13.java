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

public class TestFormulaQuery extends QueryJunitBase
{
  /**
   * Constant leaf-formula value for testSimultaneousRefToVCandNonVC. The assertions there compare
   * against multiples of it within 0.0001.
   */
  protected final static Double PI = new Double(3.1415927);

  protected VCubeDTO vcube;
  protected DimensionTypeDTO dtAccount;
  protected DimensionDTO dTrader;
  protected DimensionDTO dAccount;
  protected DimensionDTO dTime;
  protected DimensionDTO dOrg;
  protected DimensionDTO dAnalysis;
  protected DimensionDTO dValueType;
  protected DimensionDTO dAdjType;
  protected DimensionDTO dFreq;
  protected HierarchyDTO hAccount;
  protected HierarchyDTO hTime;
  protected HierarchyDTO hOrg;
  protected HierarchyDTO hAnalysis;
  protected HierarchyDTO hValueType;
  protected HierarchyDTO hAdjType;
  protected HierarchyDTO hFreq;
  protected MemberDTO nonFrequencyLChild;
  protected MemberDTO nonFrequencyRChild;
  protected MemberDTO balanceLLChild;
  protected MemberDTO balanceRRChild;
  protected MemberDTO flowLLChild;
  protected MemberDTO flowRRChild;
  protected MemberDTO JAN2001;
  protected MemberDTO NOV2001;
  protected MemberDTO DEC2001;
  protected MemberDTO Y2002;
  protected MemberDTO Q1Y2002;
  protected MemberDTO Q2Y2002;
  protected MemberDTO JAN2002;
  protected MemberDTO FEB2002;
  protected MemberDTO MAR2002;
  protected MemberDTO orgRChild;
  protected MemberDTO orgLLChild;
  protected MemberDTO orgRRChild;

  protected MemberDTO actuals;
  protected MemberDTO usd;
  protected MemberDTO adjTypeBase;
  protected MemberDTO ptd;
  protected MemberDTO ytd;
  protected MemberDTO qtd;
  protected FactSetDTO factSet;

  /**
   * Test for leaf frequency-dependant formula that are formulas on non-distributive non-frequency dimension values.
   * 
   */
  public void testLeafFrequencyNonDistributive() throws Exception
  {

    // Members are looked up by code at the start of each test. The fields are only valid after
    // these calls.
    NOV2001 = getMember("NOV2001");
    DEC2001 = getMember("DEC2001");
    JAN2002 = getMember("JAN2002");
    FEB2002 = getMember("FEB2002");
    MAR2002 = getMember("MAR2002");
    Y2002 = getMember("Y2002");
    Q1Y2002 = getMember("Q1Y2002");
    Q2Y2002 = getMember("Q2Y2002");
    orgLLChild = getMember("orgLLChild");
    flowRRChild = getMember("flowRRChild");
    flowLLChild = getMember("flowLLChild");
    balanceRRChild = getMember("balanceRRChild");
    balanceLLChild = getMember("balanceLLChild");
    nonFrequencyLChild = getMember("nonFrequencyLChild");
    nonFrequencyRChild = getMember("nonFrequencyRChild");

    // Seeds the same five monthly values (50, 50, 40, 30, 35 for NOV2001 to MAR2002) on three
    // accounts. Every expected value below is one of these values, or a sum of them, times 0.075.
    // No facts exist for Q2Y2002 months, so results there come only from carried balances.
    factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  }, createOptions);

    // The formulas are persistent, so the finally block must delete them even when an assertion
    // fails. Otherwise later tests would see them.
    try
    {
      // Each left child's leaf formula scales its right sibling by 0.075, e.g. 40 * 0.075 = 3.0
      // for JAN2002. The "+ 0" keeps the expression a sum, so the formula stays non-distributive.
      createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference
      createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + balanceRRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference
      createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + nonFrequencyRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference

      // The selector order fixes the result index order: org, analysis, account, time, value type,
      // adj type, frequency, trader. The time list order is NOV2001, DEC2001, Y2002, Q1Y2002,
      // JAN2002, FEB2002, MAR2002, Q2Y2002, so time index 2 is Y2002 and 7 is Q2Y2002. Reordering
      // either list shifts every index below. Index 6 (frequency) is replaced in place by the
      // later queries, so it must stay at that position.
      Selector[] selectors =
      {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID() }),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(),
            MAR2002.getID(), Q2Y2002.getID() }),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
        new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ptd.getID() }),
        new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() })
      };
      MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      //flow
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
      // Under ptd, a flow leaf gives the period's own value. Y2002 and Q1Y2002 sum JAN to MAR: (40
      // + 30 + 35) * 0.075 = 7.875. Q2Y2002 has no facts, so it gives 0.
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      //balance
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);
      // Balance accumulates over all seeded periods, not just the selected one. DEC2001 = (50 +
      // 50) * 0.075 = 7.5. JAN2002 = 140 * 0.075 = 10.5. Y2002, MAR2002 and Q2Y2002 = 205 * 0.075
      // = 15.375.
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);

      //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);
      // The non-frequency account gives the same numbers as the flow account under every
      // frequency. This shows that the frequency member leaves it unchanged.
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);

      //execute query with ytd
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ytd.getID() });
      // Same selectors as before, except the frequency is now ytd.
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001); //flow
      // Under ytd, flow accumulates from the start of each year. DEC2001 = (50 + 50) * 0.075 =
      // 7.5. FEB2002 = (40 + 30) * 0.075 = 5.25. Q2Y2002 keeps the year total, 7.875.
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(5.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001); //balance
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001); //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);

      //execute query with qtd
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { qtd.getID() });
      // Same selectors as before, except the frequency is now qtd.
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001); //flow
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      // Under qtd, a year member has no quarter to date, so Y2002 is NaN for all three accounts.
      // Flow Q2Y2002 falls back to 0, because that quarter has no facts. DEC2001 still sums to 7.5
      // within its quarter.
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(5.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001); //balance
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001); //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);
    }
    finally
    {
      //clean up formulas
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), balanceLLChild.getID());
      deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
    }
  }

  /**
   * Puts a real org member and its vcId counterpart in one selector. It checks that each is
   * resolved independently, whether queried together or alone.
   */
  public void testSimultaneousRefToVCandNonVC() throws Exception
  {
    JAN2001 = getMember("JAN2001");
    orgRChild = getMember("orgRChild");
    flowRRChild = getMember("flowRRChild");

    //create formulas
    try
    {
      // A constant leaf formula on flowRRChild, so each cell reflects only how the org member
      // aggregates that constant.
      createFormula(dAccount.getID(), flowRRChild.getID(), BaseFixture.LEAF, PI.toString());
      //execute query on VC and non-VC
      Selector[] selectors =
      {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRChild.getID(), vcId(orgRChild, true) }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })
      };

      // This query has no frequency selector, so results are indexed by seven dimensions, with org
      // first.
      MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(2, result.size());
      // The real orgRChild aggregates to three times the leaf value. The vcId member at index 1
      // returns the single leaf value.
      MetadataFixture.assertEquals(PI.doubleValue() * 3.0, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(PI.doubleValue(), result.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), 0.0001);

      //execute query on non-VC only
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRChild.getID() });
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(1, result.size());
      MetadataFixture.assertEquals(PI.doubleValue() * 3.0, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);

      //execute query on VC only
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { vcId(orgRChild, true) });
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(1, result.size());
      MetadataFixture.assertEquals(PI.doubleValue(), result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
    }
    finally
    {
      // Removes the formula even if an assertion fails, so later tests do not see the constant.
      deleteFormula(dAccount.getID(), flowRRChild.getID());
    }
  }
}
