package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.services.HierarchyFinder;

import java.io.Serializable;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Delegates calls to the HierarchyFinder service using HTTP protocol and  Java reflection.
 */
public class HierarchyFinderHttpService extends WebServiceBaseDelegate implements HierarchyFinder, Serializable {
    /**
     * Create a new helper object
     */
    public HierarchyFinderHttpService() {
        // The base delegate is given the service name, the class name of the EJB home interface
        // and a label. Every executeMethod call below goes to the service these identify.
        super("sas/solutions/odcs/HierarchyFinder", "com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome", "ODCS for Sol WebServices 5.1");
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param dimensionID the dimensionID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(DimensionID, Locator, SecurityContext)}
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(DimensionID, Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(DimensionID, Locator, SecurityContext)}
     * @return array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(DimensionID, Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        // Every method in this class follows one pattern: build the parameter types and values,
        // call executeMethod, then unwrap any InvocationTargetException. A change to the handling
        // must be repeated in each copy.
        try {
            // The types must match the remote getHierarchies(DimensionID, Locator,
            // SecurityContext) exactly and in order. They are also the only thing separating it
            // from the other getHierarchies overloads.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ dimensionID, locator, securityCtx };
            // The call goes out by method name through the base delegate. A renamed service method
            // or a changed parameter list fails at run time, not at compile time.
            final Object retVal = super.executeMethod("getHierarchies", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            // A result of another type makes this cast throw ClassCastException. A null result is
            // returned as null.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The cause is the exception thrown by the remote method. It is sorted by type below
            // so that declared and unchecked exceptions pass through unchanged.
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                // The exception is logged before wrapping, so the full stack trace is kept even if
                // a caller discards the UnexpectedException.
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                // A non-Exception Throwable cannot be chained as a cause here, so this log entry
                // is the only place its stack trace is kept.
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param dimensionId the dimensionId (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(int dimensionId, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(int dimensionId, Locator, SecurityContext)}
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(int dimensionId, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(int dimensionId, Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(int dimensionId, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(int dimensionId, Locator, SecurityContext)}
     * @return array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(int dimensionId, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(int dimensionId, Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(int dimensionId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // The first type is int.class, not Integer.class, even though the value is passed
            // boxed. The method is looked up by name and exact parameter types, so this entry
            // picks the int overload of getHierarchies over the DimensionID one. Changing it to
            // Integer.class would match a different overload or none.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ int.class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            // Reflection takes Object arguments only, so the int is boxed here. Its declared type
            // is still given as int.class above.
            final Object[] argValues = new Object[]{ new Integer(dimensionId), locator, securityCtx };
            final Object retVal = super.executeMethod("getHierarchies", argTypes, argValues, false);
            // executeMethod can hand back an InvocationTargetException as its return value instead
            // of throwing it. Rethrowing it here sends it into the same catch block that handles a
            // thrown one, so both paths are unwrapped the same way. Without this check the
            // exception object would reach the array cast below and fail there as a
            // ClassCastException.
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // This is the exception thrown by the service method itself. It is rethrown unchanged
            // when it fits this method's throws clause, so callers see the same types as a direct
            // call.
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(Locator, SecurityContext)}
     * @return array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchies(Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // These are two types only. This is the overload without a dimension, and the array
            // length must equal the argValues length.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ locator, securityCtx };
            // The locator-only form of getHierarchies is picked by name plus the two types above.
            final Object retVal = super.executeMethod("getHierarchies", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param hierarchyID the hierarchyID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[], com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getLocalizations(HierarchyID, LocaleID[], SecurityContext)}
     * @param localeIDs   the localeIDs data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[], com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getLocalizations(HierarchyID, LocaleID[], SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[], com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getLocalizations(HierarchyID, LocaleID[], SecurityContext)}
     * @return array of Localizations (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[], com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getLocalizations(HierarchyID, LocaleID[], SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // LocaleID[].class is the array class. The remote method is matched on the array type,
            // not on LocaleID.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.HierarchyID.class, com.ralnoro.solutions.odcs.client.model.LocaleID[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ hierarchyID, localeIDs, securityCtx };
            // The result is expected to be a Localization array. Any InvocationTargetException is
            // handled below like the others.
            final Object retVal = super.executeMethod("getLocalizations", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (com.ralnoro.solutions.odcs.client.model.Localization[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param hierID      the hierID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::containsMembers(HierarchyID, MemberID[], Locator, SecurityContext)}
     * @param memids      the memids data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::containsMembers(HierarchyID, MemberID[], Locator, SecurityContext)}
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::containsMembers(HierarchyID, MemberID[], Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::containsMembers(HierarchyID, MemberID[], Locator, SecurityContext)}
     * @return boolean    (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::containsMembers(HierarchyID, MemberID[], Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public boolean containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierID, com.ralnoro.solutions.odcs.client.model.MemberID[] memids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // MemberID[].class must stay an array type to match the remote containsMembers
            // signature.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.HierarchyID.class, com.ralnoro.solutions.odcs.client.model.MemberID[].class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ hierID, memids, locator, securityCtx };
            // Any exception from containsMembers is handled by the catch block below, in the same
            // way as the other methods.
            final Object retVal = super.executeMethod("containsMembers", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            // The service returns a Boolean object that is unboxed here. A null result throws
            // NullPointerException, and a value of another type throws ClassCastException.
            return ((Boolean)retVal).booleanValue();
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param hierarchyIDs an array of HierarchyIDs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(HierarchyID[], Locator, SecurityContext)}
     * @param locator      the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(HierarchyID[], Locator, SecurityContext)}
     * @param securityCtx  the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(HierarchyID[], Locator, SecurityContext)}
     * @return returns an array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(HierarchyID[], Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[] hierarchyIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // HierarchyID[].class separates this findHierarchies overload from the two that take a
            // dimension and a String[] of names.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.HierarchyID[].class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ hierarchyIDs, locator, securityCtx };
            // The method name is shared by three overloads. Only argTypes decides which one is
            // called.
            final Object retVal = super.executeMethod("findHierarchies", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param dimensionId       the dimensionId (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(int dimensionId, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(int dimensionId, String[], Locator, SecurityContext)}
     * @param hierarchyNames    the hierarchyNames (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(int dimensionId, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(int dimensionId, String[], Locator, SecurityContext)}
     * @param locator           the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(int dimensionId, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(int dimensionId, String[], Locator, SecurityContext)}
     * @param securityCtx       the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(int dimensionId, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(int dimensionId, String[], Locator, SecurityContext)}
     * @return returns an array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(int dimensionId, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(int dimensionId, String[], Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(int dimensionId, java.lang.String[] hierarchyNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // As in getHierarchies(int, ...), int.class picks the int overload of findHierarchies.
            // The two-argument-name overloads differ only in this first parameter type.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ int.class, java.lang.String[].class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            // The boxed Integer is paired with the int.class entry above. Both arrays must stay
            // the same length and in the same order.
            final Object[] argValues = new Object[]{ new Integer(dimensionId), hierarchyNames, locator, securityCtx };
            // The Integer in argValues must line up with int.class at the same position.
            final Object retVal = super.executeMethod("findHierarchies", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param dimensionID       the dimensionID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(DimensionID, String[], Locator, SecurityContext)}
     * @param hierarchyNames    the hierarchyNames data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(DimensionID, String[], Locator, SecurityContext)}
     * @param locator           the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(DimensionID, String[], Locator, SecurityContext)}
     * @param securityCtx       the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(DimensionID, String[], Locator, SecurityContext)}
     * @return returns an array of HierarchyDTOs (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::findHierarchies(DimensionID, String[], Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, java.lang.String[] hierarchyNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // The DimensionID form of findHierarchies. It differs from the int form only in the
            // first type, so that entry decides which remote method runs.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.DimensionID.class, java.lang.String[].class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ dimensionID, hierarchyNames, locator, securityCtx };
            // The same name as the other findHierarchies calls, with the DimensionID form of the
            // parameters.
            final Object retVal = super.executeMethod("findHierarchies", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param dimensionID the dimensionID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getDefaultMember(DimensionID, HierarchyID, Locator, SecurityContext)}
     * @param hierID      the hierID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getDefaultMember(DimensionID, HierarchyID, Locator, SecurityContext)}
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getDefaultMember(DimensionID, HierarchyID, Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getDefaultMember(DimensionID, HierarchyID, Locator, SecurityContext)}
     * @return the default MemberID (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getDefaultMember(DimensionID, HierarchyID, Locator, SecurityContext)}
     * @see HierarchyFinder
     */
    public com.ralnoro.solutions.odcs.client.model.MemberID getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID hierID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.model.HierarchyID.class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ dimensionID, hierID, locator, securityCtx };
            // All four values are passed in the order the remote getDefaultMember declares them.
            final Object retVal = super.executeMethod("getDefaultMember", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            // The single MemberID is cast straight through. A null result from the service is
            // returned as null.
            return (com.ralnoro.solutions.odcs.client.model.MemberID)retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

    /**
     * Delegates a web service call to the HierarchyFinder service using HTTP protocol.
     *
     * @param hierarchyID the hierarchyID data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchyMembers(HierarchyID, Locator, SecurityContext)}
     * @param locator     the locator data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchyMembers(HierarchyID, Locator, SecurityContext)}
     * @param securityCtx the securityCtx data transfer object (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchyMembers(HierarchyID, Locator, SecurityContext)}
     * @return An Array of {@link com.ralnoro.solutions.odcs.client.model.ChildParentDTO} (see {@link com.ralnoro.solutions.odcs.client.services.HierarchyFinder#getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.svcs.authentication.client.SecurityContext)HierarchyFinder::getHierarchyMembers(HierarchyID, Locator, SecurityContext)}
     * @see HierarchyFinder
     * @see com.ralnoro.solutions.odcs.client.model.ChildParentDTO
     */
    public com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityCtx) throws RemoteException {
        try {
            // These types must match the remote getHierarchyMembers signature in count and order.
            final java.lang.Class[] argTypes = new java.lang.Class[]{ com.ralnoro.solutions.odcs.client.model.HierarchyID.class, com.ralnoro.solutions.odcs.client.model.Locator.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
            final Object[] argValues = new Object[]{ hierarchyID, locator, securityCtx };
            // The call targets getHierarchyMembers, with the three parameters in the order
            // declared above.
            final Object retVal = super.executeMethod("getHierarchyMembers", argTypes, argValues, false);
            if (retVal instanceof java.lang.reflect.InvocationTargetException){
                throw (java.lang.reflect.InvocationTargetException) retVal;
            }
            // The array elements are ChildParentDTOs, not HierarchyDTOs. The cast fails if the
            // service returns any other array type.
            return (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {
            final java.lang.Throwable ex = e.getCause();
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) ex;
            } else if (ex instanceof java.lang.Error) {
                throw (java.lang.Error) ex;
            } else if (ex instanceof java.lang.Exception) {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(java.lang.Exception) ex);
            } else {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
            }
        }
    }

}
