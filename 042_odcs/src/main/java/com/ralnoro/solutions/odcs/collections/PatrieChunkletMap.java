/*
 * Stores values in a Patricia trie keyed by the bounds of chunklets, which are non-overlapping
 * hyper-rectangles of member indexes; the trie, width, max values and index mapper come from
 * BasePatrieChunkMap. Lookups by cell or by chunk find the trie node that covers it and return
 * that node's value. intersect splits each query chunk into chunklets, range-searches the trie,
 * and splits every hit into an overlap, reported as an entry, and leftover pieces that are
 * searched again. Listing, counting and printing all walk the trie's leaves through visitChunks or
 * visitLeaves. Copying either clones the whole trie or re-adds each value-bearing node.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is a map of {@link Chunklet}s. Each chunklet is a collection 
 * of index sets (an indexed hyper-rectangle) and values. No two chunklets
 * may intersect.
 */
public class PatrieChunkletMap extends BasePatrieChunkMap implements ChunkMap {

   private static final Logger logger = Logger.getLogger(PatrieChunkletMap.class);
   
   /**
    * Read once at construction, so a log level changed later does not switch the debug messages on
    * or off for this instance.
    */
   private boolean debug;
   
   private static final long serialVersionUID = 1L;
   
   ChunkFormatter formatter;
   
   public PatrieChunkletMap(int[] maxVals, int width, IndexMapper indexMapper) {
      super(maxVals, width, indexMapper);
      debug = logger.isDebugEnabled();
   }

   /**
    * Builds an empty map with the other map's shape, so copy takes its whole-trie clone branch.
    */
   public PatrieChunkletMap(PatrieChunkletMap other) {
      this(other.getMaxVals(), other.getWidth(), other.getIndexMapper());
      assert size() == 0;
      copy(other);
   }

   /**
    * An empty target gets a clone of the other trie in one step; a non-empty target gets every
    * node that holds a value re-added one at a time through add.
    */
   private void copy(PatrieChunkletMap other) {
      assert this != other;
      try {
         if (size() == 0) {
            trie = (PatriciaTrie) other.trie.clone();
         }
         else {
            // The chunklet and the list are reused for every node: the bounds are overwritten and
            // the list cleared before each add.
            final Chunklet chunklet = new Chunklet();
            final ArrayList chunklets = new ArrayList();
            other.trie.visit(new PatriciaTrie.AbstractVisitor() {
               public boolean visitNode(PatriciaTrie.Node node, int depth, Boolean isLeft) {
                  Object value = node.getValue();
                  if (value != null) {
                     BasePatrieChunkMap.copyBounds(node, chunklet);
                     chunklets.clear();
                     chunklets.add(chunklet);
                     add(value, chunklets, false);
                  }
                  return true;
               }
            
            });
         }
      }
      catch (CloneNotSupportedException e) {
         // Clone failure is rethrown unchecked so callers need not declare it.
         throw new RuntimeException(e);
      }
   }
   
   protected Object onIntersection(Chunk chunk, Chunklet chunklet, Object oldValue, Object newValue) {
      return null;
   }
      
   /**
    * Returns null when no chunklet in the trie covers the cell.
    */
   public final Object get(int[] cell) {
      PatriciaTrie.Node node = getCell(cell);
      return (node == null) ? null : node.getValue();
   }

   public final Object get(short[] cell) {
      PatriciaTrie.Node node = getCell(cell);
      return (node == null) ? null : node.getValue();
   }
   
   public final Object get(Chunk chunk) {
      PatriciaTrie.Node node = getNode(chunk);
      return (node == null) ? null: node.getValue();
   }
   
   /**
    * Returns a new identity-based set of every stored chunk, sized to the current number of
    * entries.
    */
   public final Collection getChunks(Collection c) {
      Collection chunks = new IdentityHashSet(size());
      visitChunks(new AbstractPatrieChunkVisitor(indexMapper) {
         public boolean visitChunk(Chunk chunk, Object value) {
            chunks.add(chunk);
            return true;
         }
      });
      return chunks;
   }

   /**
    * Adds up node.size() over all leaves, e.g. leaves of sizes 6 and 4 give 10; the one-element
    * array lets the anonymous visitor update the total.
    */
   public final long getCrossingCount() {
      final long[] count = new long[1];
      visitLeaves(new PatriciaTrie.AbstractVisitor() {
                      public boolean visitNode(PatriciaTrie.Node node, int depth, Boolean isLeft) {
                         long nodeCount  = node.size();
                         count[0] += nodeCount;
                         return true;
                      }
      });
      return count[0];
   }

   public final int getDimensionality() {
      return width;
   }

   public final int[] getMaxVals() {
      return maxVals;
   }

   /**
    * Changes the argument in place: afterwards it holds only the pieces not covered by any stored
    * chunklet, while the returned list holds an entry for each overlap.
    */
   public final Collection intersect(Collection chunks) {
      Collection set = new ArrayList();
      ArrayList rem = new ArrayList();
      for (Iterator iter=chunks.iterator(); iter.hasNext();) {
         Chunk chunk = (Chunk) iter.next();
         intersect(chunk, set, rem);
      }
      chunks.clear();
      if(rem.size() > 0) chunks.addAll(rem);
      return set;
   }
   
   /**
    * Works through a stack of chunklets: each popped piece either matches no stored node and goes
    * to remainingChunks whole, or is split against the first node found, giving one overlap entry
    * plus pieces that are pushed back and searched again.
    */
   private void intersect(Chunk chunk, Collection set, ArrayList remainingChunks) {
      ArrayList found = new ArrayList();
      ArrayList chunklets = mapAndSplit(chunk);
      ArrayList bOnly = new ArrayList();
      IndexMapper idxMapper = indexMapper; //cache the non-volatile member
      while (chunklets.size() > 0) { 
         Chunklet chunklet = (Chunklet) chunklets.remove(chunklets.size() - 1);
         found.clear();
         PatriciaTrie.Node node = null; 
         // Returns one node whose bounds overlap the chunklet, or null when none do.
         node = (PatriciaTrie.Node) trie.quickRangeSearch(chunklet.lBounds, chunklet.hBounds);
         if (node == null) { 
            //non-overlapping region:
            Chunk remChunk = chunklet.toChunk(idxMapper);
            remainingChunks.add(remChunk);
         }
         else { 
            //found at least one overlapping region
            bOnly.clear();
            // The node's bounds are copied into a fresh chunklet so split can be called on them.
            Chunklet work = new Chunklet();
            copyBounds(node, work);
            Chunklet overlap = (Chunklet) work.split(chunklet, null, bOnly);
            if (debug) {
               logger.debug("interset: split chunklet into 1 overlapping, and " 
                     + bOnly.size() + " new chunklets");
            }
            if (bOnly.size() > 0) {
               chunklets.addAll(bOnly);
            }
            if (overlap != null) {
               Chunk iChunk = overlap.toChunk(idxMapper);
               // Pairs the overlapping region with the value stored in the matching node.
               MapEntry e = (MapEntry) PatrieChunkletMap.newMapEntry(iChunk, (Object) node.getValue());
               set.add(e);
            }
         }
      }
   }

   public final boolean isEmpty() {
      return size() == 0;
   }

   /**
    * Builds every entry up front, so the iterator walks a snapshot rather than the live trie.
    */
   public final Iterator iterator() {
      Collection entries = new IdentityHashSet(size());
      visitChunks(new NodeToMapEntryChunkVisitor(indexMapper, entries));
      return entries.iterator();
   }

   /**
    * Turns each visited chunk and its value into a map entry and adds it to the given collection.
    */
   static class NodeToMapEntryChunkVisitor extends AbstractPatrieChunkVisitor {
      Collection entries;
            
      public NodeToMapEntryChunkVisitor(IndexMapper indexMapper, Collection entries) {
         super(indexMapper);
         this.entries = entries;
      }
      
      public boolean visitChunk(Chunk chunk, Object value) {
         entries.add(newMapEntry(chunk, value));
         return true;
      }
   }   

   static Map.Entry newMapEntry(Chunk chunk, Object value) {
      return new ChunkMap.MapEntry(chunk, value);
   }
   
   /**
    * Returns null when wantsIntersection is false; otherwise returns the list that each
    * remove(chunk, intersection) call fills.
    */
   public final Collection remove(Collection chunks, boolean wantsIntersection) {
      ArrayList intersection = wantsIntersection ? new ArrayList() : null;
      for (Iterator iter=chunks.iterator(); iter.hasNext();) {
         Chunk chunk = (Chunk) iter.next();
         remove(chunk, intersection);
      }
      return intersection;
   }

   public IndexMapper getIndexMapper() {
      return indexMapper;
   }

   /**
    * Removes the entry's chunk; nextVal is not used here.
    */
   protected void delete(MapEntry e, Object nextVal) {
      this.remove(e.getChunk());
   }

   protected void insert(MapEntry e) {
      this.add(e.getChunk(), e.getValue(), false, true);
   }

   public final void setFormatter(ChunkFormatter formatter) {
      this.formatter = formatter;
   }
   
   protected ArrayList mapAndSplit(Chunk chunk) {
      ArrayList chunklets = chunk.mapAndSplit(width, null, indexMapper);
      // Logging only happens when the chunk had to be split into more than one chunklet.
      if (debug & chunklets.size() > 1) {
        // Without a formatter the chunk's own toString is used.
        String chunkString = (formatter == null) ? chunk.toString() : chunk.toString(formatter);
        logger.debug("Split chunk into " + chunklets.size() + " chunklets: " + chunkString);
      }
      return chunklets;
   }
   
   public String toString() {
      StringBuffer sb = new StringBuffer(2048);
      toString(sb);
      return sb.toString();
   }   
      
   public void toString(final StringBuffer b) {
   
      // Uses the default locale's number format for the crossing count.
      NumberFormat nf = NumberFormat.getNumberInstance();
      b.append(StringUtils.getIdentity(this));
      b.append("={cells=").append(nf.format(getCrossingCount()));
      b.append(" size=").append(size());      
      b.append(" chunks=[\n");
      
      // Remembers where the chunk list starts so that, if visiting throws, the partial list is cut
      // off and a raw dump of the trie is written in its place.
      int len = b.length();

      ChunkVisitor visitor = new AbstractPatrieChunkVisitor(indexMapper) {
         public boolean visitChunk(Chunk chunk, Object value) {
            b.append(' ').append(chunk.toString(formatter)).append(" value=").append(value).append(",\n");
            return true;
         }
      };
      
      try {
         visitChunks(visitor);
      }
      catch (Exception e) {
         b.setLength(len);
         trie.toString(b);
      }
      b.append(" ]}");
   }
    
   public void visitChunks(final ChunkMap.Visitor visitor) {
   
      // Each leaf is handed to the visitor with a null second argument and the leaf's value; the
      // visitor's result is returned to the trie walk.
      visitLeaves(new PatriciaTrie.AbstractVisitor() {
         public boolean visitNode(PatriciaTrie.Node node, int depth, Boolean isLeft) {
            return visitor.visit(node, null, (Object) node.getValue());
         }
      });
   }

   public void add(ChunkMap map) {
      // Throws ClassCastException for any ChunkMap that is not a PatrieChunkletMap.
      copy((PatrieChunkletMap) map);
   }

   public int getWidth() {
      return width;
   }

   public void visit(ChunkMap.Visitor visitor) {
   }
}
