package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ServerSideTestingDelegate;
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

	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtAccount;
    protected DimensionTypeDTO dtTime ;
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

	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowLMChild;
	protected MemberDTO flowLRChild;
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRRChild;
    protected MemberDTO Y2001, JAN2001, Y2003, NOV2003, Y2002;
	protected MemberDTO orgParent;
	protected MemberDTO orgLChild, orgLLChild, orgLRChild;
	protected MemberDTO orgRLChild, orgRRChild;
	protected MemberDTO actuals;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;

	protected FactSetDTO factSet;

    /**
     * Checks that a leaf formula is evaluated per leaf cell and then summed, not applied to the
     * summed inputs. Each of the four org leaves under orgParent gets one flowLLChild fact and one
     * flowLRChild fact, all with trader orgRRChild.
     */
    public void testDistributivity() throws Exception {
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },

                        {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        // The first four values belong to flowLLChild and the last four to flowLRChild, in the
        // same org order (LL, LR, RL, RR). So the flowLLChild/flowLRChild pairs are (1,3), (2,5),
        // (4,4) and (8,6).
        double[] values = { 1, 2, 4, 8, 3, 5, 4, 6 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;

        try {

            // flowRRChild = flowLLChild * flowLRChild, applied at each leaf. Summed per leaf this
            // is 1*3 + 2*5 + 4*4 + 8*6 = 77. Multiplying the totals instead would give 15 * 18 =
            // 270.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']*" + 
                    "[" + dtAccount.getCode() + 
                        "='" + flowLRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // balanceRRChild copies flowLLChild, so its total over the four leaves is 1 + 2 + 4 +
            // 8 = 15.
            ft2 = createBasicFormula(dAccount.getID(),
                    balanceRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);
            
            ServerSideTestingDelegate svrDlgt = new ServerSideTestingDelegate();
            // Associative pruning is switched off on the server before querying. The reload makes
            // the new property value take effect.
            svrDlgt.setProperty("odcs.associative.pruning.enabled",
                    "false");
            svrDlgt.reloadAssocPruningConfig();

            // The trader selector uses hOrg, the org hierarchy, because trader members here are
            // org members. The third index into the solution follows the order of members in the
            // account selector.
            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceRRChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })             
            };
            
            queryOptions.setStatsIncluded(true);

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
        
            // Index {0,0,0,...}: account position 0 is flowRRChild, which should hold the per-leaf
            // sum of 77.
            MetadataFixture.assertEquals(77, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(15, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            
            // Two formulas each evaluated over four leaf cells give 8 basic formula cells.
            Assert.assertEquals(8l, agg.getStatValues(0).basicFormulaCellCount);

            // check reversed agg. order
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    balanceRRChild.getID(), flowRRChild.getID() });
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(77, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(15, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            
        } finally {
            tearDown(ft1);
            tearDown(ft2);
        }
    }

    /**
     * Checks that a chain of leaf formulas (flowLLChild <- balanceLLChild <- balanceRRChild) is
     * resolved per leaf before the product is taken. Only orgLLChild and orgLRChild, under
     * orgLChild, carry facts.
     */
    public void testDependentDistributivity() throws Exception {
        MemberID[][]  facts = {
                       {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                      
                        {id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        // flowLRChild is 2 and 8 for orgLLChild and orgLRChild. balanceRRChild is 3 and 4 for the
        // same two leaves.
        double[] values = { 2, 8, 3, 4 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;
        FormulaTargetDTO ft3 = null;

        try {

            ft1 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']*" + 
                    "[" + dtAccount.getCode() + 
                        "='" + flowLRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // flowLLChild has no facts of its own. It gets its value only through this formula,
            // which in turn depends on ft3.
            ft2 = createBasicFormula(dAccount.getID(),
                    flowLLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + balanceLLChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);

            // This link ends the chain at stored data: balanceLLChild takes balanceRRChild's
            // values, 3 and 4.
            ft3 = createBasicFormula(dAccount.getID(),
                    balanceLLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + balanceRRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);

            // flowRRChild = {flowLLChild <- balanceLLChild <- balanceRRChild} * flowLRChild
            // = 3 * 2 + 4 * 8
            // = 6 + 32 = 38


            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };
            
            queryOptions.setStatsIncluded(true);

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            // The product of the sums would be 7 * 10 = 70. Per leaf it is 3*2 + 4*8 = 38.
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
        
            MetadataFixture.assertEquals(38, v, 1e-6);
            
            // distil the leaf: flowLLChild -> 7 = 3 + 4
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    flowLLChild.getID(), flowRRChild.getID() });
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(7, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(38, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            
            // change the order of the aggregation              
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    flowRRChild.getID(), flowLLChild.getID() });
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(7, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(38, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            
        } finally {
            tearDown(ft1);
            tearDown(ft2);
            tearDown(ft3);
        }
    }
    
    /**
     * Test basic Previous on leaves.
     * 
     * @throws Exception
     */
    public void testPrevious() throws Exception {
        // Facts are placed only in JAN2001, while the query asks for NOV2003. Any value found
        // therefore comes from the formulas and the constants they add.
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                               
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        double[] values = { 1, 2, 4, 8,     16, 32, 64, 128 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;
        FormulaTargetDTO ft3 = null;
        
        try {

            // flowRLChild reads flowRRChild at an earlier time member through Previous, then adds
            // 1.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRRChild.getCode() + "']" +
                    "[" + dtTime.getCode() +
                        "=Previous('" + dtTime.getCode() + "')-1] + 1", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // flowRRChild reads flowRLChild and adds 2. Its source is limited to the time members
            // Y2001, Y2002 and Y2003, which keeps the two formulas referring to each other only
            // within that scope.
            ft2 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRLChild.getCode() + "'] + 2", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']" +
                    "[" + dtTime.getCode() + 
                        "='" + Y2001.getCode() + "',"
                            + "'" + Y2002.getCode() + "',"
                            + "'" + Y2003.getCode() + "'" +
                   "]", 1);

            // With org and trader both orgRRChild, only facts whose first two coordinates are
            // orgRRChild can contribute.
            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2003.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
            // The expected value of 52 comes from following the Previous chain back from NOV2003.
            MetadataFixture.assertEquals(52, v, 1e-6);
            
        } finally {
            // ft3 is never assigned in this test and is still null when it is torn down.
            tearDown(ft1);
            tearDown(ft2);
            tearDown(ft3);
        }
    }
    
    /**
     * Test Previous on a leaf that refers to itself, reaching past
     * the first time member.
     * 
     * @throws Exception
     */
    public void testPreviousOOB() throws Exception {
        // The data is the same as in testPrevious. Here the formula reads its own account at
        // Previous, so the recursion keeps stepping back until it passes the first time member.
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                               
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        double[] values = { 1, 2, 4, 8,     16, 32, 64, 128 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        
        try {

            // flowRLChild = its own value at the previous time member + 1, so every step back adds
            // 1 until the chain runs out.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRLChild.getCode() + "']" +
                    "[" + dtTime.getCode() +
                        "=Previous('" + dtTime.getCode() + "')] + 1", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2003.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
            // The result is finite (35), which means stepping past the first time member stops the
            // recursion instead of failing or looping.
            MetadataFixture.assertEquals(35.0, v, 1e-6);
            
        } finally {
            // This test removes its formula with deleteTargetAndFormula rather than tearDown.
            deleteTargetAndFormula(ft1);
        }
    }
    
}
