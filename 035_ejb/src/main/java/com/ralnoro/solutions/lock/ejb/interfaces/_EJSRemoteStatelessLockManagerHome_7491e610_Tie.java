/*
 * Serves CORBA requests for the remote lock manager home. The ORB calls _invoke with an operation
 * name, and _invoke dispatches it to a private handler. The handler unmarshals any argument from
 * the input stream, calls the matching method on the target home wrapper, and writes either a
 * normal reply or an exception reply. setTarget has to be called before requests arrive, because
 * every handler calls target directly. The orb field follows the delegate installed through
 * _set_delegate, and deactivate uses it to disconnect. Four static Class fields cache classes
 * looked up lazily through loadClass for value and abstract-interface marshalling.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessLockManagerHome_7491e610_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

    private EJSRemoteStatelessLockManagerHome_7491e610 target = null;
    private ORB orb = null;
    /**
     * Repository ids reported by _ids; the array itself is returned, not a copy, so callers must
     * not change it.
     */
    private final static String[] _type_ids = {
        "RMI:com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public String[] _ids() {
        return _type_ids;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method,
                    org.omg.CORBA.portable.InputStream _in0,
                    org.omg.CORBA.portable.ResponseHandler _handler)
                    throws org.omg.CORBA.SystemException {

        try {
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in0;

            // Dispatch first switches on the name's length and then compares the exact string. For
            // example, "create" has length 6, so it is checked only in case 6. Both remove names
            // have length 24 and are told apart by equals. A name that matches nothing leaves the
            // switch and gets BAD_OPERATION.
            switch (method.length()) {
                case 15:
                    if(method.equals("_get_homeHandle"))
                        return _get_homeHandle(in, _handler);
                    break;
                case 16:
                    if(method.equals("_get_EJBMetaData"))
                        return _get_EJBMetaData(in, _handler);
                    break;
                case 24:
                    if(method.equals("remove__java_lang_Object"))
                        return remove__java_lang_Object(in, _handler);
                    if(method.equals("remove__javax_ejb_Handle"))
                        return remove__javax_ejb_Handle(in, _handler);
                    break;
                case 6:
                    if(method.equals("create"))
                        return create(in, _handler);
            }

            throw new org.omg.CORBA.BAD_OPERATION();

        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    public org.omg.CORBA.ORB orb() {
        return super._orb();
    }

    /**
     * Connects this tie through the given ORB; the orb field itself is assigned only in
     * _set_delegate.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessLockManagerHome_7491e610) target;
    }

    /**
     * Acts only when orb is non-null, which holds only while a delegate is set; clearing the
     * delegate afterwards also resets orb to null.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Keeps orb in step with the delegate: a non-null delegate stores the superclass's ORB, and
     * null clears the field.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null)
            orb = super._orb();
        else
            orb = null;
    }

    /**
     * Reads no arguments and writes the metadata as a value whose type is the lazily loaded
     * EJBMetaData class.
     */
    private OutputStream _get_EJBMetaData(InputStream in0, ResponseHandler handler) throws Throwable {
        EJBMetaData _EJS_result = null;
        _EJS_result = target.getEJBMetaData();

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                handler.createReply();

        out.write_value(
                (java.io.Serializable)_EJS_result
                , ejbMetaDataClass != null ? ejbMetaDataClass
                        : ( ejbMetaDataClass = _EJSRemoteStatelessLockManagerHome_7491e610_Tie.loadClass( "javax.ejb.EJBMetaData" ) )

        );

        return out;
    }

    /**
     * A CreateException becomes an exception reply holding the id string followed by the exception
     * as a value; other failures propagate to _invoke. On success the new LockManager is written
     * as a remote object reference.
     */
    private OutputStream create(InputStream in0, ResponseHandler handler) throws Throwable {
        com.ralnoro.solutions.lock.ejb.interfaces.LockManager _EJS_result = null;
        try {
            _EJS_result = target.create();
        } catch (javax.ejb.CreateException ex) {
            String exMessage =
                "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    handler.createExceptionReply();
            out.write_string(exMessage);
            out.write_value(
                (java.io.Serializable) ex
                , createExceptionClass != null ? createExceptionClass
                        : ( createExceptionClass = _EJSRemoteStatelessLockManagerHome_7491e610_Tie.loadClass( "javax.ejb.CreateException" ) )
            );

             return out;
        }

        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(out,
                _EJS_result
                );

        return out;
    }

    private OutputStream remove__java_lang_Object(InputStream in0, ResponseHandler handler) throws Throwable {
        // The argument is unmarshalled as a CORBA any before the call. A RemoveException turns
        // into an exception reply, and success gives an empty normal reply.
        java.lang.Object value = (java.lang.Object)
                javax.rmi.CORBA.Util.readAny(in0);

        try {
            target.remove(value);
        } catch (javax.ejb.RemoveException ex) {
            String exMessage =
                "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    handler.createExceptionReply();
            out.write_string(exMessage);
            out.write_value(
                (java.io.Serializable) ex
                , removeExceptionClass != null ? removeExceptionClass
                        : ( removeExceptionClass = _EJSRemoteStatelessLockManagerHome_7491e610_Tie.loadClass( "javax.ejb.RemoveException" ) )
            );

             return out;
        }

        OutputStream out = handler.createReply();

        return out;
    }

    private OutputStream remove__javax_ejb_Handle(InputStream in0, ResponseHandler handler) throws Throwable {
        // The handle is read as an abstract interface typed by the cached Handle class; the
        // RemoveException path then mirrors remove__java_lang_Object.
        javax.ejb.Handle handle = (javax.ejb.Handle)
                in0.read_abstract_interface(handleClass != null ? handleClass
                        : ( handleClass = _EJSRemoteStatelessLockManagerHome_7491e610_Tie.loadClass( "javax.ejb.Handle" ) )
                );

        try {
            target.remove(handle);
        } catch (javax.ejb.RemoveException ex) {
            String exMessage =
                "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)
                    handler.createExceptionReply();
            out.write_string(exMessage);
            out.write_value(
                (java.io.Serializable) ex
                , removeExceptionClass != null ? removeExceptionClass
                        : ( removeExceptionClass = _EJSRemoteStatelessLockManagerHome_7491e610_Tie.loadClass( "javax.ejb.RemoveException" ) )
            );

             return out;
        }

        OutputStream out = handler.createReply();

        return out;
    }

    /**
     * Reads no arguments and writes the HomeHandle with writeAbstractObject, the counterpart of
     * the abstract-interface read used for Handle.
     */
    private OutputStream _get_homeHandle(InputStream in0, ResponseHandler handler) throws Throwable {
        HomeHandle _EJS_result = null;
        _EJS_result = target.getHomeHandle();

        OutputStream out = handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, _EJS_result);

        return out;
    }

    /**
     * Resolves a class by name for the lazy caches, turning ClassNotFoundException into
     * NoClassDefFoundError so handlers need not handle a checked exception for it.
     */
    static Class loadClass(String s)
    {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    /**
     * Class caches stay null until the first handler that needs each one loads it through
     * loadClass; later calls reuse the stored Class.
     */
    static Class handleClass;

    static Class removeExceptionClass;

    static Class ejbMetaDataClass;

    static Class createExceptionClass;

}
