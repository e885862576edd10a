/*
 * Builds a dependency graph among the formula cell handlers of a chunk map and marks the handlers
 * caught in circular references. build creates a context and an IterativeBuilder, whose
 * constructor does all the work: an iterative depth-first search from a synthetic start node links
 * each handler to the handlers whose chunks overlap its formula inputs and records finish times,
 * and, only when a back edge was seen, a second search over reversed edges in decreasing finish
 * time groups handlers into cycles. Handlers share state through color, finishTime, edges and the
 * circular-reference fields set here.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.AbstractChunkVisitor;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.query.CellHandler;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ArrayUtils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.RollupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.commons.collections.ArrayStack;
import org.apache.log4j.Logger;

/**
 * Chunk graph that expresses the dependencies between chunks.
 */
public class DependsChunkGraph {

    private static final Logger logger = Logger.getLogger(DependsChunkGraph.class);
    private static boolean debugLog;
    private static final int WHITE = 0;
    private static final int GREY = 1;
    private static final int BLACK = 2;
    /**
     * Transpose colors start at 2, equal to BLACK, so every handler finished in the first search
     * already counts as TRANSPOSE_WHITE without a reset.
     */
    private static final int TRANSPOSE_WHITE = 2;
    private static final int TRANSPOSE_GREY = 3;
    private static final int TRANSPOSE_BLACK = 4;

    /**
     * Construct an uninitialized chunk graph.
     */
    public DependsChunkGraph() {
        debugLog =  logger.isDebugEnabled();
    }

    /**
     * Builds the chunk dependency graph given the specified query.
     *
     * @param qcube query cube metadata
     * @param dflt default cell handler
     * @param hndlrs chunk map of cell handlers
     */
    public void build(QueryCube qcube, CellHandler dflt, ChunkMap hndlrs) {
        long start = System.currentTimeMillis();
        if (debugLog) {
            logger.debug("Start DependsChunkGraph.build(), cube=" + qcube.getVCubeCode());
        }
        ChunkGraph.BuildContext ctx = new ChunkGraph.BuildContext(null, hndlrs, null, dflt);
        new IterativeBuilder(qcube, ctx);
        if (debugLog) {
            long duration = System.currentTimeMillis() - start;
            logger.debug("End   DependsChunkGraph.build(), cube=" + qcube.getVCubeCode() + " duration=" + duration);
        }
    }

    /**
     * Special handler for connecting root of graph.
     */
    private static final class StartCellHandler extends FormulaCellHandler {
        private static final long serialVersionUID = 1L;

        /**
         * Carries no formula; buildGraph marks it GREY before the search so graphVisit never reads
         * its formula.
         */
        public StartCellHandler(QueryCube qcube) {
            super(null, qcube);
        }

        @Override
        public FormulaCellHandler newInstance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isLeafFormula() {
            return false;
        }
    }

    /**
     * Comparator used to sort nodes from greatest DFS finish time to least
     * finish time.
     */
    static final class TransposeComparator implements Comparator<FormulaCellHandler> {
        public int compare(FormulaCellHandler h1, FormulaCellHandler h2) {
            // Orders by descending finish time; finish times are distinct, so no two different
            // handlers compare equal in the TreeSet.
            return h2.finishTime - h1.finishTime;
        }
    }

    /**
     * Builds the graph iteratively from a chunked set of cell handlers.
     */
    public final class IterativeBuilder extends AbstractChunkVisitor {

        /**
         * Holds handlers waiting to be visited, then is reused in the transpose search for handler
         * and iterator pairs.
         */
        private final ArrayStack stack = new ArrayStack(2000);
        /**
         * Holds the handlers currently GREY, in visit order; a handler is finished when it sits at
         * the top as it is popped from stack.
         */
        private final ArrayStack buildStack = new ArrayStack(1000);
        private final StartCellHandler start;
        private final ChunkGraph.BuildContext ctx;
        private final int[] maxIdxs;
        private final IndexMapper idxMapper;
        private final CompressedIndexTree[] trees;
        private final ArrayList<FormulaCellHandler> fchWork = new ArrayList<FormulaCellHandler>();
        private final ArrayList<Chunk> chunkWork = new ArrayList<Chunk>();
        private final int acctIdx;
        private final IndexSet statAccts;
        private boolean foundCircRef = false;
        private final String vcubeCode;


        /**
         * Constructs an iterative builder that builds a graph of cell handlers linked
         * together by dependencies.
         *
         * @param qcube query cube metadata
         * @param ctx build context stores objects referenced during graph build
         */
        public IterativeBuilder(QueryCube qcube, ChunkGraph.BuildContext ctx) {
            trees = qcube.getHierarchyTrees();
            start = new StartCellHandler(qcube);
            maxIdxs = qcube.getMaxMbrIdxs();
            idxMapper = qcube.getIndexMapper();
            this.ctx = ctx;
            acctIdx = qcube.getAccountIdx();
            statAccts = qcube.getStatAccounts();
            vcubeCode = qcube.getVCubeCode();
            buildGraph();
        }

        /**
         * Build the graph.
         */
        private void buildGraph() {
            ArrayList<FormulaCellHandler> finished = new ArrayList<FormulaCellHandler>(ctx.hndlrs.size());
            int time = 0;
            // The start node is GREY from the outset and lies at the bottom of stack, so it
            // finishes last with the highest finish time.
            start.color = GREY;
            stack.push(start);
            buildStack.push(start);
            // Each handler in the map becomes a predecessor of the start node and is pushed, so
            // every handler is reached.
            ctx.hndlrs.visitChunks(this);

            while (!stack.isEmpty()) {
                FormulaCellHandler node = (FormulaCellHandler) stack.peek();
                // A WHITE handler is visited and left on stack, so it is popped only after all the
                // predecessors pushed above it are done.
                if (node.color < GREY) {
                    buildStack.push(node);
                    graphVisit(node);
                    continue;
                }
                stack.pop();
                // A handler can be pushed more than once while WHITE; only the copy popped while
                // the handler is at the top of buildStack finishes it, and later copies find it
                // BLACK.
                if (buildStack.peek() == node) {
                    assert node.color == GREY;
                    buildStack.pop();
                    node.color = BLACK;
                    node.finishTime = time++;
                    finished.add(node);
                    node.initializeDistributivity();
                    // An empty relRefDims array is turned into null here, which is what
                    // enableRelRefSplits expects.
                    if (node.relRefDims != null && node.relRefDims.length == 0) {
                        node.relRefDims = null;
                    }
                } else {
                    assert node.color == BLACK;
                }
            }

            if (!foundCircRef) {
                return;
            }

            // build the transposed graph to find the nodes involved in circular references
            finished.remove(finished.size() - 1);
            TransposeComparator comparator = new TransposeComparator();
            TreeSet<FormulaCellHandler>[] edges =
                new TreeSet[finished.size()];
            // Reverses each predecessor link: edges[p.finishTime] holds the handlers that list p
            // as a predecessor, sorted by decreasing finish time.
            for (int i=finished.size()-1; i >= 0; i--) {
                FormulaCellHandler handler = finished.get(i);
                if (!handler.edges.isEmpty()) {
                    for (FormulaCellHandler pred : handler.edges.keySet()) {
                        if (edges[pred.finishTime] == null) {
                            edges[pred.finishTime] =
                                new TreeSet<FormulaCellHandler>(comparator);
                        }
                        edges[pred.finishTime].add(handler);
                    }
                }
            }
            assert stack.isEmpty();
            assert buildStack.isEmpty();
            // In decreasing finish time order, each search from a handler not yet TRANSPOSE_BLACK
            // collects into fchWork the handlers reachable over reversed edges that no earlier
            // search took, which is one strongly connected group.
            for (int i=finished.size()-1; i >= 0; i--) {
                FormulaCellHandler node = finished.get(i);
                foundCircRef = false;
                fchWork.clear();
                transposeVisit(node, edges);
                while (!stack.isEmpty()) {
                    // The top of stack is an iterator over a handler's reversed edges, with the
                    // handler just below it; when the iterator is exhausted both are popped and
                    // the handler is finished.
                    Iterator itr = (Iterator) stack.peek();
                    if (itr.hasNext()) {
                        transposeVisit((FormulaCellHandler) itr.next(), edges);
                        continue;
                    }
                    stack.pop();
                    FormulaCellHandler f = (FormulaCellHandler) stack.pop();
                    f.color = TRANSPOSE_BLACK;
                    fchWork.add(f);
                }
                // Meeting a TRANSPOSE_GREY handler during the search means the group has a cycle,
                // a self-reference included; a group with no cycle is left unmarked.
                if (foundCircRef) {
                    int circrefs[] = new int[fchWork.size()];
                    for (int j=0; j < circrefs.length; j++) {
                        FormulaCellHandler f = fchWork.get(j);
                        circrefs[j] = f.vf.getFormulaId();
                        // Every handler in the group shares the same array, so the sort after the
                        // loop is seen by all of them.
                        f.circRefFormulaIds = circrefs;
                        enableRelRefSplits(f);
                    }
                    Arrays.sort(circrefs);
                }
            }
        }

        /**
         * Enable splitting by analyzing which formula inputs are relative from the
         * formula node.
         */
        private void enableRelRefSplits(FormulaCellHandler f) {
            assert f.relRefDims == null;
            assert f.relRefType == null;
            assert f.involvedInCircRef == false;
            f.involvedInCircRef = true;
            CubeFormulaMetadata meta = f.vf.getMetadata();

            // Dimensions are walked from highest to lowest, so relRefDims lists them in descending
            // order with the matching kinds in relRefType.
            int[] dims = new int[maxIdxs.length];
            int[] types = new int[maxIdxs.length];
            int k = -1;
            for (int j=dims.length - 1; j >= 0; j--) {
                if (meta.hasNonConditionalReference(j)) {
                    k++;
                    dims[k] = j;
                    // Kind 2 means horizontal, 1 vertical, 3 both or indeterminate; for example
                    // dim 3 with only a horizontal reference and dim 0 with both give dims [3,0]
                    // and types [2,3].
                    if (meta.hasHorizontalRelativeReference(j)) {
                        types[k] = 2;
                    }
                    if (meta.hasVerticalRelativeReference(j)) {
                        types[k] |= 1;
                    }
                    if (meta.hasIndeterminateReference(j)) {
                        types[k] = 3;
                    }
                }
            }
            // k held the last filled slot, so incrementing it gives the count; with no
            // unconditional reference only relRefDims is set, to an empty array.
            if (++k == 0) {
                f.relRefDims = ArrayUtils.EMPTY_BYTE_ARRAY;
            } else {
                f.relRefDims = ArrayUtils.toBytes(dims, k);
                f.relRefType = ArrayUtils.toBytes(types, k);
            }
        }

        /**
         * Visits a vertex for computation of a transpose DFS graph visit to
         * set up information for segmented circular references.
         */
        private void transposeVisit(
            FormulaCellHandler handler, TreeSet<FormulaCellHandler>[] edges) {
            // An already finished handler is ignored; one still on the stack closes a cycle.
            if (handler.color == TRANSPOSE_BLACK) {
                return;
            }
            if (handler.color == TRANSPOSE_GREY) {
                foundCircRef = true;
                return;
            }
            assert handler.color == TRANSPOSE_WHITE;
            // A handler with no reversed edges finishes at once without being stacked.
            if (edges[handler.finishTime] == null) {
                handler.color = TRANSPOSE_BLACK;
                fchWork.add(handler);
                return;
            }
            handler.color = TRANSPOSE_GREY;
            // The handler goes below its edge iterator so buildGraph can pop both in order.
            stack.push(handler);
            stack.push(edges[handler.finishTime].iterator());
        }

        /**
         * Visits a vertex during a DFS graph visit.
         */
        private void graphVisit(FormulaCellHandler node) {
            node.color = GREY;
            assert node.edges.isEmpty();

            //rhs is all the inputs, i.e. operands to formula
            ChunkSet rhs = new ChunkSet(maxIdxs, idxMapper);
            VCubeFormula vf = node.vf;
            if (vf.isValid()) {
                vf.getRHS(node.lhs, rhs);
            }

            if (rhs.isEmpty()) {
                return;
            }

            // chunkWork is one list reused by every visit and cleared here first.
            ArrayList<Chunk> remains = chunkWork;
            remains.clear();
            rhs.getChunks(remains);

            if (node instanceof LeafFormulaCellHandler) {
                // check for references to statistical accounts
                for (int i=remains.size() - 1; i >= 0; i--) {
                    Chunk c = remains.get(i);
                    // Flags a leaf handler when any input chunk's account indexes overlap the
                    // statistical accounts.
                    if (statAccts.intersects(c.getIndexSet(acctIdx))) {
                       ((LeafFormulaCellHandler) node).refsStatAcct = true;
                       break;
                    }
                }
            }

            long start = 0;
            if (debugLog) {
                start = System.currentTimeMillis();
            }
            //find the handlers whose chunks intersect the inputs
            Collection<ChunkMap.MapEntry> cross = ctx.hndlrs.intersect(remains);
            if (debugLog) {
                long duration = System.currentTimeMillis() - start;
                int dimTypeIdx = vf.getTargetDimTypeIdx();
                int mbrIdx = vf.getTargetMemberIdx();
                int mbrId = -1;
                String mbrCode = "-";
                // Member id and code are looked up only when both indexes fall inside the
                // hierarchy trees; otherwise the log shows -1 and -.
                if (dimTypeIdx >= 0 && mbrIdx >= 0 && dimTypeIdx < trees.length && mbrIdx < trees[dimTypeIdx].size()) {
                    mbrId = trees[dimTypeIdx].id(mbrIdx);
                    mbrCode = trees[dimTypeIdx].code(mbrIdx);
                }
                logger.debug("LoadFormula vcubeCode:" + vcubeCode
                    + ", name:" + vf.getName()
                    + ", fId:" + vf.getFormulaId()
                    + ", type:" + vf.getFormulaType()
                    + ", targetDimTypeIdx:" + dimTypeIdx
                    + ", targetMbrIdx:" + mbrIdx
                    + ", targetOrdinal:" + vf.getTargetOrdinal()
                    + ", targetMbrID:" + mbrId
                    + ", targetMbrCode:" + mbrCode
                    + ", time:" + duration);
            }
            if (!cross.isEmpty()) {
                for (ChunkMap.MapEntry e : cross) {
                    FormulaCellHandler ch = (FormulaCellHandler) e.getValue();
                    // Each handler whose chunk overlaps an input becomes a predecessor, keyed by
                    // the map entry's chunk.
                    node.addPredecessor(ch, e.getKey());
                }
            }

            // non-leaf input chunks of leaf-only formulas bring in rollup nodes
            if (vf.runsOnlyAtLeafCells() && !remains.isEmpty()) {
                try {
                    // The successor is set so rollup nodes built for non-leaf inputs attach to
                    // this handler, and is always reset in finally so later builds do not.
                    ctx.successor = node;
                    for (Chunk chunk : remains) {
                        // Only non-leaf input chunks get a rollup node; each one marks the handler
                        // as referencing a rollup.
                        if (RollupUtils.isLeaf(chunk, trees)) {
                            continue;
                        }
                        ((LeafFormulaCellHandler) node).refsRollup = true;
                        ChunkGraphNode n = ctx.dflt.newNode().newInstance();
                        n.setChunk(chunk);
                        n.buildPredecessors(ctx);
                    }
                } finally {
                    ctx.successor = null;
                }
            }

            if (node.edges.isEmpty()) {
                return;
            }
            for (FormulaCellHandler n : node.edges.keySet()) {
                // WHITE predecessors are pushed to be visited, a GREY one is an ancestor still on
                // buildStack and so closes a cycle, and BLACK ones are done; any other color
                // throws.
                switch (n.color) {
                    case WHITE:
                        stack.add(n);
                        break;
                    case GREY:
                        foundCircRef = true;
                        break;
                    case BLACK:
                        break;
                    default:
                        throw new IllegalStateException(n.color + "");
                }
            }
        }

        /**
         * Visits chunks of the cell handler map, linking each handler to the start node.
         *
         * @param chunk chunk visited
         * @param value associated chunk value
         * @return true to continue visiting chunks, otherwise false
         */
        public boolean visitChunk(Chunk chunk, Object value) {
            // Called once for each chunk of the handler map by visitChunks in buildGraph.
            start.addPredecessor((FormulaCellHandler) value, chunk);
            stack.add(value);
            return true;
        }
    }
}
