/*
 * Forwards property ETL, create, update and delete requests to a remote service through the
 * inherited executeMethod, one remote call per public method. Each method describes the remote
 * signature as a Class array built from static Class fields, which are loaded on first use and
 * shared across methods and instances. Each passes the arguments in the same order and, apart from
 * deleteProperties, casts the response to the declared array type. Remote failures, whether thrown
 * or returned as an InvocationTargetException, are unwrapped into RemoteException,
 * RuntimeException or Error, and any other cause is logged and wrapped in
 * java.rmi.UnexpectedException so that only the declared RemoteException escapes as checked.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class PropertyManagerHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.PropertyManager, Serializable {

    /**
     * Gives the base delegate the PropertyManager service path and name; every remote call below
     * relies on this setup and passes only method names and signatures.
     */
    public PropertyManagerHttpService() {
        super("sas/solutions/odcs/PropertyManager", "ODCS WebServices");
    }

    /**
     * Sends ETLProperty[] with ETLOptions and the user to the remote "etl" and returns its
     * ETLProperty[] result unchanged; a null response is returned as null.
     */
    public com.ralnoro.solutions.odcs.client.etl.ETLProperty[] etl(com.ralnoro.solutions.odcs.client.etl.ETLProperty[] properties, com.ralnoro.solutions.odcs.client.etl.ETLOptions options, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {

        try {
            // The three Class entries must stay in step with the three Object arguments and with
            // the remote signature. A mismatch fails the method lookup and does not coerce. Array
            // types use JVM notation, e.g. "[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;" for
            // ETLProperty[].
            Object response = super.executeMethod("etl", new Class[] {etlPropertyArrayClass==null?(etlPropertyArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")):etlPropertyArrayClass, etlOptionsClass==null?(etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")):etlOptionsClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{properties, options, user}, false);
            // A response that is itself an InvocationTargetException is rethrown into the catch,
            // so it is unwrapped like a thrown one instead of failing the cast.
            if (response instanceof InvocationTargetException)
				throw (InvocationTargetException) response;
            // Casts the response directly; any other type raises ClassCastException, which the
            // catch below does not handle.
            return (com.ralnoro.solutions.odcs.client.etl.ETLProperty[]) response;
        } catch (InvocationTargetException ite) {
            // Only the cause is examined and rethrown; the wrapper carries the failure from the
            // remote side.
            Throwable exception = ite.getCause();
            // This test must precede the Exception branch, because RemoteException is a checked
            // Exception and would otherwise be wrapped a second time.
            if (exception instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) exception;
            // RuntimeException and Error are rethrown as they are; both are unchecked, so no
            // throws clause is needed.
            if (exception instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException) exception;
            if (exception instanceof java.lang.Error)
                throw (java.lang.Error) exception;
            // A checked exception other than RemoteException cannot pass the declared throws
            // clause. It is logged and wrapped in UnexpectedException, which is itself a
            // RemoteException, with the original kept as its cause.
            if (exception instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception) exception);
            }
            // Covers a cause that is neither Exception nor Error; it is logged, and only its
            // message goes into the wrapper, because this constructor takes no cause.
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
            throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(exception.getMessage()).toString());
        }
 
    }
    
    /**
     * Calls the remote "createProperties" with the signature (PropertyDTO[], CreateOptions,
     * SecurityDTO) and returns the PropertyDTO[] it answers.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] createProperties(com.ralnoro.solutions.odcs.client.model.PropertyDTO[] properties, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {
        try {
            // propertyDTOArrayClass is shared with updateProperties, so whichever of the two runs
            // first loads it for both.
            Object response = super.executeMethod("createProperties", new Class[] {propertyDTOArrayClass==null?(propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass, createOptionsClass==null?(createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")):createOptionsClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{properties, options, user}, false);
            if (response instanceof InvocationTargetException) 
				throw (InvocationTargetException) response;
            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) response;
        } catch (InvocationTargetException ite) {
            Throwable exception = ite.getCause();
            if (exception instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) exception;
            if (exception instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException) exception;
            if (exception instanceof java.lang.Error)
                throw (java.lang.Error) exception;
            if (exception instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception) exception);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
            throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(exception.getMessage()).toString());
        }
    }
    
    /**
     * Calls the remote "updateProperties" with the signature (PropertyDTO[], UpdateOptions,
     * SecurityDTO); only the options type differs from createProperties.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] updateProperties(com.ralnoro.solutions.odcs.client.model.PropertyDTO[] properties, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {

        try {
            // The UpdateOptions entry must match the remote parameter type exactly; passing
            // CreateOptions here would describe a different signature.
            Object response = super.executeMethod("updateProperties", new Class[] {propertyDTOArrayClass==null?(propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass, updateOptionsClass==null?(updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")):updateOptionsClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{properties, options, user}, false);
            if (response instanceof InvocationTargetException) 
				throw (InvocationTargetException) response;
            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) response;
        } catch (InvocationTargetException ite) {
            Throwable exception = ite.getCause();
            if (exception instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) exception;
            if (exception instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException) exception;
            if (exception instanceof java.lang.Error)
                throw (java.lang.Error) exception;
            if (exception instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception) exception);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
            throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(exception.getMessage()).toString());
        }
    }
    
    /**
     * Calls the remote "deleteProperties" with the signature (PropertyID[], DeleteOptions,
     * SecurityDTO); it returns nothing, and only a failure is reported back.
     */
    public void deleteProperties(com.ralnoro.solutions.odcs.client.model.PropertyID[] identifiers, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {
        try {
            Object response = super.executeMethod("deleteProperties", new Class[] {propertyIDArrayClass==null?(propertyIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")):propertyIDArrayClass, deleteOptionsClass==null?(deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")):deleteOptionsClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{identifiers, options, user}, false);
            // Any normal response is discarded; only an InvocationTargetException response changes
            // the outcome, by being rethrown for unwrapping.
            if (response instanceof InvocationTargetException) 
				throw (InvocationTargetException) response;
        } catch (InvocationTargetException ite) {
            Throwable exception = ite.getCause();
            if (exception instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) exception;
            if (exception instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException) exception;
            if (exception instanceof java.lang.Error)
                throw (java.lang.Error) exception;
            if (exception instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception) exception);
            }
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
            throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(exception.getMessage()).toString());
        }
    }
    
    /**
     * Static caches filled by the ternaries in each method, starting as null until first use.
     * securityDTOClass is shared by all four methods, so it is loaded at most once per class
     * rather than per call.
     */
    static Class etlPropertyArrayClass;
    static Class etlOptionsClass;
    static Class securityDTOClass;
    static Class propertyDTOArrayClass;
    static Class createOptionsClass;
    static Class updateOptionsClass;
    /**
     * "[Lcom...PropertyID;" resolves to PropertyID[]; this field is used only by deleteProperties
     * in this class.
     */
    static Class propertyIDArrayClass;
    static Class deleteOptionsClass;
    
    /**
     * Loads a class by its JVM name, e.g. "[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"
     * for PropertyDTO[]. It rethrows ClassNotFoundException as NoClassDefFoundError so callers
     * need no checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException cnfe) {
            // The Error keeps only the message of the ClassNotFoundException, not the exception
            // itself, and propagates past the InvocationTargetException catch in the caller.
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
