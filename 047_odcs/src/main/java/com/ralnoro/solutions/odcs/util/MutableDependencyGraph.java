/*
 * Keeps a mutable directed acyclic graph over vertices 1..size plus a vertex 0 that parents every
 * vertex with no other parent, and the public methods translate ids through convertToInternal and
 * convertToExternal. Each edge is held three ways, as a boolean matrix entry and as entries in
 * counted parent and child rows, and addEdgeInt and removeEdgeInt keep all three in step while
 * moving orphaned vertices under 0. Edges come from a walk of a CompressedIndexTree, from callers,
 * or from coalesce, which bypasses vertices missing from a given set. Every change bumps
 * changeNumber, which the parent and child iterators check; the descendant iterator walks in
 * post-order and does not check it.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;

import java.util.Arrays;
import java.util.HashSet;

import org.apache.log4j.Logger;

public final class MutableDependencyGraph extends DependencyGraph {
   private static final Logger logger;

   /**
    * Starts at Long.MIN_VALUE and grows by one per edge actually added or removed; iterators
    * compare their snapshot against it.
    */
   long changeNumber = Long.MIN_VALUE;
   // Element 0 of each adjacency row holds the number of entries that follow it.
   final short[][] children;
   /**
    * Set only by the overlay constructor, so it stays null for a graph built from a tree.
    */
   private DependencyGraph creatorGraph;
   /**
    * edges[p][c] is true while p→c exists, which makes repeated adds or removes of the same edge
    * no-ops.
    */
   private final boolean[][] edges;
   /**
    * Same counted layout as children; entries keep insertion order, and a removal shifts later
    * entries left.
    */
   final short[][] parents;
   /**
    * Number of real vertices; index 0 of every array is the extra root vertex, hence the size + 1
    * lengths.
    */
   final int size;
   private final boolean[] visited;

   /**
    * Each row is size + 1 long, room for the count plus one entry per vertex, so it cannot
    * overflow while edges stay unique.
    */
   private MutableDependencyGraph(int size, boolean allowWildcard) {
      super(allowWildcard);
      this.edges = new boolean[size + 1][size + 1];
      this.parents = new short[size + 1][size + 1];
      this.children = new short[size + 1][size + 1];
      this.size = size;
      this.visited = new boolean[size + 1];

      // Places each vertex 1..size under vertex 0, the fallback parent of any vertex that has no
      // other.
      for(short i = 1; i <= size; ++i) {
         this.addEdge((short)0, i);
      }

   }

   /**
    * Copies the caller's outgoingMap, builds incomingMap as its inverse, then takes edges from
    * persistentTree, where only ids in dimTableMemberIds become edge targets.
    */
   public MutableDependencyGraph(short[] outgoingMap, CompressedIndexTree persistentTree, ShortSet dimTableMemberIds, boolean allowWildcard) {
      this(outgoingMap.length, allowWildcard);
      this.outgoingMap = new short[outgoingMap.length];
      System.arraycopy(outgoingMap, 0, this.outgoingMap, 0, outgoingMap.length);
      this.incomingMap = IntIntMap.getInverseIndexMap(outgoingMap);
      this.addEdges(persistentTree, dimTableMemberIds);
   }

   /**
    * Shares the creator's map arrays as given and starts with only the vertex-0 edges; none of the
    * creator's edges are carried over.
    */
   private MutableDependencyGraph(short[] outgoingMap, IntIntMap incomingMap, DependencyGraph creatorGraph) {
      this(creatorGraph.getGraphSize(), creatorGraph.allowWildcard);
      this.outgoingMap = outgoingMap;
      this.incomingMap = incomingMap;
      this.creatorGraph = creatorGraph;
   }

   /**
    * If either id is rejected by convertToInternal with -2, the call does nothing.
    */
   public void addEdge(short parentId, short childId) {
      parentId = this.convertToInternal(parentId);
      childId = this.convertToInternal(childId);
      if (parentId != -2 && childId != -2) {
         this.addEdgeInt(parentId, childId);
      }

   }

   /**
    * Works on internal ids. Adding p→c for any p other than 0 drops c's fallback edge from vertex
    * 0; e.g. with 0→5 present, adding 3→5 leaves the parent row of 5 as [3].
    */
   protected void addEdgeInt(short parentId, short childId) {
      if (!this.edges[parentId][childId]) {
         if (parentId == childId) {
            throw new IllegalArgumentException("Cannot add loops to DAG");
         } else {
            short[] row = this.parents[childId];
            // The count is bumped first, then the slot it now names is written, which appends to
            // the end of each row.
            row[0]++;
            row = this.parents[childId];
            row[this.parents[childId][0]] = parentId;
            row = this.children[parentId];
            row[0]++;
            row = this.children[parentId];
            row[this.children[parentId][0]] = childId;
            this.edges[parentId][childId] = true;
            ++this.changeNumber;
            if (parentId != 0) {
               this.removeEdgeInt((short)0, childId);
            }

         }
      }
   }

   /**
    * Depth-first walk of the tree. visitedNodes is a counted stack of mappable additive ancestors;
    * an unmappable node is skipped, but its children are still walked with the same stack.
    */
   private void addEdges(CompressedIndexTree tree, short n, short[] visitedNodes, ShortSet fixedNodeIds) {
      boolean mappable = false;
      short[] nextToVisited = visitedNodes;
      if (this.incomingMap.get(n) >= 0) {
         mappable = true;
         // A mappable additive node in fixedNodeIds is linked under ancestors from nearest
         // outward, stopping after the first ancestor that is itself in fixedNodeIds; e.g. stack
         // [A, B, C] with only A fixed gives C→n, B→n, A→n, while with B fixed as well it gives
         // C→n, B→n.
         if (visitedNodes[0] != 0 && tree.isAdditive(n)) {
            if (fixedNodeIds.contains(n)) {
               for(int i = visitedNodes[0]; i > 0; --i) {
                  this.addEdge(visitedNodes[i], n);
                  if (fixedNodeIds.contains(visitedNodes[i])) {
                     break;
                  }
               }
            }
         }

         // A non-additive node starts a fresh ancestor stack for its subtree.
         if (!tree.isAdditive(n)) {
            nextToVisited = new short[tree.size() + 1];
            nextToVisited[0] = 1;
            nextToVisited[nextToVisited[0]] = n;
         } else {
            visitedNodes[0]++;
            visitedNodes[visitedNodes[0]] = n;
         }
      }

      short[] treeChildren = tree.children(n);

      for(int i = 0; i < treeChildren.length; ++i) {
         this.addEdges(tree, treeChildren[i], nextToVisited, fixedNodeIds);
      }

      // Pops what this call pushed, either n from the shared stack or n from a non-additive node's
      // own stack, so siblings see the stack as it was before.
      if (mappable) {
         --nextToVisited[0];
      }

   }

   /**
    * Each root starts from an empty stack sized to hold every tree node, the deepest the stack can
    * grow.
    */
   private void addEdges(CompressedIndexTree tree, ShortSet fixedNodeIds) {
      short[] singleton = new short[tree.size() + 1];
      short[] roots = tree.children();

      for(int i = 0; i < roots.length; ++i) {
         singleton[0] = 0;
         this.addEdges(tree, roots[i], singleton, fixedNodeIds);
      }

   }

   public void clear() {
      Arrays.fill(this.visited, false);
   }

   /**
    * Each vertex whose id, boxed as an Integer, is absent from addedMembers (vertex 0 included) is
    * replaced by direct edges from each of its parents to each of its children; e.g. 1→4→7 with 4
    * absent becomes 1→7, and 4 is left childless under vertex 0.
    */
   public void coalesce(HashSet addedMembers) {
      short[] tempParent = new short[this.size + 1];
      short[] tempChild = new short[this.size + 1];

      for(short member = 0; member < this.size + 1; ++member) {
         if (!addedMembers.contains(new Integer(member))) {
            // The rows are copied first because removeEdgeInt shifts and shrinks them during the
            // loops below.
            System.arraycopy(this.parents[member], 0, tempParent, 0, this.parents[member][0] + 1);
            System.arraycopy(this.children[member], 0, tempChild, 0, this.children[member][0] + 1);

            short i;
            for(i = 1; i <= tempChild[0]; ++i) {
               this.removeEdgeInt(member, tempChild[i]);
            }

            for(i = 1; i <= tempParent[0]; ++i) {
               this.removeEdgeInt(tempParent[i], member);

               for(short j = 1; j <= tempChild[0]; ++j) {
                  this.addEdgeInt(tempParent[i], tempChild[j]);
               }
            }
         }
      }

   }

   /**
    * Positions are 1-based; an unmapped vertex or a position past the count yields -2 before
    * conversion back to an external id.
    */
   public short getChild(short vertex, short index) {
      short internalNodeId = this.convertToInternal(vertex);
      return this.convertToExternal(internalNodeId == -2 ? -2 : this.getChildInt(internalNodeId, index));
   }

   public short getChildCount(short vertex) {
      short internalNodeId = this.convertToInternal(vertex);
      return internalNodeId == -2 ? -2 : this.getChildCountInt(internalNodeId);
   }

   protected short getChildCountInt(short vertex) {
      return this.children[vertex][0];
   }

   /**
    * Index 0 would return the count slot itself, so callers pass positions 1..count.
    */
   protected short getChildInt(short vertex, short index) {
      return index <= this.children[vertex][0] ? this.children[vertex][index] : -2;
   }

   public GraphVertexIterator getChildren(short vertex) {
      return new ChildIterator(vertex);
   }

   public DependencyGraph getCreatingGraph() {
      return this.creatorGraph;
   }

   public GraphVertexIterator getDescendents(short vertex) {
      return new DescendentIterator(vertex);
   }

   public int getGraphSize() {
      return this.size;
   }

   public short getParent(short n, short i) {
      short internalNodeId = this.convertToInternal(n);
      short ret = internalNodeId == -2 ? -2 : this.getParentInt(internalNodeId, i);
      return this.convertToExternal(ret);
   }

   public short getParentCount(short vertex) {
      short internalNodeId = this.convertToInternal(vertex);
      return internalNodeId == -2 ? -2 : this.getParentCountInt(internalNodeId);
   }

   protected short getParentCountInt(short vertex) {
      return this.parents[vertex][0];
   }

   protected short getParentInt(short vertex, short index) {
      return index <= this.parents[vertex][0] ? this.parents[vertex][index] : -2;
   }

   public GraphVertexIterator getParents(short n) {
      return new ParentIterator(n);
   }

   public boolean isMarked(short n) {
      n = this.convertToInternal(n);
      if (n == -2) {
         return false;
      } else {
         return this.visited[n];
      }
   }

   /**
    * Returns an empty graph over the same vertex mapping, with this graph as its creator.
    */
   public MutableDependencyGraph makeOverlay() {
      return new MutableDependencyGraph(this.outgoingMap, this.incomingMap, this);
   }

   public void mark(short n) {
      n = this.convertToInternal(n);
      if (n != -2) {
         this.visited[n] = true;
      }
   }

   public void printGraph() {
      this.recurPrintGraph((short)-3, "");
   }

   /**
    * Indents one space per depth; a vertex reachable along several paths is logged once per path.
    */
   private void recurPrintGraph(short n, String featherTabString) {
      GraphVertexIterator iter = this.getChildren(n);

      while(iter.hasNext()) {
         short member = iter.next();
         logger.info(featherTabString + member);
         this.recurPrintGraph(member, featherTabString + " ");
      }

   }

   public void removeEdge(short parentId, short childId) {
      parentId = this.convertToInternal(parentId);
      childId = this.convertToInternal(childId);
      if (parentId != -2 && childId != -2) {
         this.removeEdgeInt(parentId, childId);
      }

   }

   /**
    * Finds the entry, shifts each later entry one slot left and shortens the row, for both rows. A
    * child left with no parents goes back under vertex 0, so removing 0→c from an orphan c leaves
    * that edge in place.
    */
   protected void removeEdgeInt(short parentId, short childId) {
      if (this.edges[parentId][childId]) {
         if (parentId == childId) {
            throw new IllegalArgumentException("Cannot add loops to DAG");
         } else {
            boolean found = false;

            short s;
            for(s = 1; s <= this.children[parentId][0]; ++s) {
               if (found) {
                  this.children[parentId][s - 1] = this.children[parentId][s];
               } else if (this.children[parentId][s] == childId) {
                  found = true;
               }
            }

            short[] row = this.children[parentId];
            --row[0];
            found = false;

            for(s = 1; s <= this.parents[childId][0]; ++s) {
               if (found) {
                  this.parents[childId][s - 1] = this.parents[childId][s];
               } else if (this.parents[childId][s] == parentId) {
                  found = true;
               }
            }

            row = this.parents[childId];
            --row[0];
            this.edges[parentId][childId] = false;
            ++this.changeNumber;
            if (this.parents[childId][0] == 0) {
               this.addEdgeInt((short)0, childId);
            }

         }
      }
   }

   static {
      logger = Logger.getLogger(MutableDependencyGraph.class);
   }

   /**
    * Walks every vertex below the start vertex in post-order, each after its descendants and never
    * the start itself. A vertex under several parents comes out once per path, and changeNumber is
    * not checked.
    */
   public final class DescendentIterator implements GraphVertexIterator {
      /**
       * ancestorStack and childIndexStack are parallel counted stacks holding the vertices on the
       * current path and the child position being visited at each.
       */
      short[] ancestorStack;
      short[] childIndexStack;
      short currentNode;
      short originalNode;

      public DescendentIterator(short n) {
         this.originalNode = MutableDependencyGraph.this.convertToInternal(n);
         if (this.originalNode == -2) {
            throw new IllegalArgumentException("Invalid node for iterator");
         } else {
            this.childIndexStack = new short[MutableDependencyGraph.this.size + 1];
            this.ancestorStack = new short[MutableDependencyGraph.this.size + 1];

            // Descends along first children to the deepest leaf, the first vertex returned; if the
            // start has no children, currentNode is the start and hasNext is false at once.
            for(this.currentNode = this.originalNode; MutableDependencyGraph.this.children[this.currentNode][0] != 0; this.currentNode = MutableDependencyGraph.this.getChildInt(this.currentNode, (short)1)) {
               short[] stack = this.ancestorStack;
               stack[0]++;
               this.ancestorStack[this.ancestorStack[0]] = this.currentNode;
               stack = this.childIndexStack;
               stack[0]++;
               this.childIndexStack[this.childIndexStack[0]] = 1;
            }

         }
      }

      private void advance() {
         // Moves to the next sibling and descends along its first children to the deepest leaf,
         // or when there is none pops up and returns the parent, which gives post-order.
         short parent = this.ancestorStack[this.ancestorStack[0]];
         short currentChild = this.childIndexStack[this.childIndexStack[0]];
         short nextNode = MutableDependencyGraph.this.getChildInt(parent, (short)(currentChild + 1));
         if (nextNode != -2) {
            this.childIndexStack[this.childIndexStack[0]]++;
            this.currentNode = nextNode;
            while(MutableDependencyGraph.this.children[this.currentNode][0] != 0) {
               this.ancestorStack[0]++;
               this.ancestorStack[this.ancestorStack[0]] = this.currentNode;
               this.childIndexStack[0]++;
               this.childIndexStack[this.childIndexStack[0]] = 1;
               this.currentNode = MutableDependencyGraph.this.getChildInt(this.currentNode, (short)1);
            }
         } else {
            // Once the start vertex's last child has been returned, currentNode becomes the start
            // and iteration ends.
            this.currentNode = parent;
            short[] stack = this.childIndexStack;
            stack[0]--;
            stack = this.ancestorStack;
            stack[0]--;
         }

      }

      public boolean hasNext() {
         return this.currentNode != this.originalNode;
      }

      public short next() {
         short member = -2;
         if (this.hasNext()) {
            member = MutableDependencyGraph.this.convertToExternal(this.currentNode);
            this.advance();
         }

         return member;
      }
   }

   public class ParentIterator implements GraphVertexIterator {
      short index;
      int numParents;
      long originalChangeNumber;
      short vertex;

      /**
       * Takes the parent count and changeNumber as they stand at construction.
       */
      public ParentIterator(short node) {
         this.originalChangeNumber = MutableDependencyGraph.this.changeNumber;
         this.vertex = MutableDependencyGraph.this.convertToInternal(node);
         if (this.vertex == -2) {
            throw new IllegalArgumentException("Invalid node for iterator");
         } else {
            this.index = 1;
            this.numParents = MutableDependencyGraph.this.parents[this.vertex][0];
         }
      }

      public boolean hasNext() {
         return this.index <= this.numParents;
      }

      /**
       * Throws after any edge change since construction, even one that does not touch this vertex;
       * past the end it returns -2 without checking.
       */
      public short next() {
         if (this.hasNext()) {
            if (this.originalChangeNumber != MutableDependencyGraph.this.changeNumber) {
               throw new RuntimeException("Graph modified");
            } else {
               short localIndex = this.index;
               this.index++;
               return MutableDependencyGraph.this.convertToExternal(MutableDependencyGraph.this.getParentInt(this.vertex, localIndex));
            }
         } else {
            return -2;
         }
      }
   }

   public final class ChildIterator implements GraphVertexIterator {
      short index;
      int numChildren;
      long originalChangeNumber;
      short vertex;

      public ChildIterator(short node) {
         this.originalChangeNumber = MutableDependencyGraph.this.changeNumber;
         this.vertex = MutableDependencyGraph.this.convertToInternal(node);
         if (this.vertex == -2) {
            throw new IllegalArgumentException("Invalid node for iterator");
         } else {
            this.index = 1;
            this.numChildren = MutableDependencyGraph.this.children[this.vertex][0];
         }
      }

      public boolean hasNext() {
         return this.index <= this.numChildren;
      }

      public short next() {
         if (this.hasNext()) {
            if (this.originalChangeNumber != MutableDependencyGraph.this.changeNumber) {
               throw new RuntimeException("Graph modified");
            } else {
               short localIndex = this.index;
               this.index++;
               return MutableDependencyGraph.this.convertToExternal(MutableDependencyGraph.this.getChildInt(this.vertex, localIndex));
            }
         } else {
            return -2;
         }
      }
   }
}
