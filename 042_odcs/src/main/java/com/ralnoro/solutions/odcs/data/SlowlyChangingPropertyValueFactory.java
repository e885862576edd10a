/*
 * Maps rows of a slowly changing property-value table to SlowlyChangingPropertyValue objects by
 * fixed column position, and writes edits to that table. set loads the latest row per property
 * value with findLasts, compares each incoming value with it, and then performs inserts, updates
 * and deletes in that order. It records one audit record per affected value and writes them all at
 * the end. The constructor registers a listener with the property event manager, so every concrete
 * subclass can also veto property changes through getVeto.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

public abstract class SlowlyChangingPropertyValueFactory extends SlowlyChangingEntityFactory {

    /**
     * One-based column positions, used both as JDBC result-set and bind indices and as indexes
     * into the inherited columns array; bindEntity and toEntity depend on this exact order.
     */
    private static final int
        ID               = 1,
        PROP_ID          = 2,
        LOCALE_ID        = 3,
        REVISION         = 4,
        VALUE            = 5,
        CREATED          = 6,
        RETIRED          = 7;

    private static final int[]
        ID_COLS   = new int[] { ID },
        PROP_COLS = new int[] { PROP_ID };


    /**
     * The superclass receives REVISION, null, REVISION, CREATED and RETIRED as column positions;
     * cols must list the table columns in the order of the constants above.
     */
    protected SlowlyChangingPropertyValueFactory(String table, String[] cols) {

        super(table, cols, REVISION, null, REVISION, CREATED, RETIRED);

        // Registration happens once per constructed factory, and the listener keeps a reference to
        // this instance through the enclosing-instance call.
        PropertyEventManager.getInstance().addListener( new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
                SlowlyChangingPropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent) e, vetos);
            }
        });
    }


    /**
     * Called once for each row found by vetoableODCSChange; whatever it returns is added to the
     * veto collection unchanged, including null.
     */
    protected abstract Object getVeto(Object o);


    protected final void toEntity(ResultSet rs, SlowlyChangingPropertyValue pv) throws SQLException {
        pv.entityId = rs.getInt(ID);
        pv.propId   = rs.getInt(PROP_ID);
        pv.localeId = rs.getInt(LOCALE_ID);
        pv.revision = rs.getInt(REVISION);
        pv.value    = rs.getString(VALUE);
        pv.created  = getTimestamp(rs, CREATED);
        pv.retired  = getTimestamp(rs, RETIRED);
    }


    /**
     * Binds all seven columns in constant order, ID through RETIRED. value must be non-null
     * because toString is called on it; set only sends non-null values to insert and update.
     */
    protected final void bindEntity(Object o, DBRequest dbr) throws SQLException {
        SlowlyChangingPropertyValue pv = (SlowlyChangingPropertyValue) o;
        dbr.setInt(pv.entityId);
        dbr.setInt(pv.propId);
        dbr.setInt(pv.localeId);
        dbr.setInt(pv.revision);
        dbr.setString(pv.value.toString());
        dbr.setTimestamp(pv.created);
        dbr.setTimestamp(pv.retired);
    }


    /**
     * Binds a single column by its position constant; any index outside 1 to 7 throws
     * IllegalStateException.
     */
    protected final void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        SlowlyChangingPropertyValue pv = (SlowlyChangingPropertyValue) o;
        switch (index) {
            case ID:
                dbr.setInt(pv.entityId);
                break;
            case PROP_ID:
                dbr.setInt(pv.propId);
                break;
            case LOCALE_ID:
                dbr.setInt(pv.localeId);
                break;
            case REVISION:
                dbr.setInt(pv.revision);
                break;
            case VALUE:
                dbr.setString(pv.value.toString());
                break;
            case CREATED:
                dbr.setTimestamp(pv.created);
                break;
            case RETIRED:
                dbr.setTimestamp(pv.retired);
                break;
            default:
                throw new IllegalStateException();
        }
    }


    /**
     * Appends the ordering after the superclass clause, so rows come back sorted by the ID column
     * ascending.
     */
    protected void appendToQueryWhereClause(StringBuffer sb) {
        super.appendToQueryWhereClause(sb);
        sb.append(" ORDER BY ").append(columns[ID]).append(" ASC");
    }


    /**
     * Runs the superclass find-lasts query for the ID column of id and keys each row by itself in
     * a TreeMap. Lookups then match any value that compares equal under
     * SlowlyChangingPropertyValue's ordering. If two rows compare equal, the later row replaces
     * the earlier one's value, and the logged row count is taken after that merge.
     */
    private TreeMap findLasts(BaseEntityID id) {

        final String sql = getFindLastsSQL(ID_COLS, id).toString();
        final TreeMap map = new TreeMap();

        Query query = new Query(sql, id) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    SlowlyChangingPropertyValue hpv = (SlowlyChangingPropertyValue) SlowlyChangingPropertyValueFactory.this.getEntity(rs);
                    map.put(hpv, hpv);
                }
                stats.setRowCount(map.size());
            }
        };
        query.execute();

        return map;
    }


    public final void create(Collection entities) {
        super.create(entities);
    }


    public final void copy(BaseEntityID srcId, BaseEntityID tgtId, Timestamp asof) {
        copy(ID_COLS, srcId, tgtId, asof, null);
    }


    /**
     * Compares each incoming value with its latest stored row. A null value with a current row
     * becomes a delete audited as old to null; a null value with no row or a retired row does
     * nothing. A new value with no row inserts revision 1. A changed value on a current row
     * updates it at the same revision, and an unchanged value is skipped. A value on a retired row
     * inserts the next revision, so revision 3 retired gives 4.
     */
    public final void set(BaseEntityID id, SlowlyChangingPropertyValue[] pvs, SecurityContext sec) {

        TreeMap lasts = findLasts(id);

        PropertyFactory propFactory = PropertyFactory.getInstance();
        // One PropertyID is reused and reset before every code lookup, rather than creating a new
        // one for each value.
        PropertyID propId = new PropertyID();

        ArrayList inserts = new ArrayList(pvs.length);
        ArrayList updates = new ArrayList(pvs.length);
        ArrayList deletes = new ArrayList(pvs.length);
        HashMap audits = new HashMap(pvs.length);

        for (int i=0; i < pvs.length; i++ ) {

            SlowlyChangingPropertyValue hpv  = pvs[i];
            SlowlyChangingPropertyValue last = (SlowlyChangingPropertyValue) lasts.get(hpv);

            if (hpv.value == null) {
                if (last != null && last.isCurrent()) {
                    deletes.add(hpv);
                    AuditRecordDTO audit = getAuditRecord(audits, hpv);
                    propId.setId(hpv.propId);
                    String code = propFactory.getCode(propId);
                    audit.add(newAuditEntry(code, last.value, null));
                }
            } else {
                if (last == null) {
                    hpv.revision = 1;
                    inserts.add(hpv);
                    AuditRecordDTO audit = getAuditRecord(audits, hpv);
                    propId.setId(hpv.propId);
                    String code = propFactory.getCode(propId);
                    audit.add(newAuditEntry(code, null, hpv.value));
                } else if (last.isCurrent()) {
                    if (last.hasChanged(hpv)) {
                        hpv.revision = last.revision;
                        updates.add(hpv);
                        AuditRecordDTO audit = getAuditRecord(audits, hpv);
                        propId.setId(hpv.propId);
                        String code = propFactory.getCode(propId);
                        audit.add(newAuditEntry(code, last.value, hpv.value));
                    }
                } else {
                    hpv.revision = last.revision + 1;
                    inserts.add(hpv);
                    AuditRecordDTO audit = getAuditRecord(audits, hpv);
                    propId.setId(hpv.propId);
                    String code = propFactory.getCode(propId);
                    audit.add(newAuditEntry(code, null, hpv.value));
                }
            }

        }

        // Writes run before auditing, so a failure in insert, update or delete means auditUpdates
        // is never reached.
        insert(inserts);
        update(updates);
        delete(deletes);

        auditUpdates(audits.values(), sec);

    }


    /**
     * Creates an audit record for the value's object the first time it is seen and reuses it
     * afterwards, so all changes to entries that are equal under the HashMap go into one record.
     */
    private AuditRecordDTO getAuditRecord(HashMap audits, SlowlyChangingPropertyValue pv) {
        AuditRecordDTO audit = (AuditRecordDTO) audits.get(pv);
        if (audit == null) {
            audit = newAuditRecord(pv.getObjectTypeName(), pv.getObjectId(), null);
            audits.put(pv, audit);
        }
        return audit;
    }


    public final void deleteById(Collection ids, boolean purge) {
        delete(ID_COLS, ids, null, purge);
    }


    /**
     * Loads every row whose PROP_ID is among the event's property ids and asks getVeto for one
     * veto per row; with no matching rows nothing is added.
     */
    final void vetoableODCSChange(PropertyChangeEvent e, Collection vetos) {

        // only event type 3 is checked for vetoes
        if (e.getType() != 3) return;

        ArrayList list = new ArrayList(32);
        new CollectionQuery(PROP_COLS, e.getPropertyIds(), list).execute();

        for (int i=0; i < list.size(); i++) {
            vetos.add(getVeto(list.get(i)));
        }
    }

}
