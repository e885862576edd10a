/*
 * Forwards each FiscalCalendarService call, unchanged, to a service object obtained from
 * ServicesUtils on first use and then kept in the field. The security context, the results and any
 * SASSolutionsException all pass straight through.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;

/**
 * Client of the fiscal calendar service, reached as the ODCS services are (HTTP services or the EJB
 * home of FiscalCalendarService).
 */
public class FiscalCalendarManagerWebDelegate implements FiscalCalendarService {

	/**
	 * Null until the first call fills it; every later call through this delegate reuses the same
	 * object.
	 */
	private FiscalCalendarService service;

	private FiscalCalendarService getService() {
		if (service == null) {
			// Looked up once per delegate instance, so a new delegate performs its own lookup.
			service = (FiscalCalendarService) ServicesUtils.getService(FiscalCalendarService.class);
		}
		return service;
	}

	public Collection<FiscalCalendarDTO> getFiscalCalendars(SecurityContext context) throws SASSolutionsException {
		return getService().getFiscalCalendars(context);
	}

	public FiscalCalendarDTO getFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException {
		return getService().getFiscalCalendar(id, context);
	}

	public FiscalCalendarDTO createFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException {
		return getService().createFiscalCalendar(calendar, context);
	}

	public FiscalCalendarDTO updateFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException {
		return getService().updateFiscalCalendar(calendar, context);
	}

	public void removeFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException {
		getService().removeFiscalCalendar(id, context);
	}
}
