package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Tracks the keys the remote side is believed to hold, so that only missing items, or deltas
 * against the versions the remote already has, are sent.
 */
public class MapSynch implements Serializable {
    private static final Logger logger = Logger.getLogger(MapSynch.class);
    private Set remoteKeys = new TreeSet();

    // given a forcedFactList send the contents of the list, but as a delta
    // relative to the versions the remote side already has
	public synchronized CompressedFactList compressForcedFactList(int index,
			CompressedFactListId cflid, CompressedFactList cfl, ProcessorInfo pi) {
		// For an unknown id, a remote key that supersedes it is used as the delta base; the first
		// match in key order wins.
		if (!remoteKeys.contains(cflid)) {
			CompressedFactListId needsId = cflid;
			for(Iterator iter = remoteKeys.iterator(); iter.hasNext(); ) {
				Object key = iter.next();
				if (key instanceof CompressedFactListId) {
					CompressedFactListId hasId = (CompressedFactListId) key;
					if (needsId.isSupercededBy(hasId, false)) {
						cflid = hasId;
						break;
					}
				}
			}			
		}
		if (remoteKeys.contains(cflid)) {
			int inputSize = cfl.size();
			NIVMap nivMap = new NIVMap(remoteKeys);
			// The highest remote version for this name and id is the delta base. With none, every
			// version is 0, which asks for the whole list.
			CompositeKey version = (CompositeKey) lastMatchingFactSetId(nivMap, cflid);
			Long mappingVersion;
			Long immutableVersion;
			Long mutableVersion;
			if (version != null) {
				mappingVersion = (Long) version.keys()[0];
				immutableVersion = (Long) version.keys()[1];
				mutableVersion = (Long) version.keys()[2];
			} else {
				mappingVersion = 0L;
				immutableVersion = 0L;
				mutableVersion = 0L;
			}

			// The id is narrowed from long to int, so ids above the int range wrap.
			FactSetID fsID = new FactSetID((int) ((Long) cflid.getId()).longValue());

			CompressedFactList deltaList = cfl.getDelta(mappingVersion.intValue(), immutableVersion.intValue(),
					mutableVersion.intValue(), pi.isRequireFullDeltaAtNextUpdate(fsID));

			if (logger.isDebugEnabled()) {
				int outputSize = deltaList.size();
				logger.debug("compressing forced fact list #" + index + " from " + inputSize + " facts" + " to "
						+ outputSize + " facts");
			}
			return deltaList;
		} else {
			if (logger.isDebugEnabled()) {
				StringBuilder sb = new StringBuilder();
				sb.append("failed to find remote key ");
				sb.append(cflid.toString());
				sb.append(" for fact list ");
				sb.append(index);
				sb.append(" so no delta compression is possible; remoteKeys: ");
				for(Iterator iter = remoteKeys.iterator(); iter.hasNext(); ){
					Object o = iter.next();
					sb.append(o.toString());
					sb.append(",");
				}
				logger.debug(sb.toString());
			}

		}

		// Without a matching remote key, the uncompressed list is sent as it is.
		return cfl;
	}

    // the keys of the map we return are a subset of requiredItems
    // (we snip out the items we think the remote side already has loaded).

    public synchronized Map buildUpdateMap(
            Map requiredItems, ProcessorInfo pi) {
    	Map additionMap = new TreeMap();

    	// create a navigable data structure we can ask questions of
    	NIVMap nivMap = new NIVMap(remoteKeys);

    	Iterator iter = requiredItems.entrySet().iterator();
    	while (iter.hasNext()) {
    		Map.Entry e = (Map.Entry) iter.next();
    		Object key = e.getKey();
    		Object value = e.getValue();
    		// Keys the remote already has are dropped from the result. Every key that gets sent is
    		// recorded here, so a second call with the same keys returns nothing for them.
    		if (!remoteKeys.contains(key)) {
    			if (key instanceof CompressedFactListId){
    				CompressedFactListId cflid = (CompressedFactListId) key;
    				CompressedFactList cfl = (CompressedFactList) value;

    				// based on just the name / id, does the remote side
    				// (who is part of remoteKeys) have any version of this at all?
    				CompositeKey version = (CompositeKey) lastMatchingFactSetId(nivMap, cflid);
    				Long mappingVersion;
    				Long immutableVersion;
    				Long mutableVersion;
    				if (version != null){
    					mappingVersion = (Long) version.keys()[0];
    					immutableVersion = (Long) version.keys()[1];
    					mutableVersion = (Long) version.keys()[2];
    				} else {
    					// no remote versions, start from zero
    					mappingVersion =  0L;
    					immutableVersion = 0L;
    					mutableVersion = 0L;
    				}
    				// we can compute what the factset id is, 
    				FactSetID fsID = new FactSetID((int)((Long) cflid.getId()).longValue());

    				// then get our list to produce a delta from these client versions
    				CompressedFactList deltaList = cfl.getDelta(mappingVersion.intValue(), immutableVersion.intValue(), 
    								mutableVersion.intValue(), pi.isRequireFullDeltaAtNextUpdate(fsID) );

    				// deltaList knows everything, we'll make a new version key based on it
    				if (version == null) {
    					version = new CompositeKey(new Object[] {deltaList.getMappingVersion(), deltaList
    									.getImmutableVersion(), deltaList.getMutableVersion() });
    				}
    				DeltaCompressedFactListId cfldid = new DeltaCompressedFactListId(cflid.getName(), cflid
    								.getId(), version);
    				additionMap.put(cfldid, deltaList);
    			} else { // other objects just get placed into the map
    				additionMap.put(key, value);
    			}
    			// The original key is recorded, not the delta key, so later calls match on the
    			// full id.
    			remoteKeys.add(key);
    		}
    	}

    	return additionMap;
    }

    // given a fact list id and an nivMap, find the highest known version
    // for the same name and id, or null if there isn't one
    Object lastMatchingFactSetId(NIVMap nivMap, CompressedFactListId cflid) {
    	TreeSet s = nivMap.get(cflid.getName(), cflid.getId());

    	// last() is the greatest version by its natural order, which is the most recent only if
    	// the version ordering matches recency.
    	if (s == null || s.size() == 0 )
    		return null;
    	return s.last();
    } 
    public synchronized void setRemoteKeys(Set rk) {
        // The given set is kept, not copied, so later changes the caller makes to it are seen
        // here.
        remoteKeys = rk;
    }
    public synchronized Set getRemoteKeys() {
    	// A copy is returned so callers cannot change the tracked set; this needs the elements to
    	// be mutually Comparable.
    	Set rk = new TreeSet();
    	rk.addAll(remoteKeys);
        return rk;
    }
    public synchronized void addRemoteKeys(Set s) {
    	remoteKeys.addAll(s);
    }
    /**
     * @return map that, for each factset ID that has 1 or more associated compressed fact lists in remoteKeys, yields
     *         the lowest known immutable version number of all of the compressed fact lists involved.
     */
    public synchronized Map<Integer,Long> getRemoteQPFactSetOldestVersionMap() {
    	// note this is tied to the specifics of designating 
		// a compressedFactList in remoteKeys with a CompressedFactListId
    	Map<Integer,Long> map = new HashMap<Integer,Long>();
    	for(Iterator iterator = remoteKeys.iterator(); iterator.hasNext(); ) {
    		Object key = iterator.next();
    		if (key instanceof CompressedFactListId) {
    			CompressedFactListId cflid = (CompressedFactListId) key;
    			Long fsid = (Long) cflid.getId();
    			CompositeKey ck = (CompositeKey) cflid.getVersion();
    			Object[] keys = ck.keys();
    			int fs = fsid.intValue();
    			// The version is taken to be a CompositeKey holding [mapping, immutable, mutable];
    			// index 1 is the immutable version.
    			long immutableVersion = (Long) keys[1];
    			long lowest;
    			if (map.containsKey(fs))
    				lowest = map.get(fs);
    			else
    				lowest = Long.MAX_VALUE;
    			if (immutableVersion < lowest) // we want the lowest!
    				lowest = immutableVersion;
    			map.put(fs, lowest);
    		}
    	}
    	return map;
	}
}
