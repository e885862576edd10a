/*
 * Maps dimension types to and from the DIM_TYPE table as a singleton, adding create, update,
 * delete, define and ETL rules to the slowly changing base. Lookups by id go through a cache keyed
 * on DIM_TYPE_ID, while lookups by code or role query the database and bump uncachedQueryCount.
 * Creation reuses the id of a retired type with the same code and adds a new revision, and only
 * types with role OTHER may be deleted. Each write path that reaches the database also records an
 * audit entry.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final public class DimensionTypeFactory extends TypicalSlowlyChangingEntityFactory {

    private static final String[] COLUMNS = {
        "DIM_TYPE_ID",
        "REVISION",
        "DIM_TYPE_ROLE",
        "DIM_TYPE_CD",
        "HIDDEN_FLG",
        "DFLT_DIMENSION_ID",
        "INTERNAL_DIM_TYPE_ID",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"
    };
    /**
     * These positions are 1-based into COLUMNS, so DIM_TYPE_ID 1 is COLUMNS[0]; getEntity,
     * bindEntity and bindEntityField all depend on this order.
     */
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

    /**
     * Only the DimensionTypeID lookups use this cache; code and role lookups bypass it.
     */
    final KeyedSlowlyChangingEntityCache cache;

    private static final DimensionTypeFactory singleton = new DimensionTypeFactory();

    public static DimensionTypeFactory getInstance () {
        return singleton;
    }

    /**
     * The cache must exist before init runs, because it takes this factory as its loader.
     */
    private DimensionTypeFactory () {
        super("DIM_TYPE", COLUMNS, REVISION, "odcs/dimension_type", REVISION, CREATED, RETIRED);

        cache = new KeyedSlowlyChangingEntityCache("DimensionType", this, DIM_TYPE_COLS, new HashMap(), 32, 128);
        init();
    }

    public Object getEntity (ResultSet rs) throws SQLException {
        DimensionType dt = new DimensionType();
        dt.id = rs.getInt(DIM_TYPE_ID);
        dt.revision = rs.getInt(REVISION);
        dt.role = rs.getInt(ROLE);
        dt.code = rs.getString(CODE);
        dt.hidden = rs.getBoolean(HIDDEN);
        dt.dfltDimId = rs.getInt(DFLT_DIM_ID);
        dt.intDimTypeId = rs.getInt(INT_DIM_TYPE_ID);
        dt.created = getTimestamp(rs, CREATED);
        dt.retired = getTimestamp(rs, RETIRED);
        return dt;
    }

    /**
     * Values must be bound in exactly the COLUMNS order, since the request takes them by position.
     */
    public void bindEntity (Object o, DBRequest dbr) throws SQLException {
        DimensionType dt = (DimensionType) o;
        dbr.setInt(dt.id);
        dbr.setInt(dt.revision);
        dbr.setInt(dt.role);
        dbr.setString(dt.code);
        dbr.setBoolean(dt.hidden);
        dbr.setInt(dt.dfltDimId);
        dbr.setInt(dt.intDimTypeId);
        dbr.setTimestamp(dt.created);
        dbr.setTimestamp(dt.retired);
    }

    public void bindEntityField (Object o, int index, DBRequest dbr) throws SQLException {
        DimensionType dt = (DimensionType) o;
        switch (index) {
        case DIM_TYPE_ID:
            dbr.setInt(dt.id);
            break;
        case REVISION:
            dbr.setInt(dt.revision);
            break;
        case ROLE:
            dbr.setInt(dt.role);
            break;
        case CODE:
            dbr.setString(dt.code);
            break;
        case HIDDEN:
            dbr.setBoolean(dt.hidden);
            break;
        case DFLT_DIM_ID:
            dbr.setInt(dt.dfltDimId);
            break;
        case INT_DIM_TYPE_ID:
            dbr.setInt(dt.intDimTypeId);
            break;
        case CREATED:
            dbr.setTimestamp(dt.created);
            break;
        case RETIRED:
            dbr.setTimestamp(dt.retired);
            break;
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * When no internal id was given, the negated id is used, so id 42 with intDimTypeId 0 ends up
     * with intDimTypeId -42.
     */
    public void setId (Object o, int id) {
        DimensionType dt = (DimensionType) o;
        dt.id = id;
        if ( dt.intDimTypeId == 0 )
            dt.intDimTypeId = -id;
    }

    public DimensionType get (DimensionTypeID dimTypeId, java.sql.Timestamp asof) {
        return (DimensionType) cache.get(dimTypeId, asof);
    }

    public DimensionType find (DimensionTypeID dimTypeId, java.sql.Timestamp asof) {
        return (DimensionType) cache.find(dimTypeId, asof);
    }

    public DimensionType get (String code, java.sql.Timestamp asof) {
        DimensionType dt = find(code, asof);
        affirmNotNull(dt, code);
        return dt;
    }

    public DimensionType find (String code, java.sql.Timestamp asof) {
        uncachedQueryCount.increment();
        return (DimensionType) find1(CODE_COLS, code, asof);
    }

    /**
     * Results are matched back to the input order by code, so a code with no current type gives a
     * null entry, and a code listed twice gets the same object in both slots.
     */
    public DimensionType[] find (String[] codes, java.sql.Timestamp asof) {

        SlowlyChangingFindResult result = find(CODE_COLS, codes, asof, codes.length);
        HashMap<String, DimensionType> map = CollectionUtil.toMap(result.val, CODE_TRANSFORM);
        DimensionType[] dts = new DimensionType[codes.length];
        for ( int i = 0; i < codes.length; i++ )
            dts[i] = map.get(codes[i]);
        return dts;
    }

    public int getId (String code, java.sql.Timestamp asof) {
        return get(code,asof).id;
    }

    public int getIntId (String code, java.sql.Timestamp asof) {
        return get(code,asof).intDimTypeId;
    }

    public int getIntId (DimensionTypeID dimTypeId, java.sql.Timestamp asof) {
        return get(dimTypeId,asof).intDimTypeId;
    }

    /**
     * Returns the internal type id of the dimension type that owns the given dimension, joining on
     * the DIM_TYPE_ID column both tables share and filtering on the dimension table's third
     * column. columns[6] is INTERNAL_DIM_TYPE_ID, and LIMIT 1 keeps the list to at most one row.
     */
    public Integer getIntDimTypeId (Integer intDimId) {
        DimensionFactory f = DimensionFactory.getInstance();
        String sql = "SELECT dt." + columns[6]
                + " FROM " + table + " AS dt"
                + " JOIN " + f.table + " AS dim"
                + " USING (" + columns[0] + ")"
                + " WHERE dim." + f.columns[2] + "=?"
                + " LIMIT 1";
        ArrayList<Integer> list = new ArrayList<Integer>(1);
        new CollectionQuery<Integer>(this,sql,intDimId,list) {
            @Override
            protected Object getEntity () throws SQLException {
                return new Integer(rs.getInt(1));
            }
        }.execute();
        return (Integer) find1(list);
    }

    /**
     * Tries the cache at the current time first, then falls back to a direct query on DIM_TYPE_ID
     * without any time filter, failing if neither finds the type.
     */
    public int getIntId (DimensionTypeID dimTypeId) {
        DimensionType dt = (DimensionType) cache.find(dimTypeId, Now.getTimestamp(), false);
        if ( dt == null ) {
            dt = (DimensionType) find1(DIM_TYPE_COLS, dimTypeId);
            affirmNotNull(dt, dimTypeId);
        }
        return dt.intDimTypeId;
    }

    public ArrayList find (Integer role, java.sql.Timestamp asof) {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(ROLE_COLS, role, asof, 10);
        return (ArrayList) result.val;
    }

    public ArrayList find (java.sql.Timestamp asof) {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(asof, 16);
        return (ArrayList) result.val;
    }

    public DimensionType[] get (DimensionTypeID[] dimIds, java.sql.Timestamp asof) {
        DimensionType[] dts = new DimensionType[dimIds.length];
        for ( int i = 0; i < dimIds.length; i++ )
            dts[i] = get(dimIds[i],asof);
        return dts;
    }

    public DimensionType[] find (DimensionTypeID[] dimIds, java.sql.Timestamp asof) {
        DimensionType[] dts = new DimensionType[dimIds.length];
        for ( int i = 0; i < dimIds.length; i++ )
            if ( dimIds[i] != null ) dts[i] = find(dimIds[i],asof);
        return dts;
    }

    public void affirmMissing (String code, java.sql.Timestamp asof) {
        if ( find(code,asof) != null ) {
            throw new ODCSRuntimeException(code + " already exists");
        }
    }

    public void create (DimensionType dt) {
        create(new DimensionType[] { dt });
    }

    /**
     * Sorting by the retired column in ascending order puts the most recently valid revision last,
     * which findLast relies on.
     */
    @Override
    protected StringBuilder getFindLastsSQL (int[] cols, Object vals, int[] selectCols) {
        StringBuilder sb = super.getFindLastsSQL(cols,vals,selectCols);
        sb.append(" ORDER BY ");
        // retiredColumn is the alias that the base SELECT gives to MAX of the retired column.
        sb.append("retiredColumn");
        sb.append(" ASC");
        return sb;
    }

    /**
     * Returns the latest revision stored for a code, current or retired, or null when the code was
     * never used.
     */
    private DimensionType findLast (String code) {
        Object[] vals = { code };
        ArrayList list = findLasts(CODE_COLS, vals, 1);
        if ( list.size() <= 1 ) {
            return (DimensionType) find1(list);
        }
        else { // several matches: take the last one
            return (DimensionType) list.get(list.size()-1);
        }
    }

    /**
     * A role other than OTHER must not already belong to a current type. A code whose last
     * revision is retired keeps that id and takes the next revision, for example revision 3
     * becomes 4, and is inserted as a row. A code never seen before goes to create, where new ids
     * are assigned. A code that is still current throws. Both lists are audited together at the
     * end.
     */
    public void create (DimensionType[] dts) {
        ArrayList creates = new ArrayList(dts.length);
        ArrayList inserts = new ArrayList(dts.length);
        for ( int i = 0; i < dts.length; i++ ) {
            DimensionType dt = dts[i];
            if ( dt.role != DimensionTypeRole.OTHER ) {
                ArrayList list = find(new Integer(dt.role), Now.getTimestamp());
                if ( list.size() > 0 )
                    throw new DuplicateException("a DimensionType with ROLE " + DimensionTypeRole.getRoleName(dt.role) + " already exists: " + ((DimensionType) list.get(0)).getLabel());
            }
            DimensionType last = findLast(dt.code);
            if ( last == null )
                creates.add(dt);
            else {
                if ( last.isCurrent() )
                    throw new DuplicateException("a DimensionType with CODE \"" + dt.code + "\" already exists (revision " + last.revision + ")");
                dt.id = last.id;
                if ( dt.intDimTypeId == 0 )
                    dt.intDimTypeId = -dt.id;
                dt.revision = last.revision + 1;
                inserts.add(dt);
            }
        }
        insert(inserts);
        create(creates);
        inserts.addAll(creates);
        auditInsert(inserts);
    }

    public void update (DimensionType dt) {
        // The stored current version is the baseline, and hasChanged throws if the role or
        // internal id differ from it.
        DimensionType prev = get(new DimensionTypeID(dt.id), Now.getTimestamp());
        // Nothing is written or audited unless hidden or the default dimension id actually
        // changed.
        if ( prev.hasChanged(dt) ) {
            super.update(dt);
            auditUpdate(prev,dt);
        }
    }

    /**
     * Does nothing when no current type has this id. The purge flag is passed straight to the base
     * delete.
     */
    public void deleteById (DimensionTypeID id, boolean purge) {
        DimensionType dt = find(id, Now.getTimestamp());
        if ( dt == null )
            return;
        if ( dt.role != DimensionTypeRole.OTHER )
            throw new ODCSRuntimeException("can't delete \"system\" DimensionTypes");

        Collection c = Collections.singleton(dt);
        DBEvent e = new DBEvent(DBEvent.DELETE, c);
        delete(DIM_TYPE_COLS, id, e, purge);
        auditDelete(c);
    }

    /**
     * Loads the latest stored row for every incoming code, then lets TypicalSlowlyChangingETL
     * compare the incoming types against those rows.
     */
    public void etl (Collection dts) {
        Object[] codes = CollectionUtil.toArray(dts, CODE_TRANSFORM);
        Object[] vals = { codes };
        Map<String, TypicalSlowlyChangingEntity> lasts = getLastsMap(CODE_COLS, vals);
        new TypicalSlowlyChangingETL(dts, lasts).execute();
    }

    public void define (final DimensionType[] dts, final boolean preserve, final ChangeManager cm) {
        for ( int i = 0; i < dts.length; i++ ) {
            define(dts[i],preserve,cm);
        }
    }

    /**
     * Creates the type when no current one has this code; otherwise copies the stored id, internal
     * id and revision onto the incoming copy so it can be compared. With preserve set, hidden and
     * dfltDimId also come from the stored row, so hasChanged finds no change and no update is
     * made. A role differing from the stored one makes hasChanged throw.
     */
    public void define (final DimensionType e, final boolean preserve, final ChangeManager cm) {
        final DimensionType prev = find(e.code, Now.getTimestamp());
        if ( prev == null ) {
            create(e);
            cm.create(e);
        }
        else {
            e.id = prev.id;
            e.intDimTypeId = prev.intDimTypeId;
            e.revision = prev.revision;
            if ( preserve ) {
                e.dfltDimId = prev.dfltDimId;
                e.hidden = prev.hidden;
            }
            if ( prev.hasChanged(e) ) {
                // update audits the change by itself.
                update(e);
                cm.update(e);
            }
        }
    }
}
