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
 * Query tests that run formula members through the frequency dimension. Results are read from the
 * solution vector by one index per selector, in selector order.
 */
public class TestFormulaQuery extends QueryJunitBase
{

   /**
    * Stores doubling values on flowRRChild, puts the formula "RR * 2 + 0" on the leaf flowLLChild,
    * and queries every 2002 month, quarter and the year under six frequencies at once. Expected
    * values check that to-date frequencies sum the formula results of the months they cover. A
    * parent account, and a parent queried next to its child, must give the same numbers. Each
    * month's value is twice the previous one, so every partial sum is distinct and a wrong range
    * of months shows up as a wrong number.
    */
   public void testMultipleSimultaneousFrequenciesNonDistributive()
      throws Exception
   {
      // Build some facts to be used in testing.
      DEC2001 = getMember("DEC2001");
      JAN2002 = getMember("JAN2002");
      FEB2002 = getMember("FEB2002");
      MAR2002 = getMember("MAR2002");
      APR2002 = getMember("APR2002");
      MAY2002 = getMember("MAY2002");
      JUN2002 = getMember("JUN2002");
      JUL2002 = getMember("JUL2002");
      AUG2002 = getMember("AUG2002");
      SEP2002 = getMember("SEP2002");
      OCT2002 = getMember("OCT2002");
      NOV2002 = getMember("NOV2002");
      DEC2002 = getMember("DEC2002");

      // Quarters sit at time positions 12-15 and the year at 16 in selectors[3]. The assertions
      // rely on that order.
      Q1Y2002 = getMember("Q1Y2002");
      Q2Y2002 = getMember("Q2Y2002");
      Q3Y2002 = getMember("Q3Y2002");
      Q4Y2002 = getMember("Q4Y2002");

      Y2002 = getMember("Y2002");

      // flowLLChild carries the formula and flowRRChild carries the stored facts. The formula
      // reads RR to produce LL.
      orgLLChild = getMember("orgLLChild");
      flowRRChild = getMember("flowRRChild");
      flowLLChild = getMember("flowLLChild");

      // Each fact lists seven member IDs in the same dimension order as selectors 0-6. The first
      // two slots both use orgLLChild because the trader dimension is queried through the org
      // hierarchy. The values are 0.5 for DEC2001, then 1, 2, 4, ... 2048 for JAN-DEC2002, so
      // month n of 2002 holds 2^(n-1). DEC2001 lies before the queried year. It only shows up
      // under the life-to-date frequency, where it adds 0.5 * 2 = 1 to every leaf result.
      FactDTO[] facts = new FactDTO[]{
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), id(usd), id(adjTypeBase)}, 0.5),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAY2002), id(usd), id(adjTypeBase)}, 16d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JUN2002), id(usd), id(adjTypeBase)}, 32d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JUL2002), id(usd), id(adjTypeBase)}, 64d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(AUG2002), id(usd), id(adjTypeBase)}, 128d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(SEP2002), id(usd), id(adjTypeBase)}, 256d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(OCT2002), id(usd), id(adjTypeBase)}, 512d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2002), id(usd), id(adjTypeBase)}, 1024d),
         new FactDTO(new MemberID[]{
            id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2002), id(usd), id(adjTypeBase)}, 2048d)};
      // Facts must be written before the query. Otherwise every formula result would come from
      // missing input.
      factDlgt.createFacts(factSet.getID(), facts,
         createOptions);

      // The formula must be removed whatever happens, so the try block is entered right after it
      // is created.
      try
      {
         // The formula is attached to the account leaf flowLLChild. Its expression is built from
         // the account dimension type code and the flowRRChild code, so it reads the RR value at
         // the same cell and doubles it. Example: JAN2002 RR = 1 gives LL = 1 * 2 + 0 = 2.
         createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
            "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 2 + 0");

         // query the facts using the formula
         Selector[] selectors = new Selector[8];
         // Eight selectors give an eight-index result. Every selector but time, frequency and (in
         // the later queries) account holds one member, so those indices are always 0.
         selectors[0] =
            new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{
               orgLLChild.getID()});
         selectors[1] =
            new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{
               actuals.getID()});
         selectors[2] =
            new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{
               flowLLChild.getID()});
         // Seventeen time members, in this order: JAN-DEC2002 at positions 0-11, Q1-Q4 at 12-15,
         // Y2002 at 16. The index in the fourth result slot follows this order.
         selectors[3] = new Selector(dTime.getID(), hTime.getID(),
            new MemberID[]{JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), APR2002.getID(),
               MAY2002.getID(), JUN2002.getID(), JUL2002.getID(), AUG2002.getID(), SEP2002.getID(),
               OCT2002.getID(), NOV2002.getID(), DEC2002.getID(),
               Q1Y2002.getID(), Q2Y2002.getID(), Q3Y2002.getID(), Q4Y2002.getID(),
               Y2002.getID()});
         selectors[4] =
            new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
         selectors[5] =
            new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
         // The trader selector uses the org hierarchy and orgLLChild, matching the second member
         // ID slot of every fact.
         selectors[6] =
            new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()});
         // Frequency positions in the result are ptd 0, mtd 1, qtd 2, htd 3, ytd 4, ltd 5.
         // Position 3 is queried but never asserted.
         selectors[7] =
            new Selector(dFreq.getID(), hFreq.getID(), new MemberID[]{
               ptd.getID(), mtd.getID(), qtd.getID(), htd.getID(), ytd.getID(), ltd.getID()});

         // The null third argument is passed as is. Only the solution vector is examined.
         MDVector results = fmQueryDlgt.query(vcube.getID(), selectors,
            null).getSolution();
         // JAN2002 under ptd, mtd, qtd and ytd is just January: 1 * 2 = 2. Under ltd, DEC2001 is
         // added: 2 + 0.5 * 2 = 3.
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(3.0,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 5}),
            0.0001);
         // FEB2002: ptd and mtd are 2 * 2 = 4. qtd and ytd are (1 + 2) * 2 = 6. ltd adds DEC2001's
         // 1, giving 7.
         MetadataFixture.assertEquals(4.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(4.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(7.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 5}),
            0.0001);
         // MAR2002: qtd and ytd cover Jan-Mar, (1 + 2 + 4) * 2 = 14. ltd is 14 + 1 = 15.
         MetadataFixture.assertEquals(8.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(8.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(15.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 5}),
            0.0001);
         // APR2002 opens Q2, so qtd equals ptd (8 * 2 = 16), while ytd keeps running: (1 + 2 + 4 +
         // 8) * 2 = 30.
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(30.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(31.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(32.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(32.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 1}),
            0.0001);
         // MAY2002 qtd covers Apr-May: (8 + 16) * 2 = 48. ytd is (1 + ... + 16) * 2 = 62.
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(62.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(63.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(64.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(64.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 1}),
            0.0001);
         // JUN2002 qtd is (8 + 16 + 32) * 2 = 112. This equals the Q2 ptd value asserted further
         // down.
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(126.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(127.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 1}),
            0.0001);
         // JUL2002 starts Q3, so qtd falls back to 64 * 2 = 128. ytd is 127 * 2 = 254.
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(254.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(255.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(256.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(256.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 1}),
            0.0001);
         // AUG2002 qtd is (64 + 128) * 2 = 384.
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(510.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(511.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(512.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(512.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 1}),
            0.0001);
         // SEP2002 qtd is (64 + 128 + 256) * 2 = 896, the same as Q3 ptd.
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1022.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1023.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 1}),
            0.0001);
         // OCT2002 starts Q4, so qtd is 512 * 2 = 1024. ytd is 1023 * 2 = 2046.
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(2046.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(2047.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(2048.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(2048.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(4094.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(4095.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(4096.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(4096.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 1}),
            0.0001);
         // DEC2002 qtd is (512 + 1024 + 2048) * 2 = 7168. ytd is 4095 * 2 = 8190, the same as
         // Y2002 ptd. ltd adds 1 for 8191.
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 5}),
            0.0001);
         // Q1Y2002 ptd sums its months' formula results: 2 + 4 + 8 = 14. qtd and ytd over a
         // quarter give the same 14, and ltd adds DEC2001 for 15.
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 0}),
            0.0001);
         // Month-to-date has no value on a quarter or on the year, so the solution holds NaN
         // there, not 0. These cells are checked with isNaN because assertEquals cannot match NaN.
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(15.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 5}),
            0.0001);
         // Q2Y2002 ptd is (8 + 16 + 32) * 2 = 112. ytd runs through June: 63 * 2 = 126.
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(126.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(127.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 5}),
            0.0001);
         // Q3Y2002 ptd is (64 + 128 + 256) * 2 = 896. ytd is 511 * 2 = 1022.
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1022.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1023.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 5}),
            0.0001);
         // Q4Y2002 ptd is (512 + 1024 + 2048) * 2 = 7168. ytd is 4095 * 2 = 8190.
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 5}),
            0.0001);
         // Y2002 ptd and ytd are both the full year, 4095 * 2 = 8190. ltd is 8191.
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 0}),
            0.0001);
         // Both mtd and qtd are NaN on the year member. Only ptd, ytd and ltd give values there.
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 1})));
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 2})));
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 5}),
            0.0001);

         // Replace the dimension member to query and query again
         selectors[2] =
            new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{
               flowParent.getID()});

         // Only the account selector changed, so the result layout is unchanged. Each expected
         // value is the LL formula result plus the stored RR value at the same cell. Example: JAN
         // ptd is 2 + 1 = 3, or 1.5 times the leaf result.
         results = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
         // JAN2002 on flowParent is 3 for ptd, mtd, qtd and ytd. ltd adds DEC2001's LL 1 and RR
         // 0.5: 3 + 1.5 = 4.5.
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 1}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 2}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 4}), 0.0001);
         MetadataFixture.assertEquals(4.5,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 1}),
            0.0001);
         // FEB2002 qtd and ytd are (1 + 2) * 3 = 9. ltd is 9 + 1.5 = 10.5.
         MetadataFixture.assertEquals(9.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(9.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(10.5,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(12.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(12.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 1}),
            0.0001);
         // MAR2002 qtd is 7 * 3 = 21, which is also the Q1 ptd value below.
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(22.5,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 2}),
            0.0001);
         // APR2002 qtd restarts at 8 * 3 = 24. ytd is 15 * 3 = 45.
         MetadataFixture.assertEquals(45.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(46.5,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 1}),
            0.0001);
         // MAY2002 qtd is (8 + 16) * 3 = 72. ytd is 31 * 3 = 93.
         MetadataFixture.assertEquals(72.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(93.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(94.5,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(96.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(96.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 1}),
            0.0001);
         // JUN2002 qtd is 56 * 3 = 168, which matches Q2 ptd.
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(189.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(190.5,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 1}),
            0.0001);
         // JUL2002 qtd restarts at 64 * 3 = 192. ytd is 127 * 3 = 381.
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(381.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(382.5,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 1}),
            0.0001);
         // AUG2002 qtd is 192 * 3 = 576.
         MetadataFixture.assertEquals(576.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(765.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(766.5,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(768.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(768.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 1}),
            0.0001);
         // SEP2002 qtd is 448 * 3 = 1344, which matches Q3 ptd.
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1533.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1534.5,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 1}),
            0.0001);
         // OCT2002 qtd restarts at 512 * 3 = 1536. ytd is 1023 * 3 = 3069.
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(3069.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(3070.5,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(4608.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(6141.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(6142.5,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(6144.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(6144.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 1}),
            0.0001);
         // DEC2002 qtd is 3584 * 3 = 10752. ytd is 4095 * 3 = 12285. ltd is 12285 + 1.5 = 12286.5.
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 5}),
            0.0001);
         // Quarter and year results for the parent follow the same rules as the leaf run, at 1.5
         // times the size. Example: Q1 ptd is 14 + 7 = 21.
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(22.5,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(189.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(190.5,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1533.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1534.5,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 5}),
            0.0001);
         // Y2002 on the parent is 12285 for ptd and ytd. mtd and qtd stay NaN, as they were for
         // the leaf.
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 1})));
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 2})));
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 5}),
            0.0001);

         // replace the parent member with two members (parent and child) and re-query.
         selectors[2] =
            new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{
               flowParent.getID(), flowLLChild.getID()});
         // With two account members, account index 0 is flowParent and index 1 is flowLLChild, in
         // selector order. Index 0 must repeat the single-parent numbers. Index 1 must repeat the
         // first leaf-only numbers. This shows that asking for a parent and its formula child in
         // one query changes neither result.
         results = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
         // Account index 0 (flowParent) expects the same values as the parent-only query above.
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 1}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 2}), 0.0001);
         MetadataFixture.assertEquals(3.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 4}), 0.0001);
         MetadataFixture.assertEquals(4.5,
            results.get(new int[]{0, 0, 0, 0, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(9.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(9.0,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(10.5,
            results.get(new int[]{0, 0, 0, 1, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(12.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(12.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(22.5,
            results.get(new int[]{0, 0, 0, 2, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(24.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(45.0,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(46.5,
            results.get(new int[]{0, 0, 0, 3, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(72.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(93.0,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(94.5,
            results.get(new int[]{0, 0, 0, 4, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(96.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(96.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(189.0,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(190.5,
            results.get(new int[]{0, 0, 0, 5, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(192.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(381.0,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(382.5,
            results.get(new int[]{0, 0, 0, 6, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(576.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(765.0,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(766.5,
            results.get(new int[]{0, 0, 0, 7, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(768.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(768.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1533.0,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1534.5,
            results.get(new int[]{0, 0, 0, 8, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(1536.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(3069.0,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(3070.5,
            results.get(new int[]{0, 0, 0, 9, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(4608.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(6141.0,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(6142.5,
            results.get(new int[]{0, 0, 0, 10, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(6144.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(6144.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 11, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(21.0,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(22.5,
            results.get(new int[]{0, 0, 0, 12, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(168.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(189.0,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(190.5,
            results.get(new int[]{0, 0, 0, 13, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(1344.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1533.0,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1534.5,
            results.get(new int[]{0, 0, 0, 14, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(10752.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 15, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 1})));
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 2})));
         MetadataFixture.assertEquals(12285.0,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(12286.5,
            results.get(new int[]{0, 0, 0, 16, 0, 0, 0, 5}),
            0.0001);
         // Account index 1 (flowLLChild) expects the same values as the first, leaf-only query.
         // Example: JAN ptd = 2 and ltd = 3.
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 1, 0, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 1, 0, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 1, 0, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(2.0,
            results.get(new int[]{0, 0, 1, 0, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(3.0,
            results.get(new int[]{0, 0, 1, 0, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(4.0,
            results.get(new int[]{0, 0, 1, 1, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(4.0,
            results.get(new int[]{0, 0, 1, 1, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 1, 1, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(6.0,
            results.get(new int[]{0, 0, 1, 1, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(7.0,
            results.get(new int[]{0, 0, 1, 1, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(8.0,
            results.get(new int[]{0, 0, 1, 2, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(8.0,
            results.get(new int[]{0, 0, 1, 2, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 1, 2, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 1, 2, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(15.0,
            results.get(new int[]{0, 0, 1, 2, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 1, 3, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 1, 3, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(16.0,
            results.get(new int[]{0, 0, 1, 3, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(30.0,
            results.get(new int[]{0, 0, 1, 3, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(31.0,
            results.get(new int[]{0, 0, 1, 3, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(32.0,
            results.get(new int[]{0, 0, 1, 4, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(32.0,
            results.get(new int[]{0, 0, 1, 4, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(48.0,
            results.get(new int[]{0, 0, 1, 4, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(62.0,
            results.get(new int[]{0, 0, 1, 4, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(63.0,
            results.get(new int[]{0, 0, 1, 4, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(64.0,
            results.get(new int[]{0, 0, 1, 5, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(64.0,
            results.get(new int[]{0, 0, 1, 5, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 1, 5, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(126.0,
            results.get(new int[]{0, 0, 1, 5, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(127.0,
            results.get(new int[]{0, 0, 1, 5, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 1, 6, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 1, 6, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(128.0,
            results.get(new int[]{0, 0, 1, 6, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(254.0,
            results.get(new int[]{0, 0, 1, 6, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(255.0,
            results.get(new int[]{0, 0, 1, 6, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(256.0,
            results.get(new int[]{0, 0, 1, 7, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(256.0,
            results.get(new int[]{0, 0, 1, 7, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(384.0,
            results.get(new int[]{0, 0, 1, 7, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(510.0,
            results.get(new int[]{0, 0, 1, 7, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(511.0,
            results.get(new int[]{0, 0, 1, 7, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(512.0,
            results.get(new int[]{0, 0, 1, 8, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(512.0,
            results.get(new int[]{0, 0, 1, 8, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 1, 8, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1022.0,
            results.get(new int[]{0, 0, 1, 8, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1023.0,
            results.get(new int[]{0, 0, 1, 8, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 1, 9, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 1, 9, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(1024.0,
            results.get(new int[]{0, 0, 1, 9, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(2046.0,
            results.get(new int[]{0, 0, 1, 9, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(2047.0,
            results.get(new int[]{0, 0, 1, 9, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(2048.0,
            results.get(new int[]{0, 0, 1, 10, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(2048.0,
            results.get(new int[]{0, 0, 1, 10, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(3072.0,
            results.get(new int[]{0, 0, 1, 10, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(4094.0,
            results.get(new int[]{0, 0, 1, 10, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(4095.0,
            results.get(new int[]{0, 0, 1, 10, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(4096.0,
            results.get(new int[]{0, 0, 1, 11, 0, 0, 0, 0}),
            0.0001);
         MetadataFixture.assertEquals(4096.0,
            results.get(new int[]{0, 0, 1, 11, 0, 0, 0, 1}),
            0.0001);
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 1, 11, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 1, 11, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 1, 11, 0, 0, 0, 5}),
            0.0001);
         // Quarter rows for the leaf again expect NaN under mtd, and Q1 ptd = 14.
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 1, 12, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 12, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 1, 12, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(14.0,
            results.get(new int[]{0, 0, 1, 12, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(15.0,
            results.get(new int[]{0, 0, 1, 12, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 1, 13, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 13, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(112.0,
            results.get(new int[]{0, 0, 1, 13, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(126.0,
            results.get(new int[]{0, 0, 1, 13, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(127.0,
            results.get(new int[]{0, 0, 1, 13, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 1, 14, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 14, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(896.0,
            results.get(new int[]{0, 0, 1, 14, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(1022.0,
            results.get(new int[]{0, 0, 1, 14, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(1023.0,
            results.get(new int[]{0, 0, 1, 14, 0, 0, 0, 5}),
            0.0001);
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 1, 15, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 15, 0, 0, 0, 1})));
         MetadataFixture.assertEquals(7168.0,
            results.get(new int[]{0, 0, 1, 15, 0, 0, 0, 2}),
            0.0001);
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 1, 15, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 1, 15, 0, 0, 0, 5}),
            0.0001);
         // Y2002 for the leaf is 8190 under ptd and ytd and 8191 under ltd. mtd and qtd are NaN.
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 1, 16, 0, 0, 0, 0}),
            0.0001);
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 16, 0, 0, 0, 1})));
         Assert.assertTrue(Double.isNaN(results.get(new int[]{0, 0, 1, 16, 0, 0, 0, 2})));
         MetadataFixture.assertEquals(8190.0,
            results.get(new int[]{0, 0, 1, 16, 0, 0, 0, 4}),
            0.0001);
         MetadataFixture.assertEquals(8191.0,
            results.get(new int[]{0, 0, 1, 16, 0, 0, 0, 5}),
            0.0001);

      }

      finally
      {
         // Removes the formula even when an assertion fails, so later tests that use flowLLChild
         // do not see a leftover formula. It runs after the facts were created, and the facts
         // themselves are not deleted here.
         deleteFormula(dAccount.getID(), flowLLChild.getID());
      }
   }

   /**
    * Shared fixtures read by the test. The test assigns only the member fields it looks up itself.
    * vcube, factSet, the dimensions, hierarchies, flowParent, actuals, usd, adjTypeBase and the
    * frequency members must be set before the test method runs.
    */
   protected VCubeDTO vcube;
   /**
    * Its code is used inside the formula text to name the account dimension type.
    */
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

   /**
    * flowParent is the account queried in the second and third runs. Its expected values equal
    * flowLLChild plus flowRRChild.
    */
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
   /**
    * Selected in the order ptd, mtd, qtd, htd, ytd, ltd, which sets the last result index. That
    * order differs from the order declared here.
    */
   protected MemberDTO ptd, ltd, ytd, qtd, mtd, htd;
   protected FactSetDTO factSet;
}
