package com.ralnoro.solutions.odcs.collections;

/**
 * A simple linked list of chunks
 * 
 * Ctor, but no need for getter/setters
 * 
 */
public final class LinkedChunk {

    public Chunk chunk;
    
    public LinkedChunk next;
    
    /**
     * Chains two chunks together, takes the other chunk
     * @param chunk
     * @param next
     */
    public LinkedChunk(Chunk chunk, LinkedChunk next) {
        this.chunk = chunk;
        this.next = next;
    }
    
    /**
     * Always returns true, so the check can sit inside an assert; each chunk in the chain is
     * tested against c.
     */
    public boolean assertNonIntersecting(Chunk c) {
       for (LinkedChunk lc = this; lc != null; lc = lc.next) {
           assert (!lc.chunk.intersects(c));
       } 
       return true;
    }

}
