/*
 * Maps each given chunk to its own ChunkVisit in a ChunkMap and reads or marks single crossings
 * through it. A null chunk collection leaves the map empty; each chunk is added with conflict
 * analysis skipped.
 */
package com.ralnoro.solutions.odcs.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A class for turning a set of chunks into a {@link ChunkMap}.
 * 
 *
 */
public final class VisitMap implements Serializable {
	private final ChunkMap map;

	
	public VisitMap(int[] maxVals, Collection chunks, IndexMapper indexMapper ) {
		this.map = ChunkMap.Factory.newMap( maxVals, indexMapper );
		if (chunks != null) {
			Iterator itr = chunks.iterator();
			while (itr.hasNext() ) {
				Chunk chunk = (Chunk) itr.next();
				map.add( chunk, new ChunkVisit( chunk ), false, true );
			}
		}
	}
	
	public ChunkVisit get( Chunk chunk ) {
		return (ChunkVisit) map.get( chunk );
	}
	
	/**
	 * The crossing must fall inside an added chunk, since the ChunkVisit is used unchecked.
	 */
	public void set( int[] crossing ) {
		ChunkVisit cv = (ChunkVisit) map.get( crossing );
		cv.set( crossing );
	}

	public boolean get( int[] crossing ) {
		ChunkVisit cv = (ChunkVisit) map.get( crossing );
		return cv.get( crossing );
	}
	
}
