/*
 * Maps a fixed set of int keys to shared Integer objects and keeps the keys sorted, so a key's
 * position can be found by search. HistoryHelper uses it for object types and for its map keys.
 */
package com.ralnoro.solutions.odcs.client.olap;

import java.util.Arrays;

class IntMap 
{
    private int[] _littleInts;
    private Integer[] _bigInts;
    
    public IntMap (int[] littleInts)
    {
        if (littleInts == null || littleInts.length == 0) {
            throw new IllegalArgumentException ("keys must be non-null and non-empty.");
        }
        
        // Sorts the caller's array in place and keeps that same array, so getInts returns it. Any
        // later outside change to that array would break the search order.
        Arrays.sort (littleInts);
        
        _littleInts = littleInts;
        
        _bigInts = new Integer[littleInts.length];
        int cnt = littleInts.length, i;
        for (i = 0; i < cnt; i ++) {
            // _bigInts[i] always holds the same value as _littleInts[i].
            _bigInts[i] = new Integer (littleInts[i]);
        }
    }

    public final int[] getInts ()
    {
        return _littleInts;
    }
    
    public final Integer[] getIntegers ()
    {
        return _bigInts;
    }
    
    public final int size ()
    {
        return _littleInts.length;
    }

    public final Integer toInteger (int key)
    {
        int index = indexOf (key);
        if (index != -1) {
            return _bigInts[index];
        } else {
            // An unknown key gets a new Integer, which still equals any other Integer of that
            // value.
            return new Integer (key);
        }
    }

    
    /**
     *  This method searches the keys array (a sorted array) for the specified key.
     *  If the key is found the index of the key is returned in the keys array,
     *  otherwise -1 is returned.
     */
    public final int indexOf (int key)
    {
        // With fewer than 10 keys a linear scan is used; if it misses, the binary search below
        // also runs and returns -1.
        if (_littleInts.length < 10) {
            int cnt = _littleInts.length, i;
            for (i = 0; i < cnt; i ++) {
                if (_littleInts[i] == key) {
                    return i;
                }
            }
        }
        
        return indexOf (key, 0, (_littleInts.length - 1));
    }
    
    private int indexOf (int key, int start, int end)
    {
        if (start > end) {
            //empty sub-list
            return -1;
        }
        if (start == end) {
            //only one item left in sub-list
            if (_littleInts[start] == key) {
                return start;
            } else {
                return -1;
            }
        }
        
        // Computed as start plus half the span so the sum cannot overflow; for start 0 and end 9,
        // mid is 4.
        int mid = start + ((end - start) / 2);
        
        if (_littleInts[mid] == key) {
            return mid;
        } else if (_littleInts[mid] > key) {
            return indexOf (key, start, (mid - 1));
        } else { //_littleInts[mid] < key
            return indexOf (key, (mid + 1), end);
        }
    }
}
