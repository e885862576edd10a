// Stand-in for the platform web framework's action of a page with a multiple selection: the values of the checked
// boxes (request parameter "checkedItems").
package com.ralnoro.framework.webapp.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public abstract class MultiSelectAction extends VisualAction {

	public static final String CHECKED_ITEMS = "checkedItems";

	/** The values of the checked boxes; empty when none is checked. */
	protected List getCheckedItems(HttpServletRequest request) {
		String[] values = request.getParameterValues(CHECKED_ITEMS);
		return values == null ? new ArrayList() : new ArrayList(Arrays.asList(values));
	}
}
