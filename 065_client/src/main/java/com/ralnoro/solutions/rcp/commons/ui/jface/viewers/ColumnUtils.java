/*
 * Static helpers that forward a column viewer's search and find settings to the controller's two
 * search targets, and that look up a column by id in the provider's full list.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;

/**
 * Settings of a column viewer's search and find, and its columns by id.
 */
public final class ColumnUtils {

	private ColumnUtils() {
	}

	/** The columns whose text identifies an element in search results. */
	public static void setSearchIdentificationColumnIds(IColumnViewerController controller, String[] ids) {
		// The controller's search target is null unless search is supported, so search must be
		// turned on before the search setters here are used.
		controller.getSearchTarget().setIdentificationColumnIds(ids);
	}

	/** The name of the elements searched, as the search shows it. */
	public static void setSearchElementName(IColumnViewerController controller, String name) {
		controller.getSearchTarget().setElementName(name);
	}

	/** The columns whose text identifies an element that the viewer's own find finds. */
	public static void setFindIdentificationColumnIds(IColumnViewerController controller, String[] ids) {
		controller.getFindTarget().setIdentificationColumnIds(ids);
	}

	/** The options the viewer's own find offers. */
	public static void setFindTargetExtension(IColumnViewerController controller, AbstractFindTargetExtension extension) {
		controller.getFindTarget().setExtension(extension);
	}

	/** The column of this id, or null. */
	public static ColumnDescriptor getColumnByID(IColumnProvider columnProvider, String id) {
		for (ColumnDescriptor column : columnProvider.getColumns()) {
			// Every column must have a non-null id here. With duplicate ids the first in column
			// order is returned, and a null id argument finds nothing.
			if (column.getID().equals(id)) {
				return column;
			}
		}
		return null;
	}

	/** The options a search of the viewer offers. */
	public static void setSearchTargetExtension(IColumnViewerController controller, AbstractFindTargetExtension extension) {
		controller.getSearchTarget().setExtension(extension);
	}
}
