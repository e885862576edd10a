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

public class TestFormulaEval extends QueryJunitBase
{
    protected static final Double PI = new Double (3.1415927);
    protected static final Double SQRT2 = new Double (1.41421);

    protected VCubeDTO vcube;

    protected DimensionTypeDTO dtAccount;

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

    protected MemberDTO balanceRLChild;

    protected MemberDTO balanceRRChild;

    protected MemberDTO flowRLChild;

    protected MemberDTO flowRRChild;
    
    protected MemberDTO Q1Y2001;

    protected MemberDTO JAN2001;

    protected MemberDTO FEB2001;

    protected MemberDTO MAR2001;

    protected MemberDTO orgLChild;

    protected MemberDTO orgLLChild;

    protected MemberDTO orgLMChild;

    protected MemberDTO orgLRChild;

    protected MemberDTO orgRRChild;

    protected MemberDTO actuals;

    protected MemberDTO usd;

    protected MemberDTO adjTypeBase;

    protected FactSetDTO factSet;

    public void testRollupOfCrossingFormulas() throws Exception
    {
        try {
            // PI on org LLChild, rank 1
            createBasicFormula(dOrg.getID(), orgLLChild.getID(),
                      FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(),
                      null, 1);
            // SQRT2 on time JAN2001, rank 2
            createBasicFormula(dTime.getID(), JAN2001.getID(),
                      FormulaTargetDTO.FORMULA_TYPE_LEAF, SQRT2.toString(),
                      null, 2);

            // EXERCISE 1 -- query LLChild x balanceLL
            Selector[] selectors = new Selector[7];
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLLChild.getID(), orgLRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(),
                             new MemberID[] {balanceLLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            // The trader dimension is selected through the org hierarchy ID with orgRRChild as its
            // member; every query in this class uses the same setup.
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            MDVector results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // Only the org selector has two members, so the result holds exactly two cells,
            // indexed by the first coordinate.
            Assert.assertEquals(results.size(), 2);
            MetadataFixture.assertEquals(PI.doubleValue(), results.get(new int [] 
                    {0,0,0,0,0,0,0}), 1e-6);
            // LRChild has no org formula, so its cell picks up the rank 2 time formula on JAN2001
            // and returns SQRT2.
            MetadataFixture.assertEquals(SQRT2.doubleValue(), results.get(new int [] 
                    {1,0,0,0,0,0,0}), 1e-6);

            // EXERCISE 2 - query LChild x time (all settings)
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLChild.getID()});	
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {
                                JAN2001.getID(), FEB2001.getID(), 
                                MAR2001.getID(), Q1Y2001.getID()
                             });
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // The time selector lists JAN, FEB, MAR and Q1Y2001, so the result is 1 x 4 cells;
            // index 3 on the time axis is Q1Y2001.
            Assert.assertEquals(results.size(), 4);
            // Rolling up LChild over Q1 mixes both formulas: LLChild gets PI from its org formula,
            // and three months with SQRT2 on JAN add up, so the check is 3*1.41421 + 3.1415927 =
            // 7.3842227.
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,1,0,0,0}), 1e-6);
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,2,0,0,0}), 1e-6);
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,3,0,0,0}), 1e-6);

            // EXERCISE 2a - query Parent x time 
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{
                                                orgLChild.getID(),
                                                vcid(orgLChild),
                                                orgLRChild.getID(),
                                                orgLMChild.getID(),
                                                orgLLChild.getID()
                                            }
                    );	
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {Q1Y2001.getID()});
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // Five org members times one time member give five cells, in the order the member IDs
            // are listed in the selector.
            Assert.assertEquals(results.size(), 5);
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            );
            // Positions 1 to 3 are vcid(orgLChild), LRChild and LMChild; at Q1Y2001 the balance
            // account expects 0 for each, while LChild and LLChild expect PI.
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,0,0,0,0}), 1e-6
            );

            // EXERCISE 3 - query LChild x {flowRR, balanceLL} x time (all)
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{
                                                orgLChild.getID(),
                                                vcid(orgLChild),
                                                orgLRChild.getID(),
                                                orgLMChild.getID(),
                                                orgLLChild.getID()
                                            }
                    );	
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] 
                                 {
                                     balanceLLChild.getID(),
                                     flowRRChild.getID()
                                 });
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] 
                                 {
                                     JAN2001.getID(), FEB2001.getID(), 
                                     MAR2001.getID(), Q1Y2001.getID()
                                 });
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // Four time members, two accounts and five org members give 40 cells; the other four
            // selectors each hold one member.
            Assert.assertEquals(results.size(), 4*2*5);
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            ); 
            // Unlike Q1Y2001 in EXERCISE 2a, at JAN2001 the members vcid(orgLChild), LRChild and
            // LMChild pick up the time formula and expect SQRT2.
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,0,0,0,0}), 1e-6
            ); 
            // Time index 1 is FEB2001, which has no time formula, so only LChild and LLChild carry
            // the PI from the org formula and the rest expect 0.
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,3,0,0,0}), 1e-6
            ); 

            // account now arrayed. 
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,2,0,0,0}), 1e-6
            ); 
            // At Q1Y2001 for flowRR, the expected 3*PI + 3*SQRT2 = 13.6672081 rolls up the org
            // formula over all three months, unlike the balance account at Q1, which expects only
            // PI + 3*SQRT2.
            MetadataFixture.assertEquals(
                3.0*PI.doubleValue()+3.0*SQRT2.doubleValue(),
                results.get(new int [] {0,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                3.0*PI.doubleValue(),
                results.get(new int [] {4,0,1,3,0,0,0}), 1e-6
            );

        } finally {
            // Both formulas are removed in finally so a failed assertion does not leave them in
            // place for other tests sharing the same metadata.
            deleteFormula(dOrg.getID(),orgLLChild.getID());
            deleteFormula(dTime.getID(),JAN2001.getID());
        }
        
    }

    public void testDimensionPrecedence() throws Exception
    {
        FormulaTargetDTO account = null;
        FormulaTargetDTO org = null;
        try {
            FormulaTargetDTO newFormulaTarget = new FormulaTargetDTO(PI.toString(),
                flowRLChild.getID(), null, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
            account = formulaDelegate.createFormulaTargets(dAccount.getID(),
                new FormulaTargetDTO[] {newFormulaTarget}, null)[0];
            newFormulaTarget = new FormulaTargetDTO(SQRT2.toString(),
                orgLLChild.getID(), null, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
            org = formulaDelegate.createFormulaTargets(dOrg.getID(),
                new FormulaTargetDTO[] {newFormulaTarget}, null)[0];

            // EXERCISE 1 - query with no precedence guidance
            Selector[] selectors = new Selector[7];
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLLChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {flowRLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();

            // with no precedence specified, the eval should find sqrt2 before pi
            MetadataFixture.assertEquals(SQRT2.doubleValue(), results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

            // create a string with the dimension ids separated by a comma
            StringBuffer sb = new StringBuffer();
            sb.append(Integer.toString(dAccount.getID().intValue()));
            sb.append(",");
            sb.append(Integer.toString(dOrg.getID().intValue()));

            // install the VCube formula precedence property for the virtual cube
            vcubeDlgt.updateVCube(vcube, null);
            createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), sb.toString());

            // re-submit the query
            qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            results = qr.getSolution();

            // NOW we are getting pi because dAccount is given the higher precedence than
            // dOrg when choosing which formula to use in the formula-evaluator
            MetadataFixture.assertEquals(PI.doubleValue(), results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

        } finally {
            // Each tearDown call gets its own target; either may still be null if creation failed
            // before it was assigned.
            tearDown(account);
            tearDown(org);
        }
    }

    public void testFormulaUpdate() throws Exception
    {
        FormulaTargetDTO flowRRFormulaTarget = null;
        try {
            // flowRR is PI
            flowRRFormulaTarget =
                createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(), null, 1);
            // EXERCISE 1 - query RRChild x flowRR x JAN2001
            Selector[] selectors = new Selector[7];
            selectors[0] =
                    new Selector(dOrg.getID(), hOrg.getID(), 
                                 new MemberID[]{orgRRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {flowRRChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), 
                                               selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

            // The formula text is changed in place, and the returned target replaces the local one
            // so tearDown deletes the stored version.
            flowRRFormulaTarget.setFormulaText(SQRT2.toString());
            flowRRFormulaTarget = formulaDelegate.
                updateFormulaTarget(flowRRFormulaTarget, null);
            qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            results = qr.getSolution();
            // The second query reuses the same selectors, so any change in the result comes only
            // from the updated formula text.
            MetadataFixture.assertEquals(SQRT2.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);
        } finally {
            tearDown(flowRRFormulaTarget);
        }
    }

    public void testFactTrapping() throws Exception
    {
        // create facts
        factDlgt.createFacts(factSet.getID(), new FactDTO[] 
            {
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 1.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 2.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 4.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 8.0),
            }, createOptions);

        FormulaTargetDTO piTarget = null;
        FormulaTargetDTO trapTarget = null;
        try {
            // piTarget gives balanceRR the value of pi 
            piTarget =
                createBasicFormula(dAccount.getID(), balanceRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    PI.toString(), null, 1);
            // trapping target traps the pi value of balanceRR and returns it
            trapTarget =
                createBasicFormula(dAccount.getID(), balanceRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    "["+dtAccount.getCode()+"='"+balanceRRChild.getCode()+"']", null, 1);
            // org x accounts(rr, rl) x time jan 

            Selector[] selectors = new Selector[7];
            selectors[0] =
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[]{orgRRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {balanceRRChild.getID(), 
                                             balanceRLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), 
                                               selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();
            // balanceRR must return the formula value PI rather than the stored facts, which shows
            // the leaf formula takes the place of the facts.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);
            // balanceRL, at account index 1, goes through the reference and must also see PI
            // rather than any sum of the facts.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,1,0,0,0,0}), 1e-6);
        } finally {
            tearDown(piTarget);
            tearDown(trapTarget);
        }
    }
}
