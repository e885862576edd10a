/*
 * Holds a sorted array of DataLocale records and answers lookups by numeric id, by LocaleID or by
 * java.util.Locale. The constructor sorts by language, country and variant with LocaleComparator,
 * which makes the binary searches valid, and builds an id map from positions in that sorted order.
 * getApplicableLocaleIds searches with a mutable Finder key, dropping the variant and then the
 * country, to collect fallbacks from most to least specific, and ends with the default locale.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.util.IntIntMap;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class Locales {

	private final DataLocale[] locales;

	private final IntIntMap idMap;

	private final DataLocale dflt;

	private static final LocaleComparator comparator = new LocaleComparator();

	Locales(List list) {
		locales = new DataLocale[list.size()];
		list.toArray(locales);
		// Sorting has to happen before ids are gathered, because find uses the map's values as
		// positions in the sorted array.
		Arrays.sort(locales, comparator);
		int[] ids = new int[locales.length];
		DataLocale dfltDL = null;
		for (int i = 0; i < locales.length; i++) {
			DataLocale dl = locales[i];
			ids[i] = dl.getId();
			// If several locales are flagged default, the last one in sorted order is kept.
			if (dl.isDefault()) {
				dfltDL = dl;
			}
		}
		idMap = IntIntMap.getInverseIndexMap(ids);
		dflt = dfltDL;
	}

	public boolean exists(int localeId) {
		return idMap.contains(localeId);
	}

	public boolean exists(LocaleID localeId) {
		return exists(localeId.intValue());
	}

	public DataLocale find(int localeId) {
		int x = idMap.get(localeId);
		// A negative result from idMap means the id is absent.
		return ((x < 0) ? null : locales[x]);
	}

	public DataLocale find(LocaleID localeId) {
		return find(localeId.intValue());
	}

	public DataLocale find(Locale locale) {
		int x = Arrays.binarySearch(locales, locale, comparator);
		return ((x < 0) ? (DataLocale) null : locales[x]);
	}

	public DataLocale[] getAll() {
		// The copy keeps callers from reordering the sorted array that binary search and idMap
		// depend on.
		return locales.clone();
	}

	public DataLocale getDefault() {
		return dflt;
	}

	public LocaleID[] getApplicableLocaleIds(Locale locale) {
		// Insertion order gives the fallback order and duplicates are dropped: for a request
		// en_US_X with locales en_US and en, the first search misses, the second adds en_US, the
		// third adds en, and the default is added only if it is neither.
		LinkedHashSet set = new LinkedHashSet(4);
		Finder finder = new Finder(locale);
		int x = Arrays.binarySearch(locales, finder, comparator);
		if (x >= 0) {
			set.add(locales[x].getLocaleId());
		}
		finder.variant = "";
		x = Arrays.binarySearch(locales, finder, comparator);
		if (x >= 0) {
			set.add(locales[x].getLocaleId());
		}
		finder.country = "";
		x = Arrays.binarySearch(locales, finder, comparator);
		if (x >= 0) {
			set.add(locales[x].getLocaleId());
		}
		if (dflt != null) {
			set.add(dflt.getLocaleId());
		}
		LocaleID[] rv = new LocaleID[set.size()];
		set.toArray(rv);
		return rv;
	}

	private static final class LocaleComparator implements Comparator {

		/**
		 * 
		 * @param o1
		 *                a DataLocale
		 * @param o2
		 *                a DataLocale or Locale or Finder
		 */
		public int compare(Object o1, Object o2) {
			Locale l1 = ((DataLocale) o1).getLocale();
			// Arrays.binarySearch passes the array element first and the key second, so o1 is
			// always a DataLocale and only o2 needs type checks.
			if (o2 instanceof Finder) {
				Finder f = (Finder) o2;
				int x = l1.getLanguage().compareTo(f.language);
				if (x != 0)
					return x;
				x = ObjectUtil.compareTo(l1.getCountry(), f.country);
				if (x != 0)
					return x;
				return ObjectUtil.compareTo(l1.getVariant(), f.variant);
			}
			Locale l2 = ((o2 instanceof Locale) ? (Locale) o2 : ((DataLocale) o2)
							.getLocale());
			int x = l1.getLanguage().compareTo(l2.getLanguage());
			if (x != 0)
				return x;
			x = ObjectUtil.compareTo(l1.getCountry(), l2.getCountry());
			if (x != 0)
				return x;
			return ObjectUtil.compareTo(l1.getVariant(), l2.getVariant());
		}
	}

	// Mutable search key, so country and variant can be dropped between lookups
	private static final class Finder {
		String language;
		String country;
		String variant;

		Finder(Locale locale) {
			this.language = locale.getLanguage();
			this.country = locale.getCountry();
			this.variant = locale.getVariant();
		}
	}

}
