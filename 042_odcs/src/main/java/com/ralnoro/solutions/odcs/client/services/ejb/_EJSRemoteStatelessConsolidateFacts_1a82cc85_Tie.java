/*
 * Receives remote calls on a bean object that offers two six-argument consolidation operations
 * next to the standard EJBObject operations (home, handle, primary key, isIdentical, remove).
 * _invoke chooses a handler by the length of the operation name and checks it with equals. Each
 * handler decodes its arguments in call order and calls target; the standard operations cast
 * target to EJSWrapper first. The two consolidation handlers return empty replies. setTarget must
 * run before the first request, and orb(ORB), _set_delegate and deactivate manage the ORB
 * connection.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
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
 * Adapts ORB requests to calls on target; the static class caches are shared by every instance.
 */
public class _EJSRemoteStatelessConsolidateFacts_1a82cc85_Tie extends ObjectImpl implements Tie
{
    /**
     * Only setTarget assigns this, and it must do so before the first request, since every handler
     * dereferences it.
     */
    private EJSRemoteStatelessConsolidateFacts_1a82cc85 target = null;
    /**
     * Follows the delegate through _set_delegate, and deactivate acts only while this is non-null.
     */
    private ORB orb = null;

//Constructor
    public _EJSRemoteStatelessConsolidateFacts_1a82cc85_Tie()
    {
    }

    /**
     * Takes no arguments and returns the home as a remote reference.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler) throws Throwable
    {
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream os = handler.createReply();
        Util.writeRemoteObject(os, result);
        return os;
    }

    /**
     * The handle is written as an abstract interface, so it travels as a reference or as a value
     * depending on the object.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler handler) throws Throwable
    {
        Handle result = ((EJSWrapper) target).getHandle();
        OutputStream os = handler.createReply();
        Util.writeAbstractObject(os, result);
        return os;
    }

    /**
     * The primary key has no fixed type, so it is sent as a CORBA any.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler) throws Throwable
    {
        Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream os = handler.createReply();
        Util.writeAny(os, result);
        return os;
    }

    /**
     * Repository ids that _ids reports to the ORB, with this bean's interface listed first.
     */
    private static final String[] _type_ids =
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFacts:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.ConsolidateFacts:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public String[] _ids()
    {
        return _type_ids;
    }

//Methods to be reflected
//consolidateCompressedFacts
//consolidateFacts
//remove

    public OutputStream _invoke(final String methodName, final org.omg.CORBA.portable.InputStream _in, final ResponseHandler handler)
    throws SystemException
    {
        try
        {
            final InputStream in = (InputStream) _in;
            // Names are told apart by length. For example, "consolidateCompressedFacts" has 26
            // characters and "consolidateFacts_" has 17. "_get_handle" and "isIdentical" both have
            // 11, so that case checks both names.
            switch(methodName.length())
            {
            case 12: // _get_EJBHome
                if(methodName.equals("_get_EJBHome"))
                        return _get_EJBHome(in, handler);
		 break;	
		 
            case 11: // _get_handle
                if(methodName.equals("_get_handle"))
                        return _get_handle(in, handler);
                if(methodName.equals("isIdentical"))
                        return isIdentical(in, handler);
                break;

            case 15: // _get_primaryKey
                if(methodName.equals("_get_primaryKey"))
                        return _get_primaryKey(in, handler);
		break;
		
            case 6: // remove
                if(methodName.equals("remove"))
                    return remove(in, handler);


            case 17: // consolidateFacts
                // The name the client sends ends in an underscore, while the handler calls
                // target.consolidateFacts.
                if(methodName.equals("consolidateFacts_"))
                    return consolidateFacts_(in, handler);

            case 26: // consolidateCompressedFacts
                if(methodName.equals("consolidateCompressedFacts"))
                    return consolidateCompressedFacts(in, handler);
                break;
            }
            // Reached when no length case matched or when no equals check matched the name.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // Failures other than system exceptions are wrapped, so an exception from a
            // consolidation call reaches the client as UnknownException.
            throw new UnknownException(throwable);
        }
    }

//_set_delegate
    public void _set_delegate(Delegate delegate)
    {
        // Keeps orb in step with the delegate so that deactivate can tell whether the tie is
        // connected.
        super._set_delegate(delegate);
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Reads six value-type arguments in the caller's order: VCubeID, ServerID, FactSetID, a
     * Collection, a Selector array and a SecurityContext. Reading them in any other order would
     * misread the stream.
     */
    private OutputStream consolidateFacts_(InputStream in, ResponseHandler handler)
    throws Throwable
    {
       VCubeID arg0 = null;
       arg0 = (VCubeID)in.read_value(this.vCubeIdClass != null ? this.vCubeIdClass:(this.vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));

       ServerID arg1 = null;

       arg1 = (ServerID)in.read_value(this.serverIdClass != null ?	this.serverIdClass:(this.serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID")));

       FactSetID arg2 = null;

       arg2 = (FactSetID)in.read_value(this.factSetIdClass != null ? this.factSetIdClass:(this.factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));

       java.util.Collection arg3 = null;

       arg3 = (java.util.Collection)in.read_value(this.collectionClass != null ? this.collectionClass:(this.collectionClass = classForName("java.util.Collection")));

       com.ralnoro.solutions.odcs.client.query.Selector arg4[] = null;

       // The array type is loaded by its binary name in "[L...;" form, because that is the form
       // Class.forName accepts for arrays.
       arg4 = (com.ralnoro.solutions.odcs.client.query.Selector[])in.read_value(this.selectorArrayClass != null ? this.selectorArrayClass:	(this.selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));

       com.ralnoro.svcs.authentication.client.SecurityContext arg5 = null;
       arg5 = (com.ralnoro.svcs.authentication.client.SecurityContext)in.read_value(this.securityContextClass != null ? this.securityContextClass:(this.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
       // The call has no return value, so the reply carries no data.
       target.consolidateFacts(arg0, arg1, arg2, arg3, arg4, arg5);
       OutputStream _out = handler.createReply();
       return _out;
    }

    /**
     * Decodes the same six arguments in the same order as consolidateFacts_ and uses the same
     * class caches; only the target method differs.
     */
    private OutputStream consolidateCompressedFacts(InputStream in, ResponseHandler handler)
    throws Throwable
    {
       VCubeID arg0 = null;
       arg0 = (VCubeID)in.read_value(this.vCubeIdClass != null ? this.vCubeIdClass:(this.vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));

       ServerID arg1 = null;

       arg1 = (ServerID)in.read_value(this.serverIdClass != null ?	this.serverIdClass:(this.serverIdClass = classForName("com.ralnoro.solutions.odcs.client.model.ServerID")));

       FactSetID arg2 = null;

       arg2 = (FactSetID)in.read_value(this.factSetIdClass != null ? this.factSetIdClass:(this.factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));

       java.util.Collection arg3 = null;

       arg3 = (java.util.Collection)in.read_value(this.collectionClass != null ? this.collectionClass:(this.collectionClass = classForName("java.util.Collection")));

       com.ralnoro.solutions.odcs.client.query.Selector arg4[] = null;

       arg4 = (com.ralnoro.solutions.odcs.client.query.Selector[])in.read_value(this.selectorArrayClass != null ? this.selectorArrayClass:	(this.selectorArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));

       com.ralnoro.svcs.authentication.client.SecurityContext arg5 = null;
       arg5 = (com.ralnoro.svcs.authentication.client.SecurityContext)in.read_value(this.securityContextClass != null ? this.securityContextClass:(this.securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
       // An exception from this call is not written as an exception reply; it reaches _invoke and
       // goes back as UnknownException.
       target.consolidateCompressedFacts(arg0, arg1, arg2, arg3, arg4, arg5);
       OutputStream _out = handler.createReply();
       return _out;
    }

    /**
     * Changes ClassNotFoundException into NoClassDefFoundError, so the cached lookups need no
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
        // Does nothing once orb is null, so a repeat call is harmless.
        if(orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return (Remote)target;
    }

    /**
     * Reads the other object as a reference and writes back the boolean result of the wrapper's
     * comparison with this bean.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        EJBObject arg0 = null;
        {
            arg0 = (javax.ejb.EJBObject) in.read_Object( this.ejbObjectClass != null ? this.ejbObjectClass: (this.ejbObjectClass = classForName("javax.ejb.EJBObject")));
        }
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
        // Connecting the tie to the given ORB lets it receive requests through _invoke.
        orbref.connect(this);
    }

    /**
     * RemoveException is declared, so it goes back as an exception reply headed by its repository
     * id; other failures reach _invoke.
     */
    private OutputStream remove(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        try {
            ((EJSWrapper) target).remove();
            OutputStream _out = handler.createReply();
            return _out;
        }
        catch( javax.ejb.RemoveException _ex ) {
            final String _id = "IDL:javax/ejb/RemoveEx:1.0";
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(_ex, this.removeExceptionClass != null ? this.removeExceptionClass:(this.removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
    }

    public void setTarget(Remote targetParam) {
        // The cast throws ClassCastException when given any other Remote type.
        target = (EJSRemoteStatelessConsolidateFacts_1a82cc85)targetParam;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches, each filled on first use; a concurrent first use may repeat a lookup but
     * stores the same Class.
     */
    static Class removeExceptionClass;

    static Class ejbObjectClass;

    static Class vCubeIdClass;

    static Class serverIdClass;

    static Class factSetIdClass;

    static Class collectionClass;

    static Class selectorArrayClass;

    static Class securityContextClass;
}
