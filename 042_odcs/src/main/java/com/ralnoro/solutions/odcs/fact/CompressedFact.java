package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the member indexes for one fact record along with
 * the fact data value.
 * It is used by the CompressedList classes as a "current value"
 * holder so that iterators and other callers can retrieve
 * information about the current compressed value without
 * having to pass its member indexes and value separately.
 */
public class CompressedFact implements Comparable, Cloneable, Serializable
{
    /**
     * Index of the fact set this fact belongs to; a plain serialized field, unlike value.
     */
    public short factSetIdx;
    public short memberIdxs[];
    /**
     * Transient so default serialization skips it; readObject and writeObject carry it through
     * DoubleUtils instead.
     */
    public transient double value;

/**
 * Constructs a compressed fact
 */
public CompressedFact()
{
}

/**
 * Constructs a fact from compressed keys and a value.
 * The fact is not thread safe.
 * @param keys the fact's member indexes
 * @param value the fact's numeric value
 */
public CompressedFact(short[] keys, double value)
{
    // The array is stored as passed, not copied, so later changes by the caller show through.
    this.memberIdxs = keys;
    this.value = value;
}

/**
 * Compares this fact's member indexes to another's.  This method
 * ignores any other data (like object id) that may be in an extended class.
 * @param that the other fact
 * @return -1 if < that
 *          0 if == that
 *          +1 if > that
 */
public int compareTo(Object that)
{
    // Compares only as many dimensions as this fact has; the other fact's array must be at least
    // as long or the loop throws ArrayIndexOutOfBoundsException.
    CompressedFact that0 = (CompressedFact) that;
    for (int dimIdx = 0; dimIdx < memberIdxs.length; dimIdx++)
    {
	// Widened to int before comparing, so the order follows the signed short values.
	int k0 = memberIdxs[dimIdx];
	int k1 = that0.memberIdxs[dimIdx];
	if( k0 < k1 )
	    return -1;
	else
	if( k0 > k1 )
	    return +1;
    }
    return 0;
}

/**
 * Returns a copy of this CompressedFact.
 */
public Object clone()
{
    CompressedFact cf2;
    try
    {
        cf2 = (CompressedFact) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
        // This should not happen.
        throw new RuntimeException(e);
    }

    // Deep-copies the key array so the clone's keys can change without touching this fact;
    // super.clone alone would share it.
    cf2.memberIdxs = (short[]) this.memberIdxs.clone();
    return cf2;
}

/**
 * Returns this fact's member indexes and numeric value.
 * For debugging purposes only.
 */
public String toString()
{
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<memberIdxs.length; i++)
    {
	if(i>0)
	    sb.append(",");
	sb.append(Integer.toString(memberIdxs[i]));
    }
    return "keys=("+sb+") value="+value;
}

/**
 * Returns the member indexes array for this fact.
 */
public short[] getMemberIdxs()
{
    return memberIdxs;
}

/**
 * Returns the numeric value for this fact.
 */
public double getValue()
{
    return value;
}

/**
 * This method is called when an ObjectInputStream serializes this object
 * back in.
 * @param ois input stream the object is being serialized from
 * @throws java.io.IOException
 * @throws ClassNotFoundException
 */
private void readObject(ObjectInputStream ois) throws
    IOException,
    java.lang.ClassNotFoundException
{
    // Default fields must be read before the value, mirroring the order writeObject writes them.
    ois.defaultReadObject(); // read in default fields
    this.value = DoubleUtils.readDouble(ois);
}

/**
 * This method is called when an ObjectOutputStream is saving some of my data.
 * The value is written through DoubleUtils.
 * @param oos Stream to write the object data to
 * @throws IOException
 */
private void writeObject(ObjectOutputStream oos) throws IOException
{
    oos.defaultWriteObject(); // write out default fields
    DoubleUtils.writeDouble(oos, this.value);
}

} // END CLASS
