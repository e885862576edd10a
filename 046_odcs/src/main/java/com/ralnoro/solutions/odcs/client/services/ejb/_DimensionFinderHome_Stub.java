/*
 * Client-side proxy that carries calls on the DimensionFinderHome interface over RMI-IIOP. Each
 * method first asks Util.isLocal whether the target lives in the same process. If not, it marshals
 * a request under an operation name, invokes it, and reads the result or a declared exception from
 * the reply stream. If so, it gets the servant through _servant_preinvoke, calls it directly, and
 * copies arguments, results and exceptions with Util.copyObject so values are not shared. Class
 * objects needed for unmarshalling are loaded lazily and cached in static fields that all methods
 * share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Util;

public class _DimensionFinderHome_Stub
	extends javax.rmi.CORBA.Stub
	implements com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome
{

	/**
	 * Repository ids reported by _ids, with the most-derived interface first and EJBHome after it;
	 * the ORB matches the object's type against them.
	 */
	private static final java.lang.String[] _type_ids = {
	    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome:0000000000000000",
	    "RMI:javax.ejb.EJBHome:0000000000000000"
	};

	/**
	 * Returns the shared static array itself, so every caller sees the same instance.
	 */
	public java.lang.String[] _ids ()
	{
	    return _type_ids;
	}

	/**
	 * Asks the home for a new DimensionFinder; a remote reply is read as an object reference of
	 * the DimensionFinder class.
	 */
	public com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder create()
		throws javax.ejb.CreateException, java.rmi.RemoteException
	{

		// When isLocal is false the servant is in another process, so the request must be
		// marshalled and sent.
		if (!javax.rmi.CORBA.Util.isLocal(this)) {

			try{
			    // Declared outside the inner try so the finally block can release whichever reply
			    // stream was obtained, including the one taken from an application exception; it
			    // stays null if neither is reached.
			    org.omg.CORBA_2_3.portable.InputStream in = null;
			    try {
				    // The second argument asks the ORB to wait for a response.
				    org.omg.CORBA.portable.OutputStream out = _request("create", true);
				    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				    return (com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder)in.read_Object(
					    DimensionFinderClass != null ? DimensionFinderClass
					    : (DimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder")));
			    } catch (org.omg.CORBA.portable.ApplicationException ex) {
				    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
				    // An application exception's reply starts with its repository id; only the
				    // CreateException id is decoded as that type, and any other id becomes an
				    // UnexpectedException carrying the id.
				    String _id = in.read_string();
				    if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw (javax.ejb.CreateException) in.read_value(
						CreateExceptionClass != null ? CreateExceptionClass
						: (CreateExceptionClass = loadClass("javax.ejb.CreateException")));
				    } else {
					throw new java.rmi.UnexpectedException(_id);
				    }
			    } catch (org.omg.CORBA.portable.RemarshalException ex) {
				    // A RemarshalException tells the stub to send the request again, so the whole
				    // call is repeated from the top.
				    return create();
			    } finally {
				    _releaseReply(in);
			    }
			}catch(org.omg.CORBA.SystemException ex) {
			    // CORBA system exceptions are turned into RemoteException subclasses so callers
			    // see only the declared exception types.
			    throw Util.mapSystemException(ex);
			}
		} else {
			// optimized case:
		    org.omg.CORBA.portable.ServantObject so = 
			_servant_preinvoke("create",
			    DimensionFinderHomeClass != null ? DimensionFinderHomeClass
			    : (DimensionFinderHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome")));
		    // A null ServantObject means direct dispatch is not available for this call, so
		    // create() starts over and checks isLocal again.
		    if (so == null) {
			return create();
		    }
		    try {
			DimensionFinderHome servant =
			    (DimensionFinderHome)so.servant;
			// The result is copied through the ORB so the caller gets the same by-value behaviour
			// it would get over the wire.
			return (com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder) Util.copyObject(servant.create(), _orb());
		    } catch(Throwable ex) {
			// The exception is copied as well; CreateException is rethrown as declared, and
			// anything else is wrapped by Util.wrapException.
			ex = (Throwable) Util.copyObject(ex, _orb());
			if(ex instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException)ex;
			throw Util.wrapException(ex);
		    } finally {
			    // Runs after every successful preinvoke, whether the call returned or threw, so
			    // the ORB can close the local dispatch.
			    _servant_postinvoke(so);
		    }
		}
	} // create

	/**
	 * The operation name uses the _get_ form, and the metadata comes back as a value type read
	 * with read_value.
	 */
	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException
	{

		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try{
			    org.omg.CORBA_2_3.portable.InputStream in = null;
			    try {
				    org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
				    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				    return (javax.ejb.EJBMetaData)in.read_value(
					    EJBMetaDataClass != null ? EJBMetaDataClass
					    : (EJBMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
			    } catch (org.omg.CORBA.portable.ApplicationException ex) {
				    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
				    String _id = in.read_string();
				    // No application exceptions are declared here, so any id read becomes an
				    // UnexpectedException.
				    throw new java.rmi.UnexpectedException(_id);
			    } catch (org.omg.CORBA.portable.RemarshalException ex) {
				    return getEJBMetaData();
			    } finally {
				    _releaseReply(in);
			    }
			}catch(org.omg.CORBA.SystemException ex) {
			    throw Util.mapSystemException(ex);
			}
		} else {
			// optimized case:
		     org.omg.CORBA.portable.ServantObject so = 
			_servant_preinvoke("_get_EJBMetaData",
			    EJBHomeClass != null ? EJBHomeClass
			    : (EJBHomeClass = loadClass("javax.ejb.EJBHome")));
		    if (so == null) {
			return getEJBMetaData();
		    }
		    try {
			EJBHome servant = (EJBHome)so.servant;
			return (javax.ejb.EJBMetaData) Util.copyObject(servant.getEJBMetaData(), _orb());
		    } catch(Throwable ex) {
			ex = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(ex);
		    } finally {
			_servant_postinvoke(so);
		    }
		}
	} // getEJBMetaData

	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException
	{

		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try{
			    org.omg.CORBA_2_3.portable.InputStream in = null;
			    try {
				    org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
				    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
				    // The handle is read as an abstract interface, so it may arrive either as an
				    // object reference or as a value.
				    return (javax.ejb.HomeHandle)in.read_abstract_interface(
					    HomeHandleClass != null ? HomeHandleClass
					    : (HomeHandleClass = loadClass("javax.ejb.HomeHandle")));
			    } catch (org.omg.CORBA.portable.ApplicationException ex) {
				    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
				    String _id = in.read_string();
				    throw new java.rmi.UnexpectedException(_id);
			    } catch (org.omg.CORBA.portable.RemarshalException ex) {
				    return getHomeHandle();
			    } finally {
				    _releaseReply(in);
			    }
			}catch(org.omg.CORBA.SystemException ex) {
			    throw Util.mapSystemException(ex);
			}
		} else {
			// optimized case:
		     org.omg.CORBA.portable.ServantObject so = 
			_servant_preinvoke("_get_homeHandle",
			    EJBHomeClass != null ? EJBHomeClass
			    : (EJBHomeClass = loadClass("javax.ejb.EJBHome")));
		    if (so == null) {
			return getHomeHandle();
		    }
		    try {
			EJBHome servant = (EJBHome)so.servant;
			return (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(servant.getHomeHandle(), _orb());
		    } catch(Throwable ex) {
			ex = (Throwable) Util.copyObject(ex, _orb());
			throw Util.wrapException(ex);
		    } finally {
			_servant_postinvoke(so);
		    }
		}
	} // getHomeHandle

	/**
	 * Overloads are told apart on the wire by the parameter type appended to the operation name,
	 * here remove__java_lang_Object.
	 */
	public void remove(java.lang.Object arg0)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{

		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try{
			    org.omg.CORBA_2_3.portable.InputStream in = null;
			    try {
				    org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
				    // The argument's static type is only Object, so writeAny marshals it together
				    // with its runtime type information.
				    Util.writeAny(out, arg0);
				    // A void operation has no reply body to read, so in stays null for the finally
				    // block.
				    _invoke(out);
				    return;
			    } catch (org.omg.CORBA.portable.ApplicationException ex) {
				    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
				    String _id = in.read_string();
				    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw (javax.ejb.RemoveException) in.read_value(
						removeExceptionClass != null ? removeExceptionClass
						: (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
				    } else {
					throw new java.rmi.UnexpectedException(_id);
				    }
			    } catch (org.omg.CORBA.portable.RemarshalException ex) {
				    // Once the retried call returns, the finally block runs and this method ends
				    // normally.
				    remove(arg0);
			    } finally {
				    _releaseReply(in);
			    }
			}catch(org.omg.CORBA.SystemException ex) {
			    throw Util.mapSystemException(ex);
			}
		} else {
			// optimized case:
		     org.omg.CORBA.portable.ServantObject so = 
			_servant_preinvoke("remove__java_lang_Object",
			    EJBHomeClass != null ? EJBHomeClass
			    : (EJBHomeClass = loadClass("javax.ejb.EJBHome")));
		    if (so == null) {
			remove(arg0);
			return;
		    }
		    try {
			EJBHome servant = (EJBHome)so.servant;
			// The argument is copied before the servant sees it, so changes the servant makes do
			// not reach the caller's object.
			java.lang.Object argscopy = Util.copyObject(arg0, _orb());
			servant.remove(argscopy);
		    } catch(Throwable ex) {
			ex = (Throwable) Util.copyObject(ex, _orb());
			if(ex instanceof javax.ejb.RemoveException)
			    throw (javax.ejb.RemoveException)ex;
			throw Util.wrapException(ex);
		    } finally {
			_servant_postinvoke(so);
		    }
		}
	} // remove
	/**
	 * Same flow as the Object overload, but the handle is written with writeAbstractObject under
	 * the operation name remove__javax_ejb_Handle.
	 */
	public void remove(javax.ejb.Handle arg0)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{

		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try{
			    org.omg.CORBA_2_3.portable.InputStream in = null;
			    try {
				    org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
				    javax.rmi.CORBA.Util.writeAbstractObject(out, arg0);
				    _invoke(out);
				    return;
			    } catch (org.omg.CORBA.portable.ApplicationException ex) {
				    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
				    String _id = in.read_string();
				    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw (javax.ejb.RemoveException) in.read_value(
						removeExceptionClass != null ? removeExceptionClass
						: (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
				    } else {
					throw new java.rmi.UnexpectedException(_id);
				    }
			    } catch (org.omg.CORBA.portable.RemarshalException ex) {
				    remove(arg0);
			    } finally {
				    _releaseReply(in);
			    }
			}catch(org.omg.CORBA.SystemException ex) {
			    throw Util.mapSystemException(ex);
			}
		} else {
			// optimized case:
		     org.omg.CORBA.portable.ServantObject so = 
			_servant_preinvoke("remove__javax_ejb_Handle",
			    EJBHomeClass != null ? EJBHomeClass
			    : (EJBHomeClass = loadClass("javax.ejb.EJBHome")));
		    if (so == null) {
			remove(arg0);
			return;
		    }
		    try {
			EJBHome servant = (EJBHome)so.servant;
			javax.ejb.Handle argscopy = (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
			servant.remove(argscopy);
		    } catch(Throwable ex) {
			ex = (Throwable) Util.copyObject(ex, _orb());
			if(ex instanceof javax.ejb.RemoveException)
			    throw (javax.ejb.RemoveException)ex;
			throw Util.wrapException(ex);
		    } finally {
			_servant_postinvoke(so);
		    }
		}
	} // remove

    /**
     * Cached RemoveException class, shared by both remove overloads.
     */
    static Class removeExceptionClass;

	// Resolves the classes cached in the fields below on first use.
	static Class loadClass(String s) {
	    try {
		// Class.forName(String) resolves the name through the class loader that defined this stub.
		return Class.forName(s);
	    } catch(ClassNotFoundException ex) {
		// The checked exception becomes an Error, so a missing class surfaces as
		// NoClassDefFoundError from any caller.
		throw new NoClassDefFoundError(ex.getMessage());
	    }
	}

    static Class EJBMetaDataClass;

    static Class HomeHandleClass;

    static Class DimensionFinderClass;

    static Class CreateExceptionClass;
    /**
     * Shared by the local dispatch of all four inherited EJBHome operations.
     */
    static Class EJBHomeClass;
    /**
     * Used only when create() prepares a local dispatch.
     */
    static Class DimensionFinderHomeClass;

} // class _DimensionFinderHome_Stub
