// Stand-in for the platform's resolver of the current user's preferences.
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;

import java.util.List;

public interface PreferenceResolverInterface {

	String getStringPreference(String key);

	Boolean getBoolPreference(String key);

	Integer getIntegerPreference(String key);

	Object getObjectPreference(String key);

	List getPreferences(String key);

	AbstractEnum getEnumPreference(String key, AbstractEnum[] options);

	void setPreference(String key, String value);

	void setPreference(String key, List value);

	void setPreference(String key, boolean value);

	void setPreference(String key, int value);

	ShortDateFormat getShortDateFormat();

	TimeDateFormat getTimeDateFormat();
}
