/*
 * Maps multi-dimensional chunks, each a product of one index set per dimension, to values, and
 * resolves overlaps on add so that stored chunks do not cross. It uses a PatriciaTrie keyed by
 * each chunk's bounding box. Every trie node holds a list of the entries whose chunks share that
 * box. Lookups, removals and adds first range-search the trie for nodes whose boxes overlap the
 * query box, then test real set intersection entry by entry. Adds, removes and intersects go
 * through a Mutator, which cuts each crossed stored chunk into the pieces outside the crossing and
 * queues them until the overlap walk ends; insert and delete keep the size field in step and
 * assert the map is not locked.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.collections.PatriciaTrie.Key;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie.Node;
import com.ralnoro.solutions.odcs.collections.SequentialListChunkMap.EntryList;
import com.ralnoro.solutions.odcs.collections.SequentialListChunkMap.LinkedListEntry;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * in-memory version of multi-dimensional Patricia trie Map from chunks to values. Supports add/remove semantics for Chunk objects.
 *
 */
public class PatrieChunkMap implements Serializable, ChunkMap {

	private static final long serialVersionUID = 1L;

	static final Logger logger = Logger.getLogger(PatrieChunkMap.class);

	/**
	 * Upper bounds per dimension passed to the trie; the two-argument and copy constructors keep
	 * the given array itself rather than cloning it.
	 */
	final int[] maxVals;
	/**
	 * Number of dimensions used for keys and intersection tests; equals maxVals.length unless
	 * passed in separately.
	 */
	private final int width;
	/**
	 * Fixed at construction to the null compressor, whatever mapper a constructor receives, and
	 * handed to the chunk visitor in getChunks.
	 */
	final IndexMapper indexMapper = IndexMapper.nullCompressor();

	/**
	 * Holds one NodeEntryList per bounding box; initialize creates it only when it is null.
	 */
	protected PatriciaTrie trie;

	/**
	 * Logger debug state, read in initialize, so it is refreshed after copying and after
	 * deserialization.
	 */
	boolean debug;

	private ChunkFormatter formatter;

	/**
	 * Set by setImmutable; once true, getMutator stops using the cached Mutator, and the
	 * assertions in insert and delete fail.
	 */
	private boolean locked;

	/**
	 * Counts stored entries, not cells; getCrossingCount gives the cell total.
	 */
	private int size;

	/**
	 * Soft cache of one reusable Mutator and its scratch arrays; the garbage collector may clear
	 * it, and being transient it is rebuilt lazily after deserialization.
	 */
	private transient SoftReference mutatorRef;

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#getIndexMapper()
	 */
	public IndexMapper getIndexMapper() {
		return indexMapper;
	}

	@Override
	public final void setImmutable() {
		this.locked = true;
	}

	/**
	 * wraps index sets of loaded indexes into immutable versions. A perf hack to save wrapping each input chunk
	 *
	 * @param chunk
	 * @return
	 */
	final static Chunk toImmutable(final Chunk chunk) {
		// all immutabled?
		IndexSet[] src = chunk.idxSets;
		// Scans from the last set down and stops at the first mutable one.
		boolean immutable = true;
		for (int i = src.length - 1; immutable & i >= 0; i--) {
			immutable = !src[i].isMutable();
		}
		// When every set is already immutable, the same chunk is returned with no allocation.
		if (immutable) {
			return chunk;
		} else {
			IndexSet[] tgt = new IndexSet[src.length];
			for (int j = tgt.length - 1; j >= 0; j--) {
				// Only mutable sets are wrapped; immutable ones are reused as they are.
				tgt[j] = src[j].isMutable() ? ImmutableIndexSetFactory.getInstance(src[j]) : src[j];
			}
			return new Chunk(tgt);
		}
	}

	public PatrieChunkMap(final int[] maxVals, final int width, final IndexMapper indexMapper) {
		// Cloned, so later changes to the caller's array do not reach this map.
		this.maxVals = maxVals.clone();
		this.width = width;
		initialize();
	}

	public PatrieChunkMap(final int[] maxVals, final IndexMapper indexMapper) {
		// Keeps the caller's array and takes the width from its length.
		this.maxVals = maxVals;
		this.width = maxVals.length;
		initialize();
	}

	public PatrieChunkMap(final PatrieChunkMap other) {
		this.maxVals = other.maxVals;
		this.width = other.width;
		this.size = other.size;
		try {
			// Clones the trie; the leaf visit below then replaces each leaf's entry list with a
			// clone of it, bound back to that node.
			this.trie = (PatriciaTrie) other.trie.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		// The trie is already set here, so initialize only refreshes the debug flag.
		initialize();
		// The lock state is copied, but mutatorRef starts empty and a Mutator is built on first
		// use.
		this.locked = other.locked;
		visitLeaves(new PatriciaTrie.AbstractVisitor() {
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				NodeEntryList list = (NodeEntryList) node.getValue();
				if (list != null) {
					// copy the list
					list = (NodeEntryList) list.clone();
					node.setValue(list);
					list.setNode(node);
				}
				return true;
			}
		});
	}

	private void readObject(final ObjectInputStream is) throws IOException, ClassNotFoundException {
		// Default reading restores the trie; initialize then re-reads the debug flag from the
		// current logger setup.
		is.defaultReadObject();
		initialize();
	}

	private void initialize() {
		this.debug = logger.isDebugEnabled();
		// An existing trie, whether cloned or deserialized, is left untouched.
		if (trie == null) {
			trie = new PatriciaTrie(maxVals, width);
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void copy(ChunkMap other) {
		// The cast means any ChunkMap other than a PatrieChunkMap throws ClassCastException.
		copy((PatrieChunkMap) other);
	}

	private void copy(final PatrieChunkMap that) {
		// Precondition, checked only with assertions on: this map is empty, because source chunks
		// are inserted directly with no conflict analysis, which relies on the source's own chunks
		// not crossing.
		assert (this.size() == 0);
		that.visitChunks(new BasePatrieChunkMap.AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				PatrieChunkMap.this.insert(chunk, value);
				return true;
			}
		});
	}

	/**
	 * set the optional chunk formatter
	 *
	 * @param formatter
	 */
	public final void setFormatter(final ChunkFormatter formatter) {
		this.formatter = formatter;
	}

	/**
	 * returns true if the map is empty
	 *
	 * @return
	 */
	public final boolean isEmpty() {
		return size == 0;
	}

	/**
	 * Removes one entry from its node's list. When the list empties, it is detached and the node's
	 * key, rebuilt from node.keyBounds, is removed from the trie. A null list returns early
	 * without changing size.
	 */
	protected void delete(Node node, NodeEntryList list, NodeMapEntry e) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".delete(" + e.chunk + ')');
		}
		assert !locked;
		if (list == null)
			return;

		list.remove(e);
		if (list.size == 0) {
			list.node = null;
			// deatch from node, null out the owner list entry for gc
			PatriciaTrie.Key key = new PatriciaTrie.Key(node.keyBounds, 0, trie.keyWidth());
			trie.remove(key);
		}
		size--;
		if (debug) {
			logger.debug("after delete entry: " + this);
		}
	}

	/**
	 * can be overriden to define conflict resolution
	 *
	 * @param chunk
	 * @param oldVal
	 * @param newVal
	 * @return
	 */
	protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
		// The default returns null, which makes add with preferExisting keep the stored value on
		// every crossing; an override returning non-null replaces the crossing with that value.
		assert (!(chunk == null | oldVal == null | newVal == null));
		return null;
	}

	/**
	 * inserts an entry representing a non-intersecting chunk
	 *
	 * @param chunk
	 * @param val
	 */
	void insert(final Chunk chunk, final Object val) {
		insert(newMapEntry(chunk, val));
	}

	/**
	 * inserts an entry representing a non-intersecting chunk
	 *
	 * @param e
	 */
	protected void insert(final NodeMapEntry e) {
		// The bounds are the chunk's bounding box over all dimensions; entries with the same box
		// share one trie node.
		final Chunklet bounds = e.chunk.toChunklet(getDimensionality());
		insert(e, bounds);

	}

	/**
	 * inserts an entry representing a non-intersecting chunk
	 *
	 * @param e
	 * @param bounds
	 */
	protected void insert(final NodeMapEntry e, final Chunklet bounds) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".insert(" + e.chunk + ", value=" + e.val + ')');
		}
		assert !locked;
		assert (e.val != null & bounds != null);
		final Key key = trie.newKey(bounds);
		// nodeFor yields the node for this key; a new NodeEntryList installs itself as that node's
		// value in its constructor.
		final Node node = trie.nodeFor(bounds, key);
		NodeEntryList elist = (NodeEntryList) node.getValue();
		if (elist == null) {
			elist = new NodeEntryList(node);
		}
		// The entry records its node so that later deletes can reach its trie key.
		e.node = node;
		elist.push(e);
		size++;
		if (debug) {
			logger.debug("after insert entry: " + this);
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#remove(com.ralnoro.solutions.odcs.collections.Chunk)
	 */
	@Override
	public final void remove(Chunk chunk) {
		remove(chunk, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#remove(com.ralnoro.solutions.odcs.collections.Chunk, boolean)
	 */
	@Override
	public final Collection remove(Chunk chunk, boolean wantsIntersection) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".remove(" + chunk + ")");
			logger.debug(this);
		}
		// A null list tells the mutator not to collect crossings, and null is then returned.
		ArrayList intersection = wantsIntersection ? new ArrayList() : null;
		final Collection c = remove(chunk, intersection);
		if (debug) {
			logger.debug("after remove chunk: " + this);
		}
		return c;
	}

	private Collection remove(Chunk chunk, ArrayList intersection) {
		Mutator mutator = getMutator();
		// Each stored entry crossing chunk is deleted and reinserted as its parts outside chunk;
		// crossings go into intersection only when it is not null.
		mutator.remove(chunk, intersection);
		return intersection;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#remove(java.util.Collection, boolean)
	 */
	@Override
	public final Collection remove(Collection chunks, boolean wantsIntersection) {
		// One shared list collects crossings for all chunks; removals run in iteration order, so
		// each chunk sees the map as the earlier ones left it.
		final ArrayList intersection = wantsIntersection ? new ArrayList() : null;
		for (Iterator itr = chunks.iterator(); itr.hasNext();) {
			remove((Chunk) itr.next(), intersection);
		}
		return intersection;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#intersects(com.ralnoro.solutions.odcs.collections.Chunk)
	 */
	@Override
	public final boolean intersects(final Chunk qChunk, final Object val) {
		// The one-element array lets the anonymous visitor write the result; val is not used.
		final boolean[] isect = new boolean[1];
		visitOverlaps(qChunk, new OverlapVisitor() {
			@Override
			public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry entry) {
				if (qChunk.intersects(existing)) {
					isect[0] = true;
					// Returning false stops the walk at the first crossing found.
					return false;
				} else {
					return true;
				}
			}
		});
		return isect[0];
	}

	public interface OverlapVisitor {
		/**
		 * called for each entry stored at a node overlapping the query chunk
		 *
		 * @param existing
		 * @param node
		 * @param list
		 * @param entry
		 * @return false if it does not want to continue with iteration
		 */
		boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry entry);
	}

	/**
	 * Range-searches the trie for nodes whose boxes overlap the query box, then hands each of
	 * their entries to the visitor until it returns false. Box overlap alone does not mean the
	 * index sets cross, so visitors run their own intersection test.
	 */
	void visitOverlaps(final Chunk qChunk, OverlapVisitor visitor) {
		final Chunklet bounds = qChunk.toChunklet(getDimensionality());
		ArrayList nodes = new ArrayList();
		trie.rangeSearch(bounds.getLowBounds(), bounds.getHighBounds(), nodes);
		boolean go = true;
		// Nodes are walked from last to first; the non-short-circuit & still ends the loop once go
		// is false.
		for (int n = nodes.size() - 1; go & n >= 0; n--) {
			Node node = (Node) nodes.get(n);
			final NodeEntryList contents = (NodeEntryList) node.getValue();
			if (contents != null) {
				for (LinkedListEntry entry = contents.head, next; go & entry != null; entry = next) {
					// Next is read before the visit because the visitor may delete the current
					// entry from the list.
					next = entry.next;
					MapEntry e = entry.elt;
					// Visits only while the node still has a value, since a delete earlier in this
					// walk can empty the node and remove it.
					if (node.getValue() != null) {
						go = visitor.visit(e.chunk, node, contents, entry);
					}
				}
			}
		}
	}

	/**
	 * intersects the list of argument chunks against the map, returning the deltas as a Collection - the map is not modified, the argument chunks that are completely subsumed in the map are removed from the list, leaving the argument list
	 * containing only chunks that fall completely outside the map. If only the intersections are desired the argument list should be passed in as an empty list and the intersection deltas returned as a Collection
	 *
	 * @param chunks
	 *            list of argument chunks will be modified, removing chunks that are completely subsumed
	 */
	public final Collection/* <Chunk> */intersect(final Collection chunks) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunks + ")");
			logger.debug(this);
		}
		Mutator mutator = getMutator();
		int size = 3 * chunks.size();
		final ArrayList cross = new ArrayList(size);
		final ArrayList remains = new ArrayList(size);
		for (Iterator itr = chunks.iterator(); itr.hasNext();) {
			Chunk chunk = (Chunk) itr.next();
			// Each returned remainder list holds the pieces of that chunk not covered by the map;
			// these replace the argument chunks below.
			for (LinkedListEntry e = intersect(mutator, chunk, cross); e != null; e = e.next) {
				remains.add(e.elt.chunk);
			}
		}
		// The argument collection is cleared and refilled, so it must be mutable; a fully covered
		// chunk leaves nothing in it.
		chunks.clear();
		if (!remains.isEmpty()) {
			chunks.addAll(remains);
		}
		if (debug) {
			logger.debug("intersection: " + cross);
			logger.debug("remain: " + chunks);
		}
		// Holds map entries that pair each crossing with the stored value it came from.
		return cross;
	}

	final LinkedListEntry intersect(Mutator mutator, final Chunk chunk, final ArrayList cross) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunk + ",...)");
			logger.debug(this);
		}
		final LinkedListEntry e = mutator.intersect(chunk, cross);
		return e;
	}

	private Mutator getMutator() {
		// thread-safe
		if (locked) {
			// A locked map never uses the cache, so two callers never share one Mutator's scratch
			// arrays.
			return new Mutator(width);
		}

		if (mutatorRef != null) {
			Mutator mutator = (Mutator) mutatorRef.get();
			if (mutator != null) {
				// Reuse clears only the remainder; add, remove and intersect each end with
				// insertPendingInserts, which leaves the queue empty.
				mutator.reset();
				return mutator;
			}
		}

		Mutator mutator = new Mutator(width);
		this.mutatorRef = new SoftReference(mutator);
		return mutator;
	}

	/**
	 * Fills cross with the per-dimension intersections and returns true only if every dimension
	 * crosses. The first loop tests every dimension; the second builds the sets and also returns
	 * false if any built set has size zero. On false, cross may be partly overwritten.
	 */
	static boolean intersects(final IndexSet[] existing, final IndexSet[] chunk, final IndexSet[] cross, final int width) {
		for (int i = width - 1; i >= 0; i--) {
			if (!existing[i].intersects(chunk[i])) {
				return false;
			}
		}
		for (int i = width - 1; i >= 0; i--) {
			cross[i] = (ImmutableIndexSetFactory.getIntersection(existing[i], chunk[i]));
			if (cross[i].size() == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * "adds" the argument map to this map - does not modify the argument map. Enact all add/removal semantics
	 *
	 * @param that
	 */
	public final void add(final PatrieChunkMap that) {
		add(that, false);
	}

	/**
	 * "adds" the argument map to this map - does not modify the argument map. Enact all add/removal semantics
	 *
	 * @param that
	 * @param preferExisting
	 *            if true, existing values are kept where chunks overlap
	 */
	public final void add(final PatrieChunkMap that, final boolean preferExisting) {
		// Each source chunk goes through full conflict analysis, so source and target entries may
		// overlap.
		that.visitChunks(new BasePatrieChunkMap.AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				PatrieChunkMap.this.add(chunk, value, preferExisting);
				return true;
			}
		});
	}

	public final void add(final Chunk chunk, final Object val) {
		// Full conflict analysis in which the new value wins every crossing.
		add(chunk, val, false, false);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#add(com.ralnoro.solutions.odcs.collections.Chunk, java.lang.Object, boolean, boolean)
	 */
	@Override
	public void add(final Chunk chunk, final Object val, final boolean preferExisting, final boolean skipConflictAnalysis) {
		// The caller promises that chunk crosses nothing stored; only an assertion checks this,
		// and the chunk goes straight into the trie in immutable form.
		if (skipConflictAnalysis) {
			assert !intersects(chunk, null) : "Intersects map - can't skip conflict analysis";
			insert(newMapEntry(toImmutable(chunk), val));
		} else {
			if (debug) {
				logger.debug(StringUtils.getIdentity(this) + ".add(" + chunk + " preferExisting=" + preferExisting + ", skipConflictAnalysis=" + skipConflictAnalysis + ", value=" + val + ")");
				logger.debug("before add:" + trie);
			}
			Mutator mutator = getMutator();
			mutator.add(chunk, val, preferExisting);
			if (debug) {
				logger.debug("after add:" + trie);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#add(com.ralnoro.solutions.odcs.collections.Chunk, java.lang.Object, boolean)
	 */
	@Override
	public void add(Chunk chunk, Object value, boolean preferExisting) {
		add(chunk, value, preferExisting, false);
	}

	public final Iterator/* <MapEntry> */iterator() {
		// A snapshot of all entries in leaf order; changes made after this call are not seen by
		// the iterator.
		final Collection/* <MapEntry> */items = new ArrayList/* <MapEntry> */(size());
		trie.visitLeaves(new PatriciaTrie.AbstractVisitor() {
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				EntryList elist = (EntryList) node.getValue();
				for (LinkedListEntry e = elist.head; e != null; e = e.next) {
					items.add(e.elt);
				}
				return true;
			}
		});
		return items.iterator();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#getChunks(java.util.Collection)
	 */
	@Override
	public final Collection/* <Chunk> */getChunks(final Collection/* <Chunk> */c) {
		// Fills the caller's collection when one is given, otherwise a new list sized to the entry
		// count.
		final Collection/* <Chunk> */chunks = c == null ? new ArrayList/* <Chunk> */(size()) : c;
		visitChunks(new BasePatrieChunkMap.AbstractPatrieChunkVisitor(indexMapper) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				chunks.add(chunk);
				return true;
			}
		});
		return chunks;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#get(com.ralnoro.solutions.odcs.collections.Chunk)
	 */
	@Override
	public final Object/* int */get(Chunk chunk) {
		// Returns the value of one stored chunk that contains the whole query chunk, or null. A
		// query spread over several stored chunks yields null.
		Chunklet bounds = chunk.toChunklet(getDimensionality());
		final Key key = trie.newKey(bounds);
		// When a node with this exact box exists, only its entries are searched and no range
		// search is run.
		Node node = trie.get(key);
		if (node == null) {
			final ArrayList nodes = new ArrayList();
			trie.rangeSearch(bounds.getLowBounds(), bounds.getHighBounds(), nodes);
			for (Iterator iter = nodes.iterator(); iter.hasNext();) {
				node = (Node) iter.next();
				Object/* int */value = get(chunk, node);
				if (value != null) {
					return value;
				}
			}
			return null;
		} else {
			return get(chunk, node);
		}
	}

	/**
	 * Linear scan of the node's list for the first chunk that contains the query.
	 */
	private Object/* int */get(Chunk chunk, Node node) {
		NodeEntryList list = (NodeEntryList) node.getValue();
		if (list != null) {
			for (LinkedListEntry e = list.head; e != null; e = e.next) {
				Chunk c = e.elt.chunk;
				if (c.contains(chunk)) {
					return e.elt.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * True when each of the first width coordinates of cell lies in the matching set; it checks
	 * from the last dimension down and stops at the first miss.
	 */
	static boolean contains(final IndexSet[] sets, final int[] cell, final int width) {
		for (int i = width - 1; i >= 0; i--) {
			if (!sets[i].contains(cell[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The same test for short coordinates.
	 */
	static boolean contains(final IndexSet[] sets, final short[] cell, final int width) {
		for (int i = width - 1; i >= 0; i--) {
			if (!sets[i].contains(cell[i])) {
				return false;
			}
		}
		return true;
	}

	public final Object get(final int[] cell) {
		// The visitor stops the cell search at the first stored chunk holding the cell and keeps
		// its value.
		IntCellVisitor intCellVisitor = new IntCellVisitor(width, cell);
		trie.cellSearch(cell, intCellVisitor);
		if (intCellVisitor.value != null) {
			return intCellVisitor.value;
		} else {
			return null;
		}
	}

	public final Object get(final short[] cell) {
		ShortCellVisitor shortCellVisitor = new ShortCellVisitor(width, cell);
		trie.cellSearch(cell, shortCellVisitor);
		if (shortCellVisitor.value != null) {
			return shortCellVisitor.value;
		} else {
			return null;
		}
	}

	/**
	 * Collects the value of the first stored chunk that contains an int cell; once one is found,
	 * prune(true) and returning false end the search.
	 */
	static class IntCellVisitor extends PatriciaTrie.AbstractVisitor {
		int[] cell;
		Object value;
		int width;
		boolean found;

		public IntCellVisitor(final int width, final int[] cell) {
			this.cell = cell;
			this.width = width;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visitNode(Node node, int depth, Boolean isLeft) {
			final EntryList list = (EntryList) node.getValue();
			if (list != null) {
				for (LinkedListEntry e = list.head; e != null; e = e.next) {
					Chunk chunk = e.elt.chunk;
					if (PatrieChunkMap.contains(chunk.idxSets, cell, width)) {
						value = e.elt.getValue();
						found = true;
						prune(true);
						return false;
					}
				}
			}
			// Keeps walking until a match is found.
			return !found;
		}
	}

	/**
	 * The short-coordinate twin of IntCellVisitor.
	 */
	static class ShortCellVisitor extends PatriciaTrie.AbstractVisitor {
		short[] cell;
		Object value;
		int width;
		boolean found;

		public ShortCellVisitor(final int width, final short[] cell) {
			this.cell = cell;
			this.width = width;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visitNode(Node node, int depth, Boolean isLeft) {
			final EntryList list = (EntryList) node.getValue();
			if (list != null) {
				for (LinkedListEntry e = list.head; e != null; e = e.next) {
					Chunk chunk = e.elt.chunk;
					if (PatrieChunkMap.contains(chunk.idxSets, cell, width)) {
						value = e.elt.getValue();
						prune(true);
						found = true;
						return false;
					}
				}
			}
			return !found;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#getCrossingCount()
	 */
	@Override
	public final long getCrossingCount() {
		// Sums the cell counts of all chunks. A negative running total means the long sum
		// overflowed; that stops the visit and yields Long.MAX_VALUE. For example, two chunks of
		// 2^62 cells sum to 2^63, which wraps to a negative long.
		final long[] count = new long[1];
		visitChunks(new BasePatrieChunkMap.AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				count[0] += chunk.size();
				return count[0] >= 0;
			}
		});
		return count[0] >= 0 ? count[0] : Long.MAX_VALUE;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#size()
	 */
	@Override
	public final int size() {
		return size;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#getMaxVals()
	 */
	@Override
	public final int[] getMaxVals() {
		return maxVals;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.solutions.odcs.collections.ChunkMap#getDimensionality()
	 */
	@Override
	public final int getDimensionality() {
		return width;
	}

	@Override
	public final String toString() {
		// Lists the cell count, the entry count and every chunk with its value, through the
		// optional formatter; getCrossingCount makes this a second full walk.
		final StringBuffer sb = new StringBuffer(128);
		NumberFormat nf = NumberFormat.getInstance();
		sb.append(StringUtils.getIdentity(this));
		sb.append("={cells=").append(nf.format(getCrossingCount()));
		sb.append(" size=").append(nf.format(size()));
		sb.append(" chunks=[\n");
		final ChunkFormatter fmt = this.formatter;
		visitChunks(new BasePatrieChunkMap.AbstractPatrieChunkVisitor(null) {
			// Empty before the first chunk, then a comma and a newline between chunks.
			String delim = "";

			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				sb.append(delim);
				chunk.toString(sb, fmt);
				sb.append(" value=").append(value).append('}');
				delim = ", \n";
				return true;
			}
		});
		sb.append("]}");
		return sb.toString();
	}

	/**
	 * Every entry created here goes through this factory, including split pieces and crossings.
	 */
	NodeMapEntry newMapEntry(Chunk chunk, Object val) {
		return new NodeMapEntry(chunk, val);
	}

	/**
	 * Nodes without a list are skipped, and the leaf walk stops as soon as the visitor returns
	 * false.
	 */
	public void visitChunks(final ChunkVisitor visitor) {
		trie.visitLeaves(new PatriciaTrie.AbstractVisitor() {

			@SuppressWarnings("unchecked")
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				EntryList elist = (EntryList) node.getValue();
				if (elist == null) {
					return true;
				}
				boolean continueVisiting = true;
				for (LinkedListEntry e = elist.head; (e != null) & continueVisiting; e = e.next) {
					continueVisiting = visitor.visitChunk(e.elt.getChunk(), e.elt.getValue());
				}
				return continueVisiting;
			}
		});

	}

	/**
	 * Entry list stored as a trie node's value; it remembers its node so that delete and the copy
	 * constructor can detach or rebind it.
	 */
	static class NodeEntryList extends SequentialListChunkMap.EntryList {
		private static final long serialVersionUID = 1L;
		Node node;

		public NodeEntryList(final Node node) {
			setNode(node);
			// Constructing the list with a node installs it as that node's value.
			node.setValue(this);
		}

		public NodeEntryList() {
		}

		public Node getNode() {
			return node;
		}

		public void setNode(Node node) {
			this.node = node;
		}
	}

	/**
	 * Map entry that remembers the trie node it was inserted under; insert sets it.
	 */
	public static class NodeMapEntry extends MapEntry {
		private static final long serialVersionUID = 1L;
		Node node;

		protected NodeMapEntry(Chunk chunk, Object val) {
			super(chunk, val);
		}

		public Node getNode() {
			return node;
		}

		public void setNode(Node node) {
			this.node = node;
		}
	}

	/**
	 * Scratch state for one add, remove or intersect call: per-dimension arrays for a crossing and
	 * its delta, a queue of entries to insert after the overlap walk, and the part of the query
	 * chunk still uncovered. Each call overwrites the arrays, so one instance must not serve two
	 * calls at once.
	 */
	private final class Mutator implements Serializable {
		private static final long serialVersionUID = 1L;
		private final IndexSet[] delta;
		private final IndexSet[] remDelta;
		/**
		 * Per-dimension intersection of the stored chunk being visited with the query chunk;
		 * filled by intersects.
		 */
		final IndexSet[] cross;
		/**
		 * Kept apart from cross so that splitting the remainder does not overwrite the crossing
		 * that add still needs.
		 */
		private final IndexSet[] remCross;
		/**
		 * Row of sets that insertDelta assembles for each piece.
		 */
		private final IndexSet[] work;
		/**
		 * Value of the stored entry being split; every piece insertDelta emits carries it.
		 */
		Object value;
		/**
		 * Pending entries, inserted after the walk by insertPendingInserts.
		 */
		transient LinkedListEntry inserts;
		int width;
		/**
		 * Pieces of the query chunk not yet covered by stored chunks; null means fully covered.
		 */
		transient SequentialListChunkMap.LinkedListEntry remainder;

		Mutator(final int width) {
			this.width = width;
			delta = new IndexSet[width];
			cross = new IndexSet[width];
			work = new IndexSet[width];
			remDelta = new IndexSet[width];
			remCross = new IndexSet[width];
		}

		void reset() {
			remainder = null;
		}

		LinkedListEntry intersect(final Chunk chunk, final ArrayList intersection) {
			// The remainder starts as the whole query chunk. For each stored chunk crossing it,
			// the crossing is recorded with the stored value and cut from the remainder. The walk
			// stops once nothing remains, and the returned list holds the uncovered pieces.
			final Chunk qChunk = toImmutable(chunk);
			remainder = new SequentialListChunkMap.LinkedListEntry(new NodeMapEntry(chunk, Boolean.TRUE), null);
			visitOverlaps(chunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry entry) {
					if (!intersects(existing.idxSets, qChunk.idxSets)) {
						return true;
					}
					Chunk c = new Chunk(cross);
					value = entry.elt.val;
					MapEntry entry2 = newMapEntry(c, value);
					intersection.add(entry2);

					removeFromRemainder(c);
					if (remainder == null) {
						return false;
					} else {
						return true;
					}
				}
			});
			// This walk queues no inserts, so the stored entries stay as they were.
			insertPendingInserts();
			return remainder;
		}

		private void insertPendingInserts() {
			// now push pending inserts
			for (LinkedListEntry e = inserts; e != null; e = e.next) {
				// Runs only after the walk over the pre-collected nodes, so the trie is not
				// changed while it is being iterated.
				PatrieChunkMap.this.insert((PatrieChunkMap.NodeMapEntry) e.elt);
			}
			inserts = null;
		}

		void fillDelta(final IndexSet[] existing) {
			fillDelta(existing, delta, cross);
		}

		/**
		 * Sets each dimension's delta to the delta set of existing against cross, built by the
		 * immutable set factory.
		 */
		void fillDelta(final IndexSet[] existing, final IndexSet[] delta, final IndexSet[] cross) {
			for (int i = 0; i < width; i++) {
				delta[i] = ImmutableIndexSetFactory.getDeltaImmutableIndexSet(existing[i], cross[i]);
			}
		}

		void add(Chunk chunk, final Object newOwner, final boolean preferExisting) {
			// With preferExisting, the remainder starts as the whole new chunk and shrinks as
			// stored chunks are found over it. Otherwise no remainder is tracked, because the new
			// chunk is inserted whole afterwards.
			remainder = preferExisting ? new SequentialListChunkMap.LinkedListEntry(new NodeMapEntry(chunk, Boolean.TRUE), null) : null;
			final Chunk qChunk = chunk;
			visitOverlaps(chunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry entry) {
					if (!intersects(existing.idxSets, qChunk.idxSets)) {
						return true;
					}
					value = entry.elt.val;
					if (!preferExisting) {
						// The new value wins: the stored entry is deleted and its parts outside
						// the crossing are queued for reinsertion with their old value.
						delete(node, list, (NodeMapEntry) entry.elt);
						fillDelta(existing.idxSets);
						insertDelta(existing.idxSets, 0);
					} else {
						Chunk c = new Chunk(cross);
						// remove intersection from remainder
						removeFromRemainder(c);
						// onIntersection decides the crossing: null keeps the stored entry
						// untouched, while a non-null value splits the entry and queues the
						// crossing with that value.
						Object o = onIntersection(c, entry.elt.val, newOwner);
						if (o != null) {
							delete(node, list, (NodeMapEntry) entry.elt);
							fillDelta(existing.idxSets);
							insertDelta(existing.idxSets, 0);
							// queue the resolved value for the intersection
							inserts = new LinkedListEntry(newMapEntry(c, o), inserts);
						}
						// The new chunk is fully covered, so further overlaps no longer matter.
						if (remainder == null) {
							return false;
						}
					}
					return true;
				}
			});

			// insert remainder
			while (remainder != null) {
				final NodeMapEntry e = (NodeMapEntry) remainder.elt;
				// Uncovered pieces of the new chunk take the new value.
				e.val = newOwner;
				PatrieChunkMap.this.insert(e);
				remainder = remainder.next;
			}
			if (!preferExisting) {
				// The whole chunk is stored in immutable form only after every crossing has been
				// cut out of the stored entries.
				chunk = toImmutable(chunk);
				PatrieChunkMap.this.insert(chunk, newOwner);
			}
			insertPendingInserts();
		}

		void removeFromRemainder(final Chunk qChunk) {
			// Rebuilds the remainder: pieces not crossing qChunk are kept as new TRUE entries, and
			// crossed pieces are replaced by their parts outside qChunk, computed with the
			// separate rem arrays.
			LinkedListEntry entry = remainder;
			LinkedListEntry prev = null;
			LinkedListEntry additions = null;
			while (entry != null) {
				MapEntry e = entry.elt;
				Chunk existing = e.chunk;
				boolean isect = PatrieChunkMap.intersects(existing.idxSets, qChunk.idxSets, remCross, width);
				if (!isect) {
					entry = entry.next;
					additions = new LinkedListEntry(newMapEntry(existing, Boolean.TRUE), additions);
				} else {
					if (prev == null) {
						remainder = entry.next;
						entry = entry.next;
					} else {
						prev.next = entry.next;
						entry = entry.next;
					}
					fillDelta(existing.idxSets, remDelta, remCross);
					additions = insertDelta(existing.idxSets, 0, -1, work, remDelta, remCross, additions);
				}
			}
			// The rebuilt list replaces the old one; an empty result is null, which callers read
			// as fully covered.
			remainder = additions;
		}

		void remove(final Chunk qChunk, final ArrayList intersection) {
			// Every stored entry crossing qChunk is deleted, and its parts outside qChunk are
			// queued with the entry's value; crossings are collected only when a list was given.
			visitOverlaps(qChunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry entry) {

					if (!intersects(existing.idxSets, qChunk.idxSets)) {
						return true;
					}
					if (intersection != null) {
						Chunk c = new Chunk(cross);
						intersection.add(c);
					}
					value = entry.elt.val;
					delete(node, list, (NodeMapEntry) entry.elt);
					fillDelta(existing.idxSets);
					insertDelta(existing.idxSets, 0);
					return true;
				}
			});
			insertPendingInserts();

		}

		boolean intersects(final IndexSet[] existing, final IndexSet[] chunk) {
			// Fills the shared cross array; when debugging, it also logs the crossing's cell
			// count.
			boolean isect = PatrieChunkMap.intersects(existing, chunk, cross, width);
			if (isect & debug) {
				NumberFormat nf = NumberFormat.getInstance();
				logger.debug("intersection: size=" + nf.format(IndexSet.getCrossingCount(cross)) + " " + StringUtils.toString(cross));
			}
			return isect;
		}

		void insertDelta(final IndexSet[] existing, final int idx) {
			// Queues the pieces of existing outside the current crossing, using the Mutator's own
			// delta and cross arrays.
			inserts = insertDelta(existing, idx, -1, work, delta, cross, inserts);
		}

		/**
		 * Cuts existing into disjoint pieces that cover everything outside cross and prepends them
		 * to list. Dimensions are walked in order, and m marks the one whose delta the current
		 * piece uses. Each dimension j with a non-empty delta yields one piece: delta[j] at j,
		 * existing after j, and before j cross where that delta was non-empty, existing where it
		 * was empty.
		 */
		LinkedListEntry insertDelta(final IndexSet[] existing, final int idx, final int magic, final IndexSet[] work, final IndexSet[] delta, final IndexSet[] cross, final LinkedListEntry list) {
			int m = magic;
			LinkedListEntry l = list;
			// Example: existing {1,2,3}x{a,b}, cross {2}x{a}, deltas {1,3} and {b}. The first pass
			// emits {1,3}x{a,b}; back at dimension 0, work[0] becomes {2} and the second pass
			// emits {2}x{b}.
			if (delta[idx].size() == 0) {
				work[idx] = existing[idx];
			} else // there is a delta for this dim
				// if there is no magic yet, then use the delta for the current dim and remember it is the magic index
				if (m < 0) {
					m = idx;
					// we will capture the delta for this one and move on
					work[idx] = delta[idx];
				} else { // we allready have magic, use the existing for this dim

					work[idx] = existing[idx];
				}
			// Base case: a piece is emitted only if some dimension used its delta, so the crossing
			// itself is never emitted.
			if (idx == (width - 1)) { // this is the last dim so do a base case
				if (m >= 0) {
					Chunk c = new Chunk(work);
					MapEntry e = newMapEntry(c, this.value);
					l = new LinkedListEntry(e, l);
					if (m == idx) {
						m = -1;
					}
				}

			} else { // recursive case, recur then check
				l = insertDelta(existing, idx + 1, m, work, delta, cross, l);
				if (delta[idx].size() > 0) { // there is a delta
					// The same dimension is then pinned to the crossing and later dimensions are
					// expanded again, giving the pieces that lie inside cross here but outside it
					// further on.
					if (m == idx) { // we have the magic, reset in case we have another delta
						m = -1;
						work[idx] = cross[idx];
						l = insertDelta(existing, idx + 1, m, work, delta, cross, l);
					}
				}

			}
			return l;
		}
	}

	@Override
	public void remove(MapEntry entry) {
		Chunk chunk = entry.chunk;
		final Chunklet bounds = chunk.toChunklet(getDimensionality());
		final Key key = trie.newKey(bounds);
		// Finds the entry's node through nodeFor, as insert does; unlike delete, this leaves the
		// node in the trie even if its list empties.
		final Node node = trie.nodeFor(bounds, key);
		NodeEntryList list = (NodeEntryList) node.getValue();
		list.remove(entry);
		size--;
	}

	@Override
	public void visit(final Visitor visitor) {
		// Walks every trie node, not only leaves, and stops when the visitor returns false.
		trie.visit(new PatriciaTrie.AbstractVisitor() {
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				NodeEntryList list = (NodeEntryList) node.getValue();
				boolean go = true;
				if (list != null) {
					LinkedListEntry next = list.head;
					for (; (next != null) & go; next = next.next) {
						go = visitor.visit(node, next.elt.chunk, next.elt.val);
					}
				}
				return go;
			}
		});
	}

	@Override
	public void add(ChunkMap map) {
		// Same as copy: with assertions on, this map must be empty, and the argument must be a
		// PatrieChunkMap.
		copy((PatrieChunkMap) map);
	}

	@Override
	public void visitLeaves(PatriciaTrie.Visitor visitor) {
		trie.visitLeaves(visitor);
	}

}
