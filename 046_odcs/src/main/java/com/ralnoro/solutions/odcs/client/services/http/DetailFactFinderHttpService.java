/*
 * Client-side proxy that forwards DetailFactFinder.findDetailFactTable, a lookup by integer
 * fact-set id, through the inherited executeMethod and returns the result cast to
 * DetailFactLocationDTO. A failure returned or thrown as an InvocationTargetException is unwrapped
 * into RemoteException, an unchecked exception, or an UnexpectedException that carries the cause.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.services.DetailFactFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class DetailFactFinderHttpService extends WebServiceBaseDelegate implements DetailFactFinder, Serializable {

    /**
     * Default Constructor
     */
    public DetailFactFinderHttpService() {
        super("sas/solutions/odcs/DetailFactFinder",
                "com.ralnoro.solutions.odcs.client.services.ejb.DetailFactFinderHome",
                "ODCS for Sol WebServices 5.1");
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public DetailFactLocationDTO findDetailFactTable(int factSetId, SecurityContext securityContext) throws java.rmi.RemoteException {
        // A plain string, not checked by the compiler against the interface method name.
        final java.lang.String INTERFACE_METHOD_NAME = "findDetailFactTable";
        Class[] typedParameters = { int.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // The id is boxed because the value array holds only objects; its type entry stays
        // int.class.
        Object[] params = { new java.lang.Integer(factSetId), securityContext

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            // A returned InvocationTargetException is treated the same as a thrown one.
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The cause, not the wrapper, is what the caller receives.
            Throwable throwable = e.getCause();
            if (throwable instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)throwable;
            } else if (throwable instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)throwable;
            } else if (throwable instanceof java.lang.Error) {
                throw (java.lang.Error)throwable;
            } else if (throwable instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)throwable);
            } else {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
            }
        }
        // A null result is returned as null; a result of any other type fails the cast with
        // ClassCastException.
        return (DetailFactLocationDTO)executeMethod;
    }

}
