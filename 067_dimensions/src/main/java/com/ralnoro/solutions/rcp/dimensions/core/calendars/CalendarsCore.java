package com.ralnoro.solutions.rcp.dimensions.core.calendars;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.FiscalCalendarException;
import com.ralnoro.solutions.data.client.FiscalCalendarID;
import com.ralnoro.solutions.data.client.FiscalCalendarManagerWebDelegate;
import com.ralnoro.solutions.data.client.FiscalCalendarService;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.LogUtils;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ListenerList;

/**
 * Singleton client-side cache of fiscal calendars. It is loaded lazily from the server and kept in
 * a collection and in a map keyed by calendar id. Both must be changed together.
 */
public class CalendarsCore {

	private final static CalendarsCore INSTANCE = new CalendarsCore();

	/**
	 * Set by setCalendars even when the server load failed, so a failed load is not retried until
	 * reload is called.
	 */
	private boolean _loaded;
	private ListenerList _listeners = new ListenerList();
	private Collection<FiscalCalendarDTO> _calendarsCollection = new ArrayList<FiscalCalendarDTO>(
			3);
	private Map<FiscalCalendarID, FiscalCalendarDTO> _calendarsMap = new HashMap<FiscalCalendarID, FiscalCalendarDTO>(
			3);

	/**
	 * Returns the singleton instance of the calendars core.
	 * 
	 * @return the singleton instance of the calendars core
	 */
	public final static CalendarsCore getInstance() {
		return INSTANCE;
	}

	/**
	 * Private Constructor
	 * 
	 */
	private CalendarsCore() {
		super();
	}

	public void addCalendarsCoreListener(ICalendarsCoreListener listener) {
		_listeners.add(listener);
	}

	public void removeCalendarsCoreListener(ICalendarsCoreListener listener) {
		_listeners.remove(listener);
	}

	private void fireCalendarsAdded(Collection<FiscalCalendarDTO> calendars) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			ICalendarsCoreListener listener = (ICalendarsCoreListener) listeners[i];

			try {
				listener.calendarsAdded(calendars);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	private void fireCalendarsRemoved(Collection<FiscalCalendarDTO> calendars) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			ICalendarsCoreListener listener = (ICalendarsCoreListener) listeners[i];

			try {
				listener.calendarsRemoved(calendars);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	private void fireCalendarsChanged(Collection<FiscalCalendarDTO> calendars) {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			ICalendarsCoreListener listener = (ICalendarsCoreListener) listeners[i];

			try {
				listener.calendarsChanged(calendars);
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	private void fireCalendarsReloaded() {
		if (_listeners.isEmpty()) {
			return;
		}
		Object[] listeners = _listeners.getListeners();
		int cnt = listeners.length;
		for (int i = 0; i < cnt; i++) {
			ICalendarsCoreListener listener = (ICalendarsCoreListener) listeners[i];

			try {
				listener.calendarsReloaded();
			} catch (Exception ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, this, ex);
			}
		}
	}

	/**
	 * Returns the calendars
	 * 
	 * @return the Collection<FiscalCalendarDTO>.
	 */
	public Collection<FiscalCalendarDTO> getCalendars() {
		if (!_loaded) {
			// A failed load passes null, which leaves the cache empty and still fires a reloaded
			// event.
			setCalendars(loadCalendarsFromServer());
		}
		// Callers get a read-only view of the live collection, so later changes to the cache show
		// through it.
		return Collections.unmodifiableCollection(_calendarsCollection);
	}

	public void reload() {
		// First clear out the current values and then pull them
		// back from the database. An event should be fired
		_calendarsCollection.clear();
		_calendarsMap.clear();
		_loaded = false;
		getCalendars();
	}

	/**
	 * Creates the provided Calendar on the server by round tripping it.
	 * 
	 * @param calendar
	 * @return the newly added instance
	 * @throws SASSolutionsException
	 */
	public FiscalCalendarDTO createCalendar(FiscalCalendarDTO calendar)
			throws SASSolutionsException {
		// The server's copy replaces the argument, so the cache holds what the server returned. If
		// the call throws, the cache is not touched.
		calendar = getService().createFiscalCalendar(calendar,
				WIPUtilities.getSecurityContext());
		_calendarsCollection.add(calendar);
		_calendarsMap.put(calendar.getFiscalCalendarId(), calendar);
		fireCalendarsAdded(Collections.singleton(calendar));
		return calendar;
	}

	/**
	 * Deletes the provided calendars
	 * 
	 * @param calendars
	 * @throws SASSolutionsException
	 */
	public void deleteCalendars(Collection<FiscalCalendarDTO> calendars)
			throws SASSolutionsException {
		LogUtils.logEnter(DimensionsCoreActivator.getDefault(), this,
				"deleteCalendars");

		final SecurityContext security = WIPUtilities.getSecurityContext();
		final FiscalCalendarService service = getService();
		// Each calendar is removed on the server before it is dropped from the cache. If a later
		// removal throws, the earlier ones stay removed and no event is fired.
		for (FiscalCalendarDTO calendar : calendars) {
			service.removeFiscalCalendar(calendar.getFiscalCalendarId(),
					security);
			_calendarsCollection.remove(calendar);
			_calendarsMap.remove(calendar.getFiscalCalendarId());
		}
		// Listeners receive the caller's collection, not only the entries that were actually
		// cached.
		fireCalendarsRemoved(calendars);
	}

	/**
	 * Updates the provided instance in the framework. If the update throws any
	 * exceptions, the instance will not be added to the framework, and an
	 * exception will be thrown to the caller.
	 * 
	 * @param calendar
	 * @throws SASSolutionsException
	 */
	public FiscalCalendarDTO updateCalendar(FiscalCalendarDTO calendar)
			throws SASSolutionsException {
		// round trip to the server
		FiscalCalendarDTO newCalendar = getService().updateFiscalCalendar(
				calendar, WIPUtilities.getSecurityContext());

		// remove the cached version and add the updated version
		FiscalCalendarID calId = calendar.getFiscalCalendarId();
		// The cached instance is looked up by id because the argument may be a different object
		// than the one held in the collection.
		calendar = _calendarsMap.get(calId);
		_calendarsCollection.remove(calendar);
		_calendarsCollection.add(newCalendar);
		_calendarsMap.put(calId, newCalendar);
		fireCalendarsChanged(Collections.singleton(newCalendar));
		return newCalendar;
	}

	/**
	 * Sets the calendars. It is not clear when and who this method should be
	 * called. Does not reload from server if this method is called.
	 * 
	 * Should this be part of the API?
	 * 
	 * @param calendars
	 */
	void setCalendars(Collection<FiscalCalendarDTO> calendars) {
		// Entries are added without clearing, so callers other than reload must clear the cache
		// first to avoid duplicates.
		_loaded = true;
		if ((calendars != null) && !calendars.isEmpty()) {
			for (FiscalCalendarDTO calendar : calendars) {
				_calendarsCollection.add(calendar);
				_calendarsMap.put(calendar.getFiscalCalendarId(), calendar);
			}
		}
		fireCalendarsReloaded();
	}

	/**
	 * Loads the calendars from the server.
	 * 
	 * @return the calendars, or null if loading failed
	 */
	private Collection<FiscalCalendarDTO> loadCalendarsFromServer() {
		try {
			Collection<FiscalCalendarDTO> calendars = getService()
					.getFiscalCalendars(WIPUtilities.getSecurityContext());
			return calendars;
		} catch (SASSolutionsException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
					this, ex);
		}
		return null;
	}

	/**
	 * Returns the FiscalCalendarService
	 * 
	 * @return the FiscalCalendarService
	 */
	private FiscalCalendarService getService() {
		// A new delegate is created for every server call; none is kept.
		return new FiscalCalendarManagerWebDelegate();
	}

	/**
	 * Transforms an Object to a Calendar, if possible.
	 * 
	 * @param object
	 * @return the calendar, or null
	 */
	public final static FiscalCalendarDTO toCalendar(Object object) {
		if (object instanceof FiscalCalendarDTO) {
			return (FiscalCalendarDTO) object;
		}
		return null;
	}

	/**
	 * Transforms an array of Objects into an array of Calendars. The provided
	 * Objects that can not be converted to a Calendar are ignored.
	 * 
	 * @param objects
	 * @return new Calendar[]
	 */
	public final static FiscalCalendarDTO[] toCalendars(Object[] objects) {
		// Returns an empty array rather than null for null or empty input.
		if ((objects == null) || (objects.length == 0)) {
			return new FiscalCalendarDTO[0];
		}
		final List<FiscalCalendarDTO> calendarsList = toCalendarsList(objects);
		return calendarsList.toArray(new FiscalCalendarDTO[calendarsList.size()]);
	}

	/**
	 * Transforms an array of Objects into a List of Calendars. The provided
	 * Objects that can not be converted to a Calendar are ignored.
	 * 
	 * @param objects
	 * @return new List
	 */
	public final static List<FiscalCalendarDTO> toCalendarsList(Object[] objects) {
		if ((objects == null) || (objects.length == 0)) {
			return new ArrayList<FiscalCalendarDTO>(0);
		}
		final List<FiscalCalendarDTO> calendars = new ArrayList<FiscalCalendarDTO>(
				objects.length);
		for (Object obj : objects) {
			final FiscalCalendarDTO calendar = toCalendar(obj);
			if (calendar != null) {
				calendars.add(calendar);
			}
		}
		return calendars;
	}

	/**
	 * Checks for the existence of the specified calendar on the server.
	 * 
	 * @param calendar
	 *            the calendar to check for existence on the server.
	 * @return true if the calendar does exist, false otherwise.
	 * @exception OLAPException
	 */
	public static final boolean doesCalendarExist(FiscalCalendarDTO calendar)
			throws OLAPException {
		if (calendar == null) {
			throw new IllegalArgumentException("Calendar must be non-null.");
		}
		try {
			// The static method reaches the service through the singleton because getService is an
			// instance method.
			final FiscalCalendarService service = getInstance().getService();
			FiscalCalendarDTO serverCalendar = service.getFiscalCalendar(calendar.getFiscalCalendarId(),
					WIPUtilities.getSecurityContext());
			return (serverCalendar != null);

		} catch (SASSolutionsException ex) {
			// the framework throws exception on non existent
			if (isMissingFiscalCalendarException(ex)) {
				return false;
			}
			throw new OLAPException(ex);
		} catch (RuntimeException ex) {
			// sometimes framework throws exception that is not getting
			// translated to SASSolutionsException, so check for it
			if (isMissingFiscalCalendarException(ex)) {
				return false;
			}
			throw new OLAPException(ex);
		}
	}

	/**
	 * Checks whether the provided exception, or the exceptions in its chain,
	 * are caused by the calendar missing on the server.
	 * 
	 * @param t
	 * @return true if missing calendar exception is detected, false otherwise.
	 */
	private static final boolean isMissingFiscalCalendarException(Throwable t) {
		// Detection depends on the exception message text, so a change in the server's wording
		// would make missing calendars surface as OLAPException.
		final FiscalCalendarException fce = (FiscalCalendarException) SolutionsCommonsUtils.getExceptionInChain(
				t, FiscalCalendarException.class);
		if ((fce != null) && (fce.getMessage() != null)) {
			if (fce.getMessage().indexOf(
					"No instance of FiscalCalendar with id") != -1) {
				return true;
			}
		}
		return false;
	}
}
