/*
 * Receives remote RMI-IIOP calls for one bean object and forwards them to a target object. The ORB
 * calls _invoke with an operation name. _invoke chooses a private handler from one character of
 * that name and checks the full name with equals. The handler reads the arguments from the input
 * stream, calls target, and fills in a reply taken from the ResponseHandler. setTarget must run
 * before the first request, and the tie gets calls only after orb(ORB) has connected it;
 * deactivate disconnects it and clears the delegate and the orb field.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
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

/**
 * Adapts ORB requests to calls on target; the fields and class caches below are its only state.
 */
public class _EJSRemoteStatelessCacheUpdateManager_58e6cddb_Tie extends ObjectImpl implements Tie
{
    /**
     * Only setTarget assigns this, and every handler dereferences it, so setTarget is a
     * precondition for any request.
     */
    private EJSRemoteStatelessCacheUpdateManager_58e6cddb target = null;
    /**
     * Tracks the delegate: _set_delegate stores the delegate's ORB here or null, and deactivate
     * acts only while this is non-null.
     */
    private ORB orb = null;

//Constructor
    public _EJSRemoteStatelessCacheUpdateManager_58e6cddb_Tie()
    {
    }

    /**
     * Getter methods are reached under "_get_" names; the stream is unused because the operation
     * takes no arguments, and the home goes back as a remote reference.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler) throws Throwable
    {
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream os = handler.createReply();
        Util.writeRemoteObject(os, result);
        return os;
    }

    /**
     * The handle is written as an abstract interface, so the stream sends it either as a reference
     * or as a serialized value, whichever fits the object.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler handler) throws Throwable
    {
        Handle result = ((EJSWrapper) target).getHandle();
        OutputStream os = handler.createReply();
        Util.writeAbstractObject(os, result);
        return os;
    }

    /**
     * The primary key has no fixed type, so it is written as a CORBA any.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler) throws Throwable
    {
        Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream os = handler.createReply();
        Util.writeAny(os, result);
        return os;
    }

    /**
     * Repository ids that _ids reports to the ORB for this object, with this bean's own interface
     * listed first.
     */
    private static final String[] _type_ids =
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.CacheUpdateManager:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public String[] _ids()
    {
        return _type_ids;
    }

//Methods to be reflected
//fireEvents

    public OutputStream _invoke(final String methodName, final org.omg.CORBA.portable.InputStream _in, final ResponseHandler handler)
    throws SystemException
    {
        try
        {
            final InputStream in = (InputStream) _in;
            // Each of the six operations has a different letter at index 5, for example 'v' in
            // "fireEvents" and 'n' in "isIdentical". The equals checks still reject other names
            // that share a letter. A name shorter than six characters throws
            // StringIndexOutOfBoundsException, which the Throwable catch reports as
            // UnknownException.
            switch(methodName.charAt(5))
            {
            case 69: // E
                if(methodName.equals("_get_EJBHome"))
                    return _get_EJBHome(in, handler);
                break;

            case 101: // e
                if(methodName.equals("remove"))
                    return remove(in, handler);
                break;

            case 104: // h
                if(methodName.equals("_get_handle"))
                    return _get_handle(in, handler);
                break;

            case 110: // n
                if(methodName.equals("isIdentical"))
                    return isIdentical(in, handler);
                break;

            case 112: // p
                if(methodName.equals("_get_primaryKey"))
                    return _get_primaryKey(in, handler);
                break;

            case 118: // v
                if(methodName.equals("fireEvents"))
                    return fireEvents(in, handler);
                break;
            }
            // Reached for a name whose letter matched no case or whose full text did not match.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            // System exceptions, including the BAD_OPERATION above, pass through unchanged so the
            // client sees their real status.
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // Any other failure from a handler or from target is wrapped so the ORB can return it
            // as a system exception.
            throw new UnknownException(throwable);
        }
    }

    /**
     * Reads a String and then a List as value types, in the order the caller wrote them, calls
     * target, and returns an empty reply because the call has no result.
     */
    private OutputStream fireEvents(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        java.lang.String arg0 = null;
        // The Class is looked up on first use and kept in the static field. Two threads that
        // arrive first together may both look it up, but they store the same Class.
        arg0 = (java.lang.String) in.read_value(this.stringClass != null ? this.stringClass:(this.stringClass = classForName("java.lang.String")));
        java.util.List arg1 = null;
        arg1 = (java.util.List) in.read_value(this.listClass != null ? this.listClass:(this.listClass = classForName("java.util.List")));
        // Any exception thrown by target here reaches _invoke and goes back as UnknownException,
        // because this handler builds no exception reply.
        target.fireEvents(arg0, arg1);
        OutputStream _out = handler.createReply();
        return _out;
    }


//_set_delegate
    public void _set_delegate(Delegate delegate)
    {
        // Keeps orb in step with the delegate so that deactivate can tell whether the tie is still
        // connected.
        super._set_delegate(delegate);
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Turns a missing class into an Error, so the lazy lookups in the handlers need no
     * checked-exception handling.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

//deactivate
    public void deactivate() {
        // Because _set_delegate(null) clears orb, a second call finds orb null and does nothing.
        if(orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return (Remote)target;
    }

    private OutputStream isIdentical(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        javax.ejb.EJBObject arg0 = null;
        // The argument arrives as an object reference, not a value, and the wrapper compares it
        // with this bean.
        arg0 = (javax.ejb.EJBObject) in.read_Object(this.ejbObjectClass != null ? this.ejbObjectClass:(this.ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean arg1_ = ((EJSWrapper) target).isIdentical(arg0);
        OutputStream _out = handler.createReply();
        _out.write_boolean(arg1_);
        return _out;
    }

    public ORB orb()
    {
        return _orb();
    }

    public void orb(final ORB orbref)
    {
        orbref.connect(this);
    }

    private OutputStream remove(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        // RemoveException is a declared application exception, so it goes back in an exception
        // reply and never reaches _invoke.
        try {
            ((EJSWrapper) target).remove();
            OutputStream _out = handler.createReply();
            return _out;
        }
        catch( javax.ejb.RemoveException _ex ) {
            // The repository id is written before the serialized exception so the client can
            // choose the exception type before it reads the value.
            final String _id = "IDL:javax/ejb/RemoveEx:1.0";
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(_ex, this.removeExceptionClass != null ? this.removeExceptionClass:(this.removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
    }

    public void setTarget(Remote targetParam) {
        // The cast throws ClassCastException when given any other Remote type.
        target = (EJSRemoteStatelessCacheUpdateManager_58e6cddb)targetParam;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches filled on first use and shared by every instance of this class.
     */
    static Class removeExceptionClass;

    static Class listClass;

    static Class stringClass;

    static Class ejbObjectClass;
}
