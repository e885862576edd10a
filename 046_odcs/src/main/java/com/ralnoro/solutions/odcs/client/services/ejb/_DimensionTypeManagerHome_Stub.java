/*
 * Client-side CORBA proxy for a home interface, which either sends each call to a remote servant
 * over the ORB or calls a servant in the same process directly. Every method first asks
 * Util.isLocal which path to take. On the remote path it builds a request by operation name,
 * invokes it and reads the result. It rebuilds declared user exceptions from their repository id
 * and maps CORBA system exceptions to RemoteException. On the local path it brackets the servant
 * call with _servant_preinvoke and _servant_postinvoke, and passes arguments, results and thrown
 * objects through Util.copyObject to keep by-value semantics; the Class objects this needs are
 * cached in static fields on first use.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

public class _DimensionTypeManagerHome_Stub extends javax.rmi.CORBA.Stub
    implements
        com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome
{
    
    /**
     * Repository ids this object is typed as, most specific first: the home interface, then the
     * EJBHome it extends.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
    };
    
    /**
     * Hands out the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() { return _type_ids; }

    public com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Util.isLocal is true only when the reference resolves to a servant in this JVM; that
        // case takes the direct-call branch below.
        if (! Util.isLocal(this)) {
            try {
                // Starts null so the finally block can still call _releaseReply when no reply
                // stream was ever obtained.
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    // The second argument true marks the request as expecting a reply.
                    org.omg.CORBA.portable.OutputStream _output = _request( "create", true );

                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke( _output );

                    // Passing the interface class lets read_Object narrow the incoming reference
                    // to a DimensionTypeManager proxy.
                    com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager _result = (com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager)_input.read_Object(com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager.class);

                    return _result;

                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    // A user exception arrives as an ApplicationException whose stream starts with
                    // the exception's repository id string.
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();

                    String _id = _input.read_string();

                    // CreateException is the only declared user exception here, so only its id is
                    // read back as that type; any other id becomes an UnexpectedException carrying
                    // the id.
                    if(_id.equals("IDL:javax/ejb/CreateEx:1.0" ) ) {
                        throw (javax.ejb.CreateException)_input.read_value(javax.ejb.CreateException.class);
                    }
                    else {

                        throw new UnexpectedException( _id );
                    }

                } catch(org.omg.CORBA.portable.RemarshalException _rx) {
                    // RemarshalException asks for the request to be sent again; the recursive call
                    // repeats the whole invocation, including the isLocal check.
                    return create(  );

                } finally {
                    // Runs on success, on an exception and on retry, so the reply stream goes back
                    // to the ORB on every outcome.
                    _releaseReply( _input );
                }

            } catch( org.omg.CORBA.SystemException _ex ) {
                // Converts the CORBA system exception into the matching java.rmi exception the
                // caller's signature expects.
                throw Util.mapSystemException( _ex );
            }

        } else {
            // The expected class is loaded once and stored in the static field by the ternary. A
            // null ServantObject means the local servant cannot be used for this call.
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke("create", dimensionTypeManagerHomeClass != null ? dimensionTypeManagerHomeClass : (dimensionTypeManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome")));
            if(_so == null) {

                // Falls back to calling create again, which re-checks isLocal and may take the
                // remote path.
                return create(  );
            }

            try {
                // The servant's result goes through Util.copyObject so the caller does not share
                // it with the servant.
                com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager _local_result = 
                    (com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager)Util.copyObject(
                    ((com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome)_so.servant).create(  ), _orb());

                return _local_result;

            } catch( java.lang.Throwable _ex ) {
                // The thrown object is copied too. A CreateException is rethrown as declared, and
                // anything else is wrapped by Util.wrapException.
                java.lang.Throwable _local_ex = (java.lang.Throwable)Util.copyObject(_ex, _orb());

                if(_local_ex instanceof javax.ejb.CreateException )
                    throw (javax.ejb.CreateException)_local_ex;
                throw Util.wrapException(_local_ex);

            } finally {
                // Must pair with the successful _servant_preinvoke above, whatever the servant
                // call did.
                _servant_postinvoke(_so);
            }
            
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        if (! Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    // The getter is sent under an attribute-style operation name,
                    // _get_EJBMetaData, rather than the Java method name.
                    org.omg.CORBA.portable.OutputStream _output = _request( "_get_EJBMetaData", true );

                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke( _output );

                    // EJBMetaData is read with read_value, as a value passed by copy rather than
                    // an object reference.
                    javax.ejb.EJBMetaData _result = (javax.ejb.EJBMetaData)_input.read_value(javax.ejb.EJBMetaData.class);

                    return _result;

                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();

                    String _id = _input.read_string();

                    // No user exceptions are declared for this call, so every repository id ends
                    // as an UnexpectedException.
                    throw new UnexpectedException( _id );

                } catch(org.omg.CORBA.portable.RemarshalException _rx) {
                    return getEJBMetaData(  );

                } finally {
                    _releaseReply( _input );
                }

            } catch( org.omg.CORBA.SystemException _ex ) {
                throw Util.mapSystemException( _ex );
            }

        } else {
            // The method is inherited from EJBHome, so the EJBHome class is what the servant must
            // implement here.
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            if(_so == null) {

                return getEJBMetaData(  );
            }

            try {
                javax.ejb.EJBMetaData _local_result = 
                    (javax.ejb.EJBMetaData)Util.copyObject(
                    ((javax.ejb.EJBHome)_so.servant).getEJBMetaData(  ), _orb());

                return _local_result;

            } catch( java.lang.Throwable _ex ) {
                java.lang.Throwable _local_ex = (java.lang.Throwable)Util.copyObject(_ex, _orb());

                throw Util.wrapException(_local_ex);

            } finally {
                _servant_postinvoke(_so);
            }
            
        }
    }

    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        if (! Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request( "_get_homeHandle", true );

                    _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke( _output );

                    // read_abstract_interface accepts the handle whether it was sent as an object
                    // reference or as a value.
                    javax.ejb.HomeHandle _result = (javax.ejb.HomeHandle)_input.read_abstract_interface(javax.ejb.HomeHandle.class);

                    return _result;

                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();

                    String _id = _input.read_string();

                    throw new UnexpectedException( _id );

                } catch(org.omg.CORBA.portable.RemarshalException _rx) {
                    return getHomeHandle(  );

                } finally {
                    _releaseReply( _input );
                }

            } catch( org.omg.CORBA.SystemException _ex ) {
                throw Util.mapSystemException( _ex );
            }

        } else {
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            if(_so == null) {

                return getHomeHandle(  );
            }

            try {
                javax.ejb.HomeHandle _local_result = 
                    (javax.ejb.HomeHandle)Util.copyObject(
                    ((javax.ejb.EJBHome)_so.servant).getHomeHandle(  ), _orb());

                return _local_result;

            } catch( java.lang.Throwable _ex ) {
                java.lang.Throwable _local_ex = (java.lang.Throwable)Util.copyObject(_ex, _orb());

                throw Util.wrapException(_local_ex);

            } finally {
                _servant_postinvoke(_so);
            }
            
        }
    }

    /**
     * Removes a bean identified by its key object; the same remote-or-local dispatch applies as in
     * create.
     */
    public void remove(java.lang.Object object)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (! Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    // The two remove overloads get operation names that include the parameter
                    // type, so the server can tell them apart.
                    org.omg.CORBA.portable.OutputStream _output = _request( "remove__java_lang_Object", true );

                    // The argument's static type is Object, so it is marshalled as a CORBA any.
                    Util.writeAny(_output, object );

                    _invoke( _output );

                    return ;

                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();

                    String _id = _input.read_string();

                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0" ) ) {
                        throw (javax.ejb.RemoveException)_input.read_value(javax.ejb.RemoveException.class);
                    }
                    else {

                        throw new UnexpectedException( _id );
                    }

                } catch(org.omg.CORBA.portable.RemarshalException _rx) {
                    // Retries the void call, then returns explicitly since there is no result to
                    // pass back.
                    remove( object );
                    return ;

                } finally {
                    _releaseReply( _input );
                }

            } catch( org.omg.CORBA.SystemException _ex ) {
                throw Util.mapSystemException( _ex );
            }

        } else {
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            if(_so == null) {

                remove( object );
                return ;
            }

            try {
                // The argument is copied before the servant sees it, so the servant cannot change
                // the caller's object.
                java.lang.Object copy0 = (java.lang.Object)Util.copyObject(
                    object, _orb());
                ((javax.ejb.EJBHome)_so.servant).remove( copy0 );

                return ;

            } catch( java.lang.Throwable _ex ) {
                java.lang.Throwable _local_ex = (java.lang.Throwable)Util.copyObject(_ex, _orb());

                // RemoveException is declared and rethrown unchanged; every other throwable is
                // wrapped.
                if(_local_ex instanceof javax.ejb.RemoveException )
                    throw (javax.ejb.RemoveException)_local_ex;
                throw Util.wrapException(_local_ex);

            } finally {
                _servant_postinvoke(_so);
            }
            
        }
    }

    /**
     * Removes a bean identified by its Handle, mirroring the key-based overload.
     */
    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (! Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request( "remove__javax_ejb_Handle", true );

                    // Handle is written as an abstract interface, matching how getHomeHandle reads
                    // its result.
                    Util.writeAbstractObject(_output, handle);

                    _invoke( _output );

                    return ;

                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _input = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();

                    String _id = _input.read_string();

                    // The repository id is matched by string equality, so only this exact id is
                    // rebuilt as a RemoveException.
                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0" ) ) {
                        throw (javax.ejb.RemoveException)_input.read_value(javax.ejb.RemoveException.class);
                    }
                    else {

                        throw new UnexpectedException( _id );
                    }

                } catch(org.omg.CORBA.portable.RemarshalException _rx) {
                    remove( handle );
                    return ;

                } finally {
                    _releaseReply( _input );
                }

            } catch( org.omg.CORBA.SystemException _ex ) {
                throw Util.mapSystemException( _ex );
            }

        } else {
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            if(_so == null) {

                // As in the other methods, a null ServantObject sends the call back through the
                // dispatch check.
                remove( handle );
                return ;
            }

            try {
                javax.ejb.Handle copy0 = (javax.ejb.Handle)Util.copyObject(
                    handle, _orb());
                ((javax.ejb.EJBHome)_so.servant).remove( copy0 );

                return ;

            } catch( java.lang.Throwable _ex ) {
                java.lang.Throwable _local_ex = (java.lang.Throwable)Util.copyObject(_ex, _orb());

                if(_local_ex instanceof javax.ejb.RemoveException )
                    throw (javax.ejb.RemoveException)_local_ex;
                throw Util.wrapException(_local_ex);

            } finally {
                _servant_postinvoke(_so);
            }
            
        }
    }

    // Class references, loaded lazily on first use
    
    static Class removeExceptionClass;
    /**
     * Class objects passed to _servant_preinvoke, filled in lazily by the call sites. ejbHomeClass
     * serves the methods inherited from EJBHome, and dimensionTypeManagerHomeClass serves create.
     */
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class dimensionTypeManagerClass;
    static Class createExceptionClass;
    static Class dimensionTypeManagerHomeClass;
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * inline lazy-loading expressions need no handler.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
