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
 * Tests that create formulas and facts, run formula queries against the cube,
 * and check the solutions that come back.
 */
public class TestFormulaQuery extends QueryJunitBase
{
    /**
     * Expected values are compared to this with a tolerance of .0001.
     */
    protected static final Double PI = new Double( 3.1415927 );
    protected VCubeDTO            vcube;
    protected DimensionTypeDTO    dtAccount;
    protected DimensionDTO        dTrader;
    protected DimensionDTO        dAccount;
    protected DimensionDTO        dTime;
    protected DimensionDTO        dOrg;
    protected DimensionDTO        dAnalysis;
    protected DimensionDTO        dValueType;
    protected DimensionDTO        dAdjType;
    protected HierarchyDTO        hAccount;
    protected HierarchyDTO        hTime;
    protected HierarchyDTO        hOrg;
    protected HierarchyDTO        hAnalysis;
    protected HierarchyDTO        hValueType;
    protected HierarchyDTO        hAdjType;
    protected MemberDTO           flowLLChild;
    protected MemberDTO           flowRRChild;
    protected MemberDTO           JAN2001;
    protected MemberDTO           orgLChild;
    protected MemberDTO           orgLLChild;
    protected MemberDTO           orgLRChild;
    protected MemberDTO           orgRRChild;
    protected MemberDTO           actuals;
    protected MemberDTO           usd;
    protected MemberDTO           adjTypeBase;
    protected FactSetDTO          factSet;

    /**
     * JUnit 3 runs only methods whose names start with "test", so the "notest" prefix keeps this
     * method out of the suite.
     */
    public void notestSimultaneousRefToVCandNonVCLeaf() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        orgRRChild = getMember( "orgRRChild" );
        flowRRChild = getMember( "flowRRChild" );

        try
        {
            // This sets flowRRChild to the constant PI at leaf scope, so every cell asked for
            // below should equal PI whatever facts exist.
            createFormula( dAccount.getID(), flowRRChild.getID(), BaseFixture.LEAF,
                           PI.toString() );

            //TEST NON-ALL BLOCK
            Selector[] selectors = new Selector[7];

            // The same org member is asked for in two forms. The solution therefore has two cells,
            // at first index 0 and 1.
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgRRChild.getID(), vcId( orgRRChild, true )
                            } );
            selectors[1] =
                    new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]
                            {
                                actuals.getID()
                            } );
            selectors[2] =
                    new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]
                            {
                                flowRRChild.getID()
                            } );
            selectors[3] =
                    new Selector( dTime.getID(), hTime.getID(), new MemberID[]
                            {
                                JAN2001.getID()
                            } );
            selectors[4] =
                    new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]
                            {
                                usd.getID()
                            } );
            selectors[5] =
                    new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]
                            {
                                adjTypeBase.getID()
                            } );
            selectors[6] =
                    new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgRRChild.getID()
                            } );

            // The third query argument is null in every query in this class.
            MDVector solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 2, solution.size() );
            // Each index array has one entry per selector. Only the first entry varies, because
            // only selectors[0] lists more than one member.
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      1, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );


            //TEST ALL BLOCK  2nd part
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgRRChild.getID()
                            } );

            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );


            //TEST ALL BLOCK  2nd part2
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                vcId( orgRRChild, true )
                            } );

            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );
        }
        finally
        {
            // The formula is removed even when an assertion fails, so it cannot leak into other
            // tests.
            deleteFormula( dAccount.getID(), flowRRChild.getID() );
        }
    }

    /**
     * JUnit 3 skips this method because its name does not start with "test".
     */
    public void notestOnAxisMultipleTimes() throws Exception
    {
        // The fact's first two members are both orgLLChild, matching selectors[0] and selectors[6]
        // below.
        FactDTO[] factsDTO = new FactDTO[]
                {
                    new FactDTO( new MemberID[]
                            {
                                id( orgLLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 50.0 ),};

        factDlgt.createFacts( factSet.getID(), factsDTO, createOptions );

        try
        {
            //TEST NON-ALL BLOCK
            Selector[] selectors = new Selector[7];

            // The same member is listed twice on one axis. The size-2 assertion expects one cell
            // per listed entry, with duplicates kept.
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLLChild.getID(), orgLLChild.getID()
                            } );
            selectors[1] =
                    new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]
                            {
                                actuals.getID()
                            } );
            selectors[2] =
                    new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]
                            {
                                flowRRChild.getID()
                            } );
            selectors[3] =
                    new Selector( dTime.getID(), hTime.getID(), new MemberID[]
                            {
                                JAN2001.getID()
                            } );
            selectors[4] =
                    new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]
                            {
                                usd.getID()
                            } );
            selectors[5] =
                    new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]
                            {
                                adjTypeBase.getID()
                            } );
            selectors[6] =
                    new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLLChild.getID()
                            } );

            MDVector solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 2, solution.size() );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      1, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );


            //TEST ALL BLOCK  2nd part
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgRRChild.getID()
                            } );

            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );


            //TEST ALL BLOCK  2nd part2
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                vcId( orgRRChild, true )
                            } );

            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );

            MetadataFixture.assertEquals( PI.doubleValue(),
                                          solution.get( new int[]
                                                  {
                                                      0, 0, 0, 0, 0, 0, 0
                                                  } ), .0001 );
        }
        finally
        {

            // TODO : Do we want to delete facts here???
        }
    }

    /**
     * Facts are stored both on orgLChild and on its children. This checks that a parent and its
     * vcId form can be queried together and give different totals.
     */
    public void testSimultaneousRefToVCandNonVCWithAccountRefs() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        orgLChild = getMember( "orgLChild" );
        orgLRChild = getMember( "orgLRChild" );
        orgLLChild = getMember( "orgLLChild" );
        flowRRChild = getMember( "flowRRChild" );
        flowLLChild = getMember( "flowLLChild" );

        // The three facts differ only in their first member. Their values 1, 2 and 4 are distinct
        // powers of two, so any sum of them identifies which facts were counted.
        FactDTO[] factsDTO = new FactDTO[]
                {
                    new FactDTO( new MemberID[]
                            {
                                id( orgLLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 1.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 2.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 4.0 )
                };

        // Facts must exist before the formula is queried. They are not removed afterwards, so
        // later tests share them.
        factDlgt.createFacts( factSet.getID(), factsDTO, createOptions );

        try
        {
            // The formula makes flowLLChild equal to flowRRChild times two, for ALL members. With
            // facts of 1, 2 and 4 stored against flowRRChild, every expected value below is double
            // a sum of those facts.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.ALL,
                           "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" +
                           " * 2" );

            //TEST NON-ALL BLOCK
            Selector[]
                    selectors = new Selector[7];

            // The order of these members fixes the first index of each cell in the solution. The
            // assertions below depend on this order.
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true ),
                                orgLLChild.getID(), orgLRChild.getID()
                            } );
            selectors[1] =
                    new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]
                            {
                                actuals.getID()
                            } );
            selectors[2] =
                    new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]
                            {
                                flowLLChild.getID()
                            } );
            selectors[3] =
                    new Selector( dTime.getID(), hTime.getID(), new MemberID[]
                            {
                                JAN2001.getID()
                            } );
            selectors[4] =
                    new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]
                            {
                                usd.getID()
                            } );
            selectors[5] =
                    new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]
                            {
                                adjTypeBase.getID()
                            } );
            selectors[6] =
                    new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLLChild.getID()
                            } );

            MDVector
                    solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            // Every selector except selectors[0] names exactly one member, so the solution has one
            // cell per member of selectors[0]: 4 * 1 * 1 * 1 * 1 * 1 * 1 = 4.
            Assert.assertEquals( 4, solution.size() );
            // This is orgLChild, the first member of selectors[0]. (1 + 2 + 4) * 2 = 14, so the
            // facts at orgLLChild, orgLRChild and orgLChild itself are all counted.
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            // This is vcId( orgLChild, true ). 4 * 2 = 8, so only the 4.0 fact stored directly on
            // orgLChild is counted here, and the child facts are not.
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            // This is orgLLChild: 1 * 2 = 2.
            MetadataFixture.assertEquals( 2.0, solution.get( new int[]
                    {
                        2, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            // This is orgLRChild: 2 * 2 = 4.
            MetadataFixture.assertEquals( 4.0, solution.get( new int[]
                    {
                        3, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                vcId( orgLChild, true )
                            } );
            // With only the vcId form on the axis, the single cell holds 8 = 4 * 2.
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID()
                            } );
            // With only the plain member on the axis, the single cell holds 14 = (1 + 2 + 4) * 2.
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCKS agaign
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true )
                            } );
            // Asking for the plain member and its vcId form in one query must give the same 14 and
            // 8 as asking for each alone. Swapping their order here would swap indexes 0 and 1
            // below.
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 2, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
        }
        finally
        {

            // TODO : Do we want to delete facts here???
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }

    /**
     * This is the leaf-scoped variant of the test above, with the same facts and the same expected
     * results.
     */
    public void testSimultaneousRefToVCandNonVCWithAccountRefsLeaf() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        orgLChild = getMember( "orgLChild" );
        orgLRChild = getMember( "orgLRChild" );
        orgLLChild = getMember( "orgLLChild" );
        flowRRChild = getMember( "flowRRChild" );
        flowLLChild = getMember( "flowLLChild" );

        FactDTO[] factsDTO = new FactDTO[]
                {
                    new FactDTO( new MemberID[]
                            {
                                id( orgLLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 1.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 2.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 4.0 )
                };

        factDlgt.createFacts( factSet.getID(), factsDTO, createOptions );

        try
        {
            // This is the same formula as in the ALL test, but scoped to BaseFixture.LEAF. The
            // expected values are identical, so the scope must not change how orgLChild and its
            // vcId form aggregate here.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
                           "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" +
                           " * 2" );

            //TEST NON-ALL BLOCK
            Selector[] selectors = new Selector[7];

            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true ),
                                orgLLChild.getID(), orgLRChild.getID()
                            } );
            selectors[1] =
                    new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]
                            {
                                actuals.getID()
                            } );
            selectors[2] =
                    new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]
                            {
                                flowLLChild.getID()
                            } );
            selectors[3] =
                    new Selector( dTime.getID(), hTime.getID(), new MemberID[]
                            {
                                JAN2001.getID()
                            } );
            selectors[4] =
                    new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]
                            {
                                usd.getID()
                            } );
            selectors[5] =
                    new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]
                            {
                                adjTypeBase.getID()
                            } );
            selectors[6] =
                    new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLLChild.getID()
                            } );

            MDVector solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 4, solution.size() );
            // Same expected values as the ALL variant: 14 = (1 + 2 + 4) * 2 for orgLChild.
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            // 8 = 4 * 2. Only the fact stored directly on orgLChild is counted.
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 2.0, solution.get( new int[]
                    {
                        2, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 4.0, solution.get( new int[]
                    {
                        3, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                vcId( orgLChild, true )
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID()
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCKS agaign
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true )
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 2, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
        }
        finally
        {
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }

    /**
     * This is the leaf-scoped variant with " + 0" appended to the formula. The expected results
     * are unchanged.
     */
    public void testSimultaneousRefToVCandNonVCWithAccountRefsLeafND() throws Exception
    {
        JAN2001 = getMember( "JAN2001" );
        orgLChild = getMember( "orgLChild" );
        orgLRChild = getMember( "orgLRChild" );
        orgLLChild = getMember( "orgLLChild" );
        flowRRChild = getMember( "flowRRChild" );
        flowLLChild = getMember( "flowLLChild" );

        FactDTO[] factsDTO = new FactDTO[]
                {
                    new FactDTO( new MemberID[]
                            {
                                id( orgLLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 1.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLRChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 2.0 ),
                    new FactDTO( new MemberID[]
                            {
                                id( orgLChild ), id( orgLLChild ), id( actuals ),
                                id( flowRRChild ), id( JAN2001 ), id( usd ),
                                id( adjTypeBase )
                            }, 4.0 )
                };

        factDlgt.createFacts( factSet.getID(), factsDTO, createOptions );

        try
        {
            // The trailing " + 0" leaves the arithmetic unchanged, so every expected value matches
            // the plain " * 2" test. Only the shape of the expression differs.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
                           "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" +
                           " * 2 + 0" );

            //TEST NON-ALL BLOCK
            Selector[] selectors = new Selector[7];

            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true ),
                                orgLLChild.getID(), orgLRChild.getID()
                            } );
            selectors[1] =
                    new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]
                            {
                                actuals.getID()
                            } );
            selectors[2] =
                    new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]
                            {
                                flowLLChild.getID()
                            } );
            selectors[3] =
                    new Selector( dTime.getID(), hTime.getID(), new MemberID[]
                            {
                                JAN2001.getID()
                            } );
            selectors[4] =
                    new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]
                            {
                                usd.getID()
                            } );
            selectors[5] =
                    new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]
                            {
                                adjTypeBase.getID()
                            } );
            selectors[6] =
                    new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLLChild.getID()
                            } );

            MDVector solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 4, solution.size() );
            // 14 = (1 + 2 + 4) * 2, unchanged by the added "+ 0".
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            // 8 = 4 * 2, unchanged by the added "+ 0".
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 2.0, solution.get( new int[]
                    {
                        2, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 4.0, solution.get( new int[]
                    {
                        3, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                vcId( orgLChild, true )
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCK
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID()
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 1, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );

            //TEST ALL BLOCKS agaign
            selectors[0] =
                    new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]
                            {
                                orgLChild.getID(), vcId( orgLChild, true )
                            } );
            solution = fmQueryDlgt.query( vcube.getID(), selectors, null ).getSolution();
            Assert.assertEquals( 2, solution.size() );
            MetadataFixture.assertEquals( 14.0, solution.get( new int[]
                    {
                        0, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
            MetadataFixture.assertEquals( 8.0, solution.get( new int[]
                    {
                        1, 0, 0, 0, 0, 0, 0
                    } ), .0001 );
        }
        finally
        {
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }

}
