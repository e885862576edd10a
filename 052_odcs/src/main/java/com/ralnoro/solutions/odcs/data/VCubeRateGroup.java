/*
 * Base class for a row that assigns a rate group to an analysis member within a vcube; each
 * subclass supplies its audit name. Equality uses vcube and member, while hashing and ordering use
 * only the member, so the rate group is the only value hasChanged compares.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

public abstract class VCubeRateGroup extends Entity implements Comparable {

    /**
     * Maps a row to the MemberID of its analysis member.
     */
    public static final TransformInterface analysisMbrIdTransform =
        new TransformInterface() {
            public Object transform(Object x) {
                VCubeRateGroup vrg = (VCubeRateGroup)x;
                return new MemberID(vrg.getAnalysisMbrId());
            }
        };

    int vcubeId, analysisMbrId, rateGroupId;

    /**
     * Lets the factory create an empty row and fill its fields from a result set.
     */
    VCubeRateGroup() {
    }

    public VCubeRateGroup(int vcubeId, int analysisMbrId, int rateGroupId) {
        this.vcubeId = vcubeId;
        this.analysisMbrId = analysisMbrId;
        this.rateGroupId = rateGroupId;
    }

    public abstract String getAuditPropertyName();

    public int getVCubeId() {
        return vcubeId;
    }

    public int getAnalysisMbrId() {
        return analysisMbrId;
    }

    public int getRateGroupId() {
        return rateGroupId;
    }

    public int hashCode() {
        return analysisMbrId;
    }

    /**
     * The rate group is ignored, so two rows for the same vcube and member are equal even when
     * their groups differ.
     */
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }
        if (x instanceof VCubeRateGroup) {
            VCubeRateGroup vrg = (VCubeRateGroup)x;
            if (vcubeId != vrg.vcubeId) {
                return false;
            }
            if (analysisMbrId != vrg.analysisMbrId) {
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Rows of different vcubes with the same member compare as 0, so a sorted set must hold rows
     * of a single vcube.
     */
    public int compareTo(Object x) {
        VCubeRateGroup vrg = (VCubeRateGroup)x;
        return analysisMbrId - vrg.analysisMbrId;
    }

    /**
     * Both rows must share vcube and member; only a different rate group counts as a change.
     */
    public boolean hasChanged(VCubeRateGroup x) {
        assert vcubeId == x.vcubeId;
        assert analysisMbrId == x.analysisMbrId;
        if (rateGroupId != x.rateGroupId) {
            return true;
        }
        return false;
    }
}
