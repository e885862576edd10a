/*
 * Sets up a query cube with one fact set and an exchange-rate group, then loads currency rates
 * into it in three variants. setUp looks up dimensions and hierarchies and assembles the cube. It
 * then creates the fact set, persists the cube and reads which positions the cube gave six
 * dimension roles. From those it builds an exchange-rate set keyed by those dimension types plus
 * rate type and target currency, and attaches a group holding that set to the Actuals member
 * before updating the cube. Each test method writes rate rows into the set, and tearDown removes
 * the cube, its fact sets, the group and the set. The member fields are shared state, filled by
 * setUp and its helpers and read by the tests.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ExchangeRateJunit extends QueryJunitBase
{
	/**
	 * Setup data file handed to BaseFixture.getSuiteWrapper in suite().
	 */
	static String fileName = "formula_query_setup.xml";

	/**
	 * Assembled, persisted and then updated with the rate group in setUp; each delegate call
	 * returns a DTO that replaces this reference, and tearDown removes the cube it names.
	 */
	protected VCubeDTO vcube;

	//Protected DimensionType variables
	protected DimensionTypeDTO dtTrader;
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtOrg;
	protected DimensionTypeDTO dtAnalysis;
	protected DimensionTypeDTO dtValueType;
	protected DimensionTypeDTO dtAdjType;
	protected DimensionTypeDTO dtRateType;
	protected DimensionTypeDTO dtToCurrency;

	//Protected Dimension variables
	protected DimensionDTO dTrader;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;
	protected DimensionDTO dRateType;
	protected DimensionDTO dToCurrency;

	// Protected Hierarchy variables
	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hValueType;
	protected HierarchyDTO hAdjType;

	// Protected Member variables
	protected MemberDTO balanceParent;
	protected MemberDTO balanceLChild;
	protected MemberDTO balanceRChild;
	protected MemberDTO flowParent;
	protected MemberDTO flowLChild;
	protected MemberDTO flowRChild;
	protected MemberDTO nonFrequencyParent;
	protected MemberDTO nonFrequencyLChild;
	protected MemberDTO nonFrequencyRChild;
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceLMChild;
	protected MemberDTO balanceLRChild;
	protected MemberDTO balanceRLChild;
	protected MemberDTO balanceRMChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowLMChild;
	protected MemberDTO flowLRChild;
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRMChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO statBal;
	protected MemberDTO statFlow;
	protected MemberDTO allTime;
	protected MemberDTO Y2001;
	protected MemberDTO Q1Y2001;
	protected MemberDTO Q2Y2001;
	protected MemberDTO Q3Y2001;
	protected MemberDTO Q4Y2001;
	protected MemberDTO Jan2001;
	protected MemberDTO Feb2001;
	protected MemberDTO Mar2001;
	protected MemberDTO Apr2001;
	protected MemberDTO May2001;
	protected MemberDTO Jun2001;
	protected MemberDTO Jul2001;
	protected MemberDTO Aug2001;
	protected MemberDTO Sep2001;
	protected MemberDTO Oct2001;
	protected MemberDTO Nov2001;
	protected MemberDTO Dec2001;
	protected MemberDTO Y2003;
	protected MemberDTO Q1Y2003;
	protected MemberDTO Q2Y2003;
	protected MemberDTO Q3Y2003;
	protected MemberDTO Q4Y2003;
	protected MemberDTO Jan2003;
	protected MemberDTO Feb2003;
	protected MemberDTO Mar2003;
	protected MemberDTO Apr2003;
	protected MemberDTO May2003;
	protected MemberDTO Jun2003;
	protected MemberDTO Jul2003;
	protected MemberDTO Aug2003;
	protected MemberDTO Sep2003;
	protected MemberDTO Oct2003;
	protected MemberDTO Nov2003;
	protected MemberDTO Dec2003;
	protected MemberDTO Y2002;
	protected MemberDTO Q1Y2002;
	protected MemberDTO Q2Y2002;
	protected MemberDTO Q3Y2002;
	protected MemberDTO Q4Y2002;
	protected MemberDTO Jan2002;
	protected MemberDTO Feb2002;
	protected MemberDTO Mar2002;
	protected MemberDTO Apr2002;
	protected MemberDTO May2002;
	protected MemberDTO Jun2002;
	protected MemberDTO Jul2002;
	protected MemberDTO Aug2002;
	protected MemberDTO Sep2002;
	protected MemberDTO Oct2002;
	protected MemberDTO Nov2002;
	protected MemberDTO Dec2002;
	protected MemberDTO monthMembers[];
	protected MemberDTO orgParent;
	protected MemberDTO orgLChild;
	protected MemberDTO orgRChild;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;
	protected MemberDTO actuals;
	protected MemberDTO budget;
	protected MemberDTO usd;
	protected MemberDTO cad;
	protected MemberDTO aud;
	protected MemberDTO yen;
	protected MemberDTO eur;
	protected MemberDTO gbp;
	protected MemberDTO currencyNone;
	protected MemberDTO adjTypeTotal;
	protected MemberDTO adjTypeElim;
	protected MemberDTO adjTypeTBElim;
	protected MemberDTO adjTypeCPO;
	protected MemberDTO adjTypeAlloc;
	protected MemberDTO adjTypeBal;
	protected MemberDTO adjTypeManual;
	protected MemberDTO adjTypeTBAdj;
	protected MemberDTO adjTypeBaseForm;
	protected MemberDTO adjTypeBase;
	protected MemberDTO adjTypeTotalAfterImp;
	protected MemberDTO adjTypeBaseJounal;
	protected MemberDTO sourceCTA;
	protected MemberDTO sourceRE;
	protected MemberDTO sourceREElim;
	protected MemberDTO sourceREAdj;
	protected MemberDTO sourceREData;
	protected MemberDTO sourceREForm;
	protected MemberDTO sourceREImport;
	protected MemberDTO sourceAdj;
	protected MemberDTO historic;
	protected MemberDTO derived;

	/**
	 * Created in createFactSet from the cube's dimension types; its ID is added to the cube before
	 * the cube is persisted.
	 */
	protected FactSetDTO factSet;

	/**
	 * Receives the rate rows written by the test methods; its dimension types come from the
	 * exchDims array built in setUp.
	 */
	protected ExchangeRateSetDTO xrateSet;
	
	/**
	 * Built in setUp with a code and exactly one rate set, and linked to the cube through the
	 * Actuals member.
	 */
	protected ExchangeRateGroupDTO xrateGroup;

	/* Tolerance of acceptable difference with double values */
	protected static final double DOUBLE_RANGE = 0.000001;

	/**
	 * The name picks which test method runs, as with JUnit 3 test cases.
	 */
	public ExchangeRateJunit(String name)
	{
		super(name);
	}

	public static Test suite()
	{
		// Wraps the whole class together with the setup file named in fileName, rather than
		// returning a plain TestSuite.
		return BaseFixture.getSuiteWrapper(ExchangeRateJunit.class, fileName);
	}

	public static void main(String args[])
	{
		// Runs suite() through the JUnit text runner, so the setup-file wrapper applies here too.
		TestRunner.run(suite());
	}

	//subsets...
	public static TestSuite getTests()
	{
		// A hand-picked subset holding one test, chosen by method name.
		TestSuite suite = new TestSuite();

		suite.addTest(new ExchangeRateJunit("testAllNestedFormula"));

		return suite;
	}

	protected void setUp() throws Exception
	{
		try
		{
			// The parent's setup runs before any dimension, hierarchy or member lookup below.
			super.setUp();

			// Dimension variables
			dTrader = getDimension("trader");
			dAccount = getDimension("account");
			dTime = getDimension("time");
			dOrg = getDimension("org");
			dAnalysis = getDimension("analysis");
			dValueType = getDimension("currency");
			dAdjType = getDimension("source");
			dRateType = getDimension("rateType");
			dToCurrency = getDimension("to_currency");

			// Hierarchy variables
			hAccount = getHierarchy("accountHierarchy");
			hTime = getHierarchy("timeHierarchy");
			hOrg = getHierarchy("orgHierarchy");
			hAnalysis = getHierarchy("analysisHierarchy");
			hValueType = getHierarchy("currencyHierarchy");
			hAdjType = getHierarchy("sourceHierarchy");

			dToCurrency = getDimension("to_currency");

			// Create a primitive cube
			vcube = assembleVCubeDTO();

			// Must follow assembleVCubeDTO, because createFactSet reads getDimTypeArray(vcube) to
			// choose the fact set's dimension types.
			factSet = createFactSet();

			// The fact set ID is added before createVCube so the persisted cube already references
			// it.
			vcube.addFactSet(factSet.getID());

			// Persist the object
			vcube = vcubeDlgt.createVCube(vcube, createOptions);

			//What positions did the primary dimensions get assigned?
			int orgIDIndex = vcube.getIndexByRole(7);
			int analysisIDIndex = vcube.getIndexByRole(3);
			int accountIDIndex = vcube.getIndexByRole(1);
			int timeIDIndex = vcube.getIndexByRole(11);
			int currencyIDIndex = vcube.getIndexByRole(5);
			int traderIDIndex = vcube.getIndexByRole(12);
			// Each index from getIndexByRole selects an entry of the persisted cube's
			// dimension-type array, so the types match the positions the cube was given at
			// creation.
			dtOrg = getDimTypeArray(vcube)[orgIDIndex];
			dtAnalysis = getDimTypeArray(vcube)[analysisIDIndex];
			dtAccount = getDimTypeArray(vcube)[accountIDIndex];
			dtTime = getDimTypeArray(vcube)[timeIDIndex];
			dtValueType = getDimTypeArray(vcube)[currencyIDIndex];
			dtTrader = getDimTypeArray(vcube)[traderIDIndex];

			//createExchangeRateGroup and set details
			actuals = getMember("Actuals");
			dRateType = getDimension("rateType");
			// Rate type and target currency are not read by role from the cube; their types come
			// from getDimensionType using the dimension ID.
			dtRateType = getDimensionType(dRateType.getID());			
			dtToCurrency = getDimensionType(dToCurrency.getID());

			// This order fixes the slot meaning of every six-entry MemberID array in the test
			// methods: org, trader, account, currency, rate type, target currency. For example,
			// id(usd) in slot four and id(cad) in slot six with 0.30 is a USD to CAD rate.
			DimensionTypeID[] exchDims = new DimensionTypeID[]
									  {dtOrg.getID(),
										dtTrader.getID(),
										dtAccount.getID(),
										dtValueType.getID(),
										dtRateType.getID(),
										dtToCurrency.getID()
		};

			// Prepare the ExchangeRateSet DTO and initialize it
			xrateSet = createXRateRateSet(exchDims);			

			// Prepare the ExchangeRateGroup DTO and initialize it
			xrateGroup = new ExchangeRateGroupDTO();				
			xrateGroup.setCode(string);
			// No dimension types are set on the group itself; only the rate set it lists carries
			// them.
			xrateGroup.setDimTypeIds(null);
			xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[]{xrateSet.getID()});			

			// Attach the group to the Actuals member of the cube
			VCubeExchangeRateDTO  h = new VCubeExchangeRateDTO(actuals.getID(), xrateGroup.getId());
			// Replaces the cube's rate links with this single Actuals-to-group pairing.
			vcube.setExchangeRates(new VCubeExchangeRateDTO[]{h});

			// Persists the link; the returned DTO replaces vcube so that tearDown works on the
			// updated cube.
			vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
		}
		catch (Exception e)
		{
			// JUnit 3 does not call tearDown when setUp throws, so the partly built objects are
			// removed here. The exception is then rethrown so the test is reported as an error.
			e.printStackTrace();
			tearDown();
			throw e;
		}
	}

	protected void tearDown() throws Exception
	{
		// Destroy the objects that were created in setUp()
		tearDown(vcube);
		// The cube goes first because it references both the fact set and the rate group removed
		// after it; the fact set IDs are taken from the cube DTO this test holds.
		FactSetID[] fset = vcube.getFactSetIDs();
		factDlgt.deleteFactSets(fset, deleteOptions);
		// Group before set, since the group lists the set's ID.
		tearDown(xrateGroup);
		tearDown(xrateSet);
	}

	protected FactSetDTO createFactSet() throws Exception
	{
			// Loads org, scenario, account, time, currency and source members into the shared
			// fields; orgLLChild and flowRChild are later used as rate keys by the test methods.
			orgParent = getMember("orgParent");
					orgLChild = getMember("orgLChild");
						orgLLChild = getMember("orgLLChild");
						orgLRChild = getMember("orgLRChild");
					orgRChild = getMember("orgRChild");
						orgRLChild = getMember("orgRLChild");
						orgRRChild = getMember("orgRRChild");
			actuals = getMember("Actuals");
			budget = getMember("Budget");

			balanceParent = getMember("balanceParent");
					balanceLChild = getMember("balanceLChild");
					balanceRChild = getMember("balanceRChild");
			flowParent = getMember("flowParent");
					flowLChild = getMember("flowLChild");
					flowRChild = getMember("flowRChild");
			Q1Y2003 = getMember("Q1Y2003");
			Q2Y2003 = getMember("Q2Y2003");
			usd = getMember("USD");
			cad = getMember("CAD");

			adjTypeBase = getMember("Base");

			// Prepare the factSet DTO and initialize it
		factSet = createFactSet(
				NameGenerator.nextName("Test_"), 
				(DimensionTypeID[]) TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
		// Returns the fact set created above, named by NameGenerator with prefix Test_ and
		// spanning every dimension type of the assembled cube; setUp also stores it in factSet.
		return factSet;
	}

	/**
	 * Loads the six currency members the tests key on, plus 2003 time members, then creates a rate
	 * set named by NameGenerator over exchDims, passing usd's ID as well.
	 */
	protected ExchangeRateSetDTO createXRateRateSet(DimensionTypeID[] exchDims) throws Exception
	{
		usd = getMember("USD");
		yen = getMember("YEN");
		cad = getMember("CAD");
		eur = getMember("EURO");
		aud = getMember("AUD");
		gbp = getMember("GBP");
		Y2003   = getMember("Y2003");
		Q1Y2003 = getMember("Q1Y2003");
		Q2Y2003 = getMember("Q2Y2003");
		Q3Y2003 = getMember("Q3Y2003");
		Y2003 	= getMember("Y2003");
		
		return createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), exchDims);
	}

	//rates from USD to every other currency
	public void testTriangulate() throws Exception
	{
			// Five rates out of USD: CAD 0.30, YEN 0.40, GBP 0.50, EURO 0.60 and AUD 0.70, all
			// under the same org, account and Historic rate type.
			Jan2001 = getMember("JAN2001");
			historic = getMember("Historic");
			
			xrateDlgt.createExchangeRates(xrateSet.getID(), new ExchangeRateDTO[]{
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(cad)},0.30),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(yen)},0.40),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(gbp)},0.50),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(eur)},0.60),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(aud)},0.70)},createOptions);
	}

	//same rates, with YEN and EURO given as inverses towards USD
	public void testTriangulateDefiningInverses() throws Exception
	{
			// The YEN and EURO rows are turned round to point at USD and carry the reciprocals of
			// testTriangulate's values: 1/0.40 = 2.5 and 1/0.60 = 1.6666666666666667. The CAD, GBP
			// and AUD rows are unchanged.
			Jan2001 = getMember("JAN2001");
			historic = getMember("Historic");
			
			xrateDlgt.createExchangeRates(xrateSet.getID(), new ExchangeRateDTO[]{
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(cad)},0.30),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(yen),id(historic),id(usd)},2.5),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(gbp)},0.50),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(eur),id(historic),id(usd)},1.6666666666666667),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(aud)},0.7)},createOptions);
	}
	
	//the YEN and EURO rates are left out
	public void testTriangulateMissingRates() throws Exception
	{
			// Only CAD, GBP and AUD rates out of USD are written, so no row links YEN or EURO to
			// USD in either direction.
			Jan2001 = getMember("JAN2001");
			historic = getMember("Historic");
			
			xrateDlgt.createExchangeRates(xrateSet.getID(), new ExchangeRateDTO[]{
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(cad)},0.30),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(gbp)},0.50),
				new ExchangeRateDTO(new MemberID[]{id(orgLLChild),id(orgLLChild),id(flowRChild),id(usd),id(historic),id(aud)},0.70)},createOptions);
	}
}
