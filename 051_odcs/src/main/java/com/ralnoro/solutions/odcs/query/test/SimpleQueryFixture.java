/*
 * Builds a shared query-test environment on top of QueryJunitBase: it looks up dimensions,
 * hierarchies, dimension types and members by code, then creates a fact set, an exchange rate set,
 * an exchange rate group and finally a vcube that ties them together. setUp runs the steps in a
 * fixed order, because each step reads fields filled by an earlier one. For example, createFactSet
 * needs vcube, and createExchangeRateSet needs the dimension types, usd and the month members.
 * tearDown releases the created objects in the reverse order of their dependencies. Subclasses
 * read the protected fields directly.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sets up vcube, fact set and member references for query tests.
 */
public class SimpleQueryFixture extends QueryJunitBase
{
    /**
     * Fixed boxed Double values, exposed to subclasses along with the double tolerance below.
     */
    protected static final Double PI    = new Double(3.1415927);
    protected static final Double SQRT2 = new Double(1.41421);
    
    protected static final double DOUBLE_RANGE = 1E-6;
    
    // factSet is created before the vcube and added to it
    protected VCubeDTO   vcube;
    
    //dimension types
    protected DimensionTypeDTO dtTrader, dtAccount, dtTime, dtOrg, dtAnalysis, dtCurrency, dtAdjType, dtRateType, dtToCurrency, dtXRateType, dtFrequency;

    // dimensions
    protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis, dCurrency, dAdjType, dRateType, dToCurrency, dXRateType, dFrequency;
    
    // hierarchies
    protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hCurrency, hAdjType, hXRateType, hFrequency;
    
    // member references
    protected MemberDTO    balanceParent, balanceLChild, balanceRChild,
                            flowParent, flowLChild, flowRChild,	
                            nonFrequencyParent, nonFrequencyLChild, nonFrequencyRChild,
                            balanceLLChild, balanceLMChild, balanceLRChild,
                            balanceRLChild, balanceRMChild, balanceRRChild,
                            flowLLChild, flowLMChild, flowLRChild,
                            flowRLChild, flowRMChild, flowRRChild;
    // statistical balance/flow
    protected MemberDTO statBal,statFlow;

    /**
     * Time members for 2001 through 2005, each filled by seedMemberReferences from an upper-case
     * code such as "JAN2001". Only the 2001–2003 months receive exchange rates.
     */
    protected MemberDTO 	allTime, Y2001, Q1Y2001, Q2Y2001, Q3Y2001, Q4Y2001;
    protected MemberDTO 	Jan2001, Feb2001, Mar2001, Apr2001, May2001, Jun2001; 
    protected MemberDTO 	Jul2001, Aug2001, Sep2001, Oct2001, Nov2001, Dec2001;
    protected MemberDTO 	Y2002, Q1Y2002, Q2Y2002, Q3Y2002, Q4Y2002;
    protected MemberDTO 	Jan2002, Feb2002, Mar2002, Apr2002, May2002, Jun2002;
	protected MemberDTO 	Jul2002, Aug2002, Sep2002, Oct2002, Nov2002, Dec2002;
	protected MemberDTO 	Y2003, Q1Y2003, Q2Y2003, Q3Y2003, Q4Y2003; 
	protected MemberDTO 	Jan2003, Feb2003, Mar2003, Apr2003, May2003, Jun2003; 
	protected MemberDTO 	Jul2003, Aug2003, Sep2003, Oct2003, Nov2003, Dec2003;
	protected MemberDTO 	Y2004, Q1Y2004, Q2Y2004, Q3Y2004, Q4Y2004; 
	protected MemberDTO 	Jan2004, Feb2004, Mar2004, Apr2004, May2004, Jun2004; 
	protected MemberDTO 	Jul2004, Aug2004, Sep2004, Oct2004, Nov2004, Dec2004;
	protected MemberDTO 	Y2005, Q1Y2005, Q2Y2005, Q3Y2005, Q4Y2005; 
	protected MemberDTO 	Jan2005, Feb2005, Mar2005, Apr2005, May2005, Jun2005; 
	protected MemberDTO 	Jul2005, Aug2005, Sep2005, Oct2005, Nov2005, Dec2005;
	protected MemberDTO[]   monthMembers;
    
    /**
     * Org members, each looked up by a member code spelled exactly like its field name.
     */
    protected MemberDTO    orgParent, 
                            orgLChild, orgRChild, 
                            orgLLChild, orgLMChild, orgLRChild,
                            orgRLChild, orgRRChild;
    
    protected MemberDTO otherOrgParent, otherOrgLChildNA, otherOrgLLChild, otherOrgRChild;
    
    protected MemberDTO    actuals, budget; //scenarios
    
    /**
     * Currency members. usd is the base currency of both the rate set and the rate group. Only
     * usd, yen and cad appear in the generated rates.
     */
    protected MemberDTO eur, cad, aud, yen, gbp, usd, currencyNone; //currencies
    /**
     * Of these, seedMemberReferences fills only adjTypeBase and adjTypeTotal, from the codes
     * "Base" and "Total".
     */
    protected MemberDTO adjTypeTotal, adjTypeElim, adjTypeTBElim, adjTypeCPO, adjTypeAlloc, adjTypeBal, adjTypeManual, adjTypeTBAdj, 
    					            adjTypeBaseForm, adjTypeBase, adjTypeTotalAfterImp, adjTypeBaseJounal;  //source dimension
    protected MemberDTO sourceCTA, sourceRE, sourceREElim, sourceREAdj, sourceREData, sourceREForm, sourceREImport, sourceAdj;
    protected MemberDTO historic, derived;
    /**
     * Filled in setUp from the FREQUENCY dimension, after the dimension lookups.
     */
    protected MemberDTO pa, ptd, ltd, ytd, qtd; //frequencies
    
    // other references
    protected FactSetDTO      factSet;
    /**
     * Created objects that tearDown hands back to the base class for removal.
     */
    protected ExchangeRateSetDTO xrateSet; 
    protected ExchangeRateGroupDTO xrateGroup; 
    /**
     * Every rate row sent by createExchangeRateSet, kept so tests can compare query results
     * against the inputs.
     */
    protected ExchangeRateDTO[]  xRates;

    public SimpleQueryFixture(String name)
    {
        super(name);
        
    }

    /**
     * Builds the fixture in dependency order. On any failure it prints the trace, releases
     * whatever was already created through tearDown, and rethrows so the test run sees the error.
     */
    protected void setUp() throws Exception
    {
        try
        {
            super.setUp();
            
	         // get members     
	         seedDimHierReferences();
        
	         // Must run before createExchangeRateSet, which reads usd and the month fields filled
	         // here.
	         seedMemberReferences();
	     
	         // vcube
	         vcube = assembleVCubeDTO();
	         
	         // fact set
	         factSet = createFactSet();
	         // assembleVCubeDTO has to run before createFactSet, because the fact set's dimension
	         // types are taken from this vcube. The fact set is linked by ID only, and the vcube
	         // itself is not yet created on the server.
	         vcube.addFactSet(factSet.getID());
	        
	         // Repeats the lookups of seedDimHierReferences. It also fetches dXRateType and
	         // hXRateType, which that method does not set.
	         dTrader = getDimension("trader");
	         dAccount = getDimension("account");
	         dTime = getDimension("time");
	         dOrg = getDimension("org");
	         dAnalysis = getDimension("analysis");
	         dCurrency = getDimension("currency");
	         dAdjType = getDimension("source");
	         dRateType = getDimension("rateType");
	         dXRateType = getDimension("xRateType");
	         dToCurrency = getDimension("to_currency");
	         hAccount = getHierarchy("accountHierarchy");
	         hTime = getHierarchy("timeHierarchy");
	         hOrg = getHierarchy("orgHierarchy");
	         hAnalysis = getHierarchy("analysisHierarchy");
	         hCurrency = getHierarchy("currencyHierarchy");
	         hAdjType = getHierarchy("sourceHierarchy");
	         hXRateType = getHierarchy("xRateTypeHierarchy");
	         // The frequency dimension is fetched through the dimension delegate by its code, and
	         // its hierarchy is taken from the dimension's default hierarchy ID.
	         dFrequency = dimDlgt.getDimension("FREQUENCY");
	         hFrequency = hierDelegate.getHierarchy(dFrequency.getDefaultHierarchyId());
	        
			 pa  = mbrDlgt.getMember(dFrequency.getID(), "PA");
			 ptd = mbrDlgt.getMember(dFrequency.getID(), "PTD");
			 ltd = mbrDlgt.getMember(dFrequency.getID(), "LTD");
			 ytd = mbrDlgt.getMember(dFrequency.getID(), "YTD");
			 qtd = mbrDlgt.getMember(dFrequency.getID(), "QTD");
        
			 // Each dimension type is requested by passing the dimension's ID. This must happen
			 // before createExchangeRateSet, which builds its type list from dtXRateType,
			 // dtCurrency, dtToCurrency and dtTime.
			 dtOrg = dtDlgt.getDimensionType(dOrg.getID());
			 dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
			 dtAccount = dtDlgt.getDimensionType(dAccount.getID());
			 dtTime = dtDlgt.getDimensionType(dTime.getID());
			 dtToCurrency = dtDlgt.getDimensionType(dToCurrency.getID());
			 dtCurrency = dtDlgt.getDimensionType(dCurrency.getID());
			 dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
			 dtXRateType = dtDlgt.getDimensionType(dXRateType.getID());
			 dtFrequency = dtDlgt.getDimensionType(dFrequency.getID());
        
			 // The returned set is also stored in this.xrateSet inside the method, so both
			 // assignments refer to the same object.
			 xrateSet = createExchangeRateSet();
        
			 actuals = getMember("Actuals");
			 budget = getMember("Budget");
			 
			 // The group code is the inherited string value plus "_XRGRP", and the same text is
			 // used as the name.
			 xrateGroup = new ExchangeRateGroupDTO();
			 xrateGroup.setCode(string + "_XRGRP");
			 xrateGroup.setName(xrateGroup.getCode());
			 xrateGroup.setBaseCurrencyMbrId(id(usd));
			 // The group copies its dimension types from the rate set, so both describe rates over
			 // the same four dimension types.
			 xrateGroup.setDimTypeIds(xrateSet.getDimensionTypeIDs());
			 xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[]{id(xrateSet)});
			 
			 // no to currencies
			 xrateGroup.setTargetCurrencyMbrIds(null);
			 // The DTO returned by the delegate replaces the local one, so the getId calls below
			 // use the identity the delegate returned.
			 xrateGroup = xrateDlgt.createExchangeRateGroup(xrateGroup, null);
			 
			 // Both scenarios are mapped to the same exchange rate group.
			 vcube.setExchangeRates(new VCubeExchangeRateDTO[]{
					new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
					new VCubeExchangeRateDTO(id(budget), xrateGroup.getId())});
	         // The vcube is created last, once it carries the fact set ID and the scenario rate
	         // mappings. The returned DTO replaces the field, so tearDown releases the created
	         // vcube.
	         vcube = vcubeDlgt.createVCube(vcube, createOptions);
        } 
        catch (Exception e)
        {
            e.printStackTrace();
            // Called before rethrowing, so objects created before the failure are still released.
            tearDown();
            throw e;
        }
    }

    /**
     * Releases the vcube first, since it refers to the fact set and the rate group, and the group
     * before the set it lists. The finally block lets the base class clean up even if one of these
     * calls throws.
     */
    protected void tearDown() throws Exception
    {
        try
        {
            tearDown(vcube);
            tearDown(factSet);
            tearDown(xrateGroup);
            tearDown(xrateSet);
        }
        finally
        {
            super.tearDown();
        }
    }

    /**
     * Resolves dimensions and hierarchies by name through the inherited getDimension and
     * getHierarchy lookups. The xRateType pair is left for setUp to fetch.
     */
    protected void seedDimHierReferences() throws Exception
    {
    	// get dims
        dTrader = getDimension("trader");
        dAccount = getDimension("account");
        dTime = getDimension("time");
        dOrg = getDimension("org");
        dAnalysis = getDimension("analysis");
        dCurrency = getDimension("currency");
        dAdjType = getDimension("source");
        dRateType = getDimension("rateType");
        dToCurrency = getDimension("to_currency");

        // get hiers
        hAccount = getHierarchy("accountHierarchy");
        hTime = getHierarchy("timeHierarchy");
        hOrg = getHierarchy("orgHierarchy");
        hAnalysis = getHierarchy("analysisHierarchy");
        hCurrency = getHierarchy("currencyHierarchy");
        hAdjType = getHierarchy("sourceHierarchy");
        
    }
    
    /**
     * Resolves every member by its code through the inherited getMember. Each year is read as
     * year, quarter, then that quarter's three months.
     */
    protected void seedMemberReferences() throws Exception
    {
        // grab org members
        this.orgParent = getMember("orgParent");
        this.orgLChild = getMember("orgLChild");
        this.orgLLChild = getMember("orgLLChild");
        this.orgLMChild = getMember("orgLMChild");
        this.orgLRChild = getMember("orgLRChild");
        this.orgRChild = getMember("orgRChild");
        this.orgRLChild = getMember("orgRLChild");
        this.orgRRChild = getMember("orgRRChild");
        
        // other org members
        this.otherOrgParent = getMember("otherOrgParent");
        this.otherOrgLChildNA = getMember("otherOrgLChildNA");
        this.otherOrgLLChild = getMember("otherOrgLLChild");
        this.otherOrgRChild = getMember("otherOrgRChild");

        // grab scenario members
        this.actuals = getMember("Actuals");
        this.budget = getMember("Budget");

        // grab account members
        this.balanceParent = getMember("balanceParent"); 
        this.balanceLChild = getMember("balanceLChild"); 
        this.balanceLLChild = getMember("balanceLLChild"); 
        this.balanceLMChild = getMember("balanceLMChild"); 
        this.balanceLRChild = getMember("balanceLRChild");
        this.balanceRChild = getMember("balanceRChild"); 
        this.balanceRLChild = getMember("balanceRLChild"); 
        this.balanceRMChild = getMember("balanceRMChild"); 
        this.balanceRRChild = getMember("balanceRRChild");
        
        this.flowParent = getMember("flowParent"); 
        this.flowLChild = getMember("flowLChild"); 
        this.flowLLChild = getMember("flowLLChild"); 
        this.flowLMChild = getMember("flowLMChild"); 
        this.flowLRChild = getMember("flowLRChild");
        this.flowRChild = getMember("flowRChild"); 
        this.flowRLChild = getMember("flowRLChild"); 
        this.flowRMChild = getMember("flowRMChild"); 
        this.flowRRChild = getMember("flowRRChild");
        
        // time
        this.allTime = getMember("allYears");
        
	    	this.Y2001 = getMember("Y2001");
	    	this.Q1Y2001 = getMember("Q1Y2001");
    		this.Jan2001 = getMember("JAN2001");
    		this.Feb2001 = getMember("FEB2001");
    		this.Mar2001 = getMember("MAR2001");
    		this.Q2Y2001 = getMember("Q2Y2001");
    		this.Apr2001 = getMember("APR2001");
    		this.May2001 = getMember("MAY2001");
    		this.Jun2001 = getMember("JUN2001");
    		this.Q3Y2001 = getMember("Q3Y2001");
    		this.Jul2001 = getMember("JUL2001");
    		this.Aug2001 = getMember("AUG2001");
    		this.Sep2001 = getMember("SEP2001");
    		this.Q4Y2001 = getMember("Q4Y2001");
    		this.Oct2001 = getMember("OCT2001");
    		this.Nov2001 = getMember("NOV2001");
    		this.Dec2001 = getMember("DEC2001");
        
    		this.Y2002 = getMember("Y2002");
	    	this.Q1Y2002 = getMember("Q1Y2002");
    		this.Jan2002 = getMember("JAN2002");
    		this.Feb2002 = getMember("FEB2002");
    		this.Mar2002 = getMember("MAR2002");
    		this.Q2Y2002 = getMember("Q2Y2002");
    		this.Apr2002 = getMember("APR2002");
    		this.May2002 = getMember("MAY2002");
    		this.Jun2002 = getMember("JUN2002");
    		this.Q3Y2002 = getMember("Q3Y2002");
    		this.Jul2002 = getMember("JUL2002");
    		this.Aug2002 = getMember("AUG2002");
    		this.Sep2002 = getMember("SEP2002");
    		this.Q4Y2002 = getMember("Q4Y2002");
    		this.Oct2002 = getMember("OCT2002");
    		this.Nov2002 = getMember("NOV2002");
    		this.Dec2002 = getMember("DEC2002");
        
	    	this.Y2003 = getMember("Y2003");
	    	this.Q1Y2003 = getMember("Q1Y2003");
    		this.Jan2003 = getMember("JAN2003");
    		this.Feb2003 = getMember("FEB2003");
    		this.Mar2003 = getMember("MAR2003");
    		this.Q2Y2003 = getMember("Q2Y2003");
    		this.Apr2003 = getMember("APR2003");
    		this.May2003 = getMember("MAY2003");
    		this.Jun2003 = getMember("JUN2003");
    		this.Q3Y2003 = getMember("Q3Y2003");
    		this.Jul2003 = getMember("JUL2003");
    		this.Aug2003 = getMember("AUG2003");
    		this.Sep2003 = getMember("SEP2003");
    		this.Q4Y2003 = getMember("Q4Y2003");
    		this.Oct2003 = getMember("OCT2003");
    		this.Nov2003 = getMember("NOV2003");
    		this.Dec2003 = getMember("DEC2003");
        
	    	this.Y2004 = getMember("Y2004");
	    	this.Q1Y2004 = getMember("Q1Y2004");
    		this.Jan2004 = getMember("JAN2004");
    		this.Feb2004 = getMember("FEB2004");
    		this.Mar2004 = getMember("MAR2004");
    		this.Q2Y2004 = getMember("Q2Y2004");
    		this.Apr2004 = getMember("APR2004");
    		this.May2004 = getMember("MAY2004");
    		this.Jun2004 = getMember("JUN2004");
    		this.Q3Y2004 = getMember("Q3Y2004");
    		this.Jul2004 = getMember("JUL2004");
    		this.Aug2004 = getMember("AUG2004");
    		this.Sep2004 = getMember("SEP2004");
    		this.Q4Y2004 = getMember("Q4Y2004");
    		this.Oct2004 = getMember("OCT2004");
    		this.Nov2004 = getMember("NOV2004");
    		this.Dec2004 = getMember("DEC2004");
        
	    	this.Y2005 = getMember("Y2005");
	    	this.Q1Y2005 = getMember("Q1Y2005");
    		this.Jan2005 = getMember("JAN2005");
    		this.Feb2005 = getMember("FEB2005");
    		this.Mar2005 = getMember("MAR2005");
    		this.Q2Y2005 = getMember("Q2Y2005");
    		this.Apr2005 = getMember("APR2005");
    		this.May2005 = getMember("MAY2005");
    		this.Jun2005 = getMember("JUN2005");
    		this.Q3Y2005 = getMember("Q3Y2005");
    		this.Jul2005 = getMember("JUL2005");
    		this.Aug2005 = getMember("AUG2005");
    		this.Sep2005 = getMember("SEP2005");
    		this.Q4Y2005 = getMember("Q4Y2005");
    		this.Oct2005 = getMember("OCT2005");
    		this.Nov2005 = getMember("NOV2005");
    		this.Dec2005 = getMember("DEC2005");
        
        // currency
        this.usd = getMember("USD");
        this.cad = getMember("CAD");
        this.yen = getMember("YEN");
        this.eur = getMember("EURO");
        this.aud = getMember("AUD");
        this.gbp = getMember("GBP");
        this.currencyNone = getMember("NONE");

        // adjustment type
        this.adjTypeBase = getMember("Base");
        this.adjTypeTotal = getMember("Total");
    }

    /**
     * Names the fact set with a fresh "Test_" name and converts the vcube's dimension types to an
     * ID array, using a DimensionTypeID instance as the prototype for TestUtil.toIDs. vcube must
     * already be assembled.
     */
    protected FactSetDTO createFactSet() throws Exception
    {
        return createFactSet(NameGenerator.nextName("Test_"),
                (DimensionTypeID[]) TestUtil.toIDs(this.getDimTypeArray(this.vcube), new DimensionTypeID()));
    }
    
    /** Create small test-sized exChangeRateSet for a select number of currencies  */
    protected ExchangeRateSetDTO createExchangeRateSet() throws Exception
    {
    	// The four dimension types below define the rate set's axes: rate type, from-currency,
    	// to-currency and time. usd is passed as the set's base currency.
    	String name = NameGenerator.nextName("Test_");
    	DimensionTypeID[] dimTypeIds = new DimensionTypeID[]{
    		id(dtXRateType),
    		id(dtCurrency),
    		id(dtToCurrency),
    		id(dtTime)
    	};
    	
    	this.xrateSet = createExchangeRateSet(name, usd.getID(), dimTypeIds);
    	
    	// A separate delegate is built here from the inherited locator and the root fixture's
    	// security value.
    	ExchangeRateDelegate xrateDlgt = new ExchangeRateDelegate(locator, BaseFixture.rootFixture.getSec());
    	// The 36 months of 2001–2003, in calendar order. The index in this array decides each
    	// month's rate.
    	MemberDTO[] months = new MemberDTO[] {
    		Jan2001, Feb2001, Mar2001, Apr2001, May2001, Jun2001, 		 
    		Jul2001, Aug2001, Sep2001, Oct2001, Nov2001, Dec2001,		
    		Jan2002, Feb2002, Mar2002, Apr2002, May2002, Jun2002, 		 
    		Jul2002, Aug2002, Sep2002, Oct2002, Nov2002, Dec2002,		
    		Jan2003, Feb2003, Mar2003, Apr2003, May2003, Jun2003, 		 
    		Jul2003, Aug2003, Sep2003, Oct2003, Nov2003, Dec2003		
    	};
    	
    	List xrs = new ArrayList();
    	// For every month, one batch of six rows is produced for each of the two rate types in
    	// BaseFixture, giving 36 × 2 × 6 = 432 rows in total.
    	for (int idx=0; idx < months.length; idx++)
    	{
    		// idx % 2 alternates the rate, so Jan2001 (idx 0) gets 3.0, Feb2001 (idx 1) gets 2.0,
    		// Mar2001 gets 3.0 again, and so on.
    		double rand = 3.0 - (idx % 2); // flop between 3.0 and 2.0
    		xrs.addAll(Arrays.asList(createXRates(BaseFixture.paXrateTypeID, 
    				id(months[idx]), rand)));
    		xrs.addAll(Arrays.asList(createXRates(BaseFixture.peXrateTypeID, 
    				id(months[idx]), rand)));
    	}
    	
    	// The raw list becomes a typed array, stored in the field and sent to the server in a
    	// single call.
    	this.xRates = (ExchangeRateDTO[])xrs.toArray(new ExchangeRateDTO[xrs.size()]);
    	xrateDlgt.createExchangeRates(this.xrateSet.getID(), this.xRates, null); 
    	
    	return this.xrateSet;
    }
    
    /**
     * Returns six rows for one rate type and month, covering the usd/yen, usd/cad and yen/cad
     * pairs in both directions, with the reverse row holding the reciprocal. For rate 3.0 the
     * values are: usd→yen 3.0, yen→usd 0.333…, usd→cad 6.0, cad→usd 0.1666…, yen→cad 0.5 and
     * cad→yen 2.0. The yen/cad values stay 0.5 and 2.0 whatever rate is passed.
     */
    public ExchangeRateDTO[] createXRates(final MemberID xRateTypeID, 
    		final MemberID monthID, final double rate)
    {
        return new ExchangeRateDTO[]{
        		new ExchangeRateDTO(xRateTypeID, this.id(usd), 
        				this.id(yen), monthID, rate),
        	    new ExchangeRateDTO(xRateTypeID, this.id(yen), 
        	    		this.id(usd), monthID, 1.0 / rate),
        	    		
        	    		new ExchangeRateDTO(xRateTypeID, this.id(usd), 
        	    				this.id(cad), monthID, 
        	    				2.0 * rate),
        	        	new ExchangeRateDTO(xRateTypeID, this.id(cad), 
        	        			this.id(usd), monthID, 
        	        			1.0 / (2.0 * rate)),
        	        			
        	        			new ExchangeRateDTO(xRateTypeID, this.id(yen), 
        	        					this.id(cad), monthID, 0.5),
        	            	        new ExchangeRateDTO(xRateTypeID, this.id(cad), 
        	            	        		this.id(yen), monthID, 2.0),
        	                        
        	        			};
        
    }
}
