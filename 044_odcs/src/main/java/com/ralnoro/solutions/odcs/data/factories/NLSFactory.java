/*
 * Abstract base for locale-text factories that adds a two-column findLast helper.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;

import java.sql.SQLException;

public abstract class NLSFactory extends BaseFactory {

    public NLSFactory(DataCacheInterface dataCache, String schemaName, String tableName) {
        super(dataCache, schemaName, tableName);
    }

    /**
     * Packs two index/value pairs into the array form that BaseFactory.findLast expects.
     */
    protected Object findLast(int columnIndex1, Integer columnValue1, int columnIndex2, Integer columnValue2) throws SQLException {
        return findLast(new int[] { columnIndex1, columnIndex2 }, new Object[] { columnValue1, columnValue2 });
    }
    
}
