/*
 * Maps rows of a table holding one string value per property, hierarchy and locale to
 * HierarchyProperty beans and back, on top of BaseFactory. COLUMNS, TYPES and the index constants
 * describe one row layout shared by load and unload. Lookups and deletes choose column names and
 * boxed values and pass them to the inherited findCurrent and bulkDelete, while the typed update
 * overloads forward to the base class. The layout getters tell the base class where the key,
 * revision and validity timestamp columns sit.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.HierarchyProperty;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

public final class HierarchyPropertyFactory extends BaseFactory {

    /**
     * Index in this array is the column number behind each constant below; TYPES repeats this
     * order with the SQL type of each column.
     */
    private static final String[] COLUMNS = {
            "PROPERTY_RK",
            "HIERARCHY_RK",
            "LOCALE_RK",
            "REVISION",
            "PROPERTY_VALUE",
            "VALID_FROM_DTTM",
            "VALID_TO_DTTM"
    };
    private static final int[] TYPES = new int[]{
            Types.INTEGER,  // PROPERTY_RK
            Types.INTEGER,  // HIERARCHY_RK
            Types.INTEGER,  // LOCALE_RK
            Types.INTEGER,  // REVISION
            Types.VARCHAR,  // PROPERTY_VALUE
            Types.TIMESTAMP,    // VALID_FROM_DTTM
            Types.TIMESTAMP,    // VALID_TO_DTTM
    };
    private static final int PROPERTY_RK = 0;
    private static final int HIERARCHY_RK = 1;
    private static final int LOCALE_RK = 2;
    private static final int REVISION = 3;
    private static final int PROPERTY_VALUE = 4;
    private static final int VALID_FROM_DTTM = 5;
    private static final int VALID_TO_DTTM = 6;
    /**
     * Four covers PROPERTY_RK, HIERARCHY_RK, LOCALE_RK and REVISION, the first four entries of
     * COLUMNS.
     */
    private static final int NUM_PRIMARY_KEYS = 4;

    public HierarchyPropertyFactory(DataCacheInterface dci, String tableName,
        String viewName) {
        super(dci, tableName, viewName);
    }

    public HierarchyProperty findCurrentByRecordKey(int propid,
        int hierarchyId, int localeId,
        Timestamp asOf) throws SQLException {
        // Matches on the property, hierarchy and locale keys together; the three column names and
        // the three boxed values are paired by position.
        List<HierarchyProperty> list = findCurrent(new String[]{COLUMNS[PROPERTY_RK], COLUMNS[HIERARCHY_RK], COLUMNS[LOCALE_RK]},
            new Object[]{new Integer(propid), new Integer(hierarchyId), new Integer(localeId)}, asOf);
        // Only the first row is returned when several match, and null when none does, so callers
        // must handle a missing value.
        return (list.size()) > 0 ? (HierarchyProperty) list.get(0) : null;
    }

    /**
     * The two delete overloads differ by argument type: a HierarchyID filters on HIERARCHY_RK and
     * a PropertyID on PROPERTY_RK.
     */
    public int delete(HierarchyID id, DeleteOptions options)
        throws java.sql.SQLException {
        return bulkDelete(new String[]{COLUMNS[HIERARCHY_RK]},
            new Object[]{id.toInteger()}, null, options);
    }

    public int delete(PropertyID id, DeleteOptions options)
        throws java.sql.SQLException {
        return bulkDelete(new String[]{COLUMNS[PROPERTY_RK]},
            new Object[]{id.toInteger()}, null, options);
    }

    /**
     * These typed overloads accept only a HierarchyProperty bean and otherwise defer to the base
     * update.
     */
    public int update(HierarchyProperty bean) throws SQLException {
        return super.update(bean);
    }

    public int update(HierarchyProperty bean, Timestamp since)
        throws SQLException {
        return super.update(bean, since);
    }

    protected Object load(Object[] columns) {
        // The constructor takes the three keys and the validity start; revision, value and
        // validity end are set afterward, with casts matching the TYPES entries.
        HierarchyProperty hp = new HierarchyProperty(getIntValue(columns, PROPERTY_RK),
            getIntValue(columns, HIERARCHY_RK),
            getIntValue(columns, LOCALE_RK),
            (Timestamp) columns[VALID_FROM_DTTM]);
        hp.setRevision(getIntValue(columns, REVISION));
        hp.setValue((String) columns[PROPERTY_VALUE]);
        hp.setToTimestamp((Timestamp) columns[VALID_TO_DTTM]);

        return hp;
    }

    protected Object[] unload(Object o) {
        HierarchyProperty hp = (HierarchyProperty) o;
        // One slot per column, filled by index constant, so the result stays correct whatever
        // order the assignments appear in.
        Object[] columnValues = new Object[COLUMNS.length];
        columnValues[PROPERTY_RK] = new Integer(hp.getPropertyRecordKey());
        columnValues[HIERARCHY_RK] = new Integer(hp.getHierarchyRecordKey());
        columnValues[LOCALE_RK] = new Integer(hp.getLocaleRecordKey());
        columnValues[REVISION] = new Integer(hp.getRevision());
        columnValues[VALID_FROM_DTTM] = hp.getFromTimestamp();
        columnValues[PROPERTY_VALUE] = hp.getValue();
        columnValues[VALID_TO_DTTM] = hp.getToTimestamp();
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
