package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Base class and utility for factories to assemble affinity rates collaborating with specific query cube implementations.
 */
public abstract class AffinityRateFactory
{
    /**
     * Puts the given precedence dimensions first, followed by the remaining dimensions of the set
     * @param precedenceDimTypeIds Desired group precedence
     * @param dimTypeIdSet Set including at least the effective precedence + defined dimensions expected to show up in the rate table;
     *        the precedence dimensions are removed from it
     * @return Precedence dimensions followed by the other dimensions of the set
     */
    protected static int[] fixPrecedences(int[] precedenceDimTypeIds, HashSet dimTypeIdSet)
    {
        VarIntArray fixedPrecs = new VarIntArray();
        for (int i = 0; i < precedenceDimTypeIds.length; ++i)
        {
            // Precedence ids are removed from the set so they are not added again; ids absent from
            // the set are still put first.
            dimTypeIdSet.remove((Integer) precedenceDimTypeIds[i]);
            fixedPrecs.add(precedenceDimTypeIds[i]);
        }
        
        // The remaining dimensions come out in HashSet iteration order, so their order is not
        // fixed.
        for (Iterator iter = dimTypeIdSet.iterator(); iter.hasNext();)
        {
            fixedPrecs.add(((Integer) iter.next()).intValue());
        }
        
        return fixedPrecs.toArray();
    }

    /**
     * Default constructor exposed for instantiating factory from an init file
     */
    protected AffinityRateFactory()
    {
        /* NOP */
    }
    
    /**
     * Factory method to construct an individual AffinityRate from constructor parameters
     * @param key External parameters (subclass-defined)
     * @return AffinityRate if requested set was found
     */
    public abstract AffinityRate get(BaseEntityID key);
    
}
