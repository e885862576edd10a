/*
 * Builds, once at class initialization, static lists of column descriptors that render a Locale as
 * text. One list holds the locale's full display name, one the language code and name, and one the
 * country code and name. It also builds a note string formatted around the default-locale symbol
 * taken from Resources. Each descriptor's transform returns null for any object that is not a
 * Locale. The lists are public, static and mutable, so anything a caller adds to them is seen by
 * every other user of the class.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtil {

	public static String DEFAULT_LOCALE_NOTE = null;
	public static List METHOD_COLUMN_INFOS = new ArrayList();
	public static List LANGUAGE_COLUMN_INFOS = new ArrayList();
	public static List COUNTRY_COLUMN_INFOS = new ArrayList();
	
	/**
	 * Runs once when the class is first used. Descriptors are appended in textual order, so the
	 * language and country lists each hold the code descriptor before the name descriptor.
	 */
	static
	{
		// The single cInfo variable is reused for each descriptor; each instance is added to its
		// list before the variable is reassigned.
		ColumnInfo cInfo = new ColumnInfo("locale.method.info", Resources.getLocaleHeaderTitle(), Locale.class,
			new TransformInterface() {
				public Object transform(Object o) throws TransformException {
					// For a null or non-Locale argument instanceof is false, so the transform
					// returns null rather than throwing; the other transforms below follow the
					// same rule.
					if(o instanceof Locale)
						return ((Locale)o).getDisplayName(); // Full display name of the locale, e.g. "Chinese (China)".
					return null;
				}
			}		
		);
		// The method list receives exactly one descriptor, the full display name.
		METHOD_COLUMN_INFOS.add(cInfo);
		// -------------------------------------------------------------
		// NB: Languages are identified via 2 character, lower case ISO-639 identifiers
		cInfo = new ColumnInfo("locale.languages.code", Resources.getColumnMetadataEntityCodeLabelTxt(), Locale.class,
				new TransformInterface() {
					public Object transform(Object o) throws TransformException {
						if(o instanceof Locale)
							return ((Locale)o).getLanguage(); // Returns "zh" for Chinese.
						return null;
					}
		});
		// Code descriptor first in the language list, followed by the name descriptor.
		LANGUAGE_COLUMN_INFOS.add(cInfo);
		// -------------------------------------------------------------
		cInfo = new ColumnInfo("locale.languages.name", Resources.getColumnMetadataEntityNameLabelTxt(), Locale.class,
				new TransformInterface() {
					public Object transform(Object o) throws TransformException {
						if(o instanceof Locale)
							return ((Locale)o).getDisplayLanguage(); // Language name in the default locale, e.g. "Chinese".
						return null;
					}
		});
		LANGUAGE_COLUMN_INFOS.add(cInfo);
		// -------------------------------------------------------------
		// NB: Countries are identified via 2 character, upper case ISO-3166 identifiers
		cInfo = new ColumnInfo("locale.countries.code", Resources.getColumnMetadataEntityCodeLabelTxt(), Locale.class,
				new TransformInterface() {
					public Object transform(Object o) throws TransformException {
						if(o instanceof Locale)
							return ((Locale)o).getCountry(); // Returns "CN" for China.
						return null;
					}
		});
		// Code descriptor first in the country list, followed by the name descriptor.
		COUNTRY_COLUMN_INFOS.add(cInfo);
		// -------------------------------------------------------------
		cInfo = new ColumnInfo("locale.countries.name", Resources.getColumnMetadataEntityNameLabelTxt(), Locale.class,
				new TransformInterface() {
					public Object transform(Object o) throws TransformException {
						if(o instanceof Locale)
							return ((Locale)o).getDisplayCountry(); // Returns China.
						return null;
					}
		});
		COUNTRY_COLUMN_INFOS.add(cInfo);
		// -------------------------------------------------------------
		// Static note definition
		String defSymbol = Resources.getDefaultLocaleNotationSymbolTxt();
		// The note is formatted around the symbol read just above, so both strings come from
		// Resources and are fixed once initialization ends.
		DEFAULT_LOCALE_NOTE = Resources.getDefaultLocaleSymbolNoteFmtTxt(defSymbol);
	}
	
	// Constants for limited list of source locales
	public static final int LIMITED_LOCALE_ROWS = 5;
}
