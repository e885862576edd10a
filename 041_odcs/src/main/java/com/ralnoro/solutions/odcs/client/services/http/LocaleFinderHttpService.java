/*
 * Client-side proxy for the LocaleFinder service: each of its three lookup methods passes an
 * operation name, the parameter types and the argument values to the inherited executeMethod, then
 * casts the returned object to its declared result type. The constructor fixes the service path
 * handed to the superclass for every call. Parameter Class objects are loaded lazily into static
 * fields shared by all instances. A common catch block turns failures of the invoked operation
 * back into the exceptions the interface declares.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.LocaleFinder;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class LocaleFinderHttpService extends WebServiceBaseDelegate implements LocaleFinder, Serializable {

    public LocaleFinderHttpService() {
        // Both strings go unchanged to WebServiceBaseDelegate, so every call made on this instance
        // runs through that delegate with this service path.
        super("sas/solutions/odcs/LocaleFinder", "ODCS WebServices");
        }

    public com.ralnoro.solutions.odcs.client.model.LocaleID[] getApplicableLocaleIds(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, com.ralnoro.solutions.security.dto.SecurityDTO arg3) throws RemoteException {
        try {
            Object __result;
            // executeMethod reports a failure of the invoked operation by returning an
            // InvocationTargetException rather than throwing it, so it is rethrown here to reach
            // the unwrapping catch below. The first of the three String entries loads stringClass
            // if it is still null, and the later entries then find it set.
            if ((__result = super.executeMethod(
            "getApplicableLocaleIds", 
            new Class[] { stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass }, 
            new Object[] { arg0, arg1, arg2, arg3 }, 
            false)) instanceof InvocationTargetException)
                throw (InvocationTargetException)__result;
            // Any other non-exception result type fails this cast with ClassCastException, while a
            // null result passes and is returned as null.
            return (com.ralnoro.solutions.odcs.client.model.LocaleID[])__result;
        }
        catch (InvocationTargetException __e) {
            // The cause is what the invoked operation raised. RemoteException must be tested
            // first: it is itself a checked Exception and would otherwise fall into the wrapping
            // branch below.
            Throwable __t = __e.getCause();
            if (__t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)__t;
            else if (__t instanceof RuntimeException)
                throw (RuntimeException)__t;
            else if (__t instanceof Error)
                throw (Error)__t;
            else if (__t instanceof Exception) {
                // Checked exceptions other than RemoteException are not declared by the interface,
                // so they are logged and wrapped in UnexpectedException, a RemoteException
                // subclass, keeping the original as its cause.
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)__t);
            }
            else {
                // Only a Throwable that is neither an Exception nor an Error gets here.
                // UnexpectedException can only take an Exception as cause, so only the message is
                // kept, appended with no separating space.
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + __t.getMessage());
            }
        }
    }

    /**
     * Same call and unwrapping pattern as getApplicableLocaleIds, with the SecurityDTO as the only
     * parameter type and the result cast to a DataLocale array.
     */
    public com.ralnoro.solutions.odcs.client.model.DataLocale[] getAllLocales(com.ralnoro.solutions.security.dto.SecurityDTO arg0) throws RemoteException {
        try {
            Object __result;
            if ((__result = super.executeMethod(
            "getAllLocales", 
            new Class[] { securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass }, 
            new Object[] { arg0 }, 
            false)) instanceof InvocationTargetException)
                throw (InvocationTargetException)__result;
            return (com.ralnoro.solutions.odcs.client.model.DataLocale[])__result;
        }
        catch (InvocationTargetException __e) {
            Throwable __t = __e.getCause();
            if (__t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)__t;
            else if (__t instanceof RuntimeException)
                throw (RuntimeException)__t;
            else if (__t instanceof Error)
                throw (Error)__t;
            else if (__t instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)__t);
            }
            else {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + __t.getMessage());
            }
        }
    }

    /**
     * Expects a single DataLocale rather than an array, so an array returned by the operation
     * would fail the cast.
     */
    public com.ralnoro.solutions.odcs.client.model.DataLocale getDefaultLocale(com.ralnoro.solutions.security.dto.SecurityDTO arg0) throws RemoteException {
        try {
            Object __result;
            if ((__result = super.executeMethod(
            "getDefaultLocale", 
            new Class[] { securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass }, 
            new Object[] { arg0 }, 
            false)) instanceof InvocationTargetException)
                throw (InvocationTargetException)__result;
            return (com.ralnoro.solutions.odcs.client.model.DataLocale)__result;
        }
        catch (InvocationTargetException __e) {
            Throwable __t = __e.getCause();
            if (__t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)__t;
            else if (__t instanceof RuntimeException)
                throw (RuntimeException)__t;
            else if (__t instanceof Error)
                throw (Error)__t;
            else if (__t instanceof Exception) {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)__t);
            }
            else {
                Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", __t);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + __t.getMessage());
            }
        }
    }

        
    //
    // Methods merely providing class access and related functionality
    //

    static Class loadClass(String className) {
        try {
            // Class.forName with one argument resolves through the class loader that defined this
            // class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets loadClass run inside the Class[]
            // initialiser expressions without a throws clause. Only the message is carried over,
            // not the exception as cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static caches, null until their first loadClass call and then shared by all instances.
     * securityDTOClass is used by all three methods.
     */
    static Class stringClass;
    static Class securityDTOClass;

}
