package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.MetadataListener;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.ICommonsLogger;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSolutionsUI;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionImageProvider;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;

/**
 * Activator for the Dimensions UI plug-in.
 */
public class DimensionsUIActivator extends AbstractSolutionsUI {

	/** Plug-in ID for all classes in Dimensions UI plug-in. */
	public static final String PLUGIN_ID = "sas.solutions.rcp.dimensions.ui";

	// the singleton instance
	private static DimensionsUIActivator plugin;

	/**
	 * Created on first call to getImageProvider and kept for the life of the activator.
	 */
	private DimensionImageProvider _imageProvider;
	/**
	 * Created on first call to getEditingRules; the lazy check is not synchronized.
	 */
	private FinancialEditingRules _dimensionRules;
	/**
	 * Set in onStart and cleared in onStop; it is also the listener registered on the current
	 * metadata, so the same instance must be passed to remove it.
	 */
	private OpenHierarchyViewManager _openHierViewMgr;

	/**
	 * The constructor
	 */
	public DimensionsUIActivator() {
		super();
		// The static instance is published from the constructor, before onStart runs, so
		// getDefault and the static logging methods work as soon as the activator exists.
		plugin = this;

		// Make sure the FinanceApp singleton has been initialized.
		FinanceApp.getInstance();
	}

	@Override
	protected void onStart(final BundleContext context) throws Exception {
		_openHierViewMgr = new OpenHierarchyViewManager();
		// Views left over from an earlier session may name dimensions that no longer exist; they
		// are closed before listening for removals.
		_openHierViewMgr.cleanUpObsoleteViews();
		// Registered against the metadata current at start; onStop removes from whatever metadata
		// is current then, which must be the same object for the removal to take effect.
		OLAPUtilities.addMetadataListener(DimensionsCore.getCurrentMetadata(), _openHierViewMgr);
	}

	@Override
	protected void onStop(final BundleContext context) throws Exception {
		// After this, getDefault returns null and every static logging method throws
		// NullPointerException until a new activator is constructed.
		plugin = null;
		OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), _openHierViewMgr);
		_openHierViewMgr = null;
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static DimensionsUIActivator getDefault() {
		return plugin;
	}

	public final DimensionImageProvider getImageProvider() {
		if (_imageProvider == null) {
			_imageProvider = new DimensionImageProvider();
		}
		return _imageProvider;
	}

	public FinancialEditingRules getEditingRules() {
		if (_dimensionRules == null) {
			_dimensionRules = new FinancialEditingRules();
		}
		return _dimensionRules;
	}

	/*
	* Convenient methods for logging
	*
	*/

	/**
	* Convenience method to return the logger for this active plug-in. For use when it's not possible/feasible to use
	* the convenience logging methods defined on the plug-in activator.
	*
	* @return ICommonsLogger for this plugin.
	*/
	public static ICommonsLogger getLogger() {
		// The activator itself is the logger; returns null once the plug-in has stopped.
		return getDefault();
	}

	/**
	 * Convenience method to check whether DEBUG level logging is enabled for the specified category (typically a
	 * Class or instance) in the active plugin.
	 *
	 * @param category Category to check for debug enablement for.
	 * @see com.ralnoro.solutions.rcp.commons.core.ICommonsLogger#
	 * isLevelEnabled(com.ralnoro.solutions.rcp.commons.core.LogLevel,java.lang.Object)
	 */
	public static final boolean isDebugEnabled(final Object category) {
		return getDefault().isLevelEnabled(LogLevel.DEBUG, category);
	}

	/**
	* Convenience method to log a debug message for the specified category. Callers should always use
	* {@link #isDebugEnabled(Object)} before calling this method. This check should be done regardless of any
	* string concatenation work the caller may be considering doing as part of the logging work.
	*
	* @param category Category of message. Normally this is the instance class.
	* @param message Message to log at DEBUG level for the specified category.
	*/
	public static final void logDebug(final Object category, final String message) {
		getDefault().logMessage(LogLevel.DEBUG, category, message);
	}

	/**
	* Logs an informational message to the plug-in log for the specified category.
	*
	* @param category Category (module) to use when logging the message.
	* @param message Message to log for the specified category.
	*/
	public static final void logInfo(final Object category, final String message) {
		getDefault().logMessage(LogLevel.INFO, category, message);
	}

	/**
	* Logs an error message for the specified exception for the specified category.
	*
	* @param category Object to use as the category for the exception.
	* @param t Throwable (exception/error) to log.
	*/
	public static final void logError(final Object category, final Throwable t) {
		getDefault().logException(LogLevel.ERROR, category, t);
	}

	/**
	* Logs an error message and an exception for the specified category.
	*
	* @param category Object to use as the category for the exception.
	* @param msg Optional message to include with exception. May be null.
	* @param t Throwable (exception/error) to log.
	*/
	public static final void logError(final Object category, final String msg, final Throwable t) {
		getDefault().logException(LogLevel.ERROR, category, msg, t);
	}

	/**
	* Logs a warning message for the specified category.
	*
	* @param category Category (module) to use when logging the message.
	* @param message Message to log for the specified category.
	*/
	public static final void logWarning(final Object category, final String message) {
		getDefault().logMessage(LogLevel.WARN, category, message);
	}

	/**
	 * Convenience logging method to log a warning for the specified exception for the specified category.
	 *
	 * @param category Category (module) to use when logging the exception.
	 * @param t Throwable to log as a warning for the specified category.
	 */
	public static final void logWarning(final Object category, final Throwable t) {
		getDefault().logException(LogLevel.WARN, category, t);
	}

	/**
	 * Convenience logging method to log a warning for the specified exception for the specified category.
	 *
	 * @param category Category (module) to use when logging the exception.
	 * @param message Optional message to include with exception.
	 * @param t Throwable to log as a warning for the specified category.
	 */
	public static final void logWarning(final Object category, final String message, final Throwable t) {
		getDefault().logException(LogLevel.WARN, category, message, t);
	}

	/**
	 * Closes hierarchy and member views whose dimension has been removed from the metadata; add,
	 * change and reload events are ignored.
	 */
	class OpenHierarchyViewManager implements MetadataListener {
		@Override
		public void metadataAdded(final MetadataChangedEvent event) {
			// Do nothing
		}

		@Override
		public void metadataChanged(final MetadataChangedEvent event) {
			// Do nothing
		}

		@Override
		public void metadataReloaded(final MetadataChangedEvent event) {
			// Do nothing
		}

		@Override
		public void metadataRemoved(final MetadataChangedEvent event) {
			// Removal events may arrive off the UI thread, while views can only be hidden on the
			// SWT thread.
			SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
				@Override
				public void run() {
					handleMetadataRemoved(event);
				}

			}, true);
		}

		/**
		 * A removed dimension closes its own views; a removed dimension type closes the views of
		 * every dimension it lists. Any other entity, or a null one, is ignored.
		 */
		private void handleMetadataRemoved(final MetadataChangedEvent event) {
			MetadataEntityInterface entity = event.getEntity();
			if (entity != null) {
				if (entity instanceof DimensionInterface) {
					DimensionInterface dimension = (DimensionInterface) entity;
					closeViewIfOpen(dimension);
				} else if (entity instanceof DimensionType) {
					DimensionType dimType = (DimensionType) entity;
					try {
						for (DimensionInterface dimension : dimType.getDimensions()) {
							closeViewIfOpen(dimension);
						}
					} catch (OLAPException ex) {
						// An error while listing the type's dimensions is logged and stops the
						// loop, so views of dimensions after the failure stay open.
						logError(this, ex);
					}
				}
			}
		}

		/**
		 * Returns null when there is no workbench window or page yet, such as during start-up.
		 */
		private IWorkbenchPage getActivePage() {
			IWorkbench workbench = PlatformUI.getWorkbench();
			if (workbench != null) {
				IWorkbenchWindow activeWorkbenchWindow = workbench.getActiveWorkbenchWindow();
				if (activeWorkbenchWindow != null) {
					return activeWorkbenchWindow.getActivePage();
				}
			}
			return null;
		}

		/**
		 * During start-up there may be no active page, so the work is queued on the SWT thread to
		 * run once one exists.
		 */
		public void cleanUpObsoleteViews() {
			if (getActivePage() != null) {
				cleanUpObsoleteViewsImpl();
			} else {
				// No active page yet; defer the clean-up to the SWT thread
				SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
					@Override
					public void run() {
						cleanUpObsoleteViewsImpl();
					}
				}, false);
			}
		}

		/**
		 * A view's secondary ID holds the dimension ID; a view whose ID no longer resolves to a
		 * dimension is hidden. Views with other IDs are left alone.
		 */
		private void cleanUpObsoleteViewsImpl() {
			IWorkbenchPage activePage = getActivePage();
			if (activePage != null) {
				IViewReference[] viewReferences = activePage.getViewReferences();
				for (IViewReference viewReference : viewReferences) {
					String viewId = viewReference.getId();
					if ("sas.solutions.rcp.dimensions.ui.hierarchiesView".equals(viewId)
							|| "sas.solutions.rcp.dimensions.ui.membersView".equals(viewId)) {
						DimensionInterface dimension = InternalDimensionUtils.findDimension(viewReference.getSecondaryId());
						if (dimension == null) {
							activePage.hideView(viewReference);
						}
					}
				}
			}
		}

		private void closeViewIfOpen(final DimensionInterface dimension) {
			// Views are keyed by the dimension ID string as secondary ID, matching what
			// cleanUpObsoleteViewsImpl resolves.
			DimensionID dimId = OLAPUtilities.getId(dimension);
			IWorkbenchPage activePage = getActivePage();
			if (activePage != null) {
				// Both the hierarchies and members view for this dimension are closed if either is
				// open; with no active page nothing is closed.
				String dimIdStr = dimId.toString();
				IViewReference viewRef = activePage.findViewReference("sas.solutions.rcp.dimensions.ui.hierarchiesView",
						dimIdStr);
				if (viewRef != null) {
					activePage.hideView(viewRef);
				}
				viewRef = activePage.findViewReference("sas.solutions.rcp.dimensions.ui.membersView", dimIdStr);
				if (viewRef != null) {
					activePage.hideView(viewRef);
				}
			}
		}

	}
}
