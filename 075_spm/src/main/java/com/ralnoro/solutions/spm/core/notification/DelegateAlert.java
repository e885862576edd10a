/*
 * Binds one session to the alert facade. The constructor validates the session context and keeps
 * its entity key. Every method then forwards to Alert with that key added, so callers never pass
 * it themselves. Failures reach callers as ExceptionNotification raised by Alert.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.util.Utility;

public class DelegateAlert
{
	private String m_SessionKey;
	private Alert m_Alert;

	public DelegateAlert(SessionContextInterface p_SessionContext)
	throws Exception
	{
		// Validation runs before the key is read, so an invalid context makes construction fail
		// and no delegate is created.
		Utility.validateSessionContext(p_SessionContext);
		m_SessionKey = p_SessionContext.getEntityKey();
		m_Alert = new Alert();
		assert null != m_Alert;
	}

	public void insertAlert(DTOAlert p_Alert)
	throws ExceptionNotification
	{
		// Each call reuses the key captured at construction, so a delegate stays tied to that one
		// session.
		m_Alert.insertAlert(m_SessionKey, p_Alert);
	}

	public void updateAlert(String p_AlertId, DTOAlert p_Alert)
	throws ExceptionNotification
	{
		m_Alert.updateAlert(m_SessionKey, p_AlertId, p_Alert);
	}

	public void deleteAlert(String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws ExceptionNotification
	{
		m_Alert.deleteAlert(m_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
	}

	public void deleteAlert(String p_AlertId)
	throws ExceptionNotification
	{
		m_Alert.deleteAlert(m_SessionKey, p_AlertId);
	}

	public DTOAlert loadAlert(String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws ExceptionNotification
	{
		return(m_Alert.loadAlert(m_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId));
	}

	public DTOAlert loadAlert(String p_AlertId)
	throws ExceptionNotification
	{
		return(m_Alert.loadAlert(m_SessionKey, p_AlertId));
	}
}
