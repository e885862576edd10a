/*
 * Remembers which keys the remote side holds and, for each required map, returns only the entries
 * whose keys are new, marking them as held. A new fact list key whose name and id match a held key
 * is sent as a delta from the highest held version instead of in full. Keys are only added, except
 * when setRemoteKeys swaps in a whole new set.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Determine a map to represent the differences between the requiredItems map
 * and the remoteKeys present
 */
public class MapSynch implements Serializable {
    /**
     * Kept as a TreeSet, so all keys must be mutually Comparable. This set grows with every
     * buildUpdateMap call.
     */
    private Set remoteKeys = new TreeSet();

    public synchronized Map buildUpdateMap(Map requiredItems) {
        Map additionMap = new TreeMap();
        
        // Built from remoteKeys once per call, before any of this call's keys are added.
        NIVMap nivMap = new NIVMap(remoteKeys);
        
        Iterator iter = requiredItems.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry e = (Map.Entry)iter.next();
            Object key = e.getKey();
            Object value = e.getValue();
            // For example, if FactSet 7 version (1,2,3) is held and (1,2,5) is required, the exact
            // key is missing. The last match is (1,2,3), so getDelta(1,2,3) is sent under a delta
            // id carrying (1,2,3).
            if (!remoteKeys.contains(key)) {
                if (key instanceof CompressedFactListId) {
                    CompressedFactListId cflid = (CompressedFactListId)key;
                    CompressedFactList cfl = (CompressedFactList)value;
                    CompositeKey version = (CompositeKey)lastMatchingFactSetId(nivMap, cflid);
                    if (version != null) {
                        // The Long parts are narrowed to int for getDelta; the indexes follow the
                        // CompressedFactListId constructor's order.
                        Long mappingVersion = (Long)version.keys()[0];
                        Long immutableVersion = (Long)version.keys()[1];
                        Long mutableVersion = (Long)version.keys()[2];
                        CompressedFactList deltaList = 
                            cfl.getDelta(mappingVersion.intValue(), 
                                immutableVersion.intValue(), 
                                mutableVersion.intValue());
                        DeltaCompressedFactListId cfldid = new DeltaCompressedFactListId(
                            cflid.getName(), cflid.getId(), version);
                        additionMap.put(cfldid, deltaList);
                    } else {
                        additionMap.put(key, value);
                    }
                } else {
                    additionMap.put(key, value);
                }
                // The full key is recorded, not the delta id, so a later call with the same key
                // sends nothing.
                remoteKeys.add(key);
            }
        }
        
        return additionMap;
    }
    
    Object lastMatchingFactSetId(NIVMap nivMap, CompressedFactListId cflid) {
        // last() is the greatest version under the set's ordering; for CompositeKey that compares
        // mapping first, then immutable, then mutable.
        TreeSet s = (TreeSet)nivMap.get(cflid.getName(), cflid.getId());
        if (s == null || s.size() == 0) {
            return null;
        } else {
            return s.last();
        }
    }
    
    /**
     * Replaces the set by reference; the given set is then changed in place by buildUpdateMap.
     */
    public void setRemoteKeys(Set rk) {
    	remoteKeys = rk;
    }
    
    public Set getRemoteKeys() {
    	return remoteKeys;
    }
}
