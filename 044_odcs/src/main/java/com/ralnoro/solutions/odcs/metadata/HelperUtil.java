/*
 * Static helpers shared by the metadata factories and caches: they normalise locators, dates and
 * source-system IDs, build not-found and duplicate exceptions whose messages name the factory's
 * columns, gather CacheStatistics from nested cache maps, and keep a per-transaction data cache.
 * In that cache each transaction holds a map from full table name to a key/value map.
 * setXADataCache creates a table's map on first write and registers it weakly in xaTables.
 * clearXADataCache can then empty that table's maps in every live transaction, while
 * clearLocalXADataCache empties only the current one.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.j2ee.transaction.TransactionLocal;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.BaseEntityBean;
import com.ralnoro.solutions.odcs.data.beans.BaseNLSTable;
import com.ralnoro.solutions.odcs.data.beans.ToDTO;
import com.ralnoro.solutions.odcs.data.factories.BaseFactory;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.util.LRUMap;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.util.CollectionUtil;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class HelperUtil {

    /**
     * The log category is BaseFactory's class name, so throwNotFound's diagnostics appear under
     * that name rather than this class.
     */
    protected static final ODCSLogger logger =
            new ODCSLogger(BaseFactory.class.getName());

    /**
     * Built once at class load from the default source system ID; getDefaultDeleteOptions hands
     * out this same object on every call, not a copy.
     */
    private static final DeleteOptions DEFAULT_REMOVE_OPTIONS =
            new DeleteOptions(SourceSystemHelper.getDefaultSourceSystemID());

    /**
     * Table name to a list of weakly referenced per-transaction cache maps; held weakly by key and
     * guarded by the class lock in addXATable and clearXADataCache.
     */
    private static Map xaTables = new WeakHashMap();

    /**
     * The override gives each transaction its own fresh HashMap the first time get is called in
     * it; that map goes from full table name to the table's key/value map.
     */
    private static final TransactionLocal XADataCache =
            new TransactionLocal() {
                protected Object initialValue() {
                    return new HashMap();
                }
            };

    /**
     * Wraps the name in backticks, so order becomes `order`. A name containing a backtick or a
     * question mark is rejected with IllegalArgumentException rather than escaped, so a?b throws.
     */
    public static String quoteAndEscapeMySQLIdentifier(String columnName) {
        StringBuffer result = new StringBuffer(columnName.length() * 2);
        result.append("`");
        if (columnName.indexOf('`') >= 0) {
            throw new IllegalArgumentException("the string \""
                    + columnName + "\" cannot be "
                    + "used as a MySQL identifier (until v4.1) "
                    + "because it contains the escape character "
                    + "\"`\"");
        } else if (columnName.indexOf('?') >= 0) {
            throw new IllegalArgumentException("the string \""
                    + columnName + "\" cannot be "
                    + "used as a MySQL identifier "
                    + "because it contains a question mark "
                    + "\"?\"");
        }
        result.append(columnName);
        result.append("`");
        return result.toString();
    }

    public static DeleteOptions getDefaultDeleteOptions() {
        return DEFAULT_REMOVE_OPTIONS;
    }

    /**
     * A null locator becomes the default server-locale, current-time, no-NLS locator; a locator
     * with locale data keeps only its as-of date and drops its locale list. A locator without
     * locale data is returned unchanged.
     */
    public static Locator getLocatorWithNoNLS(Locator locator) {
        Locator l = locator;
        if (locator == null) {
            l = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
        } else {
            if (locator.isLocaleDataIncluded()) {
                // The new locator keeps the as-of date but passes a null locale array, so no
                // locale data is requested.
                l = new Locator((LocaleID[]) null, locator.getAsOfDate());
            }
        }
        return l;
    }

    /**
     * Delegates to LocaleHelper; HierarchyCache uses this key to pick its per-locale NLS cache.
     */
    public static int getLocaleRecordKey(Locator locator)
            throws SQLException {
        return LocaleHelper.getLocaleRecordKey(locator);
    }

    public static LocaleID getLocaleID(Locator locator)
            throws SQLException {
        int localeRK = getLocaleRecordKey(locator);
        return new LocaleID(localeRK);
    }

    /**
     * Falls back to LocaleHelper's default locale when the DTO carries none; the DTO itself is
     * left unchanged.
     */
    public static LocaleID getLocaleID(BaseEntityDTO dto)
            throws SQLException {
        LocaleID result = dto.getLocaleID();
        if (result == null) {
            result = LocaleHelper.getDefaultLocaleID();
        }
        return result;
    }

    /**
     * Returns null when either the locator or its as-of date is null. A Timestamp as-of date comes
     * back as the same object, while a plain Date is converted at millisecond precision.
     */
    public static Timestamp getAsOfTimestamp(Locator locator) {
        if (null == locator) {
            return null;
        }
        Date asOf = locator.getAsOfDate();
        if (null == asOf) {
            return null;
        }
        if (asOf instanceof Timestamp) {
            return (Timestamp) asOf;
        } else {
            return new Timestamp(asOf.getTime());
        }
    }

    /**
     * Two nulls are equal and a null against a non-null is not; otherwise Date.equals decides.
     * Timestamp.equals is false for a plain Date, so a Timestamp d1 and a plain Date d2 with the
     * same milliseconds compare unequal, though swapped they can compare equal.
     */
    public static boolean isEqual(Date d1, Date d2) {
        boolean result = false;
        if (d1 == null) {
            if (d2 == null) {
                result = true;
            }
        } else {
            result = d1.equals(d2);
        }
        return result;
    }

    /**
     * Unlike getAsOfTimestamp this never returns null, because a missing locator or as-of date
     * yields Now.getTimestamp().
     */
    public static Timestamp getAsOf(Locator locator) {
        Timestamp result = HelperUtil.getAsOfTimestamp(locator);
        if (null == result) {
            // no as-of date given: use the current time
            result = Now.getTimestamp();
        }
        return result;
    }

    /**
     * A null locator counts as including locale data; otherwise the locator decides.
     */
    public static boolean isLocaleDataIncluded(Locator locator) {
        boolean result = true;
        if (null != locator) {
            result = locator.isLocaleDataIncluded();
        }
        return result;
    }

    /**
     * Always builds a new Timestamp, even from a Timestamp input. Because getTime keeps only whole
     * milliseconds, any sub-millisecond nanos of a Timestamp input are dropped.
     */
    public static Timestamp getValidTimestamp(Date date) {
        return (null != date ? new Timestamp(date.getTime()) : null);
    }

    /**
     * Null stays null and a Timestamp is returned as is; unlike getValidTimestamp, a new object is
     * made only for other Date types.
     */
    public static Timestamp getTimestamp(Date date) {
        if (null == date) {
            return null;
        }
        if (date instanceof Timestamp) {
            return (Timestamp) date;
        } else {
            return new Timestamp(date.getTime());
        }
    }

    public static SourceSystemID getSourceSystemID(SourceSystemID ssid) {
        if (null != ssid) {
            return ssid;
        }
        return SourceSystemHelper.getDefaultSourceSystemID();
    }

    public static SourceSystemID getSourceSystemID(BaseEntityDTO dto) {
        return HelperUtil.getSourceSystemID(
                (SourceSystemID) null);
    }

    /**
     * Copies the code from the entity. Name, description and locale come from the NLS row only
     * when one is given, so with a null nls those DTO fields keep whatever they held before.
     */
    public static void toBaseEntityDTO(
            BaseEntityDTO dto, BaseEntityBean entity,
            BaseNLSTable nls) {
        dto.setCode(entity.getCode());
        if (null != nls) {
            dto.setName(nls.getName());
            dto.setDescription(nls.getDescription());
            LocaleID lid = LocaleHelper.getLocaleID(nls.getLocaleRecordKey());
            dto.setLocaleID(lid);
        }
    }

    /**
     * Returns a new ArrayList of the map's values, the same as toList; changing it does not change
     * the map.
     */
    public static java.util.Collection toCollection(Map data) {
        return toList(data);
    }

    public static java.util.List toList(Map data) {
        return new ArrayList(data.values());
    }

    public static void throwNotFound(
            BaseFactory bf, int columnPos, Object value,
            Locator locator)
            throws NotFoundException {
        HelperUtil.throwNotFound(
                bf,
                new int[]{columnPos},
                new Object[]{value},
                locator);
    }

    /**
     * Two-column form; positions and values stay paired by index in the arrays passed on.
     */
    public static void throwNotFound(
            BaseFactory bf,
            int fkColPos1, Object fkValue1,
            int fkColPos2, Object fkValue2,
            Locator locator)
            throws NotFoundException {
        HelperUtil.throwNotFound(
                bf,
                new int[]{fkColPos1, fkColPos2},
                new Object[]{fkValue1, fkValue2},
                locator);
    }

    /**
     * Always throws. At info level it first logs the full table name, the data cache's uncommitted
     * tables, Now.getTimestamp() and the locator. The exception message itself names only the
     * short table name and the column=value text.
     */
    public static void throwNotFound(
            BaseFactory bf, int[] columnNumbers, Object[] values,
            Locator locator) throws NotFoundException {
        String s = HelperUtil.toString(bf, columnNumbers, values);
        if (logger.isInfoEnabled()) {
            logger.info("Throwing NotFoundException on " +
                    bf.getFullTableName() + " for " +
                    s);
            logger.info("Uncommitted table list=" +
                    bf.getDataCache().getUncommittedTables());
            logger.info("Transaction started on " + Now.getTimestamp());
            logger.info("Using locator " + locator);
        }
        throw new NotFoundException(
                "the record ("
                        + s
                        + ") doesn't exist in table \""
                        + bf.getTableName() + "\"");
    }

    /**
     * DuplicateException is thrown here without a throws clause, so it is unchecked.
     */
    public static void throwDuplicate(
            BaseFactory bf, int columnPos, Object value) {
        HelperUtil.throwDuplicate(
                bf,
                new int[]{columnPos},
                new Object[]{value});
    }

    /**
     * Uses the same column=value text as throwNotFound but logs nothing before throwing.
     */
    private static void throwDuplicate(
            BaseFactory bf, int[] columnNumbers, Object[] values) {
        String s = HelperUtil.toString(bf, columnNumbers, values);
        throw new DuplicateException(
                "the record ("
                        + s
                        + ") already exists in table \""
                        + bf.getTableName() + "\"");
    }

    /**
     * Always throws; the exception carries the rejected new code and the DTO.
     */
    public static void throwInvalidUpdateCode(
            String newCode, BaseEntityDTO e)
            throws InvalidCodeException {
        throw new InvalidCodeException(newCode, e);
    }

    public static CacheStatistics[] getCacheStatistics(
            String className, String populationName, Map cache) {

        List list = new ArrayList();
        HelperUtil.getCacheStatistics(
                className, populationName, cache, list);
        return (CacheStatistics[])
                list.toArray(new CacheStatistics[list.size()]);
    }

    public static CacheStatistics[] getCacheStatistics(
            String className, VersionedTableCache cache) {

        List list = new ArrayList();
        HelperUtil.getCacheStatistics(className, cache, list);
        return (CacheStatistics[])
                list.toArray(new CacheStatistics[list.size()]);
    }

    /**
     * Entries of map come first, then the versioned cache's statistics, all in one array.
     */
    public static CacheStatistics[] getCacheStatistics(
            String className, String populationName, Map map,
            VersionedTableCache cache) {
        List list = new ArrayList();
        HelperUtil.getCacheStatistics(className, populationName, map, list);
        HelperUtil.getCacheStatistics(className, cache, list);
        return (CacheStatistics[])
                list.toArray(new CacheStatistics[list.size()]);
    }

    /**
     * Appends statistics for each map entry to results, and a null cache adds nothing. Each
     * entry's population name is populationName, a space and the key, so "NLS locale" with key 3
     * gives "NLS locale 3".
     */
    public static void getCacheStatistics(
            String className, String populationName, Map cache,
            List results) {
        if (null != cache) {
            Set entries = cache.entrySet();
            Iterator iter = entries.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                String pn = populationName + " " + key;

                Object value = entry.getValue();
                Timestamp lastUsed = null;
                int requestCount = -1;
                // Only an LRUMap tracks usage; for other maps the request count stays -1 and
                // last-used stays null. A last-used time of zero or less also leaves last-used
                // null.
                if (cache instanceof LRUMap) {
                    long ts = ((LRUMap) cache).getLastTimeUsed(key);
                    if (ts > 0) {
                        lastUsed = new Timestamp(ts);
                    }
                    requestCount = ((LRUMap) cache).getHitCount(key);
                }
                CacheStatistics[] cs;
                // A nested versioned cache reports its own statistics under the entry's name, and
                // a Collection or Map value reports its size as one record. Any other value type
                // adds nothing.
                if (value instanceof VersionedTableCache) {
                    cs = ((VersionedTableCache) entry.getValue()).
                            getCacheStatistics(className, pn);
                } else if (value instanceof java.util.Collection) {
                    cs = new CacheStatistics[1];
                    cs[0] = new CacheStatistics(
                            className, pn,
                            ((java.util.Collection) value).size(),
                            null, null, requestCount, lastUsed);
                } else if (value instanceof Map) {
                    cs = new CacheStatistics[1];
                    cs[0] = new CacheStatistics(
                            className, pn,
                            ((Map) value).size(),
                            null, null, requestCount, lastUsed);
                } else {
                    cs = new CacheStatistics[0];
                }
                for (int i = 0; i < cs.length; i++) {
                    results.add(cs[i]);
                }
            }
        }
    }

    /**
     * Asks the versioned cache for all its statistics, with "*" as the population name, and
     * appends them in the order returned.
     */
    public static void getCacheStatistics(
            String className, VersionedTableCache cache,
            List results) {
        CacheStatistics[] cs =
                cache.getCacheStatistics(className, "*");
        for (int i = 0; i < cs.length; i++) {
            results.add(cs[i]);
        }
    }

    /**
     * Each position indexes bf.getColumnNames() and values is read in step, so values needs at
     * least as many elements as columnNumbers. For example, positions {0,2} over columns CODE,
     * NAME, ID with values {7,"X"} give "CODE=7, ID=X".
     */
    protected static String toString(
            BaseFactory bf, int[] columnNumbers, Object[] values) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < columnNumbers.length; i++) {
            if (i > 0) {
                str.append(", ");
            }
            str.append(bf.getColumnNames()[columnNumbers[i]]);
            str.append("=");
            str.append(values[i]);
        }
        return str.toString();
    }

    /**
     * Wraps every element in beforeString and afterString in iteration order, so [a,b] with "<"
     * and ">" gives "<a><b>". An empty collection gives an empty string.
     */
    public static String toString(
            java.util.Collection collection,
            String beforeString, String afterString) {
        StringBuffer buffer = new StringBuffer();
        Iterator iter = collection.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            buffer.append(beforeString).
                    append(o).
                    append(afterString);
        }
        return buffer.toString();
    }

    public static String toString(Object[] objects,
                                  String beforeString, String afterString) {
        StringBuffer buffer = new StringBuffer();
        toString(buffer, objects, beforeString, afterString);
        return buffer.toString();
    }

    /**
     * Appends into the caller's buffer, so several arrays can share one; a null element prints as
     * "null".
     */
    public static void toString(
            StringBuffer buffer, Object[] objects,
            String beforeString, String afterString) {
        for (int i = 0; i < objects.length; i++) {
            buffer.append(beforeString).
                    append(objects[i]).
                    append(afterString);
        }
    }

    public static Object[] toDTOs(
            java.util.Collection entities, Class targetType) {
        return CollectionUtil.toArray(entities, ToDTO.DTO_TRANSFORM,
                targetType);
    }

    public static void captureVCube(
            VCubeID vcubeID, String comment, Locator locator)
            throws SQLException,
            NotFoundException {
    }

    ///////////////////////////////////////////////////////////////////
    //  XA support
    ///////////////////////////////////////////////////////////////////
    private static final Map getXADataCacheNamespace() {
        return (Map) XADataCache.get();
    }

    /**
     * Null until setXADataCache has stored something for this table in the current transaction.
     */
    private static final Map getXADataCacheNamespace(String fullTableName) {
        return (Map) getXADataCacheNamespace().get(fullTableName);
    }

    /**
     * Before adding, it prunes references whose map has already been collected, which keeps the
     * list from growing with finished transactions. It is synchronized on the class, as is
     * clearXADataCache, because both use the shared xaTables lists.
     */
    private static final synchronized void addXATable(String tableName,
                                                      Map values) {
        List list = (List) xaTables.get(tableName);
        if (null == list) {
            list = new ArrayList();
            xaTables.put(tableName, list);
        }
        for (Iterator it = list.iterator(); it.hasNext();) {
            if (null == ((WeakReference) it.next()).get()) {
                it.remove();
            }
        }
        list.add(new WeakReference(values));
    }

    /**
     * Returns null on a miss or when the transaction has no map for this table yet. The
     * transaction-cache read counter is incremented either way.
     */
    public static Object getXADataCache(BaseFactory bf, Object key) {

        Object result = null;
        Map cache = getXADataCacheNamespace(bf.getFullTableName());
        if (null != cache) {
            result = cache.get(key);
        }

        DataAccessStats.getInstance().
                incrementTransactionCacheRead(bf);
        return result;
    }

    /**
     * Storing null removes the key, so null cannot be cached as a value. The first write for a
     * table in a transaction creates its map, puts it in the namespace and registers it in
     * xaTables.
     */
    public static void setXADataCache(BaseFactory bf, Object key, Object value) {
        String tableName = bf.getFullTableName();
        Map cache = getXADataCacheNamespace(tableName);

        if (null == cache) {
            cache = new HashMap();
            getXADataCacheNamespace().put(tableName, cache);
            addXATable(tableName, cache);
        }
        if (null == value) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    /**
     * Empties only the current transaction's map for this table; other transactions' maps are
     * untouched.
     */
    public static synchronized void clearLocalXADataCache(BaseFactory bf) {
        Map cache = getXADataCacheNamespace(bf.getFullTableName());
        if (null != cache) {
            cache.clear();
        }
    }

    /**
     * Empties this table's map in every transaction still registered, skipping maps already
     * collected. The maps stay in their namespaces, so later writes reuse them.
     */
    public static synchronized void clearXADataCache(BaseFactory bf) {
        String tableName = bf.getFullTableName();
        List cacheList = (List) xaTables.get(tableName);
        if (null != cacheList) {
            for (int i = 0; i < cacheList.size(); i++) {
                Map cache = (Map) ((WeakReference) cacheList.get(i)).get();
                if (null != cache) {
                    cache.clear();
                }
            }
        }
    }
}
