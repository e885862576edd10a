package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFact;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Summary of DemandPlanningQuery
 * This query processor extends the Query class to create a new variation
 * of the query tool that does the following:
 *   1) Reads query definitions
 *   2) Gathers contributing facts to the query definition's data requirements including overlap facts
 *   3) Keeps the contributing facts in memory
 *   4) Reduces data from the used facts to produce a final input data cell set
 *      - Reduces to Selected Members
 *      - Currency Rate Conversion
 *      - Value Summation of Overlap Facts
 *   5) Produces a final query result set and related meta-data
 */
public class DemandPlanningQuery extends Query {
    private static final Logger logger = Logger.getLogger(DemandPlanningQuery.class);
    private static final Logger factLogger = Logger.getLogger("com.ralnoro.solutions.odcs"+
                                                              ".query.DemandPlanningQuery"+
                                                              ".factIteration");

    /** Fact member index hash used to quickly allow contributing facts to be included */
    private IndexSet   [] factMbrIdxs;
    /** In memory data store of contributing facts for query */
    private Map<CompressedFact,CompressedFact> factStorage = new TreeMap<CompressedFact, CompressedFact>();
    private QueryResult   queryResult;

    /**
     * Creates the query and an empty member index set per cube dimension.
     */
    public DemandPlanningQuery(IndexAxis[] indexAxes, QueryRuntime queryRuntime, QueryOptions options, QueryParameters parameters) {
        super(indexAxes, queryRuntime, options, parameters);

        int [] dimCards = queryCube.cardinalities;
        factMbrIdxs = new IndexSet[dimCards.length];
        for (int i=0; i<factMbrIdxs.length; i++) {
            // There is one member set per cube dimension, sized by that dimension's cardinality.
            // Exploded facts must not be wider than this array.
            factMbrIdxs[i] = IndexSetFactory.getInstance(dimCards[i]);
        }
    }

    private void storeFacts(List<CompressedFact> facts) {
        CompressedFact compFact;
        for (CompressedFact fact : facts) {
            // The first fact with a given key is stored as is. Later equal facts change only that
            // stored instance's value.
            compFact = factStorage.get(fact);
            if (compFact == null) {
                // Member sets are updated only for new keys, since merged duplicates have the same
                // members.
                factStorage.put(fact, fact);

                // Modify the Fact Member Idx hash so that the axis construction never subscript on a missing idx
                for (int i=0; i<fact.memberIdxs.length; i++) {
                    factMbrIdxs[i].add(fact.memberIdxs[i]);
                }
            } else if (Double.isNaN(fact.value)) { // Missing Value
                // Once a missing value arrives, the sum becomes NaN. The next branch then stops
                // any further addition, so missing always wins.
                compFact.value = fact.value;
            } else if (!Double.isNaN(compFact.value)) {
                compFact.value += fact.value;
            }
        }
    }

    /*
     * This method builds the new axes by only including the tuples if and only if
     * each member index is included in the set of facts.
     */
    private IndexAxis[] generateModifiedAxes() {
        int dimIdx, tupleIdx, axisIdx;
        IndexAxis[] modifiedIdxAxes = new IndexAxis[indexAxes.length];
        // Build the Axes
        for (axisIdx=0; axisIdx<indexAxes.length; axisIdx++) {
            int [] cubeDimIdxs = indexAxes[axisIdx].getCubeDimIdxs();
    
            VarIntArray[] mbrIdxArray = new VarIntArray[cubeDimIdxs.length];
            int tupleCount = indexAxes[axisIdx].getLength();
            // Build Array of Initialized Member Index Arrays
            for (dimIdx=0; dimIdx<mbrIdxArray.length; dimIdx++) {
                mbrIdxArray[dimIdx] = new VarIntArray(tupleCount);
            }
    
            // Build the Member Index Set Array
            for (tupleIdx=0; tupleIdx<tupleCount; tupleIdx++) {
                boolean validTuple = true;
                for (dimIdx=0; dimIdx<cubeDimIdxs.length; dimIdx++) {
                    int mbrIdx= indexAxes[axisIdx].getDimMemberIdxs(dimIdx)[tupleIdx];
                    // A tuple is kept only if every member it uses appears in at least one stored
                    // fact.
                    if (!factMbrIdxs[cubeDimIdxs[dimIdx]].contains(mbrIdx)) {
                        validTuple = false;
                        break;
                    }
                }
    
                if (validTuple) {
                    for (dimIdx=0; dimIdx<cubeDimIdxs.length; dimIdx++) {
                        // All dimensions are appended together, so the per-dimension arrays stay
                        // the same length and tuple-aligned.
                        mbrIdxArray[dimIdx].add(indexAxes[axisIdx].getDimMemberIdxs(dimIdx)[tupleIdx]);
                    }
                }
            }
    
            // Convert the VarIntArray's into an int[][]
            int [][] mbrIdxs = new int[cubeDimIdxs.length][];
            for (dimIdx=0; dimIdx<cubeDimIdxs.length; dimIdx++) {
                mbrIdxs[dimIdx] = mbrIdxArray[dimIdx].toArray();
            }
    
            // Create & Build the IndexAxis
            int mdxAxisIdx = indexAxes[axisIdx].getMDXAxisOrdinal();
            modifiedIdxAxes[axisIdx] = new IndexAxis(mdxAxisIdx, cubeDimIdxs, mbrIdxs,
                                                     indexAxes[axisIdx].getExcludedMemberIdxs());
        }
        
        return modifiedIdxAxes;
    }

    private MDVector generateSolutionUsingFacts(IndexAxis[] modifiedIdxAxes) {
        int axisIdx, dimIdx;

        Map<CompressedFact,Integer> [] redirIdxs = new Map[modifiedIdxAxes.length];
        int [] cards = new int[modifiedIdxAxes.length];
        int factCount =  factStorage.size();
        // When no facts are stored, all cardinalities are 0 and the result is an empty vector.
        if (factCount == 0) {
            return new MDVector(cards);
        }

        for (axisIdx=0; axisIdx<cards.length; axisIdx++) {
            IndexAxis axis = modifiedIdxAxes[axisIdx];
            cards[axisIdx] = axis.getLength();
            // An empty axis gets no lookup map. The fact loop treats this as "no match" and places
            // nothing.
            if (cards[axisIdx] == 0) {
                continue;
            }

            redirIdxs[axisIdx] = new HashMap<CompressedFact,Integer>(cards[axisIdx]);
            for (int tupleIdx=0; tupleIdx<cards[axisIdx]; tupleIdx++) {
                int [] axisTupleIdxs = axis.getTupleMemberIdxs(tupleIdx);
                
                // The lookup keys use only member indexes and ignore the value. Matching relies on
                // CompressedFact equality and hash code, covering the members only.
                CompressedFact compFact = new CompressedFact(axisTupleIdxs, 0.0);
                redirIdxs[axisIdx].put(compFact, tupleIdx);
            }
        }

        MDVector solution = new MDVector(cards);

        // Now place the data into the MDVector
        Iterator<CompressedFact> factIter = factStorage.values().iterator();
        while (factIter.hasNext()) {
            CompressedFact compFact = factIter.next();

            int [] factMemberIdxs = compFact.memberIdxs;
            int [] clientXing     = new int[modifiedIdxAxes.length];

            boolean validFact = true;
            for (axisIdx=0; axisIdx<clientXing.length; axisIdx++) {
                IndexAxis axis = modifiedIdxAxes[axisIdx];
                int [] cubeDimIdxs = axis.getCubeDimIdxs();
                int [] axisTupleIdxs = new int[cubeDimIdxs.length];

                for (dimIdx=0; dimIdx<cubeDimIdxs.length; dimIdx++) {
                    // Example: an axis over cube dimensions 2 and 5 builds the key from fact
                    // members 2 and 5, in that axis order.
                    axisTupleIdxs[dimIdx] = factMemberIdxs[cubeDimIdxs[dimIdx]];
                }

                // an empty axis has no tuples to match
                if (redirIdxs[axisIdx] == null) {
                    validFact = false;
                    break;
                }

                // create a compressed fact to match redirs
                CompressedFact redirCompFact = new CompressedFact(axisTupleIdxs, 0.0);
                Integer tupleIdx = redirIdxs[axisIdx].get(redirCompFact);
                if (tupleIdx == null) {
                    validFact = false;
                    break;
                }
                clientXing[axisIdx] = tupleIdx.intValue();
            }
            if (validFact) {
                // Facts that do not match a tuple on every axis are dropped from the result
                // without a message.
                solution.set(clientXing, compFact.value);
            }
        }
        
        return solution;
    }

    private void generateResult() {
        // The axes are filtered before building both the MDX query and the solution. Both must use
        // the same modified axes, or tuple ordinals would not line up.
        IndexAxis[] modifiedIdxAxes = generateModifiedAxes();
        MDXQuery mdxQuery = IndexAxisFactory.getMDXQuery(modifiedIdxAxes, queryCube);
        MDVector solution = generateSolutionUsingFacts(modifiedIdxAxes);
        
        queryResult = new QueryResult();
        queryResult.setMdxQuery(mdxQuery);
        queryResult.setSolution(solution);
    }

    public QueryResult getQueryResult() {
        return queryResult;
    }

    /**
     * Processes the query dependency graph and iterates facts for the
     * query's factmap.
     * The result is a simple MDVector with no adornments.
     */
    @Override
    public void processGraph() {
        long start = System.currentTimeMillis();
        // A cyclic graph is rejected before any fact map is built.
        graph = buildGraph(qchunks);
        queryStats.getValues().queryChunks = qchunks.size();

        if (graph.hasCycles()) {
            throw new RuntimeException("Graph Has Cycles");
        }

        queryStats.start("Fact Map Build");
        // The excluded chunk must be removed after the entries are added, or re-adding would bring
        // back the excluded facts.
        graph.addEntries(factMap);
        if (hasExcludedMembers) {
            // when there are excluded members on an axis, factMap has chunks(nodes) to exclude
            // removing them here will exclude those facts from getting to the cube
            factMap.remove(excludedChunk);
        }
        queryStats.end("Fact Map Build");
        queryStats.getValues().factMapChunks = factMap.getChunkCount();

        queryStats.start("Fact Processing");
        iterateFacts(factMap);
        queryStats.end("Fact Processing");

        generateResult();

        if (logger.isInfoEnabled()) {
            long total = System.currentTimeMillis() - start;
            logger.info("Processed fact info query in "+total+"ms");
        }
    }

    /**
     * Iterates facts for the query's factmap.
     *
     * @param factHndlrMap The factmap for the query.
     */
    private void iterateFacts(FactMap factHndlrMap) {
        CubeFact fact = new CubeFact(queryRuntime);
        // This array belongs to the reused fact object. The iterator refills it in place on each
        // next(), so the handler lookup sees the current fact.
        int [] memberIdxs = fact.memberIdxs;
        CubeFactIterator itr=null;
        if (ODCSConfig.CFL_INDEXING_ENABLE) {
          itr = new IndexedCubeFactIterator(queryCube,
                                            factInfo,
                                            factLists,
                                            fact,
                                            factMap.getRequestedMemberIdxs(),
                                            factMap.getFormulaChunkMemberIdxs(),
                                            formulasInfo);
        } else {
          itr = new NonIndexedCubeFactIterator(queryCube,
                                               factInfo,
                                               factLists,
                                               fact,
                                               factMap.getRequestedMemberIdxs());
        }
        long start = System.currentTimeMillis();

        // There is one exploder for the whole iteration. It caches widths and counters across
        // facts.
        final DemandPlanningContributingFactExploder cw = new
            DemandPlanningContributingFactExploder(this.queryCube,
                                                     this.indexAxes,
                                                     this.fmInfo);

        FactHandler handler;
        int relevantFacts = 0;
        while (itr.next()) {
            handler = factHndlrMap.getFactHandler(memberIdxs);
            if (handler != null) {
                // Only facts that have a handler are exploded and stored. Others are only counted
                // in the totals.
                final List<CompressedFact> exploded = cw.explode(fact);
                this.storeFacts(exploded);
                relevantFacts++;
                if (factLogger.isDebugEnabled()) {
                  factLogger.debug("relevant fact: " + fact);
                }
            } else {
                if (factLogger.isDebugEnabled()) {
                  factLogger.debug("skipping fact: " + fact);
                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("total source facts: " + cw.getTotalSourceFacts());
            logger.debug("total exploded facts: " + cw.getTotalExplodedFacts());
            logger.debug("total explosion time: " + cw.getTotalExplosionTime());
            final double explodedFacts = cw.getTotalExplodedFacts();
            final double  sourceFacts = cw.getTotalSourceFacts();
            final double  explosionTime = cw.getTotalExplosionTime();
            // With no relevant facts this divides 0 by 0 and logs NaN.
            logger.debug("average explosion ratio: 1:" + explodedFacts/sourceFacts);
            logger.debug("average explosion time: " + explosionTime/sourceFacts + " msecs");
        }

        if (logger.isInfoEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            logger.info("chunk fact iteration took "+elapsed+"ms");
        }
        queryStats.getValues().relevantFacts += relevantFacts;
        queryStats.getValues().totalFacts += itr.getTotalFacts();
    }
}
