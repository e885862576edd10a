/*
 * Reads, writes and caches DIMENSION rows as Dimension revisions, on top of the inherited slowly
 * changing entity factory that supplies find, find1, exists, update and delete. Column positions
 * are 1-based constants that must line up with COLUMNS for getEntity, bindEntity and
 * bindEntityField. Lookups by DimensionID go through cacheById, which refuses to cache dimensions
 * whose past is editable; that flag is memoized in editablePastMap under both the DimensionID and
 * the intDimId. create, update, deleteById, etl and define wrap the inherited writes with
 * duplicate checks, audit calls and change recording.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Responsible for the Dimension object life cycle - that is, create,
 * retrieve, update and delete. This class supports slowly changing
 * dimensions using the "validFrom" and "validTo" properties of
 * TypicalSlowlyChangingEntity. This class (being the Factory)
 * also supports ETL of Dimension objects.
 *
 */


public final class DimensionFactory extends TypicalSlowlyChangingEntityFactory {


   private static final String[] COLUMNS = {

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
        "VALID_TO_DTTM",

    };



    /**
     * Positions are 1-based in COLUMNS order, so DIM_ID = 1 names "DIMENSION_ID" and RETIRED = 11
     * names "VALID_TO_DTTM"; the same numbers serve as result-set positions in getEntity.
     */
    private static final int DIM_ID = 1;
    private static final int REVISION = 2;

    static final int INT_DIM_ID = 3;

    private static final int DIM_TYPE_ID = 4;
    private static final int CODE = 5;

    private static final int DFLT_HIER_ID = 6;

    private static final int EDITABLE = 7;
    private static final int EDITABLE_PAST = 8;

    private static final int HIDDEN = 9;

    private static final int CREATED = 10;
    private static final int RETIRED = 11;





    /**
     * Position arrays passed as the constraint columns of inherited find, exists and count
     * queries; DIM_TYPE_CODE_COLS pairs with the {dimTypeId, codes} values in the private
     * findLasts.
     */
    private static final int[] DIM_COLS = { DIM_ID };

    private static final int[] INT_DIM_COLS = { INT_DIM_ID };

    private static final int[] CODE_COLS = { CODE };

    private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };

    private static final int[] INT_DIM_DIM_TYPE_COLS = { INT_DIM_ID, DIM_TYPE_ID };



    private static final int[] DIM_TYPE_CODE_COLS = { DIM_TYPE_ID, CODE };



    private static final DimensionFactory singleton = new DimensionFactory();



    /**
     * Memo of editablePast shared by both isPastEditable overloads, wrapped with synchronizedMap
     * so concurrent callers of the single instance can read and fill it.
     */
    private final Map editablePastMap = Collections.synchronizedMap(new HashMap());



    final KeyedSlowlyChangingEntityCache cacheById = new KeyedSlowlyChangingEntityCache(

            "DimensionById",

            this,

            DIM_COLS,

            new HashMap(),

            16,

            32) {

                // A found dimension is cached only when its editablePast is false; a miss is
                // cached only when isPastEditable reports false, and an id with no row counts as
                // past-editable, so misses for unknown ids are never cached.
                protected boolean isCachable(Object key, Object val) {

                    if (val == null) {

                        DimensionID dimId = (DimensionID) key;

                        return !DimensionFactory.this.isPastEditable(dimId);

                    }

                    Dimension dim = (Dimension) val;

                    return !dim.editablePast;

                }

    };



    public static DimensionFactory getInstance()

    {

        return singleton;

    }



    private DimensionFactory() {

        // init() runs after the field initializers, so cacheById and editablePastMap already exist
        // when it is called.
        super("DIMENSION", COLUMNS, REVISION, "odcs/dimension", 2, CREATED, RETIRED);

        init();

    }





    /**
     * Builds a Dimension from one row by position; CREATED and RETIRED feed the created and
     * retired timestamps.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {

        Dimension dim = new Dimension();

        dim.id = rs.getInt(DIM_ID);

        dim.revision = rs.getInt(REVISION);

        dim.intDimId = rs.getInt(INT_DIM_ID);

        dim.dimTypeId = rs.getInt(DIM_TYPE_ID);

        dim.code = rs.getString(CODE);

        dim.dfltHierId = rs.getInt(DFLT_HIER_ID);

        dim.editable = rs.getBoolean(EDITABLE);

        dim.editablePast = rs.getBoolean(EDITABLE_PAST);

        dim.hidden = rs.getBoolean(HIDDEN);

        dim.created = getTimestamp(rs, CREATED);

        dim.retired = getTimestamp(rs, RETIRED);

        return dim;

    }





    /**
     * Binds all eleven fields in COLUMNS order; a new column needs a matching bind here, in
     * getEntity and in bindEntityField. dfltHierId goes through setId while the other integers use
     * setInt.
     */
    protected void bindEntity(Object o, DBRequest dbr) throws SQLException {

        Dimension dim = (Dimension) o;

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
     * Binds a single field by its 1-based position; any position outside the eleven known ones
     * throws IllegalStateException.
     */
    protected void bindEntityField(Object o, int i, DBRequest dbr) throws SQLException {

        Dimension dim = (Dimension) o;

        switch (i) {

            case DIM_ID:

                dbr.setInt(dim.id);

                break;

            case REVISION:

                dbr.setInt(dim.revision);

                break;

            case INT_DIM_ID:

                dbr.setInt(dim.intDimId);

                break;

            case DIM_TYPE_ID:

                dbr.setInt(dim.dimTypeId);

                break;

            case CODE:

                dbr.setString(dim.code);

                break;

            case DFLT_HIER_ID:

                dbr.setId(dim.dfltHierId);

                break;

            case EDITABLE:

                dbr.setBoolean(dim.editable);

                break;

            case EDITABLE_PAST:

                dbr.setBoolean(dim.editablePast);

                break;

            case HIDDEN:

                dbr.setBoolean(dim.hidden);

                break;

            case CREATED:

                dbr.setTimestamp(dim.created);

                break;

            case RETIRED:

                dbr.setTimestamp(dim.retired);

                break;

            default:

                // Cannot reach this point with correct logic.

                // Leave defense in at some cost in code clarity

                // because of the potential bugs introduced when

                // adding one or more columns.

                throw new IllegalStateException();

        }

    }


    /**
     * When no intDimId was set, the dimension gets its negated id, so id 17 with intDimId 0 ends
     * with intDimId -17.
     */
    protected void setId(Object o, int id) {

        Dimension dim = (Dimension) o;

       	dim.id = id;

		if (dim.intDimId == 0) { dim.intDimId = -id; }

    }



    /**
     * Checks the memo first, then loads one row by DIM_ID; a dimension with no row is reported as
     * past-editable but not memoized, so a row added later is seen on the next call.
     */
    boolean isPastEditable(DimensionID dimId) {

        Boolean b = (Boolean) editablePastMap.get(dimId);

        if (b == null) {

            ArrayList list = super.find(DIM_COLS, dimId, 1, " LIMIT 1");

            if (list.size() == 0) {

                b = Boolean.TRUE;

            } else {

                b = putInEditablePastMap((Dimension) list.get(0));

            }

        }

        return b.booleanValue();

    }

    private Boolean putInEditablePastMap(Dimension dim) {

        Boolean b = dim.editablePast ? Boolean.TRUE : Boolean.FALSE;

        editablePastMap.put(new DimensionID(dim.id), b);

        // The flag is also stored under the intDimId as an Integer, so the overload taking an
        // Integer finds it too.
        editablePastMap.put(new Integer(dim.intDimId), b);

        return b;

    }

    /**
     * Same lookup keyed by intDimId and querying INT_DIM_COLS; a missing row again yields true
     * without memoizing.
     */
    boolean isPastEditable(Integer intDimId) {

        Boolean b = (Boolean) editablePastMap.get(intDimId);

        if (b == null) {

            ArrayList list = super.find(INT_DIM_COLS, intDimId, 1, " LIMIT 1");

            if (list.size() == 0) {

                b = Boolean.TRUE;

            } else {

                b = putInEditablePastMap((Dimension) list.get(0));

            }

        }

        return b.booleanValue();

    }


    /**
     * Finds the revisions active at asof that share dim's intDimId and removes the one equal to
     * dim, leaving its aliases; the query bypasses cacheById, which the counter records.
     */
    public ArrayList findAliases(Dimension dim, Timestamp asof) {

        uncachedQueryCount.increment();

        SlowlyChangingFindResult result = find(INT_DIM_COLS, new int[]{dim.intDimId}, asof, 10);

        ArrayList list = (ArrayList) result.val;

        list.remove(dim);

        return list;

    }

    

    /**
     * Counts distinct values of the first configured column, DIMENSION_ID, among rows with the
     * given intDimId; the WHERE clause is left off only when no constraint columns are given.
     */
    public int getDimCount(final Integer intDimId) {

    	return new CountQuery(INT_DIM_COLS, intDimId) {

    		protected void genSQL(StringBuffer sb) {

    	        sb.append("SELECT COUNT(DISTINCT ");

    	        sb.append(DimensionFactory.this.columns[0]);

    	        sb.append(") FROM ").append(DimensionFactory.this.table);

    	        if (cols.length > 0) {

        	        sb.append(" WHERE ");

        	        DimensionFactory.this.appendParams(sb, cols, vals);

    	        }

    		}

    	}.count();

    }


    /**
     * Matches on both intDimId and dimension type at asof; unlike the other overload, no element
     * is removed from the result.
     */
    public ArrayList findAliases(int dimTypeId, int intDimId, Timestamp asof) {

        SlowlyChangingFindResult result = find(INT_DIM_DIM_TYPE_COLS, new int[]{intDimId, dimTypeId}, asof, 1);

        return (ArrayList) result.val;

    }





    public Dimension get(DimensionID dimId, Timestamp asof) {

        return (Dimension) cacheById.get(dimId, asof);

    }





    public String getLabel(DimensionID dimId) {

        return get(dimId, Now.getTimestamp()).getLabel();
    }

    public String getCode(DimensionID dimId) {

        return get(dimId, Now.getTimestamp()).getCode();

    }



    /**
     * Joins DIMENSION to the DimensionTypeFactory table on DIM_TYPE_ID equal to the type table's
     * first column and groups by INTERNAL_DIMENSION_ID, so each intDimId yields one row; with
     * COLUMNS order, index 2 is INTERNAL_DIMENSION_ID, 3 DIM_TYPE_ID and 4 DIMENSION_CD.
     */
    public HashMap findCodesAndIntDimTypeIds(final Integer[] intDimIds) {

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();

        StringBuffer sql = new StringBuffer();

        sql.append("SELECT dim.");

        sql.append(columns[2]);

        sql.append(",dim.");

        sql.append(columns[4]);

        sql.append(",dt.");

        sql.append(dtf.columns[6]);

        sql.append(" FROM ");

        sql.append(table);

        sql.append(" AS dim,");

        sql.append(dtf.table);

        sql.append(" AS dt WHERE dim.");

        sql.append(columns[2]);

        appendParamsByValue(sql, intDimIds);

        sql.append(" AND dim.");

        sql.append(columns[3]);

        sql.append("=dt.");

        sql.append(dtf.columns[0]);

        sql.append(" GROUP BY dim.");

        sql.append(columns[2]);



        // intDimIds with no matching row are absent from the map rather than mapped to null.
        final HashMap map = new HashMap();



        new CollectionQuery(sql.toString(), intDimIds, null) {

            protected void resolve() throws SQLException {

                // map entry: internal dimension id -> { code, internal dimension type id }

                while (rs.next()) {

                    int intDimId = rs.getInt(1);

                    String code = rs.getString(2);

                    int intDimTypeId = rs.getInt(3);

                    Object[] o = new Object[] { code, new Integer(intDimTypeId) };

                    map.put(new Integer(intDimId), o);

                }

                stats.setRowCount(map.size());

            }

        }.execute();



        return map;

    }



    public Dimension find(DimensionID dimId, Timestamp asof) {

        return (Dimension) cacheById.find(dimId, asof);

    }





    /** Finds all Dimension objects active at specified time. */

    public ArrayList find(Timestamp active) {

        SlowlyChangingFindResult result = find(active, 128);

        return (ArrayList) result.val;

    }


    /**

     * Finds Dimension objects having code one of codes
     * active at the specified @arg active time.
     * The return value is an ArrayList parallel to argument
     * codes. If any of the codes do not result in a Dimension
     * object active at the specified time, the corresponding
     * element in the return value will be null of course.
     *
     */

    public ArrayList find(String[] codes, Timestamp active) {

        uncachedQueryCount.increment();

        // All codes are matched in one query whose size argument equals the number of codes.
        SlowlyChangingFindResult result = find(CODE_COLS, codes, active, codes.length);

        // ArrayList of Dimension

        HashMap map = CollectionUtil.toMap((ArrayList) result.val, TypicalSlowlyChangingEntity.CODE_TRANSFORM);

        // A code repeated in codes yields the same Dimension at each of its positions.
        ArrayList list = new ArrayList(codes.length);

        for (int i = 0; i < codes.length; i++) {

            list.add(map.get(codes[i]));

        }

        return list;

    }




    /** Finds Dimension having specified code active at specified @arg ts time. Returns null if none. */

    public Dimension find(String code, Timestamp ts) {

        return (Dimension) super.find1(CODE_COLS, code, ts);

    }




    /**

     * Finds all Dimension for specified DimensionTypeId active at the active time.

     */

    public ArrayList find(DimensionTypeID dimTypeId, Timestamp active) {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(DIM_TYPE_COLS, dimTypeId, active, 16);
        return (ArrayList) result.val;
    }







    public int getIntDimId(DimensionID dimId, Timestamp asof) {

        return get(dimId, asof).intDimId;

    }





    /**
     * Tries cacheById at the current time first; on a miss it falls back to any row with this
     * DIM_ID, without a time constraint, and affirmNotNull rejects an id with no row.
     */
    public int getIntDimId(DimensionID dimId) {
        Dimension o = (Dimension) cacheById.find(dimId, Now.getTimestamp(), false);
        if (o == null) {
            o = (Dimension) find1(DIM_COLS, dimId, " LIMIT 1");
            affirmNotNull(o, dimId);
        }
        return o.intDimId;
    }


    public int getDimTypeId(DimensionID dimId) {

		// Same cache-then-row fallback as getIntDimId, returning the dimension type id instead.
		Dimension o = (Dimension) cacheById.find(dimId, Now.getTimestamp(), false);

        if (o == null) {

			o = (Dimension) find1(DIM_COLS, dimId, " LIMIT 1");
            affirmNotNull(o, dimId);

        }

        return o.dimTypeId;

    }






    /**
     * Each element comes from get for the id at the same index, so the result is parallel to
     * dimIds.
     */
    public Dimension[] get(DimensionID[] dimIds, Timestamp asof) {

        Dimension[] dims = new Dimension[dimIds.length];

        for (int i = 0; i < dimIds.length; i++) {

            dims[i] = get(dimIds[i], asof);

        }

        return dims;

    }





    /**
     * Parallel to dimIds, each element from the single-id find.
     */
    public Dimension[] find(DimensionID[] dimIds, Timestamp asof) {

        Dimension[] dims = new Dimension[dimIds.length];

        for (int i = 0; i < dimIds.length; i++) {

            dims[i] = find(dimIds[i], asof);

        }

        return dims;

    }



    public ArrayList getDimIds(Integer intDimIds, Timestamp asof) {

        uncachedQueryCount.increment();

        // The active revisions with this intDimId are turned in place into their DimensionIDs, so
        // the returned list holds ids.
        SlowlyChangingFindResult result = find(INT_DIM_COLS, intDimIds, asof, 4);

        ArrayList list = (ArrayList) result.val;

        CollectionUtil.transform(list, Dimension.idTransform);

        return list;

    }



    public ArrayList findLasts(DimensionTypeID dimTypeId) {

		// Latest revisions for a dimension type, selecting only the DIM_TYPE_ID and INT_DIM_ID
		// columns.
		int[] selectCols = { DIM_TYPE_ID, INT_DIM_ID };

        return findLasts(DIM_TYPE_COLS, dimTypeId, selectCols, 128);

    }


    public DimensionTypeID[] getDimTypeIds(DimensionID[] dimIds) {

		// Parallel to dimIds; onMatch fills the slot whose id equals a found row's id, and ids
		// with no row stay null because onNew does nothing.
		final DimensionTypeID[] dtIds = new DimensionTypeID[dimIds.length];

       new EntityFactory.ForcedOrderFind(DIM_COLS, dimIds, DIM_ID, Arrays.asList(dimIds), null) {

			protected void genSQL(StringBuffer sb) {

                super.genSQL(sb);

            }

		protected boolean isMatch(Object e, Object cur) {

			return (((Dimension) e).id == ((HasId)cur).getId());

		}



		protected void onNew(int i) {}



		protected void onMatch(Object e, int i) {

			dtIds[i] = new DimensionTypeID(((Dimension) e).dimTypeId);

		}				// onMatch()



	}.execute();

		return dtIds;

	}				// getDimTypeIds()



    /** Throws DuplicateException if any object exists having the specified constraints. */
    public void affirmMissing(Integer dimTypeId, String code, Timestamp asof) {
        uncachedQueryCount.increment();
        int[] cols = { DIM_TYPE_ID, CODE };
        Object vals[] = { dimTypeId, code };
        // Type and code are checked together at asof, so the same code under another dimension
        // type passes.
        if (exists(cols, vals, asof)) {
            throw new DuplicateException("a dimension with CODE \"" + code + "\" already exists (as of \"" + asof + "\")");
        }
    }




    /** Creates the Dimension object into the database, logging the operation. */

    public void create(Dimension dim, SecurityContext sec) {

        // The duplicate check runs at the current time before the insert, and the audit is written
        // only after super.create returns.
        affirmMissing(new Integer(dim.dimTypeId), dim.code, Now.getTimestamp());

        super.create(dim);

        auditInsert(dim, sec);
    }




    public int update(Dimension dim, SecurityContext sec) {

        // The stored current revision is compared with dim; hasChanged throws if dim alters the
        // editable flags, intDimId or dimension type, and when no compared field differs nothing
        // is written or audited and 0 is returned.
        Dimension old = get(new DimensionID(dim.id), Now.getTimestamp());

        int count = 0;

        if (old.hasChanged(dim)) {

            count = update(dim);

            auditUpdate(old, dim, sec);

        }

        return count;

    }







    /**
     * Builds stub Dimensions carrying only the ids of hasIds, so the delete event and its audit
     * hold ids with default values for every other field.
     */
    private DBEvent newDeleteEvent(Collection hasIds) {

        ArrayList entities = new ArrayList(hasIds.size());

        for (Iterator itr = hasIds.iterator(); itr.hasNext(); ) {

            Dimension e = new Dimension();

            e.id = ((HasId)itr.next()).getId();

            entities.add(e);

        }

        return new DBEvent(3, entities);

    }





    public int deleteById(Collection hasIds, boolean purge, SecurityContext sec) {

        DBEvent event = newDeleteEvent(hasIds);

        // purge is handed to the inherited delete, which supplies the count; the audit then uses
        // the stubs held by the event.
        int count = delete(DIM_COLS, hasIds, event, purge);

        auditDelete(event.getEntities(), sec);

        return count;

    }








    /**
     * Looks up the latest revisions for this dimension type whose code is any code among dims,
     * gathered through CODE_TRANSFORM.
     */
    private HashMap findLasts(DimensionTypeID dimTypeId, Collection dims) {

        Object[] codes = CollectionUtil.toArray(dims, TypicalSlowlyChangingEntity.CODE_TRANSFORM);

        Object[] vals = new Object[]{dimTypeId, codes};

        return getLastsMap(DIM_TYPE_CODE_COLS, vals);

    }



    public void etl(DimensionTypeID dimTypeId, Collection dims, SecurityContext sec) {

        HashMap lasts = findLasts(dimTypeId, dims);

        new TypicalSlowlyChangingETL(dims, lasts, sec) {

            // Before the inherited insert, the incoming entity takes intDimId from last, so the
            // new revision carries last's intDimId.
            protected void insert() {
                int intDimId = ((Dimension)last).intDimId;
                ((Dimension)e).intDimId = intDimId;
                super.insert();
            }

        }.execute();
    }

    // Inserts, writes audit and change set for new Dimension
    // and updates audit and change set if entity exists and
    // has changed.
    // Return value is 1 if object was updated to database; zero otherwise.
    public int define(Dimension dim, boolean preserve, ChangeManager cm, SecurityContext sec) {

        // The find we use here is based on CODE alone. It will be
        // a problem if the uniqueness of Dimension CODE isn't guaranteed
        // (by convention) somehow.
        Dimension prev = find(dim.code, Now.getTimestamp());

        // A code with no current dimension is created, audited and recorded in cm, and this path
        // returns 0, the same as an unchanged dimension.
        if (prev == null) {

            create(dim, sec);

            cm.create(dim);

        } else {

            // Taking id, intDimId and revision from prev aims the update at the existing dimension
            // and keeps hasChanged from throwing on an intDimId mismatch.
            dim.id = prev.id;
			dim.intDimId = prev.intDimId;
            dim.revision = prev.revision;

            // With preserve set, hidden, editable, editablePast and dfltHierId all come from prev,
            // so every field hasChanged compares matches and the call returns 0 without writing.
            if (preserve) {

                dim.hidden = prev.hidden;

                dim.editable = prev.editable;

                dim.editablePast = prev.editablePast;

                dim.dfltHierId = prev.dfltHierId;

            }

            // A detected change is written, audited against prev and recorded in cm, in that
            // order.
            if (prev.hasChanged(dim)) {

                update(dim);

                auditUpdate(prev, dim, sec);

                cm.update(dim);

                return 1;

            }
        }
        return 0;

    }


}
