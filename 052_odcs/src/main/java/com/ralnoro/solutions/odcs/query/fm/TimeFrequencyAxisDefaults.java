package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Class to hold defaults for moving from one level of the time
 * hierarchy to the general (dynamic) frequency axis
 */
public class TimeFrequencyAxisDefaults
{
    private final short [] ptdToFreqIdx;  /* pass specific time hier. idx, and get to-date frequency idx */
    private final short [] paToFreqIdx;   /* pass specific time hier. idx, and get activity frequency idx */
    
    /** Construct defaults for given frequency hierarchy */
    public TimeFrequencyAxisDefaults(TimeHierarchy timeHierarchy, FrequencyHierarchy freqHierarchy) {
        CompressedIndexTree timeTree = timeHierarchy.getTree();
        // Both arrays have one entry per member of the time tree, so lookups must use time member
        // indexes in that range.
        this.ptdToFreqIdx = new short[timeTree.size()];
        this.paToFreqIdx  = new short[timeTree.size()];
        // A short loop counter assumes the tree has at most Short.MAX_VALUE members.
        for(short i=0; i < timeTree.size(); i++) {
            PeriodTypeName typeName = timeHierarchy.getPeriodTypeName(i);
            ptdToFreqIdx[i] = freqHierarchy.getDefaultToDateFrequencyForPTN(typeName);
            paToFreqIdx[i] = freqHierarchy.getDefaultActivityFrequencyForPTN(typeName);
        }
    }

    /**
     * return appropriate frequency member by index, for a given 
     * period member index
     */
    public short getDefaultToDateFrequency(short forMemberIdx) { return(ptdToFreqIdx[forMemberIdx]);}

    /**
     * return appropriate ACTIVITY frequency member by index, for a given 
     * period member index
     */
    public short getDefaultActivityFrequency(short forMemberIdx) { return(paToFreqIdx[forMemberIdx]);}
}
