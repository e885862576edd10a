package com.ralnoro.solutions.odcs.util;

/**
 * Monitor for tracking memory use of a trie cube.
 */
public final class TrieMonitor {
    
    private long bytes;
    private long subTries;
    
    /**
     * Add to the bytes used by this cube
     * @param addedBytes
     */
    public void addBytes( long addedBytes )
    {
        // There is no check for negative amounts or overflow; negative values simply lower the
        // total.
        bytes+= addedBytes;
    }
    /**
     * Add values representing a change in memory use to the current inventory of use by the cube. 
     * @param addedSubtries
     * @param addedBytes
     */
    public void addValues( long addedSubtries, long addedBytes )
    {
        // Both counters change together so they stay consistent for one change in use. Negative
        // arguments reduce usage.
        subTries += addedSubtries;
        bytes += addedBytes;        
    }
    /**
     * Get the bytes used by this memory monitor
     * @return Returns the bytes.
     */
    public long getBytes() {
        return bytes;
    }
    /**
     * Set the number bytes used by this monitor
     * @param bytes The bytes to set.
     */
    public void setBytes(long bytes) {
        // This overwrites the running total rather than adding to it.
        this.bytes = bytes;
    }
    /**
     * Get the total subtries used by this monitor
     * @return Returns the subTries.
     */
    public long getSubTries() {
        return subTries;
    }
    /**
     * Set the total subtries used by this monitor
     * @param subTries The subTries to set.
     */
    public void setSubTries(long subTries) {
        this.subTries = subTries;
    }
    /**
     * Get a string showing current monitor values.
     * @return String representing current values
     */
    public String getUsageInfo() {
        // Output looks like "SubTries: 3 Bytes: 4096".
        StringBuffer monitorInfo = new StringBuffer( "SubTries: " );
        monitorInfo.append( subTries );
        monitorInfo.append( " Bytes: " );
        monitorInfo.append( bytes );
        return monitorInfo.toString();
    }
}
