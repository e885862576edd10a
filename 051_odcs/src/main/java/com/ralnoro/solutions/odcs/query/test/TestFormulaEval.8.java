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

public class TestFormulaEval extends QueryJunitBase {
	/**
	 * The tests compare against this value with a 1e-06 tolerance, and it is passed to the formula
	 * as its decimal string.
	 */
	protected static final Double PI = new Double(3.1415927);

	protected VCubeDTO vcube;

	protected DimensionTypeDTO dtAccount, dtOrg, dtAnalysis;

	protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType;

	protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType;

	protected MemberDTO balanceLLChild, flowLLChild, flowLRChild, flowRLChild, flowRRChild, allYears, 
		Y2001, Q1Y2001, JAN2001, FEB2001, APR2001, MAY2001, DEC2003, JAN2002, orgParent, orgLChild, 
		orgLLChild, orgLMChild, orgLRChild, orgRLChild, orgRRChild, actuals, usd, adjTypeBase;

	protected FactSetDTO factSet;

	public void testCoverCutRollupInteraction2()
		throws Exception
	{
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
						id(actuals), id(flowRRChild), 
						id(FEB2001), id(usd), id(adjTypeBase) },
						1),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), 
							id(actuals), id(flowRRChild), 
							id(FEB2001), id(usd), id(adjTypeBase) },
							2),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowRRChild), 
								id(APR2001), id(usd), id(adjTypeBase) },
								4),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
									id(actuals), id(flowRRChild), 
									id(APR2001), id(usd), id(adjTypeBase) },
									8),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
										id(actuals), id(flowRRChild), 
										id(MAY2001), id(usd), id(adjTypeBase) },
										16)
 }, createOptions);
		FormulaTargetDTO dto = null, dto1 = null;
		try {
			// The first formula maps flowRRChild onto flowRLChild under actuals. The second
			// formula reads from flowRLChild, so it depends on this one, and the queried value
			// only exists through both.
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtAccount.getCode() + "='"+flowRRChild.getCode()+"']", "[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 1);
			// This formula reads flowRLChild values, which the formula above produced. It tests
			// that a derived value can feed another formula's cover on a different dimension
			// (org).
			dto1 = createBasicFormula(dOrg.getID(), orgRRChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtOrg.getCode() + "='"+orgRLChild.getCode() + "']", "[" + dtAccount.getCode() + "='"+flowRLChild.getCode()+"']", 2);
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgParent.getID(), orgLChild.getID(), orgLLChild.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2001.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()})
			};
			queryOptions.setStatsIncluded(true);
			// Test calc layer cube.
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result);
			MDVector solution = result.getSolution();
			// Facts on the queried account come only through the formula chain. Org row 0 is
			// orgParent, so it takes all five facts: 1+2+4+8+16 = 31.
			MetadataFixture.assertEquals(31, solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Row 1 is orgLChild, which covers only the three facts on orgLLChild, orgLMChild and
			// orgLRChild: 1+2+4 = 7.
			MetadataFixture.assertEquals(7, solution.get(new int[] {1,0,0,0,0,0,0}), 1e-06);
			// Row 2 is orgLLChild alone, so only the fact with value 1 reaches it.
			MetadataFixture.assertEquals(1, solution.get(new int[] {2,0,0,0,0,0,0}), 1e-06);
			// Stats are requested at line 76. This call only checks that reading them for slot 0
			// does not throw.
			result.getSolution().getStatValues(0);
		} finally {
			tearDown(dto);
			tearDown(dto1);
		}
	}
	
	public void testTransitiveDistributivity()
	throws Exception 
	{
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
						id(actuals), id(flowLLChild), 
						id(JAN2001), id(usd), id(adjTypeBase) },
						1),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
							id(actuals), id(flowLRChild), 
							id(JAN2001), id(usd), id(adjTypeBase) },
							2),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), 
								id(actuals), id(flowLLChild), 
								id(JAN2001), id(usd), id(adjTypeBase) },
								4),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), 
									id(actuals), id(flowLRChild), 
									id(JAN2001), id(usd), id(adjTypeBase) },
									8),
			new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
									id(actuals), id(flowLLChild), 
									id(DEC2003), id(usd), id(adjTypeBase) },
									16),
			new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
								id(actuals), id(flowLRChild), 
								id(DEC2003), id(usd), id(adjTypeBase) },
							32),
								new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowLLChild), 
								id(JAN2002), id(usd), id(adjTypeBase) },
							64),
					new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowLRChild), 
								id(JAN2002), id(usd), id(adjTypeBase) },
									128)
		
		}, createOptions);
		FormulaTargetDTO dto = null, dto1 = null;
		try {
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtAccount.getCode() + "='"+flowRRChild.getCode()+"']", "[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 3);
			dto1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, 
					"[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']*" +
					"[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']", 
					"[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 2);
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgParent.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {allYears.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()})
				};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result);
			// The product formula is applied per leaf cell, and the result is then scaled by the
			// second formula's trailing argument. Per org and month, flowLL*flowLR gives 1*2, 4*8,
			// 16*32 and 64*128, so 2 + 32 + 512 + 8192 = 8738. An answer based on products of
			// totals would be much larger, so this assertion separates product-then-sum from
			// sum-then-product.
			MetadataFixture.assertEquals(8738, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 1e-06);
		} finally {
			tearDown(dto);
			tearDown(dto1);
		}
	}
	
	
	public void testLeafConstant() 
	throws Exception
	{
		try {
			// The constant is set on the org leaf orgLLChild. The queries that follow widen other
			// dimensions to check how the constant rolls up.
			createFormula(dOrg.getID(), orgLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, 
					PI.toString());
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {balanceLLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()})
				};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector solution = result.getSolution();
			// The query selects one member per dimension, so the solution must hold exactly one
			// cell.
			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at time level
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Q1Y2001.getID() });
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at account level
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID() });
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			// At account level, the constant is summed over the leaf accounts below flowLLChild,
			// so the expected value is three times PI.
			MetadataFixture.assertEquals(3.0d*PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at the trader level
			selectors[6]= new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLChild.getID()});
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			// The trader is widened to orgLChild as well. This multiplies the previous 3*PI by
			// four trader leaves, giving 12*PI.
			MetadataFixture.assertEquals(12.0d*PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
		} finally {
			// The formula is removed by its target rather than by a DTO, because createFormula's
			// return value is not kept.
			deleteFormula(dOrg.getID(), orgLLChild.getID());
		}
	}

}
