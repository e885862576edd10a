/*
 * Persists exchange rates in the XRATE table through a singleton built on RateFactory. Each rate
 * stores type, from-currency, to-currency and time member ids as columns plus any further member
 * ids as one comma-joined string; getEntity rebuilds them into a single mbrIds array with those
 * four first, and the binders split it the same way. Finds and deletes select by set, type and
 * time, optionally also the to-currency. The set-wide create and delete run SQL against a table
 * named by the caller, and each mutation raises a DBEvent scoped to the set id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public final class XRateFactory extends RateFactory {
    /**
     * The one-based constants below index this array; columns[0] and columns[1] are also used by
     * name in the set-wide SQL.
     */
    private final static String[] COLUMNS = {
        "XRATE_SET_RK",
        "XRATE_IDX",
        "XRATE_TYPE_MBR_RK",
        "FROM_CURRENCY_MBR_RK",
        "TO_CURRENCY_MBR_RK",
        "TIME_MBR_RK",
        "CONCAT_OPTMBR_RKS",
        "RATE"
    };

    private final static int SET_ID = 1;
    private final static int INDEX = 2;
    private final static int TYPE_MBR_ID = 3;
    private final static int FROM_MBR_ID = 4;
    private final static int TO_MBR_ID = 5;
    private final static int TIME_MBR_ID = 6;
    private final static int OPT_MBR_IDS = 7;
    private final static int RATE = 8;

    /**
     * Key for finding and deleting by set, rate type and time.
     */
    private final static int[] SET_TYPE_TIME_COLS = {SET_ID, TYPE_MBR_ID, TIME_MBR_ID};

    private static final XRateFactory singleton = new XRateFactory();

    public static final XRateFactory getInstance() {
        return singleton;
    }

    private XRateFactory() {
        super("XRATE", COLUMNS, 2, "odcs/xrate/");
        init();
    }

    // result positions are one less than the column constants
    protected Object getEntity(ResultSet rs) throws SQLException {
        XRate xRate = new XRate();
        xRate.index = rs.getInt(INDEX - 1);
        xRate.rate = rs.getDouble(RATE - 1);
        // Example: if getIntCount reports 2, overMbrIds gets 6 slots: type, from, to and time,
        // then the two parsed ids at indexes 4 and 5.
        byte[] ints = rs.getBytes(OPT_MBR_IDS - 1);
        int numberIds = getIntCount(ints);
        int[] overMbrIds = new int[4 + numberIds];
        overMbrIds[0] = rs.getInt(TYPE_MBR_ID - 1);
        overMbrIds[1] = rs.getInt(FROM_MBR_ID - 1);
        overMbrIds[2] = rs.getInt(TO_MBR_ID - 1);
        overMbrIds[3] = rs.getInt(TIME_MBR_ID - 1);
        if (numberIds > 0) {
            ByteUtil.toIntArray(ints, (byte) ',', overMbrIds, 4);
        }
        xRate.mbrIds = overMbrIds;
        return xRate;
    }

    /**
     * mbrIds must hold at least the four fixed ids; slots from index 4 on go into the comma-joined
     * column, an empty string when there are none.
     */
    protected void bindEntity(Object object, DBRequest q) throws SQLException {
        XRate xRate = (XRate) object;
        q.setInt(xRate.index);
        q.setInt(xRate.mbrIds[0]);
        q.setInt(xRate.mbrIds[1]);
        q.setInt(xRate.mbrIds[2]);
        q.setInt(xRate.mbrIds[3]); //time
        // Example: mbrIds {10,20,30,40,7,8} binds the joined string of 7 and 8 for the extra ids.
        q.setString(xRate.mbrIds.length == 4 ?
                "" : ArrayUtil.toString(xRate.mbrIds, 4, ","));
        q.setDouble(xRate.rate);
    }

    /**
     * Field numbers are the column constants; SET_ID is not handled and, like any unknown number,
     * reaches the AssertionError.
     */
    protected void bindEntityField(Object object, int field, DBRequest q) throws SQLException {
        XRate xRate = (XRate) object;
        switch (field) {
        case INDEX: {
            q.setInt(xRate.index);
            break;
        }
        case TYPE_MBR_ID: {
            q.setInt(xRate.mbrIds[0]);
            break;
        }
        case FROM_MBR_ID: {
            q.setInt(xRate.mbrIds[1]);
            break;
        }
        case TO_MBR_ID: {
            q.setInt(xRate.mbrIds[2]);
            break;
        }
        case TIME_MBR_ID: {
            q.setInt(xRate.mbrIds[3]); //time
            break;
        }
        case OPT_MBR_IDS: {
            q.setString(xRate.mbrIds.length == 4 ?
                    "" : ArrayUtil.toString(xRate.mbrIds, 4, ","));
            break;
        }
        case RATE: {
            q.setDouble(xRate.rate);
            break;
        }
        default:
            throw new AssertionError();
        }
    }


    /**
     * The matching rates are read before the delete so the audit can record what was removed.
     */
    public void delete(ExchangeRateSetID setId, MemberID typeId, MemberID timeId, SecurityDTO secDto) {
        Object[] vals = {setId, typeId, timeId};
        ArrayList entities = super.find(SET_TYPE_TIME_COLS, vals, 512);
        DBEvent dbEvent = new DBEvent(3, Collections.singleton(setId));
        delete(SET_TYPE_TIME_COLS, vals, dbEvent);
        auditDelete(setId.intValue(), entities, secDto);
    }

    /**
     * Bulk-inserts every row of tableName into the set, reserving an id block sized to that
     * table's row count under a per-set key; each new index is blockId plus the source row's
     * XRATE_IDX.
     */
    public void create(final ExchangeRateSetID setId, final String tableName) {
        DBUpdate update = new DBUpdate() {
            protected String getSQL(int connectionType) {
                int numberIdxs = count(tableName);
                // Example: if getIdBlock returns 101, blockId is 100 and source indexes 1..n
                // become 101..100+n.
                int blockId = getIdBlock(numberIdxs, keySpace + "/" + setId.intValue()) - 1;

                StringBuffer sql = new StringBuffer(256);
                sql.append(insertSQL);
                sql.append(" SELECT ").append(setId.intValue());
                sql.append(',').append(blockId).append('+');
                // Appends the column names from XRATE_IDX on, so tableName must have columns of
                // the same names; XRATE_IDX lands right after the plus sign.
                ArrayUtil.toString(sql, columns, 1, ",");
                sql.append(" FROM ");
                sql.append(tableName);
                return sql.toString();
            }

            protected DBEvent getEvent() {
                return new DBEvent(1, Collections.singleton(setId));
            }
        };

        update.execute();
    }

    /**
     * Removes the set's rows whose XRATE_IDX equals an XRATE_IDX in tableName, using a joined
     * DELETE over both tables.
     */
    public void delete(final ExchangeRateSetID setId, final String tableName) {
        DBUpdate update = new DBUpdate() {
            protected String getSQL(int connectionType) {
                StringBuffer sql = new StringBuffer(256);
                sql.append("DELETE ").append(table).append(" FROM ").append(table);
                sql.append(", ").append(tableName).append(" WHERE ").append(table).append('.').append(columns[0]).append('=').append(setId.intValue());
                sql.append(" AND ").append(table).append('.').append(columns[1]).append('=').append(tableName).append('.').append(columns[1]);
                return sql.toString();
            }

            protected DBEvent getEvent() {
                return new DBEvent(3, Collections.singleton(setId));
            }
        };

        update.execute();

    }


    public ArrayList /* of xRates */ find(ExchangeRateSetID setId,
            MemberID typeId, MemberID timeId) {
        Object[] vals = {setId, typeId, timeId};
        return super.find(SET_TYPE_TIME_COLS, vals, 4096);
    }

    /**
     * Same as the three-key find, with the to-currency member as a fourth key.
     */
    public ArrayList /* of xRates */  find(ExchangeRateSetID setId,
            MemberID typeId, MemberID timeId, MemberID toId) {
        Object[] vals = { setId, typeId, timeId, toId };
        int[] cols = { SET_ID, TYPE_MBR_ID, TIME_MBR_ID, TO_MBR_ID };
        return super.find(cols, vals, 4096);
    }

    protected String getObjectTypeName() {
        return "odcs/exchng_rate";
	}
}
