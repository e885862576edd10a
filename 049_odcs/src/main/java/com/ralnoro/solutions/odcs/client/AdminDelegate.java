package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.odcs.client.interfaces.AdminInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Delegate for administration
 */
public class AdminDelegate extends ODCSBaseDelegate {

	/**
	 * Cached remote proxy, resolved lazily by getBean() on first use and then reused by later
	 * calls.
	 */
	private AdminInterfaceRemote manager = null;

	public ActionDTO createAction(ActionDTO action) 
	throws SASSolutionsException, RemoteException {
		// Wraps the single action in a one-element array so the batch remote call serves both
		// overloads; the first returned element is the created action.
		return getBean().createAction(new ActionDTO[] { action })[0];
	}

	public ActionDTO[] createAction( ActionDTO[] actions) 
	throws SASSolutionsException, RemoteException {
		return getBean().createAction(actions);
	}

	public ActionDTO updateAction( ActionDTO action)
	throws SecurityDataException, RemoteException {
		// Same one-element batch form as createAction; the caller gets back the first element of
		// the result.
		return getBean().updateAction(new ActionDTO[] { action })[0];
	}

	public ActionDTO[] updateAction( ActionDTO[] actions)
	throws SecurityDataException, RemoteException {
		return getBean().updateAction(actions);
	}

	public void removeAction( ActionDTO action)
	throws SecurityDataException, RemoteException {
		// Sends a one-element batch; nothing is returned to the caller.
		getBean().removeAction(new ActionDTO[] { action });
		return;
	}

	public void removeAction( ActionDTO[] actions)
	throws SecurityDataException, RemoteException {
		getBean().removeAction(actions);
		return;
	}
	
	/**
	 * Dynamically set or reset property. 
	 * 
	 * @param propertyName - name of the property.
	 * @param value - value of the property.
	 * @return
	 * 
	 */
	public boolean setProperty(String propertyName, String value) {
		return getBean().setProperty(propertyName, value);
	}

	/**
	 * Returns the current date/timestamp at the system.
	 * Same as {@link #getTimestamp()}.
	 * 
	 * @return
	 */
	public Timestamp getCurrentDateTime() {
		return getTimestamp();
	}

	/**
	 * Returns the current date/timestamp at the system.
	 * 
	 * @return current date/timestamp at the system.
	 */
	public Timestamp getTimestamp() {
		return getBean().getTimestamp();
	}

	/**
	 * Returns the current date/time at the system.
	 * 
	 * @return current date/time at the system.
	 */
	public Date getDateTime() {
		return getBean().getDateTime();
	}
	
	/**
	 * Every remote call goes through here, so the proxy is looked up under the service name once
	 * and then kept in the manager field.
	 */
	private AdminInterfaceRemote getBean() {
		manager = (AdminInterfaceRemote) getBean(manager, "odcs.adminHttpService");
		return manager;
	}
}
