/*
 * Abstract base joining PatriciaTrie's visitor skeleton with the ChunkVisitor interface.
 */
package com.ralnoro.solutions.odcs.collections;

public abstract class AbstractChunkVisitor extends PatriciaTrie.AbstractVisitor implements ChunkVisitor {

}
