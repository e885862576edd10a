/*
 * Client-side proxy for the LocaleManager service, with the single operation setLocales sent
 * through the inherited executeMethod under the service path given in the constructor. It repeats
 * the lazy static class caching and the exception unwrapping of the locale finder proxy in this
 * package. Any normal result is discarded because the operation returns nothing.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.LocaleManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class LocaleManagerHttpService extends WebServiceBaseDelegate implements LocaleManager, Serializable {

    public LocaleManagerHttpService() {
        super("sas/solutions/odcs/LocaleManager", "ODCS WebServices");
        }

    public void setLocales(com.ralnoro.solutions.odcs.client.model.DataLocale[] arg0, boolean arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws RemoteException {
        try {
            Object __result;
            // The "[L...;" string is the JVM binary name of an array type, which Class.forName
            // accepts. boolean.class is given directly because primitives cannot be loaded by
            // name, and arg1 is boxed into a Boolean since the Object[] holds only references.
            if ((__result = super.executeMethod(
            "setLocales", 
            new Class[] { dataLocaleArrayClass == null ? dataLocaleArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;") : dataLocaleArrayClass, boolean.class, securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass }, 
            new Object[] { arg0, new Boolean(arg1), arg2 }, 
            false)) instanceof InvocationTargetException)
                throw (InvocationTargetException)__result;
        }
        catch (InvocationTargetException __e) {
            // As in the finder proxy, RemoteException is checked before the general Exception
            // branch because it is a checked Exception subclass.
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
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Becomes an Error so the static helper needs no throws clause; the message is kept
            // but the exception is not kept as cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled static caches shared by all instances; each is null until setLocales first
     * builds its parameter types.
     */
    static Class dataLocaleArrayClass;
    static Class securityDTOClass;

}
