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
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.PerfTimer;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.util.NaNConstants;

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

	/**
	 * test that pruning query solution using VCube association and choose
	 * overlapping member using dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningConflict1() throws Exception {

		// Four facts with values 1, 2, 4 and 8. Being powers of two, each fact's share of any sum
		// can be told apart. Here they sit on four different org members and spread over JAN, FEB
		// and MAR of 2001.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		// The formula must be deleted in the finally block whatever happens, because it lives on
		// shared metadata and would change the results of later tests.
		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// One selector per dimension, each with a single member, so the solution holds exactly
			// one cell. The order here sets the order of the indexes used in solution.get.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			// The VCube dimension property value has the form vcubeId(typeId,typeId). Here pruning
			// is limited to the org and time dimension types of this VCube.
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtOrg.getID()).append(",").append(dtTime.getID()).append(")").toString());
			// The new properties take effect only after this reload, so it must follow the
			// setProperty calls and come before the query.
			ssrvDlgt.reloadAssocPruningConfig();

			// Stats are needed for basicFormulaCellCount below; without them getStatValues has
			// nothing to check.
			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			// expected value and actual are in swapped positions, but equality still holds either
			// way.
			Assert.assertEquals(solution.size(), 1);
			// The leaf formula is applied to each leaf cell before the roll-up, so the result is a
			// sum of squares: 1*1 + 2*2 + 4*4 + 8*8 = 1 + 4 + 16 + 64 = 85. Squaring the rolled-up
			// total would give 15*15 = 225 instead.
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// The value is the same as with other settings; only the number of formula cells
			// evaluated shows the effect of VCube pruning on org and time.
			Assert.assertEquals(16L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test that pruning query solution using VCube association and not choose
	 * overlapping member using dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningConflict2() throws Exception {
		// Same four facts as in testVCubeAssocPruningConflict1, so the value and cell count can be
		// compared directly with that test.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		// Declared outside the try so the finally block can restore dependency constriction
		// through the same delegate.
		ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// second leaf formula on the time member DEC2003
			createFormula(dTime, DEC2003, "0", null, null, BaseFixture.LEAF);

			// Y2001 is selected, so DEC2003 and its formula are not part of the query. The
			// expected value stays 85.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			// Dependency constriction is turned off for this test only, and reloaded so the change
			// applies to the query below.
			ssrvDlgt.setProperty("odcs.dependency.constriction.enabled", "false");
			ssrvDlgt.reloadDependConstrictConfig();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtOrg.getID()).append(",").append(dtTime.getID()).append(")").toString());
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// This is 12 against 16 in testVCubeAssocPruningConflict1. The only differences are
			// the DEC2003 formula and dependency constriction being off.
			Assert.assertEquals(12L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// Constriction is restored to true and reloaded before the formulas are deleted, so
			// later tests run with it enabled even if an assertion above failed.
			ssrvDlgt.setProperty("odcs.dependency.constriction.enabled", "true");
			ssrvDlgt.reloadDependConstrictConfig();
			// delete the formulas on flowLLChild and DEC2003
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			// The DEC2003 formula is removed as well as the flowLLChild one, or it would stay on
			// the time dimension for other tests.
			deleteFormula(dTime.getID(), DEC2003.getID());
		}
	}

	/**
	 * test formula query association pruning
	 * @throws Exception
	 */
	public void testQueryAssocPruning() throws Exception {

		// All four facts are in JAN2001, matching the single time member selected below.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			// JAN2001 is selected instead of Y2001, so every fact falls inside the query cell.
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ JAN2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			// No VCube dimension list is set here, so only the general associative pruning switch
			// applies.
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// With pruning on, 4 formula cells are evaluated, one per stored fact.
			// testNoAssocPruning uses the same data with pruning off and expects 28.
			Assert.assertEquals(4L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}


	/**
	 * test no association pruning
	 * @throws Exception
	 */
	public void testNoAssocPruning() throws Exception {

		// Same data and selectors as testQueryAssocPruning. Only the pruning switch differs.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ JAN2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			// Pruning is turned off and reloaded so the query evaluates formula cells without
			// association pruning.
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "false");
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// The value is still 85, so pruning changes only how many cells are evaluated (28 here
			// against 4 with pruning), not the result.
			Assert.assertEquals(28L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test query association pruning with facts spread over different
	 * org and time members
	 * @throws Exception
	 */
	public void testQueryAssocPruningDiffDims() throws Exception {

		// The first member is orgLLChild in every fact, while the second member and the month (JAN
		// to APR) vary. This spreads the facts over different members in two dimensions.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLLChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			// General associative pruning only, with no VCube dimension list, as in
			// testQueryAssocPruning.
			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// Even with facts spread over different members and months, only 4 formula cells are
			// evaluated, one per fact.
			Assert.assertEquals(4L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * test VCube association pruning on the TIME and TRADER dimensions
	 * @throws Exception
	 */
	public void testVCubeAssocPruningDiffDims() throws Exception {

		// Same facts as testQueryAssocPruningDiffDims.
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
						new FactDTO(
								new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase), }, (double)1.0),
								new FactDTO(
										new MemberID[] {id(orgLLChild), id(orgLRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase), }, (double)2.0),
										new FactDTO(
												new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase), }, (double)4.0),
												new FactDTO(
														new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase), }, (double)8.0),
		}, createOptions);

		try {
			// create the leaf formula on flowLLChild
			// accCode == 'trader_rr_code' * accCode == 'trader_rr_code'
			createFormula(dAccount, flowLLChild,
					new StringBuffer()
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'] * ")
					.append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("']")
					.toString(),
					null, null,
					BaseFixture.LEAF	// leaf level formula
			);
			Selector[] sels = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID()}),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID()}),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID()}),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID()})
			};

			ServerSideTestingDelegate ssrvDlgt = new ServerSideTestingDelegate();
			ssrvDlgt.setProperty("odcs.associative.pruning.enabled", "true");
			// Here pruning is limited to the time and trader dimension types, not org and time as
			// in the conflict tests.
			ssrvDlgt.setProperty("odcs.formula.pruning.vcubedims", new StringBuffer().append(vcube.getID()).append("(").append(dtTime.getID()).append(",").append(dtTrader.getID()).append(")").toString());
			ssrvDlgt.reloadAssocPruningConfig();

			queryOptions.setStatsIncluded(true);
			MDVector solution = fmQueryDlgt.query(vcube.getID(), sels, queryOptions).getSolution();

			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals((double)85.0, solution.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001);
			// Limiting pruning to these two dimension types gives 12 evaluated cells, against 4
			// with unrestricted query pruning on the same data.
			Assert.assertEquals(12L, solution.getStatValues(0).basicFormulaCellCount);
		} finally {
			// delete the formula on flowLLChild
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * Four actuals facts for JAN2001, split over two org members that both use trader orgLLChild,
	 * so the formula is evaluated at two cells.
	 */
	public void testAssociativePruning() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		// Facts are created before the formula, so the formula reads data that already exists.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		queryOptions.setStatsIncluded(true);

		try {
			String dtAccountCode = dtAccount.getCode();
			// flowLLChild = flowRRChild * flowRLChild
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "[" + dtAccountCode + "='" + flowRLChild.getCode() + "']";
			// Per org the product is RR * RL: orgLLChild gives 1 * 2 = 2 and orgLRChild gives 4 *
			// 8 = 32. Rolled up to orgParent and Y2001, that is 34.
			createBasicFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, formula, null, 0);

			// The trader selector uses the org hierarchy, because traders are members of hOrg.
			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { Y2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																			 new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() })
																																																					};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// All seven selectors hold one member each, so the result is a single cell addressed
			// by seven zero indices.
			Assert.assertEquals(1, resultVector.size());
			MetadataFixture.assertEquals(34.0, resultVector.get(new int[]{0,0,0,0,0,0,0}), 0.0001);
			// Only the two org/trader combinations that have facts should reach basic formula
			// evaluation.
			Assert.assertEquals(2L, resultVector.getStatValues(0).basicFormulaCellCount);
		} finally {
			// The formula is deleted in finally so that a failed assertion does not leave it
			// behind for later tests.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/**
	 * Runs the same query with associative pruning off and on, before and after a fact is added.
	 * The value must not change, and only the formula cell count should fall.
	 */
	public void testFactAccreterUpdates() throws Exception {
		final String methodname = "testFactAccreterUpdates";

		queryOptions.setStatsIncluded(true);
		// The result cache is off so that each query after a property change or a new fact is
		// evaluated again instead of served from the cache.
		queryOptions.setResultCacheEnabled(false);
		ServerSideTestingDelegate sst = new ServerSideTestingDelegate();

		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		// The budget fact on orgRRChild falls outside the actuals selector and must not
		// contribute.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try {
			String dtAccountCode = dtAccount.getCode();
			// flowLLChild = flowRRChild * flowRRChild
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']";
			// Squaring each actuals fact gives 1 + 4 + 16 = 21.
			createFormula(dAccount, flowLLChild, formula, null, null, BaseFixture.LEAF);

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																																																					};
			// Without pruning, the formula is evaluated over the full cross product, which gives
			// the 28 cells checked below.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			QueryResultsChecker qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			qrc.checkValue(new int[]{0}, 21.0);
			// All four facts are read, including the budget one; the analysis filter is applied
			// afterwards.
			qrc.checkFactQueryStats(4, 4, 0, 0, 0, 0);
			qrc.checkFormulaQueryStats(28L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// No change to solution.
			sst.setProperty("odcs.associative.pruning.enabled", "true");
			// The pruning scope has the form vcubeID(dimTypeID,dimTypeID). Here org and trader are
			// the associative dimension types for this vcube.
			sst.setProperty("odcs.formula.pruning.vcubedims", vcube.getID() + "(" + dtOrg.getID() + "," + dtTrader.getID() + ")");
			// Properties take effect only after this reload, so every setProperty call is followed
			// by one.
			sst.reloadAssocPruningConfig();
			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			qrc.checkValue(new int[]{0}, 21.0);
			qrc.checkFactQueryStats(4, 4, 0, 0, 0, 0);
			// Pruning cuts formula evaluation to the 3 org/trader pairs that have actuals facts,
			// while the value stays 21.
			qrc.checkFormulaQueryStats(3L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// Same as a few steps ago, but new fact [orgRRChild, orgRRChild, actuals, flowRRChild, *].
			facts = new FactDTO[] { new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0), };
			// A new actuals fact on orgRRChild must become visible to the pruning set without a
			// reload of the configuration.
			factDlgt.createFacts(factSet.getID(), facts, createOptions);

			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			// 21 + 8 * 8 = 85.
			qrc.checkValue(new int[]{0}, 85.0);
			qrc.checkFactQueryStats(5, 5, 0, 0, 0, 0);
			// The new fact adds one pruned cell: 3 becomes 4.
			qrc.checkFormulaQueryStats(4L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

			// Restore non-pruning for comparison.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
			result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			qrc = new QueryResultsChecker(methodname, result.getSolution(), 0.0001);

			// Without pruning the result must be the same 85, which confirms that pruning did not
			// drop the new cell.
			qrc.checkValue(new int[]{0}, 85.0);
			qrc.checkFactQueryStats(5, 5, 0, 0, 0, 0);
			qrc.checkFormulaQueryStats(28L, 0L);
			Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			// The global pruning property is reset so that it does not leak into other tests in
			// the same server.
			sst.setProperty("odcs.associative.pruning.enabled", "false");
			sst.reloadAssocPruningConfig();
		}
	}

	/**
	 * The trader formula redirects the formula's reads on the trader dimension to orgLLChild.
	 */
	public void testReadRedir() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try {
			String dtOrgCode = dtOrg.getCode();
			String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";

			// flowLLChild = flowRRChild * 3
			String dtAccountCode = dtAccount.getCode();
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] * " + "3";
			// The fifth argument is the trader redirection formula; the fourth is left null.
			createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);

			// There is no trader selector, so each result cell has six indices with org first.
			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }), };

			queryOptions.setStatsIncluded(true);
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// Each of the four org members must yield 3.0, that is a source value of 1.0 times 3.
			Assert.assertEquals(resultVector.size(), 4);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 2, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(3.0, resultVector.get(new int[] { 3, 0, 0, 0, 0, 0 }), 0.0001);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/** Read redirection with associative pruning. */
	public void testReadRedirWithAssocPrun1() throws Exception
	{
		// Facts
		FactDTO facts[] =
		{
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0),
		};

		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try
		{
			String dtOrgCode = dtOrg.getCode();
			String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";

			// flowLLChild = flowRRChild * flowRRChild
			String dtAccountCode = dtAccount.getCode();
			String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] *" + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']" ;
			// This is the same redirection as in testReadRedir, but with a product of two reads,
			// which goes through associative pruning.
			createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }), };

			queryOptions.setStatsIncluded(true);

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			Assert.assertEquals(resultVector.size(), 4);
			// Each org must yield 1.0, that is 1 * 1.
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 2, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 3, 0, 0, 0, 0, 0 }), 0.0001);
		}
		finally
		{
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

	/** Read redirection with associative pruning. */
	public void testReadRedirWithAssocPrun2() throws Exception {
		// Facts
		FactDTO facts[] = {
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRLChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
		};

		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		// The two blocks keep the local names of each formula apart.
		try {
			{
				// flowLLChild = flowRRChild * flowRRChild
				String dtOrgCode = dtOrg.getCode();
				String traderFormula = "[" + dtOrgCode + "=\"" + orgLLChild.getCode() + "\"]";
				String dtAccountCode = dtAccount.getCode();
				String formula = "[" + dtAccountCode + "='" + flowRRChild.getCode() + "'] *" + "[" + dtAccountCode + "='" + flowRRChild.getCode() + "']";
				createFormula(dAccount, flowLLChild, formula, null, traderFormula, BaseFixture.LEAF);
			}
			{
				// orgRRChild = 1 (all accounts)
				String traderFormula = null;
				String formula = "1";
				// This is a leaf formula on the org dimension. It sets orgRRChild to 1 for every
				// account, and it is also deleted in finally.
				createFormula(dOrg, orgRRChild, formula, null, traderFormula, BaseFixture.LEAF);
			}

			Selector[] selectors = { new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgLRChild.getID() }),
																			 new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
																			 new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
																			 new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
																			 new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
																			 new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
																			 new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRLChild.getID() }), };

			queryOptions.setStatsIncluded(true);
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector resultVector = result.getSolution();

			// Two org members times single members elsewhere give 2 cells with seven indices each,
			// because a trader selector is present.
			Assert.assertEquals(resultVector.size(), 2);
			// Both cells must yield 1.0, that is 1 * 1.
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
			MetadataFixture.assertEquals(1.0, resultVector.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), 0.0001);
		} finally {
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dOrg.getID(), orgRRChild.getID());
		}
	}
    
    /**
     * Facts exist only at JAN2001, so any nonzero value at JUL2001 must come from the redirected
     * read.
     */
    public void testReadRedirFormulaDim() throws Exception {
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
                new FactDTO(new MemberID[]{id(orgLRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 2.0),
                new FactDTO(new MemberID[]{id(orgRLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 4.0),
                new FactDTO(new MemberID[]{id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 8.0)},
                createOptions);

        try {
            String refStr;

            // read the referenced account from Jan 2001
            refStr = "[" + dtTime.getCode() +  "=\"" + JAN2001.getCode() + "\"]";
            // The Account formula redirects its read to JAN2001, so a query at JUL2001 still reads
            // flowRRChild's January fact and triples it.
            createFormula(dAccount, flowLLChild, "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 3", null, refStr, BaseFixture.LEAF);
            // The DEC2003 Time formula is created in the same try block as the Account formula so
            // that the finally block removes both.
            createFormula(dTime, DEC2003, "1", null, null, BaseFixture.LEAF);

            Selector[] coords = new Selector[7];
            coords[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID(), orgLRChild.getID(), orgRLChild.getID(), orgRRChild.getID()});
            coords[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
            coords[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()});
            coords[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JUL2001.getID()});
            coords[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
            coords[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
            // The Trader dimension is selected through the Org hierarchy, with orgRRChild matching
            // the second member of every fact written above.
            coords[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()});
            QueryOptions opt = new QueryOptions();
            opt.setStatsIncluded(true);
            MDVector solution = fmQueryDlgt.query(this.vcube.getID(), coords, opt).getSolution();
            // With four Org members and one member on every other axis, the solution holds exactly
            // 4 cells.
            Assert.assertEquals(solution.size(), 4);
            // Solution cell order follows the Org selector order, so index 0 is orgLLChild with
            // fact 1.0; the formula gives 1.0 * 3 = 3.0.
            MetadataFixture.assertEquals(3.0, solution.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            MetadataFixture.assertEquals(6.0, solution.get(new int[]{1, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            MetadataFixture.assertEquals(12.0, solution.get(new int[]{2, 0, 0, 0, 0, 0, 0}), 1.0E-4);
            // The facts double from 1.0 to 8.0 across the four Org members, so the tripled results
            // are 3, 6, 12 and 24.
            MetadataFixture.assertEquals(24.0, solution.get(new int[]{3, 0, 0, 0, 0, 0, 0}), 1.0E-4);
        } finally {
            // The formulas are deleted in finally so that a failed assertion does not leave them
            // behind to affect other tests.
            deleteFormula(dAccount.getID(), flowLLChild.getID());
            deleteFormula(dTime.getID(), DEC2003.getID());
        }
    }

    public void testReadRedirWithRelativeRefs() throws Exception {
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase)}, 1.0),
                new FactDTO(new MemberID[]{id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(AUG2001), id(usd), id(adjTypeBase)}, 2.0)},
                createOptions);

        try {
            String refStr;

            // read the referenced account from Jan 2001
            refStr = "[" + dtTime.getCode() +  "=\"" + JAN2001.getCode() + "\"]";
            // The second term offsets Time with Next relative to the redirected JAN2001 context.
            // That lands on a period with no fact, so only the first term contributes.
            createFormula(dAccount, flowLLChild, "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] + " +
                "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "']" +
                "[" + dtTime.getCode() +  "=Next('" + dtTime.getCode() + "')] ", null, refStr, BaseFixture.LEAF);

            Selector[] coords = new Selector[7];
            coords[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()});
            coords[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
            coords[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()});
            coords[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JUL2001.getID()});
            coords[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
            coords[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
            coords[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()});
            QueryOptions opt = new QueryOptions();
            opt.setStatsIncluded(true);
            // The expected 3.0 is the JAN2001 value 1.0 plus 2.0. Based on the shown facts, the
            // 2.0 can only be the AUG2001 fact.
            MetadataFixture.assertEquals(3.0,
                    fmQueryDlgt.query(this.vcube.getID(), coords, opt).getSolution()
                    .get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1.0E-4);
        } finally {
            // The formula is removed in finally so that later tests querying flowLLChild are not
            // affected.
            deleteFormula(dAccount.getID(), flowLLChild.getID());
        }
    }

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
	
	// formula calculation tests

	public void testBalanceFrequencies() throws Exception {
		// set up balance facts:
		// leaf values
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan balance dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0),
					
					// locate Feb balance dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 16.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 32.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 64.0),
							
					// Add an April balance as well
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), 
								id(APR2001), id(usd), id(adjTypeBase)
							}, 128.0),
				}, createOptions);
		
		// create formulas
		try {
			// The balanceLLChild value comes from a two-step chain: balanceLLChild is three times
			// balanceRLChild, and balanceRLChild is three times balanceRRChild. So every expected
			// value below is nine times a stored balanceRRChild fact.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + balanceRLChild.getCode() 
				+ "'] * 3";
			// BaseFixture.LEAF is used here. testRollupOfAllFormula uses BaseFixture.ALL instead.
			createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF, OCL);
			
			OCL = "[" + dtAccount.getCode() 
				+ "='" + balanceRRChild.getCode() 
				+ "'] * 3";
			// This formula must exist as well as the first one. Without it, balanceRLChild has no
			// facts and every expected value below would be 0.
			createFormula(dAccount.getID(), balanceRLChild.getID(), BaseFixture.LEAF, OCL);
			
			// There is one selector per dimension, including frequency. The result index therefore
			// has seven positions in selector order.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgLLChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{balanceLLChild.getID()});
			// The time member order fixes the fourth result index. The expected values below rely
			// on this order.
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID(), FEB2001.getID(), MAR2001.getID(), Q1Y2001.getID(), APR2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{ptd.getID()});
			// The solution size is the product of the member counts across the selectors. Here
			// that is 5 time members times 1 frequency member, giving 5.
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			
			Assert.assertEquals(result.size(), 5);
			// the fourth index walks the time members: jan, feb, mar, first quarter, apr
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under ptd, Feb accumulates Jan and Feb: 9*1 + 9*16 = 9 + 144 = 153. The Feb facts
			// for orgLRChild and orgRLChild (32 and 64) do not reach this cell.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			// No March fact was created, so March under ptd carries the Feb total of 153.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// Q1 totals 153, matching the March ptd value.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// April under ptd adds 9*128 = 1152 to 153, giving 1305.
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); // APR
			
			// Only the frequency selector is replaced. The other six selectors are reused from the
			// first query.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID()});
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			Assert.assertEquals(result.size(), 5);
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under pa, Feb is only its own month: 9*16 = 144.
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			// No March fact was created, so March under pa is 0.0.
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// first quarter
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// month: apr
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); 
			
			// Two frequency members double the solution to 10 cells. The last index is 0 for pa
			// and 1 for ptd, following the order in this array.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID(), ptd.getID()});
			
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 5 time members times 2 frequency members gives 10.
			Assert.assertEquals(result.size(), 10);
			
			// pa
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001);
			
			// ptd
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 1}), 0.0001); 
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 1}), 0.0001);

		} finally {
			// The formulas are deleted in finally, so a failed assertion does not leave them in
			// place for other tests.
			deleteFormula(dAccount.getID(), balanceLLChild.getID());
			deleteFormula(dAccount.getID(), balanceRLChild.getID());
		}
	}
	
	/**
	 * This test mirrors testBalanceFrequencies on the flow accounts. It uses ltd in place of ptd,
	 * and the same stored numbers produce the same expected results.
	 */
	public void testFlowFrequencies() throws Exception {
		// set up flow facts:
		// leaf values
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0),
					
					// locate Feb flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 16.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 32.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(FEB2001), id(usd), id(adjTypeBase)
							}, 64.0),
							
					// Add an April flow as well
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
								id(APR2001), id(usd), id(adjTypeBase)
							}, 128.0),
				}, createOptions);
		
		// create formulas
		try {
			// flowLLChild is three times flowRLChild, which is three times flowRRChild. Every
			// expected value is therefore nine times a stored flowRRChild fact.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRLChild.getCode() 
				+ "'] * 3";
			createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, OCL);
			
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRRChild.getCode() 
				+ "'] * 3";
			createFormula(dAccount.getID(), flowRLChild.getID(), BaseFixture.LEAF, OCL);
			
			// There is one selector per dimension, and the last index of the result is the
			// frequency member.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgLLChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{flowLLChild.getID()});
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID(), FEB2001.getID(), MAR2001.getID(), Q1Y2001.getID(), APR2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{ltd.getID()});
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			
			Assert.assertEquals(result.size(), 5);
			// the fourth index walks the time members: jan, feb, mar, first quarter, apr
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under ltd, Feb is 9*1 + 9*16 = 153. March and Q1 also hold 153, because no March
			// fact exists.
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// April under ltd is 153 + 9*128 = 1305.
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); // APR
			
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID()});
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			Assert.assertEquals(result.size(), 5);
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			// Under pa, Feb is only 9*16 = 144, and March is 0.0 because no March fact was
			// created.
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			// first quarter
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			// month: apr
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001); 
			
			// The frequency order puts pa at last index 0 and ltd at last index 1.
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), 
					new MemberID[]{pa.getID(), ltd.getID()});
			
			result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 5 time members times 2 frequency members gives 10.
			Assert.assertEquals(result.size(), 10);
			
			// pa
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.0001); 
			MetadataFixture.assertEquals(144.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(0.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 0}), 0.0001);
			MetadataFixture.assertEquals(1152.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 0}), 0.0001);
			
			// ltd
			MetadataFixture.assertEquals(9.0, result.get(new int[]{0, 0, 0, 0, 0, 0, 1}), 0.0001); 
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 1, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 2, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(153.0, result.get(new int[]{0, 0, 0, 3, 0, 0, 1}), 0.0001);
			MetadataFixture.assertEquals(1305.0, result.get(new int[]{0, 0, 0, 4, 0, 0, 1}), 0.0001);

		} finally {
			// The formulas are removed in finally so they do not affect later tests.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dAccount.getID(), flowRLChild.getID());
		}
	}
	
	// This test creates a formula then deletes it 
	public void testRollupOfAllFormula() throws Exception {
		//set up flow facts:
		// leaf values
		JAN2001 = getMember("JAN2001");
		// JAN2001 and FEB2001 are re-read by code here before the facts that use them are created.
		FEB2001 = getMember("FEB2001");
		String OCL = null;
		factDlgt.createFacts(factSet.getID(),
				new FactDTO[] {
					// locate Jan flow dataset
					new FactDTO(
							new MemberID[] {
								id(orgLLChild), id(orgRRChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 1.0),
					new FactDTO(
							new MemberID[] {
								id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 2.0),
					new FactDTO(
							new MemberID[] {
								id(orgRLChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 4.0),
					new FactDTO(
							new MemberID[] {
								id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), 
									id(JAN2001), id(usd), id(adjTypeBase)
							}, 8.0)
				}, createOptions);
		
		// create formula
		try {
			// A single formula is created here with BaseFixture.ALL: flowLLChild is twice
			// flowRRChild.
			OCL = "[" + dtAccount.getCode() 
				+ "='" + flowRRChild.getCode() 
				+ "'] * 2";
			createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.ALL, OCL);
			
			// Only six selectors are used because this query sets no frequency selector. Result
			// indexes therefore have six positions.
			Selector[] selectors = new Selector[6];
			// The three org members set the first index: 0 for orgParent, 1 for orgLChild, 2 for
			// orgRChild.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
					new MemberID[]{orgParent.getID(), orgLChild.getID(), orgRChild.getID()});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), 
					new MemberID[]{actuals.getID()});
			// The query asks for flowParent, not the leaf with the formula.
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
					new MemberID[]{flowParent.getID()});
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
					new MemberID[]{JAN2001.getID()});
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), 
					new MemberID[]{usd.getID()});
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), 
					new MemberID[]{adjTypeBase.getID()});
			MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null)
				.getSolution();
			// 3 org members times 1 member in each other selector gives 3.
			Assert.assertEquals(result.size(), 3);
			// Each expected value is three times the stored flowRRChild facts. Left: (1+2)*3 = 9.
			// Right: (4+8)*3 = 36. All: 9 + 36 = 45.
			MetadataFixture.assertEquals(45.0, result.get(new int[]{0, 0, 0, 0, 0, 0}), 0.0001); // all org
			MetadataFixture.assertEquals(9.0, result.get(new int[]{1, 0, 0, 0, 0, 0}), 0.0001); // left org
			MetadataFixture.assertEquals(36.0, result.get(new int[]{2, 0, 0, 0, 0, 0}), 0.0001); // right org


		} finally {
			// The formula is deleted in finally so later tests see no formula on flowLLChild.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
		}
	}

  /**
   * Balance accounts are read as running totals over time. Each month's value is the previous
   * balance plus that month's fact. A parent period takes its last month's balance.
   */
  public void testNestedBalance() throws Exception {

    NOV2001 = getMember("NOV2001");
    DEC2001 = getMember("DEC2001");
    JAN2002 = getMember("JAN2002");
    FEB2002 = getMember("FEB2002");
    MAR2002 = getMember("MAR2002");
    Y2002 = getMember("Y2002");
    Q1Y2002 = getMember("Q1Y2002");

    balanceLLChild = getMember("balanceLLChild");
    balanceLMChild = getMember("balanceLMChild");
    balanceLRChild = getMember("balanceLRChild");

    balanceRLChild = getMember("balanceRLChild");
    balanceRMChild = getMember("balanceRMChild");
    balanceRRChild = getMember("balanceRRChild");

    // There are five facts per leaf account, one per month from NOV2001 to MAR2002. Changing any
    // value changes every later balance asserted below.
    FactDTO[] facts =
      {
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLLChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              70.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              40.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              80.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              65.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLLChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              50.0),

          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLMChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              125.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              10.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              30.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              29.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLMChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              20.0),

          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgRRChild), id(actuals),
                    id(balanceLRChild), id(NOV2001), id(usd), id(adjTypeBase)
                },
              -25.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(DEC2001), id(usd), id(adjTypeBase)
                },
              -5.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(JAN2002), id(usd), id(adjTypeBase)
                },
              -5.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(FEB2002), id(usd), id(adjTypeBase)
                },
              -4.0),
          new FactDTO(
              new MemberID[]
                {
                    id(orgLLChild), id(orgLLChild), id(actuals),
                    id(balanceLRChild), id(MAR2002), id(usd), id(adjTypeBase)
                },
              -10.0)};

    // The facts must exist before the query. They are created outside the try, so a failure here
    // skips the formula cleanup, since no formulas exist yet.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    // The inner formula (balanceRLChild) is created first because the outer one refers to it.
    try {
      // balanceRLChild = balanceLMChild + balanceLRChild
      createFormula(
          dAccount.getID(),
          balanceRLChild.getID(),
          BaseFixture.ALL,
          "["+dtAccount.getCode()+"='"+balanceLMChild.getCode()+"']" +
          " + " +
          "["+dtAccount.getCode()+"='"+balanceLRChild.getCode()+"'] ");
  
      // balanceRMChild = balanceLLChild + balanceRLChild (nests the formula above)
      createFormula(
          dAccount.getID(),
          balanceRMChild.getID(),
          BaseFixture.ALL,
          "["+dtAccount.getCode()+"='"+balanceLLChild.getCode()+"']" +
          " + " +
          "["+dtAccount.getCode()+"='"+balanceRLChild.getCode()+"'] ");

      // The selector order fixes the axis order of the solution. Org, analysis, account, time,
      // value type, adjustment type give index positions 0 to 5. Reordering these selectors or
      // their members invalidates every index in the asserts.
      Selector[] selectors = new Selector[]
        {
          new Selector(dOrg.getID  (), hOrg.getID  (), new MemberID[]{orgLLChild.getID    ()}),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID(),}),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{
              balanceLLChild.getID(),
              balanceLMChild.getID(),
              balanceLRChild.getID(),
              balanceRLChild.getID(),
              balanceRMChild.getID()}),
          new Selector(dTime.getID  (), hTime.getID  (), new MemberID[]
              {
              NOV2001.getID(),
              DEC2001.getID(),
              Y2002  .getID(),
              Q1Y2002.getID(),
              JAN2002.getID(),
              FEB2002.getID(),
              MAR2002.getID(),
              }),
          new Selector(dValueType.getID  (), hValueType.getID  (), new MemberID[]{usd.getID    ()}),
          new Selector(dAdjType.getID  (), hAdjType.getID  (), new MemberID[]{adjTypeBase.getID()})
        };

      // The third argument is passed as null. Only the solution vector is checked.
      MDVector solution = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      // Every dimension except account (5 members) and time (7 members) has one selected member,
      // so the solution has 5 * 7 = 35 cells.
      Assert.assertEquals(solution.size(), 7 * 5);

      // The index is {org, analysis, account, time, value type, adj type}. At NOV2001 the balances
      // are just the first facts: 70, 125 and -25. The nested formulas give RL = 125 + -25 = 100
      // and RM = 70 + 100 = 170.
      MetadataFixture.assertEquals(70.0, solution.get(new int[] { 0, 0, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(125.0, solution.get(new int[] { 0, 0, 1, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-25.0, solution.get(new int[] { 0, 0, 2, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(100.0, solution.get(new int[] { 0, 0, 3, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(170.0, solution.get(new int[] { 0, 0, 4, 0, 0, 0 }), 0.0001);

      // DEC2001 adds that month's facts to November: 70+40=110, 125+10=135, -25-5=-30. So RL = 105
      // and RM = 215. This shows the formulas apply to balances, not to monthly facts.
      MetadataFixture.assertEquals(110.0, solution.get(new int[] { 0, 0, 0, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(135.0, solution.get(new int[] { 0, 0, 1, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-30.0, solution.get(new int[] { 0, 0, 2, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(105.0, solution.get(new int[] { 0, 0, 3, 1, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(215.0, solution.get(new int[] { 0, 0, 4, 1, 0, 0 }), 0.0001);

      // Y2002 has the same values as MAR2002 (its last month), not the sum of its months. MAR2002
      // is 305, 214 and -49.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 2, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 2, 0, 0 }), 0.0001);

      // Q1Y2002 also ends in MAR2002, so it repeats the Y2002 values.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 3, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 3, 0, 0 }), 0.0001);

      // JAN2002: 110+80=190, 135+30=165, -30-5=-35. That gives RL = 130 and RM = 320.
      MetadataFixture.assertEquals(190.0, solution.get(new int[] { 0, 0, 0, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 1, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-35.0, solution.get(new int[] { 0, 0, 2, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(130.0, solution.get(new int[] { 0, 0, 3, 4, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(320.0, solution.get(new int[] { 0, 0, 4, 4, 0, 0 }), 0.0001);

      // FEB2002: 190+65=255, 165+29=194, -35-4=-39. That gives RL = 155 and RM = 410.
      MetadataFixture.assertEquals(255.0, solution.get(new int[] { 0, 0, 0, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(194.0, solution.get(new int[] { 0, 0, 1, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-39.0, solution.get(new int[] { 0, 0, 2, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(155.0, solution.get(new int[] { 0, 0, 3, 5, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(410.0, solution.get(new int[] { 0, 0, 4, 5, 0, 0 }), 0.0001);

      // MAR2002: 255+50=305, 194+20=214, -39-10=-49. That gives RL = 165 and RM = 470.
      MetadataFixture.assertEquals(305.0, solution.get(new int[] { 0, 0, 0, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(214.0, solution.get(new int[] { 0, 0, 1, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(-49.0, solution.get(new int[] { 0, 0, 2, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(165.0, solution.get(new int[] { 0, 0, 3, 6, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(470.0, solution.get(new int[] { 0, 0, 4, 6, 0, 0 }), 0.0001);
    }
    finally {
      // Formulas are removed whether or not the asserts pass, so later tests see plain members.
      // The outer formula goes first because it refers to balanceRLChild.
      deleteFormula(dAccount.getID(), balanceRMChild.getID());
      deleteFormula(dAccount.getID(), balanceRLChild.getID());
    }

  }

    /**
     * Loads twelve facts and the exchange rates, defines two account formulas, then runs the same
     * query twice with and without an extra org member and checks that the values agree.
     */
    public void testPUS() throws Exception {
        // load facts
        FactDTO orgLLLLchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(JAN2001), id(usd), id(adjTypeBase) }, 
                20.);
        FactDTO orgLLRRchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(FEB2001), id(usd), id(adjTypeBase) }, 
                30.);
        FactDTO orgLRLLchild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statFlow), id(MAR2001), id(usd), id(adjTypeBase) }, 
                40.);
        FactDTO orgLLLLBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(JAN2001), id(usd), id(adjTypeBase) },
                1.3);
        FactDTO orgLLRRBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(FEB2001), id(usd), id(adjTypeBase) },
                0.05);
        FactDTO orgLRLLBalChild = new FactDTO(
                new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(statBal),  id(MAR2001), id(usd), id(adjTypeBase) },
                0.05);
        FactDTO orgRLLLchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(JAN2001), id(eur), id(adjTypeBase) },
                30.);
        FactDTO orgRLLRchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(FEB2001), id(eur), id(adjTypeBase) },
                25.);
        FactDTO orgRLRLchild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statFlow), id(MAR2001), id(eur), id(adjTypeBase) },
                15.);
        FactDTO orgRLLLBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(JAN2001), id(eur), id(adjTypeBase) },
                1.05);
        FactDTO orgRLLRBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(FEB2001), id(eur), id(adjTypeBase) },
                0.05);
        FactDTO orgRLRLBalChild = new FactDTO(
                new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(statBal),  id(MAR2001), id(eur), id(adjTypeBase) },
                0.05);
        FactDTO[] fcts = new FactDTO[] {
                orgLLLLchild, orgLLRRchild, orgLRLLchild,
                orgLLLLBalChild, orgLLRRBalChild, orgLRLLBalChild,
                orgRLLLchild, orgRLLRchild, orgRLRLchild,
                orgRLLLBalChild, orgRLLRBalChild, orgRLRLBalChild
		};
        // The facts must be stored before the query runs. Every fact uses orgLLChild in the second
        // position, which matches the single trader selector below.
        factDlgt.createFacts(factSet.getID(), fcts, createOptions);
        // load exchange rates
        ExchangeRateDTO[] xrates = new ExchangeRateDTO[] {
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(JAN2001), 1.4617),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(FEB2001), 1.4691),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(eur), id(gbp), id(MAR2001), 1.4766),
                        
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(JAN2001), 1.6807),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(FEB2001), 1.715),
                new ExchangeRateDTO(BaseFixture.paXrateTypeID,
                        id(usd), id(gbp), id(MAR2001), 1.75),
                        
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(JAN2001), 1.4617),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(FEB2001), 1.4691),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(eur), id(gbp), id(MAR2001), 1.4766),
                        
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(JAN2001), 1.6807),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(FEB2001), 1.715),
                new ExchangeRateDTO(BaseFixture.peXrateTypeID,
                        id(usd), id(gbp), id(MAR2001), 1.75),
		};
        // Rates are given for both rate types and every month, converting eur and usd into gbp, so
        // gbp cells can be filled for each queried month.
        xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);

        // The finally block deletes both formulas even if an assertion fails, so they do not carry
        // over into other tests that use the same account members.
        try {
            // define formulas
            String targetExp = null, sourceExp = null;

        	// This formula is created at LEAF level only, so aggregated cells of flowLLChild are
        	// totals of leaf products rather than a product of totals.
        	createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF, new StringBuffer()
                    .append("[").append(dtAccount.getCode()).append("='").append(statBal.getCode()).append("']")
                    .append(" * ")
                    .append("[").append(dtAccount.getCode()).append("='").append(statFlow.getCode()).append("']")
                    .append(" ").toString());

        	// ALL applies this formula at every level. It reads flowLLChild, so the first formula
        	// has to exist before this one can be evaluated.
        	createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.ALL, new StringBuffer()
                    .append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("']")
                    .append(" / ")
                    .append("[").append(dtAccount.getCode()).append("='").append(statFlow.getCode()).append("']")
                    .append(" ").toString());

            // do query
            Selector[] sels = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(), 
                            new MemberID[] { orgLChild.getID(), orgLLChild.getID(), orgLRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                            new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(),
                            new MemberID[] { flowLLChild.getID(), statBal.getID(), statFlow.getID(), nonFrequencyLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(),
                            new MemberID[] { Q1Y2001.getID(), JAN2001.getID(), FEB2001.getID(), MAR2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(),
                            new MemberID[] { gbp.getID(), usd.getID(), eur.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(),
                            new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(),
                            new MemberID[] { orgLLChild.getID() }),
            };
            // Only the solution vector is kept, and it is replaced by the second query's result
            // further down.
            MDVector mdv = fmQueryDlgt.query(vcube.getID(), sels, null).getSolution();
            // Result indices follow selector order (org, analysis, account, time, value type, adj
            // type, trader), each index being the position within that selector's member array.
            // Here account 0 is flowLLChild, 2 is statFlow and 3 is nonFrequencyLChild; time 0 is
            // Q1Y2001; value type 0 is gbp.
            MetadataFixture.assertEquals(323.07085, mdv.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
            // 160 is the sum of the 90 loaded in usd (20+30+40) and the 70 loaded in eur
            // (30+25+15).
            MetadataFixture.assertEquals(160., mdv.get(new int[] { 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
            // The ALL formula is evaluated on the aggregated Q1 values, so the expected ratio is
            // the Q1 total over the Q1 total, not a sum of monthly ratios.
            MetadataFixture.assertEquals(323.07085/160, mdv.get(new int[] { 0, 0, 3, 0, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(89.74175, mdv.get(new int[] { 0, 0, 0, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50., mdv.get(new int[] { 0, 0, 2, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(89.74175/50, mdv.get(new int[] { 0, 0, 3, 1, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(109.85775, mdv.get(new int[] { 0, 0, 0, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(109.85775/55, mdv.get(new int[] { 0, 0, 3, 2, 0, 0, 0 }), 0.0001);
                    
            MetadataFixture.assertEquals(123.47135, mdv.get(new int[] { 0, 0, 0, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(123.47135/55, mdv.get(new int[] { 0, 0, 3, 3, 0, 0, 0 }), 0.0001);

            // Org index 1 with value type index 1 reads the usd facts loaded against orgLLChild.
            MetadataFixture.assertEquals(60.+62.5, mdv.get(new int[] { 1, 0, 0, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50.+40., mdv.get(new int[] { 1, 0, 2, 0, 1, 0, 0 }), 0.0001);
            // The ratio is 122.5 / 90, built from the two aggregated usd values asserted just
            // above.
            MetadataFixture.assertEquals(122.5 / 90.,  mdv.get(new int[] { 1, 0, 3, 0, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(15.+11., mdv.get(new int[] { 1, 0, 0, 1, 1, 0, 0 }), 0.0001);
            // At month level the nonFrequencyLChild value equals flowLLChild / statFlow for that
            // month, e.g. 26 / 20 = 1.3 for January.
            MetadataFixture.assertEquals(1.3, mdv.get(new int[] { 1, 0, 3, 1, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(20.+20.5, mdv.get(new int[] { 1, 0, 0, 2, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.35, mdv.get(new int[] { 1, 0, 3, 2, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(29.+27., mdv.get(new int[] { 1, 0, 0, 3, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.4, mdv.get(new int[] { 1, 0, 3, 3, 1, 0, 0 }), 0.0001);

            // Org index 2 with value type index 2 reads the eur facts loaded against orgLRChild.
            MetadataFixture.assertEquals(76.25, mdv.get(new int[] { 2, 0, 0, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(70., mdv.get(new int[] { 2, 0, 2, 0, 2, 0, 0 }), 0.0001);
            // 76.25 / 70 is checked the same way as the usd case: the quotient of the aggregated
            // values, not their sum.
            MetadataFixture.assertEquals(76.25 / 70.,  mdv.get(new int[] { 2, 0, 3, 0, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(31.5, mdv.get(new int[] { 2, 0, 0, 1, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.05, mdv.get(new int[] { 2, 0, 3, 1, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(27.5, mdv.get(new int[] { 2, 0, 0, 2, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.1, mdv.get(new int[] { 2, 0, 3, 2, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(17.25, mdv.get(new int[] { 2, 0, 0, 3, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.15, mdv.get(new int[] { 2, 0, 3, 3, 2, 0, 0 }), 0.0001);

            // same query, with one more org member in the first selector
            sels[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[] { orgLChild.getID(), orgLLChild.getID(), orgLRChild.getID(), new MemberID(orgLChild.getID().intValue(), true)});
            mdv = fmQueryDlgt.query(vcube.getID(), sels, null).getSolution();

            MetadataFixture.assertEquals(323.07085, mdv.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(160., mdv.get(new int[] { 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(323.07085/160, mdv.get(new int[] { 0, 0, 3, 0, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(89.74175, mdv.get(new int[] { 0, 0, 0, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50., mdv.get(new int[] { 0, 0, 2, 1, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(89.74175/50, mdv.get(new int[] { 0, 0, 3, 1, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(109.85775, mdv.get(new int[] { 0, 0, 0, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 2, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(109.85775/55, mdv.get(new int[] { 0, 0, 3, 2, 0, 0, 0 }), 0.0001);
                    
            MetadataFixture.assertEquals(123.47135, mdv.get(new int[] { 0, 0, 0, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(55., mdv.get(new int[] { 0, 0, 2, 3, 0, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(123.47135/55, mdv.get(new int[] { 0, 0, 3, 3, 0, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(60.+62.5, mdv.get(new int[] { 1, 0, 0, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(50.+40., mdv.get(new int[] { 1, 0, 2, 0, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(122.5 / 90.,  mdv.get(new int[] { 1, 0, 3, 0, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(15.+11., mdv.get(new int[] { 1, 0, 0, 1, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.3, mdv.get(new int[] { 1, 0, 3, 1, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(20.+20.5, mdv.get(new int[] { 1, 0, 0, 2, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.35, mdv.get(new int[] { 1, 0, 3, 2, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(29.+27., mdv.get(new int[] { 1, 0, 0, 3, 1, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.4, mdv.get(new int[] { 1, 0, 3, 3, 1, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(76.25, mdv.get(new int[] { 2, 0, 0, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(70., mdv.get(new int[] { 2, 0, 2, 0, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(76.25 / 70.,  mdv.get(new int[] { 2, 0, 3, 0, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(31.5, mdv.get(new int[] { 2, 0, 0, 1, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.05, mdv.get(new int[] { 2, 0, 3, 1, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(27.5, mdv.get(new int[] { 2, 0, 0, 2, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.1, mdv.get(new int[] { 2, 0, 3, 2, 2, 0, 0 }), 0.0001);

            MetadataFixture.assertEquals(17.25, mdv.get(new int[] { 2, 0, 0, 3, 2, 0, 0 }), 0.0001);
            MetadataFixture.assertEquals(1.15, mdv.get(new int[] { 2, 0, 3, 3, 2, 0, 0 }), 0.0001);
            
        } finally {
            // delete formulas
            deleteFormula(dAccount.getID(), flowLLChild.getID());
            deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
        }
    }
	
	/**
	 * Loads five months of facts for three R accounts, defines each matching L account as R *
	 * 0.075, and checks the L values under the PTD, YTD and QTD frequencies. All three R accounts
	 * get the same inputs (50, 50, 40, 30, 35), so any difference between the L results comes only
	 * from how each account type is rolled up over time.
	 */
	public void testFrequency() throws Exception {
		
		/*
		* Time		NOV2001		DEC2001		JAN2002		FEB2002		MAR2002	
		* Balance	50			50			40			30			35
		* NoFreq	50			50			40			30			35
		* Flow		50			50			40			30			35
		*/
		
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
			// Set FlowRR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(flowRRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0),
			// Set BalanceRR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(balanceRRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0),
			// Set NonFrequencyR facts
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(NOV2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(DEC2001), 		id(usd), 			id(adjTypeBase) 
			}, 	50.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(JAN2002), 		id(usd), 			id(adjTypeBase) 
			}, 	40.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(FEB2002), 		id(usd), 			id(adjTypeBase) 
			}, 	30.0),
			new FactDTO(new MemberID[] {
				id(orgLLChild), 	id(orgLLChild), 	id(actuals), 	id(nonFrequencyRChild),	
				id(MAR2002), 		id(usd), 			id(adjTypeBase) 
			}, 	35.0)
		}, createOptions);
		
		// Create formulas for each account: the L child is 0.075 times its R child
		try {
			// The formula text has the form [<account type code>='<R code>'] * 0.075, built from
			// the codes of the account dimension type and the R member. Each L account refers only
			// to its own R sibling.
			createFormula(
				dAccount.getID(),
				flowLLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowRRChild.getCode()).append("'] * 0.075").toString()
			);
	
			createFormula(
				dAccount.getID(),
				balanceLLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceRRChild.getCode()).append("'] * 0.075").toString()
			);
	
			createFormula(
				dAccount.getID(),
				nonFrequencyLChild.getID(),
				BaseFixture.ALL,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(nonFrequencyRChild.getCode()).append("'] * 0.075").toString()
			);
	
			// query the formula accounts with the PTD frequency
			Selector[] selectors = new Selector[] { 
				new Selector(dOrg.getID(),			hOrg.getID(),			new MemberID[] { orgLLChild.getID() }),
				new Selector(dAnalysis.getID(),		hAnalysis.getID(),		new MemberID[] { actuals.getID() }), 	// Actuals
				new Selector(dAccount.getID(),		hAccount.getID(),		new MemberID[] { flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID() }),
				new Selector(dTime.getID(),			hTime.getID(),			new MemberID[] { 
					NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), Q2Y2002.getID() }), 
				new Selector(dValueType.getID(),	hValueType.getID(),		new MemberID[] { usd.getID() }), 
				new Selector(dAdjType.getID(),		hAdjType.getID(),		new MemberID[] { adjTypeBase.getID() }), 
				new Selector(dFreq.getID(),			hFreq.getID(),			new MemberID[] { ptd.getID() }),
				new Selector(dTrader.getID(),		hOrg.getID(),			new MemberID[] { orgLLChild.getID() }) 
			};
			
			// The result is indexed in selector order: org, analysis, account, time, value type,
			// adj type, frequency, trader. The account index is 0 for Flow, 1 for Balance and 2
			// for NonFrequency. The time index follows the time selector's list, not the calendar:
			// 0 NOV, 1 DEC, 2 2002, 3 Q1, 4 JAN, 5 FEB, 6 MAR, 7 Q2. Reordering either selector
			// list moves every index below.
			MDVector lVector = fmQueryDlgt.query(vcube.getID(),	selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			// Under PTD, the 2002 and Q1 values for Flow sum their months: (40+30+35) * 0.075 =
			// 7.875. The single months are 50*0.075 = 3.75, 40*0.075 = 3.0, 30*0.075 = 2.25 and
			// 35*0.075 = 2.625.
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			// Under PTD, Balance stays cumulative from the first fact. For example, JAN is
			// (50+50+40) * 0.075 = 10.5, FEB is 170 * 0.075 = 12.75, and MAR is 205 * 0.075 =
			// 15.375.
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			// With no Q2 facts, the Balance total for Q2 and for 2002 carries the last value,
			// 15.375, while Flow and NonFrequency give 0 for Q2.
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
	
			// YTD frequency
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ytd.getID() });
			lVector = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001 
			// Under YTD, Flow adds up the months of its year, so DEC 2001 is (50+50) * 0.075 =
			// 7.5. FEB 2002 restarts at January: (40+30) * 0.075 = 5.25.
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);   // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002 
			MetadataFixture.assertEquals(5.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002 
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002  
			// Under YTD, Q2 2002 with no facts still shows the year-to-date total through MAR,
			// 7.875, not 0.
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002 
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// QTD frequency: the year total has no value (NaN)
			selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { qtd.getID() });
			lVector = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
			
			// Flow
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			// Under QTD, DEC 2001 for Flow is (50+50) * 0.075 = 7.5, so NOV and DEC fall in the
			// same quarter here.
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			// A year has no quarter-to-date value, so the 2002 cell is NaN for every account. It
			// is checked with isNaN because a tolerance comparison cannot match NaN.
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(5.25, lVector.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			// Q2 has no facts, so under QTD Flow gives 0. The QTD total does not carry over from
			// Q1 into Q2.
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// Balance
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(7.5, lVector.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(10.5, lVector.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(12.75, lVector.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(15.375, lVector.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
			
			// NonFrequency
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);  // NOV 2001
			MetadataFixture.assertEquals(3.75, lVector.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);  // DEC 2001
			Assert.assertTrue(Double.isNaN(lVector.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 })));  // 2002
			MetadataFixture.assertEquals(7.875, lVector.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);  // Q1 2002
			MetadataFixture.assertEquals(3.0, lVector.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);  // JAN 2002
			MetadataFixture.assertEquals(2.25, lVector.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);  // FEB 2002
			MetadataFixture.assertEquals(2.625, lVector.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);  // MAR 2002
			MetadataFixture.assertEquals(0, lVector.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);  // Q2 2002
		} finally {
			// The formulas are deleted in finally so they do not stay defined for later tests,
			// even when an assertion above fails.
			deleteFormula(dAccount.getID(), flowLLChild.getID());
			deleteFormula(dAccount.getID(), balanceLLChild.getID());
			deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
		}
	}
  
  public void testLeafFrequency() throws Exception {
    // Base facts are loaded only on the right-hand account children, for NOV2001 to MAR2002. The
    // left-hand children get values only through the formulas below. Nothing is loaded for
    // Q2Y2002.
    factDlgt.createFacts(factSet.getID(), 
      new FactDTO[] {
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(NOV2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(DEC2001), 
            id(usd), id(adjTypeBase)}, 50.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(JAN2002), 
            id(usd), id(adjTypeBase)}, 40.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(FEB2002), 
            id(usd), id(adjTypeBase)}, 30.0),
        new FactDTO(
          new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(MAR2002), 
            id(usd), id(adjTypeBase)}, 35.0),
      }, 
      createOptions
    );
    try {
      // Each formula reads its sibling account by code, as in [<account type code>='<member
      // code>'] * 0.075. The facts above must be keyed to those same sibling members.
      createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowRRChild.getCode()).append("'] * 0.075").toString()
      );
      createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceRRChild.getCode()).append("'] * 0.075").toString()
      );
      createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.LEAF,
        new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(nonFrequencyRChild.getCode()).append("'] * 0.075").toString()
      );
      // The order of the selectors fixes the axis order of the solution. Index 2 picks the account
      // (0 flow, 1 balance, 2 non-frequency). Index 3 picks the time member in the order listed in
      // selectors[3]. All other axes hold one member, so their index is always 0.
      Selector[] selectors = new Selector[8];
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()});
      selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()});
      selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), 
        new MemberID[] {flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID()});
      selectors[3] = new Selector(dTime.getID(), hTime.getID(), 
        new MemberID[] {NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), 
          JAN2002.getID(), FEB2002.getID(), MAR2002.getID(), Q2Y2002.getID()});
      selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()});
      selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()});
      // The frequency selector is the only one swapped between the three queries, so the same
      // index tuples are reused for every solution.
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ptd.getID()});
      // The trader dimension is queried through the org hierarchy and with the org member. This
      // relies on both dimensions sharing that hierarchy in the fixture.
      selectors[7] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()});
      MDVector solution = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      // The flow account under period-to-date sums only its own period. For Y2002 and Q1Y2002 this
      // is (40 + 30 + 35) * 0.075 = 7.875, and the single months give 3.0, 2.25 and 2.625.
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 has no facts, so the flow and non-frequency accounts give 0 rather than NaN.
      MetadataFixture.assertEquals(0.0, solution.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      // The balance account ignores the frequency and gives a running total of all loaded periods.
      // DEC2001 is (50 + 50) * 0.075 = 7.5. FEB2002 is 170 * 0.075 = 12.75. Y2002, MAR2002 and
      // Q2Y2002 are 205 * 0.075 = 15.375.
      MetadataFixture.assertEquals(7.5, solution.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
      // repeat with year-to-date frequency
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {ytd.getID()});
      MDVector solution2 = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      // Under year-to-date, flow accumulates within a year. DEC2001 is (50 + 50) * 0.075 = 7.5.
      // The sum restarts at JAN2002 (3.0), then FEB2002 is 70 * 0.075 = 5.25.
      MetadataFixture.assertEquals(7.5, solution2.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(5.25, solution2.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 under year-to-date carries forward the year's total so far, 7.875, even though it
      // has no facts of its own.
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution2.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution2.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution2.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution2.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution2.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution2.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution2.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution2.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution2.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution2.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
      // repeat with quarter-to-date frequency
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] {qtd.getID()});
      // In the quarter-to-date query, flow values for the months match year-to-date, because the
      // months from JAN2002 onward all fall in Q1 of 2002.
      MDVector solution3 = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      // check frequency values for the flow member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution3.get(new int[] {0, 0, 0, 1, 0, 0, 0, 0}), 0.0001);
      // Quarter-to-date is undefined for a year member, so Y2002 yields NaN for every account,
      // including the balance and non-frequency accounts.
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 0, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 0, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution3.get(new int[] {0, 0, 0, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(5.25, solution3.get(new int[] {0, 0, 0, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 0, 6, 0, 0, 0, 0}), 0.0001);
      // Q2Y2002 under quarter-to-date returns 0 for flow, unlike year-to-date, because no Q2 facts
      // are loaded.
      MetadataFixture.assertEquals(0.0, solution3.get(new int[] {0, 0, 0, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the balance member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 1, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.5, solution3.get(new int[] {0, 0, 1, 1, 0, 0, 0, 0}), 0.0001);
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 1, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(10.5, solution3.get(new int[] {0, 0, 1, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(12.75, solution3.get(new int[] {0, 0, 1, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(15.375, solution3.get(new int[] {0, 0, 1, 7, 0, 0, 0, 0}), 0.0001);
      // check frequency values for the non-frequency member
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 2, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.75, solution3.get(new int[] {0, 0, 2, 1, 0, 0, 0, 0}), 0.0001);
      Assert.assertTrue(Double.isNaN(solution3.get(new int[] {0, 0, 2, 2, 0, 0, 0, 0})));
      MetadataFixture.assertEquals(7.875, solution3.get(new int[] {0, 0, 2, 3, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(3.0, solution3.get(new int[] {0, 0, 2, 4, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.25, solution3.get(new int[] {0, 0, 2, 5, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(2.625, solution3.get(new int[] {0, 0, 2, 6, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(0.0, solution3.get(new int[] {0, 0, 2, 7, 0, 0, 0, 0}), 0.0001);
    } finally {
      // The formulas are deleted in finally so that a failed assertion does not leave them defined
      // for later tests that share the fixture.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), balanceLLChild.getID());
      deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
    }
  }

  /**
   * Test for leaf frequency-dependant formula that are formulas on non-distributive non-frequency dimension values.
   * 
   */
  public void testLeafFrequencyNonDistributive() throws Exception
  {

    // Members are looked up by code at the start of each test. The fields are only valid after
    // these calls.
    NOV2001 = getMember("NOV2001");
    DEC2001 = getMember("DEC2001");
    JAN2002 = getMember("JAN2002");
    FEB2002 = getMember("FEB2002");
    MAR2002 = getMember("MAR2002");
    Y2002 = getMember("Y2002");
    Q1Y2002 = getMember("Q1Y2002");
    Q2Y2002 = getMember("Q2Y2002");
    orgLLChild = getMember("orgLLChild");
    flowRRChild = getMember("flowRRChild");
    flowLLChild = getMember("flowLLChild");
    balanceRRChild = getMember("balanceRRChild");
    balanceLLChild = getMember("balanceLLChild");
    nonFrequencyLChild = getMember("nonFrequencyLChild");
    nonFrequencyRChild = getMember("nonFrequencyRChild");

    // Seeds the same five monthly values (50, 50, 40, 30, 35 for NOV2001 to MAR2002) on three
    // accounts. Every expected value below is one of these values, or a sum of them, times 0.075.
    // No facts exist for Q2Y2002 months, so results there come only from carried balances.
    factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(balanceRRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(NOV2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(DEC2001), id(usd),
                                      id(adjTypeBase)}, 50.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(JAN2002), id(usd),
                                      id(adjTypeBase)}, 40.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(FEB2002), id(usd),
                                      id(adjTypeBase)}, 30.0),
                                  new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(nonFrequencyRChild), id(MAR2002), id(usd),
                                      id(adjTypeBase)}, 35.0),
                                  }, createOptions);

    // The formulas are persistent, so the finally block must delete them even when an assertion
    // fails. Otherwise later tests would see them.
    try
    {
      // Each left child's leaf formula scales its right sibling by 0.075, e.g. 40 * 0.075 = 3.0
      // for JAN2002. The "+ 0" keeps the expression a sum, so the formula stays non-distributive.
      createFormula(dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference
      createFormula(dAccount.getID(), balanceLLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + balanceRRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference
      createFormula(dAccount.getID(), nonFrequencyLChild.getID(), BaseFixture.LEAF,
          "[" + dtAccount.getCode() + "='" + nonFrequencyRChild.getCode() + "'] * 0.075 + 0"); //leaf formulas reference

      // The selector order fixes the result index order: org, analysis, account, time, value type,
      // adj type, frequency, trader. The time list order is NOV2001, DEC2001, Y2002, Q1Y2002,
      // JAN2002, FEB2002, MAR2002, Q2Y2002, so time index 2 is Y2002 and 7 is Q2Y2002. Reordering
      // either list shifts every index below. Index 6 (frequency) is replaced in place by the
      // later queries, so it must stay at that position.
      Selector[] selectors =
      {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID(), balanceLLChild.getID(), nonFrequencyLChild.getID() }),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2001.getID(), DEC2001.getID(), Y2002.getID(), Q1Y2002.getID(), JAN2002.getID(), FEB2002.getID(),
            MAR2002.getID(), Q2Y2002.getID() }),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
        new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ptd.getID() }),
        new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() })
      };
      MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();
      //flow
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
      // Under ptd, a flow leaf gives the period's own value. Y2002 and Q1Y2002 sum JAN to MAR: (40
      // + 30 + 35) * 0.075 = 7.875. Q2Y2002 has no facts, so it gives 0.
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      //balance
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001);
      // Balance accumulates over all seeded periods, not just the selected one. DEC2001 = (50 +
      // 50) * 0.075 = 7.5. JAN2002 = 140 * 0.075 = 10.5. Y2002, MAR2002 and Q2Y2002 = 205 * 0.075
      // = 15.375.
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);

      //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001);
      // The non-frequency account gives the same numbers as the flow account under every
      // frequency. This shows that the frequency member leaves it unchanged.
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);

      //execute query with ytd
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { ytd.getID() });
      // Same selectors as before, except the frequency is now ytd.
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001); //flow
      // Under ytd, flow accumulates from the start of each year. DEC2001 = (50 + 50) * 0.075 =
      // 7.5. FEB2002 = (40 + 30) * 0.075 = 5.25. Q2Y2002 keeps the year total, 7.875.
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(5.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001); //balance
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001); //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);

      //execute query with qtd
      selectors[6] = new Selector(dFreq.getID(), hFreq.getID(), new MemberID[] { qtd.getID() });
      // Same selectors as before, except the frequency is now qtd.
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0, 0 }), 0.0001); //flow
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 0, 1, 0, 0, 0, 0 }), 0.0001);
      // Under qtd, a year member has no quarter to date, so Y2002 is NaN for all three accounts.
      // Flow Q2Y2002 falls back to 0, because that quarter has no facts. DEC2001 still sums to 7.5
      // within its quarter.
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 0, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 0, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(5.25, result.get(new int[] { 0, 0, 0, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 0, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 0, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 1, 0, 0, 0, 0, 0 }), 0.0001); //balance
      MetadataFixture.assertEquals(7.5, result.get(new int[] { 0, 0, 1, 1, 0, 0, 0, 0 }), 0.0001);
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 1, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(10.5, result.get(new int[] { 0, 0, 1, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(12.75, result.get(new int[] { 0, 0, 1, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(15.375, result.get(new int[] { 0, 0, 1, 7, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 0, 0, 0, 0, 0 }), 0.0001); //non frequency
      MetadataFixture.assertEquals(3.75, result.get(new int[] { 0, 0, 2, 1, 0, 0, 0, 0 }), 0.0001);
      Assert.assertTrue(Double.isNaN(result.get(new int[] { 0, 0, 2, 2, 0, 0, 0, 0 })));
      MetadataFixture.assertEquals(7.875, result.get(new int[] { 0, 0, 2, 3, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(3.0, result.get(new int[] { 0, 0, 2, 4, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.25, result.get(new int[] { 0, 0, 2, 5, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(2.625, result.get(new int[] { 0, 0, 2, 6, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(0.0, result.get(new int[] { 0, 0, 2, 7, 0, 0, 0, 0 }), 0.0001);
    }
    finally
    {
      //clean up formulas
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), balanceLLChild.getID());
      deleteFormula(dAccount.getID(), nonFrequencyLChild.getID());
    }
  }

  /**
   * Puts a real org member and its vcId counterpart in one selector. It checks that each is
   * resolved independently, whether queried together or alone.
   */
  public void testSimultaneousRefToVCandNonVC() throws Exception
  {
    JAN2001 = getMember("JAN2001");
    orgRChild = getMember("orgRChild");
    flowRRChild = getMember("flowRRChild");

    //create formulas
    try
    {
      // A constant leaf formula on flowRRChild, so each cell reflects only how the org member
      // aggregates that constant.
      createFormula(dAccount.getID(), flowRRChild.getID(), BaseFixture.LEAF, PI.toString());
      //execute query on VC and non-VC
      Selector[] selectors =
      {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRChild.getID(), vcId(orgRChild, true) }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })
      };

      // This query has no frequency selector, so results are indexed by seven dimensions, with org
      // first.
      MDVector result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(2, result.size());
      // The real orgRChild aggregates to three times the leaf value. The vcId member at index 1
      // returns the single leaf value.
      MetadataFixture.assertEquals(PI.doubleValue() * 3.0, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
      MetadataFixture.assertEquals(PI.doubleValue(), result.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), 0.0001);

      //execute query on non-VC only
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRChild.getID() });
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(1, result.size());
      MetadataFixture.assertEquals(PI.doubleValue() * 3.0, result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);

      //execute query on VC only
      selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { vcId(orgRChild, true) });
      result = fmQueryDlgt.query(vcube.getID(), selectors, null).getSolution();

      //setup some asserts on the data
      Assert.assertEquals(1, result.size());
      MetadataFixture.assertEquals(PI.doubleValue(), result.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.0001);
    }
    finally
    {
      // Removes the formula even if an assertion fails, so later tests do not see the constant.
      deleteFormula(dAccount.getID(), flowRRChild.getID());
    }
  }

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

  /**
   * Creates facts, then two formulas (one on the Y2001 range, one on the Y2002 range),
   * and checks the query result on the Y2002 range.
   * @throws Exception
   */
  public void testRegenFDG() throws Exception
  {
    // Positions in a fact follow the member order used throughout: two organization members,
    // analysis, account, time, value type, adjustment type. All four facts sit on flowRRChild in
    // the four months JAN to APR 2002, with values 1, 2, 4 and 8. These are powers of two, so
    // every subset has a distinct sum and a wrong total shows which months were counted.
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4}, createOptions);

    try
    {
      // create first formula ....
      String left = new StringBuffer().append("[").append(dtOrg.getCode()).append("=").append("'").append(orgRLChild.getCode()).append("'").append("] ").toString();
      String right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2001.getCode()).append("'").append("]").toString();
      createFormula(dOrg, orgRRChild, left, right, null, BaseFixture.LEAF);

      // second formula, on the Y2002 range
      left = new StringBuffer().append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'").append("] ").toString();
      right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2002.getCode()).append("'").append("]").toString();
      createFormula(dAccount, flowLLChild, left, right, null, BaseFixture.LEAF);

      // The selector order sets the axis order of the result vector. The first index is the dOrg
      // member and the last is the dTrader member, which is selected through the hOrg hierarchy.
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      // One member is selected on every axis, so the solution holds exactly one cell.
      Assert.assertEquals(vector.size(), 1);

      // Expected 1 + 2 + 4 + 8 = 15, which is all four 2002 facts on flowRRChild reached through
      // the flowLLChild formula.
      MetadataFixture.assertEquals(15.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // Formulas are deleted in reverse order of creation.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dOrg.getID(), orgRRChild.getID());
    }
  }

  /**
   * Same as testRegenFDG, but with the dependency constriction switch turned off
   * while querying. The switch is turned back on afterwards.
   * @throws Exception
   */
  public void testRegenFDGTurnedOff() throws Exception
  {
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4}, createOptions);

    // The delegate is created before the try block so that the finally block can always use it to
    // restore the switch.
    ServerSideTestingDelegate dlgt = new ServerSideTestingDelegate();
    try
    {
      // create first formula ....
      String left = new StringBuffer().append("[").append(dtOrg.getCode()).append("=").append("'").append(orgRLChild.getCode()).append("'").append("] ").toString();
      String right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2001.getCode()).append("'").append("]").toString();
      createFormula(dOrg, orgRRChild, left, right, null, BaseFixture.LEAF);

      // second formula, on the Y2002 range
      left = new StringBuffer().append("[").append(dtAccount.getCode()).append("=").append("'").append(flowRRChild.getCode()).append("'").append("] ").toString();
      right =  new StringBuffer().append("[").append(dtTime.getCode()).append("=").append("'").append(Y2002.getCode()).append("'").append("]").toString();
      createFormula(dAccount, flowLLChild, left, right, null, BaseFixture.LEAF);

      // Turn switch off
      dlgt.setProperty("odcs.dependency.constriction.enabled", "false");
      // The property change has effect only after the configuration is reloaded.
      dlgt.reloadDependConstrictConfig();

      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      Assert.assertEquals(vector.size(), 1);

      // Turning off dependency constriction must not change the answer. The expected total is the
      // same 15 as in testRegenFDG.
      MetadataFixture.assertEquals(15.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dOrg.getID(), orgRRChild.getID());

      // Turn back switch on
      dlgt.setProperty("odcs.dependency.constriction.enabled", "true");
      dlgt.reloadDependConstrictConfig();
    }
  }

  /**
   * An ALL formula that consumes a LEAF formula, queried at an organization leaf,
   * its parent and the top member.
   * @throws Exception
   */
  public void testAllConsumeLeaf() throws Exception
  {
    // The first organization position differs per fact: LL, LM and LR under orgLChild, and twice
    // RR. Values 1, 2, 4, 8 and 16 let each organization total be read as a sum of distinct facts.
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLMChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);
    FactDTO fact5 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 16.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4, fact5}, createOptions);

    try
    {
      // create first formula ....
      String right =  "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] ";
      // This LEAF formula makes flowRLChild a copy of flowRRChild.
      createFormula(dAccount, flowRLChild, right, null, null, BaseFixture.LEAF);

      // Now create the flowLLChild formula on top of flowRLChild
      right =  "[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ";
      // This ALL formula for flowLLChild consumes the flowRLChild formula. It must be created
      // second because it references flowRLChild.
      createFormula(dAccount, flowLLChild, right, null, null, BaseFixture.ALL);

      // Now query
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID(), orgLChild.getID(), orgParent.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      // The result has three cells, one for each selected organization member.
      Assert.assertEquals(vector.size(), 3);

      // orgLLChild holds only fact1, so the expected value is 1.
      MetadataFixture.assertEquals(1.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
      // orgLChild covers LL, LM and LR, so the expected value is 1 + 2 + 4 = 7.
      MetadataFixture.assertEquals(7.0, vector.get(new int[] {1, 0, 0, 0, 0, 0, 0}), 0.0001);
      // orgParent covers all five facts, so the expected value is 1 + 2 + 4 + 8 + 16 = 31.
      MetadataFixture.assertEquals(31.0, vector.get(new int[] {2, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // The consuming formula is deleted before the formula it reads.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), flowRLChild.getID());
    }
  }

  /**
   * A LEAF formula that consumes an ALL formula, queried at an organization leaf,
   * its parent and the top member.
   * @throws Exception
   */
  public void testLeafConsumeAll() throws Exception
  {
    FactDTO fact1 = new FactDTO(new MemberID[] {id(orgLLChild), id(orgLLChild), id(actuals), id(flowRRChild), id(JAN2002), id(usd), id(adjTypeBase)}, 1.0);
    FactDTO fact2 = new FactDTO(new MemberID[] {id(orgLMChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 2.0);
    FactDTO fact3 = new FactDTO(new MemberID[] {id(orgLRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(MAR2002), id(usd), id(adjTypeBase)}, 4.0);
    FactDTO fact4 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(APR2002), id(usd), id(adjTypeBase)}, 8.0);
    FactDTO fact5 = new FactDTO(new MemberID[] {id(orgRRChild), id(orgLLChild), id(actuals), id(flowRRChild), id(FEB2002), id(usd), id(adjTypeBase)}, 16.0);

    this.factDlgt.createFacts(this.factSet.getID(), new FactDTO[] {fact1, fact2, fact3, fact4, fact5}, createOptions);

    try
    {
      // create first formula ....
      String right =  "[" + dtAccount.getCode() + "='" + flowRRChild.getCode() + "'] ";
      // Here the roles are swapped. The inner formula is ALL and the consuming formula is LEAF.
      // The facts and the expected results match testAllConsumeLeaf.
      createFormula(dAccount, flowRLChild, right, null, null, BaseFixture.ALL);

      // Now create the flowLLChild formula on top of flowRLChild
      right =  "[" + dtAccount.getCode() + "='" + flowRLChild.getCode() + "'] ";
      createFormula(dAccount, flowLLChild, right, null, null, BaseFixture.LEAF);

      // Now query
      Selector[] sels = new Selector[] {
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID(), orgLChild.getID(), orgParent.getID()}),
        new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()}),
        new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID()}),
        new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2002.getID()}),
        new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()}),
        new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()}),
        new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[] {orgLLChild.getID()})
      };

      this.queryOptions.setStatsIncluded(true);

      MDVector vector = this.fmQueryDlgt.query(vcube.getID(), sels, this.queryOptions).getSolution();
      Assert.assertEquals(vector.size(), 3);

      // Expected values are 1 for the leaf, 7 for orgLChild (1 + 2 + 4) and 31 for orgParent (all
      // five facts). These are the same as when the ALL formula consumes the LEAF formula.
      MetadataFixture.assertEquals(1.0, vector.get(new int[] {0, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(7.0, vector.get(new int[] {1, 0, 0, 0, 0, 0, 0}), 0.0001);
      MetadataFixture.assertEquals(31.0, vector.get(new int[] {2, 0, 0, 0, 0, 0, 0}), 0.0001);
    }
    finally
    {
      // The consuming flowLLChild formula is deleted first, then flowRLChild.
      deleteFormula(dAccount.getID(), flowLLChild.getID());
      deleteFormula(dAccount.getID(), flowRLChild.getID());
    }
  }
    
    
  
  
}
