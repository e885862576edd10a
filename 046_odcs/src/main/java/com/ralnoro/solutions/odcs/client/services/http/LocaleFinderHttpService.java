package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.services.LocaleFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Client-side delegate for the locale finder service. Each method packs its arguments into a
 * parallel type and value array, calls the base class's executeMethod by method name, and maps
 * failures back onto the checked exceptions its interface declares.
 */
public class LocaleFinderHttpService extends WebServiceBaseDelegate implements LocaleFinder, Serializable
{
    /*
     * Initializes a LocaleFinderHttpService object
     */
    public LocaleFinderHttpService()
    {
        // These three strings are passed to the base class unchanged and fixed for the life of the
        // instance, so every call made through this object uses the same service path and home
        // class name.
        super("sas/solutions/odcs/LocaleFinder", "com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome", "ODCS for Sol WebServices 5.1");
    }
    /**
    * Finds all Locale IDs available for an Object Type
    *
    *
    * @param metadataSubViewName The name of the Meta Data View that identifies the Meta Data Type
    * @param dataSubViewName The name of the Data View that identifies the Data Type
    * @param objectType identifies the type of object for which to load valid locale names
    * @throws RemoteException indicates an unexpected problem has occurred with the Locale Finder web service
    * @return Array of LocaleID objects - The Locale IDs available for the Object Type
    * @see LocaleID
    * @see DataLocale
    */
    public LocaleID[] getApplicableLocaleIds(String metadataSubViewName, String dataSubViewName, String objectType,
            SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        // The try block covers only the rethrow of a returned InvocationTargetException, which is
        // then unwrapped in the catch below. The call reports a remote failure as a return value,
        // not as a thrown exception.
        try
        {
            // The order and types here must match the remote method's signature exactly, because
            // the method is looked up by name plus these classes. Reordering or changing a type
            // selects a different method or none.
            Class[] classArray = new Class[]{java.lang.String.class, java.lang.String.class, java.lang.String.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // Values must appear in the same positions as the types in classArray. A null argument
            // is still passed in its slot, so the arity stays four.
            Object[] objectArray = new Object[]{metadataSubViewName, dataSubViewName, objectType, securityContext};
            Object resultObject = super.executeMethod("getApplicableLocaleIds", classArray, objectArray, false);
            // A returned InvocationTargetException is rethrown so that it reaches the same
            // unwrapping path as any other remote failure.
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
            else // resultObject instanceof Object[]
            {
                // Any result that is not an exception is cast straight to LocaleID[]. A null
                // result comes back as null, and a result of another type raises
                // ClassCastException.
                return (com.ralnoro.solutions.odcs.client.model.LocaleID[])resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The remote method's own failure is the cause. The checks below run from most
            // specific to most general, because Error and RuntimeException would otherwise be
            // caught by the broader branches.
            Throwable thr = e.getCause();
            // RemoteException is declared by this method and is rethrown unchanged. Unchecked
            // exceptions and errors may pass without being declared.
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                // A checked exception other than RemoteException cannot be thrown from this
                // signature. It is logged here, then wrapped in UnexpectedException, which keeps
                // it as the cause.
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                // A Throwable that is neither an Exception nor an Error cannot be a cause of
                // UnexpectedException. Only its message is kept, appended directly after the fixed
                // text with no separator.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
    /**
    * Finds all valid Locales in the system.
    *
    *
    * @throws RemoteException indicates an unexpected problem has occurred with the Locale Finder web service
    * @return Array of DataLocale objects - The locales available in the system
    * @see DataLocale
    */
    public DataLocale[] getAllLocales(SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // The only parameter is the security context, so the remote method is resolved as
            // getAllLocales(SecurityContext).
            Class[] classArray = new Class[]{com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{securityContext};
            // This follows the same result protocol as getApplicableLocaleIds: a returned
            // InvocationTargetException signals failure, and anything else is the answer.
            Object resultObject = super.executeMethod("getAllLocales", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
            else // resultObject instanceof Object[]
            {
                // A result of another type raises ClassCastException here. A null result is
                // returned as null.
                return (com.ralnoro.solutions.odcs.client.model.DataLocale[])resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The unwrapping order matches the other methods: declared RemoteException first, then
            // unchecked exceptions, then errors, then the remaining checked exceptions and other
            // Throwables.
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
    /**
    * Finds the default Locale in the system.
    *
    *
    * @throws RemoteException indicates an unexpected problem has occurred with the Locale Finder web service
    * @return DataLocale - global default locale.
    * @see DataLocale
    */
    public DataLocale getDefaultLocale(SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            Class[] classArray = new Class[]{com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{securityContext};
            // The single SecurityContext type selects getDefaultLocale(SecurityContext) on the
            // remote side.
            Object resultObject = super.executeMethod("getDefaultLocale", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
            else // resultObject instanceof com.ralnoro.solutions.odcs.client.model.DataLocale
            {
                // The result is cast to a single DataLocale, not an array. A null result is
                // returned as null.
                return (DataLocale)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The cause is mapped to the declared exceptions using the same rules as the other
            // methods in this class.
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
