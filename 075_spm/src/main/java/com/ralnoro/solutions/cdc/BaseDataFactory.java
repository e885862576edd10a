/*
 * Wraps one table of a DataCache that is looked up by name. The finders ask the cache for primary
 * keys, then fetch each row by key and turn it into a data object through the subclass's
 * createDataObject. Create, store and remove hand the column map straight to the cache, which
 * writes it to the database before it updates its rows. The cache must be initialised under its
 * name before a factory is built.
 */
package com.ralnoro.solutions.cdc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The data objects of one table of a named data cache: found by primary key or by column values,
 * created, stored and removed through the cache. Subclasses make the data objects.
 */
public abstract class BaseDataFactory implements DataFactoryInterface {

    private final DataCache dataCache;
    private final String tableName;

    /**
     * @throws IOException if no data cache of that name has been initialised
     */
    public BaseDataFactory(String dataCacheName, String tableName) throws IOException {
        // Looked up once, so a factory keeps this cache even if another cache is later initialised
        // under the same name.
        this.dataCache = DataCache.getDataCache(dataCacheName);
        if (dataCache == null) {
            throw new IOException("data cache " + dataCacheName + " has not been initialised");
        }
        this.tableName = tableName;
    }

    public DataCache getDataCache() {
        return dataCache;
    }

    public String getTableName() {
        return tableName;
    }

    public DataCacheColumnInfo[] getColumnInfo() throws IOException {
        return dataCache.getColumnInfo(tableName);
    }

    /** The primary key of the row that these values describe. */
    public Object _getPrimaryKey(Map data) throws IOException {
        return dataCache.getPrimaryKey(tableName, data);
    }

    public BaseDataObject _findByPrimaryKey(Object primaryKey) throws DataNotFoundException, IOException {
        // getRow throws DataNotFoundException when no row has the key, and it returns a copy, so
        // the data object never shares the cached map.
        return createDataObject(dataCache.getRow(tableName, primaryKey));
    }

    public Collection findAll() throws IOException {
        return createDataObjects(dataCache.findAll(tableName));
    }

    public Collection findByName(String name, Object value) throws IOException {
        return createDataObjects(dataCache.findByName(tableName, name, value));
    }

    public Collection findByName(String[] names, Object[] values) throws IOException {
        return createDataObjects(dataCache.findByName(tableName, names, values));
    }

    /** The number of rows of the table. */
    public int size() {
        // size cannot declare IOException, so a failure to load the table is rethrown unchecked
        // with the same message.
        try {
            return dataCache.findAll(tableName).size();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void create(Map data) throws IOException {
        dataCache.insert(tableName, data);
    }

    public void store(Map data) throws IOException {
        dataCache.store(tableName, data);
    }

    public void remove(Map data) throws IOException {
        dataCache.delete(tableName, data);
    }

    /**
     * Given a copy of one cached row, keyed by lower-case column name.
     */
    protected abstract BaseDataObject createDataObject(Map row);

    /**
     * Each key found is read back through getRow in a separate locked call, so a row deleted
     * between the search and this read ends in DataNotFoundException.
     */
    private List createDataObjects(Collection keys) throws IOException {
        List objects = new ArrayList(keys.size());
        for (Iterator i = keys.iterator(); i.hasNext();) {
            objects.add(createDataObject(dataCache.getRow(tableName, i.next())));
        }
        return objects;
    }
}
