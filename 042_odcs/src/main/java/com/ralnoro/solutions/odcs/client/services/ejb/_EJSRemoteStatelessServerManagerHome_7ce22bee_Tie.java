/*
 * Serves remote calls on an EJB home. The ORB passes _invoke an operation name and an argument
 * stream, and _invoke picks a private handler. The handler reads the arguments, calls the target
 * given to setTarget and writes either a normal reply or an exception reply. CreateException and
 * RemoveException become exception replies that carry a repository id and the serialized
 * exception. Any other failure is rethrown by _invoke unchanged if it is a CORBA SystemException,
 * and wrapped in UnknownException otherwise. The orb field, filled in _set_delegate, is what
 * deactivate relies on to disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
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

public class _EJSRemoteStatelessServerManagerHome_7ce22bee_Tie extends ObjectImpl implements Tie {

    /**
     * Every handler forwards to this object, and it stays null until setTarget runs, so a request
     * that arrives earlier hits a NullPointerException, which _invoke reports as UnknownException.
     */
    private EJSRemoteStatelessServerManagerHome_7ce22bee target = null;
    /**
     * Set and cleared together with the delegate in _set_delegate; deactivate reads null here as
     * already disconnected.
     */
    private ORB orb = null;
    /**
     * Repository ids reported through _ids; the same static array is returned to every caller
     * without copying.
     */
    private static final String _type_ids[] = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerManagerHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public _EJSRemoteStatelessServerManagerHome_7ce22bee_Tie() {
    }

    public String[] _ids() {
        return _type_ids;
    }

    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
            throws SystemException {
        try {
            // The CORBA 2.3 stream type is required because the handlers call read_value and
            // read_abstract_interface, which only that type declares.
            InputStream inputstream1 = (InputStream) inputstream;
            // Switching on length narrows the candidates before any string comparison; "create"
            // has 6 characters, for example, so it is compared only in case 6.
            switch (s.length()) {
                case 6:
                    if (s.equals("create"))
                        return create(inputstream1, responsehandler);
                    break;

                case 15:
                    if (s.equals("_get_homeHandle"))
                        return _get_homeHandle(inputstream1, responsehandler);
                    break;

                case 16:
                    if (s.equals("_get_EJBMetaData"))
                        return _get_EJBMetaData(inputstream1, responsehandler);
                    break;

                // Both overloaded remove operations are 24 characters long, so they share this
                // case and equals tells them apart.
                case 24:
                    if (s.equals("remove__java_lang_Object"))
                        return remove__java_lang_Object(inputstream1, responsehandler);
                    if (s.equals("remove__javax_ejb_Handle"))
                        return remove__javax_ejb_Handle(inputstream1, responsehandler);
                    break;

                // A length with no case, such as 7, fails at once.
                default:
                    throw new BAD_OPERATION();
            }
            // Reached when a length matched but the name did not, for example a 6-character name
            // other than "create".
            throw new BAD_OPERATION();
        } catch (SystemException systemexception) {
            throw systemexception;
        } catch (Throwable throwable) {
            throw new UnknownException(throwable);
        }
    }

    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        // _orb() needs a delegate, so it is called only when one is given; passing null clears the
        // cache, which is how deactivate marks the servant as disconnected.
        if (delegate != null) orb = _orb();
        else orb = null;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the original message.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private OutputStream create(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        ServerManager serverManager;
        // Only CreateException becomes a user exception reply; any other exception from create
        // leaves this method and is handled in _invoke.
        try {
            serverManager = target.create();
        } catch (CreateException _ex) {
            String s = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                    .createExceptionReply();
            // The id is written before the value because the receiving side reads the id first to
            // choose which exception to unmarshal.
            outputstream1.write_string(s);
            outputstream1.write_value(_ex, createExceptionClass != null ? createExceptionClass
                    : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return outputstream1;
        }
        // On success the new object goes back as a remote reference, not by value.
        OutputStream outputstream = responsehandler.createReply();
        Util.writeRemoteObject(outputstream, serverManager);
        return outputstream;
    }

    public void deactivate() {
        // Clearing the delegate also clears orb, so a second deactivate call does nothing.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return target;
    }

    public ORB orb() {
        return _orb();
    }

    public void orb(ORB orb1) {
        orb1.connect(this);
    }

    private OutputStream remove__java_lang_Object(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The key arrives as a CORBA any, so its runtime type is whatever the caller sent, and it
        // is passed to the target without a check.
        Object obj = Util.readAny(inputstream);
        try {
            target.remove(obj);
        } catch (RemoveException _ex) {
            String s = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                    .createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(_ex, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return outputstream1;
        }
        return responsehandler.createReply();
    }

    private OutputStream remove__javax_ejb_Handle(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // An abstract interface can arrive either as an object reference or as a value; the Handle
        // class is cached the first time it is needed.
        Handle handle = (Handle) inputstream.read_abstract_interface(handleClass != null ? handleClass
                : (handleClass = classForName("javax.ejb.Handle")));
        try {
            target.remove(handle);
        } catch (RemoveException _ex) {
            String s = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                    .createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(_ex, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return outputstream1;
        }
        return responsehandler.createReply();
    }

    /**
     * A Remote of any other class fails here with ClassCastException.
     */
    public void setTarget(Remote arg0) {
        target = (EJSRemoteStatelessServerManagerHome_7ce22bee)arg0;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches shared by all instances; each stays null until the first request that needs it,
     * then is reused.
     */
    static Class handleClass;
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class createExceptionClass;

    private OutputStream _get_EJBMetaData(InputStream inputstream,
                                          ResponseHandler responsehandler) throws Throwable {
        EJBMetaData ejbmetadata = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                .createReply();
        // EJBMetaData is not itself declared Serializable, so the result is cast before being
        // written by value; an implementation that is not serializable fails here with
        // ClassCastException.
        outputstream.write_value((Serializable) ejbmetadata, ejbMetaDataClass != null ? ejbMetaDataClass
                : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
        return outputstream;
    }

    private OutputStream _get_homeHandle(InputStream inputstream,
                                         ResponseHandler responsehandler) throws Throwable {
        HomeHandle homehandle = target.getHomeHandle();
        OutputStream outputstream = responsehandler.createReply();
        // writeAbstractObject sends the handle as a reference or as a value, depending on the
        // object.
        Util.writeAbstractObject(outputstream, homehandle);
        return outputstream;
    }
}
