package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.ChunkFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Map from chunks to values, stored as chunklets in a PatriciaTrie keyed on mapped bounds; the
 * subclass decides how overlapping values combine through onIntersection.
 */
public abstract class BasePatrieChunkMap implements Serializable, Cloneable {

    private static final long serialVersionUID = 2952500950415088683L;

    private static final Logger logger = Logger.getLogger(BasePatrieChunkMap.class);

    private boolean debug;

    PatriciaTrie trie;

    /**
     * Scratch for reuse to prevent excessive allocation
     */
    private ArrayList intersection = new ArrayList();

    final int width;

    /**
     * Remaps the chunklet dimensions into the order required by the Patrie.  This can be used to place
     * lower cardinality dimensions in the trie higher in the tree, which can improve search times.
     */
    IndexMapper indexMapper;

    private int[] query;

    protected int maxVals[];

    /**
     * Scratch for reuse to prevent excessive allocation
     */
    private PatriciaTrie.Key key;

    private boolean immutable;

    private ChunkFormatter chunkFormatter;

    /**
     * Creates a new Patrie chunk map
     * @param maxVals maximum members in each dimension
     * @param width number of dimensions
     * @param indexMapper Allows the trie to reorder the chunklet dimensions, which can minimize query times
     */
    public BasePatrieChunkMap (int[] maxVals, int width, IndexMapper indexMapper) {
        this.width = width;
        // A null mapper is replaced here, so every later call can use indexMapper without a null
        // check.
        this.indexMapper = indexMapper == null ? IndexMapper.nullCompressor() : indexMapper;
        this.trie = new PatriciaTrie(maxVals, width);
        this.query = new int[width];
        this.key = trie.newKey();
        this.debug = logger.isDebugEnabled();
        // The array is cloned so later changes by the caller do not alter the bounds kept by this
        // map.
        this.maxVals = (int[]) maxVals.clone();
    }

    /**
     * Appends the chunk to the map
     * @param toAdd the chunk to be added
     * @param value the value associated with the chunk
     */
    public void add (Chunk toAdd, Object value) {
        add(toAdd, value, false);
    }

    /**
     * Appends the chunk to the map
     * @param toAdd the chunk to be added to the map
     * @param value the value associated with the chunk
     * @param prefer if true, resolves intersections by preferencing the existing value.  Otherwise,
     * preferences the new incoming value
     */
    public void add (Chunk toAdd, Object value, boolean prefer) {
        assert !immutable;
        ArrayList chunklets = mapAndSplit(toAdd);
        add(value, chunklets, prefer);
    }

    /**
     * With optimize true, each chunklet is inserted with no search for overlap, so the caller must
     * ensure nothing already stored intersects the chunk; prefer is then ignored.
     */
    public void add (Chunk chunk, Object value, boolean prefer, boolean optimize) {
        assert !immutable;
        ArrayList chunklets = mapAndSplit(chunk);
        if (optimize) {
            nonIntersectingAdd(chunklets, value);
        } else {
            add(value, chunklets, prefer);
        }
    }

    private ArrayList mapAndSplit (Chunk chunk) {
        ArrayList chunklets = chunk.mapAndSplit(width, null, indexMapper);
        if (debug) {
            String msg = getChunkFormatter() == null ? chunk.toString() : chunk.toString(chunkFormatter);
            logger.debug("Split chunk into " + chunklets.size() + " chunklets: " + msg);
        }
        return chunklets;
    }

    protected Object alterInsertionValue (Chunk chunk, Chunklet chunklet, Object value) {
        return value;
    }

    /**
     * Walks from the end so that the list is read in the same order the other add paths remove
     * from it.
     */
    private void nonIntersectingAdd(ArrayList chunklets, Object value) {
        for (int i = chunklets.size()-1; i >= 0; i--) {
            Chunklet n = (Chunklet) chunklets.get(i);
            nonIntersectingAdd(n, value);
        }
    }

    /**
     * Consumes the chunklets list: it is drained, and split calls append leftover pieces to it, so
     * the loop runs until no pending chunklet remains.
     */
    protected void add(Object value, ArrayList chunklets, boolean prefer) {
        assert !immutable;

        ArrayList origList = new ArrayList();  // Reused array to reduce alloc/dealloc churn
        Chunklet toRemove = new Chunklet();  // Reused array to reduce alloc/dealloc churn
        // The index is reread from the size each pass because intersectingAdd and
        // intersectingReplace append new pieces to the list being drained.
        for (int n = chunklets.size()-1;  n >= 0; n=chunklets.size()-1) {
            Chunklet chunklet = (Chunklet) chunklets.remove(n);
            // Only one stored node is found per pass; any other overlap turns up when the leftover
            // pieces are searched on later passes.
            PatriciaTrie.Node node = trie.quickRangeSearch(chunklet.getLowBounds(), chunklet.getHighBounds());

            if (node == null) {
                nonIntersectingAdd(chunklet, value);
            } else if (node.rangesEqual(chunklet)) {
                // Overlay identical chunk
                Object valueToAdd;
                if (prefer) {
                    // Prefer existing
                    valueToAdd = onIntersection(null, chunklet,  node.getValue(), value);
                } else {
                    valueToAdd = value;
                }
                // With prefer set, a null from onIntersection leaves the stored node unchanged.
                if (valueToAdd != null) {
                    valueToAdd = alterInsertionValue(null, chunklet, valueToAdd);  // Mimic non-intersecting handling
                    node.setValue(valueToAdd);
                }
            } else {
                if (prefer) {
                    intersectingAdd(chunklet, value, node, toRemove, chunklets, origList);
                } else {
                    intersectingReplace(chunklet, value, node, toRemove, chunklets, origList);
                }
            }
        }
    }

    /**
     * Keeps the existing value outside the overlap and stores onIntersection's result on the
     * overlap; pieces of the new chunklet outside the node are pushed onto pendingInserts for
     * later passes.
     */
    private void intersectingAdd(Chunklet chunklet, Object value, PatriciaTrie.Node node, Chunklet toRemove, ArrayList pendingInserts, ArrayList origList) {
        origList.clear();
        Object oldValue = node.getValue();
        assert (oldValue != null);

        copyBounds(node, toRemove);

        int nPending = debug ? pendingInserts.size() : 0;  // Debug only
        // Fills origList with the parts of the stored node outside the new chunklet and appends
        // the parts of the new chunklet outside the node to pendingInserts.
        Chunklet overlap = toRemove.split(chunklet, origList, pendingInserts);
        int nOrig = origList.size();
        if (debug) {
            logger.debug("intersectingAdd: split chunklet into " + nOrig + " original, 1 overlapping, and "
                    + (pendingInserts.size()-nPending) + " new chunklets");
        }
        Object replacement = onIntersection(null, overlap, oldValue, value);  // Note:  passing null context

        // A null replacement leaves the stored node whole, so only the new pieces added to
        // pendingInserts are inserted.
        if (replacement != null) {

            if (nOrig == 0) {
                // Only overlapping chunklet remains.  Overlay with new value.
                replacement = alterInsertionValue(null, chunklet, replacement); // Mimic non-intersecting handling
                node.setValue(replacement);
            } else {
                // Remove node, then re-add all of the components from the split
                resetKey(key, toRemove);
                // The node is removed before its pieces are re-added, so the trie never holds
                // overlapping entries.
                trie.remove(key);

                for (int i = nOrig-1; i >= 0; i--) {
                    Chunklet orig= (Chunklet) origList.get(i);
                    nonIntersectingAdd(orig, oldValue);
                }

                if (replacement != null) {
                    nonIntersectingAdd(overlap, replacement);
                } else {
                    nonIntersectingAdd(overlap, oldValue);
                }
            }
        }
    }

    /**
     * The new value wins: the overlap gets value, and the parts of the old node outside it keep
     * oldValue.
     */
    private void intersectingReplace(Chunklet chunklet, Object value, PatriciaTrie.Node node, Chunklet toRemove, ArrayList pendingInserts, ArrayList origList) {
        origList.clear();
        Object oldValue = node.getValue();
        assert (oldValue != null);

        boolean split = false;
        copyBounds(node, toRemove);

        int count = debug ? pendingInserts.size() : 0;
        Chunklet overlap = toRemove.split(chunklet, origList, pendingInserts);
        if (debug) {
            logger.debug("intersectingReplace: split chunklet into " + origList.size() + " original, 1 overlapping, and "
                    + (pendingInserts.size()-count) + " new chunklets");
        }
        int nOrig = origList.size();
        if (nOrig > 0) {
            // Original no longer exists as is.  Remove and re-add reamining pieces.
            split = true;
            resetKey(key, toRemove);
            trie.remove(key);
            for (int i = nOrig-1; i >= 0; i--) {
                Chunklet orig= (Chunklet) origList.get(i);
                nonIntersectingAdd(orig, oldValue);
            }
        }

        if (overlap != null) {
            // If nothing of the old node lay outside the overlap, the node is updated in place
            // rather than removed and added again.
            if (split) {
                nonIntersectingAdd(overlap, value);
            } else {
                node.setValue(alterInsertionValue(null, overlap, value));  // Mimic non-intersecting handling
            }
        }
    }

    protected static void copyBounds (PatriciaTrie.Node from, Chunklet toChunklet) {
        toChunklet.setLowBounds(from.getLowBounds());
        toChunklet.setHighBounds(from.getHighBounds());
    }

    protected abstract Object onIntersection (Chunk chunk, Chunklet chunklet, Object existingValue, Object newValue);

    private void resetKey(PatriciaTrie.Key key, Chunklet chunklet) {
        resetKey(key, chunklet, this.trie);
    }

    /**
     * Uses the key over the full width of the trie, so the removal matches the whole stored
     * bounds.
     */
    protected static void resetKey(PatriciaTrie.Key key, Chunklet chunklet, PatriciaTrie trie) {
        key.copyKeyBounds(chunklet);
        key.setOffset((short) 0);
        key.setLength((short) trie.keyWidth());
    }

    private void nonIntersectingAdd (Chunklet chunklet, Object value) {
        assert value != null;
        value = alterInsertionValue(null, chunklet, value);
        assert value != null;
        PatriciaTrie.Key key = trie.newKey(chunklet);
        trie.add(chunklet, key, value);
    }

    /**
     * Same as nonIntersectingAdd except alterInsertionValue is skipped, so the value is stored as
     * given.
     */
    private void nonIntersectingAddNoAlter (Chunklet chunklet, Object value) {
        assert value != null;
        PatriciaTrie.Key key = trie.newKey(chunklet);
        trie.add(chunklet, key, value);
    }

    private int[] mapInto(int[] cell, int[] query) {
        return indexMapper.mapInto(cell, query);
    }

    /**
     * Removes the specified chunk of data from the map.
     * @param toRemove the chunk to be removed from the map
     * @param returnIntersections if true, returns the data that was removed
     * @return if returnIntersections is true, the data that was removed as a collection of chunklets; otherwise null
     */
    public Collection remove (Chunk toRemove, boolean returnIntersections) {
        ArrayList intersection = returnIntersections ? new ArrayList() : null;
        remove(toRemove, intersection);
        return intersection;
    }

    /**
     * A null intersection collection means the removed overlaps are not gathered.
     */
    protected void remove(Chunk toRemove, Collection intersection) {
        assert !immutable;

        ArrayList chunklets = mapAndSplit(toRemove);

        ArrayList origList = new ArrayList();
        for (int i = chunklets.size()-1; i >= 0; i--) {
            Chunklet chunklet = (Chunklet) chunklets.remove(i);
            removeIntersections(chunklet, trie, origList, chunklets, intersection);
        }
    }

    /**
     * Removes the specified chunk of data from the map
     * @param toRemove the chunk to be removed
     */
    public void remove (Chunk toRemove) {
        assert !immutable;

        ArrayList chunklets = mapAndSplit(toRemove);

        ArrayList origList = new ArrayList();
        for (int i = chunklets.size()-1; i >= 0; i--) {
            // Takes from the front while the count runs down from the starting size, so chunklets
            // added to the list during the loop are not handled by it.
            Chunklet chunklet = (Chunklet) chunklets.remove(0);
            removeIntersections(chunklet, trie, origList, chunklets, null);
        }
    }

    /**
     * Removes every stored node that meets the chunklet, then adds back the parts of each node
     * lying outside it with the node's old value.
     */
    private void removeIntersections (Chunklet chunklet, PatriciaTrie trie, ArrayList intersectionsToKeep, ArrayList pending, Collection intersectingChunklets) {

        // The intersection field is a shared scratch list, so this method is not re-entrant and
        // cannot run on two threads at once.
        intersection.clear();
        trie.rangeSearch(chunklet.getLowBounds(), chunklet.getHighBounds(), intersection);

        for (Iterator iter = intersection.iterator(); iter.hasNext();) {
            PatriciaTrie.Node node = (PatriciaTrie.Node) iter.next();
            Chunklet inter = new Chunklet(node.getLowBounds(), node.getHighBounds());
            Object removedValue = node.getValue();

            // Remove entry completely
            resetKey(key, inter);
            trie.remove(key);

            if (!inter.rangesEqual(chunklet)) {
                intersectionsToKeep.clear();
                Chunklet overlap = inter.split(chunklet, intersectionsToKeep, (ArrayList) null);
                if (debug) {
                    logger.debug("removeIntersections: split chunklet into 1 overlapping, and " + intersectionsToKeep.size() + " original chunklets");
                }
                if (intersectingChunklets != null && overlap != null) {
                    intersectingChunklets.add(overlap);
                }

                for (int i = intersectionsToKeep.size()-1; i >= 0; i--) {
                    Chunklet keeper = (Chunklet) intersectionsToKeep.get(i);
                    boolean found = false;
                    // A piece already covered by a pending removal chunklet is not re-added, since
                    // that chunklet would remove it again.
                    for (Iterator p = pending.iterator(); !found & p.hasNext();) {
                        Chunklet chnklt = (Chunklet) p.next();
                        if (chnklt.contains(keeper)) {
                            found = true;
                        }
                    }
                    if (!found) {  // Optimization - skip if will be re-added later
                        nonIntersectingAdd(keeper, removedValue);
                    } else if (intersectingChunklets != null) {
                        intersectingChunklets.add(keeper);
                    }
                }
            }
        }
    }

    public PatriciaTrie.Node getCell (short[] cell) {
        int[] qCell;
        // The shared query buffer is locked while short coordinates are widened into it, mapped
        // and searched.
        synchronized (query) {
            for (int i = cell.length-1; i >= 0; i--) {
                query[i] = cell[i];
            }
            qCell = mapInto(query, query);
            return trie.cellSearch(qCell);
        }
    }

    public PatriciaTrie.Node getCell (int[] cell) {
        // The result is used by cellSearch right away; the shared query buffer is passed as
        // scratch under its lock.
        synchronized (query) {
            int[] qCell = mapInto(cell, query);
            PatriciaTrie.Node node = trie.cellSearch(qCell);
            return node;
        }
    }

    public PatriciaTrie.Node getNode (Chunk search) {
        ArrayList chunklets = mapAndSplit(search);
        // Process the chunklets
        for (int i = chunklets.size()-1; i >= 0; i--) {
            Chunklet chunklet = (Chunklet) chunklets.remove(0);
            // Returns the first stored node overlapping any chunklet, not every match.
            PatriciaTrie.Node node = trie.quickRangeSearch(chunklet.getLowBounds(), chunklet.getHighBounds());
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public int size() {
        return trie.size();
    }

    public void visitLeaves (PatriciaTrie.Visitor visitor) {
        trie.visitLeaves(visitor);
    }

    public void visitChunks (ChunkVisitor visitor) {
        trie.visitLeaves(visitor);
    }

    public static abstract class AbstractPatrieChunkVisitor extends PatriciaTrie.AbstractVisitor implements ChunkVisitor {

        private final IndexMapper indexMapper;

        private final Chunklet chunklet = new Chunklet();

        protected AbstractPatrieChunkVisitor(IndexMapper indexMapper) {
            this.indexMapper = indexMapper;
        }

        public abstract boolean visitChunk (Chunk chunk, Object value);

        @Override
        public final boolean visitNode(PatriciaTrie.Node node, int depth, Boolean isLeft) {
            copyBounds (node, chunklet);
            // The bounds are turned back into a Chunk through the visitor's mapper, so visitChunk
            // gets chunks in the caller's dimension order.
            Chunk chunk = chunklet.toChunk(indexMapper);
            return visitChunk(chunk, node.getValue());
        }
    }

    @Override
    public Object clone ()  throws CloneNotSupportedException {
        // The trie and key are copied and the scratch list replaced, so clones do not share
        // mutable state; query and maxVals are still shared with the original.
        BasePatrieChunkMap clone = (BasePatrieChunkMap) super.clone();
        if (trie != null) {
            clone.trie = (PatriciaTrie) trie.clone();
        }
        clone.key = (PatriciaTrie.Key) key.clone();
        clone.intersection = new ArrayList();
        return clone;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        toString(sb);
        return sb.toString();
    }

    public void toString(StringBuffer sb) {
        trie.toString(sb);
    }

    public void setImmutable() {
        immutable = true;
    }

    public ChunkFormatter getChunkFormatter () {
        return chunkFormatter;
    }

    public void setChunkFormatter (ChunkFormatter chunkFormatter) {
        this.chunkFormatter = chunkFormatter;
    }
}
