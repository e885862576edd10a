/*
 * Client-side delegate for admin operations. Each public method forwards to an
 * AdminInterfaceRemote obtained from the inherited lookup under "odcs.adminHttpService". The
 * single-action methods wrap their argument in a one-element array and return element 0 of the
 * batch result. So single and batch calls go through the same remote method.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.odcs.client.interfaces.AdminInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

public class AdminDelegate extends ODCSBaseDelegate {
  
	private AdminInterfaceRemote manager = null;

	public ActionDTO createAction(ActionDTO action) throws SASSolutionsException, RemoteException {
		return getBean().createAction(new ActionDTO[] { action })[0];
	}

	public ActionDTO[] createAction(ActionDTO[] actions) throws SASSolutionsException, RemoteException {
		return getBean().createAction(actions);
	}

	public ActionDTO updateAction(ActionDTO action) throws SecurityDataException, RemoteException {
		return getBean().updateAction(new ActionDTO[] { action })[0];
	}

	public ActionDTO[] updateAction(ActionDTO[] actions) throws SecurityDataException, RemoteException {
		return getBean().updateAction(actions);
	}

	public void removeAction(ActionDTO action) throws SecurityDataException, RemoteException {
		getBean().removeAction(new ActionDTO[] { action });
	}

	public void removeAction(ActionDTO[] actions) throws SecurityDataException, RemoteException {
		getBean().removeAction(actions);
	}

	/**
	 * Alias of getTimestamp: the time comes from the remote side, not the local clock.
	 */
	public Timestamp getCurrentDateTime() {
		return getTimestamp();
	}

	public Timestamp getTimestamp() {
		return getBean().getTimestamp();
	}

	public Date getDateTime() {
		return getBean().getDateTime();
	}
  
  public void enableFlowYTD() {
    getBean().enableFlowYTD();
  }
  
  public void disableFlowYTD() {
    getBean().disableFlowYTD();
  } 
  
	/**
	 * Hands the current field value to the inherited ODCSBaseDelegate.getBean and stores the
	 * result back. The field starts null, and the lookup is consulted on every call.
	 */
	private AdminInterfaceRemote getBean() {
		this.manager = (AdminInterfaceRemote) this.getBean(manager, "odcs.adminHttpService");
		return manager;
	}
}
