/*
 * Builds an in-memory index of one time hierarchy. The constructor obtains the metadata bean
 * through JNDI and fetches the hierarchy tree and each member's StartDate, EndDate and Level
 * properties. It stores one MemberData per member both in the tree and in a per-period-type set
 * sorted by start date. The public lookups then answer date-to-member, closest-match, peer,
 * ancestor and descendant queries from that state without further remote calls. Member DTOs are
 * fetched only on the first getMembers or getMember call, through the synchronized loadDTOs, and
 * attached to the existing MemberData objects.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * TimeHierarchy encapsulates a time hierarchy: its members with their start and
 * end dates and their period types.
 */
public class TimeHierarchy {
  private final DimensionID dimId;
  /**
   * Hierarchy tree from the metadata bean; each node is addressed by the member's int id and
   * carries that member's MemberData as its data.
   */
  private final FastRelationshipTree frt;

  /* the members for each period */
  private final Map mbrsByPeriod;

  /**
   * Period types that have at least one member, in the key order of mbrsByPeriod; built once in
   * the constructor and handed out as the same array by getPeriodTypeNames.
   */
  private final PeriodTypeName[] levels;

  private final SecurityDTO sec;
  private final Locator loc;
  private final SimpleDateFormat dateFormat;
  /**
   * Set only by loadDTOs after every MemberData has its DTO, so a true value lets getMembers and
   * getMember read the dto fields directly.
   */
  private boolean dtosLoaded;
  private final ODCSMetaDataBean mdb;

  public TimeHierarchy(SecurityDTO sec, DimensionID dimId, HierarchyID hierId, Locator loc)
    throws NotFoundException {

    try {
      this.dtosLoaded = false;
      this.mbrsByPeriod = new TreeMap();
      this.sec = sec;
      this.dimId = dimId;
      this.loc = loc;
      this.dateFormat = new SimpleDateFormat("yyyyMMdd");
      // mdb is still unset at this point, so getODCSMetadataBean performs the JNDI lookup and
      // creates a new bean.
      mdb = getODCSMetadataBean();
      frt = mdb.getHierarchyTree(sec, hierId, dimId, loc, false).getTree();
      // No MemberData exists yet, so each positive pre-order index becomes a new MemberID, and an
      // index of zero or less becomes null.
      MemberID[] memberIds = getAllMemberIds();

      /* get start and end dates, period type names for each member */
      MemberPropertyValueDTO[] pvalues;
      {
        // The values come back as one flat array with three entries per member in the order
        // StartDate, EndDate, Level; pidx walks it in steps of three alongside mbridx, so any
        // other layout assigns properties to the wrong members.
        MemberIdSet[] mbrIdss = new MemberIdSet[]{new MemberIdSet(dimId, memberIds)};
        pvalues =
          mdb.getMemberPropertyValues(sec, mbrIdss, new String[]{"StartDate", "EndDate", "Level"}, loc);
      }
      /* populate the MemberData objects */
      int pidx = 0;
      for (int mbridx = 0; mbridx < memberIds.length; mbridx++) {
        final MemberID memberId = memberIds[mbridx];
        final Date startDate;
        /* --------------  Start Date */ {
          if (pvalues[pidx] == null) {
            throw new RuntimeException("member id=" + memberIds[mbridx] +
              " in dim id=" + dimId + " has no value for property \"" +
              "StartDate" + "\"");
          }
          // A value that does not match the yyyyMMdd pattern raises ParseException, which the
          // constructor rethrows unchecked.
          startDate = getDate(pvalues[pidx++]);
        }
        final Date endDate;
        /* --------------  End Date */ {
          if (pvalues[pidx] == null) {
            throw new RuntimeException("member id=" + memberIds[mbridx] +
              " in dim id=" + dimId + " has no value for property \"" +
              "EndDate" + "\"");
          }
          endDate = getDate(pvalues[pidx++]);
        }
        /* --------------  period type name */
        final PeriodTypeName ends;
        {
          if (pvalues[pidx] == null) {
            throw new RuntimeException("member id=" + memberIds[mbridx] +
              " in dim id=" + dimId + " has no value for property \"" +
              "Level" + "\"");
          }
          final String value = pvalues[pidx++].getValue();
          // A Level text with no matching PeriodTypeName stops construction rather than leaving a
          // member without a period type.
          ends = PeriodTypeName.getPeriodTypeName(value);
          if (ends == null) {
            throw new RuntimeException("no PeriodTypeName is appropriate" +
              " for the level \"" + value +
              "\" (dimId=" + dimId +
              ", mbrId=" + memberId +
              ", property=\"" + "Level" +
              "\")");
          }
        }
        MemberData md = new MemberData(memberId, startDate, endDate, ends);
        frt.setData(memberId.intValue(), md);

        /* make an entry in mbrsByPeriod */ {
          Collection c = (Collection) mbrsByPeriod.get(ends);
          if (c == null) {
            // The TreeSet orders by MemberData.compareTo, that is by start date, so two members of
            // one period type with equal start dates compare equal and only the first is kept in
            // the set.
            mbrsByPeriod.put(ends, c = new TreeSet());
          }
          c.add(md);
        }
      }

      //======== get a sorted list of period type names
      this.levels = new PeriodTypeName[this.mbrsByPeriod.size()];
      { int idx = 0;
        // TreeMap iterates its keys in sorted order, so levels follows PeriodTypeName's own
        // ordering.
        for (Iterator it = mbrsByPeriod.keySet().iterator(); it.hasNext(); ) {
          this.levels[idx++] = (PeriodTypeName) it.next();
        }
      }
    } catch (CreateException ex) {
      // Every checked failure except NotFoundException, which the constructor declares, is
      // rethrown unchecked.
      throw new RuntimeException(ex);
    } catch (NamingException ex) {
      throw new RuntimeException(ex);
    } catch (MetaDataBeanException ex) {
      throw new RuntimeException(ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex);
    } catch (ParseException ex) {
      throw new RuntimeException(ex);
    }
  }

  private Date getDate(MemberPropertyValueDTO d) throws ParseException {
    String dateString = d.getValue();
    return dateFormat.parse(dateString);
  }

  private ODCSMetaDataBean getODCSMetadataBean()
    throws NamingException, CreateException, RemoteException {

    if (mdb != null) {
      return mdb;
    }
    // Lookup the ODCS Metabean
    InitialContext jdiContext = new InitialContext();
    Object o = jdiContext.lookup("sas/solutions/odcs/MetaData");
    // The home interface class is resolved once through loadClass and cached in the static field
    // for later lookups.
    ODCSMetaDataBeanHome mdbHome = (ODCSMetaDataBeanHome) PortableRemoteObject.narrow(o,
      (odcsMetaDataBeanHomeClass == null
        ? (odcsMetaDataBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome"))
        : odcsMetaDataBeanHomeClass));

    return mdbHome.create();
  }

  private MemberID[] getAllMemberIds() {
    final int[] idscompact = frt.getPreOrderArray();
    final MemberID[] ids = new MemberID[idscompact.length];
    for (int i = 0; i < idscompact.length; i++) {
      ids[i] = getMemberId(idscompact[i]);
    }
    return ids;
  }

  private MemberDTO[] getMemberDTOs(MemberID[] ids) {
    try {
      return mdb.getMembers(sec, ids, dimId, loc);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex);
    } catch (MetaDataBeanException ex) {
      throw new RuntimeException(ex);
    } catch (NotFoundException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * load the dtos
   */
  private synchronized void loadDTOs() {
    if (dtosLoaded) {
      return; // already loaded
    }

    final MemberID[] ids = getAllMemberIds();
    final MemberDTO[] dtos = getMemberDTOs(ids);

    for (int i = 0; i < dtos.length; i++) {
      final int id = ids[i].intValue();
      // Relies on getMembers returning the DTOs in the same order as the requested ids; a mismatch
      // at any index aborts before dtosLoaded is set, so a later call starts the load again.
      if (dtos[i].getID().intValue() != id) throw new RuntimeException("an internal error occured - please notify the ODCS team");
      getMemberData(id).setDTO(dtos[i]);
    }

    dtosLoaded = true;
  }

  /* ordered by start date */
  class MemberData implements Comparable {
    final MemberID id;
    final Date start, end;
    final PeriodTypeName period;
    MemberDTO dto;

    MemberData(MemberID id, Date start, Date end, PeriodTypeName period) {
      this.id = id;
      this.start = start;
      this.end = end;
      this.period = period;
    }

    void setDTO(MemberDTO dto) {
      assert this.id.equals(dto.getID());
      this.dto = dto;
    }

    /**
     * Inclusive on both ends: true when start <= d <= end, so a date equal to either boundary
     * counts as inside.
     */
    boolean appliesTo(Date d) {
      return start.after(d) || end.before(d) ? false : true;
    }

    /**
     * Sum of the absolute millisecond differences of the two starts and of the two ends, and lower
     * means closer. For example, a start one day off (86,400,000 ms) with an exact end scores
     * 86,400,000.
     */
    long getBestMatchScore(Date startDate, Date endDate) {
      long dist = startDate.getTime() - start.getTime();
      long distSqrd = dist < 0 ? -dist : dist;
      dist = endDate.getTime() - end.getTime();
      distSqrd += dist < 0 ? -dist : dist;

      return distSqrd;
    }

    /* --------------  equals */
    public boolean equals(Object o) {
      // Equality compares the MemberID references, not their values, while hashCode uses the int
      // value.
      if (o instanceof MemberData)
        return ((MemberData) o).id == this.id;

      return false;
    }

    public int hashCode() {
      return id.intValue();
    }
    /* --------------  compareTo */
    public int compareTo(Object oth) {
      final MemberData m = (MemberData) oth;
      return start.compareTo(m.start);
    }
  }

  /**
   * Scans the period's members in start-date order and returns the first whose range contains
   * date; null when the period type has no members or none contains the date.
   */
  public MemberID getMemberId(Date date, PeriodTypeName period) {
    Collection c = (Collection) mbrsByPeriod.get(period);
    if (c != null)
      for (Iterator it = c.iterator(); it.hasNext(); ) {
        MemberData data = (MemberData) it.next();
        if (data.appliesTo(date))
          return data.id;
      }

    return null;
  }

  public MemberID matchMemberId(Date startDate, Date endDate, PeriodTypeName period) {
    Collection c = (Collection) mbrsByPeriod.get(period);
    if (c == null) return null;
    long bestScore = Long.MAX_VALUE;
    MemberData bestMatch = null;
    /* find the member whose start and end date are closest to these */
    for (Iterator it = c.iterator(); it.hasNext(); ) {
      MemberData md = (MemberData) it.next();
      long score = md.getBestMatchScore(startDate, endDate);
      // Stops at the first score not lower than the best so far, which finds the minimum only when
      // scores fall and then rise along start-date order. For example, scores 5, 2, 3 return the
      // member scoring 2 and never look past the third; on a tie the earlier member wins.
      if (score >= bestScore) {
        break;
      }

      bestScore = score;
      bestMatch = md;
    }
    return bestMatch == null ? null : bestMatch.id;
  }
  /**
   * Returns the period's DTOs in start-date order, or null for a period type with no members; all
   * DTOs are loaded on first use.
   */
  public MemberDTO[] getMembers(PeriodTypeName ptn) {
    Collection c = (Collection) mbrsByPeriod.get(ptn);
    if (c == null) return null;
    if (!dtosLoaded) loadDTOs();
    MemberDTO[] dtos = new MemberDTO[c.size()];
    int idx = 0;
    for (Iterator it = c.iterator(); it.hasNext(); )
      dtos[idx++] = ((MemberData) it.next()).dto;

    return dtos;
  }

  public MemberDTO getMember(MemberID id) {
    if (!dtosLoaded) loadDTOs();
    MemberData md = getMemberData(id.intValue());
    return md == null ? null : md.dto;
  }

  public PeriodTypeName getPeriodTypeName(MemberID id) {
    return getPeriodTypeName(id.intValue());
  }

  private PeriodTypeName getPeriodTypeName(int memberID) {
    MemberData md = getMemberData(memberID);
    return md == null ? null : md.period;
  }

  public PeriodTypeName[] getPeriodTypeNames() {
    return levels;
  }

  private MemberData getMemberData(int id) {
    return (MemberData) frt.getData(id);
  }

  private MemberID getMemberId(int idx) {
    // Zero or less means no member, and getAscendant passes -1 here for no match; a positive index
    // without MemberData still yields a fresh MemberID for that index.
    if (idx <= 0) return null;
    MemberData data = getMemberData(idx);
    return data == null ? new MemberID(idx) : data.id;
  }

  /**
   * Moves within the member's period set in start-date order: positive back steps to later
   * members, negative back to earlier ones, and zero returns id itself. Returns null when the
   * member is unknown or the step leaves the set. For example, with A, B, C, D and md = C, back =
   * 1 gives D, back = 2 gives null and back = -2 gives A.
   */
  public MemberID getPeerMemberId(MemberID id, int back) {
    final MemberData md = getMemberData(id.intValue());
    if (md == null)
      return null;
    if (back == 0)
      return id;
    Collection c = (Collection) mbrsByPeriod.get(md.period);
    if (back > 0) {
      /* advance back members */
      for (Iterator it = c.iterator(); it.hasNext(); )
        if (((MemberData) it.next()) == md) {
          /* we found it */
          for (int i = 1; i < back; i++)
            if (!it.hasNext()) return null;
            else it.next();

          return it.hasNext() ? ((MemberData) it.next()).id : null;
        }

      return null; // not found
    }
    /* back < 0 */
    { int idx = 0;
      for (Iterator it = c.iterator(); it.hasNext(); )
        if ((MemberData) it.next() == md)
          break;
        else idx++;

      // idx is md's position in the set; adding the negative back gives the target position
      // counted from the first member.
      idx += back;
      if (idx < 0) return null;
      Iterator it = c.iterator();
      for (int i = 0; i < idx; i++)
        it.next();

      return ((MemberData) it.next()).id;
    }
  }

  public Date getStartDate(MemberID id) {
    MemberData data = getMemberData(id.intValue());
    return data == null ? null : data.start;
  }

  public Date getEndDate(MemberID id) {
    MemberData data = getMemberData(id.intValue());
    return data == null ? null : data.end;
  }

  public MemberID getAscendant(MemberID id, PeriodTypeName ptname) {
    /* recursively climb up the tree until we find a member whose  period
     * name equals the passed in one */
    return getMemberId(getAscendant(id.intValue(), ptname));
  }

  /**
   * Climbs parent links until a member whose period is the same PeriodTypeName instance. Returns
   * -1 for an unknown member, at the root, or as soon as the current member's cardinality exceeds
   * the target's.
   */
  private int getAscendant(int memberIdx, PeriodTypeName ptname) {
    MemberData memberData = getMemberData(memberIdx);
    if (memberData == null) return -1;
    if (memberData.period == ptname) {
      return memberIdx;
    }
    if (memberData.period.getCardinality() > ptname.getCardinality()) {
      return -1;
    }

    int pidx = frt.getParent(memberIdx);
    return pidx == -1 ? -1 : getAscendant(pidx, ptname);
  }

  /**
   * Finds the first member under parentId that has the same period type as id; null when id has no
   * MemberData.
   */
  public MemberID getLeftMostPeer(MemberID id, MemberID parentId) {
    final MemberData data = getMemberData(id.intValue());
    if (data == null) return null;

    return getLeftMostDescendant(parentId, data.period);
  }

  /**
   * Depth-first over the children in tree order, returning the first descendant with period type
   * ptn; a child whose cardinality is below ptn's is skipped together with its subtree, and null
   * means no match.
   */
  public MemberID getLeftMostDescendant(MemberID idparam, PeriodTypeName ptn) {
    for (Iterator it = frt.getChildrenData(idparam.intValue()).iterator(); it.hasNext(); ) {
      final MemberData data = (MemberData) it.next();
      if (data.period == ptn) return data.id; /* we have a winner */
      if (data.period.getCardinality() < ptn.getCardinality()) {
        continue;
      }
      final MemberID m = getLeftMostDescendant(data.id, ptn);
      if (m != null)
        return m;
    }
    return null;
  }

/*=== static functions ================================================================*/

  static Class odcsMetaDataBeanHomeClass;
  static Class timeHierarchyClass;


  /**
   * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers need no
   * checked-exception handling.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cfne) {
      throw new NoClassDefFoundError(cfne.getMessage());
    }
  }



/*======================================================================*/
}
// END: TimeHierarchy.java
