/*
 * Wraps a dimension type table in a wizard selector page. The static helper builds the table and
 * gives it the metadata before the superclass constructor receives it, because no instance code
 * can run before super. The accessors read the selector's current selection and cast each object
 * to DimensionType.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.wizards;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.ObjectSelectorPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.controls.DimensionTypeTableControl;
import com.ralnoro.storage.olap.MetadataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimension type selector page.
 */
public class DimensionTypeSelectorPage extends ObjectSelectorPage {

	public static final String PAGE_ID = DimensionTypeSelectorPage.class.getSimpleName();
	
	/**
	 * Static because it runs as the superclass constructor argument, before any instance state
	 * exists.
	 */
	private static DimensionTypeTableControl newSelector(MetadataInterface metadata) {
		DimensionTypeTableControl control = new DimensionTypeTableControl();
		control.setInput(metadata);
		return control;
	}
	
	public DimensionTypeSelectorPage(MetadataInterface metadata){
		super(PAGE_ID, newSelector(metadata));
		setTitle(Resources.Page_DimensionType_header_title());
		setHelpContext("wizdimdimtype");
	}
	
	/**
	 * Returns the single selected object, cast. The cast fails if the selector holds anything
	 * other than DimensionType.
	 */
	public DimensionType getDimensionType(){
		return (DimensionType) getSelectedObject();
	}
	
	/**
	 * Returns a list in both single- and multi-selection modes.
	 */
	public List<DimensionType> getSelectedDimensionTypes(){
		
		Object[] selObjs = SolutionsCommonsUIUtils.getSelection(getSelector().getSelection(), getSelector().isMultiSelectionAllowed());
		
		// A null or empty selection gives an empty mutable list rather than null.
		if ( (selObjs == null) || (selObjs.length == 0) ){
			return new ArrayList<DimensionType>(1);
		}
		
		List<DimensionType> list = new ArrayList<DimensionType>(selObjs.length);

		// Each element is cast directly, so the selection must contain only dimension types.
		for (Object obj : selObjs) {
			list.add((DimensionType) obj);
		}
		return list;
	}
	
	/**
	 * The selector is always the table created by newSelector, so this cast matches the
	 * constructor.
	 */
	public DimensionTypeTableControl getDimensionTypeSelector() {
		return (DimensionTypeTableControl) getSelector();
	}
	
}
