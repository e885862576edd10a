/*
 * Opens a date dialog near the calendar button, seeded with the panel's current date, then stores
 * the chosen date in the panel and shows it in the panel's date field.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.itms.slm.app.visuals.util.DateSelector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Opens a date selector and puts the chosen date into the date field.
 */
class CalendarButtonListener implements ActionListener
{
	private final JButton calendarButton;
	private final RecurrenceSpanPanel.DateFieldPanel dateFieldPanel;
	
	CalendarButtonListener(RecurrenceSpanPanel.DateFieldPanel dateFieldPanel, JButton calBtn)
	{
		this.dateFieldPanel = dateFieldPanel;
		this.calendarButton = calBtn;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		DateSelector dc = new DateSelector(dateFieldPanel.outer._app, calendarButton, dateFieldPanel.date);
		// The result is stored before the null check, so a null result clears the panel's date but
		// leaves the field's shown value as it was.
		dateFieldPanel.date = dc.showDialog();
		if (dateFieldPanel.date != null)
			dateFieldPanel.dateField.setValue(dateFieldPanel.date);
	}
}
