/*
 * Stores a map from multi-dimensional chunks (one index set per dimension) to values, and keeps
 * the stored chunks non-overlapping by splitting them when a new chunk overlaps them. Every entry
 * sits in the identity set elts and in one EntryList per value of its dimension-0 (pivot) index
 * set, found through pivotIdxMap. Lookups and overlap scans therefore visit only the lists for the
 * pivot values they touch. Changes go through a Mutator that holds scratch arrays and a queue of
 * pending inserts. Pieces made by splitting are queued during a scan and inserted after it.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * An implementation of ChunkMap that keeps, for each value of the pivot
 * dimension, a list of the chunks containing that value and searches
 * those lists sequentially.
 * Adds overlap resolution
 */

public class SequentialListChunkMap implements Serializable, ChunkMap {
	private static final long serialVersionUID = 1L;
	
    static final Logger logger = Logger.getLogger(SequentialListChunkMap.class);

    /**
     * Upper bound per dimension; its length is the dimensionality, assertAppropriate checks chunks
     * against it, and maxVals[0] sizes pivotIdxMap.
     */
    private final int[] maxVals;
    /**
     * Number of dimensions the overlap and containment loops visit; they treat dimension 0 apart
     * from 1..width-1.
     */
    final int width;

    static final int PIVOT_INDEX_0 = 0;

    final IndexMapper indexMapper;

    /**
     * Invariant: for each pivot value x, the EntryList at x holds exactly the entries whose
     * chunk's pivot set contains x; insert and delete keep it in step with elts.
     */
    final IndexObjectMap pivotIdxMap;

    /**
     * Every entry in the map, compared by identity, so two equal chunks still count as separate
     * entries.
     */
    final IdentityHashSet<ChunkMap.MapEntry> elts;
	
	/**
	 * Read once at construction, so later changes to the logger level do not affect this instance.
	 */
	final boolean debug  = logger.isDebugEnabled();

    private ChunkFormatter formatter;

	/**
	 * Set by setImmutable; insert and delete assert it is clear.
	 */
	private boolean locked;

	/**
	 * Transient cache of the reusable Mutator; a soft reference lets the collector reclaim it, and
	 * getMutator rebuilds it when it is gone.
	 */
	private transient SoftReference<Mutator> mutatorRef;

    /**
     * @return the chunk itself if all its index sets are immutable,
     * otherwise a new chunk with immutable copies of the mutable ones
     */
    static final Chunk toImmutable(Chunk chunk) {
        IndexSet[] src = chunk.idxSets;
        IndexSet[] tgt = new IndexSet[src.length];
        boolean create = false;
        for (int i = 0; i < tgt.length; i++) {
            if (!src[i].isMutable()) {
                tgt[i] = src[i];
            } else {
                create = true;
                tgt[i] = ImmutableIndexSetFactory.getInstance(src[i]);
            }
        }
        // Allocates a new chunk only when at least one index set was mutable; otherwise the
        // caller's chunk is returned unchanged.
        return create ? new Chunk(tgt) : chunk;
    }
 
    public SequentialListChunkMap(int[] maxVals, int width, IndexMapper indexMapper) {
        // Cloned so later writes to the caller's array cannot change this map's bounds.
        this.maxVals = maxVals.clone();
        this.width = width;
        this.indexMapper = indexMapper;
        elts = new IdentityHashSet<MapEntry>(100);
        pivotIdxMap = IndexObjectMap.getInstance(maxVals[PIVOT_INDEX_0]);
    }
    /**
     * Re-inserts each of that map's entries directly, without overlap resolution; the new entries
     * refer to the same chunk and value objects.
     */
    public SequentialListChunkMap(SequentialListChunkMap that) {
    	this(that.maxVals, that.getWidth(), that.indexMapper);     
    	for (MapEntry e : that.elts) {
    		insert(e.chunk, e.val); 
    	}
    }
    public int getWidth() {
		return width;
	}
	public void copy(ChunkMap other) {
		// Throws ClassCastException unless other is a SequentialListChunkMap.
		copy((SequentialListChunkMap)other);
	}
	void copy(SequentialListChunkMap that) {
		// Precondition: this map is empty, because entries are inserted directly with no overlap
		// resolution.
		assert size()==0;
    	for (MapEntry e : that.elts) {
    		insert(e.chunk, e.val); 
    	}
	}
	public IndexMapper getIndexMapper() {
		return indexMapper;
	}
	private Mutator getMutator() {	
		// When locked, a fresh Mutator is returned on every call and nothing is cached.
		if (locked) {
			return new Mutator();
		} else {
			SoftReference<Mutator> ref = 
				mutatorRef;
			if (ref!=null) {
				Mutator mutator = ref.get();
				if(mutator!=null)return mutator;
			 }
			 Mutator mutator = new Mutator();
			 mutatorRef = new SoftReference<Mutator>(mutator);
			 return mutator;
		 }		
	}
	/**
	 * Since insert and delete assert the flag is clear, any change after this call fails when
	 * assertions are enabled.
	 */
	public final void setImmutable() {
		locked = true;
	}
    public ChunkFormatter getChunkFormatter() {
		return formatter;
	}

	public final void setFormatter(ChunkFormatter formatter) {
        this.formatter = formatter;
    }
	public final boolean isEmpty() {
		return elts.size()==0;
	}

    /**
     * Removes the entry from elts and from the list of every pivot value of its chunk; the entry
     * must be present.
     */
    protected void delete(MapEntry e) {
    	if(debug){
    		logger.debug(StringUtils.getIdentity(this)+".delete("+e.chunk+')');
    	}
    	assert !locked;
    	boolean b = elts.remove(e);
    	assert b;
        IndexSet[] sets = e.chunk.idxSets;
        IndexIterator itr = sets[PIVOT_INDEX_0].iterator();
        // The index iterator signals exhaustion with a negative value.
        for (int x = itr.next(); x >= 0; x = itr.next()) {
        	EntryList list = (EntryList) pivotIdxMap.get(x);
        	list.remove(e);
        }
    	if(debug){
    		logger.debug("after delete entry: "+this);
    	}
    }

    /**
     * Hook called by add with preferExisting for each overlap between an existing chunk and the
     * new one; a non-null result replaces the existing value on the overlap, while null keeps the
     * existing value there.
     */
    protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
    	assert chunk != null && oldVal != null && newVal != null;
    	return null;
    }
    
    void insert(Chunk chunk, Object val) {
    	insert(newMapEntry(chunk, val));
    }
    
    /**
     * Override for variable valued chunkmaps
     */
    protected Object alterInsertionValue(Chunk chunk, Chunklet chunklet,
			Object value) {
    	return value;
	}

	/**
	 * Adds the entry without checking for overlaps; callers must ensure the chunk does not overlap
	 * any stored chunk.
	 */
	protected void insert(MapEntry e) {
    	if(debug){
    		logger.debug(StringUtils.getIdentity(this)+".insert("+e.chunk + ", value="+e.val +')');
    	}
		assert !locked;
		assert e.val != null;
    	elts.add(e);
        IndexSet[] sets = e.chunk.idxSets;
        IndexIterator itr = sets[PIVOT_INDEX_0].iterator();
        for (int x = itr.next(); x >= 0; x = itr.next()) {
        	EntryList list = (EntryList) pivotIdxMap.get(x);
        	if (list == null) {
        		list = new EntryList();
                pivotIdxMap.add(x, list);
        	}
        	// Pushed at the head, so each list holds the newest entries first.
        	list.push(e);	
        }
    	if(debug){
    		logger.debug("after insert entry: "+this);
    	}
    }

	public final void remove(Chunk chunk) {
		remove(chunk, false);
	}
	/**
	 * Cuts the chunk's cells out of the map; the result lists the removed overlaps, or is null
	 * when wantsIntersection is false.
	 */
	public final Collection<Chunk> remove(Chunk chunk, boolean wantsIntersection) {
    	if (debug) {
    		logger.debug(StringUtils.getIdentity(this)+".remove("+chunk+")");
        	logger.debug(this);
    	}
		Collection<Chunk> c = remove(chunk.idxSets,	wantsIntersection);
    	if (debug) {
    		logger.debug("after remove chunk: "+this);
    	}
		return c;
		
	}
	private Collection<Chunk> remove(IndexSet[] sets,
			boolean wantsIntersection) {
		ArrayList<Chunk> intersection = wantsIntersection ? new ArrayList<Chunk>() : null;
		getMutator().remove(sets, intersection);
		return intersection;
	}	
	/**
	 * One Mutator serves every chunk; each mutator.remove clears its visited set and flushes its
	 * pending inserts before returning.
	 */
	public final Collection<Chunk> remove(Collection<Chunk> chunks, boolean wantsIntersection) {
		ArrayList<Chunk> intersection = wantsIntersection ? new ArrayList<Chunk>() : null;
		Mutator mutator = getMutator();
		for (Chunk chunk : chunks) {
			mutator.remove(chunk.idxSets, intersection);
		}
		return intersection;
	}
	/**
	 * @param chunk
	 * @param val the value to match, or null for any value
	 * @return true if this chunk intersects the map
	 */
	public final boolean intersects(Chunk chunk, Object val) {
		return getMutator().intersects(chunk, val);
	}
	/**
	 * Replaces the contents of chunks with the portions not covered by this map.
	 * 
	 * @param chunks
	 * @return the entries shared between chunks and this map
	 */
 	public final Collection<ChunkMap.MapEntry> intersect(Collection<Chunk> chunks) {
	    	if(debug){
	    		logger.debug(StringUtils.getIdentity(this)+".intersect("+chunks+")");
	    		logger.debug(this);
	    	}
	    	// Only an initial capacity guess; both lists grow as needed.
	    	int size=3*chunks.size();
	    	ArrayList<ChunkMap.MapEntry> cross = new ArrayList<ChunkMap.MapEntry>(size);
	        ArrayList<Chunk> remains = new ArrayList<Chunk>(size);
	    	Mutator mutator = getMutator();
	        for (Chunk chunk : chunks) {	        	
	    		Collection<Chunk> c=intersect(chunk, cross, mutator);
	    		if(!c.isEmpty())remains.addAll(c);
	    	}
	        // The caller's collection is reused to return the uncovered parts in place of the
	        // originals.
	        chunks.clear();
	    	if(!remains.isEmpty())chunks.addAll(remains);
	    	if(debug){
	    		logger.debug("intersection: "+cross);
	    		logger.debug("remain: "+chunks);
	    	}
	    	return cross;
	    }
	    /**
	     * Adds to cross the entries chunk shares with this map
	     * @return remaining portion of chunk
	     */
	    final Collection<Chunk> intersect(Chunk chunk, ArrayList<ChunkMap.MapEntry> cross,Mutator mutator) {
	    	if(debug){
	    		logger.debug(StringUtils.getIdentity(this)+".intersect("+chunk+",...)");
	        	logger.debug(this);
	    	}	
	    	// Delegates to the mutator, which adds the overlapping entries to cross and returns
	    	// what is left of chunk.
	    	return mutator.intersect(chunk, cross);
	    }

    /**
     * Always returns true so it can run inside an assert statement and be skipped when assertions
     * are off.
     */
    private boolean assertAppropriate(IndexSet[] chunk) {
        for (int i = 0; i < width; i++) {
            assert maxVals[i] >= chunk[i].getHighValue() : i;
        }
        return true;
    }

	public final void add(SequentialListChunkMap that) {
		add(that, false);
	}
    /**
     * Adds that map's entries one by one with overlap resolution; with preferExisting, cells
     * already present keep their values.
     */
    public final void add(SequentialListChunkMap that, boolean preferExisting) {
    	Iterator<ChunkMap.MapEntry> itr = that.iterator();
    	while (itr.hasNext()) {
    		ChunkMap.MapEntry e = itr.next();
    		add(e.getChunk(), e.getValue(), preferExisting);
    	}
    }
    public final void add(Chunk key, Object val) {
        add(key, val, false);
    }
    public final void add(Chunk key, Object val, boolean preferExisting) {
    	add(key, val, preferExisting, false);
    }
    public final void add(Chunk key, Object val, boolean preferExisting, boolean skipConflictAnalysis) {
        // The fast path inserts the chunk as is, so it asserts first that the chunk overlaps
        // nothing of any value.
        if (skipConflictAnalysis) {
            assert !intersects(key,null):"Intersects map - can't skip conflict analysis";
            insert(newMapEntry(toImmutable(key), val));
        } else {
        	if(debug){
        		logger.debug(StringUtils.getIdentity(this)+".add("+key + " preferExisting="+preferExisting+", skipConflictAnalysis="+skipConflictAnalysis+", value="+val +')');
            	logger.debug(this);
        	}
            assert assertAppropriate(key.idxSets);
            getMutator().add(key, val, preferExisting);
        	if(debug){
        		logger.debug("after add: "+this);
        	}
        }
    }


    @Deprecated
    public final Iterator<MapEntry> iterator() {
        return elts.iterator();
    }
    /**
     * Appends each stored chunk to c, or to a new list sized to the entry count when c is null.
     */
    public final Collection<Chunk> getChunks(Collection<Chunk> c) {
    	if (c == null) {
    		c = new ArrayList<Chunk>(elts.size());
    	}
    	Iterator<ChunkMap.MapEntry> itr = iterator();
    	while (itr.hasNext()) {
    		c.add(itr.next().getKey());
    	}
    	return c;
    }
    /**
     * Returns the value of the first entry, newest first, whose chunk contains the whole query
     * chunk. Any such chunk must contain the query's lowest pivot value, so scanning that single
     * list suffices. Returns null when nothing contains it.
     */
    public final Object get(Chunk chunk) {
        EntryList list = (EntryList)pivotIdxMap.get(chunk.idxSets[PIVOT_INDEX_0].getLowValue());
        if (list != null) {
            LinkedListEntry e = list.head;
            while (e != null) {
            	Chunk c = e.elt.chunk;
            	if (c.contains(chunk)
            			) {
            		return e.elt.getValue();
            	}
            	e = e.next;
            }
        }
        return null;
    }
    
    /**
     * Looks up the single cell: the list for its pivot value already guarantees dimension 0, so
     * contains checks only the others; null when no chunk covers the cell.
     */
    public final Object get(int[] cell) {
        EntryList list = (EntryList)pivotIdxMap.get(cell[PIVOT_INDEX_0]);
        if (list != null) {
            LinkedListEntry e = list.head;
            while (e != null) {
            	Chunk chunk = e.elt.chunk;
                if (contains(chunk.idxSets, cell)) {
                    return e.elt.getValue();
                }
            	e = e.next;
            }
        }
        return null;
    }
    /**
     * Checks dimensions width-1 down to 1 only; the caller picked the list by the pivot value.
     */
    private final boolean contains(IndexSet[] sets, int[] cell) {
        // Intersect on non pivot dimensions (pivot dimension intersection is guaranteed):
        for (int i = width - 1; i > 0; i--) {
            if (!sets[i].contains(cell[i])) {
                return false;
            }
        }
        return true;    	
    }
    private final boolean contains(IndexSet[] sets, short[] cell) {
        // Intersect on non pivot dimensions (pivot dimension intersection is guaranteed):
        for (int i = width - 1; i > 0; i--) {
            if (!sets[i].contains(cell[i])) {
                return false;
            }
        }
        return true;    	
    }    
    public final Object get(short[] cell) {
        EntryList list = (EntryList)pivotIdxMap.get(cell[PIVOT_INDEX_0]);
        if (list != null) {
            LinkedListEntry e = list.head;
            while (e != null) {
            	Chunk chunk = e.elt.chunk;
                if (contains(chunk.idxSets, cell)) {
                    return e.elt.getValue();
                }
            	e = e.next;
            }
        }
        return null;
    }    
	/**
	 * Sums the cell counts of all stored chunks.
	 */
	public final long getCrossingCount() {
		long size = 0;
    	Iterator<MapEntry> itr = iterator();
    	while (itr.hasNext()) {
    		MapEntry e = itr.next();
    		size += e.getKey().size();
    	}
        return size;
	}
	
    public final int size() {
        return elts.size();
    }

    public final int[] getMaxVals() {
        return maxVals;
    }

    public final int getDimensionality() {
        return maxVals.length;
    }

    /**
     * Singly linked node of an EntryList; several nodes in different lists can refer to the same
     * MapEntry.
     */
    final static class LinkedListEntry implements Serializable, Cloneable {
    	private static final long serialVersionUID = 1L;
        final MapEntry elt;
        LinkedListEntry next;
        LinkedListEntry(MapEntry elt, LinkedListEntry next) {
            this.elt = elt;
            this.next = next;
        }

        /**
         * Recursively clones the rest of the chain, one call per node, but the MapEntry objects
         * are shared, not copied.
         */
        public Object clone() {
            try {
                LinkedListEntry clone = (LinkedListEntry)super.clone();
                if (next != null) {
                    clone.next = (LinkedListEntry)next.clone();
                }
                return clone;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Counts the nodes from this one to the end of the chain.
         */
        public int size() {
            int size = 0;
            LinkedListEntry p = this;
            while (p != null) {
                size++;
                p = p.next;
            }
            return size;
        }
    }
    
    /**
     * Per-pivot-value list of entries; size tracks the node count through push and remove.
     */
    static class EntryList implements Serializable, Cloneable {
    	private static final long serialVersionUID = 1L;
        int size;

        LinkedListEntry head;

        void push(MapEntry e) {
            head = new LinkedListEntry(e, head);
            size++;
        }
 

        /**
         * Removes the first node holding this exact entry (identity comparison). The list must not
         * be empty: an empty list throws NullPointerException at head.elt.
         */
        void remove(MapEntry elt) {
            if (head.elt == elt) {
                head = head.next;
                size--;
                return;
            }
            LinkedListEntry e = head.next;
            LinkedListEntry last = head;
            while (e != null) {
                if (e.elt == elt) {
                    last.next = e.next;
                    size--;
                    return;
                }
                last = e;
                e = e.next;
            }
            assert false : "chunk not found";
        }

        /**
         * Copies the node chain through LinkedListEntry.clone; entries are shared.
         */
        public Object clone() {
            try {
                EntryList clone = (EntryList)super.clone();
                if (head != null) {
                    clone.head = (LinkedListEntry)head.clone();
                }
                return clone;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void clear() {
    }

	public void visitLeaves(PatriciaTrie.Visitor visitor) {
    }	
    /**
     * Formats the cell and entry counts with the default locale's number format, then each entry
     * through the formatter, one per line.
     */
    public final String toString() {
    	StringBuilder sb = new StringBuilder(128);
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        sb.append(StringUtils.getIdentity(this));
        sb.append("={cells=").append(nf.format(getCrossingCount()));
        sb.append(" size=").append(nf.format(elts.size()));
        sb.append(" chunks=[\n");
        Iterator<MapEntry> itr = elts.iterator();
        while (itr.hasNext()) {
        	MapEntry e = itr.next();
            sb.append(e.toString(formatter));
            if (itr.hasNext()) {
            	sb.append(", \n");
            }
        }
        sb.append("]}");
        return sb.toString();
    }

    /**
     * Every entry this class creates goes through this factory.
     */
    MapEntry newMapEntry(Chunk chunk, Object val) {
    	return new MapEntry(chunk, val);
    }

    /**
     * Calls the visitor once per stored entry, in the iteration order of elts.
     */
    public void visitChunks (ChunkVisitor visitor) {
    	Iterator<ChunkMap.MapEntry> iter = iterator();
    	while (iter.hasNext()) {
    		ChunkMap.MapEntry e = iter.next();
    		visitor.visitChunk(e.chunk, e.val);
    	}
	}
    /**
     * Does the overlap scans for add, remove and intersect. For each pivot value the input shares
     * with the map, it walks that value's list. The visited set makes sure each stored chunk is
     * tested once even when it sits under many pivot values. Split pieces are queued in inserts
     * and added only after the scan, so the scan sees only entries that existed when it started.
     * Each public operation clears visited and empties inserts before returning.
     */
    private final class Mutator implements Serializable {
    	private static final long serialVersionUID = 1L;
		/**
		 * Scratch arrays, one slot per dimension: cross holds the current overlap, delta the part
		 * of an existing chunk outside it, and work the chunk being built.
		 */
		private final IndexSet[] delta = new IndexSet[width], cross = new IndexSet[width];
		private final IndexSet[] work = new IndexSet[width];
    	/**
    	 * Dimension where the piece being built by insertDelta takes its delta set, or -1 while
    	 * none has been chosen.
    	 */
    	private int magic = -1;
    	/**
    	 * Value given to the leftover pieces of the existing chunk being split.
    	 */
    	private Object value;
    	private final IdentityHashSet<Chunk> visited;		
		private LinkedListEntry inserts;
		Mutator() {
			this.visited = new IdentityHashSet<Chunk>(elts.size());
		}
		void reset() {
			visited.clear();
			magic = -1;
		}
		/**
		 * Answers whether any stored chunk overlaps the given chunk, counting only entries whose
		 * value is identical to val when val is not null.
		 */
		boolean intersects(Chunk chunk, Object val) {
	        IndexSet[] split =
	                ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0],
	                		pivotIdxMap.keySet());
	        IndexSet cross0 = cross[PIVOT_INDEX_0] = split[0];
	        delta[PIVOT_INDEX_0] = split[1];
	        if (cross0.size() > 0) {
	            chunk = toImmutable(chunk); // make index immutable
	            IndexIterator itr = cross0.iterator();
	            for (int x = itr.next(); x>=0; x=itr.next()) {
	                EntryList list = (EntryList) pivotIdxMap.get(x);
	                LinkedListEntry e = list.head;
	                while (e != null) {
	                	Chunk existing = e.elt.chunk;
	                    // The add fails for a chunk already tested under an earlier pivot value.
	                    if (visited.add(existing)) {
		                    if (intersects(existing.idxSets, chunk.idxSets)
		                    			&&(e.elt.val ==val || val==null)
		                        ) {
		                    	// Cleared before the early return because the cached Mutator
		                    	// reuses the set on its next call.
		                    	visited.clear();
		                        return true;
		                    }                    	
	                    }
	                    e = e.next;
	                }
	            }
	        }
	        visited.clear();
	        return false;
		}
		/**
		 * For each stored chunk overlapping chunk, adds an entry for the overlap with the stored
		 * value, and cuts that overlap from a scratch map that starts out holding chunk. Returns
		 * the parts of chunk no stored chunk covers; when no pivot value is shared, that is chunk
		 * itself.
		 */
		Collection<Chunk> intersect(Chunk chunk, ArrayList<ChunkMap.MapEntry> intersection) {
	        IndexSet[] split =
	                ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0],
	                		pivotIdxMap.keySet());
	        IndexSet cross0 = cross[PIVOT_INDEX_0] = split[0];
	        delta[PIVOT_INDEX_0] = split[1];
	        if (cross0.size() <= 0) { 
	        	// no intersections
	            return Collections.singleton(chunk);
	        }
	        assert visited.isEmpty();
            chunk = toImmutable(chunk); // make index immutable
            // Scratch map whose chunks always describe the part of chunk not yet matched.
            SequentialListChunkMap remaining = chunkSet(chunk);
            IndexIterator itr = cross0.iterator();
            for (int x = itr.next(); x>=0; x=itr.next()) {
                EntryList list = (EntryList) pivotIdxMap.get(x);
                LinkedListEntry e = list.head;
                while (e != null) {
                	Chunk existing = e.elt.chunk;
                    if (visited.add(existing)) {
	                    if (intersects(existing.idxSets, chunk.idxSets)
	                        ) {
		                	cross[PIVOT_INDEX_0] = ImmutableIndexSetFactory.
		                			getIntersection(existing.idxSets[PIVOT_INDEX_0], chunk.idxSets[PIVOT_INDEX_0]);
		                	Chunk c = new Chunk(cross);
		                    value = e.elt.val;
		                    MapEntry entry = newMapEntry(c, value);
		                    intersection.add(entry);
		                    remaining.remove(c);
		                    // Everything is matched, so the remaining lists can be skipped.
		                    if (remaining.isEmpty()) {
		                    	insertPendingInserts();
		                    	visited.clear();
		                    	return remaining.getChunks(null);
		                    }
	                    }                    	
                    }
                    e = e.next;
                }
            }
            insertPendingInserts();
            visited.clear();
			return remaining.getChunks(null);
	    }
		/**
		 * Inserts every queued entry into the map and empties the queue.
		 */
		private void insertPendingInserts() {
			LinkedListEntry e = inserts;
			while (e != null) {
				insert(e.elt);
				e = e.next;
			}
			inserts = null;
		}		
		/**
		 * For every dimension, delta becomes the existing set minus the overlap in cross.
		 */
		private void fillDelta(IndexSet[] existing) {
			for (int i = 0; i<width; i++) {		
		      delta[i] =	ImmutableIndexSetFactory.getDeltaImmutableIndexSet(existing[i], cross[i]);	
			}
        }
		/**
		 * Adds chunk with value newOwner. Without preferExisting, each overlapped stored chunk is
		 * deleted, its parts outside the overlap are queued with its old value, and the whole
		 * chunk is inserted. With preferExisting, the new value goes only to cells no stored chunk
		 * covers, unless onIntersection returns a value for an overlap.
		 */
		void add(Chunk chunk, Object newOwner, boolean preferExisting) {
	        IndexSet[] split =
	                ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0],
	                		pivotIdxMap.keySet());
	        IndexSet cross0 = cross[PIVOT_INDEX_0] = split[0];
	        IndexSet delta0 = delta[PIVOT_INDEX_0] = split[1];
	        // Pivot values that no stored chunk uses cannot overlap anything, so that slice is
	        // queued at once with the new value and the scan handles only the cross0 slice.
	        if (preferExisting && delta0.size() > 0 ) {
	        	work[PIVOT_INDEX_0] = delta0;
	        	for (int i = width-1; i > PIVOT_INDEX_0; i--) {
	        		work[i] = ImmutableIndexSetFactory.getInstance(chunk.idxSets[i]);
	        	}
	        	Chunk c = new Chunk(work);
	        	MapEntry e = newMapEntry(c, newOwner);
	        	inserts = new LinkedListEntry(e, inserts);
	        	if (cross0.size() > 0) {
	        		work[PIVOT_INDEX_0] = cross0;
	        		chunk = new Chunk(work);
	        	}
	        }
	        // Every pivot value is new, so no stored chunk can overlap.
	        if (cross0.size() > 0 ) {
	            SequentialListChunkMap remaining = null;
	            if (preferExisting) {
                    chunk = toImmutable(chunk); // make index immutable
	            	remaining = chunkSet(chunk);
	            }
                IndexIterator itr = cross0.iterator();
                l1:
                for (int x = itr.next(); x>=0; x=itr.next()) {
                    EntryList list = (EntryList) pivotIdxMap.get(x);
                    LinkedListEntry e = list.head;
                    while (e != null) {
	                	Chunk existing = e.elt.chunk;
	                    if (visited.add(existing)) {
		                    if (intersects(existing.idxSets, chunk.idxSets)
		                        ) {
			                	cross[PIVOT_INDEX_0] = ImmutableIndexSetFactory.
			                			getIntersection(existing.idxSets[PIVOT_INDEX_0], chunk.idxSets[PIVOT_INDEX_0]);
			                    value = e.elt.val;
			                    // remaining is null exactly when preferExisting is false.
			                    if (remaining==null) {
									// overwrite existing chunk
									delete(e.elt);
									fillDelta(existing.idxSets);
									insertDelta(existing.idxSets,
											PIVOT_INDEX_0);
			                    } else {
		                        	Chunk c = new Chunk(cross);
		                        	remaining.remove(c);
		                        	// The overlap is removed from remaining in either case, so
		                        	// cells covered by an existing chunk never receive newOwner
		                        	// here.
		                        	Object o = onIntersection(c, e.elt.val, newOwner);
		                        	if (o != null) {
										// overwrite existing chunk
										delete(e.elt);
										fillDelta(existing.idxSets);
										insertDelta(existing.idxSets,
												PIVOT_INDEX_0);
			    		                inserts = new LinkedListEntry(newMapEntry(c, o),inserts);
		                        	} 	
		            				// Once the whole chunk is matched, no further stored chunk can
		            				// overlap it.
		            				if(remaining.isEmpty()){
		            					break l1;
		            				}
			                    }
		                    }                    	
	                    }
	                    e = e.next;
                    }
                }
                // What is left of remaining overlaps no stored chunk, so it is inserted directly
                // with the new value.
                if (remaining!=null && !remaining.isEmpty()) {
        			Iterator<MapEntry> oitr = remaining.iterator();
        			while (oitr.hasNext()) {
        				MapEntry e = oitr.next();
        				insert(e.chunk, newOwner);
        			}
                }
	        } 
	        // With overlaps already cut out of the stored chunks, the full chunk now fits without
	        // conflict.
	        if (!preferExisting) {
                chunk = toImmutable(chunk); // make index immutable
				insert(chunk, newOwner);
	        }
      		// Flushing after the direct inserts keeps split pieces out of the scan above.
      		insertPendingInserts();
	        visited.clear();
		}
		/**
		 * Cuts the cells in sets out of every overlapping stored chunk, re-adding each chunk's
		 * leftover pieces with its old value; when intersection is not null, each overlap is
		 * recorded in it.
		 */
		void remove(IndexSet[] sets, ArrayList<Chunk> intersection) {
	        IndexSet[] split =
	                ImmutableIndexSetFactory.split(sets[PIVOT_INDEX_0],
	                		pivotIdxMap.keySet());
	        IndexSet cross0 = cross[PIVOT_INDEX_0] = split[0];
	        delta[PIVOT_INDEX_0] = split[1];
	        if (cross0.size() == 0) { 
	            return;
	        }
            IndexIterator itr = cross0.iterator();
            for (int x = itr.next(); x>=0; x=itr.next()) {
                EntryList list = (EntryList) pivotIdxMap.get(x);
                LinkedListEntry e = list.head;
                while (e != null) {
                	Chunk existing = e.elt.chunk;
                    if (visited.add(existing)) {
	                    if (intersects(existing.idxSets, sets)
	                        ) {
		                	cross[PIVOT_INDEX_0] = ImmutableIndexSetFactory.
		                			getIntersection(existing.idxSets[PIVOT_INDEX_0], sets[PIVOT_INDEX_0]);
		                    if (intersection!=null) {
			                	Chunk c = new Chunk(cross);
			                	intersection.add(c);
		                    }
		                    // Deleting the current node keeps its next link, so the list walk
		                    // continues.
		                    value = e.elt.val;
							// overwrite existing chunk
							delete(e.elt);
							fillDelta(existing.idxSets);
							insertDelta(existing.idxSets, PIVOT_INDEX_0);
	                    }                    	
                    }
                    e = e.next;
                }
            }
      		insertPendingInserts();
	        visited.clear();
		}
		/**
		 * Checks dimensions 1..width-1 only; the pivot overlap is known from the list being
		 * walked. A cheap test comes first, then cross[1..width-1] is filled with the actual
		 * intersections, and callers set cross[0] afterwards.
		 */
		private boolean intersects(IndexSet[] existing, IndexSet[] chunk) { 
			for(int i= width-1;i>0;i--) {
		        if (!existing[i].intersects(chunk[i])) {
		            return false;
		        }
			}
			for(int i= width-1;i>0;i--) {
				cross[i] = ImmutableIndexSetFactory.getIntersection(existing[i], chunk[i]);
				if (cross[i].size() == 0) {
					return false;
				}
			}
	        if (debug) {
	        	java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
	        	logger.debug("intersection: size="+nf.format(IndexSet.getCrossingCount(cross))+" "+StringUtils.toString(cross));
	        }
			return true;		
		}
	    /**
	     * Recursively splits existing minus cross into disjoint chunks, each queued with value.
	     * The k-th dimension with a non-empty delta yields one piece: cross on earlier such
	     * dimensions, delta on dimension k, existing on later ones. Example with two dimensions,
	     * existing {0,1}x{0,1} and cross {0}x{0}: the pieces are {1}x{0,1}, then {0}x{1}, which
	     * together with the overlap cover existing. When every delta is empty, nothing is queued.
	     */
	    private void insertDelta(IndexSet[] existing, int idx) {
	        if(delta[idx].size() == 0){	
	        	work[idx]=existing[idx];	        	
	        } else 
	        if (magic < 0) {
	        	magic = idx;
	        	work[idx]=delta[idx];
	        } else {
	        	work[idx]=existing[idx];
	        }
	    	if (idx == width -1) {    
	            if (magic >= 0) {
	            	Chunk c = new Chunk(work);
	            	MapEntry e = newMapEntry(c, value);
	            	inserts = new LinkedListEntry(e, inserts);
	                if (magic == idx) {        		
	                	magic = -1;         	
	                }
	            }   
	    	} else {
	    		insertDelta(existing, idx+1); 
	            // After the piece that used delta here, later pieces take the overlap in this
	            // dimension and look for the next dimension with a delta.
	            if (delta[idx].size() > 0 && magic == idx) {
	            	magic = -1;
	            	work[idx] = cross[idx];
	    	    	insertDelta(existing, idx+1);
                }
            }
	                   
	    }
    }

	/**
	 * Sentinel value for the cells of the scratch maps made by chunkSet.
	 */
	static final Object NO_VAL = new Object();
 
	/**
	 * Builds a scratch map with no IndexMapper that holds only chunk, so overlaps can be cut from
	 * it with remove.
	 */
	SequentialListChunkMap chunkSet(Chunk chunk) {
		SequentialListChunkMap map = new SequentialListChunkMap(maxVals, width, null);
		map.add(chunk, NO_VAL);
		return map;
	}

	/**
	 * Stops as soon as the visitor returns false; the first argument passed to it is always null.
	 */
	public void visit(Visitor visitor) {
		Iterator<MapEntry> iter = iterator();
		boolean continueVisiting = true;
		MapEntry e;
		while (continueVisiting && iter.hasNext()) {
			e = iter.next();
			continueVisiting = visitor.visit(null, e.getChunk(), e.getValue());
		}
	}
	/**
	 * An empty map takes the other map's entries as they are, without overlap resolution;
	 * otherwise each one goes through add, so a later entry replaces overlapping cells already
	 * present.
	 */
	public void add(ChunkMap map) {
		if (isEmpty()) {
			Iterator<MapEntry> iter =  map.iterator();
			while (iter.hasNext()) {
				MapEntry e = iter.next();
				insert(newMapEntry(e.chunk, e.val));
			}
		} else {
			Iterator<MapEntry> iter =  map.iterator();
			while (iter.hasNext()) {
				MapEntry e = iter.next();
				add(e.chunk, e.val);
			}
		}
	}
}
