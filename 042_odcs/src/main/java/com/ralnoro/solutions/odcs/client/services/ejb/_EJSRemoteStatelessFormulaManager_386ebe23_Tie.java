/*
 * Serves incoming CORBA requests for a remote formula bean object: it decodes each call, forwards
 * it to target and writes the result or a RemoveException into a reply. _invoke picks a private
 * handler by operation name; the handler reads its arguments in the caller's order, calls target
 * and builds the reply through the ResponseHandler. Handlers for the EJBObject operations (remove,
 * handle, home, primary key and isIdentical) cast target to EJSWrapper, while the formula
 * operations call target directly. Value-type Class objects are loaded once through classForName
 * and cached in static fields that the handlers share. setTarget must run before requests arrive,
 * and the orb field, kept by _set_delegate, decides whether deactivate disconnects.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Map;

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
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessFormulaManager_386ebe23_Tie extends ObjectImpl implements Tie
{

    /**
     * Typed as EJSRemoteStatelessFormulaManager_386ebe23 for the formula calls. The EJBObject
     * handlers cast it to EJSWrapper, and a failed cast reaches the caller as UnknownException.
     * While it is null, every request ends the same way through a NullPointerException.
     */
    private EJSRemoteStatelessFormulaManager_386ebe23 target = null;
    /**
     * Non-null only while a delegate is set; deactivate tests this field.
     */
    private ORB orb = null;
    /**
     * Returned by _ids to list the remote interfaces that the ORB may treat this object as
     * supporting.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FormulaManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * The cast rejects any other Remote type with ClassCastException.
     */
    public void setTarget(Remote target)
    {
        this.target = (EJSRemoteStatelessFormulaManager_386ebe23)target;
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
     * Does nothing when no delegate is set. Otherwise it disconnects and passes null to
     * _set_delegate, which also resets orb.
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
     * Only connects; the orb field is updated through _set_delegate, not from this parameter.
     */
    public void orb(ORB orb)
    {
        orb.connect(this);
    }

    /**
     * Keeps orb in step with the delegate: null clears it, and any other delegate sets it from
     * _orb().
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
     * The home is sent back as a remote reference through writeRemoteObject.
     */
    private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        EJBHome result = ((EJSWrapper)target).getEJBHome();
        OutputStream out = handler.createReply();
        Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * Handle goes out as an abstract interface value, which the receiver may get as a reference or
     * as serialized data.
     */
    private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Handle result = ((EJSWrapper)target).getHandle();
        OutputStream out = handler.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * The primary key has no fixed type, so writeAny encodes it together with its runtime type.
     */
    private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        Object result = ((EJSWrapper)target).getPrimaryKey();
        OutputStream out = handler.createReply();
        Util.writeAny(out, result);
        return out;
    }

    static Class class$javax$ejb$EJBObject;

    private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // Reads the other bean as an object reference of type EJBObject, then lets the wrapper
        // decide whether the two are identical.
        EJBObject _arg0 = (EJBObject)in.read_Object(class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")));
        boolean result = ((EJSWrapper)target).isIdentical(_arg0);
        OutputStream out = handler.createReply();
        out.write_boolean(result);
        return out;
    }

    static Class class$javax$ejb$RemoveException;

    /**
     * Only RemoveException becomes an exception reply here; other throwables go to _invoke and
     * become UnknownException.
     */
    private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        try{
            
            ((EJSWrapper)target).remove();
        }
        catch(RemoveException _exception)
        {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            // The repository id precedes the exception value so the client can match the exception
            // type.
            out.write_string("IDL:javax/ejb/RemoveEx:1.0");
            out.write_value(_exception, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = classForName("javax.ejb.RemoveException")));
            return out;
        }
        // The void call still answers with an empty normal reply.
        OutputStream out = handler.createReply();
        return out;
    }

    /**
     * Java arrays are Serializable, so this cast succeeds for any array or null and selects the
     * write_value overload that takes a Serializable.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * A missing class becomes NoClassDefFoundError, which _invoke wraps in UnknownException.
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

    /**
     * Shared String class cache, filled on first use by whichever handler needs it first.
     */
    static Class class$java$lang$String;

    private OutputStream toFormulaScopeMap(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // Arguments are read in declaration order, String then SecurityContext. The caller writes
        // them in the same order, so reading them in a different order would misread the stream.
        String _arg0 = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
        SecurityContext _arg1 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        Map result = target.toFormulaScopeMap(_arg0, _arg1);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // The Map is cast to Serializable before writing, so a result that is not Serializable
        // throws ClassCastException, and the caller sees it as UnknownException.
        out.write_value((Serializable)result, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = classForName("java.util.Map")));
        return out;
    }

    static Class class$java$util$Map;
    /**
     * Cache for the SecurityContext class, which every formula handler reads as its last argument.
     */
    static Class class$com$sas$svcs$authentication$client$SecurityContext;

    /**
     * Reads a String and a SecurityContext and returns the target's verdict as a bare boolean.
     */
    private OutputStream validateLHSScope(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _arg0 = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
        SecurityContext _arg1 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        boolean result = target.validateLHSScope(_arg0, _arg1);
        OutputStream out = handler.createReply();
        // A primitive boolean is written directly, with no value header or type.
        out.write_boolean(result);
        return out;
    }

    /**
     * Same decoding as validateLHSScope; only the target method called differs.
     */
    private OutputStream validateFormula(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        String _arg0 = (String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
        SecurityContext _arg1 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        boolean result = target.validateFormula(_arg0, _arg1);
        OutputStream out = handler.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * The array classes are cached apart from their element types because read_value and
     * write_value need the array Class itself.
     */
    static Class array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO;
    static Class class$com$sas$solutions$odcs$client$UpdateOptions;

    private OutputStream updateFormulaTargets(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // The "[L...;" form given to Class.forName yields the array class, not the element class.
        FormulaTargetDTO _arg0[] = (FormulaTargetDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO : (array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        UpdateOptions _arg1 = (UpdateOptions)in.read_value(class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")));
        SecurityContext _arg2 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Three arguments are read in order (array, UpdateOptions, SecurityContext), and the
        // returned array is written with the same array type.
        FormulaTargetDTO result[] = target.updateFormulaTargets(_arg0, _arg1, _arg2);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        out.write_value(cast_array(result), array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO : (array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return out;
    }

    static Class class$com$sas$solutions$odcs$client$model$DimensionID;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;

    private OutputStream createFormulaTargets(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // Four arguments are read in this fixed order: DimensionID, FormulaTargetDTO array,
        // CreateOptions, then SecurityContext.
        DimensionID _arg0 = (DimensionID)in.read_value(class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        FormulaTargetDTO _arg1[] = (FormulaTargetDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO : (array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        CreateOptions _arg2 = (CreateOptions)in.read_value(class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")));
        SecurityContext _arg3 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        FormulaTargetDTO result[] = target.createFormulaTargets(_arg0, _arg1, _arg2, _arg3);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // cast_array lets the result array go through the Serializable overload, with the array
        // class as the expected type.
        out.write_value(cast_array(result), array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO : (array$Lcom$sas$solutions$odcs$client$model$FormulaTargetDTO = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return out;
    }

    static Class array$Lcom$sas$solutions$odcs$client$model$FormulaTargetID;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;

    private OutputStream deleteFormulaTarget(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // Although the operation name is singular, the first argument is read as a FormulaTargetID
        // array.
        FormulaTargetID _arg0[] = (FormulaTargetID[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$FormulaTargetID != null ? array$Lcom$sas$solutions$odcs$client$model$FormulaTargetID : (array$Lcom$sas$solutions$odcs$client$model$FormulaTargetID = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
        DeleteOptions _arg1 = (DeleteOptions)in.read_value(class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        SecurityContext _arg2 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.deleteFormulaTarget(_arg0, _arg1, _arg2);
        // No result is returned, so the reply carries nothing beyond a normal completion.
        OutputStream out = handler.createReply();
        return out;
    }

    private OutputStream toFormulaScopeText(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler handler)
        throws Throwable
    {
        // This is the reverse direction of toFormulaScopeMap: a Map and a SecurityContext are
        // read, and a String is written.
        Map _arg0 = (Map)in.read_value(class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = classForName("java.util.Map")));
        SecurityContext _arg1 = (SecurityContext)in.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        String result = target.toFormulaScopeText(_arg0, _arg1);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // The String result is written as a value typed String, using the same cache as the
        // argument reads.
        out.write_value(result, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
        return out;
    }

    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Dispatches on name length and then on equals. For example, "createFormulaTargets" and
     * "updateFormulaTargets" both have 20 characters, so case 20 tests each name in turn, and
     * "validateFormula" shares case 15 with "_get_primaryKey". A new operation needs a case for
     * its name length or it falls through to BAD_OPERATION.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler)
        throws SystemException
    {
        try{
            
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)input;
            switch(method.length())
            {
            case 6: // '\006'
                if(method.equals("remove"))
                    return remove(in, handler);
                break;

            case 11: // '\013'
                if(method.equals("_get_handle"))
                    return _get_handle(in, handler);
                if(method.equals("isIdentical"))
                    return isIdentical(in, handler);
                break;

            case 12: // '\f'
                if(method.equals("_get_EJBHome"))
                    return _get_EJBHome(in, handler);
                break;

            case 15: // '\017'
                if(method.equals("_get_primaryKey"))
                    return _get_primaryKey(in, handler);
                if(method.equals("validateFormula"))
                    return validateFormula(in, handler);
                break;

            case 16: // '\020'
                if(method.equals("validateLHSScope"))
                    return validateLHSScope(in, handler);
                break;

            case 17: // '\021'
                if(method.equals("toFormulaScopeMap"))
                    return toFormulaScopeMap(in, handler);
                break;

            case 18: // '\022'
                if(method.equals("toFormulaScopeText"))
                    return toFormulaScopeText(in, handler);
                break;

            case 19: // '\023'
                if(method.equals("deleteFormulaTarget"))
                    return deleteFormulaTarget(in, handler);
                break;

            case 20: // '\024'
                if(method.equals("createFormulaTargets"))
                    return createFormulaTargets(in, handler);
                if(method.equals("updateFormulaTargets"))
                    return updateFormulaTargets(in, handler);
                break;
            }
            // Reached when no name matches; the catch below rethrows it unchanged.
            throw new BAD_OPERATION();           
        }
        catch(SystemException _exception)
        {
            // CORBA system exceptions pass through unwrapped, so the client sees their real type.
            throw _exception;
        }
        catch(Throwable throwable)
        {
            // All other throwables, including ClassCastException, NullPointerException and
            // NoClassDefFoundError from the handlers, are reported as UnknownException.
            throw new UnknownException(throwable);
        }
    }
}
