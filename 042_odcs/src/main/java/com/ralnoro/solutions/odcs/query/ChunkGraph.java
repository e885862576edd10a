/*
 * Builds and runs a dependency graph of ChunkGraphNode objects for one query. An explicit-stack
 * depth-first walk starts from the requested chunks and asks each node to build its predecessors
 * into a node map. That map's insert and intersection hooks call back here to create nodes, add
 * edges, force splits of partly matching nodes and substitute circular-reference nodes, steering
 * the walk through a shared GraphState. A second walk lists the nodes in post order, so each
 * follows its predecessors, and records any cycles. build must run before addEntries, execute,
 * size or the string methods.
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

/**
 * This class builds a directed acyclic graph (DAG) of {@link ChunkGraphNode}
 * objects.  In order to handle the scale required for this dependency
 * analysis, this class has a non-recursive implementation.  The graph
 * building code also contains some very important performance 
 * optimizations and any changes to its code should be implemented
 * carefully.
 */
public final class ChunkGraph
{
  private static final Logger logger = 
                 Logger.getLogger(ChunkGraph.class);
  /**
   * Shared stateless comparators: the build comparator fixes the order in which unvisited
   * predecessors are pushed, and the DAG comparator fixes the order in which predecessors are
   * listed.
   */
  static final GraphBuildNodeComparator comparator = 
                    new GraphBuildNodeComparator();
  static final DagNodeComparator dagComparator = 
                    new DagNodeComparator();
  
  private final Query query;
  /**
   * Log levels are read once here, so later level changes do not affect this graph's logging.
   */
  private final boolean debugEnabled;
  private final boolean infoEnabled;
  private String name;
  /**
   * Nodes in calculation order, filled only by build; the methods that read it need build to have
   * completed first.
   */
  private ArrayList dag;
  ChunkFormatter formatter;
  /**
   * Nodes reached again while still open on the ordering walk's current path; any entry means the
   * graph is not acyclic.
   */
  final HashSet cycles;

  /**
   * Initialize this object and set the reference to the query
   * object for which the dependency analysis will be done.
   * 
   * @param q
   */
  public ChunkGraph(Query q)
  {
    query=q;
    debugEnabled = logger.isDebugEnabled();
    infoEnabled = logger.isInfoEnabled();
    cycles = new HashSet();
  }
  
  /**
   * Builds the graph of formula cells that participate in
   * the query analysis into a DAG of {@link ChunkGraphNode}
   * objects.  The traversal is depth first and uses explicit
   * stacks instead of recursion.  Leaf formulas finish before
   * the formulas that depend on them, so the resulting list is
   * in calculation order.
   * 
   * @param dflt
   * @param hndlrs
   * @param qchunks
   */
  public void build(
                      CellHandler dflt, 
                      ChunkMap hndlrs, 
                      Collection qchunks)
  {
    MyChunkMap nodes = newMyChunkMap(hndlrs);
    IterativeBuilder bld = null;
    try
    {
      // The context bundles the query, the handler map, the node map and the default handler so
      // nodes can build their predecessors from it.
      BuildContext ctx=new BuildContext(query, hndlrs, nodes, dflt);
      bld = new IterativeBuilder(ctx, qchunks);
      bld.build();
      // getDAG relies on the colors left by the last build pass, so it has to come after build.
      dag = bld.getDAG();
      if (infoEnabled)
      {
        // The visits figure is derived from the countdown: for example, a limit of 1000 with 940
        // left logs 60.
        logger.info("rewinds=" + bld.rewindCnt + 
                       " passes=" + bld.passCnt + 
                       " visits=" + (ODCSConfig.GRAPH_COUNT - bld.visitCnt) + 
                       " maxGraphDepth=" + bld.maxBuildStackDepth + 
                       " maxStackDepth=" + bld.maxStackDepth + 
                       " using " + 
                       (ChunkMap.Factory.usePatrieChunkMap() ? "PatrieChunkMap" : 
                                                               "SequentialListChunkMap"));
      }
    }
    catch(RuntimeException x)
    {
      // Only call this on exception paths, logging the state modifies
      // data on the graph nodes so this should only be used on 
      // exception paths where the state of the graph is going
      // to be lost.
      logExceptionState(bld);
      throw x;
    }
    catch(Error x)
    {
      // Only call this on exception paths, logging the state modifies
      // data on the graph nodes so this should only be used on 
      // exception paths where the state of the graph is going
      // to be lost.
      logExceptionState(bld);
      throw x;
    }
  }
  
  /**
   * Creates a node map of the same kind as the handler map, with the same maxima, width and index
   * mapper, whose hooks route back into this graph.
   */
  private MyChunkMap newMyChunkMap(ChunkMap hndlrs)
  {
    int[] maxVals = hndlrs.getMaxVals();
    int width = hndlrs.getWidth();
    IndexMapper indexMapper = hndlrs.getIndexMapper();
    if (hndlrs instanceof PatrieChunkletMap)
      return new MyPatrieChunkletMap(maxVals, width, indexMapper);

    if (hndlrs instanceof PatrieChunkMap)
      return new MyPatrieChunkMap(maxVals, width, indexMapper);
    
    assert hndlrs instanceof SequentialListChunkMap;
    return new MySequentialListChunkMap(maxVals, width, indexMapper);
  }

  /**
   * Sets the name of this chunk graph.  The name is used in the
   * string representation of the graph.
   * 
   * @param n
   */
  public void setName(String n)
  {
    name = n;
  }

  /**
   * Numbers every node in the map through its finished field, then logs the builder's counters and
   * each node. This overwrites the finish numbers set by getDAG, which is why it is kept to
   * failure paths. Nothing happens unless info logging is on and the builder was created.
   */
  private void logExceptionState(IterativeBuilder bld)
  {
    if (infoEnabled && bld != null)
    {
      MyChunkMap chunks = bld.ctx.nodes;
      // A one-element array lets the anonymous visitor below increment a counter.
      final int[] cnt = new int[1]; 
      chunks.visit(new ChunkMap.AbstractVisitor(chunks)
      {
        public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value)
        {
          if (value instanceof ChunkGraphNode)
          {
            ChunkGraphNode n = (ChunkGraphNode)value;
            n.finished = (cnt[0]++);
          }
          return true;          
        }
      });
      final StringBuffer sb = new StringBuffer(4000);
      sb.append("map at the time of exception: ");
      sb.append("rewinds=").append(bld.rewindCnt)
          .append(" passes=").append(bld.passCnt)
          .append(" visits=").append(ODCSConfig.GRAPH_COUNT - bld.visitCnt)
          .append(" maxGraphDepth=").append(bld.maxBuildStackDepth)
          .append(" maxStackDepth=").append(bld.maxStackDepth)
          .append(" using ");
      if (ChunkMap.Factory.usePatrieChunkMap())
        sb.append("PatrieChunkMap");
      else
        sb.append("SequentialListChunkMap");

      chunks.visit(new ChunkMap.AbstractVisitor(chunks)
      {
        public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value)
        {
          if (value instanceof ChunkGraphNode)
          {
            ChunkGraphNode n = (ChunkGraphNode)value;
            n.append(sb, formatter);
          }
          return true;          
        }
      });
      if (infoEnabled) logger.info(sb);
    }
  }

  /**
   * Prepares every node of the graph for iterating over the
   * facts in the given map.
   * 
   * @param map
   */
  public void addEntries(FactMap map)
  {
    int size = dag.size();
    for(int i=0; i<size; i++)
    {
      ChunkGraphNode n = (ChunkGraphNode)dag.get(i);
      n.prepareForFactIteration(map);
    }
  }

  /**
   * Sets the formatter that should be used to format
   * the output strings of the {@link Chunk} objects.
   * 
   * @param f
   */
  public void setFormatter(ChunkFormatter f)
  {
    formatter=f;
  }

  /**
   * Executes the nodes of the graph in calculation order.
   */
  public void execute()
  {
    int size = dag.size();
    for(int i=0; i<size; i++)
    {
      ChunkGraphNode n = (ChunkGraphNode)dag.get(i);
      // A zero start means timing is off. Executions of 500 ms or more are always logged; shorter
      // ones are logged only with debug on.
      long start = (infoEnabled ? System.currentTimeMillis() : 0l);
      n.execute(query);
      if (start != 0)
      {
        long total = (System.currentTimeMillis() - start);
        if (total > 499)
          logger.info(total+"ms execution time for  ["+n.getLabel()+"]");
        else if (debugEnabled)
          logger.info(total+"ms execution time for  ["+n.getLabel()+"]");
      }
    }
  }

  /**
   * Checks to see if the graph contains any cycles because a DAG
   * is by definition acyclic.
   * 
   * @return true if there are cycles.
   */
  public boolean hasCycles()
  {
    return cycles.size() > 0;
  }
  
  /**
   * Returns the number of nodes in the graph.
   * 
   * @return the number of nodes in the graph.
   */
  public int size()
  {
    return dag.size();
  }
  
  /**
   * Returns the string representation of the graph without
   * collecting statistics.
   * 
   * @return the string that represents the state of the object.
   */
  public String toString()
  {
    return toStringAndStats(null, false);
  }
  
  /**
   * Appends the optional name, identity, the cycle members and every node in calculation order.
   * When stats is given, it also records each node's class and execution-chunk size, as
   * reporting-graph statistics if reptGraph is true.
   */
  public String toStringAndStats(QueryStatValues stats, boolean reptGraph)
  {
    StringBuffer sb = new StringBuffer(4000);
    if (name != null)
      sb.append(name).append(": ");
    sb.append(StringUtils.getIdentity(this));
    sb.append(" cycles=[");
    if (hasCycles())
    {
      Iterator itr = cycles.iterator();
      while(itr.hasNext())
      {
        // Cycle members are shown by their finished number, which matches their position in the
        // node listing that follows.
        sb.append(((ChunkGraphNode)itr.next()).finished);
        if (itr.hasNext())
          sb.append(',');
      }
    }
    sb.append(']');
    Iterator itr = dag.iterator();
    while(itr.hasNext())
    {
      ChunkGraphNode node = (ChunkGraphNode)itr.next();
      node.append(sb, formatter);
      if (stats != null)
      {
        if (reptGraph)
          stats.addReportingGraphNodeStats(node.getClass().getName(),
                                           node.getExecutionChunk().size());
        else
          stats.addGraphNodeStats(node.getClass().getName(),
                                  node.getExecutionChunk().size());
      }
    }
    return sb.toString();
  }
    
  /**
   * Runs the two depth-first walks over one node map. buildGraph may repeat in several passes
   * until no rerun is requested, and getDAG then orders the built nodes. Counters are kept for
   * logging and limit checks.
   */
  private final class IterativeBuilder
  {
    /**
     * Work stack: during building it holds nodes to visit, and during getDAG it holds node and
     * predecessor-iterator pairs.
     */
    private final ArrayStack stack = new ArrayStack(2000);
    /**
     * Nodes open along the current build path, with the top being the current successor. This is
     * the same stack held in the node map's GraphState, so the intersection callbacks can measure
     * depths on it.
     */
    private final ArrayStack buildStack;
    private final ChunkGraphRequestNode start;
    final BuildContext ctx;
    /**
     * Next finish number handed out by getDAG.
     */
    private int time;
    /**
     * Countdown of allowed node visits. It is never reset, so all passes share one budget.
     */
    int visitCnt=ODCSConfig.GRAPH_COUNT;
    int passCnt=1;
    int rewindCnt;
    int maxBuildStackDepth;
    int maxStackDepth;
    
    public IterativeBuilder(BuildContext c, Collection qchunks)
    {
      start = new ChunkGraphRequestNode(qchunks);
      ctx=c;
      GraphState state = ctx.nodes.graphState();
      buildStack = state.buildStack;
    }

    /**
     * Runs the first pass and then, while a pass sets the rerun flag, resets every node and the
     * start node and builds again. If rerun is still set when the allowed passes run out, it
     * throws.
     */
    public void build()
    {
      GraphState state = ctx.nodes.graphState();
      buildGraph();
      if (!state.rerun)
        return;

      // The loop allows GRAPH_PASS_COUNT minus one extra passes; for example, a count of 3 gives
      // passes 2 and 3, then throws if the third pass still asks for a rerun.
      for(int i=ODCSConfig.GRAPH_PASS_COUNT; i>1; i--)
      {
        state.rerun = false;
        passCnt++;
        if (debugEnabled)
          logger.debug("starting pass "+passCnt);
        // Nodes go back to their unvisited state before a rerun, while the nodes and edges already
        // in the map are kept.
        start.reset();
        ctx.nodes.visit(new ChunkMap.AbstractVisitor(ctx.nodes)
        {
          public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value)
          {
            ((ChunkGraphNode)value).reset();
            return true;
          }            
        });
        buildGraph();
        if (!state.rerun)
          return;
      }
      throw new IllegalStateException("Maximum pass count ("+
                                      ODCSConfig.GRAPH_PASS_COUNT+
                                      ") exceeded.  This value is set"+
                                      " by the system property \""+
                                      "odcs.query.graph.rerun.count"+
                                      "\".");
    }
    
    /**
     * Depth-first build without recursion. A node of color 0 on top of the work stack is pushed on
     * the build stack and visited, which pushes its unvisited predecessors above it. When it comes
     * back to the top with color 1 or more, all of those are done, so it becomes color 2 and is
     * popped. A callback may request an unwind, which pops both stacks back to a given node and
     * revisits it.
     */
    private void buildGraph()
    {
      stack.add(start);
      GraphState state = ctx.nodes.graphState();
      while(! stack.isEmpty())
      {
        ChunkGraphNode node = (ChunkGraphNode)stack.peek();
        // Color 0 means not yet visited; 1 means open on the build path; 2 means finished.
        if (node.color < 1)
        {
          // The purpose of this block of code is to unwind the 
          // build stack back to the same state as the node stack
          // in the case that this node wants to be split.
          if (node.wantsSplit && node.chunk.size() > 1)
          {
            // The node wants splitting and can be split, so its successor at the top of the build
            // stack is popped and reset.
            rewindCnt++;
            node = (ChunkGraphNode)buildStack.pop();
            // Pops the work stack down to that successor, dropping everything pushed since, then
            // puts it back on top so that it is visited again with color 0 and splits the node as
            // it rebuilds its predecessors.
            for(Object n = stack.pop(); n != node; n = stack.pop()) ;
            stack.push(node);
            node.color = 0;
          }
          else
          {
            // A one-cell chunk cannot be split, so the split request is dropped and the node is
            // visited normally.
            if (node.wantsSplit)
            {
              node.wantsSplit = false;
              node.color = 0;
            }
            buildStack.push(node);
            if (buildStack.size() > maxBuildStackDepth)
            {
              maxBuildStackDepth = buildStack.size();
              if (maxBuildStackDepth > ODCSConfig.BUILD_GRAPH_DEPTH)
                throw new IllegalStateException("Maximum graph depth ("+
                                                ODCSConfig.BUILD_GRAPH_DEPTH+
                                                ") exceeded.  This value is set"+
                                                " by the system property \""+
                                                "odcs.query.graph.build.depth"+
                                                "\".");
            }
          }
          // Counts down before each visit and throws once the old value has dropped below zero.
          if (visitCnt-- < 0)
            throw new IllegalStateException("Maximum visit count ("+
                                            ODCSConfig.GRAPH_COUNT+
                                            ") exceeded.  This value is set"+
                                            " by the system property \""+
                                            "odcs.query.graph.count"+
                                            "\".");
          // During this visit the node map's callbacks can set unwindToDepth to request a rewind
          // of the build path.
          graphVisit(node);
          if (state.unwindToDepth > 0)
          {
            rewindCnt++;
            // Depth 0 is the top of the build stack. For example, with S, X, O, Y from the top and
            // depth 3, unwindTo is Y, and S, X, O and Y are all popped and reset to color 0 before
            // Y is pushed back to be revisited.
            Object unwindTo = buildStack.peek(state.unwindToDepth);
            state.unwindToDepth = 0;
            assert unwindTo != node;
            for(;;)
            {
              ChunkGraphNodeWithPredecessors n = 
                    (ChunkGraphNodeWithPredecessors)buildStack.pop();
              assert n.color == 1;
              n.color = 0;
              for(;;)
              {
                // Pops the work stack down to the build-stack node just removed; the predecessors
                // it had pushed are discarded with it.
                node = (ChunkGraphNode)stack.pop();
                assert node.color != 1;
                if (node == n)
                  break;
              }
              // Stop once the node we unwind to has been removed
              // from both stacks.
              if (n == unwindTo)
                break;
            }
            // The node unwound to is visited again from a clean state.
            stack.push(unwindTo);
          }
        }
        else
        {
          // All predecessors pushed above this node have been handled, so it is finished.
          assert node.color >= 1;
          node.color = 2;
          stack.pop();
          // A node can sit on the work stack more than once when two successors push it before it
          // is visited. The later copy arrives here already finished, is not on top of the build
          // stack, and is only popped.
          if (buildStack.peek() == node)
            buildStack.pop();
        }    
      }      
    }
    
    /**
     * Marks the node open, builds its predecessors into the node map, and pushes the unvisited
     * ones. It returns early when a callback requested an unwind, leaving the rewind to
     * buildGraph.
     */
    private void graphVisit(ChunkGraphNode node)
    {
      GraphState state = ctx.nodes.graphState();
      node.color = 1;
      assert ! node.wantsSplit;
      // Building predecessors inserts chunks into the node map, which runs alterInsertionValue and
      // onIntersection with this node as the current successor.
      node.buildPredecessors(ctx);
      if (node.hasPredecessors())
      {
        // Check to see if we are in an unwind state.
        // If we are already in an unwind state its
        // likely that the predecessors of this node
        // were already visited.  If they haven't then
        // they will be handled on the subsequent pass
        // through the graph.
        if (state.unwindToDepth > 0)
          return;
        // We sort the nodes to make sure that the graph
        // build is consistent.  By using a TreeSet we
        // also remove duplicates.
        TreeSet preds = new TreeSet(comparator);
        Iterator itr = node.getPredecessors();
        while(itr.hasNext())
        {
          ChunkGraphNode n = (ChunkGraphNode)itr.next();
          assert n != node;
          // Finished predecessors need no visit. An open one (color 1) is on the current path; the
          // intersection callback is expected to have turned it into a split or a
          // circular-reference node, so reaching it here throws.
          switch(n.color)
          {
              case 0:
            preds.add(n);
            continue;
              case 2:
                continue;
              default:
                throw new IllegalStateException(n.color+"");
          }
        }
        if (preds.isEmpty())
          return;
        // Pushing in ascending order leaves the greatest node on top. Nodes wanting a split, then
        // those in circular references, then non-leaf and larger-chunk nodes are visited first.
        itr = preds.iterator();
        while(itr.hasNext())
        {
          ChunkGraphNode n = (ChunkGraphNode)itr.next();
          stack.add(n);
        }
        // Only the work stack's peak size is checked against GRAPH_DEPTH; the build stack has its
        // own limit.
        if (stack.size() > maxStackDepth)
        {
          maxStackDepth = stack.size();
          if (maxStackDepth > ODCSConfig.GRAPH_DEPTH)
            throw new IllegalStateException("Maximum stack depth ("+
                                            ODCSConfig.GRAPH_DEPTH+
                                            ") exceeded.  This value is set"+
                                            " by the system property \""+
                                            "odcs.query.graph.depth"+
                                            "\".");
        }
      }
    }
    
    /**
     * Step of the ordering walk. A finished build node (color 2) is opened as color 3. If it has
     * predecessors, it is pushed with an ordered iterator over them and false is returned; if not,
     * true is returned and the caller emits it. Reaching a color 3 node records a cycle; a color 4
     * node was already emitted.
     */
    private boolean dagVisit(ChunkGraphNode node)
    {
      assert ! node.wantsSplit;
      // Counts every arrival at this node, including repeat ones from further successors.
      node.successorCnt++;
      if (node.color != 2)
      {
        if (node.color == 3)
          cycles.add(node);
        else
        {
          assert node.color == 4;
        }
        return false;
      }
      node.color = 3;
      if (node.hasPredecessors())
      {
        stack.push(node);
        stack.push(getDeterministicIterator(node.getPredecessors()));
        return false;
      }
      return true;
    }

    /**
     * Copies the predecessors into a set ordered by chunk index sets, so the list order does not
     * depend on the predecessor collection's iteration order.
     */
    private Iterator getDeterministicIterator(Iterator itr)
    {
      TreeSet set = new TreeSet(dagComparator);
      while(itr.hasNext())
      {
        set.add(itr.next());
      }
      return set.iterator();
    }

    /**
     * Returns the nodes of the graph in calculation order: every
     * node comes after all of its predecessors.  The start node
     * is not part of the returned list.
     * 
     * @return a valid calculation sequence DAG.
     */
    public ArrayList getDAG()
    {
      // Post-order walk: the stack holds a node below its predecessor iterator. A node gets color
      // 4 and the next finish number when it has no predecessors, or once its iterator is
      // exhausted. Because of that, each node is listed after all of its predecessors.
      ArrayList list = new ArrayList(ctx.nodes.size());
      time = 0;
      dagVisit(start);
      while(! stack.isEmpty())
      {
        Iterator sitr = (Iterator)stack.peek();
        if (sitr.hasNext())
        {
          ChunkGraphNode n = (ChunkGraphNode)sitr.next();
          if (dagVisit(n))
          {
            n.color = 4;
            n.finished = time++;
            list.add(n);
          }
          continue;
        }
        stack.pop();
        ChunkGraphNode n = (ChunkGraphNode)stack.pop();
        n.color = 4;
        n.finished = time++;
        list.add(n);
      }
      // The start node finishes last, so when anything was listed it is the final entry; a start
      // node without predecessors pushes nothing and leaves the list empty.
      if (! list.isEmpty())
      {
        Object o = list.remove(list.size()-1); //remove the start node.
        assert o == start;
        start.markRequestNodes();
      }
      return list;
    }
  }
  
  /**
   * Runs when the node map stores a chunk not held before. It always creates a fresh node for that
   * chunk. A node that already has a chunk is being split, so the new part must differ from it and
   * keeps its edges as they are. Otherwise the new node inherits the current successor's
   * distributive bounds, or is marked not distributive, and becomes a predecessor of that
   * successor over this chunk.
   */
  protected Object alterInsertionValue(MyChunkMap map, Chunk chunk, Object value)
  {
    ChunkGraphNode node = (ChunkGraphNode)value;
    boolean isSplit = node.chunk != null;
    assert !isSplit || !chunk.equals(node.chunk);
    ChunkGraphNode newNode = node.newInstance();
    newNode.setChunk(chunk);
    if (!isSplit)
    {
      // Register the new node as a predecessor of the
      // current successor for this chunk.
      ChunkGraphNode successor = map.graphState().successor;
      if (successor.supportsDistributivePredecessors())
      {
        newNode.addDistributiveBounds
                   (successor.getDistributivePredecessorBounds());
      }
      else
        newNode.setNotDistributive();
      successor.addPredecessor(newNode, chunk);
    }
    return newNode;
  }

  /**
   * Runs when an inserted chunk overlaps an existing node, and acts on that node's color. An
   * unvisited node either gets a separate node for the overlap if it wants a split, or becomes a
   * predecessor. A node open on the path causes a split or a circular-reference node. A finished
   * node becomes a predecessor unless its distributive bounds do not fit, which forces a rerun. A
   * null return adds no new node.
   */
  Object onIntersection(MyChunkMap map, Chunk chunk, Object oldVal, Object newVal)
  {
    ChunkGraphNode oldNode = (ChunkGraphNode)oldVal;
    IndexSet[] bounds;
    GraphState state = map.graphState();
    switch(oldNode.color)
    {
        case 0:
      // The node is already marked for splitting, so the overlapping part gets its own node unless
      // the map already supplied a distinct one.
      if (oldNode.wantsSplit && ! chunk.equals(oldNode.chunk))
      {
        if (newVal == oldVal)
          newVal = oldNode.newInstance();
        return newVal;
      }
      // Bounds come from the successor when it supports distributive predecessors, and from a copy
      // of this chunk's index sets otherwise.
      if (oldNode.supportsDistributiveOptimization())
      {
        if (state.successor.supportsDistributivePredecessors())
          bounds = state.successor.getDistributivePredecessorBounds();
        else
          bounds = chunk.getIndexSetsClone();
        oldNode.addDistributiveBounds(bounds);
      }
      state.successor.addPredecessor(oldNode, chunk);
      return null;
        case 1:
      if (debugEnabled)
        logger.debug("found back reference:\n  successor:   "+
                       state.successor.toString(formatter)+
                       "\n  predecessor: "+
                       oldNode.toString(formatter));
      // The node is open on the current build path, so this is a back reference.
      if (chunk.equals(oldNode.chunk))
      {
        // send execution to handle the circular reference. 
        if (state.successor == oldNode)
        {
          state.unwindToDepth = 1;
          logCircRef(state, oldNode);
          oldNode.wantsSplit = true;
          return oldNode.newInstance(NaNConstants.CIRCULAR_REFERENCE);
        }
        else
        {
          ChunkGraphNode n = handleCircRef(map, oldNode);
          if (n == null)
          {
            // Adding the predecessor that has already finished
            // as a successor creates the possibility that the
            // value of the successor will not be correct, but
            // this chunk will be correctly visited accross 
            // multiple passes.
            if (chunk.size() == 1)
              state.successor.addPredecessor(oldNode, chunk);
            return null;
          }
          else
            return n;
        }
      }
      else
      {
        // Only part of the open node's chunk is referenced, so it is split and the build path is
        // unwound to its own successor.
        if (debugEnabled && ! oldNode.wantsSplit)
          logger.debug("forcing split of predeccessor: "+
                         oldNode.toString(formatter));
        oldNode.wantsSplit = true;
        if (newVal == oldVal)
          newVal = oldNode.newInstance();
        handleBackRef(map, oldNode);
        return newVal;
      }
        // The node is finished, so it can be used directly unless its distributive bounds do not
        // cover what the successor needs.
        case 2:
      if (oldNode.supportsDistributiveOptimization())
      {
        if (state.successor.supportsDistributivePredecessors())
          bounds = state.successor.getDistributivePredecessorBounds();
        else
          bounds = chunk.getIndexSetsClone();
        if (! oldNode.appliesToDistributiveBounds(bounds))
        {
          // Mark the graph for rerun and prevent the
          // use of the distributive optimization node.
          oldNode.color = 0;
          oldNode.wantsSplit = true;
          state.rerun = true;
          if (debugEnabled)
            logger.debug("found unsuitable distributive "+
                           "optimization, marking graph for "+
                           "rerun and marking predecessor for split:"+
                           "\n  successor  : "+
                           state.successor.toString(formatter)+
                           "\n  predecessor: "+
                           oldNode.toString(formatter));
          ChunkGraphNode newNode = oldNode.newInstance();
          newNode.addDistributiveBounds(bounds);
          return newNode;
        }
      }
      state.successor.addPredecessor(oldNode, chunk);
      return null;
        default:
      throw new IllegalStateException();
    }
  }

  /**
   * Finds the old node's depth on the build stack, with the successor at depth 0, and raises
   * unwindToDepth to one past it so the rewind reaches its successor. For example, with S, X, O
   * from the top, O is at 2, so the depth becomes 3. A deeper request already pending is kept.
   */
  private void handleBackRef(MyChunkMap map, ChunkGraphNode oldNode)
  {
    GraphState state = map.graphState();
    ArrayStack buildStack = state.buildStack;
    assert buildStack.peek() == state.successor;
    int i=0;
    while(buildStack.peek(i) != oldNode)
      i++;
    if (state.unwindToDepth < ++i)
      state.unwindToDepth = i;
  }

  /**
   * Walks the build path from the successor down to the old node. At each step it checks that the
   * edge from the lower node to the upper one covers exactly the upper node's chunk. On the first
   * partial edge, it marks every node above the lower one for splitting, requests an unwind to the
   * lower node and returns null. If the whole loop matches exactly, it unwinds past the old node,
   * marks it for splitting and returns a circular-reference node.
   */
  private ChunkGraphNode handleCircRef(MyChunkMap map, ChunkGraphNode oldNode)
  {
    GraphState state = map.graphState();
    ArrayStack buildStack = state.buildStack;
    assert buildStack.peek() == state.successor;
    int i = 1;
    ChunkGraphNodeWithPredecessors s = 
             (ChunkGraphNodeWithPredecessors)state.successor;
    while(s != oldNode)
    {
      ChunkGraphNodeWithPredecessors p = s;
      s = (ChunkGraphNodeWithPredecessors)buildStack.peek(i);
      Chunk pchunk = p.chunk;
      // The edge is stored on the successor, keyed by the predecessor, as a linked list of chunks;
      // every chunk in the list is compared.
      LinkedChunk lc = (LinkedChunk)s.edges.get(p);
      for(;;)
      {
        if (! pchunk.equals(lc.chunk))
        {
          if (state.unwindToDepth < i)
            state.unwindToDepth = i;
          // Marks the nodes from depth i minus one up to the top, which are the upper node of the
          // partial edge and everything opened after it.
          while(--i >= 0)
          {
            ChunkGraphNode n = (ChunkGraphNode)buildStack.peek(i);
            if (debugEnabled && ! n.wantsSplit)
              logger.debug("forcing split of edge to: "+
                             n.toString(formatter));
            n.wantsSplit = true;
          }
          return null;
        }
        lc = lc.next;
        if (lc == null)
          break;
      }
      i++;
    }
    // Here i is one below the old node's depth, so the rewind reaches the old node's successor.
    if (state.unwindToDepth < i)
      state.unwindToDepth = i;
    logCircRef(state, oldNode);
    oldNode.wantsSplit = true;
    return oldNode.newInstance(NaNConstants.CIRCULAR_REFERENCE);
  }

  /**
   * Logs the circular path from the given node up to the top of the build stack. Each node shows
   * its chunk size and chunk, and distributive nodes also show their execution chunk.
   */
  private void logCircRef(GraphState state, ChunkGraphNode node)
  {
    if (! infoEnabled)
      return;
    ArrayStack stack = state.buildStack;
    int i = 0;
    while(stack.peek(i) != node)
      i++;
    StringBuffer sb = new StringBuffer();
    sb.append("circular reference found:");
    NumberFormat nf = NumberFormat.getInstance();
    while(i >= 0)
    {
      ChunkGraphNode n = (ChunkGraphNode)stack.peek(i);
      sb.append("\n  ");
      sb.append(n.getName());
      sb.append("\n    ");
      sb.append("size=").append(nf.format(n.chunk.size()));
      sb.append(" ").append(n.chunk.toString(formatter));
      if (n.isDistributive())
      {
        sb.append("\n    ");
        Chunk c = n.getExecutionChunk();
        sb.append("size=").append(nf.format(c.size()));
        sb.append(" ").append(c.toString(formatter));
      }
      i--;
    }
    logger.info(sb);
  }

  /**
   * Walk state shared between the builder and the node map's callbacks; each node map owns one.
   */
  static class GraphState implements Serializable
  {
    private static final long serialVersionUID = 1l;
    /**
     * The node whose predecessors are currently being inserted, set through setCurrentSuccessor;
     * callbacks attach edges to it.
     */
    ChunkGraphNode successor;
    /**
     * Set when a finished node's distributive bounds did not fit; build then runs another pass.
     */
    boolean rerun;
    ArrayStack buildStack = new ArrayStack(1000);
    /**
     * Depth on the build stack to rewind to after the current visit; 0 means no rewind. Callbacks
     * only raise it, and buildGraph clears it.
     */
    int unwindToDepth;
  }
  
  /**
   * A chunk map that exposes the walk state so the outer graph's callbacks can reach it.
   */
  public static interface MyChunkMap extends ChunkMap
  {
    GraphState graphState();
    void setCurrentSuccessor(ChunkGraphNode successor);
  }

  public class MyPatrieChunkMap 
              extends PatrieChunkMap
              implements MyChunkMap
  {
    private static final long serialVersionUID = -1400435692116442873l;
    
    GraphState state = new GraphState();
    
    MyPatrieChunkMap(int[] maxVals, int width, IndexMapper indexMapper)
    {
      super(maxVals, width, indexMapper);
    }

    /**
     * Replaces the entry's value with the node chosen by the graph before the base map stores it.
     */
    protected void insert(NodeMapEntry e, Chunklet bounds)
    {
      Chunk chunk = e.getChunk();
      Object value = e.getValue();
      Object newValue = ChunkGraph.this.alterInsertionValue(this, chunk, value);
      e.setValue(newValue);
      super.insert(e, bounds);
    }

    protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal)
    {
      return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
    }

    public GraphState graphState()
    {
      return state;
    }
    
    public void setCurrentSuccessor(ChunkGraphNode node)
    {
      state.successor = node;
    }
  }
  
  public class MyPatrieChunkletMap 
              extends PatrieChunkletMap
              implements MyChunkMap
  {
    private static final long serialVersionUID = -1400435692116442873l;

    GraphState state = new GraphState();
    
    MyPatrieChunkletMap(int[] maxVals, int width, IndexMapper indexMapper)
    {
      super(maxVals, width, indexMapper);
    }

    /**
     * This map may pass only a chunklet, so it is converted to a chunk before the graph's callback
     * runs.
     */
    protected Object alterInsertionValue(Chunk chunk, Chunklet chunklet, Object value)
    {
      if (chunk == null & chunklet != null)
        chunk = chunklet.toChunk(getIndexMapper());
      return ChunkGraph.this.alterInsertionValue(this, chunk, value);
    }

    protected Object onIntersection(Chunk chunk, Chunklet chunklet, Object oldVal, Object newVal)
    {
      if (chunk == null & chunklet != null)
        chunk = chunklet.toChunk(getIndexMapper());
      return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
    }

    public GraphState graphState()
    {
      return state;
    }
    
    public void setCurrentSuccessor(ChunkGraphNode node)
    {
      state.successor = node;
    }
  }
  
  private class MySequentialListChunkMap 
              extends SequentialListChunkMap
              implements MyChunkMap
  {
    private static final long serialVersionUID = 2700215478870259373l;
    
    GraphState state = new GraphState();
    
    MySequentialListChunkMap(int[] maxVals, int width, IndexMapper indexMapper)
    {
      super(maxVals, width, indexMapper);
    }

    protected void insert(MapEntry e)
    {
      Chunk chunk = e.getChunk();
      Object value = e.getValue();
      Object newValue = ChunkGraph.this.alterInsertionValue(this, chunk, value);
      e.setValue(newValue);
      super.insert(e);
    }

    protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal)
    {
      return ChunkGraph.this.onIntersection(this, chunk, oldVal, newVal);
    }

    public GraphState graphState()
    {
      return state;
    }
    
    public void setCurrentSuccessor(ChunkGraphNode node)
    {
      state.successor = node;
    }
  }

  /**
   * Bundle passed to nodes while they build predecessors. The successor field is not set in the
   * code here; isFormulaDependencyAnalysis reports whether it has been set.
   */
  public static final class BuildContext
  {
    public final Query query;
    public final ChunkMap hndlrs;
    public final MyChunkMap nodes;
    public final CellHandler dflt;
    public FormulaCellHandler successor;
    public final ArrayList work1;
    public final IdentityHashMap workMap;

    public BuildContext(Query q, 
                        ChunkMap h, 
                        MyChunkMap nd, 
                        CellHandler df)
    {
      query=q;
      hndlrs=h;
      nodes=nd;
      dflt = df;
      work1 = new ArrayList();
      workMap = new IdentityHashMap();
    }
    
    public boolean isFormulaDependencyAnalysis()
    {
      return successor != null;
    }
  }

  /**
   * Build ordering: nodes not wanting a split come before those that do, nodes outside circular
   * references before those in them, leaf formulas before other nodes, then smaller chunks before
   * larger ones, then the index sets dimension by dimension.
   */
  public static final class GraphBuildNodeComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      ChunkGraphNode n1=(ChunkGraphNode)o1;
      ChunkGraphNode n2=(ChunkGraphNode)o2;
      if (n1.wantsSplit)
      {
        if (! n2.wantsSplit)
          return 1;
      }
      else if (n2.wantsSplit)
        return -1;
  
      if (n1.isInvolvedInCircularReference())
      {
        if (! n2.isInvolvedInCircularReference())
          return 1;
      }
      else if (n2.isInvolvedInCircularReference())
        return -1;
  
      if (! n1.isLeafFormula())
      {
        if (n2.isLeafFormula())
          return 1;
      }
      else if (! n2.isLeafFormula())
        return -1;
      
      // The size difference is reduced to its sign before it is used as a result.
      long x_long = n1.chunk.size()-n2.chunk.size();
      int x = (int)(x_long > 0 ? 1 : x_long < 0 ? -1 : 0);
      if (x > 0)
        return 1;
      if (x < 0)
        return -1;
  
      int len = n1.chunk.getDimensionality();
      for(int i=0; i<len; i++)
      {
        int y = n1.chunk.getIndexSet(i).compareTo(n2.chunk.getIndexSet(i));
        if (y != 0)
          return y;
      }
      // Distinct nodes are expected to differ in some index set. A 0 result here would make a
      // TreeSet keep only one of the two nodes.
      assert false;
      return 0;
    }
  }

  /**
   * Orders nodes only by their chunks' index sets, dimension by dimension, so the ordering walk
   * always meets predecessors in the same order.
   */
  static class DagNodeComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      int len;
      ChunkGraphNode n1=(ChunkGraphNode)o1;
      ChunkGraphNode n2=(ChunkGraphNode)o2;
      len = n1.chunk.getDimensionality();
      for(int i=0; i<len; i++)
      {
        int y = n1.chunk.getIndexSet(i).compareTo(n2.chunk.getIndexSet(i));
        if (y != 0)
          return y;
      }
      assert false;
      return 0;
    }
  }
}
