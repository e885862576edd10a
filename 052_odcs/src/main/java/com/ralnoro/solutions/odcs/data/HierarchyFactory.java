/*
 * Maps rows of the HIERARCHY table to Hierarchy entities carrying an id, revision, code, internal
 * dimension id, hidden flag and validity period. Reads by id go through cacheById. Lookups by
 * dimension or code query the database directly and increment uncachedQueryCount. A hierarchy is
 * cached only when its dimension is not past-editable, and that answer is memoized per id in
 * editablePastMap. The write methods create, update, define, etl and deleteById check for
 * duplicates or changes as needed and record an audit entry for each write they perform.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HierarchyFactory
			   extends TypicalSlowlyChangingEntityFactory
{
   private static final String[] COLUMNS = {
      "HIERARCHY_RK",
      "REVISION",
      "HIERARCHY_CD",
      "DIM_INTERNAL_RK",
      "IS_HIDDEN",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM",
   };

   public static HierarchyFactory getInstance()
   {
      return singleton;
   }

   private HierarchyFactory()
   {
      // The trailing 2, 6 and 7 equal the REVISION, CREATED and RETIRED column constants.
      super("HIERARCHY", COLUMNS, 2, "odcs/hierarchy", 2, 6, 7);
      init();
   }

   /**
    * Reads by column position, so the constants must stay in step with COLUMNS.
    */
   protected Object getEntity(ResultSet rs)
                    throws SQLException
   {
      Hierarchy e = new Hierarchy();
      e.id       = rs.getInt(HIER_ID);
      e.revision = rs.getInt(REVISION);
      e.code     = rs.getString(CODE);
      e.intDimId = rs.getInt(INT_DIM_ID);
      e.hidden   = rs.getBoolean(HIDDEN);
      e.created  = getTimestamp(rs, CREATED);
      e.retired  = getTimestamp(rs, RETIRED);
      return e;
   }

   /**
    * Binds the parameters in the exact order of COLUMNS.
    */
   protected void bindEntity(Object eo, DBRequest db)
                    throws SQLException
   {
      Hierarchy e = (Hierarchy) eo;
      db.setInt       (e.id);
      db.setInt       (e.revision);
      db.setString    (e.code);
      db.setInt       (e.intDimId);
      db.setBoolean   (e.hidden);
      db.setTimestamp (e.created);
      db.setTimestamp (e.retired);
   }

   /**
    * Binds one column by its constant. Unknown numbers throw IllegalStateException.
    */
   protected void bindEntityField
                     (Object eo, int column, DBRequest db)
                    throws SQLException
   {
      Hierarchy e = (Hierarchy) eo;
      switch (column)
      {
         case HIER_ID:
            db.setInt(e.id);
            return;
         case REVISION:
            db.setInt(e.revision);
            return;
         case CODE:
            db.setString(e.code);
            return;
         case INT_DIM_ID:
            db.setInt(e.intDimId);
            return;
         case HIDDEN:
            db.setBoolean(e.hidden);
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

   private Hierarchy findAnyOne(HierarchyID id)
   {
      // Takes any one revision of the id, regardless of validity time, and returns null when there
      // is none.
      ArrayList found = find(ID_COLS, id, 1, " LIMIT 1");
      return found.size() == 0 ? null : (Hierarchy) found.get(0);
   }

   boolean isPastEditable(HierarchyID id)
   {
      return isPastEditable(id, null);
   }

   /**
    * Computes the answer on the first call for an id, using the supplied entity or else loading
    * one, and then keeps that first answer for the id.
    */
   boolean isPastEditable(HierarchyID id, Hierarchy e)
   {
      Boolean ed = (Boolean) editablePastMap.get(id);
      if (ed == null)
      {
         if (e == null) e = findAnyOne(id);
         ed = isPastEditable(e);
         editablePastMap.put(id, ed);
      }
      return ed;
   }

   private Boolean isPastEditable(Hierarchy e)
   {
      // An unknown hierarchy counts as past-editable, so isCachable returns false for it and
      // nothing is cached.
      if (e == null) return Boolean.TRUE;
      Integer intDimId = new Integer(e.intDimId);
      return DimensionFactory.getInstance().isPastEditable(intDimId);
   }

   public Hierarchy get(HierarchyID id, Timestamp when)
   {
      return (Hierarchy) cacheById.get(id, when);
   }

   public String getLabel(HierarchyID id)
   {
      return get(id, Now.getTimestamp()).getLabel();
   }

   public Hierarchy find(HierarchyID id, Timestamp when)
   {
      return (Hierarchy) cacheById.find(id, when);
   }

   public int getIntDimId(HierarchyID id, Timestamp now)
   {
      return get(id, now).intDimId;
   }

   public int getIntDimId(HierarchyID id)
   {
      Hierarchy hier = find(id, Now.getTimestamp());
      if (hier == null) hier = getAnyOne(id); // fall back to any revision when none is current
      return hier.intDimId;
   }

   private Hierarchy getAnyOne(HierarchyID id)
   {
      return (Hierarchy) find1
         (super.find(ID_COLS, id, 1, " LIMIT 1"));
   }

   public Hierarchy[] get(HierarchyID[] hiers, Timestamp now)
   {
      // Widened to Object[] to reach the private loop. The result is a genuine Hierarchy[], so the
      // cast holds.
      return (Hierarchy[]) get((Object[]) hiers, now);
   }

   public Hierarchy[] find(HierarchyID[] hiers, Timestamp now)
   {
      // Slots stay null for ids with no row valid at now.
      final Hierarchy[] ea = new Hierarchy[hiers.length];
      for (int j = 0; j < hiers.length; ++j)
      {
         ea[j] = (Hierarchy) cacheById.find(hiers[j], now);
      }
      return ea;
   }

   private Hierarchy[] get(final Object[] codes, Timestamp now)
   {
      final Hierarchy[] ea = new Hierarchy[codes.length];
      for (int j = 0; j < codes.length; ++j)
      {
         ea[j] = (Hierarchy) cacheById.get(codes[j], now);
      }
      return ea;
   }

   public Hierarchy[] find( Integer intDimId
                          , String[] code
                          , Timestamp now
                          )
   {
      uncachedQueryCount.increment();
      // Runs one query for all the codes and indexes the rows with CODE_TRANSFORM. The result is
      // then aligned with the input array, leaving null where no row was found.
      HashMap map = CollectionUtil.toMap((ArrayList)
            find(INT_DIM_CODE_COLS, new Object[] {intDimId, code}, now, code.length).val
            , TypicalSlowlyChangingEntity.CODE_TRANSFORM);
      Hierarchy[] result = new Hierarchy[code.length];
      for (int j = 0; j < code.length; ++j)
      {
         result[j] = (Hierarchy) map.get(code[j]);
      }
      return result;
   }

   public ArrayList find(Integer intDimId, Timestamp now)
   {
      uncachedQueryCount.increment();
      return (ArrayList) find(INT_DIM_COLS, intDimId, now, 10).val;
   }

   public ArrayList find(Timestamp now)
   {
      uncachedQueryCount.increment();
      return (ArrayList) find(now, 256).val;
   }

   public void affirmMissing(final Integer intDimId, String code, Timestamp now)
   {
      uncachedQueryCount.increment();
      // Throws DuplicateException when a row with this dimension and code is valid at now.
      if (exists(INT_DIM_CODE_COLS, new Object[] {intDimId, code}, now))
      {
         throw new DuplicateException("a hierarchy with CODE \""
                                      + code
                                      + "\" already exists (as of \""
                                      + now
                                      + "\")"
                                      );
      }
   }

   public void create( Hierarchy e
                     , SecurityDTO usr
                     )
   {
      // Uses one timestamp for the duplicate check, then inserts and audits the new row.
      Timestamp now = Now.getTimestamp();
      affirmMissing(new Integer(e.intDimId), e.code, now);
      create(e);
      auditInsert(e, usr);
   }

   public void update( Hierarchy update
                     , SecurityDTO usr
                     )
   {
      // Compares against the current revision. When hasChanged reports no difference, nothing is
      // written or audited.
      Hierarchy before = get(new HierarchyID(update.id), Now.getTimestamp());
      if (before.hasChanged(update))
      {
         update(update);
         auditUpdate(before, update, usr);
      }
   }

   /**
    * Builds the probes from ids only, so the audit entries recorded in deleteById carry only ids.
    */
   private DBEvent newDeleteEvent(Collection hiers)
   {
      ArrayList list = new ArrayList(hiers.size());
      for (Iterator it = hiers.iterator(); it.hasNext(); )
      {
         Hierarchy e = new Hierarchy();
         e.id = ((HasId) it.next()).getId();
         list.add(e);
      }
      return new DBEvent(3, list);
   }

   public void deleteById( Collection hiers
                         , boolean inFactMustBeNull
                         , SecurityDTO usr
                         )
   {
      DBEvent event = newDeleteEvent(hiers);
      delete(ID_COLS, hiers, event, inFactMustBeNull);
      auditDelete(event.getEntities(), usr);
   }

   private HashMap findLasts( final Integer intDimId
                            , final Collection code
                            )
   {
      // Codes pass through CODE_TRANSFORM before they become part of the query key.
      final Object[] codes = CollectionUtil
         .toArray(code, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
      Object[] key = new Object[] {intDimId, codes};
      return getLastsMap(INT_DIM_CODE_COLS, key);
   }

   public ArrayList findLasts(Integer intDimId)
   {
      return (ArrayList) super.findLasts(INT_DIM_COLS, intDimId, 32);
   }

   public void etl( Integer intDimId
                  , Collection codes
                  , SecurityDTO usr
                  )
   {
      // Loads the latest rows for the given codes in the dimension and runs the standard
      // slowly-changing ETL over the supplied collection.
      HashMap lasts = findLasts(intDimId, codes);
      new TypicalSlowlyChangingETL(codes, lasts, usr).execute(usr);
   }

   public void define( Integer intDimId
                     , Hierarchy hier
                     , SecurityDTO usr
                     )
   {
      // Finds the row with this code in the dimension that is valid now. The hierarchy is then
      // forced into that dimension before it is written.
      Hierarchy existing = find
         (intDimId, new String[] { hier.code }, Now.getTimestamp())[0];
      hier.intDimId = intDimId;
      // The create is audited, as the update branch is.
      if (existing == null)
      {
         create(hier);
         auditInsert(hier, usr);
      }
      else
      {
         // Copying id and revision makes hasChanged and update target the existing row.
         hier.id = existing.id;
         hier.revision = existing.revision;
         if (existing.hasChanged(hier))
         {
            update(hier);
            auditUpdate(existing, hier, usr);
         }
      }
   }

   /**
    * 1-based positions within COLUMNS.
    */
   private static final int HIER_ID     = 1;
   private static final int REVISION    = 2;
   private static final int CODE        = 3;
   static final int INT_DIM_ID = 4;
   private static final int HIDDEN      = 5;
   private static final int CREATED     = 6;
   private static final int RETIRED     = 7;

   private static final int[] ID_COLS = {HIER_ID};
   private static final int[] INT_DIM_COLS = {INT_DIM_ID};
   private static final int[] INT_DIM_CODE_COLS = {INT_DIM_ID, CODE};

   /**
    * Declared after COLUMNS and the column arrays so the constructor sees them set.
    */
   private static final HierarchyFactory singleton = new HierarchyFactory();

   private final Map editablePastMap =
      Collections.synchronizedMap(new HashMap());

   /**
    * Keyed by HierarchyID in a HashMap. isCachable passes the loaded entity through, so the first
    * past-editable check for an id needs no extra lookup.
    */
   private final KeyedSlowlyChangingEntityCache cacheById =
         new KeyedSlowlyChangingEntityCache
      (
         "Hierarchy",
         this,
         ID_COLS,
         new java.util.HashMap(),
         16, 256
      )
      {
         protected boolean isCachable(Object id, Object d)
         {
            return !isPastEditable((HierarchyID) id, (Hierarchy) d);
         }
      };
}
