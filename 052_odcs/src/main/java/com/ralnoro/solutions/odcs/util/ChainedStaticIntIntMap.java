/*
 * Builds a read-only int-to-int lookup from an InputIntIntMap in one pass. Each entry goes to slot
 * key modulo the table size; when that slot is taken, it goes to an overflow table and is linked
 * into the slot's chain. Both tables keep keys, values and links as three parallel rows, and -1
 * marks a free slot, an end of chain and a missing key, so keys and values must be non-negative.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Logger;

public final class ChainedStaticIntIntMap extends StaticIntIntMap
{
    private static final Logger logger = Logger.getLogger(ChainedStaticIntIntMap.class);
    
    private static final double PACKING_FACTOR = 0.8;
    private static final int KEY_FIELD = 0;
    private static final int VALUE_FIELD = 1;
    private static final int LINK_FIELD = 2;
    
    private static final int EMPTY = -1;
    
    private final int hashTableSize;
    private final int [][] hashTable;
    private final int [][] overflowTable;
    
    public ChainedStaticIntIntMap(InputIntIntMap map)
    {
    	boolean isDebug = logger.isDebugEnabled();
    	
        if (map == null || map.getSize() == 0)
            throw new IllegalArgumentException("Empty map not allowed");
        
        // Sizes the primary table at the entry count divided by 0.8, truncated: 10 entries give 12
        // slots, and 1 entry gives 1 slot.
        this.hashTableSize = (int)(map.getSize() / PACKING_FACTOR);
        ArrayList overflowKeys = new ArrayList();
        ArrayList overflowValues = new ArrayList();
        ArrayList overflowLinks = new ArrayList();
        
        
        hashTable = new int [3][hashTableSize];
        
        //initial row invalid
        Arrays.fill(hashTable [KEY_FIELD], EMPTY);
        // The value row stays zero; since keys are non-negative, a key of -1 reliably marks a free
        // slot.
        Arrays.fill(hashTable [LINK_FIELD], EMPTY);
        
        InputIntIntIterator iter = map.iterator();
        
        while (iter.hasNext())
        {
            iter.next();
            int key = iter.currentKey();
            if (key < 0)
                throw new IllegalArgumentException("Negative integer key not allowed");
            
            int value = iter.currentValue();
            if (value < 0)
                throw new IllegalArgumentException("Negative integer value not allowed");
            
            int hash = hash(key);
            
            if (hashTable [KEY_FIELD] [hash] == EMPTY)
            {
                hashTable [KEY_FIELD] [hash] = key;
                hashTable [VALUE_FIELD] [hash] = value;
                hashTable [LINK_FIELD] [hash] = EMPTY;
            }
            else
            {
                overflowKeys.add(new Integer(key));
                overflowValues.add(new Integer(value));
                // Entries are pushed onto the chain's front: the new entry takes the slot's old
                // link and the slot then points at it. With 12 slots, keys 5, 17 and 29 all hash
                // to 5; 17 becomes overflow 0 linking to -1, and 29 becomes overflow 1 linking to
                // 0.
                overflowLinks.add(new Integer(hashTable [LINK_FIELD] [hash]));
                
                hashTable [LINK_FIELD] [hash] = overflowLinks.size() - 1;
            }
        }
        
        overflowTable = new int [3][overflowLinks.size()];
        
        for (int i = 0; i < overflowTable [KEY_FIELD].length; i++)
        {
            overflowTable [KEY_FIELD] [i] = ((Integer)overflowKeys.get(i)).intValue();
            overflowTable [VALUE_FIELD] [i] = ((Integer)overflowValues.get(i)).intValue();
            overflowTable [LINK_FIELD] [i] = ((Integer)overflowLinks.get(i)).intValue();
        }
        
        if(isDebug)
        {
        	logger.debug("Hashtable size ("+ hashTableSize +") Overflow table Size (" + overflowTable [KEY_FIELD].length+") Map size (" + map.getSize() + ")");
        }
    }

    /**
     * Checks the home slot, then follows the chain: get(17) in the example above tests key 5, then
     * overflow 1, then overflow 0. The key must be non-negative, since a negative remainder is not
     * a valid slot; getWithRangeCheck returns -1 for such a key instead.
     */
    public final int get(int key)
    {
        int hash = hash(key);
        if (hashTable [KEY_FIELD] [hash] == key)
        {
            return hashTable [VALUE_FIELD] [hash];
        }
        
        int chainLink = hashTable [LINK_FIELD] [hash];
        
        while (chainLink != EMPTY)
        {
            if (overflowTable [KEY_FIELD] [chainLink] == key)
                return overflowTable [VALUE_FIELD] [chainLink];
            
            chainLink = overflowTable [LINK_FIELD] [chainLink];
        }
        
        return EMPTY;
    }
    
    public final int getWithRangeCheck(int key)
    {
        if (key < 0)
            return EMPTY;
        
        int hash = hash(key);
        if (hashTable [KEY_FIELD] [hash] == key)
        {
            return hashTable [VALUE_FIELD] [hash];
        }
        
        int chainLink = hashTable [LINK_FIELD] [hash];
        
        while (chainLink != EMPTY)
        {
            if (overflowTable [KEY_FIELD] [chainLink] == key)
                return overflowTable [VALUE_FIELD] [chainLink];
            
            chainLink = overflowTable [LINK_FIELD] [chainLink];
        }
        
        return EMPTY;
    }

    private final int hash(int key)
    {
        return key % hashTableSize;
    }
}
