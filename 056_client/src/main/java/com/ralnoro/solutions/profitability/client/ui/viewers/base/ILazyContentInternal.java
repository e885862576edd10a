package com.ralnoro.solutions.profitability.client.ui.viewers.base;

import java.util.HashMap;

/**
 * Internal side of a lazily filled table: reports the row count and owns the cache of rows that
 * have already been fetched.
 */
public interface ILazyContentInternal {

	/**
	 * @return number of items in the dataset.
	 */
	public int getCount();

	/**
	 * Notifies the content provider that the input has changed.
	 * Implementors of this method should update any cached values
	 * to reflect new inputs.
	 * @param newInput delivered from same method in IContentProvider
	 * @return true if any changes were made that will effect getCount()
	 */
	public boolean inputChanged(Object newInput);
	
	/**
	 * Update the count in the cache.
	 */
	public void updateCount();
	
	/**
	 * Map keyed by Integer row index; LazyContentProvider reads and clears it through its own
	 * getCache().
	 */
	public HashMap getCache();

	/**
	 * Update the content of a table item.
	 * @param contentProvider callback from updateElement in ILazyContentProvider
	 * @param index  callback from updateElement in ILazyContentProvider
	 */
	public void updateElement(LazyContentProvider contentProvider, int index);
	
	/**
	 * Refresh the table. Calls <code>setVisible()</code>
	 * on the table control to minimize visual artifacts.
	 */
	public void refresh();

}
