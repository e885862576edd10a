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
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;

/**
 * Checks how formula-backed account members evaluate against facts written straight into the fact
 * set. Each test writes its own facts and removes its formulas in a finally block.
 */
public class TestFormulaEval extends QueryJunitBase {
  /**
   * A non-integer value so that the all-dimensions test can only pass if the fact is actually read
   * and 1 is added to it.
   */
  protected static final Double PI = new Double(3.1415927);

  protected VCubeDTO vcube;

  protected DimensionTypeDTO dtTrader;
  protected DimensionTypeDTO dtAccount;
  protected DimensionTypeDTO dtTime;
  protected DimensionTypeDTO dtOrg;
  protected DimensionTypeDTO dtAnalysis;
  protected DimensionTypeDTO dtAdjType;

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

  protected MemberDTO balanceLLChild;
    
  protected MemberDTO balanceRRChild;

  protected MemberDTO flowLLChild;
    
  protected MemberDTO flowLMChild;
    
  protected MemberDTO flowLRChild;
    
  protected MemberDTO flowRLChild;
    
  protected MemberDTO flowRMChild;
    
  protected MemberDTO flowRRChild;
    
  protected MemberDTO Q1Y2001;
    
  protected MemberDTO JAN2001;
    
  protected MemberDTO FEB2001;
    
  protected MemberDTO MAR2001;

  protected MemberDTO DEC2001;

  protected MemberDTO orgLLChild;
	
  protected MemberDTO orgLRChild;
	
  protected MemberDTO orgRLChild;
	
  protected MemberDTO orgRRChild;

  protected MemberDTO actuals;
    
  protected MemberDTO budget;
    
  protected MemberDTO usd;
    
  protected MemberDTO adjTypeBase;

  protected FactSetDTO factSet;

  //testing reporting dimension in formula
  public void testReporting() throws Exception {
    // The time member is looked up again by name here, although other tests use the existing field
    // value.
    JAN2001 = getMember("JAN2001");

    // Create the fact set
    FactDTO[] facts = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  8.0),

      new FactDTO(
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  16.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  64.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  128.0),

    };

    // Fact coordinates follow one fixed order: org, trader, analysis, account, time, value type,
    // adjustment type. The two org slots are dOrg and dTrader, which both use hOrg.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaA1 = null;

    try {
    
      // Defines flowRRChild as a reporting formula that reads flowLLChild under actuals. Its facts
      // are 16, 32, 64 and 128, which sit under different first-coordinate org members.
      formulaA1 = createReportingFormula(
                                         dAccount.getID(),
                                         flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                         "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                         1);

      // One selector per dimension, seven in all. Each solution index below has seven positions in
      // this same order.
      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {actuals.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      // The expected 160 is 32 + 128, the two flowLLChild facts whose first coordinate is
      // orgRRChild. The 16 and 64 facts are under orgLLChild and orgRLChild, so the org selector
      // leaves them out.
      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();

      // Every selector holds a single member, so the solution has exactly one cell at all-zero
      // indices.
      MetadataFixture.assertEquals(160.0, soln.get(new int[] { 0, 0, 0, 0, 0, 0,0}),1e-06);

    } finally {
      // The formula is removed even when an assertion fails, so it cannot leak into later tests.
      tearDown(formulaA1);
    }
  }
    
  //testing special rollup functions for account dimensions
  public void testAccountTypeRollup() throws Exception {
    JAN2001 = getMember("JAN2001");

    // Create the fact set
    FactDTO[] facts = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
            
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(FEB2001), id(usd), id(adjTypeBase)},
                  8.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(MAR2001), id(usd), id(adjTypeBase)},
                  16.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(FEB2001), id(usd), id(adjTypeBase)},
                  64.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(MAR2001), id(usd), id(adjTypeBase)},
                  128.0),

    };

    // Per month, flowLLChild holds 32, 64 and 128 and balanceLLChild holds 4, 8 and 16, all under
    // orgRRChild and actuals.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaA1 = null;
    FormulaTargetDTO formulaA2 = null;

    try {
      // These locals are never read.
      Object f = null;
      Object f2 = null;   
    
      // The two formulas cross account kinds. balanceRRChild reads a flow account, and flowRRChild
      // reads a balance account. The assertions below show that the rollup follows the target
      // account, not the source.
      formulaA1 = createBasicFormula(
                                     dAccount.getID(),
                                     balanceRRChild.getID(),
                                     FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                     "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                     "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                     1);

      formulaA2 = createBasicFormula(
                                     dAccount.getID(),
                                     flowRRChild.getID(),
                                     FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                     "["+dtAccount.getCode()+"='"+balanceLLChild.getCode()+"']",
                                     "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                     1);

      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {actuals.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {balanceRRChild.getID()}                                
                             );

      // Time index positions are 0=JAN, 1=FEB, 2=MAR, 3=Q1. The assertions depend on this order.
      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID(), FEB2001.getID(),MAR2001.getID(), Q1Y2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );


      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();
      // A size of 4 means one account, four time members, and a single member in every other
      // dimension.
      Assert.assertEquals(4, soln.size());

      // When the balance-type target reads flow facts, each month shows that month's value: 32,
      // 64, 128. Q1 takes the last month (128), not the sum of 224.
      MetadataFixture.assertEquals(32.0,  soln.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(64.0,  soln.get(new int[] { 0, 0, 0, 1, 0,0,0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         

      // Only the account selector is replaced. The other six selectors are reused, so the time
      // order stays the same.
      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      QueryResult result2 = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result2);

      MDVector soln2 = result2.getSolution();

      Assert.assertEquals(4, soln2.size());
      
      // When the flow-type target reads balance facts, each month shows a running total. JAN 4,
      // FEB 4+8=12, MAR 12+16=28. Q1 sums the three months: 4+12+28=44.
      MetadataFixture.assertEquals(4.0,  soln2.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(12.0,  soln2.get(new int[] { 0, 0, 0, 1, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(28.0,  soln2.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(44.0,  soln2.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         

      // Both targets in one query. The account index follows selector order: 0=flowRRChild,
      // 1=balanceRRChild.
      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID(), balanceRRChild.getID()}                                
                             );

      QueryResult result3 = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result3);

      MDVector soln3 = result3.getSolution();
      // 2 accounts times 4 time members gives 8 cells.
      Assert.assertEquals(8, soln3.size());

      // The same values as the two single-account queries, which shows that putting the targets in
      // one query does not change either result.
      MetadataFixture.assertEquals(4.0,  soln3.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(12.0,  soln3.get(new int[] { 0, 0, 0, 1, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(28.0,  soln3.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(44.0,  soln3.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         
      MetadataFixture.assertEquals(32.0,  soln3.get(new int[] { 0, 0, 1, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(64.0,  soln3.get(new int[] { 0, 0, 1, 1, 0,0 , 0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln3.get(new int[] { 0, 0, 1, 2, 0, 0, 0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln3.get(new int[] { 0, 0, 1, 3, 0, 0, 0}), 1e-06);
    
    } finally {
      tearDown(formulaA1);
      tearDown(formulaA2);
    }
  }

  //testing no visible fact
  public void testNoVisibleFormula() throws Exception {
    // A fresh analysis member that no fact is written under. The formula below therefore reads a
    // slice with no data.
    MemberDTO analysisOther = createMember(dAnalysis, NameGenerator.nextName("T_", 32));

        // Create the fact set
    FactDTO[] fs = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  8.0),

      new FactDTO(
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  16.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  64.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  128.0),
    };

    factDlgt.createFacts(factSet.getID(), fs, createOptions);

    FormulaTargetDTO formula = null;

    try {
      // The input expression points at analysisOther, which has no facts. The query also asks for
      // budget and balanceRRChild, none of which hold facts here.
      formula = createBasicFormula(
                                   dAccount.getID(),
                                   flowRRChild.getID(),
                                   FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                   "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                   "["+dtAnalysis.getCode()+"='"+analysisOther.getCode()+"']",
                                   1);

      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {budget.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {balanceRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      // Only checks that a query over a slice with no visible fact still returns a result, without
      // failing. No value is asserted.
      Assert.assertNotNull(fmQueryDlgt.query(vcube.getID(), mset, queryOptions));
    } finally {
      tearDown(formula);
      // The extra analysis member is deleted after the formula is torn down, because the formula's
      // expression refers to it.
      mbrDlgt.deleteMember(dAnalysis.getID(), analysisOther.getID(), BaseFixture.rootFixture.getDeleteOptions());
    }
  }
    
  //testing the access of all dimensions inside the input expression
  public void testFormulaAllDims() throws Exception {            
    // Create the fact set
    FactDTO[] fs = new FactDTO[] {
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  PI.doubleValue()),
    };

    // A single fact, PI, at orgRRChild/orgRRChild/actuals/flowLLChild/JAN2001/usd/adjTypeBase.
    factDlgt.createFacts(factSet.getID(), fs, createOptions);

    FormulaTargetDTO formula = null;

    try {
                        
      // The input pins every dimension except value type to the coordinates of the PI fact. The
      // value is then found no matter which cell is queried, and 1 is added to it. No filter
      // expression is passed.
      formula = createBasicFormula(
                                   dAccount.getID(),
                                   flowRRChild.getID(),
                                   FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                   "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']" +
                                   "["+dtOrg.getCode()+"='"+orgRRChild.getCode()+"']"+
                                   "["+dtTrader.getCode()+"='"+orgRRChild.getCode()+"']"+
                                   "["+dtTime.getCode()+"='"+JAN2001.getCode()+"']"+
                                   "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']"+
                                   "["+dtAdjType.getCode()+"='"+adjTypeBase.getCode()+"'] + 1",
                                   null,
                                   1);

      Selector[] mset = new Selector[7];

      // The query deliberately uses other org, analysis, time and trader members (orgLLChild,
      // budget, DEC2001, orgLRChild). A result of PI + 1 can therefore come only from the pinned
      // members in the expression.
      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgLLChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {budget.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {DEC2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgLRChild.getID()
                             });

      // Query options are null here, unlike the other tests.
      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, null);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();

      // The expected value is 3.1415927 + 1 = 4.1415927, compared within 1e-06.
      MetadataFixture.assertEquals(PI.doubleValue() + 1.0, soln.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
        
    } finally {
      tearDown(formula);
    }
  }

}
