package com.ralnoro.solutions.odcs.data;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;

/**
 * Compressed representation of the facts of one fact set, together with the
 * fact set ID, its dimension type IDs and the member index mappings used
 * to compress the member IDs of the facts.
 */
public class CompressedFactList implements Cloneable, Externalizable
{

    /**
     * Externalized format version
     */
    private static final short EXTERNALIZABLE_VERSION_THREE = 3;


    /**
     * Fact set ID
     */
    private int factSetId;
    /**
     * Dimension type ID's (in same order as member ID's)
     */
    private int[] dimTypeIds;
    /**
     * Compressed representation of facts
     */
    private CompressedList compressedList;

    /**
     * This reference is needed by clients to compress / uncompress data in this list
     */
    protected CompressedIdxs compressedIdxs;

    /**
     * No-arg constructor for Externalizable
     */
    public CompressedFactList()
    {}
    /**
     * Fully - specified constructor
     * @param factSetRk factSetId
     * @param dimTypeIds dimTypeIds
     * @param compressedList compressedList
     * @param compressedIdxs compressedIdxs
     */
    public CompressedFactList(int factSetRk, int[] dimTypeIds, CompressedList compressedList, CompressedIdxs compressedIdxs)
    {
        // The arrays and objects are kept by reference, so callers must not change them
        // afterwards.
        this.factSetId = factSetRk;
        this.dimTypeIds = dimTypeIds;
        this.compressedList = compressedList;
        this.compressedIdxs = compressedIdxs;
    }

    public int getFactSetId()
    { return factSetId; }

    public int[] getDimTypeIds()
    { return dimTypeIds; }

    /**
     * @return a copy of this object using a quick clone of the list and a clone of the member index mappings
     */
    public synchronized CompressedFactList quickClone()
    {
        // The mapping is cloned so adds to the copy can't change the indexes of this list; the
        // dimension type array is shared.
        return new CompressedFactList(factSetId, dimTypeIds, compressedList.quickClone(), (CompressedIdxs)compressedIdxs.clone());
    }


    /**
     * Add facts to list
     * @param uncompressed uncompressed facts
     */
    public synchronized void add(UncompressedFact[] uncompressed)
    {
        // All facts are compressed first and added in one call, so the list gets the whole batch
        // at once.
        short[][] keys = new short[uncompressed.length][];
        double[] values = new double[uncompressed.length];
        for (int i = 0; i < uncompressed.length; i++) {
            // Compressing may add new members to the mapping, which raises the mapping version.
            keys[i] = this.compressedIdxs.compressKeys(uncompressed[i].memberIds);
            values[i] = uncompressed[i].value;
        }
        this.compressedList.add(keys, values);
    }

    /**
     * Size of list
     * @return size of list
     */
    public int size()
    { return compressedList.size(); }

    /**
     * Iterator
     * @return iterator
     */
    public Iterator iterator()
    { return compressedList.iterator(); }


    public int getMappingVersion()
    { return compressedIdxs.getVersion(); }

    public int getListVersion()
    { return compressedList.getVersion(); }

    public int getCompactionVersion()
    { return compressedList.getCompactionVersion(); }

    /**
     * Member ID mappings
     * @return member ID mappings
     */
    public synchronized int[][] getMemberIdMappings()
    { return compressedIdxs.getUncompressedMembers(); }

    /**
     * Counts of member IDs
     * @return count of member IDs
     */
    public synchronized int[] getMemberCounts()
    { return compressedIdxs.getMemberCounts(); }

    protected synchronized short[] compressKeys(int[] memberIds)
    { return compressedIdxs.compressKeys(memberIds); }

    public static CompressedListInitializer getInitializer(int numberDims, int numberElements, CompressedIdxs compressedIdxs)
    { return CompressedListRowMajor.getInitializer(numberDims, numberElements, compressedIdxs);  }


    public void readExternal(ObjectInput in) throws IOException
    {
        // The version short comes first; an unknown version fails with IOException rather than
        // misreading the stream.
        short version = in.readShort();
        switch(version)
        {

            case EXTERNALIZABLE_VERSION_THREE:
                readExternalVersion3(in);
                break;
            default:
                throw new IOException("Unknown object version :"+  version);
        }

    }

    /**
     * Field order must match writeExternal exactly: fact set ID, dimension count, dimension type
     * IDs, member mappings, fact count, then keys and value for each fact.
     */
    private void readExternalVersion3(ObjectInput in) throws IOException {
        // Read fact set id
        factSetId = in.readInt();
        // Number of dimensions
        dimTypeIds = new int[in.readShort()];
        // Dimension Type ids
        for (int i = 0; i < dimTypeIds.length; i++)
            dimTypeIds[i] = in.readInt();
        int[][] uncompressedMembers0 = new int[dimTypeIds.length][];
        for (int i = 0; i < uncompressedMembers0.length; i++)
        {
            uncompressedMembers0[i] = new int[in.readShort()];
            for (int j = 0; j < uncompressedMembers0[i].length; j++)
                uncompressedMembers0[i][j] =  in.readInt();
        }
        // The mapping is rebuilt before the facts, since the initializer needs it to interpret the
        // compressed keys.
        compressedIdxs = new CompressedIdxs(uncompressedMembers0);

        // Facts
        int numberElements = in.readInt();
        // Create initializer
        CompressedListInitializer initializer = getInitializer(dimTypeIds.length, numberElements, compressedIdxs);
        for (int i = 0; i < numberElements; i++) {
            // Read member mapping IDs
            short[] memberMappingIds = new short[dimTypeIds.length];
            for (int j = 0; j < dimTypeIds.length; j++)
                memberMappingIds[j] = in.readShort();
            // Read value
            double value =in.readDouble();
            initializer.add(memberMappingIds, value);
        }
        initializer.finish();
        // Fetch list
        compressedList = initializer.getCompressedList();
    }


    public synchronized void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeShort(EXTERNALIZABLE_VERSION_THREE);
        // Write fact set id
        out.writeInt(factSetId);
        // Number of dimensions
        out.writeShort(dimTypeIds.length);
        // Dimension Type ids
        for (int i = 0; i < dimTypeIds.length; i++)
            out.writeInt(dimTypeIds[i]);
        // One member array per dimension; the assert checks the mapping and the dimension type IDs
        // agree.
        int[][] uncompressedMembers = compressedIdxs.getUncompressedMembers();
        assert uncompressedMembers.length == dimTypeIds.length;
        for (int i = 0; i < uncompressedMembers.length; i++)
        {
            out.writeShort(uncompressedMembers[i].length);
            for (short j = 0; j < uncompressedMembers[i].length; j++)
                out.writeInt(uncompressedMembers[i][j]);
        }
        // Facts
        int numberElements = compressedList.size();
        out.writeInt(numberElements);
        for (Iterator iter = compressedList.iterator(); iter.hasNext();)
        {
            CompressedFact fact = (CompressedFact) iter.next();
            for (int j = 0; j < dimTypeIds.length; j++)
                out.writeShort(fact.memberIdxs[j]);
            out.writeDouble(fact.value);
        }
        // The list must not change size during writing, or the stored count would not match the
        // facts written.
        assert numberElements == compressedList.size();
    }


    public String toString()
    {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("CompressedFactList::factSetId=").append(factSetId);
        buffer.append(", dimTypeIds.length=").append(dimTypeIds.length);
        buffer.append(", ");
        buffer.append(compressedList.toString());
        buffer.append(", ");
        buffer.append(compressedIdxs.toString());
        return buffer.toString();
    }

    /**
     * Full details including contents of compressed IDXS table
     * @return full details including contents of compressed IDXS table
     */
    public String toStringDebug()
    {
        StringBuffer buffer = new StringBuffer(2000);
        buffer.append(toString());
        buffer.append(compressedIdxs.toStringDebug());
        return buffer.toString();
    }
}
