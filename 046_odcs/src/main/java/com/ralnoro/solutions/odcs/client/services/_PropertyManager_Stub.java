/*
 * Acts as the client-side RMI-IIOP stub for PropertyManager, so each of its four operations either
 * runs as a remote CORBA request or is handed to a servant in the same ORB. On the remote path it
 * writes the three arguments in order, invokes the request and reads back the typed result. On the
 * local path it copies the arguments, calls the servant directly and copies the result back. The
 * lazily loaded static Class fields are shared across all methods. Each method loops until a call
 * completes or throws, retrying after a RemarshalException or when no local servant is handed out.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _PropertyManager_Stub extends Stub implements PropertyManager{

	
	/**
	 * Holds the single repository ID that _ids reports, telling the ORB which remote interface
	 * this stub speaks for.
	 */
	private final static String[] _type_ids = {
		"RMI:com.ralnoro.solutions.odcs.client.services.PropertyManager:0000000000000000"
	};

	public String[] _ids(){ return _type_ids; }

	

	/**
	 * Lets an array argument be passed as the Serializable that write_value expects; the cast
	 * succeeds for any array.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	// Type-specific CORBA::Object operations

	static Class propertyDTOArrayClass;
	static Class etlOptionsClass;
	/**
	 * Shared by all four methods, since every operation sends a SecurityContext as its third
	 * argument.
	 */
	static Class securityContextClass;
	static Class propertyManagerClass;
	static Class createOptionsClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
	 * lazy loads in the methods need no try block.
	 */
	static Class loadClass(String cname) {
		try {
			return Class.forName(cname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public PropertyDTO[] createProperties(PropertyDTO[] arg0,
			CreateOptions arg1, SecurityContext arg2) throws RemoteException {
		// The loop only repeats when a RemarshalException is swallowed or when _servant_preinvoke
		// returns null; every other path returns or throws.
		while (true)
        {
            // Util.isLocal decides per call whether the target lives in this ORB, so a stub can
            // switch paths between calls.
            if (!Util.isLocal(this))
            {
                InputStream _in = null;
                try
                {
                    
                    // The true flag asks for a reply, which is needed because a result array is
                    // read back.
                    OutputStream _out = (OutputStream)_request("createProperties",true);

                    // Arguments must be written in the same order the server reads them: the array
                    // first, then the options, then the security context.
                    _out.write_value( cast_array(arg0),
                                         ( propertyDTOArrayClass == null?( propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass) );
                    _out.write_value( arg1,
                                         ( createOptionsClass == null?( createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")):createOptionsClass) );
                    _out.write_value( arg2,
                                         ( securityContextClass == null?( securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")):securityContextClass) );
                    _in = (InputStream)_invoke(_out);
                    // The reply stream holds the marshalled result, which is read with the same
                    // array Class used to send it.
                    PropertyDTO[] _result = (PropertyDTO[])_in.read_value( ( propertyDTOArrayClass == null?( propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass)  );
                    return _result;

                }
                catch(ApplicationException _ex)
                {
                    try
                    {
                        // The method declares only RemoteException, so any application exception
                        // is unexpected; its repository ID is read from the reply and reported in
                        // an UnexpectedException.
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                }
                catch(RemarshalException _rm) { }
                catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                finally{
                    // _in is still null when the failure came before any reply, and it is also
                    // released after a normal return.
                    _releaseReply(_in);
                }
            }
            else
            {
                // A null servant means the object cannot be called locally right now, so the loop
                // starts over and checks isLocal again.
                ServantObject _so = _servant_preinvoke("createProperties", ( propertyManagerClass == null?( propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyManager")):propertyManagerClass) );
                if(_so == null)
                   continue;
                try
                {
                    // Copying all three arguments in one call keeps pass-by-value semantics, so
                    // the servant cannot change the caller's objects, while references shared
                    // between arguments stay shared in the copies.
                    Object _args[] = Util.copyObjects(new Object[]{arg0,arg1,arg2}, _orb());
                    arg0 = (PropertyDTO[]) _args[0];
                    arg1 = (CreateOptions) _args[1];
                    arg2 = (SecurityContext) _args[2];
                    
                	PropertyManager _see = (PropertyManager) _so.servant;
                    PropertyDTO[] _result = _see.createProperties(arg0,arg1,arg2);
                    // The result is copied as well, so the caller and the servant never hold the
                    // same array.
                    return (PropertyDTO[]) Util.copyObject( _result, _orb());
                }
                catch(Throwable _ex)
                {
                    // The exception is copied before wrapping so the caller does not get the
                    // servant's own instance; Util.wrapException then gives the client-side
                    // exception to throw.
                    Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally{
                    // Every successful _servant_preinvoke must be paired with this call, which is
                    // why it sits in finally.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

	/**
	 * Loaded as PropertyID[] for the delete request's first argument.
	 */
	static Class propertyIDArrayClass;
	static Class deleteOptionsClass;

	public void deleteProperties(PropertyID[] arg0, DeleteOptions arg1,
			SecurityContext arg2) throws RemoteException {
		while (true)
        {
            if (!Util.isLocal(this))
            {
                org.omg.CORBA.portable.InputStream _in = null;
                try
                {
                    
                    // A reply is still asked for so that failures come back as exceptions, even
                    // though no result is read.
                    OutputStream _out = (OutputStream)_request("deleteProperties",true);

                    _out.write_value( cast_array(arg0),
                                         ( propertyIDArrayClass == null?( propertyIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")):propertyIDArrayClass) );
                    _out.write_value( arg1,
                                         ( deleteOptionsClass == null?( deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")):deleteOptionsClass) );
                    _out.write_value( arg2,
                                         ( securityContextClass == null?( securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")):securityContextClass) );
                    // The returned stream is not kept, so _in stays null on success and the
                    // finally passes null to _releaseReply.
                    _invoke(_out);
                    return;

                }
                catch(ApplicationException _ex)
                {
                    try
                    {
                        // Only the exception path assigns _in here, so its reply is released by
                        // the finally below.
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                }
                catch(RemarshalException _rm) { }
                catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                finally{
                    _releaseReply(_in);
                }
            }
            else
            {
                // Uses the same cached interface Class as the other methods, so the servant is
                // looked up as a PropertyManager.
                ServantObject _so = _servant_preinvoke("deleteProperties", ( propertyManagerClass == null?( propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyManager") ):propertyManagerClass ) );
                if(_so == null)
                   continue;
                try
                {
                    // Copied before the call so the servant works on its own PropertyID array and
                    // options.
                    Object _args[] = Util.copyObjects(new Object[]{arg0,arg1,arg2}, _orb());
                    arg0 = (PropertyID[]) _args[0];
                    arg1 = (DeleteOptions) _args[1];
                    arg2 = (SecurityContext) _args[2];
                    
                	PropertyManager _see = (PropertyManager) _so.servant;
                    _see.deleteProperties(arg0,arg1,arg2);
                    // Nothing is copied back because the operation returns no value.
                    return;
                }
                catch(Throwable _ex)
                {
                    Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally{
                    _servant_postinvoke(_so);
                }
            }
        }
    }

	/**
	 * Used both to send the ETLProperty array and to read the array that comes back.
	 */
	static Class etlPropertyArrayClass;

	public ETLProperty[] etl(ETLProperty[] arg0, ETLOptions arg1,
			SecurityContext arg2) throws RemoteException {
		while (true)
        {
            if (!Util.isLocal(this))
            {
                InputStream _in = null;
                try
                {
                    
                    // Follows the same write, invoke and read order as createProperties, but with
                    // ETL argument and result types.
                    OutputStream _out = (OutputStream)_request("etl",true);

                    _out.write_value( cast_array(arg0),
                                         ( etlPropertyArrayClass == null?( etlPropertyArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")):etlPropertyArrayClass) );
                    _out.write_value( arg1,
                                         ( etlOptionsClass == null?( etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")):etlOptionsClass) );
                    _out.write_value( arg2,
                                         ( securityContextClass == null?( securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")):securityContextClass) );
                    _in = (InputStream)_invoke(_out);
                    // The reply is read as ETLProperty[], the same Class that was written, so
                    // sending and reading must stay in step.
                    ETLProperty[] _result = (ETLProperty[])_in.read_value( ( etlPropertyArrayClass == null?( etlPropertyArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLProperty;")):etlPropertyArrayClass)  );
                    return _result;

                }
                catch(ApplicationException _ex)
                {
                    try
                    {
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        // The ID read from the reply stream is the only detail passed on about the
                        // application exception.
                        throw new UnexpectedException(_id);
                    }
                    catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                }
                catch(RemarshalException _rm) { }
                catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                finally{
                    _releaseReply(_in);
                }
            }
            else
            {
                // A null servant sends control back to the top of the loop to choose a path again.
                ServantObject _so = _servant_preinvoke("etl", ( propertyManagerClass == null?( propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyManager")):propertyManagerClass) );
                if(_so == null)
                   continue;
                try
                {
                    // Copying keeps the servant from altering the caller's ETL input or options.
                    Object _args[] = Util.copyObjects(new Object[]{arg0,arg1,arg2}, _orb());
                    arg0 = (ETLProperty[]) _args[0];
                    arg1 = (ETLOptions) _args[1];
                    arg2 = (SecurityContext) _args[2];
                    PropertyManager _see = (PropertyManager) _so.servant;
                    ETLProperty[] _result = _see.etl(arg0,arg1,arg2);
                    // The copied result keeps the caller's array apart from any array the servant
                    // keeps.
                    return (ETLProperty[]) Util.copyObject( _result, _orb());
                }
                catch(Throwable _ex)
                {
                    Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally{
                    _servant_postinvoke(_so);
                }
            }
        }
    }

	/**
	 * Loaded only for updateProperties, which sends UpdateOptions where createProperties sends
	 * CreateOptions.
	 */
	static Class updateOptionsClass;

	public PropertyDTO[] updateProperties(PropertyDTO[] arg0,
			UpdateOptions arg1, SecurityContext arg2) throws RemoteException {
		while (true)
        {
            if (!Util.isLocal(this))
            {
                InputStream _in = null;
                try
                {
                    
                    OutputStream _out = (OutputStream)_request("updateProperties",true);

                    // Arguments go out in the order the server reads them, the same order as
                    // createProperties.
                    _out.write_value( cast_array(arg0),
                                         ( propertyDTOArrayClass == null?( propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass) );
                    _out.write_value( arg1,
                                         ( updateOptionsClass == null?( updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")):updateOptionsClass) );
                    _out.write_value( arg2,
                                         ( securityContextClass == null?( securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")):securityContextClass) );
                    _in = (InputStream)_invoke(_out);
                    // The reply is read with the shared PropertyDTO[] Class that createProperties
                    // also fills.
                    PropertyDTO[] _result = (PropertyDTO[])_in.read_value( ( propertyDTOArrayClass == null?( propertyDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")):propertyDTOArrayClass)  );
                    return _result;

                }
                catch(ApplicationException _ex)
                {
                    try
                    {
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        // The ID taken from the exception stream becomes the message of the
                        // UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                    catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                }
                catch(RemarshalException _rm) { }
                catch(SystemException _sysEx) { throw Util.mapSystemException(_sysEx); }
                finally{
                    _releaseReply(_in);
                }
            }
            else
            {
                // The local path uses the same retry rule: a null servant sends the loop round
                // again.
                ServantObject _so = _servant_preinvoke("updateProperties", ( propertyManagerClass == null?( propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyManager")):propertyManagerClass) );
                if(_so == null)
                   continue;
                try
                {
                    // Arguments are copied together so any references they share stay shared in
                    // the copies.
                    Object _args[] = Util.copyObjects(new Object[]{arg0,arg1,arg2}, _orb());
                    arg0 = (PropertyDTO[]) _args[0];
                    arg1 = (UpdateOptions) _args[1];
                    arg2 = (SecurityContext) _args[2];
                    
                	PropertyManager _see = (PropertyManager) _so.servant;
                    PropertyDTO[] _result = _see.updateProperties(arg0,arg1,arg2);
                    // The updated array is copied so the servant's result is not shared with the
                    // caller.
                    return (PropertyDTO[]) Util.copyObject( _result, _orb());
                }
                catch(Throwable _ex)
                {
                    Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                    throw Util.wrapException(_exCopy);
                }
                finally{
                    // Releases the servant handed out by _servant_preinvoke on both the return
                    // path and the exception path.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

}
