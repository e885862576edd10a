/*
 * Runs a calculation query over a cube. The constructor takes cube, fact, formula and rate data
 * from the query runtime. For chunk queries it turns the index axes into query chunks and checks
 * that they share one target currency and stay under the size limit. execute() calls setup, which
 * finds excluded members, and then processGraph. processGraph may first build a reporting-formula
 * graph that adds operand chunks. It then builds the main chunk graph and its fact map, feeds
 * every fact (plus imputed elimination twins when ICE is on) to the matching handlers, and runs
 * the main graph before the reporting graph.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaCellHandler;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaNode;
import com.ralnoro.solutions.odcs.formulas.ReportingFormulaNode;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Directs a calculation query
 */
public class Query {

    private static final Logger logger = Logger.getLogger(Query.class);

    /**
     * Read from the logger only once, in the constructor, so later changes to the log level do not
     * affect this query.
     */
    protected final boolean isDebugEnabled;
    /**
     * Null for queries that are not chunk based; whether it is null decides chunkQuery.
     */
    protected final IndexAxis[] indexAxes; 
    /**
     * Chunks made from indexAxes by IndexAxisFactory; null when there are no index axes.
     */
    protected final Collection qchunks;
    /**
     * Assigned by processGraph and null until then.
     */
    protected ChunkGraph graph;
    /**
     * Created only for chunk queries; getResult and getClientResult read it.
     */
    protected final ResultMap result;
    
    protected final String queryId;
    
    protected final QueryCube queryCube;
    protected final CubeFactInfo factInfo;
    protected final CubeFormulasInfo formulasInfo;
    protected final PRateCube pRateCube;
    protected final XRateCube xRateCube;
    protected final Axis[] axes;
    protected final QueryStats queryStats;
    protected final CompressedFactList[] factLists;
    
    protected final boolean useFactTrapper;
    protected final boolean collectMissingRates;
    /**
     * Holds missing exchange rates only when options ask for them; otherwise null.
     */
    protected final HashSet missingRates;
    
    /**
     * True exactly when indexAxes was non-null at construction.
     */
    protected final boolean chunkQuery;
    /**
     * Replaced by each buildGraph call; iterateFacts and getFactMap depend on it existing.
     */
    private FactMap factMap;
    private final RTASharedInformation rtaInit;
    /**
     * The shared low value of every query chunk's currency set, or -1 when there are no chunks.
     */
    private final int targetCrncMbrIdx;

    protected final QueryRuntime queryRuntime;
    protected final QueryOptions options;

    /**
     * Set by lookUpExcludedAxes during setup; processGraph then removes excludedChunk from the
     * fact map.
     */
    protected boolean hasExcludedMembers;
    /**
     * Used only for queries that are not chunk based; excludedMembAxisIdxs holds each axis's cube
     * axis index at the same position.
     */
    protected Axis[] axesWithExcludedMembs;
    protected int[] excludedMembAxisIdxs;
    protected Chunk excludedChunk;//stores the merged result
    protected boolean unionExcludedMembers;
    protected short[] selectedIndices;

    protected final DebugUtil debugUtil;

    /**
     * Constructs a query for the specified index axes
     */
    public Query(IndexAxis[] indexAxes, QueryRuntime queryRuntime, Axis[] axes, QueryOptions options, QueryParameters parameters) {
        assert queryRuntime.validateVersions();
        isDebugEnabled = logger.isDebugEnabled();

        // Must be set before createQueryStats, which passes queryId to QueryStats.
        this.queryId = parameters.getQueryId();

        queryStats = createQueryStats();
        queryStats.start("Setup");

        this.options = options;
        this.queryCube = queryRuntime.getQueryCube();
        this.factInfo = queryRuntime.getFactInfo();
        this.formulasInfo = queryRuntime.getFormulasInfo();
        this.pRateCube = queryRuntime.getPRateCube();
        this.xRateCube = queryRuntime.getXRateCube();
        this.factLists = queryRuntime.getFactLists();

        this.useFactTrapper = parameters.isUseFactTrapper();
        
        this.indexAxes = indexAxes;
        // Every later branch between chunk and non-chunk behaviour keys off this flag.
        chunkQuery = (indexAxes != null);
        this.qchunks = chunkQuery ? IndexAxisFactory.toChunks(indexAxes, queryRuntime) : null;
        result = chunkQuery ? new ResultMap(queryCube, xRateCube) : null;

        // A null options object means missing rates are not collected, and missingRates stays
        // null.
        this.collectMissingRates = (options == null ? false : options.isReturnMissingXrates());
        this.missingRates = (collectMissingRates ? new HashSet() : null);
        
        this.queryRuntime = queryRuntime;

        debugUtil = (isDebugEnabled ? new DebugUtil(queryCube) : null);

        // Axes are kept only for queries that are not chunk based.
        this.axes = (chunkQuery ? null : axes);

        // A chunk with more than one currency index fails, and so do chunks whose currencies
        // differ: {3},{3} gives tgtCrnc 3, while {3},{5} throws.
        if (qchunks != null) {
            long totalSize = 0;
            int tgtCrnc = -1;
            for (Iterator iter = qchunks.iterator(); iter.hasNext();) {
                Chunk qchunk = (Chunk)iter.next();
                if (qchunk.getIndexSet(queryCube.getCurrencyIdx()).size() > 1)
                    throw new ODCSRuntimeException("Query only supports one target currency");
                // The first chunk fixes tgtCrnc; every later chunk must match it.
                if (tgtCrnc < 0)
                    tgtCrnc = qchunk.getIndexSet(queryCube.getCurrencyIdx()).getLowValue();
                else if (tgtCrnc != qchunk.getIndexSet(queryCube.getCurrencyIdx()).getLowValue())
                    throw new ODCSRuntimeException("Query only supports one target currency");
                // Sums cell counts across all chunks for the size limit and the stats.
                totalSize += qchunk.size();
            }
            this.targetCrncMbrIdx = tgtCrnc;

            if (logger.isInfoEnabled()) {
                StringBuffer sb = new StringBuffer();
                sb.append("starting query: ").append(totalSize).append(" cell(s), ").append(qchunks.size()).append(" chunk(s)");
                for (Iterator itr = qchunks.iterator(); itr.hasNext(); ) {
                    Chunk qchunk = (Chunk)itr.next();
                    sb.append("\n    ").append(qchunk.toString(queryCube.getChunkFormatter()));
                }

                logger.info(sb);
            }

            // A negative total is rejected along with any total above the configured maximum.
            if ((totalSize < 0) || (totalSize > ODCSConfig.MAXIMUM_QUERY_SIZE))
                throw new ODCSRuntimeException("query of size " + totalSize + " exceeds maximum query " + "size of " + ODCSConfig.MAXIMUM_QUERY_SIZE);

            queryStats.getValues().querySize = totalSize;
        } else {
            this.targetCrncMbrIdx = -1;
        }

        // Built for every query; non-chunk queries pass -1 as the target currency.
        rtaInit = new RTASharedInformation(queryRuntime, targetCrncMbrIdx);
        queryStats.end("Setup");
    }

    /**
     * Base queries carry no FM information.
     */
    public CubeFMInfo getFMInfo(){
        return null;//default - null
    }
    /**
     * Reads the ID back through QueryStats, which received queryId at construction.
     */
    public String getQueryId(){
        return queryStats.getValues().getQueryID();
    }

    /**
     * For each provisional formula, visited from last to first, this narrows its left-hand chunk
     * to each query chunk on every dimension except currency and frequency. Each narrowed chunk is
     * registered with one handler per formula. Example: LHS {1,2,3} against query {2,5} becomes
     * {2}; against {5} it is empty and that query chunk is skipped. Currency and frequency keep
     * the LHS sets unchanged.
     */
    private final void addFormulaCellHandlersToMap(ChunkMap map) {
        assert options.isProvisionalFormulasEnabled();

        int freqIdx = queryCube.getFrequencyIdx();
        int crncIdx = queryCube.getCurrencyIdx();
        CompressedIndexTree[] trees = queryCube.getHierarchyTrees();
        int width = queryCube.getMaxMbrIdxsLength();

        VCubeFormula[] formulas = formulasInfo.getProvisionalFormulas();
        for (int i = formulas.length-1; i>=0; --i) {
            VCubeFormula vf = formulas[i];
            Chunk lhsChunk = vf.getLHS();
            assert (width == lhsChunk.getDimensionality());

            LeafFormulaCellHandler hndlr = (LeafFormulaCellHandler)vf.newCellHandler();
            // Gives the handler the relative-reference fields for formula index i.
            formulasInfo.setProvisionalRelRefFields(i,hndlr);

            chunks:
            for (Iterator itr = qchunks.iterator(); itr.hasNext(); ) {
                Chunk chunk = (Chunk)itr.next();

                IndexSet[] sets = lhsChunk.getIndexSetsClone();
                for (int j=width-1; j>=0; --j) {
                    if ((j == crncIdx) || (j == freqIdx))
                        continue;

                    IndexSet qset = chunk.getIndexSet(j);
                    // Rollup members in a query set are rejected on every dimension checked here.
                    if (trees[j].containsRollup(qset))
                        throw new ODCSRuntimeException("\"" + queryCube.getDimTypeCodes()[j] + "\" has rollup members (provisional query)");

                    // Intersects the LHS set for dimension j with the query chunk's set.
                    sets[j] = IndexSetFactory.getInstance(sets[j]);
                    sets[j].retain(qset);
                    if (sets[j].isEmpty()) // no overlap with this query chunk
                        continue chunks;
                }
                map.add(new Chunk(sets), hndlr, false);
            }
        }
    }

    RTASharedInformation getRTAInit() {
        return rtaInit;
    }

    /**
     * Builds a new fact map sized to the cube and a chunk graph over the given chunks.
     * AccountingCellHandler is the base handler, and formula handlers come from a chunk map. With
     * provisional formulas on, that map is built fresh and frozen; otherwise the planning formula
     * map is used.
     */
    private final ChunkGraph buildGraph(Collection chunks) {
        long start = System.currentTimeMillis();

        queryStats.start("Graph Build");
        int[] maxVals = queryCube.getMaxMbrIdxs();
        int width = queryCube.getFactMapWidth();
        IndexMapper indexMapper = new IndexMapper(queryCube, maxVals, width);
        factMap = FactMap.newFactMap(maxVals, width, indexMapper);
        factMap.setFormatter(queryCube.getChunkFormatter());

        ChunkMap hndlrs;
        if (options != null && options.isProvisionalFormulasEnabled()) {
            hndlrs = ChunkMap.Factory.newMap(queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
            addFormulaCellHandlersToMap(hndlrs);
            hndlrs.setImmutable();
        } else {
            hndlrs = formulasInfo.getPlanningFormulaMap();
        }
        if (isDebugEnabled) {
            logger.debug(hndlrs);
        }

        // The graph holds this query so nodes can reach its cube, rates and options.
        ChunkGraph mygraph = new ChunkGraph(this); 
        mygraph.setName("Query Graph");
        mygraph.setFormatter(queryCube.getChunkFormatter());
        mygraph.build(new AccountingCellHandler(this), hndlrs, chunks);
        queryStats.end("Graph Build");

        if (logger.isInfoEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            logger.info("graph (built in " + elapsed + "ms):\n" + mygraph.toStringAndStats(queryStats.getValues(), false));
            // Set only under info logging, after toStringAndStats has received the stats values.
            queryStats.getValues().basicFormulaCellCount = queryStats.getValues().getCellCountInGraph(LeafFormulaNode.class.getName());
        }
        
        return mygraph;
    }

    public FactMap getFactMap() {
        return factMap;
    }

    /**
     * setup must run before processGraph, because processGraph uses excludedChunk that setup fills
     * in.
     */
    public void execute() {
        queryStats.start("Total");
        setup();
        processGraph();
        queryStats.end("Total");
        queryStats.logChunkStats();
    }
    
    /**
     * Builds a graph of the query chunks against the reporting formula map. The collector records
     * every chunk that lands on a ReportingFormulaNode, so the caller learns which operand chunks
     * the reporting formulas need.
     */
    private ChunkGraph getReportingFormulaGraph(ChunkMap map, ChunkSet operands) {
        ReportingFormulaOperandCollector collector = new ReportingFormulaOperandCollector(operands);
        ChunkGraph mygraph = new ChunkGraph(this); 
        mygraph.setName("Reporting Formula Graph");
        mygraph.setFormatter(queryCube.getChunkFormatter());
        mygraph.build(collector, map, qchunks);
        return mygraph;
    }
    
    /**
     * Cell handler that builds no computation and only gathers reporting-formula chunks into the
     * shared set.
     */
    private static final class ReportingFormulaOperandCollector extends CellHandler {
        
        private final ChunkSet operands;
        
        public ReportingFormulaOperandCollector(ChunkSet operands) {
            this.operands = operands;
        }
        
        /**
         * Marks this handler as not being a leaf formula.
         */
        public boolean isLeafFormula() {
            return false;
        }
        
        @Override
        public void buildNodes(ChunkGraphNode node, Chunk chunk, ChunkGraph.BuildContext ctx) {
            if (node instanceof ReportingFormulaNode)
                operands.add(chunk);
        }
        
    }

    /**
     * Reporting formulas are considered only when provisional formulas are off and the reporting
     * map is non-empty. If operands are found, the query chunks are merged into them and the union
     * drives the main graph, so operand cells are computed too. The reporting graph runs only
     * after the main graph has executed.
     */
    public void processGraph() {
        long start = System.currentTimeMillis();

        Collection chunks = qchunks;

        queryStats.start("Reporting Graph Build");
        
        ChunkGraph rptgGraph = null;
        if (options == null || !options.isProvisionalFormulasEnabled()) {
            ChunkMap rptgMap = formulasInfo.getReportingFormulaMap();
            if (rptgMap.size() > 0) {
                ChunkSet operands = new ChunkSet(queryCube.getMaxMbrIdxs(), getQueryCube().getIndexMapper());
                rptgGraph = getReportingFormulaGraph(rptgMap, operands);
                if (operands.size() > 0) {
                    // Adds the original query chunks so the main graph still covers every
                    // requested cell.
                    operands.add(qchunks);
                    chunks = operands.getChunks(null);
                }
            }
        }

        queryStats.end("Reporting Graph Build");
        
        graph = buildGraph(chunks);

        queryStats.getValues().queryChunks = qchunks.size();
        queryStats.getValues().leafFormulas = formulasInfo.getPlanningFormulas().length;
        queryStats.getValues().reportingFormulas = formulasInfo.getReportingFormulas().length;

        // Cycles are checked before any facts are loaded, so a cyclic graph fails without fact
        // processing.
        if (graph.hasCycles())
            throw new RuntimeException("Graph Has Cycles");
        queryStats.start("Fact Map Build");
        graph.addEntries(factMap);
        // Facts that fall in the excluded chunk get no handler and are skipped in iterateFacts.
        if (hasExcludedMembers)
            factMap.remove(excludedChunk);

        queryStats.end("Fact Map Build");
        queryStats.getValues().factMapChunks = factMap.getChunkCount();

        queryStats.start("Fact Processing");
        // Depends on buildGraph having created factMap and graph.addEntries having filled it.
        iterateFacts(factMap);
        queryStats.end("Fact Processing");

        queryStats.start("Graph Execution");

        graph.execute();
        queryStats.end("Graph Execution");
        
        if (rptgGraph != null) {
            if (logger.isInfoEnabled()) {
                logger.info("reporting graph:\n" + rptgGraph.toStringAndStats(queryStats.getValues(), true));
            }
            if (rptgGraph.hasCycles())
                throw new RuntimeException("Reporting Formula Graph Has Cycles");
            queryStats.start("Reporting Graph Execution");
            rptgGraph.execute();
            queryStats.end("Reporting Graph Execution");
        }
        
        if (logger.isInfoEnabled()) {
            long total = System.currentTimeMillis() - start;
            logger.info("Processed query in " + total + "ms");
        }
    }

    /**
     * Called from the constructor after queryId is set but before the other fields, so an override
     * may rely on queryId alone.
     */
    protected QueryStats createQueryStats() {
        return new QueryStats(queryId);
    }

    /**
     * Prepare query
     */
    protected void setup() {
        lookUpExcludedAxes();
    }

    /**
     * In chunk mode each excluded member on an index axis dimension adds itself if it is a leaf,
     * plus its leaf descendants, to that cube dimension's set. Dimensions with no exclusions get
     * all their leaves, and excludedChunk is the chunk built from these sets. Example: excluded
     * non-leaf 7 with leaves 8 and 9 yields {8,9}. In non-chunk mode it gathers the fact axes that
     * have excluded members.
     */
    protected void lookUpExcludedAxes() {
        if (chunkQuery) {
            IndexSet[] excludedIdxs = new IndexSet[queryCube.getMaxMbrIdxsLength()];
            for (int i = 0; i < indexAxes.length; i++) {
                for (int j = 0; j < indexAxes[i].getDimensionality(); j++) {
                    IndexSet excluded = indexAxes[i].getDimExcludedMemberIdxs(j);
                    if (excluded.size() > 0) {
                        hasExcludedMembers = true;
                        int cubeDimIdx = indexAxes[i].getCubeIdx(j);
                        CompressedIndexTree tree = queryCube.getHierarchyTrees()[cubeDimIdx];
                        // The set is sized by the tree's maximum index so any member index fits.
                        excludedIdxs[cubeDimIdx] = IndexSetFactory.getInstance(tree.getMaxIndex());
                        IndexIterator iter = excluded.iterator();
                        for (int x = iter.next(); x >= 0; x = iter.next()) {
                            if (tree.isLeaf(x))
                                excludedIdxs[cubeDimIdx].add(x);
                            //have to deconstruct it in order to pass it onto the chunk
                            short[] descs = tree.leafDescendants((short) x);
                            for (int k = 0; k < descs.length; k++){
                                excludedIdxs[cubeDimIdx].add(descs[k]);
                            }
                        }
                    }
                }
            }
            if (hasExcludedMembers) {
                // Dimensions without exclusions take all of their leaves, so the chunk spans them
                // completely.
                for (int i = 0; i < excludedIdxs.length; i++)
                    if (excludedIdxs[i] == null)
                        excludedIdxs[i] = IndexSetFactory.getInstance(queryCube.getHierarchyTrees()[i].getLeafIdxs());
                excludedChunk = new Chunk(excludedIdxs);
            }
        } else {
            ArrayList axesWithExcludedList = new ArrayList();
            Axis[] factAxes = getFactAxes();
            for (int i = 0; i < factAxes.length; i++) {
                if (factAxes[i].hasExcludedMembers())
                    axesWithExcludedList.add(factAxes[i]);
            }
            axesWithExcludedMembs = new Axis[axesWithExcludedList.size()];
            excludedMembAxisIdxs = new int[axesWithExcludedList.size()];
            for (int i = 0; i < axesWithExcludedList.size(); i++) {
                Axis axis = (Axis) axesWithExcludedList.get(i);
                axesWithExcludedMembs[i] = axis;
                excludedMembAxisIdxs[i] = axis.getCubeAxisIdx();
            }

            hasExcludedMembers = axesWithExcludedMembs.length > 0;
        }
    }
    
    /**
     * Always returns true so it can sit inside an assert; the real check is that the source
     * "Total" member is its own vc.
     */
    private boolean assertSourceTotalHasNoVC(int srcIdx) {
        short totalVCMbrIdx = queryCube.getMemberIdxByCode(srcIdx, "Total");
        assert queryCube.getHierarchyTrees()[srcIdx].vc(totalVCMbrIdx) == totalVCMbrIdx;
        return true;
    }

    /**
     * Load information from facts onto their respective cells
     */
    private void iterateFacts(FactMap factHndlrMap) {
        // Counts facts that found a handler and imputed twins that did, for the stats at the end.
        int relevantFacts = 0, relevantICEFacts = 0;

        // ICE twins are made only when both the global setting and the cube allow it.
        boolean doICE = ODCSConfig.ICE_ENABLED && queryCube.supportsICE();

        int orgIdx = queryCube.getOrgIdx();
        int srcIdx = queryCube.getSourceIdx();
        int traderIdx = queryCube.getTraderIdx();
        // Member codes are looked up once, outside the per-fact loop.
        short elimMbrIdx = queryCube.getMemberIdxByCode(srcIdx, "Elim");
        short extMbrIdx = queryCube.getMemberIdxByCode(orgIdx, "EXT");
        CompressedIndexTree orgTree = queryCube.getHierarchyTrees()[orgIdx];
        assert(assertSourceTotalHasNoVC(srcIdx)) : "SOURCE is not expected to have VCs";

        long start = System.currentTimeMillis();
        // One CubeFact is reused for every fact; mbrIdxs is its member array, read after each
        // next().
        CubeFact fact = new CubeFact(queryRuntime);
        int[] mbrIdxs = fact.memberIdxs;
        // The iterator is limited to the member indices the fact map requested.
        CubeFactIterator itr = new CubeFactIterator(queryCube, factInfo, factLists, fact, factMap.getRequestedMemberIdxs());
        while (itr.next()) {
            FactHandler handler = factHndlrMap.getFactHandler(mbrIdxs);
            if (handler != null) {
                handler.handle(fact); // just add the fact
                ++relevantFacts;
            } else {
                if (isDebugEnabled) {
                    logger.debug("skipping fact: " + fact);
                }
            }
            
            if (!doICE) {
                continue;
            }
            
            // A twin is skipped when the org is EXT, the trader is EXT or the org itself, the
            // source is already Elim, or idom finds no common ancestor (a negative result).
            int orgMbrIdx = mbrIdxs[orgIdx];
            
            if (orgMbrIdx == extMbrIdx) {
                continue;
            }
            
            int traderMbrIdx = mbrIdxs[traderIdx];
            if (traderMbrIdx == extMbrIdx || traderMbrIdx == orgMbrIdx || mbrIdxs[srcIdx] == elimMbrIdx) {
                continue;
            }
            
            int orgAsndtMbrIdx = orgTree.idom(orgMbrIdx, traderMbrIdx);
            
            if (orgAsndtMbrIdx < 0) {
                continue;
            }
            
            // create an imputed "twin" fact
            mbrIdxs[orgIdx] = orgTree.vc(orgAsndtMbrIdx);
            mbrIdxs[srcIdx] = elimMbrIdx;
            fact.value = -fact.value;
            handler = factHndlrMap.getFactHandler(mbrIdxs);
            if (handler != null) {
                // origOrgMbrIdx lets the handler see the real org of the fact; it is reset to -1
                // right after.
                fact.origOrgMbrIdx = orgMbrIdx; // remember the org member of the actual fact
                handler.handle(fact); // just add the fact
                ++relevantICEFacts;
                fact.origOrgMbrIdx = -1; // reset this back if the fact is used downstream
            } else if (isDebugEnabled) {
                logger.debug("skipping ICE fact: " + fact);
            }            
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (isDebugEnabled) {
            logger.debug("chunk fact iteration took " + elapsed + "ms");
        }

        // Adds to the counters rather than overwriting them.
        queryStats.getValues().relevantFacts += relevantFacts;
        queryStats.getValues().iceFacts += relevantICEFacts;
        queryStats.getValues().totalFacts += itr.getTotalFacts();
    }

    /**
     * Derived classes can override this to provide a real per-query iterator.
     */
    protected QueryFactIterator getQueryFactIterator() {
        // Which facts are excluded depends on whether the fact trapper is in use.
        boolean[][] excludedFacts = queryRuntime.getFactRuntime().getExcludedFacts(useFactTrapper);
        int excludedCount = queryRuntime.getFactRuntime().getExcludedCount(useFactTrapper);
        return new QueryFactRuntimeIterator(queryCube, factInfo, factLists, excludedFacts, excludedCount);
    }

    /**
     * Adds the iterator's total fact size to the running total.
     */
    protected void fillQueryStats(QueryFactIterator iterator){
        queryStats.getValues().totalFacts += iterator.getTotalFactSize();
    }
    

    /**
     * Provides a hook for subclasses to do post-processing
     */
    protected void postProcess() {
    }

    protected void logStats(QueryStats stats) {
        stats.logStats();
    }

    protected void formulaExecution() {
    }

    public QueryCube getQueryCube() {
        return queryCube;
    }

    public QueryStats getQueryStats() {
        return queryStats;
    }

    /**
     * Non-chunk mode in lookUpExcludedAxes reads its axes from here.
     */
    protected Axis[] getFactAxes() {
        return null;
    }
    
    public CubeFactInfo getCubeFactInfo() {
        return factInfo;
    }
    
    public CubeFormulasInfo getCubeFormulasInfo() {
        return formulasInfo;
    }
    
    public PRateCube getPRateCube() {
        return pRateCube;
    }
    
    public XRateCube getXRateCube() {
        return xRateCube;
    }
    
    public DebugUtil getDebugUtil() {
        return debugUtil;
    }
    
    public QueryOptions getQueryOptions() {
        return options;
    }
    
    /**
     * Returns the missing rates collected, or <code>null</code> if they are not collected
     */
    public Collection getMissingXrates() {
        return missingRates;
    }
    
    public ResultMap getResult() {
        return result;
    }
    
    /**
     * Maps the internal result onto the client's axes using the runtime and the options.
     */
    public MDVector getClientResult() {
        return IndexAxisFactory.mapToClientResult(result, indexAxes, queryRuntime, options);
    }
    
    /**
     * Returns -1 for queries that are not chunk based.
     */
    public int getTargetCrncMbrIdx() {
        return targetCrncMbrIdx;
    }

}
