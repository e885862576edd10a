/*
 * Dispatches remote calls on a single bean object. _invoke maps the operation name to a private
 * handler, which reads the arguments in order, calls the target given to setTarget and writes a
 * reply. createServer, getServer and registerWithMasterServer move ServerDTO, ServerID and
 * SecurityContext objects by value. remove, isIdentical and the _get_ accessors instead go through
 * the target cast to EJSWrapper. Only RemoveException becomes an exception reply; other failures
 * are rethrown unchanged if they are CORBA system exceptions and otherwise wrapped in
 * UnknownException. The orb field links _set_delegate to deactivate.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public class _EJSRemoteStatelessServerManager_7ce22bee_Tie extends ObjectImpl
        implements Tie {

    /**
     * Business methods are called on this object directly and container methods on it cast to
     * EJSWrapper, so whatever setTarget receives must be both; it stays null until then, and an
     * earlier request fails with NullPointerException, reported as UnknownException.
     */
    private EJSRemoteStatelessServerManager_7ce22bee target = null;
    /**
     * Set and cleared together with the delegate; deactivate uses null here to skip disconnecting.
     */
    private ORB orb = null;
    /**
     * Repository ids reported through _ids; the same static array is handed to every caller.
     */
    private static final String _type_ids[] = {
            "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.ServerManager:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public _EJSRemoteStatelessServerManager_7ce22bee_Tie() {
    }

    public String[] _ids() {
        return _type_ids;
    }

    public OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
            throws SystemException {
        try {
            // The CORBA 2.3 stream type is needed for read_value, which reads the DTO and ID
            // arguments.
            InputStream inputstream1 = (InputStream) inputstream;
            // Names are grouped by length; cases 11 and 12 each hold two names, for example
            // "isIdentical" and "_get_handle" both have 11 characters.
            switch (s.length()) {
                case 6:
                    if (s.equals("remove"))
                        return remove(inputstream1, responsehandler);
                    break;

                case 9:
                    if (s.equals("getServer"))
                        return getServer(inputstream1, responsehandler);
                    break;

                case 11:
                    if (s.equals("_get_handle"))
                        return _get_handle(inputstream1, responsehandler);
                    if (s.equals("isIdentical"))
                        return isIdentical(inputstream1, responsehandler);
                    break;

                case 12:
                    if (s.equals("createServer"))
                        return createServer(inputstream1, responsehandler);
                    if (s.equals("_get_EJBHome"))
                        return _get_EJBHome(inputstream1, responsehandler);
                    break;

                case 15:
                    if (s.equals("_get_primaryKey"))
                        return _get_primaryKey(inputstream1, responsehandler);
                    break;

                // Of the names this servant handles, registerWithMasterServer is the only one with
                // 24 characters.
                case 24:
                    if (s.equals("registerWithMasterServer"))
                        return registerWithMasterServer(inputstream1, responsehandler);
                    break;
            }
            // There is no default case, so an unknown length and a known length with a different
            // name both end here.
            throw new BAD_OPERATION();
        } catch (SystemException systemexception) {
            throw systemexception;
        } catch (Throwable throwable) {
            throw new UnknownException(throwable);
        }
    }

    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        // _orb() needs a delegate, so it is read only when one is given; null clears the cache.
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

    private OutputStream createServer(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The DTO is read before the security context, in the order the caller wrote them;
        // swapping the reads would misparse the stream.
        ServerDTO serverdto = (ServerDTO) inputstream.read_value(serverDtoClass != null ? serverDtoClass
                : (serverDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
        SecurityContext securitycontext = (SecurityContext) inputstream.read_value(securityContextClass != null ? securityContextClass
                : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        ServerDTO serverdto1 = target.createServer(serverdto, securitycontext);
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                .createReply();
        // The result goes back by value, reusing the ServerDTO class cached for the argument.
        outputstream.write_value(serverdto1, serverDtoClass != null ? serverDtoClass
                : (serverDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
        return outputstream;
    }

    public void deactivate() {
        // Clearing the delegate also clears orb, so a repeated deactivate does nothing.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    private OutputStream getServer(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // A single ServerID value is the only argument; the DTO the target returns is written by
        // value.
        ServerID serverid = (ServerID) inputstream.read_value(serverIdClass != null ? serverIdClass
                : (serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID")));
        ServerDTO serverdto = target.getServer(serverid);
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                .createReply();
        outputstream.write_value(serverdto, serverDtoClass != null ? serverDtoClass
                : (serverDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
        return outputstream;
    }

    public Remote getTarget() {
        return target;
    }

    private OutputStream isIdentical(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The other object arrives as a CORBA reference narrowed to EJBObject, and the wrapper's
        // isIdentical decides the comparison.
        EJBObject ejbobject = (EJBObject) inputstream.read_Object(ejbObjectClass != null ? ejbObjectClass
                : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean flag = ((EJSWrapper) target).isIdentical(ejbobject);
        OutputStream outputstream = responsehandler.createReply();
        outputstream.write_boolean(flag);
        return outputstream;
    }

    public ORB orb() {
        return _orb();
    }

    public void orb(ORB orb1) {
        orb1.connect(this);
    }

    private OutputStream registerWithMasterServer(InputStream inputstream,
                                                  ResponseHandler responsehandler) throws Throwable {
        ServerDTO serverdto = (ServerDTO) inputstream.read_value(serverDtoClass != null ? serverDtoClass
                : (serverDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
        target.registerWithMasterServer(serverdto);
        // A successful registration sends an empty reply with no result value.
        return responsehandler.createReply();
    }

    private OutputStream remove(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // Removes the bean this servant fronts; nothing is read from the stream, and only
        // RemoveException becomes an exception reply.
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException _ex) {
            String s = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream) responsehandler
                    .createExceptionReply();
            // The id goes first so the receiver can choose which exception to unmarshal.
            outputstream1.write_string(s);
            outputstream1.write_value(_ex, removeExceptionClass != null ? removeExceptionClass
                    : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return outputstream1;
        }
        return responsehandler.createReply();
    }

    public void setTarget(Remote arg0) {
        // A Remote of another class fails here with ClassCastException.
        target = (EJSRemoteStatelessServerManager_7ce22bee)arg0;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches shared by all instances and filled on first use; serverDtoClass serves
     * createServer, getServer and registerWithMasterServer alike.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class serverDtoClass;
    static Class securityContextClass;
    static Class serverIdClass;

    private OutputStream _get_EJBHome(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The home is written as a remote reference.
        EJBHome ejbhome = ((EJSWrapper) target).getEJBHome();
        OutputStream outputstream = responsehandler.createReply();
        Util.writeRemoteObject(outputstream, ejbhome);
        return outputstream;
    }

    private OutputStream _get_handle(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The handle is written as an abstract interface, which lets it travel as a reference or
        // as a value.
        Handle handle = ((EJSWrapper) target).getHandle();
        OutputStream outputstream = responsehandler.createReply();
        Util.writeAbstractObject(outputstream, handle);
        return outputstream;
    }

    private OutputStream _get_primaryKey(InputStream inputstream, ResponseHandler responsehandler)
            throws Throwable {
        // The primary key is written as a CORBA any, so its type travels with it.
        Object obj = ((EJSWrapper) target).getPrimaryKey();
        OutputStream outputstream = responsehandler.createReply();
        Util.writeAny(outputstream, obj);
        return outputstream;
    }
}
