package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;

/**
 * Query tests for formulas on the account and time dimensions, driven through fmQueryDlgt against
 * a vcube whose facts each carry seven member IDs; each test creates its own facts and formulas
 * and removes the formulas in a finally block.
 */
public class TestFormulaQuery extends QueryJunitBase {
	protected VCubeDTO vcube;

	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtOrg;

	protected DimensionDTO dTrader, dAccount, dTime, dOrg,
			dAnalysis, dValueType, dAdjType;
	protected HierarchyDTO hAccount, hTime, hOrg,
			hAnalysis, hValueType, hAdjType;
	protected MemberDTO nonFrequencyLChild;
	protected MemberDTO flowLLChild, flowRLChild, flowRRChild;
	
	protected MemberDTO Y2001, Q1Y2001, JAN2001, FEB2001, MAR2001, APR2001;
	protected MemberDTO Y2002, JAN2002, FEB2002, MAR2002, APR2002;
	
	protected MemberDTO orgParent, orgLChild, orgLLChild, orgLRChild, orgRLChild, orgRRChild;

	protected MemberDTO actuals;
	protected MemberDTO usd;
	
	protected MemberDTO adjTypeBase;

	protected FactSetDTO factSet;
	
	public void testCircularRef() throws Exception {
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[]{
				new FactDTO(
					new MemberID[]{
						id(orgLLChild),
						id(orgLLChild), id(actuals),
						id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					1.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					2.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLRChild), id(orgLLChild), id(actuals),
						id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					4.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLRChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					8.0
				),
			},
			createOptions
		);

		queryOptions.setStatsIncluded(true);
		FormulaTargetDTO ft = null, ft1 = null;
		try {
			// First half of the cycle: the flowLLChild formula points at flowRRChild.
			ft = createBasicFormula(
					dAccount.getID(), flowLLChild.getID(),
					BaseFixture.LEAF,
					"[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] ",
					null, 0
			);
			// Second half of the cycle: the flowRRChild formula points back at flowLLChild.
			ft1 = createBasicFormula(
					dAccount.getID(), flowRRChild.getID(),
					BaseFixture.LEAF,
					"[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'] ",
					null, 0
			);
		
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(),      hOrg.getID(),      new MemberID[]{orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
					new Selector(dAccount.getID(),  hAccount.getID(),  new MemberID[]{flowLLChild.getID()}),
					new Selector(dTime.getID(),     hTime.getID(),     new MemberID[]{Y2001.getID()}),
					new Selector(dValueType.getID(),hValueType.getID(),new MemberID[]{usd.getID()}),
					new Selector(dAdjType.getID(),  hAdjType.getID(),  new MemberID[]{adjTypeBase.getID()}),
					new Selector(dTrader.getID(),   hOrg.getID(),      new MemberID[]{orgParent.getID()})
			};
			try {
				fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
				// Reached only if the query returns normally; flowLLChild and flowRRChild each
				// reference the other, so evaluation must fail before producing a value.
				Assert.fail("did not detect circular ref");
			} catch (RuntimeException re) {
				// The failure is expected two causes deep, so the ODCSEJBException arrives wrapped
				// twice; a change in how the query path wraps errors breaks this check even when
				// the circular reference is still detected.
				Assert.assertTrue(re.getCause().getCause() instanceof ODCSEJBException);
			}
		} finally {
			// Both targets are torn down even if the second formula was never created, so tearDown
			// must accept a null target.
			tearDown(ft);
			tearDown(ft1);

		}
	}
	
	/**
	 * A formula with evaluation range ALL is evaluated for each of the four
	 * selected org members, leaves and parents alike.
	 * 
	 * @throws Exception
	 */
	public void testAllFormulaEvaluationAcrossFormulaDim() throws Exception {
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[]{
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					1.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLRChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					2.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					4.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgParent), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					8.0
				)			
			},
			createOptions
		);

		queryOptions.setStatsIncluded(true);
		FormulaTargetDTO ft = null, ft1 = null;
		try {
			// The LEAF formula on flowLLChild is not in the queried account selector, so it must
			// leave the flowRRChild results unchanged.
			ft = createBasicFormula(
					dAccount.getID(), flowLLChild.getID(),
					BaseFixture.LEAF,
					"[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'] " +
					"[" + dtOrg.getCode() + "=Next('" + dtOrg.getCode() + "')]",
					null, 0
			);
			// Range ALL, so flowRRChild takes flowRLChild's value at every selected org member,
			// whether parent or leaf.
			ft1 = createBasicFormula(
					dAccount.getID(), flowRRChild.getID(),
					BaseFixture.ALL,
					"[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ",
					null, 0
			);

			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(),      hOrg.getID(),      
							new MemberID[]{orgLLChild.getID(),orgLRChild.getID(),orgLChild.getID(),orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
					new Selector(dAccount.getID(),  hAccount.getID(),  new MemberID[]{flowRRChild.getID()}),
					new Selector(dTime.getID(),     hTime.getID(),     new MemberID[]{Y2001.getID()}),
					new Selector(dValueType.getID(),hValueType.getID(),new MemberID[]{usd.getID()}),
					new Selector(dAdjType.getID(),  hAdjType.getID(),  new MemberID[]{adjTypeBase.getID()}),
					new Selector(dTrader.getID(),   hOrg.getID(),      new MemberID[]{orgParent.getID()})
			};
			// Null options here, unlike the tests that pass queryOptions.
			MDVector result = fmQueryDlgt.query(
					vcube.getID(), selectors, null).getSolution();
			Assert.assertEquals(result.size(), 4);
			MetadataFixture.assertEquals(1.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}),0.0001);
			MetadataFixture.assertEquals(2.0, result.get(new int[]{1, 0, 0, 0, 0, 0, 0}),0.0001);
			// orgLChild sums its own fact with both leaf children: 4 + 1 + 2 = 7.
			MetadataFixture.assertEquals(7.0, result.get(new int[]{2, 0, 0, 0, 0, 0, 0}),0.0001);
			// orgParent adds its own fact to the orgLChild total: 8 + 7 = 15, so the ALL formula
			// is applied to the parent rows as well as the leaves.
			MetadataFixture.assertEquals(15.0, result.get(new int[]{3, 0, 0, 0, 0, 0, 0}),0.0001);
			
			// Reusing the selectors with only orgParent must give the same 15 as in the
			// four-member query, so the parent value does not depend on which siblings are
			// selected.
			selectors[0] = new Selector(dOrg.getID(),hOrg.getID(),
					new MemberID[]{orgParent.getID()});
			result = fmQueryDlgt.query(
					vcube.getID(), selectors, null).getSolution();
			Assert.assertEquals(result.size(), 1);
			MetadataFixture.assertEquals(15.0,result.get(new int[]{0, 0, 0, 0, 0, 0, 0}),0.0001);
		} finally {
			tearDown(ft);
			tearDown(ft1);
		}
	}

	/**
	 * A leaf formula on time combined with a leaf formula on account;
	 * querying a single leaf org member for the year yields one value.
	 * 
	 * @throws Exception
	 */
	public void testLeafFormulaEvaluationAcrossFormulaDim() throws Exception {
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[]{
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					1.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(FEB2001), id(usd), id(adjTypeBase)
					},
					2.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(MAR2001), id(usd), id(adjTypeBase)
					},
					4.0
				)			
			},
			createOptions
		);

		queryOptions.setStatsIncluded(true);
		FormulaTargetDTO ft = null, ft1 = null;
		FormulaTargetDTO ft2 = null, ft3 = null;
		try {
			// The JAN2001 leaf is redirected to JAN2002, which has no facts, so January
			// contributes nothing to the year.
			ft = createBasicFormula(
					dTime.getID(), JAN2001.getID(),
					BaseFixture.LEAF,
					"[" + dtTime.getCode() + "='" + JAN2002.getCode() +"']",
					null, 0
			);
			ft1 = createBasicFormula(
					dAccount.getID(), flowRRChild.getID(),
					BaseFixture.LEAF,
					"[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ",
					null, 0
			);

			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(),      hOrg.getID(),      
							new MemberID[]{orgLLChild.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
					new Selector(dAccount.getID(),  hAccount.getID(),  new MemberID[]{flowRRChild.getID()}),
					new Selector(dTime.getID(),     hTime.getID(),     new MemberID[]{Y2001.getID()}),
					new Selector(dValueType.getID(),hValueType.getID(),new MemberID[]{usd.getID()}),
					new Selector(dAdjType.getID(),  hAdjType.getID(),  new MemberID[]{adjTypeBase.getID()}),
					new Selector(dTrader.getID(),   hOrg.getID(),      new MemberID[]{orgLLChild.getID()})
			};
			MDVector result = fmQueryDlgt.query(
					vcube.getID(), selectors, null).getSolution();
			Assert.assertEquals(result.size(), 1);
			// FEB 2 + MAR 4 = 6; the JAN2001 fact of 1 is dropped because the time formula
			// replaces that leaf.
			MetadataFixture.assertEquals(6.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}),0.0001);

		} finally {
			tearDown(ft);
			tearDown(ft1);
		}
	}

	/**
	 * Not run as a test: the name lacks the "test" prefix.
	 * 
	 * @throws Exception
	 */
	public void notestRefStatMaskedValues() throws Exception {
		// The checker reports failures under the name of the test as it was when enabled.
		String testName = "testRefStatMaskedValues";

		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[]{
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(nonFrequencyLChild), id(JAN2001), id(usd), id(adjTypeBase)
					},
					1.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(nonFrequencyLChild), id(FEB2001), id(usd), id(adjTypeBase)
					},
					2.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(nonFrequencyLChild), id(MAR2001), id(usd), id(adjTypeBase)
					},
					4.0
				)			
			},
			createOptions
		);

		queryOptions.setStatsIncluded(true);
		// Single-threaded evaluation for this query.
		queryOptions.setUseMultipleThreads(false);
		FormulaTargetDTO ft = null, ft1 = null;
		try {
			// Double quotes around the member code, unlike the single quotes in the other
			// references.
			String timeRef = "[" + dtTime.getCode() + "=\"" + Q1Y2001.getCode() + "\"]";
			this.createFormula(
				dAccount,
				flowLLChild,
				"[" + dtAccount.getCode() + "='" + nonFrequencyLChild.getCode() + "']",
				null, timeRef, BaseFixture.LEAF
			);

			Selector[] selectors = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()}),
				new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()}),
				new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()}),
				new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()})
			};
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(1, result.size());
			QueryResultsChecker checks = new QueryResultsChecker(testName, result, 0.00000000001);
			// The only cell must hold the STAT_ACCOUNT_ROLLUP_NAN marker and not a number.
			checks.checkValue(
				new int[]{0},
				NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
			Assert.assertTrue(checks.toString(), checks.errorCount() == 0);

		} finally {
			// Deleted by dimension and member, since createFormula returns no target to tear down.
			deleteFormula(dAccount.getID(), flowLLChild.getID());

		}
	}

    /**
     * A leaf formula on flowLLChild references flowRRChild and is scoped to
     * Y2001; querying the org parent for Y2001 returns the sum of the
     * referenced facts.
     *      
     * @throws Exception
     */
    public void testScopingDistribInteraction() throws Exception {

        factDlgt.createFacts(
            factSet.getID(),
            new FactDTO[]{
                new FactDTO(
                    new MemberID[]{
                        id(orgLLChild), id(orgLLChild),id(actuals),
                        id(flowRRChild), id(JAN2001), id(usd),id(adjTypeBase)
                    },
                    1.0
                ),
                new FactDTO(
                    new MemberID[]{
                        id(orgLRChild), id(orgLRChild),id(actuals),
                        id(flowRRChild), id(FEB2001), id(usd),id(adjTypeBase)
                    },
                    2.0
                ),
                new FactDTO(
                    new MemberID[]{
                        id(orgRLChild), id(orgRLChild), id(actuals),
                        id(flowRRChild), id(MAR2001), id(usd),id(adjTypeBase)
                    },
                    4.0
                ),
                new FactDTO(
                    new MemberID[]{
                        id(orgRRChild), id(orgRRChild), id(actuals),
                        id(flowRRChild), id(APR2001), id(usd),id(adjTypeBase)
                    },
                    8.0
                )
            },
            createOptions
        );

        try {
            // Arguments in order: reference to flowRRChild, time scope Y2001, no third reference,
            // LEAF range.
            createFormula(
                    dAccount,
                    flowLLChild,
                    "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() +"'] ",
                    "[" + dtTime.getCode() + "='" + Y2001.getCode() +"']",
                    null, BaseFixture.LEAF
                );

            // Six selectors without the trader dimension, so result indexes have six positions,
            // not seven.
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[]{Y2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()})
                };

            queryOptions.setStatsIncluded(true);
            MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
            Assert.assertEquals(result.size(), 1);
            // 1 + 2 + 4 + 8 = 15: the four org leaves' flowRRChild facts in Jan to Apr 2001 all
            // fall under Y2001 and orgParent.
            MetadataFixture.assertEquals(15.0, result.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);

        } finally {
            deleteFormula(dAccount.getID(), flowLLChild.getID());
        }
    }


	/**
	 * A formula on flowLLChild scoped to Y2001 references flowRRChild, whose
	 * facts lie in 2002; querying flowRRChild for Y2002 returns the plain sum
	 * of its facts.
	 *      
	 * @throws Exception
	 */
	public void testNoFormulaOnRegenFDG() throws Exception {
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[]{
				new FactDTO(
					new MemberID[]{
						id(orgLLChild), id(orgLLChild), id(actuals),
						id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)
					},
					1.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgLRChild), id(orgLRChild), id(actuals),
						id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)
					},
					2.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgRLChild), id(orgRLChild), id(actuals),
						id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)
					},
					4.0
				),
				new FactDTO(
					new MemberID[]{
						id(orgRRChild), id(orgRRChild), id(actuals),
						id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)
					},
					8.0
				)			
			},
			createOptions
		);

		try {
			// Same formula as in testScopingDistribInteraction, scoped to Y2001, while all facts
			// here lie in 2002.
			this.createFormula(
					dAccount,
					flowLLChild,
					"[" + dtAccount.getCode() + "='" + flowRRChild.getCode() +"'] ",
					"[" + dtTime.getCode() + "='" + Y2001.getCode() +"']",
					null, BaseFixture.LEAF
			);

			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(),  new MemberID[]{flowRRChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{Y2002.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()})
				};

			queryOptions.setStatsIncluded(true);
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(result.size(), 1);
			// 1 + 2 + 4 + 8 from Jan to Apr 2002.
			MetadataFixture.assertEquals(15.0, result.get(new int[]{0, 0, 0, 0, 0, 0}),0.0001);
		
		} finally {
            deleteFormula(dAccount.getID(), flowLLChild.getID());
        }
	}	
}
