package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * <b>Description:</b>
 *
 * Time hierarchy over a time dimension tree, grouping its members by period type level
 *
 */
// TODO can be included with Dimension by providing an interface implemented by
// the TimeHierarchy
public final class TimeHierarchy
{
  private final CompressedIndexTree timeTree;

  private final Logger  logger = Logger.getLogger(TimeHierarchy.class);

  private final Map<PeriodTypeName, short[]> ptnToMemberIdxArray;

  private final short[] memberOrdinalInTimeLevel;

  private final PeriodTypeName[] memberIdxToPTN;
  
  private final PeriodTypeName[] usedPTNs;

  /**
   * @param treeArray
   * @param timeIds
   */
public TimeHierarchy(CompressedIndexTree treeArray, String[] timeIds) {
    this.timeTree = treeArray;

    VarShortArray memberIdxs;
    
    // values hold VarShortArray while collecting, then short[] once converted
    Map result = new HashMap();

    memberIdxToPTN = new PeriodTypeName[treeArray.size()];

    // Member idx i is assumed to line up with timeIds[i]; timeIds shorter than the tree throws
    // ArrayIndexOutOfBoundsException. Idxs are shorts, so a tree above 32767 members would
    // overflow the counter.
    for (short i = 0; i < treeArray.size(); i++) {
        PeriodTypeName ptn = PeriodTypeName.getPeriodTypeName(timeIds[i]);

        memberIdxToPTN[i] = ptn;
        memberIdxs = (VarShortArray) result.get(ptn);
        if (memberIdxs == null) {
            memberIdxs = new VarShortArray();
            result.put(ptn, memberIdxs);
        }

        // Members are appended in increasing idx order, so each level's array is sorted by idx and
        // ordinals follow tree order.
        memberIdxs.add(i);
    }

    memberOrdinalInTimeLevel = new short[treeArray.size()];

    Set<PeriodTypeName> levels = result.keySet();
    // Order of levels follows HashMap iteration, so callers must not rely on the order of
    // getPeriodTypeNames().
    usedPTNs = levels.toArray(new PeriodTypeName[levels.size()]);
            
    for (PeriodTypeName ptn: levels) {
        short[] memberIdxSet = ((VarShortArray) result.get(ptn)).toArray();
        for (short ordinal = 0; (int) ordinal < memberIdxSet.length; ordinal++) {
            short memberIdx = memberIdxSet[ordinal];
            
            // Ordinal is the position within the member's own level, e.g. the third member of the
            // year level gets ordinal 2.
            memberOrdinalInTimeLevel[memberIdx] = ordinal;
        }
        
        // Replaces the growing buffer with a fixed array in the same map, which is then published
        // as the final lookup.
        result.put(ptn, memberIdxSet);
    }

    ptnToMemberIdxArray = result;
    // TODO Validation - make sure timeIds and treeArray lengths are same
}

  /**
   * @param memberIdx
   * @return ordinal of the given member among other members at his level
   */
  private short getMemberOrdinalInTimeLevel(short memberIdx)
  {
    return memberOrdinalInTimeLevel[memberIdx];
  }

  /**
   * @param narLevelType
   * @return short[] of member idxs at the given level
   */
  private short[] getMemberIdxsInLevel(PeriodTypeName narLevelType)
  {
    return ptnToMemberIdxArray.get(narLevelType);
  }

  /**
   * Get member set<br>
   * this method assumes members are at the same level in the tree
   * 
   * e.g. given startMember 2004 and end member 2008 (at yearly level) The method
   * would return members 2004,2005,2006,2007,2008
   * 
   * @param startMember
   * @param endMember
   * @param mc
   *          receives the members in this range (including startMember and
   *          endMember)
   * @throws IllegalArgumentException
   *           if member idxs passed are not at same hierarchy level
   */

  public void getMembersInRange(short startMember, short endMember,
      VarShortArray mc) {
    mc.clear();

    PeriodTypeName ptn = this.getPeriodTypeName(startMember);

    PeriodTypeName ptnEnd = this.getPeriodTypeName(endMember);

    // Levels are compared by identity, relying on getPeriodTypeName returning one shared instance
    // per level.
    if (ptn != ptnEnd) {
      throw new IllegalArgumentException("startMember " + startMember
          + " and end member " + endMember + " are not at same hierarchy level");
    }

    short[] levelMembers = this.getMemberIdxsInLevel(ptn);

    short startMemberOrdinal = this.getMemberOrdinalInTimeLevel(startMember);
    short endMemberOrdinal = this.getMemberOrdinalInTimeLevel(endMember);

    // If the end ordinal is before the start ordinal, nothing is added and mc stays empty.
    for (int i = startMemberOrdinal; i <= endMemberOrdinal; i++) {
      mc.add(levelMembers[i]);
    }
  }

  /**
   * Get member set which are parallel to memberIdx, from memberIdx + startOffset
   * to memberIdx + endOffset at the same level
   * 
   * Note: offsets are inclusive, offset 0 is the member itself
   * 
   * Offset can be either negative or positive
   * 
   * @param memberIdx
   * @param startOffset
   * @param endOffset
   * @param mc
   *          receives the members; positions outside the level get -1
   */

  public void getMembersInRange(short memberIdx, int startOffset,
      int endOffset, VarShortArray mc) {
    PeriodTypeName ptn = this.getPeriodTypeName(memberIdx);
    short memberOrdinal = this.getMemberOrdinalInTimeLevel(memberIdx);

    // Note: range from startm to endm is inclusive - endpoints are included
    this.getMemberIdxs(ptn, memberOrdinal + startOffset, memberOrdinal
        + endOffset, mc);

  }

  /**
   * Members from endMember up to startMember shifted by an offset amount<br>
   * 
   * @param startMember
   * @param endMember
   * @param offset -
   *          offset amount (can be positive or negative)
   * @param mc
   *          receives the members in this range
   * 
   * @throws IllegalArgumentException
   *           if member idxs passed are not at same hierarchy level
   */

  public void getMembersInRange(short startMember, short endMember, int offset,
      VarShortArray mc) {
    PeriodTypeName ptnEnd = this.getPeriodTypeName(endMember);
    PeriodTypeName ptn = this.getPeriodTypeName(startMember);

    if (ptnEnd != ptn) {
      throw new IllegalArgumentException("startMember " + endMember
          + " and end member " + startMember
          + " are not at same hierarchy level");
    }

    short startMemberOrdinal = this.getMemberOrdinalInTimeLevel(startMember);

    // The walk starts at endMember's ordinal and ends at startMember's ordinal plus offset,
    // running backwards when that target is smaller.
    this.getMemberIdxs(ptn, this.getMemberOrdinalInTimeLevel(endMember),
        startMemberOrdinal + offset, mc);

  }

  /**
   * Parallel proceed by an offset amount<br>
   * 
   * e.g. given startmbr 2007, offset 2 and endmbr 2010 (all at yearly level)
   * The method would return members 2009,2010
   * 
   * @param currentMember
   * @param offset
   * @param endMember
   * @param mc
   *          receives the members in this range (including currentMember +
   *          offset and endMember)
   * 
   * @throws IllegalArgumentException
   *           if member idxs passed are not at same hierarchy level
   */

  public void getMembersInRange(short currentMember, int offset,
      short endMember, VarShortArray mc) {
    PeriodTypeName ptnEnd = this.getPeriodTypeName(endMember);
    PeriodTypeName ptn = this.getPeriodTypeName(currentMember);

    if (ptnEnd != ptn) {
      throw new IllegalArgumentException("currentMember " + currentMember
          + " and end member " + endMember + " are not at same hierarchy level");
    }

    // E.g. current ordinal 7, offset 2, end ordinal 10 gives ordinals 9 and 10.
    this.getMemberIdxs(ptn, this.getMemberOrdinalInTimeLevel(currentMember)
        + offset, this.getMemberOrdinalInTimeLevel(endMember), mc);

  }

  /**
   * Collects the members at the given level from ordinal start to ordinal end
   * (both inclusive, in either direction); ordinals outside the level give -1
   * 
   * @param ptn
   *          level
   * @param start
   *          starting ordinal
   * @param end
   *          ending ordinal
   * @param mc
   *          receives the member idxs
   */
  private void getMemberIdxs(PeriodTypeName ptn, int start, int end,
      VarShortArray mc) {
    mc.clear();

    // TODO - Validation - do we know if start and end are at same hierarchy ?

    int memberMbrCount = Math.abs(start - end) + 1;// counter is inclusive of both ends

    int memberOrdinal = start;

    short[] levelMembers = this.getMemberIdxsInLevel(ptn);

    for (int i = 0; i < memberMbrCount; i++) {
      // Positions outside the level are kept as -1 placeholders so the output length always equals
      // the requested span.
      if (memberOrdinal < 0 || memberOrdinal >= levelMembers.length) {
        mc.add((short) -1);
      } else {
        mc.add(levelMembers[memberOrdinal]);
      }

      // if start after end memberOrdinal-- else memberOrdinal++
      if (start <= end)
        memberOrdinal++;
      else
        memberOrdinal--;

    }
  }

  /**
   * @param memberIdx
   * @return periodTypeName of the memberIdx passed
   */
  public PeriodTypeName getPeriodTypeName(short memberIdx) {

    return this.memberIdxToPTN[memberIdx];

  }

  /**
   * @return allowed PTNs
   */
  public PeriodTypeName[] getPeriodTypeNames() {
      return usedPTNs;
  }

  /**
   * @param refMemberIdx
   * @param currentMember
   * @return child of currentMember at the child ordinal of refMemberIdx
   */
  public short cousin(short refMemberIdx, short currentMember) {
    short ordinalInLevel = this.timeTree.childOrdinal(refMemberIdx);

    return this.timeTree.child(currentMember, ordinalInLevel);

  }

  /**
   * @param memberIdx
   * @return first child of parent of passed member idx
   */
  public short first(short memberIdx) {
    short parentMemberIdx = this.timeTree.parent(memberIdx);

    return this.timeTree.leftMostChild(parentMemberIdx);
  }

  /**
   * @param memberIdx
   * @return last child of parent of passed member idx
   */
  public short last(short memberIdx) {
    short parentMemberIdx = this.timeTree.parent(memberIdx);

    return this.timeTree.rightMostChild(parentMemberIdx);
  }

  public CompressedIndexTree getTree() {
    return this.timeTree;
  }

  /**
   * @param memberIdx
   * @return year level member
   */
  private short getYearMember(short memberIdx) {
    short yearMemberIdx = getAncestorAtLevel(memberIdx, PeriodTypeName.YEAR);

    // Only logs; the -1 result still goes back to callers, which check for it.
    if (yearMemberIdx <= 0) {
      logger
          .debug("problem determining year member for member " + memberIdx);
    }

    return yearMemberIdx;
  }

  /**
   * @param memberIdx
   * @param ptn
   * @return ancestorThatBelongsTo the ptn level
   */
  public short getAncestorAtLevel(short memberIdx, PeriodTypeName ptn) {

    // Climbs parents until the level matches; a negative parent ends the walk with -1.
    while (memberIdx >= (short) 0) {
      if (this.getPeriodTypeName(memberIdx) == ptn) {
        return memberIdx;
      }
      
      memberIdx = this.timeTree.parent(memberIdx);
    }

    return (short) -1;
  }

  /**
   * @param memberIdx
   * @return range start -->end where end is exclusive
   */
  public short[] getPeriodEndpoints(short memberIdx) {
    short[] range = new short[2];

    // if leaf or virtual current then current period is a single value

    if (timeTree.isLeaf(memberIdx) || timeTree.isVC(memberIdx)) {
      range[0] = memberIdx;
      range[1] = range[0];
    }
    // current member is a parent (e.g. year)
    else {
      range[0] = this.timeTree.leftMostDescendant(memberIdx, true);
      range[1] = this.timeTree.rightMostDescendant(memberIdx, true);
    }

    // Makes the end exclusive, e.g. a leaf at idx 12 gives range [12, 13).
    range[1]++;

    return range;
  }

  /**
   * @param memberIdx
   * @return range start -> end including start (life to date)
   */
  public short[] getLifeToDateEndpoints(short memberIdx) {
    short[] range = new short[2];

    // Starts at idx 0, so the range covers everything from the first member up to memberIdx.
    range[0] = (short) 0; // TODO - Change to ROOT mbr

    if (timeTree.isVC(memberIdx))
      range[1] = memberIdx;
    else
      range[1] = this.timeTree.rightMostDescendant(memberIdx, true);

    range[1]++;
    return range;
  }

  /**
   * @param memberIdx
   * @return range start -> end excluding end (life to beginning of year)
   */
  public short[] getLifeToBeginOfYearEndpoints(short memberIdx) {
    short[] range = new short[2];

    range[0] = (short) 0;// TODO change to ROOT of time

    short yearMember = getYearMember(memberIdx);

    // year member does not exist
    if (yearMember == -1) {
      // No year ancestor means there is no year start to stop at.
      return null;
    }

    // prev level member
    short prevLevelMember = this.timeTree.leftSibling(yearMember);

    // first year
    if (prevLevelMember == -1) {
      // The first year has no earlier years, so the life-to-beginning-of-year range is empty and
      // null is returned.
      return null;
    }

    // Ends after the last descendant of the previous year, so the current year is excluded.
    range[1] = this.timeTree.rightMostDescendant(prevLevelMember, true);

    range[1]++;

    return range;
  }

  /**
   * @param memberIdx
   * @return range start -> end (life to beginning of period)
   */
  public short[] getLifeToBeginOfPeriodEndpoints(short memberIdx) {
    short[] range = new short[2];

    range[0] = (short) 0;// TODO change to ROOT of time

    // end at previous life leaf (if current is a leaf)
    // else end at previous life leaf which is an ancestor of current
    range[1] = this.timeTree.priorPeriodLeaf(memberIdx);

    // -1 means no earlier leaf exists, so the range would be empty.
    if (range[1] == -1) {
      return null;
    }

    range[1]++;

    return range;
  }

  /**
   * @param ptn
   * @param memberIdx
   * @return range start -> end (level to date)
   */
  public short[] getLevelToDateEndpoints(PeriodTypeName ptn, short memberIdx) {
    short ancestor = this.getAncestorAtLevel(memberIdx, ptn);

    if (ancestor == -1) {
      return null;
    }

    short[] range = new short[2];

    range[0] = this.timeTree.leftMostDescendant(ancestor, true);
    // Starts at the first descendant of the level ancestor and ends at memberIdx's own last
    // descendant, e.g. quarter-to-date up to the current month.
    range[1] = this.timeTree.rightMostDescendant(memberIdx, true);

    range[1]++;

    return range;
  }

  /**
   * @param ptn
   * @param memberIdx
   * @return range start --> end excluding end (level to beginning of period)
   */
  public short[] getLevelToBeginOfPeriodEndpoints(PeriodTypeName ptn,
      short memberIdx) {
    short ancestor = this.getAncestorAtLevel(memberIdx, ptn);

    if (ancestor == -1) {
      return null;
    }

    short range[] = new short[2];

    range[0] = this.timeTree.leftMostDescendant(ancestor, true);

    range[1] = this.timeTree.priorPeriodLeaf(memberIdx);

    if (range[1] == -1) {
      return null;
    }

    // When the prior leaf lies before the level start, the range is collapsed to start == end,
    // which is empty since the end is exclusive.
    if (range[0] > range[1]) {
      range[1] = range[0];
    } else { // adjusting range1 to the = condition peak
      range[1]++;
    }

    return range;
  }

  /**
   * @param ptn
   * @return true if the ptn level exists otherwise false
   */
  public boolean levelExists(PeriodTypeName ptn) {
      // Only levels that have at least one member in the tree are keys in the map.
      return this.ptnToMemberIdxArray.get(ptn) != null;
  }

}
