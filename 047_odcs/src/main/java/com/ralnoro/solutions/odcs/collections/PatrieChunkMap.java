/*
 * Stores values against chunks (arrays of index sets, one per dimension) in a PatriciaTrie keyed
 * by each chunk's bounding box, with every trie node holding a linked list of the entries filed
 * under it. Lookups find candidate nodes by a range or cell search and then test each entry's
 * index sets exactly. Adds and removes go through a Mutator: each stored entry overlapping the
 * request is deleted and its parts outside the overlap are queued as disjoint pieces carrying the
 * old value, then inserted once the overlap walk ends. Mutator scratch arrays are reused through a
 * soft reference.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.collections.BasePatrieChunkMap.AbstractPatrieChunkVisitor;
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
 * size counts stored entries; getCrossingCount counts the cells they cover.
 */
public class PatrieChunkMap implements Serializable, ChunkMap {
	private static final long serialVersionUID = 1L;

	static final Logger logger = Logger.getLogger(PatrieChunkMap.class);

	final int[]maxVals;
	/**
	 * Number of dimensions; sizes every Mutator array and bounds every per-dimension loop.
	 */
	private final int width;

	/**
	 * Set here to IndexMapper.nullCompressor(); returned by getIndexMapper and handed to the
	 * visitor in getChunks.
	 */
	final IndexMapper indexMapper = IndexMapper.nullCompressor();
	protected PatriciaTrie trie;
	/**
	 * Cached from the logger by initialize so the hot paths test a field instead of calling the
	 * logger.
	 */
	boolean debug;
	private ChunkFormatter formatter;
	/**
	 * Set by setImmutable; insert and delete assert it is false (only with assertions on), and
	 * getMutator stops caching Mutators once it is set.
	 */
	private boolean locked;
	private int size;
	/**
	 * Transient, so it is null after deserialization and getMutator builds a new Mutator on first
	 * use.
	 */
	private transient SoftReference<Mutator> mutatorRef;

	public PatrieChunkMap(int[] maxVals, int width, IndexMapper indexMapper) {
		// Cloned here so later changes to the caller's array do not reach the trie.
		this.maxVals = maxVals.clone();
		this.width = width;
		this.initialize();
	}

	public PatrieChunkMap(int[] maxVals, IndexMapper indexMapper) {
		// Width is taken from maxVals.length; the array is kept as given.
		this.maxVals = maxVals;
		this.width = maxVals.length;
		this.initialize();
	}

	public PatrieChunkMap(PatrieChunkMap other) {
		this.maxVals = other.maxVals;
		this.width = other.width;
		this.size = other.size;
		try {
			// The trie is cloned before initialize runs, so initialize finds it non-null and keeps
			// it instead of building an empty one.
			this.trie = (PatriciaTrie) other.trie.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		initialize();
		locked = other.locked;

		// Runs over this map's cloned trie: each leaf gets its own clone of the entry list, and
		// setNode points that clone back at the cloned node instead of the node in other.
		visitLeaves(new PatriciaTrie.AbstractVisitor() {
			@SuppressWarnings("unchecked")
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				NodeEntryList list = (NodeEntryList) node.getValue();
				if (list != null) {
					list = (NodeEntryList) list.clone();
					node.setValue(list);
					list.setNode(node);
				}
				return true;
			}
		});
	}

	private void readObject(java.io.ObjectInputStream is)
			throws IOException, ClassNotFoundException {
		// defaultReadObject restores trie and the other fields; initialize then refreshes debug
		// and builds a trie only if none was read.
		is.defaultReadObject();
		initialize();
	}

	private void initialize() {
		this.debug = logger.isDebugEnabled();
		if (this.trie == null)
			this.trie = new PatriciaTrie(this.maxVals, this.width);
	}

	@Override
	public int getWidth() {
		return width;
	}

	public void copy(ChunkMap other) {
		copy((PatrieChunkMap) other);
	}

	/**
	 * Requires an empty map (asserted). Entries from that are inserted directly, without overlap
	 * splitting, so they are stored as that holds them.
	 */
	private void copy(PatrieChunkMap that) {
		assert size() == 0;
		that.visitChunks(new AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				insert(chunk, value);
				return true;
			}
		});
	}

	@Override
	public void clear() {
		this.trie.clear();
		// Resetting size matters because size is a separate counter, not read from the trie.
		this.size = 0;
	}

	@Override
	public IndexMapper getIndexMapper() {
		return this.indexMapper;
	}

	@Override
	public final void setImmutable() {
		this.locked = true;
	}

	/**
	 * Returns the same chunk when every index set is already immutable; otherwise returns a new
	 * Chunk in which each mutable set is replaced by an immutable copy. Example: for sets [A
	 * immutable, B mutable] the check stops at B and the result is [A, immutable copy of B].
	 */
	static final Chunk toImmutable(Chunk chunk) {
		IndexSet[] src = chunk.idxSets;
		boolean immutable = true;
		for (int i = src.length - 1; immutable & i >= 0; i--)
			immutable = !src[i].isMutable();
		if (immutable)
			return chunk;

		IndexSet[] tgt = new IndexSet[src.length];
		for (int i = tgt.length - 1; i >= 0; i--)
			if (src[i].isMutable())
				tgt[i] = ImmutableIndexSetFactory.getInstance(src[i]);
			else
				tgt[i] = src[i];

		return new Chunk(tgt);
	}

	@Override
	public ChunkFormatter getChunkFormatter() {
		return this.formatter;
	}

	@Override
	public final void setFormatter(ChunkFormatter formatter) {
		this.formatter = formatter;
	}

	@Override
	public final boolean isEmpty() {
		return this.size == 0;
	}

	/**
	 * Does nothing when list is null, leaving size unchanged. Otherwise removes e and decrements
	 * size by one.
	 */
	protected void delete(Node node, NodeEntryList list, NodeMapEntry e) {
		if (debug) logger.debug(StringUtils.getIdentity(this) + ".delete(" + e.chunk + ')');
		assert !locked;
		if (list == null)
			return;

		list.remove(e);
		// An emptied list means no entry is filed under this node, so its back link is cleared and
		// the node's key is removed from the trie.
		if (list.size == 0) {
			Key key;
			list.node = null;
			key = new PatriciaTrie.Key(node.keyBounds, 0, this.trie.keyWidth());
			this.trie.remove(key);
		}
		size--;
		if (debug) logger.debug("after delete entry: " + this);
	}

	/**
	 * @param chunk
	 *            the intersection of the existing chunk and the added chunk
	 * @param oldVal
	 *            the value of the existing chunk
	 * @param newVal
	 *            the value being added
	 * @return the new value, or null to retain the old value.
	 */
	protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
		// Returning null leaves the existing entry as stored; a non-null result makes Mutator.add
		// split the existing entry and store the overlap with that result.
		assert (chunk != null && oldVal != null && newVal != null);
		return null;
	}

	/**
	 * Inserts without looking for overlapping entries.
	 */
	void insert(Chunk chunk, Object val) {
		insert(newMapEntry(chunk, val));
	}

	@SuppressWarnings("unchecked")
	protected void insert(NodeMapEntry e) {
		Chunklet bounds = e.chunk.toChunklet(getDimensionality());
		insert(e, bounds);
	}

	@SuppressWarnings("unchecked")
	protected void insert(NodeMapEntry e, Chunklet bounds) {
		if (debug) logger.debug(StringUtils.getIdentity(this) + ".insert(" + e.chunk + ", value="
			+ e.val + ')');
		assert (!this.locked);
		assert (e.val != null & bounds != null);

		Key key = this.trie.newKey(bounds);
		Node node = this.trie.nodeFor(bounds, key);

		NodeEntryList elist = (NodeEntryList) node.getValue();
		// The NodeEntryList constructor also registers the list as the node's value, so no
		// separate setValue is needed.
		if (elist == null) {
			elist = new NodeEntryList(node);
		}
		// Back link that lets later code reach the node from the entry.
		e.node = node;
		elist.push(e);
		size++;
		if (debug) logger.debug("after insert entry: " + this);
	}

	@Override
	public final void remove(Chunk chunk) {
		remove(chunk, false);
	}
	
	@Override
	public final Collection<Chunk> remove(Chunk chunk, boolean wantsIntersection) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".remove(" + chunk + ")");
			logger.debug(this);
		}

		// With wantsIntersection false the caller receives null, not an empty collection.
		ArrayList<Chunk> intersection = wantsIntersection ? new ArrayList<Chunk>() : null;
		Collection<Chunk> c = remove(chunk, intersection);

		if (debug) logger.debug("after remove chunk: " + this);
		return c;
	}

	private Collection<Chunk> remove(final Chunk chunk, final ArrayList<Chunk> intersection) {
		getMutator().remove(chunk, intersection);
		return intersection;
	}

	@Override
	public final Collection<Chunk> remove(Collection<Chunk> chunks, boolean wantsIntersection) {
		ArrayList<Chunk> intersection = wantsIntersection ? new ArrayList<Chunk>() : null;
		// Chunks are removed one after another; the overlaps of all of them collect in one list.
		for (Chunk chunk : chunks)
			remove(chunk, intersection);

		return intersection;
	}

	/**
	 * Stops at the first stored chunk that intersects qChunk; the one-element array lets the
	 * anonymous visitor set the result.
	 */
	public final boolean intersects(final Chunk qChunk, final Object val) {
		final boolean[] isect = new boolean[1];

		this.visitOverlaps(qChunk, new OverlapVisitor() {
			@Override
			public boolean visit(Chunk existing, Node node, NodeEntryList list,
					LinkedListEntry e) {
				if (qChunk.intersects(existing)) {
					isect[0] = true;
					return false;
				}
				return true;
			}
		});

		return isect[0];
	}

	public interface OverlapVisitor {
		boolean visit(Chunk chunk, Node node, NodeEntryList list, LinkedListEntry e);
	}

	/**
	 * Calls visitor for every entry filed under a trie node found by a range search over qChunk's
	 * bounds; these nodes are candidates only, so visitors still test the index sets. Visiting
	 * stops once the visitor returns false.
	 */
	void visitOverlaps(Chunk qChunk, OverlapVisitor visitor) {

		Chunklet bounds = qChunk.toChunklet(getDimensionality());
		ArrayList<Node> nodes = new ArrayList<Node>();
		this.trie.rangeSearch(bounds.getLowBounds(), bounds.getHighBounds(), nodes);

		boolean go = true;
		for (int n = nodes.size() - 1; go & n >= 0; n--) {
			Node node = nodes.get(n);
			NodeEntryList contents = (NodeEntryList) node.getValue();
			if (contents == null)
				continue;

			for (LinkedListEntry next, entry = contents.head; go & entry != null; entry = next) {
				// next is read before the visit because the visitor may delete this entry from its
				// list.
				next = entry.next;
				MapEntry e = entry.elt;

				// Rechecked per entry because a visitor's delete can clear the node's value
				// part-way through its list.
				if (node.getValue() != null)
					go = visitor.visit(e.chunk, node, contents, entry);
			}
		}
	}

	@Override
	public final Collection<MapEntry> intersect(Collection<Chunk> chunks) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunks + ")");
			logger.debug(this);
		}

		Mutator mutator = getMutator();
		int chunksSize = 3 * chunks.size();

		ArrayList<MapEntry> cross = new ArrayList<MapEntry>(chunksSize);
		ArrayList<Chunk> remains = new ArrayList<Chunk>(chunksSize);
		Iterator<Chunk> itr = chunks.iterator();
		while (itr.hasNext()) {
			Chunk chunk = itr.next();

			// Each call returns the uncovered remainder of chunk as a linked list, null when it is
			// fully covered.
			for (LinkedListEntry e = intersect(mutator, chunk, cross); e != null; e = e.next)
				remains.add(e.elt.chunk);
		}

		// Cleared only after the loop, since the iterator over chunks is still in use until then.
		chunks.clear();
		if (!remains.isEmpty())
			chunks.addAll(remains);

		if (debug) {
			logger.debug("intersection: " + cross);
			logger.debug("remain: " + chunks);
		}
		return cross;
	}

	final LinkedListEntry intersect(Mutator mutator, Chunk chunk, ArrayList<MapEntry> cross) {
		if (debug) {
			logger.debug(StringUtils.getIdentity(this) + ".intersect(" + chunk + ",...)");
			logger.debug(this);
		}

		return mutator.intersect(chunk, cross);
	}

	/**
	 * For a locked map every call builds a new Mutator and caches nothing; otherwise the cached
	 * one is reused until the garbage collector clears the soft reference.
	 */
	private Mutator getMutator() {
		if (this.locked)
			return new Mutator(this.width);

		if (this.mutatorRef != null) {
			Mutator mutator = this.mutatorRef.get();
			if (mutator != null) {
				// Only the remainder list is cleared; the scratch arrays are overwritten by the
				// next use.
				mutator.reset();
				return mutator;
			}
		}

		Mutator mutator = new Mutator(this.width);
		this.mutatorRef = new SoftReference<Mutator>(mutator);
		return mutator;
	}

	/**
	 * True when each dimension's sets overlap; cross is filled with the per-dimension
	 * intersections as a side effect. The first loop is a quick reject; the second returns false
	 * if a computed intersection is empty. On false, cross may be partly written.
	 */
	static boolean intersects(IndexSet[] existing, IndexSet[] chunk, IndexSet[] cross, int width) {

		for (int i = width - 1; i >= 0; i--) {
			if (!existing[i].intersects(chunk[i]))
				return false;
		}
		for (int i = width - 1; i >= 0; i--) {
			cross[i] = ImmutableIndexSetFactory.getIntersection(existing[i], chunk[i]);
			if (cross[i].size() == 0)
				return false;
		}

		return true;
	}

	public final void add(PatrieChunkMap that) {
		add(that, false);
	}

	/**
	 * Each chunk of that is added with full overlap handling, unlike copy.
	 */
	public final void add(PatrieChunkMap that, final boolean preferExisting) {
		that.visitChunks(new AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				add(chunk, value, preferExisting);
				return true;
			}
		});
	}

	/**
	 * Add this chunk to the map
	 */
	@Override
	public final void add(Chunk chunk, Object val) {
		this.add(chunk, val, false, false);
	}

	/**
	 * With skipConflictAnalysis the caller promises no overlap (checked only when assertions are
	 * on) and the chunk is inserted directly after toImmutable; otherwise Mutator.add splits the
	 * entries it overlaps.
	 */
	@Override
	public void add(Chunk chunk, Object val, boolean preferExisting,
			boolean skipConflictAnalysis) {

		if (skipConflictAnalysis) {
			assert (!intersects(chunk, null)) : "Intersects map - can't skip conflict analysis";
			insert(newMapEntry(toImmutable(chunk), val));
		} else {
			if (debug) {
				logger.debug(StringUtils.getIdentity(this) + ".add(" + chunk + " preferExisting="
					+ preferExisting + ", skipConflictAnalysis=" + skipConflictAnalysis
					+ ", value=" + val + ")");
				logger.debug("before add:" + (this.trie));
			}

			getMutator().add(chunk, val, preferExisting);

			if (debug) logger.debug("after add:" + (this.trie));
		}
	}

	@Override
	public void add(Chunk chunk, Object value, boolean preferExisting) {
		add(chunk, value, preferExisting, false);
	}

	/**
	 * Walks a list of entries built at call time.
	 */
	@Override
	@Deprecated
	public final Iterator<MapEntry> iterator() {

		final Collection<MapEntry> items = new ArrayList<MapEntry>(size());

		this.trie.visitLeaves(new PatriciaTrie.AbstractVisitor() {
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				@SuppressWarnings("unchecked")
				EntryList elist = (EntryList) node.getValue();

				for (LinkedListEntry e = elist.head; e != null; e = e.next) {
					items.add(e.elt);
				}
				return true;
			}
		});

		return items.iterator();
	}

	@Override
	public final Collection<Chunk> getChunks(Collection<Chunk> c) {

		// When c is given, chunks are appended to it and c itself is returned.
		final Collection<Chunk> chunks = c == null ? new ArrayList<Chunk>(size()) : c;

		this.visitChunks(new AbstractPatrieChunkVisitor(this.indexMapper) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				chunks.add(chunk);
				return true;
			}
		});

		return chunks;
	}

	@Override
	public final Object get(Chunk chunk) {
		// Tries the node whose key exactly matches the chunk's bounds first, and only if no such
		// node exists falls back to a range search over all overlapping nodes.
		Chunklet bounds = chunk.toChunklet(getDimensionality());
		Key key = this.trie.newKey(bounds);
		Node node = this.trie.get(key);
		if (node == null) {
			ArrayList<Node> nodes = new ArrayList<Node>();
			this.trie.rangeSearch(bounds.getLowBounds(), bounds.getHighBounds(), nodes);
			Iterator<Node> iter = nodes.iterator();
			while (iter.hasNext()) {
				node = iter.next();
				Object value = get(chunk, node);
				if (value != null)
					return value;
			}

			return null;
		}

		// When the exact node exists, only its entries are checked and null is returned if none
		// contains the chunk.
		return get(chunk, node);
	}

	/**
	 * Returns the value of the first entry in the node's list whose chunk contains the whole query
	 * chunk, or null.
	 */
	private Object get(Chunk chunk, Node node) {
		NodeEntryList list = (NodeEntryList) node.getValue();
		if (list != null) {
			for (LinkedListEntry e = list.head; e != null; e = e.next) {
				Chunk c = e.elt.chunk;
				if (c.contains(chunk))
					return e.elt.getValue();
			}
		}
		return null;
	}

	/**
	 * True only if the cell's coordinate lies in the set for every dimension.
	 */
	static boolean contains(IndexSet[] sets, int[] cell, int width) {
		for (int i = width - 1; i >= 0; i--) {
			if (!sets[i].contains(cell[i]))
				return false;
		}
		return true;
	}

	@Override
	public final Object get(int[] cell) {
		IntCellVisitor intCellVisitor = new IntCellVisitor(this.width, cell);
		this.trie.cellSearch(cell, intCellVisitor);
		return intCellVisitor.value;
	}

	/**
	 * Cell search visitor that keeps the value of the first entry containing the cell; prune(true)
	 * and returning false ask the search to stop once it is found.
	 */
	static class IntCellVisitor extends PatriciaTrie.AbstractVisitor {
		int[] cell;
		Object value;
		int width;
		boolean found;

		public IntCellVisitor(int width, int[] cell) {
			this.cell = cell;
			this.width = width;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visitNode(Node node, int depth, Boolean isLeft) {
			EntryList list = (EntryList) node.getValue();
			if (list != null) {
				for (LinkedListEntry e = list.head; e != null; e = e.next) {
					Chunk chunk = e.elt.chunk;
					if (contains(chunk.idxSets, cell, width)) {
						value = e.elt.getValue();
						found = true;
						prune(true);
						return false;
					}
				}
			}
			return !found;
		}
	}

	static class ShortCellVisitor extends PatriciaTrie.AbstractVisitor {
		int[] cell;
		Object value;
		int width;
		boolean found;

		public ShortCellVisitor(int width, int[] cell) {
			this.cell = cell;
			this.width = width;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visitNode(Node node, int depth, Boolean isLeft) {
			EntryList list = (EntryList) node.getValue();
			if (list != null) {
				for (LinkedListEntry e = list.head; e != null; e = e.next) {
					Chunk chunk = e.elt.chunk;
					if (contains(chunk.idxSets, cell, width)) {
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

	/**
	 * Sums the cell counts of all chunks. If the long sum wraps negative the walk stops and
	 * Long.MAX_VALUE is returned, e.g. two chunks of 2^62 cells each sum past 2^63 - 1.
	 */
	@Override
	public final long getCrossingCount() {
		final long[] count = new long[1];
		visitChunks(new AbstractPatrieChunkVisitor(null) {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				count[0] += chunk.size();
				return (count[0] >= 0);
			}
		});
		return (count[0] >= 0 ? count[0] : Long.MAX_VALUE);
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final int[] getMaxVals() {
		return this.maxVals;
	}

	@Override
	public final int getDimensionality() {
		return width;
	}

	@Override
	public final String toString() {
		// Each chunk is printed with the formatter, followed by its value; entries are separated
		// by a comma and newline.
		final StringBuilder sb = new StringBuilder(128);
		NumberFormat nf = NumberFormat.getInstance();
		sb.append(StringUtils.getIdentity(this));
		sb.append("={cells=").append(nf.format(getCrossingCount()));
		sb.append(" size=").append(nf.format(size()));
		sb.append(" chunks=[\n");

		final ChunkFormatter fmt = this.formatter;
		visitChunks(new AbstractPatrieChunkVisitor(null) {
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
	 * Builds the entries that insert and the Mutator store, so the NodeMapEntry casts in delete
	 * and insert hold for them.
	 */
	NodeMapEntry newMapEntry(Chunk chunk, Object val) {
		return new NodeMapEntry(chunk, val);
	}

	@Override
	public void visitChunks(final ChunkVisitor visitor) {
		this.trie.visitLeaves(new PatriciaTrie.AbstractVisitor() {

			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				EntryList elist = (EntryList) node.getValue();

				if (null == elist)
					return true;

				boolean continueVisiting = true;
				LinkedListEntry e = elist.head;
				for (; e != null && continueVisiting; e = e.next) {
					continueVisiting = visitor.visitChunk(e.elt.getChunk(), e.elt.getValue());
				}

				return continueVisiting;
			}
		});
	}

	/**
	 * Entry list that keeps a back link to the trie node it is stored on; delete clears that link
	 * once the list is empty.
	 */
	static class NodeEntryList extends EntryList {
		private static final long serialVersionUID = 1L;

		PatriciaTrie.Node node;

		/**
		 * Links both ways at once: the list records the node and the node's value becomes this
		 * list.
		 */
		public NodeEntryList(Node node) {
			setNode(node);
			node.setValue(this);
		}

		public NodeEntryList() {
			super();
		}

		public PatriciaTrie.Node getNode() {
			return this.node;
		}

		public void setNode(Node node) {
			this.node = node;
		}
	}

	/**
	 * Map entry that records the trie node it was filed under; insert sets it.
	 */
	public static class NodeMapEntry extends MapEntry {
		private static final long serialVersionUID = 1L;
		PatriciaTrie.Node node;

		protected NodeMapEntry(Chunk chunk, Object val) {
			super(chunk, val);
		}

		public PatriciaTrie.Node getNode() {
			return node;
		}

		public void setNode(PatriciaTrie.Node node) {
			this.node = node;
		}
	}

	/**
	 * Scratch state for one add, remove or intersect call. It is reused through getMutator, so it
	 * must not serve two calls at once.
	 */
	private final class Mutator implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * delta, cross and work split stored entries; remDelta and remCross split remainder
		 * pieces, so cross survives removeFromRemainder for the later fillDelta.
		 */
		private final IndexSet[] delta;
		private final IndexSet[] remDelta;
		final IndexSet[] cross;
		private final IndexSet[] remCross;
		private final IndexSet[] work;
		/**
		 * Value of the stored entry being split; insertDelta gives it to each piece.
		 */
		Object value;
		/**
		 * Pieces queued during an overlap walk; insertPendingInserts adds them to the trie
		 * afterwards and clears the list.
		 */
		transient LinkedListEntry inserts;
		int mWidth;
		/**
		 * Parts of the incoming chunk not yet found covered by a stored entry.
		 */
		transient LinkedListEntry remainder;

		Mutator(int width) {
			this.mWidth = width;
			this.delta = new IndexSet[width];
			this.cross = new IndexSet[width];
			this.work = new IndexSet[width];
			this.remDelta = new IndexSet[width];
			this.remCross = new IndexSet[width];
		}

		void reset() {
			remainder = null;
		}

		/**
		 * Starts the remainder as the whole chunk and, for each overlapping entry, records the
		 * overlap with the entry's value and cuts it from the remainder. The map's entries are
		 * left as stored. Returns what is left, or null once everything is covered, which also
		 * ends the walk early.
		 */
		LinkedListEntry intersect(final Chunk chunk, final ArrayList<MapEntry> intersection) {

			final Chunk qChunk = toImmutable(chunk);
			// Boolean.TRUE is a placeholder; only the chunks of remainder entries are read.
			remainder = new LinkedListEntry(new NodeMapEntry(chunk, Boolean.TRUE), null);

			visitOverlaps(chunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry e) {
					if (!intersects(existing.idxSets, qChunk.idxSets))
						return true;

					// walk the remainder list and remove the chunks that
					// intersect.
					Chunk c = new Chunk(cross);
					value = e.elt.val;
					MapEntry entry = newMapEntry(c, value);
					intersection.add(entry);
					removeFromRemainder(c);
					if (remainder == null)
						return false;
					return true;
				}
			});
			insertPendingInserts();

			return remainder;
		}

		private void insertPendingInserts() {
			for (LinkedListEntry e = inserts; e != null; e = e.next)
				insert((NodeMapEntry) e.elt);
			inserts = null;
		}

		void fillDelta(IndexSet[] existing) {
			fillDelta(existing, this.delta, this.cross);
		}

		/**
		 * Builds delta[i] from existing[i] and cross[i] per dimension; insertDelta treats an empty
		 * delta[i] as meaning the entry adds nothing outside the overlap in that dimension.
		 */
		void fillDelta(IndexSet[] existing, IndexSet[] delta, IndexSet[] cross) {
			for (int i = 0; i < this.mWidth; i++) {
				delta[i] = ImmutableIndexSetFactory.getDeltaImmutableIndexSet(existing[i], cross[i]);
			}
		}

		/**
		 * Without preferExisting every overlapping entry is deleted, its outside parts are
		 * re-queued with its old value, and the whole new chunk is inserted with newOwner. With
		 * preferExisting only the uncovered remainder gets newOwner, and onIntersection decides
		 * whether each overlap takes a new value.
		 */
		void add(Chunk chunk, Object newOwner, boolean preferExisting) {
			remainder = preferExisting ? new LinkedListEntry(new NodeMapEntry(toImmutable(chunk),
					Boolean.TRUE), null) : null;

			final Chunk qChunk = chunk;

			visitOverlaps(chunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry e) {

					if (!intersects(existing.idxSets, qChunk.idxSets))
						return true;

					// segregate existing into delta and cross
					value = e.elt.val;
					if (!preferExisting) {
						delete(node, list, (NodeMapEntry) e.elt);
						fillDelta(existing.idxSets);
						insertDelta(existing.idxSets, 0);
					} else {
						// if both preferExisting and overwritable then notify
						// by calling onItersection and then insert
						// the result.

						Chunk c = new Chunk(cross);
						// Runs before fillDelta because it uses remCross and remDelta, leaving
						// cross holding this entry's overlap.
						removeFromRemainder(c);
						Object o = onIntersection(c, e.elt.val, newOwner);
						if (o != null) {
							delete(node, list, (NodeMapEntry) e.elt);
							fillDelta(existing.idxSets);
							insertDelta(existing.idxSets, 0);
							// The overlap goes back in with the value onIntersection returned,
							// next to the split-off parts of the old entry.
							inserts = new LinkedListEntry(newMapEntry(c, o), inserts);
						}

						// stop once nothing of the new chunk remains
						if (remainder == null)
							return false;
					}

					return true;
				}
			});

			// insert the remaining chunks (preferExisting)
			while (remainder != null) {
				NodeMapEntry e = (NodeMapEntry) remainder.elt;
				// Each remaining piece carries the Boolean.TRUE placeholder until here, where it
				// gets the new value.
				e.val = newOwner;
				insert(e);
				remainder = remainder.next;
			}

			if (!preferExisting) {
				// Stored entries hold immutable index sets, so the caller's mutable sets are not
				// kept.
				chunk = toImmutable(chunk);
				insert(chunk, newOwner);
			}

			insertPendingInserts();
		}

		/**
		 * Rebuilds remainder without qChunk's region: pieces that miss qChunk are kept, and each
		 * piece that overlaps is replaced by its parts outside the overlap. additions becomes the
		 * new remainder, null if nothing is left.
		 */
		void removeFromRemainder(Chunk qChunk) {
			LinkedListEntry entry = this.remainder;
			LinkedListEntry prev = null;
			LinkedListEntry additions = null;

			while (entry != null) {
				MapEntry e = entry.elt;
				Chunk existing = e.chunk;

				boolean isect = PatrieChunkMap.intersects(existing.idxSets, qChunk.idxSets, this.remCross, this.mWidth);
				if (!isect) {
					entry = entry.next;
					additions = new LinkedListEntry(newMapEntry(existing, Boolean.TRUE), additions);
					continue;
				}

				if (prev == null) {
					this.remainder = entry.next;
					entry = entry.next;
				} else {
					prev.next = entry.next;
					entry = entry.next;
				}
				fillDelta(existing.idxSets, this.remDelta, this.remCross);
				additions = insertDelta(existing.idxSets, 0, -1,
						this.work, this.remDelta, this.remCross, additions);
			}
			this.remainder = additions;
		}

		/**
		 * Deletes every entry overlapping qChunk and re-queues its parts outside the overlap with
		 * its old value. When intersection is non-null, each overlap is added to it.
		 */
		void remove(final Chunk qChunk, final ArrayList<Chunk> intersection) {

			visitOverlaps(qChunk, new OverlapVisitor() {
				@Override
				public boolean visit(Chunk existing, Node node, NodeEntryList list, LinkedListEntry e) {
					if (!intersects(existing.idxSets, qChunk.idxSets))
						return true;

					if (intersection != null) {
						Chunk c = new Chunk(cross);
						intersection.add(c);
					}

					value = e.elt.val;
					delete(node, list, (NodeMapEntry) e.elt);
					fillDelta(existing.idxSets);
					insertDelta(existing.idxSets, 0);

					return true;
				}
			});
			insertPendingInserts();
		}

		/**
		 * Wraps the static test using this Mutator's cross, which callers then read as the
		 * overlap.
		 */
		boolean intersects(IndexSet[] existing, IndexSet[] chunk) {

			boolean isect = PatrieChunkMap.intersects(existing, chunk, cross, this.mWidth);
			if (isect & debug) {
				NumberFormat nf = NumberFormat.getInstance();
				logger.debug("intersection: size=" + nf.format(IndexSet.getCrossingCount(cross))
					+ " " + StringUtils.toString(this.cross));
			}

			return isect;
		}

		/*
		 * Insert the delta for the ith index into the insert list
		 */
		void insertDelta(IndexSet[] existing, int idx) {
			this.inserts = insertDelta(existing, idx, -1, this.work, delta, this.cross, this.inserts);
		}

		/**
		 * Recursively splits existing minus cross into disjoint chunks. magic is the first
		 * dimension holding a delta in the current piece; dimensions before it use cross,
		 * dimensions after it use existing. Example: existing rows{0..3} x cols{0..3} and cross
		 * rows{1,2} x cols{2,3} give delta rows{0,3}, cols{0,1}. This yields rows{0,3} x
		 * cols{0..3} (8 cells) and rows{1,2} x cols{0,1} (4 cells): 12 of 16, the overlap's 4
		 * cells left out.
		 */
		LinkedListEntry insertDelta(IndexSet[] existing, int idx, int magic,
				IndexSet[] work, IndexSet[] delta, IndexSet[] cross, LinkedListEntry list) {
			if (delta[idx].size() == 0) {
				work[idx] = existing[idx];
			} else if (magic < 0) {
				magic = idx;
				work[idx] = delta[idx];
			} else {
				work[idx] = existing[idx];
			}

			if (idx == this.mWidth - 1) {
				// With magic still negative every dimension used cross, which is the overlap
				// itself, so nothing is emitted.
				if (magic >= 0) {
					Chunk c = new Chunk(work);
					MapEntry e = newMapEntry(c, value);
					list = new LinkedListEntry(e, list);
					if (magic == idx)
						magic = -1;
				}
			} else {
				list = insertDelta(existing, idx + 1, magic, work, delta, cross, list);
				// After the pieces that use delta at this dimension, the recursion is repeated
				// with cross here so later dimensions can contribute their own deltas.
				if (delta[idx].size() > 0 && magic == idx) {
					magic = -1;
					work[idx] = cross[idx];
					list = insertDelta(existing, idx + 1, magic, work, delta, cross, list);
				}
			}

			return list;
		}
	}

	/**
	 * Finds the node from the entry's bounds, removes the entry from its list and decrements size.
	 * Unlike delete, an emptied list stays on its node.
	 */
	public void remove(MapEntry entry) {
		Chunk chunk = entry.chunk;
		Chunklet bounds = chunk.toChunklet(getDimensionality());
		Key key = trie.newKey(bounds);
		Node node = trie.nodeFor(bounds, key);
		NodeEntryList list = (NodeEntryList) node.getValue();
		list.remove(entry);
		--size;
	}

	@Override
	public void visit(final ChunkMap.Visitor visitor) {
		this.trie.visit(new PatriciaTrie.AbstractVisitor() {
			@Override
			public boolean visitNode(Node node, int depth, Boolean isLeft) {
				NodeEntryList list = (NodeEntryList) node.getValue();
				boolean go = true;
				if (list != null) {
					LinkedListEntry next = list.head;
					for (; next != null & go; next = next.next) {
						go = visitor.visit(node, next.elt.chunk, next.elt.val);
					}
				}
				return go;
			}
		});
	}

	@Override
	public void add(ChunkMap map) {
		copy((PatrieChunkMap) map);
	}

	@Override
	public void visitLeaves(PatriciaTrie.Visitor visitor) {
		this.trie.visitLeaves(visitor);
	}
}
