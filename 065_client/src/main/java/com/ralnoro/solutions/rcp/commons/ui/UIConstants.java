package com.ralnoro.solutions.rcp.commons.ui;

import java.awt.Color;

/** Constants shared by the solutions user interfaces. */
public final class UIConstants {

	/** Put between the names of a list shown in a message, followed by a space. */
	public static final String LIST_SEPARATOR = ","; //$NON-NLS-1$

	/** The grid lines of the Swing tables embedded in the views. */
	public static final Color TABLE_GRID_COLOR = Color.LIGHT_GRAY;

	private UIConstants() {
	}
}
