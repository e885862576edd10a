// Stand-in for the platform's user preferences service.
package com.ralnoro.svcs.prefs.client;

public interface SASPreferences {
}
