/*
 * Manages locale records and turns a locale string into an ordered list of locale IDs that apply
 * to it. The create, update and remove methods write through FACTORY, while the read methods work
 * from the shared CACHE of current locales. To resolve a string, the code tries the exact code
 * first, then its shorter '_'-separated prefixes, then the same matches for the JVM default
 * locale, and caches the merged array under that string. The default locale string is read once
 * when the class loads, so later changes to the JVM default are not seen here.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.LocaleFactory;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

public final class LocaleHelper {
    private static final LocaleFactory FACTORY = FactoryHolder
            .getFactoryHolder().getLocaleFactory();
    /**
     * One cache shared by all the static methods. It holds both the locale beans and the resolved
     * ID arrays for each locale string.
     */
    private static final LocaleCache CACHE = new LocaleCache();
    /**
     * Taken once during class initialization and used as the fallback string whenever a Locator
     * gives neither IDs nor a locale string.
     */
    private static final String DEFAULT_LOCALE_STRING = Locale.getDefault()
            .toString();

    static {
        new ODCSLogger(LocaleHelper.class).info("default Locale is \""
                + DEFAULT_LOCALE_STRING + "\"");
    }

    public static LocaleDTO create(LocaleDTO aLocale) throws SQLException {
        com.ralnoro.solutions.odcs.data.beans.Locale pLocale = new com.ralnoro.solutions.odcs.data.beans.Locale(aLocale);
        // The last record for the code decides the case. With none, a new record is created. If it
        // is still open (its end timestamp is after now), the code is a duplicate. If it has
        // ended, the locale is revived under the same record key with the next revision; for
        // example, an ended revision 3 becomes revision 4 through insert rather than create.
        com.ralnoro.solutions.odcs.data.beans.Locale oldLocale = FACTORY.findLast(aLocale.getCode());
        if (oldLocale == null)
            FACTORY.create(pLocale);
        else if (oldLocale.getToTimestamp().after(Now.getTimestamp()))
            throw new DuplicateException("Locale \"" + aLocale.getCode()
                    + "\" already exists");
        else {
            pLocale.setRecordKey(oldLocale.getRecordKey());
            pLocale.setRevision(oldLocale.getRevision() + 1);
            FACTORY.insert(pLocale);
        }
        return pLocale.toDTO();
    }

    public static LocaleDTO update(LocaleDTO aLocale) throws SQLException,
            NotFoundException {
        // Lookup is by code in the cache, but the DTO's id must still equal the cached record key,
        // or IllegalArgumentException is thrown before anything is written.
        com.ralnoro.solutions.odcs.data.beans.Locale pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) CACHE.get(aLocale.getCode(), null);
        if (pLocale == null)
            throw new NotFoundException("Locale \"" + aLocale.getCode()
                    + "\" doesn't exist");
        else if (pLocale.getRecordKey() != aLocale.getId().intValue())
            throw new IllegalArgumentException();
        // The changes are applied to a clone, so the cached bean is not changed by update() or by
        // a failed factory write.
        pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) pLocale.clone();
        pLocale.update(aLocale);
        FACTORY.update(pLocale);
        return pLocale.toDTO();
    }

    public static void remove(LocaleID aLocale, DeleteOptions aOptions)
            throws SQLException, NotFoundException {
        // Scans the cached locales one by one for a matching record key. The found flag is needed
        // because after the loop pLocale holds the last bean visited even when none matched.
        Iterator i = CACHE.getLocales(null).values().iterator();

        boolean found = false;
        com.ralnoro.solutions.odcs.data.beans.Locale pLocale = null;
        while (i.hasNext()) {
            pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) i.next();
            if (pLocale.getRecordKey() == aLocale.intValue()) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new NotFoundException("Locale with id=" + aLocale.intValue()
                    + " doesn't exist");
        }
        // The purge flag from the options is passed through unchanged to the factory delete.
        FACTORY.delete(pLocale, aOptions.isPurge());
    }

    public static LocaleDTO[] getLocaleDTOs() throws SQLException {
        Map pLocales = CACHE.getLocales(null);
        int j = pLocales.size();
        // The array is sized from the map before iterating, so its order follows the map's value
        // iteration order.
        LocaleDTO results[] = new LocaleDTO[j];
        Iterator i = pLocales.values().iterator();
        for (int k = 0; k < j; k++)
            results[k] = ((com.ralnoro.solutions.odcs.data.beans.Locale) i.next()).toDTO();
        return results;
    }

    public static LocaleDTO getDefaultLocaleDTO() throws SQLException {
        // This may throw IllegalStateException when the database lookup fails or no locale applies
        // to the default string.
        int key = getDefault();
        Iterator i = CACHE.getLocales(null).values().iterator();
        do {
            if (!i.hasNext())
                break;
            com.ralnoro.solutions.odcs.data.beans.Locale pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) i.next();
            if (pLocale.getRecordKey() == key)
                return pLocale.toDTO();
        } while (true);
        // Reached only when no cached locale has the default record key.
        throw new IllegalStateException((new StringBuffer()).append(
                "the default Locale \"").append(DEFAULT_LOCALE_STRING).append(
                "\" doesn't have an applicable record").toString());
    }

    public static LocaleID getLocaleID(int recordKey) {
        return new LocaleID(recordKey);
    }

    public static LocaleID getDefaultLocaleID() throws SQLException {
        // A null Locator makes getLocaleIds fall through to DEFAULT_LOCALE_STRING, and the first,
        // most specific, ID is used.
        return getLocaleID(getLocaleRecordKey((Locator) null));
    }

    public static int getDefault() {
        int result;
        try {
            result = getDefaultLocaleID().intValue();
        } catch (SQLException sqle) {
            // Wraps the checked SQLException in an unchecked exception and keeps it as the cause,
            // so that callers without a throws clause can use this method.
            throw (IllegalStateException) (new IllegalStateException())
                    .initCause(sqle);
        }
        return result;
    }

    public static int getLocaleRecordKey(Locator aLocator) throws SQLException {
        LocaleID pLocales[] = getLocaleIds(aLocator);
        // An empty array, which getApplicableLocaleIds returns when nothing matches, ends here as
        // IllegalStateException rather than as an index error.
        if (pLocales == null || pLocales.length == 0)
            throw new IllegalStateException(
                    "can't find a Locale for Locator: " + aLocator);
        else
            return pLocales[0].intValue();
    }

    static LocaleID[] getLocaleIds(Locator aLocator) throws SQLException {
        // Order of precedence: explicit IDs on the Locator, then its locale string, then the
        // default string. A non-null Locator with both of them null also uses the default.
        if (aLocator != null)
            if (aLocator.getLocaleIds() != null)
                return aLocator.getLocaleIds();
            else if (aLocator.getLocaleAsString() != null)
                return getApplicableLocaleIds(aLocator.getLocaleAsString());
        return getApplicableLocaleIds(DEFAULT_LOCALE_STRING);
    }

    public static LocaleID[] getApplicableLocaleIds(String aLocaleString)
            throws SQLException {
        // A cached array is returned as it is, with no fresh computation.
        LocaleID results[] = CACHE.getLocaleIds(aLocaleString);
        if (results != null)
            return results;
        LinkedHashSet ids = getApplicableLocaleIdsImpl(aLocaleString);
        // The default locale's IDs are added after the requested ones, and the LinkedHashSet drops
        // duplicates while keeping first positions. For example, "fr_CA" with default "en_US"
        // gives fr_CA, fr, en_US, en, leaving out codes that are not in the cache.
        LocaleID defaultIds[] = CACHE.getLocaleIds(DEFAULT_LOCALE_STRING);
        if (defaultIds == null) {
            LinkedHashSet defaultSet = getApplicableLocaleIdsImpl(DEFAULT_LOCALE_STRING);
            // An empty default set is not cached, so it is computed again on the next miss.
            if (defaultSet.size() != 0) {
                defaultIds = (LocaleID[]) defaultSet
                        .toArray(new LocaleID[defaultSet.size()]);
                CACHE.putLocaleIds(DEFAULT_LOCALE_STRING, defaultIds);
                ids.addAll(defaultSet);
            }
        } else {
            ids.addAll(Arrays.asList(defaultIds));
        }
        results = (LocaleID[]) ids.toArray(new LocaleID[ids.size()]);
        // Empty results are not cached, so a string that matches nothing is resolved again on each
        // call.
        if (results.length > 0)
            CACHE.putLocaleIds(aLocaleString, results);
        return results;
    }

    // Collects the exact locale, then its shorter '_'-separated prefixes.
    private static LinkedHashSet getApplicableLocaleIdsImpl(String aLocaleString)
            throws SQLException {
        Map pMap = CACHE.getLocales(null);
        LinkedHashSet result = new LinkedHashSet();
        com.ralnoro.solutions.odcs.data.beans.Locale pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) pMap.get(aLocaleString);
        if (pLocale != null)
            result.add(new LocaleID(pLocale.getRecordKey()));
        // The prefix step is skipped when '_' is first or last. "en_" gives i=2=length-1, so only
        // the exact code is tried.
        int i = aLocaleString.lastIndexOf('_');
        if (i > 0 && i != aLocaleString.length() - 1) {
            pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) pMap.get(aLocaleString.substring(0, i));
            if (pLocale != null)
                result.add(new LocaleID(pLocale.getRecordKey()));
            // Searches before position i only. For "en_US_POSIX", i=5 gives "en_US" and j=2 gives
            // "en"; at most two prefixes are ever checked.
            int j = aLocaleString.lastIndexOf('_', i - 1);
            if (j > 0) {
                pLocale = (com.ralnoro.solutions.odcs.data.beans.Locale) pMap.get(aLocaleString.substring(0, j));
                if (pLocale != null)
                    result.add(new LocaleID(pLocale.getRecordKey()));
            }
        }
        return result;
    }
}
