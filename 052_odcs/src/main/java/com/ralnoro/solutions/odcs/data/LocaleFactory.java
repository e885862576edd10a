/*
 * Reads the LOCALE table once, when the single instance is constructed, into a map from code to
 * LocaleID. From that map it derives the ids that fit the JVM's default locale, most specific
 * first. All default-locale getters read those cached ids. Construction fails with
 * ODCSRuntimeException if none match, and because this happens in a static initializer, the class
 * itself fails to initialise. Writes are not supported.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.apache.log4j.Logger;

public final class LocaleFactory
	extends EntityFactory
{
	private static final String[] COLUMNS = {
		"LOCALE_RK",
		"LOCALE_CD",
	};
	/**
	 * These are 1-based JDBC column indexes matching the order of COLUMNS.
	 */
	private static final int LOCALE_ID = 1;
	private static final int CODE = 2;

	private static final LocaleFactory singleton = new LocaleFactory();
	public static LocaleFactory getInstance() { return singleton; }

	/**
	 * Filled only by init; if two rows share a code, the later row's id replaces the earlier one.
	 */
	private final HashMap locales = new HashMap();  // String -> LocaleID;

	/**
	 * Locale IDs applicable to the JVM's default locale, most specific first.
	 */
	 
	private LocaleID[] defaults;

	static Class classLocaleFactory;

	private LocaleFactory()
	{
		super("LOCALE", COLUMNS, LOCALE_ID, "odcs/locale");
		
		init();
	}
	
	protected void init()
	{
		super.init();
		
		// The map must be filled before the lookup below, which reads it.
		new LocaleQuery(locales).execute();
		
		String code = java.util.Locale.getDefault().toString();

		LinkedHashSet ids = getApplicableLocaleIds(code);
		// A LinkedHashSet keeps lookup order and drops an id reached through two codes, so the
		// array holds distinct ids, most specific first.
		defaults = (LocaleID[])ids.toArray(new LocaleID[ids.size()]);
		
		// An empty array would make getDefaultLocaleId fail, so construction stops here with a
		// message suggesting an UPDATE for the current code.
		if (defaults.length == 0)
		{
			throw new ODCSRuntimeException(
				"An appropriate record could not be found in the " + table + "table for " +
				"the JVM's current Locale (" + code + ").  " + 
				"Generally, the first and only record in this table " +
				"should match.  " + 
				"Consider \"UPDATE LOCALE SET " + columns[1] + "='" +
				code + "' WHERE " + columns[0] + "=1\"."
			);
		}

		Logger logger = 
			Logger.getLogger(
				classLocaleFactory == null ?
					(classLocaleFactory = classForName("com.ralnoro.solutions.odcs.data.LocaleFactory")) 
					: classLocaleFactory);

		logger.info("Locale is \"" + code + "\", using ids: [" +
			ArrayUtil.toString(defaults, ",") + ']');
	}
	
	protected Object getEntity(ResultSet rs)
		throws SQLException
	{
		Locale l = new Locale();
		
		// Reads by index, so the SELECT must return the columns in COLUMNS order.
		l.id = rs.getInt(LOCALE_ID);
		l.code = rs.getString(CODE);
		
		return l;
	}
	
	protected void bindEntity(Object eo, DBRequest req)
		throws SQLException
	{
		// Locale rows are read-only through this factory; any write path that reaches these
		// methods throws.
		throw new UnsupportedOperationException();
	}

	protected void bindEntityField(Object eo, int token, DBRequest req)
		throws SQLException
	{
		throw new UnsupportedOperationException();
	}
	
	private final class LocaleQuery
		extends Query
	{
		private final Map locales;
		
		public LocaleQuery(Map map)
		{
			super(LocaleFactory.this.selectSQL, null);
			
			locales = map;
		}
		
		protected void resolve()
			throws SQLException
		{
			// Each row is mapped through getEntity and stored by code; the row count recorded is
			// the number of distinct codes, not the number of rows.
			while (rs.next())
			{
				Locale l = (Locale)LocaleFactory.this.getEntity(rs);
				locales.put(l.code, new LocaleID(l.id));
			}
			
			stats.setRowCount(locales.size());
		}
	}
		
	public LocaleID[] getDefaultLocaleIds()
	{
		return defaults;
	}
	
	/**
	 * Convenience method returning the first default locale ID.
	 */
	 
	public int getDefaultId()
	{
		return getDefaultLocaleId().intValue();
	}
	
	public LocaleID getDefaultLocaleId()
	{
		// After construction the array is never empty, so element 0 always exists.
		return defaults[0];
	}
	
	public String getDefaultCode()
	{
		LocaleID id = getDefaultLocaleId();
		
		// Scans the map for a code whose id equals the first default. If several codes share that
		// id, which one is returned depends on HashMap iteration order.
		for (Iterator iter = locales.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry me = (Map.Entry)iter.next();
			
			if (me.getValue().equals(id))
			{
				return (String)me.getKey();
			}
		}
		
		// The default id came from this map, so reaching this line means no entry's value equals
		// it.
		throw new IllegalStateException();
	}
	
	public LocaleID[] getLocaleIds(String localeName)
	{
		ObjectUtil.touch(localeName);
		return getDefaultLocaleIds();
	}
	
	/**
	 * Looks up the full locale code, then progressively shorter
	 * prefixes cut at '_' (e.g. "en_US" then "en").
	 */

	private LinkedHashSet getApplicableLocaleIds(String locale)
	{
		// For example, "en_US_POSIX" tries "en_US_POSIX", then "en_US", then "en", while "en_US"
		// tries "en_US" then "en". At most three lookups are made.
		LinkedHashSet ids = new LinkedHashSet();
	
		LocaleID id = (LocaleID)locales.get(locale);	
		if (id != null) {ids.add(id);}
		
		int idx = locale.lastIndexOf('_');
		// Skips prefixes when the code has no '_', starts with one, or ends with one, as in "en_".
		if (idx > 0 && idx != locale.length() - 1)
		{
			id = (LocaleID)locales.get(locale.substring(0, idx));
			if (id != null) {ids.add(id);}
			
			// A second '_' allows one further, shorter prefix; nothing shorter is tried.
			int idx2 = locale.lastIndexOf('_', idx - 1);
			if (idx2 > 0)
			{
				id = (LocaleID)locales.get(locale.substring(0, idx2));
				if (id != null) {ids.add(id);}
			}
		}
		
		return ids;
	}

	static Class classForName(String name) {
			try {
					return Class.forName(name);
			} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
			}
	}

}
