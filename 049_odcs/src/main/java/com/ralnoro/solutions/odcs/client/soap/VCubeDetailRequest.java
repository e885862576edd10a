package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

public class VCubeDetailRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private int vcubeId;
    private int[] dimTypeIds;
    private int[][] memberIds;


    // Compressed form of the member IDs
    private String[] compMemberIds;


    private int options;

    /**
     * Get the array of dimension type ids for which the members should be returned.
     * 
     * @return the array of dimension type ids for which the members should be returned
     */
    public int[] getDimTypeIds() {
        return dimTypeIds;
    }


    /**
     * @param ids
     *            array of dimension type ids for which the members should be returned
     */
    public void setDimTypeIds(int[] ids) {
        this.dimTypeIds = ids;
    }


    public int getOptions() {
        return options;
    }

    public void setOptions(int options){
        this.options = options;
    }

    public int getVcubeId() {
        return vcubeId;
    }

    public void setVcubeId(int vcubeId) {
        this.vcubeId = vcubeId;
    }


    public void setMemberIds(int[][] memberIds){
        this.memberIds = memberIds;
    }
    
    public int[][] getMemberIds() {
        if (memberIds == null) {
            // When no compressed data exists but dimension types are known, one null string is
            // made per dimension type. This lets decompression return one entry per dimension.
            if (dimTypeIds != null && (compMemberIds == null || compMemberIds.length == 0)) {
                compMemberIds = new String[dimTypeIds.length];
            }
            memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
        }
        return memberIds;
    }

    /**
     * Sets compressed member IDs
     * 
     * @param compressedMemberIds  the member IDs compressed as strings
     */
    public void setCompressedMemberIds(String compressedMemberIds[]) {
        this.compMemberIds = compressedMemberIds;
        // Setting the compressed form clears the cached arrays, so the next getMemberIds decodes
        // the new strings.
        this.memberIds = null;
    }
}
