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
 * Tests to verify that formulas work as expected.
 *
 */
public class TestFormulaQuery extends QueryJunitBase {
	protected VCubeDTO vcube;

	protected DimensionTypeDTO dtAccount;

	protected DimensionDTO dTrader;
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
	protected MemberDTO flowLLChild;
	protected MemberDTO flowRRChild;

	protected MemberDTO DEC2001;
	protected MemberDTO Y2002;
	protected MemberDTO Q1Y2002;
	protected MemberDTO Q2Y2002;
	protected MemberDTO Q3Y2002;
	protected MemberDTO Q4Y2002;
	protected MemberDTO JAN2002;
	protected MemberDTO FEB2002;
	protected MemberDTO MAR2002;
	protected MemberDTO APR2002;
	protected MemberDTO MAY2002;
	protected MemberDTO JUN2002;
	protected MemberDTO JUL2002;
	protected MemberDTO AUG2002;
	protected MemberDTO SEP2002;
	protected MemberDTO OCT2002;
	protected MemberDTO NOV2002;
	protected MemberDTO DEC2002;

	protected MemberDTO orgLLChild;
	protected MemberDTO actuals;
	protected MemberDTO usd;
	protected MemberDTO adjTypeBase;

	protected MemberDTO ptd;
	protected MemberDTO ltd;
	protected MemberDTO ytd;
	protected MemberDTO qtd;
	protected MemberDTO mtd;
	protected MemberDTO htd;

	protected FactSetDTO factSet;

	/**
	 * Loads one value per month of flowRRChild and then asks for every period and several to-date
	 * frequencies at once, so that each frequency has to be computed against the same formula
	 * result in a single query.
	 */
	public void testMultipleSimultaneousFrequencies() throws Exception {
		// Facts go only on flowRRChild. The values double from month to month (0.5 for DEC2001,
		// then 1, 2, 4, ... 2048 for DEC2002), so every expected total below is a sum of distinct
		// powers of two and shows exactly which months were included.
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(DEC2001),
					id(usd),
					id(adjTypeBase)
				},
				0.5
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(JAN2002),
					id(usd),
					id(adjTypeBase)
				},
				1.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(FEB2002),
					id(usd),
					id(adjTypeBase)
				},
				2.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(MAR2002),
					id(usd),
					id(adjTypeBase)
				},
				4.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(APR2002),
					id(usd),
					id(adjTypeBase)
				},
				8.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(MAY2002),
					id(usd),
					id(adjTypeBase)
				},
				16.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(JUN2002),
					id(usd),
					id(adjTypeBase)
				},
				32.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(JUL2002),
					id(usd),
					id(adjTypeBase)
				},
				64.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(AUG2002),
					id(usd),
					id(adjTypeBase)
				},
				128.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(SEP2002),
					id(usd),
					id(adjTypeBase)
				},
				256.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(OCT2002),
					id(usd),
					id(adjTypeBase)
				},
				512.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(NOV2002),
					id(usd),
					id(adjTypeBase)
				},
				1024.0
			),
			new FactDTO(
				new MemberID[] {
					id(orgLLChild),
					id(orgLLChild),
					id(actuals),
					id(flowRRChild),
					id(DEC2002),
					id(usd),
					id(adjTypeBase)
				},
				2048.0
			)
		}, createOptions);
		
		// The formula is created inside the try so that the finally block always removes it, even
		// when an assertion fails, and later tests run against an account without it.
		try {
			// Builds the expression "[<account type code>='<flowRRChild code>'] * 2" on the LEAF
			// of flowLLChild. flowLLChild holds no facts of its own, so every value it reports
			// comes from twice the flowRRChild value, for example 2 * 1.0 = 2 for JAN2002.
			createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowRRChild.getCode()).append("'] * 2").toString());
			MDVector solution = null;

			// The selector order fixes the index positions in the solution: org, analysis,
			// account, time, value type, adj type, trader, frequency. Time positions 0 to 11 are
			// JAN to DEC2002, 12 to 15 are Q1 to Q4 and 16 is Y2002. Frequency positions are ptd
			// 0, mtd 1, qtd 2, htd 3, ytd 4 and ltd 5. Position 3 (htd) is selected but never
			// asserted.
			Selector[] selection3 = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), }),
				new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID(), }),
				new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID(), }),
				new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2002.getID(), FEB2002.getID(),
					MAR2002.getID(), APR2002.getID(), MAY2002.getID(), JUN2002.getID(), JUL2002.getID(),
					AUG2002.getID(), SEP2002.getID(), OCT2002.getID(), NOV2002.getID(),
					DEC2002.getID(), Q1Y2002.getID(), Q2Y2002.getID(), Q3Y2002.getID(),
					Q4Y2002.getID(), Y2002.getID(), }),
				new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID(), }),
				new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID(), }),
				new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID(), }),
				new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ptd.getID(), mtd.getID(),
					qtd.getID(), htd.getID(), ytd.getID(), ltd.getID(), }), };
			// The view parameter is null, so the query returns only the solution cube built from
			// the selectors above.
			solution = fmQueryDlgt.query(vcube.getID(), selection3, null).getSolution();
			// For JAN2002, ptd, mtd, qtd and ytd all cover only January, which gives 2 * 1 = 2.
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 4}), 0.0001);
			// ltd also picks up DEC2001 from before the year: 2 * (0.5 + 1) = 3. It is the only
			// frequency that crosses the year start.
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 5}), 0.0001);
			// FEB2002: ptd and mtd are 2 * 2 = 4. qtd and ytd add January: 2 * (1 + 2) = 6. ltd
			// adds DEC2001 as well: 2 * 3.5 = 7.
			MetadataFixture.assertEquals(4, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(4, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 1}), 0.0001);
			// qtd equals ytd through March because Q1 starts the year. For MAR2002 this is 2 * (1
			// + 2 + 4) = 14.
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(7, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(8, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(8, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(15, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 5}), 0.0001);
			// APR2002 starts a new quarter, so qtd falls back to the single month (16), while ytd
			// keeps running: 2 * (1 + 2 + 4 + 8) = 30.
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(30, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(31, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 5}), 0.0001);
			// MAY2002 qtd adds April and May only: 2 * (8 + 16) = 48. ytd is 2 * 31 = 62.
			MetadataFixture.assertEquals(32, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(32, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(62, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(63, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(64, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(64, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(126, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(127, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(254, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(255, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(256, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(256, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(510, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(511, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(512, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(512, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1022, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1023, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(2046, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(2047, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(2048, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(2048, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(4094, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(4095, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(4096, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(4096, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 5}), 0.0001);
			// Quarter members report the sum of their months for ptd. Q1 is 2 * (1 + 2 + 4) = 14.
			// qtd and ytd at the end of Q1 match that value.
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 0}), 0.0001);
			// mtd has no meaning on a quarter, so it is expected to be NaN rather than zero or a
			// copied value.
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(15, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 5}), 0.0001);
			// Q2 ptd and qtd are 2 * (8 + 16 + 32) = 112. ytd 126 includes Q1. ltd 127 also
			// includes DEC2001.
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(126, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(127, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1022, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1023, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 5}), 0.0001);
			// Y2002 ptd and ytd are both the full year: 2 * (4096 - 1) = 8190. ltd adds DEC2001:
			// 8191.
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 0}), 0.0001);
			// On the year member, both mtd and qtd are undefined and are expected to be NaN.
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 1})));
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 2})));
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 5}), 0.0001);

			// Only the account selector is replaced. Every other position keeps its meaning, so
			// the same indices can be checked for flowParent.
			selection3[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowParent.getID(), });
			solution = fmQueryDlgt.query(vcube.getID(), selection3, null).getSolution();
			// flowParent receives the formula result of flowLLChild plus the stored flowRRChild
			// values, which is three times flowRRChild. For JAN2002 that is 2 + 1 = 3. This shows
			// that a parent rolls up the computed child and not just stored facts.
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 4}), 0.0001);
			// ltd for JAN2002 on the parent: 3 * (0.5 + 1) = 4.5. The half value from DEC2001
			// makes any rounding or exclusion of the earlier year visible.
			MetadataFixture.assertEquals(4.5, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 1}), 0.0001);
			// FEB2002 qtd on the parent: 3 * (1 + 2) = 9. This is one and a half times the
			// flowLLChild value of 6.
			MetadataFixture.assertEquals(9, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(9, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(10.5, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(12, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(12, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(22.5, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(45, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(46.5, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(72, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(93, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(94.5, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(96, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(96, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(189, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(190.5, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(381, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(382.5, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(576, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(765, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(766.5, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(768, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(768, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1533, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(3069, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(3070.5, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(4608, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(6141, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(6142.5, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(6144, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(6144, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 5}), 0.0001);
			// Quarter rules hold for the parent as well. Q1 ptd is 3 * 7 = 21, and mtd stays NaN.
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(22.5, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(189, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(190.5, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1533, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 5}), 0.0001);
			// Y2002 on the parent: ytd is 3 * 4095 = 12285 and ltd is 12285 + 1.5 = 12286.5. mtd
			// and qtd are NaN.
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 1})));
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 2})));
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 5}), 0.0001);

			// Asks for the parent and the formula child together. Account position 0 is now
			// flowParent and position 1 is flowLLChild. Each must give the same numbers it gave
			// when queried alone, so evaluating the formula once for both members must not double
			// count or drop values.
			selection3[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowParent.getID(), flowLLChild.getID(), });
			solution = fmQueryDlgt.query(vcube.getID(), selection3, null).getSolution();
			// Account index 0 (flowParent) repeats the expectations from the flowParent-only
			// query.
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(4.5, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(9, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(9, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(10.5, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(12, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(12, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(22.5, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(24, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(45, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(46.5, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(72, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(93, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(94.5, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(96, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(96, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(189, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(190.5, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(192, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(381, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(382.5, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(576, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(765, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(766.5, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(768, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(768, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1533, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0, 0, 0, 8, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1536, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(3069, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(3070.5, solution.get(new int[] {0, 0, 0, 9, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(4608, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(6141, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(6142.5, solution.get(new int[] {0, 0, 0, 10, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(6144, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(6144, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 11, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(21, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(22.5, solution.get(new int[] {0, 0, 0, 12, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(168, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(189, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(190.5, solution.get(new int[] {0, 0, 0, 13, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(1344, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1533, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0, 0, 0, 14, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(10752, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 15, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 1})));
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 2})));
			MetadataFixture.assertEquals(12285, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0, 0, 0, 16, 0, 0, 0, 5}), 0.0001);
			// Account index 1 (flowLLChild) repeats the expectations from the first query, for
			// example 2 for JAN2002 ptd and 3 for ltd.
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(2, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(3, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(4, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(4, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(6, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(7, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(8, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(8, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(15, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(16, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(30, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(31, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(32, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(32, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(48, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(62, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(63, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(64, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(64, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(126, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(127, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(128, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(254, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(255, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(256, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(256, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(384, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(510, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(511, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(512, solution.get(new int[] {0, 0, 1, 8, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(512, solution.get(new int[] {0, 0, 1, 8, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 1, 8, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1022, solution.get(new int[] {0, 0, 1, 8, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1023, solution.get(new int[] {0, 0, 1, 8, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 1, 9, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 1, 9, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1024, solution.get(new int[] {0, 0, 1, 9, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(2046, solution.get(new int[] {0, 0, 1, 9, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(2047, solution.get(new int[] {0, 0, 1, 9, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(2048, solution.get(new int[] {0, 0, 1, 10, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(2048, solution.get(new int[] {0, 0, 1, 10, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(3072, solution.get(new int[] {0, 0, 1, 10, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(4094, solution.get(new int[] {0, 0, 1, 10, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(4095, solution.get(new int[] {0, 0, 1, 10, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(4096, solution.get(new int[] {0, 0, 1, 11, 0, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(4096, solution.get(new int[] {0, 0, 1, 11, 0, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 1, 11, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 1, 11, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 1, 11, 0, 0, 0, 5}), 0.0001);
			// The quarter and year rows for flowLLChild in the combined query keep NaN for mtd,
			// and for qtd on the year, exactly as when the account was queried alone.
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 1, 12, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 12, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 1, 12, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(14, solution.get(new int[] {0, 0, 1, 12, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(15, solution.get(new int[] {0, 0, 1, 12, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 1, 13, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 13, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(112, solution.get(new int[] {0, 0, 1, 13, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(126, solution.get(new int[] {0, 0, 1, 13, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(127, solution.get(new int[] {0, 0, 1, 13, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 1, 14, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 14, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(896, solution.get(new int[] {0, 0, 1, 14, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(1022, solution.get(new int[] {0, 0, 1, 14, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(1023, solution.get(new int[] {0, 0, 1, 14, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 1, 15, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 15, 0, 0, 0, 1})));
			MetadataFixture.assertEquals(7168, solution.get(new int[] {0, 0, 1, 15, 0, 0, 0, 2}), 0.0001);
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 1, 15, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 1, 15, 0, 0, 0, 5}), 0.0001);
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 1, 16, 0, 0, 0, 0}), 0.0001);
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 16, 0, 0, 0, 1})));
			Assert.assertTrue(Double.isNaN(solution.get(new int[] {0, 0, 1, 16, 0, 0, 0, 2})));
			MetadataFixture.assertEquals(8190, solution.get(new int[] {0, 0, 1, 16, 0, 0, 0, 4}), 0.0001);
			MetadataFixture.assertEquals(8191, solution.get(new int[] {0, 0, 1, 16, 0, 0, 0, 5}), 0.0001);
		} finally {
			// Always removes the formula on flowLLChild so that the account hierarchy returns to a
			// state with no formula for the other tests.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

}
