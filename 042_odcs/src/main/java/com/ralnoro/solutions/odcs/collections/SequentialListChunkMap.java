/*
 * Stores a map from multi-dimensional chunks (one index set per dimension) to values, keeping
 * every entry in an identity set and also filing it under each index of its dimension-0 set, so
 * that lookups and overlap scans only visit entries that share a pivot column. Additions, removals
 * and intersections go through an inner Mutator: it splits the incoming pivot set into columns
 * already present and columns never seen, walks the entry lists of the present columns once per
 * existing entry, and computes per-dimension overlaps into scratch arrays. Overlapped entries are
 * deleted and their uncovered remainder is cut into disjoint pieces that are queued and inserted
 * only after the scan. Scratch sub-maps built by chunkSet track which part of an incoming chunk is
 * still uncovered.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class SequentialListChunkMap
    implements Serializable, ChunkMap {
    private static final long serialVersionUID = 1L;
    final static Logger logger = Logger.getLogger(SequentialListChunkMap.class);

    /**
     * Upper bound per dimension. Its length is the dimensionality, and element 0 sizes the pivot
     * index map.
     */
    private final int[] maxVals;

    /**
     * Number of dimensions that the loops and the Mutator's scratch arrays cover.
     */
    final int width;

    final static int PIVOT_INDEX_0=0;

    final IndexMapper indexMapper;

    /**
     * For each dimension-0 index, the EntryList of every entry whose dimension-0 set contains it.
     * Lists are not dropped when they become empty, so a key can remain in keySet with an empty
     * list.
     */
    final IndexObjectMap pivotIdxMap;
    
    /**
     * Every entry exactly once, compared by identity. It backs size(), isEmpty() and iteration.
     */
    final IdentityHashSet elts;
    
    /** faster than verifying a logger is enabled */
    final boolean debug = logger.isDebugEnabled();

    private ChunkFormatter formatter;

    /**
     * Set by setImmutable. Mutating paths assert it is false, and getMutator stops caching once it
     * is set.
     */
    private boolean locked;

    /**
     * Cached Mutator that the collector may reclaim. Because the field is transient, a
     * deserialized map starts with null and builds a new one.
     */
    private transient SoftReference mutatorRef;

    /**
     * If the index sets are of any other form other than immutable index sets
     * then they are replaced with an immutable equivalent.  If the chunk
     * already has all immutable sets then the original chunk reference
     * is returned.
     * @param chunk
     * @return An immutable chunk.  Either the same input reference or a new
     * instance.
     */
    static final Chunk toImmutable(final Chunk chunk) {
    	// Copies set by set, wrapping only the mutable ones. The new Chunk is built only when at
    	// least one set was replaced, so a fully immutable chunk comes back as the same reference.
    	final IndexSet[] src = chunk.idxSets;
    	final IndexSet[] tgt = new IndexSet[src.length];
    	boolean create = false;
    	for (int i = 0; i < tgt.length; i++) {
    		if (!src[i].isMutable()) {
    			tgt[i] = src[i];
    		} else {
    			create = true;
    			tgt[i] = ImmutableIndexSetFactory.getInstance(src[i]);
    		}
    	}
    	return create ? new Chunk(tgt) : chunk;
    }

    public SequentialListChunkMap(int[] maxVals,
                                  int width,
                                  IndexMapper indexMapper) {
        // The array is cloned so that later changes by the caller cannot alter the bounds.
        this.maxVals = (int[])maxVals.clone();
        this.width = width;
        this.indexMapper = indexMapper;
        elts = new IdentityHashSet(100);
        // Element 0 bounds the pivot indices, so it sizes the index-to-list map.
        pivotIdxMap = IndexObjectMap.getInstance(maxVals[PIVOT_INDEX_0]);
    }

    public SequentialListChunkMap(final SequentialListChunkMap that) {
        this(that.maxVals, 
        	 that.getWidth(), 
        	 that.indexMapper);
        // Each source entry is re-added with insert, which skips overlap checks. The source
        // entries are already disjoint, and the new MapEntry objects share the source's chunks.
        final Iterator itr = that.elts.iterator();
        while (itr.hasNext()) {
        	final MapEntry e = (MapEntry)itr.next();
        	// entries are inserted without conflict analysis
        	insert(e.chunk, e.val);
        }
    }

    public int getWidth() {
    	return width;
    }

    public void copy(final ChunkMap other) {
        copy((SequentialListChunkMap)other);
    }

    void copy(final SequentialListChunkMap that) {
        // Intended only for an empty map, because insert does no overlap analysis and would
        // otherwise create overlapping entries.
        assert size() == 0;
        final Iterator itr = that.elts.iterator();
        while (itr.hasNext()) {
        	final MapEntry e = (MapEntry)itr.next();
        	insert(e.chunk, e.val);
        }
    }

    public IndexMapper getIndexMapper() {
        return indexMapper;
    }

    private Mutator getMutator() {
        // After setImmutable, every call builds a fresh Mutator and nothing is cached, so calls
        // never share its scratch arrays or visited set. Otherwise a single Mutator is reused
        // until the soft reference is cleared.
        if (locked)
        	return new Mutator();    
        else {
            SoftReference ref = mutatorRef;
            if (ref != null) {
                Mutator mutator = (Mutator)ref.get();
                if (mutator != null)
                	return mutator;    
            }
            final Mutator mutator = new Mutator();
            mutatorRef = new SoftReference(mutator);
            return mutator;
        }        
    }
        
    public final void setImmutable() {
    	locked = true;
    }

    public final void setFormatter(final ChunkFormatter formatter) {
        this.formatter = formatter;
    }

    public final boolean isEmpty() {
        return elts.size() == 0;        
    }

    protected void delete(final MapEntry e) {
    	if (debug) logger.debug(StringUtils.getIdentity(this) + ".delete(" + e.chunk + ')');
        assert !locked;
        // The entry must be removed from the identity set and also from the list of each of its
        // pivot indices, or lookups would still find it.
        boolean b = elts.remove(e);
        assert b;
    	final IndexSet[] sets = e.chunk.idxSets;
    		// Only the dimension-0 set decides which pivot lists hold the entry, mirroring insert.
    		final IndexIterator itr = sets[PIVOT_INDEX_0].iterator();
    		for(int x=itr.next(); x>=0; x=itr.next()) {
    			final EntryList list = (EntryList)pivotIdxMap.get(x);
    			list.remove(e);
    		}
    	if (debug) logger.debug("after delete entry: " + this);
    }

    /**
     * Hook that Mutator.add calls only when preferExisting is set. A null result keeps the
     * existing value for the overlap; a non-null result replaces the overlap with that value. This
     * base version always returns null.
     */
    protected Object onIntersection(
    		final Chunk chunk,
    		final Object oldVal,
    		final Object newVal) {
    	assert chunk != null && oldVal != null && newVal != null;
    	return null;
    }

    void insert(final Chunk chunk,
    		    final Object val) {
    	insert(newMapEntry(chunk, val));
    }

    protected Object alterInsertionValue(
    	final Chunk chunk,
    	final Chunklet chunklet,
    	final Object value) {
    	return value;
    }

    /**
     * Registers the entry under each pivot index of its chunk.
     * @param e
     */
    protected void insert(final MapEntry e) {
    	if (debug) logger.debug(StringUtils.getIdentity(this) + ".insert(" + e.chunk + ", value=" + e.val + ')');
        assert !locked;
        assert e.val != null;
        // No overlap check is done here. Callers such as Mutator.add and the copy paths must make
        // sure that the chunk is disjoint from the existing entries.
        elts.add(e);
    	final IndexSet[] sets = e.chunk.idxSets;
    		final IndexIterator itr = sets[PIVOT_INDEX_0].iterator();
    		for(int x=itr.next(); x>=0; x=itr.next()) {
    			EntryList list = (EntryList)pivotIdxMap.get(x);
    			if (list == null) {
    				list = new EntryList();
    				pivotIdxMap.add(x, list);
    			}
    			// push prepends, so the newest entry is found first by get.
    			list.push(e);
    		}
    	if (debug) logger.debug("after insert entry: " + this);
    }

    public final void remove(final Chunk chunk) {
    	remove(chunk, false);
    }

    public final Collection remove(final Chunk chunk,
								   final boolean wantsIntersection) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".remove(" + chunk + ")");
			logger.debug(this);
		}
    	final Collection c = remove(chunk.idxSets, wantsIntersection);
		if (debug) logger.debug("after remove chunk: " + this);
    	return c;
    }

    private Collection remove(
		    	final IndexSet[] sets,
		    	final boolean wantsIntersection) {
    	// When no intersection is wanted, this returns null instead of an empty list.
    	final ArrayList intersection = wantsIntersection ? new ArrayList() : null;
    	getMutator().remove(sets, intersection);
    	return intersection;
    }

    public final Collection remove(final Collection chunks, 
    							   final boolean wantsIntersection) {
    	final ArrayList intersection = wantsIntersection ? new ArrayList() : null;
    	// A single Mutator is shared by every chunk. Each Mutator.remove clears its visited set
    	// before returning, so the chunks do not interfere with each other.
    	final Mutator mutator = getMutator();
    	Iterator itr = chunks.iterator();
    	while (itr.hasNext())
    		mutator.remove(((Chunk)itr.next()).idxSets, intersection);
    	return intersection;
    }

    public final boolean intersects(final Chunk chunk, final Object val) {
    	return getMutator().intersects(chunk, val);
    }

    public final Collection intersect(final Collection chunks) {
    	if (debug) {
    		logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunks + ")");
    		logger.debug(this);
    	}
    	// Capacity guess of three pieces per incoming chunk.
    	final int size = 3*chunks.size();
    	final ArrayList cross = new ArrayList(size);
    	final ArrayList remains = new ArrayList(size);
    	final Mutator mutator = getMutator();
    	Iterator itr = chunks.iterator();
    	while (itr.hasNext()) {
    		Chunk chunk = (Chunk)itr.next();
    		final Collection c = intersect(chunk, cross, mutator);
    		if (!c.isEmpty())
    			remains.addAll(c);
    	}
    	// The caller's collection is rewritten in place to hold only the parts not covered by any
    	// entry. The covered parts are returned as MapEntry objects that carry the existing
    	// values.
    	chunks.clear();
    	if (!remains.isEmpty())
    		chunks.addAll(remains);
    	if (debug) {
    		logger.debug("intersection: " + cross);
    		logger.debug("remain: " + chunks);
    	}
    	return cross;
    }

    final Collection intersect(
    		final Chunk chunk,
    		final ArrayList cross,
    		final Mutator mutator) {
    	if (debug) {
    		logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunk + ",...)");
    		logger.debug(this);
    	}
    	final Collection c = mutator.intersect(chunk, cross);
    	return c;
    }

    private boolean assertAppropriate(final IndexSet[] chunk) {
    	for(int i = 0; i < width; i++) {
    		// Checks each dimension's highest index against maxVals. It returns true so that it
    		// can sit inside an assert and cost nothing when assertions are off.
    		assert(maxVals[i] >= chunk[i].getHighValue()) 
    			: i;
    	}
    	return true;
    }

    public final void add(final SequentialListChunkMap that) {
        add(that, false);
    }

	public final void add(
			final SequentialListChunkMap that,
			final boolean preferExisting) {
		Iterator itr = that.iterator();
		while (itr.hasNext()) {
			MapEntry e = (MapEntry)itr.next();
			add(e.getChunk(), e.getValue(), preferExisting);
		}
	}

    public final void add(final Chunk key, final Object val) {
    	add(key, val, false, false);
    }

	public final void add(
			final Chunk key,
			final Object val,
			final boolean preferExisting) {
		add(key, val, preferExisting, false);
	}

	public final void add(
			final Chunk key,
			final Object val,
			final boolean preferExisting,
			final boolean skipConflictAnalysis) {
    	if (skipConflictAnalysis) {
    		// intersects with a null value matches any existing value, so this assertion requires
    		// that the key overlaps no entry at all before the direct insert.
    		assert !intersects(key, null) : "Intersects map - can't skip conflict analysis";
    		insert(newMapEntry(toImmutable(key), val));
    	} else {
			if (debug) {
				logger.debug(StringUtils.getIdentity(this) + ".add(" + key + " preferExisting=" + preferExisting + ", skipConflictAnalysis=" + skipConflictAnalysis + ", value=" + val + ")");
				logger.debug(this);
			}
			assert assertAppropriate(key.idxSets);
			// Without preferExisting, the new value overwrites every overlap. With it, existing
			// values win unless onIntersection supplies a replacement.
			getMutator().add(key, val, preferExisting);
			if (debug) logger.debug("after add: " + this);
    	}
	}

	/**
     * Iterate over chunks
     * @return  iterator over elements
     *  Elements are Map.Entry
     */
    public final Iterator iterator() {
    	return elts.iterator();
    }

	/**
	 * Returns the chunks in this map.
	 * @param c An existing collection which will be populated.  A new collection
	 * will be created if 'null' is passed.
	 * @see ChunkMap#getChunks
	 */
    public final Collection getChunks(Collection c) {
    	if (c == null)
    		c = new ArrayList(elts.size());
    	final Iterator itr = iterator();
    	while (itr.hasNext()) {
    		final Map.Entry e = (Map.Entry)itr.next();
    		c.add(e.getKey());
    	}
    	return c;
    }

    /**
     *
     * @param chunk
     * @return  'null' if not found
     */
    public final Object get(final Chunk chunk) {
    	// Only the list for the query's lowest pivot index is scanned. The first entry whose chunk
    	// contains the whole query chunk supplies the value, and null is returned when none does.
    	final EntryList list = (EntryList)pivotIdxMap.get(chunk.idxSets[PIVOT_INDEX_0].getLowValue());
    	if (list != null) {
			for(LinkedListEntry e=list.head; e != null; e = e.next) {
			    Chunk c = e.elt.chunk;
			    if (c.contains(chunk))
					return e.elt.getValue();
			}
    	}
        return null;
    }

	public final Object get(final int[] cell) {
			final EntryList list = (EntryList)pivotIdxMap.get(cell[PIVOT_INDEX_0]);
			if (list != null) {
				for(LinkedListEntry e=list.head; e != null; e = e.next) {
				    final Chunk chunk = e.elt.chunk;
					// Dimension 0 is already matched by the list lookup, so contains checks only
					// dimensions width-1 down to 1.
					if (contains(chunk.idxSets, cell))
					    return e.elt.getValue();
				}
			}
		return null;
	}

    private final boolean contains(final IndexSet[] sets, final int[] cell) {
        for(int i=width-1; i>0; i--) {
        	if (!sets[i].contains(cell[i]))
        		return false;
        }
        return true;
    }

    private final boolean contains(final IndexSet[] sets, final short[] cell) {
        for(int i=width-1; i>0; i--) {
        	if (!sets[i].contains(cell[i]))
        		return false;
        }
        return true;
    }

    public final Object get(final short[] cell) {
	    	final EntryList list = (EntryList)pivotIdxMap.get(cell[PIVOT_INDEX_0]);
	    	if (list != null) {
				for(LinkedListEntry e=list.head; e != null; e = e.next) {
				    final Chunk chunk = e.elt.chunk;
					if (contains(chunk.idxSets, cell))
					    return e.elt.getValue();
	    		}
	    	}
        return null;
    }

    /**
     *
     * @return number of cells covered by this map
     */
    public final long getCrossingCount() {
		// Sums the sizes of all chunks. This equals the number of cells because entries added with
		// conflict analysis do not overlap.
		long size = 0;
		final Iterator itr = iterator();
		while (itr.hasNext()) {
			Map.Entry e = (Map.Entry)itr.next();
			size += ((Chunk)e.getKey()).size();
		}
		return size;
    }

	/**
	 *
	 * @return number of chunks in this map
	 */
	public final int size() {
		return elts.size();
	}


    public final int[] getMaxVals() {
        return maxVals;
    }

    public final int getDimensionality() {
        return maxVals.length;
    }

    @Override
    public final String toString() {
		final StringBuffer sb = new StringBuffer(128);
		final NumberFormat nf = NumberFormat.getInstance();
    	sb.append(StringUtils.getIdentity(this));
    	sb.append("={cells=").append(nf.format(getCrossingCount()));
    	sb.append(" size=").append(nf.format(elts.size()));
    	sb.append(" chunks=[\n");
    	final Iterator itr = elts.iterator();
    	while (itr.hasNext()) {
    		MapEntry e = (MapEntry)itr.next();
    		sb.append(e.toString(formatter));
    		if (itr.hasNext())
    			sb.append(",").append(" \n");
    	}
		sb.append("]").append("}");
		return sb.toString();
    }

    /**
     * Factory point for every entry this map creates, including fragments and queued overlaps.
     */
    MapEntry newMapEntry(final Chunk chunk, final Object val) {
    	return new MapEntry(chunk, val);
    }

    public void visitChunks(final ChunkVisitor visitor) {
    	Iterator iter = iterator();
    	while (iter.hasNext()) {
    	    MapEntry e = (MapEntry)iter.next();
    	    visitor.visitChunk(e.chunk, e.val);
    	    
    	}
    }

  /**
   * Node of a singly linked list of entries. The next link is mutable so that EntryList.remove can
   * unlink nodes.
   */
  static final class LinkedListEntry
			  implements Serializable, Cloneable {
		  private final static long serialVersionUID = 1;

		  final MapEntry elt;
		  LinkedListEntry next;

		  LinkedListEntry(final MapEntry elt,
				  final LinkedListEntry next) {
			  this.elt = elt;
			  this.next = next;
		  }

		  /**
		   * Clones the rest of the chain recursively, so the recursion depth grows with the list
		   * length. The MapEntry objects themselves are shared, not copied.
		   */
		  public Object clone() {
			  try {
				  final LinkedListEntry clone =
					  (LinkedListEntry)super.clone();
				  if (next != null)
				  clone.next = (LinkedListEntry)next.clone();
				  return clone;
			  } catch (CloneNotSupportedException e) {
				  throw new RuntimeException(e);
			  }
		  }

		  /**
		   * Counts nodes from this one to the end of the chain.
		   */
		  public int size() {
				int size = 0;
				for(LinkedListEntry p = this; p != null; p = p.next)
					size++;
				return size;
		  }
	  }

  static class EntryList
 	  implements Serializable, Cloneable {
	  private final static long serialVersionUID = 1;

	  /**
	   * Kept in step with the number of nodes by push and remove.
	   */
	  int size;
	  LinkedListEntry head;

		void push(final MapEntry e) {
			head = new LinkedListEntry(e, head);
			size++;
		}

		void remove(final MapEntry elt) {
		    // Entries are matched by identity, never by equals.
		    if (head.elt == elt) {
				// first entry matches
				head = head.next;
				size--;
		    } else {
				LinkedListEntry e = head.next;
				LinkedListEntry last = head;
				while (e != null) {
					if (e.elt == elt) {
						// found in midst of list
						last.next = e.next;
						size--;
						return;
					}
					last = e;
					e = e.next;
				}
				assert false : "chunk not found";
		    }
		}

		public Object clone() {
			try {
				final EntryList clone = (EntryList)super.clone();
				if (head != null)
					clone.head = (LinkedListEntry)head.clone();
				return clone;
			} catch (CloneNotSupportedException e) {
				throw new RuntimeException(e);
			}
		}

  }

    /**
     * Scratch state for one overlap scan. delta, cross and work hold per-dimension sets, visited
     * makes sure each existing entry is handled once even though it sits in several pivot lists,
     * and inserts queues fragments until the scan ends. Each public method clears visited before
     * returning.
     */
    private final class Mutator
	    implements Serializable {
    	/**
    	 * Per dimension, the part of the existing set outside the overlap (filled by fillDelta),
    	 * or for dimension 0 right after a split, the incoming pivot columns not yet keyed.
    	 */
    	private final IndexSet[] delta;
    	/**
    	 * Per dimension, the overlap of the current existing entry with the incoming chunk. The
    	 * private intersects fills dimensions 1 and up, and callers fill dimension 0.
    	 */
    	private final IndexSet[] cross;
    	private final IndexSet[] work;
    	/**
    	 * Dimension at which insertDelta's current piece switched to the delta set, or -1 if no
    	 * switch has happened yet.
    	 */
    	private int magic = -1;
    	/*
    	 * A staging area to store values in that will be used in the reinsertion
    	 * of delta chunks.
    	 */
    	private Object value;
		private final IdentityHashSet visited;
    	/**
    	 * Fragments are queued here instead of being inserted during the scan. Pushing them onto
    	 * pivot lists at once would let later columns in the same scan find them and cut them
    	 * again.
    	 */
    	private LinkedListEntry inserts;

    	Mutator() {
	    	delta = new IndexSet[width];
	    	cross = new IndexSet[width];
	    	work = new IndexSet[width];
	    	visited = new IdentityHashSet(elts.size());
    	}
    	void reset() {
    		visited.clear();
    		magic = -1;
    	}
    	boolean intersects(
	    		final Chunk chunk,
				final Object val) {
				// split returns the pivot columns that are present in pivotIdxMap and those that
				// are not. Only the present columns can hold overlapping entries.
				final IndexSet[] split = ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0], pivotIdxMap.keySet());
				final IndexSet cross0 = cross[0] = split[0];
				delta[0] = split[1];
				if (cross0.size() > 0) {
					final Chunk c = toImmutable(chunk);
					final IndexIterator itr = cross0.iterator();
					for(int x=itr.next(); x>=0; x=itr.next()) {
						final EntryList list = (EntryList)pivotIdxMap.get(x);
				    	for(LinkedListEntry e = list.head; e != null; e = e.next) {
							Chunk existing = e.elt.chunk;
							// An entry that spans several pivot columns appears in several lists,
							// so every later encounter is skipped.
							if (!visited.add(existing))
								continue;
							if (intersects(existing.idxSets, c.idxSets)) {
								// a null value matches any existing value
								if (e.elt.val == val || val == null) {
									visited.clear();
									return true;
								}
							}
					    }
					}
				}
			visited.clear();
			return false;
    	}
    	Collection intersect(
	    		final Chunk chunk,
	    		final ArrayList intersection) {
				final IndexSet[] split = ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0], pivotIdxMap.keySet());
				final IndexSet cross0 = cross[0] = split[0];
				delta[0] = split[1];
				// When no pivot column is present, nothing can overlap, so the whole chunk is
				// returned as remaining.
				if (cross0.size() == 0) {
					return Collections.singleton(chunk);
				} else {
					assert visited.isEmpty();
					final Chunk c = toImmutable(chunk);
					// A one-entry scratch map holding the incoming chunk. Removing each overlap
					// from it leaves exactly the uncovered pieces, and when it becomes empty the
					// scan stops early.
					final SequentialListChunkMap remaining = chunkSet(c);
					final IndexIterator itr = cross0.iterator();
					for(int x=itr.next(); x>=0; x=itr.next()) {
						final EntryList list = (EntryList)pivotIdxMap.get(x);
				    	for(LinkedListEntry e = list.head; e != null; e = e.next) {
							Chunk existing = e.elt.chunk;
							if (!visited.add(existing))
								continue;
							if (intersects(existing.idxSets, c.idxSets)) {
								// The private intersects filled dimensions 1 and up, and dimension
								// 0 is filled here from the two pivot sets.
								cross[0] = ImmutableIndexSetFactory.getIntersection(existing.idxSets[0], c.idxSets[0]);
								final Chunk cross = new Chunk(this.cross);
								value = e.elt.val;
								final MapEntry entry = newMapEntry(cross, value);
								intersection.add(entry);
								remaining.remove(cross);
								if (remaining.isEmpty()) {
									insertPendingInserts();
									visited.clear();
									return remaining.getChunks(null);
								}
							}
						}
				    }
					insertPendingInserts();
					visited.clear();
					return remaining.getChunks(null);
				}
    	}
    	/**
    	 * Flushes the fragment queue into the map and clears it, so that a reused Mutator starts
    	 * empty.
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
    	 * For every dimension, stores the existing set minus the current overlap, which
    	 * insertDelta uses to cut the remainder into pieces.
    	 */
    	private void fillDelta(final IndexSet[] existing) {
			for(int i=0; i < width; i++)
				delta[i] = ImmutableIndexSetFactory.getDeltaImmutableIndexSet(existing[i], cross[i]);
    	}
    	void add(
    		Chunk chunk,
    		final Object newOwner,
    		final boolean preferExisting) {

				// The rest of add depends on the split of the incoming pivot columns. The delta
				// part cannot overlap anything, and only the cross part is scanned.
				final IndexSet[] split = ImmutableIndexSetFactory.split(chunk.idxSets[PIVOT_INDEX_0], pivotIdxMap.keySet());
				final IndexSet cross0 = cross[0] = split[0];
				final IndexSet delta0 = delta[0] = split[1];
				// With preferExisting, the columns that no entry has ever used go straight to the
				// queue with the new value, and the chunk is trimmed to the cross columns so that
				// only those are compared.
				if (preferExisting && delta0.size() > 0) {
					//make entries for the delta bits
					work[0] = delta0;
			    	for(int i=width-1; i>0; i--) 
						work[i] = ImmutableIndexSetFactory.getInstance(chunk.idxSets[i]);
					final Chunk c = new Chunk(work);
					final MapEntry e = newMapEntry(c, newOwner);
				    inserts = new LinkedListEntry(e, inserts);
				    if (cross0.size() > 0) {
				    	work[0] = cross0;
				    	chunk = new Chunk(work);
					}
				}
				if (cross0.size() > 0) {
					SequentialListChunkMap remaining = null;
					// Only with preferExisting is the uncovered part tracked. Otherwise the full
					// incoming chunk is inserted after all overlaps are cleared.
					if (preferExisting) {
						chunk = toImmutable(chunk);
						remaining = chunkSet(chunk);
					}
					final IndexIterator colItr = cross0.iterator();
					loop:
					for(int col=colItr.next(); col>=0; col=colItr.next()) {
						final EntryList list = (EntryList)pivotIdxMap.get(col);
						for(LinkedListEntry e=list.head; e!=null; e=e.next) {
							final Chunk existing = e.elt.chunk;
							if (!visited.add(existing))
								continue;
					    	if (intersects(existing.idxSets, chunk.idxSets)) {
								cross[0] = ImmutableIndexSetFactory.getIntersection(existing.idxSets[0], chunk.idxSets[0]);
								this.value = e.elt.val;
														
								// Overwrite mode: the old entry is removed and its parts outside
								// the overlap are queued again with its old value, held in
								// this.value.
								if (remaining == null) {
									// just remove it as not checking against any existing entries
									delete(e.elt);
									// regardless of preferExisting model - this will be the
									// overlapping region - even if it is removed, &/or adjusted
									fillDelta(existing.idxSets);
									insertDelta(existing.idxSets, 0);
								} else {
									// remove from incoming chunkset - keep track of remaining overlap
									final Chunk chk = new Chunk(cross);
									remaining.remove(chk);
									// Prefer-existing mode: the overlap is always taken out of
									// remaining. The old entry is split only if onIntersection
									// returns a replacement value, which is then queued for the
									// overlap.
									final Object val = SequentialListChunkMap.this.onIntersection(chk, e.elt.val, newOwner);
									if (val != null) {
										delete(e.elt);
										// regardless of preferExisting model - this will be the
										// overlapping region - even if it is removed, &/or adjusted
										fillDelta(existing.idxSets);
										insertDelta(existing.idxSets, 0);
										inserts = new LinkedListEntry(newMapEntry(chk, val), inserts);
									}
									if (remaining.isEmpty())
										break loop;
								}
							}
						}
					}
					// Whatever was not overlapped by any existing entry gets the new value. These
					// pieces come from the disjoint scratch map, so inserting them directly is
					// allowed.
					if (remaining != null && !remaining.isEmpty()) {
						final Iterator itr = remaining.iterator();
						while (itr.hasNext()) {
							final MapEntry e = (MapEntry)itr.next();
							insert(e.chunk, newOwner);
						}
					}
				}
				// Every overlap has been deleted above, so the whole incoming chunk can now be
				// inserted without conflicts.
				if (!preferExisting) {
					chunk = toImmutable(chunk);
					insert(chunk, newOwner);
				}
				// Queued fragments enter the map only now, after the scan is finished.
				insertPendingInserts();
				visited.clear();
    	}
    	/**
    	 * Remove the subset as defined by sets and optionally return the overlap for
    	 * each set.
    	 * @param sets Chunk definition of value(s) to remove.
    	 * @param intersection Overlaps are added to this collection if one is passed.  May be 'null' then
    	 * no action taken.
    	 */
    	void remove(
	    		final IndexSet[] sets,
    	        final ArrayList intersection) {
				// Same split as in add. Pivot columns that have never been used hold nothing to
				// remove.
				final IndexSet[] split = ImmutableIndexSetFactory.split(sets[PIVOT_INDEX_0], pivotIdxMap.keySet());
				final IndexSet cross0 = cross[0] = split[0];
				delta[0] = split[1];
				if (cross0.size() == 0)
					return;
			 	IndexIterator itr = cross0.iterator();
				for(int x=itr.next(); x>=0; x=itr.next()) {
					final EntryList list = (EntryList)pivotIdxMap.get(x);
					for(LinkedListEntry e=list.head; e!=null; e=e.next) {
						final Chunk existing = e.elt.chunk;
						if (!visited.add(existing))
							continue;
						// Each overlapping entry loses the overlap. Its remainder goes back to the
						// map with the old value through fillDelta and insertDelta.
						if (intersects(existing.idxSets, sets)) {
							cross[0] = ImmutableIndexSetFactory.getIntersection(existing.idxSets[0], sets[0]);
							if (intersection != null) {
								Chunk c = new Chunk(cross);
								intersection.add(c);
							}
							this.value = e.elt.val;
								delete(e.elt);
								fillDelta(existing.idxSets);
								insertDelta(existing.idxSets, 0);
						}
				    }
				}
			insertPendingInserts();
			visited.clear();
    	}
    	/**
    	 * Dimension 0 is not checked because callers only reach entries through a pivot column
    	 * that both chunks share.
    	 */
    	private boolean intersects(final IndexSet[] existing,
			final IndexSet[] chunk) {
			// The first loop only tests for overlap, so sets are built only when every dimension
			// overlaps. The second loop then records the overlap for each dimension in cross.
			for(int i=width-1; i>0; i--) {
				if (!existing[i].intersects(chunk[i]))
					return false;
			}
			for(int i=width-1; i>0; i--) {
				cross[i] = ImmutableIndexSetFactory.getIntersection(existing[i], chunk[i]);
				if (cross[i].size() == 0)
					return false;
			}
			if (debug) {
				NumberFormat nf = NumberFormat.getInstance();
				logger.debug("intersection: size=" + nf.format(IndexSet.getCrossingCount(cross)) + " " + StringUtils.toString(cross));
			}
			return true;
    	}
    	/**
    	 * Recursively cuts existing minus cross into disjoint pieces of the form (cross for
    	 * dimensions 0..k-1, delta at k, existing after k), queuing each piece with this.value.
    	 * For example, existing {1,2,3}x{1,2} with cross {2}x{1} gives delta {1,3} and {2}. The
    	 * first pass emits {1,3}x{1,2}; then dimension 0 switches to cross {2}, and dimension 1
    	 * emits {2}x{2}. Five cells are kept, which is six minus the one overlapping cell.
    	 */
    	private void insertDelta(final IndexSet[] existing, final int idx) {

			if (delta[idx].size() == 0)
				work[idx] = existing[idx];
			else if (magic < 0) {
				magic = idx;
				work[idx] = delta[idx];
			} else
				work[idx] = existing[idx];
			if (idx == width-1) {
				// A piece is emitted only if some dimension took its delta set. A path that took
				// cross in every dimension is the overlap itself and is dropped.
				if (magic >= 0) {
					Chunk c = new Chunk(work);
					//register c on queue
					final MapEntry e = newMapEntry(c, value);
					inserts = new LinkedListEntry(e, inserts);
					if (magic == idx)
						magic = -1;
				}
			} else {
				insertDelta(existing, idx+1);
				// After the delta branch at this dimension is done, the same dimension is fixed to
				// its cross set, and later dimensions get their own chance to take delta.
				if (delta[idx].size() > 0 && magic == idx) {
					magic = -1;
					work[idx] = cross[idx];
					insertDelta(existing, idx+1);
				}
			}
    	}
    }

	final static Object NO_VAL = new Object();

	/**
	 * Scratch map with no IndexMapper. It holds the chunk under the sentinel NO_VAL and is used
	 * only to subtract overlaps.
	 */
	SequentialListChunkMap chunkSet(final Chunk chunk) {
		final SequentialListChunkMap map = new SequentialListChunkMap(maxVals, width, (IndexMapper)null);
		map.add(chunk, NO_VAL);
		return map;
	}

	public void visit(final Visitor visitor) {
        MapEntry e;
        Iterator iter = iterator();
        // Visiting stops as soon as the visitor returns false. The first argument to the visitor
        // is always null.
        for (boolean continueVisiting = true; continueVisiting && iter.hasNext();) {
            e = (MapEntry)iter.next();
            continueVisiting = visitor.visit(null, e.getChunk(), e.getValue());
        }
	}

	public void visitLeaves(PatriciaTrie.Visitor visitor) {
	}

	public void add(ChunkMap map) {

		// An empty map cannot conflict with anything, so entries are inserted directly. Otherwise
		// each entry goes through add, where the incoming values overwrite overlaps.
		if (isEmpty()) {
			final Iterator iter = map.iterator();
			while (iter.hasNext()) {
				final MapEntry e = (MapEntry)iter.next();
				insert(newMapEntry(e.chunk, e.val));
			}
		} else {
			final Iterator iter = map.iterator();
			while (iter.hasNext()) {
				final MapEntry e = (MapEntry)iter.next();
				add(e.chunk, e.val);
			}
		}
	}
}
