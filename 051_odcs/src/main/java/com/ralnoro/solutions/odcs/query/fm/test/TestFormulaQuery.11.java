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
 * Runs formula queries against a cube fixture whose dimensions, hierarchies, members and fact set
 * are held in these fields.
 */
public class TestFormulaQuery extends QueryJunitBase {

	// Dimensional Objects:
	// Cube
	protected VCubeDTO vcube;
	// DimensionTypes
	protected DimensionTypeDTO dtAccount;
	// Dimensions
	protected DimensionDTO dTrader;
	/**
	 * These fields are expected to be set before any test method runs, because the test uses them
	 * directly without checking for null.
	 */
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;
	protected DimensionDTO dFreq;
	// Hierarchies
	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hValueType;
	protected HierarchyDTO hAdjType;
	protected HierarchyDTO hFreq;
	// Members
	protected MemberDTO nonFrequencyLChild;
	protected MemberDTO nonFrequencyRChild;
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO NOV2001;
	protected MemberDTO DEC2001;
	protected MemberDTO Y2002;
	protected MemberDTO Q1Y2002;
	protected MemberDTO Q2Y2002;
	protected MemberDTO JAN2002;
	protected MemberDTO FEB2002;
	protected MemberDTO MAR2002;
	protected MemberDTO orgLLChild;
	protected MemberDTO actuals;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;

	/**
	 * These are the frequency members that testFrequency swaps into the frequency selector in
	 * turn: PTD, then YTD, then QTD.
	 */
	protected MemberDTO ptd;
	protected MemberDTO ytd;
	protected MemberDTO qtd;

	protected FactSetDTO factSet;
	
	/**
	 * Loads five months of facts for three R accounts, defines each matching L account as R *
	 * 0.075, and checks the L values under the PTD, YTD and QTD frequencies. All three R accounts
	 * get the same inputs (50, 50, 40, 30, 35), so any difference between the L results comes only
	 * from how each account type is rolled up over time.
	 */
	public void testFrequency() throws Exception {
		
		/*
		* Time		NOV2001		DEC2001		JAN2002		FEB2002		MAR2002	
		* Balance	50			50			40			30			35
		* NoFreq	50			50			40			30			35
		* Flow		50			50			40			30			35
		*/
		
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
			// Set FlowRR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0),
			// Set BalanceRR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0),
			// Set NonFrequencyR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0)
		}, createOptions);
		
		// Create formulas for each account: the L child is 0.075 times its R child
		try {
			// The formula text has the form [<account type code>='<R code>'] * 0.075, built from
			// the codes of the account dimension type and the R member. Each L account refers only
			// to its own R sibling.
			createFormula(
				dAccount.getID(),
				flowLLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowRRChild.getCode()).append("'] * 0.075").toString()
			);
	
			createFormula(
				dAccount.getID(),
				balanceLLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceRRChild.getCode()).append("'] * 0.075").toString()
			);
	
			createFormula(
				dAccount.getID(),
				nonFrequencyLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(nonFrequencyRChild.getCode()).append("'] * 0.075").toString()
			);
	
			// query the formula accounts with the PTD frequency
			Selector[] selectors = new Selector[] { 
				new Selector(dOrg.getID(),			hOrg.getID(),			new MemberID[] { orgLLChild.getID() }),
				new Selector(dAnalysis.getID(),		hAnalysis.getID(),		new MemberID[] { actuals.getID() }), 	// Actuals
				new Selector(dAccount.getID(),		hAccount.getID(),		new MemberID[] { flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID() }),
				new Selector(dTime.getID(),			hTime.getID(),			new MemberID[] { 
					NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), Q2Y2002.getID() }), 
				new Selector(dValueType.getID(),	hValueType.getID(),		new MemberID[] { usd.getID() }), 
				new Selector(dAdjType.getID(),		hAdjType.getID(),		new MemberID[] { adjTypeBase.getID() }), 
				new Selector(dFreq.getID(),			hFreq.getID(),			new MemberID[] { ptd.getID() }),
				new Selector(dTrader.getID(),		hOrg.getID(),			new MemberID[] { orgLLChild.getID() }) 
			};
			
			// The result is indexed in selector order: org, analysis, account, time, value type,
			// adj type, frequency, trader. The account index is 0 for Flow, 1 for Balance and 2
			// for NonFrequency. The time index follows the time selector's list, not the calendar:
			// 0 NOV, 1 DEC, 2 2002, 3 Q1, 4 JAN, 5 FEB, 6 MAR, 7 Q2. Reordering either selector
			// list moves every index below.
			MDVector lVector = fmQueryDlgt.query(vcube.getID(),	selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			// Under PTD, the 2002 and Q1 values for Flow sum their months: (40+30+35) * 0.075 =
			// 7.875. The single months are 50*0.075 = 3.75, 40*0.075 = 3.0, 30*0.075 = 2.25 and
			// 35*0.075 = 2.625.
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			// Under PTD, Balance stays cumulative from the first fact. For example, JAN is
			// (50+50+40) * 0.075 = 10.5, FEB is 170 * 0.075 = 12.75, and MAR is 205 * 0.075 =
			// 15.375.
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			// With no Q2 facts, the Balance total for Q2 and for 2002 carries the last value,
			// 15.375, while Flow and NonFrequency give 0 for Q2.
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
	
			// YTD frequency
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ytd.getID() });
			lVector = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001 
			// Under YTD, Flow adds up the months of its year, so DEC 2001 is (50+50) * 0.075 =
			// 7.5. FEB 2002 restarts at January: (40+30) * 0.075 = 5.25.
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);   // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002 
			MetadataFixture.assertEquals(5.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002 
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002  
			// Under YTD, Q2 2002 with no facts still shows the year-to-date total through MAR,
			// 7.875, not 0.
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002 
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// QTD frequency: the year total has no value (NaN)
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { qtd.getID() });
			lVector = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			// Under QTD, DEC 2001 for Flow is (50+50) * 0.075 = 7.5, so NOV and DEC fall in the
			// same quarter here.
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			// A year has no quarter-to-date value, so the 2002 cell is NaN for every account. It
			// is checked with isNaN because a tolerance comparison cannot match NaN.
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(5.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			// Q2 has no facts, so under QTD Flow gives 0. The QTD total does not carry over from
			// Q1 into Q2.
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
		} finally {
			// The formulas are deleted in finally so they do not stay defined for later tests,
			// even when an assertion above fails.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dAccount.getID(), balanceLLChild.getID());
			deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
		}
	}

}
