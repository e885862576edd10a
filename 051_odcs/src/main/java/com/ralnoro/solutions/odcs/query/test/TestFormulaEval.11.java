package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.util.NaNConstants;
import java.sql.Timestamp;

import junit.framework.Assert;

public class TestFormulaEval extends QueryJunitBase
{
     // fixtures
    protected static final Double PI = new Double(3.1415927);
    protected static final Double SQRT2 = new Double(1.41421);
    protected VCubeDTO vcube;

    // dimension types
    protected DimensionTypeDTO dtAccount;
    protected DimensionTypeDTO dtTime;
    protected DimensionTypeDTO dtOrg;
    protected DimensionTypeDTO dtAnalysis;
    protected DimensionTypeDTO dtRateType;

    // dimensions
    protected DimensionDTO dTrader;
    protected DimensionDTO dAccount;
    protected DimensionDTO dTime;
    protected DimensionDTO dOrg;
    protected DimensionDTO dAnalysis;
    protected DimensionDTO dValueType;
    protected DimensionDTO dAdjType;
    protected DimensionDTO dRateType;
   
    // dimension hierarchies
    protected HierarchyDTO hAccount;
    protected HierarchyDTO hTime;
    protected HierarchyDTO hOrg;
    protected HierarchyDTO hAnalysis;
    protected HierarchyDTO hValueType;
    protected HierarchyDTO hAdjType;

    // dimension hier rels
    protected MemberDTO balanceParent;
    protected MemberDTO balanceLChild;
    protected MemberDTO flowParent;
    protected MemberDTO flowLChild;
    protected MemberDTO balanceLLChild;
    protected MemberDTO balanceRLChild;
    protected MemberDTO flowLLChild;
    protected MemberDTO flowLMChild;
    protected MemberDTO flowLRChild;
    protected MemberDTO flowRRChild;

    protected MemberDTO JAN2001;
    protected MemberDTO Q1Y2002;
    protected MemberDTO JAN2002;
    protected MemberDTO FEB2002;
    protected MemberDTO MAR2002;

    protected MemberDTO orgParent;
    protected MemberDTO orgRChild;
    protected MemberDTO orgLLChild;
    protected MemberDTO orgLMChild;
    protected MemberDTO orgRLChild;
    protected MemberDTO orgRRChild;

    protected MemberDTO actuals;
    protected MemberDTO budget;

    protected MemberDTO usd;
    protected MemberDTO adjTypeBase;

    // fact set
    protected FactSetDTO factSet;

    // tests of PRATE(), ROLLUP(), etc.

    public void testTimeVaryingPRate() throws Exception
    {
        MemberDTO rFirst = null;
        MemberDTO rSecond = null;
        PRateSetDTO pSet = null;
        PRateGroupDTO pGroup = null;
        FormulaTargetDTO fml = null;
        try {
            rFirst = createMember(NameGenerator.nextName("rate1_"), id(dRateType));
            rSecond = createMember(NameGenerator.nextName("rate2_"), id(dRateType));

            // create and populate pRateSet
            DimensionTypeID[] pSetDims = {id(dtRateType), id(dtOrg), id(dtTime)};
            pSet = createPRateSet(NameGenerator.nextName("prateSet"), pSetDims);

            // Each rate is keyed in the same order as pSetDims: rate type, org, time. Only rFirst
            // gets values; each org and month pair has its own number, so a wrong lookup shows up
            // in the checks.
            PRateDTO[] pRates = {
                new PRateDTO(new MemberID[] {id(rFirst), id(orgRRChild), id(JAN2002)}, 1.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgLLChild), id(JAN2002)}, 8.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgLLChild), id(FEB2002)}, 2.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgRRChild), id(FEB2002)}, 4.0),
            };
            prateDlgt.createPRates(pSet.getID(), pRates, createOptions);
                
            // create pGroup w/ the 1 pset
            String pGroupName = NameGenerator.nextName(string, 32);
            pGroup = new PRateGroupDTO();
            pGroup.setCode(pGroupName);
            pGroup.setName(pGroupName);
            pGroup.setDimTypeIds(pSetDims);
            // The group carries the same dimension types as its only set.
            pGroup.setPrateSetIds(new PRateSetID[] {pSet.getID()});
            pGroup = prateDlgt.createPRateGroup(pGroup, null);

            // attach the pGroup to the cube
            VCubePRateDTO[] vcPRates = {
                new VCubePRateDTO(actuals.getID(), pGroup.getId()),
                new VCubePRateDTO(budget.getID(), pGroup.getId()),
            };
            vcube.setPRates(vcPRates);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            // formula on flowLLChild that reads the first rate
            fml = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "PRATE('" + rFirst.getCode() + "')", null,
                                         2);

            Selector[] selectors = {
                new Selector(dOrg.getID(), hOrg.getID(), 
                             new MemberID[] {orgLLChild.getID(), orgRRChild.getID()}),
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()}),
                new Selector(dAccount.getID(), hAccount.getID(),
                             new MemberID[] {flowLLChild.getID()}),
                new Selector(dTime.getID(), hTime.getID(),
                             new MemberID[] {JAN2002.getID(), FEB2002.getID(),
                                             MAR2002.getID(), Q1Y2002.getID()}),
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()}),
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()}),
                new Selector(dTrader.getID(), hOrg.getID(),
                            new MemberID[] {orgRRChild.getID()})                 
            };

            // queryOptions, createOptions and updateOptions are shared by every test in this
            // class.
            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdvector = qryRes.getSolution();
            // 2 orgs × 4 time members × 1 on every other selector = 8 cells.
            Assert.assertEquals(mdvector.size(), 8);

            // verify cells
            Assert.assertEquals(mdvector.size(), 8);
            
            // Cell indices follow the selector order: org, analysis, account, time, value type,
            // adj type, trader. Org index 0 is orgLLChild and 1 is orgRRChild. Time indices 0 to 3
            // are JAN2002, FEB2002, MAR2002 and Q1Y2002.
            MetadataFixture.assertEquals(8.0, 
                           mdvector.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.000001);
            MetadataFixture.assertEquals(2.0, 
                           mdvector.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.000001);
            // No rate was loaded for MAR2002, so the cell must be the NaN that marks a missing
            // rate, not zero.
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 2, 0, 0, 0})));
            // Q1Y2002 has no rate of its own. The rate is not summed up from its months, so this
            // cell is the missing-rate NaN too.
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 3, 0, 0, 0})));
            
            // orgRRChild gets its own time-varying values, 1 in JAN2002 and 4 in FEB2002. Swapping
            // them would show the lookup ignores org or time.
            MetadataFixture.assertEquals(1.0, 
                           mdvector.get(new int[]{1, 0, 0, 0, 0, 0, 0}), 0.000001);
            MetadataFixture.assertEquals(4.0, 
                           mdvector.get(new int[]{1, 0, 0, 1, 0, 0, 0}), 0.000001);
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{1, 0, 0, 2, 0, 0, 0})));
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 3, 0, 0, 0})));
            
        } finally {
            // delete fml, unassign pgroup, delete pgroup, rates, delete rate members
            tearDown(fml);

            // The group has to be detached from the cube before tearDown deletes it, while the
            // cube still refers to it.
            vcube.setPRates(null);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            // The group goes before the set it lists, and the rate members before the set keyed on
            // them.
            tearDown(pGroup);
            if (rFirst != null) {
                // Each member is removed in its own try, so one failure still lets the remaining
                // cleanup run.
                try {
                    removeMember(dRateType.getID(), rFirst.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (rSecond != null) {
                try {
                    removeMember(dRateType.getID(), rSecond.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tearDown(pSet);
        }
    }

    public void testRollupOfNonQueriedFormula() throws Exception
    {
        // populate fact set with boilerplate data 
        FactDTO[] facts = new FactDTO[] {
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(balanceLLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 1.0),
            new FactDTO(new MemberID[] { 
                            id(orgRLChild), id(orgRRChild), 
                            id(actuals), id(balanceLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 2.0),
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(balanceRLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 4.0),
            // flow accts
            new FactDTO(new MemberID[] { 
                            id(orgLMChild), id(orgRRChild), 
                            id(actuals), id(flowLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 8.0),
            new FactDTO(new MemberID[] { 
                            id(orgLLChild), id(orgRRChild), 
                            id(actuals), id(flowLMChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 16.0),
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(flowLRChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 32.0),
        };
        // These facts go into the shared factSet before the try, so they stay in place after the
        // formulas are torn down.
        factDlgt.createFacts(factSet.getID(), facts, createOptions);

        FormulaTargetDTO fmlRate = null;
        FormulaTargetDTO fmlRollup = null; 

        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // A leaf formula that references a balance account from a flow account; its result
            // only reaches the query through the rollup into flowParent.
            fmlRate = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" +
                                         balanceParent.getCode() + "'] * " + 2, 
                                         null, 2);
            // This formula reads flowLLChild, which is itself a formula, so the result depends on
            // one formula being evaluated inside another.
            fmlRollup = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" +
                                         flowLLChild.getCode() + "'] * " + 2, 
                                         null, 2);

            // query flowParent; fmlRate is not queried directly but rolls up
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgParent.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowParent.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            // All selectors hold one member, so the result is a single cell.
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            MetadataFixture.assertEquals(98.0, 
                           mdv.get(new int[]{0, 0, 0, 0, 0, 0}), 0.000001);
        } finally {
            tearDown(fmlRate);
            tearDown(fmlRollup);
        }
    }

    public void testZeroDivideAccount() throws Exception
    {
        FormulaTargetDTO fmlZeroDivide = null; 
        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // balanceParent has no facts at orgRChild in this test, so the divisor reads as zero
            // and the cell should carry the divide-by-zero NaN marker.
            fmlZeroDivide = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "1.0/[" + dtAccount.getCode() + "='" +
                                         balanceParent.getCode() + "']",
                                         null, 2);

            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgRChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            Assert.assertTrue(NaNConstants.isNaNDueToFormulaDivZeroError(
                                        mdv.get(new int[]{0, 0, 0, 0, 0, 0})));
        } finally {
            tearDown(fmlZeroDivide);
        }
    }

    public void testBadFormula() throws Exception
    {
        FormulaTargetDTO fmlDiv0 = null; 
        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // Here the divisor is a literal zero, not a cell reference.
            fmlDiv0 = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "3/0", null, 2);

            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgRChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            double value = mdv.get(new int[]{0, 0, 0, 0, 0, 0});
            // Only a plain NaN is required for the literal division, not a particular marker.
            Assert.assertTrue(Double.isNaN(value));
        
        } finally {
            tearDown(fmlDiv0);
        }
    }

    public void testAsOfPinning() throws Exception
    {
        // formula_target is excluded from DB tracking for this test
        dbTrack.addExclude("formula_target");

        FormulaTargetDTO fmlPi = null;
        FormulaTargetDTO fmlSqrt2 = null;

        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // first formula = PI
            fmlPi = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         PI.toString(), null, 2);

            // get the server's time when it's created
            Timestamp newTime = adminDlgt.getCurrentDateTime();
            // The pause leaves a clear gap between newTime and the delete and re-create that
            // follow, so a query pinned at newTime sees only the PI formula and never SQRT2.
            Thread.sleep(3000);
            // delete the formula and create new one in its place, fml = SQRT(2)
            formulaDelegate.deleteFormulaTarget(fmlPi.getID(),new DeleteOptions());
            fmlSqrt2 = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         SQRT2.toString(), null, 2);
            // The trader selector adds a seventh axis, so cell indices here have seven entries.
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgLLChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(),
                                 new MemberID[] {orgLLChild.getID()})       
            };

            // should get sqrt(2)
            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
            
            // Checked before pinning, this shows the current formula is SQRT2, so the PI read
            // after pinning can only come from the as-of setting.
            MetadataFixture.assertEquals(SQRT2.doubleValue(), 
                                         mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 
                                         0.000001);
           
            // pin the account dimension at newTime
            VCubeHierarchyDTO[] hiers = vcube.getHierarchies();
            // Only the account hierarchy is pinned. The loop stops at the first hierarchy whose
            // dimension matches.
            for (int i = 0; i < hiers.length; i++) {
                if (hiers[i].getDimensionID().equals(dAccount.getID())) {
                    hiers[i].setAsof(newTime);
                    break;
                }
            }
            vcube.setHierarchies(hiers);
            // The cube is saved again so the as-of setting takes effect for the next query.
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
            // query, get "pi"
            qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
        
            MetadataFixture.assertEquals(PI.doubleValue(), 
                                         mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 
                                         0.000001);
        } finally {
            // fmlPi has already been deleted through formulaDelegate; tearDown is still called on
            // it.
            tearDown(fmlPi);
            tearDown(fmlSqrt2);
        }
    }

    public void testMultiDimRef() throws Exception
    {
        // populate fact set with boilerplate data
        FactDTO[] facts = new FactDTO[] {
            new FactDTO(new MemberID[] { 
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 1.0),
            new FactDTO(new MemberID[] { 
                    id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 2.0),
            new FactDTO(new MemberID[] { 
                    id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 4.0),
            new FactDTO(new MemberID[] { 
                    id(orgRLChild), id(orgRRChild), id(budget), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 8.0),
        };
        // Four facts that differ only in org and analysis, so that any mix-up between actuals and
        // budget changes the total.
        factDlgt.createFacts(factSet.getID(), facts, createOptions);


        FormulaTargetDTO fmlXref = null;
        try {
            // create formula xrefing flowLLChild@actuals in flowRRChild@budget
            fmlXref = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" + 
                                         "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']",
                                          null, 2);
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgParent.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {budget.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowRRChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(),
                                 new MemberID[] {orgRRChild.getID()})    
            };
            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            // Checked first, so an empty result fails here rather than as a null dereference on
            // the next line.
            Assert.assertNotNull(qryRes);
            MDVector mdv = qryRes.getSolution();
            // 5 = 1 + 4, the actuals facts for flowLLChild under orgRRChild and orgRLChild, rolled
            // up to orgParent. The budget facts 2 and 8 must not be counted, even though the query
            // selects budget, because the formula pins the analysis dimension to actuals.
            MetadataFixture.assertEquals(5.0, 
                           mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.000001);
        } finally {
            tearDown(fmlXref);
        }
    }
  
}
