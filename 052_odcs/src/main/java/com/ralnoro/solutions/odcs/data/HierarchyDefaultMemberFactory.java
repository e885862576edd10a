/*
 * Maps rows of the DFLT_HIER_MEMBER table to HierarchyDefaultMember entities, each naming the
 * default member of one hierarchy and dimension pair for a validity period under a revision
 * number. Point reads go through a cache keyed by int[]{hierarchy, dimension}, while set, etl,
 * copy and the delete methods write through the inherited SlowlyChangingEntityFactory machinery.
 * The constructor registers vetoable listeners with the hierarchy and hierarchy-member event
 * managers, and on events of type 3 these add to the caller's collection the dimension of every
 * current default row that references the affected hierarchies or members. The column constants
 * are 1-based positions in COLUMNS and tie getEntity, bindEntity and bindEntityField to the same
 * column order.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

public final class HierarchyDefaultMemberFactory
			   extends SlowlyChangingEntityFactory
{
   private static final String[] COLUMNS = {
      "HIERARCHY_RK",
      "DIMENSION_RK",
      "REVISION",
      "DEFLT_MEMBER_RK",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM",
   };

   public static HierarchyDefaultMemberFactory getInstance()
   {
      return singleton;
   }

   private HierarchyDefaultMemberFactory()
   {
      // The trailing 3, 5 and 6 equal the REVISION, CREATED and RETIRED column constants. The
      // cache field is assigned only after this super call returns, so it is in place before init
      // runs.
      super("DFLT_HIER_MEMBER", COLUMNS, 3, null, 3, 5, 6);
      init();

      // Each anonymous listener casts the generic event to the type its manager raises and
      // forwards it to the matching overload below.
      HierarchyEventManager.getInstance().addListener
         (new VetoableODCSChangeListener()
             {
               public void vetoableODCSChange(ODCSChangeEvent e, Collection bad)
               {
                  HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyChangeEvent) e, bad);
               }
             }
         );
      HierarchyMemberEventManager.getInstance().addListener
         (new VetoableODCSChangeListener()
             {
               public void vetoableODCSChange(ODCSChangeEvent e, Collection bad)
               {
                  HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyMemberChangeEvent) e, bad);
               }
             }
         );
   }

   /**
    * Reads one row by column position, so the constants must stay in step with the order of
    * COLUMNS.
    */
   protected Object getEntity(ResultSet rs)
                    throws SQLException
   {
      HierarchyDefaultMember e = new HierarchyDefaultMember();
      e.hierId    = rs.getInt(HIER_ID);
      e.dimId     = rs.getInt(DIM_ID);
      e.revision  = rs.getInt(REVISION);
      e.dfltMbrId = rs.getInt(DFLT_MBR_ID);
      e.created   = getTimestamp(rs, CREATED);
      e.retired   = getTimestamp(rs, RETIRED);
      return e;
   }

   /**
    * Binds the parameters in exactly the order of COLUMNS, one per column.
    */
   protected void bindEntity(Object eo, DBRequest db)
                    throws SQLException
   {
      HierarchyDefaultMember e = (HierarchyDefaultMember) eo;
      db.setInt       (e.hierId);
      db.setInt       (e.dimId);
      db.setInt       (e.revision);
      db.setInt       (e.dfltMbrId);
      db.setTimestamp (e.created);
      db.setTimestamp (e.retired);
   }

   /**
    * Binds a single column chosen by its constant. Any number outside 1 to 6 throws
    * IllegalStateException.
    */
   protected void bindEntityField
                     (Object eo, int column, DBRequest db)
                    throws SQLException
   {
      HierarchyDefaultMember e = (HierarchyDefaultMember) eo;
      switch (column)
      {
         case HIER_ID:
            db.setInt(e.hierId);
            return;
         case DIM_ID:
            db.setInt(e.dimId);
            return;
         case REVISION:
            db.setInt(e.revision);
            return;
         case DFLT_MBR_ID:
            db.setInt(e.dfltMbrId);
            return;
         case CREATED:
            db.setTimestamp(e.created);
            return;
         case RETIRED:
            db.setTimestamp(e.retired);
            return;
         default:
            throw new IllegalStateException();
      }
   }

   public HierarchyDefaultMember get(DimensionID dimId
                               , HierarchyID id
                               , Timestamp when
                               )
   {
      // The key is ordered hierarchy first, then dimension, even though the parameters arrive the
      // other way round. This order must match HIER_DIM_COLS and the Comparator.
      int[] key = new int[]
      {
         id.intValue(),
         dimId.intValue()
      };
      return (HierarchyDefaultMember) cache.get(key, when);
   }

   /**
    * Dereferences the result of get directly and returns only the default member id.
    */
   public int getDefaultMember
      (DimensionID dimId, HierarchyID id, Timestamp now)
   {
      return get(dimId, id, now).dfltMbrId;
   }

   public HierarchyDefaultMember find(DimensionID dimId
                                    , HierarchyID id
                                    , Timestamp when
                                    )
   {
      // Uses the same hierarchy-then-dimension key as get. Callers such as set treat a null result
      // as there being no current row.
      int[] key = new int[]
      {
         id.intValue(),
         dimId.intValue()
      };
      return (HierarchyDefaultMember) cache.find(key, when);
   }

   public void create(HierarchyDefaultMember e)
   {
      super.create(e);
   }

   /**
    * Loads the latest rows of one hierarchy into a TreeMap ordered by DIM_COMPARATOR. Each entity
    * is both key and value, so a probe entity for the same dimension finds it. Rows that compare
    * equal overwrite one another, and stats records the map size rather than the number of rows
    * read.
    */
   private TreeMap findLasts(final HierarchyID hierId)
   {
      try
      {
         String sql = getFindLastsSQL(HIER_COLS, hierId).toString();
         final TreeMap lasts = new TreeMap(HierarchyDefaultMember.DIM_COMPARATOR);
         new Query(sql, hierId) {
                                protected void resolve() throws SQLException
                                {
                                   while (rs.next())
                                   {
                                      Object e = getEntity(rs);
                                      lasts.put(e, e);
                                   }
                                   stats.setRowCount(lasts.size());
                                }
                             }.execute();
         return lasts;
      }
      catch (Throwable t)
      {
         // Any failure, including SQLException, propagates unwrapped, so the method needs no
         // checked throws clause.
         throw sneakyThrow(t);
      }
   }

   /**
    * Compares the incoming entities with the latest stored rows of the hierarchy and runs the
    * generic slowly-changing ETL. The hooks below supply grouping by creation time, the error
    * messages, insert queueing and the audit entries.
    */
   public void etl( HierarchyID hierId
                  , Collection ents
                  , SecurityDTO usr
                  )
   {
      TreeMap lasts = findLasts(hierId);
      new SlowlyChangingETL(ents, lasts, usr)
      {
         protected TreeMap findByCreated()
         {
            // Duplicates are regrouped by creation time, using CREATED_COMPARATOR, for the ETL to
            // inspect.
            TreeMap dupsByCreated =
               new TreeMap(HierarchyDefaultMember.CREATED_COMPARATOR);
            HierarchyDefaultMemberFactory.this.findByCreated(dups, dupsByCreated);
            return dupsByCreated;
         }

         protected void throwConflictException()
         {
            HierarchyDefaultMember e = (HierarchyDefaultMember) this.e;
            throw new ODCSRuntimeException("existing HierarchyDefaultMember "
                                           + "record for Dimension "
                                           + e.dimId
                                           + " and Hierarchy "
                                           + e.hierId
                                           + " with effective period "
                                           + new Date(last.created)
                                           + " to "
                                           + new Date(last.retired)
                                           + " succeeds/conflicts with the "
                                           + "provided create date "
                                           + new Date(e.created)
                                           );
         }

         protected void throwChangedException()
         {
            HierarchyDefaultMember e = (HierarchyDefaultMember) this.e;
            throw new ODCSRuntimeException("existing HierarchyDefaultMember "
                                           + "record for Dimension "
                                           + e.dimId
                                           + " and Hierarchy "
                                           + e.hierId
                                           + " with effective period "
                                           + new Date(last.created)
                                           + " to "
                                           + new Date(last.retired)
                                           + " cannot be changed"
                                           );
         }

         protected void create()
         {
            // Only queues the entity in inserts; nothing is written here.
            inserts.add(e);
         }

         protected void auditRetire()
         {
            // A retirement is audited as an update whose after side is null.
            audits.addETLUpdate(last, null);
         }

         protected void auditInsert()
         {
            // An insert is audited as an update whose before side is null.
            audits.addETLUpdate(null, e);
         }
      }.execute(usr);
   }

   /**
    * Returns false and writes nothing when the current default already equals dfltId. For example,
    * with a stored default of 7, set(..., 7, ...) returns false, while set(..., 9, ...) clones the
    * row, sets 9, updates it and audits 7 to 9. When no row exists it creates one and audits with
    * a null before.
    */
   public boolean set( DimensionID dimId
                     , HierarchyID hierId
                     , MemberID dfltId
                     , SecurityDTO usr
                     )
   {
      HierarchyDefaultMember before;
      before =
         find(dimId, hierId, Now.getTimestamp());
      HierarchyDefaultMember after = null;
      if (before == null)
      {
         // The constructor takes dimension, hierarchy and member, in that order.
         after = new HierarchyDefaultMember(dimId.intValue()
                                          , hierId.intValue()
                                          , dfltId.intValue()
                                          );
         create(after);
      }
      else if (before.dfltMbrId == dfltId.intValue()) return false;
      else
      {
         // Cloning leaves before untouched, so the audit can still show the old value.
         after = (HierarchyDefaultMember) before.clone();
         after.dfltMbrId = dfltId.intValue();
         update(after);
      }
      auditUpdate(before, after, usr);
      return true;
   }

   public void copy( DimensionID fDimId
                   , HierarchyID fHierId
                   , DimensionID dimId
                   , HierarchyID hierId
                   , Timestamp now
                   )
   {
      // The source and target key arrays are ordered hierarchy then dimension to match
      // HIER_DIM_COLS.
      copy(HIER_DIM_COLS, new Object[] {fHierId, fDimId}
                        , new Object[] {hierId, dimId}
                        , now
                        , null);
   }

   public void copy( HierarchyID fHierId
                   , HierarchyID hierId
                   , Timestamp now
                   )
   {
      // Copies every row of one hierarchy, across all of its dimensions, to another hierarchy.
      copy(HIER_COLS, fHierId, hierId, now, null);
   }

   /**
    * Builds a type-3 event whose single probe entity carries only the hierarchy id.
    */
   private DBEvent newDeleteEvent(HasId hier)
   {
      HierarchyDefaultMember e = new HierarchyDefaultMember();
      e.hierId = hier.getId();
      return new DBEvent(3, Collections.singleton(e));
   }

   public void deleteByHierId( HasId hier
                             , boolean inFactMustBeNull
                             )
   {
      delete(HIER_COLS, hier, newDeleteEvent(hier), inFactMustBeNull);
   }

   public void deleteByDimId(Collection dims, boolean inFactMustBeNull)
   {
      // Unlike deleteByHierId, this passes no event.
      delete(DIM_COLS, dims, null, inFactMustBeNull);
   }

   void vetoableODCSChange(HierarchyChangeEvent e, Collection bad)
   {
      // Ignores every event type except 3.
      if (e.getType() != 3) return;
      // Finds the rows valid now whose hierarchy is among the event's ids. Each matching row adds
      // its dimension once, so several rows can add the same dimension.
      ArrayList dflts = (ArrayList) super.find(
         HIER_COLS, e.getHierarchyIds(), Now.getTimestamp(), 4).val;
      for (int i = 0; i < dflts.size(); ++i)
      {
         HierarchyDefaultMember ent =
            (HierarchyDefaultMember) dflts.get(i);
         bad.add(new DimensionID(ent.dimId));
      }
   }

   void vetoableODCSChange(HierarchyMemberChangeEvent e, Collection bad)
   {
      if (e.getType() != 3) return;
      // Matches on hierarchy and default member together, so only dimensions whose current default
      // is one of the event's members are added.
      ArrayList dflts = (ArrayList) super.find(
         HIER_MBR_COLS, new Object[] {e.getHierarchyId(),
                                      e.getMemberIds() }, Now.getTimestamp(), 4).val;
      for (int i = 0; i < dflts.size(); ++i)
      {
         HierarchyDefaultMember ent =
            (HierarchyDefaultMember) dflts.get(i);
         bad.add(new DimensionID(ent.dimId));
      }
   }

   // rethrows any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

   /**
    * 1-based positions within COLUMNS, used both for ResultSet reads and for key column lists.
    */
   private static final int HIER_ID    =  1;
   private static final int DIM_ID     =  2;
   private static final int REVISION   =  3;
   private static final int DFLT_MBR_ID=  4;
   private static final int CREATED    =  5;
   private static final int RETIRED    =  6;

   /**
    * Cache and copy key columns, ordered hierarchy then dimension like every int[] key built in
    * this class.
    */
   private static final int[] HIER_DIM_COLS = {HIER_ID, DIM_ID};
   private static final int[] HIER_COLS = {HIER_ID};
   private static final int[] DIM_COLS = {DIM_ID};
   /**
    * Hierarchy and default member, used to match hierarchy-member events against stored defaults.
    */
   private static final int[] HIER_MBR_COLS = {HIER_ID, DFLT_MBR_ID};

   /**
    * Declared after COLUMNS and the column arrays so they are already set when the constructor and
    * the cache initializer read them.
    */
   private static final HierarchyDefaultMemberFactory singleton =
      new HierarchyDefaultMemberFactory();

   /**
    * Uses a TreeMap with the custom Comparator because int[] keys have identity equality and would
    * never match in a hash map.
    */
   private final KeyedSlowlyChangingEntityCache cache =
         new KeyedSlowlyChangingEntityCache
      (
         "HierarchyDefaultMember",
         this,
         HIER_DIM_COLS,
         new TreeMap(new Comparator()),
         16, 256
      )
      {
         // The id is the int[] key, so element 1 is the dimension. Rows of a past-editable
         // dimension are not cached.
         protected boolean isCachable(Object id, Object e)
         {
            int[] idArray = (int[]) id;
            DimensionID dimId = new DimensionID(idArray[1]);
            return !DimensionFactory.getInstance().isPastEditable(dimId);
         }
      };

   /**
    * Orders int[] keys by content and compares a stored entity with a key field by field. When the
    * first argument is an int[], the second is expected to be one as well.
    */
   private static final class Comparator implements java.util.Comparator
   {
      public int compare(Object a, Object b)
      {
         if (a instanceof int[]) return ArrayUtil.compare((int[]) a, (int[]) b);
         HierarchyDefaultMember e = (HierarchyDefaultMember) a;
         int[] key = (int[]) b;
         // Compares hierarchy first, then dimension. For example, an entity with hierarchy 5 and
         // dimension 2 against key {5, 3} gives -1.
         if (e.hierId < key[0]) return -1;
         if (e.hierId > key[0]) return 1;
         if (e.dimId < key[1]) return -1;
         if (e.dimId > key[1]) return 1;
         return 0;
      }
   }
}
