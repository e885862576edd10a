/*
 * Resolves a fixed set of member codes on one frequency axis of a query cube into member indices,
 * once, at construction. From those indices it derives the lookups callers use later: a period
 * type per member index, the default to-date and activity member for each period type, and
 * to-date, activity and RFM membership sets. Every field is final and filled in the constructor,
 * so the object is read-only afterwards. A code the axis lacks leaves its index at -1. Such
 * indices are kept out of the sets and the period-type array, but are still stored as -1 in both
 * default maps.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.HashMap;

public final class FrequencyHierarchy {
    /**
     * Member index on the frequency axis for the code spelled by the letters in each field name,
     * or -1 when the axis has no member with that code.
     */
    private final short freqPTDMemberIdx;
    private final short freqLTDMemberIdx;
    private final short freqYTDMemberIdx;
    private final short freqHTDMemberIdx;
    private final short freqQTDMemberIdx;
    private final short freqMTDMemberIdx;
    private final short freqWTDMemberIdx;
    private final short freqDTDMemberIdx;
    private final short freqPAMemberIdx;
    private final short freqLAMemberIdx;
    private final short freqYAMemberIdx;
    private final short freqHAMemberIdx;
    private final short freqQAMemberIdx;
    private final short freqMAMemberIdx;
    private final short freqWAMemberIdx;
    private final short freqDAMemberIdx;
    private final short freqLTBOPMemberIdx;
    private final short freqLTBOYMemberIdx;
    private final short freqYTBOPMemberIdx;

    private final ShortSet freqActivitySet;
    private final ShortSet freqToDateSet;
    private final ShortSet rfmSet;
    /**
     * Indexed by frequency member index and sized to the tree, so any member index of the axis
     * fits. Entries stay null for members never given a period type, including PTD, PA and every
     * member whose code is not among those checked.
     */
    private final PeriodTypeName[] freqMemberIdxToPTN;
    private final CompressedIndexTree frequencyTree;
    /**
     * Raw map from PeriodTypeName to a boxed Short member index, filled with exactly seven keys,
     * from ALL_YEARS down to DAY.
     */
    private final HashMap ptnToDefaultToDateFreq;
    private final HashMap ptnToDefaultActivityFreq;

    
    /**
     * Each code lookup must come before the period-type write it guards, since writing at index -1
     * would throw. The maps and sets are built last because they read the finished index fields.
     */
    public FrequencyHierarchy(QueryCube qCube, short frequencyAxis) {
        // get tree
        frequencyTree = qCube.getHierarchyTrees()[frequencyAxis];
        
        // compile period type name mapping
        freqMemberIdxToPTN = new PeriodTypeName[frequencyTree.size()];

        // get special member indices
        freqPTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "PTD");

        // The -1 guard keeps an absent code from indexing the array; the same pattern repeats for
        // every code that has a period type.
        freqLTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "LTD");
        if(freqLTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqLTDMemberIdx] = PeriodTypeName.ALL_YEARS;
        }
        freqYTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "YTD");
        if(freqYTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqYTDMemberIdx] = PeriodTypeName.YEAR;
        }
        freqHTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "HTD");
        if(freqHTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqHTDMemberIdx] = PeriodTypeName.HALF_YEAR;
        }
        freqQTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "QTD");
        if(freqQTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqQTDMemberIdx] = PeriodTypeName.QUARTER_YEAR;
        }
        freqMTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "MTD");
        if(freqMTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqMTDMemberIdx] = PeriodTypeName.MONTH;
        }
        freqWTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "WTD");
        if(freqWTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqWTDMemberIdx] = PeriodTypeName.WEEK;
        }
        freqDTDMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "DTD");
        if(freqDTDMemberIdx != -1) {
            freqMemberIdxToPTN[freqDTDMemberIdx] = PeriodTypeName.DAY;
        }

        // PA gets no period type, so getPeriodTypeName returns null for it even though it is in
        // the activity set.
        freqPAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "PA");
        freqLAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "LA");
        // LA shares ALL_YEARS with LTD, just as each activity code shares its period type with the
        // matching to-date code (MA and MTD are both MONTH); only the two default maps below tell
        // them apart.
        if(freqLAMemberIdx != -1) {
            freqMemberIdxToPTN[freqLAMemberIdx] = PeriodTypeName.ALL_YEARS;
        }
        freqYAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "YA");
        if(freqYAMemberIdx != -1) {    
            freqMemberIdxToPTN[freqYAMemberIdx] = PeriodTypeName.YEAR;
        }
        freqHAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "HA");
        if(freqHAMemberIdx != -1) {        
            freqMemberIdxToPTN[freqHAMemberIdx] = PeriodTypeName.HALF_YEAR;
        }
        freqQAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "QA");
        if(freqQAMemberIdx != -1) { 
            freqMemberIdxToPTN[freqQAMemberIdx] = PeriodTypeName.QUARTER_YEAR;
        }
        freqMAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "MA");
        if(freqMAMemberIdx != -1) { 
            freqMemberIdxToPTN[freqMAMemberIdx] = PeriodTypeName.MONTH;
        }
        freqWAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "WA");
        if(freqWAMemberIdx != -1) { 
            freqMemberIdxToPTN[freqWAMemberIdx] = PeriodTypeName.WEEK;
        }
        freqDAMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "DA");
        if(freqDAMemberIdx != -1) { 
            freqMemberIdxToPTN[freqDAMemberIdx] = PeriodTypeName.DAY;
        }

        // The three BOP/BOY codes get period types of their own and appear in neither default map,
        // so asking either map for LIFE_TO_BOP returns -1.
        freqLTBOPMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "LTBOP");
        if(freqLTBOPMemberIdx != -1) { 
            freqMemberIdxToPTN[freqLTBOPMemberIdx] = PeriodTypeName.LIFE_TO_BOP;
        }
        freqYTBOPMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "YTBOP");
        if(freqYTBOPMemberIdx != -1) { 
            freqMemberIdxToPTN[freqYTBOPMemberIdx] = PeriodTypeName.YEAR_TO_BOP;
        }
        freqLTBOYMemberIdx = qCube.getMemberIdxByCode(frequencyAxis, "LTBOY");
        if(freqLTBOYMemberIdx != -1) { 
            freqMemberIdxToPTN[freqLTBOYMemberIdx] = PeriodTypeName.LIFE_TO_BOY;
        }
        
        // support mapping between default frequency for to-date to PTN
        ptnToDefaultToDateFreq = new HashMap();
        // Absent members are stored as -1 rather than left out. A lookup for YEAR on an axis
        // without YTD therefore yields -1, the same as a lookup for a period type the map never
        // holds.
        ptnToDefaultToDateFreq.put(PeriodTypeName.ALL_YEARS,new Short(freqLTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.YEAR, new Short(freqYTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.HALF_YEAR, new Short(freqHTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.QUARTER_YEAR, new Short(freqQTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.MONTH, new Short(freqMTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.WEEK, new Short(freqWTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.DAY, new Short(freqDTDMemberIdx));
        
        // support mapping between default frequency for activity to PTN
        ptnToDefaultActivityFreq = new HashMap();
        ptnToDefaultActivityFreq.put(PeriodTypeName.ALL_YEARS,new Short(freqLAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.YEAR, new Short(freqYAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.HALF_YEAR, new Short(freqHAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.QUARTER_YEAR, new Short(freqQAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.MONTH, new Short(freqMAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.WEEK, new Short(freqWAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.DAY, new Short(freqDAMemberIdx));

        // populate to-date set
        freqToDateSet = new ShortSet();
        // PTD counts as a to-date member, so isToDateFrequency is true for it, but it has no
        // period type and no default-map entry.
        short[] toDateFreqs = {
            freqPTDMemberIdx, freqLTDMemberIdx, freqYTDMemberIdx, freqHTDMemberIdx, 
            freqQTDMemberIdx, freqMTDMemberIdx, freqWTDMemberIdx, freqDTDMemberIdx
        };
        for (int i = 0; i < toDateFreqs.length; i++) {
            if(toDateFreqs[i] != -1) {
                freqToDateSet.add(toDateFreqs[i]);
            }
        }
        
        // populate activity frequency set
        freqActivitySet = new ShortSet();
        short[] activityFreqs = {
            freqPAMemberIdx, freqLAMemberIdx, freqYAMemberIdx, freqHAMemberIdx, 
            freqQAMemberIdx, freqMAMemberIdx, freqWAMemberIdx, freqDAMemberIdx
        };
        for (int i = 0; i < activityFreqs.length; i++) {
            if(activityFreqs[i] != -1) {
                freqActivitySet.add(activityFreqs[i]);
            }
        }
        
        // populate rfm set
        rfmSet = new ShortSet();
        // The RFM set overlaps the other two: LTD and YTD are also to-date members and PA is also
        // an activity member, so one index can pass more than one membership test.
        short[] rfmFreqs = {
            freqLTBOPMemberIdx, freqLTBOYMemberIdx, freqLTDMemberIdx,
            freqPAMemberIdx, freqYTBOPMemberIdx, freqYTDMemberIdx
        };
        for (int i = 0; i < rfmFreqs.length; i++) {
            if(rfmFreqs[i] != -1) {
                rfmSet.add(rfmFreqs[i]);
            }
        }
    }
    
    /**
     * Plain array read: an index outside 0..size-1, including -1, throws
     * ArrayIndexOutOfBoundsException. A member without a period type returns null.
     */
    public PeriodTypeName getPeriodTypeName(short frequencyIdx) {
        return freqMemberIdxToPTN[frequencyIdx];
    }
    
    /**
     * Precondition: the index must map to a period type. For example, the YTD index gives YEAR,
     * whose cardinality is returned; a null from getPeriodTypeName is not handled here.
     */
    public int getFrequencyLevelOrdinalValue(short freqMemberIdx) {
        PeriodTypeName ptn = getPeriodTypeName(freqMemberIdx);
        return ptn.getCardinality();
    }

    public CompressedIndexTree getTree() {
        return frequencyTree;
    }
    
    /**
     * Returns the stored index, which is itself -1 when the matching to-date code is absent, or -1
     * when the period type is not one of the seven keys. Callers cannot tell these two cases
     * apart.
     */
    public short getDefaultToDateFrequencyForPTN(PeriodTypeName ptn) {
        Short freq = (Short) ptnToDefaultToDateFreq.get(ptn);
        if(freq != null) {
            return freq.shortValue();
        }
        return -1;
    }

    /**
     * Same lookup against the activity map; for example, MONTH yields the MA index.
     */
    public short getDefaultActivityFrequencyForPTN(PeriodTypeName ptn) {
        Short freq = (Short) ptnToDefaultActivityFreq.get(ptn);
        if(freq != null) {
            return freq.shortValue();
        }
        return -1;
    }

    /**
     * Backed by a set built in the constructor into which -1 is never added, so an absent code
     * tests false.
     */
    public boolean isActivityFrequency(short freqIdx) {
        return freqActivitySet.contains(freqIdx);
    }
    
    public boolean isToDateFrequency(short freqIdx) {
        return freqToDateSet.contains(freqIdx);
    }
    
    public boolean isRFMFrequency(short freqIdx) {
        return rfmSet.contains(freqIdx);
    }
    
    // member getters
    public short getFreqPTDMemberIdx(){
    	// Like every getter below, returns the raw index, which is -1 when the code is absent, so
    	// callers check before using it as an array index.
    	return freqPTDMemberIdx;
    }
    public short getFreqDAMemberIdx(){
    	return freqDAMemberIdx;
    }
    public short getFreqDTDMemberIdx(){
    	return freqDTDMemberIdx;
    }
    public short getFreqHAMemberIdx(){
    	return freqHAMemberIdx;
    }
    public short getFreqHTDMemberIdx(){
    	return freqHTDMemberIdx;
    }
    public short getFreqLAMemberIdx(){
    	return freqLAMemberIdx;
    }
    public short getFreqLTBOPMemberIdx(){
    	return freqLTBOPMemberIdx;
    }
    public short getFreqLTBOYMemberIdx(){
    	return freqLTBOYMemberIdx;
    }
    public short getFreqLTDMemberIdx(){
    	return freqLTDMemberIdx;
    }
    public short getFreqMAMemberIdx(){
    	return freqMAMemberIdx;
    }
    public short getFreqMTDMemberIdx(){
    	return freqMTDMemberIdx;
    }
    public short getFreqPAMemberIdx(){
    	return freqPAMemberIdx;
    }
    public short getFreqQAMemberIdx(){
    	return freqQAMemberIdx;
    }
    public short getFreqQTDMemberIdx(){
    	return freqQTDMemberIdx;
    }
    public short getFreqWAMemberIdx(){
    	return freqWAMemberIdx;
    }
    public short getFreqWTDMemberIdx(){
    	return freqWTDMemberIdx;
    }
    public short getFreqYAMemberIdx(){
    	return freqYAMemberIdx;
    }
    public short getFreqYTBOPMemberIdx(){
    	return freqYTBOPMemberIdx;
    }
    public short getFreqYTDMemberIdx(){
    	return freqYTDMemberIdx;
    }
}
