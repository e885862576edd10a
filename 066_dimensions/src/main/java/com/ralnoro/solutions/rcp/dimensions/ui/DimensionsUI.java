/*
 * Gives the plugin ID string and passes image provider requests on to the default
 * DimensionsUIActivator.
 */
package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

public class DimensionsUI {

	public static final String PLUGIN_ID = "sas.solutions.rcp.dimensions.ui";

	public static IImageProvider getImageProvider(){
		return DimensionsUIActivator.getDefault().getImageProvider();
	}
}
