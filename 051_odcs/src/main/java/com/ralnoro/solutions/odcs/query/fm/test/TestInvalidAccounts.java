/*
 * JUnit 3 tests that each build a vcube over a named account hierarchy, query one account member,
 * and require the query to fail with an ODCSRuntimeException whose root cause is an
 * AccountParentingException. Each test passes its own name to getHierarchy and to NameGenerator
 * for the vcube name. createVCube builds three one-valued facts and binds six dimension
 * hierarchies, with that account hierarchy in place of the shared one. executeBasicQuery then runs
 * the query that must throw, and the account members it uses are looked up by name in
 * findAccountDim.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.textui.TestRunner;

/**
 * Test that account dimension is handled correctly
 */
public final class TestInvalidAccounts extends FMQueryFixture {
    /**
     * Cached Class object, null until the first expression that reads it fills it through
     * classForName.
     */
    static Class testInvalidAccountsClass;

    /**
     * Resolves to com/ralnoro/solutions/odcs/query/fm/test/TestInvalidAccounts_setup.xml;
     * testInvalidAccountsClass is first set here because it has no initializer of its own.
     */
    static String fileName = (testInvalidAccountsClass == null ? (testInvalidAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestInvalidAccounts")) : testInvalidAccountsClass).getName().replace('.', '/') + "_setup.xml";
    /**
     * Account members resolved by name in findAccountDim; null until it runs.
     */
    private MemberDTO balanceAccount;
    private MemberDTO flowAccount;
    private MemberDTO complexBalanceAccount;
    private MemberDTO complexFlowAccount;

    public TestInvalidAccounts(String name) {
        super(name);
    }

    /**
     * Always runs the full wrapped suite and ignores args.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        return BaseFixture.getSuiteWrapper(testInvalidAccountsClass == null ? (testInvalidAccountsClass = classForName("com.ralnoro.solutions.odcs.query.fm.test.TestInvalidAccounts")) : testInvalidAccountsClass, fileName);
    }

    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * Selects the given account in the given hierarchy, together with Feb2003, MTD, actuals and
     * usd, and passes no org or source selector. The result is discarded, so callers rely only on
     * whether fmquery throws.
     */
    private void executeBasicQuery(VCubeDTO vCubeDTO, HierarchyDTO accountHierarchy, MemberDTO account) {
        Selector accountSelec = getSelector(dAccount, accountHierarchy, new MemberDTO[]{account});
        Selector timeSelector = getSelector(dTime, hTime, new MemberDTO[]{Feb2003});
        Selector freqSelector = getSelector(dFrequency, hFrequency, new MemberDTO[]{MTD});
        Selector analSelector = getSelector(dAnalysis, hAnalysis, new MemberDTO[]{actuals});
        Selector currSelector = getSelector(dCurrency, hCurrency, new MemberDTO[]{usd});

        fmquery(vCubeDTO, new Selector[]{accountSelec, timeSelector, freqSelector, analSelector, currSelector});
    }

    /**
     * Pattern shared by all six tests. Assert.fail throws JUnit's AssertionFailedError, an Error
     * this catch does not take, so a query that returns normally fails the test. An
     * ODCSRuntimeException with any other root cause fails the assertTrue, and any other exception
     * escapes as a test error.
     */
    public void testFlowChildOfBalance() throws Exception {
        String name = "flowChildOfBal";
        String vCubeName = NameGenerator.nextName(name);

        // The same string chooses the account hierarchy and seeds the generated vcube name.
        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, flowAccount);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Queries balanceAccount in the balChildOfFlow hierarchy.
     */
    public void testBalanceChildOfFlow() throws Exception {
        String name = "balChildOfFlow";
        String vCubeName = NameGenerator.nextName(name);

        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, balanceAccount);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Queries nonFrequencyParent in the statisticalHasChild hierarchy.
     */
    public void testStatisticalHasChild() throws Exception {
        String name = "statisticalHasChild";
        String vCubeName = NameGenerator.nextName(name);

        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, nonFrequencyParent);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Queries nonFrequencyLChild in the statisticalHasParent hierarchy.
     */
    public void testStatisticalHasParent() throws Exception {
        String name = "statisticalHasParent";
        String vCubeName = NameGenerator.nextName(name);

        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, nonFrequencyLChild);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Queries complexBalanceAccount in the complexBalanceHasChild hierarchy.
     */
    public void testComplexBalanceHasChild() throws Exception {
        String name = "complexBalanceHasChild";
        String vCubeName = NameGenerator.nextName(name);

        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, complexBalanceAccount);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Queries complexFlowAccount in the complexFlowHasChild hierarchy.
     */
    public void testComplexFlowHasChild() throws Exception {
        String name = "complexFlowHasChild";
        String vCubeName = NameGenerator.nextName(name);

        HierarchyDTO accountHierarchy = getHierarchy(name);
        VCubeDTO vc = createVCube(vCubeName, accountHierarchy);

        try {
            executeBasicQuery(vc, accountHierarchy, complexFlowAccount);
            Assert.fail("did not throw expected AccountParentingException");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof AccountParentingException);
        }
    }

    /**
     * Six dimension/hierarchy pairs matching the six dimension types in createFacts. Only the
     * account entry varies, and there is no trader dimension.
     */
    protected Object[][] getHierarchies(HierarchyDTO accountHierarchy) {
        return new Object[][]{
                {dOrg, hOrg},
                {dAnalysis, hAnalysis},
                {dAccount, accountHierarchy},
                {dTime, hTime},
                {dCurrency, hCurrency},
                {dSource, hSource},
        };
    }

    /**
     * Three facts of 1.0 on orgParent, balanceParent, yen and sourceBase for Jan, Feb and Mar
     * 2003; the query reads Feb2003. The fact set takes the vcube's name.
     */
    protected FactSetDTO createFacts(String vCubeName) {
        Object[][] facts = {
                {new MemberDTO[]{orgParent, actuals, balanceParent, Jan2003, yen, sourceBase}, new Double(1.0)},
                {new MemberDTO[]{orgParent, actuals, balanceParent, Feb2003, yen, sourceBase}, new Double(1.0)},
                {new MemberDTO[]{orgParent, actuals, balanceParent, Mar2003, yen, sourceBase}, new Double(1.0)},
        };
        FactSetDTO factSet = createFactSet(vCubeName,
                new DimensionTypeDTO[]{dtOrg, dtAnalysis, dtAccount, dtTime, dtCurrency, dtSource},
                facts);
        tempFactSetDTOs.add(factSet);
        return factSet;
    }

    /**
     * Overloads the inherited five-argument createVCube. Every call builds a new fact set through
     * createFacts, passes null cases and an empty array as the last argument, and records the
     * vcube in tempVCubeDTOs.
     */
    protected VCubeDTO createVCube(String vCubeName, HierarchyDTO accountHierarchy) {

        Object[][] hierarchies = getHierarchies(accountHierarchy);

        Object[][] cases = null;
        FactSetDTO factSet = createFacts(vCubeName);

        VCubeDTO vCubeDTO = createVCube(vCubeName,
                hierarchies,
                new FactSetDTO[]{factSet},
                cases,
                new Object[][]{});
        tempVCubeDTOs.add(vCubeDTO);
        return vCubeDTO;
    }

    /**
     * Runs the inherited lookup first, then resolves six account members by name.
     * nonFrequencyParent and nonFrequencyLChild are not declared in this class, so these lines
     * assign fields it inherits.
     */
    protected void findAccountDim() throws Exception {
        super.findAccountDim();
        flowAccount = getMember("flowAccount");
        balanceAccount = getMember("balanceAccount");
        nonFrequencyParent = getMember("nonFrequencyParent");
        nonFrequencyLChild = getMember("nonFrequencyLChild");
        complexBalanceAccount = getMember("complexBalanceAccount");
        complexFlowAccount = getMember("complexFlowAccount");
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can run in a
     * static field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
