/*
 * Forwards each FactFinder call to a remote service through the inherited executeMethod. The
 * remote operation is named by a string, and its signature is described by an array of Class
 * objects built from static fields that are filled on first use. Every public method follows one
 * path: build parameter types and an argument array, call executeMethod, treat an
 * InvocationTargetException result as a failure, and otherwise cast the result to the declared
 * type. Failures are unwrapped to their cause and rethrown as is, or logged and wrapped in
 * java.rmi.UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.FactFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Keeps no fields of its own besides the static Class caches. Those are static, so they are never
 * serialized with an instance; in a fresh JVM they start null and are refilled lazily by whichever
 * method needs them first.
 */
public class FactFinderHttpService extends WebServiceBaseDelegate implements
        FactFinder, Serializable {
    // Parameter types for executeMethod, resolved lazily on first use.
    static Class factSetIdClass;

    /**
     * Class for MemberID[], found by its JVM binary array name; shared by countFacts and the two
     * findFacts overloads that take member IDs.
     */
    static Class memberIdArrayClass;

    /**
     * Class for SecurityDTO; every public method passes it as its last parameter type, so the
     * first method called on any instance fills this field for all the others.
     */
    static Class securityDtoClass;

    /**
     * Class for String[], used only by the findFactSets overload that takes a String array.
     */
    static Class stringArrayClass;

    /**
     * Class for Locator, shared by both findFactSets overloads and getFactSets.
     */
    static Class locatorClass;

    /**
     * Class for FactSetID[], used only by the other findFactSets overload; this first parameter
     * type is what tells the remote side which of the two same-named operations is meant.
     */
    static Class factSetIdArrayClass;

    /**
     * Needs no setup beyond this; both fixed strings go straight to the base delegate, and no call
     * order is required before the service methods are used.
     */
    public FactFinderHttpService() {        
        super("sas/solutions/odcs/FactFinder", "ODCS WebServices");
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public int countFacts(FactSetID parm1, MemberID[] parm2, SecurityDTO parm3)
            throws java.rmi.RemoteException {
        try {
            // The remote operation is chosen by the name plus this exact Class list, so its order
            // and types must stay FactSetID, MemberID[], SecurityDTO. Each conditional returns the
            // cached Class, or when the field is still null looks it up once through classForName
            // and stores it in the same expression.
            Object retVal = super
                    .executeMethod(
                            "countFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass),
                                    ((memberIdArrayClass == null)
                                            ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
                                            : memberIdArrayClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2, parm3 }, false);

            // A returned InvocationTargetException means failure, not a value. Throwing it sends
            // it to the catch below, so a returned exception and one raised by the call are
            // handled alike. This check must come before the cast, or the cast would fail with
            // ClassCastException instead.
            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // The count arrives boxed; it is cast to Integer and unboxed, so a result of any other
            // type ends in ClassCastException rather than in the catch below.
            return ((Integer) retVal).intValue();
        } catch (java.lang.reflect.InvocationTargetException e) {

            // The cause carries the real failure. The tests below run in order and the first match
            // decides how it leaves the method; e itself is not rethrown or logged, only its
            // cause.
            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                // RemoteException is the only checked type this method declares, so it is the only
                // checked cause that can be rethrown unchanged.
                throw (java.rmi.RemoteException) t;
            }
            // Unchecked causes need no declaration, so they pass through as the very same object
            // and the caller sees, for example, an IllegalArgumentException exactly as it was
            // raised.
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            // Reached only by checked exceptions other than RemoteException; RuntimeException is
            // also an Exception, but it was already handled above. These cannot be rethrown
            // undeclared, so they are logged and wrapped with the original kept as the cause.
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            // Reached by a Throwable that is neither an Exception nor an Error.
            // UnexpectedException accepts only an Exception as its cause, so here only the cause's
            // message text is kept, appended directly after the fixed sentence.
            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFactSets(java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactSetDTO[] findFactSets(String[] parm1, Locator parm2,
            SecurityDTO parm3) throws RemoteException {
        try {
            // Shares the remote name findFactSets with the overload below. Only the first Class
            // entry, String[] here, separates the two, so changing it would stop this call from
            // selecting this signature.
            Object retVal = super
                    .executeMethod(
                            "findFactSets",
                            new Class[] {
                                    ((stringArrayClass == null)
                                            ? (stringArrayClass = classForName("[Ljava.lang.String;"))
                                            : stringArrayClass),
                                    ((locatorClass == null)
                                            ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))
                                            : locatorClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2, parm3 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // The cast succeeds for a null result as well, since casting null never fails, so
            // callers may receive null here as well as an array.
            return (FactSetDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            // The handling below is the same as in countFacts; a change to one copy has to be made
            // in every method to keep failures consistent.
            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            // Error and Exception do not overlap, so this test's position only matters relative to
            // the final fallback, which it must precede.
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[], com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactSetDTO[] findFactSets(FactSetID[] parm1, Locator parm2,
            SecurityDTO parm3) throws RemoteException {
        try {
            // Example of the shared cache: if getFactSets ran first, locatorClass and
            // securityDtoClass are already set. The first call of this overload then looks up only
            // factSetIdArrayClass.
            Object retVal = super
                    .executeMethod(
                            "findFactSets",
                            new Class[] {
                                    ((factSetIdArrayClass == null)
                                            ? (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))
                                            : factSetIdArrayClass),
                                    ((locatorClass == null)
                                            ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))
                                            : locatorClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2, parm3 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // Both findFactSets overloads return FactSetDTO[], whichever key form was sent.
            return (FactSetDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#getFactSets(com.ralnoro.solutions.odcs.client.model.Locator, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactSetDTO[] getFactSets(Locator parm1, SecurityDTO parm2)
            throws RemoteException {
        try {
            // The Class array and the Object array are built side by side, with two entries each
            // here. Keep their lengths and positions aligned when adding or reordering a
            // parameter.
            Object retVal = super
                    .executeMethod(
                            "getFactSets",
                            new Class[] {
                                    ((locatorClass == null)
                                            ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator"))
                                            : locatorClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // The result is returned as the same array object executeMethod produced; no copy is
            // made here.
            return (FactSetDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactDTO[] getFacts(FactSetID parm1, SecurityDTO parm2)
            throws RemoteException {
        try {
            // Reuses factSetIdClass, which countFacts and every findFacts overload also fill, so
            // its one lookup happens in whichever of them runs first.
            Object retVal = super
                    .executeMethod(
                            "getFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // Unlike the FactSetDTO[] methods, this one and every findFacts overload cast to
            // FactDTO[].
            return (FactDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactDTO[] findFacts(FactSetID parm1, MemberID[] parm2,
            SecurityDTO parm3) throws RemoteException {
        try {
            // First of four findFacts overloads sharing one remote name. Its parameter types match
            // countFacts exactly, so only the operation name separates those two calls.
            Object retVal = super
                    .executeMethod(
                            "findFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass),
                                    ((memberIdArrayClass == null)
                                            ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
                                            : memberIdArrayClass),
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2, parm3 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            // A returned InvocationTargetException never reaches this cast, because the check just
            // above throws it first.
            return (FactDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, int, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactDTO[] findFacts(FactSetID parm1, int i, SecurityDTO parm3)
            throws RemoteException {

        try {
            // Primitive parameters are described with int.class, not Integer.class, so the
            // signature names an int. The value must still go in the Object array boxed: for
            // example, i = 10 is sent with type int.class and argument new Integer(10).
            Object retVal = super
                    .executeMethod(
                            "findFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass),
                                    int.class,
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, new Integer(i), parm3 }, false);

            // The same returned-exception check applies to the primitive overloads; boxing the
            // argument does not change how failures come back.
            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            return (FactDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberID[], int, int, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactDTO[] findFacts(FactSetID parm1, MemberID[] parm2, int i1,
            int i2, SecurityDTO parm5) throws RemoteException {
        try {
            // Two ints sit between MemberID[] and SecurityDTO. With i1 = 0 and i2 = 25, the
            // arguments are parm1, parm2, Integer 0, Integer 25, parm5, against types FactSetID,
            // MemberID[], int, int, SecurityDTO. Swapping i1 and i2 would compile without
            // complaint, since both are int, but would change what is sent.
            Object retVal = super
                    .executeMethod(
                            "findFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass),
                                    ((memberIdArrayClass == null)
                                            ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
                                            : memberIdArrayClass), int.class,
                                    int.class,
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, parm2, new Integer(i1),
                                    new Integer(i2), parm5 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            return (FactDTO[]) retVal;
        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            // RuntimeException has to be tested before the general Exception branch, or unchecked
            // causes would be wrapped in UnexpectedException instead of passing through.
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.services.FactFinder#findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, int, int, com.ralnoro.solutions.security.dto.SecurityDTO)
     */
    public FactDTO[] findFacts(FactSetID parm1, int i1, int i2,
            SecurityDTO parm4) throws RemoteException {
        try {
            // Differs from the single-int overload only by a second int.class, so the length of
            // this Class list is what selects this remote signature.
            Object retVal = super
                    .executeMethod(
                            "findFacts",
                            new Class[] {
                                    ((factSetIdClass == null)
                                            ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID"))
                                            : factSetIdClass), int.class,
                                    int.class,
                                    ((securityDtoClass == null)
                                            ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))
                                            : securityDtoClass) },
                            new Object[] { parm1, new Integer(i1),
                                    new Integer(i2), parm4 }, false);

            if (retVal instanceof java.lang.reflect.InvocationTargetException)
                throw (java.lang.reflect.InvocationTargetException) retVal;
            return (FactDTO[]) retVal;

        } catch (java.lang.reflect.InvocationTargetException e) {

            Throwable t = e.getCause();
            //
            // Remote, runtime and error causes are rethrown as they are;
            // any other cause is logged and reported as unexpected.
            //
            if (t instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            // This test stays narrow only because RuntimeException was handled first; moving it
            // above that test would wrap unchecked causes.
            if (t instanceof Exception)
            {
                Logger.getLogger(this.getClass()).error(
                        "Only errors, runtime exceptions or declared exceptions"
                                                + " should occur.", t);
                throw new java.rmi.UnexpectedException(
                        "Only errors, runtime exceptions or declared exceptions"
                                + " should occur.", (Exception) t);
            }

            Logger.getLogger(this.getClass()).error(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur.", t);
            throw new java.rmi.UnexpectedException(
                    "Only errors, runtime exceptions or declared exceptions"
                            + " should occur." + t.getMessage());
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. The inline
     * lookups then need no try of their own, and a missing class escapes each public method
     * unchecked, since the catch blocks there take only InvocationTargetException.
     */
    static Class classForName(String className) {
        try {
            // Class.forName accepts JVM binary names, which is why the array types above are
            // written as names beginning with a bracket and L and ending with a semicolon rather
            // than as class literals.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the lookup failure is kept; the ClassNotFoundException itself is
            // not attached to the new Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
