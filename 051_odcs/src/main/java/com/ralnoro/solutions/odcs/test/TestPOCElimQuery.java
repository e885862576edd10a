/*
 * JUnit tests for queries on a virtual cube that has a second, three-dimension POC fact set
 * holding holding and consolidation-method facts between org members. setUp builds the fixture: an
 * org hierarchy with six extra members, a trader dimension aliased to org and mapped to the same
 * hierarchy, a seven-dimension data fact set, exchange rates and the cube. It then creates the POC
 * fact set and attaches it to the cube. Most tests load one or two 100.0 data facts pairing two
 * org members, write POC facts, query at orgParent and balanceParent, and compare the single cell
 * with an expected value. Some tests then change the POC facts or the hierarchy and query again,
 * and two tests read association and closure factors through CPODelegate.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.CPODelegate;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestSuite;

/**
 * Instances share the two static object-type ids below. Each instance has its own fixture, built
 * in setUp and released in tearDown.
 */
public final class TestPOCElimQuery extends FMSQueryJunitBase {
    /**
     * Code of the dimension type that createTraderDimension reuses or creates. It is also the name
     * prefix of the alias dimension made there.
     */
    private static final String TRADER_CODE = "TRADER";
    /**
     * Prefix passed to NameGenerator.nextName when addPOCRateSet creates the POC fact set.
     */
    private static final String POC_SET_CODE = "POC";
    /**
     * Tolerance for every MetadataFixture.assertEquals on a query cell. For example, an expected
     * 73.12 passes only for a cell between 73.119999 and 73.120001.
     */
    private static final double DOUBLE_RANGE = 0.000001;
    /**
     * Static, so every instance sees the value written by the latest setUp. It is the object type
     * passed when a holding fact is built for the POC set.
     */
    private static int holdingFact;
    /**
     * Object type passed when a consolidation-method fact is built for the POC set. setUp looks it
     * up beside holdingFact.
     */
    private static int consMethodFact;

	private static final String currencyProperty = "odcs.olap.org.func.currency";
	private static final String repEntityProperty = "reporting.entity";
	/**
	 * Built in createExchangeRateSets and read by createVCubes to link actuals to the group, so
	 * the rate sets must exist before the cube is created.
	 */
	private ExchangeRateGroupDTO xrateGroup;
	/**
	 * Extra rate set that the group points at. createExchangeRateSets fills it with average and
	 * close rates for 2003 periods.
	 */
	private ExchangeRateSetDTO xrateSet;
	/**
	 * The six extra org members are arranged in createOrgDimension. orgLLChild, orgLCChild and
	 * orgLRChild sit under orgLChild, orgRLChild and orgRRChild sit under orgRChild, and
	 * orgLLLChild sits under orgLLChild.
	 */
	private MemberDTO orgLLChild;
	private MemberDTO orgLRChild;
	private MemberDTO orgRRChild;
	private MemberDTO orgRLChild;
	private MemberDTO orgLCChild;
	private MemberDTO orgLLLChild;

	/**
	 * Set by addPOCRateSet and written to by most tests. It stays null if setUp fails before
	 * addPOCRateSet, and tearDown passes it on as it is.
	 */
	private FactSetDTO pocFactSet;
    /**
     * Assigned in createProperties. setUp needs it to attach usd to seven org members.
     */
    private PropertyDTO currencyPropDTO = null;
    /**
     * Looked up by code in createProperties, after the base class has created the properties.
     */
    private PropertyDTO repEntityProp = null;
    /**
     * Created as the last step of setUp from securityDTO. testGetAssociations and testGetClosure
     * use it to read factors without running a cube query.
     */
    private CPODelegate cpoDlgt = null;


    /**
     * Test Constructor
     *
     * @param pName the test case name
     */
    public TestPOCElimQuery(String pName) {
	// JUnit 3 runs the public test method whose name matches pName, so the suite builders below
	// pass method names here.
	super(pName);
    }

    /**
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
	// A failure anywhere in setUp runs tearDown and then rethrows. JUnit 3 does not call tearDown
	// after a failed setUp, so objects created so far would otherwise stay behind.
	try {
	    super.setUp();
	    // Both object-type ids come from the same application name. They are stored statically
	    // before any POC fact is built.
	    ObjectIdentifierDelegate objIDDlgt = new ObjectIdentifierDelegate();
	    holdingFact = objIDDlgt.getObjectType("Financial Management Solutions",
		    FactDTO.HOLDING_OBJECT_TYPE_NAME);
	    consMethodFact = objIDDlgt.getObjectType("Financial Management Solutions",
	    FactDTO.CONS_METH_OBJECT_TYPE_NAME);
	    
	    // currencyPropDTO and the extra org members read below are assigned only by the
	    // createProperties and createOrgDimension overrides, so those must have run inside
	    // initialize().
	    initialize();
	    
	    // usd becomes the currencyPropDTO value of orgRRChild, orgRLChild, orgLRChild, orgLLChild,
	    // orgRChild, orgLChild and orgParent. orgLCChild and orgLLLChild get no value here.
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgRRChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgRLChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgLRChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgLLChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgRChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgLChild), usd.getID()), id(dOrg));
	    createMemberPropertyValue(new MemberPropertyValueDTO(
		    id(currencyPropDTO), id(orgParent), usd.getID()), id(dOrg));
	    
	    // Must follow initialize(), because it updates the cube that createVCubes stores in the
	    // cube field.
	    addPOCRateSet();
	    // Created last, so a failure above leaves cpoDlgt null when tearDown runs from the catch.
	    cpoDlgt = new CPODelegate(securityDTO);
	    
	} catch (Exception error) {
	    // The exception is rethrown unchanged after cleanup, so JUnit still reports the original
	    // setUp failure.
	    tearDown();
	    throw error;
	}
    }

    /**
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception {
	// pocFactSet is never placed in tempFactSets, so it gets its own release call between
	// cleanup() and the base tearDown.
	cleanup();
	tearDown(pocFactSet);
	super.tearDown();
    }

    /**
     * Builds the eight query tests on relationship shapes. Each name must match a public test
     * method exactly, because JUnit 3 finds the method by reflection only when the case runs, and
     * a misspelt name fails then.
     */
    public static TestSuite getDomainTests() {
	TestSuite suite = new TestSuite();
	suite.addTest(new TestPOCElimQuery("test_it"));
	suite.addTest(new TestPOCElimQuery("testCousinRepEnt"));
	suite.addTest(new TestPOCElimQuery("testCousinsOneRepEnt"));
	suite.addTest(new TestPOCElimQuery("testCousinRepEnt2"));
	suite.addTest(new TestPOCElimQuery("testIndirectRelationship"));
	suite.addTest(new TestPOCElimQuery("testParentChildNoRepEnt"));
	suite.addTest(new TestPOCElimQuery("testParentChildRepEnt"));
	suite.addTest(new TestPOCElimQuery("testSibsNoRepEnt"));
	
	return suite;
    }
    
    /**
     * Builds five tests that change the POC set, the org hierarchy or cube components after a
     * first query, and check that later results follow the change.
     */
    public static TestSuite getNotificationTests() {
	TestSuite suite = new TestSuite();
	suite.addTest(new TestPOCElimQuery("testModifyPOCSet1"));
	suite.addTest(new TestPOCElimQuery("testModifyPOCSet2"));
	suite.addTest(new TestPOCElimQuery("testModifyPOCSet3"));
	suite.addTest(new TestPOCElimQuery("testModifyHier"));
	suite.addTest(new TestPOCElimQuery("testComponentDelete"));
	return suite;
    }
    
    protected void addPOCRateSet() throws Exception {
	// The order time, org, trader fixes the member positions of POC facts built as {time, member,
	// member}. The first org member lands on the org axis and the second on the trader alias.
	DimensionTypeID[] dimIDs = new DimensionTypeID[3];

	dimIDs[0] = dtTime.getID();
	dimIDs[1] = dtOrg.getID();
	dimIDs[2] = dtTrader.getID();

	// The new set is attached with setPOCFactSet and stored with updateVCube. The returned DTO
	// replaces cube, so later cube.getID() calls and setPOCFactSet edits start from the stored
	// state.
	pocFactSet = createFactSet(NameGenerator.nextName(POC_SET_CODE), dimIDs);
	cube.setPOCFactSet(pocFactSet.getID());
	cube = vcubeDlgt.updateVCube(cube, updateOptions);

    }
    
    protected void createExchangeRateSets() throws Exception {
	// The base rate sets come first. The extra set and group below are added on top and do not
	// replace them.
	super.createExchangeRateSets();

	// Added to tempExchangeRateSets so the shared cleanup removes it along with the base sets.
	xrateSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), null);
	tempExchangeRateSets.add(xrateSet);

	// The group bundles only xrateSet and targets usd and yen. Dimension types are left null.
	xrateGroup = new ExchangeRateGroupDTO();
	xrateGroup.setCode(string);
	xrateGroup.setDimTypeIds(null);
	xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] { xrateSet
		.getID() });
	xrateGroup.setTargetCurrencyMbrIds(new MemberID[] { usd.getID(),
		yen.getID() });
	// Reassigned with the returned group, so createVCubes reads the stored id through getId().
	xrateGroup = xrateDlgt.createExchangeRateGroup(xrateGroup, null);

	// Average and close rate types come from the base class. Each rate below names one of them
	// first.
	MemberID avgId = getPeriodAverage().getID();
	MemberID clsId = getPeriodClose().getID();
	// Every currency pair is stored in both directions as reciprocals, for example usd→cad 4.0 and
	// cad→usd 0.25. The cross rates agree: usd→yen 2.0 × yen→cad 2.0 = usd→cad 4.0. Jan2003 and
	// Feb2003 get average and close rates, and Y2003 gets close rates.
	List xrates = new ArrayList();
	xrates.add(new ExchangeRateDTO(avgId, id(usd), id(yen), id(
		Jan2003), 2.0));
	xrates.add(new ExchangeRateDTO(avgId, id(yen), id(usd), id(
		Jan2003), 0.5));
	xrates.add(new ExchangeRateDTO(avgId, id(usd), id(cad), id(
		Jan2003), 4.0));
	xrates.add(new ExchangeRateDTO(avgId, id(cad), id(usd), id(
		Jan2003), 0.25));
	xrates.add(new ExchangeRateDTO(avgId, id(yen), id(cad), id(
		Jan2003), 2.0));
	xrates.add(new ExchangeRateDTO(avgId, id(cad), id(yen), id(
		Jan2003), 0.5));
	xrates.add(new ExchangeRateDTO(avgId, id(usd), id(yen), id(
		Feb2003), 2.0));
	xrates.add(new ExchangeRateDTO(avgId, id(yen), id(usd), id(
		Feb2003), 0.5));
	xrates.add(new ExchangeRateDTO(avgId, id(usd), id(cad), id(
		Feb2003), 4.0));
	xrates.add(new ExchangeRateDTO(avgId, id(cad), id(usd), id(
		Feb2003), 0.25));
	xrates.add(new ExchangeRateDTO(avgId, id(yen), id(cad), id(
		Feb2003), 2.0));
	xrates.add(new ExchangeRateDTO(avgId, id(cad), id(yen), id(
		Feb2003), 0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(yen), id(Y2003),
		2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(usd), id(Y2003),
		0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(cad), id(Y2003),
		4.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(usd), id(Y2003),
		0.25));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(cad), id(Y2003),
		2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(yen), id(Y2003),
		0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(yen), id(
		Jan2003), 2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(usd), id(
		Jan2003), 0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(cad), id(
		Jan2003), 4.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(usd), id(
		Jan2003), 0.25));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(cad), id(
		Jan2003), 2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(yen), id(
		Jan2003), 0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(yen), id(
		Feb2003), 2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(usd), id(
		Feb2003), 0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(cad), id(
		Feb2003), 4.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(usd), id(
		Feb2003), 0.25));
	xrates.add(new ExchangeRateDTO(clsId, id(yen), id(cad), id(
		Feb2003), 2.0));
	xrates.add(new ExchangeRateDTO(clsId, id(cad), id(yen), id(
		Feb2003), 0.5));
	xrates.add(new ExchangeRateDTO(clsId, id(usd), id(yen), id(Y2003),
		2.0));

	// A single call stores the whole raw list into xrateSet. The list is untyped, so only
	// ExchangeRateDTO objects should be added to it.
	xrateDlgt.createExchangeRates(xrateSet.getID(), xrates, null);
    }

    protected void createFactSets() throws Exception {
	// Dimension order: org, trader, analysis, account, time, value type, adjustment type. Every
	// data fact follows it positionally. For example, {orgRChild, orgLChild, actuals,
	// balanceRChild, Feb2003, usd, adjTypeBase} puts orgRChild on org and orgLChild on trader.
	factSet = createFactSet(NameGenerator.nextName("Test_"),
		new DimensionTypeID[] { id(dtOrg), id(dtTrader),
			id(dtAnalysis), id(dtAccount), id(dtTime),
			id(dtValueType), id(dtAdjType) });
	// Registered for cleanup, unlike pocFactSet, which tearDown releases by itself.
	tempFactSets.add(factSet);
    }

    protected void createOrgDimension() throws Exception {
	// dOrg, hOrg, orgParent, orgLChild and orgRChild used below are not assigned in this class, so
	// the base implementation must run first.
	super.createOrgDimension();
	orgLLChild = createMember(NameGenerator.nextName("orgLLChild"),
		id(dOrg));
	orgLCChild = createMember(NameGenerator.nextName("orgLCChild"),
		id(dOrg));
	orgLRChild = createMember(NameGenerator.nextName("orgLRChild"),
		id(dOrg));
	orgRLChild = createMember(NameGenerator.nextName("orgRLChild"),
		id(dOrg));
	orgRRChild = createMember(NameGenerator.nextName("orgRRChild"),
		id(dOrg));

	orgLLLChild = createMember(NameGenerator.nextName("orgLLLChild"),
		id(dOrg));

	// The six links form this tree: orgRChild → {orgRLChild, orgRRChild}, orgLChild → {orgLLChild,
	// orgLCChild, orgLRChild} and orgLLChild → orgLLLChild. The third argument counts 0, 1, 2
	// among the children of one parent.
	ChildParentDTO[] orgMembers = new ChildParentDTO[6];

	orgMembers[0] = new ChildParentDTO(id(orgRLChild), id(orgRChild), 0);
	orgMembers[1] = new ChildParentDTO(id(orgRRChild), id(orgRChild), 1);

	orgMembers[2] = new ChildParentDTO(id(orgLLChild), id(orgLChild), 0);
	orgMembers[3] = new ChildParentDTO(id(orgLCChild), id(orgLChild), 1);
	orgMembers[4] = new ChildParentDTO(id(orgLRChild), id(orgLChild), 2);

	orgMembers[5] = new ChildParentDTO(id(orgLLLChild), id(orgLLChild), 0);

	// All links are added to hOrg in one call. Tests that later remove or re-add members work on
	// this same hierarchy.
	addMembers(hOrg.getID(), orgMembers);
	// "EXT" is created in dOrg but not linked into hOrg, and its DTO is not kept in a field.
	createMember("EXT", id(dOrg));
    }

    protected void createProperties() throws Exception {
	super.createProperties();
	// Both lookups depend on super.createProperties having created the properties first.
	currencyPropDTO = getProperty("FunctionalCurrency");
	repEntityProp = getProperty("ReportingEntity");
    }

    /**
     * Left empty, so no base-class work runs for this hook in this fixture.
     */
    protected void createToCurrencyDimension() throws Exception {
    }
    
    protected void createTraderDimension() throws Exception {
	super.createTraderDimension();
	
	// Decides which cleanup list gets the new object. Only a type created here is registered for
	// removal.
	boolean shouldCreateDimType = false;
	
	// A null result means no type with this code exists yet, so one is created. Otherwise the
	// existing type is reused.
	dtTrader = getDimensionType(TRADER_CODE);
	if (dtTrader == null){
	    // Built with TRADER_CODE, empty strings, the number 12 and localeId, all passed on as they
	    // are.
	    dtTrader = createDimensionType(new DimensionTypeDTO(TRADER_CODE, "",
		    "", 12, localeId));
	    shouldCreateDimType = true;
	}
	
	String pocDimName = NameGenerator.nextName(TRADER_CODE);
	// Created as an alias of dOrg. createVCubes maps it to hOrg, and every fact puts an org member
	// in the trader position.
	dTrader = createDimensionAlias(id(dtTrader), pocDimName,
		id(dOrg));
	
	// A type created here goes on tempDimensionTypes. When the type already existed, it goes on no
	// list and only the new alias dimension is registered.
	if (shouldCreateDimType) {
	    tempDimensionTypes.add(dtTrader);
	}
	else {
	    tempDimensions.add(dTrader);	
	}
	
    }
    
    protected void createVCubes() throws Exception {
	// The hierarchy list follows the data fact set's dimension order. dTrader is paired with hOrg,
	// the same hierarchy as dOrg, so both axes share one org tree.
	String vcubeCode = NameGenerator.nextName("Test_");
	cube = new VCubeDTO(vcubeCode, vcubeCode, vcubeCode, localeId,
		new VCubeHierarchyDTO[] {
			new VCubeHierarchyDTO(dOrg.getID(), hOrg.getID(),
				null),
			new VCubeHierarchyDTO(dTrader.getID(), hOrg.getID(),
				null),

			new VCubeHierarchyDTO(dAnalysis.getID(), hAnalysis.getID(),
				null),
			new VCubeHierarchyDTO(dAccount.getID(), hAccount.getID(),
				null),
			new VCubeHierarchyDTO(dTime.getID(), hTime.getID(), null),
			new VCubeHierarchyDTO(dValueType.getID(), hValueType.getID(),
				null),
			new VCubeHierarchyDTO(dAdjType.getID(), hAdjType.getID(),
				null) },
		new FactSetID[] { factSet.getID() });

	// Links the actuals member to xrateGroup. createExchangeRateSets must therefore have run, or
	// xrateGroup is still null here.
	VCubeExchangeRateDTO[] vcubeRates = new VCubeExchangeRateDTO[] { new VCubeExchangeRateDTO(
		id(actuals), xrateGroup.getId()) };

	cube.setExchangeRates(vcubeRates);

	// The stored cube replaces the local one and is registered in tempVCubes for removal.
	cube = vcubeDlgt.createVCube(cube, createOptions);
	tempVCubes.add(cube);
    }

    public void test_it() throws Exception {
	
	
	// The data fact puts orgRChild on the org axis and orgLChild on the trader axis, with value
	// 100.0 in Feb2003.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgRChild),
        id(orgLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
	
	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
	
	// create a POC relationship for Jan2001 of 0.5 from orgParent to orgRChild 
	// create a POC relationship for Jan2001 of 0.8 from orgParent to orgLChild 
	FactDTO[] POCFacts = new FactDTO[5];
	// Members are {time, org, trader}, as fixed in addPOCRateSet. The value is the holding and the
	// trailing 0 is passed as it is.
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jan2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jan2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jan2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
	// add consolidation methods
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jan2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jan2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
	// Holding and method facts share one set and are told apart only by holdingFact and
	// consMethodFact.
	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	// Only org and account are restricted, each to a single member. The test expects exactly one
	// cell back.
	Selector[] selectors = new Selector[2];
	
	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});
	
	
	
	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
	Assert.assertNotNull(result);
	Assert.assertEquals(1, result.getSolution().size());
	// The expected 50.0 is half of the 100.0 loaded above and is compared within DOUBLE_RANGE.
	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);

    }
    
    public void testParentChildRepEnt() throws Exception {
   	
   	// Same POC chain as test_it but in Jun2001, with the data fact pairing orgParent with its
   	// direct child orgRChild.
   	FactDTO fact = new FactDTO(new MemberID[] { id(orgParent),
        id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
   	
   	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
   	
   	// create a POC relationship for Jun2001 of 0.5 from orgParent to orgRChild 
   	// create a POC relationship for Jun2001 of 0.8 from orgParent to orgLChild 
   	FactDTO[] POCFacts = new FactDTO[5];
   	// Each holding row is {Jun2001, holder, held}. Rows 3 and 4 reuse the pairs of rows 1 and 2
   	// with consMethodFact and 1.0.
   	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
   	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
   	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
   	// add consolidation methods
   	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
   	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
   	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
   		   createOptions);

   	Selector[] selectors = new Selector[2];
   	
   	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
   		new MemberID[] { orgParent.getID()});

   	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
   		new MemberID[] { balanceParent.getID()});
   	
   	
   	
   	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
   	Assert.assertNotNull(result);
   	Assert.assertEquals(1, result.getSolution().size());
   	// The test expects the same 50.0 as test_it for this parent-child pair.
   	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);

       }
    
    public void testCousinsOneRepEnt() throws Exception {
       	
       	// The data fact pairs orgLChild with orgRLChild, a child of orgRChild, so the two members
       	// sit in different branches under orgParent.
       	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
            id(orgRLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
       	
       	FactDTO[] POCFacts = new FactDTO[5];
       	// Each POC fact has its own month, from Feb2001 to Jun2001, so no single month holds the
       	// whole chain.
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Feb2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Mar2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Apr2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(May2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	
       	
       	
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	// The test expects half of the 100.0 data value.
       	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);
       }
    
    public void testGetAssociations() throws Exception {

	// Lists the dimension at each position of the POCFacts member arrays below: org, trader, time.
	// The second getAssociations call needs this to read those arrays.
	DimensionID dimensionIDs [] = new DimensionID[3];

	dimensionIDs[0] = dOrg.getID();
	dimensionIDs[1] = dTrader.getID();
	dimensionIDs[2] = dTime.getID();

	// Loaded at Q2Y2003, away from the 2001 months the factors are checked for.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
	    id(orgRLChild), id(actuals), id(balanceRChild), id(Q2Y2003), id(usd),id(adjTypeBase) },
	    100.0);

	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact },
	    createOptions);

	// These facts use the (ids, type, 0, 1) constructor with time last. Feb2001 has
	// orgParent→orgLRChild, orgParent→orgLLChild, orgParent→orgRRChild and orgRRChild→orgLRChild,
	// Mar2001 has orgLLChild→orgLRChild, and Apr2001 has orgLLChild→orgRRChild.
	FactDTO[] POCFacts = new FactDTO[6];
	POCFacts[0] = new FactDTO(new MemberID[] {
		id(orgParent), id(orgLRChild), id(Feb2001)}, holdingFact, 0, 1);
	POCFacts[1] = new FactDTO(new MemberID[] {
		id(orgParent), id(orgLLChild), id(Feb2001)}, holdingFact, 0, 1);
	POCFacts[2] = new FactDTO(new MemberID[] {
		id(orgParent), id(orgRRChild), id(Feb2001)}, holdingFact, 0, 1);
	POCFacts[3] = new FactDTO(new MemberID[] {
		id(orgLLChild), id(orgLRChild), id(Mar2001)}, holdingFact, 0, 1);
	POCFacts[4] = new FactDTO(new MemberID[] {
		id(orgLLChild), id(orgRRChild), id(Apr2001)}, holdingFact, 0, 1);
	POCFacts[5] = new FactDTO(new MemberID[] {
		id(orgRRChild), id(orgLRChild), id(Feb2001)}, holdingFact, 0, 1);

	// Written to the stored POC set so that the first getAssociations form can read them by set
	// id.
	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
	    createOptions);

	// associations from the stored POC fact set

	POCFactors solution = cpoDlgt.getAssociations(cube.getID(), pocFactSet
		.getID());

	// Arguments are time, then the first and second member. In this result each member has a
	// factor above zero with itself, and orgParent has one with every member.
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	// orgLRChild holds nothing in any month, so the test expects no factor from it to orgParent,
	// orgLLChild or orgRRChild.
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
	orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgLRChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
	    orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

	// Mar2001 still expects orgRRChild→orgLRChild > 0 although that fact exists only in Feb2001.
	// It adds orgLLChild→orgLRChild from the Mar2001 fact.
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
	    orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

	// Apr2001 keeps every earlier pair and adds orgLLChild→orgRRChild > 0 from the Apr2001 fact.
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
	    orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

	// associations from the given dimensions and facts

	solution = cpoDlgt.getAssociations(cube.getID(), dimensionIDs, POCFacts);

	// Same expectation as the stored-set block: orgParent relates to itself and to every other
	// member in Feb2001.
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
	orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgLRChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
	    orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

	// Mar2001 repeats the stored-set expectations, including the carried-over
	// orgRRChild→orgLRChild.
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
	    orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgLLChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Mar2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

	// Apr2001 repeats the stored-set expectations, including orgLLChild→orgRRChild.
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgParent.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgParent.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLRChild.getID(),
		orgRRChild.getID()) == 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
	    orgLLChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgLLChild.getID(),
		orgRRChild.getID()) > 0);

	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgParent.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgLRChild.getID()) > 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
	    orgLLChild.getID()) == 0);
	Assert.assertTrue(solution.getFactorById(id(Apr2001), orgRRChild.getID(),
		orgRRChild.getID()) > 0);

    }
    
    public void testGetClosure() throws Exception {

   	// Same positional layout as in testGetAssociations: org, trader, time.
   	DimensionID dimensionIDs [] = new DimensionID[3];

   	dimensionIDs[0] = dOrg.getID();
   	dimensionIDs[1] = dTrader.getID();
   	dimensionIDs[2] = dTime.getID();

   	// No data fact is loaded, since only factors are read. All six holdings are in Feb2001, and
   	// orgLLChild→orgRRChild is direct here.
   	FactDTO[] POCFacts = new FactDTO[6];
   	POCFacts[0] = new FactDTO(new MemberID[] {
   		id(orgParent), id(orgLRChild), id(Feb2001)}, holdingFact, 0, 1);
   	POCFacts[1] = new FactDTO(new MemberID[] {
   		id(orgParent), id(orgLLChild), id(Feb2001)}, holdingFact, 0, 1);
   	POCFacts[2] = new FactDTO(new MemberID[] {
   		id(orgParent), id(orgRRChild), id(Feb2001)}, holdingFact, 0, 1);
   	POCFacts[3] = new FactDTO(new MemberID[] {
   		id(orgLLChild), id(orgLRChild), id(Feb2001)}, holdingFact, 0, 1);
   	POCFacts[4] = new FactDTO(new MemberID[] {
   		id(orgLLChild), id(orgRRChild), id(Feb2001)}, holdingFact, 0, 1);
   	POCFacts[5] = new FactDTO(new MemberID[] {
   		id(orgRRChild), id(orgLRChild), id(Feb2001)}, holdingFact, 0, 1);

   	// Stored first so that getRelationsClosure can read them from pocFactSet.
   	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
   	    createOptions);

   	// closure from the stored POC fact set

   	POCFactors solution = cpoDlgt.getRelationsClosure(cube.getID(), pocFactSet
   		.getID());
   	
   	//a node should not have any relation to itself
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgParent.getID()) == 0);
   	// orgParent reaches orgLRChild, orgLLChild and orgRRChild through its three direct holdings.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgLLChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgRRChild.getID()) > 0);

   	// orgLRChild holds nothing, so every factor from it is expected to be zero, including the one
   	// with itself.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgParent.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgLRChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   	orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgRRChild.getID()) == 0);

   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgParent.getID()) == 0);
   	// orgLLChild is expected to reach orgLRChild and orgRRChild through its own holdings, but not
   	// itself or orgParent.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   	    orgRRChild.getID()) > 0);

   	// orgRRChild reaches orgLRChild through its one holding. Its diagonal stays zero, unlike in
   	// getAssociations.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgParent.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   	    orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgRRChild.getID()) == 0);
   	
   	
   	// closure from the given dimensions and facts

   	solution = cpoDlgt.getRelationsClosure(cube.getID(), dimensionIDs, POCFacts);

   	//a node should not have any relation to itself
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgParent.getID()) == 0);
   	// The in-memory form must give the same closure as the stored set, pair by pair.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgLLChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgParent.getID(),
   		orgRRChild.getID()) > 0);

   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgParent.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgLRChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   	orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLRChild.getID(),
   		orgRRChild.getID()) == 0);

   	// Same orgLLChild row as the stored-set block: > 0 toward orgLRChild and orgRRChild, zero
   	// elsewhere.
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgParent.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   		orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgLLChild.getID(),
   	    orgRRChild.getID()) > 0);

   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgParent.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgLRChild.getID()) > 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   	    orgLLChild.getID()) == 0);
   	Assert.assertTrue(solution.getFactorById(id(Feb2001), orgRRChild.getID(),
   		orgRRChild.getID()) == 0);

       }    
    
    public void testSibsNoRepEnt() throws Exception {
       	
       	// The data fact pairs orgLLChild with orgLCChild, two children of orgLChild.
       	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLChild),
            id(orgLCChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);

       	FactDTO[] POCFacts = new FactDTO[8];
       	// The 2001 chain is spread over Jun, Aug, Sep, Oct and Dec. Mar2003 then repeats the three
       	// holdings at 0.1 each without method facts.
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Aug2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Sep2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Oct2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Dec2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
       	POCFacts[5] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgRChild)}, 0.1, holdingFact, 0); 
       	POCFacts[6] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgLChild)}, 0.1, holdingFact, 0);
       	POCFacts[7] = new FactDTO(new MemberID[] {id(Mar2003), id(orgLChild), id(orgLRChild)}, 0.1, holdingFact, 0);

       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	       	
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	// An expected 0.0 means the whole 100.0 loaded above must drop out of the cell at
       	// orgParent.
       	MetadataFixture.assertEquals(0.0, result.getSolution().get(0), DOUBLE_RANGE);
       }
    
 public void testParentChildNoRepEnt() throws Exception {
       	
       	// The data fact pairs orgLLChild with orgLLLChild, its only child in hOrg.
       	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLChild),
            id(orgLLLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
       	FactDTO[] POCFacts = new FactDTO[8];
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
       	// The 2003 holdings are all 0.0: orgParent→orgRChild and orgParent→orgLChild in Jun2003,
       	// and orgLChild→orgLRChild in Aug2003.
       	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2003), id(orgParent), id(orgRChild)}, 0.0, holdingFact, 0); 
       	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2003), id(orgParent), id(orgLChild)}, 0.0, holdingFact, 0);
       	POCFacts[7] = new FactDTO(new MemberID[] {id(Aug2003), id(orgLChild), id(orgLRChild)}, 0.0, holdingFact, 0);

       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	       	
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	// The test expects the full 100.0 to drop out for this parent-child pair.
       	MetadataFixture.assertEquals(0.0, result.getSolution().get(0), DOUBLE_RANGE);
       }
    
    public void testCousinRepEnt() throws Exception {
       	
       	// The data fact pairs orgLRChild (under orgLChild) with orgRChild, members in different
       	// branches under orgParent.
       	FactDTO fact = new FactDTO(new MemberID[] { id(orgLRChild),
            id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase) }, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
       	
       	FactDTO[] POCFacts = new FactDTO[8];
       	// Holdings 0.5, 0.8 and 0.6 fall in Jan, Feb and Mar 2001 and methods in Jun2001. The 2003
       	// holdings in Mar, Apr and May are all 1.0.
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jan2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Feb2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Mar2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
       	POCFacts[5] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgRChild)}, 1.0, holdingFact, 0); 
       	POCFacts[6] = new FactDTO(new MemberID[] {id(Apr2003), id(orgParent), id(orgLChild)}, 1.0, holdingFact, 0);
       	POCFacts[7] = new FactDTO(new MemberID[] {id(May2003), id(orgLChild), id(orgLRChild)}, 1.0, holdingFact, 0);

       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	       	
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	// The test expects half of the 100.0 for this cousin pair.
       	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);
       }
    
    public void testCousinRepEnt2() throws Exception {
	
	// The same cousin pair is loaded for two periods, Feb2003 and Mar2003, at 100.0 each.
	FactDTO[] factArray = new FactDTO[2];
	factArray[0] = new FactDTO(new MemberID[] { id(orgLRChild),
	    id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase) }, 100.0);
	factArray[1] = new FactDTO(new MemberID[] { id(orgLRChild),
		    id(orgRChild), id(actuals), id(balanceRChild), id(Mar2003), id(usd), id(adjTypeBase) }, 100.0);
	factDlgt.createFacts(factSet.getID(), factArray, createOptions);
       	
       	FactDTO[] POCFacts = new FactDTO[11];
       	// Holding triples for Jun2001, Feb2003 and Mar2003. Mar2003 lowers orgParent→orgLChild to
       	// 0.1 and orgLChild→orgLRChild to 0.05.
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.25, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.4, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.45, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Feb2003), id(orgParent), id(orgRChild)}, 0.25, holdingFact, 0); 
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Feb2003), id(orgParent), id(orgLChild)}, 0.4, holdingFact, 0);
       	POCFacts[5] = new FactDTO(new MemberID[] {id(Feb2003), id(orgLChild), id(orgLRChild)}, 0.45, holdingFact, 0);
       	POCFacts[6] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgRChild)}, 0.25, holdingFact, 0); 
       	POCFacts[7] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgLChild)}, 0.1, holdingFact, 0);
       	POCFacts[8] = new FactDTO(new MemberID[] {id(Mar2003), id(orgLChild), id(orgLRChild)}, 0.05, holdingFact, 0);
       	
       	// The second method fact sets orgLChild→orgLRChild to 0.0 while orgParent→orgLChild keeps
       	// 1.0.
       	POCFacts[9] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[10] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.0, consMethodFact, 0);

       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	       	
       	// No time selector is given. The test expects one cell of 75.0 from the two 100.0 data
       	// facts.
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	MetadataFixture.assertEquals(75.0, result.getSolution().get(0), DOUBLE_RANGE);
       }
    
    public void testIndirectRelationship() throws Exception {
        	
        	// Same cousin data fact as testCousinRepEnt.
        	FactDTO fact = new FactDTO(new MemberID[] { id(orgLRChild),
             id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase) }, 100.0);
        	
        	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
        	
        	// besides the chain orgParent -> orgLChild -> orgLRChild, a direct holding and method
        	// from orgParent to orgLRChild are added; the expected result is 100
        	FactDTO[] POCFacts = new FactDTO[7];
        	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
        	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
        	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
        	// 0.48 equals 0.8 × 0.6, the product of the two holdings along orgParent → orgLChild →
        	// orgLRChild. The direct holding matches the chain.
        	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLRChild)}, 0.48, holdingFact, 0);
        	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
        	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
        	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLRChild)}, 1.0, consMethodFact, 0);

        	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
        		   createOptions);

        	Selector[] selectors = new Selector[2];
        	
        	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
        		new MemberID[] { orgParent.getID()});

        	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
        		new MemberID[] { balanceParent.getID()});
        	       	
        	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
        	Assert.assertNotNull(result);
        	Assert.assertEquals(1, result.getSolution().size());
        	// The test expects the full 100.0 to remain.
        	MetadataFixture.assertEquals(100.0, result.getSolution().get(0), DOUBLE_RANGE);
        }
    
    public void testModifyPOCSet1() throws Exception {
	
	FactDTO[] POCFacts = new FactDTO[5];
	
	// The data fact pairs orgLChild with orgRLChild in Feb2003.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
	            id(orgRLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
        	
       	// Baseline chain in Jun2001. The first query below expects 50.0.
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
        	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
        		   createOptions);

        	Selector[] selectors = new Selector[2];
        	
        	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
        		new MemberID[] { orgParent.getID()});

        	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
        		new MemberID[] { balanceParent.getID()});
        	       	
        	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
        	Assert.assertNotNull(result);
        	Assert.assertEquals(1, result.getSolution().size());
        	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);
        	
        	// change the poc set
        	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);
        	// Only orgParent→orgRChild changes, from 0.5 to 0.4. The other four facts are
        	// identical to the first round.
        	POCFacts = new FactDTO[5];
        	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.4, holdingFact, 0); 
               	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
               	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
               	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
               	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
                factDlgt.createFacts(pocFactSet.getID(), POCFacts,
                	   createOptions);
               	       	
               	// Same selectors as before. The expected cell moves from 50.0 to 60.0, so the
               	// query must read the replaced POC facts instead of the earlier ones.
               	QueryResult result2 = fmQueryDlgt.query(cube.getID(), selectors, null);
               	Assert.assertNotNull(result2);
               	Assert.assertEquals(1, result2.getSolution().size());
               	MetadataFixture.assertEquals(60.0, result2.getSolution().get(0), DOUBLE_RANGE);

       }
    
    public void testModifyPOCSet2() throws Exception {
   	
   	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
   		            id(orgRLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
   	
   	// A second copy of the data fact for Mar2003, so two months carry 100.0.
   	FactDTO fact1 = new FactDTO(new MemberID[] { id(orgLChild),
   		            id(orgRLChild), id(actuals), id(balanceRChild), id(Mar2003), id(usd), id(adjTypeBase) }, 100.0);
          	
   	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact, fact1 }, createOptions);
   	       	
              	FactDTO[] POCFacts = new FactDTO[11];
              	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
              	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
              	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
              	// Mar2003 and Apr2003 each get a full holding triple at 0.1 and 0.05. Only Jun2001
              	// has method facts.
              	POCFacts[3] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgRChild)}, 0.1, holdingFact, 0); 
              	POCFacts[4] = new FactDTO(new MemberID[] {id(Mar2003), id(orgParent), id(orgLChild)}, 0.1, holdingFact, 0);
              	POCFacts[5] = new FactDTO(new MemberID[] {id(Mar2003), id(orgLChild), id(orgLRChild)}, 0.1, holdingFact, 0);
              	POCFacts[6] = new FactDTO(new MemberID[] {id(Apr2003), id(orgParent), id(orgRChild)}, 0.05, holdingFact, 0); 
              	POCFacts[7] = new FactDTO(new MemberID[] {id(Apr2003), id(orgParent), id(orgLChild)}, 0.05, holdingFact, 0);
              	POCFacts[8] = new FactDTO(new MemberID[] {id(Apr2003), id(orgLChild), id(orgLRChild)}, 0.05, holdingFact, 0);

              	POCFacts[9] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
              	POCFacts[10] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);

               	// The facts returned by createFacts are kept, so one can later be edited and
               	// written back with setFact.
               	FactDTO[] factArray = factDlgt.createFacts(pocFactSet.getID(), POCFacts,
               		   createOptions);

               	Selector[] selectors = new Selector[3];
               	
               	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
               		new MemberID[] { orgParent.getID()});

               	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
               		new MemberID[] { balanceParent.getID()});
               	
               	// A third selector asks for Feb2003, Mar2003 and Q1Y2003, giving three cells. The
               	// last index of get(int[]) follows this order.
               	selectors[2] = new Selector(dTime.getID(), hTime.getID(),
               		new MemberID[] { Feb2003.getID(), Mar2003.getID(), Q1Y2003.getID() });
               	
               	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
               	Assert.assertNotNull(result);
               	Assert.assertEquals(3, result.getSolution().size());
               	// {0,0,k} picks orgParent, balanceParent and the k-th time member. Expected values
               	// are 50 for Feb2003 and 90 for Mar2003 and Q1Y2003.
               	MetadataFixture.assertEquals(50.0, result.getSolution().get(new int[]{0,0,0}), DOUBLE_RANGE);
               	MetadataFixture.assertEquals(90.0, result.getSolution().get(new int[]{0,0,1}), DOUBLE_RANGE);
               	MetadataFixture.assertEquals(90.0, result.getSolution().get(new int[]{0,0,2}), DOUBLE_RANGE);
               	
               	// change the poc set
               	
               	FactDTO replacement = factArray[0];
               	// Edits the first returned POC fact in place and writes it back with
               	// updateOptions. No delete happens before it.
               	replacement.setValue(0.4);
           	factDlgt.setFact(pocFactSet.getID(),
           			replacement,
			   updateOptions);

               	QueryResult result1 = fmQueryDlgt.query(cube.getID(), selectors, null);
               	Assert.assertNotNull(result1);
               	Assert.assertEquals(3, result1.getSolution().size());
               	// After the single update, all three cells rise: 50→60, 90→110 and 90→110.
               	MetadataFixture.assertEquals(60.0, result1.getSolution().get(new int[]{0,0,0}), DOUBLE_RANGE);
               	MetadataFixture.assertEquals(110.0, result1.getSolution().get(new int[]{0,0,1}), DOUBLE_RANGE);
               	MetadataFixture.assertEquals(110.0, result1.getSolution().get(new int[]{0,0,2}), DOUBLE_RANGE);

          }

    public void testModifyPOCSet3() throws Exception {
   	
   	// Only four POC facts: there is no method fact for orgParent→orgLChild in this first round.
   	FactDTO[] POCFacts = new FactDTO[4];
   	
   	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
   		            id(orgRLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
          	
   	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
              	
              	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
              	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
              	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
              	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
               	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
               		   createOptions);

               	Selector[] selectors = new Selector[2];
               	
               	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
               		new MemberID[] { orgParent.getID()});

               	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
               		new MemberID[] { balanceParent.getID()});
               	       	
               	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
               	Assert.assertNotNull(result);
               	Assert.assertEquals(1, result.getSolution().size());
               	// The test expects 60.0 with the orgParent→orgLChild method missing.
               	MetadataFixture.assertEquals(60.0, result.getSolution().get(0), DOUBLE_RANGE);
               	
               	// change the poc set
               	factDlgt.createFacts(pocFactSet.getID(),
               			new FactDTO[] { new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, consMethodFact, 0, 1)},
   			   createOptions);

               	       	
               	// The fact added above uses the (ids, type, 0, 1) constructor for
               	// orgParent→orgLChild in Jun2001. After it, the cell is expected to fall from 60.0
               	// to 50.0.
               	QueryResult result2 = fmQueryDlgt.query(cube.getID(), selectors, null);
               	Assert.assertNotNull(result2);
               	Assert.assertEquals(1, result2.getSolution().size());
               	MetadataFixture.assertEquals(50.0, result2.getSolution().get(0), DOUBLE_RANGE);

          }
    
    public void testModifyHier() throws Exception {
	
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLChild),
	            id(orgRLChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
        	
       	// The chain includes the direct orgParent→orgLRChild holding 0.48 (= 0.8 × 0.6), but its
       	// method fact is 0.0.
       	FactDTO[] POCFacts = new FactDTO[7];
       	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.5, holdingFact, 0); 
       	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
       	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
       	
       	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLRChild)}, 0.48, holdingFact, 0);
       	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
       	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 1.0, consMethodFact, 0);
       	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLRChild)}, 0.0, consMethodFact, 0);
       	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
       		   createOptions);

       	Selector[] selectors = new Selector[2];
       	
       	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
       		new MemberID[] { orgParent.getID()});

       	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
       		new MemberID[] { balanceParent.getID()});
       	       	
       	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
       	Assert.assertNotNull(result);
       	Assert.assertEquals(1, result.getSolution().size());
       	// Before the hierarchy change the test expects 50.0.
       	MetadataFixture.assertEquals(50.0, result.getSolution().get(0), DOUBLE_RANGE);
       	
       	// change the hier  	
       			hierDelegate.removeMemberAndDescendants(hOrg.getID(), orgRChild.getID(), deleteOptions);
       			       			       			
    			// removeMemberAndDescendants above takes orgRChild, orgRLChild and orgRRChild out
    			// of hOrg. orgRLChild alone is re-added under orgLCChild, which puts it below
    			// orgLChild, the other member of the data fact.
    			addMember(hOrg.getID(),
    	    			   new ChildParentDTO(orgRLChild.getID(), orgLCChild.getID(),0));
 
   	       	QueryResult result1 = fmQueryDlgt.query(cube.getID(), selectors, null);
   	       	Assert.assertNotNull(result1);
   	       	Assert.assertEquals(1, result1.getSolution().size());
   	       	// With both data-fact members now in the orgLChild branch, the test expects 0.0.
   	       	MetadataFixture.assertEquals(0.0, result1.getSolution().get(0), DOUBLE_RANGE);
    }
       
    public void testComponentDelete() throws Exception {
   	
   	 try{
   		    // The fact set is still referenced by the cube, so deletion must fail.
   		    factDlgt.deleteFactSet(pocFactSet.getID(), deleteOptions);
   		    // AssertionFailedError is an Error, not an Exception, so this failure is not swallowed
   		    // by the catch below.
   		    Assert.fail("allowed delete of poc fact set");
   		    
   		} catch (Exception error) {
   		    // The test expects the ReferentialConstraintException two causes deep inside the
   		    // thrown exception.
   		    Assert.assertTrue(error.getCause().getCause() instanceof ReferentialConstraintException);
   		}
   	 
   	    // Integer.MAX_VALUE is used as an id that no stored fact set is expected to have. Only the
   	    // local cube DTO is changed before the update attempt.
   	    cube.setPOCFactSet(new FactSetID(Integer.MAX_VALUE));
   	 
   		try {
   		    vcubeDlgt.updateVCube(cube, updateOptions);
   		    Assert.fail("allowed invalid poc fact set");
   		} catch (Exception error) {
   		    // The rejected update must surface a NotFoundException two causes deep.
   		    Assert.assertTrue(error.getCause().getCause() instanceof NotFoundException);
   		}

     }
    
    public void testTransitiveAndDirectOwnership() throws Exception {
	// The data fact pairs orgLLLChild, the deepest member, with orgRChild.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLLChild),
            id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
    
    	FactDTO[] POCFacts = new FactDTO[5];
    	// No method facts here. The indirect chain gives 0.9 × 0.7 × 0.5 = 0.315 toward
    	// orgLLLChild, beside a direct 0.3 from orgParent.
    	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
    	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
    	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
    	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
    	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLLLChild)}, 0.3, holdingFact, 0);
    
    	factDlgt.createFacts(pocFactSet.getID(), POCFacts, createOptions);
    
    	Selector[] selectors = new Selector[2];
    	
    	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
    		new MemberID[] { orgParent.getID()});

    	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
    		new MemberID[] { balanceParent.getID()});
    	       	
    	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
    	Assert.assertNotNull(result);
    	Assert.assertEquals(1, result.getSolution().size());
    	// The test expects 63.1 within DOUBLE_RANGE.
    	MetadataFixture.assertEquals(63.1, result.getSolution().get(0), DOUBLE_RANGE);
    	
    }
    
    public void testMethodOverrides() throws Exception {
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLLChild),
            id(orgRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
       	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);
 
 	FactDTO[] POCFacts = new FactDTO[6];
	// Round 1 uses the same holdings as testTransitiveAndDirectOwnership without the direct
	// orgParent→orgLLLChild holding. Methods are 1.0 for orgParent→orgRChild and
	// orgParent→orgLChild.
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);
	
	Selector[] selectors = new Selector[2];
	
	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
	Assert.assertNotNull(result);
	Assert.assertEquals(1, result.getSolution().size());
	// Round 1 expects 0.0.
	MetadataFixture.assertEquals(0.0, result.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);
	
	// Round 2 differs from round 1 only in the orgParent→orgLChild method, 0.0 instead of 1.0. The
	// expected cell becomes 100.0.
	POCFacts = new FactDTO[6];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);
	       	
	QueryResult result1 = fmQueryDlgt.query(cube.getID(), selectors, null);
	Assert.assertNotNull(result1);
	Assert.assertEquals(1, result1.getSolution().size());
	MetadataFixture.assertEquals(100.0, result1.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);
	
    	// Round 3 restores orgParent→orgLChild to 1.0 and adds orgLChild→orgLLChild with method
    	// 0.0. It expects 0.0.
    	POCFacts = new FactDTO[7];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	Selector[] selectors2 = new Selector[2];
	
	selectors2[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors2[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result2 = fmQueryDlgt.query(cube.getID(), selectors2, null);
	Assert.assertNotNull(result2);
	Assert.assertEquals(1, result2.getSolution().size());
	MetadataFixture.assertEquals(0.0, result2.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);

	// Round 4 has the same facts as round 3 in a different array order. The expected 0.0 shows
	// that fact order must not change the result.
	POCFacts = new FactDTO[7];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	Selector[] selectors3 = new Selector[2];
	
	selectors3[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors3[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result3 = fmQueryDlgt.query(cube.getID(), selectors3, null);
	Assert.assertNotNull(result3);
	Assert.assertEquals(1, result3.getSolution().size());
	MetadataFixture.assertEquals(0.0, result3.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);
    	
    	// Round 5 adds orgLLChild→orgLLLChild with method 0.0 on top of round 4. It still expects
    	// 0.0.
    	POCFacts = new FactDTO[8];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 1.0, consMethodFact, 0);
	POCFacts[7] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	Selector[] selectors4 = new Selector[2];
	
	selectors4[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors4[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result4 = fmQueryDlgt.query(cube.getID(), selectors4, null);
	Assert.assertNotNull(result4);
	Assert.assertEquals(1, result4.getSolution().size());
	MetadataFixture.assertEquals(0.0, result4.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);

	// Round 6 sets orgParent→orgLChild to 0.0 and adds orgParent→orgLLLChild with method 1.0 but
	// no matching holding. It expects 0.0.
	POCFacts = new FactDTO[9];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.0, consMethodFact, 0);
	POCFacts[7] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[8] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLLLChild)}, 1.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	Selector[] selectors5 = new Selector[2];
	
	selectors5[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors5[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result5 = fmQueryDlgt.query(cube.getID(), selectors5, null);
	Assert.assertNotNull(result5);
	Assert.assertEquals(1, result5.getSolution().size());
	MetadataFixture.assertEquals(0.0, result5.getSolution().get(0), DOUBLE_RANGE);
	
	// replace the poc set
    	factDlgt.deleteFacts(pocFactSet.getID(), deleteOptions);

	// Round 7 repeats round 6 except that the orgParent→orgLLLChild method is -1.0. The expected
	// cell changes from 0.0 to 68.5.
	POCFacts = new FactDTO[9];
	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.6, holdingFact, 0); 
	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.9, holdingFact, 0);
	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.5, holdingFact, 0);
	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLLChild), id(orgLLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[5] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 1.0, consMethodFact, 0);
	POCFacts[6] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.0, consMethodFact, 0);
	POCFacts[7] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.0, consMethodFact, 0);
	POCFacts[8] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLLLChild)}, -1.0, consMethodFact, 0);

	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
		   createOptions);

	Selector[] selectors6 = new Selector[2];
	
	selectors6[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] { orgParent.getID()});

	selectors6[1] = new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] { balanceParent.getID()});	       	
       	
	QueryResult result6 = fmQueryDlgt.query(cube.getID(), selectors6, null);
	Assert.assertNotNull(result6);
	Assert.assertEquals(1, result6.getSolution().size());
	MetadataFixture.assertEquals(68.5, result6.getSolution().get(0), DOUBLE_RANGE);
    }
    
    public void testMissingRoot() throws Exception {
	
	// The data fact pairs orgLLChild with orgRRChild, members in different branches.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLChild),
	            id(orgRRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
	 	
        	// No POC fact names orgParent as holder. Only orgLChild→orgLLChild 0.5 and
        	// orgRChild→orgRRChild 0.6 are given.
        	FactDTO[] POCFacts = new FactDTO[2];
        	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.5, holdingFact, 0);
        	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgRChild), id(orgRRChild)}, 0.6, holdingFact, 0);

        	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
        		   createOptions);

        	Selector[] selectors = new Selector[2];
        	
        	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
        		new MemberID[] { orgParent.getID()});

        	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
        		new MemberID[] { balanceParent.getID()});
        	       	
        	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
        	Assert.assertNotNull(result);
        	Assert.assertEquals(1, result.getSolution().size());
        	// The test expects 70.0 although orgParent holds nothing directly.
        	MetadataFixture.assertEquals(70.0, result.getSolution().get(0), DOUBLE_RANGE);

       }
    
    public void testHierarchyChange() throws Exception {
	
	// The data fact pairs siblings orgLLChild and orgLRChild, both under orgLChild.
	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLChild),
	            id(orgLRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
       	
	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
	 	
        	FactDTO[] POCFacts = new FactDTO[4];
        	// orgLChild holds orgLRChild at 0.6 and orgLLChild at 0.7. orgParent holds orgRChild
        	// at 0.9 and orgLChild at 0.8.
        	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.9, holdingFact, 0); 
        	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
        	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLRChild)}, 0.6, holdingFact, 0);
        	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);

        	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
        		   createOptions);

        	Selector[] selectors = new Selector[2];
        	
        	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
        		new MemberID[] { orgParent.getID()});

        	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
        		new MemberID[] { balanceParent.getID()});
        	       	
        	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
        	Assert.assertNotNull(result);
        	Assert.assertEquals(1, result.getSolution().size());
        	// Before the hierarchy change the test expects 58.0.
        	MetadataFixture.assertEquals(58.0, result.getSolution().get(0), DOUBLE_RANGE);
        	
        	//change the hierarchy & expected an increase in the consolidated value
        	hierDelegate.removeMemberAndDescendants(hOrg.getID(), orgLChild.getID(),
        		deleteOptions);
        	// The removal above takes orgLChild and all its descendants out of hOrg. Only
        	// orgLRChild is re-added, under orgRChild, so orgLLChild is no longer in the
        	// hierarchy.
        	addMember(hOrg.getID(), new ChildParentDTO(orgLRChild.getID(), orgRChild.getID(), 0));
        	
        	
        	QueryResult result1 = fmQueryDlgt.query(cube.getID(), selectors, null);
        	Assert.assertNotNull(result1);
        	Assert.assertEquals(1, result1.getSolution().size());
        	// After the move the test expects 73.12, higher than the 58.0 before it.
        	MetadataFixture.assertEquals(73.12, result1.getSolution().get(0), DOUBLE_RANGE);

       }
    
    public void testCrossHierarchyHolding() throws Exception {
 	
 	// The data fact pairs orgLLChild with orgRRChild across the two branches.
 	FactDTO fact = new FactDTO(new MemberID[] { id(orgLLChild),
 	            id(orgRRChild), id(actuals), id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase)}, 100.0);
        	
 	factDlgt.createFacts(factSet.getID(), new FactDTO[] { fact }, createOptions);	
 	 	
         	FactDTO[] POCFacts = new FactDTO[5];
         	// orgRRChild is held by both orgRChild (0.4) and orgLChild (0.6), 1.0 between them,
         	// although only orgRChild is its parent in hOrg.
         	POCFacts[0] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgRChild)}, 0.9, holdingFact, 0); 
         	POCFacts[1] = new FactDTO(new MemberID[] {id(Jun2001), id(orgParent), id(orgLChild)}, 0.8, holdingFact, 0);
         	POCFacts[2] = new FactDTO(new MemberID[] {id(Jun2001), id(orgRChild), id(orgRRChild)}, 0.4, holdingFact, 0);
         	POCFacts[3] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgLLChild)}, 0.7, holdingFact, 0);
         	POCFacts[4] = new FactDTO(new MemberID[] {id(Jun2001), id(orgLChild), id(orgRRChild)}, 0.6, holdingFact, 0);

         	factDlgt.createFacts(pocFactSet.getID(), POCFacts,
         		   createOptions);

         	Selector[] selectors = new Selector[2];
         	
         	selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
         		new MemberID[] { orgParent.getID()});

         	selectors[1] = new Selector(dAccount.getID(), hAccount.getID(),
         		new MemberID[] { balanceParent.getID()});
         	       	
         	QueryResult result = fmQueryDlgt.query(cube.getID(), selectors, null);
         	Assert.assertNotNull(result);
         	Assert.assertEquals(1, result.getSolution().size());
         	// The test expects 52.96 within DOUBLE_RANGE.
         	MetadataFixture.assertEquals(52.96, result.getSolution().get(0), DOUBLE_RANGE);

        }

    
}
