package com.ralnoro.solutions.odcs.util;

/**
 * A hash set of longs built from per-bucket arrays; items can be added but never removed one at a
 * time.
 */
public final class LongSet extends LongBitArray
    {
    //Collection of hash buckets
    long[][] lvv;

    //Number of used slots in each hash bucket
    int[] usedSlots;

    //Early sizing parameters
    int initialWidth;       //number of "slots" to start out with
    int initialDepth;       //number of "sub-slots" to start out with
    int averageDepth;       //desired average depth of hash chains

    //Number of items stored in this set
    int size;

    public LongSet()
        {
        this(211, 8, 4);
        }

    public LongSet(int width, int depth, int averageDepth)
        {
        initialWidth = width;
        initialDepth = depth;
        this.averageDepth = averageDepth;
        
        lvv = new long[width][];
        usedSlots = new int[width];
        }

    /**
     * Resets to the default sizing of the no-argument constructor, not to the sizes given at
     * construction, and empties every bucket.
     */
    public void clear()
        {
        initialWidth = 211;
        initialDepth = 8;
        averageDepth = 4;
        
        lvv = new long[initialWidth ][];
        usedSlots = new int[initialWidth];
        }

    public boolean get(long subid)
        {
        // Math.abs keeps the bucket index non-negative for negative IDs, e.g. -5 % 211 is -5,
        // which maps to bucket 5.
        int hash = (int) Math.abs(subid % lvv.length);
        long[] slotArray = lvv[hash];
        
        if(slotArray != null)
            {
            for(int i = 0; i < usedSlots[hash]; i++)
                {
                if(subid == slotArray[i])
                    return true;
                }
            
            return false;
            }
        else
            {
            return false;
            }
        }
    
    public void set(long itemID)
        {
        int hash = (int) Math.abs(itemID % lvv.length);
        long[] slotArray = lvv[hash];
        
        if(slotArray == null)
            {
            //Create a slot array
            slotArray = new long[initialDepth];
            lvv[hash] = slotArray;
            }

        for(int i = 0; i < usedSlots[hash]; i++)
            {
            if(itemID == slotArray[i])
                {
                //Duped!
                return;
                }
            }

        // A full bucket grows threefold, e.g. 8 slots become 24.
        if(usedSlots[hash] >= slotArray.length)
            {
            slotArray = new long[slotArray.length * 3];
            System.arraycopy(lvv[hash], 0, slotArray, 0, lvv[hash].length);
            lvv[hash] = slotArray;
            }

        slotArray[usedSlots[hash]] = itemID;

        ++usedSlots[hash];
        ++size;

        // Doubles the bucket count once the average chain length reaches averageDepth, e.g. 844
        // items with 211 buckets.
        if(size >= averageDepth * lvv.length)
            {
            //Arrays have grown enough to make it
            //worthwhile to grow the hash key set.

            //Instrument this and get performance numbers;
            //    maybe choose a non-power-of-two number.
            int newWidth = lvv.length * 2;

            long[][] oldlvv = lvv;
            int[]    oldUsedSlots = usedSlots;

            lvv = new long[newWidth][];
            usedSlots = new int[newWidth];

            // Reset because the rehash below calls set again, which counts every item back in.
            size = 0;
            
            for(int slotNum = 0; slotNum < oldlvv.length; slotNum++)
                {
                for(int j = 0; j < oldUsedSlots[slotNum]; j++)
                    {
                    set(oldlvv[slotNum][j]);
                    }
                }
            }
        }

    public void clear(long subid)
        {
        throw new UnsupportedOperationException("Can't delete individual items");
        }
    }
