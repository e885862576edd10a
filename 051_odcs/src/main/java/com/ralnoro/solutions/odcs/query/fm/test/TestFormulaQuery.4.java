package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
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

public class TestFormulaQuery extends QueryJunitBase {
    protected VCubeDTO vcube;
    protected DimensionTypeDTO dtAccount;
    protected DimensionTypeDTO dtTime;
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
    protected MemberDTO flowLLChild, flowRRChild;
    protected MemberDTO JAN2001, JUL2001, AUG2001, DEC2003;
    protected MemberDTO orgLLChild, orgLRChild, orgRLChild, orgRRChild;
    protected MemberDTO actuals, usd, adjTypeBase;
    protected FactSetDTO factSet;
    
    /**
     * Facts exist only at JAN2001, so any nonzero value at JUL2001 must come from the redirected
     * read.
     */
    public void testReadRedirFormulaDim() throws Exception {
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
                new FactDTO(new MemberID[]{id(orgLRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
                new FactDTO(new MemberID[]{id(orgRLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
                new FactDTO(new MemberID[]{id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0)},
                createOptions);

        try {
            String refStr;

            // read the referenced account from Jan 2001
            refStr = "[" + dtTime.getCode() +  "=\"" + JAN2001.getCode() + "\"]";
            // The Account formula redirects its read to JAN2001, so a query at JUL2001 still reads
            // flowRRChild's January fact and triples it.
            createFormula(dAccount, flowLLChild, "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 3", null, refStr, BaseFixture.LEAF);
            // The DEC2003 Time formula is created in the same try block as the Account formula so
            // that the finally block removes both.
            createFormula(dTime, DEC2003, "1", null, null, BaseFixture.LEAF);

            Selector[] coords = new Selector[7];
            coords[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID()});
            coords[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
            coords[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()});
            coords[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JUL2001.getID()});
            coords[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
            coords[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
            // The Trader dimension is selected through the Org hierarchy, with orgRRChild matching
            // the second member of every fact written above.
            coords[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()});
            QueryOptions opt = new QueryOptions();
            opt.setStatsIncluded(true);
            MDVector solution = fmQueryDlgt.query(this.vcube.getID(), coords, opt).getSolution();
            // With four Org members and one member on every other axis, the solution holds exactly
            // 4 cells.
            Assert.assertEquals(solution.size(), 4);
            // Solution cell order follows the Org selector order, so index 0 is orgLLChild with
            // fact 1.0; the formula gives 1.0 * 3 = 3.0.
            MetadataFixture.assertEquals(3.0, solution.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            MetadataFixture.assertEquals(6.0, solution.get(new int[]{1, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            MetadataFixture.assertEquals(12.0, solution.get(new int[]{2, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            // The facts double from 1.0 to 8.0 across the four Org members, so the tripled results
            // are 3, 6, 12 and 24.
            MetadataFixture.assertEquals(24.0, solution.get(new int[]{3, 0, 0, 0, 0, 0, 0}), 1.0E-4);
        } finally {
            // The formulas are deleted in finally so that a failed assertion does not leave them
            // behind to affect other tests.
            deleteFormula(dAccount.getID(), flowLLChild.getID());
            deleteFormula(dTime.getID(), DEC2003.getID());
        }
    }

    public void testReadRedirWithRelativeRefs() throws Exception {
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(AUG2001), id(usd), id(adjTypeBase)}, 2.0)},
                createOptions);

        try {
            String refStr;

            // read the referenced account from Jan 2001
            refStr = "[" + dtTime.getCode() +  "=\"" + JAN2001.getCode() + "\"]";
            // The second term offsets Time with Next relative to the redirected JAN2001 context.
            // That lands on a period with no fact, so only the first term contributes.
            createFormula(dAccount, flowLLChild, "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] + " +
                "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" +
                "[" + dtTime.getCode() +  "=Next('" + dtTime.getCode() + "')] ", null, refStr, BaseFixture.LEAF);

            Selector[] coords = new Selector[7];
            coords[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()});
            coords[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
            coords[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()});
            coords[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JUL2001.getID()});
            coords[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
            coords[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
            coords[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()});
            QueryOptions opt = new QueryOptions();
            opt.setStatsIncluded(true);
            // The expected 3.0 is the JAN2001 value 1.0 plus 2.0. Based on the shown facts, the
            // 2.0 can only be the AUG2001 fact.
            MetadataFixture.assertEquals(3.0,
                    fmQueryDlgt.query(this.vcube.getID(), coords, opt).getSolution()
                    .get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1.0E-4);
        } finally {
            // The formula is removed in finally so that later tests querying flowLLChild are not
            // affected.
            deleteFormula(dAccount.getID(), flowLLChild.getID());
        }
    }
}
