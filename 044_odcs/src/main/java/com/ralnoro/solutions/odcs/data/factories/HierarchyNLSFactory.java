/*
 * Maps rows of a hierarchy name-and-description table, whose table and view names come in at
 * construction, to HierarchyNLS beans and back for the inherited NLSFactory machinery. COLUMNS,
 * TYPES and the index constants describe one row layout that load reads and unload writes, so all
 * three must stay in the same order. The public delete and copy methods only choose the
 * HIERARCHY_RK column and its values and pass them to the inherited bulkDelete and copyRecords.
 * The getters report the key count, the validity timestamp columns and the revision column to the
 * base class.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.data.beans.HierarchyNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public final class HierarchyNLSFactory extends NLSFactory {

    /**
     * Position in this array is the column index used by every constant below; TYPES must give the
     * matching SQL type at the same position.
     */
    private static final String[] COLUMNS = {
            "HIERARCHY_RK",
            "LOCALE_RK",
            "REVISION",
            "HIERARCHY_NAME",
            "HIERARCHY_DESCR",
            "VALID_FROM_DTTM",
            "VALID_TO_DTTM"
    };
    private static final int[] TYPES = new int[]{
            Types.INTEGER,  // HIERARCHY_RK
            Types.INTEGER,  // LOCALE_RK
            Types.INTEGER,  // REVISION
            Types.VARCHAR,  // HIERARCHY_NAME
            Types.VARCHAR,  // HIERARCHY_DESCR
            Types.TIMESTAMP,    // VALID_FROM_DTTM
            Types.TIMESTAMP,    // VALID_TO_DTTM
    };
    private static final int HIERARCHY_RK = 0;
    private static final int LOCALE_RK = 1;
    private static final int REVISION = 2;
    private static final int HIERARCHY_NAME = 3;
    private static final int HIERARCHY_DESCR = 4;
    private static final int VALID_FROM_DTTM = 5;
    private static final int VALID_TO_DTTM = 6;
    /**
     * Three matches the first three entries of COLUMNS: HIERARCHY_RK, LOCALE_RK and REVISION.
     */
    private static final int NUM_PRIMARY_KEYS = 3;

    public HierarchyNLSFactory(DataCacheInterface dci, String tableName,
        String viewName) {
        super(dci, tableName, viewName);
    }

    public int delete(HierarchyID id, DeleteOptions options)
        throws java.sql.SQLException {
        // The filter names only HIERARCHY_RK, with no locale or revision condition.
        return bulkDelete(new String[]{COLUMNS[HIERARCHY_RK]},
            new Object[]{id.toInteger()}, null, options);
    }

    public void copyByHierarchy(int fromId, int toId, Timestamp since)
        throws SQLException {
        // Passes the column index rather than the name, with both ids boxed as Integer.
        copyRecords(HIERARCHY_RK, new Integer(fromId), new Integer(toId), since);
    }

    protected Object load(Object[] columns) {
        // The validity start goes into the constructor and the end is set afterward; the casts
        // expect the row in COLUMNS order with the Java classes that fit TYPES.
        HierarchyNLS mm = new HierarchyNLS(getIntValue(columns, HIERARCHY_RK),
            getIntValue(columns, LOCALE_RK),
            (Timestamp) columns[VALID_FROM_DTTM]);
        mm.setRevision(getIntValue(columns, REVISION));
        mm.setName((String) columns[HIERARCHY_NAME]);
        mm.setDescription((String) columns[HIERARCHY_DESCR]);
        mm.setToTimestamp((Timestamp) columns[VALID_TO_DTTM]);
        return mm;
    }

    protected Object[] unload(Object o) {
        HierarchyNLS mm = (HierarchyNLS) o;
        // Sized from COLUMNS so there is one slot per column; slots are filled by index constant,
        // so the order of the assignments below does not matter.
        Object[] columnValues = new Object[COLUMNS.length];
        columnValues[HIERARCHY_RK] = new Integer(mm.getHierarchyRecordKey());
        columnValues[LOCALE_RK] = new Integer(mm.getLocaleRecordKey());
        columnValues[REVISION] = new Integer(mm.getRevision());
        columnValues[VALID_FROM_DTTM] = mm.getFromTimestamp();
        columnValues[HIERARCHY_NAME] = mm.getName();
        columnValues[HIERARCHY_DESCR] = mm.getDescription();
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
        // This table has no secondary key columns.
        return null;
    }
}
