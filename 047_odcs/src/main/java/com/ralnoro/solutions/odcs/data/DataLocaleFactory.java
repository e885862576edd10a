/*
 * Maps rows of the DATA_LOCALE table to DataLocale objects and back, and keeps the loaded set in a
 * Locales cache. The singleton's constructor runs init, which loads the cache, logs an error if no
 * row is the default, and registers the factory as a database event listener. Any data change or
 * rollback event clears the cache, and getLocales reloads it lazily under the same lock. define
 * sorts a batch of incoming locales into creates, updates and deletes against the current set,
 * then writes and audits each group.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.log4j.Logger;

/**
 * This is the factory for DataLocale entities.  The loaded locales are
 * cached and a single default locale is expected to exist.
 */
public final class DataLocaleFactory extends EntityFactory
implements DBEventListener
{
    private static final Logger logger = Logger.getLogger(DataLocaleFactory.class);

    /**
     * Order matters: the 1-based index constants below are positions in this array and in the
     * ResultSet, and both getEntity and bindEntity follow it.
     */
    private static final String COLUMNS[] =
        new String[]{"LOCALE_ID", "ISO639_LANGUAGE_CD", "ISO3166_COUNTRY_CD",
                     "LOCALE_VARIANT_CD", "DEFAULT_FLG"};

    private final static int LOCALE_ID = 1;
    private final static int LANG = 2;
    private final static int COUNTRY = 3;
    private final static int VARIANT = 4;
    private final static int DEFAULT = 5;

    /**
     * Built when the class loads, so the constructor's init reads the table at that moment.
     */
    private final static DataLocaleFactory singleton = new DataLocaleFactory();

    /**
     * Null means stale: dataChanged sets it to null and getLocales refills it.
     */
    private Locales cache = null;

    public static DataLocaleFactory getInstance()
    {
        return singleton;
    }

    private DataLocaleFactory()
    {
        super("DATA_LOCALE", COLUMNS, 1, "odcs/locale");
        init();
    }

    protected void init()
    {
        super.init();

        // A missing default is only logged, so the factory still starts and getDefault can return
        // null later.
        cache = load();
        DataLocale dflt = cache.getDefault();
        if (dflt == null)
        {
            logger.error("there is no default DATA_LOCALE!");
        }

        // Registration comes after the first load, so later data change or rollback events drop
        // this cache.
        registerListener(this);
    }

    /**
     * Reads the columns by position; new Locale throws NullPointerException if language, country
     * or variant comes back null.
     */
    public Object getEntity(ResultSet rs) throws SQLException
    {
        int id = rs.getInt(LOCALE_ID);
        String lang = rs.getString(LANG);
        String country = rs.getString(COUNTRY);
        String variant = rs.getString(VARIANT);
        boolean dflt = rs.getBoolean(DEFAULT);

        Locale locale = new Locale(lang, country, variant);

        DataLocale dl = new DataLocale(new LocaleID(id), locale, dflt);
        return dl;
    }

    /**
     * Binds the values in COLUMNS order, id first, so the bind order must track that array.
     */
    public void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
        DataLocale dl = (DataLocale)o;
        dbr.setId(dl.getLocaleId().intValue());
        dbr.setString(dl.getLocale().getLanguage());
        dbr.setString(dl.getLocale().getCountry());
        dbr.setString(dl.getLocale().getVariant());
        dbr.setBoolean(dl.isDefault());
    }

    /**
     * Uses the same 1-based constants as getEntity; any other index throws
     * UnsupportedOperationException.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr)
    throws SQLException
    {
        DataLocale dl = (DataLocale)o;
        switch (index)
        {
        case LOCALE_ID:
            dbr.setId(dl.getLocaleId().intValue());
            break;

        case LANG:
            dbr.setString(dl.getLocale().getLanguage());
            break;

        case COUNTRY:
            dbr.setString(dl.getLocale().getCountry());
            break;

        case VARIANT:
            dbr.setString(dl.getLocale().getVariant());
            break;

        case DEFAULT:
            dbr.setBoolean(dl.isDefault());
            break;

        default:
            throw new UnsupportedOperationException();
        }
    }

    public void setId(Object o, int id)
    {
        DataLocale dl = (DataLocale)o;
        dl.setLocaleId(new LocaleID(id));
    }

    private Locales load()
    {
        // Queries the table on each call and wraps the rows; nothing is cached here.
        ArrayList list = super.find(20);
        return new Locales(list);
    }

    /**
     * While changes are pending, returns a fresh load and leaves the cache as it is; otherwise it
     * fills the cache under the lock if dataChanged cleared it.
     */
    public Locales getLocales()
    {
        if (hasChangesPending())
        {
            return load();
        }
        synchronized (this)
        {
            if (cache == null) cache = load();
            return cache;
        }
    }

    private void validate(Locale locale)
    {
        /*
         * The ISO3 lookups throw for unknown language or country codes,
         * which is used here to validate the Locale.
         */
        try
        {
            locale.getISO3Language();
            locale.getISO3Country();
        }
        catch(MissingResourceException x)
        {
            // Callers see an IllegalArgumentException that carries the original message.
            throw new IllegalArgumentException(x.getMessage());
        }
    }

    /**
     * A null Locale means delete by id, and an id that is not in the current set is ignored.
     * Otherwise the Locale is validated and matched by value first, then by id. For example, en_US
     * sent with id 3 while en_US is stored as 5 takes id 5. fr_FR sent with id 7 while 7 is stored
     * as fr_CA is an update of 7. An unknown id with an unknown Locale throws
     * ObsoleteReferenceException.
     */
    public ArrayList define(DataLocale[] dls)
    {
        ArrayList creates = new ArrayList(dls.length);
        ArrayList updates = new ArrayList(dls.length);
        ArrayList deletes = new ArrayList(dls.length);

        Locales locales = getLocales();
        for (int i=0; i<dls.length; i++)
        {
            DataLocale dl = dls[i];

            LocaleID localeId = dl.getLocaleId();
            if (dl.getLocale() == null)
            {
                // delete...
                if (localeId == null) {
                    throw new IllegalArgumentException("no Locale, no id");
                }
                DataLocale old = locales.find(localeId);
                if (old != null) {
                    deletes.add(dl);
                }
            }
            else
            {
                validate(dl.getLocale());

                DataLocale old = locales.find(dl.getLocale());
                if (old == null)
                {
                    if (localeId == null) {
                        // definitely a new Locale, it wasn't the id nor the locale...
                        creates.add(dl);
                        continue;
                    }
                    // however after a minor update, it might refer to an ID...
                    old = locales.find(dl.getLocaleId());
                    if (old == null) {
                        throw new ObsoleteReferenceException("DataLocale "+localeId+
                                                             " no longer exists");
                    }
                    // alright, we have a legitimate update...
                }
                // A match by Locale outranks the caller's id: the entry is given the stored id, so
                // the update goes to the existing row.
                if (localeId == null || localeId.intValue() != old.getLocaleId().intValue()) {
                    // a DataLocale without an id takes the id of the existing one...
                    dl.setLocaleId(old.getLocaleId());
                }
                // Only entries that differ are written; the update is audited here, before any
                // write happens.
                if (old.hasChanged(dl))
                {
                    updates.add(dl);
                    auditUpdate(old, dl);
                }
            }
        }

        // Creates are written first, then deletes, then updates. Inserts and deletes are audited
        // after their writes.
        super.create(creates);
        auditInsert(creates);

        super.delete(deletes);
        auditDelete(deletes);

        super.update(updates);

        // Returns only the deleted entries; created and updated ones are not returned.
        return deletes;
    }

    /**
     * Takes the same lock as getLocales, so a reload can't race with the reset.
     */
    public void dataChanged(DBEvent e)
    {
        synchronized (this)
        {
            cache = null;
        }
    }

    public void rollbackEvent(DBEvent e)
    {
        dataChanged(e);
    }
}
