package com.ralnoro.solutions.rcp.dimensions.core.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;

/**
 * The data locales core listener receives notifications on any changes to data
 * locales managed by the data locales core.
 */
public interface IDataLocalesCoreListener {

	/**
	 * Called when data locales are added to the data locales core.
	 * <p>
	 * This event will occur immediately after the data locales have been added
	 * to the data locales core.
	 * </p>
	 * 
	 * @param dataLocales
	 *            an array of the added data locales. This array contains only
	 *            those data locales which were added to the data locales core.
	 *            If multiple data locales were added, all those data locales
	 *            will be added in this method call.
	 */
	public void dataLocalesAdded(DataLocale[] dataLocales);

	/**
	 * Called when data locales are removed from the data locales core.
	 * <p>
	 * This will occur optionally when a request is made to delete a data locale
	 * from the data locales core.
	 * </p>
	 * <p>
	 * This event will be fired immediately when the data locales are deleted
	 * from the data locales core.
	 * </p>
	 * 
	 * @param dataLocales
	 *            an array of the removed data locales. This array contains only
	 *            those data locales which were removed from the data locales
	 *            core. If multiple data locales were removed, all those data
	 *            locales will be removed in this method call.
	 */
	public void dataLocalesRemoved(DataLocale[] dataLocales);

	/**
	 * Called when any data locales are changed for that data locale. A data
	 * locale is considered changed if any data contained by that data locale
	 * has mutated.
	 * <p>
	 * This will occur optionally when a request is made to update data locale
	 * contained by the data locales core.
	 * </p>
	 * <p>
	 * This event will be fired immediately when the data locale are updated in
	 * the data locales core.
	 * </p>
	 * 
	 * @param dataLocales
	 *            an array of the changed data locales. This array contains only
	 *            those data data locales which were changed in the data locales
	 *            core. If multiple data locales were changed, all those data
	 *            locales will be changed in this method call.
	 */
	public void dataLocalesChanged(DataLocale[] dataLocales);

	/**
	 * Notification that the data locales in the data locales core were
	 * reloaded.
	 * <p>
	 * All listeners should consider their already-held data locales invalid,
	 * and may wish to request fresh data locales.
	 * </p>
	 */
	public void dataLocalesReloaded();
}
