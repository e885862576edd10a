package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Simple class that handles a single selection of members in a
 * dimension.  It details the dimension, hierarchy, selected
 * members and excluded members.
 */
public class SingleDimAxis implements Serializable {
    
    private int dimId;
    private int hierId;
    /**
     * Transient, so only the compressed string fields travel through Java serialization.
     * writeObject fills those strings in first, and readObject rebuilds these arrays from them.
     */
    private transient int[] mbrIds;
    private transient int[] excludedMbrIds;
    
    // The member IDs compressed for serialization
    private String compMemberIds;
    private String compExcludedMbrIds;
    
    
    /**
     * This static method converts an array of SingleDimAxis objects to an array of Selector objects
     * 
     * @param axes the axes
     * @return the converted axes
     */
    public static Selector[] convert(SingleDimAxis[] axes) {
        Selector[] odcs = new Selector[axes.length];
        for(int i=0; i<axes.length; i++) {
            odcs[i] = axes[i].convert();
        }
        return odcs;
    }
    
    /**
     * Converts the axis
     * 
     * @return  the converted axis
     */
    public Selector convert() {
        Selector odcs = new Selector();
        
        odcs.setDimensionID(new DimensionID(dimId));
        odcs.setHierarchyID(new HierarchyID(hierId));
        // The uncompressed array is filled in lazily and cached. If both forms are null, mbrIds
        // stays null when it is handed to toMemberIdArray.
        if (compMemberIds != null && mbrIds == null) {
            mbrIds = CompressionUtil.uncompressStringToIntArray(compMemberIds);
        }
        MemberID[] odcsMbrIds = MemberID.toMemberIdArray(mbrIds); 
        odcs.setMemberIDs(odcsMbrIds);
        if (compExcludedMbrIds != null && excludedMbrIds == null) {
            excludedMbrIds = CompressionUtil.uncompressStringToIntArray(compExcludedMbrIds);
        }
        // The excluded IDs are only set on the Selector when present, so a Selector without
        // exclusions keeps its own default.
        if (excludedMbrIds != null) {
            MemberID[] odcsExclude = MemberID.toMemberIdArray(excludedMbrIds);
            odcs.setExcludedMemberIDs(odcsExclude);
        }
        return odcs;
    }
    
    
    /**
     * Return the hier id.
     * 
     * @return int
     */
    public int getHierarchyID() {
        return hierId;
    }
    /**
     * Set hier id.
     * 
     * @param hierId
     */
    public void setHierarchyID(final int hierId) {
        this.hierId = hierId;
    }

    /**
     * Get the member IDs
     * 
     * @return int[]
     */
    public int[] getMemberIDs() {
        if (mbrIds == null) {
            mbrIds = CompressionUtil.uncompressStringToIntArray(compMemberIds);
        }
        return mbrIds;
    }
    
    /**
     * Set the member IDs
     * 
     * @param mbrIds  array of IDs
     */
    public void setMemberIDs(int[] mbrIds) {
        this.mbrIds = mbrIds;
        // The two forms are kept exclusive: setting one clears the other, so a stale compressed
        // string is never written over new IDs.
        this.compMemberIds = null; // Reset this value so the serialization chain works
    }
    
    /**
     * Get the member IDs as a compressed string
     * 
     * @return String
     */
    public String getCompressedMemberIDs() {
        // The result is computed on each call but not cached, so a later writeObject can still
        // store its own copy.
        if (mbrIds != null && compMemberIds == null) {
            return CompressionUtil.compressIntArrayToString(mbrIds);
        }
        return compMemberIds;
    }

    /**
     * Sets compressed member IDs
     * 
     * @param compMbrIds  the member IDs compressed as a string
     */
    public void setCompressedMemberIDs(String compMbrIds) {
        this.compMemberIds = compMbrIds;
        this.mbrIds = null; // The serialization chain takes care of other direction
    }

    /**
     * Get the member IDs that are excluded from the member ID list.
     * 
     * @return int[]
     */
    public int[] getExcludedMemberIDs() {
        if (excludedMbrIds == null) {
            excludedMbrIds = CompressionUtil.uncompressStringToIntArray(compExcludedMbrIds);
        }
        return excludedMbrIds;
    }

    /**
     * Set the member IDs that are excluded from the member ID list.
     * 
     * @param mbrIds  array of IDs
     */
    public void setExcludedMemberIDs(int[] mbrIds) {
        this.excludedMbrIds = mbrIds;
        this.compExcludedMbrIds = null;
    }

    /**
     * Get the excluded member ID list as a compressed int array string.
     * 
     * @return String
     */
    public String getCompressedExcludedMemberIDs() {
        if (excludedMbrIds != null && compExcludedMbrIds == null) {
            return CompressionUtil.compressIntArrayToString(excludedMbrIds);
        }
        return compExcludedMbrIds;
    }

    /**
     * Sets excluded compressed member IDs
     * 
     * @param compExclMbrIds  the member IDs compressed as a string
     */
    public void setCompressedExcludedMemberIDs(String compExclMbrIds) {
        this.compExcludedMbrIds = compExclMbrIds;
        this.excludedMbrIds = null;
    }
    
    /**
     * Return the dim id.
     * 
     * @return int
     */
    public int getDimensionID() {
        return dimId;
    }
    
    /**
     * Set dim id.
     * 
     * @param dimId
     */
    public void setDimensionID(int dimId) {
        this.dimId = dimId;
    }
    
    /**
     * Size is the number included members in the member selection
     * 
     * @return the number of include members
     */
    public int size() {
        // Goes through getMemberIDs so the compressed form is decompressed first when needed.
        return getMemberIDs().length;
    }

    /**
    * Compresses the member ID arrays for serialization
    * 
    * @param out  object output stream for the serialization of fields
    */
    private void writeObject(ObjectOutputStream out) throws IOException {
       // The compressed string is filled in before defaultWriteObject, because the int arrays are
       // transient and would otherwise be lost.
       if (compMemberIds == null && mbrIds != null) {
           this.compMemberIds = CompressionUtil.compressIntArrayToString(mbrIds);
       }
       if (compExcludedMbrIds == null && excludedMbrIds != null) {
           this.compExcludedMbrIds = CompressionUtil.compressIntArrayToString(excludedMbrIds);
       }
       out.defaultWriteObject();
    }
    
    /**
    * Restores the member ID arrays from their compressed form
    * 
    * @param in  object input stream for the serialization of fields
    */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
       in.defaultReadObject();
       // This also runs when a compressed field is null, so the outcome then depends on what
       // uncompressStringToIntArray returns for null.
       mbrIds = CompressionUtil.uncompressStringToIntArray(compMemberIds);
       excludedMbrIds = CompressionUtil.uncompressStringToIntArray(compExcludedMbrIds);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("dimId=").append(dimId).append("\n");
        sb.append("hierId=").append(hierId).append("\n");
        if (mbrIds == null) {
            sb.append("mbrIds=null\n");
        } else {
            sb.append("mbrIds=");
            for(int i=0; i<mbrIds.length; i++) {
                sb.append(mbrIds[i]);
                if (i == mbrIds.length -1) {
                    sb.append("\n");
                } else {
                    sb.append(",");
                }
            }
        }

        if (excludedMbrIds == null) {
            sb.append("excludedMbrIds=null\n");
        } else {
            sb.append("excludedMbrIds=");
            for(int i=0; i<excludedMbrIds.length; i++) {
                sb.append(excludedMbrIds[i]);
                if (i == excludedMbrIds.length -1) {
                    sb.append("\n");
                } else {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }
}
