package com.ralnoro.solutions.odcs.client.op.membermapping;

import java.io.File;
import java.io.IOException;
import java.util.TreeSet;

/**
 * This interface is used to represent a mapping of new member IDs to old member IDs.
 */
public interface MemberMapper
{
    /**
     * Sets the file that will contain the mapping.
     */
    void setFile(File file);
 
    /**
     * Adds a mapping between new and old members.
     * @param column The column (dimension index) the members belong to.
     * @param newMID The member ID that will be mapped to.
     * @param oldMID A member ID that will be mapped to another.
     */
    void add(int column, int newMID, int oldMID) throws IOException;
    
    /**
     * Get, per column, the set of old member IDs mapped to the given new member IDs.
     * Each set also contains the new member ID itself.
     */
    TreeSet[] get(int[] newMID) throws IOException;
    
    /**
     * Call this before calling get().
     */
    void openForReading() throws IOException;
    
    /**
     * Call this before calling add().
     */
    void openForWriting() throws IOException;
    
    /**
     * Call this when done with get() and add().
     */
    void close() throws IOException;
    
}
