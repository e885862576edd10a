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
 * Tests leaf formulas on account members across the period-to-date, year-to-date and
 * quarter-to-date frequency members. Each formula scales a loaded base account by 0.075, so every
 * expected value is a sum of loaded facts times 0.075.
 */
public class TestFormulaQuery extends QueryJunitBase {
  
  public void testLeafFrequency() throws Exception {
    // Base facts are loaded only on the right-hand account children, for NOV2001 to MAR2002. The
    // left-hand children get values only through the formulas below. Nothing is loaded for
    // Q2Y2002.
    factDlgt.createFacts(factSet.getID(), 
      new FactDTO[] {
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
      }, 
      createOptions
    );
    try {
      // Each formula reads its sibling account by code, as in [<account type code>='<member
      // code>'] * 0.075. The facts above must be keyed to those same sibling members.
      createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowRRChild.getCode()).append("'] * 0.075").toString()
      );
      createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceRRChild.getCode()).append("'] * 0.075").toString()
      );
      createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(nonFrequencyRChild.getCode()).append("'] * 0.075").toString()
      );
      // The order of the selectors fixes the axis order of the solution. Index 2 picks the account
      // (0 flow, 1 balance, 2 non-frequency). Index 3 picks the time member in the order listed in
      // selectors[3]. All other axes hold one member, so their index is always 0.
      Selector[] selectors = new Selector[8];
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()});
      selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()});
      selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
        new MemberID[] {flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID()});
      selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
        new MemberID[] {NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), 
          JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), Q2Y2002.getID()});
      selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()});
      selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
      // The frequency selector is the only one swapped between the three queries, so the same
      // index tuples are reused for every solution.
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ptd.getID()});
      // The trader dimension is queried through the org hierarchy and with the org member. This
      // relies on both dimensions sharing that hierarchy in the fixture.
      selectors[7] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()});
      MDVector solution = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      // The flow account under period-to-date sums only its own period. For Y2002 and Q1Y2002 this
      // is (40 + 30 + 35) * 0.075 = 7.875, and the single months give 3.0, 2.25 and 2.625.
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 has no facts, so the flow and non-frequency accounts give 0 rather than NaN.
      MetadataFixture.assertEquals(0.0, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      // The balance account ignores the frequency and gives a running total of all loaded periods.
      // DEC2001 is (50 + 50) * 0.075 = 7.5. FEB2002 is 170 * 0.075 = 12.75. Y2002, MAR2002 and
      // Q2Y2002 are 205 * 0.075 = 15.375.
      MetadataFixture.assertEquals(7.5, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
      // repeat with year-to-date frequency
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ytd.getID()});
      MDVector solution2 = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      // Under year-to-date, flow accumulates within a year. DEC2001 is (50 + 50) * 0.075 = 7.5.
      // The sum restarts at JAN2002 (3.0), then FEB2002 is 70 * 0.075 = 5.25.
      MetadataFixture.assertEquals(7.5, solution2.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(5.25, solution2.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 under year-to-date carries forward the year's total so far, 7.875, even though it
      // has no facts of its own.
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution2.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution2.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution2.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution2.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution2.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution2.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
      // repeat with quarter-to-date frequency
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {qtd.getID()});
      // In the quarter-to-date query, flow values for the months match year-to-date, because the
      // months from JAN2002 onward all fall in Q1 of 2002.
      MDVector solution3 = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution3.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      // Quarter-to-date is undefined for a year member, so Y2002 yields NaN for every account,
      // including the balance and non-frequency accounts.
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution3.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(5.25, solution3.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 under quarter-to-date returns 0 for flow, unlike year-to-date, because no Q2 facts
      // are loaded.
      MetadataFixture.assertEquals(0.0, solution3.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution3.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution3.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution3.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution3.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution3.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution3.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution3.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
    } finally {
      // The formulas are deleted in finally so that a failed assertion does not leave them defined
      // for later tests that share the fixture.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), balanceLLChild.getID());
      deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
    }
  }

  /**
   * These fields are expected to be filled by the fixture setup before the test runs. The test
   * only reads them.
   */
  protected VCubeDTO vcube;
  protected DimensionTypeDTO dtAccount;
  protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType, dFreq;
  protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType, hFreq;
  protected MemberDTO balanceLLChild, balanceRRChild, NOV2001, DEC2001, Y2002, Q1Y2002, JAN2002, 
    FEB2002, MAR2002, Q2Y2002, orgLLChild, actuals, usd, adjTypeBase, ptd, ytd, qtd;
  protected MemberDTO flowLLChild, flowRRChild;
  protected MemberDTO nonFrequencyLChild, nonFrequencyRChild;
  protected FactSetDTO factSet;

}
