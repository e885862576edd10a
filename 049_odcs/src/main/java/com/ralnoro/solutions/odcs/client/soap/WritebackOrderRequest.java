package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This is the object to pass into the writeback order call
 * that holds the members for each dimension
 * in the cube.
 */
public class WritebackOrderRequest implements Serializable {
    
    private int vCubeId;
    private int[] dimIds;
    /**
     * Transient, so the member IDs cross serialization only as compMemberIds. No readObject
     * exists, and getMemberIds decodes the strings lazily instead.
     */
    private transient int[][] memberIds;
    
    // Compressed form of the member IDs, used for serialization
    private String[] compMemberIds;
    
    
    /**
     * Sets the vcube
     * 
     * @param cubeID  the cube id
     */
    public void setVCube(int cubeID) {
        this.vCubeId = cubeID;
    }
    
    /**
     * Returns the vcube id
     * 
     * @return  the cube Id
     */
    public int getVCube() {
        return vCubeId;
    }
    
    /**
     * Returns the dimension IDs
     * 
     * @return  the dimension IDs
     */
    public int[] getDimensionIds() {
        return dimIds;
    }
    
    /**
     * Sets the dimensions IDs
     * 
     * @param dimIds  the dimension IDs
     */
    public void setDimensionIds(int[] dimIds) {
        this.dimIds = dimIds;
    }
    
    
    /**
     * Returns the array of all member IDs
     * 
     * @return the member IDs
     */
    public int[][] getMemberIds() {
        if (memberIds == null) {
            memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
        }
        return memberIds;
    }


    /**
     * Sets the member IDs of all dimensions
     * 
     * @param mbrIds  the array of member IDs
     */
    public void setMemberIds(int[][] mbrIds) {
        memberIds = mbrIds;
        compMemberIds = null; // Reset this value so the serialization chain works
    }
    
    /**
     * Sets compressed member IDs
     * 
     * @param compMbrIds  the member IDs compressed as strings
     */
    public void setCompressedMemberIds(String[] compMbrIds) {
        this.compMemberIds = compMbrIds;
        this.memberIds = null; // The serialization chain takes care of other direction
    }

    
    /**
    * Compresses the member ID arrays for serialization
    * 
    * @param out  object output stream for the serialization of fields
    */
    private void writeObject(ObjectOutputStream out) throws IOException {
       if (compMemberIds == null && memberIds != null) {
           // Each dimension's member array is compressed separately into the string at the same
           // index, so dimIds[i] still matches compMemberIds[i].
           this.compMemberIds = new String[memberIds.length];
           for(int i=0; i<memberIds.length; i++) {
               this.compMemberIds[i] = CompressionUtil.compressIntArrayToString(memberIds[i]);
           }
       }
       out.defaultWriteObject();
    }
    
}
