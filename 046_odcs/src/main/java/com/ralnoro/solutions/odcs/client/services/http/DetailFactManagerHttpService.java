/*
 * Client-side proxy that forwards each DetailFactManager method (createDetailFactTable,
 * deleteDetailFactTable, findFacts, countFacts, importFacts, deleteFacts and createFacts) through
 * the inherited executeMethod of WebServiceBaseDelegate. Every method builds a type array and a
 * matching value array, boxes primitive ids and counts, and sends both with the operation name. It
 * then returns the result cast to the declared type, or maps a wrapped failure to RemoteException,
 * an unchecked exception or UnexpectedException. Overloads share one operation name and differ
 * only in the type array they send. The class declares no fields, so each call is independent of
 * the others.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.DetailFactManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class DetailFactManagerHttpService
        extends WebServiceBaseDelegate
        implements DetailFactManager, Serializable {

    /**
     * Default Constructor
     */
    public DetailFactManagerHttpService() {
        // The three strings passed to the superclass are the only configuration this class
        // supplies.
        super("sas/solutions/odcs/DetailFactManager",
                "com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManagerHome",
                "ODCS for Sol WebServices 5.1");
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public int createDetailFactTable(java.lang.String name,
                                     java.lang.String description,
                                     java.util.List variableNames,
                                     SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // Sent as a plain string, so the compiler does not check it against the interface.
        final java.lang.String INTERFACE_METHOD_NAME = "createDetailFactTable";
        // Two String types, then List, then SecurityContext; entry i describes params[i], so both
        // arrays must change together.
        Class[] typedParameters = {
                java.lang.String.class, java.lang.String.class, java.util.List.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // All four values are already objects, so none needs boxing, and variableNames goes in as
        // the List it is.
        Object[] params = { name, description, variableNames, securityContext
        };
        Object executeMethod = null;
        try {
            // The result is either the value to return or an InvocationTargetException that the
            // next line rethrows.
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the cause so that the caller sees the failure under its own type rather than
            // the reflection wrapper.
            Throwable throwable = e.getCause();
            if (throwable instanceof java.rmi.RemoteException) {
                // Declared by this method, so it is rethrown unchanged; it is tested before
                // Exception because it is itself a checked Exception.
                throw (java.rmi.RemoteException)throwable;
            } else if (throwable instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)throwable;
            } else if (throwable instanceof java.lang.Error) {
                throw (java.lang.Error)throwable;
            } else if (throwable instanceof java.lang.Exception) {
                // Logged before wrapping, so the original failure is recorded even if a caller
                // discards the UnexpectedException.
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)throwable);
            } else {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                // No cause is attached on this path; only the message is appended to the fixed
                // text.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
            }
        }
        // Expects a non-null Integer: any other type fails the cast with ClassCastException, and
        // null fails when intValue is called.
        return ((java.lang.Integer)executeMethod).intValue();
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public void deleteDetailFactTable(int factSetId, SecurityContext securityContext) throws java.rmi.RemoteException {
        // For this void operation the delegate's result is only checked for a wrapped exception
        // and is never returned.
        final java.lang.String INTERFACE_METHOD_NAME = "deleteDetailFactTable";
        Class[] typedParameters = { int.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // factSetId is boxed into an Integer for the value array while its type entry stays
        // int.class.
        Object[] params = { new java.lang.Integer(factSetId), securityContext

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Same unwrapping as createDetailFactTable: declared and unchecked causes pass
            // through, and the rest become UnexpectedException.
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

    /**
     * @throws java.rmi.RemoteException
     */
    public DetailFactDTO[] findFacts(int factSetId,
                                     Selector[] selectors,
                                     int[] attributeValueIds)
            throws java.rmi.RemoteException {
        // Unlike every other operation in this class, findFacts sends no SecurityContext, so its
        // type and value arrays have three entries.
        final java.lang.String INTERFACE_METHOD_NAME = "findFacts";
        // int, then Selector[], then int[], matching the three values below in order.
        Class[] typedParameters = { int.class,
                com.ralnoro.solutions.odcs.client.query.Selector[].class, int[].class
        };
        // selectors and attributeValueIds are arrays, which are already objects, so only factSetId
        // needs boxing; null arrays are passed as null.
        Object[] params = { new java.lang.Integer(factSetId), selectors, attributeValueIds

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The wrapped cause is rethrown under its own type when allowed, otherwise logged and
            // wrapped.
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
        // An array cast: a null result comes back as null, not as an empty array.
        return (DetailFactDTO[])executeMethod;
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public int countFacts(int factSetId, SecurityContext securityContext) throws java.rmi.RemoteException {
        // Shares the name countFacts with the overload below; only this type array, int plus
        // SecurityContext, tells the two apart.
        final java.lang.String INTERFACE_METHOD_NAME = "countFacts";
        Class[] typedParameters = { int.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // Boxed id followed by the context, in the same order as the type array.
        Object[] params = { new java.lang.Integer(factSetId), securityContext

        };
        Object executeMethod = null;
        try {
            // A wrapped failure may arrive here as a return value rather than as a thrown
            // exception.
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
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
        // intValue is called directly, so a null result fails here.
        return ((java.lang.Integer)executeMethod).intValue();
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public int countFacts(int factSetId,
                          MemberIdSet[] ranges,
                          SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // Same operation name as the two-argument countFacts; this overload is distinguished by
        // MemberIdSet[] between the id and the SecurityContext.
        final java.lang.String INTERFACE_METHOD_NAME = "countFacts";
        Class[] typedParameters = { int.class,
                com.ralnoro.solutions.odcs.client.model.MemberIdSet[].class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // ranges is passed as given, null or empty included; only the id is boxed.
        Object[] params = { new java.lang.Integer(factSetId), ranges, securityContext

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Causes are mapped exactly as in the other operations.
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
        // Expects a non-null Integer, as in the other countFacts overload.
        return ((java.lang.Integer)executeMethod).intValue();
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public void importFacts(int factSetId,
                            java.lang.String url,
                            CreateOptions options,
                            SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // Void operation that sends the id, a url string and CreateOptions along with the context.
        final java.lang.String INTERFACE_METHOD_NAME = "importFacts";
        Class[] typedParameters = { int.class, java.lang.String.class,
                com.ralnoro.solutions.odcs.client.CreateOptions.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // url and options are already objects and are placed in the array unchanged.
        Object[] params = { new java.lang.Integer(factSetId), url,
                options, securityContext
        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // RemoteException, RuntimeException and Error leave as they are, while other checked
            // causes are logged and wrapped.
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

    /**
     * @throws java.rmi.RemoteException
     */
    public void deleteFacts(int factSetId,
                            java.lang.String xml,
                            DeleteOptions options,
                            SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // The first of three deleteFacts overloads and the only void one; it sends a String and
        // DeleteOptions after the id.
        final java.lang.String INTERFACE_METHOD_NAME = "deleteFacts";
        Class[] typedParameters = { int.class, java.lang.String.class,
                com.ralnoro.solutions.odcs.client.DeleteOptions.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // Same order as the type array: boxed id, xml, options, context.
        Object[] params = { new java.lang.Integer(factSetId), xml,
                options, securityContext
        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the cause before mapping it to an exception this signature allows.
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

    /**
     * @throws java.rmi.RemoteException
     */
    public int deleteFacts(int factSetId,
                           MemberIdSet[] ranges,
                           DeleteOptions options,
                           SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // The second deleteFacts overload has the same name as the others, but a MemberIdSet[] in
        // second place, and it returns an int.
        final java.lang.String INTERFACE_METHOD_NAME = "deleteFacts";
        // This type array is what separates this overload from the String-based one, which also
        // has four parameters ending in DeleteOptions and SecurityContext.
        Class[] typedParameters = { int.class,
                com.ralnoro.solutions.odcs.client.model.MemberIdSet[].class,
                com.ralnoro.solutions.odcs.client.DeleteOptions.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        Object[] params = { new java.lang.Integer(factSetId), ranges,
                options, securityContext
        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Mapped exactly as in the other operations.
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
        // Expects a non-null Integer from the delegate; any other result fails the cast or the
        // unboxing.
        return ((java.lang.Integer)executeMethod).intValue();
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public int deleteFacts(int factSetId,
                           int value,
                           SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // The third deleteFacts overload takes two ints and the context, and returns an int.
        final java.lang.String INTERFACE_METHOD_NAME = "deleteFacts";
        // Both numeric entries are int.class, so the type array reads int, int, SecurityContext.
        Class[] typedParameters = { int.class, int.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // Both ints are boxed, and value stays in second position to match its type entry.
        Object[] params = { new java.lang.Integer(factSetId), new java.lang.Integer(value), securityContext

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwrapped and rethrown or wrapped as in the other operations.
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
        // intValue is called directly on the cast result.
        return ((java.lang.Integer)executeMethod).intValue();
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public void createFacts(int factSetId,
                            DetailFactDTO[] facts,
                            CreateOptions options,
                            SecurityContext securityContext)
            throws java.rmi.RemoteException {
        // Void operation that sends the id, an array of DetailFactDTO and CreateOptions with the
        // context.
        final java.lang.String INTERFACE_METHOD_NAME = "createFacts";
        Class[] typedParameters = { int.class,
                com.ralnoro.solutions.odcs.client.model.DetailFactDTO[].class,
                com.ralnoro.solutions.odcs.client.CreateOptions.class,
                com.ralnoro.svcs.authentication.client.SecurityContext.class
        };
        // facts and options are placed in the array as passed; only factSetId needs boxing.
        Object[] params = { new java.lang.Integer(factSetId), facts,
                options, securityContext
        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            // A returned InvocationTargetException is thrown so that it reaches the catch block.
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The cause is rethrown under a declared or unchecked type when possible.
            Throwable throwable = e.getCause();
            if (throwable instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)throwable;
            } else if (throwable instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)throwable;
            } else if (throwable instanceof java.lang.Error) {
                throw (java.lang.Error)throwable;
            } else if (throwable instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                // Other checked causes are wrapped with the original exception attached as the
                // cause.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)throwable);
            } else {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
            }
        }
    }

}
