/*
 * Client-side delegate for dimension lookups. Each method packs its arguments and their declared
 * types, calls the inherited executeMethod with the remote method's name, and casts the returned
 * Object to the expected array type. Every method rethrows a returned InvocationTargetException
 * and unwraps it by the same rules: a remote RemoteException, RuntimeException or Error reaches
 * the caller unchanged, and any other throwable becomes an UnexpectedException. The class declares
 * no fields of its own, so these methods share only what the base class holds.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.DimensionFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import org.apache.log4j.Logger;

public class DimensionFinderHttpService extends WebServiceBaseDelegate implements DimensionFinder, Serializable{
    /**
     * The service path, home interface class name and label are handed unchanged to the base class
     * constructor.
     */
    public DimensionFinderHttpService() {
        super("sas/solutions/odcs/DimensionFinder", "com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome", "ODCS for Sol WebServices 5.1");
    }

    public DimensionID[] getDimensionAliases(DimensionID dimId, Timestamp lockTimestamp, SecurityContext securityContext) throws RemoteException {
        try {
            // The type array fixes the remote signature; null arguments still go into the
            // parameter array as nulls, because the types are taken from this array and not from
            // the values.
            Class[] parameterTypes = {DimensionID.class, Timestamp.class, SecurityContext.class};
            Object[] parameters = {dimId, lockTimestamp, securityContext};
            Object result = super.executeMethod("getDimensionAliases", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                // The returned exception is thrown here only so that the catch block below handles
                // it in one place.
                throw (InvocationTargetException) result;
            }
            // A null result casts to null and is returned; a result of any type other than
            // DimensionID[] raises ClassCastException, which the catch below does not handle, so
            // it propagates unchanged.
            return (DimensionID[]) result;
        } catch (InvocationTargetException e) {
            // When the cause is a RemoteException, it already matches the declared throws clause
            // and is rethrown without being wrapped.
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
                // The message is appended directly after the fixed sentence, and the original
                // throwable survives only in the log entry above.
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }

    public DimensionDTO[] findDimensions(DimensionID[] dimensionIds, Locator locale, SecurityContext securityContext) throws RemoteException {
        try {
            // An array parameter is named by its array class, here DimensionID[].class, so the
            // lookup matches a signature taking an array and not a single ID.
            Class[] parameterTypes = {DimensionID[].class, Locator.class, SecurityContext.class};
            Object[] parameters = {dimensionIds, locale, securityContext};
            Object result = super.executeMethod("findDimensions", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // One DTO array is returned for the whole batch of IDs; its contents are whatever the
            // remote call produced, as this cast performs no checks.
            return (DimensionDTO[]) result;
        } catch (InvocationTargetException e) {
            // Unwrapping follows the same rules as in getDimensionAliases.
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

    public DimensionDTO[] findDimensionsByCode(String[] codeList, Locator locale, SecurityContext securityContext) throws RemoteException {
        try {
            // Codes are sent as a single String[] in the caller's order; this method checks none
            // of them for null, empty values or duplicates.
            Class[] parameterTypes = {String[].class, Locator.class, SecurityContext.class};
            Object[] parameters = {codeList, locale, securityContext};
            Object result = super.executeMethod("findDimensionsByCode", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // A non-array or wrong-typed result fails at this cast with ClassCastException rather
            // than being reported as a remote exception.
            return (DimensionDTO[]) result;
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

    /**
     * This overload and the next one both send the name getDimensions; only their parameter type
     * arrays tell them apart, with two entries here and three, led by DimensionTypeID, in the
     * next.
     */
    public DimensionDTO[] getDimensions(Locator locale, SecurityContext securityContext) throws RemoteException {
        try {
            Class[] parameterTypes = {Locator.class, SecurityContext.class};
            Object[] parameters = {locale, securityContext};
            Object result = super.executeMethod("getDimensions", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // A null result passes through the cast and reaches the caller as null.
            return (DimensionDTO[]) result;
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

    public DimensionDTO[] getDimensions(DimensionTypeID dimensionTypeId, Locator locale, SecurityContext securityContext) throws RemoteException {
        try {
            // Placing DimensionTypeID.class first is what separates this call from the
            // two-parameter overload above, which sends the same method name.
            Class[] parameterTypes = {DimensionTypeID.class, Locator.class, SecurityContext.class};
            Object[] parameters = {dimensionTypeId, locale, securityContext};
            Object result = super.executeMethod("getDimensions", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            return (DimensionDTO[]) result;
        } catch (InvocationTargetException e) {
            // The unwrapping rules match those of the other methods; a change to them would need
            // to be made in every method to keep the behavior consistent.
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

    public Localization[] getLocalizations(DimensionID dimensionID, LocaleID[] localeIds, SecurityContext securityContext) throws RemoteException {
        try {
            // One DimensionID and an array of LocaleID go out together, so the remote side
            // receives every requested locale in a single call.
            Class[] parameterTypes = {DimensionID.class, LocaleID[].class, SecurityContext.class};
            Object[] parameters = {dimensionID, localeIds, securityContext};
            Object result = super.executeMethod("getLocalizations", parameterTypes, parameters, false);
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            }
            // The returned Localization[] is not checked against localeIds, so its length and
            // order are whatever the remote method produced.
            return (Localization[]) result;
        } catch (InvocationTargetException e) {
            // Only the cause of the InvocationTargetException is examined; the wrapper itself is
            // discarded.
            Throwable cause = e.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else if (cause instanceof Exception) {
                // Logging happens before wrapping, so the full stack trace of the checked
                // exception is recorded even though it also travels on as the
                // UnexpectedException's cause.
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) cause);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
            }
        }
    }
}
