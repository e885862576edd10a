package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.log4j.Logger;

/**
 * Table factory for DATA_LOCALE that caches all locales and drops the cache when the table
 * changes.
 */
public final class DataLocaleFactory
   extends EntityFactory
   implements DBEventListener
{
   private static final Logger logger = Logger.getLogger(DataLocaleFactory.class);

   // must be initialized before the singleton is constructed
   private static final String[] COLUMNS = {"LOCALE_ID", "ISO639_LANGUAGE_CD", "ISO3166_COUNTRY_CD", "LOCALE_VARIANT_CD", "DEFAULT_FLG"};
   /**
    * These are 1-based JDBC column indexes in the COLUMNS order.
    */
   private static final int LOCALE_ID = 1, LANG = 2, COUNTRY = 3, VARIANT = 4, DEFAULT = 5;

   private static final DataLocaleFactory singleton = new DataLocaleFactory();

   public static DataLocaleFactory getInstance()
   {
      return singleton;
   }

   private DataLocaleFactory()
   {
      super("DATA_LOCALE", COLUMNS, LOCALE_ID, "odcs/locale");
      init();
   }

   protected void init()
   {
      super.init();
      cache = load();
      DataLocale dflt = cache.getDefault();
      if (dflt == null)
         logger.error("there is no default DATA_LOCALE!");
      // Registered after the first load, so later table changes drop the cache.
      registerListener(this);
   }

   protected Object getEntity(ResultSet rs)
      throws SQLException
   {
      int id = rs.getInt(LOCALE_ID);
      String lang = rs.getString(LANG);
      String country = rs.getString(COUNTRY);
      String variant = rs.getString(VARIANT);
      boolean dflt = rs.getBoolean(DEFAULT);

      Locale locale = new Locale(lang, country, variant);
      return new DataLocale(new LocaleID(id), locale, dflt);
   }

   protected void bindEntity(Object o, DBRequest dbr)
      throws SQLException
   {
      DataLocale e = (DataLocale) o;
      dbr.setId(e.getLocaleId().intValue());
      dbr.setString(e.getLocale().getLanguage());
      dbr.setString(e.getLocale().getCountry());
      dbr.setString(e.getLocale().getVariant());
      dbr.setBoolean(e.isDefault());
   }

   protected void bindEntityField(Object o, int index, DBRequest dbr)
      throws SQLException
   {
      DataLocale dl = (DataLocale) o;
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

   protected void setId(Object o, int id)
   {
      ((DataLocale)o).setLocaleId(new LocaleID(id));
   }

   // loads all locales from the table
   private Locales load()
   {
      ArrayList list = super.find(20);
      return new Locales(list);
   }

   // cache is null when table has changed
   private Locales cache = null;

   public Locales getLocales()
   {
      // While changes are pending the cache may be out of date, so the table is read fresh and not
      // cached.
      if (hasChangesPending())
         return load();

      synchronized (this)
      {
         if (cache == null)
            cache = load();
         return cache;
      }
   }

   /**
    * @param locale
    * @throws IllegalArgumentException if locale has invalid language or country components
    */
   private void validate(Locale locale)
   {
      try
      {
         // These throw MissingResourceException for codes with no three-letter form, which is
         // turned into IllegalArgumentException.
         locale.getISO3Language();
         locale.getISO3Country();
      }
      catch (MissingResourceException x)
      {
         throw new IllegalArgumentException(x.getMessage());
      }
   }

   /**
    * Creates, updates or deletes the passed locales; a locale with a null Locale property is deleted by id.
    *
    * @param dls the locales to define
    * @param sec the security context used for auditing
    * @return the deleted locales
    */
   public ArrayList define(DataLocale[] dls, SecurityContext sec)
   {
      ArrayList creates = new ArrayList(dls.length);
      ArrayList updates = new ArrayList(dls.length);
      ArrayList deletes = new ArrayList(dls.length);

      Locales locales = getLocales();

      for (int i = 0; i < dls.length; i++)
      {
         DataLocale dl = dls[i];
         LocaleID localeId = dl.getLocaleId();

         if (dl.getLocale() == null)
         {
            // delete only by ID
            if (localeId == null)
               throw new IllegalArgumentException("no Locale, no id");
            // Deleting an unknown id is ignored, not an error.
            DataLocale old = locales.find(localeId);
            if (old != null)
               deletes.add(dl);
         }
         else
         {
            DataLocale old;

            // find and insert or update based on the locale property
            validate(dl.getLocale());
            // The Locale value wins over the id in deciding which row is updated.
            old = locales.find(dl.getLocale());
            if (old == null)
            {
               // no id given, so create
               if (localeId == null)
               {
                  creates.add(dl);
                  continue;
               }

               // otherwise look the locale up by its id
               old = locales.find(dl.getLocaleId());
               if (old == null)
                  // obsolete for invalid or non-existant id
                  throw new ObsoleteReferenceException("DataLocale " + localeId + " no longer exists");
            }

            if (localeId == null || localeId.intValue() != old.getLocaleId().intValue())
               dl.setLocaleId(old.getLocaleId());

            if (old.hasChanged(dl))
            {
               updates.add(dl);
               auditUpdate(old, dl, sec);
            }
         }
      }

      // Deletes are run after creates and before updates; only the deletes are returned.
      super.create(creates);
      auditInsert(creates, sec);
      super.delete(deletes);
      auditDelete(deletes, sec);
      super.update(updates);

      return deletes;
   }

   /**
    * Drops the cached locales when the table changes.
    *
    * @param e the change event
    */
   public void dataChanged(DBEvent e)
   {
      synchronized (this)
      {
         cache = null;
      }
   }
}
