/*
 * Abstract test base for running queries against a standard test cube. Its setUp runs the
 * inherited setup, then records the default locale and security from the root fixture. It then
 * looks up the cube's dimension types, dimensions, hierarchies and named members into protected
 * fields, and turns statistics on in the shared query options. Helper methods create fact sets,
 * rate sets and groups, and virtual cubes through the inherited delegates, recording each created
 * object in a temp list. tearDown deletes those objects, referencing objects before the ones they
 * reference, and then runs the inherited tearDown. The query methods resolve a cube, by name if
 * needed, and return the solution vector of a query run with the shared options.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class QueryFixture extends BaseFixture {
	public static final double DEFAULT_TEST_TOLERANCE = 1.0e-11;

	/**
	 * Shared options passed on every query issued through runQuery; setUp enables statistics, and
	 * a subclass can change this same instance before querying.
	 */
	protected QueryOptions queryOptions = new QueryOptions();
	protected SecurityDTO security;
	/**
	 * Taken from the root fixture in setUp; the helpers use it as the locale of each fact set and
	 * virtual cube they create.
	 */
	protected LocaleID localeId;

	// Set up for standard test cube
	protected DimensionTypeDTO dtTrader;
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtOrg;
	protected DimensionTypeDTO dtAnalysis;
	protected DimensionTypeDTO dtCurrency;
	protected DimensionTypeDTO dtSource;
	protected DimensionTypeDTO dtRateType;
	protected DimensionTypeDTO dtToCurrency;
	protected DimensionTypeDTO dtFrequency;
	protected DimensionTypeDTO dtXrateType;

	/**
	 * These fields and the member fields below stay null until setUp runs the find methods. The
	 * trader and to-currency dimensions have no hierarchy field and are found without one.
	 */
	protected DimensionDTO dTrader;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dCurrency;
	protected DimensionDTO dSource;
	protected DimensionDTO dRateType;
	protected DimensionDTO dToCurrency;
	protected DimensionDTO dFrequency;
	protected DimensionDTO dXRateType;

	protected HierarchyDTO hAccount;
	protected HierarchyDTO hTime;
	protected HierarchyDTO hOrg;
	protected HierarchyDTO hAnalysis;
	protected HierarchyDTO hCurrency;
	protected HierarchyDTO hSource;
	protected HierarchyDTO hRateType;
	protected HierarchyDTO hFrequency;
	protected HierarchyDTO hXrateType;

	/**
	 * Each member field is filled by a find method from the literal code used there, such as
	 * balanceLLChild from balanceLLChild; a field that no find method assigns stays null.
	 */
	protected MemberDTO balanceParent;
	protected MemberDTO balanceLChild;
	protected MemberDTO balanceRChild;
	protected MemberDTO balanceLLChild;
	protected MemberDTO balanceLMChild;
	protected MemberDTO balanceLRChild;
	protected MemberDTO balanceRLChild;
	protected MemberDTO balanceRMChild;
	protected MemberDTO balanceRRChild;
	protected MemberDTO flowParent;
	protected MemberDTO flowLChild;
	protected MemberDTO flowRChild;
	protected MemberDTO flowLLChild;
	protected MemberDTO flowLMChild;
	protected MemberDTO flowLRChild;
	protected MemberDTO flowRLChild;
	protected MemberDTO flowRMChild;
	protected MemberDTO flowRRChild;
	protected MemberDTO statBal;
	protected MemberDTO statFlow;
	protected MemberDTO nonFrequencyParent;
	protected MemberDTO nonFrequencyLChild;
	protected MemberDTO nonFrequencyRChild;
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
	protected MemberDTO Y2004;
	protected MemberDTO Q1Y2004;
	protected MemberDTO Q2Y2004;
	protected MemberDTO Q3Y2004;
	protected MemberDTO Q4Y2004;
	protected MemberDTO Jan2004;
	protected MemberDTO Feb2004;
	protected MemberDTO Mar2004;
	protected MemberDTO Apr2004;
	protected MemberDTO May2004;
	protected MemberDTO Jun2004;
	protected MemberDTO Jul2004;
	protected MemberDTO Aug2004;
	protected MemberDTO Sep2004;
	protected MemberDTO Oct2004;
	protected MemberDTO Nov2004;
	protected MemberDTO Dec2004;
	protected MemberDTO Y2005;
	protected MemberDTO Q1Y2005;
	protected MemberDTO Q2Y2005;
	protected MemberDTO Q3Y2005;
	protected MemberDTO Q4Y2005;
	protected MemberDTO Jan2005;
	protected MemberDTO Feb2005;
	protected MemberDTO Mar2005;
	protected MemberDTO Apr2005;
	protected MemberDTO May2005;
	protected MemberDTO Jun2005;
	protected MemberDTO Jul2005;
	protected MemberDTO Aug2005;
	protected MemberDTO Sep2005;
	protected MemberDTO Oct2005;
	protected MemberDTO Nov2005;
	protected MemberDTO Dec2005;
	protected MemberDTO orgParent;
	protected MemberDTO orgLChild;
	protected MemberDTO orgRChild;
	protected MemberDTO orgLLChild;
	protected MemberDTO orgLMChild;
	protected MemberDTO orgLRChild;
	protected MemberDTO orgRLChild;
	protected MemberDTO orgRRChild;
	protected MemberDTO actuals;
	protected MemberDTO budget;
	protected MemberDTO usd;
	protected MemberDTO cad;
	protected MemberDTO aud;
	protected MemberDTO yen;
	protected MemberDTO eur;
	protected MemberDTO gbp;
	protected MemberDTO currencyNone;
	protected MemberDTO PTD;
	protected MemberDTO LTD;
	protected MemberDTO YTD;
	protected MemberDTO HTD;
	protected MemberDTO QTD;
	protected MemberDTO MTD;
	protected MemberDTO WTD;
	protected MemberDTO DTD;
	protected MemberDTO PA;
	protected MemberDTO LA;
	protected MemberDTO YA;
	protected MemberDTO HA;
	protected MemberDTO QA;
	protected MemberDTO MA;
	protected MemberDTO WA;
	protected MemberDTO DA;
	protected MemberDTO LTBOP;
	protected MemberDTO YTBOP;
	protected MemberDTO LTBOY;
	protected MemberDTO sourceTotal;
	protected MemberDTO sourceCTA;
	protected MemberDTO sourceRE;
	protected MemberDTO sourceREElim;
	protected MemberDTO sourceREAdj;
	protected MemberDTO sourceREData;
	protected MemberDTO sourceREForm;
	protected MemberDTO sourceREImport;
	protected MemberDTO sourceElim;
	protected MemberDTO sourceTBElim;
	protected MemberDTO sourceAdj;
	protected MemberDTO sourceCPO;
	protected MemberDTO sourceAlloc;
	protected MemberDTO sourceReclass;
	protected MemberDTO sourceBal;
	protected MemberDTO sourceManual;
	protected MemberDTO sourceTBAdj;
	protected MemberDTO sourceBaseForm;
	protected MemberDTO sourceTotalAfterImp;
	protected MemberDTO sourceBaseJounal;
	protected MemberDTO sourceBase;
	protected MemberDTO PeriodOpen;
	protected MemberDTO PeriodClose;
	protected MemberDTO PeriodAverage;
	protected MemberDTO Derived;
	protected MemberDTO Historic;
	protected MemberDTO XRT_None;
	protected MemberDTO Custom1;
	protected MemberDTO Custom2;
	protected MemberDTO PI;

	/**
	 * Objects created by the helpers during a test, one raw list per kind, holding the DTOs
	 * returned by the create calls. tearDown walks each list and deletes every entry by its ID
	 * through the matching delegate.
	 */
	protected List tempVCubeDTOs = new ArrayList();
	protected List tempFactSetDTOs = new ArrayList();
	protected List tempPRateSetDTOs = new ArrayList();
	protected List tempPRateGroupDTOs = new ArrayList();
	protected List tempXRateSetDTOs = new ArrayList();
	protected List tempXRateGroupDTOs = new ArrayList();
	protected List tempFormulaTargetDTOs = new ArrayList();


	public QueryFixture(String name) {
		super(name);
	}

	/**
	 * The inherited setup runs before rootFixture and the lookup delegates are read, so whatever
	 * it prepares is in place for findDimensions.
	 */
	protected void setUp() throws Exception {
		super.setUp();
		localeId = rootFixture.getDefaultLocale();
		security = rootFixture.getSec();
		findDimensions();
		
		// Empties these lists so the test about to run starts with none of them holding objects
		// from an earlier run.
		tempFactSetDTOs.clear();
		tempPRateGroupDTOs.clear();
		tempVCubeDTOs.clear();
		tempXRateGroupDTOs.clear();
		tempFormulaTargetDTOs.clear();
		
		// Every query made through runQuery carries these options, so statistics are requested for
		// each one.
		queryOptions.setStatsIncluded(true);
	}

	protected void tearDown() throws Exception {
		// Deletion runs cubes first, then fact sets, prate groups before prate sets, and exchange
		// rate groups before exchange rate sets. Each object is thus removed before the ones it
		// references: a cube lists fact sets and groups, and a group lists its sets. The finally
		// block makes the inherited tearDown run even when a delete throws, though every delete
		// after the failing one is skipped.
		try {
			
			// remove all temp dto objects
			for (Iterator iter = tempVCubeDTOs.iterator(); iter.hasNext();) {
				VCubeDTO vcube = (VCubeDTO) iter.next();
				vcubeDlgt.deleteVCube(vcube.getID(), deleteOptions);
			}

			for (Iterator iter = tempFactSetDTOs.iterator(); iter.hasNext();) {
				FactSetDTO factSet = (FactSetDTO) iter.next();
				factDlgt.deleteFactSet(factSet.getID(), deleteOptions);
			}

			for (Iterator iter = tempPRateGroupDTOs.iterator(); iter.hasNext();) {
				PRateGroupDTO pRateGrp = (PRateGroupDTO) iter.next();
				prateDlgt.deletePRateGroup(pRateGrp.getId(), deleteOptions);
			}

			for (Iterator iter = tempPRateSetDTOs.iterator(); iter.hasNext();) {
				PRateSetDTO pRateSet = (PRateSetDTO) iter.next();
				prateDlgt.deletePRateSet(pRateSet.getID(), deleteOptions);
			}

			for (Iterator iter = tempXRateGroupDTOs.iterator(); iter.hasNext();) {
				ExchangeRateGroupDTO xrateGrp = (ExchangeRateGroupDTO) iter.next();
				xrateDlgt.deleteExchangeRateGroup(xrateGrp.getId(), deleteOptions);
			}

			for (Iterator iter = tempXRateSetDTOs.iterator(); iter.hasNext();) {
				ExchangeRateSetDTO xrateSet = (ExchangeRateSetDTO) iter.next();
				xrateDlgt.deleteExchangeRateSet(xrateSet.getID(), deleteOptions);
			}

			for (Iterator iter = tempFormulaTargetDTOs.iterator(); iter.hasNext();) {
				FormulaTargetDTO target = (FormulaTargetDTO) iter.next();
				formulaDelegate.deleteFormulaTarget(target.getID(), deleteOptions);
			}
		} finally {	
			super.tearDown();
		}
	}

	/**
	 * Given a member, this method returns an identically-coded
	 * member that is a virtual child instead.  Note that this
	 * replicates the currently-existing virtual-child behavior
	 * whereupon the real name and translated name are not transmitted.
	 */
	protected MemberDTO vc(MemberDTO realChild) {
		// A new MemberID with the same integer value is built, so marking it virtual below leaves
		// the original member's ID untouched; the code is reused in all three string slots.
		MemberDTO vchild = new MemberDTO(new MemberID(realChild.getID().intValue()), realChild.getType(), realChild
				.getCode(), realChild.getCode(), realChild.getCode(), realChild.getLocaleID());
		vchild.getID().setIsVirtualChild(true);
		return vchild;
	}
	
	/**
	 * Converts the members to their IDs, in array order, and builds a selector on that dimension
	 * and hierarchy.
	 */
	protected Selector getSelector(DimensionDTO dim, HierarchyDTO hier, MemberDTO[] members) {
		return new Selector(dim.getID(), hier.getID(), ids(members));
	}

	protected Selector getSelector(DimensionDTO dim, HierarchyDTO hier, MemberID[] members) {
		return new Selector(dim.getID(), hier.getID(), members);
	}
	
	/**
	 * Looks the cube up by name on every call, then hands it to the VCubeDTO overload.
	 */
	protected MDVector query(String vcubeName, Selector[] selector) {
		VCubeDTO vcube = vcubeDlgt.findVCube(vcubeName);
		return query(vcube, selector);
	}

	protected MDVector query(String vcubeName) {
		VCubeDTO vcube = vcubeDlgt.findVCube(vcubeName);
		return query(vcube);
	}

	/**
	 * Passes a null selector array straight through to the query delegate.
	 */
	protected MDVector query(VCubeDTO vcube) {
		return query(vcube, null);
	}

	protected MDVector query(VCubeDTO vcube, Selector[] selector) {
		return runQuery(vcube, selector, queryDlgt);
	}

	/**
	 * The delegate is a parameter, so a caller can send the same cube and selectors through
	 * another QueryDelegate. Only the solution of the result is returned; any statistics requested
	 * through queryOptions are not passed back by this method.
	 */
	protected MDVector runQuery(VCubeDTO vcube, Selector[] selector, QueryDelegate qd)
	{
		return qd.query(vcube.getID(), selector, queryOptions).getSolution();
	}
	
	/**
	 * Each call fills the type, dimension, hierarchy and member fields for one dimension of the
	 * standard cube.
	 */
	protected void findDimensions() throws Exception {
		findAccountDim();
		findAnalysisDim();
		findCurrencyDim();
		findFrequencyDim();
		findOrgDim();
		findRateTypeDim();
		findSourceDim();
		findTimeDim();
		findToCurrencyDim();
		findTraderDim();
		findXrateTypeDim();
	}

	/**
	 * The role name comes from DimensionTypeRole for a numeric role code. The dimension, hierarchy
	 * and members are then fetched through the inherited getters by literal code.
	 */
	protected void findAccountDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(1);
		dtAccount = getDimensionType(role);
		dAccount = getDimension("account");
		hAccount = getHierarchy("accountHierarchy");

		balanceParent = getMember("balanceParent");
		balanceLChild = getMember("balanceLChild");
		balanceLLChild = getMember("balanceLLChild");
		balanceLMChild = getMember("balanceLMChild");
		balanceLRChild = getMember("balanceLRChild");
		balanceRChild = getMember("balanceRChild");
		balanceRLChild = getMember("balanceRLChild");
		balanceRMChild = getMember("balanceRMChild");
		balanceRRChild = getMember("balanceRRChild");

		flowParent = getMember("flowParent");
		flowLChild = getMember("flowLChild");
		flowLLChild = getMember("flowLLChild");
		flowLMChild = getMember("flowLMChild");
		flowLRChild = getMember("flowLRChild");
		flowRChild = getMember("flowRChild");
		flowRLChild = getMember("flowRLChild");
		flowRMChild = getMember("flowRMChild");
		flowRRChild = getMember("flowRRChild");

		statBal = getMember("statBal");
		statFlow = getMember("statFlow");

		nonFrequencyParent = getMember("nonFrequencyParent");
		nonFrequencyLChild = getMember("nonFrequencyLChild");
		nonFrequencyRChild = getMember("nonFrequencyRChild");

	}

	/**
	 * Loads allYears, then for each year from 2001 to 2005 the year, its four quarters and its
	 * twelve months. Month codes are upper case, such as JAN2001, while the fields are mixed case,
	 * such as Jan2001.
	 */
	protected void findTimeDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(11);
		dtTime = getDimensionType(role);
		dTime = getDimension("time");
		hTime = getHierarchy("timeHierarchy");

		allTime = getMember("allYears");

		Y2001 = getMember("Y2001");
		Q1Y2001 = getMember("Q1Y2001");
		Jan2001 = getMember("JAN2001");
		Feb2001 = getMember("FEB2001");
		Mar2001 = getMember("MAR2001");
		Q2Y2001 = getMember("Q2Y2001");
		Apr2001 = getMember("APR2001");
		May2001 = getMember("MAY2001");
		Jun2001 = getMember("JUN2001");
		Q3Y2001 = getMember("Q3Y2001");
		Jul2001 = getMember("JUL2001");
		Aug2001 = getMember("AUG2001");
		Sep2001 = getMember("SEP2001");
		Q4Y2001 = getMember("Q4Y2001");
		Oct2001 = getMember("OCT2001");
		Nov2001 = getMember("NOV2001");
		Dec2001 = getMember("DEC2001");

		Y2002 = getMember("Y2002");
		Q1Y2002 = getMember("Q1Y2002");
		Jan2002 = getMember("JAN2002");
		Feb2002 = getMember("FEB2002");
		Mar2002 = getMember("MAR2002");
		Q2Y2002 = getMember("Q2Y2002");
		Apr2002 = getMember("APR2002");
		May2002 = getMember("MAY2002");
		Jun2002 = getMember("JUN2002");
		Q3Y2002 = getMember("Q3Y2002");
		Jul2002 = getMember("JUL2002");
		Aug2002 = getMember("AUG2002");
		Sep2002 = getMember("SEP2002");
		Q4Y2002 = getMember("Q4Y2002");
		Oct2002 = getMember("OCT2002");
		Nov2002 = getMember("NOV2002");
		Dec2002 = getMember("DEC2002");

		Y2003 = getMember("Y2003");
		Q1Y2003 = getMember("Q1Y2003");
		Jan2003 = getMember("JAN2003");
		Feb2003 = getMember("FEB2003");
		Mar2003 = getMember("MAR2003");
		Q2Y2003 = getMember("Q2Y2003");
		Apr2003 = getMember("APR2003");
		May2003 = getMember("MAY2003");
		Jun2003 = getMember("JUN2003");
		Q3Y2003 = getMember("Q3Y2003");
		Jul2003 = getMember("JUL2003");
		Aug2003 = getMember("AUG2003");
		Sep2003 = getMember("SEP2003");
		Q4Y2003 = getMember("Q4Y2003");
		Oct2003 = getMember("OCT2003");
		Nov2003 = getMember("NOV2003");
		Dec2003 = getMember("DEC2003");

		Y2004 = getMember("Y2004");
		Q1Y2004 = getMember("Q1Y2004");
		Jan2004 = getMember("JAN2004");
		Feb2004 = getMember("FEB2004");
		Mar2004 = getMember("MAR2004");
		Q2Y2004 = getMember("Q2Y2004");
		Apr2004 = getMember("APR2004");
		May2004 = getMember("MAY2004");
		Jun2004 = getMember("JUN2004");
		Q3Y2004 = getMember("Q3Y2004");
		Jul2004 = getMember("JUL2004");
		Aug2004 = getMember("AUG2004");
		Sep2004 = getMember("SEP2004");
		Q4Y2004 = getMember("Q4Y2004");
		Oct2004 = getMember("OCT2004");
		Nov2004 = getMember("NOV2004");
		Dec2004 = getMember("DEC2004");

		Y2005 = getMember("Y2005");
		Q1Y2005 = getMember("Q1Y2005");
		Jan2005 = getMember("JAN2005");
		Feb2005 = getMember("FEB2005");
		Mar2005 = getMember("MAR2005");
		Q2Y2005 = getMember("Q2Y2005");
		Apr2005 = getMember("APR2005");
		May2005 = getMember("MAY2005");
		Jun2005 = getMember("JUN2005");
		Q3Y2005 = getMember("Q3Y2005");
		Jul2005 = getMember("JUL2005");
		Aug2005 = getMember("AUG2005");
		Sep2005 = getMember("SEP2005");
		Q4Y2005 = getMember("Q4Y2005");
		Oct2005 = getMember("OCT2005");
		Nov2005 = getMember("NOV2005");
		Dec2005 = getMember("DEC2005");

	}

	protected void findOrgDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(7);
		dtOrg = getDimensionType(role);
		dOrg = getDimension("org");
		hOrg = getHierarchy("orgHierarchy");

		// Eight org members are loaded; unlike the account trees, no code for a middle right child
		// is looked up.
		orgParent = getMember("orgParent");
		orgLChild = getMember("orgLChild");
		orgLLChild = getMember("orgLLChild");
		orgLMChild = getMember("orgLMChild");
		orgLRChild = getMember("orgLRChild");
		orgRChild = getMember("orgRChild");
		orgRLChild = getMember("orgRLChild");
		orgRRChild = getMember("orgRRChild");
	}

	protected void findAnalysisDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(3);
		dtAnalysis = getDimensionType(role);
		dAnalysis = getDimension("analysis");
		hAnalysis = getHierarchy("analysisHierarchy");

		actuals = getMember("Actuals");
		budget = getMember("Budget");
	}

	/**
	 * Unlike the other find methods, this one uses the role name itself as the dimension code and
	 * as the hierarchy code. It looks up members within dFrequency through the member delegate
	 * instead of the inherited getters. findHierarchy and findMember dereference dFrequency, so
	 * the dimension must be found first.
	 */
	protected void findFrequencyDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(18);
		dtFrequency = findDimensionType(role);
		dFrequency = findDimension(role);
		hFrequency = findHierarchy(dFrequency, role);

		// Nineteen frequency members, each fetched by its code within the frequency dimension.
		PTD = findMember(dFrequency, "PTD");
		LTD = findMember(dFrequency, "LTD");
		YTD = findMember(dFrequency, "YTD");
		HTD = findMember(dFrequency, "HTD");
		QTD = findMember(dFrequency, "QTD");
		MTD = findMember(dFrequency, "MTD");
		WTD = findMember(dFrequency, "WTD");
		DTD = findMember(dFrequency, "DTD");
		PA = findMember(dFrequency, "PA");
		LA = findMember(dFrequency, "LA");
		YA = findMember(dFrequency, "YA");
		HA = findMember(dFrequency, "HA");
		QA = findMember(dFrequency, "QA");
		MA = findMember(dFrequency, "MA");
		WA = findMember(dFrequency, "WA");
		DA = findMember(dFrequency, "DA");
		LTBOP = findMember(dFrequency, "LTBOP");
		YTBOP = findMember(dFrequency, "YTBOP");
		LTBOY = findMember(dFrequency, "LTBOY");
	}

	protected void findSourceDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(14);
		dtSource = getDimensionType(role);
		dSource = getDimension("source");
		hSource = getHierarchy("sourceHierarchy");

		// Several field names differ from their codes, for example sourceTBElim loads
		// TotalBeforeElim and sourceBaseJounal loads BaseJourn, so search by code when tracing a
		// member.
		sourceTotal = getMember("Total");
		sourceCTA = getMember("CTA");
		sourceRE = getMember("RE");
		sourceREElim = getMember("REElim");
		sourceREAdj = getMember("REAdj");
		sourceREData = getMember("REData");
		sourceREForm = getMember("REForm");
		sourceREImport = getMember("REImport");
		sourceElim = getMember("Elim");
		sourceTBElim = getMember("TotalBeforeElim");
		sourceAdj = getMember("Adj");
		sourceCPO = getMember("CPO");
		sourceAlloc = getMember("Alloc");
		sourceReclass = getMember("Reclass");
		sourceBal = getMember("Bal");
		sourceManual = getMember("Manual");
		sourceTBAdj = getMember("TotalBeforeAdj");
		sourceBaseForm = getMember("BaseForm");
		sourceTotalAfterImp = getMember("TotalAfterImport");
		sourceBaseJounal = getMember("BaseJourn");
		sourceBase = getMember("Base");
	}

	protected void findXrateTypeDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(17);
		dtXrateType = getDimensionType(role);
		dXRateType = getDimension("xRateType");
		hXrateType = getHierarchy("xRateTypeHierarchy");

		PeriodOpen = getMember("PeriodOpen");
		PeriodClose = getMember("PeriodClose");
		PeriodAverage = getMember("PeriodAverage");
		Derived = getMember("Derived");
		Historic = getMember("Historic");
		// XRT_None is loaded from the code None, while currencyNone in the currency dimension uses
		// the code NONE.
		XRT_None = getMember("None");
		Custom1 = getMember("Custom1");
		Custom2 = getMember("Custom2");
	}

	/**
	 * Only the type, dimension and hierarchy are loaded; no rate-type members are kept in fields.
	 */
	protected void findRateTypeDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(15);
		dtRateType = getDimensionType(role);
		dRateType = getDimension("rateType");
		hRateType = getHierarchy("rateTypeHierarchy");
	}

	protected void findCurrencyDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(5);
		dtCurrency = getDimensionType(role);
		dCurrency = getDimension("currency");
		hCurrency = getHierarchy("currencyHierarchy");

		usd = getMember("USD");
		cad = getMember("CAD");
		yen = getMember("YEN");
		eur = getMember("EURO");
		aud = getMember("AUD");
		gbp = getMember("GBP");
		currencyNone = getMember("NONE");
	}

	/**
	 * Loads only the type and the dimension with code to_currency; no hierarchy or members are
	 * kept.
	 */
	protected void findToCurrencyDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(16);
		dtToCurrency = getDimensionType(role);
		dToCurrency = getDimension("to_currency");
	}

	/**
	 * Loads only the type and the dimension with code trader; no hierarchy or members are kept.
	 */
	protected void findTraderDim() throws Exception {
		String role = DimensionTypeRole.getRoleName(12);
		dtTrader = getDimensionType(role);
		dTrader = getDimension("trader");
	}

	protected DimensionTypeDTO findDimensionType(String role) {
		return dtDlgt.findDimensionType(role);
	}

	protected DimensionDTO findDimension(String code) {
		return dimDlgt.findDimension(code);
	}

	/**
	 * Maps a numeric role to its standard dimension code with the inherited getStandardCode, then
	 * looks the dimension up by that code.
	 */
	protected DimensionDTO findDimension(int dimensionRole) {
		return findDimension(getStandardCode(dimensionRole));
	}

	/**
	 * Hierarchy codes are resolved within the given dimension, so dim must not be null.
	 */
	protected HierarchyDTO findHierarchy(DimensionDTO dim, String code) {
		return hierDelegate.findHierarchy(dim.getID(), code);
	}

	/**
	 * Member codes are resolved within the given dimension, so dim must not be null.
	 */
	protected MemberDTO findMember(DimensionDTO dim, String code) {
		return mbrDlgt.findMember(dim.getID(), code);
	}

	/**
	 * Helper to create a factset with dimension type and native members in each
	 * fact.
	 * 
	 * @param facts
	 *            Object[][] elements are {MemberDTO[],Double}
	 */
	protected FactSetDTO createFactSet(String name, DimensionTypeDTO[] factDims,
			Object[][] facts) {
		// The name fills all three name arguments, and the fact dimension types are passed as
		// their IDs.
		FactSetDTO fs = new FactSetDTO(name, name, name, localeId, ids(factDims));
		// The set is created first and replaced by the returned DTO, whose ID is then used to
		// attach the facts.
		fs = factDlgt.createFactSet(fs, null);
		// With null facts the set is created empty and still registered for deletion.
		if (facts != null) {
			FactDTO[] ft = new FactDTO[facts.length];
			for (int i = 0; i < facts.length; i++) {
				// Each row is cast as {MemberDTO[], Double}, and a row of another shape throws
				// ClassCastException. For example, members {balanceLChild, Jan2001, usd} with
				// 100.0 become a fact with those three member IDs in that order and amount 100.0.
				// A null amount throws on doubleValue.
				MemberID[] ids = ids((MemberDTO[]) facts[i][0]);
				Double amt = (Double) facts[i][1];
				ft[i] = new FactDTO(ids, amt.doubleValue());
			}
			// All facts are sent in one createFacts call after the loop has built them.
			factDlgt.createFacts(fs.getID(), ft, null);
		}
		tempFactSetDTOs.add(fs);
		return fs;
	}

	/**
	 * Helper to create an exchange rate set from usd and a group converting
	 * to the given currency, using just time/marker dimensions in each fact.
	 * 
	 * @param facts
	 *            Object[][] elements are {MemberDTO[],Double}
	 */
	protected ExchangeRateGroupDTO createXRates(String name, DimensionTypeDTO[] markerDims, MemberDTO toCurr,
			Object[][] facts) {
		// The rate set always uses usd as its source currency, whatever toCurr is. It is
		// registered before the group is created, so a failure in createXRateGroup still leaves
		// the set scheduled for deletion.
		ExchangeRateSetDTO xsDto = createXRateSet(name, markerDims, usd, facts);
		tempXRateSetDTOs.add(xsDto);
		// The group wraps exactly this one set and takes the same marker dimension IDs; the null
		// argument is passed through as is.
		ExchangeRateGroupDTO xrDto = createXRateGroup(name, toCurr, null, new ExchangeRateSetDTO[] { xsDto }, ids(markerDims));
		tempXRateGroupDTOs.add(xrDto);
		return xrDto;
	}

	/**
	 * Helper to create PRate Set and Group, using time/marker dimensions in
	 * each fact.
	 */
	protected PRateGroupDTO createPRates(String name, DimensionTypeDTO[] markerDims, Object[][] facts) {
		// The set is registered before the group is built, so it is still deleted if group
		// creation throws; the group holds only this set.
		PRateSetDTO psDto = createPRateSet(name, markerDims, facts);
		tempPRateSetDTOs.add(psDto);
		PRateGroupDTO pgDto = createPRateGroup(name, new PRateSetDTO[] { psDto });
		tempPRateGroupDTOs.add(pgDto);
		return pgDto;
	}

	/**
	 * Helper to create a virtual cube with no pRateHierarchy specified.
	 * 
	 * @param dimensions
	 *            Hierarchy paristions represented in cube. fields are
	 *            {DimensionDTO,HierarchyDTO}
	 * @param pRateGroups
	 *            fields are { MemberDTO timeOrTimeRoleDim = pivoting member to
	 *            prate for, PRateGroupDTO group }
	 * @param xRateGroups
	 *            fields are { MemberDTO toCurrency = pivoting member to xrate
	 *            for, ExchRateGroupDTO group }
	 */
	protected VCubeDTO createVCube(String name, Object[][] dimensions, 
			FactSetDTO[] factSets, 
			Object[][] pRateGroups, Object[][] xRateGroups) {
		// Delegates with a null prate hierarchy, so the cube DTO keeps whatever prate hierarchy
		// its constructor gives it.
		return createVCube(name, dimensions, 
				factSets, 
				pRateGroups, xRateGroups,
				null);
	}

	/**
	 * Helper to create a virtual cube, optionally with a pRateHierarchy.
	 * 
	 * @param dimensions
	 *            Hierarchy paristions represented in cube. all dims in a cube
	 *            are listed. fields are {DimensionDTO,HierarchyDTO}
	 * @param pRates
	 *            fields are { MemberDTO timeOrTimeRoleDim =pivoting member to
	 *            prate for, PRateGroupDTO group }
	 * @param xRates
	 *            fields are { MemberDTO toCurrency = pivoting member to xrate
	 *            for, ExchRateGroupDTO group }
	 * @param pRateHier
	 *            hierarchy fields are {DimensionDTO
	 *            PRateHierarchy.dimensionID==timeDim.id) ,HierarchyID} null if
	 *            user didnt specify any.
	 */
	protected VCubeDTO createVCube(String name, Object[][] dimensions, 
			FactSetDTO[] factSets, 
			Object[][] pRates, Object[][] xRates,
			VCubeHierarchyDTO pRateHier) {
		// Fact set IDs, and one VCubeHierarchyDTO for each dimensions row, are gathered before the
		// cube DTO is built; each row must be {DimensionDTO, HierarchyDTO} or the casts throw. For
		// example, rows {dAccount, hAccount} and {dTime, hTime} yield two hierarchy entries in
		// that order.
		FactSetID[] fsIds = ids(factSets);

		VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[dimensions.length];
		for (int hi = 0; hi < dimensions.length; hi++) {
			DimensionID dimID = ((DimensionDTO) dimensions[hi][0]).getID();
			HierarchyID hierID = ((HierarchyDTO) dimensions[hi][1]).getID();

			// The third constructor argument is null for every entry built here.
			hiers[hi] = new VCubeHierarchyDTO(dimID, hierID, null);
		}
		VCubeDTO dto = new VCubeDTO(name, name, name, localeId, hiers, fsIds);

		// Each prate row pairs a pivot member's ID with a prate group's ID. When pRates is null,
		// the DTO's prates are set to null explicitly rather than to an empty array.
		if (pRates != null) {
			VCubePRateDTO[] prates = new VCubePRateDTO[pRates.length];
			for (int i = 0; i < pRates.length; i++) {
				MemberID pivot = ((MemberDTO) pRates[i][0]).getID();
				PRateGroupID pRate = ((PRateGroupDTO) pRates[i][1]).getId();
				prates[i] = new VCubePRateDTO(pivot, pRate);
			}
			dto.setPRates(prates);
		} else {
			dto.setPRates(null);
		}


		// Rows are {to-currency MemberDTO, ExchangeRateGroupDTO}, mapped to their IDs in row
		// order; null input sets the exchange rates to null.
		if (xRates != null) {
			VCubeExchangeRateDTO[] xrdtos = new VCubeExchangeRateDTO[xRates.length];
			for (int i = 0; i < xRates.length; i++) {
				MemberID toCurr = ((MemberDTO) xRates[i][0]).getID();
				ExchangeRateGroupID xRateGrp = ((ExchangeRateGroupDTO) xRates[i][1]).getId();
				xrdtos[i] = new VCubeExchangeRateDTO(toCurr, xRateGrp);
			}
			dto.setExchangeRates(xrdtos);
		} else {
			dto.setExchangeRates(null);
		}


		// A null pRateHier leaves the DTO's prate hierarchy as the constructor set it.
		if (pRateHier != null)
			dto.setPRateHierarchy(pRateHier);

		// The returned DTO replaces the local one and is registered, so tearDown deletes the cube
		// before its fact sets and rate groups.
		dto = vcubeDlgt.createVCube(dto, null);
		tempVCubeDTOs.add(dto);
		return dto;
	}
}
