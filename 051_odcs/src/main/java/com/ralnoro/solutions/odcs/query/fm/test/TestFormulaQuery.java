package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ServerSideTestingDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;

import java.lang.reflect.Field;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestFormulaQuery extends QueryJunitBase {
    
    //=========================================================================
    // Fields, etc.
    //=========================================================================
    
    static String fileName = "formula_query_setup.xml";
    
    // string constants
	protected static final String NON_FREQUENCY = "NonFrequency";
	protected static final Double PI = new Double( 3.1415927 );
	protected static final Double SQRT2 = new Double( 1.41421 );
    
    // vcube
    protected VCubeDTO vcube;
    
    /** Trader dimension's type */
    protected DimensionTypeDTO dtTrader;
    /** Account dimension's type */
    protected DimensionTypeDTO dtAccount;
    /** Time dimension's type */
    protected DimensionTypeDTO dtTime;
    /** Org dimension's type */
    protected DimensionTypeDTO dtOrg;
    /** Analysis dimension's type */
    protected DimensionTypeDTO dtAnalysis;
    /** Value type dimension's type */
    protected DimensionTypeDTO dtValueType;
    /** Adjustment type dimension's type */
    protected DimensionTypeDTO dtAdjType;
    /** Rate type dimension's type */
    protected DimensionTypeDTO dtRateType;
    /** To-currency dimension's type */
    protected DimensionTypeDTO dtToCurrency;
    protected DimensionTypeDTO dtFreq;
    
	/**
	 * the dimensions part of the database
	 */
	protected DimensionDTO
			dTrader,
			dAccount,
			dTime,
			dOrg,
			dAnalysis,
			dValueType,
			dAdjType,
			dRateType,
			dToCurrency,
			dFreq;
	
	/**
	 * the hierarchies of the database
	 */
	protected HierarchyDTO
			hAccount,
			hTime,
			hOrg,
			hAnalysis,
			hValueType,
			hAdjType,
			hFreq;
    
	/**
	 * the set of members that are used in the tests
	 */
	protected MemberDTO
			//account
			balanceParent,  //parent of the two accounts below
		    balanceLChild, 
		    balanceRChild,
			flowParent, //parent of the two accounts below
		    flowLChild,
		    flowRChild,
			nonFrequencyParent,
			nonFrequencyLChild, 
		    nonFrequencyRChild,
		    balanceLLChild,
		    balanceLMChild,
		    balanceLRChild,
		    balanceRLChild,
		    balanceRMChild,
		    balanceRRChild,
		    flowLLChild,
		    flowLMChild,
		    flowLRChild,
		    flowRLChild,
		    flowRMChild,
		    flowRRChild,
		    statBal,
		    statFlow,
			//time's
			allTime,
			 Y2001,
			Q1Y2001,
			Q2Y2001,
			Q3Y2001,
			Q4Y2001,
			JAN2001,
			FEB2001,
			MAR2001,
			APR2001,
			MAY2001,
			JUN2001,
			JUL2001,
			AUG2001,
			SEP2001,
			OCT2001,
			NOV2001,
			DEC2001,
			 Y2003,
			Q1Y2003,
			Q2Y2003,
			Q3Y2003,
			Q4Y2003,
			JAN2003,
			FEB2003,
			MAR2003,
			APR2003,
			MAY2003,
			JUN2003,
			JUL2003,
			AUG2003,
			SEP2003,
			OCT2003,
			NOV2003,
			DEC2003,
			 Y2002,
			Q1Y2002,
			Q2Y2002,
			Q3Y2002,
			Q4Y2002,
			JAN2002,
			FEB2002,
			MAR2002,
			APR2002,
			MAY2002,
			JUN2002,
			JUL2002,
			AUG2002,
			SEP2002,
			OCT2002,
			NOV2002,
			DEC2002,
			//some month members from each year in sequential order
			monthMembers[],
			//org's
			orgParent,
			orgLChild,
			orgRChild,
			orgLLChild,
			orgLMChild,
			orgLRChild,
			orgRLChild,
			orgRRChild,
			//analysis's
			actuals,
			budget,
			//valueType's
			usd,
			cad,
			aud,
			yen,
			eur,
			gbp,
			currencyNone, //named because of ambiguity of None concept
			//adjType's
			adjTypeTotal,
			adjTypeElim,
			adjTypeTBElim,
			adjTypeCPO,
			adjTypeAlloc,
			adjTypeBal,
			adjTypeManual,
			adjTypeTBAdj,
			adjTypeBaseForm,
			adjTypeBase,
			adjTypeTotalAfterImp,
			adjTypeBaseJounal,
			sourceCTA,
			sourceRE,
			sourceREElim,
			sourceREAdj,
			sourceREData,
			sourceREForm,
			sourceREImport,
			sourceAdj,
			//Freq's
			historic,
			derived,
			//historic time period member variables
			pa,  //Period to Acquisition
			ptd, //Period to Date
			ltd, //Life to Date
			//derived frequency members
			qtd, //Quarter to Date
			ytd, //Year to Date
			mtd, //Month to Date
			htd, //Half to Date

			la,  //Life to Acquisition
			ya,  //Year to Acquisition
			qa,  //Quarter to Acquisition
			ma;  //Month to Acquisition

	/**
	 * FactSet Default
	 */
	protected FactSetDTO factSet;
	/**
	 * ExchangeRateSet
	 */
	protected ExchangeRateSetDTO xrateSet;
	/**
	 * ExchangeRateGroup
	 */
	protected ExchangeRateGroupDTO xrateGroup;
	
	/**
	 * This is the absolute tolerance for double comparisons of query results.
	 */
	private static final double DOUBLE_RANGE = 0.0001;
	
	//=========================================================================
	// Construction
	//=========================================================================

    public TestFormulaQuery( String name ) {
        super( name );
    }

	public static Test suite( String[] args ) {
		// With no argument the full class suite runs. Otherwise args[0] is a single test method
		// name, still wrapped in the database setup from fileName.
		if( args.length == 0 ){
			return suite();
		}
		else{
			TestSuite suite = new TestSuite();
			suite.addTest( new TestFormulaQuery( args[0] ) );	
			return BaseFixture.getSuiteWrapper(suite, TestFormulaQuery.fileName);
		}
	}

    /**
     * Wraps all tests of this class with the database setup.
     */
    public static Test suite() {
        return BaseFixture.getSuiteWrapper(TestFormulaQuery.class, TestFormulaQuery.fileName);
    }
    
    public static void main( String[] args ) {
        TestRunner.run( suite(args) );
    }
    
    /**
     * This list holds a single method name. That method has to exist on this class, or that entry
     * errors when the suite is run.
     */
    public static TestSuite getTests(){ 
		TestSuite suite = new TestSuite();
		suite.addTest(new TestFormulaQuery( "testVCubeAssocPruningConflict2" ) );
		return suite;
	}
	
    /**
     * A collection of GO4 specific tests.
     */
    public static TestSuite getGO4Tests(){ 
		TestSuite suite = new TestSuite();
		suite.addTest(new TestFormulaQuery( "testGO4_1" ) );
		suite.addTest(new TestFormulaQuery( "testGO4_3" ) );
		return suite;
	}
    
    /**
     * A collection of Associative Pruning Tests
     */
    public static TestSuite getAssocPruningTests() {
    	TestSuite suite = new TestSuite();
    	suite.addTest(new TestFormulaQuery( "testNoAssocPruning" ) );
    	suite.addTest(new TestFormulaQuery( "testQueryAssocPruning" ) );
    	suite.addTest(new TestFormulaQuery( "testVCubeAssocPruning" ) );
    	suite.addTest(new TestFormulaQuery( "testVCubeAssocPruningDiffDims" ) );
    	suite.addTest(new TestFormulaQuery( "testQueryAssocPruningDiffDims" ) );
    	suite.addTest(new TestFormulaQuery( "testAssociativePruning" ) );
    	suite.addTest(new TestFormulaQuery( "testFactAccreterUpdates" ) );
    	return suite;
    }

    
    //
    // set up
    // 
    protected void setUp() throws Exception{
        try{
            super.setUp();
            
            // we'll be using these members a lot, so save them to local references
            seedMemberReferences();

            vcube = assembleVCubeDTO();
    		
            // The fact set is registered on the vcube before createVCube, so it exists when the
            // vcube is persisted. tearDown later deletes every fact set the vcube lists.
            factSet = createFactSet();
            vcube.addFactSet( factSet.getID() );
    		
    		xrateSet = createExchangeRateSet();
    		xrateGroup = new ExchangeRateGroupDTO();
			String randomName = NameGenerator.nextName("Test_");
			xrateGroup.setCode(randomName);
			xrateGroup.setName(randomName);
			xrateGroup.setBaseCurrencyMbrId(usd.getID());
			xrateGroup.setDimTypeIds( (DimensionTypeID[])TestUtil.toIDs( getDimTypeArray(vcube), new DimensionTypeID() ) );
			xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[]{xrateSet.getID()});
			// Null target currencies are passed as given to the delegate.
			xrateGroup.setTargetCurrencyMbrIds(null);
			xrateGroup = xrateDlgt.createExchangeRateGroup(xrateGroup, null);
			// Both the actuals and budget analysis members point at the same rate group.
			vcube.setExchangeRates( new VCubeExchangeRateDTO[] {
					new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
					new VCubeExchangeRateDTO(id(budget), xrateGroup.getId())} );
			
            // create the vcube
            vcube = vcubeDlgt.createVCube( vcube, createOptions );
            
            // re-load the VCube
            vcube = vcubeDlgt.getVCube( vcube.getID() );
            
            // set up the various dimension handles
            dTrader 	= getDimension( "trader" );
            dAccount    = getDimension( "account" );
    	    dTime		= getDimension( "time" );
    	    dOrg 		= getDimension( "org" );
    	    dAnalysis 	= getDimension( "analysis" );
    	    dValueType 	= getDimension( "currency" );
    	    dAdjType 	= getDimension( "source" );
    	    dRateType   = getDimension( "rateType" );
    	    dToCurrency = getDimension( "to_currency" );
            
            hAccount    = getHierarchy( "accountHierarchy" );
    	    hTime		= getHierarchy( "timeHierarchy" );
    	    hOrg 		= getHierarchy( "orgHierarchy" );
    	    hAnalysis 	= getHierarchy( "analysisHierarchy" );
    	    hValueType 	= getHierarchy( "currencyHierarchy" );
    	    hAdjType 	= getHierarchy( "sourceHierarchy" );
    	    
    	    // frequency
    	    dtFreq = dtDlgt.getDimensionType( 18 );
    	    dFreq = dimDlgt.getDimensions(dtFreq.getID())[0];
    	    hFreq = hierDelegate.getHierarchies(dFreq.getID())[0];
    		pa = mbrDlgt.findMember(dFreq.getID(), "PA"); 
    		ptd = mbrDlgt.findMember(dFreq.getID(), "PTD");
    		ltd = mbrDlgt.findMember(dFreq.getID(), "LTD");
    		qtd = mbrDlgt.findMember(dFreq.getID(), "QTD");
    		ytd = mbrDlgt.findMember(dFreq.getID(), "YTD");
    		mtd = mbrDlgt.findMember(dFreq.getID(), "MTD");
    		htd = mbrDlgt.findMember(dFreq.getID(), "HTD");
    		la = mbrDlgt.findMember(dFreq.getID(), "LA");
    		ya = mbrDlgt.findMember(dFreq.getID(), "YA");
    		qa = mbrDlgt.findMember(dFreq.getID(), "QA");
    		ma = mbrDlgt.findMember(dFreq.getID(), "MA");

    		
			//the index into the vcube's dimension array at which these cardinality
			//members reside
			int
				indxOrg = vcube.getIndexByRole(7),
				indxAnalysis = vcube.getIndexByRole(3),
				indxAccnt = vcube.getIndexByRole(1),
				indxTime = vcube.getIndexByRole(11),
				indxAdjType = vcube.getIndexByRole(14),
				indxTrader = vcube.getIndexByRole(12);
			
			DimensionTypeDTO[] dimTypes = getDimTypeArray(vcube);
			
			dtOrg = dimTypes[indxOrg];
			dtAnalysis = dimTypes[indxAnalysis];
			dtAccount = dimTypes[indxAccnt];
			dtTime = dimTypes[indxTime];
			dtAdjType = dimTypes[indxAdjType];
			dtTrader = dimTypes[indxTrader];

			
        }
        catch(Exception e){
            // Teardown runs before the exception is rethrown, because JUnit does not call tearDown
            // when setUp fails. Resources created before the failure would otherwise remain.
            e.printStackTrace();
            tearDown(); // clean up
            throw e;
        }
    }

    
    //
    // tearDown
    //
    protected void tearDown() throws Exception{
        try{
            // The vcube is torn down first and its fact set IDs are then read from the same DTO.
            // If setUp failed before vcube was assigned, this line throws, but the finally block
            // still runs the base cleanup.
            tearDown( vcube );
    	    FactSetID[] ids = vcube.getFactSetIDs();
    	    factDlgt.deleteFactSets( ids, deleteOptions );
    	    tearDown(xrateGroup);
    	    tearDown(xrateSet);
        }
        finally{
            // Base cleanup runs even if removing any of this test's objects throws.
            super.tearDown();
        }
    }
    
    
    //=========================================================================
    // Generation, etc.
    //=========================================================================

    /**
     * retrieves the predefined members that will be
     * referenced in this test suite from the DB into local references
     * for later use in tests
     */
    protected void seedMemberReferences() throws Exception{
        // Reflection covers only fields declared on the runtime class, so a subclass gets its own
        // MemberDTO fields seeded and this class's fields are left unset. Each field name must
        // match a member the lookup can find, since the name itself is the search key.
        Field[] fields = this.getClass().getDeclaredFields();
        for( int i=0; i< fields.length; i++ ){
            
            // Only plain MemberDTO fields are filled here. The monthMembers array has type
            // MemberDTO[], so it is skipped and never assigned in this method.
            if( fields[i].getType().equals( MemberDTO.class ) ){
                
                //then set the value
                String name = fields[i].getName();
                MemberDTO mbr = seekMember( name ); 
                fields[i].set(this, mbr );
            }
        }
        
        // fetch those members which are not explicity named in the class file
        //USD, CAD, EURO, YEN, AUD, NONE
        usd = getMember( "USD" );
        cad = getMember( "CAD" );
        yen = getMember( "YEN" );
        eur = getMember( "EURO" );
        aud = getMember( "AUD" );
        gbp = getMember( "GBP" );
        currencyNone = getMember( "NONE" );
        
        adjTypeBase = getMember( "Base" );

        adjTypeTotal = getMember( "Total" );

        
    }

    
    /**
     * creates the data table, with a region that is identical to the test vcube
     */
    protected FactSetDTO createFactSet() throws Exception{
        
        // setUp calls this before the vcube is created, so re-fetching here keeps the fact set
        // independent of the order in which members were seeded.
        usd = getMember("USD");
        cad = getMember("CAD");
        adjTypeBase = getMember("Base");
        return createFactSet( // -- based on vcube
        		NameGenerator.nextName("Test_"),
                (DimensionTypeID[]) TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
    }

    
    /**
     * creates an exchange rate table
     */
    protected ExchangeRateSetDTO createExchangeRateSet() throws Exception{
        
        usd = getMember( "USD" );
        yen = getMember( "YEN" );
        cad = getMember( "CAD" );
        Y2003 = getMember( "Y2003" );
        Q1Y2003 = getMember( "Q1Y2003" );
        Q2Y2003 = getMember( "Q2Y2003" );
        Q3Y2003 = getMember( "Q3Y2003" );
        // Y2003 is fetched twice, and Q4Y2003 is not fetched here at all.
        Y2003 = getMember( "Y2003" );
        
        // The exchange rate set is keyed on USD, which matches the base currency set on the rate
        // group in setUp.
        ExchangeRateSetDTO xSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), // valueTypeMbrId
                null);
        
        xrateSet = xSet;

        
        return xSet;
    }

    
    //=========================================================================
    // Tests
    //=========================================================================

    /**
     * target read-write test of a formula's RHS scope
     */
    public void testReadWrite() throws Exception{
        FormulaTargetDTO form = null;
        try{
            // data/calc scopes
            String dataScope = 
    	        "[" + dtOrg.getCode() + "=\"" + orgLLChild.getCode() + "\"]";

            // The trader key is matched against an org member code on purpose. The test only
            // checks that the scope string round-trips unchanged, not that it resolves.
            String calcScope = 
    	        "[" + dtTrader.getCode() + "=\"" + orgLLChild.getCode() + "\"]" ;
            
            String rhsScope = dataScope + calcScope ;
            
            // insert initial formula
            form = createFormula(
                dAccount, // dimension
                flowLLChild, // member
                "1", // formula
                null, // lhs
                dataScope, // rhs
                BaseFixture.LEAF ); // isLeaf?
            
            // get newly created formula
            FormulaTargetDTO returnedFormula = formulaDelegate.findFormulaTarget(form.getID());

            // verify data scope
            Assert.assertEquals(dataScope, returnedFormula.getRHSScope());
            // Both the stored copy and the DTO returned by createFormula must carry the scope
            // exactly as written.
            Assert.assertEquals(dataScope, form.getRHSScope());
            
            // modify formula
            form.setRHSScope(rhsScope);
            formulaDelegate.updateFormulaTarget(form, null);
            returnedFormula = formulaDelegate.findFormulaTarget(form.getID());
            
            // verify data scope
            Assert.assertEquals(rhsScope, returnedFormula.getRHSScope());
            
        }finally{
            // This runs even when creation failed, so form may still be null here.
            tearDown(form);
        }
    }

  /**
   * can the associative query reducer figure out that there is
   * no need to send dimensions not specified locally, but in the surrounding vcube
   * 
   * fact is loaded that affect the calc scope
   */
    public void testVCubeAssocPruning() throws Exception{
    	
    	// Each fact fills the first two coordinates with the same org leaf. By role order these
    	// are presumably the trader and org positions. The values 1, 2, 4 and 8 are distinct
    	// powers of two, so any subset sum, or sum of squares, is unique.
    	FactDTO[] facts = {
    		new FactDTO(new MemberID[] { 
         		id(orgLLChild),
    	        id(orgLLChild) ,
    	        id(actuals), 
    	        id(flowRRChild),
    	        id(JAN2001),
    	        id(usd),
    	        id(adjTypeBase) },
    	        1.00D),
    		new FactDTO(new MemberID[] { 
    	         	id(orgLRChild),
    		        id(orgLRChild) ,
    		        id(actuals), 
    		        id(flowRRChild),
    		        id(JAN2001),
    			    id(usd),
    			    id(adjTypeBase) },
    		        2.00D),
        	new FactDTO(new MemberID[] { 
        	         id(orgRLChild),
        		     id(orgRLChild) ,
        		     id(actuals), 
        		     id(flowRRChild),
        		     id(JAN2001),
        		     id(usd),
        		     id(adjTypeBase) },
        		     4.00D),
        	new FactDTO(new MemberID[] { 
        	         id(orgRRChild),
        		     id(orgRRChild) ,
        		     id(actuals), 
        		     id(flowRRChild),
        		     id(JAN2001),
        		     id(usd),
        		     id(adjTypeBase) },
        		     8.00D)
    	};
    			     
    	// The facts are committed outside the try block. Only the formula is deleted in finally,
    	// and the facts go when tearDown removes the fact set.
    	factDlgt.createFacts(factSet.getID(), facts, createOptions);
    	
        try{
         	String calc_script = 
    	        "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * " + 
    	        "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']";
    		// No RHS scope is given, so the vcube-level pruning configuration below is the only
    		// thing that narrows which dimensions are sent.
    		this.createFormula(
    					this.dAccount, // dimension
						this.flowLLChild, // member
						calc_script, // formula
						null, // lhs
						null, // rhs
						BaseFixture.LEAF ); // isLeaf?
    		
	        // Only six selectors are given and trader is left out. The solution is therefore
	        // indexed in six dimensions, which is why get uses six zeros.
	        Selector[] sels = 
		        { new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID() } ),
		        	new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID() } ),
		        	new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID() } ),
		        	new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ JAN2001.getID() } ),
		        	new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } ),
		    		new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } ) };
	    
	        // Test
	        // -----
		    ServerSideTestingDelegate ssDlgt = new ServerSideTestingDelegate();
		    // These are server-side properties. They take effect only after
		    // reloadAssocPruningConfig, so that call has to stay after both set calls.
		    ssDlgt.setProperty( "odcs.associative.pruning.enabled", "true" );
		    StringBuffer sb = new StringBuffer();
		    // vcube id followed by the dimension types to prune on
		    sb.append(vcube.getID()).append("(").append(dtOrg.getID()).append(",").append(dtTrader.getID()).append(")");
		    ssDlgt.setProperty( "odcs.formula.pruning.vcubedims", sb.toString());
		    ssDlgt.reloadAssocPruningConfig();
		    
		    // Stats are needed for the basicFormulaCellCount check below.
		    queryOptions.setStatsIncluded( true ); // cause server to return stats with query response
	        MDVector v = fmQueryDlgt.query( vcube.getID(), sels, queryOptions ).getSolution();
	        
	        // Assert
	        // ------
		    Assert.assertEquals( v.size(), 1 );
			// Each of the four facts is flowRRChild at one org leaf, so the formula squares it per
			// leaf: 1*1 + 2*2 + 4*4 + 8*8 = 1 + 4 + 16 + 64 = 85 at orgParent. Summing first and
			// squaring after would give 15*15 = 225, so 85 shows the formula ran at leaf level.
			MetadataFixture.assertEquals( 85D, v.get( new int[]{ 0,0,0,0,0,0 }), DOUBLE_RANGE );  
			// Four leaf formula cells were evaluated, one per org leaf that holds a fact. Assert 4
			// only while exactly these four facts are loaded; any new fact on another trader or
			// org leaf in the calc scope changes this count.
			Assert.assertEquals( 4L, v.getStatValues(0).basicFormulaCellCount );
        }
        finally{
            deleteFormula(this.dAccount.getID(), flowLLChild.getID());
        }
    }
    
    
  
  
}
