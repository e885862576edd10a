package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * An implementation of {@link ChunkMap} that is backed by a Patricia trie and
 * internally implements the concept of a Chunklet.
 * <p>
 * A Chunklet is just like a Chunk, but is also rectangular.  This means that 
 * only the upper and lower bounds of each constituent set is stored, rather 
 * than a BitSet.
 * </p><p>
 * By breaking chunks into Chunklets we simplify the problem of detecting 
 * the interesection of multiple objects into comparing the bounds of each 
 * dimension, which is done by the Patricia trie implementation.
 * </p>
 * <p>
 * Debug logging that formats chunks is guarded by a conditional that
 * inspects the value of the debugging flag.
 * </p><p>
 * Work is left to subclasses to determine what to do when two or more 
 * chunklets intersect.
 * </p>
 */
public class PatrieChunkletMap extends BasePatrieChunkMap implements ChunkMap 
	{
	ChunkFormatter formatter;
	private static final long serialVersionUID = 1L;
	private final static Logger logger = Logger.getLogger( PatrieChunkletMap.class );
	/**
	 * The flag is read once at construction, so changing the log level later does not turn this
	 * instance's split and intersect logging on or off.
	 */
	private boolean debug = logger.isDebugEnabled();

	/**
	 * Creates an empty map.
	 * @param maxVals the maximum value of each dimension
	 * @param width the width of the map
	 * @param indexMapper the index mapper
	 */
	public  PatrieChunkletMap( int[] maxVals, int width, IndexMapper indexMapper ) {
		super( maxVals, width, indexMapper );
	}

	/**
	 * Copy constructor that creates the object from chunklets in another <code>PatrieChunkletMap</code> object.
	 * @param other the map to copy
	 */
	@SuppressWarnings("unchecked")
	public PatrieChunkletMap( PatrieChunkletMap other ) {
		this( other.getMaxVals(), other.getWidth(), other.getIndexMapper() );
		assert this.size() == 0;
		copy( other );
	}

	/**
	 * Into an empty map the whole trie is cloned. Otherwise every valued node of the other trie is
	 * re-added as one chunklet through add, so overlaps go through the normal insertion path.
	 */
	private void copy( PatrieChunkletMap other ) {
		assert this != other;
		try {
			if (this.size() == 0) {
				this.trie = (PatriciaTrie)other.trie.clone();
			} else {
				// One chunklet and one list are reused for every node. This relies on add not
				// keeping a reference to either after it returns.
				final Chunklet chunklet = new Chunklet();
				final ArrayList<Chunklet> chunklets = new ArrayList<Chunklet>();
				other.trie.visit( new PatriciaTrie.AbstractVisitor(){
					public boolean visitNode( PatriciaTrie.Node node, int depth, Boolean isLeft ) {
						Object value = node.getValue();
						if (value != null) {
							BasePatrieChunkMap.copyBounds( node, chunklet );
							chunklets.clear();
							chunklets.add( chunklet );
							PatrieChunkletMap.this.add( value, chunklets, false );
						}
						return true;
					}
				} );
			}
		}
		catch (CloneNotSupportedException e) {
			throw new RuntimeException( e );
		}
	}

	/**
	 * This method is called when two or more chunklets intersect and is responsible 
	 * for returning a value that combines the old and the new one.
	 * <p>This implementation returns <code>null</code>.  Subclasses need to override this method if 
	 * they want to be able to handle intersecting data.
	 * </p>
	 * 
	 * @param chunk the new chunk being added
	 * @param chunklet the new chunklet being added
	 * @param oldValue the previous value of the map
	 * @param newValue the value being added
	 */
	protected Object onIntersection( Chunk chunk, Chunklet chunklet, Object oldValue, Object newValue ) {
		return null;
	}

	public final Object get( int[] cell ) {
		PatriciaTrie.Node node = getCell( cell );
		return node == null ? null : node.getValue();
	}


	public final Object get( Chunk chunk ) {
		PatriciaTrie.Node node = getNode( chunk );
		return node == null ? null : node.getValue();
	}

	
	public final Collection<Chunk> getChunks( Collection<Chunk> c ) {
		final Collection<Chunk> chunks = new IdentityHashSet( size() );
		visitChunks( new AbstractPatrieChunkVisitor( indexMapper ) {

			public boolean visitChunk( Chunk chunk, Object value ) {
				chunks.add( chunk );
				return true;
			}

		} );
		return chunks;
	}

	/**
	 * This is the sum of node sizes over all leaves, which is the number of cells covered.
	 * toString prints it as "cells".
	 */
	public final long getCrossingCount() {
		final long count[]= {0};
		visitLeaves( new PatriciaTrie.AbstractVisitor() {

			public boolean visitNode( PatriciaTrie.Node node, int depth,
					Boolean isLeft ) {

				long nodeCount = node.size();

				count[ 0 ] += nodeCount;
				return true;
			}

		} );
		return count[0];
	}

	public final int getDimensionality() {
		return width;
	}

	
	public final int[] getMaxVals() {
		return maxVals;
	}

	
	/**
	 * The argument is changed in place. On return it holds only the pieces that matched nothing in
	 * the map, and the returned entries hold the overlapping pieces with their values.
	 */
	public final Collection<MapEntry> intersect( Collection<Chunk> chunks ) {
		Collection<MapEntry> set = new ArrayList<MapEntry>();
		ArrayList<Chunk> rem = new ArrayList<Chunk>();
		for (Chunk chunk: chunks) {
			intersect( chunk, set, rem );
		}
		chunks.clear();

		if (rem.size() > 0) {
			chunks.addAll( rem );
		}
		return set;
	}

	/**
	 * This works through a stack of chunklets. Each one is range-searched, and its overlap with
	 * the found node becomes an entry. The non-overlapping remainders are pushed back and searched
	 * again, until each piece either overlaps or finds no node.
	 */
	private void intersect( Chunk chunk, Collection<MapEntry> set, ArrayList<Chunk> remainingChunks ) {
		ArrayList<Chunklet> bOnly = new ArrayList<Chunklet>(); // holder
		ArrayList<Chunklet> chunklets = mapAndSplit( chunk );
		IndexMapper idxMapper = indexMapper;
		while (chunklets.size() > 0) {
			Chunklet chunklet = chunklets.remove( chunklets.size() - 1);
	        
			Chunklet range = chunklet;
			PatriciaTrie.Node node = trie.quickRangeSearch( range.lBounds, range.hBounds );
			// No stored chunklet meets this range, so the whole piece is reported as remaining.
			if (node == null) {
				// this implies: add that to rem and skip the rest
				Chunk remChunk = chunklet.toChunk(idxMapper);
				remainingChunks.add( remChunk );
				continue;
			}
			// we might intersect, get bOnly
			bOnly.clear();
			Chunklet work = new Chunklet();
			copyBounds( node, work );
			
			// intersect with chunklet and get overlapping chunklet
			Chunklet overlap = work.split( chunklet, null, bOnly );

			if (debug) {
				logger.debug("interset: split chunklet into 1 overlapping, and " + bOnly.size() + " new chunklets");
			}
			
			// split remaining...
			if (bOnly.size() > 0) {
				// Remainders are pushed back because they may still meet other nodes in the trie.
				chunklets.addAll( bOnly );
			}
			
			if (overlap != null) {
				// the intersection
				Chunk iChunk = overlap.toChunk(idxMapper);
				MapEntry e = newMapEntry( iChunk, node.getValue() );
				set.add( e );
			}
		}
	}


	public final boolean isEmpty() {
		return size() == 0;
	}


	@Deprecated
	public final Iterator<MapEntry> iterator() {
		Collection<MapEntry> entries = new IdentityHashSet<MapEntry>( size() );
		visitChunks( new NodeToMapEntryChunkVisitor( indexMapper, entries ) );
		return entries.iterator();
	}

	static class NodeToMapEntryChunkVisitor extends AbstractPatrieChunkVisitor {

		Collection<MapEntry> entries;
		
		public NodeToMapEntryChunkVisitor( IndexMapper indexMapper, Collection<MapEntry> entries ) {
			super( indexMapper );
			this.entries = entries;
		}

		public boolean visitChunk( Chunk chunk, Object value ) {
			entries.add( newMapEntry( chunk, value ) );
			return true;
		}
		
	}

	static MapEntry newMapEntry( Chunk chunk, Object value ) {
		return new MapEntry( chunk, value );
	}


	public final Collection<Chunk> remove( Collection<Chunk> chunks, boolean wantsIntersection ) {
		// When wantsIntersection is false, null is passed through and returned.
		ArrayList<Chunk> intersectingChunks = wantsIntersection ? new ArrayList<Chunk>() : null; 
		for (Chunk chunk: chunks) {
			this.remove( chunk, intersectingChunks );
		}	
		return intersectingChunks;
	}

	
	public IndexMapper getIndexMapper() {
		return indexMapper;
	}


	/**
	 * nextVal is ignored, and the entry's chunk is always removed.
	 */
	protected void delete( MapEntry e, Object nextVal ) {
		remove( e.getChunk() );
	}


	protected void insert( MapEntry e ) {
		add( e.getChunk(), e.getValue(), false, true );
	}


	public final void setFormatter( ChunkFormatter formatter ) {
		this.formatter = formatter;
	}

	// returns a list of Chunklet objects. If the chunk given was split during the map operation 
	// then as many Chunklets as are needed to map the given chunk are returned
	protected ArrayList<Chunklet> mapAndSplit( Chunk chunk ) {
		ArrayList<Chunklet> chunklets = chunk.mapAndSplit( width, null, indexMapper );
		// The non-short-circuit & still works here, because both operands are plain booleans with
		// no side effects.
		if (debug & chunklets.size() > 1) {
			String chunkString = formatter == null ? chunk.toString() : chunk.toString( formatter );
			logger.debug( "Split chunk into "  + chunklets.size() + " chunklets: " + chunkString );
		}
		return chunklets;
	}

	
	public String toString() {
		StringBuilder sb = new StringBuilder( 0x800 );
		toString( sb );
		return sb.toString();
	}

	
	public void toString( final StringBuilder b ) {
		NumberFormat nf = NumberFormat.getNumberInstance();
		b.append( StringUtils.getIdentity( this ) );
		b.append( "={cells=" ).append( nf.format( getCrossingCount() ) );
		b.append( " size=" ).append( size() );
		b.append( " chunks=[\n" );
		int len = b.length();
		ChunkVisitor visitor = new AbstractPatrieChunkVisitor( indexMapper ) {

			public boolean visitChunk( Chunk chunk, Object value ) {
				b.append( ' ' ).append(chunk.toString(PatrieChunkletMap.this.formatter)).append( " value=" ).append(value);
				b.append( ",\n" );
				return true;
			} 

		};
		// If visiting fails, the partial chunk list is cut back to just after the header, and the
		// raw trie dump is printed instead.
		try {
			visitChunks( visitor );
		}
		catch (Exception e) {
			b.setLength( len );
			trie.toString( b );
		}
		b.append( " ]}" );
	}

	public void visitChunks( final Visitor visitor ) {
		this.visitLeaves( new PatriciaTrie.AbstractVisitor() {
			public boolean visitNode( PatriciaTrie.Node node, int depth, Boolean isLeft ) {
				// Returning the visitor's result lets it stop the walk early.
				return visitor.visit( node, null, node.getValue() );
			}
		} );
	}


	public void visit( Visitor visitor ) {
	}


	public void add( ChunkMap map ) {
		// This throws ClassCastException if the map is not a PatrieChunkletMap.
		copy( (PatrieChunkletMap) map );
		
	}


	public int getWidth() {
		return width;
	}

}
