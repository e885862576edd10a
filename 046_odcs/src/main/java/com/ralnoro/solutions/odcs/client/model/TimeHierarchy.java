package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Provides many methods that are useful when navigating the time dimension.
 *
 */
public final class TimeHierarchy {

   /**
    * Member data is attached to frt nodes by member int id; mbrsByPeriod groups the same data by
    * level, sorted by start date.
    */
   private final DimensionID dimId;
   private final FastRelationshipTree frt;
   private final PeriodTypeName[] levels;
   private final SecurityContext sec;
   private final Locator loc;
   private final SimpleDateFormat dateFormat;
   private boolean dtosLoaded = false;
   private final TreeMap mbrsByPeriod = new TreeMap();


   /**
    * Specialized constructor.
    * 
    * @param sec
    * @param dimId
    * @param hierId
    * @param loc
    */
   public TimeHierarchy(SecurityContext sec, DimensionID dimId, HierarchyID hierId, Locator loc) {
      this(sec, dimId, hierId, null, null, loc);
   }

   /**
    * The engine's form: the hierarchy's tree (copied, as member data is set on it) and the
    * StartDate, EndDate, Level values of its members in pre-order.
    */
   public TimeHierarchy(DimensionID dimId, HierarchyID hierId, FastRelationshipTree hierTree, MemberPropertyValueDTO[] mpvs, Locator loc) {
      this(null, dimId, hierId, hierTree, mpvs, loc);
   }

   private TimeHierarchy(SecurityContext sec, DimensionID dimId, HierarchyID hierId, FastRelationshipTree hierTree, MemberPropertyValueDTO[] mpvs, Locator loc) {
      try {
         
         this.sec = sec;
         this.dimId = dimId;
         this.loc = loc;
         // SimpleDateFormat is not thread-safe; getDate is only called from the constructor.
         dateFormat = new SimpleDateFormat("yyyyMMdd");
   
         frt = hierTree == null ? new HierarchyDelegate(loc, sec).getTree(hierId).getTree() : hierTree.copy();
         
         MemberID[] mbrIds = getAllMemberIds();
         MemberIdSet[] mbrIdSets = { new MemberIdSet(dimId, mbrIds)};
         String[] props = {"StartDate", "EndDate", "Level"};
         // Results are expected flat, three per member in props order, so member i uses entries
         // 3i, 3i+1 and 3i+2.
         if (mpvs == null) {
            mpvs = new MemberDelegate(loc, sec).findPropertyValues(mbrIdSets, props);
         }
      
         int j = 0;
         for (int i = 0; i < mbrIds.length; i++) {
            MemberID mbrId = mbrIds[i];
            // A null entry at a slot aborts construction and names the missing property.
            if(mpvs[j] == null) {
               throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \""+"StartDate"+"\"");               
            }          
            Date start = getDate(mpvs[j++]);
   
            if(mpvs[j] == null) {
               throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \""+"EndDate"+"\"");               
            }          
            Date end = getDate(mpvs[j++]);
   
            if(mpvs[j] == null) {
               throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \""+"Level"+"\"");               
            }          
            String level = mpvs[j++].getValue();
   
            PeriodTypeName period = PeriodTypeName.getPeriodTypeName(level);
            if(period==null) {
               throw new RuntimeException("no PeriodTypeName is appropriate for the level \""+level+
                     "\" (dimId="+dimId+", mbrId="+mbrId+", property=\""+"Level"+"\")");
            }
   
            MemberData md = new MemberData(mbrId, start, end, period);
   
            // The tree must hold data for every member before the lookups below run.
            frt.setData(mbrId.intValue(), md);
   
            Collection c = (Collection)mbrsByPeriod.get(period);
            if(c==null) {
               // TreeSet relies on MemberData.compareTo, which orders members of one level with the
               // same start date by member id, so both are kept.
               c = new TreeSet();
               mbrsByPeriod.put(period, c);
            }
            c.add(md);
         }
   
         // levels come out in the TreeMap's PeriodTypeName key order.
         levels = new PeriodTypeName[mbrsByPeriod.size()];
         Iterator itr = mbrsByPeriod.keySet().iterator();
         int i=0;
         while(itr.hasNext()) {
            levels[i] = (PeriodTypeName)itr.next();
            i++;
         }
      }
      catch(ParseException x) {
         // The checked parse failure is rethrown unchecked.
         throw new RuntimeException(x);
      }
   }
   
   private Date getDate(MemberPropertyValueDTO mpv) throws ParseException {
      String s = mpv.getValue();
      return dateFormat.parse(s);
   }
   
   private MemberID[] getAllMemberIds() {
      int[] ints = frt.getPreOrderArray();
      MemberID[] mbrIds = new MemberID[ints.length];
      for (int i = 0; i < ints.length; i++) {
         mbrIds[i] = getMemberId(ints[i]);
      }
      return mbrIds;
   }

   private MemberDTO[] getMemberDTOs(MemberID[] mbrIds) {
      return new MemberDelegate(loc, sec).getMembers(dimId, mbrIds);
   }
   
   /**
    * Fetches all member DTOs once, on first use; synchronized so concurrent callers do not load
    * twice.
    */
   private synchronized void loadDTOs() {
      if(dtosLoaded) {
         return;
      }
      
      MemberID[] mbrIds = getAllMemberIds();
      MemberDTO[] dtos = getMemberDTOs(mbrIds);

      for (int i = 0; i < dtos.length; i++) {
         int id = mbrIds[i].intValue();
         // Relies on getMembers returning DTOs in the same order as the requested ids.
         if(dtos[i].getID().intValue() != id) {
            throw new RuntimeException("an internal error occured - please notify the ODCS team");
         }
         MemberData md = getMemberData(id);
         md.setDTO(dtos[i]);
      }
      
      this.dtosLoaded = true;
   }
   
   private MemberData getMemberData(int id) {
      return (MemberData)frt.getData(id);
   }
   

   /**
    * Returns the id of the member that matches the date and period type name.
    * 
    * @param date
    * @param periodType
    * @return the id of the member that matches the date and period type name, or <code>null</code>
    * if no member matches.
    */
   public MemberID getMemberId(Date date, PeriodTypeName periodType) {
      Collection c = (Collection)mbrsByPeriod.get(periodType);
      if(c!=null) {
         Iterator itr = c.iterator();
         while(itr.hasNext()) {
            MemberData md = (MemberData)itr.next();
            if(md.appliesTo(date)) {
               return md.id;
            }
         }
      }
      
      return null;
   }
   
   /**
    * Returns the id of the member that is the best match for the 
    * arguments.
    *
    * @param start
    * @param end
    * @param periodType
    * @return the id of the member that is the best match for the 
    * arguments.
    */
   public MemberID matchMemberId(Date start, Date end, PeriodTypeName periodType) {
      Collection c = (Collection)mbrsByPeriod.get(periodType);
      if(c == null) {
         return null;
      }
      
      // Members are visited by ascending start date and the scan stops once the score stops
      // improving, assuming the scores fall and then rise.
      long bestMatchScore = Long.MAX_VALUE;
      MemberData bestMatch = null;
      Iterator itr = c.iterator();
      while(itr.hasNext()) {
         MemberData md = (MemberData)itr.next();
         long score = md.getBestMatchScore(start, end);
         if(score >= bestMatchScore) {
            break;
         }
         bestMatchScore = score;
         bestMatch = md;
      }
      
      return bestMatch==null ? null : bestMatch.id;
   }
   
   /**
    * Returns all the members of the indicated level in an array.
    * 
    * @param periodType
    * @return all the members of the indicated level in an array,
    * or <code>null</code> if there are no members for the indicated
    * level.
    */
   public MemberDTO[] getMembers(PeriodTypeName periodType) {
      Collection c = (Collection)mbrsByPeriod.get(periodType);
      if(c==null) {
         return null;
      }
      
      // This check runs unsynchronized; loadDTOs checks the flag again under the lock.
      if(!dtosLoaded) {
         loadDTOs();
      }

      MemberDTO[] dtos = new MemberDTO[c.size()];
      Iterator itr = c.iterator();
      int i = 0;
      while(itr.hasNext()) {
         MemberData md = (MemberData)itr.next();
         dtos[i] = md.dto;
         i++;
      }
      
      return dtos;
   }


   /**
    * Returns the member dto for the given id.
    * 
    * @param id
    * @return the member dto for the given id.
    */
   public MemberDTO getMember(MemberID id) {
      if(!dtosLoaded) {
         loadDTOs();
      }
 
      MemberData md = getMemberData(id.intValue());
      return md==null ? null : md.dto;
   }
   
   /**
    * Returns the period type name of the member identified by the given id, or
    * <code>null</code> if this object does not keep data about the given member id.
    * 
    * @param mbrId
    * @return the period type name of the member identified by the given id.
    */
   public PeriodTypeName getPeriodTypeName(MemberID mbrId) {
      return getPeriodTypeName(mbrId.intValue());
   }
   
   private PeriodTypeName getPeriodTypeName(int mbrId) {
      MemberData md = getMemberData(mbrId);
      return md==null ? null : md.period;
   }
   
   /**
    * Returns the period type name's found in the dimension.
    * 
    * @return the period type name's found in the dimension.
    */
   public PeriodTypeName[] getPeriodTypeNames() {
      return levels;
   }
   
   /**
    * Creates a member id for a positive id, reusing the hierarchy's member id if one exists.
    * 
    * @param id
    * @return a member id, or <code>null</code> if the id is not positive.
    */
   private MemberID getMemberId(int id) {
      // Zero or negative ids, such as the -1 from getAscendant, map to null.
      if(id <= 0) {
         return null;
      }
      MemberData md = getMemberData(id);
      return md==null ? new MemberID(id) : md.id;
   }


   /**
    * Returns the id of a peer member above or below the member identified by 
    * <code>mbrId</code>. The peer must be at the same level within the hierarchy.
    * 
    * @param mbrId the id of the member for which we want the peer.
    * @param span negative if the peer needs to be above, positive if the
    * peer need to be below.
    * @return the id of a peer member above or below the member identified by 
    * <code>mbrId</code>.
    */
   public MemberID getPeerMemberId(MemberID mbrId, int span) {
      MemberData md = getMemberData(mbrId.intValue());
      if(md==null) {
         return null;
      }
      
      if(span==0) {
         return mbrId;
      }
      
      // Peers are members of the same level, ordered by start date.
      Collection c = (Collection)mbrsByPeriod.get(md.period);      
      if(span > 0) {
         //
         // find the member, then step forward ...
         //
         Iterator itr = c.iterator();
         while(itr.hasNext()) {
            MemberData peer = (MemberData)itr.next();
            if(peer==md) {
               // span 3 skips two entries after md and returns the third.
               for (int i = 1; i < span; i++) {
                  if(itr.hasNext()) {
                     itr.next();
                  }
                  else {
                     return null;
                  }
               }
               
               if(itr.hasNext()) {
                  peer =  (MemberData)itr.next();
                  return peer.id;
               }
               else {
                  return null;
               }
                  
            }
         }
         return null;
      }
      else {
         //
         // we need to get back in time ...
         //
         // 
         // find the index ...
         //
         int index = 0;
         {
            Iterator itr = c.iterator();
            while(itr.hasNext()) {
               MemberData peer = (MemberData)itr.next();
               if(peer==md) {
                  break;
               }
               index++;
            }
         }
         
         // For example, a member at index 4 with span -2 gives the peer at index 2; below 0 yields
         // null.
         index += span;
         if(index < 0) {
            return null;
         }

         //
         // find the peer at the new index ...
         //
         Iterator itr = c.iterator();
         for (int i = 0; i < index; i++) {
            itr.next();
         }
         MemberData peer =  (MemberData)itr.next();
         return peer.id;
      }
   }
   
   
   /**
    * Returns the start date of the member (or <code>null</code> if the id does not match any member).
    * 
    * @param mbrId
    * @return the start date of the member (or <code>null</code> if the id does not match any member).
    */
   public Date getStartDate(MemberID mbrId) {
      MemberData md = getMemberData(mbrId.intValue());
      return md==null ? null : md.start;
   }


   /**
    * Returns the end date of the member (or <code>null</code> if the id does not match any member).
    * 
    * @param mbrId
    * @return the end date of the member (or <code>null</code> if the id does not match any member).
    */
   public Date getEndDate(MemberID mbrId) {
      MemberData md = getMemberData(mbrId.intValue());
      return md==null ? null : md.end;
   }


   /**
    * Returns the first ascendant of the given id having the requested period type name. Returns null if the id
    * does not resolve to a member, or if no ascendant with the requested period type name exists.
    * If the argument id has the requested period type name, then it is returned.
    * 
    * @param mbrId
    * @param periodType
    * @return the first ascendant of the given id having the requested period type name. Returns null if the id
    * does not resolve to a member, or if no ascendant with the requested period type name exists.
    */
   public MemberID getAscendant(MemberID mbrId, PeriodTypeName periodType) {
      int ancestor = getAscendant( mbrId.intValue(), periodType);
      return getMemberId(ancestor);
   }
   
   private int getAscendant(int mbrId, PeriodTypeName periodType) {
      MemberData md = getMemberData(mbrId);
      
      if(md==null) {
         return -1;
      }
      
      if(md.period == periodType) {
         return mbrId;
      }
      
      // Stops climbing once the current level has a higher cardinality than the one sought, since
      // no matching ascendant can lie above it.
      if(md.period.getCardinality() > periodType.getCardinality()) {
         return -1;
      }
      
      int parentId = frt.getParent(mbrId);
      // -1 from getParent marks the root.
      if(parentId == -1) {
         return -1;
      }
      
      return getAscendant(parentId, periodType);
   }
   
   
   /**
    * Returns the id of the first descendant of the passed ancestor having the same
    * period type name as the passed member.
    * 
    * @param mbrId
    * @param ancestorId
    * @return the id of the first descendant of the passed ancestor having the same
    * period type name as the passed member.
    */
   public MemberID getLeftMostPeer(MemberID mbrId, MemberID ancestorId) {
      MemberData md = getMemberData(mbrId.intValue());
      if(md == null) {
         return null;
      }
      
     return getLeftMostDescendant(ancestorId, md.period);
   }
   
   /**
    * Returns the id of the first descendant of the passed member having the requested
    * period type name.
    * 
    * @param mbrId
    * @param periodType
    * @return the id of the first descendant of the passed member having the requested
    * period type name.
    */
   public MemberID getLeftMostDescendant(MemberID mbrId, PeriodTypeName periodType) {
      List children = frt.getChildrenData(mbrId.intValue());
      Iterator itr = children.iterator();
      while(itr.hasNext()) {
         MemberData md = (MemberData)itr.next();
         if(md.period == periodType) {
            return md.id;
         }
         // Skips children whose cardinality is below the target's and searches deeper under the
         // others, depth first and left to right.
         if(md.period.getCardinality() < periodType.getCardinality()) {
            continue;
         }
         MemberID descendant = getLeftMostDescendant(md.id, periodType);
         if(descendant != null) {
            return descendant;
         }
      }
      
      return null;
   }


   /**
    * A simple helper class that represents the member's data.
    */
   class MemberData implements Comparable {
      final MemberID id;
      final Date start;
      final Date end;
      final PeriodTypeName period;
      MemberDTO dto;
      
      MemberData(MemberID id, Date start, Date end, PeriodTypeName period) {
         this.id = id;
         this.start = start;
         this.end = end;
         this.period = period;
      }
      
      void setDTO(MemberDTO dto) {
         // Only checked when assertions are enabled.
         assert id.equals(dto.getID());
         this.dto = dto;
      }
      
      boolean appliesTo(Date date) {
         // Both bounds are inclusive.
         return !start.after(date) && !end.before(date);
      }
      
      /**
       * Sum of absolute start and end gaps in ms; 0 is an exact match. Example: 1 day off at each
       * end scores 172800000.
       */
      long getBestMatchScore(Date periodStart, Date periodEnd) {
         long startDiff = periodStart.getTime() - start.getTime();
         if(startDiff < 0) {
            startDiff = -startDiff;
         }
         
         long endDiff = periodEnd.getTime() - end.getTime();
         if(endDiff < 0) {
            endDiff = -endDiff;
         }
         
         return startDiff + endDiff;
      }
      
      public boolean equals( Object o) {
         if(o instanceof MemberData) {
            // Compares MemberID references, not values; it is true only for the same instance.
            return ((MemberData)o).id == id;
         }
         return false;
      }
      
      public int hashCode() {
         return id.intValue();
      }
      
      /**
       * Note: This method does not impose an order in sync with the results returned by
       * {@link #equals(Object)}!
       */
      public int compareTo(Object o) {
         MemberData that = (MemberData)o;
         int c = this.start.compareTo(that.start);
         return c != 0 ? c : Integer.compare(this.id.intValue(), that.id.intValue());
      }
   }
}
