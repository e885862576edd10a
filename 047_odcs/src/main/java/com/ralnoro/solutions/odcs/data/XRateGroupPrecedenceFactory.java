/*
 * Reads and writes XRATE_GROUP_PRECEDENCE rows, each an exchange-rate group id, an ordinal and a
 * dimension type id, through one shared factory instance. getEntity fills an XRateGroupPrecedence
 * from a result row, and bindEntity and bindEntityField push its values back in COLUMNS order.
 * vetoableODCSChange stops a dimension type from being deleted while precedence rows still refer
 * to it, by naming the owning groups as vetoes.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class XRateGroupPrecedenceFactory extends RateGroupPrecedenceFactory {
    private static final String[] COLUMNS = {"XRATE_GROUP_ID",
                                             "ORDINAL",
                                             "DIM_TYPE_ID"};
    /**
     * Column positions are 1-based, matching both the COLUMNS order and JDBC ResultSet indexes.
     */
    private static final int GROUP_ID = 1;
    private static final int ORDINAL = 2;
    private static final int DIM_TYPE_ID = 3;

    private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };
    
    /**
     * Must stay below COLUMNS and the index constants, because the constructor reads them during
     * static initialization.
     */
    private static final XRateGroupPrecedenceFactory singleton = new XRateGroupPrecedenceFactory();
    
    /**
     * Get the single instance of this class.
     */
    public static XRateGroupPrecedenceFactory getInstance() {
        return singleton;
    }

    
    /**
     * This constructor prevents instantiation.
     */
    private XRateGroupPrecedenceFactory() {
        super("XRATE_GROUP_PRECEDENCE", COLUMNS, ORDINAL, null);
        init();
    }

    public Object getEntity(ResultSet rs) throws SQLException {
        XRateGroupPrecedence e = new XRateGroupPrecedence();
        e.groupId = rs.getInt(GROUP_ID);
        e.ordinal = rs.getInt(ORDINAL);
        e.dimTypeId = rs.getInt(DIM_TYPE_ID);
        return e;
    }

    public void bindEntity(Object o, DBRequest dbr) throws SQLException {
        XRateGroupPrecedence e = (XRateGroupPrecedence) o;
        dbr.setInt(e.groupId);
        dbr.setInt(e.ordinal);
        dbr.setInt(e.dimTypeId);
    }

    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        XRateGroupPrecedence e = (XRateGroupPrecedence) o;
        // Only the three known column positions are valid; any other index raises AssertionError.
        switch (index) {
        case GROUP_ID:
            dbr.setInt(e.groupId);
            break;
        case ORDINAL:
            dbr.setInt(e.ordinal);
            break;
        case DIM_TYPE_ID:
            dbr.setInt(e.dimTypeId);
            break;
        default:
            throw new AssertionError();
        }
    }

    protected String getObjectTypeName() {
        return "odcs/xrate_group";
    }

    /**
     * Only deletes are vetoed; other change types return at once. Example: deleting dimension type
     * 4 while rows (10, 0, 4) and (12, 1, 4) exist adds ExchangeRateGroupID 10 and 12. A group
     * with several rows for that type is added once per row.
     */
    void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos) {
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;
        List list = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
        for (int i = 0; i < list.size(); i++) {
            vetos.add(new ExchangeRateGroupID( ((XRateGroupPrecedence) list.get(i)).groupId));
        }
    }

}
