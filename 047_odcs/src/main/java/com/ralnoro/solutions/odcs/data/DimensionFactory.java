/*
 * Reads and writes the DIMENSION table, where each dimension is stored as revision rows with
 * validity timestamps, through one shared instance. getEntity, bindEntity and bindEntityField
 * convert between Dimension objects and rows by one-based column position, and the base class uses
 * them for its finds and writes. Lookups by dimension id go through cacheById, which decides what
 * to cache from each dimension's editablePast flag; that flag is also kept in editablePastMap
 * under both the id and the internal id. Several finds by code, type or internal id do not use
 * cacheById and increment uncachedQueryCount. create, update, deleteById and define pair their
 * writes with audit calls.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.entity.CountQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.data.entity.MappedQuery;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DimensionFactory
extends TypicalSlowlyChangingEntityFactory
{
   private static final String[] COLUMNS =
   {
      "DIMENSION_ID",
      "REVISION",
      "INTERNAL_DIMENSION_ID",
      "DIM_TYPE_ID",
      "DIMENSION_CD",
      "DFLT_HIERARCHY_ID",
      "EDITABLE_FLG",
      "EDITABLE_PAST_FLG",
      "HIDDEN_FLG",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM"
   };

   /**
    * One-based column positions in COLUMNS order, used directly as JDBC ResultSet indexes and as
    * field numbers for bindEntityField: DIM_ID is 1, HIDDEN is 9, and the validity columns CREATED
    * and RETIRED are 10 and 11.
    */
   private final static int                        DIM_ID = 1;
   private final static int                    REVISION = DIM_ID+1;
final        static int                      INT_DIM_ID = REVISION+1;
   private final static int                    DIM_TYPE_ID = INT_DIM_ID+1;
   private final static int                          CODE = DIM_TYPE_ID+1;
   private final static int                      DFLT_HIER_ID = CODE+1;
   private final static int                      EDITABLE = DFLT_HIER_ID+1;
   private final static int                 EDITABLE_PAST = EDITABLE+1;
   private final static int                        HIDDEN = EDITABLE_PAST+1;

   private final static int                       CREATED = HIDDEN+1;
   private final static int                       RETIRED = CREATED+1;

   /**
    * Key columns for each lookup; values passed with a multi-column array must follow its order,
    * e.g. INT_DIM_DIM_TYPE_COLS expects the internal id first, then the type id.
    */
   private final static int[]                     DIM_COLS = { DIM_ID };
   private final static int[]                 INT_DIM_COLS = {INT_DIM_ID };
   private final static int[]                        CODE_COLS = { CODE };
   private final static int[]                    DIM_TYPE_COLS = { DIM_TYPE_ID };
   private final static int[]   INT_DIM_DIM_TYPE_COLS  = { INT_DIM_ID, DIM_TYPE_ID };
   private final static int[]   DIM_TYPE_CODE_COLS  = { DIM_TYPE_ID, CODE };


   /**
    * Built during class initialisation; getInstance returns this one object.
    */
   private final static DimensionFactory                     singleton = new DimensionFactory();

   /**
    * Holds each dimension's editablePast flag under two keys, its DimensionID and its internal id
    * as an Integer, so both isPastEditable overloads share entries.
    */
   private final Map<Object,Boolean>            editablePastMap = new ConcurrentHashMap();

   public static DimensionFactory getInstance() { return singleton; }


   /**
    * Cache of dimensions keyed by DIMENSION_ID; the override keeps dimensions that are editable in
    * the past out of it.
    */
   final KeyedSlowlyChangingEntityCache cacheById =
   new KeyedSlowlyChangingEntityCache("DimensionById",this,DIM_COLS,new HashMap(),16,32)
   {
      protected boolean isCachable(Object key, Object val)
      {
         // A null value means nothing was found for the key, and that miss is cached only when
         // isPastEditable gives false; because isPastEditable gives true for an id with no row, a
         // miss for an unknown id is not cached.
         if ( val == null ) {
            DimensionID dimId = (DimensionID)key;
            return !isPastEditable(dimId);
         } else {
            Dimension dim = (Dimension)val;
            return !dim.editablePast;
         }
      }
   };

   private DimensionFactory ()
   {
      // Hands the base class the table name, COLUMNS and the one-based positions of the revision
      // and validity columns.
      super("DIMENSION",COLUMNS,REVISION,"odcs/dimension",REVISION,CREATED,RETIRED);
      // init() runs after cacheById and editablePastMap exist, because instance field initializers
      // run right after super() and before the rest of the constructor.
      init();
   }

   /**
    * Builds a Dimension from the current row by position; JDBC getInt gives 0 and getBoolean false
    * for SQL NULL, so a missing default hierarchy reads as 0.
    */
   public Dimension getEntity (ResultSet rs)
   throws SQLException
   {
      Dimension dim = new Dimension();
      dim.id                  = rs.getInt(DIM_ID);
      dim.revision            = rs.getInt(REVISION);
      dim.intDimId            = rs.getInt(INT_DIM_ID);
      dim.dimTypeId           = rs.getInt(DIM_TYPE_ID);
      dim.code                = rs.getString(CODE);
      dim.dfltHierId          = rs.getInt(DFLT_HIER_ID);
      dim.editable            = rs.getBoolean(EDITABLE);
      dim.editablePast        = rs.getBoolean(EDITABLE_PAST);
      dim.hidden              = rs.getBoolean(HIDDEN);
      dim.created             = getTimestamp(rs,CREATED);
      dim.retired             = getTimestamp(rs,RETIRED);
      return dim;
   }

   /**
    * These DBRequest setters take no position, so the calls must follow COLUMNS order; reordering
    * them would bind values to the wrong columns.
    */
   public void bindEntity (Object o, DBRequest dbr)
   throws SQLException
   {
      Dimension dim = (Dimension)o;
      dbr.setInt(dim.id);
      dbr.setInt(dim.revision);
      dbr.setInt(dim.intDimId);
      dbr.setInt(dim.dimTypeId);
      dbr.setString(dim.code);
      dbr.setId(dim.dfltHierId);
      dbr.setBoolean(dim.editable);
      dbr.setBoolean(dim.editablePast);
      dbr.setBoolean(dim.hidden);
      dbr.setTimestamp(dim.created);
      dbr.setTimestamp(dim.retired);
   }

   /**
    * Binds one field chosen by its one-based position, e.g. index 5 binds code; any index outside
    * 1 to 11 throws IllegalStateException.
    */
   public void bindEntityField (Object o, int index, DBRequest dbr)
   throws SQLException
   {
      Dimension dim = (Dimension)o;
      switch ( index ) {
         case DIM_ID:         dbr.setInt(dim.id); break;
         case REVISION:       dbr.setInt(dim.revision); break;
         case INT_DIM_ID:     dbr.setInt(dim.intDimId); break;
         case DIM_TYPE_ID:    dbr.setInt(dim.dimTypeId); break;
         case CODE:           dbr.setString(dim.code); break;
         case DFLT_HIER_ID:   dbr.setId(dim.dfltHierId); break;
         case EDITABLE:       dbr.setBoolean(dim.editable); break;
         case EDITABLE_PAST:  dbr.setBoolean(dim.editablePast); break;
         case HIDDEN:         dbr.setBoolean(dim.hidden); break;
         case CREATED:        dbr.setTimestamp(dim.created); break;
         case RETIRED:        dbr.setTimestamp(dim.retired); break;
         default: throw new IllegalStateException();
      }
   }

   public void setId (Object o, int id)
   {
      Dimension dim = (Dimension)o;
      dim.id = id;
      // A dimension with no internal id takes the negative of its new id, e.g. id 42 gives
      // intDimId -42; an internal id that is already set is kept.
      if ( dim.intDimId == 0 ) dim.intDimId = -id;
   }

   /**
    * Returns the stored flag, or reads one row for the id; an id with no row counts as
    * past-editable, and that answer is not stored, so the next call queries again.
    */
   boolean isPastEditable (DimensionID dimId)
   {
      Boolean b = editablePastMap.get(dimId);
      if ( b == null ) {
         List list = super.find(DIM_COLS,null,dimId,true,1,0);
         if ( list.size() == 0 ) {
            b = Boolean.TRUE;
         } else {
            b = putInEditablePastMap((Dimension)list.get(0));
         }
      }
      return b.booleanValue();
   }

   /**
    * Stores the flag under both the DimensionID and the Integer internal id, so a row read through
    * either overload answers later calls to both.
    */
   private Boolean putInEditablePastMap (Dimension dim)
   {
      Boolean b = dim.editablePast;
      editablePastMap.put(new DimensionID(dim.id),b);
      editablePastMap.put(new Integer(dim.intDimId),b);
      return b;
   }

   /**
    * Works like the DimensionID overload but is keyed and queried by internal id through find1.
    */
   boolean isPastEditable (Integer intDimId)
   {
      Boolean b = editablePastMap.get(intDimId);
      if ( b == null ) {
         Object rs = find1(INT_DIM_COLS,intDimId);
         if ( rs == null ) {
            b = Boolean.TRUE;
         } else {
            b = putInEditablePastMap((Dimension)rs);
         }
      }
      return b.booleanValue();
   }

   /**
    * Lists the other dimensions that share this one's internal id as of asof; the query does not
    * use cacheById, which is why the counter is incremented.
    */
   public ArrayList findAliases (Dimension dim, Timestamp asof)
   {
      uncachedQueryCount.increment();
      int[] values = { dim.intDimId };
      SlowlyChangingFindResult result = find(INT_DIM_COLS,values,asof,10);
      ArrayList list = (ArrayList)result.val;
      // Removes the given dimension itself, matched through List.remove and Dimension equality, so
      // only its aliases are left.
      list.remove(dim);
      return list;
   }

   public int getDimCount (Integer intDimId)
   {
      return new CountQuery(this,INT_DIM_COLS,intDimId)
      {
         protected void genSQL (StringBuilder sb)
         {
            // Counts distinct values of the first column among the matching rows; no validity-time
            // condition is added, so rows of every revision are considered.
            sb.append("SELECT COUNT(DISTINCT ").append(columns[0]).append(") FROM ");
            sb.append(DimensionFactory.this.table);
            // With no query columns the WHERE clause is left out and every row is counted.
            if ( queryColIdxs.length > 0 ) {
               sb.append(" WHERE ");
               SQLUtil.appendParams(sb,columns,queryColIdxs,queryParams);
            }
         }
      }.count();
   }

   public ArrayList findAliases (int dimTypeId, int intDimId, Timestamp asof)
   {
      // The values follow INT_DIM_DIM_TYPE_COLS, so intDimId comes first even though the
      // parameters list dimTypeId first.
      SlowlyChangingFindResult result =
         find(INT_DIM_DIM_TYPE_COLS,new int[]{intDimId,dimTypeId},asof,1);
      return (ArrayList)result.val;
   }

   public Dimension get (DimensionID dimId, Timestamp asof)
   {
      return (Dimension)cacheById.get(dimId,asof);
   }

   public String getLabel (DimensionID dimId)
   {
      return get(dimId,Now.getTimestamp()).getLabel();
   }

   public String getCode (DimensionID dimId)
   {
      return get(dimId,Now.getTimestamp()).getCode();
   }

   /**
    * Maps each requested internal id to a two-element array holding its code and an Integer read
    * from the joined dimension-type row, using one SQL query.
    */
   public HashMap findCodesAndIntDimTypeIds (Integer[] intDimIds)
   {
      DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
      StringBuilder sql = new StringBuilder();
      // column arrays are zero-based, the column constants one-based
      sql.append("SELECT dim.").append(columns[INT_DIM_ID-1]).append(",dim.").append(columns[CODE-1]);
      sql.append(",dt.").append(dtf.columns[6]);
      sql.append(" FROM ").append(table).append(" AS dim,").append(dtf.table);
      sql.append(" AS dt WHERE dim.").append(columns[INT_DIM_ID-1]);
      SQLUtil.appendParamsByValue(sql,intDimIds);
      sql.append(" AND dim.").append(columns[DIM_TYPE_ID-1]);
      sql.append("=dt.").append(dtf.columns[0]);
      // GROUP BY collapses revision rows that share internal id, code and type value; if one
      // internal id had two codes, both rows arrive and the later put replaces the earlier map
      // entry.
      sql.append(" GROUP BY dim.").append(columns[INT_DIM_ID-1]);
      sql.append(",dim.").append(columns[CODE-1]);
      sql.append(",dt.").append(dtf.columns[6]);
      HashMap<Integer,Object[]> map = new HashMap();
      new MappedQuery<Integer,Object[]>(this,sql.toString(),intDimIds,map)
      {
         protected void resolveNext () throws SQLException {
            int intDimId = rs.getInt(1);
            String code = rs.getString(2);
            int intDimTypeId = rs.getInt(3);
            Object[] o = { code, new Integer(intDimTypeId) };
            map.put(new Integer(intDimId),o);
         }
      }.execute();
      return map;
   }

   public Dimension find (DimensionID dimId, Timestamp asof)
   {
      return (Dimension)cacheById.find(dimId,asof);
   }

   public ArrayList find (Timestamp asof)
   {
      SlowlyChangingFindResult result = find(asof,128);
      return (ArrayList)result.val;
   }

   /**
    * Returns dimensions in the order of codes, with null where no dimension has that code as of
    * asof; repeated codes repeat the same entry, e.g. codes {A, X, A} with only A stored give
    * [dimA, null, dimA].
    */
   public ArrayList find (String[] codes, Timestamp asof)
   {
      uncachedQueryCount.increment();
      SlowlyChangingFindResult result = find(CODE_COLS,codes,asof,codes.length);
      HashMap map = CollectionUtil.toMap(result.val,CODE_TRANSFORM);
      ArrayList list = new ArrayList(codes.length);
      for ( int i=0;  i < codes.length;  i++ ) list.add(map.get(codes[i]));
      return list;
   }

   /**
    * Matches by code alone, across all dimension types.
    */
   public Dimension find (String code, Timestamp asof)
   {
      return (Dimension)super.find1(CODE_COLS,code,asof);
   }

   public ArrayList find (DimensionTypeID dimTypeId, Timestamp asof)
   {
      uncachedQueryCount.increment();
      SlowlyChangingFindResult result = find(DIM_TYPE_COLS,dimTypeId,asof,16);
      return (ArrayList)result.val;
   }

   public int getIntDimId (DimensionID dimId, Timestamp asof)
   {
      return get(dimId,asof).intDimId;
   }

   public int getIntDimId (DimensionID dimId)
   {
      // Tries cacheById first, passing false as its third argument; on a miss it reads by id with
      // find1, with no time given, and passes the result to affirmNotNull before using it.
      Dimension dim = (Dimension)cacheById.find(dimId,Now.getTimestamp(),false);
      if ( dim == null ) {
         dim = (Dimension)find1(DIM_COLS,dimId);
         affirmNotNull(dim,dimId);
      }
      return dim.intDimId;
   }

   public int getDimTypeId (DimensionID dimId)
   {
      // Same lookup path as getIntDimId, returning the type id instead.
      Dimension dim = (Dimension)cacheById.find(dimId,Now.getTimestamp(),false);
      if ( dim == null ) {
         dim = (Dimension)find1(DIM_COLS,dimId);
         affirmNotNull(dim,dimId);
      }
      return dim.dimTypeId;
   }

   /**
    * One cached get per id, so the result has the same length and order as dimIds.
    */
   public Dimension[] get (DimensionID[] dimIds, Timestamp asof)
   {
      Dimension[] dims = new Dimension[dimIds.length];
      for ( int i=0;  i < dimIds.length;  i++ ) {
         dims[i] = get(dimIds[i],asof);
      }
      return dims;
   }

   public Dimension[] find (DimensionID[] dimIds, Timestamp asof)
   {
      Dimension[] dims = new Dimension[dimIds.length];
      for ( int i=0;  i < dimIds.length;  i++ ) {
         dims[i] = find(dimIds[i],asof);
      }
      return dims;
   }

   public ArrayList /*DimensionID*/ getDimIds (Integer intDimId, Timestamp asof)
   {
      uncachedQueryCount.increment();
      SlowlyChangingFindResult result = find(INT_DIM_COLS,intDimId,asof,4);
      ArrayList list = (ArrayList)result.val;
      // Replaces each Dimension in the list, in place, with its id through Dimension.idTransform.
      CollectionUtil.transform(list,Dimension.idTransform);
      return list;
   }

   public ArrayList findLasts (DimensionTypeID dimTypeId)
   {
      int[] selectCols = { DIM_TYPE_ID, INT_DIM_ID };
      return findLasts(DIM_TYPE_COLS,dimTypeId,selectCols,128);
   }

   /**
    * Reads all ids through one ForcedOrderFind and writes each type id at the position of its id
    * in dimIds; ids with no row leave null there, because onNew does nothing.
    */
   public DimensionTypeID[] getDimTypeIds (DimensionID[] dimIds)
   {
      final DimensionTypeID[] dtIds = new DimensionTypeID[dimIds.length];
      new ForcedOrderFind<Dimension,HasId>(this,DIM_COLS,dimIds,1,Arrays.asList(dimIds))
      {
         protected boolean isMatch (Dimension e, HasId cur)
         {
            return e.id == cur.getId();
         }
         protected void onNew (int i) {}
         protected void onMatch (Dimension dim, int i)
         {
            dtIds[i] = new DimensionTypeID(dim.dimTypeId);
         }
      }.execute();
      return dtIds;
   }

   /**
    * Throws DuplicateException when a dimension of the same type already has this code as of asof;
    * the same code under another type passes.
    */
   public void affirmMissing (Integer dimTypeId, String code, Timestamp asof)
   {
      uncachedQueryCount.increment();
      int[] cols = { DIM_TYPE_ID, CODE };
      Object[] vals = { dimTypeId, code };
      if ( exists(cols,vals,asof) ) {
         throw new DuplicateException("a dimension with CODE \""+code+"\" already exists (as of \""+asof+"\")");
      }
   }

   /**
    * The duplicate check runs at the current time before the insert, and the audit runs only after
    * super.create returns.
    */
   public void create (Dimension dim)
   {
      affirmMissing(new Integer(dim.dimTypeId),dim.code,Now.getTimestamp());
      super.create(dim);
      auditInsert(dim);
   }

   /**
    * Compares against the version valid now; an unchanged dimension is neither written nor audited
    * and gives 0, otherwise the count from the base update is returned.
    */
   public int update (Dimension dim)
   {
      Dimension prev = get(new DimensionID(dim.id),Now.getTimestamp());
      int count = 0;
      if ( prev.hasChanged(dim) ) {
         count = super.update(dim);
         auditUpdate(prev,dim);
      }
      return count;
   }

   /**
    * Builds placeholder Dimensions that carry only an id, one per element; they become the event's
    * entities and are what auditDelete receives.
    */
   private DBEvent newDeleteEvent (Collection hasIds)
   {
      ArrayList entities = new ArrayList(hasIds.size());
      Iterator itr = hasIds.iterator();
      while ( itr.hasNext() ) {
         Dimension dim = new Dimension();
         dim.id = ((HasId)itr.next()).getId();
         entities.add(dim);
      }
      return new DBEvent(DBEvent.DELETE,entities);
   }

   public int deleteById (Collection hasIds, boolean purge)
   {
      DBEvent event = newDeleteEvent(hasIds);
      int count = delete(DIM_COLS,hasIds,event,purge);
      auditDelete(event.getEntities());
      return count;
   }

   /**
    * Loads the latest stored rows that match the type and any of the incoming codes; vals follows
    * DIM_TYPE_CODE_COLS, and TypicalSlowlyChangingETL then processes dims against those rows.
    */
   public void etl (final DimensionTypeID dimTypeId, Collection dims)
   {
      Object[] codes = CollectionUtil.toArray(dims,CODE_TRANSFORM);
      Object[] vals = { dimTypeId, codes };
      Map<String,TypicalSlowlyChangingEntity> lasts = getLastsMap(DIM_TYPE_CODE_COLS,vals);
      new TypicalSlowlyChangingETL(dims,lasts)
      {
         protected void insert ()
         {
            // Before a new revision is inserted, the incoming entity takes the internal id of the
            // latest stored row, so the new revision keeps the existing internal id.
            int intDimId = ((Dimension)last).intDimId;
            ((Dimension)e).intDimId = intDimId;
            super.insert();
         }
      }.execute();
   }

   /**
    * Creates or updates by code as of now: with no match it creates and reports to cm; otherwise
    * it takes over the stored id, internal id and revision, and with preserve also keeps the
    * stored hidden, editable, editablePast and default hierarchy. Returns 1 only for an update
    * that changed something; a creation and an unchanged dimension both give 0.
    */
   public int define (Dimension dim, boolean preserve, ChangeManager cm)
   {
      Dimension prev = find(dim.code,Now.getTimestamp());
      if ( prev == null ) {
         create(dim);
         cm.create(dim);
      } else {
         dim.id = prev.id;
         dim.intDimId = prev.intDimId;
         dim.revision = prev.revision;
         if ( preserve ) {
            dim.hidden = prev.hidden;
            dim.editable = prev.editable;
            dim.editablePast = prev.editablePast;
            dim.dfltHierId = prev.dfltHierId;
         }
         if ( prev.hasChanged(dim) ) {
            // The row is written without auditing, and the change is audited once here.
            super.update(dim);
            auditUpdate(prev,dim);
            cm.update(dim);
            return 1;
         }
      }
      return 0;
   }
}
