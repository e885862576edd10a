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

public class TestFormulaQuery extends QueryJunitBase {
	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtAccount;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;
	protected DimensionDTO dFreq;
	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hValueType;
	protected HierarchyDTO hAdjType;
	protected HierarchyDTO hFreq;
	protected MemberDTO flowParent;
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceRLChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO Q1Y2001;
	protected MemberDTO JAN2001;
	protected MemberDTO FEB2001;
	protected MemberDTO MAR2001;
	protected MemberDTO APR2001;
	protected MemberDTO orgParent;
	protected MemberDTO orgLChild;
	protected MemberDTO orgRChild;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;
	protected MemberDTO actuals;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;
	protected MemberDTO pa;
	protected MemberDTO ptd;
	protected MemberDTO ltd;
	protected FactSetDTO factSet;
	
	// formula calculation tests

	public void testBalanceFrequencies() throws Exception {
		// set up balance facts:
		// leaf values
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan balance dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0),
					
					// locate Feb balance dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 16.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 32.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 64.0),
							
					// Add an April balance as well
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(APR2001), id(usd), id(adjTypeBase)
							}, 128.0),
				}, createOptions);
		
		// create formulas
		try {
			// The balanceLLChild value comes from a two-step chain: balanceLLChild is three times
			// balanceRLChild, and balanceRLChild is three times balanceRRChild. So every expected
			// value below is nine times a stored balanceRRChild fact.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + balanceRLChild.getCode() 
				+ "'] * 3";
			// BaseFixture.LEAF is used here. testRollupOfAllFormula uses BaseFixture.ALL instead.
			createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF, OCL);
			
			OCL = "[" + dtAccount.getCode() 
				+ "='" + balanceRRChild.getCode() 
				+ "'] * 3";
			// This formula must exist as well as the first one. Without it, balanceRLChild has no
			// facts and every expected value below would be 0.
			createFormula(dAccount.getID(), balanceRLChild.getID(), BaseFixture.LEAF, OCL);
			
			// There is one selector per dimension, including frequency. The result index therefore
			// has seven positions in selector order.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgLLChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{balanceLLChild.getID()});
			// The time member order fixes the fourth result index. The expected values below rely
			// on this order.
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID(), FEB2001.getID(), MAR2001.getID(), Q1Y2001.getID(), APR2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{ptd.getID()});
			// The solution size is the product of the member counts across the selectors. Here
			// that is 5 time members times 1 frequency member, giving 5.
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			
			Assert.assertEquals(result.size(), 5);
			// the fourth index walks the time members: jan, feb, mar, first quarter, apr
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under ptd, Feb accumulates Jan and Feb: 9*1 + 9*16 = 9 + 144 = 153. The Feb facts
			// for orgLRChild and orgRLChild (32 and 64) do not reach this cell.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			// No March fact was created, so March under ptd carries the Feb total of 153.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// Q1 totals 153, matching the March ptd value.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// April under ptd adds 9*128 = 1152 to 153, giving 1305.
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); // APR
			
			// Only the frequency selector is replaced. The other six selectors are reused from the
			// first query.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID()});
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			Assert.assertEquals(result.size(), 5);
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under pa, Feb is only its own month: 9*16 = 144.
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			// No March fact was created, so March under pa is 0.0.
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// first quarter
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// month: apr
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); 
			
			// Two frequency members double the solution to 10 cells. The last index is 0 for pa
			// and 1 for ptd, following the order in this array.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID(), ptd.getID()});
			
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 5 time members times 2 frequency members gives 10.
			Assert.assertEquals(result.size(), 10);
			
			// pa
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001);
			
			// ptd
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 1}), 0.0001); 
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 1}), 0.0001);

		} finally {
			// The formulas are deleted in finally, so a failed assertion does not leave them in
			// place for other tests.
			deleteFormula(dAccount.getID(), balanceLLChild.getID());
			deleteFormula(dAccount.getID(), balanceRLChild.getID());
		}
	}
	
	/**
	 * This test mirrors testBalanceFrequencies on the flow accounts. It uses ltd in place of ptd,
	 * and the same stored numbers produce the same expected results.
	 */
	public void testFlowFrequencies() throws Exception {
		// set up flow facts:
		// leaf values
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0),
					
					// locate Feb flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 16.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 32.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 64.0),
							
					// Add an April flow as well
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(APR2001), id(usd), id(adjTypeBase)
							}, 128.0),
				}, createOptions);
		
		// create formulas
		try {
			// flowLLChild is three times flowRLChild, which is three times flowRRChild. Every
			// expected value is therefore nine times a stored flowRRChild fact.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRLChild.getCode() 
				+ "'] * 3";
			createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, OCL);
			
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRRChild.getCode() 
				+ "'] * 3";
			createFormula(dAccount.getID(), flowRLChild.getID(), BaseFixture.LEAF, OCL);
			
			// There is one selector per dimension, and the last index of the result is the
			// frequency member.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgLLChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{flowLLChild.getID()});
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID(), FEB2001.getID(), MAR2001.getID(), Q1Y2001.getID(), APR2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{ltd.getID()});
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			
			Assert.assertEquals(result.size(), 5);
			// the fourth index walks the time members: jan, feb, mar, first quarter, apr
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under ltd, Feb is 9*1 + 9*16 = 153. March and Q1 also hold 153, because no March
			// fact exists.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// April under ltd is 153 + 9*128 = 1305.
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); // APR
			
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID()});
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			Assert.assertEquals(result.size(), 5);
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under pa, Feb is only 9*16 = 144, and March is 0.0 because no March fact was
			// created.
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// first quarter
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// month: apr
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); 
			
			// The frequency order puts pa at last index 0 and ltd at last index 1.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID(), ltd.getID()});
			
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 5 time members times 2 frequency members gives 10.
			Assert.assertEquals(result.size(), 10);
			
			// pa
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001);
			
			// ltd
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 1}), 0.0001); 
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 1}), 0.0001);

		} finally {
			// The formulas are removed in finally so they do not affect later tests.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dAccount.getID(), flowRLChild.getID());
		}
	}
	
	// This test creates a formula then deletes it 
	public void testRollupOfAllFormula() throws Exception {
		//set up flow facts:
		// leaf values
		JAN2001 = getMember("JAN2001");
		// JAN2001 and FEB2001 are re-read by code here before the facts that use them are created.
		FEB2001 = getMember("FEB2001");
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0)
				}, createOptions);
		
		// create formula
		try {
			// A single formula is created here with BaseFixture.ALL: flowLLChild is twice
			// flowRRChild.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRRChild.getCode() 
				+ "'] * 2";
			createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.ALL, OCL);
			
			// Only six selectors are used because this query sets no frequency selector. Result
			// indexes therefore have six positions.
			Selector[] selectors = new Selector[6];
			// The three org members set the first index: 0 for orgParent, 1 for orgLChild, 2 for
			// orgRChild.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgParent.getID(), orgLChild.getID(), orgRChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			// The query asks for flowParent, not the leaf with the formula.
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{flowParent.getID()});
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 3 org members times 1 member in each other selector gives 3.
			Assert.assertEquals(result.size(), 3);
			// Each expected value is three times the stored flowRRChild facts. Left: (1+2)*3 = 9.
			// Right: (4+8)*3 = 36. All: 9 + 36 = 45.
			MetadataFixture.assertEquals(45.0, result.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001); // all org
			MetadataFixture.assertEquals(9.0, result.get(new int[]{1, 0, 0, 0, 0, 0}), 0.0001); // left org
			MetadataFixture.assertEquals(36.0, result.get(new int[]{2, 0, 0, 0, 0, 0}), 0.0001); // right org


		} finally {
			// The formula is deleted in finally so later tests see no formula on flowLLChild.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}
}
