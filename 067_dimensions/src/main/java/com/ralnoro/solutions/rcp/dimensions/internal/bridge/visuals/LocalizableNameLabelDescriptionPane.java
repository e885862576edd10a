/*
 * A name/label/description pane bound to one locale. Both public constructors pass zero flags to
 * the superclass. When no locale is given, the pane uses the default data locale from the
 * dimensions mode singleton.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

class LocalizableNameLabelDescriptionPane
	extends NameLabelDescriptionPane {

	/**
	 * The format string is read from the resource bundle once, when the class loads.
	 */
	public static final String LABELS_GROUP_TITLE_FMT =
		Resources.getResourceBundle().getString("Labels.fmt.groupbox.title");

	private LocaleID _localeId;
	
	public LocalizableNameLabelDescriptionPane() {
		this(null, 0);
	}
	
	public LocalizableNameLabelDescriptionPane(LocaleID localeId) {
		this(localeId, 0);
	}
	
	private LocalizableNameLabelDescriptionPane(LocaleID localeId, int flags) {
		super(flags);
		
		// A null locale falls back to the default data locale, so getLocaleId is never set from a
		// null argument.
		if ( localeId != null ) {
			_localeId = localeId;
		} else {
			_localeId = DimensionsMode.getInstance().getDefaultDataLocaleId();
		}
	}
	
	protected void addComponents() {
		super.addComponents();
	}
	
	public LocaleID getLocaleId() {
		return _localeId;
	}
}
