/*
 * Persists XRateSet rows (id, revision, code, base currency member) in XRATE_SET through one
 * shared factory that reports changes under the odcs/xrate_set object type. get loads one set and
 * requires it to exist. update compares the stored set with the new one, where a changed base
 * currency raises ODCSRuntimeException. delete removes sets by id and then audits them, using
 * placeholder XRateSet objects that carry only the ids.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class XRateSetFactory extends TypicalVersionedEntityFactory {
    /** Table update events occur in this object type. */
    private static final String OBJECT_TYPE = "odcs/xrate_set";

    /**
     * Order here fixes the 1-based index constants below and the binding order in bindEntity.
     */
    private static final String[] COLUMNS = {"XRATE_SET_ID",
                                             "REVISION",
                                             "XRATE_SET_CD",
                                             "BASE_CURRENCY_MEMBER_ID"};
    private static final int SET_ID = 1;
    private static final int REVISION = 2;
    private static final int CODE = 3;
    private static final int BASE_CURR_ID = 4;
    
    /**
     * Declared after COLUMNS, because the constructor reads the array during static
     * initialization.
     */
    private static final XRateSetFactory singleton = new XRateSetFactory();
    
    /**
     * Get the single instance of this class.
     */
    public static XRateSetFactory getInstance() {
        return singleton;
    }

    
    /**
     * This constructor prevents instantiation.
     */
    private XRateSetFactory() {
        super("XRATE_SET", COLUMNS, SET_ID, OBJECT_TYPE);
        init();
    }
    
    public Object getEntity(ResultSet rs) throws SQLException {
        XRateSet set = new XRateSet();
        set.id = rs.getInt(SET_ID);
        set.revision = rs.getInt(REVISION);
        set.code = rs.getString(CODE);
        set.baseCurrencyMbrId = rs.getInt(BASE_CURR_ID);
        return set;
    }

    public void bindEntity(Object o, DBRequest dbr) throws SQLException {
        XRateSet set = (XRateSet) o;
        dbr.setInt(set.id);
        dbr.setInt(set.revision);
        // Runs on the entity before its code is read, so the code value bound next is the one left
        // after this call.
        setCodeForBinding(set);
        dbr.setString(set.code);
        dbr.setInt(set.baseCurrencyMbrId);
    }

    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        XRateSet set = (XRateSet) o;
        switch (index) {
        case SET_ID:
            dbr.setInt(set.id);
            break;
        case REVISION:
            dbr.setInt(set.revision);
            break;
        case CODE:
            dbr.setString(set.code);
            break;
        case BASE_CURR_ID:
            dbr.setInt(set.baseCurrencyMbrId);
            break;
        default:
            // Unlike the sibling factories, an unknown index here raises IllegalStateException.
            throw new IllegalStateException();
        }
    }

    public ArrayList find() {
        return find(512);
    }
    
    public XRateSet get(ExchangeRateSetID xrateSetId) {
        // affirmNotNull turns a missing set into an error, so callers never get null back.
        XRateSet set = (XRateSet) find(xrateSetId);
        affirmNotNull(set, xrateSetId);
        return set;
    }
    
    public void update(XRateSet set) {
        XRateSet prev = get(new ExchangeRateSetID(set.id));
        // hasChanged raises ODCSRuntimeException when the stored and new base currency members
        // differ.
        if (prev.hasChanged(set)) {
            update(set);
            auditUpdate(prev, set);
        }
    }

    public void update(XRateSet[] sets) {
        // Sets are handled one by one, so an exception stops the remaining ones while earlier ones
        // stay processed.
        for (int i = 0; i < sets.length; i++) {
            update(sets[i]);
        }
    }

    /**
     * Create as many phantoms as there are elements of primary keys.
     */
    private DBEvent newDeleteEvent(final Collection hasIds) {
        // Each placeholder carries only the id taken from the matching HasId, one per input
        // element and in the same order.
        final ArrayList entities = new ArrayList(hasIds.size());
        Iterator itr = hasIds.iterator();
        while (itr.hasNext()) {
            XRateSet set = new XRateSet();
            set.id = ((HasId) itr.next()).getId();
            entities.add(set);
        }
        return new DBEvent(DBEvent.DELETE, entities);
    }

    public int delete(Collection hasIds) {
        /* Intercept this method to audit the action. */
        DBEvent event = newDeleteEvent(hasIds);
        // The event is built before the delete so that it lists the ids being removed; those
        // placeholders are then audited.
        int x = delete(ID_COLS, hasIds, event);
        auditDelete(event.getEntities());
        return x;
    }
}
