/*
 * Answers fact and elimination queries against a virtual cube through one shared, stateless
 * instance. existsQuery goes straight to each fact set bound to the cube and stops at the first
 * match. factQuery builds QueryData, orders the selectors, sends one FactQueryRequest through
 * Dispatcher, rethrows any processor failure, and converts the returned QueryFacts to FactDTOs,
 * masking values the caller may not read. elimQuery checks the options and picks a path by elim
 * type. Types 1 and 2 add org, trader, account and currency selectors, expand the time member by
 * account behavior, and run an ElimFactQuery. Type 3 groups orgs by functional currency and runs
 * one finance MDX query per currency.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleQueryException;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.ElimRuleSpecificationError;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.InvalidCurrencyException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.processor.FactQueryRequest;
import com.ralnoro.solutions.odcs.processor.ProcessorLog;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.FactQueryResponse;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryFactWithIds;
import com.ralnoro.solutions.odcs.query.QueryId;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.query.fm.ElimFactQuery;
import com.ralnoro.solutions.odcs.query.fm.InterCompElimQuery;
import com.ralnoro.solutions.odcs.query.fm.NetInterCoElimQuery;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The FactQueryManager is the central contact point for fact query calls.
 */
public final class FactQueryManager {

    /**
     * Created eagerly when the class loads. The class has no instance fields, so sharing this
     * object carries no state from one call to the next.
     */
    static private final FactQueryManager singleton = new FactQueryManager();

    private static final Logger logger = Logger
        .getLogger(FactQueryManager.class);

    /**
     * A private constructor leaves getInstance as the only way to reach the object.
     */
    private FactQueryManager() {
        // prevent construction
    }

    /**
     * Always returns the same eagerly created instance.
     */
    public static FactQueryManager getInstance() {
        return singleton;
    }

    /**
     * Returns true as soon as any fact set bound to the cube yields at least one fact for the
     * selectors. Returns false when the cube has no fact sets or none of them match. Fact sets
     * after the first match are never loaded. The selectors go in as given, without the reordering
     * that factQuery applies.
     */
    public boolean existsQuery(
        VCubeID vcubeID,
        Selector[] selectors,
        FactQueryOptions options
    ) {
        // determine all factsets assigned to this vcube
        List vcFactSets = VCubeFactSetFactory.getInstance().find(vcubeID);
        // for each factset, check to see if there are facts that satisfy the query
        for (int i = 0; i < vcFactSets.size(); i++) {
            // The factory returns a raw list, so each entry is cast to VCubeFactSet to read its
            // fact set id.
            int factSetId = ((VCubeFactSet) vcFactSets.get(i)).getFactSetId();
            // A factory instance is looked up for each fact set id and asked for facts with object
            // ids for this cube and these selectors. The two Integer.MIN_VALUE arguments and the
            // true flag are passed through as they stand.
            CompressedFactList factsWithObjectIds =
                CompressedFactFactory.getInstance(new FactSetID(factSetId))
                    .getFactsWithObjectIds(
                        vcubeID, factSetId,
                        Integer.MIN_VALUE, Integer.MIN_VALUE,
                        selectors,
                        true);
            // if there are any facts returned from the factset for the selectors, return true
            if (factsWithObjectIds.size() > 0) {
                return true;
            }
        }
        // no facts were found to satisfy the query so return false
        return false;
    }

    /**
     * Execute a Fact Query against a cube.
     *
     * @param vcubeId the VCubeID of the cube
     * @param selectors the Selector array specifying the filtering
     * @param options the FactQueryOptions
     * @return FactQueryResults
     */
    public FactQueryResults factQuery(
        VCubeID vcubeId,
        Selector[] selectors,
        FactQueryOptions options
    ) {
        // With the split flag false, convert stores its single FactQueryResults under the key
        // Boolean.FALSE, which is the key read back here.
        Map fqrMap = factQuery(vcubeId, selectors, options, false);
        // This return statement works if splitResultByFactSet == false
        return (FactQueryResults) fqrMap.get(Boolean.FALSE);
    }

    /**
     * The returned map depends on splitResultByFactSet. When false, it has one entry:
     * Boolean.FALSE mapped to a FactQueryResults. When true, its keys are FactSetIDs, with one
     * entry for each fact set that contributed at least one fact, so a query with no facts gives
     * an empty map.
     */
    public Map factQuery(
        VCubeID vcubeId,
        Selector[] selectors,
        FactQueryOptions options,
        boolean splitResultByFactSet
    ) {
        // start stays 0 unless debug logging is on, and the timing log at the end checks for that.
        long start = 0;

        Canonicalizer.logQueryStart(
            "factQuery() - starting query: ", logger, vcubeId, selectors, options);

        if (logger.isDebugEnabled()) {
            start = System.currentTimeMillis();
        }
        // The runtime inside queryData provides the query cube and the fact info. Both are
        // captured now because convert needs them after dispatch.
        QueryData queryData =
            Canonicalizer.createQueryData(vcubeId, options, selectors);
        QueryCube qcube = queryData.getRuntime().getQueryCube();
        CubeFactInfo factInfo = queryData.getRuntime().getFactInfo();

        // The selectors are reordered against the query cube before the request is built. The true
        // flag here differs from the false passed on the elim path.
        ReorderedSelectors reorderedSelectors =
            Canonicalizer.getOrderedSelectors(vcubeId, selectors, qcube, true);
        Selector[] orderedSelectors = reorderedSelectors.orderedSelectors;

        // Each call gets a new query id. The fact trapper is turned on unless the options ask for
        // invalid facts.
        QueryParameters parms = getQueryParameters(options);

        // Only one request is sent, which is why the first element of the dispatcher's response
        // array is the only one read.
        FactQueryRequest[] requests = {
            new FactQueryRequest(orderedSelectors, options, parms)
        };
        //Check if the query has to be submitted to the internal calc engine
        if(options.isRunOnInternalQP()) {
            // Every request is pinned to processor id 0 before dispatch. The loop covers the whole
            // array even though it holds a single request.
            for (int i = 0; i < requests.length; i++) {
                requests[i].setQueryProcessorId(0);
            }
        }

        // Dispatch the query to the QPs...
        ProcessorResponse pr = Dispatcher.query(queryData, requests)[0];

        // Write any information in the QPs query log...
        ProcessorLog log = pr.getExecutionLog();

        // The processor log is written before the error check, so a failing query still leaves its
        // log. A null log is simply skipped.
        if (log != null) {
            log.log();
        }

        // A RuntimeException from the processor is rethrown unchanged. Any other Throwable,
        // including checked exceptions and Errors, is wrapped in ODCSRuntimeException, so callers
        // only ever see unchecked exceptions.
        Throwable x = pr.getThrowable();
        if (x != null) {
            if (x instanceof RuntimeException) {
                throw (RuntimeException) x;
            } else {
                throw new ODCSRuntimeException(x);
            }
        }

        // The cast relies on the processor putting a FactQueryResponse in the result whenever it
        // reports no throwable.
        FactQueryResponse fqr = (FactQueryResponse) pr.getResult();

        Map results = convert(fqr, options, qcube, factInfo, splitResultByFactSet);

        // Checking start != 0 skips the timing line if debug logging was turned on after the query
        // began.
        if (logger.isDebugEnabled() && (start != 0)) {
            long total = System.currentTimeMillis() - start;
            logger.debug("executed fact query in " + total + " ms");
        }

        return results;
    }

    /**
     * Walks the response facts in order. It masks each fact's value if the user cannot read one of
     * its members, turns the fact into a FactDTO, and then either puts it in an array at the
     * fact's own position or appends it to a list for its fact set. The map layout is the one
     * described on the public factQuery.
     */
    private Map convert(
        FactQueryResponse response,
        FactQueryOptions options,
        QueryCube qc,
        CubeFactInfo factInfo,
        boolean splitByFactSet
    ) {
        List <QueryFact> facts = response.getFacts();

        CompressedIndexTree[] trees = qc.getHierarchyTrees();
        // Admin users skip masking. For everyone else, alloweds[d][m] says whether member index m
        // of cube dimension d is readable.
        boolean secure = !SolutionsSecurityContextLocator.isSolutionRoleAdminUser();
        boolean[][] alloweds = null;
        if (secure) {
            alloweds = SecurityFilter.getReadableMbrIdxs(qc.getInternalDimensionIds(), trees);
        }

        // Object ids are included only when the options are MatchingFactQueryOptions and ask for
        // them. In that case every fact is cast to QueryFactWithIds, so the response has to carry
        // that subtype.
        boolean includeObjIds = false;
        if (options instanceof MatchingFactQueryOptions)
            includeObjIds = ((MatchingFactQueryOptions) options).isIncludeObjectIds();

        // The flat array exists only in the unsplit mode. In the split mode the DTOs go into
        // dtoMap instead.
        FactDTO[] dtos  = null;
        if (!splitByFactSet)
            dtos = new FactDTO[facts.size()];

        Map dtoMap = new HashMap();

        // dimension type role 12 is the trader
        int traderIdx = qc.getDimTypeIdxForRole(DimensionTypeRole.TRADER);
        // fact.factSetIdx is a position in this array, which turns it into the real fact set id
        // when grouping.
        int[] factSetIds = qc.getFactSetIds();
        FactDTOMill mill = FactDTOMill.getInstance();
        for (int i = 0; i < facts.size(); ++i) {

            QueryFact fact = facts.get(i);

            int[] idxs   = fact.memberIdxs;

            // The fact's member indexes are checked dimension by dimension. The first unreadable
            // member replaces the value with SECURITY_NAN and ends the check, and the fact is
            // still returned with its value hidden. For example, if alloweds[0][5] is false, a
            // fact whose first member index is 5 comes back as SECURITY_NAN. When
            // MEMBER_SECURITY_IGNORE_TRADER is set, the trader dimension is never checked.
            if (secure) {
                for (int j = 0; j < idxs.length; ++j) {
                    if(ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER && j==traderIdx) continue;
                    // A null row means the dimension has no restriction, so no member of it hides
                    // a value.
                    if (alloweds[j] != null && alloweds[j][idxs[j]] == false) {
                        fact.value = NaNConstants.SECURITY_NAN;
                        break;
                    }
                }
            }

            FactDTO dto = null;
            boolean valid = false;
            if (includeObjIds){
                dto = mill.toDTO((QueryFactWithIds) fact, trees, factInfo);
            }
            else {
                dto = mill.toDTO(fact, trees, factInfo);
            }

            // dtos[i] lines up with facts[i], so the unsplit result keeps the response order.
            if (!splitByFactSet){
                dtos[i] = dto;
            }
            else {
                // Facts are grouped by real fact set id. Each group is a LinkedList, so facts keep
                // their response order within their fact set.
                FactSetID factSetId = new FactSetID(factSetIds[fact.factSetIdx]);
                List factDTOList = (List) dtoMap.get(factSetId);
                if (factDTOList == null){
                    factDTOList = new LinkedList();
                    dtoMap.put(factSetId, factDTOList);
                }
                factDTOList.add(dto);
            }
        }//end of for ( loop through all the facts )

        // Keys are Boolean.FALSE in the unsplit mode and FactSetIDs in the split mode. Callers
        // have to read it with the key type that matches the flag they passed.
        Map queryResults = new HashMap();
        if (!splitByFactSet) {
            FactQueryResults fqr =
                new FactQueryResults(dtos, response.isCompleted(), response.getStats());
            queryResults.put(Boolean.FALSE, fqr);
        }
        else {
            // Create a FactQueryResults per fact set ID
            Iterator dtoIter = dtoMap.entrySet().iterator();
            // Each fact set gets its own FactQueryResults. All of them share the completed flag
            // and the stats of the whole response.
            while (dtoIter.hasNext()){
                Map.Entry entry = (Map.Entry) dtoIter.next();
                FactSetID key = (FactSetID) entry.getKey();
                List value = (List) entry.getValue();
                FactDTO[] tmpDTOs =
                    (FactDTO[]) value.toArray(new FactDTO[0]);
                boolean[] tmpValids = null;

                FactQueryResults fqr =
                    new FactQueryResults(tmpDTOs, response.isCompleted(), response.getStats());
                queryResults.put(key, fqr);
            }
        }

        return queryResults;
    }

    /**
     * Turns selectors, already in cube order, into axes of the runtime's query cube for the elim
     * queries.
     */
    private Axis[] getAxes(Selector[] selectors, QueryRuntime runtime) {
        return QueryUtil.convertAxes(selectors, runtime.getQueryCube());
    }

    /**
     * Both fact queries and elim queries get their query id and trapper setting here, one new id
     * per call.
     */
    private QueryParameters getQueryParameters(FactQueryOptions options) {
        QueryParameters parms = new QueryParameters(QueryId.getNext());
        parms.setUseFactTrapper(!options.isIncludeInvalidFacts());
        return parms;
    }

    /**
     * Both elim paths call this. It stops any user who lacks the solution admin role.
     */
    private void throwIfNotSuperUser() {
        if (!SolutionsSecurityContextLocator.isSolutionRoleAdminUser()) {
            throw new ODCSRuntimeException("superuser priveleges are required");
        }
    }


    /**
     * Executes the calc defined for an elim query.
     * @param vcubeId The cube to run the query against.
     * @param options The query data.
     * @return An ElimRuleResultSet that represents the results from the query.
     */
    public ElimRuleResultSet elimQuery(VCubeID vcubeId, ElimQueryOptions options) {

        // Required fields are checked before any cube data is loaded.
        if (!options.verifyRequiredFields()) {
            throw new ODCSRuntimeException("missing required field");
        }


        // The runtime is built once and handed to whichever path handles the elim type.
        QueryRuntime queryRuntime =
            Canonicalizer.createQueryData(vcubeId, options).getRuntime();

        // Types 1 and 2 go through the ElimFactQuery path and type 3 through the reporting entity
        // path. Any other value is rejected here.
        switch (options.getElimType()) {
            case 1:
            case 2:
                return executeElimFactQuery(vcubeId, queryRuntime, options);
            case 3:
                return reportingEntityQuery(vcubeId, queryRuntime, options);
            default:
                throw new ODCSRuntimeException("unknown elim type");
        }
    }

    /**
     * Turns the slicers into selectors and adds the fixed org, trader, account and currency
     * selectors. It then orders them, checks for admin rights, builds the axes and runs the query
     * class that matches the elim type.
     */
    private ElimRuleResultSet executeElimFactQuery(
        VCubeID vcubeId,
        QueryRuntime queryRuntime,
        ElimQueryOptions options
    ) {
        // Each slicer becomes a selector with exactly one member, in slicer order.
        Selector[] selectors = convertSlicers(options.getSlicers());

        // This call may replace the time selector's members in place with the expanded period
        // list, and it throws for slicer roles that are not allowed.
        ElimSelectors preppedSelectors = prepSelectorsForElims(selectors, 
                queryRuntime.getQueryCube(), 
                options.getCreditAccountMembers(), 
                options.getDebitAccountMembers()); 
        
        // The false flag here differs from the true used by factQuery.
        ReorderedSelectors reorderedSelectors =
            Canonicalizer.getOrderedSelectors(
                vcubeId, preppedSelectors.selectors, queryRuntime.getQueryCube(), false);


        // The admin check comes after selector preparation, so bad slicers are reported before
        // missing rights.
        throwIfNotSuperUser();

        ElimFactQuery factQuery = null;        
        
        QueryParameters parms = getQueryParameters(options);
        
        Axis[] axes = getAxes(reorderedSelectors.orderedSelectors, queryRuntime);

        // Only types 1 and 2 reach this method from elimQuery, so the default case cannot be hit
        // from there.
        switch (options.getElimType()) {

            case 1 :
                factQuery = new InterCompElimQuery(queryRuntime, axes, options, parms);
                break;

            case 2 :
                factQuery = new NetInterCoElimQuery(queryRuntime, axes, options, parms);
                break;

            default :
                throw new UnsupportedOperationException("unknown query type");
        }

        // execute must run before getResults, whose result is cast to ElimRuleResultSet.
        factQuery.execute();

        return (ElimRuleResultSet) factQuery.getResults();
    }

    /**
     * Preprocessor for Elim queries. Expands the single leaf time member
     * according to the account behavior and adds Org, Trader, Account and
     * Currency selectors in front of the given slicers.  Does not accept
     * Account, Currency, Organization, or Trader slicers; will use a single
     * slicer member given for Analysis.
     *
     * @param origSelectors the slicer selectors
     * @param cube the query cube
     * @param creditMembers the credit account members
     * @param debitMembers the debit account members
     * @return the prepared selectors
     */
    private ElimSelectors prepSelectorsForElims( 
        Selector[] origSelectors,
        QueryCube cube,      
        MemberID[] creditMembers,
        MemberID[] debitMembers
    ) {
        // Holds the final array: org, trader, account and currency selectors followed by the
        // caller's slicers.
        ElimSelectors elimSelectors = new ElimSelectors();
        
        // These stay -1 unless a time slicer is present. The Balance and Flow expansions below
        // read them, so those behaviors need a time slicer.
        int timeSelectorIndex = -1;        
        int timeCubeIndex = -1;
        // dimension type roles: 1 account, 3 analysis, 5 currency, 7 org, 11 time, 12 trader
        for (int i = 0; i < origSelectors.length; i++) {
            // Each slicer's dimension and dimension type are read as of the current timestamp to
            // get its role.
            Dimension d = DimensionFactory.getInstance().get(
                    origSelectors[i].getDimensionID(), Now.getTimestamp());
            DimensionType dt = DimensionTypeFactory.getInstance().get(
                    new DimensionTypeID(d.getDimTypeId()), Now.getTimestamp());
            // Account, currency, org and trader slicers are rejected because this method supplies
            // those selectors itself. Analysis and time slicers are limited to one member, and
            // roles not listed pass through.
            switch (dt.getRole()) {                
                case DimensionTypeRole.ACCOUNT:
                    throw new ODCSRuntimeException(
                    "Account selectors not allowed in ElimFactQuery");
                case DimensionTypeRole.ANALYSIS:
                    if( origSelectors[i].getMemberIDs().length > 1 )
                        throw new ODCSRuntimeException(
                            "Only single analysis member allowed in ElimFactQuery");
                    break;
                case DimensionTypeRole.CURRENCY:
                    throw new ODCSRuntimeException(
                    "Currency selectors not allowed in ElimFactQuery");
                case DimensionTypeRole.INT_ORG:
                    throw new ODCSRuntimeException(
                    "Org selectors not allowed in ElimFactQuery");                    
                case DimensionTypeRole.TIME:
                    timeSelectorIndex = i;
                    if( origSelectors[i].getMemberIDs().length > 1 )
                        throw new ODCSRuntimeException(
                            "Only single time member allowed in ElimFactQuery");

                    // The member id is turned into its index in the cube's time dimension so the
                    // leaf check can use the hierarchy tree.
                    timeCubeIndex = cube.getDimTypeIdxForRole(DimensionTypeRole.TIME);
                    int timeMembIdx = cube.getMemberIdx(timeCubeIndex, 
                            origSelectors[i].getMemberIDs()[0].getId() );
                    if( !cube.getHierarchyTrees()[timeCubeIndex].isLeaf(timeMembIdx))
                        throw new ODCSRuntimeException(
                            "Time member must be leaf in ElimFactQuery");
                    
                    break;
                case DimensionTypeRole.TRADER:
                    throw new ODCSRuntimeException(
                    "Trader selectors not allowed in ElimFactQuery");
                default:
                    break;
            }
        }

        
        // Dimension positions in the cube for the roles whose selectors are added below.
        int orgIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.INT_ORG);
        int traderIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.TRADER);
        int currencyIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.CURRENCY);

        CompressedIndexTree orgTree = cube.getHierarchyTrees()[orgIdx];    
        
        // Called with no argument, children() gives the top-level members, so the org selector
        // covers every root org.
        int[] rootIdxes= orgTree.children();
        
        MemberID[] orgMembs = new MemberID[rootIdxes.length];
        for (int i = 0; i < orgMembs.length; i++) {
            orgMembs[i] = new MemberID(cube.getMemberId(orgIdx, rootIdxes[i]));
        }

        // The currency selector is built the same way, from all top-level currency members.
        CompressedIndexTree currTree = cube.getHierarchyTrees()[currencyIdx];
        rootIdxes = currTree.children();
        MemberID[] currMembs = new MemberID[rootIdxes.length];
        for (int i = 0; i < currMembs.length; i++) {
            currMembs[i] = new MemberID(cube.getMemberId(currencyIdx, rootIdxes[i]));
        }


        // The selectors built here use the cube's dimension and hierarchy ids at each role's
        // position.
        Selector orgSelector = new Selector(new DimensionID(cube.getDimensionIds()[orgIdx]),
                                new HierarchyID(cube.getHierarchyIds()[orgIdx]),
                                orgMembs);

        Selector traderSelector = new Selector(new DimensionID(cube.getDimensionIds()[traderIdx]),
                                new HierarchyID(cube.getHierarchyIds()[traderIdx]),
                                orgMembs);                                
        
        Selector currencySelector = new Selector(
                new DimensionID(cube.getDimensionIds()[currencyIdx]),
                new HierarchyID(cube.getHierarchyIds()[currencyIdx]),
                currMembs);
    
        int accountIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.ACCOUNT);
        // A single account selector holds both the credit and the debit members.
        Selector accountSelector = Canonicalizer.getConcatenatedAxis(
                creditMembers, debitMembers, accountIdx, cube); 
        

        // The account behavior property is looked up for every member of that combined selector.
        MemberIdSet memberIdSet = new MemberIdSet(
               new DimensionID(cube.getDimensionIds()[accountIdx]), 
               accountSelector.getMemberIDs());
           
           // use account dimension property API to get property using
           // memberidset above
           int[] propIds = new int[1];
           propIds[0] = PropertyUtil.getAccountBehaviorId().intValue();
           
           MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
                new MemberIdSet[] {memberIdSet},  
                propIds,  
                /*valueCurr*/ null, 
                Now.getTimestamp());
           
           Object behaviorValue = null;
           // Only values with the behavior property id count. The first value found becomes the
           // behavior, and any later value that differs raises ElimRuleSpecificationError. Members
           // with no such value are ignored, but if none has one the query fails below.
           for( int i = 0; i < mpvs.length; i++ ){
               if( mpvs[i].getPropId() == propIds[0] ){
                   if(behaviorValue == null ){
                       behaviorValue = mpvs[i].getValue();
                   }
                   else if( !behaviorValue.equals(mpvs[i].getValue())){
                       throw new ElimRuleSpecificationError(false, true);
                   }
               }
           }
       
           if(behaviorValue == null) {
               throw new IllegalStateException("the accts don't have a behavior");
           }
              
        // Balance expands the leaf to itself plus, at each level, the siblings before it in
        // children order, and finally the earlier roots. Example: roots Y1, Y2; Y2 has Q1, Q2; Q2
        // has Apr, May. Selecting May adds Apr at Q2, then Q1 at Y2. Y2 has no parent, so the
        // roots loop adds Y1 and stops at Y2, giving May, Apr, Q1, Y1.
        if (behaviorValue.equals("Balance")) {
            CompressedIndexTree timeTree = cube.getHierarchyTrees()[timeCubeIndex];
            //
            //  Add the TIME selector member plus, at every level up to the
            //  roots, the siblings that precede the member or its ancestor.
            int child = origSelectors[timeSelectorIndex].getMemberIDs()[0].intValue();
            // The selected value is a member id and has to become a tree index before walking
            // parents.
            int childIdx = cube.getMemberIdx(timeCubeIndex, child);
            int parentIdx = timeTree.parent(childIdx);
            ArrayList timeExpansionMembers = new ArrayList();
            timeExpansionMembers.add(new Integer(child));
            
            // The loop ends when parent returns -1, which leaves childIdx on the top-level
            // ancestor used by the roots loop below.
            while( parentIdx != -1 ){
                int[] children = timeTree.children(parentIdx);                
                for( int i = 0; i < children.length; i++ ){
                    if( children[i] == childIdx ){
                        break;
                    }
                    int siblingId = cube.getMemberId(timeCubeIndex, children[i]);
                    timeExpansionMembers.add(new Integer(siblingId));                        
                }
                childIdx = parentIdx;
                parentIdx = timeTree.parent(childIdx);
            }
  
            // add the roots that precede the top-level ancestor
            int[] roots = timeTree.children();
            for( int i = 0; i < roots.length; i++ ){
                if( roots[i] == childIdx ){
                    break;
                }
                int rootId = cube.getMemberId(timeCubeIndex, roots[i]);
                timeExpansionMembers.add(new Integer(rootId));
            }
               
            MemberID[] newTimeMembers = new MemberID[timeExpansionMembers.size()];
            for( int i = 0; i < newTimeMembers.length; i++ ){
                Integer tm = ((Integer) timeExpansionMembers.get(i));
                newTimeMembers[i] = new MemberID( tm.intValue() );
            }
         
            // The caller's selector object is changed in place, and the array copy below carries
            // the change into the new selectors.
            origSelectors[timeSelectorIndex].setMemberIDs(newTimeMembers);
        } 
        
        else if (ODCSConfig.FLOWYTD && behaviorValue.equals("Flow")) {
            // Flow does this only when FLOWYTD is on. Any other behavior, or Flow with the flag
            // off, leaves the single time member as it is. This branch walks the tree from the
            // cube's TimeHierarchy, not cube.getHierarchyTrees.
            TimeHierarchy timeHier = cube.getTimeHierarchy();          
            CompressedIndexTree timeTree = timeHier.getTree();
            //  Add the TIME selector member plus, at every level up to the
            //  YEAR ancestor, the siblings that precede the member or its
            //  ancestor. The YEAR member itself is not added.
           
           int child = origSelectors[timeSelectorIndex].getMemberIDs()[0].intValue();
           int childIdx = cube.getMemberIdx(timeCubeIndex, child);
           int parentIdx = timeTree.parent(childIdx);
           ArrayList timeExpansionMembers = new ArrayList();
           timeExpansionMembers.add(new Integer(child));
           
           // If the selected member is itself a YEAR, the walk is skipped and the selector keeps
           // only that member.
           boolean foundYear= timeHier.getPeriodTypeName(childIdx) == PeriodTypeName.YEAR;
           if (!foundYear) {           
               // Example: Year has Q1, Q2 and Q2 has Apr, May. Selecting May adds Apr, moves up to
               // Q2, adds Q1 under Year and stops at Year, giving May, Apr, Q1.
               while( parentIdx != -1 ){
                   int[] children = timeTree.children(parentIdx);                
                   for( int i = 0; i < children.length; i++ ){
                       if( children[i] == childIdx ){
                           break;
                       }
                       int siblingId = cube.getMemberId(timeCubeIndex, children[i]);
                       timeExpansionMembers.add(new Integer(siblingId));                        
                   }
                   // The check comes after the siblings under this parent have been added. That
                   // way periods inside the year are included while the YEAR member itself is not.
                   if(timeHier.getPeriodTypeName(parentIdx) == PeriodTypeName.YEAR) {
                       // not adding the year itself, just skip it
                       foundYear=true;  
                       break;
                   }                   
                   childIdx = parentIdx;
                   parentIdx = timeTree.parent(childIdx);
               }
           }
  
            // Reaching the roots without passing a YEAR ancestor fails the query instead of
            // returning a partial expansion.
            if(!foundYear) {
                throw new ElimRuleQueryException("Specified flowytd. But can't find YEAR member in TIME hierarchy", NaNConstants.INVALID_FREQUENCY_NAN);
            }
               
            MemberID[] newTimeMembers = new MemberID[timeExpansionMembers.size()];
            for( int i = 0; i < newTimeMembers.length; i++ ){
                Integer tm = ((Integer) timeExpansionMembers.get(i));
                newTimeMembers[i] = new MemberID( tm.intValue() );
            }
         
            origSelectors[timeSelectorIndex].setMemberIDs(newTimeMembers);
        }     

   
        // plug in the Org, Trader, account and currency selectors
        
        Selector[] newSelectors = new Selector[origSelectors.length + 4];
        // Fixed order: org, trader, account and currency at positions 0 to 3, then the slicers
        // from position 4 in their original order. Canonicalizer later reorders them to match the
        // cube.
        newSelectors[0] = orgSelector;
        newSelectors[1] = traderSelector;
        newSelectors[2] = accountSelector;
        newSelectors[3] = currencySelector;
        System.arraycopy(origSelectors, 0, newSelectors, 4, origSelectors.length);

        elimSelectors.selectors = newSelectors;
        return elimSelectors;
    }

    /**
     * Produces one single-member selector per tuple element, in the same order. Empty input gives
     * an empty array.
     */
    private Selector[] convertSlicers(AxisTupleElement[] ates) {
        Selector[] axes = new Selector[ates.length];
        for (int i = 0; i < ates.length; i++) {
            axes[i] = new Selector(
                ates[i].getDimensionId(),
                ates[i].getHierarchyId(),
                new MemberID[] { ates[i].getMemberId() });
        }
        return axes;
    }

    /**
     * A mutable holder whose selectors field is set at the end of prepSelectorsForElims.
     */
    static class ElimSelectors {
        Selector[] selectors;
    }

    /**
     * Selects the orgs that match a property and groups them by functional currency. For each
     * currency it runs a finance MDX query in that currency, sums the account values for each org,
     * resolves ancestor and descendant overlap, and keeps the non-zero values of that currency's
     * own orgs.
     */
    private ElimRuleResultSet reportingEntityQuery(VCubeID vcube, QueryRuntime queryRuntime, ElimQueryOptions query) {

        throwIfNotSuperUser();        
        
        QueryCube cube  = queryRuntime.getQueryCube();

        // An org property name without a value defaults to "True", and the change is written into
        // the caller's query object.
        if (query.getOrgPropertyName() != null && query.getOrgPropertyValue() == null) {
            query.setOrgProperty(query.getOrgPropertyName(), "True");
        }

        if (logger.isInfoEnabled()) {
            logger.info("Reporting Entity Query -- " + query.toString());
        }

        // startAll is 0 unless debug logging is on, while start is reset before each timed step.
        long startAll = (logger.isDebugEnabled()) ? System.currentTimeMillis() : 0;
        long start = 0;

        int currCubeIndex = cube.getCurrencyIdx();
        int defCurr = cube.getHierarchyDefaultMemberIds()[currCubeIndex];
        Integer defCurrInteger = new Integer(defCurr);
        
        // The currency ids are sorted once here. This allows binarySearch both for the default
        // currency check and for each org's currency later.
        int[] validCurrs = cube.getMemberIds(currCubeIndex);            
        Arrays.sort(validCurrs);            
        // The query fails if the hierarchy's default currency is not a member of the cube's
        // currency dimension.
        if (Arrays.binarySearch(validCurrs, defCurr) < 0) {
            throw new InvalidCurrencyException(
                new MemberID(defCurr),
                new HierarchyID(cube.getHierarchyIds()[currCubeIndex]),
                new DimensionID(cube.getDimensionIds()[currCubeIndex]));
        }

        // create accounts selector that includes all elements specified in
        // query.getCreditAccountMembers() + query.getDebitAccountMembers()
        int acctIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.ACCOUNT);
        Selector accountSelector = Canonicalizer.getConcatenatedAxis(
                query.getCreditAccountMembers(), query.getDebitAccountMembers(), 
                acctIdx, cube);        

        // create org selector from the query's org property name and value
        int orgIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.INT_ORG);
        // The org selector holds the org members that match the property name and value. A null
        // result means nothing to eliminate.
        Selector orgSelector = Canonicalizer.getHierarchyAxis(
                orgIdx, query.getOrgPropertyName(), query.getOrgPropertyValue(), cube);

        ElimRuleResultSet elimRS = new ElimRuleResultSet();
        // The result starts empty, so it still holds a valid array when no currency group produces
        // values.
        elimRS.setResults(new ElimRuleResultElement[0]);

        if (orgSelector == null) {
            elimRS.setResults(new ElimRuleResultElement[0]);
            return elimRS;
        }

        MemberID[] orgMembers = orgSelector.getMemberIDs();

        // get currency property for org members
        // analyze results
        MemberIdSet memberIdSet = new MemberIdSet(
                 new DimensionID(cube.getDimensionIds()[orgIdx]),
                 orgMembers);
            
        // "functional currency" is the key to getting org dim's currency prop Id
        int[] propIds = new int[1];
        // The functional currency property id is used to read each org's currency.
        propIds[0] = PropertyUtil.getFunctionalCurrencyId().intValue();
            
        MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
                 new MemberIdSet[] { memberIdSet },
                 propIds,
                 /*valueCurr*/ null,
                 Now.getTimestamp());
       
        HashMap orgToCurrMap = new HashMap();
        // A blank or missing value maps to the default currency. A numeric value that is not a
        // cube currency also falls back to the default, while a non-numeric value raises
        // InvalidCurrencyException naming the org. For a null entry, the org is taken from
        // orgMembers at the same position, so property rows are expected to line up with
        // orgMembers.
        for ( int i = 0; i < mpvs.length; i++) {
            if( mpvs[i] == null ){
                // there should be a property for the org, but if there is not
                // we map to the default currency.
                orgToCurrMap.put(new Integer(orgMembers[i].intValue()), defCurrInteger);
            }
            else {
                // pull out the currency property value
                String currIDAsStr =((String) mpvs[i].getValue());
                Integer orgId = new Integer(mpvs[i].getMbrId());
                if( ( currIDAsStr == null ) || ( "".equals(currIDAsStr.trim()) )) {
                    // there is no currency property listed for the org
                    // map to the default currency.
                    orgToCurrMap.put(orgId, defCurrInteger);
                }
                else {
                    // A property value was listed, so we need to verify that it
                    // is in the cubes currency hierarchy.
                    Integer currIDasInteger = null;
                    try {
                        currIDasInteger = new Integer(currIDAsStr);
                    }
                    catch( NumberFormatException e ){
                    	
                        throw new InvalidCurrencyException(
                                new MemberID(orgId.intValue()),
                                new HierarchyID(cube.getHierarchyIds()[orgIdx]),
                                new DimensionID(cube.getDimensionIds()[orgIdx]));
                    }

                    if (Arrays.binarySearch(validCurrs, currIDasInteger.intValue()) < 0) {
                        currIDasInteger = defCurrInteger;
                    }

                    orgToCurrMap.put(orgId, currIDasInteger);
                }
            }
        }                 
    
        // order the mappings by currency        
        HashMap currencyMemberMaps = new HashMap();
        // Groups the orgs by currency. Each HashSet ensures an org appears only once per currency.
        for (int i = 0; i < orgMembers.length; i++) {
            MemberID thisOrg = orgMembers[i];
            Integer currencyAsInteger = (Integer)orgToCurrMap.get(thisOrg.toInteger());

            Set currencyMemberMap = (Set) currencyMemberMaps.get(currencyAsInteger);
            
            if ( currencyMemberMap == null) {
                currencyMemberMap = new HashSet();
                currencyMemberMaps.put(currencyAsInteger, currencyMemberMap);
            }
            currencyMemberMap.add(thisOrg);
        }
        
        // This single currency selector object is reused, and its member is replaced on each
        // currency pass.
        Selector currencySelector = new Selector();
        currencySelector.setDimensionID(new DimensionID(cube.getDimensionIds()[currCubeIndex]));
        currencySelector.setHierarchyID(new HierarchyID(cube.getHierarchyIds()[currCubeIndex]));
        
        // prep the slicers        
        Selector[] querySlicers = convertSlicers(query.getSlicers());
        
        // prep for query
        int orgIndex = 0;
        // These fixed positions are also the solution coordinates used in the template below: org
        // 0, currency 1, account 2, slicers from 3.
        int currencyIndex = 1;
        int accountIndex = 2;
        Selector[] selectors =  new Selector[querySlicers.length + 3];
        selectors[accountIndex] = accountSelector;
        selectors[currencyIndex] = currencySelector;
        
        for( int i = 0; i < querySlicers.length; i++ ){
            selectors[i + 3] = querySlicers[i];
        }
        
        ArrayList elimsAllCurrs = new ArrayList();
        
        // One MDX query runs per currency group. HashMap iteration order decides the order of
        // currencies in the result.
        Iterator iter = currencyMemberMaps.entrySet().iterator();
        int currencyID = -1;
        Integer currencyAsInteger;
        MemberID currencyMemb;

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            currencyAsInteger = (Integer) entry.getKey();
            currencyID = currencyAsInteger.intValue();
            currencyMemb = new MemberID(currencyID);
            currencySelector.setMemberIDs(new MemberID[] { currencyMemb });
            
            Set memberSetsByCurr = (Set) entry.getValue();
            // Expand the members of this currency with the related org
            // members found through the org hierarchy.
            if (logger.isDebugEnabled()) {
            	start = System.currentTimeMillis();
            }
            // The query covers the group's own orgs plus orgs from the full selection that
            // isDescendant relates to them in the org tree, with each org added once. This lets
            // the redundancy step below see both ancestors and descendants.
            Set membersToQuery = new HashSet();
            CompressedIndexTree orgTree = cube.getHierarchyTrees()[orgIdx];
            for (Iterator it = memberSetsByCurr.iterator(); it.hasNext();) {
            	MemberID member = (MemberID) it.next();
            	membersToQuery.add(member);
            	int idx = orgTree.idx(member.getId());
            	for (int i = 0; i < orgMembers.length; i++) {
            		if (orgTree.isDescendant(orgTree.idx(orgMembers[i].getId()), idx)) 
            			membersToQuery.add(orgMembers[i]);
            	}            
			}    
           // Create a new organization selector with the expanded 
           // members so we can do per currency query.
           Selector orgSelectorByCurr =
               new Selector(orgSelector.getDimensionID(), orgSelector.getHierarchyID(), (MemberID[]) membersToQuery
					.toArray(new MemberID[0]));
            // The org slot is replaced on every pass, while the account, currency and slicer slots
            // stay as set above.
            selectors[orgIndex] = orgSelectorByCurr;
            
            // A new finance-type QueryOptions is built for each currency query.
            QueryOptions options = new QueryOptions();            
            options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
            QueryResult rs = MDXManager.getInstance().query(vcube, selectors, options, false);

            if (logger.isDebugEnabled()) {
                logger.debug("FMQuery execution required "+(System.currentTimeMillis()-start)+"ms");
                start = System.currentTimeMillis();
            }

            int numAccounts = accountSelector.getMemberIDs().length;
            int numOrgs = orgSelectorByCurr.getMemberIDs().length;

            // Every coordinate except org and account stays at 0. This works because the currency
            // selector and every slicer have exactly one member.
            int[] template = new int[selectors.length];
            Arrays.fill(template, 0);                        

            // sum the account values for each org member
            HashMap elimMap = new HashMap();
            
            // Sums all account values for each queried org. For example, two accounts holding 100
            // and -30 give 70, which is then validated against the currency before it is stored.
            for( int i = 0; i < numOrgs; i++ ){
                double sum = 0.0;
                template[orgIndex] = i;

                for( int k = 0; k < numAccounts; k++ ){
                    template[accountIndex] = k; 
                    double val = rs.getSolution().get(template);                     
                    sum = sum + val;
                }                
                
                Canonicalizer.validateReturnValue(sum, currencyMemb);                
                
                // Result coordinate i is paired with member i of the per-currency org selector,
                // keyed by its integer id.
                MemberID orgMember = orgSelectorByCurr.getMemberIDs()[i];                
                elimMap.put(orgMember.toInteger(),
                            new ElimRuleResultElement(orgMember, null, currencyMemb, null, sum, 0)
                           );
            }

            // The results may contain entities along with their ancestors;
            // let the org hierarchy resolve the redundant values.
           Canonicalizer.processRedundantElims(orgTree, elimMap);
            
            // keep the non-zero elims of the original members of this currency
            for( Iterator i = elimMap.values().iterator(); i.hasNext(); ){
                // Only non-zero values for orgs originally assigned to this currency are kept.
                // Orgs added only through the hierarchy expansion are dropped.
                ElimRuleResultElement e = (ElimRuleResultElement) i.next();
                // consider the original members set
                if( (e.getOrgValue() != 0) &&  memberSetsByCurr.contains(e.getOrgMember())){
                    elimsAllCurrs.add(e);
                }
            }
        }

        // copy data to result set
        elimRS.setResults((ElimRuleResultElement[]) elimsAllCurrs.toArray(new ElimRuleResultElement[0]) );

        // The elapsed time uses startAll, which is non-zero only when debug logging was on at the
        // start.
        if (logger.isInfoEnabled()) {
            logger.info("FMQuery (rep ent) processing required "+(System.currentTimeMillis()-startAll)+"ms");    
            logger.info(elimRS.toString());
        }
        
        return elimRS;
    }
}
