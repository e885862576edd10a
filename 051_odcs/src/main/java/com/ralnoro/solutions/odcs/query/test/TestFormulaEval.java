/*
 * Runs formula-evaluation scenarios against a server cube and checks the cell values that come
 * back. setUp fills member, dimension and hierarchy fields, builds a virtual cube with a fresh
 * fact set, and reads back the server's copy; tearDown removes the cube, its fact sets and the
 * exchange-rate objects. Each test posts facts, defines formula targets on account, org, time or
 * analysis members, runs one or more queries through fmQueryDlgt, and compares cells with numbers
 * worked out by hand from the fact values. Selectors run in the order org, analysis, account,
 * time, currency, adjustment type, trader, and solution indices use the same positions; queries
 * that leave out trader use six. Tests remove the formula targets they create in their finally
 * blocks.
 */
package com.ralnoro.solutions.odcs.query.test;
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
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;

import java.lang.reflect.Field;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.odcs.client.ServerSideTestingDelegate;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import java.sql.Timestamp;

/**
 * Test cases for formula evaluation.
 */
public class TestFormulaEval extends QueryJunitBase {

    /**
     * Fixture setup file handed to BaseFixture.getSuiteWrapper by suite() and by the one-test
     * branch of suite(String[]); the group builders further down do not pass it, so their suites
     * carry no fixture of their own.
     */
    static String fileName = "formula_query_setup.xml";
    
    public TestFormulaEval(String arg0) {
        super(arg0);
    }

    /**
     * Collects every test method of the class and wraps the whole suite in the fixture loaded from
     * fileName, so each test runs with the metadata its name lookups expect.
     */
    public static Test suite() {
        return BaseFixture.getSuiteWrapper(TestFormulaEval.class, fileName);
    }

    /**
     * Command-line entry point: with no arguments it runs the full wrapped suite, and otherwise it
     * runs only the test method named by the first argument.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite(args));
    }

    /**
     * Builds a one-test suite by method name; JUnit creates a new instance per name and runs the
     * matching method. The suite is returned unwrapped, so whoever runs it has to supply the
     * fixture that suite() would load from fileName.
     */
    public static TestSuite getTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval(
                "testIndirectNestingWithDataMovementInNonFormulaDim"));
        return suite;
    }

    /**
     * Chooses between the full suite and a single named test. Only testCases[0] is read, so any
     * further names are ignored. Both branches end up wrapped with the same fixture file.
     */
    public static Test suite(String[] testCases) {
        if (testCases.length == 0) {
            // Suite with all the test cases
            return suite();
        } else {
            // The single test is wrapped with the fixture as well, so it sees the same metadata as
            // when it runs inside the full suite.
            TestSuite suite = new TestSuite();
            suite.addTest(new TestFormulaEval(testCases[0]));
            return BaseFixture.getSuiteWrapper(suite, fileName);
        }
    }

    /**
     * Group builders like this one return bare suites of named tests. The caller that combines
     * them has to provide the fixture.
     */
    public static TestSuite getBasicTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval("testSimple"));
    
        suite.addTest(new TestFormulaEval("testAll"));
        return suite;
    }
    
    /**
     * Error-path group. The tests it names by method name expect NaN results instead of thrown
     * exceptions when a formula divides by zero or cannot be evaluated.
     */
    public static TestSuite getErrorConditionTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval("testZeroDivideAccount") );
        suite.addTest( new TestFormulaEval("testBadFormula") );
        suite.addTest( new TestFormulaEval("testBadReferenceFormula") );
        return suite;
    }
    
    /**
     * Range group: testRangeDependencies combines a range sum with a formula on a time member
     * inside that range, and testRange is added by name.
     */
    public static TestSuite getRangeTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval("testRangeDependencies") );
        suite.addTest( new TestFormulaEval("testRange") );
        return suite;
    }
    
    /**
     * Relative-shift group: the Next, Current and Previous tests each chain two formulas through
     * time shifts, and each has its expected value traced at its assertion.
     */
    public static TestSuite getRelativeTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval( "testNext" ) );
        suite.addTest( new TestFormulaEval( "testCurrent" ) );
        suite.addTest( new TestFormulaEval("testPrevious") );
        return suite;
    }

    /**
     * Nesting group: formulas whose operands point at other formula targets, within one dimension
     * or across the account and org dimensions.
     */
    public static TestSuite getNestingTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval("testZorroDepends") );
        suite.addTest(new TestFormulaEval("testIndirectNested"));
        suite.addTest(new TestFormulaEval("testNested") );
        return suite;
    }

    protected static final String NON_FREQUENCY = "NonFrequency";

    /**
     * The cube every query targets. setUp replaces the assembled DTO with the one createVCube
     * returns. Tests that change hierarchies or p-rates reassign it from updateVCube so that later
     * updates and tearDown work on the server's current copy.
     */
    protected VCubeDTO vcube;

    /**
     * Dimension types are read back in setUp from each dimension's ID. Their codes name dimensions
     * inside formula text, as in [<type code>='<member code>'].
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

    // Dimensions
    protected DimensionDTO dTrader;

    protected DimensionDTO dAccount;

    protected DimensionDTO dTime;

    protected DimensionDTO dOrg;

    protected DimensionDTO dAnalysis;

    protected DimensionDTO dValueType;

    protected DimensionDTO dAdjType;

    protected DimensionDTO dRateType;

    protected DimensionDTO dToCurrency;

    // Hierarchies
    protected HierarchyDTO hAccount;

    protected HierarchyDTO hTime;

    /**
     * Also used as the hierarchy for every trader selector, because the trader position in each
     * fact holds an org member.
     */
    protected HierarchyDTO hOrg;

    protected HierarchyDTO hAnalysis;

    protected HierarchyDTO hValueType;

    protected HierarchyDTO hAdjType;

    // Members
    protected MemberDTO balanceParent, balanceLChild, balanceRChild;

    protected MemberDTO flowParent, flowLChild, flowRChild;

    protected MemberDTO nonFrequencyParent, nonFrequencyLChild, nonFrequencyRChild;

    protected MemberDTO balanceLLChild, balanceLMChild, balanceLRChild;

    protected MemberDTO balanceRLChild, balanceRMChild, balanceRRChild;

    protected MemberDTO flowLLChild, flowLMChild, flowLRChild;

    protected MemberDTO flowRLChild, flowRMChild, flowRRChild;

    protected MemberDTO statBal, statFlow;

    /**
     * Time members for 2001 to 2003 at month, quarter and year level. seedMemberReferences fills
     * them by field name, so renaming a field changes which member it looks up.
     */
    protected MemberDTO allYears, Y2001, Q1Y2001, Q2Y2001, Q3Y2001, Q4Y2001;
    protected MemberDTO JAN2001, FEB2001, MAR2001, APR2001, MAY2001, JUN2001;
    protected MemberDTO JUL2001, AUG2001, SEP2001, OCT2001, NOV2001, DEC2001;

    protected MemberDTO Y2003, Q1Y2003, Q2Y2003, Q3Y2003, Q4Y2003;
    protected MemberDTO JAN2003, FEB2003, MAR2003, APR2003, MAY2003, JUN2003;
    protected MemberDTO JUL2003, AUG2003, SEP2003, OCT2003, NOV2003, DEC2003;

    protected MemberDTO Y2002, Q1Y2002, Q2Y2002, Q3Y2002, Q4Y2002;
    protected MemberDTO JAN2002, FEB2002, MAR2002, APR2002, MAY2002, JUN2002;
    protected MemberDTO JUL2002, AUG2002, SEP2002, OCT2002, NOV2002, DEC2002;

    protected MemberDTO[] monthMembers;

    /**
     * Org members used in both the org and the trader positions. Expected totals in the tests come
     * from which org members the facts are posted under.
     */
    protected MemberDTO orgParent, orgLChild, orgRChild;

    protected MemberDTO orgLLChild, orgLMChild, orgLRChild;

    protected MemberDTO orgRLChild, orgRRChild;

    protected MemberDTO actuals, budget;

    /**
     * Filled twice: first by the reflective loop using the field names, then overwritten with the
     * members whose codes are USD, CAD, YEN, EURO, AUD, GBP and NONE.
     */
    protected MemberDTO usd, cad, aud, yen, eur, gbp, currencyNone;

    protected MemberDTO adjTypeTotal, adjTypeElim, adjTypeTBElim, adjTypeCPO;

    protected MemberDTO adjTypeAlloc, adjTypeBal, adjTypeManual, adjTypeTBAdj,
            adjTypeBaseForm, adjTypeBase, adjTypeTotalAfterImp, adjTypeBaseJounal;

    protected MemberDTO sourceCTA, sourceRE, sourceREElim, sourceREAdj,
            sourceREData, sourceREForm, sourceREImport, sourceAdj;

    protected MemberDTO historic;

    protected MemberDTO derived;

    // Fact Set
    protected FactSetDTO factSet;

    /**
     * Exchange-rate set created through createExchangeRateSet. tearDown passes it to tearDown(...)
     * together with xrateGroup.
     */
    protected ExchangeRateSetDTO xrateSet;

    protected ExchangeRateGroupDTO xrateGroup;

    /**
     * Used in two ways: as formula text through toString() and as the expected value through
     * doubleValue(). Double.toString gives a decimal that parses back to the same double, so text
     * and expectation agree well inside the 1e-6 tolerance.
     */
    protected static final Double PI = new Double(3.1415927);

    /**
     * Second constant formula value, chosen to differ from PI. Tests that create two constant
     * formulas can then tell from the result which one was applied.
     */
    protected static final Double SQRT2 = new Double(1.41421);

    /**
     * Tolerance used by testNoFormula and testSimple. Other tests pass the same size as a literal
     * (1e-6 or 0.000001).
     */
    protected static final double DOUBLE_RANGE = 1e-6;

    /**
     * Builds per-test state in a fixed order: references first, then the cube DTO, then the fact
     * set attached to the cube, then the server copy of the cube, then dimension types. A failure
     * at any step triggers tearDown before the exception is rethrown.
     */
    protected void setUp() throws Exception {
        try {
            super.setUp();
            // Dimension, hierarchy and member references are seeded before assembleVCubeDTO runs.
            seedDimHierReferences();
            seedMemberReferences();
            vcube = assembleVCubeDTO();
            // createFactSet reads getDimTypeArray(vcube), so vcube has to be assigned on the line
            // before. The fact set's ID is attached to the DTO before the cube is created on the
            // server.
            factSet = createFactSet();
            vcube.addFactSet(factSet.getID());
            // Replaces the local DTO with the server's copy, which carries the cube ID that every
            // query and tearDown use.
            vcube = vcubeDlgt.createVCube(vcube, createOptions);

            // Looks up the same dimensions and hierarchies as seedDimHierReferences again, now
            // that the cube exists.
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

            // Dimension types come from the dimension IDs. Only their codes are used later, inside
            // formula strings.
            dtOrg = dtDlgt.getDimensionType(dOrg.getID());
            dtTrader = dtDlgt.getDimensionType(dTrader.getID());
            dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
            dtAccount = dtDlgt.getDimensionType(dAccount.getID());
            dtTime = dtDlgt.getDimensionType(dTime.getID());
            dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
            dtRateType = dtDlgt.getDimensionType(dRateType.getID());
        } catch (Exception e) {
            e.printStackTrace();
            tearDown();
            throw e;
        }
    }

    /**
     * Cleans up in dependency order: the cube first, then the fact sets it referenced, then the
     * exchange-rate group and set. super.tearDown runs even when one of these steps throws.
     */
    protected void tearDown() throws Exception {
        try {
            tearDown(vcube);
            // Fact set IDs come from the local DTO, so this step still works after the cube has
            // been removed on the server.
            FactSetID[] factSetIDs = vcube.getFactSetIDs();
            factDlgt.deleteFactSets(factSetIDs, deleteOptions);
            tearDown(xrateGroup);
            tearDown(xrateSet);
        } finally {
            super.tearDown();
        }
    }

    /**
     * Looks up dimensions and hierarchies by their fixture names. The currency and source
     * dimensions back dValueType and dAdjType, and trader has no hierarchy field of its own
     * because its selectors use hOrg.
     */
    protected void seedDimHierReferences() throws Exception {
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
     * Fills each MemberDTO field from the member named like the field, then overrides the fields
     * whose member codes differ from their names. getDeclaredFields covers only the runtime
     * class's own fields, so for a subclass instance the fields declared here would not be visited
     * by this loop.
     */
    protected void seedMemberReferences() throws Exception {
        Field[] f = getClass().getDeclaredFields();

        // Every MemberDTO field is looked up by its own field name
        for (int i = 0; i < f.length; i++) {
            // Exact type match, so MemberDTO[] fields such as monthMembers, and fields of any
            // other type, are skipped.
            if (f[i].getType().equals(MemberDTO.class)) {
                String memberName = f[i].getName();
                // Works without setAccessible because the fields are protected and the reflective
                // call is made from this class.
                f[i].set(this, seekMember(memberName));
            }
        }

        // Currency codes
        usd = getMember("USD");
        // These assignments replace what the loop stored in the same fields, because the member
        // codes (USD, EURO, NONE and so on) are not the field names.
        cad = getMember("CAD");
        yen = getMember("YEN");
        eur = getMember("EURO");
        aud = getMember("AUD");
        gbp = getMember("GBP");
        currencyNone = getMember("NONE");

        // Adjustment types
        adjTypeBase = getMember("Base");
        // adjTypeBase is the adjustment type every fact is posted under. adjTypeTotal is selected
        // only in testElimRefs.
        adjTypeTotal = getMember("Total");
    }

    /**
     * Creates a fact set with a fresh "Test_" name, keyed by the cube's dimension types.
     * TestUtil.toIDs turns them into IDs and the result is cast to DimensionTypeID[].
     */
    protected FactSetDTO createFactSet() throws Exception {
        return createFactSet(NameGenerator.nextName("Test_"), (DimensionTypeID[]) TestUtil
                .toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
    }

    /**
     * Stores the new set in xrateSet before returning it, so tearDown can remove it even if the
     * caller ignores the return value. USD is passed as its currency.
     */
    protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {
        xrateSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(),
                null);
        return xrateSet;
    }

    /**
     * Registers facts without any formula and expects the query on flowRChild
     * to return 15.
     */
    public void testNoFormula() throws Exception {
        // Eight facts with power-of-two values, so any sum shows exactly which facts went into it.
        // Each fact lists its members as org, trader (an org member), analysis, account, time,
        // currency, adjustment type.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
                        id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1D),

                new FactDTO(new MemberID[] { id(orgParent), id(orgLLChild), id(actuals),
                        id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2D),

                new FactDTO(new MemberID[] { id(orgRChild), id(orgLLChild), id(actuals),
                        id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4D),

                new FactDTO(new MemberID[] { id(orgLChild), id(orgLLChild), id(actuals),
                        id(flowRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8D),

                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
                        id(flowLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16D),

                new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals),
                        id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32D),

                new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals),
                        id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64D),

                new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals),
                        id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128D) },
                createOptions);

        {// Query 7 fact
            // One selector per dimension. Each names a single member, so the solution has one cell
            // at all-zero indices.
            Selector[] afs = new Selector[7];
            afs[0] = new Selector(dOrg.getID(), hOrg.getID(),
                    new MemberID[] { orgParent.getID() });
            afs[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
                    new MemberID[] { actuals.getID() });
            afs[2] = new Selector(dAccount.getID(), hAccount.getID(),
                    new MemberID[] { flowRChild.getID() });
            afs[3] = new Selector(dTime.getID(), hTime.getID(),
                    new MemberID[] { JAN2001.getID() });
            afs[4] = new Selector(dValueType.getID(), hValueType.getID(),
                    new MemberID[] { usd.getID() });
            afs[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
                    new MemberID[] { adjTypeBase.getID() });
            // The trader selector reads through hOrg, the same hierarchy as org, because trader
            // coordinates are org members.
            afs[6] = new Selector(dTrader.getID(), hOrg.getID(),
                    new MemberID[] { orgParent.getID() });
            QueryResult results = fmQueryDlgt.query(vcube.getID(), afs, queryOptions);

            Assert.assertNotNull(results);
            // 15 = 1 + 2 + 4 + 8: the facts on flowRLChild, flowRMChild, flowRRChild and on
            // flowRChild itself. The four flowL* facts (16 to 128) stay out, and with no formula
            // defined the result is a plain rollup.
            MetadataFixture.assertEquals(15.0, results.getSolution().get(new int[] { 0, 0, 0, 0,
                    0, 0, 0 }), DOUBLE_RANGE);
        }

    }

    /**
     * Leaf formula on flowRRChild that takes its value from flowLLChild in
     * actuals; the query on orgRRChild expects 160.
     */
    public void testSimple() throws Exception {
        // Re-reads JAN2001 by code, replacing the value the reflective loop stored under the same
        // field name.
        JAN2001 = getMember("JAN2001");
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
                        id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1D),

                new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals),
                        id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2D),

                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals),
                        id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4D),

                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals),
                        id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8D),

                new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
                        id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16D),

                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals),
                        id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32D),

                new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals),
                        id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64D),

                new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals),
                        id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128D) },
                createOptions);

        // Declared outside try so that finally can pass it to tearDown. If formula creation
        // throws, it is still null at that point.
        FormulaTargetDTO dto = null;
        try {
            // Arguments: dimension, target member, formula type, formula text, scope text and a
            // trailing integer. The text is assembled as [<account code>='<flowLLChild code>'], so
            // flowRRChild copies flowLLChild, scoped to actuals.
            dto = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    new StringBuffer().append("[").append(dtAccount.getCode()).append(
                            "='").append(flowLLChild.getCode()).append("']").toString(),
                    new StringBuffer().append("[").append(dtAnalysis.getCode()).append(
                            "='").append(actuals.getCode()).append("']").toString(), 1);

            {// Query 7 fact
                Selector[] afs = new Selector[7];
                afs[0] = new Selector(dOrg.getID(), hOrg.getID(),
                        new MemberID[] { orgRRChild.getID() });
                afs[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
                        new MemberID[] { actuals.getID() });
                afs[2] = new Selector(dAccount.getID(), hAccount.getID(),
                        new MemberID[] { flowRRChild.getID() });
                afs[3] = new Selector(dTime.getID(), hTime.getID(),
                        new MemberID[] { JAN2001.getID() });
                afs[4] = new Selector(dValueType.getID(), hValueType.getID(),
                        new MemberID[] { usd.getID() });
                afs[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
                        new MemberID[] { adjTypeBase.getID() });
                afs[6] = new Selector(dTrader.getID(), hOrg.getID(),
                        new MemberID[] { orgRRChild.getID() });
                QueryResult results = fmQueryDlgt.query(vcube.getID(), afs, queryOptions);

                Assert.assertNotNull(results);
                // 160 = 32 + 128, the two flowLLChild facts whose org member is orgRRChild. The 16
                // and 64 facts sit at orgLLChild and orgRLChild, and flowRRChild has no facts of
                // its own.
                MetadataFixture.assertEquals(160.0, results.getSolution().get(new int[] { 0, 0, 0,
                        0, 0, 0, 0 }), DOUBLE_RANGE);
            }
        } finally {
            // tearDown() deletes the cube, fact sets and exchange-rate objects but not formula
            // targets, so each test removes its own here.
            tearDown(dto);
        }
    }

  //testing reporting dimension in formula
  public void testReporting() throws Exception {
    // Same facts, formula and query as testSimple, but the formula is created through
    // createReportingFormula. The matching expected 160 checks that both creation paths evaluate
    // alike.
    JAN2001 = getMember("JAN2001");

    // Create the fact set
    FactDTO[] facts = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  8.0),

      new FactDTO(
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  16.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  64.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  128.0),

    };

    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaA1 = null;

    try {
    
      // Same argument order as createBasicFormula: dimension, target, type, text, scope, trailing
      // integer.
      formulaA1 = createReportingFormula(
                                         dAccount.getID(),
                                         flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                         "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                         1);

      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {actuals.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();

      MetadataFixture.assertEquals(160.0, soln.get(new int[] { 0, 0, 0, 0, 0, 0,0}),1e-06);

    } finally {
      tearDown(formulaA1);
    }
  }
    
  //testing special rollup functions for account dimensions
  public void testAccountTypeRollup() throws Exception {
    // Checks time rollup for a balance account and a flow account that feed each other through two
    // formulas, including the quarter above the three months.
    JAN2001 = getMember("JAN2001");

    // Create the fact set
    FactDTO[] facts = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
            
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(FEB2001), id(usd), id(adjTypeBase)},
                  8.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(MAR2001), id(usd), id(adjTypeBase)},
                  16.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(FEB2001), id(usd), id(adjTypeBase)},
                  64.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(MAR2001), id(usd), id(adjTypeBase)},
                  128.0),

    };

    // Balance facts 4, 8 and 16 and flow facts 32, 64 and 128 on JAN, FEB and MAR 2001, all at
    // orgRRChild in both org positions. The flowRLChild and flowRMChild facts sit at other orgs.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaA1 = null;
    FormulaTargetDTO formulaA2 = null;

    try {
      Object f = null;
      Object f2 = null;   
    
      // balanceRRChild copies flowLLChild and flowRRChild copies balanceLLChild, so each formula
      // crosses from one account kind to the other.
      formulaA1 = createBasicFormula(
                                     dAccount.getID(),
                                     balanceRRChild.getID(),
                                     FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                     "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                     "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                     1);

      formulaA2 = createBasicFormula(
                                     dAccount.getID(),
                                     flowRRChild.getID(),
                                     FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                     "["+dtAccount.getCode()+"='"+balanceLLChild.getCode()+"']",
                                     "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']",
                                     1);

      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {actuals.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {balanceRRChild.getID()}                                
                             );

      // Four time columns, three months and then their quarter. Solution index 3 walks them in
      // this order.
      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID(), FEB2001.getID(),MAR2001.getID(), Q1Y2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );


      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();
      // One cell per time member, because every other selector names a single member.
      Assert.assertEquals(4, soln.size());

      // balanceRRChild shows the monthly flow facts 32, 64 and 128. The quarter at index 3 repeats
      // March's 128 instead of summing to 224.
      MetadataFixture.assertEquals(32.0,  soln.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(64.0,  soln.get(new int[] { 0, 0, 0, 1, 0,0,0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         

      // Reuses the other six selectors and swaps only the account, to query flowRRChild, which
      // reads balanceLLChild.
      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      QueryResult result2 = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result2);

      MDVector soln2 = result2.getSolution();

      Assert.assertEquals(4, soln2.size());
      
      // The balance figures build up month by month: JAN 4, FEB 4 + 8 = 12, MAR 12 + 16 = 28.
      // Because flowRRChild is a flow, its quarter sums those months: 4 + 12 + 28 = 44.
      MetadataFixture.assertEquals(4.0,  soln2.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(12.0,  soln2.get(new int[] { 0, 0, 0, 1, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(28.0,  soln2.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(44.0,  soln2.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         

      // Both formula targets in one query. Index 2 picks flowRRChild (0) or balanceRRChild (1),
      // and the eight values have to match the two single-account queries above.
      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID(), balanceRRChild.getID()}                                
                             );

      QueryResult result3 = fmQueryDlgt.query(vcube.getID(), mset, queryOptions);

      Assert.assertNotNull(result3);

      MDVector soln3 = result3.getSolution();
      // 8 cells = 2 accounts × 4 time members.
      Assert.assertEquals(8, soln3.size());

      MetadataFixture.assertEquals(4.0,  soln3.get(new int[] { 0, 0, 0, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(12.0,  soln3.get(new int[] { 0, 0, 0, 1, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(28.0,  soln3.get(new int[] { 0, 0, 0, 2, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(44.0,  soln3.get(new int[] { 0, 0, 0, 3, 0, 0,0}), 1e-06);                                                         
      MetadataFixture.assertEquals(32.0,  soln3.get(new int[] { 0, 0, 1, 0, 0, 0,0}), 1e-06);
      MetadataFixture.assertEquals(64.0,  soln3.get(new int[] { 0, 0, 1, 1, 0,0 , 0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln3.get(new int[] { 0, 0, 1, 2, 0, 0, 0}), 1e-06);
      MetadataFixture.assertEquals(128.0,  soln3.get(new int[] { 0, 0, 1, 3, 0, 0, 0}), 1e-06);
    
    } finally {
      // Both formulas are removed; the cube and its facts are left to tearDown().
      tearDown(formulaA1);
      tearDown(formulaA2);
    }
  }

  //testing no visible fact
  public void testNoVisibleFormula() throws Exception {
    // A fresh analysis member with no facts, used only as the formula's scope and deleted in
    // finally.
    MemberDTO analysisOther = createMember(dAnalysis, NameGenerator.nextName("T_", 32));

        // Create the fact set
    FactDTO[] fs = new FactDTO[] {
      new FactDTO(
                  
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  1.0),
                
      new FactDTO(
                  new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  2.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  4.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  8.0),

      new FactDTO(
                  new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  16.0),
                
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  32.0),

      new FactDTO(
                  new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  64.0),

      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  128.0),
    };

    factDlgt.createFacts(factSet.getID(), fs, createOptions);

    FormulaTargetDTO formula = null;

    try {
      // The formula is scoped to analysisOther, while the query selects budget and balanceRRChild,
      // not the formula's target. The test only checks that the query still returns a result.
      formula = createBasicFormula(
                                   dAccount.getID(),
                                   flowRRChild.getID(),
                                   FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                   "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']",
                                   "["+dtAnalysis.getCode()+"='"+analysisOther.getCode()+"']",
                                   1);

      Selector[] mset = new Selector[7];

      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgRRChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {budget.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {balanceRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {JAN2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgRRChild.getID()
                             });

      Assert.assertNotNull(fmQueryDlgt.query(vcube.getID(), mset, queryOptions));
    } finally {
      tearDown(formula);
      // Deletes the member with the root fixture's delete options, after the formula that names it
      // in its scope has been torn down.
      mbrDlgt.deleteMember(dAnalysis.getID(), analysisOther.getID(), BaseFixture.rootFixture.getDeleteOptions());
    }
  }
    
  //testing the access of all dimensions inside the input expression
  public void testFormulaAllDims() throws Exception {            
    // Create the fact set
    FactDTO[] fs = new FactDTO[] {
      new FactDTO(
                  new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase)},
                  PI.doubleValue()),
    };

    // A single fact of PI at orgRRChild/orgRRChild, actuals, flowLLChild, JAN2001.
    factDlgt.createFacts(factSet.getID(), fs, createOptions);

    FormulaTargetDTO formula = null;

    try {
                        
      // The operand pins account, org, trader, time, analysis and adjustment type, leaving only
      // currency to come from the queried cell, and adds 1. The scope is null.
      formula = createBasicFormula(
                                   dAccount.getID(),
                                   flowRRChild.getID(),
                                   FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                   "["+dtAccount.getCode()+"='"+flowLLChild.getCode()+"']" +
                                   "["+dtOrg.getCode()+"='"+orgRRChild.getCode()+"']"+
                                   "["+dtTrader.getCode()+"='"+orgRRChild.getCode()+"']"+
                                   "["+dtTime.getCode()+"='"+JAN2001.getCode()+"']"+
                                   "["+dtAnalysis.getCode()+"='"+actuals.getCode()+"']"+
                                   "["+dtAdjType.getCode()+"='"+adjTypeBase.getCode()+"'] + 1",
                                   null,
                                   1);

      Selector[] mset = new Selector[7];

      // Every pinned coordinate differs in the query (orgLLChild, budget, DEC2001, trader
      // orgLRChild). PI + 1 therefore shows that the operand ignores the queried position in those
      // dimensions.
      mset[0] = new Selector(
                             dOrg.getID(),
                             hOrg.getID(),
                             new MemberID[]
                             {orgLLChild.getID()}
                             );

      mset[1] = new Selector(
                             dAnalysis.getID(),
                             hAnalysis.getID(),
                             new MemberID[]
                             {budget.getID()}
                             );

      mset[2] = new Selector(
                             dAccount.getID(),
                             hAccount.getID(),
                             new MemberID[]
                             {flowRRChild.getID()}                                
                             );

      mset[3] = new Selector(
                             dTime.getID(),
                             hTime.getID(),
                             new MemberID[]
                             {DEC2001.getID()}
                             );

      mset[4] = new Selector(
                             dValueType.getID(),
                             hValueType.getID(),
                             new MemberID[]
                             {usd.getID()}
                             );

      mset[5] = new Selector(
                             dAdjType.getID(),
                             hAdjType.getID(),
                             new MemberID[]
                             {adjTypeBase.getID()}
                             );

      mset[6] = new Selector(dTrader.getID(),
                             hOrg.getID(),
                             new MemberID[] { 
                               orgLRChild.getID()
                             });

      // Passes null query options instead of the shared queryOptions.
      QueryResult result = fmQueryDlgt.query(vcube.getID(), mset, null);

      Assert.assertNotNull(result);

      MDVector soln = result.getSolution();

      MetadataFixture.assertEquals(PI.doubleValue() + 1.0, soln.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
        
    } finally {
      tearDown(formula);
    }
  }

  /**
   * Two leaf formulas where one reads the other's target: flowLLChild = flowLMChild * 3 and
   * flowLMChild = balanceLLChild.
   */
  public void testNested() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    // balanceLLChild has one fact of 2. The balanceLRChild and balanceLMChild facts are not read
    // by either formula.
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO leafTarget = null; FormulaTargetDTO leafTarget2 = null;
    try {
      // This formula is created first even though its operand is the other formula's target, so
      // evaluation cannot rely on creation order.
      leafTarget = createBasicFormula(dAccount.getID(), flowLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLMChild.getCode() + "'] * 3",
          "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']", 1);

      leafTarget2 = createBasicFormula(dAccount.getID(), flowLMChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceLLChild.getCode() + "']", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // 6 = 2 * 3: flowLMChild resolves to balanceLLChild's 2 before the outer formula multiplies
      // it.
      MetadataFixture.assertEquals(6.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);

      // The second query adds flowLMChild as a column, so its intermediate value of 2 is checked
      // next to the outer result.
      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID(), flowLMChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      MetadataFixture.assertEquals(6.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(2.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

    } finally {
      tearDown(leafTarget);
      tearDown(leafTarget2);
    }
  }

  /**
   * flowRRChild reads the parent account balanceParent, and one of balanceParent's leaves,
   * balanceRRChild, is itself a formula.
   */
  public void testIndirectNested() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg3 = null;
    try {
      // Copies balanceParent into flowRRChild, scoped to actuals.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceParent.getCode() + "']", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      // balanceRRChild = balanceLLChild * 2, a formula under the parent that the first formula
      // reads.
      formulaTarg3 = createBasicFormula(dAccount.getID(), balanceRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + balanceLLChild.getCode() + "'] * 2", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 1);

      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // 176 = 16 + 128 + 32: balanceLLChild's 16, balanceLMChild's 128, and balanceRRChild
      // computed as 16 * 2, all at orgRRChild/orgRRChild. The flowRChild facts at other orgs do
      // not take part.
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);

      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceParent.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      // Queried directly, balanceParent gives the same 176. The next query lists it first to show
      // that column order changes neither value.
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

      sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { balanceParent.getID(), flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }) };
      qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      mds1 = qrs1.getSolution();
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
      MetadataFixture.assertEquals(176.0, mds1.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 0.000001);

    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg3);

    }
  }

  /**
   * Crossing formulas on two dimensions that depend on each other: an account formula on
   * flowRRChild that reads orgRRChild, and an org formula on orgRRChild.
   */
  public void testZorroDepends() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(flowRLChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 2.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 4.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals), id(flowRLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 8.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowLLChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 16.0),
        new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 32.0),
        new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 64.0),
        new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001),
            id(usd), id(adjTypeBase) }, 128.0) };
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg2 = null;

    try {
      // flowRRChild = [flowLLChild at orgRRChild] + 0.5, with trailing integer 2.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgRRChild.getCode() + "'] + 0.5", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 2);
      // orgRRChild = [orgRLChild] + 3, with trailing integer 1.
      formulaTarg2 = createBasicFormula(dOrg.getID(), orgRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtOrg.getCode() + "='" + orgRLChild.getCode() + "'] + 3", "[" + dtAnalysis.getCode() + "='" + actuals.getCode()
              + "']", 1);
      // Trader orgLLChild, where every fact is posted.
      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // Traced with the org formula outermost: orgRRChild reads flowRRChild at orgRLChild, where
      // the account formula reads flowLLChild at orgRRChild. That cell hits the org formula again
      // and reads flowLLChild at orgRLChild = 16, giving 19; then 19 + 0.5 = 19.5, and + 3 = 22.5,
      // written as 16 + 3.0 + 3.5.
      MetadataFixture.assertEquals(16 + 3.0 + 3.5, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg2);

    }
  }

  /**
   * The only fact is 1.0 on flowLRChild at orgLLChild/orgLLChild. Both formulas sit on account
   * members but move data across org members through their operands.
   */
  public void testIndirectNestingWithDataMovementInNonFormulaDim() throws Exception {
    FactDTO[] facts = { new FactDTO(new MemberID[] { id(orgLLChild), id(orgLLChild), id(actuals), id(flowLRChild),
        id(JAN2001), id(usd), id(adjTypeBase) }, 1.0) };
    factDlgt.createFacts(factSet.getID(), facts, createOptions);

    FormulaTargetDTO formulaTarg1 = null; FormulaTargetDTO formulaTarg2 = null;

    try {
      // flowLMChild reads flowLRChild pinned to orgLLChild, plus 0.5.
      formulaTarg1 = createBasicFormula(dAccount.getID(), flowLMChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgLLChild.getCode() + "'] + 0.5", "[" + dtAnalysis.getCode() + "='"
              + actuals.getCode() + "']", 2);

      // flowLLChild reads flowLMChild pinned to the parent orgLChild, times 3, so it depends on
      // the other formula rolled up over org.
      formulaTarg2 = createBasicFormula(dAccount.getID(), flowLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
          "[" + dtAccount.getCode() + "='" + flowLMChild.getCode() + "']" + "[" + dtOrg.getCode() + "='"
              + orgLChild.getCode() + "'] * 3", "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']", 1);

      Selector[] sels1 = new Selector[] {
          new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }),
          new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
          new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() }),
          new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
          new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
          new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
          new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgLLChild.getID() }) };
      QueryResult qrs1 = fmQueryDlgt.query(vcube.getID(), sels1, queryOptions);
      Assert.assertNotNull(qrs1);

      MDVector mds1 = qrs1.getSolution();
      // 18 = 6 * 3, so the test expects flowLMChild at orgLChild to total 6.
      MetadataFixture.assertEquals(15.0 + 3, mds1.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 0.000001);
    } finally {
      tearDown(formulaTarg1);
      tearDown(formulaTarg2);

    }
  }

	/*
	 * Two formulas whose operand scopes restrict different dimensions: the first restricts analysis
	 * and adjustment type, the second only adjustment type. The query spans both analysis members and
	 * both formula targets.
	 */
	public void testDifferingScopeDims() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(actuals),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(actuals),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(actuals),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(budget),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgLLChild), id(budget),
					id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgLLChild), id(budget),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgLLChild), id(budget),
					id(balanceLLChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) },
			createOptions);

		// formulas
		// flow RR child is computed from the flow LL child facts,
		// balance RR child from the balance LL child facts
		FormulaTargetDTO flowFormula = null;
		FormulaTargetDTO balanceFormula = null;
		try {
			// Scope restricts both analysis (actuals) and adjustment type (base).
			flowFormula = createBasicFormula(
				dAccount.getID(),
				flowRRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.append("[").append(dtAdjType.getCode()).append("='").append(adjTypeBase.getCode()).append("']").toString(),
				2);
			// Scope restricts only adjustment type, so this formula also applies in budget.
			balanceFormula = createBasicFormula(
				dAccount.getID(),
				balanceRRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(balanceLLChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAdjType.getCode()).append("='").append(adjTypeBase.getCode()).append("']")
					.toString(),
				1);
			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID(), budget.getID() });
			selectors[2] = new Selector(
				dAccount.getID(),
				hAccount.getID(),
				new MemberID[] { flowRRChild.getID(), balanceRRChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() });

			// Turns on statistics in the shared queryOptions so that getStatValues reports the
			// formula cell count.
			queryOptions.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result2);
			MDVector solution = result2.getSolution();

			// minimal analysis of query solution
			Assert.assertEquals(3L, solution.getStatValues(0).basicFormulaCellCount);
			// actuals × flowRRChild: 1 + 2, the actuals flowLLChild facts.
			MetadataFixture.assertEquals(3d, solution.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
			// actuals × balanceRRChild: 4 + 8, the actuals balanceLLChild facts.
			MetadataFixture.assertEquals(12d, solution.get(new int[] { 0, 0, 1, 0, 0, 0, 0 }), 1e-06);
			// budget × flowRRChild is 0 because the flow formula's scope excludes budget and no
			// flowRRChild facts exist. The count of 3 asserted above matches the three cells that
			// are inside some formula's scope.
			MetadataFixture.assertEquals(0d, solution.get(new int[] { 0, 1, 0, 0, 0, 0, 0 }), 1e-06);
			// budget × balanceRRChild: 64 + 128, since that formula's scope leaves analysis open.
			MetadataFixture.assertEquals(192d, solution.get(new int[] { 0, 1, 1, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(flowFormula);
			tearDown(balanceFormula);
		}
	}

	/*
	 * A formula whose operand combines an org member with the PARENT keyword on the account
	 * dimension, evaluated on top of a second formula it depends on.
	 */
	public void testParent() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 4.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		FormulaTargetDTO xorFormula = null;
		// formula1 makes orgLLChild a copy of orgLMChild in actuals. xorFormula makes orgLRChild
		// read orgLLChild at the parent of the current account through PARENT, so the second
		// formula depends on the first.
		try {
			// org LL child is computed from org LM child, scoped to actuals
			formula1 = createBasicFormula(
				dOrg.getID(),
				orgLLChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.toString(),
				2);

			// org LR child is computed from org LL child at the parent account
			xorFormula = createBasicFormula(
				dOrg.getID(),
				orgLRChild.getID(),
				FormulaTargetDTO.FORMULA_TYPE_LEAF,
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLLChild.getCode()).append("'][")
					.append(dtAccount.getCode()).append("=PARENT('").append(dtAccount.getCode()).append("')]").toString(),
				new StringBuffer().append("[").append(dtAnalysis.getCode()).append("='").append(actuals.getCode()).append("']")
					.toString(),
				1);

			// The query asks for the parents orgLChild and flowLChild, with trader orgRRChild,
			// where the facts sit.
			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			// A fresh QueryOptions with statistics on, leaving the shared queryOptions untouched.
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// 35 = 7 + 7 + 21. orgLMChild holds 1 + 2 + 4 = 7 under flowLChild, and orgLLChild
			// copies it. orgLRChild reads orgLLChild at the parent account flowLChild, which is 7,
			// once for each of the three flow leaf accounts.
			MetadataFixture.assertEquals(35d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
			tearDown(xorFormula);
		}
	}

	/*
	 * As testParent, but with the operand scope restricted to the account leaf members instead of the
	 * analysis member.
	 */
	public void testParentWithScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 4.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		FormulaTargetDTO xorFormula = null;
		// nonLeafAccountString, named as it is, lists the three flow leaf accounts. It becomes the
		// scope of both formulas in place of the analysis restriction.
		try {
			// org LL child is computed from org LM child, scoped to the flow leaf accounts
			String nonLeafAccountString =
				new StringBuffer().append("[").append(dtAccount.getCode()).append("='").append(flowLLChild.getCode()).append("','")
					.append(flowLMChild.getCode()).append("','").append(flowLRChild.getCode()).append("']").toString();
			// The operand is the same as in testParent. Only the scope string changes.
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
						.toString(),
					nonLeafAccountString,
					2);

			// org LR child is computed from org LL child at the parent account
			xorFormula =
				createBasicFormula(dOrg.getID(),
					orgLRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLLChild.getCode()).append("'][")
						.append(dtAccount.getCode()).append("=PARENT('").append(dtAccount.getCode()).append("')]").toString(),
					nonLeafAccountString,
					1);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The same 35 as testParent: the three flow leaf accounts the orgLRChild sum comes
			// from are all inside the new scope.
			MetadataFixture.assertEquals(35d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
			tearDown(xorFormula);
		}

	}

	/*
	 * An operand scope naming a dimension type that the cube does not have.
	 */
	public void testMissingDimTypeInScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			// The operand copies orgLMChild into orgLLChild.
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString();
			// The scope names Product, a dimension type this cube's selectors do not include. The
			// assertion below expects the formula to apply anyway.
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					operatorRestriction,
					"[Product='Apples']",
					2);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// 11 = 3 + 5 + 3: orgLMChild's fact, orgLRChild's fact, and orgLLChild's copy of
			// orgLMChild, summed under orgLChild and flowLChild.
			MetadataFixture.assertEquals(11d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
		}
	}

	/*
	 * An operand referring to a member that is removed after the formula was created yields a value
	 * flagged as a formula operand error.
	 */
	public void testInvalidMemberInOperand() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			// A throwaway org member, created only so the operand can name a code that exists when
			// the formula is saved.
			MemberDTO invalidMemberDTO = createMember(dOrg, NameGenerator.nextName("T_", 32));
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(invalidMemberDTO.getCode()).append("']")
					.toString();
			// No scope. The trailing integer is 2, as in the neighbouring tests.
			formula1 =
				createBasicFormula(dOrg.getID(), orgLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, operatorRestriction, null, 2);
			// Removing the member after the formula exists leaves the operand naming a member that
			// is no longer there.
			removeMember(dOrg.getID(), invalidMemberDTO.getID());

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The cell is NaN carrying the formula-operand-error flag, one of several NaN kinds
			// NaNConstants tells apart (others in this class: missing p-rate and divide-by-zero).
			Assert.assertTrue(NaNConstants
				.isNaNDueToFormulaOperandError(result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 })));
		} finally {
			tearDown(formula1);
		}
	}

	/*
	 * An operand scope naming a member that does not exist, next to one that does.
	 */
	public void testMissingMemberInScope() throws Exception {
		// specific facts are required for each operand
		factDlgt.createFacts(
			factSet.getID(),
			new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 3.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd),
					id(adjTypeBase) }, 5.0), },
			createOptions);

		// formulas
		FormulaTargetDTO formula1 = null;
		try {
			String operatorRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLMChild.getCode()).append("']")
					.toString();
			// The scope lists orgLChild and a code that matches no member.
			String orgRestriction =
				new StringBuffer().append("[").append(dtOrg.getCode()).append("='").append(orgLChild.getCode()).append("','DXYQZZ']")
					.toString();
			formula1 =
				createBasicFormula(
					dOrg.getID(),
					orgLLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					operatorRestriction,
					orgRestriction,
					2);

			Selector[] selectors;
			selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			QueryOptions options = new QueryOptions();
			options.setStatsIncluded(true);
			QueryResult result2 = fmQueryDlgt.query(vcube.getID(), selectors, options);
			Assert.assertNotNull(result2);
			// The same 11 as testMissingDimTypeInScope, so the unknown code in the scope list does
			// not stop the formula from applying to orgLLChild under orgLChild.
			MetadataFixture.assertEquals(11d, result2.getSolution().get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), 1e-06);
		} finally {
			tearDown(formula1);
		}
	}

    /**
     * Checks that a product formula is evaluated per org leaf and then summed, not applied to
     * already rolled-up operands.
     */
    public void testDistributivity() throws Exception {
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },

                        {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        // values[i] belongs to facts[i]: flowLLChild 1, 2, 4, 8 and flowLRChild 3, 5, 4, 6 at
        // orgLLChild, orgLRChild, orgRLChild and orgRRChild.
        double[] values = { 1, 2, 4, 8, 3, 5, 4, 6 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        // Pairs each member vector with its value. The two arrays have to stay the same length and
        // order.
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;

        try {

            // flowRRChild = flowLLChild * flowLRChild, scoped to actuals.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']*" + 
                    "[" + dtAccount.getCode() + 
                        "='" + flowLRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // balanceRRChild = flowLLChild, a plain copy queried next to the product for
            // comparison.
            ft2 = createBasicFormula(dAccount.getID(),
                    balanceRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);
            
            // Sets the server property through the testing delegate and reloads the pruning
            // configuration, so the change takes effect before the query.
            ServerSideTestingDelegate svrDlgt = new ServerSideTestingDelegate();
            svrDlgt.setProperty("odcs.associative.pruning.enabled",
                    "false");
            svrDlgt.reloadAssocPruningConfig();

            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgParent.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceRRChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })             
            };
            
            // Statistics on, for the formula cell count asserted below.
            queryOptions.setStatsIncluded(true);

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
        
            // 77 = 1*3 + 2*5 + 4*4 + 8*6 = 3 + 10 + 16 + 48. Multiplying the rolled-up sums
            // instead would give 15 * 18 = 270.
            MetadataFixture.assertEquals(77, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            // 15 = 1 + 2 + 4 + 8 for the copy formula.
            MetadataFixture.assertEquals(15, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            
            // 8 matches two formulas at each of the four org leaves.
            Assert.assertEquals(8l, agg.getStatValues(0).basicFormulaCellCount);

            // check reversed agg. order
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    balanceRRChild.getID(), flowRRChild.getID() });
            // With the accounts reversed, index 2 maps 0 to balanceRRChild and 1 to flowRRChild,
            // and the two values swap places.
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(77, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(15, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            
        } finally {
            tearDown(ft1);
            tearDown(ft2);
        }
    }

    /**
     * A product formula whose left operand reaches its facts through a chain of two copy formulas.
     */
    public void testDependentDistributivity() throws Exception {
        MemberID[][]  facts = {
                       {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                      
                        {id(orgLLChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                        {id(orgLRChild), id(orgRRChild), id(actuals), id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        // flowLRChild 2 and 8, and balanceRRChild 3 and 4, at orgLLChild and orgLRChild
        // respectively.
        double[] values = { 2, 8, 3, 4 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;
        FormulaTargetDTO ft3 = null;

        try {

            // flowRRChild = flowLLChild * flowLRChild.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowLLChild.getCode() + "']*" + 
                    "[" + dtAccount.getCode() + 
                        "='" + flowLRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // flowLLChild = balanceLLChild, and ft3 below makes balanceLLChild = balanceRRChild,
            // so flowLLChild carries the balanceRRChild facts for each org leaf.
            ft2 = createBasicFormula(dAccount.getID(),
                    flowLLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + balanceLLChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);

            ft3 = createBasicFormula(dAccount.getID(),
                    balanceLLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + balanceRRChild.getCode() + "']", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 1);

            // flowRRChild = {flowLLChild <- balanceLLChild <- balanceRRChild} * flowLRChild
            // = 3 * 2 + 4 * 8
            // = 6 + 32 = 38


            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgLChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRRChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { JAN2001.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };
            
            // Statistics are switched on in the shared options, although only values are asserted
            // here.
            queryOptions.setStatsIncluded(true);

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
        
            MetadataFixture.assertEquals(38, v, 1e-6);
            
            // distil the leaf: flowLLChild -> 7 = 3 + 4
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    flowLLChild.getID(), flowRRChild.getID() });
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(7, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(38, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            
            // change the order of the aggregation              
            sels[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { 
                    flowRRChild.getID(), flowLLChild.getID() });
            // The same columns in the opposite order. The values swap indices and are otherwise
            // unchanged.
            qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            agg = qr.getSolution();
            MetadataFixture.assertEquals(7, agg.get(new int[] { 0,0,1,0,0,0,0} ), 1e-6);
            MetadataFixture.assertEquals(38, agg.get(new int[] { 0,0,0,0,0,0,0} ), 1e-6);
            
        } finally {
            tearDown(ft1);
            tearDown(ft2);
            tearDown(ft3);
        }
    }
    
    /**
     * Test basic Previous on leaves.
     * 
     * @throws Exception
     */
    public void testPrevious() throws Exception {
        // None of these facts is on flowRLChild or flowRRChild, the two accounts the formulas
        // connect, so the queried value comes only from the formula constants.
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                               
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        double[] values = { 1, 2, 4, 8,     16, 32, 64, 128 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        FormulaTargetDTO ft2 = null;
        FormulaTargetDTO ft3 = null;
        
        try {

            // flowRLChild = flowRRChild at Previous(time) - 1, plus 1. As the trace at the
            // assertion shows, the shift reaches two months back.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRRChild.getCode() + "']" +
                    "[" + dtTime.getCode() +
                        "=Previous('" + dtTime.getCode() + "')-1] + 1", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            // flowRRChild = flowRLChild + 2, scoped to actuals and the years 2001 to 2003.
            ft2 = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRLChild.getCode() + "'] + 2", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']" +
                    "[" + dtTime.getCode() + 
                        "='" + Y2001.getCode() + "',"
                            + "'" + Y2002.getCode() + "',"
                            + "'" + Y2003.getCode() + "'" +
                   "]", 1);

            // A single cell at NOV2003 for flowRLChild.
            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2003.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
            // Counting JAN2001 as month 1, NOV2003 is month 35. Each step back two months adds 1 +
            // 2 = 3, and the chain ends at JAN2001, whose shifted cell gives 0. So JAN2001 is 1,
            // MAR2001 is 4, and month 35 is 1 + 17 * 3 = 52.
            MetadataFixture.assertEquals(52, v, 1e-6);
            
        } finally {
            tearDown(ft1);
            tearDown(ft2);
            tearDown(ft3);
        }
    }
    
    /**
     * Test Previous on a leaf that refers to itself, reaching past
     * the first time member.
     * 
     * @throws Exception
     */
    public void testPreviousOOB() throws Exception {
        MemberID[][]  facts = {
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001), id(usd), id(adjTypeBase) },
                               
                {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                {id(orgRLChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
                
                {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) },
        };
        
        double[] values = { 1, 2, 4, 8,     16, 32, 64, 128 };
        FactDTO[] fs = new FactDTO[facts.length];
        
        for (int f = 0; f < facts.length; ++f) {
            fs[f] = new FactDTO(facts[f], values[f]);
        }
        
        factDlgt.createFacts(factSet.getID(), fs, createOptions);
        
        FormulaTargetDTO ft1 = null;
        
        try {

            // flowRLChild reads itself one month back, plus 1.
            ft1 = createBasicFormula(dAccount.getID(),
                    flowRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() + 
                        "='" + flowRLChild.getCode() + "']" +
                    "[" + dtTime.getCode() +
                        "=Previous('" + dtTime.getCode() + "')] + 1", 
                    "[" + dtAnalysis.getCode() + 
                        "='" + actuals.getCode() + "']", 2);

            Selector[] sels = { 
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() }),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() }),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowRLChild.getID() }),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[] { NOV2003.getID() }),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() })               
                                         };

            QueryResult qr = fmQueryDlgt.query(vcube.getID(), sels, queryOptions);
            Assert.assertNotNull(qr);
            
            MDVector agg = qr.getSolution();
            double v = agg.get(new int[] { 0,0,0,0,0,0,0} );
            // Each month adds 1 to the one before. Before JAN2001 the shift finds nothing and
            // contributes 0, so JAN2001 is 1 and NOV2003, month 35, is 35.
            MetadataFixture.assertEquals(35.0, v, 1e-6);
            
        } finally {
            // Removes this target through deleteTargetAndFormula rather than tearDown.
            deleteTargetAndFormula(ft1);
        }
    }

    /**
     * Tests using Current shift function
     */
    public void testCurrent() throws Exception  {
        // Only one fact is dated NOV2003 (8, on flowLLChild), and none sits on flowRLChild or
        // flowRRChild, so the result comes from the formula constants.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(NOV2003), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128),
        }, createOptions);

        // Define 'basic' formulas on the Account flow members RL and RR for actuals
        FormulaTargetDTO f1 = null, f2 = null, f3 = null;
        try {
            // Set f1 = Add1 = 1+ [Account='RR'][Time=Current(time)+2] on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"["+ dtTime.getCode() + "=Current('"+ dtTime.getCode()+"')+2] + 1",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Set f2 = Add2 = 2+ [Account='RL'] on RR for the years 2001 to 2003
            f2 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRLChild.getCode() + "'] + 2",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']" +
                    "[" + dtTime.getCode()+"='"+Y2001.getCode()+"','"+Y2002.getCode()+"','"+Y2003.getCode()+"']", 1);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            // k advances after each assignment, so the seven selectors land in the usual dimension
            // order.
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // Current(time)+2 reads two months ahead, so JAN2001 = flowRLChild of MAR2001 + 3, and
            // so on up to NOV2003. There the shifted cell lies past f2's 2001-2003 scope and
            // yields 0, giving 1. Seventeen steps of 3 from 1 make 52.
            MetadataFixture.assertEquals(52., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1); tearDown(f2); tearDown(f3);
        }
    }

    /**
     * Tests using Next shift function
     */
    public void testNext() throws Exception  {
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(DEC2003), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgLLChild), id(orgRRChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgLRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32),
            new FactDTO(new MemberID[] {
                    id(orgRLChild), id(orgLLChild), id(actuals), id(flowLRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 64),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgLLChild), id(actuals), id(flowLMChild), id(JAN2001), id(usd), id(adjTypeBase) }, 128),
        }, createOptions);

        // Define 'basic' formulas on the Account flow members RL and RR for actuals
        FormulaTargetDTO f1 = null, f2 = null, f3 = null;
        try {
            // Set f1 = Add1 = 1+ [Account='RR'][Time=Next(time)] on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"["+ dtTime.getCode() + "=Next('"+ dtTime.getCode()+"')] + 1",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 3);

            // Set f2 = Add2 = 2+ [Account='RL'] on RR for the years 2001 to 2003
            f2 = createBasicFormula(dAccount.getID(), flowRRChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "[" + dtAccount.getCode() +"='" + flowRLChild.getCode() + "'] + 2",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']" +
                    "[" + dtTime.getCode()+"='"+Y2001.getCode()+"','"+Y2002.getCode()+"','"+Y2003.getCode()+"']", 2);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // Next moves one month ahead, so JAN2001 = flowRLChild of FEB2001 + 3, and so on up to
            // DEC2003, which is 1. Thirty-five steps of 3 from 1 make 106.
            MetadataFixture.assertEquals(106., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

        }
        finally  {
            tearDown(f1); tearDown(f2); tearDown(f3);
        }
    }



    /**
     * Formula at RR,RL,usd summing the RR account over JAN2001 to MAR2001
     */
    public void testTimeRange() throws Exception  {
        // Four flowRRChild facts, one per month from JAN to APR 2001.
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase) }, 8), // not used
        }, createOptions);

        // Define a 'basic' formula on the Account flow member RL for actuals
        FormulaTargetDTO f1 = null;
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001']:[Account='RR'][Time='MAR2001']) on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + MAR2001.getCode() + "'])",
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // 7 = 1 + 2 + 4, the JAN, FEB and MAR facts on flowRRChild.
            MetadataFixture.assertEquals(7., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }


    /**
     * Formula at RR,RL,usd summing the RR account over JAN2001 to MAR2001, read through the budget analysis member
     */
    public void testTimeRangeReadRedir() throws Exception  {
        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(FEB2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(MAR2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(APR2001), id(usd), id(adjTypeBase) }, 8), // not used
        }, createOptions);

        // Define a formula on the Account flow member RL
        FormulaTargetDTO f1 = null;
        // createFormula takes the dimension and member DTOs, then the text, a null, the scope, and
        // the formula type last, which is a different order from createBasicFormula.
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001']:[Account='RR'][Time='MAR2001']) on RL
            f1 = createFormula(dAccount, flowRLChild,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + MAR2001.getCode() + "'])", null,

                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", FormulaTargetDTO.FORMULA_TYPE_LEAF);

            // Build coordinates to select the RR,RL,usd cell with BUDGET analysis
            Selector[] range = new Selector[7]; int k=0;
            range[k++] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} );
            // This query selects budget, although the formula is scoped to actuals and every fact
            // is posted in actuals.
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {budget.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // 7 is the actuals sum 1 + 2 + 4, read even though the query selects budget.
            MetadataFixture.assertEquals(7., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }

    /**
     * Formula at RR,RL,usd summing the RR account over an organization range from orgL1Child to orgR1Child
     */
    public void testNonTimeRange() throws Exception  {
        // These org members have no fields, so they are looked up by code.
        MemberDTO orgL1Child = getMember("orgL1Child");
        MemberDTO orgL2Child = getMember("orgL2Child");
        MemberDTO orgR1Child = getMember("orgR1Child");
        MemberDTO orgR2Child = getMember("orgR2Child");

        factDlgt.createFacts(factSet.getID(), new FactDTO[] {
            new FactDTO(new MemberID[] {
                    id(orgL1Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 1),
            new FactDTO(new MemberID[] {
                    id(orgL2Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 2),
            new FactDTO(new MemberID[] {
                    id(orgLChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 4),
            new FactDTO(new MemberID[] {
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 8),
            new FactDTO(new MemberID[] {
                    id(orgR1Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 16),
            new FactDTO(new MemberID[] {
                    id(orgR2Child), id(orgRRChild), id(actuals), id(flowRRChild), id(JAN2001), id(usd), id(adjTypeBase) }, 32), // not used
            }, createOptions);

        // Define a 'basic' formula on the Account flow member RL for actuals
        FormulaTargetDTO f1 = null;
        // The range runs from orgL1Child to orgR1Child in the org dimension, with account and time
        // pinned at both ends.
        try {
            // Set f1 = sum([Account='RR'][Time='JAN2001'][Org='L1']:[Account='RR'][Time='JAN2001'][Org='R1']) on RL
            f1 = createBasicFormula(dAccount.getID(), flowRLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "sum([" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +"[" + dtOrg.getCode() + "='" + orgL1Child.getCode() + "']"
                    +":[" + dtAccount.getCode() +"='" + flowRRChild.getCode() + "']"
                    +"[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']"
                    +"[" + dtOrg.getCode() + "='" + orgR1Child.getCode() + "']"
                    +")",

                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode()+"']", 2);

            // Switch the vcube's organization hierarchy to the range hierarchy
            HierarchyDTO rangeHr = getHierarchy("orgRangeHierarchy");
            // Changes the first cube hierarchy whose dimension type is the org type and then
            // stops. The cube is saved and reassigned so later updates use the current copy.
            VCubeHierarchyDTO[] vcHr = vcube.getHierarchies();
            for (int i=0; i<vcHr.length; i++)  {
                if (vcHr[i].getDimensionType().equals(dtOrg.getID()))  {
                    vcHr[i].setHierarchyID(rangeHr.getID());
                    break;
                }
            }
            vcube.setHierarchies(vcHr);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            // Build coordinates to select the RR,RL,usd,actuals cell
            Selector[] range = new Selector[7]; int k=0;
            // Both the org and trader selectors switch to rangeHr to match the cube's new org
            // hierarchy.
            range[k++] = new Selector(dOrg.getID(), rangeHr.getID(), new MemberID[] {orgRRChild.getID()} );
            range[k++] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID()} );
            range[k++] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID()} );
            range[k++] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID()} );
            range[k++] = new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID()} );
            range[k++] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID()} );
            range[k++] = new Selector(dTrader.getID(), rangeHr.getID(), new MemberID[] {orgRRChild.getID()} ); // order traded on

            // Read the cell and check the formula result
            QueryResult result = fmQueryDlgt.query(vcube.getID(), range, queryOptions);
            Assert.assertNotNull(result);
            // 31 = 1 + 2 + 4 + 8 + 16, the facts from orgL1Child through orgR1Child. orgR2Child's
            // 32 lies after the range end.
            MetadataFixture.assertEquals(31., result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        }
        finally  {
            tearDown(f1);
        }
     }




	/*
	 * Test a range formula combined with a formula on a time member
	 */
	public void testRangeDependencies() throws Exception {

		// Facts on flowRRChild: FEB 1 + 2, APR 4 + 8, MAY 16, JUN 32, JUL 64, AUG 128, with
		// nothing on MAR2001.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		FormulaTargetDTO dto1 = null;
		try {

			/* create a range formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("sum([").append(dtAccount.getCode())
							.append("='").append(flowRRChild.getCode()).append(
									"']").append("[").append(
									dtTime.getCode()).append("='").append(
									FEB2001.getCode()).append("']").append(":")
							.append("[").append(dtAccount.getCode()).append(
									"='").append(flowRRChild.getCode()).append(
									"']").append("[").append(
									dtTime.getCode()).append("='").append(
									APR2001.getCode()).append("'])").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			// A time formula makes MAR2001 read MAY2001, so the FEB:APR range in the account
			// formula picks up a computed March. Over the FEB..APR cells that gives 3 + 16 + 12 =
			// 31.
			dto1 = createBasicFormula(dTime.getID(), MAR2001.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, new StringBuffer().append(
							"[").append(dtTime.getCode()).append("='").append(
							MAY2001.getCode()).append("']").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 1);

			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			/* check that proper calculated result is returned, 31.0 */
			MetadataFixture.assertEquals(31.0, result.getSolution().get(
					new int[] { 0, 0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
			tearDown(dto1);

		}

	}

	/*
	 * Test All Members formula
	 */
	public void testAll() throws Exception {

		// The same facts as testRangeDependencies. None of them is on flowRLChild, the formula's
		// target.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create all members formula */

			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			// Five org members mixing parents (orgParent, orgLChild, orgRChild) and leaves.
			// Solution index 0 walks them in this order.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgRChild.getID(), orgLRChild.getID(),
							orgRRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			// Every org member, parent or leaf, gets exactly PI: with the all-members type the
			// constant appears at each queried cell instead of being summed over leaves.
			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi for each org member */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 0,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 1,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 2,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 3,
					0, 0, 0, 0, 0, 0 }), .000001);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 4,
					0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/*
	 * All members formula queried on parent members in several dimensions
	 */
	public void testAllRollup() throws Exception {

		// Q1 facts under orgRChild (1 on flowRRChild in JAN, 2 on flowRChild in FEB, 4 on
		// flowRRChild in MAR). The rest sit at orgLLChild from APR onwards.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JAN2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild),
						id(actuals), id(flowRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create all members formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			// Parent coordinates in three dimensions: orgRChild, flowRChild and the quarter
			// Q1Y2001.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { Q1Y2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			// PI + 1 + 2 + 4: flowRLChild adds PI once at the parent cell, plus the three Q1 facts
			// under orgRChild. The orgLLChild facts lie outside both orgRChild and Q1.
			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi + 1 + 2 + 4 */
			MetadataFixture.assertEquals(PI.doubleValue() + 1.0 + 2.0 + 4.0, solution
					.get(new int[] { 0, 0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/*
	 * Leaf formula rolled up over several org levels
	 */
	public void testLeafRollup() throws Exception {

		// The same facts as testAll, none on flowRLChild. Here the constant formula is a leaf
		// formula.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUN2001), id(usd),
						id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(JUL2001), id(usd),
						id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(AUG2001), id(usd),
						id(adjTypeBase) }, 128.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create leaf formula */
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 2);

			// The same five org members as testAll, so the results can be compared index by index.
			Selector[] selectors = new Selector[7];
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgRChild.getID(), orgLRChild.getID(),
							orgRRChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });

			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			// Unlike testAll, the leaf formula puts PI on each leaf cell and the parents add them
			// up. The expected multipliers 8, 4 and 3 are the leaf counts under orgParent,
			// orgLChild and orgRChild, and each leaf shows PI once.
			MDVector solution = result.getSolution();

			/* check that proper calculated result is returned, pi * 8 */
			MetadataFixture.assertEquals(8.0 * PI.doubleValue(), solution.get(new int[] {
					0, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi * 4 */
			MetadataFixture.assertEquals(4.0 * PI.doubleValue(), solution.get(new int[] {
					1, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi * 3 */
			MetadataFixture.assertEquals(3.0 * PI.doubleValue(), solution.get(new int[] {
					2, 0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 3,
					0, 0, 0, 0, 0, 0 }), .000001);

			/* check that proper calculated result is returned, pi */
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] { 4,
					0, 0, 0, 0, 0, 0 }), .000001);

		} finally {
			tearDown(dto);
		}

	}

	/* test to verify that facts get proper ratios in cover and cut interactions */
	public void testCoverCutRollupInteraction() throws Exception {

		// flowRRChild facts: orgLLChild FEB 1, orgLMChild FEB 2, orgLRChild APR 4, orgRRChild APR
		// 8 and MAY 16.
		FactDTO[] facts = new FactDTO[] {
				/* initial row */
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(FEB2001), id(usd),
						id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(APR2001), id(usd),
						id(adjTypeBase) }, 4.0),
				new FactDTO(
						new MemberID[] { id(orgRRChild), id(orgRRChild),
								id(actuals), id(flowRRChild), id(APR2001),
								id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild),
						id(actuals), id(flowRRChild), id(MAY2001), id(usd),
						id(adjTypeBase) }, 16.0),

		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		FormulaTargetDTO dto = null;
		try {

			/* create formula referencing another account member */
			dto = createBasicFormula(
					dAccount.getID(),
					flowRLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF,
					new StringBuffer().append("[").append(dtAccount.getCode())
							.append("='").append(flowRRChild.getCode()).append(
									"']").toString(),
					new StringBuffer().append("[").append(dtAnalysis.getCode())
							.append("='").append(actuals.getCode()).append(
									"']").toString(), 1);

			/*
			 * slice by cover and cut in org so that there will be three levels:
			 * parent, lchild and llchild
			 */
			Selector[] selectors = new Selector[7];
			// Three nested org members in one selector: orgParent contains orgLChild, which
			// contains orgLLChild.
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgParent.getID(), orgLChild.getID(),
							orgLLChild.getID() });
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(),
					new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(),
					new MemberID[] { flowRLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { Y2001.getID() });
			selectors[4] = new Selector(dValueType.getID(), hValueType.getID(),
					new MemberID[] { usd.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(),
					new MemberID[] { adjTypeBase.getID() });
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			// Statistics on, for the formula cell count asserted at the end.
			queryOptions.setStatsIncluded(true);

			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors,
					queryOptions);
			Assert.assertNotNull(result);

			MDVector solution = result.getSolution();

			/*
			 * + 2 1 4 8 16 (no effect) => 31
			 */
			MetadataFixture.assertEquals(31.0, solution.get(new int[] { 0, 0, 0, 0, 0,
					0, 0 }), .000001);

			// 7 = 1 + 2 + 4, the facts under orgLChild.
			MetadataFixture.assertEquals(7.0,
					solution.get(new int[] { 1, 0, 0, 0, 0, 0, 0 }), .000001);

			// 1, orgLLChild's own fact.
			MetadataFixture.assertEquals(1.0, solution.get(new int[] { 2, 0, 0, 0, 0,
					0, 0 }), .000001);

			// Reads the first stat values of the solution. Statistics were enabled above, and the
			// test fixes the formula cell count at 6.
			Assert.assertEquals(6L, result.getSolution().getStatValues(0).basicFormulaCellCount);

		} finally {

			tearDown(dto);
		}

	}

	/**
	 * Repeats testCoverCutRollupInteraction with an extra org formula on orgRRChild, scoped to
	 * flowRLChild, and expects the same three totals.
	 */
	public void testCoverCutRollupInteraction2()
		throws Exception
	{
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
						id(actuals), id(flowRRChild), 
						id(FEB2001), id(usd), id(adjTypeBase) },
						1),
				new FactDTO(new MemberID[] { id(orgLMChild), id(orgRRChild), 
							id(actuals), id(flowRRChild), 
							id(FEB2001), id(usd), id(adjTypeBase) },
							2),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowRRChild), 
								id(APR2001), id(usd), id(adjTypeBase) },
								4),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
									id(actuals), id(flowRRChild), 
									id(APR2001), id(usd), id(adjTypeBase) },
									8),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
										id(actuals), id(flowRRChild), 
										id(MAY2001), id(usd), id(adjTypeBase) },
										16)
 }, createOptions);
		FormulaTargetDTO dto = null, dto1 = null;
		try {
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtAccount.getCode() + "='"+flowRRChild.getCode()+"']", "[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 1);
			// orgRRChild = [orgRLChild], scoped to the account flowRLChild, trailing integer 2.
			// orgRLChild has no facts.
			dto1 = createBasicFormula(dOrg.getID(), orgRRChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtOrg.getCode() + "='"+orgRLChild.getCode() + "']", "[" + dtAccount.getCode() + "='"+flowRLChild.getCode()+"']", 2);
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgParent.getID(), orgLChild.getID(), orgLLChild.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Y2001.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] {usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] {adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()})
			};
			queryOptions.setStatsIncluded(true);
			// Test calc layer cube.
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result);
			MDVector solution = result.getSolution();
			// 31, 7 and 1 match the first variant, so adding the orgRRChild formula leaves
			// flowRLChild's rollup, including orgRRChild's 8 + 16, unchanged.
			MetadataFixture.assertEquals(31, solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			MetadataFixture.assertEquals(7, solution.get(new int[] {1,0,0,0,0,0,0}), 1e-06);
			MetadataFixture.assertEquals(1, solution.get(new int[] {2,0,0,0,0,0,0}), 1e-06);
			result.getSolution().getStatValues(0);
		} finally {
			tearDown(dto);
			tearDown(dto1);
		}
	}
	
	public void testTransitiveDistributivity()
	throws Exception 
	{
		// Each org leaf gets one flowLLChild/flowLRChild pair on a different date: orgRRChild and
		// orgRLChild in JAN2001, orgLLChild in DEC2003, orgLRChild in JAN2002.
		factDlgt.createFacts(factSet.getID(), new FactDTO[] {
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
						id(actuals), id(flowLLChild), 
						id(JAN2001), id(usd), id(adjTypeBase) },
						1),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), 
							id(actuals), id(flowLRChild), 
							id(JAN2001), id(usd), id(adjTypeBase) },
							2),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), 
								id(actuals), id(flowLLChild), 
								id(JAN2001), id(usd), id(adjTypeBase) },
								4),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), 
									id(actuals), id(flowLRChild), 
									id(JAN2001), id(usd), id(adjTypeBase) },
									8),
			new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
									id(actuals), id(flowLLChild), 
									id(DEC2003), id(usd), id(adjTypeBase) },
									16),
			new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), 
								id(actuals), id(flowLRChild), 
								id(DEC2003), id(usd), id(adjTypeBase) },
							32),
								new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowLLChild), 
								id(JAN2002), id(usd), id(adjTypeBase) },
							64),
					new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), 
								id(actuals), id(flowLRChild), 
								id(JAN2002), id(usd), id(adjTypeBase) },
									128)
		
		}, createOptions);
		FormulaTargetDTO dto = null, dto1 = null;
		try {
			// flowRLChild copies flowRRChild (trailing integer 3), and flowRRChild is the product
			// formula (2), so the copy must see per-leaf products.
			dto = createBasicFormula(dAccount.getID(), flowRLChild.getID(), 
					FormulaTargetDTO.FORMULA_TYPE_LEAF, "[" + dtAccount.getCode() + "='"+flowRRChild.getCode()+"']", "[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 3);
			dto1 = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, 
					"[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']*" +
					"[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']", 
					"[" + dtAnalysis.getCode() + "='"+actuals.getCode()+"']", 2);
			// orgParent and allYears take in all four dated pairs.
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgParent.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowRLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {allYears.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()})
				};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			Assert.assertNotNull(result);
			// 8738 = 1*2 + 4*8 + 16*32 + 64*128 = 2 + 32 + 512 + 8192, taken over all years and
			// orgParent.
			MetadataFixture.assertEquals(8738, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 1e-06);
		} finally {
			tearDown(dto);
			tearDown(dto1);
		}
	}
	
	
	public void testLeafConstant() 
	throws Exception
	{
		try {
			// Four-argument createFormula: PI on orgLLChild with no scope. The returned DTO is not
			// kept, so finally deletes the formula by dimension and member.
			createFormula(dOrg.getID(), orgLLChild.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, 
					PI.toString());
			Selector[] selectors = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {orgLLChild.getID() }),
					new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] {actuals.getID() }),
					new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {balanceLLChild.getID() }),
					new Selector(dTime.getID(), hTime.getID(), new MemberID[] {JAN2001.getID() }),
					new Selector(dValueType.getID(), hValueType.getID(), new MemberID[] { usd.getID() }),
					new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() }),
					new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()})
				};
			QueryResult result = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
			MDVector solution = result.getSolution();
			// A constant leaf formula answers even with no facts posted: one cell equal to PI.
			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at time level
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] {Q1Y2001.getID() });
			// On the balance account the quarter Q1Y2001 still yields PI, not 3 * PI.
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			MetadataFixture.assertEquals(PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at account level
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] {flowLLChild.getID() });
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			// On flowLLChild the quarter sums its three months, giving 3 * PI.
			MetadataFixture.assertEquals(3.0d*PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
			// Coordinate points at the trader level
			selectors[6]= new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgLChild.getID()});
			solution = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions).getSolution();
			Assert.assertEquals(solution.size(), 1);
			// With trader orgLChild the value is 12 * PI: three months times four trader cells
			// under orgLChild.
			MetadataFixture.assertEquals(12.0d*PI.doubleValue(), solution.get(new int[] {0,0,0,0,0,0,0}), 1e-06);
		} finally {
			deleteFormula(dOrg.getID(), orgLLChild.getID());
		}
	}

    public void testRollupOfCrossingFormulas() throws Exception
    {
        // The returned DTOs are not kept; finally deletes both formulas by dimension and member.
        try {
            // PI on org LLChild, rank 1
            createBasicFormula(dOrg.getID(), orgLLChild.getID(),
                      FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(),
                      null, 1);
            // SQRT2 on time JAN2001, rank 2
            createBasicFormula(dTime.getID(), JAN2001.getID(),
                      FormulaTargetDTO.FORMULA_TYPE_LEAF, SQRT2.toString(),
                      null, 2);

            // EXERCISE 1 -- query LLChild x balanceLL
            Selector[] selectors = new Selector[7];
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLLChild.getID(), orgLRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(),
                             new MemberID[] {balanceLLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            MDVector results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // orgLLChild shows PI and orgLRChild SQRT2. Where both formulas cover the cell,
            // orgLLChild at JAN2001, the org formula's PI is the one returned.
            Assert.assertEquals(results.size(), 2);
            MetadataFixture.assertEquals(PI.doubleValue(), results.get(new int [] 
                    {0,0,0,0,0,0,0}), 1e-6);
            MetadataFixture.assertEquals(SQRT2.doubleValue(), results.get(new int [] 
                    {1,0,0,0,0,0,0}), 1e-6);

            // EXERCISE 2 - query LChild x time (all settings)
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLChild.getID()});	
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {
                                JAN2001.getID(), FEB2001.getID(), 
                                MAR2001.getID(), Q1Y2001.getID()
                             });
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            Assert.assertEquals(results.size(), 4);
            // JAN2001 under orgLChild: PI from orgLLChild plus SQRT2 from each of the other three
            // children (orgLMChild, orgLRChild and the virtual child listed in 2a), giving 3 *
            // SQRT2 + PI.
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            );
            // FEB, MAR and Q1 show PI only. The time formula is on JAN2001, and the balance
            // account's quarter repeats March.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,1,0,0,0}), 1e-6);
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,2,0,0,0}), 1e-6);
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,3,0,0,0}), 1e-6);

            // EXERCISE 2a - query Parent x time 
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{
                                                orgLChild.getID(),
                                                vcid(orgLChild),
                                                orgLRChild.getID(),
                                                orgLMChild.getID(),
                                                orgLLChild.getID()
                                            }
                    );	
            // For Q1, orgLChild and orgLLChild hold PI, while the virtual child, orgLRChild and
            // orgLMChild hold 0. Their SQRT2 is on JAN, and the balance quarter takes March.
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {Q1Y2001.getID()});
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            Assert.assertEquals(results.size(), 5);
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,0,0,0,0}), 1e-6
            );
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,0,0,0,0}), 1e-6
            );

            // EXERCISE 3 - query LChild x {flowRR, balanceLL} x time (all)
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{
                                                orgLChild.getID(),
                                                vcid(orgLChild),
                                                orgLRChild.getID(),
                                                orgLMChild.getID(),
                                                orgLLChild.getID()
                                            }
                    );	
            // Adds flowRRChild, a flow account, whose quarter sums months instead of repeating
            // March.
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] 
                                 {
                                     balanceLLChild.getID(),
                                     flowRRChild.getID()
                                 });
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] 
                                 {
                                     JAN2001.getID(), FEB2001.getID(), 
                                     MAR2001.getID(), Q1Y2001.getID()
                                 });
            results = fmQueryDlgt.query(vcube.getID(),
                    selectors,queryOptions).getSolution();
            // 40 cells = 4 time members × 2 accounts × 5 org members.
            Assert.assertEquals(results.size(), 4*2*5);
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,0,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,0,3,0,0,0}), 1e-6
            ); 

            // account now arrayed. 
            MetadataFixture.assertEquals(
                3*SQRT2.doubleValue()+PI.doubleValue(),
                results.get(new int [] {0,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,0,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,1,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {0,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {1,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {2,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                0.0,
                results.get(new int [] {3,0,1,2,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                PI.doubleValue(),
                results.get(new int [] {4,0,1,2,0,0,0}), 1e-6
            ); 
            // flowRRChild's quarter under orgLChild sums its months: (3 * SQRT2 + PI) + PI + PI.
            MetadataFixture.assertEquals(
                3.0*PI.doubleValue()+3.0*SQRT2.doubleValue(),
                results.get(new int [] {0,0,1,3,0,0,0}), 1e-6
            ); 
            // For the non-LL children only their JAN value of SQRT2 adds into the flow quarter.
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {1,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {2,0,1,3,0,0,0}), 1e-6
            ); 
            MetadataFixture.assertEquals(
                SQRT2.doubleValue(),
                results.get(new int [] {3,0,1,3,0,0,0}), 1e-6
            ); 
            // orgLLChild has PI in each of the three months, so the flow quarter is 3 * PI.
            MetadataFixture.assertEquals(
                3.0*PI.doubleValue(),
                results.get(new int [] {4,0,1,3,0,0,0}), 1e-6
            );

        } finally {
            // Deletes by dimension and member because the created DTOs were not kept.
            deleteFormula(dOrg.getID(),orgLLChild.getID());
            deleteFormula(dTime.getID(),JAN2001.getID());
        }
        
    }

    /**
     * Two constant formulas on the same cell from different dimensions. The FormulaPrecedence
     * property decides which one the query returns.
     */
    public void testDimensionPrecedence() throws Exception
    {
        FormulaTargetDTO account = null;
        FormulaTargetDTO org = null;
        try {
            // Builds the target directly: text PI on flowRLChild with both middle arguments null.
            // createFormulaTargets takes and returns an array, and [0] is its only element.
            FormulaTargetDTO newFormulaTarget = new FormulaTargetDTO(PI.toString(),
                flowRLChild.getID(), null, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
            account = formulaDelegate.createFormulaTargets(dAccount.getID(),
                new FormulaTargetDTO[] {newFormulaTarget}, null)[0];
            // SQRT2 on orgLLChild, the org side of the conflicting cell.
            newFormulaTarget = new FormulaTargetDTO(SQRT2.toString(),
                orgLLChild.getID(), null, null, FormulaTargetDTO.FORMULA_TYPE_LEAF);
            org = formulaDelegate.createFormulaTargets(dOrg.getID(),
                new FormulaTargetDTO[] {newFormulaTarget}, null)[0];

            // EXERCISE 1 - query with no precedence guidance
            Selector[] selectors = new Selector[7];
            selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), 
                    new MemberID[]{orgLLChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {flowRLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();

            // with no precedence specified, the eval should find sqrt2 before pi
            MetadataFixture.assertEquals(SQRT2.doubleValue(), results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

            // create a string with the dimension ids separated by a comma
            StringBuffer sb = new StringBuffer();
            // The precedence value is a comma-separated list of dimension IDs, account before org.
            // testScopeAndPrecedence reverses the list and the winner flips.
            sb.append(Integer.toString(dAccount.getID().intValue()));
            sb.append(",");
            sb.append(Integer.toString(dOrg.getID().intValue()));

            // install the VCube formula precedence property for the virtual cube
            vcubeDlgt.updateVCube(vcube, null);
            // Stores the list as the cube's FormulaPrecedence property value, which the
            // re-submitted query then follows.
            createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), sb.toString());

            // re-submit the query
            qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            results = qr.getSolution();

            // NOW we are getting pi because dAccount is given the higher precedence than
            // dOrg when choosing which formula to use in the formula-evaluator
            MetadataFixture.assertEquals(PI.doubleValue(), results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

        } finally {
            tearDown(account);
            tearDown(org);
        }
    }

    public void testFormulaUpdate() throws Exception
    {
        FormulaTargetDTO flowRRFormulaTarget = null;
        try {
            // flowRR is PI
            flowRRFormulaTarget =
                createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, PI.toString(), null, 1);
            // EXERCISE 1 - query RRChild x flowRR x JAN2001
            Selector[] selectors = new Selector[7];
            selectors[0] =
                    new Selector(dOrg.getID(), hOrg.getID(), 
                                 new MemberID[]{orgRRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {flowRRChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), 
                                               selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);

            // Changes only the formula text on the returned DTO and updates it. The next query has
            // to reflect SQRT2 without the target being recreated.
            flowRRFormulaTarget.setFormulaText(SQRT2.toString());
            // Reassigned so that finally tears down the updated DTO.
            flowRRFormulaTarget = formulaDelegate.
                updateFormulaTarget(flowRRFormulaTarget, null);
            qr = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qr);
            results = qr.getSolution();
            MetadataFixture.assertEquals(SQRT2.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);
        } finally {
            tearDown(flowRRFormulaTarget);
        }
    }

    /**
     * Four facts summing to 15 on balanceRRChild, a member that is also given a formula.
     */
    public void testFactTrapping() throws Exception
    {
        // create facts
        factDlgt.createFacts(factSet.getID(), new FactDTO[] 
            {
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 1.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 2.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 4.0),
                new FactDTO(new MemberID[] 
                {
                    id(orgRRChild), id(orgRRChild), id(actuals), 
                    id(balanceRRChild), id(JAN2001), id(usd), id(adjTypeBase)
                }, 8.0),
            }, createOptions);

        FormulaTargetDTO piTarget = null;
        FormulaTargetDTO trapTarget = null;
        try {
            // piTarget gives balanceRR the value of pi 
            piTarget =
                createBasicFormula(dAccount.getID(), balanceRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    PI.toString(), null, 1);
            // trapping target traps the pi value of balanceRR and returns it
            trapTarget =
                createBasicFormula(dAccount.getID(), balanceRLChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    "["+dtAccount.getCode()+"='"+balanceRRChild.getCode()+"']", null, 1);
            // org x accounts(rr, rl) x time jan 

            Selector[] selectors = new Selector[7];
            selectors[0] =
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[]{orgRRChild.getID()});	
            selectors[1] =
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()});
            selectors[2] =
                new Selector(dAccount.getID(), hAccount.getID(), 
                             new MemberID[] {balanceRRChild.getID(), 
                                             balanceRLChild.getID()});
            selectors[3] =
                new Selector(dTime.getID(), hTime.getID(), 
                             new MemberID[] {JAN2001.getID()});
            selectors[4] =
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()});
            selectors[5] =
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()});
            selectors[6] =
                new Selector(dTrader.getID(), hOrg.getID(), 
                             new MemberID[] {orgRRChild.getID()});
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), 
                                               selectors, queryOptions);
            Assert.assertNotNull(qr);
            MDVector results = qr.getSolution();
            // PI, not 15 or 15 + PI: the formula's value replaces the facts posted on its own
            // leaf.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,0,0,0,0,0}), 1e-6);
            // balanceRLChild reads balanceRRChild and also sees the formula value.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                            results.get(new int [] {0,0,1,0,0,0,0}), 1e-6);
        } finally {
            tearDown(piTarget);
            tearDown(trapTarget);
        }
    }

    public void testWildCardEvaluation() throws Exception
	{
        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 8) },
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        String excludedMember = null;
	        // The locals name each argument passed to createBasicFormula. The null excludedMember
	        // goes into the scope position.
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	// The operand pins flowLLChild and orgRRChild.
        	String expression = new StringBuffer().append("[").append (dtAccount.getCode()).append ("='").
        			              append(flowLLChild.getCode()).append("']").append("[").append (dtOrg.getCode()).
        			              append ("='").append(orgRRChild.getCode()).append("']").toString();
        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, excludedMember, intent);

	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID(), balanceRLChild.getID()} ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        // query
	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        // 1 is the single flowLLChild fact at orgRRChild. The balanceRRChild facts 2, 4 and 8
	        // are not read, and the balanceRLChild column is not asserted.
	        MetadataFixture.assertEquals(1, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);
        } finally {
        	tearDown(formula);
        }
	}

	/**
	 * Facts 1 and 2 on flowLLChild at orgRRChild and orgRLChild. flowRRChild copies flowLLChild as
	 * an all-members formula.
	 */
	public void testExcludedMembers() throws Exception
	{
        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2)},
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	String expression = new StringBuffer().append("[").
        	append (dtAccount.getCode()).append ("='").append(flowLLChild.getCode()).append("']").toString();

        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, null, intent);

	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID()} ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        // exclude the children
	        selector[0].setExcludedMemberIDs(new MemberID[] { orgRRChild.getID(), orgRLChild.getID() });

	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        // With both fact-bearing org members excluded, orgParent reads 0.
	        MetadataFixture.assertEquals(0, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

	        // Only the member list changes. The exclusion list set above stays on the selector,
	        // and orgRRChild selected directly also reads 0.
	        selector[0].setMemberIDs(new MemberID[] { orgRRChild.getID() });

	        result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        MetadataFixture.assertEquals(0, result.getSolution().get(new int[] {0,0,0,0,0,0,0}), 0.000001);

        } finally {
        	tearDown(formula);
        }
	}

	public void testVirtualChildOperand() throws Exception
	{

        factDlgt.createFacts(factSet.getID(),
        		new FactDTO[] {
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
        				new FactDTO(new MemberID[] {id(orgLMChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 8),
        				new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 16),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 32),
        				new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 64),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 128) },
        		createOptions );

        FormulaTargetDTO formula = null;

        try {
	        // original selector (simple)
	        String excludedMember = null;
	        MemberDTO addTo            = flowRRChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;

        	// VIRTUALCHILD(flowLChild) refers to the values posted on flowLChild itself, apart
        	// from its leaf children.
        	String expression = new StringBuffer().append("[").append(dtAccount.getCode()).
        			append ("=VIRTUALCHILD('").append(flowLChild.getCode()).append("')]").toString();

        	formula = createBasicFormula(
        			formulaDim.getID(), addTo.getID(), formulaType,
        			expression, excludedMember, intent);

	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgParent.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowRRChild.getID(),flowLChild.getID() } ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
	        		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } ) };

	        QueryResult result = fmQueryDlgt.query( vcube.getID(), selector, queryOptions );
	        Assert.assertNotNull(result);

	        MDVector mdv = result.getSolution();
	        // total
	        MetadataFixture.assertEquals(31, mdv.get(new int[] {0,0,0,0,0,0,0}), 0.000001);
	        // flowRRChild is 31 = 1 + 2 + 4 + 8 + 16, the facts on flowLChild itself. flowLChild's
	        // own column adds its leaf facts 32 + 64 + 128, giving 255.
	        MetadataFixture.assertEquals(255, mdv.get(new int[] {0,0,1,0,0,0,0}), 0.000001);

        } finally {
        	tearDown(formula);
        }
	}

    public void testVirtualAndNonVirtual() throws Exception
    {
        factDlgt.createFacts(factSet.getID(),
        	new FactDTO[] {
						// parent
						new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(balanceParent),id(JAN2001), id(usd), id(adjTypeBase)}, 1),
						new FactDTO(new MemberID[] {id(orgRLChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 2),
						new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 4),
						new FactDTO(new MemberID[] {id(orgLMChild),id(orgRRChild),id(actuals),id(balanceParent),id(JAN2001), id(usd), id(adjTypeBase)}, 8),
						new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(balanceLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 16),
						new FactDTO(new MemberID[] {id(orgLRChild),id(orgRRChild),id(actuals),id(balanceLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 32),
						new FactDTO(new MemberID[] {id(orgLLChild),id(orgRRChild),id(actuals),id(balanceRRChild),id(JAN2001), id(usd), id(adjTypeBase)}, 64),
        				new FactDTO(new MemberID[] {id(orgRRChild),id(orgRRChild),id(actuals),id(flowLLChild),id(JAN2001), id(usd), id(adjTypeBase)}, 128),},
        	createOptions );

        FormulaTargetDTO formula = null;

        try {
	        String excludedMember = null;
	        MemberDTO addTo            = flowLLChild;
	        int formulaType            = FormulaTargetDTO.FORMULA_TYPE_LEAF;
        	int intent                 = 2;
        	DimensionDTO formulaDim    = dAccount;
        	// flowLLChild = balanceParent + the virtual child of balanceParent.
        	String expression  = new StringBuffer().append("[").append(dtAccount.getCode()).append("='").
        			append(balanceParent.getCode()).append("'] + ").append("[").append(dtAccount.getCode()).
        			append ("=VIRTUALCHILD('").append(balanceParent.getCode()).append("')]").toString();
        	formula = createBasicFormula(formulaDim.getID(), addTo.getID(), formulaType, expression, excludedMember, intent);

	        // Six selectors with no trader, so the solution indices have six positions.
	        Selector[] selector = new Selector[] {
	        		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgLChild.getID() } ),
	        		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() } ),
	        		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { flowLLChild.getID() } ),
	        		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
	        		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
	        		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ) };

	        // total
	        MDVector mdv = fmQueryDlgt.query( vcube.getID(), selector, queryOptions ).getSolution();
	        Assert.assertEquals(mdv.size(), 1);
	        // Under orgLChild, balanceParent totals 8 + 16 + 32 + 64 = 120 (balanceParent at
	        // orgLMChild, balanceLLChild and balanceRRChild at orgLLChild, balanceLChild at
	        // orgLRChild). The virtual child adds the 8 posted on balanceParent itself, giving
	        // 128.
	        MetadataFixture.assertEquals(128, mdv.get(new int[] {0,0,0,0,0,0}), 0.000001);
        } finally {
          tearDown(formula);
        }
    }

	/**
	 * Formulas on the analysis members read p-rates through PRATE, with a different rate type for
	 * actuals and for budget.
	 */
	public void testPRate() throws Exception
	{
		MemberDTO rate1 = null, rate2 = null;
		PRateSetDTO rateSet = null;
		PRateGroupDTO rateGroup = null;
	    FormulaTargetDTO actualsFormula = null;
	    FormulaTargetDTO budgetFormula = null;

		try {
		    // Two rate-type members with fresh names, removed in finally.
		    rate1 = createMember(NameGenerator.nextName("rate1_"), id(dRateType));
	        rate2 = createMember(NameGenerator.nextName("rate2_"), id(dRateType));

	        // The rate set is keyed by rate type, org and account, and the same array becomes the
	        // group's dimension types.
	        DimensionTypeID[] ids = new DimensionTypeID[] { id(dtRateType), id(dtOrg), id(dtAccount) };
	        rateSet = createPRateSet(NameGenerator.nextName("prateSet"), ids);

	        // One rate for each rate type × org × account combination, each a distinct power of
	        // two, so every cell can be traced back to one rate.
	        prateDlgt.createPRates(rateSet.getID(),
	        		new PRateDTO[] {
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgRRChild), id(balanceLLChild)},     1),
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgLLChild), id(balanceLLChild)},     8),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgLLChild), id(balanceLLChild)},    2),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgRRChild), id(balanceLLChild)},    4),

	        				new PRateDTO(new MemberID[] {id(rate2),id(orgRRChild), id(flowLLChild)},      16),
	        				new PRateDTO(new MemberID[] {id(rate2),id(orgLLChild), id(flowLLChild)},      32),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgLLChild), id(flowLLChild)},      64),
	        				new PRateDTO(new MemberID[] {id(rate1),id(orgRRChild), id(flowLLChild)},      128),
	        		}, createOptions );

	        // The group gets a fresh name of at most 32 characters, used as both code and name.
	        String name = NameGenerator.nextName( string, 32);
	        rateGroup = new PRateGroupDTO();
	        rateGroup.setCode( name );
	        rateGroup.setName( name );
	        rateGroup.setDimTypeIds(ids);
	        rateGroup.setPrateSetIds(new PRateSetID[] { rateSet.getID() });
	        rateGroup = prateDlgt.createPRateGroup(rateGroup, null);

	        // assign prate group to actuals, budget
	        vcube.setPRates( new VCubePRateDTO[] {
	        		new VCubePRateDTO(actuals.getID(), rateGroup.getId()),
	        		new VCubePRateDTO(budget.getID(), rateGroup.getId()), });
	        // Attaches the group to actuals and budget. finally detaches it before the group is
	        // torn down.
	        vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

		    // create formulas
	        actualsFormula = createBasicFormula(dAnalysis.getID(), actuals.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
		        			new StringBuffer().append("PRATE('").
		        			    append(rate1.getCode()).append("')").toString(), null, 2);

	        // actuals reads rate1 and budget reads rate2. Both formulas are on the analysis
	        // dimension.
	        budgetFormula = createBasicFormula(dAnalysis.getID(), budget.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF,
		        			new StringBuffer().append("PRATE('").
		        			    append(rate2.getCode()).append("')").toString(), null, 2);

	        Selector[] selector = new Selector[] {
            		new Selector(dOrg.getID(),      hOrg.getID(), new MemberID[] { orgLLChild.getID(), orgRRChild.getID() } ),
            		new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID(), budget.getID()} ),
            		new Selector(dAccount.getID(),  hAccount.getID(), new MemberID[] { balanceLLChild.getID(), flowLLChild.getID()} ),
            		new Selector(dTime.getID(),     hTime.getID(), new MemberID[] { JAN2001.getID() } ),
            		new Selector(dValueType.getID(),hValueType.getID(), new MemberID[] { usd.getID() } ),
            		new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() } ),
            		new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() } )};

	        MDVector mdv = fmQueryDlgt.query( vcube.getID(), selector, queryOptions ).getSolution();
	        // 8 cells = 2 org × 2 analysis × 2 account.
	        Assert.assertEquals(mdv.size(), 8);
	        // Indices are [org, analysis, account]. orgLLChild × actuals gives rate1's 2 for
	        // balanceLLChild and 64 for flowLLChild; orgRRChild gives 4 and 128.
	        MetadataFixture.assertEquals(2,  mdv.get(new int[] {0,0,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(64,   mdv.get(new int[] {0,0,1,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(4,  mdv.get(new int[] {1,0,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(128,  mdv.get(new int[] {1,0,1,0,0,0,0}), 0.000001);
	        // The budget rows use rate2: orgLLChild 8 and 32, orgRRChild 1 and 16.
	        MetadataFixture.assertEquals(8,   mdv.get(new int[] {0,1,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(32, mdv.get(new int[] {0,1,1,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(1,  mdv.get(new int[] {1,1,0,0,0,0,0}), 0.000001);
	        MetadataFixture.assertEquals(16,  mdv.get(new int[] {1,1,1,0,0,0,0}), 0.000001);
		} finally {
        	tearDown(actualsFormula);
        	tearDown(budgetFormula);
        	// Detaches the group from the cube and saves the cube before the group itself is torn
        	// down.
        	vcube.setPRates(null);
        	vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
        	tearDown(rateGroup);
        	// Errors from removing the members are printed and swallowed so that the rate set is
        	// still torn down.
        	if (rate1 != null) {
        		try {
                    removeMember(dRateType.getID(), rate1.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        	}
            if (rate2 != null) {
                try {
                    removeMember(dRateType.getID(), rate2.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The rate set goes last, after the group that lists it has been removed.
            tearDown(rateSet);
		}
	}

    // tests of PRATE(), ROLLUP(), etc.

    public void testTimeVaryingPRate() throws Exception
    {
        // The same p-rate setup as testPRate, but the rate set is keyed by time instead of
        // account, so the rate can change from month to month.
        MemberDTO rFirst = null;
        MemberDTO rSecond = null;
        PRateSetDTO pSet = null;
        PRateGroupDTO pGroup = null;
        FormulaTargetDTO fml = null;
        try {
            rFirst = createMember(NameGenerator.nextName("rate1_"), id(dRateType));
            rSecond = createMember(NameGenerator.nextName("rate2_"), id(dRateType));

            // create and populate pRateSet
            DimensionTypeID[] pSetDims = {id(dtRateType), id(dtOrg), id(dtTime)};
            pSet = createPRateSet(NameGenerator.nextName("prateSet"), pSetDims);

            // Rates exist only for rFirst on JAN and FEB 2002. MAR2002 has none, and rSecond has
            // none at all.
            PRateDTO[] pRates = {
                new PRateDTO(new MemberID[] {id(rFirst), id(orgRRChild), id(JAN2002)}, 1.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgLLChild), id(JAN2002)}, 8.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgLLChild), id(FEB2002)}, 2.0),
                new PRateDTO(new MemberID[] {id(rFirst), id(orgRRChild), id(FEB2002)}, 4.0),
            };
            prateDlgt.createPRates(pSet.getID(), pRates, createOptions);
                
            // create pGroup w/ the 1 pset
            String pGroupName = NameGenerator.nextName(string, 32);
            pGroup = new PRateGroupDTO();
            pGroup.setCode(pGroupName);
            pGroup.setName(pGroupName);
            pGroup.setDimTypeIds(pSetDims);
            pGroup.setPrateSetIds(new PRateSetID[] {pSet.getID()});
            pGroup = prateDlgt.createPRateGroup(pGroup, null);

            // attach the pGroup to the cube
            VCubePRateDTO[] vcPRates = {
                new VCubePRateDTO(actuals.getID(), pGroup.getId()),
                new VCubePRateDTO(budget.getID(), pGroup.getId()),
            };
            vcube.setPRates(vcPRates);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            // formula on flowLLChild that reads the first rate
            fml = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "PRATE('" + rFirst.getCode() + "')", null,
                                         2);

            // Columns JAN, FEB and MAR 2002 and Q1Y2002 at index 3, for orgLLChild and orgRRChild
            // at index 0.
            Selector[] selectors = {
                new Selector(dOrg.getID(), hOrg.getID(), 
                             new MemberID[] {orgLLChild.getID(), orgRRChild.getID()}),
                new Selector(dAnalysis.getID(), hAnalysis.getID(),
                             new MemberID[] {actuals.getID()}),
                new Selector(dAccount.getID(), hAccount.getID(),
                             new MemberID[] {flowLLChild.getID()}),
                new Selector(dTime.getID(), hTime.getID(),
                             new MemberID[] {JAN2002.getID(), FEB2002.getID(),
                                             MAR2002.getID(), Q1Y2002.getID()}),
                new Selector(dValueType.getID(), hValueType.getID(), 
                             new MemberID[] {usd.getID()}),
                new Selector(dAdjType.getID(), hAdjType.getID(), 
                             new MemberID[] {adjTypeBase.getID()}),
                new Selector(dTrader.getID(), hOrg.getID(),
                            new MemberID[] {orgRRChild.getID()})                 
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdvector = qryRes.getSolution();
            Assert.assertEquals(mdvector.size(), 8);

            // verify cells
            Assert.assertEquals(mdvector.size(), 8);
            
            // orgLLChild: JAN 8 and FEB 2, straight from the rate table.
            MetadataFixture.assertEquals(8.0, 
                           mdvector.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.000001);
            MetadataFixture.assertEquals(2.0, 
                           mdvector.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 0.000001);
            // MAR has no rate, and the Q1 cell is NaN with the missing-p-rate flag too instead of
            // a sum of the months.
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 2, 0, 0, 0})));
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 3, 0, 0, 0})));
            
            // orgRRChild: JAN 1 and FEB 4.
            MetadataFixture.assertEquals(1.0, 
                           mdvector.get(new int[]{1, 0, 0, 0, 0, 0, 0}), 0.000001);
            MetadataFixture.assertEquals(4.0, 
                           mdvector.get(new int[]{1, 0, 0, 1, 0, 0, 0}), 0.000001);
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{1, 0, 0, 2, 0, 0, 0})));
            Assert.assertTrue(NaNConstants.isNaNDueToMissingPRate(
                                    mdvector.get(new int[]{0, 0, 0, 3, 0, 0, 0})));
            
        } finally {
            // delete fml, unassign pgroup, delete pgroup, rates, delete rate members
            tearDown(fml);

            // Unassigns the group from the cube and saves it before deleting the group, rates and
            // members.
            vcube.setPRates(null);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            tearDown(pGroup);
            if (rFirst != null) {
                try {
                    removeMember(dRateType.getID(), rFirst.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (rSecond != null) {
                try {
                    removeMember(dRateType.getID(), rSecond.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tearDown(pSet);
        }
    }

    /**
     * flowParent is queried while the formulas sit on leaves beneath it, so they are evaluated
     * only through rollup.
     */
    public void testRollupOfNonQueriedFormula() throws Exception
    {
        // populate fact set with boilerplate data 
        FactDTO[] facts = new FactDTO[] {
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(balanceLLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 1.0),
            new FactDTO(new MemberID[] { 
                            id(orgRLChild), id(orgRRChild), 
                            id(actuals), id(balanceLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 2.0),
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(balanceRLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 4.0),
            // flow accts
            new FactDTO(new MemberID[] { 
                            id(orgLMChild), id(orgRRChild), 
                            id(actuals), id(flowLChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 8.0),
            new FactDTO(new MemberID[] { 
                            id(orgLLChild), id(orgRRChild), 
                            id(actuals), id(flowLMChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 16.0),
            new FactDTO(new MemberID[] { 
                            id(orgRRChild), id(orgRRChild), 
                            id(actuals), id(flowLRChild), id(JAN2001),
                            id(usd), id(adjTypeBase)
            }, 32.0),
        };
        factDlgt.createFacts(factSet.getID(), facts, createOptions);

        FormulaTargetDTO fmlRate = null;
        FormulaTargetDTO fmlRollup = null; 

        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // flowLLChild = balanceParent * 2, with no scope.
            fmlRate = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" +
                                         balanceParent.getCode() + "'] * " + 2, 
                                         null, 2);
            // flowRRChild = flowLLChild * 2, which depends on the first formula.
            fmlRollup = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" +
                                         flowLLChild.getCode() + "'] * " + 2, 
                                         null, 2);

            // query flowParent; fmlRate is not queried directly but rolls up
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgParent.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowParent.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            // 98 = 56 + 14 + 28: the flow facts 8 + 16 + 32, flowLLChild as (1 + 2 + 4) * 2 from
            // the balance facts, and flowRRChild as 14 * 2.
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            MetadataFixture.assertEquals(98.0, 
                           mdv.get(new int[]{0, 0, 0, 0, 0, 0}), 0.000001);
        } finally {
            tearDown(fmlRate);
            tearDown(fmlRollup);
        }
    }

    public void testZeroDivideAccount() throws Exception
    {
        FormulaTargetDTO fmlZeroDivide = null; 
        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // Divides 1.0 by balanceParent, which has no facts in this test, so the divisor is 0.
            fmlZeroDivide = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "1.0/[" + dtAccount.getCode() + "='" +
                                         balanceParent.getCode() + "']",
                                         null, 2);

            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgRChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            // Expects NaN carrying the divide-by-zero flag rather than an infinity or a thrown
            // error.
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            Assert.assertTrue(NaNConstants.isNaNDueToFormulaDivZeroError(
                                        mdv.get(new int[]{0, 0, 0, 0, 0, 0})));
        } finally {
            tearDown(fmlZeroDivide);
        }
    }

    public void testBadFormula() throws Exception
    {
        FormulaTargetDTO fmlDiv0 = null; 
        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // A division by zero written as constants in the text.
            fmlDiv0 = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "3/0", null, 2);

            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgRChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
            };

            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
            
            // verify cell
            double value = mdv.get(new int[]{0, 0, 0, 0, 0, 0});
            // Checks only that the value is NaN, not which NaN flag it carries.
            Assert.assertTrue(Double.isNaN(value));
        
        } finally {
            tearDown(fmlDiv0);
        }
    }

    /**
     * Checks that pinning a dimension's hierarchy to an earlier server time makes the query see
     * the formula that was current at that time.
     */
    public void testAsOfPinning() throws Exception
    {
        // formula_target is excluded from DB tracking for this test
        dbTrack.addExclude("formula_target");

        FormulaTargetDTO fmlPi = null;
        FormulaTargetDTO fmlSqrt2 = null;

        try {
            Object[] No_PARAMETERS = null;
            Object[] REQUIRED_PARAMS = null;

            // first formula = PI
            fmlPi = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         PI.toString(), null, 2);

            // get the server's time when it's created
            Timestamp newTime = adminDlgt.getCurrentDateTime();
            // Pauses so that the delete and recreate below get timestamps clearly later than
            // newTime.
            Thread.sleep(3000);
            // delete the formula and create new one in its place, fml = SQRT(2)
            formulaDelegate.deleteFormulaTarget(fmlPi.getID(),new DeleteOptions());
            // SQRT2 replaces PI on the same account member.
            fmlSqrt2 = createBasicFormula(dAccount.getID(), flowLLChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         SQRT2.toString(), null, 2);
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgLLChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(),
                                 new MemberID[] {orgLLChild.getID()})       
            };

            // should get sqrt(2)
            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            MDVector mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
            
            MetadataFixture.assertEquals(SQRT2.doubleValue(), 
                                         mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 
                                         0.000001);
           
            // pin the account dimension at newTime
            VCubeHierarchyDTO[] hiers = vcube.getHierarchies();
            // Pins the account dimension's cube hierarchy to newTime, when PI was the formula.
            // Only the first matching entry is changed.
            for (int i = 0; i < hiers.length; i++) {
                if (hiers[i].getDimensionID().equals(dAccount.getID())) {
                    hiers[i].setAsof(newTime);
                    break;
                }
            }
            vcube.setHierarchies(hiers);
            // Saves the cube and keeps the returned copy for the next query and for tearDown.
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
            // query, get "pi"
            qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            mdv = qryRes.getSolution();
            Assert.assertEquals(mdv.size(), 1);
        
            // With the pin in place, the cube sees the formula as it was at newTime and returns
            // PI.
            MetadataFixture.assertEquals(PI.doubleValue(), 
                                         mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 
                                         0.000001);
        } finally {
            tearDown(fmlPi);
            tearDown(fmlSqrt2);
        }
    }

    public void testMultiDimRef() throws Exception
    {
        // populate fact set with boilerplate data
        FactDTO[] facts = new FactDTO[] {
            new FactDTO(new MemberID[] { 
                    id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 1.0),
            new FactDTO(new MemberID[] { 
                    id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 2.0),
            new FactDTO(new MemberID[] { 
                    id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 4.0),
            new FactDTO(new MemberID[] { 
                    id(orgRLChild), id(orgRRChild), id(budget), id(flowLLChild), id(JAN2001),
                    id(usd), id(adjTypeBase) }, 8.0),
        };
        factDlgt.createFacts(factSet.getID(), facts, createOptions);


        FormulaTargetDTO fmlXref = null;
        try {
            // create formula xrefing flowLLChild@actuals in flowRRChild@budget
            fmlXref = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
                                         FormulaTargetDTO.FORMULA_TYPE_LEAF,
                                         "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" + 
                                         "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']",
                                          null, 2);
            // Queries budget at orgParent for flowRRChild, whose formula reads actuals.
            Selector[] selectors = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(),
                                 new MemberID[] {orgParent.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(),
                                 new MemberID[] {budget.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), 
                                 new MemberID[] {flowRRChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), 
                                 new MemberID[] {JAN2001.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), 
                                 new MemberID[] {usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), 
                                 new MemberID[] {adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(),
                                 new MemberID[] {orgRRChild.getID()})    
            };
            QueryResult qryRes = fmQueryDlgt.query(vcube.getID(), selectors, queryOptions);
            Assert.assertNotNull(qryRes);
            MDVector mdv = qryRes.getSolution();
            // 5 = 1 + 4, the actuals flowLLChild facts at orgRRChild and orgRLChild. The budget
            // facts 2 and 8 are not read.
            MetadataFixture.assertEquals(5.0, 
                           mdv.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 0.000001);
        } finally {
            tearDown(fmlXref);
        }
    }

    /**
     * Checks a leaf formula of the form if(1=2, a, b) where a and b
     * are cell references to two different accounts. The condition is
     * always false, so the result is the else branch: the flowLLChild
     * facts, which add up to 15.
     * 
     * @throws Exception
     */
    public void testIfShortCircuit() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },1.0),
        
        new FactDTO(new MemberID[] {
                id(orgRLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },2.0),
        
        new FactDTO(new MemberID[] {
                id(orgLLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },4.0),
        
        new FactDTO(new MemberID[] {
                id(orgLRChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },8.0),
        };
        
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            // The then branch names flowRRChild, the formula's own target. With 1=2 false, only
            // the else branch, flowLLChild, shows up in the result.
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "if(1=2,"+
                      "["+this.dtAccount.getCode()+"='"+this.flowRRChild.getCode()+"'], "+
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"'])",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.budget.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };
                      
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            // The condition is always false, so the flowLLChild total is expected
            MDVector results = queryResult.getSolution();
            MetadataFixture.assertEquals(15.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);

        } finally {
            tearDown(formulaTarget);            
        }        
        
        
    }

    /**
     * Repeats testIfShortCircuit with JAN:MAR range sums in both branches.
     */
    public void testIfShortCircuitWithRanges() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },1.0),
        
        new FactDTO(new MemberID[] {
                id(orgRLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },2.0),
        
        new FactDTO(new MemberID[] {
                id(orgLLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },4.0),
        
        new FactDTO(new MemberID[] {
                id(orgLRChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },8.0),
        };
        
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
					"if (1=2 , " +
					 "sum([" + this.dtTime.getCode() + "='" + this.JAN2001.getCode() + 
					 "'][" + this.dtAccount.getCode() + "='" + this.flowRRChild.getCode() + "']:[" +
                        this.dtTime.getCode() + "='" + this.MAR2001.getCode() +
                      "'][" + this.dtAccount.getCode() + "='" + this.flowRRChild.getCode() + "']), " +
					 "sum([" + this.dtTime.getCode() + "='" + this.JAN2001.getCode() + 
                     "'][" + this.dtAccount.getCode() + "='" + this.flowLLChild.getCode() + "']:[" +
                        this.dtTime.getCode() + "='" + this.MAR2001.getCode() +
                      "'][" + this.dtAccount.getCode() + "='" + this.flowLLChild.getCode() + "']" +
                      "))",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.budget.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };
                      
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            // The condition is always false, so the flowLLChild range sum is expected
            MDVector results = queryResult.getSolution();
            // All four facts are in JAN2001, so the else range still totals 1 + 2 + 4 + 8 = 15.
            MetadataFixture.assertEquals(15.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);

        } finally {
            tearDown(formulaTarget);            
        }        
        
        
    }
    
    public void testPRateWithMultipleDims() throws Exception {
        MemberDTO rateType = null;
        PRateSetDTO rateSet = null;
        PRateGroupDTO rateGroup = null;
        FormulaTargetDTO leafFormula = null;

        try {
            // Add some facts
            FactDTO[] facts = new FactDTO[] {
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(JAN2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            		
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(FEB2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            		
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(MAR2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            };
            
            // The three flowRRChild facts are not read by the formula, which sits on flowLLChild.
            factDlgt.createFacts(factSet.getID(), facts, createOptions);        	// create the rateType member
            rateType = createMember(NameGenerator.nextName("rate1_"), id(dRateType));

            // create a prate set
            DimensionTypeID[] dtIds = new DimensionTypeID[] {
                    id(dtRateType),
                    id(dtOrg),
                    id(dtTime),
                    id(dtAccount)
            };
            
            // The rate set is keyed by rate type, org, time and account, and each rate below names
            // all four.
            rateSet = createPRateSet(NameGenerator.nextName("prateSet"), dtIds);

            // add rate values to the prate set
            PRateDTO[] prates = new PRateDTO[] {
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(JAN2002), id(flowLLChild)}, 8.0),
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(FEB2002), id(flowLLChild)}, 2.0),
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(MAR2002), id(flowLLChild)}, 2.0),
            };
            // Rates at orgLLChild and flowLLChild: JAN2002 8, FEB2002 2, MAR2002 2.
            prateDlgt.createPRates(rateSet.getID(), prates, createOptions);

            // create a prate group
            String rateGroupName = NameGenerator.nextName(string, 32);
            rateGroup = new PRateGroupDTO();
            rateGroup.setCode(rateGroupName);
            rateGroup.setName(rateGroupName);
            rateGroup.setDimTypeIds(dtIds);
            rateGroup.setPrateSetIds(new PRateSetID[]{rateSet.getID()});
            // The group reuses the set's dimension types and is then attached to actuals and
            // budget.
            rateGroup = prateDlgt.createPRateGroup(rateGroup, null);            // add the prate to the vcube
            
            VCubePRateDTO[] pRates = new VCubePRateDTO[] {
                    new VCubePRateDTO(actuals.getID(), rateGroup.getId()),
                    new VCubePRateDTO(budget.getID(), rateGroup.getId()),
            };
            vcube.setPRates(pRates);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
            
            // create a leaf formula that looks up the prate for JAN2002
            leafFormula = createBasicFormula(dAccount.getID(), flowLLChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    "PRATE([RATE_TYPE='" + rateType.getCode() + 
                            "'][TIME='" + JAN2002.getCode() + "'])", null, 2);
            
            // Set up query selections
            Selector[] selects = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2002.getID(), FEB2002.getID(), MAR2002.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()}),  
            };
            
            // The formula text uses the literal dimension-type codes RATE_TYPE and TIME rather
            // than codes read from the DTOs.
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            MDVector results = queryResult.getSolution();

            // All three months read 8. The PRATE lookup pins TIME to JAN2002, so the FEB and MAR
            // rates of 2 are never used.
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1e-6);
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 1e-6);
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 1e-6);
        } finally {
            
            tearDown(leafFormula);
            
            vcube.setPRates(null);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            tearDown(rateGroup);
            
            // need to remove the rate from the dimension
            if (rateType != null) {
                try {
                    removeMember(dRateType.getID(), rateType.getID());
                } catch (Exception e) {
                	// Catch to allow the rest of the cleanup to work.
                	e.printStackTrace();
                }
            }

            tearDown(rateSet);
        }
    }
    
    public void testElimRefs() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRLChild),
                id(actuals),
                id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },10.0)        
        };
        
        // One fact of 10 at org orgRRChild with trader orgRLChild.
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            // flowRRChild = flowLLChild * flowLLChild, with no scope.
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"'] *"+
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"']",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRChild.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.actuals.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID(),
                                                                                           this.flowLLChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeTotal.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),                
            };
                      
            // Queried at orgRChild, trader orgParent and the adjustment type adjTypeTotal rather
            // than adjTypeBase.
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            MDVector results = queryResult.getSolution();
            // flowRRChild reads 200 while flowLLChild at the same coordinates reads 0, so the
            // squared operand is not the queried flowLLChild cell. 200 = 2 * 10 * 10.
            MetadataFixture.assertEquals(200.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);
            MetadataFixture.assertEquals(0.0, results.get(new int[]{0,0,1,0, 0, 0, 0}), 1e-6);

        } finally {
            tearDown(formulaTarget);            
        }        
        
        
    }
 
    /**
     * Three account formulas and three org formulas, some scoped, evaluated under both dimension
     * precedence orders.
     */
    public void testScopeAndPrecedence() throws Exception {
        
        FormulaTargetDTO formula1 = null;
        FormulaTargetDTO formula2 = null;
        FormulaTargetDTO formula3 = null;
        FormulaTargetDTO formula4 = null;
        FormulaTargetDTO formula5 = null;        
        FormulaTargetDTO formula6 = null;
        
        try {
            // Formulas on three account members
            MemberDTO nullMember = null;
            // The third constructor argument is a scope. This account formula, "1" on flowLLChild,
            // applies only at orgLLChild.
            FormulaTargetDTO target = new FormulaTargetDTO("1", 
                    this.flowLLChild.getID(), 
                    "["+this.dtOrg.getCode()+"='"+this.orgLLChild.getCode()+"']", 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            
            FormulaTargetDTO[] createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), 
                                        new FormulaTargetDTO[] {target}, 
                                        null);
            formula1 = createdTargets[0];
            
            // "2" on flowLMChild, scoped to orgLMChild and orgLRChild.
            target = new FormulaTargetDTO("2", 
                    this.flowLMChild.getID(), 
                    "["+this.dtOrg.getCode()+"='"+this.orgLMChild.getCode()+"','"+this.orgLRChild.getCode()+"']", 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), new FormulaTargetDTO[] {target}, null);
            formula2 = createdTargets[0];
            
            // "3" on flowLRChild, with no scope.
            target = new FormulaTargetDTO("3", 
                    this.flowLRChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), new FormulaTargetDTO[] {target}, null);
            formula3 = createdTargets[0];
            
            // Formulas on three org members
            target = new FormulaTargetDTO("4", 
                    this.orgLLChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            // "4" on orgLLChild, with no scope.
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula4 = createdTargets[0];
            
            // "5" on orgLMChild, scoped to flowLLChild and flowLRChild.
            target = new FormulaTargetDTO("5", 
                    this.orgLMChild.getID(), 
                    "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"','"+this.flowLRChild.getCode()+"']",
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula5 = createdTargets[0];
            
            // "6" on orgLRChild, with no scope.
            target = new FormulaTargetDTO("6", 
                    this.orgLRChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula6 = createdTargets[0];
            
            // Account first, org second.
            StringBuffer dimPrecedence = new StringBuffer();
            dimPrecedence.append(Integer.toString(this.dAccount.getID().intValue()));
            dimPrecedence.append(",");
            dimPrecedence.append(Integer.toString(this.dOrg.getID().intValue()));
            this.vcubeDlgt.updateVCube(vcube, null);
            this.createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), dimPrecedence.toString() );
            
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgLLChild.getID(),
                                                                                   this.orgLMChild.getID(),
                                                                                   this.orgLRChild.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.actuals.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowLLChild.getID(),
                                                                                           this.flowLMChild.getID(),
                                                                                           this.flowLRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };

            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            // QueryResultsChecker collects mismatches instead of stopping at the first. Its
            // indices are [org, analysis, account].
            QueryResultsChecker checker = new QueryResultsChecker(queryResult.getSolution());
            // Account first: orgLLChild × flowLLChild is 1 because the scope covers orgLLChild. ×
            // flowLMChild falls back to the org formula's 4, because formula 2's scope excludes
            // orgLLChild. × flowLRChild is 3.
            checker.checkValue(new int[]{0, 0, 0}, 1.0);
            checker.checkValue(new int[]{0, 0, 1}, 4.0);
            checker.checkValue(new int[]{0, 0, 2}, 3.0);
            
            // orgLMChild × flowLLChild gets 5: formula 1's scope excludes orgLMChild, and formula
            // 5's scope includes flowLLChild.
            checker.checkValue(new int[]{1, 0, 0}, 5.0);
            checker.checkValue(new int[]{1, 0, 1}, 2.0);
            checker.checkValue(new int[]{1, 0, 2}, 3.0);            
            
            // orgLRChild gets 6 where no account formula is in scope (flowLLChild); elsewhere the
            // account formulas give 2 and 3.
            checker.checkValue(new int[]{2, 0, 0}, 6.0);
            checker.checkValue(new int[]{2, 0, 1}, 2.0);
            checker.checkValue(new int[]{2, 0, 2}, 3.0);                        
            
            // The failure message lists every mismatch the checker found.
            Assert.assertTrue(checker.toString(), checker.errorCount() == 0);            
            
            log(checker.toString());
            
            // Now change dimension precedence
            dimPrecedence = new StringBuffer();
            // Org first, account second.
            dimPrecedence.append(Integer.toString(this.dOrg.getID().intValue()));
            dimPrecedence.append(",");
            dimPrecedence.append(Integer.toString(this.dAccount.getID().intValue()));
            this.vcubeDlgt.updateVCube(vcube, null);
            this.createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), dimPrecedence.toString() );
            
            queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            checker = new QueryResultsChecker(queryResult.getSolution());
            // Org first: formulas 4 and 6 have no scope, so they win every orgLLChild and
            // orgLRChild cell.
            checker.checkValue(new int[]{0, 0, 0}, 4.0);
            checker.checkValue(new int[]{0, 0, 1}, 4.0);
            checker.checkValue(new int[]{0, 0, 2}, 4.0);
            
            checker.checkValue(new int[]{1, 0, 0}, 5.0);
            // orgLMChild keeps 5 only on flowLLChild and flowLRChild, its scope. On flowLMChild
            // account formula 2 applies.
            checker.checkValue(new int[]{1, 0, 1}, 2.0);
            checker.checkValue(new int[]{1, 0, 2}, 5.0);            
            
            checker.checkValue(new int[]{2, 0, 0}, 6.0);
            checker.checkValue(new int[]{2, 0, 1}, 6.0);
            checker.checkValue(new int[]{2, 0, 2}, 6.0);                        
            
            Assert.assertTrue(checker.toString(), checker.errorCount() == 0);            
            
            log(checker.toString());            
             
        } finally  {
            // remove the formula targets

            tearDown(formula1);
            // All six targets are removed. A null entry left by an earlier failure is passed to
            // tearDown as it is.
            tearDown(formula2);
            tearDown(formula3);
            tearDown(formula4);
            tearDown(formula5);
            tearDown(formula6);
        }
        
        
    }
}
