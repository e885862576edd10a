/*
 * Resolves the members of a cube's frequency hierarchy into short member indexes by fixed codes
 * (to-date, activity and roll-forward members), all in the constructor, and then answers lookups
 * from those results. A code absent from the hierarchy leaves its index at -1. The constructor
 * skips -1 when it fills the period-type array and the three membership sets, but keeps it as a
 * value in the two default-frequency maps. Every field is final and built before any getter can
 * run, and no method changes them afterward.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Description:
 * This class contains static information about an FREQUENCY hierarchy.
 *
 */
public final class FrequencyHierarchy implements Serializable {
    //period to date
    private final short freqPTDMemberIdx;
    private final short freqLTDMemberIdx;
    private final short freqYTDMemberIdx;
    private final short freqHTDMemberIdx;
    private final short freqQTDMemberIdx;
    private final short freqMTDMemberIdx;
    private final short freqWTDMemberIdx;
    private final short freqDTDMemberIdx;

    //period activity
    private final short freqPAMemberIdx;
    private final short freqLAMemberIdx;
    private final short freqYAMemberIdx;
    private final short freqHAMemberIdx;
    private final short freqQAMemberIdx;
    private final short freqMAMemberIdx;
    private final short freqWAMemberIdx;
    private final short freqDAMemberIdx;

    //RFM
    private final short freqLTBOPMemberIdx;
    private final short freqLTBOYMemberIdx;
    private final short freqYTBOPMemberIdx;

    /**
     * Member indexes of each group; -1 is never added, so an absent member is never reported as
     * part of a group.
     */
    private final ShortSet freqActivitySet;
    private final ShortSet freqToDateSet;
    /**
     * Holds the same six members that getMemberIdxForRFM can return, including LTD, PA and YTD,
     * which also sit in the to-date or activity sets.
     */
    private final ShortSet rfmSet;
    /**
     * Indexed by frequency member index; an entry stays null for any member not matched in the
     * constructor, including PTD and PA, which get no period type.
     */
    private final PeriodTypeName[] freqMemberIdxToPTN;

    /**
     * Tree of the frequency hierarchy taken from the cube; its size fixes the length of
     * freqMemberIdxToPTN.
     */
    private final CompressedIndexTree frequencyTree;
    /**
     * Period type to to-date member index, keyed for all seven period types, with value -1 where
     * that member's code is missing from the hierarchy.
     */
    private final HashMap ptnToDefaultToDateFreq;
    private final HashMap ptnToDefaultActivityFreq;

    /**
     * Every index lookup happens before the maps and sets are built from those indexes. Each index
     * returned by getMemberIdxByCode is used directly as an array slot, so it must be below the
     * tree size.
     */
    public FrequencyHierarchy(QueryCube cube, short frequencyIdx) {
        frequencyTree = cube.getHierarchyTrees()[frequencyIdx];
        freqMemberIdxToPTN = new PeriodTypeName[frequencyTree.size()];
        //to date frequency
        freqPTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "PTD");
        freqLTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "LTD");
        // The -1 check keeps an absent code from writing to slot -1, which would throw
        // ArrayIndexOutOfBoundsException; the same guard repeats for each mapped code.
        if (freqLTDMemberIdx != -1) {           
            freqMemberIdxToPTN[freqLTDMemberIdx] = PeriodTypeName.ALL_YEARS;
        }
        freqYTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "YTD");
        if (freqYTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqYTDMemberIdx] = PeriodTypeName.YEAR;
        }
        freqHTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "HTD");
        if (freqHTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqHTDMemberIdx] = PeriodTypeName.HALF_YEAR;
        }
        freqQTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "QTD");
        if (freqQTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqQTDMemberIdx] = PeriodTypeName.QUARTER_YEAR;
        }
        freqMTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "MTD");
        if (freqMTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqMTDMemberIdx] = PeriodTypeName.MONTH;
        }
        freqWTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "WTD");
        if (freqWTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqWTDMemberIdx] = PeriodTypeName.WEEK;
        }
        freqDTDMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "DTD");
        if (freqDTDMemberIdx != -1) {    
            freqMemberIdxToPTN[freqDTDMemberIdx] = PeriodTypeName.DAY;
        }

        //period activity frequency
        freqPAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "PA");
        freqLAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "LA");
        if (freqLAMemberIdx != -1) {
            freqMemberIdxToPTN[freqLAMemberIdx] = PeriodTypeName.ALL_YEARS;
        }
        freqYAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "YA");
        if (freqYAMemberIdx != -1) {
            freqMemberIdxToPTN[freqYAMemberIdx] = PeriodTypeName.YEAR;
        }
        freqHAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "HA");
        if (freqHAMemberIdx != -1) {
            freqMemberIdxToPTN[freqHAMemberIdx] = PeriodTypeName.HALF_YEAR;
        }
        freqQAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "QA");
        if (freqQAMemberIdx != -1) {    
            freqMemberIdxToPTN[freqQAMemberIdx] = PeriodTypeName.QUARTER_YEAR;
        }
        freqMAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "MA");
        if (freqMAMemberIdx != -1) {
            freqMemberIdxToPTN[freqMAMemberIdx] = PeriodTypeName.MONTH;
        }
        freqWAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "WA");
        if (freqWAMemberIdx != -1) {
            freqMemberIdxToPTN[freqWAMemberIdx] = PeriodTypeName.WEEK;
        }
        freqDAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "DA");
        if (freqDAMemberIdx != -1) {    
            freqMemberIdxToPTN[freqDAMemberIdx] = PeriodTypeName.DAY;
        }

        //rfm
        freqLTBOPMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "LTBOP");
        if (freqLTBOPMemberIdx != -1) {
            freqMemberIdxToPTN[freqLTBOPMemberIdx] = PeriodTypeName.LIFE_TO_BOP;
        }
        freqYTBOPMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "YTBOP");
        if (freqYTBOPMemberIdx != -1) {
            freqMemberIdxToPTN[freqYTBOPMemberIdx] = PeriodTypeName.YEAR_TO_BOP;
        }
        freqLTBOYMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "LTBOY");
        if (freqLTBOYMemberIdx != -1) {
            freqMemberIdxToPTN[freqLTBOYMemberIdx] = PeriodTypeName.LIFE_TO_BOY;
        }

        // The boxed values include -1, so a present key with a missing member yields -1 just like
        // an absent key; e.g. a hierarchy with no WTD member maps WEEK to -1.
        ptnToDefaultToDateFreq = new HashMap();
        ptnToDefaultToDateFreq.put(PeriodTypeName.ALL_YEARS, new Short(freqLTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.YEAR, new Short(freqYTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.HALF_YEAR, new Short(freqHTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.QUARTER_YEAR, new Short(freqQTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.MONTH, new Short(freqMTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.WEEK, new Short(freqWTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.DAY, new Short(freqDTDMemberIdx));

        // Same shape for activity members, from LA for ALL_YEARS down to DA for DAY.
        ptnToDefaultActivityFreq = new HashMap();
        ptnToDefaultActivityFreq.put(PeriodTypeName.ALL_YEARS, new Short(freqLAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.YEAR, new Short(freqYAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.HALF_YEAR, new Short(freqHAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.QUARTER_YEAR, new Short(freqQAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.MONTH, new Short(freqMAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.WEEK, new Short(freqWAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.DAY, new Short(freqDAMemberIdx));

        freqToDateSet = new ShortSet();
        // PTD is in the to-date set although it has no period type; the loop adds only found
        // members, so a hierarchy lacking HTD yields a seven-entry set.
        short[] toDateFreqs = {
            freqPTDMemberIdx, freqLTDMemberIdx, freqYTDMemberIdx, freqHTDMemberIdx, freqQTDMemberIdx, freqMTDMemberIdx, freqWTDMemberIdx, freqDTDMemberIdx
        };
        for (int i = 0; i < toDateFreqs.length; i++) {
            if (toDateFreqs[i] != -1) freqToDateSet.add(toDateFreqs[i]);
        }

        freqActivitySet = new ShortSet();
        short[] activityFreqs = {
            freqPAMemberIdx, freqLAMemberIdx, freqYAMemberIdx, freqHAMemberIdx, freqQAMemberIdx, freqMAMemberIdx, freqWAMemberIdx, freqDAMemberIdx
        };
        for (int i = 0; i < activityFreqs.length; i++) {
            if (activityFreqs[i] != -1) freqActivitySet.add(activityFreqs[i]);
        }

        rfmSet = new ShortSet();
        // These six match the six cases of getMemberIdxForRFM, so isRFMFrequency is true for every
        // member that method can return, except one resolved to -1.
        short[] rfmFreqs = {freqLTBOPMemberIdx, freqLTBOYMemberIdx, freqLTDMemberIdx, freqPAMemberIdx, freqYTBOPMemberIdx, freqYTDMemberIdx};
        for (int i = 0; i < rfmFreqs.length; i++) {
            if (rfmFreqs[i] != -1) rfmSet.add(rfmFreqs[i]);
        }
    }

    // maps a roll forward method code (0..5) to its frequency member index
    public int getMemberIdxForRFM(int rollForwardMethod) {
        // A missing member makes its case return -1 rather than throw; only codes outside 0..5
        // throw, with the code as the message. For example, 4 returns the YTBOP index.
        switch (rollForwardMethod) {
            case 0:
                return getFreqLTBOPMemberIdx();

            case 1:
                return getFreqLTBOYMemberIdx();

            case 2:
                return getFreqLTDMemberIdx();

            case 3:
                return getFreqPAMemberIdx();

            case 4:
                return getFreqYTBOPMemberIdx();

            case 5:
                return getFreqYTDMemberIdx();

            default:
                throw new IllegalArgumentException(rollForwardMethod + "");
        }
    }

    /**
     * Returns null for PTD, PA and any member not matched in the constructor; a negative index or
     * one at or above the tree size throws ArrayIndexOutOfBoundsException.
     */
    public PeriodTypeName getPeriodTypeName(short freqMemberIdx) {
        return freqMemberIdxToPTN[freqMemberIdx];
    }

    /**
     * Delegates to the period type's cardinality, so it needs a member that has a period type,
     * such as YTD mapping to YEAR.
     */
    public int getFrequencyLevelOrdinalValue(short freqMemberIdx) {
        return getPeriodTypeName(freqMemberIdx).getCardinality();
    }

    public CompressedIndexTree getTree() {
        return frequencyTree;
    }

    /**
     * Unboxes the stored Short; returns -1 both for a period type that is not a key (such as
     * LIFE_TO_BOP) and for one whose member is absent.
     */
    public short getDefaultToDateFrequencyForPTN(PeriodTypeName ptn) {
        Short freqIdx = (Short)ptnToDefaultToDateFreq.get(ptn);
        return freqIdx != null ? freqIdx.shortValue() : -1;
    }

    public short getDefaultActivityFrequencyForPTN(PeriodTypeName ptn) {
        Short freqIdx = (Short)ptnToDefaultActivityFreq.get(ptn);
        return freqIdx != null ? freqIdx.shortValue() : -1;
    }

    /**
     * Tests against sets built once in the constructor; PA counts as an activity frequency and PTD
     * as a to-date one, and LTD, PA and YTD also test true as RFM frequencies.
     */
    public boolean isActivityFrequency(short freqMemberIdx) {
        return freqActivitySet.contains(freqMemberIdx);
    }

    public boolean isToDateFrequency(short freqMemberIdx) {
        return freqToDateSet.contains(freqMemberIdx);
    }

    public boolean isRFMFrequency(short freqMemberIdx) {
        return rfmSet.contains(freqMemberIdx);
    }

    public short getFreqPTDMemberIdx() {
        return freqPTDMemberIdx;
    }

    public short getFreqDAMemberIdx() {
        return freqDAMemberIdx;
    }

    public short getFreqDTDMemberIdx() {
        return freqDTDMemberIdx;
    }

    public short getFreqHAMemberIdx() {
        return freqHAMemberIdx;
    }

    public short getFreqHTDMemberIdx() {
        return freqHTDMemberIdx;
    }

    public short getFreqLAMemberIdx() {
        return freqLAMemberIdx;
    }

    public short getFreqLTBOPMemberIdx() {
        return freqLTBOPMemberIdx;
    }

    public short getFreqLTBOYMemberIdx() {
        return freqLTBOYMemberIdx;
    }

    public short getFreqLTDMemberIdx() {
        return freqLTDMemberIdx;
    }

    public short getFreqMAMemberIdx() {
        return freqMAMemberIdx;
    }

    public short getFreqMTDMemberIdx() {
        return freqMTDMemberIdx;
    }

    public short getFreqPAMemberIdx() {
        return freqPAMemberIdx;
    }

    public short getFreqQAMemberIdx() {
        return freqQAMemberIdx;
    }

    public short getFreqQTDMemberIdx() {
        return freqQTDMemberIdx;
    }

    public short getFreqWAMemberIdx() {
        return freqWAMemberIdx;
    }

    public short getFreqWTDMemberIdx() {
        return freqWTDMemberIdx;
    }

    public short getFreqYAMemberIdx() {
        return freqYAMemberIdx;
    }

    public short getFreqYTBOPMemberIdx() {
        return freqYTBOPMemberIdx;
    }

    public short getFreqYTDMemberIdx() {
        return freqYTDMemberIdx;
    }

}
