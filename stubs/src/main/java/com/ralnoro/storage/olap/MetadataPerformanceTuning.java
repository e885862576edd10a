// Stand-in for the maker's com.ralnoro.storage.olap.MetadataPerformanceTuning: the tuning of the shared members cache.
package com.ralnoro.storage.olap;

/**
 * Holds the three values given to its constructor, unchecked and fixed.
 */
public class MetadataPerformanceTuning
{
    private int bufferSize;

    private int lookAhead;

    private int maxFilters;

    public MetadataPerformanceTuning(int bufferSize, int lookAhead, int maxFilters)
    {
        this.bufferSize = bufferSize;
        this.lookAhead = lookAhead;
        this.maxFilters = maxFilters;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public int getLookAhead()
    {
        return lookAhead;
    }

    public int getMaxFilters()
    {
        return maxFilters;
    }
}
