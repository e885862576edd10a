/*
 * Integration tests for the elimination query service. Each test writes facts and exchange rates
 * into a freshly created vcube, sets functional currency or ReportingEntity properties on org
 * members, runs fmQueryDlgt.elimQuery with an ElimRuleQuery and checks the ElimRuleResultElement
 * rows it returns. setUp first fills every MemberDTO field by reflection. It then builds the cube,
 * its fact set, an exchange rate set and a rate group linked to the actuals and budget members.
 * tearDown removes the fact sets, then the rate groups, then the rate set. setUp itself adds no
 * facts or rates, so every test that expects amounts first calls one create...Facts helper and one
 * create...Rates helper. Rows are matched with arrContElem, which compares members, currency and
 * both amounts within DOUBLE_RANGE.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.query.test.QueryJunitBase;
import com.ralnoro.solutions.odcs.util.test.MissingXrate;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import java.lang.reflect.Field;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test class for Elimination Query.
 */
public class TestElimQuery extends QueryJunitBase {

	/**
	 * Setup file handed to BaseFixture.getSuiteWrapper, so a run through suite() wraps every test
	 * of this class with it. The test methods themselves never read it.
	 */
	static String fileName = "elim_query_setup.xml";

	/**
	 * Static, so one instance is shared by every test instance. The static block below turns on
	 * stats inclusion once, when the class loads.
	 */
	protected static final QueryOptions queryWithStats = new QueryOptions();

	static {

		queryWithStats.setStatsIncluded(true);
	}

	/**
	 * The cube under test. setUp assembles it, creates it and reloads it by id. tearDown reads its
	 * fact set ids and exchange rate links to know what to delete.
	 */
	protected VCubeDTO vcube;

	/**
	 * dtOrg, dtAnalysis, dtAccount and dtTime are reassigned at the end of setUp from the created
	 * cube, looked up by role index.
	 */
	protected DimensionTypeDTO dtTrader;

	protected DimensionTypeDTO dtAccount;

	protected DimensionTypeDTO dtTime;

	protected DimensionTypeDTO dtOrg;

	protected DimensionTypeDTO dtAnalysis;

	protected DimensionTypeDTO dtValueType;

	protected DimensionTypeDTO dtAdjType;

	protected DimensionTypeDTO dtRateType;

	protected DimensionTypeDTO dtToCurrency;

	/**
	 * Filled in seedDimHierReferences by fixture name. dValueType is the dimension named currency,
	 * and dAdjType is the one named source.
	 */
	protected DimensionDTO dTrader;

	protected DimensionDTO dAccount;

	protected DimensionDTO dTime;

	protected DimensionDTO dOrg;

	protected DimensionDTO dAnalysis;

	protected DimensionDTO dValueType;

	protected DimensionDTO dAdjType;

	protected DimensionDTO dRateType;
	
	protected DimensionDTO dToCurrency;

	/**
	 * Paired with their dimensions in AxisTupleElement slicers. hOrg is also passed for the trader
	 * side in testErrorChecks.
	 */
	protected HierarchyDTO hAccount;

	protected HierarchyDTO hTime;

	protected HierarchyDTO hOrg;

	protected HierarchyDTO hAnalysis;

	protected HierarchyDTO hValueType;

	protected HierarchyDTO hAdjType;

	/**
	 * seedMemberReferences fills every MemberDTO field, down to historic and derived, with the
	 * member whose name equals the field name. Renaming a field therefore changes which member it
	 * holds. The balance* members carry the balance facts and the flow* members the flow facts.
	 */
	protected MemberDTO balanceParent, balanceLChild, balanceRChild;

	protected MemberDTO flowParent, flowLChild, flowRChild;

	protected MemberDTO nonFrequencyParent, nonFrequencyLChild,
			nonFrequencyRChild;

	protected MemberDTO balanceLLChild, balanceLMChild, balanceLRChild;

	protected MemberDTO balanceRLChild, balanceRMChild, balanceRRChild;

	protected MemberDTO 
	flowLLChild, flowLMChild, flowLRChild;

	protected MemberDTO flowRLChild, flowRMChild, flowRRChild;

	protected MemberDTO statBal, statFlow;

	protected MemberDTO allTime;

	/**
	 * Time members for three years. Of these, the facts and rates in this file use only MAR2003,
	 * JUN2003 and Q3Y2003.
	 */
	protected MemberDTO Y2001, Q1Y2001, Q2Y2001, Q3Y2001, Q4Y2001, JAN2001,
			FEB2001, MAR2001, APR2001, MAY2001, JUN2001, JUL2001, AUG2001,
			SEP2001, OCT2001, NOV2001, DEC2001;

	protected MemberDTO Y2002, Q1Y2002, Q2Y2002, Q3Y2002, Q4Y2002, JAN2002,
			FEB2002, MAR2002, APR2002, MAY2002, JUN2002, JUL2002, AUG2002,
			SEP2002, OCT2002, NOV2002, DEC2002;

	protected MemberDTO Y2003, Q1Y2003, Q2Y2003, Q3Y2003, Q4Y2003, JAN2003,
			FEB2003, MAR2003, APR2003, MAY2003, JUN2003, JUL2003, AUG2003,
			SEP2003, OCT2003, NOV2003, DEC2003;

	/**
	 * Its type is MemberDTO[] rather than MemberDTO, so the exact type check in
	 * seedMemberReferences does not fill it.
	 */
	protected MemberDTO [] monthMembers;

	/**
	 * orgLLChild, orgRRChild and orgRLChild appear as org and counterparty in the facts.
	 * orgParent, orgLChild and orgRChild carry the functional currency and ReportingEntity
	 * properties that the tests set.
	 */
	protected MemberDTO orgParent;

	protected MemberDTO orgLChild, orgRChild;

	protected MemberDTO orgLLChild, orgLRChild;

	protected MemberDTO orgRLChild, orgRRChild;

	/**
	 * actuals and budget both get the exchange rate group in setUp. actuals is also the analysis
	 * member of every fact.
	 */
	protected MemberDTO actuals;

	protected MemberDTO budget;
	
	/**
	 * usd is the base currency of both the rate set and the rate group. Facts are booked in usd or
	 * cad, and yen and cad serve as functional currencies.
	 */
	protected MemberDTO usd, cad, aud, yen, euro, gbp;
	
	protected MemberDTO currencyNone;

	/**
	 * adjTypeBase is the source member of every fact and the second slicer of the ReportingEntity
	 * queries.
	 */
	protected MemberDTO adjTypeTotal;

	protected MemberDTO adjTypeElim, adjTypeTBElim, adjTypeCPO, adjTypeAlloc;

	protected MemberDTO adjTypeBal, adjTypeManual, adjTypeTBAdj,
			adjTypeBaseForm;

	protected MemberDTO adjTypeBase;

	protected MemberDTO adjTypeTotalAfterImp;

	protected MemberDTO adjTypeBaseJounal;

	protected MemberDTO sourceCTA;

	protected MemberDTO sourceRE;

	protected MemberDTO sourceREElim;

	protected MemberDTO sourceREAdj, sourceREData, sourceREForm, sourceREImport;

	protected MemberDTO sourceAdj;

	protected MemberDTO historic, derived;

	/**
	 * Created in setUp over all dimension types and added to the cube DTO before the cube is
	 * stored. Every create...Facts helper writes into it.
	 */
	protected FactSetDTO factSet;

	/**
	 * Rate set with usd as base. All rate helpers write into it, and tearDown deletes it after the
	 * rate groups.
	 */
	protected ExchangeRateSetDTO xrateSet;

	/**
	 * Tolerance used by equivalentElements: 17.00005 matches an expected 17.0, but 17.001 does
	 * not.
	 */
	private static final double DOUBLE_RANGE = 0.0001;

	/**
	 * Static, so getSuperUser builds it on first use and then reuses it for every later test
	 * instance.
	 */
	private static SecurityDTO superuser;
	/**
	 * name is the test method JUnit runs, as passed by the get...Tests suite builders below.
	 */
	public TestElimQuery(String name) {

		super(name);
	}

	/**
	 * Used to configure and start the test.
	 * 
	 * @param args the command line arguments.
	 */
	public static void main(String[] args) {

		// Runs the wrapped suite from suite(), so the setup file applies just as it does in a
		// normal run.
		TestRunner.run(suite());
	}

	/**
	 * 
	 * @return a test suite including all unit tests of this class
	 */
	public static Test suite() {

		return BaseFixture.getSuiteWrapper(TestElimQuery.class, fileName);
	}

	/**
	 * Builds a plain TestSuite holding only testNetInterQueryMatching. Unlike suite(), it does not
	 * pass through BaseFixture.getSuiteWrapper.
	 */
	public static TestSuite getTests() {

		TestSuite suite = new TestSuite();
		suite.addTest(new TestElimQuery("testNetInterQueryMatching"));
		return suite;
	}

	/**
	 * Groups the three tests that run query type 3 with the ReportingEntity org property.
	 */
	public static TestSuite getRepEntityTests() {

		TestSuite suite = new TestSuite();
		suite.addTest(new TestElimQuery("testQuery10"));
		suite.addTest(new TestElimQuery("testQuery11"));
		suite.addTest(new TestElimQuery("testQuery12"));
		return suite;
	}

	/**
	 * Groups the tests that run query type 1, which expect an org row paired with a trader amount.
	 * testQuery09 and testInterCoExtended also switch the currency setting to 3.
	 */
	public static TestSuite getIntercoTests() {

		TestSuite suite = new TestSuite();
		suite.addTest(new TestElimQuery("testQuery01"));
		suite.addTest(new TestElimQuery("testQuery04"));
		suite.addTest(new TestElimQuery("testQuery07"));
		suite.addTest(new TestElimQuery("testQuery08"));
		suite.addTest(new TestElimQuery("testQuery09"));
		suite.addTest(new TestElimQuery("testInterCoExtended"));
		suite.addTest(new TestElimQuery("testBalanceCurrencyConv"));
		return suite;
	}

	/**
	 * Groups the tests that run query type 2, where each org pair comes back as a single row with
	 * both amounts.
	 */
	public static TestSuite getNetIntercoTests() {

		TestSuite suite = new TestSuite();
		suite.addTest(new TestElimQuery("testQuery02"));
		suite.addTest(new TestElimQuery("testQuery03"));
		suite.addTest(new TestElimQuery("testQuery05"));
		suite.addTest(new TestElimQuery("testQuery06"));
		suite.addTest(new TestElimQuery("testNetIntercoExtended"));
		return suite;
	}
	/**
	 * 
	 * Configures this test class.
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {

		// The order of the next steps matters. seedMemberReferences supplies usd, actuals and
		// budget used further down, createFactSet reads vcube's dimension types, and the fact set
		// id is put on the cube DTO before createVCube stores it.
		try {

			super.setUp();

			vcube = assembleVCubeDTO();
			seedDimHierReferences();
			seedMemberReferences();
			factSet = createFactSet();
			vcube.addFactSet(factSet.getID());

			xrateSet = createExchangeRateSet();
			
			// set up VCubeExchangeRateGroups
			ExchangeRateGroupDTO dto = new ExchangeRateGroupDTO();
			// The same generated name serves as both code and name of the rate group.
			String name = NameGenerator.nextName("Test_");
			dto.setCode(name);
			dto.setName(name);
			// The group converts relative to usd, the same base currency given to the rate set.
			dto.setBaseCurrencyMbrId(usd.getID());

			DimensionTypeDTO[] dims = getDimTypeArray(vcube);
			// The group covers every dimension type of the assembled cube. TestUtil.toIDs turns
			// the DTO array into the typed id array.
			dto.setDimTypeIds((DimensionTypeID[]) TestUtil.toIDs(dims, new DimensionTypeID()));

			dto.setExchangeRateSetIds(new ExchangeRateSetID[] { xrateSet.getID() });
			dto.setTargetCurrencyMbrIds(null);
			// The returned group carries the id assigned on creation, and the cube links to that
			// id below.
			ExchangeRateGroupDTO outGroup = xrateDlgt.createExchangeRateGroup(dto, null);

			// attach them to members
			vcube.setExchangeRates(new VCubeExchangeRateDTO[] { new VCubeExchangeRateDTO(
					id(actuals), outGroup.getId()),
					new VCubeExchangeRateDTO(id(budget), outGroup.getId()) });
			// createVCube stores the cube with its fact set and rate links. The reload by id is
			// the object the role index and dimension type lookups below read from.
			vcube = vcubeDlgt.createVCube(vcube, createOptions);
			vcube = vcubeDlgt.getVCube(vcube.getID());

			// dimension indexes by role: org, analysis, account, time
			int orgIndex = vcube.getIndexByRole(7);
			int analysisIndex = vcube.getIndexByRole(3);
			int accountIndex = vcube.getIndexByRole(1);
			int timeIndex = vcube.getIndexByRole(11);

			// refresh dimension type references from the created vcube
			dtOrg = getDimTypeArray(vcube)[orgIndex];
			dtAnalysis = getDimTypeArray(vcube)[analysisIndex];
			dtAccount = getDimTypeArray(vcube)[accountIndex];
			dtTime = getDimTypeArray(vcube)[timeIndex];

		} catch (Exception ex) {

			// JUnit 3 does not call tearDown when setUp throws, so the partly built fixtures are
			// removed here before the exception is rethrown.
			ex.printStackTrace();
			tearDown();
			throw ex;
		}
	}

	/**
	 * Clean up.
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {

		try {

			// Runs first with the in-memory vcube DTO. The fact set ids and rate group ids are
			// still read from that DTO afterwards.
			tearDown(vcube);
			FactSetID[] factSets = vcube.getFactSetIDs();
			if (factSets != null) {
				factDlgt.deleteFactSets(factSets, deleteOptions);
			}

			VCubeExchangeRateDTO[] egDTOs = vcube.getExchangeRates();
			if (egDTOs != null) {
				for (int i = 0; i < egDTOs.length; i++) {
					ExchangeRateGroupID groupID = egDTOs[i]
							.getExchangeRateGroupId();
					// Each group is deleted in its own try. A failure is only printed, so the loop
					// still reaches the remaining groups and the rate set.
					try {
						xrateDlgt.deleteExchangeRateGroup(groupID, deleteOptions);
					} catch (Exception ignore) {
						ignore.printStackTrace();
					}
				}
			}
			
			// The rate set goes last, after the groups that were created with its id.
			xrateDlgt.deleteExchangeRateSet(xrateSet.getID(), null);
			
		} finally {

			// In the finally block, so the base class cleanup runs even when one of the deletes
			// above throws.
			super.tearDown();
		}
	}
	
	/**
	 * On first call, builds the security DTO from the role user's session entity key. Later calls
	 * return the cached static copy. Every elimQuery call in this file passes this value.
	 */
	private SecurityDTO getSuperUser() throws Exception{
		if (superuser == null){
			SessionContextInterface interf = SolutionsUserLocator.getInstance().getRoleUser().getSessionContext();
			superuser = new SecurityManagementDelegate().createSecurityDTO(interf.getEntityKey());
		}
		return superuser;
	}

	/**
	 * Creates a fact set over all dimension types of the vcube.
	 * 
	 * @throws Exception
	 *             on unexpected error.
	 */
	protected FactSetDTO createFactSet() throws Exception {

		// The name comes from NameGenerator with the Test_ prefix. The dimension type ids are
		// taken from vcube, so vcube must already be assembled.
		return createFactSet(NameGenerator.nextName("Test_"),
				(DimensionTypeID[]) TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
	}
	
	protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {

		// Uses usd as the base currency, so seedMemberReferences must already have run. The third
		// argument is passed as null.
		return createExchangeRateSet(NameGenerator.nextName("Test_"),
				usd.getID(), null);
	}

	/**
	 * Writes rates for MAR2003, JUN2003 and Q3Y2003 under both BaseFixture.paXrateTypeID and
	 * peXrateTypeID. Each pair is written in both directions with reciprocal values. The cross
	 * rates agree: usd to yen 2 times yen to cad 2 gives usd to cad 4. For example, 16 cad becomes
	 * 16 x 0.25 = 4 usd or 16 x 0.5 = 8 yen.
	 */
	private void createUniformXRates() throws Exception {
		
		xrateDlgt.createExchangeRates(xrateSet.getID(), 
			new ExchangeRateDTO[]{
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(MAR2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(MAR2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(MAR2003), 0.25),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(MAR2003), 0.5),

			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(JUN2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(JUN2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(JUN2003), 0.25),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(JUN2003), 0.5),

			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(Q3Y2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(Q3Y2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(Q3Y2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(Q3Y2003), 0.25),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(Q3Y2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(Q3Y2003), 0.5),

			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(MAR2003), 0.5),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(MAR2003), 4.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(MAR2003), 0.25),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(MAR2003), 0.5),

			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(JUN2003), 0.5),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(JUN2003), 4.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(JUN2003), 0.25),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(JUN2003), 0.5),

			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(Q3Y2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(Q3Y2003), 0.5),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(Q3Y2003), 4.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(Q3Y2003), 0.25),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(Q3Y2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(Q3Y2003), 0.5)
			}, null);
	}
	
	/**
	 * Like createUniformXRates, but only for MAR2003 and JUN2003, and the rates change between the
	 * two months: usd to yen goes from 1 to 2, and usd to cad from 2 to 8. The expected values
	 * therefore show which month's rate was applied. For example, 32 cad is 16 yen at MAR2003
	 * (rate 0.5) but 8 yen at JUN2003 (rate 0.25).
	 */
	private void createVaryingXRates() throws Exception {
		
		xrateDlgt.createExchangeRates(xrateSet.getID(), 
			new ExchangeRateDTO[]{
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(MAR2003), 1.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(MAR2003), 1.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(MAR2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(MAR2003), 0.5),

			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(JUN2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(JUN2003), 8.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(JUN2003), 0.125),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(JUN2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(JUN2003), 0.25),

			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(MAR2003), 1.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(MAR2003), 1.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(MAR2003), 0.5),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(MAR2003), 0.5),

			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(JUN2003), 2.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(JUN2003), 0.5),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(JUN2003), 8.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(JUN2003), 0.125),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(JUN2003), 4.0),
			new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(JUN2003), 0.25),
			}, null);
	}
	
	/**
	 * Only usd and cad rates, for MAR2003 and JUN2003, all under BaseFixture.paXrateTypeID.
	 */
	private void createCADRates() throws Exception {
		
		xrateDlgt.createExchangeRates(xrateSet.getID(), 
			new ExchangeRateDTO[]{
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(MAR2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(MAR2003), 0.25),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(JUN2003), 8.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(JUN2003), 0.125),
			}, null);
	}
	
	/**
	 * Rates only between euro and gbp. No rate links the usd and cad facts to each other or to
	 * yen, which is the situation testMissingXRates checks.
	 */
	private void createGBPEurRates() throws Exception {
		
		xrateDlgt.createExchangeRates(xrateSet.getID(), 
			new ExchangeRateDTO[]{
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(euro), id(gbp), id(MAR2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(gbp), id(euro), id(MAR2003), 0.25)
			}, null);
	}
	
	/**
	 * usd to yen and usd to cad for MAR2003, plus usd to cad for JUN2003, all under
	 * BaseFixture.paXrateTypeID. There is no JUN2003 yen rate.
	 */
	private void createCADYenRates() throws Exception {
		
		xrateDlgt.createExchangeRates(xrateSet.getID(), 
			new ExchangeRateDTO[]{
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(MAR2003), 2.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(MAR2003), 0.5),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(MAR2003), 4.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(MAR2003), 0.25),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(JUN2003), 8.0),
			new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(JUN2003), 0.125),
			}, null);
	}

	/**
	 * Seed references to various dimensions and hierarchies.
	 */
	protected void seedDimHierReferences() throws Exception {

		// Looked up by the names used in the fixture. These lookups do not read vcube.
		dTrader = getDimension("trader");
		dAccount = getDimension("account");
		dTime = getDimension("time");
		dOrg = getDimension("org");
		dAnalysis = getDimension("analysis");
		dValueType = getDimension("currency");
		dAdjType = getDimension("source");
		dRateType = getDimension("rateType"); 
		dToCurrency = getDimension("to_currency"); 
		hAccount = getHierarchy("accountHierarchy");
		hTime = getHierarchy("timeHierarchy");
		hOrg = getHierarchy("orgHierarchy");
		hAnalysis = getHierarchy("analysisHierarchy");
		hValueType = getHierarchy("currencyHierarchy");
		hAdjType = getHierarchy("sourceHierarchy");
	}

	/**
	 * Seed references to various dimensional members. Each MemberDTO field
	 * is filled with the member of the same name.
	 * 
	 * @throws Exception
	 *             on unexpected error.
	 */
	protected void seedMemberReferences() throws Exception {

		// getDeclaredFields on the runtime class returns only fields declared in that class. Among
		// them, only fields whose type is exactly MemberDTO are filled. Each field's name is
		// passed to seekMember unchanged, so the field JUN2003 receives the member named JUN2003.
		Field[] fields = this.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getType().equals(MemberDTO.class)) {
				//extract name of field
				String name = fields[i].getName();
				MemberDTO found = seekMember(name);
				// The fields are instance fields, so the found member is stored on this test
				// instance. Each test therefore gets its own references.
				fields[i].set(this, found);
			}
		}
	}
	
	/**
	 * An empty query with no type set must be rejected with ODCSRuntimeException. Any other
	 * exception type propagates and fails the test.
	 */
	public void testErrorChecks() throws Exception{
		ElimRuleQuery query = new ElimRuleQuery();
		try{
			fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser());
			Assert.fail("Allowed query with unset type.");
		}catch(ODCSRuntimeException ode){
			//should fail
		}
		// Type, org and trader are now set, with the trader also using the org hierarchy, but
		// there are no account members. This query must be rejected too.
		query.setQueryType(1);
		query.setOrg(id(dOrg), id(hOrg));
		query.setTrader(id(dTrader), id(hOrg));
		try{
			fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser());
			Assert.fail("Allowed query with unset account.");
		}catch(ODCSRuntimeException ode){
			//should fail
		}
		
	}
	
	/*
	 * Tests if exception is returned when trying to select accounts
	 * of different types.
	 */
	public void testInvalidAccountCombinations() throws Exception{
		// Credits are flow accounts and debits are balance accounts. Mixing the two kinds must
		// raise ODCSRuntimeException.
		try{
		
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			//set invalid account lists
			query.setCreditAccountMembers(new MemberID[]{id(flowLLChild), id(flowLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceLChild), id(balanceRChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			// Only ODCSRuntimeException sets the flag. A normal return leaves it false and fails
			// the test, and any other exception propagates.
			boolean correctException = false;
			try {
				fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser());
			}catch (ODCSRuntimeException ode){
				correctException = true;
			}
			
			if(!correctException) Assert.fail("Allowed query with differing account types");
				
		}finally{
			// The functional currency is a property of the org dimension member, which outlives
			// the per-test cube. It is therefore cleared here even when the test fails.
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));	
		}
	}
	
	/*
	 * Test that selects a debit and credit account group. With only
	 * debit right accounts in the data.
	 */
	public void testQuery01() throws Exception {
		// Balance facts sliced at JUN2003. The expected 17 for orgLLChild is the MAR2003
		// balanceLLChild fact 1 plus the JUN2003 balanceLRChild fact 16, so balance amounts from
		// the earlier month count. Its trader amount 136 is 8 + 128 from orgRRChild's debit facts.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			 	.getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			// orgRRChild's trader amount 68 comes from orgLLChild's debit facts: 16 cad converted
			// at the JUN2003 cad to usd rate of 0.25 gives 4, plus 64 usd.
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 17.0, id(orgRRChild), 136.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 34.0, id(orgLLChild), 68.0, usd.getID()));
			
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	
	/*
	 * Test accounts members match from right to left
	 */
	public void testInterQueryMatchingFacts() throws Exception {
		// Same query as testQuery01, but over createMatchingBalanceFacts, where each org's credits
		// equal the other org's debits. orgLLChild's credits of 1 + 16 = 17 match orgRRChild's
		// debits of 1 + 16. orgRRChild's credits of 4 + 64 = 68 match orgLLChild's debits of 16
		// cad x 0.25 + 64.
		try{
			createMatchingBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			 	.getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 17.0, id(orgRRChild), 17.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 68.0, id(orgLLChild), 68.0, usd.getID()));
			
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/**
	 * Prints each row to standard out. Trader members are also looked up in the org dimension,
	 * since the counterparty in these facts is an org member. Rows without a trader print only the
	 * org part.
	 */
	private void printElimResults(ElimRuleResultElement[] returned, DimensionID orgDimID){
		for(int i = 0; i < returned.length; i++){
			ElimRuleResultElement element = returned[i];
			System.out.print("org " + mbrDlgt.getMember(orgDimID, element.getOrgMember())
					.getName() +" value " + element.getOrgValue());
			if(element.getTraderMember() != null){
				System.out.print(" trader " +
						mbrDlgt.getMember(orgDimID, element.getTraderMember())
							.getName() + " value " + element.getTraderValue());
			}
			System.out.println();
		}
	}
	
	/*
	 * Test that selects a debit and credit account groups with 
	 * only left credits accounts in the data.
	 */
	public void testQuery02() throws Exception {
		// Query type 2 returns one row for the pair, where each org's amount is its credits plus
		// its debits. orgLLChild gets 17 + 68 = 85 and orgRRChild 34 + 136 = 170, the sums of the
		// two rows in testQuery01.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			// Either org may come back on the org side, so both orientations are accepted.
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 170.0, usd.getID()));
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/**
	 * Net version over the matching facts: orgLLChild's 17 + 68 and orgRRChild's 68 + 17 both
	 * total 85. The rows are also printed for inspection.
	 */
	public void testNetInterQueryMatching() throws Exception {
		try{
			createMatchingBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
			 
			 printElimResults(returned, dOrg.getID());
			 System.out.println();
			 
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 85.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 85.0, usd.getID()));
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test not selecting any credit members
	 */
	public void testNetIntercoWithNoCredits() throws Exception{
		// All four balance accounts go into a single list, in turn as credits only, as debits with
		// null credits, as debits with an empty credit array, and as credits with an empty debit
		// array. Each variant must give the same 170 and 85 row as testQuery02.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			//all accounts are rights
			query.setCreditAccountMembers(new MemberID[]
            {id(balanceLLChild), id(balanceLRChild), id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, 
				 getSuperUser())
			 	.getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 170.0, usd.getID()));
			
			query.setDebitAccountMembers(new MemberID[]
			    {id(balanceLLChild), id(balanceLRChild), id(balanceRLChild), id(balanceRRChild)});
			query.setCreditAccountMembers(null);
			 
			 returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
				
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 170.0, usd.getID()));
			 
				
			query.setDebitAccountMembers(new MemberID[]
    			 {id(balanceLLChild), id(balanceLRChild), id(balanceRLChild), id(balanceRRChild)});
			query.setCreditAccountMembers(new MemberID[]{});
			 
			 returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
 				
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 170.0, usd.getID()));
				
			query.setCreditAccountMembers(new MemberID[]
            {id(balanceLLChild), id(balanceLRChild), id(balanceRLChild), id(balanceRRChild)});
			query.setDebitAccountMembers(new MemberID[]{});
				 
			 returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
 				
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, id(orgLLChild), 85.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 85.0, id(orgRRChild), 170.0, usd.getID()));
			
			// Null credits with empty debits leaves no account at all, and this must raise
			// ODCSRuntimeException.
			query.setCreditAccountMembers(null);
			query.setDebitAccountMembers(new MemberID[]{});
			boolean correctException = false;
			try {
				fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser());
			}catch (ODCSRuntimeException ode){
				correctException = true;
			}
			
			if(!correctException) Assert.fail("Allowed query with no account members");
			 
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selects a debit and credit account groups with 
	 * only left credits accounts in the data. Target currency
	 * is a child of the parent.
	 */
	public void testQuery03() throws Exception {
		// Functional currency cad with varying rates at JUN2003, where usd to cad is 8. orgLLChild
		// is (1 + 16) x 8 + 32 cad + 64 x 8 = 680. orgRRChild is (2 + 32 + 8 + 128) x 8 = 1360.
		// The cad fact needs no conversion.
		try{
			createBalanceFactsForVaryingRates();
			createVaryingXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), cad.getID()));
			
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 1360.0, id(orgLLChild), 680.0, cad.getID()) ||
					arrContElem(returned, id(orgLLChild), 680.0, id(orgRRChild), 1360.0, cad.getID()));
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selects a debit account and credit account. With only
	 * debit right accounts in the data.
	 */
	public void testQuery04() throws Exception {
		// With one credit and one debit account, only the MAR2003 facts qualify. orgLLChild has
		// credit 1 against trader debit 8. orgRRChild has credit 2 against trader debit 16 cad x
		// 0.25 = 4.
		try{
			createBalanceFacts();
			createUniformXRates();

			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{ id(balanceLLChild) });
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), usd.getID()));

			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
				.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 1.0, id(orgRRChild), 8.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 2.0, id(orgLLChild), 4.0, usd.getID()));
		} finally {
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selects debit and credit account. With matching trader
	 * dimension members for table fact.
	 */
	public void testQuery05() throws Exception {
		// Net form of testQuery04: orgLLChild gets 1 + 4 = 5 and orgRRChild gets 2 + 8 = 10.
		try{
			createBalanceFacts();
			createUniformXRates();

			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{ id(balanceLLChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
				.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 10.0, id(orgLLChild), 5.0, usd.getID()) ||
					arrContElem(returned, id(orgLLChild), 5.0, id(orgRRChild), 10.0, usd.getID()));
		} finally {
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selects debit and credit account. With only
	 * debit right accounts in the data.
	 */
	public void testQuery06() throws Exception {
		// Same as testQuery05, but in yen at the uniform JUN2003 rates: orgLLChild is 1 x 2 + 16
		// cad x 0.5 = 10, and orgRRChild is (2 + 8) x 2 = 20.
		try{
			createBalanceFacts();
			createUniformXRates();

			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{ id(balanceLLChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
				.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(1, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 20.0, id(orgLLChild), 10.0, yen.getID()) ||
					arrContElem(returned, id(orgLLChild), 10.0, id(orgRRChild), 20.0, yen.getID()));
		} finally {
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selects a debit and credit account groups with 
	 * only left credits accounts in the data.
	 */
	public void testQuery07() throws Exception {
		// Flow facts in the same layout as the balance facts, but the expected amounts use only
		// the JUN2003 facts. orgLLChild has 16 against trader 128, and orgRRChild has 32 against
		// 64. The MAR2003 flow facts are left out.
		try{
			createFlowFacts();
			createUniformXRates();
		
			ElimRuleQuery query = getNewQuery();
		
			query.setCreditAccountMembers(new MemberID[]{id(flowLLChild), id(flowLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(flowRLChild), id(flowRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
				    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)),
				    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
				    });
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			
			 ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 16.0, id(orgRRChild), 128.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 32.0, id(orgLLChild), 64.0, usd.getID()));
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test balance account elim with currency conversion.
	 */
	public void testBalanceCurrencyConv() throws Exception{
		// Yen target with varying rates. At JUN2003, usd to yen is 2 and cad to yen is 0.25.
		// orgLLChild is 17 x 2 = 34 against trader 136 x 2 = 272. orgRRChild is 34 x 2 = 68
		// against trader 32 x 0.25 + 64 x 2 = 136.
		try{
			createBalanceFactsForVaryingRates();
			createVaryingXRates();
			
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 34.0, id(orgRRChild), 272.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 68.0, id(orgLLChild), 136.0, yen.getID()));
			
			// Same query sliced at MAR2003, where only the MAR2003 facts count. Here usd to yen is
			// 1 and cad to yen is 0.5, so orgRRChild's trader amount is 32 cad x 0.5 = 16.
			query.setSlicers(new AxisTupleElement[]{
				    new AxisTupleElement(id(dTime), id(hTime), id(MAR2003)), 
				    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
				});
			
			returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 1.0, id(orgRRChild), 8.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 2.0, id(orgLLChild), 16.0, yen.getID()));

		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test balance account elim with transactional to functional.
	 */
	public void testQuery08() throws Exception{
		// testQuery01 converted to yen at the uniform JUN2003 rates: 17 x 2 = 34, 136 x 2 = 272,
		// 34 x 2 = 68, and 16 cad x 0.5 + 64 x 2 = 136.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 34.0, id(orgRRChild), 272.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 68.0, id(orgLLChild), 136.0, yen.getID()));

		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test balance account elim with currency setting 3 and a functional
	 * currency set on a child org.
	 */
	public void testQuery09() throws Exception{
		// Currency setting 3, with yen set only on orgLLChild. The orgLLChild row matches
		// testQuery08 in yen. The orgRRChild row keeps the usd amounts of testQuery01, 34 and 68.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();
			query.setCurrencySetting(3);

			query.setCreditAccountMembers(new MemberID[]{ id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{ id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgLLChild), yen.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 34.0, id(orgRRChild), 272.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 34.0, id(orgLLChild), 68.0, usd.getID()));

		}finally{
			// Cleared on orgLLChild, the member the property was set on in this test.
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgLLChild), null));
		}
	}
	
	/*
	 * Test elimination at Reporting Entity level. Using
	 * balance accounts. Functional currency set on the parent.
	 */
	public void testQuery10() throws Exception{
		// Query type 3 with org property ReportingEntity. repEntityProperty is True on orgParent
		// and orgRRChild, and these are exactly the two rows expected, each with a null trader and
		// a 0.0 trader amount. orgParent's 85 equals orgLLChild's net total from testQuery02, and
		// orgRRChild's 170 is its own net total. The slicers are time and adjTypeBase rather than
		// actuals.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(3);
			query.setOrgProperty("ReportingEntity");
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)),
			    new AxisTupleElement(id(dAdjType), id(hAdjType), id(adjTypeBase)) 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), "True"));
	
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), "True"));

			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			// A null trader here means equivalentElements also requires the returned row's trader
			// to be null.
			Assert.assertTrue(arrContElem(returned, orgParent.getID(), 85.0, null, 0.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, null, 0.0, usd.getID()));

		}finally{
			// Each property is reset to null on every member it was set on.
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), null));
	
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), null));
		}
	}
	
	/*
	 * Test elimination at Reporting Entity level. Using
	 * balance accounts.
	 */
	public void testQuery11() throws Exception{
		// orgLChild and orgRChild are explicitly marked False. With yen on orgParent, orgParent's
		// row is 170 in yen: 17 x 2 + 16 cad x 0.5 + 64 x 2. orgRRChild stays at 170 in usd.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(3);
			query.setOrgProperty("ReportingEntity");
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)),
				new AxisTupleElement(id(dAdjType), id(hAdjType), id(adjTypeBase))
			});

			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), "True"));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), "True"));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRChild), "False"));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgLChild), "False"));
			
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));

			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, orgParent.getID(), 170.0, null, 0.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 170.0, null, 0.0, usd.getID()));

		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRChild), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgLChild), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test elimination at Reporting Entity level, with
	 * explicitly set functional currency
	 */
	public void testQuery12() throws Exception{
		// Single accounts, with cad set directly on orgRRChild. orgParent gets 1 + 16 cad x 0.25 =
		// 5 in usd. orgRRChild gets (2 + 8) x 4 = 40 in cad.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild)});
			query.setQueryType(3);
			query.setOrgProperty("ReportingEntity");
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)),
			    new AxisTupleElement(id(dAdjType), id(hAdjType), id(adjTypeBase))
			});

			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), "True"));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), "True"));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgRRChild), cad.getID()));

			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			Assert.assertTrue(arrContElem(returned, orgParent.getID(), 5.0, null, 0.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 40.0, null, 0.0, cad.getID()));

		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgRRChild), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.repEntityProperty, 
					id(orgParent), null));
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgRRChild), null));
		}
	}
	
	/*
	 * Test for interco fact amount less than trader amount
	 */
	public void testInterCoExtended() throws Exception{
		// Adds three orgRLChild facts that have no counter facts from the other org, which brings
		// the row count to five. Where only one side has facts, the other side is expected as 0.0.
		// Examples are orgRLChild's 256 credit against orgLLChild, and its 1024 debit with
		// orgLLChild, which appears on orgLLChild's row as 1024 x 2 = 2048 yen.
		try{
			createBalanceFacts();
			createUniformXRates();
			
			//create facts for extended fact
			factDlgt.createFacts(factSet.getID(), new FactDTO[]{
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgLLChild), id(actuals),
							id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 256.0),
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgRRChild), id(actuals),
							id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 512.0),
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgLLChild), id(actuals),
							id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 1024.0)
							}, createOptions);
			
			ElimRuleQuery query = getNewQuery();
			query.setCurrencySetting(3);

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
			});
			
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(5, returned.length);
			
			//test standard fact in same currency
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 34.0, id(orgRRChild), 272.0, yen.getID()));
			// Under currency setting 3, the orgRRChild row is in usd while the orgLLChild row
			// above is in yen.
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 34.0, id(orgLLChild), 68.0, usd.getID()));
			
			//test extended fact 
			Assert.assertTrue(arrContElem(returned, id(orgRLChild), 256.0, id(orgLLChild), 0.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 0.0, id(orgRLChild), 2048.0, yen.getID()));
			// orgRLChild's 512 debit with orgRRChild stays at 512 in usd on orgRRChild's row.
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 0.0, id(orgRLChild), 512.0, usd.getID()));
			
		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test for netted interco left side is empty
	 */
	public void testNetIntercoExtended() throws Exception{
		// Net form with the extra orgRLChild facts. The orgLLChild pair combines credit 256 and
		// debit 1024 into 1280 x 2 = 2560 yen, while the orgRRChild pair is expected as 512 in
		// usd. The standard pair is orgLLChild at 1 x 2 + 32 cad x 0.25 = 10 and orgRRChild at (2
		// + 8) x 2 = 20 in yen.
		try{
			createBalanceFactsForVaryingRates();
			createVaryingXRates();
			
			//create facts for extended fact
			factDlgt.createFacts(factSet.getID(), new FactDTO[]{
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgLLChild), id(actuals),
							id(balanceLLChild), id(JUN2003), id(usd), id(adjTypeBase)}, 256.0),
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgRRChild), id(actuals),
							id(balanceRLChild), id(JUN2003), id(usd), id(adjTypeBase)}, 512.0),
					new FactDTO(new MemberID[]{ id(orgRLChild), id(orgLLChild), id(actuals),
							id(balanceRLChild), id(JUN2003), id(usd), id(adjTypeBase)}, 1024.0)
							}, createOptions);
			ElimRuleQuery query = getNewQuery();

			query.setCreditAccountMembers(new MemberID[]{ id(balanceLLChild) });
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild)});
			query.setQueryType(2);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			

			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser())
			 	.getResults();
			
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(3, returned.length);
			
			//test standard fact in same currency
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 10.0, id(orgLLChild), 20.0, yen.getID()) ||
					arrContElem(returned, id(orgLLChild), 10.0, id(orgRRChild), 20.0, yen.getID()));
			
			//test extended fact 
			Assert.assertTrue(arrContElem(returned, id(orgRLChild), 2560.0, id(orgLLChild), 0.0, yen.getID()) ||
					arrContElem(returned, id(orgLLChild), 0.0, id(orgRLChild), 2560.0, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRLChild), 512.0, id(orgRRChild), 0.0, usd.getID()) ||
					arrContElem(returned, id(orgRRChild), 0.0, id(orgRLChild), 512.0, usd.getID()));
		
		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that selecting the parent balance accounts includes
	 * the facts booked on their child accounts.
	 */
	public void testBalanceAccountFactInclusion() throws Exception {
		// Selects the parent accounts balanceLChild and balanceRChild and expects the same rows as
		// testQuery01 in usd. With varying rates, orgLLChild's debit is 32 cad x 0.125 + 64 = 68.
		try{
			createBalanceFactsForVaryingRates();
			createVaryingXRates();
			
			ElimRuleQuery query = getNewQuery();
			
			query.setCreditAccountMembers(new MemberID[]{id(balanceLChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals)),
				new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)), 
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), usd.getID()));
			
			ElimRuleResultElement[] returned = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser()).getResults();
			
			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), 17.0, id(orgRRChild), 136.0, usd.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), 34.0, id(orgLLChild), 68.0, usd.getID()));
		}finally{
		
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/*
	 * Test that missing exchange rates
	 * are reported.
	 */
	public void testMissingXRates() throws Exception{
		// Only euro and gbp rates exist, so no usd or cad amount can reach yen. Every amount is
		// expected as NaN, which equivalentElements accepts as matching NaN. The result set must
		// also list the missing pairs usd to yen, cad to yen and cad to usd.
		try{
			createBalanceFacts();
			createGBPEurRates();
			
			ElimRuleQuery query = getNewQuery();
			query.setCurrencySetting(1);

			query.setCreditAccountMembers(new MemberID[]{id(balanceLLChild), id(balanceLRChild)});
			query.setDebitAccountMembers(new MemberID[]{id(balanceRLChild), id(balanceRRChild)});
			query.setQueryType(1);
			query.setSlicers(new AxisTupleElement[]{
			    new AxisTupleElement(id(dTime), id(hTime), id(JUN2003)),
			    new AxisTupleElement(id(dAnalysis), id(hAnalysis), id(actuals))
			});
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
					id(orgParent), yen.getID()));
			
			// The full result set is kept, rather than just its rows, so its missing rate list can
			// be checked below.
			ElimRuleResultSet returnSet = fmQueryDlgt.elimQuery(vcube.getID(), query, getSuperUser());
			ElimRuleResultElement[] returned = returnSet.getResults();

			Assert.assertNotNull(returned);
			Assert.assertEquals(2, returned.length);
			
			//values cannot be converted without rates
			Assert.assertTrue(arrContElem(returned, id(orgLLChild), Double.NaN, id(orgRRChild), Double.NaN, yen.getID()));
			Assert.assertTrue(arrContElem(returned, id(orgRRChild), Double.NaN, id(orgLLChild), Double.NaN, yen.getID()));
			
			
			// A raw Collection. TestUtil.contains looks up each expected MissingXrate in it.
			Collection missingRates = returnSet.getMissingXRates();
			
			Assert.assertTrue(TestUtil.contains(missingRates, 
					new MissingXrate(usd.getID(), yen.getID())));
			Assert.assertTrue(TestUtil.contains(missingRates,  
					new MissingXrate(cad.getID(), yen.getID())));
			Assert.assertTrue(TestUtil.contains(missingRates,
					new MissingXrate(cad.getID(), usd.getID())));
		
		}finally{
			mbrDlgt.setPropertyValue(id(dOrg), new MemberPropertyValueDTO(BaseFixture.functionalCurrProperty, 
				id(orgParent), null));
		}
	}
	
	/**
	 * Always returns a fresh query, so settings from one test never carry into another.
	 */
	private ElimRuleQuery getNewQuery(){
		return new ElimRuleQuery();
	}

	/**
	 * Compares field by field and returns false at the first difference. Trader and currency match
	 * when both are null or both are equal. Amounts match when both are NaN or when they differ by
	 * at most DOUBLE_RANGE. elem1's org member must not be null, since equals is called on it.
	 */
	private boolean equivalentElements(ElimRuleResultElement elem1, ElimRuleResultElement elem2){
		if(!elem1.getOrgMember().equals(elem2.getOrgMember())) return false;
		else if((elem1.getTraderMember() == null)^(elem2.getTraderMember() == null)) return false;
		else if(elem1.getTraderMember() != null && 
				!elem1.getTraderMember().equals(elem2.getTraderMember())) return false;
		else if(Double.isNaN(elem1.getOrgValue())^Double.isNaN(elem2.getOrgValue())) return false;
		else if(!Double.isNaN(elem1.getOrgValue()) && 
				Math.abs(elem1.getOrgValue() - elem2.getOrgValue()) > DOUBLE_RANGE) return false;
		else if(Double.isNaN(elem1.getTraderValue())^Double.isNaN(elem2.getTraderValue())) return false;
		else if(!Double.isNaN(elem1.getTraderValue()) &&
				Math.abs(elem1.getTraderValue() - elem2.getTraderValue()) > DOUBLE_RANGE) return false;
		else if((elem1.getCurrencyMember() == null)^(elem2.getCurrencyMember() == null)) return false;
		else if(elem1.getCurrencyMember() != null &&
				!elem1.getCurrencyMember().equals(elem2.getCurrencyMember())) return false;
		else return true;
	}
	
	/**
	 * Linear search that stops at the first equivalent element. It only checks presence, so the
	 * length asserts in the tests are what rule out extra rows.
	 */
	private boolean arrContElem(ElimRuleResultElement[] arr, ElimRuleResultElement elem){
		for(int i = 0; i < arr.length; i++){
			if(equivalentElements(arr[i], elem)) return true;
		}
		return false;
	}
	
	/**
	 * Builds the expected element. The constructor takes org, trader, currency and then the two
	 * amounts, which is a different order from this method's parameters.
	 */
	private boolean arrContElem(ElimRuleResultElement[] arr, MemberID org, 
			double orgAmt, MemberID trader, double traderAmt, MemberID currency){
		return arrContElem(arr, new ElimRuleResultElement(org, trader, currency, 
						orgAmt, traderAmt));
	}
	
	/**
	 * Every fact lists its members in the same order: org, counterparty org, actuals, account,
	 * month, currency, adjTypeBase. The MAR2003 facts use balanceLLChild and balanceRLChild, and
	 * the JUN2003 facts use balanceLRChild and balanceRRChild. The only cad fact is orgLLChild's
	 * 16 on balanceRLChild.
	 */
	private void createBalanceFacts() throws Exception {
		factDlgt.createFacts(factSet.getID(), new FactDTO[]{
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(cad), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 32.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 64.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 128.0)
						}, createOptions);
	}
	
	/**
	 * Same cells as createBalanceFacts, but the amounts mirror across orgs. orgRRChild's credits
	 * of 4 and 64 face orgLLChild's debits of 16 cad and 64. orgRRChild's debits of 1 and 16 face
	 * orgLLChild's credits of 1 and 16.
	 */
	private void createMatchingBalanceFacts() throws Exception {
		factDlgt.createFacts(factSet.getID(), new FactDTO[]{
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 4.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(cad), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 64.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 64.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 16.0)
						}, createOptions);
	}
	
	/**
	 * Same as createBalanceFacts except that the cad fact is 32. This converts to whole numbers at
	 * the varying rates: 4 usd at JUN2003 and 16 yen at MAR2003.
	 */
	private void createBalanceFactsForVaryingRates() throws Exception {
		factDlgt.createFacts(factSet.getID(), new FactDTO[]{
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(cad), id(adjTypeBase)}, 32.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 32.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 64.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(balanceRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 128.0)
				}, createOptions);
	}
	
	/**
	 * Same cells and amounts as createBalanceFacts, but on the flow accounts flowLLChild,
	 * flowRLChild, flowLRChild and flowRRChild.
	 */
	private void createFlowFacts() throws Exception {
		factDlgt.createFacts(factSet.getID(), new FactDTO[]{
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(flowLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(flowLLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(flowRLChild), id(MAR2003), id(cad), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(flowRLChild), id(MAR2003), id(usd), id(adjTypeBase)}, 8.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(flowLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 16.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(flowLRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 32.0),
				new FactDTO(new MemberID[]{ id(orgLLChild), id(orgRRChild), id(actuals),
						id(flowRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 64.0),
				new FactDTO(new MemberID[]{ id(orgRRChild), id(orgLLChild), id(actuals),
						id(flowRRChild), id(JUN2003), id(usd), id(adjTypeBase)}, 128.0)
						}, createOptions);
	}
}
