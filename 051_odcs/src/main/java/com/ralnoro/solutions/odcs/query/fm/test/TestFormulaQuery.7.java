package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.PerfTimer;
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
 * Simple tests that show how formulas are evaluated by the FM Query Engine.
 */
public class TestFormulaQuery extends QueryJunitBase
{
    /**
     * The formula text comes from Double.toString, so PI becomes the literal "3.1415927".
     * Assertions compare with a tolerance of 0.0001, so a shorter literal would still pass if it
     * stays within that.
     */
    protected final static Double PI = Double.valueOf( 3.1415927 );
    protected final static Double SQRT2 = Double.valueOf( 1.41421 );

    // metadata variables
    protected VCubeDTO vcube;
    protected DimensionTypeDTO dtAccount;
    protected DimensionTypeDTO dtAnalysis;
    protected DimensionDTO dAccount, dTime, dOrg, dAnalysis, dValueType, dAdjType, dFreq;
    protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType, hAdjType, hFreq;
    protected MemberDTO flowParent, flowLChild, flowRChild, balanceRRChild, flowLLChild, flowLMChild, flowRRChild;
    protected MemberDTO Q1Y2001, JAN2001, FEB2001, MAR2001;
    protected MemberDTO orgParent, orgLChild, orgRChild;
    protected MemberDTO orgLLChild, orgLRChild, orgRLChild, orgRRChild;
    protected MemberDTO actuals, usd, adjTypeBase, pa;

    // fact variables
    protected FactSetDTO factSet;


    /**
     * A constant formula on flowRRChild replaces every stored value for that account. The roll-up
     * to flowParent then adds the constant once per org member, not once per contributing leaf.
     */
    public void testAllConstant() throws Exception
    {
        // The member is looked up again by code instead of using the field, so the test does not
        // depend on how the field was set before it runs.
        JAN2001 = getMember( "JAN2001" );
        // Only the first member of each key decides which org member a fact rolls into. In the
        // assertions, orgLChild sums the orgLLChild and orgLRChild rows, and orgRChild sums the
        // orgRLChild and orgRRChild rows.
        factDlgt.createFacts(
                factSet.getID(),
                new FactDTO[] {
                        new FactDTO( new MemberID[] { id( orgLLChild ), id( orgRRChild ), id( actuals ),
                                                    id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    1.0 ),
                        new FactDTO( new MemberID[] { id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    2.0 ),
                        new FactDTO( new MemberID[] { id( orgRLChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    4.0 ),
                        new FactDTO( new MemberID[] { id( orgRRChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    8.0 ),
                        new FactDTO( new MemberID[] { id( orgLLChild ), id( orgRRChild ), id( actuals ),
                                                    id( flowLChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    16.0 ),
                        new FactDTO( new MemberID[] { id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowLChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    32.0 ),
                        new FactDTO( new MemberID[] { id( orgRLChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowLChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    64.0 ),
                        new FactDTO( new MemberID[] { id( orgRRChild ), id( orgLLChild ), id( actuals ),
                                                    id( flowLChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) },
                                    128.0 ) }, createOptions );

        try
        {
            // The formula body is a bare number with no member reference, so every cell of
            // flowRRChild evaluates to PI whatever facts are stored there.
            String formula = PI.toString();
            createFormula( dAccount.getID(), flowRRChild.getID(), BaseFixture.ALL, formula );

            // Selector order fixes the order of the index arrays passed to sol.get. Index 0 is
            // org, 2 is account, 3 is time.
            Selector[] sels = new Selector[6]; // must order by undefined,
                                               // account, time, point of view
            sels[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(),
                orgLChild.getID(), orgRChild.getID() } );
            sels[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } );
            sels[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID(),
                flowParent.getID() } );
            sels[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() } );
            sels[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() } );
            sels[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } );
            queryOptions.setStatsIncluded( true );
            // Statistics are switched on only here. The assertions do not read them.
            MDVector sol = fmQueryDlgt.query( vcube.getID(), sels, queryOptions ).getSolution();

            // 3 org members times 2 account members gives 6 cells.
            Assert.assertEquals( sol.size(), 6 );
            // The stored values 1, 2, 4 and 8 on flowRRChild are hidden by the formula, so each
            // org member shows PI.
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 1, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 2, 0, 0, 0, 0, 0 } ), 0.0001 );
            // This is flowParent at orgParent: 16+32+64+128 = 240 (written 16*15) from flowLChild,
            // plus PI from flowRRChild.
            MetadataFixture.assertEquals( 16.0 * 15.0 + PI.doubleValue(), sol.get( new int[] { 0, 0, 1, 0, 0, 0 } ), 0.0001 );
            // For orgLChild: 16+32 = 48 from its two children, plus PI.
            MetadataFixture.assertEquals( 48.0 + PI.doubleValue(), sol.get( new int[] { 1, 0, 1, 0, 0, 0 } ), 0.0001 );
            // For orgRChild: 64+128 = 192, plus PI.
            MetadataFixture.assertEquals( 192.0 + PI.doubleValue(), sol.get( new int[] { 2, 0, 1, 0, 0, 0 } ), 0.0001 );
        }
        finally
        {
            // remove metadata for next test
            deleteFormula( dAccount.getID(), flowRRChild.getID() );
        }
    }


    /**
     * The name does not start with "test", so JUnit 3 does not run this method. It still documents
     * the intended precedence results.
     */
    public void notestAllPrecedence() throws Exception
    {
        try
        {
            // Both formulas share one condition that limits them to the actuals analysis member.
            // The last argument gives formula1 precedence 1 and formula2 precedence 2.
            String expression = "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            String formula1 = PI.toString();
            createBasicFormula( dAccount.getID(), flowRRChild.getID(), BaseFixture.ALL, formula1, expression, 1 );
            String formula2 = SQRT2.toString();
            // This formula sits on the time dimension, so it competes with the account formula in
            // the cell where flowRRChild meets FEB2001.
            createBasicFormula( dTime.getID(), FEB2001.getID(), BaseFixture.ALL, formula2, expression, 2 );

            // make selectors
            Selector[] sels = new Selector[6];
            sels[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgRChild.getID() } );
            sels[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } );
            sels[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowParent.getID(),
                flowLChild.getID(), flowRChild.getID(), flowRRChild.getID() } );
            // The time indices are 0=JAN2001, 1=FEB2001, 2=MAR2001, 3=Q1Y2001. The account indices
            // are 0=flowParent, 1=flowLChild, 2=flowRChild, 3=flowRRChild.
            sels[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID(), FEB2001.getID(),
                MAR2001.getID(), Q1Y2001.getID() } );
            sels[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() } );
            sels[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } );
            // execute the query with default query options
            MDVector sol = fmQueryDlgt.query( vcube.getID(), sels, null ).getSolution();

            // No facts are created in this test, so a cell is nonzero only when a formula value
            // reaches it.
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 0.0, sol.get( new int[] { 0, 0, 1, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 2, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 3, 0, 0, 0 } ), 0.0001 );

            MetadataFixture.assertEquals( SQRT2.doubleValue(), sol.get( new int[] { 0, 0, 0, 1, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( SQRT2.doubleValue(), sol.get( new int[] { 0, 0, 1, 1, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( SQRT2.doubleValue(), sol.get( new int[] { 0, 0, 2, 1, 0, 0 } ), 0.0001 );
            // At flowRRChild x FEB2001 both formulas apply, and the expected value is PI. The
            // account formula with precedence 1 therefore wins over the time formula.
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 3, 1, 0, 0 } ), 0.0001 );

            // MAR2001 has no formula and no facts, so it is 0 except on the flowRChild branch,
            // which rolls up from flowRRChild.
            MetadataFixture.assertEquals( 0.0, sol.get( new int[] { 0, 0, 0, 2, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 0.0, sol.get( new int[] { 0, 0, 1, 2, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 2, 2, 0, 0 } ), 0.0001 );

            // Q1Y2001 is expected to be 0 except on the flowRChild branch, not the sum of its
            // months.
            MetadataFixture.assertEquals( 0.0, sol.get( new int[] { 0, 0, 0, 3, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 0.0, sol.get( new int[] { 0, 0, 1, 3, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( PI.doubleValue(), sol.get( new int[] { 0, 0, 2, 3, 0, 0 } ), 0.0001 );
        }
        finally
        {
            // remove metadata for next test
            deleteFormula( dAccount.getID(), flowRRChild.getID() );
            // Both formulas must be removed, because the formula metadata outlives the test
            // method.
            deleteFormula( dTime.getID(), FEB2001.getID() );
        }
    }


    public void testAllFormula01() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        // expectedFacts is declared but never read.
        FactDTO[] expectedFacts = null;
        // create data for the cube
        FactDTO[] factArray = new FactDTO[] {
                new FactDTO( new MemberID[] { id( orgLLChild ), id( orgRRChild ), id( actuals ),
                                            id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 1.0 ),
                new FactDTO( new MemberID[] { id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                            id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 2.0 ),
                new FactDTO( new MemberID[] { id( orgRLChild ), id( orgLLChild ), id( actuals ),
                                            id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 4.0 ),
                new FactDTO( new MemberID[] { id( orgRRChild ), id( orgLLChild ), id( actuals ),
                                            id( flowRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 8.0 ) };
        // Facts are created before the try block, so the finally block only removes the formula.
        // It does not remove these facts.
        factDlgt.createFacts( factSet.getID(), factArray, createOptions );

        try
        {
            // create a formula on dAccount to be evaluated during queries
            String formula1 = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 2";
            // BaseFixture.ALL is passed as the scope here. testNestedPerf uses LEAF instead.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.ALL, formula1 );

            // create selectors that force some of the values into existence
            Selector[] sels = new Selector[6]; // must order by undefined,
                                               // account, time, point of view
            sels[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(),
                orgLChild.getID(), orgRChild.getID() } );
            sels[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } );
            sels[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() } );
            sels[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() } );
            sels[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() } );
            sels[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } );
            // execute the query with default query options
            MDVector sol = fmQueryDlgt.query( vcube.getID(), sels, null ).getSolution();

            // 3 org members times 1 value in every other selector gives 3 cells.
            Assert.assertEquals( sol.size(), 3 );
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8.) * 2, sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2.) * 2, sol.get( new int[] { 1, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8.) * 2, sol.get( new int[] { 2, 0, 0, 0, 0, 0 } ), 0.0001 );

            // now try a query for all the org members
            sels[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(),
                orgLChild.getID(), orgLLChild.getID(), orgLRChild.getID(), orgRChild.getID(),
                orgRLChild.getID(), orgRRChild.getID() } );
            // The selectors are reused with only sels[0] replaced. The formula is evaluated
            // separately for each leaf org member, e.g. orgLRChild gives 2*2 = 4.
            sol = fmQueryDlgt.query( vcube.getID(), sels, null ).getSolution();

            // 7 org members gives 7 cells, and each leaf cell is its single fact doubled.
            Assert.assertEquals( sol.size(), 7 );
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8.) * 2, sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2.) * 2, sol.get( new int[] { 1, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 1. * 2, sol.get( new int[] { 2, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 2. * 2, sol.get( new int[] { 3, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8.) * 2, sol.get( new int[] { 4, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 4. * 2, sol.get( new int[] { 5, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( 8. * 2, sol.get( new int[] { 6, 0, 0, 0, 0, 0 } ), 0.0001 );
        }
        finally
        {
            // remove metadata for next test
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }


    /**
     * This test makes no assertions. It only times a two-level formula chain on leaf members and
     * prints the elapsed time.
     */
    public void testNestedPerf() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        FEB2001 = getMember( "FEB2001" );
        flowLLChild = getMember( "flowLLChild" );
        flowLMChild = getMember( "flowLMChild" );

        try
        {
            // create a formula on dAccount to be evaluated during queries
            String formula1 = "[" + dtAccount.getCode() + "='" + flowLMChild.getCode() + "']  +  1";
            // flowLLChild depends on flowLMChild, which is itself a formula, so the query must
            // evaluate a nested formula.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, formula1 );

            String formula2 = "1";
            createFormula( dAccount.getID(), flowLMChild.getID(), BaseFixture.LEAF, formula2 );

            // create selectors that force some of the values into existence
            Selector[] sels = new Selector[1];
            // A single selector leaves every other dimension at its default.
            sels[0] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() } );

            // The timer starts after the formulas are created, so only the query is measured.
            PerfTimer timer = new PerfTimer();

            // execute the query with default query options
            fmQueryDlgt.query( vcube.getID(), sels, null );
            
            System.out.println( "\n Query complete in " + timer.stopString() );
        }
        finally
        {
            // remove metadata for next test
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
            deleteFormula( dAccount.getID(), flowLMChild.getID() );
        }
    }


    public void testAllNestedFormula() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        FEB2001 = getMember( "FEB2001" );
        // expectedFacts is declared but never read.
        FactDTO[] expectedFacts = null;
        // create data for the cube
        FactDTO[] factArray = new FactDTO[] {
                new FactDTO( new MemberID[] { id( orgLLChild ), id( orgRRChild ), id( actuals ),
                                            id( balanceRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 1.0 ),
                new FactDTO( new MemberID[] { id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 2.0 ),
                new FactDTO( new MemberID[] { id( orgRLChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 4.0 ),
                new FactDTO( new MemberID[] { id( orgRRChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( JAN2001 ), id( usd ), id( adjTypeBase ) }, 8.0 ),
                new FactDTO( new MemberID[] { id( orgLLChild ), id( orgRRChild ), id( actuals ),
                                            id( balanceRRChild ), id( FEB2001 ), id( usd ), id( adjTypeBase ) }, 16.0 ),
                new FactDTO( new MemberID[] { id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( FEB2001 ), id( usd ), id( adjTypeBase ) }, 32.0 ),
                new FactDTO( new MemberID[] { id( orgRLChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( FEB2001 ), id( usd ), id( adjTypeBase ) }, 64.0 ),
                new FactDTO( new MemberID[] { id( orgRRChild ), id( orgLLChild ), id( actuals ),
                                            id( balanceRRChild ), id( FEB2001 ), id( usd ), id( adjTypeBase ) }, 128.0 ) };
        factDlgt.createFacts( factSet.getID(), factArray, createOptions );

        try
        {
            // create formulas on dAccount to be evaluated during queries
            String formula1 = "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 2";
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.ALL, formula1 );

            String formula2 = "[" + dtAccount.getCode() + "='" + balanceRRChild.getCode() + "'] * 2";
            // Both formulas must exist before the query, or the chain breaks and flowLLChild reads
            // stored flowRRChild values instead.
            createFormula( dAccount.getID(), flowRRChild.getID(), BaseFixture.ALL, formula2 );

            // create selectors that force some of the values into existence
            Selector[] sels = new Selector[6]; // must order by undefined,
                                               // account, time, point of view
            sels[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(),
                orgLChild.getID(), orgRChild.getID() } );
            sels[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } );
            sels[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() } );
            sels[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() } );
            sels[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() } );
            sels[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } );
            // execute the query with default query options
            MDVector sol = fmQueryDlgt.query( vcube.getID(), sels, null ).getSolution();

            Assert.assertEquals( sol.size(), 3 );
            // JAN2001 at orgParent: (1+2+4+8)*4 = 60.
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8.) * 4, sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2.) * 4, sol.get( new int[] { 1, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8.) * 4, sol.get( new int[] { 2, 0, 0, 0, 0, 0 } ), 0.0001 );

            // now try a query for both time members
            sels[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID(), FEB2001.getID() } );
            sol = fmQueryDlgt.query( vcube.getID(), sels, null ).getSolution();

            Assert.assertEquals( sol.size(), 6 );
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8.) * 4, sol.get( new int[] { 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2.) * 4, sol.get( new int[] { 1, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8.) * 4, sol.get( new int[] { 2, 0, 0, 0, 0, 0 } ), 0.0001 );
            // Under the default frequency, the FEB2001 cell for a balance account includes JAN2001
            // values: (1+...+128)*4 = 1020.
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8. + 16. + 32. + 64. + 128.) * 4, sol.get( new int[] { 0, 0, 0, 1, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2. + 16. + 32.) * 4, sol.get( new int[] { 1, 0, 0, 1, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8. + 64. + 128.) * 4, sol.get( new int[] { 2, 0, 0, 1, 0, 0 } ), 0.0001 );

            // now try a query for a freq that doesn't hold fact data
            Selector[] sels2 = new Selector[7]; // must order by undefined,
            // account, time, point of view
            sels2[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(),
                orgLChild.getID(), orgRChild.getID() } );
            sels2[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } );
            sels2[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() } );
            sels2[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID(), FEB2001.getID() } );
            sels2[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() } );
            sels2[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } );
            // Selecting the pa frequency member changes how the FEB2001 cell is computed, although
            // no facts are stored under it.
            sels2[6] = new Selector( dFreq.getID(), hFreq.getID(), new MemberID[] { pa.getID() } );

            sol = fmQueryDlgt.query( vcube.getID(), sels2, null ).getSolution();
            // The frequency selector has one member, so the cell count stays 6.
            Assert.assertEquals( sol.size(), 6 );
            MetadataFixture.assertEquals( (1. + 2. + 4. + 8.) * 4, sol.get( new int[] { 0, 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (1. + 2.) * 4, sol.get( new int[] { 1, 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (4. + 8.) * 4, sol.get( new int[] { 2, 0, 0, 0, 0, 0, 0 } ), 0.0001 );
            // With pa, FEB2001 holds only its own month: (16+32+64+128)*4 = 960, not 1020.
            MetadataFixture.assertEquals( (16. + 32. + 64. + 128.) * 4, sol.get( new int[] { 0, 0, 0, 1, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (16. + 32.) * 4, sol.get( new int[] { 1, 0, 0, 1, 0, 0, 0 } ), 0.0001 );
            MetadataFixture.assertEquals( (64. + 128.) * 4, sol.get( new int[] { 2, 0, 0, 1, 0, 0, 0 } ), 0.0001 );
        }
        finally
        {
            // Both links of the formula chain are removed. Removing only one would leave a formula
            // that later tests evaluate.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
            deleteFormula( dAccount.getID(), flowRRChild.getID() );
        }
    }

}
