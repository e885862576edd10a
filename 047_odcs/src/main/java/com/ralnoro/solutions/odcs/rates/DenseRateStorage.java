/*
 * Keeps rates in one flat double array addressed by an integer key. setSize allocates the array,
 * and fill sets every slot to the missing value. The array and the missing value are serialized by
 * hand through DoubleUtils rather than by default serialization.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Array-based storage for QuickRate
 */
public class DenseRateStorage
    implements RateStorage
{

    private transient double[] storage;
    private transient double missing;
    
    private void writeObject(java.io.ObjectOutputStream stream)
    throws IOException
    {
        stream.defaultWriteObject();
        // The write order (array, then missing) must match the read order in readObject.
        DoubleUtils.writeArray(stream, this.storage);
        DoubleUtils.writeDouble(stream, this.missing);
    }
    
    private void readObject(java.io.ObjectInputStream stream)
    throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
        this.storage = DoubleUtils.readArray(stream);
        this.missing = DoubleUtils.readDouble(stream);
    }

    public int size()
    {
        return this.storage.length;
    }
    
    public double get(int key)
    {
        // The key must lie in 0..size()-1, or an ArrayIndexOutOfBoundsException is thrown.
        return this.storage[key];
    }

    public void put(int key, double val)
    {
        this.storage[key] = val;
    }

    public void setMissing(double missing)
    {
        this.missing = missing;
    }

    public void setSize(int size)
    {
        // Discards any earlier values; the new slots are 0.0 until fill runs.
        this.storage = new double[size];
    }
    
    public String toString()
    {
        return Utils.toString(this.storage);
    }

    public void setupComplete() {}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.rates.RateStorage#fill()
     */
    public void fill()
    {
        // Uses the current missing value, so setMissing must be called before this.
        Arrays.fill(this.storage, this.missing);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.rates.RateStorage#indices()
     */
    public int[] indices()
    {
        // A null result tells FillRate the storage is dense, so it walks every coordinate
        // recursively.
        return null;
    }
    
}
