/*
 * The contract between the viewer helpers and a concrete controller; the label provider, search
 * target and column utilities reach the viewer and its columns only through it.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.IFilter;

/**
 * Drives a column viewer: its columns, labels, filters, sorting, search and find.
 */
public interface IColumnViewerController {

	ColumnViewer getViewer();

	IColumnProvider getColumnProvider();

	void setLabelProvider(ColumnViewerLabelProvider labelProvider);

	/** Shows only the elements that the filter selects (and every other filter added). */
	void addFilter(IFilter filter);

	void removeFilter(IFilter filter);

	/**
	 * Turning search on is what gives getSearchTarget a non-null value.
	 */
	void setSearchSupported(boolean supported);

	/** Whether the viewer offers its own find (off where the view's search target searches). */
	void setFindSupported(boolean supported);


	boolean isSearchSupported();

	/** What searches the viewer's elements; null unless search is supported. */
	ColumnViewerSearchTarget getSearchTarget();

	/** What the viewer's own find searches. */
	ColumnViewerSearchTarget getFindTarget();
}
