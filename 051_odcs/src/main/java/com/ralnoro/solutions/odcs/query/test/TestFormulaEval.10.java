package com.ralnoro.solutions.odcs.query.test;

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
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;

/**
 * Tests for formula evaluation in queries: wildcard operands, excluded members,
 * virtual child operands and percentage rates.
 */
public class TestFormulaEval extends QueryJunitBase {

	protected VCubeDTO vcube;

	protected DimensionTypeDTO dtAccount, dtOrg, dtRateType;

    protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType, dRateType;

    protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType;

    protected MemberDTO balanceParent, balanceLChild, flowLChild, balanceLLChild, balanceRLChild, balanceRRChild;

    protected MemberDTO flowLLChild, flowLRChild, flowRRChild;

    protected MemberDTO JAN2001;

    protected MemberDTO orgParent, orgLChild, orgLLChild, orgLMChild, orgLRChild, orgRLChild, orgRRChild;

    protected MemberDTO actuals, budget, usd, adjTypeBase;

    protected FactSetDTO factSet;

    /**
     * Checks that a formula whose operand is fully addressed by account and org members picks up
     * only the matching fact.
     */
    public void testWildCardEvaluation() throws Exception
	{
        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 8) },
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        String excludedMember = null;
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	// The expression takes the account and org operands, in the form
        	// [code='member'][code='member']. Both filters must hold, so only the flowLLChild fact
        	// posted at orgRRChild feeds the formula.
        	String expression = new StringBuffer().append("[").append (dtAccount.getCode()).append ("='").
        			              append(flowLLChild.getCode()).append("']").append("[").append (dtOrg.getCode()).
        			              append ("='").append(orgRRChild.getCode()).append("']").toString();
        	// The formula is created before the query, and the finally block always removes it.
        	// Otherwise a failed assertion would leave it active for later tests.
        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, excludedMember, intent);

	        // Selector order fixes the index order of the result: org, analysis, account, time,
	        // value type, adj type, trader. The account selector lists flowRRChild first, so
	        // account index 0 is the formula target.
	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceRLChild.getID()} ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        // query
	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        // Fact values are distinct powers of two, so a sum shows which facts were counted.
	        // Only the flowLLChild fact at orgRRChild (value 1) matches the expression. The
	        // balanceRRChild facts (2 + 4 + 8) must not leak into flowRRChild.
	        MetadataFixture.assertEquals(1, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        } finally {
        	tearDown(formula);
        }
	}

	/**
	 * Checks that members excluded from the org selector drop out of the formula result, even when
	 * they are also selected explicitly.
	 */
	public void testExcludedMembers() throws Exception
	{
        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2)},
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	String expression = new StringBuffer().append("[").
        	append (dtAccount.getCode()).append ("='").append(flowLLChild.getCode()).append("']").toString();

        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, null, intent);

	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID()} ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        // exclude the children
	        selector[0].setExcludedMemberIDs(new MemberID[] { orgRRChild.getID(), orgRLChild.getID() });

	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        // With both fact-bearing children excluded, the expected total under orgParent is 0
	        // rather than 1 + 2 = 3.
	        MetadataFixture.assertEquals(0, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

	        // Only the member list changes here; the exclusion list from above is still set on
	        // this selector. Selecting orgRRChild directly still yields 0.
	        selector[0].setMemberIDs(new MemberID[] { orgRRChild.getID() });

	        result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        MetadataFixture.assertEquals(0, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

        } finally {
        	tearDown(formula);
        }
	}

	/**
	 * Checks that VIRTUALCHILD('flowLChild') sums only the facts posted directly on flowLChild,
	 * not those posted on its descendants.
	 */
	public void testVirtualChildOperand() throws Exception
	{

        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
        				new FactDTO(new MemberID[] {id(orgLMChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 8),
        				new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 16),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 32),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 64),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 128) },
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        String excludedMember = null;
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;

        	// The operand is the virtual child of flowLChild rather than the member itself, which
        	// is what separates 31 from 255 in the assertions below.
        	String expression = new StringBuffer().append("[").append(dtAccount.getCode()).
        			append ("=VIRTUALCHILD('").append(flowLChild.getCode()).append("')]").toString();

        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, excludedMember, intent);

	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID(),flowLChild.getID() } ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } ) };

	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        MDVector mdv = result.getSolution();
	        // total
	        MetadataFixture.assertEquals(31, mdv.get(new int[] {0,0,0,0,0,0,0}), 0.000001);
	        // Account index 1 is flowLChild itself. It also includes the facts on flowLLChild (32
	        // + 128) and flowLRChild (64): 31 + 224 = 255.
	        MetadataFixture.assertEquals(255, mdv.get(new int[] {0,0,1,0,0,0,0}), 0.000001);

        } finally {
        	tearDown(formula);
        }
	}

    /**
     * Combines a plain member operand with a VIRTUALCHILD operand on the same member, in a
     * leaf-type formula targeting flowLLChild.
     */
    public void testVirtualAndNonVirtual() throws Exception
    {
        factDlgt.createFacts(factSet.getID(),
        	new FactDTO[] {
						// parent
						new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceParent),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
						new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
						new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
						new FactDTO(new MemberID[] {id(orgLMChild),id(orgRRChild),id(actuals),id(balanceParent),id(JAN2001), id(usd), id(adjTypeBase)}, 8),
						new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(balanceLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 16),
						new FactDTO(new MemberID[] {id(orgLRChild),id(orgRRChild),id(actuals),id(balanceLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 32),
						new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 64),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 128),},
        	createOptions );

        FormulaTargetDTO formula = null;

        try {
	        String excludedMember = null;
	        MemberDTO addTo            = flowLLChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_LEAF;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	String expression  = new StringBuffer().append("[").append(dtAccount.getCode()).append("='").
        			append(balanceParent.getCode()).append("'] + ").append("[").append(dtAccount.getCode()).
        			append ("=VIRTUALCHILD('").append(balanceParent.getCode()).append("')]").toString();
        	formula = createBasicFormula(formulaDim.getID(), addTo.getID(), formulaType, expression, excludedMember, intent);

	        // There is no trader selector here, so the result has six dimensions and the index
	        // below has six entries, not seven.
	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgLChild.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowLLChild.getID() } ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ) };

	        // total
	        MDVector mdv = fmQueryDlgt.query( vcube.getID(), selector, queryOptions ).getSolution();
	        // One member is selected per dimension, so exactly one cell is expected.
	        Assert.assertEquals(mdv.size(), 1);
	        MetadataFixture.assertEquals(128, mdv.get(new int[] {0,0,0,0,0,0}), 0.000001);
        } finally {
          tearDown(formula);
        }
    }

	/**
	 * Checks PRATE formulas. Actuals reads rate1 and budget reads rate2 from a rate set keyed by
	 * rate type, org and account.
	 */
	public void testPRate() throws Exception
	{
		MemberDTO rate1 = null, rate2 = null;
		PRateSetDTO rateSet = null;
		PRateGroupDTO rateGroup = null;
	    FormulaTargetDTO actualsFormula = null;
	    FormulaTargetDTO budgetFormula = null;

		try {
		    rate1 = createMember(NameGenerator.nextName("rate1_"), id(dRateType));
	        rate2 = createMember(NameGenerator.nextName("rate2_"), id(dRateType));

	        // The key order here must match the member order in each PRateDTO below: rate type,
	        // then org, then account. The rate group reuses the same ids.
	        DimensionTypeID[] ids = new DimensionTypeID[] { id(dtRateType), id(dtOrg), id(dtAccount) };
	        rateSet = createPRateSet(NameGenerator.nextName("prateSet"), ids);

	        // Each rate is a distinct power of two, so every result cell identifies exactly one
	        // rate row. For example, rate1/orgLLChild/flowLLChild = 64.
	        prateDlgt.createPRates(rateSet.getID(),
	        		new PRateDTO[] {
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgRRChild), id(balanceLLChild)},     1),
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgLLChild), id(balanceLLChild)},     8),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgLLChild), id(balanceLLChild)},    2),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgRRChild), id(balanceLLChild)},    4),

	        				new PRateDTO(new MemberID[] {id(rate2),id(orgRRChild), id(flowLLChild)},      16),
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgLLChild), id(flowLLChild)},      32),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgLLChild), id(flowLLChild)},      64),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgRRChild), id(flowLLChild)},      128),
	        		}, createOptions );

	        String name = NameGenerator.nextName( string, 32);
	        rateGroup = new PRateGroupDTO();
	        rateGroup.setCode( name );
	        rateGroup.setName( name );
	        rateGroup.setDimTypeIds(ids);
	        rateGroup.setPrateSetIds(new PRateSetID[] { rateSet.getID() });
	        rateGroup = prateDlgt.createPRateGroup(rateGroup, null);

	        // assign prate group to actuals, budget
	        vcube.setPRates( new VCubePRateDTO[] {
	        		new VCubePRateDTO(actuals.getID(), rateGroup.getId()),
	        		new VCubePRateDTO(budget.getID(), rateGroup.getId()), });
	        vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

		    // create formulas
	        actualsFormula = createBasicFormula(dAnalysis.getID(), actuals.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
		        			new StringBuffer().append("PRATE('").
		        			    append(rate1.getCode()).append("')").toString(), null, 2);

	        budgetFormula = createBasicFormula(dAnalysis.getID(), budget.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
		        			new StringBuffer().append("PRATE('").
		        			    append(rate2.getCode()).append("')").toString(), null, 2);

	        // Index order in the result is org (orgLLChild = 0, orgRRChild = 1), then analysis
	        // (actuals = 0, budget = 1), then account (balanceLLChild = 0, flowLLChild = 1).
	        Selector[] selector = new Selector[] {
            		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgRRChild.getID() } ),
            		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID(), budget.getID()} ),
            		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { balanceLLChild.getID(), flowLLChild.getID()} ),
            		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
            		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
            		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
            		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        MDVector mdv = fmQueryDlgt.query( vcube.getID(), selector, queryOptions ).getSolution();
	        // 2 orgs × 2 analysis members × 2 accounts = 8 cells.
	        Assert.assertEquals(mdv.size(), 8);
	        // Each cell is the rate for its org and account, taken from rate1 for actuals or rate2
	        // for budget. For example, orgRRChild/budget/flowLLChild = 16.
	        MetadataFixture.assertEquals(2,  mdv.get(new int[] {0,0,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(64,   mdv.get(new int[] {0,0,1,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(4,  mdv.get(new int[] {1,0,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(128,  mdv.get(new int[] {1,0,1,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(8,   mdv.get(new int[] {0,1,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(32, mdv.get(new int[] {0,1,1,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(1,  mdv.get(new int[] {1,1,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(16,  mdv.get(new int[] {1,1,1,0,0,0,0}), 0.000001);
		} finally {
        	// Cleanup runs in reverse order of creation. The formulas go first, then the rate
        	// assignment on the vcube, then the group, the rate members and finally the rate set.
        	tearDown(actualsFormula);
        	tearDown(budgetFormula);
        	// The vcube must stop referencing the rate group before the group is torn down.
        	vcube.setPRates(null);
        	vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
        	tearDown(rateGroup);
        	// Member removal errors are printed and swallowed, so cleanup still reaches the rate
        	// set. Null checks cover a failure before the member was created.
        	if (rate1 != null) {
        		try {
                    removeMember(dRateType.getID(), rate1.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        	}
            if (rate2 != null) {
                try {
                    removeMember(dRateType.getID(), rate2.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            tearDown(rateSet);
		}
	}
}
