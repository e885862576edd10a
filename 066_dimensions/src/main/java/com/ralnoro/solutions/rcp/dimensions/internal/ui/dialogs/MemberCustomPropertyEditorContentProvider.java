/*
 * Supplies table rows from the model list passed to the constructor. The list is held by
 * reference, so later changes appear on the next getElements call; inputElement is ignored.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;

import java.util.ArrayList;

class MemberCustomPropertyEditorContentProvider extends AbstractStructuredContentProvider {

	private ArrayList<MultipleMemberPropertyModel> _models;

	public MemberCustomPropertyEditorContentProvider(ArrayList<MultipleMemberPropertyModel> m) {
		super();
		_models = m;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		Object[] models = _models.toArray();
		// An empty list yields the shared empty-array constant.
		if (models.length == 0) {
			return CollectionUtils.EMPTY_OBJECT_ARRAY;
		}
		return models;
	}
}
