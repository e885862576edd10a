/*
 * Stores and retrieves revisioned dimension types in the DIMENSION_TYPE table on top of
 * TypicalSlowlyChangingEntityFactory. Rows map to DimensionType through getEntity and bindEntity,
 * whose column order must match COLUMNS. Lookups by DimensionTypeID go through a keyed cache,
 * while lookups by code, role or time query the database and bump uncachedQueryCount. Writes first
 * fetch the last revision for the same code: if there is none, a new row is made; if it is still
 * current, the write is a duplicate; if it is retired, the row is revived under the same id with
 * the next revision number. The create, update and delete methods that take an actor also write
 * audit records.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class DimensionTypeFactory extends TypicalSlowlyChangingEntityFactory {

   /**
    * This order fixes both the SELECT column order that getEntity reads and the bind order in
    * bindEntity. The int constants below are 1-based positions into this array, hence the "- 1"
    * whenever columns is indexed.
    */
   private static final String[] COLUMNS = { "DIM_TYPE_RK",
                                             "REVISION",
                                             "DIM_TYPE_ROLE",
                                             "DIM_TYPE_CD",
                                             "HIDDEN_FLG",
                                             "DFLT_DIMENSION_RK",
                                             "DIM_TYPE_INT_RK",
                                             "VALID_FROM_DTTM",
                                             "VALID_TO_DTTM" };

   static final int DIM_TYPE_ID = 1;
	
   private static final int REVISION = 2;
   private static final int ROLE = 3;
   private static final int CODE = 4;
   private static final int HIDDEN = 5;
   private static final int DFLT_DIM_ID = 6;
   static final int INT_DIM_TYPE_ID = 7;
   private static final int CREATED = 8;
   private static final int RETIRED = 9;
   
   private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };

   private static final int[] ROLE_COLS = { ROLE };
   private static final int[] CODE_COLS = { CODE };
 
   private static final DimensionTypeFactory singleton = new DimensionTypeFactory();

   public static DimensionTypeFactory getInstance() {
      return singleton;
   }

   /**
    * The cache is keyed by DIM_TYPE_RK; get and find by DimensionTypeID read through it at a given
    * time.
    */
   final KeyedSlowlyChangingEntityCache cache =
      new KeyedSlowlyChangingEntityCache("DimensionType",
                                         this,
                                         DIM_TYPE_COLS,
                                         new HashMap(),
                                         32,
                                         128);

   private DimensionTypeFactory() {

      super("DIMENSION_TYPE",
            COLUMNS,
            REVISION,
            "odcs/dimension_type",
            2,
            CREATED,
            RETIRED);

      init();

   }
   
   protected Object getEntity(ResultSet resultSet) throws SQLException {

      // i advances once per column, so each getter reads the next 1-based position in COLUMNS
      // order. Adding a column means changing this method, bindEntity and the constants together.
      int i = 0;

      DimensionType dt = new DimensionType();

      dt.id = resultSet.getInt(1 + i++);
      dt.revision = resultSet.getInt(1 + i++);
      dt.role = resultSet.getInt(1 + i++);
      dt.code = resultSet.getString(1 + i++);
      dt.hidden = resultSet.getBoolean(1 + i++);
      dt.dfltDimId = resultSet.getInt(1 + i++);
      dt.intDimTypeId = resultSet.getInt(1 + i++);
      dt.created = getTimestamp(resultSet, 1 + i++);
      dt.retired = getTimestamp(resultSet, 1 + i++);

      return dt;
   
  }

  protected void bindEntity(Object e, DBRequest request) throws SQLException {

     DimensionType dt = (DimensionType) e;

      request.setInt(dt.id);
      request.setInt(dt.revision);
      request.setInt(dt.role);
      request.setString(dt.code);
      request.setBoolean(dt.hidden);
      request.setInt(dt.dfltDimId);
      request.setInt(dt.intDimTypeId);
      request.setTimestamp(dt.created);
      request.setTimestamp(dt.retired);
   
  }

  protected void bindEntityField(Object e, int columnNo, DBRequest request) throws SQLException {

     DimensionType dim = (DimensionType) e;

      // Binds a single column chosen by its 1-based position; any other position throws
      // IllegalStateException.
      switch(columnNo) {
      case DIM_TYPE_ID:
         request.setInt(dim.id);
         break;
      case REVISION :
         request.setInt(dim.revision);
         break;
      case ROLE:
         request.setInt(dim.role);
         break;
      case CODE:
         request.setString(dim.code);
         break;
      case HIDDEN:
         request.setBoolean(dim.hidden);
         break;
      case DFLT_DIM_ID:
         request.setInt(dim.dfltDimId);
         break;
      case INT_DIM_TYPE_ID:
         request.setInt(dim.intDimTypeId);
         break;
      case CREATED:
         request.setTimestamp(dim.created);
         break;
      case RETIRED:
         request.setTimestamp(dim.retired);
         break;
      default:
         throw new IllegalStateException();
      }
  }

   protected void setId(Object e, int id) {
    
      DimensionType dim = (DimensionType) e;
      dim.id = id;

      // The value is filled only when unset: for id 42 and intDimTypeId 0 it becomes -42, while a
      // nonzero value the caller set is kept.
      if(dim.intDimTypeId == 0) {
         dim.intDimTypeId = -id; // negative placeholder derived from the id
      }

   }

   public DimensionType get(DimensionTypeID id, Timestamp at) {

      return (DimensionType) cache.get(id, at);

   }

   public DimensionType find(DimensionTypeID id, Timestamp at) {

      return (DimensionType) cache.find(id, at);

   }

   /**
    * Works like find(code, at) but hands the result to affirmNotNull, with the code, before
    * returning it.
    */
   public DimensionType get(String code, Timestamp at) { // XXX fairly inefficient.

      DimensionType result = find(code, at);

      affirmNotNull(result, code);

      return result;

   }

   public DimensionType find(String code, Timestamp at) { // XXX fairly inefficient.

      // Code lookups bypass the id-keyed cache and query the table directly, so they are counted
      // as uncached.
      uncachedQueryCount.increment();

      return (DimensionType) find1(CODE_COLS, code, at);

   }

   public DimensionType[] find(String[] codes, Timestamp at) {

      // A slot stays null when its code has no row valid at that time.
      DimensionType[] result = new DimensionType[codes.length];

      for(int i=0; i < codes.length; i++) {
         result[i] = find(codes[i], at);
      }

      return result;

   }

    public int getId(String code, Timestamp at) {
        return get(code, at).id;
    }

    public int getIntId(String code, Timestamp at) {
        return get(code, at).intDimTypeId;
    }

    public int getIntId(DimensionTypeID id, Timestamp at) {
        return get(id, at).intDimTypeId;
    }

    /**
     * Returns the internal dimension type id for the dimension whose value in the third entry of
     * DimensionFactory's columns equals dimId. It joins this table to the dimension table on
     * DIM_TYPE_RK and keeps at most one row. Any Throwable, including checked SQL errors, leaves
     * unwrapped through sneakyThrow.
     */
    public Integer getIntDimTypeId(Integer dimId) {

        // XXX there must be a neater way.

        try {

            DimensionFactory df = DimensionFactory.getInstance();

            StringBuffer buf = new StringBuffer();
            // The built statement reads, for example, "SELECT dt.DIM_TYPE_INT_RK FROM
            // DIMENSION_TYPE AS dt JOIN <dimension table> AS dim USING (DIM_TYPE_RK) WHERE
            // dim.<that column>=? LIMIT 1".
            buf.append("SELECT dt.");
            buf.append(columns[INT_DIM_TYPE_ID - 1]);
            buf.append(" FROM ");
            buf.append(table);
            buf.append(" AS dt");
            buf.append(" JOIN ");
            buf.append(df.table);
            buf.append(" AS dim");
            buf.append(" USING (");
            buf.append(columns[DIM_TYPE_ID - 1]);
            buf.append(")");
            buf.append(" WHERE dim.");
            buf.append(df.columns[2]);
            buf.append("=?");
            buf.append(" LIMIT 1");

            ArrayList result = new ArrayList(1);

            new CollectionQuery(buf.toString(), dimId, result) {

                protected void resolve() throws SQLException {

                    // The anonymous query's resolve adds each first-column value to the result
                    // list and records the row count.
                    while(rs.next()) {

                        c.add(new Integer(rs.getInt(1)));

                    }

                    stats.setRowCount(c.size());

                }

            }.execute();

            // find1 reduces the zero- or one-element list to the returned Integer.
            return (Integer) find1(result);

        }
        catch(Throwable t) {
            throw sneakyThrow(t);
        }

    }

    /**
     * Reads the cache at the current time first. On a miss it falls back to a direct query by
     * DIM_TYPE_RK, with " LIMIT 1" appended and no timestamp argument, and then affirms that a row
     * was found.
     */
    public int getIntId(DimensionTypeID dimTypeId) {
        DimensionType dt = (DimensionType) cache.find(dimTypeId, Now.getTimestamp(), false);
        if(dt == null) {
            dt = (DimensionType) find1(DIM_TYPE_COLS, dimTypeId, " LIMIT 1");
            affirmNotNull(dt, dimTypeId);
        }
        return dt.intDimTypeId;
    }

   public ArrayList find(Integer role, Timestamp at) {
      uncachedQueryCount.increment();
      return (ArrayList) find(ROLE_COLS, role, at, 10).val;
   }

   public ArrayList find(Timestamp at) {
      uncachedQueryCount.increment();
      return (ArrayList) find(at, 16).val;
   }

   public DimensionType[] get(DimensionTypeID[] ids, Timestamp at) {

      DimensionType[] result = new DimensionType[ids.length];

      for(int i=0; i < ids.length; i++) {
         result[i] = get(ids[i], at);
      }

      return result;

   }

   public DimensionType[] find(DimensionTypeID[] ids, Timestamp at) {

      DimensionType[] result = new DimensionType[ids.length];

      for(int i=0; i < ids.length; i++) {
          // Null ids are skipped and leave null in their slot, unlike get(ids), which looks up
          // every entry.
          if(ids[i] != null) {
              result[i] = find(ids[i], at);
          }
      }

      return result;

   }

   /**
    * Throws when a dimension type with this code is valid at the given time, and returns quietly
    * otherwise.
    */
   public void affirmMissing(String code, Timestamp at) {
      if(find(code, at) != null) {
         throw new ODCSRuntimeException(code + " already exists");
      }
   }

   public void create(DimensionType dimensionType, SecurityDTO actor) {

      create(new DimensionType[] { dimensionType }, actor);

   }

   protected StringBuffer getFindLastsSQL(int[] keyCols, Object keys, int[] matchCols) {

      StringBuffer buf = super.getFindLastsSQL(keyCols, keys, matchCols);

      // Sorting ascending by VALID_TO_DTTM puts the latest-retired revision last, which findLast
      // relies on.
      buf.append(" ORDER BY ");
      buf.append(columns[RETIRED - 1]);
      buf.append(" ASC");

      return buf;

   }

   private DimensionType findLast(String code) {

      Object[] args = new Object[] { code };

      ArrayList rs = findLasts(CODE_COLS, args, 1);

      // With several revisions for the code, the final row is taken, which is the one with the
      // latest VALID_TO_DTTM; zero or one rows go through find1.
      switch(rs.size()) {
      case 0:
      case 1:
         return (DimensionType) find1(rs);

      default:
         return (DimensionType) rs.get(rs.size() - 1);
      }

   }

   private HashMap findLasts(Collection keys) {

      // Codes are pulled from the given objects with CODE_TRANSFORM and passed together as one
      // argument, so a single query covers all of them; the returned map feeds the ETL.
      Object[] codes = CollectionUtil.toArray(keys, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
      Object[] args = new Object[] { codes };

      final int[] expandCols = CODE_COLS;
      
      return getLastsMap(expandCols, args);

   }

   public void create(DimensionType[] dts, SecurityDTO actor) {
      
      ArrayList news = new ArrayList(dts.length);
      ArrayList revisions = new ArrayList(dts.length);

      // Every code is checked before any write, so one duplicate aborts the whole batch with
      // nothing inserted.
      for(int i=0; i < dts.length; i++) {
        DimensionType dt = dts[i];
         DimensionType last = findLast(dt.code);
         if(last == null) {
            news.add(dt);
         }
         else if(last.isCurrent() == true) {
             throw new DuplicateException("a DimensionType with CODE \"" + dt.code + "\" already exists (revision " + last.revision + ")");
         }
         else {
             // A retired code is revived under its old id. For example, a last row with id 7 and
             // revision 3 gives id 7 and revision 4, with intDimTypeId set to -7 if the caller
             // left it 0, matching setId.
             dt.id = last.id;
             if(dt.intDimTypeId == 0) {
                 dt.intDimTypeId = -dt.id;
             }
             dt.revision = last.revision + 1;
             revisions.add(dt);
         }
      }

      // Revived rows already carry their id and are inserted directly; new rows go through the
      // parent's create.
      insert(revisions);
      create(news);

      // The audit covers both the revived rows and the new ones.
      revisions.addAll(news);

      auditInsert(revisions, actor);

   }

   public void update(DimensionType dt, SecurityDTO actor) {

      // Compares the row with the current stored revision, and writes and audits only when
      // hasChanged reports a difference.
      DimensionType last = get(new DimensionTypeID(dt.id), Now.getTimestamp());

      if(last.hasChanged(dt)) {
         update(dt);
         auditUpdate(last, dt, actor);
      }

   }

   public void deleteById(DimensionTypeID dimTypeId, boolean force, SecurityDTO actor) {

      // An id with no current row is a no-op; only role 99 may be deleted, and any other role
      // throws.
      DimensionType last = find(dimTypeId, Now.getTimestamp());

      if(last == null) {
         return;
      }
      else if(last.role != 99) {
         throw new ODCSRuntimeException("can't delete \"system\" DimensionTypes");
      }

      // The deleted row is wrapped in a DBEvent that is passed to delete along with the force
      // flag, and the same set is then audited.
      Set deleted = Collections.singleton(last);

      DBEvent dbe = new DBEvent(3, deleted);

      delete(DIM_TYPE_COLS, dimTypeId, dbe, force);

      auditDelete(deleted, actor);

   }

   public void etl(Collection dtos, SecurityDTO actor) {

      // The last revisions for all the codes are fetched up front in one query and handed, with
      // the DTOs, to TypicalSlowlyChangingETL.
      HashMap lasts = findLasts(dtos);

      new TypicalSlowlyChangingETL(dtos, lasts, actor).execute(actor);

   }

   /**
    * Inserts or updates by code. It copies id, intDimTypeId and revision from the current row so
    * the update targets that row, and writes only when hasChanged sees a difference.
    */
   public void define(DimensionType dt, SecurityDTO actor) { // code == unique key

      DimensionType found = find(dt.code, Now.getTimestamp());

      if(found == null) {
         create(dt);
      }
      else {
         dt.id = found.id;
         dt.intDimTypeId = found.intDimTypeId;
         dt.revision = found.revision;
         if(found.hasChanged(dt) == true) {
            update(dt);
            auditUpdate(found, dt, actor);
         }
      }

   }

   // rethrows any throwable, checked ones included, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      // The cast to T is erased at run time, so t is thrown as it is; callers write "throw
      // sneakyThrow(t)" only to end the statement.
      throw (T) t;
   }

}
