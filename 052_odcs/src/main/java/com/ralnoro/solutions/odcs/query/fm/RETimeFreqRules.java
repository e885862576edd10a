/*
 * Maps a pair of member indexes, one for RFM and one for time frequency, to a short result code,
 * using fixed rules and a FrequencyHierarchy for the frequency's kind and its special member
 * indexes. getFreqForRE checks rule groups in a set order: to-date frequencies first, which go
 * through the static map; then activity frequencies, with branches per RFM value 0 to 5; then the
 * LTBOP, LTBOY and YTBOP members. Anything left unmatched throws. Both methods are static and keep
 * no state apart from the map built once at class load.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class check Frequency value of the RFM for RE in FM model.
 * </p>
 */
public class RETimeFreqRules {

    /**
     * Keys and values are boxed Short, so lookups must also box a short. RFM indexes 0 to 5 are
     * the only keys.
     */
    private static final Map reRFMToDateTimeFreqBehavior;

    static {
        Map map = new HashMap();
        map.put(new Short((short) 0), new Short((short) 7));
        map.put(new Short((short) 1), new Short((short) 8));
        map.put(new Short((short) 2), new Short((short) 5));
        map.put(new Short((short) 3), new Short((short) 6));
        map.put(new Short((short) 4), new Short((short) 4));
        map.put(new Short((short) 5), new Short((short) 3));

        // Wrapped as unmodifiable, so the table stays fixed after class initialisation.
        reRFMToDateTimeFreqBehavior = Collections.unmodifiableMap(map);
    }

    /**
     * A new Short equals the stored key by value, so the lookup works without sharing instances.
     * Any index without a key returns -1 instead of throwing, for example 6 or -1.
     */
    public static final short getToDateFreqBehaviorForRE(short rfmMemberIdx) {
        Short freqBehavior = (Short) reRFMToDateTimeFreqBehavior
                .get(new Short(rfmMemberIdx));
        return (freqBehavior == null ? ((short) -1) : freqBehavior
                .shortValue());
    }

    /**
     * Order matters: a to-date member never reaches the activity or LTBOP/LTBOY/YTBOP checks. An
     * activity member with an RFM index outside 0 to 5 falls through to the later member checks,
     * and usually to the exception.
     */
    public static final short getFreqForRE(short rfmMemberIdx,
            short timeFreqMemberIdx, FrequencyHierarchy timeFreqHierarchy) {
        // First do the ToDate Frequency ...
        if (timeFreqHierarchy.isToDateFrequency(timeFreqMemberIdx)) {
            // Unlike the later branches, this path returns -1 instead of throwing for an unknown
            // RFM index; for example, RFM 2 gives 5.
            return getToDateFreqBehaviorForRE(rfmMemberIdx);
        }

        if (timeFreqHierarchy.isActivityFrequency(timeFreqMemberIdx)) {

            if (rfmMemberIdx == 3) {
                return 6;
            } else if (rfmMemberIdx == 5) {
                // For RFM 5, only the LA member gives 3; every other activity member gives 1.
                if (timeFreqMemberIdx == timeFreqHierarchy.getFreqLAMemberIdx())
                	return 3;
                else
                	return 1;
            } else if (rfmMemberIdx == 2) {
                return 1;
            } else if (rfmMemberIdx == 4) {
                // With LA or YA, the result comes from the map, so RFM 4 gives 4 here.
                if ((timeFreqMemberIdx == timeFreqHierarchy.getFreqLAMemberIdx())
                        || (timeFreqMemberIdx == timeFreqHierarchy
                                .getFreqYAMemberIdx())) {
                    return getToDateFreqBehaviorForRE(rfmMemberIdx);
                } else {
                    if (timeFreqMemberIdx == timeFreqHierarchy
                            .getFreqHAMemberIdx()) {
                        // HA, QA, MA and WA give 9 to 12 in that order, and any other activity
                        // member gives 13; the RFM 0 branch below uses the same values.
                        return 9;
                    } else if (timeFreqMemberIdx == timeFreqHierarchy
                            .getFreqQAMemberIdx()) {
                        return 10;
                    } else if (timeFreqMemberIdx == timeFreqHierarchy
                            .getFreqMAMemberIdx()) {
                        return 11;
                    } else if (timeFreqMemberIdx == timeFreqHierarchy
                            .getFreqWAMemberIdx()) {
                        return 12;
                    } else
                        return 13;
                }
            } else if (rfmMemberIdx == 0) {
                // For RFM 0, LA goes through the map (result 7) while YA returns a literal 4.
                if (timeFreqMemberIdx == timeFreqHierarchy.getFreqLAMemberIdx()) {
                    return getToDateFreqBehaviorForRE(rfmMemberIdx);
                } else if (timeFreqMemberIdx == timeFreqHierarchy
                        .getFreqYAMemberIdx()) {
                    return 4;
                } else if (timeFreqMemberIdx == timeFreqHierarchy
                        .getFreqHAMemberIdx()) {
                    return 9;
                } else if (timeFreqMemberIdx == timeFreqHierarchy
                        .getFreqQAMemberIdx()) {
                    return 10;
                } else if (timeFreqMemberIdx == timeFreqHierarchy
                        .getFreqMAMemberIdx()) {
                    return 11;
                } else if (timeFreqMemberIdx == timeFreqHierarchy
                        .getFreqWAMemberIdx()) {
                    return 12;
                } else
                    return 13;
            } else if (rfmMemberIdx == 1) {
                if (timeFreqMemberIdx == timeFreqHierarchy.getFreqLAMemberIdx()) {
                    return 8;
                } else
                    return 13;
            }
        }

        // These three checks compare raw member indexes. A member matched here returns as long as
        // the RFM index is 0 to 5; otherwise control falls to the next check and then to the
        // exception.
        if (timeFreqMemberIdx == timeFreqHierarchy.getFreqLTBOPMemberIdx()) {
            if (rfmMemberIdx == 3) {
                return 6;
            } else if (rfmMemberIdx == 5) {
                return 4;
            } else if (rfmMemberIdx == 2) {
                return 7;
            } else if (rfmMemberIdx == 4) {
                return 4;
            } else if (rfmMemberIdx == 0) {
                return 7;
            } else if (rfmMemberIdx == 1) {
                return 8;
            }
        }
        if (timeFreqMemberIdx == timeFreqHierarchy.getFreqLTBOYMemberIdx()) {

            if (rfmMemberIdx == 3) {
                return 6;
            } else if (rfmMemberIdx == 5) {
                return 13;
            } else if (rfmMemberIdx == 2) {
                return 8;
            } else if (rfmMemberIdx == 4) {
                return 13;
            } else if (rfmMemberIdx == 0) {
                return 8;
            } else if (rfmMemberIdx == 1) {
                return 8;
            }
        }
        if (timeFreqMemberIdx == timeFreqHierarchy.getFreqYTBOPMemberIdx()) {

            if (rfmMemberIdx == 3) {
                return 6;
            } else if (rfmMemberIdx == 5) {
                return 4;
            } else if (rfmMemberIdx == 2) {
                return 4;
            } else if (rfmMemberIdx == 4) {
                return 4;
            } else if (rfmMemberIdx == 0) {
                return 4;
            } else if (rfmMemberIdx == 1) {
                return 13;
            }
        }
        // Reached for any frequency member outside the checked groups, or for an RFM index outside
        // 0 to 5 on a non-to-date path.
        throw new ODCSRuntimeException("invalid frequency member Idx "
                + timeFreqMemberIdx + ", rfmValue=" + rfmMemberIdx);
    }

    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private RETimeFreqRules() {
        // prevent instantiation
    }
}
