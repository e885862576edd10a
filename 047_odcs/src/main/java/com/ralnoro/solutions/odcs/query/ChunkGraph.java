/*
 * Builds a dependency graph of ChunkGraphNode objects over query chunks, orders it so that each
 * node follows its predecessors, and then prepares and runs the nodes in that order. build creates
 * a MyChunkMap that matches the handler map's type. As nodes insert their predecessor chunks, that
 * map calls back into alterInsertionValue and onIntersection, which add edges, replace nodes and
 * flag loops or reruns through the map's GraphState. IterativeBuilder walks the graph with an
 * explicit work stack and a path stack, repeating whole passes while GraphState.rerun is set, and
 * then runs a depth-first post-order walk that fills dag and cycles. addEntries and execute read
 * dag, so they need build to have finished first.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.Chunklet;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie;
import com.ralnoro.solutions.odcs.collections.PatrieChunkMap;
import com.ralnoro.solutions.odcs.collections.PatrieChunkletMap;
import com.ralnoro.solutions.odcs.collections.SequentialListChunkMap;
import com.ralnoro.solutions.odcs.formulas.FormulaCellHandler;
import com.ralnoro.solutions.odcs.util.StringUtils;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.commons.collections.ArrayStack;
import org.apache.log4j.Logger;

public final class ChunkGraph {
    /**
     * Stateless orderings shared by all graphs: comparator sets the order in which graphVisit
     * pushes unvisited predecessors, and dagComparator gives getDAG a predecessor order that
     * depends only on chunk contents.
     */
    static final GraphBuildNodeComparator comparator = new GraphBuildNodeComparator();
    static final DagNodeComparator dagComparator = new DagNodeComparator();
    private final static Logger logger = Logger.getLogger(ChunkGraph.class);
    /**
     * Log levels are read once here and then tested as fields in the build and execute loops.
     */
    private final boolean debugEnabled;
    private final boolean infoEnabled;
    private final Query query;
    
    private String name;
    /**
     * Nodes in finish order from getDAG, so each node comes after its predecessors except across a
     * recorded cycle; null until build succeeds.
     */
    private ArrayList<ChunkGraphNode> dag;
    /**
     * Nodes that getDAG reached again while it was still walking their own predecessors.
     */
    final HashSet<ChunkGraphNode> cycles;
    ChunkFormatter formatter;
    
    public ChunkGraph(Query query) {
        this.query = query;
        this.debugEnabled = logger.isDebugEnabled();
        this.infoEnabled = logger.isInfoEnabled();
        this.cycles = new HashSet<ChunkGraphNode>();
    }
    /**
     * On success dag holds the ordered nodes. On any RuntimeException or Error the builder's map
     * is logged at info level and the same throwable is rethrown, so dag keeps its earlier value.
     */
    public void build(CellHandler dflt, ChunkMap hndlrs, Collection<Chunk> qchunks) {
    	MyChunkMap nodes = newMyChunkMap(hndlrs);
        IterativeBuilder bld = null;
        
        try{
            BuildContext ctx = new BuildContext(query, hndlrs, nodes, dflt);
            bld = new IterativeBuilder(ctx, qchunks);
            bld.build();
            dag = bld.getDAG();
            if(infoEnabled){
                // visits is derived from the countdown: visitCnt starts at GRAPH_COUNT and loses
                // one per visit, so with 1000 and visitCnt at 960 this reports 40.
                logger.info("rewinds=" + bld.rewindCnt + " passes=" + bld.passCnt + " visits=" + (ODCSConfig.GRAPH_COUNT - bld.visitCnt) + " maxGraphDepth=" + bld.maxBuildStackDepth + " maxStackDepth=" + bld.maxStackDepth + " using " + (ChunkMap.Factory.usePatrieChunkMap() ? "PatrieChunkMap": "SequentialListChunkMap"));
            };
        }catch(RuntimeException x){
            logExceptionState(bld);
            throw x;
        }catch(Error x){
            logExceptionState(bld);
            throw x;
        }
    }
    /**
     * Picks the MyChunkMap subclass that matches the concrete type of hndlrs and copies its
     * maximum values, width and index mapper. PatrieChunkletMap is tested before PatrieChunkMap,
     * and any other type falls to the sequential list map, which only an enabled assertion checks.
     */
    private MyChunkMap newMyChunkMap(ChunkMap hndlrs){
    	int[] maxVals = hndlrs.getMaxVals();
    	int width = hndlrs.getWidth();
    	IndexMapper indexMapper = hndlrs.getIndexMapper();
    	if(hndlrs instanceof PatrieChunkletMap) {
    		return new MyPatrieChunkletMap(maxVals, width, indexMapper);
    	} else if(hndlrs instanceof PatrieChunkMap) {
    		return new MyPatrieChunkMap(maxVals, width, indexMapper);
    	} else {
    		assert(hndlrs instanceof SequentialListChunkMap);
    		return new MySequentialListChunkMap(maxVals, width, indexMapper);
    	}
    }
    public void setName(String name){
        this.name = name;
    }
    /**
     * Skipped when info logging is off or when the failure came before the builder existed. The
     * first visit overwrites each node's finished field with a running number 0, 1, 2 ... in map
     * visit order, so every node carries that index when the second visit appends it.
     */
    private void logExceptionState(final IterativeBuilder bld){
        if(!infoEnabled || bld == null){
            return;
        }
        final MyChunkMap chunks = bld.ctx.nodes;
        // One-element array so the anonymous visitor can increment a counter owned by this method.
        final int[] cnt = new int[1];
        chunks.visit(new ChunkMap.AbstractVisitor(chunks) {
            public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value) {
                if(value instanceof ChunkGraphNode){
                    ChunkGraphNode n = (ChunkGraphNode)value;
                    n.finished = cnt[0]++;
                }
                return true;
            }
        });
        final StringBuilder sb = new StringBuilder(4000);
        sb.append("map at the time of exception: ");
        sb.append("rewinds=" + bld.rewindCnt + " passes=" + bld.passCnt + " visits=" + (ODCSConfig.GRAPH_COUNT - bld.visitCnt) + " maxGraphDepth=" + bld.maxBuildStackDepth + " maxStackDepth=" + bld.maxStackDepth + " using " + (ChunkMap.Factory.usePatrieChunkMap() ? "PatrieChunkMap": "SequentialListChunkMap"));
        chunks.visit(new ChunkMap.AbstractVisitor(chunks) {
            public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value) {
                if(value instanceof ChunkGraphNode){
                    ChunkGraphNode n = (ChunkGraphNode)value;
                    n.append(sb, ChunkGraph.this.formatter);
                }
                return true;
            }
        });
        if(infoEnabled){
            logger.info(sb);
        }
    }
    /**
     * Hands the fact map to every node in dag order.
     */
    public void addEntries(FactMap map){
        int size = dag.size();
        ChunkGraphNode n;
        for(int i = 0; i < size; ++i){
            n = dag.get(i);
            n.prepareForFactIteration(map);
        }
    }
    public void setFormatter(ChunkFormatter formatter) {
    	this.formatter = formatter;
    }
    /**
     * Runs each node once in dag order, so a node runs only after every node listed ahead of it.
     * With info logging on, each run is timed: runs over 499 ms are always logged, and shorter
     * ones only when debug is also on, both at info level. For example, 620 ms is logged with info
     * alone, while 30 ms needs debug.
     */
    public void execute(){
        int size = dag.size();
        ChunkGraphNode n;
        long start;
        for(int i = 0; i < size; ++i){
            n = dag.get(i);
            start = infoEnabled ? System.currentTimeMillis() : 0;
            n.execute(query);
            // start stays 0 when info logging is off, which skips the timing entirely.
            if(start != 0){
            	start = System.currentTimeMillis() - start;
            	if(start > 499){
                    logger.info(start + "ms execution time for  [" + n.getLabel() + "]");
                }else if(debugEnabled){
                    logger.info(start + "ms execution time for  [" + n.getLabel() + "]");
                }
            }
        }
    }
    public boolean hasCycles(){
        return cycles.size() > 0;
    }
    public int size(){
        return dag.size();
    }
    public String toString() {
        return toStringAndStats(null, false);
    }
    /**
     * Writes the optional name, the object identity, the finished indices of the cycle nodes, and
     * then every node in dag order. When stats is given, it also records each node's class name
     * and execution chunk size, as reporting-graph stats if reptGraph is true and as ordinary
     * graph stats otherwise.
     */
    public String toStringAndStats(QueryStatValues stats, boolean reptGraph) {
        StringBuilder sb = new StringBuilder(4000);
        if(name != null){
            sb.append(name).append(": ");
        }
        sb.append(StringUtils.getIdentity(this));
        sb.append(" cycles=[");
        if(hasCycles()){
            Iterator<ChunkGraphNode> itr = cycles.iterator();
            while(itr.hasNext()){
            	sb.append(itr.next().finished);
                if(itr.hasNext()){
                    sb.append(',');
                }
            }
        }
        sb.append(']');
        ChunkGraphNode node;
        Iterator<ChunkGraphNode> itr = dag.iterator();
        while(itr.hasNext()){
        	node = itr.next();
        	node.append(sb, formatter);
            if(stats != null) {
                if(reptGraph) {
                    stats.addReportingGraphNodeStats(node.getClass().getName(), node.getExecutionChunk().size());
                } else {
                    stats.addGraphNodeStats(node.getClass().getName(), node.getExecutionChunk().size());
                }
            }
        }
        return sb.toString();
    }
    
    /**
     * Records the same per-node stats as toStringAndStats without building text; with a null stats
     * the loop has no effect.
     */
    public void toStatsOnly(QueryStatValues stats, boolean reptGraph) {
        Iterator<ChunkGraphNode> itr = dag.iterator();
        while(itr.hasNext()){
            ChunkGraphNode node = itr.next();
            if(stats != null) {
                if(reptGraph) {
                    stats.addReportingGraphNodeStats(node.getClass().getName(), node.getExecutionChunk().size());
                } else {
                    stats.addGraphNodeStats(node.getClass().getName(), node.getExecutionChunk().size());
                }
            }
        }               
    }
    /**
     * State of one build: the work stack, the path stack shared with the map's GraphState, the
     * synthetic start node over the query chunks, and counters that are logged and checked against
     * ODCSConfig limits.
     */
    private final class IterativeBuilder {
        /**
         * During buildGraph this holds nodes still to visit or finish. During getDAG it holds
         * pairs made of a node and an iterator over its predecessors, with the iterator on top.
         * buildGraph only returns once the stack is empty, so getDAG can reuse it.
         */
        private final ArrayStack stack = new ArrayStack(2000);
        /**
         * Current path from the start node down to the node being visited, with the deepest node
         * on top. It is the same object as GraphState.buildStack, so handleBackReference can walk
         * it from inside map callbacks.
         */
        private final ArrayStack buildStack;
        private final ChunkGraphRequestNode start;
        final BuildContext ctx;
        private int time;

        /**
         * Counts down across all passes and is never reset, so the budget covers the whole build.
         */
        int visitCnt = ODCSConfig.GRAPH_COUNT;
        int passCnt = 1;
        int rewindCnt;
        int maxBuildStackDepth;
        int maxStackDepth;
        public IterativeBuilder(BuildContext ctx, Collection<Chunk> qchunks) {
            start = new ChunkGraphRequestNode(qchunks);
            this.ctx = ctx;
            GraphState state = ctx.nodes.graphState();
            buildStack = state.buildStack;
        }
        /**
         * Runs one pass. While a pass sets state.rerun, it resets the start node and every node in
         * the map and runs again. With GRAPH_PASS_COUNT of 3 the loop body runs for i = 3 and 2,
         * giving three passes in all, and a third pass that still asks for a rerun throws. A value
         * of 1 or less allows only the first pass.
         */
        public void build(){
            GraphState state = ctx.nodes.graphState();
            buildGraph();
            if(!state.rerun){
                return;
            }
            for(int i = ODCSConfig.GRAPH_PASS_COUNT; i > 1; --i){
                state.rerun = false;
                ++passCnt;
                if(debugEnabled){
                    logger.debug("starting pass " + passCnt);
                }
                start.reset();
                ctx.nodes.visit(new ChunkMap.AbstractVisitor(ctx.nodes){
                    public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value) {
                        ((ChunkGraphNode)value).reset();
                        return true;
                    }
                });
                buildGraph();
                if(!state.rerun){
                    return;
                }
            }
            throw new IllegalStateException(new StringBuilder()
            .append("Maximum pass count (")
            .append(ODCSConfig.GRAPH_PASS_COUNT)
            .append(") exceeded.  ")
            .append("This value is set by the system property \"")
            .append("odcs.query.graph.rerun.count")
            .append("\".")
            .toString());
        }
        
        /**
         * Iterative depth-first build from the start node. A color-0 node on top of the work stack
         * is visited: graphVisit sets it to 1 and pushes its unvisited predecessors above it. When
         * the node is back on top with color 1, everything pushed above it has been popped, so it
         * becomes 2 and leaves both stacks.
         */
        private void buildGraph() {
            stack.add(start);
            ChunkGraphNode node;
            GraphState state = ctx.nodes.graphState();
            
            while(!stack.isEmpty()){
                node = (ChunkGraphNode)stack.peek();
                if(node.color < 1){
                    // The node on top was replaced in the map after it was queued. The path top,
                    // whose visit queued it, is popped, every work entry above that node is
                    // dropped, and the node is pushed back with color 0 and visited again at once
                    // without re-entering the path.
                    if(node.obsolete){
                        ++rewindCnt;
                        node = (ChunkGraphNode)buildStack.pop();
                        Object n = stack.pop();
                        while(n != node){
                            n = stack.pop();
                        }
                        stack.push(node);
                        node.color = 0;
                    }else{
                        // Entering a node extends the path; the deepest path seen is recorded and
                        // checked against BUILD_GRAPH_DEPTH.
                        buildStack.push(node);
                        if(buildStack.size() > maxBuildStackDepth){
                            maxBuildStackDepth = buildStack.size();
                            if(maxBuildStackDepth > ODCSConfig.BUILD_GRAPH_DEPTH){
                                throw new IllegalStateException(new StringBuilder()
                                .append("Maximum graph depth (")
                                .append(ODCSConfig.BUILD_GRAPH_DEPTH)
                                .append(") exceeded.  ")
                                .append("This value is set by the system property \"")
                                .append("odcs.query.graph.build.depth")
                                .append("\".")
                                .toString());
                            }
                        }
                    }
                    // The test reads the value before the decrement, so GRAPH_COUNT + 1 visits are
                    // allowed; with 2, the fourth visit throws.
                    if(visitCnt-- < 0){
                        throw new IllegalStateException(new StringBuilder()
                        .append("Maximum visit count (")
                        .append(ODCSConfig.GRAPH_COUNT)
                        .append(") exceeded.  ")
                        .append("This value is set by the system property \"")
                        .append("odcs.query.graph.count")
                        .append("\".")
                        .toString());
                    }
                    // A back reference found while this node built its predecessors leaves
                    // state.unwindToDepth above 0.
                    graphVisit(node);
                    if(state.unwindToDepth > 0){
                        // pop build and work stacks back to the requested node, marking the path as preferred
                        ++rewindCnt;
                        // peek(n) counts down from the top, so depth 1 is the path entry just
                        // below the top. Every path node from the top down to unwindTo, unwindTo
                        // included, is reset to color 0 and removed together with the work entries
                        // above it. unwindTo is then pushed back so it is visited next.
                        Object unwindTo = buildStack.peek(state.unwindToDepth);
                        state.unwindToDepth = 0;
                        assert unwindTo != node;
                        ChunkGraphNodeWithPredecessors n;
                        do{
                            n = (ChunkGraphNodeWithPredecessors)buildStack.pop();
                            n.preferredPath = true;
                            assert n.color == 1;
                            n.color = 0;
                            do{
                                node = (ChunkGraphNode)stack.pop();
                                assert node.color != 1;
                            }while(node != n);
                        }while(n != unwindTo);
                        stack.push(unwindTo);
                    }
                }else {
                    // Any color 1 or higher counts as finished here. The path top is popped only
                    // when it is this node, because a rewound node is visited without being pushed
                    // on the path again.
                    assert node.color >= 1;
                    node.color = 2;
                    stack.pop();
                    if(buildStack.peek() == node){
                        buildStack.pop();
                    }
                }
            }
        }
        /**
         * Marks the node as on the path (color 1), clears preferredPath, and lets the node build
         * its predecessors from the context; any map callbacks this triggers may add edges,
         * replace nodes or request an unwind. If an unwind was requested, nothing is pushed.
         * Predecessors with color 0 are collected, finished ones (color 2) are skipped, and any
         * other color, such as 1 for a node still on the path, throws.
         */
        private void graphVisit(ChunkGraphNode node) {
            GraphState state = ctx.nodes.graphState();
            node.color = 1;
            node.preferredPath = false;
            assert !node.obsolete;
            node.buildPredecessors(ctx);
            if(node.hasPredecessors()){
                if(state.unwindToDepth > 0){
                    return;
                }
                TreeSet<ChunkGraphNode> preds = new TreeSet<ChunkGraphNode>(ChunkGraph.comparator);
                Iterator<ChunkGraphNode> itr = node.getPredecessors();
                ChunkGraphNode n;
                while(itr.hasNext()){
                    n = itr.next();
                    assert n != node;
                    switch(n.color){
                    case 0:
                        preds.add(n);
                        break;
                    case 2:
                        break;
                    default:
                        throw new IllegalStateException(n.color + "");
                    }
                }
                if(preds.isEmpty()){
                    return;
                }
                // TreeSet iterates in ascending comparator order and each add lands on top, so the
                // greatest node (preferred path, then circular, then non-leaf, then larger chunk)
                // is popped and visited first.
                for(ChunkGraphNode i : preds){
                    stack.add(i);
                }
                if(stack.size() > maxStackDepth){
                    maxStackDepth = stack.size();
                    if(maxStackDepth > ODCSConfig.GRAPH_DEPTH){
                        throw new IllegalStateException(new StringBuilder()
                        .append("Maximum stack depth (")
                        .append(ODCSConfig.GRAPH_DEPTH)
                        .append(") exceeded.  ")
                        .append("This value is set by the system property \"")
                        .append("odcs.query.graph.depth")
                        .append("\".")
                        .toString());
                    }
                }
            }
        }
        /**
         * Post-order step of getDAG using colors 2 (built), 3 (on the current walk) and 4
         * (placed), and each arrival counts one more successor. A built node with predecessors is
         * pushed with a sorted iterator and returns false; one without predecessors returns true
         * so the caller places it at once. Reaching a color-3 node means a cycle, which is
         * recorded; a color-4 node is already placed. Both of these cases return false.
         */
        private boolean dagVisit(ChunkGraphNode node) {
            assert !node.obsolete;
            assert !node.preferredPath;
            ++node.successorCnt;
            if(node.color == 2){
                node.color = 3;
                if(node.hasPredecessors()){
                    stack.push(node);
                    stack.push(getDeterministicIterator(node.getPredecessors()));
                    return false;
                }else{
                    return true;
                }
            }else{
                if(node.color == 3){
                    cycles.add(node);
                }else{
                    assert node.color == 4;
                }
                return false;
            }
        }
        
        /**
         * Copies the predecessors into a TreeSet ordered by chunk index sets, so the walk order,
         * and with it the dag order, does not depend on the iteration order of the node's own
         * predecessor collection.
         */
        private Iterator<ChunkGraphNode> getDeterministicIterator(
        final Iterator<ChunkGraphNode> itr) {
            TreeSet<ChunkGraphNode> set = new TreeSet<ChunkGraphNode>(ChunkGraph.dagComparator);
            while(itr.hasNext()){
                set.add(itr.next());
            }
            return set.iterator();
        }
        
        /**
         * Fills the list in finish order and numbers the nodes' finished fields from 0. The start
         * node finishes last and is removed before returning, after which its request nodes are
         * marked. If the start node has no predecessors, dagVisit returns true here but nothing is
         * added, so the list stays empty and markRequestNodes is not called.
         */
        public ArrayList<ChunkGraphNode> getDAG(){
            ArrayList<ChunkGraphNode> list = new ArrayList<ChunkGraphNode>(ctx.nodes.size());
            ChunkGraphNode n;
            time = 0;
            dagVisit(start);
            while(!stack.isEmpty()){
                // The top of the work stack is always an iterator, with its owning node just below
                // it.
                Iterator<ChunkGraphNode> sitr = (Iterator<ChunkGraphNode>)stack.peek();
                if(sitr.hasNext()){
                    n = sitr.next();
                    if(dagVisit(n)){
                        n.color = 4;
                        n.finished = time++;
                        list.add(n);
                    }
                }else{
                    // Iterator used up: pop it and its node, which is now placed after all of its
                    // predecessors.
                    stack.pop();
                    n = (ChunkGraphNode)stack.pop();
                    n.color = 4;
                    n.finished = time++;
                    list.add(n);
                }
            }
            if(!list.isEmpty()){
                Object o = list.remove(list.size() - 1);
                assert o == start;
                start.markRequestNodes();
            }
            return list;
        }
    }
    /**
     * Called by the map when a value is inserted for chunk. A node without a chunk is a template:
     * the copy gets chunk, takes distributive bounds from the current successor (or is marked not
     * distributive when the successor does not support them), and becomes that successor's
     * predecessor with chunk as the edge. A node that already has a chunk is being split: the copy
     * only gets the new chunk, which must differ from the old one, and no edge is added here.
     */
    protected Object alterInsertionValue(
            MyChunkMap map, Chunk chunk, Object value) {
        ChunkGraphNode node = (ChunkGraphNode) value;
        boolean isSplit = node.chunk != null;
        assert !isSplit || !chunk.equals(node.chunk);
        ChunkGraphNode newNode = node.newInstance();
        newNode.setChunk(chunk);
        if(!isSplit){
            ChunkGraphNode successor = map.graphState().successor;
            if (successor.supportsDistributivePredecessors()) {
                newNode.addDistributiveBounds(successor.getDistributivePredecessorBounds());
            } else {
                newNode.setNotDistributive();
            }
            successor.addPredecessor(newNode, chunk);
        }
        return newNode;
    }
    /**
     * Called when an inserted value overlaps an entry already in the map. When the result is
     * non-null, the old node is flagged obsolete so that buildGraph rewinds past it if it is still
     * queued.
     */
    Object onIntersection(MyChunkMap map, Chunk chunk, Object oldVal, Object newVal) {
        ChunkGraphNode existing = (ChunkGraphNode)oldVal;
        ChunkGraphNode template = (ChunkGraphNode) newVal;
        Object rv = onIntersectionImpl(map, chunk, existing, template);
        if (rv != null) {
            existing.obsolete = true;
        }
        return rv;
    }
    /**
     * Chooses by the color of the existing node.
     */
    Object onIntersectionImpl(MyChunkMap map, Chunk chunk, ChunkGraphNode oldVal, ChunkGraphNode newVal) {
        GraphState state = map.graphState();
        switch(oldVal.color){
        case 0:
            // Color 0, not yet visited: when splitting is enabled, the template is not obsolete
            // and the overlap differs from the node's chunk, the template is returned, copied
            // first if it is the existing node itself.
            if(state.splitEnabled && !newVal.obsolete && !chunk.equals(oldVal.chunk)){
                if(newVal == oldVal){
                    newVal = oldVal.newInstance();
                }
                return newVal;
            }
            // Otherwise the existing node is shared. It gains the successor's distributive bounds,
            // or the edge chunk's index sets when the successor has none, and becomes a
            // predecessor; returning null leaves it in place.
            if (oldVal.supportsDistributiveOptimization()) {
                IndexSet[] bounds;
                if(state.successor.supportsDistributivePredecessors()){
                    bounds = state.successor.getDistributivePredecessorBounds();
                } else {
                    bounds = chunk.getIndexSetsClone();
                }
                oldVal.addDistributiveBounds(bounds);
            }
            state.successor.addPredecessor(oldVal, chunk);
            return null;
        // Color 1 means the existing node is on the current path, so this edge closes a loop.
        case 1:
            //pending, circular ref
            return handleBackReference(state, chunk, newVal, oldVal);
        // Color 2, already built: if its distributive optimization does not apply to the new
        // bounds, the old node is reopened (color 0), a rerun of the whole build is requested, and
        // a fresh instance holding the new bounds is returned. Otherwise the finished node is
        // reused as a predecessor.
        case 2:
        {
            if (oldVal.supportsDistributiveOptimization()) {
                IndexSet[] bounds;
                if(state.successor.supportsDistributivePredecessors()){
                    bounds = state.successor.getDistributivePredecessorBounds();
                } else {
                    bounds = chunk.getIndexSetsClone();
                }
                if(!oldVal.appliesToDistributiveBounds(bounds)){
                    oldVal.color = 0;
                    state.rerun = true;
                    if(debugEnabled){
                        logger.debug("found unsuitable distributive optimization, marking graph for rerun and marking predecessor for split:"
                                + "\n  successor  : "
                                + state.successor.toString(formatter)
                                + "\n  predecessor: "
                                + oldVal.toString(formatter));
                    }
                    ChunkGraphNode newNode = oldVal.newInstance();
                    newNode.addDistributiveBounds(bounds);
                    return newNode;
                }
            }
            state.successor.addPredecessor(oldVal, chunk);
            return null;
        }
        default:
            throw new IllegalStateException();
        }
        
        
    }
    /**
     * Walks the loop from the current successor, which is the path top, back to loopStart,
     * checking whether each edge covers the whole chunk of its predecessor. If every edge does,
     * including each chunk of a LinkedChunk list, loopStart is replaced by a CIRCULAR_REFERENCE
     * instance and an unwind to the path node below loopStart is requested. At the first partial
     * edge the walk stops: a partial back edge returns the template and unwinds to the same place;
     * a partial edge deeper in the loop returns null and unwinds to that edge's successor.
     */
    private ChunkGraphNode handleBackReference(GraphState state, Chunk edgeChunk,
            ChunkGraphNode template,
            ChunkGraphNode loopStart) {
        ArrayStack bstack = state.buildStack;
        ChunkGraphNode succ = state.successor;
        
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("back reference found: \n");
            //compute depth of loopStart
            int loopStartDepth = 0;
            while (bstack.peek(loopStartDepth) != loopStart) {
                ++loopStartDepth;
            }
            sb.append("Path to loopStart");
            for (int d = loopStartDepth; d >= 0; --d) {
                sb.append("\n  ");
                ChunkGraphNode n = (ChunkGraphNode) bstack.peek(d);
                n.toString(sb, formatter);
            }
            logger.debug(sb);
        }
        // depth is succ's path position; pred is the node at depth - 1, or loopStart while depth
        // is 0.
        int depth = 0;
        Chunk predChunk = loopStart.chunk;
        
        assert succ == bstack.peek();
        
        LinkedChunk lc = null;
        while (true) {
            // Full-cover edge: try the next chunk in the same edge list, and once the list is used
            // up, step one node deeper along the path.
            if (edgeChunk.equals(predChunk)) {
                if (lc != null){
                    lc = lc.next;
                }
                if (lc == null) {
                    ChunkGraphNode pred = succ;
                    if (pred == loopStart) {
                        assert bstack.peek(depth) == loopStart;
                        
                        logCircRef(state, loopStart);
                        
                        // Example: successor A on top, B at 1, loopStart L at 2, with all edges
                        // full. The walk reaches pred L at depth 2, which becomes 3, so the unwind
                        // reopens A, B, L and the node below L, and resumes at that node.
                        ++depth;
                        // if we've already set unwind to a greater depth
                        // (i.e. farther from the successor), then we already
                        // know there's another circular reference and we can't
                        // make graph progress until that's resolved
                        if (state.unwindToDepth >= depth) {
                            //circular ref. already handled
                            String msg = "i'd like to learn more about this case";
                            assert false: msg;
                            logger.debug(msg);
                            return null;
                        }
                        state.unwindToDepth = depth;
                        return loopStart
                        .newInstance(NaNConstants.CIRCULAR_REFERENCE);
                    }
                    ++depth;
                    // The node below on the path is the successor of the old succ, and its edge
                    // list to the old succ supplies the next chunks to check.
                    succ = (ChunkGraphNode) bstack.peek(depth);
                    predChunk = pred.chunk;
                    lc = ((ChunkGraphNodeWithPredecessors) succ).edges
                    .get(pred);
                }
                edgeChunk = lc.chunk;
            }else{
                // Partial edge: predChunk strictly contains edgeChunk.
                assert predChunk.contains(edgeChunk):"\n" + predChunk + "\n" + edgeChunk;
                ChunkGraphNode rv = null;
                // Only a partial back edge returns the template; depth then moves to loopStart's
                // position plus one, the same target as a full loop.
                if (depth == 0) {
                    rv = template;
                    while (succ != loopStart) {
                        ++depth;
                        succ = (ChunkGraphNode) bstack.peek(depth);
                    }
                    ++depth;
                }
                // A deeper unwind that is already pending is kept.
                if (state.unwindToDepth < depth) {
                    state.unwindToDepth = depth;
                }
                return rv;
            }
        }
        
    }
    /**
     * Logs the path from loopStart up to the top at info level. Each node gets its name, chunk
     * size and chunk, plus its execution chunk when it is distributive; sizes use the default
     * locale's number format.
     */
    private void logCircRef(GraphState state, ChunkGraphNode node){
        if(!infoEnabled){
            return;
        }
        ArrayStack stack = state.buildStack;
        int i = 0;
        while(stack.peek(i) != node){
            ++i;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("circular reference found:");
        NumberFormat nf = NumberFormat.getInstance();
        for(; i >= 0; --i){
            ChunkGraphNode n = (ChunkGraphNode)stack.peek(i);
            
            sb.append("\n  ");
            sb.append(n.getName());
            sb.append("\n    ");
            sb.append("size=").append(nf.format(n.chunk.size()));
            sb.append(" ").append(n.chunk.toString(formatter));
            if (n.isDistributive()) {
                sb.append("\n    ");
                Chunk c = n.getExecutionChunk();
                sb.append("size=").append(nf.format(c.size()));
                sb.append(" ").append(c.toString(formatter));
            }
        }
        logger.info(sb);
    }
    /**
     * Adds access to the GraphState shared by the map's callbacks and by the builder.
     */
    public static interface MyChunkMap extends ChunkMap {
        GraphState graphState();
        void setCurrentSuccessor(ChunkGraphNode node);
    }
    static class GraphState implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Node whose predecessors are being inserted, set through setCurrentSuccessor; the
         * callbacks attach edges to it.
         */
        ChunkGraphNode successor;
        /**
         * Set when a finished node is reopened; build then runs another pass.
         */
        boolean rerun;
        ArrayStack buildStack = new ArrayStack(1000);
        /**
         * 0 means no unwind; otherwise the path position, counted from the top, of the node to
         * reopen and resume at.
         */
        int unwindToDepth;
        /**
         * Lets onIntersectionImpl return a template for a partly overlapped unvisited node.
         */
        boolean splitEnabled;
        GraphState(){
            super();
        }
    }
    /**
     * Routes insertions and overlaps to the outer graph. The value is replaced before the
     * superclass stores the entry, so the map holds the node returned by alterInsertionValue, not
     * the template.
     */
    public class MyPatrieChunkMap extends PatrieChunkMap implements MyChunkMap {
        private static final long serialVersionUID = -1400435692116442873L;
        GraphState state;
        MyPatrieChunkMap(int[] maxVals, int width, IndexMapper indexMapper){
        	super(maxVals, width, indexMapper);
            state = new GraphState();
        }
        protected void insert(NodeMapEntry e, Chunklet bounds) {
            Chunk chunk = e.getChunk();
            Object value = e.getValue();
            Object newValue = ChunkGraph.this.alterInsertionValue(this, chunk, value);
            e.setValue(newValue);
            super.insert(e, bounds);
        }
        protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
            return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
        }
        public GraphState graphState(){
            return state;
        }
        public void setCurrentSuccessor(ChunkGraphNode node) {
            state.successor = node;
        }
        
    }
    /**
     * The chunklet hooks may receive only a chunklet; it is turned into a Chunk with this map's
     * index mapper first, because the graph callbacks work on chunks.
     */
    public class MyPatrieChunkletMap extends PatrieChunkletMap implements MyChunkMap {
        private static final long serialVersionUID = -1400435692116442873L;
        GraphState state;
        MyPatrieChunkletMap(int[] maxVals, int width, IndexMapper indexMapper){
        	super(maxVals, width, indexMapper);
            state = new GraphState();
        }
		@Override
		protected Object alterInsertionValue(Chunk chunk, 
				Chunklet chunklet, Object value) {
			if(chunk == null && chunklet != null) {
				chunk = chunklet.toChunk(getIndexMapper());
			}
			return ChunkGraph.this.alterInsertionValue(this, chunk, value);
		}
		@Override
		protected Object onIntersection(Chunk chunk,
				Chunklet chunklet, Object oldVal, Object newVal) {
			if(chunk == null && chunklet != null) {
				chunk = chunklet.toChunk(getIndexMapper());
			}
			return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
		}
        public GraphState graphState(){
            return state;
        }
        public void setCurrentSuccessor(ChunkGraphNode node) {
            state.successor = node;
        }
    }
    /**
     * Same routing for the sequential list map.
     */
    private class MySequentialListChunkMap extends SequentialListChunkMap implements MyChunkMap {
        private static final long serialVersionUID = 2700215478870259373L;
        GraphState state;
        MySequentialListChunkMap(int[] maxVals, int width, IndexMapper indexMapper){
        	super(maxVals, width, indexMapper);
            state = new GraphState();
        }
        
        protected void insert(ChunkMap.MapEntry e) {
            Chunk chunk = e.getChunk();
            Object value = e.getValue();
            Object newValue = ChunkGraph.this.alterInsertionValue(this, chunk,value);
            e.setValue(newValue);
            super.insert(e);
        }
        protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
            return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
        }
        public GraphState graphState(){
            return state;
        }
        public void setCurrentSuccessor(ChunkGraphNode node) {
            state.successor = node;
        }
        
    }
    /**
     * Inputs of one build, handed to nodes as they build their predecessors. successor is never
     * set in this class; while it is non-null, isFormulaDependencyAnalysis reports true.
     */
    public static final class BuildContext {
        public final Query query;
        public final ChunkMap hndlrs;
        public final MyChunkMap nodes;
        public final CellHandler dflt;
        public FormulaCellHandler successor;
        public final ArrayList<Chunk> work1;
        public final IdentityHashMap<ChunkGraphNode, LinkedChunk> workMap;
        public BuildContext(Query query, ChunkMap hndlrs, MyChunkMap nodes, CellHandler dflt) {
        	this.query = query;
            this.hndlrs = hndlrs;
            this.nodes = nodes;
            this.dflt = dflt;
            this.work1 = new ArrayList<Chunk>();
            this.workMap = new IdentityHashMap<ChunkGraphNode, LinkedChunk>();
        }
        public boolean isFormulaDependencyAnalysis(){
            return successor != null;
        }
    }
    /**
     * Ascending order: non-preferred before preferred, not circular before circular, leaf formulas
     * before others, smaller chunks before larger, then the first differing index set. Because
     * graphVisit pushes in this order, the greatest node is visited first. Distinct nodes that tie
     * on every key are asserted against and compare as equal.
     */
    public static final class GraphBuildNodeComparator implements Comparator<ChunkGraphNode> {
        public int compare(ChunkGraphNode n1, ChunkGraphNode n2) {
            if (n1 == n2) {
                return 0;
            }
            if(n1.preferredPath){
                if(!n2.preferredPath){
                    return 1;
                }
            }else if(n2.preferredPath){
                return -1;
            }
            if(n1.isInvolvedInCircularReference()){
                if(!n2.isInvolvedInCircularReference()){
                    return 1;
                }
            }else if(n2.isInvolvedInCircularReference()){
                return -1;
            }
            if(n1.isLeafFormula()){
                if(!n2.isLeafFormula()){
                    return -1;
                }
            }else {
                if(n2.isLeafFormula()){
                    return 1;
                }
            }
            
            // Example: sizes 10 and 4 give x = 6, so n1 sorts after n2.
            long x = n1.chunk.size() - n2.chunk.size();
            if (x > 0) {
                return 1;
            }
            if (x < 0) {
                return -1;
            }
            int len = n1.chunk.getDimensionality();
            for (int i = 0; i < len; ++i) {
                int y = n1.chunk.getIndexSet(i).compareTo(n2.chunk.getIndexSet(i));
                if (y != 0) {
                    return y;
                }
            }
            assert false;
            return 0;
        }
    }
    /**
     * Orders only by index sets, dimension by dimension; distinct nodes with identical chunks are
     * asserted against.
     */
    static class DagNodeComparator implements Comparator<ChunkGraphNode> {
        public int compare(ChunkGraphNode n1, ChunkGraphNode n2) {
            int len = n1.chunk.getDimensionality();
            for (int i = 0; i < len; ++i) {
                int y = n1.chunk.getIndexSet(i).compareTo(n2.chunk.getIndexSet(i));
                if (y != 0) {
                    return y;
                }
            }
            assert n1 == n2;
            return 0;
        }
    }
}
