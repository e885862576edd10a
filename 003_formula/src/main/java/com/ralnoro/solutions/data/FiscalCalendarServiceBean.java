/*
 * Keeps fiscal calendars in the FISCAL_CALENDAR table through JDBC. Reads map each row to a DTO.
 * Create and update first check the name, then write the calendar's seven value columns followed
 * by its id. Every statement opens its own connection from ConnectionLocator and closes it before
 * returning, and any SQLException is rethrown as a DataException. A lookup or update that finds no
 * row throws FiscalCalendarException.
 */
package com.ralnoro.solutions.data;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.FiscalCalendarException;
import com.ralnoro.solutions.data.client.FiscalCalendarID;
import com.ralnoro.solutions.data.client.FiscalCalendarService;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The fiscal calendar service behind the clients' delegates (home data.client.ejb.FiscalCalendarServiceHome):
 * the calendar templates in table FISCAL_CALENDAR of the ODCS database (com/ralnoro/solutions/data/data.sql),
 * their ids from the key generator. A name is used by one calendar only.
 */
public class FiscalCalendarServiceBean implements FiscalCalendarService {

	/**
	 * The order of these columns fixes the column indexes in select and the parameter indexes in
	 * update: the seven values come first and the id is eighth.
	 */
	private static final String COLUMNS = "NAME, DESCRIPTION, YEAR_PATTERN, YEAR_END_MONTH, YEAR_END_DAY, MONTH_PATTERN, MEMBER_FORMATS, FISCAL_CALENDAR_ID";

	public Collection<FiscalCalendarDTO> getFiscalCalendars(SecurityContext context) throws SASSolutionsException {
		return select("SELECT " + COLUMNS + " FROM FISCAL_CALENDAR ORDER BY FISCAL_CALENDAR_ID");
	}

	public FiscalCalendarDTO getFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException {
		// The id is bound with setObject as an int, and an empty result means there is no such
		// calendar.
		List<FiscalCalendarDTO> found = select("SELECT " + COLUMNS + " FROM FISCAL_CALENDAR WHERE FISCAL_CALENDAR_ID = ?", id.getId());
		if (found.isEmpty()) {
			throw new FiscalCalendarException("No fiscal calendar with id " + id);
		}
		return found.get(0);
	}

	public FiscalCalendarDTO createFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException {
		// Works on a clone, so the id is set on the object that is stored and returned, not on the
		// one passed in.
		FiscalCalendarDTO created = (FiscalCalendarDTO) calendar.clone();
		// -1 matches no stored id, so any existing calendar with this name blocks the create.
		checkName(created, -1);
		created.setFiscalCalendarId(new FiscalCalendarID(new KeyGenDelegate().getNextKey(FiscalCalendarDTO.OBJECT_TYPE_NAME)));
		update("INSERT INTO FISCAL_CALENDAR (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)", created);
		return created;
	}

	public FiscalCalendarDTO updateFiscalCalendar(FiscalCalendarDTO calendar, SecurityContext context) throws SASSolutionsException {
		// Passing the calendar's own id lets it keep its name; only a different calendar with the
		// same name is refused.
		checkName(calendar, calendar.getFiscalCalendarId().getId());
		// executeUpdate counts the rows changed, and 0 means no row has this id.
		if (update("UPDATE FISCAL_CALENDAR SET NAME = ?, DESCRIPTION = ?, YEAR_PATTERN = ?, YEAR_END_MONTH = ?, YEAR_END_DAY = ?, MONTH_PATTERN = ?, "
				+ "MEMBER_FORMATS = ? WHERE FISCAL_CALENDAR_ID = ?", calendar) == 0) {
			throw new FiscalCalendarException("No fiscal calendar with id " + calendar.getFiscalCalendarId());
		}
		return (FiscalCalendarDTO) calendar.clone();
	}

	public void removeFiscalCalendar(FiscalCalendarID id, SecurityContext context) throws SASSolutionsException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("FISCAL_CALENDAR", true);
				PreparedStatement delete = conn.prepareStatement("DELETE FROM FISCAL_CALENDAR WHERE FISCAL_CALENDAR_ID = ?")) {
			delete.setInt(1, id.getId());
			// An id that does not exist deletes nothing and raises no error.
			delete.executeUpdate();
		} catch (SQLException e) {
			throw new DataException("Cannot remove the fiscal calendar " + id, e);
		}
	}

	/** Refuses a name that is not valid or that another calendar (not the one of that id) has. */
	private void checkName(FiscalCalendarDTO calendar, int id) throws SASSolutionsException {
		if (!FiscalCalendarDTO.isValidName(calendar.getName())) {
			throw new FiscalCalendarException("Not a valid fiscal calendar name: " + calendar.getName());
		}
		for (FiscalCalendarDTO other : select("SELECT " + COLUMNS + " FROM FISCAL_CALENDAR WHERE NAME = ?", calendar.getName())) {
			if (other.getFiscalCalendarId().getId() != id) {
				throw new FiscalCalendarException("A fiscal calendar named " + calendar.getName() + " exists");
			}
		}
	}

	private static List<FiscalCalendarDTO> select(String sql, Object... values) throws SASSolutionsException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("FISCAL_CALENDAR", true);
				PreparedStatement select = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based, so value i fills placeholder i + 1.
				select.setObject(i + 1, values[i]);
			}
			List<FiscalCalendarDTO> found = new ArrayList<FiscalCalendarDTO>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					FiscalCalendarDTO calendar = new FiscalCalendarDTO();
					calendar.setName(rows.getString(1));
					calendar.setDescription(rows.getString(2));
					calendar.setYearPattern(rows.getString(3));
					// Columns 4 and 5, the year-end month and day, go to setMonth and setDay.
					calendar.setMonth(rows.getString(4));
					calendar.setDay(rows.getString(5));
					calendar.setMonthPattern(rows.getString(6));
					calendar.setMemberFormats(rows.getString(7));
					calendar.setFiscalCalendarId(new FiscalCalendarID(rows.getInt(8)));
					found.add(calendar);
				}
			}
			return found;
		} catch (SQLException e) {
			throw new DataException("Cannot read the fiscal calendars", e);
		}
	}

	/** Runs the statement with the calendar's columns in the order of COLUMNS; the number of rows changed. */
	private static int update(String sql, FiscalCalendarDTO calendar) throws SASSolutionsException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("FISCAL_CALENDAR", true);
				PreparedStatement statement = conn.prepareStatement(sql)) {
			// Same order as COLUMNS. Both the INSERT and the UPDATE list their columns in this
			// order with the id last, so one binding serves both statements.
			String[] values = { calendar.getName(), calendar.getDescription(), calendar.getYearPattern(), calendar.getMonth(),
					calendar.getDay(), calendar.getMonthPattern(), calendar.getMemberFormats() };
			for (int i = 0; i < values.length; i++) {
				statement.setString(i + 1, values[i]);
			}
			// The id goes to placeholder 8, the last one in both statements.
			statement.setInt(values.length + 1, calendar.getFiscalCalendarId().getId());
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw new DataException("Cannot store the fiscal calendar " + calendar.getName(), e);
		}
	}
}
