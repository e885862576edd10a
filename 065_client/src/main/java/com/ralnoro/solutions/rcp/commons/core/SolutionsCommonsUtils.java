/*
 * Shared helpers: finding a plug-in id, walking an exception's cause chain, locale-aware label
 * comparison with nulls first, and mapping an array through an ITransform.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import org.osgi.framework.Bundle;

/**
 * Helpers shared by the solutions plug-ins.
 */
public final class SolutionsCommonsUtils {

	private SolutionsCommonsUtils() {
	}

	/**
	 * The id of a plug-in: its bundle's symbolic name when it runs in OSGi, else the PLUGIN_ID constant of
	 * its activator class.
	 */
	public static String getPluginID(Object activator, Bundle bundle) {
		if (bundle != null) {
			return bundle.getSymbolicName();
		}
		// Outside OSGi, the activator class's public static PLUGIN_ID field is read by reflection;
		// any failure there, such as a missing field, falls back to the activator's package name.
		try {
			return (String) activator.getClass().getField("PLUGIN_ID").get(null);
		} catch (Exception e) {
			return activator.getClass().getPackage().getName();
		}
	}

	/**
	 * The first exception of the given type in the chain of causes that starts with t, or null.
	 */
	public static Throwable getExceptionInChain(Throwable t, Class type) {
		// t itself is checked first, and a throwable that names itself as its own cause ends the
		// walk.
		for (Throwable cause = t; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
			if (type.isInstance(cause)) {
				return cause;
			}
		}
		return null;
	}

	/** The order of labels in the locale (its collator; nulls first). */
	public static Comparator getSASComparator(Locale locale) {
		final Collator collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
		return new Comparator() {
			public int compare(Object o1, Object o2) {
				// Each object is compared by its toString text, and the Collator orders those
				// strings by the locale's rules rather than by char code.
				return SolutionsCommonsUtils.compare(o1 == null ? null : o1.toString(), o2 == null ? null : o2.toString(), collator);
			}
		};
	}

	public static Comparator getDefaultSASComparator() {
		return getSASComparator(Locale.getDefault());
	}

	/** Compares two values (strings) with the collator or comparator; null comes first. */
	public static int compare(Object s1, Object s2, Comparator collator) {
		if (s1 == null || s2 == null) {
			// Two nulls are equal and a null sorts before any value; for example, compare(null,
			// "a") is -1.
			return s1 == s2 ? 0 : (s1 == null ? -1 : 1);
		}
		return collator.compare(s1, s2);
	}

	/** Each object transformed, in order. */
	public static Object[] transform(Object[] objects, ITransform transform) {
		Object[] result = new Object[objects.length];
		for (int i = 0; i < objects.length; i++) {
			result[i] = transform.transform(objects[i]);
		}
		return result;
	}
}
