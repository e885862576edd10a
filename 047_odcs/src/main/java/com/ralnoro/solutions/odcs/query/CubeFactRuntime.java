package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the runtime state of cube facts: the excluded facts, their counts, and the versions and sizes of the underlying fact lists.
 */
public final class CubeFactRuntime implements Serializable, IOUtil.ObjectReader, IOUtil.ObjectWriter {

    private static final long serialVersionUID = 1L;
    private static final short WRITE_VERSION = 1;
    private static final int SER_NO_COMPRESSION = 0;
    private static final int SER_ZIP = 1;

    /**
     * The facts which failed the FlowYTD test, per fact set.
     */
    private IndexSet[] invalidFacts;

    /**
     * Superset of invalidFacts that also holds trapped facts; getTrappedCount relies on this to
     * subtract the two counts.
     */
    private IndexSet[] trappedAndInvalidFacts;

    private int invalidFactsCount;
    private int trappedAndInvalidFactsCount;


    /**
     * The number of initialized facts per entry; summed by {@link #getTotalFactsCount()}.
     */
    private int[] numberInitializedFacts;

    /**
     * The mutable version of the underlying fact lists, from the various fact sets.
     */
    private long[] mutableVersions;

    /**
     * The immutable version of the underlying fact lists, from the various fact sets.
     */
    private long[] immutableVersions;

    /**
     * The size of the underlying fact lists, from the various fact sets.
     */
    private int[] sizes;


    public CubeFactRuntime(IndexSet[] invalidFacts, IndexSet[] trappedAndInvalidFacts, int invalidFactsCount,
            int trappedAndInvalidFactsCount, int[] numberInitializedFacts,
            long[] mutableVersions, long[] immutableVersions, int[] sizes) {

        this.invalidFacts = invalidFacts;
        this.trappedAndInvalidFacts = trappedAndInvalidFacts;
        this.invalidFactsCount = invalidFactsCount;
        this.trappedAndInvalidFactsCount = trappedAndInvalidFactsCount;
        this.numberInitializedFacts = numberInitializedFacts;
        this.mutableVersions = mutableVersions;
        this.immutableVersions = immutableVersions;
        this.sizes = sizes;
    }


    /**
     * Returns the facts that failed the FlowYTD test, optionally including the trapped facts.
     */
    public IndexSet[] getExcludedFacts(boolean includeTrappedFacts) {
        return includeTrappedFacts ? trappedAndInvalidFacts : invalidFacts;
    }

    /**
     * Returns the number of facts that failed the FlowYTD test, optionally including the trapped facts.
     */
    public int getExcludedCount(boolean includeTrappedFacts) {
        return includeTrappedFacts ? trappedAndInvalidFactsCount : invalidFactsCount;
    }
    
    public int getTrappedCount() {
        // For example, 12 trapped-and-invalid minus 9 invalid gives 3 trapped facts.
        return trappedAndInvalidFactsCount - invalidFactsCount;
    }

    public int getTotalFactsCount() {
        int count = 0;
        for (int i=0; i<numberInitializedFacts.length; i++) {
            count += numberInitializedFacts[i];
        }
        return count;        
    }

    public int[] getNumberInitializedFacts() {
        return numberInitializedFacts;
    }

    public long[] getMutableVersions() {
        return mutableVersions;
    }

    public long[] getImmutableVersions() {
        return immutableVersions;
    }

    public int[] getSizes() {
        return sizes;
    }

    /**
     * Stream layout: a short version, one byte with the serialization type, then the fields,
     * either zipped or written directly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeShort(WRITE_VERSION);
        // The type comes from configuration at write time and is written into the stream, so the
        // reader follows the stream and not its own configuration.
        int serType = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE;
        // write() stores only the low byte, which is matched by read() in readObject.
        out.write(serType);
        switch (serType) {
            case SER_ZIP :
                IOUtil.writeZipObject(out, this, "CubeFactRuntime");
                break;
            case SER_NO_COMPRESSION :
            default :
                writeMyObject(out);
                break;
        }
    }

    @Override
    public void writeMyObject(ObjectOutputStream out) throws IOException {
        // readMyObject must read fields in exactly this order and with the same types.
        out.writeObject(invalidFacts);
        out.writeObject(trappedAndInvalidFacts);
        out.writeInt(invalidFactsCount);
        out.writeInt(trappedAndInvalidFactsCount);
        out.writeObject(numberInitializedFacts);
        out.writeObject(mutableVersions);
        out.writeObject(immutableVersions);
        out.writeObject(sizes);
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        short writeVersion = ois.readShort();
        // Any change to the field layout requires bumping WRITE_VERSION; streams written with
        // another version are rejected.
        if (writeVersion != WRITE_VERSION) {
            throw new IOException("Incorrect writeVersion used, unable to readObject.");
        }
        int serType = ois.read();
        switch (serType) {
            case SER_ZIP :
                IOUtil.readZipObject(ois, this);
                break;
            case SER_NO_COMPRESSION :
            // Unknown type bytes fall through to the uncompressed reader, matching the default in
            // writeObject.
            default :
                readMyObject(ois);
                break;
        }
    }

    @Override
    public void readMyObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        invalidFacts = (IndexSet[])in.readObject();
        trappedAndInvalidFacts = (IndexSet[])in.readObject();
        invalidFactsCount = in.readInt();
        trappedAndInvalidFactsCount = in.readInt();
        numberInitializedFacts = (int[])in.readObject();
        mutableVersions = (long[])in.readObject();
        immutableVersions = (long[])in.readObject();
        sizes = (int[])in.readObject();
    }

}
