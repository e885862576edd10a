package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public class TimeFrequencyAxisDefaults implements Serializable {

	private final int[] ptdToFreqIdx;
	private final int[] paToFreqIdx;

	/**
	 * Creates a lookup of default frequency for activity and to date facts
	 * given a source time member.
	 * @param timeHier Time hierarchy.
	 * @param freqHier Frequency hierarchy.
	 */
	public TimeFrequencyAxisDefaults(
			TimeHierarchy timeHier,
			FrequencyHierarchy freqHier) {
		final CompressedIndexTree timeTree = timeHier.getTree();
		// Both arrays are indexed by time tree position and are computed once for every time
		// member.
		ptdToFreqIdx = new int[ timeTree.size() ];
		paToFreqIdx = new int[ timeTree.size() ];
		for( int i = 0; i < timeTree.size(); i++ ) {
			final PeriodTypeName ptn = timeHier.getPeriodTypeName(i);
			// Each time member's period type picks its default to-date and activity frequencies
			// from the frequency hierarchy.
			ptdToFreqIdx[i] = freqHier.getDefaultToDateFrequencyForPTN(ptn);
			paToFreqIdx[i] = freqHier.getDefaultActivityFrequencyForPTN(ptn);
		}
	}
	
	/** Get the default frequency for a to date fact on a source time member
	 * given by index idx.
	 */
	public int getDefaultToDateFrequency(int idx) {
		return ptdToFreqIdx[idx];	
	}

	/** Get the default frequency for a activity fact on a source time member
	 * given by index idx.
	 */
	public int getDefaultActivityFrequency(int idx) {
		return paToFreqIdx[idx];	
	}
}
