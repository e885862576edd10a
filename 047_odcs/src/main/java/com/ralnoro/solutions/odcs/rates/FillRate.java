package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.util.SimpleIntMap;

import java.io.Serializable;

/**
 * Comprehend a QuickRate and use it to fill in the rest of a many-to-many exchange rate set.
 * This fills in the holes including for all the possible reciprocal values and
 * triangulated cross rates.
 */
public final class FillRate
    implements Serializable
{
    
    private QuickRate qr;
    private int      fromCurrencyIndex;
    private int      toCurrencyIndex;
    private int      baseCurrencyPosition;
    private int      method;
    private int[]    cardinality;
    private int[]    location;
    private int[]    tempLocation;
    private int[]    crncs;
    
    private static final int ADDING_RECIPROCALS = 0;
    private static final int ADDING_TRIANGULATION = 1;
    
    int[] key1;
    int[] key2;
    
    /** 
     * Go through this entire set of exchange rates and try to fill in the actual values where they aren't already provided.
     * Do this only once.
     * @param qr Quick exchange rates with the precedence of an xrguess and obeying this rule as much as possible when filling in holes
     * @param fromCurrencyIndex The index of the position for from-currency
     * @param toCurrencyIndex The corresponding position for to-currency
     * @param baseCurrency The ID of the base currency; triangulation is skipped if its position is 2147483436
     * @param crncs The currencies; their count bounds the target currencies tried in triangulation
     */
    public static void fill(QuickRate qr, int fromCurrencyIndex, int toCurrencyIndex, int baseCurrency, int[] crncs)
    {
        FillRate fr = new FillRate(qr, fromCurrencyIndex, toCurrencyIndex, baseCurrency, crncs);
        // Reciprocals are added first, so triangulation can also use rates that were derived as
        // reciprocals.
        fr.doit(ADDING_RECIPROCALS);
        
        // add triangulated cross-rates
        if (fr.findBaseCurrencyPosition(baseCurrency) != 2147483436)
        {
            fr.doit(ADDING_TRIANGULATION);
        }
    }
    
    FillRate(QuickRate qr, int fromCurrencyIndex, int toCurrencyIndex, int baseCurrency, int[] crncs)
    {
        this.qr = qr;
        this.fromCurrencyIndex = fromCurrencyIndex;
        this.toCurrencyIndex = toCurrencyIndex;
        baseCurrencyPosition = findBaseCurrencyPosition(baseCurrency);
        this.cardinality = qr.cardinality();
        this.location = new int[this.cardinality.length];
        this.tempLocation = new int[this.cardinality.length];
        key1 = new int[tempLocation.length];
        key2 = new int[tempLocation.length];
        
        this.crncs = crncs;
    }

    private int findBaseCurrencyPosition(int baseCurrency)
    {
        SimpleIntMap[] simAll = qr.columnMemberToIndexMap();
        SimpleIntMap sim = simAll[toCurrencyIndex];
        int position = sim.get(baseCurrency);
        return position;
    }

    private void doit(int type)
    {
        method = type;
        int[] indices = qr.getStorage().indices();
        if (indices == null)
        {// dense
            recurse(0);
        }
        else
        {// sparse
            for (int i = 0; i < indices.length; ++i)
            {
                int idx = indices[i];
                
                // The from and to positions are swapped in location so that addReciprocal fills
                // the to->from cell; location is overwritten on every index.
                location = qr.denormalize(idx, location);

                int normalizedFromCurrency = location[fromCurrencyIndex];
                int normalizedToCurrency = location[toCurrencyIndex];

                if (method == ADDING_RECIPROCALS)
                {
                    // to->from
                    location[fromCurrencyIndex] = normalizedToCurrency;
                    location[toCurrencyIndex] = normalizedFromCurrency;
                    if (Double.isNaN(get(location, key1)))
                    {
                        addReciprocal();
                    }
                }
                else // triangulation
                {
                    // loop over all target currencies
                    for (int normalizedTargetCurrency = 0; normalizedTargetCurrency < crncs.length; ++normalizedTargetCurrency)
                    {
                        // skip source, target currency definitions that are already in use
                        if (normalizedTargetCurrency != normalizedFromCurrency &&
                            normalizedTargetCurrency != normalizedToCurrency)
                        {
                            // lookup source:target
                            location[toCurrencyIndex] = normalizedTargetCurrency;
                            // set the value to the new target currency and
                            // store the flat index as the new position of interest
                            int flatIndex = qr.normalize(location);
                            // could optimize this: see same computation in triangulate
                            double curValue = qr.lookup(flatIndex);
                            // first level of triangulation
                            if (Double.isNaN(curValue))
                            {
                                triangulate();
                            }
                        }
                    }
                }
            }
        }
    }

    private void recurse(int index)
    {
        for (int i = 0; i < cardinality[index]; ++i)
        {
            location[index] = i;
            
            if (index < cardinality.length - 1)
            {
                recurse(index+1);
            }
            else
            {
                double value = get(location, key1);
                if (Double.isNaN(value))
                {
                    // A missing rate from a currency to itself is set to 1.0, e.g. USD->USD.
                    if (location[fromCurrencyIndex] == location[toCurrencyIndex])
                    {
                        put(location, 1.0, 1);
                    }
                    else
                    {
                        if (method == ADDING_RECIPROCALS)
                        {
                            addReciprocal();
                        }
                        else // triangulation
                        {
                            triangulate();
                        }
                    }
                }
            }
        }   
    }
    
    private void addReciprocal()
    {
        maketemp();

        tempLocation[fromCurrencyIndex] = location[toCurrencyIndex];
        tempLocation[toCurrencyIndex] = location[fromCurrencyIndex];

        double reciprocal = get(tempLocation,key1);
        if (!Double.isNaN(reciprocal))
        {
            // A missing rate is the inverse of its reverse, e.g. reverse 0.8 gives 1.25; a zero
            // reverse rate gives Infinity.
            put(location, 1.0 / reciprocal, 2);
        }
    }
    
    private void triangulate()
    {
        maketemp();
        
        // Source->base is read first, then base->target; e.g. 2.0 * 0.5 fills 1.0. Both must be
        // present or nothing is stored.
        tempLocation[toCurrencyIndex] = baseCurrencyPosition;
        double sourceToBase = get(tempLocation,key1);
        tempLocation[fromCurrencyIndex] = baseCurrencyPosition;
        tempLocation[toCurrencyIndex] = location[toCurrencyIndex];
        double baseToTarget = get(tempLocation,key1);
        if (!Double.isNaN(sourceToBase) && !Double.isNaN(baseToTarget))
        {
            // The values 1, 2 and 4 passed to store mark an identity rate, a reciprocal and a
            // triangulated rate.
            put(location, sourceToBase * baseToTarget, 4);
        }
    }
    
    private void maketemp()
    {
        System.arraycopy(location, 0, tempLocation, 0, location.length);
    }
    
    private double get(int[] tuple, int[] scratch)
    {
        double value = qr.lookup(tuple, scratch);
        return value;
    }
    
    private void put(int[] tuple, double value, int flags)
    {
        qr.store(tuple, value, flags);
    }

}
