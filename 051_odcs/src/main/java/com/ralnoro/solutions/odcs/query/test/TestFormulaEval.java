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

/**
 * Test cases for formula evaluation.
 */
public class TestFormulaEval extends QueryJunitBase {

    static String fileName = "formula_query_setup.xml";
    
    public TestFormulaEval(String arg0) {
        super(arg0);
    }

    public static Test suite() {
        return BaseFixture.getSuiteWrapper(TestFormulaEval.class, fileName);
    }

    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite(args));
    }

    public static TestSuite getTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval(
                "testIndirectNestingWithDataMovementInNonFormulaDim"));
        return suite;
    }

    /**
     * Only the first test name is used, and any extra arguments are ignored. With no arguments,
     * the whole class runs through suite().
     */
    public static Test suite(String[] testCases) {
        if (testCases.length == 0) {
            // Suite with all the test cases
            return suite();
        } else {
            TestSuite suite = new TestSuite();
            suite.addTest(new TestFormulaEval(testCases[0]));
            return BaseFixture.getSuiteWrapper(suite, fileName);
        }
    }

    public static TestSuite getBasicTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval("testSimple"));
    
        suite.addTest(new TestFormulaEval("testAll"));
        return suite;
    }
    
    public static TestSuite getErrorConditionTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval("testZeroDivideAccount") );
        suite.addTest( new TestFormulaEval("testBadFormula") );
        suite.addTest( new TestFormulaEval("testBadReferenceFormula") );
        return suite;
    }
    
    public static TestSuite getRangeTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval("testRangeDependencies") );
        suite.addTest( new TestFormulaEval("testRange") );
        return suite;
    }
    
    public static TestSuite getRelativeTests() {
        TestSuite suite = new TestSuite();
        suite.addTest( new TestFormulaEval( "testNext" ) );
        suite.addTest( new TestFormulaEval( "testCurrent" ) );
        suite.addTest( new TestFormulaEval("testPrevious") );
        return suite;
    }

    public static TestSuite getNestingTests() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestFormulaEval("testZorroDepends") );
        suite.addTest(new TestFormulaEval("testIndirectNested"));
        suite.addTest(new TestFormulaEval("testNested") );
        return suite;
    }

    protected static final String NON_FREQUENCY = "NonFrequency";

    protected VCubeDTO vcube;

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

    protected MemberDTO orgParent, orgLChild, orgRChild;

    protected MemberDTO orgLLChild, orgLMChild, orgLRChild;

    protected MemberDTO orgRLChild, orgRRChild;

    protected MemberDTO actuals, budget;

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

    protected ExchangeRateSetDTO xrateSet;

    protected ExchangeRateGroupDTO xrateGroup;

    protected static final Double PI = new Double(3.1415927);

    protected static final Double SQRT2 = new Double(1.41421);

    /**
     * This is the tolerance for comparing query doubles against expected sums.
     */
    protected static final double DOUBLE_RANGE = 1e-6;

    /**
     * The order matters. Dimension and member references must exist before assembleVCubeDTO, and
     * the vcube must exist before createFactSet, which reads its dimension types.
     */
    protected void setUp() throws Exception {
        try {
            super.setUp();
            seedDimHierReferences();
            seedMemberReferences();
            vcube = assembleVCubeDTO();
            factSet = createFactSet();
            vcube.addFactSet(factSet.getID());
            // The vcube is replaced by the created one. The dimension and hierarchy lookups below
            // then run again against it.
            vcube = vcubeDlgt.createVCube(vcube, createOptions);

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
     * The fact set IDs are read from the local vcube object after it has been torn down.
     * super.tearDown runs even if any cleanup step throws.
     */
    protected void tearDown() throws Exception {
        try {
            tearDown(vcube);
            FactSetID[] factSetIDs = vcube.getFactSetIDs();
            factDlgt.deleteFactSets(factSetIDs, deleteOptions);
            tearDown(xrateGroup);
            tearDown(xrateSet);
        } finally {
            super.tearDown();
        }
    }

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

    protected void seedMemberReferences() throws Exception {
        // Uses getClass() rather than TestFormulaEval.class, so a subclass run scans only the
        // fields it declares itself.
        Field[] f = getClass().getDeclaredFields();

        // Every MemberDTO field is looked up by its own field name
        for (int i = 0; i < f.length; i++) {
            // The match is on the exact type, so arrays such as monthMembers are skipped and stay
            // unset here.
            if (f[i].getType().equals(MemberDTO.class)) {
                String memberName = f[i].getName();
                f[i].set(this, seekMember(memberName));
            }
        }

        // Currency codes
        usd = getMember("USD");
        cad = getMember("CAD");
        yen = getMember("YEN");
        eur = getMember("EURO");
        aud = getMember("AUD");
        gbp = getMember("GBP");
        currencyNone = getMember("NONE");

        // Adjustment types
        adjTypeBase = getMember("Base");
        adjTypeTotal = getMember("Total");
    }

    /**
     * The fact set's dimension types come from the vcube, so that field must be set first.
     */
    protected FactSetDTO createFactSet() throws Exception {
        return createFactSet(NameGenerator.nextName("Test_"), (DimensionTypeID[]) TestUtil
                .toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
    }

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
            // There are seven selectors, one per dimension of each fact. Each selects a single
            // member, so the only cell is at index {0,...,0}.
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
            // The trader dimension is queried through the org hierarchy and the same member as the
            // org selector.
            afs[6] = new Selector(dTrader.getID(), hOrg.getID(),
                    new MemberID[] { orgParent.getID() });
            QueryResult results = fmQueryDlgt.query(vcube.getID(), afs, queryOptions);

            Assert.assertNotNull(results);
            // The expected 15 comes from 1 + 2 + 4 + 8, the facts on flowRLChild, flowRMChild,
            // flowRRChild and flowRChild, all under flowRChild. The flowL* facts (16 to 128) fall
            // outside the selection.
            MetadataFixture.assertEquals(15.0, results.getSolution().get(new int[] { 0, 0, 0, 0,
                    0, 0, 0 }), DOUBLE_RANGE);
        }

    }

    /**
     * Leaf formula on flowRRChild that takes its value from flowLLChild in
     * actuals; the query on orgRRChild expects 160.
     */
    public void testSimple() throws Exception {
        // JAN2001 is looked up by name again here, rather than relying on the reflective seeding
        // alone.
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

        // This starts as null so the finally block can tear it down even when formula creation
        // fails.
        FormulaTargetDTO dto = null;
        try {
            // The leaf formula makes flowRRChild read the value of flowLLChild, restricted to
            // actuals. The final argument is 1.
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
                // The flowLLChild facts whose first two members are both orgRRChild are 32 and
                // 128. Their sum of 160 is expected at flowRRChild. The facts with orgLLChild or
                // orgRLChild first (16 and 64) are excluded by the selection.
                QueryResult results = fmQueryDlgt.query(vcube.getID(), afs, queryOptions);

                Assert.assertNotNull(results);
                MetadataFixture.assertEquals(160.0, results.getSolution().get(new int[] { 0, 0, 0,
                        0, 0, 0, 0 }), DOUBLE_RANGE);
            }
        } finally {
            // The formula is removed even when an assertion fails, so it cannot affect later tests
            // on the same vcube.
            tearDown(dto);
        }
    }
}
