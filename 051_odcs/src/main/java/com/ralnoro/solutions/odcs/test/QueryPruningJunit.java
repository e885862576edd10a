/*
 * Integration tests that load facts into a freshly built virtual cube, attach leaf formulas to an
 * analysis, account or time member, run multidimensional queries, and check both the aggregated
 * cell values and the basicFormulaCellCount statistic. setUp assembles the cube metadata, resolves
 * dimensions, hierarchies and members by name, creates a fact set and an exchange-rate set and
 * group, creates the cube, and then picks the org, analysis, account and time dimension types by
 * role index. tearDown removes the cube, its fact sets and the exchange-rate objects. Several
 * tests query once with a plain reference formula and again with the same formula plus " + 0",
 * expecting identical values but a different formula cell count. Tests that create formulas delete
 * them in a finally block.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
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

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests how the pruning optimization behaves in concert with the formula
 * engine.  Too clients we're using SOURCE and all derived values blocked
 * off into the BASE source so that we can concentrate on role Scope
 * cross-cutting concerns.
 */
public class QueryPruningJunit extends QueryJunitBase {
    /**
     * Name of the setup file that suite() passes, together with this class, to
     * BaseFixture.getSuiteWrapper. It is static so that suite() can use it before any test
     * instance exists.
     */
    static String             fileName        = "formula_query_setup.xml";

    // Some interesting constant values.
    protected static final String   NON_FREQUENCY = "NonFrequency";
    /**
     * Approximate pi. It is used as a fact value and, through PI.toString(), as the whole text of
     * a constant formula, so expected sums such as 3.0+PI compare within DOUBLE_RANGE.
     */
    protected final static Double PI = new Double(3.1415927);
    /**
     * Approximate square root of two, used as a fact value in testDimensionPruning. There it
     * appears four times in the expected total 4*PI + 4*SQRT2 + 3.
     */
    protected final static Double SQRT2 = new Double(1.41421);

    /**
     * One options object shared by every query in every instance. The constructor switches on
     * stats for it, because the tests read basicFormulaCellCount from the solution's stat values.
     */
    protected static final QueryOptions queryWithStats = new QueryOptions();

    /**
     * Built in setUp by assembleVCubeDTO and then replaced by the object that
     * vcubeDlgt.createVCube returns. Its ID goes to every query, and its fact-set IDs drive
     * cleanup in tearDown.
     */
    protected VCubeDTO vcube;

    /**
     * Dimension types of the cube. setUp fills dtOrg, dtAnalysis, dtAccount and dtTime by role
     * lookup, and the tests splice their codes into formula text of the form
     * [typeCode='memberCode'].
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
     * Dimensions looked up by name in seedDimHierReferences. Note that dValueType is the
     * "currency" dimension and dAdjType is the "source" dimension. Each query Selector pairs one
     * of these with a hierarchy.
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
     * Hierarchies paired with the dimensions in query selectors. There is no trader hierarchy
     * here; the trader selectors in the tests reuse hOrg.
     */
    protected HierarchyDTO hAccount;
    protected HierarchyDTO hTime;
    protected HierarchyDTO hOrg;
    protected HierarchyDTO hAnalysis;
    protected HierarchyDTO hValueType;
    protected HierarchyDTO hAdjType;

    /**
     * Account members. Through the asserted sums, flowParent totals flowLChild and flowRChild, and
     * flowLChild covers flowLLChild and flowLRChild.
     */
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

    /**
     * Time members. allTime is seeded from the code "allYears" and the months from upper-case
     * codes such as "JAN2001". The tests' sums show Q1Y2001 covering Jan, Feb and Mar, and Y2001
     * covering all twelve 2001 months.
     */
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
    protected MemberDTO[] monthMembers;

    /**
     * Org members. The asserted sums show orgLChild = orgLLChild + orgLRChild, orgRChild =
     * orgRLChild + orgRRChild, and orgParent = both children.
     */
    protected MemberDTO orgParent;
    protected MemberDTO orgLChild;
    protected MemberDTO orgRChild;
    protected MemberDTO orgLLChild;
    protected MemberDTO orgLRChild;
    protected MemberDTO orgRLChild;
    protected MemberDTO orgRRChild;

    /**
     * Analysis members. The facts are stored under actuals, and budget is the member that gets
     * formulas reading actuals; setUp attaches the exchange-rate group to both.
     */
    protected MemberDTO actuals;
    protected MemberDTO budget;

    /**
     * Currency members. usd is passed to createExchangeRateSet, and every fact and every query in
     * this class uses usd.
     */
    protected MemberDTO usd;
    protected MemberDTO cad;
    protected MemberDTO aud;
    protected MemberDTO yen;
    protected MemberDTO eur;
    protected MemberDTO gbp;
    protected MemberDTO currencyNone;

    /**
     * Source members. Only adjTypeBase and adjTypeTotal are seeded, and all facts and queries here
     * use adjTypeBase.
     */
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
     * Fact set created in setUp and added to the cube before the cube is created. Every test
     * writes its facts here through factDlgt.createFacts.
     */
    protected FactSetDTO factSet;
    /**
     * Exchange-rate set created in setUp with usd. The rate group below lists it, and tearDown
     * removes it after the group.
     */
    protected ExchangeRateSetDTO xrateSet;
    /**
     * Group wrapping xrateSet. The cube's exchange-rate entries for actuals and budget point at
     * its ID.
     */
    protected ExchangeRateGroupDTO xrateGroup;

    /**
     * Absolute tolerance for MetadataFixture.assertEquals. It lets sums involving the rounded PI
     * and SQRT2 constants match the query results.
     */
    private static final double DOUBLE_RANGE = 0.0001;


    /**
     * Builds a fact set named with the "Test_" prefix from NameGenerator. Its dimension-type IDs
     * come from the assembled vcube, so vcube must already be set when this runs. Each fact then
     * supplies one member per dimension type, seven per fact in these tests.
     */
    protected FactSetDTO createFactSet() throws Exception {
        // Setup our metadata.
        return createFactSet
                (
                        NameGenerator.nextName("Test_") ,
                        (DimensionTypeID[]) TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID())

                );
    }

    /**
     * Creates a rate set with a "Test_"-prefixed name, usd's ID and null as the last argument. usd
     * must already be seeded, which is why setUp calls seedMemberReferences first.
     */
    protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {
        return createExchangeRateSet
                (
                        NameGenerator.nextName("Test_") ,
                        usd.getID(),
                        null
                );
    }

    /**
     * Each constructed instance sets stats on the shared static queryWithStats. By the time any
     * test queries, the flag is already on.
     */
    public QueryPruningJunit(String arg0) {
        // The name passed to the superclass selects which test method JUnit runs, for example
        // "testMemberPruning02" in getTests.
        super(arg0);
        // The option is set again for each instance. Setting true repeatedly leaves the same
        // state.
        queryWithStats.setStatsIncluded(true);
    }

    /**
     * Wraps every test method of this class through BaseFixture.getSuiteWrapper, together with
     * fileName.
     */
    public static Test suite() {
        // The suite covers all public test methods, unlike getTests, which selects a single one.
        return BaseFixture.getSuiteWrapper(QueryPruningJunit.class, fileName);
    }

    /**
     * Runs the full suite from suite() in the text runner, not the single-test suite from
     * getTests.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Builds a suite holding only testMemberPruning02, for running that one case by itself.
     */
    public static TestSuite getTests() {
        TestSuite ts = new TestSuite();
        // The string must match a public no-argument method name exactly, or JUnit reports that
        // method as missing.
        ts.addTest(new QueryPruningJunit("testMemberPruning02"));
        return ts;
    }

    /**
     * Steps run in dependency order. Members must be resolved before the fact set, rate set and
     * vcube exchange rates are built. The fact set must be added before createVCube. The
     * role-based dimension types must be read from the created cube.
     */
    @Override
    protected void setUp() throws Exception {

        // JUnit 3 does not call tearDown when setUp throws, so the catch below cleans up by itself
        // before rethrowing.
        try {
            // Assembles the cube description that createFactSet reads its dimension types from. It
            // is replaced at createVCube.
            vcube = assembleVCubeDTO();
            // Resolves dimensions and hierarchies by name for use in query selectors.
            seedDimHierReferences();
            // Resolves the members needed by the fact set, the rate set, the exchange-rate entries
            // and the tests.
            seedMemberReferences();

            // The fact set is created before the cube, so its ID can be registered on the cube
            // below.
            factSet = createFactSet();
            // Registers the fact set on the cube. tearDown later reads the same IDs back through
            // getFactSetIDs.
            vcube.addFactSet(factSet.getID());

            // Needs usd, which seedMemberReferences filled above.
            xrateSet = createExchangeRateSet();

            // The group is built locally and then sent to xrateDlgt. Only the rate-set list gets a
            // value; the other settings are left null.
            xrateGroup = new ExchangeRateGroupDTO();
            // The code comes from the inherited field named string.
            xrateGroup.setCode(string);
            // Base currency, dimension types and target currencies are left null for this group.
            xrateGroup.setBaseCurrencyMbrId(null);
            xrateGroup.setDimTypeIds(null);
            // A single-element array holding the ID of the set created just above.
            xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[]{id(xrateSet)});
            xrateGroup.setTargetCurrencyMbrIds(null);
            // The returned group replaces the local one. Its getId() is used in the cube entries
            // below, and tearDown removes this returned object.
            xrateGroup = xrateDlgt.createExchangeRateGroup(xrateGroup, null);

            // Both analysis members, actuals and budget, are tied to the same rate group. This
            // happens before createVCube, so the entries are part of the created cube.
            vcube.setExchangeRates(
                    new VCubeExchangeRateDTO[] {
                        new VCubeExchangeRateDTO( id(actuals), xrateGroup.getId() ),
                        new VCubeExchangeRateDTO( id(budget), xrateGroup.getId() )
                    } );

            // Keeps the cube returned by createVCube. All later role lookups, queries and tearDown
            // use it.
            vcube = vcubeDlgt.createVCube(vcube, createOptions);

            // Poll for roles from the metadata model.
            int scopeRoleIndex = vcube.getIndexByRole( 7 );
            // Each getIndexByRole result is used as a position into getDimTypeArray(vcube) below.
            // The role arguments are numeric constants, used as written.
            int sourceRoleIndex = vcube.getIndexByRole( 3 );
            // Account role index. dtAccount's code is used in the account formulas of the pruning
            // tests.
            int accountRoleIndex = vcube.getIndexByRole( 1 );
            // Time role index. dtTime's code appears in the Feb2001 reference of
            // testDimensionPruning.
            int timeRoleIndex = vcube.getIndexByRole( 11 );

            // Shortcut references for certain Dimension Types.
            dtOrg =  getDimTypeArray(vcube)[scopeRoleIndex];
            // These lookups read the created cube, so they must come after createVCube has
            // returned.
            dtAnalysis = getDimTypeArray(vcube)[sourceRoleIndex];
            // The account dimension type's code is spliced into formulas such as
            // [code='flowLRChild'].
            dtAccount = getDimTypeArray(vcube)[accountRoleIndex];
            // The time dimension type's code is spliced into the time part of formula references.
            dtTime = getDimTypeArray(vcube)[timeRoleIndex];
        } catch (Exception e) {
            // Prints the failure, releases what was created, then rethrows so JUnit still reports
            // the setUp error.
            e.printStackTrace();
            // If setUp fails before vcube is assigned, tearDown works on a vcube of null.
            tearDown();
            // Rethrowing keeps the original exception as the reported cause of the failed setUp.
            throw e;
        }
    }

    /**
     * Removes the objects in a fixed order: cube, fact sets, rate group, then rate set. The group
     * is removed before the set it lists.
     */
    @Override
    protected void tearDown() throws Exception {
        // Removes the cube first; the fact-set IDs are then read from the local vcube object.
        tearDown(vcube);
        // The IDs are those registered in setUp, including factSet's, so all test facts go with
        // them.
        FactSetID[] fsids = vcube.getFactSetIDs();
        // Deletes the fact sets and, with them, the facts the tests wrote, so each test starts
        // from an empty fact set.
        factDlgt.deleteFactSets(fsids, deleteOptions);
        // The group is removed before xrateSet, because the group lists the set's ID.
        tearDown(xrateGroup);
        tearDown(xrateSet);
    }

    /**
     * Looks up dimensions and hierarchies by code. The codes "currency" and "source" map to the
     * fields dValueType and dAdjType.
     */
    protected void seedDimHierReferences() throws Exception {
        // There is no hierarchy lookup for trader; queries pair dTrader with hOrg.
        dTrader = getDimension( "trader" );
        dAccount = getDimension( "account" );
        dTime = getDimension( "time" );
        dOrg = getDimension( "org" );
        dAnalysis = getDimension( "analysis" );
        // The "currency" dimension is stored in dValueType, and dValueType carries usd in every
        // selector.
        dValueType = getDimension( "currency" );
        // The "source" dimension is stored in dAdjType, and dAdjType carries adjTypeBase in every
        // selector.
        dAdjType = getDimension( "source" );
        dRateType = getDimension( "rateType" );
        dToCurrency = getDimension( "to_currency" );

        // Hierarchy codes are the dimension codes with the suffix "Hierarchy".
        hAccount = getHierarchy( "accountHierarchy" );
        hTime = getHierarchy( "timeHierarchy" );
        hOrg = getHierarchy( "orgHierarchy" );
        hAnalysis = getHierarchy( "analysisHierarchy" );
        hValueType = getHierarchy( "currencyHierarchy" );
        hAdjType = getHierarchy( "sourceHierarchy" );
    }

    /**
     * Resolves members by code from the loaded metadata. Only members used by setUp or the tests
     * are seeded; fields such as monthMembers and the other source members stay null.
     */
    protected void seedMemberReferences() throws Exception {
        orgParent = getMember( "orgParent" );
        orgLChild = getMember( "orgLChild" );
        orgLLChild = getMember( "orgLLChild" );
        orgLRChild = getMember( "orgLRChild" );
        orgRChild = getMember( "orgRChild" );
        orgRLChild = getMember( "orgRLChild" );
        orgRRChild = getMember( "orgRRChild" );

        // actuals and budget are needed both by setUp, for the exchange-rate entries, and by the
        // formulas that read actuals.
        actuals = getMember( "Actuals" );
        budget = getMember( "Budget" );

        balanceParent = getMember( "balanceParent" );
        balanceLChild = getMember( "balanceLChild" );
        balanceLLChild = getMember( "balanceLLChild" );
        balanceLMChild = getMember( "balanceLMChild" );
        balanceLRChild = getMember( "balanceLRChild" );
        balanceRChild = getMember( "balanceRChild" );
        balanceRLChild = getMember( "balanceRLChild" );
        balanceRMChild = getMember( "balanceRMChild" );
        balanceRRChild = getMember( "balanceRRChild" );

        flowParent = getMember( "flowParent" );
        flowLChild = getMember( "flowLChild" );
        flowLLChild = getMember( "flowLLChild" );
        flowLMChild = getMember( "flowLMChild" );
        flowLRChild = getMember( "flowLRChild" );
        flowRChild = getMember( "flowRChild" );
        flowRLChild = getMember( "flowRLChild" );
        flowRMChild = getMember( "flowRMChild" );
        flowRRChild = getMember( "flowRRChild" );

        // The allTime field maps to the code "allYears".
        allTime = getMember( "allYears" );
        Y2001 = getMember( "Y2001" );
        Q1Y2001  = getMember( "Q1Y2001" );
        // Month codes are upper case, for example "JAN2001", while the field names use mixed case.
        Jan2001 = getMember( "JAN2001" );
        Feb2001 = getMember( "FEB2001" );
        Mar2001 = getMember( "MAR2001" );
        Q2Y2001  = getMember( "Q2Y2001" );
        Apr2001 = getMember( "APR2001" );
        May2001 = getMember( "MAY2001" );
        Jun2001 = getMember( "JUN2001" );
        Q3Y2001  = getMember( "Q3Y2001" );
        Jul2001 = getMember( "JUL2001" );
        Aug2001 = getMember( "AUG2001" );
        Sep2001 = getMember( "SEP2001" );
        Q4Y2001  = getMember( "Q4Y2001" );
        Oct2001 = getMember( "OCT2001" );
        Nov2001 = getMember( "NOV2001" );
        Dec2001 = getMember( "DEC2001" );

        Y2002 = getMember( "Y2002" );
        Q1Y2002  = getMember( "Q1Y2002" );
        Jan2002 = getMember( "JAN2002" );
        Feb2002 = getMember( "FEB2002" );
        Mar2002 = getMember( "MAR2002" );
        Q2Y2002  = getMember( "Q2Y2002" );
        Apr2002 = getMember( "APR2002" );
        May2002 = getMember( "MAY2002" );
        Jun2002 = getMember( "JUN2002" );
        Q3Y2002  = getMember( "Q3Y2002" );
        Jul2002 = getMember( "JUL2002" );
        Aug2002 = getMember( "AUG2002" );
        Sep2002 = getMember( "SEP2002" );
        Q4Y2002  = getMember( "Q4Y2002" );
        Oct2002 = getMember( "OCT2002" );
        Nov2002 = getMember( "NOV2002" );
        Dec2002 = getMember( "DEC2002" );

        Y2003 = getMember( "Y2003" );
        Q1Y2003  = getMember( "Q1Y2003" );
        Jan2003 = getMember( "JAN2003" );
        Feb2003 = getMember( "FEB2003" );
        Mar2003 = getMember( "MAR2003" );
        Q2Y2003  = getMember( "Q2Y2003" );
        Apr2003 = getMember( "APR2003" );
        May2003 = getMember( "MAY2003" );
        Jun2003 = getMember( "JUN2003" );
        Q3Y2003  = getMember( "Q3Y2003" );
        Jul2003 = getMember( "JUL2003" );
        Aug2003 = getMember( "AUG2003" );
        Sep2003 = getMember( "SEP2003" );
        Q4Y2003  = getMember( "Q4Y2003" );
        Oct2003 = getMember( "OCT2003" );
        Nov2003 = getMember( "NOV2003" );
        Dec2003 = getMember( "DEC2003" );

        // usd must be resolved before createExchangeRateSet runs in setUp.
        usd = getMember( "USD" );
        cad = getMember( "CAD" );
        yen = getMember( "YEN" );
        // The eur field maps to the code "EURO".
        eur = getMember( "EURO" );
        aud = getMember( "AUD" );
        gbp = getMember( "GBP" );
        currencyNone = getMember( "NONE" );

        // adjTypeBase is the source member on every fact and selector in these tests.
        adjTypeBase = getMember( "Base" );
        adjTypeTotal = getMember( "Total" );
    }

    /**
     * Tests the participation of all distributive formulas.
     * Warning! If we update distributive formula processing then this
     * test will no longer be valid.  Specifically if we do any sort
     * of optimizations with equilibrium then we could be in trouble.
     */
    public void testDistributiveBehavior() throws Exception {
        // First we'll create some facts which will participate both
        // in the pruned and the unpruned result.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgRRChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 2.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 4.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 8.0
                    ),

                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgRRChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 16.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 32.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 64.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 128.0
                    )
            }, createOptions);

        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // The formula text is [analysisCode='actualsCode'], a plain reference, so each budget leaf
        // cell takes the actuals value of the same cell. The finally block removes it even when an
        // assertion fails.
        try {
            // This formula duplicates the existing fact: budget leaves take the actuals value.
            createFormula( dAnalysis.getID(), budget.getID(), BaseFixture.LEAF, new StringBuffer().
                    append("[").append(dtAnalysis.getCode()).
                    append("=\'").
                    append(actuals.getCode()).append("\']").toString() );

            // Selector order fixes the vector index order. Index 0 is org (0 orgParent, 1
            // orgLChild, 2 orgRChild) and index 2 is account (0 flowParent, 1 flowRChild, 2
            // flowLChild), giving 3 × 3 = 9 result cells. The other four selectors hold one member
            // each.
            Selector [] selectors = new Selector[6];
            // Listing the parent and both children yields subtotals that check the aggregation of
            // the org leaves.
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID(), orgLChild.getID(), orgRChild.getID() } );
            // Only budget is queried, so every value comes through the budget formula that reads
            // actuals.
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ budget.getID() } );
            // flowRChild is listed before flowLChild, so account index 1 holds the facts 1, 2, 4,
            // 8 and index 2 holds the facts 16, 32, 64, 128.
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowParent.getID(), flowRChild.getID(), flowLChild.getID() } );
            // Jan2001 is a single leaf month, the month of all eight facts.
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Jan2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );

            // getSolution gives the value vector. Its first stat entry carries
            // basicFormulaCellCount, asserted next as 9 for the plain reference.
            MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            // Since the aggregation algorithm is multidimensional we shouldn't be surprised that we've used fewer cells.
            Assert.assertEquals( 9, ((QueryStatValues) vec.getStatValues().get(0)).basicFormulaCellCount );

            // Having eavluated the basic formulas we now transference into the analytic realm
            // and evaluate our expected values.
            Assert.assertEquals( vec.size(), 9 );

            // orgParent with flowParent covers all eight facts: 1+2+4+8+16+32+64+128 = 255.
            MetadataFixture.assertEquals( 255.0, vec.get(new int[]{ 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgLChild covers the orgLLChild and orgLRChild facts: 1+2+16+32 = 51.
            MetadataFixture.assertEquals( 51.0, vec.get(new int[]{ 1, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgRChild covers the orgRLChild and orgRRChild facts: 4+8+64+128 = 204, and 51 + 204
            // = 255.
            MetadataFixture.assertEquals( 204.0, vec.get(new int[]{ 2, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );

            // The flowRChild row holds 1+2+4+8 = 15 for orgParent, split as 1+2 = 3 for orgLChild
            // and 4+8 = 12 for orgRChild.
            MetadataFixture.assertEquals( 15.0, vec.get(new int[]{ 0, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 3.0, vec.get(new int[]{ 1, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 12.0, vec.get(new int[]{ 2, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );

            // The flowLChild row holds 16+32+64+128 = 240, split as 16+32 = 48 and 64+128 = 192.
            MetadataFixture.assertEquals( 240.0, vec.get(new int[]{ 0, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 48.0, vec.get(new int[]{ 1, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 192.0, vec.get(new int[]{ 2, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );

            // Change the formula and ensure that pruning does not take place.
            deleteFormula( dAnalysis.getID(), budget.getID() );
            // The same reference with " + 0" appended. The values must not change; only the
            // formula cell count differs.
            createFormula( dAnalysis.getID(),
                    budget.getID(),
                    BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAnalysis.getCode()).
                        append("=\'").
                        append(actuals.getCode()).append("\'] + 0").toString() );

            // The same selectors array is reused, so the indexes below mean the same cells as
            // before.
            MDVector vec2 = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            // With the arithmetic form, the count is asserted at 441 basic formula cells instead
            // of 9, while all nine values stay identical.
            Assert.assertEquals( 441, ((QueryStatValues) vec2.getStatValues().get(0)).basicFormulaCellCount );

            // Having eavluated the basic formulas we now transference into the analytic realm
            // and evaluate our expected values.
            Assert.assertEquals( vec2.size(), 9 );

            // As a sanity check, the new values should match the old values.
            MetadataFixture.assertEquals( 255.0, vec2.get(new int[]{ 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgLChild total again 51 = 1+2+16+32.
            MetadataFixture.assertEquals( 51.0, vec2.get(new int[]{ 1, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 204.0, vec2.get(new int[]{ 2, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );

            // flowRChild row again 15, 3 and 12.
            MetadataFixture.assertEquals( 15.0, vec2.get(new int[]{ 0, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 3.0, vec2.get(new int[]{ 1, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 12.0, vec2.get(new int[]{ 2, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );

            // flowLChild row again 240, 48 and 192.
            MetadataFixture.assertEquals( 240.0, vec2.get(new int[]{ 0, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 48.0, vec2.get(new int[]{ 1, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 192.0, vec2.get(new int[]{ 2, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );

        } finally {
            // Clean up.
            deleteFormula( dAnalysis.getID(), budget.getID() );
        }
    }

    /**
     * Tests the participation of non-distributive formulas.
     * Warning! If we update distributive formula processing then this
     * test will no longer be valid.  Specifically if we do any sort
     * of optimizations with equilibrium then we could be in trouble.
     */
    public void testNonDistributiveBehavior() throws Exception {
        // First we'll create some facts which will participate both
        // in the pruned and the unpruned result.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgRRChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 2.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 4.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 8.0
                    ),

                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgRRChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 16.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 32.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 64.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 128.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgRRChild), 
                                id(orgLRChild), 
                                id(actuals), 
                                id(flowLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 256.0
                    )
            }, createOptions);

        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // The formula is actuals × actuals at each budget leaf, so each fact is squared before
        // aggregation and no source cell can simply be copied. The finally block removes it.
        try {
            // This formula is non-distributive, mucking with multiplication.  We want to ensure
            // that we can't prune just because our set of sources contains one instance.  We'll
            // make it big enough to clearly distinguish between the result.
            createFormula( 
                    dAnalysis.getID(), 
                    budget.getID(), 
                    BaseFixture.LEAF, 
                    new StringBuffer().
                        append("[").append(dtAnalysis.getCode()).
                        append("=\'").append(actuals.getCode()).
                        append("\']*[").append(dtAnalysis.getCode()).
                        append("=\'").append(actuals.getCode()).
                        append("\']").toString() );

            // Same layout as in testDistributiveBehavior: org at index 0 (parent, L, R) and
            // account at index 2 (flowParent, flowRChild, flowLChild), for nine cells.
            Selector [] selectors = new Selector[6];
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgParent.getID(), orgLChild.getID(), orgRChild.getID() } );
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ budget.getID() } );
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowParent.getID(), flowRChild.getID(), flowLChild.getID() } );
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Jan2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );

            // The plain product form is asserted at 24 basic formula cells. The " + 0" form below
            // is asserted at 441.
            MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            Assert.assertEquals( 24, ((QueryStatValues) vec.getStatValues().get(0)).basicFormulaCellCount );

            // Each fact is squared by the formula before aggregation.
            Assert.assertEquals( vec.size(), 9 );

            // The grand total is 85 from the flowRChild squares plus 87296 from the flowLChild
            // squares, giving 87381.
            MetadataFixture.assertEquals( 87381.0, vec.get(new int[]{ 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgLChild: 1² + 2² + 16² + 32² = 1 + 4 + 256 + 1024 = 1285.
            MetadataFixture.assertEquals( 1285.0, vec.get(new int[]{ 1, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgRChild: 4² + 8² + 64² + 128² + 256² = 16 + 64 + 4096 + 16384 + 65536 = 86096. The
            // 128 and 256 facts differ only in their second member, so they are squared
            // separately: 81920, not 384² = 147456.
            MetadataFixture.assertEquals( 86096.0, vec.get(new int[]{ 2, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );

            // flowRChild squares: 1+4+16+64 = 85, split as 1+4 = 5 and 16+64 = 80.
            MetadataFixture.assertEquals( 85.0, vec.get(new int[]{ 0, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 5.0, vec.get(new int[]{ 1, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 80.0, vec.get(new int[]{ 2, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );

            // flowLChild squares: 256+1024+4096+16384+65536 = 87296.
            MetadataFixture.assertEquals( 87296.0, vec.get(new int[]{ 0, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            // orgLChild under flowLChild: 16² + 32² = 256 + 1024 = 1280.
            MetadataFixture.assertEquals( 1280.0, vec.get(new int[]{ 1, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            // orgRChild under flowLChild: 64² + 128² + 256² = 4096 + 16384 + 65536 = 86016.
            MetadataFixture.assertEquals( 86016.0, vec.get(new int[]{ 2, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );

            // Change the formula and ensure that pruning does not take place.
            deleteFormula( dAnalysis.getID(), budget.getID() );
            // The product with " + 0" appended. The squared values must stay the same, as asserted
            // below.
            createFormula( 
                    dAnalysis.getID(), 
                    budget.getID(), 
                    BaseFixture.LEAF, 
                    new StringBuffer().
                        append("[").append(dtAnalysis.getCode()).
                        append("=\'").append(actuals.getCode()).
                        append("\']*[").append(dtAnalysis.getCode()).
                        append("=\'").append(actuals.getCode()).
                        append("\'] + 0").toString() );
            // The same selectors are reused, so the result indexes match those of the first query.
            MDVector vec2 = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            // The " + 0" form reaches 441 basic formula cells, against 24 for the bare product.
            Assert.assertEquals( 441, ((QueryStatValues) vec2.getStatValues().get(0)).basicFormulaCellCount );

            // Having eavluated the basic formulas we now transference into the analytic realm
            // and evaluate our expected values.
            Assert.assertEquals( vec2.size(), 9 );

            // As a sanity check, the new values should match the old values.
            MetadataFixture.assertEquals( 87381.0, vec2.get(new int[]{ 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            // orgLChild total again 1285.
            MetadataFixture.assertEquals( 1285.0, vec2.get(new int[]{ 1, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 86096.0, vec2.get(new int[]{ 2, 0, 0, 0, 0, 0 }), DOUBLE_RANGE );

            // flowRChild row again 85, 5 and 80.
            MetadataFixture.assertEquals( 85.0, vec2.get(new int[]{ 0, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 5.0, vec2.get(new int[]{ 1, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 80.0, vec2.get(new int[]{ 2, 0, 1, 0, 0, 0 }), DOUBLE_RANGE );

            // flowLChild row again 87296, 1280 and 86016.
            MetadataFixture.assertEquals( 87296.0, vec2.get(new int[]{ 0, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 1280.0, vec2.get(new int[]{ 1, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 86016.0, vec2.get(new int[]{ 2, 0, 2, 0, 0, 0 }), DOUBLE_RANGE );
        } finally {
            // Clean up.
            deleteFormula( dAnalysis.getID(), budget.getID() );
        }
    }

    /**
     * Tests whether member scoping is properly taken into account.  In particular
     * we're checking to ensure that facts and formulas scoped to an extent of zero
     * don't accidentally participate in the result.
     */
    public void testMemberPruning() throws Exception {
        // First we'll create some facts which will make it clear if our testExtent
        // is properly accounting for all the test outcomes.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Mar2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 2.0
                    )
            }, createOptions);

        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // Two formulas are in force: flowLLChild = flowLRChild + 0 at leaves, and a constant PI on
        // the Feb2001 time member. Both are deleted in the finally block.
        try {
            // First make a simple formula on flowLLChild that reads flowLRChild.
            createFormula( 
                    dAccount.getID(),
                    flowLLChild.getID(),
                    BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLRChild.getCode()).
                        append("\'] + 0").toString() );

            // A constant formula on Feb2001.
            createFormula(
                    dTime.getID(),
                    Feb2001.getID(),
                    BaseFixture.LEAF,
                    PI.toString() );

            // Account is at index 2, with 0 for flowLLChild and 1 for flowLRChild. Time is the
            // single Q1Y2001 member, so each cell sums Jan, Feb and Mar.
            Selector [] selectors = new Selector[7];
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID() } );
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID(), flowLRChild.getID() } );
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Q1Y2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );
            // The trader selector uses hOrg with orgLLChild, matching the second member of both
            // facts.
            selectors[6] = new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );

            // The result has one cell per account member.
            MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
            QueryStatValues qvData = (QueryStatValues) vec.getStatValues().get(0);

            // Two cells: 1 org × 1 analysis × 2 accounts × 1 quarter × 1 currency × 1 source × 1
            // trader.
            Assert.assertEquals( vec.size(), 2 );

            // Expected 3.0 = Jan 1 + Mar 2. The Feb PI is not counted for flowLLChild under the "+
            // 0" formula.
            MetadataFixture.assertEquals( 3.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
            // flowLRChild over Q1Y2001 is Jan 1 + Feb PI + Mar 2 = 3+PI. The Feb cell comes from
            // the constant time formula.
            MetadataFixture.assertEquals( 3.0+PI, vec.get(new int[]{0, 0, 1, 0, 0, 0, 0}), DOUBLE_RANGE );

            // Change the formula and query again.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
            // Replaces the account formula with the bare reference [accountCode='flowLRChild'],
            // without the " + 0".
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLRChild.getCode()).
                        append("\']").toString() );

            // Same selectors: flowLLChild at index 0 and flowLRChild at index 1.
            MDVector vec2 = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
            QueryStatValues qvData2 = (QueryStatValues) vec2.getStatValues().get(0);

            // Still two cells, one per account member.
            Assert.assertEquals( vec2.size(), 2 );

            // With the bare reference, flowLLChild now totals 3+PI as well, so the Feb PI value is
            // included.
            MetadataFixture.assertEquals( 3.0+PI, vec2.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
            MetadataFixture.assertEquals( 3.0+PI, vec2.get(new int[]{0, 0, 1, 0, 0, 0, 0}), DOUBLE_RANGE );
        } finally {
            // Clean up.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
            // The time formula on Feb2001 also has to go, because it was created in this test too.
            deleteFormula( dTime.getID(), Feb2001.getID() );
        }
    }

    /**
     * Creates facts for fact-scope trapping; no query is run.
     */
    public void testScopeFactTrapping() throws Exception {
        // Writes flowLLChild facts of 1, 10 and 100 for Jan, Feb and Mar 2001 on orgLLChild. Any
        // sum of them identifies its months; for example, 110 means Feb and Mar. No query or
        // assertion follows in this method.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Feb2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 10.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Mar2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 100.0
                    )
            }, createOptions);
        Object f0 = null;
        Object f1 = null;
    }

    /**
     * Tests whether dimension/role scoping is properly taken into account.  In particular
     * we're checking to ensure that facts and formulas scoped to an extent of more than
     * one and less than all don't accidentally get optimized in to only being a single value.
     * The typical case here is to scope formulas to a Quarter or half-year even when the
     * user queries for only a single month.
     */
    public void testDimensionPruning() throws Exception {
        // First we'll create some facts which will make it clear if our testExtent
        // is properly accounting for all the test outcomes.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Feb2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, PI
                    ),
                        
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 2.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Feb2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, SQRT2
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLRChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLLChild), 
                                id(Mar2001), 
                                id(usd), 
                                id(adjTypeBase) 
                            }, 0.0
                    )
            }, createOptions);

        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // The flowLRChild leaf formula reads flowLLChild with time fixed at Feb2001. Each month of
        // a flowLRChild cell therefore takes the Feb flowLLChild value of the same org. It is
        // deleted in the finally block.
        try {
            // First make a simple formula that is only applied to the flowLRChildMember.
            createFormula( 
                    dAccount.getID(),
                    flowLRChild.getID(),
                    BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLLChild.getCode()).
                        append("\'][").append(dtTime.getCode()).
                        append("=\'").append(Feb2001.getCode()).
                        append("\']").toString() );

            // Each selector holds one member: orgLChild, actuals, flowLChild, Q1Y2001, usd,
            // adjTypeBase and the trader orgLLChild. The result is a single cell summing over org
            // leaves, account children and months.
            Selector [] selectors = new Selector[7];
            // orgLChild aggregates the orgLLChild and orgLRChild facts.
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgLChild.getID() } );
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID() } );
            // flowLChild aggregates flowLLChild facts and flowLRChild formula cells.
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLChild.getID() } );
            // Q1Y2001 spans three months, so the flowLRChild formula is evaluated for Jan, Feb and
            // Mar.
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Q1Y2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );
            // Every fact carries orgLLChild in the trader position, so this selector keeps all
            // five facts.
            selectors[6] = new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );

            // The query has a single result cell, so index 0 on every axis addresses it.
            MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            // One cell, because every selector has exactly one member.
            Assert.assertEquals( vec.size(), 1 );

            // flowLLChild gives 1 + PI + 2 + SQRT2 + 0 = 3 + PI + SQRT2. flowLRChild gives 3
            // months × PI for orgLLChild plus 3 × SQRT2 for orgLRChild. The total is 4*PI +
            // 4*SQRT2 + 3.
            MetadataFixture.assertEquals( 
                    4.0*PI+4.0*SQRT2+3.0, 
                    vec.get(new int[]{0, 0, 0, 0, 0, 0,0}),
                    DOUBLE_RANGE );
            // The plain reference form is asserted at 3 basic formula cells. The " + 0" form below
            // is asserted at 9.
            Assert.assertEquals( 
                    3, 
                    vec.getStatValues(0).basicFormulaCellCount );

            // Change the formula and ensure that pruning does not take place.
            deleteFormula( dAccount.getID(), flowLRChild.getID() );
            // The same Feb2001-fixed reference plus " + 0". The total must stay 4*PI + 4*SQRT2 +
            // 3.
            createFormula( dAccount.getID(), flowLRChild.getID(), BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLLChild.getCode()).
                        append("\'][").append(dtTime.getCode()).
                        append("=\'").append(Feb2001.getCode()).
                        append("\'] + 0").toString() );

            // The selectors are unchanged, so the single result cell compares directly with the
            // first query.
            MDVector vec2 = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();

            // Still exactly one result cell.
            Assert.assertEquals( vec2.size(), 1 );

            // As a sanity check, the new values should match the old values.
            MetadataFixture.assertEquals( 
                    4.0*PI+4.0*SQRT2+3.0, 
                    vec2.get(new int[]{0, 0, 0, 0, 0, 0, 0}),
                    DOUBLE_RANGE );
            // The arithmetic form reaches 9 basic formula cells, against 3 for the plain
            // reference.
            Assert.assertEquals( 
                    9, 
                    vec2.getStatValues(0).basicFormulaCellCount );
        } finally {
            // Clean up.
            deleteFormula( dAccount.getID(), flowLRChild.getID() );
        }
    }

    /**
     * Tests whether member scoping is properly taken into account.  In particular
     * we're checking to ensure that facts and formulas scoped to an extent of zero
     * don't accidentally participate in the result.
     */
    public void testMemberPruning01() throws Exception {
        // First we'll create some facts which will make it clear if our testExtent
        // is properly accounting for all the test outcomes.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),

                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLMChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Mar2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 2.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Jul2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 4.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLMChild), 
                                id(Jul2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),

                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Dec2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 8.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLMChild), 
                                id(Dec2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    )
            }, createOptions);

        // Facts hold flowLRChild values 1, 2, 4, 8 in Jan, Mar, Jul, Dec, and flowLMChild values 1
        // in Jan, Jul, Dec. Mar has no flowLMChild fact.
        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // The finally block removes the flowLLChild formula whether or not the assertions pass.
        try {
            // The flowLLChild leaf formula is flowLRChild × flowLMChild, evaluated per month
            // before the year aggregates.
            createFormula( 
                    dAccount.getID(),
                    flowLLChild.getID(),
                    BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLRChild.getCode()).
                        append("\']*[").append(dtAccount.getCode()).
                        append("=\'").append(flowLMChild.getCode()).
                        append("\']").toString() );

            // The time selector is at index 3. Later blocks replace selectors[3] in place while
            // the other six selectors stay fixed.
            Selector [] selectors = new Selector[7];
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID() } );
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID() } );
            // Y2001 aggregates all twelve months into one cell.
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );
            selectors[6] = new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );

            // We expect that at the time child formula to be applied.
            {
                // First query: one cell for flowLLChild over the whole of 2001.
                MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
                QueryStatValues qvData = vec.getStatValues(0);

                // One cell, since every selector holds a single member.
                Assert.assertEquals( vec.size(), 1 );
                // 13 = Jan 1×1 + Mar 2×0 + Jul 4×1 + Dec 8×1. The Mar product contributes 0
                // because flowLMChild has no Mar fact.
                MetadataFixture.assertEquals( 13.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
            }

            // We expect that at the month level that the parent formula would compute 0 or null.
            {
                // Swaps the year for the twelve 2001 months, so time index 3 runs from 0 (Jan) to
                // 11 (Dec).
                selectors[3] = new Selector( dTime.getID(), hTime.getID(), 
                        new MemberID[]
                            { 
                                Jan2001.getID(),
                                Feb2001.getID(),
                                Mar2001.getID(),
                                Apr2001.getID(),
                                May2001.getID(),
                                Jun2001.getID(),
                                Jul2001.getID(),
                                Aug2001.getID(),
                                Sep2001.getID(),
                                Oct2001.getID(),
                                Nov2001.getID(),
                                Dec2001.getID()
                            } );
                // Second query: twelve cells, one per month, all other axes at index 0.
                MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
                QueryStatValues qvData = vec.getStatValues(0);

                // Twelve cells, one for each month in the time selector.
                Assert.assertEquals( vec.size(), 12 );

                // Jan: 1 × 1 = 1.
                MetadataFixture.assertEquals(  1.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
                // Feb has no facts for either account, so the product is 0.
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 1, 0, 0, 0}), DOUBLE_RANGE );
                // Mar: 2 × 0 = 0, because flowLMChild has no Mar fact, even though flowLRChild
                // holds 2.
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 2, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 3, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 4, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 5, 0, 0, 0}), DOUBLE_RANGE );
                // Jul, index 6: 4 × 1 = 4.
                MetadataFixture.assertEquals(  4.0, vec.get(new int[]{0, 0, 0, 6, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 7, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 8, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 9, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 10, 0, 0, 0}), DOUBLE_RANGE );
                // Dec, index 11: 8 × 1 = 8. The twelve months sum to the yearly 13.
                MetadataFixture.assertEquals(  8.0, vec.get(new int[]{0, 0, 0, 11, 0, 0, 0}), DOUBLE_RANGE );
            }

            // Change the formula and ensure that the algorithm can't filter out the results.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
            // The same product with " + 0" appended. Both the yearly and the monthly results must
            // match the first pair of queries.
            createFormula( dAccount.getID(), flowLLChild.getID(), BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLRChild.getCode()).
                        append("\']*[").append(dtAccount.getCode()).
                        append("=\'").append(flowLMChild.getCode()).
                        append("\'] + 0").toString() );

            // We expect that at the time child formula to be applied.
            {
                // Restores the Y2001 selector, because the previous block left selectors[3]
                // holding the twelve months.
                selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID() } );

                // Yearly query again under the " + 0" formula.
                MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
                QueryStatValues qvData = vec.getStatValues(0);

                Assert.assertEquals( vec.size(), 1 );
                // The yearly total must still be 13 = 1 + 0 + 4 + 8.
                MetadataFixture.assertEquals( 13.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
            }

            // We expect that at the month level that the parent formula would compute 0 or null.
            {
                // Back to the twelve months for the month-level check under the " + 0" formula.
                selectors[3] = new Selector( dTime.getID(), hTime.getID(), 
                        new MemberID[]
                            { 
                                Jan2001.getID(),
                                Feb2001.getID(),
                                Mar2001.getID(),
                                Apr2001.getID(),
                                May2001.getID(),
                                Jun2001.getID(),
                                Jul2001.getID(),
                                Aug2001.getID(),
                                Sep2001.getID(),
                                Oct2001.getID(),
                                Nov2001.getID(),
                                Dec2001.getID()
                            } );
                // Monthly query again, twelve cells on time index 3.
                MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
                QueryStatValues qvData = vec.getStatValues(0);

                // Still twelve cells, one per month.
                Assert.assertEquals( vec.size(), 12 );

                // Jan again 1, Mar 0, Jul 4 and Dec 8; every other month 0.
                MetadataFixture.assertEquals(  1.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 1, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 2, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 3, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 4, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 5, 0, 0, 0}), DOUBLE_RANGE );
                // Jul, index 6: 4 × 1 = 4.
                MetadataFixture.assertEquals(  4.0, vec.get(new int[]{0, 0, 0, 6, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 7, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 8, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 9, 0, 0, 0}), DOUBLE_RANGE );
                MetadataFixture.assertEquals(  0.0, vec.get(new int[]{0, 0, 0, 10, 0, 0, 0}), DOUBLE_RANGE );
                // Dec, index 11: 8 × 1 = 8.
                MetadataFixture.assertEquals(  8.0, vec.get(new int[]{0, 0, 0, 11, 0, 0, 0}), DOUBLE_RANGE );
            }
        } finally {
            // Clean up.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }


    /**
     * Tests whether member scoping is properly taken into account.  In particular
     * we're checking to ensure that facts and formulas scoped to an extent of zero
     * don't accidentally participate in the result.
     */
    public void testMemberPruning02() throws Exception {
        // First we'll create some facts which will make it clear if our testExtent
        // is properly accounting for all the test outcomes.
        factDlgt.createFacts(factSet.getID(), new FactDTO[]{
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Jan2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 1.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Mar2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 2.0
                    ),

                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Jul2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 4.0
                    ),
                new FactDTO( 
                        new MemberID[]{ 
                                id(orgLLChild), 
                                id(orgLLChild), 
                                id(actuals), 
                                id(flowLRChild), 
                                id(Dec2001), 
                                id(usd), 
                                id(adjTypeBase)
                            }, 8.0
                    )
            }, createOptions);

        // Facts hold flowLRChild values 1, 2, 4, 8 in Jan, Mar, Jul and Dec 2001. There are no
        // flowLMChild facts in this case.
        Object f0 = null;
        Object f1 = null;
        Object f2 = null;

        // The finally block removes the flowLLChild formula even when the assertion fails.
        try {
            // A bare reference, without " + 0": each flowLLChild leaf cell copies flowLRChild for
            // the same month.
            createFormula( 
                    dAccount.getID(),
                    flowLLChild.getID(),
                    BaseFixture.LEAF,
                    new StringBuffer().
                        append("[").append(dtAccount.getCode()).
                        append("=\'").append(flowLRChild.getCode()).
                        append("\']").toString() );

            // Same seven-selector layout as testMemberPruning01, with the year Y2001 on time index
            // 3.
            Selector [] selectors = new Selector[7];
            selectors[0] = new Selector( dOrg.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );
            selectors[1] = new Selector( dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{ actuals.getID() } );
            selectors[2] = new Selector( dAccount.getID(), hAccount.getID(), new MemberID[]{ flowLLChild.getID() } );
            // The yearly member sums all twelve months of flowLLChild.
            selectors[3] = new Selector( dTime.getID(), hTime.getID(), new MemberID[]{ Y2001.getID() } );
            selectors[4] = new Selector( dValueType.getID(), hValueType.getID(), new MemberID[]{ usd.getID() } );
            selectors[5] = new Selector( dAdjType.getID(), hAdjType.getID(), new MemberID[]{ adjTypeBase.getID() } );
            selectors[6] = new Selector( dTrader.getID(), hOrg.getID(), new MemberID[]{ orgLLChild.getID() } );

            // We expect that at the time child formula to be applied.
            {
                // One cell, queried for flowLLChild over Y2001.
                MDVector vec = fmQueryDlgt.query( vcube.getID(), selectors, queryWithStats ).getSolution();
                QueryStatValues qvData = vec.getStatValues(0);

                // Expected 15 = 1 + 2 + 4 + 8, the four copied monthly flowLRChild values. Only
                // this one cell is asserted.
                MetadataFixture.assertEquals( 15.0, vec.get(new int[]{0, 0, 0, 0, 0, 0, 0}), DOUBLE_RANGE );
            }
        } finally {
            // Clean up.
            deleteFormula( dAccount.getID(), flowLLChild.getID() );
        }
    }

}
