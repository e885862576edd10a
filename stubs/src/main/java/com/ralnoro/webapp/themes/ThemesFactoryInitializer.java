// Stand-in for the platform's initializer that fills a themes factory in the background.
package com.ralnoro.webapp.themes;

public interface ThemesFactoryInitializer {

	ThemesFactory getThemesFactory();

	/** Called when a fill task has ended, whether it read any theme or not. */
	void initTaskComplete();
}
