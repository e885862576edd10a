/*
 * Ties the plug-in life cycle to subclass hooks and makes the activator the plug-in's logger.
 * onStart runs after the platform has started the plug-in. onStop runs before the platform stops
 * it, and the finally block lets the platform stop go ahead even when onStop throws. All logging
 * calls go to one CommonsLogger created under the plug-in id.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.core.CommonsLogger;
import com.ralnoro.solutions.rcp.commons.core.ICommonsLogger;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Base of the activators of the solutions UI plug-ins: start and stop hand on to onStart and onStop,
 * and the activator is the plug-in's logger.
 */
public abstract class AbstractSolutionsUI extends AbstractUIPlugin implements ICommonsLogger {

	private ICommonsLogger _logger;
	private IPreferenceStore _memoryStore;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		onStart(context);
	}

	public void stop(BundleContext context) throws Exception {
		try {
			onStop(context);
		} finally {
			super.stop(context);
		}
	}

	protected abstract void onStart(BundleContext context) throws Exception;

	protected abstract void onStop(BundleContext context) throws Exception;

	/** The plug-in's preferences; outside the plug-in runtime (no bundle) they are kept in memory. */
	public IPreferenceStore getPreferenceStore() {
		// getBundle is null when the class runs outside the OSGi framework; the framework store
		// relies on the bundle's symbolic name.
		if (getBundle() != null) {
			return super.getPreferenceStore();
		}
		// One in-memory store per activator, made on the first call; nothing here writes it to a
		// file, so its values last only while the activator lives.
		if (_memoryStore == null) {
			_memoryStore = new PreferenceStore();
		}
		return _memoryStore;
	}

	/** The plug-in id: the bundle's symbolic name, else the class's PLUGIN_ID constant. */
	public String getPluginID() {
		return SolutionsCommonsUtils.getPluginID(this, getBundle());
	}

	/**
	 * Made on the first logging call and kept, so the plug-in id must be resolvable by then and
	 * later id changes are not seen.
	 */
	private ICommonsLogger getLogger() {
		if (_logger == null) {
			_logger = new CommonsLogger(getPluginID());
		}
		return _logger;
	}

	public boolean isLevelEnabled(LogLevel level, Object category) {
		return getLogger().isLevelEnabled(level, category);
	}

	public void logMessage(LogLevel level, Object category, String message) {
		getLogger().logMessage(level, category, message);
	}

	public void logException(LogLevel level, Object category, Throwable t) {
		getLogger().logException(level, category, t);
	}

	public void logException(LogLevel level, Object category, String message, Throwable t) {
		getLogger().logException(level, category, message, t);
	}
}
