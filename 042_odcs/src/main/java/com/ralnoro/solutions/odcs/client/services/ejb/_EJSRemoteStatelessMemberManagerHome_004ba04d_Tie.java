/*
 * Serves remote calls on a member-manager home object. _invoke receives each request from the ORB
 * and sends it, by operation name, to one of five handlers: create, two remove variants, and reads
 * of the home handle and metadata. Every handler unmarshals its input, calls the same operation on
 * target, and fills a reply or exception-reply stream. The object needs setTarget before any
 * traffic, and orb(ORB) to be reachable, with deactivate to disconnect it. Static Class fields
 * cache types resolved by name for marshalling.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessMemberManagerHome_004ba04d_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements Tie {

    /**
     * Receives every forwarded call; it is null until setTarget, and a request arriving first
     * becomes an UnknownException.
     */
    private EJSRemoteStatelessMemberManagerHome_004ba04d target = null;
    /**
     * Non-null only while a delegate is set; deactivate tests it before disconnecting.
     */
    private org.omg.CORBA.ORB orb = null;

    /**
     * Interface ids reported to the ORB through _ids, with the member-manager home first.
     */
    private static final String _type_ids[] = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Resolved on first use through classForName and then shared across instances.
     */
    static Class handleClass;
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class createExceptionClass;

    /**
     * Takes no arguments; the metadata must be Serializable, otherwise the cast fails and the
     * caller gets UnknownException.
     */
    private OutputStream _get_EJBMetaData(InputStream _in,
            ResponseHandler reply) throws Throwable {
        OutputStream _out;
        EJBMetaData ret = target.getEJBMetaData();

        javax.ejb.EJBMetaData this_ejbMetaData = ret;

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value((Serializable) this_ejbMetaData, this.ejbMetaDataClass != null ? this.ejbMetaDataClass : (this.ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
        return _out;
    }

    /**
     * The home handle is written as a reference when it is a remote object and as a value
     * otherwise.
     */
    private OutputStream _get_homeHandle(InputStream _in, ResponseHandler reply) throws Throwable {
        OutputStream _out;
        HomeHandle ret = target.getHomeHandle();

        javax.ejb.HomeHandle this_homeHandle = ret;

        _out = reply.createReply();
        Util.writeAbstractObject(_out, this_homeHandle);
        return _out;
    }

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Example: "create" has length 6, so it is matched only in case 6. Any name that is not
     * matched, such as "create2", ends in BAD_OPERATION. Exceptions other than system exceptions
     * are wrapped in UnknownException.
     */
    public OutputStream _invoke(String method,
            org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws SystemException {
        try {
            InputStream in = (InputStream) _in;
            OutputStream out = null;
            int len = method.length();

            // operations are bucketed by name length before comparing names
            switch(len) {
                case 6:
                    if (method.equals("create")) {
                        out = create(in, reply);
                        return out;
                    }
                    break;
                case 15:
                    if (method.equals("_get_homeHandle")) {
                        out = _get_homeHandle(in, reply);
                        return out;
                    }
                    break;
                case 16:
                    if(method.equals("_get_EJBMetaData")) {
                        out = _get_EJBMetaData(in, reply);
                        return out;
                    }
                    break;
                case 24:
                    if (method.equals("remove__java_lang_Object")) {
                        out = remove__java_lang_Object(in, reply);
                        return out;
                    } else if (method.equals("remove__javax_ejb_Handle")) {
                        out = remove__javax_ejb_Handle(in, reply);
                        return out;
                    }
            }
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // Rethrown as is so that system exceptions are not wrapped a second time below.
            throw ex;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }

    /**
     * Setting null, as deactivate does, clears the cached ORB.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        if(delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    /**
     * Reports a missing class as NoClassDefFoundError, which a handler's caller turns into
     * UnknownException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * If target.create throws CreateException, the reply carries the exception's id string
     * followed by the exception as a value. Otherwise the new MemberManager goes back as a remote
     * reference.
     */
    private OutputStream create(InputStream _in,
            ResponseHandler reply) throws Throwable {
        OutputStream _out;
        MemberManager ret;
        try {
            ret = target.create();
        } catch (javax.ejb.CreateException _ex) {
            _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            String exName = "IDL:javax/ejb/CreateEx:1.0";
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_string(exName);
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(_ex, this.createExceptionClass != null ? this.createExceptionClass : (this.createExceptionClass = classForName("javax.ejb.CreateException")));
            return _out;}

        com.ralnoro.solutions.odcs.client.services.ejb.MemberManager this_EJBObject = ret;

        _out = reply.createReply();
        Util.writeRemoteObject(_out, this_EJBObject);
        return _out;
    }

    public void deactivate() {
        if(orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * Connects this object to the given ORB; the cached orb field is set later by _set_delegate.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * The key is unmarshalled as an any before the call. A RemoveException produces an exception
     * reply in the id-then-value form, and a normal return produces an empty reply.
     */
    private OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler reply) throws Throwable {
        OutputStream _out;
        java.lang.Object primaryKey = Util.readAny(_in);
        try {
            target.remove(primaryKey);
        } catch (javax.ejb.RemoveException _ex) {
            _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            String exName = "IDL:javax/ejb/RemoveEx:1.0";
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_string(exName);
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(_ex, this.removeExceptionClass != null ? this.removeExceptionClass : (this.removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;}

        return reply.createReply();
    }

    private OutputStream remove__javax_ejb_Handle(InputStream _in,
        ResponseHandler reply) throws Throwable {
        OutputStream _out;
        // The handle is read as an abstract interface of type Handle, which accepts both reference
        // and value encodings.
        Handle handle = (Handle)_in.read_abstract_interface(this.handleClass != null ? this.handleClass : (this.handleClass = classForName("javax.ejb.Handle")));
        try {
            target.remove(handle);
        } catch(javax.ejb.RemoveException _ex) {
            _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            String exName = "IDL:javax/ejb/RemoveEx:1.0";
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_string(exName);
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(_ex,
                this.removeExceptionClass != null ? this.removeExceptionClass : (this.removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }

        return reply.createReply();
    }

    /**
     * Any Remote of another type fails the cast with ClassCastException.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessMemberManagerHome_004ba04d)target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }
}
