/*
 * Reads and writes revisioned dimension rows in the DIMENSION table through a single shared
 * instance. Row mapping works by 1-based column position, and the small int arrays name which
 * columns a lookup or existence check filters on. Lookups by id at a timestamp go through
 * cacheById. Whether a dimension is cached depends on its past-editable flag, which
 * editablePastMap remembers under both the id and the internal id. The write methods check for
 * duplicates or changes first and then audit each insert, update or delete against the caller's
 * security DTO.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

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
 * A sql based DAO for persistent Dimension objects. Caches by primary
 * key, but not by internal key;
 */
public final class DimensionFactory extends TypicalSlowlyChangingEntityFactory {

    /**
     * Column names within the DIMENSION table.
     */
    private static final String[] COLUMNS = {
        "DIMENSION_RK",
        "REVISION",
        "DIM_INTERNAL_RK",
        "DIM_TYPE_RK",
        "DIMENSION_CD",
        "DEFLT_HIERARCHY_RK",
        "EDITABLE_FLG",
        "EDITABLE_PAST_FLG",
        "IS_HIDDEN",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"};

    /**
     * 1-based positions in COLUMNS, used both for ResultSet getters and as column selectors;
     * findCodesAndIntDimTypeIds subtracts 1 to index the zero-based columns array.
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
     * Filter column sets handed to find, exists, delete and the cache; the order of values passed
     * alongside must match the order of positions here.
     */
    private static final int[] DIM_COLS = {
        DIM_ID};
    private static final int[] INT_DIM_COLS = {
        INT_DIM_ID};
    private static final int[] CODE_COLS = {
        CODE};
    private static final int[] DIM_TYPE_COLS = {
        DIM_TYPE_ID};
    private static final int[] INT_DIM_DIM_TYPE_COLS = {
        INT_DIM_ID, DIM_TYPE_ID};
    private static final int[] DIM_TYPE_CODE_COLS = {
        DIM_TYPE_ID, CODE};

    /**
     * Built during static initialization, after COLUMNS above has been assigned; moving it above
     * COLUMNS would hand the constructor a null column list.
     */
    private static final DimensionFactory singleton = new DimensionFactory();

    public static DimensionFactory getInstance() {
        return singleton;
    }

    /**
     * Maps both DimensionID and Integer internal ids to the stored past-editable flag, so one
     * query answers later lookups by either key.
     */
    private final Map editablePastMap = Collections.
            synchronizedMap(new HashMap());

    /**
     * Id cache keyed on DIMENSION_RK; the override keeps past-editable dimensions out of the
     * cache.
     */
    final KeyedSlowlyChangingEntityCache cacheById =
            new KeyedSlowlyChangingEntityCache("DimensionById", this, DIM_COLS,
            new HashMap(), 8 * 2, 8 * 4) {

        // When the key found no entity, isPastEditable decides; it answers true for an id with no
        // row, so that absence is not cached.
        protected boolean isCachable(Object key, Object entity) {
            if (entity == null) {
                DimensionID id = (DimensionID) key;
                return !isPastEditable(id);
            }
            Dimension dim = (Dimension) entity;
            return !dim.editablePast;
        }
    };

    /**
     * Passes the table, its columns and the positions of the revision and validity columns, then
     * runs init() once the superclass is set up.
     */
    private DimensionFactory() {
        super("DIMENSION", COLUMNS, REVISION, "odcs/dimension", REVISION,
                CREATED, RETIRED);
        init();
    }

    /**
     * Reads by position, so the result set must list columns in COLUMNS order.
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
     * Binds values one after another in COLUMNS order; the default hierarchy goes through setId,
     * while the other int fields use setInt.
     */
    protected void bindEntity(Object obj, DBRequest request) throws SQLException {
        Dimension dim = (Dimension) obj;
        request.setInt(dim.id);
        request.setInt(dim.revision);
        request.setInt(dim.intDimId);
        request.setInt(dim.dimTypeId);
        request.setString(dim.code);
        request.setId(dim.dfltHierId);
        request.setBoolean(dim.editable);
        request.setBoolean(dim.editablePast);
        request.setBoolean(dim.hidden);
        request.setTimestamp(dim.created);
        request.setTimestamp(dim.retired);
    }

    /**
     * Binds a single column chosen by its 1-based position; a position outside 1..11 throws
     * IllegalStateException.
     */
    protected void bindEntityField(Object obj, int col, DBRequest request) throws SQLException {
        Dimension dim = (Dimension) obj;
        switch (col) {
            case DIM_ID:
                request.setInt(dim.id);
                break;
            case REVISION:
                request.setInt(dim.revision);
                break;
            case INT_DIM_ID:
                request.setInt(dim.intDimId);
                break;
            case DIM_TYPE_ID:
                request.setInt(dim.dimTypeId);
                break;
            case CODE:
                request.setString(dim.code);
                break;
            case DFLT_HIER_ID:
                request.setId(dim.dfltHierId);
                break;
            case EDITABLE:
                request.setBoolean(dim.editable);
                break;
            case EDITABLE_PAST:
                request.setBoolean(dim.editablePast);
                break;
            case HIDDEN:
                request.setBoolean(dim.hidden);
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

    /**
     * If no internal id was supplied, derives one as the negated new id, e.g. id 42 gets intDimId
     * -42, so the two ranges do not collide as long as real internal ids are positive.
     */
    protected void setId(Object obj, int id) {
        Dimension dim = (Dimension) obj;
        dim.id = id;
        if (dim.intDimId == 0) {
            dim.intDimId = -id;
        }
    }

    /**
     * Checks the map first, then runs a one-row query by id. A missing row yields true, but that
     * default is not stored, so later calls query again.
     */
    boolean isPastEditable(DimensionID id) {
        Boolean pastEditable = (Boolean) editablePastMap.get(id);
        if (pastEditable == null) {
            ArrayList find = super.find(DIM_COLS, id, 1, " LIMIT 1");
            if (find.size() == 0) {
                pastEditable = Boolean.TRUE;
            } else {
                Dimension dim = (Dimension) find.get(0);
                pastEditable = putInEditablePastMap(dim);
            }
        }
        return pastEditable.booleanValue();
    }

    /**
     * Stores the flag under both keys, so after one lookup either overload of isPastEditable
     * answers from the map.
     */
    private Boolean putInEditablePastMap(Dimension dim) {
        Boolean pastEditable;
        pastEditable = dim.editablePast;
        editablePastMap.put(new DimensionID(dim.id), pastEditable);
        editablePastMap.put(new Integer(dim.intDimId), pastEditable);
        return pastEditable;
    }

    /**
     * Same as the id overload, keyed and queried by internal id.
     */
    boolean isPastEditable(Integer intDimId) {
        Boolean pastEditable = (Boolean) editablePastMap.get(intDimId);
        if (pastEditable == null) {
            ArrayList find = super.find(INT_DIM_COLS, intDimId, 1, " LIMIT 1");
            if (find.size() == 0) {
                pastEditable = Boolean.TRUE;
            } else {
                Dimension dim = (Dimension) find.get(0);
                pastEditable = putInEditablePastMap(dim);
            }
        }
        return pastEditable.booleanValue();
    }

//////
// Dimension Alias
//////

    public ArrayList findAliases(Dimension dim, Timestamp at) {
        // Loads every dimension that shares this internal id at the given time, then removes the
        // dimension itself, leaving only its aliases.
        uncachedQueryCount.increment();
        ArrayList dims = (ArrayList) find(INT_DIM_COLS, new int[]{dim.intDimId}, at, 10).val;
        dims.remove(dim);
        return dims;
    }

    /**
     * Counts distinct DIMENSION_RK values for the internal id. The overridden SQL has no time
     * condition, so revisions at any time count, and each id is counted once.
     */
    public int getDimCount(Integer intDimId) {
        CountQuery q = new CountQuery(INT_DIM_COLS, intDimId) {
            protected void genSQL(StringBuffer b) {
                b.append("SELECT COUNT(DISTINCT ").append(columns[0]).append(") FROM ").append(table);
                if (cols.length > 0) {
                    b.append(" WHERE ");
                    appendParams(b, cols, vals);
                }
            }
        };
        return q.count();
    }

    /**
     * The values follow INT_DIM_DIM_TYPE_COLS order: internal id first, then type id.
     */
    public ArrayList findAliases(int dimTypeId, int intDimId, Timestamp at) {
        return (ArrayList) find(INT_DIM_DIM_TYPE_COLS, new int[]{intDimId, dimTypeId}, at, 1).val;
    }

//////
// Find Methods
//////

    public Dimension get(DimensionID id, Timestamp at) {
        return (Dimension) cacheById.get(id, at);
    }

    public String getLabel(DimensionID id) {
        // Dereferences the current revision directly; it has no null check of its own.
        return get(id, Now.getTimestamp()).getLabel();
    }

    public String getCode(DimensionID id) {
        return get(id, Now.getTimestamp()).getCode();
    }

    /**
     * Joins dimensions to dimension types and groups by internal id to get one row per requested
     * internal id. The result maps each internal id to {code, Integer taken from the type table's
     * seventh column}. Requested ids with no row get no key. Any failure is rethrown unchecked.
     */
    public HashMap findCodesAndIntDimTypeIds(final Integer[] intDimIds) {
        try {
            DimensionTypeFactory dimTypeFac = DimensionTypeFactory.getInstance();

            // column indexes into the columns arrays are zero based
            StringBuffer b = new StringBuffer();
            b.append("SELECT dim.");
            b.append(columns[INT_DIM_ID - 1]);
            b.append(',');
            b.append("dim.");
            b.append(columns[CODE - 1]);
            b.append(',');
            b.append("dt.");
            b.append(dimTypeFac.columns[6]);
            b.append(" FROM ");
            b.append(table);
            b.append(" AS dim,");
            b.append(dimTypeFac.table);
            b.append(" AS dt WHERE dim.");
            b.append(columns[INT_DIM_ID - 1]);
            appendParamsByValue(b, intDimIds);
            b.append(" AND dim.");
            b.append(columns[DIM_TYPE_ID - 1]);
            b.append("=dt.");
            b.append(dimTypeFac.columns[0]);
            b.append(" GROUP BY dim.");
            b.append(columns[INT_DIM_ID - 1]);
            final HashMap map = new HashMap();
            // resolve drains the result set into the captured map and records the number of keys
            // as the row count.
            new CollectionQuery(b.toString(), intDimIds, null) {
                protected void resolve() throws SQLException {
                    while (rs.next()) {
                        int i = 1;
                        int intDimId = rs.getInt(i++);
                        String code = rs.getString(i++);
                        int intDimTypeId = rs.getInt(i++);
                        Object[] results = new Object[]{code, new Integer(intDimTypeId)};
                        map.put(new Integer(intDimId), results);
                    }
                    stats.setRowCount(map.size());
                }
            }.execute();
            return map;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Dimension find(DimensionID id, Timestamp at) {
        return (Dimension) cacheById.find(id, at);
    }

    public ArrayList find(Timestamp at) {
        return (ArrayList) find(at, 128).val;
    }

    /**
     * Returns results aligned with the input order: a code with no row gives null, and a repeated
     * code repeats its dimension. For example, codes {"A","B"} where only B exists give [null,
     * dimB].
     */
    public ArrayList find(String[] codes, Timestamp at) {
        uncachedQueryCount.increment();
        ArrayList dims = (ArrayList) find(CODE_COLS, codes, at, codes.length).val;
        HashMap map = CollectionUtil.toMap(dims, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
        ArrayList results = new ArrayList(codes.length);
        for (int i = 0; i < codes.length; i++) {
            results.add(map.get(codes[i]));
        }
        return results;
    }

    public Dimension find(String code, Timestamp at) {
        return (Dimension) super.find1(CODE_COLS, code, at);
    }

    public ArrayList find(DimensionTypeID dimTypeId, Timestamp at) {
        uncachedQueryCount.increment();
        return (ArrayList) find(DIM_TYPE_COLS, dimTypeId, at, 16).val;
    }

    public int getIntDimId(DimensionID id, Timestamp at) {
        Dimension dim = get(id, at);
        return dim.intDimId;
    }

    /**
     * Tries the cache at the current time and, if it yields null, falls back to a one-row query on
     * the id alone. affirmNotNull is then called on the result, which is dereferenced.
     */
    public int getIntDimId(DimensionID id) {
        Dimension dim = (Dimension) cacheById.find(id, Now.getTimestamp(), false);
        if (dim == null) {
            dim = (Dimension) find1(DIM_COLS, id, " LIMIT 1");
            affirmNotNull(dim, id);
        }
        return dim.intDimId;
    }

    /**
     * Same lookup path as getIntDimId, returning the type id.
     */
    public int getDimTypeId(DimensionID id) {
        Dimension dim = (Dimension) cacheById.find(id, Now.getTimestamp(), false);
        if (dim == null) {
            dim = (Dimension) find1(DIM_COLS, id, " LIMIT 1");
            affirmNotNull(dim, id);
        }
        return dim.dimTypeId;
    }

    /**
     * One cached lookup per id, in input order.
     */
    public Dimension[] get(DimensionID[] ids, Timestamp at) {
        Dimension[] results = new Dimension[ids.length];
        for (int i = 0; i < ids.length; i++) {
            results[i] = get(ids[i], at);
        }
        return results;
    }

    public Dimension[] find(DimensionID[] ids, Timestamp at) {
        Dimension[] results = new Dimension[ids.length];
        for (int i = 0; i < ids.length; i++) {
            results[i] = find(ids[i], at);
        }
        return results;
    }

    /**
     * Queries by internal id, then replaces each Dimension in the list with its id, in place.
     */
    public ArrayList getDimIds(Integer intDimId, Timestamp at) {
        uncachedQueryCount.increment();
        ArrayList dims = (ArrayList) find(INT_DIM_COLS, intDimId, at, 4).val;
        CollectionUtil.transform(dims, Dimension.idTransform);
        return dims;
    }

    /**
     * Sorted by type, then internal id.
     */
    public ArrayList findLasts(DimensionTypeID dimTypeId) {
        int[] orderCols = new int[]{DIM_TYPE_ID, INT_DIM_ID};
        return findLasts(DIM_TYPE_COLS, dimTypeId, orderCols, 128);
    }

    /**
     * Fills results at the index of each matching input id. onNew does nothing, so an id with no
     * row leaves null at its index.
     */
    public DimensionTypeID[] getDimTypeIds(DimensionID[] ids) {
        final DimensionTypeID[] results = new DimensionTypeID[ids.length];
        new ForcedOrderFind(DIM_COLS, ids, DIM_ID, Arrays.asList(ids), null) {

            protected void genSQL(StringBuffer b) {
                super.genSQL(b);
            }

            // Matches on the numeric id alone.
            protected boolean isMatch(Object entity, Object val) {
                Dimension dim = (Dimension) entity;
                HasId hasId = (HasId) val;
                return dim.id == hasId.getId();
            }

            protected void onNew(int index) {
            }

            protected void onMatch(Object entity, int index) {
                Dimension dim = (Dimension) entity;
                results[index] = new DimensionTypeID(dim.dimTypeId);
            }
        }.execute();
        return results;
    }

    /**
     * Throws DuplicateException when a row with this type and code exists at the given time.
     */
    public void affirmMissing(Integer dimTypeId, String code, Timestamp at) {
        uncachedQueryCount.increment();
        if (exists(DIM_TYPE_CODE_COLS, new Object[]{dimTypeId, code}, at)) {
            throw new DuplicateException("a dimension with " + "CODE \"" + code + "\" already exists (" + "as of \"" + at + "\")");
        }
    }

//////
// Persist Methods
//////

    public void create(Dimension dim, SecurityDTO userDTO) {
        // The duplicate check runs before the insert and the audit after it, so a duplicate is
        // neither inserted nor audited.
        affirmMissing(new Integer(dim.dimTypeId), dim.code, Now.getTimestamp());
        super.create(dim);
        auditInsert(dim, userDTO);
    }

    /**
     * Compares against the current stored revision. Returns 0 with no write and no audit when
     * nothing changed; otherwise returns what update(dim) reports.
     */
    public int update(Dimension dim, SecurityDTO userDTO) {
        Dimension was = get(new DimensionID(dim.id), Now.getTimestamp());
        int n = 0;
        if (was.hasChanged(dim)) {
            n = update(dim);
            auditUpdate(was, dim, userDTO);
        }
        return n;
    }

    /**
     * Builds placeholder Dimensions that carry only the id, one per input, wrapped in an event
     * with code 3.
     */
    private DBEvent newDeleteEvent(final Collection idColl) {
        ArrayList dims = new ArrayList(idColl.size());
        for (Iterator j = idColl.iterator(); j.hasNext(); ) {
            Dimension dim = new Dimension();
            HasId id = (HasId) j.next();
            dim.id = id.getId();
            dims.add(dim);
        }
        return new DBEvent(3, dims);
    }

    /**
     * Deletes by id and then audits the event's entities, so the audit follows the delete.
     */
    public int deleteById(final Collection idColl, boolean cascade, SecurityDTO userDTO) {
        DBEvent event = newDeleteEvent(idColl);
        int n = delete(DIM_COLS, idColl, event, cascade);
        auditDelete(event.getEntities(), userDTO);
        return n;
    }

    /**
     * Turns the specified entities into codes via CODE_TRANSFORM and pairs them with the type id
     * to match DIM_TYPE_CODE_COLS.
     */
    private HashMap findLasts(DimensionTypeID id, Collection specifiedColl) {
        Object[] specified = CollectionUtil.toArray(specifiedColl, TypicalSlowlyChangingEntity.CODE_TRANSFORM);

        Object[] vals = {id, specified};
        return getLastsMap(DIM_TYPE_CODE_COLS, vals);
    }

    /**
     * Loads the last revisions for the given codes and runs the ETL against them.
     */
    public void etl(DimensionTypeID id, Collection specifiedColl, SecurityDTO userDTO) {
        HashMap lastMap = findLasts(id, specifiedColl);
        new TypicalSlowlyChangingETL(specifiedColl, lastMap, userDTO) {

            // Copies the internal id from the last revision onto the entity being inserted, so the
            // new revision keeps that internal id.
            protected void insert() {
                int intDimId = ((Dimension) last).intDimId;
                ((Dimension) e).intDimId = intDimId;
                super.insert();
            }
        }.execute(userDTO);
    }

    /**
     * Looks up by code alone at the current time. Creates the dimension and returns 0 when none
     * exists. Otherwise it copies the id, internal id and revision from the existing row so the
     * comparison and update target that row. Returns 1 only when it updated.
     */
    public int define(Dimension dim, SecurityDTO userDTO) {
        Dimension was = find(dim.code, Now.getTimestamp());
        if (was == null) {
            create(dim, userDTO);
            return 0;
        }
        dim.id = was.id;
        dim.intDimId = was.intDimId;
        dim.revision = was.revision;
        if (was.hasChanged(dim)) {
            update(dim);
            auditUpdate(was, dim, userDTO);
            return 1;
        }
        return 0;
    }

    /**
     * Throws the given throwable as it is, without wrapping. T is inferred as an unchecked type at
     * the call site and the cast is erased. The declared return lets callers write "throw
     * rethrow(th)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
