package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.rcp.commons.core.AbstractSolutionsCore;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsCore;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;

import org.eclipse.core.runtime.IStatus;
import org.osgi.framework.BundleContext;

public class DimensionsCoreActivator extends AbstractSolutionsCore {
	public static final String PLUGIN_ID = "sas.solutions.rcp.dimensions";
	private static DimensionsCoreActivator plugin;
	private MetadataCore _metadataCore;
	
	/**
	 * The constructor
	 */
	public DimensionsCoreActivator() {
		// The shared instance is set on construction, so getDefault returns this activator before
		// onStart runs and returns null after onStop.
		plugin = this;
		_metadataCore = new MetadataCore();
	}

	protected void onStart(BundleContext context) throws Exception {
        // components and versions are parallel arrays; index i of versions is the version paired
        // with component i, so both must grow together.
        String[] components = new String [2];
        String[] versions = new String[2];
        components[0] = SolutionsKey.ODCS_WEBSERVICES_COMPONENT;
        versions[0] = "5.2";
        components[1] = SolutionsKey.SOLUTIONS_COMMON_COMPONENT;
        versions[1] = "1.5";
        
        // Components are validated, and invalid results handled, before services are configured
        // and metadata is loaded, so later steps run against checked components.
        IStatus[] status = SolutionsCommonsCore.validateComponents(WIPUtilities.getSecurityContext(), components, versions);
        SolutionsCommonsCore.handleInvalidComponents(status);
        
        // Let the commons core configure its services for these components
        SolutionsCommonsCore.configureServices(WIPUtilities.getSecurityContext(), components);
        // Metadata is loaded last, after services for the listed components have been configured.
        _metadataCore.initCurrentMetadata();
	}

	protected void onStop(BundleContext context) throws Exception {
		
		// Clearing the shared instance makes every static log helper below throw
		// NullPointerException if called after the bundle stops.
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static DimensionsCoreActivator getDefault() {
		return plugin;
	}
	
	public MetadataCore getMetadataCore(){
		return this._metadataCore;
	}
	
	/**
	 * Convenience method to log a debug message
	 */
	public static final void logDebug(Object category, String message) {
		// The static log helpers depend on getDefault() being non-null, so they work only between
		// construction and onStop.
		getDefault().logMessage(LogLevel.DEBUG, category, message);
	}
	/**
	 * Convenience method to log a info message
	 */
	public static final void logInfo(Object category, String message) {
		getDefault().logMessage(LogLevel.INFO, category, message);
	}
	
	/**
	 * Convenience method to log an error from a throwable
	 */
	public static final void logError(Object category, Throwable t) {
		getDefault().logException(LogLevel.ERROR, category, t);
	}
	
	/**
	 * Convenience method to log an error from message and a throwable
	 */
	public static final void logError(Object category, String msg, Throwable t) {
		getDefault().logException(LogLevel.ERROR, category,msg, t);
	}

	
	/**
	 * Convenience method to log an error message
	 */
	public static final void logError(Object category, String msg) {
		getDefault().logMessage(LogLevel.ERROR, category, msg);
	}
	
	/**
	 * Convenience method to log a warning message
	 */
	public static final void logWarning(Object category, String message) {
		getDefault().logMessage(LogLevel.WARN, category, message);
	}
	
	/**
	 * Convenience method to log a warning from a throwable
	 */
	public static final void logWarning(Object category, Throwable t) {
		getDefault().logException(LogLevel.WARN, category, t);
	}
	
	/**
	 * Convenience method to log a warning from message and a throwable
	 */
	public static final void logWarning(Object category, String message, Throwable t) {
		getDefault().logException(LogLevel.WARN, category, message, t);
	}
	
}
