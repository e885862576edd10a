/*
 * Receives remote calls on a home object: create, which returns a ConsolidateFacts object, the two
 * remove overloads, and the metadata and home-handle getters. _invoke chooses a handler by the
 * length of the operation name and checks it with equals. Each handler decodes its argument from
 * the input stream, calls target, and builds either a normal reply or an exception reply. The
 * overloaded remove arrives under names that carry the parameter type. setTarget must run before
 * any request; orb(ORB), _set_delegate and deactivate manage the ORB connection.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.Remote;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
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
 * Adapts ORB requests to calls on the home target; its state is target, orb and the static class
 * caches.
 */
public class _EJSRemoteStatelessConsolidateFactsHome_1a82cc85_Tie extends ObjectImpl implements Tie
{
    /**
     * Handlers call this directly without a cast, so it must be set through setTarget before the
     * first request.
     */
    private EJSRemoteStatelessConsolidateFactsHome_1a82cc85 target = null;
    private ORB orb = null;

//Constructor
    public _EJSRemoteStatelessConsolidateFactsHome_1a82cc85_Tie()
    {
    }

    /**
     * The metadata is written as a serializable value type, so its class is looked up once and
     * cached for the write.
     */
    private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler handler) throws Throwable
    {
        EJBMetaData result = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        os.write_value((java.io.Serializable)result, ejbMetaDataClass != null ? ejbMetaDataClass: (ejbMetaDataClass =     classForName("javax.ejb.EJBMetaData")));
        return (OutputStream)os;
    }

    /**
     * The home handle is written as an abstract interface, so the stream sends it as a reference
     * or as a value depending on the object.
     */
    private OutputStream _get_homeHandle(InputStream in, ResponseHandler handler) throws Throwable
    {
        HomeHandle result = target.getHomeHandle();
        OutputStream os = handler.createReply();
        Util.writeAbstractObject(os, result);
        return os;
    }

    /**
     * Repository ids that _ids reports to the ORB, with the home interface listed first.
     */
    private static final String[] _type_ids =
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFactsHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    public String[] _ids()
    {
        return _type_ids;
    }

//Methods to be reflected
//create
//remove (javax.ejb.Handle)
//remove (java.lang.Object)

    public OutputStream _invoke(final String methodName, final org.omg.CORBA.portable.InputStream _in, final ResponseHandler handler)
    throws SystemException
    {
        try
        {
            final InputStream in = (InputStream) _in;
            // Operation names are told apart by length: "_get_EJBMetaData" has 16 characters and
            // "_get_homeHandle" has 15. Both remove names have 24, so that case checks each of
            // them.
            switch(methodName.length())
            {
            case 16: // EJBMetaData
                if(methodName.equals("_get_EJBMetaData"))
                    return _get_EJBMetaData(in, handler);
                break;

            case 15: // homeHandle
                if(methodName.equals("_get_homeHandle"))
                    return _get_homeHandle(in, handler);
                break;

            case 6: // create
                if(methodName.equals("create"))
                    return create(in, handler);

            // The parameter type is part of the name, so "remove__java_lang_Object" and
            // "remove__javax_ejb_Handle" reach different handlers even though target has a remove
            // for each.
            case 24: // remove(java.lang.Object), remove(javax.ejb.Handle)
                if(methodName.equals("remove__java_lang_Object"))
                    return remove__java_lang_Object(in, handler);
                if(methodName.equals("remove__javax_ejb_Handle"))
                    return remove__javax_ejb_Handle(in, handler);
                break;
            }
            // Reached when no case matched the length or no equals check matched the name.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // Failures other than system exceptions, including a null target, go back to the
            // client as UnknownException.
            throw new UnknownException(throwable);
        }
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
     * Takes no arguments. On success it returns the new object as a remote reference; a
     * CreateException becomes an exception reply that carries its repository id.
     */
    private OutputStream create(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        try
        {
            ConsolidateFacts arg0_ = target.create();
            OutputStream _out = handler.createReply();
            Util.writeRemoteObject(_out, arg0_);
            return _out;
        }
        catch( javax.ejb.CreateException _ex )
        {
            // The id is written before the exception value so the client can choose the exception
            // class before it decodes the value.
            final String _id = "IDL:javax/ejb/CreateEx:1.0";
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(_ex, this.createExceptionClass != null ? this.createExceptionClass:(this.createExceptionClass = classForName("javax.ejb.CreateException")));
            return _out;
        }
    }

    static Class createExceptionClass;

    /**
     * Changes ClassNotFoundException into NoClassDefFoundError, so the lazy class lookups in the
     * handlers throw no checked exception.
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
        // Does nothing once orb is null, so repeat calls are harmless.
        if(orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public Remote getTarget() {
        return (Remote)target;
    }

    public ORB orb()
    {
        return _orb();
    }

    public void orb(final ORB orbref)
    {
        // Connecting the tie to the given ORB lets that ORB deliver requests to _invoke.
        orbref.connect(this);
    }

    private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        java.lang.Object arg0 = null;
        // The key can be of any type, so it is read from a CORBA any. It is read before the try,
        // so a decoding failure reaches _invoke as UnknownException and not the RemoveException
        // path.
        arg0 = (java.lang.Object) Util.readAny(in);
        try {
            target.remove(arg0);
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

    private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        javax.ejb.Handle arg0 = null;
        // The handle is read as an abstract interface, the same form _get_homeHandle uses to write
        // a home handle.
        arg0 = (javax.ejb.Handle) in.read_abstract_interface(this.handleClass != null ? this.handleClass:(this.handleClass = classForName("javax.ejb.Handle")));
        try {
            target.remove(arg0);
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
        // The cast throws ClassCastException for any other Remote type.
        target = (EJSRemoteStatelessConsolidateFactsHome_1a82cc85)targetParam;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Class caches filled on first use by the handlers and shared by every instance.
     */
    static Class handleClass;

    static Class removeExceptionClass;

    static Class ejbMetaDataClass;
}
