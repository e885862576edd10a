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
 * Formula query tests on a cube whose axes are org, analysis, account, time, value type,
 * adjustment type, trader and frequency. The fields are populated by the base fixture before each
 * test.
 */
public class TestFormulaQuery extends QueryJunitBase
{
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
    * Creates monthly facts, defines a formula on the account dimension and checks
    * the formula query results for all frequencies at once.
    */
   public void testMultipleSimultaneousFrequenciesAll() throws Exception
   {
	      // Seeds flowRRChild only, with powers of two per month: DEC2001 = 0.5, JAN2002 = 1, FEB
	      // = 2, and so on up to DEC = 2048. Because each month is distinct, every frequency total
	      // maps back to exactly one set of months. For example, 1 + 2 + 4 = 7 can only be JAN
	      // through MAR.
	      factDlgt.createFacts(factSet.getID(),
		             new FactDTO[] 
		             { 
	                     new FactDTO(
	                     new MemberID[] 
	                     { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), id(usd), id(adjTypeBase) }, 
	                     0.5),
		             new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase) }, 
	                  1.0),
		             new FactDTO(
		             new MemberID[] 
	                 { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase) }, 
		             2.0),
		             new FactDTO(
	                  new MemberID[] 
		              { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase) }, 
	                  4.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase) }, 
	                  8.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAY2002), id(usd), id(adjTypeBase) }, 
	                  16.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JUN2002), id(usd), id(adjTypeBase) }, 
	                  32.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JUL2002), id(usd), id(adjTypeBase) }, 
	                  64.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(AUG2002), id(usd), id(adjTypeBase) }, 
	                  128.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(SEP2002), id(usd), id(adjTypeBase) }, 
	                  256.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(OCT2002), id(usd), id(adjTypeBase) }, 
	                  512.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2002), id(usd), id(adjTypeBase) }, 
	                  1024.0),
	                  new FactDTO(
	                  new MemberID[] 
	                  { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2002), id(usd), id(adjTypeBase) }, 
	                  2048.0),	  
	               },
	               createOptions);

	      // Stays null until built inside the try, so the finally block only has to undo the
	      // formula.
	      Selector[]                selectors = null;
	      
	      MDVector solution = null;
	      MDVector solution2 = null;
	      
	      try
	      {	      
            // Defines flowLLChild as twice flowRRChild for all frequencies. No facts are written
            // to flowLLChild, so every value read for it comes from this formula. The formula is
            // deleted in the finally block so it does not leak into other tests that share the
            // cube.
            createFormula(dAccount.getID(),
            		flowLLChild.getID(),
            		BaseFixture.ALL,
            		"[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 2");

            // The selector order fixes the axis order of the solution. Index 0 is org, 1 is
            // analysis, 2 is account, 3 is time, 4 is value type, 5 is adjustment type, 6 is
            // trader and 7 is frequency. Reordering these selectors changes the meaning of every
            // int[] below.
            selectors = new Selector[8];
            selectors[0] = new Selector(dOrg.getID() ,hOrg.getID(), new MemberID[] { orgLLChild.getID() });
            selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
            selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() });
            // The order of these members fixes the time indexes used in the assertions. Months are
            // 0-11, quarters are 12-15 and the year is 16.
            selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2002.getID(),FEB2002.getID(),MAR2002.getID(),
	                                APR2002.getID(),MAY2002.getID(),JUN2002.getID(),JUL2002.getID(),AUG2002.getID(),
	                                SEP2002.getID(),OCT2002.getID(),NOV2002.getID(),DEC2002.getID(),
	                                         Q1Y2002.getID(),Q2Y2002.getID(),Q3Y2002.getID(),Q4Y2002.getID(),
	                                         Y2002.getID()});

            selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
            selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
            // Trader is filtered through hOrg together with the org member, not through a trader
            // hierarchy of its own.
            selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() });
            // Frequency indexes follow this list: ptd 0, mtd 1, qtd 2, htd 3, ytd 4, ltd 5. Index
            // 3 (htd) is selected but never asserted below.
            selectors[7] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ptd.getID(),mtd.getID(),qtd.getID(),htd.getID(),ytd.getID(),ltd.getID() });
            
            // The third argument is passed as null.
            solution = fmQueryDlgt.query(this.vcube.getID(), selectors, null).getSolution();

			//Defined regions on account, freq, and time dimensions
            //Time index: months JAN-DEC 2002 (0-11), quarters Q1-Q4 (12-15), year (16)
            //Freq index: ptd, mtd, qtd, htd, ytd, ltd (0-5)
            MetadataFixture.assertEquals(2.0, solution.get(new int[] {0,0,0,0,0,0,0,0}),.0001);
            // For a month, mtd equals ptd. JAN is 2 × 1 = 2.
            MetadataFixture.assertEquals(2.0, solution.get(new int[] {0,0,0,0,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(2.0, solution.get(new int[] {0,0,0,0,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(2.0, solution.get(new int[] {0,0,0,0,0,0,0,4}),.0001);
            // ltd also includes DEC2001, so it is 2 × (0.5 + 1) = 3. For month index n, ltd is
            // always the ytd value plus 1.
            MetadataFixture.assertEquals(3.0, solution.get(new int[] {0,0,0,0,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(4.0, solution.get(new int[] {0,0,0,1,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(4.0, solution.get(new int[] {0,0,0,1,0,0,0,1}),.0001);
            // qtd and ytd both start at JAN, so FEB gives 2 × (1 + 2) = 6. ltd adds 2 × 0.5,
            // giving 7.
            MetadataFixture.assertEquals(6.0, solution.get(new int[] {0,0,0,1,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(6.0, solution.get(new int[] {0,0,0,1,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(7.0, solution.get(new int[] {0,0,0,1,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(8.0, solution.get(new int[] {0,0,0,2,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(8.0, solution.get(new int[] {0,0,0,2,0,0,0,1}),.0001);
            // MAR closes Q1, so qtd and ytd are both 2 × (1 + 2 + 4) = 14.
            MetadataFixture.assertEquals(14.0, solution.get(new int[] {0,0,0,2,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(14.0, solution.get(new int[] {0,0,0,2,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(15.0, solution.get(new int[] {0,0,0,2,0,0,0,5}),.0001);

            // APR begins a new quarter, so qtd falls back to the month's own value of 32 / 2 × 2 =
            // 16.
            MetadataFixture.assertEquals(16.0, solution.get(new int[] {0,0,0,3,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(16.0, solution.get(new int[] {0,0,0,3,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(16.0, solution.get(new int[] {0,0,0,3,0,0,0,2}),.0001);
            // ytd for month index n is 2^(n+2) - 2. For APR (n = 3) that is 32 - 2 = 30.
            MetadataFixture.assertEquals(30.0, solution.get(new int[] {0,0,0,3,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(31.0, solution.get(new int[] {0,0,0,3,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(32.0, solution.get(new int[] {0,0,0,4,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(32.0, solution.get(new int[] {0,0,0,4,0,0,0,1}),.0001);
            // Q2 to date at MAY is 2 × (8 + 16) = 48.
            MetadataFixture.assertEquals(48.0, solution.get(new int[] {0,0,0,4,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(62.0, solution.get(new int[] {0,0,0,4,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(63.0, solution.get(new int[] {0,0,0,4,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(64.0, solution.get(new int[] {0,0,0,5,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(64.0, solution.get(new int[] {0,0,0,5,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(112.0, solution.get(new int[] {0,0,0,5,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(126.0, solution.get(new int[] {0,0,0,5,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(127.0, solution.get(new int[] {0,0,0,5,0,0,0,5}),.0001);

            // JUL starts Q3, so qtd equals ptd.
            MetadataFixture.assertEquals(128.0, solution.get(new int[] {0,0,0,6,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(128.0, solution.get(new int[] {0,0,0,6,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(128.0, solution.get(new int[] {0,0,0,6,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(254.0, solution.get(new int[] {0,0,0,6,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(255.0, solution.get(new int[] {0,0,0,6,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(256.0, solution.get(new int[] {0,0,0,7,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(256.0, solution.get(new int[] {0,0,0,7,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(384.0, solution.get(new int[] {0,0,0,7,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(510.0, solution.get(new int[] {0,0,0,7,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(511.0, solution.get(new int[] {0,0,0,7,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(512.0, solution.get(new int[] {0,0,0,8,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(512.0, solution.get(new int[] {0,0,0,8,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(896.0, solution.get(new int[] {0,0,0,8,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1022.0, solution.get(new int[] {0,0,0,8,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1023.0, solution.get(new int[] {0,0,0,8,0,0,0,5}),.0001);

            // OCT starts Q4, so qtd equals ptd.
            MetadataFixture.assertEquals(1024.0, solution.get(new int[] {0,0,0,9,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(1024.0, solution.get(new int[] {0,0,0,9,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1024.0, solution.get(new int[] {0,0,0,9,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(2046.0, solution.get(new int[] {0,0,0,9,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(2047.0, solution.get(new int[] {0,0,0,9,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(2048.0, solution.get(new int[] {0,0,0,10,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(2048.0, solution.get(new int[] {0,0,0,10,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(3072.0, solution.get(new int[] {0,0,0,10,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(4094.0, solution.get(new int[] {0,0,0,10,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(4095.0, solution.get(new int[] {0,0,0,10,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(4096.0, solution.get(new int[] {0,0,0,11,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(4096.0, solution.get(new int[] {0,0,0,11,0,0,0,1}),.0001);
            // Full Q4 qtd is 2 × (512 + 1024 + 2048) = 7168.
            MetadataFixture.assertEquals(7168.0, solution.get(new int[] {0,0,0,11,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(8190.0, solution.get(new int[] {0,0,0,11,0,0,0,4}),.0001);
            // Full-year ltd is 2 × (0.5 + 4095) = 8191.
            MetadataFixture.assertEquals(8191.0, solution.get(new int[] {0,0,0,11,0,0,0,5}),.0001);

           //Account dims on March Qtr Freq only and ltd
            MetadataFixture.assertEquals(14.0, solution.get(new int[] {0,0,0,12,0,0,0,0}),.0001);
            // mtd is expected to be NaN on a quarter member, since a quarter has no month-to-date
            // value.
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,12,0,0,0,1})));
            MetadataFixture.assertEquals(14.0, solution.get(new int[] {0,0,0,12,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(14.0, solution.get(new int[] {0,0,0,12,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(15.0, solution.get(new int[] {0,0,0,12,0,0,0,5}),.0001);
            //Account dims on 2Q on FY and ltd
            MetadataFixture.assertEquals(112.0, solution.get(new int[] {0,0,0,13,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,13,0,0,0,1})));
            MetadataFixture.assertEquals(112.0, solution.get(new int[] {0,0,0,13,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(126.0, solution.get(new int[] {0,0,0,13,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(127.0, solution.get(new int[] {0,0,0,13,0,0,0,5}),.0001);
            //Account dims on 3Q on FY and ltd
            MetadataFixture.assertEquals(896.0, solution.get(new int[] {0,0,0,14,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,14,0,0,0,1})));
            MetadataFixture.assertEquals(896.0, solution.get(new int[] {0,0,0,14,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1022.0, solution.get(new int[] {0,0,0,14,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1023.0, solution.get(new int[] {0,0,0,14,0,0,0,5}),.0001);
            //Account dims on 4Q on FY and ltd
            MetadataFixture.assertEquals(7168.0, solution.get(new int[] {0,0,0,15,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,15,0,0,0,1})));
            MetadataFixture.assertEquals(7168.0, solution.get(new int[] {0,0,0,15,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(8190.0, solution.get(new int[] {0,0,0,15,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(8191.0, solution.get(new int[] {0,0,0,15,0,0,0,5}),.0001);

        
            //Account dims on FY on FY and ltd
            MetadataFixture.assertEquals(8190.0, solution.get(new int[] {0,0,0,16,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,16,0,0,0,1})));
            // On the year member, qtd is NaN as well as mtd. Only ptd, ytd and ltd are defined
            // there.
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,16,0,0,0,2})));
            MetadataFixture.assertEquals(8190.0, solution.get(new int[] {0,0,0,16,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(8191.0, solution.get(new int[] {0,0,0,16,0,0,0,5}),.0001);
            
            //Compare parent values against child
            selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowParent.getID() });
            solution = fmQueryDlgt.query(this.vcube.getID(), selectors, null).getSolution();

            // flowParent values are 1.5 times the flowLLChild values. JAN is 3 = 1 + 2, which is
            // what you get if the parent sums the flowRRChild fact and the formula result.
            MetadataFixture.assertEquals(3.0, solution.get(new int[] {0,0,0,0,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(3.0, solution.get(new int[] {0,0,0,0,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(3.0, solution.get(new int[] {0,0,0,0,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(3.0, solution.get(new int[] {0,0,0,0,0,0,0,4}),.0001);
            // ltd is 1.5 × 3 = 4.5. The 0.5 from DEC2001 is the reason the ltd values end in .5.
            MetadataFixture.assertEquals(4.5, solution.get(new int[] {0,0,0,0,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(6.0, solution.get(new int[] {0,0,0,1,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(6.0, solution.get(new int[] {0,0,0,1,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(9.0, solution.get(new int[] {0,0,0,1,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(9.0, solution.get(new int[] {0,0,0,1,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(10.5, solution.get(new int[] {0,0,0,1,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(12.0, solution.get(new int[] {0,0,0,2,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(12.0, solution.get(new int[] {0,0,0,2,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(21.0, solution.get(new int[] {0,0,0,2,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(21.0, solution.get(new int[] {0,0,0,2,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(22.5, solution.get(new int[] {0,0,0,2,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(24.0, solution.get(new int[] {0,0,0,3,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(24.0, solution.get(new int[] {0,0,0,3,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(24.0, solution.get(new int[] {0,0,0,3,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(45.0, solution.get(new int[] {0,0,0,3,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(46.5, solution.get(new int[] {0,0,0,3,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(48.0, solution.get(new int[] {0,0,0,4,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(48.0, solution.get(new int[] {0,0,0,4,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(72.0, solution.get(new int[] {0,0,0,4,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(93.0, solution.get(new int[] {0,0,0,4,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(94.5, solution.get(new int[] {0,0,0,4,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(96.0, solution.get(new int[] {0,0,0,5,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(96.0, solution.get(new int[] {0,0,0,5,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(168.0, solution.get(new int[] {0,0,0,5,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(189.0, solution.get(new int[] {0,0,0,5,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(190.5, solution.get(new int[] {0,0,0,5,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(192.0, solution.get(new int[] {0,0,0,6,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(192.0, solution.get(new int[] {0,0,0,6,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(192.0, solution.get(new int[] {0,0,0,6,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(381.0, solution.get(new int[] {0,0,0,6,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(382.5, solution.get(new int[] {0,0,0,6,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(384.0, solution.get(new int[] {0,0,0,7,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(384.0, solution.get(new int[] {0,0,0,7,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(576.0, solution.get(new int[] {0,0,0,7,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(765.0, solution.get(new int[] {0,0,0,7,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(766.5, solution.get(new int[] {0,0,0,7,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(768.0, solution.get(new int[] {0,0,0,8,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(768.0, solution.get(new int[] {0,0,0,8,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1344.0, solution.get(new int[] {0,0,0,8,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1533.0, solution.get(new int[] {0,0,0,8,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0,0,0,8,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(1536.0, solution.get(new int[] {0,0,0,9,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(1536.0, solution.get(new int[] {0,0,0,9,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1536.0, solution.get(new int[] {0,0,0,9,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(3069.0, solution.get(new int[] {0,0,0,9,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(3070.5, solution.get(new int[] {0,0,0,9,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(3072.0, solution.get(new int[] {0,0,0,10,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(3072.0, solution.get(new int[] {0,0,0,10,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(4608.0, solution.get(new int[] {0,0,0,10,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(6141.0, solution.get(new int[] {0,0,0,10,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(6142.5, solution.get(new int[] {0,0,0,10,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(6144.0, solution.get(new int[] {0,0,0,11,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(6144.0, solution.get(new int[] {0,0,0,11,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(10752.0, solution.get(new int[] {0,0,0,11,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(12285.0, solution.get(new int[] {0,0,0,11,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0,0,0,11,0,0,0,5}),.0001);

           //Account dims on March Qtr Freq only and ltd
            MetadataFixture.assertEquals(21.0, solution.get(new int[] {0,0,0,12,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,12,0,0,0,1})));
            MetadataFixture.assertEquals(21.0, solution.get(new int[] {0,0,0,12,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(21.0, solution.get(new int[] {0,0,0,12,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(22.5, solution.get(new int[] {0,0,0,12,0,0,0,5}),.0001);

            //Account dims on 2Q on FY and ltd
            MetadataFixture.assertEquals(168.0, solution.get(new int[] {0,0,0,13,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,13,0,0,0,1})));
            MetadataFixture.assertEquals(168.0, solution.get(new int[] {0,0,0,13,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(189.0, solution.get(new int[] {0,0,0,13,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(190.5, solution.get(new int[] {0,0,0,13,0,0,0,5}),.0001);

            //Account dims on 3Q on FY and ltd
            MetadataFixture.assertEquals(1344.0, solution.get(new int[] {0,0,0,14,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,14,0,0,0,1})));
            MetadataFixture.assertEquals(1344.0, solution.get(new int[] {0,0,0,14,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1533.0, solution.get(new int[] {0,0,0,14,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1534.5, solution.get(new int[] {0,0,0,14,0,0,0,5}),.0001);

            //Account dims on 4Q on FY and ltd
            MetadataFixture.assertEquals(10752.0, solution.get(new int[] {0,0,0,15,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,15,0,0,0,1})));
            MetadataFixture.assertEquals(10752.0, solution.get(new int[] {0,0,0,15,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(12285.0, solution.get(new int[] {0,0,0,15,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0,0,0,15,0,0,0,5}),.0001);

        
            //Account dims on FY on FY and ltd
            MetadataFixture.assertEquals(12285.0, solution.get(new int[] {0,0,0,16,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,16,0,0,0,1})));
            Assert.assertTrue(Double.isNaN(solution.get(new int[] {0,0,0,16,0,0,0,2})));
            MetadataFixture.assertEquals(12285.0, solution.get(new int[] {0,0,0,16,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution.get(new int[] {0,0,0,16,0,0,0,5}),.0001);
            
            //Defined regions with both flowParent and flowLLChild on account dimension
            selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowParent.getID(), flowLLChild.getID() });
            // Kept separate from solution so the parent-only result is not overwritten.
            solution2 = fmQueryDlgt.query(this.vcube.getID(), selectors, null).getSolution();
            MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0,0,0,0,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0,0,0,0,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0,0,0,0,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0,0,0,0,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(4.5, solution2.get(new int[] {0,0,0,0,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(6.0, solution2.get(new int[] {0,0,0,1,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(6.0, solution2.get(new int[] {0,0,0,1,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(9.0, solution2.get(new int[] {0,0,0,1,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(9.0, solution2.get(new int[] {0,0,0,1,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(10.5, solution2.get(new int[] {0,0,0,1,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(12.0, solution2.get(new int[] {0,0,0,2,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(12.0, solution2.get(new int[] {0,0,0,2,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(21.0, solution2.get(new int[] {0,0,0,2,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(21.0, solution2.get(new int[] {0,0,0,2,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(22.5, solution2.get(new int[] {0,0,0,2,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(24.0, solution2.get(new int[] {0,0,0,3,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(24.0, solution2.get(new int[] {0,0,0,3,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(24.0, solution2.get(new int[] {0,0,0,3,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(45.0, solution2.get(new int[] {0,0,0,3,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(46.5, solution2.get(new int[] {0,0,0,3,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(48.0, solution2.get(new int[] {0,0,0,4,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(48.0, solution2.get(new int[] {0,0,0,4,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(72.0, solution2.get(new int[] {0,0,0,4,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(93.0, solution2.get(new int[] {0,0,0,4,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(94.5, solution2.get(new int[] {0,0,0,4,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(96.0, solution2.get(new int[] {0,0,0,5,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(96.0, solution2.get(new int[] {0,0,0,5,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(168.0, solution2.get(new int[] {0,0,0,5,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(189.0, solution2.get(new int[] {0,0,0,5,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(190.5, solution2.get(new int[] {0,0,0,5,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(192.0, solution2.get(new int[] {0,0,0,6,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(192.0, solution2.get(new int[] {0,0,0,6,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(192.0, solution2.get(new int[] {0,0,0,6,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(381.0, solution2.get(new int[] {0,0,0,6,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(382.5, solution2.get(new int[] {0,0,0,6,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(384.0, solution2.get(new int[] {0,0,0,7,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(384.0, solution2.get(new int[] {0,0,0,7,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(576.0, solution2.get(new int[] {0,0,0,7,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(765.0, solution2.get(new int[] {0,0,0,7,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(766.5, solution2.get(new int[] {0,0,0,7,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(768.0, solution2.get(new int[] {0,0,0,8,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(768.0, solution2.get(new int[] {0,0,0,8,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1344.0, solution2.get(new int[] {0,0,0,8,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1533.0, solution2.get(new int[] {0,0,0,8,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1534.5, solution2.get(new int[] {0,0,0,8,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(1536.0, solution2.get(new int[] {0,0,0,9,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(1536.0, solution2.get(new int[] {0,0,0,9,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1536.0, solution2.get(new int[] {0,0,0,9,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(3069.0, solution2.get(new int[] {0,0,0,9,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(3070.5, solution2.get(new int[] {0,0,0,9,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(3072.0, solution2.get(new int[] {0,0,0,10,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(3072.0, solution2.get(new int[] {0,0,0,10,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(4608.0, solution2.get(new int[] {0,0,0,10,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(6141.0, solution2.get(new int[] {0,0,0,10,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(6142.5, solution2.get(new int[] {0,0,0,10,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(6144.0, solution2.get(new int[] {0,0,0,11,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(6144.0, solution2.get(new int[] {0,0,0,11,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(10752.0, solution2.get(new int[] {0,0,0,11,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(12285.0, solution2.get(new int[] {0,0,0,11,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution2.get(new int[] {0,0,0,11,0,0,0,5}),.0001);

           //Account dims on March Qtr Freq only and ltd
            MetadataFixture.assertEquals(21.0, solution2.get(new int[] {0,0,0,12,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,12,0,0,0,1})));
            MetadataFixture.assertEquals(21.0, solution2.get(new int[] {0,0,0,12,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(21.0, solution2.get(new int[] {0,0,0,12,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(22.5, solution2.get(new int[] {0,0,0,12,0,0,0,5}),.0001);

            //Account dims on 2Q on FY and ltd
            MetadataFixture.assertEquals(168.0, solution2.get(new int[] {0,0,0,13,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,13,0,0,0,1})));
            MetadataFixture.assertEquals(168.0, solution2.get(new int[] {0,0,0,13,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(189.0, solution2.get(new int[] {0,0,0,13,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(190.5, solution2.get(new int[] {0,0,0,13,0,0,0,5}),.0001);

            //Account dims on 3Q on FY and ltd
            MetadataFixture.assertEquals(1344.0, solution2.get(new int[] {0,0,0,14,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,14,0,0,0,1})));
            MetadataFixture.assertEquals(1344.0, solution2.get(new int[] {0,0,0,14,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1533.0, solution2.get(new int[] {0,0,0,14,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1534.5, solution2.get(new int[] {0,0,0,14,0,0,0,5}),.0001);

            //Account dims on 4Q on FY and ltd
            MetadataFixture.assertEquals(10752.0, solution2.get(new int[] {0,0,0,15,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,15,0,0,0,1})));
            MetadataFixture.assertEquals(10752.0, solution2.get(new int[] {0,0,0,15,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(12285.0, solution2.get(new int[] {0,0,0,15,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution2.get(new int[] {0,0,0,15,0,0,0,5}),.0001);

        
            //Account dims on FY on FY and ltd
            MetadataFixture.assertEquals(12285.0, solution2.get(new int[] {0,0,0,16,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,16,0,0,0,1})));
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,0,16,0,0,0,2})));
            MetadataFixture.assertEquals(12285.0, solution2.get(new int[] {0,0,0,16,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(12286.5, solution2.get(new int[] {0,0,0,16,0,0,0,5}),.0001);
            
            //Defined regions with flowLLChild on account dimension
            MetadataFixture.assertEquals(2.0, solution2.get(new int[] {0,0,1,0,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(2.0, solution2.get(new int[] {0,0,1,0,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(2.0, solution2.get(new int[] {0,0,1,0,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(2.0, solution2.get(new int[] {0,0,1,0,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0,0,1,0,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(4.0, solution2.get(new int[] {0,0,1,1,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(4.0, solution2.get(new int[] {0,0,1,1,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(6.0, solution2.get(new int[] {0,0,1,1,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(6.0, solution2.get(new int[] {0,0,1,1,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(7.0, solution2.get(new int[] {0,0,1,1,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(8.0, solution2.get(new int[] {0,0,1,2,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(8.0, solution2.get(new int[] {0,0,1,2,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(14.0, solution2.get(new int[] {0,0,1,2,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(14.0, solution2.get(new int[] {0,0,1,2,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(15.0, solution2.get(new int[] {0,0,1,2,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(16.0, solution2.get(new int[] {0,0,1,3,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(16.0, solution2.get(new int[] {0,0,1,3,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(16.0, solution2.get(new int[] {0,0,1,3,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(30.0, solution2.get(new int[] {0,0,1,3,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(31.0, solution2.get(new int[] {0,0,1,3,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(32.0, solution2.get(new int[] {0,0,1,4,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(32.0, solution2.get(new int[] {0,0,1,4,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(48.0, solution2.get(new int[] {0,0,1,4,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(62.0, solution2.get(new int[] {0,0,1,4,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(63.0, solution2.get(new int[] {0,0,1,4,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(64.0, solution2.get(new int[] {0,0,1,5,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(64.0, solution2.get(new int[] {0,0,1,5,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(112.0, solution2.get(new int[] {0,0,1,5,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(126.0, solution2.get(new int[] {0,0,1,5,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(127.0, solution2.get(new int[] {0,0,1,5,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(128.0, solution2.get(new int[] {0,0,1,6,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(128.0, solution2.get(new int[] {0,0,1,6,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(128.0, solution2.get(new int[] {0,0,1,6,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(254.0, solution2.get(new int[] {0,0,1,6,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(255.0, solution2.get(new int[] {0,0,1,6,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(256.0, solution2.get(new int[] {0,0,1,7,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(256.0, solution2.get(new int[] {0,0,1,7,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(384.0, solution2.get(new int[] {0,0,1,7,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(510.0, solution2.get(new int[] {0,0,1,7,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(511.0, solution2.get(new int[] {0,0,1,7,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(512.0, solution2.get(new int[] {0,0,1,8,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(512.0, solution2.get(new int[] {0,0,1,8,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(896.0, solution2.get(new int[] {0,0,1,8,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1022.0, solution2.get(new int[] {0,0,1,8,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1023.0, solution2.get(new int[] {0,0,1,8,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(1024.0, solution2.get(new int[] {0,0,1,9,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(1024.0, solution2.get(new int[] {0,0,1,9,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(1024.0, solution2.get(new int[] {0,0,1,9,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(2046.0, solution2.get(new int[] {0,0,1,9,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(2047.0, solution2.get(new int[] {0,0,1,9,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(2048.0, solution2.get(new int[] {0,0,1,10,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(2048.0, solution2.get(new int[] {0,0,1,10,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(3072.0, solution2.get(new int[] {0,0,1,10,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(4094.0, solution2.get(new int[] {0,0,1,10,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(4095.0, solution2.get(new int[] {0,0,1,10,0,0,0,5}),.0001);

            MetadataFixture.assertEquals(4096.0, solution2.get(new int[] {0,0,1,11,0,0,0,0}),.0001);
            MetadataFixture.assertEquals(4096.0, solution2.get(new int[] {0,0,1,11,0,0,0,1}),.0001);
            MetadataFixture.assertEquals(7168.0, solution2.get(new int[] {0,0,1,11,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(8190.0, solution2.get(new int[] {0,0,1,11,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(8191.0, solution2.get(new int[] {0,0,1,11,0,0,0,5}),.0001);

           //Account dims on March Qtr Freq only and ltd
            MetadataFixture.assertEquals(14.0, solution2.get(new int[] {0,0,1,12,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,12,0,0,0,1})));
            MetadataFixture.assertEquals(14.0, solution2.get(new int[] {0,0,1,12,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(14.0, solution2.get(new int[] {0,0,1,12,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(15.0, solution2.get(new int[] {0,0,1,12,0,0,0,5}),.0001);
            //Account dims on 2Q on FY and ltd
            MetadataFixture.assertEquals(112.0, solution2.get(new int[] {0,0,1,13,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,13,0,0,0,1})));
            MetadataFixture.assertEquals(112.0, solution2.get(new int[] {0,0,1,13,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(126.0, solution2.get(new int[] {0,0,1,13,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(127.0, solution2.get(new int[] {0,0,1,13,0,0,0,5}),.0001);
            //Account dims on 3Q on FY and ltd
            MetadataFixture.assertEquals(896.0, solution2.get(new int[] {0,0,1,14,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,14,0,0,0,1})));
            MetadataFixture.assertEquals(896.0, solution2.get(new int[] {0,0,1,14,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(1022.0, solution2.get(new int[] {0,0,1,14,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(1023.0, solution2.get(new int[] {0,0,1,14,0,0,0,5}),.0001);
            //Account dims on 4Q on FY and ltd
            MetadataFixture.assertEquals(7168.0, solution2.get(new int[] {0,0,1,15,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,15,0,0,0,1})));
            MetadataFixture.assertEquals(7168.0, solution2.get(new int[] {0,0,1,15,0,0,0,2}),.0001);
            MetadataFixture.assertEquals(8190.0, solution2.get(new int[] {0,0,1,15,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(8191.0, solution2.get(new int[] {0,0,1,15,0,0,0,5}),.0001);

        
            //Account dims on FY on FY and ltd
            MetadataFixture.assertEquals(8190.0, solution2.get(new int[] {0,0,1,16,0,0,0,0}),.0001);
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,16,0,0,0,1})));
            Assert.assertTrue(Double.isNaN(solution2.get(new int[] {0,0,1,16,0,0,0,2})));
            MetadataFixture.assertEquals(8190.0, solution2.get(new int[] {0,0,1,16,0,0,0,4}),.0001);
            MetadataFixture.assertEquals(8191.0, solution2.get(new int[] {0,0,1,16,0,0,0,5}),.0001);
            
	      }	      	   
	      finally 
	      {
	         // Runs even if an assertion fails, so the formula defined above never survives into
	         // later tests.
	         deleteFormula(dAccount.getID(), flowLLChild.getID());
	      }		      
   }
}
