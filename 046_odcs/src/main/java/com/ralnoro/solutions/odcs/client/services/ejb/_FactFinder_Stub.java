/*
 * Client-side RMI-IIOP proxy for a remote fact-finder bean: each business method, and each
 * inherited EJBObject method, either marshals its arguments into a CORBA request and unmarshals
 * the reply, or calls the servant directly when Util.isLocal reports that it lives in the same
 * ORB. Both paths sit inside an endless loop, so a RemarshalException or a null ServantObject
 * makes the call start over and recheck locality. The Class objects the streams need are looked up
 * by name through loadClass and cached in static fields shared by all methods and instances.
 * Application exceptions from the server become UnexpectedException, except a RemoveException from
 * remove().
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Util;

/**
 * Extends the portable CORBA stub, so _request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke and _orb come from the base class and act on the delegate bound to this
 * stub. The stub carries no instance state of its own; everything it shares between calls is the
 * static Class cache at the end of the class.
 */
public class _FactFinder_Stub extends javax.rmi.CORBA.Stub
        implements FactFinder {

    /**
     * Repository ids this stub claims to support, most derived first: the bean's remote interface,
     * EJBObject, then the FactFinder type that the local path casts servants to. The ORB matches
     * these strings against the target object's type, so they must stay in step with the server's
     * view of the interfaces.
     */
    private static final String _type_ids[] = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactFinder:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.FactFinder:0000000000000000"
    };

    /**
     * Required by ObjectImpl; the ORB calls it when it needs the list of repository ids, for
     * example when checking whether this reference can be narrowed to a given interface.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Arrays implement Serializable, so this cast only picks the write_value(Serializable, Class)
     * overload for array arguments; the Class passed alongside tells the stream the exact array
     * type to encode.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Counts facts remotely or locally. Remote: writes the five arguments in declaration order and
     * reads back a 32-bit int. Local: copies the four object arguments and passes the boolean
     * straight through, since primitives need no copy.
     */
    public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                          com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] arg1,
                          java.lang.Integer arg2, boolean arg3,
                          com.ralnoro.svcs.authentication.client.SecurityContext arg4)
            throws java.rmi.RemoteException {

        // The loop exits only by return or throw; the remote path falls back to the top on
        // RemarshalException, and the local path does the same when _servant_preinvoke returns
        // null, so each pass re-evaluates Util.isLocal.
        while (true) {
            // Util.isLocal decides per call whether the servant lives in this ORB; the answer can
            // change between passes, which is why it sits inside the loop rather than before it.
            if (!Util.isLocal(this)) {
                // Declared outside the try so the finally block can release whatever reply stream
                // was obtained, including the one taken from an ApplicationException; it stays
                // null if the request failed before a reply arrived.
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The operation name encodes every parameter type after a double underscore
                    // because countFacts is overloaded; the server dispatches on this exact
                    // string, so it must change in step with the parameter list. The true flag
                    // asks for a reply, which this method needs for its return value.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                    "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                    "MemberDimensionTypeIdSet__java_lang_Integer__boolean__" +
                                    "com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    // Arguments must be written in the same order the server reads them:
                    // FactSetID, the member-dimension array, the Integer, the boolean, then the
                    // security context. The ternary loads FactSetID's Class once and stores it in
                    // the shared static field for later calls.
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // The array's class is looked up by its JVM binary name with a leading "[L"
                    // and trailing ";", which is the form Class.forName expects for an object
                    // array type.
                    _out.write_value(cast_array(arg1),
                            (arrayMemberDimensionTypeIdSet != null ? arrayMemberDimensionTypeIdSet :
                                    (arrayMemberDimensionTypeIdSet = loadClass(
                                            "[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;"))));
                    // The Integer travels as a value type rather than as a primitive, so a null
                    // Integer can be sent; only the boolean uses a primitive write.
                    _out.write_value(arg2,
                            (classInteger != null ? classInteger : (classInteger = loadClass("java.lang.Integer"))));
                    // A Java boolean maps straight to a CORBA boolean, so it needs no Class and no
                    // value header.
                    _out.write_boolean(arg3);
                    _out.write_value(arg4, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // _invoke sends the request and blocks for the reply; a normal reply comes
                    // back as the input stream, while a user exception arrives as an
                    // ApplicationException and a forwarded location as a RemarshalException.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // A Java int maps to the CORBA 32-bit long, so read_long here matches the int
                    // the server wrote; read_longlong would be the 64-bit form.
                    int _arg_ret = _in.read_long();
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    // The exception stream begins with the exception's repository id; reading it
                    // is the only decoding done here, because this method declares no application
                    // exceptions beyond RemoteException.
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        // The repository id is read only to label the exception; the rest of the
                        // exception body is left unread.
                        String _exception_id = _in.read_string();
                        // Any application exception the server raises surfaces to the caller as
                        // UnexpectedException carrying that id, a subclass of RemoteException that
                        // fits this method's throws clause.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        // A system failure while reading the exception id is converted by
                        // Util.mapSystemException into the RemoteException subtype that RMI
                        // clients expect.
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    // System exceptions from marshalling or transport, such as COMM_FAILURE, leave
                    // the loop here as RemoteException instead of being retried; only
                    // RemarshalException retries.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the try, including the retry path, so each reply
                    // stream is handed back before the next pass builds a new request.
                    _releaseReply(_in);
                }
            } else {
                // Asks the delegate for the colocated servant, passing the same mangled operation
                // name and the interface the servant must implement. The expected type here is the
                // services FactFinder, matching the cast used further down.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                "MemberDimensionTypeIdSet__java_lang_Integer__boolean__" +
                                "com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // A null ServantObject means the servant cannot be called directly right now, so
                // the loop restarts and Util.isLocal is asked again, which may send the call down
                // the remote path.
                if (_so == null)
                    continue;
                try {
                    // Four slots for five parameters: the boolean arg3 is primitive and skips
                    // copying, so slot 0 holds arg0, 1 holds arg1, 2 holds arg2 and 3 holds arg4.
                    Object _arguments[] = new Object[4];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg2;
                    _arguments[3] = arg4;
                    // Copying all arguments in one Util.copyObjects call keeps shared references
                    // shared within the copy, as a real marshal would, and stops the servant from
                    // seeing or changing the caller's objects, which keeps pass-by-value behaviour
                    // on the local path.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[]) _arguments[1];
                    arg2 = (java.lang.Integer) _arguments[2];
                    arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[3];
                    // The servant gets the copies plus the uncopied boolean; the int result needs
                    // no copy before it is returned.
                    int _arg_ret = ((com.ralnoro.solutions.odcs.client.services
                            .FactFinder) _so.servant).countFacts(arg0,
                            arg1, arg2, arg3, arg4);
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Anything the servant throws, checked or not, is first copied so the caller
                    // gets its own instance, then mapped by Util.wrapException into what a remote
                    // caller would see.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    // Pairs with _servant_preinvoke and must run once per successful preinvoke, on
                    // return or throw, so the delegate can release the servant.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Overload taking a MemberID array instead of dimension sets; same remote and local flow as
     * the five-argument version, but with three object arguments and no primitives.
     */
    public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                          com.ralnoro.solutions.odcs.client.model.MemberID[] arg1,
                          com.ralnoro.svcs.authentication.client.SecurityContext arg2)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The suffix after the double underscore names the FactSetID, a
                    // one-dimensional MemberID array and the security context; the server uses
                    // this string to choose between the two countFacts overloads.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                    "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                    "MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // Shares the cached MemberID array class with the two findFacts overloads that
                    // also take member ids.
                    _out.write_value(cast_array(arg1),
                            (arrayMemberID != null ? arrayMemberID : (arrayMemberID =
                                    loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
                    _out.write_value(arg2, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // The reply carries a single 32-bit int; nothing else is read from the stream.
                    int _arg_ret = _in.read_long();
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        // As in the other operations, only the repository id is taken from an
                        // application exception's stream.
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                "MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null here also sends control back to the locality check rather than failing.
                if (_so == null)
                    continue;
                try {
                    // All three parameters are objects, so the copy array has one slot per
                    // parameter in declaration order.
                    Object _arguments[] = new Object[3];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg2;
                    // Copying the array, the FactSetID and the security context together lets
                    // Util.copyObjects keep any sharing between them intact.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _arguments[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[2];
                    // The servant result is a primitive int, so unlike the array-returning methods
                    // no copy of the result follows.
                    int _arg_ret = ((com.ralnoro.solutions.odcs.client
                            .services.FactFinder) _so.servant).countFacts(arg0, arg1, arg2);
                    return _arg_ret;
                } catch (Throwable _ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Looks up fact sets by an array of FactSetID values. Both paths return an array of
     * FactSetDTO, and the local path copies that array before returning it so the caller and the
     * servant never share it.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] arg0,
                                                                          com.ralnoro.solutions.odcs.client.model.Locator arg1,
                                                                          com.ralnoro.svcs.authentication.client.SecurityContext arg2)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The name marks the first parameter as a one-dimensional FactSetID array,
                    // which separates this overload from the String-array version of findFactSets.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                    "FactSetID__com_ralnoro_solutions_odcs_client_model_Locator__" +
                                    "com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    // The FactSetID array class is cached separately from the single FactSetID
                    // class used by other operations.
                    _out.write_value(cast_array(arg0),
                            (arrayFactSetID != null ? arrayFactSetID : (arrayFactSetID =
                                    loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;"))));
                    _out.write_value(arg1, (classLocator != null ? classLocator : (classLocator =
                            loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
                    _out.write_value(arg2, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // After the three arguments are written, the same reply stream supplies the
                    // return value or, on failure, an ApplicationException.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // read_value needs the expected array class to decode the value; the
                    // FactSetDTO array class is cached and shared with the other findFactSets
                    // overload and getFactSets.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactSetDTO[]) _in.read_value((arrayFactSetDTO != null ? arrayFactSetDTO :
                                    (arrayFactSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // An unexpected server-side exception is reported only by its repository
                        // id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                "FactSetID__com_ralnoro_solutions_odcs_client_model_Locator__" +
                                "com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Restarts the loop when no colocated servant is available.
                if (_so == null)
                    continue;
                try {
                    Object _arguments[] = new Object[3];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg2;
                    // The Locator and security context are copied along with the array so the
                    // servant works on its own instances.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) _arguments[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[2];
                    // The servant is cast to the services FactFinder type passed to
                    // _servant_preinvoke, which must be what the servant implements.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] = ((com.ralnoro.solutions.odcs.client.services.FactFinder) _so.servant).findFactSets(arg0,
                            arg1, arg2);
                    // The result is copied too, so later changes the servant makes to its returned
                    // array or DTOs do not reach the caller, matching the isolation a remote reply
                    // gives.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Same exception handling as the other local paths: copy, then wrap.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Overload that selects fact sets by String keys instead of FactSetID values; otherwise
     * identical in flow and return type to the other findFactSets.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(java.lang.String[] arg0,
                                                                          com.ralnoro.solutions.odcs.client.model.Locator arg1,
                                                                          com.ralnoro.svcs.authentication.client.SecurityContext arg2)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // A Java String array is named as a sequence of CORBA wide-string values in
                    // the operation name, which is how this overload stays distinct on the wire
                    // from the FactSetID-array one.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFactSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__" +
                                    "com_ralnoro_solutions_odcs_client_model_Locator__" +
                                    "com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    // Strings go through the same write_value path as other arrays, using the
                    // cached String array class.
                    _out.write_value(cast_array(arg0),
                            (arrayString != null ? arrayString : (arrayString =
                                    loadClass("[Ljava.lang.String;"))));
                    _out.write_value(arg1, (classLocator != null ? classLocator : (classLocator =
                            loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
                    _out.write_value(arg2, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // The request is complete only once all three arguments are written; _invoke
                    // then sends it.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Decodes the FactSetDTO array with the class shared by all operations
                    // returning that type.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactSetDTO[]) _in.read_value((arrayFactSetDTO != null ? arrayFactSetDTO :
                                    (arrayFactSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exceptions become UnexpectedException here as
                        // well.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFactSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__" +
                                "com_ralnoro_solutions_odcs_client_model_Locator__" +
                                "com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // A null servant object sends this call back round the loop.
                if (_so == null)
                    continue;
                try {
                    Object _arguments[] = new Object[3];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg2;
                    // The String array is copied like any other argument object.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (java.lang.String[]) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) _arguments[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[2];
                    // The servant receives only copies of the caller's arguments.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).findFactSets(arg0, arg1, arg2);
                    // Copying the returned array keeps the caller's result separate from any data
                    // the servant still holds.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Servant exceptions are copied before wrapping so the caller never gets the
                    // servant's own exception object.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches facts of one fact set using two int arguments; the ints travel as CORBA 32-bit longs
     * and are passed to the local servant without copying.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                                                                    int arg1, int arg2,
                                                                    com.ralnoro.svcs.authentication.client.SecurityContext arg3)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The two "long" entries in the name are the two int parameters, the same
                    // int-to-long mapping the reply reads use.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__" +
                                    "long__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // arg1 then arg2 must be written in that order; swapping them would silently
                    // swap their meaning on the server, since both have the same wire type.
                    _out.write_long(arg1);
                    _out.write_long(arg2);
                    _out.write_value(arg3, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // The reply must hold a FactDTO array after both ints and the context are
                    // sent.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // The FactDTO array class is cached once and shared with every findFacts
                    // overload and getFacts.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactDTO[]) _in.read_value((arrayFactDTO != null ? arrayFactDTO :
                                    (arrayFactDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Application exceptions are again reported by repository id alone.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__" +
                                "long__com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null restarts the loop so locality is checked afresh.
                if (_so == null)
                    continue;
                try {
                    // Two slots for four parameters: the ints arg1 and arg2 are primitives and are
                    // passed as they are, so slot 0 holds arg0 and slot 1 holds arg3.
                    Object _arguments[] = new Object[2];
                    _arguments[0] = arg0;
                    _arguments[1] = arg3;
                    // Copying the FactSetID and the security context together keeps any references
                    // they share shared in the copies.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[1];
                    // The copied objects and the original ints are passed in the servant's
                    // parameter order.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).findFacts(arg0, arg1, arg2, arg3);
                    // The returned FactDTO array is copied before it reaches the caller.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Exceptions follow the usual copy-then-wrap path.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Overload with a single int between the FactSetID and the security context; the name carries
     * one "long" where the four-argument version carries two.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                                                                    int arg1,
                                                                    com.ralnoro.svcs.authentication.client.SecurityContext arg2)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // Operation name for the single-int findFacts overload; the server tells it
                    // apart from the two-int version by this string.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__" +
                                    "com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // The single int is written as a 32-bit CORBA long between the two value-typed
                    // arguments.
                    _out.write_long(arg1);
                    _out.write_value(arg2, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // Sending and receiving happen in this one _invoke call.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Reads the reply as a FactDTO array using the shared cached class.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactDTO[]) _in.read_value((arrayFactDTO != null ? arrayFactDTO :
                                    (arrayFactDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Any application exception surfaces as UnexpectedException.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__" +
                                "com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Falls back to the top of the loop when preinvoke yields null.
                if (_so == null)
                    continue;
                try {
                    // Two slots for three parameters: slot 0 is arg0 and slot 1 is arg2; the int
                    // arg1 is passed as it is.
                    Object _arguments[] = new Object[2];
                    _arguments[0] = arg0;
                    _arguments[1] = arg2;
                    // Only the object arguments are copied.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[1];
                    // Calls the servant overload with the same three-parameter shape.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).findFacts(arg0, arg1, arg2);
                    // The result array is copied before returning.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Servant exceptions are copied, then wrapped.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Most detailed findFacts overload: a fact set, member ids and two ints. Objects are written
     * as values and ints as CORBA longs, in parameter order.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                                                                    com.ralnoro.solutions.odcs.client.model.MemberID[] arg1,
                                                                    int arg2, int arg3,
                                                                    com.ralnoro.svcs.authentication.client.SecurityContext arg4)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The name lists all five parameter types; the two ints again appear as
                    // "long".
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                    "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                    "MemberID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // The MemberID array sits between the FactSetID and the ints on the wire,
                    // matching the parameter order.
                    _out.write_value(cast_array(arg1),
                            (arrayMemberID != null ? arrayMemberID : (arrayMemberID =
                                    loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
                    // arg2 then arg3, each a 32-bit CORBA long.
                    _out.write_long(arg2);
                    _out.write_long(arg3);
                    _out.write_value(arg4, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // Sends the completed request and waits for the reply.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // A FactDTO array is the only value in a normal reply.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactDTO[]) _in.read_value((arrayFactDTO != null ? arrayFactDTO :
                                    (arrayFactDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Application exceptions are reported by repository id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                "MemberID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    // Three slots for five parameters: arg0, arg1 and arg4 are copied, and the
                    // ints arg2 and arg3 are passed unchanged.
                    Object _arguments[] = new Object[3];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg4;
                    // A single copy call for the three objects keeps any references they share
                    // shared in the copies.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _arguments[1];
                    arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[2];
                    // Copies go back into the servant call in their original positions, with the
                    // ints placed between them.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).findFacts(arg0, arg1, arg2, arg3, arg4);
                    // The servant's result is copied before the caller sees it.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Wraps the copied exception for the caller.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * findFacts by fact set and member ids only; this is the three-object form of the previous
     * overload, without the two ints.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                                                                    com.ralnoro.solutions.odcs.client.model.MemberID[] arg1,
                                                                    com.ralnoro.svcs.authentication.client.SecurityContext arg2)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The name ends with the MemberID array and the security context, with no
                    // "long" entries, which separates it from the five-argument findFacts.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                    "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                    "MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",
                            true);
                    // Value-typed arguments are written in declaration order.
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    _out.write_value(cast_array(arg1),
                            (arrayMemberID != null ? arrayMemberID : (arrayMemberID =
                                    loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))));
                    _out.write_value(arg2, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // Sends the request built so far.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Decodes the FactDTO array result.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactDTO[]) _in.read_value((arrayFactDTO != null ? arrayFactDTO :
                                    (arrayFactDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exception, reported by id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
                        "findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__" +
                                "org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_" +
                                "MemberID__com_ralnoro_svcs_authentication_client_SecurityContext",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null sends the call back to the locality check.
                if (_so == null)
                    continue;
                try {
                    Object _arguments[] = new Object[3];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    _arguments[2] = arg2;
                    // All three object arguments are copied together.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _arguments[1];
                    arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[2];
                    // Calls the servant with the copied arguments.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).findFacts(arg0, arg1, arg2);
                    // Copies the result array.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps any exception from the servant.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * EJBObject operation that returns the bean's home. It is sent as the attribute getter
     * "_get_EJBHome" and the reply is read as an object reference, not as a value.
     */
    public EJBHome getEJBHome()
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // Only the base CORBA stream types are used here, because this operation
                    // writes no value types and reads only an object reference.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome", true);
                    _in = _invoke(_out);
                    // read_Object with the EJBHome class lets the ORB build a stub of that type
                    // for the returned reference.
                    EJBHome _arg_ret = (EJBHome) _in.read_Object((classEJBHome != null ? classEJBHome :
                            (classEJBHome = loadClass("javax.ejb.EJBHome"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Application exceptions become UnexpectedException, as in the business
                        // methods.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // For EJBObject operations the expected servant type is EJBObject, not the
                // fact-finder interface.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome",
                        (classEJBObject != null ? classEJBObject : (classEJBObject =
                                loadClass("javax.ejb.EJBObject"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    // No arguments to copy; only the result is copied.
                    EJBHome _arg_ret = ((javax.ejb.EJBObject) _so.servant).getEJBHome();
                    // Copying the home keeps the local result independent of the servant's
                    // instance.
                    _arg_ret = (EJBHome) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps servant exceptions.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Lists fact sets for a Locator. The operation goes out under its plain name with no
     * parameter-type suffix, unlike the overloaded operations, so the server must dispatch on
     * exactly "getFactSets".
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(com.ralnoro.solutions.odcs.client.model.Locator arg0,
                                                                         com.ralnoro.svcs.authentication.client.SecurityContext arg1)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // The plain operation name with a reply expected.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "getFactSets", true);
                    // Locator first, then the security context; the server reads them in this
                    // order.
                    _out.write_value(arg0, (classLocator != null ? classLocator : (classLocator =
                            loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
                    _out.write_value(arg1, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // Sends the request and waits for the reply.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Decodes the FactSetDTO array with the shared cached class.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] =
                            (com.ralnoro.solutions.
                                    odcs.client.model.FactSetDTO[]) _in.read_value((arrayFactSetDTO != null ? arrayFactSetDTO :
                                            (arrayFactSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exception, reported by id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // The local servant is looked up with the same plain name.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFactSets",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    Object _arguments[] = new Object[2];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    // Both arguments are copied together.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.Locator) _arguments[0];
                    arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[1];
                    // The servant receives the copies.
                    com.ralnoro.solutions.odcs.client.model.FactSetDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).getFactSets(arg0, arg1);
                    // The result array is copied before it is returned.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps any servant exception.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns all facts of a fact set, again under a plain operation name with two value-typed
     * arguments and a FactDTO array reply.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID arg0,
                                                                   com.ralnoro.svcs.authentication.client.SecurityContext arg1)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // Plain operation name, reply expected.
                    org.omg.CORBA_2_3.portable.OutputStream _out =
                            (org.omg.CORBA_2_3.portable.OutputStream) _request("getFacts", true);
                    // FactSetID goes first, then the security context.
                    _out.write_value(arg0, (classFactSetID != null ? classFactSetID : (classFactSetID =
                            loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    _out.write_value(arg1, (classSecurityContext != null ? classSecurityContext :
                            (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // Sends the request.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // Reads the FactDTO array reply.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] = (com.ralnoro.solutions.
                            odcs.client.model.FactDTO[]) _in.read_value((arrayFactDTO != null ? arrayFactDTO :
                                    (arrayFactDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;"))));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Application exceptions become UnexpectedException.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Plain name for the local lookup too.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFacts",
                        (classFactFinder != null ? classFactFinder : (classFactFinder =
                                loadClass("com.ralnoro.solutions.odcs.client.services.FactFinder"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    Object _arguments[] = new Object[2];
                    _arguments[0] = arg0;
                    _arguments[1] = arg1;
                    // Copies both object arguments.
                    _arguments = (Object[]) Util.copyObjects(_arguments, _orb());
                    arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _arguments[0];
                    arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) _arguments[1];
                    // Passes the copies to the servant.
                    com.ralnoro.solutions.odcs.client.model.FactDTO _arg_ret[] =
                            ((com.ralnoro.solutions.odcs.client
                                    .services.FactFinder) _so.servant).getFacts(arg0, arg1);
                    // Copies the returned array.
                    _arg_ret = (com.ralnoro.solutions.odcs.client.model.FactDTO[]) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps any exception.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * EJBObject operation returning a serializable handle to the bean; the handle is read as an
     * abstract interface, so the reply may carry either an object reference or a value.
     */
    public Handle getHandle()
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // Attribute-getter style name for the handle.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_handle", true);
                    // The CORBA 2.3 stream is needed for read_abstract_interface.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    // read_abstract_interface decodes whichever of the two forms the server sent,
                    // using the Handle class as the target type.
                    Handle _arg_ret = (Handle) _in.read_abstract_interface(
                            classHandle != null ? classHandle : (classHandle =
                                    loadClass("javax.ejb.Handle")));
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exception, reported by id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Local lookup against the EJBObject interface.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",
                        (classEJBObject != null ? classEJBObject : (classEJBObject =
                                loadClass("javax.ejb.EJBObject"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    // The servant's own handle is fetched first, then copied.
                    Handle _arg_ret = ((javax.ejb.EJBObject) _so.servant).getHandle();
                    // Copying keeps the caller's handle separate from the servant's instance.
                    _arg_ret = (Handle) Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps servant exceptions.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * EJBObject operation returning the bean's primary key as an untyped Object, carried in the
     * reply as a CORBA any.
     */
    public Object getPrimaryKey()
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // Attribute-getter style name for the primary key.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_primaryKey", true);
                    _in = _invoke(_out);
                    // Util.readAny decodes the any into a Java object, since the key's type is not
                    // fixed by the interface.
                    java.lang.Object _arg_ret = Util.readAny(_in);
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exception, reported by id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Local lookup against EJBObject.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey",
                        (classEJBObject != null ? classEJBObject : (classEJBObject =
                                loadClass("javax.ejb.EJBObject"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    // Calls the servant for its key.
                    java.lang.Object _arg_ret = ((javax.ejb.EJBObject) _so.servant).getPrimaryKey();
                    // The key is copied so the caller cannot change the servant's instance.
                    _arg_ret = Util.copyObject(_arg_ret, _orb());
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps servant exceptions.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Compares this bean with another EJBObject. The other object crosses as a remote reference
     * rather than as a value, and the reply is a single boolean.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0)
            throws java.rmi.RemoteException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // No CORBA 2.3 stream is needed because only a reference and a boolean cross.
                    org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                    // Util.writeRemoteObject writes arg0 as an object reference, so the server
                    // compares against that object's identity.
                    Util.writeRemoteObject(_out, arg0);
                    // Sends the request.
                    _in = _invoke(_out);
                    // The whole reply is one boolean.
                    boolean _arg_ret = _in.read_boolean();
                    return _arg_ret;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Unexpected application exception, reported by id.
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (org.omg.CORBA.SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Local lookup against EJBObject.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",
                        (classEJBObject != null ? classEJBObject : (classEJBObject =
                                loadClass("javax.ejb.EJBObject"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    // The argument is copied like any other object argument before the servant
                    // sees it.
                    javax.ejb.EJBObject _arg_copy = (javax.ejb.EJBObject) Util.copyObject(arg0, _orb());
                    // The boolean result needs no copy.
                    boolean _arg_ret = ((javax.ejb.EJBObject) _so.servant).isIdentical(_arg_copy);
                    return _arg_ret;
                } catch (Throwable _ex) {
                    // Copies and wraps servant exceptions.
                    throw Util.wrapException((Throwable) Util.copyObject(_ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * EJBObject operation that removes the bean. Unlike every other method here, it lets one
     * application exception through: a RemoveException from the server is rebuilt and thrown as it
     * is.
     */
    public void remove()
            throws java.rmi.RemoteException, javax.ejb.RemoveException {

        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // No arguments; only success or an exception comes back.
                    org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
                    // The normal reply carries no value, so the returned stream is not kept and
                    // _in stays null for the finally block.
                    _invoke(_out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    try {
                        // On an application exception the stream is kept in _in so the finally
                        // block releases it even when a RemoveException is thrown.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
                        // The repository id decides whether the exception is one this method
                        // declares.
                        String _exception_id = _in.read_string();
                        // Only this exact id is treated as a RemoveException; any other id falls
                        // through to UnexpectedException.
                        if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            // The rest of the stream is read as a RemoveException value using its
                            // cached class, then thrown to the caller.
                            throw (javax.ejb.RemoveException) _in.read_value((classRemoveException != null ?
                                    classRemoveException : (classRemoveException =
                                    loadClass("javax.ejb.RemoveException"))));
                        } else {
                            // Ids other than the RemoveException one get the same treatment as in
                            // the other operations.
                            throw new java.rmi.UnexpectedException(_exception_id);
                        }
                    } catch (org.omg.CORBA.SystemException ex) {
                        // A system failure while decoding the exception is mapped to a
                        // RemoteException.
                        throw Util.mapSystemException(ex);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                    // retry the request
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Local lookup against EJBObject.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove",
                        (classEJBObject != null ? classEJBObject : (classEJBObject =
                                loadClass("javax.ejb.EJBObject"))));
                // Null restarts the loop.
                if (_so == null)
                    continue;
                try {
                    ((javax.ejb.EJBObject) _so.servant).remove();
                    // Nothing to return after a successful local removal.
                    return;
                } catch (Throwable _ex) {
                    // The exception is copied once, before the type check, so both branches throw
                    // the copy.
                    _ex = (Throwable) Util.copyObject(_ex, _orb());
                    // A RemoveException is rethrown unwrapped to keep the declared contract on the
                    // local path too.
                    if (_ex instanceof javax.ejb.RemoveException)
                        throw (javax.ejb.RemoveException) _ex;
                    // Everything else goes through Util.wrapException, as in the other local
                    // paths.
                    throw Util.wrapException(_ex);
                } finally {
                    // Releases the servant whichever way the call ended.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Resolves a class name with Class.forName, which uses this class's defining loader. A missing
     * class becomes NoClassDefFoundError, an unchecked Error, so a lookup failure inside any
     * method is not caught by its SystemException handlers and propagates to the caller.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // members
    static Class classEJBHome;
    /**
     * Each of the following static fields starts null and is filled by the first call that needs
     * it, through the ternary next to each loadClass call. Access is not synchronized, so two
     * threads may both call loadClass for the same name; each stores the Class that the lookup
     * returned.
     */
    static Class classEJBObject;
    /**
     * Used only by remove() to decode a RemoveException from the reply.
     */
    static Class classRemoveException;
    /**
     * Used only by getHandle() for read_abstract_interface.
     */
    static Class classHandle;
    /**
     * Shared by every operation that writes a single FactSetID.
     */
    static Class classFactSetID;
    /**
     * Shared by countFacts and both findFacts overloads that take member ids.
     */
    static Class arrayMemberID;
    /**
     * Shared by every business method, since each takes a security context.
     */
    static Class classSecurityContext;
    /**
     * The servant type expected on the local path of every business method.
     */
    static Class classFactFinder;
    /**
     * Used only by the five-argument countFacts.
     */
    static Class arrayMemberDimensionTypeIdSet;
    /**
     * Used only by the five-argument countFacts for its Integer argument.
     */
    static Class classInteger;
    /**
     * Used only by the String-keyed findFactSets.
     */
    static Class arrayString;
    /**
     * Shared by both findFactSets overloads and getFactSets.
     */
    static Class classLocator;
    /**
     * Shared by both findFactSets overloads and getFactSets for reading their replies.
     */
    static Class arrayFactSetDTO;
    /**
     * Used only by the FactSetID-array findFactSets.
     */
    static Class arrayFactSetID;
    /**
     * Shared by all four findFacts overloads and getFacts for reading their replies.
     */
    static Class arrayFactDTO;

}
