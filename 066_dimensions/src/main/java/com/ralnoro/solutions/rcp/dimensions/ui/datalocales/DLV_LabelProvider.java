/*
 * Label provider for the data locales table that changes only the language column. There it wraps
 * the base text in a format that marks the locale as default, current, or both; a locale is
 * current when its id equals the default data locale id.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerLabelProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;

class DLV_LabelProvider extends ColumnViewerLabelProvider
{
	public DLV_LabelProvider(IImageProvider imageProvider)
	{
		super(imageProvider);
	}
	
	@Override
	public String getColumnText(Object element, int column)
    {
    	String result = super.getColumnText(element, column);
		
		// A null base text is returned unchanged, so no marker is added.
		if (result != null) {
			ColumnDescriptor col = getColumnDescriptor(column);
			if (col.getID().equals("locales.language")) {
	            // The cast assumes every row element shown in this column is a DataLocale.
	            result = getColumnText((DataLocale) element, result);
			}
			
		}

		return result;
    }
	
	/**
	 * Picks one of three formats. Default and current gives DefaultCurrent, default only gives
	 * Default, current only gives Current, and a locale that is neither keeps its text as is.
	 */
	private String getColumnText(final DataLocale locale, String text)
	{
		boolean isPrimaryLocale = locale.getLocaleId().equals(DimensionsCore.getDefaultDataLocaleId());
		
		// language column - add primary/default indicator
		if (locale.isDefault()) {
			
			if (isPrimaryLocale) {
				text = Resources.DataLocales_DefaultCurrent_fmt_txt(text);
			} else {
				text = Resources.DataLocales_Default_fmt_txt(text);
			}
			
		} else {
			
			if (isPrimaryLocale) {
				text = Resources.DataLocales_Current_fmt_txt(text);
			}
			
		}
		
		return text;
	}
}
