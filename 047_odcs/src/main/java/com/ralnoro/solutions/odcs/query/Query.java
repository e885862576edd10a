package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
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
import com.ralnoro.solutions.odcs.formulas.FormulaCellHandler;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaCellHandler;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaNode;
import com.ralnoro.solutions.odcs.formulas.ReportingFormulaNode;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.FMQueryStats;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class Query
{
	private static final Logger logger = Logger.getLogger(Query.class);

	protected final boolean isDebugEnabled;

	/** Dimensions defined for this query */
	protected final IndexAxis[] indexAxes;

	/** Chunks requested by this query, built from the index axes. */
	protected final Collection<Chunk> qchunks;

	/** Repository for results of queries. */
	protected final ResultMap result;

	/** Utility class used to execute the query. */
	protected ChunkGraph graph;

	protected final String queryId;

	/**
	 * The QueryCube that corresponds to our cube.
	 */
	protected final QueryCube queryCube;

	/**
	 * QueryStats used to capture execution statistics
	 */
	protected final QueryStats queryStats;

	/**
	 * Object which contains the fact info for this cube.
	 */
	protected final CubeFactInfo factInfo;

	/**
	 * Object which contains the FM info for this cube.
	 */
	protected final CubeFMInfo fmInfo;

	/**
	 * Stores all formula-related data for this cube.
	 */
	protected final CubeFormulasInfo formulasInfo;

	/** The Rate Cube controller class used to provide P Rates. */
	protected final PRateCube pRateCube;

	/**
	 * The XRATE Cube controller class
	 * used to provide X Rates.
	 */
	protected final XRateCube xRateCube;

	/** The precompressed cube facts for all
	 * virtual cube dimensions. Used for fast
	 * fact iteration.
	 */
	protected final CompressedFactList[] factLists;

	/** When true, this query will return to the client any FX rates that were not found. */
	protected final boolean collectMissingRates;

	/** Set containing missing FX Rates. */
	protected final HashSet missingRates;

	/** This is where we will place all facts
	 *  for the query.
	 */
	protected FactMap factMap;

	/**
	 * Shared RTA information for this query.
	 */
	private final RTASharedInformation rtaInit;
	
	/**
	 * Target Currency for the overall Query is the one that 
	 * all Queried Qchunks must have. Actual target Currency
	 * for a Qchunk may differ.  For the case of "All Currencies"
	 * the target currency is -1
	 */
	private final int targetCrncMbrIdx;
	
    /**
     * Runtime components needed for query processing.
     */
	protected final QueryRuntime queryRuntime;
	
    /**
     * Options that specialize the query execution.
     */
	protected final QueryOptions options;
	
	protected boolean hasExcludedMembers;
	
	protected Chunk excludedChunk;

	/**
	 * Fields that will help us see what's going on.
	 */
	protected final DebugUtil debugUtil;

	/**
	 * Initializes the query objects.
	 * @param indexAxes
	 * @param queryRuntime
	 * @param options
	 * @param parameters
	 */
	public Query(
			IndexAxis[] indexAxes,
			QueryRuntime queryRuntime,
			QueryOptions options,
			QueryParameters parameters) {
		
		/**
		 * For a quick audit/confirmation that the
		 * Runtime Cube Caches are current:
		 */
		assert queryRuntime.validateVersions();
		
        this.isDebugEnabled = logger.isDebugEnabled();                        
		queryId = parameters.getQueryId();
		// Stats are created first so the "Setup" timing covers the rest of construction.
		queryStats = createQueryStats();
		queryStats.start("Setup");
		
		this.options = options;
		queryCube = queryRuntime.getQueryCube();
		factInfo = queryRuntime.getFactInfo();
		fmInfo = queryRuntime.getFMInfo();
		formulasInfo = queryRuntime.getFormulasInfo();
		pRateCube = queryRuntime.getPRateCube();
		xRateCube = queryRuntime.getXRateCube();
		factLists = queryRuntime.getFactLists();

		this.indexAxes = indexAxes;
		result = new ResultMap(queryCube, xRateCube);

		// A null options object means no missing-rate collection, and missingRates then stays
		// null, so getMissingXrates returns null rather than an empty set.
		collectMissingRates = (options == null) ? false : options.isReturnMissingXrates();
		missingRates = (collectMissingRates) ? new HashSet() : null;

		this.queryRuntime = queryRuntime;
		
		debugUtil = (isDebugEnabled) ? new DebugUtil(queryCube) : null;
		
		/* Check if there is only one Target currency for the un-chunked query. */
		int tgtCrnc = -1;
		
		// For a relevant-fact query, both currency checks below are skipped. A chunk may then hold
		// several currencies, and chunks may differ, but targetCrncMbrIdx still records only the
		// first chunk's lowest currency.
		final boolean relevantFactQuery = options != null && options.isRelevantFactQuery();
			
		qchunks = (indexAxes != null) ? IndexAxisFactory.toChunks(indexAxes, queryRuntime) : null;		
		if (qchunks != null) {
			long totalSize = 0L;
			for (Chunk qchunk : qchunks)	{
				// Each chunk may name at most one currency, and every chunk must name the same
				// one. For example, chunks with currency sets {3} and {3} pass, while {3,5}, or
				// {3} followed by {5}, throw.
				if (!relevantFactQuery && (qchunk.getIndexSet(queryCube.getCurrencyIdx())).size() > 1)  {
					throw new ODCSRuntimeException("Query only supports one target currency");
				}
				if (tgtCrnc < 0)  {
					tgtCrnc = qchunk.getIndexSet(queryCube.getCurrencyIdx()).getLowValue();
				}
				else if (!relevantFactQuery && tgtCrnc != qchunk.getIndexSet(queryCube.getCurrencyIdx()).getLowValue())  {
					throw new ODCSRuntimeException("Query only supports one target currency");
				}
				
				totalSize += qchunk.size();
			}
			if (logger.isInfoEnabled()) {
				StringBuilder sb = new StringBuilder();
				sb.append("starting query: ");
				sb.append(totalSize).append(" cell(s), ");
				sb.append(qchunks.size()).append(" chunk(s)");
				for (Chunk qchunk : qchunks)
					sb.append("\n    ").append(qchunk.toString(queryCube.getChunkFormatter()));
				logger.info(sb);
			}
			queryStats.getValues().querySize = totalSize;
		}
		
		targetCrncMbrIdx = tgtCrnc;
		rtaInit = new RTASharedInformation(queryRuntime, targetCrncMbrIdx);
		queryStats.end("Setup");
	}
	
    /**
     * Builds the provisional handler map. For each provisional formula, one handler covers every
     * query chunk, restricted to the cells of the formula's left-hand side. Formulas are walked
     * from last to first, and index i is passed to setProvisionalRelRefFields, so the handler and
     * its formula position stay paired.
     */
    private final void addFormulaCellHandlersToMap(ChunkMap map)        {
		assert options.isProvisionalFormulasEnabled();

		int freqIdx = queryCube.getFrequencyIdx();
		int crncIdx = queryCube.getCurrencyIdx();

                CompressedIndexTree[] trees = queryCube.getHierarchyTrees();
		int width = queryCube.getMaxMbrIdxsLength();
            
		VCubeFormula[] formulas = formulasInfo.getProvisionalFormulas();

		for (int i = formulas.length - 1; i >= 0; i--) {
			VCubeFormula f = formulas[i];
			Chunk lhsChunk = f.getLHS();

			// Each LHS chunk must span every cube dimension, because sets[j] is indexed by cube
			// dimension below.
			assert width == lhsChunk.getDimensionality();
                
			LeafFormulaCellHandler h =
				(LeafFormulaCellHandler)f.newCellHandler();

			formulasInfo.setProvisionalRelRefFields(i, h);

			// Every query chunk is intersected with the LHS separately, so one formula can add
			// several chunks for the same handler.
			chunks: for (Chunk chunk : qchunks) {
				IndexSet[] sets = lhsChunk.getIndexSetsClone();

				for (int j = width - 1; j >= 0; j--) {
					// Currency and frequency keep the LHS sets unchanged and are not checked for
					// rollups.
					if (j == crncIdx || j == freqIdx)
						continue;
                    
					IndexSet qset = chunk.getIndexSet(j);

					// Provisional queries accept only non-rollup members on every other dimension.
					// A rollup anywhere aborts the whole query, not just this chunk.
					if (trees[j].containsRollup(qset))
						throw new ODCSRuntimeException(
							"\"" +
							queryCube.getDimTypeCodes()[j] +
							"\" has rollup members (provisional query)");
                    
					// The intersection is built in the set returned by the factory, and only that
					// set is stored back into sets[j].
					sets[j] = IndexSetFactory.getInstance(sets[j]);
					sets[j].retain(qset);

					// An empty intersection on any dimension means the formula cannot touch this
					// chunk, so no entry is added for it.
					if (sets[j].isEmpty())
						continue chunks;
				}

				map.add(new Chunk(sets), h, false);
			}
		}
	}
    
	/**
	 * Creates a new factMap as a side effect. Anything that reads factMap, including iterateFacts
	 * and getFactMap, is only meaningful after this has run.
	 */
	protected final ChunkGraph buildGraph(Collection<Chunk> chunks) {
		long start = System.currentTimeMillis();
		queryStats.start("Graph Build");

		int[] maxVals = queryCube.getMaxMbrIdxs();
		int width = queryCube.getFactMapWidth();
		IndexMapper indexMapper =
			new IndexMapper(queryCube, maxVals, width);

		factMap = FactMap.newFactMap(maxVals, width, indexMapper);        
		factMap.setFormatter(queryCube.getChunkFormatter());
                
		ChunkMap hndlrs;

		// With provisional formulas, a per-query map is built from the query chunks and frozen.
		// Otherwise the cube's shared planning formula map is used as it is.
		if (options != null && options.isProvisionalFormulasEnabled()) {
			hndlrs =
				ChunkMap.Factory.newMap(
					queryCube.getMaxMbrIdxs(),
                    queryCube.getIndexMapper());

			addFormulaCellHandlersToMap(hndlrs);
			hndlrs.setImmutable();
		} else {
			hndlrs = formulasInfo.getPlanningFormulaMap();
		}

            if (isDebugEnabled) {
                logger.debug(hndlrs);
            }

		ChunkGraph mygraph = new ChunkGraph(this);
		mygraph.setName("Query Graph");
		mygraph.setFormatter(queryCube.getChunkFormatter());

		mygraph.build(new AccountingCellHandler(this), hndlrs, chunks);
        
		queryStats.end("Graph Build");

		if (logger.isInfoEnabled()) {
			long elapsed = System.currentTimeMillis() - start;
			String msg = mygraph.toStringAndStats(queryStats.getValues(), false);
			logger.info("graph (built in " + elapsed + "ms):\n" + msg);
		} else {
			// Stats are gathered in both branches, so the counters in queryStats do not depend on
			// the log level.
			mygraph.toStatsOnly(queryStats.getValues(), false);
		}
		// for specific stats tracking:
		queryStats.getValues().basicFormulaCellCount =
				queryStats.getValues().getCellCountInGraph(
						LeafFormulaNode.class.getName());
		return mygraph;
	}

	/**
	 * lookUpExcludedAxes must run before processGraph, because processGraph reads
	 * hasExcludedMembers and excludedChunk when it fills the fact map.
	 */
	public void execute() {
		queryStats.start("Total");
		this.lookUpExcludedAxes();
		this.processGraph();
		queryStats.end("Total");

		queryStats.logChunkStats();
	}

	/**
	 * The collector builds no computing nodes. It only records which chunks land on reporting
	 * formula nodes, and those chunks become requests for the main graph.
	 */
	private ChunkGraph getReportingFormulaGraph(ChunkMap map, ChunkSet operands,
			 Collection<Chunk> chunks) {
		ReportingFormulaOperandCollector collector =
			new ReportingFormulaOperandCollector(operands);

		ChunkGraph mygraph = new ChunkGraph(this);
		mygraph.setName("Reporting Formula Graph");
		mygraph.setFormatter(queryCube.getChunkFormatter());

		mygraph.build(collector, map,  chunks);
		return mygraph;
	}

	private ChunkGraph getTemporaryFormulaGraph(
		ChunkMap map,
		ChunkSet operands) {
		ReportingFormulaOperandCollector collector =
			new ReportingFormulaOperandCollector(operands);

		ChunkGraph mygraph = new ChunkGraph(this);
		mygraph.setName("Validation Graph");
		mygraph.setFormatter(queryCube.getChunkFormatter());

		mygraph.build(collector, map,  qchunks);
		return mygraph;
	}

	/**
	 * Collects the chunks of reporting formula nodes as operands.
	 */
	private static final class ReportingFormulaOperandCollector
		extends CellHandler
	{
		private static final long serialVersionUID = 1L;

		private final ChunkSet operands;

		public ReportingFormulaOperandCollector(ChunkSet operands) {
			this.operands = operands;
		}

		@Override
		public boolean isLeafFormula() {
			return false;
		}

		@Override
		public void buildNodes(
			ChunkGraphNode node,
			Chunk chunk,
			ChunkGraph.BuildContext ctx) {

				if (node instanceof ReportingFormulaNode) {
					operands.add(chunk);
				}
		}
	}

	/**
	 * The order of the steps matters. First, the temporary-member graph is built, and its operands
	 * are collected. Next, the reporting graph is built over the request plus those operands. Then
	 * the main graph is built over the plain request plus all collected operands. Execution runs
	 * in the opposite order of dependency: main graph, then reporting, then temporary, so each
	 * graph finds its operands already computed.
	 */
	public void processGraph() {

		long start = System.currentTimeMillis();
		Collection<Chunk>chunks = qchunks;

		/*
		 * Two types of formulas, reporting and temporary member.
		 */
		ChunkGraph rptgFormulaGraph = null;
		ChunkGraph tempFormulaGraph = null;
		ChunkMap rptgMap = null;

		// With provisional formulas, none of the temporary or reporting work below happens, and
		// the original qchunks go straight into the main graph.
		if (options == null || !options.isProvisionalFormulasEnabled()) {
			ChunkSet nonFormulaRequestChunks = new ChunkSet(
					queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
			nonFormulaRequestChunks.add(chunks);
			
			// first build any temporary member graphs
			queryStats.start("Temporary Member Graph Build");
			Collection<Chunk> tempOperandChunks = null;
			ChunkMap tempMap = formulasInfo.getTemporaryFormulaMap();
			if (tempMap.size() > 0) {
				// Formula output cells are taken out of the plain request, so the main graph never
				// has to produce them itself.
				Collection<Chunk> tempChunks = tempMap.getChunks(null);
				// remove the chunks which contain temp formula chunk cells
				// because they will be produced as result of the
				// temporary formula graph
				nonFormulaRequestChunks.remove(tempChunks, false);

				// create the graph and collect the operands
				ChunkSet operands = new ChunkSet(
						queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
				tempFormulaGraph = getTemporaryFormulaGraph(tempMap, operands);
				if (operands.size() > 0) {
					tempOperandChunks = operands.getChunks(null);
				}
			}
			queryStats.end("Temporary Member Graph Build");
			// now build the reporting formula graph if there is one
			queryStats.start("Reporting Graph Build");
			Collection<Chunk> rptgOperandChunks = null;
			rptgMap = formulasInfo.getReportingFormulaMap();
			if (rptgMap.size() > 0) {

				Collection<Chunk> rptgChunks = rptgMap.getChunks(null);
				// remove the chunks which contain rptg formula chunk cells
				// because they will be produced as result of the
				// reporting formula graph
				nonFormulaRequestChunks.remove(rptgChunks, false);

				// create the graph and collect the operands
				ChunkSet operands = new ChunkSet(
						queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
				
				Collection<Chunk> reportingChunks = chunks;
				// Temporary-member operands are added to the reporting request, so any of them
				// that are reporting formula cells are produced by the reporting graph before the
				// temporary graph runs.
				if (tempOperandChunks != null && tempOperandChunks.size() > 0) {
					ChunkSet reportingRequestChunks = new ChunkSet(
							queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
					reportingRequestChunks.add(chunks);
					reportingRequestChunks.add(tempOperandChunks);
					reportingChunks = reportingRequestChunks.getChunks(null);
				}
				
				rptgFormulaGraph =
					getReportingFormulaGraph(rptgMap, operands, reportingChunks);
				if (operands.size() > 0) {
					rptgOperandChunks = operands.getChunks(null);
				}
			}
			queryStats.end("Reporting Graph Build");
			// now adjust the chunks for the query graph based on any generated chunks
			// from a temp member or reporting formula graph.            
			ChunkSet queryChunks = new ChunkSet(
					queryCube.getMaxMbrIdxs(), queryCube.getIndexMapper());
			queryChunks.add(nonFormulaRequestChunks);
			if (tempOperandChunks != null) {
				queryChunks.add(tempOperandChunks);
			}
			if (rptgOperandChunks != null) {
				queryChunks.add(rptgOperandChunks);
			}
			chunks =  queryChunks.getChunks(null);
		}
		// do not send qchunks below this point.
		// send only the variable "chunks" to buildGraph()

		graph = buildGraph(chunks);

		queryStats.getValues().queryChunks = qchunks.size();
		queryStats.getValues().leafFormulas = formulasInfo.getPlanningFormulas().length;
		queryStats.getValues().reportingFormulas = formulasInfo.getReportingFormulas().length;

		// A cycle would make execution order undefined, so the query fails before any facts are
		// read.
		if (graph.hasCycles())
			throw new RuntimeException("Graph Has Cycles");

        if (ODCSConfig.FLOWYTD) {
			if(logger.isDebugEnabled()) {
				logger.debug("FLOWYTD behaviors are enabled, query results may be impacted");
			}
			buildFlowYTDIdxMaps();
		}else{
			// Without FLOWYTD, both RTA maps are cleared explicitly.
			rtaInit.setAccumulatorToEOPIdx(null);
        	rtaInit.setLeafIdxToStorageAccumulator(null);
        }
        
		queryStats.start("Fact Map Build");
		// Entries come from the main graph only. Exclusions are removed afterwards, so they also
		// cut cells that the graph added.
		graph.addEntries(factMap);
		
		// remove the members excluded on the query axes
		if (hasExcludedMembers)
			factMap.remove(excludedChunk);
		
		// remove the reporting formula exclusion chunks
		excludeReportingFacts(rptgMap);
		
		
		queryStats.end("Fact Map Build");
		queryStats.getValues().factMapChunks = factMap.getChunkCount();

		queryStats.start("Fact Processing");
		iterateFacts(factMap);
		queryStats.end("Fact Processing");
		queryStats.start("Graph Execution");
		graph.execute();
		queryStats.end("Graph Execution");
		
		if (rptgFormulaGraph != null) {
			if (logger.isInfoEnabled())
				logger.info(
					"reporting graph:\n" +
					rptgFormulaGraph.toStringAndStats(queryStats.getValues(), true));

			if (rptgFormulaGraph.hasCycles())
				throw new RuntimeException("Reporting Formula Graph Has Cycles");

			queryStats.start("Reporting Graph Execution");
			rptgFormulaGraph.execute();
			queryStats.end("Reporting Graph Execution");

		}
		if (tempFormulaGraph != null) {
			if (logger.isInfoEnabled())
				logger.info(
					"temp formula graph:\n" +
					tempFormulaGraph.toStringAndStats(queryStats.getValues(), true));

			if (tempFormulaGraph.hasCycles())
				throw new RuntimeException("Temporary Formula Graph Has Cycles");

			queryStats.start("Temporary Member Graph Execution");
			tempFormulaGraph.execute();
			queryStats.end("Temporary Member Graph Execution");
		}
		if (logger.isInfoEnabled()) {
			long total = System.currentTimeMillis() - start;
			logger.info("Processed query in " + total + "ms");
		}
	}

	/**
	 * Removes the exclusion chunk of every reporting formula in the
	 * given map from the FactMap.
	 */
	private void excludeReportingFacts(ChunkMap rptgMap) {
		long t0 = System.currentTimeMillis();
                int removedChunks = 0;
        
		if (rptgMap != null) {
			Iterator<ChunkMap.MapEntry> rptgMapIter = rptgMap.iterator();
			Set<Integer> uniqueFormulaIds =  new HashSet<Integer>();

			while (rptgMapIter.hasNext()) {
				ChunkMap.MapEntry e = rptgMapIter.next();
				FormulaCellHandler h = (FormulaCellHandler)e.getValue();
				VCubeFormula vcf = h.getVCubeFormula();
				Integer key = vcf.getFormulaId();
				uniqueFormulaIds.add(key);
			}

			Iterator<Integer> uniqueFormulaIdIter = uniqueFormulaIds.iterator();

			while (uniqueFormulaIdIter.hasNext())	{
				Integer formulaId = uniqueFormulaIdIter.next();
				Chunk c = formulasInfo.getReportingFormulaExclusionChunk(formulaId);
	            
				if (c != null) {
					removedChunks++;
					factMap.remove(c);
	                    
					if (logger.isDebugEnabled()) {
						logger.debug(
							"S0601999 processing: cube: \"" +
							queryCube.getVCubeCode() + "\"" +
							", formula: " + formulaId +
							", exclusion chunk: " + c.toString());
					}
				}
			}
		}
        
		if (logger.isDebugEnabled()) {
			logger.debug("S0601999 processing: " + (System.currentTimeMillis() - t0) + " ms to remove " + removedChunks + " chunks");
		}
	}

	/**
	 * Sends each stored fact to its handler. With ICE enabled, it also sends a negated copy as an
	 * elimination at the nearest common organisation ancestor's VC member. Facts are skipped when
	 * the org or trader is EXT, when the trader equals the org, or when the source is already
	 * Elim.
	 */
	private void iterateFacts(FactMap factHndlrMap) {
		int relevantFacts = 0;
		int relevantICEFacts = 0;

		boolean doICE = ODCSConfig.ICE_ENABLED && queryCube.supportsICE();
		int orgIdx = queryCube.getOrgIdx();
		int srcIdx = queryCube.getSourceIdx();
		int traderIdx = queryCube.getTraderIdx();
		int elimMbrIdx = queryCube.getMemberIdxByCode(srcIdx, "Elim");
		int extMbrIdx = queryCube.getMemberIdxByCode(orgIdx, "EXT");
		CompressedIndexTree orgTree = queryCube.getHierarchyTrees()[orgIdx];

		// The helper always returns true, so the check runs only when assertions are enabled.
		assert assertSourceTotalHasNoVC(srcIdx):
			"SOURCE is not expected to have VCs";
		CubeFact fact = new CubeFact(queryRuntime);
		
		// Reference directly into the CubeFact array instead of
		// requiring a method call for every single member idx during
		// the Fact iteration.
		int[] mbrIdxs = fact.memberIdxs;

		CubeFactIterator itr = null;

		if (ODCSConfig.CFL_INDEXING_ENABLE) {
			itr = new IndexedCubeFactIterator(queryCube, factInfo,
					factLists, fact,factMap.getRequestedMemberIdxs(), 
					factMap.getFormulaChunkMemberIdxs(),this.formulasInfo);
		} else {
			itr = new NonIndexedCubeFactIterator(queryCube, factInfo,
					factLists, fact, factMap.getRequestedMemberIdxs());        
		}

		FactHandler handler;
		long start = System.currentTimeMillis();

		while (itr.next()) {
			handler = factHndlrMap.getFactHandler(mbrIdxs);

			if (handler != null) {
				handler.handle(fact);
				relevantFacts++;
			} else if (isDebugEnabled) {
				logger.debug("skipping fact: " + fact);
			}

			if (!doICE) continue;

			int orgMbrIdx = mbrIdxs[orgIdx];

			if (orgMbrIdx == extMbrIdx) continue;

			int traderMbrIdx = mbrIdxs[traderIdx];

			if ((traderMbrIdx == extMbrIdx) ||
				(traderMbrIdx == orgMbrIdx) ||
				(mbrIdxs[srcIdx] == elimMbrIdx))
				continue;

			// A negative value means the org and the trader share no ancestor in the org tree, so
			// no elimination is made.
			int orgAsndtMbrIdx = orgTree.idom(orgMbrIdx, traderMbrIdx);

			if (orgAsndtMbrIdx < 0) continue;

			// re-route the fact as an elimination into the common ancestor's VC
			mbrIdxs[orgIdx] = orgTree.vc(orgAsndtMbrIdx);
			mbrIdxs[srcIdx] = elimMbrIdx;
			// The value is negated in place. Because the loop continues straight after this,
			// nothing else in this pass sees the original sign.
			fact.value = -fact.value;
			handler = factHndlrMap.getFactHandler(mbrIdxs);

			if (handler != null) {
				// origOrgMbrIdx is set only while the handler runs. It is reset to -1 so that a
				// later plain fact never carries it.
				fact.origOrgMbrIdx = orgMbrIdx;
				handler.handle(fact);
				relevantICEFacts++;
				fact.origOrgMbrIdx = -1;
			} else if (isDebugEnabled) {
				logger.debug("skipping ICE fact: " + fact);
			}
		}

		long elapsed = System.currentTimeMillis() - start;

		if (isDebugEnabled)
			logger.debug("chunk fact iteration took " + elapsed + " msecs");

		queryStats.getValues().relevantFacts += relevantFacts;
		queryStats.getValues().iceFacts += relevantICEFacts;
		queryStats.getValues().totalFacts += itr.getTotalFacts();
	}

	private boolean assertSourceTotalHasNoVC(int srcIdx) {
		int idx = queryCube.getMemberIdxByCode(srcIdx, "Total");
		assert queryCube.getHierarchyTrees()[srcIdx].vc(idx) == idx;
		return true;
	}
    
	/**
	 * Builds a single chunk of leaf cells to drop from the fact map. Each excluded member becomes
	 * itself, if it is a leaf, plus its leaf descendants. Dimensions with no exclusions get all of
	 * their leaves, so the chunk is a full cross product. For example, excluding parent P with
	 * leaves 4 and 5 gives {4,5} on that dimension and every leaf on every other dimension. If two
	 * axes map to the same cube dimension, the later axis replaces the earlier set.
	 */
	protected void lookUpExcludedAxes(){
		IndexSet[] excludedIdxs = new IndexSet[queryCube.getMaxMbrIdxsLength()];
		
		for (int i=0; i< indexAxes.length; i++){
			for(int j=0; j<indexAxes[i].getDimensionality(); j++){
				IndexSet excluded = indexAxes[i].getDimExcludedMemberIdxs(j);
				if (excluded.size() > 0){
					hasExcludedMembers=true;
					int cubeDimIdx = indexAxes[i].getCubeIdx(j);
					CompressedIndexTree tree = queryCube.getHierarchyTrees()[cubeDimIdx];
					excludedIdxs[cubeDimIdx]=IndexSetFactory.getInstance(tree.getMaxIndex());
					IndexIterator iter = excluded.iterator();
					int x = iter.next();
					while (x>=0) {
						if (tree.isLeaf(x)){
							excludedIdxs[cubeDimIdx].add(x);
						}
						int[] descs = tree.leafDescendants(x);
						for (int k=0; k<descs.length; k++) excludedIdxs[cubeDimIdx].add(descs[k]);
						x=iter.next();
					}
				}
			}
		}
		if (hasExcludedMembers)	{
			for (int i=0; i<excludedIdxs.length; i++)	{
				if (excludedIdxs[i]==null)
					excludedIdxs[i]=IndexSetFactory.getInstance(queryCube.getHierarchyTrees()[i].getLeafIdxs());
			}
			excludedChunk = new Chunk(excludedIdxs);
		}                
	}
	
    private void buildFlowYTDIdxMaps() {
    	// generate map of yearIdx to "accumulator bucket number
        // generate map of leafIdx to "accumulator bucket number and
        // generate map of accumulator bucket number to EOP idx value
        // we need to do all 3 at the same time because we cannot
        // assume any specific overall year mapping so we must discover
        // them as we go along    	
        Map<Integer, Integer> mapYearIdxToAccumulatorNumber =  new HashMap<Integer, Integer>();
        Map<Integer, Integer> mapLeafIdxToAccumulatorNumber = new HashMap<Integer, Integer>();
        Map<Integer, Integer> mapAccumulatorNumberToEopIdx = new HashMap<Integer, Integer>();
        int maxAccumulators = 0;
		TimeHierarchy timeHierarchy = queryCube.getTimeHierarchy();
		final CompressedIndexTree timeCIT = timeHierarchy.getTree();
		final BitSetIndexSet leafIdxs = timeCIT.getLeafIdxs();
    	
    	IndexIterator iterator = leafIdxs.iterator();
    	int leafIdx = -1;
    	int maxLeafIdx = -1;
 
    	// Walks the time leaves. Each new year seen gets the next accumulator number, starting at
    	// 0. Each leaf maps to its year's number, and each number maps to the last leaf put for
    	// it. For example, leaves 0 to 11 in year A and leaves 12 to 23 in year B give
    	// accumulators 0 and 1, with EOP idxs 11 and 23 if leaves arrive in ascending order.
    	while ((leafIdx = iterator.next()) >= 0) {
    		Integer yIdx = new Integer(timeHierarchy.getAncestorAtLevel((short)leafIdx, PeriodTypeName.YEAR));
    		Integer lIdx = new Integer(leafIdx);
    		
    		Integer accumulatorNumber = mapYearIdxToAccumulatorNumber.get(yIdx);    
    		if (accumulatorNumber == null) {
    			// This is a year that has not yet been encountered
    			accumulatorNumber = new Integer(maxAccumulators);
    			maxAccumulators++;
    			mapYearIdxToAccumulatorNumber.put(yIdx, accumulatorNumber);
    		}

    		mapLeafIdxToAccumulatorNumber.put(lIdx,accumulatorNumber);
    		mapAccumulatorNumberToEopIdx.put(accumulatorNumber, lIdx);
    		
    		if (leafIdx > maxLeafIdx)	{
    			maxLeafIdx = leafIdx;
    		}
    	}

    	// now create the leafToAccumulator mapping int[]
    	// which will be sized based on maxLeafIdx
    	maxLeafIdx++;
    	// The array is sized maxLeafIdx+1 so that the highest leaf can be used directly as an
    	// index. Slots that are not time leaves stay -1.
    	int[] leafIdxToStorageAccumulator = new int[maxLeafIdx];
    	
    	for (int i = 0; i < leafIdxToStorageAccumulator.length; i++)	{
    		// initialize all the elements to -1
    		// not all the elements are set below
    		// because "time" may not be a contiguous set
    		leafIdxToStorageAccumulator[i] = -1;
    	}

    	// access each element in the map
    	// from the leafIdx portion of the map assign the accumulator
    	// number portion of the map into the correct
    	// element of the leafIdxToStorageAccumulator[] array
    	
    	Iterator<Map.Entry<Integer, Integer>> leafIter = mapLeafIdxToAccumulatorNumber.entrySet().iterator();

    	while (leafIter.hasNext())	{
            Map.Entry<Integer, Integer> e = leafIter.next();
            
            Integer leaf = e.getKey();
            Integer accum = e.getValue();
            
            leafIdxToStorageAccumulator[leaf.intValue()] = accum.intValue();
    	}

    	// now add the new array to the RTAInitializers object
    	rtaInit.setLeafIdxToStorageAccumulator(leafIdxToStorageAccumulator);
    	
    	// now create the accumulatorToEOP[] array
    	// which will be sized based on accumulatorToEOPmap size
    	int[] accumulatorNumberToEopIdx = new int[mapAccumulatorNumberToEopIdx.size()];
    	
    	for (int i = 0; i < accumulatorNumberToEopIdx.length; i++)	{
    		accumulatorNumberToEopIdx[i] = -1;
    	}
    	
    	// access each element in the map
    	// from the accumulator number portion of the map assign the EOP idx
    	// portion of the map into the correct
    	// element of the accumulatorNumberToEopIdx[] array
    	Iterator<Map.Entry<Integer, Integer>> accumIter = mapAccumulatorNumberToEopIdx.entrySet().iterator();

    	while (accumIter.hasNext())	{
            Map.Entry<Integer, Integer> e = accumIter.next();
            
            Integer accum = e.getKey();
            Integer eopIdx = e.getValue();
            
            accumulatorNumberToEopIdx[accum.intValue()] = eopIdx.intValue();
    	}
    	
    	// now add the new array to the RTAInitializers object
    	rtaInit.setAccumulatorToEOPIdx(accumulatorNumberToEopIdx);
    }
    

	RTASharedInformation getRTAInit() {
		return rtaInit;
	}

	public QueryCube getQueryCube() {
		return queryCube;
	}
        
	protected QueryStats createQueryStats() {
		return new FMQueryStats(queryId);
	}

	public FMQueryStats getFMQueryStats() {
    	return (FMQueryStats)queryStats;
    }

	public CubeFMInfo getFMInfo() {
		return fmInfo;
	}

	/**
	 * The id is read from the stats values, not from the queryId field.
	 */
	public String getQueryId() {
		return queryStats.getValues().getQueryID();
	}

	public FactMap getFactMap() {
		return factMap;
	}

	public QueryStats getQueryStats() {
		return queryStats;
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

	public Collection getMissingXrates() {
		return missingRates;
	}
    
	public ResultMap getResult() {
		return result;
	}
    
	public MDVector getClientResult() {
        return IndexAxisFactory.mapToClientResult(result, indexAxes, queryRuntime, options);        
    }    
    
    public int getTargetCrncMbrIdx() {
		return this.targetCrncMbrIdx;
	}    
}
