/*
 * Precomputes, for each time member index, the default to-date frequency and default activity
 * frequency. Each comes from the frequency hierarchy by the member's period type name, so the two
 * getters are plain array reads. Valid indexes run from 0 to the time tree's size minus one.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public class TimeFrequencyAxisDefaults implements Serializable {
	private final short[] ptdToFreqIdx;
	private final short[] paToFreqIdx;

	public TimeFrequencyAxisDefaults(TimeHierarchy timeHier, FrequencyHierarchy freqHier) {
		CompressedIndexTree timeTree = timeHier.getTree();
		ptdToFreqIdx = new short[timeTree.size()];
		paToFreqIdx = new short[timeTree.size()];

		for (short timeMemberIdx = 0; timeMemberIdx < timeTree.size(); timeMemberIdx++) {
			final PeriodTypeName ptn = timeHier.getPeriodTypeName(timeMemberIdx);
			ptdToFreqIdx[timeMemberIdx] = freqHier.getDefaultToDateFrequencyForPTN(ptn);
			paToFreqIdx[timeMemberIdx] = freqHier.getDefaultActivityFrequencyForPTN(ptn);
		}
	}

	public short getDefaultToDateFrequency(short timeMemberIdx) {
		return ptdToFreqIdx[timeMemberIdx];
	}

	public short getDefaultActivityFrequency(short timeMemberIdx) {
		return paToFreqIdx[timeMemberIdx];
	}
}
