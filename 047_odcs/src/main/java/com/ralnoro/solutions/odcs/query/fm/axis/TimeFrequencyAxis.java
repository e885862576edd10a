/*
 * Builds one combined query axis out of a time axis and a frequency axis. buildAxis takes each
 * time member, each frequency member and each frequency behavior in turn. For each such triple it
 * corrects the frequency against the time member, works out a pair of leaf endpoints on the time
 * tree, and registers each distinct pair once as a segment in a ContiguousSegmentRollups. The
 * segments are then reduced to buckets. Lookups go from the triple to its segment key, from the
 * key to its slot, and then through the indirection vector and the rollup rows that the reduction
 * produced. Validity flags, kept per time position, per frequency position and per pairing, report
 * why a cell has no data.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.RETimeFreqRules;
import com.ralnoro.solutions.odcs.query.fm.TimeFrequencyAxisDefaults;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Final FMAxis whose state is all set once by the private constructor, so buildAxis is the only
 * way to obtain an instance.
 */
public final class TimeFrequencyAxis extends FMAxis {

	/**
	 * Indexed by behavior code, so its order must match the constants 0..13 below; buildAxis reads
	 * a debug name as ALL_FREQUENCY_BEHAVIORS[freqBehavior].
	 */
	public static final String [] ALL_FREQUENCY_BEHAVIORS = {"FREQUENCY_BEHAVIOR_BALANCE",
		"FREQUENCY_BEHAVIOR_FLOW",
		"FREQUENCY_BEHAVIOR_NON_FREQUENCY",
		"FREQUENCY_BEHAVIOR_RE_YTD",
		"FREQUENCY_BEHAVIOR_RE_YTBOP",
		"FREQUENCY_BEHAVIOR_RE_LTD",
		"FREQUENCY_BEHAVIOR_RE_PA",
		"FREQUENCY_BEHAVIOR_RE_LTBOP",
		"FREQUENCY_BEHAVIOR_RE_LTBOY",
		"FREQUENCY_BEHAVIOR_RE_HTBOP",
		"FREQUENCY_BEHAVIOR_RE_QTBOP",
		"FREQUENCY_BEHAVIOR_RE_MTBOP",
		"FREQUENCY_BEHAVIOR_RE_WTBOP",
		"FREQUENCY_BEHAVIOR_NO_DATA"};

    /**
     * Behavior codes double as array indices, into ALL_FREQUENCY_BEHAVIORS and into
     * freqBehaviorToAxisPos, so they must stay small and non-negative.
     */
    public final static short FREQUENCY_BEHAVIOR_BALANCE = 0;
    public final static short FREQUENCY_BEHAVIOR_FLOW = 1;
    public final static short FREQUENCY_BEHAVIOR_NON_FREQUENCY = 2;
    public final static short FREQUENCY_BEHAVIOR_RE_YTD=3;
    public final static short FREQUENCY_BEHAVIOR_RE_YTBOP=4;
    public final static short FREQUENCY_BEHAVIOR_RE_LTD=5;
    public final static short FREQUENCY_BEHAVIOR_RE_PA=6;
    public final static short FREQUENCY_BEHAVIOR_RE_LTBOP=7;
    public final static short FREQUENCY_BEHAVIOR_RE_LTBOY=8;
    public final static short FREQUENCY_BEHAVIOR_RE_HTBOP=9;
    public final static short FREQUENCY_BEHAVIOR_RE_QTBOP=10;
    public final static short FREQUENCY_BEHAVIOR_RE_MTBOP=11;
    public final static short FREQUENCY_BEHAVIOR_RE_WTBOP=12;
    public final static short FREQUENCY_BEHAVIOR_NO_DATA=13;

    private static final Logger logger = Logger.getLogger(TimeFrequencyAxis.class);

    /**
     * One shared {0, 0} pair is returned for NO_DATA cells, so all of those cells produce the same
     * segment key and share a single slot; callers must not write into it.
     */
    private static final short[] NO_DATA_ENDPOINTS = new short[]{0, 0};

    //	segment key (endpoint pair) -> bucket slot
    private final HashMap endPointsToSlot;

    /**
     * The original axes turn member indices into axis positions in getAxisIndex, matching the
     * first two dimensions of timeFreqBehaviorToEndpoints.
     */
    private final Axis origFrequencyAxis;
    private final Axis origTimeAxis;

    /**
     * Count of original plus artificial buckets after reduction, not the number of time or
     * frequency members.
     */
    private final short length;
    /**
     * attribution() of the reduced rollups, narrowed to short and read by getIndirectionIndex.
     */
    private final short[] axisIndirectionVector;
    /**
     * [time position][frequency position][behavior position] holds the segment key String. It
     * stays null where the pairing is invalid or the endpoints could not be determined.
     */
    private final Object[][][] timeFreqBehaviorToEndpoints;
    private final boolean[] timeMemberInvalid;
    private final short[][] axisRollups;

    private final String [] bucketNames;
    private final short[] freqBehaviorAxis;
    /**
     * Inverse of freqBehaviorAxis: behavior code to position, -1 for codes that are not on the
     * axis.
     */
    private final short[] freqBehaviorToAxisPos;
    private final boolean[] freqMemberInvalid;
    private final boolean[][] timeFreqPairingInvalid;

    /**
     * Must run after the query cube and FM info are loaded, since it reads both hierarchies, the
     * default frequencies and the member trees from queryRuntime. The slot numbers it hands out
     * depend on loop order: time position first, then frequency position, then behavior position.
     */
    public static TimeFrequencyAxis buildAxis(	Axis timeAxis,
    											Axis frequencyAxis,
    											QueryRuntime queryRuntime,
    											short[] oneToOneFrequencies,
    											short[] reTimeFreqRules) {

    	// Cached once so that member codes and segment names are built only when debug logging is
    	// on.
    	boolean isDebugLevel = logger.isDebugEnabled();

    	QueryCube queryCube = queryRuntime.getQueryCube();

    	CubeFMInfo fmInfo = queryRuntime.getFMInfo();
    	TimeHierarchy timeHierarchy = (TimeHierarchy)queryCube.getTimeHierarchy();
    	FrequencyHierarchy frequencyHierarchy = (FrequencyHierarchy)fmInfo.getFrequencyHierarchy();
    	TimeFrequencyAxisDefaults defaultFrequencies = (TimeFrequencyAxisDefaults)fmInfo.getDefaultFrequencies();

{
	CompressedIndexTree timeTree = timeHierarchy.getTree();
    // Sets the end of segment zero, which is numNodes+1, so that segment covers every node of the
    // time tree.
    short numNodes = timeTree.size();

    //
    //	just bounded by the size of each tree. we put -1 in each axisRollup if we
    //	know for sure that we have a bad endpoint pair. so 2d, time X freq. there
    //	are some other nastier corner cases, but that's the basic idea.
    //
    ArrayList segmentZeroNames = new ArrayList();

    short[] timeAxisMemberIdxs = timeAxis.getMemberIdxs();
    // The frequency member indices are copied into a local array; the time indices are used as
    // returned.
    short[] freqAxisMemberIdxs = new short[frequencyAxis.getMemberIdxs().length];
    System.arraycopy(frequencyAxis.getMemberIdxs(), 0, freqAxisMemberIdxs, 0, frequencyAxis.getMemberIdxs().length);

    // Behaviors on the axis are the one-to-one frequencies plus the RE result for every pairing of
    // a rule with a frequency member.
    ShortSet freqBehaviors = new ShortSet();
    freqBehaviors.add(oneToOneFrequencies);
    for (int i = 0; i < reTimeFreqRules.length; i++) {
    	for (int j = 0; j < frequencyAxis.getMemberIdxs().length; j++) {
    		short freq=RETimeFreqRules.getFreqForRE(reTimeFreqRules[i],frequencyAxis.getMemberIdxs()[j],frequencyHierarchy);
    		freqBehaviors.add(freq);
    	}
    }
    short[] freqBehaviorAxis = freqBehaviors.toArray(); //to expose deeper down later.
    // With no behaviors at all, a single NO_DATA behavior is used instead, so every valid pairing
    // still gets the shared {0, 0} segment.
    if (freqBehaviorAxis.length==0) {
    	freqBehaviorAxis = new short[]{FREQUENCY_BEHAVIOR_NO_DATA}; //effectively means no valid endpoints
    }
    //inverse mapping
    short[] freqBehaviorToAxisPos = new short[Utils.max(freqBehaviorAxis)+1];
    Arrays.fill(freqBehaviorToAxisPos, (short)-1);
    for (short i=0; i<freqBehaviorAxis.length; i++) {
    	freqBehaviorToAxisPos[freqBehaviorAxis[i]] = i;
    }

    // Maps each segment key to an Integer slot. Slots are numbered 0, 1, 2… in the order their
    // pairs are first seen.
    HashMap endPointsToSlot = new HashMap();
    ContiguousSegmentRollups rollups = new ContiguousSegmentRollups();
    // Segment zero is registered before any other segment but never put into endPointsToSlot, so
    // slot 0 belongs to the first pair the loop finds.
    rollups.setTimeSegment(0, numNodes+1); //SEGMENT ZERO - ENTIRE TIME HIERARCHY
    short poolIdx = 0;

    Object[][][] timeFreqBehaviorToEndpoints = new Object[timeAxisMemberIdxs.length][][];
    boolean[] timeMemberInvalid = new boolean[timeAxisMemberIdxs.length];
    CompressedIndexTree freqTree = frequencyHierarchy.getTree();
    boolean[] freqMemberInvalid = new boolean[freqAxisMemberIdxs.length];
    boolean[][] timeFreqPairingInvalid = new boolean[timeAxisMemberIdxs.length][];
    for (short timeAxIdx=0; timeAxIdx<timeAxisMemberIdxs.length; timeAxIdx++) {
    	short timeIdx = timeAxisMemberIdxs[timeAxIdx];
    	// The flag is only recorded here; the cell is still processed, and getMemberInvalidReason
    	// reports the flag later.
    	timeMemberInvalid[timeAxIdx] = !timeTree.contains(timeIdx);
    	timeFreqBehaviorToEndpoints[timeAxIdx] = new Object[freqAxisMemberIdxs.length][];
    	timeFreqPairingInvalid[timeAxIdx] = new boolean[freqAxisMemberIdxs.length];
    	for (int freqAxIdx=0; freqAxIdx<freqAxisMemberIdxs.length; freqAxIdx++) {
    		short freqIdx = freqAxisMemberIdxs[freqAxIdx];
    		// Recomputed on every time pass with the same result. If the time axis is empty, this
    		// array keeps its all-false default.
    		freqMemberInvalid[freqAxIdx] = !freqTree.contains(freqIdx);
    		timeFreqBehaviorToEndpoints[timeAxIdx][freqAxIdx] = new Object[freqBehaviorAxis.length];
    		// A negative result marks the pairing invalid and skips every behavior for it, so
    		// those entries stay null and getAxisIndex returns -1 for them.
    		short freqCorrectedIdx = correctFrequency(
    							timeIdx, timeHierarchy,
    							freqIdx, frequencyHierarchy,
    							defaultFrequencies);
    		if (freqCorrectedIdx < 0) {
    			timeFreqPairingInvalid[timeAxIdx][freqAxIdx] = true;
    			continue;
    		}
    		for (int frbi=0; frbi<freqBehaviorAxis.length; frbi++) {
    			short freqBehavior = freqBehaviorAxis[frbi];
    			short[] endPointIdxs = getLeafEndpointIdxs(
    										timeIdx, timeHierarchy,
    										freqCorrectedIdx, frequencyHierarchy, freqBehavior);
    			String freqBehaviorName = null;
    			String timeIdxName = null;
    			String frequencyIdxName = null;
    			String segmentName = null;
    			// Names are only built for logging, and in that case for segmentZeroNames too.
    			if (isDebugLevel) {
    				timeIdxName = queryCube.getMemberCode(fmInfo.getTimeIdx(), timeIdx);
    				frequencyIdxName = queryCube.getMemberCode(fmInfo.getFrequencyIdx(), freqCorrectedIdx);
    				freqBehaviorName = ALL_FREQUENCY_BEHAVIORS[freqBehavior];
	    			segmentName = new StringBuffer().
	    												append(timeIdxName).
	    												append(".").
	    												append(frequencyIdxName).
	    												append(".").
	    												append(freqBehaviorName).
	    												toString();

    			}
    			// An undetermined pair leaves the cell's key null; getAxisIndex then finds no slot
    			// and returns -1.
    			if (endPointIdxs == null) {
    				if (isDebugLevel) logger.debug(new StringBuffer().
	    												append(" endpoints could not be determined for ").
	    												append(segmentName).
	    												toString());
	    			continue;
    			}

    			// The key is the string form of the endpoint pair, so different triples with equal
    			// endpoints share one key.
    			String segmentKey = Utils.toString(endPointIdxs);
    			timeFreqBehaviorToEndpoints[timeAxIdx][freqAxIdx][frbi] = segmentKey;

				// Only the first triple with a given pair adds a segment and takes a slot. For
				// example, if (T1, F1, FLOW) and (T1, F2, BALANCE) both give [5, 9], the second is
				// skipped and both map to the same slot.
				if (endPointsToSlot.get(segmentKey) == null) {
    				if (isDebugLevel) {
    					logger.debug(new StringBuffer().
	    												append(" adding time segment ").
	    												append(Utils.toString(endPointIdxs)).
	    												append(" for time ").
	    												append(timeIdxName).
	    												append(" freq ").
	    												append(frequencyIdxName).
	    												append(" freqBehavior ").
	    												append(freqBehaviorName).
	    												toString());
	    				// Names are only collected under debug, so without debug bucketNames is
	    				// empty.
	    				segmentZeroNames.add(segmentName);
    				}
		    		// Relies on the pair having at least two entries, start then end.
		    		rollups.addSegment(endPointIdxs[0], endPointIdxs[1]);
	    			endPointsToSlot.put(segmentKey, new Integer(poolIdx));
	    			poolIdx++;
	    		}
	    		else {
	    			if (isDebugLevel) logger.debug(new StringBuffer().
	    												append(" skipping ").
	    												append(segmentName).
	    												append(" because segment with endpoints ").
	    												append(Utils.toString(endPointIdxs)).
	    												append(" already exists").
	    												toString());
	    		}
    		}
    	}
    }
    // Must come after every segment has been added, because attribution(), rollups() and the
    // bucket counts are read from the reduced state.
    rollups.reduce();	//sort endpoints and make buckets so that each segment unions to a bucket.
    short[] axisIndirectionVector = Utils.toShortArray(rollups.attribution());
    // Rollup rows arrive as int and are narrowed to short one row at a time.
    int[][] _axisRollups = rollups.rollups();
    short[][] axisRollups = new short[_axisRollups.length][];
    for (int i=0; i<axisRollups.length; i++) {
    	axisRollups[i] = Utils.toShortArray(_axisRollups[i]);
    }

    // The time tree becomes the axis tree and {-1} stands in for the member indices; length counts
    // all buckets made by the reduction.
    return new TimeFrequencyAxis(
    						timeAxis, timeTree, frequencyAxis, fmInfo,
    						new short[]{-1}, (short)(rollups.originalBuckets()+rollups.artficialBuckets()),
    						timeFreqBehaviorToEndpoints,
    						endPointsToSlot,
    						timeMemberInvalid,
							freqMemberInvalid,
							timeFreqPairingInvalid,
    						axisIndirectionVector,
    						axisRollups,
    						(String [])segmentZeroNames.toArray(new String[segmentZeroNames.size()]),
    						freqBehaviorAxis,
    						freqBehaviorToAxisPos);
}
}

/**
 * Returns the frequency member to use for this time member, or -1 if the pairing is invalid. PTD
 * and PA are first replaced by the time member's defaults. LTBOP, LTBOY and YTBOP are accepted for
 * any time period type except ALL_YEARS, with no cardinality check. Otherwise the frequency's
 * cardinality must not be below the time's. LTD and LA are then accepted, and any other frequency
 * must share its period type with the time member or one of its ancestors.
 */
private static short correctFrequency(
								short timeIdx, TimeHierarchy timeHierarchy,
								short freqIdx, FrequencyHierarchy frequencyHierarchy,
								TimeFrequencyAxisDefaults defaultFrequencies)

{

	short proposedFreqIdx = freqIdx;
	if (freqIdx == frequencyHierarchy.getFreqPTDMemberIdx()) {
		proposedFreqIdx = defaultFrequencies.getDefaultToDateFrequency(timeIdx);
	} else if (freqIdx == frequencyHierarchy.getFreqPAMemberIdx()) {
		proposedFreqIdx = defaultFrequencies.getDefaultActivityFrequency(timeIdx);
	}

	PeriodTypeName proposedFreqPeriodType = frequencyHierarchy.getPeriodTypeName(proposedFreqIdx);
	PeriodTypeName timeIdxPeriodType = timeHierarchy.getPeriodTypeName(timeIdx);
	// The BOP test uses the caller's freqIdx, not the default chosen above.
	if ((freqIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) ||
		(freqIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) ||
		(freqIdx == frequencyHierarchy.getFreqYTBOPMemberIdx())) {
		if (timeIdxPeriodType == PeriodTypeName.ALL_YEARS) {
			return -1; //time=ALL_YEARS is not allowed for these frequencies
		}
		return proposedFreqIdx;
	}

	if (proposedFreqPeriodType.getCardinality() < timeIdxPeriodType.getCardinality()) {
		return -1;
	}
	if ((proposedFreqIdx == frequencyHierarchy.getFreqLTDMemberIdx() ||
		(proposedFreqIdx == frequencyHierarchy.getFreqLAMemberIdx()))) {
		return proposedFreqIdx;
	}

	CompressedIndexTree timeTree = timeHierarchy.getTree();
	short currTimeIdx = timeIdx;
	// Walks from the time member up through parent() until the walk reaches -1. For example, a
	// frequency whose period type matches the period type of the month's parent is accepted for
	// that month.
	while (currTimeIdx != -1) {
		PeriodTypeName currTimePeriodType = timeHierarchy.getPeriodTypeName(currTimeIdx);
		if (currTimePeriodType.equals(proposedFreqPeriodType)) {
			return proposedFreqIdx;
		}
		currTimeIdx = timeTree.parent(currTimeIdx);
	}
	return -1;
}

/**
 * Chooses the TimeHierarchy endpoint query for a behavior and a corrected frequency. buildAxis
 * treats a null result as endpoints it cannot determine. All 14 behavior codes have a branch, but
 * BALANCE and FLOW fall through to the exception when no frequency test inside them matches.
 */
private static short[] getLeafEndpointIdxs(	short timeIdx, TimeHierarchy timeHierarchy,
											short frequencyIdx, FrequencyHierarchy frequencyHierarchy,
											short freqBehavior) {

	if (freqBehavior == FREQUENCY_BEHAVIOR_NO_DATA) {
		return NO_DATA_ENDPOINTS;
	}

	//	NON-FREQ, FCL
	if ((freqBehavior == FREQUENCY_BEHAVIOR_NON_FREQUENCY)) {
		return timeHierarchy.getPeriodEndpoints(timeIdx);
	}

    //  BOX-L_EO_P, BOX-L_S_P
	if (freqBehavior==FREQUENCY_BEHAVIOR_BALANCE) {
		// Under BALANCE, to-date frequencies and LA take life-to-date endpoints, while activity
		// frequencies take level-to-date endpoints at their own period type.
		if (frequencyHierarchy.isToDateFrequency(frequencyIdx) || frequencyIdx == frequencyHierarchy.getFreqLAMemberIdx()) {
			return timeHierarchy.getLifeToDateEndpoints(timeIdx);
		}
		if (frequencyHierarchy.isActivityFrequency(frequencyIdx)) {
			return timeHierarchy.getLevelToDateEndpoints(frequencyHierarchy.getPeriodTypeName(frequencyIdx), timeIdx);
		}
		if ((frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx() ||
			(frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx()))) {
			return timeHierarchy.getLifeToBeginOfPeriodEndpoints(timeIdx);
		}
		if (frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) {
			return timeHierarchy.getLifeToBeginOfYearEndpoints(timeIdx);
		}
	}

    //  FLOW, FC
    if (freqBehavior==FREQUENCY_BEHAVIOR_FLOW) {
    	//  FLOW, FC: time=LT, time=LAYR
		//  NOTE: this may not exist for ALL_YEARS
    	if (frequencyIdx == frequencyHierarchy.getFreqLTDMemberIdx() || frequencyIdx == frequencyHierarchy.getFreqLAMemberIdx()) {
    		return timeHierarchy.getLifeToDateEndpoints(timeIdx);
    	}
		//
		//	BOX-L_EO_P, FCL
		//
    	if (frequencyHierarchy.isActivityFrequency(frequencyIdx) || frequencyHierarchy.isToDateFrequency(frequencyIdx)) {
			return timeHierarchy.getLevelToDateEndpoints(frequencyHierarchy.getPeriodTypeName(frequencyIdx), timeIdx);
    	}
		if (frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) {
			return timeHierarchy.getLifeToBeginOfPeriodEndpoints(timeIdx);
		}
		if (frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) {
			return timeHierarchy.getLifeToBeginOfYearEndpoints(timeIdx);
		}
		if (frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx()) {
			return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.YEAR, timeIdx);
		}
	}

    //  RE-YTD
    if (freqBehavior==FREQUENCY_BEHAVIOR_RE_YTD) {
		return timeHierarchy.getLevelToDateEndpoints(PeriodTypeName.YEAR,timeIdx);
	}
    //  RE-LTD
    if (freqBehavior == FREQUENCY_BEHAVIOR_RE_LTD) {
		return timeHierarchy.getLifeToDateEndpoints(timeIdx);
	}
    // 	RE-PA
    if (freqBehavior == FREQUENCY_BEHAVIOR_RE_PA) {
		// Under RE_PA, the three BOP frequencies yield the shared NO_DATA pair instead of the
		// period's own endpoints.
		if (	(frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) ||
				(frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) ||
				(frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx())) {
			return NO_DATA_ENDPOINTS;
		}
		return timeHierarchy.getPeriodEndpoints(timeIdx);
	}

    //  RE-YTBOP
    if (freqBehavior==FREQUENCY_BEHAVIOR_RE_YTBOP) {
		return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.YEAR, timeIdx);
	}

    //  RE-LTBOY
    if (freqBehavior==FREQUENCY_BEHAVIOR_RE_LTBOY) {
    	return timeHierarchy.getLifeToBeginOfYearEndpoints(timeIdx);
	}
    //  RE-LTBOP
    if (freqBehavior==FREQUENCY_BEHAVIOR_RE_LTBOP) {
    	return timeHierarchy.getLifeToBeginOfPeriodEndpoints(timeIdx);
	}

   if (freqBehavior==FREQUENCY_BEHAVIOR_RE_HTBOP) {
   		return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.HALF_YEAR, timeIdx);
   }
   if (freqBehavior==FREQUENCY_BEHAVIOR_RE_QTBOP) {
   		return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.QUARTER_YEAR, timeIdx);
   }

   if (freqBehavior==FREQUENCY_BEHAVIOR_RE_MTBOP) {
		return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.MONTH, timeIdx);
   }
   if (freqBehavior==FREQUENCY_BEHAVIOR_RE_WTBOP) {
   		return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.WEEK, timeIdx);
   }


	// Thrown out of buildAxis unchanged, which aborts the whole axis build.
	throw new ODCSRuntimeException(new StringBuffer().
										append("unspecified time/freq behavior for timeIdx ").
										append(timeIdx).
										append(" freqIdx ").
										append(frequencyIdx).
										append(" freqBehavior ").
										append(freqBehavior).
										toString());
}

/**
 * Only buildAxis calls this constructor; the arrays and the map are stored as passed, with no
 * copy.
 */
private TimeFrequencyAxis(
						Axis origTimeAxis, CompressedIndexTree axisTree, Axis origFrequencyAxis, CubeFMInfo fmInfo,
						short[] axisMemberIdxs, short length, Object[][][] timeFreqBehaviorToEndpoints,
																				HashMap endPointsToSlot,
																				boolean[] timeMemberInvalid,
																				boolean[] freqMemberInvalid,
																				boolean[][] timeFreqPairingInvalid,
																				short[] axisIndirectionVector,
																				short[][] axisRollups,
																				String[] bucketNames,
																				short[] freqBehaviorAxis,
																				short[] freqBehaviorToAxisPos) {
	super(origTimeAxis, fmInfo, axisTree, axisMemberIdxs, true);
	this.origTimeAxis = origTimeAxis;
	this.origFrequencyAxis = origFrequencyAxis;
	this.length = length;
	this.timeFreqBehaviorToEndpoints = timeFreqBehaviorToEndpoints;
	this.endPointsToSlot = endPointsToSlot;
	this.timeMemberInvalid = timeMemberInvalid;
	this.freqMemberInvalid = freqMemberInvalid;
	this.timeFreqPairingInvalid = timeFreqPairingInvalid;
	this.axisIndirectionVector = axisIndirectionVector;
	this.axisRollups = axisRollups;
	this.bucketNames = bucketNames;
	this.freqBehaviorAxis = freqBehaviorAxis;
	this.freqBehaviorToAxisPos = freqBehaviorToAxisPos;
}

/**
 * timeIdx and freqIdx are member indices, and freqBehavior is a behavior code. The result is the
 * slot from endPointsToSlot, or -1 when the cell has no key. freqBehavior must be a code that is
 * on this axis, since its position is used directly as an array index.
 */
public short getAxisIndex(short timeIdx, short freqIdx, short freqBehavior) {
	short origDimTimeIdx = origTimeAxis.getAxisIndex(timeIdx);
	short origFreqIdx = origFrequencyAxis.getAxisIndex(freqIdx);
	short origFreqBIdx = freqBehaviorToAxisPos[freqBehavior];
	String segmentKey = (String)timeFreqBehaviorToEndpoints[origDimTimeIdx][origFreqIdx][origFreqBIdx];
	Integer idxInteger = (Integer)endPointsToSlot.get(segmentKey);
	return idxInteger != null ? idxInteger.shortValue() : -1;
}

/**
 * A plain array read with no range check, so a -1 from getAxisIndex must not be passed in.
 */
public short getIndirectionIndex(short index) {
	return axisIndirectionVector[index];
}

/**
 * Validity here depends on both a time position and a frequency position, so the one-argument form
 * always throws.
 */
public double getMemberInvalidReason(short idx) {
	throw new ODCSRuntimeException("Need to pass time/freq, or call origAxis.");
}

/**
 * Takes axis positions, not member indices. An invalid member outranks an invalid pairing, and 0.0
 * means the cell is valid.
 */
public double getMemberInvalidReason(short timeAxIdx, short freqAxIdx) {
	if (timeMemberInvalid[timeAxIdx] || freqMemberInvalid[freqAxIdx]) {
		return NaNConstants.INVALID_MEMBER_NAN;
	}
	if (timeFreqPairingInvalid[timeAxIdx][freqAxIdx]) {
		return NaNConstants.INVALID_FREQUENCY_NAN;
	}
	return 0.0; //valid
}

/**
 * Returns the stored array itself, so any changes a caller makes show up in this axis.
 */
public short[][] getRollups() {
	return axisRollups;
}

public boolean isMemberInvalid(short idx) {
	throw new ODCSRuntimeException("Need to pass time/freq, or call origAxis.");
}

/**
 * Combines the same three flags as getMemberInvalidReason without saying which one applies.
 */
public boolean isMemberInvalid(short timeAxIdx, short freqAxIdx) {
	return timeMemberInvalid[timeAxIdx] ||
								freqMemberInvalid[freqAxIdx] ||
								timeFreqPairingInvalid[timeAxIdx][freqAxIdx];

}

public short length() {
	return length;
}

public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append(" dimIdx: ").append(getCubeAxisIdx());
	buf.append(" buckets: ").append(ArrayUtil.toString(bucketNames, ","));
	buf.append(" freqBeahviorAxis: ").append(Utils.toString(freqBehaviorAxis));
	// Buckets without a name count as added. For example, length 10 with 6 names prints "plus 4",
	// and with debug off every bucket counts as added.
	buf.append(" plus ").append(length()-bucketNames.length).append(" added buckets");
	return buf.toString();
}
}
