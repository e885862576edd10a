/*
 * Forwards property lookups to a remote service by handing the inherited executeMethod a method
 * name, its parameter types and the arguments. Each public method builds a Class array from static
 * Class fields, which are loaded on first use and then reused, passes the arguments in the same
 * order, and casts the result to PropertyDTO[]. Remote failures arrive as an
 * InvocationTargetException, either thrown or returned as the response. They are unwrapped into
 * RemoteException, RuntimeException or Error, and any other cause is logged and wrapped in
 * java.rmi.UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class PropertyFinderHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.PropertyFinder, Serializable  {
    
    /**
     * Gives the base delegate the service path and name it is configured with; the methods below
     * pass only method names and signatures to it.
     */
    public PropertyFinderHttpService() {
        super("sas/solutions/odcs/PropertyFinder", "ODCS WebServices");
    }

    /**
     * Calls the remote "getProperties" with the signature (Locator, SecurityDTO); the result is
     * cast directly, so a null response comes back as null.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] getProperties(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {
        try {
            // Each ternary loads the Class only while its static field is still null, then stores
            // it. Later calls, including those from the other methods sharing the field, skip
            // Class.forName. A loading failure raises NoClassDefFoundError here, outside the catch
            // below.
            Object response = super.executeMethod("getProperties", new Class[] {locatorClass==null?(locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{locator, user}, false);
            // A returned InvocationTargetException is rethrown so that it goes through the same
            // unwrapping as a thrown one and is never cast to PropertyDTO[].
            if (response instanceof InvocationTargetException) 
				throw (InvocationTargetException) response;
            return (com.ralnoro.solutions.odcs.client.model.PropertyDTO[]) response;
        } catch (InvocationTargetException ite) {
            // The remote failure is carried as the cause; only that cause is rethrown or wrapped,
            // never the wrapper itself.
            Throwable exception = ite.getCause();
            // RemoteException is checked, so it is tested before the general Exception branch,
            // which would otherwise wrap it; it passes through under the declared throws clause.
            if (exception instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) exception;
            // RuntimeException is a subclass of Exception, so this test must come before the
            // Exception branch for unchecked failures to keep their own type.
            if (exception instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException) exception;
            if (exception instanceof java.lang.Error)
                throw (java.lang.Error) exception;
            // Reaching here means a checked exception other than RemoteException. It is logged and
            // wrapped in UnexpectedException, a RemoteException subclass, so the method still
            // throws only what it declares.
            if (exception instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception) exception);
            }
            // Reached only when the cause is a Throwable that is neither an Exception nor an
            // Error; its message goes into the text because this UnexpectedException constructor
            // takes no cause.
            org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", exception);
            throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(exception.getMessage()).toString());
        }
    }
    
    /**
     * Calls the remote "findProperties" with the signature (PropertyID[], Locator, SecurityDTO).
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] findProperties(com.ralnoro.solutions.odcs.client.model.PropertyID[] identifiers, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {
        try {
            // "[Lcom...PropertyID;" is the JVM name for PropertyID[]. This first Class entry is
            // what separates this overload from the String[] one, since both share the remote name
            // "findProperties".
            Object response = super.executeMethod("findProperties", new Class[] {propertyIDArrayClass==null?(propertyIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")):propertyIDArrayClass, locatorClass==null?(locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{identifiers, locator, user}, false);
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
     * Key-based overload of "findProperties" with the signature (String[], Locator, SecurityDTO).
     * It shares the unwrapping and the Locator and SecurityDTO cache fields with the methods
     * above.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] findProperties(java.lang.String[] keys, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException {
        try {
            // "[Ljava.lang.String;" is the JVM name for String[] and must stay in step with the
            // keys argument.
            Object response = super.executeMethod("findProperties", new Class[] {stringArrayClass==null?(stringArrayClass = loadClass("[Ljava.lang.String;")):stringArrayClass, locatorClass==null?(locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")):locatorClass, securityDTOClass==null?(securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDTOClass}, new Object[]{keys, locator, user}, false);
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
     * These static caches hold Class objects shared by every instance. As statics they are not
     * part of an instance's serialized state.
     */
    static Class locatorClass;
    static Class securityDTOClass;
    static Class propertyIDArrayClass;
    static Class stringArrayClass;

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can be
    * called inside the argument expressions without a throws clause and escapes the methods
    * unchecked.
    */
   static Class loadClass(String className)  {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
