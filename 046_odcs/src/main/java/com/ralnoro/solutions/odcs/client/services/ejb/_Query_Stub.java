/*
 * Client-side RMI-IIOP proxy for a remote query bean: each method turns a Java call into a CORBA
 * request and the reply back into a Java value or exception. Every method runs the same loop: when
 * Util.isLocal says the target is not co-located, arguments are marshalled with _request, sent
 * with _invoke and the reply is unmarshalled; when it is co-located, the servant is called
 * directly between _servant_preinvoke and _servant_postinvoke, with arguments and results copied
 * through the ORB. Classes needed for marshalling are resolved on first use by loadClass and
 * cached in static fields that all instances and methods share. A RemarshalException, or a
 * co-located servant that cannot be obtained, sends control around the loop again.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Serves both the bean's business calls (three query overloads, factQuery, elimQuery) and the
 * EJBObject calls (getEJBHome, getHandle, getPrimaryKey, isIdentical, remove); the EJBObject
 * getters travel under the _get_ attribute names that the Java-to-IDL mapping gives them.
 */
public class _Query_Stub extends Stub implements com.ralnoro.solutions.odcs.client.services.ejb.Query {

    /**
     * Returns the shared static array itself rather than a copy; the ORB compares these repository
     * IDs when it checks whether a reference supports an interface being narrowed to.
     */
    public String[] _ids() { return _type_ids; }
    /**
     * Repository IDs for the remote interface and the two interfaces it extends, most-derived
     * first; the RMI: prefix marks them as Java RMI style IDs, and each entry must match what the
     * server side reports for the same interface.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.Query:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.Query:0000000000000000"
    };

    /**
     * Sets up no connection; a delegate has to be attached, for example by the ORB when a
     * reference is narrowed, before any method that calls _request or Util.isLocal can work.
     */
    public _Query_Stub() {
        super();
    }

    /**
     * write_value takes a Serializable, and Java arrays are not statically typed as one; every
     * Java array implements Serializable, so this cast cannot fail for the Selector[] and
     * MDXAxis[] arguments it is used on.
     */
    private Serializable asSerializable(Object o) {
        return (Serializable) o;
    }

    /**
     * Resolves a class by name for the marshalling calls; turning the checked
     * ClassNotFoundException into NoClassDefFoundError, which is unchecked, lets the call sit
     * inline inside the conditional expressions that fill the cache fields.
     */
    static Class loadClass( String classname ) {

        try {
            // Class.forName with one argument uses the loader that defined this stub, so every
            // value class named below must be visible to that loader.
            return Class.forName( classname );
        } catch( ClassNotFoundException e ) {
            // Only the message of the ClassNotFoundException, normally the missing class name, is
            // carried into the error.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // Lazily loaded classes used for marshalling
    static Class ejbHomeClass              = null;
    /**
     * Each cache field starts null and is filled by the pattern field != null ? field : (field =
     * loadClass(name)); the fields are static, so a single lookup serves every stub instance, and
     * several methods share one field, e.g. vCubeIdClass serves elimQuery, factQuery and the
     * VCubeID overload of query.
     */
    static Class ejbObjectClass            = null;
    static Class removeExceptionClass      = null;
    static Class handleClass               = null;
    static Class vCubeIdClass              = null;
    /**
     * Holds the Selector[] class, loaded by the descriptor-style name beginning with [L and ending
     * in ;, which is the form Class.forName needs for array types.
     */
    static Class selectorArrayClass        = null;
    /**
     * Used only by the String overload of query, so that its text is written as a boxed string
     * value (matching the WStringValue part of that operation name) rather than a plain IDL
     * string.
     */
    static Class stringClass               = null;
    static Class mdxCubeClass              = null;
    static Class mdxAxisArrayClass         = null;
    static Class mdxSlicerClass            = null;
    static Class factQueryOptionsClass     = null;
    static Class queryOptionsClass         = null;
    static Class elimQueryOptionsClass     = null;
    static Class securityContextClass      = null;
    static Class queryResultClass          = null;
    static Class factQueryResultsClass     = null;
    static Class elimRuleResultSetClass    = null;
    /**
     * The business interface's Class is what _servant_preinvoke receives for the business methods;
     * the EJBObject methods pass ejbObjectClass instead, matching the interface that declares each
     * method.
     */
    static Class queryServiceClass         = null;
    /**
     * Implementation of method elimQuery
     */
    public ElimRuleResultSet elimQuery(final VCubeID args1, final ElimQueryOptions args2, final SecurityContext args3)  throws RemoteException
    {

        // The loop ends only by return or throw: a RemarshalException, or a null from
        // _servant_preinvoke, lets control fall out of the branch and start over with a fresh
        // locality check.
        while (true) {
            // Locality is asked again on every pass, so a retried call may take the other branch
            // than the first attempt did.
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // _request opens an output stream for the named operation, with true
                        // meaning a reply is expected; the cast to the CORBA 2.3 stream type gives
                        // access to write_value with a Class argument.
                        OutputStream _out = (OutputStream)_request( "elimQuery", true);
                        // Arguments are written in parameter order, each as a value typed by its
                        // Class; the receiving side reads them back in that same order, so
                        // reordering these writes breaks the call. Value encoding allows a null
                        // argument.
                        _out.write_value(args1, vCubeIdClass != null ? vCubeIdClass : ( vCubeIdClass = loadClass( "com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        _out.write_value(args2, elimQueryOptionsClass != null ? elimQueryOptionsClass : ( elimQueryOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.ElimQueryOptions")));
                        _out.write_value(args3, securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(_out);
                        // _invoke sends the request and waits for the reply; the result is then
                        // read as an ElimRuleResultSet value, and the finally block releases the
                        // reply whether this read returns or throws.
                        return (ElimRuleResultSet)in.read_value(elimRuleResultSetClass != null ? elimRuleResultSetClass : ( elimRuleResultSetClass = loadClass( "com.ralnoro.solutions.odcs.client.ElimRuleResultSet")));

                } catch(ApplicationException _ex) {
                    // An ApplicationException carries a user exception from the server, and its
                    // stream starts with that exception's repository ID. elimQuery declares no
                    // user exceptions, so every such ID ends up as the message of an
                    // UnexpectedException.
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        // A CORBA system exception raised while reading the exception stream is
                        // mapped the same way as one raised by the request itself.
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    // Util.mapSystemException converts the CORBA system exception into the
                    // matching Java RMI exception, so callers of this method see RemoteException
                    // types rather than ORB types.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the try, including the retry case; in is still null
                    // when no reply stream was obtained.
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("elimQuery", queryServiceClass != null ? queryServiceClass : ( queryServiceClass = loadClass( "com.ralnoro.solutions.odcs.client.services.Query")));
                // Co-located path: _servant_preinvoke hands back the servant only if it can be
                // called here for this operation and interface; on null nothing is called and the
                // loop starts over.
                if (_self != null) {
                    try {
                        // Arguments are gathered into one array so Util.copyObjects copies them
                        // together, which keeps references shared between parameters shared in the
                        // copies, as serialization across the wire would.
                        Object[] _args = new Object[3];
                        _args[0] = args1;
                        _args[1] = args2;
                        _args[2] = args3;
                        // After copying, the servant works on its own argument objects, so changes
                        // it makes to them do not reach the caller's objects, giving the same
                        // pass-by-value behaviour as the remote branch.
                        _args = Util.copyObjects(_args, ((ObjectImpl)this)._orb());
                        // The servant's result is also passed through Util.copyObject before
                        // returning, so the caller receives what a remote call would have
                        // delivered instead of a reference into the servant's own state.
                        return (ElimRuleResultSet)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Query)_self.servant).elimQuery(
                            (VCubeID)_args[0]
                                    ,
                               (ElimQueryOptions)_args[1]
                                    ,
                               (SecurityContext)_args[2]
                             ), ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        // Any Throwable from the servant, checked or not, is first copied through
                        // the ORB and then given to Util.wrapException, which yields the exception
                        // a client of a remote call would see.
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        // Every non-null result of _servant_preinvoke must be paired with
                        // _servant_postinvoke, on success and on failure alike; when preinvoke
                        // returned null this block is never entered.
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method factQuery
     */
    public FactQueryResults factQuery(final VCubeID args1, final Selector[] args2, final FactQueryOptions args3, final SecurityContext args4)  throws RemoteException
    {

        // Same loop and branches as elimQuery; only the operation name, the four arguments, the
        // options class and the result class differ.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // The operation name "factQuery" is unmangled because the method has no
                        // overloads; the local branch passes the same name to _servant_preinvoke.
                        OutputStream _out = (OutputStream)_request( "factQuery", true);
                        _out.write_value(args1, vCubeIdClass != null ? vCubeIdClass : ( vCubeIdClass = loadClass( "com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        // The whole Selector array is written as one value whose type is the array
                        // class, so the server reads it back as a single Selector[] rather than
                        // element by element.
                        _out.write_value(asSerializable(args2), selectorArrayClass != null ? selectorArrayClass : ( selectorArrayClass = loadClass( "[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                        _out.write_value(args3, factQueryOptionsClass != null ? factQueryOptionsClass : ( factQueryOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.query.FactQueryOptions")));
                        _out.write_value(args4, securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(_out);
                        // The reply holds one FactQueryResults value; reading it with a different
                        // class than the server wrote would fail inside read_value.
                        return (FactQueryResults)in.read_value(factQueryResultsClass != null ? factQueryResultsClass : ( factQueryResultsClass = loadClass( "com.ralnoro.solutions.odcs.client.FactQueryResults")));

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        // factQuery also declares no user exceptions, so the repository ID read
                        // here only becomes the UnexpectedException message.
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("factQuery", queryServiceClass != null ? queryServiceClass : ( queryServiceClass = loadClass( "com.ralnoro.solutions.odcs.client.services.Query")));
                if (_self != null) {
                    try {
                        // One slot per parameter in call order; the casts in the servant call
                        // below depend on that order surviving the copy.
                        Object[] _args = new Object[4];
                        _args[0] = args1;
                        _args[1] = args2;
                        _args[2] = args3;
                        _args[3] = args4;
                        _args = Util.copyObjects(_args, ((ObjectImpl)this)._orb());
                        // Each copied element is cast back to its parameter type, e.g. slot 1 to
                        // Selector[], before the servant's factQuery is called and its result is
                        // copied for the caller.
                        return (FactQueryResults)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Query)_self.servant).factQuery(
                            (VCubeID)_args[0]
                                    ,
                               (Selector[])_args[1]
                                    ,
                               (FactQueryOptions)_args[2]
                                    ,
                               (SecurityContext)_args[3]
                             ), ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        // Same exception handling as elimQuery: the Throwable is copied through
                        // the ORB, then wrapped into its client-side form.
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        // Releases the servant obtained above, whatever the outcome of the call.
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method getEJBHome
     */
    public EJBHome getEJBHome()  throws RemoteException
    {

        // getEJBHome is sent as the attribute read _get_EJBHome and takes no arguments, so the
        // request is created and sent in one step with no argument writes.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                org.omg.CORBA.portable.InputStream in = null;
                try {
                        in = _invoke(_request( "_get_EJBHome", true));
                        // The home is an object reference, not a value, so it is read with
                        // read_Object and the EJBHome class, which yields a reference typed for
                        // that interface; the base stream type is enough for this read.
                        return (EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass : ( ejbHomeClass = loadClass( "javax.ejb.EJBHome")));

                } catch(ApplicationException _ex) {
                    try {
                        in = _ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject")));
                // For the EJBObject methods the servant is looked up against the EJBObject
                // interface, since that is where these methods are declared.
                if (_self != null) {
                    try {
                        // The returned home goes through Util.copyObject like any result; for a
                        // remote object that call yields a reference usable by the caller rather
                        // than a deep copy.
                        return (EJBHome)Util.copyObject(((EJBObject)_self.servant).getEJBHome(
                        )
                        , ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method getHandle
     */
    public Handle getHandle()  throws RemoteException
    {

        // Same pattern as getEJBHome, sent under the attribute name _get_handle.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        in = (InputStream)_invoke(_request( "_get_handle", true));
                        // Handle maps to an abstract interface, which may arrive either as an
                        // object reference or as a value; read_abstract_interface accepts both and
                        // returns an object of the given class.
                        return (Handle)in.read_abstract_interface(handleClass != null ? handleClass : ( handleClass = loadClass( "javax.ejb.Handle")));

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject")));
                if (_self != null) {
                    try {
                        // The handle from the servant is copied before the caller sees it, like
                        // any other result in this stub.
                        return (Handle)Util.copyObject(((EJBObject)_self.servant).getHandle(
                        )
                        , ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method getPrimaryKey
     */
    public Object getPrimaryKey()  throws RemoteException
    {

        // Same pattern again, under the attribute name _get_primaryKey.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                org.omg.CORBA.portable.InputStream in = null;
                try {
                        in = _invoke(_request( "_get_primaryKey", true));
                        // The declared result type is Object, which maps to an IDL any;
                        // Util.readAny reads whatever type the server wrote, so a String key comes
                        // back as a String and a numeric key as its wrapper type.
                        return Util.readAny(in);

                } catch(ApplicationException _ex) {
                    try {
                        in = _ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject")));
                if (_self != null) {
                    try {
                        // The key is copied through the ORB so the caller never shares the
                        // servant's key object.
                        return Util.copyObject(((EJBObject)_self.servant).getPrimaryKey(
                        )
                        , ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method isIdentical
     */
    public boolean isIdentical(final EJBObject args1)  throws RemoteException
    {

        // Takes another bean reference and asks the server whether it denotes the same bean; the
        // answer is a plain boolean.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                org.omg.CORBA.portable.InputStream in = null;
                try {
                        org.omg.CORBA.portable.OutputStream _out = _request("isIdentical", true);
                        // The argument is written with Util.writeRemoteObject, which sends a stub
                        // or exported remote object as an object reference rather than serializing
                        // it by value.
                        Util.writeRemoteObject(_out, args1);
                        in = _invoke(_out);
                        // A boolean result needs no Class for unmarshalling.
                        return in.read_boolean();

                } catch(ApplicationException _ex) {
                    try {
                        in = _ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject")));
                if (_self != null) {
                    try {
                        // Only the single argument is copied; the boolean result is a primitive
                        // and is returned without copying.
                        EJBObject _arg = (EJBObject)Util.copyObject(args1, ((ObjectImpl)this)._orb());
                        return ((EJBObject)_self.servant).isIdentical(
                            _arg
                             );
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method query
     */
    public QueryResult query(final VCubeID args1, final Selector[] args2, final QueryOptions args3, final SecurityContext args4)  throws RemoteException
    {

        // First of three query overloads; since they share a Java name, each is sent under its own
        // mangled operation name.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // The Java-to-IDL mapping names an overloaded method by appending each
                        // parameter's IDL type, which is how the server tells the three query
                        // variants apart; the local branch must pass exactly the same string to
                        // _servant_preinvoke.
                        OutputStream _out = (OutputStream)_request( "query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(args1, vCubeIdClass != null ? vCubeIdClass : ( vCubeIdClass = loadClass( "com.ralnoro.solutions.odcs.client.model.VCubeID")));
                        // As in factQuery, the Selector array is written as one array-typed value
                        // through asSerializable.
                        _out.write_value(asSerializable(args2), selectorArrayClass != null ? selectorArrayClass : ( selectorArrayClass = loadClass( "[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                        _out.write_value(args3, queryOptionsClass != null ? queryOptionsClass : ( queryOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.QueryOptions")));
                        _out.write_value(args4, securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(_out);
                        // All three query overloads read their reply as a QueryResult and share
                        // the cached queryResultClass.
                        return (QueryResult)in.read_value(queryResultClass != null ? queryResultClass : ( queryResultClass = loadClass( "com.ralnoro.solutions.odcs.client.query.QueryResult")));

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", queryServiceClass != null ? queryServiceClass : ( queryServiceClass = loadClass( "com.ralnoro.solutions.odcs.client.services.Query")));
                // Same co-located handling as the other business methods, keyed by the mangled
                // name so the right overload is chosen.
                if (_self != null) {
                    try {
                        Object[] _args = new Object[4];
                        _args[0] = args1;
                        _args[1] = args2;
                        _args[2] = args3;
                        _args[3] = args4;
                        // Five-argument and four-argument overloads alike copy all parameters in
                        // one Util.copyObjects call before the servant sees them.
                        _args = Util.copyObjects(_args, ((ObjectImpl)this)._orb());
                        return (QueryResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Query)_self.servant).query(
                            (VCubeID)_args[0]
                                    ,
                               (Selector[])_args[1]
                                    ,
                               (QueryOptions)_args[2]
                                    ,
                               (SecurityContext)_args[3]
                             ), ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method query
     */
    public QueryResult query(final MDXCube args1, final MDXAxis[] args2, final MDXSlicer args3, final QueryOptions args4, final SecurityContext args5)  throws RemoteException
    {

        // MDX variant of query: a cube, an axis array and a slicer replace the VCubeID and
        // selectors, with the same options, security context and result type.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // Same mangling scheme as the VCubeID overload; the MDXAxis array shows up
                        // in the name as a boxed sequence type.
                        OutputStream _out = (OutputStream)_request( "query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(args1, mdxCubeClass != null ? mdxCubeClass : ( mdxCubeClass = loadClass( "com.ralnoro.solutions.odcs.client.query.MDXCube")));
                        // The axis array is passed through asSerializable and written as one
                        // MDXAxis[] value.
                        _out.write_value(asSerializable(args2), mdxAxisArrayClass != null ? mdxAxisArrayClass : ( mdxAxisArrayClass = loadClass( "[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;")));
                        _out.write_value(args3, mdxSlicerClass != null ? mdxSlicerClass : ( mdxSlicerClass = loadClass( "com.ralnoro.solutions.odcs.client.query.MDXSlicer")));
                        _out.write_value(args4, queryOptionsClass != null ? queryOptionsClass : ( queryOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.QueryOptions")));
                        _out.write_value(args5, securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(_out);
                        return (QueryResult)in.read_value(queryResultClass != null ? queryResultClass : ( queryResultClass = loadClass( "com.ralnoro.solutions.odcs.client.query.QueryResult")));

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", queryServiceClass != null ? queryServiceClass : ( queryServiceClass = loadClass( "com.ralnoro.solutions.odcs.client.services.Query")));
                // Five slots, one per parameter; the casts below follow the same order, starting
                // with MDXCube at slot 0.
                if (_self != null) {
                    try {
                        Object[] _args = new Object[5];
                        _args[0] = args1;
                        _args[1] = args2;
                        _args[2] = args3;
                        _args[3] = args4;
                        _args[4] = args5;
                        _args = Util.copyObjects(_args, ((ObjectImpl)this)._orb());
                        // The result is copied through the ORB before it reaches the caller, as in
                        // every business method.
                        return (QueryResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Query)_self.servant).query(
                            (MDXCube)_args[0]
                                    ,
                               (MDXAxis[])_args[1]
                                    ,
                               (MDXSlicer)_args[2]
                                    ,
                               (QueryOptions)_args[3]
                                    ,
                               (SecurityContext)_args[4]
                             ), ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method query
     */
    public QueryResult query(final String args1, final QueryOptions args2, final SecurityContext args3)  throws RemoteException
    {

        // String variant of query: the request text, options and security context are sent, and a
        // QueryResult comes back.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // In the mangled name the String parameter appears as a boxed wide-string
                        // value, which matches the write_value call with the String class below
                        // rather than write_string.
                        OutputStream _out = (OutputStream)_request( "query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Written as a value type, so a null string can be sent, which a plain IDL
                        // string would not carry.
                        _out.write_value(args1, stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String")));
                        _out.write_value(args2, queryOptionsClass != null ? queryOptionsClass : ( queryOptionsClass = loadClass( "com.ralnoro.solutions.odcs.client.QueryOptions")));
                        _out.write_value(args3, securityContextClass != null ? securityContextClass : ( securityContextClass = loadClass( "com.ralnoro.svcs.authentication.client.SecurityContext")));
                        in = (InputStream)_invoke(_out);
                        return (QueryResult)in.read_value(queryResultClass != null ? queryResultClass : ( queryResultClass = loadClass( "com.ralnoro.solutions.odcs.client.query.QueryResult")));

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", queryServiceClass != null ? queryServiceClass : ( queryServiceClass = loadClass( "com.ralnoro.solutions.odcs.client.services.Query")));
                // Same co-located handling, with the String argument copied along with the rest.
                if (_self != null) {
                    try {
                        Object[] _args = new Object[3];
                        _args[0] = args1;
                        _args[1] = args2;
                        _args[2] = args3;
                        _args = Util.copyObjects(_args, ((ObjectImpl)this)._orb());
                        return (QueryResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Query)_self.servant).query(
                            (String)_args[0]
                                    ,
                               (QueryOptions)_args[1]
                                    ,
                               (SecurityContext)_args[2]
                             ), ((ObjectImpl)this)._orb());
                    } catch(Throwable ex) {
                        throw Util.wrapException((Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb()));
                    } finally {
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
    /**
     * Implementation of method remove
     */
    public void remove()  throws RemoteException, javax.ejb.RemoveException
    {

        // remove has no result, so the remote branch returns right after _invoke and keeps no
        // reply stream on success.
        while (true) {
            if (!Util.isLocal(this)) {

                // if remote, perform standard stub code
                InputStream in = null;
                try {
                        // Only the completion of _invoke matters here; nothing is read from the
                        // reply.
                        _invoke(_request( "remove", true));
                        return;

                } catch(ApplicationException _ex) {
                    try {
                        in = (InputStream)_ex.getInputStream();
                        String id = in.read_string();
                        // RemoveException is the only user exception remove declares; its
                        // repository ID is compared exactly, and only on a match is the body read
                        // and rethrown as that type.
                        if (id.equals( "IDL:javax/ejb/RemoveEx:1.0")) {
                            // The exception body is read as a value of the RemoveException class
                            // and thrown so it reaches the caller unchanged, matching the method's
                            // throws clause.
                            throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : ( removeExceptionClass = loadClass( "javax.ejb.RemoveException")));
                        }
                        // Any other repository ID, for example one for an exception the client
                        // does not know, ends as UnexpectedException carrying that ID.
                        throw new UnexpectedException(id);
                    } catch(SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } catch(RemarshalException _rm) {
                    // request has to be sent again
                } catch(SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }

            } else {
                // if local, standard impl skeleton code
                ServantObject _self = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : ( ejbObjectClass = loadClass( "javax.ejb.EJBObject")));
                if (_self != null) {
                    try {
                        ((EJBObject)_self.servant).remove(
                        );
                        // The servant's remove returned normally, so the call is done; the finally
                        // block still releases the servant.
                        return;

                    } catch(Throwable ex) {

                        // The exception is copied first and then tested on the copy, so the caller
                        // gets a detached RemoveException rather than the servant's own object.
                        Throwable copy = (Throwable)Util.copyObject(ex, ((ObjectImpl)this)._orb());
                        if (copy instanceof RemoveException) {
                            throw (RemoveException)copy;
                        }
                        // Everything that is not a RemoveException is wrapped with
                        // Util.wrapException, as in the other methods.
                        throw Util.wrapException(copy);

                    } finally {
                        // Releases the servant after remove, whether it returned or threw.
                        _servant_postinvoke(_self);
                    }
                }
                // no local servant available, try again
            } // local block
        } // end while(true)

    }
}
