/*
 * Client-side CORBA proxy for the ExcelServiceHome remote home, which serves create,
 * getEJBMetaData, getHomeHandle and both remove overloads either in-process or over IIOP. Each of
 * these methods first asks Util.isLocal whether the servant is co-located. If it is, the method
 * obtains the servant through _servant_preinvoke, calls it directly, copies arguments, results and
 * thrown exceptions with Util.copyObject, and pairs the call with _servant_postinvoke. Otherwise
 * the method marshals a request under a fixed operation name, invokes it, unmarshals the reply or
 * a declared exception, and releases the reply stream. CORBA system exceptions become
 * RemoteException, and the Class objects needed for marshalling are loaded lazily into static
 * fields shared by every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _ExcelServiceHome_Stub extends javax.rmi.CORBA.Stub
    implements ExcelServiceHome
{

    /**
     * Holds no state of its own; the connection comes from the delegate inherited from Stub, which
     * must be set before any remote method is called.
     */
    public _ExcelServiceHome_Stub()
    {
    }

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    public ExcelService create()
        throws CreateException, RemoteException
    {
        if(Util.isLocal(this))
        {
            // Servant lives in this VM: call it directly and copy the result.
            ServantObject servantobject = _servant_preinvoke("create", (excelServiceHomeClass != null ? excelServiceHomeClass : (excelServiceHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ExcelServiceHome"))));
            // A null servant means the local fast path cannot be used for this call; the recursive
            // call re-checks isLocal and may then take the remote path below.
            if(servantobject == null)
                return create();
            try
            {
                // The copy gives the caller the same pass-by-value result it would get from a
                // remote call.
                ExcelService excelservice = (ExcelService)Util.copyObject(((ExcelServiceHome)servantobject.servant).create(), _orb());
                return excelservice;
            }
            catch(Throwable throwable)
            {
                // The exception is copied before its type is tested; only the declared
                // CreateException is rethrown as is, and anything else is left to
                // Util.wrapException.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable1 instanceof CreateException)
                    throw (CreateException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            }
            finally
            {
                // Runs on success and on failure, releasing what _servant_preinvoke acquired.
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                // The true flag asks for a reply; its body is an object reference, which
                // read_Object resolves against the ExcelService class so the result can be cast to
                // that interface.
                inputstream = (InputStream)_invoke(_request("create", true));
                ExcelService excelservice1 = (ExcelService)inputstream.read_Object((excelServiceClass != null ? excelServiceClass : (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService"))));
                return excelservice1;
            }
            catch(ApplicationException applicationexception)
            {
                // The reply stream of an ApplicationException starts with the repository ID of the
                // thrown exception. Only the CreateException ID is recognised and its value read
                // next; any other ID becomes an UnexpectedException whose message is that ID.
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException)inputstream.read_value((createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))));
                else
                    throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // The ORB asked for the request to be sent again.
                return create();
            }
            finally
            {
                // Releases the reply stream that was obtained, or null if the invocation failed
                // before one existed.
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            // Converts the CORBA system exception into the matching RemoteException subtype so
            // callers see only the declared exceptions.
            throw Util.mapSystemException(systemexception);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(Util.isLocal(this))
        {
            // The operation name uses the Java-to-IDL getter form for an attribute; the expected
            // type is EJBHome because the method is declared there.
            ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
            if(servantobject == null)
                return getEJBMetaData();
            try
            {
                EJBMetaData ejbmetadata = (EJBMetaData)Util.copyObject(((EJBHome)servantobject.servant).getEJBMetaData(), _orb());
                return ejbmetadata;
            }
            catch(Throwable throwable)
            {
                // RemoteException is the only declared checked exception, so every exception from
                // the servant is copied and passed to Util.wrapException.
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                inputstream = (InputStream)_invoke(_request("_get_EJBMetaData", true));
                // EJBMetaData travels as a value type, so read_value builds a local copy rather
                // than a reference.
                EJBMetaData ejbmetadata1 = (EJBMetaData)inputstream.read_value((ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));
                return ejbmetadata1;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                // No application exception is declared for this operation, so any repository ID
                // found here is reported as unexpected.
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // Resends the request in the same way as create does.
                return getEJBMetaData();
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(Util.isLocal(this))
        {
            ServantObject servantobject = _servant_preinvoke("_get_homeHandle", (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
            if(servantobject == null)
                return getHomeHandle();
            try
            {
                // The handle is copied so the caller never shares the servant's object.
                HomeHandle homehandle = (HomeHandle)Util.copyObject(((EJBHome)servantobject.servant).getHomeHandle(), _orb());
                return homehandle;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                inputstream = (InputStream)_invoke(_request("_get_homeHandle", true));
                // HomeHandle is read as an abstract interface, which lets the reply carry either
                // an object reference or a value.
                HomeHandle homehandle1 = (HomeHandle)inputstream.read_abstract_interface((homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle"))));
                return homehandle1;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                return getHomeHandle();
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(Util.isLocal(this))
        {
            // The overloaded remove operations get names that include the mangled parameter type,
            // so both overloads stay distinct on the wire.
            ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
            if(servantobject == null)
            {
                remove(obj);
                return;
            }
            try
            {
                // The argument is copied before the servant sees it, matching the copy a remote
                // call would make.
                Object obj1 = Util.copyObject(obj, _orb());
                ((EJBHome)servantobject.servant).remove(obj1);
                return;
            }
            catch(Throwable throwable)
            {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable1 instanceof RemoveException)
                    throw (RemoveException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                OutputStream outputstream = _request("remove__java_lang_Object", true);
                // Because the parameter's static type is Object, it is written as a CORBA any; no
                // reply body is read, only exceptions are checked.
                Util.writeAny(outputstream, obj);
                _invoke(outputstream);
                return;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                // Same decoding as in create, with RemoveException as the only recognised
                // exception.
                if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)inputstream.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                else
                    throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                // Resends the request after the ORB asks for remarshalling; it returns only if the
                // new attempt succeeds.
                remove(obj);
                return;
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(Util.isLocal(this))
        {
            ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
            if(servantobject == null)
            {
                remove(handle);
                return;
            }
            try
            {
                // The handle is copied for the servant in the same way as the Object argument of
                // the other overload.
                Handle handle1 = (Handle)Util.copyObject(handle, _orb());
                ((EJBHome)servantobject.servant).remove(handle1);
                return;
            }
            catch(Throwable throwable)
            {
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable1 instanceof RemoveException)
                    throw (RemoveException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
        try
        {
            InputStream inputstream = null;
            try
            {
                OutputStream outputstream = _request("remove__javax_ejb_Handle", true);
                // Handle is an abstract interface type, so it is marshalled with
                // writeAbstractObject rather than as an any.
                Util.writeAbstractObject(outputstream, handle);
                _invoke(outputstream);
                return;
            }
            catch(ApplicationException applicationexception)
            {
                inputstream = (InputStream)applicationexception.getInputStream();
                String s = inputstream.read_string();
                if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)inputstream.read_value((removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                else
                    throw new UnexpectedException(s);
            }
            catch(RemarshalException remarshalexception)
            {
                remove(handle);
                return;
            }
            finally
            {
                _releaseReply(inputstream);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Resolves a class by name for the lazy caches and turns ClassNotFoundException into the
     * unchecked NoClassDefFoundError, so the inline cache expressions need no try block.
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
     * Repository IDs reported through _ids: the home interface first, then EJBHome, which it
     * extends.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ExcelServiceHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Class caches, each filled by the first conditional expression that needs it and reused on
     * later calls by every instance.
     */
    static Class removeExceptionClass = null;
    static Class ejbHomeClass = null;
    static Class ejbMetaDataClass = null;
    static Class homeHandleClass = null;
    static Class excelServiceClass = null;
    static Class createExceptionClass = null;
    /**
     * Has no explicit initialiser but starts as null like the others, so the first local create
     * loads it.
     */
    static Class excelServiceHomeClass;
}
