/*
 * Client-side RMI-IIOP proxy for the work-item manager bean: each method either marshals its
 * arguments into a CORBA request and unmarshals the reply, or calls the servant object directly
 * when the ORB reports the target as colocated. All seven methods share one loop shape: a remote
 * attempt, then a local attempt bracketed by _servant_preinvoke and _servant_postinvoke, going
 * round again on RemarshalException or when no servant is handed out. Local calls copy object
 * arguments, object results and thrown exceptions through the ORB, so callers see the same
 * by-value behaviour as over the wire. The static Class fields are filled lazily through
 * classForName and shared by every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP stub: remote calls go through the ORB, colocated calls go straight
 * to the servant with copied arguments.
 */
public class _JMSWorkItemManager_Stub extends Stub implements JMSWorkItemManager {

    /**
     * Repository IDs reported for this reference's type, in a fixed order: the stub's own
     * interface first, then EJBObject, then the services-package interface whose servant receives
     * the two work-item calls locally.
     */
    private static String[] _type_ids;

    static {
        _type_ids = new String[] { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager:0000000000000000" };
    }

    /**
     * Required by ObjectImpl; hands back the shared static array itself, not a copy.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Turns a failed lookup into NoClassDefFoundError, an unchecked Error, so the lookup can sit
     * inside the caching ternaries without a checked exception to catch.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Reads the home through the shared loop; as the first method here it shows every branch the
     * later methods repeat.
     */
    public EJBHome getEJBHome() throws RemoteException {
        ServantObject servantobject = null;
        // The loop ends only by returning a result or throwing; each continue restarts the choice
        // between the remote and the local path.
        do {
            if (!Util.isLocal(this)) {
                InputStream _inputstream = null;
                try {
                    try {
                        // Passing true asks for a reply; the operation name is the IDL accessor
                        // for the EJBHome attribute.
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_EJBHome", true);
                        _inputstream = _invoke(_os);
                        // Reads an object reference narrowed to EJBHome; the Class is looked up
                        // once and then cached in ejbHomeClass.
                        return (EJBHome) _inputstream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                    } catch (ApplicationException _ex) {
                        // A user-exception reply starts with its repository ID string; this method
                        // declares no such exception, so any ID is surfaced as an
                        // UnexpectedException carrying that ID.
                        _inputstream = _ex.getInputStream();
                        String _exName = _inputstream.read_string();
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward, so the loop retries.
                        continue;
                    } finally {
                        // Runs on every exit, including when _invoke failed before any reply and
                        // the stream is still null, returning the reply stream to the ORB.
                        _releaseReply(_inputstream);
                    }
                } catch (SystemException _ex) {
                    // CORBA system exceptions reach the caller as RemoteException subclasses.
                    throw Util.mapSystemException(_ex);
                }
            }
            // Colocated path: asks the ORB for the servant, requiring it to be an EJBObject.
            servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            // A null servant means local dispatch is unavailable right now, so the loop retries
            // and may take the remote branch instead.
            if (servantobject == null) continue;
            try {
                // The result is copied through the ORB so the caller never shares an object with
                // the servant, matching what marshalling would give.
                return (EJBHome) Util.copyObject(((EJBObject) servantobject.servant).getEJBHome(), _orb());
            } catch (Throwable ex) {
                // The exception is copied for the same reason, then Util.wrapException maps the
                // copy to what the caller receives, wrapping checked throwables in a
                // RemoteException.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // Every successful preinvoke must be paired with postinvoke; the finally keeps the
                // pair even when the servant throws.
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Same loop as getEJBHome; the reply is read as an abstract interface because a Handle may
     * arrive either as a value or as an object reference.
     */
    public Handle getHandle() throws RemoteException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_handle", true);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                        return (Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantobject == null) continue;
            try {
                return (Handle) Util.copyObject(((EJBObject) servantobject.servant).getHandle(), _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * A primary key has static type Object, so the reply is read as a CORBA any and Util.readAny
     * restores the Java value.
     */
    public Object getPrimaryKey() throws RemoteException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                InputStream _inputstream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_primaryKey", true);
                        _inputstream = _invoke(_os);
                        return Util.readAny(_inputstream);
                    } catch (ApplicationException _ex) {
                        _inputstream = _ex.getInputStream();
                        String _exName = _inputstream.read_string();
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_inputstream);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantobject == null) continue;
            try {
                return Util.copyObject(((EJBObject) servantobject.servant).getPrimaryKey(), _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * The argument goes out as a remote object reference and the answer comes back as a plain
     * boolean, which the local path returns without copying.
     */
    public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                InputStream _inputstream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("isIdentical", true);
                        Util.writeRemoteObject(_os, ejbobject);
                        _inputstream = _invoke(_os);
                        return _inputstream.read_boolean();
                    } catch (ApplicationException _ex) {
                        _inputstream = _ex.getInputStream();
                        String _exName = _inputstream.read_string();
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_inputstream);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantobject == null) continue;
            try {
                // The argument is copied before the servant sees it, so the servant cannot act on
                // the caller's own instance.
                EJBObject ejbobject_copy = (EJBObject) Util.copyObject(ejbobject, _orb());
                return ((EJBObject) servantobject.servant).isIdentical(ejbobject_copy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Besides invokeWorkItemRequest this is the one method with a declared checked exception, so
     * both paths let RemoveException through instead of wrapping it.
     */
    public void remove() throws RemoteException, RemoveException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("remove", true);
                        // There is no result to read, so the reply stream stays null and
                        // _releaseReply receives null.
                        _invoke(_os);
                        return;
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        // Matches the RemoveException repository ID; the exception object follows
                        // the ID in the stream as a value type.
                        if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (RemoveException) _in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                        }
                        // Any other user-exception ID is not part of this interface.
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantobject == null) continue;
            try {
                ((EJBObject) servantobject.servant).remove();
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // The copied exception is rethrown unchanged when it is a RemoveException;
                // anything else goes through wrapException.
                if (exCopy instanceof RemoveException) {
                    throw (RemoveException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * The response travels as a value type; locally the servant is looked up as the
     * services-package JMSWorkItemManager rather than as EJBObject.
     */
    public void handleWorkItemResponse(WorkItemResponse workItemresponse) throws RemoteException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                InputStream _inputstream = null;
                try {
                    try {
                        // The CORBA_2_3 OutputStream cast gives access to write_value for
                        // value-type arguments.
                        OutputStream _os = (OutputStream) _request("handleWorkItemResponse", true);
                        _os.write_value(workItemresponse, workItemResponseClass != null ? workItemResponseClass : (workItemResponseClass = classForName("com.ralnoro.solutions.odcs.client.jms.WorkItemResponse")));
                        _invoke(_os);
                        return;
                    } catch (ApplicationException _ex) {
                        _inputstream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _inputstream.read_string();
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_inputstream);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("handleWorkItemResponse", jmsWorkItemManagerClass != null ? jmsWorkItemManagerClass : (jmsWorkItemManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager")));
            if (servantobject == null) continue;
            try {
                // The servant receives a copy, so it cannot change the caller's response object.
                WorkItemResponse workItemresponse_copy = (WorkItemResponse) Util.copyObject(workItemresponse, _orb());
                ((com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager) servantobject.servant).handleWorkItemResponse(workItemresponse_copy);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Sends three value-type arguments and can fail with the declared ConnectionException, which
     * both paths pass through unwrapped.
     */
    public void invokeWorkItemRequest(ServerID serverID, WorkItemRequest workItemRequest, WorkItemResponseHandler workItemResponseHandler) throws ConnectionException, RemoteException {
        ServantObject servantobject = null;
        do {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        OutputStream _os = (OutputStream) _request("invokeWorkItemRequest", true);
                        // Arguments are written in parameter order, and the server reads them back
                        // in that same order.
                        _os.write_value(serverID, serverIdClass != null ? serverIdClass : (serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID")));
                        _os.write_value(workItemRequest, workItemRequestClass != null ? workItemRequestClass : (workItemRequestClass = classForName("com.ralnoro.solutions.odcs.client.jms.WorkItemRequest")));
                        // The handler is written as a value, so at runtime it must be Serializable
                        // for this cast to succeed.
                        _os.write_value((Serializable) workItemResponseHandler, workItemResponseHandlerClass != null ? workItemResponseHandlerClass : (workItemResponseHandlerClass = classForName("com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler")));
                        _invoke(_os);
                        return;
                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _exName = _in.read_string();
                        // ConnectionException is the only declared user exception; its value
                        // follows the ID in the stream.
                        if (_exName.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0")) {
                            throw (ConnectionException) _in.read_value(connectionExceptionClass != null ? connectionExceptionClass : (connectionExceptionClass = classForName("com.ralnoro.solutions.odcs.client.ConnectionException")));
                        }
                        throw new UnexpectedException(_exName);
                    } catch (RemarshalException _ex) {
                        continue;
                    } finally {
                        _releaseReply(_in);
                    }
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                }
            }
            servantobject = _servant_preinvoke("invokeWorkItemRequest", jmsWorkItemManagerClass != null ? jmsWorkItemManagerClass : (jmsWorkItemManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager")));
            if (servantobject == null) continue;
            try {
                // All three arguments are copied in a single call, so objects shared between them
                // stay shared among the copies.
                Object copies[] = Util.copyObjects(new Object[] { serverID, workItemRequest, workItemResponseHandler }, _orb());
                ((com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager) servantobject.servant).invokeWorkItemRequest((ServerID) copies[0], (WorkItemRequest) copies[1], (WorkItemResponseHandler) copies[2]);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // A ConnectionException from the servant reaches the caller as itself, not wrapped
                // in a RemoteException.
                if (exCopy instanceof ConnectionException) {
                    throw (ConnectionException) exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantobject);
            }
        } while (true);
    }

    /**
     * Class caches used by the ternaries above; they start null, and a concurrent first use at
     * worst repeats the Class.forName lookup.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class serverIdClass;
    static Class workItemRequestClass;
    static Class workItemResponseHandlerClass;
    static Class connectionExceptionClass;
    static Class jmsWorkItemManagerClass;
    static Class workItemResponseClass;
}
