/*
 * Wraps DAOAlert behind a single facade: each working operation forwards its arguments to one
 * DAOAlert instance and changes how failures are reported. An ExceptionNotification passes through
 * unchanged. Any other checked or runtime exception is wrapped in a new ExceptionNotification that
 * keeps the original message and cause. Callers therefore catch one exception type for store and
 * validation errors alike.
 */
package com.ralnoro.solutions.spm.core.notification;

import java.util.List;

public final class Alert {

	/**
	 * Created once with the facade and used for every call; the session key is passed on each call
	 * rather than kept here.
	 */
	private DAOAlert m_DaoAlert = new DAOAlert();

	public Alert()
	{
	}

	public void insertAlert(String p_SessionKey, DTOAlert p_Alert)
	throws ExceptionNotification
	{
		try
		{
			m_DaoAlert.insertAlert(p_SessionKey, p_Alert);
		}
		catch (ExceptionNotification e_Passthru)
		{
			throw e_Passthru;
		}
		catch (Exception e_Alert)
		{
			throw new ExceptionNotification(e_Alert.getMessage(), e_Alert);
		}
	}

	public void updateAlert(String p_SessionKey, String p_AlertId, DTOAlert p_Alert)
	throws ExceptionNotification
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public void deleteAlert(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws ExceptionNotification
	{
		try
		{
			m_DaoAlert.deleteAlert(p_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		}
		catch (ExceptionNotification e_Passthru)
		{
			throw e_Passthru;
		}
		catch (Exception e_Alert)
		{
			throw new ExceptionNotification(e_Alert.getMessage(), e_Alert);
		}
	}

	public void deleteAlert(String p_SessionKey, String p_AlertId)
	throws ExceptionNotification
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public DTOAlert loadAlert(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws ExceptionNotification
	{
		try
		{
			// Gives null, not an exception, when no alert batch matches the owner and cell,
			// because DAOAlert.loadAlert returns null in that case.
			return m_DaoAlert.loadAlert(p_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		}
		catch (ExceptionNotification e_Passthru)
		{
			throw e_Passthru;
		}
		catch (Exception e_Alert)
		{
			throw new ExceptionNotification(e_Alert.getMessage(), e_Alert);
		}
	}

	public DTOAlert loadAlert(String p_SessionKey, String p_AlertId)
	throws ExceptionNotification
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public List getAlertsForCell(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId, String p_NTUserName)
	throws ExceptionNotification
	{
		throw new RuntimeException("Not implemented yet.");
	}
}
