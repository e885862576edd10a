/*
 * Client-side RMI-IIOP proxy for the LocaleManagerHome interface, turning each home call into
 * either a CORBA request or a direct call on a servant in the same process. Each method first asks
 * Util.isLocal whether the target is co-located. If it is not, the method builds a request under
 * the operation's IDL name, marshals any argument, invokes it, unmarshals the reply and maps CORBA
 * exceptions to Java ones. If it is, the method gets the servant from _servant_preinvoke, calls it
 * directly, copies arguments, results and exceptions with Util.copyObject to keep pass-by-value
 * semantics, and ends with _servant_postinvoke. The static Class fields are lazy caches filled by
 * classForName and shared by all methods.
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _LocaleManagerHome_Stub extends Stub implements LocaleManagerHome
{
    /**
     * Repository IDs this proxy reports: the most derived interface first, then EJBHome, which the
     * ORB can match when the reference is narrowed or type-checked.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Each Class cache below starts null and is filled on first use by the ternary at its call
     * site; concurrent first calls may each run the lookup before one assignment lands.
     */
    static Class removeExceptionClass; /* synthetic field */
    static Class ejbHomeClass; /* synthetic field */
    static Class ejbMetaDataClass; /* synthetic field */
    static Class homeHandleClass; /* synthetic field */
    static Class localManagerClass; /* synthetic field */
    static Class createExceptionClass; /* synthetic field */
    static Class localManagerHomeClass; /* synthetic field */

    /**
     * Returns the shared array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Lets a class lookup sit inside an expression with no throws clause, since the checked lookup
     * failure is rethrown as an Error.
     */
    static Class classForName(String className)
    {
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex){
            // Only the message of the ClassNotFoundException is kept, not its stack trace.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Gets a new LocaleManager reference from the home, either from the remote reply or from the
     * co-located servant.
     */
    public LocaleManager create()
        throws CreateException, RemoteException
    {
        // Util.isLocal is false when the target lives in another ORB or process, so the call must
        // go over the wire.
        if(!Util.isLocal(this)){
            try{
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try{
                    // The second argument true asks for a reply, which the result read below
                    // needs.
                    org.omg.CORBA.portable.OutputStream out = _request("create", true);
                    in = (InputStream)_invoke(out);
                    // read_Object unmarshals a remote reference and makes it a stub of the given
                    // class, so the cast to LocaleManager holds.
                    LocaleManager localmanager = (LocaleManager)in.read_Object(localManagerClass != null ? localManagerClass : (localManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")));
                    return localmanager;
                }
                catch(ApplicationException applicationexception){
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    // A user exception reply starts with the repository ID of the thrown
                    // exception, which decides how the rest of the stream is read.
                    String s = in.read_string();
                    // Example: when the bean throws CreateException, the reply carries this ID and
                    // the value is rebuilt and rethrown as declared; any other ID ends up as an
                    // UnexpectedException whose message is that ID.
                    if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception){
                    // RemarshalException asks for the request to be sent again, so the whole
                    // method is called again, including the isLocal check.
                    LocaleManager localmanager1 = create();
                    return localmanager1;
                }
                finally{
                    // Gives the reply stream back to the ORB whether the call returned or threw.
                    _releaseReply(in);
                }
            }
            catch(SystemException systemexception){
                // Converts CORBA system exceptions such as COMM_FAILURE into the RemoteException
                // subtype the caller expects.
                throw Util.mapSystemException(systemexception);
            }
        }
        // The operation name and the expected interface let the ORB hand back the servant only if
        // it implements LocaleManagerHome.
        ServantObject servantobject = _servant_preinvoke("create", localManagerHomeClass != null ? localManagerHomeClass : (localManagerHomeClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome")));
        if(servantobject == null) {
            // A null servant means a direct call is not possible now, so the method starts over
            // and may take the remote path.
            return create();
        }
        try{
            LocaleManagerHome localmanagerhome = (LocaleManagerHome)servantobject.servant;
            LocaleManager result = localmanagerhome.create();
            // Copying through the ORB gives the caller a value detached from the servant's object,
            // as a remote call would.
            LocaleManager localmanager2 = (LocaleManager)Util.copyObject(result, _orb());
            return localmanager2;
        }
        catch(Throwable throwable){
            // Exceptions are copied too, so the caller never shares a throwable with the servant.
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if(throwable1 instanceof CreateException)
                throw (CreateException)throwable1;
            // Anything other than the declared CreateException is wrapped, so unchecked servant
            // errors reach the caller in a remote form.
            throw Util.wrapException(throwable1);
        }
        finally{
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Same flow as create, but with no declared application exception, so any user exception reply
     * becomes UnexpectedException.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this)){
            try{
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try{
                    // The IDL attribute getter name is used because EJBMetaData is mapped as an
                    // attribute of the home.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
                    in = (InputStream)_invoke(out);
                    // EJBMetaData is sent by value, so read_value rebuilds a local copy instead of
                    // a remote reference.
                    EJBMetaData ejbmetadata = (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                    return ejbmetadata;
                }
                catch(ApplicationException applicationexception){
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s = in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception){
                    EJBMetaData ejbmetadata1 = getEJBMetaData();
                    return ejbmetadata1;
                }
                finally{
                    _releaseReply(in);
                }
            }
            catch(SystemException systemexception){
                throw Util.mapSystemException(systemexception);
            }
        }
        // The servant only needs to satisfy EJBHome here, since getEJBMetaData is declared there.
        ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if(servantobject == null) {
            return getEJBMetaData();
        }
        try{
            EJBHome ejbhome = (EJBHome)servantobject.servant;
            EJBMetaData result = ejbhome.getEJBMetaData();
            EJBMetaData ejbmetadata2 = (EJBMetaData)Util.copyObject(result, _orb());
            return ejbmetadata2;
        }
        catch(Throwable throwable){
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        }
        finally{
            _servant_postinvoke(servantobject);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this)){
            try{
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try{
                    // The IDL attribute getter for homeHandle; the flow matches getEJBMetaData.
                    org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
                    in = (InputStream)_invoke(out);
                    // HomeHandle is read as an abstract interface, which may arrive either as a
                    // value or as a reference.
                    HomeHandle homehandle = (HomeHandle)in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                    return homehandle;
                }
                catch(ApplicationException applicationexception){
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s = in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception){
                    HomeHandle homehandle1 = getHomeHandle();
                    return homehandle1;
                }
                finally{
                    _releaseReply(in);
                }
            }
            catch(SystemException systemexception){
                throw Util.mapSystemException(systemexception);
            }
        }
        // Null again makes the method start over.
        ServantObject servantobject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if(servantobject == null){
            return getHomeHandle();
        }
        try{
            EJBHome ejbhome = (EJBHome)servantobject.servant;
            HomeHandle result = ejbhome.getHomeHandle();
            HomeHandle homehandle2 = (HomeHandle)Util.copyObject(result, _orb());
            return homehandle2;
        }
        catch(Throwable throwable){
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            throw Util.wrapException(throwable1);
        }
        finally{
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks the home to remove the bean named by a primary key; the object is sent as a CORBA any.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)){
            try{
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try{
                    // The operation name carries the parameter type so the server can tell this
                    // overload from remove(Handle).
                    org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
                    // writeAny wraps the argument with its type code, as the parameter is typed
                    // only as Object.
                    Util.writeAny(out, obj);
                    // The reply holds no value, so the returned stream is not kept and stays out
                    // of the release below unless an exception reply sets it.
                    _invoke(out);
                }
                catch(ApplicationException applicationexception){
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s = in.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception){
                    // A retry that succeeds falls through to the return below; one that throws
                    // passes its exception out.
                    remove(obj);
                }
                finally{
                    _releaseReply(in);
                }
                // Reached after a normal invoke or a successful retry.
                return;
            }
            catch(SystemException systemexception){
                throw Util.mapSystemException(systemexception);
            }
        }
        // The co-located flow matches create, except that the argument is copied before the call.
        ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if(servantobject == null){
            remove(obj);
            return;
        }
        try{
            // The key is copied before the servant sees it, so changes the bean makes to it do not
            // reach the caller's object.
            Object obj1 = Util.copyObject(obj, _orb());
            EJBHome ejbhome = (EJBHome)servantobject.servant;
            ejbhome.remove(obj1);
        }
        catch(Throwable throwable){
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            // RemoveException is the one declared exception rethrown unchanged; others are wrapped
            // as remote failures.
            if(throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            throw Util.wrapException(throwable1);
        }
        finally{
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Asks the home to remove the bean named by a Handle, following the same steps as
     * remove(Object).
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)){
            try{
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try{
                    org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // Handle is written as an abstract object, matching how the receiving side
                    // reads an abstract interface.
                    Util.writeAbstractObject(out, handle);
                    _invoke(out);
                }
                catch(ApplicationException applicationexception){
                    in = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                    String s = in.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception){
                    remove(handle);
                }
                finally{
                    _releaseReply(in);
                }
                return;
            }
            catch(SystemException systemexception){
                throw Util.mapSystemException(systemexception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
        if(servantobject == null){
            remove(handle);
            return;
        }
        try{
            // The handle is copied before the servant sees it, so the caller's handle stays
            // separate from the bean's.
            Handle handle1 = (Handle)Util.copyObject(handle, _orb());
            EJBHome ejbhome = (EJBHome)servantobject.servant;
            ejbhome.remove(handle1);
        }
        catch(Throwable throwable){
            Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
            if(throwable1 instanceof RemoveException)
                throw (RemoveException)throwable1;
            throw Util.wrapException(throwable1);
        }
        finally{
            // Runs after the direct call returns or throws, ending the servant use that
            // _servant_preinvoke began.
            _servant_postinvoke(servantobject);
        }
    }
}
