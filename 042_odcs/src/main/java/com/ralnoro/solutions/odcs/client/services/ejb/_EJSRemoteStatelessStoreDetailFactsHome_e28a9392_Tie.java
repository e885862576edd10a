/*
 * Serves remote calls on an EJB home whose create produces StoreDetailFacts objects. _invoke turns
 * an operation name into a call on a private handler. The handler unmarshals the arguments, calls
 * the target set through setTarget and writes the reply. CreateException and RemoveException from
 * the target are sent back as exception replies, each made of a repository id followed by the
 * serialized exception. Every other failure reaches _invoke, which passes CORBA system exceptions
 * through and wraps anything else in UnknownException. deactivate disconnects only while
 * _set_delegate has left an ORB cached.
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

public class _EJSRemoteStatelessStoreDetailFactsHome_e28a9392_Tie extends ObjectImpl implements Tie {

    /**
     * Every handler forwards to this object; a request that arrives before setTarget meets null
     * here and comes back as UnknownException.
     */
    private EJSRemoteStatelessStoreDetailFactsHome_e28a9392 target = null;
    /**
     * Follows the delegate: filled when one is set, cleared when it is removed.
     */
    private ORB orb = null;
    /**
     * Repository ids returned by _ids; the same static array is shared by all instances and is not
     * copied.
     */
    private static final String _type_ids[] = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFactsHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public _EJSRemoteStatelessStoreDetailFactsHome_e28a9392_Tie() {
    }

    public String[] _ids() {
        return _type_ids;
    }

    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
            throws SystemException {
        try {
            // The handlers need read_value and read_abstract_interface, which exist only on the
            // CORBA 2.3 stream type.
            InputStream inputstream1 = (InputStream) inputstream;
            // The name's length selects a case before equals is tried; "_get_homeHandle" has 15
            // characters, for example, so it is only checked in case 15.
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

                // The two remove overloads both have 24 characters and are told apart by equals.
                case 24:
                    if (s.equals("remove__java_lang_Object"))
                        return remove__java_lang_Object(inputstream1, responsehandler);
                    if (s.equals("remove__javax_ejb_Handle"))
                        return remove__javax_ejb_Handle(inputstream1, responsehandler);
                    break;

                // Lengths with no case, such as 10, are rejected at once.
                default:
                    throw new BAD_OPERATION();
            }
            // Reached when the length matched but the name did not, for example a 16-character
            // name other than "_get_EJBMetaData".
            throw new BAD_OPERATION();
        } catch (SystemException systemexception) {
            throw systemexception;
        } catch (Throwable throwable) {
            throw new UnknownException(throwable);
        }
    }

    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        // _orb() needs a delegate, so it is called only for a non-null one; null clears the cache
        // that deactivate checks.
        if (delegate != null) orb = _orb();
        else orb = null;
    }

    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError that keeps the original
     * message.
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
        StoreDetailFacts storedetailfacts;
        // Only CreateException is turned into a user exception reply; other exceptions propagate
        // to _invoke.
        try {
            storedetailfacts = target.create();
        } catch (CreateException _ex) {
            String s = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                    .createExceptionReply();
            // The id comes before the value because the receiver reads it first to decide which
            // exception to unmarshal.
            outputstream1.write_string(s);
            outputstream1.write_value(_ex, createExceptionClass != null ? createExceptionClass
                    : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return outputstream1;
        }
        OutputStream outputstream = responsehandler.createReply();
        // A new StoreDetailFacts is returned as a remote reference, not by value.
        Util.writeRemoteObject(outputstream, storedetailfacts);
        return outputstream;
    }

    public void deactivate() {
        // Clearing the delegate also nulls orb, so a second call is a no-op.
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
        // The key is read as a CORBA any and passed to the target whatever its runtime type.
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
        // Read as an abstract interface, so it may arrive as either a reference or a value; the
        // Handle class is looked up once and cached.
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

    public void setTarget(Remote arg0) {
        // Any Remote of another class fails here with ClassCastException.
        target = (EJSRemoteStatelessStoreDetailFactsHome_e28a9392)arg0;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches shared by all instances; each is null until a request first needs it.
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
        // The cast to Serializable is needed because EJBMetaData does not extend it; a metadata
        // object that is not serializable fails here with ClassCastException.
        outputstream.write_value((Serializable) ejbmetadata,
                ejbMetaDataClass != null ? ejbMetaDataClass
                        : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
        return outputstream;
    }

    private OutputStream _get_homeHandle(InputStream inputstream,
                                         ResponseHandler responsehandler) throws Throwable {
        HomeHandle homehandle = target.getHomeHandle();
        OutputStream outputstream = responsehandler.createReply();
        // The handle is sent as a reference or as a value, depending on the object.
        Util.writeAbstractObject(outputstream, homehandle);
        return outputstream;
    }
}
