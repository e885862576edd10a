/*
 * Serves as the server-side CORBA tie for an EJB remote object, turning incoming requests into
 * local Java calls on a target object. _invoke picks a private handler from the operation name.
 * Each handler reads its arguments from the request stream in order, calls the matching method on
 * target, and writes the result into a reply stream created by the ResponseHandler. setTarget must
 * run before any request arrives, and _set_delegate caches the ORB so that deactivate can
 * disconnect the tie later. Argument and result classes are resolved by name once and kept in
 * static fields shared by all instances. EJBObject operations (home, handle, primary key,
 * isIdentical, remove) go through target cast to EJSWrapper; the finder operations call the
 * target's own methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessExchangeRateFinder_fb4601d6_Tie extends ObjectImpl implements Tie {

    /**
     * The object every handler forwards to. It stays null until setTarget runs, so a request
     * dispatched before then fails inside its handler with a NullPointerException, which _invoke
     * sends back as an UnknownException. Its declared type is the concrete class, so finder
     * methods are called on it directly, while EJBObject operations cast it to EJSWrapper.
     */
    private EJSRemoteStatelessExchangeRateFinder_fb4601d6 target = null;

    /**
     * ORB this tie is attached to, filled by _set_delegate from the delegate. deactivate treats a
     * non-null value as meaning the tie is still connected.
     */
    private ORB orb = null;

    /**
     * Repository ids that _ids hands out; ObjectImpl's _is_a checks a requested id against this
     * list. Each entry uses the RMI: form of a class name plus hash, and the bean's own remote
     * interface comes first.
     */
    private static final String _type_ids[] = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    static Class removeExceptionClass;

    static Class ejbObjectClass;

    static Class securityContextClass;

    static Class stringArrayClass;

    static Class exchangeRateGroupIdArrayClass;

    static Class locatorClass;

    static Class exchangeRateGroupDtoArrayClass;

    static Class exchangeRateSetIdArrayClass;

    static Class exchangeRateSetDtoArrayClass;

    static Class exchangeRateSetIdClass;

    static Class exchangeRateDtoArrayClass;

    static Class memberIdArrayClass;

    static Class memberDtoArrayClass;

    static Class vCubeIdClass;

    static Class memberIdClass;

    static Class intArrayArrayClass;

    static Class doubleArrayClass;

    static Class memberIdArrayArrayClass;

    static Class exchangeRateDtoArrayArrayClass;

    /**
     * Nothing is set up here; the target comes later from setTarget and the ORB from
     * _set_delegate.
     */
    public _EJSRemoteStatelessExchangeRateFinder_fb4601d6_Tie() {
    }

    /**
     * Returns the bean's home as an object reference: Util.writeRemoteObject writes a CORBA
     * reference for the remote home rather than a copy of it. No arguments are read, so the
     * request stream is left as it is.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
            throws Throwable {
        EJSWrapper wrapper = (EJSWrapper) target;
        javax.ejb.EJBHome result = null;
        result = wrapper.getEJBHome();
        OutputStream out = reply.createReply();
        Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * Handle maps to an abstract interface in IDL, so writeAbstractObject is used; it lets the
     * runtime send the handle either as a remote reference or as a serialized value, depending on
     * the object it is given.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler reply)
            throws Throwable {
        EJSWrapper wrapper = (EJSWrapper) target;
        javax.ejb.Handle result = null;
        result = wrapper.getHandle();
        OutputStream out = reply.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * The primary key is declared as java.lang.Object, which the Java-to-IDL mapping carries as a
     * CORBA any. Util.writeAny attaches a type code so the client can rebuild the concrete key
     * class.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
            throws Throwable {
        EJSWrapper wrapper = (EJSWrapper) target;
        java.lang.Object result = null;
        result = wrapper.getPrimaryKey();
        OutputStream out = reply.createReply();
        Util.writeAny(out, result);
        return out;
    }

    /**
     * Returns the same static array on every call, without copying it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Entry point the ORB calls for each incoming request on this tie. The handler returns the
     * reply stream, and a name with no handler raises BAD_OPERATION. Overloaded Java methods
     * arrive under mangled names: the method name, two underscores, then each parameter type with
     * dots turned into underscores. Arrays appear as org_omg_boxedRMI ... seqN, String as
     * CORBA_WStringValue and int as long. A long name, such as the 119-character
     * findExchangeRateGroups variant, therefore selects one exact overload.
     */
    public OutputStream _invoke(String method,
            org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
            throws SystemException {
        try {
            // The handlers need read_value(Class), which only the CORBA 2.3 InputStream has, so
            // the plain stream is downcast once here. A stream of another kind would throw
            // ClassCastException and reach the caller as UnknownException.
            InputStream in = (InputStream) _in;
            // dispatch on the operation name length first, then on the exact name
            switch (method.length()) {
            // Example: "remove" has 6 characters and lands here. Some cases have no break. When
            // the name does not match, control runs on into the following cases, whose names all
            // differ in length and so cannot match, and ends at a break or at the BAD_OPERATION
            // throw.
            case 6:
                if (method.equals("remove"))
                    return remove(in, reply);
            // Two operations share length 11, "_get_handle" and "isIdentical", so both are
            // compared. The _get_ prefix is the IDL attribute-read form of the Java getter, here
            // getHandle.
            case 11:
                if (method.equals("_get_handle"))
                    return _get_handle(in, reply);
                else if (method.equals("isIdentical"))
                    return isIdentical(in, reply);
            // "_get_EJBHome" is the attribute form of getEJBHome, 12 characters long.
            case 12:
                if (method.equals("_get_EJBHome"))
                    return _get_EJBHome(in, reply);
            // "_get_primaryKey" and "getExchangeRate" both have 15 characters. getExchangeRate
            // carries no type suffix, so the single four-argument handler serves it.
            case 15:
                if (method.equals("_get_primaryKey")) {
                    return _get_primaryKey(in, reply);
                } else if (method.equals("getExchangeRate")) {
                    return getExchangeRate(in, reply);
                }
            // From here on each short case ends in break, so an unmatched name of length 18, 19,
            // 20 or 26 goes straight to BAD_OPERATION. For example, "getXRateGroupCodes" is
            // 3+1+4+5+5 = 18 characters.
            case 18:
                if (method.equals("getXRateGroupCodes"))
                    return getXRateGroupCodes(in, reply);
                break;
            case 19:
                if (method.equals("getExchangeRateSets"))
                    return getExchangeRateSets(in, reply);
                break;
            case 20:
                if (method.equals("getExchangeRateTypes"))
                    return getExchangeRateTypes(in, reply);
                break;
            // "getExchangeRateConversions" is 3+8+4+11 = 26 characters, the longest unmangled
            // operation.
            case 26:
                if (method.equals("getExchangeRateConversions"))
                    return getExchangeRateConversions(in, reply);
                break;
            case 119:
                if (method
                        .equals("findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            // The getExchangeRates overloads are told apart only by their mangled suffix: 123
            // characters for (ExchangeRateSetID, SecurityContext), 147 for (VCubeID, int[][], int,
            // SecurityContext), and 215 and 261 for the variants with two and three MemberID
            // arguments.
            case 123:
                if (method
                        .equals("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 147:
                if (method
                        .equals("getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            // The String[] overloads of findExchangeRateSets, findExchangeRateTypes and
            // findExchangeRateGroups have lengths 159, 160 and 161 because the method names differ
            // by one character each. Their ID-array overloads have lengths 194, 186 and 198.
            case 159:
                if (method
                        .equals("findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 160:
                if (method
                        .equals("findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 161:
                if (method
                        .equals("findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 186:
                if (method
                        .equals("findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 194:
                if (method
                        .equals("findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 198:
                if (method
                        .equals("findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 215:
                if (method
                        .equals("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            case 261:
                if (method
                        .equals("getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(
                            in, reply);
            }
            // Reached when no case matched the name, including any length not listed.
            // BAD_OPERATION is a SystemException, so the first catch passes it on unchanged.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // CORBA system exceptions go back to the client as they are, including ones raised by
            // the streams while reading arguments.
            throw ex;
        } catch (Throwable ex) {
            // Everything else is wrapped in UnknownException, a SystemException the ORB can
            // marshal, with the original kept as originalEx. This covers a checked exception
            // declared by a finder method, a runtime exception from the target, or a
            // NoClassDefFoundError from classForName. Only remove sends an application exception
            // back as its own type.
            throw new UnknownException(ex);
        }
    }

    /**
     * Called with a delegate when the tie is attached and with null when it is detached. The ORB
     * is cached only while a delegate exists, because _orb() reaches the ORB through the delegate
     * and cannot work without one.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Every result sent through write_value is an array, and Java arrays are Serializable, so this
     * cast cannot fail for them; a null result passes through as null.
     */
    private Serializable cast_array(java.lang.Object obj) {
        return (Serializable) obj;
    }

    /**
     * Resolves a type by name for the lazy Class cache. A missing class becomes
     * NoClassDefFoundError, an Error, so handlers need not declare ClassNotFoundException; inside
     * _invoke it is still wrapped as UnknownException.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // Only the message is carried over; the ClassNotFoundException itself is not attached
            // as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Takes the tie out of service. The ORB stops routing requests to it, and the delegate is
     * dropped, which through _set_delegate also clears orb. A second call, or a call on a tie that
     * was never attached, finds orb null and does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Runs after disconnect, so the cached ORB is still available for the disconnect call
            // itself.
            _set_delegate(null);
        }
    }

    /**
     * Reads a Locator and then a SecurityContext. Arguments must be taken off the stream in the
     * order the client wrote them; reading them out of order would decode bytes as the wrong type.
     * The ExchangeRateGroupDTO[] result is written as a value together with its array class.
     */
    private OutputStream findExchangeRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;
        // Pattern used for every value argument: take the cached Class if it is set, otherwise
        // resolve it once and store it in the static field within the same expression, then let
        // read_value unmarshal a value of that type.
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Exceptions from the finder are not caught here; they propagate to _invoke.
        result = target.findExchangeRateGroups(searchSpec, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        // The reply is created only after the target call returns, so a failing call never leaves
        // a partly written normal reply.
        out.write_value(
                cast_array(result),
                exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass
                        : (exchangeRateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
        return out;
    }

    /**
     * Same flow as the Locator-only overload, but it first reads the group codes as a String[],
     * which arrives under the boxed WStringValue sequence name. stringArrayClass is shared with
     * the other String[] handlers and with the result of getXRateGroupCodes.
     */
    private OutputStream findExchangeRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;
        java.lang.String[] xRateGroupCodes = (java.lang.String[]) in
                .read_value(stringArrayClass != null ? stringArrayClass
                        : (stringArrayClass = classForName("[Ljava.lang.String;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateGroups(xRateGroupCodes, searchSpec,
                securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass
                        : (exchangeRateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
        return out;
    }

    /**
     * Overload taking ExchangeRateGroupID values instead of codes. The element type fixes the
     * 198-character mangled name that routes here, and exchangeRateGroupIdArrayClass is used only
     * by this handler.
     */
    private OutputStream findExchangeRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] exchangeRateGroupIDs = (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[]) in
                .read_value(exchangeRateGroupIdArrayClass != null ? exchangeRateGroupIdArrayClass
                        : (exchangeRateGroupIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateGroups(exchangeRateGroupIDs,
                searchSpec, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateGroupDtoArrayClass != null ? exchangeRateGroupDtoArrayClass
                        : (exchangeRateGroupDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
        return out;
    }

    /**
     * Reads string ids, a Locator and a SecurityContext, and returns ExchangeRateSetDTO[]. The
     * result class cache exchangeRateSetDtoArrayClass is shared with getExchangeRateSets and with
     * the ID-array overload.
     */
    private OutputStream findExchangeRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;
        java.lang.String[] exchangeRateSetIds = (java.lang.String[]) in
                .read_value(stringArrayClass != null ? stringArrayClass
                        : (stringArrayClass = classForName("[Ljava.lang.String;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateSets(exchangeRateSetIds, searchSpec,
                securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass
                        : (exchangeRateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
        return out;
    }

    /**
     * Same flow as the String[] overload, except the ids arrive as ExchangeRateSetID[] and are
     * resolved through exchangeRateSetIdArrayClass.
     */
    private OutputStream findExchangeRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] exchangeRateSetIDs = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[]) in
                .read_value(exchangeRateSetIdArrayClass != null ? exchangeRateSetIdArrayClass
                        : (exchangeRateSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateSets(exchangeRateSetIDs, searchSpec,
                securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass
                        : (exchangeRateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
        return out;
    }

    /**
     * Returns MemberDTO[] rather than a type-specific DTO, so memberDtoArrayClass serves both
     * findExchangeRateTypes overloads and getExchangeRateTypes.
     */
    private OutputStream findExchangeRateTypes__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.MemberDTO[] result = null;
        java.lang.String[] exchangeRateTypeCodes = (java.lang.String[]) in
                .read_value(stringArrayClass != null ? stringArrayClass
                        : (stringArrayClass = classForName("[Ljava.lang.String;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateTypes(exchangeRateTypeCodes,
                searchSpec, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                memberDtoArrayClass != null ? memberDtoArrayClass
                        : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        return out;
    }

    /**
     * Takes MemberID[] ids. memberIdArrayClass is the same cache getExchangeRate uses for its base
     * dimension array.
     */
    private OutputStream findExchangeRateTypes__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.MemberDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.MemberID[] exchangeRateTypeIDs = (com.ralnoro.solutions.odcs.client.model.MemberID[]) in
                .read_value(memberIdArrayClass != null ? memberIdArrayClass
                        : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.findExchangeRateTypes(exchangeRateTypeIDs, searchSpec,
                context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                memberDtoArrayClass != null ? memberDtoArrayClass
                        : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        return out;
    }

    /**
     * The only finder returning a single primitive. Its four arguments are read in the order
     * VCubeID, MemberID[], MemberID, SecurityContext.
     */
    private OutputStream getExchangeRate(InputStream in, ResponseHandler reply)
            throws Throwable {
        double result = 0;
        com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID = (com.ralnoro.solutions.odcs.client.model.VCubeID) in
                .read_value(vCubeIdClass != null ? vCubeIdClass
                        : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        com.ralnoro.solutions.odcs.client.model.MemberID[] baseDimensionDefs = (com.ralnoro.solutions.odcs.client.model.MemberID[]) in
                .read_value(memberIdArrayClass != null ? memberIdArrayClass
                        : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
        com.ralnoro.solutions.odcs.client.model.MemberID memberDefinition = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRate(vCubeID, baseDimensionDefs,
                memberDefinition, securityContext);
        OutputStream out = reply.createReply();
        // A primitive double goes out with write_double and needs no Class lookup or value header.
        out.write_double(result);
        return out;
    }

    /**
     * Reads one ExchangeRateSetID and a two-dimensional MemberID array, then replies with an
     * ExchangeRateDTO[][] in the same nested form.
     */
    private OutputStream getExchangeRateConversions(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) in
                .read_value(exchangeRateSetIdClass != null ? exchangeRateSetIdClass
                        : (exchangeRateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
        // The descriptor starts with two [ characters, one per array level; each inner MemberID[]
        // row is unmarshalled as part of this one value.
        com.ralnoro.solutions.odcs.client.model.MemberID[][] exchangeRateTypeIDs = (com.ralnoro.solutions.odcs.client.model.MemberID[][]) in
                .read_value(memberIdArrayArrayClass != null ? memberIdArrayArrayClass
                        : (memberIdArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRateConversions(exchangeRateSetID,
                exchangeRateTypeIDs, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateDtoArrayArrayClass != null ? exchangeRateDtoArrayArrayClass
                        : (exchangeRateDtoArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
        return out;
    }

    /**
     * Takes only a Locator and a SecurityContext and returns ExchangeRateSetDTO[] through the
     * shared set-DTO array class.
     */
    private OutputStream getExchangeRateSets(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRateSets(searchSpec, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateSetDtoArrayClass != null ? exchangeRateSetDtoArrayClass
                        : (exchangeRateSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
        return out;
    }

    /**
     * Takes only a Locator and a SecurityContext and returns MemberDTO[], reusing
     * memberDtoArrayClass.
     */
    private OutputStream getExchangeRateTypes(InputStream in,
            ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.MemberDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.Locator searchSpec = (com.ralnoro.solutions.odcs.client.model.Locator) in
                .read_value(locatorClass != null ? locatorClass
                        : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRateTypes(searchSpec, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                memberDtoArrayClass != null ? memberDtoArrayClass
                        : (memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        return out;
    }

    /**
     * Reads three MemberID values in a row, named type, group and period, all through the same
     * memberIdClass. Their position on the stream is the only thing telling them apart, so the
     * read order must match the client's argument order exactly.
     */
    private OutputStream getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) in
                .read_value(exchangeRateSetIdClass != null ? exchangeRateSetIdClass
                        : (exchangeRateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
        com.ralnoro.solutions.odcs.client.model.MemberID xRateTypeID = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.solutions.odcs.client.model.MemberID xRateGroupID = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.solutions.odcs.client.model.MemberID periodID = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRates(exchangeRateSetID, xRateTypeID,
                xRateGroupID, periodID, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass
                        : (exchangeRateDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
        return out;
    }

    /**
     * Two-MemberID overload of the preceding handler, reading type and then period, with the same
     * result type and reply class.
     */
    private OutputStream getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) in
                .read_value(exchangeRateSetIdClass != null ? exchangeRateSetIdClass
                        : (exchangeRateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
        com.ralnoro.solutions.odcs.client.model.MemberID xRateTypeID = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.solutions.odcs.client.model.MemberID periodID = (com.ralnoro.solutions.odcs.client.model.MemberID) in
                .read_value(memberIdClass != null ? memberIdClass
                        : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRates(exchangeRateSetID, xRateTypeID,
                periodID, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass
                        : (exchangeRateDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
        return out;
    }

    /**
     * Smallest getExchangeRates overload: only the set id and the SecurityContext are read.
     */
    private OutputStream getExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) in
                .read_value(exchangeRateSetIdClass != null ? exchangeRateSetIdClass
                        : (exchangeRateSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRates(exchangeRateSetID, context);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(
                cast_array(result),
                exchangeRateDtoArrayClass != null ? exchangeRateDtoArrayClass
                        : (exchangeRateDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
        return out;
    }

    private OutputStream getExchangeRates__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_seq2_long__long__com_ralnoro_svcs_authentication_client_SecurityContext(
            InputStream in, ResponseHandler reply) throws Throwable {
        double[] result = null;
        com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID = (com.ralnoro.solutions.odcs.client.model.VCubeID) in
                .read_value(vCubeIdClass != null ? vCubeIdClass
                        : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        int[][] exchangeRateSemDefs = (int[][]) in
                .read_value(intArrayArrayClass != null ? intArrayArrayClass
                        : (intArrayArrayClass = classForName("[[I")));
        // The single int has no value header and is read with read_long, because IDL long is 32
        // bits and maps to Java int. It sits between two read_value calls in exactly the client's
        // order.
        int xRateAccountID = in.read_long();
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getExchangeRates(vCubeID, exchangeRateSemDefs,
                xRateAccountID, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(cast_array(result),
                doubleArrayClass != null ? doubleArrayClass
                        : (doubleArrayClass = classForName("[D")));
        return out;
    }

    /**
     * Returns the object setTarget stored, or null before setTarget has run.
     */
    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * Only a SecurityContext is read; the String[] result reuses stringArrayClass.
     */
    private OutputStream getXRateGroupCodes(InputStream in, ResponseHandler reply)
            throws Throwable {
        java.lang.String[] result = null;
        com.ralnoro.svcs.authentication.client.SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in
                .read_value(securityContextClass != null ? securityContextClass
                        : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        result = target.getXRateGroupCodes(securityContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                .createReply();
        out.write_value(cast_array(result),
                stringArrayClass != null ? stringArrayClass
                        : (stringArrayClass = classForName("[Ljava.lang.String;")));
        return out;
    }

    /**
     * The argument is an object reference, not a value, so read_Object is used with the EJBObject
     * interface class to obtain a stub for the other bean. EJSWrapper.isIdentical compares that
     * stub with this tie's target, and the boolean goes back as a primitive.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler reply)
            throws Throwable {
        boolean result = false;
        javax.ejb.EJBObject obj = (javax.ejb.EJBObject) in
                .read_Object(ejbObjectClass != null ? ejbObjectClass
                        : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        result = ((EJSWrapper) target).isIdentical(obj);
        OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Reads the ORB through the delegate on each call rather than from the cached field, so it
     * fails when the tie has no delegate.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * Registers this tie with the given ORB. The parameter shadows the field, which is filled only
     * when a delegate arrives through _set_delegate.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * Removes the bean through the EJSWrapper target. RemoveException is the one checked exception
     * sent back as itself; any other failure leaves this method and becomes UnknownException in
     * _invoke.
     */
    private OutputStream remove(InputStream in, ResponseHandler reply)
            throws Throwable {
        try {
            EJSWrapper wrapper = (EJSWrapper) target;
            wrapper.remove();
        } catch (javax.ejb.RemoveException ex) {
            // An exception reply carries the repository id string first and the exception value
            // second, the layout a client reads to rebuild the exception.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
                    .createExceptionReply();
            out.write_string(id);
            out.write_value(
                    ex,
                    removeExceptionClass != null ? removeExceptionClass
                            : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return out;
        }
        // A void operation still needs an empty normal reply so the client call completes.
        OutputStream out = reply.createReply();
        return out;
    }

    /**
     * Casts straight to the concrete class, so passing any other Remote throws ClassCastException.
     * Every handler depends on this field being set before requests arrive.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessExchangeRateFinder_fb4601d6) target;
    }

    /**
     * The tie is itself the CORBA object, since it extends ObjectImpl, so it returns itself.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

}
