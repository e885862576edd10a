/*
 * JUnit 3 tests for the formula-target calls of FormulaDelegate: create, fetch by id and by
 * dimension, update, delete and formula validation. They run against data loaded from
 * formula_query_setup.xml through BaseFixture's suite wrapper. Before each test, setUp looks up
 * named dimensions and members from that data, builds a delegate with the fixture's security
 * object, and creates one leaf target, targetOUT, on the account dimension. tearDown then hands
 * targetOUT to the inherited per-target tearDown overload. Tests that create more targets pass
 * them to that overload themselves, or delete them.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.FormulaDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public final class TestFormulaTarget extends QueryJunitBase {

	/**
	 * Setup data file that both suite methods pass to BaseFixture.getSuiteWrapper, so every test
	 * sees the dimensions and members it defines.
	 */
	static String fileName = "formula_query_setup.xml";

	// types
	protected DimensionTypeDTO dtAccount;
	// dims
	protected DimensionDTO dAccount;
	protected DimensionDTO dOrg;

	// hiers
	protected HierarchyDTO hAccount;

	// Balance acct parent
	protected MemberDTO balanceParent;
	// Balance L Acct Children
	protected MemberDTO balanceLChild;
	protected MemberDTO balanceRChild;
	// Flow rate acct parent
	protected MemberDTO flowParent;
	protected MemberDTO flowLChild;
	protected MemberDTO flowRChild;
	// Stat account non-frequency member
	protected MemberDTO nonFrequencyParent;
	protected MemberDTO nonFrequencyLChild;
	protected MemberDTO nonFrequencyRChild;
	// balance L grandchild
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceLMChild;
	protected MemberDTO balanceLRChild;
	// balance R GrandChild
	protected MemberDTO balanceRLChild;
	protected MemberDTO balanceRMChild;
	protected MemberDTO balanceRRChild;
	// flow L Grandkids
	protected MemberDTO flowLLChild;
	protected MemberDTO flowLMChild;
	protected MemberDTO flowLRChild;
	// flow R Grandkids
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRMChild;
	protected MemberDTO flowRRChild;
	// simple stat members
	protected MemberDTO statBal;
	protected MemberDTO statFlow;
	// Org Leaf
	protected MemberDTO orgLLChild;

	// Test OUT
	protected FormulaTargetDTO targetOUT;

	/**
	 * One-element input array used to create targetOUT in setUp, kept so testSetup can compare
	 * what was sent with what came back.
	 */
	protected FormulaTargetDTO[] initialValues;

	/**
	 * Formula text given to the setUp target; testSetup checks that the created target returns
	 * exactly this string.
	 */
	protected static final String formulaOUTText = "123567932";

	public TestFormulaTarget(String name) {
		super(name);
	}// constructor

	/** *****************************************
	 *  Test decorators
	 * ***************************************** */
	public static Test suite() {
		// The Class object is looked up once and cached in testClass; later calls reuse it.
		return BaseFixture.getSuiteWrapper((testClass == null) ? (testClass = classForName("com.ralnoro.solutions.odcs.query.test.TestFormulaTarget")) : testClass,
				fileName);
	}// suite

	public static Test suite(String[] tns) {
		TestSuite suite;

		// With at least one argument, only the test method named by the first argument runs;
		// otherwise every test method of the class runs. Either way the suite is wrapped with the
		// fixture file.
		if (tns.length != 0) {
			suite = new TestSuite();
			suite.addTest(new TestFormulaTarget(tns[0]));
		} else {
			suite = new TestSuite((testClass == null) ? (testClass = classForName("com.ralnoro.solutions.odcs.query.test.TestFormulaTarget")) : testClass);
		}
		return BaseFixture.getSuiteWrapper(suite, fileName);
	}// suite

	public static void main(String[] args) {
		TestRunner.run(suite(args));
	}// main

	// new test suite.
	public static TestSuite getTests() {
		TestSuite newsuite = new TestSuite();
		newsuite.addTest(new TestFormulaTarget("testFormula"));
		return newsuite;
	} // getTests

	public void testSetup() throws Exception {

		// Revision and target-dimension internal id are copied from the created target onto the
		// input, so these two fields cannot make the equalsIgnoreID comparison fail.
		initialValues[0].setRevision(targetOUT.getRevision());
		initialValues[0].setTargetDimInternalId(targetOUT.getTargetDimInternalId());
		Assert.assertTrue(targetOUT.equalsIgnoreID(initialValues[0]));
		Assert.assertTrue(formulaOUTText.equals(targetOUT.getFormulaText()));
	}

	/**
	 * Compares eleven fields one by one, ID and revision included, so a failure names the first
	 * field that differs instead of a bare equals mismatch.
	 */
	protected final static void assertEquals(FormulaTargetDTO a, FormulaTargetDTO b) {
		Assert.assertEquals(a.getFormulaPhase(), b.getFormulaPhase());
		Assert.assertEquals(a.getFormulaText(), b.getFormulaText());
		Assert.assertEquals(a.getFormulaType(), b.getFormulaType());
		Assert.assertEquals(a.getID(), b.getID());
		Assert.assertEquals(a.getObjectId(), b.getObjectId());
		Assert.assertEquals(a.getObjectTypeName(), b.getObjectTypeName());
		Assert.assertEquals(a.getPrecedenceClass(), b.getPrecedenceClass());
		Assert.assertEquals(a.getRevision(), b.getRevision());
		Assert.assertEquals(a.getScope(), b.getScope());
		Assert.assertEquals(a.getTargetDimInternalId(), b.getTargetDimInternalId());
		Assert.assertEquals(a.getTargetMemberId(), b.getTargetMemberId());
	}

	public void testDelete() throws Exception {
		//create
		FormulaTargetDTO fto = createFormulaTarget("1", balanceLMChild.getID(), "delete me",
				FormulaTargetDTO.FORMULA_TYPE_LEAF);
		//test targets
		assertEquals(fto, formulaDelegate.getFormulaTarget(fto.getID()));
		//Delete
		formulaDelegate.deleteFormulaTarget(fto.getID(), this.deleteOptions);
		// Assert.fail throws an Error, not an Exception, so the catch below does not swallow it;
		// any Exception from the fetch counts as success.
		try {
			formulaDelegate.getFormulaTarget(fto.getID());
			Assert.fail();
		} catch (Exception ignored) {
			// expected: the deleted target can no longer be fetched
		}
	}

	public void testFetch() throws Exception {
		FormulaTargetDTO[] ret = formulaDelegate.getFormulaTargets(
				new FormulaTargetID[]{targetOUT.getID()});
		Assert.assertEquals(ret.length, 1);
		Assert.assertTrue(ret[0].equals(targetOUT));

	}

	public void testGetByDimId() throws Exception {

		// Start as null so the finally block can pass on whichever targets were created before a
		// failure.
		FormulaTargetDTO ft1 = null, ft2 = null, ft3 = null;
		try {
			ft1 = createFormulaTarget("1", dAccount.getID(), balanceRLChild.getID(), "", FormulaTargetDTO.FORMULA_TYPE_LEAF);
			ft2 = createFormulaTarget("2", dAccount.getID(), balanceRMChild.getID(), "", FormulaTargetDTO.FORMULA_TYPE_LEAF);
			ft3 = createFormulaTarget("2", dOrg.getID(), orgLLChild.getID(), "", FormulaTargetDTO.FORMULA_TYPE_LEAF);

			FormulaTargetDTO[] ret = formulaDelegate.getFormulaTargets(
					new FormulaTargetID[]{ft2.getID()});
			// These are Java assert statements, checked only when the JVM runs with assertions
			// enabled, unlike the Assert calls in the other tests.
			assert ret.length == 1;
			assert ret[0].equals(ft2);

			// Result rows follow the order of the dimension array: row 0 is account, row 1 is org.
			// The account row may also hold setUp's targetOUT and other targets, hence the lower
			// bounds rather than exact counts.
			FormulaTargetDTO[][] result = formulaDelegate.getFormulaTargets(
					new DimensionID[]{dAccount.getID(), dOrg.getID()});
			assert result.length == 2;
			assert result[0].length >= 2;
			assert findDTO(ft1, result[0]);
			assert findDTO(ft2, result[0]);
			assert result[1].length >= 1;
			assert findDTO(ft3, result[1]);

			// Lookup by the dimension and member pair must return the target created for
			// balanceRLChild.
			FormulaTargetDTO rule = formulaDelegate.getFormulaTarget(dAccount.getID(), balanceRLChild.getID());
			assert rule.equals(ft1);
		} finally {
			// Runs even when an assertion above throws.
			tearDown(ft1);
			tearDown(ft2);
			tearDown(ft3);
		}


	}

	public void testUpdateScope() throws Exception {
		targetOUT.setScope("Updated scope");
		// The update returns a copy with a new revision; the local copy takes that revision before
		// the field-by-field comparison, then the stored target is checked too.
		FormulaTargetDTO result = formulaDelegate.updateFormulaTarget(targetOUT, null);
		targetOUT.setRevision(result.getRevision());
		assertEquals(targetOUT, result);
		assertEquals(result, formulaDelegate.getFormulaTarget(result.getID()));
	}

	public void testUpdateFormulaText() throws Exception {
		//Update formula text
		targetOUT.setFormulaText("22");
		FormulaTargetDTO result = formulaDelegate.updateFormulaTarget(targetOUT, null);
		// Each update must raise the revision by exactly one, for example from 1 to 2.
		Assert.assertTrue(result.getRevision() == targetOUT.getRevision() + 1);
		targetOUT.setRevision(result.getRevision());
		Assert.assertTrue(targetOUT.equals(result));
		FormulaTargetDTO ent = formulaDelegate.getFormulaTarget(result.getID());
		assertEquals(result, ent);
		// A second update is made on the returned copy; its new revision is copied in before
		// comparing with what a fresh fetch returns.
		result.setFormulaText("33");
		FormulaTargetDTO ret = formulaDelegate.updateFormulaTarget(result, null);
		ent = formulaDelegate.getFormulaTarget(result.getID());
		result.setRevision(ret.getRevision());
		assertEquals(result, ent);

	}

	public void testValidateFormula() throws Exception {
		//Formula can't be parsed in the following examples
		try {
			formulaDelegate.validateFormula(" 1 + ");
			Assert.fail("Should have thrown Exception");
		} catch (ODCSRuntimeException e) {

			// A parse failure has to surface as an ODCSRuntimeException wrapping a
			// FormulaCompilerException; any other root cause is rethrown so the test errors.
			if (!(getRootCause(e) instanceof FormulaCompilerException))
				throw e;

		}

		//Formula Should pass
		Assert.assertTrue(formulaDelegate.validateFormula("1 + 1"));

	}		

	/**
	 * Initialize the fixture state before calling each testcase method.
	 * @throws Exception
	 */
	protected void setUp() throws Exception {
		super.setUp();

		//get all the mems.
		seedMemberReferences();
		//dimension hier refs
		seedDimHierReferences();

		// Recreated for each test, using the security object held by the root fixture.
		formulaDelegate = new FormulaDelegate(null, BaseFixture.rootFixture.getSec());

		//Create a new target.. kind of like a setup
		initialValues = new FormulaTargetDTO[1];
		initialValues[0] =
				new FormulaTargetDTO(
						formulaOUTText,
						balanceLLChild.getID(),
						"My lhs -- not checked now",
						null,
						2,
						FormulaTargetDTO.FORMULA_TYPE_LEAF);


		// createFormulaTargets returns an array parallel to its input, so element 0 is the created
		// target; unlike initialValues[0], it carries the fields set on creation.
		targetOUT = formulaDelegate.createFormulaTargets(dAccount.getID(), initialValues, null)[0];

	}//setUp

	@Override
	protected void tearDown() throws Exception {
		tearDown(targetOUT);
		super.tearDown();
	}//tearDown

	protected void seedDimHierReferences() throws Exception {
		// Names must match entries in the setup file; these lookups have to run before any helper
		// that uses dAccount.
		dAccount = getDimension("account");
		hAccount = getHierarchy("accountHierarchy");

		dOrg = getDimension("org");
	}

	/**
	 * This method looks up by name members specified in the Query setup file
	 */
	protected void seedMemberReferences() throws Exception {
		//account Balance Members
		balanceParent = getMember("balanceParent");
		balanceLChild = getMember("balanceLChild");
		balanceLLChild = getMember("balanceLLChild");
		balanceLMChild = getMember("balanceLMChild");
		balanceLRChild = getMember("balanceLRChild");

		balanceRChild = getMember("balanceRChild");
		balanceRLChild = getMember("balanceRLChild");
		balanceRMChild = getMember("balanceRMChild");
		balanceRRChild = getMember("balanceRRChild");
		//account flow members
		flowParent = getMember("flowParent");
		flowLChild = getMember("flowLChild");
		flowLLChild = getMember("flowLLChild");
		flowLMChild = getMember("flowLMChild");
		flowLRChild = getMember("flowLRChild");

		flowRChild = getMember("flowRChild");
		flowRLChild = getMember("flowRLChild");
		flowRMChild = getMember("flowRMChild");
		flowRRChild = getMember("flowRRChild");
		//organization
		orgLLChild = getMember("orgLLChild");
	}

	/**
	 * creates a target associated to default account dimension
	 */
	private FormulaTargetDTO createFormulaTarget(String formulaText, MemberID mem1,
	                                             String scopeTxt, int formulaType) {
		// Defaults the target dimension to account, so it needs seedDimHierReferences to have run
		// first, as setUp does.
		return createFormulaTarget(formulaText, dAccount.getID(), mem1, scopeTxt, formulaType);
	}

	private FormulaTargetDTO createFormulaTarget(String formulaText, DimensionID targetDimensionId,
	                                             MemberID targetMemberId,
	                                             String scopeTxt, int formulaType) {
		// A single target is wrapped in a one-element array for the batch create call, and the
		// first result is returned.
		FormulaTargetDTO[] ft = {new FormulaTargetDTO(formulaText, targetMemberId, scopeTxt, null, formulaType, 0)};
		return formulaDelegate.createFormulaTargets(targetDimensionId, ft, null)[0];

	}

	/**
	 * Util method to find a DTO in a collection of dtos
	 */
	private boolean findDTO(FormulaTargetDTO dto, FormulaTargetDTO[] dtos) {
		// Linear search by equals; an empty array gives false.
		for (int i = 0; i < dtos.length; i++)
			if (dtos[i].equals(dto)) return true;
		return false;
	}

	// cached test class reference
	static Class testClass;

	// Loads a class by name, turning the checked exception into an error.
	static Class classForName(String className) {
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
		// suite() can call this inside an expression without declaring exceptions.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}//TestFormulaTarget
