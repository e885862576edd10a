/*
 * Client-side delegate that forwards detail fact table create and drop requests to a remote
 * service through the inherited executeMethod, naming each target method by string and by an
 * ordered array of parameter types. Neither method returns data. Each one passes its arguments
 * through unchanged and turns an InvocationTargetException into the declared RemoteException, a
 * rethrown unchecked throwable, or an UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.services.DetailFactTableManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

public class DetailFactTableManagerHttpService extends WebServiceBaseDelegate implements DetailFactTableManager, Serializable{
    /**
     * The three fixed strings are passed unchanged to the base class constructor: a service path,
     * the home interface class name and a label.
     */
    public DetailFactTableManagerHttpService() {
        super("sas/solutions/odcs/DetailFactTableManager", "com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManagerHome", "ODCS for Sol WebServices 5.1");
    }

    public void createDetailFactTable(DetailFactLocationDTO detailFactLocation, int updateMode, SecurityContext securityContext) throws RemoteException {
        try {
            // The type array must list the remote signature's parameter types in order; int.class
            // names the primitive parameter, while the value itself is boxed below because an
            // Object[] cannot hold an int.
            Class[] parameterTypes = {DetailFactLocationDTO.class, int.class, SecurityContext.class};
            Object[] parameters = {detailFactLocation, new Integer(updateMode), securityContext};
            // For this void call the result matters only as a possible InvocationTargetException,
            // which is rethrown so the catch below can unwrap it.
            Object result = super.executeMethod("createDetailFactTable", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
        } catch (InvocationTargetException e) {
            // A RemoteException, any RuntimeException and any Error from the remote side are
            // rethrown as they are, so callers see the same type as for a local call.
            Throwable cause = e.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }

    }

    /**
     * Follows the same flow as createDetailFactTable but with a two-parameter signature; the
     * result is inspected only for a wrapped exception.
     */
    public void dropDetailFactTable(DetailFactLocationDTO detailFactLocation, SecurityContext securityContext) throws RemoteException {
        try {
            Class[] parameterTypes = {DetailFactLocationDTO.class, SecurityContext.class};
            Object[] parameters = {detailFactLocation, securityContext};
            Object result = super.executeMethod("dropDetailFactTable", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }

    }
}
