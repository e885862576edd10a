package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;

/**
 * Settings of a column viewer's search.
 */
public final class ColumnUtils {

	private ColumnUtils() {
	}

	/** The columns whose text identifies an element in search results. */
	public static void setSearchIdentificationColumnIds(IColumnViewerController controller, String[] ids) {
		controller.getSearchTarget().setIdentificationColumnIds(ids);
	}

	/** The name of the elements searched, as the search shows it. */
	public static void setSearchElementName(IColumnViewerController controller, String name) {
		controller.getSearchTarget().setElementName(name);
	}

	/** The options a search of the viewer offers. */
	public static void setSearchTargetExtension(IColumnViewerController controller, AbstractFindTargetExtension extension) {
		controller.getSearchTarget().setExtension(extension);
	}
}
