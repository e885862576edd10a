/*
 * Reads and deletes rows of the default-search-columns table, each holding a table name and a
 * column name, through the query and delete routines of SqlTableOperation. The superclass calls
 * the overrides here to learn the key columns, to turn a DefaultSearchColumns bean into column
 * values and to rebuild a bean from a result row.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This Operation class for DefaultSearchColumns
 */
public class DefaultSearchColumnsOperation extends SqlTableOperation<DefaultSearchColumns> {

    /**
     * Constructor
     */
   public DefaultSearchColumnsOperation() {
        super(PersistenceConstants.SASDefaultSearchColumnsConstants.DEFAULT_SEARCH_COLUMNS.toString());
    }

    /**
     * This method get the data from DefaultSearchColumns
     * @return Respective List
     * @throws HCMCoreException HCM Core Exception
     */
    public List<DefaultSearchColumns> getDefaultSearchableColumnsList()
            throws HCMCoreException {
        // The single "1" to "1" entry is the filter handed to queryUsing to get the unfiltered
        // list; how it becomes SQL is decided by queryUsing.
        Map<String,String> where = new HashMap<>();
        where.put("1", "1");
        return queryUsing(where);
    }

    /**
     * This method deletes the DefaultSearchColumns rows matching the given map
     */
    public void deleteAll(Map<String, String> targetListMap) throws HCMCoreException {
        // The map's column-to-value pairs are passed through unchanged; deleteUsing decides which
        // rows they match.
        deleteUsing(targetListMap);
    }

    @Override
    protected List<String> getAttributes() {
        // No attributes beyond the key: both stored values are key fields.
        return new ArrayList<>();
    }

    @Override
    protected List<String> getKeyFields() {
        // TABLE_NM and COLUMN_NM together form the key, so one row stands for one column of one
        // table.
        List<String> keyFields = new ArrayList<>();
        keyFields.add(PersistenceConstants.SASDefaultSearchColumnsConstants.TABLE_NM.toString());
        keyFields.add(PersistenceConstants.SASDefaultSearchColumnsConstants.COLUMN_NM.toString());
        return keyFields;
    }

    @Override
    protected Map<String, String> getProperties(
            DefaultSearchColumns po) {
        DefaultSearchColumns defaultSearchColumns = po;
        Map<String, String> props = new HashMap<>();
        // Uses the same two constants that decode reads back, so the write and read mappings stay
        // in step.
        props.put(PersistenceConstants.SASDefaultSearchColumnsConstants.TABLE_NM.toString(), defaultSearchColumns.getTableName());
        props.put(PersistenceConstants.SASDefaultSearchColumnsConstants.COLUMN_NM.toString(), defaultSearchColumns.getColumnName());
        return props;
    }

    @Override
    protected DefaultSearchColumns
    decode(ResultSet rs) throws HCMCoreException {
                DefaultSearchColumns defaultSearchColumns = new DefaultSearchColumns();
        try {
            defaultSearchColumns.setTableName(rs.getString(PersistenceConstants.SASDefaultSearchColumnsConstants.TABLE_NM.toString()));
            defaultSearchColumns.setColumnName(rs.getString(PersistenceConstants.SASDefaultSearchColumnsConstants.COLUMN_NM.toString()));
            return defaultSearchColumns;
        } catch (SQLException ex) {
            // Wraps the JDBC failure with an empty message; the cause keeps the detail.
            throw new HCMCoreException("", ex);
        }
    }
   }
