package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represents a set of attribute-like many-to-many rates which are just like any other rates but have affinity-driven
 * overlapping adjustment sets. The actual lookups take place in the QuickRates
 * inside the quick rate map returned by getKeyedQuickRateMap. 
 */
public class AffinityRate 
    implements Serializable
{


    private Map qrMap;
    private transient double missing;
    private int affinityDimension;
    private int[] affinityDimensionMembers;
    
    /**
     * Initializes this affinity rate with the predefined group
     * @param rateGroup Group to turn into an affinity showing row members and rate values
     */
    public AffinityRate(AffinityRateGroup rateGroup, int fromCurrencyIdx, int toCurrencyIdx, int baseCurrencyId, boolean createAuditTrail, double missing)
    {
        this.missing = missing;
        this.affinityDimension = rateGroup.affinityDimension;
        final Map map = rateGroup.getKeyedGroups();
        final int adi = rateGroup.affinityDimensionIndex;
        // The affinity dimension is removed from each quick rate group's columns, so currency
        // positions after it shift down by one; negative indices mean no currency handling and are
        // left alone.
        if (fromCurrencyIdx >= 0 && fromCurrencyIdx > adi)
            --fromCurrencyIdx;
        if (toCurrencyIdx >= 0 && toCurrencyIdx > adi)
            --toCurrencyIdx;
        
        // A TreeMap keeps affinity members in ascending key order, which is the order
        // affinityDimensionMembers is filled in below.
        qrMap = new TreeMap();
        for (Iterator iter = map.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            QuickRateGroup qrg = (QuickRateGroup) entry.getValue();
            QuickRate qr = new QuickRate(qrg, fromCurrencyIdx, toCurrencyIdx, baseCurrencyId, createAuditTrail, missing);
            qrMap.put(key, qr);
        }
        final Collection c = qrMap.keySet();
        affinityDimensionMembers = new int[c.size()];
        int count = 0;
        for (Iterator memberIter = c.iterator(); memberIter.hasNext();){
            // Keys come from AffinityRateGroup and are Integer member ids; any other key type
            // fails this cast.
            Integer affinityMember = (Integer)memberIter.next();
            affinityDimensionMembers[count++] = affinityMember.intValue();
        }
    }

    public AffinityRate(AffinityRateGroup rateGroup, double missing)
    {
        // Passing -1 for both currency indices and the base currency disables the currency
        // position shift above.
        this(rateGroup, -1, -1, -1, false, missing);
    }
    
    /**
     * Returns this rate presented as a sparse array of individual quick-rates
     * @return Quick rates, one for each row member
     */
    public Map getKeyedQuickRateMap()
    {
        // The live map is returned, not a copy; changes made by callers are seen by uulookup.
        return qrMap;
    }
    
    public int affinityDimension(){
        return this.affinityDimension;
    }
    
    public int[] affinityDimensionMembers()
    {
        return this.affinityDimensionMembers;
    }
    
    /**
     * Looks up the value in double precision
     * @param dimtypes Dimensions to apply
     * @param tuple Multidimensional coordinate comprising the absolute index of values to show
     * @return Actual value, or the missing value if not found
     */
    public double uulookup(int[] dimtypes, int[] tuple)
    {
        // Only the first position whose dimension type equals the affinity dimension is used; if
        // none matches, or its member has no quick rate, the missing value is returned.
        for (int i = 0; i < dimtypes.length; i++)
        {
            if (dimtypes[i] == affinityDimension)
            {
                Integer key = new Integer(tuple[i]);
                QuickRate qr = (QuickRate) qrMap.get(key);
                if (null != qr)
                {
                    final int[] qrCols = qr.columnIdentifiers();
                    final int n = qrCols.length;
                    final int[] temp0 = new int[n];
                    final int[] temp1 = new int[n];
                    final int[] temp2 = new int[n];
                    for (int j = 0; j < n; ++j)
                    {
                        // A quick rate column whose dimension type is absent from dimtypes looks
                        // up at member index 0.
                        temp0[j] = 0; // this may not be necessary
                        for (int k = 0; k < dimtypes.length; ++k)
                        {
                            if (qrCols[j] == dimtypes[k])
                            {
                                temp0[j] = tuple[k];
                                break;
                            }
                        }
                    }
                    // temp1 and temp2 are scratch buffers of the same length as the quick rate
                    // columns.
                    return qr.uncompressedLookup(temp0, temp1, temp2); // double precision...
                }
            }
        }
        
        return missing;
    }

    /**
     * @return missing value used by this implementation
     */
    public double missing()
    {
        return this.missing;
    }

    public String toString(){
        return ObjectUtil.dump(this).toString()+", missing=" + NaNConstants.toString(this.missing);
    }

	/**
	 * missing is transient, so it is written after the default fields; readObject must read it
	 * back in this same order.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
        DoubleUtils.writeDouble(stream,missing());
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
        missing = DoubleUtils.readDouble(stream);
	}

}
