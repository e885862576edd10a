// Stand-in for the platform's resolver of a user's preferences.
package com.ralnoro.framework.commons.resolvers;

public interface PreferenceResolverInterface {

	/** The preference's number; a RuntimeException when the user has none. */
	int getIntPreference(String name);
}
