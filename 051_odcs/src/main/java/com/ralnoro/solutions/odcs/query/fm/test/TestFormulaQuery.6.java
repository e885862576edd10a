package com.ralnoro.solutions.odcs.query.fm.test;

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
    protected MemberDTO balanceLLChild;
    protected MemberDTO balanceRLChild;
    protected MemberDTO balanceRRChild;
    protected MemberDTO flowLLChild;
    protected MemberDTO flowRRChild;
    protected MemberDTO Y2001;
    protected MemberDTO JAN2001;
    protected MemberDTO Y2002;
    protected MemberDTO Q1Y2002;
    protected MemberDTO Q2Y2002;
    protected MemberDTO JAN2002;
    protected MemberDTO FEB2002;
    protected MemberDTO MAR2002;
    protected MemberDTO APR2002;
    protected MemberDTO MAY2002;
    protected MemberDTO orgParent;
    protected MemberDTO orgLLChild;
    protected MemberDTO orgRRChild;
    protected MemberDTO actuals;
    protected MemberDTO usd;
    protected MemberDTO adjTypeBase;
    protected MemberDTO pa;
    protected MemberDTO ptd;
    protected MemberDTO ltd;
    protected MemberDTO ytd;
    protected MemberDTO qtd;
    protected MemberDTO mtd;
    protected MemberDTO la;
    protected MemberDTO ya;
    protected MemberDTO qa;
    protected MemberDTO ma;
    protected FactSetDTO factSet;

    /**
     * Loads ten base facts under one org/analysis/currency/adjustment intersection for January to
     * May 2002: 10.0 per month on balanceRRChild and 1.0 per month on balanceRLChild. No fact is
     * written for 2001, so every 2001 cell below depends on the formula alone.
     */
    public void testGO4_3() throws Exception {
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(JAN2002), id(usd),
                    id(adjTypeBase),
                },
                10.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(FEB2002), id(usd),
                    id(adjTypeBase),
                },
                10.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(MAR2002), id(usd),
                    id(adjTypeBase),
                },
                10.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(APR2002), id(usd),
                    id(adjTypeBase),
                },
                10.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(MAY2002), id(usd),
                    id(adjTypeBase),
                },
                10.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRLChild), id(JAN2002), id(usd),
                    id(adjTypeBase),
                },
                1.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRLChild), id(FEB2002), id(usd),
                    id(adjTypeBase),
                },
                1.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRLChild), id(MAR2002), id(usd),
                    id(adjTypeBase),
                },
                1.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRLChild), id(APR2002), id(usd),
                    id(adjTypeBase),
                },
                1.0),
            new FactDTO(new MemberID[]{
                    id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRLChild), id(MAY2002), id(usd),
                    id(adjTypeBase),
                },
                1.0),
            }, createOptions);

        // This stays null if createBasicFormula throws, so the finally block can pass null to
        // tearDown.
        FormulaTargetDTO dto = null;

        try {
            // Leaf formula on balanceLLChild that scales both sibling accounts by 1.2. For each
            // month with facts this gives 10 * 1.2 + 1 * 1.2 = 13.2, the unit that every expected
            // value below is a multiple of.
            dto = createBasicFormula(dAccount.getID(),
                    balanceLLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    (new StringBuffer())
                    .append("[").append(dtAccount.getCode()).append("='")
                    .append(balanceRRChild.getCode()).append("'] * 1.2 + ")
                    .append("[").append(dtAccount.getCode()).append("='")
                    .append(balanceRLChild.getCode())
                    .append("'] * 1.2")
                    .toString(),
                    null,
                    1);

            // The selector order fixes the solution's axis order: org 0, analysis 1, account 2,
            // time 3, value type 4, adjustment type 5, freq 6. Reordering these selectors or their
            // member arrays changes which cell every index below reads.
            Selector[] selectors = {
                new Selector(dOrg.getID(),
                    hOrg.getID(),
                    new MemberID[]{
                        orgParent.getID(),
                    }),
                    new Selector(dAnalysis.getID(),
                        hAnalysis.getID(),
                        new MemberID[]{
                            actuals.getID(),
                        }),
                    new Selector(dAccount.getID(),
                        hAccount.getID(),
                        new MemberID[]{
                            balanceLLChild.getID(),
                        }),
                    new Selector(dTime.getID(),
                        hTime.getID(),
                        new MemberID[]{
                            Y2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(),
                            MAR2002.getID(), Q2Y2002.getID(), APR2002.getID(), MAY2002.getID(),
                        }),
                    new Selector(dValueType.getID(),
                        hValueType.getID(),
                        new MemberID[]{
                            usd.getID(),
                        }),
                    new Selector(dAdjType.getID(),
                        hAdjType.getID(),
                        new MemberID[]{
                            adjTypeBase.getID(),
                        }),
                    new Selector(dFreq.getID(),
                        hFreq.getID(),
                        new MemberID[]{
                            ptd.getID(), ltd.getID(), ytd.getID(), qtd.getID(), mtd.getID(), pa.getID(), la.getID(),
                            ya.getID(), qa.getID(), ma.getID(),
                        }),
                };

            // Null options means the query runs with defaults and no statistics, unlike testCirc.
            QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, null);
            Assert.assertNotNull(result);

            MDVector solution = result.getSolution();
            // Freq 0. Y2001 has no data, so it gives 0.0 rather than NaN. Later cells accumulate
            // 13.2 per month: FEB 26.4, MAR 39.6, and Q1 equals MAR. APR 52.8, MAY 66.0, and both
            // Q2 and Y2002 equal the MAY value.
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 0,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 0,
                    }),
                .0001);
            // Freq 1 and freq 2 repeat the freq 0 values cell for cell.
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 1,
                    }),
                .0001);
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 2,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 2,
                    }),
                .0001);
            // Freq 3 is NaN on both year members but keeps the same values on quarters and months.
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 3,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 3,
                    })));
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 3,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 3,
                    }),
                .0001);
            // Freq 4 is NaN on years and on Q1. Q2 at line 349 is also NaN, so only month members
            // hold values here.
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 4,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 4,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 4,
                    })));
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 4,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 4,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 4,
                    }),
                .0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 4,
                    })));
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 4,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 4,
                    }),
                .0001);
            // Freq 5 treats each month as 13.2 on its own. A parent sums its months: Q1 3 * 13.2 =
            // 39.6, Q2 2 * 13.2 = 26.4, Y2002 5 * 13.2 = 66.0. Y2001 is 0.0.
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 5,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 5,
                    }),
                .0001);
            // Freq 6 and freq 7 repeat the freq 0 values cell for cell.
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 6,
                    }),
                .0001);
            MetadataFixture.assertEquals(0.0, solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(52.8, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 7,
                    }),
                .0001);
            MetadataFixture.assertEquals(66.0, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 7,
                    }),
                .0001);
            // Freq 8 is NaN on years. The running total restarts at Q2: APR 13.2, MAY 26.4, and Q2
            // equals 26.4. Q1 months stay 13.2, 26.4 and 39.6.
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 8,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 8,
                    })));
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(39.6, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 8,
                    }),
                .0001);
            MetadataFixture.assertEquals(26.4, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 8,
                    }),
                .0001);
            // Freq 9 is NaN on years and quarters. Every month is 13.2.
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 0, 0, 0, 9,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 1, 0, 0, 9,
                    })));
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 2, 0, 0, 9,
                    })));
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 3, 0, 0, 9,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 4, 0, 0, 9,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 5, 0, 0, 9,
                    }),
                .0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[]{
                        0, 0, 0, 6, 0, 0, 9,
                    })));
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 7, 0, 0, 9,
                    }),
                .0001);
            MetadataFixture.assertEquals(13.2, solution.get(new int[]{
                        0, 0, 0, 8, 0, 0, 9,
                    }),
                .0001);
        }
        finally {
            // This runs even when an assertion fails, so the formula and facts set up for this
            // test are not left behind for later tests.
            tearDown(dto);
        }
    }

    /**
     * Puts a formula on flowRRChild whose expression refers back to flowRRChild itself. The test
     * passes as long as the query still returns a solution. No cell values are checked.
     */
    public void testCirc() throws Exception {
        try {
            // Flow facts 100 to 500 for January to May 2002. The query below asks for JAN2001,
            // which has no fact, so the result comes only from the formula path.
            factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO(new MemberID[]{
                        id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd),
                        id(adjTypeBase),
                    },
                    100.0),
                new FactDTO(new MemberID[]{
                        id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd),
                        id(adjTypeBase),
                    },
                    200.0),
                new FactDTO(new MemberID[]{
                        id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd),
                        id(adjTypeBase),
                    },
                    300.0),
                new FactDTO(new MemberID[]{
                        id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2002), id(usd),
                        id(adjTypeBase),
                    },
                    400.0),
                new FactDTO(new MemberID[]{
                        id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAY2002), id(usd),
                        id(adjTypeBase),
                    },
                    500.0),
                }, createOptions);

            // When the current account is flowLLChild, the result is the flowRRChild value;
            // otherwise it is the constant 1. Because the formula itself sits on flowRRChild,
            // evaluating it can reach its own target.
            createFormula(dAccount.getID(),
                flowRRChild.getID(),
                BaseFixture.LEAF,
                (new StringBuffer())
                .append("if(CURRENT('").append(dtAccount.getCode()).append("')='")
                .append(flowLLChild.getCode())
                .append("',[").append(dtAccount.getCode()).append("='")
                .append(flowRRChild.getCode())
                .append("'], 1)")
                .toString());

            Selector[] selectors = {
                new Selector(dOrg.getID(),
                    hOrg.getID(),
                    new MemberID[]{
                        orgLLChild.getID(),
                    }),
                    new Selector(dAnalysis.getID(),
                        hAnalysis.getID(),
                        new MemberID[]{
                            actuals.getID(),
                        }),
                    new Selector(dAccount.getID(),
                        hAccount.getID(),
                        new MemberID[]{
                            flowRRChild.getID(),
                        }),
                    new Selector(dTime.getID(),
                        hTime.getID(),
                        new MemberID[]{
                            JAN2001.getID(),
                        }),
                    new Selector(dValueType.getID(),
                        hValueType.getID(),
                        new MemberID[]{
                            usd.getID(),
                        }),
                    new Selector(dAdjType.getID(),
                        hAdjType.getID(),
                        new MemberID[]{
                            adjTypeBase.getID(),
                        }),
                };

            // Asks for statistics with this query. queryOptions is a shared field, so this setting
            // is still in place for any later use of the same object.
            queryOptions.setStatsIncluded(true);

            QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector solution = result.getSolution();
            // This only proves the circular case produced a solution instead of throwing. A change
            // that returns an empty but non-null solution would still pass.
            Assert.assertNotNull(solution);
        }
        finally {
            // Removes the formula by dimension and member even if the query throws. The facts
            // created above are not removed here.
            deleteFormula(dAccount.getID(), flowRRChild.getID());
        }
    }
}
