/*
 * Stores per-entity property values as slowly changing rows of entity id, property id, locale,
 * revision, value and effective period, and reads and binds them by column position. set compares
 * each incoming value with the latest stored row for the entity and splits the values into
 * inserts, updates and deletes. It writes those, then records the old and new values in the audit
 * trail. The constructor also subscribes to property change events, so rows that use an affected
 * property can veto the change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

public abstract class SlowlyChangingPropertyValueFactory extends SlowlyChangingEntityFactory {
    /**
     * Column positions are consecutive and 1-based as JDBC expects: ID 1, PROP_ID 2, LOCALE_ID 3,
     * REVISION 4, VALUE 5, CREATED 6, RETIRED 7; toEntity, bindEntity and bindEntityField all rely
     * on this numbering.
     */
    private static final int ID = 1;
    private static final int PROP_ID = ID + 1;
    private static final int LOCALE_ID = PROP_ID + 1;
    private static final int REVISION = LOCALE_ID + 1;
    private static final int VALUE = REVISION + 1;
    private static final int CREATED = VALUE + 1;
    private static final int RETIRED = CREATED + 1;

    /**
     * Single-column key sets for the inherited queries: ID_COLS selects rows by entity id,
     * PROP_COLS by property id.
     */
    private static final int ID_COLS[] = { ID };
    private static final int PROP_COLS[] = { PROP_ID };

    protected SlowlyChangingPropertyValueFactory (String table, String columns[]) {
        // REVISION is passed both as the revision index and in the code index slot, with no code
        // column name.
        super(table, columns, REVISION, null, REVISION, CREATED, RETIRED);
        // Each factory instance registers one listener, which casts every vetoable event to
        // PropertyChangeEvent and hands it to vetoableODCSChange.
        PropertyEventManager.getInstance().addListener(
            new VetoableODCSChangeListener() {
                public void vetoableODCSChange (
                    ODCSChangeEvent evt, Collection vetoes)
                {
                    SlowlyChangingPropertyValueFactory.this.vetoableODCSChange
                        ((PropertyChangeEvent)evt, vetoes);
                }
            }
        );
    }

    protected final void toEntity (
        ResultSet rs, SlowlyChangingPropertyValue e)
        throws SQLException
    {
        // Reads by position, so the select list must follow the constant order above.
        e.entityId = rs.getInt(ID);
        e.propId = rs.getInt(PROP_ID);
        e.localeId = rs.getInt(LOCALE_ID);
        e.revision = rs.getInt(REVISION);
        e.value = rs.getString(VALUE);
        e.created = getTimestamp(rs, CREATED);
        e.retired = getTimestamp(rs, RETIRED);
    }

    protected final void bindEntity (Object o, DBRequest req)
        throws SQLException
    {
        // Values are bound positionally in column order; reordering these calls would shift each
        // value into the wrong parameter.
        SlowlyChangingPropertyValue prop = (SlowlyChangingPropertyValue)o;
        req.setInt(prop.entityId);
        req.setInt(prop.propId);
        req.setInt(prop.localeId);
        req.setInt(prop.revision);
        req.setString(prop.value.toString());
        req.setTimestamp(prop.created);
        req.setTimestamp(prop.retired);
    }

    protected final void bindEntityField
        (Object o, int column, DBRequest req)
        throws SQLException
    {
        SlowlyChangingPropertyValue prop = (SlowlyChangingPropertyValue)o;
        switch (column) {
        case ID:
            req.setInt(prop.entityId);
            break;
        case PROP_ID:
            req.setInt(prop.propId);
            break;
        case LOCALE_ID:
            req.setInt(prop.localeId);
            break;
        case REVISION:
            req.setInt(prop.revision);
            break;
        case VALUE:
            req.setString(prop.value.toString());
            break;
        case CREATED:
            req.setTimestamp(prop.created);
            break;
        case RETIRED:
            req.setTimestamp(prop.retired);
            break;
        default:
            // Any column outside 1 to 7 is rejected.
            throw new IllegalStateException();
        }
    }

    protected void appendToQueryWhereClause (StringBuffer buf) {
        super.appendToQueryWhereClause(buf);
        // Results are sorted ascending by the second name in the columns array, appended after the
        // inherited where clause.
        buf.append(" ORDER BY ").append(columns[1]).append(" ASC");
    }

    /**
     * Loads the latest stored rows for one entity id into a map keyed by the value type's natural
     * ordering, so set can find the stored counterpart of each incoming value; the row count
     * records distinct keys.
     */
    private TreeMap findLasts (BaseEntityID eId) {
        StringBuffer buf = getFindLastsSQL(ID_COLS, eId);
        final String sql = buf.toString();
        final TreeMap map = new TreeMap();
        new Query(sql, eId) {
            protected void resolve () throws SQLException {
                while (rs.next()) {
                    Object p = getEntity(rs);
                    map.put(p, p);
                }
                stats.setRowCount(map.size());
            }
        }.execute();
        return map;
    }

    public final void create (Collection vals) {
        super.create(vals);
    }
    
    public final void copy (
        BaseEntityID eId1, BaseEntityID eId2, Timestamp newCreate)
    {
        // Delegates with the ID column as the only key and no extra argument.
        copy(ID_COLS, eId1, eId2, newCreate, null);
    }

    /**
     * Inserts, updates or deletes the given property values of an entity
     * and records the changes in the audit trail.
     *
     * @param securityDTO security info
     */
    public final void set (BaseEntityID eId,
                     SlowlyChangingPropertyValue props[],
                     SecurityDTO securityDTO) {
        
        // Each incoming value is matched with the latest stored row that compares equal to it, and
        // that row decides between insert, update, delete or nothing.
        final TreeMap pLasts = findLasts(eId);
        final PropertyFactory propertyFactory = PropertyFactory.getInstance();
        // One PropertyID is reused, its id reset before each code lookup.
        final PropertyID propertyID = new PropertyID();
        
        final ArrayList inserts = new ArrayList(props.length);
        final ArrayList updates = new ArrayList(props.length);
        final ArrayList deletes = new ArrayList(props.length);
        final HashMap audits = new HashMap(props.length);

        for (int i = 0; i < props.length; ++i) {
            final SlowlyChangingPropertyValue p = (SlowlyChangingPropertyValue)props[i];
            final SlowlyChangingPropertyValue pLast =
                (SlowlyChangingPropertyValue)pLasts.get(p);
            // A null value means removal: a delete and an audit entry from the old value to null
            // are produced only when the latest row is current; otherwise the value is skipped.
            if (p.value == null) {
                if (pLast != null && pLast.isCurrent()) {
                    deletes.add(p);
                    AuditRecordDTO audit = getAuditRecord(audits, p);
                    propertyID.setId(p.propId);
                    audit.add(newAuditEntry(propertyFactory.getCode(propertyID),
                        pLast.value, null));
                }
            } else if (pLast == null) {
                // No stored row, so the value is inserted as revision 1.
                p.revision = 1;
                inserts.add(p);
                AuditRecordDTO audit = getAuditRecord(audits, p);
                propertyID.setId(p.propId);
                audit.add(newAuditEntry(propertyFactory.getCode(propertyID),
                    null, p.value));
            } else if (pLast.isCurrent()) {
                // A current row is updated under its own revision only when hasChanged reports a
                // difference; unchanged values produce no write and no audit entry.
                if (pLast.hasChanged(p)) {
                    p.revision = pLast.revision;
                    updates.add(p);
                    AuditRecordDTO audit = getAuditRecord(audits, p);
                    propertyID.setId(p.propId);
                    audit.add(newAuditEntry(propertyFactory.getCode(propertyID),
                        pLast.value, p.value));
                }
            } else {
                // The latest row is no longer current, so a new row starts one revision later,
                // e.g. a retired revision 3 gives a new row at revision 4, audited as a fresh
                // value.
                p.revision = pLast.revision + 1;
                inserts.add(p);
                AuditRecordDTO audit = getAuditRecord(audits, p);
                propertyID.setId(p.propId);
                audit.add(newAuditEntry(propertyFactory.getCode(propertyID),
                    null, p.value));
            }
        }
        // Writes run as inserts, then updates, then deletes, and the audit records are written
        // last.
        insert(inserts);
        update(updates);
        delete(deletes);
        auditUpdates(audits.values(), securityDTO);
    }
    
    /**
     * Returns the audit record for the value's key and creates it on first use, so several changes
     * sharing a key go into one record; keys are compared with the value's equals and hashCode.
     */
    private AuditRecordDTO getAuditRecord(HashMap map, SlowlyChangingPropertyValue value) {
        AuditRecordDTO record = (AuditRecordDTO)map.get(value);
        if (record == null) {
            record = newAuditRecord(value.getObjectTypeName(), value.getObjectId(), null);
            map.put(value, record);
        }
        return record;
    }

    /**
     * Deletes the rows for the given entity ids, passing notifyUI through.
     */
    public final void deleteById (Collection eIds, boolean notifyUI) {
        delete(ID_COLS, eIds, null, notifyUI);}

    /**
     * Subclasses turn a stored row found by vetoableODCSChange into the object added to the
     * vetoes.
     */
    protected abstract Object getVeto (Object prop);

    final void vetoableODCSChange
        (PropertyChangeEvent evt, Collection vetoes)
    {
        // Only events of type 3 are examined; the others return without a query.
        if (evt.getType() != 3) {
            return;
        }
        ArrayList vs = new ArrayList(32);
        // Loads every row whose property id is among the event's property ids, and each row adds
        // one veto.
        new CollectionQuery(PROP_COLS, evt.getPropertyIds(), vs).execute();
        for (int i = 0, iEnd = vs.size(); i < iEnd; ++i) {
            vetoes.add(getVeto(vs.get(i)));
        }
    }
}
