/*
 * Maps rows of a locale table, each holding a record key, a revision and a locale code, to Locale
 * beans and back through BaseFactory. Unlike the other factories, its rows carry no validity
 * timestamps, so the timestamp getters report -1 and load gives each Locale the fixed range from
 * BaseFactory.PAST to BaseFactory.FUTURE. Lookups by key or by code call the inherited find or
 * findCurrent and keep only the first result, or null when there is none.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.Locale;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

public final class LocaleFactory extends BaseFactory {

    /**
     * Only three columns; there is no VALID_FROM_DTTM or VALID_TO_DTTM in this layout.
     */
    private static final String[] COLUMNS = {
            "LOCALE_RK",
            "REVISION",
            "LOCALE_CD"

    };
    private static final int[] TYPES = new int[]{
            Types.INTEGER,  // LOCALE_RK
            Types.INTEGER,  // REVISION
            Types.VARCHAR   // LOCALE_CD
    };
    private static final int LOCALE_RK = 0;
    private static final int REVISION = 1;
    private static final int LOCALE_CD = 2;
    /**
     * Two covers LOCALE_RK and REVISION.
     */
    private static final int NUM_PRIMARY_KEYS = 2;

    public LocaleFactory(DataCacheInterface dci, String tableName,
        String viewName) {
        super(dci, tableName, viewName);
    }

    public Locale findByPrimaryKey(int id, Timestamp asOf)
        throws SQLException {
        // Passes the key and asOf by position to the inherited find, without any column names.
        List<Locale> list = find(new Object[]{new Integer(id), asOf});
        return (list.size()) > 0 ? (Locale) list.get(0) : null;
    }

    public Locale findCurrentByRecordKey(int id, Timestamp asOf)
        throws SQLException {
        List<Locale> list = findCurrent(new String[]{COLUMNS[LOCALE_RK]},
            new Object[]{new Integer(id)}, asOf);
        // Returns the first element, or null when nothing matches.
        return (list.size()) > 0 ? (Locale) list.get(0) : null;
    }

    public Locale findCurrentByCode(String value, Timestamp asOf)
        throws SQLException {
        List<Locale> list = findCurrent(new String[]{COLUMNS[LOCALE_CD]},
            new Object[]{value}, asOf);

        return (list.size()) > 0 ? (Locale) list.get(0) : null;
    }

    public Locale findLast(String value) throws SQLException {
        // Passes the LOCALE_CD index, so the search runs over the code column.
        return (Locale) findLast(LOCALE_CD, value);
    }

    public int update(Locale intRec) throws SQLException {
        return super.update(intRec);
    }

    public int update(Locale bean, Timestamp since) throws SQLException {
        return super.update(bean, since);
    }

    protected Object load(Object[] columns) {
        // Only the key and the code come from the row; two arguments are passed as null and the
        // range is fixed from BaseFactory.PAST to BaseFactory.FUTURE.
        Locale intRec = new Locale(getIntValue(columns, LOCALE_RK), (String) columns[LOCALE_CD],
            null, null, BaseFactory.PAST, BaseFactory.FUTURE);
        intRec.setRevision(getIntValue(columns, REVISION));
        return intRec;
    }

    protected Object[] unload(Object o) {
        Locale intRec = (Locale) o;
        Object[] columnValues = new Object[COLUMNS.length];
        columnValues[LOCALE_RK] = new Integer(intRec.getRecordKey());
        columnValues[REVISION] = new Integer(intRec.getRevision());
        columnValues[LOCALE_CD] = intRec.getCode();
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
        // Returns -1 because this table has no validity start column; getToTimestampColumn returns
        // the same value for the end column.
        return -1;
    }

    public int getToTimestampColumn() {
        return -1;
    }

    protected int getRevisionColumn() {
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns() {
        return null;
    }
}
