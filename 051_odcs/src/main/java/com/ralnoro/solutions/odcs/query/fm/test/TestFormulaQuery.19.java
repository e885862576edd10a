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
 * Tests formula queries. Each test creates its own facts and formulas and deletes the formulas in
 * a finally block, so one test's formulas never feed another test's query.
 */
public class TestFormulaQuery extends QueryJunitBase {

  protected VCubeDTO vcube;
  protected DimensionTypeDTO dtAccount;
  protected DimensionTypeDTO dtTime;
  protected DimensionTypeDTO dtOrg;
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
  protected MemberDTO flowLLChild;
  protected MemberDTO flowRLChild;
  protected MemberDTO flowRRChild;
  protected MemberDTO Y2001;
  protected MemberDTO Y2002;
  protected MemberDTO JAN2002;
  protected MemberDTO FEB2002;
  protected MemberDTO MAR2002;
  protected MemberDTO APR2002;
  protected MemberDTO orgParent;
  protected MemberDTO orgLChild;
  protected MemberDTO orgLLChild;
  protected MemberDTO orgLMChild;
  protected MemberDTO orgLRChild;
  protected MemberDTO orgRLChild;
  protected MemberDTO orgRRChild;
  protected MemberDTO actuals;
  protected MemberDTO usd;
  protected MemberDTO adjTypeBase;
  protected FactSetDTO factSet;

  /**
   * Creates facts, then two formulas (one on the Y2001 range, one on the Y2002 range),
   * and checks the query result on the Y2002 range.
   * @throws Exception
   */
  public void testRegenFDG() throws Exception
  {
    // Positions in a fact follow the member order used throughout: two organization members,
    // analysis, account, time, value type, adjustment type. All four facts sit on flowRRChild in
    // the four months JAN to APR 2002, with values 1, 2, 4 and 8. These are powers of two, so
    // every subset has a distinct sum and a wrong total shows which months were counted.
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4}, createOptions);

    try
    {
      // create first formula ....
      String left = new StringBuffer().append("[").append(dtOrg.getCode()).append("=").append("'").append(orgRLChild.getCode()).append("'").append("] ").toString();
      String right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2001.getCode()).append("'").append("]").toString();
      createFormula(dOrg, orgRRChild, left, right, null, BaseFixture.LEAF);

      // second formula, on the Y2002 range
      left = new StringBuffer().append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'").append("] ").toString();
      right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2002.getCode()).append("'").append("]").toString();
      createFormula(dAccount, flowLLChild, left, right, null, BaseFixture.LEAF);

      // The selector order sets the axis order of the result vector. The first index is the dOrg
      // member and the last is the dTrader member, which is selected through the hOrg hierarchy.
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      // One member is selected on every axis, so the solution holds exactly one cell.
      Assert.assertEquals(vector.size(), 1);

      // Expected 1 + 2 + 4 + 8 = 15, which is all four 2002 facts on flowRRChild reached through
      // the flowLLChild formula.
      MetadataFixture.assertEquals(15.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // Formulas are deleted in reverse order of creation.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dOrg.getID(), orgRRChild.getID());
    }
  }

  /**
   * Same as testRegenFDG, but with the dependency constriction switch turned off
   * while querying. The switch is turned back on afterwards.
   * @throws Exception
   */
  public void testRegenFDGTurnedOff() throws Exception
  {
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4}, createOptions);

    // The delegate is created before the try block so that the finally block can always use it to
    // restore the switch.
    ServerSideTestingDelegate dlgt = new ServerSideTestingDelegate();
    try
    {
      // create first formula ....
      String left = new StringBuffer().append("[").append(dtOrg.getCode()).append("=").append("'").append(orgRLChild.getCode()).append("'").append("] ").toString();
      String right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2001.getCode()).append("'").append("]").toString();
      createFormula(dOrg, orgRRChild, left, right, null, BaseFixture.LEAF);

      // second formula, on the Y2002 range
      left = new StringBuffer().append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'").append("] ").toString();
      right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2002.getCode()).append("'").append("]").toString();
      createFormula(dAccount, flowLLChild, left, right, null, BaseFixture.LEAF);

      // Turn switch off
      dlgt.setProperty("odcs.dependency.constriction.enabled", "false");
      // The property change has effect only after the configuration is reloaded.
      dlgt.reloadDependConstrictConfig();

      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      Assert.assertEquals(vector.size(), 1);

      // Turning off dependency constriction must not change the answer. The expected total is the
      // same 15 as in testRegenFDG.
      MetadataFixture.assertEquals(15.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dOrg.getID(), orgRRChild.getID());

      // Turn back switch on
      dlgt.setProperty("odcs.dependency.constriction.enabled", "true");
      dlgt.reloadDependConstrictConfig();
    }
  }

  /**
   * An ALL formula that consumes a LEAF formula, queried at an organization leaf,
   * its parent and the top member.
   * @throws Exception
   */
  public void testAllConsumeLeaf() throws Exception
  {
    // The first organization position differs per fact: LL, LM and LR under orgLChild, and twice
    // RR. Values 1, 2, 4, 8 and 16 let each organization total be read as a sum of distinct facts.
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLMChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);
    FactDTO fact5 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 16.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4, fact5}, createOptions);

    try
    {
      // create first formula ....
      String right =  "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] ";
      // This LEAF formula makes flowRLChild a copy of flowRRChild.
      createFormula(dAccount, flowRLChild, right, null, null, BaseFixture.LEAF);

      // Now create the flowLLChild formula on top of flowRLChild
      right =  "[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ";
      // This ALL formula for flowLLChild consumes the flowRLChild formula. It must be created
      // second because it references flowRLChild.
      createFormula(dAccount, flowLLChild, right, null, null, BaseFixture.ALL);

      // Now query
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID(), orgLChild.getID(), orgParent.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      // The result has three cells, one for each selected organization member.
      Assert.assertEquals(vector.size(), 3);

      // orgLLChild holds only fact1, so the expected value is 1.
      MetadataFixture.assertEquals(1.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
      // orgLChild covers LL, LM and LR, so the expected value is 1 + 2 + 4 = 7.
      MetadataFixture.assertEquals(7.0, vector.get(new int[] {1, 0, 0, 0, 0, 0, 0}), 0.0001);
      // orgParent covers all five facts, so the expected value is 1 + 2 + 4 + 8 + 16 = 31.
      MetadataFixture.assertEquals(31.0, vector.get(new int[] {2, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // The consuming formula is deleted before the formula it reads.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), flowRLChild.getID());
    }
  }

  /**
   * A LEAF formula that consumes an ALL formula, queried at an organization leaf,
   * its parent and the top member.
   * @throws Exception
   */
  public void testLeafConsumeAll() throws Exception
  {
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLMChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);
    FactDTO fact5 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 16.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4, fact5}, createOptions);

    try
    {
      // create first formula ....
      String right =  "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] ";
      // Here the roles are swapped. The inner formula is ALL and the consuming formula is LEAF.
      // The facts and the expected results match testAllConsumeLeaf.
      createFormula(dAccount, flowRLChild, right, null, null, BaseFixture.ALL);

      // Now create the flowLLChild formula on top of flowRLChild
      right =  "[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ";
      createFormula(dAccount, flowLLChild, right, null, null, BaseFixture.LEAF);

      // Now query
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID(), orgLChild.getID(), orgParent.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      Assert.assertEquals(vector.size(), 3);

      // Expected values are 1 for the leaf, 7 for orgLChild (1 + 2 + 4) and 31 for orgParent (all
      // five facts). These are the same as when the ALL formula consumes the LEAF formula.
      MetadataFixture.assertEquals(1.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.0, vector.get(new int[] {1, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(31.0, vector.get(new int[] {2, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // The consuming flowLLChild formula is deleted first, then flowRLChild.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), flowRLChild.getID());
    }
  }
}
