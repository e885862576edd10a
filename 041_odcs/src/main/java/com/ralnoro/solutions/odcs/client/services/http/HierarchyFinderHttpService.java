/*
 * Acts as a client-side proxy that forwards each HierarchyFinder call through the inherited
 * executeMethod, passing an operation name, an array of parameter types and an array of argument
 * values. Every method follows the same steps. It resolves the parameter Class objects from the
 * shared static caches, filling them through classForName when first needed. It then invokes the
 * call and treats an InvocationTargetException returned as a value the same as a thrown one.
 * Finally it casts the result to the declared return type, or unwraps the failure so the caller
 * sees the underlying exception.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.services.HierarchyFinder;

import java.io.Serializable;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * httpservice level implementation of {@link HierarchyFinder}.

 */

public class HierarchyFinderHttpService extends WebServiceBaseDelegate implements HierarchyFinder,Serializable {

    /**
     * Lazily filled Class caches shared by all instances and all methods; each starts null and is
     * assigned by the first method that needs it. Being static, they are not part of the
     * serialized form, so after deserialization in a new JVM they start null again and are filled
     * on demand.
     */
    static Class hierarchyIDClass;
    /**
     * Holds the array type LocaleID[], looked up by its binary array name because Class.forName
     * requires that form for array classes.
     */
    static Class localeIDArrayClass;
    /**
     * Every remote call in this class ends with a SecurityDTO parameter, so this cache is filled
     * by whichever method runs first.
     */
    static Class securityDTOClass;
    static Class dimensionIDClass;
    static Class locatorClass;
    /**
     * Array type MemberID[], used only by containsMembers.
     */
    static Class memberIDArrayClass;
    /**
     * Array type HierarchyID[], kept apart from hierarchyIDClass because an array type and its
     * element type are different Class objects.
     */
    static Class hierarchyIDArrayClass;
    /**
     * Array type String[], used by the two name-based findHierarchies overloads; no field is
     * needed for int, because int.class is a constant.
     */
    static Class stringArrayClass;

    /**
     * Takes no arguments, so an instance can be created reflectively or as a plain bean.
     */
    public HierarchyFinderHttpService() {
        // The two strings go to the base delegate once here; none of the methods below passes an
        // endpoint of its own, only operation name, types and values.
        super("sas/solutions/odcs/HierarchyFinder", "ODCS WebServices");
    }

    /**
     * {@inheritDoc}
     */
    public Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // The Class array must list the parameter types in the same order as the Object array
            // lists the values. Together with the name, it is the only thing telling same-named
            // overloads apart, such as the three getHierarchies. Each ternary fills its cache
            // field on first use. The trailing false is passed through to executeMethod unchanged
            // in every method.
            Object objectResult = super.executeMethod("getLocalizations",new Class[] {hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass , localeIDArrayClass == null ? localeIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;") : localeIDArrayClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {hierarchyId, localeIds, securityDto},false);
            // executeMethod can hand back a wrapped failure as its return value; rethrowing it
            // here sends it through the same catch as a thrown one, instead of letting the cast
            // below fail with ClassCastException.
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // The cast assumes the call returns a Localization[]; a null result passes through as
            // null, and any other type raises ClassCastException outside the catch.
            return (com.ralnoro.solutions.odcs.client.model.Localization[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A checked RemoteException is rethrown unchanged, as are unchecked causes. Because
            // RemoteException is itself an Exception, testing it before the general Exception
            // branch keeps it from being wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               // Any other checked exception cannot escape this method's throws clause, so it is
               // logged and wrapped in UnexpectedException, a RemoteException subtype, with the
               // original kept as its cause.
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               // Reached for a Throwable that is neither an Exception nor an Error. The
               // UnexpectedException constructor used above accepts only an Exception as cause, so
               // here just the cause's message is appended, directly after the fixed text with no
               // separator.
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // Uses the same dispatch as getLocalizations. The type list DimensionID, Locator,
            // SecurityDTO is what selects this overload among the three sharing the name
            // getHierarchies.
            Object objectResult = super.executeMethod("getHierarchies",new Class[] {dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass , locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {dimensionId, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // The cast expects a HierarchyDTO[]; the other getHierarchies and findHierarchies
            // overloads cast to the same type.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the failure exactly as in getLocalizations: RemoteException,
            // RuntimeException and Error pass through, and anything else becomes
            // UnexpectedException.
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] getHierarchies(int dimensionKey, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // int.class describes the primitive parameter, while the value must be boxed, because
            // an Object[] cannot hold an int. For example, a dimensionKey of 7 is sent as Integer
            // 7 next to the type int.class.
            Object objectResult = super.executeMethod("getHierarchies",new Class[] {int.class , locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {new Integer(dimensionKey), locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // Uses the same result check and cast as the DimensionID overload; only the first
            // parameter's type and value differ.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // This two-parameter overload sends no dimension at all, only the locator and the
            // security context, so its type list has two entries.
            Object objectResult = super.executeMethod("getHierarchies",new Class[] {locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // A returned InvocationTargetException was rethrown on the line above, so only real
            // results reach this cast.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public boolean containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // The four types are sent in the order HierarchyID, MemberID[], Locator, SecurityDTO;
            // the value array must keep that same order.
            Object objectResult = super.executeMethod("containsMembers",new Class[] {hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass, memberIDArrayClass == null ? memberIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIDArrayClass, locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {hierarchyId, memberIds, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // The result must be a non-null Boolean because it is unboxed. A null would raise
            // NullPointerException and another type would raise ClassCastException, and both leave
            // the method unchecked, outside the catch.
            return ((Boolean)objectResult).booleanValue();
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Applies the same cause unwrapping as every other method here; a change to this
            // policy has to be repeated in each copy.
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[] hierarchyIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // The first parameter is an array of IDs, so its Class comes from
            // hierarchyIDArrayClass, not from the element-type cache.
            Object objectResult = super.executeMethod("findHierarchies",new Class[] {hierarchyIDArrayClass == null ? hierarchyIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;") : hierarchyIDArrayClass, locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {hierarchyIds, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] findHierarchies(int dimensionKey, java.lang.String[] names, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // The key is boxed as Integer and paired with int.class, as in the int overload of
            // getHierarchies, and the names array keeps its String[] type.
            Object objectResult = super.executeMethod("findHierarchies",new Class[] {int.class , stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass, locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {new Integer(dimensionKey), names, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // Uses the same cast as the other findHierarchies overloads, so all three return
            // HierarchyDTO[] to callers.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, java.lang.String[] names, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // Differs from the int overload only in the first type and value: DimensionID replaces
            // int.class and the boxed key.
            Object objectResult = super.executeMethod("findHierarchies",new Class[] {dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass , stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass, locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {dimensionId, names, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // Uses the same result handling as the other findHierarchies overloads.
            return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public com.ralnoro.solutions.odcs.client.model.MemberID getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // Both arrays are built by hand, so the compiler does not check that the types and
            // values line up. If one array is reordered without the other, the two no longer
            // match.
            Object objectResult = super.executeMethod("getDefaultMember",new Class[] {dimensionIDClass == null ? dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass , hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass, locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {dimensionId, hierarchyId, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // Unlike the array-returning methods, this one yields a single MemberID, and a null
            // result passes through as null.
            return (com.ralnoro.solutions.odcs.client.model.MemberID)objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    public com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto) throws RemoteException {
        try {
            // Only parameter types are cached and resolved by name; return types such as
            // ChildParentDTO[] are handled by the cast alone.
            Object objectResult = super.executeMethod("getHierarchyMembers",new Class[] {hierarchyIDClass == null ? hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass , locatorClass == null ? locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass, securityDTOClass == null ? securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass 
            },new Object[] {hierarchyId, locator, securityDto},false);
            if (objectResult instanceof java.lang.reflect.InvocationTargetException) throw (java.lang.reflect.InvocationTargetException)objectResult;
            // The cast expects a ChildParentDTO[]; any other returned type raises
            // ClassCastException outside the catch.
            return (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])objectResult;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof java.rmi.RemoteException) {
                // RemoteException goes first here as everywhere, so a remote failure reaches the
                // caller as the same object that was raised.
                throw (java.rmi.RemoteException)cause;
            } else if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
               throw (Error)cause;
            } else if (cause instanceof Exception) {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause);
            } else {
               Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause);
               throw new java.rmi.UnexpectedException(new StringBuffer().append("Only errors, runtime exceptions or declared exceptions should occur.").append(cause.getMessage()).toString());
            }
        }
    }

    /**
     * Resolves a class name for the caches above. It turns the checked ClassNotFoundException into
     * NoClassDefFoundError, so it can run inside the cache-filling ternaries without a throws
     * clause or try block. The Error then leaves the calling method, whose catch handles only
     * InvocationTargetException.
     */
    static Class classForName(String className) {
        try {
            // Array types must be given in binary form, for example "[Ljava.lang.String;" for
            // String[], while plain classes use their fully qualified name.
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // should never get this exception
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
