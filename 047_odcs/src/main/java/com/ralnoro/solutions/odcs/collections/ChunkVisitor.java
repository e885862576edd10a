package com.ralnoro.solutions.odcs.collections;

/**
 * Implementations return false from visitChunk to end the traversal early.
 */
public interface ChunkVisitor extends PatriciaTrie.Visitor {
	/**
	 * Called back for a visited chunk.
	 *
	 * @param chunk
	 * @param data
	 * @return true if the traverse should continue; false if it should return
	 *         immediately
	 */
	public boolean visitChunk(Chunk chunk, Object data);
}
