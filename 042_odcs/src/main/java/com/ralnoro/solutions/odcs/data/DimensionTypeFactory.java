/*
 * Reads and writes dimension type rows, each kept as numbered revisions with valid-from and
 * valid-to timestamps. Lookups by id go through a keyed cache, while lookups by code, role or time
 * query the table and count as uncached. create gives a new entity to a code never seen, and for a
 * retired code reuses the old id at the next revision. update, delete and define compare against
 * the current row and write audit records under the SecurityContext; define also reports to a
 * ChangeManager.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import lombok.SneakyThrows;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * Manages DIM_TYPE table
 */
public final class DimensionTypeFactory extends TypicalSlowlyChangingEntityFactory {

    /**
     * This order fixes the 1-based constants below; getEntity, bindEntity and the SQL built from
     * columns[x - 1] all depend on it.
     */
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
     * These are 1-based JDBC column positions matching COLUMNS; DIM_TYPE_ID and INT_DIM_TYPE_ID
     * are package-visible.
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

    /**
     * These are single-column keys: by id for the cache and delete, by role for the role query,
     * and by code for code lookups and latest-revision queries.
     */
    private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };
    private static final int[] ROLE_COLS = { ROLE };
    private static final int[] CODE_COLS = { CODE };

    private static final DimensionTypeFactory singleton =
        new DimensionTypeFactory();

    public static DimensionTypeFactory getInstance() {
        return singleton;
    }

    /**
     * Keyed on the DIM_TYPE_ID column and resolved as of a timestamp; every lookup by
     * DimensionTypeID in this class reads through it.
     */
    final KeyedSlowlyChangingEntityCache cache =
        new KeyedSlowlyChangingEntityCache
        ("DimensionType", this, DIM_TYPE_COLS, new HashMap(), 32, 128);

    private DimensionTypeFactory() {
        super("DIM_TYPE", COLUMNS, REVISION, "odcs/dimension_type", REVISION, CREATED, RETIRED);
        init();
    }

    /**
     * Reads fields in COLUMNS order, using the inherited getTimestamp for the two validity
     * columns.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        DimensionType dt = new DimensionType();
        dt.id = rs.getInt(DIM_TYPE_ID);
        dt.revision = rs.getInt(REVISION);
        dt.role = rs.getInt(ROLE);
        dt.code = rs.getString(CODE);
        dt.hidden = rs.getBoolean(HIDDEN);
        dt.dfltDimId = rs.getInt(DFLT_DIM_ID);
        dt.intDimTypeId = rs.getInt(INT_DIM_TYPE_ID);
        dt.created = getTimestamp (rs, CREATED);
        dt.retired = getTimestamp(rs, RETIRED);
        return dt;
    }

    /**
     * Binds fields in the same order as COLUMNS so the positional parameters line up; a new column
     * needs a bind at the matching place here.
     */
    protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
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

    /**
     * Binds one field by its 1-based column number; any number outside 1 to 9 throws
     * IllegalStateException.
     */
    protected void bindEntityField(Object o, int column, DBRequest dbr) throws SQLException {
        DimensionType dt = (DimensionType) o;
        switch (column) {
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
     * Receives the newly assigned id; with no internal id set, id 17 gives intDimTypeId -17, while
     * a non-zero internal id from the caller is kept.
     */
    protected void setId(Object entity, int id) {
        DimensionType dt = (DimensionType)entity;

        dt.id = id;
        // derive the internal id from the id if none was supplied
        if (dt.intDimTypeId == 0) {
            dt.intDimTypeId = -id;
        }
    }

    /**
     * Lookups by id are served from the cache as of the given timestamp.
     */
    public DimensionType get(DimensionTypeID dimTypeId, Timestamp asof) {
        return (DimensionType) cache.get(dimTypeId, asof);
    }

    public DimensionType find(DimensionTypeID dimTypeId, Timestamp asof) {
        return (DimensionType) cache.find(dimTypeId, asof);
    }

    /**
     * Raises through affirmNotNull when no type with this code is valid at asof; find returns the
     * find1 result as it is.
     */
    public DimensionType get(String code, Timestamp asof) {
        DimensionType dt = find(code, asof);
        affirmNotNull(dt, code);
        return dt;
    }

    /**
     * Skips the cache, so each call queries the table and increments uncachedQueryCount.
     */
    public DimensionType find(String code, Timestamp asof) {
        uncachedQueryCount.increment();
        return (DimensionType) find1(CODE_COLS, code, asof);
    }

    /**
     * Runs one query per code; the results line up with codes, and a code that is not found leaves
     * null in its slot.
     */
    public DimensionType[] find(String[] codes, Timestamp asof) {
        DimensionType[] dts = new DimensionType[codes.length];
        for (int i = 0; i < codes.length; i++) {
            dts[i] = find(codes[i], asof);
        }
        return dts;
    }

    /**
     * Both getId and getIntId by code go through get, so an unknown code raises instead of
     * yielding 0.
     */
    public int getId(String code, Timestamp asof) {
        return get(code, asof).id;
    }

    public int getIntId(String code, Timestamp asof) {
        return get(code, asof).intDimTypeId;
    }

    public int getIntId(DimensionTypeID dimTypeId, Timestamp asof) {
        return get(dimTypeId, asof).intDimTypeId;
    }

    @SneakyThrows
    public Integer getIntDimTypeId(final Integer intDimId) {
        DimensionFactory f = DimensionFactory.getInstance();
        // internal dimension type id of the dimension with the given internal dimension id
        String sql =
            "SELECT dt."
                + columns[INT_DIM_TYPE_ID - 1]
                + " FROM "
                + table
                + " AS dt"
                + " JOIN "
                + f.table
                + " AS dim"
                + " USING ("
                + columns[DIM_TYPE_ID - 1]
                + ")"
                + " WHERE dim."
                + f.columns[2]
                + "=? LIMIT 1";
        final ArrayList list = new ArrayList(1);
        new CollectionQuery(sql, intDimId, list) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    // resolve fills list with the single selected column, and find1 reads the list
                    // after execute returns.
                    c.add(new Integer(rs.getInt(1)));
                }
                stats.setRowCount(c.size());
            }
        }
        .execute();
        return (Integer) find1(list);
    }

    /**
     * Tries the cache for the current time first. On a miss it queries by id with no as-of time,
     * only LIMIT 1, and affirmNotNull throws if no row exists at all.
     */
    public int getIntId(DimensionTypeID dimTypeId) {
        DimensionType dt = (DimensionType) cache.find(dimTypeId, Now.getTimestamp(), false);
        if (dt == null) {
            dt = (DimensionType) find1(DIM_TYPE_COLS, dimTypeId, " LIMIT 1");
            affirmNotNull(dt, dimTypeId);
        }
        return dt.intDimTypeId;
    }

    /**
     * Runs an uncached query for all types with this role valid at asof; create uses it to keep
     * every role other than 99 unique.
     */
    public ArrayList find(Integer role, Timestamp asof) {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(ROLE_COLS, role, asof, 10);
        return (ArrayList) result.val;
    }

    public ArrayList find(Timestamp asof) {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(asof, 16);
        return (ArrayList) result.val;
    }

    /**
     * Looks up each id through get; unlike the find overload below, null ids are not skipped.
     */
    public DimensionType[] get(DimensionTypeID[] dimIds, Timestamp asof) {
        DimensionType[] dts = new DimensionType[dimIds.length];
        for (int i = 0; i < dimIds.length; i++) {
            dts[i] = get(dimIds[i], asof);
        }
        return dts;
    }

    /**
     * A null id is skipped and leaves null at its position.
     */
    public DimensionType[] find(DimensionTypeID[] dimIds, Timestamp asof) {
        DimensionType[] dts = new DimensionType[dimIds.length];
        for (int i = 0; i < dimIds.length; i++) {
            if (dimIds[i] != null) {
                dts[i] = find(dimIds[i], asof);
            }
        }
        return dts;
    }

    /**
     * Throws ODCSRuntimeException when the code is valid at asof.
     */
    public void affirmMissing(String code, Timestamp asof) {
        if (find(code, asof) != null) {
            throw new ODCSRuntimeException(code + " already exists");
        }
    }

    public void create(DimensionType dt, SecurityContext sec) {
        create(new DimensionType[] { dt }, sec);
    }

    /**
     * Appends an ascending ORDER BY on columns[CREATED] to the base SQL; findLast takes the last
     * element of this ordered list as the newest revision.
     */
    protected StringBuffer getFindLastsSQL(int[] cols, Object vals, int[] selectCols) {
        StringBuffer sb = super.getFindLastsSQL(cols, vals, selectCols);
        sb.append(" ORDER BY ");
        sb.append(columns[CREATED]);
        sb.append(" ASC");
        return sb;
    }

    /**
     * With zero or one row, find1 gives null or that row; with several rows, the last one in the
     * ordered result is returned.
     */
    private DimensionType findLast(String code) {
        Object[] vals = { code };
        ArrayList list = findLasts(CODE_COLS, vals, 1);

        if (list.size() <= 1) {
            return (DimensionType) find1(list);
        } else
            return (DimensionType) list.get(list.size() - 1);
    }

    /**
     * Gathers the codes of all given entities through CODE_TRANSFORM and fetches the latest stored
     * rows for them as a map.
     */
    private HashMap findLasts(Collection dts) {
        Object[] codes = CollectionUtil.toArray(dts, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
        Object[] vals = { codes };
        return getLastsMap(CODE_COLS, vals);
    }

    /**
     * Types with a role other than 99 are rejected if that role already exists now. An unseen code
     * goes to creates, and a current code throws DuplicateException. A retired code is reinserted:
     * if the last revision is 4 with id 12, dt gets id 12, revision 5 and, if unset, intDimTypeId
     * -12.
     */
    public void create(DimensionType[] dts, SecurityContext sec) {
        ArrayList creates = new ArrayList(dts.length);
        ArrayList inserts = new ArrayList(dts.length);

        for (int i = 0; i < dts.length; i++) {
            DimensionType dt = dts[i];

            // check role for non-"other" DimensionTypes
            if (dt.role != 99) {
                ArrayList list = find(new Integer(dt.role), Now.getTimestamp());
                if (list.size() > 0) {
                    throw new DuplicateException(
                            "a DimensionType with ROLE "
                                + DimensionTypeRole.getRoleName(dt.role)
                                + " already exists: "
                                + ((DimensionType) list.get(0)).getLabel());
                }
            }

            // lookup most recent revision if any.  store prev Id in inserts
            DimensionType last = findLast(dt.code);
            if (last == null)
                creates.add(dt);
            else {
                if (last.isCurrent()) {
                    throw new DuplicateException(
                            "a DimensionType with CODE \""
                                + dt.code
                                + "\" already exists (revision "
                                + last.revision
                                + ")");
                }
                dt.id = last.id;
                if (dt.intDimTypeId == 0) {
                    dt.intDimTypeId = -dt.id;
                }
                dt.revision = last.revision + 1;
                inserts.add(dt);
            }
        }

        // Inserts are written before creates, and the creates are then appended so that one audit
        // call covers both.
        insert(inserts);
        create(creates);
        inserts.addAll(creates);
        auditInsert(inserts, sec);
    }

    /**
     * Loads the current row by id and writes and audits only when hasChanged reports a difference.
     */
    public void update(DimensionType dt, SecurityContext sec) {
        DimensionType prev =
            get(new DimensionTypeID(dt.id), Now.getTimestamp());
        if (prev.hasChanged(dt)) {
            update(dt);
            auditUpdate(prev, dt, sec);
        }
    }

    /**
     * A missing id does nothing, and any role other than 99 is refused; purge is passed through to
     * delete.
     */
    public void deleteById(DimensionTypeID id, boolean purge, SecurityContext sec) {
        DimensionType dt = find(id, Now.getTimestamp());
        if (dt == null) {
            return;
        }
        if (dt.role != 99) {
            throw new ODCSRuntimeException(
                "can't delete \"system\" DimensionTypes");
        }
        Collection c = Collections.singleton(dt);
        DBEvent e = new DBEvent(3, c);
        delete(DIM_TYPE_COLS, id, e, purge);
        auditDelete(c, sec);
    }

    /**
     * Loads the latest stored revisions for the incoming codes and hands them, with the input, to
     * TypicalSlowlyChangingETL.
     */
    public void etl(Collection dts, SecurityContext sec) {
        HashMap lasts = findLasts(dts);
        new TypicalSlowlyChangingETL(dts, lasts, sec).execute();
    }

    public void define(DimensionType[] dts, boolean preserve, ChangeManager cm, SecurityContext sec) {
        for (int i = 0; i < dts.length; i++) {
            define(dts[i], preserve, cm, sec);
        }
    }

    /**
     * A new code is created and reported to cm. An existing one takes id, internal id and revision
     * from the current row, and with preserve also keeps its dfltDimId and hidden flag; it is then
     * updated, audited and reported only if changed.
     */
    public void define(DimensionType e, boolean preserve, ChangeManager cm, SecurityContext sec) {
        DimensionType prev = find(e.code, Now.getTimestamp());
        if (prev == null) {
            create(e);
            cm.create(e);
        } else {
            e.id = prev.id;
            e.intDimTypeId = prev.intDimTypeId;
            e.revision = prev.revision;
            if (preserve) {
                e.dfltDimId = prev.dfltDimId;
                e.hidden = prev.hidden;
            }
            if (prev.hasChanged(e)) {
                update(e);
                auditUpdate(prev, e, sec);
                cm.update(e);
            }
        }
    }
}
