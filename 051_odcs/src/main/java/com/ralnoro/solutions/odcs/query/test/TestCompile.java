/*
 * Exercises the formula compiler of a cube query service as a JUnit 3 test case. Each test builds
 * a formula string from dimension type codes and member codes, then registers it as a leaf formula
 * on the account member flowRRChild, or on an org member for the org tests. Most tests pass as
 * long as creation does not throw. The query tests also seed eight facts, read one cell through
 * seven single-member selectors, and in some cases compare that cell with an expected number.
 * setUp resolves dimensions, hierarchies and members by name, assembles and creates a virtual cube
 * that carries a new fact set, and then looks the dimensions, hierarchies and dimension types up
 * again. tearDown removes the cube, its fact sets and the exchange-rate objects, and each test
 * disposes of its own formulas in a finally block.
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
import junit.textui.TestRunner;

/**
 * Inherits the delegates used throughout (vcubeDlgt, dtDlgt, factDlgt, formulaDelegate,
 * fmQueryDlgt) and the createOptions and deleteOptions passed to them from QueryJunitBase, whose
 * setUp and tearDown bracket this class's own.
 */
public class TestCompile extends QueryJunitBase
{
	/**
	 * Handed to BaseFixture.getSuiteWrapper by both suite factories, so the full suite and a
	 * single named test are wrapped with the same setup file.
	 */
	static String fileName = "formula_query_setup.xml";

	protected static final String NON_FREQUENCY = "NonFrequency";

	protected static final Double PI = new Double(3.1415927);

	protected static final Double SQRT2 = new Double(1.41421);

	/**
	 * Tolerance for every floating-point comparison of a queried cell. For example, an expected
	 * 0.75 accepts any result from 0.749999 to 0.750001.
	 */
	protected static final double DOUBLE_RANGE = .000001;

	/**
	 * Starts as the locally assembled DTO and is replaced in setUp by the DTO that createVCube
	 * returns. Queries use its ID, and tearDown reads the fact set IDs from it.
	 */
	protected VCubeDTO vcube;

	/**
	 * setUp assigns six of these from dtDlgt by dimension ID: org, analysis, account, time, adj
	 * type and rate type. Their getCode values form the left-hand side of every [code='member']
	 * address the tests build.
	 */
	protected DimensionTypeDTO dtTrader, dtAccount, dtTime, dtOrg, dtAnalysis,
			dtValueType, dtAdjType, dtRateType, dtToCurrency;

	/**
	 * Assigned twice, once before the cube exists and once after createVCube. Both passes use the
	 * same lookup names, so later code sees the second lookup.
	 */
	protected DimensionDTO dTrader, dAccount, dTime, dOrg, dAnalysis,
			dValueType, dAdjType, dRateType, dToCurrency;

	/**
	 * Hierarchy IDs pair with dimension IDs in each query Selector. The trader dimension has no
	 * hierarchy field of its own and is queried with hOrg.
	 */
	protected HierarchyDTO hAccount, hTime, hOrg, hAnalysis, hValueType,
			hAdjType;

	/**
	 * Every field declared with exactly the MemberDTO type is filled by seekMemberReferences,
	 * which passes the field's own name to seekMember. Renaming one of these fields therefore
	 * changes which member it receives.
	 */
	protected MemberDTO balanceParent, balanceLChild, balanceRChild,
			flowParent, flowLChild, flowRChild;

	protected MemberDTO nonFrequencyParent, nonFrequencyLChild,
			nonFrequencyRChild;

	protected MemberDTO balanceLLChild, balanceLMChild, balanceLRChild,
			balanceRLChild, balanceRMChild, balanceRRChild, flowLLChild,
			flowLMChild, flowLRChild, flowRLChild, flowRMChild, flowRRChild, statBal,
			statFlow;

	/**
	 * The month, quarter and year members are resolved through the same reflective pass.
	 * monthMembers has the array type MemberDTO[], which fails the exact-type check, so that pass
	 * does not fill it.
	 */
	protected MemberDTO allTime, Y2001, Q1Y2001, Q2Y2001, Q3Y2001, Q4Y2001,
			JAN2001, FEB2001, MAR2001, APR2001, MAY2001, JUN2001, JUL2001,
			AUG2001, SEP2001, OCT2001, NOV2001, DEC2001, Y2003, Q1Y2003,
			Q2Y2003, Q3Y2003, Q4Y2003, JAN2003, FEB2003, MAR2003, APR2003,
			MAY2003, JUN2003, JUL2003, AUG2003, SEP2003, OCT2003, NOV2003,
			DEC2003, Y2002, Q1Y2002, Q2Y2002, Q3Y2002, Q4Y2002, JAN2002,
			FEB2002, MAR2002, APR2002, MAY2002, JUN2002, JUL2002, AUG2002,
			SEP2002, OCT2002, NOV2002, DEC2002, monthMembers[];

	protected MemberDTO orgParent, orgLChild, orgRChild, orgLLChild,
			orgLMChild, orgLRChild, orgRLChild, orgRRChild;

	protected MemberDTO actuals, budget;

	/**
	 * After the reflective pass fills these fields by field name, seedMemberReferences overwrites
	 * them with getMember lookups by explicit code. For example, eur is looked up with "EURO" and
	 * currencyNone with "NONE".
	 */
	protected MemberDTO usd, cad, aud, yen, eur, gbp, currencyNone;

	/**
	 * Of this group, only adjTypeBase and adjTypeTotal are re-fetched by code ("Base" and
	 * "Total"). The rest keep whatever seekMember returned for their field names.
	 */
	protected MemberDTO adjTypeTotal, adjTypeElim, adjTypeTBElim, adjTypeCPO,
			adjTypeAlloc, adjTypeBal, adjTypeManual, adjTypeTBAdj,
			adjTypeBaseForm, adjTypeBase, adjTypeTotalAfterImp,
			adjTypeBaseJounal;

	protected MemberDTO sourceCTA, sourceRE, sourceREElim, sourceREAdj,
			sourceREData, sourceREForm, sourceREImport, sourceAdj;

	protected MemberDTO historic, derived;

	/**
	 * Created in setUp before the cube so its ID can be added to the cube. The fact-seeding tests
	 * write their eight facts into it.
	 */
	protected FactSetDTO factSet;

	/**
	 * Set only by createExchangeRateSet. tearDown hands it to the base tearDown together with
	 * xrateGroup.
	 */
	protected ExchangeRateSetDTO xrateSet;

	protected ExchangeRateGroupDTO xrateGroup;

	/**
	 * The order here matters. Dimension and member references must exist before the cube is
	 * assembled, the fact set needs the assembled cube's dimension types, and the fact set ID must
	 * be on the cube before createVCube is called.
	 */
	protected void setUp() throws Exception
	{
		try
		{
			// Runs the base fixture first, because the delegates and the name lookups below depend
			// on what it sets up.
			super.setUp();

			// Dimension and hierarchy references must be in place before the members are looked up
			// and before assembleVCubeDTO reads them.
			seedDimHierReferences();
			seedMemberReferences();
			// Assigned before createFactSet because createFactSet reads the dimension types from
			// this vcube.
			vcube = assembleVCubeDTO();
			factSet = createFactSet();
			// Attaching the fact set ID before creation means the created cube carries it.
			// tearDown later deletes exactly the IDs listed on vcube.
			vcube.addFactSet(factSet.getID());

			// From here on vcube is the DTO returned by the server-side create, and its ID is what
			// the queries and tearDown use.
			vcube = vcubeDlgt.createVCube(vcube, createOptions);

			// Repeats the name lookups of seedDimHierReferences now that the cube exists, so the
			// tests hold the references fetched after creation.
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

			// Dimension types are fetched by dimension ID, so each d* field used here must have
			// resolved to a non-null dimension above.
			dtOrg = dtDlgt.getDimensionType(dOrg.getID());
			dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
			dtAccount = dtDlgt.getDimensionType(dAccount.getID());
			dtTime = dtDlgt.getDimensionType(dTime.getID());
			dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
			dtRateType = dtDlgt.getDimensionType(dRateType.getID());
		}
		catch (Exception e)
		{
			// JUnit 3 does not call tearDown when setUp throws, so cleanup is invoked here by hand
			// before the original exception is rethrown.
			tearDown();
			throw e;
		}
	}

	protected void tearDown() throws Exception
	{
		try
		{
			// The cube is torn down first. Its fact set IDs are then read from the in-memory DTO,
			// which still lists them, and deleted as one batch.
			tearDown(vcube);
			FactSetID ids[] = vcube.getFactSetIDs();
			factDlgt
					.deleteFactSets(ids, deleteOptions);
			tearDown(xrateGroup);
			tearDown(xrateSet);
		}
		finally
		{
			// The base tearDown sits in finally, so its cleanup runs even when deleting the cube,
			// the fact sets or the exchange-rate objects throws.
			super.tearDown();
		}
	}

	/**
	 * Resolves each dimension and hierarchy by a fixed name. Some field names differ from the
	 * names used for lookup: dValueType uses "currency" and dAdjType uses "source".
	 */
	protected void seedDimHierReferences() throws Exception
	{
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
	 * Lazily cached by seedMemberReferences on first use. Because it is static, every instance in
	 * the run shares one resolved Class.
	 */
	static Class memberDTOClass;

	/**
	 * Lazily cached by suite() in the same way as memberDTOClass.
	 */
	static Class testCompileClass;

	/**
	 * Populates member references in two passes. The reflective pass sets every MemberDTO field
	 * from its own name, and then a fixed set of currency and adjustment-type fields are
	 * overwritten with lookups by member code.
	 */
	protected void seedMemberReferences() throws Exception
	{
		Class c = this.getClass();
		// getDeclaredFields covers only fields declared by the runtime class itself, including
		// protected ones, and never inherited fields. When this class runs as itself, these are
		// the fields declared above.
		Field[] f = c.getDeclaredFields();
		for (int i = 0; i < f.length; i++)
		{
			Class type = f[i].getType();
			// Uses exact type equality, so a field whose type is a MemberDTO array or another
			// class is skipped. The Class object is resolved on first use and reused afterwards.
			if (type.equals(
					memberDTOClass == null ? (memberDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberDTO")) : memberDTOClass))
			{
				String fieldName = f[i].getName();
				// The field's name is the lookup key. For example, the field JAN2001 receives
				// seekMember("JAN2001"), and a field named flowRRChild receives
				// seekMember("flowRRChild").
				f[i].set(this, seekMember(fieldName));
			}
		}

		// Runs after the loop so these explicit lookups by code win over whatever the reflective
		// pass stored in the same fields.
		usd = getMember("USD");
		cad = getMember("CAD");
		yen = getMember("YEN");
		eur = getMember("EURO");
		aud = getMember("AUD");
		gbp = getMember("GBP");

		currencyNone = getMember("NONE");

		adjTypeBase = getMember("Base");
		adjTypeTotal = getMember("Total");
	}

	/**
	 * Creates a fact set with a unique "Test_" name over the dimension types of the current vcube,
	 * so it must be called after vcube is assembled.
	 */
	protected FactSetDTO createFactSet() throws Exception
	{
		// The result of toIDs is cast to DimensionTypeID[], so toIDs must return an array of
		// exactly that runtime type, or the cast throws ClassCastException.
		return createFactSet(NameGenerator.nextName("Test_"), (DimensionTypeID[])TestUtil
				.toIDs(getDimTypeArray(vcube),
						new DimensionTypeID()));
	}

	/**
	 * Stores the new set in xrateSet so tearDown will remove it. It reads usd, so it must run
	 * after seedMemberReferences.
	 */
	protected ExchangeRateSetDTO createExchangeRateSet() throws Exception
	{
		xrateSet = createExchangeRateSet(NameGenerator
				.nextName("Test_"), usd.getID(), null);
		return xrateSet;
	}

	

	/**
	 * Only prints the formula when validateFormula returns false and asserts nothing. The test
	 * fails only if building the string or the validation call throws.
	 */
	public void testValidate() throws Exception
	{
		// With account code A, member code X and time code T, the string reads
		// [A='X'][T=CURRENT('T')] +[A='X'][T=PREVIOUS('T')] +[A='X'][T=NEXT('T')]: the same
		// account read at the current, previous and next time positions.
		String formulaStr = "[" + dtAccount.getCode() + "=\'"
				+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
				+ "=CURRENT(\'" + dtTime.getCode() + "\')] +" + "["
				+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
				+ "[" + dtTime.getCode() + "=PREVIOUS(\'" + dtTime.getCode()
				+ "\')] +" + "[" + dtAccount.getCode() + "=\'"
				+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
				+ "=NEXT(\'" + dtTime.getCode() + "\')]";
		boolean ret = this.formulaDelegate
				.validateFormula(formulaStr);
		if (!ret)
		{
			System.out.println("Fail to compile: " + formulaStr);
		}

	}

	/**
	 * Checks that a formula made only of constants and built-in functions compiles. If evaluated,
	 * sum(1,-1,3,0) is 3, 3 > 0 holds, and the result would be max(1,2), which is 2.
	 */
	public void testConstant() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "if (sum(1,-1,3,0)> 0, max(1,2), min(1,2))";
			// Limits the formula to cells whose analysis member is actuals. Tests that pass ""
			// apply no selector.
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			// Registers the formula as a leaf formula on the account dimension for member
			// flowRRChild, with 1 as the last argument, which the PRATE tests name valueTypeId.
			// The test passes when this call returns.
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					selector, 1);

		}
		finally
		{
			// formula stays null if createBasicFormula throws, so tearDown is then handed null.
			tearDown(formula);
		}
	}

	/**
	 * Mixes an address that fixes only the account with one that fixes both the account and
	 * JAN2001, adding the two values.
	 */
	public void testAbsoluteAddressing() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'] + " + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
					+ "[" + dtTime.getCode() + "=\'" + JAN2001.getCode() + "\']";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * If SUBSTR counts from 1, as the expected result of testNotEqualRelopByString implies, then
	 * SUBSTR('JAN2001', 4, 4) is '2001'. The condition is then true and the formula yields the
	 * flowLLChild value at JAN2001; otherwise it yields 0.
	 */
	public void testIfSubstr() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(SUBSTR(\'JAN2001\', 4, 4) = \'2001\',["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Compares the string result of PREVIOUS on the time dimension with the JAN2001 code, so
	 * PREVIOUS must compile as a string-valued function inside a condition.
	 */
	public void testIfPrevious() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(PREVIOUS(\'" + dtTime.getCode()
					+ "\') = \'" + JAN2001.getCode() + "\'," 
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Nests CURRENT inside SUBSTR and compares the first four characters with the full JAN2001
	 * code, which checks that function results compose as strings.
	 */
	public void testIfSubstrCurrent() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(SUBSTR(CURRENT(\'"+dtTime.getCode()+"\'), 1, 4) = \'" + JAN2001.getCode()
					+ "\'," 
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * The smallest relative address: it fixes only the time dimension, to the current position,
	 * and leaves the account to come from the target cell.
	 */
	public void testRelativeSimple() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtTime.getCode() + "=CURRENT(\'"
					+ dtTime.getCode() + "\')]";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Applies numeric offsets to a relative time position, CURRENT - 12 and CURRENT + 12, and sums
	 * the three reads of flowLLChild.
	 */
	public void testRelativeAddressing() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=CURRENT(\'" + dtTime.getCode() + "\')] +" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
					+ "[" + dtTime.getCode() + "=CURRENT(\'" + dtTime.getCode()
					+ "\') - 12] +" + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=CURRENT(\'" + dtTime.getCode() + "\') + 12]";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Builds the same formula as testValidate but registers it through createBasicFormula instead
	 * of only validating it.
	 */
	public void testBasicAddressing() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=CURRENT(\'" + dtTime.getCode() + "\')] +" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
					+ "[" + dtTime.getCode() + "=PREVIOUS(\'" + dtTime.getCode()
					+ "\')] +" + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=NEXT(\'" + dtTime.getCode() + "\')]";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Addresses four dimensions at once: account, org (orgParent), time (JAN2001) and analysis
	 * (budget). The target is restricted to actuals, so the formula reads a budget cell into
	 * actuals cells.
	 */
	public void test5DAbsoluteAddressing() throws Exception
	{
		FormulaTargetDTO formula = null;

		try
		{
			String formulaStr = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtOrg.getCode()
					+ "=\'"
					+ orgParent.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=\'" + JAN2001.getCode() + "\']" + "["
					+ dtAnalysis.getCode() + "=\'" + budget.getCode() + "\']";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					selector, 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * ^= is the not-equal operator in this formula syntax, as the asserted result of
	 * testNotEqualRelopByString shows. The true branch sums PREVIOUS, PREVIOUS - 1 and PREVIOUS +
	 * 1 reads of flowLLChild.
	 */
	public void testODCSFunctionPrevious() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(PREVIOUS('" + dtTime.getCode()
					+ "') ^= '" + JAN2001.getCode()
					+ "', " + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=PREVIOUS(\'" + dtTime.getCode() + "\')] +" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=PREVIOUS(\'"
					+ dtTime.getCode() + "\') - 1] +" + "[" + dtAccount.getCode()
					+ "=\'" + flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=PREVIOUS(\'" + dtTime.getCode() + "\') + 1], 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * The mirror of testODCSFunctionPrevious with NEXT in the condition and in all three offsets.
	 */
	public void testODCSFunctionNext() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(NEXT('" + dtTime.getCode() + "') ^= '"
					+ JAN2001.getCode() + "', " + "[" + dtAccount.getCode()
					+ "=\'" + flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=NEXT(\'" + dtTime.getCode() + "\')] +" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=NEXT(\'"
					+ dtTime.getCode() + "\') - 1] +" + "[" + dtAccount.getCode()
					+ "=\'" + flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=NEXT(\'" + dtTime.getCode() + "\') + 1], 0)";

			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Registers four formulas on the same target, covering PRATE with a string argument, PRATE
	 * with an address argument, and each of those multiplied by the flowLLChild value. All four
	 * are disposed of in order in finally, and any of them may still be null.
	 */
	public void testODCSFunctionPrate() throws Exception
	{
		FormulaTargetDTO formula1 = null, formula2 = null, formula3 = null, formula4 = null;
		try
		{
			String selector = "";
			int valueTypeId = 1;

			String formulaA = "PRATE(\'Historic\')";
			formula1 = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaA, selector,
					valueTypeId);

			String formulaB = "PRATE([" + dtRateType.getCode() + "=\'"
					+ "Historic" + "\'])";
			formula2 = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaB, selector,
					valueTypeId);

			String formulaC = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'] * " + "PRATE(\'Historic\')";
			formula3 = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaC, selector,
					valueTypeId);

			String formulaD = "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'] * PRATE([" + dtRateType.getCode()
					+ "=" + "\'" + "Historic" + "\'])";
			formula4 = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaD, selector,
					valueTypeId);
		}

		finally
		{
			tearDown(formula1);
			tearDown(formula2);
			tearDown(formula3);
			tearDown(formula4);
		}
	}

	/**
	 * Passes PRATE an address that fixes three dimensions at once (rate type, account and time)
	 * instead of a single coordinate.
	 */
	public void testODCSFunctionPrate2() throws Exception
	{
		FormulaTargetDTO formula1 = null;
		try
		{
			String selector = "";
			int valueTypeId = 1;


			String formulaB = "PRATE([" + dtRateType.getCode() + "=\'"
					+ "Historic" + "\']" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
					+ "[" + dtTime.getCode() + "=\'"
					+ JAN2001.getCode() + "\'])";
			formula1 = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaB, selector,
					valueTypeId);
		}

		finally
		{
			tearDown(formula1);
		}
	}

	/**
	 * Combines most features in one expression: SUBSTR over CURRENT, MAX over a constant, pi,
	 * TODAY, a SUM across a JAN2001 to DEC2001 colon range and a relative address plus TIME. Its
	 * false branch is a PREVIOUS address multiplied by PRATE('TAX').
	 */
	public void testChrisWorstFormula() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(SUBSTR(CURRENT(\'" + dtTime.getCode()
					+ "\'), 1,4)=\'2001\', MAX(13,6*pi(), TODAY(), SUM(" + "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']"
					+ "[" + dtTime.getCode() + "=\'" + JAN2001.getCode() + "\']:"
					+ "[" + dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'"
					+ DEC2001.getCode() + "\']), " + "[" + dtTime.getCode()
					+ "=CURRENT(\'" + dtTime.getCode()
					+ "\') - 1] +TIME())," + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']" + "[" + dtTime.getCode()
					+ "=PREVIOUS(\'" + dtTime.getCode() + "\')] * "
					+ "PRATE(\'TAX\'))";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Nests SUM, MIN, MAX and MEAN, each mixing plain numbers, account addresses and colon ranges
	 * over absolute time members covering January to December 2001 in quarter-sized spans.
	 */
	public void testSumMinMaxMeanWithColon() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "SUM(MIN(MAX(MEAN([" + dtAccount.getCode()
					+ "=\'" + flowLLChild.getCode() + "\'], 1, " + "["
					+ dtTime.getCode() + "=\'" + JAN2001.getCode() + "\']:"
					+ "[" + dtTime.getCode() + "=\'" + MAR2001.getCode() + "\']), 2, "
					+ "[" + dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\'], " + "[" + dtTime.getCode() + "=\'"
					+ APR2001.getCode() + "\']:" + "[" + dtTime.getCode()
					+ "=\'" + JUN2001.getCode() + "\']),"
					+ "[" + dtTime.getCode() + "=\'"
					+ JUL2001.getCode() + "\']:" + "[" + dtTime.getCode()
					+ "=\'" + SEP2001.getCode() + "\'],"
					+ "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'], 3)," + "[" + dtTime.getCode()
					+ "=\'" + OCT2001.getCode() + "\']:" + "["
					+ dtTime.getCode() + "=\'" + DEC2001.getCode() + "\'],"
					+ "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'], 4)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Same nesting as testSumMinMaxMeanWithColon, but some range ends are relative (CURRENT,
	 * CURRENT - 12, CURRENT + 12), so a range may pair an absolute start with a relative end.
	 */
	public void testNestedSumMinMaxMeanWithRelativeColon() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "SUM(MIN(MAX(MEAN([" + dtAccount.getCode()
					+ "=\'" + flowLLChild.getCode() + "\'], 1, " + "["
					+ dtTime.getCode() + "=\'" + JAN2001.getCode() + "\']:"
					+ "[" + dtTime.getCode() + "=CURRENT(\'" + dtTime.getCode()
					+ "\')]), 2, " + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'], " + "["
					+ dtTime.getCode() + "=\'" + APR2001.getCode() + "\']:" + "["
					+ dtTime.getCode() + "=CURRENT(\'" + dtTime.getCode()
					+ "\') - 12])," + "[" + dtTime.getCode() + "=\'"
					+ JUL2001.getCode() + "\']:" + "[" + dtTime.getCode()
					+ "=\'" + SEP2001.getCode() + "\'],"
					+ "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'], 3)," + "[" + dtTime.getCode()
					+ "=\'" + OCT2001.getCode() + "\']:" + "["
					+ dtTime.getCode() + "=CURRENT(\'" + dtTime.getCode()
					+ "\') + 12]," + "[" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'], 4)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Uses the colon range on the account dimension, from flowLLChild to flowLRChild, inside a
	 * condition that is always true (2=2).
	 */
	public void testColonOtherThanTime() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(2=2, SUM([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\']:" + "[" + dtAccount.getCode()
					+ "=\'" + flowLRChild.getCode() + "\']), 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Both ends of the range are relative time positions, CURRENT and CURRENT + 12. substr('abc',
	 * 2, 2) = 'bc' holds if counting starts at 1, so the SUM branch is taken.
	 */
	public void testColonRelative() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(substr('abc', 2, 2) = 'bc', SUM([" + dtTime.getCode() + "=CURRENT(\'"
					+ dtTime.getCode() + "\')]:" + "[" + dtTime.getCode()
					+ "=CURRENT(\'" + dtTime.getCode() + "\') + 12]), 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	

	/**
	 * Targets the org dimension (member orgLChild) instead of account, and addresses VirtualChild
	 * of orgParent on that same dimension.
	 */
	public void testVirtualChild() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtOrg.getCode() + "=VirtualChild('"
					+ orgParent.getCode() + "')]";
			
			formula = createBasicFormula(dOrg.getID(), orgLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Combines VirtualChild with a scalar factor (*.5), with relative and absolute time, and with
	 * both address orders ([org][time] and [time][org]), summing four terms.
	 */
	public void testVirtualChild2() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtOrg.getCode() + "=VirtualChild('"
					+ orgParent.getCode() + "')]" + "*.5 + "
					+ "[" + dtOrg.getCode() + "=VirtualChild('"
					+ orgParent.getCode() + "')]" + "[" + dtTime.getCode()
					+ "=CURRENT('" + dtTime.getCode() + "')-1] + "
					+ "[" + dtTime.getCode() + "=CURRENT('" + dtTime.getCode()
					+ "')]" + "[" + dtOrg.getCode() + "=VirtualChild('"
					+ orgParent.getCode() + "')] + "
					+ "[" + dtOrg.getCode() + "=VirtualChild('"
					+ orgParent.getCode() + "')]"
					+ "[" + dtTime.getCode() + "='"
					+ JAN2001.getCode() + "']";
			
			formula = createBasicFormula(dOrg.getID(), orgLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * The first of the query tests. They seed facts, create a formula restricted to actuals, query
	 * one fully specified cell and then read the solution. This one only checks that a result
	 * comes back.
	 */
	public void testFormat() throws Exception
	{
		// Re-fetches JAN2001 by code just before the facts are built, so the facts and the time
		// selector use that lookup.
		JAN2001 = getMember("JAN2001");
		// Eight facts, each with seven member IDs in the order org, trader, analysis, account,
		// time, currency and adj type. Their values are the powers of two from 1 to 128, so any
		// sum names its parts exactly; for example, the four flowLLChild facts add up to
		// 16+32+64+128 = 240.
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		// The facts land in the cube's fact set, which is deleted as a whole in tearDown instead
		// of per test.
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			// Compares the formatted result of Today() with a fixed literal and yields 1 or 2. The
			// test asserts neither value.
			String formulaStr = "IF(PUTN(Today(), 'date.')='08Aug05', 1, 2)";

			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);

			// Seven selectors, one per fact coordinate, each with a single member. The query
			// therefore addresses exactly one cell: orgRRChild, actuals, flowRRChild, JAN2001,
			// usd, adjTypeBase and orgRRChild as trader.
			Selector rawQuerySelectors[] = new Selector[7];

			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });

			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });

			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });

			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });

			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			// Queries the created cube with no third argument. The formula on flowRRChild supplies
			// the cell value, because none of the seeded facts sits on flowRRChild.
			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);

			Assert.assertNotNull(rawResult);
			// The solution is fetched and discarded, so this step only checks that getSolution
			// does not throw.
			rawResult.getSolution();

		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Same seeding and single-cell query as testFormat, with the formula being a tableN call. Only
	 * a non-null result and a successful getSolution are checked.
	 */
	public void testTableN() throws Exception
	{
		JAN2001 = getMember("JAN2001");
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			// All four tableN arguments are string literals, so this checks that the call compiles
			// and runs with quoted arguments.
			String formulaStr = "tableN('SASSDM.FORMULA', 'FORMULA_RK = 2', 'FORMULA_RK', 'N')";
			String selector = "[" + dtAnalysis.getCode() + "=\'" + actuals.getCode() + "\']";
			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);
			Selector rawQuerySelectors[] = new Selector[7];
			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });
			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });
			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });
			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });
			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });
			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });
			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);
			Assert.assertNotNull(rawResult);
			rawResult.getSolution();
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Evaluates 3/0 through a full query and prints the cell. It asserts nothing about the value,
	 * so the test fails only if a step throws.
	 */
	public void testDivideByZero() throws Exception
	{
		JAN2001 = getMember("JAN2001");
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "3/0";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);

			Selector rawQuerySelectors[] = new Selector[7];

			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });

			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });

			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });

			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });

			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);

			Assert.assertNotNull(rawResult);
			// One index per selector, in selector order. Each selector holds one member, so index
			// 0 in all seven positions is the only cell in the solution.
			double nan = rawResult.getSolution().get(new int[]
					{ 0, 0, 0, 0, 0, 0, 0 });
			System.out.println("Nan=" + nan);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Checks that dividing two integer literals gives a floating result: 3/4 must come back as
	 * 0.75 within DOUBLE_RANGE, and integer division would give 0 and fail.
	 */
	public void testIntegerConvertToDouble1() throws Exception
	{
		JAN2001 = getMember("JAN2001");
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "3/4";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);

			Selector rawQuerySelectors[] = new Selector[7];

			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });

			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });

			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });

			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });

			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);

			Assert.assertNotNull(rawResult);
			MetadataFixture.assertEquals(0.75, rawResult.getSolution().get(new int[]
					{ 0, 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Traces ROUND through a query. 0.8152 * 1000 is 815.2, ROUND gives 815, and 815 / 10 is 81.5,
	 * the value asserted below.
	 */
	public void testFunctionRound() throws Exception
	{
		JAN2001 = getMember("JAN2001");
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "ROUND(0.8152 * 1000) / 10";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);

			Selector rawQuerySelectors[] = new Selector[7];

			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });

			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });

			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });

			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });

			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);

			Assert.assertNotNull(rawResult);
			MetadataFixture.assertEquals(81.5, rawResult.getSolution().get(new int[]
					{ 0, 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Multiplies the flowLLChild value by a NESTIF of 36 condition and value pairs, one per month
	 * from 01.2006 to 12.2008, each giving the Historic PRATE. When the org is '600', it adds a
	 * second term that subtracts the flowLLChild address from itself and multiplies the result by
	 * the same 36-pair NESTIF; otherwise it adds 0.
	 */
	public void testAccenture1() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String selector = "";
			int valueTypeId = 1;

			// Built by plain concatenation, so every pair must end in a comma except the last,
			// which closes NESTIF. A missing comma or parenthesis here would make creation fail
			// rather than change a value.
			String formulaStr = "[" 
					+ dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'] * "
					+ "NESTIF(" + 
					"CURRENT(\'"+dtTime.getCode()+"\')=\'01.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2008\',PRATE([" + dtRateType.getCode() + "='Historic']))"
					+ 
					"+ IF(CURRENT(\'"+dtOrg.getCode()+"\')=\'600\'," +
					"([" + dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'] - ["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\']) *"+
					"NESTIF(" + 
					"CURRENT(\'"+dtTime.getCode()+"\')=\'01.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2006\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2007\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2008\',PRATE([" + dtRateType.getCode() + "='Historic']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2008\',PRATE([" + dtRateType.getCode() + "='Historic']))" +
					" , 0)";
			
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector,
					valueTypeId);
		}

		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * Another NESTIF over the same 36 months, where the result grows by period: 2006 gives
	 * flowLLChild, 2007 gives the sum of flowLLChild and flowLRChild, and 2008 adds flowRLChild to
	 * that sum.
	 */
	public void testAccenture2() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String selector = "";
			int valueTypeId = 1;

			String formulaStr = "[" 
					+ dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'] * "
					+ "NESTIF(" + 
					"CURRENT(\'"+dtTime.getCode()+"\')=\'01.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2006\',["+dtAccount.getCode() + "=\'"+ flowLLChild.getCode() + "\'],"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2007\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'01.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'02.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'03.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'04.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'05.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'06.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'07.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'08.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'09.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'10.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'11.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']),"
					+ "CURRENT(\'"+dtTime.getCode()+"\')=\'12.2008\',"+ "sum([" + dtAccount.getCode() + "=\'"
					+ flowLLChild.getCode() + "\'],[" + dtAccount.getCode() + "=\'"
					+ flowLRChild.getCode() + "\'],["
					+ dtAccount.getCode() + "=\'"+ flowRLChild.getCode() + "\']))";
			

			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector,
					valueTypeId);

		}

		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * SUBSTR('2456', 3, 2) counted from 1 is '56'. '56' ^= '56' is false, so IF returns its third
	 * argument, and the asserted cell value is 1.0.
	 */
	public void testNotEqualRelopByString() throws Exception
	{
		JAN2001 = getMember("JAN2001");
		FactDTO FACTS[] = {
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowRLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 1.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowRMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLRChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLMChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 16.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 32.0),
				new FactDTO(new MemberID[] { id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 64.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(JAN2001), id(usd), id(adjTypeBase) }, 128.0) };
		factDlgt.createFacts(factSet.getID(), FACTS, createOptions);

		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "IF(SUBSTR('2456', 3, 2) ^= '56', 2, 1)";
			String selector = "[" + dtAnalysis.getCode() + "=\'"
					+ actuals.getCode() + "\']";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, selector, 1);

			Selector rawQuerySelectors[] = new Selector[7];

			rawQuerySelectors[0] = new Selector(dOrg.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			rawQuerySelectors[1] = new Selector(dAnalysis.getID(), hAnalysis
					.getID(), new MemberID[] { actuals.getID() });

			rawQuerySelectors[2] = new Selector(dAccount.getID(), hAccount
					.getID(), new MemberID[] { flowRRChild.getID() });

			rawQuerySelectors[3] = new Selector(dTime.getID(), hTime.getID(),
					new MemberID[] { JAN2001.getID() });

			rawQuerySelectors[4] = new Selector(dValueType.getID(), hValueType
					.getID(), new MemberID[] { usd.getID() });

			rawQuerySelectors[5] = new Selector(dAdjType.getID(), hAdjType
					.getID(), new MemberID[] { adjTypeBase.getID() });
			// the trader dimension is queried through the org hierarchy
			rawQuerySelectors[6] = new Selector(dTrader.getID(), hOrg.getID(),
					new MemberID[] { orgRRChild.getID() });

			QueryResult rawResult = fmQueryDlgt.query(vcube.getID(),
					rawQuerySelectors, null);

			Assert.assertNotNull(rawResult);
			MetadataFixture.assertEquals(1.0, rawResult.getSolution().get(new int[]
					{ 0, 0, 0, 0, 0, 0, 0 }), DOUBLE_RANGE);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * IsLeafCrossing takes no arguments and is used here as a condition choosing between 1 and 2.
	 * Only creation is checked.
	 */
	public void testODCSIsLeafCrossing() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "IF(IsLeafCrossing(), 1, 2)";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * property is called with two string literals and its result is compared as a string. Only
	 * creation is checked.
	 */
	public void testODCSProperty() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "IF(property('abc', 'def')='abc', 1, 2)";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * xrate is called with two string literals and its result is compared with the number 3, so it
	 * must compile as numeric. Only creation is checked.
	 */
	public void testXRate() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{

			String formulaStr = "IF(xrate('abc', 'def')= 3, 1, 2)";

			formula = createBasicFormula(dAccount.getID(), flowRRChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * PARENT on the time dimension yields a string that is compared with a member code. The true
	 * branch reads flowLLChild at JAN2001.
	 */
	public void testIfParent() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(PARENT(\'" + dtTime.getCode()
					+ "\') = \'" + JAN2001.getCode() + "\',"
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Passes PARENT a SUBSTR result instead of a quoted dimension code, which checks that PARENT
	 * accepts a computed string argument.
	 */
	public void testIfParentSubstr() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(PARENT(SUBSTR('abc', 1, 2)) = \'" + JAN2001.getCode() + "\',"
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Two PARENT levels above the current time position are compared with the Y2001 code. Mixed
	 * case (PARENT and Parent) is used to exercise case-insensitive function names.
	 */
	public void testIfParentParent() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(PARENT(Parent(\'" + dtTime.getCode()
					+ "\')) = \'" + Y2001.getCode() + "\',"
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']*0.5"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Three nested Parent calls in the condition, otherwise the same shape as testIfParentParent.
	 */
	public void testIfParentParentParent() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(Parent(Parent(Parent(\'" + dtTime.getCode()
					+ "\'))) = \'" + Y2001.getCode() + "\',"
					+ "["
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']*0.5"+", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Parent used on the right-hand side of an address, so the time coordinate is computed from
	 * the current position, and the result is scaled by 0.5.
	 */
	public void testParentAddress() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "["
					+ dtTime.getCode() + "= Parent(\'" + dtTime.getCode()
					+ "\')]*0.5";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Two nested Parent calls inside an address.
	 */
	public void testParentParentAddress() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "["
					+ dtTime.getCode() + "= Parent(Parent(\'" + dtTime.getCode()
					+ "\'))]*0.5";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Three nested Parent calls inside an address that also fixes the account to flowLLChild.
	 */
	public void testParentParentParentAddress() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "["+dtAccount.getCode() + "=\'" + flowLLChild.getCode() + "\']" 
					+ "["
					+ dtTime.getCode() + "= Parent(Parent(Parent(\'" + dtTime.getCode()
					+ "\')))]*0.5";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Uses three nested Parent calls in both the condition and the false-branch address, so the
	 * same nested function appears as a string value and as a coordinate in one formula.
	 */
	public void testIfParentParentParentAndParentParentParentAddress() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(Parent(Parent(Parent(\'" + dtTime.getCode()
					+ "\'))) = \'" + Y2001.getCode() + "\'," + "[" 
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=\'" + JAN2001.getCode()
					+ "\']"+"*0.5" + "," + "[" 
					+ dtAccount.getCode() + "=\'" + flowLLChild.getCode()
					+ "\']" + "["
					+ dtTime.getCode() + "= Parent(Parent(Parent(\'" + dtTime.getCode()
					+ "\')))]*0.5)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Ancestor is given its level as the quoted string '2', both in the condition and in the
	 * address. testIfAncestorAndAncstorAddressInteger repeats this with an integer literal.
	 */
	public void testIfAncestorAndAncstorAddressString() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(Ancestor(\'" + dtTime.getCode()
					+ "\','2') = \'" + Y2001.getCode() + "\',"
					+ "["
					+ dtTime.getCode() + "= Ancestor(\'" + dtTime.getCode()
					+ "\', '2')]*0.5" + ", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Same as the string variant, with the Ancestor level given as the integer literal 2.
	 */
	public void testIfAncestorAndAncstorAddressInteger() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(Ancestor(\'" + dtTime.getCode()
					+ "\',2) = \'" + Y2001.getCode() + "\',"
					+ "["
					+ dtTime.getCode() + "= Ancestor(\'" + dtTime.getCode()
					+ "\', 2)]*0.5" + ", 0)";
			
			formula = createBasicFormula(dAccount.getID(), flowRRChild
					.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr,
					"", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * Nests Parent inside VirtualChild on the org dimension, so VirtualChild receives a computed
	 * member instead of a quoted code.
	 */
	public void testParentNestedVirtualChild() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtOrg.getCode() + "=VirtualChild("
					+ "Parent('"
					+ dtOrg.getCode() + "'))]";
			
			formula = createBasicFormula(dOrg.getID(), orgLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}
	
	/**
	 * CURRENT takes an offset as a second argument here (-1) instead of an arithmetic suffix. The
	 * formula targets the org member orgLChild while addressing time.
	 */
	public void testCurrentWithOffset() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "[" + dtTime.getCode() + "=Current('"
					+ dtTime.getCode()+"', -1)]";
			
			formula = createBasicFormula(dOrg.getID(), orgLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}
	}

	/**
	 * The two-argument CURRENT is used both in the condition, compared with the JAN2001 code, and
	 * in the address of the true branch.
	 */
	public void testIfCurrentWithOffset() throws Exception
	{
		FormulaTargetDTO formula = null;
		try
		{
			String formulaStr = "IF(Current('" + dtTime.getCode()
			+ "', -1) = '" + JAN2001.getCode() + "'," + "["
					+ dtAccount.getCode() + "=\'" + flowRRChild.getCode()
					+ "\']" + "[" + dtTime.getCode() + "=Current('"+dtTime.getCode()+"', -1)], 0)";
			
			formula = createBasicFormula(dOrg.getID(), orgLChild.getID(),
					FormulaTargetDTO.FORMULA_TYPE_LEAF, formulaStr, "", 1);
		}
		finally
		{
			tearDown(formula);
		}

	}

	/**
	 * In JUnit 3 the name selects which test method this instance runs, which is how
	 * suite(String[]) and getTests build single-test suites.
	 */
	public TestCompile(String name)
	{
		super(name);
	}

	/**
	 * Wraps every test method of this class with the setup file. The Class object is resolved by
	 * name and cached in testCompileClass on first call.
	 */
	public static Test suite()
	{
		return BaseFixture
				.getSuiteWrapper(
						testCompileClass == null ? (testCompileClass = classForName("com.ralnoro.solutions.odcs.query.test.TestCompile")) : testCompileClass, fileName);
	}

	/**
	 * Runs from the command line. With no arguments it runs the whole suite; otherwise the first
	 * argument names one test method.
	 */
	public static void main(String[] args)
	{
		TestRunner.run(TestCompile.suite(args));
	}

	/**
	 * With an empty array, delegates to suite(). Otherwise only args[0] is used, as a test method
	 * name, and the rest is ignored. A name that matches no method makes that test fail when it
	 * runs.
	 */
	public static Test suite(String args[])
	{
		if (args.length == 0)
		{
			return suite();
		}
		TestSuite testSuite = new TestSuite();
		testSuite.addTest(new TestCompile(args[0]));
		return BaseFixture
				.getSuiteWrapper(
						testSuite, fileName);
	}

	/**
	 * Returns a bare suite with the single test testParentNestedVirtualChild and no setup-file
	 * wrapper.
	 */
	public static TestSuite getTests()
	{
		TestSuite testSuite = new TestSuite();

		testSuite.addTest(new TestCompile("testParentNestedVirtualChild"));

		return testSuite;
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
	 * lazy lookups inside expressions and static methods need no try block. The message of the
	 * original exception is kept.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
