/*
 * Returns property values together with member ids and indexes. The id and index arrays can also
 * be read as compressed strings, which are built lazily.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

public class HierarchyMemberPropertyValueResponse
   implements Serializable
{
    private int[] mbrIds;
    private int[] indexes;
	private String[] propVals;
    private String compMbrIds;
    private String compIndexes;
    
	public String[] getPropertyValues() {
		return propVals;
	}

	public void setPropertyValues(String[] propVals) {
		this.propVals = propVals;
	}
    
    public String getCompressedIndexes()
    {
        // Compresses indexes on the first call and caches the string. setIndexes does not clear
        // the cache, so indexes must be set before the first read.
        if (this.compIndexes == null) this.compIndexes = CompressionUtil.compressIntArrayToString(this.indexes, 0, false);
        return this.compIndexes;
    }
    
    public int[] getIndexes()
    {
        return this.indexes;
    }
    
    public void setIndexes(int[] indexes)
    {
        this.indexes = indexes;
    }    
    
    public String getCompressedMemberIds()
    {
        // Uses the same lazy caching as getCompressedIndexes, but passes 1 instead of 0 as the
        // second argument. setMemberIds does not reset compMbrIds.
        if (this.compMbrIds == null) this.compMbrIds = CompressionUtil.compressIntArrayToString(mbrIds, 1, false);
        return compMbrIds;
    }    
    
    public int[] getMemberIds()
    {
        return mbrIds;
    }
    
    public void setMemberIds(int[] mbrIds)
    {
       this.mbrIds = mbrIds;
    }        
    


}
