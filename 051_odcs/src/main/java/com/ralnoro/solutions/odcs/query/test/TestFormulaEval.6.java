package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;

import junit.framework.Assert;

/**
 * Tests formula evaluation: each test creates facts and formulas, executes a query against
 * a virtual cube and checks the solution.
 */

public class TestFormulaEval extends QueryJunitBase  {


    // Test fixture

    protected VCubeDTO vcube;

    protected DimensionTypeDTO   dtAccount, dtTime, dtOrg, dtAnalysis;
    protected DimensionDTO       dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType;
    protected HierarchyDTO       hAccount,   hTime,   hOrg,   hAnalysis, hValueType, hAdjType;

    protected MemberDTO     flowLLChild, flowLMChild, flowLRChild, flowRLChild, flowRRChild,
                            Y2001, JAN2001, FEB2001, MAR2001, APR2001,
                            Y2003, NOV2003, DEC2003,
                            Y2002, orgLChild, orgLLChild, orgLRChild, orgRLChild, orgRRChild,
                            actuals, budget, usd, adjTypeBase;

    /**
     * All facts in every test are written into this one fact set. The expected totals assume it
     * holds no other facts for the selected cells.
     */
    protected FactSetDTO factSet;

    /**
     * Tests using Current shift function
     */
    public void testCurrent() throws Exception  {
        // Each fact's members follow the same order: org, trader, analysis, account, time, value
        // type, adjustment type, then the value. The values are distinct powers of two, so any
        // expected total shows which facts were included.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(NOV2003), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128),
        }, createOptions);

        // Define 'basic' formulas on the Account flow members RL and RR for actuals
        FormulaTargetDTO f1 = null, f2 = null, f3 = null;
        // The formulas are created inside the try so that the finally block removes whichever ones
        // were created, even when creation or the assertion fails partway.
        try {
            // Set f1 = Add1 = 1+ [Account='RR'][Time=Current(time)+2] on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"["+ dtTime.getCode() + "=Current('"+ dtTime.getCode()+"')+2] + 1",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Set f2 = Add2 = 2+ [Account='RL'] on RR for the years 2001 to 2003
            f2 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRLChild.getCode() + "'] + 2",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']" +
                    "[" + dtTime.getCode()+"='"+Y2001.getCode()+"','"+Y2002.getCode()+"','"+Y2003.getCode()+"']", 1);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            // The selector order here differs from the member order used in the facts. Each
            // selector carries its own dimension ID, so the order only fixes the axis order of the
            // solution.
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            // Trader is selected through the organization hierarchy, using an organization member
            // as the trading counterparty.
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // Every selector names exactly one member, so the solution holds a single cell,
            // addressed by index 0 on each of the seven axes.
            MetadataFixture.assertEquals(52., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            // Each created formula target is torn down here so it does not carry into later tests
            // that use the same accounts.
            tearDown(f1); tearDown(f2); tearDown(f3);
        }
    }

    /**
     * Tests using Next shift function
     */
    public void testNext() throws Exception  {
        // Same layout as testCurrent, except that the RR/RR facts differ: DEC2003 on flowLL
        // instead of NOV2003, and the 128 fact is on trader LL and flowLM. This moves the data the
        // Next shift can reach.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(DEC2003), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128),
        }, createOptions);

        // Define 'basic' formulas on the Account flow members RL and RR for actuals
        FormulaTargetDTO f1 = null, f2 = null, f3 = null;
        // As in testCurrent, formulas are created inside the try so that they are torn down even
        // when a step fails.
        try {
            // Set f1 = Add1 = 1+ [Account='RR'][Time=Next(time)] on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"["+ dtTime.getCode() + "=Next('"+ dtTime.getCode()+"')] + 1",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 3);

            // Set f2 = Add2 = 2+ [Account='RL'] on RR for the years 2001 to 2003
            f2 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRLChild.getCode() + "'] + 2",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']" +
                    "[" + dtTime.getCode()+"='"+Y2001.getCode()+"','"+Y2002.getCode()+"','"+Y2003.getCode()+"']", 2);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // The expected 106 follows from the facts created above, the Next shift and formula f2
            // on RR. Changing any fact that can feed the RR or RL account at org RR and trader RR
            // changes it.
            MetadataFixture.assertEquals(106., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

        }
        finally  {
            tearDown(f1); tearDown(f2); tearDown(f3);
        }
    }



    /**
     * Formula at RR,RL,usd summing the RR account over JAN2001 to MAR2001
     */
    public void testTimeRange() throws Exception  {
        // All four facts sit at org RR, trader RR, account RR, differing only in month, so the
        // formula's time range alone picks which ones are summed.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase) }, 8), // not used
        }, createOptions);

        // Define a 'basic' formula on the Account flow member RL for actuals
        FormulaTargetDTO f1 = null;
        // The formula is created inside the try so that it is removed even if the query or the
        // assertion fails.
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001']:[Account='RR'][Time='MAR2001']) on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + MAR2001.getCode() + "'])",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // Expected 7 = 1 + 2 + 4: the RR facts for JAN2001, FEB2001 and MAR2001 fall inside
            // the range. The APR2001 fact (8) does not, so a sum of 15 would mean the range end is
            // not being honoured.
            MetadataFixture.assertEquals(7., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }


    /**
     * Formula at RR,RL,usd summing the RR account over JAN2001 to MAR2001, read through the budget analysis member
     */
    public void testTimeRangeReadRedir() throws Exception  {
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase) }, 8), // not used
        }, createOptions);

        // Define a formula on the Account flow member RL
        FormulaTargetDTO f1 = null;
        // This test uses createFormula, passing the member objects and a null argument, rather
        // than createBasicFormula with IDs.
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001']:[Account='RR'][Time='MAR2001']) on RL
            f1 = createFormula(dAccount, flowRLChild,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + MAR2001.getCode() + "'])", null,

                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", FormulaTargetDTO.FORMULA_TYPE_LEAF);

            // Build coordinates to select the RR,RL,usd cell with BUDGET analysis
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            // Budget is selected here, not actuals as in the other tests. The formula's
            // restriction still names actuals, and the expected value checks how that pairing is
            // resolved.
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {budget.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // The same sum of 7 is expected here even though the cell is selected under budget.
            // The facts exist only under actuals, so this value can come only from the formula
            // reading actuals data.
            MetadataFixture.assertEquals(7., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }

    /**
     * Formula at RR,RL,usd summing the RR account over an organization range from orgL1Child to orgR1Child
     */
    public void testNonTimeRange() throws Exception  {
        // These members are looked up by name from the fixture metadata. Their order in the range
        // hierarchy decides which facts fall between L1 and R1.
        MemberDTO orgL1Child = getMember("orgL1Child");
        MemberDTO orgL2Child = getMember("orgL2Child");
        MemberDTO orgR1Child = getMember("orgR1Child");
        MemberDTO orgR2Child = getMember("orgR2Child");

        // All facts share account RR, time JAN2001 and trader RR, differing only in org, so the
        // org range alone picks which ones are summed.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgL1Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgL2Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgR1Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgR2Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32), // not used
            }, createOptions);

        // Define a 'basic' formula on the Account flow member RL for actuals
        FormulaTargetDTO f1 = null;
        // The formula is created before the vcube's hierarchy switch, so that the formula's
        // teardown still runs if the switch fails.
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001'][Org='L1']:[Account='RR'][Time='JAN2001'][Org='R1']) on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +"[" + dtOrg.getCode() + "='" + orgL1Child.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +"[" + dtOrg.getCode() + "='" + orgR1Child.getCode() + "']"
                    +")",

                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Switch the vcube's organization hierarchy to the range hierarchy
            HierarchyDTO rangeHr = getHierarchy("orgRangeHierarchy");
            // The hierarchies are changed in place on the returned array and then set back, so the
            // other dimensions keep their current hierarchies.
            VCubeHierarchyDTO[] vcHr = vcube.getHierarchies();
            for (int i=0; i<vcHr.length; i++)  {
                // Only the first hierarchy whose dimension type is the organization type is
                // switched. If none matches, the vcube keeps its original hierarchies, and the
                // range selectors below use a hierarchy the vcube was not given.
                if (vcHr[i].getDimensionType().equals(dtOrg.getID()))  {
                    vcHr[i].setHierarchyID(rangeHr.getID());
                    break;
                }
            }
            vcube.setHierarchies(vcHr);
            // The vcube is reassigned from the update result so that the query below runs against
            // the stored, updated definition.
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            // Both the org and the trader selectors must use the range hierarchy once the vcube
            // has been switched to it. Mixing in hOrg here would select members through a
            // hierarchy the vcube no longer uses for this dimension type.
            range[k++] = new Selector(dOrg.getID(), rangeHr.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), rangeHr.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // Expected 31 = 1 + 2 + 4 + 8 + 16: the org L1, L2, LChild, RR and R1 facts lie inside
            // the L1-to-R1 range of the range hierarchy. The R2 fact (32) lies outside it.
            // Changing the fact values or the range endpoints changes this sum.
            MetadataFixture.assertEquals(31., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }
 }
