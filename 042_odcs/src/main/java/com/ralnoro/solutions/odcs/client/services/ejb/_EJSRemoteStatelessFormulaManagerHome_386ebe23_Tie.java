/*
 * Serves incoming CORBA requests for a bean home object. Each request is decoded, the matching
 * method is called on the object held in target, and the result or a checked exception is written
 * into a reply. _invoke is the only entry point: it picks a private handler by operation name, and
 * that handler reads its arguments, calls target and asks the ResponseHandler for a normal or an
 * exception reply. setTarget must run before any request arrives, because every handler
 * dereferences target. The orb field follows the delegate and is what deactivate checks before
 * disconnecting.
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
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessFormulaManagerHome_386ebe23_Tie extends ObjectImpl implements Tie
{

    /**
     * Every handler forwards to this object. It is null until setTarget runs, so a request before
     * then causes a NullPointerException, which _invoke wraps in UnknownException.
     */
    private EJSRemoteStatelessFormulaManagerHome_386ebe23 target = null;
    /**
     * Kept in step with the delegate by _set_delegate, so a non-null value means the object is
     * connected.
     */
    private ORB orb = null;
    /**
     * Returned by _ids to tell the ORB which remote interfaces this object answers to.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * The cast throws ClassCastException for any other Remote type, so only an
     * EJSRemoteStatelessFormulaManagerHome_386ebe23 can be bound.
     */
    public void setTarget(Remote target)
    {
        this.target = (EJSRemoteStatelessFormulaManagerHome_386ebe23)target;
    }

    public Remote getTarget()
    {
        return target;
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    /**
     * Does nothing when no delegate is set, so a second call is harmless. Otherwise it disconnects
     * and clears the delegate, which also resets orb to null.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public ORB orb()
    {
        return _orb();
    }

    /**
     * The orb field is not assigned here; it changes only when _set_delegate runs.
     */
    public void orb(ORB orb)
    {
        orb.connect(this);
    }

    /**
     * A null delegate, as passed by deactivate, clears orb; any other delegate makes orb the ORB
     * that the delegate reports.
     */
    public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Caches the EJBMetaData Class on its first lookup through classForName; later calls reuse the
     * cached value.
     */
    static Class class$javax$ejb$EJBMetaData;

    private OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        EJBMetaData result = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // The ternary loads the expected-type Class only while the cache field is null, then
        // stores it for reuse.
        out.write_value((Serializable)result, class$javax$ejb$EJBMetaData != null ? class$javax$ejb$EJBMetaData : (class$javax$ejb$EJBMetaData = classForName("javax.ejb.EJBMetaData")));
        return out;
    }

    private OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        HomeHandle result = target.getHomeHandle();
        OutputStream out = handler.createReply();
        // Handle is written as an abstract interface, so the receiver may get either a reference
        // or a serialized value.
        Util.writeAbstractObject(out, result);
        return out;
    }

    static Class class$javax$ejb$CreateException;

    /**
     * A CreateException from target.create() becomes a user exception reply. Any other throwable
     * escapes to _invoke.
     */
    private OutputStream create(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        FormulaManager result;
        try{
            
            result = target.create();
        }
        catch(CreateException _exception)
        {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            // The exception's repository id is written before its value so the client can tell
            // which exception was raised.
            out.write_string("IDL:javax/ejb/CreateEx:1.0");
            out.write_value(_exception, class$javax$ejb$CreateException != null ? class$javax$ejb$CreateException : (class$javax$ejb$CreateException = classForName("javax.ejb.CreateException")));
            return out;
        }
        OutputStream out = handler.createReply();
        // The new bean is returned as a remote object reference rather than as a copy.
        Util.writeRemoteObject(out, result);
        return out;
    }

    static Class class$javax$ejb$Handle;
    static Class class$javax$ejb$RemoveException;

    private OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // The argument is read as an abstract interface of type Handle, and it must be read before
        // the call.
        Handle _arg0 = (Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = classForName("javax.ejb.Handle")));
        try{
            
            target.remove(_arg0);
        }
        catch(RemoveException _exception)
        {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out.write_string("IDL:javax/ejb/RemoveEx:1.0");
            out.write_value(_exception, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = classForName("javax.ejb.RemoveException")));
            return out;
        }
        // A void call still needs an empty normal reply to tell the caller that it completed.
        OutputStream out = handler.createReply();
        return out;
    }

    private OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // readAny decodes a value of any type, which matches remove(Object).
        Object _arg0 = Util.readAny(in);
        try{
            
            target.remove(_arg0);
        }
        catch(RemoveException _exception)
        {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out.write_string("IDL:javax/ejb/RemoveEx:1.0");
            out.write_value(_exception, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = classForName("javax.ejb.RemoveException")));
            return out;
        }
        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which _invoke then wraps
     * in UnknownException.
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

    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Dispatches on name length first and only then compares the names. For example,
     * "remove__javax_ejb_Handle" has length 24, fails the first equals in case 24 and matches the
     * second. A name that matches no case falls through to BAD_OPERATION.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler)
        throws SystemException
    {
        try{
            
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)input;
            switch(method.length())
            {
            case 6: // '\006'
                if(method.equals("create"))
                    return create(in, handler);
                break;

            case 15: // '\017'
                if(method.equals("_get_homeHandle"))
                    return _get_homeHandle(in, handler);
                break;

            case 16: // '\020'
                if(method.equals("_get_EJBMetaData"))
                    return _get_EJBMetaData(in, handler);
                break;

            case 24: // '\030'
                if(method.equals("remove__java_lang_Object"))
                    return remove__java_lang_Object(in, handler);
                if(method.equals("remove__javax_ejb_Handle"))
                    return remove__javax_ejb_Handle(in, handler);
                break;
            }
            throw new BAD_OPERATION();           
        }
        catch(SystemException _exception)
        {
            // CORBA system exceptions, including the BAD_OPERATION thrown above, pass through
            // unchanged.
            throw _exception;
        }
        catch(Throwable throwable)
        {
            // Any other throwable, such as a runtime exception from target, is wrapped as
            // UnknownException so the ORB can report it to the caller.
            throw new UnknownException(throwable);
        }
    }
}
