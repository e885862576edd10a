package com.ralnoro.solutions.rcp.dimensions.core.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;

import java.util.Collection;

/**
 * Receives changes made through CalendarsCore. Events are sent after the cache is updated, and an
 * exception thrown by a listener is logged without stopping delivery to the others.
 */
public interface ICalendarsCoreListener {

	/**
	 * Notification that new calendars were added to the calendars core.
	 * 
	 * @param calendars
	 *            the calendars added to the calendars core
	 */
	public void calendarsAdded(Collection<FiscalCalendarDTO> calendars);

	/**
	 * Notification that existing calendars were removed from the calendars
	 * core.
	 * 
	 * @param calendars
	 *            the calendars removed from the calendars core
	 */
	public void calendarsRemoved(Collection<FiscalCalendarDTO> calendars);

	/**
	 * Notification that existing calendars in the calendars core changed.
	 * 
	 * @param calendars
	 *            the calendars changed in the calendars core
	 */
	public void calendarsChanged(Collection<FiscalCalendarDTO> calendars);

	/**
	 * Notification that the calendars in the calendars core were reloaded.
	 */
	public void calendarsReloaded();
}
