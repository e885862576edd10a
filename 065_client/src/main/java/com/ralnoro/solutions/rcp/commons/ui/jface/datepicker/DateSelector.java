/*
 * Modal date picker built on a JFace dialog. The static launcher opens it over the active shell,
 * with a calendar set to the display date, and waits until it closes. Every change in the calendar
 * asks the policy about the day shown, and OK is enabled only for an allowed day. Pressing OK
 * stores that day for the launcher to return.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.datepicker;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DateHelper;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DefaultSelectionPolicy;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** A modal dialog with a calendar in which the user picks one day that the selection policy allows. */
public class DateSelector extends Dialog {

	private final Date _displayDate;
	private final DefaultSelectionPolicy _policy;
	private final String _title;
	private DateTime _calendar;
	/**
	 * Set only in okPressed; it stays null when the dialog is cancelled.
	 */
	private Date _date;

	protected DateSelector(Shell parent, Date displayDate, DefaultSelectionPolicy policy, String title) {
		super(parent);
		_displayDate = displayDate;
		_policy = policy;
		_title = title;
	}

	/**
	 * Opens the picker on displayDate; returns the day chosen (at the start of the day), or
	 * selectedDate unchanged when the user cancels.
	 */
	public static Date launchDatePickerDialog(Date selectedDate, Date displayDate, DefaultSelectionPolicy policy, String title) {
		// Falls back to the default display when this thread has none.
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		DateSelector selector = new DateSelector(display.getActiveShell(), displayDate, policy, title);
		return selector.open() == OK ? selector._date : selectedDate;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(_title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		_calendar = new DateTime(area, SWT.CALENDAR | SWT.BORDER);
		Calendar shown = Calendar.getInstance();
		shown.setTime(_displayDate);
		// SWT's calendar and java.util.Calendar both count months from zero, so a display date of
		// 15 March is passed unchanged as month 2, day 15.
		_calendar.setDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
		_calendar.addListener(SWT.Selection, e -> updateOkButton());
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The OK button exists only from here on, so this first check sets its state for the day
		// first shown; calendar events before that find no button and do nothing.
		updateOkButton();
	}

	@Override
	protected void okPressed() {
		_date = chosenDate();
		super.okPressed();
	}

	private Date chosenDate() {
		Calendar chosen = Calendar.getInstance();
		// Only year, month and day come from the calendar widget; the Calendar still holds the
		// current time of day when it is handed to DateHelper.
		chosen.set(_calendar.getYear(), _calendar.getMonth(), _calendar.getDay());
		return DateHelper.convertToDateOnly(chosen).getTime();
	}

	private void updateOkButton() {
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(_policy.isSelectable(chosenDate()));
		}
	}
}
