/*
 * Maps rows of the VCUBE_PROPERTY table to VCubePropertyValue objects and writes them back with
 * per-row revisions. Reads for a vcube go through an EntityCache keyed by the vcube column, which
 * loads every row of that vcube ordered by property and then locale. set compares a batch of
 * changes with those cached rows, sorts each change into an insert, update or delete, runs the
 * writes and then audits them. A listener on property events reports, for events of type 3, the
 * vcubes that hold values of the affected properties.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class VCubePropertyValueFactory extends VersionedEntityFactory {

    /**
     * The order here is the column order: positions 1 to 5 match the constants below and the order
     * in which bindEntity binds parameters.
     */
    private static final String[] COLUMNS = new String[] {
            "VCUBE_RK",
            "PROPERTY_RK",
            "LOCALE_RK",
            "REVISION",
            "PROPERTY_VALUE"
    };

    /**
     * 1-based positions, used as ResultSet column indexes in getEntity and as field selectors in
     * bindEntityField; subtract one to index COLUMNS.
     */
    private static final int VCUBE_ID = 1;
    private static final int PROP_ID = 2;
    private static final int LOCALE_ID = 3;
    private static final int REVISION = 4;
    private static final int VALUE = 5;

    private static final int[] VCUBE_ID_COLS = new int[] { VCUBE_ID };
    private static final int[] PROP_COLS = new int[] { PROP_ID };

    /**
     * Built when the class loads, so the constructor and its listener registration run once per
     * loaded class.
     */
    private static final VCubePropertyValueFactory singleton =
        new VCubePropertyValueFactory();

    public static VCubePropertyValueFactory getInstance() {
        return singleton;
    }

    private VCubePropertyValueFactory() {
        // LOCALE_ID (3) is passed as the primary key count, so vcube, property and locale form the
        // key; REVISION (4) becomes revisionColumn 3, which is not below the key count, so key
        // conditions also match the revision.
        super("VCUBE_PROPERTY", COLUMNS, LOCALE_ID, null, REVISION);
        init();
        // The listener casts every event to PropertyChangeEvent, so it relies on
        // PropertyEventManager delivering only that type.
        PropertyEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection crs) {
                VCubePropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent)e, crs);
            }
        });
    }

    /**
     * Reads by position, so the query must return the columns in COLUMNS order.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        VCubePropertyValue vpv = new VCubePropertyValue();
        vpv.vcubeId = rs.getInt(VCUBE_ID);
        vpv.propId = rs.getInt(PROP_ID);
        vpv.localeId = rs.getInt(LOCALE_ID);
        vpv.revision = rs.getInt(REVISION);
        vpv.value = rs.getString(VALUE);
        return vpv;
    }

    protected void bindEntity(Object o, DBRequest req) throws SQLException {
        VCubePropertyValue vpv = (VCubePropertyValue)o;
        req.setInt(vpv.vcubeId);
        req.setInt(vpv.propId);
        req.setInt(vpv.localeId);
        req.setInt(vpv.revision);
        // The value must be non-null here; set only sends changes with a value to insert and
        // update.
        req.setString(vpv.value.toString());
    }

    protected void bindEntityField(Object o, int index, DBRequest req) throws SQLException {
        VCubePropertyValue vpv = (VCubePropertyValue)o;
        switch (index) {
        case VCUBE_ID:
            req.setInt(vpv.vcubeId);
            break;

        case PROP_ID:
            req.setInt(vpv.propId);
            break;

        case LOCALE_ID:
            req.setInt(vpv.localeId);
            break;

        case REVISION:
            req.setInt(vpv.revision);
            break;

        case VALUE:
            req.setString(vpv.value.toString());
            break;

        default:
            // Any index outside 1 to 5 is rejected.
            throw new IllegalStateException();
        }
    }

    /**
     * Yields "... ORDER BY PROPERTY_RK,LOCALE_RK ASC"; ASC binds only to the locale column, and
     * the property column sorts ascending by SQL default.
     */
    protected void appendToQueryWhereClause(StringBuffer sql) {
        super.appendToQueryWhereClause(sql);
        sql.append(" ORDER BY ");
        sql.append(columns[PROP_ID-1]);
        sql.append(',');
        sql.append(columns[LOCALE_ID-1]);
        sql.append(" ASC");
    }

    /**
     * Each cache entry is the array of all property values of one vcube, stored under the VCubeID
     * passed to find.
     */
    private final EntityCache cache = new EntityCache(
        "VCubeProperty", this, VCUBE_ID_COLS, new HashMap(), 16, 256
    ) {
        // Hands on the VCubeID of the changed row rather than the row, since entries are keyed by
        // vcube.
        protected void entityChanged(Object x) {
            VCubePropertyValue vpv = (VCubePropertyValue)x;
            super.entityChanged(new VCubeID(vpv.vcubeId));
        }

        protected Object load(Object k) {
            // Loads every row whose vcube column equals k and returns a typed array, so find can
            // cast the cached entry.
            ArrayList a = VCubePropertyValueFactory.this.find(keyCols, k, 16);
            return a.toArray(new VCubePropertyValue[a.size()]);
        }
    };

    /**
     * Events of any type other than 3 leave crs untouched. Each stored row for one of the event's
     * properties adds a VCubeID, so a vcube with several such values is added several times.
     */
    void vetoableODCSChange(PropertyChangeEvent e, Collection crs) {
        switch(e.getType()) {
        case 3  :
            break;
        default  :
            return;
        }
        ArrayList a = super.find(PROP_COLS, e.getPropertyIds(), 32);
        for (int i=0; i<a.size(); i++) {
            VCubePropertyValue vpv = (VCubePropertyValue)a.get(i);
            crs.add(new VCubeID(vpv.vcubeId));
        }
    }

    public void create(VCubePropertyValue[] vpvs) {
        create(Arrays.asList(vpvs));
    }

    /**
     * Goes through VersionedEntityFactory.create, which sets every revision to 1 before writing.
     */
    public void create(Collection vpvs) {
        super.create(vpvs);
    }

    /**
     * Copies the rows of the source vcube to the result vcube, matching on the vcube column only.
     */
    public void copy(VCubeID sourceId, VCubeID resultId) {
        copy(VCUBE_ID_COLS, sourceId, resultId, null);
    }

    public VCubePropertyValue[] find(VCubeID vcubeId, LocaleID[] localeIds) {
        // The locales are not used as a filter; the cached values of all locales are returned.
        ObjectUtil.touch(localeIds);
        return(VCubePropertyValue[])cache.find(vcubeId);
    }

    /**
     * Diffs the changes against the cached rows. A null value deletes the stored row and is
     * dropped if none exists. A change with no stored row is inserted at revision 1. A change that
     * hasChanged reports as different is updated. Unchanged rows are skipped. Example: stored
     * p1=a, p2=b; changes p1=null, p2=b, p3=c give one delete (p1), no update and one insert (p3).
     */
    public void set(VCubeID vcubeId, VCubePropertyValue[] changes, SecurityDTO secDto) {
        HashMap old = CollectionUtil.toMap(Arrays.asList(find(vcubeId, null)));
        PropertyFactory pf = PropertyFactory.getInstance();
        // One PropertyID is reused for every property code lookup, with its id reset before each
        // use.
        PropertyID pid = new PropertyID();
        ArrayList upserts = new ArrayList(changes.length);
        ArrayList updates = new ArrayList(changes.length);
        ArrayList deletes = new ArrayList(changes.length);
        HashMap audits = new HashMap(changes.length);
        for (int i=0; i<changes.length; i++) {
            VCubePropertyValue c = changes[i];
            // Every change must belong to vcubeId; this is checked only when assertions are
            // enabled.
            assert c.vcubeId == vcubeId.intValue();
            VCubePropertyValue o = (VCubePropertyValue)old.get(c);
            if (c.value == null) {            // DELETES
                if (o != null) {
                    // The delete carries the stored revision because VersionedDelete adds it to
                    // the key match.
                    c.revision = o.revision;
                    deletes.add(c);
                    AuditRecordDTO audit = getAuditRecord(audits, c);
                    pid.setId(c.propId);
                    audit.add(newAuditEntry(pf.getCode(pid), o.value, null));
                }
            }
            else if (o == null) {            // INSERTS
                c.revision = 1;
                upserts.add(c);
                AuditRecordDTO audit = getAuditRecord(audits, c);
                pid.setId(c.propId);
                audit.add(newAuditEntry(pf.getCode(pid), null, c.value));
            }
            else if (o.hasChanged(c)) {        // UPDATES
                // The stored revision is the one VersionedUpdate binds as the expected old value,
                // writing that value plus one.
                c.revision = o.revision;
                updates.add(c);
                AuditRecordDTO audit = getAuditRecord(audits, c);
                pid.setId(c.propId);
                audit.add(newAuditEntry(pf.getCode(pid), o.value, c.value));
            }
        }
        // Audits are written only after the insert, update and delete calls have all returned.
        insert(upserts);
        update(updates);
        delete(deletes);
        auditUpdates(new ArrayList(audits.values()), secDto);
    }

    /**
     * Creates the audit record for a change on first use and reuses it for later changes that the
     * map treats as the same key.
     */
    private AuditRecordDTO getAuditRecord(HashMap m, VCubePropertyValue x) {
        AuditRecordDTO a = (AuditRecordDTO)m.get(x);
        if (a == null) {
            a = newAuditRecord("odcs/vcube", x.getObjectId(), null);
            m.put(x, a);
        }
        return a;
    }

    /**
     * Builds one placeholder row per id with only vcubeId set and wraps them in a DBEvent of type
     * 3.
     */
    private DBEvent newDeleteEvent(Collection vcubeIds) {
        ArrayList a = new ArrayList(vcubeIds.size());
        for (Iterator i = vcubeIds.iterator(); i.hasNext();) {
            VCubePropertyValue vpv = new VCubePropertyValue();
            vpv.vcubeId = ((HasId)i.next()).getId();
            a.add(vpv);
        }
        DBEvent e = new DBEvent(3, a);
        return e;
    }

    /**
     * Deletes every row of the given vcubes by the vcube column, passing an event built from the
     * same ids.
     */
    public void deleteByVCube(Collection coll) {
        delete(VCUBE_ID_COLS, coll, newDeleteEvent(coll));
    }
}
