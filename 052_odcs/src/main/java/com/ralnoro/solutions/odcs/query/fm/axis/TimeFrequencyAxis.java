/*
 * Builds a query axis whose slots are the distinct contiguous segments of leaf time periods
 * produced by every time member, frequency member and frequency behavior combination. buildAxis
 * collects the requested behaviors plus those RETimeFreqRules resolves per frequency member. It
 * checks each time/frequency pairing with correctFrequency and computes each combination's segment
 * endpoints with getLeafEndpointIdxs. Each endpoint string not seen before gets the next slot
 * number and is added to a ContiguousSegmentRollups, whose reduced attribution and rollups become
 * this axis's indirection vector and rollups. Lookups such as getAxisIndex go from time, frequency
 * and behavior positions to an endpoint string, then to a slot, through tables the private
 * constructor stores once.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.TimeHierarchy;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.query.fm.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.RETimeFreqRules;
import com.ralnoro.solutions.odcs.query.fm.TimeFrequencyAxisDefaults;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Implements an axis that consists of combinations of one time position,
 * one frequency position and one frequency behavior. Each combination is
 * mapped to a contiguous segment of leaf time periods; combinations that
 * share the same segment endpoints share the same axis slot.
 * <p>
 * Time/frequency pairings that do not make sense (for example a frequency
 * whose period type is finer than the time period) are flagged as invalid.
 */
public final class TimeFrequencyAxis extends FMAxis {
  /**
   * The logger is named from the class object, which classForName loads on first use and stores in
   * timeFrequencyAxisClass.
   */
  static final private Logger logger =
    Logger.getLogger(TimeFrequencyAxis.timeFrequencyAxisClass == null
      ? (timeFrequencyAxisClass 
	= classForName("com.ralnoro.solutions.odcs.query.fm.axis.TimeFrequencyAxis"))
      : TimeFrequencyAxis.timeFrequencyAxisClass);
  /**
   * getAxisIndex translates frequency members through this axis into the positions used by the
   * tables below.
   */
  final private Axis origFrequencyAxis;
  final private Axis   origTimeAxis;
  /**
   * Indexed [time position][frequency position][behavior position]; each entry is the endpoint
   * string of that combination's segment, or null when the pairing was rejected or no endpoints
   * were found.
   */
  final private Object[][][] timeFreqBehaviorToEndpoints;
  /**
   * One entry per time position; true when the time tree does not contain the member.
   */
  final private boolean[]  timeMemberInvalid;
  final private boolean[]  freqMemberInvalid;
  /**
   * [time position][frequency position]; true when correctFrequency returned a negative index for
   * that pairing.
   */
  final private boolean[][] timeFreqPairingInvalid;
  /**
   * Rollups of the reduced segments, converted to shorts from the int arrays of
   * ContiguousSegmentRollups.
   */
  final private short[][]   axisRollups;
  /**
   * Attribution array from ContiguousSegmentRollups, read by getIndirectionIndex at an axis
   * position.
   */
  final private short[] axisIndirectionVector;
  /**
   * Original buckets plus the artficialBuckets of the rollups, so it can exceed the number of
   * entries in endPointsToSlot.
   */
  final private short length;
  /**
   * Maps an endpoint string to an Integer slot; slots are numbered from 0 in the order endpoints
   * were first seen.
   */
  final private HashMap endPointsToSlot;
  /**
   * Behaviors present on this axis, in the order ShortSet.toArray returned them; a behavior's
   * position here is its third index in timeFreqBehaviorToEndpoints.
   */
  final private short[] freqBehaviorAxis;
  /**
   * Inverse of freqBehaviorAxis, indexed by behavior constant: the behavior's position, or -1 if
   * the axis lacks it.
   */
  final private short[] freqBehaviorToAxisPos;
  /**
   * Names of the form time.freq.behavior for buckets that got a new slot; filled only while debug
   * logging is on, otherwise empty.
   */
  final private String[] bucketNames;
  /**
   * Behavior constants also index ALL_FREQUENCY_BEHAVIORS and freqBehaviorToAxisPos, so they must
   * stay dense from 0 and in step with that array.
   */
  final public static short FREQUENCY_BEHAVIOR_BALANCE        = 0;
  final public static short FREQUENCY_BEHAVIOR_FLOW           = 1;
  final public static short FREQUENCY_BEHAVIOR_NON_FREQUENCY  = 2;
  final public static short FREQUENCY_BEHAVIOR_RE_YTD         = 3;   
  final public static short FREQUENCY_BEHAVIOR_RE_YTBOP       = 4;
  final public static short FREQUENCY_BEHAVIOR_RE_LTD         = 5; 
  final public static short FREQUENCY_BEHAVIOR_RE_PA          = 6;
  final public static short FREQUENCY_BEHAVIOR_RE_LTBOP       = 7;
  final public static short FREQUENCY_BEHAVIOR_RE_LTBOY       = 8;
  final public static short FREQUENCY_BEHAVIOR_RE_HTBOP       = 9;
  final public static short FREQUENCY_BEHAVIOR_RE_QTBOP       = 10;
  final public static short FREQUENCY_BEHAVIOR_RE_MTBOP       = 11;
  final public static short FREQUENCY_BEHAVIOR_RE_WTBOP       = 12;
  final public static short FREQUENCY_BEHAVIOR_NO_DATA        = 13;

  /**
   * The debug bucket names read the entry at the behavior's value, so this order must match the
   * constants above.
   */
  final public static String[] ALL_FREQUENCY_BEHAVIORS = {
    "FREQUENCY_BEHAVIOR_BALANCE",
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
    "FREQUENCY_BEHAVIOR_NO_DATA",
  };

  /**
   * Returned for no-data cases; every such combination yields the same endpoint string and
   * therefore shares one slot.
   */
  private static final short[] NO_DATA_ENDPOINTS = { 0, 0 };

  /**
   * Set on first logger setup from the result of classForName.
   */
  static Class timeFrequencyAxisClass;
  //------------------------------------------------------------------
  /*
   * Constructor is private; instances are created by the factory method
   * <code>buildAxis</code>.
   */
  //------------------------------------------------------------------
  private TimeFrequencyAxis(Axis origTimeAxis, 
			    Axis origFrequencyAxis, 
			    FMQuery query,
			    short[] axisMemberIdxs,
                            short length,
			    Object[][][] timeFreqBehaviorToEndpoints,
			    HashMap endPointsToSlot,
			    boolean [] timeMemberInvalid,
			    boolean [] freqMemberInvalid,
			    boolean [][] timeFreqPairingInvalid,
			    short[] axisIndirectionVector,
			    short[][] axisRollups,
                            String[] bucketNames,
                            short[] freqBehaviorAxis,
                            short[] freqBehaviorToAxisPos
                            ) {
    // The time axis is the base axis; buildAxis passes a one-element array holding -1 as member
    // indexes, and slot lookups go through the endpoint tables instead.
    super(origTimeAxis, query,  
	  axisMemberIdxs,true);
    // The arrays and map are stored as given, not copied; buildAxis keeps no other reference to
    // them after returning.
    this.origTimeAxis = origTimeAxis;
    this.origFrequencyAxis = origFrequencyAxis;
    this.length = length;
  
    this.timeFreqBehaviorToEndpoints =  timeFreqBehaviorToEndpoints;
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
  
  //------------------------------------------------------------------
  /** 
   * Factory method.
   * @param timeRangeTimeAxis the time axis
   * @param timeRangeFrequencyAxis the frequency axis
   * @param query
   * @param requestedFreqBehaviors frequency behaviors to include
   * @param reFreqBehaviors RE behaviors, resolved per frequency member
   */
  //------------------------------------------------------------------
  public static TimeFrequencyAxis buildAxis(Axis timeRangeTimeAxis,
					    Axis timeRangeFrequencyAxis,
					    FMQuery query,
                                            short[] requestedFreqBehaviors,
					    short[] reFreqBehaviors) {
    // Member codes and bucket names are computed only when both log4j debug level and the
    // accounting logging flag are on.
    boolean debugging = (logger.isDebugEnabled()) && (ODCSConfig.ODCS_DEBUG_ACCOUNTING_LOGGING);
    TimeHierarchy timeHierarchy = query.getQueryCube().getTimeHierarchy();
    FrequencyHierarchy frequencyHierarchy
      = query.getFMInfo().getFrequencyHierarchy();
    TimeFrequencyAxisDefaults timeFreqDefaults 
      = query.getFMInfo().getDefaultFrequencies();
    CompressedIndexTree timeTree =  timeHierarchy.getTree();
    // The rollup time segment spans from 0 to one past the time tree's size.
    short maxTimePosIdx = timeTree.size();
    QueryCube queryCube = query.getQueryCube();
    ArrayList bucketNamesList = new ArrayList();
    short[] timeMemberIdxs = timeRangeTimeAxis.getMemberIdxs();
    short[] freqMemberIdxs = new short[timeRangeFrequencyAxis.getMemberIdxs().length];
    System.arraycopy(timeRangeFrequencyAxis.getMemberIdxs(), 0, freqMemberIdxs, 0,
                     timeRangeFrequencyAxis.getMemberIdxs().length);

    // Requested behaviors plus, for each RE behavior and each frequency member, the behavior
    // RETimeFreqRules picks; two RE behaviors and three frequency members make six lookups, but
    // the set keeps only distinct results.
    ShortSet behaviorSet = new ShortSet();
    behaviorSet.add(requestedFreqBehaviors);
    for (int i = 0; i < reFreqBehaviors.length; i++) {
      for (int j = 0; j < timeRangeFrequencyAxis.getMemberIdxs().length; j++) {
	short reFreqEnum = timeRangeFrequencyAxis.getMemberIdxs()[j];
	behaviorSet.add(RETimeFreqRules.getFreqForRE(reFreqBehaviors[i],
				reFreqEnum, frequencyHierarchy));
      }
    }
    short[] freqBehaviorIdx = behaviorSet.toArray();
    // With no behaviors, NO_DATA is used so each [time][frequency] entry still has one behavior
    // slot.
    if (freqBehaviorIdx.length == 0) {
      freqBehaviorIdx = new short[] {FREQUENCY_BEHAVIOR_NO_DATA};
    }
    // Sized to the largest behavior plus one; behaviors {1, 3} in that order give [-1, 0, -1, 1].
    short[] freqBehaviorAxisPos = new short[Utils.max(freqBehaviorIdx) + 1];
    Arrays.fill(freqBehaviorAxisPos, (short)-1);
    for (short i = 0; i < freqBehaviorIdx.length; i++) {
      freqBehaviorAxisPos[freqBehaviorIdx[i]] = i;
    }
    //HashMap Endpoints-> period slot
    HashMap endPointsToSlot = new HashMap();
    ContiguousSegmentRollups segmentRollups = new ContiguousSegmentRollups();
    segmentRollups.setTimeSegment(0, maxTimePosIdx + 1);

    Object[][][] timeFreqBehaviorToEndpoints 
      = new Object[timeMemberIdxs.length][][];

    boolean [] timeMemberInvalid = new boolean[timeMemberIdxs.length];

    CompressedIndexTree frequencyTree = frequencyHierarchy.getTree();
    boolean [] freqMemberInvalid = new boolean[freqMemberIdxs.length];

    boolean [][] timeFreqPairingInvalid = new boolean[timeMemberIdxs.length][];

    // Next slot number; it advances only when a new endpoint string appears.
    short endPointsToSlotMapIdx = 0;


    for (short i = 0; i < timeMemberIdxs.length; i++) {
      short timeIdx = timeMemberIdxs[i];
      // An invalid time member is only flagged; its combinations are still computed.
      timeMemberInvalid[i] = (!timeTree.contains(timeIdx));
      timeFreqBehaviorToEndpoints[i] = new Object[freqMemberIdxs.length][];
      timeFreqPairingInvalid[i] = new boolean[freqMemberIdxs.length];
      for (int j = 0; j < freqMemberIdxs.length; j++) {
	short freqIdx = freqMemberIdxs[j];
	// Set again on each pass of the outer loop with the same value; with no time members it stays
	// all false.
	freqMemberInvalid[j] = (!frequencyTree.contains(freqIdx));
	timeFreqBehaviorToEndpoints[i][j] = new Object[freqBehaviorIdx.length];

	  // correct frequency in case of freqCode s which are relative qualifiers such as PTD
	  freqIdx = correctFrequency(timeIdx, timeHierarchy, freqIdx, 
				     frequencyHierarchy, timeFreqDefaults);
          // The behavior array at [i][j] stays all null, so lookups for this pairing find no slot
          // and return -1.
          if (freqIdx < 0) { // cannot add member because of pairing being invalid
            timeFreqPairingInvalid[i][j] = true;
            continue;
          }
          for (int k = 0; k < freqBehaviorIdx.length; k++) {
            short freqBehavior = freqBehaviorIdx[k];
            short[] segmentEndPoints = getLeafEndpointIdxs(timeIdx, timeHierarchy, freqIdx,
				                       frequencyHierarchy, freqBehavior);
            String timeMemberCode = null, freqMemberCode = null, freqBehaviorCode = null;
            String bucketName = null;

            if (debugging) {
              // codes are only needed for debug logging
              timeMemberCode = queryCube.getMemberCode(query.getFMInfo().getTimeIdx(), timeIdx);
              freqMemberCode = queryCube.getMemberCode(query.getFMInfo().getFrequencyIdx(), freqIdx);
              freqBehaviorCode = ALL_FREQUENCY_BEHAVIORS[freqBehavior];
              bucketName = timeMemberCode + "." + freqMemberCode + "." + freqBehaviorCode;
            }

            // A null result leaves the table entry null, so this combination gets no slot.
            if (segmentEndPoints == null) {
              if (debugging) {
                logger.debug(
	                " endpoints could not be determined for " +
	                 bucketName);
              }
            } else {
              // add this combination to the new axis
              String endPointsString = Utils.toString(segmentEndPoints);
              timeFreqBehaviorToEndpoints[i][j][k] = endPointsString;
              Integer slotInteger = (Integer)endPointsToSlot.get(endPointsString);
              // If two combinations both give endpoints 4 and 7, the first takes the next slot and
              // the second reuses it and is logged as skipped.
              if (slotInteger == null) { // add the endpoints not previously there
	        if (debugging) {
		  logger.debug(" adding time segment " + Utils.toString(segmentEndPoints) +
	                       " for time " + timeMemberCode +
	                       " freq " + freqMemberCode +
                               " freqBehavior " + freqBehaviorCode);
		  // Debug-only bucket names are added in the same order as slots are given out.
		  bucketNamesList.add(bucketName);
	        }
	        (segmentRollups).addSegment(segmentEndPoints[0], segmentEndPoints[1]);
	        endPointsToSlot.put(endPointsString, new Integer(endPointsToSlotMapIdx));
	        endPointsToSlotMapIdx++;
	      } else {
	        if (debugging) {
	          logger.debug(" skipping " + 
	                bucketName + 
	                " because segment with endpoints " +
	                 Utils.toString(segmentEndPoints) + " already exists");
	        }
	      }
            }
          }
      }
    }
    // reduce runs before attribution, rollups and bucket counts are read from the rollups.
    segmentRollups.reduce();
    // attribution and each rollup row are converted from int to short arrays.
    short[] attribution = Utils.toShortArray(segmentRollups.attribution());
    int[][] rollups = segmentRollups.rollups();
    short[][] rollupsShort = new short[rollups.length][];
    for (int i = 0; i < rollupsShort.length; i++) {
      rollupsShort[i] = Utils.toShortArray(rollups[i]);
    }
    // Length counts original plus artficialBuckets from the reduced rollups.
    return new TimeFrequencyAxis( timeRangeTimeAxis, 
				  timeRangeFrequencyAxis,
				  query,
				  // dummy member idxs
				  new short[]{-1},
                                  (short)(segmentRollups.originalBuckets() + segmentRollups.artficialBuckets()),
				  timeFreqBehaviorToEndpoints,
				  endPointsToSlot,
				  timeMemberInvalid,
				  freqMemberInvalid,
				  timeFreqPairingInvalid,
				  attribution,
				  rollupsShort,
                                  (String[])bucketNamesList.toArray(new String[bucketNamesList.size()]),
				  freqBehaviorIdx,
				  freqBehaviorAxisPos);
  }

  //------------------------------------------------------------------
  /**
   * Returns the attribution of the given position to an axis slot.
   */
  //------------------------------------------------------------------
  public short getIndirectionIndex(short axisPos) {                         
    // axisPos must lie within the attribution array, or ArrayIndexOutOfBoundsException is thrown.
    return axisIndirectionVector[axisPos];
  }

  //------------------------------------------------------------------
  /**
   * Returns the rollups of the contiguous time segments of this axis.
   */
  //------------------------------------------------------------------
  public short[][] getRollups() {
    // Returns the internal array itself, so callers that change it change this axis.
    return axisRollups;
  }

  public short length() {
    // Counts every bucket, including those the rollups added beyond the distinct endpoints.
    return length;
  }

  /**
   * Resolves PTD and PA to the default frequency for this time member and returns it, or -1 when
   * the pairing is invalid. LTBOP, LTBOY and YTBOP fail only against ALL_YEARS periods. Otherwise
   * a frequency whose period-type cardinality is below the time period's fails. LTD and LA then
   * pass, and any other frequency passes only if its period type is the time member's or an
   * ancestor's.
   */
  private static short correctFrequency(short timeIdx,
					TimeHierarchy timeHierarchy,
					short frequencyIdx,
					FrequencyHierarchy frequencyHierarchy,
					TimeFrequencyAxisDefaults defaults ){
    short  derivedFreqIdx = frequencyIdx;
    // These tests use the original index, but the period type read below comes from the derived
    // one.
    if (frequencyIdx == frequencyHierarchy.getFreqPTDMemberIdx()) {
      derivedFreqIdx = defaults.getDefaultToDateFrequency(timeIdx);
    } else if(frequencyIdx == frequencyHierarchy.getFreqPAMemberIdx()) {
      derivedFreqIdx = defaults.getDefaultActivityFrequency(timeIdx);
    }
    // PTD and PA are therefore checked by the period type of their default frequency.
    PeriodTypeName freqPeriodType = frequencyHierarchy.getPeriodTypeName(derivedFreqIdx);
    PeriodTypeName timePeriodType = timeHierarchy.getPeriodTypeName(timeIdx);
    // These three are matched on the original index and skip the cardinality and ancestor tests;
    // LTBOP on a month passes, but on ALL_YEARS it returns -1.
    if ((frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) ||
        (frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) ||
	(frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx()))  {
      if (timePeriodType == PeriodTypeName.ALL_YEARS) {
	return -1;
      }
    } else if (freqPeriodType.getCardinality() < timePeriodType.getCardinality()) {
      //can't do something like time=FY, freq=WTD
      return -1;
    } else if (derivedFreqIdx == frequencyHierarchy.getFreqLTDMemberIdx()  ||
	       derivedFreqIdx == frequencyHierarchy.getFreqLAMemberIdx() ) { 
      // LTD and LA need no level check
      ;
    } else {
      // the frequency's period type must be the time period's or one of its ancestors'
      CompressedIndexTree timeTree = timeHierarchy.getTree();
      // Walks from the time member up through parents until -1; for a month whose parent is a
      // quarter, a QUARTER_YEAR frequency matches on the second step.
      short periodIdx = timeIdx;
      boolean considerThisFreq = false;
      while (periodIdx != -1) {
	PeriodTypeName periodTypeName = timeHierarchy.getPeriodTypeName(periodIdx);
	if (periodTypeName.equals(freqPeriodType)) {
	  considerThisFreq = true;
	  break;
	}
	periodIdx = timeTree.parent(periodIdx);
      } 
      if (!considerThisFreq ) {
	return -1;
      }
    }
    // Callers get the derived index, so PTD and PA are replaced by their defaults from here on.
    return derivedFreqIdx;
  }

  //------------------------------------------------------------------
  /**
   * Gets the leaf endpoints of the time segment for a
   * time/frequency/frequency behavior combination.
   */
  //------------------------------------------------------------------
  private static short[] getLeafEndpointIdxs(short timeIdx,
					TimeHierarchy timeHierarchy,
					short frequencyIdx,
					FrequencyHierarchy frequencyHierarchy,
                                        short freqBehaviorIdx
                                           )
   {
    // The shared constant array is returned, so all no-data combinations produce one endpoint
    // string.
    if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_NO_DATA) {
      return NO_DATA_ENDPOINTS;
    }
    // Non-frequency uses the time period's own endpoints whatever the frequency.
    if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_NON_FREQUENCY) {
      return timeHierarchy.getPeriodEndpoints(timeIdx);
    }
    // Balance uses life-to-date for to-date frequencies and LA, and level-to-date at the
    // frequency's period type for activity frequencies; an unmatched frequency falls through every
    // later test to the exception.
    if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_BALANCE) {
      if (frequencyHierarchy.isToDateFrequency(frequencyIdx) || 
	  frequencyIdx == frequencyHierarchy.getFreqLAMemberIdx()) {
	return timeHierarchy.getLifeToDateEndpoints(timeIdx);
      }
      if (frequencyHierarchy.isActivityFrequency(frequencyIdx)) {
        return timeHierarchy.getLevelToDateEndpoints(frequencyHierarchy.getPeriodTypeName(frequencyIdx),
                                                     timeIdx);
      }
      if ((frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) ||
	  (frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx())) {
	return timeHierarchy.getLifeToBeginOfPeriodEndpoints(timeIdx);
      }
      if (frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) {
	return timeHierarchy.getLifeToBeginOfYearEndpoints(timeIdx);
      }
    } // End FREQUENCY_BEHAVIOR_BALANCE
    // Unlike balance, to-date frequencies use level-to-date here, and YTBOP uses year-level
    // begin-of-period endpoints rather than life-to-begin-of-period; an unmatched frequency also
    // ends at the exception.
    if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_FLOW) {
      if ((frequencyIdx == frequencyHierarchy.getFreqLTDMemberIdx()) ||
          (frequencyIdx == frequencyHierarchy.getFreqLAMemberIdx())) {
	return  timeHierarchy.getLifeToDateEndpoints(timeIdx);
      }
      if (frequencyHierarchy.isActivityFrequency(frequencyIdx) ||
          frequencyHierarchy.isToDateFrequency(frequencyIdx)) {
        return timeHierarchy.getLevelToDateEndpoints(frequencyHierarchy.getPeriodTypeName(frequencyIdx),
                                                     timeIdx);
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
    } // End FREQUENCY_BEHAVIOR_FLOW
    // RE behaviors ignore the frequency, except RE_PA.
    if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_LTD) {
      return timeHierarchy.getLifeToDateEndpoints(timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_PA) {
      // RE_PA gives no-data endpoints for LTBOP, LTBOY and YTBOP, and the time period's own
      // endpoints for every other frequency.
      if ((frequencyIdx == frequencyHierarchy.getFreqLTBOPMemberIdx()) ||
	  (frequencyIdx == frequencyHierarchy.getFreqLTBOYMemberIdx()) ||
	  (frequencyIdx == frequencyHierarchy.getFreqYTBOPMemberIdx())) {
	return NO_DATA_ENDPOINTS;
      } else {
	return timeHierarchy.getPeriodEndpoints(timeIdx);
      }
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_YTD) {
      return  timeHierarchy.getLevelToDateEndpoints(PeriodTypeName.YEAR, timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_LTBOP) {
      return timeHierarchy.getLifeToBeginOfPeriodEndpoints(timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_LTBOY) {
      return  timeHierarchy.getLifeToBeginOfYearEndpoints(timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_YTBOP) {
      return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.YEAR, timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_HTBOP) {
      return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.HALF_YEAR, timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_QTBOP) {
      return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.QUARTER_YEAR, timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_MTBOP) {
      return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.MONTH, timeIdx);
    } else if (freqBehaviorIdx == FREQUENCY_BEHAVIOR_RE_WTBOP) {
      return timeHierarchy.getLevelToBeginOfPeriodEndpoints(PeriodTypeName.WEEK, timeIdx);
    } else {
      // Also reached by BALANCE or FLOW when the frequency matches none of their cases.
      throw new ODCSRuntimeException("unspecified time/freq behavior" +
               					" for timeIdx " + timeIdx
			                        + " freqIdx " + frequencyIdx
			                        + " freqBehavior " + freqBehaviorIdx);
    }
  }

  //------------------------------------------------------------------------
  /**
   * Gets the axis index for a time/frequency/frequency behavior combination,
   * or -1 if the combination has no slot.
   * @param timeIdx time member, resolved through the original time axis
   * @param freqIdx frequency member, resolved through the original frequency axis
   * @param freqBehaviorIdx frequency behavior
   */
  //------------------------------------------------------------------------
  public short getAxisIndex(short timeIdx, short freqIdx, short freqBehaviorIdx ) {
    // Time and frequency members are translated to positions through the original axes, and the
    // behavior through freqBehaviorToAxisPos. A behavior missing from this axis yields -1 or an
    // index past that array, either of which throws ArrayIndexOutOfBoundsException.
    short timeAxisPos = origTimeAxis.getAxisIndex(timeIdx);
    short freqAxisPos = origFrequencyAxis.getAxisIndex(freqIdx);
    short freqBehaviorAxisPos = freqBehaviorToAxisPos[freqBehaviorIdx];
    String endpoints = (String)timeFreqBehaviorToEndpoints[timeAxisPos][freqAxisPos][freqBehaviorAxisPos];
    // A null entry, from a rejected pairing or undetermined endpoints, finds no mapping and yields
    // -1.
    Integer period = (Integer)endPointsToSlot.get(endpoints);
    if (period != null) {
      return (short)period.intValue();
    } else {
      return (short)-1;
    }
  }

   //-------------------------------------------------------------------
  /** 
   * Like getAxisIndex, but takes the time, frequency and frequency
   * behavior axis positions directly.
   */
  //-------------------------------------------------------------------
  public short getAxisIndexForRE(short timeAxisPos, short freqAxisPos, int freqBehaviorAxisPos)  {
    // Takes positions directly with no translation through the original axes; each must be within
    // the table's bounds.
    String endpoints = (String)timeFreqBehaviorToEndpoints[timeAxisPos][freqAxisPos][freqBehaviorAxisPos];
    Integer period = (Integer)endPointsToSlot.get(endpoints);
    if (period != null) {
      // Same result as the short cast of intValue in getAxisIndex.
      return period.shortValue();
    } else {
      return (short)-1;
    }
  }

  //-------------------------------------------------------------------
  /** 
   * Not supported on this axis; use the time/frequency variant.
   */
  //-------------------------------------------------------------------
  public boolean isMemberInvalid(short memberIdx) {
    // Always throws, since validity here depends on a time and frequency pair.
    throw new ODCSRuntimeException("Need to pass time/freq, or call origAxis.");
  }
  public double getMemberInvalidReason(short memberIdx) {
    // Always throws, as the single-argument validity check does.
    throw new ODCSRuntimeException("Need to pass time/freq, or call origAxis.");
  }

  /**
   * Despite their names, both arguments are axis positions; isMemberInvalid(0, 1) checks the first
   * time member and the second frequency member.
   */
  public boolean isMemberInvalid(short timeIdx, short freqIdx) {
    return timeMemberInvalid[timeIdx] || freqMemberInvalid[freqIdx] || timeFreqPairingInvalid[timeIdx][freqIdx];
  }

  public double getMemberInvalidReason(short timeIdx, short freqIdx) {
    // Member invalidity is checked first, so it takes precedence over a bad pairing; a valid
    // combination gives 0.
    if (timeMemberInvalid[timeIdx] || freqMemberInvalid[freqIdx]) {
      return NaNConstants.INVALID_MEMBER_NAN;
    } else if (timeFreqPairingInvalid[timeIdx][freqIdx]) {
      return NaNConstants.INVALID_FREQUENCY_NAN;
    } else {
      return 0;
    }
  }

  public short[] getFrequencyMemberIdxs() {
    // Returns the original frequency members, not the PTD and PA defaults that correctFrequency
    // substitutes.
    return origFrequencyAxis.getMemberIdxs();
  }

  public String toString() {
    StringBuffer b = new StringBuffer();
    b.append(" dimIdx: " + getCubeAxisIdx());
    // bucketNames is empty unless debug logging ran, so the added-bucket count below is then the
    // whole length.
    b.append(" buckets: " + ArrayUtil.toString(bucketNames, ","));
    b.append(" freqBeahviorAxis: " + Utils.toString(freqBehaviorAxis));
    b.append(" plus " + (length() - bucketNames.length) + " added buckets");
    return b.toString();
  }

  /**
   * Loads a class, rethrowing a ClassNotFoundException as a
   * NoClassDefFoundError.
   *
   * @param className a fully qualified class name
   */
  static Class classForName(String className) {
    try {
      // A ClassNotFoundException is rethrown as NoClassDefFoundError carrying its message.
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
