/*
 * On every edit to the date field's document, re-reads the field's value into the panel's date and
 * then resets that date's time fields, so the panel keeps the field's date with a fixed time of
 * day.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import java.util.Calendar;
import java.util.Date;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Keeps the panel's date in step with the text of its date field.
 */
class DateFieldDocumentListener implements DocumentListener
{
	private final RecurrenceSpanPanel.DateFieldPanel dateFieldPanel;

	DateFieldDocumentListener(RecurrenceSpanPanel.DateFieldPanel dateFieldPanel)
	{
		this.dateFieldPanel = dateFieldPanel;
	}
	
	/**
	 * Calendar.HOUR is the 12-hour field, so AM/PM stays as it was while hour, minute, second and
	 * millisecond all become 1; a null date is left null.
	 */
	private void setDateDefaults( )
	{
		if( dateFieldPanel.date != null )
		{
			Calendar dateCalendar = Calendar.getInstance();
			dateCalendar.setTime(dateFieldPanel.date);
			dateCalendar.set(Calendar.HOUR, 1);
			dateCalendar.set(Calendar.MINUTE, 1);
			dateCalendar.set(Calendar.SECOND, 1);
			dateCalendar.set(Calendar.MILLISECOND, 1);
			dateFieldPanel.date = dateCalendar.getTime();			
		}
	}

	
	public void changedUpdate(DocumentEvent de) 
	{
		// The field's value must be a Date or null, or this cast throws.
		dateFieldPanel.date = (Date)dateFieldPanel.dateField.getValue();
		setDateDefaults();
	}

	public void insertUpdate(DocumentEvent de) 
	{
		dateFieldPanel.date = (Date)dateFieldPanel.dateField.getValue();
		setDateDefaults();
	}

	public void removeUpdate(DocumentEvent de) 
	{
		dateFieldPanel.date = (Date)dateFieldPanel.dateField.getValue();
		setDateDefaults();
	}
}
