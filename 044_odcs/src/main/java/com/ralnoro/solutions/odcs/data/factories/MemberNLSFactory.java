/*
 * Maps rows of a member name-and-description table, keyed by member, dimension and locale, to
 * MemberNLS beans and back on top of NLSFactory. COLUMNS, TYPES and the index constants describe
 * one row layout that load and unload share. Lookups either name columns for the inherited
 * findCurrent and findLast, or build condition text by hand for find and findLasts, writing
 * dimension and member keys as literals. Deletes and copies choose key columns and values and pass
 * them to the inherited bulkDelete and copyRecords.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.MemberNLS;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class MemberNLSFactory extends NLSFactory {
    private static final String[] COLUMNS = {
            "MEMBER_RK",
            "DIM_INTERNAL_RK",
            "LOCALE_RK",
            "REVISION",
            "MEMBER_NAME",
            "MEMBER_DESCR",
            "VALID_FROM_DTTM",
            "VALID_TO_DTTM"

    };
    private static final int[] TYPES = new int[]{
            Types.INTEGER,  // MEMBER_RK
            Types.INTEGER,  // DIM_INTERNAL_RK
            Types.INTEGER,  // LOCALE_RK
            Types.INTEGER,  // REVISION
            Types.VARCHAR,  // MEMBER_NAME
            Types.VARCHAR,  // MEMBER_DESCR
            Types.TIMESTAMP,    // VALID_FROM_DTTM
            Types.TIMESTAMP,    // VALID_TO_DTTM
    };
    private static final int MEMBER_RK = 0;
    private static final int DIM_INTERNAL_RK = 1;
    private static final int LOCALE_RK = 2;
    private static final int REVISION = 3;
    private static final int MEMBER_NAME = 4;
    private static final int MEMBER_DESCR = 5;
    private static final int VALID_FROM_DTTM = 6;
    private static final int VALID_TO_DTTM = 7;
    /**
     * Four covers MEMBER_RK, DIM_INTERNAL_RK, LOCALE_RK and REVISION.
     */
    private static final int NUM_PRIMARY_KEYS = 4;

    public MemberNLSFactory(DataCacheInterface dci, String tableName,
        String viewName) {
        super(dci, tableName, viewName);
    }

    public MemberNLS findCurrent(int memberRK, int dimRK, int localeRK,
        Timestamp asOf) throws SQLException {
        // The three column names and the three boxed values are paired by position; the first
        // match, or null, is returned.
        List list = findCurrent(new String[]{COLUMNS[MEMBER_RK],
                                             COLUMNS[DIM_INTERNAL_RK], COLUMNS[LOCALE_RK]},
            new Object[]{new Integer(memberRK), new Integer(dimRK), new Integer(localeRK)},
            asOf);
        return (list.size() > 0) ? (MemberNLS) list.get(0) : null;
    }

    public Collection findCurrentByDimInternal(Integer dimRK, LocaleID locale,
        Timestamp asOf)
        throws SQLException {
        // A null locale throws NullPointerException here, before any query runs, because toInteger
        // is called on it directly.
        return findCurrent(new String[]{COLUMNS[DIM_INTERNAL_RK], COLUMNS[LOCALE_RK]},
            new Object[]{dimRK, locale.toInteger()}, asOf);
    }

    /**
     * Returns name rows for the given member keys within one dimension that are valid at asOf.
     * Example: dimRK 2 and ids [10, 11] give "WHERE DIM_INTERNAL_RK=2 AND MEMBER_RK IN (10,11) AND
     * VALID_FROM_DTTM<=? AND VALID_TO_DTTM>?", with both placeholders bound to asOf.
     */
    public List find(Integer dimRK, Collection ids, Timestamp asOf)
        throws SQLException {
        // Empty ids would leave an empty IN () list, so an empty list is returned without a query.
        if (ids.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        StringBuffer query = new StringBuffer("WHERE ");
        query.append(COLUMNS[DIM_INTERNAL_RK]).append("=").append(dimRK);
        query.append(" AND ");
        query.append(COLUMNS[MEMBER_RK]).append(" IN (");
        // Member keys are written into the text rather than bound as parameters.
        CollectionUtil.toString(query, ids, ",");
        query.append(") AND ");
        // The start is inclusive and the end exclusive: a row valid from T1 to T2 matches when T1
        // <= asOf < T2.
        query.append(COLUMNS[VALID_FROM_DTTM]).append("<=?");
        query.append(" AND ");
        query.append(COLUMNS[VALID_TO_DTTM]).append(">?");

        // A null asOf means the current time from Now; the same value fills both placeholders.
        if (asOf == null) {
            asOf = Now.getTimestamp();
        }
        return find(query.toString(), new Object[]{asOf, asOf});
    }

    public Collection findCurrentByMember(int memberRK, int dimRK,
        Timestamp asOf) throws SQLException {
        // There is no locale filter, so rows for every locale of the member come back.
        return findCurrent(new String[]{COLUMNS[MEMBER_RK], COLUMNS[DIM_INTERNAL_RK]},
            new Object[]{new Integer(memberRK), new Integer(dimRK)}, asOf);
    }

    public MemberNLS findLast(Integer dimKey, Integer key,
        Integer langCode)
        throws SQLException {
        // Column indices and values are paired by position: dimension, member, locale.
        return (MemberNLS) findLast(new int[]{DIM_INTERNAL_RK, MEMBER_RK,
                                              LOCALE_RK}, new Object[]{dimKey, key, langCode});
    }

    public List findLasts(Integer dimRK, Collection ids)
        throws SQLException {
        // This is the same empty guard as in find above.
        if (ids.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(COLUMNS[DIM_INTERNAL_RK]).append("=").append(dimRK);
        whereClause.append(" AND ");
        whereClause.append(COLUMNS[MEMBER_RK]).append(" IN (");
        CollectionUtil.toString(whereClause, ids, ",");
        whereClause.append(")");

        // The clause has no placeholders, so null is passed for the parameters; it also lacks the
        // WHERE prefix that find uses.
        return findLasts(whereClause.toString(), null);
    }

    public int delete(MemberID memberID, Integer dimRK,
        DeleteOptions options)
        throws java.sql.SQLException {
        // Filters on member and dimension together, so the same member key in another dimension is
        // not matched.
        return bulkDelete(new String[]{COLUMNS[MEMBER_RK],
                                       COLUMNS[DIM_INTERNAL_RK]},

            new Object[]{memberID.toInteger(), dimRK}, null, options);
    }

    public int delete(Integer id, DeleteOptions options)
        throws SQLException {
        // Filters on the dimension only, which covers every member in it.
        return bulkDelete(new String[]{COLUMNS[DIM_INTERNAL_RK]},
            new Object[]{id}, null, options);
    }

    public void copyByDimension(int fromId, int toId, Timestamp since)
        throws SQLException {
        copyRecords(DIM_INTERNAL_RK, new Integer(fromId), new Integer(toId),
            since);
    }

    public void copyByMember(Integer fromDimId, Integer fromMemberId,
        Integer toDimId, Integer toMemberId,
        Timestamp since)
        throws SQLException {
        // Unlike copyByDimension, this call passes the target values before the source values; the
        // column indices pair with both arrays by position.
        copyRecords(new int[]{DIM_INTERNAL_RK, MEMBER_RK},
            new Object[]{toDimId, toMemberId},
            new Object[]{fromDimId, fromMemberId}, since, null);
    }

    public int update(MemberNLS bean) throws SQLException {
        return super.update(bean);
    }

    public int update(MemberNLS bean, Timestamp since) throws SQLException {
        return super.update(bean, since);
    }

    protected Object load(Object[] columns) {
        // The keys and the validity start go into the constructor; revision, name, description and
        // end are set afterward, with casts that follow TYPES.
        MemberNLS mm = new MemberNLS(getIntValue(columns, MEMBER_RK),
            getIntValue(columns, DIM_INTERNAL_RK),
            getIntValue(columns, LOCALE_RK),
            (Timestamp) columns[VALID_FROM_DTTM]);

        mm.setRevision(getIntValue(columns, REVISION));
        mm.setName((String) columns[MEMBER_NAME]);
        mm.setDescription((String) columns[MEMBER_DESCR]);
        mm.setToTimestamp((Timestamp) columns[VALID_TO_DTTM]);
        return mm;
    }

    protected Object[] unload(Object o) {
        MemberNLS mm = (MemberNLS) o;
        // Sized from COLUMNS and filled by index constant, so the order of the assignments is
        // free.
        Object[] columnValues = new Object[COLUMNS.length];
        columnValues[MEMBER_RK] = new Integer(mm.getMemberRecordKey());
        columnValues[DIM_INTERNAL_RK] = new Integer(mm.getDimensionInternalRecordKey());
        columnValues[LOCALE_RK] = new Integer(mm.getLocaleRecordKey());
        columnValues[REVISION] = new Integer(mm.getRevision());
        columnValues[VALID_FROM_DTTM] = mm.getFromTimestamp();
        columnValues[MEMBER_NAME] = mm.getName();
        columnValues[MEMBER_DESCR] = mm.getDescription();
        columnValues[VALID_TO_DTTM] = mm.getToTimestamp();
        return columnValues;
    }

    public String[] getColumnNames() {
        return COLUMNS;
    }

    public int[] getColumnTypes() {
        return TYPES;
    }

    public int getPrimaryKeyColumnCount() {
        return NUM_PRIMARY_KEYS;
    }

    public int getFromTimestampColumn() {
        return VALID_FROM_DTTM;
    }

    public int getToTimestampColumn() {
        return VALID_TO_DTTM;
    }

    protected int getRevisionColumn() {
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns() {
        return null;
    }
}
