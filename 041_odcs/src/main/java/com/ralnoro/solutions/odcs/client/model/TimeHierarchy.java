package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <code>TimeHierarchy</code> is a collection of logical traversal methods for
 * iterating through a hierarchical tree of time members such that one retrieves
 * peer and ascendant members whose associated dates match the starting member.
 * <p>
 * The <code>TimeHierarchy</code> is typically used when the time of a
 * transaction is more than one level.For example, daily transactions are related
 * to months and months are related to years. Therefore, PeriodTypeName.DAY is
 * related to PeriodTypeName.MONTH and PeriodTypeName.YEAR.
 * <p>
 * @see com.ralnoro.framework.commons.time.PeriodTypeName
 */
public final class TimeHierarchy
{


  /** All non-fundamental data about a member in a time hierarchy. **/
  class MemberData implements Comparable
  {
    /**
     * Reference comparison of ids in equals() is valid only because each member has exactly one
     * MemberData, attached to the tree in the constructor.
     */
    final MemberID id; // final because we rely on reference equality
    final Date start;
    final Date end;
    /**
     * Callers compare periods with ==, so this must hold the shared PeriodTypeName instance
     * returned by getPeriodTypeName().
     */
    final PeriodTypeName period; // final because we rely on reference equality
    MemberDTO dto;

    MemberData(MemberID id, Date start, Date end, PeriodTypeName period)
    {
      this.id = id;
      this.start = start;
      this.end = end;
      this.period = period;
    }

    void setDTO(MemberDTO dto)
    {
      assert this.id.equals(dto.getID());
      this.dto = dto;
    }

    /**
     * Both bounds are inclusive, so a date equal to start or end still matches.
     */
    boolean appliesTo(Date date)
    {
      return !start.after(date) && !end.before(date);
    }

    /**
     * The score is the absolute start offset plus the absolute end offset, in milliseconds. For
     * example, a start one day early and an exact end score 86,400,000 + 0 = 86,400,000. Lower is
     * better, and 0 is an exact match.
     */
    long getBestMatchScore(Date dt1, Date dt2)
    {
      long score = 0;

      score = dt1.getTime() - start.getTime();
      if (score < 0)
        score = -score;

      long tmp = dt2.getTime() - end.getTime();
      if (tmp < 0)
        tmp = -tmp;
      score += tmp;

      return score;
    }

    /**
     * Since there is only one MemberData for any given MemberID within
     * a time hierarchy we can rely on reference equality.
     *
     * This method is NOT used by hashCode() and compareTo().
     */
    public boolean equals(Object obj)
    {
      // Ids are compared by reference, so two equal-valued MemberID objects held by different
      // MemberData do not match.
      if (obj instanceof MemberData)
        return ((MemberData) obj).id == id;
      else
        return false;
    }

    public int hashCode()
    {
      return id.intValue();
    }

    /**
     * This ordering by start date decides the iteration order of each per-period TreeSet.
     * matchMemberId and getPeerMemberId rely on it.
     */
    public int compareTo(Object obj)
    {
      // orders members by their start date
      MemberData another = (MemberData) obj;
      int c = this.start.compareTo(another.start);
      if (c != 0)
        return c;
      // equal start dates are ordered by member id so that both members are kept
      int a = this.id.intValue();
      int b = another.id.intValue();
      return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
  }



  private final DimensionID dimId;
  private final FastRelationshipTree frt;
  private final PeriodTypeName[] levels;
  private final SecurityDTO sec;
  private final Locator loc;
  private final SimpleDateFormat dateFormat;
  private boolean dtosLoaded;
  private final TreeMap mbrsByPeriod;



  public TimeHierarchy(
    SecurityDTO sec,
    DimensionID dimId,
    HierarchyID hid,
    Locator loc)
  {
    // A ParseException from a malformed date property is rethrown unchecked at the end.
    try
    {
      this.dtosLoaded = false;
      this.mbrsByPeriod = new TreeMap();
      this.sec = sec;
      this.dimId = dimId;
      this.loc = loc;
      // Dates must be stored as eight-digit year, month, day text.
      dateFormat = new SimpleDateFormat("yyyyMMdd");

      frt = new HierarchyDelegate(
        loc,
        sec).getTree(
          hid).getTree();

      // Ids come in tree pre-order, and property values are looked up in that same order.
      MemberID[] mbrIds = getAllMemberIds();
      MemberIdSet[] midset =
        {new MemberIdSet(dimId, mbrIds)};
      String[] pNames =
        {"StartDate", "EndDate", "Level" };

      MemberPropertyValueDTO[] aMpvs = new MemberDelegate(loc, sec).findPropertyValues(midset, pNames);

      // The property array holds three entries per member in pNames order: start, end, level. j
      // advances by three per member, so any other layout misaligns every later member.
      int j = 0;
      for (int i = 0; i < mbrIds.length; ++i)
      {
        MemberID mid = mbrIds[i];
        if (aMpvs[j] == null)
          throw new RuntimeException(
            "member id="
              + mbrIds[i]
              + " in dim id="
              + dimId
              + " has no value for property \""
              + pNames[0]
              + "\"");
        Date startDate = getDate(aMpvs[j++]);
        if (aMpvs[j] == null)
          throw new RuntimeException(
            "member id="
              + mbrIds[i]
              + " in dim id="
              + dimId
              + " has no value for property \""
              + pNames[1]
              + "\"");
        Date endDate = getDate(aMpvs[j++]);
        if (aMpvs[j] == null)
          throw new RuntimeException(
            "member id="
              + mbrIds[i]
              + " in dim id="
              + dimId
              + " has no value for property \""
              + pNames[2]
              + "\"");
        // The level text must name a known PeriodTypeName, or construction fails below.
        String levelName = aMpvs[j++].getValue();
        PeriodTypeName levelTypeName = PeriodTypeName.getPeriodTypeName(levelName);
        if (levelTypeName == null)
          throw new RuntimeException(
            "no PeriodTypeName is appropriate for the level \""
              + levelName
              + "\" "
              + "(dimId="
              + dimId
              + ", mbrId="
              + mid
              + ", property=\""
              + pNames[2]
              + "\")");

        MemberData memData = new MemberData(mid, startDate, endDate, levelTypeName);

        // Attaching the data to the tree node is what lets getMemberData, parent walks and child
        // walks find it later.
        frt.setData(mid.intValue(), memData);

        Collection members = (Collection) mbrsByPeriod.get(levelTypeName);
        if (members == null)
        {
          members = new TreeSet();
          mbrsByPeriod.put(levelTypeName, members);
        }
        members.add(memData);

      } //for (int i = 0; i < mbrIds.length; ++i)

      // allocate and sort the levels
      levels = new PeriodTypeName[mbrsByPeriod.size()];

      //the iterator should iterate over the map's keys
      //in the natural order of the keys (here ENUM)
      Iterator it = mbrsByPeriod.keySet().iterator();
      // Keys come out of the TreeMap in their natural order, so levels is sorted by period type.
      int i = 0;
      while (it.hasNext())
      {
        levels[i++] = (PeriodTypeName) it.next();
      }

    } catch (java.text.ParseException exc)
    {
      throw new RuntimeException(exc);
    }
  } //TimeHierarchy ctor




  /**
   * Parse a member property value DTO to a date value using the hierarchy's
   * <code>SimpleDateFormat</code>.
   */
  private Date getDate(MemberPropertyValueDTO dto) throws java.text.ParseException
  {
    String sdate = dto.getValue();
    return dateFormat.parse(sdate);
  }




  /**
   * Return a non-sparse array containing all of the member IDs
   * within this time hierarchy tree.
   */
  private MemberID[] getAllMemberIds()
  {
    int[] aMemberIds = frt.getPreOrderArray();
    MemberID[] mbrIds = new MemberID[aMemberIds.length];
    for (int i = 0; i < aMemberIds.length; i++)
    {
      mbrIds[i] = getMemberId(aMemberIds[i]);
    }
    return mbrIds;
  } //TimeHierarchy.getAllMemberIds




  /**
   * Fetch the <code>MemberDTO</code>s identified by the specified
   * <code>MemberID</code>s from the ODCS server.
   */
  private MemberDTO[] getMemberDTOs(MemberID[] mbrIds)
  {
    MemberDelegate mbrd = new MemberDelegate(loc, sec);
    return mbrd.getMembers(dimId, mbrIds);
  }




  /**
   * Lazy load the <code>MemberDTO</code>s for every member within the hierarchy.
   */
  private synchronized void loadDTOs()
  {
    // This is synchronized together with the flag, so member DTOs are fetched at most once even
    // with concurrent callers.
    if (dtosLoaded)
      return;

    MemberID[] mbrIds = getAllMemberIds();
    MemberDTO[] memDtos = getMemberDTOs(mbrIds);

    for (int i = 0; i < memDtos.length; ++i)
    {
      int mbrId = mbrIds[i].intValue();
      // The fetched DTOs must come back in the order of the requested ids. A mismatch aborts
      // instead of pairing a DTO with the wrong member.
      if (memDtos[i].getID().intValue() != mbrId)
      {
        throw new RuntimeException(
          "an internal error occured - please notify the ODCS team");
      }
      getMemberData(mbrId).setDTO(memDtos[i]);
    }

    dtosLoaded = true;
  } //TimeHiearchy.loadDTOs()




  /**
   * Return a <code>{@link MemberData}</code> object for a member
   * or <code>null</code> if no such member is contained in this
   * <code>TimeHierarchy</code>.
   */
  private MemberData getMemberData(int memberId)
  {
    return (MemberData) frt.getData(memberId);
  }




  // API > BEGIN

  /**
   * Return the first member whose start date and end date defines
   * a range within which the specified date falls, and which is of
   * the specified type, otherwise return <code>null</code>.
   */
  public MemberID getMemberId(Date date, PeriodTypeName period)
  {
    // An unknown period yields null, not an empty result. Members are scanned by ascending start
    // date, so the earliest matching member wins.
    Collection members = (Collection) mbrsByPeriod.get(period);
    if (members == null)
      return null;

    for (Iterator it = members.iterator(); it.hasNext();)
    {
      MemberData mdata = (MemberData) it.next();
      if (mdata.appliesTo(date))
        return mdata.id;
    }
    return null;
  }




  /**
   * Return the member whose dates most closely matches the two dates specified.
   * The best match is determined by finding the least offset from the two dates
   * specified and the actual member's dates.
   * <p>
   * If there were two periods in a hierarchy with identical dates and the dates
   * passed were exactly those of the two periods, then the first period found is
   * returned.  There is no way to determine which of the two periods was intended.
   */
  public MemberID matchMemberId(
    Date startDate,
    Date endDate,
    PeriodTypeName period)
  {

    Collection members = (Collection) mbrsByPeriod.get(period);
    if (members == null)
      return null;

    // The scan stops at the first score that does not improve. This assumes scores fall and then
    // rise as start dates increase. On equal scores the earlier member is kept.
    long previousScore = Long.MAX_VALUE;
    MemberData finalMatch = null;

    for (Iterator it = members.iterator(); it.hasNext();)
    {
      MemberData mdata = (MemberData) it.next();
      long score1 = mdata.getBestMatchScore(startDate, endDate);
      if (score1 < previousScore)
      {
        previousScore = score1;
        finalMatch = mdata;
      } else
      {
        break;
      }
    }
    return (finalMatch == null) ? null : finalMatch.id;
  }




  /**
   * Return a non-sparse array of member DTOs corresponding to each member in
   * this hierarchy whose period is the one specified.
   */
  public MemberDTO[] getMembers(PeriodTypeName period)
  {
    // Null is returned for a period with no members, before any DTOs are loaded.
    Collection members = (Collection) mbrsByPeriod.get(period);
    if (members == null)
      return null;

    if (!dtosLoaded)
      loadDTOs();

    MemberDTO[] aMemberDTOs = new MemberDTO[members.size()];
    int i = 0;
    for (Iterator it = members.iterator(); it.hasNext();)
    {
      MemberDTO dto = ((MemberData) it.next()).dto;
      aMemberDTOs[i++] = dto;
    }
    return aMemberDTOs;
  }




  /**
   * Return the full MemberDTO for the specified MemberID.
   *
   * @return MemberDTO of the desired member.
   */
  public MemberDTO getMember(MemberID mbrId)
  {
    if (!dtosLoaded)
      loadDTOs();

    MemberData mdata = getMemberData(mbrId.intValue());
    return mdata == null ? null : mdata.dto;
  }




  public PeriodTypeName getPeriodTypeName(MemberID mbrId)
  {
    return getPeriodTypeName(mbrId.intValue());
  }




  /**
   * Return the period type name of the specified member or
   * <code>null</code> if no such member is contained in this hierarchy.
   */
  private PeriodTypeName getPeriodTypeName(int mbrId)
  {
    MemberData mdata = getMemberData(mbrId);
    return (mdata == null) ? null : mdata.period;
  }




  /**
   * Return all of the period type names contained in this time
   * dimension's internal data structure.
   */
  public PeriodTypeName[] getPeriodTypeNames()
  {
    // This is the internal array itself, not a copy.
    return levels;
  }




  /**
   * Return the member id with the specified id in the tree,
   * <code>null</code> if mbrId is <code>&le;</code> zero, or a new
   * member id if no data is held for such a member.
   */
  private MemberID getMemberId(int mbrId)
  {
    // Ids of zero or less are treated as "no member". This includes the -1 returned by the private
    // getAscendant.
    if (mbrId <= 0)
      return null;
    MemberData mdata = getMemberData(mbrId);
    return mdata == null ? new MemberID(mbrId) : mdata.id;
  }




  /**
   * Return the id of the member with the same period type name as the
   * specified member's at the <code>offset</code> position when ordered
   * by start date.
   */
  public MemberID getPeerMemberId(MemberID mbrId, int offset)
  {
    MemberData mdata = getMemberData(mbrId.intValue());
    if (mdata == null)
      return null;

    // An offset of zero returns the given id without checking the peer list.
    if (offset == 0)
      return mbrId;

    Collection members = (Collection) mbrsByPeriod.get(mdata.period);
    if (offset > 0)
    {
      // For a positive offset, find the member first and then step forward. Null is returned if
      // the list ends before the offset is reached.
      Iterator it = members.iterator();
      while (it.hasNext())
      {
        if (((MemberData) it.next()) == mdata)
        {
          int i = 1;
          while (i++ < offset)
          {
            if (!it.hasNext())
              return null;
            it.next();
          }
          if (!it.hasNext())
            return null;
          return ((MemberData) it.next()).id;
        }
      }
      return null;
    } else
    {
      // For a negative offset, first compute the member's position, then walk from the start to
      // position plus offset. A result below zero gives null.
      int i = 0;
      for (Iterator it = members.iterator(); it.hasNext();)
      {
        if (((MemberData) it.next()) == mdata)
          break;
        ++i;
      }

      i = i + offset;
      if (i < 0)
        return null;

      Iterator it = members.iterator();
      int j = 0;
      while (j < i)
      {
        it.next();
        ++j;
      }
      //should be safe to assume it.hasNext is true checking this would be
      //more costly
      return ((MemberData) it.next()).id;
    }
  }




  /**
   * Return the start date for the specified member.
   *
   * @return date representing the start date for the specified member.
   */
  public Date getStartDate(MemberID mbrId)
  {
    MemberData mdata = getMemberData(mbrId.intValue());
    return mdata == null ? null : mdata.start;
  }




  /**
   * Return the end date for the specified member.
   *
   * @return date representing the end date for the specified member.
   */
  public Date getEndDate(MemberID mbrId)
  {
    MemberData mdata = getMemberData(mbrId.intValue());
    return mdata == null ? null : mdata.end;
  }




  /**
   * Return the id of the ascendant member for the specified member.
   */
  public MemberID getAscendant(MemberID mbrId, PeriodTypeName period)
  {
    return getMemberId(getAscendant(mbrId.intValue(), period));
  }




  /**
   * Return the ID of the member who is the ascendant for the member whose ID
   * is specified and with the specified period type name.
   * <p>
   * If <code>period</code> is the period type name of the desired member, then
   * <pre>mbrId</pre> is returned. If the passed <code>period</code> is of <i>lower</i>
   * cardinality than the period type name of <code>mbrId</code>'s, or no such
   * ascendant exists, -1 is returned.
   */
  private int getAscendant(int mbrId, PeriodTypeName period)
  {
    MemberData mdata = getMemberData(mbrId);
    if (mdata == null)
      return -1;

    // Periods are compared by reference, which is valid because each is the instance from
    // PeriodTypeName.
    if (mdata.period == period)
      return mbrId;

    // A member whose cardinality is already higher than the requested period cannot have that
    // period above it.
    if (mdata.period.getCardinality() > period.getCardinality())
      return -1;

    // Walk up one parent at a time until the period matches or the root is passed.
    int parentId = frt.getParent(mbrId);
    if (parentId == -1)
      return -1;
    return getAscendant(parentId, period);
  }




  /**
   * Return the leftmost peer of the specified member relative to the specified
   * ascendant and <code>null</code> if no such member exists.
   */
  public MemberID getLeftMostPeer(MemberID leftMostPeer, MemberID ascendant)
  {
    MemberData mdata = getMemberData(leftMostPeer.intValue());
    if (mdata == null)
      return null;

    return getLeftMostDescendant(ascendant, mdata.period);
  }




  /**
   * Return the leftmost descendant of the specified ascendant member whose period
   * type name is specified. If no such member is found, <code>null</code> is returned.
   */
  public MemberID getLeftMostDescendant(MemberID ascendant, PeriodTypeName rightMostDescPeriod)
  {
    // Children are visited in tree order, so the first match found depth-first is the leftmost.
    Collection children = frt.getChildrenData(ascendant.intValue());
    for (Iterator it = children.iterator(); it.hasNext();)
    {
      MemberData mdata = (MemberData) it.next();
      if (mdata.period == rightMostDescPeriod)
        return mdata.id;

      // Children with lower cardinality than the target cannot contain it, so they are skipped.
      if (mdata.period.getCardinality() < rightMostDescPeriod.getCardinality())
        continue;

      final MemberID rightMostDesc = getLeftMostDescendant(mdata.id, rightMostDescPeriod);
      if (rightMostDesc != null)
        return rightMostDesc;
    }
    return null;
  }

  // API < END

}
