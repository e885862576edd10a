/*
 * Reads and writes XRATE_SET_DIM_TYPE rows, which link an exchange-rate set to a dimension type at
 * an ordinal position, through one shared factory. getEntity builds an XRateSetDimType from a
 * result row, and bindEntity and bindEntityField bind its values in COLUMNS order.
 * vetoableODCSChange blocks deleting a dimension type that any exchange-rate set still uses.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class XRateSetDimTypeFactory extends SetDimTypeFactory {
    private static final String[] COLUMNS = {"XRATE_SET_ID",
                                             "ORDINAL",
                                             "DIM_TYPE_ID"};
    /**
     * 1-based positions that follow COLUMNS and the ResultSet column numbering.
     */
    private static final int SET_ID = 1;
    private static final int ORDINAL = 2;
    private static final int DIM_TYPE_ID = 3;

    private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };
    
    /**
     * Must follow COLUMNS, which the constructor passes to the base class while the class
     * initializes.
     */
    private static final XRateSetDimTypeFactory singleton = new XRateSetDimTypeFactory();
    
    /**
     * Get the single instance of this class.
     */
    public static XRateSetDimTypeFactory getInstance() {
        return singleton;
    }

    
    /**
     * This constructor prevents instantiation.
     */
    private XRateSetDimTypeFactory() {
        super("XRATE_SET_DIM_TYPE", COLUMNS, ORDINAL, null);
        init();
    }
    
    public Object getEntity(ResultSet rs) throws SQLException {
        XRateSetDimType setDimType = new XRateSetDimType();
        setDimType.setId = rs.getInt(SET_ID);
        setDimType.ordinal = rs.getInt(ORDINAL);
        setDimType.dimTypeId = rs.getInt(DIM_TYPE_ID);
        return setDimType;
    }
    
    public void bindEntity(Object o, DBRequest dbr) throws SQLException {
        XRateSetDimType setDimType = (XRateSetDimType) o;
        dbr.setInt(setDimType.setId);
        dbr.setInt(setDimType.ordinal);
        dbr.setInt(setDimType.dimTypeId);
    }

    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        XRateSetDimType setDimType = (XRateSetDimType) o;
        // Any index other than the three column positions raises AssertionError.
        switch (index) {
        case SET_ID:
            dbr.setInt(setDimType.setId);
            break;
        case ORDINAL:
            dbr.setInt(setDimType.ordinal);
            break;
        case DIM_TYPE_ID:
            dbr.setInt(setDimType.dimTypeId);
            break;
        default:
            throw new AssertionError();
        }
    }
    
    /**
     * Returns at once unless the event is a delete. Each row holding the deleted dimension type
     * adds its ExchangeRateSetID to vetos, once per row. For example, a set using type 4 at two
     * ordinals is added twice.
     */
    void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos) {
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;
        List list = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
        for (int i = 0; i < list.size(); i++) {
            vetos.add(new ExchangeRateSetID( ((XRateSetDimType) list.get(i)).setId));
        }
    }
}
