package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.formulas.fm.FMQueryFormulaDriver;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryId;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.util.BitArray;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * FMQuery supports Financial Management compliant query resolution for ODCS.
 */
public class FMQuery extends Query
{
    private static final Logger logger = Logger.getLogger(FMQuery.class);
    /**
     * The debug flag is read once per instance, so changing the log level after construction has
     * no effect on the fact logging of this query.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    protected final CubeFMInfo fmInfo;
    
    //cached off vvvvvvvvv 
    
    /** tree for ICE logic determination **/
    private final CompressedIndexTree orgTree;
    private short[] iceFactTuple;
    
    /** caching Dimension types to avoid map lookups **/
    private final short accountIdx;
    private final short currencyIdx;
    private final short orgIdx;
    private final short sourceIdx;
    private final short timeIdx;
    private final short traderIdx;

    /** Member Index of Trader External used in ICE checks */
    private final short traderEXTMembIdx;
    
    /***the index for the Total+VC member used in ICE checks. **/
    private final short sourceTotalVCMembIdx;
    
    /***the index for the SourceElim member used in ICE checks. **/
    private final short sourceElimMembIdx;
    /**
     * Facts Tuply thinger to hand off to ICE processing
     */
    private final CompressedFact iceFact;
    /**
     * Indexes of the time members that have a right sibling
     */
    private final short[] balanceTimeNonAdders;

    /** Flow vs Balance account indexes of the query cube */
    protected final VarShortArray flowAccountIdxs;
    protected final VarShortArray balanceAccountIdxs;
    
    /**
     * Rollup method per account of the query cube: 0 for balance accounts, 1 for all others.
     */
    protected final int[] accountDeterminArray;

    
    /** cached xrate tuply thinger **/
    private final short[] xRateLookupTuple;
    /** cached xrate tuply thinger **/
    private final int[] xRateReorderedKeyTuple;
    /** cached xrate tuply thinger **/
    private final int[] xRateMissingKeyTuple;
    //cached off ^^^^^^^^^^^
    
    /** The current solution we will end up building **/
    protected FMSolutionCube fmSolution;
    
    /** Target currency, taken from the currency axis when the solution cube is created **/
    private short targetCurrencyMemberIdx;

    /**
     * Converted cube of the solution, set when the solution cube is created
     */
    protected MDVector convertedCube;

    /**
     * Expanded cube of the solution, set when the solution cube is created
     */
    protected MDVector expandedCube;
    private final HashSet               missingRates;
    private final boolean               collectMissingRates;

    /**
     * FMQuery Constructor that takes Selectors vs Axes
     * @param userDTO the SecurityDTO this query will run under
     * @param vCubeId the cube to run the query against
     * @param selectedGroups the Selectors for the query
     * @param runtime the QueryRuntime contains the data needed for the query to calculate its
     *            results.
     */
    public FMQuery(final SecurityDTO userDTO, final int vCubeId,
            final Selector[] selectedGroups, final QueryRuntime runtime,
            QueryOptions options,
            final boolean expandEnabled, final boolean rollupEnabled, final boolean postProcessEnabled)

    {
        this(userDTO, vCubeId, selectedGroups, null, runtime, options, null, expandEnabled,
                rollupEnabled, postProcessEnabled);
    }

    /**
     * FMQuery constructor that takes Axis vs Selectors
     * @param userDTO the SecurityDTO this query will run under
     * @param vCubeId the cube to run the query against
     * @param axes the Axis for the query (similar to Selectors)
     * @param runtime the QueryRuntime contains the data needed for the query to calculate its
     *            results.
     */
    public FMQuery(final SecurityDTO userDTO, final int vCubeId, final Axis[] axes,
            final QueryRuntime runtime, final QueryOptions options, String queryStatsID,
            final boolean rollupEnabled, final boolean postProcessEnabled)
    {
        this(userDTO, vCubeId, null, axes, runtime, options, queryStatsID, true, rollupEnabled,
                postProcessEnabled);
    }
    /**
     * FMQuery constructor that takes Selectors or Axes
     * @param userDTO the SecurityDTO this query will run under
     * @param vCubeId the cube to run the query against
     * @param selectedGroups the Selectors for the query
     * @param runtime the QueryRuntime contains the data needed for the query to calculate its
     *            results.
     */
    protected FMQuery(final SecurityDTO userDTO, final int vCubeId,
            final Selector[] selectedGroups, final Axis[] axes, final QueryRuntime runtime,
            QueryOptions options, String queryStatsID,
            final boolean expandEnabled, final boolean rollupEnabled, final boolean postProcessEnabled)
    {
        super(userDTO,vCubeId,selectedGroups,axes,runtime,queryStatsID,options.isResultCacheEnabled(), expandEnabled, rollupEnabled,postProcessEnabled);
        this.fmInfo = runtime.getFMInfo();
        
        accountIdx=fmInfo.getAccountIdx();
        currencyIdx=fmInfo.getCurrencyIdx();
        orgIdx=fmInfo.getOrgIdx();
        timeIdx=fmInfo.getTimeIdx();
        sourceIdx=fmInfo.getSourceIdx();
        traderIdx=fmInfo.getTraderIdx();
        
        // The org tree comes from the query axes rather than the query cube, so ICE ancestor
        // lookups see only the org hierarchy of this query's axis.
        orgTree=this.axes[orgIdx].getTree();
        traderEXTMembIdx = fmInfo.getTraderEXTMemberIdx();
        sourceTotalVCMembIdx=fmInfo.getSourceHierarchy().getSourceTotalVCMemberIdx();
        sourceElimMembIdx=fmInfo.getSourceHierarchy().getSourceElimMemberIdx();
        // The three exchange rate scratch tuples are sized to the dimension count plus two and
        // reused for every fact, so getXRate must not keep them between calls.
        xRateLookupTuple=new short[queryCube.getDimTypeCount()+2];
        xRateReorderedKeyTuple=new int[queryCube.getDimTypeCount()+2];
        xRateMissingKeyTuple=new int[queryCube.getDimTypeCount()+2];
        iceFact=new CompressedFact();
        
        this.collectMissingRates = options.isReturnMissingXrates();
        
        if(collectMissingRates)
            missingRates = new HashSet();
        else
            missingRates = null;
        
        
        
        CompressedIndexTree timeCompressedIndexTree = queryCube.getHierarchyTrees()[timeIdx];
        short numTimeMembers=(short) queryCube.getMemberIds(timeIdx).length;
        
        VarShortArray balanceTimeNonAddersVSA = new VarShortArray();
        // A time member is kept only when it has a right sibling (rightSibling is not -1), so the
        // last child under each parent never appears in balanceTimeNonAdders.
        for(short i = 0; i < numTimeMembers; i++) 
            if(timeCompressedIndexTree.rightSibling(i) != -1)
                balanceTimeNonAddersVSA.add(i);
        
        balanceTimeNonAdders = balanceTimeNonAddersVSA.toArray();
        
        
        // Split the accounts into balance and flow accounts
        accountDeterminArray = new int[queryCube.getMemberIds(accountIdx).length];
        

            
        flowAccountIdxs = new VarShortArray();
        balanceAccountIdxs = new VarShortArray();
        // Each account index gets exactly one of the two lists and one entry in
        // accountDeterminArray, 0 for behavior 0 and 1 for every other behavior.
        for(short i=0;i<accountDeterminArray.length;i++) {
            if(fmInfo.getFMAccount(i).getAccountBehavior() == 0) {
                accountDeterminArray[i] = 0;
                balanceAccountIdxs.add(i);
            } else {
                // All non-balance accounts are treated as flow accounts
                accountDeterminArray[i] = 1;
                flowAccountIdxs.add(i);
            }
        } 

        
    }

    @Override
    protected QueryStats createQueryStats(final String queryStatsID)
    {
        return new FMQueryStats(queryStatsID != null ? queryStatsID : QueryId.getNext());
    }


    /***
     * Lets us Queryies intialise to the complete set and pass the initialised one to Subsequent Queries
     * allowing this to be initialised without an additional pass on the Fact Table
     */
    @Override
    protected boolean initializeRelevantFacts()
    {
        // This is true only while the runtime array exists and is still flagged for
        // initialization, so it never holds together with useRelevantArray.
        return queryRuntime.getQueryRelevantArray() != null && queryRuntime.isInitializeQueryRelevantArray();
    }
    
    /***
     * Lets us Queryies intialise to the complete set and pass the initialised one to Subsequent Queries
     * allowing this to be initialised without an additional pass on the Fact Table
     */
    @Override
    protected boolean useRelevantArray() 
    {
        return queryRuntime.getQueryRelevantArray() != null && !queryRuntime.isInitializeQueryRelevantArray();
    }
    
    /**
     * @return the relevant-fact bit array held by the query runtime, with true for the facts
     * the query must process
     */
    @Override
    protected BitArray getRelevantArray(){
        return this.queryRuntime.getQueryRelevantArray();
    }
    
    /***
     * Flip the switch and we can stop initialising things....
     */
    @Override
    protected void markRelevantInitialized()
    {
        // Once this flag is cleared, later queries on the same runtime use the shared relevant
        // array instead of filling it again.
        this.queryRuntime.setInitializeQueryRelevantArray(false);
    }

    @Override
    public SolutionCube createSolutionCube(final Axis[] axes)
    {
        // Only the first currency member of the axis is used as the conversion target, so the
        // currency axis must hold at least one member.
        targetCurrencyMemberIdx = axes[currencyIdx].getMemberIdxs()[0];
        
        // Look for both Flow and Balance accounts
        // The loop stops once both kinds have been found
        boolean hasFlowAccounts = false;
        boolean hasBalanceAccounts = false;
        final short[] queryAccountIdxs = axes[accountIdx].getMemberIdxs();
        
        // The loop stops early once both account kinds are seen; with no query accounts both flags
        // stay false.
        for(int i=0;i<queryAccountIdxs.length && !(hasFlowAccounts && hasBalanceAccounts);i++)
        {
            if(fmInfo.getFMAccount(queryAccountIdxs[i]).getAccountBehavior() == 0)
                hasBalanceAccounts = true;
            else
                hasFlowAccounts = true;
        } 
        
        final Axis timeAxisIterator = new Axis(balanceTimeNonAdders, 
                                        axes[timeIdx]);

        // The expanded and converted cubes are cached right after init, so processFactRecord must
        // not run before createSolutionCube.
        fmSolution =
                (FMSolutionCube) new FMSolutionCube(timeAxisIterator, axes[timeIdx], timeIdx, axes,
                        queryCube.getVCubeId(), fmInfo.getAccountMap(), fmInfo.getAccountIdx(), fmInfo
                                .getFlowFreqMap(), fmInfo.getBalFreqMap(), fmInfo.getFrequencyIdx(), this).init();

        // Cache the expanded and converted cubes
        expandedCube = fmSolution.getExpandedSolution().getCube();
        convertedCube = fmSolution.getConvertedSolution().getCube();
        
        return fmSolution;
    }

    /**
     * Process the fact record, filter out ones that are not relevant to this query.
     * @param fact The Fact to be processed
     * @return false if the fact is not relevant to the query, otherwise true
     */
    @Override
    protected boolean processFactRecord(final CompressedFact fact, final int direction)
    {
        queryStats.getValues().filteredFacts++;
        
        if ((isDebugEnabled)&&(ODCSConfig.ODCS_DEBUG_FACT_LOGGING))
        {
            logger.debug("processing fact: "
                    + Utils.toString(fact.getMemberIdxs())
                    + ": "
                    + debugUtil.tupleToCodes(fact.getMemberIdxs())
                    + ": "
                    + fact.getValue());
        }
        /** Dont bother proccessing it if it's not relevant **/
        final Axis[] queryAxes = fmSolution.getExpandedSolution().getAxes();
        // selectedIndices is filled by isFactRelevant and then reused below as the write
        // coordinate, so its currency slot is overwritten twice per fact.
        if(!QueryUtil.isFactRelevant(fact, queryAxes,selectedIndices)) {
            return false;
        }

        queryStats.getValues().relevantFacts++;

        double factValue=fact.value;
        final short account=fact.memberIdxs[accountIdx];

        // Zero facts are counted as relevant but write nothing and never produce an ICE entry.
        if (factValue != 0.0)
        {
            /** Local Query vars that will go into processing **/
            final FMAccount fmAccount = fmInfo.getFMAccount(account);
            if (fmAccount == null)
            {
                final String msg = "Missing FMAccount: " + account;
                throw new ODCSRuntimeException(msg);
            }

            // When no rate is found xRate is NaN, so the converted value written below is NaN as
            // well; it is only recorded when collectMissingRates is set.
            double xRate=fmInfo.getXRate(xRateCube, fact.memberIdxs, fmAccount.getXRateTypeIdx(),targetCurrencyMemberIdx, xRateLookupTuple, xRateReorderedKeyTuple, xRateMissingKeyTuple);

            // see if we need to return missing rates
            if(collectMissingRates && Double.isNaN(xRate))
            {
                // we need to keep track if the requested rate did not match up to avoid
                // missing fact exceptions.
                final short curRateTypeIdx=fmAccount.getXRateTypeIdx(); 
                final int   xRateTypeIdx=queryCube.getMemberId(fmInfo.getXRateTypeIdx(),curRateTypeIdx);
                final short curTimeMemberIdx = fact.memberIdxs[timeIdx];
                // This local timeIdx shadows the field, so the field must be read as this.timeIdx
                // until the end of this block.
                final int   timeIdx = queryCube.getMemberId(this.timeIdx,curTimeMemberIdx);
                final short curFromCurrencyIdx = fact.memberIdxs[currencyIdx];
                final int   fromCurrencyIdx = queryCube.getMemberId(currencyIdx,curFromCurrencyIdx);
                final short targetCurrencyIdx = fmSolution.getTargetCurrencyMemberIdx();
                final int   toCurrencyIdx = queryCube.getMemberId(currencyIdx, targetCurrencyIdx);

                // create the key & value
                final ExchangeRateDTO exchRate = new ExchangeRateDTO(new MemberID(xRateTypeIdx),
                                                                     new MemberID(fromCurrencyIdx),
                                                                     new MemberID(toCurrencyIdx),
                                                                     new MemberID(timeIdx),
                                                                     0.0);
                // assign the maximal theoretical index of the exchange rate to the exchange rate
                final int nCurrencyCt     = queryCube.getMemberIds(currencyIdx).length; 
                final int nTimeCt         = queryCube.getMemberIds(this.timeIdx).length;
                // Example: with 3 currencies and 4 time members, from 1, to 2, time 3 and rate
                // type 0 give 1*3*3*4 + 2*3*4 + 3*4 + 0 = 36+24+12 = 96.
                final int nMaxExchRateIdx = curFromCurrencyIdx *
                                            nCurrencyCt *
                                            nCurrencyCt *
                                            nTimeCt +
                                            targetCurrencyIdx *
                                            nCurrencyCt *
                                            nTimeCt +
                                            curTimeMemberIdx *
                                            nTimeCt +
                                            curRateTypeIdx;
                exchRate.setIndex(nMaxExchRateIdx);

                // add this to the map
                missingRates.add(exchRate);
            }
            // convert to the target currency
            final double convertedValue = factValue * xRate; 

            // Write the converted fact
            selectedIndices[currencyIdx] = 0;
            
            if ((isDebugEnabled)&&(ODCSConfig.ODCS_DEBUG_FACT_LOGGING))
            {
                logger.debug("  writing "
                        + convertedValue
                        + " to convertedCube: "
                        + Utils.toString(selectedIndices)
                        + ": "
                        + DebugUtil.coordToCodes(selectedIndices, queryAxes));
            }
            
            convertedCube.add(selectedIndices, convertedValue);
            
            
            // Write the unconverted fact at its own currency in the expanded cube
            final short memberIdx=fact.memberIdxs[currencyIdx];
            // The expanded cube keeps the unconverted value at the fact's own currency, mapped
            // through the currency axis indirection.
            selectedIndices[this.currencyIdx] = fmSolution.getCurrencyAxis().getIndirectionIndex(
                    memberIdx);
            
            if ((isDebugEnabled)&&(ODCSConfig.ODCS_DEBUG_FACT_LOGGING))
            {
                logger.debug("  writing "
                        + fact.value
                        + " to expandedCube: "
                        + Utils.toString(selectedIndices)
                        + ": "
                        + DebugUtil.coordToCodes(selectedIndices, queryAxes));
            }
            
            expandedCube.add(
                    selectedIndices,
                fact.value);
            
            if (fmSolution.isIceEnabled())
            {	
            	// ICE entries are built from the unconverted factValue and pass again through
            	// processFactRecord, so they get their own conversion and relevance check.
            	processICE(fact, factValue);
            }
        }
        
        return true;
         
    }

    /**
     * Applies the rules necessary to complete posting ICE records to the solution cube. The
     * negated fact value is posted to the source elimination member of the org's VC.
     * @param fact
     * @param factValue
     */
    protected void processICE(final CompressedFact fact, final double factValue)
    {
        short parent=0;
        final short[] memberIdxs=fact.memberIdxs;

        
        /** Skip facts that cannot produce an ICE entry */
        final short org=memberIdxs[orgIdx];
        final short trader=memberIdxs[traderIdx];
        // No elimination is posted for trading with itself or with the external trader, or for
        // facts already at the elimination or Total+VC source, which also stops the recursive call
        // from looping.
        if ((org == trader) || (org == traderEXTMembIdx) || (trader == traderEXTMembIdx)
                || (memberIdxs[sourceIdx] == sourceElimMembIdx) || (memberIdxs[sourceIdx] == sourceTotalVCMembIdx))
        {
            return;
        }
        /**determine if the fact needs ICE processing or to be eliminated. 
         * fact is eliminated (negated) if the Entity being processed is a descendent of
         * a peer of the child of their vc 
         * 
         */
        parent=orgTree.getIdom(org, trader);
        if(parent>=0) {
            parent=orgTree.vcOf(parent);    
        } else {
            return;
        }
        

        /** Ensure the tuple can hold the fact's member indexes **/
        if (iceFactTuple==null || iceFactTuple.length<memberIdxs.length){
            iceFactTuple = new short[memberIdxs.length];
            
        }
            
        System.arraycopy(memberIdxs, 0, iceFactTuple, 0, memberIdxs.length);
        
        iceFactTuple[sourceIdx] = sourceElimMembIdx; // Source elimination member
        iceFactTuple[orgIdx] = parent; // Get Index of VC
        iceFact.memberIdxs=iceFactTuple;
        iceFact.value = -factValue; // negated fact value

        // Process the fact
        getFMQueryStats().iceFactCount++;

        // Passing through processFactRecord counts the ICE fact in filteredFacts and relevantFacts
        // as well as in iceFactCount.
        processFactRecord(iceFact, 1);
    }
    
    /**
     * delegate the post processing method onto the FMSolutionCube's and have us invoke it
     */
    @Override
    protected void postProcess()
    {
        final long startTime = System.currentTimeMillis();
        // FM post processing and its timing run before the base post processing step.
        this.fmSolution.postProcess();
        ((FMQueryStats) this.queryStats).totalPostProcessingTime = System.currentTimeMillis()
                - startTime;
        
        super.postProcess();
    }
    
    @Override
    protected void rollupSolution()
    {
        
        if ((isDebugEnabled)&&(ODCSConfig.ODCS_DEBUG_ACCOUNTING_LOGGING))
        {
            logger.debug(this.debugUtil.formatAxesWithCodes(this.fmSolution.getExpandedSolution().getAxes()));
            
            for (int i=0;i<this.fmSolution.getExpandedSolution().getAxes().length;i++)
                logger.debug(this.fmSolution.getExpandedSolution().getAxes()[i].toString(true));
            
            logger.debug("pre rollup expanded cube:"
                    + fmSolution.getExpandedSolution().getCube().formatForPrinting());
            logger.debug("pre rollup converted cube:"
                    + fmSolution.getConvertedSolution().getCube().formatForPrinting());
        }
        /* Roll up the expanded solution with account rollup mode 0, the converted one with mode 1 */
        fmSolution.getAccountAxis().setRollupMode(0);
        queryStats.getValues().rollups += QueryUtil.rollupSolution(fmSolution.getExpandedSolution());
        fmSolution.getAccountAxis().setRollupMode(1);
        queryStats.getValues().rollups += QueryUtil.rollupSolution(fmSolution.getConvertedSolution());
        
        
        if ((isDebugEnabled)&&(ODCSConfig.ODCS_DEBUG_ACCOUNTING_LOGGING))
        {
            try {
                logger.debug("post rollup expanded cube:"
                    + fmSolution.getExpandedSolution().getCube().formatForPrinting());
                logger.debug("post rollup converted cube:"
                    + fmSolution.getConvertedSolution().getCube().formatForPrinting());
            } catch (Exception e) {
                logger.error(e);
            }
        }
    }
    
    @Override
    protected void finalProcessing()
    {
        // For FMQueries we must apply the rollup mask 
        maskNonFreqAccountRollups(true);
    }
    
    /**
     * Masks the non-leaf rollups of accounts with behavior 4 along every dimension other than the
     * account dimension, skipping cells trapped by formulas when applyFormulaTrapper is set
     */
    protected void maskNonFreqAccountRollups(boolean applyFormulaTrapper) 
    {
        int maskedCells = 0;
        int trappedCellCount = 0;
        
        VarShortArray monthOnlyVSA = new VarShortArray();
        Axis[] solutionAxis = querySolution.getAxes();
        
        short[] solutionAccountIdxs = solutionAxis[fmInfo.getAccountIdx()].getMemberIdxs();
        for(short i = 0; i < solutionAccountIdxs.length; i++) {
            // Positions are stored against the solution account axis, not against member indexes
            // of the cube.
            if(fmInfo.getFMAccount(solutionAccountIdxs[i]).getAccountBehavior() == 4)
                monthOnlyVSA.add(i);
        }

        boolean trapFormulas = applyFormulaTrapper && ODCSConfig.IS_FORMULA_ENABLED && formulasInfo.getFormulaCount() > 0;
        
        short[] calculatedAccountsIdxs = monthOnlyVSA.toArray();
        // Without behavior 4 accounts nothing is masked and no debug summary is logged.
        if ( calculatedAccountsIdxs.length == 0) return;
        
        ArrayList maskCoords = new ArrayList();
        for(short i = 0; i < solutionAxis.length; i++) {
            CompressedIndexTree maskedAxisTree = queryCube.getHierarchyTrees()[i];
            // The account dimension and dimensions with an empty hierarchy tree are never masked.
            if(i == fmInfo.getAccountIdx() || maskedAxisTree.size() == 0) continue;

            Axis curAxis = querySolution.getAxes()[i];

            VarShortArray tmpVSA = new VarShortArray();
            for(short j = 0; j < curAxis.getMemberIdxs().length; j++)
                if(!maskedAxisTree.isLeaf(curAxis.getMemberIdxs()[j])) tmpVSA.add(j);

            if(tmpVSA.size() < 1) continue;
            short[][] intersections = QueryUtil.getIntersections(
                    querySolution.getCube(),
                    i,
                    tmpVSA.toArray(),
                    fmInfo.getAccountIdx(),
                    calculatedAccountsIdxs);

            for(int j = 0; j < intersections.length; j++) {
                maskCoords.add(
                    new CompressedFact(
                        intersections[j],
                        1.0));
            }
        }

        // Example: a cell that is a non-leaf on two axes yields two equal coordinates; a cell is
        // masked once for each copy the list returns.
        CompressedListRowMajor maskCoordsList = new CompressedListRowMajor(solutionAxis.length, 1);
        maskCoordsList.add(maskCoords);
        
        // Mask the cells, except those trapped by formulas
        FormulaFactTrapper formulaFactTrapper = trapFormulas ? formulasInfo.getFactTrapper() : null;
        CompressedFact movingFact = new CompressedFact();
        movingFact.memberIdxs = new short[queryCube.getDimTypeCount()];
        for(Iterator iter = maskCoordsList.iterator(); iter.hasNext();) {
            CompressedFact cur = (CompressedFact) iter.next();
            short[] curCoordinates = cur.memberIdxs;
            for(int j = 0; j < movingFact.memberIdxs.length; j++) 
                movingFact.memberIdxs[j] = querySolution.getAxes()[j].getMemberIdxs()[curCoordinates[j]];
            // Cells trapped by formulas keep their values; all other collected cells are set to
            // STAT_ACCOUNT_ROLLUP_NAN.
            if (trapFormulas && formulaFactTrapper != null && formulaFactTrapper.isTrapped(movingFact))
                trappedCellCount++;
            else {
                querySolution.getCube().set(
                    curCoordinates,
                    NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
                maskedCells++;
            }
                
        }
        if(logger.isDebugEnabled())
            logger.debug(
                "Finished masking rollups of non-leaf stat accounts: "
                    + maskedCells
                    + " masked, "
                    + trappedCellCount
                    + " ignored due to calculated cells");
    }
    /**
     * Getter for the FMInfo object
     * @return FMInfo used for this Query
     */
    public CubeFMInfo getFMInfo()
    {
        return this.fmInfo;
    }

    /**
     * @return the FMQueryStats object
     */
    public FMQueryStats getFMQueryStats()
    {
        return (FMQueryStats) this.queryStats;
    }

    public FMSolutionCube getFMSolution()
    {
        return this.fmSolution;
    }
    
    public Collection getMissingXrates()
    {
        // Returns null unless the query options asked for missing exchange rates.
        return missingRates;
    }
    
    public int[] getAccountDeterminArray()
    {
        // This returns the live array, so changes by callers also change this query's account
        // rollup modes.
        return this.accountDeterminArray;
    }

    public short[] getBalanceTimeNonAdders()
    {
        return this.balanceTimeNonAdders;
    }

    /**
     * Override to create a proper driver for this query
     */
    @Override
    protected void formulaResolution() 
    {
        formulaDriver = new FMQueryFormulaDriver(queryRuntime, querySolution, this);
    }
    
    protected void logQueryAxes(final Axis[] axes, final QueryCube queryCube){
        logger.info(DebugUtil.formatAxesWithCodes("FMQuery Axes", axes, queryCube));
    }
    
    protected ResultCache getResultCache()
    {
        return queryCube.getResultCache();
    }}
