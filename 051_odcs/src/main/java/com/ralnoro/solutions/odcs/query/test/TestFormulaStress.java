/*
 * Builds a virtual cube with one new fact set for each formula test, runs the test against it,
 * then removes it. Each setUp fills the protected fields with dimension, hierarchy and member
 * references and assembles and creates the cube. It then writes a fact of value 1.0 for each
 * member tuple the permuter yields. The test methods use those shared fields to write formula
 * text, create account formulas that refer to one another, query the cube, and remove their
 * formulas in a finally block. tearDown undoes setUp's work, and setUp calls it itself when it
 * fails part way.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.util.MemberIdPermuter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestFormulaStress extends QueryJunitBase {


    /**
     * Path of the setup file handed to the suite wrapper: the class name with dots turned to
     * slashes plus _setup.xml, giving
     * com/ralnoro/solutions/odcs/query/test/TestFormulaStress_setup.xml.
     */
    static String fileName = TestFormulaStress.class.getName().replace('.', '/') + "_setup.xml";

    protected static final String NON_FREQUENCY = "NonFrequency";
    /**
     * testSimple writes this value into formula text through toString, which gives 3.1415927.
     */
    protected static final Double PI = new Double(3.1415927);
    protected static final Double SQRT2 = new Double(1.41421);
    protected static final double DOUBLE_RANGE = .000001;

    /**
     * Holds the assembled DTO first and, once setUp has called createVCube, the cube that call
     * returned; tearDown reads the fact set IDs from it.
     */
    protected VCubeDTO vcube;

    /**
     * setUp fills only the org, analysis, account, time and source types; dtTrader, dtValueType,
     * dtRateType and dtToCurrency are not set by it.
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
     * Filled by seedDimHierReferences; setUp later passes their IDs to fetch the dimension types.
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

    protected HierarchyDTO hAccount;
    protected HierarchyDTO hTime;
    protected HierarchyDTO hOrg;
    protected HierarchyDTO hAnalysis;
    protected HierarchyDTO hValueType;
    protected HierarchyDTO hAdjType;

    /**
     * Every MemberDTO field from here down is filled by seedMemberReferences, which uses the
     * field's own name as the lookup key. Renaming a field changes which member it gets, and
     * adding a field of this type adds a lookup.
     */
    protected MemberDTO TOTASS;
    protected MemberDTO m1100;
    protected MemberDTO m1200;
    protected MemberDTO m1250;
    protected MemberDTO m1300;
    protected MemberDTO m1500;
    protected MemberDTO m1700;
    protected MemberDTO TOTLIA;
    protected MemberDTO m2100;
    protected MemberDTO m2400;
    protected MemberDTO m2150;
    protected MemberDTO TOTEQU;
    protected MemberDTO m3100;
    protected MemberDTO m3110;
    protected MemberDTO RETOT;
    protected MemberDTO m3200;
    protected MemberDTO m3210;
    protected MemberDTO m3220;
    protected MemberDTO m3300;
    protected MemberDTO m3400;
    protected MemberDTO DIV;
    protected MemberDTO m6000;
    protected MemberDTO m6999;

    protected MemberDTO m6910;
    protected MemberDTO m6400;
    protected MemberDTO m6100;
    protected MemberDTO m6200;
    protected MemberDTO m6300;
    protected MemberDTO m9100;
    protected MemberDTO m9101;
    protected MemberDTO m9103;
    protected MemberDTO BUDGET_ACCOUNTS;
    protected MemberDTO TVADS;
    protected MemberDTO m6232;
    protected MemberDTO m6231;
    protected MemberDTO m6230;
    protected MemberDTO m6223;
    protected MemberDTO m6222;
    protected MemberDTO m6221;
    protected MemberDTO m6220;
    protected MemberDTO m6213;
    protected MemberDTO m6212;
    protected MemberDTO m6211;
    protected MemberDTO m6210;
    protected MemberDTO m6103;
    protected MemberDTO m6102;

    protected MemberDTO CPO_ACCOUNTS;
    protected MemberDTO m1800;
    protected MemberDTO m1805;
    protected MemberDTO m1810;
    protected MemberDTO m1815;
    protected MemberDTO m1820;
    protected MemberDTO m1825;
    protected MemberDTO m1900;
    protected MemberDTO m1905;
    protected MemberDTO m1910;
    protected MemberDTO m1950;
    protected MemberDTO m1955;
    protected MemberDTO m1960;
    protected MemberDTO m2300;
    protected MemberDTO m2305;
    protected MemberDTO m2310;
    protected MemberDTO m2315;
    protected MemberDTO m2320;
    protected MemberDTO m2325;
    protected MemberDTO m3550;
    protected MemberDTO CPO_FLOW;
    protected MemberDTO m7000;
    protected MemberDTO m7005;
    protected MemberDTO m7010;
    protected MemberDTO m7100;
    protected MemberDTO m7200;
    protected MemberDTO m7205;
    protected MemberDTO m7210;
    protected MemberDTO m7215;
    protected MemberDTO m7220;
    protected MemberDTO m7225;
    protected MemberDTO WW;

    /**
     * testSimple selects this member on the time hierarchy.
     */
    protected MemberDTO allYears;

    /**
     * The monthly fields JAN2001 through DEC2005 supply the 60 period members that createFacts
     * lists in calendar order.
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
    protected MemberDTO Y2004;
    protected MemberDTO Q1Y2004;
    protected MemberDTO Q2Y2004;
    protected MemberDTO Q3Y2004;
    protected MemberDTO Q4Y2004;
    protected MemberDTO JAN2004;
    protected MemberDTO FEB2004;
    protected MemberDTO MAR2004;
    protected MemberDTO APR2004;
    protected MemberDTO MAY2004;
    protected MemberDTO JUN2004;
    protected MemberDTO JUL2004;
    protected MemberDTO AUG2004;
    protected MemberDTO SEP2004;
    protected MemberDTO OCT2004;
    protected MemberDTO NOV2004;
    protected MemberDTO DEC2004;
    protected MemberDTO Y2005;
    protected MemberDTO Q1Y2005;
    protected MemberDTO Q2Y2005;
    protected MemberDTO Q3Y2005;
    protected MemberDTO Q4Y2005;
    protected MemberDTO JAN2005;
    protected MemberDTO FEB2005;
    protected MemberDTO MAR2005;
    protected MemberDTO APR2005;
    protected MemberDTO MAY2005;
    protected MemberDTO JUN2005;
    protected MemberDTO JUL2005;
    protected MemberDTO AUG2005;
    protected MemberDTO SEP2005;
    protected MemberDTO OCT2005;
    protected MemberDTO NOV2005;
    protected MemberDTO DEC2005;

    protected MemberDTO Actuals;
    protected MemberDTO Budget;

    protected MemberDTO USD;
    protected MemberDTO CAD;
    protected MemberDTO AUD;
    protected MemberDTO YEN;
    protected MemberDTO EUR;
    protected MemberDTO GBP;
    protected MemberDTO NONE;

    protected MemberDTO Base;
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
     * Created in setUp before the cube so that its ID can be attached to the cube; its facts are
     * written only after the cube exists.
     */
    protected FactSetDTO factSet;
    protected ExchangeRateSetDTO xrateSet;
    protected ExchangeRateGroupDTO xrateGroup;

    /**
     * Creates a test case.
     */
    public TestFormulaStress(String name) {
        // JUnit 3 uses this name to choose the test method that this instance runs.
        super(name);
    }

    /**
     * Constructs a test suite from the test case's methods.
     */
    public static Test suite() {
        // Builds the suite through BaseFixture rather than a plain TestSuite, passing the setup
        // file path held in fileName.
        return BaseFixture.getSuiteWrapper(TestFormulaStress.class, fileName);
    }

    /**
     * Execute this test case.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Constructs a test suite from the select set of test case's methods.
     */
    public static TestSuite getTests() {
        TestSuite suite = new TestSuite();
        // Each name must match a test method, and the instance runs only that method.
        suite.addTest(new TestFormulaStress("testCoverCutRollupInteraction2"));
        return suite;
    }

    /**
     * Constructs a test suite from the select set of test case's methods.
     */
    public static TestSuite getRangeTests() {
        // Groups the two range tests so they can be run apart from the rest; the relative and
        // nesting builders below work the same way.
        TestSuite suite = new TestSuite();
        // Range
        suite.addTest(new TestFormulaStress("testRangeDependencies"));
        suite.addTest(new TestFormulaStress("testRange"));
        return suite;
    }

    /**
     * Constructs a test suite from the select set of test case's methods.
     */
    public static TestSuite getRelativeTests() {
        TestSuite suite = new TestSuite();
        // Relative
        suite.addTest(new TestFormulaStress("testNext"));
        suite.addTest(new TestFormulaStress("testCurrent"));
        suite.addTest(new TestFormulaStress("testPrevious"));
        return suite;
    }

    /**
     * Constructs a test suite from the select set of test case's methods.
     */
    public static TestSuite getNestingTests() {
        TestSuite suite = new TestSuite();
        // Nesting
        suite.addTest(new TestFormulaStress("testZorroDepends"));
        suite.addTest(new TestFormulaStress("testIndirectNested"));
        suite.addTest(new TestFormulaStress("testNested"));
        return suite;
    }

    /**
     * Construct all data structure used in general cube testing
     *
     * @throws Exception
     */
    protected void setUp() throws Exception {
        try {
            super.setUp();
            // Dimension and hierarchy references are resolved before the member fields are filled
            // by reflection.
            seedDimHierReferences();
            seedMemberReferences();
            // assemble the vcube
            vcube = assembleVCubeDTO();
            // create fact data
            factSet = createFactSet();
            // The fact set is attached before creation so that the created cube carries it;
            // tearDown reads it back through getFactSetIDs.
            vcube.addFactSet(factSet.getID());
            // The returned cube replaces the local DTO; createFacts relies on its hierarchies,
            // roles and as-of dates.
            vcube = vcubeDlgt.createVCube(vcube,
                    createOptions);
            createFacts(vcube, factSet.getID());
            // seed dimension type references
            dtOrg = dtDlgt.getDimensionType(dOrg.getID());
            dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
            dtAccount = dtDlgt.getDimensionType(dAccount.getID());
            dtTime = dtDlgt.getDimensionType(dTime.getID());
            dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
        }
        catch (Exception e) {
            e.printStackTrace();
            // JUnit 3 does not call tearDown when setUp throws, so it is called here to remove
            // what was already created before the original exception is rethrown.
            tearDown();
            throw e;
        }
    }

    /**
     * Destroy all data structure used in general cube testing
     *
     * @throws Exception
     */
    protected void tearDown() throws Exception {
        try {
            // The cube is removed before its fact sets; the IDs come from the local DTO, so they
            // are still available after the removal.
            tearDown(vcube);
            FactSetID[] factSetIDs = vcube.getFactSetIDs();
            factDlgt.deleteFactSets(factSetIDs,
                    deleteOptions);
            tearDown(xrateGroup);
            tearDown(xrateSet);
        }
        finally {
            // The finally block ensures the base teardown runs even if one of the removals throws.
            super.tearDown();
        }
    }

    /**
     * Main test cube dimension and hierarchy references
     *
     * @throws Exception
     */
    protected void seedDimHierReferences() throws Exception {
        // dimensions
        dTrader = getDimension("trader");
        dAccount = getDimension("account");
        dTime = getDimension("time");
        dOrg = getDimension("org");
        dAnalysis = getDimension("analysis");
        // The value-type and adjustment-type fields are looked up as the currency and source
        // dimensions.
        dValueType = getDimension("currency");
        dAdjType = getDimension("source");
        dRateType = getDimension("rateType");
        dToCurrency = getDimension("to_currency");
        // hierarchies
        hAccount = getHierarchy("accountHierarchy");
        hTime = getHierarchy("timeHierarchy");
        hOrg = getHierarchy("orgHierarchy");
        hAnalysis = getHierarchy("analysisHierarchy");
        hValueType = getHierarchy("currencyHierarchy");
        hAdjType = getHierarchy("sourceHierarchy");
    }

    /**
     * Main test cube members references
     *
     * @throws Exception
     */
    protected void seedMemberReferences() throws Exception {
        // getDeclaredFields on the runtime class lists only the fields declared by that class, not
        // inherited ones, and in no set order, so the lookups have no fixed sequence.
        Field[] fields = this.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // Only fields whose declared type is exactly MemberDTO are filled; the field's name is
            // the key passed to seekMember.
            if (fields[i].getType().equals(MemberDTO.class)) {
                String name = fields[i].getName();
                fields[i].set(this, seekMember(name));
            }
        }
    }

    /**
     * Builds one member list per cube hierarchy, in the cube's hierarchy order, and then writes a
     * fact of 1.0 for each tuple produced from those lists, sending the facts in batches.
     */
    private void createFacts(VCubeDTO vcube, FactSetID factSetID)
        throws Exception {
        VCubeHierarchyDTO[] vcubeHiers = vcube.getHierarchies();
        // Slot h holds the members chosen for hierarchy h, so the arrays handed to the permuter
        // follow vcubeHiers index for index.
        MemberID[][] memberIDArrays = new MemberID[vcubeHiers.length][];
        for (int h = 0; h < vcubeHiers.length; h++) {
            VCubeHierarchyDTO vcubeHier = vcubeHiers[h];
            // role 11 is the period hierarchy, role 14 the adjustment type
            if (vcubeHier.getRole() != 11) {
                if (vcubeHier.getRole() == 14) {
                    // Adjustment-type members come from a lookup by these three path terms rather
                    // than from the hierarchy, so facts on this hierarchy use only the members
                    // that lookup returns.
                    String[] memberPathTermList = new String[] {
                            "Base", "BaseForm", "BaseJourn"};
                    MemberDTO[] adjTypeMembers = mbrDlgt.getMembers(
                            vcubeHier.getDimensionID(),
                            memberPathTermList,
                            new Locator(
                            vcubeHier.getAsOfDate(),
                            null),
                            securityDTO);
                    // Sized to what the lookup returned, which need not be three.
                    memberIDArrays[h]
                        = new MemberID[adjTypeMembers.length];
                    for (int i = 0; i < memberIDArrays[h].length; i++)
                        memberIDArrays[h][i]
                            = adjTypeMembers[i].getID();
                }
                else {
                    // Other hierarchies are read in full through their hierarchy ID and then
                    // thinned below.
                    MemberDTO[] dimMembers = mbrDlgt.getMembers(
                            vcubeHier.getDimensionID(),
                            vcubeHier.getHierarchyID(),
                            new Locator(
                            vcubeHier.getAsOfDate(),
                            null),
                            securityDTO);
                    // select every fifth member as a subset
                    int size = Math.max(1, dimMembers.length / 5);
                    // Example: 23 members give size 4 and indices 0, 5, 10 and 15; 3 members give
                    // size 1 and index 0 only. With at least one member, size*5 never exceeds the
                    // length, so i*5 stays in range; with none, size is still 1 and dimMembers[0]
                    // throws ArrayIndexOutOfBoundsException.
                    memberIDArrays[h] = new MemberID[size];
                    for (int i = 0; i < memberIDArrays[h].length; i++)
                        memberIDArrays[h][i]
                            = dimMembers[i * 5].getID();
                }
            }
            else {
                // The period hierarchy uses the 60 monthly members of 2001 to 2005 given here
                // instead of the hierarchy's own member list.
                memberIDArrays[h] = new MemberID[] {
                    JAN2001.getID(),
                    FEB2001.getID(),
                    MAR2001.getID(),
                    APR2001.getID(),
                    MAY2001.getID(),
                    JUN2001.getID(),
                    JUL2001.getID(),
                    AUG2001.getID(),
                    SEP2001.getID(),
                    OCT2001.getID(),
                    NOV2001.getID(),
                    DEC2001.getID(),
                    JAN2002.getID(),
                    FEB2002.getID(),
                    MAR2002.getID(),
                    APR2002.getID(),
                    MAY2002.getID(),
                    JUN2002.getID(),
                    JUL2002.getID(),
                    AUG2002.getID(),
                    SEP2002.getID(),
                    OCT2002.getID(),
                    NOV2002.getID(),
                    DEC2002.getID(),
                    JAN2003.getID(),
                    FEB2003.getID(),
                    MAR2003.getID(),
                    APR2003.getID(),
                    MAY2003.getID(),
                    JUN2003.getID(),
                    JUL2003.getID(),
                    AUG2003.getID(),
                    SEP2003.getID(),
                    OCT2003.getID(),
                    NOV2003.getID(),
                    DEC2003.getID(),
                    JAN2004.getID(),
                    FEB2004.getID(),
                    MAR2004.getID(),
                    APR2004.getID(),
                    MAY2004.getID(),
                    JUN2004.getID(),
                    JUL2004.getID(),
                    AUG2004.getID(),
                    SEP2004.getID(),
                    OCT2004.getID(),
                    NOV2004.getID(),
                    DEC2004.getID(),
                    JAN2005.getID(),
                    FEB2005.getID(),
                    MAR2005.getID(),
                    APR2005.getID(),
                    MAY2005.getID(),
                    JUN2005.getID(),
                    JUL2005.getID(),
                    AUG2005.getID(),
                    SEP2005.getID(),
                    OCT2005.getID(),
                    NOV2005.getID(),
                    DEC2005.getID()
                };
            }
        }
        // The loop reads the permuter's permutation field after each next() that returns true and
        // turns every such call into one fact.
        MemberIdPermuter perm = new MemberIdPermuter(memberIDArrays);
        ArrayList factList = new ArrayList();
        while (perm.next()) {
            // The clone gives each FactDTO its own array rather than a reference to the permuter's
            // field, which the loop goes on reading after each next().
            factList.add(
                    new FactDTO(
                    (MemberID[])perm.permutation.clone(),
                    1.0));
            // Facts are sent every 1000 and the list is cleared, which caps the size of each
            // request; 2500 facts go out as 1000, 1000, and then the last 500 after the loop.
            if (factList.size() % 1000 == 0) {
                factDlgt.createFacts(factSetID,
                        (FactDTO[])factList.toArray(new FactDTO[0]),
                        new CreateOptions(), securityDTO);
                factList.clear();
            }
        }
        // Sends the remainder; when the total is a multiple of 1000 the list is empty here and no
        // extra call is made.
        if (factList.size() > 0) {
            factDlgt.createFacts(factSetID,
                    (FactDTO[])factList.toArray(new FactDTO[0]),
                    new CreateOptions(), securityDTO);
        }
    }

    /**
     * Returns a new factset DTO
     * A subclass may override to control creation
     */
    protected FactSetDTO createFactSet() throws Exception {
        // The fact set gets a generated name and the dimension type IDs taken from vcube, so vcube
        // must already hold the assembled DTO when this runs.
        return createFactSet(
                NameGenerator.nextName("Test_"), (DimensionTypeID[])TestUtil.toIDs(
                getDimTypeArray(vcube), new DimensionTypeID()));
    }

    /**
     * Returns a new exchange rate set DTO
     * A subclass may override to control creation
     */
    protected ExchangeRateSetDTO createExchangeRateSet()
        throws Exception {
        // Stored in xrateSet so that tearDown removes it; the set is created with USD's ID and a
        // null third argument.
        xrateSet =
            createExchangeRateSet(
                NameGenerator.nextName("Test_"), USD.getID(), null);
        return xrateSet;
    }

    /**
     * Creates six account formulas that refer to one another, queries m1200, which is the target
     * at the head of that chain, and checks only that the query returns a result.
     */
    public void testSimple() throws Exception {
        // Starts as null so the finally block can pass each one to tearDown even if a later create
        // throws.
        FormulaTargetDTO target=null, a=null, a2=null,
        a3=null,a4=null,a5=null;
        try {
            // Sets m1200 from m1250 plus 1, with the fifth argument naming the Actuals member of
            // the analysis type. With an account type code acct and a member code X, the text
            // reads [acct='X'] + 1.
            target = createBasicFormula(
                    dAccount.getID(), m1200.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    //addition
                    "[" + dtAccount.getCode() + "='" + m1250.getCode()
                    + "'] + 1",

                    "["+dtAnalysis.getCode()+"='"+Actuals.getCode()+"']",1);
            // Sums 17 account references, the last of which, m3550, is itself a formula target
            // below.
            a = createBasicFormula(
                    dAccount.getID(), m1250.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    //addition
                    "[" + dtAccount.getCode() + "='" + m1800.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1805.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1815.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1820.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1825.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1900.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1910.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1950.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1955.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m1960.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2300.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2305.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2310.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2315.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2320.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m2325.getCode()
                    + "'] +"
                    + "[" + dtAccount.getCode() + "='" + m3550.getCode()
                    + "']",
                    "["+dtAnalysis.getCode()+"='"+Actuals.getCode()+"']",1);
            // m3550 reads m6102 fixed to the DEC2005 member, so a time reference follows the
            // account reference in one expression.
            a2 = createBasicFormula(
                    dAccount.getID(), m3550.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + "='" + m6102.getCode()
                    + "']"
                    +"["+dtTime.getCode()+"='"+DEC2005.getCode()+"']"
                    ,"["+dtAnalysis.getCode()+"='"+Actuals.getCode()+"']",1);
            // m6102 reads m6103 at Previous on the time type, while the next formula has m6103
            // read m6102, so the two refer to each other across a time shift.
            a3 = createBasicFormula(
                    dAccount.getID(), m6102.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + "='" + m6103.getCode()
                    + "']"
                    +"["+dtTime.getCode()+"=Previous('"+dtTime.getCode()
                    +"')]"
                    ,"["+dtAnalysis.getCode()+"='"+Actuals.getCode()+"']",2);

            a4 = createBasicFormula(
                    dAccount.getID(), m6103.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + "='" + m6102.getCode()
                    + "']"
                    ,"["+dtAnalysis.getCode()+"='"+Actuals.getCode()+"']",1);

            // A second formula on m6102, this one the constant 3.1415927, selected by the JAN2001
            // time member instead of Actuals.
            a5 = createBasicFormula(
                    dAccount.getID(), m6102.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    PI.toString()
                    ,"["+dtTime.getCode()+"='"+JAN2001.getCode()+"']",1);

            // one selector per vcube hierarchy
            Selector locator[] = new Selector[] {
                new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {WW.getID()}),
                new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {Actuals.getID()}),
                new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {m1200.getID()}),
                new Selector(dTime.getID(), hTime.getID(), new MemberID[] {allYears.getID()}),
                new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {USD.getID()}),
                new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {Base.getID()}),
                new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {WW.getID()})
            };
            // Only a non-null result is checked and no values are compared. The trader selector
            // reuses the org hierarchy ID and the WW member, since no hierarchy field is kept for
            // trader.
            Assert.assertNotNull(fmQueryDlgt.query(
                    vcube.getID(),
                    locator, null));
        }
        finally {
            // Every formula created above is removed here, whether or not the query passed.
            tearDown(target);
            tearDown(a);
            tearDown(a2);
            tearDown(a3);
            tearDown(a4);
            tearDown(a5);
        }
    }
}
