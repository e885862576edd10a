package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;

import java.lang.reflect.Field;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This class will test invalid formulas and their respective exceptions
 */
public final class TestBadCompile extends QueryJunitBase {
    private static final String fileName = "formula_query_setup.xml";
    private VCubeDTO vcube;
    private DimensionTypeDTO dtAccount;
    private DimensionTypeDTO dtTime;
    private DimensionTypeDTO dtAnalysis;
    private DimensionDTO dAccount;
    private DimensionDTO dTime;
    private DimensionDTO dAnalysis;
    private MemberDTO flowLLChild;
    private MemberDTO flowRRChild;
    private MemberDTO flowLRChild;
    private MemberDTO balanceLLChild;
    private MemberDTO balanceLRChild;
    private MemberDTO JAN2001;
    private MemberDTO MAR2001;
    private MemberDTO APR2001;
    private MemberDTO JUN2001;
    private MemberDTO JUL2001;
    private MemberDTO SEP2001;
    private MemberDTO OCT2001;
    private MemberDTO DEC2001;
    private MemberDTO actuals;
    private FactSetDTO factSet;
    private ExchangeRateSetDTO xrateSet;
    private ExchangeRateGroupDTO xrateGroup;


    /**
     * Creates the test case.
     *
     * @param name The name of the test.
     */
    public TestBadCompile(String name) {
        super(name);
    }


    /**
     * Get a test suite.
     *
     * @return junit.framework.Test The test suite.
     */
    public static junit.framework.Test suite() {
        // The wrapper loads formula_query_setup.xml, which supplies the members that
        // seedMemberReferences looks up by field name.
        return BaseFixture.getSuiteWrapper(TestBadCompile.class, fileName);
    }


    /**
     * Launch the test suites from the command line
     *
     * @param args command line arguments.
     */
    public static void main(String args[]) {
        TestRunner.run(suite());
    }


    /**
     * Gets the specific tests that we to run
     *
     * @return A test suite containing the list of tests.
     */
    public static TestSuite getTests() {
        // Only testInvalidFunctionsInsideAddressSyntax is listed here. The suite() method wraps
        // the whole class instead.
        TestSuite suite = new TestSuite();
        suite.addTest(new TestBadCompile("testInvalidFunctionsInsideAddressSyntax"));
        return suite;
    }


    protected void setUp() throws Exception {
        try {
            super.setUp();
            // retrieve hierarchy references
            seedDimHierReferences();

            // retrieve various member references
            seedMemberReferences();
            // The cube must be assembled before the fact set is created, because createFactSet
            // reads the dimension types from vcube. The fact set is attached before createVCube so
            // the stored cube carries its ID.
            vcube = assembleVCubeDTO();
            factSet = createFactSet();
            vcube.addFactSet(factSet.getID());
            // vcube is replaced by the returned object, so tearDown works with the created cube
            // and its fact set IDs.
            vcube = vcubeDlgt.createVCube(vcube, createOptions);

            // These lookups repeat seedDimHierReferences. The dimension-type lookups below read
            // the IDs from these fields.
            dAccount = getDimension("account");
            dTime = getDimension("time");
            dAnalysis = getDimension("analysis");

            // get dimension types
            dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
            dtAccount = dtDlgt.getDimensionType(dAccount.getID());
            dtTime = dtDlgt.getDimensionType(dTime.getID());
        } catch (Exception e) {
            tearDown();
            throw e;
        }
    }


    protected void tearDown() throws Exception {
        try {
            // The fact set IDs are read from vcube after the cube is torn down, so the IDs come
            // from the local object and not from the removed cube.
            tearDown(vcube);

            FactSetID[] factSetIDs = vcube.getFactSetIDs();
            factDlgt.deleteFactSets(factSetIDs, deleteOptions);

            // Nothing in this class assigns xrateGroup or xrateSet, so these calls receive
            // whatever those fields hold.
            tearDown(xrateGroup);
            tearDown(xrateSet);
        } finally {
            super.tearDown();
        }
    }


    private void seedDimHierReferences()
            throws Exception {
        dAccount = getDimension("account");
        dTime = getDimension("time");
        dAnalysis = getDimension("analysis");
    }


    private void seedMemberReferences()
            throws Exception {
        // Only fields declared directly on this class are scanned. Each MemberDTO field is filled
        // by looking up a member whose name equals the field name, so renaming a field such as
        // JAN2001 changes which member the tests use. Adding a MemberDTO field means a member of
        // that name must exist in the setup data.
        Field[] fields = getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // The type check is exact. Fields of other types, including the DTO and dimension-type
            // fields, are skipped here and assigned in setUp.
            if (fields[i].getType().equals(MemberDTO.class)) {
                String memName = fields[i].getName();
                // The fields are private but belong to this class, so reflection can set them
                // without changing their accessibility.
                fields[i].set(this, seekMember(memName));
            }
        }
    }


    private FactSetDTO createFactSet()
            throws Exception {
        // A generated name keeps repeated runs from colliding on fact set names. The IDs come from
        // the dimension types of the assembled cube.
        return createFactSet(
                NameGenerator.nextName("Test_"),
                (DimensionTypeID[]) TestUtil.toIDs(getDimTypeArray(vcube),
                        new DimensionTypeID())
        );
    }


    public void testValidate()
            throws Exception {
        try {
            String addressSyntax =
                    "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "=CURRENT('" + dtTime.getCode() + "')] +" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "=PREVIOUS('" + dtTime.getCode() + "')] +" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "=NEXT('" + dtTime.getCode() + "')";

            // validateFormula is expected to report a failure as an ODCSRuntimeException. The
            // compiler error is checked as its root cause, not as the thrown type.
            formulaDelegate.validateFormula(addressSyntax);

            // This line is reached only if validation accepts the text, and the resulting
            // AssertionFailedError is not caught by the handler below.
            Assert.fail("Should have thrown exception");
        } catch (ODCSRuntimeException e) {
            Assert.assertTrue(getRootCause(e) instanceof FormulaCompilerException);
        }
    }


    /**
     * The address refers to a member that does not exist.<br>
     */
    public void testBadMember()
            throws Exception {
        // Every createBasicFormula test follows one pattern. A FormulaCompilerException is
        // swallowed as success. A returned target means the formula compiled, so finally deletes
        // it and then fails. Any other exception propagates unchanged.
        FormulaTargetDTO target = null;

        try {
            // The first term names the member 'bad', which is the only difference from the valid
            // second term.
            String baseAddressSyntax =
                    "[" + dtAccount.getCode() + "='bad'] + " +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']";
            String baseHintSyntax =
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    baseAddressSyntax,
                    baseHintSyntax,
                    1);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                // The exception is thrown after the delete so the created target is removed first.
                // If the delete itself throws, that exception is the one reported.
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * The address form dimension type does not exist for the dimension on which the formula applies.<br>
     */
    public void testBadDimensionType()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // The dimension-type code 'badDimType' is a literal, while the time part uses the real
            // code.
            String baseAddressSyntax =
                    "['badDimType'='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']";
            String baseHintSyntax =
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    baseAddressSyntax,
                    baseHintSyntax,
                    1);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Unknown function
     */
    public void testBadFunction()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // The arguments are well-formed addresses and numbers, so only the unknown function
            // name junk should make this fail.
            String addressSyntax =
                    "junk(" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']" +
                            ", 1, 2)";
            // The last argument of createBasicFormula is 1 in every test here. The target is
            // always flowRRChild on the account dimension as a leaf formula.
            int type = 1;
            String hintSyntax =
                    "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Too many parameters
     */
    public void testTooManyParmameters()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // abs receives three arguments: one address and the numbers 1 and 2.
            String addressSyntax =
                    "abs(" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']" +
                            ", 1, 2)";
            int type = 1;
            String hintSyntax = "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Number of arguements to the NumericFormulaTerm is fixed.  If the
     * number of parameters is too many or too few and error will occur.
     */
    public void testTooFewParmameters()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // abs receives no arguments at all.
            String addressSyntax = "abs()";
            int type = 1;
            String hintSyntax = "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Parameters defined for a function are of a certain type.  i.e.:  abs will take an int or
     * double.  A string was a passed and invalid.
     */
    public void testBadParameterType()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // A quoted string literal is passed where abs expects a number.
            String addressSyntax = "abs('string1')";
            int type = 1;
            String hintSyntax = "[" + dtAnalysis.getCode() + "='" + actuals.getCode() + "']";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Ranges must be specified with addresses on the left and right sides of the colon.
     * Each of the addresses in the range specification must be fully-qualified; that is,
     * every dimension which is not reported on (i.e. GROUPed BY or SUMMIZED by) by the
     * formula must be specified and must identify exactly one member of the dimension --
     * a parameterized address such as [customer='^cust']:[customer='^cust2'] or
     * [product_type='toys']:[product_type='boats'] is not allowed.<br>
     * <p/>
     * Ranges are constrained to one dimension; it is illegal to specify a rage such as
     * [product_type='toys'][customer='cust1']:[product_type='boats'][customer='SASInst']
     * or to specify a parallel range such as
     * ([customer='SAS']:[customer='Gemplus'], [customer='SAP']:[customer='PeopleSoft'])<br>
     */
    public void testBadRange1()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // Unlike testBadRange2, the MEAN call here has an extra ", 1, " argument, and its
            // range starts with a time address directly followed by another time address. The
            // nesting is SUM(MIN(MAX(MEAN(...)))) with ranges APR–JUN, JUL–SEP and OCT–DEC at the
            // outer levels.
            String addressSyntax =
                    "SUM(" +
                            "MIN(" +
                            "MAX(" +
                            "MEAN([" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            ", 1, " +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + MAR2001.getCode() + "']" +
                            "), 2, " +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "[" + dtTime.getCode() + "='" + APR2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + JUN2001.getCode() + "']" +
                            ")," +
                            "[" + dtTime.getCode() + "='" + JUL2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + SEP2001.getCode() + "']" +
                            "," +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "3" +
                            ")," +
                            "[" + dtTime.getCode() + "='" + OCT2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + DEC2001.getCode() + "']" +
                            "," +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "4" +
                            ")";
            int type = 1;
            // An empty hint is passed, unlike the single-error tests, which supply the analysis
            // member.
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * Ranges must be specified with addresses on the left and right sides of the colon.
     * Each of the addresses in the range specification must be fully-qualified; that is,
     * every dimension which is not reported on (i.e. GROUPed BY or SUMMIZED by) by the
     * formula must be specified and must identify exactly one member of the dimension --
     * a parameterized address such as [customer='^cust']:[customer='^cust2'] or
     * [product_type='toys']:[product_type='boats'] is not allowed.<br>
     * <p/>
     * Ranges are constrained to one dimension; it is illegal to specify a rage such as
     * [product_type='toys'][customer='cust1']:[product_type='boats'][customer='SASInst']
     * or to specify a parallel range such as
     * ([customer='SAS']:[customer='Gemplus'], [customer='SAP']:[customer='PeopleSoft'])
     */
    public void testBadRange2()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // This is the same nesting as testBadRange1, except MEAN takes one account address
            // followed directly by a JAN2001:MAR2001 range.
            String addressSyntax =
                    "SUM(" +
                            "MIN(" +
                            "MAX(" +
                            "MEAN([" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + MAR2001.getCode() + "']" +
                            "), 2, " +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "[" + dtTime.getCode() + "='" + APR2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + JUN2001.getCode() + "']" +
                            ")," +
                            "[" + dtTime.getCode() + "='" + JUL2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + SEP2001.getCode() + "']" +
                            "," +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "3" +
                            ")," +
                            "[" + dtTime.getCode() + "='" + OCT2001.getCode() + "']:" +
                            "[" + dtTime.getCode() + "='" + DEC2001.getCode() + "']" +
                            "," +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'], " +
                            "4" +
                            ")";
            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * The formula parser should detect parallel ranges such as
     * ([customer='SAS']:[customer='Gemplus'], [customer='SAP']:[customer='PeopleSoft'])
     * by showing how it can successfully parse the expression when the paranthesis are
     * removed thus producing parall ranges.
     * <p/>
     * The same is '([customer='SAP']:[customer='Gemplus'])'
     */
    public void testBadRange3()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // Both IF branches are account ranges separated only by a comma, which forms the
            // parallel-range shape that the method description says is illegal. The condition 1 =
            // 2 is constant.
            String addressSyntax =
                    "IF(" +
                            "1 = 2" +
                            ", " +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']:" +
                            "[" + dtAccount.getCode() + "='" + flowLRChild.getCode() + "']," +
                            "[" + dtAccount.getCode() + "='" + balanceLLChild.getCode() + "']:" +
                            "[" + dtAccount.getCode() + "='" + balanceLRChild.getCode() + "']" +
                            ")";
            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * This should fail in code generation stage
     */
    public void testBadCodeGen()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // The text mixes string functions, TODAY, TIME, a relative time address and PRATE
            // inside IF and MAX. The expected failure is any FormulaCompilerException, so a parse
            // error here also passes.
            String addressSyntax =
                    "IF(" +
                            "SUBSTR(" +
                            "CURRENT('" + dtTime.getCode() + "')" +
                            ", 1" +
                            ",4)" +
                            "'" +
                            ", " +
                            "MAX(" +
                            "13" +
                            "," +
                            "6*" +
                            "pi()" +
                            ", " +
                            "TODAY()" +
                            ", " +
                            "SUM(" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + JAN2001.getCode() + "']" +
                            ":" +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "='" + DEC2001.getCode() + "']" +
                            ")" +
                            ", " +
                            "[" + dtTime.getCode() + "=CURRENT('" + dtTime.getCode() + "') - 1] " +
                            "+" +
                            "TIME()" +
                            ")" +
                            "," +
                            "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                            "[" + dtTime.getCode() + "=PREVIOUS('" + dtTime.getCode() + "')] " +
                            "* " +
                            "PRATE('TAX')" +
                            ")";
            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * This should fail in parsing stage, as the syntax is not correct
     */
    public void testBadSyntax()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // The text is cut off inside an unclosed string and unclosed calls.
            String addressSyntax = "IF(SUBSTR(CURRENT(''";
            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }
    }

    /**
     * Invalid functions inside of the address syntax.
     */
    public void testInvalidFunctionsInsideAddressSyntax()
            throws Exception {
        FormulaTargetDTO target = null;
        // The variable is declared outside the try, but only the try block uses it.
        String addressSyntax = "";
        try {

            // The second term puts a function call inside the address brackets as the time value,
            // which is the construct under test.
            addressSyntax = "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "'] * " +
                    "[" + dtAccount.getCode() + "='" + flowLLChild.getCode() + "']" +
                    "[" + dtTime.getCode() + "=SUBSTR(CURRENT('" + dtTime.getCode() + "'), 1, 4)]";

            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached, throw exception
            throw new Exception("Should receive formulaCompileException");
        } catch (FormulaCompilerException e) {
            // expected compile error
        } catch (Exception e) {
            // Any other exception type, including failures inside createBasicFormula, is replaced
            // here, so its original cause is lost.
            throw new Exception("Should receive formulaCompileException");
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                // An exception thrown from finally replaces any exception already on its way out
                // of the try or catch.
                throw new Exception("Should receive formula compile error");
            }
        }
    }


    /**
     * the jSAS engine pukes when a function such as virtualChild is passed a single
     * member address.  It should be a uReference object or use an alias and outer hint.
     */
    public void testBadVirtual()
            throws Exception {
        FormulaTargetDTO target = null;

        try {
            // The member ID, not its code, is placed inside VirtualChild. The If call then yields
            // 7 or 9.
            String addressSyntax = "If(VirtualChild('" + flowRRChild.getID() + "')" + ",7" + ",9)";
            int type = 1;
            String hintSyntax = "";
            target = createBasicFormula(dAccount.getID(),
                    flowRRChild.getID(),
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    addressSyntax,
                    hintSyntax,
                    type);

            // this should not be reached
        } catch (FormulaCompilerException e) {
            // expected compile error
        } finally {
            // delete target
            if (target != null) {
                deleteTargetAndFormula(target);
                throw new Exception("Should receive formula compile error");
            }
        }

    }
}
