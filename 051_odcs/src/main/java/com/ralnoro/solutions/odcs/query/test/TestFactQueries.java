/*
 * Exercises the fact query service end to end. Each test writes a small set of facts into the fact
 * set that setUp attaches to a fresh virtual cube, then queries it with one Selector per dimension
 * and checks both the returned facts and a six-figure statistics entry. setUp resolves dimensions
 * and hierarchies by name, fills every member field by reflection and creates the cube around a
 * new fact set; tearDown deletes the cube, its fact sets and the exchange-rate fields. The three
 * option objects are fields, so each setter a test calls stays in force for every later query in
 * that test until it is overwritten.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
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
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;

import java.lang.reflect.Field;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Holds the cube, fact set and member handles that every test reads. Each test method writes its
 * own facts into factSet and queries through queryDlgt or fmQueryDlgt, which this class inherits
 * along with factDlgt, vcubeDlgt, dtDlgt and the create and delete options.
 */
public class TestFactQueries extends QueryJunitBase {
  /**
   * Name of the setup file passed to BaseFixture.getSuiteWrapper in suite(); getTests() builds its
   * suite without it.
   */
  static String fileName = "fact_query_setup.xml";

  // Query Options
  protected InterCompFactQueryOptions interCompOptions = new InterCompFactQueryOptions();
  /**
   * setUp turns statistics on for all three option objects. Filters that a test sets on them
   * (object id, object type, min, max, maxFacts, includeObjectIds, excludeInvalidFacts) carry over
   * to every later query in the same test.
   */
  protected MatchingFactQueryOptions matchingOptions = new MatchingFactQueryOptions();
  protected NonLeafFactQueryOptions nonLeafOptions = new NonLeafFactQueryOptions();

  static protected final String NON_FREQUENCY = "NonFrequency";
  static protected final Double PI = new Double(3.1415927);
  static protected final Double SQRT2 = new Double(1.41421);
  static protected final double DOUBLE_RANGE = 1E-6;

  // dimension types
  protected VCubeDTO vcube;
  /**
   * Dimension-type handles. setUp fills dtOrg, dtAnalysis, dtAccount, dtTime and dtAdjType after
   * the cube is created; dtTrader, dtValueType, dtRateType and dtToCurrency are not assigned in
   * this class.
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

  // dimensions
  protected DimensionDTO dTrader;
  /**
   * seedDimHierReferences resolves these dimension handles, from dTrader down, by name before the
   * cube is assembled. Their IDs form the first argument of every Selector.
   */
  protected DimensionDTO dAccount;
  protected DimensionDTO dTime;
  protected DimensionDTO dOrg;
  protected DimensionDTO dAnalysis;
  protected DimensionDTO dValueType;
  protected DimensionDTO dAdjType;
  protected DimensionDTO dRateType;
  protected DimensionDTO dToCurrency;

  // hierarchies
  protected HierarchyDTO hAccount;
  /**
   * Hierarchies paired with dimensions in the selectors. Trader has no hierarchy of its own: its
   * selector reuses hOrg. No hierarchy is fetched for rateType or to_currency.
   */
  protected HierarchyDTO hTime;
  protected HierarchyDTO hOrg;
  protected HierarchyDTO hAnalysis;
  protected HierarchyDTO hValueType;
  protected HierarchyDTO hAdjType;

  // time
  protected MemberDTO allTime;

  /**
   * seedMemberReferences fills each member field from the member whose name equals the field name,
   * so renaming a field changes which member is looked up; for example field Q1Y2001 looks up
   * "Q1Y2001".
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

  /**
   * seedMemberReferences does not set this field, because it fills only fields whose type is
   * exactly MemberDTO, not arrays of it.
   */
  protected MemberDTO[] monthMembers;

  // accounts
  protected MemberDTO balanceLLChild;
  /**
   * Account members. Only the fact-trapping test uses balanceLLChild. The flow members form the
   * tree queried elsewhere, where selecting flowLChild also returns facts on flowLLChild,
   * flowLMChild and flowLRChild.
   */
  protected MemberDTO balanceLMChild;
  protected MemberDTO balanceLRChild;
  protected MemberDTO balanceRLChild;
  protected MemberDTO balanceRMChild;
  protected MemberDTO balanceRRChild;

  /**
   * Selecting flowParent returns all eight non-noise facts in testMatchingFactQuery02, so every
   * flow account used on those facts lies under it. Likewise flowRChild covers facts on
   * flowRLChild, flowRMChild and flowRRChild.
   */
  protected MemberDTO flowParent;
  protected MemberDTO flowRChild;
  protected MemberDTO flowLChild;
  protected MemberDTO flowLLChild;
  protected MemberDTO flowLMChild;
  protected MemberDTO flowLRChild;
  protected MemberDTO flowRLChild;
  protected MemberDTO flowRMChild;
  protected MemberDTO flowRRChild;

  // orgs
  protected MemberDTO orgParent;
  /**
   * Org members fill both the first and the second member slot of the facts. orgParent is the org
   * and trader selector in most queries; orgLChild and orgParent also appear directly on facts in
   * testNonLeafFactQuery.
   */
  protected MemberDTO orgLChild;
  protected MemberDTO orgRChild;
  protected MemberDTO orgLLChild;
  protected MemberDTO orgLLLChild;
  protected MemberDTO orgLRChild;
  protected MemberDTO orgLCChild;
  protected MemberDTO orgRLChild;
  protected MemberDTO orgRRChild;

  // analysis
  protected MemberDTO ext;
  /**
   * testInterCoFactQuery places ext in the second slot instead of an org member. testIgnoreDims
   * uses actuals and budget to split the facts into two groups.
   */
  protected MemberDTO actuals;
  protected MemberDTO budget;

  // currency types
  protected MemberDTO usd;
  /**
   * Every fact in this class uses usd, and every query that has a currency selector selects it.
   */
  protected MemberDTO cad;
  protected MemberDTO aud;
  protected MemberDTO yen;
  protected MemberDTO eur;
  protected MemberDTO currencyNone;

  // adjTypes
  protected MemberDTO adjTypeTotal;
  /**
   * adjTypeBase is on almost every fact. adjTypeBaseJournal marks the facts that the exclusion
   * test removes. adjTypeTotal tags the one fact that the adjTypeBase selector keeps out of the
   * non-leaf result. Facts on both adjTypeBase and adjTypeBaseJournal are found under
   * adjTypeTotalAfterImport.
   */
  protected MemberDTO adjTypeElim;
  protected MemberDTO adjTypeTBElim;
  protected MemberDTO adjTypeCPO;
  protected MemberDTO adjTypeAlloc;
  protected MemberDTO adjTypeBal;
  protected MemberDTO adjTypeManual;
  protected MemberDTO adjTypeTBAdj;
  protected MemberDTO adjTypeBaseForm;
  protected MemberDTO adjTypeBase;
  protected MemberDTO adjTypeTotalAfterImport;
  protected MemberDTO adjTypeBaseJournal;

  // source members
  protected MemberDTO sourceCTA;
  /**
   * seedMemberReferences fills these like every other MemberDTO field, so each name must be
   * resolvable through seekMember whenever setUp runs.
   */
  protected MemberDTO sourceRE;
  protected MemberDTO sourceREElim;
  protected MemberDTO sourceREAdj;
  protected MemberDTO sourceREData;
  protected MemberDTO sourceREForm;
  protected MemberDTO sourceREImport;
  protected MemberDTO sourceAdj;

  // factFlags
  protected MemberDTO historic;
  protected MemberDTO derived;

  // set up a factset and cube
  protected FactSetDTO factSet;
  /**
   * createExchangeRateSet is the only method here that assigns xrateSet. tearDown passes both
   * exchange-rate fields to tearDown(...) after the cube and fact sets are removed.
   */
  protected ExchangeRateSetDTO xrateSet;
  protected ExchangeRateGroupDTO xrateGroup;

  /**
   * The name selects the test method to run, as getTests() does with testMatchingFactQuery01.
   */
  public TestFactQueries(String name) {
    super(name);
  }

  /**
   * Builds the suite through BaseFixture.getSuiteWrapper with fileName. Both main and external
   * JUnit runners go through this entry point.
   */
  public static Test suite() {
    return BaseFixture.getSuiteWrapper(TestFactQueries.class, fileName);
  }

  /**
   * Runs the wrapped suite in JUnit's text runner.
   */
  public static void main(String[] args) {
    TestRunner.run(suite());
  }
  /**
   * Single-test suite for testMatchingFactQuery01. Unlike suite(), it does not go through
   * getSuiteWrapper or use fileName.
   */
  public static TestSuite getTests() {
    TestSuite suite = new TestSuite();
    suite.addTest(new TestFactQueries("testMatchingFactQuery01"));
    return suite;
  }
  /**
   * Order matters here. Dimension and hierarchy handles come first, then member handles, then the
   * cube shell, whose dimension types createFactSet reads. The new fact set is added to the shell
   * before createVCube, so the cube returned from that call lists the fact set that tearDown later
   * deletes through getFactSetIDs.
   */
  protected void setUp() throws Exception {
    try {
      super.setUp();
      // Statistics must be on, because every test reads res.getStatValues(0) and checks its six
      // figures.
      interCompOptions.setStatsIncluded(true);
      matchingOptions.setStatsIncluded(true);
      nonLeafOptions.setStatsIncluded(true);

      seedDimHierReferences();
      seedMemberReferences();

      vcube = assembleVCubeDTO();
      factSet = createFactSet();
      vcube.addFactSet(factSet.getID());
      // The returned cube replaces the local shell, so the vcube.getID() passed to every query
      // comes from the created object.
      vcube = vcubeDlgt.createVCube(vcube, createOptions);

      // These are fetched by the dimension IDs only after the cube exists; these five are the only
      // dimension-type fields that are filled.
      dtOrg = dtDlgt.getDimensionType(dOrg.getID());
      dtAnalysis = dtDlgt.getDimensionType(dAnalysis.getID());
      dtAccount = dtDlgt.getDimensionType(dAccount.getID());
      dtTime = dtDlgt.getDimensionType(dTime.getID());
      dtAdjType = dtDlgt.getDimensionType(dAdjType.getID());
    } catch (Exception ex) {
      // A failed setup still releases what had been created so far, then rethrows so the test is
      // reported as failed instead of running on partial state.
      ex.printStackTrace();
      tearDown();
      throw ex;
    }
  }
  /**
   * The cube is removed first, then the fact sets it listed, then the exchange-rate objects.
   * super.tearDown sits in finally so base cleanup runs even if one of these deletions throws.
   */
  protected void tearDown() throws Exception {
    try {
      tearDown(vcube);
      // Read from the local cube object after it is torn down. The IDs are those of the cube
      // returned by createVCube in setUp.
      FactSetID[] factSetIDs = vcube.getFactSetIDs();
      factDlgt.deleteFactSets(factSetIDs, deleteOptions);
      tearDown(xrateGroup);
      tearDown(xrateSet);
    } finally {
      super.tearDown();
    }
  }
  //////// Helper methods
  protected void seedDimHierReferences() throws Exception {
    // Dimensions are looked up by fixed names, which differ from some field names: "currency"
    // feeds dValueType and "source" feeds dAdjType.
    dTrader = getDimension("trader");
    dAccount = getDimension("account");
    dTime = getDimension("time");
    dOrg = getDimension("org");
    dAnalysis = getDimension("analysis");
    dValueType = getDimension("currency");
    dAdjType = getDimension("source");
    dRateType = getDimension("rateType");
    dToCurrency = getDimension("to_currency");

    // Hierarchy names are also fixed strings. The trader selector later borrows hOrg.
    hAccount = getHierarchy("accountHierarchy");
    hTime  = getHierarchy("timeHierarchy");
    hOrg = getHierarchy("orgHierarchy");
    hAnalysis = getHierarchy("analysisHierarchy");
    hValueType = getHierarchy("currencyHierarchy");
    hAdjType = getHierarchy("sourceHierarchy");
  }
  /**
   * Reflection keeps the member fields and the fixture in step without one assignment per field:
   * adding a MemberDTO field named after a member is enough to have it filled. getClass() returns
   * the runtime class, so when a subclass runs this, only the fields that subclass declares are
   * filled, not the ones declared here.
   */
  protected void seedMemberReferences() throws Exception {
    // fill every MemberDTO field with the member named like the field
    Field[] fields = getClass().getDeclaredFields();
    for (int i = 0; i < fields.length; i++) {
      // The type must match exactly. MemberDTO[] fields such as monthMembers, and fields of every
      // other type, are skipped.
      if (fields[i].getType().equals(MemberDTO.class)) {
        String memberName = fields[i].getName();
        // Each matching field receives whatever seekMember returns for its own name; the result is
        // stored on this instance as is.
        fields[i].set(this, seekMember(memberName));
      }
    }
  }
  /**
   * Needs vcube already assembled: the fact set's dimension types come from
   * getDimTypeArray(vcube), converted to DimensionTypeID[] by TestUtil.toIDs. The set is named by
   * NameGenerator.nextName with the prefix Test_.
   */
  protected FactSetDTO createFactSet() throws Exception {
    return createFactSet(NameGenerator.nextName("Test_"), (DimensionTypeID[])TestUtil.toIDs(getDimTypeArray(vcube), new DimensionTypeID()));
  }
  /**
   * Stores the new set in xrateSet as well as returning it, which is what lets tearDown remove it.
   * The set is created with usd's ID and null as the last argument.
   */
  protected ExchangeRateSetDTO createExchangeRateSet() throws Exception {
    xrateSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), null);
    return xrateSet;
  }
  /////// Tests
  public void testMatchingFactQuery01() throws Exception {
    String testName = "testMatchingFactQuery01";
    // Fact layout used throughout: seven member slots (org, a second org member, analysis,
    // account, time, currency, source), then the value and two ints. The expectations below show
    // that the first int is the object type id and the second the object id. For example,
    // setObjectTypeId(1) with setObjectId(3) returns dtos[4] and dtos[5], the only facts built
    // with 1, 3. The last four facts are noise on 2005 months with type 200 and id 100.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 4, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 128.0, 4, 3),

      // noise
      
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    try {
      // Writes all twelve facts in one call into the fact set created by setUp, so every query
      // below runs against the same data.
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      // One selector per dimension. A selector may name a parent member, and it then also selects
      // facts on that member's descendants.
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      // Trader is filtered through the org hierarchy, with orgParent as its member.
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      // flowLChild picks the facts on flowLChild itself and on flowLLChild, flowLMChild and
      // flowLRChild (dtos[4] to dtos[7]). dtos[0] to dtos[3] sit on flowR accounts, and the noise
      // sits on 2005 months.
      FactDTO[] expectedFacts = {dtos[4], dtos[5], dtos[6], dtos[7]};

      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // Trace for this query: 12 is every fact written, 4 is the 2005 noise, 8 is what remains (12
      // − 4), and 4 facts come back. Across this class the third figure always equals the number
      // of expected facts, and the second always equals the first minus the fourth, fifth and
      // sixth.
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 4, 0, 4, 0);
      // errorCount reports the mismatches recorded by the check calls above, and toString becomes
      // the failure message when any exist.
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // some matching tests on the ids
      matchingOptions.setObjectId(3);
      // From here the id filter stays on for the later steps. With object id 3 and type 1 only
      // dtos[4] and dtos[5] qualify, so the first figure drops from 12 to 2, and the noise (200,
      // 100) no longer appears in the fifth figure.
      matchingOptions.setObjectTypeId(1);
      expectedFacts = new FactDTO[]{dtos[4], dtos[5]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // account without matching facts
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRChild.getID()});
      // flowRChild covers dtos[0] to dtos[3], but those carry object id 2, not 3, so nothing comes
      // back. The first two figures still show the 2 facts that passed the id filter.
      expectedFacts = new FactDTO[0];
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 0, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // parent account
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowParent.getID()});
      // The parent account with id 2 and type 1 selects dtos[0] and dtos[1]. The next two steps
      // change the ids to pick the other pairs under flowParent: 2, 4 gives dtos[2] and dtos[3];
      // 3, 4 gives dtos[6] and dtos[7].
      matchingOptions.setObjectId(2);
      matchingOptions.setObjectTypeId(1);
      expectedFacts = new FactDTO[]{dtos[0], dtos[1]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      matchingOptions.setObjectId(2);
      matchingOptions.setObjectTypeId(4);
      expectedFacts = new FactDTO[]{dtos[2], dtos[3]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      matchingOptions.setObjectId(3);
      matchingOptions.setObjectTypeId(4);
      expectedFacts = new FactDTO[]{dtos[6], dtos[7]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // includeObjectIds == false
      matchingOptions.setIncludeObjectIds(false);
      // With includeObjectIds off, the query still filters on id 3 and type 4, since the same pair
      // comes back, but the returned facts carry 0 for both ids, as the loop below checks.
      expectedFacts = new FactDTO[]{dtos[6], dtos[7]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      // This flag set differs from the two-argument checker; the same false, true, true form is
      // used again on the inter-company results.
      qrc = new QueryResultsChecker(testName, res, false, true, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      // Each returned fact must report 0 for both object type and object id. An empty result would
      // skip this loop, but the checker above already requires two facts.
      for (int i = 0; i < res.getFacts().length; i++) {
        Assert.assertEquals(0, res.getFacts()[i].getObjectTypeID());
        Assert.assertEquals(0, res.getFacts()[i].getObjectID());
      }
      // assertValidFacts also passes without checks on an empty result.
      assertValidFacts(res);

      matchingOptions.setIncludeObjectIds(false);
      // The expectations treat Integer.MIN_VALUE on both ids as no id filter: all eight JAN2001
      // facts return and the first figure goes back to 12. includeObjectIds is still false, so the
      // ids read 0.
      matchingOptions.setObjectTypeId(Integer.MIN_VALUE);
      matchingOptions.setObjectId(Integer.MIN_VALUE);
      expectedFacts = new FactDTO[]{dtos[0], dtos[1], dtos[2], dtos[3], dtos[4], dtos[5], dtos[6], dtos[7]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res, false, true, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 8, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      for (int i = 0; i < res.getFacts().length; i++) {
        Assert.assertEquals(0, res.getFacts()[i].getObjectTypeID());
        Assert.assertEquals(0, res.getFacts()[i].getObjectID());
      }
      assertValidFacts(res);
    } finally {

    }
  }
  /**
   * Shows that a dimension without a selector is not filtered, and that a selector on one analysis
   * member leaves out facts on the other (budget versus actuals).
   */
  public void testIgnoreDims() throws Exception {
    String testName = "testIgnoreDims";
    // Same layout as testMatchingFactQuery01, except that dtos[4] to dtos[7] use budget instead of
    // actuals.
    FactDTO[] dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(budget),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(budget),
          id(flowLRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(budget),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 4, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(budget),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 128.0, 4, 3),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{budget.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      // Only the object type is set. The first figure of 4 counts type-1 facts with object ids 2
      // and 3 alike, so the object id is not filtering here. Type 1 leaves dtos[0], dtos[1],
      // dtos[4] and dtos[5].
      matchingOptions.setObjectTypeId(1);
      FactDTO[] expectedFacts = {dtos[4], dtos[5]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // The 2005 noise (type 200) is already gone, so the second figure is also 4. Budget and
      // flowLChild then narrow the result to 2.
      qrc.checkFactQueryStats(res.getStatValues(0), 4, 4, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      //// no dimension filters except org
      selectors = new Selector[1];
      // With only org selected, analysis, account, time, currency, source and trader are all open.
      // Both actuals and budget facts come back: every type-1 fact, each under orgParent.
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      expectedFacts = new FactDTO[]{dtos[0], dtos[1], dtos[4], dtos[5]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 4, 4, 4, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

    } finally {

    }
  }
  /**
   * Applies the matching filters one at a time on the flowParent selection: object id, then object
   * type, then a value range, then a result cap. Each step keeps the previous settings unless it
   * resets them.
   */
  public void testMatchingFactQuery02() throws Exception {
    String testName = "testMatchingFactQuery02";
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 4, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 128.0, 4, 3),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowParent.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      // All eight JAN2001 facts lie under flowParent, so with no id filter only the 2005 noise is
      // left out (12 − 4 = 8).
      FactDTO[] expectedFacts = {dtos[0], dtos[1], dtos[2], dtos[3], dtos[4], dtos[5], dtos[6], dtos[7]};

      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);

      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 8, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // now check ObjectId matching
      matchingOptions.setObjectId(2);
      // Object id 2 alone keeps dtos[0] to dtos[3]. The type is still unset, so both type 1 and
      // type 4 pass.
      expectedFacts = new FactDTO[]{dtos[0], dtos[1], dtos[2], dtos[3]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 4, 4, 4, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // Integer.MIN_VALUE clears the id-2 filter before type 4 is applied. Left in place, id 2
      // with type 4 would match only dtos[2] and dtos[3], as testMatchingFactQuery01 shows.
      matchingOptions.setObjectId(Integer.MIN_VALUE);
      matchingOptions.setObjectTypeId(4);
      expectedFacts = new FactDTO[]{dtos[2], dtos[3], dtos[6], dtos[7]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 4, 4, 4, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // check matching on min/max
      matchingOptions.setMax(70.);
      // The value range applies with type 4 still on. Of dtos[2] = 4, dtos[3] = 8, dtos[6] = 64
      // and dtos[7] = 128, only 8 and 64 lie between 5 and 70. The range leaves the first two
      // figures at 4 and cuts only the third, to 2.
      matchingOptions.setMin(5.);
      expectedFacts = new FactDTO[]{dtos[3], dtos[6]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 4, 4, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // reset the filters and limit the number of facts
      matchingOptions.setMax(Double.POSITIVE_INFINITY);
      // Infinite bounds undo the range, and MIN_VALUE undoes the type filter, leaving only the cap
      // of 7 in force.
      matchingOptions.setMin(Double.NEGATIVE_INFINITY);
      matchingOptions.setObjectTypeId(Integer.MIN_VALUE);
      matchingOptions.setMaxFacts(7);
      // With the cap at 7 the expected set is the first seven facts in written order, dtos[0] to
      // dtos[6]. The first two figures stay at 12 and 8, and only the returned count is cut to 7.
      expectedFacts = new FactDTO[]{dtos[0], dtos[1], dtos[2], dtos[3], dtos[4], dtos[5], dtos[6]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      // The second flag is false only in calls where maxFacts cuts the result short: here, and in
      // the inter-company query with a cap of 3.
      qrc = new QueryResultsChecker(testName, res, true, false, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 7, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

    } finally {

    }
  }
  /**
   *
   *  Facts tagged with adjustment members under "Total after Import"
   *  are returned unless their adjustment type is excluded.
   *
   */
  public void testMatchingFactQueryWithExclusions() throws Exception {
    String testName = "testMatchingFactQueryWithExclusions";
    // All eight non-noise facts carry type 1 and id 3, so the id filter set below keeps exactly
    // these and the first figure is 8 in every step. dtos[2], dtos[3] and dtos[7] use
    // adjTypeBaseJournal; the other five use adjTypeBase.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBaseJournal)
          }, 4.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBaseJournal)
          }, 8.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBaseJournal)
          }, 128.0, 1, 3),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      // adjTypeTotalAfterImport returns facts on both adjTypeBase and adjTypeBaseJournal, which is
      // why exclusions on this selector change the result.
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeTotalAfterImport.getID()});
      // Excluded members are removed from what the selector's member covers. A later call to this
      // setter replaces the list instead of adding to it: the step that excludes only adjTypeBase
      // gets the journal facts back.
      selectors[5].setExcludedMemberIDs(new MemberID[]{adjTypeBaseJournal.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      matchingOptions.setObjectId(3);
      matchingOptions.setObjectTypeId(1);
      FactDTO[] expectedFacts = {dtos[4], dtos[5], dtos[6]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // Trace: 8 facts pass the id filter, and 3 of them (dtos[2], dtos[3], dtos[7]) carry the
      // excluded member, leaving 5. flowLChild then keeps dtos[4], dtos[5] and dtos[6]. The fourth
      // figure equals the number of excluded facts.
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 5, 3, 3, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // accounts
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRChild.getID()});
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      expectedFacts = new FactDTO[]{dtos[0], dtos[1]};
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // Same exclusion with flowRChild. Of dtos[0] to dtos[3], the journal pair dtos[2] and
      // dtos[3] are excluded, leaving dtos[0] and dtos[1]. The first, second and fourth figures do
      // not depend on the account.
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 5, 2, 3, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowParent.getID()});
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      // flowParent covers both branches, so the result is the union of the two previous steps: 2 +
      // 3 = 5 facts.
      expectedFacts = new FactDTO[]{dtos[0], dtos[1], dtos[4], dtos[5], dtos[6]};
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 5, 5, 3, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // adjTypes
      selectors[5].setExcludedMemberIDs(new MemberID[]{adjTypeBase.getID()});
      // Excluding adjTypeBase instead flips the result to the three journal facts. The fourth
      // figure becomes 5 (dtos[0], dtos[1], dtos[4], dtos[5], dtos[6]), and 8 − 5 = 3 remain.
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      expectedFacts = new FactDTO[]{dtos[2], dtos[3], dtos[7]};
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 3, 3, 5, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // exclude both adjTypes, in either order
      selectors[5].setExcludedMemberIDs(new MemberID[]{adjTypeBase.getID(), adjTypeBaseJournal.getID()});
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      expectedFacts = new FactDTO[0];
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // With both members excluded nothing under adjTypeTotalAfterImport remains: all 8
      // id-filtered facts count as excluded, and none reach the later figures.
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 0, 0, 8, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // The same pair in reverse order must give the same empty result and the same figures, so
      // exclusion does not depend on list order.
      selectors[5].setExcludedMemberIDs(new MemberID[]{adjTypeBaseJournal.getID(), adjTypeBase.getID()});
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      expectedFacts = new FactDTO[0];
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 8, 0, 0, 8, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
    } finally {

    }
  }
  /**
   * Runs the inter-company query through fmQueryDlgt with interCompOptions. The facts are chosen
   * so that some repeat one org member in both slots and some put ext in the second slot.
   */
  public void testInterCoFactQuery() throws Exception {

    String testName = "testInterCoFactQuery";
    // Unlike the matching tests' data, dtos[1] and dtos[6] use the same org member in both slots,
    // and dtos[4] and dtos[7] put ext in the second slot. The other four pair two different org
    // members.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLRChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLLChild),
          id(actuals),
          id(flowRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(ext),
          id(actuals),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgLLChild),
          id(actuals),
          id(flowLRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 4, 3),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(ext),
          id(actuals),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 128.0, 4, 3),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
    };

    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowParent.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      // Only the four facts that pair two different org members come back. dtos[1] and dtos[6]
      // (same member twice) and dtos[4] and dtos[7] (ext) are left out, although the second figure
      // is still 8.
      FactDTO[] expectedFacts = {dtos[0], dtos[2], dtos[3], dtos[5]};
      FactQueryResults res = fmQueryDlgt.factQuery(vcube.getID(), selectors, interCompOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res, false, true, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 4, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      int maxFcts = 3;
      // maxFcts feeds both the cap and the expected returned count. The first three qualifying
      // facts in written order come back, and the figures before the returned count do not change.
      interCompOptions.setMaxFacts(maxFcts);
      expectedFacts = new FactDTO[]{dtos[0], dtos[2], dtos[3]};
      res = fmQueryDlgt.factQuery(vcube.getID(), selectors, interCompOptions);
      qrc = new QueryResultsChecker(testName, res, false, false, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, maxFcts, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);


      // accounts
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRChild.getID() });
      // The cap of 3 is still set, but flowRChild leaves only dtos[0], dtos[2] and dtos[3]
      // (dtos[5] is on flowLRChild). The cap therefore cuts nothing, and the checker flags go back
      // to false, true, true.
      expectedFacts = new FactDTO[]{dtos[0], dtos[2], dtos[3]};
      res = fmQueryDlgt.factQuery(vcube.getID(), selectors, interCompOptions);
      qrc = new QueryResultsChecker(testName, res, false, true, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 3, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // Only org is selected now; trader, account, time and the other dimensions are open.
      selectors = new Selector[]{
        new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()})
      };
      // leaving remaining dimensions open - including time
      interCompOptions.setMaxFacts(Integer.MAX_VALUE);
      // Integer.MAX_VALUE lifts the cap. The expected facts and figures are those of the first
      // inter-company query: opening the other dimensions, time included, adds no fact, and the
      // 2005 noise still appears only in the fifth figure.
      res = fmQueryDlgt.factQuery(vcube.getID(), selectors, interCompOptions);
      expectedFacts = new FactDTO[]{dtos[0], dtos[2], dtos[3], dtos[5]};
      qrc = new QueryResultsChecker(testName, res, false, true, true);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 4, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

    } finally {

    }
  }
  /**
   * Compared with the matching queries, dtos[0] and dtos[6] drop out of the expected set. Each
   * kept fact carries at least one of orgLChild, Q1Y2001, flowLChild, orgParent or flowParent,
   * while the two dropped ones carry none of these.
   */
  public void testNonLeafFactQuery() throws Exception {
    String testName = "testNonLeafFactQuery";
    // Facts built with the two-argument constructor carry no object ids. nonLeafOptions has no id
    // filter set, so ids play no part in this result.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLRChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0),

        new FactDTO(new MemberID[]{
          id(orgLChild),
          id(orgLRChild),
          id(actuals),
          id(flowRMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLChild),
          id(actuals),
          id(flowRRChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0),

        new FactDTO(new MemberID[]{
          id(orgRRChild),
          id(orgLRChild),
          id(actuals),
          id(flowRChild),
          id(Q1Y2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0),

        new FactDTO(new MemberID[]{
          id(orgParent),
          id(orgLRChild),
          id(actuals),
          id(flowParent),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgLRChild),
          id(actuals),
          id(flowLMChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0),

        new FactDTO(new MemberID[]{
          id(orgParent), // org parent only
          id(orgLRChild),
          id(actuals),
          id(flowLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeTotal) // adjType excluded
          }, 128.0),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    factDlgt.createFacts(factSet.getID(), dtos, createOptions);

      try {
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowParent.getID()});
      // The selector is Y2001 rather than JAN2001, so the Q1Y2001 fact dtos[3] falls in range
      // along with the January facts.
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{Y2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, nonLeafOptions);
      // dtos[7] also uses orgParent, but its source is adjTypeTotal, outside the adjTypeBase
      // selector, so it is not returned. 12 − 4 = 8 facts remain, and 5 come back.
      FactDTO[] expectedFacts = {dtos[1], dtos[2], dtos[3], dtos[4], dtos[5]};
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 12, 8, 5, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
    } finally {
    }
  }
  // functional tests
  public void testMatchingQueryFactTrapping() throws Exception {
    String testName = "testMatchingQueryFactTrapping";
    // All eight facts share one member combination (orgRLChild twice, balanceLLChild, JAN2001,
    // usd, adjTypeBase) and differ only in value and ids. The results show they are stored as
    // separate facts, two of which match type 1 and id 3.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 2.0, 1, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 4.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 8.0, 4, 2),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 16.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 32.0, 1, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 64.0, 4, 3),

        new FactDTO(new MemberID[]{
          id(orgRLChild),
          id(orgRLChild),
          id(actuals),
          id(balanceLLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 128.0, 4, 3),


      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    // Declared outside the try so that the finally block can remove the formula target if a step
    // fails after it is created.
    FormulaTargetDTO ft = null;
    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgRLChild.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{balanceLLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRLChild.getID()});

      // Before any formula exists, the id filter leaves dtos[4] and dtos[5], both returned.
      matchingOptions.setObjectId(3);
      matchingOptions.setObjectTypeId(1);
      FactDTO[] expectedFacts = {dtos[4], dtos[5]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // add a formula targeting the balanceLLChild leaves
      ft = createFormula(dAccount, balanceLLChild, "1", null, BaseFixture.LEAF);

      // Once createFormula targets balanceLLChild at LEAF level, those same two facts are trapped.
      // The first figure stays 2, the sixth becomes 2, nothing is returned, and the second figure
      // is 2 − 0 − 0 − 2 = 0.
      expectedFacts = new FactDTO[0];

      // invalid facts should be excluded by default
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 0, 0, 0, 0, 2);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // disable exclusion
      expectedFacts = new FactDTO[]{dtos[4], dtos[5]};
      // With exclusion off, the trapped facts are returned again and the sixth figure drops to 0.
      // This is the only call that expects trapped facts in the result, and the only one whose
      // checker's last flag is false.
      matchingOptions.setExcludeInvalidFacts(false);
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res, true, true, false);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      // re-enable exclusion
      matchingOptions.setExcludeInvalidFacts(true);
      // Switching exclusion back on restores the trapped result, so the option is read on each
      // query.
      expectedFacts = new FactDTO[0];
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 0, 0, 0, 0, 2);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // if we remove target/formula - we should be back to the original expected
      // reset expected back to non-trapped
      expectedFacts = new FactDTO[]{dtos[4], dtos[5]};

      // Removing the target and formula brings the plain result back with exclusion on, so
      // trapping ends once the formula is gone.
      deleteTargetAndFormula(ft);
      // Cleared so the finally block does not tear down a target that was already deleted.
      ft = null;
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // With no formula left, turning exclusion off changes nothing: both settings give the same
      // two facts and figures.
      matchingOptions.setExcludeInvalidFacts(false);
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
    } finally {
      // ft is non-null here only if a step failed between createFormula and
      // deleteTargetAndFormula.
      tearDown(ft);
    }
  }
  /**
   * Checks that deleting facts and writing them again leaves the query result and figures as they
   * were, with the deleted facts no longer counted and the rewritten ones counted once.
   */
  public void testFactIdxFlushing() throws Exception {
    String testName = "testFactIdxFlushing";
    // Three facts on JAN, FEB and MAR2001 (type 1, id 2) plus four 2005 noise facts, 7 in total.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 123., 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2001),
          id(usd),
          id(adjTypeBase)
          }, 456., 1, 2),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2001),
          id(usd),
          id(adjTypeBase)
          }, 789., 1, 2),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };


    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      FactDTO[] expectedFacts = {dtos[0]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // Only JAN2001 is selected, yet the second figure is 3: the 7 written minus the 4 noise
      // facts. The FEB2001 and MAR2001 facts are therefore counted there, while only dtos[0] is
      // returned.
      qrc.checkFactQueryStats(res.getStatValues(0), 7, 3, 1, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // delete and recreate the first two facts
      factDlgt.deleteFacts(factSet.getID(), dtos[0].getMemberIDs(), null);
      // Facts are deleted by their member combinations, with null options. Both deletes run before
      // the rewrite.
      factDlgt.deleteFacts(factSet.getID(), dtos[1].getMemberIDs(), null);

      // The same DTO objects are written again, so the expected fact after the rewrite is the
      // original dtos[0].
      FactDTO[] replacementFacts = {dtos[0], dtos[1]};
      factDlgt.createFacts(factSet.getID(), replacementFacts, createOptions);

      expectedFacts = new FactDTO[]{replacementFacts[0]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // The figures are unchanged (7, 3, 1) after the delete and rewrite.
      qrc.checkFactQueryStats(res.getStatValues(0), 7, 3, 1, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

    } finally {
    }
  }
  /**
   * Checks that facts written after an earlier query show up in later queries, including facts
   * written onto member combinations that already hold a fact.
   */
  public void testFactCacheUpdating() throws Exception {
    String testName = "testFactCacheUpdating";
    // Each month gets different ids (1, 10; 2, 20; 3, 30), so a later step can pick a single fact
    // by object id.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 123., 1, 10),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2001),
          id(usd),
          id(adjTypeBase)
          }, 456., 2, 20),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2001),
          id(usd),
          id(adjTypeBase)
          }, 789., 3, 30),

      // noise

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),
        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

    };

    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRLChild.getID()});
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});

      FactDTO[] expectedFacts = {dtos[0]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // Same figures as in testFactIdxFlushing: 7 facts, 3 outside the 2005 noise, 1 returned on
      // JAN2001.
      qrc.checkFactQueryStats(res.getStatValues(0), 7, 3, 1, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // ensure cache gets updated with new additions
      FactDTO[] replacementFacts1 = new FactDTO[]{

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 1230., 1, 10),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2001),
          id(usd),
          id(adjTypeBase)
          }, 4560., 2, 20),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2001),
          id(usd),
          id(adjTypeBase)
          }, 7890., 3, 30),
      };

      // These three reuse the member combinations and ids of dtos[0] to dtos[2] at ten times the
      // value. The next query returns both the old and the new JAN2001 fact, so writing onto an
      // existing combination adds a fact instead of replacing one.
      factDlgt.createFacts(factSet.getID(), replacementFacts1, createOptions);
      // Reassigned to the two expected facts: the original JAN2001 fact and the new one worth
      // 1230. From here on, replacementFacts1[1] is that 1230 fact.
      replacementFacts1 = new FactDTO[]{
        dtos[0],
        replacementFacts1[0]
      };

      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(replacementFacts1);
      // 7 + 3 = 10 facts written, 10 − 4 noise = 6 in the second figure, and 2 returned.
      qrc.checkFactQueryStats(res.getStatValues(0), 10, 6, 2, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // Add 3 more
      FactDTO[] replacementFacts2 = new FactDTO[]{

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2001),
          id(usd),
          id(adjTypeBase)
          }, 11230., 100, 10),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAY2001),
          id(usd),
          id(adjTypeBase)
          }, 14560., 100, 20),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JUN2001),
          id(usd),
          id(adjTypeBase)
          }, 17890., 100, 30),

      };

      // Type-100 facts on APR, MAY and JUN2001 with ids 10, 20 and 30.
      factDlgt.createFacts(factSet.getID(), replacementFacts2, createOptions);

      // A selector may list several members; JAN2001 and MAY2001 together pick facts from either
      // month.
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2001.getID(), MAY2001.getID()});

      // replacementFacts1[1] reads the two-element array built above, which is the JAN2001 fact
      // worth 1230, not the FEB one from the first rewrite. replacementFacts2[1] is the MAY2001
      // fact.
      replacementFacts1 = new FactDTO[]{
        dtos[0],
        replacementFacts1[1],
        replacementFacts2[1]
      };

      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(replacementFacts1);
      // 10 + 3 = 13 facts written, 13 − 4 = 9, and three returned: two on JAN2001 and one on
      // MAY2001.
      qrc.checkFactQueryStats(res.getStatValues(0), 13, 9, 3, 0, 4, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

      // match on object id
      matchingOptions.setObjectId(20);
      // Object id 20 is carried by three facts, the two on FEB2001 and the one on MAY2001, so the
      // first figure is 3. FEB2001 is not selected, so only replacementFacts2[1] comes back. The
      // noise has id 100 and leaves the fifth figure at 0.
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(new FactDTO[]{replacementFacts2[1]});
      qrc.checkFactQueryStats(res.getStatValues(0), 3, 3, 1, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
    } finally {
    }
  }
  
  /**
   * Queries a year-level time selector over facts whose ids overlap in different ways, filtering
   * by object type, by object id, and by both.
   */
  public void testFactQueriesWithInvalidFacts() throws Exception {
    String testName = "testFactQueriesWithInvalidFacts";
    // Twelve 2005 noise facts (type 200, id 100) come first. The three 2001 facts follow at
    // indexes 12 to 14, with (200, 827), (326, 827) and (326, 100), so each id filter below picks
    // a different pair or single fact.
    FactDTO[]dtos = {
          new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(FEB2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(APR2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(MAY2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JUN2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JUL2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(AUG2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(SEP2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(OCT2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(NOV2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(DEC2005),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 100),

        new FactDTO(new MemberID[]{
          id(orgLLChild),
          id(orgRRChild),
          id(actuals),
          id(flowRLChild),
          id(JAN2001),
          id(usd),
          id(adjTypeBase)
          }, 123., 200, 827),
          
        new FactDTO(new MemberID[]{
              id(orgLLChild),
              id(orgRRChild),
              id(actuals),
              id(flowRLChild),
              id(FEB2001),
              id(usd),
              id(adjTypeBase)
              }, 456., 326, 827),

        new FactDTO(new MemberID[]{
              id(orgLLChild),
              id(orgRRChild),
              id(actuals),
              id(flowRLChild),
              id(MAR2001),
              id(usd),
              id(adjTypeBase)
              }, 789., 326, 100),
    };
    
    try {
      factDlgt.createFacts(factSet.getID(), dtos, createOptions);

      // Y2001
      Selector[] selectors = new Selector[7];
      selectors[0] =  new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      selectors[1] =  new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()});
      selectors[2] =  new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowRLChild.getID()});
      // Y2001 covers the JAN, FEB and MAR2001 facts, so all three 2001 facts fall in range.
      selectors[3] =  new Selector(dTime.getID(), hTime.getID(), new MemberID[]{Y2001.getID()});
      selectors[4] =  new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()});
      selectors[5] =  new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()});
      selectors[6] =  new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgParent.getID()});
      // the 3 facts in 2001
      FactDTO[] expectedFacts = {dtos[12], dtos[13], dtos[14]};
      FactQueryResults res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      QueryResultsChecker qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      // 15 facts written, 12 of them in 2005, so 15 − 12 = 3 remain and all 3 are returned. The
      // size check that follows requires exactly one statistics entry, so index 0 is the only one.
      qrc.checkFactQueryStats(res.getStatValues(0), 15, 3, 3, 0, 12, 0);
      // the 12 facts of 2005 are out of scope of the requested selectors

      assertEquals(1, res.getStatValues().size());
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      
      // object type 326
      matchingOptions.setObjectTypeId(326);
      // Type 326 keeps dtos[13] and dtos[14]. The noise has type 200, so the fifth figure falls to
      // 0.
      expectedFacts = new FactDTO[]{dtos[13], dtos[14]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);

      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      
      // Y2001 with ObjectID
      matchingOptions.setObjectTypeId(Integer.MIN_VALUE);  
      // Integer.MIN_VALUE lifts the type filter before id 827 applies, giving dtos[12] and
      // dtos[13], the two facts with object id 827 despite their different types.
      matchingOptions.setObjectId(827);
      
      expectedFacts = new FactDTO[]{dtos[12], dtos[13]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 2, 2, 2, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);
      
      // object type 326 with ObjectID
      matchingOptions.setObjectTypeId(326);  
      // Type 326 and id 827 together hold only for dtos[13]: dtos[14] has the type but id 100, and
      // dtos[12] has the id but type 200. So 1 fact passes and 1 is returned.
      matchingOptions.setObjectId(827);
      expectedFacts = new FactDTO[]{dtos[13]};
      res = queryDlgt.factQuery(vcube.getID(), selectors, matchingOptions);
      qrc = new QueryResultsChecker(testName, res);
      qrc.checkFactDTOs(expectedFacts);
      qrc.checkFactQueryStats(res.getStatValues(0), 1, 1, 1, 0, 0, 0);
      Assert.assertTrue(qrc.toString(), qrc.errorCount() == 0);

    } finally {
    }
  }
  /**
   * Asserts isFactValid for each returned fact by its index. An empty result passes without any
   * check.
   */
  protected static void assertValidFacts(FactQueryResults res) {
    for (int i = 0; i < res.getFacts().length; i++) {
      Assert.assertEquals(true, res.isFactValid(i));
    }
  }
  /**
   * Counterpart of assertValidFacts that requires isFactValid to be false for every returned fact;
   * it also passes on an empty result.
   */
  protected static void assertInvalidFacts(FactQueryResults res) {
    for (int i = 0; i < res.getFacts().length; i++) {
      Assert.assertEquals(false, res.isFactValid(i));
    }
  }
}
