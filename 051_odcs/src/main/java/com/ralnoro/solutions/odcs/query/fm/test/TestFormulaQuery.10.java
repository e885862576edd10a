package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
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

/**
 * Tests formula members on the account dimension. A LEAF-level product and an ALL-level ratio are
 * queried across org, time and currency members.
 */
public class TestFormulaQuery extends QueryJunitBase {

    // cube
    protected VCubeDTO vcube;

    // -- dimensions and hierarchies --
    protected DimensionTypeDTO dtAccount;
    protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType;
    protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType;
    
    // members
    protected MemberDTO nonFrequencyLChild, flowLLChild;
    protected MemberDTO statBal, statFlow;
    protected MemberDTO Q1Y2001, JAN2001, FEB2001, MAR2001;
    protected MemberDTO orgLChild, orgLLChild, orgLRChild;
    protected MemberDTO actuals;
    protected MemberDTO usd, eur, gbp;
    protected MemberDTO adjTypeBase;

    // -- fact and exchange rate sets --
    protected FactSetDTO factSet;
    protected ExchangeRateSetDTO xrateSet;

    /**
     * Loads twelve facts and the exchange rates, defines two account formulas, then runs the same
     * query twice with and without an extra org member and checks that the values agree.
     */
    public void testPUS() throws Exception {
        // load facts
        FactDTO orgLLLLchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(JAN2001), id(usd), id(adjTypeBase) }, 
                20.);
        FactDTO orgLLRRchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(FEB2001), id(usd), id(adjTypeBase) }, 
                30.);
        FactDTO orgLRLLchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(MAR2001), id(usd), id(adjTypeBase) }, 
                40.);
        FactDTO orgLLLLBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(JAN2001), id(usd), id(adjTypeBase) },
                1.3);
        FactDTO orgLLRRBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(FEB2001), id(usd), id(adjTypeBase) },
                0.05);
        FactDTO orgLRLLBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(MAR2001), id(usd), id(adjTypeBase) },
                0.05);
        FactDTO orgRLLLchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(JAN2001), id(eur), id(adjTypeBase) },
                30.);
        FactDTO orgRLLRchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(FEB2001), id(eur), id(adjTypeBase) },
                25.);
        FactDTO orgRLRLchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(MAR2001), id(eur), id(adjTypeBase) },
                15.);
        FactDTO orgRLLLBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(JAN2001), id(eur), id(adjTypeBase) },
                1.05);
        FactDTO orgRLLRBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(FEB2001), id(eur), id(adjTypeBase) },
                0.05);
        FactDTO orgRLRLBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(MAR2001), id(eur), id(adjTypeBase) },
                0.05);
        FactDTO[] fcts = new FactDTO[] {
                orgLLLLchild, orgLLRRchild, orgLRLLchild,
                orgLLLLBalChild, orgLLRRBalChild, orgLRLLBalChild,
                orgRLLLchild, orgRLLRchild, orgRLRLchild,
                orgRLLLBalChild, orgRLLRBalChild, orgRLRLBalChild
		};
        // The facts must be stored before the query runs. Every fact uses orgLLChild in the second
        // position, which matches the single trader selector below.
        factDlgt.createFacts(factSet.getID(), fcts, createOptions);
        // load exchange rates
        ExchangeRateDTO[] xrates = new ExchangeRateDTO[] {
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(JAN2001), 1.4617),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(FEB2001), 1.4691),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(MAR2001), 1.4766),
                        
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(JAN2001), 1.6807),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(FEB2001), 1.715),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(MAR2001), 1.75),
                        
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(JAN2001), 1.4617),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(FEB2001), 1.4691),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(MAR2001), 1.4766),
                        
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(JAN2001), 1.6807),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(FEB2001), 1.715),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(MAR2001), 1.75),
		};
        // Rates are given for both rate types and every month, converting eur and usd into gbp, so
        // gbp cells can be filled for each queried month.
        xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);

        // The finally block deletes both formulas even if an assertion fails, so they do not carry
        // over into other tests that use the same account members.
        try {
            // define formulas
            String targetExp = null, sourceExp = null;

        	// This formula is created at LEAF level only, so aggregated cells of flowLLChild are
        	// totals of leaf products rather than a product of totals.
        	createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, new StringBuffer()
                    .append("[").append(dtAccount.getCode()).append("='").append(statBal.getCode()).append("']")
                    .append(" * ")
                    .append("[").append(dtAccount.getCode()).append("='").append(statFlow.getCode()).append("']")
                    .append(" ").toString());

        	// ALL applies this formula at every level. It reads flowLLChild, so the first formula
        	// has to exist before this one can be evaluated.
        	createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.ALL, new StringBuffer()
                    .append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("']")
                    .append(" / ")
                    .append("[").append(dtAccount.getCode()).append("='").append(statFlow.getCode()).append("']")
                    .append(" ").toString());

            // do query
            Selector[] sels = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(), 
                            new MemberID[] { orgLChild.getID(), orgLLChild.getID(), orgLRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                            new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(),
                            new MemberID[] { flowLLChild.getID(), statBal.getID(), statFlow.getID(), nonFrequencyLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(),
                            new MemberID[] { Q1Y2001.getID(), JAN2001.getID(), FEB2001.getID(), MAR2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(),
                            new MemberID[] { gbp.getID(), usd.getID(), eur.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(),
                            new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(),
                            new MemberID[] { orgLLChild.getID() }),
            };
            // Only the solution vector is kept, and it is replaced by the second query's result
            // further down.
            MDVector mdv = fmQueryDlgt.query(vcube.getID(), sels, null).getSolution();
            // Result indices follow selector order (org, analysis, account, time, value type, adj
            // type, trader), each index being the position within that selector's member array.
            // Here account 0 is flowLLChild, 2 is statFlow and 3 is nonFrequencyLChild; time 0 is
            // Q1Y2001; value type 0 is gbp.
            MetadataFixture.assertEquals(323.07085, mdv.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
            // 160 is the sum of the 90 loaded in usd (20+30+40) and the 70 loaded in eur
            // (30+25+15).
            MetadataFixture.assertEquals(160., mdv.get(new int[] { 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
            // The ALL formula is evaluated on the aggregated Q1 values, so the expected ratio is
            // the Q1 total over the Q1 total, not a sum of monthly ratios.
            MetadataFixture.assertEquals(323.07085/160, mdv.get(new int[] { 0, 0, 3, 0, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(89.74175, mdv.get(new int[] { 0, 0, 0, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50., mdv.get(new int[] { 0, 0, 2, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(89.74175/50, mdv.get(new int[] { 0, 0, 3, 1, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(109.85775, mdv.get(new int[] { 0, 0, 0, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(109.85775/55, mdv.get(new int[] { 0, 0, 3, 2, 0, 0, 0 }), 0.0001);
                    
            MetadataFixture.assertEquals(123.47135, mdv.get(new int[] { 0, 0, 0, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(123.47135/55, mdv.get(new int[] { 0, 0, 3, 3, 0, 0, 0 }), 0.0001);

            // Org index 1 with value type index 1 reads the usd facts loaded against orgLLChild.
            MetadataFixture.assertEquals(60.+62.5, mdv.get(new int[] { 1, 0, 0, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50.+40., mdv.get(new int[] { 1, 0, 2, 0, 1, 0, 0 }), 0.0001);
            // The ratio is 122.5 / 90, built from the two aggregated usd values asserted just
            // above.
            MetadataFixture.assertEquals(122.5 / 90.,  mdv.get(new int[] { 1, 0, 3, 0, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(15.+11., mdv.get(new int[] { 1, 0, 0, 1, 1, 0, 0 }), 0.0001);
            // At month level the nonFrequencyLChild value equals flowLLChild / statFlow for that
            // month, e.g. 26 / 20 = 1.3 for January.
            MetadataFixture.assertEquals(1.3, mdv.get(new int[] { 1, 0, 3, 1, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(20.+20.5, mdv.get(new int[] { 1, 0, 0, 2, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.35, mdv.get(new int[] { 1, 0, 3, 2, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(29.+27., mdv.get(new int[] { 1, 0, 0, 3, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.4, mdv.get(new int[] { 1, 0, 3, 3, 1, 0, 0 }), 0.0001);

            // Org index 2 with value type index 2 reads the eur facts loaded against orgLRChild.
            MetadataFixture.assertEquals(76.25, mdv.get(new int[] { 2, 0, 0, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(70., mdv.get(new int[] { 2, 0, 2, 0, 2, 0, 0 }), 0.0001);
            // 76.25 / 70 is checked the same way as the usd case: the quotient of the aggregated
            // values, not their sum.
            MetadataFixture.assertEquals(76.25 / 70.,  mdv.get(new int[] { 2, 0, 3, 0, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(31.5, mdv.get(new int[] { 2, 0, 0, 1, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.05, mdv.get(new int[] { 2, 0, 3, 1, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(27.5, mdv.get(new int[] { 2, 0, 0, 2, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.1, mdv.get(new int[] { 2, 0, 3, 2, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(17.25, mdv.get(new int[] { 2, 0, 0, 3, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.15, mdv.get(new int[] { 2, 0, 3, 3, 2, 0, 0 }), 0.0001);

            // same query, with one more org member in the first selector
            sels[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[] { orgLChild.getID(), orgLLChild.getID(), orgLRChild.getID(), new MemberID(orgLChild.getID().intValue(), true)});
            mdv = fmQueryDlgt.query(vcube.getID(), sels, null).getSolution();

            MetadataFixture.assertEquals(323.07085, mdv.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(160., mdv.get(new int[] { 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(323.07085/160, mdv.get(new int[] { 0, 0, 3, 0, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(89.74175, mdv.get(new int[] { 0, 0, 0, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50., mdv.get(new int[] { 0, 0, 2, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(89.74175/50, mdv.get(new int[] { 0, 0, 3, 1, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(109.85775, mdv.get(new int[] { 0, 0, 0, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(109.85775/55, mdv.get(new int[] { 0, 0, 3, 2, 0, 0, 0 }), 0.0001);
                    
            MetadataFixture.assertEquals(123.47135, mdv.get(new int[] { 0, 0, 0, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(123.47135/55, mdv.get(new int[] { 0, 0, 3, 3, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(60.+62.5, mdv.get(new int[] { 1, 0, 0, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50.+40., mdv.get(new int[] { 1, 0, 2, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(122.5 / 90.,  mdv.get(new int[] { 1, 0, 3, 0, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(15.+11., mdv.get(new int[] { 1, 0, 0, 1, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.3, mdv.get(new int[] { 1, 0, 3, 1, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(20.+20.5, mdv.get(new int[] { 1, 0, 0, 2, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.35, mdv.get(new int[] { 1, 0, 3, 2, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(29.+27., mdv.get(new int[] { 1, 0, 0, 3, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.4, mdv.get(new int[] { 1, 0, 3, 3, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(76.25, mdv.get(new int[] { 2, 0, 0, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(70., mdv.get(new int[] { 2, 0, 2, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(76.25 / 70.,  mdv.get(new int[] { 2, 0, 3, 0, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(31.5, mdv.get(new int[] { 2, 0, 0, 1, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.05, mdv.get(new int[] { 2, 0, 3, 1, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(27.5, mdv.get(new int[] { 2, 0, 0, 2, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.1, mdv.get(new int[] { 2, 0, 3, 2, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(17.25, mdv.get(new int[] { 2, 0, 0, 3, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.15, mdv.get(new int[] { 2, 0, 3, 3, 2, 0, 0 }), 0.0001);
            
        } finally {
            // delete formulas
            deleteFormula(dAccount.getID(), flowLLChild.getID());
            deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
        }
    }
}
