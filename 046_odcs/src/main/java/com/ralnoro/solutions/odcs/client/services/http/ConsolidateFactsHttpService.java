/*
 * Client-side proxy that forwards the two ConsolidateFacts operations to a remote service through
 * the inherited executeMethod of WebServiceBaseDelegate. Each method builds two parallel arrays,
 * one of declared parameter types and one of argument values in the same order, and passes them
 * with the operation name. It then maps any failure back to the exceptions its signature allows.
 * Both operations are void, so a successful result is discarded. The class declares no fields, so
 * all configuration comes from the constructor's call to the superclass.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.ConsolidateFacts;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ConsolidateFactsHttpService extends WebServiceBaseDelegate implements ConsolidateFacts, Serializable {

    /**
     * Default Constructor
     */
    public ConsolidateFactsHttpService() {
        // Passes the superclass a service path, the fully qualified name of an EJB home interface
        // and a descriptive string; the methods below add only per-call data.
        super("sas/solutions/odcs/ConsolidateFacts",
                "com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFactsHome",
                "ODCS for Sol WebServices 5.1");
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public void consolidateCompressedFacts(VCubeID vcube, ServerID uriid, FactSetID sourceFactSetID, Collection members,
                                           Selector[] sourceMetricSelectors, SecurityContext securityContext) throws java.rmi.RemoteException {
        // A plain string, so renaming the interface method would not make the compiler flag this
        // one.
        final java.lang.String INTERFACE_METHOD_NAME = "consolidateCompressedFacts";
        // Entry i gives the declared type of params[i], so adding or reordering a parameter means
        // editing both arrays at the same position.
        Class[] typedParameters = { com.ralnoro.solutions.odcs.client.model.VCubeID.class,
                com.ralnoro.solutions.odcs.client.model.ServerID.class,
                com.ralnoro.solutions.odcs.client.model.FactSetID.class,
                java.util.Collection.class,
                com.ralnoro.solutions.odcs.client.query.Selector[].class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // All six arguments are already objects, so none needs boxing; nulls are placed in the
        // array as they are.
        Object[] params = { vcube, uriid, sourceFactSetID, members,
                sourceMetricSelectors, securityContext
        };
        Object executeMethod = null;
        try {
            // The result is kept only to test for a wrapped failure; this operation returns
            // nothing to the caller.
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            // The delegate can hand back an InvocationTargetException as an ordinary return value;
            // throwing it here sends it through the same unwrapping as the catch block.
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The actual failure is the wrapped cause; the branches below rethrow it under its own
            // type wherever the signature permits.
            Throwable throwable = e.getCause();
            // RemoteException is a checked Exception, so it must be tested before the generic
            // Exception branch or it would be wrapped as unexpected.
            if (throwable instanceof java.rmi.RemoteException) {
                // Declared in the throws clause, so it propagates unchanged.
                throw (java.rmi.RemoteException)throwable;
            } else if (throwable instanceof java.lang.RuntimeException) {
                // Unchecked, so it can leave without wrapping.
                throw (java.lang.RuntimeException)throwable;
            } else if (throwable instanceof java.lang.Error) {
                // Errors are also unchecked and are rethrown untouched.
                throw (java.lang.Error)throwable;
            } else if (throwable instanceof java.lang.Exception) {
                // Any other checked exception cannot leave this method directly, so it is logged
                // first and then wrapped.
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                // UnexpectedException keeps the original exception as its cause, so its stack
                // trace is preserved.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)throwable);
            } else {
                // Reached only for a Throwable that is neither an Exception nor an Error.
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                // The cause's message is appended straight after the fixed text with no separator,
                // and the cause object itself is not attached.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
            }
        }
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public void consolidateFacts(VCubeID vcube, ServerID uriid, FactSetID sourceFactSetID, Collection members,
                                 Selector[] sourceMetricSelectors, SecurityContext securityContext) throws java.rmi.RemoteException {
        // Same steps as consolidateCompressedFacts; only the operation name differs, while the
        // argument types and their order are identical.
        final java.lang.String INTERFACE_METHOD_NAME = "consolidateFacts";
        Class[] typedParameters = { com.ralnoro.solutions.odcs.client.model.VCubeID.class,
                com.ralnoro.solutions.odcs.client.model.ServerID.class,
                com.ralnoro.solutions.odcs.client.model.FactSetID.class,
                java.util.Collection.class,
                com.ralnoro.solutions.odcs.client.query.Selector[].class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        Object[] params = { vcube, uriid, sourceFactSetID, members,
                sourceMetricSelectors, securityContext
        };
        Object executeMethod = null;
        try {
            // A successful result is discarded because this operation is void.
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwrapped and mapped exactly as in consolidateCompressedFacts: RemoteException,
            // RuntimeException and Error pass through, and everything else becomes
            // UnexpectedException.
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
    }

}
