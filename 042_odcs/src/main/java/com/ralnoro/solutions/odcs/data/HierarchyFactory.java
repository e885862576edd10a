/*
 * Maps rows of the HIERARCHY table to Hierarchy entities, binds them back for writes, and serves
 * lookups by id, by dimension and by code. Single-id and id-array reads go through cacheById,
 * which asks isPastEditable whether a loaded entry may be kept; that answer comes from
 * DimensionFactory for the hierarchy's dimension and is memoized per id in editablePastMap.
 * Queries by dimension and code bypass the cache and bump uncachedQueryCount. The write paths
 * (create, update, deleteById, define) each write first and then record an audit entry, and define
 * also reports changes to a ChangeManager.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

    private static final String COLUMNS[] = {
        "HIERARCHY_ID", "REVISION", "HIERARCHY_CD", "INTERNAL_DIMENSION_ID",
        "HIDDEN_FLG", "VALID_FROM_DTTM", "VALID_TO_DTTM"
    };

    /**
     * One-based JDBC column positions; each must match the entry's place in COLUMNS, so adding or
     * reordering a column means renumbering these and the literal case labels in bindEntityField.
     */
    static final int HIER_ID = 1;
    private static final int REVISION = 2;
    private static final int CODE = 3;
    static final int INT_DIM_ID = 4;
    private static final int HIDDEN = 5;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;
    private static final int ID_COLS[] = {
        HIER_ID
    };
    private static final int INT_DIM_COLS[] = {
        INT_DIM_ID
    };
    private static final int INT_DIM_CODE_COLS[] = {
        INT_DIM_ID, CODE
    };

    public static HierarchyFactory getInstance() {
        return singleton;
    }

    private HierarchyFactory() {
        // Passes the table name, the column list and the REVISION, CREATED and RETIRED positions
        // to the base class. Instance fields such as cacheById are initialized after this call
        // returns and before init() runs.
        super("HIERARCHY", COLUMNS, REVISION, "odcs/hierarchy", REVISION, CREATED, RETIRED);
        init();
    }

    protected Object getEntity(ResultSet rs)
        throws SQLException
    {
        Hierarchy hier = new Hierarchy();
        hier.id = rs.getInt(HIER_ID);
        hier.revision = rs.getInt(REVISION);
        hier.code = rs.getString(CODE);
        hier.intDimId = rs.getInt(INT_DIM_ID);
        hier.hidden = rs.getBoolean(HIDDEN);
        // The two validity timestamps are read through the inherited getTimestamp helper rather
        // than rs.getTimestamp.
        hier.created = getTimestamp(rs, CREATED);
        hier.retired = getTimestamp(rs, RETIRED);
        return hier;
    }

    protected void bindEntity(Object o, com.ralnoro.solutions.odcs.data.EntityFactory.DBRequest dbr)
        throws SQLException
    {
        Hierarchy hier = (Hierarchy) o;
        // The setters take no position, so the call order must follow COLUMNS exactly.
        dbr.setInt(hier.id);
        dbr.setInt(hier.revision);
        dbr.setString(hier.code);
        dbr.setInt(hier.intDimId);
        dbr.setBoolean(hier.hidden);
        dbr.setTimestamp(hier.created);
        dbr.setTimestamp(hier.retired);
    }

    protected void bindEntityField(Object o, int field, com.ralnoro.solutions.odcs.data.EntityFactory.DBRequest dbr)
        throws SQLException
    {
        Hierarchy hier = (Hierarchy) o;
        switch(field)
        {
        // Case labels are the literal values of HIER_ID through RETIRED; any other field number
        // throws IllegalStateException.
        case 1:
            dbr.setInt(hier.id);
            break;

        case 2:
            dbr.setInt(hier.revision);
            break;

        case 3:
            dbr.setString(hier.code);
            break;

        case 4:
            dbr.setInt(hier.intDimId);
            break;

        case 5:
            dbr.setBoolean(hier.hidden);
            break;

        case 6:
            dbr.setTimestamp(hier.created);
            break;

        case 7:
            dbr.setTimestamp(hier.retired);
            break;

        default:
            throw new IllegalStateException();
        }
    }

    private Hierarchy findAnyOne(HierarchyID hierId)
    {
        // Matches on id alone with no as-of time, so it can return any revision, including a
        // retired one; it returns null when the id has no rows.
        ArrayList list = find(ID_COLS, hierId, 1, " LIMIT 1");
        return ((Hierarchy) (list.size() != 0 ? (Hierarchy) list.get(0) : null));
    }

    boolean isPastEditable(HierarchyID hierId)
    {
        return isPastEditable(hierId, null);
    }

    boolean isPastEditable(HierarchyID hierId, Hierarchy hier)
    {
        // The answer is memoized per id and never cleared here, so the first lookup decides for
        // the life of the factory. For example, the first call for id 7 loads a row and stores
        // Boolean.TRUE or FALSE, and later calls only read the map.
        Boolean b = (Boolean) editablePastMap.get(hierId);
        if(b == null)
        {
            // A caller that already holds the entity, such as the cache, passes it in and avoids a
            // query.
            if(hier == null)
                hier = findAnyOne(hierId);
            b = isPastEditable(hier);
            editablePastMap.put(hierId, b);
        }
        return b.booleanValue();
    }

    private Boolean isPastEditable(Hierarchy hier)
    {
        // An id with no row at all counts as editable.
        if(hier == null)
            return Boolean.TRUE;
        Integer intDimId = new Integer(hier.intDimId);
        DimensionFactory f = DimensionFactory.getInstance();
        return (f.isPastEditable(intDimId));
    }

    public Hierarchy get(HierarchyID hierId, Timestamp asof)
    {
        return (Hierarchy)cacheById.get(hierId, asof);
    }

    public String getLabel(HierarchyID hierId)
    {
        // Looks up the revision valid now, not at any caller-supplied time.
        return get(hierId, Now.getTimestamp()).getLabel();
    }

    public Hierarchy find(HierarchyID hierId, Timestamp asof)
    {
        return (Hierarchy)cacheById.find(hierId, asof);
    }

    public int getIntDimId(HierarchyID hierId, Timestamp asof)
    {
        return get(hierId, asof).intDimId;
    }

    public int getIntDimId(HierarchyID hierId)
    {
        // Falls back to any stored revision when none is valid now, so a retired hierarchy still
        // yields its dimension id.
        Hierarchy hier = find(hierId, Now.getTimestamp());
        if(hier == null)
            hier = getAnyOne(hierId);
        return hier.intDimId;
    }

    private Hierarchy getAnyOne(HierarchyID hierId)
    {
        ArrayList list = super.find(ID_COLS, hierId, 1, " LIMIT 1");
        return (Hierarchy)find1(list);
    }

    public Hierarchy[] get(HierarchyID hierIds[], Timestamp asof)
    {
        // The cast selects the private Object[] overload; without it this call would resolve to
        // itself.
        return get(((Object [] ) (hierIds)), asof);
    }

    public Hierarchy[] find(HierarchyID hierIds[], Timestamp asof)
    {
        Hierarchy hiers[] = new Hierarchy[hierIds.length];
        for(int i = 0; i < hierIds.length; i++)
            hiers[i] = (Hierarchy) cacheById.find(hierIds[i], asof);

        return hiers;
    }

    private Hierarchy[] get(Object objs[], Timestamp asof)
    {
        Hierarchy hiers[] = new Hierarchy[objs.length];
        for(int i = 0; i < objs.length; i++)
            hiers[i] = (Hierarchy) cacheById.get(objs[i], asof);

        return hiers;
    }

    public Hierarchy[] find(Integer intDimId, String codes[], Timestamp asof)
    {
        uncachedQueryCount.increment();
        int cols[] = {
            INT_DIM_ID, CODE
        };
        Object vals[] = {
            intDimId, codes
        };
        // One query covers every code. The rows are keyed by code and read back in input order, so
        // slot i matches codes[i] and holds null when that code has no row; codes {"A","B"} with
        // only A stored give {A, null}.
        SlowlyChangingFindResult result = find(cols, ((Object) (vals)), asof, codes.length);
        HashMap map = CollectionUtil.toMap((ArrayList)result.val, com.ralnoro.solutions.odcs.data.TypicalSlowlyChangingEntity.CODE_TRANSFORM);
        Hierarchy hiers[] = new Hierarchy[codes.length];
        for(int i = 0; i < codes.length; i++)
            hiers[i] = (Hierarchy)map.get(codes[i]);

        return hiers;
    }

    public ArrayList find(Integer intDimId, Timestamp asof)
    {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(INT_DIM_COLS, ((Object) (intDimId)), asof, 10);
        return (ArrayList)result.val;
    }

    public ArrayList find(Timestamp asof)
    {
        uncachedQueryCount.increment();
        SlowlyChangingFindResult result = find(asof, 256);
        return (ArrayList)result.val;
    }

    public void affirmMissing(Integer intDimId, String code, Timestamp asof)
    {
        uncachedQueryCount.increment();
        int cols[] = {
            INT_DIM_ID, CODE
        };
        Object vals[] = {
            intDimId, code
        };
        // Uniqueness is checked per dimension and code at the given time, so the same code may
        // exist in another dimension.
        if(exists(cols, ((Object) (vals)), asof))
        {
            throw new DuplicateException((new StringBuilder()).append("a hierarchy with CODE \"").append(code).append("\" already exists (as of \"").append(asof).append("\")").toString());
        } else
        {
            return;
        }
    }

    public void create(Hierarchy hier, SecurityContext sec)
    {
        Timestamp now = Now.getTimestamp();
        // The duplicate check runs before the insert, so a second hierarchy with the same
        // dimension and code fails with DuplicateException and nothing is written.
        affirmMissing(new Integer(hier.intDimId), hier.code, now);
        create(((Entity) (hier)));
        auditInsert(hier, sec);
    }

    public void update(Hierarchy hier, SecurityContext sec)
    {
        Hierarchy prev = get(new HierarchyID(hier.id), Now.getTimestamp());
        // The revision valid now is compared with the incoming entity; when nothing differs,
        // neither the write nor the audit happens.
        if(prev.hasChanged(hier))
        {
            update(((Entity) (hier)));
            auditUpdate(prev, hier, sec);
        }
    }

    private DBEvent newDeleteEvent(Collection hasIds)
    {
        ArrayList entities = new ArrayList(hasIds.size());
        for(Iterator itr = hasIds.iterator(); itr.hasNext();)
        {
            // Each stub carries only the id taken from the HasId, which is all the delete event
            // needs to identify the rows.
            Hierarchy hier = new Hierarchy();
            hier.id = ((HasId)itr.next()).getId();
            entities.add(hier);
        }

        return new DBEvent(3, entities);
    }

    public void deleteById(Collection hierIds, boolean purge, SecurityContext sec)
    {
        DBEvent event = newDeleteEvent(hierIds);
        // The same event supplies the audited entities, so the audit lists exactly the ids passed
        // in.
        delete(ID_COLS, hierIds, event, purge);
        auditDelete(event.getEntities(), sec);
    }

    private HashMap findLasts(Integer intDimId, Collection hiers)
    {
        // Gathers the code of every incoming hierarchy so one lookup returns the latest stored
        // rows for this dimension and those codes.
        Object codes[] = CollectionUtil.toArray(hiers, com.ralnoro.solutions.odcs.data.TypicalSlowlyChangingEntity.CODE_TRANSFORM);
        Object vals[] = {
            intDimId, codes
        };
        return getLastsMap(INT_DIM_CODE_COLS, ((Object) (vals)));
    }

    public ArrayList findLasts(Integer intDimId)
    {
        return super.findLasts(INT_DIM_COLS, ((Object) (intDimId)), 32);
    }

    public void etl(Integer intDimId, Collection hiers, SecurityContext sec)
    {
        HashMap lasts = findLasts(intDimId, hiers);
        // The ETL helper receives the incoming hierarchies together with the latest stored rows
        // found for their codes.
        com.ralnoro.solutions.odcs.data.TypicalSlowlyChangingEntityFactory.TypicalSlowlyChangingETL etl = new com.ralnoro.solutions.odcs.data.TypicalSlowlyChangingEntityFactory.TypicalSlowlyChangingETL(hiers, lasts, sec);
        etl.execute();
    }

    public void define(Integer intDimId, Hierarchy hiers[], boolean preserve, ChangeManager cm, SecurityContext sec)
    {
        for(int i = 0; i < hiers.length; i++)
            define(intDimId, hiers[i], preserve, cm, sec);

    }

    public void define(Integer intDimId, Hierarchy hier, boolean preserve, ChangeManager cm, SecurityContext sec)
    {
        String codes[] = {
            hier.code
        };
        // Matches by dimension and code as of now; the returned array holds one slot, null when no
        // such code exists.
        Hierarchy prev = find(intDimId, codes, Now.getTimestamp())[0];
        hier.intDimId = intDimId.intValue();
        if(prev == null)
        {
            create(hier);
            auditInsert(hier, sec);
            cm.create(hier);
        } else
        {
            // The stored id and revision are carried over so the update targets the existing row
            // and hasChanged compares like with like.
            hier.id = prev.id;
            hier.revision = prev.revision;
            // With preserve set, the stored hidden flag wins over the incoming one, so a
            // redefinition cannot change visibility.
            if(preserve)
                hier.hidden = prev.hidden;
            if(prev.hasChanged(hier))
            {
                update(hier);
                auditUpdate(prev, hier, sec);
                cm.update(hier);
            }
        }
    }

    /**
     * Must stay below COLUMNS and the column arrays: static fields initialize in source order, and
     * the constructor reads COLUMNS.
     */
    private static final HierarchyFactory singleton = new HierarchyFactory();
    private final Map editablePastMap = Collections.synchronizedMap(new HashMap());
    private final KeyedSlowlyChangingEntityCache cacheById = new KeyedSlowlyChangingEntityCache("Hierarchy", this, ID_COLS, new HashMap(), 16, 256) {

        // hierarchies whose past is editable are never cached
        protected boolean isCachable(Object key, Object val)
        {
            // Passes the loaded entity so deciding cachability needs no extra query for it.
            return !HierarchyFactory.this.isPastEditable((HierarchyID) key, (Hierarchy) val);
        }
    };

}
