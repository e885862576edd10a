/*
 * Builds one map per short range at construction, using StaticIntIntMap.createReverseMap on an int
 * copy of the range. contains selects the map by index and treats a lookup result of -1 as absent.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.Utils;

public final class RangeChecker {
    private StaticIntIntMap[] maps;
    
    public RangeChecker(short[][] ranges) {
        maps = new StaticIntIntMap[ranges.length];
        for (int i = 0; i < ranges.length; i++) { 
            maps[i] = StaticIntIntMap.createReverseMap(Utils.toIntArray(ranges[i]));
        }
    }
    
    public final boolean contains(short index, short key) {
        return maps[index].getWithRangeCheck(key) != -1;
    }
}
