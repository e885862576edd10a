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
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;

import junit.framework.Assert;

/**
 * Query tests for formula-derived members; the protected fixture fields are read here but never
 * assigned in this class, so they must be populated before a test runs.
 */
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
  protected MemberDTO flowLLChild;
  protected MemberDTO flowRRChild;
  protected MemberDTO Y2001;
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
   * Checks that a leaf formula on the account dimension is evaluated at month level and then
   * rolled up through quarters and years under each selected frequency member.
   */
  public void testGO4_1 () throws Exception {
    // Loads only flowRRChild facts, 100 to 500 for January to May 2002, so every flowLLChild value
    // returned must come from the formula. No 2001 data is loaded, which is why the Y2001 row is 0
    // or NaN.
    factDlgt.createFacts(factSet.getID(),
            new FactDTO[] {
           new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowRRChild),id(JAN2002),id(usd),id(adjTypeBase)}, 100.0),
           new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowRRChild),id(FEB2002),id(usd),id(adjTypeBase)}, 200.0),
           new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowRRChild),id(MAR2002),id(usd),id(adjTypeBase)}, 300.0),
           new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowRRChild),id(APR2002),id(usd),id(adjTypeBase)}, 400.0),
           new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowRRChild),id(MAY2002),id(usd),id(adjTypeBase)}, 500.0)
    }, createOptions);
    // Kept outside the try so the finally block can pass it to tearDown; it stays null if formula
    // creation throws.
    FormulaTargetDTO dto = null;
    try {
      // Defines flowLLChild as flowRRChild times 0.2, giving monthly values 20, 40, 60, 80 and
      // 100.
      dto = createBasicFormula(dAccount.getID(), flowLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 0.2", null, 1);

      // Selector order fixes the solution axes, so index k in a v.get coordinate refers to the
      // k-th member of selector k's array.
      Selector s[] = new Selector[7];
      s[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgParent.getID()});
      s[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()});
      s[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()});
      // Time axis indexes: 0 Y2001, 1 Y2002, 2 Q1, 3 JAN, 4 FEB, 5 MAR, 6 Q2, 7 APR, 8 MAY.
      // Reordering this array changes which assertions check which period.
      s[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), Q2Y2002.getID(), APR2002.getID(), MAY2002.getID()});
      s[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()});
      s[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
      // Frequency axis indexes run 0 ptd through 9 ma, in the order listed. The last coordinate of
      // each v.get below picks one of these members.
      s[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ptd.getID(), ltd.getID(), ytd.getID(), qtd.getID(), mtd.getID(), pa.getID(), la.getID(), ya.getID(), qa.getID(), ma.getID()});

      // All other axes have a single member, so only the time and frequency coordinates vary.
      QueryResult r = fmQueryDlgt.query(vcube.getID(), s, null);
      Assert.assertNotNull(r);
      MDVector v = r.getSolution();

      // ptd: each period holds its own total, so Q1 = 20+40+60 = 120, Q2 = 80+100 = 180 and Y2002
      // = 300.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(40.0, v.get(new int[] {0,0,0,4,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,5,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,6,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,0}), 0.0001);
      MetadataFixture.assertEquals(100.0, v.get(new int[] {0,0,0,8,0,0,0}), 0.0001);

      // ltd: a running total from the earliest data, so FEB = 20+40 = 60, APR = 120+80 = 200, and
      // Q2 and MAY both end at 300.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,6,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(200.0, v.get(new int[] {0,0,0,7,0,0,1}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,8,0,0,1}), 0.0001);

      // ytd matches ltd here because every loaded fact falls in 2002.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,6,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(200.0, v.get(new int[] {0,0,0,7,0,0,2}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,8,0,0,2}), 0.0001);

      // qtd: year members are NaN. The total restarts each quarter, so APR = 80 and MAY = 80+100 =
      // 180.
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,0,0,0,3})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,1,0,0,3})));
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,6,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,3}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,8,0,0,3}), 0.0001);

      // mtd: only month members have values; year and quarter members are NaN, and months show
      // their own amount.
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,0,0,0,4})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,1,0,0,4})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,2,0,0,4})));
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,4}), 0.0001);
      MetadataFixture.assertEquals(40.0, v.get(new int[] {0,0,0,4,0,0,4}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,5,0,0,4}), 0.0001);
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,6,0,0,4})));
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,4}), 0.0001);
      MetadataFixture.assertEquals(100.0, v.get(new int[] {0,0,0,8,0,0,4}), 0.0001);

      // The pa block repeats ptd value for value, including 0 for Y2001.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(40.0, v.get(new int[] {0,0,0,4,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,5,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,6,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,5}), 0.0001);
      MetadataFixture.assertEquals(100.0, v.get(new int[] {0,0,0,8,0,0,5}), 0.0001);

      // The la block repeats ltd.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,6,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(200.0, v.get(new int[] {0,0,0,7,0,0,6}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,8,0,0,6}), 0.0001);

      // The ya block repeats ytd.
      MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,1,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,6,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(200.0, v.get(new int[] {0,0,0,7,0,0,7}), 0.0001);
      MetadataFixture.assertEquals(300.0, v.get(new int[] {0,0,0,8,0,0,7}), 0.0001);

      // The qa block repeats qtd, with the same NaN on the year members.
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,0,0,0,8})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,1,0,0,8})));
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,2,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,4,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(120.0, v.get(new int[] {0,0,0,5,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,6,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,8}), 0.0001);
      MetadataFixture.assertEquals(180.0, v.get(new int[] {0,0,0,8,0,0,8}), 0.0001);

      // The ma block repeats mtd, with the same NaN on the year and quarter members.
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,0,0,0,9})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,1,0,0,9})));
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,2,0,0,9})));
      MetadataFixture.assertEquals(20.0, v.get(new int[] {0,0,0,3,0,0,9}), 0.0001);
      MetadataFixture.assertEquals(40.0, v.get(new int[] {0,0,0,4,0,0,9}), 0.0001);
      MetadataFixture.assertEquals(60.0, v.get(new int[] {0,0,0,5,0,0,9}), 0.0001);
      Assert.assertTrue(Double.isNaN(v.get(new int[] {0,0,0,6,0,0,9})));
      MetadataFixture.assertEquals(80.0, v.get(new int[] {0,0,0,7,0,0,9}), 0.0001);
      MetadataFixture.assertEquals(100.0, v.get(new int[] {0,0,0,8,0,0,9}), 0.0001);
    } finally {
      // Runs even when an assertion fails, so the formula created above does not carry over into
      // later tests.
      tearDown(dto);
    }

  }

}
