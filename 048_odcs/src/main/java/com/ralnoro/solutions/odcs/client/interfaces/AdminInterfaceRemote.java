/*
 * Declares the admin operations a caller can invoke: two clock readings, batch create, update and
 * remove over ActionDTO arrays, a no-argument enable and disable pair, and a cache clear. Only the
 * three action methods declare checked exceptions, so only those force callers into try/catch or
 * throws clauses.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

public interface AdminInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.adminHttpService";
    public abstract Timestamp getTimestamp ();
    public abstract Date getDateTime ();
    public abstract ActionDTO[] createAction (ActionDTO[] actions) throws SASSolutionsException, RemoteException;
    public abstract ActionDTO[] updateAction (ActionDTO[] actions) throws SecurityDataException, RemoteException;
    public abstract void removeAction (ActionDTO[] actions) throws SecurityDataException, RemoteException;
    public abstract void enableFlowYTD ();
    public abstract void disableFlowYTD ();
    public abstract void clearActionCache ();
}
