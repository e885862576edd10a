/*
 * Holds values shared by the forms and views, plus a helper that gives a form label the common
 * label width. The helper casts the label's layout data to GridData. That holds for a label whose
 * layout data was never set, because getLayoutData then creates the default GridData.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractControlDelegate;

import java.awt.Color;

import org.eclipse.swt.layout.GridData;

/** Constants shared by the solutions user interfaces. */
public final class UIConstants {

	/** Put between the names of a list shown in a message, followed by a space. */
	public static final String LIST_SEPARATOR = ","; //$NON-NLS-1$

	/** The grid lines of the Swing tables embedded in the views. */
	public static final Color TABLE_GRID_COLOR = Color.LIGHT_GRAY;

	/** The width of the labels before the fields of a form, in pixels. */
	public static final int MINIMUM_LABEL_WIDTH = 120;

	/** Gives a label of a form (in a GridLayout) the width of the form's labels, so that its fields line up. */
	public static void setMinimumLabelWidth(AbstractControlDelegate label) {
		((GridData) label.getLayoutData()).widthHint = MINIMUM_LABEL_WIDTH;
	}

	private UIConstants() {
	}
}
