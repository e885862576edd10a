/*
 * Contract for reading, creating, updating and removing fiscal calendar templates; each call is
 * made for the given security context and may fail with SASSolutionsException.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;

/**
 * The fiscal calendar templates kept by the finance server.
 */
public interface FiscalCalendarService {

	/**
	 * Returns every calendar the server holds, as data transfer objects.
	 */
	Collection<FiscalCalendarDTO> getFiscalCalendars(SecurityContext context) throws SASSolutionsException;

	/**
	 * The calendar is chosen by FiscalCalendarID, which compares by its int value alone.
	 */
	FiscalCalendarDTO getFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException;

	/** Stores a new calendar and gives back the stored one, with its id. */
	FiscalCalendarDTO createFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException;

	FiscalCalendarDTO updateFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException;

	void removeFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException;
}
