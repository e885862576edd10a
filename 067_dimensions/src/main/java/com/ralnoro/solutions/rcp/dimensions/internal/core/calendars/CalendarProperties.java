/*
 * Holds an editable copy of one fiscal calendar's name, description, month pattern, member
 * formats, year pattern, month and day for a form, and writes the edits back as a changed clone. A
 * static map shares one instance per calendar among named consumers. getCalendarProperties creates
 * or reuses that instance and registers the consumer, the setters store new values and raise the
 * modified flag, and commit sends a clone to CalendarsCore and then drops the shared instance.
 * After a commit or release, the next lookup builds a fresh instance from the calendar's current
 * values.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.calendars;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.AbstractObjectProperties;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.util.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for managing the form values.
 */
public class CalendarProperties extends AbstractObjectProperties {

	/**
	 * The calendar being edited; commit never changes it and applies the edits to a clone instead.
	 */
	private FiscalCalendarDTO _calendar;
	/**
	 * Raised by any setter that stores a different value; nothing here clears it, and after commit
	 * the instance is removed from the map anyway.
	 */
	private boolean _modified;
	
	private String _name;
	private String _description;
	private String _monthPattern;
	private String _memberFormats;
	private String _yearPattern;
	private String _month;
	private String _day;

	/**
	 * Shared by all consumers of the same calendar, created on the first lookup and keyed by the
	 * calendar DTO itself.
	 */
	private static Map<FiscalCalendarDTO,CalendarProperties> _calendarsMap;
	
	public CalendarProperties(FiscalCalendarDTO calendar) {
		_calendar = calendar;

		_name = calendar.getName();
		_description = calendar.getDescription();
		_monthPattern = calendar.getMonthPattern();
		_memberFormats = calendar.getMemberFormats();
		_yearPattern = calendar.getYearPattern();
		_month = calendar.getMonth();
		_day = calendar.getDay();
	}

	/* ------------------------------------------------------------ */
	
	public void commit() throws SASSolutionsException {
		// When not every consumer is ready, commit returns before the try block, so nothing is
		// written and the shared instance stays in the map.
		if (!allConsumersReady())
			return;

		try {		
			if (isModified()) {
				// Clone before updating anything
				FiscalCalendarDTO clone = (FiscalCalendarDTO)_calendar.clone();
	
				// Copy the properties to the calendar's clone
				clone.setName(_name);
				clone.setDescription(_description);
				clone.setMonthPattern(_monthPattern);
				clone.setMemberFormats(_memberFormats);
				clone.setYearPattern(_yearPattern);
				clone.setMonth(_month);
				clone.setDay(_day);
					
				// The update receives the clone, so _calendar keeps its old values even if this
				// call throws.
				CalendarsCore.getInstance().updateCalendar(clone);
			}
		}
		finally {
			// This runs whether or not anything was modified and whether or not the update failed,
			// so any commit that passes the readiness check ends this instance's sharing; an
			// exception from the update still propagates to the caller.
			releaseCalendarProperties(getCalendar());
		}
	}

	/* ------------------------------------------------------------ */
	
	public FiscalCalendarDTO getCalendar() {
		return _calendar;
	}

	public boolean isModified() {
		return _modified;
	}

	public String getName() {
		return _name;
	}
	
	public void setName(String name) {
		// A value that Strings.equal, with these flags, judges equal to the current one returns
		// early, so an unchanged value never raises the flag; the other setters follow the same
		// pattern.
		if (Strings.equal(name, _name, false, false))
			return;
		
		_name = name;
		_modified = true;
	}

	public String getDescription() {
		return _description;
	}
	
	public void setDescription(String description) {
		if (Strings.equal(description, _description, false, false))
			return;
		
		_description = description;
		_modified = true;
	}

	public String getMonthPattern() {
		return _monthPattern;
	}
	
	public void setMonthPattern(String monthPattern) {
		if (Strings.equal(monthPattern, _monthPattern, false, false))
			return;
		
		_monthPattern = monthPattern;
		_modified = true;
	}
	
	public String getMemberFormats() {
		return _memberFormats;
	}

	public void setMemberFormats(String memberFormats) {
		if (Strings.equal(memberFormats, _memberFormats, false, false))
			return;
		
		_memberFormats = memberFormats;
		_modified = true;
	}
	
	public String getYearPattern() {
		return _yearPattern;
	}

	public void setYearPattern(String yearPattern) {
		if (Strings.equal(yearPattern, _yearPattern, false, false))
			return;
		
		_yearPattern = yearPattern;
		_modified = true;
	}
	
	public String getMonth() {
		return _month;
	}

	public void setMonth(String month) {
		if (Strings.equal(month, _month, false, false))
			return;
		
		_month = month;
		_modified = true;
	}
	
	public String getDay() {
		return _day;
	}
	
	public void setDay(String day) {
		if (Strings.equal(day, _day, false, false))
			return;
		
		_day = day;
		_modified = true;
	}


	/* ------------------------------------------------------------ */

	public static CalendarProperties getCalendarProperties(FiscalCalendarDTO calendar, String consumerName) {
		if (_calendarsMap == null)
			_calendarsMap = new HashMap<FiscalCalendarDTO,CalendarProperties>(1);
		
		// Every call adds the consumer, including when the instance already existed, so two
		// editors of one calendar get the same object.
		CalendarProperties properties = _calendarsMap.get(calendar);
		if (properties == null) {
			properties = new CalendarProperties(calendar);
			_calendarsMap.put(calendar, properties);
		}
		
		properties.addConsumer(consumerName);
		
		return properties;
	}
	
	/**
	 * A missing map or an unknown calendar is a no-op; otherwise later lookups for this calendar
	 * get a new instance.
	 */
	public static void releaseCalendarProperties(FiscalCalendarDTO calendar) {
		if (_calendarsMap == null)
			return;
		
		if (_calendarsMap.containsKey(calendar))
			_calendarsMap.remove(calendar);
	}

}
