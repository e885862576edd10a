package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;

/**
 * Special compressed list that takes a CompressedListRowMajor as its base
 * and allows additional keys/values to be added, one time only, after the
 * base's keys and values.
 */
public final class CompressedListAdditional extends CompressedListRowMajor
{
private static final short EXTERNALIZABLE_VERSION = 1;

/**
 * Stores references to the arrays passed to add, without copying.
 */
short[][] additionalKeys;

/**
 * Transient so default serialization skips it; writeExternal writes it through DoubleUtils.
 */
transient double[] additionalVals;

/**
 * Constructs a list of zero entries.
 */
public CompressedListAdditional()
{
    // -1 marks the versions as not set; this list is not used for deltas.
    immutableVersion = -1;
    mutableVersion = -1;
}

public CompressedListAdditional( CompressedListRowMajor baseCompressedList )
{
    // Shares the base list's arrays rather than copying them.
    super( baseCompressedList.numberDims, baseCompressedList.immutableKeys, baseCompressedList.immutableVals, baseCompressedList.mutableKeys, baseCompressedList.mutableVals );
    immutableVersion = -1;
    mutableVersion = -1;
}

/**
 * Adds additional values to a list consisting of a set of values inherited from a base list.
 */
public synchronized void add(short[][] keys, double[] vals)
{
    // Only one add is allowed; a second is stopped only when assertions are enabled, otherwise it
    // replaces the first.
    assert(additionalKeys == null && additionalVals == null); // null condition for initial add: once only
    additionalKeys = keys;
    additionalVals = vals;
}

/**
 * Returns the number of entries in this list including the additional entries.
 */
public synchronized int size()
{
    // Before add is called additionalVals is null and this throws NullPointerException.
    return immutableVals.length + mutableVals.length + additionalVals.length;
}

/**
 * Not supported for this type of list.
 */
public synchronized void clear()
{
    throw new UnsupportedOperationException();
}

/**
 * Returns this list itself.
 */
public synchronized CompressedList quickClone()
{
    // Returns itself instead of a copy, so callers share this list.
    return this;
}

/**
 * This method is used for updates and therefore should never be called
 * on this type of list.
 */
public synchronized CompressedList getDelta( long immutableVersion, long mutableVersion )
{
    throw new UnsupportedOperationException();
}

/**
 * This method is used for updates and therefore should never be called
 * on this type of list.
 */
public synchronized CompressedList applyDelta(CompressedList deltas)
{
    throw new UnsupportedOperationException();
}

/**
 * Returns a fact iterator for a CompressedListAdditional.
 */
public synchronized FactIterator factIterator( CompressedFact fact )
{
    // Iterates the three key and value groups in order: immutable, mutable, then additional.
    return new MyFactIterator( new short[][][] { immutableKeys, mutableKeys, additionalKeys }, new double[][] { immutableVals, mutableVals, additionalVals }, fact );
}

/**
 * Returns an iterator that returns facts in a CompressedListAdditional.
 */
public synchronized Iterator iterator()
{
    return new Itr();
}

class Itr implements Iterator
{
    private int immutableIdx = 0;
    private final int immutableCount = immutableKeys.length;
    private int mutableIdx = 0;
    private final int mutableCount = mutableKeys.length;
    private int additionalIdx = 0;
    /**
     * Captures lengths at creation; additionalKeys must already be set or this throws
     * NullPointerException.
     */
    private final int additionalCount = additionalKeys.length;
    /**
     * The same CompressedFact is reused and returned by every next call; callers must copy it to
     * keep it.
     */
    private final CompressedFact temp = new CompressedFact();

    /**
     * remove does nothing; no entries are ever removed.
     */
    public void remove() {}

    public boolean hasNext()
    {
        return (immutableIdx < immutableCount)?true:(mutableIdx < mutableCount)?true:(additionalIdx < additionalCount)?true:false;
    }

    public Object next()
    {
        if(immutableIdx < immutableCount)
        {
            temp.memberIdxs = immutableKeys[immutableIdx];
            temp.value = immutableVals[immutableIdx++];
        }
        else if(mutableIdx < mutableCount)
        {
            temp.memberIdxs = mutableKeys[mutableIdx];
            temp.value = mutableVals[mutableIdx++];
        }
        else if(additionalIdx < additionalCount)
        {
            temp.memberIdxs = additionalKeys[additionalIdx];
            temp.value = additionalVals[additionalIdx++];
        }
        else
            return null;

        return temp;
    }
} // end iterator class

public String toString()
{
    StringBuffer sb = new StringBuffer();
    sb.append( "size=" ).append( size() );
    sb.append(" (immutableSize=").append(immutableVals.length);
    sb.append(", mutableSize=" ).append(mutableVals.length);
    sb.append(", additionalSize=" ).append(additionalVals.length);
    sb.append(")");
    return sb.toString();
}

/**
 * Not supported for this type of list.
 */
public static CompressedListInitializer getInitializer(int numberDims, int size,
                                        CompressedIdxs compressedIdxs)
{
    throw new UnsupportedOperationException();
}

public void writeExternal( ObjectOutput out ) throws IOException
{
    out.writeShort( EXTERNALIZABLE_VERSION ); /* Write Object version */
    // The additional keys and values are written before the base data, so readExternal must read
    // them first in the same order.
    writeKeys( out, this.additionalKeys );
    DoubleUtils.writeArray( out, this.additionalVals );
    super.writeExternal( out );
}
public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
{
    short externalizationVersion = in.readShort(); /* read object version */
    if ( externalizationVersion != EXTERNALIZABLE_VERSION )
      throw new IOException( "Unknown object version:" + externalizationVersion );
    this.additionalKeys = readKeys( in ); /* MUST be read first */
    this.additionalVals = DoubleUtils.readArray( in );
    super.readExternal( in );
}

} // END CLASS
