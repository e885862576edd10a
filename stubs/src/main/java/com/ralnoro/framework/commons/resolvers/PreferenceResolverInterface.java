// Stand-in for the platform's resolver of a user's preferences.
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import java.util.List;

public interface PreferenceResolverInterface {

	/** The preference's number; a RuntimeException when the user has none. */
	default int getIntPreference(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getIntPreference");
	}

	default String getStringPreference(String key) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getStringPreference");
	}

	default Boolean getBoolPreference(String key) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getBoolPreference");
	}

	default Integer getIntegerPreference(String key) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getIntegerPreference");
	}

	default Object getObjectPreference(String key) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getObjectPreference");
	}

	default List getPreferences(String key) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getPreferences");
	}

	default AbstractEnum getEnumPreference(String key, AbstractEnum[] options) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getEnumPreference");
	}

	default void setPreference(String key, String value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setPreference");
	}

	default void setPreference(String key, List value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setPreference");
	}

	default void setPreference(String key, boolean value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setPreference");
	}

	default void setPreference(String key, int value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setPreference");
	}

	default ShortDateFormat getShortDateFormat() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getShortDateFormat");
	}

	default com.ralnoro.framework.personalization.LongDateFormat getLongDateFormat() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getLongDateFormat");
	}

	default com.ralnoro.framework.personalization.TimeFormat getTimeFormat() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getTimeFormat");
	}

	default TimeDateFormat getTimeDateFormat() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getTimeDateFormat");
	}
}
