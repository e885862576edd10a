/*
 * Looks up current NLS rows through a given factory by adding the locator's locale record key
 * after the caller's integer keys and querying as of the locator's timestamp. The single-key and
 * two-key methods wrap their keys in an array and delegate. The record variants return the first
 * row or null, and the list variants return the factory's result unchanged.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.factories.BaseFactory;

import java.sql.SQLException;
import java.util.List;

public class NLSHelper {

    public static Object getNLSRecord(BaseFactory nlsFactory, int key,
            Locator locator) throws SQLException {
        return getNLSRecord(nlsFactory, new int[] { key }, locator);
    }

    public static List getNLSRecords(BaseFactory nlsFactory, int key,
            Locator locator) throws SQLException {
        return getNLSRecords(nlsFactory, new int[] { key }, locator);
    }

    public static Object getNLSRecord(BaseFactory nlsFactory, int key1,
            int key2, Locator locator) throws SQLException {
        return getNLSRecord(nlsFactory, new int[] { key1, key2 }, locator);
    }

    public static Object getNLSRecord(BaseFactory nlsFactory, int[] keys,
            Locator locator) throws SQLException {
        List results;
        Object result;
        // One extra slot holds the locale key, which always goes last; keys {5, 9} become [5, 9,
        // localeKey].
        Object searchKeys[] = new Object[keys.length + 1];
        int iSearchKey = 0;
        for (int iKey = 0; iKey < keys.length; iKey++)
            searchKeys[iSearchKey++] = new Integer(keys[iKey]);

        searchKeys[iSearchKey++] = new Integer(HelperUtil
                .getLocaleRecordKey(locator));
        results = nlsFactory._findCurrent(searchKeys, HelperUtil
                .getAsOfTimestamp(locator));
        result = null;
        // A null or empty result gives null rather than an exception.
        if (results != null && results.size() > 0)
            result = results.get(0);
        return result;
    }

    public static List getNLSRecords(BaseFactory nlsFactory, int[] key,
            Locator locator) throws SQLException {
        Object searchKeys[] = new Object[key.length + 1];
        int iSearchKey = 0;
        for (int iKey = 0; iKey < key.length; iKey++)
            searchKeys[iSearchKey++] = new Integer(key[iKey]);

        searchKeys[iSearchKey++] = new Integer(HelperUtil
                .getLocaleRecordKey(locator));
        return nlsFactory._findCurrent(searchKeys, HelperUtil
                .getAsOfTimestamp(locator));
    }

    public static List getAllNLSRecords(BaseFactory nlsFactory, Locator locator)
            throws SQLException {
        // Filters on the LOCALE_RK column alone, so every current row in the locator's locale
        // comes back.
        return nlsFactory._findCurrent(
                new String[] { "LOCALE_RK" },
                new Object[] { new Integer(HelperUtil
                        .getLocaleRecordKey(locator)) },
                HelperUtil.getAsOfTimestamp(locator), null);
    }

}
