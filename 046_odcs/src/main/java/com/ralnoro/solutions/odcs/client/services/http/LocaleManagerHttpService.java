package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.services.LocaleManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Client-side delegate for the locale manager service. It forwards setLocales through the base
 * class's executeMethod and rethrows remote failures as RemoteException, unchecked exceptions or
 * errors.
 */
public class LocaleManagerHttpService extends WebServiceBaseDelegate implements LocaleManager, Serializable
{
    /*
     * Initializes a LocaleManagerHttpService object
     */
    public LocaleManagerHttpService()
    {
        // These fixed strings bind this instance to the LocaleManager service and its home class
        // name for every call.
        super("sas/solutions/odcs/LocaleManager", "com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome", "ODCS for Sol WebServices 5.1");
    }
    /**
    * Creates or updates the existing system locales. By default explicitly specified Locales are not deleted if
    * not specified in the list.
    *
    *
    * @param locales Array of DataLocale objects to persist
    * @param replaceExisting If <code>true</code> then replace existing system Locales, otherwise the new Locales are
    * added to the set of existing.
    * @throws RemoteException indicates an unexpected problem has occurred with the Locale Manager web service
    * @see DataLocale
    */
    public void setLocales(DataLocale[] locales, boolean replaceExisting, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // Boolean.TYPE declares a primitive boolean parameter, so the remote method is
            // resolved as setLocales(DataLocale[], boolean, SecurityContext). Using Boolean.class
            // would look for a different signature.
            Class[] classArray = new Class[]{DataLocale[].class, java.lang.Boolean.TYPE, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // The primitive is boxed only because an Object array cannot hold a boolean. The
            // declared type in classArray keeps it primitive for method lookup.
            Object[] objectArray = new Object[]{locales, new java.lang.Boolean(replaceExisting), securityContext};
            Object resultObject = super.executeMethod("setLocales", classArray, objectArray, false);
            // The method is void, so any result other than an InvocationTargetException is
            // ignored.
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // Failures are unwrapped so that callers see the same exception types as from a direct
            // call: RemoteException, RuntimeException and Error unchanged, and anything else as
            // UnexpectedException.
            Throwable thr = e.getCause();
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
}
