package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.framework.commons.time.PeriodTypeQualifier;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.formula.FormulaEvaluationType;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateCube;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.FormulaExecution;
import com.ralnoro.solutions.odcs.query.base.FormulaInfo;
import com.ralnoro.solutions.odcs.query.base.FormulaResolution;
import com.ralnoro.solutions.odcs.query.base.ManufacturedFact;
import com.ralnoro.solutions.odcs.query.base.QueryStats;
import com.ralnoro.solutions.odcs.query.base.VCubeQueryInfo;
import com.ralnoro.solutions.odcs.query.fms.accounts.FMSAccount;
import com.ralnoro.solutions.odcs.query.fms.axes.AccountAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.BaseAxisWrapper;
import com.ralnoro.solutions.odcs.query.fms.axes.CurrencyAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.SourceAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.TimeAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.TimeAxisFactory;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs an FMS query
 * <p> Here some some terse descriptions of the use of the expandedSolutionCube attributes
 * <dl>
 * <dt>expandedSolutionCube</dt>
 * <dd>This cube has balance sheet currency member added to the currency dim
 * for all currency sensitive accounts.  Other non currency-sensitive accounts 
 * reside in the NONE currency member
 * <dt>expandedSolutionAxes</dt>
 * <dd>The dimension structures (axes) for expandedSolutionCube</dd>
 * <dt>convertedCube</dt>
 * <dd>This cube has balance sheet currency member set for all
 * currency-sensitive accounts in the currency dimension.<br/>
 * Thus, all currency-sensitive accounts are expressed in 1 currency member.
 * The NONE member is NOT populated in this cube</dd>
 * <dt>convertedCubeAxes</dt>
 * <dd>The dimension structures for convertedCube</dd>
 * <dt>querySolution</dt>
 * <dd>A query solution is derived from the expandedSolutionCube.  This involves certain
 * transformations of the cubes as determined by the 'behavior' of some of the accounts,
 * such as hybrid accounts, period average conversions, etc.  Whereas the expandedSolutionCube
 * and convertedCube represent snapshots of the end balances as reported by the regional systems
 * (converted to the balance sheet currency), the query solution allows the values to be 
 * treated as they need to be in the FMS system.  For example, hybrid accounts have different
 * values at the country leg than they have at the company leg.</dd>  
 * </dl>
 * </p>
 *
 */
public class FMSQuery extends BaseQuery {

    protected static final ODCSLogger logger = new ODCSLogger(FMSQuery.class.getName());

    private FMSVCube fmsVCube;

    // The results of this query
    private MDVector resultCube;
    private Axis[] resultAxes;

    // The working set of axes (in axis order and normalized)
    // These are generally the members returned by the (current) query,
    // but also contain elimination related members from the Source Axis
    // that were not explicitly part of the query based on the semantics
    // of the query (i.e. calls to getSelectedMembersForRole(..)).
    private MDVector expandedSolutionCube; // derived cube
    private Axis[] expandedSolutionAxes; // derived axes

    // This is the (converted) expandedSolutionCube after converting balance
    // sheet
    // sensitive accunts to balance sheet currency.
    private MDVector convertedCube;
    private Axis[] convertedCubeAxes;

    // Maps role types (ints) to axis indexes.
    private FastIntMap roleToAxisIndex;

    // This is the organization FRT POj
    private FastRelationshipTree orgTree; // (from the Solution Cube)

    // Miscellaneous
    private MemberID traderEXTMemberID;

    private MemberID sourceElimMemberID;

    private MemberID sourceTotalMemberID;

    private int traderEXTMember = -1;

    private int sourceElimMember = -1;

    private int sourceTotalMember = -1;

    // Used for preprocessing
    private int orgFactIndex;

    private int orgDimIndex;

    private int traderFactIndex;

    private int sourceFactIndex;

    private int currencyFactIndex;

    private int accountFactIndex;

    private int timeFactIndex;

    // Query axes (in list order), such as Org, Account, Source...
    private SourceAxis sourceAxis;

    private AccountAxis accountAxis;

    private CurrencyAxis currencyAxis;

    private TimeAxis timeAxis;

    private Axis orgAxis; // common to resultAxes and solutionAxes

    private TimeAxisFactory timeAxisFactory;

    // Account rollup options
    private static final int NO_ROLLUPS = 0;
    private static final int ROLL_ONLY_IN_FORMULA_DIM = 1;
    private static final int ROLL_IN_ALL_DIMS = 2;

    // axis index fields (protect against axis order change)

    private int accountAxisIndex, analysisAxisIndex, currencyAxisIndex, orgAxisIndex, sourceAxisIndex,
        timeAxisIndex, traderAxisIndex;

    // Behavior related members/variables follow
    int targetCurrencyMember = -1;

    VCubeCurrencyHelper currencyHelper;

    // Used for ICE - reused across processICE requests:
    private int[] iceFactTuple; // Used to hold elimination member tuple

    private ManufacturedFact iceFact = new ManufacturedFact(); // Reused

    private FastIntMap memberToFMSAccount; // account member to FMSAccount

    // These are optimization flags to aid in the fact processing
    private boolean iceEnabled = false;

    private boolean reEnabled = false;

    private boolean ctaEnabled = false; // Is source=CTA in scope?

    // Is the balance source(=STK source) in scope ?
    private boolean hasHybridsWithBalanceSource = false;

    // Used for POC
    private POCFactors pocFactors = null;

    // Used for Conversion
    private int[] factDimIndexes = null; // Index to fact position (Reused)

    /**
     * Sized to the number of query selectors; allocated in createAxes().
     */
    private int[] resultCubeAddress = null;

    private boolean isDebugEnabled;

    private Map formulaInfoMap;

    /**
     * Constructor
     * 
     * @param sec
     *            security info of the requesting user
     * @param vCube
     *            the VCube being queried
     * @param selectors
     *            the query selectors
     * @throws QueryBeanException
     *             VCube or security info is invalid or missing.
     */
    public FMSQuery(SecurityDTO sec, FMSVCube vCube, SingleDimAxis[] selectors) throws QueryBeanException {
        super(sec, vCube, selectors);
        fmsVCube = vCube;

        // Initialize things while we're ahead...
        memberToFMSAccount = fmsVCube.getMemberToFMSAccountMap();
        sourceFactIndex = fmsVCube.getSourceFactIndex();
        sourceElimMemberID = fmsVCube.getSourceElimMemberID();
        sourceTotalMemberID = fmsVCube.getSourceTotalMemberID();

        isDebugEnabled = logger.isDebugEnabled();
    }

    /**
     * Using the query selector array and this VCube's dimension array, create
     * query axes describing the result shape of the query data.
     */
    public Axis[] createAxes() throws NotFoundException, ODCSException, QueryBeanException, SQLException {
        // Assemble/construct the individual axis objects from selectors
        //
        // NB: Don't use queryAxes here. Don't want to splice
        // the distAxis et al into the generated axes.
        SingleDimAxis[] selectors = super.getSelectors(true); // Include and
        // set DistAxis
        createFactToQueryIndexMap(selectors); // Set up fact to query index map
        int nAxes = selectors.length;

        // Initialize the index to role array
        resultCubeAddress = new int[nAxes];

        // Convert to the "result"(output) axes; simple ones without behaviors.
        resultAxes = convertAxes(selectors);

        // Set up the factToResult index map
        factDimIndexes = new int[resultAxes.length];
        for (int i = 0; i < resultAxes.length; i++) {
            factDimIndexes[i] = resultAxes[i].getFactDimIndex();
        }

        // Now set up the behavior axes for the solution cube
        // The roleToAxisIndex maps role types to axis indexes.
        Map map = new HashMap();
        for (int i = 0; i < resultAxes.length; i++) {
            // Each role maps to its axis position; if two result axes shared a role, the later
            // position would win.
            map.put(new Integer(resultAxes[i].getRole()), new Integer(i));
        }
        roleToAxisIndex = FastIntMap.create(map);

        expandedSolutionAxes = new Axis[resultAxes.length];

        // First add the set of "wrapped"(FMS-behavior) axes
        // 1. Account Axis
        accountAxis = new AccountAxis(fmsVCube, this, getResultAxisByRole(1));
        // Account, source, time and currency roles must all be in the query, because
        // getRoleToAxisIndex fails for an unmapped role.
        accountAxisIndex = getRoleToAxisIndex(1);
        expandedSolutionAxes[accountAxisIndex] = accountAxis;

        // Quick check for hybrid accounts in scope
        if (accountAxis.hasHybridAccounts())
            reEnabled = true;
        if (accountAxis.hasCTAAccounts())
            ctaEnabled = true;

        // 2. Source Axis
        sourceAxis = new SourceAxis(fmsVCube, this, getResultAxisByRole(14));
        sourceAxisIndex = getRoleToAxisIndex(14);
        expandedSolutionAxes[sourceAxisIndex] = sourceAxis;

        // 3. Time Axis
        timeAxis = new TimeAxis(fmsVCube, this, getResultAxisByRole(11));
        timeAxisIndex = getRoleToAxisIndex(11);
        expandedSolutionAxes[timeAxisIndex] = timeAxis;

        // The axis factory generates per-fact time axes when formula
        // results are added to the result cube.
        timeAxisFactory = new TimeAxisFactory(getResultAxisByRole(11));

        // 4. Currency Axis
        // Also note the "targetCurrencyMember" of the query.
        currencyAxis = new CurrencyAxis(fmsVCube, this, getResultAxisByRole(5));
        currencyAxisIndex = getRoleToAxisIndex(5);
        expandedSolutionAxes[currencyAxisIndex] = currencyAxis;

        // The target currency is the first member on the currency axis. It stays -1 for an empty
        // axis, and initCurrencyHelper then takes the helper's default.
        targetCurrencyMember = -1;
        if (currencyAxis != null) {
            MemberID[] cmids = currencyAxis.getMemberIDs();
            if (cmids != null && cmids.length > 0)
                targetCurrencyMember = cmids[0].intValue();
        }

        // Add all these axes to the etalon array
        for (int i = 0; i < expandedSolutionAxes.length; i++) {
            // Axes without FMS behavior get a plain wrapper, so no solution axis slot is ever left
            // null.
            if (expandedSolutionAxes[i] == null) {
                expandedSolutionAxes[i] = new BaseAxisWrapper(fmsVCube, this, resultAxes[i]);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("mapped axes:");
            for (int i = 0; i < expandedSolutionAxes.length; i++) {
                logger.debug(expandedSolutionAxes[i].toString());
            }
        }

        return expandedSolutionAxes;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.query.base.BaseQuery#createCube()
     */
    protected MDVector createCube() {
        resultCube = createCube(resultAxes); // Create result cube with the
        // result Axes
        expandedSolutionCube = createCube(expandedSolutionAxes); // Create
        // solution
        // cube

        // Finally, we have to create the converted cube so that
        // we can process currency-sensitive balance accounts
        // within the fact processing loop. This requires all
        // facts be converted to balance sheet currency.
        convertedCubeAxes = new Axis[expandedSolutionAxes.length];
        for (int i = 0; i < expandedSolutionAxes.length; i++) {
            Axis a = expandedSolutionAxes[i];
            // The converted cube differs from the solution cube only on the currency axis, which
            // is sliced to the target currency. All other axis objects are shared, so indices
            // computed for one cube address the other.
            if (a instanceof com.ralnoro.solutions.odcs.query.fms.axes.CurrencyAxis) {
                try {
                    a = new com.ralnoro.solutions.odcs.query.fms.axes.TargetCurrencySlicerAxis(
                        (com.ralnoro.solutions.odcs.query.fms.axes.CurrencyAxis) a);
                } catch (ODCSException odcse) {
                    // Checked exceptions are wrapped because createCube() declares none.
                    throw new RuntimeException(odcse);
                } catch (SQLException sqle) {
                    throw new RuntimeException(sqle);
                }
            }

            // This is for the axes to be used by the converted cube...
            convertedCubeAxes[i] = a;
        }
        // Create the initial columnar cube for currency conversions
        // Note that the specialized axes are actually kept and thus are not
        // derived.
        // (Kinda hokey, this, but it greatly simplifies value lookups)
        convertedCube = createCube(convertedCubeAxes);

        return expandedSolutionCube;
    }

    /**
     * Invoked after axes creation loads but before the cube is instantized.
     */
    protected void postInit() throws QueryBeanException, NotFoundException, SQLException {
        // Find these members in the query axis.
        if (sourceElimMemberID == null || sourceAxis.getMemberIndex(sourceElimMemberID.intValue(), null) == -1) {
            // ElimMemberID not on query axis
        } else {
            sourceElimMember = sourceElimMemberID.intValue();
        }

        if (sourceTotalMemberID == null || sourceAxis.getMemberIndex(sourceTotalMemberID.intValue(), null) == -1) {
            // TotalMemberID not on query axis
        } else {
            sourceTotalMember = sourceTotalMemberID.intValue();
        }

        // This must run after createAxes(), because the CurrencyAxis sets targetCurrencyMember
        // first.
        currencyHelper = initCurrencyHelper();
        // Truthfully, the currency helper initialization should be in
        // createAxes(),
        // but we need the targetCurrencyMember set in the CurrencyAxis
        // constructor first.

        // Initialize ICE processing data structures (in any)
        initICE();

        // Initialize data structures needed for R/E processing.
        initRE();

        // Initialize data structures needed for CTA processing
        initCTA();

        // Initialize data structures needed for POC processing
        initPOC();

        // Calculate array index values to
        // avoid repetitive lookup in cases
        // where order doesn't matter.
        //
        // Axis indexes protect against order changes.
        analysisAxisIndex = vcubeQueryInfo.getAxisIndexForRole(3); // analysis role
        orgAxisIndex = vcubeQueryInfo.getAxisIndexForRole(7); // org role
        traderAxisIndex = vcubeQueryInfo.getAxisIndexForRole(12); // trader role

        // Fact indexes reduce array overhead during fact processing.
        accountFactIndex = vcubeQueryInfo.getFactIndexForRole(1);
        currencyFactIndex = vcubeQueryInfo.getFactIndexForRole(5);
        orgFactIndex = vcubeQueryInfo.getFactIndexForRole(7);
        sourceFactIndex = vcubeQueryInfo.getFactIndexForRole(14);
        timeFactIndex = vcubeQueryInfo.getFactIndexForRole(11);
        traderFactIndex = vcubeQueryInfo.getFactIndexForRole(12);

        // Find the axis containing the Org dimension
        for (int i = 0; i < expandedSolutionAxes.length; i++) {
            if (expandedSolutionAxes[i].getFactDimIndex() == orgFactIndex) {
                orgDimIndex = i;
            }
        }

        // Misc flags to aid in process optimization decision making
        hasHybridsWithBalanceSource = accountAxis.hasHybridsWithBalanceSource();

        pocFactors = fmsVCube.getPOCFactors();
    }

    private void initRE() {
        // Initialization overwrites the value set in createAxes(); the flag is true only with
        // hybrid accounts and a known account fact index.
        reEnabled = false;

        // Is there anything to do?
        if (!accountAxis.hasHybridAccounts()) {
            logger
                .info("R/E processing disabled because " + "there were no pertinent hybrid accounts for this query.");

        } else if (accountFactIndex < 0) {

            logger.warn("R/E processing disabled " + "because accountFactIndex not found.");
        } else {
            reEnabled = true;
            logger.info("R/E processing enabled, found" + " all required meta data.");
        }
    }

    private void initCTA() {
        ctaEnabled = false;

        // Is there anything to do?
        if (!accountAxis.hasCTAAccounts()) {
            logger
                .info("CTA processing disabled because there were no pertinent CTA accounts for this query.");

        } else if (accountFactIndex < 0) {
            logger.warn("CTA processing disabled because accountFactIndex not found.");

        } else {
            // Check to make sure the CTA member (or one of its ancestors) is
            // in the
            // source axis list.

            boolean foundOne = false;
            MemberID cid = fmsVCube.getSourceCTAMemberID();
            if (cid == null) {
                logger
                    .warn("CTA processing disabled because member CTA was not " + "found in the Source dimension.");
            } else {
                MemberID mids[] = sourceAxis.getOrigAxis().getMemberIDs();
                FastRelationshipTree frt = sourceAxis.getFRT();
                // CTA counts as in scope when the CTA member is a descendant of any queried source
                // member, including the member itself (inclusive flag).
                for (int i = 0; i < mids.length && !foundOne; i++) {
                    if (frt.isDescendant(cid.intValue(), mids[i].intValue(), true))
                        foundOne = true;
                }
            }
            if (!foundOne) {
                logger
                    .info("CTA processing disabled because neither Source dimension member CTA nor "
                        + "its ancestors were not found in query.");
            } else {
                ctaEnabled = true;
                logger.info("CTA processing is enabled," + " found all required meta data.");
            }
        }
    }

    /**
     * Set up ICE processing fields, if we can. Called from postInit()
     */
    private void initICE() {
        iceEnabled = false; // Assume we cannot perform ICE

        orgFactIndex = fmsVCube.getOrgFactIndex();
        traderFactIndex = fmsVCube.getTraderFactIndex();
        timeFactIndex = fmsVCube.getTimeFactIndex();
        if (orgFactIndex < 0) {
            logger.warn("ICE is disabled because Org dimension was not found.");
        } else if (timeFactIndex < 0) {
            logger.warn("ICE is disabled because Time dimension was not found.");
        } else if (traderFactIndex < 0) {
            logger.warn("ICE is disabled because Trader dimension was not found.");
        } else if (sourceFactIndex < 0) {
            logger.warn("ICE is disabled because Source dimension was not found.");
        } else if (sourceElimMemberID == null) {
            // (Can't assume this
            logger.warn("ICE is disabled because Source dimension member Elim was not found");
        } else if (sourceTotalMemberID == null) {
            // can't assume this
            logger.warn("ICE is disabled because Source dimension member Total was not found");
        } else {

            // Find these members in the query axis.

            Integer ElimAxisIndex = sourceAxis.getOrigAxis().getAxisIndex(sourceElimMemberID);
            Integer TotalAxisIndex = sourceAxis.getOrigAxis().getAxisIndex(sourceTotalMemberID);

            // If neither the Elim nor the Total Source member is in the
            // query, then there can be no possibility of ICE.
            if (ElimAxisIndex == null && TotalAxisIndex == null) {
                logger.info("ICE is disabled because neither" + "Elim or Total members were found on query axis.");
            } else {
                // Get the EXT member.
                traderEXTMemberID = fmsVCube.getTraderEXTMemberID();
                if (traderEXTMemberID == null) {
                    logger.warn("ICE is disabled because EXT member was not found.");
                } else {
                    iceEnabled = true;
                    traderEXTMember = traderEXTMemberID.intValue();

                    // The org FRT comes from the solution axis, so dominators are resolved within
                    // the solution cube's org structure.
                    orgAxis = expandedSolutionAxes[vcubeQueryInfo.getAxisIndexForRole(7)];
                    orgTree = orgAxis.getFRT(); // From solution cube
                    logger.info("ICE processing is enabled," + " found all required meta data.");
                }
            }
        }
    }

    /**
     * Set up POC processing fields, if we can. Called from postInit()
     */
    private void initPOC() {
    }

    // -------------------------------------------------------------------
    // Utility routines
    // -------------------------------------------------------------------

    /**
     * Creates the vcube currency helper for this query.
     * 
     * @return a new currency helper based on this query.
     * @throws NotFoundException
     * @throws SQLException
     */
    private VCubeCurrencyHelper initCurrencyHelper() throws NotFoundException, SQLException {

        currencyHelper = new VCubeCurrencyHelper(fmsVCube.getVCubeDTO(), fmsVCube.getExchangeRateTypeCodeToIDMap(),
            // TODO ensure that toCurrencyDimension is used correctly.
            fmsVCube.getToCurrencyDimensionID().intValue(), fmsVCube.getCurrencyNoneMemberID(), fmsVCube
                .getXrateTypeToPRateMemberIDMap(), fmsVCube.getTimeTree());

        // default to the member found within the query
        if (targetCurrencyMember < 0)// our caller did not provide one,
        {
            targetCurrencyMember = currencyHelper.getTargetCurrencyMember();
        }
        // else, the caller wants to explicitly provide one.

        VCubeExchangeRateDTO[] exchangeRates = fmsVCube.getVCubeDTO().getExchangeRates();
        FastIntMap memberToCube = null; // will hold a FastIntMap, mapping
        // members to ExchangeRateCube,

        if (exchangeRates != null && exchangeRates.length > 0) {
            // populate the map with ExchangeRateCubes
            Map memberToCube0 = new HashMap();

            ExchangeRateCube ratecube;
            // One exchange-rate cube is built per analysis member and keyed by that member's
            // untyped ID; a repeated analysis member keeps the last cube.
            for (int i = 0; i < exchangeRates.length; i++) {
                ratecube = ExchangeRateCube.create(exchangeRates[i].getExchangeRateSetIds(), targetCurrencyMember,
                    fmsVCube.getLocator());
                memberToCube0.put(exchangeRates[i].getAnalysisMember().getUntypedID(), ratecube);
            }
            // prepare the members to ExchangeRateCube map
            memberToCube = FastIntMap.create(memberToCube0);
        }

        // chain the helpers together
        currencyHelper = currencyHelper.getCurrencyHelper(targetCurrencyMember, memberToCube);

        return currencyHelper;
    }

    /**
     * Sets the target currency member and creates the currency helper.
     * 
     * @param targetCurrencyMember
     *            the target currency member
     * @return the new currency helper
     * @throws NotFoundException
     * @throws SQLException
     * 
     * @see com.ralnoro.solutions.odcs.query.fms.FMSQuery#initCurrencyHelper()
     */
    public VCubeCurrencyHelper initCurrencyHelper(int targetCurrencyMember) throws NotFoundException, SQLException {
        // Setting the target first makes initCurrencyHelper keep it instead of the helper default,
        // unless the value is negative.
        this.targetCurrencyMember = targetCurrencyMember;
        return initCurrencyHelper();
    }

    // -------------------------------------------------------------------
    // Fact processing
    // -------------------------------------------------------------------

    /**
     * process a Fact specialized for FMS queries
     * 
     */
    protected boolean processFactRecord(StaticFact fact, int factIndex, MDVector cube, Axis axes[])
        throws QueryBeanException {
        return processFactRecord(fact, factIndex, cube, axes, convertedCube);
    }

    protected boolean processFactRecord(StaticFact fact, int factIndex, MDVector cube, Axis axes[], MDVector convCube)
        throws QueryBeanException {

        // Every fact that reaches here is counted as filtered; only relevant ones are also counted
        // as relevant.
        queryStats.getValues().filteredFacts++;

        // Check to make sure the fact is relevant
        boolean isRelevant = isFactRelevant(fact, axes);
        if (isRelevant) {
            queryStats.getValues().relevantFacts++;

            // Does formula logic want to do something?
            if (isFactTrappedByFormula(fact)) {
                return false; // Skip further processing
            }

            double measure = fact.getMeasure();
            {
                // Process this fact and add to the cubes
                measure = processRelevantFactRecord(fact, selectedIndices, factIndex, cube, axes, convCube);

                // Do needed post processing after fact selection
                // and relevant fact processing.
                postProcessRelevantFactRecord(fact, selectedIndices, measure, factIndex, cube, axes, convCube);
            }
        } else {
            // Process this fact only to accumulate the ICE fact
            processIrrelevantFactRecord(fact, selectedIndices, factIndex, cube, axes, convCube);
        }

        return isRelevant; // Return this fact's relevancy
    }

    /*
     * Process relevant facts for this VCube
     * 
     * @see com.ralnoro.solutions.odcs.query.base.BaseQuery#processRelevantFactRecord
     * (com.ralnoro.solutions.odcs.data.beans.StaticFact, int[], int,
     * com.ralnoro.solutions.odcs.data.MDVector,
     * com.ralnoro.solutions.odcs.query.base.Axis[])
     */
    protected double processRelevantFactRecord(StaticFact fact, int indices[], int factIndex, MDVector cube,
        Axis axes[]) throws QueryBeanException {

        return processRelevantFactRecord(fact, indices, factIndex, cube, axes, convertedCube);
    }

    /**
     * Process facts that have been selected for a given query cube
     * 
     * @see com.ralnoro.solutions.odcs.query.base.BaseQuery#processRelevantFactRecord
     * (com.ralnoro.solutions.odcs.data.beans.StaticFact, int[], int,
     * com.ralnoro.solutions.odcs.data.MDVector,
     * com.ralnoro.solutions.odcs.query.base.Axis[])
     */
    protected double processRelevantFactRecord(StaticFact fact, int indices[], int factIndex, MDVector cube,
        Axis axes[], MDVector convCube) throws QueryBeanException {

        double measure = fact.getMeasure();
        // A zero measure contributes nothing to either cube, so it returns before the account
        // lookup. A zero result also stops ICE in the post-processing step.
        if (measure == 0.)
            return measure;

        // -------------------------------------------------------------
        // Under the new Account behaviors scheme, there are 2
        // cubes maintained:
        //
        // 1a. the FMS conventional natural currency local cube
        // 1b. the balance sheet currency-converted cube
        //
        // Note that in the common case, there are 2
        // "branches" within the currency dimension:
        // 1. LOCAL = all non-balance-sheet currency
        // 2. PReportingCurr = the balance sheet currency
        //
        // The converted cube
        // which has its currency dimension normalized
        // to PReportingCurr.
        //
        // When queries restrict these branches, such as in the
        // case of an FMS user requesting a balance sheet currency,
        // then the PReportingCurr branch may or may not be arrived at
        // dynamically.
        // -------------------------------------------------------------

        // Are we going to populate the currency cube?
        // For now, we assume these cases:
        // 1) balance sheet currency.
        // 2) Hybrids in scope with Balance behavior...
        //
        int[] members = fact.getMembers();

        int accountMember = members[accountFactIndex];
        FMSAccount fmsAccount = (FMSAccount) memberToFMSAccount.get(accountMember);
        // Every fact reaching this point must have an FMSAccount for its account member; a missing
        // entry is treated as a query failure, not skipped.
        if (fmsAccount == null)
            throw new QueryBeanException("can't find FMSAccount object for account " + accountMember);

        // The account converts in the converted cube only when its currency behavior equals
        // "EveryPeriod".
        boolean currAccount = "EveryPeriod".equals(fmsAccount.getCurrencyBehavior()); // converts in the cube

        // Balance-source hybrids are routed to the converted cube only when the query has such
        // hybrids in scope; the behavior must equal "Balance".
        boolean balanceSourceHybrid = hasHybridsWithBalanceSource && "Balance".equals(fmsAccount.getBehavior());

        if (currAccount || balanceSourceHybrid) {

            // Currency-converted measures always land at currency index 0, the single
            // target-currency slot of the converted cube's TargetCurrencySlicerAxis.
            indices[currencyAxisIndex] = 0;

            // Add the converted measure to the converted cube.
            convCube.add(indices, currencyHelper.getRate(fmsAccount.getXrateType(), members) * measure);
        }

        // Non-converting accounts always go to the main cube. Converting accounts also go there
        // when CTA is enabled, so a fact can be added to both cubes.
        if (!currAccount || ctaEnabled) {
            // if the fact (regardless of it's currency continuum characteristic)
            // is on the trailing edge of a CTA calculation, then add it to the
            // main
            // cube.
            int currencyMember = members[currencyFactIndex];
            // The main cube keeps the fact's own currency member. An empty context array is passed
            // because no other fact members are needed for this lookup.
            indices[currencyAxisIndex] = currencyAxis.getMemberIndex(currencyMember, new int[0]);

            cube.add(indices, measure);
        }

        return measure;
    }

    /**
     * derived queries over-ride this behavior process additional information
     */
    public void postProcessRelevantFactRecord(StaticFact fact, int indices[], double measure, int factIndex,
        MDVector cube, Axis axes[]) throws QueryBeanException {
        // Check for ICE
        if (iceEnabled && measure != 0.) {
            // The post-processing variant without a converted cube parameter always uses this
            // query's converted cube.
            processICE(fact, measure, cube, axes, convertedCube);
        }
    }

    public void postProcessRelevantFactRecord(StaticFact fact, int indices[], double measure, int factIndex,
        MDVector cube, Axis axes[], MDVector convCube) throws QueryBeanException {

        // Check for ICE
        if (iceEnabled && measure != 0.) {
            processICE(fact, measure, cube, axes, convCube);
        }
    }

    /**
     * Process facts that have been determined to be irrelevant to the query
     * results. Normally, no other processing takes place, but for purposes of
     * ICE we wish to process the fact nonetheless but only to calculate the
     * elimination value.
     */
    protected void processIrrelevantFactRecord(StaticFact fact, int indices[], int factIndex, MDVector cube,
        Axis axes[]) throws QueryBeanException {
        processIrrelevantFactRecord(fact, indices, factIndex, cube, axes, convertedCube);
    }

    /*
     * (non-Javadoc)
     * 
     * @seecom.sas.solutions.odcs.query.base.BaseQuery#processIrrelevantFactRecord
     * (com.ralnoro.solutions.odcs.data.beans.StaticFact, int[], int,
     * com.ralnoro.solutions.odcs.data.MDVector,
     * com.ralnoro.solutions.odcs.query.base.Axis[])
     */
    protected void processIrrelevantFactRecord(StaticFact fact, int indices[], int factIndex, MDVector cube,
        Axis axes[], MDVector convCube) throws QueryBeanException {

        double measure = fact.getMeasure();
        if (iceEnabled && measure != 0.) {
            boolean iceRelevant = true; // Assume it's relevant

            // isFactRelevant( fact, axes ) should be false for us to get here

            // If this fact is relevant for all but the Org dimension
            // with the remaining Org member not an output of the query, then
            // accumulate the fact's measure to the Elimination fact and process
            // it.

            // we'll do a delayed init of factMembers (only) when we know we
            // need it.
            int[] factMembers = null;
            boolean factMembersInit = false;
            // this function MUST be called before we index factMembers.

            for (int i = 0; i < indices.length; i++) {
                if (factMembersInit) {
                    int factDimIndex = axes[i].getFactDimIndex();
                    indices[i] = axes[i].getMemberIndex(factMembers[factDimIndex], factMembers);
                }
                // else
                // we already have it from above. performance.

                if (i == orgDimIndex) { // Org dim must be absent
                    if (indices[i] != -1) {
                        iceRelevant = false;
                        break;
                    }
                } else {
                    // Non-org dims must have an index
                    if (indices[i] == -1) {
                        iceRelevant = false;
                        break;
                    }
                }
                // deferred initializer. performance.
                if (factMembersInit == false && indices[i] == -1) {
                    factMembersInit = true;
                    factMembers = fact.getMembers();
                }
            }
            if (iceRelevant == true) {
                processICE(fact, measure, cube, axes, convCube);
            }
        }
    }

    protected void processICE(StaticFact fact, double measure, MDVector cube, Axis axes[], MDVector convCube)
        throws QueryBeanException {
        // Accumulate ICE fact to eliminate Trader(does not exist)
        // IntraOrg transfers.
        if (iceEnabled && measure != 0) {
            getQueryStats().iceCount++;

            int[] members = fact.getMembers();
            int orgMember = members[orgFactIndex];
            int traderMember = members[traderFactIndex];

            // Avoid cases where there is no ambiguity
            int dom = -1;
            // An ICE fact is only built when org and trader differ, neither is the EXT trader, and
            // the source is neither Elim nor Total. This keeps elimination facts, which carry the
            // Elim source, from being eliminated again when they re-enter processing.
            if (orgMember != traderMember && !(orgMember == traderEXTMember || traderMember == traderEXTMember)
                && !(members[sourceFactIndex] == sourceElimMember || members[sourceFactIndex] == sourceTotalMember)) {
                // NB: The following call will arrive at dom == -1 if no
                // ICE is possible along that path.
                dom = orgTree.getImmediateDominator(members[orgFactIndex], members[traderFactIndex]);
            }
            if (dom >= 0) {
                // Construct a fact tuple as a copy of the relevant
                // member
                // tuple with the Org and Source dimensions replaced
                // with the dominator values
                if (iceFactTuple == null || iceFactTuple.length < members.length)
                    iceFactTuple = new int[members.length];
                System.arraycopy(members, 0, iceFactTuple, 0, members.length);
                iceFactTuple[sourceFactIndex] = sourceElimMember;
                iceFactTuple[orgFactIndex] = dom;
                // Get the POC and apply it to the measure
                double pocFactor = 1.0; // Normal measure
                // Without POC factors the full measure is eliminated (factor 1.0).
                if (pocFactors != null) { // Is there POC ?
                    // Acquire the POC factor
                    pocFactor = pocFactors.getFactorById(members[timeFactIndex], orgMember, traderMember);
                }
                // Create the ICE fact on the fly
                iceFact.setFields(iceFactTuple, -measure * pocFactor, null);
                // Add the ICE fact if the user is authorized for the
                // parent org
                getQueryStats().iceFactCount++;
                // The manufactured fact goes through the full fact path again, so it is filtered,
                // converted and added like any source fact. Its Elim source keeps it out of a
                // second ICE pass.
                processFactRecord(iceFact, 1, cube, axes, convCube);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.query.base.BaseQuery#postProcess()
     */
    protected void postProcess() throws NotFoundException, ODCSException, SQLException {

        if (logger.isDebugEnabled()) {
            logger.debug("multi-currency cube:\n" + expandedSolutionCube);
            logger.debug("converted-on-the-fly cube:\n" + convertedCube);
        }

        // Build the query solution to blend the multi-currency cube and the
        // balance sheet from the ConvertedCube, and adjust any member balances
        // in accordance with "specialized behaviors" such as EOA, hybrid
        // balance, period bal
        querySolution = new AccountBehaviorHelper(fmsVCube, this).execute();

        super.postProcess(); // Do everything else
    }

    // --------------------------------------------------------------------------
    // Specialized methods to use multi-dim cubes with behavior-wrapped axes
    // --------------------------------------------------------------------------

    /**
     * Run all rollups needed for this query.
     */
    protected void rollupSolution() throws NotFoundException, ODCSException, SQLException {

        // Do all summations needed for the expandedSolutionCube as well as the
        // convertedCube, both with the same account axis rollup mode.
        //
        // NB: each call to rollupSolution( cube, axes ) must be used to
        // roll up matched sets of dimensional cubes and axes.
        accountAxis.setRollupMode(3);
        rollupSolution(expandedSolutionCube, expandedSolutionAxes);
        rollupSolution(convertedCube, convertedCubeAxes);
    }

    protected void axesPostProcess() throws ODCSException {
        // Run the post processors for the working set axes, then the
        // converted cube axes.
        axesPostProcess(expandedSolutionAxes);
        axesPostProcess(convertedCubeAxes);
    }

    /**
     * For FMS, this is the ability to roll the some accounts up into other
     * accounts, e.g. sum "Total Revenue + Other Income = Gross income".
     */
    public void rollupSpecialAccounts() throws NotFoundException, ODCSException, SQLException {

        // This method applies (rolls up) only to the
        // multi-currency cube (not the convertedCube),
        // and only the account axis is set in the axes array.

        Axis[] axes = new Axis[expandedSolutionCube.getDimCardinalities().length];
        axes[accountAxisIndex] = accountAxis;

        accountAxis.setRollupMode(ROLL_IN_ALL_DIMS);
        rollupSolution(expandedSolutionCube, axes);
    }

    protected boolean overlapsAllFormula(ManufacturedFact fact, Axis[] axes) {
        // The check returns true at the first axis whose fact member is flagged ALL in that axis's
        // formula evaluation map.
        for (int i = 0; i < axes.length; i++) {
            int factDimIndex = axes[i].getFactDimIndex();
            int memberID = fact.getMembers()[factDimIndex];
            if (axes[i].getFormulaEvalTypeMap().get(memberID) == FormulaEvaluationType.ALL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if a user-defined formula member is under evaluation and must be
     * accumulated to the proper result cube location. We create indices based
     * on operand member indexes. e.g. leaf member list for membersource formula
     * and just the distinct member for member formula.
     */
    private boolean isNonDistFormulaFactRelevant(ManufacturedFact fact, Axis[] axes, int distIndex) {
        boolean isRelevant = true; // Assume relevancy
        int index;
        int[] members = fact.getMembers();
        MemberID[] vcubeMembers = (MemberID[]) fact.getUserData();
        for (int i = 0; i < axes.length; i++) {
            int factDimIndex = axes[i].getFactDimIndex();
            MemberID memberID;
            // Only the distinct axis is resolved from the raw fact member. Every other axis is
            // resolved from the MemberID in the fact's user data, which must be a MemberID array
            // indexed by fact dimension.
            if (i == distIndex) {
                index = axes[i].getMemberIndex(members[factDimIndex], members);
            } else {
                memberID = vcubeMembers[factDimIndex];
                Integer off = axes[i].getAxisIndex(memberID);
                index = off == null ? -1 : off.intValue();
            }
            // An unresolved dimension marks the fact irrelevant but the loop still fills the
            // remaining selectedIndices, which therefore always hold all axes, with -1 where a
            // dimension is missing.
            if (index < 0) {
                isRelevant = false;
            }
            selectedIndices[i] = index;
        }
        return isRelevant;
    }

    private boolean isAllFormulaFactRelevant(ManufacturedFact fact, Axis[] axes) {
        boolean isRelevant = true; // Assume true
        MemberID memberID;
        int index;
        MemberID[] vcubeMembers = (MemberID[]) fact.getUserData();
        for (int i = 0; i < axes.length; i++) {
            int factDimIndex = axes[i].getFactDimIndex();
            memberID = vcubeMembers[factDimIndex];
            Integer off = axes[i].getAxisIndex(memberID);
            index = off == null ? -1 : off.intValue();
            if (index < 0) {
                isRelevant = false;
            }
            selectedIndices[i] = index;
        }
        return isRelevant;
    }

    /**
     * Check if a user-defined formula member is under evaluation and must be
     * accumulated to the proper result cube location. We create indices based
     * on operand member indexes. e.g. leaf member list for membersource formula
     * and just the distinct member for member formula.
     */
    public boolean isFormulaFactRelevant(ManufacturedFact fact, Axis[] axes, boolean[] isDistIndex) {
        boolean isRelevant = true; // Assume relevancy
        int index;
        int[] members = fact.getMembers();
        MemberID[] vcubeMembers = (MemberID[]) fact.getUserData();
        for (int i = 0; i < axes.length; i++) {
            int factDimIndex = axes[i].getFactDimIndex();
            MemberID memberID;
            // isDistIndex is indexed by fact dimension, not by axis position.
            if (isDistIndex[factDimIndex]) {
                index = axes[i].getMemberIndex(members[factDimIndex], members);
            } else {
                memberID = vcubeMembers[factDimIndex];
                Integer off = axes[i].getAxisIndex(memberID);
                index = off == null ? -1 : off.intValue();
            }
            if (index < 0) {
                isRelevant = false;
            }
            selectedIndices[i] = index;
        }
        return isRelevant;
    }

    /**
     * Add the measure of a fact record to the query's result cube. We always
     * consult the result axes (not the solution or other working set axes).
     * 
     * @param fact
     *            the VCube fact
     * @param factFrequency
     *            the fact's post-formula frequency string
     * @param factTimeValue
     *            the systime name representing the fact's date
     * @param fmsQuery
     *            the query whose result cube and axes receive the value
     * @param formulaEvalType
     *            either leaf or member rule
     * @param vcubeDimId
     *            the formula's (segmented) dimension
     * @param idx
     *            key of the formula in formulaInfoMap
     */
    public void addResultCubeValue(ManufacturedFact fact, ExchangeRateTypeID targetXType, final String factFrequency,
        final String factTimeValue, final FMSQuery fmsQuery, FormulaEvaluationType formulaEvalType,
        DimensionID vcubeDimId, final BitSet formulaLeafFactIds, String idx, Map formulaInfoMap)
        throws NotFoundException, ODCSException, SQLException {
        // LEAF facts with a zero measure are skipped. Facts of other evaluation types are still
        // placed even when zero, so a zero can overwrite or roll into the result.
        if (formulaEvalType == FormulaEvaluationType.LEAF && fact.getMeasure() == 0.) {
            return; // Skip zero valued leaf facts, they don't matter
        }
        // Values always go to the result cube and result axes of the given query, not to the
        // solution cubes.
        MDVector cube = fmsQuery.getResultCube(); // ORIG
        Axis[] axes = fmsQuery.getResultAxes();
        FormulaInfo fi = (FormulaInfo) formulaInfoMap.get(idx);
        if (fi == null)
        {
            throw new ODCSEJBException("Formula info not found for formula " + idx);
        }
        int distIndex = -1;
        // Find the index of the segmented dimension in the query's axes
        for (int i = 0; i < axes.length; i++) {
            if (axes[i].getDimensionID().equals(vcubeDimId)) {
                distIndex = axes[i].getFactDimIndex();
            }
        }

        // Allocate the relelancy factIndex array
        boolean[] isDistIndex = new boolean[fmsQuery.getVCube().getFactTupleSize()];
        boolean incremental = false;

        boolean hasCalculatedRelevantFacts = false;

        // Incremental mode with referenced fact indexes applies only to formulas that are not
        // ALL-type and whose members do not touch an ALL-evaluated member on any axis.
        if (formulaEvalType != FormulaEvaluationType.ALL && !overlapsAllFormula(fact, axes)) {
            hasCalculatedRelevantFacts = true;
            incremental = true;
            // The referenced fact indexes must be at least as long as the fact tuple, because the
            // copy length is the tuple size.
            System.arraycopy(fi.getReferencedFactIndexes(), 0, isDistIndex, 0, isDistIndex.length);
        }
        // The segmented dimension is always treated as distinct. distIndex must have been found
        // among the result axes, or this index is -1 and the assignment throws.
        isDistIndex[distIndex] = true;
        // This sets incremental unconditionally, so the cube.set branch below is not reached from
        // this method.
        incremental = true;

        // The account axis rollup mode is switched off while the value is
        // added and restored before exiting.
        int orginalAccountAxisRollupMode = NO_ROLLUPS;
        AccountAxis distributionAccountAxis = null;

        PeriodTypeQualifier qualifier = FrequencyUtils.lookupQualifier(factFrequency);

        // First construct an axis array containing the result axes (read-only)
        // with modified (VCube fact-matching) time/account axes.
        // Keep this local axes array in query order so that it can be used
        // directly
        // for any query operations without extra transforms (e.g. rollup(..) )

        Axis[] querySpecializedAxes = new Axis[axes.length];
        int timeAxisIndex = vcubeQueryInfo.getAxisIndexForRole(11);
        int accountAxisIndex = vcubeQueryInfo.getAxisIndexForRole(1);

        for (int i = 0; i < querySpecializedAxes.length; i++) {
            if (i == timeAxisIndex) {
                // Imbed the input fact's frequency as the leaf query's time
                // mbr.
                // CAVEAT: our freq member ID must exactly match the leaf
                // freq(s)
                querySpecializedAxes[i] = fmsQuery.timeAxisFactory.getAxis(qualifier, factTimeValue);

            } else if (i == accountAxisIndex && (axes[i] instanceof AccountAxis)) {
                distributionAccountAxis = (AccountAxis) axes[accountAxisIndex];
                orginalAccountAxisRollupMode = distributionAccountAxis.getRollupMode();
                // Rollups on the shared account axis are switched off while the value is placed.
                // The earlier mode is restored at the end of the method, but an exception thrown
                // in between leaves it switched off.
                distributionAccountAxis.setRollupMode(NO_ROLLUPS);
                querySpecializedAxes[i] = distributionAccountAxis;
            } else {
                querySpecializedAxes[i] = axes[i];
            }
        }

        if (isFormulaFactRelevant(fact, querySpecializedAxes, isDistIndex)) {
            if (incremental) {
                boolean relevant = false;
                // only populate this if relevant.
                for (int i = 0; i < querySpecializedAxes.length; i++) {
                    int factDimIndex = querySpecializedAxes[i].getFactDimIndex();
                    // relevant becomes true if any axis holds the fact member only indirectly, for
                    // example through a rollup, rather than as a direct member.
                    relevant |= !querySpecializedAxes[i].containsMemberDirectly(fact.getMembers()[factDimIndex]);
                    if (!isDistIndex[factDimIndex]) {
                        // Axes for non-distinct dimensions are nulled, so the incremental rollup
                        // only walks the distinct dimensions.
                        querySpecializedAxes[i] = null;
                    }

                }
                incrementalRollup(cube,
                    querySpecializedAxes,
                    selectedIndices,
                    fact.getMeasure(),
                    formulaLeafFactIds,
                    relevant || hasCalculatedRelevantFacts);
            } else {
                cube.set(cube.normalize(selectedIndices), fact.getMeasure());
            }
        }
        // Restore the original account axis mode
        if (distributionAccountAxis != null) {
            distributionAccountAxis.setRollupMode(orginalAccountAxisRollupMode);
        }
    }

    public double getResultCubeValue(MemberID[] memberIDs, MDVector cube, Axis[] axes, int[] dimIndexes) {
        int nDims = axes.length; // Dimen cards
        // Construct a normalized list of cube coords
        int[] dimCoords = new int[nDims];
        for (int i = 0; i < memberIDs.length; i++) {
            int factDimIndex = dimIndexes[i];
            // The axis position and the fact dimension index are the same number here, so this
            // assumes the axes are in fact-dimension order. Coordinates left unset default to 0.
            dimCoords[factDimIndex] = axes[factDimIndex].getAxisIndex(memberIDs[i]);
        }
        // Return the result
        return cube.get(dimCoords);
    }

    /**
     * Return the flag indicating if CTA logic in scope
     * 
     * @return Returns true if CTA enabled.
     */
    public boolean isCtaEnabled() {
        return ctaEnabled;
    }

    /**
     * Return the flag indicating if ICE is enabled for this query
     * 
     * @return Returns true if ICE enabled.
     */
    public boolean isIceEnabled() {
        return iceEnabled;
    }

    /**
     * Return the flag indicating if R/E in scope
     * 
     * @return Returns true if R/E enabled.
     */
    public boolean isReEnabled() {
        return reEnabled;
    }

    public int getRoleToAxisIndex(int role) {
        Integer i = (Integer) roleToAxisIndex.get(role);
        // A role not present in the query has no mapping, and the unboxing then throws a
        // NullPointerException.
        return i.intValue();
    }

    /**
     * Solution and result axes share positions, so one role map serves both.
     */
    public Axis getSolutionAxisByRole(int roleID) {
        return getSolutionAxes()[((Integer) roleToAxisIndex.get(roleID)).intValue()];
    }

    public Axis getResultAxisByRole(int roleID) {
        return getResultAxes()[((Integer) roleToAxisIndex.get(roleID)).intValue()];
    }

    public Axis[] getSolutionAxes() {
        return expandedSolutionAxes;
    }

    public MDVector getSolutionCube() {
        return expandedSolutionCube;
    }

    public Axis[] getResultAxes() {
        return resultAxes;
    }

    public MDVector getResultCube() {
        return resultCube;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.odcs.query.base.BaseQuery#getQueryCube()
     */
    public MDVector getQueryCube() {
        return resultCube;
    }

    /**
     * Return the currency helper of this query.
     */
    public VCubeCurrencyHelper getCurrencyHelper() {
        return currencyHelper;
    }

    /**
     * Get the single-instance parent FMSVCube. Class FMSQuery is bound to this
     * value. Provided for convenience during initialization.
     */
    public FMSVCube getFmsVCube() {
        return fmsVCube;
    }

    /**
     * Centralized access to getExchageRateType.
     * 
     * @param mid
     *            account member ID
     * @return exchange rate type, or -1 if the member has no FMS account
     */
    public int getExchangeRateType(int mid) {
        FMSAccount fmsAccount = (FMSAccount) memberToFMSAccount.get(mid);
        if (fmsAccount != null)
            return fmsAccount.getXrateType();
        // -1 means the member has no FMS account.
        return -1;
    }

    /**
     * Return the axes used by the converted cube.
     * 
     * @return Returns the convertedCubeAxes.
     */
    public Axis[] getConvertedCubeAxes() {
        return convertedCubeAxes;
    }

    /**
     * Return the intermediate (converted) cube used to convert balance sheet
     * currency to PReportingCurr
     * 
     * @return Returns the convertedCube.
     */
    public MDVector getConvertedCube() {
        return convertedCube;
    }

    protected boolean formulaResolution() throws NotFoundException, QueryBeanException, SQLException {
        FormulaResolution formRes = new FormulaResolution(this, vcube, selectors);
        // The result depends only on formulaFact, which the FormulaResolution constructor is
        // expected to set.
        return formulaFact != null;
    }

    protected void formulaExecution(boolean flag) throws NotFoundException, ODCSException, SQLException {
        FormulaExecution formExe = new FormulaExecution(this, flag, formulaQuery, queryAxes);
    }

    /**
     * this is used by formulaResolution() to run a query prior to running a
     * formula.
     */
    protected MDVector formulaOperandsFact() throws NotFoundException, QueryBeanException {
        BaseQuery fmsFormQuery = null;
        try {
            FMSFormulaQueryFactory queryFactory = (FMSFormulaQueryFactory) QueryHelper.getFMSFormulaQueryFactory();
            fmsFormQuery = queryFactory.execute(security, vcube, formulaOperandsAxis, null);
            setFormulaQuery(fmsFormQuery);
            return ((FMSFormulaQuery) fmsFormQuery).getResultCube();
        } catch (Exception e) {
            // Any failure in running the operand query is reported as a QueryBeanException without
            // the cause.
            throw new QueryBeanException();
        }
    }

    public BaseQuery getFormulaQuery() {
        return formulaQuery;
    }

    protected QueryStats createQueryStats() {
        return new FMSQueryStats();
    }

    public FMSQueryStats getQueryStats() {
        return (FMSQueryStats) this.queryStats;
    }

    /**
     * get the POCFactors object for POC adjustments.
     * 
     * @return POCFactors
     */
    public POCFactors getPOCFactors() throws QueryBeanException {
        // POC factors are fetched lazily and cached for later calls.
        if (pocFactors == null) {
            pocFactors = fmsVCube.getPOCFactors();
        }
        return pocFactors;
    }

    public Map getFormulaInfoMap() {
        // The map is created lazily on first access and is the same instance for the query's life.
        if (formulaInfoMap == null)
            formulaInfoMap = new HashMap();
        return formulaInfoMap;
    }

    public int getAccountAxisIndex() {
        return accountAxisIndex;
    }

    public int getAnalysisAxisIndex() {
        return analysisAxisIndex;
    }

    public int getCurrencyAxisIndex() {
        return currencyAxisIndex;
    }

    public int getOrgAxisIndex() {
        return orgAxisIndex;
    }

    public int getSourceAxisIndex() {
        return sourceAxisIndex;
    }

    public int getTimeAxisIndex() {
        return timeAxisIndex;
    }

    public int getTraderAxisIndex() {
        return traderAxisIndex;
    }

    public VCubeQueryInfo getVcubeQueryInfo() {
        return vcubeQueryInfo;
    }
}
