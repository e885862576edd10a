/*
 * Acts as the server-side CORBA tie for a remote stateless finder bean. The ORB hands each
 * incoming request to _invoke, which picks a private handler by operation name. Each handler
 * unmarshals its arguments from the input stream in declared order, calls the matching method on
 * the target, and writes the result or a user exception into a reply stream made by the
 * ResponseHandler. setTarget must run before any request is served. orb(ORB) connects this object,
 * and _set_delegate caches the ORB so deactivate can later disconnect it. Class objects needed for
 * value marshalling are loaded lazily into static fields shared by every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.io.Serializable;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extends ObjectImpl to get the delegate machinery that _orb and _set_delegate rely on, and
 * implements Tie so the ORB can route calls to a Remote target.
 */
public class _EJSRemoteStatelessVCubeFinder_7e495fc5_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl
    implements javax.rmi.CORBA.Tie
{

    /**
     * Leaves target and orb null, so setTarget and orb(ORB) must both follow before a request can
     * be handled.
     */
    public _EJSRemoteStatelessVCubeFinder_7e495fc5_Tie()
    {
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    public void deactivate()
    {
        // Tests the orb field cached by _set_delegate rather than calling _orb(), so the method
        // does nothing if no delegate was ever set; clearing the delegate afterwards also nulls
        // orb, which makes a second call a no-op.
        if(orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public org.omg.CORBA.ORB orb()
    {
        // Goes through the delegate each time, unlike deactivate, which relies on the cached
        // field.
        return _orb();
    }

    public void orb(org.omg.CORBA.ORB orb1)
    {
        // Connecting registers this object with the given ORB; that registration is what supplies
        // the delegate and, through _set_delegate, fills the cached orb field.
        orb1.connect(this);
    }

    public void setTarget(java.rmi.Remote remote)
    {
        // The cast throws ClassCastException for any Remote that is not the finder wrapper type,
        // and every business handler below calls through this field.
        target = (EJSRemoteStatelessVCubeFinder_7e495fc5)remote;
    }

    public java.rmi.Remote getTarget()
    {
        return target;
    }

    /**
     * Picks a handler by switching on the operation name's length, then comparing exact names
     * within that length; for example "findVCubesByCode" has 16 characters, lands in case 16 and
     * matches on the first equals test.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, org.omg.CORBA.portable.ResponseHandler responsehandler)
        throws org.omg.CORBA.SystemException
    {
        try
        {
            // The CORBA_2_3 stream is required because the handlers call read_value with an
            // expected class.
            org.omg.CORBA_2_3.portable.InputStream _inputStream = (org.omg.CORBA_2_3.portable.InputStream) inputstream;
            // Operations are dispatched on name length first, then on the exact name
            switch(s.length())
            {
            case 6:
                if(s.equals("remove"))
                    return remove(_inputStream, responsehandler);
                break;

            case 9:
                if(s.equals("getVCubes"))
                    return getVCubes(_inputStream, responsehandler);
                break;

            case 10:
                if(s.equals("findVCubes"))
                    return findVCubes(_inputStream, responsehandler);
                break;

            case 11:
                if(s.equals("_get_handle"))
                    return _get_handle(_inputStream, responsehandler);
                if(s.equals("isIdentical"))
                    return isIdentical(_inputStream, responsehandler);
                break;

            case 12:
                if(s.equals("_get_EJBHome"))
                    return _get_EJBHome(_inputStream, responsehandler);
                break;

            case 15:
                if(s.equals("_get_primaryKey"))
                    return _get_primaryKey(_inputStream, responsehandler);
                break;

            case 16:
                if(s.equals("findVCubesByCode"))
                    return findVCubesByCode(_inputStream, responsehandler);
                if(s.equals("getLocalizations"))
                    return getLocalizations(_inputStream, responsehandler);
                break;

            case 17:
                if(s.equals("getPropertyValues"))
                    return getPropertyValues(_inputStream, responsehandler);
                break;

            case 19:
                if(s.equals("getActiveVCubeCodes"))
                    return getActiveVCubeCodes(_inputStream, responsehandler);
                break;

            case 25:
                if(s.equals("findVCubeComponentHolders"))
                    return findVCubeComponentHolders(_inputStream, responsehandler);
                break;

            default:
                break;
            }
            // Unmatched names and lengths fall through to here; BAD_OPERATION is a
            // SystemException, so the first catch rethrows it unchanged.
            throw new BAD_OPERATION();
        }
        catch(SystemException systemexception)
        {
            // System exceptions are passed straight to the ORB so the client sees the original
            // CORBA error.
            throw systemexception;
        }
        catch(Throwable throwable)
        {
            // Any other throwable, including checked exceptions a handler does not map to a reply,
            // reaches the client wrapped in UnknownException.
            throw new UnknownException(throwable);
        }
    }

    private OutputStream remove(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // RemoveException is the only checked exception turned into a user-exception reply here;
        // anything else thrown by remove propagates to _invoke.
        try
        {
            ((EJSWrapper) target).remove();
        }
        catch (RemoveException e)
        {
            String repoId = "IDL:javax/ejb/RemoveEx:1.0";
            // An exception reply carries the repository ID string first and then the exception as
            // a value, so the client can identify and rebuild it.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out.write_string(repoId);
            // The class is looked up once and cached in a static field; later calls reuse the
            // stored reference.
            out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
        // remove returns nothing, so a normal reply is sent with an empty body.
        OutputStream _outputStream = handler.createReply();
        return _outputStream;
    }

    private OutputStream _get_EJBHome(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        EJSWrapper wrapper = (EJSWrapper) target;
        EJBHome result = wrapper.getEJBHome();
        OutputStream _outputStream = handler.createReply();
        // The home is written as a remote object reference rather than by value.
        Util.writeRemoteObject(_outputStream, result);
        return _outputStream;
    }

    private OutputStream _get_handle(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        EJSWrapper wrapper = (EJSWrapper) target;
        javax.ejb.Handle result = wrapper.getHandle();
        OutputStream _outputStream = handler.createReply();
        // writeAbstractObject is used because the handle's static type is an interface, and the
        // method lets the runtime choose between reference and value encoding.
        Util.writeAbstractObject(_outputStream, result);
        return _outputStream;
    }

    private OutputStream _get_primaryKey(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        EJSWrapper wrapper = (EJSWrapper) target;
        Object result = wrapper.getPrimaryKey();
        OutputStream _outputStream = handler.createReply();
        // The key is written as an any because its static type is Object, so the type code travels
        // with the value.
        Util.writeAny(_outputStream, result);
        return _outputStream;
    }

    private OutputStream isIdentical(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        EJSWrapper wrapper = (EJSWrapper) target;
        // Reading with the EJBObject class lets the stream return a stub of that type for the
        // incoming reference.
        javax.ejb.EJBObject arg0_ = (javax.ejb.EJBObject)_inputStream.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        boolean result = wrapper.isIdentical(arg0_);
        OutputStream _outputStream = handler.createReply();
        // The comparison result is sent back as a single CORBA boolean.
        _outputStream.write_boolean(result);
        return _outputStream;
    }

    private OutputStream getVCubes(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Arguments must be read in the same order the client wrote them, matching the remote
        // method's parameter order; swapping two reads would deserialize data into the wrong type.
        com.ralnoro.solutions.odcs.client.model.Locator arg0_ = (com.ralnoro.solutions.odcs.client.model.Locator)_inputStream.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg1_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        VCubeDTO result[] = target.getVCubes(arg0_, arg1_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // __array only casts the array to Serializable so the write_value overload that takes an
        // expected class can be used.
        _outputStream.write_value(__array(result), vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
        return _outputStream;
    }

    private OutputStream getActiveVCubeCodes(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        com.ralnoro.svcs.authentication.client.SecurityContext arg0_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // The SecurityContext is this operation's only argument.
        Set result = target.getActiveVCubeCodes(arg0_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // If the target returns a Set implementation that is not Serializable, this cast throws
        // ClassCastException, which _invoke wraps in UnknownException.
        _outputStream.write_value((Serializable)result, setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
        return _outputStream;
    }

    private OutputStream findVCubes(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Takes an array of ids, then a Locator and a SecurityContext, in that order.
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0_[] = (com.ralnoro.solutions.odcs.client.model.VCubeID[])_inputStream.read_value(vCubeIdArrayClass != null ? vCubeIdArrayClass : (vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1_ = (com.ralnoro.solutions.odcs.client.model.Locator)_inputStream.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        VCubeDTO result[] = target.findVCubes(arg0_, arg1_, arg2_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        _outputStream.write_value(__array(result), vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
        return _outputStream;
    }

    private OutputStream findVCubeComponentHolders(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Same three-argument layout as findVCubes; only the result type differs.
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0_[] = (com.ralnoro.solutions.odcs.client.model.VCubeID[])_inputStream.read_value(vCubeIdArrayClass != null ? vCubeIdArrayClass : (vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1_ = (com.ralnoro.solutions.odcs.client.model.Locator)_inputStream.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        VCubeComponentDTOHolder result[] = target.findVCubeComponentHolders(arg0_, arg1_, arg2_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // The expected class passed here is the holder array type, so the client reads the reply
        // with the same type.
        _outputStream.write_value(__array(result), vCubeComponentDTOHolderArrayClass != null ? vCubeComponentDTOHolderArrayClass : (vCubeComponentDTOHolderArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;")));
        return _outputStream;
    }

    private OutputStream getLocalizations(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Unlike the array-based finders, this reads one VCubeID followed by an array of LocaleID
        // values.
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0_ = (com.ralnoro.solutions.odcs.client.model.VCubeID)_inputStream.read_value(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        com.ralnoro.solutions.odcs.client.model.LocaleID arg1_[] = (com.ralnoro.solutions.odcs.client.model.LocaleID[])_inputStream.read_value(localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        Localization result[] = target.getLocalizations(arg0_, arg1_, arg2_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        _outputStream.write_value(__array(result), localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
        return _outputStream;
    }

    private OutputStream getPropertyValues(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Reads a single VCubeID, then the Locator and SecurityContext.
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0_ = (com.ralnoro.solutions.odcs.client.model.VCubeID)_inputStream.read_value(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1_ = (com.ralnoro.solutions.odcs.client.model.Locator)_inputStream.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        VCubePropertyValueDTO result[] = target.getPropertyValues(arg0_, arg1_, arg2_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        _outputStream.write_value(__array(result), vCubePropertyValueDtoArrayClass != null ? vCubePropertyValueDtoArrayClass : (vCubePropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;")));
        return _outputStream;
    }

    private OutputStream findVCubesByCode(InputStream _inputStream, ResponseHandler handler)
        throws Throwable
    {
        // Codes arrive as a String array sent by value, followed by the Locator and
        // SecurityContext.
        String arg0_[] = (String[])_inputStream.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1_ = (com.ralnoro.solutions.odcs.client.model.Locator)_inputStream.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2_ = (com.ralnoro.svcs.authentication.client.SecurityContext)_inputStream.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        VCubeDTO result[] = target.findVCubesByCode(arg0_, arg1_, arg2_);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        _outputStream.write_value(__array(result), vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
        return _outputStream;
    }

    public String[] _ids()
    {
        // The ORB uses these repository IDs to answer type queries about this object; the order of
        // the static array is preserved.
        return _type_ids;
    }

    public void _set_delegate(Delegate delegate1)
    {
        // The superclass stores the delegate first so that _orb() can resolve through it on the
        // next line.
        super._set_delegate(delegate1);
        // The cached orb is kept in step with the delegate, which is what deactivate checks.
        if(delegate1 != null)
            orb = _orb();
        else
            orb = null;
    }

    private java.io.Serializable __array(Object obj)
    {
        // Any Java array is Serializable, so this cast succeeds for every array the handlers pass,
        // and also for null.
        return (java.io.Serializable)obj;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError; inside a handler, _invoke's Throwable
     * catch turns it into UnknownException for the client.
     */
    static Class loadClass(String s)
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
     * Set only by setTarget; the remove and getter handlers further cast it to EJSWrapper to reach
     * the container methods.
     */
    private EJSRemoteStatelessVCubeFinder_7e495fc5 target;
    /**
     * Mirrors the delegate's ORB and is null whenever no delegate is set.
     */
    private org.omg.CORBA.ORB orb;
    /**
     * Lists the interfaces this object claims to support, returned by _ids.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.VCubeFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    /**
     * These class caches are read and written without synchronization, so concurrent first calls
     * may each run Class.forName; both assignments then store the same Class object from the same
     * loader.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class vCubeIdArrayClass;
    static Class locatorClass;
    static Class securityContextClass;
    static Class vCubeComponentDTOHolderArrayClass;
    static Class vCubeDtoArrayClass;
    static Class stringArrayClass;
    static Class setClass;
    static Class vCubeIdClass;
    static Class vCubePropertyValueDtoArrayClass;
    static Class localeIdArrayClass;
    static Class localizationArrayClass;

}
