package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.data.Rate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reorganizes the rates of a group into quick rate groups keyed by affinity dimension member
 */
public final class AffinityRateGroup
{

    final int affinityDimensionIndex;
    final int affinityDimension;
    private final TreeMap map = new TreeMap();
    private final int[] remainingPrecedence;
    
    /**
     * Constructor for a new affinity rate group
     * @param precedence Precedence enforced for this rule
     * @param lookthru Claim rates from these rate sets
     * @param affinityDimensionIndex Ignored; the index is derived from the first dimension type of the first lookthru set
     */
    public AffinityRateGroup(int[] precedence, QuickRateSet[] lookthru, int affinityDimensionIndex)
    {
    	// The constructor argument is overwritten; the index is where the first lookthru set's
    	// first dimension type sits in precedence. With an empty lookthru array this throws, and
    	// if that type is absent from precedence the index is -1 and precedence[-1] throws.
    	affinityDimensionIndex = index(precedence, lookthru[0].getDimensionTypes()[0]);
        
        this.affinityDimensionIndex = affinityDimensionIndex;
        this.affinityDimension = precedence[this.affinityDimensionIndex];
        this.remainingPrecedence = stripVectorItem(precedence, this.affinityDimensionIndex);

        HashMap keyedRateSets = new HashMap();
        
        /* Strip off the unnecessary lookups */
        for (int i = 0; i < lookthru.length; i++)
        {
            HashMap ratesForSingleSet = new HashMap();

            QuickRateSet qrSet = lookthru[i];
            int[] setDimTypes = qrSet.getDimensionTypes();
            Collection coll = qrSet.getRates();
            
            /* Step 1: Transpose the rates into a map: <affinitymemberid> keyed to "shortened" sets */
            
            int setAffinityIndex = index(setDimTypes, this.affinityDimension);
            // Every lookthru set must contain the affinity dimension; otherwise rtfail throws with
            // a description of the mismatch.
            if (setAffinityIndex == -1)
                rtfail(precedence, this.affinityDimensionIndex, i, setDimTypes);
            int[] strippedsetDimTypes = stripVectorItem(setDimTypes, setAffinityIndex);
            
            for (Iterator iter = coll.iterator(); iter.hasNext();)
            {
                Rate rate = (Rate) iter.next();
                int[] rateMbrIds = rate.getMbrIds();
                double rateVal = rate.getRate();
                // Each rate loses its affinity member id, e.g. ids [7,3,9] with affinity at index
                // 1 become [3,9] under key 3.
                int[] strippedMbrIds = stripVectorItem(rateMbrIds, setAffinityIndex);
                /*Grab affinityDimType member*/
                int affinityMember = rateMbrIds[setAffinityIndex];
                Object key = new Integer(affinityMember);
                Collection ratesForThisKey = (Collection) ratesForSingleSet.get(key);
                if (null == ratesForThisKey)
                {
                    ratesForThisKey = new ArrayList();
                    ratesForSingleSet.put(key, ratesForThisKey);
                }
                
                Rate strippedRate = new Rate(strippedMbrIds, rateVal);
                ratesForThisKey.add(strippedRate);
            }
            
            /* Step 2: Add each new set to a map keyed by the notional index */
            HashMap itemizedSets = new HashMap();
            for (Iterator iter = ratesForSingleSet.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                Collection ratesForThisKey = (Collection) entry.getValue();
                QuickRateSet smallSet = new QuickRateSet(strippedsetDimTypes, ratesForThisKey);
                itemizedSets.put(key, smallSet);
            }
            
            /* Step 3: Now we have the smaller rate sets constructed and nicely pre-sorted for each applicable key
             * now we need to add these individual sets to another map lying in wait */
            for (Iterator iter = itemizedSets.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                QuickRateSet qrSmallSet = (QuickRateSet) entry.getValue();
                Collection keyedLookthru = (Collection) keyedRateSets.get(key);
                if (null == keyedLookthru)
                {
                    keyedLookthru = new ArrayList();
                    keyedRateSets.put(key, keyedLookthru);
                }
                
                // For each member, the sets are added in lookthru order, so the order of claims
                // from the sets is kept for that member.
                keyedLookthru.add(qrSmallSet);
            }
        }
        
        /* At this point we have one collection of sets of rates based on the regular group (minus affinity driver),
         * each available in its own array-like structure contained inside an array indexed on the affinity
         * member. */
        
        /* Step 1: loop over the sets */
        for (Iterator iter = keyedRateSets.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Collection sets = (Collection) entry.getValue();
            // A member that appears in only some sets gets a group whose lookthru holds only those
            // sets.
            QuickRateSet[] subLookthru = (QuickRateSet[]) sets.toArray(new QuickRateSet[sets.size()]);
            
            /* Step 2: construct an existing quickrategroup implementation to handle the lookups for us */
            QuickRateGroup qrg = new QuickRateGroup(remainingPrecedence, subLookthru);
            
            /* Step 3: add the new quickrategroup to the map */
            map.put(key, qrg);
        }

    }

    /**
     * Get the groups from which the affinity implementation has been constructed
     * @return  Sparse array of groups paralleling the individual groups themselves
     */
    public Map getKeyedGroups()
    {
        return this.map;
    }
    
    private int[] stripVectorItem(int[] vector, int index)
    {
        // This needs a valid index; index -1 leaves one extra slot, and the result keeps all items
        // except the last array position.
        int[] newVector = new int[vector.length - 1];
        int count = 0;
        for (int i = 0; i < vector.length; i++)
        {
            if (i != index)
            {
                newVector[count++] = vector[i];
            }
        }
        return newVector;
    }


    private int index(int[] vector, int item)
    {
        for (int i = 0; i < vector.length; i++)
        {
            if (vector[i] == item)
            {
                return i;
            }
        }

        return -1;
    }

    private void rtfail(int[] prec, int idx, int setno, int[] setdim)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("AffinityRateGroup");
        sb.append(" lookthru set#" + setno);
        sb.append(" with set dims " + intsToString(setdim));
        sb.append(" does not contain affinity dim " + prec[idx]);
        sb.append(" which is at index " + idx);
        sb.append(" of group precedence " + intsToString(prec));
        String s = sb.toString();
        throw new RuntimeException(s);
    }
    
    private String intsToString(int[] values)
    {
        ArrayList al = new ArrayList();
        for (int i = 0; i < values.length; i++)
        {
            al.add(new Integer(values[i]));
        }
        return al.toString();
    }
}
