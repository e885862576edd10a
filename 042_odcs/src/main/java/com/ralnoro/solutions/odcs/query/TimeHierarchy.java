package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * This class provides access to TIME dimension
 * hierarchical structure and period-based functions.
 * Note that currently TIME is assumed to have no
 * VC nodes, and is thus addressable by short value.
 *
 */
public final class TimeHierarchy
    implements Serializable {

    private static final Logger logger = Logger.getLogger(TimeHierarchy.class);

    private final CompressedIndexTree timeTree;
    private final PeriodTypeName[] memberIdxToPTN;

    //----------------------------------------------
    //  CONSTRUCTOR
    //----------------------------------------------

    /**
     * Constructs a new <code>TimeHierarchy</code>
     * instance from an OLAP Index Tree and a corresponding
     * array of level properties.
     */
    public TimeHierarchy(
        final CompressedIndexTree timeTree,
        final String[] levelPtys) {

        this.timeTree = timeTree;
        this.memberIdxToPTN = new PeriodTypeName[this.timeTree.size()];

        for (short i = 0; i < this.timeTree.size(); ++i) {

            //get period type name

            PeriodTypeName ptn =
                PeriodTypeName.getPeriodTypeName(levelPtys[i]);
            this.memberIdxToPTN[i] = ptn;
        }
    }

    //----------------------------------------------
    // 2.  CORE ACCESSOR METHODS
    //----------------------------------------------

    /**
     * returns the PeriodTypeName value for a given time member.
     */
    public PeriodTypeName getPeriodTypeName(short memberIdx) {
        // This is null for members whose level string did not match a period name. The constructor
        // does not reject them.
        return this.memberIdxToPTN[memberIdx];
    }

    /**
     * Access to the underlying time dimension Tree index.
     */
    public CompressedIndexTree getTree() {
        return this.timeTree;
    }


    //----------------------------------------------
    // 3.  UTILITY METHODS
    //----------------------------------------------

    /**
     * Get the YEAR level ancestor value from the TIME hierarchy.
     * @param memberIdx Time member index value
     * @return Time index value for year in which the input member is found.
     * Input member can be anywhere in hierarchy below TIME=YEAR (e.g.
     * quarter, month, etc.)
     */
    private short getYearMember(short memberIdx) {
        int yearMember = getAncestorAtLevel(memberIdx, PeriodTypeName.YEAR);
        // An index of 0 is logged as well as -1, but it is still returned as a year.
        if (yearMember <= 0) {
            logger.debug(
                "problem determining year member for member " + memberIdx);
        }
        return(short)yearMember;
    }

     /**
     * returns the nearest ancestor member of a given member which is in a
     * designated participating period, or -1 if none exists.
     */
    public short getAncestorAtLevel(
        short memberIdx,
        PeriodTypeName ancestorPTN) {
        short parentIdx = memberIdx;
        while (parentIdx >= 0) {
            PeriodTypeName ptn = getPeriodTypeName(parentIdx);
            if (ptn == ancestorPTN) {
                return parentIdx;
            }
            else {
                parentIdx = timeTree.parent(parentIdx);
            }
        }
        return(short)-1;
    }

    /**
     * Return the <code>short</code>values which specify the first
     * and last member of the time range that makes up the single
     * time period that the input <code>timeMemberIdx</code> represents.
     * Leaf and VC members form a range of themselves alone.
     * @param timeMemberIdx the TIME member
     * @return <code>short[]</code> containing the start and end member index
     *
     */
    public short[] getPeriodEndpoints(short timeMemberIdx) {

        short[] endpoints = new short[2];

        if(timeTree.isLeaf(timeMemberIdx) || timeTree.isVC(timeMemberIdx)) {
            endpoints[0] = timeMemberIdx;
            endpoints[1] = endpoints[0];
        }
        else {
            endpoints[0] = timeTree.leftMostDescendant(timeMemberIdx);
            endpoints[1] = timeTree.rightMostDescendant(timeMemberIdx, true);
        }
        // The end is exclusive. A leaf at 5 gives {5, 6}.
        ++endpoints[1];
        return endpoints;
    }

    /**
     * Return the start and end member of the time dimension which corresponds
     * to the time span from the first leaf of the time dimension tree up to
     * and including the given member.
     * @param timeMemberIdx the TIME member
     * @return short [] with endpoints of range
     */
    public short[] getLifeToDateEndpoints(short timeMemberIdx) {
        short[] endpoints = new short[2];
        // Leaf 0 is assumed to be the earliest TIME leaf.
        endpoints[0] = (short)0; // TIME tree leaf at lowest time level.

        if (timeTree.isVC(timeMemberIdx)) {
            endpoints[1] = timeMemberIdx;
        } else {
            endpoints[1] = timeTree.rightMostDescendant(timeMemberIdx, true);
        }
        ++endpoints[1];
        return endpoints;
    }

    public short [] getLifeToBeginOfYearEndpoints(short timeMemberIdx) {
        short[] endpoints = new short[2];
        endpoints[0] = 0;

        short yearMember = getYearMember(timeMemberIdx);
        if (yearMember == -1) {
            return null;
        }
        // Returns null for the first year, since no earlier year exists to end on.
        short priorYear = timeTree.leftSibling(yearMember);
        if (priorYear == -1) {
            return null;
        }
        endpoints[1] = timeTree.rightMostDescendant(priorYear, true);
        endpoints[1]++;
        return endpoints;
    }

     public short [] getLifeToBeginOfPeriodEndpoints(short timeMemberIdx) {
        short[] endpoints = new short[2];
        endpoints[0] = 0; // TIME tree leaf at lowest time level.
        endpoints[1] = timeTree.priorPeriodLeaf(timeMemberIdx);
        if(endpoints[1] == -1){
            return(null);
        }
        ++endpoints[1];
        return endpoints;
    }

    /**
     * LEVEL-TO-DATE endpoints corresponds interval lower bound
     * at lowest time level to time range leaf point represented by
     * the input <code>timeMemberIdx</code>.
     */
    public short [] getLevelToDateEndpoints(
        PeriodTypeName level,
        short timeMemberIdx) {

        short ancestorAtLevel = getAncestorAtLevel(timeMemberIdx, level);
        if (ancestorAtLevel == -1) {
            return null;
        }
        short[] endpoints = new short[2];
        endpoints[0] = timeTree.leftMostDescendant(ancestorAtLevel);
        endpoints[1] = timeTree.rightMostDescendant(timeMemberIdx, true);
        ++endpoints[1];
        return endpoints;
    }

     public short[] getLevelToBeginOfPeriodEndpoints(
         PeriodTypeName level,
         short timeMemberIdx) {

         short ancestorAtLevel = getAncestorAtLevel(timeMemberIdx, level);
         if (ancestorAtLevel == -1) {
             return null;
         }
         short[] endpoints = new short[2];
         endpoints[0] = timeTree.leftMostDescendant(ancestorAtLevel);
         endpoints[1] = timeTree.priorPeriodLeaf(timeMemberIdx);
         if(endpoints[1] == -1) {
             return null;
         }
         // When the prior leaf falls before the period start, the range collapses to the empty
         // range {start, start}.
         if (endpoints[0] > endpoints[1]) {
             endpoints[1] = endpoints[0];
         }else{
            ++endpoints[1];
         }
         return endpoints;
     }
}
