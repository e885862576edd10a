/*
 * A dialog cell editor whose button opens the date picker and returns the picked date as the
 * cell's new value.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DateHelper;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DefaultSelectionPolicy;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.jface.datepicker.DateSelector;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A cell editor of dates: the cell shows the date, and its button opens the date picker on it (on
 * today where the cell has none); the day picked becomes the cell's value, a cancel leaves it.
 */
public class DateCellEditor extends DialogCellEditor {

	public DateCellEditor(Composite parent) {
		super(parent);
	}

	protected Object openDialogBox(Control cellEditorWindow) {
		Date date = getValue() instanceof Date ? (Date) getValue() : null;
		// The picker opens on the current date, or else on today's Calendar passed through
		// DateHelper.convertToDateOnly; a value that is not a Date counts as no date.
		Date displayDate = date != null ? date : DateHelper.convertToDateOnly(Calendar.getInstance()).getTime();
		Date picked = DateSelector.launchDatePickerDialog(date, displayDate, new DefaultSelectionPolicy(true, true),
				CommonResources.DateCellEditor_DateSelector_window_title());
		// Returning null makes DialogCellEditor keep the old value. That happens when the picker
		// gives back the very same Date object it was passed, including null for an empty cell.
		return picked == date ? null : picked;
	}
}
