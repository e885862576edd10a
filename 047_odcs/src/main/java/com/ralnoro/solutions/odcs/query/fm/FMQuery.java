package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Query that builds an FM solution: each relevant fact is written to an
 * expanded cube (raw value, by currency) and to a converted cube (value
 * converted to the target currency). When ICE is enabled, intercompany
 * elimination facts are generated and processed as well.
 */
public class FMQuery extends Query {

	/**
	 * @return the FMQueryStats instance
	 */
	public FMQueryStats getFMQueryStats() {
		return (FMQueryStats) this.queryStats; 
	}
	
	/**
	 * @return the FMSolutionCube instance
	 */
	public FMSolutionCube getFMSolution() {
		return this.fmSolution; 
	}

	/**
	 * @return the accountDeterminArray instance
	 */
	public int[] getAccountDeterminArray() {
		return this.accountDeterminArray; 
	}

	/**
	 * @return the FM settings of the cube
	 */
	public CubeFMInfo getFMInfo() {
		return this.fmInfo;
	}

    private static final Logger logger = Logger.getLogger(FMQuery.class);
	/**
	 * Specific settings of the cube dimensions involved
	 * in the FM solution
	 */
	protected final CubeFMInfo fmInfo = queryRuntime.getFMInfo();
    private final boolean isDebugEnabled = logger.isDebugEnabled();

	/**
	 * Org hierarchy tree, used to find the common parent of org and trader
	 * for ICE processing
	 */
	private final CompressedIndexTree orgTree;

	/**
	 * Re-used tuple for creating ICE settings
	 */
	private short		iceFactTuple[];
	
	/**
	 * Cached dimension indexes, for quicker reference
	 */
	private final short accountIdx = fmInfo.getAccountIdx();
	private final short currencyIdx = fmInfo.getCurrencyIdx();
	private final short orgIdx = fmInfo.getOrgIdx();
	private final short sourceIdx;
	private final short timeIdx = fmInfo.getTimeIdx();
	private final short traderIdx;
	private final short traderEXTMembIdx, sourceElimMembIdx;

	/**
	 * Shared tuple for ICE processing
	 */
	private final QueryFact iceFact;

	/** 
	 * Keep track of the indexes of all flow and balance accounts
	 * */
	protected final VarShortArray flowAccountIdxs;
	protected final VarShortArray balanceAccountIdxs;

	/**
	 * Differentiate flow and balance accounts in an array for use during processing. This array can be
	 * directly indexed by account member index (not position)
	 */
	protected final int[] accountDeterminArray;
	
	/**
	 * Preallocated arrays for xrate lookups, to minimize memory allocation
	 */
	private final short xRateLookupTuple[];
	private final int   xRateReorderedKeyTuple[], xRateMissingKeyTuple[];

	/**
	 * The FM solution, created in createSolutionCube
	 */
	private FMSolutionCube fmSolution;

	/**
	 * A shortcut to the MDVector containing the values
	 * converted to the target currency.
	 */
	private MDVector convertedCube;

	/**
	 * A shortcut to the MDVector containing the raw values
	 * by currency, before conversion.
	 */
	private MDVector expandedCube;

	/**
	 * The currency member index to which all facts are converted to.
	 */
	private short targetCurrencyMemberIdx;

    /**
     * @param indexAxes
     * @param runtime
     * @param axes
     * @param options
     */
    public FMQuery(IndexAxis[] indexAxes,
                   QueryRuntime runtime,
                   Axis[] axes,
                   QueryOptions options, QueryParameters params) {
        super(indexAxes, runtime, axes, options,params);
        
        this.sourceIdx = this.fmInfo.getSourceIdx();
        this.traderIdx = fmInfo.getTraderIdx();
        this.orgTree = queryCube.getHierarchyTrees()[orgIdx];
        
		this.traderEXTMembIdx = fmInfo.getTraderEXTMemberIdx();
		this.sourceElimMembIdx = fmInfo.getSourceHierarchy().getSourceElimMemberIdx();
        
        // The lookup buffers are sized to the dimension count plus two, so the exchange-rate key
        // can carry two extra coordinates beyond the cube's own dimensions.
        this.xRateLookupTuple = new short[queryCube.getDimTypeCount()+2];
        this.xRateReorderedKeyTuple = new int[queryCube.getDimTypeCount()+2];
        this.xRateMissingKeyTuple = new int[queryCube.getDimTypeCount()+2];

        this.iceFact = new QueryFact();

		// Sized by the cardinality of the account dimension, so every account member index of the
		// cube has a slot here, whether or not it is on a query axis.
		this.accountDeterminArray = new int[queryCube.getCardinality(accountIdx)];
		
		this.flowAccountIdxs = new VarShortArray();
		this.balanceAccountIdxs = new VarShortArray();
	        
		// Account behavior 0 marks a balance account; every other behavior, including 4
		// (non-frequency stat), is counted as flow here.
		for (short i=0; i < this.accountDeterminArray.length; i++) {
			// account behavior 0 is a balance account, marked 0; all others are flow, marked 1
			if (fmInfo.getFMAccount(i).getAccountBehavior() == 0) {
				// index by account member index, not position
				this.accountDeterminArray[i] = 0;
				this.balanceAccountIdxs.add(i);
			}
			else {
				// index by account member index, not position
				this.accountDeterminArray[i] = 1;
				this.flowAccountIdxs.add(i);
			}
		}
		
    }

	protected QueryStats createQueryStats() {
		return new FMQueryStats(this.queryId);
	}

	/**
	 * Create the FMSolutionCube instance
	 */
	public SolutionCube createSolutionCube(Axis[] relevantAxes) {

		// save the target currency index for later use
		this.targetCurrencyMemberIdx = relevantAxes[this.currencyIdx].getMemberIdxs()[0];
		
		boolean balances = false, flow = false;
		short[] members = relevantAxes[accountIdx].getMemberIdxs();
		
		// The loop stops as soon as both kinds of account have been seen; with an empty account
		// axis both flags stay false.
		for (int i=0; i < members.length; i++ ) {
			if (balances && flow ) // don't need to iterate if both are found
				break;
			
			if (this.fmInfo.getFMAccount(members[i]).getAccountBehavior() == 0) {
				balances = true;
			}
			else {
				flow = true;
			}
		}
		
		Axis balanceTimeAxis = new Axis(this.fmInfo.getBalanceTimeNonAdders(), relevantAxes[timeIdx], queryCube.getHierarchyTrees()[timeIdx]);
		
		// The solution must be created here before any fact is processed, because
		// processFactRecord writes through the expandedCube and convertedCube shortcuts set just
		// below.
		this.fmSolution = (FMSolutionCube) new FMSolutionCube(this.queryRuntime, getFMQueryStats(), balanceTimeAxis, relevantAxes[timeIdx],
				timeIdx, relevantAxes, 
				this.fmInfo.getAccountMap(), this.fmInfo.getAccountIdx(),
				this.fmInfo.getFlowFreqMap(), this.fmInfo.getBalFreqMap(),
				this.fmInfo.getFrequencyIdx())
			.init();

        // get shortcuts to expanded and converted cubes
        this.expandedCube = this.fmSolution.getExpandedSolution().getCube();
        this.convertedCube = this.fmSolution.getConvertedSolution().getCube();

		return (SolutionCube) this.fmSolution;
	}

	/**
	 * Only those facts that are relevant to the query are processed.
	 * The raw value of each relevant fact is written to the expanded cube,
	 * and the value converted to the target currency to the converted cube.
	 * If ICE is enabled, perform the ICE calculations by creating ICE facts
	 */
    protected boolean processFactRecord(QueryFact fact, short splitOrgIdx) {
	    queryStats.getValues().filteredFacts++;

	    if (this.isDebugEnabled) {
	    	logger.debug("processing fact: "
                	+ Utils.toString(fact.getMemberIdxs()) + ": "
					+ debugUtil.tupleToCodes(fact.getMemberIdxs()) + ": "
					+ fact.getValue());
		}
        
        Axis[] axes = fmSolution.getExpandedSolution().getAxes();
        
        if (!QueryUtil.isFactRelevant(fact, axes, selectedIndices)) 
            return false;

        queryStats.getValues().relevantFacts++;

        double rawValue = fact.value;

        // Zero facts are counted as relevant but write nothing, so they never reach the cubes or
        // trigger ICE.
        if (rawValue != 0.0) {

            short acctMember = fact.memberIdxs[accountIdx];
            FMAccount fmAccount = fmInfo.getFMAccount(acctMember);
            if (fmAccount == null) {
                throw new ODCSRuntimeException("Missing FMAccount: " + acctMember);
            }

            // A non-negative split org replaces the org of the fact in place. This changes the
            // caller's tuple and happens before the rate lookup, so the rate is read for the split
            // org.
            if (splitOrgIdx>=0) {
                fact.memberIdxs[orgIdx] = splitOrgIdx;

            }
            
            // currency index in fact,xRateTypeIdx is index in xRates dimension.
            double xRate = fmInfo.getXRate(this.xRateCube, fact.memberIdxs,
                            fmAccount.getXRateTypeIdx(),
                            this.targetCurrencyMemberIdx,
                            this.xRateLookupTuple,
                            this.xRateReorderedKeyTuple, this.xRateMissingKeyTuple);

            // build missingRate list
            if (collectMissingRates && Double.isNaN(xRate)) {
	        	short xRateTypeIdx = fmAccount.getXRateTypeIdx();
				int xRateTypeId = queryCube.getMemberId(fmInfo.getXRateTypeIdx(), xRateTypeIdx);
                short timeIdx = fact.memberIdxs[this.timeIdx];
				int timeId = queryCube.getMemberId(this.timeIdx, timeIdx);
                short sourceCurrencyIdx = fact.memberIdxs[currencyIdx];
				int sourceCurrencyId = queryCube.getMemberId(currencyIdx, sourceCurrencyIdx); 
				short targetCurrencyIdx = this.fmSolution.getTargetCurrencyMemberIdx();
				int targetCurrencyId = queryCube.getMemberId(currencyIdx, targetCurrencyIdx);
	        	ExchangeRateDTO e = new ExchangeRateDTO(new MemberID(xRateTypeId),
	        			new MemberID(sourceCurrencyId),
	        			new MemberID(targetCurrencyId),
	        			new MemberID(timeId),
	        			0d );
	        	int currencyCard = queryCube.getCardinality(currencyIdx);
	        	int timeCard = queryCube.getCardinality(this.timeIdx);
	        	// Builds a single int key from source currency, target currency, time and rate
	        	// type. The multiplication is done in int, so very large cardinalities can
	        	// overflow.
	        	e.setIndex((sourceCurrencyIdx * currencyCard * currencyCard * timeCard) +
	        			(targetCurrencyIdx * currencyCard * timeCard) +
	        			(timeIdx * timeCard) +
	        			xRateTypeIdx);
	        	missingRates.add(e);
	        }
			
            // With a rate of 2.0 and a raw value of 50, 100 is written to the converted cube,
            // while the raw 50 goes to the expanded cube.
            double value = rawValue * xRate;

            // write to converted cube
            selectedIndices[currencyIdx] = (short) 0;
            if (this.isDebugEnabled) {
            	logger.debug("  writing " + value + " to convertedCube: "
                        + Utils.toString(selectedIndices) + ": "
                        + DebugUtil.coordToCodes(selectedIndices, axes, queryCube));
            }

            convertedCube.add(selectedIndices, value);

            // write to expanded cube
            short currency = fact.memberIdxs[currencyIdx];
            // The expanded cube keeps one slot per source currency, and this maps the fact's
            // currency member to its position on the currency axis.
            selectedIndices[currencyIdx] = this.fmSolution.getCurrencyAxis()
                .getIndirectionIndex(currency);


            if (this.isDebugEnabled) {
            	logger.debug("  writing " + rawValue + " to expandedCube: "
                        + Utils.toString(selectedIndices) +	": "
                        + DebugUtil.coordToCodes(selectedIndices, axes, queryCube));
            }
            expandedCube.add(selectedIndices, rawValue);

            // ICE
            if (this.fmSolution.isIceEnabled()
                    && (rawValue != 0.0)) {
                processICE(fact, rawValue);
            }
        } 
        // zero values get dropped on the floor like we just read them from the source data
        
        
        return true;
    }

    /**
     *  <p>Create intercompany elimination facts for this fact and
     *  add to fact stream. Calls processFactRecord recursively for each 
     *  elim fact
     */
    private void processICE(QueryFact fact, double rawValue) {

		short tupleIndexes[] = fact.memberIdxs;
		short org    = tupleIndexes[orgIdx];
		final short trader = tupleIndexes[traderIdx];
		int orgByOrg = -1;
		// Elimination is skipped for self-trades, EXT on either side, facts that already carry the
		// elimination source (which ends the recursion), and pairs with no common parent in the
		// org tree.
		if ((org == trader) ||
			(org == this.traderEXTMembIdx) ||
			(trader == this.traderEXTMembIdx) ||
			(tupleIndexes[this.sourceIdx] == this.sourceElimMembIdx) ||
			((orgByOrg = (short) orgTree.idom(org, trader)) < 0) ) // are these inter-org transactions?
			return;		// not inter-org trans or cannot do elim


		// create new elim fact for fact stream and recurse (elim fact won't
		// recurse further as it has the elimination source and therefore returns above)

        short vc = (short) orgTree.vc(orgByOrg);

	    // The tuple buffer is reused across calls and only grows. The ICE fact shares it, so
	    // anything reading iceFact must finish before the next processICE call.
	    if (this.iceFactTuple == null || this.iceFactTuple.length < tupleIndexes.length)
			this.iceFactTuple = new short[tupleIndexes.length];
        System.arraycopy(tupleIndexes, 0, iceFactTuple, 0, tupleIndexes.length);
    	// The elimination fact is posted to the vc node of the common parent, with the sign of the
    	// value reversed, under the elimination source.
    	iceFactTuple[sourceIdx] = sourceElimMembIdx;
    	iceFactTuple[orgIdx] = (short)vc;
        iceFact.memberIdxs = iceFactTuple;
        iceFact.value = -rawValue;

        getFMQueryStats().iceFactCount += 1;

        // The original org is passed as the split org, so the recursive call overwrites the
        // elimination fact's org with it before looking up the rate and writing.
        processFactRecord(iceFact, org);
    }

    /**
     * Final pass of post-processing that is specific
     * to FMQuery
     * 
     * Removal of rolled-up values for non-frequency stat accounts
     * within all the axes
     */
    protected void finalProcessing() {
		maskNonFreqAccountRollups(true);
    }
	
	/**
	 * For each account member with account behavior 4 (non-frequency stat),
	 * mask the cells at its intersections with the non-leaf members of the
	 * other axes, unless the cell is calculated by a formula.
	 * 
	 * @param trapFormulas Whether to leave alone cells that are overridden or
	 * generated by formulas.
	 */
	protected void maskNonFreqAccountRollups(boolean trapFormulas) {
		VarShortArray nonLeafNonFreqMemberPositions = new VarShortArray();
		Axis[] accountAxes = this.querySolution.getAxes();
		short[] members = accountAxes[fmInfo.getAccountIdx()].getMemberIdxs();
		// These are positions on the account axis, not member indexes, because getIntersections
		// works with axis positions.
		for (short i=0; i < members.length; i++) {
			if (this.fmInfo.getFMAccount(members[i]).getAccountBehavior() == 4){
				nonLeafNonFreqMemberPositions.add(i);
			}
		}
		
		short[] members2mask = nonLeafNonFreqMemberPositions.toArray();
		if (members2mask.length == 0) return;

		ArrayList tosquids = new ArrayList();
		
		// foreach axis other than accounts, collect the intersections of its non-leaf members with the accounts to mask
		for (short axisIdx=0; axisIdx < accountAxes.length; axisIdx++) {
			CompressedIndexTree cit = queryCube.getHierarchyTrees()[axisIdx];
			// The account axis and dimensions without a hierarchy are skipped, since they have no
			// rollups to mask.
			if (axisIdx == fmInfo.getAccountIdx() || cit.size() == 0) 
				continue;
			
			Axis cAxis = this.querySolution.getAxes()[axisIdx];
			VarShortArray cAxisNonLeafPositions = new VarShortArray();
	
			for (short i=0; i < cAxis.getMemberIdxs().length; i++) {
				if (!cit.isLeaf(cAxis.getMemberIdxs()[i]))
					cAxisNonLeafPositions.add(i);
			}
			
			if (cAxisNonLeafPositions.size() > 0){
				short[][] intersections = QueryUtil.getIntersections(this.querySolution.getCube(), axisIdx, cAxisNonLeafPositions.toArray(), fmInfo.getAccountIdx(), members2mask);
				for (int i=0; i < intersections.length; i++){
					QueryFact f = new QueryFact(intersections[i],1d);
					tosquids.add(f);
				}
			}
		}
		
		// Intersections found from more than one axis may repeat; masking the same cell twice does
		// nothing new.
		CompressedListRowMajor toKill = new CompressedListRowMajor(accountAxes.length, 1);
		toKill.add(tosquids);
		FormulaFactTrapper trapper = null;
		// if a formula overrides one of the cells we should not touch, trap them
		if (trapFormulas && ODCSConfig.IS_FORMULA_ENABLED && this.formulasInfo.getFormulaCount() > 0)
			trapper = this.formulasInfo.getFactTrapper();
		
		int killed = 0, calced = 0; 
		QueryFact squid = new QueryFact();
		squid.memberIdxs = new short[queryCube.getDimTypeCount()];
		for (Iterator iter = toKill.iterator(); iter.hasNext(); ) {
			CompressedFact killMe = (CompressedFact) iter.next();
			// expand for formula trapper
			short[] positions = killMe.memberIdxs;
			for (int i=0; i < squid.memberIdxs.length; i++) {
				// The cell positions are turned back into member indexes because the formula
				// trapper matches on members.
				squid.memberIdxs[i] = querySolution.getAxes()[i].getMemberIdxs()[positions[i]];
			}
			if (trapFormulas && trapper != null && trapper.isTrapped(squid)) {
				calced++;
				continue;
			}
			MDVector cube = this.querySolution.getCube();
			int index = cube.normalize(positions);
			double value = cube.get(index);
			// Cells that are already NaN are left as they are and not counted, so only real
			// rolled-up values get the stat-rollup marker.
			if (!Double.isNaN(value)) {
				cube.set(index, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
				killed++;
			}
		}
		
		if (logger.isDebugEnabled())
			logger.debug("Finished masking rollups of non-leaf stat accounts: " + killed + " masked, " + calced + " ignored due to calculated cells");
	}
	
	/**
	 * Rollup the solution cube. The expanded and converted cubes are
	 * rolled up separately, with a different account axis rollup mode for each.
	 */
	protected void rollupSolution() {
	    if (this.isDebugEnabled) {
	    	logger.debug(debugUtil.formatAxesWithCodes(this.fmSolution.getExpandedSolution().getAxes()));
	        
	        for(int i=0; i < fmSolution.getExpandedSolution().getAxes().length; i++ )
	        	logger.debug(fmSolution.getExpandedSolution().getAxes()[i].toString(true, queryCube.getHierarchyTrees()[i]));
	        logger.debug("pre rollup expanded cube:" + fmSolution.getExpandedSolution().getCube().formatForPrinting());
			logger.debug("pre rollup converted cube:" + fmSolution.getConvertedSolution().getCube().formatForPrinting());
	    }

	    // The expanded and converted cubes share one account axis, so the rollup mode must be set
	    // just before each rollup: 0 for expanded and 1 for converted.
	    fmSolution.getAccountAxis().setRollupMode(0);
		int rollups = QueryUtil.rollupSolution(fmSolution.getExpandedSolution());
		queryStats.getValues().rollups += rollups;
		fmSolution.getAccountAxis().setRollupMode(1);
		queryStats.getValues().rollups += QueryUtil.rollupSolution(fmSolution.getConvertedSolution());

        if (this.isDebugEnabled) {
            try {
                logger.debug("post rollup expanded cube:" + fmSolution.getExpandedSolution().getCube().formatForPrinting());
                logger.debug("post rollup converted cube:" + fmSolution.getConvertedSolution().getCube().formatForPrinting());
	        } catch (Exception e) {
	        	logger.error(e);
	        }
	    }
	}

    /**
     * DEBUG helper: log the axes
     * @param axes
     */
	protected void logQueryAxes(Axis[] axes, QueryCube queryCube) {
	    logger.info(DebugUtil.formatAxesWithCodes("FMQuery Axes", axes, queryCube));
	}
}
