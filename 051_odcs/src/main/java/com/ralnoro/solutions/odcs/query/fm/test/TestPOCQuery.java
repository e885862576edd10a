/*
 * Runs JUnit 3 tests of the POC factor and query calls against a virtual cube built from the
 * definition file named by fileName. setUp first fills the dimension, hierarchy and member fields
 * from that definition. It then creates a fact set over every dimension type of the cube, an
 * exchange rate set with fixed rates, an exchange rate group and a three-dimension POC fact set,
 * and creates the cube that references them last. Each test writes facts, calls fmQueryDlgt.query
 * or one of the cpoDlgt factor methods, and checks the returned values. tearDown deletes what
 * setUp created, starting with the cube.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.InvalidPOCModelException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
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
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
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

/**
 * Each instance runs the one test method named in its constructor, so JUnit calls setUp and
 * tearDown around every test and each test gets its own cube, fact sets and exchange rate objects;
 * the instance fields hold those objects for the test and for tearDown.
 */
public final class TestPOCQuery extends QueryJunitBase {

    /**
     * File containing VCube definition to be used.
     */
    static String fileName = "poc_query_setup.xml";

    // Handy references :)
    protected VCubeDTO vcube;

    /**
     * Dimension types; seedDimHierReferences fills the six that have a getDimensionType call
     * there, and dtOrg, dtTrader and dtTime become the dimension types of the POC fact set in
     * createPOCFactSet.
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
     * Dimensions looked up by name in seedDimHierReferences; some field names differ from their
     * lookup names, for example dValueType is the "currency" dimension and dAdjType the "source"
     * dimension.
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
     * Hierarchies passed as the second argument of each Selector; the trader dimension has no
     * hierarchy field of its own and is queried through hOrg.
     */
    protected HierarchyDTO hAccount;
    protected HierarchyDTO hTime;
    protected HierarchyDTO hOrg;
    protected HierarchyDTO hAnalysis;
    protected HierarchyDTO hValueType;
    protected HierarchyDTO hAdjType;

    /**
     * Every field of type MemberDTO from here on is set by seedMemberReferences, which looks a
     * member up under the field's exact name, so each name must match a member in the loaded
     * definition and renaming a field changes which member it holds.
     */
    protected MemberDTO balanceParent;
    protected MemberDTO balanceLChild;
    protected MemberDTO balanceRChild;

    protected MemberDTO balanceRRChild;
    protected MemberDTO balanceRLChild;
    protected MemberDTO balanceRMChild;

    protected MemberDTO flowParent;
    protected MemberDTO flowLChild;
    protected MemberDTO flowLLChild;
    protected MemberDTO flowRChild;

    protected MemberDTO nonFrequencyParent;
    protected MemberDTO nonFrequencyLChild;
    protected MemberDTO nonFrequencyRChild;

    protected MemberDTO allTime;

    /**
     * Time members for years, quarters and months; the exchange rates use JAN2003, FEB2003 and
     * Y2003, and the POC facts use months of 2001.
     */
    protected MemberDTO Y2001;
    protected MemberDTO Q1Y2001;
    protected MemberDTO Q2Y2001;
    protected MemberDTO Q3Y2001;
    protected MemberDTO Q4Y2001;

    protected MemberDTO JAN2001;
    protected MemberDTO FEB2001;
    protected MemberDTO MAR2001;
    protected MemberDTO APR2001;
    protected MemberDTO MAY2001;
    protected MemberDTO JUN2001;
    protected MemberDTO JUL2001;
    protected MemberDTO AUG2001;
    protected MemberDTO SEP2001;
    protected MemberDTO OCT2001;
    protected MemberDTO NOV2001;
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

    protected MemberDTO Y2003;
    protected MemberDTO Q1Y2003;
    protected MemberDTO Q2Y2003;
    protected MemberDTO Q3Y2003;
    protected MemberDTO Q4Y2003;

    protected MemberDTO JAN2003;
    protected MemberDTO FEB2003;
    protected MemberDTO MAR2003;
    protected MemberDTO APR2003;
    protected MemberDTO MAY2003;
    protected MemberDTO JUN2003;
    protected MemberDTO JUL2003;
    protected MemberDTO AUG2003;
    protected MemberDTO SEP2003;
    protected MemberDTO OCT2003;
    protected MemberDTO NOV2003;
    protected MemberDTO DEC2003;

    /**
     * Declared as an array, so its type is not MemberDTO and seedMemberReferences leaves it unset.
     */
    protected MemberDTO[] monthMembers;

    /**
     * Organization members; the tests use them both as org and as trader coordinates, and each POC
     * fact names two of them, the first with a share in the second according to the testFetch
     * comments.
     */
    protected MemberDTO orgParent;
    protected MemberDTO orgLChild;
    protected MemberDTO orgRChild;
    protected MemberDTO orgLLChild;
    protected MemberDTO orgLLLChild;
    protected MemberDTO orgLRChild;
    protected MemberDTO orgLCChild;
    protected MemberDTO orgRLChild;
    protected MemberDTO orgRRChild;

    /**
     * Scenario members; setUp maps both to the same exchange rate group in the cube's exchange
     * rate list.
     */
    protected MemberDTO actuals;
    protected MemberDTO budget;

    /**
     * usd is the base currency of both the exchange rate set and the group; the stored rates cover
     * only pairs among usd, yen and cad.
     */
    protected MemberDTO usd;
    protected MemberDTO cad;
    protected MemberDTO aud;
    protected MemberDTO yen;
    protected MemberDTO eur;
    protected MemberDTO currencyNone;

    /**
     * Facts in these tests are written at adjTypeBase, while testBasicICE reads at adjTypeTotal.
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
     * Main fact set, created over every dimension type of the cube and added to it before the cube
     * is created; facts with seven member IDs go here.
     */
    protected FactSetDTO factSet;
    /**
     * Holds the POC facts; its dimension types are org, trader and time in that order, so each POC
     * fact lists two org members and a month.
     */
    protected FactSetDTO pocFactSet;

    /**
     * Exchange rate set referenced by the group built in setUp; tearDown deletes it after the
     * groups.
     */
    protected ExchangeRateSetDTO xrateSet;

    /**
     * Object type code found in setUp by type name and passed as the relation type of every POC
     * fact the tests create; being static, it is shared by all instances and reassigned on each
     * setUp.
     */
    private static int holdingFact;
    /**
     * Looked up in setUp the same way as holdingFact, under the same category name.
     */
    private static int consMethodFact;

    // Test range for double values
    private static final double DOUBLE_RANGE = 0.0001;

    // Ownership percentages
    private static final int ELIM_0_PCNT = 0;
    private static final int ELIM_100_PCNT = 1;
    private static final int ELIM_HOLD_PCNT = -1;

    // Cached class lookups
    static Class testPOCQueryClass;
    /**
     * Class caches filled lazily through classForName: testPOCQueryClass on the first suite() call
     * and this one on the first seedMemberReferences call.
     */
    static Class memberDTOClass;

    /**
     * JUnit 3 runs the test method whose name is passed here.
     */
    public TestPOCQuery(String name) {
        super(name);
    }

    /**
     * The class object is resolved once and cached in testPOCQueryClass; it goes with fileName to
     * BaseFixture.getSuiteWrapper, and main runs the suite that call returns.
     */
    public static Test suite() {
        return BaseFixture.getSuiteWrapper(testPOCQueryClass == null
                ? (testPOCQueryClass = classForName(
                        "com.ralnoro.solutions.odcs.query.fm.test.TestPOCQuery"))
                : testPOCQueryClass, fileName);
    }

    /**
     * Builds a suite of only two instances, for testBadOrg and testFetch; the other test methods
     * are not part of it.
     */
    public static TestSuite getTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestPOCQuery("testBadOrg"));
        suite.addTest(new TestPOCQuery("testFetch"));
        return suite;
    }

    /**
     * Runs suite() with the text runner.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * The steps depend on this order: the member and dimension fields must be filled before the
     * cube is assembled and before rates that name usd and months; the main fact set needs the
     * assembled cube for its dimension types; the group needs the rate set ID; and the cube is
     * created last, once it lists its fact set, exchange rate group and POC fact set.
     */
    protected void setUp() throws Exception {
        try {
            // Base setup runs first; the delegates and lookup helpers called below are inherited,
            // not declared in this class.
            super.setUp();

            // load references
            seedDimHierReferences();
            seedMemberReferences();

            // The assembled DTO is changed locally by addFactSet and the exchange rate settings
            // below before createVCube sends it.
            vcube = assembleVCubeDTO();

            factSet = createFactSet();
            // tearDown later reads this list back through getFactSetIDs to delete the fact sets.
            vcube.addFactSet(factSet.getID());

            xrateSet = createExchangeRateSet();

            // Finally create the exchange rate group
            ExchangeRateGroupDTO xrateGroup =
                    new ExchangeRateGroupDTO();
            // One generated name serves as both code and name of the group.
            String name = NameGenerator.nextName("Test_");
            xrateGroup.setCode(name);
            xrateGroup.setName(name);
            // Same base currency as the exchange rate set built in createExchangeRateSet.
            xrateGroup.setBaseCurrencyMbrId(usd.getID());
            // The group covers every dimension type of the cube, turned from DTOs into IDs by
            // TestUtil.toIDs.
            xrateGroup.setDimTypeIds(
                        (DimensionTypeID[])TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
            xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] {
                    xrateSet.getID()
            });

            //all currencies are target currencies
            xrateGroup.setTargetCurrencyMbrIds( null);

            // The returned DTO replaces the local one so that getId below gives the ID assigned on
            // creation.
            xrateGroup = xrateDlgt.createExchangeRateGroup(
                    xrateGroup,
                    null);

            pocFactSet = createPOCFactSet();

            // Ok, done with setting up, create the VCube
            vcube.setExchangeRates(new VCubeExchangeRateDTO[] {
                    new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
                    new VCubeExchangeRateDTO(id(budget), xrateGroup.getId()),
            });
            // getPOCFactors in testFetch and testBadOrg takes only the cube ID, so the POC fact
            // set has to be set on the cube here.
            vcube.setPOCFactSet(pocFactSet.getID());

            // vcube now holds the created cube, whose ID the tests and tearDown use.
            vcube = vcubeDlgt.createVCube(
                    vcube, createOptions);

            ObjectIdentifierDelegate objIdDlgt =
                    new ObjectIdentifierDelegate();

            // Resolves the object type code for holding facts under the "Financial Management
            // Solutions" category; the POC facts in the tests pass it as their relation type.
            holdingFact =
                    objIdDlgt.getObjectType(
                            "Financial Management Solutions",
                            FactDTO.HOLDING_OBJECT_TYPE_NAME);
            consMethodFact =
                    objIdDlgt.getObjectType(
                            "Financial Management Solutions",
                            FactDTO.CONS_METH_OBJECT_TYPE_NAME);

        } catch (Exception e) {
            // On any setup failure the stack trace is printed, tearDown deletes what it can, and
            // the exception is rethrown so JUnit reports the test as an error.
            e.printStackTrace();
            tearDown();
            throw e;
        }
    }

    /**
     * Deletes in this order: the cube, the fact sets it lists, its exchange rate groups, the POC
     * fact set and the exchange rate set; super.tearDown runs in the finally block even when a
     * delete throws.
     */
    protected void tearDown() throws Exception {
        try {
            // Inherited cleanup for the cube, run before the fact sets and exchange rate objects
            // it refers to are deleted.
            tearDown(vcube);

            // Reads the fact set list from the cube DTO, which holds factSet as added in setUp.
            FactSetID[] factSetIDs = vcube.getFactSetIDs();
            factDlgt.deleteFactSets(factSetIDs, deleteOptions);

            VCubeExchangeRateDTO[] exchangeRates = vcube.getExchangeRates();
            if (exchangeRates != null) {
                for (int i = 0; i < exchangeRates.length; i++) {
                    ExchangeRateGroupID exchangeRateGroupId =
                            exchangeRates[i].getExchangeRateGroupId();
                    // A failed group delete is printed and skipped, so the loop and the deletes
                    // after it still run.
                    try {
                        xrateDlgt.deleteExchangeRateGroup(exchangeRateGroupId, deleteOptions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The POC fact set gets its own delete here, after the cube and the groups.
            if (pocFactSet != null) {
                factDlgt.deleteFactSet(pocFactSet.getID(), deleteOptions);
            }
            // The rate set goes last, after the groups that list it, with null delete options.
            xrateDlgt.deleteExchangeRateSet(xrateSet.getID(), null);
        } finally {
            super.tearDown();
        }
    }

    /**
     * Looks up dimensions and hierarchies by their names in the loaded definition, then asks
     * dtDlgt for the dimension type of six of those dimensions by dimension ID; it must run after
     * super.setUp and before any method that reads these fields.
     */
    protected void seedDimHierReferences() throws Exception {
        // get the dimension references from the Odcs schema
        dTrader = getDimension("trader");
        dAccount = getDimension("account");
        dTime = getDimension("time");
        dOrg = getDimension("org");
        dAnalysis = getDimension("analysis");
        dValueType = getDimension("currency");
        dAdjType = getDimension("source");
        // dRateType and dToCurrency are looked up here but get no hierarchy or dimension type
        // lookup.
        dRateType = getDimension("rateType");
        dToCurrency = getDimension("to_currency");

        hAccount = getHierarchy("accountHierarchy");
        hTime = getHierarchy("timeHierarchy");
        hOrg = getHierarchy("orgHierarchy");
        hAnalysis = getHierarchy("analysisHierarchy");
        hValueType = getHierarchy("currencyHierarchy");
        hAdjType = getHierarchy("sourceHierarchy");

        // Each type is fetched through the ID of a dimension found above, so the dimension lookups
        // must come first.
        dtOrg = dtDlgt.getDimensionType(dOrg.getID());
        dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
        dtAccount = dtDlgt.getDimensionType(dAccount.getID());
        dtTime = dtDlgt.getDimensionType(dTime.getID());
        dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
        dtTrader = dtDlgt.getDimensionType(dTrader.getID());
    }

    /**
     * Uses reflection over the fields declared by the runtime class; a field is filled only when
     * its declared type is exactly MemberDTO, so arrays such as monthMembers and fields of any
     * other type are left alone. Field.set needs no setAccessible because the caller is the class
     * that declares these protected fields.
     */
    protected void seedMemberReferences() throws Exception {
        // seed the members
        Field[] memberFields = this.getClass().getDeclaredFields();
        for (int i = 0; i < memberFields.length; i++) {
            if (memberFields[i]
                .getType()
                .equals(
                    memberDTOClass == null
                    ? (memberDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberDTO"))
                    : memberDTOClass)) {
                // The field name is the lookup key; for example, the field FEB2003 receives the
                // member seekMember returns for "FEB2003".
                String memName = memberFields[i].getName();
                memberFields[i].set(this, seekMember(memName));
            }
        }
    }

    /**
     * Needs vcube already assembled, since the fact set takes every dimension type of the cube
     * through getDimTypeArray.
     */
    protected FactSetDTO createFactSet() throws Exception {
        return createFactSet(
                NameGenerator.nextName("Test_"),
                (DimensionTypeID[])TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
    }


    /**
     * The dimension type order here sets the member order in every POC fact: first org member,
     * then the second org member in the trader slot, then the month.
     */
    protected FactSetDTO createPOCFactSet() throws Exception {
        return createFactSet(
                NameGenerator.nextName("Test_"),
                new DimensionTypeID[] {
                    dtOrg.getID(),
                    dtTrader.getID(),
                    dtTime.getID()
                }
            );
    }

    /**
     * Creates a rate set with usd as base and stores reciprocal pairs among usd, yen and cad, for
     * example 2.0 for (usd, yen) and 0.5 for (yen, usd). The rates agree through yen: 2.0 for
     * (usd, yen) times 2.0 for (yen, cad) gives 4.0, the (usd, cad) rate. The paXrateTypeID rates
     * cover JAN2003 and FEB2003 and the peXrateTypeID rates cover Y2003, JAN2003 and FEB2003; no
     * other period gets a rate here.
     */
    protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {
        ExchangeRateSetDTO xrateSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), null);

        // Rates are kept trivial so that the results are easier to visualize
        xrateDlgt.createExchangeRates(
                xrateSet.getID(),
                new ExchangeRateDTO [] {
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(JAN2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(JAN2003), 0.5),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(JAN2003), 4.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(JAN2003), 0.25),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(JAN2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(JAN2003), 0.5),

                    // ... and other months
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(yen), id(FEB2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(usd), id(FEB2003), 0.5),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(usd), id(cad), id(FEB2003), 4.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(usd), id(FEB2003), 0.25),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(yen), id(cad), id(FEB2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.paXrateTypeID, id(cad), id(yen), id(FEB2003), 0.5),

                    // ... and closing rates
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(Y2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(Y2003), 0.5),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(Y2003), 4.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(Y2003), 0.25),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(Y2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(Y2003), 0.5),

                    // ... and closing rates for JAN2003
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(JAN2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(JAN2003), 0.5),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(JAN2003), 4.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(JAN2003), 0.25),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(JAN2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(JAN2003), 0.5),

                    // ... and closing rates for FEB2003
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(FEB2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(usd), id(FEB2003), 0.5),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(cad), id(FEB2003), 4.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(usd), id(FEB2003), 0.25),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(yen), id(cad), id(FEB2003), 2.0),
                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(cad), id(yen), id(FEB2003), 0.5),

                    new ExchangeRateDTO(BaseFixture.peXrateTypeID, id(usd), id(yen), id(Y2003), 2.0),
                }, null);
        // setUp puts the ID of this set into the exchange rate group.
        return xrateSet;
    }

    // BEGIN TESTS //


    /*
     * testBasicICE
     *
     * The fact:
     * <orgRChild,orgLChild,actuals,balanceRRChild,FEB2003,USD,base> = 100
     */

    public void testBasicICE() throws Exception {

        // Writes one fact of 100 into the main fact set; the member IDs are positional and follow
        // the comment above: org orgRChild, trader orgLChild, then analysis, account, time,
        // currency and adjustment type.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                new FactDTO( new MemberID[] {
                    id(orgRChild), id(orgLChild),
                    id(actuals),
                    id(balanceRRChild),
                    id(FEB2003),
                    id(usd),
                    id(adjTypeBase)   // Normal adjType
                }, 100.),
        }, createOptions);


        // Test
        Selector[] selectors = new Selector[7];
        // The org axis has two members, orgParent and orgRChild, and every other selector has one,
        // so the result has 2 × 1 × 1 × 1 × 1 × 1 × 1 = 2 cells.
        selectors[0]   = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID(), orgRChild.getID()});
        selectors[1]   = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { balanceRRChild.getID()});
        selectors[2]   = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()});
        selectors[3]   = new Selector(dTime.getID(), hTime.getID(), new MemberID[]{FEB2003.getID()});
        selectors[4]   = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
        // The fact was written at adjTypeBase with trader orgLChild, but the query reads at
        // adjTypeTotal and trader orgParent, so the cells are read at other members than the one
        // the fact was written at.
        selectors[5]   = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeTotal.getID()});
        // The trader dimension is read through the org hierarchy hOrg.
        selectors[6]   = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

        QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, null);
        Assert.assertNotNull(result);

        // size() counts cells; adding a member to any selector would multiply this count.
        Assert.assertEquals(2, result.getSolution().size());
        // Index arrays follow selector order, so {0,...} is orgParent and {1,...} is orgRChild on
        // the org axis; the test expects 0 at orgParent and the full 100 at orgRChild.
        MetadataFixture.assertEquals(0.,   result.getSolution().get(
                new short[] {0,0,0,0,0,0,0}
        ), DOUBLE_RANGE);
        MetadataFixture.assertEquals(100.,
                result.getSolution().get(
                    new short[] {1,0,0,0,0,0,0}
        ), DOUBLE_RANGE);
    }


    /*
     * testBadOrg
     *
     * Add a "bad" Org to the Organization Hierarchy after creating the fact
     * <orgRChild,orgLChild,actuals,balanceRRChild,FEB2003,USD,base> = 100
     * and expect the POC factor query to fail.
     */
    public void testBadOrg() throws Exception {

        // Stays null until createMember succeeds, so the finally block cleans up only a member
        // that exists.
        MemberDTO badOrg = null;

        try {
            // Adds a new org member with a generated name; the fact written next uses only members
            // from the definition.
            badOrg = createMember(dOrg, NameGenerator.nextName("badorg", 32));

            factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                new FactDTO( new MemberID[] {
                    id(orgRChild), id(orgLChild),
                    id(actuals),
                    id(balanceRRChild),
                    id(FEB2003),
                    id(usd),
                    id(adjTypeBase)   // Normal adjType
                }, 100.),
            }, createOptions);

            // Now add this member to the org hierarchy as its own parent
            addMember(id(hOrg), new ChildParentDTO(id(badOrg), id(badOrg), 0));

            // Try querying. The POC Factor query is the one that's expected to fail.
            try {
                // Assert.fail throws an Error, not an Exception, so the catch below does not
                // swallow it and the test fails if getPOCFactors returns normally.
                cpoDlgt.getPOCFactors(vcube.getID());
                Assert.fail("Allowed query with invalid org hierarchy");
            } catch (Exception e) {
                // The expected InvalidPOCModelException arrives wrapped twice, so the check looks
                // two cause levels down.
                Assert.assertTrue(e.getCause().getCause() instanceof InvalidPOCModelException);
            }
        } finally {
            // badOrg is removed from hOrg with its descendants before the member itself is deleted
            // from dOrg, both with deletingEverything options.
            if (badOrg != null) {
                hierDelegate.removeMemberAndDescendants(id(hOrg), badOrg.getID(), new DeleteOptions(true/**deletingEverything*/));
                mbrDlgt.deleteMember(dOrg.getID(), badOrg.getID(), new DeleteOptions(true/**deletingEverything*/));
            }
        }
    }

    /*
     * testGetAssociations
     *
     * Test POCQuery
     */
     public void testGetAssociations() throws Exception {

        // A regular fact in the main fact set; the association checks below read the POC facts.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO( new MemberID[] {
                id(orgLChild), id(orgRLChild),
                id(actuals),
                id(balanceRChild),
                id(Q2Y2003),
                id(usd),
                id(adjTypeBase)
            }, 100.),
        }, createOptions);


         // POC Facts
        FactDTO[] factDTOs = {
                new FactDTO(new MemberID[] {
                        id(orgParent), id(orgLRChild), id(FEB2001)
                    }, // mbrID's in feeder-mbr construct
                    1.0, // value, e.g., percent-owned
                    holdingFact, // Rel type
                    0),
                new FactDTO( new MemberID[] {
                        id(orgParent),id(orgLLChild), id(FEB2001)
                    },
                    1.0, holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgParent), id(orgRRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgLLChild), id(orgLRChild), id(MAR2001)},
                        1.0,
                        holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgLLChild), id(orgRRChild), id(APR2001)},
                        1.0,
                        holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgRRChild), id(orgLRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
        };

        // Stores the holding facts: on FEB2001 orgParent holds orgLRChild, orgLLChild and
        // orgRRChild, and orgRRChild holds orgLRChild; orgLLChild holds orgLRChild from MAR2001
        // and orgRRChild from APR2001. Each fact has value 1.0 and relation type holdingFact.
        factDlgt.createFacts(pocFactSet.getID(), factDTOs, createOptions);

        // Reads associations from the stored POC fact set; getFactorById takes a time member and
        // then two org members.
        POCFactors associations = cpoDlgt.getAssociations(vcube.getID(), pocFactSet.getID());

        // On FEB2001 each member checked is associated with itself, orgParent included, and each
        // direct holding is positive, while reverse pairs and pairs with no holding are 0.
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgRRChild.getID()) > 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        // orgLLChild to orgLRChild is still 0 here because the holding between them is dated
        // MAR2001.
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgLRChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),orgRRChild.getID()) > 0.0);

        // Closure computed from MAR2001
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        // MAR2001 still shows the FEB2001 holdings, such as orgParent to each child and orgRRChild
        // to orgLRChild, so earlier holdings carry into later months.
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgLRChild.getID())> 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgLLChild.getID())> 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgRRChild.getID())> 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),orgParent.getID()) == 0.0);
        // Now positive: the holding of orgLLChild in orgLRChild is dated MAR2001.
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        // orgLLChild to orgRRChild stays 0 until its APR2001 holding.
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgRRChild.getID()) > 0.0);

        // Closure computed from APR2001
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgLRChild.getID())> 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgLLChild.getID())> 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgRRChild.getID())> 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLLChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        // Positive from APR2001, while orgLLChild to orgLRChild from MAR2001 is still positive
        // above.
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgRRChild.getID()) > 0.0);

        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgRRChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgRRChild.getID()) > 0.0);


        // Restrict dim-Ids to Org, Trader (Organization hierarchy) and Time
        DimensionID[] pocDims = {dOrg.getID(),
                                 dTrader.getID(),
                                 dTime.getID()};

        // This overload takes the POC dimensions and the fact array directly instead of a stored
        // fact set; the dimension order matches createPOCFactSet, and each expectation below
        // repeats the first set of checks.
        POCFactors associations2 = cpoDlgt.getAssociations(vcube.getID(), pocDims, factDTOs);

        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgParent.getID(),
                orgRRChild.getID()) > 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgLRChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgLLChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(FEB2001),
                orgRRChild.getID(),orgRRChild.getID()) > 0.0);

        // Closure computed from MAR2001
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgLRChild.getID())> 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgLLChild.getID())> 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgParent.getID(),
                orgRRChild.getID())> 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgLLChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(MAR2001),
                orgRRChild.getID(),
                orgRRChild.getID()) > 0.0);

        // Closure computed from APR2001
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgParent.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgLRChild.getID())> 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgLLChild.getID())> 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgParent.getID(),
                orgRRChild.getID())> 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLRChild.getID(),
                orgRRChild.getID()) == 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLLChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgLLChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgLLChild.getID(),
                orgRRChild.getID()) > 0.0);

        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgParent.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgLRChild.getID()) > 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgLLChild.getID()) == 0.0);
        Assert.assertTrue(associations2.getFactorById(
                id(APR2001),
                orgRRChild.getID(),
                orgRRChild.getID()) > 0.0);

    }

    /*
     * testGetClosure
     *
     * Test POCQuery
     */

    public void testGetClosure() throws Exception {

        // Same regular fact as in testGetAssociations; the closure checks read only POC facts.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO( new MemberID[] {
                    id(orgLChild), id(orgRLChild),
                    id(actuals),
                    id(balanceRChild),
                    id(Q2Y2003),
                    id(usd),
                    id(adjTypeBase)
                }, 100.),
        }, createOptions);

        // POC Facts
        FactDTO[] factDTOs = {
               new FactDTO( new MemberID[] {
                        id(orgParent), id(orgLRChild), id(FEB2001)
                    }, // mbrID's in feeder-mbr construct
                    1.0, // value, e.g., percent-owned
                    holdingFact, // Rel type
                    0),
               new FactDTO( new MemberID[] {
                        id(orgParent),id(orgLLChild), id(FEB2001)
                    },
                    1.0,
                    holdingFact, 0),
               new FactDTO( new MemberID[] {id(orgParent), id(orgRRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
               new FactDTO( new MemberID[] {id(orgLLChild), id(orgLRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
               new FactDTO( new MemberID[] {id(orgLLChild), id(orgRRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
               new FactDTO( new MemberID[] {id(orgRRChild), id(orgLRChild), id(FEB2001)},
                        1.0,
                        holdingFact, 0),
        };

        // All six holdings here are dated FEB2001, including orgLLChild to orgLRChild and
        // orgLLChild to orgRRChild.
        factDlgt.createFacts(pocFactSet.getID(), factDTOs, createOptions);

        // Reads the relations closure from the stored POC fact set.
        POCFactors relationsClosure = cpoDlgt.getRelationsClosure(vcube.getID(), pocFactSet.getID());

        // Unlike getAssociations, the closure gives 0 for a member paired with itself, such as
        // orgParent with orgParent; each pair with a holding between them is positive.
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgParent.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgParent.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgParent.getID(),orgLLChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgParent.getID(),orgRRChild.getID()) > 0.0);

        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLRChild.getID(),orgParent.getID()) == 0.0);
        // No fact lists orgLRChild as the first org member, so each pair starting from it is 0.
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLRChild.getID(),orgLRChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLRChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLRChild.getID(),orgRRChild.getID()) == 0.0);

        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLLChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLLChild.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLLChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgLLChild.getID(),orgRRChild.getID()) > 0.0);

        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgRRChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgRRChild.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgRRChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure.getFactorById(id(FEB2001),orgRRChild.getID(),orgRRChild.getID()) == 0.0);


        // Restrict dim-Ids, order them; e.g., Org as the feeder, followed by the feedee (Trader)
        DimensionID[] pocDims = {dOrg.getID(),
                                 dTrader.getID(),
                                 dTime.getID()};

        // Same checks through the overload that takes dimensions and facts; the array holds the
        // same facts as the stored set, so each pair gives the same result.
        POCFactors relationsClosure2 = cpoDlgt.getRelationsClosure(vcube.getID(), pocDims, factDTOs);

        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgParent.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgParent.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgParent.getID(),orgLLChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgParent.getID(),orgRRChild.getID()) > 0.0);

        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLRChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLRChild.getID(),orgLRChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLRChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLRChild.getID(),orgRRChild.getID()) == 0.0);

        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLLChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLLChild.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLLChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgLLChild.getID(),orgRRChild.getID()) > 0.0);

        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgRRChild.getID(),orgParent.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgRRChild.getID(),orgLRChild.getID()) > 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgRRChild.getID(),orgLLChild.getID()) == 0.0);
        Assert.assertTrue(relationsClosure2.getFactorById(id(FEB2001),orgRRChild.getID(),orgRRChild.getID()) == 0.0);
    }


    /*
     * testFetch
     *
     * Here we fetch the POC factors computed from the holding facts.
     */

    public void testFetch() throws Exception {
        // Shares on JUN2001: orgParent has 0.9 in orgRChild and 0.8 in orgLChild, orgRChild 0.4 in
        // orgRRChild and orgLChild 0.7 in orgLLChild; JUL2001 has 0.1 for each of the last two
        // pairs.
        factDlgt.createFacts(pocFactSet.getID(), new FactDTO[] {
                new FactDTO( new MemberID[] {
                        id(orgParent), id(orgRChild), id(JUN2001)
                    }, // mbrID's in feeder-mbr construct
                    0.9, // percent-owned
                    holdingFact, // Rel type
                    0),
                new FactDTO( new MemberID[] {
                        id(orgParent),id(orgLChild), id(JUN2001)
                    },
                    0.8,
                    holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgRChild), id(orgRRChild), id(JUN2001)},
                        0.4,
                        holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgLChild), id(orgLLChild), id(JUN2001)},
                        0.7,
                        holdingFact, 0),
                // Remember this irregular time...
                new FactDTO( new MemberID[] {id(orgRChild), id(orgRRChild), id(JUL2001)},
                                        0.1,
                                        holdingFact, 0),
                new FactDTO( new MemberID[] {id(orgLChild), id(orgLLChild), id(JUL2001)},
                                        0.1,
                                        holdingFact, 0),

        }, createOptions);

        // Takes only the cube ID and finds the POC facts through the POC fact set set on the cube
        // in setUp.
        POCFactors pocFactors = cpoDlgt.getPOCFactors(vcube.getID());

        // 0.2016 is the product of all four JUN2001 shares: 0.9 × 0.8 × 0.4 × 0.7; the same value
        // is expected with the two members swapped.
        MetadataFixture.assertEquals(0.2016,
                pocFactors.getFactorById(JUN2001.getID(),
                        orgLLChild.getID(),
                        orgRRChild.getID() ), DOUBLE_RANGE);
        MetadataFixture.assertEquals(0.2016,
                pocFactors.getFactorById(JUN2001.getID(),
                        orgRRChild.getID(),
                        orgLLChild.getID()), DOUBLE_RANGE);

        // 0.7 equals the JUN2001 share of orgLChild in orgLLChild.
        MetadataFixture.assertEquals(0.7,
                pocFactors.getFactorById(JUN2001.getID(),
                        orgLLChild.getID(),
                        orgLRChild.getID()), DOUBLE_RANGE);

        // 0.72 is 0.9 × 0.8, the two shares held by orgParent.
        MetadataFixture.assertEquals(0.72,
                pocFactors.getFactorById(JUN2001.getID(),
                        orgLChild.getID(),
                        orgRLChild.getID()), DOUBLE_RANGE);

        // On MAY2001, before the first holding fact, each pair checked gives 1.0.
        MetadataFixture.assertEquals(1.0,
                pocFactors.getFactorById(MAY2001.getID(),
                        orgLLChild.getID(),
                        orgRRChild.getID()), DOUBLE_RANGE);
        MetadataFixture.assertEquals(1.0,
                pocFactors.getFactorById(MAY2001.getID(),
                        orgRRChild.getID(),
                        orgLLChild.getID()), DOUBLE_RANGE);

        MetadataFixture.assertEquals(1.0,
                pocFactors.getFactorById(MAY2001.getID(),
                        orgLLChild.getID(),
                        orgLRChild.getID()), DOUBLE_RANGE);

        MetadataFixture.assertEquals(1.0,
                pocFactors.getFactorById(MAY2001.getID(),
                        orgLChild.getID(),
                        orgRLChild.getID()), DOUBLE_RANGE);


        // For the irregular time JUL2001
        MetadataFixture.assertEquals(0.288,
                pocFactors.getFactorById(JUL2001.getID(),
                        orgLLChild.getID(),
                        orgRRChild.getID() ), DOUBLE_RANGE);
        // 0.288 matches the JUN2001 shares with the JUL2001 ones added: 0.4 + 0.1 = 0.5 and 0.7 +
        // 0.1 = 0.8, so 0.9 × 0.8 × 0.5 × 0.8 = 0.288.
        MetadataFixture.assertEquals(0.288,
                pocFactors.getFactorById(JUL2001.getID(),
                        orgRRChild.getID(),
                        orgLLChild.getID()), DOUBLE_RANGE);
        // 0.8 matches the orgLChild share in orgLLChild after the same addition: 0.7 + 0.1.
        MetadataFixture.assertEquals(0.8,
                pocFactors.getFactorById(JUL2001.getID(),
                        orgLLChild.getID(),
                        orgLRChild.getID()), DOUBLE_RANGE);
        // 0.72 is unchanged because no JUL2001 fact touches the orgParent shares.
        MetadataFixture.assertEquals(0.72,
                pocFactors.getFactorById(JUL2001.getID(),
                        orgLChild.getID(),
                        orgRLChild.getID()), DOUBLE_RANGE);

        // A later period carries the JUL2001 factors
        MetadataFixture.assertEquals(0.288,
                pocFactors.getFactorById(DEC2003.getID(),
                        orgLLChild.getID(),
                        orgRRChild.getID() ), DOUBLE_RANGE);
        // DEC2003 has no holding facts of its own, yet gets the JUL2001 values, so the latest
        // earlier period applies.
        MetadataFixture.assertEquals(0.288,
                pocFactors.getFactorById(DEC2003.getID(),
                        orgRRChild.getID(),
                        orgLLChild.getID()), DOUBLE_RANGE);
        MetadataFixture.assertEquals(0.8,
                pocFactors.getFactorById(DEC2003.getID(),
                        orgLLChild.getID(),
                        orgLRChild.getID()), DOUBLE_RANGE);
        MetadataFixture.assertEquals(0.72,
                pocFactors.getFactorById(DEC2003.getID(),
                        orgLChild.getID(),
                        orgRLChild.getID()), DOUBLE_RANGE);

        // A pair of time members in place of org members gives NaN, not 0 or 1.0.
        Assert.assertTrue(Double.isNaN(pocFactors.getFactorById(MAY2001.getID(),
                        JAN2001.getID(),
                        FEB2001.getID())));
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so suite() and
     * seedMemberReferences can call this inside a conditional expression without handling a
     * checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
