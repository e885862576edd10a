package com.ralnoro.solutions.rcp.dimensions.core.datalocales;

import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.DataLocaleUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.IObjectCacheListener;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.ListCache;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.ObjectCache;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The singleton data locales core.
 */
public class DataLocalesCore {

	/**
	 * Singleton client-side cache of data locales, keyed by locale id. Cache events are relayed to
	 * data locales core listeners.
	 */
	private final static DataLocalesCore INSTANCE = new DataLocalesCore();

	/**
	 * Not synchronized, even though a background job writes it.
	 */
	private boolean _loaded;
	/**
	 * Field initializers run before the constructor, so the cache and its listener exist once
	 * INSTANCE is built.
	 */
	private ListCache _localesCache = createInternalCache();
	private ListenerList _listeners = new ListenerList();

	/**
	 * Private Constructor
	 * 
	 */
	private DataLocalesCore() {
		super();
	}

	/**
	 * Create the internal cache, installing the object cache listener that will
	 * fire off data locales core listener events.
	 * 
	 * @return the newly created list cache
	 */
	private ListCache createInternalCache() {
		ListCache cache = new ListCache(new ITransform() {
			public Object transform(Object object) {
				// The transform gives the cache key for each value: the locale id.
				DataLocale locale = (DataLocale) object;
				return locale.getLocaleId();
			}
		});
		cache.addObjectCacheListener(new IObjectCacheListener() {
			public void cacheReset(ObjectCache objectCache) {
				fireDataLocalesReloaded();
			}

			public void objectsAdded(ObjectCache objectCache, Object[] keys) {
				// Added and replaced events read the current values back from the cache by key;
				// removed events use the values passed in, because those entries are already gone.
				Object values[] = objectCache.get(keys);
				DataLocale dataLocales[] = DataLocaleUtils.toLocales(values);
				fireDataLocalesAdded(dataLocales);
			}

			public void objectsRemoved(ObjectCache objectCache, Object[] keys,
					Object[] values) {
				DataLocale dataLocales[] = DataLocaleUtils.toLocales(values);
				fireDataLocalesRemoved(dataLocales);
			}

			public void objectsReplaced(ObjectCache objectCache, Object[] keys,
					Object[] oldObjects) {
				Object values[] = objectCache.get(keys);
				DataLocale dataLocales[] = DataLocaleUtils.toLocales(values);
				fireDataLocalesChanged(dataLocales);
			}
		});
		return cache;
	}

	/**
	 * Returns the singleton instance of the data locales core.
	 * 
	 * @return the singleton instance of the data locales core
	 */
	public final static DataLocalesCore getInstance() {
		return INSTANCE;
	}

	/**
	 * Add the specified data locales core listener.
	 * 
	 * @param listener
	 *            the data locales core listener to add to the data locales
	 *            core.
	 * @see #removeDataLocalesCoreListener(IDataLocalesCoreListener)
	 */
	public void addDataLocalesCoreListener(IDataLocalesCoreListener listener) {
		_listeners.add(listener);
	}

	/**
	 * Remove the specified data locales core listener.
	 * 
	 * @param listener
	 *            the data locales core listener to remove from the data locales
	 *            core.
	 * @see #addDataLocalesCoreListener(IDataLocalesCoreListener)
	 */
	public void removeDataLocalesCoreListener(IDataLocalesCoreListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * Fires a {@link IDataLocalesCoreListener#dataLocalesAdded(DataLocale[])}
	 * event to all the registered data locales core listeners when data locales
	 * are created, catching and logging any exceptions thrown by the
	 * listeners.
	 * 
	 * @param dataLocales
	 *            the data locales that were added
	 */
	private void fireDataLocalesAdded(DataLocale[] dataLocales) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			IDataLocalesCoreListener listener = (IDataLocalesCoreListener) listeners[i];

			try {
				listener.dataLocalesAdded(dataLocales);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	/**
	 * Fires a {@link IDataLocalesCoreListener#dataLocalesRemoved(DataLocale[])}
	 * event to all the registered data locales core listeners when data locales
	 * are deleted, catching and logging any exceptions thrown by the listeners.
	 * 
	 * @param dataLocales
	 *            the data locales that were removed
	 */
	private void fireDataLocalesRemoved(DataLocale[] dataLocales) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			IDataLocalesCoreListener listener = (IDataLocalesCoreListener) listeners[i];

			try {
				listener.dataLocalesRemoved(dataLocales);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	/**
	 * Fires a {@link IDataLocalesCoreListener#dataLocalesChanged(DataLocale[])}
	 * event to all the registered data locales core listeners when data locales
	 * are mutated (their values change), catching and logging any exceptions
	 * thrown by the listeners.
	 * 
	 * @param dataLocales
	 *            the data locales that were changed
	 */
	private void fireDataLocalesChanged(DataLocale[] dataLocales) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			IDataLocalesCoreListener listener = (IDataLocalesCoreListener) listeners[i];

			try {
				listener.dataLocalesChanged(dataLocales);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	/**
	 * Fires a {@link IDataLocalesCoreListener#dataLocalesReloaded()} event to
	 * all the registered data locales core listeners when all data locales
	 * needed to be reloaded, catching and logging any exceptions thrown by the
	 * listeners.
	 * <p>
	 * All data locales should be reloaded from the data locales core. This
	 * event provides cleared, reloaded, or fresh data locales for situations
	 * where the data locales core's data can not be incrementally brought
	 * current simply by removing <i>n</i> data locales and/or adding <i>n</i>
	 * data locales, with n >= 0.
	 * </p>
	 */
	private void fireDataLocalesReloaded() {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			IDataLocalesCoreListener listener = (IDataLocalesCoreListener) listeners[i];

			try {
				listener.dataLocalesReloaded();
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	/**
	 * Returns the data locales of the data locales core, loading the core data
	 * and blocking until it is loaded if it has not yet been loaded.
	 * 
	 * @return the data locales contained by this data locales core.
	 */
	public DataLocale[] getDataLocales() {
		return getDataLocales(true);
	}

	/**
	 * Returns the data locales of the data locales core, optionally reloading
	 * the core data if it has not yet been loaded.
	 * <p>
	 * This call will block until the core data has fully loaded if the data is
	 * not yet currently loaded and the parameter <code>force</code> is true.
	 * </p>
	 * 
	 * @param force
	 *            true, if the core data should be loaded if it is not yet
	 *            loaded, false, if the loading of the core data will occur in
	 *            the background.
	 * @return the data locales contained by this data locales core.
	 */
	public DataLocale[] getDataLocales(boolean force) {
		if (!_loaded) {
			if (force) {
				// A blocking load returns the array from the server directly. If loading failed,
				// the core stays unloaded and the current cache contents are returned.
				DataLocale locales[] = loadDataLocales(null);
				if (locales != null) {
					setDataLocales(locales);
					return locales;
				}
			} else {
				// Without force, the current and possibly empty cache contents are returned at
				// once, and listeners get a reloaded event when the job finishes. Each call made
				// before loading finishes schedules another job.
				loadDataLocalesInBackground();
			}
		}
		return DataLocaleUtils.toLocales(_localesCache.getElements().values());
	}

	/**
	 * Marks the data locales as not loaded and reloads them from the server in
	 * the background.
	 */
	public void reload() {
		reload(false);
	}

	/**
	 * Marks the data locales as not loaded and reloads them from the server.
	 * 
	 * @param force
	 *            should the request for data locales block and reload from the
	 *            server.
	 */
	public void reload(boolean force) {
		// Only the flag is cleared; the old entries stay visible until setDataLocales replaces
		// them.
		_loaded = false;
		getDataLocales(force);
	}

	/**
	 * Checks for the existence of the specified data locale on the server.
	 * 
	 * @param dataLocale
	 *            the data locale to check for existence on the server. It must
	 *            be non-null.
	 * @return true if the data locale does exist, false otherwise.
	 * @exception OLAPException
	 *                Thrown if a problem exists verifying whether or not the
	 *                specified data locale exists on the server.
	 */
	public final static boolean doesDataLocaleExist(DataLocale dataLocale)
			throws OLAPException {
		// verify the parameter
		if ((dataLocale == null) || (dataLocale.getLocaleId() == null)) {
			throw new IllegalArgumentException("Data locale must be non-null.");
		}
		try {
			LocaleID localeId = dataLocale.getLocaleId();
			final LocaleDelegate service = getInstance().getService();
			// Existence is checked by fetching every locale and comparing ids, so the cost grows
			// with the number of locales on the server.
			DataLocale[] allLocales = service.getAllLocales();
			for (DataLocale serverDataLocale : allLocales) {
				if (localeId.equals(serverDataLocale.getLocaleId())) {
					return true;
				}
			}
			return false;

		} catch (RuntimeException ex) {
			throw new OLAPException(ex);
		}
	}

	/**
	 * Transforms an Object to a Data Locale, if possible.
	 * 
	 * @param object
	 *            the object to be transformed to a data locale.
	 * @return the data locale, or null if the object could not be transformed
	 *         to a data locale.
	 */
	public final static DataLocale toDataLocale(Object object) {
		if (object instanceof DataLocale) {
			return (DataLocale) object;
		}
		return null;
	}

	/**
	 * Transforms an array of Objects into an array of Data Locales. The provided
	 * Objects that can not be converted to a Data Locale are ignored.
	 * 
	 * @param objects
	 *            the array of objects to be transformed to data locales.
	 * @return new DataLocale[]
	 */
	public final static DataLocale[] toDataLocales(Object[] objects) {
		if ((objects == null) || (objects.length == 0)) {
			return new DataLocale[0];
		}
		final List<DataLocale> dataLocalesList = toDataLocalesList(objects);
		return dataLocalesList.toArray(new DataLocale[dataLocalesList.size()]);
	}

	/**
	 * Transforms an array of Objects into a List of Data Locales. The provided
	 * Objects that can not be converted to a Data Locale are ignored.
	 * 
	 * @param objects
	 *            the array of objects to be transformed to data locales.
	 * @return new List
	 */
	public final static List<DataLocale> toDataLocalesList(Object[] objects) {
		if ((objects == null) || (objects.length == 0)) {
			return new ArrayList<DataLocale>(0);
		}
		final List<DataLocale> dataLocales = new ArrayList<DataLocale>(
				objects.length);
		for (Object obj : objects) {
			final DataLocale dataLocale = toDataLocale(obj);
			if (dataLocale != null) {
				dataLocales.add(dataLocale);
			}
		}
		return dataLocales;
	}

	/**
	 * Creates the data locale on the server and adds it to the list of the data
	 * locale core.
	 * 
	 * @param dataLocale
	 *            the data locale to be created on the server
	 * @return the newly created data locale.
	 */
	public DataLocale createDataLocale(DataLocale dataLocale) {
		DataLocale[] dataLocales = createDataLocales(new DataLocale[] { dataLocale });
		// Null is returned when the result does not have exactly one element.
		if ((dataLocales == null) || (dataLocales.length != 1)) {
			return null;
		}
		return dataLocales[0];
	}

	/**
	 * Creates the data locales on the server in bulk and adds them to the list
	 * of the data locale core.
	 * 
	 * @param dataLocales
	 *            the data locales to be created on the server
	 * @return the newly created data locales.
	 */
	public DataLocale[] createDataLocales(DataLocale[] dataLocales) {
		LocaleDelegate service = getService();
		try {
			service.setLocales(dataLocales, WIPUtilities.getSecurityContext());
			// The server's copies are matched by their locale value and written back into the
			// caller's array. Any entry not found becomes null and is still added to the cache.
			DataLocale[] newDataLocales = findDataLocales(service
					.getAllLocales(), dataLocales);
			_localesCache.add(newDataLocales);
			return newDataLocales;
		} catch (RuntimeException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
					this, ex);
			// The failure is logged and rethrown, unlike update and delete, which only log it.
			throw ex;
		}
	}

	/**
	 * Delete the single data locale from the server and the data core.
	 * 
	 * @param dataLocale
	 *            the data locale to be deleted on the server and local data
	 *            locale core.
	 */
	public void deleteDataLocale(DataLocale dataLocale) {
		deleteDataLocales(new DataLocale[] { dataLocale });
	}

	/**
	 * Deletes the data locales on the server in bulk and removes them from the
	 * data locale core.
	 * 
	 * @param dataLocales
	 *            the data locales to be deleted on the server
	 */
	public void deleteDataLocales(DataLocale[] dataLocales) {
		// we can delete individual components of this locale by setting
		// them to null and sending it to the server
		int cnt = dataLocales.length;
		for (int i = 0; i < cnt; i++) {
			// Setting the locale to null on each entry marks it for deletion when the array is
			// sent through setLocales. This changes the caller's objects even if the call then
			// fails.
			dataLocales[i].setLocale(null);
		}
		try {
			getService().setLocales(dataLocales,
					WIPUtilities.getSecurityContext());
			// The cache is only changed after the server call succeeds. On failure it is left as
			// it was and the exception is only logged.
			_localesCache.removeValues(dataLocales);
		} catch (ODCSRuntimeException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
					this, ex);
		}
	}

	/**
	 * Updates the data locale on the server.
	 * 
	 * @param dataLocale
	 *            the data locale to update on the server and data core.
	 * @return the updated local instance of the data locale, or null if the
	 *         update failed.
	 */
	public DataLocale updateDataLocale(DataLocale dataLocale) {
		DataLocale[] updatedLocales = updateDataLocales(new DataLocale[] { dataLocale });
		if (updatedLocales == null) {
			return null;
		}
		// Can be null if the server's copy was not found by findDataLocale.
		return updatedLocales[0];
	}

	/**
	 * Updates the data locales on the server.
	 * 
	 * @param dataLocales
	 *            the data locales to update on the server and data core.
	 * @return the updated local instances of the data locales.
	 */
	public DataLocale[] updateDataLocales(DataLocale[] dataLocales) {
		LocaleDelegate service = getService();
		try {
			service.setLocales(dataLocales, WIPUtilities.getSecurityContext());
			DataLocale[] newDataLocales = findDataLocales(service
					.getAllLocales(), dataLocales);
			// Null is returned if the service throws ODCSRuntimeException; other runtime
			// exceptions propagate to the caller.
			_localesCache.updateValues(newDataLocales);
			return newDataLocales;
		} catch (ODCSRuntimeException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
					this, ex);
		}
		return null;
	}

	/**
	 * Sets the set of data locales to be contained by this data locales core.
	 * 
	 * @param dataLocales
	 *            an array of the data locales to be contained by this data
	 *            locales core
	 */
	void setDataLocales(DataLocale[] dataLocales) {
		_loaded = true;
		// Replacing the elements triggers cacheReset, which fires the reloaded event.
		_localesCache.setElements(dataLocales);
	}

	/**
	 * Initiates a background load of the data locales.
	 */
	private void loadDataLocalesInBackground() {
		Job job = new Job(getClass().getName()) {
			// Runs on a job thread, so listeners are notified off the caller's thread.
			protected IStatus run(IProgressMonitor monitor) {
				DataLocale dataLocales[] = loadDataLocales(monitor);
				setDataLocales(dataLocales);
				return Status.OK_STATUS;
			}
		};
		// mark the job as a user job
		job.setUser(true);
		// A fixed scheduling priority is set for the load job.
		job.setPriority(20);
		job.schedule();
	}

	/**
	 * Loads the data locales from the server.
	 * 
	 * @param monitor
	 *            a progress monitor for loading the data locales, or null if
	 *            progress need not be reported.
	 * @return an array of the data locales loaded from the server, or null if
	 *         loading failed
	 */
	private DataLocale[] loadDataLocales(IProgressMonitor monitor) {
		try {
			DataLocale[] locales = getService().getAllLocales();
			return locales;

		} catch (ODCSRuntimeException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
					this, ex);
		}
		return null;
	}

	/**
	 * Creates a new locale service connection to the server to be used for
	 * getting, updating, creating and removing data locales on the server.
	 * 
	 * @return the locale service
	 */
	private LocaleDelegate getService() {
		return new LocaleDelegate(WIPUtilities.getSecurityContext());
	}

	/**
	 * Finds each of the data locales provided in the array of all data locales
	 * from the server and replaces the value in the provided data locales array
	 * with the corresponding found data locale value from the server.
	 * 
	 * @param allDataLocales
	 *            an array of all the data locales defined on the server
	 * @param dataLocales
	 *            the specific data locales to find on the server, replaced in
	 *            this array by the values located on the server.
	 * @return the modified data locales array, where each instance has been
	 *         replaced with the corresponding instance from the server. If the
	 *         instance is not found on the server, it will be null.
	 */
	private DataLocale[] findDataLocales(DataLocale[] allDataLocales,
			DataLocale[] dataLocales) {
		for (int i = 0; i < dataLocales.length; i++) {
			// The input array is changed in place and returned.
			dataLocales[i] = findDataLocale(allDataLocales, dataLocales[i]);
		}
		return dataLocales;
	}

	/**
	 * Finds the data locale in the array of all locales and returns that
	 * instance from the all locales array. If the locale is not found, null is
	 * returned;
	 * 
	 * @param allLocales
	 *            the array of all locales as defined in the server
	 * @param dataLocale
	 *            the data locale to find in the provided allLocales array
	 * @return the data locale from the all locales array or null if dataLocale
	 *         was not found in allLocales
	 */
	private DataLocale findDataLocale(DataLocale[] allLocales,
			DataLocale dataLocale) {
		int cnt = allLocales.length;
		for (int i = 0; i < cnt; i++) {
			// Matches on the locale value, not the id. It would throw if a server entry had a null
			// locale.
			if (allLocales[i].getLocale().equals(dataLocale.getLocale())) {
				return allLocales[i];
			}
		}
		return null;
	}
}
