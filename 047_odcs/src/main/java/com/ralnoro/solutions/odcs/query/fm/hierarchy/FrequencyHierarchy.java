/*
 * Resolves fixed to-date codes (PTD through DTD) and activity codes (PA through DA) to member
 * indexes of one frequency tree, all at construction. From those indexes it builds a per-member
 * period type array, two maps from period type to a default member of each kind, and two sets for
 * membership tests. A code missing from the cube yields -1, which stays out of the array and sets
 * but is stored as-is in the maps. Every field is final and set once, so the methods only read.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wrapper over frequency tree and related FM specific corner cases and caches.
 */
public final class FrequencyHierarchy implements Serializable
{
	/** to date frequency members */
	private final int freqPTDMemberIdx;
	/**
	 * Member index for each code, or -1 when the cube has no member with that code.
	 */
	private final int freqLTDMemberIdx;
	private final int freqYTDMemberIdx;
	private final int freqHTDMemberIdx;
	private final int freqQTDMemberIdx;
	private final int freqMTDMemberIdx;
	private final int freqWTDMemberIdx;
	private final int freqDTDMemberIdx;

	/** activity frequency members */
	private final int freqPAMemberIdx;
	private final int freqLAMemberIdx;
	private final int freqYAMemberIdx;
	private final int freqHAMemberIdx;
	private final int freqQAMemberIdx;
	private final int freqMAMemberIdx;
	private final int freqWAMemberIdx;
	private final int freqDAMemberIdx;
    /**
     * Indexes of present members only; -1 is never added.
     */
    private final IntSet freqActivitySet;
    private final IntSet freqToDateSet;
    /**
     * Entries stay null for PTD, PA and every member whose code is not looked up here.
     */
    private final PeriodTypeName[] freqMemberIdxToPTN;
	/** backing tree object */
	private final CompressedIndexTree frequencyTree;

	/**
	 * Period type to Integer member index; a stored value is -1 when that code is absent.
	 */
	private final HashMap ptnToDefaultToDateFreq;
	private final HashMap ptnToDefaultActivityFreq;

	/**
	 * Constructor.
	 */
	public FrequencyHierarchy(QueryCube cube, int frequencyIdx)
	{
	    frequencyTree = cube.getHierarchyTrees()[frequencyIdx];
	    // Sized to the whole tree so any member index can be looked up.
	    freqMemberIdxToPTN = new PeriodTypeName[frequencyTree.size()];

	    /** to date frequencies */
	    freqPTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "PTD");
	    freqLTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "LTD");
	    if (freqLTDMemberIdx != -1) freqMemberIdxToPTN[freqLTDMemberIdx] = PeriodTypeName.ALL_YEARS;

	    freqYTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "YTD");
        // The -1 guard keeps an absent code from writing at index -1. Example: a YTD member at
        // index 3 sets slot 3 to YEAR and later becomes the YEAR default.
        if (freqYTDMemberIdx != -1) freqMemberIdxToPTN[freqYTDMemberIdx] = PeriodTypeName.YEAR;

	    freqHTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "HTD");
        if (freqHTDMemberIdx != -1) freqMemberIdxToPTN[freqHTDMemberIdx] = PeriodTypeName.HALF_YEAR;

	    freqQTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "QTD");
        if (freqQTDMemberIdx != -1) freqMemberIdxToPTN[freqQTDMemberIdx] = PeriodTypeName.QUARTER_YEAR;

	    freqMTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "MTD");
        if (freqMTDMemberIdx != -1) freqMemberIdxToPTN[freqMTDMemberIdx] = PeriodTypeName.MONTH;

	    freqWTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "WTD");
        if (freqWTDMemberIdx != -1) freqMemberIdxToPTN[freqWTDMemberIdx] = PeriodTypeName.WEEK;

	    freqDTDMemberIdx  = cube.getMemberIdxByCode(frequencyIdx, "DTD");
        if (freqDTDMemberIdx != -1) freqMemberIdxToPTN[freqDTDMemberIdx] = PeriodTypeName.DAY;

	    /** activity frequencies */
	    freqPAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "PA");

	    freqLAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "LA");
        if (freqLAMemberIdx != -1) freqMemberIdxToPTN[freqLAMemberIdx] = PeriodTypeName.ALL_YEARS;

	    freqYAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "YA");
        if (freqYAMemberIdx != -1) freqMemberIdxToPTN[freqYAMemberIdx] = PeriodTypeName.YEAR;

	    freqHAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "HA");
        if (freqHAMemberIdx != -1) freqMemberIdxToPTN[freqHAMemberIdx] = PeriodTypeName.HALF_YEAR;

	    freqQAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "QA");
        if (freqQAMemberIdx != -1) freqMemberIdxToPTN[freqQAMemberIdx] = PeriodTypeName.QUARTER_YEAR;

	    freqMAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "MA");
        if (freqMAMemberIdx != -1) freqMemberIdxToPTN[freqMAMemberIdx] = PeriodTypeName.MONTH;

	    freqWAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "WA");
        if (freqWAMemberIdx != -1) freqMemberIdxToPTN[freqWAMemberIdx] = PeriodTypeName.WEEK;

	    freqDAMemberIdx = cube.getMemberIdxByCode(frequencyIdx, "DA");
        if (freqDAMemberIdx != -1) freqMemberIdxToPTN[freqDAMemberIdx] = PeriodTypeName.DAY;

	    ptnToDefaultToDateFreq = new HashMap();
        // All seven period types are put even when their member is -1, so a lookup can find a
        // stored -1.
        ptnToDefaultToDateFreq.put(PeriodTypeName.ALL_YEARS, new Integer(freqLTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.YEAR, new Integer(freqYTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.HALF_YEAR, new Integer(freqHTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.QUARTER_YEAR, new Integer(freqQTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.MONTH, new Integer(freqMTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.WEEK, new Integer(freqWTDMemberIdx));
        ptnToDefaultToDateFreq.put(PeriodTypeName.DAY, new Integer(freqDTDMemberIdx));

	    ptnToDefaultActivityFreq = new HashMap();
        ptnToDefaultActivityFreq.put(PeriodTypeName.ALL_YEARS, new Integer(freqLAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.YEAR, new Integer(freqYAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.HALF_YEAR, new Integer(freqHAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.QUARTER_YEAR, new Integer(freqQAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.MONTH, new Integer(freqMAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.WEEK, new Integer(freqWAMemberIdx));
        ptnToDefaultActivityFreq.put(PeriodTypeName.DAY, new Integer(freqDAMemberIdx));

	    freqToDateSet = new IntSet();
        // PTD is included here, so it counts as to-date though it has no period type.
        int[] toDateFreqs = new int[]{freqPTDMemberIdx, freqLTDMemberIdx, freqYTDMemberIdx, freqHTDMemberIdx,
                freqQTDMemberIdx, freqMTDMemberIdx, freqWTDMemberIdx, freqDTDMemberIdx};
        for (int i = 0; i < toDateFreqs.length; i++) {
            if (toDateFreqs[i] != -1)
                freqToDateSet.add(toDateFreqs[i]);
        }

	    freqActivitySet = new IntSet();
        int[] activityFreqs = new int[]{freqPAMemberIdx, freqLAMemberIdx, freqYAMemberIdx, freqHAMemberIdx,
                freqQAMemberIdx, freqMAMemberIdx, freqWAMemberIdx, freqDAMemberIdx};
        for (int i = 0; i < activityFreqs.length; i++) {
            if (activityFreqs[i] != -1)
                freqActivitySet.add(activityFreqs[i]);
        }
	}

    public PeriodTypeName getPeriodTypeName(int freqMemberIdx)
    {
        // Null for a member without a period type; an index outside the tree throws.
        return freqMemberIdxToPTN[freqMemberIdx];
    }

	public int getFrequencyLevelOrdinalValue(int freqMemberIdx)
    {
        // For a member with a null entry, such as PTD, this throws NullPointerException instead of
        // returning a value.
        return getPeriodTypeName(freqMemberIdx).getCardinality();
	}

	public CompressedIndexTree getTree()
    {
	    return frequencyTree;
	}

	public int getDefaultToDateFrequencyForPTN(PeriodTypeName ptn)
    {
        // Returns -1 both for a type whose code is absent, such as MONTH with no MTD member, and
        // for a type not among the seven keys.
        Integer freqIdx = (Integer)ptnToDefaultToDateFreq.get(ptn);

        if (freqIdx != null)
            return freqIdx.intValue();
        else
            return -1;
	}

    public int getDefaultActivityFrequencyForPTN(PeriodTypeName ptn)
    {
        // Same -1 cases as the to-date lookup, using the activity map.
        Integer freqIdx = (Integer)ptnToDefaultActivityFreq.get(ptn);

        if (freqIdx != null)
            return freqIdx.intValue();
        else
            return -1;
    }

    /**
     * Returns true if the frequency member is an activity frequency, false otherwise.
     * 
     * @param freqMemberIdx   Global query cube member key.
     * @return whether the member is an activity frequency
     */
    public boolean isActivityFrequency(int freqMemberIdx)
    {
        // Since -1 is never stored, the -1 index of an absent code tests false.
        return freqActivitySet.contains(freqMemberIdx);
    }

    /**
     * Returns true if the frequency member is a to-date frequency, false otherwise.
     * 
     * @param freqMemberIdx   Global query cube member key.
     * @return whether the member is a to-date frequency
     */
    public boolean isToDateFrequency(int freqMemberIdx)
    {
        return freqToDateSet.contains(freqMemberIdx);
    }

	/**
	 * Each of these getters returns the index found at construction, or -1 when the code is
	 * missing.
	 */
	public int getFreqPTDMemberIdx() {
		return freqPTDMemberIdx;
	}

	public int getFreqDAMemberIdx() {
		return freqDAMemberIdx;
	}

	public int getFreqDTDMemberIdx() {
		return freqDTDMemberIdx;
	}

	public int getFreqHAMemberIdx() {
		return freqHAMemberIdx;
	}

	public int getFreqHTDMemberIdx() {
		return freqHTDMemberIdx;
	}

	public int getFreqLAMemberIdx() {
		return freqLAMemberIdx;
	}

	public int getFreqLTDMemberIdx() {
		return freqLTDMemberIdx;
	}

	public int getFreqMAMemberIdx() {
		return freqMAMemberIdx;
	}

	public int getFreqMTDMemberIdx() {
		return freqMTDMemberIdx;
	}

	public int getFreqPAMemberIdx() {
		return freqPAMemberIdx;
	}

	public int getFreqQAMemberIdx() {
		return freqQAMemberIdx;
	}

	public int getFreqQTDMemberIdx() {
		return freqQTDMemberIdx;
	}

	public int getFreqWAMemberIdx() {
		return freqWAMemberIdx;
	}

	public int getFreqWTDMemberIdx() {
		return freqWTDMemberIdx;
	}

	public int getFreqYAMemberIdx() {
		return freqYAMemberIdx;
	}

	public int getFreqYTDMemberIdx() {
		return freqYTDMemberIdx;
	}

}
