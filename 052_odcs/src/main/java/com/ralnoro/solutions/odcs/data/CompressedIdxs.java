package com.ralnoro.solutions.odcs.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds an array of uncompressed member keys and compresses WRT a dimension.
 */
public class CompressedIdxs implements Cloneable {
    private final short numberDims;
    private volatile HashMap[] memberIdxMaps;
    private ArrayList[] memberIdxLists;
    private int version = 0;

    /**
     * Each dimension has a map from member key to short index and a list from index back to member
     * key; the two stay inverses.
     */
    public CompressedIdxs(short numberDims) {
        this.numberDims = numberDims;
        memberIdxMaps = new HashMap[numberDims];
        memberIdxLists = new ArrayList[numberDims];

        for (int i = 0; i < numberDims; ++i) {
            memberIdxMaps[i] = new HashMap();
            memberIdxLists[i] = new ArrayList();
        }
    }

    public CompressedIdxs(int[][] uncompressedMemberIds) {
        this((short) uncompressedMemberIds.length);
        for (int i = 0; i < uncompressedMemberIds.length; i++) {
            for (int j = 0; j < uncompressedMemberIds[i].length; j++) {
                // Keys repeated in one dimension get one index each, starting at 0, which relies
                // on the input having no duplicates.
                compressKey(i, new Integer(uncompressedMemberIds[i][j]));
            }
        }
    }

    /**
     * Converts the uncompressed members into a compressed array.
     *
     * @param uncompressedMemberIds the uncompressed members.
     * @return the compressed member keys
     */
    public short[] compressKeys(int[] uncompressedMemberIds) {
        short[] retVal = new short[uncompressedMemberIds.length];
        for (int i = 0; i < uncompressedMemberIds.length; i++) {
            retVal[i] = getCompressedKey(i, uncompressedMemberIds[i]);
        }

        return retVal;
    }

    /**
     * Converts an uncompressed member to a compressed key.
     *
     * @param dimensionOrdinal      dimension to use for compression
     * @param uncompressedMemberKey uncompressed member key
     * @return the compressed key
     */
    public short getCompressedKey(int dimensionOrdinal, int uncompressedMemberKey) {
        final Integer uncompressedMemberKeyInt = new Integer(uncompressedMemberKey);
        // The first lookup is unlocked; a miss is checked again under the lock before a new index
        // is given out.
        Short retVal = (Short) memberIdxMaps[dimensionOrdinal].get(uncompressedMemberKeyInt);

        if (retVal == null) {
            synchronized (this) {
                retVal = (Short) memberIdxMaps[dimensionOrdinal].get(uncompressedMemberKeyInt);
                if (retVal == null) {
                    retVal = compressKey(dimensionOrdinal, uncompressedMemberKeyInt);
                    version++;
                }
            }
        }

        return retVal.shortValue();
    }

    private Short compressKey(int dimensionOrdinal, Integer uncompressedMemberKeyInt) {
        // The new index is the list size; past 32767 entries the short cast wraps to negative, for
        // example 32768 becomes -32768.
        Short retVal = new Short((short) memberIdxLists[dimensionOrdinal].size());

        // Copy-on-write: new arrays and a new map and list for the changed dimension are built
        // before being published, so unlocked readers and earlier clones keep a consistent
        // snapshot.
        HashMap[] newMaps = memberIdxMaps.clone();
        ArrayList[] newIdxLists = memberIdxLists.clone();
        newMaps[dimensionOrdinal] = (HashMap) memberIdxMaps[dimensionOrdinal].clone();
        newIdxLists[dimensionOrdinal] = (ArrayList) memberIdxLists[dimensionOrdinal].clone();
        newMaps[dimensionOrdinal].put(uncompressedMemberKeyInt, retVal);
        newIdxLists[dimensionOrdinal].add(uncompressedMemberKeyInt);

        memberIdxMaps = newMaps;
        memberIdxLists = newIdxLists;
        return retVal;
    }

    /**
     * Shallow clones this class.
     *
     * @return the clone
     */
    public synchronized Object clone() {
        // The clone shares the current arrays; later compressions publish new arrays in the
        // original only, so the two then diverge.
        synchronized (memberIdxMaps) {
            CompressedIdxs retVal = new CompressedIdxs(numberDims);
            retVal.memberIdxMaps = memberIdxMaps;
            retVal.memberIdxLists = memberIdxLists;
            retVal.version = version;
            return retVal;
        }
    }

    /**
     * Gets the uncompressed members as a 2D array.
     *
     * @return the members as a 2D array.
     */
    public int[][] getUncompressedMembers() {
        int[][] retVal = new int[memberIdxLists.length][];

        // The lock is on this object, which writers also hold, so no compression runs during the
        // copy.
        synchronized (this) {
            for (int i = 0; i < memberIdxLists.length; i++) {
                retVal[i] = new int[memberIdxLists[i].size()];

                for (int j = 0; j < memberIdxLists[i].size(); ++j) {
                    retVal[i][j] = ((Integer) memberIdxLists[i].get(j)).intValue();
                }
            }
        }

        return retVal;
    }

    /**
     * Gets the uncompressed members within a specific dimension.
     *
     * @param dimensionIdx the dimension index
     * @return the uncompressed members
     */
    public ArrayList getUncompressedMembers(int dimensionIdx) {
        ArrayList retVal = null;
        synchronized (memberIdxMaps) {
            retVal = (ArrayList) memberIdxLists[dimensionIdx].clone();
        }
        return retVal;
    }

    public int[] getMemberCounts() {
        int[] retVal = new int[memberIdxLists.length];
        synchronized (memberIdxMaps) {
            for (int i = 0; i < memberIdxLists.length; i++) {
                retVal[i] = memberIdxLists[i].size();
            }
        }
        return retVal;
    }

    /**
     * Check the version of the compressed map before calling getUncompressedMembers and store it.
     * If the two versions are different, the compressed members must be updated or the two arrays
     * will get out of sync.
     *
     * @return the version of this compression
     */
    public int getVersion() {
        return version;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(200);
        buf.append("cardinalities=[");
        for (int i = 0; i < memberIdxLists.length; i++) {
            if (i > 0) {
                buf.append(",");
            }
            buf.append(memberIdxLists[i].size());
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Returns the members of each non-empty dimension, at most 100 per dimension, for debugging.
     */
    public String toStringDebug() {
        StringBuffer buf = new StringBuffer(2000);
        for (int i = 0; i < memberIdxLists.length; i++) {
            if (memberIdxLists[i].size() != 0) {
                buf.append("\n\t").append(i).append("=");
                // Prints at most 100 members per dimension and adds "..." when there are more.
                for (int j = 0; j < memberIdxLists[i].size() && j < 100; j++) {
                    if (j != 0) {
                        buf.append(",");
                    }
                    buf.append("[").append(j).append("]=");
                    buf.append(memberIdxLists[i].get(j));
                }
                if (memberIdxLists[i].size() > 100) {
                    buf.append("...");
                }
            }
        }
        return buf.toString();
    }
}
